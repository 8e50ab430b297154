/*
 * Holds a protobuf message with a session id, a topic string and a create-if-missing flag, and
 * converts it to and from the wire format using Netty buffers. One bit field records which fields
 * are present. Getters return defaults (0, "", true) when a bit is clear, and the first two fields
 * must be present before writing and after parsing. Parsing only records where the topic bytes sit
 * in the source buffer and decodes the string on first read or in materialize(), so that buffer
 * must stay unchanged until then. getSerializedSize() caches its result, each setter resets that
 * cache, and the write paths use it to reserve space.
 */
package org.apache.pulsar.common.api.proto;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.nio.ByteBuffer;
import java.util.Objects;

public final
class CommandScalableTopicLookup implements LightProtoCodec.LightProtoMessage {
    // @@ Generated fields

    private long sessionId;
    private static final int _SESSION_ID_FIELD_NUMBER = 1;
    /**
     * Tag 8 is (field 1 << 3) | wire type 0, a varint.
     */
    private static final int _SESSION_ID_TAG = 8;
    private static final int _SESSION_ID_TAG_SIZE
            = LightProtoCodec.computeVarIntSize(_SESSION_ID_TAG);
    private static final int _SESSION_ID_MASK = 1 << 0;

    public boolean hasSessionId() {
        return (_bitField0 & _SESSION_ID_MASK) != 0;
    }

    public long getSessionId() {
        // Absence is judged by the bit alone, so after clearSessionId() this returns 0 even though
        // the old value is still stored.
        if ((_bitField0 & _SESSION_ID_MASK) == 0) {
            return 0;

        }

        return sessionId;
    }

    public CommandScalableTopicLookup setSessionId(long value) {
        sessionId = value;
        _bitField0 |= _SESSION_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    public CommandScalableTopicLookup clearSessionId() {
        _bitField0 &= ~_SESSION_ID_MASK;
        return this;
    }

    /**
     * An index of -1 means the topic text lives in the topic field; an index of 0 or more means
     * its bytes are in _parsedBuffer at that offset. In both cases _topicBufferLen is the UTF-8
     * byte length.
     */
    private int _topicBufferIdx = -1;
    private int _topicBufferLen = -1;
    private String topic;
    private static final int _TOPIC_FIELD_NUMBER = 2;
    /**
     * Tag 18 is (field 2 << 3) | wire type 2, length-delimited.
     */
    private static final int _TOPIC_TAG = 18;
    private static final int _TOPIC_TAG_SIZE
            = LightProtoCodec.computeVarIntSize(_TOPIC_TAG);
    private static final int _TOPIC_MASK = 1 << 1;

    public boolean hasTopic() {
        return (_bitField0 & _TOPIC_MASK) != 0;
    }

    public String getTopic() {
        if ((_bitField0 & _TOPIC_MASK) == 0) {
            return "";

        }

        // A parsed topic is decoded once from the buffer and then kept, so later calls skip the
        // decode.
        if (topic == null) {
            topic = LightProtoCodec.readString(_parsedBuffer, _topicBufferIdx, _topicBufferLen);
        }
        return topic;
    }

    public CommandScalableTopicLookup setTopic(String value) {
        topic = value;
        _bitField0 |= _TOPIC_MASK;
        // Detaches the topic from any parsed buffer so the write paths encode this string. The
        // byte length is computed here because size and write both need it; for example "é" gives
        // 2.
        _topicBufferIdx = -1;
        _topicBufferLen = LightProtoCodec.computeStringUTF8Size(value);
        _cachedSize = -1;
        return this;
    }

    public CommandScalableTopicLookup clearTopic() {
        _bitField0 &= ~_TOPIC_MASK;
        return this;
    }

    private boolean createIfMissing = true;
    private static final int _CREATE_IF_MISSING_FIELD_NUMBER = 3;
    /**
     * Tag 24 is (field 3 << 3) | wire type 0.
     */
    private static final int _CREATE_IF_MISSING_TAG = 24;
    private static final int _CREATE_IF_MISSING_TAG_SIZE
            = LightProtoCodec.computeVarIntSize(_CREATE_IF_MISSING_TAG);
    private static final int _CREATE_IF_MISSING_MASK = 1 << 2;
    /**
     * A boolean varint always fits in one byte, so the field costs its tag size plus 1.
     */
    private static final int _CREATE_IF_MISSING_TAG_TOTAL_SIZE
            = _CREATE_IF_MISSING_TAG_SIZE
            + 1;


    public boolean hasCreateIfMissing() {
        return (_bitField0 & _CREATE_IF_MISSING_MASK) != 0;
    }

    public boolean isCreateIfMissing() {
        // When absent the flag reads true, matching the field's initial value.
        if ((_bitField0 & _CREATE_IF_MISSING_MASK) == 0) {            return true;
        }

        return createIfMissing;
    }

    public CommandScalableTopicLookup setCreateIfMissing(boolean value) {
        createIfMissing = value;
        _bitField0 |= _CREATE_IF_MISSING_MASK;
        _cachedSize = -1;
        return this;
    }

    public CommandScalableTopicLookup clearCreateIfMissing() {
        _bitField0 &= ~_CREATE_IF_MISSING_MASK;
        return this;
    }

    // @@ Presence bits

    private int _bitField0;

    // @@ Computed required fields mask

    private static final int _REQUIRED_FIELDS_MASK0 = 0
            | 0x1
            | 0x2
    ;

    // @@ Compare masks for has and required fields

    private static final int _PRESENCE_CMP_MASK0 = 0
            | 0x1
            | 0x2
            | 0x4
    ;

    // @@ Cached size

    private int _cachedSize;

    // @@ Scratch buffer for serialization

    private byte[] _scratch;

    // @@ State for parsing

    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf _b) {
        final int _serializedSize = getSerializedSize();
        // For a heap buffer, space is reserved, bytes go straight into the backing array at the
        // writer index, and the index then advances by the precomputed size.
        if (_b.hasArray()) {
            _b.ensureWritable(_serializedSize);
            final int _writeIdx = _b.writerIndex();
            _writeTo(_b.array(), _b.arrayOffset() + _writeIdx);
            _b.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512 && _b.nioBufferCount() == 1) {
            // Direct buffer: write directly via NIO, bypassing scratch
            _b.ensureWritable(_serializedSize);
            // For a single-region direct buffer over 512 bytes, the message is written through an
            // NIO view at absolute positions and no intermediate array is used.
            final int _writeIdx = _b.writerIndex();
            final ByteBuffer _nb = _b.internalNioBuffer(_writeIdx, _serializedSize);
            _writeTo(_nb, _nb.position());
            _b.writerIndex(_writeIdx + _serializedSize);
        } else {
            // Otherwise the message is serialized into a scratch array and copied. Arrays over
            // 1048576 bytes are used for this write only and are not kept on the instance.
            final byte[] _s = LightProtoCodec.scratchFor(_scratch, _serializedSize);
            if (_s.length <= 1048576) {
                _scratch = _s;
            }
            _writeTo(_s, 0);
            _b.writeBytes(_s, 0, _serializedSize);
        }
        return _serializedSize;
    }

    public int _writeTo(byte[] _a, int _i) {
        // Throws IllegalStateException before any byte is written if the session id or topic is
        // missing.
        checkRequiredFields();
        _i = LightProtoCodec.writeRawByte(_a, _i, _SESSION_ID_TAG);
        _i = LightProtoCodec.writeRawVarInt64(_a, _i, sessionId);
        _i = LightProtoCodec.writeRawByte(_a, _i, _TOPIC_TAG);
        _i = LightProtoCodec.writeRawVarInt(_a, _i, _topicBufferLen);
        // A set or materialized topic is UTF-8 encoded from the string; a parsed one has its raw
        // bytes copied from the source buffer without decoding.
        if (_topicBufferIdx == -1) {
            _i = LightProtoCodec.writeRawString(_a, _i, topic, _topicBufferLen);
        } else {
            _parsedBuffer.getBytes(_topicBufferIdx, _a, _i, _topicBufferLen);
            _i += _topicBufferLen;
        }
        // The optional flag is written only when set; a reader that sees no flag gets the default
        // true.
        if (hasCreateIfMissing()) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _CREATE_IF_MISSING_TAG);
            _i = LightProtoCodec.writeRawByte(_a, _i, createIfMissing ? 1 : 0);
        }
        return _i;
    }

    /**
     * Same field order and rules as the array version, writing to absolute ByteBuffer positions.
     */
    public int _writeTo(ByteBuffer _nb, int _i) {
        checkRequiredFields();
        _i = LightProtoCodec.writeRawByte(_nb, _i, _SESSION_ID_TAG);
        _i = LightProtoCodec.writeRawVarInt64(_nb, _i, sessionId);
        _i = LightProtoCodec.writeRawByte(_nb, _i, _TOPIC_TAG);
        _i = LightProtoCodec.writeRawVarInt(_nb, _i, _topicBufferLen);
        if (_topicBufferIdx == -1) {
            _i = LightProtoCodec.writeRawString(_nb, _i, topic, _topicBufferLen);
        } else {
            _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _topicBufferIdx, _nb, _i, _topicBufferLen);
        }
        if (hasCreateIfMissing()) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _CREATE_IF_MISSING_TAG);
            _i = LightProtoCodec.writeRawByte(_nb, _i, createIfMissing ? 1 : 0);
        }
        return _i;
    }

    @Override
    public int getSerializedSize() {
        // A negative value means stale; setters and clear() store -1.
        if (_cachedSize > -1) {
            return _cachedSize;
        }

        // Example: sessionId 5, topic "t" and the flag set give 1+1 for the id, 1+1+1 for the
        // topic and 2 for the flag, 7 in total.
        int _size = 0;
        _size += _SESSION_ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(sessionId);
        _size += _TOPIC_TAG_SIZE;
        _size += LightProtoCodec.computeVarIntSize(_topicBufferLen);
        _size += _topicBufferLen;
        if (hasCreateIfMissing()) {
            _size += _CREATE_IF_MISSING_TAG_TOTAL_SIZE;
        }
        _cachedSize = _size;
        return _size;
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        // Resetting first keeps presence bits from an earlier use from surviving into this parse.
        this.clear();
        final int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;

        while (_buffer.readerIndex() < _endIdx) {
            final int _tag = LightProtoCodec.readVarInt(_buffer);
            switch(_tag) {
                case _SESSION_ID_TAG: {
                    _bitField0 |= _SESSION_ID_MASK;
                    sessionId = LightProtoCodec.readVarInt64(_buffer);
                    break;
                }
                case _TOPIC_TAG: {
                    _bitField0 |= _TOPIC_MASK;
                    // Setting topic to null forces getTopic() to decode from the new offset. If
                    // the tag repeats, the last occurrence wins.
                    topic = null;
                    _topicBufferLen = LightProtoCodec.readVarInt(_buffer);
                    _topicBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_topicBufferLen);
                    break;
                }
                case _CREATE_IF_MISSING_TAG: {
                    _bitField0 |= _CREATE_IF_MISSING_MASK;
                    // Any varint other than 1 reads as false.
                    createIfMissing = LightProtoCodec.readVarInt(_buffer) == 1;
                    break;
                }
                default: {
                    _hasUnknownFields = true;
                    // Unknown fields are skipped and not kept, so a later write would be shorter
                    // than _size. That is why _size is cached only when none were seen.
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                    break;
                }
            }
        }

        // A field whose length ran past the declared end leaves the reader index beyond _endIdx.
        if (_buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }
        checkRequiredFields();
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        // The buffer is held by reference; a lazily read topic depends on it until materialize()
        // or clear().
        _parsedBuffer = _buffer;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    public CommandScalableTopicLookup clear() {
        // The unsigned comparison treats the stale marker -1 as 4294967295, so stale or large
        // (over 65536) messages also drop the decoded topic string.
        if (Integer.compareUnsigned(_cachedSize, 65536) > 0) {
            return _clearAndRelease();
        }
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public CommandScalableTopicLookup _clearAndRelease() {
        topic = null;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public CommandScalableTopicLookup copyFrom(CommandScalableTopicLookup _other) {
        // Only fields present in _other are copied; fields absent there keep this message's
        // current values. getTopic() decodes a lazily parsed topic before copying it.
        _cachedSize = -1;
        if (_other.hasSessionId()) {
            setSessionId(_other.sessionId);
        }
        if (_other.hasTopic()) {
            setTopic(_other.getTopic());
        }
        if (_other.hasCreateIfMissing()) {
            setCreateIfMissing(_other.createIfMissing);
        }
        return this;
    }

    /**
     * Force-decode any lazy-parsed string fields and drop the
     * reference to the parsed buffer.
     */
    @Override
    public void materialize() {
        // Decoding is needed only if the topic is present and still points into the buffer;
        // afterwards the writes encode the string instead.
        if ((_bitField0 & _TOPIC_MASK) != 0 && _topicBufferIdx >= 0) {
            topic = LightProtoCodec.readString(_parsedBuffer, _topicBufferIdx, _topicBufferLen);
            _topicBufferIdx = -1;
        }
        _parsedBuffer = null;
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (!(_o instanceof CommandScalableTopicLookup)) {
            return false;
        }
        CommandScalableTopicLookup _other = (CommandScalableTopicLookup) _o;
        // Presence is compared first, so an explicit createIfMissing=true is not equal to an
        // absent flag, even though both read true.
        if ((_bitField0 & _PRESENCE_CMP_MASK0) != (_other._bitField0 & _PRESENCE_CMP_MASK0)) {
            return false;
        }
        if (hasSessionId() && sessionId != _other.sessionId) {
            return false;
        }
        // getTopic() may decode lazily parsed topics on both sides before comparing.
        if (hasTopic() && !Objects.equals(getTopic(), _other.getTopic())) {
            return false;
        }
        if (hasCreateIfMissing() && createIfMissing != _other.createIfMissing) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _h = 0;
        // Mixing in the same presence bits used by equals keeps equal messages at equal hashes.
        _h = 31 * _h + (_bitField0 & _PRESENCE_CMP_MASK0);
        if (hasSessionId()) {
            _h = 31 * _h + Long.hashCode(sessionId);
        }
        if (hasTopic()) {
            _h = 31 * _h + Objects.hashCode(getTopic());
        }
        if (hasCreateIfMissing()) {
            // 1231 and 1237 are the values Boolean.hashCode uses.
            _h = 31 * _h + (createIfMissing ? 1231 : 1237);
        }
        return _h;
    }

    public byte[] toByteArray() {
        // The array is sized exactly from getSerializedSize(), so the write fills it completely.
        byte[] a = new byte[getSerializedSize()];
        _writeTo(a, 0);
        return a;
    }

    @Override
    public void parseFrom(byte[] a) {
        // Unpooled.wrappedBuffer shares the array rather than copying it, so the array must not
        // change before a lazily parsed topic is read.
        ByteBuf b = Unpooled.wrappedBuffer(a);
        parseFrom(b, b.readableBytes());
    }

}
