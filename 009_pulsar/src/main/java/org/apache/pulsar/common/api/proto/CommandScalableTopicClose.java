/*
 * Converts a message with a single required varint field, a session id, to and from protobuf wire
 * format on Netty ByteBufs. setSessionId records presence in a bit field and resets the cached
 * size. getSerializedSize computes the encoded length once, and writeTo uses it to reserve space
 * and to set the final writer index. parseFrom clears the object, reads tagged fields within the
 * given length, skips unknown ones and throws IllegalStateException if the session id is missing.
 */
package org.apache.pulsar.common.api.proto;

import org.apache.pulsar.shade.io.netty.buffer.ByteBuf;
import org.apache.pulsar.shade.io.netty.buffer.Unpooled;

public final class CommandScalableTopicClose implements LightProtoCodec.LightProtoMessage {

    private long sessionId;

    private static final int _SESSION_ID_FIELD_NUMBER = 1;

    /**
     * Protobuf key for field 1 with the varint wire type: (1 << 3) | 0 = 8.
     */
    private static final int _SESSION_ID_TAG = 8;

    private static final int _SESSION_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(8);

    private static final int _SESSION_ID_MASK = 0x1;

    public boolean hasSessionId() {
        return (_bitField0 & _SESSION_ID_MASK) != 0;
    }

    public long getSessionId() {
        return sessionId;
    }

    public CommandScalableTopicClose setSessionId(long sessionId) {
        this.sessionId = sessionId;
        _bitField0 |= _SESSION_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    public CommandScalableTopicClose clearSessionId() {
        _bitField0 &= ~_SESSION_ID_MASK;
        sessionId = 0L;
        return this;
    }

    private int _bitField0;

    /**
     * The session id bit is the single required field.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = 0x1;

    /**
     * Encoded length, or -1 when stale; the setter resets it.
     */
    private int _cachedSize;

    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf _b) {
        // The required-field check runs first, so the session id is written without a presence
        // test.
        checkRequiredFields();
        final int _writeIdx = _b.writerIndex();
        final int _serializedSize = getSerializedSize();
        _b.ensureWritable(_serializedSize);
        Object _base;
        long _baseOffset;
        // Bytes are addressed either through the native memory address or through the backing
        // array plus the array base and buffer offsets.
        if (_b.hasMemoryAddress()) {
            _base = null;
            _baseOffset = _b.memoryAddress();
        } else {
            _base = _b.array();
            _baseOffset = LightProtoCodec.BYTE_ARRAY_BASE_OFFSET + _b.arrayOffset();
        }
        long _addr = _baseOffset + _writeIdx;
        _addr = LightProtoCodec.writeRawByte(_base, _addr, 8);
        _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, sessionId);
        // The raw writes do not move the writer index, so it is advanced by the precomputed size.
        _b.writerIndex(_writeIdx + _serializedSize);
        return _serializedSize;
    }

    @Override
    public int getSerializedSize() {
        if (_cachedSize > -1) {
            return _cachedSize;
        }
        // Example: sessionId 5 gives a 1-byte key plus a 1-byte varint, so 2 bytes; sessionId 200
        // needs a 2-byte varint, so 3.
        int _size = 0;
        _size += _SESSION_ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(sessionId);
        _cachedSize = _size;
        return _size;
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        clear();
        // _size bounds the loop, so bytes past _endIdx are left unread for the caller.
        final int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            final int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
                case _SESSION_ID_TAG:
                    _bitField0 |= _SESSION_ID_MASK;
                    sessionId = LightProtoCodec.readVarInt64(_buffer);
                    break;
                default:
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                    break;
            }
        }
        checkRequiredFields();
        // The input length becomes the cached size only without unknown fields, since skipped
        // fields are not re-encoded.
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        // Only kept as a reference; no field of this message is read lazily from it, and
        // materialize drops it.
        _parsedBuffer = _buffer;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    public CommandScalableTopicClose clear() {
        sessionId = 0L;
        this._parsedBuffer = null;
        this._cachedSize = -1;
        this._bitField0 = 0;
        return this;
    }

    /**
     * Copies the session id only if _other has it; otherwise the current value stays.
     */
    public CommandScalableTopicClose copyFrom(CommandScalableTopicClose _other) {
        _cachedSize = -1;
        if (_other.hasSessionId()) {
            setSessionId(_other.sessionId);
        }
        return this;
    }

    @Override
    public void materialize() {
        this._parsedBuffer = null;
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (!(_o instanceof CommandScalableTopicClose)) {
            return false;
        }
        final CommandScalableTopicClose _other = (CommandScalableTopicClose) _o;
        // Differing presence bits make the messages unequal, and an absent session id is never
        // compared.
        if (this._bitField0 != _other._bitField0) {
            return false;
        }
        if (hasSessionId() && sessionId != _other.sessionId) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _h = 0;
        _h = 31 * _h + this._bitField0;
        if (hasSessionId()) {
            _h = 31 * _h + Long.hashCode(sessionId);
        }
        return _h;
    }

    public byte[] toByteArray() {
        // The array is sized exactly and the writer index set to 0, so writeTo fills it from the
        // start.
        final byte[] bytes = new byte[getSerializedSize()];
        final ByteBuf buf = Unpooled.wrappedBuffer(bytes).writerIndex(0);
        writeTo(buf);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] bytes) {
        final ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        parseFrom(buf, buf.readableBytes());
    }
}
