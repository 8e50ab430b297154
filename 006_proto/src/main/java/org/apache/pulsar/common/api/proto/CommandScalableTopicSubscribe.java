/*
 * Encodes and decodes a subscribe request for a scalable topic in protobuf wire format. It holds
 * six required fields: a request id, topic, subscription, consumer name, consumer id and consumer
 * type. One bit in _bitField0 marks each field as present; the setters or parseFrom set it, and
 * the getters, has-methods, writers, equals and hashCode test it. Parsing does not copy strings:
 * it records their offset and length in the source buffer and decodes them on first get, so that
 * buffer must stay readable until materialize() copies them out. Writing computes and caches the
 * size, then emits all six fields in field-number order, throwing if any presence bit is missing.
 */
package org.apache.pulsar.common.api.proto;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * Instances are mutable and reusable: parseFrom and clear reset state in place instead of
 * allocating a new object.
 */
public final class CommandScalableTopicSubscribe implements LightProtoCodec.LightProtoMessage {

    // ── requestId (field 1, required) ─────────────────────────────────────────
    private long requestId;

    /**
     * Get the {@code requestId} field value, or {@code 0} if it is not set.
     */
    public long getRequestId() {
        // An unset field returns 0 even if requestId still holds an old value, because clearing
        // only drops the presence bit.
        if ((_bitField0 & _REQUEST_ID_MASK) == 0) {
            return 0L;
        }
        return requestId;
    }

    public boolean hasRequestId() {
        return (_bitField0 & _REQUEST_ID_MASK) != 0;
    }

    /**
     * Set the {@code requestId} field value.
     */
    public CommandScalableTopicSubscribe setRequestId(long requestId) {
        this.requestId = requestId;
        _bitField0 |= _REQUEST_ID_MASK;
        // Any value change invalidates the cached size, so the next getSerializedSize recomputes
        // it.
        _cachedSize = -1;
        return this;
    }

    /**
     * Clear the {@code requestId} field.
     */
    public CommandScalableTopicSubscribe clearRequestId() {
        // Only the presence bit is dropped; since the field is required, serializing before
        // setting it again throws IllegalStateException.
        _bitField0 &= ~_REQUEST_ID_MASK;
        return this;
    }

    private static final int _REQUEST_ID_FIELD_NUMBER = 1;
    /**
     * A tag is (field number << 3) | wire type, here 1 << 3 | 0 (varint) = 8; every tag here is
     * below 128, so it fits one varint byte and the writers emit it with writeRawByte.
     */
    private static final int _REQUEST_ID_TAG = 8;
    private static final int _REQUEST_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_REQUEST_ID_TAG);
    /**
     * Bit 0 of _bitField0; the six masks are the successive powers of two from 1 to 32.
     */
    private static final int _REQUEST_ID_MASK = 1;

    // ── topic (field 2, string, required) ─────────────────────────────────────
    private int _topicBufferIdx = -1;
    /**
     * _topicBufferIdx is the offset of the UTF-8 bytes in _parsedBuffer, or -1 when the value
     * lives in topic (after setTopic or materialize); _topicBufferLen is the encoded byte length
     * in both cases, and the size calculation and writers rely on it.
     */
    private int _topicBufferLen = -1;
    private String topic;

    /**
     * Get the {@code topic} field value, or an empty string if it is not set.
     */
    public String getTopic() {
        if ((_bitField0 & _TOPIC_MASK) == 0) {
            return "";
        }
        // After parseFrom the field is null, so the bytes are decoded here once and cached; this
        // needs _parsedBuffer to still hold the parsed data.
        if (topic == null) {
            topic = LightProtoCodec.readString(_parsedBuffer, _topicBufferIdx, _topicBufferLen);
        }
        return topic;
    }

    public boolean hasTopic() {
        return (_bitField0 & _TOPIC_MASK) != 0;
    }

    /**
     * Set the {@code topic} field value.
     */
    public CommandScalableTopicSubscribe setTopic(String topic) {
        this.topic = topic;
        _bitField0 |= _TOPIC_MASK;
        _topicBufferIdx = -1;
        // The length is counted in UTF-8 bytes, not chars: "héllo" is 5 chars but 6 bytes, and the
        // byte count is what goes into the length prefix.
        _topicBufferLen = LightProtoCodec.computeStringUTF8Size(topic);
        _cachedSize = -1;
        return this;
    }

    /**
     * Clear the {@code topic} field.
     */
    public CommandScalableTopicSubscribe clearTopic() {
        _bitField0 &= ~_TOPIC_MASK;
        return this;
    }

    private static final int _TOPIC_FIELD_NUMBER = 2;
    /**
     * 2 << 3 | 2 (length-delimited) = 18.
     */
    private static final int _TOPIC_TAG = 18;
    private static final int _TOPIC_TAG_SIZE = LightProtoCodec.computeVarIntSize(_TOPIC_TAG);
    private static final int _TOPIC_MASK = 2;

    // ── subscription (field 3, string, required) ──────────────────────────────
    private int _subscriptionBufferIdx = -1;
    private int _subscriptionBufferLen = -1;
    private String subscription;

    /**
     * Get the {@code subscription} field value, or an empty string if it is not set.
     */
    public String getSubscription() {
        if ((_bitField0 & _SUBSCRIPTION_MASK) == 0) {
            return "";
        }
        // Same lazy decode as getTopic, using the subscription offset and length.
        if (subscription == null) {
            subscription = LightProtoCodec.readString(_parsedBuffer,
                    _subscriptionBufferIdx, _subscriptionBufferLen);
        }
        return subscription;
    }

    public boolean hasSubscription() {
        return (_bitField0 & _SUBSCRIPTION_MASK) != 0;
    }

    /**
     * Set the {@code subscription} field value.
     */
    public CommandScalableTopicSubscribe setSubscription(String subscription) {
        this.subscription = subscription;
        _bitField0 |= _SUBSCRIPTION_MASK;
        _subscriptionBufferIdx = -1;
        // As with topic, an index of -1 marks the value as held in the String field rather than in
        // a parsed buffer.
        _subscriptionBufferLen = LightProtoCodec.computeStringUTF8Size(subscription);
        _cachedSize = -1;
        return this;
    }

    /**
     * Clear the {@code subscription} field.
     */
    public CommandScalableTopicSubscribe clearSubscription() {
        _bitField0 &= ~_SUBSCRIPTION_MASK;
        return this;
    }

    private static final int _SUBSCRIPTION_FIELD_NUMBER = 3;
    /**
     * 3 << 3 | 2 = 26.
     */
    private static final int _SUBSCRIPTION_TAG = 26;
    private static final int _SUBSCRIPTION_TAG_SIZE = LightProtoCodec.computeVarIntSize(_SUBSCRIPTION_TAG);
    private static final int _SUBSCRIPTION_MASK = 4;

    // ── consumerName (field 4, string, required) ──────────────────────────────
    private int _consumerNameBufferIdx = -1;
    private int _consumerNameBufferLen = -1;
    private String consumerName;

    /**
     * Get the {@code consumerName} field value, or an empty string if it is not set.
     */
    public String getConsumerName() {
        if ((_bitField0 & _CONSUMER_NAME_MASK) == 0) {
            return "";
        }
        if (consumerName == null) {
            consumerName = LightProtoCodec.readString(_parsedBuffer,
                    _consumerNameBufferIdx, _consumerNameBufferLen);
        }
        return consumerName;
    }

    public boolean hasConsumerName() {
        return (_bitField0 & _CONSUMER_NAME_MASK) != 0;
    }

    /**
     * Set the {@code consumerName} field value.
     */
    public CommandScalableTopicSubscribe setConsumerName(String consumerName) {
        this.consumerName = consumerName;
        _bitField0 |= _CONSUMER_NAME_MASK;
        // Resetting the index stops the writers from copying stale bytes out of an earlier parsed
        // buffer.
        _consumerNameBufferIdx = -1;
        _consumerNameBufferLen = LightProtoCodec.computeStringUTF8Size(consumerName);
        _cachedSize = -1;
        return this;
    }

    /**
     * Clear the {@code consumerName} field.
     */
    public CommandScalableTopicSubscribe clearConsumerName() {
        _bitField0 &= ~_CONSUMER_NAME_MASK;
        return this;
    }

    private static final int _CONSUMER_NAME_FIELD_NUMBER = 4;
    /**
     * 4 << 3 | 2 = 34.
     */
    private static final int _CONSUMER_NAME_TAG = 34;
    private static final int _CONSUMER_NAME_TAG_SIZE = LightProtoCodec.computeVarIntSize(_CONSUMER_NAME_TAG);
    private static final int _CONSUMER_NAME_MASK = 8;

    // ── consumerId (field 5, required) ────────────────────────────────────────

    private long consumerId;

    /**
     * Get the {@code consumerId} field value, or {@code 0} if it is not set.
     */
    public long getConsumerId() {
        if ((_bitField0 & _CONSUMER_ID_MASK) == 0) {
            return 0L;
        }
        return consumerId;
    }

    public boolean hasConsumerId() {
        return (_bitField0 & _CONSUMER_ID_MASK) != 0;
    }

    /**
     * Set the {@code consumerId} field value.
     */
    public CommandScalableTopicSubscribe setConsumerId(long consumerId) {
        this.consumerId = consumerId;
        _bitField0 |= _CONSUMER_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * Clear the {@code consumerId} field.
     */
    public CommandScalableTopicSubscribe clearConsumerId() {
        _bitField0 &= ~_CONSUMER_ID_MASK;
        return this;
    }

    private static final int _CONSUMER_ID_FIELD_NUMBER = 5;
    /**
     * 5 << 3 | 0 = 40.
     */
    private static final int _CONSUMER_ID_TAG = 40;
    private static final int _CONSUMER_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_CONSUMER_ID_TAG);
    private static final int _CONSUMER_ID_MASK = 16;

    // ── consumerType (field 6, enum, required) ────────────────────────────────

    private ScalableConsumerType consumerType = ScalableConsumerType.valueOf(0);

    /**
     * Get the {@code consumerType} field value, or the enum value 0 if it is not set.
     */
    public ScalableConsumerType getConsumerType() {
        if ((_bitField0 & _CONSUMER_TYPE_MASK) == 0) {
            // Returns valueOf(0) instead of the stored field, so an old value left behind by
            // clearConsumerType is never seen.
            return ScalableConsumerType.valueOf(0);
        }
        return consumerType;
    }

    public boolean hasConsumerType() {
        return (_bitField0 & _CONSUMER_TYPE_MASK) != 0;
    }

    /**
     * Set the {@code consumerType} field value.
     */
    public CommandScalableTopicSubscribe setConsumerType(ScalableConsumerType consumerType) {
        this.consumerType = consumerType;
        _bitField0 |= _CONSUMER_TYPE_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * Clear the {@code consumerType} field.
     */
    public CommandScalableTopicSubscribe clearConsumerType() {
        _bitField0 &= ~_CONSUMER_TYPE_MASK;
        return this;
    }

    private static final int _CONSUMER_TYPE_FIELD_NUMBER = 6;
    /**
     * 6 << 3 | 0 = 48.
     */
    private static final int _CONSUMER_TYPE_TAG = 48;
    private static final int _CONSUMER_TYPE_TAG_SIZE = LightProtoCodec.computeVarIntSize(_CONSUMER_TYPE_TAG);
    private static final int _CONSUMER_TYPE_MASK = 32;

    // ── internal state ────────────────────────────────────────────────────────

    // Presence bits, one per field (see the *_MASK constants)
    private int _bitField0;

    /**
     * All six fields are required, so checkRequiredFields demands every bit in this mask.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = _REQUEST_ID_MASK | _TOPIC_MASK | _SUBSCRIPTION_MASK | _CONSUMER_NAME_MASK | _CONSUMER_ID_MASK | _CONSUMER_TYPE_MASK;

    /**
     * The same six bits; equals and hashCode compare presence through this mask before comparing
     * values.
     */
    private static final int _PRESENCE_CMP_MASK0 = _REQUEST_ID_MASK | _TOPIC_MASK | _SUBSCRIPTION_MASK | _CONSUMER_NAME_MASK | _CONSUMER_ID_MASK | _CONSUMER_TYPE_MASK;
    /**
     * Serialized size in bytes, or -1 when unknown; getSerializedSize fills it, setters reset it,
     * and clear reads it to choose its path.
     */
    private int _cachedSize;
    /**
     * Byte array reused by writeTo's copy path across calls.
     */
    private byte[] _scratch;
    /**
     * The buffer the last parse read from; string offsets point into it.
     */
    private ByteBuf _parsedBuffer;

    public CommandScalableTopicSubscribe() {
    }

    // ── serialization ─────────────────────────────────────────────────────────

    @Override
    public int writeTo(ByteBuf _b) {
        // The size is computed once; each of the three paths advances the writer index by exactly
        // this many bytes, so the writers must produce the same count.
        int _serializedSize = getSerializedSize();
        // Heap buffer: encode straight into the backing array; ensureWritable runs before array()
        // because growing the buffer may replace that array.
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
            _b.writerIndex(_writeIdx + _serializedSize);
        } else {
            // Otherwise encode into a scratch array and copy it in with writeBytes; the array is
            // kept for reuse only when it is at most 1048576 bytes, so one large message does not
            // pin a large array.
            byte[] _s = LightProtoCodec.scratchFor(_scratch, _serializedSize);
            if (_s.length <= 1048576) {
                _scratch = _s;
            }
            _writeTo(_s, 0);
            _b.writeBytes(_s, 0, _serializedSize);
        }
        return _serializedSize;
    }

    /**
     * Writes the fields starting at index _i and returns the index just past the last byte; the
     * caller must provide room for getSerializedSize() bytes.
     */
    public int _writeTo(byte[] _array, int _i) {
        // Runs before any byte is written, so a message missing a field throws without leaving a
        // partial encoding.
        checkRequiredFields();
        // requestId (field 1, varint)
        _i = LightProtoCodec.writeRawByte(_array, _i, _REQUEST_ID_TAG);
        _i = LightProtoCodec.writeRawVarInt64(_array, _i, requestId);
        // topic (field 2, string)
        _i = LightProtoCodec.writeRawByte(_array, _i, _TOPIC_TAG);
        _i = LightProtoCodec.writeRawVarInt(_array, _i, _topicBufferLen);
        // An index of -1 means the value is held as a String and is encoded now; otherwise the
        // original UTF-8 bytes are copied from the parsed buffer without decoding.
        if (_topicBufferIdx == -1) {
            _i = LightProtoCodec.writeRawString(_array, _i, topic, _topicBufferLen);
        } else {
            _parsedBuffer.getBytes(_topicBufferIdx, _array, _i, _topicBufferLen);
            _i += _topicBufferLen;
        }
        // subscription (field 3, string)
        _i = LightProtoCodec.writeRawByte(_array, _i, _SUBSCRIPTION_TAG);
        _i = LightProtoCodec.writeRawVarInt(_array, _i, _subscriptionBufferLen);
        if (_subscriptionBufferIdx == -1) {
            _i = LightProtoCodec.writeRawString(_array, _i, subscription, _subscriptionBufferLen);
        } else {
            _parsedBuffer.getBytes(_subscriptionBufferIdx, _array, _i, _subscriptionBufferLen);
            _i += _subscriptionBufferLen;
        }
        // consumerName (field 4, string)
        _i = LightProtoCodec.writeRawByte(_array, _i, _CONSUMER_NAME_TAG);
        _i = LightProtoCodec.writeRawVarInt(_array, _i, _consumerNameBufferLen);
        if (_consumerNameBufferIdx == -1) {
            _i = LightProtoCodec.writeRawString(_array, _i, consumerName, _consumerNameBufferLen);
        } else {
            _parsedBuffer.getBytes(_consumerNameBufferIdx, _array, _i, _consumerNameBufferLen);
            _i += _consumerNameBufferLen;
        }
        // consumerId (field 5, varint)
        _i = LightProtoCodec.writeRawByte(_array, _i, _CONSUMER_ID_TAG);
        _i = LightProtoCodec.writeRawVarInt64(_array, _i, consumerId);
        // consumerType (field 6, enum/varint)
        _i = LightProtoCodec.writeRawByte(_array, _i, _CONSUMER_TYPE_TAG);
        // The enum is written as its numeric value from getValue().
        _i = LightProtoCodec.writeRawVarInt(_array, _i, consumerType.getValue());
        return _i;
    }

    /**
     * Same layout as the byte-array writer, but with absolute writes into a ByteBuffer.
     */
    public int _writeTo(ByteBuffer _nb, int _i) {
        checkRequiredFields();
        // requestId (field 1, varint)
        _i = LightProtoCodec.writeRawByte(_nb, _i, _REQUEST_ID_TAG);
        _i = LightProtoCodec.writeRawVarInt64(_nb, _i, requestId);
        // topic (field 2, string)
        _i = LightProtoCodec.writeRawByte(_nb, _i, _TOPIC_TAG);
        _i = LightProtoCodec.writeRawVarInt(_nb, _i, _topicBufferLen);
        if (_topicBufferIdx == -1) {
            _i = LightProtoCodec.writeRawString(_nb, _i, topic, _topicBufferLen);
        } else {
            _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _topicBufferIdx, _nb, _i, _topicBufferLen);
        }
        // subscription (field 3, string)
        _i = LightProtoCodec.writeRawByte(_nb, _i, _SUBSCRIPTION_TAG);
        _i = LightProtoCodec.writeRawVarInt(_nb, _i, _subscriptionBufferLen);
        if (_subscriptionBufferIdx == -1) {
            _i = LightProtoCodec.writeRawString(_nb, _i, subscription, _subscriptionBufferLen);
        } else {
            _i = LightProtoCodec
                    .copyRawBytes(_parsedBuffer, _subscriptionBufferIdx, _nb, _i, _subscriptionBufferLen);
        }
        // consumerName (field 4, string)
        _i = LightProtoCodec.writeRawByte(_nb, _i, _CONSUMER_NAME_TAG);
        _i = LightProtoCodec.writeRawVarInt(_nb, _i, _consumerNameBufferLen);
        if (_consumerNameBufferIdx == -1) {
            _i = LightProtoCodec.writeRawString(_nb, _i, consumerName, _consumerNameBufferLen);
        } else {
            _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _consumerNameBufferIdx, _nb, _i,
                    _consumerNameBufferLen);
        }
        // consumerId (field 5, varint)
        _i = LightProtoCodec.writeRawByte(_nb, _i, _CONSUMER_ID_TAG);
        _i = LightProtoCodec.writeRawVarInt64(_nb, _i, consumerId);
        // consumerType (field 6, enum/varint)
        _i = LightProtoCodec.writeRawByte(_nb, _i, _CONSUMER_TYPE_TAG);
        _i = LightProtoCodec.writeRawVarInt(_nb, _i, consumerType.getValue());
        return _i;
    }

    @Override
    public int getSerializedSize() {
        // The cache holds a value after a previous call or after a parse without unknown fields;
        // any setter resets it to -1.
        if (_cachedSize > -1) {
            return _cachedSize;
        }
        // Example: requestId 5, topic "t", subscription "s", consumerName "c", consumerId 1 and a
        // consumerType with value 0 give 2 + 3 + 3 + 3 + 2 + 2 = 15 bytes: a tag byte and a
        // one-byte varint per number, and a tag, a length byte and one data byte per string.
        int _size = 0;
        // requestId (field 1, varint)
        _size += _REQUEST_ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(requestId);
        // topic (field 2, string)
        _size += _TOPIC_TAG_SIZE;
        // Length prefix size plus the bytes themselves; the length was fixed when the field was
        // set or parsed.
        _size += LightProtoCodec.computeVarIntSize(_topicBufferLen);
        _size += _topicBufferLen;
        // subscription (field 3, string)
        _size += _SUBSCRIPTION_TAG_SIZE;
        _size += LightProtoCodec.computeVarIntSize(_subscriptionBufferLen);
        _size += _subscriptionBufferLen;
        // consumerName (field 4, string)
        _size += _CONSUMER_NAME_TAG_SIZE;
        _size += LightProtoCodec.computeVarIntSize(_consumerNameBufferLen);
        _size += _consumerNameBufferLen;
        // consumerId (field 5, varint)
        _size += _CONSUMER_ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(consumerId);
        // consumerType (field 6, enum/varint)
        _size += _CONSUMER_TYPE_TAG_SIZE;
        _size += LightProtoCodec.computeVarIntSize(consumerType.getValue());
        _cachedSize = _size;
        return _size;
    }

    // ── deserialization ───────────────────────────────────────────────────────

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        // Resets presence bits, cached size and the buffer reference, so no field of a previous
        // message survives into this one.
        clear();
        // _size counts bytes from the current reader index; the loop stops at that end and leaves
        // any later bytes in the buffer unread.
        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);
            // Tags are matched whole, so a known field number sent with another wire type goes to
            // default and is skipped as unknown.
            switch (_tag) {
            case _REQUEST_ID_TAG: {
                _bitField0 |= _REQUEST_ID_MASK;
                requestId = LightProtoCodec.readVarInt64(_buffer);
                break;
            }
            case _TOPIC_TAG: {
                _bitField0 |= _TOPIC_MASK;
                // Discards any decoded string, records where the bytes are and skips past them;
                // decoding waits until getTopic or materialize.
                topic = null;
                _topicBufferLen = LightProtoCodec.readVarInt(_buffer);
                _topicBufferIdx = _buffer.readerIndex();
                _buffer.skipBytes(_topicBufferLen);
                break;
            }
            case _SUBSCRIPTION_TAG: {
                _bitField0 |= _SUBSCRIPTION_MASK;
                subscription = null;
                _subscriptionBufferLen = LightProtoCodec.readVarInt(_buffer);
                _subscriptionBufferIdx = _buffer.readerIndex();
                _buffer.skipBytes(_subscriptionBufferLen);
                break;
            }
            case _CONSUMER_NAME_TAG: {
                _bitField0 |= _CONSUMER_NAME_MASK;
                consumerName = null;
                _consumerNameBufferLen = LightProtoCodec.readVarInt(_buffer);
                _consumerNameBufferIdx = _buffer.readerIndex();
                _buffer.skipBytes(_consumerNameBufferLen);
                break;
            }
            case _CONSUMER_ID_TAG: {
                _bitField0 |= _CONSUMER_ID_MASK;
                consumerId = LightProtoCodec.readVarInt64(_buffer);
                break;
            }
            case _CONSUMER_TYPE_TAG: {
                // Only a non-null enum sets the presence bit; otherwise the field stays unset
                // unless an earlier occurrence set it, and checkRequiredFields below then throws.
                ScalableConsumerType _consumerType = ScalableConsumerType
                        .valueOf(LightProtoCodec.readVarInt(_buffer));
                if (_consumerType != null) {
                    _bitField0 |= _CONSUMER_TYPE_MASK;
                    consumerType = _consumerType;
                }
                break;
            }

            // Unknown fields are skipped, not stored, so they are dropped when the message is
            // written back out.
            default:
                _hasUnknownFields = true;
                LightProtoCodec.skipUnknownField(_tag, _buffer);
            }
        }
        // A field whose length runs past _endIdx leaves the reader index beyond the message end,
        // which is reported as truncation.
        if (_buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }
        checkRequiredFields();
        // With unknown fields the re-encoded size would be smaller than _size, so the cache is
        // filled only when every field was known.
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        // Kept so the lazy getters and the writers can read string bytes; the buffer must not be
        // released or reused until materialize or clear.
        _parsedBuffer = _buffer;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    public CommandScalableTopicSubscribe clear() {
        // The comparison is unsigned, so the unset value -1 counts as 4294967295 and also takes
        // the release path; only a cached size from 0 to 65536 skips it. The release path also
        // drops decoded strings.
        if (Integer.compareUnsigned(_cachedSize, 65536) > 0) {
            return _clearAndRelease();
        }
        // This path keeps decoded Strings and offsets, but they cannot be reached: every getter
        // checks the now-cleared presence bits first, and setters or parseFrom overwrite them.
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public CommandScalableTopicSubscribe _clearAndRelease() {
        topic = null;
        subscription = null;
        consumerName = null;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Copies values, not buffers: the string getters decode from _other's parsed buffer, so the
     * copy stays valid after that buffer is gone. Fields absent in _other keep whatever this
     * object already held.
     */
    public CommandScalableTopicSubscribe copyFrom(CommandScalableTopicSubscribe _other) {
        _cachedSize = -1;
        if (_other.hasRequestId()) {
            setRequestId(_other.requestId);
        }
        if (_other.hasTopic()) {
            setTopic(_other.getTopic());
        }
        if (_other.hasSubscription()) {
            setSubscription(_other.getSubscription());
        }
        if (_other.hasConsumerName()) {
            setConsumerName(_other.getConsumerName());
        }
        if (_other.hasConsumerId()) {
            setConsumerId(_other.consumerId);
        }
        if (_other.hasConsumerType()) {
            setConsumerType(_other.consumerType);
        }
        return this;
    }

    @Override
    public void materialize() {
        // Only fields still backed by the buffer (offset >= 0) are decoded; afterwards each string
        // lives in its field.
        if ((_bitField0 & _TOPIC_MASK) != 0 && _topicBufferIdx >= 0) {
            topic = LightProtoCodec.readString(_parsedBuffer, _topicBufferIdx, _topicBufferLen);
            _topicBufferIdx = -1;
        }
        if ((_bitField0 & _SUBSCRIPTION_MASK) != 0 && _subscriptionBufferIdx >= 0) {
            subscription = LightProtoCodec.readString(_parsedBuffer, _subscriptionBufferIdx, _subscriptionBufferLen);
            _subscriptionBufferIdx = -1;
        }
        if ((_bitField0 & _CONSUMER_NAME_MASK) != 0 && _consumerNameBufferIdx >= 0) {
            consumerName = LightProtoCodec.readString(_parsedBuffer, _consumerNameBufferIdx,
                    _consumerNameBufferLen);
            _consumerNameBufferIdx = -1;
        }
        // From here on the object no longer depends on the parsed buffer, and the writers take the
        // String path.
        _parsedBuffer = null;
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (!(_o instanceof CommandScalableTopicSubscribe _other)) {
            return false;
        }
        // Different presence sets are unequal even if the absent fields hold equal old values;
        // after this check, one object's has-methods stand for both.
        if ((_bitField0 & _PRESENCE_CMP_MASK0) != (_other._bitField0 & _PRESENCE_CMP_MASK0)) {
            return false;
        }
        if (hasRequestId() && requestId != _other.requestId) {
            return false;
        }

        // Getters decode lazily on both sides, so a parsed message and one built with setters
        // compare equal when the text matches.
        if (hasTopic() && !Objects.equals(getTopic(), _other.getTopic())) {
            return false;
        }

        if (hasSubscription() && !Objects.equals(getSubscription(), _other.getSubscription())) {
            return false;
        }

        if (hasConsumerName() && !Objects.equals(getConsumerName(), _other.getConsumerName())) {
            return false;
        }
        if (hasConsumerId() && consumerId != _other.consumerId) {
            return false;
        }
        if (hasConsumerType() && consumerType != _other.consumerType) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _h = 0;
        // Presence bits are mixed in first and only present fields are hashed, matching equals, so
        // equal messages hash alike.
        _h = 31 * _h + (_bitField0 & _PRESENCE_CMP_MASK0);
        if (hasRequestId()) {
            _h = 31 * _h + Long.hashCode(requestId);
        }
        if (hasTopic()) {
            _h = 31 * _h + Objects.hashCode(getTopic());
        }
        if (hasSubscription()) {
            _h = 31 * _h + Objects.hashCode(getSubscription());
        }
        if (hasConsumerName()) {
            _h = 31 * _h + Objects.hashCode(getConsumerName());
        }
        if (hasConsumerId()) {
            _h = 31 * _h + Long.hashCode(consumerId);
        }
        if (hasConsumerType()) {
            _h = 31 * _h + consumerType.getValue();
        }
        return _h;
    }

    public byte[] toByteArray() {
        // The array is sized exactly by getSerializedSize; _writeTo checks the required fields and
        // throws if any is missing.
        byte[] bytes = new byte[getSerializedSize()];
        _writeTo(bytes, 0);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] bytes) {
        // wrappedBuffer shares the array without copying, and strings are read from it lazily, so
        // the array must not change until they are read or materialize runs.
        ByteBuf buffer = Unpooled.wrappedBuffer(bytes);
        parseFrom(buffer, buffer.readableBytes());
    }
}
