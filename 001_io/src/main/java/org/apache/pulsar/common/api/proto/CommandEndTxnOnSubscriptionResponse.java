/*
 * Holds the reply to ending a transaction on a subscription as a protobuf-encoded command: a
 * required request id, optional transaction id halves, an optional ServerError and optional text.
 * Setters record presence in _bitField0 bits and mark the cached size stale. getSerializedSize
 * sums tag and varint sizes, and writeTo emits the fields in field-number order straight into the
 * target buffer's memory. parseFrom reads tags from a ByteBuf but keeps the message only as an
 * offset and length into that buffer until getMessage or _materialize decodes it, so that buffer
 * must stay readable meanwhile. Both writing and parsing require request_id.
 */
package org.apache.pulsar.common.api.proto;

import io.netty.buffer.Unpooled;

public final class CommandEndTxnOnSubscriptionResponse
        implements LightProtoCodec.LightProtoMessage {

    private long requestId;

    private static final int _REQUEST_ID_FIELD_NUMBER = 1;

    /**
     * A tag is (field number << 3) | wire type, so field 1 with varint type 0 gives 0x08; writeTo
     * emits it with writeRawByte, which relies on it fitting in one byte.
     */
    private static final int _REQUEST_ID_TAG = 0x08;
    private static final int _REQUEST_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(8);

    /**
     * Bit in _bitField0 marking request_id present; the five fields use bits 0 through 4 in field
     * order.
     */
    private static final int _REQUEST_ID_MASK = 1 << 0;

    public boolean hasRequestId() {
        return (_bitField0 & _REQUEST_ID_MASK) != 0;
    }

    public long getRequestId() {
        // Throws rather than returning 0 when unset, unlike the transaction id getters below.
        if (!hasRequestId()) {
            throw new IllegalStateException("Field 'request_id' is not set");
        }
        return requestId;
    }

    public CommandEndTxnOnSubscriptionResponse setRequestId(long requestId) {
        this.requestId = requestId;
        _bitField0 |= _REQUEST_ID_MASK;
        // -1 marks the cached size stale so getSerializedSize recomputes it with the new varint
        // length.
        _cachedSize = -1;

        return this;
    }

    public CommandEndTxnOnSubscriptionResponse clearRequestId() {
        // Only the presence bit drops; the old value stays in requestId, and the required check in
        // writeTo then throws until a new id is set.
        _bitField0 &= ~_REQUEST_ID_MASK;
        return this;
    }

    private long txnidLeastBits = 0L;

    private static final int _TXNID_LEAST_BITS_FIELD_NUMBER = 2;

    private static final int _TXNID_LEAST_BITS_TAG = 0x10;
    private static final int _TXNID_LEAST_BITS_TAG_SIZE = LightProtoCodec.computeVarIntSize(16);

    private static final int _TXNID_LEAST_BITS_MASK = 1 << 1;

    public boolean hasTxnidLeastBits() {
        return (_bitField0 & _TXNID_LEAST_BITS_MASK) != 0;
    }

    public long getTxnidLeastBits() {
        // Returns the stored value even when the presence bit is off, so an unset field reads as
        // 0.
        return txnidLeastBits;
    }

    public CommandEndTxnOnSubscriptionResponse setTxnidLeastBits(long txnidLeastBits) {
        this.txnidLeastBits = txnidLeastBits;
        _bitField0 |= _TXNID_LEAST_BITS_MASK;
        _cachedSize = -1;

        return this;
    }

    public CommandEndTxnOnSubscriptionResponse clearTxnidLeastBits() {
        _bitField0 &= ~_TXNID_LEAST_BITS_MASK;
        // Resetting to 0 keeps a later getTxnidLeastBits consistent with an unset field.
        txnidLeastBits = 0L;
        return this;
    }

    private long txnidMostBits = 0L;

    private static final int _TXNID_MOST_BITS_FIELD_NUMBER = 3;

    private static final int _TXNID_MOST_BITS_TAG = 0x18;
    private static final int _TXNID_MOST_BITS_TAG_SIZE = LightProtoCodec.computeVarIntSize(24);

    private static final int _TXNID_MOST_BITS_MASK = 1 << 2;

    public boolean hasTxnidMostBits() {
        return (_bitField0 & _TXNID_MOST_BITS_MASK) != 0;
    }

    public long getTxnidMostBits() {
        return txnidMostBits;
    }

    public CommandEndTxnOnSubscriptionResponse setTxnidMostBits(long txnidMostBits) {
        this.txnidMostBits = txnidMostBits;
        _bitField0 |= _TXNID_MOST_BITS_MASK;
        _cachedSize = -1;

        return this;
    }

    public CommandEndTxnOnSubscriptionResponse clearTxnidMostBits() {
        _bitField0 &= ~_TXNID_MOST_BITS_MASK;
        txnidMostBits = 0L;
        return this;
    }

    private ServerError error;

    private static final int _ERROR_FIELD_NUMBER = 4;

    private static final int _ERROR_TAG = 0x20;
    private static final int _ERROR_TAG_SIZE = LightProtoCodec.computeVarIntSize(32);

    private static final int _ERROR_MASK = 1 << 3;

    public boolean hasError() {
        return (_bitField0 & _ERROR_MASK) != 0;
    }

    public ServerError getError() {
        if (!hasError()) {
            throw new IllegalStateException("Field 'error' is not set");
        }
        return error;
    }

    public CommandEndTxnOnSubscriptionResponse setError(ServerError error) {
        this.error = error;
        _bitField0 |= _ERROR_MASK;
        _cachedSize = -1;

        return this;
    }

    public CommandEndTxnOnSubscriptionResponse clearError() {
        _bitField0 &= ~_ERROR_MASK;
        return this;
    }

    private String message;
    /**
     * When >= 0, _messageBufferIdx is where the message bytes start in _parsedBuffer; -1 means the
     * text lives only in message. _messageBufferLen is the UTF-8 byte count once the field is set.
     */
    private int _messageBufferIdx = -1;
    private int _messageBufferLen = -1;

    private static final int _MESSAGE_FIELD_NUMBER = 5;

    /**
     * Field 5 with wire type 2 (length-delimited): (5 << 3) | 2 = 42 = 0x2a.
     */
    private static final int _MESSAGE_TAG = 0x2a;
    private static final int _MESSAGE_TAG_SIZE = LightProtoCodec.computeVarIntSize(42);

    private static final int _MESSAGE_MASK = 1 << 4;

    public boolean hasMessage() {
        return (_bitField0 & _MESSAGE_MASK) != 0;
    }

    public String getMessage() {
        if (!hasMessage()) {
            throw new IllegalStateException("Field 'message' is not set");
        }
        // After parseFrom the string is null and is decoded from the retained buffer on first
        // call, then kept; this needs _parsedBuffer to still hold the parsed bytes.
        if (message == null) {
            message = LightProtoCodec.readString(_parsedBuffer,
                    _messageBufferIdx, _messageBufferLen);
        }
        return message;
    }

    /**
     * The stored length counts UTF-8 bytes, not chars: "héllo" is 5 chars but 6 bytes, since é
     * takes two.
     */
    public CommandEndTxnOnSubscriptionResponse setMessage(String message) {
        this.message = message;
        _bitField0 |= _MESSAGE_MASK;
        // invalidate the buffer index
        this._messageBufferIdx = -1;
        // update the serialized size
        this._messageBufferLen =
                LightProtoCodec.computeStringUTF8Size(message);
        _cachedSize = -1;

        return this;
    }

    public CommandEndTxnOnSubscriptionResponse clearMessage() {
        _bitField0 &= ~_MESSAGE_MASK;
        message = null;
        // invalidate the buffer index and length
        this._messageBufferIdx = -1;
        this._messageBufferLen = -1;
        return this;
    }

    private int _bitField0;
    /**
     * Only request_id is required; checkRequiredFields compares the masked bits against this
     * value.
     */
    private static final int _REQUIRED_FIELDS_MASK0 =
            _REQUEST_ID_MASK;

    /**
     * Last computed or parsed encoded length; -1 means it must be recomputed.
     */
    private int _cachedSize;

    /**
     * Buffer the last parseFrom read from, kept so the message bytes can be decoded or copied
     * later.
     */
    private io.netty.buffer.ByteBuf _parsedBuffer;

    @Override
    public int writeTo(io.netty.buffer.ByteBuf _b) {
        // Fails before touching _b when request_id is missing.
        checkRequiredFields();
        int _writeIdx = _b.writerIndex();
        int _serializedSize = getSerializedSize();
        // Capacity is grown before the memory address or backing array is taken, since growth may
        // move the buffer's storage.
        _b.ensureWritable(_serializedSize);
        Object _base;
        long _baseOffset;
        // Direct buffers are written by absolute address with a null base, heap buffers by array
        // plus offset; _addr then advances past each byte without moving the writer index.
        if (_b.hasMemoryAddress()) {
            // no array
            _base = null;
            _baseOffset = _b.memoryAddress();
        } else {
            _base = _b.array();
            _baseOffset = LightProtoCodec.BYTE_ARRAY_BASE_OFFSET + _b.arrayOffset();
        }
        long _addr = _baseOffset + _writeIdx;

        // Written unconditionally because checkRequiredFields already guaranteed request_id is
        // present.
        _addr = LightProtoCodec.writeRawByte(_base, _addr, _REQUEST_ID_TAG);
        _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, requestId);

        if (hasTxnidLeastBits()) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _TXNID_LEAST_BITS_TAG);
            _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, txnidLeastBits);

        }

        if (hasTxnidMostBits()) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _TXNID_MOST_BITS_TAG);
            _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, txnidMostBits);

        }

        if (hasError()) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _ERROR_TAG);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, error.getValue());

        }

        if (hasMessage()) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _MESSAGE_TAG);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _messageBufferLen);

            // An index of -1 means the text came from setMessage or was materialized, so it is
            // encoded from the String; otherwise the raw bytes are copied from _parsedBuffer
            // without decoding.
            if (_messageBufferIdx == -1) {
                long _r = LightProtoCodec.writeRawString(_base, _addr, message, _messageBufferLen);
                // A negative result means the raw write did not encode the string, so the writer
                // index is synced to _addr, the ByteBuf-based writeString is used, and _addr is
                // rebuilt from the advanced index.
                if (_r >= 0) {
                    _addr = _r;
                } else {
                    // fall back to old method
                    _b.writerIndex((int) (_addr - _baseOffset));
                    LightProtoCodec.writeString(_b, message, _messageBufferLen);
                    _addr = _baseOffset + _b.writerIndex();
                }
            } else {
                _b.writerIndex((int) (_addr - _baseOffset));
                // get the bytes from the parsedBuffer and write them to the buffer
                this._parsedBuffer.getBytes(_messageBufferIdx, _b, _messageBufferLen);
                _addr = _baseOffset + _b.writerIndex();
            }
        }

        // The final writer index comes from the precomputed size, not from _addr, so
        // getSerializedSize must count exactly the bytes written above.
        _b.writerIndex(_writeIdx + _serializedSize);
        return _serializedSize;
    }

    @Override
    public int getSerializedSize() {
        if (_cachedSize > -1) {
            return _cachedSize;
        }
        int _size = 0;

        // field: request_id
        _size += _REQUEST_ID_TAG_SIZE;
        // Example: with only request_id = 5 set, the total is the tag size plus one byte, since 5
        // fits in a single varint byte.
        _size += LightProtoCodec.computeVarInt64Size(requestId);

        // field: txnid_least_bits
        if (hasTxnidLeastBits()) {
            _size += _TXNID_LEAST_BITS_TAG_SIZE;
            _size += LightProtoCodec.computeVarInt64Size(txnidLeastBits);

        }

        // field: txnid_most_bits
        if (hasTxnidMostBits()) {
            _size += _TXNID_MOST_BITS_TAG_SIZE;
            _size += LightProtoCodec.computeVarInt64Size(txnidMostBits);

        }

        // field: error
        if (hasError()) {
            _size += _ERROR_TAG_SIZE;
            int _valueSize = LightProtoCodec.computeVarIntSize(error.getValue());
            _size += _valueSize;
        }

        // field: message
        if (hasMessage()) {
            _size += _MESSAGE_TAG_SIZE;
            // The length prefix is itself a varint: a 6-byte message adds its tag, one length byte
            // and the 6 content bytes.
            _size += LightProtoCodec.computeVarIntSize(_messageBufferLen);
            _size += _messageBufferLen;
        }

        _cachedSize = _size;
        return _size;
    }

    @Override
    public void parseFrom(io.netty.buffer.ByteBuf _buffer, int _size) {
        // Resetting first drops state from any earlier parse or set, so presence bits reflect only
        // this input.
        clear();
        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        // Reads until _size bytes past the starting reader index are consumed; a repeated tag
        // overwrites the earlier value.
        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
                case _REQUEST_ID_TAG:
                    _bitField0 |= _REQUEST_ID_MASK;
                    requestId = LightProtoCodec.readVarInt64(_buffer);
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
                    // A number valueOf does not map yields null; the field is then left unset and
                    // the input counts as having unknown fields.
                    ServerError _error = ServerError.valueOf(LightProtoCodec.readVarInt(_buffer));
                    if (_error != null) {
                        _bitField0 |= _ERROR_MASK;
                        error = _error;
                    } else {
                        _hasUnknownFields = true;
                    }
                    break;
                case _MESSAGE_TAG:
                    _bitField0 |= _MESSAGE_MASK;
                    // store the index of the content in the parsed buffer
                    this._messageBufferLen = LightProtoCodec.readVarInt(_buffer);
                    // Only the offset and length are recorded and the bytes skipped; the string is
                    // decoded lazily.
                    this._messageBufferIdx = _buffer.readerIndex();
                    // skip the bytes for content
                    _buffer.skipBytes(this._messageBufferLen);
                    break;
                default:
                    _hasUnknownFields = true;
                    // Unknown tags are skipped, not kept, so writeTo would not reproduce them.
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                    break;
            }
        }
        // Throws after reading everything if request_id never appeared.
        checkRequiredFields();
        // The input size is reused as the cached size only when every field was kept; otherwise
        // the dropped bytes would make it too large.
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        this._parsedBuffer = _buffer;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }

    }

    public CommandEndTxnOnSubscriptionResponse clear() {

        // requestId and error are not reset here; clearing _bitField0 makes them read as unset.
        txnidLeastBits = 0L;
        txnidMostBits = 0L;
        message = null;
        // invalidate the buffer index and length
        this._messageBufferIdx = -1;
        this._messageBufferLen = -1;

        this._parsedBuffer = null;
        this._cachedSize = -1;
        this._bitField0 = 0;
        return this;
    }

    /**
     * Does not clear this first: fields absent in _other keep their current values here.
     */
    public CommandEndTxnOnSubscriptionResponse copyFrom(CommandEndTxnOnSubscriptionResponse _other) {
        _cachedSize = -1;

        if (_other.hasRequestId()) {
            setRequestId(_other.requestId);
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
            // getMessage decodes the other's lazy text to a String, so the copy does not refer to
            // the other's parsed buffer.
            setMessage(_other.getMessage());
        }

        return this;
    }

    /**
     * Decodes the message if it is still only an index into _parsedBuffer, then drops the buffer
     * so the object no longer depends on it.
     */
    void _materialize() {
        // materialize lazy fields
        if (this._messageBufferIdx >= 0) {
            message = LightProtoCodec.readString(_parsedBuffer,
                    _messageBufferIdx, _messageBufferLen);
            // invalidate the buffer index
            this._messageBufferIdx = -1;
        }

        // invalidate the buffer
        this._parsedBuffer = null;
    }

    @Override
    public void parseFrom(io.netty.buffer.ByteBuf _buffer, int _size, boolean eager) {
        parseFrom(_buffer, _size);
        if (eager) {
            // Eager parsing decodes the message at once, so the object stops reading from the
            // buffer afterward.
            _materialize();
        }
    }

    public byte[] toByteArray() {
        byte[] bytes = new byte[getSerializedSize()];
        // The array is exactly getSerializedSize bytes; wrappedBuffer starts with its writer index
        // at the array's end, so it is reset to 0 to let writeTo fill from the start.
        io.netty.buffer.ByteBuf buf =
                Unpooled.wrappedBuffer(bytes).writerIndex(0);
        writeTo(buf);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] bytes) {
        io.netty.buffer.ByteBuf buf =
                Unpooled.wrappedBuffer(bytes);
        // The wrapped array becomes _parsedBuffer, so a lazily read message is later decoded from
        // this array.
        parseFrom(buf, buf.readableBytes());
    }
}
