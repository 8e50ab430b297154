/*
 * Holds one protobuf-encoded command: a required request id, two optional 64-bit transaction id
 * halves, an optional server error and an optional text message. It converts the command to and
 * from Netty buffers and byte arrays. One bit per field in _bitField0 records presence, so getters
 * return defaults for unset fields whatever value is stored. parseFrom reads tags until the given
 * size is used up and keeps the source buffer, so the message text is decoded only on first read.
 * writeTo asks getSerializedSize for the length, reserves space, then calls a _writeTo overload
 * that emits the fields in field-number order; every setter and clear method resets the cached
 * size.
 */
package org.apache.pulsar.common.api.proto;

import java.nio.ByteBuffer;
import java.util.Objects;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public final class CommandAddPartitionToTxnResponse implements LightProtoCodec.LightProtoMessage {
    // required field requestId
    private long requestId;
    /**
     * Each tag is the field number shifted left three bits with the wire type in the low bits:
     * requestId gives (1 << 3) | 0 = 8, a varint; all five tags here stay below 128, so each takes
     * one byte and _writeTo emits it with writeRawByte.
     */
    private static final int _REQUEST_ID_FIELD_NUMBER = 1;
    private static final int _REQUEST_ID_TAG = (_REQUEST_ID_FIELD_NUMBER << 3) | 0;
    private static final int _REQUEST_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_REQUEST_ID_TAG);
    private static final int _REQUEST_ID_MASK = 1 << 0;
    public boolean hasRequestId() {
        return (_bitField0 & _REQUEST_ID_MASK) != 0;
    }
    public long getRequestId() {
        if ((_bitField0 & _REQUEST_ID_MASK) == 0) {
            return 0L; // default value
        }
        return requestId;
    }
    public CommandAddPartitionToTxnResponse setRequestId(long requestId) {
        this.requestId = requestId;
        // Marking the field present also invalidates the cached size, because the varint length of
        // the new value may differ.
        _bitField0 |= _REQUEST_ID_MASK;
        _cachedSize = -1;
        return this;
    }
    public CommandAddPartitionToTxnResponse clearRequestId() {
        // Only the presence bit is dropped; the stored value stays but getters, sizing, encoding,
        // equals and hashCode all ignore it.
        _bitField0 &= ~_REQUEST_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    // optional field txnidLeastBits
    private long txnidLeastBits = 0L;
    private static final int _TXNID_LEAST_BITS_FIELD_NUMBER = 2;
    private static final int _TXNID_LEAST_BITS_TAG = (_TXNID_LEAST_BITS_FIELD_NUMBER << 3) | 0;
    private static final int _TXNID_LEAST_BITS_TAG_SIZE = LightProtoCodec.computeVarIntSize(_TXNID_LEAST_BITS_TAG);
    private static final int _TXNID_LEAST_BITS_MASK = 1 << 1;
    public boolean hasTxnidLeastBits() {
        return (_bitField0 & _TXNID_LEAST_BITS_MASK) != 0;
    }
    public long getTxnidLeastBits() {
        if ((_bitField0 & _TXNID_LEAST_BITS_MASK) == 0) {
            return 0L; // default value
        }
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
        _cachedSize = -1;
        return this;
    }

    // optional field txnidMostBits
    private long txnidMostBits = 0L;
    private static final int _TXNID_MOST_BITS_FIELD_NUMBER = 3;
    private static final int _TXNID_MOST_BITS_TAG = (_TXNID_MOST_BITS_FIELD_NUMBER << 3) | 0;
    private static final int _TXNID_MOST_BITS_TAG_SIZE = LightProtoCodec.computeVarIntSize(_TXNID_MOST_BITS_TAG);
    private static final int _TXNID_MOST_BITS_MASK = 1 << 2;
    public boolean hasTxnidMostBits() {
        return (_bitField0 & _TXNID_MOST_BITS_MASK) != 0;
    }
    public long getTxnidMostBits() {
        if ((_bitField0 & _TXNID_MOST_BITS_MASK) == 0) {
            return 0L; // default value
        }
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
        _cachedSize = -1;
        return this;
    }

    // optional field error
    private ServerError error = ServerError.valueOf(0);
    private static final int _ERROR_FIELD_NUMBER = 4;
    private static final int _ERROR_TAG = (_ERROR_FIELD_NUMBER << 3) | 0;
    private static final int _ERROR_TAG_SIZE = LightProtoCodec.computeVarIntSize(_ERROR_TAG);
    private static final int _ERROR_MASK = 1 << 3;
    public boolean hasError() {
        return (_bitField0 & _ERROR_MASK) != 0;
    }
    public ServerError getError() {
        if ((_bitField0 & _ERROR_MASK) == 0) {
            return ServerError.valueOf(0); // default value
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
        _cachedSize = -1;
        return this;
    }

    // optional field message
    private String message;
    /**
     * After parsing, _messageBufferIdx is the offset of the UTF-8 bytes in _parsedBuffer and
     * _messageBufferLen their length; an index of -1 means the bytes must be encoded from the
     * message string instead.
     */
    private int _messageBufferIdx = -1;
    private int _messageBufferLen = -1;
    private static final int _MESSAGE_FIELD_NUMBER = 5;
    /**
     * Wire type 2 marks a length-delimited value: (5 << 3) | 2 = 42, followed by a varint byte
     * count and the UTF-8 bytes.
     */
    private static final int _MESSAGE_TAG = (_MESSAGE_FIELD_NUMBER << 3) | 2;
    private static final int _MESSAGE_TAG_SIZE = LightProtoCodec.computeVarIntSize(_MESSAGE_TAG);
    private static final int _MESSAGE_MASK = 1 << 4;
    public boolean hasMessage() {
        return (_bitField0 & _MESSAGE_MASK) != 0;
    }
    public String getMessage() {
        if ((_bitField0 & _MESSAGE_MASK) == 0) {
            return ""; // default value
        }
        // A null string with the bit set means the text still sits undecoded in _parsedBuffer, so
        // it is decoded once and kept; the index is left as is, so later writes still copy the
        // original bytes.
        if (message == null) {
            message = LightProtoCodec.readString(_parsedBuffer, _messageBufferIdx, _messageBufferLen);
        }
        return message;
    }
    public CommandAddPartitionToTxnResponse setMessage(String message) {
        this.message = message;
        _bitField0 |= _MESSAGE_MASK;
        // Resetting the index makes _writeTo encode this string rather than copy parsed bytes; the
        // UTF-8 length is computed now because both sizing and the length prefix need it.
        _messageBufferIdx = -1;
        _messageBufferLen = LightProtoCodec.computeStringUTF8Size(message);
        _cachedSize = -1;
        return this;
    }
    public CommandAddPartitionToTxnResponse clearMessage() {
        _bitField0 &= ~_MESSAGE_MASK;
        _cachedSize = -1;
        return this;
    }

    private int _bitField0;
    /**
     * Only requestId is required; checkRequiredFields compares the presence bits against this
     * mask.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = 0
            | 1 << 0 ;
    /**
     * Covers all five presence bits, so equals and hashCode treat a field set on one side and
     * unset on the other as different even when the stored values match.
     */
    private static final int _PRESENCE_CMP_MASK0 = 0
            | 1 << 0
            | 1 << 1
            | 1 << 2
            | 1 << 3
            | 1 << 4 ;
    /**
     * -1 means unknown; a value below -1 is a computed size with the sign bit set, for example
     * size 2 stored as 0x80000002, while parseFrom may store the parsed size as a plain
     * non-negative number.
     */
    private int _cachedSize;
    /**
     * Reused encoding buffer for the copy path of writeTo, kept between calls only while it is at
     * most 1048576 bytes.
     */
    private byte[] _scratch;

    public int writeTo(ByteBuf _b) {
        int _serializedSize = getSerializedSize();
        // Space is reserved up front only for the two paths that encode straight into the buffer's
        // memory; the copy path relies on writeBytes to grow it.
        if (_b.hasArray() || _serializedSize > 512 && _b.nioBufferCount() == 1) {
            _b.ensureWritable(_serializedSize);
        }

        if (_b.hasArray()) {
            int _writeIdx = _b.writerIndex();
            // The offset adds arrayOffset because the ByteBuf may start partway into its backing
            // array, and the writer index is moved by hand since writing the array directly does
            // not move it.
            _writeTo(_b.array(), _b.arrayOffset() + _writeIdx);
            _b.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512 && _b.nioBufferCount() == 1) {
            int _writeIdx = _b.writerIndex();
            // Larger messages in a buffer exposing a single NIO buffer are encoded through
            // internalNioBuffer, skipping the scratch copy.
            ByteBuffer _nb = _b.internalNioBuffer(_writeIdx, _serializedSize);
            _writeTo(_nb, _nb.position());
            _b.writerIndex(_writeIdx + _serializedSize);
        } else {
            // Otherwise the fields are encoded into a scratch array and copied in; an array over
            // 1048576 bytes is used once and not kept, so one large message does not pin that
            // memory.
            byte[] _s = LightProtoCodec.scratchFor(_scratch, _serializedSize);
            if (_s.length <= 1048576) {
                _scratch = _s;
            }
            _writeTo(_s, 0);
            _b.writeBytes(_s, 0, _serializedSize);
        }

        return _serializedSize;
    }

    public int _writeTo(byte[] _a, int _i) {
        // The check throws before anything is written, which is why requestId is then emitted
        // without testing its bit.
        checkRequiredFields();
        // Write field requestId
        _i = LightProtoCodec.writeRawByte(_a, _i, _REQUEST_ID_TAG);
        _i = LightProtoCodec.writeRawVarInt64(_a, _i, requestId);
        if ((_bitField0 & _TXNID_LEAST_BITS_MASK) != 0) {
            // Write field txnidLeastBits
            _i = LightProtoCodec.writeRawByte(_a, _i, _TXNID_LEAST_BITS_TAG);
            _i = LightProtoCodec.writeRawVarInt64(_a, _i, txnidLeastBits);
        }
        if ((_bitField0 & _TXNID_MOST_BITS_MASK) != 0) {
            // Write field txnidMostBits
            _i = LightProtoCodec.writeRawByte(_a, _i, _TXNID_MOST_BITS_TAG);
            _i = LightProtoCodec.writeRawVarInt64(_a, _i, txnidMostBits);
        }
        if ((_bitField0 & _ERROR_MASK) != 0) {
            // Write field error
            _i = LightProtoCodec.writeRawByte(_a, _i, _ERROR_TAG);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, error.getValue());
        }
        if ((_bitField0 & _MESSAGE_MASK) != 0) {
            // Write field message
            _i = LightProtoCodec.writeRawByte(_a, _i, _MESSAGE_TAG);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _messageBufferLen);
            // Index -1 means the text came from setMessage or materialize; otherwise the undecoded
            // bytes are copied from the parsed buffer, which must still hold them.
            if (this._messageBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_a, _i, message, _messageBufferLen);
            } else {
                // copy data from previous buffer
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _messageBufferIdx, _a, _i, _messageBufferLen);
            }
        }
        return _i;
    }

    public int _writeTo(ByteBuffer _nb, int _i) {
        // Mirrors the byte array overload field for field; the two must change together to keep
        // their output identical.
        checkRequiredFields();
        // Write field requestId
        _i = LightProtoCodec.writeRawByte(_nb, _i, _REQUEST_ID_TAG);
        _i = LightProtoCodec.writeRawVarInt64(_nb, _i, requestId);
        if ((_bitField0 & _TXNID_LEAST_BITS_MASK) != 0) {
            // Write field txnidLeastBits
            _i = LightProtoCodec.writeRawByte(_nb, _i, _TXNID_LEAST_BITS_TAG);
            _i = LightProtoCodec.writeRawVarInt64(_nb, _i, txnidLeastBits);
        }
        if ((_bitField0 & _TXNID_MOST_BITS_MASK) != 0) {
            // Write field txnidMostBits
            _i = LightProtoCodec.writeRawByte(_nb, _i, _TXNID_MOST_BITS_TAG);
            _i = LightProtoCodec.writeRawVarInt64(_nb, _i, txnidMostBits);
        }
        if ((_bitField0 & _ERROR_MASK) != 0) {
            // Write field error
            _i = LightProtoCodec.writeRawByte(_nb, _i, _ERROR_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, error.getValue());
        }
        if ((_bitField0 & _MESSAGE_MASK) != 0) {
            // Write field message
            _i = LightProtoCodec.writeRawByte(_nb, _i, _MESSAGE_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _messageBufferLen);
            if (this._messageBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_nb, _i, message, _messageBufferLen);
            } else {
                // copy data from previous buffer
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _messageBufferIdx, _nb, _i, _messageBufferLen);
            }
        }
        return _i;
    }

    public int getSerializedSize() {
        // Values below -1 carry a cached size with the sign bit set; masking with
        // Integer.MAX_VALUE recovers it.
        if (_cachedSize < -1) {
            return _cachedSize & Integer.MAX_VALUE;
        }
        // Example: requestId 5 alone gives 1 tag byte plus 1 varint byte, size 2; adding message
        // "abc" adds 1 tag byte, 1 length byte and 3 data bytes, size 7.
        int _size = 0;
        // required field requestId
        _size += _REQUEST_ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(requestId);
        // optional field txnidLeastBits
        if ((_bitField0 & _TXNID_LEAST_BITS_MASK) != 0) {
            _size += _TXNID_LEAST_BITS_TAG_SIZE;
            _size += LightProtoCodec.computeVarInt64Size(txnidLeastBits);
        }
        // optional field txnidMostBits
        if ((_bitField0 & _TXNID_MOST_BITS_MASK) != 0) {
            _size += _TXNID_MOST_BITS_TAG_SIZE;
            _size += LightProtoCodec.computeVarInt64Size(txnidMostBits);
        }
        // optional field error
        if ((_bitField0 & _ERROR_MASK) != 0) {
            _size += _ERROR_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(error.getValue());
        }
        // optional field message
        if ((_bitField0 & _MESSAGE_MASK) != 0) {
            _size += _MESSAGE_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_messageBufferLen);
            _size += _messageBufferLen;
        }
        // The sign bit is set so any real size, 0 included, lands below -1 and cannot be mistaken
        // for the unknown marker.
        _cachedSize = (_size | Integer.MIN_VALUE);
        return _size;
    }


    public int _sizeForWrite() {
        if (_cachedSize < -1) {
            return _cachedSize & Integer.MAX_VALUE;
        }
        return getSerializedSize();
    }

    public void parseFrom(ByteBuf _buffer, int _size) {
        // Clearing first drops presence bits left from earlier content, so fields missing from
        // this input read as unset.
        clear();
        // Parsing stops at reader index plus _size, so bytes after this message in the buffer are
        // left unread.
        int _endIdx = _buffer.readerIndex() + _size;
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
                    // When valueOf returns null the number is not stored; the field stays unset
                    // and the input is flagged as having unknown content.
                    ServerError _error = ServerError.valueOf(LightProtoCodec.readVarInt(_buffer));
                    if (_error != null) {
                        _bitField0 |= _ERROR_MASK;
                        error = _error;
                    } else {
                        _hasUnknownFields = true;
                    }
                    break;
                }
                case _MESSAGE_TAG: {
                    _bitField0 |= _MESSAGE_MASK;
                    // The text is not decoded here: any old string is dropped, the byte range is
                    // recorded and skipped, and getMessage decodes it on first use.
                    this.message = null;
                    this._messageBufferLen = LightProtoCodec.readVarInt(_buffer);
                    this._messageBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_messageBufferLen);
                    break;
                }
                default: {
                    _hasUnknownFields = true;
                    // Unknown fields are skipped, not kept, so re-encoding this object will not
                    // reproduce them.
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                }
            }
        }

        // A last field whose length reaches past _endIdx leaves the reader beyond the declared
        // size, and this is reported as truncation.
        if (_buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }

        checkRequiredFields();
        // The input size is kept only when nothing was skipped; otherwise re-encoding would
        // produce fewer bytes than the input.
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        // The buffer is kept so getMessage and _writeTo can read the message bytes later; those
        // bytes must stay intact until materialize or clear drops the reference.
        this._parsedBuffer = _buffer;
    }

    public boolean _isSizeCached() {
        return _cachedSize != -1;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    public CommandAddPartitionToTxnResponse clear() {
        // The test holds when the low 31 bits of _cachedSize exceed 65536: a cached 0x8000000A
        // (size 10) fails it, while a plain parsed size of 100000 passes. Only then is the decoded
        // message string dropped as well; otherwise it stays referenced but hidden behind the
        // cleared bit.
        if (Integer.compareUnsigned(_cachedSize, 65536) > 0 && (_cachedSize & Integer.MAX_VALUE) > 65536) {
            return _clearAndRelease();
        }
        // Field values are not reset; clearing the presence bits is enough because every reader
        // checks them first.
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public CommandAddPartitionToTxnResponse _clearAndRelease() {
        this.message = null;
        this._parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public CommandAddPartitionToTxnResponse copyFrom(CommandAddPartitionToTxnResponse _other) {
        // Fields absent in _other keep their current values here, so copying into a used instance
        // merges rather than replaces; call clear first for an exact copy.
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
            // getMessage decodes the other instance's text if needed, and setMessage stores it as
            // a string, so this copy does not depend on the other's parsed buffer.
            setMessage(_other.getMessage());
        }
        return this;
    }

    public void materialize() {
        // Text that still points into the parsed buffer is decoded first; afterwards writes encode
        // the string and the buffer reference can be dropped.
        if ((_bitField0 & _MESSAGE_MASK) != 0 && (this._messageBufferIdx >= 0)) {
            this.message = LightProtoCodec.readString(_parsedBuffer, _messageBufferIdx, _messageBufferLen);
            this._messageBufferIdx = -1;
        }
        this._parsedBuffer = null;
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (!(_o instanceof CommandAddPartitionToTxnResponse)) {
            return false;
        }
        CommandAddPartitionToTxnResponse _other = (CommandAddPartitionToTxnResponse)_o;

        // Differing presence bits decide inequality before any value is compared; values of unset
        // fields are never looked at.
        if ((_bitField0 & _PRESENCE_CMP_MASK0) != (_other._bitField0 & _PRESENCE_CMP_MASK0)) {
            return false;
        }
        if ((_bitField0 & _REQUEST_ID_MASK) != 0)  {
            if (!(requestId == _other.requestId)) {
                return false;
            }
        }
        if ((_bitField0 & _TXNID_LEAST_BITS_MASK) != 0)  {
            if (!(txnidLeastBits == _other.txnidLeastBits)) {
                return false;
            }
        }
        if ((_bitField0 & _TXNID_MOST_BITS_MASK) != 0)  {
            if (!(txnidMostBits == _other.txnidMostBits)) {
                return false;
            }
        }
        if ((_bitField0 & _ERROR_MASK) != 0)  {
            if (!(error == _other.error)) {
                return false;
            }
        }
        if ((_bitField0 & _MESSAGE_MASK) != 0)  {
            // getMessage decodes lazily held text on both sides, so equal texts match whether they
            // came from parsing or from setMessage.
            if (!(Objects.equals(getMessage(), _other.getMessage()))) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        int _h = 0;
        // Presence bits go in first, then each present field in the same order equals checks them,
        // so equal instances hash alike.
        _h = 31 * _h + (_bitField0 & _PRESENCE_CMP_MASK0);
        if ((_bitField0 & _REQUEST_ID_MASK)!= 0) {
            _h = 31 * _h + Long.hashCode(requestId);
        }
        if ((_bitField0 & _TXNID_LEAST_BITS_MASK)!= 0) {
            _h = 31 * _h + Long.hashCode(txnidLeastBits);
        }
        if ((_bitField0 & _TXNID_MOST_BITS_MASK)!= 0) {
            _h = 31 * _h + Long.hashCode(txnidMostBits);
        }
        if ((_bitField0 & _ERROR_MASK)!= 0) {
            _h = 31 * _h + error.getValue();
        }
        if ((_bitField0 & _MESSAGE_MASK)!= 0) {
            _h = 31 * _h + Objects.hashCode(getMessage());
        }
        return _h;
    }

    public byte[] toByteArray() {
        byte[] bytes = new byte[getSerializedSize()];
        _writeTo(bytes, 0);
        return bytes;
    }

    public void parseFrom(byte[] bytes) {
        // wrappedBuffer does not copy, so the array becomes the parsed buffer and must stay
        // unchanged while the message text may still be read from it.
        ByteBuf buffer = Unpooled.wrappedBuffer(bytes);
        parseFrom(buffer, buffer.readableBytes());
    }

    /**
     * Source of the last parse, read by getMessage, materialize and the message copy in _writeTo;
     * null after clear or materialize, or when nothing was parsed.
     */
    private ByteBuf _parsedBuffer;
}
