/*
 * Holds a protobuf-style response carrying a request id, a transaction id split into two 64-bit
 * halves, an optional server error and an optional text message. Each field's presence is tracked
 * by one bit in _bitField0. Setters set that bit and mark the cached size stale; getSerializedSize
 * computes the size and caches it, and writeTo reserves that many bytes, then writes the present
 * fields in field-number order. parseFrom reads tags until the given byte count is used up and
 * keeps the message as an offset and length into the source buffer, which is decoded on the first
 * getMessage or on _materialize. Only request_id is required, and both writeTo and parseFrom throw
 * IllegalStateException when it is absent.
 */
package org.apache.pulsar.common.api.proto;

public final class CommandNewTxnResponse implements LightProtoCodec.LightProtoMessage {
    private long requestId;
    private static final int _REQUEST_ID_FIELD_NUMBER = 1;
    /**
     * A tag is the field number shifted left three bits, ORed with the wire type (0 for varint): 1
     * << 3 | 0 = 8. It fits in one byte, which is why writeTo emits it with writeRawByte.
     */
    private static final int _REQUEST_ID_TAG = (_REQUEST_ID_FIELD_NUMBER << 3) | 0;
    private static final int _REQUEST_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_REQUEST_ID_TAG);

    /**
     * Bit 0 of _bitField0; the following fields use the next powers of two (2, 4, 8, 16).
     */
    private static final int _REQUEST_ID_MASK = 1;

    public boolean hasRequestId() {
        return (_bitField0 & _REQUEST_ID_MASK) != 0;
    }

    public long getRequestId() {
        // Required field, so the getter throws instead of returning a default when it is unset.
        if (!hasRequestId()) {
            throw new IllegalStateException("Field 'request_id' is not set");
        }
        return requestId;
    }

    public CommandNewTxnResponse setRequestId(long requestId) {
        this.requestId = requestId;
        _bitField0 |= _REQUEST_ID_MASK;
        _cachedSize = -1;

        return this;
    }

    public CommandNewTxnResponse clearRequestId() {
        // Only the presence bit is dropped and the old value stays in the field; until it is set
        // again, writeTo and parseFrom's final check will throw.
        _bitField0 &= ~_REQUEST_ID_MASK;
        return this;
    }

    private long txnidLeastBits = 0L;
    private static final int _TXNID_LEAST_BITS_FIELD_NUMBER = 2;
    private static final int _TXNID_LEAST_BITS_TAG = (_TXNID_LEAST_BITS_FIELD_NUMBER << 3) | 0;
    private static final int _TXNID_LEAST_BITS_TAG_SIZE = LightProtoCodec.computeVarIntSize(_TXNID_LEAST_BITS_TAG);

    private static final int _TXNID_LEAST_BITS_MASK = 2;

    public boolean hasTxnidLeastBits() {
        return (_bitField0 & _TXNID_LEAST_BITS_MASK) != 0;
    }

    public long getTxnidLeastBits() {
        // Unlike getRequestId this never throws; when unset it returns 0, because clear and
        // clearTxnidLeastBits reset the value to 0L.
        return txnidLeastBits;
    }

    public CommandNewTxnResponse setTxnidLeastBits(long txnidLeastBits) {
        this.txnidLeastBits = txnidLeastBits;
        _bitField0 |= _TXNID_LEAST_BITS_MASK;
        _cachedSize = -1;

        return this;
    }

    public CommandNewTxnResponse clearTxnidLeastBits() {
        _bitField0 &= ~_TXNID_LEAST_BITS_MASK;
        txnidLeastBits = 0L;
        return this;
    }

    private long txnidMostBits = 0L;
    private static final int _TXNID_MOST_BITS_FIELD_NUMBER = 3;
    private static final int _TXNID_MOST_BITS_TAG = (_TXNID_MOST_BITS_FIELD_NUMBER << 3) | 0;
    private static final int _TXNID_MOST_BITS_TAG_SIZE = LightProtoCodec.computeVarIntSize(_TXNID_MOST_BITS_TAG);

    private static final int _TXNID_MOST_BITS_MASK = 4;

    public boolean hasTxnidMostBits() {
        return (_bitField0 & _TXNID_MOST_BITS_MASK) != 0;
    }

    public long getTxnidMostBits() {
        return txnidMostBits;
    }

    public CommandNewTxnResponse setTxnidMostBits(long txnidMostBits) {
        this.txnidMostBits = txnidMostBits;
        _bitField0 |= _TXNID_MOST_BITS_MASK;
        _cachedSize = -1;

        return this;
    }

    public CommandNewTxnResponse clearTxnidMostBits() {
        _bitField0 &= ~_TXNID_MOST_BITS_MASK;
        txnidMostBits = 0L;
        return this;
    }

    /**
     * Encoded on the wire as the varint of getValue(), not as the enum's ordinal.
     */
    private org.apache.pulsar.common.api.proto.ServerError error;
    private static final int _ERROR_FIELD_NUMBER = 4;
    private static final int _ERROR_TAG = (_ERROR_FIELD_NUMBER << 3) | 0;
    private static final int _ERROR_TAG_SIZE = LightProtoCodec.computeVarIntSize(_ERROR_TAG);

    private static final int _ERROR_MASK = 8;

    public boolean hasError() {
        return (_bitField0 & _ERROR_MASK) != 0;
    }

    public org.apache.pulsar.common.api.proto.ServerError getError() {
        if (!hasError()) {
            throw new IllegalStateException("Field 'error' is not set");
        }
        return error;
    }

    public CommandNewTxnResponse setError(
            org.apache.pulsar.common.api.proto.ServerError error
    ) {
        this.error = error;
        _bitField0 |= _ERROR_MASK;
        _cachedSize = -1;

        return this;
    }

    public CommandNewTxnResponse clearError() {
        _bitField0 &= ~_ERROR_MASK;
        return this;
    }

    /**
     * An index of -1 means the text, if any, is held in the message String; an index of 0 or more
     * means the UTF-8 bytes still sit in _parsedBuffer at that index.
     */
    private int _messageBufferIdx = -1;
    private int _messageBufferLen = -1;
    private String message;
    private static final int _MESSAGE_FIELD_NUMBER = 5;
    /**
     * Wire type 2 is length-delimited: 5 << 3 | 2 = 42, followed by a varint byte length and the
     * bytes.
     */
    private static final int _MESSAGE_TAG = (_MESSAGE_FIELD_NUMBER << 3) | 2;
    private static final int _MESSAGE_TAG_SIZE = LightProtoCodec.computeVarIntSize(_MESSAGE_TAG);

    private static final int _MESSAGE_MASK = 16;

    public boolean hasMessage() {
        return (_bitField0 & _MESSAGE_MASK) != 0;
    }

    public String getMessage() {
        if (!hasMessage()) {
            throw new IllegalStateException("Field 'message' is not set");
        }
        // The string is decoded on the first call after a parse and then cached, so later calls
        // reuse it.
        if (message == null) {
            message = LightProtoCodec.readString(_parsedBuffer, _messageBufferIdx, _messageBufferLen);
        }
        return message;
    }

    public CommandNewTxnResponse setMessage(String message) {
        this.message = message;
        _bitField0 |= _MESSAGE_MASK;
        // Resetting the index makes writeTo encode from the String rather than copy old parsed
        // bytes.
        _messageBufferIdx = -1;

        // The length is in UTF-8 bytes, not chars; for example, a single "é" counts as 2.
        _messageBufferLen = LightProtoCodec.computeStringUTF8Size(message);
        _cachedSize = -1;

        return this;
    }

    public CommandNewTxnResponse clearMessage() {
        _bitField0 &= ~_MESSAGE_MASK;
        _cachedSize = -1;
        message = null;
        _messageBufferIdx = -1;
        _messageBufferLen = -1;

        return this;
    }

    private int _bitField0;
    private static final int _REQUIRED_FIELDS_MASK0 = _REQUEST_ID_MASK;

    /**
     * -1 marks the size as stale; any non-negative value is returned as is by getSerializedSize.
     */
    private int _cachedSize;
    private io.netty.buffer.ByteBuf _parsedBuffer;

    @Override
    public int writeTo(io.netty.buffer.ByteBuf buf) {
        checkRequiredFields();
        // The start index and the total size are taken before writing, so ensureWritable reserves
        // room for the whole message at once.
        int _writeIdx = buf.writerIndex();
        int _size = getSerializedSize();
        buf.ensureWritable(_size);
        Object _b = null;
        long _off = 0;
        // A direct buffer is addressed by its raw memory address with a null base; a heap buffer
        // is addressed by its backing array plus the array base offset. The writeRaw* calls take
        // this base and address pair.
        if (buf.hasMemoryAddress()) {
            _b = null;
            _off = buf.memoryAddress();
        } else {
            _b = buf.array();
            _off = org.apache.pulsar.common.api.proto.LightProtoCodec.BYTE_ARRAY_BASE_OFFSET + buf.arrayOffset();
        }

        long _addr = _off + _writeIdx;

        // Written without a presence check because checkRequiredFields has already confirmed the
        // bit.
        _addr = LightProtoCodec.writeRawByte(_b, _addr, _REQUEST_ID_TAG);
        _addr = LightProtoCodec.writeRawVarInt64(_b, _addr, this.requestId);

        if (hasTxnidLeastBits()) {
            _addr = LightProtoCodec.writeRawByte(_b, _addr, _TXNID_LEAST_BITS_TAG);
            _addr = LightProtoCodec.writeRawVarInt64(_b, _addr, this.txnidLeastBits);
        }

        if (hasTxnidMostBits()) {
            _addr = LightProtoCodec.writeRawByte(_b, _addr, _TXNID_MOST_BITS_TAG);
            _addr = LightProtoCodec.writeRawVarInt64(_b, _addr, this.txnidMostBits);
        }

        if (hasError()) {
            _addr = LightProtoCodec.writeRawByte(_b, _addr, _ERROR_TAG);
            _addr = LightProtoCodec.writeRawVarInt(_b, _addr, error.getValue());
        }

        if (hasMessage()) {
            _addr = LightProtoCodec.writeRawByte(_b, _addr, _MESSAGE_TAG);
            _addr = LightProtoCodec.writeRawVarInt(_b, _addr, _messageBufferLen);
            if (_messageBufferIdx == -1) {
                // A negative result means writeRawString could not write the string directly. The
                // code then moves the writer index to the current position, lets writeString go
                // through the buffer, and rebuilds the raw address from the new writer index.
                long r = LightProtoCodec.writeRawString(_b, _addr, this.message, _messageBufferLen);
                if (r >= 0) {
                    _addr = r;
                } else {
                    buf.writerIndex((int) (_addr - _off));
                    LightProtoCodec.writeString(buf, this.message, _messageBufferLen);
                    _addr = _off + buf.writerIndex();
                }
            } else {
                // After parsing, the original bytes are copied as they are, with no decode and
                // re-encode.
                buf.writerIndex((int) (_addr - _off));
                _parsedBuffer.getBytes(_messageBufferIdx, buf, _messageBufferLen);
                _addr = _off + buf.writerIndex();
            }
        }


        // The raw writes do not move the writer index, so it is advanced here by the precomputed
        // size.
        buf.writerIndex(_writeIdx + _size);
        return _size;
    }

    @Override
    public int getSerializedSize() {
        if (_cachedSize > -1) {
            return _cachedSize;
        }

        int _size = 0;
        _size += _REQUEST_ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(this.requestId);

        if (hasTxnidLeastBits()) {
            _size += _TXNID_LEAST_BITS_TAG_SIZE;
            _size += LightProtoCodec.computeVarInt64Size(this.txnidLeastBits);
        }

        if (hasTxnidMostBits()) {
            _size += _TXNID_MOST_BITS_TAG_SIZE;
            _size += LightProtoCodec.computeVarInt64Size(this.txnidMostBits);
        }

        if (hasError()) {
            _size += _ERROR_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(error.getValue());
        }

        if (hasMessage()) {
            _size += _MESSAGE_TAG_SIZE;
            // Adds the length prefix plus the bytes. A 10-byte message costs 1 (tag) + 1 (length
            // varint) + 10 = 12.
            _size += LightProtoCodec.computeVarIntSize(_messageBufferLen) + _messageBufferLen;
        }



        _cachedSize = _size;

        return _size;
    }

    @Override
    public void parseFrom(io.netty.buffer.ByteBuf buffer, int _size) {
        // Clearing first keeps fields from an earlier parse from surviving when they are absent
        // from this input.
        clear();
        // The loop stops at readerIndex + _size, not at the buffer's end, so bytes after this
        // message stay unread.
        int _endIdx = buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(buffer);

            switch (_tag) {
                case _REQUEST_ID_TAG:
                    _bitField0 |= _REQUEST_ID_MASK;
                    requestId = LightProtoCodec.readVarInt64(buffer);
                    break;
                case _TXNID_LEAST_BITS_TAG:
                    _bitField0 |= _TXNID_LEAST_BITS_MASK;
                    txnidLeastBits = LightProtoCodec.readVarInt64(buffer);
                    break;
                case _TXNID_MOST_BITS_TAG:
                    _bitField0 |= _TXNID_MOST_BITS_MASK;
                    txnidMostBits = LightProtoCodec.readVarInt64(buffer);
                    break;
                case _ERROR_TAG:
                    // valueOf yields null for an unknown number. The varint is still consumed, but
                    // the field stays unset.
                    var eValue = ServerError.valueOf(LightProtoCodec.readVarInt(buffer));
                    if (eValue != null) {
                        _bitField0 |= _ERROR_MASK;
                        error = eValue;
                    }
                    break;
                case _MESSAGE_TAG:
                    _bitField0 |= _MESSAGE_MASK;
                    // Only the position and length are kept and the bytes are skipped, so the
                    // buffer must remain unchanged until getMessage or _materialize reads them.
                    _messageBufferLen = LightProtoCodec.readVarInt(buffer);

                    _messageBufferIdx = buffer.readerIndex();
                    buffer.skipBytes(_messageBufferLen);
                    break;

                default:
                    // Unknown fields are skipped and never written back, so the input size would
                    // overstate the output and is not cached.
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, buffer);
                    break;
            }
        }
        checkRequiredFields();


        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }

        // Kept so that getMessage, writeTo and _materialize can read the message bytes later.
        _parsedBuffer = buffer;

    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    /**
     * requestId and error keep their old values, but their presence bits are cleared, so they read
     * as unset.
     */
    public CommandNewTxnResponse clear() {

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
     * Acts as a merge: fields unset in other keep this object's values.
     */
    public CommandNewTxnResponse copyFrom(CommandNewTxnResponse other) {
        _cachedSize = -1;


        if (other.hasRequestId()) {
            setRequestId(other.requestId);
        }

        if (other.hasTxnidLeastBits()) {
            setTxnidLeastBits(other.txnidLeastBits);
        }

        if (other.hasTxnidMostBits()) {
            setTxnidMostBits(other.txnidMostBits);
        }

        if (other.hasError()) {
            setError(other.error);
        }

        if (other.hasMessage()) {
            // getMessage decodes from the other object's buffer if needed, so the copy holds a
            // String and does not point into that buffer.
            setMessage(other.getMessage());
        }


        return this;
    }

    /**
     * Decodes any pending message now and drops the buffer reference, so the caller no longer
     * needs to keep the source buffer.
     */
    void _materialize() {
        if (_messageBufferIdx >= 0) {
            message = LightProtoCodec.readString(_parsedBuffer, _messageBufferIdx, _messageBufferLen);
            _messageBufferIdx = -1;
        }
        _parsedBuffer = null;
    }

    @Override
    public void parseFrom(io.netty.buffer.ByteBuf buffer, int _size, boolean materialize) {
            parseFrom(buffer, _size);
        if (materialize) {
            _materialize();
        }
    }

    public byte[] toByteArray() {
        byte[] bytes = new byte[getSerializedSize()];
        // wrappedBuffer starts with its writer index at capacity, so it is reset to 0 for writeTo
        // to fill the exact-size array.
        var buf = io.netty.buffer.Unpooled.wrappedBuffer(bytes).writerIndex(0);
        writeTo(buf);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] buf) {
        // The whole array is parsed as one message.
        io.netty.buffer.ByteBuf _buf = io.netty.buffer.Unpooled.wrappedBuffer(buf);
        parseFrom(_buf, _buf.readableBytes());
    }
}
