/*
 * Holds one protobuf wire-format message with two plain fields, `name` and `after_field`, and two
 * oneof groups: field numbers 10 to 13 share `_testOneofCase` and 20 to 21 share
 * `_secondOneofCase`, so each group reports at most one member, the one last set or parsed.
 * parseFrom records strings and bytes only as index and length in the parsed buffer, and decodes
 * them on the first get, or all at once through _materialize. getSerializedSize computes and
 * caches the encoded length, and setters and clearers reset that cache to -1. writeTo reserves
 * that many bytes and then writes tags and values straight to the buffer's memory in field-number
 * order, while presence of the plain fields lives in bits of `_bitField0`.
 */
package io.github.branenor.lightproto.tests;

import static io.github.branenor.lightproto.tests.LightProtoCodec.*;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public final class OneofMsg implements LightProtoCodec.LightProtoMessage {

    /**
     * Decoded value; stays null after parsing until getName first decodes it, so presence is read
     * from the bit in _bitField0, never from this field.
     */
    private String name;
    private int _nameBufferIdx = -1; // Index of `name` value in parsed buffer
    private int _nameBufferLen = -1; // Length of `name` value in parsed buffer

    private static final int _NAME_FIELD_NUMBER = 1;
    /**
     * Wire tag is (field number << 3) | wire type: 1 << 3 | 2 = 10, type 2 being length-delimited.
     */
    private static final int _NAME_TAG = 10;
    private static final int _NAME_TAG_SIZE = computeVarIntSize(_NAME_TAG);
    /**
     * Bit 0 of _bitField0 marks `name` as present.
     */
    private static final int _NAME_MASK = 0x1;
    private int _bitField0;

    public boolean hasName() {
        return (_bitField0 & _NAME_MASK) != 0;
    }

    public String getName() {
        if (!hasName()) {
            throw new IllegalStateException("Field 'name' is not set");
        }
        // A parsed value is decoded from the parsed buffer on the first call and kept, so later
        // calls return the same String.
        if (name == null) {
            name = readString(_parsedBuffer, _nameBufferIdx, _nameBufferLen);
        }
        return name;
    }

    public OneofMsg setName(String name) {
        this.name = name;
        _bitField0 |= _NAME_MASK;
        // Index -1 tells writeTo to encode the String rather than copy bytes from a parsed buffer;
        // the length is the UTF-8 byte count, which getSerializedSize and writeTo both use.
        _nameBufferIdx = -1;
        _nameBufferLen = computeStringUTF8Size(name);
        _cachedSize = -1;
        return this;
    }

    /**
     * Unlike the oneof clearers this acts whether or not name was set.
     */
    public OneofMsg clearName() {
        _bitField0 &= ~_NAME_MASK;
        name = null;
        _nameBufferIdx = -1;
        _nameBufferLen = -1;
        _cachedSize = -1;
        return this;
    }

    private int oneofInt;
    private static final int _ONEOF_INT_FIELD_NUMBER = 10;
    /**
     * 10 << 3 | 0 = 80, wire type 0 being a varint.
     */
    private static final int _ONEOF_INT_TAG = 80;
    private static final int _ONEOF_INT_TAG_SIZE = computeVarIntSize(_ONEOF_INT_TAG);

    /**
     * Presence in a oneof is the group's case number matching this field number, so setting
     * another member of the group makes this one absent.
     */
    public boolean hasOneofInt() {
        return _testOneofCase == _ONEOF_INT_FIELD_NUMBER;
    }

    public int getOneofInt() {
        if (!hasOneofInt()) {
            throw new IllegalStateException("Field 'oneof_int' is not set");
        }
        return oneofInt;
    }

    public OneofMsg setOneofInt(int oneof_int) {
        this.oneofInt = oneof_int;
        // Replaces whichever member of the first oneof group was set before; the old member's
        // value stays in its field but is no longer reported.
        _testOneofCase = _ONEOF_INT_FIELD_NUMBER;
        _cachedSize = -1;
        return this;
    }

    public OneofMsg clearOneofInt() {
        // Only acts when this member is the active one, so clearing an inactive member leaves the
        // group's current choice alone.
        if (_testOneofCase == _ONEOF_INT_FIELD_NUMBER) {
            _testOneofCase = 0;
            _cachedSize = -1;
        }
        return this;
    }

    private String oneofString;
    private int _oneofStringBufferIdx = -1; // Index of `oneof_string` value in parsed buffer
    private int _oneofStringBufferLen = -1; // Length of `oneof_string` value in parsed buffer

    private static final int _ONEOF_STRING_FIELD_NUMBER = 11;
    /**
     * 11 << 3 | 2 = 90.
     */
    private static final int _ONEOF_STRING_TAG = 90;
    private static final int _ONEOF_STRING_TAG_SIZE = computeVarIntSize(_ONEOF_STRING_TAG);

    public boolean hasOneofString() {
        return _testOneofCase == _ONEOF_STRING_FIELD_NUMBER;
    }

    public String getOneofString() {
        if (!hasOneofString()) {
            throw new IllegalStateException("Field 'oneof_string' is not set");
        }
        if (oneofString == null) {
            oneofString = readString(_parsedBuffer, _oneofStringBufferIdx, _oneofStringBufferLen);
        }
        return oneofString;
    }

    public OneofMsg setOneofString(String oneof_string) {
        this.oneofString = oneof_string;
        _testOneofCase = _ONEOF_STRING_FIELD_NUMBER;
        _oneofStringBufferIdx = -1;
        _oneofStringBufferLen = computeStringUTF8Size(oneof_string);
        _cachedSize = -1;
        return this;
    }

    public OneofMsg clearOneofString() {
        if (_testOneofCase == _ONEOF_STRING_FIELD_NUMBER) {
            _testOneofCase = 0;
            oneofString = null;
            _oneofStringBufferIdx = -1;
            _oneofStringBufferLen = -1;
            _cachedSize = -1;
        }
        return this;
    }

    private boolean oneofBool;
    private static final int _ONEOF_BOOL_FIELD_NUMBER = 12;
    /**
     * 12 << 3 | 0 = 96.
     */
    private static final int _ONEOF_BOOL_TAG = 96;
    private static final int _ONEOF_BOOL_TAG_SIZE = computeVarIntSize(_ONEOF_BOOL_TAG);
    /**
     * Tag plus the single byte that writeTo always emits for a bool.
     */
    private static final int _ONEOF_BOOL_TAG_TOTAL_SIZE = _ONEOF_BOOL_TAG_SIZE + 1;

    public boolean hasOneofBool() {
        return _testOneofCase == _ONEOF_BOOL_FIELD_NUMBER;
    }

    public boolean isOneofBool() {
        if (!hasOneofBool()) {
            throw new IllegalStateException("Field 'oneof_bool' is not set");
        }
        return oneofBool;
    }

    public OneofMsg setOneofBool(boolean oneof_bool) {
        this.oneofBool = oneof_bool;
        _testOneofCase = _ONEOF_BOOL_FIELD_NUMBER;
        _cachedSize = -1;
        return this;
    }

    public OneofMsg clearOneofBool() {
        if (_testOneofCase == _ONEOF_BOOL_FIELD_NUMBER) {
            _testOneofCase = 0;
            _cachedSize = -1;
        }
        return this;
    }

    private SubMessage oneofMsg;
    private static final int _ONEOF_MSG_FIELD_NUMBER = 13;
    /**
     * 13 << 3 | 2 = 106.
     */
    private static final int _ONEOF_MSG_TAG = 106;
    private static final int _ONEOF_MSG_TAG_SIZE = computeVarIntSize(_ONEOF_MSG_TAG);

    public boolean hasOneofMsg() {
        return _testOneofCase == _ONEOF_MSG_FIELD_NUMBER;
    }

    public SubMessage getOneofMsg() {
        if (!hasOneofMsg()) {
            throw new IllegalStateException("Field 'oneof_msg' is not set");
        }
        return oneofMsg;
    }

    /**
     * Reuses the SubMessage kept from earlier, even one emptied by clear(), and returns it for the
     * caller to fill in; parseFrom and copyFrom also fill it through this method.
     */
    public SubMessage setOneofMsg() {
        if (oneofMsg == null) {
            oneofMsg = new SubMessage();
        }
        _testOneofCase = _ONEOF_MSG_FIELD_NUMBER;
        _cachedSize = -1;
        return oneofMsg;
    }

    public OneofMsg clearOneofMsg() {
        if (_testOneofCase == _ONEOF_MSG_FIELD_NUMBER) {
            if (hasOneofMsg()) {
                oneofMsg.clear();
            }
            _testOneofCase = 0;
            _cachedSize = -1;
        }
        return this;
    }

    private double oneofDouble;
    private static final int _ONEOF_DOUBLE_FIELD_NUMBER = 20;
    /**
     * 20 << 3 | 1 = 161, wire type 1 being a fixed 8-byte value; 161 needs two varint bytes, which
     * is why writeTo writes this tag with writeRawVarInt rather than writeRawByte.
     */
    private static final int _ONEOF_DOUBLE_TAG = 161;
    private static final int _ONEOF_DOUBLE_TAG_SIZE = computeVarIntSize(_ONEOF_DOUBLE_TAG);
    /**
     * Two tag bytes plus eight value bytes, 10 in total.
     */
    private static final int _ONEOF_DOUBLE_TAG_TOTAL_SIZE = _ONEOF_DOUBLE_TAG_SIZE + 8;

    public boolean hasOneofDouble() {
        return _secondOneofCase == _ONEOF_DOUBLE_FIELD_NUMBER;
    }

    public double getOneofDouble() {
        if (!hasOneofDouble()) {
            throw new IllegalStateException("Field 'oneof_double' is not set");
        }
        return oneofDouble;
    }

    public OneofMsg setOneofDouble(double oneof_double) {
        this.oneofDouble = oneof_double;
        _secondOneofCase = _ONEOF_DOUBLE_FIELD_NUMBER;
        _cachedSize = -1;
        return this;
    }

    public OneofMsg clearOneofDouble() {
        if (_secondOneofCase == _ONEOF_DOUBLE_FIELD_NUMBER) {
            _secondOneofCase = 0;
            _cachedSize = -1;
        }
        return this;
    }

    private ByteBuf oneofBytes = null;
    private int _oneofBytesIdx = -1; // Index of `oneof_bytes` value in parsed buffer
    private int _oneofBytesLen = -1; // Length of `oneof_bytes` value in parsed buffer

    private static final int _ONEOF_BYTES_FIELD_NUMBER = 21;
    /**
     * 21 << 3 | 2 = 170, also a two-byte varint tag.
     */
    private static final int _ONEOF_BYTES_TAG = 170;
    private static final int _ONEOF_BYTES_TAG_SIZE = computeVarIntSize(_ONEOF_BYTES_TAG);

    public boolean hasOneofBytes() {
        return _secondOneofCase == _ONEOF_BYTES_FIELD_NUMBER;
    }

    /**
     * Gives the length without copying or slicing the bytes.
     */
    public int getOneofBytesSize() {
        if (!hasOneofBytes()) {
            throw new IllegalStateException("Field 'oneof_bytes' is not set");
        }
        return _oneofBytesLen;
    }

    /**
     * Copies the slice into a new array, so the result does not share memory with the parsed or
     * set buffer.
     */
    public byte[] getOneofBytes() {
        ByteBuf _b = getOneofBytesSlice();
        byte[] res = new byte[_b.readableBytes()];
        _b.getBytes(0, res);
        return res;
    }

    /**
     * Without a set ByteBuf the bytes are sliced from the parsed buffer at the recorded index; a
     * slice shares memory with its source.
     */
    public ByteBuf getOneofBytesSlice() {
        if (!hasOneofBytes()) {
            throw new IllegalStateException("Field 'oneof_bytes' is not set");
        }
        if (oneofBytes == null) {
            return _parsedBuffer.slice(_oneofBytesIdx, _oneofBytesLen);
        }
        return oneofBytes.slice(0, _oneofBytesLen);
    }

    public OneofMsg setOneofBytes(byte[] oneof_bytes) {
        setOneofBytes(Unpooled.wrappedBuffer(oneof_bytes));
        return this;
    }

    /**
     * The length is taken from readableBytes at this call, and the buffer itself is kept as given.
     */
    public OneofMsg setOneofBytes(ByteBuf oneof_bytes) {
        this.oneofBytes = oneof_bytes;
        _secondOneofCase = _ONEOF_BYTES_FIELD_NUMBER;
        _oneofBytesIdx = -1;
        _oneofBytesLen = oneof_bytes.readableBytes();
        _cachedSize = -1;
        return this;
    }

    public OneofMsg clearOneofBytes() {
        if (_secondOneofCase == _ONEOF_BYTES_FIELD_NUMBER) {
            _secondOneofCase = 0;
            oneofBytes = null;
            _oneofBytesIdx = -1;
            _oneofBytesLen = -1;
            _cachedSize = -1;
        }
        return this;
    }

    private int afterField;
    private static final int _AFTER_FIELD_FIELD_NUMBER = 30;
    /**
     * 30 << 3 | 0 = 240, a two-byte varint tag.
     */
    private static final int _AFTER_FIELD_TAG = 240;
    private static final int _AFTER_FIELD_TAG_SIZE = computeVarIntSize(_AFTER_FIELD_TAG);
    /**
     * Bit 7 of _bitField0 marks after_field as present.
     */
    private static final int _AFTER_FIELD_MASK = 0x80;

    public boolean hasAfterField() {
        return (_bitField0 & _AFTER_FIELD_MASK) != 0;
    }

    public int getAfterField() {
        if (!hasAfterField()) {
            throw new IllegalStateException("Field 'after_field' is not set");
        }
        return afterField;
    }

    public OneofMsg setAfterField(int after_field) {
        this.afterField = after_field;
        _bitField0 |= _AFTER_FIELD_MASK;
        _cachedSize = -1;
        return this;
    }

    public OneofMsg clearAfterField() {
        // Only the presence bit is cleared; the old value stays in afterField, but getAfterField
        // throws until it is set again.
        _bitField0 &= ~_AFTER_FIELD_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * Each constant's value is the field number stored in _testOneofCase, with 0 for none.
     */
    public enum TestOneofCase {
        ONEOF_INT(10),
        ONEOF_STRING(11),
        ONEOF_BOOL(12),
        ONEOF_MSG(13),
        NOT_SET(0);

        private final int value;

        TestOneofCase(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 0 means no member of the first group is set; otherwise it holds the field number of the
     * active member.
     */
    private int _testOneofCase = 0;

    public TestOneofCase getTestOneofCase() {
        switch (_testOneofCase) {
            case _ONEOF_INT_FIELD_NUMBER:
                return TestOneofCase.ONEOF_INT;
            case _ONEOF_STRING_FIELD_NUMBER:
                return TestOneofCase.ONEOF_STRING;
            case _ONEOF_BOOL_FIELD_NUMBER:
                return TestOneofCase.ONEOF_BOOL;
            case _ONEOF_MSG_FIELD_NUMBER:
                return TestOneofCase.ONEOF_MSG;
            default:
                return TestOneofCase.NOT_SET;
        }
    }

    /**
     * Resets the whole first group in one call: the string state is dropped and the SubMessage
     * emptied but kept for reuse; the int and bool values need no reset since their getters check
     * the case number.
     */
    public OneofMsg clearTestOneof() {
        oneofString = null;
        _oneofStringBufferIdx = -1;
        _oneofStringBufferLen = -1;
        if (hasOneofMsg()) {
            oneofMsg.clear();
        }
        _testOneofCase = 0;
        _cachedSize = -1;
        return this;
    }

    public enum SecondOneofCase {
        ONEOF_DOUBLE(20),
        ONEOF_BYTES(21),
        NOT_SET(0);

        private final int value;

        SecondOneofCase(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Same scheme as _testOneofCase, for field numbers 20 and 21.
     */
    private int _secondOneofCase = 0;
    public SecondOneofCase getSecondOneofCase() {
        switch (_secondOneofCase) {
            case _ONEOF_DOUBLE_FIELD_NUMBER:
                return SecondOneofCase.ONEOF_DOUBLE;
            case _ONEOF_BYTES_FIELD_NUMBER:
                return SecondOneofCase.ONEOF_BYTES;
            default:
                return SecondOneofCase.NOT_SET;
        }
    }

    /**
     * The double needs no reset because its presence is only the case number.
     */
    public OneofMsg clearSecondOneof() {
        oneofBytes = null;
        _oneofBytesIdx = -1;
        _oneofBytesLen = -1;
        _secondOneofCase = 0;
        _cachedSize = -1;
        return this;
    }

    private static final int _REQUIRED_FIELDS_MASK0 = 0;

    /**
     * -1 means not computed; getSerializedSize fills it, and setters, clearers and clear reset it.
     */
    private int _cachedSize;
    /**
     * Buffer the last parseFrom read from; lazy getters and writeTo read from it by absolute
     * index, so its bytes must stay in place until the values are read or _materialize runs.
     */
    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf _b) {
        // Start position, used at the end to place the writer index exactly getSerializedSize
        // bytes further.
        int _writeIdx = _b.writerIndex();
        int _serializedSize = getSerializedSize();
        // The raw writes below only move an address and never grow the buffer, so the full size is
        // reserved first.
        _b.ensureWritable(_serializedSize);

        Object _base;
        long _baseOffset;
        // Direct buffers are addressed by native memory address with a null base; heap buffers by
        // their backing array plus the array's offset.
        if (_b.hasMemoryAddress()) {
            _base = null;
            _baseOffset = _b.memoryAddress();
        } else {
            _base = _b.array();
            _baseOffset = BYTE_ARRAY_BASE_OFFSET + _b.arrayOffset();
        }
        // _addr is the absolute write position; each step that writes through a ByteBuf method
        // first sets the writer index from _addr and afterwards recomputes _addr from it.
        long _addr = _baseOffset + _writeIdx;

        if (hasName()) {
            _addr = writeRawByte(_base, _addr, _NAME_TAG);
            _addr = writeRawVarInt(_base, _addr, _nameBufferLen);
            if (_nameBufferIdx == -1) {
                // A non-negative result is the address after the string; a negative one sends the
                // write through writeString on the ByteBuf instead.
                long _r = writeRawString(_base, _addr, name, _nameBufferLen);
                if (_r >= 0) {
                    _addr = _r;
                } else {
                    _b.writerIndex((int) (_addr - _baseOffset));
                    writeString(_b, name, _nameBufferLen);
                    _addr = _baseOffset + _b.writerIndex();
                }
            } else {
                // A parsed, unchanged name is copied as raw bytes from the parsed buffer, without
                // decoding.
                _b.writerIndex((int) (_addr - _baseOffset));
                _parsedBuffer.getBytes(_nameBufferIdx, _b, _nameBufferLen);
                _addr = _baseOffset + _b.writerIndex();
            }
        }

        if (hasOneofInt()) {
            _addr = writeRawByte(_base, _addr, _ONEOF_INT_TAG);
            _addr = writeRawVarInt(_base, _addr, oneofInt);
        }

        if (hasOneofString()) {
            _addr = writeRawByte(_base, _addr, _ONEOF_STRING_TAG);
            _addr = writeRawVarInt(_base, _addr, _oneofStringBufferLen);
            if (_oneofStringBufferIdx == -1) {
                long _r = writeRawString(_base, _addr, oneofString, _oneofStringBufferLen);
                if (_r >= 0) {
                    _addr = _r;
                } else {
                    _b.writerIndex((int) (_addr - _baseOffset));
                    writeString(_b, oneofString, _oneofStringBufferLen);
                    _addr = _baseOffset + _b.writerIndex();
                }
            } else {
                _b.writerIndex((int) (_addr - _baseOffset));
                _parsedBuffer.getBytes(_oneofStringBufferIdx, _b, _oneofStringBufferLen);
                _addr = _baseOffset + _b.writerIndex();
            }
        }

        if (hasOneofBool()) {
            _addr = writeRawByte(_base, _addr, _ONEOF_BOOL_TAG);
            _addr = writeRawByte(_base, _addr, oneofBool ? 1 : 0);
        }

        if (hasOneofMsg()) {
            _addr = writeRawByte(_base, _addr, _ONEOF_MSG_TAG);
            // The nested message's length prefix comes from its own getSerializedSize, and its
            // writeTo then writes those bytes.
            _addr = writeRawVarInt(_base, _addr, oneofMsg.getSerializedSize());
            _b.writerIndex((int) (_addr - _baseOffset));
            oneofMsg.writeTo(_b);
            _addr = _baseOffset + _b.writerIndex();
        }

        if (hasOneofDouble()) {
            // Tags above 127 take two varint bytes, so this and the later tags use writeRawVarInt.
            _addr = writeRawVarInt(_base, _addr, _ONEOF_DOUBLE_TAG);
            _addr = writeRawDouble(_base, _addr, oneofDouble);
        }

        if (hasOneofBytes()) {
            _addr = writeRawVarInt(_base, _addr, _ONEOF_BYTES_TAG);
            _addr = writeRawVarInt(_base, _addr, _oneofBytesLen);
            _b.writerIndex((int) (_addr - _baseOffset));
            // Index -1 means the bytes came from a setter and are copied from that buffer's index
            // 0; otherwise they come from the parsed buffer.
            if (_oneofBytesIdx == -1) {
                _b.writeBytes(oneofBytes, 0, _oneofBytesLen);
            } else {
                _parsedBuffer.getBytes(_oneofBytesIdx, _b, _oneofBytesLen);
            }
            _addr = _baseOffset + _b.writerIndex();
        }

        if (hasAfterField()) {
            _addr = writeRawVarInt(_base, _addr, _AFTER_FIELD_TAG);
            _addr = writeRawVarInt(_base, _addr, afterField);
        }

        // The final index comes from the computed size rather than from _addr, so the size and the
        // writes must agree.
        _b.writerIndex(_writeIdx + _serializedSize);
        return _serializedSize;
    }

    @Override
    public int getSerializedSize() {
        if (_cachedSize > -1) {
            return _cachedSize;
        }

        int _size = 0;

        if (hasName()) {
            // A length-delimited field costs its tag bytes, a varint length and the bytes; a
            // 3-byte name adds 1 + 1 + 3 = 5.
            _size += _NAME_TAG_SIZE;
            _size += computeVarIntSize(_nameBufferLen);
            _size += _nameBufferLen;
        }

        if (hasOneofInt()) {
            _size += _ONEOF_INT_TAG_SIZE;
            // A varint's size depends on its value: 5 takes one byte, 300 takes two.
            _size += computeVarIntSize(oneofInt);
        }

        if (hasOneofString()) {
            _size += _ONEOF_STRING_TAG_SIZE;
            _size += computeVarIntSize(_oneofStringBufferLen);
            _size += _oneofStringBufferLen;
        }

        if (hasOneofBool()) {
            _size += _ONEOF_BOOL_TAG_TOTAL_SIZE;
        }

        if (hasOneofMsg()) {
            _size += computeVarIntSize(_ONEOF_MSG_TAG);
            int MsgsizeOneofMsg = oneofMsg.getSerializedSize();
            _size += computeVarIntSize(MsgsizeOneofMsg) + MsgsizeOneofMsg;
        }

        if (hasOneofDouble()) {
            _size += _ONEOF_DOUBLE_TAG_TOTAL_SIZE;
        }

        if (hasOneofBytes()) {
            _size += _ONEOF_BYTES_TAG_SIZE;
            _size += computeVarIntSize(_oneofBytesLen) + _oneofBytesLen;
        }

        if (hasAfterField()) {
            _size += _AFTER_FIELD_TAG_SIZE;
            _size += computeVarIntSize(afterField);
        }

        _cachedSize = _size;
        return _size;
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        clear();
        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;

        // Fields may come in any order; a repeated tag overwrites the earlier value, and a later
        // member of a oneof group replaces an earlier one.
        while (_buffer.readerIndex() < _endIdx) {
            int _tag = readVarInt(_buffer);
            switch (_tag) {
            case _NAME_TAG:
                _bitField0 |= _NAME_MASK;
                _nameBufferLen = readVarInt(_buffer);
                _nameBufferIdx = _buffer.readerIndex();
                // Only index and length are recorded; skipping leaves the bytes to be decoded
                // later by getName or _materialize.
                _buffer.skipBytes(_nameBufferLen);
                break;
            case _ONEOF_INT_TAG:
                _testOneofCase = _ONEOF_INT_FIELD_NUMBER;
                oneofInt = readVarInt(_buffer);
                break;
            case _ONEOF_STRING_TAG:
                _testOneofCase = _ONEOF_STRING_FIELD_NUMBER;
                _oneofStringBufferLen = readVarInt(_buffer);
                _oneofStringBufferIdx = _buffer.readerIndex();
                _buffer.skipBytes(_oneofStringBufferLen);
                break;
            case _ONEOF_BOOL_TAG:
                _testOneofCase = _ONEOF_BOOL_FIELD_NUMBER;
                // Any varint other than 1 reads as false.
                oneofBool = readVarInt(_buffer) == 1;
                break;
            case _ONEOF_MSG_TAG: {
                _testOneofCase = _ONEOF_MSG_FIELD_NUMBER;
                int oneofMsgSize = readVarInt(_buffer);
                // The SubMessage parses exactly the length prefix's bytes from the same buffer,
                // advancing its reader index.
                setOneofMsg().parseFrom(_buffer, oneofMsgSize);
                // A nested message that skipped unknown fields writes back fewer bytes than it took.
                _hasUnknownFields |= oneofMsg.getSerializedSize() != oneofMsgSize;
                break;
            }
            case _ONEOF_DOUBLE_TAG:
                _secondOneofCase = _ONEOF_DOUBLE_FIELD_NUMBER;
                oneofDouble = readDouble(_buffer);
                break;
            case _ONEOF_BYTES_TAG:
                _secondOneofCase = _ONEOF_BYTES_FIELD_NUMBER;
                _oneofBytesLen = readVarInt(_buffer);
                _oneofBytesIdx = _buffer.readerIndex();
                _buffer.skipBytes(_oneofBytesLen);
                break;
            case _AFTER_FIELD_TAG:
                _bitField0 |= _AFTER_FIELD_MASK;
                afterField = readVarInt(_buffer);
                break;
            default:
                _hasUnknownFields = true;
                // Skipped fields are not kept, so writing this message back produces fewer bytes
                // than were read.
                skipUnknownField(_tag, _buffer);
            }
        }

        // With nothing skipped, the re-encoded size equals the input size, so it is cached without
        // recomputing.
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }

        // Kept so lazy getters and writeTo can reach the recorded ranges.
        _parsedBuffer = _buffer;
    }

    /**
     * Resets every field to unset; an active SubMessage is emptied but kept so setOneofMsg can
     * reuse it, and the parsed buffer reference is dropped.
     */
    public OneofMsg clear() {
        name = null;
        _nameBufferIdx = -1;
        _nameBufferLen = -1;
        oneofString = null;
        _oneofStringBufferIdx = -1;
        _oneofStringBufferLen = -1;
        if (hasOneofMsg()) {
            oneofMsg.clear();
        }
        oneofBytes = null;
        _oneofBytesIdx = -1;
        _oneofBytesLen = -1;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        _testOneofCase = 0;
        _secondOneofCase = 0;
        return this;
    }

    /**
     * Merges the present fields of _other into this message through the setters without clearing
     * first, so fields _other lacks keep their values here; a oneof member from _other replaces
     * this message's choice in that group.
     */
    public OneofMsg copyFrom(OneofMsg _other) {
        _cachedSize = -1;
        if (_other.hasName()) {
            // getName may decode from _other's parsed buffer, so that buffer must still hold its
            // bytes.
            setName(_other.getName());
        }
        if (_other.hasOneofInt()) {
            setOneofInt(_other.oneofInt);
        }
        if (_other.hasOneofString()) {
            setOneofString(_other.getOneofString());
        }
        if (_other.hasOneofBool()) {
            setOneofBool(_other.oneofBool);
        }
        if (_other.hasOneofMsg()) {
            setOneofMsg().copyFrom(_other.oneofMsg);
        }
        if (_other.hasOneofDouble()) {
            setOneofDouble(_other.oneofDouble);
        }
        if (_other.hasOneofBytes()) {
            // Goes through getOneofBytes, so this message gets its own copy instead of sharing
            // _other's buffer.
            setOneofBytes(_other.getOneofBytes());
        }
        if (_other.hasAfterField()) {
            setAfterField(_other.afterField);
        }
        return this;
    }

    /**
     * Turns each recorded buffer range into owned values, decoded Strings and a copied heap buffer
     * for the bytes, and recurses into an active SubMessage; afterwards the parsed buffer is
     * dropped and the message no longer depends on it.
     */
    void _materialize() {
        if (_nameBufferIdx >= 0) {
            name = readString(_parsedBuffer, _nameBufferIdx, _nameBufferLen);
            // Index -1 now routes writeTo to the String, as after setName.
            _nameBufferIdx = -1;
        }
        if (_oneofStringBufferIdx >= 0) {
            oneofString = readString(_parsedBuffer, _oneofStringBufferIdx, _oneofStringBufferLen);
            _oneofStringBufferIdx = -1;
        }
        if (hasOneofMsg()) {
            oneofMsg._materialize();
        }
        if (_oneofBytesIdx >= 0) {
            byte[] _tmp = new byte[_oneofBytesLen];
            _parsedBuffer.getBytes(_oneofBytesIdx, _tmp);
            oneofBytes = Unpooled.wrappedBuffer(_tmp);
            _oneofBytesIdx = -1;
        }
        _parsedBuffer = null;
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size, boolean eager) {
        parseFrom(_buffer, _size);
        if (eager) {
            _materialize();
        }
    }

    public byte[] toByteArray() {
        // The array is sized to the exact encoded length; writerIndex(0) makes writeTo start at
        // its first byte, since a wrapped array starts fully written.
        byte[] data = new byte[getSerializedSize()];
        ByteBuf buf = Unpooled.wrappedBuffer(data).writerIndex(0);
        writeTo(buf);
        return data;
    }

    @Override
    public void parseFrom(byte[] data) {
        // The wrapped buffer becomes the parsed buffer, so lazy fields read from this array until
        // _materialize, and its contents must not change meanwhile.
        ByteBuf buf = Unpooled.wrappedBuffer(data);
        parseFrom(buf, buf.readableBytes());
    }
}
