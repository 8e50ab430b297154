/*
 * Encodes and decodes the protobuf command that closes a topic list watcher, with two required
 * uint64 fields: a request id and a watcher id. Each setter sets a presence bit in _bitField0 and
 * drops the cached size. getSerializedSize sums tag and varint lengths, and writeTo writes both
 * fields in field order at raw addresses. parseFrom reads tags until the given length is consumed.
 * Both ids must be set before writing and after parsing, or an IllegalStateException is thrown.
 */
package org.apache.pulsar.common.api.proto;

import org.apache.pulsar.shade.io.netty.buffer.ByteBuf;
import org.apache.pulsar.shade.io.netty.buffer.Unpooled;

/**
 * Unsubscribe from a topic list watcher.
 */
public final class CommandWatchTopicListClose implements LightProtoCodec.LightProtoMessage {

    // required uint64 request_id = 1;
    private long requestId;
    private static final int _REQUEST_ID_FIELD_NUMBER = 1;
    private static final int _REQUEST_ID_TAG = 8;
    private static final int _REQUEST_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_REQUEST_ID_TAG);
    private static final int _REQUEST_ID_MASK = 0x1 << 0;

    public boolean hasRequestId() {
        return (_bitField0 & _REQUEST_ID_MASK) != 0;
    }

    public long getRequestId() {
        return requestId;
    }

    public CommandWatchTopicListClose setRequestId(long requestId) {
        this.requestId = requestId;
        _bitField0 |= _REQUEST_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    public CommandWatchTopicListClose clearRequestId() {
        _bitField0 &= ~_REQUEST_ID_MASK;
        requestId = 0;
        return this;
    }

    // required uint64 watcher_id = 2;
    private long watcherId;
    private static final int _WATCHER_ID_FIELD_NUMBER = 2;
    /**
     * Field 2 uses the varint wire type, (2 << 3) | 0 = 16, which still fits in a single tag byte.
     */
    private static final int _WATCHER_ID_TAG = 16;
    private static final int _WATCHER_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_WATCHER_ID_TAG);
    private static final int _WATCHER_ID_MASK = 0x1 << 1;

    public boolean hasWatcherId() {
        return (_bitField0 & _WATCHER_ID_MASK) != 0;
    }

    public long getWatcherId() {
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
        watcherId = 0;
        return this;
    }

    private int _bitField0;
    /**
     * 0x3 covers both presence bits, so checkRequiredFields fails unless the request id and the
     * watcher id are both set.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = 0x3;

    private int _cachedSize;
    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(final ByteBuf _b) {
        checkRequiredFields();
        final int _writeIdx = _b.writerIndex();
        final int _serializedSize = getSerializedSize();
        // Capacity is reserved up front so every byte written by address below lies within the
        // buffer.
        _b.ensureWritable(_serializedSize);
        final Object _base;
        long _baseOffset;
        if (_b.hasMemoryAddress()) {
            _base = null;
            _baseOffset = _b.memoryAddress();
        } else {
            _base = _b.array();
            _baseOffset = LightProtoCodec.BYTE_ARRAY_BASE_OFFSET + _b.arrayOffset();
        }
        long _addr = _baseOffset + _writeIdx;

        // required uint64 request_id = 1;
        _addr = LightProtoCodec.writeRawByte(_base, _addr, _REQUEST_ID_TAG);
        _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, requestId);

        // required uint64 watcher_id = 2;
        _addr = LightProtoCodec.writeRawByte(_base, _addr, _WATCHER_ID_TAG);
        _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, watcherId);
        // The writer index is moved once, to the start plus the precomputed size, since address
        // writes leave it untouched.
        _b.writerIndex(_writeIdx + _serializedSize);
        return _serializedSize;
    }

    @Override
    public int getSerializedSize() {
        if (_cachedSize > -1) {
            return _cachedSize;
        }

        int _size = 0;

        // required uint64 request_id = 1;
        _size += _REQUEST_ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(requestId);

        // required uint64 watcher_id = 2;
        _size += _WATCHER_ID_TAG_SIZE;
        // Example: requestId 1 and watcherId 70000 give 1+1 and 1+3 bytes, 6 in total, because
        // 70000 needs 17 bits and so three 7-bit groups.
        _size += LightProtoCodec.computeVarInt64Size(watcherId);

        _cachedSize = _size;
        return _size;
    }

    @Override
    public void parseFrom(final ByteBuf _buffer, final int _size) {
        // Parsing reuses the instance, so both ids and their presence bits are reset first.
        clear();

        final int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            // Fields may arrive in any order; each tag picks its case, and a repeated tag
            // overwrites the earlier value.
            final int _tag = LightProtoCodec.readVarInt(_buffer);

            switch (_tag) {
                case _REQUEST_ID_TAG: {
                    // required uint64 request_id = 1;
                    _bitField0 |= _REQUEST_ID_MASK;
                    requestId = LightProtoCodec.readVarInt64(_buffer);
                    continue;
                }
                case _WATCHER_ID_TAG: {
                    // required uint64 watcher_id = 2;
                    _bitField0 |= _WATCHER_ID_MASK;
                    watcherId = LightProtoCodec.readVarInt64(_buffer);
                    continue;
                }
                default: {
                    _hasUnknownFields = true;
                    // Unknown fields are skipped and not stored, so writing this message back
                    // would leave them out.
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                }
            }
        }

        checkRequiredFields();

        // the parsed size can only be reused when no unknown fields were skipped
        if (!_hasUnknownFields) {
            // Reusing _size is valid only when every byte belonged to a known field; otherwise
            // getSerializedSize recomputes the smaller size.
            _cachedSize = _size;
        }
        _parsedBuffer = _buffer;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    public CommandWatchTopicListClose clear() {
        requestId = 0L;
        watcherId = 0L;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Copies each id set on _other through its setter; an id set here but unset on _other is left
     * as it is.
     */
    public CommandWatchTopicListClose copyFrom(final CommandWatchTopicListClose _other) {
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
    public boolean equals(final Object _o) {
        if (this == _o) {
            return true;
        }
        if (!(_o instanceof CommandWatchTopicListClose)) {
            return false;
        }
        final CommandWatchTopicListClose _other = (CommandWatchTopicListClose) _o;
        // Presence is compared first, so an id counts only where both messages have it set.
        if (_bitField0 != _other._bitField0) {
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
        // The presence bits are mixed in first, matching equals, which compares them too.
        _h = 31 * _h + _bitField0;
        if (hasRequestId()) {
            _h = 31 * _h + Long.hashCode(requestId);
        }
        if (hasWatcherId()) {
            _h = 31 * _h + Long.hashCode(watcherId);
        }
        return _h;
    }

    public byte[] toByteArray() {
        final byte[] bytes = new byte[getSerializedSize()];
        // The array holds exactly the serialized size and writing starts at index 0, so no
        // trailing bytes are left unused.
        final ByteBuf buf = Unpooled.wrappedBuffer(bytes).writerIndex(0);
        writeTo(buf);
        return bytes;
    }

    @Override
    public void parseFrom(final byte[] bytes) {
        final ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        parseFrom(buf, buf.readableBytes());
    }
}
