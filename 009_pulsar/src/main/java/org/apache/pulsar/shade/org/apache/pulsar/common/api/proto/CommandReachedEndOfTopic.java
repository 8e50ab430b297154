/*
 * Holds one required 64-bit consumer id as a protobuf message and converts it to and from wire
 * bytes. Setters mark the field present in a bit field and reset the cached size, and writes
 * compute that size before encoding. Writing throws IllegalStateException unless the id is set.
 * Parsing resets the object, decodes tags until the given byte count is used, skips unknown tags,
 * and then requires the id.
 */
package org.apache.pulsar.common.api.proto;

import java.nio.ByteBuffer;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public final class CommandReachedEndOfTopic implements LightProtoCodec.LightProtoMessage {
    private long consumerId;
    private static final int _CONSUMER_ID_FIELD_NUMBER = 1;
    /**
     * Tag 8 is field number 1 shifted left three bits, with wire type 0 (varint).
     */
    private static final int _CONSUMER_ID_TAG = 8;
    private static final int _CONSUMER_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(8);
    private static final int _CONSUMER_ID_MASK = 1 << 0;
    private int _bitField0;
    private static final int _REQUIRED_FIELDS_MASK0 = 0b1;
    private static final int _PRESENCE_CMP_MASK0 = 0b1;

    /**
     * -1 means unknown; getSerializedSize stores size with the top bit set, so any value below -1
     * is a valid cache; parseFrom stores the plain non-negative length.
     */
    private int _cachedSize;
    private byte[] _scratch;
    private ByteBuf _parsedBuffer;

    // required uint64 consumer_id = 1;
    public boolean hasConsumerId() {
        return (_bitField0 & _CONSUMER_ID_MASK) != 0;
    }

    public long getConsumerId() {
        // clear never resets the consumerId field, so an absent id must report 0 and not the stale
        // value.
        if ((_bitField0 & _CONSUMER_ID_MASK) == 0) {
            return 0L;
        }
        return consumerId;
    }

    public CommandReachedEndOfTopic setConsumerId(long consumerId) {
        this.consumerId = consumerId;
        _bitField0 |= _CONSUMER_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    public CommandReachedEndOfTopic clearConsumerId() {
        _bitField0 &= ~_CONSUMER_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    @Override
    public int writeTo(ByteBuf _b) {
        final int _serializedSize = getSerializedSize();
        // A heap buffer, or a single-buffer direct one above 512 bytes, is encoded in place, so it
        // must have room first.
        if (_b.hasArray() || _serializedSize > 512 && _b.nioBufferCount() == 1) {
            _b.ensureWritable(_serializedSize);
        }
        if (_b.hasArray()) {
            final int _writeIdx = _b.writerIndex();
            _writeTo(_b.array(), _b.arrayOffset() + _writeIdx);
            _b.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512 && _b.nioBufferCount() == 1) {
            final int _writeIdx = _b.writerIndex();
            ByteBuffer _nb = _b.internalNioBuffer(_writeIdx, _serializedSize);
            _writeTo(_nb, _nb.position());
            _b.writerIndex(_writeIdx + _serializedSize);
        } else {
            // Other buffers are encoded into a reusable scratch array and then copied in.
            final byte[] _s = LightProtoCodec.scratchFor(_scratch, _serializedSize);
            if (_s.length <= 1024 * 1024) {
                // only keep scratch buffers of up to 1 MiB for reuse
                _scratch = _s;
            }
            _writeTo(_s, 0);
            _b.writeBytes(_s, 0, _serializedSize);
        }
        return _serializedSize;
    }

    @Override
    public int _writeTo(byte[] _a, int _i) {
        // Throws before any byte is written if the id is unset; returns the index just past the
        // last byte written.
        checkRequiredFields();

        // write tag
        _i = LightProtoCodec.writeRawByte(_a, _i, 8);
        // write field: required uint64 consumer_id = 1
        _i = LightProtoCodec.writeRawVarInt64(_a, _i, consumerId);

        return _i;
    }

    public int _writeTo(ByteBuffer _nb, int _i) {
        checkRequiredFields();

        // write tag
        _i = LightProtoCodec.writeRawByte(_nb, _i, 8);
        // write field: required uint64 consumer_id = 1
        _i = LightProtoCodec.writeRawVarInt64(_nb, _i, consumerId);

        return _i;
    }

    @Override
    public int getSerializedSize() {
        // For example, id 300 gives a 1-byte tag plus a 2-byte varint, so the size is 3, cached as
        // 0x80000003. A cache written by parseFrom is non-negative, so it fails this test and the
        // size is recomputed.
        if (_cachedSize < -1) {
            return _cachedSize & 0x7FFFFFFF;
        }
        int _size = 0;
        // compute size for field: required uint64 consumer_id = 1
        {
            _size += _CONSUMER_ID_TAG_SIZE;
            _size += LightProtoCodec.computeVarInt64Size(consumerId);
        }
        // cache size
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
    public void parseFrom(ByteBuf _buffer, int _size) {
        clear();
        final int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            // Any tag other than 8, including field 1 with a different wire type, is skipped as
            // unknown.
            final int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
            case _CONSUMER_ID_TAG:
                _bitField0 |= _CONSUMER_ID_MASK;
                consumerId = LightProtoCodec.readVarInt64(_buffer);
                break;
            default:
                _hasUnknownFields = true;
                LightProtoCodec.skipUnknownField(_tag, _buffer);
                break;
            }
        }
        // A skipped or varint field that runs past the declared end reads beyond this message, so
        // the input was cut short.
        if (_buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }
        checkRequiredFields();
        // Unknown fields are not written back, so the parsed length would be larger than the
        // re-encoded size and is cached only when none were seen.
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        _parsedBuffer = _buffer;
    }

    public boolean _isSizeCached() {
        // True for either cache form, including a length stored by parseFrom.
        return _cachedSize != -1;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _PRESENCE_CMP_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    public CommandReachedEndOfTopic clear() {
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public CommandReachedEndOfTopic _clearAndRelease() {
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * If the other message lacks the id, this one keeps its own presence bit and value; only the
     * size cache is reset.
     */
    public CommandReachedEndOfTopic copyFrom(CommandReachedEndOfTopic _other) {
        _cachedSize = -1;
        if (_other.hasConsumerId()) {
            setConsumerId(_other.consumerId);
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
        if (!(_o instanceof CommandReachedEndOfTopic)) {
            return false;
        }
        final CommandReachedEndOfTopic _other = (CommandReachedEndOfTopic) _o;
        // Messages with different presence are unequal; when both lack the id, any leftover field
        // values are ignored.
        if ((_bitField0 & _PRESENCE_CMP_MASK0) != (_other._bitField0 & _PRESENCE_CMP_MASK0)) {
            return false;
        }
        if (hasConsumerId() && consumerId != _other.consumerId) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _h = 0;
        // Hashes the presence bit and only a present id, matching what equals compares.
        _h = 31 * _h + (_bitField0 & _PRESENCE_CMP_MASK0);
        if (hasConsumerId()) {
            _h = 31 * _h + ((Long) consumerId).hashCode();
        }
        return _h;
    }

    public byte[] toByteArray() {
        // Throws IllegalStateException if the id is unset, because _writeTo checks required
        // fields.
        byte[] bytes = new byte[this.getSerializedSize()];
        this._writeTo(bytes, 0);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] bytes) {
        // The array is wrapped, so the whole array is parsed as one message.
        ByteBuf buffer = Unpooled.wrappedBuffer(bytes);
        this.parseFrom(buffer, buffer.readableBytes());
    }
}
