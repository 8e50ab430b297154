package org.apache.bookkeeper.mledger.proto;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

/**
 * Message with two required varint fields, compressionType and uncompressedSize. Presence lives in
 * _bitField0, and the encoded length is cached in _cachedSize, which setters reset to -1.
 */
public final class ManagedCursorInfoMetadata implements LightProtoCodec.LightProtoMessage {
    // required .CompressionType compressionType = 1;
    private CompressionType compressionType = CompressionType.valueOf(0);
    private static final int _COMPRESSION_TYPE_FIELD_NUMBER = 1;
    private static final int _COMPRESSION_TYPE_TAG = 8; // (fieldNumber << 3) | wireType = (1 << 3) | 0
    private static final int _COMPRESSION_TYPE_TAG_SIZE = LightProtoCodec.computeVarIntSize(_COMPRESSION_TYPE_TAG);
    private static final int _COMPRESSION_TYPE_MASK = 0x0000_0001;

    /**
     * @return whether the field 'compressionType' has been set
     */
    public boolean hasCompressionType() {
        return (_bitField0 & _COMPRESSION_TYPE_MASK) != 0;
    }

    /**
     * @return the value of compressionType
     * @throws IllegalStateException if the field is not set
     */
    public CompressionType getCompressionType() {
        if (!hasCompressionType()) {
            throw new IllegalStateException("Field 'compressionType' is not set");
        }
        return compressionType;
    }

    /**
     * Set the value of compressionType.
     *
     * @param compressionType new value
     * @return this
     */
    public ManagedCursorInfoMetadata setCompressionType(CompressionType compressionType) {
        this.compressionType = compressionType;
        _bitField0 |= _COMPRESSION_TYPE_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * Unset the field 'compressionType' and reset its value to the default.
     *
     * @return this
     */
    public ManagedCursorInfoMetadata clearCompressionType() {
        _bitField0 &= ~_COMPRESSION_TYPE_MASK;
        compressionType = CompressionType.valueOf(0);
        _cachedSize = -1;
        return this;
    }

    // required int32 uncompressedSize = 2;
    private int uncompressedSize;
    private static final int _UNCOMPRESSED_SIZE_FIELD_NUMBER = 2;
    private static final int _UNCOMPRESSED_SIZE_TAG = 16; // (fieldNumber << 3) | wireType = (2 << 3) | 0
    private static final int _UNCOMPRESSED_SIZE_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_UNCOMPRESSED_SIZE_TAG);
    private static final int _UNCOMPRESSED_SIZE_MASK = 0x0000_0002;

    /**
     * @return whether the field 'uncompressedSize' has been set
     */
    public boolean hasUncompressedSize() {
        return (_bitField0 & _UNCOMPRESSED_SIZE_MASK) != 0;
    }

    /**
     * @return the value of uncompressedSize
     * @throws IllegalStateException if the field is not set
     */
    public int getUncompressedSize() {
        if (!hasUncompressedSize()) {
            throw new IllegalStateException("Field 'uncompressedSize' is not set");
        }
        return uncompressedSize;
    }

    /**
     * Set the value of uncompressedSize.
     *
     * @param uncompressedSize new value
     * @return this
     */
    public ManagedCursorInfoMetadata setUncompressedSize(int uncompressedSize) {
        this.uncompressedSize = uncompressedSize;
        _bitField0 |= _UNCOMPRESSED_SIZE_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * Unset the field 'uncompressedSize' and reset its value to <code>0</code>.
     *
     * @return this
     */
    public ManagedCursorInfoMetadata clearUncompressedSize() {
        _bitField0 &= ~_UNCOMPRESSED_SIZE_MASK;
        uncompressedSize = 0;
        _cachedSize = -1;
        return this;
    }

    private int _bitField0;

    @Override
    public int writeTo(ByteBuf _b) {
        checkRequiredFields();
        final int _writeIdx = _b.writerIndex();
        final int _serializedSize = getSerializedSize();
        // Grow first so the raw writes below stay within capacity.
        _b.ensureWritable(_serializedSize);

        final Object _base;
        long _baseOffset;
        // Direct buffers are written by absolute address with a null base. Heap buffers use the
        // array plus the array base offset plus arrayOffset.
        if (_b.hasMemoryAddress()) {
            _base = null;
            _baseOffset = _b.memoryAddress();
        } else {
            _base = _b.array();
            _baseOffset = LightProtoCodec.BYTE_ARRAY_BASE_OFFSET + _b.arrayOffset();
        }

        long _addr = _baseOffset + _writeIdx;

        // compressionType
        _addr = LightProtoCodec.writeRawByte(_base, _addr, _COMPRESSION_TYPE_TAG);
        // The enum is written as its numeric value from getValue().
        _addr = LightProtoCodec.writeRawVarInt(_base, _addr, compressionType.getValue());

        // uncompressedSize
        _addr = LightProtoCodec.writeRawByte(_base, _addr, _UNCOMPRESSED_SIZE_TAG);
        _addr = LightProtoCodec.writeRawVarInt(_base, _addr, uncompressedSize);

        // Raw writes leave the writer index alone, so it is moved by the precomputed size.
        // getSerializedSize must count exactly what was written.
        _b.writerIndex(_writeIdx + _serializedSize);
        return _serializedSize;
    }

    /**
     * Both bits, 0x1 for compressionType and 0x2 for uncompressedSize, must be set before writing
     * and after parsing.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = 0x0000_0003;
    private int _cachedSize;

    @Override
    public int getSerializedSize() {
        if (_cachedSize > -1) {
            return _cachedSize;
        }

        int _size = 0;

        // compressionType
        _size += _COMPRESSION_TYPE_TAG_SIZE;
        _size += LightProtoCodec.computeVarIntSize(compressionType.getValue());

        // uncompressedSize
        _size += _UNCOMPRESSED_SIZE_TAG_SIZE;
        // Example: a type value below 128 takes 1+1 bytes and uncompressedSize 1000 takes 1+2, so
        // the total is 5.
        _size += LightProtoCodec.computeVarIntSize(uncompressedSize);
        _cachedSize = _size;
        return _size;
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        // Resets all fields so no value from an earlier parse survives.
        clear();

        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;

        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
                case _COMPRESSION_TYPE_TAG: {
                    CompressionType _compressionType =
                            CompressionType.valueOf(LightProtoCodec.readVarInt(_buffer));
                    // A null from valueOf leaves the field unset and the number is dropped, so
                    // unless another occurrence was valid, checkRequiredFields then throws.
                    // Dropped or repeated occurrences are counted like unknown fields.
                    if (_compressionType == null || hasCompressionType()) {
                        _hasUnknownFields = true;
                    }
                    if (_compressionType != null) {
                        _bitField0 |= _COMPRESSION_TYPE_MASK;
                        compressionType = _compressionType;
                    }
                    continue;
                }
                case _UNCOMPRESSED_SIZE_TAG: {
                    // On a repeated tag, the last value wins.
                    if (hasUncompressedSize()) {
                        _hasUnknownFields = true;
                    }
                    _bitField0 |= _UNCOMPRESSED_SIZE_MASK;
                    uncompressedSize = LightProtoCodec.readVarInt(_buffer);
                    continue;
                }
                default: {
                    // Unknown field or wrong wire-type. Skip
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                    continue;
                }
            }
        }
        checkRequiredFields();

        // Skipped fields are not kept. With any present, the input length would exceed what
        // writeTo emits, so it is not reused as the cached size.
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }

        // Held until materialize() or clear() drops it.
        _parsedBuffer = _buffer;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    public ManagedCursorInfoMetadata clear() {
        // required .CompressionType compressionType = 1;
        compressionType = CompressionType.valueOf(0);
        uncompressedSize = 0;
        _parsedBuffer = null;
        _cachedSize = -1;

        _bitField0 = 0;
        return this;
    }

    /**
     * Only fields set in _other are copied, and the rest keep their current values. Call clear()
     * first for an exact copy.
     */
    public ManagedCursorInfoMetadata copyFrom(ManagedCursorInfoMetadata _other) {
        _cachedSize = -1;
        if (_other.hasCompressionType()) {
            setCompressionType(_other.compressionType);
        }

        if (_other.hasUncompressedSize()) {
            setUncompressedSize(_other.uncompressedSize);
        }

        return this;
    }

    /**
     * Drops the reference to the buffer this message was parsed from.
     */
    @Override
    public void materialize() {
        _parsedBuffer = null;
    }

    /**
     * Create a byte array representation of the current state.
     */
    public byte[] toByteArray() {
        byte[] bytes = new byte[getSerializedSize()];
        // wrappedBuffer starts with the whole array readable, so the writer index is reset to 0
        // before writing.
        ByteBuf buf = Unpooled.wrappedBuffer(bytes).writerIndex(0);
        writeTo(buf);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] data) {
        ByteBuf buf = Unpooled.wrappedBuffer(data);
        parseFrom(buf, buf.readableBytes());
    }

    private ByteBuf _parsedBuffer;
}
