/*
 * Holds two optional protobuf fields, an int at field 1 and a string at field 2, and reads and
 * writes them in protobuf wire format on Netty ByteBufs. Presence is tracked as bits in
 * _bitField0. getSerializedSize caches its result in _cachedSize, and every setter, clear and
 * parse resets that cache to -1. parseFrom keeps a reference to the input buffer and records only
 * where the label bytes sit. getLabel then decodes the string on first use, and writeTo can copy
 * the raw bytes back out. The eager parse overload calls _materialize, which decodes the label at
 * once and drops the buffer reference.
 */
package io.github.branenor.lightproto.tests;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public final class SubMessage implements LightProtoCodec.LightProtoMessage {
    private int value;

    private static final int _VALUE_FIELD_NUMBER = 1;
    /**
     * A protobuf tag is (field number << 3) | wire type, so field 1 as a varint gives (1 << 3) | 0
     * = 8. writeTo writes this value as a literal byte.
     */
    private static final int _VALUE_TAG = 8;
    private static final int _VALUE_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_VALUE_TAG);

    private static final int _VALUE_MASK = (1 << 0);
    public boolean hasValue() {
        return (_bitField0 & _VALUE_MASK) != 0;
    }

    /**
     * An unset value throws instead of returning 0, so callers check hasValue first.
     */
    public int getValue() {
        if (!hasValue()) {
            throw new IllegalStateException("Field 'value' is not set");
        }
        return value;
    }

    public SubMessage setValue(int value) {
        this.value = value;
        _bitField0 |= _VALUE_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * Only the presence bit is cleared; the stale int stays in value but is never read by getValue
     * or written by writeTo.
     */
    public SubMessage clearValue() {
        _bitField0 &= ~_VALUE_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * Index and length of the label's UTF-8 bytes inside _parsedBuffer. An index of -1 means the
     * string lives in label instead; the length is valid in both cases because getSerializedSize
     * and writeTo rely on it.
     */
    private int _labelBufferIdx = -1;
    private int _labelBufferLen = -1;
    private String label;

    private static final int _LABEL_FIELD_NUMBER = 2;
    /**
     * Field 2 as a length-delimited type gives (2 << 3) | 2 = 18.
     */
    private static final int _LABEL_TAG = 18;
    private static final int _LABEL_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_LABEL_TAG);

    private static final int _LABEL_MASK = (1 << 1);
    public boolean hasLabel() {
        return (_bitField0 & _LABEL_MASK) != 0;
    }

    public String getLabel() {
        if (!hasLabel()) {
            throw new IllegalStateException("Field 'label' is not set");
        }

        // After parseFrom, label is null, so the first call decodes it from the parsed buffer and
        // later calls reuse that String.
        if (label == null) {
            label = LightProtoCodec.readString(_parsedBuffer, _labelBufferIdx,
                    _labelBufferLen);
        }

        return label;
        }

    public SubMessage setLabel(String label) {
        this.label = label;
        _bitField0 |= _LABEL_MASK;
        _labelBufferIdx = -1;
        // The UTF-8 byte length is computed once here, so sizing and writing do not re-encode the
        // string.
        _labelBufferLen =
                LightProtoCodec.computeStringUTF8Size(label);
        _cachedSize = -1;
        return this;
    }

    public SubMessage clearLabel() {
        _bitField0 &= ~_LABEL_MASK;

        label = null;
        _labelBufferIdx = -1;
        _labelBufferLen = -1;
        _cachedSize = -1;

        return this;
    }

    private int _bitField0;

    private static final int _REQUIRED_FIELDS_MASK0 = 0;

    private int _cachedSize;

    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf _b) {
        final int _writeIdx = _b.writerIndex();
        final int _serializedSize = getSerializedSize();
        _b.ensureWritable(_serializedSize);

        final Object _base;
        final long _baseOffset;

        // Writes go through a raw address: the memory address for direct buffers, or the array
        // base plus arrayOffset for heap buffers. _addr therefore tracks the position apart from
        // the ByteBuf's own writerIndex.
        if (_b.hasMemoryAddress()) {
            _base = null;
            _baseOffset = _b.memoryAddress();
        } else {
            _base = _b.array();
            _baseOffset = LightProtoCodec.BYTE_ARRAY_BASE_OFFSET + _b.arrayOffset();
        }

        long _addr = _baseOffset + _writeIdx;

        if (hasValue()) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, 8);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, this.value);
        }

        if (hasLabel()) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, 18);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _labelBufferLen);
            if (_labelBufferIdx == -1) {
                // If writeRawString returns a negative result, writerIndex is synced to _addr and
                // the write falls back to LightProtoCodec.writeString on the ByteBuf. Raw
                // addressing then resumes from the new writerIndex.
                long _r = LightProtoCodec.writeRawString(_base, _addr, this.label, _labelBufferLen);
                if (_r >= 0) {
                    _addr = _r;
                } else {
                    _b.writerIndex((int) (_addr - _baseOffset));
                    LightProtoCodec.writeString(_b, this.label, _labelBufferLen);
                    _addr = _baseOffset + _b.writerIndex();
                }
            } else {
                // We still have the reference to the original buffer with the string
                // we can reuse
                _b.writerIndex((int) (_addr - _baseOffset));
                _parsedBuffer.getBytes(_labelBufferIdx, _b, _labelBufferLen);
                _addr = _baseOffset + _b.writerIndex();
            }
        }

        // The final writerIndex comes from the precomputed size, not from _addr, so
        // getSerializedSize must count exactly the tags, lengths and bytes written above.
        _b.writerIndex(_writeIdx + _serializedSize);
        return _serializedSize;
    }

    @Override
    public int getSerializedSize() {
        if (_cachedSize > -1) {
            return _cachedSize;
        }

        int _size = 0;

        // For value 150 and label "hi", protobuf varints give 1 + 2 + 1 + 1 + 2 = 7 bytes.
        if (hasValue()) {
            _size += _VALUE_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(this.value);
        }

        if (hasLabel()) {
            _size += _LABEL_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_labelBufferLen);
            _size += _labelBufferLen;
        }

        _cachedSize = _size;
        return _size;
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        clear();

        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;

        while (_buffer.readerIndex() < _endIdx) {
            final int _tag = LightProtoCodec.readVarInt(_buffer);

            switch (_tag) {
            case _VALUE_TAG:
                _bitField0 |= _VALUE_MASK;
                this.value = LightProtoCodec.readVarInt(_buffer);
                break;

            case _LABEL_TAG:
                _bitField0 |= _LABEL_MASK;

                // Only the offset and length are kept and the bytes are skipped. getLabel or
                // writeTo read them later from _parsedBuffer, so that buffer must still hold them
                // unchanged.
                _labelBufferLen = LightProtoCodec.readVarInt(_buffer);
                _labelBufferIdx = _buffer.readerIndex();
                _buffer.skipBytes(_labelBufferLen);
                break;

            default:
                _hasUnknownFields = true;
                LightProtoCodec.skipUnknownField(_tag, _buffer);
                break;
            }
        }

        // Unknown fields are skipped and not stored. When any are present, the re-encoded size
        // differs from _size and is recomputed on demand.
        if (!_hasUnknownFields) {
            // Without unknown fields the number of bytes read is the serialized size.
            _cachedSize = _size;
        }

        this._parsedBuffer = _buffer;
    }

    public SubMessage clear() {
        label = null;
        _labelBufferIdx = -1;
        _labelBufferLen = -1;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Merges rather than replaces: fields set in _other overwrite these, and fields unset there
     * keep their current values here. getLabel may decode and cache the string inside _other.
     */
    public SubMessage copyFrom(SubMessage _other) {
        _cachedSize = -1;
        if (_other.hasValue()) {
            setValue(_other.value);
        }

        if (_other.hasLabel()) {
            setLabel(_other.getLabel());
        }


        return this;
    }

    void _materialize() {
        // After this the label no longer depends on _parsedBuffer. _labelBufferLen keeps the UTF-8
        // length for sizing and writing.
        if (_labelBufferIdx >= 0) {
        label = LightProtoCodec.readString(_parsedBuffer, _labelBufferIdx, _labelBufferLen);
        _labelBufferIdx = -1;
        }

        _parsedBuffer = null;
    }

    // Convenience methods

    @Override
    public void parseFrom(ByteBuf _buffer, int _size, boolean eager) {
        parseFrom(_buffer, _size);
        if (eager) {
            _materialize();
        }
    }

    public byte[] toByteArray() {
        byte[] array = new byte[getSerializedSize()];
        // A wrapped array starts with writerIndex at its end, so it is reset to 0. The capacity
        // equals the serialized size, so writeTo fills the array exactly.
        ByteBuf buf = Unpooled.wrappedBuffer(array).writerIndex(0);
        writeTo(buf);
        return array;
    }

    @Override
    public void parseFrom(byte[] bytes) {
        // The wrapped buffer shares the caller's array, and lazy label reads still point into it.
        ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        parseFrom(buf, buf.readableBytes());
    }


}
