/*
 * Holds one acknowledgement response as protobuf-style fields: a required consumer id, two
 * optional transaction id halves, an optional error enum, an optional message string and an
 * optional request id. Each field's presence is a bit in _bitField0. Setters set that bit and
 * clear the cached size. getSerializedSize computes the encoded length and caches it, and writeTo
 * reserves that much space and then writes tags and varints straight to the buffer's memory.
 * parseFrom reads tagged fields until the given size is used up and keeps the string as an offset
 * into the source buffer, so that buffer must stay readable until getMessage, writeTo or
 * _materialize has read it.
 */
package org.apache.pulsar.common.api.proto;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public final class CommandAckResponse
        implements  LightProtoCodec.LightProtoMessage
         {
    // required uint64 consumer_id = 1;
    private long consumerId;
    private static final int _CONSUMER_ID_FIELD_NUMBER = 1;
    /**
     * The tag is the field number shifted left by three, plus the wire type: 1 << 3 | 0 (varint) =
     * 8, which fits in one byte.
     */
    private static final int _CONSUMER_ID_TAG = 8;
    private static final int _CONSUMER_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_CONSUMER_ID_TAG);
    /**
     * Bit 0 of _bitField0 marks consumer_id as set; the other fields use bits 1 to 5 in
     * declaration order.
     */
    private static final int _CONSUMER_ID_MASK = 1 << 0;
    public boolean hasConsumerId() {
        return (_bitField0 & _CONSUMER_ID_MASK) != 0;
    }
    public long getConsumerId() {
        // Being required, this getter throws when unset instead of returning a default, unlike the
        // transaction id getters below.
        if (!hasConsumerId()) {
            throw new IllegalStateException("Field 'consumer_id' is not set");
        }
        return consumerId;
    }

    public CommandAckResponse setConsumerId(long consumerId) {
        this.consumerId = consumerId;
        _bitField0 |= _CONSUMER_ID_MASK;
        // Marks the cached size as unknown so the next getSerializedSize recomputes it with the
        // new varint length.
        _cachedSize = -1;
        return this;
    }

    /**
     * Only the presence bit is cleared, so a later writeTo throws from checkRequiredFields until
     * the id is set again.
     */
    public CommandAckResponse clearConsumerId() {
        _bitField0 &= ~_CONSUMER_ID_MASK;
        return this;
    }

    // optional uint64 txnid_least_bits = 2 [default = 0];
    private long txnidLeastBits = 0L;
    private static final int _TXNID_LEAST_BITS_FIELD_NUMBER = 2;
    private static final int _TXNID_LEAST_BITS_TAG = 16;
    private static final int _TXNID_LEAST_BITS_TAG_SIZE = LightProtoCodec.computeVarIntSize(_TXNID_LEAST_BITS_TAG);
    private static final int _TXNID_LEAST_BITS_MASK = 1 << 1;
    public boolean hasTxnidLeastBits() {
        return (_bitField0 & _TXNID_LEAST_BITS_MASK) != 0;
    }
    /**
     * Returns the stored value even when the bit is clear; clear and clearTxnidLeastBits both
     * reset it to 0, which acts as the default.
     */
    public long getTxnidLeastBits() {
        return txnidLeastBits;
    }

    public CommandAckResponse setTxnidLeastBits(long txnidLeastBits) {
        this.txnidLeastBits = txnidLeastBits;
        _bitField0 |= _TXNID_LEAST_BITS_MASK;
        _cachedSize = -1;
        return this;
    }

    public CommandAckResponse clearTxnidLeastBits() {
        _bitField0 &= ~_TXNID_LEAST_BITS_MASK;
        // Resets the value as well, so the getter reports the default 0 after clearing.
        txnidLeastBits = 0L;
        return this;
    }

    // optional uint64 txnid_most_bits = 3 [default = 0];
    private long txnidMostBits = 0L;
    private static final int _TXNID_MOST_BITS_FIELD_NUMBER = 3;
    private static final int _TXNID_MOST_BITS_TAG = 24;
    private static final int _TXNID_MOST_BITS_TAG_SIZE = LightProtoCodec.computeVarIntSize(_TXNID_MOST_BITS_TAG);
    private static final int _TXNID_MOST_BITS_MASK = 1 << 2;
    public boolean hasTxnidMostBits() {
        return (_bitField0 & _TXNID_MOST_BITS_MASK) != 0;
    }
    public long getTxnidMostBits() {
        return txnidMostBits;
    }

    public CommandAckResponse setTxnidMostBits(long txnidMostBits) {
        this.txnidMostBits = txnidMostBits;
        _bitField0 |= _TXNID_MOST_BITS_MASK;
        _cachedSize = -1;
        return this;
    }

    public CommandAckResponse clearTxnidMostBits() {
        _bitField0 &= ~_TXNID_MOST_BITS_MASK;
        txnidMostBits = 0L;
        return this;
    }

    // optional ServerError error = 4;
    private org.apache.pulsar.common.api.proto.ServerError error;
    private static final int _ERROR_FIELD_NUMBER = 4;
    private static final int _ERROR_TAG = 32;
    private static final int _ERROR_TAG_SIZE = LightProtoCodec.computeVarIntSize(_ERROR_TAG);
    /**
     * Bit 3; the enum is encoded as its numeric value, a varint.
     */
    private static final int _ERROR_MASK = 1 << 3;
    public boolean hasError() {
        return (_bitField0 & _ERROR_MASK) != 0;
    }
    public org.apache.pulsar.common.api.proto.ServerError getError() {
        if (!hasError()) {
            throw new IllegalStateException("Field 'error' is not set");
        }
        return error;
    }

    public CommandAckResponse setError(org.apache.pulsar.common.api.proto.ServerError error) {
        this.error = error;
        _bitField0 |= _ERROR_MASK;
        _cachedSize = -1;
        return this;
    }

    public CommandAckResponse clearError() {
        _bitField0 &= ~_ERROR_MASK;
        return this;
    }

    // optional string message = 5;
    private String message;
    private static final int _MESSAGE_FIELD_NUMBER = 5;
    /**
     * Length-delimited wire type 2: 5 << 3 | 2 = 42.
     */
    private static final int _MESSAGE_TAG = 42;
    private static final int _MESSAGE_TAG_SIZE = LightProtoCodec.computeVarIntSize(_MESSAGE_TAG);
    private static final int _MESSAGE_MASK = 1 << 4;
    /**
     * -1 means the string came from a setter or was already decoded; otherwise it is the offset of
     * the UTF-8 bytes in _parsedBuffer.
     */
    private int _messageBufferIdx = -1;
    /**
     * Length in UTF-8 bytes, not characters, because it is used for both the length prefix and the
     * byte copy.
     */
    private int _messageBufferLen = -1;
    public boolean hasMessage() {
        return (_bitField0 & _MESSAGE_MASK) != 0;
    }
    public String getMessage() {
        if (!hasMessage()) {
            throw new IllegalStateException("Field 'message' is not set");
        }
        // Lazy decode on first access after a parse; the decoded string is kept so later calls do
        // not read the buffer again.
        if (message == null) {
            message = LightProtoCodec.readString(_parsedBuffer, _messageBufferIdx, _messageBufferLen);
        }
        return message;
    }

    public CommandAckResponse setMessage(String message) {
        this.message = message;
        _bitField0 |= _MESSAGE_MASK;
        // Breaks the link to any parsed bytes so writeTo encodes the new string rather than
        // copying old bytes.
        _messageBufferIdx = -1;
        // The byte length is computed here so getSerializedSize and writeTo agree without encoding
        // twice.
        _messageBufferLen = LightProtoCodec.computeStringUTF8Size(message);
        _cachedSize = -1;
        return this;
    }

    public CommandAckResponse clearMessage() {
        _bitField0 &= ~_MESSAGE_MASK;
        message = null;
        _messageBufferIdx = -1;
        _messageBufferLen = -1;
        return this;
    }

    // optional uint64 request_id = 6;
    private long requestId;
    private static final int _REQUEST_ID_FIELD_NUMBER = 6;
    private static final int _REQUEST_ID_TAG = 48;
    private static final int _REQUEST_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_REQUEST_ID_TAG);
    private static final int _REQUEST_ID_MASK = 1 << 5;
    public boolean hasRequestId() {
        return (_bitField0 & _REQUEST_ID_MASK) != 0;
    }
    public long getRequestId() {
        if (!hasRequestId()) {
            throw new IllegalStateException("Field 'request_id' is not set");
        }
        return requestId;
    }

    public CommandAckResponse setRequestId(long requestId) {
        this.requestId = requestId;
        _bitField0 |= _REQUEST_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    public CommandAckResponse clearRequestId() {
        _bitField0 &= ~_REQUEST_ID_MASK;
        return this;
    }

    private int _bitField0;
    /**
     * Only consumer_id is required, so this mask is just bit 0.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = 0 | _CONSUMER_ID_MASK;
    /**
     * -1 means unknown; a value of 0 or more is reused by getSerializedSize.
     */
    private int _cachedSize;
    /**
     * Source buffer of the last parse; string offsets point into it.
     */
    private ByteBuf _parsedBuffer;
    @Override
    public int writeTo(ByteBuf _b) {
        // Throws before touching the buffer, so a failed write leaves the buffer unchanged.
        checkRequiredFields();
        int _writeIdx = _b.writerIndex();
        int _serializedSize = getSerializedSize();
        // All space is reserved up front because the raw writes below do no bounds checks of their
        // own.
        _b.ensureWritable(_serializedSize);
        Object _base;
        long _baseOffset;
        // Direct buffers are written by absolute address, heap buffers by array plus the array's
        // base offset; _addr tracks the current position either way.
        if (_b.hasMemoryAddress()) {
            _base = null;
            _baseOffset = _b.memoryAddress();
        } else {
            _base = _b.array();
            _baseOffset = LightProtoCodec.BYTE_ARRAY_BASE_OFFSET + _b.arrayOffset();
        }
        long _addr = _baseOffset + _writeIdx;
        // Written without a presence check because checkRequiredFields has already ensured it is
        // set.
        _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) _CONSUMER_ID_TAG);
        _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, consumerId);
        if (hasTxnidLeastBits()) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) _TXNID_LEAST_BITS_TAG);
            _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, txnidLeastBits);
        }

        if (hasTxnidMostBits()) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) _TXNID_MOST_BITS_TAG);
            _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, txnidMostBits);
        }

        if (hasError()) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) _ERROR_TAG);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, error.getValue());
        }

        if (hasMessage()) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) _MESSAGE_TAG);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _messageBufferLen);
            // A negative result from the raw write makes it fall back to writing through the
            // ByteBuf. To do that, writerIndex is first synced to _addr, and afterwards _addr is
            // rebuilt from the new index.
            if (_messageBufferIdx == -1) {
                long _r = LightProtoCodec.writeRawString(_base, _addr, message, _messageBufferLen);
                if (_r >= 0L) {
                    _addr = _r;
                } else {
                    _b.writerIndex((int) (_addr - _baseOffset));
                    LightProtoCodec.writeString(_b, message, _messageBufferLen);
                    _addr = _baseOffset + _b.writerIndex();
                }
            } else {
                // A parsed string is copied byte for byte from the source buffer without decoding
                // it.
                _b.writerIndex((int) (_addr - _baseOffset));
                _parsedBuffer.getBytes(_messageBufferIdx, _b, _messageBufferLen);
                _addr = _baseOffset + _b.writerIndex();
            }
        }

        if (hasRequestId()) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) _REQUEST_ID_TAG);
            _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, requestId);
        }

        // The final index comes from the precomputed size, not from _addr, so the size and the
        // bytes written must match exactly.
        _b.writerIndex(_writeIdx + _serializedSize);
        return _serializedSize;
    }

    @Override
    public int getSerializedSize() {
        // With consumerId 5 and requestId 300 set, the sum below is 1+1 for the id plus 1+2 for
        // the request (300 needs two varint bytes), giving 5.
        if (_cachedSize > -1) {
            return _cachedSize;
        }

        int _size = 0;
        _size += _CONSUMER_ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(consumerId);
        if (hasTxnidLeastBits()) {
            _size += _TXNID_LEAST_BITS_TAG_SIZE;
            _size += LightProtoCodec.computeVarInt64Size(txnidLeastBits);
        }
        if (hasTxnidMostBits()) {
            _size += _TXNID_MOST_BITS_TAG_SIZE;
            _size += LightProtoCodec.computeVarInt64Size(txnidMostBits);
        }
        if (hasError()) {
            _size += _ERROR_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(error.getValue());
        }
        if (hasMessage()) {
            _size += _MESSAGE_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_messageBufferLen);
            // The encoding is a length prefix followed by the raw UTF-8 bytes.
            _size += _messageBufferLen;
        }
        if (hasRequestId()) {
            _size += _REQUEST_ID_TAG_SIZE;
            _size += LightProtoCodec.computeVarInt64Size(requestId);
        }

        _cachedSize = _size;
        return _size;
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        // Clearing first means fields missing from the input read as unset rather than left over
        // from earlier use.
        clear();
        // _endIdx is an absolute reader index, so parsing can start anywhere in the buffer and
        // stops after exactly _size bytes.
        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);
            // If a case leaves the bits unchanged, the field was unknown, repeated or dropped, so
            // the input size cannot be reused.
            int _prevBitField0 = _bitField0;
            switch (_tag) {
                case _CONSUMER_ID_TAG:
                    _bitField0 |= _CONSUMER_ID_MASK;
                    consumerId = LightProtoCodec.readVarInt64(_buffer);
                    break;
                case _TXNID_LEAST_BITS_TAG:
                    _bitField0 |= _TXNID_LEAST_BITS_MASK;
                    txnidLeastBits = LightProtoCodec.readVarInt64(_buffer);
                    break;
                case _TXNID_MOST_BITS_TAG:
                    _bitField0 |= _TXNID_MOST_BITS_MASK;
                    txnidMostBits = LightProtoCodec.readVarInt64(_buffer);
                    break;
                case _ERROR_TAG:
                    // When valueOf yields null, the varint is consumed but the field stays unset.
                    org.apache.pulsar.common.api.proto.ServerError _error = org.apache.pulsar.common.api.proto.ServerError.valueOf(LightProtoCodec.readVarInt(_buffer));
                    if (_error != null) {
                        _bitField0 |= _ERROR_MASK;
                        error = _error;
                    }
                    break;
                case _MESSAGE_TAG:
                    // Only the length and offset are recorded and the bytes are skipped; decoding
                    // is deferred to getMessage.
                    _bitField0 |= _MESSAGE_MASK;
                    _messageBufferLen = LightProtoCodec.readVarInt(_buffer);
                    _messageBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_messageBufferLen);
                    break;
                case _REQUEST_ID_TAG:
                    _bitField0 |= _REQUEST_ID_MASK;
                    requestId = LightProtoCodec.readVarInt64(_buffer);
                    break;
                default:
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                    break;
            }
            if (_bitField0 == _prevBitField0) {
                _hasUnknownFields = true;
            }
        }
        // Runs after all bytes are consumed, so a message without consumer_id still advances the
        // reader before throwing.
        checkRequiredFields();
        // Skipped, dropped or repeated fields are not written back, so the input size is reused as
        // the cached size only when every field was new and kept.
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        // Kept for lazy string reads and byte copies in writeTo.
        _parsedBuffer = _buffer;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    public CommandAckResponse clear() {
        // consumerId, error and requestId keep their values; clearing the bits is enough because
        // their getters throw while unset.
        txnidLeastBits = 0L;
        txnidMostBits = 0L;
        message = null;
        _messageBufferIdx = -1;
        _messageBufferLen = -1;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Only fields set in _other are copied, and fields already set here but unset there are kept.
     * The string goes through getMessage, so it is decoded and this object does not point into
     * _other's buffer.
     */
    public CommandAckResponse copyFrom(CommandAckResponse _other) {
        _cachedSize = -1;
        if (_other.hasConsumerId()) {
            setConsumerId(_other.consumerId);
        }
        if (_other.hasTxnidLeastBits()) {
            setTxnidLeastBits(_other.txnidLeastBits);
        }
        if (_other.hasTxnidMostBits()) {
            setTxnidMostBits(_other.txnidMostBits);
        }
        if (_other.hasError()) {
            setError(_other.error);
        }

        if (_other.hasMessage()) {
            setMessage(_other.getMessage());
        }

        if (_other.hasRequestId()) {
            setRequestId(_other.requestId);
        }

        return this;
    }
    void _materialize() {
        // Decodes a pending string now and drops the buffer reference, so the caller may release
        // or reuse the buffer afterwards.
        if (_messageBufferIdx >= 0) {
            message = LightProtoCodec.readString(_parsedBuffer, _messageBufferIdx, _messageBufferLen);
            _messageBufferIdx = -1;
        }
        _parsedBuffer = null;
    }
    @Override
    public void parseFrom(ByteBuf _buffer, int _size, boolean eager) {
        parseFrom(_buffer, _size);
        if (eager) {
            _materialize();
        }
    }

    public byte[] toByteArray() {
        // The array is sized exactly to the encoding, and writerIndex 0 makes writeTo fill it from
        // the start.
        byte[] bytes = new byte[getSerializedSize()];
        ByteBuf buf = Unpooled.wrappedBuffer(bytes).writerIndex(0);
        writeTo(buf);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] data) {
        // The wrapped array becomes _parsedBuffer, so a lazily read message still refers to this
        // array.
        ByteBuf buf = Unpooled.wrappedBuffer(data);
        parseFrom(buf, buf.readableBytes());
    }
}
