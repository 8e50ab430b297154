/*
 * Holds a person record as a protobuf-style message, with a nested phone-number message, and moves
 * it to and from Netty ByteBufs. Parsing is lazy: string fields keep only an offset and length
 * into the parsed buffer, and each getter decodes its string on first use. Because of this the
 * parsed buffer is kept by the object until _materialize decodes everything and drops it. Presence
 * is tracked in one bit field that getters, setters and the required-field check share.
 * getSerializedSize caches its result, every mutator resets that cache, and writeTo relies on it
 * to reserve space and then writes with raw address arithmetic.
 */
package io.github.branenor.lightproto.tests;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"all"})
public final class Person implements LightProtoCodec.LightProtoMessage {
    private String name;
    // Offset of the still-encoded name inside _parsedBuffer, or -1 when the name is held as a Java
    // string. writeTo copies the bytes from the buffer only when this is not -1.
    private int _nameBufferIdx = -1;
    // UTF-8 byte length of the name, whether it came from parsing or from computeStringUTF8Size in
    // setName; -1 when unset.
    private int _nameBufferLen = -1;
    private static final int _NAME_FIELD_NUMBER = 1;
    // Protobuf tag value: field number shifted left three bits, ORed with wire type 2
    // (length-delimited), so 1 << 3 | 2 = 10. The ID tag 16 is 2 << 3 | 0 (varint), email 26 is 3
    // << 3 | 2 and phone 34 is 4 << 3 | 2.
    private static final int _NAME_TAG = 10;
    private static final int _NAME_TAG_SIZE = LightProtoCodec.computeVarIntSize(10);
    private static final int _NAME_MASK = 1;
    private int id;
    private static final int _ID_FIELD_NUMBER = 2;
    private static final int _ID_TAG = 16;
    private static final int _ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(16);
    private static final int _ID_MASK = 2;
    private String email;
    private int _emailBufferIdx = -1;
    private int _emailBufferLen = -1;
    private static final int _EMAIL_FIELD_NUMBER = 3;
    private static final int _EMAIL_TAG = 26;
    private static final int _EMAIL_TAG_SIZE = LightProtoCodec.computeVarIntSize(26);
    private static final int _EMAIL_MASK = 4;
    // Growable backing array for the repeated phone field; only the first _phonesCount slots are
    // live, and slots past it may hold cleared instances that addPhone reuses.
    private PhoneNumber[] phones = null;
    private int _phonesCount = 0;
    private static final int _PHONE_FIELD_NUMBER = 4;
    private static final int _PHONE_TAG = 34;
    private static final int _PHONE_TAG_SIZE = LightProtoCodec.computeVarIntSize(34);
    // Presence bits, one per optional or required field, combined with the _*_MASK constants.
    private int _bitField0;
    // Name mask 1 ORed with ID mask 2: both fields are required. With only the name set, 1 & 3 =
    // 1, which is not 3, so the check throws.
    private static final int _REQUIRED_FIELDS_MASK0 = 3;
    // Last computed serialized size; -1 means it must be recomputed. Every mutator resets it.
    private int _cachedSize;
    // Buffer the message was last parsed from; lazily read strings and the copy path in writeTo
    // read from it.
    private ByteBuf _parsedBuffer;

    public boolean hasName() {
        return (this._bitField0 & _NAME_MASK) != 0;
    }

    // Decodes from the parsed buffer only on first access and keeps the result, so later calls
    // return the same string without touching the buffer.
    public String getName() {
        if (!hasName()) {
            throw new IllegalStateException("Field 'name' is not set");
        }
        if (name == null) {
            // Decode UTF8 string
            name = LightProtoCodec.readString(_parsedBuffer, _nameBufferIdx, _nameBufferLen);
        }
        return name;
    }

    public Person setName(String name) {
        this.name = name;
        this._bitField0 |= _NAME_MASK;
        // Invalidate cached serialized buffer
        this._nameBufferIdx = -1;
        // The length is computed eagerly so getSerializedSize and writeTo never need to re-encode
        // the string to size it.
        this._nameBufferLen = LightProtoCodec.computeStringUTF8Size(name);
        this._cachedSize = -1;
        return this;
    }

    // Resetting the index and length here detaches the field from any parsed buffer, so a later
    // writeTo cannot copy stale bytes.
    public Person clearName() {
        this._bitField0 &= ~_NAME_MASK;
        name = null;
        this._nameBufferIdx = -1;
        this._nameBufferLen = -1;
        _cachedSize = -1;
        return this;
    }

    public boolean hasId() {
        return (this._bitField0 & _ID_MASK) != 0;
    }

    public int getId() {
        if (!hasId()) {
            throw new IllegalStateException("Field 'id' is not set");
        }
        return id;
    }

    public Person setId(int id) {
        this.id = id;
        this._bitField0 |= _ID_MASK;
        this._cachedSize = -1;
        return this;
    }

    // Only the presence bit is cleared; the old id value stays but getId throws until setId is
    // called again.
    public Person clearId() {
        this._bitField0 &= ~_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    public boolean hasEmail() {
        return (this._bitField0 & _EMAIL_MASK) != 0;
    }

    public String getEmail() {
        if (!hasEmail()) {
            throw new IllegalStateException("Field 'email' is not set");
        }
        if (email == null) {
            // Decode UTF8 string
            email = LightProtoCodec.readString(_parsedBuffer, _emailBufferIdx, _emailBufferLen);
        }
        return email;
    }

    public Person setEmail(String email) {
        this.email = email;
        this._bitField0 |= _EMAIL_MASK;
        // Invalidate cached serialized buffer
        this._emailBufferIdx = -1;
        this._emailBufferLen = LightProtoCodec.computeStringUTF8Size(email);
        this._cachedSize = -1;
        return this;
    }

    public Person clearEmail() {
        this._bitField0 &= ~_EMAIL_MASK;
        email = null;
        this._emailBufferIdx = -1;
        this._emailBufferLen = -1;
        this._cachedSize = -1;
        return this;
    }

    public int getPhonesCount() {
        return this._phonesCount;
    }

    // Bounds are checked against the live count, not the array length, so cleared slots beyond the
    // count can't be reached.
    public PhoneNumber getPhoneAt(int idx) {
        if (idx < 0 || idx >= this._phonesCount) {
            throw new IndexOutOfBoundsException("Index " + idx + " is out of the list size ("
                + this._phonesCount + ") for field 'phone'");
        }
        return this.phones[idx];
    }

    // Returns a fixed-size list over a copy of the live range; the list holds the same PhoneNumber
    // objects, so changing an element changes this message.
    public List<PhoneNumber> getPhonesList() {
        if (_phonesCount == 0) {
            return Collections.emptyList();
        }
        return Arrays.asList(Arrays.copyOfRange(this.phones, 0, this._phonesCount));
    }

    // Returns a new element to be filled in by the caller. The array starts at four slots and
    // doubles when full, so adding a fifth phone grows it from 4 to 8.
    public PhoneNumber addPhone() {
        if (this.phones == null) {
            this.phones = new PhoneNumber[4];
        }

        if (this.phones.length == this._phonesCount) {
            this.phones = Arrays.copyOf(this.phones, this._phonesCount * 2);
        }
        // A slot left over from an earlier clear already holds a cleared instance, which is reused
        // instead of allocating a new one.
        if (this.phones[this._phonesCount] == null) {
            this.phones[this._phonesCount] = new PhoneNumber();
        }
        this._cachedSize = -1;
        return this.phones[this._phonesCount++];
    }

    // Each source element is deep-copied into a new or reused element, so later changes to the
    // source do not show up here.
    public Person addAllPhones(Iterable<PhoneNumber> iterable) {
        var iter = iterable.iterator();
        while (iter.hasNext()) {
            addPhone().copyFrom(iter.next());
        }
        return this;
    }

    // Elements are cleared and kept in the array for reuse by addPhone instead of being dropped.
    public Person clearPhone() {
        for (int i = 0; i < this._phonesCount; i++) {
            this.phones[i].clear();
        }
        _phonesCount = 0;
        this._cachedSize = -1;
        return this;
    }

    // Numbers are the wire values written for PhoneNumber.type.
    public enum PhoneType {
        MOBILE(0),
        HOME(1),
        WORK(2)
        ;

        private final int value;

        PhoneType(int value) {
            this.value = value;
        }

        public static final int MOBILE_VALUE = 0;
        public static final int HOME_VALUE = 1;
        public static final int WORK_VALUE = 2;

        public int getValue() {
            return value;
        }

        /**
         * Maps a wire value back to a constant; any value other than 0, 1 or 2 gives null, which
         * the parser treats as an unknown value.
         */
        public static PhoneType valueOf(int value) {
            switch (value) {
                case 0: return MOBILE;
                case 1: return HOME;
                case 2: return WORK;
                default: return null;
            }
        }
    }

    // Writes the whole message at the buffer's writer index and returns the byte count. The
    // required-field check runs first, then the size is computed once so the buffer can be grown
    // in one step before any raw write.
    @Override
    public int writeTo(ByteBuf _b) {
        checkRequiredFields();
        int _writeIdx = _b.writerIndex();
        int _serializedSize = getSerializedSize();
        _b.ensureWritable(_serializedSize);
        Object _base;
        long _baseOffset;
        // Raw writes take a base object and an offset: a direct buffer is addressed by its native
        // memory address with a null base, a heap buffer by its backing array plus the array's
        // base offset and the buffer's own array offset.
        if (_b.hasMemoryAddress()) {
            _base = null;
            _baseOffset = _b.memoryAddress();
        } else {
            _base = _b.array();
            _baseOffset = LightProtoCodec.BYTE_ARRAY_BASE_OFFSET + _b.arrayOffset();
        }
        // _addr tracks the write position by itself; the ByteBuf writer index is not moved by the
        // raw writes and is only synced where a ByteBuf call is needed.
        long _addr = _baseOffset + _writeIdx;
        _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) 10);
        _addr = LightProtoCodec.writeRawVarInt(_base, _addr, this._nameBufferLen);
        // The name is written unconditionally because checkRequiredFields has already confirmed it
        // is set.
        if (this._nameBufferIdx == -1) {
            // Try to encode the string directly into the buffer memory
            long _r = LightProtoCodec.writeRawString(_base, _addr, this.name, _nameBufferLen);
            if (_r >= 0) {
                _addr = _r;
            } else {
                // A negative result from the raw writer means it did not encode the string, so the
                // writer index is brought up to the current position before the ByteBuf-based
                // writer appends there.
                _b.writerIndex((int) (_addr - _baseOffset));
                // Direct encoding not possible, fall back to the buffer-based writer
                LightProtoCodec.writeString(_b, name, _nameBufferLen);
                _addr = _baseOffset + _b.writerIndex();
            }
        } else {
            // Buffer is already UTF8 encoded. We just need to copy the bytes to the write buffer.
            _b.writerIndex((int) (_addr - _baseOffset));
            // getBytes advances the destination writer index by the length, and the next line
            // rebuilds _addr from it.
            this._parsedBuffer.getBytes(this._nameBufferIdx, _b, _nameBufferLen);
            _addr = _baseOffset + _b.writerIndex();
        }
        // Field order on the wire is name, id, email, then phones, matching the order
        // getSerializedSize sums them in.
        _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) 16);
        _addr = LightProtoCodec.writeRawVarInt(_base, _addr, this.id);
        // Email is optional and only emitted when its presence bit is set.
        if (hasEmail()) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) 26);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, this._emailBufferLen);
            if (this._emailBufferIdx == -1) {
                // Try to encode the string directly into the buffer memory
                long _r = LightProtoCodec.writeRawString(_base, _addr, this.email, _emailBufferLen);
                if (_r >= 0) {
                    _addr = _r;
                } else {
                    _b.writerIndex((int) (_addr - _baseOffset));
                    // Direct encoding not possible, fall back to the buffer-based writer
                    LightProtoCodec.writeString(_b, email, _emailBufferLen);
                    _addr = _baseOffset + _b.writerIndex();
                }
            } else {
                // Buffer is already UTF8 encoded. We just need to copy the bytes to the write buffer.
                _b.writerIndex((int) (_addr - _baseOffset));
                this._parsedBuffer.getBytes(this._emailBufferIdx, _b, _emailBufferLen);
                _addr = _baseOffset + _b.writerIndex();
            }
        }
        // Each phone becomes tag 34, a varint length, then the nested message, which writes itself
        // through the ByteBuf API at the synced writer index.
        for (int i = 0; i < _phonesCount; i++) {
            PhoneNumber _item = phones[i];
            _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) 34);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _item.getSerializedSize());
            // Write sub-message
            _b.writerIndex((int)(_addr - _baseOffset));
            _item.writeTo(_b);
            _addr = _baseOffset + _b.writerIndex();
        }
        // Sets the final writer index from the precomputed size, since the last raw writes did not
        // move it.
        _b.writerIndex(_writeIdx + _serializedSize);
        return _serializedSize;
    }

    @Override
    public int getSerializedSize() {
        // A cached value of 0 or more is returned unchanged, which is why every setter, clear and
        // add resets it to -1.
        if (_cachedSize > -1) {
            return _cachedSize;
        }
        int _size = 0;
        _size += _NAME_TAG_SIZE;
        _size += LightProtoCodec.computeVarIntSize(this._nameBufferLen);
        _size += this._nameBufferLen;
        _size += _ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarIntSize(this.id);
        if (hasEmail()) {
            _size += _EMAIL_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(this._emailBufferLen);
            _size += this._emailBufferLen;
        }
        // Each phone adds its tag, a varint holding its own size, and that size; the nested call
        // also fills the element's own cache, which writeTo then reuses.
        for(var i = 0; i < _phonesCount; i++) {
            PhoneNumber _item = phones[i];
            _size += _PHONE_TAG_SIZE;
            var MsgsizePhone = _item.getSerializedSize();
            _size += LightProtoCodec.computeVarIntSize(MsgsizePhone) + MsgsizePhone;
        }
        this._cachedSize = _size;
        return _size;
    }

    // Reads _size bytes from the reader index. Strings are not decoded here; their offset and
    // length are recorded and the bytes skipped, so the buffer must keep its contents while
    // getters may still read from it.
    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        this.clear();
        // The end is relative to the current reader index, so parsing can start in the middle of a
        // larger buffer, as the nested phone parse does.
        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch(_tag) {
                case _NAME_TAG:
                    // Parse string
                    this._bitField0 |= _NAME_MASK;
                    // A repeated string tag overwrites the earlier offset and length, so the last
                    // occurrence wins.
                    _nameBufferLen=LightProtoCodec.readVarInt(_buffer);
                    _nameBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_nameBufferLen);
                    break;
                case _ID_TAG:
                    this._bitField0 |= _ID_MASK;
                    this.id = LightProtoCodec.readVarInt(_buffer);
                    break;
                case _EMAIL_TAG:
                    // Parse string
                    this._bitField0 |= _EMAIL_MASK;
                    _emailBufferLen=LightProtoCodec.readVarInt(_buffer);
                    _emailBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_emailBufferLen);
                    break;
                // Each occurrence of the phone tag appends one element; the nested parse reads
                // exactly _phoneSize bytes.
                case _PHONE_TAG:
                    int _phoneSize = LightProtoCodec.readVarInt(_buffer);
                    PhoneNumber _phone = addPhone();
                    _phone.parseFrom(_buffer, _phoneSize);
                    // If the re-serialized size of the element differs from the bytes it was read
                    // from, the element dropped data, so the outer size must not be cached either.
                    if (_phone.getSerializedSize() != _phoneSize) {
                        _hasUnknownFields = true;
                    }
                    break;
                // Unknown tags are skipped, and because they are not kept, a later writeTo would
                // be shorter than the input.
                default:
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
            }
        }
        // Throws if the input lacked the name or the id, after the whole range has been consumed.
        checkRequiredFields();
        // The input length is only a valid serialized size when nothing was dropped; otherwise the
        // size is left to be recomputed.
        if (!_hasUnknownFields) {
            this._cachedSize = _size;
        }
        // Kept for lazy string reads and for the copy path in writeTo.
        this._parsedBuffer = _buffer;
    }

    private void checkRequiredFields() {
        // Both required bits must be present; an empty message with bit field 0 fails.
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    // Resets every field and detaches from the parsed buffer; phone elements are cleared in place
    // and kept for reuse.
    public Person clear() {
        this.name = null;
        this._nameBufferIdx = -1;
        this._nameBufferLen = -1;
        this.email = null;
        this._emailBufferIdx = -1;
        this._emailBufferLen = -1;
        for (int i = 0; i < this._phonesCount; i++) {
            this.phones[i].clear();
        }
        _phonesCount = 0;
        this._parsedBuffer = null;
        this._cachedSize = -1;
        this._bitField0 = 0;
        return this;
    }

    // Merges rather than replaces: fields not set in the source keep their current values here,
    // and the source's phones are appended after any existing ones.
    public Person copyFrom(Person _other) {
        this._cachedSize = -1;
        if (_other.hasName()) {
            setName(_other.getName());
        }
        if (_other.hasId()) {
            setId(_other.id);
        }
        if (_other.hasEmail()) {
            setEmail(_other.getEmail());
        }

        // Reading the source's name or email through its getters may decode and cache the string
        // on the source.
        for (int i = 0; i < _other.getPhonesCount(); i++) {
                addPhone().copyFrom(_other.getPhoneAt(i));
        }

        return this;
    }

    // Decodes every still-encoded string here and in each phone, then drops the parsed buffer, so
    // the message no longer depends on that buffer's contents.
    void _materialize() {
        if (this._nameBufferIdx >= 0) {
            // Force string decoding
            name = LightProtoCodec.readString(_parsedBuffer, _nameBufferIdx, _nameBufferLen);
            this._nameBufferIdx = -1;
        }
        if (this._emailBufferIdx >= 0) {
            // Force string decoding
            email = LightProtoCodec.readString(_parsedBuffer, _emailBufferIdx, _emailBufferLen);
            this._emailBufferIdx = -1;
        }
        for (int i = 0; i < _phonesCount; i++) {
            phones[i]._materialize();
        }
        // Safe only because every buffer index was reset to -1 above, so writeTo will not try to
        // copy from a null buffer.
        this._parsedBuffer = null;
    }

    // With eager set, all strings are decoded right after parsing and the buffer is released from
    // this object.
    @Override
    public void parseFrom(ByteBuf _buffer, int _size, boolean eager) {
        parseFrom(_buffer, _size);
        if (eager) {
            _materialize();
        }
    }

    /**
     * Serialize to an individual byte array
    */
    public byte[] toByteArray() {
        // The array is sized exactly from getSerializedSize, so writeTo's ensureWritable never has
        // to grow it.
        byte[] bytes = new byte[getSerializedSize()];
        // A wrapped array starts with its writer index at the end, so it is reset to 0 to make
        // writeTo fill the array from the start.
        ByteBuf buf = Unpooled.wrappedBuffer(bytes).writerIndex(0);
        writeTo(buf);
        return bytes;
    }

    // Parses every byte of the array; the wrapping buffer becomes the parsed buffer, so the array
    // is referenced until _materialize or clear.
    @Override
    public void parseFrom(byte[] bytes) {
        ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        parseFrom(buf, buf.readableBytes());
    }


    // Nested element type of the repeated phone field, built with the same lazy-string, bit-field
    // and size-cache scheme as its outer class.
    public static final class PhoneNumber implements LightProtoCodec.LightProtoMessage {
        private String number;
        private int _numberBufferIdx = -1;
        private int _numberBufferLen = -1;
        private static final int _NUMBER_FIELD_NUMBER = 1;
        private static final int _NUMBER_TAG = 10;
        private static final int _NUMBER_TAG_SIZE = LightProtoCodec.computeVarIntSize(10);
        private static final int _NUMBER_MASK = 1;
        /**
         * Starts as HOME, which getType returns when no type is set; clear and clearType restore
         * it.
         */
        private PhoneType type = PhoneType.HOME;
        private static final int _TYPE_FIELD_NUMBER = 2;
        private static final int _TYPE_TAG = 16;
        private static final int _TYPE_TAG_SIZE = LightProtoCodec.computeVarIntSize(16);
        private static final int _TYPE_MASK = 2;
        private int _bitField0;
        /**
         * Only the number is required; type is optional.
         */
        private static final int _REQUIRED_FIELDS_MASK0 = 1;
        private int _cachedSize;
        private ByteBuf _parsedBuffer;

        public boolean hasNumber() {
            return (this._bitField0 & _NUMBER_MASK) != 0;
        }

        public String getNumber() {
            if (!hasNumber()) {
                throw new IllegalStateException("Field 'number' is not set");
            }
            if (number == null) {
                // Decode UTF8 string
                number = LightProtoCodec.readString(_parsedBuffer, _numberBufferIdx, _numberBufferLen);
            }
            return number;
        }

        public PhoneNumber setNumber(String number) {
            this.number = number;
            this._bitField0 |= _NUMBER_MASK;
            // Invalidate cached serialized buffer
            this._numberBufferIdx = -1;
            this._numberBufferLen = LightProtoCodec.computeStringUTF8Size(number);
            this._cachedSize = -1;
            return this;
        }

        public PhoneNumber clearNumber() {
            this._bitField0 &= ~_NUMBER_MASK;
            number = null;
            this._numberBufferIdx = -1;
            this._numberBufferLen = -1;
            _cachedSize = -1;
            return this;
        }

        public boolean hasType() {
            return (this._bitField0 & _TYPE_MASK) != 0;
        }

        /**
         * Unlike the other getters this does not throw when unset, it returns the HOME default.
         */
        public PhoneType getType() {
            return type;
        }

        public PhoneNumber setType(PhoneType type) {
            this.type = type;
            this._bitField0 |= _TYPE_MASK;
            this._cachedSize = -1;
            return this;
        }

        /**
         * Restores the HOME default along with clearing the bit, so getType returns HOME again.
         */
        public PhoneNumber clearType() {
            this._bitField0 &= ~_TYPE_MASK;
            type = PhoneType.HOME;
            this._cachedSize = -1;
            return this;
        }

        @Override
        public int writeTo(ByteBuf _b) {
            checkRequiredFields();
            int _writeIdx = _b.writerIndex();
            int _serializedSize = getSerializedSize();
            _b.ensureWritable(_serializedSize);
            Object _base;
            long _baseOffset;
            if (_b.hasMemoryAddress()) {
                _base = null;
                _baseOffset = _b.memoryAddress();
            } else {
                _base = _b.array();
                _baseOffset = LightProtoCodec.BYTE_ARRAY_BASE_OFFSET + _b.arrayOffset();
            }
            long _addr = _baseOffset + _writeIdx;
            _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) 10);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, this._numberBufferLen);
            if (this._numberBufferIdx == -1) {
                // Try to encode the string directly into the buffer memory
                long _r = LightProtoCodec.writeRawString(_base, _addr, this.number, _numberBufferLen);
                if (_r >= 0) {
                    _addr = _r;
                } else {
                    _b.writerIndex((int) (_addr - _baseOffset));
                    // Direct encoding not possible, fall back to the buffer-based writer
                    LightProtoCodec.writeString(_b, number, _numberBufferLen);
                    _addr = _baseOffset + _b.writerIndex();
                }
            } else {
                // Buffer is already UTF8 encoded. We just need to copy the bytes to the write buffer.
                _b.writerIndex((int) (_addr - _baseOffset));
                this._parsedBuffer.getBytes(this._numberBufferIdx, _b, _numberBufferLen);
                _addr = _baseOffset + _b.writerIndex();
            }
            // The type is written only when explicitly set, so a HOME default that was never set
            // produces no bytes.
            if (hasType()) {
                _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) 16);
                _addr = LightProtoCodec.writeRawVarInt(_base, _addr, this.type.getValue());
            }
            _b.writerIndex(_writeIdx + _serializedSize);
            return _serializedSize;
        }

        @Override
        public int getSerializedSize() {
            if (_cachedSize > -1) {
                return _cachedSize;
            }
            int _size = 0;
            _size += _NUMBER_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(this._numberBufferLen);
            _size += this._numberBufferLen;
            // Enum values are sized by their wire number, matching what writeTo emits.
            if (hasType()) {
                _size += _TYPE_TAG_SIZE;
                _size += LightProtoCodec.computeVarIntSize(this.type.getValue());
            }
            this._cachedSize = _size;
            return _size;
        }

        @Override
        public void parseFrom(ByteBuf _buffer, int _size) {
            this.clear();
            int _endIdx = _buffer.readerIndex() + _size;
            boolean _hasUnknownFields = false;
            while (_buffer.readerIndex() < _endIdx) {
                int _tag = LightProtoCodec.readVarInt(_buffer);
                switch(_tag) {
                    case _NUMBER_TAG:
                        // Parse string
                        this._bitField0 |= _NUMBER_MASK;
                        _numberBufferLen=LightProtoCodec.readVarInt(_buffer);
                        _numberBufferIdx = _buffer.readerIndex();
                        _buffer.skipBytes(_numberBufferLen);
                        break;
                    case _TYPE_TAG:
                        // Unknown enum values are ignored
                        PhoneType _type  = PhoneType.valueOf(LightProtoCodec.readVarInt(_buffer));
                        // An unrecognised value leaves the presence bit unset and type at HOME.
                        if (_type != null) {
                            this._bitField0 |= _TYPE_MASK;
                            this.type = _type;
                        } else {
                            // Not written back, so the input size is not cached.
                            _hasUnknownFields = true;
                        }
                        break;
                    default:
                        _hasUnknownFields = true;
                        LightProtoCodec.skipUnknownField(_tag, _buffer);
                }
            }
            checkRequiredFields();
            if (!_hasUnknownFields) {
                this._cachedSize = _size;
            }
            this._parsedBuffer = _buffer;
        }

        private void checkRequiredFields() {
            if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
                throw new IllegalStateException("Some required fields are missing");
            }
        }

        /**
         * Resets the type to HOME and detaches from the parsed buffer as well as clearing the
         * number.
         */
        public PhoneNumber clear() {
            this.number = null;
            this._numberBufferIdx = -1;
            this._numberBufferLen = -1;
            this.type = PhoneType.HOME;
            this._parsedBuffer = null;
            this._cachedSize = -1;
            this._bitField0 = 0;
            return this;
        }

        /**
         * Copies only the fields set in the source; an unset type there leaves this element's type
         * as it was.
         */
        public PhoneNumber copyFrom(PhoneNumber _other) {
            this._cachedSize = -1;
            if (_other.hasNumber()) {
                setNumber(_other.getNumber());
            }
            if (_other.hasType()) {
                setType(_other.type);
            }

            return this;
        }

        /**
         * Decodes the number if it is still in the parsed buffer, then drops the buffer reference.
         */
        void _materialize() {
            if (this._numberBufferIdx >= 0) {
                // Force string decoding
                number = LightProtoCodec.readString(_parsedBuffer, _numberBufferIdx, _numberBufferLen);
                this._numberBufferIdx = -1;
            }
            this._parsedBuffer = null;
        }

        @Override
        public void parseFrom(ByteBuf _buffer, int _size, boolean eager) {
            parseFrom(_buffer, _size);
            if (eager) {
                _materialize();
            }
        }

        /**
         * Serialize to an individual byte array
        */
        public byte[] toByteArray() {
            // Same exact-size array writing as the outer message's toByteArray.
            byte[] bytes = new byte[getSerializedSize()];
            ByteBuf buf = Unpooled.wrappedBuffer(bytes).writerIndex(0);
            writeTo(buf);
            return bytes;
        }

        @Override
        public void parseFrom(byte[] bytes) {
            // The wrapper is retained as the parsed buffer for lazy reads of the number.
            ByteBuf buf = Unpooled.wrappedBuffer(bytes);
            parseFrom(buf, buf.readableBytes());
        }


    }
}
