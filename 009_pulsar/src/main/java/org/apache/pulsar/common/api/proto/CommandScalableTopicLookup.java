/*
 * Converts a message with two required fields, a varint session id and a string topic, to and from
 * protobuf wire format on Netty ByteBufs. The topic lives either as a Java String set by setTopic
 * or, after parseFrom, as an offset and length into the parsed buffer, decoded only when getTopic
 * or materialize asks for it. getSerializedSize sums keys, varints and the UTF-8 topic length and
 * caches the result, which writeTo uses to reserve space and set the final writer index. writeTo
 * either encodes the String or copies the topic bytes from the parsed buffer, so a parsed topic
 * need not be decoded to be written again.
 */
package org.apache.pulsar.common.api.proto;

import java.util.Objects;

import org.apache.pulsar.shade.io.netty.buffer.ByteBuf;
import org.apache.pulsar.shade.io.netty.buffer.Unpooled;

public final class CommandScalableTopicLookup implements LightProtoCodec.LightProtoMessage {

    private long sessionId;

    private static final int _SESSION_ID_FIELD_NUMBER = 1;

    /**
     * Key for field 1, varint wire type: (1 << 3) | 0 = 8; the topic key below is (2 << 3) | 2 =
     * 18 for a length-delimited field.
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

    public CommandScalableTopicLookup setSessionId(long sessionId) {
        this.sessionId = sessionId;
        _bitField0 |= _SESSION_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    public CommandScalableTopicLookup clearSessionId() {
        _bitField0 &= ~_SESSION_ID_MASK;
        sessionId = 0L;
        return this;
    }

    /**
     * Decoded topic; null after parsing until getTopic or materialize reads it.
     */
    private String topic;

    /**
     * Start of the topic bytes in _parsedBuffer, or -1 when the topic comes from a String set
     * directly or after materialize.
     */
    private int _topicBufferIdx = -1;

    /**
     * UTF-8 byte length of the topic, used both as the length prefix and in the size; -1 when
     * unset.
     */
    private int _topicBufferLen = -1;

    private static final int _TOPIC_FIELD_NUMBER = 2;

    private static final int _TOPIC_TAG = 18;

    private static final int _TOPIC_TAG_SIZE = LightProtoCodec.computeVarIntSize(18);

    private static final int _TOPIC_MASK = 0x2;

    public boolean hasTopic() {
        return (_bitField0 & _TOPIC_MASK) != 0;
    }

    /**
     * Returns an empty string when absent; otherwise decodes from the parsed buffer on the first
     * call and caches it, so that buffer must still hold the same bytes.
     */
    public String getTopic() {
        if (!hasTopic()) {
            return "";
        }
        if (topic == null) {
            topic = LightProtoCodec.readString(_parsedBuffer, _topicBufferIdx, _topicBufferLen);
        }
        return topic;
    }

    public CommandScalableTopicLookup setTopic(String topic) {
        this.topic = topic;
        _bitField0 |= _TOPIC_MASK;
        _topicBufferIdx = -1;
        // The UTF-8 length is computed here so the size can be found without encoding the string.
        _topicBufferLen = LightProtoCodec.computeStringUTF8Size(topic);
        _cachedSize = -1;
        return this;
    }

    public CommandScalableTopicLookup clearTopic() {
        _bitField0 &= ~_TOPIC_MASK;
        topic = null;
        _topicBufferIdx = -1;
        _topicBufferLen = -1;
        return this;
    }

    private int _bitField0;

    /**
     * Both session id (0x1) and topic (0x2) are required.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = 0x3;

    private int _cachedSize;

    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf _b) {
        checkRequiredFields();
        final int _writeIdx = _b.writerIndex();
        final int _serializedSize = getSerializedSize();
        _b.ensureWritable(_serializedSize);
        Object _base;
        long _baseOffset;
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
        _addr = LightProtoCodec.writeRawByte(_base, _addr, 18);
        // The length prefix is the UTF-8 byte count, not the character count; a topic of 3 ASCII
        // characters writes 3.
        _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _topicBufferLen);
        // -1 means the topic came from setTopic and must be encoded from the String.
        if (_topicBufferIdx == -1) {
            long _r = LightProtoCodec.writeRawString(_base, _addr, topic, _topicBufferLen);
            if (_r >= 0) {
                _addr = _r;
            } else {
                // Raw write not possible; fall back to writing through the buffer
                _b.writerIndex((int) (_addr - _baseOffset));
                LightProtoCodec.writeString(_b, topic, _topicBufferLen);
                _addr = _baseOffset + _b.writerIndex();
            }
        } else {
            // Parsed topic: bytes are copied unchanged from the parsed buffer through the ByteBuf
            // API, which needs the writer index at the current raw position.
            _b.writerIndex((int) (_addr - _baseOffset));
            _parsedBuffer.getBytes(_topicBufferIdx, _b, _topicBufferLen);
            _addr = _baseOffset + _b.writerIndex();
        }
        // Sets the end from the precomputed size, matching what getSerializedSize reported.
        _b.writerIndex(_writeIdx + _serializedSize);
        return _serializedSize;
    }

    @Override
    public int getSerializedSize() {
        if (_cachedSize > -1) {
            return _cachedSize;
        }
        // Example: sessionId 7 and topic "abc" give 1 + 1 bytes for the session id and 1 + 1 + 3
        // for the topic, so 7 bytes.
        int _size = 0;
        _size += _SESSION_ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(sessionId);
        _size += _TOPIC_TAG_SIZE;
        _size += LightProtoCodec.computeVarIntSize(_topicBufferLen);
        _size += _topicBufferLen;
        _cachedSize = _size;
        return _size;
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        // Clears first, so a field missing from the input reads as absent.
        clear();
        final int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            final int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
                case _SESSION_ID_TAG:
                    _bitField0 |= _SESSION_ID_MASK;
                    sessionId = LightProtoCodec.readVarInt64(_buffer);
                    break;
                case _TOPIC_TAG:
                    _bitField0 |= _TOPIC_MASK;
                    // Records only where the topic bytes are and skips past them; decoding is
                    // deferred.
                    _topicBufferLen = LightProtoCodec.readVarInt(_buffer);
                    _topicBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_topicBufferLen);
                    break;
                default:
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                    break;
            }
        }
        checkRequiredFields();
        // The input length is cached only without unknown fields, since skipped fields are not
        // re-encoded.
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        // Kept because a parsed topic is read from it later; its contents must stay unchanged
        // until getTopic or materialize has read it.
        _parsedBuffer = _buffer;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    public CommandScalableTopicLookup clear() {
        sessionId = 0L;
        topic = null;
        this._topicBufferIdx = -1;
        this._topicBufferLen = -1;
        this._parsedBuffer = null;
        this._cachedSize = -1;
        this._bitField0 = 0;
        return this;
    }

    public CommandScalableTopicLookup copyFrom(CommandScalableTopicLookup _other) {
        _cachedSize = -1;
        if (_other.hasSessionId()) {
            setSessionId(_other.sessionId);
        }
        if (_other.hasTopic()) {
            // getTopic decodes a parsed topic of _other, so the copy holds its own String instead
            // of an index into the other buffer.
            setTopic(_other.getTopic());
        }
        return this;
    }

    @Override
    public void materialize() {
        // Decodes the topic if it still points into the buffer, then drops the buffer so this
        // object no longer depends on it.
        if (_topicBufferIdx >= 0) {
            topic = LightProtoCodec.readString(_parsedBuffer, _topicBufferIdx, _topicBufferLen);
            this._topicBufferIdx = -1;
        }
        this._parsedBuffer = null;
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (!(_o instanceof CommandScalableTopicLookup)) {
            return false;
        }
        final CommandScalableTopicLookup _other = (CommandScalableTopicLookup) _o;
        if (this._bitField0 != _other._bitField0) {
            return false;
        }
        if (hasSessionId() && sessionId != _other.sessionId) {
            return false;
        }
        // Compares decoded strings, so a parsed topic and an equal String set directly compare
        // equal.
        if (hasTopic() && !Objects.equals(getTopic(), _other.getTopic())) {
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
        if (hasTopic()) {
            _h = 31 * _h + Objects.hashCode(getTopic());
        }
        return _h;
    }

    public byte[] toByteArray() {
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
