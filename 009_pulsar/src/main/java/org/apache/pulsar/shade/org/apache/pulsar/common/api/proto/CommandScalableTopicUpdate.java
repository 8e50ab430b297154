/*
 * Holds one protobuf-encoded update carrying a required session id and optional DAG sub-message,
 * server error, message text and resolved topic name, and converts it to and from bytes. Setters
 * record presence in bits of _bitField0 and reset _cachedSize; getSerializedSize fills that cache
 * before writeTo or toByteArray lays the fields out in field-number order. parseFrom keeps a
 * reference to the source buffer and records only offsets for the two strings, decoding them on
 * first get. Because of that, the parsed buffer must stay unchanged until materialize, clear or a
 * string setter detaches the message from it.
 */
package org.apache.pulsar.common.api.proto;

import java.nio.ByteBuffer;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public final class CommandScalableTopicUpdate implements LightProtoCodec.LightProtoMessage {
    private long sessionId;

    private static final int _SESSION_ID_FIELD_NUMBER = 1;

    /**
     * Protobuf key for field 1 with wire type 0 (varint): (1 << 3) | 0 = 8, which fits in one
     * byte.
     */
    private static final int _SESSION_ID_TAG = 8;
    private static final int _SESSION_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_SESSION_ID_TAG);

    /**
     * Bit 0 of _bitField0; it is also the only bit in _REQUIRED_FIELDS_MASK0, so serializing or
     * parsing without a session id throws.
     */
    private static final int _SESSION_ID_MASK = 1 << 0;

    public boolean hasSessionId() {
        return (_bitField0 & _SESSION_ID_MASK) != 0;
    }

    public long getSessionId() {
        // A value left behind by clear is hidden here, because clear only drops the bit and never
        // zeroes sessionId.
        if ((_bitField0 & _SESSION_ID_MASK) == 0) {
            return 0L;
        }

        return sessionId;
    }

    public CommandScalableTopicUpdate setSessionId(long sessionId) {
        this.sessionId = sessionId;
        _bitField0 |= _SESSION_ID_MASK;
        // Any change invalidates the cached size so that getSerializedSize recomputes it.
        _cachedSize = -1;
        return this;
    }

    public CommandScalableTopicUpdate clearSessionId() {
        _bitField0 &= ~_SESSION_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    private ScalableTopicDAG dag;

    private static final int _DAG_FIELD_NUMBER = 2;

    /**
     * Field 2 with wire type 2 (length-delimited): (2 << 3) | 2 = 18.
     */
    private static final int _DAG_TAG = 18;
    private static final int _DAG_TAG_SIZE = LightProtoCodec.computeVarIntSize(_DAG_TAG);

    private static final int _DAG_MASK = 1 << 1;

    public boolean hasDag() {
        return (_bitField0 & _DAG_MASK) != 0;
    }

    /**
     * Creates the instance on demand but does not set _DAG_MASK, so edits made through this getter
     * alone are not serialized; use setDag to mark the field present.
     */
    public ScalableTopicDAG getDag() {
        if (dag == null) {
            dag = new ScalableTopicDAG();
        }
        return dag;
    }

    /**
     * Marks the field present and returns the nested object for in-place filling, reusing any
     * earlier instance.
     */
    public ScalableTopicDAG setDag() {
        if (dag == null) {
            dag = new ScalableTopicDAG();
        }
        _bitField0 |= _DAG_MASK;
        _cachedSize = -1;
        return dag;
    }

    public CommandScalableTopicUpdate clearDag() {
        if (hasDag()) {
            // Keeps the instance so that a later setDag can reuse it.
            this.dag.clear();
        }
        _bitField0 &= ~_DAG_MASK;
        _cachedSize = -1;
        return this;
    }

    private ServerError error = ServerError.valueOf(0);

    private static final int _ERROR_FIELD_NUMBER = 3;

    /**
     * Field 3, varint wire type: (3 << 3) | 0 = 24; the enum is written as its numeric value.
     */
    private static final int _ERROR_TAG = 24;
    private static final int _ERROR_TAG_SIZE = LightProtoCodec.computeVarIntSize(_ERROR_TAG);

    private static final int _ERROR_MASK = 1 << 2;

    public boolean hasError() {
        return (_bitField0 & _ERROR_MASK) != 0;
    }

    public ServerError getError() {
        if ((_bitField0 & _ERROR_MASK) == 0) {
            return ServerError.valueOf(0);
        }

        return error;
    }

    public CommandScalableTopicUpdate setError(ServerError error) {
        this.error = error;
        _bitField0 |= _ERROR_MASK;
        _cachedSize = -1;
        return this;
    }

    public CommandScalableTopicUpdate clearError() {
        _bitField0 &= ~_ERROR_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * An index of -1 means the text lives in the message String; otherwise it lies in
     * _parsedBuffer at this offset. The length is the UTF-8 byte count in both cases.
     */
    private int _messageBufferIdx = -1;
    private int _messageBufferLen = -1;
    private String message;

    private static final int _MESSAGE_FIELD_NUMBER = 4;

    private static final int _MESSAGE_TAG = 34;
    private static final int _MESSAGE_TAG_SIZE = LightProtoCodec.computeVarIntSize(_MESSAGE_TAG);

    private static final int _MESSAGE_MASK = 1 << 3;

    public boolean hasMessage() {
        return (_bitField0 & _MESSAGE_MASK) != 0;
    }

    public String getMessage() {
        if ((_bitField0 & _MESSAGE_MASK) == 0) {
            return "";
        }
        // Decodes from the parsed buffer once and caches the String; later calls return the cached
        // object.
        if (message == null) {
            message = LightProtoCodec.readString(_parsedBuffer, _messageBufferIdx, _messageBufferLen);
        }
        return message;
    }

    public CommandScalableTopicUpdate setMessage(String message) {
        this.message = message;
        _bitField0 |= _MESSAGE_MASK;
        // Resetting the index makes _writeTo encode the String instead of copying stale bytes from
        // a parsed buffer.
        _messageBufferIdx = -1;
        // The UTF-8 length is computed now, so size calculation and writing don't have to
        // re-encode the text. For example, "abc" gives 3.
        _messageBufferLen = LightProtoCodec.computeStringUTF8Size(message);
        _cachedSize = -1;
        return this;
    }

    public CommandScalableTopicUpdate clearMessage() {
        // Only the presence bit changes; the old String and offsets stay but become unreachable
        // through getMessage.
        _bitField0 &= ~_MESSAGE_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * The same offset-or-String scheme as message, for field 5 (key (5 << 3) | 2 = 42).
     */
    private int _resolvedTopicNameBufferIdx = -1;
    private int _resolvedTopicNameBufferLen = -1;
    private String resolvedTopicName;

    private static final int _RESOLVED_TOPIC_NAME_FIELD_NUMBER = 5;

    private static final int _RESOLVED_TOPIC_NAME_TAG = 42;
    private static final int _RESOLVED_TOPIC_NAME_TAG_SIZE = LightProtoCodec.computeVarIntSize(_RESOLVED_TOPIC_NAME_TAG);

    private static final int _RESOLVED_TOPIC_NAME_MASK = 1 << 4;

    public boolean hasResolvedTopicName() {
        return (_bitField0 & _RESOLVED_TOPIC_NAME_MASK) != 0;
    }

    public String getResolvedTopicName() {
        if ((_bitField0 & _RESOLVED_TOPIC_NAME_MASK) == 0) {
            return "";
        }
        if (resolvedTopicName == null) {
            resolvedTopicName = LightProtoCodec.readString(_parsedBuffer, _resolvedTopicNameBufferIdx, _resolvedTopicNameBufferLen);
        }
        return resolvedTopicName;
    }

    public CommandScalableTopicUpdate setResolvedTopicName(String resolvedTopicName) {
        this.resolvedTopicName = resolvedTopicName;
        _bitField0 |= _RESOLVED_TOPIC_NAME_MASK;
        _resolvedTopicNameBufferIdx = -1;
        _resolvedTopicNameBufferLen = LightProtoCodec.computeStringUTF8Size(resolvedTopicName);
        _cachedSize = -1;
        return this;
    }

    public CommandScalableTopicUpdate clearResolvedTopicName() {
        _bitField0 &= ~_RESOLVED_TOPIC_NAME_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * _cachedSize is -1 when unknown. A computed size is stored with the sign bit set, and a size
     * recorded by parseFrom is stored as a plain non-negative value.
     */
    private int _bitField0;
    private int _cachedSize;
    /**
     * A reusable heap buffer for writes that cannot go straight into the target ByteBuf.
     */
    private byte[] _scratch;
    /**
     * Set by parseFrom; the lazy string getters and raw-byte copies read from it.
     */
    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf _b) {
        // Computing the size first also fills the DAG's size cache, which _writeTo reads through
        // _sizeForWrite.
        final int _s = getSerializedSize();
        // Space is reserved up front only for the two paths that write in place; the fallback path
        // grows the buffer through writeBytes.
        if (_b.hasArray() || _s > 512 && _b.nioBufferCount() == 1) {
            _b.ensureWritable(_s);
        }
        if (_b.hasArray()) {
            int _writeIdx = _b.writerIndex();
            // A heap-backed buffer is written directly into its backing array at the current
            // writer position.
            _writeTo(_b.array(), _b.arrayOffset() + _writeIdx);
            _b.writerIndex(_writeIdx + _s);
        } else if (_s > 512 && _b.nioBufferCount() == 1) {
            int _writeIdx = _b.writerIndex();
            // A direct buffer larger than 512 bytes with a single NIO view is written in place
            // through that view.
            final ByteBuffer _nb = _b.internalNioBuffer(_writeIdx, _s);
            _writeTo(_nb, _nb.position());
            _b.writerIndex(_writeIdx + _s);
        } else {
            // Other buffers are encoded into scratch memory and copied. Scratch arrays over
            // 1048576 bytes are used once and not kept, which limits retained memory.
            final byte[] _s2 = LightProtoCodec.scratchFor(_scratch, _s);
            if (_s2.length <= 1048576) {
                _scratch = _s2;
            }
            _writeTo(_s2, 0);
            _b.writeBytes(_s2, 0, _s);
        }
        return _s;
    }

    private static final int _REQUIRED_FIELDS_MASK0 = 0x1;

    @Override
    public int _writeTo(byte[] _a, int _i) {
        // Runs before any byte is written, so a missing session id fails without leaving partial
        // output.
        checkRequiredFields();
        _i = LightProtoCodec.writeRawByte(_a, _i, _SESSION_ID_TAG);
        // The session id has no presence check because the required-field check above guarantees
        // it is set.
        _i = LightProtoCodec.writeRawVarInt64(_a, _i, sessionId);
        if (hasDag()) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _DAG_TAG);
            // The length prefix comes from the DAG's cached size, so getSerializedSize must have
            // run first.
            _i = LightProtoCodec.writeRawVarInt(_a, _i, dag._sizeForWrite());
            _i = dag._writeTo(_a, _i);
        }
        if (hasError()) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _ERROR_TAG);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, error.getValue());
        }
        if (hasMessage()) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _MESSAGE_TAG);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _messageBufferLen);
            // Text set through setMessage is encoded from the String, while parsed text is copied
            // verbatim from the source buffer.
            if (_messageBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_a, _i, message, _messageBufferLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _messageBufferIdx, _a, _i, _messageBufferLen);
            }
        }
        if (hasResolvedTopicName()) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _RESOLVED_TOPIC_NAME_TAG);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _resolvedTopicNameBufferLen);
            if (_resolvedTopicNameBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_a, _i, resolvedTopicName, _resolvedTopicNameBufferLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _resolvedTopicNameBufferIdx, _a, _i, _resolvedTopicNameBufferLen);
            }
        }
        return _i;
    }

    /**
     * Produces the same byte layout as the array variant, writing into a ByteBuffer at absolute
     * positions.
     */
    public int _writeTo(java.nio.ByteBuffer _nb, int _i) {
        checkRequiredFields();
        _i = LightProtoCodec.writeRawByte(_nb, _i, _SESSION_ID_TAG);
        _i = LightProtoCodec.writeRawVarInt64(_nb, _i, sessionId);
        if (hasDag()) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _DAG_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, dag._sizeForWrite());
            _i = dag._writeTo(_nb, _i);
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
        if (hasResolvedTopicName()) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _RESOLVED_TOPIC_NAME_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _resolvedTopicNameBufferLen);
            if (_resolvedTopicNameBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_nb, _i, resolvedTopicName, _resolvedTopicNameBufferLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _resolvedTopicNameBufferIdx, _nb, _i, _resolvedTopicNameBufferLen);
            }
        }
        return _i;
    }

    /**
     * Covers all five presence bits; equals and hashCode compare only these bits.
     */
    private static final int _PRESENCE_CMP_MASK0 = _SESSION_ID_MASK
            | _DAG_MASK
            | _ERROR_MASK
            | _MESSAGE_MASK
            | _RESOLVED_TOPIC_NAME_MASK;

    @Override
    public int getSerializedSize() {
        // Only sign-flagged values count as cached here; a plain size recorded by parseFrom is
        // recomputed.
        if (_cachedSize < -1) {
            return _cachedSize & Integer.MAX_VALUE;
        }
        int _s = 0;
        _s += _SESSION_ID_TAG_SIZE;
        _s += LightProtoCodec.computeVarInt64Size(sessionId);
        if (hasDag()) {
            // The DAG costs its key, a varint length prefix and its body. For example, a 200-byte
            // body adds 1 + 2 + 200 bytes.
            _s += LightProtoCodec.computeVarIntSize(_DAG_TAG);
            int MsgsizeDag = dag.getSerializedSize();
            _s += LightProtoCodec.computeVarIntSize(MsgsizeDag) + MsgsizeDag;
        }
        if (hasError()) {
            _s += _ERROR_TAG_SIZE;
            _s += LightProtoCodec.computeVarIntSize(error.getValue());
        }
        if (hasMessage()) {
            _s += _MESSAGE_TAG_SIZE;
            _s += LightProtoCodec.computeVarIntSize(_messageBufferLen);
            _s += _messageBufferLen;
        }
        if (hasResolvedTopicName()) {
            _s += _RESOLVED_TOPIC_NAME_TAG_SIZE;
            _s += LightProtoCodec.computeVarIntSize(_resolvedTopicNameBufferLen);
            _s += _resolvedTopicNameBufferLen;
        }
        // Example: session id 5 alone gives 1 key byte plus 1 varint byte, so 2 is stored as
        // 0x80000002, which reads back through the mask as 2.
        _cachedSize = _s | 0x80000000;
        return _s;
    }

    public int _sizeForWrite() {
        // Reuses a flagged cache when one exists, so nested writes don't recompute child sizes.
        if (_cachedSize < -1) {
            return _cachedSize & Integer.MAX_VALUE;
        }
        return getSerializedSize();
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        // Resets presence bits, so fields missing from the input read as unset rather than keeping
        // earlier values.
        clear();
        final int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        // Reads key-value pairs until exactly _size bytes from the starting reader index have been
        // consumed.
        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
                case _SESSION_ID_TAG:
                    _bitField0 |= _SESSION_ID_MASK;
                    sessionId = LightProtoCodec.readVarInt64(_buffer);
                    break;
                case _DAG_TAG:
                    _bitField0 |= _DAG_MASK;
                    int dagSize = LightProtoCodec.readVarInt(_buffer);
                    // setDag reuses any existing instance, and the sub-message parses exactly
                    // dagSize bytes.
                    final ScalableTopicDAG _dagMsg = setDag();
                    _dagMsg.parseFrom(_buffer, dagSize);
                    // If the nested message kept no size because it met unknown data, re-encoding
                    // it could change length, so this message doesn't keep its input size either.
                    if (!_dagMsg._isSizeCached()) {
                        _hasUnknownFields = true;
                    }
                    break;
                case _ERROR_TAG:
                    final ServerError _error = ServerError.valueOf(LightProtoCodec.readVarInt(_buffer));
                    // Enum numbers that ServerError does not know leave the field unset and are
                    // treated as unknown data.
                    if (_error != null) {
                        _bitField0 |= _ERROR_MASK;
                        error = _error;
                    } else {
                        _hasUnknownFields = true;
                    }
                    break;
                case _MESSAGE_TAG:
                    _bitField0 |= _MESSAGE_MASK;
                    // Drops any String decoded from an earlier buffer so that getMessage re-reads
                    // at the new offset.
                    message = null;
                    _messageBufferLen = LightProtoCodec.readVarInt(_buffer);
                    _messageBufferIdx = _buffer.readerIndex();
                    // Skips the text without decoding it; decoding waits until getMessage or
                    // materialize.
                    _buffer.skipBytes(_messageBufferLen);
                    break;
                case _RESOLVED_TOPIC_NAME_TAG:
                    _bitField0 |= _RESOLVED_TOPIC_NAME_MASK;
                    resolvedTopicName = null;
                    _resolvedTopicNameBufferLen = LightProtoCodec.readVarInt(_buffer);
                    _resolvedTopicNameBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_resolvedTopicNameBufferLen);
                    break;
                default:
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
            }
        }

        // A length or skip that ran past the declared end means the input was cut short.
        if (_buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }

        checkRequiredFields();
        // The input length is kept only when every byte was understood, so _isSizeCached reports a
        // faithful size.
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        // Strings parsed from this buffer are read later, so the buffer's bytes must stay
        // unchanged.
        _parsedBuffer = _buffer;
    }

    /**
     * True both for a flagged computed size and for a size recorded by parseFrom.
     */
    public boolean _isSizeCached() {
        return _cachedSize != -1;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    public CommandScalableTopicUpdate clear() {
        // large messages drop their lazily held data instead of keeping it for reuse
        if (Integer.compareUnsigned(_cachedSize, 65536) > 0 && (_cachedSize & Integer.MAX_VALUE) > 65536) {
            // Example: after parsing a 70000-byte message, _cachedSize is 70000, which passes both
            // tests, so the decoded strings and nested data are dropped as well.
            return _clearAndRelease();
        }
        // The smaller path keeps the decoded Strings and the DAG instance for reuse, and only
        // resets presence and state.
        if (hasDag()) {
            this.dag.clear();
        }
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Besides resetting presence, releases decoded Strings and the DAG's own held data so that
     * they can be collected.
     */
    public CommandScalableTopicUpdate _clearAndRelease() {
        if (hasDag()) {
            this.dag._clearAndRelease();
        }
        message = null;
        resolvedTopicName = null;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public CommandScalableTopicUpdate copyFrom(CommandScalableTopicUpdate _other) {
        _cachedSize = -1;
        // Fields absent in _other are not cleared here, so they keep whatever this object already
        // held.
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
            // Reading through getMessage decodes the other's text, so the copy does not depend on
            // the other's parsed buffer.
            setMessage(_other.getMessage());
        }
        if (_other.hasResolvedTopicName()) {
            setResolvedTopicName(_other.getResolvedTopicName());
        }
        return this;
    }

    @Override
    public void materialize() {
        if (hasDag()) {
            dag.materialize();
        }
        if ((_bitField0 & _MESSAGE_MASK) != 0 && _messageBufferIdx >= 0) {
            message = LightProtoCodec.readString(_parsedBuffer, _messageBufferIdx, _messageBufferLen);
            _messageBufferIdx = -1;
        }
        if ((_bitField0 & _RESOLVED_TOPIC_NAME_MASK) != 0 && _resolvedTopicNameBufferIdx >= 0) {
            resolvedTopicName = LightProtoCodec.readString(_parsedBuffer, _resolvedTopicNameBufferIdx, _resolvedTopicNameBufferLen);
            _resolvedTopicNameBufferIdx = -1;
        }
        _parsedBuffer = null;
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (!(_o instanceof CommandScalableTopicUpdate _other)) return false;
        // Messages with different sets of present fields are never equal, even if the stored
        // values match.
        if ((_bitField0 & _PRESENCE_CMP_MASK0) != (_other._bitField0 & _PRESENCE_CMP_MASK0)) return false;
        if (hasSessionId() && sessionId != _other.sessionId) return false;
        if (hasDag() && !dag.equals(_other.dag)) return false;
        if (hasError() && error != _other.error) return false;
        // The getters are used because a parsed message may not have decoded its String yet.
        if (hasMessage() && !java.util.Objects.equals(getMessage(), _other.getMessage())) return false;
        if (hasResolvedTopicName() && !java.util.Objects.equals(getResolvedTopicName(), _other.getResolvedTopicName())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int _h = 0;
        // Presence bits are mixed in first, matching equals, which compares them before any
        // values.
        _h = 31 * _h + (_bitField0 & _PRESENCE_CMP_MASK0);
        if (hasSessionId()) _h = 31 * _h + Long.hashCode(sessionId);
        if (hasDag()) _h = 31 * _h + dag.hashCode();
        if (hasError()) _h = 31 * _h + error.getValue();
        if (hasMessage()) _h = 31 * _h + java.util.Objects.hashCode(getMessage());
        if (hasResolvedTopicName()) _h = 31 * _h + java.util.Objects.hashCode(getResolvedTopicName());
        return _h;
    }

    public byte[] toByteArray() {
        // getSerializedSize both sizes the array exactly and primes the nested size cache that
        // _writeTo uses.
        byte[] bytes = new byte[getSerializedSize()];
        _writeTo(bytes, 0);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] bytes) {
        // The array is wrapped rather than copied, so lazily read strings come from the caller's
        // array until materialize runs.
        ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        parseFrom(buf, buf.readableBytes());
    }
}
