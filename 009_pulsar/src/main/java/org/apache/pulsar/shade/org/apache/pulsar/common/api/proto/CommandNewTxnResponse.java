/*
 * Holds one response to a new-transaction request as five optional fields (request id, two
 * transaction id halves, a server error and a text message) and converts it to and from protobuf
 * wire bytes. Each setter stores a value, raises that field's bit in _bitField0 and resets
 * _cachedSize. getSerializedSize, writeTo and the two _writeTo overloads read those bits to decide
 * which fields to emit. parseFrom fills the same state from a ByteBuf and keeps the message as an
 * offset into that buffer until it is read or materialize is called. Request id is required, so
 * both writing and parsing throw if its bit is clear.
 */
package org.apache.pulsar.common.api.proto;

import java.nio.ByteBuffer;
import java.util.Objects;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

/**
 * Instances are mutable and reusable: clear or parseFrom resets them, and the setters return this
 * so calls can be chained.
 */
public final class CommandNewTxnResponse
        implements LightProtoCodec.LightProtoMessage {
    private long requestId;
    private static final int _REQUEST_ID_FIELD_NUMBER = 1;
    /**
     * Tag is the field number shifted left three bits, ORed with wire type 0 (varint), giving 8;
     * every tag in this class is below 128, so it fits in the single byte that writeRawByte emits.
     */
    private static final int _REQUEST_ID_TAG = (_REQUEST_ID_FIELD_NUMBER << 3 | 0);
    private static final int _REQUEST_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_REQUEST_ID_TAG);
    /**
     * Each field owns one bit of _bitField0, from bit 0 for request id through bit 4 for message.
     */
    private static final int _REQUEST_ID_MASK = 1 << 0;

    public boolean hasRequestId() {
        return (_bitField0 & _REQUEST_ID_MASK) != 0;
    }

    /**
     * A cleared or never-set field reads as 0 even if the backing field still holds an older
     * value, because clear methods only drop the bit.
     */
    public long getRequestId() {
        if ((_bitField0 & _REQUEST_ID_MASK) == 0) {
            return 0L;
        }
        return requestId;
    }

    /**
     * Resetting _cachedSize to -1 makes the next getSerializedSize recompute, since a new value
     * can change the varint length.
     */
    public CommandNewTxnResponse setRequestId(long requestId) {
        // Modifying field
        this.requestId = requestId;

        // Update has-bit
        _bitField0 |= _REQUEST_ID_MASK;

        // Clear cached size
        _cachedSize = -1;

        return this;
    }

    public CommandNewTxnResponse clearRequestId() {
        // Update has-bit
        _bitField0 &= ~_REQUEST_ID_MASK;

        // Clear cached size
        _cachedSize = -1;

        return this;
    }

    private long txnidLeastBits = 0l;
    private static final int _TXNID_LEAST_BITS_FIELD_NUMBER = 2;
    private static final int _TXNID_LEAST_BITS_TAG = (_TXNID_LEAST_BITS_FIELD_NUMBER << 3 | 0);
    private static final int _TXNID_LEAST_BITS_TAG_SIZE = LightProtoCodec.computeVarIntSize(_TXNID_LEAST_BITS_TAG);
    private static final int _TXNID_LEAST_BITS_MASK = 1 << 1;

    public boolean hasTxnidLeastBits() {
        return (_bitField0 & _TXNID_LEAST_BITS_MASK) != 0;
    }

    public long getTxnidLeastBits() {
        if ((_bitField0 & _TXNID_LEAST_BITS_MASK) == 0) {
            return 0l;
        }
        return txnidLeastBits;
    }

    public CommandNewTxnResponse setTxnidLeastBits(long txnidLeastBits) {
        // Modifying field
        this.txnidLeastBits = txnidLeastBits;

        // Update has-bit
        _bitField0 |= _TXNID_LEAST_BITS_MASK;

        // Clear cached size
        _cachedSize = -1;

        return this;
    }

    public CommandNewTxnResponse clearTxnidLeastBits() {
        // Update has-bit
        _bitField0 &= ~_TXNID_LEAST_BITS_MASK;

        // Clear cached size
        _cachedSize = -1;

        return this;
    }

    private long txnidMostBits = 0l;
    private static final int _TXNID_MOST_BITS_FIELD_NUMBER = 3;
    private static final int _TXNID_MOST_BITS_TAG = (_TXNID_MOST_BITS_FIELD_NUMBER << 3 | 0);
    private static final int _TXNID_MOST_BITS_TAG_SIZE = LightProtoCodec.computeVarIntSize(_TXNID_MOST_BITS_TAG);
    private static final int _TXNID_MOST_BITS_MASK = 1 << 2;

    public boolean hasTxnidMostBits() {
        return (_bitField0 & _TXNID_MOST_BITS_MASK) != 0;
    }

    public long getTxnidMostBits() {
        if ((_bitField0 & _TXNID_MOST_BITS_MASK) == 0) {
            return 0l;
        }
        return txnidMostBits;
    }

    public CommandNewTxnResponse setTxnidMostBits(long txnidMostBits) {
        // Modifying field
        this.txnidMostBits = txnidMostBits;

        // Update has-bit
        _bitField0 |= _TXNID_MOST_BITS_MASK;

        // Clear cached size
        _cachedSize = -1;

        return this;
    }

    public CommandNewTxnResponse clearTxnidMostBits() {
        // Update has-bit
        _bitField0 &= ~_TXNID_MOST_BITS_MASK;

        // Clear cached size
        _cachedSize = -1;

        return this;
    }

    /**
     * Default taken from enum value 0; getError returns the same default while the error bit is
     * clear.
     */
    private ServerError error
            = ServerError.valueOf(0);
    private static final int _ERROR_FIELD_NUMBER = 4;
    private static final int _ERROR_TAG = (_ERROR_FIELD_NUMBER << 3 | 0);
    private static final int _ERROR_TAG_SIZE = LightProtoCodec.computeVarIntSize(_ERROR_TAG);
    private static final int _ERROR_MASK = 1 << 3;

    public boolean hasError() {
        return (_bitField0 & _ERROR_MASK) != 0;
    }

    public ServerError getError() {
        if ((_bitField0 & _ERROR_MASK) == 0) {
            return ServerError.valueOf(0);
        }
        return error;
    }

    public CommandNewTxnResponse setError(ServerError error) {
        // Modifying field
        this.error = error;

        // Update has-bit
        _bitField0 |= _ERROR_MASK;

        // Clear cached size
        _cachedSize = -1;

        return this;
    }

    public CommandNewTxnResponse clearError() {
        // Update has-bit
        _bitField0 &= ~_ERROR_MASK;

        // Clear cached size
        _cachedSize = -1;

        return this;
    }

    private String message;
    /**
     * Offset and length of the UTF-8 bytes inside _parsedBuffer; an offset of -1 means the text
     * lives only in message, and the length is kept in both cases so sizing never has to
     * re-encode.
     */
    private int _messageBufferIdx = -1;
    private int _messageBufferLen = -1;
    private static final int _MESSAGE_FIELD_NUMBER = 5;
    private static final int _MESSAGE_TAG = (_MESSAGE_FIELD_NUMBER << 3 | 2);
    private static final int _MESSAGE_TAG_SIZE = LightProtoCodec.computeVarIntSize(_MESSAGE_TAG);
    private static final int _MESSAGE_MASK = 1 << 4;

    /**
     * Presence bits for all five fields, shared by the getters, the size and write code, equals
     * and hashCode.
     */
    private int _bitField0;
    private static final int _REQUIRED_FIELDS_MASK0 = (1 << 0);
    /**
     * Covers bits 0 to 4, so equals and hashCode compare the presence of every field.
     */
    private static final int _PRESENCE_CMP_MASK0 = _REQUIRED_FIELDS_MASK0 |
                (1 << 1) | (1 << 2) | (1 << 3) | (1 << 4);
    /**
     * -1 means unknown; a value below -1 is a computed size with the sign bit set; a non-negative
     * value is the byte length recorded by parseFrom.
     */
    private int _cachedSize;

    /**
     * Reused encoding buffer for writeTo when the target has no usable backing array.
     */
    private byte[] _scratch;
    /**
     * Buffer the last parse read from; message bytes are decoded from it lazily, so it must stay
     * valid until materialize or a read of the message.
     */
    private ByteBuf _parsedBuffer;

    public boolean hasMessage() {
        return (_bitField0 & _MESSAGE_MASK) != 0;
    }

    /**
     * Decodes the string from the parsed buffer on first call and caches it in message, so later
     * calls do no work.
     */
    public String getMessage() {
        if ((_bitField0 & _MESSAGE_MASK) == 0) {
            return "";
        }
        if (message == null) {
            message = LightProtoCodec.readString(_parsedBuffer, _messageBufferIdx, _messageBufferLen);
        }
        return message;
    }

    /**
     * The UTF-8 length is computed here once so getSerializedSize and _writeTo can use it without
     * encoding again.
     */
    public CommandNewTxnResponse setMessage(String message) {
        // Modifying field
        this.message = message;

        // Update has-bit
        _bitField0 |= _MESSAGE_MASK;
        // Switches the write path from copying parsed bytes to encoding the new string.
        _messageBufferIdx = -1;
        _messageBufferLen = LightProtoCodec.computeStringUTF8Size(message);

        // Clear cached size
        _cachedSize = -1;

        return this;
    }

    public CommandNewTxnResponse clearMessage() {
        // Update has-bit
        _bitField0 &= ~_MESSAGE_MASK;

        // Clear cached size
        _cachedSize = -1;

        return this;
    }

    @Override
    public int writeTo(ByteBuf _b) {
        // Size is computed first so the target can be grown once and the writer index advanced by
        // exactly this many bytes.
        final int _serializedSize = getSerializedSize();
        // Only the two direct-write paths need room reserved up front; the scratch path grows the
        // buffer through writeBytes.
        if (_b.hasArray() || (_serializedSize > 512 && _b.nioBufferCount() == 1)) {
            _b.ensureWritable(_serializedSize);
        }
        // Heap buffer: encode straight into its backing array at the current writer index.
        if (_b.hasArray()) {
            final int _writeIdx = _b.writerIndex();
            _writeTo(_b.array(), _b.arrayOffset() + _writeIdx);
            _b.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512 && _b.nioBufferCount() == 1) {
            final int _writeIdx = _b.writerIndex();
            final ByteBuffer _nb = _b.internalNioBuffer(_writeIdx, _serializedSize);
            _writeTo(_nb, _nb.position());
            _b.writerIndex(_writeIdx + _serializedSize);
        } else {
            // Small or composite targets get the message encoded into a scratch array and copied
            // in; a scratch array larger than 1 MiB is used once and not kept.
            final byte[] _s = LightProtoCodec.scratchFor(_scratch, _serializedSize);
            if (_s.length <= 1024 * 1024) {
                _scratch = _s;
            }
            _writeTo(_s, 0);
            _b.writeBytes(_s, 0, _serializedSize);
        }
        return _serializedSize;
    }

    /**
     * Writes fields in field-number order starting at _i and returns the index just past the last
     * byte; the caller must have reserved getSerializedSize bytes.
     */
    @Override
    public int _writeTo(byte[] _a, int _i) {
        // Check that required fields are present
        checkRequiredFields();

        // Request id is written without a presence test because checkRequiredFields above has
        // already thrown if it was missing.
        _i = LightProtoCodec.writeRawByte(_a, _i, _REQUEST_ID_TAG);
        _i = LightProtoCodec.writeRawVarInt64(_a, _i, requestId);

        if (hasTxnidLeastBits()) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _TXNID_LEAST_BITS_TAG);
            _i = LightProtoCodec.writeRawVarInt64(_a, _i, txnidLeastBits);
        }

        if (hasTxnidMostBits()) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _TXNID_MOST_BITS_TAG);
            _i = LightProtoCodec.writeRawVarInt64(_a, _i, txnidMostBits);
        }

        if (hasError()) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _ERROR_TAG);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, error.getValue());
        }

        if (hasMessage()) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _MESSAGE_TAG);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _messageBufferLen);
            // A set string is encoded now; a parsed one is copied byte for byte from the original
            // buffer, so it is never decoded.
            if (_messageBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_a, _i, message, _messageBufferLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _messageBufferIdx, _a, _i, _messageBufferLen);
            }
        }

        return _i;
    }

    /**
     * Same encoding as the byte-array overload, writing into a ByteBuffer at absolute index _i
     * without moving its position.
     */
    public int _writeTo(ByteBuffer _nb, int _i) {
        // Check that required fields are present
        checkRequiredFields();

        _i = LightProtoCodec.writeRawByte(_nb, _i, _REQUEST_ID_TAG);
        _i = LightProtoCodec.writeRawVarInt64(_nb, _i, requestId);

        if (hasTxnidLeastBits()) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _TXNID_LEAST_BITS_TAG);
            _i = LightProtoCodec.writeRawVarInt64(_nb, _i, txnidLeastBits);
        }

        if (hasTxnidMostBits()) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _TXNID_MOST_BITS_TAG);
            _i = LightProtoCodec.writeRawVarInt64(_nb, _i, txnidMostBits);
        }

        if (hasError()) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _ERROR_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, error.getValue());
        }

        if (hasMessage()) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _MESSAGE_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _messageBufferLen);
            if (_messageBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_nb, _i, message, _messageBufferLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _messageBufferIdx, _nb, _i, _messageBufferLen);
            }
        }

        return _i;
    }

    /**
     * Sums tag bytes plus varint payloads for each present field; for example a request id of 300
     * costs 1 tag byte and 2 varint bytes, so 3 in all.
     */
    @Override
    public int getSerializedSize() {
        // A cached value is stored with the sign bit set, so masking it off gives the size back.
        if (_cachedSize < -1) {
            return _cachedSize & Integer.MAX_VALUE;
        }

        // Compute size
        int _size = 0;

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

        // Message costs tag plus length varint plus raw bytes: the text "abc" gives 1 + 1 + 3 = 5.
        if (hasMessage()) {
            _size += _MESSAGE_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_messageBufferLen);
            _size += _messageBufferLen;
        }

        // Cache size
        _cachedSize = (_size | Integer.MIN_VALUE);
        // The value just stored in _cachedSize has the sign bit set, so the next call takes the
        // early return above.
        return _size;
    }

    /**
     * Same result as getSerializedSize, with the cached check done inline before falling back to
     * it.
     */
    public int _sizeForWrite() {
        if (_cachedSize < -1) {
            return _cachedSize & Integer.MAX_VALUE;
        }
        return getSerializedSize();
    }

    /**
     * Reads exactly _size bytes from the reader index onward; fields may come in any order, and a
     * repeated tag overwrites the earlier value.
     */
    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        // Drops previous presence bits and buffer reference so fields absent from this input read
        // as defaults.
        clear();

        // Index just past the end of this message
        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch(_tag) {
                default: {
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                    break;
                }
                case _REQUEST_ID_TAG: {
                    _bitField0 |= _REQUEST_ID_MASK;
                    requestId = LightProtoCodec.readVarInt64(_buffer);
                    break;
                }

                case _TXNID_LEAST_BITS_TAG: {
                    _bitField0 |= _TXNID_LEAST_BITS_MASK;
                    txnidLeastBits = LightProtoCodec.readVarInt64(_buffer);
                    break;
                }

                case _TXNID_MOST_BITS_TAG: {
                    _bitField0 |= _TXNID_MOST_BITS_MASK;
                    txnidMostBits = LightProtoCodec.readVarInt64(_buffer);
                    break;
                }

                case _ERROR_TAG: {
                    // An error number with no matching enum constant leaves the field unset and
                    // marks the input as having unknown content.
                    ServerError _error = ServerError.valueOf(LightProtoCodec.readVarInt(_buffer));
                    if (_error != null) {
                        _bitField0 |= _ERROR_MASK;
                        error = _error;
                    } else {
                        _hasUnknownFields = true;
                    }
                    break;
                }

                // Only the position and length are recorded; the bytes are skipped here and
                // decoded by getMessage or materialize.
                case _MESSAGE_TAG: {
                    _bitField0 |= _MESSAGE_MASK;
                    message = null;
                    _messageBufferLen = LightProtoCodec.readVarInt(_buffer);
                    _messageBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_messageBufferLen);
                    break;
                }

            }
        }

        // A field whose length ran past the declared end means the input was cut short.
        if (_buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }
        // Check required fields
        checkRequiredFields();
        // The input length equals the re-encoded size only when every field was understood;
        // anything skipped would be dropped on write.
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        // Kept so lazily decoded message bytes can still be read after parsing returns.
        _parsedBuffer = _buffer;
    }

    /**
     * True whenever the size field holds a cached value or a size recorded by parseFrom.
     */
    public boolean _isSizeCached() {
        return _cachedSize != -1;
    }

    /**
     * Only request id is required; _writeTo and parseFrom both call this and fail with
     * IllegalStateException if it is absent.
     */
    private void checkRequiredFields() {
        // Check that required field "request_id" was present
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    /**
     * Values stay in their fields but become invisible once the bits are zeroed.
     */
    public CommandNewTxnResponse clear() {
        // Both forms of a known size are tested, the masked computed size and the parsed length;
        // above 65536 bytes the full release path also drops the cached message string.
        if (Integer.compareUnsigned(_cachedSize, 65536) > 0
                && (_cachedSize & Integer.MAX_VALUE) > 65536) {
            return _clearAndRelease();
        }
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public CommandNewTxnResponse _clearAndRelease() {
        message = null;

        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Copies only fields present in _other; fields absent there keep whatever this object already
     * holds, so call clear first for an exact copy.
     */
    public CommandNewTxnResponse copyFrom(CommandNewTxnResponse _other) {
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

        // Goes through getMessage so a decoded string is copied rather than a reference into the
        // other object's buffer.
        if (_other.hasMessage()) {
            setMessage(_other.getMessage());
        }

        return this;
    }

    /**
     * Decodes any pending message bytes and drops the buffer reference, after which the parsed
     * buffer may be released or reused.
     */
    @Override
    public void materialize() {
        if ((_bitField0 & _MESSAGE_MASK) != 0 && _messageBufferIdx >= 0) {
            message = LightProtoCodec.readString(_parsedBuffer, _messageBufferIdx, _messageBufferLen);
            _messageBufferIdx = -1;
        }
        _parsedBuffer = null;
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (!(_o instanceof CommandNewTxnResponse _other)) {
            return false;
        }

        // Objects with different sets of present fields are unequal before any value is compared.
        if ((_bitField0 & _PRESENCE_CMP_MASK0) != (_other._bitField0 & _PRESENCE_CMP_MASK0)) {
            return false;
        }

        if (hasRequestId()
                && requestId != _other.requestId) {
            return false;
        }

        if (hasTxnidLeastBits()
                && txnidLeastBits != _other.txnidLeastBits) {
            return false;
        }

        if (hasTxnidMostBits()
                && txnidMostBits != _other.txnidMostBits) {
            return false;
        }

        if (hasError()
                && error != _other.error) {
            return false;
        }

        // Compares decoded text, so a parsed message equals one whose message was set directly
        // with the same string.
        if (hasMessage()
                && !Objects.equals(getMessage(), _other.getMessage())) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int _h = 0;
        // Folding presence bits first keeps the hash consistent with equals, which also compares
        // presence before values.
        _h = _h * 31 + (_bitField0 & _PRESENCE_CMP_MASK0);

        if (hasRequestId()) {
            _h = _h * 31 + Long.hashCode(requestId);
        }

        if (hasTxnidLeastBits()) {
            _h = _h * 31 + Long.hashCode(txnidLeastBits);
        }

        if (hasTxnidMostBits()) {
            _h = _h * 31 + Long.hashCode(txnidMostBits);
        }

        if (hasError()) {
            _h = _h * 31 + error.getValue();
        }

        if (hasMessage()) {
            _h = _h * 31 + Objects.hashCode(getMessage());
        }

        return _h;
    }

    /**
     * Allocates an array of exactly the serialized size and encodes into it from index 0.
     */
    public byte[] toByteArray() {
        byte[] bytes = new byte[getSerializedSize()];
        _writeTo(bytes, 0);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] bytes) {
        // wrappedBuffer shares the given array rather than copying it, so the array must stay
        // unchanged until the message has been read or materialize is called.
        ByteBuf buffer =
                Unpooled.wrappedBuffer(bytes);
        parseFrom(buffer, buffer.readableBytes());
    }
}
