/*
 * A protobuf-style message with five fields: a required varint request id, two optional 64-bit
 * varints, an optional ServerError enum and an optional UTF-8 string. A presence bit per field in
 * _bitField0 records which fields are set, and every setter resets the cached size so
 * getSerializedSize recomputes it. writeTo first calls getSerializedSize, then writes tags and
 * values straight to the target buffer's memory address or backing array. parseFrom keeps the
 * string as an index and length into the parsed buffer and decodes it only when getMessage or
 * _materialize asks for it, so that buffer has to stay readable until then.
 */
package org.apache.pulsar.common.api.proto;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public final class CommandAddPartitionToTxnResponse implements LightProtoCodec.LightProtoMessage {
    /**
     * The request id is the only field checked by checkRequiredFields, so writeTo and parseFrom
     * throw when its bit is not set.
     */
    public boolean hasRequestId() {
        return (_bitField0 & _REQUEST_ID_MASK) != 0;
    }

    public long getRequestId() {
        if (!hasRequestId()) {
            throw new IllegalStateException("Field 'request_id' is not set");
        }
        return requestId;
    }

    public CommandAddPartitionToTxnResponse setRequestId(long requestId) {
        this.requestId = requestId;
        _bitField0 |= _REQUEST_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    public CommandAddPartitionToTxnResponse clearRequestId() {
        _bitField0 &= ~_REQUEST_ID_MASK;
        return this;
    }

    private long requestId;

    private static final int _REQUEST_ID_FIELD_NUMBER = 1;
    /**
     * Tag is the field number shifted left by three with wire type 0 (varint): 1 << 3 = 8. Every
     * tag here is below 128, so writeTo writes each one as a single raw byte.
     */
    private static final int _REQUEST_ID_TAG = 8;
    private static final int _REQUEST_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_REQUEST_ID_TAG);
    private static final int _REQUEST_ID_MASK = 1;

    public boolean hasTxnidLeastBits() {
        return (_bitField0 & _TXNID_LEAST_BITS_MASK) != 0;
    }

    public long getTxnidLeastBits() {
        // Unlike getRequestId this does not check presence; when the field is unset or cleared it
        // returns 0.
        return txnidLeastBits;
    }

    public CommandAddPartitionToTxnResponse setTxnidLeastBits(long txnidLeastBits) {
        this.txnidLeastBits = txnidLeastBits;
        _bitField0 |= _TXNID_LEAST_BITS_MASK;
        _cachedSize = -1;
        return this;
    }

    public CommandAddPartitionToTxnResponse clearTxnidLeastBits() {
        _bitField0 &= ~_TXNID_LEAST_BITS_MASK;
        txnidLeastBits = 0L;
        return this;
    }

    private long txnidLeastBits = 0L;

    private static final int _TXNID_LEAST_BITS_FIELD_NUMBER = 2;
    private static final int _TXNID_LEAST_BITS_TAG = 16;
    private static final int _TXNID_LEAST_BITS_TAG_SIZE = LightProtoCodec.computeVarIntSize(_TXNID_LEAST_BITS_TAG);
    private static final int _TXNID_LEAST_BITS_MASK = 2;

    public boolean hasTxnidMostBits() {
        return (_bitField0 & _TXNID_MOST_BITS_MASK) != 0;
    }

    public long getTxnidMostBits() {
        return txnidMostBits;
    }

    public CommandAddPartitionToTxnResponse setTxnidMostBits(long txnidMostBits) {
        this.txnidMostBits = txnidMostBits;
        _bitField0 |= _TXNID_MOST_BITS_MASK;
        _cachedSize = -1;
        return this;
    }

    public CommandAddPartitionToTxnResponse clearTxnidMostBits() {
        _bitField0 &= ~_TXNID_MOST_BITS_MASK;
        txnidMostBits = 0L;
        return this;
    }

    private long txnidMostBits = 0L;

    private static final int _TXNID_MOST_BITS_FIELD_NUMBER = 3;
    private static final int _TXNID_MOST_BITS_TAG = 24;
    private static final int _TXNID_MOST_BITS_TAG_SIZE = LightProtoCodec.computeVarIntSize(_TXNID_MOST_BITS_TAG);
    private static final int _TXNID_MOST_BITS_MASK = 4;

    public boolean hasError() {
        return (_bitField0 & _ERROR_MASK) != 0;
    }

    public ServerError getError() {
        if (!hasError()) {
            throw new IllegalStateException("Field 'error' is not set");
        }
        return error;
    }

    public CommandAddPartitionToTxnResponse setError(ServerError error) {
        this.error = error;
        _bitField0 |= _ERROR_MASK;
        _cachedSize = -1;
        return this;
    }

    public CommandAddPartitionToTxnResponse clearError() {
        _bitField0 &= ~_ERROR_MASK;
        return this;
    }

    private ServerError error;

    private static final int _ERROR_FIELD_NUMBER = 4;
    private static final int _ERROR_TAG = 32;
    private static final int _ERROR_TAG_SIZE = LightProtoCodec.computeVarIntSize(_ERROR_TAG);
    private static final int _ERROR_MASK = 8;

    public boolean hasMessage() {
        return (_bitField0 & _MESSAGE_MASK) != 0;
    }

    public String getMessage() {
        if (!hasMessage()) {
            throw new IllegalStateException("Field 'message' is not set");
        }
        // A parsed message holds only the index and length of the bytes, so the first call decodes
        // them from _parsedBuffer and keeps the String for later calls.
        if (message == null) {
            message = LightProtoCodec.readString(_parsedBuffer, _messageBufferIdx, _messageBufferLen);
        }
        return message;
    }

    public CommandAddPartitionToTxnResponse setMessage(String message) {
        this.message = message;
        _bitField0 |= _MESSAGE_MASK;
        // Index -1 marks the value as coming from the String rather than the parsed buffer, which
        // makes writeTo encode the String itself. The UTF-8 byte length is computed now because
        // both the size and the length prefix need it.
        _messageBufferIdx = -1;
        _messageBufferLen = LightProtoCodec.computeStringUTF8Size(message);
        _cachedSize = -1;
        return this;
    }

    public CommandAddPartitionToTxnResponse clearMessage() {
        _bitField0 &= ~_MESSAGE_MASK;
        message = null;
        _messageBufferIdx = -1;
        _messageBufferLen = -1;
        return this;
    }

    private String message;
    private int _messageBufferIdx = -1;
    private int _messageBufferLen = -1;

    private static final int _MESSAGE_FIELD_NUMBER = 5;
    /**
     * Field 5 with wire type 2 (length-delimited): 5 << 3 | 2 = 42.
     */
    private static final int _MESSAGE_TAG = 42;
    private static final int _MESSAGE_TAG_SIZE = LightProtoCodec.computeVarIntSize(_MESSAGE_TAG);
    private static final int _MESSAGE_MASK = 16;

    private int _bitField0;
    /**
     * OR of the masks of the required fields; only the request id is required.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = 0
            | _REQUEST_ID_MASK;
    /**
     * A value of -1 means the size has to be recomputed; parseFrom can set it straight from the
     * parsed length.
     */
    private int _cachedSize;
    /**
     * Set by parseFrom so getMessage can decode the string lazily; _materialize and clear drop it.
     */
    private ByteBuf _parsedBuffer;


    @Override
    public int writeTo(ByteBuf _b) {
        checkRequiredFields();
        final int _writeIdx = _b.writerIndex();
        final int _serializedSize = getSerializedSize();
        // The full size is reserved before raw writes by address, because those writes do not grow
        // the buffer.
        _b.ensureWritable(_serializedSize);
        long _base;
        Object _arr = null;

        // Direct buffers are written through their native address; heap buffers use the array plus
        // the array's base offset, so _addr - _base is always a buffer index.
        if (_b.hasMemoryAddress()) {
            _base = _b.memoryAddress();
        } else {
            _arr = _b.array();
            _base = LightProtoCodec.BYTE_ARRAY_BASE_OFFSET + _b.arrayOffset();
        }

        long _addr = _base + _writeIdx;


        // The request id is written unconditionally, which is safe only because
        // checkRequiredFields ran above.
        _addr = LightProtoCodec.writeRawByte(_arr, _addr, _REQUEST_ID_TAG);
        _addr = LightProtoCodec.writeRawVarInt64(_arr, _addr, requestId);

        if (hasTxnidLeastBits()) {
            _addr = LightProtoCodec.writeRawByte(_arr, _addr, _TXNID_LEAST_BITS_TAG);
            _addr = LightProtoCodec.writeRawVarInt64(_arr, _addr, txnidLeastBits);
        }

        if (hasTxnidMostBits()) {
            _addr = LightProtoCodec.writeRawByte(_arr, _addr, _TXNID_MOST_BITS_TAG);
            _addr = LightProtoCodec.writeRawVarInt64(_arr, _addr, txnidMostBits);
        }

        if (hasError()) {
            _addr = LightProtoCodec.writeRawByte(_arr, _addr, _ERROR_TAG);
            _addr = LightProtoCodec.writeRawVarInt(_arr, _addr, error.getValue());
        }

        if (hasMessage()) {
            _addr = LightProtoCodec.writeRawByte(_arr, _addr, _MESSAGE_TAG);
            _addr = LightProtoCodec.writeRawVarInt(_arr, _addr, this._messageBufferLen);

            if (this._messageBufferIdx == -1) {
                long _r = LightProtoCodec.writeRawString(_arr, _addr, this.message, this._messageBufferLen);
                if (_r >= 0) {
                    _addr = _r;
                } else {
                    // String is longer than expected, write in another way
                    _b.writerIndex((int) (_addr - _base));
                    LightProtoCodec.writeString(_b, this.message, this._messageBufferLen);
                    _addr = _base + _b.writerIndex();
                }
            } else {
                // Data is already there in the parsed buffer
                _b.writerIndex((int) (_addr - _base));
                _parsedBuffer.getBytes(_messageBufferIdx, _b, _messageBufferLen);
                _addr = _base + _b.writerIndex();
            }

        }

        // The writer index ends at start plus computed size, not at _addr, so the result depends
        // on getSerializedSize matching what was written.
        _b.writerIndex(_writeIdx + _serializedSize);
        return _serializedSize;
    }

    @Override
    public int getSerializedSize() {
        if (_cachedSize > -1) {
            return _cachedSize;
        }


        int _size = 0;


        // Example: request id 5 with no other field gives 1 tag byte + 1 varint byte = 2; adding
        // message "abc" adds 1 tag + 1 length byte + 3 data bytes, for 7.
        _size += _REQUEST_ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(requestId);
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
            _size += LightProtoCodec.computeVarIntSize(this._messageBufferLen);
            _size += this._messageBufferLen;
        }

        this._cachedSize = _size;


        return _size;
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        // Clearing first means fields absent from this input do not keep values from an earlier
        // parse.
        clear();
        final int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;

        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
                case _REQUEST_ID_TAG: {
                    this._bitField0 |= _REQUEST_ID_MASK;
                    this.requestId = LightProtoCodec.readVarInt64(_buffer);
                    break;
                }
                case _TXNID_LEAST_BITS_TAG: {
                    this._bitField0 |= _TXNID_LEAST_BITS_MASK;
                    this.txnidLeastBits = LightProtoCodec.readVarInt64(_buffer);
                    break;
                }
                case _TXNID_MOST_BITS_TAG: {
                    this._bitField0 |= _TXNID_MOST_BITS_MASK;
                    this.txnidMostBits = LightProtoCodec.readVarInt64(_buffer);
                    break;
                }
                case _ERROR_TAG: {
                    // The value is read whatever it is; if valueOf gives null the field is left
                    // unset rather than holding null.
                    ServerError _error = ServerError.valueOf(LightProtoCodec.readVarInt(_buffer));
                    if (_error != null) {
                        this._bitField0 |= _ERROR_MASK;
                        this.error = _error;
                    }

                    break;
                }
                case _MESSAGE_TAG: {
                    this._bitField0 |= _MESSAGE_MASK;
                    // Only the length and start index are recorded and the bytes are skipped, so
                    // decoding is left to getMessage.
                    this._messageBufferLen = LightProtoCodec.readVarInt(_buffer);
                    this._messageBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(this._messageBufferLen);
                    break;
                }
                default:
                    _hasUnknownFields = true;
                    // Unknown fields are consumed so parsing can continue, but they are not kept
                    // and will not be written back.
                    LightProtoCodec.skipUnknownField(_tag, _buffer);

            }
        }
        checkRequiredFields();
        // With unknown fields skipped, re-serializing would give fewer bytes than _size, so the
        // size is cached only when every field was recognised.
        if (!_hasUnknownFields) {
            this._cachedSize = _size;
        }
        // Kept after the loop so lazy string reads can use it; it must not be changed or released
        // while a message is still undecoded.
        this._parsedBuffer = _buffer;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }


    public CommandAddPartitionToTxnResponse clear() {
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
     * Fields set in _other overwrite the ones here, and fields absent in _other are left as they
     * are. The message is copied through getMessage, which decodes it from _other's buffer if
     * needed, and setMessage then marks it as String-backed so this copy does not depend on that
     * buffer.
     */
    public CommandAddPartitionToTxnResponse copyFrom(CommandAddPartitionToTxnResponse _other) {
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
            setMessage(_other.getMessage());
        }
        return this;
    }

    /**
     * Decodes any pending string and releases the buffer reference, so the object no longer
     * depends on the parsed buffer.
     */
    void _materialize() {
        if (this._messageBufferIdx >= 0) {
            message = LightProtoCodec.readString(_parsedBuffer, _messageBufferIdx, _messageBufferLen);
            _messageBufferIdx = -1;
        }
        this._parsedBuffer = null;
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size, boolean eager) {
        parseFrom(_buffer, _size);
        if (eager) {
            _materialize();
        }
    }

    public byte[] toByteArray() {
        // The array is sized exactly to the serialized size; writerIndex(0) makes the wrapped
        // buffer start empty so writeTo fills it from the first byte.
        byte[] bytes = new byte[getSerializedSize()];
        ByteBuf buf = Unpooled.wrappedBuffer(bytes).writerIndex(0);
        writeTo(buf);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] bytes) {
        // The whole array is parsed as one message, from index 0 up to its length.
        ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        parseFrom(buf, buf.readableBytes());
    }


}
