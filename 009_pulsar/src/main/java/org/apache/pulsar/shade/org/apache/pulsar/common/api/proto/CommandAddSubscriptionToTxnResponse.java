/*
 * Holds one protobuf-encoded response to adding a subscription to a transaction: a required
 * request id, optional low and high transaction-id halves, an optional server error and an
 * optional text message. Each field's presence is one bit in _bitField0. Getters return defaults
 * for cleared bits, and setters set the bit and drop the cached size. Serializing first asks
 * getSerializedSize for the exact byte count; writeTo then picks a target path, and _writeTo emits
 * the fields in field-number order. parseFrom keeps the message only as an index and length into
 * the source buffer until getMessage or materialize decodes it, so that buffer must stay unchanged
 * until then.
 */
package org.apache.pulsar.common.api.proto;

import java.nio.ByteBuffer;
import java.util.Objects;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

/**
 * Instances are mutable and reused in place by clear and parseFrom, and writeTo keeps a scratch
 * array between calls; nothing here is synchronized.
 */
public final class CommandAddSubscriptionToTxnResponse implements
        LightProtoCodec.LightProtoMessage {

    // ──────────────────────────────────────────────────────────────────
    // field request_id (required)
    // ──────────────────────────────────────────────────────────────────

    /**
     * @return whether the field is set
     */
    public boolean hasRequestId() {
        return (_bitField0 & _REQUEST_ID_MASK) != 0;
    }

    /**
     * @return the value, or default if not set
     */
    public long getRequestId() {
        // The stored value is not reset by clearRequestId or clear, so the bit test decides the
        // result, and an unset id reads as 0.
        if ((_bitField0 & _REQUEST_ID_MASK) == 0) {
            return 0L;
        }
        return requestId;
    }

    /**
     * @param value new value
     * @return this instance for chaining
     */
    public CommandAddSubscriptionToTxnResponse setRequestId(final long value) {
        requestId = value;
        _bitField0 |= _REQUEST_ID_MASK;
        // Every mutator sets _cachedSize to -1 so the next getSerializedSize recomputes; a stale
        // size would make writeTo reserve and advance by the wrong count.
        _cachedSize = -1;
        return this;
    }

    /**
     * Clears the field and returns this instance for chaining.
     *
     * @return this instance for chaining
     */
    public CommandAddSubscriptionToTxnResponse clearRequestId() {
        // Only the bit is dropped; because request_id is required, any later write throws
        // IllegalStateException in checkRequiredFields until it is set again.
        _bitField0 &= ~_REQUEST_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    // stored values:
    private long requestId;
    // field tags:
    private static final int _REQUEST_ID_FIELD_NUMBER = 1;
    /**
     * A tag is the field number shifted left three bits plus the wire type: 1<<3 | 0 (varint) = 8.
     */
    private static final int _REQUEST_ID_TAG = 8;
    /**
     * Every tag here is below 128, so its size is one byte, matching the single writeRawByte the
     * writers use.
     */
    private static final int _REQUEST_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_REQUEST_ID_TAG);
    // bitfield mask for different methods:
    private static final int _REQUEST_ID_MASK = 0x1;


    // ──────────────────────────────────────────────────────────────────
    // field txnid_least_bits
    // ──────────────────────────────────────────────────────────────────

    /**
     * @return whether the field is set
     */
    public boolean hasTxnidLeastBits() {
        return (_bitField0 & _TXNID_LEAST_BITS_MASK) != 0;
    }

    /**
     * @return the value, or default if not set
     */
    public long getTxnidLeastBits() {
        if ((_bitField0 & _TXNID_LEAST_BITS_MASK) == 0) {
            return 0L;
        }
        return txnidLeastBits;
    }

    /**
     * @param value new value
     * @return this instance for chaining
     */
    public CommandAddSubscriptionToTxnResponse setTxnidLeastBits(final long value) {
        txnidLeastBits = value;
        _bitField0 |= _TXNID_LEAST_BITS_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * Clears the field and returns this instance for chaining.
     *
     * @return this instance for chaining
     */
    public CommandAddSubscriptionToTxnResponse clearTxnidLeastBits() {
        _bitField0 &= ~_TXNID_LEAST_BITS_MASK;
        _cachedSize = -1;
        return this;
    }

    // stored values:
    private long txnidLeastBits = 0L;
    // field tags:
    private static final int _TXNID_LEAST_BITS_FIELD_NUMBER = 2;
    /**
     * 2<<3 | 0 (varint) = 16.
     */
    private static final int _TXNID_LEAST_BITS_TAG = 16;
    private static final int _TXNID_LEAST_BITS_TAG_SIZE = LightProtoCodec.computeVarIntSize(_TXNID_LEAST_BITS_TAG);
    // bitfield mask for different methods:
    private static final int _TXNID_LEAST_BITS_MASK = 0x2;


    // ──────────────────────────────────────────────────────────────────
    // field txnid_most_bits
    // ──────────────────────────────────────────────────────────────────

    /**
     * @return whether the field is set
     */
    public boolean hasTxnidMostBits() {
        return (_bitField0 & _TXNID_MOST_BITS_MASK) != 0;
    }

    /**
     * @return the value, or default if not set
     */
    public long getTxnidMostBits() {
        if ((_bitField0 & _TXNID_MOST_BITS_MASK) == 0) {
            return 0L;
        }
        return txnidMostBits;
    }

    /**
     * @param value new value
     * @return this instance for chaining
     */
    public CommandAddSubscriptionToTxnResponse setTxnidMostBits(final long value) {
        txnidMostBits = value;
        _bitField0 |= _TXNID_MOST_BITS_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * Clears the field and returns this instance for chaining.
     *
     * @return this instance for chaining
     */
    public CommandAddSubscriptionToTxnResponse clearTxnidMostBits() {
        _bitField0 &= ~_TXNID_MOST_BITS_MASK;
        _cachedSize = -1;
        return this;
    }

    // stored values:
    private long txnidMostBits = 0L;
    // field tags:
    private static final int _TXNID_MOST_BITS_FIELD_NUMBER = 3;
    /**
     * 3<<3 | 0 (varint) = 24.
     */
    private static final int _TXNID_MOST_BITS_TAG = 24;
    private static final int _TXNID_MOST_BITS_TAG_SIZE = LightProtoCodec.computeVarIntSize(_TXNID_MOST_BITS_TAG);
    // bitfield mask for different methods:
    private static final int _TXNID_MOST_BITS_MASK = 0x4;


    // ──────────────────────────────────────────────────────────────────
    // field error : ServerError
    // ──────────────────────────────────────────────────────────────────

    /**
     * @return whether the field is set
     */
    public boolean hasError() {
        return (_bitField0 & _ERROR_MASK) != 0;
    }

    /**
     * @return the value, or default if not set
     */
    public ServerError getError() {
        if ((_bitField0 & _ERROR_MASK) == 0) {
            // An unset error reads as whatever ServerError.valueOf(0) yields, the same value the
            // field starts with.
            return ServerError.valueOf(0);
        }
        return error;
    }

    /**
     * @param value new value
     * @return this instance for chaining
     */
    public CommandAddSubscriptionToTxnResponse setError(final ServerError value) {
        error = value;
        _bitField0 |= _ERROR_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * Clears the field and returns this instance for chaining.
     *
     * @return this instance for chaining
     */
    public CommandAddSubscriptionToTxnResponse clearError() {
        _bitField0 &= ~_ERROR_MASK;
        _cachedSize = -1;
        return this;
    }

    // stored values:
    private ServerError error = ServerError.valueOf(0);
    // field tags:
    private static final int _ERROR_FIELD_NUMBER = 4;
    /**
     * 4<<3 | 0 (varint) = 32; the error is sent as its numeric value.
     */
    private static final int _ERROR_TAG = 32;
    private static final int _ERROR_TAG_SIZE = LightProtoCodec.computeVarIntSize(_ERROR_TAG);
    // bitfield mask for different methods:
    private static final int _ERROR_MASK = 0x8;


    // ──────────────────────────────────────────────────────────────────
    // field message : string
    // ──────────────────────────────────────────────────────────────────

    /**
     * @return whether the field is set
     */
    public boolean hasMessage() {
        return (_bitField0 & _MESSAGE_MASK) != 0;
    }

    /**
     * @return the value, or default if not set
     */
    public String getMessage() {
        if ((_bitField0 & _MESSAGE_MASK) == 0) {
            return "";
        }
        // After parsing, message is null because parseFrom only records where the bytes lie; the
        // first call decodes _messageBufferLen bytes at _messageBufferIdx from _parsedBuffer and
        // keeps the String for later calls.
        if (message == null) {
            // lazy-materialize the parsed string from the buffer
            message = LightProtoCodec.readString(_parsedBuffer, _messageBufferIdx, _messageBufferLen);
        }
        return message;
    }

    /**
     * @param value new value
     * @return this instance for chaining
     */
    public CommandAddSubscriptionToTxnResponse setMessage(final String value) {
        message = value;
        _bitField0 |= _MESSAGE_MASK;
        // -1 marks the String, not a slice of a parsed buffer, as the source that _writeTo
        // encodes.
        _messageBufferIdx = -1;
        // The UTF-8 byte length is computed here so getSerializedSize and the length prefix in
        // _writeTo agree; for example "héllo" is 6 bytes, not 5 characters.
        _messageBufferLen = LightProtoCodec.computeStringUTF8Size(value);
        _cachedSize = -1;
        return this;
    }

    /**
     * Clears the field and returns this instance for chaining.
     *
     * @return this instance for chaining
     */
    public CommandAddSubscriptionToTxnResponse clearMessage() {
        // The string and buffer indices stay but are ignored while the bit is clear; a later parse
        // or setMessage overwrites them.
        _bitField0 &= ~_MESSAGE_MASK;
        _cachedSize = -1;
        return this;
    }

    // stored values:
    private int _messageBufferIdx = -1;
    /**
     * _messageBufferIdx is an absolute index into _parsedBuffer, or -1 when message holds the
     * value; _messageBufferLen is the UTF-8 byte count in either case.
     */
    private int _messageBufferLen = -1;
    private String message;
    // field tags:
    private static final int _MESSAGE_FIELD_NUMBER = 5;
    /**
     * 5<<3 | 2 (length-delimited) = 42, because the string is written as a length followed by its
     * bytes.
     */
    private static final int _MESSAGE_TAG = 42;
    private static final int _MESSAGE_TAG_SIZE = LightProtoCodec.computeVarIntSize(_MESSAGE_TAG);
    // bitfield mask for different methods:
    private static final int _MESSAGE_MASK = 0x10;

    // bitfield:
    private int _bitField0;
    /**
     * Only request_id is required; checkRequiredFields tests these bits before every write and
     * after every parse.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = _REQUEST_ID_MASK;
    /**
     * Covers all five presence bits, which equals and hashCode use so that set versus unset counts
     * even when a stored value equals the default.
     */
    private static final int _PRESENCE_CMP_MASK0 = (_REQUIRED_FIELDS_MASK0
            | _TXNID_LEAST_BITS_MASK
            | _TXNID_MOST_BITS_MASK
            | _ERROR_MASK
            | _MESSAGE_MASK);

    // cached sizemask:
    private int _cachedSize;
    // scratch buffer:
    private byte[] _scratch;

    /**
     * The buffer the last parseFrom read from; it is set by parseFrom and cleared by clear or
     * materialize, and is needed while the message is still an undecoded slice.
     */
    private ByteBuf _parsedBuffer;


    /**
     * Returns the number of bytes written and moves the buffer's writer index by that count.
     */
    @Override
    public int writeTo(final ByteBuf _b) {
        final int _requiredSerializedSize = getSerializedSize();
        // ensureWritable is needed only for the two direct paths, which write past the writer
        // index themselves; writeBytes on the fallback path grows the buffer on its own.
        if (_b.hasArray() || _requiredSerializedSize > 512 && _b.nioBufferCount() == 1) {
            _b.ensureWritable(_requiredSerializedSize);
        }

        // Heap buffer: encode into the backing array at arrayOffset plus writerIndex, then move
        // the writer index by hand because the array write bypasses it.
        if (_b.hasArray()) {
            final int _writerIndex = _b.writerIndex();
            this._writeTo(_b.array(), _b.arrayOffset() + _writerIndex);
            _b.writerIndex(_writerIndex + _requiredSerializedSize);
            return _requiredSerializedSize;

        } else if (_requiredSerializedSize > 512 && _b.nioBufferCount() == 1) {
            final int _writerIndex = _b.writerIndex();
            final ByteBuffer _byteBuf = _b.internalNioBuffer(_writerIndex, _requiredSerializedSize);
            this._writeTo(_byteBuf, _byteBuf.position());
            _b.writerIndex(_writerIndex + _requiredSerializedSize);
            return _requiredSerializedSize;
        }
        // Fallback: encode into a scratch array, then copy the used prefix into the buffer.
        final byte[] _tmp = LightProtoCodec.scratchFor(_scratch, _requiredSerializedSize);
        // The array is kept for reuse only up to 1048576 bytes, so one large message does not
        // leave a big array held by this instance.
        if (_tmp.length <= 1048576) {
            _scratch = _tmp;
        }
        _writeTo(_tmp, 0);
        _b.writeBytes(_tmp, 0, _requiredSerializedSize);
        return _requiredSerializedSize;
    }

    /**
     * Requires getSerializedSize bytes free in _data from _offset and returns the offset just past
     * the last byte; unset optional fields are skipped, and request_id is written without a bit
     * test because checkRequiredFields has already passed.
     */
    @Override
    public int _writeTo(final byte[] _data, int _offset) {
        checkRequiredFields();

        // write request_id
        _offset = LightProtoCodec.writeRawByte(_data, _offset, 8); // tag
        _offset = LightProtoCodec.writeRawVarInt64(_data, _offset, requestId);

        // write txnid_least_bits
        if (hasTxnidLeastBits()) {
            _offset = LightProtoCodec.writeRawByte(_data, _offset, 16); // tag
            _offset = LightProtoCodec.writeRawVarInt64(_data, _offset, txnidLeastBits);
        }

        // write txnid_most_bits
        if (hasTxnidMostBits()) {
            _offset = LightProtoCodec.writeRawByte(_data, _offset, 24); // tag
            _offset = LightProtoCodec.writeRawVarInt64(_data, _offset, txnidMostBits);
        }

        // write error

        if (hasError()) {
            _offset = LightProtoCodec.writeRawByte(_data, _offset, 32); // tag
            _offset = LightProtoCodec.writeRawVarInt(_data, _offset, error.getValue());
        }

        // write message

        if (hasMessage()) {
            _offset = LightProtoCodec.writeRawByte(_data, _offset, 42); // tag
            _offset = LightProtoCodec.writeRawVarInt(_data, _offset, _messageBufferLen);
            // An index of -1 means the value came from setMessage or materialize and is encoded
            // from the String; otherwise the original UTF-8 bytes are copied from the parsed
            // buffer without decoding.
            if (_messageBufferIdx == -1) {
                _offset = LightProtoCodec.writeRawString(_data, _offset, message, _messageBufferLen);
            } else {
                _offset = LightProtoCodec.copyRawBytes(_parsedBuffer, _messageBufferIdx,
                        _data, _offset, _messageBufferLen);
            }
        }

        return _offset;
    }

    /**
     * Same layout as the byte-array overload, writing into a ByteBuffer at the given offsets;
     * writeTo passes the view's position as the start.
     */
    public int _writeTo(final ByteBuffer _data, int _offset) {
        checkRequiredFields();

        // write request_id
        _offset = LightProtoCodec.writeRawByte(_data, _offset, 8); // tag
        _offset = LightProtoCodec.writeRawVarInt64(_data, _offset, requestId);

        // write txnid_least_bits
        if (hasTxnidLeastBits()) {
            _offset = LightProtoCodec.writeRawByte(_data, _offset, 16); // tag
            _offset = LightProtoCodec.writeRawVarInt64(_data, _offset, txnidLeastBits);
        }

        // write txnid_most_bits
        if (hasTxnidMostBits()) {
            _offset = LightProtoCodec.writeRawByte(_data, _offset, 24); // tag
            _offset = LightProtoCodec.writeRawVarInt64(_data, _offset, txnidMostBits);
        }

        // write error

        if (hasError()) {
            _offset = LightProtoCodec.writeRawByte(_data, _offset, 32); // tag
            _offset = LightProtoCodec.writeRawVarInt(_data, _offset, error.getValue());
        }

        // write message

        if (hasMessage()) {
            _offset = LightProtoCodec.writeRawByte(_data, _offset, 42); // tag
            _offset = LightProtoCodec.writeRawVarInt(_data, _offset, _messageBufferLen);
            if (_messageBufferIdx == -1) {
                _offset = LightProtoCodec.writeRawString(_data, _offset, message, _messageBufferLen);
            } else {
                _offset = LightProtoCodec.copyRawBytes(_parsedBuffer, _messageBufferIdx,
                        _data, _offset, _messageBufferLen);
            }
        }

        return _offset;
    }

    /**
     * Sums the tag size, plus the varint or length-prefixed payload size, of each field that will
     * be written, mirroring the branches of _writeTo.
     */
    @Override
    public int getSerializedSize() {
        // A cached size carries the top bit, so it is negative and below -1, while -1 means not
        // cached; masking with 0x7fffffff recovers the count.
        if (_cachedSize < -1) {
            return _cachedSize & 0x7fffffff;
        }
        int _computedSize = 0;

        // compute size of request_id
        _computedSize += _REQUEST_ID_TAG_SIZE;
        _computedSize += LightProtoCodec.computeVarInt64Size(requestId);

        // compute size of txnid_least_bits
        if (hasTxnidLeastBits()) {
            _computedSize += _TXNID_LEAST_BITS_TAG_SIZE;
            _computedSize += LightProtoCodec.computeVarInt64Size(txnidLeastBits);
        }

        // compute size of txnid_most_bits
        if (hasTxnidMostBits()) {
            _computedSize += _TXNID_MOST_BITS_TAG_SIZE;
            _computedSize += LightProtoCodec.computeVarInt64Size(txnidMostBits);
        }

        // compute size of error

        if (hasError()) {
            _computedSize += _ERROR_TAG_SIZE;
            _computedSize += LightProtoCodec.computeVarIntSize(error.getValue());
        }

        // compute size of message

        if (hasMessage()) {
            _computedSize += _MESSAGE_TAG_SIZE;
            _computedSize += LightProtoCodec.computeVarIntSize(_messageBufferLen);
            // Example: request id 5 and message "abc" give 1 tag + 1 varint for the id, then 1 tag
            // + 1 length + 3 bytes, so 7 in total, cached as 0x80000007.
            _computedSize += _messageBufferLen; // size of UTF-8 string
        }

        _cachedSize = _computedSize | 0x80000000;
        return _computedSize;
    }

    /**
     * Returns the cached serialized size if set, otherwise computes it.
     *
     * @return serialized size
     */
    public int _sizeForWrite() {
        // Uses the same cache test as getSerializedSize, so a plain positive size stored by
        // parseFrom is not used here either.
        if (_cachedSize < -1) {
            return _cachedSize & 0x7fffffff;
        }
        return getSerializedSize();
    }

    /**
     * Reads exactly _size bytes starting at the reader index and leaves the reader index at the
     * message end; a field that repeats keeps the last value read.
     */
    @Override
    public void parseFrom(final ByteBuf _b, final int _size) {
        // Resets the presence bits first, so fields absent from this input read as unset rather
        // than being left over from an earlier message.
        clear();

        final int _endIdx = _b.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_b.readerIndex() < _endIdx) {
            // Tags are matched as whole varints, so a known field with an unexpected wire type
            // (field 1 as length-delimited gives tag 10) falls to the default branch and is
            // skipped.
            final int _tag = LightProtoCodec.readVarInt(_b);

            switch (_tag) {
                case 8 -> { // read request_id
                    _bitField0 |= _REQUEST_ID_MASK;
                    requestId = LightProtoCodec.readVarInt64(_b);
                }
                case 16 -> { // read txnid_least_bits
                    _bitField0 |= _TXNID_LEAST_BITS_MASK;
                    txnidLeastBits = LightProtoCodec.readVarInt64(_b);
                }
                case 24 -> { // read txnid_most_bits
                    _bitField0 |= _TXNID_MOST_BITS_MASK;
                    txnidMostBits = LightProtoCodec.readVarInt64(_b);
                }
                case 32 -> { // read error
                    // A number that ServerError.valueOf does not map yields null; the field then
                    // stays unset and counts as unknown.
                    final var value = ServerError.valueOf(LightProtoCodec.readVarInt(_b));
                    if (value != null) {
                        _bitField0 |= _ERROR_MASK;
                        error = value;
                    } else {
                        _hasUnknownFields = true;
                    }
                }
                case 42 -> { // read message
                    _bitField0 |= _MESSAGE_MASK;
                    // Only the position is recorded and the bytes are skipped; dropping any
                    // earlier String makes getMessage decode the new slice.
                    message = null;
                    _messageBufferLen = LightProtoCodec.readVarInt(_b);
                    _messageBufferIdx = _b.readerIndex();
                    _b.skipBytes(_messageBufferLen);
                }
                default -> {
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _b);
                }
            }
        }
        // make sure that the reading position doesn't go beyond the end index
        // in cases where the input is truncated in the middle of a message
        if (_b.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }
        // Throws IllegalStateException when the input carried no request_id.
        checkRequiredFields();
        // The stored _size lacks the top-bit flag, so getSerializedSize still recomputes; clear
        // and _isSizeCached do read it.
        if (!_hasUnknownFields) {
            // unknown fields are discarded, so cached size is only valid if there are no unknown fields
            _cachedSize = _size;
        }

        // Kept so getMessage, materialize and the writers can reach the message bytes.
        this._parsedBuffer = _b;
    }

    /**
     * True for any value other than -1, including the plain size stored by parseFrom.
     */
    public boolean _isSizeCached() {
        return _cachedSize != -1;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    /**
     * Takes the plain path only when a known size is at most 65536, whether it was flagged by
     * getSerializedSize or stored by parseFrom. Larger sizes, and the unset -1 (masked to
     * 0x7fffffff), go to _clearAndRelease. Example: a cached 0x80000010 masks to 16, so the plain
     * path resets bits and buffer but keeps the message String.
     */
    public CommandAddSubscriptionToTxnResponse clear() {
        if (Integer.compareUnsigned(_cachedSize, 65536) > 0
                && (_cachedSize & 0x7fffffff) > 65536) {
            return _clearAndRelease();
        }
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Same reset as clear, but it also drops the message String, so a large decoded value is not
     * kept after the instance is reused.
     */
    public CommandAddSubscriptionToTxnResponse _clearAndRelease() {
        message = null;

        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Merges rather than replaces: fields unset in _other keep their current values here. The
     * message is read through getMessage and stored as an owned String, so this copy does not
     * depend on _other's parsed buffer.
     */
    public CommandAddSubscriptionToTxnResponse copyFrom(final CommandAddSubscriptionToTxnResponse _other) {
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
        // Decodes the message only if it is set and still a slice, then drops the buffer so this
        // instance no longer reads from it; it decodes again even if getMessage already produced a
        // String.
        if ((_bitField0 & _MESSAGE_MASK) != 0 && _messageBufferIdx >= 0) {
            message = LightProtoCodec.readString(_parsedBuffer, _messageBufferIdx, _messageBufferLen);
            _messageBufferIdx = -1;
        }
        this._parsedBuffer = null;
    }

    @Override
    public boolean equals(final Object _obj) {
        if (this == _obj) {
            return true;
        }
        if (!(_obj instanceof CommandAddSubscriptionToTxnResponse _other)) {
            return false;
        }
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

        if (hasMessage() && !Objects.equals(getMessage(), _other.getMessage())) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int _h = 0;
        _h = 31 * _h + (_bitField0 & _PRESENCE_CMP_MASK0);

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
        // The array is sized exactly to the serialized size; like every write, this throws if
        // request_id is unset.
        final byte[] a = new byte[getSerializedSize()];
        _writeTo(a, 0);
        return a;
    }

    @Override
    public void parseFrom(final byte[] a) {
        // Unpooled.wrappedBuffer wraps the array without copying, so the array backs the lazily
        // decoded message and must not change until the message is read or materialize is called.
        final ByteBuf buf = Unpooled.wrappedBuffer(a);
        parseFrom(buf, buf.readableBytes());
    }

}
