/*
 * Encodes and decodes a small protobuf message with two required 64-bit varint fields and one
 * optional boolean, and records which fields are present in a bit set. Setters and clear methods
 * flip presence bits and invalidate the cached size. getSerializedSize refills that cache, and
 * writeTo uses the size to reserve space before one of the two _writeTo overloads emits the bytes.
 * parseFrom clears the object, reads tags until the given length is used up, and then demands the
 * required fields, so a successfully parsed object holds both ids.
 */
package org.apache.pulsar.common.api.proto;

import java.nio.ByteBuffer;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public final class CommandTcClientConnectRequest implements LightProtoCodec.LightProtoMessage {
    /**
     * The value counts only while _REQUEST_ID_MASK is set in _bitField0; the clear methods leave
     * the old value here and rely on the getters checking the bit.
     */
    private long requestId;

    private static final int _REQUEST_ID_FIELD_NUMBER = 1;

    /**
     * A protobuf key is the field number shifted left by three, ORed with wire type 0 (varint),
     * which gives 8 and fits in one byte.
     */
    private static final int _REQUEST_ID_TAG = 1 << 3 | 0;

    private static final int _REQUEST_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_REQUEST_ID_TAG);

    private static final int _REQUEST_ID_MASK = 1 << 0;

    public boolean hasRequestId() {
        return (_bitField0 & _REQUEST_ID_MASK) != 0;
    }

    public long getRequestId() {
        // An absent field reads as 0 even if an earlier value is still stored in the field.
        if (!((_bitField0 & _REQUEST_ID_MASK) != 0)) {
            return 0L;
        }

        return requestId;
    }

    public CommandTcClientConnectRequest setRequestId(long requestId) {
        this.requestId = requestId;
        _bitField0 |= _REQUEST_ID_MASK;
        // Any change invalidates the size cache, so the next getSerializedSize recomputes it.
        _cachedSize = -1;
        return this;
    }

    public CommandTcClientConnectRequest clearRequestId() {
        _bitField0 &= ~_REQUEST_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    private long tcId = 0L;

    private static final int _TC_ID_FIELD_NUMBER = 2;

    /**
     * Field 2 with varint wire type gives key 16.
     */
    private static final int _TC_ID_TAG = 2 << 3 | 0;

    private static final int _TC_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_TC_ID_TAG);

    private static final int _TC_ID_MASK = 1 << 1;

    public boolean hasTcId() {
        return (_bitField0 & _TC_ID_MASK) != 0;
    }

    public long getTcId() {
        if (!((_bitField0 & _TC_ID_MASK) != 0)) {
            return 0L;
        }

        return tcId;
    }

    public CommandTcClientConnectRequest setTcId(long tcId) {
        this.tcId = tcId;
        _bitField0 |= _TC_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    public CommandTcClientConnectRequest clearTcId() {
        _bitField0 &= ~_TC_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    private boolean scalable = false;

    private static final int _SCALABLE_FIELD_NUMBER = 3;

    /**
     * Field 3 with varint wire type gives key 24.
     */
    private static final int _SCALABLE_TAG = 3 << 3 | 0;

    private static final int _SCALABLE_TAG_SIZE = LightProtoCodec.computeVarIntSize(_SCALABLE_TAG);

    private static final int _SCALABLE_MASK = 1 << 2;

    /**
     * The boolean is written as one byte, 0 or 1, so the field's whole encoding is the one-byte
     * key plus one value byte: 2 bytes.
     */
    private static final int _SCALABLE_TAG_TOTAL_SIZE = _SCALABLE_TAG_SIZE + 1;

    public boolean hasScalable() {
        return (_bitField0 & _SCALABLE_MASK) != 0;
    }

    public boolean isScalable() {
        if (!((_bitField0 & _SCALABLE_MASK) != 0)) {
            return false;
        }

        return scalable;
    }

    public CommandTcClientConnectRequest setScalable(boolean scalable) {
        this.scalable = scalable;
        _bitField0 |= _SCALABLE_MASK;
        _cachedSize = -1;
        return this;
    }

    public CommandTcClientConnectRequest clearScalable() {
        _bitField0 &= ~_SCALABLE_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * Bit 0 marks requestId, bit 1 marks tcId and bit 2 marks scalable.
     */
    private int _bitField0;

    /**
     * Both ids must be present; checkRequiredFields tests against this mask before every write and
     * after every parse.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = _REQUEST_ID_MASK | _TC_ID_MASK;

    @Override
    public int writeTo(ByteBuf _b) {
        // Computing the size first also fills _cachedSize, so the _writeTo call below does not
        // need to size anything.
        final int _serializedSize = getSerializedSize();
        // Space is reserved up front only for the two paths that write straight into the buffer's
        // memory; the scratch path grows the buffer through writeBytes instead.
        if (_b.hasArray() || _serializedSize > 512 && _b.nioBufferCount() == 1) {
            _b.ensureWritable(_serializedSize);
        }
        if (_b.hasArray()) {
            final int _writeIdx = _b.writerIndex();
            // The backing array may start at an offset inside the ByteBuf, so the write starts at
            // arrayOffset plus writerIndex. The writer index is then advanced by hand, because
            // writing into the array does not move it.
            _writeTo(_b.array(), _b.arrayOffset() + _writeIdx);
            _b.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512 && _b.nioBufferCount() == 1) {
            final int _writeIdx = _b.writerIndex();
            final ByteBuffer _nb = _b.internalNioBuffer(_writeIdx, _serializedSize);
            _writeTo(_nb, _nb.position());
            _b.writerIndex(_writeIdx + _serializedSize);
        } else {
            final byte[] _s = LightProtoCodec.scratchFor(_scratch, _serializedSize);
            // keep the scratch array for reuse unless it is too large
            if (_s.length <= 1048576) {
                _scratch = _s;
            }
            _writeTo(_s, 0);
            _b.writeBytes(_s, 0, _serializedSize);
        }
        return _serializedSize;
    }

    @Override
    public int _writeTo(final byte[] _a, int _i) {
        // Throws IllegalStateException before any byte is written when requestId or tcId is unset.
        checkRequiredFields();
        _i = LightProtoCodec.writeRawByte(_a, _i, _REQUEST_ID_TAG);
        // Both ids are written unconditionally because the required check has passed; for example,
        // requestId 5 and tcId 0 give the bytes 8, 5, 16, 0.
        _i = LightProtoCodec.writeRawVarInt64(_a, _i, requestId);
        _i = LightProtoCodec.writeRawByte(_a, _i, _TC_ID_TAG);
        _i = LightProtoCodec.writeRawVarInt64(_a, _i, tcId);
        // scalable is written only when it was explicitly set, adding key 24 followed by 1 or 0.
        if (hasScalable()) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _SCALABLE_TAG);
            _i = LightProtoCodec.writeRawByte(_a, _i, scalable ? 1 : 0);
        }
        return _i;
    }

    public int _writeTo(final ByteBuffer _nb, int _i) {
        checkRequiredFields();
        _i = LightProtoCodec.writeRawByte(_nb, _i, _REQUEST_ID_TAG);
        _i = LightProtoCodec.writeRawVarInt64(_nb, _i, requestId);
        _i = LightProtoCodec.writeRawByte(_nb, _i, _TC_ID_TAG);
        _i = LightProtoCodec.writeRawVarInt64(_nb, _i, tcId);
        if (hasScalable()) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _SCALABLE_TAG);
            _i = LightProtoCodec.writeRawByte(_nb, _i, scalable ? 1 : 0);
        }
        return _i;
    }

    /**
     * -1 means no cached size. A value below -1 holds a computed size with the top bit set. A
     * non-negative value is the byte length recorded by parseFrom.
     */
    private int _cachedSize;

    @Override
    public int getSerializedSize() {
        // Only a size marked with the top bit is reused here; the plain length stored by parseFrom
        // leads to a recompute.
        if (_cachedSize < -1) {
            return _cachedSize & 0x7FFFFFFF;
        }
        int _size = 0;
        _size += _REQUEST_ID_TAG_SIZE;

        _size += LightProtoCodec.computeVarInt64Size(requestId);

        _size += _TC_ID_TAG_SIZE;

        _size += LightProtoCodec.computeVarInt64Size(tcId);

        if (hasScalable()) {
            _size += _SCALABLE_TAG_TOTAL_SIZE;
        }

        // Setting the top bit marks the value as cached: a 6-byte message stores 0x80000006, and
        // masking with 0x7FFFFFFF returns 6.
        _cachedSize = _size | 0x80000000;
        return _size;
    }

    public int _sizeForWrite() {
        if (_cachedSize < -1) {
            return _cachedSize & 0x7FFFFFFF;
        }
        return getSerializedSize();
    }

    @Override
    public void parseFrom(final ByteBuf _buffer, final int _size) {
        clear();
        // Parsing stops at readerIndex plus _size, so bytes after this message in the buffer stay
        // unread.
        final int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            final int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
                case _REQUEST_ID_TAG -> {
                    _bitField0 |= _REQUEST_ID_MASK;
                    requestId = LightProtoCodec.readVarInt64(_buffer);
                }
                case _TC_ID_TAG -> {
                    _bitField0 |= _TC_ID_MASK;
                    tcId = LightProtoCodec.readVarInt64(_buffer);
                }
                case _SCALABLE_TAG -> {
                    _bitField0 |= _SCALABLE_MASK;
                    final long _scalable = LightProtoCodec.readVarInt64(_buffer);
                    // A boolean encoded as anything other than 0 or 1 counts as unknown content,
                    // because re-encoding it would write a single 0 or 1 byte and no longer match
                    // _size.
                    if ((_scalable & ~1L) != 0) {
                        _hasUnknownFields = true;
                    }
                    // Any nonzero value reads as true.
                    scalable = _scalable != 0;
                }
                default -> {
                    _hasUnknownFields = true;
                    // Unrecognised fields are skipped and dropped; they are not kept for
                    // re-encoding.
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                }
            }
        }
        // Reading past the end index means the declared length cut the last field short.
        if (_buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }
        checkRequiredFields();
        if (!_hasUnknownFields) {
            // The input length is cached only when re-encoding would produce the same number of
            // bytes.
            _cachedSize = _size;
        }
        _parsedBuffer = _buffer;
    }

    public boolean _isSizeCached() {
        return _cachedSize != -1;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    public CommandTcClientConnectRequest clear() {
        // Only presence bits and caches are reset; the stored values stay, but the getters hide
        // them.
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public CommandTcClientConnectRequest _clearAndRelease() {
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Fields absent in _other are left as they are here, so this merges rather than replaces.
     */
    public CommandTcClientConnectRequest copyFrom(CommandTcClientConnectRequest _other) {
        _cachedSize = -1;
        if (_other.hasRequestId()) {
            setRequestId(_other.requestId);
        }
        if (_other.hasTcId()) {
            setTcId(_other.tcId);
        }
        if (_other.hasScalable()) {
            setScalable(_other.scalable);
        }
        return this;
    }

    private static final int _PRESENCE_CMP_MASK0 = _REQUEST_ID_MASK | _TC_ID_MASK | _SCALABLE_MASK;

    private byte[] _scratch;

    private ByteBuf _parsedBuffer;

    @Override
    public void materialize() {
        _parsedBuffer = null;
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (!(_o instanceof CommandTcClientConnectRequest _other)) return false;
        // Messages with different sets of fields present are unequal; the stored values of absent
        // fields are ignored.
        if ((_bitField0 & _PRESENCE_CMP_MASK0) != (_other._bitField0 & _PRESENCE_CMP_MASK0)) return false;
        if (hasRequestId() && requestId != _other.requestId) return false;
        if (hasTcId() && tcId != _other.tcId) return false;
        if (hasScalable() && scalable != _other.scalable) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int _h = 0;
        _h = 31 * _h + (_bitField0 & _PRESENCE_CMP_MASK0);
        if (hasRequestId()) _h = 31 * _h + Long.hashCode(requestId);
        if (hasTcId()) _h = 31 * _h + Long.hashCode(tcId);
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        if (hasScalable()) _h = 31 * _h + (scalable ? 1231 : 1237);
        return _h;
    }

    public byte[] toByteArray() {
        // The array has exactly the serialized size, so _writeTo fills it completely.
        byte[] bytes = new byte[getSerializedSize()];
        _writeTo(bytes, 0);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] data) {
        // The wrapped buffer shares the caller's array without copying, and the whole readable
        // range is parsed as one message.
        ByteBuf buf = Unpooled.wrappedBuffer(data);
        parseFrom(buf, buf.readableBytes());
    }
}
