/*
 * Encodes and decodes a protobuf message with one required varint field, watchId (field 1).
 * Setters record presence in _bitField0 and reset _cachedSize. getSerializedSize computes and
 * caches the encoded length, and writeTo and toByteArray call it before _writeTo emits the tag and
 * the varint. parseFrom resets the message and reads tags until the given length is used up. Both
 * parsing and writing throw when watchId is absent.
 */
package org.apache.pulsar.common.api.proto;

import java.nio.ByteBuffer;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public final class CommandWatchTcAssignmentsClose implements LightProtoCodec.LightProtoMessage {

    /**
     * Meaningful only while the watch-id bit of _bitField0 is set; clearWatchId hides the old
     * value but leaves it here.
     */
    private long watchId;

    public boolean hasWatchId() {
        return (_bitField0 & _WATCH_ID_MASK) != 0;
    }

    public long getWatchId() {
        if ((_bitField0 & _WATCH_ID_MASK) == 0) {
            // An unset field reads as the protobuf default 0, not as any stale stored value.
            return 0L;
        }
        return watchId;
    }

    public CommandWatchTcAssignmentsClose setWatchId(long watchId) {
        this.watchId = watchId;
        _bitField0 |= _WATCH_ID_MASK;
        // Invalidates the cached size, since the varint length depends on the value.
        _cachedSize = -1;
        return this;
    }

    public CommandWatchTcAssignmentsClose clearWatchId() {
        _bitField0 &= ~_WATCH_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * Protobuf key for field 1 with wire type 0 (varint): (1 << 3) | 0 = 8, which fits in one
     * byte, so _WATCH_ID_TAG_SIZE is 1.
     */
    private static final int _WATCH_ID_TAG = 8;
    private static final int _WATCH_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_WATCH_ID_TAG);
    private static final int _WATCH_ID_FIELD_NUMBER = 1;
    private static final int _WATCH_ID_MASK = 1;

    private int _bitField0;
    /**
     * watchId is the only required field, so checkRequiredFields throws whenever its bit is
     * missing, both when writing and after parsing.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = _WATCH_ID_MASK;
    private static final int _PRESENCE_CMP_MASK0 = _REQUIRED_FIELDS_MASK0;

    /**
     * Size cache word: -1 means not computed; getSerializedSize stores the size with the top bit
     * set, a value below -1; parseFrom stores the raw wire length when the input had no unknown
     * fields.
     */
    private int _cachedSize;
    private byte[] _scratch;
    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf _b) {
        int _serializedSize = getSerializedSize();
        // The array and NIO paths write around the ByteBuf's own bounds handling, so room is
        // reserved first; the scratch path relies on writeBytes to grow the buffer.
        if (_b.hasArray() || _serializedSize > 512 && _b.nioBufferCount() == 1) {
            _b.ensureWritable(_serializedSize);
        }
        if (_b.hasArray()) {
            // Heap buffer: write straight into the backing array.
            int _writeIdx = _b.writerIndex();
            _writeTo(_b.array(), _b.arrayOffset() + _writeIdx);
            // A raw array write does not move the ByteBuf indexes, so the writer index is advanced
            // by hand by exactly the computed size.
            _b.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512 && _b.nioBufferCount() == 1) {
            // Large message into a single direct buffer: write through its NIO view.
            int _writeIdx = _b.writerIndex();
            ByteBuffer _nb = _b.internalNioBuffer(_writeIdx, _serializedSize);
            _writeTo(_nb, _nb.position());
            _b.writerIndex(_writeIdx + _serializedSize);
        } else {
            // Otherwise encode into a scratch array and copy it over.
            byte[] _s = LightProtoCodec.scratchFor(_scratch, _serializedSize);
            // A scratch array longer than 1048576 bytes is used once and not kept, so one large
            // message does not pin that memory on this instance.
            if (_s.length <= 1048576) {
                _scratch = _s;
            }
            _writeTo(_s, 0);
            _b.writeBytes(_s, 0, _serializedSize);
        }
        return _serializedSize;
    }

    @Override
    public int _writeTo(byte[] _a, int _i) {
        checkRequiredFields();
        _i = LightProtoCodec.writeRawByte(_a, _i, _WATCH_ID_TAG);
        _i = LightProtoCodec.writeRawVarInt64(_a, _i, watchId);
        return _i;
    }

    public int _writeTo(ByteBuffer _nb, int _i) {
        checkRequiredFields();
        _i = LightProtoCodec.writeRawByte(_nb, _i, _WATCH_ID_TAG);
        _i = LightProtoCodec.writeRawVarInt64(_nb, _i, watchId);
        return _i;
    }

    @Override
    public int getSerializedSize() {
        // A value below -1 is a size this method stored with the top bit set, and masking returns
        // it. Example: watchId 300 needs a 2-byte varint plus the 1-byte tag, so 3 is cached as
        // 0x80000003.
        if (_cachedSize < -1) {
            return _cachedSize & 0x7fffffff;
        }
        int _size = 0;
        _size += _WATCH_ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(watchId);
        _cachedSize = _size | 0x80000000;
        return _size;
    }

    public int _sizeForWrite() {
        if (_cachedSize < -1) {
            return _cachedSize & 0x7fffffff;
        }
        return getSerializedSize();
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        // Resets the presence bits first, so fields from an earlier message do not survive into
        // this one.
        clear();
        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
                case _WATCH_ID_TAG:
                    _bitField0 |= _WATCH_ID_MASK;
                    watchId = LightProtoCodec.readVarInt64(_buffer);
                    continue;
                default:
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                    continue;
            }
        }
        // A reader index past _endIdx means the last field's bytes ran beyond the length the
        // caller gave.
        if (_buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }
        checkRequiredFields();
        // Unknown fields are skipped and not kept, so a re-encoding would be shorter than _size;
        // the length is cached only when nothing was skipped.
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        _parsedBuffer = _buffer;
    }

    public boolean _isSizeCached() {
        // True for both a computed size and a parsed length; a parent message can check this after
        // a nested parse to learn whether unknown fields were seen.
        return _cachedSize != -1;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    /**
     * Clears the message and returns it to its default state.
     * <p>
     * All hazzers evaluate to {@literal false}.
     * <p>
     * The {@link #parseFrom(byte [])} method will invoke this method automatically.
     *
     * @return this instance.
     */
    public CommandWatchTcAssignmentsClose clear() {
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Clears the message and any backing buffers of their retained memory.
     *
     * @return this instance.
     */
    public CommandWatchTcAssignmentsClose _clearAndRelease() {
        _parsedBuffer = null;

        _cachedSize = -1;
        _bitField0 = 0;

        return this;
    }

    public CommandWatchTcAssignmentsClose copyFrom(org.apache.pulsar.common.api.proto.CommandWatchTcAssignmentsClose _other) {
        _cachedSize = -1;

        // Only fields present in _other are copied; a field set here but absent there keeps its
        // current value.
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
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof org.apache.pulsar.common.api.proto.CommandWatchTcAssignmentsClose _other)) {
            return false;
        }

        // Messages differ when only one has watchId; the values are compared only when both have
        // it.
        if ((_bitField0 & _PRESENCE_CMP_MASK0) != (_other._bitField0 & _PRESENCE_CMP_MASK0)) {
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
        // Mixes in the presence bits first, so an unset watchId hashes apart from one set to 0,
        // matching equals.
        _h = 31 * _h + (_bitField0 & _PRESENCE_CMP_MASK0);
        if (hasWatchId()) {
            _h = 31 * _h + Long.hashCode(watchId);
        }
        return _h;
    }

    public byte[] toByteArray() {
        // Sizing comes first; _writeTo throws IllegalStateException if watchId is unset.
        byte[] bytes = new byte[getSerializedSize()];
        _writeTo(bytes, 0);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] bytes) {
        // Wraps the array without copying and parses all of its readable bytes.
        ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        parseFrom(buf, buf.readableBytes());
    }
}
