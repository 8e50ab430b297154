/*
 * Represents a message carrying two required 64-bit integers, request id (field 1) and watcher id
 * (field 2), and encodes and decodes it as protobuf varint fields using LightProtoCodec. Presence
 * of each field is tracked in one bit field; getters throw when the bit is clear and setters set
 * it while invalidating the cached size. getSerializedSize computes and caches the encoded length
 * that writeTo relies on. parseFrom clears the object, reads fields until the given length is
 * consumed and keeps the source buffer until materialize or clear releases it. Both writeTo and
 * parseFrom reject a message missing either field.
 */
package org.apache.pulsar.common.api.proto;

import org.apache.pulsar.shade.io.netty.buffer.ByteBuf;
import org.apache.pulsar.shade.io.netty.buffer.Unpooled;

public final class CommandWatchTopicListClose implements LightProtoCodec.LightProtoMessage {



    private long requestId;
    private static final int _REQUEST_ID_FIELD_NUMBER = 1;
    /**
     * Tag combines field number and wire type 0 as (1 << 3) | 0 = 8; the watcher id tag works out
     * to 16.
     */
    private static final int _REQUEST_ID_TAG = (_REQUEST_ID_FIELD_NUMBER << 3) | 0;
    private static final int _REQUEST_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_REQUEST_ID_TAG);
    /**
     * Bit 0 of _bitField0 records that request id was set; watcher id uses bit 1.
     */
    private static final int _REQUEST_ID_MASK = 1 << 0;
    public boolean hasRequestId() {
        return (_bitField0 & _REQUEST_ID_MASK) != 0;
    }
    public long getRequestId() {
        if (!hasRequestId()) {
            throw new IllegalStateException("Field 'request_id' is not set");
        }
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
        requestId =  0L;
        return this;
    }

    private long watcherId;
    private static final int _WATCHER_ID_FIELD_NUMBER = 2;
    private static final int _WATCHER_ID_TAG = (_WATCHER_ID_FIELD_NUMBER << 3) | 0;
    private static final int _WATCHER_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_WATCHER_ID_TAG);
    private static final int _WATCHER_ID_MASK = 1 << 1;
    public boolean hasWatcherId() {
        return (_bitField0 & _WATCHER_ID_MASK) != 0;
    }
    public long getWatcherId() {
        if (!hasWatcherId()) {
            throw new IllegalStateException("Field 'watcher_id' is not set");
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
        watcherId =  0L;
        return this;
    }





    private int _bitField0;
    /**
     * Mask of both bits, 0b11; checkRequiredFields compares against it as a whole.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = _REQUEST_ID_MASK | _WATCHER_ID_MASK;

    /**
     * Cached encoded length, or -1 when a setter or clear has invalidated it.
     */
    private int _cachedSize;
    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf output) {
        checkRequiredFields();
        int _writeIdx = output.writerIndex();
        int _serializedSize = getSerializedSize();
        // Ensures room for the whole message before the unchecked writes by address.
        output.ensureWritable(_serializedSize);
        Object _base;
        long _baseOffset;
        // Picks an absolute native address for direct buffers, or the heap array with its base and
        // array offset otherwise.
        if (output.hasMemoryAddress()) {
            _base = null;
            _baseOffset = output.memoryAddress();
        } else {
            _base = output.array();
            _baseOffset = LightProtoCodec.BYTE_ARRAY_BASE_OFFSET + output.arrayOffset();
        }
        long _addr = _baseOffset + _writeIdx;
        // Each tag is below 128, so one raw byte suffices; each value is written as a varint after
        // it.
        _addr = LightProtoCodec.writeRawByte(_base, _addr, _REQUEST_ID_TAG);
        _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, requestId);
        _addr = LightProtoCodec.writeRawByte(_base, _addr, _WATCHER_ID_TAG);
        _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, watcherId);
        // Writer index moves by the precomputed size because the address-based writes do not
        // update it.
        output.writerIndex(_writeIdx + _serializedSize);

        return _serializedSize;
    }

    @Override
    public int getSerializedSize() {
        if (_cachedSize > -1) {
            return _cachedSize;
        }

        // Example: request id 200 and watcher id 3 give 1 + 2 + 1 + 1 = 5 bytes, since 200 needs
        // two varint bytes.
        int _size = 0;
        _size += _REQUEST_ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(requestId);
        _size += _WATCHER_ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(watcherId);
        _cachedSize = _size;
        return _size;
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        clear();
        // Reading stops at readerIndex + _size, so bytes after this message stay unread.
        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
                case 8:
                    _bitField0 |= _REQUEST_ID_MASK;
                    requestId = LightProtoCodec.readVarInt64(_buffer);
                    break;
                case 16:
                    _bitField0 |= _WATCHER_ID_MASK;
                    watcherId = LightProtoCodec.readVarInt64(_buffer);
                    break;
                default:
                    // Marks that the input held fields writeTo will not reproduce.
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                    break;
            }
        }
        checkRequiredFields();
        if (!_hasUnknownFields) {
            // Input length is reused as the cached size only when no unknown field was skipped,
            // since otherwise re-encoding would be shorter.
            _cachedSize = _size;
        }
        // Throws after all _size bytes are consumed if either field was absent.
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
     * Only fields present in _other are copied; any field it lacks keeps its existing value here.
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

    /**
     * Makes sure that all the LightProto object payload are materialized into Java objects and don't have any reference
     * to the original buffer.
     */
    @Override
    public void materialize() {
        _parsedBuffer = null;
    }

    public byte[] toByteArray() {
        byte[] bytes = new byte[getSerializedSize()];
        // Wrapped arrays begin with the writer index at capacity, so it is set to 0 for writeTo to
        // fill from the start.
        ByteBuf buffer = Unpooled.wrappedBuffer(bytes).writerIndex(0);
        writeTo(buffer);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] bytes) {
        ByteBuf buffer = Unpooled.wrappedBuffer(bytes);
        parseFrom(buffer, buffer.readableBytes());
    }
}
