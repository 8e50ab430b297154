/*
 * Encodes and decodes a protobuf-format message with a required session id and four optional
 * fields: a nested DAG, a server error, message text and a resolved topic name. Each field's
 * presence is one bit in _bitField0, and each setter resets _cachedSize to -1 so getSerializedSize
 * recomputes it. parseFrom records string fields only as an offset and length into the source
 * ByteBuf. The getters decode them on first use, so that buffer must stay readable until
 * materialize copies them out. writeTo checks required fields, sizes the output once, then writes
 * raw bytes at the buffer's memory address or array offset.
 */
package org.apache.pulsar.common.api.proto;

import java.util.Objects;

import org.apache.pulsar.shade.io.netty.buffer.ByteBuf;
import org.apache.pulsar.shade.io.netty.buffer.Unpooled;

public final class CommandScalableTopicUpdate implements LightProtoCodec.LightProtoMessage {

    private long sessionId;
    /**
     * Nested message that getDag and setDag create on first use. clearDag, and clear when the DAG
     * is present, empty it in place instead of dropping it, so the same instance is reused.
     */
    private ScalableTopicDAG dag;
    /**
     * Value reported while the error bit is unset; clearError and clear restore it.
     */
    private ServerError error = ServerError.valueOf(0);
    private String message;
    private String resolvedTopicName;

    /**
     * Tags follow protobuf's field number times eight plus wire type: 8 is field 1 as a varint, 18
     * is field 2 length-delimited, 24 is field 3 as a varint, and 34 and 42 are fields 4 and 5
     * length-delimited. writeTo writes the same literals, so both places must change together.
     */
    private static final int _SESSION_ID_TAG = 8;
    private static final int _DAG_TAG = 18;
    private static final int _ERROR_TAG = 24;
    private static final int _MESSAGE_TAG = 34;
    private static final int _RESOLVED_TOPIC_NAME_TAG = 42;

    // required session_id = 1;
    public boolean hasSessionId() {
        return (_bitField0 & 0x1) != 0;
    }

    public long getSessionId() {
        return sessionId;
    }

    public CommandScalableTopicUpdate setSessionId(long value) {
        _bitField0 |= 0x1;
        sessionId = value;
        _cachedSize = -1;
        return this;
    }

    public CommandScalableTopicUpdate clearSessionId() {
        _bitField0 &= ~0x1;
        sessionId = 0L;
        return this;
    }

    // optional .ScalableTopicDAG dag = 2;
    public boolean hasDag() {
        return (_bitField0 & 0x2) != 0;
    }

    /**
     * Creates an empty DAG if none exists but does not set the presence bit, so hasDag can still
     * be false after this call; setDag marks it present.
     */
    public ScalableTopicDAG getDag() {
        if (dag == null) {
            dag = new ScalableTopicDAG();
        }
        return dag;
    }

    /**
     * Marks the DAG present and returns the nested instance, created if needed, for the caller to
     * fill in place; parseFrom and copyFrom use it the same way.
     */
    public ScalableTopicDAG setDag() {
        if (dag == null) {
            dag = new ScalableTopicDAG();
        }
        _bitField0 |= 0x2;
        _cachedSize = -1;
        return dag;
    }

    public CommandScalableTopicUpdate clearDag() {
        _bitField0 &= ~0x2;
        if (dag != null) {
            dag.clear();
        }
        return this;
    }

    // optional .ServerError error = 3;
    public boolean hasError() {
        return (_bitField0 & 0x4) != 0;
    }

    public ServerError getError() {
        return error;
    }

    public CommandScalableTopicUpdate setError(ServerError value) {
        _bitField0 |= 0x4;
        error = value;
        _cachedSize = -1;
        return this;
    }

    public CommandScalableTopicUpdate clearError() {
        _bitField0 &= ~0x4;
        error = ServerError.valueOf(0);
        return this;
    }

    // optional string message = 4;
    public boolean hasMessage() {
        return (_bitField0 & 0x8) != 0;
    }

    /**
     * Returns the empty string when absent. After parseFrom the text exists only as bytes in
     * _parsedBuffer, so the first call decodes _messageBufferLen bytes at _messageBufferIdx and
     * caches the String for later calls.
     */
    public String getMessage() {
        if (!hasMessage()) {
            return "";
        }
        if (message == null) {
            message = LightProtoCodec.readString(_parsedBuffer, _messageBufferIdx, _messageBufferLen);
        }
        return message;
    }

    /**
     * Index -1 tells writeTo to encode this String rather than copy from a parsed buffer. The
     * UTF-8 byte length is computed now because getSerializedSize and writeTo both use it as the
     * length prefix.
     */
    public CommandScalableTopicUpdate setMessage(String value) {
        _bitField0 |= 0x8;
        message = value;
        _messageBufferIdx = -1;
        _messageBufferLen = LightProtoCodec.computeStringUTF8Size(value);
        _cachedSize = -1;
        return this;
    }

    public CommandScalableTopicUpdate clearMessage() {
        _bitField0 &= ~0x8;
        _cachedSize = -1;
        message = null;
        _messageBufferIdx = -1;
        _messageBufferLen = -1;
        return this;
    }

    /**
     * Offset and byte length of the message text inside _parsedBuffer. An offset of -1 means the
     * text is held in message instead, and a length of -1 means there is no text.
     */
    private int _messageBufferIdx = -1;
    private int _messageBufferLen = -1;

    // optional string resolved_topic_name = 5;
    public boolean hasResolvedTopicName() {
        return (_bitField0 & 0x10) != 0;
    }

    /**
     * Same lazy decoding as getMessage: the empty string when absent, otherwise decoded from
     * _parsedBuffer once and cached.
     */
    public String getResolvedTopicName() {
        if (!hasResolvedTopicName()) {
            return "";
        }
        if (resolvedTopicName == null) {
            resolvedTopicName = LightProtoCodec.readString(_parsedBuffer, _resolvedTopicNameBufferIdx,
                    _resolvedTopicNameBufferLen);
        }
        return resolvedTopicName;
    }

    public CommandScalableTopicUpdate setResolvedTopicName(String value) {
        _bitField0 |= 0x10;
        resolvedTopicName = value;
        _resolvedTopicNameBufferIdx = -1;
        _resolvedTopicNameBufferLen = LightProtoCodec.computeStringUTF8Size(value);
        _cachedSize = -1;
        return this;
    }

    public CommandScalableTopicUpdate clearResolvedTopicName() {
        _bitField0 &= ~0x10;
        resolvedTopicName = null;
        _resolvedTopicNameBufferIdx = -1;
        _resolvedTopicNameBufferLen = -1;
        return this;
    }

    private int _resolvedTopicNameBufferIdx = -1;
    private int _resolvedTopicNameBufferLen = -1;
    /**
     * Presence bits: 0x1 session id, 0x2 dag, 0x4 error, 0x8 message, 0x10 resolved topic name.
     */
    private int _bitField0;
    /**
     * Only the session id bit is required; checkRequiredFields compares the presence bits against
     * this mask.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = 0x1;
    /**
     * Encoded size in bytes, or -1 when it must be recomputed.
     */
    private int _cachedSize;
    /**
     * Source buffer of the last parseFrom. It is kept so the lazy getters and writeTo can read
     * undecoded string bytes; materialize and clear drop it.
     */
    private ByteBuf _parsedBuffer;

    /**
     * Throws IllegalStateException if the session id was never set. Room for the whole message is
     * reserved first so raw writes stay in bounds. The raw base (null with a native address,
     * otherwise the backing array plus its offset) is read after ensureWritable, which may replace
     * the storage. Returns the byte count, equal to getSerializedSize.
     */
    @Override
    public int writeTo(ByteBuf b) {
        checkRequiredFields();
        int _writeIdx = b.writerIndex();
        int _serializedSize = getSerializedSize();
        b.ensureWritable(_serializedSize);

        Object _base;
        long _baseOffset;

        if (b.hasMemoryAddress()) {
            _base = null;
            _baseOffset = b.memoryAddress();
        } else {
            _base = b.array();
            _baseOffset = LightProtoCodec.BYTE_ARRAY_BASE_OFFSET + b.arrayOffset();
        }
        long _addr = _baseOffset + _writeIdx;

        // required session_id = 1;
        _addr = LightProtoCodec.writeRawByte(_base, _addr, 8);
        _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, sessionId);

        if (hasDag()) {
            // optional .ScalableTopicDAG dag = 2;
            _addr = LightProtoCodec.writeRawByte(_base, _addr, 18);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, dag.getSerializedSize());
            // dag.writeTo writes through the ByteBuf, so the writer index is first moved up to the
            // raw cursor, and the cursor is then resynced from where the nested write stopped.
            b.writerIndex((int) (_addr - _baseOffset));
            dag.writeTo(b);
            _addr = _baseOffset + b.writerIndex();
        }

        if (hasError()) {
            // optional .ServerError error = 3;
            _addr = LightProtoCodec.writeRawByte(_base, _addr, 24);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, error.getValue());
        }

        if (hasMessage()) {
            // optional string message = 4;
            _addr = LightProtoCodec.writeRawByte(_base, _addr, 34);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _messageBufferLen);
            // Text set by setMessage is encoded straight to memory. A negative result from
            // writeRawString falls back to writeString through the ByteBuf, again syncing the
            // writer index around the call.
            if (_messageBufferIdx == -1) {
                long _r = LightProtoCodec.writeRawString(_base, _addr, message, _messageBufferLen);
                if (_r >= 0) {
                    _addr = _r;
                } else {
                    b.writerIndex((int) (_addr - _baseOffset));
                    LightProtoCodec.writeString(b, message, _messageBufferLen);
                    _addr = _baseOffset + b.writerIndex();
                }
            } else {
                // Parsed text is copied as raw bytes from _parsedBuffer without being decoded.
                b.writerIndex((int) (_addr - _baseOffset));
                _parsedBuffer.getBytes(_messageBufferIdx, b, _messageBufferLen);
                _addr = _baseOffset + b.writerIndex();
            }
        }

        if (hasResolvedTopicName()) {
            // optional string resolved_topic_name = 5;
            _addr = LightProtoCodec.writeRawByte(_base, _addr, 42);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _resolvedTopicNameBufferLen);
            if (_resolvedTopicNameBufferIdx == -1) {
                long _r = LightProtoCodec.writeRawString(_base, _addr, resolvedTopicName,
                        _resolvedTopicNameBufferLen);
                if (_r >= 0) {
                    _addr = _r;
                } else {
                    b.writerIndex((int) (_addr - _baseOffset));
                    LightProtoCodec.writeString(b, resolvedTopicName, _resolvedTopicNameBufferLen);
                    _addr = _baseOffset + b.writerIndex();
                }
            } else {
                b.writerIndex((int) (_addr - _baseOffset));
                _parsedBuffer.getBytes(_resolvedTopicNameBufferIdx, b, _resolvedTopicNameBufferLen);
                _addr = _baseOffset + b.writerIndex();
            }
        }
        // The final writer index comes from the precomputed size rather than the cursor, so the
        // buffer ends exactly _serializedSize bytes after the start.
        b.writerIndex(_writeIdx + _serializedSize);
        return _serializedSize;
    }

    /**
     * Each field costs one tag byte, plus a varint or a length prefix, plus its payload. Example:
     * session id 300 needs a two-byte varint, giving 3, and a 10-byte DAG adds 1 + 1 + 10 = 12,
     * for a total of 15. The result is cached until a setter resets it.
     */
    @Override
    public int getSerializedSize() {
        if (_cachedSize > -1) {
            return _cachedSize;
        }
        int _size = 0;

        // session_id = 1;
        _size += 1 + LightProtoCodec.computeVarInt64Size(sessionId);

        if (hasDag()) {
            // .ScalableTopicDAG dag = 2;
            int MsgsizeDag = dag.getSerializedSize();
            _size += LightProtoCodec.computeVarIntSize(MsgsizeDag) + MsgsizeDag + 1;
        }

        if (hasError()) {
            // .ServerError error = 3;
            _size += 1 + LightProtoCodec.computeVarIntSize(error.getValue());
        }

        if (hasMessage()) {
            // string message = 4;
            _size += 1 + LightProtoCodec.computeVarIntSize(_messageBufferLen) + _messageBufferLen;
        }

        if (hasResolvedTopicName()) {
            // string resolved_topic_name = 5;
            _size += 1 + LightProtoCodec.computeVarIntSize(_resolvedTopicNameBufferLen)
                    + _resolvedTopicNameBufferLen;
        }
        _cachedSize = _size;
        return _size;
    }

    /**
     * Clears all previous state, then reads exactly size bytes from the reader index. Fields may
     * come in any order, and a repeated tag overwrites the earlier value. Throws
     * IllegalStateException if no session id was found.
     */
    @Override
    public void parseFrom(ByteBuf buffer, int size) {
        clear();
        int _endIdx = buffer.readerIndex() + size;
        boolean _hasUnknownFields = false;
        while (buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(buffer);
            switch (_tag) {
                case _SESSION_ID_TAG:
                    _bitField0 |= 0x1;
                    sessionId = LightProtoCodec.readVarInt64(buffer);
                    continue;
                case _DAG_TAG:
                    _bitField0 |= 0x2;
                    int dagSize = LightProtoCodec.readVarInt(buffer);
                    // The nested parse is bounded by the length prefix, so it consumes only the
                    // DAG's bytes.
                    setDag().parseFrom(buffer, dagSize);
                    continue;
                case _ERROR_TAG:
                    ServerError _error = ServerError.valueOf(LightProtoCodec.readVarInt(buffer));
                    // An enum number that valueOf does not map yields null; the value is then
                    // dropped and hasError stays false.
                    if (_error != null) {
                        _bitField0 |= 0x4;
                        error = _error;
                    }
                    continue;
                case _MESSAGE_TAG:
                    _bitField0 |= 0x8;
                    // Only the offset and length are recorded and the bytes skipped; decoding
                    // waits for getMessage or materialize.
                    _messageBufferLen = LightProtoCodec.readVarInt(buffer);
                    _messageBufferIdx = buffer.readerIndex();
                    buffer.skipBytes(_messageBufferLen);
                    continue;
                case _RESOLVED_TOPIC_NAME_TAG:
                    _bitField0 |= 0x10;
                    _resolvedTopicNameBufferLen = LightProtoCodec.readVarInt(buffer);
                    _resolvedTopicNameBufferIdx = buffer.readerIndex();
                    buffer.skipBytes(_resolvedTopicNameBufferLen);
                    continue;
                default:
                    // Unknown fields are skipped and not kept, so a re-encoding would be shorter
                    // than the input. For that reason size is cached only when none were seen.
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, buffer);
            }
        }
        checkRequiredFields();
        if (!_hasUnknownFields) {
            _cachedSize = size;
        }
        // The buffer is referenced, not copied, so it must not be released or overwritten while
        // strings remain undecoded.
        _parsedBuffer = buffer;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    /**
     * Keeps the DAG instance and empties it only if present, leaving the object ready for another
     * parseFrom.
     */
    public CommandScalableTopicUpdate clear() {
        sessionId = 0L;
        if (hasDag()) {
            dag.clear();
        }
        error = ServerError.valueOf(0);
        message = null;
        _messageBufferIdx = -1;
        _messageBufferLen = -1;
        resolvedTopicName = null;
        _resolvedTopicNameBufferIdx = -1;
        _resolvedTopicNameBufferLen = -1;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Merges rather than replaces: only fields present in _other are set, and other fields here
     * keep their values. Strings go through _other's getters, so they are decoded from _other's
     * buffer and held here as Strings.
     */
    public CommandScalableTopicUpdate copyFrom(CommandScalableTopicUpdate _other) {
        _cachedSize = -1;
        if (_other.hasSessionId()) {
            setSessionId(_other.sessionId);
        }
        if (_other.hasDag()) {
            setDag().copyFrom(_other.dag);
        }
        if (_other.hasError()) {
            setError(_other.error);
        }
        if (_other.hasMessage()) {
            setMessage(_other.getMessage());
        }
        if (_other.hasResolvedTopicName()) {
            setResolvedTopicName(_other.getResolvedTopicName());
        }
        return this;
    }

    /**
     * Decodes any strings still held as buffer offsets, here and in the DAG, then drops
     * _parsedBuffer. After this the object no longer reads the source buffer.
     */
    @Override
    public void materialize() {
        if (hasDag()) {
            dag.materialize();
        }
        if (_messageBufferIdx >= 0) {
            message = LightProtoCodec.readString(_parsedBuffer, _messageBufferIdx, _messageBufferLen);
            _messageBufferIdx = -1;
        }
        if (_resolvedTopicNameBufferIdx >= 0) {
            resolvedTopicName = LightProtoCodec.readString(_parsedBuffer, _resolvedTopicNameBufferIdx,
                    _resolvedTopicNameBufferLen);
            _resolvedTopicNameBufferIdx = -1;
        }
        _parsedBuffer = null;
    }

    /**
     * Presence bits must match exactly before any values are compared, and only present fields are
     * compared, so values left behind in unset fields do not affect equality.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }

        if (!(_o instanceof CommandScalableTopicUpdate _other)) {
            return false;
        }
        if (_bitField0 != _other._bitField0) {
            return false;
        }
        if (hasSessionId() && sessionId != _other.sessionId) {
            return false;
        }
        if (hasDag() && !dag.equals(_other.dag)) {
            return false;
        }
        if (hasError() && error != _other.error) {
            return false;
        }
        if (hasMessage() && !java.util.Objects.equals(getMessage(), _other.getMessage())) {
            return false;
        }
        if (hasResolvedTopicName()
                && !java.util.Objects.equals(getResolvedTopicName(), _other.getResolvedTopicName())) {
            return false;
        }
        return true;
    }

    /**
     * Mixes the presence bits and then each present field with the usual 31 multiplier, covering
     * the same fields equals compares.
     */
    @Override
    public int hashCode() {
        int _h = 0;
        _h = 31 * _h + _bitField0;
        if (hasSessionId()) {
            _h = 31 * _h + Long.hashCode(sessionId);
        }
        if (hasDag()) {
            _h = 31 * _h + dag.hashCode();
        }
        if (hasError()) {
            _h = 31 * _h + error.getValue();
        }
        if (hasMessage()) {
            _h = 31 * _h + Objects.hashCode(getMessage());
        }
        if (hasResolvedTopicName()) {
            _h = 31 * _h + Objects.hashCode(getResolvedTopicName());
        }
        return _h;
    }

    /**
     * Allocates exactly the serialized size. wrappedBuffer reports the array as already written,
     * so writerIndex(0) lets writeTo fill it from the start.
     */
    public byte[] toByteArray() {
        byte[] bytes = new byte[getSerializedSize()];

        ByteBuf buf = Unpooled.wrappedBuffer(bytes).writerIndex(0);
        writeTo(buf);
        return bytes;
    }

    /**
     * The array is wrapped, not copied, and becomes _parsedBuffer, so it must not be changed while
     * string fields are still undecoded.
     */
    @Override
    public void parseFrom(byte[] bytes) {
        ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        parseFrom(buf, buf.readableBytes());
    }

}
