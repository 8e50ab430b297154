/*
 * Encodes and decodes a message with one required varint field, watch_id, using the same
 * raw-address writing as the other message types. getSerializedSize caches its result in
 * _cachedSize, and writeTo uses that result to reserve space and to place the writer index.
 * parseFrom clears the object, reads tags until its size limit and then requires watch_id. It
 * keeps a reference to the source buffer until materialize drops it.
 */
package org.apache.pulsar.common.api.proto;

import static org.apache.pulsar.common.api.proto.LightProtoCodec.*;

import org.apache.pulsar.shade.io.netty.buffer.ByteBuf;
import org.apache.pulsar.shade.io.netty.buffer.Unpooled;

public final class CommandWatchTcAssignments implements LightProtoCodec.LightProtoMessage {
    // required watch_id = 1 (varint-encoded)
    private long watchId;
    private static final int _WATCH_ID_FIELD_NUMBER = 1;
    /**
     * (1 << 3) | 0 = 8: field 1 as a varint, written as one raw byte.
     */
    private static final int _WATCH_ID_TAG = 8;
    private static final int _WATCH_ID_TAG_SIZE = computeVarIntSize(8);
    /**
     * Bit 0 is both the presence bit and the sole required bit in _REQUIRED_FIELDS_MASK0.
     */
    private static final int _WATCH_ID_MASK = 1;

    public boolean hasWatchId() {
        return (_bitField0 & _WATCH_ID_MASK) != 0;
    }

    public long getWatchId() {
        return watchId;
    }

    public CommandWatchTcAssignments setWatchId(long watchId) {
        this.watchId = watchId;
        _bitField0 |= _WATCH_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    public CommandWatchTcAssignments clearWatchId() {
        _bitField0 &= ~_WATCH_ID_MASK;
        this.watchId = 0L;
        return this;
    }

    // Internal fields
    private int _bitField0;
    private static final int _REQUIRED_FIELDS_MASK0 = 1;
    private int _cachedSize;
    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf _b) {
        checkRequiredFields();
        int _writeIdx = _b.writerIndex();
        int _serializedSize = getSerializedSize();
        // Space for the full encoding is reserved before the raw writes, which do not go through
        // ByteBuf bounds handling.
        _b.ensureWritable(_serializedSize);
        Object _base;
        long _baseOffset;
        // A direct buffer is addressed by memory address with a null base, and a heap buffer by
        // its array plus the base and array offsets.
        if (_b.hasMemoryAddress()) {
            _base = null;
            _baseOffset = _b.memoryAddress();
        } else {
            _base = _b.array();
            _baseOffset = BYTE_ARRAY_BASE_OFFSET + _b.arrayOffset();
        }
        long _addr = _baseOffset + _writeIdx;

        // Write 'watch_id'
        _addr = writeRawByte(_base, _addr, (byte) _WATCH_ID_TAG);
        // Worked example: watchId 5 encodes as one varint byte, for a 2-byte message.
        _addr = writeRawVarInt64(_base, _addr, watchId);

        // The writer index is advanced by the computed size, which must equal the bytes written
        // above.
        _b.writerIndex(_writeIdx + _serializedSize);
        return _serializedSize;
    }

    @Override
    public int getSerializedSize() {
        // A cached value above -1 is returned unchanged. setWatchId and clear reset it to -1.
        if (_cachedSize > -1) {
            return _cachedSize;
        }

        int _size = 0;

        // field: watch_id
        _size += _WATCH_ID_TAG_SIZE;
        _size += computeVarInt64Size(watchId);

        this._cachedSize = _size;
        return _size;
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        clear();
        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            int _tag = readVarInt(_buffer);
            switch (_tag) {
            case _WATCH_ID_TAG:
                _bitField0 |= _WATCH_ID_MASK;
                watchId = readVarInt64(_buffer);
                break;

            default:
                // Unknown fields are skipped and not kept, so the cached size would overstate a
                // re-encoding. The flag blocks caching in that case.
                _hasUnknownFields = true;
                skipUnknownField(_tag, _buffer);
            }
        }

        checkRequiredFields();

        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }

        // Keeps a reference to the source buffer until clear or materialize.
        this._parsedBuffer = _buffer;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    public CommandWatchTcAssignments clear() {
        watchId = 0L;
        _parsedBuffer = null;
        _cachedSize = -1;

        _bitField0 = 0;
        return this;
    }

    /**
     * Copies watch_id only when _other has it, leaving this object's value otherwise.
     */
    public CommandWatchTcAssignments copyFrom(CommandWatchTcAssignments _other) {
        _cachedSize = -1;
        if (_other.hasWatchId()) {
            setWatchId(_other.watchId);
        }
        return this;
    }

    @Override
    public void materialize() {
        // With no lazily decoded fields, materializing only drops the buffer reference.
        _parsedBuffer = null;
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o)
            return true;
        if (_o == null || !(_o instanceof CommandWatchTcAssignments _other))
            return false;
        // Presence bits are compared first, so watchId is compared only when both objects have it.
        if (this._bitField0 != _other._bitField0)
            return false;
        if (hasWatchId() && this.watchId != _other.watchId)
            return false;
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
        byte[] bytes = new byte[getSerializedSize()];
        // The writer index is reset to 0 so writeTo fills the array from the start instead of
        // after its end.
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
