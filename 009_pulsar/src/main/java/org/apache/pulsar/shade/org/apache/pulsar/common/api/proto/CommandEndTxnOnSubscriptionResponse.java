/*
 * Holds one response message with a required request ID, two optional 64-bit values, an optional
 * server error and an optional text message, and converts it to and from protobuf wire format. One
 * bit field records which fields are present, so getters return defaults for absent fields and the
 * writers skip them. parseFrom fills the fields and keeps the source buffer, decoding the text
 * only when getMessage or materialize asks for it. The serialized size is cached in _cachedSize,
 * and every setter or clear resets it to -1, so writeTo, which sizes its output through
 * getSerializedSize, recomputes after any change.
 */
package org.apache.pulsar.common.api.proto;

import java.nio.ByteBuffer;
import java.util.Objects;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public final class CommandEndTxnOnSubscriptionResponse implements LightProtoCodec.LightProtoMessage {
    private long requestId;
    private static final int _REQUEST_ID_FIELD_NUMBER = 1;
    /**
     * A protobuf tag is the field number shifted left three bits plus the wire type, so field 1 as
     * a varint gives 1<<3|0 = 8; tags 16, 24 and 32 below follow the same rule for fields 2 to 4.
     */
    private static final int _REQUEST_ID_TAG = 8;
    private static final int _REQUEST_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_REQUEST_ID_TAG);
    /**
     * Each field owns one bit of _bitField0: 0x1, 0x2, 0x4, 0x8 and 0x10 for fields 1 to 5.
     */
    private static final int _REQUEST_ID_MASK = 0x1;
    public boolean hasRequestId() {
        return (_bitField0 & _REQUEST_ID_MASK) != 0;
    }

    public long getRequestId() {
        // The presence bit decides the result, not the field: clear() and the clearX methods only
        // drop bits, so an old value can remain in requestId and must be hidden here.
        if ((_bitField0 & _REQUEST_ID_MASK) == 0) return 0;
        return requestId;
    }

    public CommandEndTxnOnSubscriptionResponse setRequestId(long requestId) {
        this.requestId = requestId;
        // Setting marks the field present and invalidates the cached size, since a new value can
        // change the varint length.
        _bitField0 |= _REQUEST_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    public CommandEndTxnOnSubscriptionResponse clearRequestId() {
        _bitField0 &= ~_REQUEST_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    private long txnidLeastBits = 0L;
    private static final int _TXNID_LEAST_BITS_FIELD_NUMBER = 2;
    private static final int _TXNID_LEAST_BITS_TAG = 16;
    private static final int _TXNID_LEAST_BITS_TAG_SIZE = LightProtoCodec.computeVarIntSize(_TXNID_LEAST_BITS_TAG);
    private static final int _TXNID_LEAST_BITS_MASK = 0x2;
    public boolean hasTxnidLeastBits() {
        return (_bitField0 & _TXNID_LEAST_BITS_MASK) != 0;
    }

    public long getTxnidLeastBits() {
        if ((_bitField0 & _TXNID_LEAST_BITS_MASK) == 0) return 0L;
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
        _cachedSize = -1;
        return this;
    }

    private long txnidMostBits = 0L;
    private static final int _TXNID_MOST_BITS_FIELD_NUMBER = 3;
    private static final int _TXNID_MOST_BITS_TAG = 24;
    private static final int _TXNID_MOST_BITS_TAG_SIZE = LightProtoCodec.computeVarIntSize(_TXNID_MOST_BITS_TAG);
    private static final int _TXNID_MOST_BITS_MASK = 0x4;
    public boolean hasTxnidMostBits() {
        return (_bitField0 & _TXNID_MOST_BITS_MASK) != 0;
    }

    public long getTxnidMostBits() {
        if ((_bitField0 & _TXNID_MOST_BITS_MASK) == 0) return 0L;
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
        _cachedSize = -1;
        return this;
    }

    /**
     * ServerError.valueOf(0) is the value reported for an absent error, both here and in getError.
     */
    private ServerError error = ServerError.valueOf(0);
    private static final int _ERROR_FIELD_NUMBER = 4;
    private static final int _ERROR_TAG = 32;
    private static final int _ERROR_TAG_SIZE = LightProtoCodec.computeVarIntSize(_ERROR_TAG);
    private static final int _ERROR_MASK = 0x8;
    public boolean hasError() {
        return (_bitField0 & _ERROR_MASK) != 0;
    }

    public ServerError getError() {
        if ((_bitField0 & _ERROR_MASK) == 0) return ServerError.valueOf(0);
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
        _cachedSize = -1;
        return this;
    }

    private String message;
    /**
     * After parsing, these hold the text's offset in _parsedBuffer and its UTF-8 byte length; an
     * index of -1 means the bytes must be encoded from the message string instead.
     */
    private int _messageBufferIdx = -1;
    private int _messageBufferLen = -1;
    private static final int _MESSAGE_FIELD_NUMBER = 5;
    /**
     * Field 5 uses wire type 2, length-delimited, so its tag is 5<<3|2 = 42.
     */
    private static final int _MESSAGE_TAG = 42;
    private static final int _MESSAGE_TAG_SIZE = LightProtoCodec.computeVarIntSize(_MESSAGE_TAG);
    private static final int _MESSAGE_MASK = 0x10;
    public boolean hasMessage() {
        return (_bitField0 & _MESSAGE_MASK) != 0;
    }

    public String getMessage() {
        if ((_bitField0 & _MESSAGE_MASK) == 0) return "";
        // A null message with the presence bit set means it was parsed but not yet decoded; the
        // first call decodes the bytes from _parsedBuffer and keeps the String for later calls.
        if (message == null) {
            message = LightProtoCodec.readString(_parsedBuffer, _messageBufferIdx, _messageBufferLen);
        }
        return message;
    }

    public CommandEndTxnOnSubscriptionResponse setMessage(String message) {
        this.message = message;
        _bitField0 |= _MESSAGE_MASK;
        _messageBufferIdx = -1;
        // The UTF-8 length is computed here because both the size calculation and the length
        // prefix in _writeTo use it; for example "héllo" counts 6 bytes, not 5 characters.
        _messageBufferLen = LightProtoCodec.computeStringUTF8Size(message);
        _cachedSize = -1;
        return this;
    }

    public CommandEndTxnOnSubscriptionResponse clearMessage() {
        _bitField0 &= ~_MESSAGE_MASK;
        _cachedSize = -1;
        return this;
    }

    private int _bitField0;
    /**
     * Only the request ID is required; checkRequiredFields compares the present bits against this
     * mask.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = _REQUEST_ID_MASK;
    /**
     * equals and hashCode compare presence through this mask, so messages with equal values but
     * different set fields are unequal.
     */
    private static final int _PRESENCE_CMP_MASK0 = _REQUEST_ID_MASK
            | _TXNID_LEAST_BITS_MASK
            | _TXNID_MOST_BITS_MASK
            | _ERROR_MASK
            | _MESSAGE_MASK;
    // -1 means unknown; a set high bit marks a size computed by getSerializedSize()
    private int _cachedSize;

    /**
     * Reusable byte array for the copy path of writeTo.
     */
    private byte[] _scratch;
    /**
     * Buffer last parsed from; undecoded message bytes are read from it, so those bytes must stay
     * unchanged until materialize() drops this reference.
     */
    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf buf) {
        int _serializedSize = getSerializedSize();
        // The two direct paths write into the buffer's memory without moving its writer index, so
        // capacity is ensured first; the copy path relies on writeBytes to grow the buffer.
        if (buf.hasArray() || (_serializedSize > 512 && buf.nioBufferCount() == 1)) {
            buf.ensureWritable(_serializedSize);
        }
        if (buf.hasArray()) {
            int _writeIdx = buf.writerIndex();
            // Heap buffers are written in place through the backing array, offset by arrayOffset,
            // then the writer index is moved past the written bytes.
            _writeTo(buf.array(), buf.arrayOffset() + _writeIdx);
            buf.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512 && buf.nioBufferCount() == 1) {
            // Messages over 512 bytes in a buffer exposing one NIO buffer are written through a
            // ByteBuffer view at the writer index.
            int _writeIdx = buf.writerIndex();
            ByteBuffer nioBuf = buf.internalNioBuffer(_writeIdx, _serializedSize);
            _writeTo(nioBuf, nioBuf.position());
            buf.writerIndex(_writeIdx + _serializedSize);
        } else {
            byte[] scratch = LightProtoCodec.scratchFor(_scratch, _serializedSize);
            // The scratch array is kept for reuse only when at most 1048576 bytes, so one very
            // large write does not leave a large array attached to the instance.
            if (scratch.length <= 1048576) {
                _scratch = scratch;
            }
            _writeTo(scratch, 0);
            buf.writeBytes(scratch, 0, _serializedSize);
        }
        return _serializedSize;
    }

    @Override
    public int _writeTo(byte[] bytes, int index) {
        // Throws IllegalStateException when the request ID is unset; it is then written
        // unconditionally, and the other fields follow in field-number order only when present.
        checkRequiredFields();
        index = LightProtoCodec.writeRawByte(bytes, index, _REQUEST_ID_TAG);
        index = LightProtoCodec.writeRawVarInt64(bytes, index, requestId);
        if (hasTxnidLeastBits()) {
            index = LightProtoCodec.writeRawByte(bytes, index, _TXNID_LEAST_BITS_TAG);
            index = LightProtoCodec.writeRawVarInt64(bytes, index, txnidLeastBits);
        }
        if (hasTxnidMostBits()) {
            index = LightProtoCodec.writeRawByte(bytes, index, _TXNID_MOST_BITS_TAG);
            index = LightProtoCodec.writeRawVarInt64(bytes, index, txnidMostBits);
        }
        if (hasError()) {
            index = LightProtoCodec.writeRawByte(bytes, index, _ERROR_TAG);
            index = LightProtoCodec.writeRawVarInt(bytes, index, error.getValue());
        }
        if (hasMessage()) {
            index = LightProtoCodec.writeRawByte(bytes, index, _MESSAGE_TAG);
            index = LightProtoCodec.writeRawVarInt(bytes, index, _messageBufferLen);
            // Text set through setMessage is encoded from the String; parsed text never
            // materialized is copied byte for byte from _parsedBuffer, skipping decode and
            // re-encode.
            if (_messageBufferIdx == -1) {
                index = LightProtoCodec.writeRawString(bytes, index, message, _messageBufferLen);
            } else {
                index = LightProtoCodec.copyRawBytes(_parsedBuffer, _messageBufferIdx, bytes, index, _messageBufferLen);
            }
        }
        return index;
    }

    /**
     * Same encoding as the byte array version, writing into a ByteBuffer at an absolute index;
     * writeTo uses it for large messages.
     */
    public int _writeTo(ByteBuffer nioBuf, int index) {
        checkRequiredFields();
        index = LightProtoCodec.writeRawByte(nioBuf, index, _REQUEST_ID_TAG);
        index = LightProtoCodec.writeRawVarInt64(nioBuf, index, requestId);
        if (hasTxnidLeastBits()) {
            index = LightProtoCodec.writeRawByte(nioBuf, index, _TXNID_LEAST_BITS_TAG);
            index = LightProtoCodec.writeRawVarInt64(nioBuf, index, txnidLeastBits);
        }
        if (hasTxnidMostBits()) {
            index = LightProtoCodec.writeRawByte(nioBuf, index, _TXNID_MOST_BITS_TAG);
            index = LightProtoCodec.writeRawVarInt64(nioBuf, index, txnidMostBits);
        }
        if (hasError()) {
            index = LightProtoCodec.writeRawByte(nioBuf, index, _ERROR_TAG);
            index = LightProtoCodec.writeRawVarInt(nioBuf, index, error.getValue());
        }
        if (hasMessage()) {
            index = LightProtoCodec.writeRawByte(nioBuf, index, _MESSAGE_TAG);
            index = LightProtoCodec.writeRawVarInt(nioBuf, index, _messageBufferLen);
            if (_messageBufferIdx == -1) {
                index = LightProtoCodec.writeRawString(nioBuf, index, message, _messageBufferLen);
            } else {
                index = LightProtoCodec.copyRawBytes(_parsedBuffer, _messageBufferIdx, nioBuf, index, _messageBufferLen);
            }
        }
        return index;
    }

    @Override
    public int getSerializedSize() {
        // A size computed here is stored with the high bit set, making _cachedSize less than -1,
        // and masking with Integer.MAX_VALUE recovers it; a size stored by parseFrom is
        // non-negative, fails this test and is recomputed.
        if (_cachedSize < -1) return _cachedSize & Integer.MAX_VALUE;
        int _size = 0;
        // Example: request ID 5 alone takes one tag byte plus one varint byte, 2 bytes; adding
        // message "abc" adds tag 1, length prefix 1 and 3 data bytes, giving 7, stored as
        // 0x80000007.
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
            _size += LightProtoCodec.computeVarIntSize(_messageBufferLen);
            _size += _messageBufferLen;
        }
        _cachedSize = _size | 0x80000000;
        return _size;
    }

    /**
     * Returns a size cached by getSerializedSize without recomputing, otherwise computes it.
     */
    public int _sizeForWrite() {
        if (_cachedSize < -1) return _cachedSize & Integer.MAX_VALUE;
        return getSerializedSize();
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        // clear() drops earlier presence bits so fields missing from this input read as absent.
        clear();
        // The message occupies _size bytes from the current reader index, and parsing stops at
        // _endIdx rather than the end of the buffer; a field seen twice keeps its last value.
        final int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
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
                    // An error number that ServerError.valueOf does not map gives null; the field
                    // then stays absent and the message counts as having unknown fields.
                    int _tmpValue = LightProtoCodec.readVarInt(_buffer);
                    ServerError _value = ServerError.valueOf(_tmpValue);
                    if (_value != null) {
                        _bitField0 |= _ERROR_MASK;
                        error = _value;
                    } else {
                        _hasUnknownFields = true;
                    }
                    break;
                }
                case _MESSAGE_TAG: {
                    // Only the text's length and start offset are recorded and its bytes skipped;
                    // message is nulled so getMessage decodes these bytes rather than an older
                    // string.
                    _bitField0 |= _MESSAGE_MASK;
                    message = null;
                    _messageBufferLen = LightProtoCodec.readVarInt(_buffer);
                    _messageBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_messageBufferLen);
                    break;
                }
                default: {
                    _hasUnknownFields = true;
                    // Unknown tags are skipped and flag the message, since writing it back would
                    // omit them and the input size would no longer match.
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                    break;
                }
            }
        }
        // A field whose length runs past _endIdx leaves the reader index beyond the message end,
        // which is reported as truncation.
        if (_buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }
        checkRequiredFields();
        // The input size becomes the cached size only when every byte read belonged to a known
        // field, so re-encoding gives the same length.
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        // The buffer is kept by reference because message bytes are read from it later.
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

    public CommandEndTxnOnSubscriptionResponse clear() {
        // A size above 65536 bytes, whether stored by parseFrom or computed with the high bit set
        // (70000 stored as 70000|0x80000000 masks back to 70000), takes the release path, which
        // also drops the decoded message string.
        if (Integer.compareUnsigned(_cachedSize, 65536) > 0
                && (_cachedSize & Integer.MAX_VALUE) > 65536) {
            return _clearAndRelease();
        }
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public CommandEndTxnOnSubscriptionResponse _clearAndRelease() {
        message = null;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public CommandEndTxnOnSubscriptionResponse copyFrom(CommandEndTxnOnSubscriptionResponse _other) {
        // Fields absent in _other are left as they are, so copying onto a non-empty instance
        // merges; call clear() first for an exact copy.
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
            // getMessage decodes the source's bytes, so the copy holds its own String and does not
            // depend on _other's parsed buffer.
            setMessage(_other.getMessage());
        }
        return this;
    }

    @Override
    public void materialize() {
        // Decodes undecoded text and sets its index to -1 so later writes encode from the String;
        // the parsed buffer is then no longer needed and is dropped.
        if ((_bitField0 & _MESSAGE_MASK) != 0 && _messageBufferIdx >= 0) {
            message = LightProtoCodec.readString(_parsedBuffer, _messageBufferIdx, _messageBufferLen);
            _messageBufferIdx = -1;
        }
        _parsedBuffer = null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommandEndTxnOnSubscriptionResponse _other)) {
            return false;
        }
        // Presence bits are compared first, so a field set on only one side makes the messages
        // unequal even if its value equals the default.
        if ((_bitField0 & _PRESENCE_CMP_MASK0) != (_other._bitField0 & _PRESENCE_CMP_MASK0)) {
            return false;
        }
        if (hasRequestId() && requestId != _other.requestId) {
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
        // getMessage may decode and cache the text on either instance, so equals can change
        // internal state, though not visible values.
        if (hasMessage() && !Objects.equals(getMessage(), _other.getMessage())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Only the presence bits and present values feed the hash, matching equals, which ignores
        // values behind cleared bits.
        hash = 31 * hash + (_bitField0 & _PRESENCE_CMP_MASK0);
        if (hasRequestId()) {
            hash = 31 * hash + Long.hashCode(requestId);
        }
        if (hasTxnidLeastBits()) {
            hash = 31 * hash + Long.hashCode(txnidLeastBits);
        }
        if (hasTxnidMostBits()) {
            hash = 31 * hash + Long.hashCode(txnidMostBits);
        }
        if (hasError()) {
            hash = 31 * hash + error.getValue();
        }
        if (hasMessage()) {
            hash = 31 * hash + Objects.hashCode(getMessage());
        }
        return hash;
    }

    public byte[] toByteArray() {
        // Allocates exactly the serialized size; _writeTo throws IllegalStateException when the
        // request ID is unset.
        byte[] bytes = new byte[getSerializedSize()];
        _writeTo(bytes, 0);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] bytes) {
        // wrappedBuffer shares the array without copying and the text is read from it later, so
        // the array must not change until materialize() is called.
        ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        parseFrom(buf, buf.readableBytes());
    }

}
