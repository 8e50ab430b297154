/*
 * Holds one protobuf-encoded acknowledgement response: a required consumer id, an optional
 * transaction id split into two longs, an optional error and message, and an optional request id.
 * A presence bit per field in _bitField0 records which fields are set. getSerializedSize caches
 * the size in _cachedSize, and every setter and clearer invalidates it. parseFrom does not copy
 * the message string. It records the string's offset and length in the source ByteBuf, decodes it
 * lazily in getMessage, and copies the raw bytes back out when writing. materialize() detaches the
 * object from that buffer.
 */
package org.apache.pulsar.common.api.proto;

import java.nio.ByteBuffer;
import java.util.Objects;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public final class CommandAckResponse implements LightProtoCodec.LightProtoMessage {
    // required consumer_id = 1;
    private long consumerId;
    private static final int _CONSUMER_ID_FIELD_NUMBER = 1;
    /**
     * Protobuf tag = (field number << 3) | wire type; 0x8 is field 1 with wire type 0 (varint), so
     * each tag here fits in one byte.
     */
    private static final int _CONSUMER_ID_TAG = 0x8;
    private static final int _CONSUMER_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_CONSUMER_ID_TAG);
    /**
     * Each field owns one bit of _bitField0: consumer_id bit 0, txnid_least_bits bit 1, and so on
     * up to request_id bit 5.
     */
    private static final int _CONSUMER_ID_MASK = 1 << 0;

    public boolean hasConsumerId() {
        return (_bitField0 & _CONSUMER_ID_MASK) != 0;
    }

    public long getConsumerId() {
        // Presence is decided by the bit, not the stored value, so after clearConsumerId() this
        // returns 0 even though the field still holds the old number.
        if ((_bitField0 & _CONSUMER_ID_MASK) == 0) {
            return 0L;
        }
        return consumerId;
    }

    public CommandAckResponse setConsumerId(long consumerId) {
        this.consumerId = consumerId;
        // Setting the bit makes the field serialized; resetting _cachedSize to -1 forces the next
        // getSerializedSize to recompute.
        _bitField0 |= _CONSUMER_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    public CommandAckResponse clearConsumerId() {
        // Only the presence bit is dropped; the stored value stays, but getters, writers, equals
        // and hashCode all ignore it.
        _bitField0 &= ~_CONSUMER_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    // optional txnid_least_bits = 2 [default = 0];
    private long txnidLeastBits = 0L;
    private static final int _TXNID_LEAST_BITS_FIELD_NUMBER = 2;
    private static final int _TXNID_LEAST_BITS_TAG = 0x10;
    private static final int _TXNID_LEAST_BITS_TAG_SIZE = LightProtoCodec.computeVarIntSize(_TXNID_LEAST_BITS_TAG);
    private static final int _TXNID_LEAST_BITS_MASK = 1 << 1;

    public boolean hasTxnidLeastBits() {
        return (_bitField0 & _TXNID_LEAST_BITS_MASK) != 0;
    }

    public long getTxnidLeastBits() {
        if ((_bitField0 & _TXNID_LEAST_BITS_MASK) == 0) {
            return 0L;
        }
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
        _cachedSize = -1;
        return this;
    }

    // optional txnid_most_bits = 3 [default = 0];
    private long txnidMostBits = 0L;
    private static final int _TXNID_MOST_BITS_FIELD_NUMBER = 3;
    private static final int _TXNID_MOST_BITS_TAG = 0x18;
    private static final int _TXNID_MOST_BITS_TAG_SIZE = LightProtoCodec.computeVarIntSize(_TXNID_MOST_BITS_TAG);
    private static final int _TXNID_MOST_BITS_MASK = 1 << 2;

    public boolean hasTxnidMostBits() {
        return (_bitField0 & _TXNID_MOST_BITS_MASK) != 0;
    }

    public long getTxnidMostBits() {
        if ((_bitField0 & _TXNID_MOST_BITS_MASK) == 0) {
            return 0L;
        }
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
        _cachedSize = -1;
        return this;
    }

    // optional ServerError error = 4;
    private ServerError error = ServerError.valueOf(0);
    private static final int _ERROR_FIELD_NUMBER = 4;
    private static final int _ERROR_TAG = 0x20;
    private static final int _ERROR_TAG_SIZE = LightProtoCodec.computeVarIntSize(_ERROR_TAG);
    private static final int _ERROR_MASK = 1 << 3;

    public boolean hasError() {
        return (_bitField0 & _ERROR_MASK) != 0;
    }

    public ServerError getError() {
        if ((_bitField0 & _ERROR_MASK) == 0) {
            // An absent error reads as ServerError.valueOf(0), the same value the field is
            // initialised with.
            return ServerError.valueOf(0);
        }
        return error;
    }

    public CommandAckResponse setError(ServerError error) {
        this.error = error;
        _bitField0 |= _ERROR_MASK;
        _cachedSize = -1;
        return this;
    }

    public CommandAckResponse clearError() {
        _bitField0 &= ~_ERROR_MASK;
        _cachedSize = -1;
        return this;
    }

    // optional string message = 5;
    private int _messageBufferIdx = -1;
    private int _messageBufferLen = -1;
    private String message;
    private static final int _MESSAGE_FIELD_NUMBER = 5;
    /**
     * 0x2a is field 5 with wire type 2 (length-delimited), so it is followed by a varint byte
     * length and then the UTF-8 bytes.
     */
    private static final int _MESSAGE_TAG = 0x2a;
    private static final int _MESSAGE_TAG_SIZE = LightProtoCodec.computeVarIntSize(_MESSAGE_TAG);
    private static final int _MESSAGE_MASK = 1 << 4;

    public boolean hasMessage() {
        return (_bitField0 & _MESSAGE_MASK) != 0;
    }

    public String getMessage() {
        if ((_bitField0 & _MESSAGE_MASK) == 0) {
            return "";
        }
        // After parseFrom, message is null and only the buffer offset is known; the first call
        // decodes the bytes and keeps the String for later calls.
        if (message == null) {
            message = LightProtoCodec.readString(_parsedBuffer, _messageBufferIdx, _messageBufferLen);
        }
        return message;
    }

    public CommandAckResponse setMessage(String message) {
        this.message = message;
        _bitField0 |= _MESSAGE_MASK;
        // Setting the index to -1 makes the writers encode this String rather than copy from any
        // previously parsed buffer. The byte length is computed now so size calculation needs no
        // second pass.
        _messageBufferIdx = -1;
        _messageBufferLen = LightProtoCodec.computeStringUTF8Size(message);
        _cachedSize = -1;
        return this;
    }

    public CommandAckResponse clearMessage() {
        // The String and buffer offsets are left in place; the cleared bit alone hides them.
        _bitField0 &= ~_MESSAGE_MASK;
        // unsetting string fields is no-op
        _cachedSize = -1;
        return this;
    }

    // optional request_id = 6;
    private long requestId;
    private static final int _REQUEST_ID_FIELD_NUMBER = 6;
    private static final int _REQUEST_ID_TAG = 0x30;
    private static final int _REQUEST_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_REQUEST_ID_TAG);
    private static final int _REQUEST_ID_MASK = 1 << 5;

    public boolean hasRequestId() {
        return (_bitField0 & _REQUEST_ID_MASK) != 0;
    }

    public long getRequestId() {
        if ((_bitField0 & _REQUEST_ID_MASK) == 0) {
            return 0L;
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
        _cachedSize = -1;
        return this;
    }

    /**
     * Presence bits for all six fields; zero after clear().
     */
    private int _bitField0;
    /**
     * Only consumer_id (bit 0) is required; checkRequiredFields throws when this bit is unset.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = 0
            | 1 << 0;
    /**
     * Covers all six presence bits, so equals and hashCode treat two objects with different sets
     * of present fields as different.
     */
    private static final int _PRESENCE_CMP_MASK0 = 0
            | 1 << 0
            | 1 << 1
            | 1 << 2
            | 1 << 3
            | 1 << 4
            | 1 << 5;
    /**
     * -1 means unknown. A value below -1 is a computed size with the sign bit set, e.g. size 5 is
     * stored as 5 | 0x80000000. After parseFrom it may hold the plain, non-negative input size,
     * which getSerializedSize does not reuse but clear() does inspect.
     */
    private int _cachedSize;
    /**
     * Reused scratch array for buffers that cannot be written in place; retained between calls
     * only while it is at most 1 MiB.
     */
    private byte[] _scratch;

    @Override
    public int writeTo(ByteBuf buf) {
        final int _size = getSerializedSize();
        // The two direct paths below write past the writer index without ByteBuf bounds handling,
        // so capacity must be ensured first.
        if (buf.hasArray() || _size > 512 && buf.nioBufferCount() == 1) {
            buf.ensureWritable(_size);
        }
        // Heap buffer: serialize straight into the backing array, offset by arrayOffset, then
        // advance the writer index by the size just written.
        if (buf.hasArray()) {
            final int _wIdx = buf.writerIndex();
            _writeTo(buf.array(), buf.arrayOffset() + _wIdx);
            buf.writerIndex(_wIdx + _size);
        } else if (_size > 512 && buf.nioBufferCount() == 1) {
            final int _wIdx = buf.writerIndex();
            ByteBuffer nioBuf = buf.internalNioBuffer(_wIdx, _size);
            _writeTo(nioBuf, nioBuf.position());
            buf.writerIndex(_wIdx + _size);
        } else {
            // Fallback: serialize into a byte array of at least _size bytes, then copy it with
            // writeBytes, which grows buf as needed.
            byte[] scratchBuf = LightProtoCodec.scratchFor(_scratch, _size);
            if (scratchBuf.length <= 1048576) {
                _scratch = scratchBuf;
            }
            _writeTo(scratchBuf, 0);
            buf.writeBytes(scratchBuf, 0, _size);
        }
        return _size;
    }

    @Override
    public int _writeTo(byte[] array, int $i) {
        // Fails with IllegalStateException before writing anything if consumer_id was never set or
        // was cleared.
        checkRequiredFields();
        $i = LightProtoCodec.writeRawByte(array, $i, _CONSUMER_ID_TAG); // consumer_id
        // consumer_id is required, so its tag and value are always emitted; the others follow in
        // field-number order only when present.
        $i = LightProtoCodec.writeRawVarInt64(array, $i, consumerId);
        if (hasTxnidLeastBits()) {
            $i = LightProtoCodec.writeRawByte(array, $i, _TXNID_LEAST_BITS_TAG); // txnid_least_bits
            $i = LightProtoCodec.writeRawVarInt64(array, $i, txnidLeastBits);
        }
        if (hasTxnidMostBits()) {
            $i = LightProtoCodec.writeRawByte(array, $i, _TXNID_MOST_BITS_TAG); // txnid_most_bits
            $i = LightProtoCodec.writeRawVarInt64(array, $i, txnidMostBits);
        }
        if (hasError()) {
            $i = LightProtoCodec.writeRawByte(array, $i, _ERROR_TAG); // error
            $i = LightProtoCodec.writeRawVarInt(array, $i, error.getValue());
        }
        if (hasMessage()) {
            $i = LightProtoCodec.writeRawByte(array, $i, _MESSAGE_TAG); // message
            $i = LightProtoCodec.writeRawVarInt(array, $i, _messageBufferLen);
            // A String set through setMessage is UTF-8 encoded here; a parsed, undecoded message
            // is copied byte for byte from _parsedBuffer, which must still hold those bytes.
            if (_messageBufferIdx == -1) {
                $i = LightProtoCodec.writeRawString(array, $i, message, _messageBufferLen);
            } else {
                $i = LightProtoCodec.copyRawBytes(_parsedBuffer, _messageBufferIdx, array, $i, _messageBufferLen);
            }
        }
        if (hasRequestId()) {
            $i = LightProtoCodec.writeRawByte(array, $i, _REQUEST_ID_TAG); // request_id
            $i = LightProtoCodec.writeRawVarInt64(array, $i, requestId);
        }
        return $i;
    }

    /**
     * Same layout and field order as the byte[] writer, but targets a ByteBuffer at absolute index
     * $i.
     */
    public int _writeTo(ByteBuffer nioBuf, int $i) {
        checkRequiredFields();
        $i = LightProtoCodec.writeRawByte(nioBuf, $i, _CONSUMER_ID_TAG); // consumer_id
        $i = LightProtoCodec.writeRawVarInt64(nioBuf, $i, consumerId);
        if (hasTxnidLeastBits()) {
            $i = LightProtoCodec.writeRawByte(nioBuf, $i, _TXNID_LEAST_BITS_TAG); // txnid_least_bits
            $i = LightProtoCodec.writeRawVarInt64(nioBuf, $i, txnidLeastBits);
        }
        if (hasTxnidMostBits()) {
            $i = LightProtoCodec.writeRawByte(nioBuf, $i, _TXNID_MOST_BITS_TAG); // txnid_most_bits
            $i = LightProtoCodec.writeRawVarInt64(nioBuf, $i, txnidMostBits);
        }
        if (hasError()) {
            $i = LightProtoCodec.writeRawByte(nioBuf, $i, _ERROR_TAG); // error
            $i = LightProtoCodec.writeRawVarInt(nioBuf, $i, error.getValue());
        }
        if (hasMessage()) {
            $i = LightProtoCodec.writeRawByte(nioBuf, $i, _MESSAGE_TAG); // message
            $i = LightProtoCodec.writeRawVarInt(nioBuf, $i, _messageBufferLen);
            if (_messageBufferIdx == -1) {
                $i = LightProtoCodec.writeRawString(nioBuf, $i, message, _messageBufferLen);
            } else {
                $i = LightProtoCodec.copyRawBytes(_parsedBuffer, _messageBufferIdx, nioBuf, $i, _messageBufferLen);
            }
        }
        if (hasRequestId()) {
            $i = LightProtoCodec.writeRawByte(nioBuf, $i, _REQUEST_ID_TAG); // request_id
            $i = LightProtoCodec.writeRawVarInt64(nioBuf, $i, requestId);
        }
        return $i;
    }

    @Override
    public int getSerializedSize() {
        // Example: a previous call computed 5 and stored 0x80000005; that is below -1, and masking
        // with MAX_VALUE gives back 5.
        if (_cachedSize < -1) {
            return _cachedSize & Integer.MAX_VALUE;
        }
        int _size = 0;

        // field mask 1<<0, consumer_id
        _size += _CONSUMER_ID_TAG_SIZE;
        // A varint takes one byte per 7 bits: consumerId 5 costs 1 byte, 300 costs 2, so this
        // field alone costs 2 or 3 bytes.
        _size += LightProtoCodec.computeVarInt64Size(consumerId);

        // field mask 1<<1, txnid_least_bits
        if (hasTxnidLeastBits()) {
            _size += _TXNID_LEAST_BITS_TAG_SIZE;
            _size += LightProtoCodec.computeVarInt64Size(txnidLeastBits);
        }

        // field mask 1<<2, txnid_most_bits
        if (hasTxnidMostBits()) {
            _size += _TXNID_MOST_BITS_TAG_SIZE;
            _size += LightProtoCodec.computeVarInt64Size(txnidMostBits);
        }

        // field mask 1<<3, error
        if (hasError()) {
            _size += _ERROR_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(error.getValue());
        }

        // field mask 1<<4, message
        if (hasMessage()) {
            _size += _MESSAGE_TAG_SIZE;
            // A message "ok" adds 1 tag byte + 1 length byte + 2 data bytes = 4.
            _size += LightProtoCodec.computeVarIntSize(_messageBufferLen);
            _size += _messageBufferLen;
        }

        // field mask 1<<5, request_id
        if (hasRequestId()) {
            _size += _REQUEST_ID_TAG_SIZE;
            _size += LightProtoCodec.computeVarInt64Size(requestId);
        }

        // Example: consumerId 300 and requestId 7 give 1+2+1+1 = 5 bytes; the sign bit marks the
        // value as cached for the next call.
        _cachedSize = _size | 0x80000000;
        return _size;
    }

    /**
     * Returns the cached size when one is valid, otherwise computes it; the result is the same as
     * getSerializedSize.
     */
    public int _sizeForWrite() {
        if (_cachedSize < -1) {
            return _cachedSize & Integer.MAX_VALUE;
        }
        return getSerializedSize();
    }

    @Override
    public void parseFrom(ByteBuf buffer, int size) {
        // Resets presence bits so fields absent from the input read as unset; a repeated tag
        // simply overwrites, so the last occurrence wins.
        clear();
        // Parsing stops at size bytes past the current reader index, not at the end of the buffer.
        final int _endIdx = buffer.readerIndex() + size;
        boolean _hasUnknownFields = false;

        while (buffer.readerIndex() < _endIdx) {
            final int _tag = LightProtoCodec.readVarInt(buffer);

            switch (_tag) {
            case _CONSUMER_ID_TAG:
                _bitField0 |= _CONSUMER_ID_MASK;
                consumerId = LightProtoCodec.readVarInt64(buffer);
                continue;
            case _TXNID_LEAST_BITS_TAG:
                _bitField0 |= _TXNID_LEAST_BITS_MASK;
                txnidLeastBits = LightProtoCodec.readVarInt64(buffer);
                continue;
            case _TXNID_MOST_BITS_TAG:
                _bitField0 |= _TXNID_MOST_BITS_MASK;
                txnidMostBits = LightProtoCodec.readVarInt64(buffer);
                continue;
            case _ERROR_TAG: {
                // ServerError.valueOf yields null for a code it does not know; then the error bit
                // stays unset and the message is marked as having unknown fields.
                final ServerError _error = ServerError.valueOf(LightProtoCodec.readVarInt(buffer));
                if (_error != null) {
                    _bitField0 |= _ERROR_MASK;
                    error = _error;
                    continue;
                } else {
                    _hasUnknownFields = true;
                }
                continue;
            }
            case _MESSAGE_TAG:
                _bitField0 |= _MESSAGE_MASK;
                // Only the location of the string is recorded and the bytes are skipped; message
                // is nulled so getMessage decodes from this buffer rather than returning a stale
                // String.
                message = null;
                _messageBufferLen = LightProtoCodec.readVarInt(buffer);
                _messageBufferIdx = buffer.readerIndex();
                buffer.skipBytes(_messageBufferLen);
                continue;
            case _REQUEST_ID_TAG:
                _bitField0 |= _REQUEST_ID_MASK;
                requestId = LightProtoCodec.readVarInt64(buffer);
                continue;
            default:
                _hasUnknownFields = true;
                // Any other tag is skipped according to its wire type and also blocks size caching
                // below.
                LightProtoCodec.skipUnknownField(_tag, buffer);
            }
        }

        // A field whose bytes ran past size bytes leaves the reader index beyond the end, which is
        // reported as a truncated message.
        if (buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }
        checkRequiredFields();
        // With unknown fields the input size differs from what this object re-serializes, so the
        // input size is kept only when every field was understood.
        if (!_hasUnknownFields) {
            _cachedSize = size;
        }
        // The buffer is kept, without retain, so the undecoded message can be read later; its
        // bytes must stay valid until materialize() or the object is cleared.
        this._parsedBuffer = buffer;
    }

    public boolean _isSizeCached() {
        // True for both a computed (negative) size and a size stored by parseFrom.
        return _cachedSize != -1;
    }

    private void checkRequiredFields() {
        // Compares only the required bits, so optional fields never affect this check.
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    public CommandAckResponse clear() {
        // Both tests hold when the recorded size, flag bit stripped, exceeds 64 KiB; then
        // _clearAndRelease also drops the decoded message String.
        if (Integer.compareUnsigned(_cachedSize, 64 * 1024) > 0
                && (_cachedSize & Integer.MAX_VALUE) > 64 * 1024) {
            return _clearAndRelease();
        }
        _parsedBuffer = null;

        // clear is a no-op for consumer_id
        // clear is a no-op for txnid_least_bits
        // clear is a no-op for txnid_most_bits
        // clear is a no-op for error
        // unsetting string fields is no-op
        // clear is a no-op for request_id
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public CommandAckResponse _clearAndRelease() {
        // Unlike clear(), this also releases the String so a large decoded message is not kept
        // alive.
        message = null;
        _parsedBuffer = null;

        // clear is a no-op for consumer_id
        // clear is a no-op for txnid_least_bits
        // clear is a no-op for txnid_most_bits
        // clear is a no-op for error
        // clear is a no-op for request_id
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public CommandAckResponse copyFrom(CommandAckResponse _other) {
        // Fields present here but absent in _other keep their values and presence; only fields set
        // in _other are overwritten through the setters.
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
            // Going through getMessage copies a decoded String, so this object never refers to
            // _other's parsed buffer.
            setMessage(_other.getMessage());
        }
        if (_other.hasRequestId()) {
            setRequestId(_other.requestId);
        }
        return this;
    }

    @Override
    public void materialize() {
        // Decodes a message that is still only a buffer offset and switches it to String form,
        // after which the buffer reference can be dropped.
        if ((_bitField0 & _MESSAGE_MASK) != 0 && _messageBufferIdx >= 0) {
            message = LightProtoCodec.readString(_parsedBuffer, _messageBufferIdx, _messageBufferLen);
            _messageBufferIdx = -1;
        }
        // After this, writes and getters no longer read from the parsed buffer.
        this._parsedBuffer = null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommandAckResponse _other)) {
            return false;
        }
        // Differing sets of present fields mean unequal; afterwards a field only needs comparing
        // when present, since both sides share the same bits.
        if ((_bitField0 & _PRESENCE_CMP_MASK0) != (_other._bitField0 & _PRESENCE_CMP_MASK0)) {
            return false;
        }
        if (hasConsumerId() && consumerId != _other.consumerId) {
            return false;
        }
        if (hasTxnidLeastBits() && txnidLeastBits != _other.txnidLeastBits) {
            return false;
        }
        if (hasTxnidMostBits() && txnidMostBits != _other.txnidMostBits) {
            return false;
        }
        if (hasError() && error != _other.error) {
            return false;
        }
        // getMessage on both sides decodes lazily if needed, so a parsed and a set message with
        // equal text compare equal.
        if (hasMessage() && !Objects.equals(getMessage(), _other.getMessage())) {
            return false;
        }
        if (hasRequestId() && requestId != _other.requestId) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _h = 0;
        // Presence bits are mixed in first, so objects with the same values but different present
        // fields usually hash differently.
        _h = 31 * _h + (_bitField0 & _PRESENCE_CMP_MASK0);
        if (hasConsumerId()) {
            _h = 31 * _h + Long.hashCode(consumerId);
        }
        if (hasTxnidLeastBits()) {
            _h = 31 * _h + Long.hashCode(txnidLeastBits);
        }
        if (hasTxnidMostBits()) {
            _h = 31 * _h + Long.hashCode(txnidMostBits);
        }
        if (hasError()) {
            _h = 31 * _h + error.getValue();
        }
        if (hasMessage()) {
            _h = 31 * _h + Objects.hashCode(getMessage());
        }
        if (hasRequestId()) {
            _h = 31 * _h + Long.hashCode(requestId);
        }
        return _h;
    }

    private ByteBuf _parsedBuffer;

    public byte[] toByteArray() {
        // The array is sized exactly by getSerializedSize, and _writeTo fills it from index 0.
        byte[] bytes = new byte[getSerializedSize()];
        _writeTo(bytes, 0);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] data) {
        // The wrapped buffer shares the array, so the message bytes stay in data; data must not
        // change before the message is decoded or materialize() runs.
        ByteBuf buffer = Unpooled.wrappedBuffer(data);
        parseFrom(buffer, buffer.readableBytes());
    }
}
