/*
 * Encodes and decodes an unsubscribe command for a scalable topic in protobuf wire format. It
 * carries two required varint ids, a request id and a consumer id. Setters mark presence in
 * _bitField0 and reset the cached size. getSerializedSize computes the length that writeTo uses to
 * pick a write path and advance the writer index. parseFrom throws unless both ids arrive, and
 * _writeTo throws unless both are set.
 */
package org.apache.pulsar.common.api.proto;

import java.nio.ByteBuffer;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public final class CommandScalableTopicUnsubscribe implements LightProtoCodec.LightProtoMessage {
    public boolean hasRequestId() {
        return (_bitField0 & _REQUEST_ID_MASK) != 0;
    }

    private static final int _REQUEST_ID_FIELD_NUMBER = 1;
    /**
     * Tag 8 is (1 << 3) | 0 and tag 16 is (2 << 3) | 0, so both fields are varints.
     */
    private static final int _REQUEST_ID_TAG = 8;
    private static final int _REQUEST_ID_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_REQUEST_ID_TAG);

    private static final int _REQUEST_ID_MASK = 1 << 0;

    private long requestId;

    public long getRequestId() {
        // An absent id reads as 0, whatever value the field still holds.
        if ((_bitField0 & _REQUEST_ID_MASK) == 0) {
            return 0L;
        }
        return this.requestId;
    }

    public CommandScalableTopicUnsubscribe setRequestId(long value) {
        this.requestId = value;
        _bitField0 |= _REQUEST_ID_MASK;
        this._cachedSize = -1;
        return this;
    }

    public CommandScalableTopicUnsubscribe clearRequestId() {
        _bitField0 &= ~_REQUEST_ID_MASK;
        this._cachedSize = -1;
        return this;
    }

    public boolean hasConsumerId() {
        return (_bitField0 & _CONSUMER_ID_MASK) != 0;
    }

    private static final int _CONSUMER_ID_FIELD_NUMBER = 2;
    private static final int _CONSUMER_ID_TAG = 16;
    private static final int _CONSUMER_ID_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_CONSUMER_ID_TAG);

    private static final int _CONSUMER_ID_MASK = 1 << 1;

    private long consumerId;

    public long getConsumerId() {
        if ((_bitField0 & _CONSUMER_ID_MASK) == 0) {
            return 0L;
        }
        return this.consumerId;
    }

    public CommandScalableTopicUnsubscribe setConsumerId(long value) {
        this.consumerId = value;
        _bitField0 |= _CONSUMER_ID_MASK;
        this._cachedSize = -1;
        return this;
    }

    public CommandScalableTopicUnsubscribe clearConsumerId() {
        _bitField0 &= ~_CONSUMER_ID_MASK;
        this._cachedSize = -1;
        return this;
    }

    private int _bitField0;
    /**
     * Both presence bits are required, so checkRequiredFields throws unless both ids are set.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = 0b11;
    private static final int _PRESENCE_CMP_MASK0 = 0b11;
    /**
     * -1 means unknown, a value below -1 is a computed size with the top bit set, and a
     * non-negative value is a size recorded by a parse.
     */
    private int _cachedSize;

    private byte[] _scratch;

    private ByteBuf _parsedBuffer;

    public int writeTo(ByteBuf _b) {
        final int _serializedSize = getSerializedSize();
        // Heap buffers, and direct buffers with one NIO component and more than 512 bytes, are
        // written at raw positions, so capacity is grown first.
        if (_b.hasArray() || _serializedSize > 512
                && _b.nioBufferCount() == 1) {
            _b.ensureWritable(_serializedSize);
        }
        if (_b.hasArray()) {
            final int _writeIdx = _b.writerIndex();
            _writeTo(_b.array(), _b.arrayOffset() + _writeIdx);
            _b.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512
                && _b.nioBufferCount() == 1) {
            final int _writeIdx = _b.writerIndex();
            final ByteBuffer _nb = _b.internalNioBuffer(_writeIdx, _serializedSize);
            _writeTo(_nb, _nb.position());
            _b.writerIndex(_writeIdx + _serializedSize);
        } else {
            final byte[] _s = LightProtoCodec.scratchFor(_scratch, _serializedSize);
            // Scratch arrays over 1048576 bytes are used once and not kept.
            if (_s.length <= 1048576) {
                _scratch = _s;
            }
            _writeTo(_s, 0);
            _b.writeBytes(_s, 0, _serializedSize);
        }
        return _serializedSize;
    }

    @Override
    public int _writeTo(final byte[] _a, int _i) {
        checkRequiredFields();
        // Both ids are written without presence tests because checkRequiredFields has already
        // confirmed them.
        _i = LightProtoCodec.writeRawByte(_a, _i, _REQUEST_ID_TAG);
        _i = LightProtoCodec.writeRawVarInt64(_a, _i, this.requestId);
        _i = LightProtoCodec.writeRawByte(_a, _i, _CONSUMER_ID_TAG);
        _i = LightProtoCodec.writeRawVarInt64(_a, _i, this.consumerId);
        return _i;
    }

    public int _writeTo(final ByteBuffer _nb, int _i) {
        checkRequiredFields();
        _i = LightProtoCodec.writeRawByte(_nb, _i, _REQUEST_ID_TAG);
        _i = LightProtoCodec.writeRawVarInt64(_nb, _i, this.requestId);
        _i = LightProtoCodec.writeRawByte(_nb, _i, _CONSUMER_ID_TAG);
        _i = LightProtoCodec.writeRawVarInt64(_nb, _i, this.consumerId);
        return _i;
    }

    @Override
    public int getSerializedSize() {
        // A cached value below -1 holds the size in its low 31 bits.
        if (_cachedSize < -1) {
            return _cachedSize & 0x7fffffff;
        }
        int _size = 0;
        _size += _REQUEST_ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(this.requestId);
        _size += _CONSUMER_ID_TAG_SIZE;
        // Request id 1 and consumer id 300 total 1 + 1 + 1 + 2 = 5 bytes, since 300 needs two
        // varint bytes.
        _size += LightProtoCodec.computeVarInt64Size(this.consumerId);
        this._cachedSize = (_size | 0x80000000);
        return _size;
    }

    public int _sizeForWrite() {
        if (_cachedSize < -1) {
            return _cachedSize & 0x7fffffff;
        }
        return getSerializedSize();
    }

    @Override
    public void parseFrom(final ByteBuf _buffer, final int _size) {
        // Clearing first drops any ids left from earlier use.
        this.clear();
        final int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            final int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
                case _REQUEST_ID_TAG:
                    this._bitField0 |= _REQUEST_ID_MASK;
                    this.requestId = LightProtoCodec.readVarInt64(_buffer);
                    break;
                case _CONSUMER_ID_TAG:
                    this._bitField0 |= _CONSUMER_ID_MASK;
                    this.consumerId = LightProtoCodec.readVarInt64(_buffer);
                    break;
                default:
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
            }
        }
        // The reader passed _endIdx, so a field ran beyond the declared size.
        if (_buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }
        checkRequiredFields();
        // Skipped unknown fields would not be written back, so the parsed size is recorded only
        // when none were met.
        if (!_hasUnknownFields) {
            this._cachedSize = _size;
        }
        _parsedBuffer = _buffer;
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
     * With no string or nested fields there is nothing to release, so clear() and
     * _clearAndRelease() do the same work.
     */
    public CommandScalableTopicUnsubscribe clear() {
        _parsedBuffer = null;
        this._cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public CommandScalableTopicUnsubscribe _clearAndRelease() {
        _parsedBuffer = null;
        this._cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public CommandScalableTopicUnsubscribe copyFrom(
            final CommandScalableTopicUnsubscribe _other) {
        // Only ids present in _other are copied, and an id absent there keeps this object's
        // current value.
        this._cachedSize = -1;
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
        // No field points into the parsed buffer, so materializing only drops that reference.
        _parsedBuffer = null;
    }

    @Override
    public boolean equals(final Object _o) {
        if (this == _o) {
            return true;
        }
        if (!(_o instanceof final CommandScalableTopicUnsubscribe _other)) {
            return false;
        }
        // Presence bits must match before values are compared, and leftover values of absent ids
        // are ignored.
        if ((_bitField0 & _PRESENCE_CMP_MASK0) != (_other._bitField0 & _PRESENCE_CMP_MASK0)) {
            return false;
        }
        if (hasRequestId() && this.requestId != _other.requestId) {
            return false;
        }
        if (hasConsumerId() && this.consumerId != _other.consumerId) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _h = 0;
        // Mixes in the presence bits and then only the present ids, matching what equals compares.
        _h = 31 * _h + (_bitField0 & _PRESENCE_CMP_MASK0);
        if (hasRequestId()) {
            _h = 31 * _h + Long.hashCode(this.requestId);
        }
        if (hasConsumerId()) {
            _h = 31 * _h + Long.hashCode(this.consumerId);
        }
        return _h;
    }

    public byte[] toByteArray() {
        final byte[] bytes = new byte[getSerializedSize()];
        _writeTo(bytes, 0);
        return bytes;
    }

    public void parseFrom(final byte[] bytes) {
        // Wraps the array without copying and parses all of its bytes.
        final ByteBuf buffer = Unpooled.wrappedBuffer(bytes);
        parseFrom(buffer, buffer.readableBytes());
    }
}
