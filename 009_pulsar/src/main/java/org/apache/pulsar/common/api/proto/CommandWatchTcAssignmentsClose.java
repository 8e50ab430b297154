/*
 * Encodes and decodes a protobuf message that holds one required uint64, the watch id, to end a TC
 * assignments watch. setWatchId records presence in a bit field and invalidates a cached size.
 * getSerializedSize computes and caches the byte count, and writeTo emits the bytes at raw memory
 * addresses. parseFrom reads tags back until the given length is used up. A message without a
 * watch id is rejected with an IllegalStateException, both before writing and after parsing.
 */
package org.apache.pulsar.common.api.proto;

import org.apache.pulsar.shade.io.netty.buffer.ByteBuf;
import org.apache.pulsar.shade.io.netty.buffer.Unpooled;

/**
 * Unsubscribe from TC assignment updates.
 */
public final class CommandWatchTcAssignmentsClose implements LightProtoCodec.LightProtoMessage {

    // required uint64 watch_id = 1;
    private long watchId;
    private static final int _WATCH_ID_FIELD_NUMBER = 1;
    /**
     * Wire tag for field 1 with the varint wire type is (1 << 3) | 0 = 8, which fits in one byte,
     * so writeTo emits it with writeRawByte.
     */
    private static final int _WATCH_ID_TAG = 8;
    private static final int _WATCH_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_WATCH_ID_TAG);
    /**
     * This bit in _bitField0 marks watch_id as set, and _REQUIRED_FIELDS_MASK0 demands this same
     * bit.
     */
    private static final int _WATCH_ID_MASK = 0x1 << 0;

    public boolean hasWatchId() {
        return (_bitField0 & _WATCH_ID_MASK) != 0;
    }

    public long getWatchId() {
        return watchId;
    }

    public CommandWatchTcAssignmentsClose setWatchId(long watchId) {
        this.watchId = watchId;
        _bitField0 |= _WATCH_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    public CommandWatchTcAssignmentsClose clearWatchId() {
        _bitField0 &= ~_WATCH_ID_MASK;
        watchId = 0;
        return this;
    }

    private int _bitField0;
    private static final int _REQUIRED_FIELDS_MASK0 = 0x1;

    /**
     * Holds the byte count cached by getSerializedSize; -1 means it must be recomputed, and
     * setWatchId resets it to that.
     */
    private int _cachedSize;
    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(final ByteBuf _b) {
        checkRequiredFields();
        final int _writeIdx = _b.writerIndex();
        final int _serializedSize = getSerializedSize();
        // The buffer is grown first so every byte written by address below lies within its
        // capacity. The base/offset pair then targets either direct memory (null base, absolute
        // address) or the heap array plus its offset.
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

        // required uint64 watch_id = 1;
        _addr = LightProtoCodec.writeRawByte(_base, _addr, _WATCH_ID_TAG);
        _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, watchId);
        // Address writes leave the writer index untouched, so it is advanced once here by the full
        // precomputed size.
        _b.writerIndex(_writeIdx + _serializedSize);
        return _serializedSize;
    }

    @Override
    public int getSerializedSize() {
        if (_cachedSize > -1) {
            return _cachedSize;
        }

        int _size = 0;

        // required uint64 watch_id = 1;
        _size += _WATCH_ID_TAG_SIZE;
        // Example: watchId 300 needs 9 bits, so it takes two 7-bit varint bytes; with the one-byte
        // tag the message is 3 bytes.
        _size += LightProtoCodec.computeVarInt64Size(watchId);

        _cachedSize = _size;
        return _size;
    }

    @Override
    public void parseFrom(final ByteBuf _buffer, final int _size) {
        // Parsing reuses this instance, so all earlier state and presence bits are dropped first.
        clear();

        final int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            final int _tag = LightProtoCodec.readVarInt(_buffer);

            switch (_tag) {
                case _WATCH_ID_TAG: {
                    // required uint64 watch_id = 1;
                    _bitField0 |= _WATCH_ID_MASK;
                    watchId = LightProtoCodec.readVarInt64(_buffer);
                    continue;
                }
                default: {
                    _hasUnknownFields = true;
                    // Unknown fields are skipped and not kept, so writing this message back would
                    // leave them out.
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                }
            }
        }

        checkRequiredFields();

        // the parsed size can only be reused when no unknown fields were skipped
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        // The buffer is kept only until materialize releases it; this message has no field that is
        // decoded lazily from it.
        _parsedBuffer = _buffer;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    public CommandWatchTcAssignmentsClose clear() {
        watchId = 0L;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Copies only the fields set on _other; a watch id already set here stays when _other has
     * none.
     */
    public CommandWatchTcAssignmentsClose copyFrom(final CommandWatchTcAssignmentsClose _other) {
        _cachedSize = -1;
        if (_other.hasWatchId()) {
            setWatchId(_other.watchId);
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
        if (!(_o instanceof CommandWatchTcAssignmentsClose)) {
            return false;
        }
        final CommandWatchTcAssignmentsClose _other = (CommandWatchTcAssignmentsClose) _o;
        // Presence is compared before values, so the same value with different presence is
        // unequal; values count only for set fields.
        if (_bitField0 != _other._bitField0) {
            return false;
        }
        if (hasWatchId() && watchId != _other.watchId) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _h = 0;
        _h = 31 * _h + _bitField0;
        if (hasWatchId()) {
            _h = 31 * _h + Long.hashCode(watchId);
        }
        return _h;
    }

    public byte[] toByteArray() {
        final byte[] bytes = new byte[getSerializedSize()];
        // The array holds exactly getSerializedSize() bytes and the writer index starts at 0, so
        // writeTo fills it from end to end.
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
