/*
 * A message with two required unsigned 64-bit fields, a consumer id and a request id, encoded in
 * protobuf wire format, with one bit per field in _bitField0 recording whether it is set. Setters
 * and clearers change those bits and reset the cached size. getSerializedSize computes and caches
 * the encoded length, and writeTo uses it to choose how to write into a Netty buffer. parseFrom
 * reads tag/value pairs, sets presence bits, skips unknown tags and then requires both fields.
 * equals and hashCode look only at presence bits and the values of fields that are set.
 */
package org.apache.pulsar.common.api.proto;

import java.nio.ByteBuffer;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public final class CommandGetLastMessageId implements LightProtoCodec.LightProtoMessage {
    // uint64 consumer_id = 1;
    private long consumerId;

    private static final int _CONSUMER_ID_FIELD_NUMBER = 1;
    /**
     * Protobuf tag for field 1 with varint wire type, (1 << 3) | 0 = 8, which fits in one byte.
     */
    private static final int _CONSUMER_ID_TAG = 8;
    private static final int _CONSUMER_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_CONSUMER_ID_TAG);

    private static final int _CONSUMER_ID_MASK = 1 << 0;

    public boolean hasConsumerId() {
        return (_bitField0 & _CONSUMER_ID_MASK) != 0;
    }

    public long getConsumerId() {
        // Checking the bit matters because clear() resets only the bits and leaves the old value
        // stored, so a cleared field reads as 0.
        if ((_bitField0 & _CONSUMER_ID_MASK) == 0) {
            return 0L;
        }
        return consumerId;
    }

    public CommandGetLastMessageId setConsumerId(long consumerId) {
        this.consumerId = consumerId;
        _bitField0  |= _CONSUMER_ID_MASK;
        // -1 means "size unknown", so the next getSerializedSize recomputes it.
        _cachedSize = -1;
        return this;
    }

    public CommandGetLastMessageId clearConsumerId() {
        _bitField0 &= ~_CONSUMER_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    // uint64 request_id = 2;
    private long requestId;

    private static final int _REQUEST_ID_FIELD_NUMBER = 2;
    /**
     * Field 2 with varint wire type: (2 << 3) | 0 = 16.
     */
    private static final int _REQUEST_ID_TAG = 16;
    private static final int _REQUEST_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_REQUEST_ID_TAG);

    private static final int _REQUEST_ID_MASK = 1 << 1;

    private int _bitField0;

    private static final int _REQUIRED_FIELDS_MASK0 = _CONSUMER_ID_MASK | _REQUEST_ID_MASK;

    private static final int _PRESENCE_CMP_MASK0 = _REQUIRED_FIELDS_MASK0;

    /**
     * -1 means unknown; a value below -1 is a computed size with the sign bit set; a value of 0 or
     * more is the length taken from parseFrom.
     */
    private int _cachedSize;
    private byte[] _scratch;
    // holds a reference to the buffer this message was parsed from
    private ByteBuf _parsedBuffer;

    public boolean hasRequestId() {
        return (_bitField0 & _REQUEST_ID_MASK) != 0;
    }

    public long getRequestId() {
        if ((_bitField0 & _REQUEST_ID_MASK) == 0) {
            return 0L;
        }
        return requestId;
    }

    public CommandGetLastMessageId setRequestId(long requestId) {
        this.requestId = requestId;
        _bitField0  |= _REQUEST_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    public CommandGetLastMessageId clearRequestId() {
        _bitField0 &= ~_REQUEST_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    @Override
    public int writeTo(ByteBuf _b) {
        int _serializedSize = getSerializedSize();
        // Buffers with a backing array, and large single-NIO-buffer writes, are grown up front so
        // that later writes at the raw index stay in bounds.
        if (_b.hasArray()
                || _serializedSize > 512 && _b.nioBufferCount() == 1) {
            // ensure writable bytes only when it can use ByteBuf#array or ByteBuf#internalNioBuffer
            _b.ensureWritable(_serializedSize);
        }
        if (_b.hasArray()) {
            int _writeIdx = _b.writerIndex();
            _writeTo(_b.array(), _b.arrayOffset() + _writeIdx);
            _b.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512 && _b.nioBufferCount() == 1) {
            int _writeIdx = _b.writerIndex();
            // Writing goes at absolute indices, so the writer index is advanced by hand
            // afterwards.
            ByteBuffer _nb = _b.internalNioBuffer(_writeIdx, _serializedSize);
            _writeTo(_nb, _nb.position());
            _b.writerIndex(_writeIdx + _serializedSize);
        } else {
            // Small writes, or buffers made of several NIO buffers, are encoded into a scratch
            // array and copied. The array is kept for reuse only if it is at most 1 MiB, so one
            // large message does not pin a large array.
            byte[] _s = LightProtoCodec.scratchFor(_scratch, _serializedSize);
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
        // Throws IllegalStateException before any byte is written if either field is missing.
        // Returns the index just past the last byte written.
        checkRequiredFields();
        _i = LightProtoCodec.writeRawByte(_a, _i, _CONSUMER_ID_TAG);
        _i = LightProtoCodec.writeRawVarInt64(_a, _i, this.consumerId);
        _i = LightProtoCodec.writeRawByte(_a, _i, _REQUEST_ID_TAG);
        _i = LightProtoCodec.writeRawVarInt64(_a, _i, this.requestId);
        return _i;
    }

    public int _writeTo(ByteBuffer _nb, int _i) {
        checkRequiredFields();
        _i = LightProtoCodec.writeRawByte(_nb, _i, _CONSUMER_ID_TAG);
        _i = LightProtoCodec.writeRawVarInt64(_nb, _i, this.consumerId);
        _i = LightProtoCodec.writeRawByte(_nb, _i, _REQUEST_ID_TAG);
        _i = LightProtoCodec.writeRawVarInt64(_nb, _i, this.requestId);
        return _i;
    }

    @Override
    public int getSerializedSize() {
        // Example: consumerId 300 needs 2 varint bytes and requestId 5 needs 1, so the size is
        // 1+2+1+1 = 5, stored as 0x80000005. A length cached by parseFrom (0 or more) is not used
        // here and is recomputed.
        if (_cachedSize < -1) {
            // size was computed earlier and cached with the high bit set
            return _cachedSize & Integer.MAX_VALUE;
        }
        int _size = 0;
        _size += _CONSUMER_ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(consumerId);
        _size += _REQUEST_ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(requestId);
        // Setting the high bit makes the cached value negative and below -1 for any size, since
        // the size is at least 4.
        _cachedSize = _size | 0x80000000;
        return _size;
    }

    public int _sizeForWrite() {
        if (_cachedSize < -1) {
            // size was computed earlier and cached with the high bit set
            return _cachedSize & Integer.MAX_VALUE;
        }
        // the cached size field doesn't contain a valid serialized size value, proceed with computing the size
        return getSerializedSize();
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        // Resets presence so bits from an earlier parse or set do not carry over.
        clear();
        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
            case _CONSUMER_ID_TAG: {
                _bitField0 |= _CONSUMER_ID_MASK;
                // If a tag appears more than once, the last value read wins.
                this.consumerId = LightProtoCodec.readVarInt64(_buffer);
                continue;
            }
            case _REQUEST_ID_TAG: {
                _bitField0 |= _REQUEST_ID_MASK;
                this.requestId = LightProtoCodec.readVarInt64(_buffer);
                continue;
            }
            default: {
                _hasUnknownFields = true;
                LightProtoCodec.skipUnknownField(_tag, _buffer);
                continue;
            }
            }
        }
        // A varint or skipped field that runs past the declared length means the input was cut
        // short.
        if (_buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }
        checkRequiredFields();
        // Re-encoding writes only the two known fields, so after unknown fields the input length
        // would overstate the size and is not cached.
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        // Keeps a reference to the source buffer until clear() or materialize().
        _parsedBuffer = _buffer;
    }

    public boolean _isSizeCached() {
        return _cachedSize != -1;
    }

    private void checkRequiredFields() {
        // Both bits must be set. Missing fields throw IllegalStateException, both here after
        // parsing and before writing.
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    public CommandGetLastMessageId clear() {
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public CommandGetLastMessageId _clearAndRelease() {
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public CommandGetLastMessageId copyFrom(CommandGetLastMessageId _other) {
        _cachedSize = -1;
        // Only fields set in _other are copied; fields it lacks keep this message's current state.
        if (_other.hasConsumerId()) {
            setConsumerId(_other.consumerId);
        }
        if (_other.hasRequestId()) {
            setRequestId(_other.requestId);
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
        if (!(_o instanceof CommandGetLastMessageId)) {
            return false;
        }
        CommandGetLastMessageId _other = (CommandGetLastMessageId) _o;
        // Presence must match exactly; values are compared only for fields that are present.
        if ((_bitField0 & _PRESENCE_CMP_MASK0) != (_other._bitField0 & _PRESENCE_CMP_MASK0)) {
            return false;
        }
        if (hasConsumerId() && this.consumerId != _other.consumerId) {
            return false;
        }
        if (hasRequestId() && this.requestId != _other.requestId) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _h = 0;
        _h = 31 * _h + (_bitField0 & _PRESENCE_CMP_MASK0);
        if (hasConsumerId()) {
            _h = 31 * _h + Long.hashCode(this.consumerId);
        }
        if (hasRequestId()) {
            _h = 31 * _h + Long.hashCode(this.requestId);
        }
        return _h;
    }

    public byte[] toByteArray() {
        // The array is sized exactly to the encoded length and fails like _writeTo if a required
        // field is missing.
        byte[] bytes = new byte[getSerializedSize()];
        _writeTo(bytes, 0);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] bytes) {
        // Wraps the array without copying, so the array stays referenced through _parsedBuffer
        // until cleared.
        ByteBuf buffer = Unpooled.wrappedBuffer(bytes);
        parseFrom(buffer, buffer.readableBytes());
    }
}
