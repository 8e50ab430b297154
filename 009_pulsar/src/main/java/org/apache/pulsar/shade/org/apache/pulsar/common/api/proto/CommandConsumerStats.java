/*
 * Holds a protobuf message with two required uint64 fields, a request id and a consumer id, whose
 * presence is tracked as bits 0 and 1 of _bitField0. Setters and clear methods change those bits
 * and reset _cachedSize so the next getSerializedSize recomputes and re-caches the size. writeTo
 * gets the size and then hands off to one of the two _writeTo overloads, each writing a one-byte
 * tag and a varint per field. parseFrom clears state, reads tags up to the given end, skips
 * unknown fields, and requires both fields to be present.
 */
package org.apache.pulsar.common.api.proto;

import java.nio.ByteBuffer;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public final class CommandConsumerStats implements LightProtoCodec.LightProtoMessage {
    // required uint64 request_id = 1
    private long requestId;
    private static final int _REQUEST_ID_FIELD_NUMBER = 1;
    /**
     * The tag is the field number shifted left by 3, leaving wire type 0 (varint). Here 1 << 3 =
     * 8, the byte that _writeTo emits and parseFrom matches.
     */
    private static final int _REQUEST_ID_TAG = (_REQUEST_ID_FIELD_NUMBER << 3);
    private static final int _REQUEST_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_REQUEST_ID_TAG);
    /**
     * Bit 0 of _bitField0 records whether request_id is set.
     */
    private static final int _REQUEST_ID_MASK = (1 << 0);
    public boolean hasRequestId() {
        return (_bitField0 & _REQUEST_ID_MASK) != 0;
    }
    public long getRequestId() {
        // Neither clearRequestId nor clear resets the stored long, so this presence check is what
        // makes an unset field read as 0.
        if ((_bitField0 & _REQUEST_ID_MASK) == 0) {
            return 0L;
        }
        return requestId;
    }
    
    public CommandConsumerStats setRequestId(long requestId) {
        this.requestId = requestId;
        _bitField0 |= _REQUEST_ID_MASK;
        // -1 means the size is unknown, so the next getSerializedSize recomputes it.
        _cachedSize = -1;
        return this;
    }
    
    public CommandConsumerStats clearRequestId() {
        _bitField0 &= ~_REQUEST_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    // required uint64 consumer_id = 4
    private long consumerId;
    private static final int _CONSUMER_ID_FIELD_NUMBER = 4;
    /**
     * 4 << 3 = 32, matched as case 32 in parseFrom.
     */
    private static final int _CONSUMER_ID_TAG = (_CONSUMER_ID_FIELD_NUMBER << 3);
    private static final int _CONSUMER_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_CONSUMER_ID_TAG);
    private static final int _CONSUMER_ID_MASK = (1 << 1);
    public boolean hasConsumerId() {
        return (_bitField0 & _CONSUMER_ID_MASK) != 0;
    }
    public long getConsumerId() {
        if ((_bitField0 & _CONSUMER_ID_MASK) == 0) {
            return 0L;
        }
        return consumerId;
    }
    
    public CommandConsumerStats setConsumerId(long consumerId) {
        this.consumerId = consumerId;
        _bitField0 |= _CONSUMER_ID_MASK;
        _cachedSize = -1;
        return this;
    }
    
    public CommandConsumerStats clearConsumerId() {
        _bitField0 &= ~_CONSUMER_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    private int _bitField0;
    /**
     * 0x3 covers bits 0 and 1, so both fields must be present to pass checkRequiredFields.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = 0x3;
    private static final int _PRESENCE_CMP_MASK0 = _REQUIRED_FIELDS_MASK0;
    /**
     * -1 means unknown. Values below -1 hold the computed size with bit 31 set. parseFrom stores
     * the parsed byte count unflagged.
     */
    private int _cachedSize;

    // Scratch buffer reused for serialization
    private byte[] _scratch;
    
    // Parsed message buffer reference
    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf _out) {
        final int _serializedSize = getSerializedSize();
        // Space is reserved only for the two paths that write into the buffer's memory directly.
        // The fallback's writeBytes grows the buffer by itself.
        if (_out.hasArray() || (_serializedSize > 512
                && _out.nioBufferCount() == 1)) {
            _out.ensureWritable(_serializedSize);
        }
        if (_out.hasArray()) {
            final int _writeIdx = _out.writerIndex();
            // Writes into the backing array at arrayOffset plus writerIndex. The raw writes do not
            // move writerIndex, so it is advanced by hand afterwards.
            _writeTo(_out.array(), _out.arrayOffset() + _writeIdx);
            _out.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512 && _out.nioBufferCount() == 1) {
            final int _writeIdx = _out.writerIndex();
            final ByteBuffer _nb = _out.internalNioBuffer(_writeIdx,
                    _serializedSize);
            _writeTo(_nb, _nb.position());
            _out.writerIndex(_writeIdx + _serializedSize);
        } else {
            // A scratch array of at least the serialized size is used here. It is kept for reuse
            // only if it is at most 1 MiB, so one large write does not pin a big array.
            byte[] _s = LightProtoCodec.scratchFor(_scratch, _serializedSize);
            if (_s.length <= 1024 * 1024) {
                _scratch = _s;
            }
            _writeTo(_s, 0);
            _out.writeBytes(_s, 0, _serializedSize);
        }
        return _serializedSize;
    }

    @Override
    public int _writeTo(byte[] _array, int _index) {
        // Throws before writing any byte if either required field is missing.
        checkRequiredFields();
        // required uint64 request_id = 1;
        _index = LightProtoCodec.writeRawByte(_array, _index, 8);
        _index = LightProtoCodec.writeRawVarInt64(_array, _index, requestId);

        // required uint64 consumer_id = 4;
        _index = LightProtoCodec.writeRawByte(_array, _index, 32);
        _index = LightProtoCodec.writeRawVarInt64(_array, _index, consumerId);

        return _index;
    }

    /**
     * Same layout as the array overload, written at an absolute index of the NIO buffer.
     */
    public int _writeTo(ByteBuffer _nb, int _index) {
        checkRequiredFields();
        // required uint64 request_id = 1;
        _index = LightProtoCodec.writeRawByte(_nb, _index, 8);
        _index = LightProtoCodec.writeRawVarInt64(_nb, _index, requestId);

        // required uint64 consumer_id = 4;
        _index = LightProtoCodec.writeRawByte(_nb, _index, 32);
        _index = LightProtoCodec.writeRawVarInt64(_nb, _index, consumerId);

        return _index;
    }

    @Override
    public int getSerializedSize() {
        // Only values below -1 count as cached. Masking off bit 31 recovers the size, so
        // 0x80000004 returns 4.
        if (_cachedSize < -1) {
            return _cachedSize & 0x7FFFFFFF;
        }

        // Both tags fit in one byte because 8 and 32 are below 128. If both ids are 1, the size is
        // 1+1+1+1 = 4.
        int _size = 0;
        // required uint64 request_id = 1;
        _size += _REQUEST_ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(requestId);

        // required uint64 consumer_id = 4;
        _size += _CONSUMER_ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(consumerId);
        // Setting bit 31 makes the cached value negative, so it can never be confused with -1 or
        // with a plain parsed size.
        _cachedSize = (_size | 0x80000000);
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
        // Resets presence bits so no field from an earlier parse or set survives.
        clear();
        final int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        // Reads fields until readerIndex reaches _endIdx. A repeated tag overwrites the earlier
        // value, so the last one wins.
        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
            case 8: {
                // required uint64 request_id = 1
                _bitField0 |= _REQUEST_ID_MASK;
                requestId = LightProtoCodec.readVarInt64(_buffer);
            } continue;
            case 32: {
                // required uint64 consumer_id = 4
                _bitField0 |= _CONSUMER_ID_MASK;
                consumerId = LightProtoCodec.readVarInt64(_buffer);
            } continue;
            default: {
                _hasUnknownFields = true;
                // Unknown fields are skipped and not kept, so the re-serialized form would be
                // shorter. That is why the parsed size is not cached below.
                LightProtoCodec.skipUnknownField(_tag, _buffer);
            }
            }
        }
        // A field whose bytes ran past _endIdx means the declared size cut the message short.
        if (_buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }
        checkRequiredFields();
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        // Keeps a reference to the source buffer, which clear and materialize drop.
        _parsedBuffer = _buffer;
    }

    public boolean _isSizeCached() {
        return (_cachedSize != -1);
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    /**
     * Values stay in their fields, but with presence bits at 0 the getters return 0.
     */
    public CommandConsumerStats clear() {
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }
    
    public CommandConsumerStats _clearAndRelease() {
        return clear();
    }

    /**
     * Copies only fields present in _other. A field absent there keeps this object's own presence
     * bit and value.
     */
    public CommandConsumerStats copyFrom(CommandConsumerStats _other) {
        _cachedSize = -1;
        if (_other.hasRequestId()) {
            setRequestId(_other.requestId);
        }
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
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CommandConsumerStats)) return false;
        CommandConsumerStats _other = (CommandConsumerStats) obj;
        
        // Presence must match first. After that, only present values are compared, so stale values
        // behind cleared bits never affect equality.
        if ((_bitField0 & _PRESENCE_CMP_MASK0) != (_other._bitField0 & _PRESENCE_CMP_MASK0)) {
            return false;
        }
        if (hasRequestId()) {
            if (requestId != _other.requestId) {
                return false;
            }
        }
        if (hasConsumerId()) {
            if (consumerId != _other.consumerId) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _h = 0;
        // Mixes in the presence bits and then only the present values, matching what equals
        // compares.
        _h = 31 * _h + (_bitField0 & _PRESENCE_CMP_MASK0);
        if (hasRequestId()) {
            _h = 31 * _h + Long.hashCode(requestId);
        }
        if (hasConsumerId()) {
            _h = 31 * _h + Long.hashCode(consumerId);
        }
        return _h;
    }

    // Convenience methods
    public byte[] toByteArray() {
        byte[] bytes = new byte[getSerializedSize()];
        // Throws IllegalStateException through checkRequiredFields if a required field is unset.
        _writeTo(bytes, 0);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] bytes) {
        // The array is wrapped without copying, and all of its bytes are parsed as one message.
        ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        parseFrom(buf, buf.readableBytes());
    }
}
