/*
 * Holds one subscribe request for a scalable topic with six fields (request id, topic,
 * subscription, consumer name, consumer id, consumer type) and converts it to and from the
 * protobuf wire format through LightProtoCodec helpers. Each field has a presence bit in
 * _bitField0, and all six must be set before the message can be written and after it is parsed.
 * Parsing leaves the three string fields as offsets into the source ByteBuf and decodes them only
 * when a getter or materialize asks, so that buffer must stay readable until then. _cachedSize
 * links the setters, getSerializedSize, writeTo, parseFrom and clear: each setter, each clear
 * method and clear reset it to -1, which makes the next size query recompute.
 */
package org.apache.pulsar.common.api.proto;

import java.nio.ByteBuffer;
import java.util.Objects;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

/**
 * Instances are mutable and reusable: parseFrom and clear reset them in place, and setters return
 * this so calls can be chained.
 */
public final        class CommandScalableTopicSubscribe implements LightProtoCodec.LightProtoMessage                         {

        private long         requestId;
        private static final int _REQUEST_ID_FIELD_NUMBER = 1;
        /**
         * Tag 8 is field number 1 shifted left three bits with wire type 0 (varint); it is below
         * 128, so the tag takes one byte.
         */
        private static final int _REQUEST_ID_TAG = 8;
        private static final int _REQUEST_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(8);
        /**
         * Bit 0 of _bitField0; each field owns one bit, 0x1 through 0x20, in field-number order.
         */
        private static final int _REQUEST_ID_MASK = 0x1;

        /**
         * Client-assigned request identifier.
         *
         * <p>
         * uint64 request_id = 1;
         */

        public boolean hasRequestId        () { return (_bitField0 & _REQUEST_ID_MASK) != 0; }
        public long    getRequestId        () {
                // An unset field reads as 0 even if requestId still holds an older value, because
                // clearRequestId only drops the bit.
                if ((_bitField0 & _REQUEST_ID_MASK) == 0) return 0;
                return requestId;
        }
        public CommandScalableTopicSubscribe setRequestId        (long requestId) {
                        this.requestId = requestId;
                        _bitField0 |= _REQUEST_ID_MASK;
                        // Any change invalidates the cached size, and -1 makes getSerializedSize
                        // recompute.
                        _cachedSize = -1;
                        return this;
        }
        public CommandScalableTopicSubscribe clearRequestId        () {
                        _bitField0 &= ~_REQUEST_ID_MASK;
                        _cachedSize = -1;
                        return this;
        }

        private String     topic;
        /**
         * Offset of the topic's UTF-8 bytes in _parsedBuffer, or -1 when the bytes must come from
         * the topic String instead; _topicBufferLen is the byte length in either case.
         */
        private int        _topicBufferIdx = -1;
        private int        _topicBufferLen = -1;
        private static final int _TOPIC_FIELD_NUMBER = 2;
        /**
         * Tag 18 is field 2 with wire type 2 (length-delimited): (2 << 3) | 2.
         */
        private static final int _TOPIC_TAG = 18;
        private static final int _TOPIC_TAG_SIZE = LightProtoCodec.computeVarIntSize(18);
        private static final int _TOPIC_MASK = 0x2;

        /**
         * Scalable topic name.
         *
         * <p>
         * string topic = 2;
         */

        public boolean hasTopic        () { return (_bitField0 & _TOPIC_MASK) != 0; }
        public String  getTopic        () {
                // Unset string fields read as the empty string, not null.
                if ((_bitField0 & _TOPIC_MASK) == 0) return "";
                // After parseFrom the String is null and only the offset is known; the first call
                // decodes the bytes from the parsed buffer and caches the String, so later calls
                // reuse it.
                if (topic == null) {
                        topic = LightProtoCodec.readString(_parsedBuffer, _topicBufferIdx, _topicBufferLen);
                        }
                return topic;
        }
        public CommandScalableTopicSubscribe setTopic        (String topic) {
                        this.topic = topic;
                        _bitField0 |= _TOPIC_MASK;
                        // Dropping the offset makes _writeTo encode this String instead of copying
                        // bytes from a parsed buffer.
                        _topicBufferIdx = -1;
                        // The UTF-8 byte length is measured here because both getSerializedSize
                        // and the length prefix in _writeTo need it; "ab" gives 2, and so does the
                        // single two-byte character "é".
                        _topicBufferLen = LightProtoCodec.computeStringUTF8Size(topic);
                        _cachedSize = -1;
                        return this;
        }
        public CommandScalableTopicSubscribe clearTopic        () {
                        // Only the presence bit is dropped; the stored String and offsets stay
                        // until the next set or parse.
                        _bitField0 &= ~_TOPIC_MASK;
                        _cachedSize = -1;
                        return this;
        }

        private String     subscription;
        private int        _subscriptionBufferIdx = -1;
        private int        _subscriptionBufferLen = -1;
        private static final int _SUBSCRIPTION_FIELD_NUMBER = 3;
        /**
         * Tag 26 is (3 << 3) | 2, a length-delimited field 3.
         */
        private static final int _SUBSCRIPTION_TAG = 26;
        private static final int _SUBSCRIPTION_TAG_SIZE = LightProtoCodec.computeVarIntSize(26);
        private static final int _SUBSCRIPTION_MASK = 0x4;

        /**
         * Subscription name.
         *
         * <p>
         * string subscription = 3;
         */

        public boolean hasSubscription        () { return (_bitField0 & _SUBSCRIPTION_MASK) != 0; }
        public String  getSubscription        () {
                if ((_bitField0 & _SUBSCRIPTION_MASK) == 0) return "";
                // Same lazy decode as getTopic, using the subscription offset and length.
                if (subscription == null) {
                        subscription = LightProtoCodec.readString(_parsedBuffer, _subscriptionBufferIdx, _subscriptionBufferLen);
                        }
                return subscription;
        }
        public CommandScalableTopicSubscribe setSubscription        (String subscription) {
                        this.subscription = subscription;
                        _bitField0 |= _SUBSCRIPTION_MASK;
                        _subscriptionBufferIdx = -1;
                        // Measuring now keeps the computed size and the length prefix equal to the
                        // bytes writeRawString emits.
                        _subscriptionBufferLen = LightProtoCodec.computeStringUTF8Size(subscription);
                        _cachedSize = -1;
                        return this;
        }
        public CommandScalableTopicSubscribe clearSubscription        () {
                        _bitField0 &= ~_SUBSCRIPTION_MASK;
                        _cachedSize = -1;
                        return this;
        }

        private String     consumerName;
        private int        _consumerNameBufferIdx = -1;
        private int        _consumerNameBufferLen = -1;
        private static final int _CONSUMER_NAME_FIELD_NUMBER = 4;
        /**
         * Tag 34 is (4 << 3) | 2, a length-delimited field 4.
         */
        private static final int _CONSUMER_NAME_TAG = 34;
        private static final int _CONSUMER_NAME_TAG_SIZE = LightProtoCodec.computeVarIntSize(34);
        private static final int _CONSUMER_NAME_MASK = 0x8;

        /**
         * Consumer name.
         *
         * <p>
         * string consumer_name = 4;
         */

        public boolean hasConsumerName        () { return (_bitField0 & _CONSUMER_NAME_MASK) != 0; }
        public String  getConsumerName        () {
                if ((_bitField0 & _CONSUMER_NAME_MASK) == 0) return "";
                if (consumerName == null) {
                        consumerName = LightProtoCodec.readString(_parsedBuffer, _consumerNameBufferIdx, _consumerNameBufferLen);
                        }
                return consumerName;
        }
        public CommandScalableTopicSubscribe setConsumerName        (String consumerName) {
                        this.consumerName = consumerName;
                        _bitField0 |= _CONSUMER_NAME_MASK;
                        // Clearing the offset switches _writeTo from copying parsed bytes to
                        // encoding this String.
                        _consumerNameBufferIdx = -1;
                        _consumerNameBufferLen = LightProtoCodec.computeStringUTF8Size(consumerName);
                        _cachedSize = -1;
                        return this;
        }
        public CommandScalableTopicSubscribe clearConsumerName        () {
                        _bitField0 &= ~_CONSUMER_NAME_MASK;
                        _cachedSize = -1;
                        return this;
        }

        private long       consumerId;
        private static final int _CONSUMER_ID_FIELD_NUMBER = 5;
        /**
         * Tag 40 is (5 << 3) | 0, a varint field 5.
         */
        private static final int _CONSUMER_ID_TAG = 40;
        private static final int _CONSUMER_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(40);
        private static final int _CONSUMER_ID_MASK = 0x10;

        /**
         * Client-assigned consumer id for this subscription.
         *
         * <p>
         * uint64 consumer_id = 5;
         */

        public boolean hasConsumerId        () { return (_bitField0 & _CONSUMER_ID_MASK) != 0; }
        public long    getConsumerId        () {
                // Reads 0 when unset.
                if ((_bitField0 & _CONSUMER_ID_MASK) == 0) return 0;
                return consumerId;
        }
        public CommandScalableTopicSubscribe setConsumerId        (long consumerId) {
                        this.consumerId = consumerId;
                        _bitField0 |= _CONSUMER_ID_MASK;
                        _cachedSize = -1;
                        return this;
        }
        public CommandScalableTopicSubscribe clearConsumerId        () {
                        _bitField0 &= ~_CONSUMER_ID_MASK;
                        _cachedSize = -1;
                        return this;
        }

        /**
         * Starts at the type for numeric value 0, the same value getConsumerType returns while the
         * field is unset.
         */
        private ScalableConsumerType consumerType = ScalableConsumerType.valueOf(0);
        private static final int _CONSUMER_TYPE_FIELD_NUMBER = 6;
        /**
         * Tag 48 is (6 << 3) | 0; the type is written as the varint of its getValue().
         */
        private static final int _CONSUMER_TYPE_TAG = 48;
        private static final int _CONSUMER_TYPE_TAG_SIZE = LightProtoCodec.computeVarIntSize(48);
        private static final int _CONSUMER_TYPE_MASK = 0x20;

        /**
         * Consumer type.
         *
         * <p>
         * ScalableConsumerType consumer_type = 6;
         */

        public boolean                                   hasConsumerType        () { return (_bitField0 & _CONSUMER_TYPE_MASK) != 0; }
        public ScalableConsumerType getConsumerType        () {
                if ((_bitField0 & _CONSUMER_TYPE_MASK) == 0) return ScalableConsumerType.valueOf(0);
                return consumerType;
        }
        public CommandScalableTopicSubscribe setConsumerType        (ScalableConsumerType consumerType) {
                        this.consumerType = consumerType;
                        _bitField0 |= _CONSUMER_TYPE_MASK;
                        _cachedSize = -1;
                        return this;
        }
        public CommandScalableTopicSubscribe clearConsumerType        () {
                        _bitField0 &= ~_CONSUMER_TYPE_MASK;
                        _cachedSize = -1;
                        return this;
        }

        /**
         * Presence bits for the six fields, bits 0 to 5.
         */
        private int _bitField0;
        /**
         * All six bits set means every field is required; checkRequiredFields tests the same value
         * as a literal.
         */
        private static final int _REQUIRED_FIELDS_MASK0 = 0b111111;
        /**
         * Only bits in this mask take part in equals and hashCode; here that is all six.
         */
        private static final int _PRESENCE_CMP_MASK0 = 0b111111;

        /**
         * Size cache with three states: -1 means unknown, a value with the high bit set is a size
         * computed by getSerializedSize held in the low 31 bits, and a non-negative value is the
         * byte count handed to parseFrom.
         */
        private int _cachedSize;
        /**
         * Reused staging array for writes to buffers that cannot be filled in place.
         */
        private byte[] _scratch;
        /**
         * Buffer the lazy string offsets point into; set by parseFrom and dropped by materialize
         * and clear.
         */
        private        ByteBuf _parsedBuffer;

        public int writeTo(ByteBuf _b) {
                // The size comes first because every path below needs the exact byte count before
                // writing.
                final int _serializedSize = getSerializedSize();
                // Room is reserved only for the two in-place paths, since writing through the
                // backing array or NIO buffer bypasses the ByteBuf's own growth.
                if (_b.hasArray() || (_serializedSize > 512 && _b.nioBufferCount() == 1)) {
                    _b.ensureWritable(_serializedSize);
                }
                // Heap buffers take the bytes directly in their backing array at arrayOffset plus
                // the writer index; the writer index is then moved by hand because writing to the
                // array does not move it.
                if (_b.hasArray()) {
                    final int _writeIdx = _b.writerIndex();
                    _writeTo(_b.array(), _b.arrayOffset() + _writeIdx);
                    _b.writerIndex(_writeIdx + _serializedSize);
                } else if (_serializedSize > 512 && _b.nioBufferCount() == 1) {
                    final int _writeIdx = _b.writerIndex();
                    final ByteBuffer _nb = _b.internalNioBuffer(_writeIdx, _serializedSize);
                    _writeTo(_nb, _nb.position());
                    _b.writerIndex(_writeIdx + _serializedSize);
                } else {
                    // Other buffers get the message encoded into a scratch array first and then
                    // copied in with writeBytes.
                    byte[] _s = LightProtoCodec.scratchFor(_scratch, _serializedSize);
                    // Only arrays up to 1 MiB (1048576 bytes) are kept for reuse, so one large
                    // message does not leave a large array attached to this instance.
                    if (_s.length <= 1048576) {
                        _scratch = _s;
                    }
                    _writeTo(_s, 0);
                    _b.writeBytes(_s, 0, _serializedSize);
                }
                // Returns the number of bytes written, equal to getSerializedSize.
                return _serializedSize;
        }

        /**
         * Writes all six fields in field-number order starting at _index and returns the index
         * after the last byte; the caller must provide room for getSerializedSize bytes.
         */
        public int _writeTo(byte[] _array, int _index) {
                // Throws IllegalStateException before any byte is written if a field is unset,
                // since every field is emitted unconditionally.
                checkRequiredFields();
                _index = LightProtoCodec.writeRawByte(_array, _index, _REQUEST_ID_TAG);
                _index = LightProtoCodec.writeRawVarInt64(_array, _index, requestId);
                _index = LightProtoCodec.writeRawByte(_array, _index, _TOPIC_TAG);
                _index = LightProtoCodec.writeRawVarInt       (_array, _index, _topicBufferLen);
                // An offset of -1 means the text came from setTopic and is encoded now; otherwise
                // the raw bytes from the parsed buffer are copied without decoding.
                if (_topicBufferIdx == -1) {
                        _index = LightProtoCodec.writeRawString(_array, _index, topic, _topicBufferLen);
                } else {
                        _index = LightProtoCodec.copyRawBytes(_parsedBuffer, _topicBufferIdx, _array, _index, _topicBufferLen);
                }
                _index = LightProtoCodec.writeRawByte(_array, _index, _SUBSCRIPTION_TAG);
                _index = LightProtoCodec.writeRawVarInt       (_array, _index, _subscriptionBufferLen);
                if (_subscriptionBufferIdx == -1) {
                        _index = LightProtoCodec.writeRawString(_array, _index, subscription, _subscriptionBufferLen);
                } else {
                        _index = LightProtoCodec.copyRawBytes(_parsedBuffer, _subscriptionBufferIdx, _array, _index, _subscriptionBufferLen);
                }
                _index = LightProtoCodec.writeRawByte(_array, _index, _CONSUMER_NAME_TAG);
                _index = LightProtoCodec.writeRawVarInt       (_array, _index, _consumerNameBufferLen);
                if (_consumerNameBufferIdx == -1) {
                        _index = LightProtoCodec.writeRawString(_array, _index, consumerName, _consumerNameBufferLen);
                } else {
                        _index = LightProtoCodec.copyRawBytes(_parsedBuffer, _consumerNameBufferIdx, _array, _index, _consumerNameBufferLen);
                }
                _index = LightProtoCodec.writeRawByte(_array, _index, _CONSUMER_ID_TAG);
                _index = LightProtoCodec.writeRawVarInt64(_array, _index, consumerId);
                _index = LightProtoCodec.writeRawByte(_array, _index, _CONSUMER_TYPE_TAG);
                // The type goes out as its numeric value.
                _index = LightProtoCodec.writeRawVarInt       (_array, _index, consumerType.getValue());
                return _index;
        }

        /**
         * Same layout as the array version, writing into a ByteBuffer at absolute positions;
         * writeTo uses it for large writes to a single NIO buffer.
         */
        public int _writeTo(ByteBuffer _nb, int _index) {
                checkRequiredFields();
                _index = LightProtoCodec.writeRawByte(_nb, _index, _REQUEST_ID_TAG);
                _index = LightProtoCodec.writeRawVarInt64(_nb, _index, requestId);
                _index = LightProtoCodec.writeRawByte(_nb, _index, _TOPIC_TAG);
                _index = LightProtoCodec.writeRawVarInt       (_nb, _index, _topicBufferLen);
                if (_topicBufferIdx == -1) {
                        _index = LightProtoCodec.writeRawString(_nb, _index, topic, _topicBufferLen);
                } else {
                        _index = LightProtoCodec.copyRawBytes(_parsedBuffer, _topicBufferIdx, _nb, _index, _topicBufferLen);
                }
                _index = LightProtoCodec.writeRawByte(_nb, _index, _SUBSCRIPTION_TAG);
                _index = LightProtoCodec.writeRawVarInt       (_nb, _index, _subscriptionBufferLen);
                if (_subscriptionBufferIdx == -1) {
                        _index = LightProtoCodec.writeRawString(_nb, _index, subscription, _subscriptionBufferLen);
                } else {
                        _index = LightProtoCodec.copyRawBytes(_parsedBuffer, _subscriptionBufferIdx, _nb, _index, _subscriptionBufferLen);
                }
                _index = LightProtoCodec.writeRawByte(_nb, _index, _CONSUMER_NAME_TAG);
                _index = LightProtoCodec.writeRawVarInt       (_nb, _index, _consumerNameBufferLen);
                if (_consumerNameBufferIdx == -1) {
                        _index = LightProtoCodec.writeRawString(_nb, _index, consumerName, _consumerNameBufferLen);
                } else {
                        _index = LightProtoCodec.copyRawBytes(_parsedBuffer, _consumerNameBufferIdx, _nb, _index, _consumerNameBufferLen);
                }
                _index = LightProtoCodec.writeRawByte(_nb, _index, _CONSUMER_ID_TAG);
                _index = LightProtoCodec.writeRawVarInt64(_nb, _index, consumerId);
                _index = LightProtoCodec.writeRawByte(_nb, _index, _CONSUMER_TYPE_TAG);
                _index = LightProtoCodec.writeRawVarInt       (_nb, _index, consumerType.getValue());
                return _index;
        }

        public int getSerializedSize() {
                // Only a computed size (high bit set, so below -1) is returned from cache; -1 and
                // a size recorded by parseFrom both fall through to a fresh count.
                if (_cachedSize < -1) return _cachedSize & 0x7fffffff;
                // For requestId 1, one-byte topic, subscription and consumer name, consumerId 2
                // and type value 0, the sum is 2 + 3 + 3 + 3 + 2 + 2 = 15 bytes: a one-byte tag
                // per field, one-byte varints, and a one-byte length prefix plus one byte for each
                // string.
                int _size = 0;
                _size += _REQUEST_ID_TAG_SIZE;
                _size += LightProtoCodec.computeVarInt64Size(requestId);
                _size += _TOPIC_TAG_SIZE;
                _size += LightProtoCodec.computeVarIntSize(_topicBufferLen);
                _size += _topicBufferLen;
                _size += _SUBSCRIPTION_TAG_SIZE;
                _size += LightProtoCodec.computeVarIntSize(_subscriptionBufferLen);
                _size += _subscriptionBufferLen;
                _size += _CONSUMER_NAME_TAG_SIZE;
                _size += LightProtoCodec.computeVarIntSize(_consumerNameBufferLen);
                _size += _consumerNameBufferLen;
                _size += _CONSUMER_ID_TAG_SIZE;
                _size += LightProtoCodec.computeVarInt64Size(consumerId);
                _size += _CONSUMER_TYPE_TAG_SIZE;
                _size += LightProtoCodec.computeVarIntSize(consumerType.getValue());
                // Setting the high bit marks the size as computed; 15 is stored as 0x8000000F,
                // which the check above masks back to 15.
                _cachedSize = (_size | 0x80000000);
                return _size;
        }

        public int _sizeForWrite() {
                // Gives the same result as getSerializedSize, skipping the call when a computed
                // size is cached.
                if (_cachedSize < -1) return _cachedSize & 0x7fffffff;
                return getSerializedSize();
        }

        /**
         * Reads _size bytes from the buffer's reader index and advances it past them; fields may
         * arrive in any order, and a repeated tag overwrites the earlier value.
         */
        public void parseFrom(ByteBuf _buffer, int _size) {
                // Resets presence bits and the size cache first so nothing from a previous message
                // survives.
                clear();
                int _endIdx = _buffer.readerIndex() + _size;
                boolean _hasUnknownFields = false;

                while (_buffer.readerIndex() < _endIdx) {
                        // Tags are matched as whole values, so a known field number carrying a
                        // different wire type lands in default and is skipped.
                        final int _tag = LightProtoCodec.readVarInt(_buffer);
                        switch (_tag) {
                                case _REQUEST_ID_TAG: {
                                        _bitField0 |= _REQUEST_ID_MASK;
                                        requestId = LightProtoCodec.readVarInt64(_buffer);
                                        break;
                                }
                                case _TOPIC_TAG: {
                                        _bitField0 |= _TOPIC_MASK;
                                        // Clears any String left from earlier use so getTopic
                                        // decodes from the new offset.
                                        topic = null;
                                        _topicBufferLen = LightProtoCodec.readVarInt(_buffer);
                                        // Only the position is recorded; skipBytes moves past the
                                        // text without decoding it.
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
                                        // If valueOf returns null for the number read, the field
                                        // stays unset, so the required-field check below throws.
                                        final var _consumerType = ScalableConsumerType.valueOf(LightProtoCodec.readVarInt(_buffer));
                                        if (_consumerType != null) {
                                                _bitField0 |= _CONSUMER_TYPE_MASK;
                                                consumerType = _consumerType;
                                        } else {
                                            _hasUnknownFields = true;
                                        }
                                        break;
                                }
                                default: {
                                        // Unknown fields are skipped by their wire type and not
                                        // kept, so writing the message again omits them.
                                        _hasUnknownFields = true;
                                        LightProtoCodec.skipUnknownField(_tag, _buffer);
                                        break;
                                }
                        }
                }
                // Reading past the declared end means the input was truncated.
                if (_buffer.readerIndex() > _endIdx) {
                    throw new IndexOutOfBoundsException("Truncated protobuf message");
                }

                // Throws IllegalStateException unless all six fields were found.
                checkRequiredFields();

                // With nothing skipped, re-encoding yields exactly _size bytes, so that count is
                // kept; otherwise the cache stays at -1 from clear.
                if (!_hasUnknownFields) {
                    _cachedSize = _size;
                }
                // Stored last, after validation; the buffer is kept by reference, so it must not
                // be released or overwritten while any string field is still undecoded.
                _parsedBuffer = _buffer;
        }

        public boolean _isSizeCached() {
            // True both for a computed size and for one recorded by parseFrom.
            return _cachedSize != -1;
        }

        private void checkRequiredFields() {
                // Presence bits of all six fields; any missing bit fails.
                final int requiredMask = 0b111111;
                if ((this._bitField0 & requiredMask) == requiredMask) {
                    return;
                }
                throw new IllegalStateException("Some required fields are missing");
        }

        public CommandScalableTopicSubscribe clear() {
                // The release path runs when the cached value, read unsigned, exceeds 65536 and
                // its low 31 bits do too: a parsed size of 70000 passes, a computed 100
                // (0x80000064) fails the second test, and -1 passes both (0xFFFFFFFF and
                // 0x7FFFFFFF).
                if (Integer.compareUnsigned(_cachedSize, 0x00010000) > 0 && (_cachedSize & 0x7fffffff) > (0x00010000)) {
                    return _clearAndRelease();
                }
                // The cheap path keeps any decoded Strings; they stay hidden because the presence
                // bits are zeroed, and parseFrom nulls each string it reads.
                _parsedBuffer = null;
                _cachedSize = -1;
                _bitField0 = 0;
                return this;
        }

        // Reset fields and drop references to parsed String fields.
        public CommandScalableTopicSubscribe _clearAndRelease() {
                topic = null;
                subscription = null;
                consumerName = null;
                // Dropping the buffer reference ends this message's hold on the parsed input;
                // offsets are left and get overwritten by the next parse or set.
                _parsedBuffer = null;
                _cachedSize = -1;
                _bitField0 = 0;
                return this;
        }

        /**
         * Copies only the fields other has set, through the setters so each sets its own presence
         * bit; fields other lacks keep this message's current values.
         */
        public CommandScalableTopicSubscribe copyFrom(CommandScalableTopicSubscribe other) {
                _cachedSize = -1;
                if (other.hasRequestId()) {
                        setRequestId(other.requestId);
                }
                if (other.hasTopic()) {
                        // getTopic decodes other's bytes if needed, so this message stores a
                        // String and does not share other's parsed buffer.
                        setTopic(other.getTopic());
                }
                if (other.hasSubscription()) {
                        setSubscription(other.getSubscription());
                }
                if (other.hasConsumerName()) {
                        setConsumerName(other.getConsumerName());
                }
                if (other.hasConsumerId()) {
                        setConsumerId(other.consumerId);
                }
                if (other.hasConsumerType()) {
                        setConsumerType(other.consumerType);
                }
                return this;
        }

        /**
         * Decodes each present string field still pointing into the parsed buffer and sets its
         * offset to -1, then drops the buffer reference; afterwards the message no longer depends
         * on the input, and _writeTo encodes the Strings.
         */
        public void materialize() {
                if ((_bitField0 & _TOPIC_MASK) != 0  && _topicBufferIdx >= 0) {
                        topic = LightProtoCodec.readString(_parsedBuffer, _topicBufferIdx, _topicBufferLen);
                        _topicBufferIdx = -1;
                }
                if ((_bitField0 & _SUBSCRIPTION_MASK) != 0  && _subscriptionBufferIdx >= 0) {
                        subscription = LightProtoCodec.readString(_parsedBuffer, _subscriptionBufferIdx, _subscriptionBufferLen);
                        _subscriptionBufferIdx = -1;
                }
                if ((_bitField0 & _CONSUMER_NAME_MASK) != 0  && _consumerNameBufferIdx >= 0) {
                        consumerName = LightProtoCodec.readString(_parsedBuffer, _consumerNameBufferIdx, _consumerNameBufferLen);
                        _consumerNameBufferIdx = -1;
                }
                _parsedBuffer = null;
        }

        @Override
        public boolean equals(Object obj) {
                if (this == obj) return true;
                if (!(obj instanceof CommandScalableTopicSubscribe)) return false;
                final CommandScalableTopicSubscribe _other = (CommandScalableTopicSubscribe) obj;
                // Messages with different sets of present fields are never equal; values of absent
                // fields are ignored.
                if ((_bitField0 & _PRESENCE_CMP_MASK0) != (_other._bitField0 & _PRESENCE_CMP_MASK0)) return false;
                if (hasRequestId()) {
                        if (requestId != _other.requestId) return false;
                }
                if (hasTopic()) {
                        // The getters decode lazily, so comparing can fill in the cached Strings
                        // on both sides.
                        if (!java.util.Objects.equals(getTopic(), _other.getTopic())) return false;
                }
                if (hasSubscription()) {
                        if (!java.util.Objects.equals(getSubscription(), _other.getSubscription())) return false;
                }
                if (hasConsumerName()) {
                        if (!java.util.Objects.equals(getConsumerName(), _other.getConsumerName())) return false;
                }
                if (hasConsumerId()) {
                        if (consumerId != _other.consumerId) return false;
                }
                if (hasConsumerType()) {
                        // Compared by reference with !=.
                        if (consumerType != _other.consumerType) return false;
                }
                return true;
        }

        @Override
        public int hashCode() {
                int _h = 0;
                // Mixes in the presence bits first, then each present field in order, over the
                // same fields equals compares, so equal messages hash alike.
                _h = 31 * _h + (_bitField0 & _PRESENCE_CMP_MASK0);
                if (hasRequestId()) {
                        _h = 31 * _h + Long.hashCode(requestId);
                }
                if (hasTopic()) {
                        _h = 31 * _h + java.util.Objects.hashCode(getTopic());
                }
                if (hasSubscription()) {
                        _h = 31 * _h + java.util.Objects.hashCode(getSubscription());
                }
                if (hasConsumerName()) {
                        _h = 31 * _h + java.util.Objects.hashCode(getConsumerName());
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
        // The array is sized exactly, and _writeTo throws if a required field is unset.
        byte[] bytes = new byte[getSerializedSize()];
        _writeTo(bytes, 0);
        return bytes;
    }

    public void parseFrom(byte[] bytes) {
        // wrappedBuffer shares the array rather than copying it, so the array must not change
        // while string fields remain undecoded.
        ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        parseFrom(buf, buf.readableBytes());
    }


}
