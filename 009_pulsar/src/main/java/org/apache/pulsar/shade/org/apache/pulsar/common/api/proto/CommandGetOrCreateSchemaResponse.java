/*
 * Holds the reply to a get-or-create-schema request: a required request id, plus an optional
 * server error code, error message and schema version, which it encodes to and decodes from
 * protobuf wire format. Presence of each field is one bit in _bitField0, and setters, getters,
 * size computation, serialization and equality all test that bit first. Parsing records only
 * offsets and lengths into the source ByteBuf, so string and byte fields are decoded lazily and
 * stay tied to that buffer until materialize copies them out. Because the encoded size is cached
 * in _cachedSize, every mutator resets it to -1 so the next getSerializedSize recomputes it.
 */
package org.apache.pulsar.common.api.proto;

import java.nio.ByteBuffer;
import java.util.Objects;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;

/**
 * Mutable and without synchronization; an instance may be reused across messages via clear() and
 * parseFrom.
 */
public final class CommandGetOrCreateSchemaResponse implements LightProtoCodec.LightProtoMessage {
    /**
     * Meaningful only while _REQUEST_ID_MASK is set in _bitField0; after clear() the old value
     * stays here but is hidden.
     */
    private long requestId;
    private static final int _REQUEST_ID_FIELD_NUMBER = 1;
    /**
     * Wire type 0 (varint) sits in the low three bits, so the tag is 1 << 3 = 8, which fits in a
     * single varint byte.
     */
    private static final int _REQUEST_ID_TAG = (_REQUEST_ID_FIELD_NUMBER << 3);
    private static final int _REQUEST_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_REQUEST_ID_TAG);
    /**
     * Each field has its own bit: 0x1, 0x2, 0x4 and 0x8 for the four fields, in field-number
     * order.
     */
    private static final int _REQUEST_ID_MASK = 0x1;

    public boolean hasRequestId() {
        return (_bitField0 & _REQUEST_ID_MASK) != 0;
    }

    /**
     * Reports 0 when absent, so callers must use hasRequestId to tell an unset id from a real id
     * of 0.
     */
    public long getRequestId() {
        if ((_bitField0 & _REQUEST_ID_MASK) == 0) {
            return 0L;
        }
        return requestId;
    }

    /**
     * Every setter marks the field present and invalidates the cached size, because the encoded
     * length may change.
     */
    public CommandGetOrCreateSchemaResponse setRequestId(long requestId) {
        this.requestId = requestId;
        _bitField0 |= _REQUEST_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    public CommandGetOrCreateSchemaResponse clearRequestId() {
        _bitField0 &= ~_REQUEST_ID_MASK;
        _cachedSize = -1;
        return this;
    }
    /**
     * Starts as the enum constant for wire value 0, which getErrorCode also returns while the
     * field is absent.
     */
    private ServerError errorCode = org.apache.pulsar.common.api.proto.ServerError.valueOf(0);
    private static final int _ERROR_CODE_FIELD_NUMBER = 2;
    private static final int _ERROR_CODE_TAG = (_ERROR_CODE_FIELD_NUMBER << 3);
    private static final int _ERROR_CODE_TAG_SIZE = LightProtoCodec.computeVarIntSize(_ERROR_CODE_TAG);
    private static final int _ERROR_CODE_MASK = 0x2;

    public boolean hasErrorCode() {
        return (_bitField0 & _ERROR_CODE_MASK) != 0;
    }

    public ServerError getErrorCode() {
        if ((_bitField0 & _ERROR_CODE_MASK) == 0) {
            return org.apache.pulsar.common.api.proto.ServerError.valueOf(0);
        }
        return errorCode;
    }

    public CommandGetOrCreateSchemaResponse setErrorCode(ServerError errorCode) {
        this.errorCode = errorCode;
        _bitField0 |= _ERROR_CODE_MASK;
        _cachedSize = -1;
        return this;
    }

    public CommandGetOrCreateSchemaResponse clearErrorCode() {
        _bitField0 &= ~_ERROR_CODE_MASK;
        _cachedSize = -1;
        return this;
    }
    /**
     * Set either by setErrorMessage or lazily on first getErrorMessage after parsing; null while
     * the text still lives only in _parsedBuffer.
     */
    private String errorMessage;
    /**
     * Offset of the UTF-8 bytes in _parsedBuffer, or -1 when the text is held in errorMessage and
     * must be encoded at write time.
     */
    private int _errorMessageBufferIdx = -1;
    private int _errorMessageBufferLen = -1;
    private static final int _ERROR_MESSAGE_FIELD_NUMBER = 3;
    private static final int _ERROR_MESSAGE_TAG = (_ERROR_MESSAGE_FIELD_NUMBER << 3) | 2;
    private static final int _ERROR_MESSAGE_TAG_SIZE = LightProtoCodec.computeVarIntSize(_ERROR_MESSAGE_TAG);
    private static final int _ERROR_MESSAGE_MASK = 0x4;

    public boolean hasErrorMessage() {
        return (_bitField0 & _ERROR_MESSAGE_MASK) != 0;
    }

    /**
     * Decodes from the parsed buffer on first access and caches the String, so the buffer must
     * still hold the parsed bytes at that point.
     */
    public String getErrorMessage() {
        if ((_bitField0 & _ERROR_MESSAGE_MASK) == 0) {
            return "";
        }
        if (errorMessage == null) {
            errorMessage = LightProtoCodec.readString(_parsedBuffer,
                    _errorMessageBufferIdx, _errorMessageBufferLen);
        }
        return errorMessage;
    }

    public CommandGetOrCreateSchemaResponse setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        _bitField0 |= _ERROR_MESSAGE_MASK;
        _errorMessageBufferIdx = -1;
        // The UTF-8 byte length, not the char count, is stored because it is the length prefix
        // written on the wire; "abc" gives 3, while a two-byte character counts as 2.
        _errorMessageBufferLen = LightProtoCodec.computeStringUTF8Size(errorMessage);
        _cachedSize = -1;
        return this;
    }

    public CommandGetOrCreateSchemaResponse clearErrorMessage() {
        _bitField0 &= ~_ERROR_MESSAGE_MASK;
        _cachedSize = -1;
        return this;
    }
    /**
     * The schema version lives in exactly one of three places: this array, the schemaVersion
     * buffer, or a span of _parsedBuffer given by _schemaVersionIdx and _schemaVersionLen.
     */
    private byte[] _schemaVersionArray = null;
    private ByteBuf schemaVersion = null;
    /**
     * -1 means the bytes are not in _parsedBuffer; parseFrom and materialize are what move this
     * between a real offset and -1.
     */
    private int     _schemaVersionIdx = -1;
    private int     _schemaVersionLen = -1;
    private static final int _SCHEMA_VERSION_FIELD_NUMBER = 4;
    private static final int _SCHEMA_VERSION_TAG = (_SCHEMA_VERSION_FIELD_NUMBER << 3) | 2;
    private static final int _SCHEMA_VERSION_TAG_SIZE = LightProtoCodec.computeVarIntSize(_SCHEMA_VERSION_TAG);
    private static final int _SCHEMA_VERSION_MASK = 0x8;

    public boolean hasSchemaVersion() {
        return (_bitField0 & _SCHEMA_VERSION_MASK) != 0;
    }

    public int getSchemaVersionSize() {
        if ((_bitField0 & _SCHEMA_VERSION_MASK) == 0) {
            return 0;
        }
        return _schemaVersionLen;
    }

    /**
     * The returned array may be the instance's own storage or the buffer's backing array, so
     * changing it changes this message.
     */
    public byte[] getSchemaVersion() {
        if ((_bitField0 & _SCHEMA_VERSION_MASK) == 0) {
            return new byte[0];
        }
        if (_schemaVersionArray != null) {
            return _schemaVersionArray;
        }
        // When LightProtoCodec.isWholeArray accepts the buffer, its backing array is returned
        // without copying.
        if (LightProtoCodec.isWholeArray(schemaVersion, _schemaVersionLen)) {
            return schemaVersion.array();
        }
        // Otherwise the bytes are copied out of a slice into a fresh array of exactly
        // _schemaVersionLen bytes.
        ByteBuf _b = getSchemaVersionSlice();
        byte[] res = new byte[_b.readableBytes()];
        _b.getBytes(0, res);
        return res;
    }

    /**
     * Returns a view over the stored bytes rather than a copy; the slice shares memory with the
     * array or buffer it came from.
     */
    public ByteBuf getSchemaVersionSlice() {
        if ((_bitField0 & _SCHEMA_VERSION_MASK) == 0) {
            return Unpooled.EMPTY_BUFFER;
        }
        if (_schemaVersionArray != null) {
            return Unpooled.wrappedBuffer(_schemaVersionArray);
        }
        // No array and no buffer means the value came from parseFrom and still points into
        // _parsedBuffer.
        if (schemaVersion == null) {
            return _parsedBuffer.slice(_schemaVersionIdx, _schemaVersionLen);
        }
        return schemaVersion.slice(schemaVersion.readerIndex(), _schemaVersionLen);
    }

    /**
     * The array is stored as given, not copied, so later changes to it show up when the message is
     * written.
     */
    public CommandGetOrCreateSchemaResponse setSchemaVersion(byte[] schemaVersion) {
        this._schemaVersionArray = schemaVersion;
        this.schemaVersion = null;
        _bitField0 |= _SCHEMA_VERSION_MASK;
        _schemaVersionIdx = -1;
        _schemaVersionLen = schemaVersion.length;
        _cachedSize = -1;
        return this;
    }

    /**
     * Only the readable bytes from the reader index onward count; the caller's reader index is
     * left alone.
     */
    public CommandGetOrCreateSchemaResponse setSchemaVersion(ByteBuf schemaVersion) {
        this._schemaVersionArray = null;
        this.schemaVersion = schemaVersion;
        _bitField0 |= _SCHEMA_VERSION_MASK;
        _schemaVersionIdx = -1;
        _schemaVersionLen = schemaVersion.readableBytes();
        _cachedSize = -1;
        return this;
    }

    public CommandGetOrCreateSchemaResponse clearSchemaVersion() {
        _bitField0 &= ~_SCHEMA_VERSION_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * Presence bits for all four fields; clear() zeroes it, which hides every field without wiping
     * the values.
     */
    private int _bitField0;
    /**
     * Only the request id is required; checkRequiredFields throws when this bit is unset.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = 0x1;

    /**
     * Covers all four presence bits, so two messages are equal only when exactly the same fields
     * are set.
     */
    private static final int _PRESENCE_CMP_MASK0 = 0xf;

    /**
     * -1 means unknown; a value with the high bit set is a size cached by getSerializedSize; a
     * non-negative value is the input length stored by parseFrom.
     */
    private int _cachedSize;
    /**
     * Reusable heap array for serializing into buffers with neither a backing array nor a suitable
     * NIO view.
     */
    private byte[] _scratch;
    /**
     * The buffer last parsed from; lazy fields read from it, so it must not be released or
     * overwritten while they are unresolved.
     */
    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf _buf) {
        // Computed first because every path below writes exactly this many bytes and then moves
        // the writer index by it.
        int _serializedSize = getSerializedSize();
        if (_buf.hasArray() || _serializedSize > 512 && _buf.nioBufferCount() == 1) {
            _buf.ensureWritable(_serializedSize);
        }
        // Heap buffers are filled directly through their backing array, offset by arrayOffset plus
        // the writer index.
        if (_buf.hasArray()) {
            int _writeIdx = _buf.writerIndex();
            _writeTo(_buf.array(), _buf.arrayOffset() + _writeIdx);
            _buf.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512 && _buf.nioBufferCount() == 1) {
            int _writeIdx = _buf.writerIndex();
            ByteBuffer _nb = _buf.internalNioBuffer(_writeIdx, _serializedSize);
            _writeTo(_nb, _nb.position());
            _buf.writerIndex(_writeIdx + _serializedSize);
        } else {
            // Small or fragmented targets go through the scratch array, which is kept only up to
            // 1048576 bytes so one large message does not pin a big array.
            byte[] _out = LightProtoCodec.scratchFor(_scratch, _serializedSize);
            if (_out.length <= 1048576) {
                _scratch = _out;
            }
            _writeTo(_out, 0);
            _buf.writeBytes(_out, 0, _serializedSize);
        }
        return _serializedSize;
    }

    @Override
    public int _writeTo(byte[] _array, int _index) {
        // Throws IllegalStateException before any byte is written if the request id is missing,
        // which is why the id is written unconditionally next.
        checkRequiredFields();
        _index = LightProtoCodec.writeRawByte(_array, _index, _REQUEST_ID_TAG);
        _index = LightProtoCodec.writeRawVarInt64(_array, _index, requestId);
        if (hasErrorCode()) {
            _index = LightProtoCodec.writeRawByte(_array, _index, _ERROR_CODE_TAG);
            _index = LightProtoCodec.writeRawVarInt(_array, _index, errorCode.getValue());
        }
        if (hasErrorMessage()) {
            _index = LightProtoCodec.writeRawByte(_array, _index, _ERROR_MESSAGE_TAG);
            _index = LightProtoCodec.writeRawVarInt(_array, _index, _errorMessageBufferLen);
            // A set string has no buffer offset and is UTF-8 encoded now; a parsed one is copied
            // byte for byte from _parsedBuffer without decoding.
            if (_errorMessageBufferIdx == -1) {
                _index = LightProtoCodec.writeRawString(_array, _index, this.errorMessage, _errorMessageBufferLen);
            } else {
                _index = LightProtoCodec.copyRawBytes(_parsedBuffer,
                        _errorMessageBufferIdx, _array, _index, _errorMessageBufferLen);
            }
        }
        if (hasSchemaVersion()) {
            _index = LightProtoCodec.writeRawByte(_array, _index, _SCHEMA_VERSION_TAG);
            _index = LightProtoCodec.writeRawVarInt(_array, _index, _schemaVersionLen);
            // Checks the three storage places in the same order as getSchemaVersionSlice: array,
            // then a buffer set by the caller, then the parsed span.
            if (_schemaVersionArray != null) {
                _index = LightProtoCodec.copyRawBytes(this._schemaVersionArray, 0,
                        _array, _index, _schemaVersionLen);
            } else if (_schemaVersionIdx == -1) {
                _index = LightProtoCodec.copyRawBytes(this.schemaVersion, this.schemaVersion.readerIndex(),
                        _array, _index, _schemaVersionLen);
            } else {
                _index = LightProtoCodec.copyRawBytes(_parsedBuffer, this._schemaVersionIdx, _array,
                        _index, this._schemaVersionLen);
            }
        }
        return _index;
    }

    /**
     * Same field order and branching as the byte-array writer, targeting a ByteBuffer at an
     * absolute index; the two must stay in step with getSerializedSize.
     */
    public int _writeTo(ByteBuffer _nb, int _index) {
        checkRequiredFields();
        _index = LightProtoCodec.writeRawByte(_nb, _index, _REQUEST_ID_TAG);
        _index = LightProtoCodec.writeRawVarInt64(_nb, _index, requestId);
        if (hasErrorCode()) {
            _index = LightProtoCodec.writeRawByte(_nb, _index, _ERROR_CODE_TAG);
            _index = LightProtoCodec.writeRawVarInt(_nb, _index, errorCode.getValue());
        }
        if (hasErrorMessage()) {
            _index = LightProtoCodec.writeRawByte(_nb, _index, _ERROR_MESSAGE_TAG);
            _index = LightProtoCodec.writeRawVarInt(_nb, _index, _errorMessageBufferLen);
            if (_errorMessageBufferIdx == -1) {
                _index = LightProtoCodec.writeRawString(_nb, _index, this.errorMessage, _errorMessageBufferLen);
            } else {
                _index = LightProtoCodec.copyRawBytes(_parsedBuffer,
                        _errorMessageBufferIdx, _nb, _index, _errorMessageBufferLen);
            }
        }
        if (hasSchemaVersion()) {
            _index = LightProtoCodec.writeRawByte(_nb, _index, _SCHEMA_VERSION_TAG);
            _index = LightProtoCodec.writeRawVarInt(_nb, _index, _schemaVersionLen);
            if (_schemaVersionArray != null) {
                _index = LightProtoCodec.copyRawBytes(this._schemaVersionArray, 0,
                        _nb, _index, _schemaVersionLen);
            } else if (_schemaVersionIdx == -1) {
                _index = LightProtoCodec.copyRawBytes(this.schemaVersion, this.schemaVersion.readerIndex(),
                        _nb, _index, _schemaVersionLen);
            } else {
                _index = LightProtoCodec.copyRawBytes(_parsedBuffer, this._schemaVersionIdx, _nb,
                        _index, this._schemaVersionLen);
            }
        }
        return _index;
    }

    @Override
    public int getSerializedSize() {
        // A cached size is stored with the high bit set
        if (_cachedSize < -1) {
            // Masking off the high bit recovers the size; a request id of 5 alone caches 2 |
            // 0x80000000 and later returns 2.
            return _cachedSize & 0x7fff_ffff;
        }
        // Sum of tag and payload bytes per present field; a message with request id 300 and error
        // message "abc" gives 1 + 2 + 1 + 1 + 3 = 8.
        int _size = 0;
        _size += _REQUEST_ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(requestId);
        if (hasErrorCode()) {
            _size += _ERROR_CODE_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(errorCode.getValue());
        }
        if (hasErrorMessage()) {
            _size += _ERROR_MESSAGE_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_errorMessageBufferLen);
            _size += _errorMessageBufferLen;
        }
        if (hasSchemaVersion()) {
            _size += _SCHEMA_VERSION_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_schemaVersionLen) + _schemaVersionLen;
        }
        // Setting the high bit makes the cached value negative, so it passes the < -1 test above
        // and is distinct from both -1 and parse-time lengths.
        _cachedSize = (_size | 0x8000_0000);
        return _size;
    }

    public int _sizeForWrite() {
        // Returns the cached value without recomputing when one is stored; otherwise computes and
        // caches it.
        if (_cachedSize < -1) {
            return _cachedSize & 0x7fff_ffff;
        }
        return getSerializedSize();
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        // Resets presence and cached size so fields absent from this input do not leak from an
        // earlier parse.
        clear();
        // Reading stops at reader index + _size, so the message may sit inside a larger buffer
        // followed by other data.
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
                case _ERROR_CODE_TAG: {
                    // A wire value that maps to no ServerError gives null; the field then stays
                    // absent and the message is treated as having unknown content.
                    ServerError _errorCode = ServerError.valueOf(LightProtoCodec.readVarInt(_buffer));
                    if (_errorCode != null) {
                        _bitField0 |= _ERROR_CODE_MASK;
                        errorCode = _errorCode;
                    } else {
                        _hasUnknownFields = true;
                    }
                    break;
                }
                case _ERROR_MESSAGE_TAG: {
                    _bitField0 |= _ERROR_MESSAGE_MASK;
                    this.errorMessage = null;
                    // Only offset and length are recorded, and the bytes are skipped; decoding
                    // waits until getErrorMessage or materialize.
                    this._errorMessageBufferLen = LightProtoCodec.readVarInt(_buffer);
                    this._errorMessageBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(this._errorMessageBufferLen);
                    break;
                }
                case _SCHEMA_VERSION_TAG: {
                    _bitField0 |= _SCHEMA_VERSION_MASK;
                    this._schemaVersionArray = null;
                    this.schemaVersion = null;
                    // Both in-memory forms are dropped so every reader falls through to the span
                    // in _parsedBuffer.
                    this._schemaVersionLen = LightProtoCodec.readVarInt(_buffer);
                    this._schemaVersionIdx = _buffer.readerIndex();
                    _buffer.skipBytes(this._schemaVersionLen);
                    break;
                }
                default: {
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                }
            }
        }
        // A length prefix that runs past the declared end leaves the reader index beyond _endIdx,
        // which is reported as truncation.
        if (_buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }
        checkRequiredFields();
        // The input length is kept as the size only when re-encoding would reproduce it; skipped
        // fields or enum values would make the output shorter.
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        // Stored last, after validation, because lazy getters and the writers resolve parsed
        // fields through this reference.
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

    public CommandGetOrCreateSchemaResponse clear() {
        // Messages cached as larger than 65536 bytes also drop their held string, array and buffer
        // references; since -1 is the largest unsigned value and masks to 0x7fffffff, an uncached
        // size also takes that path.
        if (Integer.compareUnsigned(_cachedSize, 65536) > 0
                && (_cachedSize & 0x7fff_ffff) > 65536) {
            return _clearAndRelease();
        }
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Unlike the quick path, this nulls every held value so large payloads can be
     * garbage-collected.
     */
    public CommandGetOrCreateSchemaResponse _clearAndRelease() {
        errorMessage = null;
        _schemaVersionArray = null;
        schemaVersion = null;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Fields absent in _other keep their current values here, so clear() first when an exact copy
     * is needed.
     */
    public CommandGetOrCreateSchemaResponse copyFrom(CommandGetOrCreateSchemaResponse _other) {
        _cachedSize = -1;
        if (_other.hasRequestId()) {
            setRequestId(_other.requestId);
        }
        if (_other.hasErrorCode()) {
            setErrorCode(_other.errorCode);
        }
        if (_other.hasErrorMessage()) {
            // Going through the getter decodes a lazily parsed string from the source's buffer, so
            // the copy does not depend on it.
            setErrorMessage(_other.getErrorMessage());
        }
        if (_other.hasSchemaVersion()) {
            // The resulting array can be shared with _other, since getSchemaVersion may return
            // internal storage.
            setSchemaVersion(_other.getSchemaVersion());
        }
        return this;
    }

    @Override
    public void materialize() {
        // A non-negative offset means the text still lives only in the parsed buffer; it is
        // decoded and the offset set to -1 so writers use the String.
        if ((_bitField0 & _ERROR_MESSAGE_MASK) != 0 && _errorMessageBufferIdx >= 0) {
            errorMessage = LightProtoCodec.readString(_parsedBuffer,
                    _errorMessageBufferIdx, _errorMessageBufferLen);
            _errorMessageBufferIdx = -1;
        }
        // The bytes are copied into a new array, which from then on takes priority over any buffer
        // in every reader and writer.
        if ((_bitField0 & _SCHEMA_VERSION_MASK) != 0 && this._schemaVersionIdx >= 0) {
            _schemaVersionArray = new byte[_schemaVersionLen];
            _parsedBuffer.getBytes(_schemaVersionIdx, _schemaVersionArray);
            _schemaVersionIdx = -1;
        }
        // After this nothing points into the source buffer, so the caller may release or reuse it.
        _parsedBuffer = null;
    }

    @Override
    public boolean equals(Object _obj) {
        if (this == _obj) {
            return true;
        }
        if (!(_obj instanceof CommandGetOrCreateSchemaResponse _other)) {
            return false;
        }

        // Comparing presence bits first lets each field check below test only this instance's bit.
        if ((_bitField0 & _PRESENCE_CMP_MASK0) != (_other._bitField0 & _PRESENCE_CMP_MASK0)) {
            return false;
        }
        if (hasRequestId() && requestId != _other.requestId) {
            return false;
        }
        if (hasErrorCode() && errorCode != _other.errorCode) {
            return false;
        }
        // Uses the getters so a lazily parsed string compares equal to one set directly with the
        // same text.
        if (hasErrorMessage() && !Objects.equals(getErrorMessage(), _other.getErrorMessage())) {
            return false;
        }
        if (hasSchemaVersion() && !ByteBufUtil.equals(getSchemaVersionSlice(), _other.getSchemaVersionSlice())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _hash = 0;
        // Presence bits go into the hash as well, matching equals, which treats them as part of
        // the value.
        _hash = 31 * _hash + (_bitField0 & _PRESENCE_CMP_MASK0);
        if (hasRequestId()) {
            _hash = 31 * _hash + Long.hashCode(requestId);
        }
        if (hasErrorCode()) {
            _hash = 31 * _hash + errorCode.getValue();
        }
        if (hasErrorMessage()) {
            _hash = 31 * _hash + Objects.hashCode(getErrorMessage());
        }
        if (hasSchemaVersion()) {
            _hash = 31 * _hash + ByteBufUtil.hashCode(getSchemaVersionSlice());
        }
        return _hash;
    }

    public byte[] toByteArray() {
        // Sized by getSerializedSize so the byte-array writer fills it exactly.
        byte[] bytes = new byte[getSerializedSize()];
        _writeTo(bytes, 0);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] bytes) {
        // Wraps without copying, so the array becomes the parsed buffer and must stay unchanged
        // while lazy fields remain unresolved.
        ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        parseFrom(buf, buf.readableBytes());
    }
}
