/*
 * Encodes and decodes a message with a UTF-8 name (field 1) and an int value (field 2) over Netty
 * ByteBufs, leaving any field that holds its default off the wire. There are no presence bits: an
 * unset name reads as an empty string and a zero value simply isn't written. The parsed name stays
 * an offset into the input buffer until getName or _materialize decodes it. The input length
 * becomes the cached size only when re-encoding would give back the same number of bytes.
 */
package io.github.branenor.lightproto.tests;

import static io.github.branenor.lightproto.tests.LightProtoCodec.*;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public final class GrpcRequest implements LightProtoCodec.LightProtoMessage {

    private String name;
    private int _nameBufferIdx = -1;
    /**
     * -1 means no name and 0 an explicitly empty one; neither is written.
     */
    private int _nameBufferLen = -1;

    private static final int _NAME_FIELD_NUMBER = 1;
    private static final int _NAME_TAG = 10;
    private static final int _NAME_TAG_SIZE = computeVarIntSize(_NAME_TAG);

    public String getName() {
        // A name that was never set, or was cleared, reads as empty with no buffer access.
        if (_nameBufferLen < 0) {
            return "";
        }
        if (name == null) {
            name = readString(_parsedBuffer, _nameBufferIdx, _nameBufferLen);
        }

        return name;
    }

    public GrpcRequest setName(String name) {
        this.name = name;
        _nameBufferIdx = -1;
        _nameBufferLen = computeStringUTF8Size(name);
        _cachedSize = -1;
        return this;
    }

    public GrpcRequest clearName() {
        this.name = null;
        _nameBufferIdx = -1;
        _nameBufferLen = -1;
        _cachedSize = -1;

        return this;
    }

    private static final int _VALUE_FIELD_NUMBER = 2;
    /**
     * Field 2 as a varint: (2 << 3) | 0 = 16, a single byte.
     */
    private static final int _VALUE_TAG = 16;
    private static final int _VALUE_TAG_SIZE = computeVarIntSize(_VALUE_TAG);

    public int getValue() {
        return value;
    }

    public GrpcRequest setValue(int value) {

        this.value = value;
        _cachedSize = -1;
        return this;
    }

    public GrpcRequest clearValue() {
        this.value = 0;
        _cachedSize = -1;

        return this;
    }

    /**
     * Zero doubles as absent: it is neither written nor counted.
     */
    private int value;

    private int _bitField0;
    private static final int _REQUIRED_FIELDS_MASK0 = 0;

    private int _cachedSize;
    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf _b) {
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
            _baseOffset = BYTE_ARRAY_BASE_OFFSET + _b.arrayOffset();
        }

        long _addr = _baseOffset + _writeIdx;

        // Only a non-empty name is written, matching the size computation.
        if (_nameBufferLen > 0) {
            _addr = writeRawByte(_base, _addr, _NAME_TAG);
            _addr = writeRawVarInt(_base, _addr, _nameBufferLen);
            // A set or materialized name is encoded from the String, falling back to writeString
            // on the ByteBuf when the raw write returns a negative value; a parsed name is copied
            // from the input below.
            if (_nameBufferIdx == -1) {
                long _r = writeRawString(_base, _addr, name, _nameBufferLen);
                if (_r >= 0) {
                    _addr = _r;
                } else {
                    _b.writerIndex((int) (_addr - _baseOffset));
                    writeString(_b, name, _nameBufferLen);
                    _addr = _baseOffset + _b.writerIndex();
                }
            } else {
                _b.writerIndex((int) (_addr - _baseOffset));
                _parsedBuffer.getBytes(_nameBufferIdx, _b, _nameBufferLen);
                _addr = _baseOffset + _b.writerIndex();
            }
        }

        // E.g. value 150 writes tag 16 and a 2-byte varint, 3 bytes in all.
        if (value != 0) {
            _addr = writeRawByte(_base, _addr, _VALUE_TAG);
            _addr = writeRawVarInt(_base, _addr, value);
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
        // Same conditions as writeTo, so the writer index moves by exactly what was written; e.g.
        // name "ab" and value 1 give (1 + 1 + 2) + (1 + 1) = 6.
        if (_nameBufferLen > 0) {
            _size += _NAME_TAG_SIZE;
            _size += computeVarIntSize(_nameBufferLen);
            _size += _nameBufferLen;
        }

        if (value != 0) {
            _size += _VALUE_TAG_SIZE;
            _size += computeVarIntSize(value);
        }

        _cachedSize = _size;
        return _size;
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        clear();
        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        // Set when every field is known but re-encoding would change the length.
        boolean _sizeDiffers = false;
        boolean _valueSeen = false;

        while (_buffer.readerIndex() < _endIdx) {
            int _tag = readVarInt(_buffer);
            switch (_tag) {
                case _NAME_TAG: {
                    _nameBufferLen = readVarInt(_buffer);
                    // An index already at 0 or more means a name was read before; the later one
                    // replaces it.
                    if (_nameBufferIdx >= 0 || _nameBufferLen == 0) {
                        _sizeDiffers = true;
                    }
                    _nameBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_nameBufferLen);
                    break;
                }

                case _VALUE_TAG:
                    value = readVarInt(_buffer);
                    // _valueSeen is needed because value alone can't show whether a field was
                    // read; the last value wins.
                    if (_valueSeen || value == 0) {
                        _sizeDiffers = true;
                    }
                    _valueSeen = true;
                    break;

                default:
                    _hasUnknownFields = true;
                    skipUnknownField(_tag, _buffer);
            }
        }

        // Unknown fields, repeated fields and explicitly encoded defaults are not written back
        // as read, so the input size is a valid cached size only when none were seen.
        if (!_hasUnknownFields && !_sizeDiffers) {
            _cachedSize = _size;
        }
        _parsedBuffer = _buffer;
    }

    public GrpcRequest clear() {
        name = null;
        _nameBufferIdx = -1;
        _nameBufferLen = -1;
        value = 0;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public GrpcRequest copyFrom(GrpcRequest _other) {
        _cachedSize = -1;

        // Both fields are overwritten, not merged, and the other message's lazy name is decoded
        // rather than shared by offset.
        setName(_other.getName());

        setValue(_other.value);

        return this;
    }

    void _materialize() {
        // Afterwards the name lives only as a String, so writeTo and getName no longer read the
        // input buffer.
        if (_nameBufferIdx >= 0) {
            name = readString(_parsedBuffer, _nameBufferIdx, _nameBufferLen);
            _nameBufferIdx = -1;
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

    /**
     * Serialize to a new byte array.
     */
    public byte[] toByteArray() {
        byte[] _array = new byte[getSerializedSize()];
        ByteBuf _buffer = Unpooled.wrappedBuffer(_array).writerIndex(0);
        writeTo(_buffer);
        return _array;
    }

    /**
     * Parse from a byte array.
     */
    @Override
    public void parseFrom(byte[] _array) {
        ByteBuf _buffer = Unpooled.wrappedBuffer(_array);
        parseFrom(_buffer, _buffer.readableBytes());
    }
}
