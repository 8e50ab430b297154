/*
 * Encodes and decodes a protobuf message holding two required 64-bit varint fields: a request id
 * (field 1) and a watcher id (field 2). Presence of each field is tracked by a bit in _bitField0.
 * Setters and clears flip those bits and invalidate the cached size. getSerializedSize computes
 * the encoded length, and writeTo uses it to choose between a direct heap-array write, an
 * NIO-buffer write or a scratch-array copy. parseFrom reads tags until the given length is
 * consumed, then insists both fields arrived.
 */
package org.apache.pulsar.common.api.proto;

import java.nio.ByteBuffer;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public final class CommandWatchTopicListClose implements LightProtoCodec.LightProtoMessage {
    private long requestId;
    private static final int _REQUEST_ID_FIELD_NUMBER = 1;
    /**
     * Tag 8 is field 1 shifted left three bits with wire type 0 (varint), and tag 16 is field 2
     * the same way. Both fit in one byte, which is why _writeTo emits them with writeRawByte.
     */
    private static final int _REQUEST_ID_TAG = 8;
    private static final int _REQUEST_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_REQUEST_ID_FIELD_NUMBER << 3);
    private static final int _REQUEST_ID_MASK = 1;

    public boolean hasRequestId() {
        return (_bitField0 & _REQUEST_ID_MASK) != 0;
    }

    public long getRequestId() {
        // An absent field reads as 0 even when an earlier value still sits in requestId after
        // clearRequestId.
        if ((_bitField0 & _REQUEST_ID_MASK) == 0) {
            return 0L;
        }
        return requestId;
    }

    public CommandWatchTopicListClose setRequestId(long requestId) {
        this.requestId = requestId;
        _bitField0 |= _REQUEST_ID_MASK;
        // Resetting to -1 forces the next getSerializedSize call to recompute, since the varint
        // length depends on the new value.
        _cachedSize = -1;
        return this;
    }

    public CommandWatchTopicListClose clearRequestId() {
        _bitField0 &= ~_REQUEST_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    private long watcherId;
    private static final int _WATCHER_ID_FIELD_NUMBER = 2;
    private static final int _WATCHER_ID_TAG = 16;
    private static final int _WATCHER_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_WATCHER_ID_FIELD_NUMBER << 3);
    private static final int _WATCHER_ID_MASK = 2;

    public boolean hasWatcherId() {
        return (_bitField0 & _WATCHER_ID_MASK) != 0;
    }

    public long getWatcherId() {
        if ((_bitField0 & _WATCHER_ID_MASK) == 0) {
            return 0L;
        }
        return watcherId;
    }

    public CommandWatchTopicListClose setWatcherId(long watcherId) {
        this.watcherId = watcherId;
        _bitField0 |= _WATCHER_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    public CommandWatchTopicListClose clearWatcherId() {
        _bitField0 &= ~_WATCHER_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    private int _bitField0;
    /**
     * Both masks are identical, so checkRequiredFields throws unless both presence bits are set.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = _REQUEST_ID_MASK | _WATCHER_ID_MASK;
    private static final int _PRESENCE_CMP_MASK0 = _REQUEST_ID_MASK | _WATCHER_ID_MASK;
    /**
     * -1 means unknown, and a value below -1 is a computed size with the high bit set. After a
     * parse with no unknown fields it holds the parsed length, which _isSizeCached reports as
     * cached.
     */
    private int _cachedSize;
    /**
     * Reusable byte array for the fallback copy path in writeTo.
     */
    private byte[] _scratch;
    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf buf) {
        int _serializedSize = getSerializedSize();
        // Capacity is reserved only for the two paths that write straight into backing memory; the
        // fallback's writeBytes grows the buffer itself.
        if (buf.hasArray() || (_serializedSize > 512 && buf.nioBufferCount() == 1)) {
            buf.ensureWritable(_serializedSize);
        }
        if (buf.hasArray()) {
            int _writeIdx = buf.writerIndex();
            // arrayOffset is added because a heap ByteBuf may start partway into its backing
            // array.
            _writeTo(buf.array(), buf.arrayOffset() + _writeIdx);
            // The raw array write bypasses the ByteBuf, so the writer index must be advanced by
            // hand.
            buf.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512 && buf.nioBufferCount() == 1) {
            int _writeIdx = buf.writerIndex();
            ByteBuffer nioBuf = buf.internalNioBuffer(_writeIdx, _serializedSize);
            _writeTo(nioBuf, nioBuf.position());
            buf.writerIndex(_writeIdx + _serializedSize);
        } else {
            byte[] bytes = LightProtoCodec.scratchFor(_scratch, _serializedSize);
            // The scratch array is kept for reuse only up to 1 MiB, so one large message does not
            // pin a large array.
            if (bytes.length <= 1_048_576) {
                _scratch = bytes;
            }
            _writeTo(bytes, 0);
            buf.writeBytes(bytes, 0, _serializedSize);
        }
        return _serializedSize;
    }

    @Override
    public int _writeTo(byte[] array, int index) {
        // Throws IllegalStateException before any byte is written if either id is missing.
        checkRequiredFields();
        index = LightProtoCodec.writeRawByte(array, index, _REQUEST_ID_TAG);
        // Example: requestId 300 encodes as 0xAC 0x02, which is 3 bytes with the tag. A negative
        // long always takes 10 bytes.
        index = LightProtoCodec.writeRawVarInt64(array, index, requestId);

        index = LightProtoCodec.writeRawByte(array, index, _WATCHER_ID_TAG);
        index = LightProtoCodec.writeRawVarInt64(array, index, watcherId);
        return index;
    }

    public int _writeTo(ByteBuffer nioBuf, int index) {
        checkRequiredFields();
        index = LightProtoCodec.writeRawByte(nioBuf, index, _REQUEST_ID_TAG);
        index = LightProtoCodec.writeRawVarInt64(nioBuf, index, requestId);

        index = LightProtoCodec.writeRawByte(nioBuf, index, _WATCHER_ID_TAG);
        index = LightProtoCodec.writeRawVarInt64(nioBuf, index, watcherId);
        return index;
    }

    @Override
    public int getSerializedSize() {
        // A computed size is cached with the high bit set
        if (_cachedSize < -1) {
            // Clearing the high bit recovers the size: a size of 4 is stored as 0x80000004, which
            // is negative and so below -1.
            return _cachedSize & 0x7fff_ffff;
        }
        int _size = 0;
        _size += _REQUEST_ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(requestId);

        _size += _WATCHER_ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(watcherId);

        // Example: requestId 1 and watcherId 2 give 1+1+1+1 = 4 bytes, cached as 0x80000004.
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
    public void parseFrom(final ByteBuf _buffer, int _size) {
        clear();
        // _endIdx is absolute, so the loop stops once the reader passes _size bytes past its
        // starting position.
        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
                case _REQUEST_ID_TAG:
                    _bitField0 |= _REQUEST_ID_MASK;
                    requestId = LightProtoCodec.readVarInt64(_buffer);
                    break;
                case _WATCHER_ID_TAG:
                    _bitField0 |= _WATCHER_ID_MASK;
                    watcherId = LightProtoCodec.readVarInt64(_buffer);
                    break;
                default:
                    _hasUnknownFields = true;
                    // After skipping unknown fields, re-encoding would be shorter than the input,
                    // so the parsed length must not be cached.
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
            }
        }
        // A field whose bytes ran past the declared length means the message was cut short.
        if (_buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }
        // Throws if either required tag was absent from the input.
        checkRequiredFields();
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        // Holds the source buffer until materialize or clear drops the reference.
        _parsedBuffer = _buffer;
    }

    public boolean _isSizeCached() {
        return _cachedSize != -1;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _PRESENCE_CMP_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    public CommandWatchTopicListClose clear() {
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Resets the same state as clear, because neither field refers into a buffer.
     */
    public CommandWatchTopicListClose _clearAndRelease() {
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Only fields present in _other are copied. Fields absent there keep whatever this object
     * already holds rather than being cleared.
     */
    public CommandWatchTopicListClose copyFrom(CommandWatchTopicListClose _other) {
        _cachedSize = -1;
        if (_other.hasRequestId()) {
            setRequestId(_other.requestId);
        }
        if (_other.hasWatcherId()) {
            setWatcherId(_other.watcherId);
        }
        return this;
    }

    @Override
    public void materialize() {
        _parsedBuffer = null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommandWatchTopicListClose _other)) {
            return false;
        }
        // Presence bits are compared first, so each value check below runs only when both sides
        // have the field.
        if ((_bitField0 & _PRESENCE_CMP_MASK0) != (_other._bitField0 & _PRESENCE_CMP_MASK0)) {
            return false;
        }
        if (hasRequestId() && requestId != _other.requestId) {
            return false;
        }
        if (hasWatcherId() && watcherId != _other.watcherId) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _h = 0;
        // Presence bits are mixed into the hash so that an absent field and a field set to 0 hash
        // differently.
        _h = 31 * _h + (_bitField0 & _PRESENCE_CMP_MASK0);
        if (hasRequestId()) {
            _h = 31 * _h + Long.hashCode(requestId);
        }
        if (hasWatcherId()) {
            _h = 31 * _h + Long.hashCode(watcherId);
        }
        return _h;
    }

    public byte[] toByteArray() {
        byte[] bytes = new byte[getSerializedSize()];
        _writeTo(bytes, 0);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] bytes) {
        // wrappedBuffer wraps the array without copying it, and its readable length is the whole
        // array.
        ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        parseFrom(buf, buf.readableBytes());
    }
}
