/*
 * Encodes and decodes a six-field subscribe request (request id, topic, subscription, consumer
 * name, consumer id and consumer type) in the protobuf wire format, working directly on Netty
 * ByteBufs. Presence of each field is tracked as one bit in _bitField0, which the setters,
 * parseFrom, checkRequiredFields, equals and hashCode all read. The three string fields decode
 * lazily: parseFrom records only where each string's bytes sit in the parsed buffer, and the
 * getters, materialize or writeTo read them from there later. getSerializedSize caches its result
 * in _cachedSize, and every setter resets that cache. writeTo and parseFrom both throw
 * IllegalStateException unless all six fields are present.
 */
package org.apache.pulsar.common.api.proto;

import java.util.Objects;

import org.apache.pulsar.shade.io.netty.buffer.ByteBuf;
import org.apache.pulsar.shade.io.netty.buffer.Unpooled;

/**
 * Subscribe to a scalable topic.
 */
public final class CommandScalableTopicSubscribe implements LightProtoCodec.LightProtoMessage {


    /**
     * Only meaningful while bit 0x1 of _bitField0 is set; clearRequestId and clear reset it to 0.
     */
    private long requestId;

    public boolean hasRequestId() {
        return (_bitField0 & _REQUEST_ID_MASK) != 0;
    }

    public long getRequestId() {
        return requestId;
    }

    /**
     * Resets the cached size because the varint width of the new id may differ, for example 1 byte
     * for 100 but 2 bytes for 300.
     */
    public CommandScalableTopicSubscribe setRequestId(long requestId) {
        this.requestId = requestId;
        _bitField0 |= _REQUEST_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    public CommandScalableTopicSubscribe clearRequestId() {
        _bitField0 &= ~_REQUEST_ID_MASK;
        this.requestId = 0L;
        return this;
    }








    /**
     * After parsing, _topicBufferIdx is the absolute index of the topic's bytes in _parsedBuffer
     * and _topicBufferLen is their length; an index of -1 means the bytes must come from the topic
     * String instead.
     */
    private int _topicBufferIdx = -1;
    private int _topicBufferLen = -1;

    /**
     * Decoded or caller-supplied value; stays null after parsing until getTopic or materialize
     * decodes it.
     */
    private String topic;

    public boolean hasTopic() {
        return (_bitField0 & _TOPIC_MASK) != 0;
    }

    /**
     * Returns "" when the field is unset; otherwise the first call decodes the bytes from
     * _parsedBuffer and caches the String, so later calls return the same object.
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

    /**
     * Setting the index to -1 makes writeTo encode from the String rather than copy stale parsed
     * bytes, and the byte length is computed once here so getSerializedSize does not have to
     * encode the string again.
     */
    public CommandScalableTopicSubscribe setTopic(String topic) {
        this.topic = topic;
        _bitField0 |= _TOPIC_MASK;
        _topicBufferIdx = -1;
        this._topicBufferLen = LightProtoCodec.computeStringUTF8Size(topic);
        _cachedSize = -1;
        return this;
    }

    /**
     * Unlike the setters, this does not reset _cachedSize.
     */
    public CommandScalableTopicSubscribe clearTopic() {
        _bitField0 &= ~_TOPIC_MASK;
        this.topic = null;
        this._topicBufferIdx = -1;
        this._topicBufferLen = -1;
        return this;
    }






    private int _subscriptionBufferIdx = -1;
    private int _subscriptionBufferLen = -1;

    private String subscription;

    public boolean hasSubscription() {
        return (_bitField0 & _SUBSCRIPTION_MASK) != 0;
    }

    /**
     * Same lazy decode-and-cache scheme as getTopic, using the subscription index and length.
     */
    public String getSubscription() {
        if (!hasSubscription()) {
            return "";
        }
        if (subscription == null) {
            subscription = LightProtoCodec.readString(_parsedBuffer, _subscriptionBufferIdx, _subscriptionBufferLen);
        }
        return subscription;
    }

    public CommandScalableTopicSubscribe setSubscription(String subscription) {
        this.subscription = subscription;
        _bitField0 |= _SUBSCRIPTION_MASK;
        _subscriptionBufferIdx = -1;
        this._subscriptionBufferLen = LightProtoCodec.computeStringUTF8Size(subscription);
        _cachedSize = -1;
        return this;
    }

    public CommandScalableTopicSubscribe clearSubscription() {
        _bitField0 &= ~_SUBSCRIPTION_MASK;
        this.subscription = null;
        this._subscriptionBufferIdx = -1;
        this._subscriptionBufferLen = -1;
        return this;
    }






    private int _consumerNameBufferIdx = -1;
    private int _consumerNameBufferLen = -1;

    private String consumerName;

    public boolean hasConsumerName() {
        return (_bitField0 & _CONSUMER_NAME_MASK) != 0;
    }

    /**
     * Same lazy decode-and-cache scheme as getTopic, using the consumer name index and length.
     */
    public String getConsumerName() {
        if (!hasConsumerName()) {
            return "";
        }
        if (consumerName == null) {
            consumerName = LightProtoCodec.readString(_parsedBuffer, _consumerNameBufferIdx, _consumerNameBufferLen);
        }
        return consumerName;
    }

    public CommandScalableTopicSubscribe setConsumerName(String consumerName) {
        this.consumerName = consumerName;
        _bitField0 |= _CONSUMER_NAME_MASK;
        _consumerNameBufferIdx = -1;
        this._consumerNameBufferLen = LightProtoCodec.computeStringUTF8Size(consumerName);
        _cachedSize = -1;
        return this;
    }

    public CommandScalableTopicSubscribe clearConsumerName() {
        _bitField0 &= ~_CONSUMER_NAME_MASK;
        this.consumerName = null;
        this._consumerNameBufferIdx = -1;
        this._consumerNameBufferLen = -1;
        return this;
    }





    private long consumerId;

    public boolean hasConsumerId() {
        return (_bitField0 & _CONSUMER_ID_MASK) != 0;
    }

    public long getConsumerId() {
        return consumerId;
    }

    public CommandScalableTopicSubscribe setConsumerId(long consumerId) {
        this.consumerId = consumerId;
        _bitField0 |= _CONSUMER_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    public CommandScalableTopicSubscribe clearConsumerId() {
        _bitField0 &= ~_CONSUMER_ID_MASK;
        this.consumerId = 0L;
        return this;
    }








    /**
     * Defaults to ScalableConsumerType.valueOf(0) from the constructor, clear and
     * clearConsumerType, so it is non-null unless null is passed to the setter.
     */
    private ScalableConsumerType consumerType;

    public boolean hasConsumerType() {
        return (_bitField0 & _CONSUMER_TYPE_MASK) != 0;
    }

    /**
     * Unlike the string getters, this returns the stored default rather than a placeholder when
     * the field is unset; check hasConsumerType to tell the two apart.
     */
    public ScalableConsumerType getConsumerType() {
        return consumerType;
    }

    public CommandScalableTopicSubscribe setConsumerType(ScalableConsumerType consumerType) {
        this.consumerType = consumerType;
        _bitField0 |= _CONSUMER_TYPE_MASK;
        _cachedSize = -1;
        return this;
    }

    public CommandScalableTopicSubscribe clearConsumerType() {
        _bitField0 &= ~_CONSUMER_TYPE_MASK;
        this.consumerType = ScalableConsumerType.valueOf(0);
        return this;
    }



    /**
     * Seeds the enum default so getSerializedSize and writeTo can call getValue without a prior
     * setConsumerType.
     */
    public CommandScalableTopicSubscribe() {
        consumerType = ScalableConsumerType.valueOf(0);
    }

    @Override
    public int writeTo(ByteBuf _b) {
        // Validation comes first so a missing field throws before any byte is written or the
        // writer index moves.
        checkRequiredFields();
        int _writeIdx = _b.writerIndex();
        int _size = getSerializedSize();

        // Growing the buffer can replace its backing memory, so the address or array is read only
        // after this call.
        _b.ensureWritable(_size);

        Object _u = null;
        long _baseOffset;
        // Direct buffers are written through their raw address with _u left null; heap buffers are
        // written through the backing array plus the array base offset and the buffer's own array
        // offset.
        if (_b.hasMemoryAddress()) {
            _baseOffset = _b.memoryAddress();
        } else {
            _u = _b.array();
            _baseOffset = LightProtoCodec.BYTE_ARRAY_BASE_OFFSET + _b.arrayOffset();
        }

        long _ptr = _baseOffset + _writeIdx;

        
        // required uint64 requestId = 1;
        _ptr = LightProtoCodec.writeRawByte(_u, _ptr, 0x8);
        
        // Varint example: a request id of 300 is written as the two bytes 0xAC 0x02 after the
        // one-byte tag.
        _ptr = LightProtoCodec.writeRawVarInt64(_u, _ptr, this.requestId);
        
        // required string topic = 2;
        _ptr = LightProtoCodec.writeRawByte(_u, _ptr, 0x12);
        
        _ptr = LightProtoCodec.writeRawVarInt(_u, _ptr, this._topicBufferLen);
        // Strings set by a setter are encoded from the String; strings that came from parseFrom
        // and were never set again are copied byte for byte from the parsed buffer.
        if (_topicBufferIdx == -1) {
            long _endPtr = LightProtoCodec.writeRawString(_u, _ptr, this.topic, this._topicBufferLen);
            // A negative end pointer signals that the raw path could not write the string, so the
            // buffer's own methods are used instead.
            if (_endPtr >= 0) {
                _ptr = _endPtr;
            } else {
                // Raw write was not possible, fall back to writing through the buffer
                _b.writerIndex((int) (_ptr - _baseOffset));
                // The writer index is synced to _ptr just before this call so the fallback writes
                // at the right spot, and _ptr is then re-derived from the advanced writer index.
                LightProtoCodec.writeString(_b, this.topic, this._topicBufferLen);
                
                _ptr = _baseOffset + _b.writerIndex();
            }
        } else {
            // We still have the original buffer that contained the
            // message. We can copy from there
            _b.writerIndex((int) (_ptr - _baseOffset));
            // This getBytes overload advances the destination's writer index by _topicBufferLen,
            // which the next line turns back into a raw pointer.
            _parsedBuffer.getBytes(_topicBufferIdx, _b, _topicBufferLen);
            _ptr = _baseOffset + _b.writerIndex();
        }
        
        // required string subscription = 3;
        _ptr = LightProtoCodec.writeRawByte(_u, _ptr, 0x1a);
        
        // Subscription is written exactly as topic is: length prefix, then either raw encoding,
        // buffer fallback or a copy from the parsed buffer.
        _ptr = LightProtoCodec.writeRawVarInt(_u, _ptr, this._subscriptionBufferLen);
        if (_subscriptionBufferIdx == -1) {
            long _endPtr = LightProtoCodec.writeRawString(_u, _ptr, this.subscription, this._subscriptionBufferLen);
            if (_endPtr >= 0) {
                _ptr = _endPtr;
            } else {
                // Raw write was not possible, fall back to writing through the buffer
                _b.writerIndex((int) (_ptr - _baseOffset));
                LightProtoCodec.writeString(_b, this.subscription, this._subscriptionBufferLen);
                
                _ptr = _baseOffset + _b.writerIndex();
            }
        } else {
            // We still have the original buffer that contained the
            // message. We can copy from there
            _b.writerIndex((int) (_ptr - _baseOffset));
            _parsedBuffer.getBytes(_subscriptionBufferIdx, _b, _subscriptionBufferLen);
            _ptr = _baseOffset + _b.writerIndex();
        }
        
        // required string consumer_name = 4;
        _ptr = LightProtoCodec.writeRawByte(_u, _ptr, 0x22);
        
        // Consumer name follows the same three-way write path as topic and subscription.
        _ptr = LightProtoCodec.writeRawVarInt(_u, _ptr, this._consumerNameBufferLen);
        if (_consumerNameBufferIdx == -1) {
            long _endPtr = LightProtoCodec.writeRawString(_u, _ptr, this.consumerName, this._consumerNameBufferLen);
            if (_endPtr >= 0) {
                _ptr = _endPtr;
            } else {
                // Raw write was not possible, fall back to writing through the buffer
                _b.writerIndex((int) (_ptr - _baseOffset));
                LightProtoCodec.writeString(_b, this.consumerName, this._consumerNameBufferLen);
                
                _ptr = _baseOffset + _b.writerIndex();
            }
        } else {
            // We still have the original buffer that contained the
            // message. We can copy from there
            _b.writerIndex((int) (_ptr - _baseOffset));
            _parsedBuffer.getBytes(_consumerNameBufferIdx, _b, _consumerNameBufferLen);
            _ptr = _baseOffset + _b.writerIndex();
        }
        
        // required uint64 consumer_id = 5;
        _ptr = LightProtoCodec.writeRawByte(_u, _ptr, 0x28);
        
        _ptr = LightProtoCodec.writeRawVarInt64(_u, _ptr, this.consumerId);
        
        // required ScalableConsumerType consumer_type = 6;
        _ptr = LightProtoCodec.writeRawByte(_u, _ptr, 0x30);
        
        // The enum is written as its numeric value in a varint.
        _ptr = LightProtoCodec.writeRawVarInt(_u, _ptr, this.consumerType.getValue());
        
        // The raw writes never moved the writer index, so it is set here from the precomputed
        // size; this is correct only if getSerializedSize matches the bytes actually written.
        _b.writerIndex(_writeIdx + _size);
        return _size;
    }

    @Override
    public int getSerializedSize() {
        // Any value above -1 is a valid cached size; setters and clear store -1 to force a
        // recount.
        int _size = _cachedSize;
        if (_size > -1) {
            return _size;
        }

        _size = 0;
        
        // required uint64 requestId = 1;
        _size += _REQUEST_ID_TAG_SIZE;
        // Each tag constant is below 128, so each tag size is 1 byte; a request id of 5 adds 1 + 1
        // = 2 bytes.
        _size += LightProtoCodec.computeVarInt64Size(requestId);
        
        // required string topic = 2;
        _size += _TOPIC_TAG_SIZE;
        // Example: a topic "abc" adds 1 tag byte + 1 length byte + 3 data bytes = 5.
        _size += LightProtoCodec.computeVarIntSize(_topicBufferLen);
        _size += _topicBufferLen;
        
        // required string subscription = 3;
        _size += _SUBSCRIPTION_TAG_SIZE;
        _size += LightProtoCodec.computeVarIntSize(_subscriptionBufferLen);
        _size += _subscriptionBufferLen;
        
        // required string consumer_name = 4;
        _size += _CONSUMER_NAME_TAG_SIZE;
        _size += LightProtoCodec.computeVarIntSize(_consumerNameBufferLen);
        _size += _consumerNameBufferLen;
        
        // required uint64 consumer_id = 5;
        _size += _CONSUMER_ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(consumerId);
        
        // required ScalableConsumerType consumer_type = 6;
        _size += _CONSUMER_TYPE_TAG_SIZE;
        // Counts all six fields unconditionally, matching writeTo, which also writes every field.
        _size += LightProtoCodec.computeVarIntSize(consumerType.getValue());
        
        // The result is cached until a setter, clear or copyFrom resets _cachedSize.
        _cachedSize = _size;

        return _size;
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        // Clearing first keeps a field absent from this input from keeping a value from an earlier
        // parse.
        clear();
        // _endIdx bounds the loop to this message's bytes even when the buffer holds more data
        // after it.
        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;

        while (_buffer.readerIndex() < _endIdx) {
            // The loop handles repeated tags by overwriting, so the last occurrence of a field
            // wins.
            int _tag = LightProtoCodec.readVarInt(_buffer);

            switch(_tag) {
            case 0x8: // required uint64 requestId = 1
                _bitField0 |= _REQUEST_ID_MASK;
                
                requestId = LightProtoCodec.readVarInt64(_buffer);
                continue;
            case 0x12: { // required string topic = 2
                _bitField0 |= _TOPIC_MASK;
                // Only the length and start position are recorded and the bytes are skipped;
                // decoding happens later in the getter, materialize or writeTo.
                this._topicBufferLen = LightProtoCodec.readVarInt(_buffer);
                this._topicBufferIdx = _buffer.readerIndex();
                _buffer.skipBytes(this._topicBufferLen);
                continue;
            }
            case 0x1a: { // required string subscription = 3
                _bitField0 |= _SUBSCRIPTION_MASK;
                this._subscriptionBufferLen = LightProtoCodec.readVarInt(_buffer);
                this._subscriptionBufferIdx = _buffer.readerIndex();
                _buffer.skipBytes(this._subscriptionBufferLen);
                continue;
            }
            case 0x22: { // required string consumer_name = 4
                _bitField0 |= _CONSUMER_NAME_MASK;
                this._consumerNameBufferLen = LightProtoCodec.readVarInt(_buffer);
                this._consumerNameBufferIdx = _buffer.readerIndex();
                _buffer.skipBytes(this._consumerNameBufferLen);
                continue;
            }
            case 0x28: // required uint64 consumer_id = 5
                _bitField0 |= _CONSUMER_ID_MASK;
                
                consumerId = LightProtoCodec.readVarInt64(_buffer);
                continue;
            // An unrecognized enum number leaves the bit unset and the default value in place, so
            // checkRequiredFields below then throws.
            case 0x30: { // required ScalableConsumerType consumer_type = 6
                int _val = LightProtoCodec.readVarInt(_buffer);
                ScalableConsumerType _valEnum = ScalableConsumerType.valueOf(_val);
                if (_valEnum != null) {
                    _bitField0 |= _CONSUMER_TYPE_MASK;
                    consumerType = _valEnum;
                }
                continue;
            }
            default:
                _hasUnknownFields = true;
                // Skipped fields are read past but kept nowhere, so writeTo will not reproduce
                // them.
                LightProtoCodec.skipUnknownField(_tag, _buffer);
            }
        }

        // Runs after the whole message has been consumed, so the reader index already sits at
        // _endIdx when it throws.
        checkRequiredFields();

        // _size counts the bytes of skipped unknown fields, which writeTo would not emit, so
        // caching it in that case would overstate the serialized size.
        if (!_hasUnknownFields) {
            // Only cache the size if we have processed all the content of
            // this message
            this._cachedSize = _size;
        }
        // The buffer is kept for the lazy string getters; it must stay readable and unchanged
        // until materialize runs or the strings have been read.
        this._parsedBuffer = _buffer;
    }

    private void checkRequiredFields() {
        // 0x3f is the OR of the six presence masks 0x1 through 0x20, so any single missing field
        // fails the test.
        if ((_bitField0 & 0x3f) != 0x3f) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    
    
    /**
     * Resets every field, drops the reference to the parsed buffer and invalidates the cached
     * size, returning this for chaining.
     */
    public CommandScalableTopicSubscribe clear() {
        _bitField0 = 0;
        requestId = 0L;

        this.topic = null;
        this._topicBufferIdx = -1;
        this._topicBufferLen = -1;

        this.subscription = null;
        this._subscriptionBufferIdx = -1;
        this._subscriptionBufferLen = -1;

        this.consumerName = null;
        this._consumerNameBufferIdx = -1;
        this._consumerNameBufferLen = -1;

        consumerId = 0L;
        consumerType = ScalableConsumerType.valueOf(0);
        this._cachedSize = -1;
        this._parsedBuffer = null;

        return this;
    }

    /**
     * Copies only the fields set in _other and leaves fields unset there untouched, so this is a
     * merge rather than a full replacement.
     */
    public CommandScalableTopicSubscribe copyFrom(CommandScalableTopicSubscribe _other) {
        _cachedSize = -1;
        if (_other.hasRequestId()) {
            setRequestId(_other.requestId);
        }
        
        if (_other.hasTopic()) {
            // getTopic decodes from _other's buffer and setTopic sets the index to -1, so the copy
            // no longer depends on _other's parsed buffer.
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

    
    // Make sure all the strings that are referencing the original
    // parsed buffer are converted to string objects
    @Override
    public void materialize() {
        // Only strings still pointing into the parsed buffer are decoded; strings already set from
        // Strings keep an index of -1 and are skipped.
        if (_topicBufferIdx >= 0) {
            topic = LightProtoCodec.readString(_parsedBuffer,
            _topicBufferIdx, _topicBufferLen);
            _topicBufferIdx = -1;
        }
        if (_subscriptionBufferIdx >= 0) {
            subscription = LightProtoCodec.readString(_parsedBuffer,
            _subscriptionBufferIdx, _subscriptionBufferLen);
            _subscriptionBufferIdx = -1;
        }
        if (_consumerNameBufferIdx >= 0) {
            consumerName = LightProtoCodec.readString(_parsedBuffer,
            _consumerNameBufferIdx, _consumerNameBufferLen);
            _consumerNameBufferIdx = -1;
        }
        
        // Release reference to underlying buffer
        _parsedBuffer = null;
    }

    @Override
    public boolean equals(Object _other) {
        if (this == _other) {
            return true;
        }
        if (!(_other instanceof CommandScalableTopicSubscribe)) {
            return false;
        }

        CommandScalableTopicSubscribe _otherObj = (CommandScalableTopicSubscribe) _other;
        // Comparing the presence bits first means later checks only need to look at fields set in
        // this object.
        if (_bitField0 != _otherObj._bitField0) {
            return false;
        }
        
        if ((hasRequestId() && requestId != _otherObj.requestId)) {
            return false;
        }
        
        // getTopic may decode lazily on both objects, so equals can allocate Strings and needs
        // both parsed buffers still readable.
        if ((hasTopic() && !Objects.equals(getTopic(), _otherObj.getTopic()))) {
            return false;
        }
        
        if ((hasSubscription() && !Objects.equals(getSubscription(), _otherObj.getSubscription()))) {
            return false;
        }
        
        if ((hasConsumerName() && !Objects.equals(getConsumerName(), _otherObj.getConsumerName()))) {
            return false;
        }
        
        if ((hasConsumerId() && consumerId != _otherObj.consumerId)) {
            return false;
        }
        
        if ((hasConsumerType() && consumerType != _otherObj.consumerType)) {
            return false;
        }
        
        return true;
    }

    @Override
    public int hashCode() {
        int _hash = 0;
        // Mixes in the presence bits and only the set fields, matching equals so equal messages
        // hash alike.
        _hash = 31 * _hash + _bitField0;
        if (hasRequestId()) {
            _hash = 31 * _hash + Long.hashCode(requestId);
        }
        
        if (hasTopic()) {
            _hash = 31 * _hash + Objects.hashCode(getTopic());
        }
        
        if (hasSubscription()) {
            _hash = 31 * _hash + Objects.hashCode(getSubscription());
        }
        
        if (hasConsumerName()) {
            _hash = 31 * _hash + Objects.hashCode(getConsumerName());
        }
        
        if (hasConsumerId()) {
            _hash = 31 * _hash + Long.hashCode(consumerId);
        }
        
        if (hasConsumerType()) {
            // Uses the enum's numeric value, which is stable across runs, rather than its identity
            // hash.
            _hash = 31 * _hash + consumerType.getValue();
        }
        
        return _hash;
    }

    public byte[] toByteArray() {
        // The array is sized exactly from getSerializedSize, so writeTo fills it completely.
        byte[] a = new byte[getSerializedSize()];

        // A wrapped buffer starts with its writer index at the end of the array, so it is moved to
        // 0 to let writeTo write from the first byte.
        ByteBuf b = Unpooled.wrappedBuffer(a).writerIndex(0);
        writeTo(b);

        return a;
    }

    @Override
    public void parseFrom(byte[] a) {
        ByteBuf b = Unpooled.wrappedBuffer(a);
        // Parses every readable byte of the array; the wrapped buffer becomes _parsedBuffer, so
        // the strings stay backed by the caller's array until decoded.
        parseFrom(b, b.readableBytes());
    }

    /**
     * Serialized size in bytes, or -1 when it must be recomputed.
     */
    private int _cachedSize;
    /**
     * Source buffer of the last parseFrom; the string indexes are absolute positions in it, and it
     * is null after clear or materialize.
     */
    private ByteBuf _parsedBuffer;
    /**
     * One presence bit per field, from 0x1 for request id up to 0x20 for consumer type.
     */
    private int _bitField0;
    /**
     * Equal to the OR of the six field masks, the same value checkRequiredFields tests against.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = 0x3f;
    private static final int _REQUEST_ID_FIELD_NUMBER = 1;
    /**
     * Per the protobuf wire format, a tag is the field number shifted left by 3 OR the wire type:
     * 1 << 3 | 0 gives 0x08 for a varint field, and 2 << 3 | 2 gives 0x12 for the length-delimited
     * topic.
     */
    private static final int _REQUEST_ID_TAG = 0x08;
    private static final int _REQUEST_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(8);
    private static final int _REQUEST_ID_MASK = 0x1;
    private static final int _TOPIC_FIELD_NUMBER = 2;
    private static final int _TOPIC_TAG = 0x12;
    private static final int _TOPIC_TAG_SIZE = LightProtoCodec.computeVarIntSize(18);
    private static final int _TOPIC_MASK = 0x2;
    private static final int _SUBSCRIPTION_FIELD_NUMBER = 3;
    private static final int _SUBSCRIPTION_TAG = 0x1a;
    private static final int _SUBSCRIPTION_TAG_SIZE = LightProtoCodec.computeVarIntSize(26);
    private static final int _SUBSCRIPTION_MASK = 0x4;
    private static final int _CONSUMER_NAME_FIELD_NUMBER = 4;
    private static final int _CONSUMER_NAME_TAG = 0x22;
    private static final int _CONSUMER_NAME_TAG_SIZE = LightProtoCodec.computeVarIntSize(34);
    private static final int _CONSUMER_NAME_MASK = 0x8;
    private static final int _CONSUMER_ID_FIELD_NUMBER = 5;
    private static final int _CONSUMER_ID_TAG = 0x28;
    private static final int _CONSUMER_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(40);
    private static final int _CONSUMER_ID_MASK = 0x10;
    private static final int _CONSUMER_TYPE_FIELD_NUMBER = 6;
    private static final int _CONSUMER_TYPE_TAG = 0x30;
    private static final int _CONSUMER_TYPE_TAG_SIZE = LightProtoCodec.computeVarIntSize(48);
    private static final int _CONSUMER_TYPE_MASK = 0x20;
}
