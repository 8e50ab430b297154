/*
 * Holds one protobuf message with a required 64-bit request id and optional error code, error text
 * and schema-version bytes, and converts it to and from wire bytes. A presence bit per field in
 * _bitField0 drives every getter, the size computation, both writers, equals and hashCode.
 * parseFrom does not copy the text or byte fields: it records their offset and length in the
 * source buffer and keeps that buffer, so getters decode or slice on demand, while materialize
 * copies them out and drops the buffer. getSerializedSize caches its result, setters reset that
 * cache, and writeTo picks an output path by buffer kind and size before handing off to one of the
 * two _writeTo variants.
 */
package org.apache.pulsar.common.api.proto;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;

import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * Instances are mutable and reusable: parseFrom starts with clear, and every setter returns this
 * for chaining.
 */
public final class CommandGetOrCreateSchemaResponse implements LightProtoCodec.LightProtoMessage {
    private long requestId;

    private static final int _REQUEST_ID_FIELD_NUMBER = 1;

    /**
     * A protobuf tag is the field number shifted left three bits ORed with the wire type, so field
     * 1 with varint type 0 gives 8; this and the other three tags fit in one byte, which is why
     * the writers emit them with writeRawByte.
     */
    private static final int _REQUEST_ID_TAG = 8;

    private static final int _REQUEST_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_REQUEST_ID_TAG);

    /**
     * Presence bit for this field in _bitField0; the four field masks 1, 2, 4 and 8 are distinct
     * bits.
     */
    private static final int _REQUEST_ID_MASK = 1;

    public boolean hasRequestId() {
        return (_bitField0 & _REQUEST_ID_MASK) != 0;
    }

    public long getRequestId() {
        // Presence is checked first, so after clear this returns 0 even though the old value is
        // still stored in requestId.
        if ((_bitField0 & _REQUEST_ID_MASK) == 0) {
            return 0L;
        }
        return requestId;
    }

    public CommandGetOrCreateSchemaResponse setRequestId(long requestId) {
        this.requestId = requestId;
        _bitField0 |= _REQUEST_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    public CommandGetOrCreateSchemaResponse clearRequestId() {
        _bitField0 &= ~_REQUEST_ID_MASK;
        return this;
    }

    private ServerError errorCode = ServerError.valueOf(0);

    private static final int _ERROR_CODE_FIELD_NUMBER = 2;

    private static final int _ERROR_CODE_TAG = 16;

    private static final int _ERROR_CODE_TAG_SIZE = LightProtoCodec.computeVarIntSize(_ERROR_CODE_TAG);

    private static final int _ERROR_CODE_MASK = 2;

    public boolean hasErrorCode() {
        return (_bitField0 & _ERROR_CODE_MASK) != 0;
    }

    public ServerError getErrorCode() {
        if ((_bitField0 & _ERROR_CODE_MASK) == 0) {
            // An absent field yields the enum constant for 0 rather than null.
            return ServerError.valueOf(0);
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

    private String errorMessage;

    /**
     * -1 means the text lives in errorMessage and must be encoded on write; any other value is the
     * offset of its UTF-8 bytes in _parsedBuffer, set by parseFrom.
     */
    private int _errorMessageBufferIdx = -1;

    /**
     * Byte length of the UTF-8 encoding, not the character count; both getSerializedSize and the
     * writers depend on it.
     */
    private int _errorMessageBufferLen = -1;

    private static final int _ERROR_MESSAGE_FIELD_NUMBER = 3;

    /**
     * Field 3 with wire type 2 (length-delimited) gives 3 << 3 | 2 = 26; field 4 below gives 34
     * the same way.
     */
    private static final int _ERROR_MESSAGE_TAG = 26;

    private static final int _ERROR_MESSAGE_TAG_SIZE = LightProtoCodec.computeVarIntSize(_ERROR_MESSAGE_TAG);

    private static final int _ERROR_MESSAGE_MASK = 4;

    public boolean hasErrorMessage() {
        return (_bitField0 & _ERROR_MESSAGE_MASK) != 0;
    }

    public String getErrorMessage() {
        if ((_bitField0 & _ERROR_MESSAGE_MASK) == 0) {
            return "";
        }
        // Decoded on first access and cached, so a parsed message pays the UTF-8 decode only once.
        if (errorMessage == null) {
            errorMessage = LightProtoCodec.readString(_parsedBuffer, _errorMessageBufferIdx, _errorMessageBufferLen);
        }
        return errorMessage;
    }

    public CommandGetOrCreateSchemaResponse setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        _bitField0 |= _ERROR_MESSAGE_MASK;
        // Resetting the index makes the writers encode the new String instead of copying stale
        // bytes from a parsed buffer.
        _errorMessageBufferIdx = -1;
        // Computed here so sizing and writing never re-measure the string.
        _errorMessageBufferLen = LightProtoCodec.computeStringUTF8Size(errorMessage);
        _cachedSize = -1;
        return this;
    }

    public CommandGetOrCreateSchemaResponse clearErrorMessage() {
        _bitField0 &= ~_ERROR_MESSAGE_MASK;
        _cachedSize = -1;
        return this;
    }

    private ByteBuf schemaVersion = null;

    private int _schemaVersionIdx = -1;

    private int _schemaVersionLen = -1;

    private static final int _SCHEMA_VERSION_FIELD_NUMBER = 4;

    private static final int _SCHEMA_VERSION_TAG = 34;

    private static final int _SCHEMA_VERSION_TAG_SIZE = LightProtoCodec.computeVarIntSize(_SCHEMA_VERSION_TAG);

    private static final int _SCHEMA_VERSION_MASK = 8;

    public boolean hasSchemaVersion() {
        return (_bitField0 & _SCHEMA_VERSION_MASK) != 0;
    }

    /**
     * Returns the stored length without reading or copying any bytes.
     */
    public int getSchemaVersionSize() {
        if ((_bitField0 & _SCHEMA_VERSION_MASK) == 0) {
            return 0;
        }
        return _schemaVersionLen;
    }

    public byte[] getSchemaVersion() {
        if ((_bitField0 & _SCHEMA_VERSION_MASK) == 0) {
            return new byte[0];
        }
        // Copies into a new array, so the caller's array is independent of the parsed or supplied
        // buffer.
        ByteBuf _b = getSchemaVersionSlice();
        byte[] res = new byte[_b.readableBytes()];
        _b.getBytes(0, res);
        return res;
    }

    public ByteBuf getSchemaVersionSlice() {
        if ((_bitField0 & _SCHEMA_VERSION_MASK) == 0) {
            return Unpooled.EMPTY_BUFFER;
        }
        if (schemaVersion == null) {
            // The slice shares memory with the parsed buffer and is only usable while that buffer
            // is.
            return _parsedBuffer.slice(_schemaVersionIdx, _schemaVersionLen);
        }
        // Reads from the supplied buffer's current readerIndex but with the length captured when
        // the setter ran.
        return schemaVersion.slice(schemaVersion.readerIndex(), _schemaVersionLen);
    }

    public CommandGetOrCreateSchemaResponse setSchemaVersion(byte[] schemaVersion) {
        setSchemaVersion(Unpooled.wrappedBuffer(schemaVersion));
        return this;
    }

    public CommandGetOrCreateSchemaResponse setSchemaVersion(ByteBuf schemaVersion) {
        this.schemaVersion = schemaVersion;
        _bitField0 |= _SCHEMA_VERSION_MASK;
        _schemaVersionIdx = -1;
        // The length is fixed now, while the bytes themselves are read from the buffer at write
        // time.
        _schemaVersionLen = schemaVersion.readableBytes();
        _cachedSize = -1;
        return this;
    }

    public CommandGetOrCreateSchemaResponse clearSchemaVersion() {
        _bitField0 &= ~_SCHEMA_VERSION_MASK;
        _cachedSize = -1;
        return this;
    }

    private int _bitField0;

    /**
     * Only the request id bit is required; checkRequiredFields compares _bitField0 against this
     * mask.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = 1;

    /**
     * 15 is 1 | 2 | 4 | 8, so equals and hashCode compare the presence of all four fields.
     */
    private static final int _PRESENCE_CMP_MASK0 = 15;

    /**
     * -1 means the size must be recomputed; any other value is returned as is by
     * getSerializedSize.
     */
    private int _cachedSize;

    private byte[] _scratch;

    /**
     * Source buffer of the last parseFrom, referenced by the lazy text and byte fields until
     * materialize or clear.
     */
    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf _b) {
        int _serializedSize = getSerializedSize();
        // A heap buffer is written straight into its backing array at arrayOffset plus
        // writerIndex, with no intermediate copy.
        if (_b.hasArray()) {
            _b.ensureWritable(_serializedSize);
            int _writeIdx = _b.writerIndex();
            _writeTo(_b.array(), _b.arrayOffset() + _writeIdx);
            _b.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512 && _b.nioBufferCount() == 1) {
            _b.ensureWritable(_serializedSize);
            int _writeIdx = _b.writerIndex();
            ByteBuffer _nb = _b.internalNioBuffer(_writeIdx, _serializedSize);
            _writeTo(_nb, _nb.position());
            // The writer index is advanced by hand because _writeTo writes through the array or
            // NIO view, not through the ByteBuf.
            _b.writerIndex(_writeIdx + _serializedSize);
        } else {
            // Serialize into a scratch array, kept for reuse unless it grew past 1 MiB
            byte[] _s = LightProtoCodec.scratchFor(_scratch, _serializedSize);
            if (_s.length <= 1048576) {
                _scratch = _s;
            }
            _writeTo(_s, 0);
            // Only the first _serializedSize bytes are copied, because the reused scratch array
            // can be longer than this message.
            _b.writeBytes(_s, 0, _serializedSize);
        }
        return _serializedSize;
    }

    public int _writeTo(byte[] _a, int _i) {
        // Throws IllegalStateException before writing anything if the request id was never set.
        checkRequiredFields();
        _i = LightProtoCodec.writeRawByte(_a, _i, _REQUEST_ID_TAG);
        // Written without a presence check because checkRequiredFields has already ensured it is
        // set.
        _i = LightProtoCodec.writeRawVarInt64(_a, _i, requestId);
        if ((_bitField0 & _ERROR_CODE_MASK) != 0) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _ERROR_CODE_TAG);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, errorCode.getValue());
        }
        if ((_bitField0 & _ERROR_MESSAGE_MASK) != 0) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _ERROR_MESSAGE_TAG);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _errorMessageBufferLen);
            // Index -1 means the value came from setErrorMessage and is encoded from the String;
            // otherwise the already-encoded bytes are copied raw from the parsed buffer.
            if (_errorMessageBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_a, _i, errorMessage, _errorMessageBufferLen);
            } else {
                _parsedBuffer.getBytes(_errorMessageBufferIdx, _a, _i, _errorMessageBufferLen);
                _i += _errorMessageBufferLen;
            }
        }
        if ((_bitField0 & _SCHEMA_VERSION_MASK) != 0) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _SCHEMA_VERSION_TAG);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _schemaVersionLen);
            if (_schemaVersionIdx == -1) {
                schemaVersion.getBytes(schemaVersion.readerIndex(), _a, _i, _schemaVersionLen);
                _i += _schemaVersionLen;
            } else {
                _parsedBuffer.getBytes(_schemaVersionIdx, _a, _i, _schemaVersionLen);
                _i += _schemaVersionLen;
            }
        }
        return _i;
    }

    /**
     * Mirrors the array variant byte for byte; it writes at absolute positions, so the
     * ByteBuffer's own position is left unchanged.
     */
    public int _writeTo(ByteBuffer _nb, int _i) {
        checkRequiredFields();
        _i = LightProtoCodec.writeRawByte(_nb, _i, _REQUEST_ID_TAG);
        _i = LightProtoCodec.writeRawVarInt64(_nb, _i, requestId);
        if ((_bitField0 & _ERROR_CODE_MASK) != 0) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _ERROR_CODE_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, errorCode.getValue());
        }
        if ((_bitField0 & _ERROR_MESSAGE_MASK) != 0) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _ERROR_MESSAGE_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _errorMessageBufferLen);
            if (_errorMessageBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_nb, _i, errorMessage, _errorMessageBufferLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _errorMessageBufferIdx, _nb, _i, _errorMessageBufferLen);
            }
        }
        if ((_bitField0 & _SCHEMA_VERSION_MASK) != 0) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _SCHEMA_VERSION_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _schemaVersionLen);
            if (_schemaVersionIdx == -1) {
                _i = LightProtoCodec.copyRawBytes(schemaVersion, schemaVersion.readerIndex(), _nb, _i, _schemaVersionLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _schemaVersionIdx, _nb, _i, _schemaVersionLen);
            }
        }
        return _i;
    }

    @Override
    public int getSerializedSize() {
        // A cached size is only trusted while no setter or clear has reset it to -1.
        if (_cachedSize > -1) {
            return _cachedSize;
        }
        // Example: request id 5 and error message "ok" give 1 tag + 1 varint + 1 tag + 1 length +
        // 2 bytes = 6.
        int _size = 0;
        _size += _REQUEST_ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(requestId);
        if ((_bitField0 & _ERROR_CODE_MASK) != 0) {
            _size += _ERROR_CODE_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(errorCode.getValue());
        }
        if ((_bitField0 & _ERROR_MESSAGE_MASK) != 0) {
            _size += _ERROR_MESSAGE_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_errorMessageBufferLen);
            _size += _errorMessageBufferLen;
        }
        if ((_bitField0 & _SCHEMA_VERSION_MASK) != 0) {
            _size += _SCHEMA_VERSION_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_schemaVersionLen) + _schemaVersionLen;
        }
        _cachedSize = _size;
        return _size;
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        // Resets presence bits first so fields absent from this input do not carry over from an
        // earlier parse.
        clear();
        // Only _size bytes from the current reader index are consumed, so several messages can be
        // parsed from one buffer in sequence.
        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
            case _REQUEST_ID_TAG:
                _bitField0 |= _REQUEST_ID_MASK;
                requestId = LightProtoCodec.readVarInt64(_buffer);
                break;
            case _ERROR_CODE_TAG:
                // When valueOf yields null for an unrecognized number the field stays unset, but
                // the varint has still been consumed.
                ServerError _errorCode = ServerError.valueOf(LightProtoCodec.readVarInt(_buffer));
                if (_errorCode != null) {
                    _bitField0 |= _ERROR_CODE_MASK;
                    errorCode = _errorCode;
                }
                break;
            case _ERROR_MESSAGE_TAG:
                // Stores just the length and offset and skips over the bytes; decoding waits until
                // getErrorMessage or materialize.
                _bitField0 |= _ERROR_MESSAGE_MASK;
                errorMessage = null;
                _errorMessageBufferLen = LightProtoCodec.readVarInt(_buffer);
                _errorMessageBufferIdx = _buffer.readerIndex();
                _buffer.skipBytes(_errorMessageBufferLen);
                break;
            case _SCHEMA_VERSION_TAG:
                _bitField0 |= _SCHEMA_VERSION_MASK;
                // Clearing any earlier ByteBuf makes getSchemaVersionSlice and the writers read
                // from the parsed buffer.
                schemaVersion = null;
                _schemaVersionLen = LightProtoCodec.readVarInt(_buffer);
                _schemaVersionIdx = _buffer.readerIndex();
                _buffer.skipBytes(_schemaVersionLen);
                break;
            default:
                // Unknown fields are skipped and not kept, so re-serializing this message will be
                // shorter than the input.
                _hasUnknownFields = true;
                LightProtoCodec.skipUnknownField(_tag, _buffer);
            }
        }
        // A length prefix that ran past the message end leaves the reader index beyond _endIdx,
        // which is reported as truncation.
        if (_buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }
        checkRequiredFields();
        // The input size equals the re-serialized size only when nothing was dropped, so it is
        // cached only in that case.
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        // Kept so lazy fields can be read later; the caller must keep this buffer alive until
        // materialize or clear.
        _parsedBuffer = _buffer;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    public CommandGetOrCreateSchemaResponse clear() {
        // The unsigned compare treats -1 as 4294967295, so a message with no cached size, or one
        // over 64 KiB, also drops its String and ByteBuf references.
        if (Integer.compareUnsigned(_cachedSize, 65536) > 0) {
            return _clearAndRelease();
        }
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public CommandGetOrCreateSchemaResponse _clearAndRelease() {
        errorMessage = null;
        schemaVersion = null;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public CommandGetOrCreateSchemaResponse copyFrom(CommandGetOrCreateSchemaResponse _other) {
        _cachedSize = -1;
        // Copies only fields present in the source and leaves this message's other fields as they
        // were, so it overlays rather than replaces.
        if (_other.hasRequestId()) {
            setRequestId(_other.requestId);
        }
        if (_other.hasErrorCode()) {
            setErrorCode(_other.errorCode);
        }
        if (_other.hasErrorMessage()) {
            setErrorMessage(_other.getErrorMessage());
        }
        if (_other.hasSchemaVersion()) {
            // Goes through a fresh byte array, so the copy shares no buffer with the source.
            setSchemaVersion(_other.getSchemaVersion());
        }
        return this;
    }

    @Override
    public void materialize() {
        // An index of 0 or more means the value still lives in the parsed buffer and must be
        // copied out.
        if ((_bitField0 & _ERROR_MESSAGE_MASK) != 0 && _errorMessageBufferIdx >= 0) {
            errorMessage = LightProtoCodec.readString(_parsedBuffer, _errorMessageBufferIdx, _errorMessageBufferLen);
            _errorMessageBufferIdx = -1;
        }
        if ((_bitField0 & _SCHEMA_VERSION_MASK) != 0 && _schemaVersionIdx >= 0) {
            byte[] _tmp = new byte[_schemaVersionLen];
            _parsedBuffer.getBytes(_schemaVersionIdx, _tmp);
            // The bytes are copied to the heap so the slice no longer depends on _parsedBuffer.
            schemaVersion = Unpooled.wrappedBuffer(_tmp);
            _schemaVersionIdx = -1;
        }
        // After this no field refers to the source buffer, so its owner may release or reuse it.
        _parsedBuffer = null;
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (!(_o instanceof CommandGetOrCreateSchemaResponse)) {
            return false;
        }
        CommandGetOrCreateSchemaResponse _other = (CommandGetOrCreateSchemaResponse) _o;
        // Messages with different sets of present fields are never equal, even when the absent
        // ones would return the same defaults.
        if ((_bitField0 & _PRESENCE_CMP_MASK0) != (_other._bitField0 & _PRESENCE_CMP_MASK0)) {
            return false;
        }
        if ((hasRequestId()) && (!(requestId == _other.requestId))) {
            return false;
        }
        if ((hasErrorCode()) && (!(errorCode == _other.errorCode))) {
            return false;
        }
        // Comparing through the getters decodes lazy text, so a parsed message can equal one built
        // with setters.
        if ((hasErrorMessage()) && (!(Objects.equals(getErrorMessage(), _other.getErrorMessage())))) {
            return false;
        }
        if ((hasSchemaVersion()) && (!(ByteBufUtil.equals(getSchemaVersionSlice(), _other.getSchemaVersionSlice())))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _h = 0;
        // Hashes the presence bits first, then only the present fields, matching the rule in
        // equals.
        _h = 31 * _h + (_bitField0 & _PRESENCE_CMP_MASK0);
        if (hasRequestId()) {
            _h = 31 * _h + Long.hashCode(requestId);
        }
        if (hasErrorCode()) {
            _h = 31 * _h + errorCode.getValue();
        }
        if (hasErrorMessage()) {
            _h = 31 * _h + Objects.hashCode(getErrorMessage());
        }
        if (hasSchemaVersion()) {
            _h = 31 * _h + ByteBufUtil.hashCode(getSchemaVersionSlice());
        }
        return _h;
    }

    public byte[] toByteArray() {
        // Sized exactly by getSerializedSize, so _writeTo fills the array completely.
        byte[] bytes = new byte[getSerializedSize()];
        _writeTo(bytes, 0);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] bytes) {
        // The array is wrapped rather than copied, so lazily parsed fields keep referring to it.
        ByteBuf buffer = Unpooled.wrappedBuffer(bytes);
        parseFrom(buffer, buffer.readableBytes());
    }
}
