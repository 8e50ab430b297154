/*
 * Holds a proto3-style message with a string label and an int value, neither of them required, and
 * encodes it to or decodes it from a Netty ByteBuf. Parsing records only where the label's UTF-8
 * bytes sit in the input buffer; getLabel decodes them on first use, and writeTo can copy them
 * across unchanged. The parsed buffer must therefore stay readable until _materialize or the next
 * parse. A label of length 0 and a value of 0 are not written, and every mutator drops the cached
 * size.
 */
package io.github.branenor.lightproto.tests;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public final class Proto3Nested implements LightProtoCodec.LightProtoMessage {
    private String label;
    private int _labelBufferIdx = -1;
    private int _labelBufferLen = -1;

    private static final int _LABEL_FIELD_NUMBER = 1;
    /**
     * Tag 10 is field 1 with wire type 2, length-delimited: 1 << 3 | 2.
     */
    private static final int _LABEL_TAG = 10;
    private static final int _LABEL_TAG_SIZE = LightProtoCodec.computeVarIntSize(_LABEL_TAG);
    public String getLabel() {
        // _labelBufferLen also marks presence: -1 means unset; otherwise it is the UTF-8 byte
        // length, taken from setLabel or from the wire.
        if (_labelBufferLen < 0) {
            // String was never set. Return the default value
            return "";
        }

        // A null label with a length set means the label came from parsing; it is decoded from
        // _parsedBuffer once and then kept.
        if (label == null) {
            label = LightProtoCodec.readString(_parsedBuffer, _labelBufferIdx, _labelBufferLen);
        }

        return label;
    }

    public Proto3Nested setLabel(String label) {
        this.label = label;
        // An index of -1 tells writeTo to encode from the string rather than copy bytes from a
        // parsed buffer.
        this._labelBufferIdx = -1; // Invalidate the buffer reference
        // The byte length is worked out here so getSerializedSize and writeTo can size the field
        // without encoding it again.
        this._labelBufferLen = LightProtoCodec.computeStringUTF8Size(label);
        this._cachedSize = -1;
        return this;
    }

    public Proto3Nested clearLabel() {
        label = null;
        _labelBufferIdx = -1;
        _labelBufferLen = -1;
        _cachedSize = -1;
        return this;
    }

    private int value;
    private static final int _VALUE_FIELD_NUMBER = 2;
    private static final int _VALUE_TAG = 16;
    private static final int _VALUE_TAG_SIZE = LightProtoCodec.computeVarIntSize(_VALUE_TAG);
    /**
     * Implicit presence: an unset value reads as 0, and writeTo leaves out a 0.
     */
    public int getValue() {
        return value;
    }

    public Proto3Nested setValue(int value) {
        this.value = value;
        _cachedSize = -1;
        return this;
    }

    public Proto3Nested clearValue() {
        value = 0;
        _cachedSize = -1;
        return this;
    }
    private int _bitField0;

    private static final int _REQUIRED_FIELDS_MASK0 = 0;
    private int _cachedSize;
    private ByteBuf _parsedBuffer;

    public Proto3Nested() {}

    @Override
    public int writeTo(ByteBuf _b) {
        final int _writeIdx = _b.writerIndex();
        final int _serializedSize = getSerializedSize();
        _b.ensureWritable(_serializedSize);

        // Get direct access to the buffer's internal memory:
        // buffers with a memory address are written directly, others through their backing array
        final Object _base;
        final long _baseOffset;
        if (_b.hasMemoryAddress()) {
            _base = null;
            _baseOffset = _b.memoryAddress();
        } else {
            _base = _b.array();
            _baseOffset = LightProtoCodec.BYTE_ARRAY_BASE_OFFSET + _b.arrayOffset();
        }
        long _addr = _baseOffset + _writeIdx;
        // A length of 0 or -1 writes nothing, so an unset label and a zero-length label look the
        // same on the wire.
        if (_labelBufferLen > 0) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _LABEL_TAG);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _labelBufferLen);
            if (_labelBufferIdx == -1) {
                // The fast path encodes straight into memory; a negative result falls back to
                // writeString on the ByteBuf, after the writer index is synced to _addr, and _addr
                // is then read back from the writer index.
                long _r = LightProtoCodec.writeRawString(_base, _addr, label, _labelBufferLen);
                if (_r >= 0) {
                    _addr = _r;
                } else {
                    _b.writerIndex((int) (_addr - _baseOffset));
                    LightProtoCodec.writeString(_b, label, _labelBufferLen);
                    _addr = _baseOffset + _b.writerIndex();
                }
            } else {
                _b.writerIndex((int) (_addr - _baseOffset));
                // Copies the parsed label's raw bytes without decoding them; getBytes advances
                // _b's writer index, which is then turned back into an address.
                _parsedBuffer.getBytes(_labelBufferIdx, _b, _labelBufferLen);
                _addr = _baseOffset + _b.writerIndex();
            }
        }
        if (value != 0) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _VALUE_TAG);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, value);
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
        if (_labelBufferLen > 0) {
            // For a 5-byte label the terms are one tag byte, one length byte and 5 data bytes, 7
            // in all, under the protobuf varint rule of 7 bits per byte.
            _size += _LABEL_TAG_SIZE + LightProtoCodec.computeVarIntSize(_labelBufferLen) + _labelBufferLen;
        }
        if (value != 0) {
            _size += _VALUE_TAG_SIZE + LightProtoCodec.computeVarIntSize(value);
        }

        _cachedSize = _size;
        return _size;
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        clear();

        final int _endIdx = _buffer.readerIndex() + _size;

        // Keep track if we parsed unknown fields
        boolean _hasUnknownFields = false;

        while (_buffer.readerIndex() < _endIdx) {
            final int _tag = LightProtoCodec.readVarInt(_buffer);

            switch (_tag) {
                case _LABEL_TAG: {
                    // Only the offset and length are kept; skipBytes moves past the string, and
                    // getLabel or _materialize decodes it later.
                    _labelBufferLen = LightProtoCodec.readVarInt(_buffer);
                    _labelBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_labelBufferLen);
                    break;
                }
                case _VALUE_TAG:
                    value = LightProtoCodec.readVarInt(_buffer);
                    break;

                default:
                    // Unknown tag
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                    break;
            }
        }

        if (!_hasUnknownFields) {
            // If we didn't skip any unknown field, the parsed size is also the
            // serialized size and doesn't need to be recomputed
            _cachedSize = _size;
        }

        _parsedBuffer = _buffer;
    }

    public Proto3Nested clear() {
        label = null;
        _labelBufferIdx = -1;
        _labelBufferLen = -1;
        value = 0;
        this._parsedBuffer = null;
        this._cachedSize = -1;
        this._bitField0 = 0;
        return this;
    }

    public Proto3Nested copyFrom(Proto3Nested _other) {
        this._cachedSize = -1;

        // getLabel decodes from _other's buffer if needed, so this copy holds its own string and
        // does not depend on that buffer; the value is copied even when it is 0.
        setLabel(_other.getLabel());
        setValue(_other.value);
        return this;
    }

    void _materialize() {
        // Decodes a label that is still held only as an offset, so the buffer reference can be
        // dropped; after this, writeTo encodes from the string.
        if (_labelBufferIdx >= 0) {
            label = LightProtoCodec.readString(_parsedBuffer, _labelBufferIdx, _labelBufferLen);
            _labelBufferIdx = -1;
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

    public byte[] toByteArray() {
        byte[] bytes = new byte[getSerializedSize()];
        ByteBuf buf = Unpooled.wrappedBuffer(bytes).writerIndex(0);
        writeTo(buf);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] bytes) {
        ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        parseFrom(buf, buf.readableBytes());
    }
}
