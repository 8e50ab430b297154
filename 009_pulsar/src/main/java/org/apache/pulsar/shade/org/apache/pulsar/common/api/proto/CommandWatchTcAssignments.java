/*
 * Holds a message with a single required 64-bit watch id and converts it to and from the protobuf
 * wire format. Bit 1 of _bitField0 records presence, _cachedSize carries the encoded size from
 * getSerializedSize to the writers, and parseFrom rebuilds state from a buffer slice while
 * skipping unknown fields. Every encode path calls checkRequiredFields, so writing without a watch
 * id throws IllegalStateException.
 */
package org.apache.pulsar.common.api.proto;

import static org.apache.pulsar.common.api.proto.LightProtoCodec.computeVarInt64Size;
import static org.apache.pulsar.common.api.proto.LightProtoCodec.computeVarIntSize;
import static org.apache.pulsar.common.api.proto.LightProtoCodec.readVarInt;
import static org.apache.pulsar.common.api.proto.LightProtoCodec.readVarInt64;
import static org.apache.pulsar.common.api.proto.LightProtoCodec.scratchFor;
import static org.apache.pulsar.common.api.proto.LightProtoCodec.skipUnknownField;
import static org.apache.pulsar.common.api.proto.LightProtoCodec.writeRawByte;
import static org.apache.pulsar.common.api.proto.LightProtoCodec.writeRawVarInt64;

import java.nio.ByteBuffer;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public final class CommandWatchTcAssignments implements LightProtoCodec.LightProtoMessage {
    // field 1: watch_id (required)
    private long watchId;

    private static final int _WATCH_ID_FIELD_NUMBER = 1;
    /**
     * Tag 0x08 is field 1 with wire type 0 (varint): 1 << 3 | 0.
     */
    private static final int _WATCH_ID_TAG = 0x08;
    private static final int _WATCH_ID_TAG_SIZE = computeVarIntSize(_WATCH_ID_TAG);

    private static final int _WATCH_ID_MASK = 1;

    public boolean hasWatchId() {
        return (_bitField0 & _WATCH_ID_MASK) != 0;
    }

    public long getWatchId() {
        // Returns 0 while unset, even if an old value remains in watchId.
        return ((_bitField0 & _WATCH_ID_MASK) != 0) ? (watchId) : 0L;
    }

    public CommandWatchTcAssignments setWatchId(long value) {
        watchId = value;
        _bitField0 |= _WATCH_ID_MASK;
        // Invalidates the cached size so the next size query recomputes it.
        _cachedSize = -1;
        return this;
    }

    public CommandWatchTcAssignments clearWatchId() {
        _bitField0 &= ~_WATCH_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    private int _bitField0;

    /**
     * Watch id is both the only required field and the only one compared by equals and hashCode.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = 0b1;
    private static final int _PRESENCE_CMP_MASK0 = 0b1;

    /**
     * -1 means unknown, a value below -1 is a computed size with the sign bit set, and a
     * non-negative value is the wire size recorded by parseFrom.
     */
    private int _cachedSize;
    private byte[] _scratch;
    private ByteBuf _parsedBuffer;

    // ---- Encoding / Decoding ----

    @Override
    public int writeTo(ByteBuf out) {
        int _size = getSerializedSize();
        // Heap-backed output, or direct output over 512 bytes with a single NIO view, is written
        // in place after reserving room; anything else goes through the scratch array.
        if (out.hasArray() || _size > 512 && out.nioBufferCount() == 1) {
            out.ensureWritable(_size);
        }
        if (out.hasArray()) {
            int _i = out.writerIndex();
            _writeTo(out.array(), out.arrayOffset() + _i);
            out.writerIndex(_i + _size);
        } else if (_size > 512 && out.nioBufferCount() == 1) {
            int _i = out.writerIndex();
            ByteBuffer _buf = out.internalNioBuffer(_i, _size);
            _writeTo(_buf, _buf.position());
            out.writerIndex(_i + _size);
        } else {
            byte[] _bytes = _scratch;
            _bytes = scratchFor(_bytes, _size);
            // Scratch arrays longer than 1048576 bytes serve once and are not kept.
            if (_bytes.length <= 1048576) {
                _scratch = _bytes;
            }
            _writeTo(_bytes, 0);
            out.writeBytes(_bytes, 0, _size);
        }
        return _size;
    }

    @Override
    public int _writeTo(byte[] b, int _i) {
        checkRequiredFields();
        _i = writeRawByte(b, _i, _WATCH_ID_TAG);
        _i = writeRawVarInt64(b, _i, watchId);
        return _i;
    }

    public int _writeTo(ByteBuffer b, int _i) {
        checkRequiredFields();
        _i = writeRawByte(b, _i, _WATCH_ID_TAG);
        _i = writeRawVarInt64(b, _i, watchId);
        return _i;
    }

    @Override
    public int getSerializedSize() {
        // For watch id 300: 1 tag byte plus 2 varint bytes gives 3, cached as 3 | MIN_VALUE and
        // restored here by masking.
        if (_cachedSize < -1) {
            return _cachedSize & Integer.MAX_VALUE;
        }
        int _size = 0;
        _size += _WATCH_ID_TAG_SIZE;
        _size += computeVarInt64Size(watchId);
        _cachedSize = _size | Integer.MIN_VALUE;
        return _size;
    }

    public int _sizeForWrite() {
        if (_cachedSize < -1) {
            return _cachedSize & Integer.MAX_VALUE;
        } else {
            return getSerializedSize();
        }
    }

    @Override
    public void parseFrom(ByteBuf b, int size) {
        clear();
        int _endIdx = b.readerIndex() + size;
        boolean hasUnknownFields = false;
        // Consumes fields until the declared size is used; unknown tags are skipped and stop the
        // wire size from being cached.
        while (b.readerIndex() < _endIdx) {
            int _tag = readVarInt(b);
            switch (_tag) {
                case _WATCH_ID_TAG: {
                    _bitField0 |= 1;
                    watchId = readVarInt64(b);
                    break;
                }

                default:
                    hasUnknownFields = true;
                    skipUnknownField(_tag, b);
            }
        }
        // A field reaching past the declared end means the input was cut short.
        if (b.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }
        // Throws IllegalStateException when no watch id was on the wire.
        checkRequiredFields();
        if (!hasUnknownFields) {
            _cachedSize = size;
        }
        _parsedBuffer = b;
    }

    public boolean _isSizeCached() {
        return _cachedSize != -1;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    /**
     * With no nested members or text, clearing and releasing do the same work.
     */
    public CommandWatchTcAssignments clear() {
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public CommandWatchTcAssignments _clearAndRelease() {
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Leaves watch id as it is when other has none, since nothing is cleared first.
     */
    public CommandWatchTcAssignments copyFrom(CommandWatchTcAssignments other) {
        _cachedSize = -1;
        if (other.hasWatchId()) {
            setWatchId(other.watchId);
        }
        return this;
    }

    @Override
    public void materialize() {
        // Only drops the buffer reference, since no field is read lazily from it.
        _parsedBuffer = null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CommandWatchTcAssignments)) return false;
        CommandWatchTcAssignments other = (CommandWatchTcAssignments) o;
        // Presence must match, and watch ids are compared only when present.
        if ((_bitField0 & _PRESENCE_CMP_MASK0) != (other._bitField0 & _PRESENCE_CMP_MASK0)) return false;
        if (hasWatchId() && !(watchId == other.watchId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int _h = 0;
        _h = 31 * _h + (_bitField0 & _PRESENCE_CMP_MASK0);
        if (hasWatchId()) {
            _h = 31 * _h + Long.hashCode(watchId);
        }
        return _h;
    }

    public byte[] toByteArray() {
        byte[] a = new byte[getSerializedSize()];
        _writeTo(a, 0);
        return a;
    }

    @Override
    public void parseFrom(byte[] a) {
        // Wraps a without copying and parses all of its bytes.
        ByteBuf b = Unpooled.wrappedBuffer(a);
        parseFrom(b, b.readableBytes());
    }
}
