/*
 * Holds one transaction-end response (a required request id, two 64-bit transaction id halves, an
 * optional error value and an optional text message) and converts it to and from protobuf wire
 * bytes. Presence of each field is one bit in _bitField0, so getters, the writers, equals and
 * hashCode all consult that mask rather than the stored values. Setters mark a bit and invalidate
 * _cachedSize, which getSerializedSize refills and writeTo relies on. parseFrom leaves the message
 * as an offset and length into the source ByteBuf and decodes it only on getMessage or
 * materialize, so that buffer must stay readable until then.
 */
package org.apache.pulsar.common.api.proto;

import java.nio.ByteBuffer;
import java.util.Objects;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public final class CommandEndTxnResponse implements LightProtoCodec.LightProtoMessage {
    private long requestId;
    private static final int _REQUEST_ID_FIELD_NUMBER = 1;
    /**
     * Protobuf tag is field number shifted left three bits, or-ed with wire type 0 (varint); for
     * field 1 this gives 8, small enough that the writers emit it with a single writeRawByte.
     */
    private static final int _REQUEST_ID_TAG = (_REQUEST_ID_FIELD_NUMBER << 3) | 0;
    private static final int _REQUEST_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_REQUEST_ID_TAG);
    /**
     * Bit 0 of _bitField0; the other fields use bits 1 to 4 in declaration order.
     */
    private static final int _REQUEST_ID_MASK = 1 << 0;
    public boolean hasRequestId() {
        return (_bitField0 & _REQUEST_ID_MASK) != 0;
    }

    public long getRequestId() {
        // Absent fields report the default even if an earlier value is still stored, since clear()
        // only resets the presence bits.
        if (!hasRequestId()) {
            return 0L;
        }
        return requestId;
    }

    public CommandEndTxnResponse setRequestId(long requestId) {
        this.requestId = requestId;
        _bitField0 |= _REQUEST_ID_MASK;
        // Invalidate cached size
        _cachedSize = -1;
        return this;
    }

    public CommandEndTxnResponse clearRequestId() {
        _bitField0 &= ~_REQUEST_ID_MASK;
        // Invalidate cached size
        _cachedSize = -1;
        return this;
    }

    private long txnidLeastBits = 0L;
    private static final int _TXNID_LEAST_BITS_FIELD_NUMBER = 2;
    private static final int _TXNID_LEAST_BITS_TAG = (_TXNID_LEAST_BITS_FIELD_NUMBER << 3) | 0;
    private static final int _TXNID_LEAST_BITS_TAG_SIZE = LightProtoCodec.computeVarIntSize(_TXNID_LEAST_BITS_TAG);
    private static final int _TXNID_LEAST_BITS_MASK = 1 << 1;
    public boolean hasTxnidLeastBits() {
        return (_bitField0 & _TXNID_LEAST_BITS_MASK) != 0;
    }

    public long getTxnidLeastBits() {
        if (!hasTxnidLeastBits()) {
            return 0L; //default
        }
        return txnidLeastBits;
    }

    public CommandEndTxnResponse setTxnidLeastBits(long txnidLeastBits) {
        this.txnidLeastBits = txnidLeastBits;
        _bitField0 |= _TXNID_LEAST_BITS_MASK;
        // Invalidate cached size
        _cachedSize = -1;
        return this;
    }

    public CommandEndTxnResponse clearTxnidLeastBits() {
        _bitField0 &= ~_TXNID_LEAST_BITS_MASK;
        // Invalidate cached size
        _cachedSize = -1;
        return this;
    }

    private long txnidMostBits = 0L;
    private static final int _TXNID_MOST_BITS_FIELD_NUMBER = 3;
    private static final int _TXNID_MOST_BITS_TAG = (_TXNID_MOST_BITS_FIELD_NUMBER << 3) | 0;
    private static final int _TXNID_MOST_BITS_TAG_SIZE = LightProtoCodec.computeVarIntSize(_TXNID_MOST_BITS_TAG);
    private static final int _TXNID_MOST_BITS_MASK = 1 << 2;
    public boolean hasTxnidMostBits() {
        return (_bitField0 & _TXNID_MOST_BITS_MASK) != 0;
    }

    public long getTxnidMostBits() {
        if (!hasTxnidMostBits()) {
            return 0L; //default
        }
        return txnidMostBits;
    }

    public CommandEndTxnResponse setTxnidMostBits(long txnidMostBits) {
        this.txnidMostBits = txnidMostBits;
        _bitField0 |= _TXNID_MOST_BITS_MASK;
        // Invalidate cached size
        _cachedSize = -1;
        return this;
    }

    public CommandEndTxnResponse clearTxnidMostBits() {
        _bitField0 &= ~_TXNID_MOST_BITS_MASK;
        // Invalidate cached size
        _cachedSize = -1;
        return this;
    }

    /**
     * ServerError.valueOf(0) is also what getError returns when the field is absent.
     */
    private ServerError error = ServerError.valueOf(0);
    private static final int _ERROR_FIELD_NUMBER = 4;
    private static final int _ERROR_TAG = (_ERROR_FIELD_NUMBER << 3) | 0;
    private static final int _ERROR_TAG_SIZE = LightProtoCodec.computeVarIntSize(_ERROR_TAG);
    private static final int _ERROR_MASK = 1 << 3;
    public boolean hasError() {
        return (_bitField0 & _ERROR_MASK) != 0;
    }

    public ServerError getError() {
        if (!hasError()) {
            return ServerError.valueOf(0); //default
        }
        return error;
    }

    public CommandEndTxnResponse setError(ServerError error) {
        this.error = error;
        _bitField0 |= _ERROR_MASK;
        // Invalidate cached size
        _cachedSize = -1;
        return this;
    }

    public CommandEndTxnResponse clearError() {
        _bitField0 &= ~_ERROR_MASK;
        // Invalidate cached size
        _cachedSize = -1;
        return this;
    }

    private String message;
    /**
     * Offset and byte length of the UTF-8 message inside _parsedBuffer; an offset of -1 means the
     * String field is the source and must be encoded on write.
     */
    private int _messageBufferIdx = -1;
    private int _messageBufferLen = -1;
    private static final int _MESSAGE_FIELD_NUMBER = 5;
    /**
     * Wire type 2 marks a length-delimited field: for field 5 the tag is (5 << 3) | 2 = 42.
     */
    private static final int _MESSAGE_TAG = (_MESSAGE_FIELD_NUMBER << 3) | 2;
    private static final int _MESSAGE_TAG_SIZE = LightProtoCodec.computeVarIntSize(_MESSAGE_TAG);
    private static final int _MESSAGE_MASK = 1 << 4;
    public boolean hasMessage() {
        return (_bitField0 & _MESSAGE_MASK) != 0;
    }

    public String getMessage() {
        if (!hasMessage()) {
            return ""; //default
        }
        // A null here after parsing means the bytes have not been decoded yet; the result is kept
        // so later calls skip decoding.
        if (message == null) {
            message = LightProtoCodec.readString(_parsedBuffer, _messageBufferIdx, _messageBufferLen);
        }
        return message;
    }

    /**
     * Does not check for null; the UTF-8 size is computed here so getSerializedSize and the
     * writers never re-measure the String.
     */
    public CommandEndTxnResponse setMessage(String message) {
        this.message = message;
        _bitField0 |= _MESSAGE_MASK;
        // Invalidate serialized buffer indexes
        _messageBufferIdx = -1;
        // Pre-compute size after UTF-8 encoding
        _messageBufferLen = LightProtoCodec.computeStringUTF8Size(message);

        // Invalidate cached size
        _cachedSize = -1;
        return this;
    }

    public CommandEndTxnResponse clearMessage() {
        _bitField0 &= ~_MESSAGE_MASK;
        // Invalidate cached size
        _cachedSize = -1;
        return this;
    }
    private int _bitField0;
    // Required fields mask
    private static final int _REQUIRED_FIELDS_MASK0 = 0 | _REQUEST_ID_MASK;
    // Bitmask covering the presence bits of all fields, both required and optional.
    // This is used in {@link hashCode()} and {@link equals()}.
    private static final int _PRESENCE_CMP_MASK0 = 0 | _REQUEST_ID_MASK | _TXNID_LEAST_BITS_MASK
            | _TXNID_MOST_BITS_MASK | _ERROR_MASK | _MESSAGE_MASK;

    /**
     * Holds -1 when unknown, the parsed byte count after a parse without unknown fields, or size |
     * 0x80000000 once getSerializedSize has run.
     */
    private int _cachedSize;
    private byte[] _scratch;
    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf _b) {
        int _serializedSize = getSerializedSize();
        // Heap buffers and large single-segment direct buffers are written in place, so room must
        // be reserved first; the scratch path below relies on writeBytes to grow the buffer
        // instead.
        if (_b.hasArray() || _serializedSize > 512 && _b.nioBufferCount() == 1) {
            _b.ensureWritable(_serializedSize);
        }

        if (_b.hasArray()) {
            int _writeIdx = _b.writerIndex();
            // Writes straight into the backing array at the writer position, then advances the
            // writer index by the precomputed size, because _writeTo does not touch the ByteBuf
            // indexes.
            _writeTo(_b.array(), _b.arrayOffset() + _writeIdx);
            _b.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512 && _b.nioBufferCount() == 1) {
            int _writeIdx = _b.writerIndex();
            ByteBuffer _nb = _b.internalNioBuffer(_writeIdx, _serializedSize);
            _writeTo(_nb, _nb.position());
            _b.writerIndex(_writeIdx + _serializedSize);
        } else {
            // Small messages and multi-segment buffers go through a reusable byte array that is
            // then copied into the buffer.
            byte[] _s = LightProtoCodec.scratchFor(_scratch, _serializedSize);
            // The scratch array is kept for reuse only up to 1 MiB, so one very large message does
            // not leave a large array held by this instance.
            if (_s.length <= 1048576) {
                _scratch = _s;
            }
            _writeTo(_s, 0);
            _b.writeBytes(_s, 0, _serializedSize);
        }

        return _serializedSize;
    }

    @Override
    public int _writeTo(byte[] _a, int _i) {
        // Throws before any byte is written if the request id is missing, which is why the request
        // id is then written without a presence check.
        checkRequiredFields();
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
            // A set String is encoded directly; a parsed message is copied byte for byte from the
            // source buffer without decoding.
            if (_messageBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_a, _i, message, _messageBufferLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _messageBufferIdx, _a, _i, _messageBufferLen);
            }
        }
        return _i;
    }

    /**
     * Same layout as the byte-array writer, but for the direct NioBuffer path of writeTo; the two
     * must stay in step with getSerializedSize.
     */
    public int _writeTo(ByteBuffer _nb, int _i) {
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

    @Override
    public int getSerializedSize() {
        // Only values stored with the high bit set are below -1, so -1 and a plain parsed size
        // both fall through to recomputation. Example: a 12-byte result is stored as 0x8000000C
        // and masked back to 12.
        if (_cachedSize < -1) {
            // Auto-converting int to unsigned int
            return _cachedSize & 0x7fff_ffff;
        }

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
        if (hasMessage()) {
            _size += _MESSAGE_TAG_SIZE;
            // The length prefix is itself a varint, so a message of 200 UTF-8 bytes costs one tag
            // byte, two length bytes and 200 data bytes.
            _size += LightProtoCodec.computeVarIntSize(_messageBufferLen);
            _size += _messageBufferLen;
        }
        // The high bit marks the value as computed by this method; a later setter resets it to -1.
        _cachedSize = _size | 0x8000_0000;
        return _size;
    }

    public int _sizeForWrite() {
        if (_cachedSize < -1) {
            // Auto-converting int to unsigned int
            return _cachedSize & 0x7fff_ffff;
        }
        return getSerializedSize();
    }

    @Override
    public void parseFrom(final ByteBuf _buffer, int _size) {
        // Reset to default state
        clear();
        // The message occupies _size bytes from the current reader index; the loop stops at that
        // end rather than at the end of the buffer.
        final int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            // A tag that appears twice is read again and the later value replaces the earlier one.
            final int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
                case _REQUEST_ID_TAG:
                    _bitField0 |= _REQUEST_ID_MASK;
                    requestId = LightProtoCodec.readVarInt64(_buffer);
                    continue;
                case _TXNID_LEAST_BITS_TAG:
                    _bitField0 |= _TXNID_LEAST_BITS_MASK;
                    txnidLeastBits = LightProtoCodec.readVarInt64(_buffer);
                    continue;
                case _TXNID_MOST_BITS_TAG:
                    _bitField0 |= _TXNID_MOST_BITS_MASK;
                    txnidMostBits = LightProtoCodec.readVarInt64(_buffer);
                    continue;
                case _ERROR_TAG:
                    final ServerError _error = ServerError.valueOf(LightProtoCodec.readVarInt(_buffer));
                    // If valueOf yields null the number is dropped, the error stays absent, and
                    // the message is treated as having unknown fields.
                    if (_error != null) {
                        _bitField0 |= _ERROR_MASK;
                        error = _error;
                        continue;
                    }
                    _hasUnknownFields = true;
                    continue;
                case _MESSAGE_TAG:
                    _bitField0 |= _MESSAGE_MASK;
                    // Drops any previously decoded String so getMessage decodes these new bytes
                    // instead of returning stale text.
                    message = null;
                    _messageBufferLen = LightProtoCodec.readVarInt(_buffer);
                    _messageBufferIdx = _buffer.readerIndex();
                    // Only records where the text lies; the bytes are skipped, not copied or
                    // decoded.
                    _buffer.skipBytes(_messageBufferLen);
                    continue;
                default:
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
            }
        }

        // A last field whose declared length runs past the end leaves the reader index beyond
        // _endIdx, which is reported as truncation.
        if (_buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }

        checkRequiredFields();
        // If there haven't been unknown fields found, cache computed size
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        // Save reference to buffer, used to materialize views
        _parsedBuffer = _buffer;
    }

    /**
     * True for either the parsed size or a computed size; only -1 counts as unknown.
     */
    public boolean _isSizeCached() {
        return _cachedSize != -1;
    }

    // Check required fields
    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }

    }

    public CommandEndTxnResponse clear() {
        // Both tests pass for a cached size above 65536 in either form and also for -1 (0xFFFFFFFF
        // unsigned, 0x7FFFFFFF masked), so only a known small size takes the lighter path that
        // keeps the message String.
        if (Integer.compareUnsigned(_cachedSize, 65536) > 0
            && (_cachedSize & 0x7fff_ffff) > 65536) {
            return _clearAndRelease();
        }
        // Leave _scratch untouched

        // Clear reference to original buffer
        _parsedBuffer = null;

        // Invalidate cached size
        _cachedSize = -1;

        // Resetting the bits is enough for getters, writers and equals to treat every field as
        // absent.
        _bitField0 = 0;
        return this;
    }

    // Actual clearing of all fields
    public CommandEndTxnResponse _clearAndRelease() {
        // Clearing message
        message = null;

        // Clear reference to original buffer
        _parsedBuffer = null;

        // Invalidate cached size
        _cachedSize = -1;

        _bitField0 = 0;

        return this;
    }

    /**
     * Does not clear this instance first, so fields present here but absent in _other keep their
     * values. The message is copied through getMessage, so the copy holds a decoded String rather
     * than an offset into the other object's buffer.
     */
    public CommandEndTxnResponse copyFrom(final CommandEndTxnResponse _other) {
        // Invalidate cached size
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

    @Override
    public void materialize() {
        // Decodes the message into a String and sets its offset to -1 so the writers encode the
        // String; afterwards the object no longer reads from the parsed buffer.
        if ((_bitField0 & _MESSAGE_MASK) != 0) {
            if (_messageBufferIdx >= 0) {
                message = LightProtoCodec.readString(_parsedBuffer, _messageBufferIdx, _messageBufferLen);
                _messageBufferIdx = -1;
            }
        }
        _parsedBuffer = null;
    }

    @Override
    public boolean equals(final Object _o) {
        if (this == _o) {
            return true;
        }
        if (!(_o instanceof CommandEndTxnResponse)) {
            return false;
        }
        final CommandEndTxnResponse _other = (CommandEndTxnResponse) _o;
        // Differing presence bits decide inequality first; values are then compared only for
        // fields present in both, so stale values of cleared fields are ignored.
        if ((_bitField0 & _PRESENCE_CMP_MASK0) != (_other._bitField0 & _PRESENCE_CMP_MASK0)) {
            return false;
        }
        if (hasRequestId() && (requestId != _other.requestId)) {
            return false;
        }
        if (hasTxnidLeastBits() && (txnidLeastBits != _other.txnidLeastBits)) {
            return false;
        }
        if (hasTxnidMostBits() && (txnidMostBits != _other.txnidMostBits)) {
            return false;
        }
        // Compared by reference, which holds for enum constants.
        if (hasError() && (error != _other.error)) {
            return false;
        }
        if (hasMessage() && !Objects.equals(getMessage(), _other.getMessage())) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int _h = 0;
        // The presence bits are mixed in first, matching equals, so a field set to its default
        // still hashes differently from an absent one.
        _h = 31 * _h + (_bitField0 & (_PRESENCE_CMP_MASK0));
        if (hasRequestId()) {
            _h = 31 * _h + Long.hashCode(requestId);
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
        return _h;
    }

    public byte[] toByteArray() {
        // getSerializedSize gives the exact length, so the array needs no trimming.
        byte[] bytes = new byte[getSerializedSize()];
        _writeTo(bytes, 0);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] bytes) {
        // wrappedBuffer shares the array without copying, so a parsed message keeps reading from
        // this array until materialize() is called.
        ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        parseFrom(buf, buf.readableBytes());
    }
}
