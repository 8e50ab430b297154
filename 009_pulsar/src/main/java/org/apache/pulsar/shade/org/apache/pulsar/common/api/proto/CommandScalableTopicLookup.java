/*
 * Holds one protocol-buffer message with a required 64-bit session id, a required topic string and
 * an optional create-if-missing flag that defaults to true, and converts it to and from protobuf
 * wire bytes. A bit field records which fields are present. Setters and clear methods also reset a
 * cached serialized size that getSerializedSize, writeTo and parseFrom share. Parsing keeps the
 * topic as an offset and length into the source buffer and decodes it only when it is read or
 * materialized, so that buffer must stay readable until then. Writing throws IllegalStateException
 * unless both session id and topic are set.
 */
package org.apache.pulsar.common.api.proto;

import java.nio.ByteBuffer;
import java.util.Objects;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public final class CommandScalableTopicLookup
        implements
        LightProtoCodec.LightProtoMessage {

    private long sessionId;
    private static final int _SESSION_ID_FIELD_NUMBER = 1;
    /**
     * Wire tag 8 is field number 1 shifted left three bits with varint wire type 0. Tags 18 and 24
     * follow the same rule, with 18 carrying type 2 for length-delimited bytes.
     */
    private static final int _SESSION_ID_TAG = 8;
    private static final int _SESSION_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_SESSION_ID_TAG);
    private static final int _SESSION_ID_MASK = 0x1;

    // required session_id = 1;
    public boolean hasSessionId() {
        return (_bitField0 & _SESSION_ID_MASK) != 0;
    }

    public long getSessionId() {
        // Returns 0 when the field is absent, even if an earlier value is still stored in
        // sessionId.
        if ((_bitField0 & _SESSION_ID_MASK) == 0) {
            return 0L;
        }
        return sessionId;
    }

    public CommandScalableTopicLookup setSessionId(long value) {
        this.sessionId = value;
        _bitField0 |= _SESSION_ID_MASK;
        _cachedSize = -1;

        return this;
    }

    public CommandScalableTopicLookup clearSessionId() {
        _bitField0 &= ~_SESSION_ID_MASK;
        _cachedSize = -1;

        return this;
    }

    private String topic;

    /**
     * Offset of the topic's UTF-8 bytes in _parsedBuffer after parsing, or -1 once the topic comes
     * from a String. _topicBufferLen holds the byte length in both cases.
     */
    private int _topicBufferIdx = -1;

    private int _topicBufferLen = -1;
    private static final int _TOPIC_FIELD_NUMBER = 2;
    private static final int _TOPIC_TAG = 18;
    private static final int _TOPIC_TAG_SIZE = LightProtoCodec.computeVarIntSize(_TOPIC_TAG);
    private static final int _TOPIC_MASK = 0x2;

    // required string topic = 2;
    public boolean hasTopic() {
        return (_bitField0 & _TOPIC_MASK) != 0;
    }

    public String getTopic() {
        if ((_bitField0 & _TOPIC_MASK) == 0) {
            return "";
        }

        // A null topic with the presence bit set means it was parsed but not yet decoded. The
        // decoded String is kept so later calls skip decoding.
        if (topic == null) {
            topic = LightProtoCodec.readString(_parsedBuffer, _topicBufferIdx, _topicBufferLen);
        }

        return topic;
    }

    public CommandScalableTopicLookup setTopic(String value) {
        topic = value;
        _bitField0 |= _TOPIC_MASK;

        // Setting the index to -1 makes the writers encode this String instead of copying stale
        // parsed bytes. The UTF-8 length is computed now because getSerializedSize and _writeTo
        // rely on it.
        _topicBufferIdx = -1;
        _topicBufferLen = LightProtoCodec.computeStringUTF8Size(topic);
        _cachedSize = -1;

        return this;
    }

    public CommandScalableTopicLookup clearTopic() {
        _bitField0 &= ~_TOPIC_MASK;
        _cachedSize = -1;

        return this;
    }

    private boolean createIfMissing = true;
    private static final int _CREATE_IF_MISSING_FIELD_NUMBER = 3;
    private static final int _CREATE_IF_MISSING_TAG = 24;
    private static final int _CREATE_IF_MISSING_TAG_SIZE = LightProtoCodec
            .computeVarIntSize(_CREATE_IF_MISSING_TAG);
    private static final int _CREATE_IF_MISSING_MASK = 0x4;
    /**
     * One tag byte plus one value byte, since the flag is always written as a single 0 or 1.
     */
    private static final int _CREATE_IF_MISSING_TAG_TOTAL_SIZE = _CREATE_IF_MISSING_TAG_SIZE + 1;

    /**
     * Presence bits: 0x1 session id, 0x2 topic, 0x4 create-if-missing.
     */
    private int _bitField0;
    private static final int _REQUIRED_FIELDS_MASK0 = 0x3;
    private static final int _PRESENCE_CMP_MASK0 = 0x7;
    /**
     * -1 means unknown. A value below -1 is a computed size with the sign bit set. A non-negative
     * value is the byte length recorded by parseFrom.
     */
    private int _cachedSize;
    private byte[] _scratch;
    private ByteBuf _parsedBuffer;

    // optional bool create_if_missing = 3 [default = true];
    public boolean hasCreateIfMissing() {
        return (_bitField0 & _CREATE_IF_MISSING_MASK) != 0;
    }

    public boolean isCreateIfMissing() {
        if ((_bitField0 & _CREATE_IF_MISSING_MASK) == 0) {
            return true;
        }
        return createIfMissing;
    }

    public CommandScalableTopicLookup setCreateIfMissing(boolean value) {
        this.createIfMissing = value;
        _bitField0 |= _CREATE_IF_MISSING_MASK;
        _cachedSize = -1;

        return this;
    }

    public CommandScalableTopicLookup clearCreateIfMissing() {
        _bitField0 &= ~_CREATE_IF_MISSING_MASK;
        _cachedSize = -1;

        return this;
    }

    @Override
    public int writeTo(ByteBuf buf) {
        int _serializedSize = getSerializedSize();
        // Both direct paths write raw bytes past the writer index, so room is reserved first. The
        // NIO path is taken only above 512 bytes and only when the buffer exposes a single NIO
        // region.
        if (buf.hasArray() || (_serializedSize > 512 && buf.nioBufferCount() == 1)) {
            buf.ensureWritable(_serializedSize);
        }
        if (buf.hasArray()) {
            int _writeIdx = buf.writerIndex();
            _writeTo(buf.array(), buf.arrayOffset() + _writeIdx);
            buf.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512 && buf.nioBufferCount() == 1) {
            int _writeIdx = buf.writerIndex();
            ByteBuffer nioBuf = buf.internalNioBuffer(_writeIdx, _serializedSize);
            _writeTo(nioBuf, nioBuf.position());
            buf.writerIndex(_writeIdx + _serializedSize);
        } else {
            // Small or multi-region buffers are filled through a reusable heap array and then
            // copied in with writeBytes.
            byte[] tmp = LightProtoCodec.scratchFor(_scratch, _serializedSize);
            // Only keep the scratch buffer for reuse if it is not too large
            if (tmp.length <= 1048576) {
                _scratch = tmp;
            }
            _writeTo(tmp, 0);
            buf.writeBytes(tmp, 0, _serializedSize);
        }

        return _serializedSize;
    }

    @Override
    public int _writeTo(byte[] array, int index) {
        // Both required fields are written unconditionally, so the check must come before any byte
        // is emitted.
        checkRequiredFields();

        index = LightProtoCodec.writeRawByte(array, index, (byte) _SESSION_ID_TAG);
        index = LightProtoCodec.writeRawVarInt64(array, index, sessionId);

        index = LightProtoCodec.writeRawByte(array, index, (byte) _TOPIC_TAG);
        index = LightProtoCodec.writeRawVarInt(array, index, _topicBufferLen);
        // After parsing, the topic bytes are copied straight from the source buffer, which avoids
        // a decode and re-encode.
        if (_topicBufferIdx == -1) {
            index = LightProtoCodec.writeRawString(array, index, topic, _topicBufferLen);
        } else {
            index = LightProtoCodec.copyRawBytes(_parsedBuffer, _topicBufferIdx, array, index, _topicBufferLen);
        }

        if (hasCreateIfMissing()) {
            index = LightProtoCodec.writeRawByte(array, index, (byte) _CREATE_IF_MISSING_TAG);
            index = LightProtoCodec.writeRawByte(array, index, createIfMissing ? (byte) 1 : (byte) 0);
        }

        return index;
    }

    /**
     * Mirrors the array writer byte for byte. Both must stay in step with getSerializedSize.
     */
    public int _writeTo(ByteBuffer nioBuf, int index) {
        checkRequiredFields();

        index = LightProtoCodec.writeRawByte(nioBuf, index, (byte) _SESSION_ID_TAG);
        index = LightProtoCodec.writeRawVarInt64(nioBuf, index, sessionId);

        index = LightProtoCodec.writeRawByte(nioBuf, index, (byte) _TOPIC_TAG);
        index = LightProtoCodec.writeRawVarInt(nioBuf, index, _topicBufferLen);
        if (_topicBufferIdx == -1) {
            index = LightProtoCodec.writeRawString(nioBuf, index, topic, _topicBufferLen);
        } else {
            index = LightProtoCodec.copyRawBytes(_parsedBuffer, _topicBufferIdx, nioBuf, index, _topicBufferLen);
        }

        if (hasCreateIfMissing()) {
            index = LightProtoCodec.writeRawByte(nioBuf, index, (byte) _CREATE_IF_MISSING_TAG);
            index = LightProtoCodec.writeRawByte(nioBuf, index, createIfMissing ? (byte) 1 : (byte) 0);
        }

        return index;
    }

    @Override
    public int getSerializedSize() {
        if (_cachedSize < -1) {
            return _cachedSize & Integer.MAX_VALUE;
        }
        int _size = 0;
        _size += _SESSION_ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(sessionId);
        _size += _TOPIC_TAG_SIZE;
        _size += LightProtoCodec.computeVarIntSize(_topicBufferLen);
        _size += _topicBufferLen;
        if (hasCreateIfMissing()) {
            _size += _CREATE_IF_MISSING_TAG_TOTAL_SIZE;
        }
        // Example: session id 5 and topic "abc" give 1+1+1+1+3 = 7 bytes, or 9 with the flag set.
        // Storing 7 with the sign bit gives a value below -1, which the check at the top masks
        // back to 7.
        _cachedSize = (_size | Integer.MIN_VALUE);
        return _size;

    }

    /**
     * Returns the computed cached size when there is one, otherwise computes and caches it through
     * getSerializedSize.
     */
    public int _sizeForWrite() {
        if (_cachedSize < -1) {
            return _cachedSize & Integer.MAX_VALUE;
        }
        return getSerializedSize();
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {

        // Clearing first resets the presence bits, so fields missing from this input do not
        // survive from earlier use.
        clear();
        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;

        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {

                case _SESSION_ID_TAG: {
                    _bitField0 |= _SESSION_ID_MASK;

                    sessionId = LightProtoCodec.readVarInt64(_buffer);

                    break;
                }

                case _TOPIC_TAG: {
                    _bitField0 |= _TOPIC_MASK;
                    topic = null;
                    _topicBufferLen = LightProtoCodec.readVarInt(_buffer);
                    // The topic is not decoded here. Only its position is recorded, and its bytes
                    // are skipped.
                    _topicBufferIdx = _buffer.readerIndex(); // Keep slice into buffer
                    _buffer.skipBytes(_topicBufferLen);
                    break;
                }

                case _CREATE_IF_MISSING_TAG: {
                    _bitField0 |= _CREATE_IF_MISSING_MASK;

                    long _createIfMissing = LightProtoCodec.readVarInt64(_buffer);
                    // A flag value other than 0 or 1 is read as true but marks the input as
                    // non-canonical, so its length is not cached below.
                    if ((_createIfMissing & ~0b1L) != 0) {
                        _hasUnknownFields = true; // Value outside 0/1
                    }
                    this.createIfMissing = _createIfMissing != 0;
                    break;
                }

                default: {
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                    break;
                }
            }
        }

        // A field that runs past the declared size leaves the reader index beyond the end.
        if (_buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }

        checkRequiredFields();

        // The input length equals the re-serialized length only when nothing was skipped or
        // normalized, since skipped unknown fields are not written back.
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        // Kept so that getTopic, materialize and the writers can reach the topic bytes later.
        _parsedBuffer = _buffer;
    }

    public boolean _isSizeCached() {
        return _cachedSize != -1;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & 0x3) != 0x3) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    public CommandScalableTopicLookup clear() {
        // Trace: a size marker of 70000, parsed or computed, passes both checks. So does -1, whose
        // masked value is Integer.MAX_VALUE. A marker of 100, with or without the sign bit, does
        // not; in that case the topic String is kept while the presence bits are reset.
        if (Integer.compareUnsigned(_cachedSize, 65536) > 0 && (_cachedSize & Integer.MAX_VALUE) > 65536) {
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
        _cachedSize = -1;
        // Only fields present in the source are set, and absent ones keep this object's values and
        // presence. getTopic yields a String, so the copy does not refer to the source's parsed
        // buffer.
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

    @Override
    public void materialize() {
        // Decodes a still-pending topic so the parsed buffer can be dropped. Afterwards the
        // writers encode from the String.
        if ((_bitField0 & _TOPIC_MASK) != 0) {
            if (_topicBufferIdx >= 0) {
                topic = LightProtoCodec.readString(_parsedBuffer, _topicBufferIdx, _topicBufferLen);
                _topicBufferIdx = -1;
            }
        }
        _parsedBuffer = null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CommandScalableTopicLookup)) {
            return false;
        }
        CommandScalableTopicLookup _other = (CommandScalableTopicLookup) o;
        // Presence of all three fields must match before values are compared, so an absent flag
        // never equals an explicit true.
        if ((_bitField0 & 0x7) != (_other._bitField0 & 0x7)) {
            return false;
        }
        if (hasSessionId()) {
            if (sessionId != _other.sessionId) {
                return false;
            }
        }
        if (hasTopic()) {
            if (!Objects.equals(getTopic(), _other.getTopic())) {
                return false;
            }
        }
        if (hasCreateIfMissing()) {
            if (createIfMissing != _other.createIfMissing) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _h = 0;
        _h = 31 * _h + (_bitField0 & 0x7);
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

        byte[] bytes = new byte[getSerializedSize()];
        _writeTo(bytes, 0);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] bytes) {

        // The wrapper reads from the given array, which then backs the lazily decoded topic.
        ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        parseFrom(buf, buf.readableBytes());
    }

}
