/*
 * Holds an unsubscribe command with two required 64-bit ids and an optional boolean flag, and
 * encodes and decodes it in protobuf wire format. Setters mark a presence bit in _bitField0 and
 * invalidate the cached size. getSerializedSize computes and caches the length, and writeTo uses
 * it to choose between writing into a heap array, into a direct NIO buffer, or through a reusable
 * scratch array. parseFrom clears the state, reads tags until the declared size is consumed, and
 * rejects input that lacks either id. equals and hashCode look only at fields whose presence bits
 * are set.
 */
package org.apache.pulsar.common.api.proto;

import java.nio.ByteBuffer;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public final class CommandUnsubscribe implements LightProtoCodec.LightProtoMessage {

    private long consumerId;

    private static final int _CONSUMER_ID_FIELD_NUMBER = 1;
    /**
     * A tag is the field number shifted left three bits with wire type 0 (varint); for field 1
     * this gives 8, which fits in one byte, so the writers emit it with writeRawByte.
     */
    private static final int _CONSUMER_ID_TAG = (_CONSUMER_ID_FIELD_NUMBER << 3) | 0;
    private static final int _CONSUMER_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_CONSUMER_ID_TAG);
    private static final int _CONSUMER_ID_MASK = 0x1;
    public boolean hasConsumerId() {
        return (_bitField0 & _CONSUMER_ID_MASK) != 0;
    }
    public long getConsumerId() {
        if ((_bitField0 & _CONSUMER_ID_MASK) == 0) {
            // An unset field reads as zero even if the backing long still holds an old value,
            // because clearing only drops the presence bit.
            return 0l;
        }
        return consumerId;
    }
    public CommandUnsubscribe setConsumerId(long consumerId) {
        this.consumerId = consumerId;
        _bitField0 |= _CONSUMER_ID_MASK;
        // -1 means the size is unknown, so the next getSerializedSize recomputes it.
        _cachedSize = -1;
        return this;
    }
    public CommandUnsubscribe clearConsumerId() {
        _bitField0 &= ~_CONSUMER_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    private long requestId;

    private static final int _REQUEST_ID_FIELD_NUMBER = 2;
    private static final int _REQUEST_ID_TAG = (_REQUEST_ID_FIELD_NUMBER << 3) | 0;
    private static final int _REQUEST_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_REQUEST_ID_TAG);
    private static final int _REQUEST_ID_MASK = 0x2;
    public boolean hasRequestId() {
        return (_bitField0 & _REQUEST_ID_MASK) != 0;
    }
    public long getRequestId() {
        if ((_bitField0 & _REQUEST_ID_MASK) == 0) {
            return 0l;
        }
        return requestId;
    }
    public CommandUnsubscribe setRequestId(long requestId) {
        this.requestId = requestId;
        _bitField0 |= _REQUEST_ID_MASK;
        _cachedSize = -1;
        return this;
    }
    public CommandUnsubscribe clearRequestId() {
        _bitField0 &= ~_REQUEST_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    private boolean force = false;

    private static final int _FORCE_FIELD_NUMBER = 3;
    private static final int _FORCE_TAG = (_FORCE_FIELD_NUMBER << 3) | 0;
    private static final int _FORCE_TAG_SIZE = LightProtoCodec.computeVarIntSize(_FORCE_TAG);
    private static final int _FORCE_MASK = 0x4;
    /**
     * A boolean is encoded as a single varint byte, 0 or 1, so the field always costs its tag size
     * plus one.
     */
    private static final int _FORCE_TAG_TOTAL_SIZE = _FORCE_TAG_SIZE + 1;
    public boolean hasForce() {
        return (_bitField0 & _FORCE_MASK) != 0;
    }
    public boolean isForce() {
        if ((_bitField0 & _FORCE_MASK) == 0) {
            return false;
        }
        return force;
    }
    public CommandUnsubscribe setForce(boolean force) {
        this.force = force;
        _bitField0 |= _FORCE_MASK;
        _cachedSize = -1;
        return this;
    }
    public CommandUnsubscribe clearForce() {
        _bitField0 &= ~_FORCE_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * Presence bits: 0x1 consumerId, 0x2 requestId, 0x4 force.
     */
    private int _bitField0;

    /**
     * Both ids must be present to serialize or to finish parsing; force is optional.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = 0x3;
    private static final int _PRESENCE_CMP_MASK0 = 0x7;
    /**
     * -1 means unknown; a value with the high bit set holds a size computed by getSerializedSize
     * in its low 31 bits; a non-negative value is the raw input length stored by parseFrom.
     */
    private int _cachedSize;
    private byte[] _scratch;
    /**
     * Points to the buffer most recently parsed from; clear, _clearAndRelease and materialize set
     * it back to null.
     */
    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf _b) {
        final int _serializedSize = getSerializedSize();
        // Capacity is reserved only for the paths that write straight into backing storage; the
        // scratch path relies on writeBytes to grow the buffer.
        if (_b.hasArray() || _serializedSize > 512 && _b.nioBufferCount() == 1) {
            _b.ensureWritable(_serializedSize);
        }
        if (_b.hasArray()) {
            final int _writeIdx = _b.writerIndex();
            // arrayOffset is added because a heap ByteBuf may be a slice that starts partway into
            // its array.
            _writeTo(_b.array(), _b.arrayOffset() + _writeIdx);
            _b.writerIndex(_writeIdx + _serializedSize);
            return _serializedSize;
        } else if (_serializedSize > 512 && _b.nioBufferCount() == 1) {
            final int _writeIdx = _b.writerIndex();
            final ByteBuffer _nb = _b.internalNioBuffer(_writeIdx, _serializedSize);
            _writeTo(_nb, _nb.position());
            _b.writerIndex(_writeIdx + _serializedSize);
            return _serializedSize;
        }
        byte[] _s = LightProtoCodec.scratchFor(_scratch, _serializedSize);
        // Only arrays up to 1 MiB are kept for reuse; larger ones are used for this call and then
        // dropped.
        if (_s.length <= 1024 * 1024) {
            _scratch = _s;
        }
        _writeTo(_s, 0);
        _b.writeBytes(_s, 0, _serializedSize);
        return _serializedSize;
    }

    @Override
    public int _writeTo(final byte[] _a, int _i) {
        // Throws IllegalStateException before any byte is written if either id is unset, which is
        // why both ids are then written without presence checks.
        checkRequiredFields();
        _i = LightProtoCodec.writeRawByte(_a, _i, _CONSUMER_ID_TAG);
        _i = LightProtoCodec.writeRawVarInt64(_a, _i, consumerId);
        _i = LightProtoCodec.writeRawByte(_a, _i, _REQUEST_ID_TAG);
        _i = LightProtoCodec.writeRawVarInt64(_a, _i, requestId);
        if (hasForce()) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _FORCE_TAG);
            _i = LightProtoCodec.writeRawByte(_a, _i, force ? 1 : 0);
        }
        return _i;
    }

    public int _writeTo(final ByteBuffer _nb, int _i) {
        checkRequiredFields();
        _i = LightProtoCodec.writeRawByte(_nb, _i, _CONSUMER_ID_TAG);
        _i = LightProtoCodec.writeRawVarInt64(_nb, _i, consumerId);
        _i = LightProtoCodec.writeRawByte(_nb, _i, _REQUEST_ID_TAG);
        _i = LightProtoCodec.writeRawVarInt64(_nb, _i, requestId);
        if (hasForce()) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _FORCE_TAG);
            _i = LightProtoCodec.writeRawByte(_nb, _i, force ? 1 : 0);
        }
        return _i;
    }

    @Override
    public int getSerializedSize() {
        // Only a size cached by this method (high bit set, so below -1) is reused. For example, a
        // size of 12 is stored as 0x8000000C and masked back to 12. Both -1 and a non-negative
        // length from parseFrom fall through to recomputation.
        if (_cachedSize < -1) {
            return _cachedSize & 0x7fff_ffff;
        }
        int _size = 0;
        _size += _CONSUMER_ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(consumerId);
        _size += _REQUEST_ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(requestId);
        if (hasForce()) {
            _size += _FORCE_TAG_TOTAL_SIZE;
        }
        _cachedSize = _size | 0x8000_0000;
        return _size;
    }

    public int _sizeForWrite() {
        if (_cachedSize < -1) {
            return _cachedSize & 0x7fff_ffff;
        }
        return getSerializedSize();
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        clear();
        final int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            // Tags that match no case, including a known field number sent with another wire type,
            // drop through to the skip below.
            final int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
                case _CONSUMER_ID_TAG: {
                    _bitField0 |= _CONSUMER_ID_MASK;
                    consumerId = LightProtoCodec.readVarInt64(_buffer);
                    continue;
                }

                case _REQUEST_ID_TAG: {
                    _bitField0 |= _REQUEST_ID_MASK;
                    requestId = LightProtoCodec.readVarInt64(_buffer);
                    continue;
                }

                case _FORCE_TAG: {
                    _bitField0 |= _FORCE_MASK;
                    // The flag is read as a full varint. Any value other than 0 or 1 counts as
                    // true but marks the message as unknown. Re-encoding it would produce the
                    // single byte 1 and a different length, so the input size must not be cached.
                    final long force = LightProtoCodec.readVarInt64(_buffer);
                    if ((force & ~1L) != 0) {
                        _hasUnknownFields = true;
                    }
                    this.force = force != 0;
                    continue;
                }

            }
            _hasUnknownFields = true;
            LightProtoCodec.skipUnknownField(_tag, _buffer);
        }
        // A field that runs past the declared end leaves the reader index beyond _endIdx, and that
        // input is rejected.
        if (_buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }
        checkRequiredFields();
        // The input length is cached only when re-encoding would reproduce the same byte count.
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        _parsedBuffer = _buffer;
    }

    public boolean _isSizeCached() {
        // True for both the computed form and the parsed form of the cache.
        return _cachedSize != -1;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    public CommandUnsubscribe clear() {
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public CommandUnsubscribe _clearAndRelease() {
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public CommandUnsubscribe copyFrom(CommandUnsubscribe _other) {
        // Fields absent in _other keep their current values and presence here, so the result is a
        // merge rather than a replacement.
        _cachedSize = -1;
        if (_other.hasConsumerId()) {
            setConsumerId(_other.consumerId);
        }
        if (_other.hasRequestId()) {
            setRequestId(_other.requestId);
        }
        if (_other.hasForce()) {
            setForce(_other.force);
        }
        return this;
    }

    @Override
    public void materialize() {
        _parsedBuffer = null;
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (!(_o instanceof CommandUnsubscribe _other)) {
            return false;
        }
        if ((_bitField0 & _PRESENCE_CMP_MASK0) != (_other._bitField0 & _PRESENCE_CMP_MASK0)) {
            return false;
        }
        // The presence masks already match, so only fields set on both sides are compared, and
        // stale values behind cleared bits are ignored.
        if (hasConsumerId() && consumerId != _other.consumerId) {
            return false;
        }
        if (hasRequestId() && requestId != _other.requestId) {
            return false;
        }
        if (hasForce() && force != _other.force) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _h = 0;
        _h = 31 * _h + (_bitField0 & _PRESENCE_CMP_MASK0);
        if (hasConsumerId()) {
            _h = 31 * _h + Long.hashCode(consumerId);
        }
        if (hasRequestId()) {
            _h = 31 * _h + Long.hashCode(requestId);
        }
        if (hasForce()) {
            // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
            _h = 31 * _h + (force ? 1231 : 1237);
        }
        return _h;
    }

    public byte[] toByteArray() {
        // Throws IllegalStateException if a required id is missing.
        byte[] bytes = new byte[getSerializedSize()];
        _writeTo(bytes, 0);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] bytes) {
        // Unpooled.wrappedBuffer shares the array without copying, so the parsed buffer reference
        // points at the caller's bytes.
        ByteBuf buffer = Unpooled.wrappedBuffer(bytes);
        parseFrom(buffer, buffer.readableBytes());
    }
}
