/*
 * Models the protobuf reply to ending a transaction: a required request id, the two 64-bit halves
 * of the transaction id, an optional ServerError code and optional text. Each field's presence is
 * one bit of _bitField0, and every setter marks _cachedSize stale so getSerializedSize, which
 * writeTo calls before writing, recomputes the length. parseFrom fills the fields from a ByteBuf
 * but keeps the text as a position in that buffer, decoding it only when getMessage, copyFrom or
 * _materialize asks. writeTo and parseFrom both throw IllegalStateException when request_id is
 * absent.
 */
package org.apache.pulsar.common.api.proto;

import io.netty.buffer.Unpooled;

public final class CommandEndTxnResponse implements LightProtoCodec.LightProtoMessage {

    private long requestId;

    private static final int _REQUEST_ID_FIELD_NUMBER = 1;

    private static final int _REQUEST_ID_TAG = 0x08;
    /**
     * Size of the encoded tag 0x08, which is field 1 shifted left 3 with varint wire type 0;
     * counted once for the field in getSerializedSize.
     */
    private static final int _REQUEST_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(8);

    /**
     * request_id owns bit 0 of _bitField0; the other fields take bits 1 to 4 in field order.
     */
    private static final int _REQUEST_ID_MASK = 1 << 0;

    public boolean hasRequestId() {
        return (_bitField0 & _REQUEST_ID_MASK) != 0;
    }

    public long getRequestId() {
        if (!hasRequestId()) {
            throw new IllegalStateException("Field 'request_id' is not set");
        }
        return requestId;
    }

    public CommandEndTxnResponse setRequestId(long requestId) {
        this.requestId = requestId;
        _bitField0 |= _REQUEST_ID_MASK;
        // A new value can change the varint length, hence the stale size marker.
        _cachedSize = -1;

        return this;
    }

    public CommandEndTxnResponse clearRequestId() {
        // The stored id is kept but treated as missing, so the required check in writeTo fails
        // until it is set again.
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
        // No presence check: the field defaults to 0, so 0 is returned when unset.
        return txnidLeastBits;
    }

    public CommandEndTxnResponse setTxnidLeastBits(long txnidLeastBits) {
        this.txnidLeastBits = txnidLeastBits;
        _bitField0 |= _TXNID_LEAST_BITS_MASK;
        _cachedSize = -1;

        return this;
    }

    public CommandEndTxnResponse clearTxnidLeastBits() {
        _bitField0 &= ~_TXNID_LEAST_BITS_MASK;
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

    public CommandEndTxnResponse setTxnidMostBits(long txnidMostBits) {
        this.txnidMostBits = txnidMostBits;
        _bitField0 |= _TXNID_MOST_BITS_MASK;
        _cachedSize = -1;

        return this;
    }

    public CommandEndTxnResponse clearTxnidMostBits() {
        _bitField0 &= ~_TXNID_MOST_BITS_MASK;
        txnidMostBits = 0L;
        return this;
    }

    /**
     * Encoded on the wire as the varint of error.getValue().
     */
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

    public CommandEndTxnResponse setError(ServerError error) {
        this.error = error;
        _bitField0 |= _ERROR_MASK;
        _cachedSize = -1;

        return this;
    }

    public CommandEndTxnResponse clearError() {
        _bitField0 &= ~_ERROR_MASK;
        return this;
    }

    private String message;
    private int _messageBufferIdx = -1;
    private int _messageBufferLen = -1;

    private static final int _MESSAGE_FIELD_NUMBER = 5;

    private static final int _MESSAGE_TAG = 0x2a;
    /**
     * 0x2a = 42 = (5 << 3) | 2, the length-delimited wire type used for strings.
     */
    private static final int _MESSAGE_TAG_SIZE = LightProtoCodec.computeVarIntSize(42);

    private static final int _MESSAGE_MASK = 1 << 4;

    public boolean hasMessage() {
        return (_bitField0 & _MESSAGE_MASK) != 0;
    }

    public String getMessage() {
        if (!hasMessage()) {
            throw new IllegalStateException("Field 'message' is not set");
        }
        // A parsed message starts as null and is read from _parsedBuffer at _messageBufferIdx on
        // first access, then kept in the field.
        if (message == null) {
            message = LightProtoCodec.readString(_parsedBuffer,
                    _messageBufferIdx, _messageBufferLen);
        }
        return message;
    }

    public CommandEndTxnResponse setMessage(String message) {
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

    public CommandEndTxnResponse clearMessage() {
        _bitField0 &= ~_MESSAGE_MASK;
        // Resetting the cached size makes the next getSerializedSize leave out the message's tag,
        // length and bytes.
        _cachedSize = -1;
        message = null;
        // invalidate the buffer index and length
        this._messageBufferIdx = -1;
        this._messageBufferLen = -1;
        return this;
    }

    private int _bitField0;
    /**
     * Bits that must all be set before writing or after parsing; here just request_id.
     */
    private static final int _REQUIRED_FIELDS_MASK0 =
            _REQUEST_ID_MASK;

    private int _cachedSize;

    /**
     * Source buffer of the last parse, from which getMessage and writeTo read the text while
     * _messageBufferIdx >= 0.
     */
    private io.netty.buffer.ByteBuf _parsedBuffer;

    @Override
    public int writeTo(io.netty.buffer.ByteBuf _b) {
        checkRequiredFields();
        int _writeIdx = _b.writerIndex();
        int _serializedSize = getSerializedSize();
        // Grown first because the writes below go straight to memory addresses taken after this
        // call, and growth may relocate the storage.
        _b.ensureWritable(_serializedSize);
        Object _base;
        long _baseOffset;
        if (_b.hasMemoryAddress()) {
            // no array
            _base = null;
            _baseOffset = _b.memoryAddress();
        } else {
            _base = _b.array();
            _baseOffset = LightProtoCodec.BYTE_ARRAY_BASE_OFFSET + _b.arrayOffset();
        }
        // _addr tracks the next byte to write; the writer index stays at _writeIdx except where
        // the String fallback or the buffer copy needs it.
        long _addr = _baseOffset + _writeIdx;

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
            // The enum is written by its numeric value, matching the ServerError.valueOf lookup in
            // parseFrom.
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, error.getValue());

        }

        if (hasMessage()) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _MESSAGE_TAG);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _messageBufferLen);

            // -1 means text from setMessage or _materialize, encoded from the String; otherwise
            // the parsed bytes are copied unchanged.
            if (_messageBufferIdx == -1) {
                long _r = LightProtoCodec.writeRawString(_base, _addr, message, _messageBufferLen);
                if (_r >= 0) {
                    _addr = _r;
                } else {
                    // fall back to old method
                    _b.writerIndex((int) (_addr - _baseOffset));
                    // Appends at the writer index, which the previous line moved to _addr; _addr
                    // is then rebuilt from the advanced index.
                    LightProtoCodec.writeString(_b, message, _messageBufferLen);
                    _addr = _baseOffset + _b.writerIndex();
                }
            } else {
                // Same sync for the copy, which also appends at the writer index and advances it
                // by _messageBufferLen.
                _b.writerIndex((int) (_addr - _baseOffset));
                // get the bytes from the parsedBuffer and write them to the buffer
                this._parsedBuffer.getBytes(_messageBufferIdx, _b, _messageBufferLen);
                _addr = _baseOffset + _b.writerIndex();
            }
        }

        // The final writer index is start plus the computed size, so getSerializedSize must count
        // exactly the bytes written above.
        _b.writerIndex(_writeIdx + _serializedSize);
        return _serializedSize;
    }

    @Override
    public int getSerializedSize() {
        // Any value of 0 or more is reused as is; parseFrom may seed it with the input length.
        if (_cachedSize > -1) {
            return _cachedSize;
        }
        int _size = 0;

        // field: request_id
        _size += _REQUEST_ID_TAG_SIZE;
        // Example: requestId 300 needs two varint bytes at 7 bits per byte, so this field costs
        // the tag size plus 2.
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
            // With _messageBufferLen = 200 the length prefix takes two varint bytes, then 200
            // content bytes follow.
            _size += LightProtoCodec.computeVarIntSize(_messageBufferLen);
            _size += _messageBufferLen;
        }

        _cachedSize = _size;
        return _size;
    }

    @Override
    public void parseFrom(io.netty.buffer.ByteBuf _buffer, int _size) {
        clear();
        // _endIdx bounds this message inside a possibly larger buffer; bytes after it are left for
        // the caller.
        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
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
                    // Error values valueOf does not recognise leave the field unset and mark the
                    // input as having unknown fields.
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
                    // Records where the text starts, then skips its bytes; no String is created
                    // here.
                    this._messageBufferIdx = _buffer.readerIndex();
                    // skip the bytes for content
                    _buffer.skipBytes(this._messageBufferLen);
                    break;
                default:
                    // Skipped fields are not stored, so re-encoding would be shorter than the
                    // input.
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                    break;
            }
        }
        checkRequiredFields();
        if (!_hasUnknownFields) {
            // When nothing was dropped, the input length equals what getSerializedSize would
            // compute, so it is cached.
            _cachedSize = _size;
        }
        // Kept so the lazy text can be read later; the buffer's bytes must stay in place until
        // then.
        this._parsedBuffer = _buffer;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }

    }

    public CommandEndTxnResponse clear() {

        // Presence bits are what mark fields as unset; requestId and error keep old values but
        // read as absent.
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
     * Merges rather than replaces: fields set in _other overwrite, the rest stay as they are.
     */
    public CommandEndTxnResponse copyFrom(CommandEndTxnResponse _other) {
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
            // Reading through getMessage turns the other's lazy text into a String held by this
            // object.
            setMessage(_other.getMessage());
        }

        return this;
    }

    /**
     * Afterwards message holds a String and _parsedBuffer is null, so writeTo takes the String
     * path.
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
        // With eager false the text stays lazy and the buffer must remain readable.
        if (eager) {
            _materialize();
        }
    }

    public byte[] toByteArray() {
        byte[] bytes = new byte[getSerializedSize()];
        // The writer index is reset because wrappedBuffer presents the whole array as already
        // written.
        io.netty.buffer.ByteBuf buf =
                Unpooled.wrappedBuffer(bytes).writerIndex(0);
        writeTo(buf);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] bytes) {
        io.netty.buffer.ByteBuf buf =
                Unpooled.wrappedBuffer(bytes);
        // Parses the whole array; lazy text is later read from the wrapped array.
        parseFrom(buf, buf.readableBytes());
    }
}
