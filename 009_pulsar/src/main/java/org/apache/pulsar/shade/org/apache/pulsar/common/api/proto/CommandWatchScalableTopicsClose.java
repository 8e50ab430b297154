/*
 * Carries a single required watch id and converts it to and from protobuf wire format, using a
 * presence bit, a serialized size cached with its high bit set, and writes into a heap array, a
 * single NIO buffer or a reused scratch array. Because there are no string or nested fields,
 * parsing leaves nothing to decode later, and clear and _clearAndRelease reset the same state.
 */
package org.apache.pulsar.common.api.proto;

import java.nio.ByteBuffer;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public final class CommandWatchScalableTopicsClose
        implements LightProtoCodec.LightProtoMessage {
    private long watchId;

    private static final int _WATCH_ID_FIELD_NUMBER = 1;

    /**
     * Field 1 with wire type 0 (varint): 1<<3|0 = 8, one byte.
     */
    private static final int _WATCH_ID_TAG = (_WATCH_ID_FIELD_NUMBER << 3 | 0);

    private static final int _WATCH_ID_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_WATCH_ID_TAG);

    private static final int _WATCH_ID_MASK = 0x1 << 0;

    public boolean hasWatchId() {
        return (_bitField0 & _WATCH_ID_MASK) != 0;
    }

    public long getWatchId() {
        if ((_bitField0 & _WATCH_ID_MASK) == 0) {
            // An unset watch id reads as 0, even if an old value remains after clearWatchId.
            return 0L;
        }

        return watchId;
    }

    public CommandWatchScalableTopicsClose setWatchId(final long watchId) {
        this.watchId = watchId;
        _bitField0 |= _WATCH_ID_MASK;
        _cachedSize = -1;

        return this;
    }

    public CommandWatchScalableTopicsClose clearWatchId() {
        _bitField0 &= ~_WATCH_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    private int _bitField0;

    /**
     * The watch id is required; writing or parsing without it throws IllegalStateException.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = 0x1 << 0;

    private static final int _PRESENCE_CMP_MASK0 = 0x1 << 0;

    /**
     * -1 means unknown, a high-bit-tagged value holds a computed size, and a non-negative value is
     * the input length from a parse with no unknown fields.
     */
    private int _cachedSize;

    private byte[] _scratch;

    private ByteBuf _parsedBuffer;

    public int writeTo(final ByteBuf _b) {
        final int _serializedSize = getSerializedSize();

        // Capacity is ensured up front only for the paths that write into the buffer's memory
        // directly.
        if (_b.hasArray() || _serializedSize > 512
                && _b.nioBufferCount() == 1) {
            _b.ensureWritable(_serializedSize);
        }

        if (_b.hasArray()) {
            final int _writeIdx = _b.writerIndex();

            _writeTo(_b.array(), _b.arrayOffset() + _writeIdx);

            _b.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512 && _b.nioBufferCount() == 1) {
            final int _writeIdx = _b.writerIndex();

            final ByteBuffer _nb = _b.internalNioBuffer(_writeIdx,
                    _serializedSize);

            _writeTo(_nb, _nb.position());

            _b.writerIndex(_writeIdx + _serializedSize);
        } else {
            byte[] _s = LightProtoCodec.scratchFor(_scratch, _serializedSize);

            // Scratch arrays above 1 MiB are not kept after the write.
            if (_s.length <= 1048576) {
                _scratch = _s;
            }

            _writeTo(_s, 0);

            _b.writeBytes(_s, 0, _serializedSize);
        }

        return _serializedSize;
    }

    public int _writeTo(final byte[] _a, int _i) {
        checkRequiredFields();

        _i = LightProtoCodec.writeRawByte(_a, _i, _WATCH_ID_TAG);
        // Example: watch id 300 is written as tag byte 8 followed by the two varint bytes 0xAC
        // 0x02, three bytes in all.
        _i = LightProtoCodec.writeRawVarInt64(_a, _i, watchId);

        return _i;
    }

    public int _writeTo(final ByteBuffer _nb, int _i) {
        checkRequiredFields();

        _i = LightProtoCodec.writeRawByte(_nb, _i, _WATCH_ID_TAG);
        _i = LightProtoCodec.writeRawVarInt64(_nb, _i, watchId);

        return _i;
    }

    /**
     * Size is the tag byte plus the varint length of the watch id; for 300 that is 3, cached as
     * 0x80000003.
     */
    public int getSerializedSize() {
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

    public void parseFrom(final ByteBuf _buffer, final int _size) {
        clear();

        final int _endIdx = _buffer.readerIndex() + _size;

        boolean _hasUnknownFields = false;

        while (_buffer.readerIndex() < _endIdx) {
            // Any tag other than field 1 as a varint is skipped and marks the message as having
            // unknown fields.
            final int _tag = LightProtoCodec.readVarInt(_buffer);

            switch (_tag) {
                case _WATCH_ID_TAG: {
                    _bitField0 |= _WATCH_ID_MASK;
                    watchId = LightProtoCodec.readVarInt64(_buffer);
                    break;
                }
                default:
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
            }
        }

        // The last field ran past the end given by _size.
        if (_buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }

        checkRequiredFields();

        if (!_hasUnknownFields) {
            // The input length is cached only when no bytes were dropped as unknown.
            _cachedSize = _size;
        }

        // No field reads from this buffer; materialize drops the reference.
        _parsedBuffer = _buffer;
    }

    public boolean _isSizeCached() {
        return _cachedSize != -1;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0)
                != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    public CommandWatchScalableTopicsClose clear() {
        // With no strings or nested messages, this and _clearAndRelease reset the same three
        // fields.
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;

        return this;
    }

    public CommandWatchScalableTopicsClose _clearAndRelease() {
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;

        return this;
    }

    public CommandWatchScalableTopicsClose copyFrom(final CommandWatchScalableTopicsClose _other) {
        // A watch id already set here is kept when _other has none.
        _cachedSize = -1;
        if (_other.hasWatchId()) {
            setWatchId(_other.watchId);
        }

        return this;
    }

    public void materialize() {
        _parsedBuffer = null;
    }

    public boolean equals(final Object _o) {
        if (this == _o) {
            return true;
        }
        if (!(_o instanceof CommandWatchScalableTopicsClose)) {
            return false;
        }

        final CommandWatchScalableTopicsClose _other = (CommandWatchScalableTopicsClose) _o;
        // Presence is compared first, so a watch id set to 0 is not equal to an unset one.
        if ((_bitField0 & _PRESENCE_CMP_MASK0) != (_other._bitField0 & _PRESENCE_CMP_MASK0)) {
            return false;
        }
        if (hasWatchId()) {
            if (!(watchId == _other.watchId)) {
                return false;
            }
        }

        return true;
    }

    public int hashCode() {
        int _h = 0;
        _h = 31 * _h + (_bitField0 & _PRESENCE_CMP_MASK0);
        if (hasWatchId()) {
            _h = 31 * _h + Long.hashCode(watchId);
        }

        return _h;
    }

    public byte[] toByteArray() {
        byte[] b = new byte[getSerializedSize()];

        _writeTo(b, 0);

        return b;
    }

    public void parseFrom(final byte[] b) {
        // Wraps b without copying and parses all of its bytes.
        ByteBuf buf = Unpooled.wrappedBuffer(b);

        parseFrom(buf, buf.readableBytes());
    }
}
