package org.apache.pulsar.common.api.proto;

import java.nio.ByteBuffer;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

/**
 * Message with one required field, session_id. Presence lives in _bitField0, and _cachedSize holds
 * the encoded length.
 */
public final class CommandScalableTopicClose implements LightProtoCodec.LightProtoMessage {
    // required session_id = 1
    private long sessionId;
    private static final int _SESSION_ID_FIELD_NUMBER = 1;

    public boolean hasSessionId() {
        return (_bitField0 & _SESSION_ID_MASK) != 0;
    }


    public long getSessionId() {
        // clearSessionId leaves the old value behind, so the presence bit decides whether 0 is
        // returned.
        if ((_bitField0 & _SESSION_ID_MASK) == 0) {
            return 0L;
        }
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
        _cachedSize = -1;
        return this;
    }

    /**
     * Key for field 1 as a varint: (1 << 3) | 0 = 8.
     */
    private static final int _SESSION_ID_TAG = 8;
    private static final int _SESSION_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_SESSION_ID_TAG);
    private static final int _SESSION_ID_MASK = 0x1;

    private int _bitField0;
    private static final int _REQUIRED_FIELDS_MASK0 = _SESSION_ID_MASK;
    private static final int _PRESENCE_CMP_MASK0 = _REQUIRED_FIELDS_MASK0 | 0;
    /**
     * Same scheme as other messages: -1 unknown, below -1 computed size with the sign bit set,
     * non-negative a clean parsed length.
     */
    private int _cachedSize;

    private byte[] _scratch;
    private ByteBuf _parsedBuffer;

    /**
     * Write this message to a ByteBuf.
     */
    @Override
    public int writeTo(ByteBuf _b) {
        final int _serializedSize = getSerializedSize();

        // Request ByteBuf to expand if needed. In case of composite ByteBuf,
        // it will expand composite ByteBuf capacity to have serializedSize writable bytes.
        if (_b.hasArray() || (_serializedSize > 512
                && _b.nioBufferCount() == 1)) {
            _b.ensureWritable(_serializedSize);
        }
        // Array-backed buffers are written in place. A single-component non-array buffer is used
        // directly only above 512 bytes, which this message reaches only with unknown-free large
        // content; otherwise a scratch array is copied in.
        if (_b.hasArray()) {
            final int _writeIdx = _b.writerIndex();
            _writeTo(_b.array(), _b.arrayOffset() + _writeIdx);
            // The writer index is moved by hand because _writeTo does not touch it.
            _b.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512
                && _b.nioBufferCount() == 1) {
            final int _writeIdx = _b.writerIndex();
            final ByteBuffer _nb = _b.internalNioBuffer(_writeIdx, _serializedSize);
            _writeTo(_nb, _nb.position());
            _b.writerIndex(_writeIdx + _serializedSize);
        } else {
            final byte[] _s = LightProtoCodec.scratchFor(_scratch, _serializedSize);
            // Scratch arrays above 1 MiB are not kept for reuse.
            if (_s.length <= 1048576) {
                _scratch = _s;
            }
            _writeTo(_s, 0);
            _b.writeBytes(_s, 0, _serializedSize);
        }
        return _serializedSize;
    }

    /**
     * Write this message to the given byte array.
     *
     * @param _a the byte array to write to
     * @param _off the offset in the byte array
     */
    @Override
    public int _writeTo(byte[] _a, int _off) {
        // Throws before writing when session_id is missing.
        checkRequiredFields();
        int _i = _off;
        // required session_id = 1
        _i = LightProtoCodec.writeRawByte(_a, _i, 8);
        // Session id 300 encodes as key 8 plus two varint bytes, 3 bytes in all.
        _i = LightProtoCodec.writeRawVarInt64(_a, _i, sessionId);
        return _i;
    }

    /**
     * Write this message to the given ByteBuffer. Mirrors {@link #_writeTo(byte[], int)}
     * for direct/non-array ByteBuffer targets.
     */
    public int _writeTo(ByteBuffer _nb, int _off) {
        checkRequiredFields();
        int _i = _off;
        // required session_id = 1
        _i = LightProtoCodec.writeRawByte(_nb, _i, 8);
        _i = LightProtoCodec.writeRawVarInt64(_nb, _i, sessionId);
        return _i;
    }

    /**
     * Return the serialized size of this message.
     */
    @Override
    public int getSerializedSize() {
        if (_cachedSize < -1) {
            return _cachedSize & Integer.MAX_VALUE;
        }
        int _size = 0;
        // required session_id = 1
        _size += _SESSION_ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(sessionId);
        // Cached with the sign bit so later calls skip recomputing.
        _cachedSize = (_size | Integer.MIN_VALUE);
        return _size;
    }

    public int _sizeForWrite() {
        if (_cachedSize < -1) {
            return _cachedSize & Integer.MAX_VALUE;
        }
        return getSerializedSize();
    }

    /**
     * Parse from a ByteBuf.
     */
    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        clear();
        // Reading stops at this index. A field that overruns it is reported as truncation below.
        final int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            final int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
                case 8: {
                    _bitField0 |= _SESSION_ID_MASK;
                    // A repeated key overwrites the earlier value, so the last one wins.
                    sessionId = LightProtoCodec.readVarInt64(_buffer);
                    break;
                }
                default: {
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                    break;
                }
            }
        }
        if (_buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }
        checkRequiredFields();
        // A length is cached only when no field was skipped, since skipped fields are not
        // re-encoded.
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        _parsedBuffer = _buffer;
    }


    public boolean _isSizeCached() {
        return _cachedSize != -1;
    }

    // check required fields
    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    /**
     * Clear all fields and reset the internal state. After calling this, hasXxx() will return false for all fields, and
     * getXxx() will return the default value.
     */

    public CommandScalableTopicClose clear() {
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Release all internal buffers and reset the message to default state.
     */
    public CommandScalableTopicClose _clearAndRelease() {
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Copy fields from another instance of the same message type.
     */
    public CommandScalableTopicClose copyFrom(CommandScalableTopicClose _other) {
        // copyFrom does not clear first; an absent session id in _other leaves this one unchanged.
        _cachedSize = -1;

        if (_other.hasSessionId()) {

            setSessionId(_other.sessionId);
        }

        return this;
    }

    @Override
    public void materialize() {

        _parsedBuffer = null;
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }

        if (!(_o instanceof CommandScalableTopicClose)) {
            return false;
        }
        CommandScalableTopicClose _other = (CommandScalableTopicClose) _o;

        // Presence is compared before values, so an absent field's leftover value is never
        // compared.
        if ((_bitField0 & _PRESENCE_CMP_MASK0) != (_other._bitField0 & _PRESENCE_CMP_MASK0)) {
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

        _h = 31 * _h + (_bitField0 & _PRESENCE_CMP_MASK0);

        if (hasSessionId()) {
            _h = 31 * _h + Long.hashCode(sessionId);
        }

        return _h;
    }

    /**
     * Serialize to byte array.
     */
    public byte[] toByteArray() {
        byte[] bytes = new byte[getSerializedSize()];
        _writeTo(bytes, 0);
        return bytes;
    }

    /**
     * Parse from byte array.
     */
    @Override
    public void parseFrom(byte[] bytes) {
        ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        parseFrom(buf, buf.readableBytes());
    }

}
