/*
 * Encodes and decodes one protobuf message with two required fields, a 64-bit resource id and a
 * Producer/Consumer resource type, and two optional UTF-8 strings. Each field's presence is one
 * bit in _bitField0, and _cachedSize holds the encoded length, with -1 meaning it must be
 * recomputed. Parsing keeps a reference to the source ByteBuf and records only an offset and a
 * length for each string; the text is decoded on first get or by materialize, so that buffer must
 * stay readable until then. Writing emits the fields in field-number order and throws if either
 * required field is unset.
 */
package org.apache.pulsar.common.api.proto;

import static org.apache.pulsar.common.api.proto.LightProtoCodec.*;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.nio.ByteBuffer;
import java.util.Objects;

public final class CommandTopicMigrated
        implements LightProtoCodec.LightProtoMessage {

    public enum ResourceType {
        Producer(0), Consumer(1);
        private final int value;
        public static final int Producer_VALUE = 0;
        public static final int Consumer_VALUE = 1;

        ResourceType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Maps a wire number back to a constant, returning null for any number other than 0 or 1;
         * parseFrom relies on that null to drop unknown types.
         */
        public static ResourceType valueOf(int n) {
            switch (n) {
                case 0:
                    return Producer;
                case 1:
                    return Consumer;
            }
            return null;
        }
    }

    // required field 1: resourceId
    private long resourceId;
    private static final int _RESOURCE_ID_FIELD_NUMBER = 1;
    /**
     * Protobuf tag is field number shifted left by three plus wire type, here (1 << 3) | 0 for a
     * varint, which fits in one byte.
     */
    private static final int _RESOURCE_ID_TAG = 8;
    private static final int _RESOURCE_ID_TAG_SIZE = computeVarIntSize(8);

    /**
     * Each field owns one bit of _bitField0: 0x1, 0x2, 0x4 and 0x8 for fields 1 to 4.
     */
    private static final int _RESOURCE_ID_MASK = 0x1;

    public boolean hasResourceId() {
        return (_bitField0 & _RESOURCE_ID_MASK) != 0;
    }

    /**
     * An unset id reads as 0 even if the backing field still holds an older value, since clear and
     * clearResourceId only drop the bit.
     */
    public long getResourceId() {
        if ((_bitField0 & _RESOURCE_ID_MASK) == 0) {
            return 0;
        }
        return resourceId;
    }

    public CommandTopicMigrated setResourceId(long resourceId) {
        this.resourceId = resourceId;
        _bitField0 |= _RESOURCE_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    public CommandTopicMigrated clearResourceId() {
        _bitField0 &= ~_RESOURCE_ID_MASK;
        return this;
    }

    // required field 2: resourceType
    private CommandTopicMigrated.ResourceType resourceType = CommandTopicMigrated.ResourceType.valueOf(0);
    private static final int _RESOURCE_TYPE_FIELD_NUMBER = 2;
    /**
     * (2 << 3) | 0, a varint field, so the enum is written as its integer value.
     */
    private static final int _RESOURCE_TYPE_TAG = 16;
    private static final int _RESOURCE_TYPE_TAG_SIZE = computeVarIntSize(16);

    private static final int _RESOURCE_TYPE_MASK = 0x2;

    public boolean hasResourceType() {
        return (_bitField0 & _RESOURCE_TYPE_MASK) != 0;
    }

    public ResourceType getResourceType() {
        if ((_bitField0 & _RESOURCE_TYPE_MASK) == 0) {
            return CommandTopicMigrated.ResourceType.valueOf(0);
        }
        return resourceType;
    }

    public CommandTopicMigrated setResourceType(ResourceType resourceType) {
        this.resourceType = resourceType;
        _bitField0 |= _RESOURCE_TYPE_MASK;
        _cachedSize = -1;
        return this;
    }

    public CommandTopicMigrated clearResourceType() {
        _bitField0 &= ~_RESOURCE_TYPE_MASK;
        return this;
    }


    // optional field 3: brokerServiceUrl
    private String brokerServiceUrl;
    /**
     * -1 means the text lives in brokerServiceUrl; a value of 0 or more is an offset into
     * _parsedBuffer where the raw UTF-8 bytes start.
     */
    private int _brokerServiceUrlBufferIdx = -1;
    /**
     * UTF-8 byte length of the value in both cases, used for the length prefix and for copying the
     * bytes.
     */
    private int _brokerServiceUrlBufferLen = -1;
    private static final int _BROKER_SERVICE_URL_FIELD_NUMBER = 3;
    /**
     * (3 << 3) | 2, wire type 2 marking a length-prefixed byte string.
     */
    private static final int _BROKER_SERVICE_URL_TAG = 26;
    private static final int _BROKER_SERVICE_URL_TAG_SIZE = computeVarIntSize(26);

    private static final int _BROKER_SERVICE_URL_MASK = 0x4;

    public boolean hasBrokerServiceUrl() {
        return (_bitField0 & _BROKER_SERVICE_URL_MASK) != 0;
    }

    public String getBrokerServiceUrl() {
        if ((_bitField0 & _BROKER_SERVICE_URL_MASK) == 0) {
            return "";
        }

        // After parseFrom the string is null and only the buffer offset is known, so the first
        // call decodes and keeps the result; later calls return the same String.
        if (brokerServiceUrl == null) {
            brokerServiceUrl = readString(_parsedBuffer, _brokerServiceUrlBufferIdx, _brokerServiceUrlBufferLen);
        }

        return brokerServiceUrl;
    }

    public CommandTopicMigrated setBrokerServiceUrl(String brokerServiceUrl) {
        this.brokerServiceUrl = brokerServiceUrl;
        _bitField0 |= _BROKER_SERVICE_URL_MASK;
        _brokerServiceUrlBufferIdx = -1;
        _brokerServiceUrlBufferLen = computeStringUTF8Size(brokerServiceUrl);
        _cachedSize = -1;
        return this;
    }

    public CommandTopicMigrated clearBrokerServiceUrl() {
        _bitField0 &= ~_BROKER_SERVICE_URL_MASK;
        _cachedSize = -1;
        return this;
    }

    // optional field 4: brokerServiceUrlTls
    private String brokerServiceUrlTls;
    private int _brokerServiceUrlTlsBufferIdx = -1;
    private int _brokerServiceUrlTlsBufferLen = -1;
    private static final int _BROKER_SERVICE_URL_TLS_FIELD_NUMBER = 4;
    private static final int _BROKER_SERVICE_URL_TLS_TAG = 34;
    private static final int _BROKER_SERVICE_URL_TLS_TAG_SIZE = computeVarIntSize(34);

    private static final int _BROKER_SERVICE_URL_TLS_MASK = 0x8;

    /**
     * Presence bits for all four fields; also the only thing the regular clear path resets,
     * leaving old values in place.
     */
    private int _bitField0;
    private int _cachedSize;
    /**
     * Reusable array for writeTo's fallback path, kept between calls to avoid allocating on each
     * write.
     */
    private byte[] _scratch;
    /**
     * Buffer the message was parsed from; the lazy string offsets are only meaningful while this
     * is set and unchanged.
     */
    private ByteBuf _parsedBuffer;

    public boolean hasBrokerServiceUrlTls() {
        return (_bitField0 & _BROKER_SERVICE_URL_TLS_MASK) != 0;
    }

    public String getBrokerServiceUrlTls() {
        if ((_bitField0 & _BROKER_SERVICE_URL_TLS_MASK) == 0) {
            return "";
        }
        if (brokerServiceUrlTls == null) {
            brokerServiceUrlTls = readString(_parsedBuffer, _brokerServiceUrlTlsBufferIdx,
                    _brokerServiceUrlTlsBufferLen);
        }

        return brokerServiceUrlTls;
    }

    public CommandTopicMigrated setBrokerServiceUrlTls(String brokerServiceUrlTls) {
        this.brokerServiceUrlTls = brokerServiceUrlTls;
        _bitField0 |= _BROKER_SERVICE_URL_TLS_MASK;
        _brokerServiceUrlTlsBufferIdx = -1;
        _brokerServiceUrlTlsBufferLen = computeStringUTF8Size(brokerServiceUrlTls);
        _cachedSize = -1;
        return this;
    }

    public CommandTopicMigrated clearBrokerServiceUrlTls() {
        _bitField0 &= ~_BROKER_SERVICE_URL_TLS_MASK;
        _cachedSize = -1;
        return this;
    }

    @Override
    public int writeTo(ByteBuf _b) {
        // Size is computed first because every path reserves or copies exactly this many bytes and
        // then moves the writer index by it.
        final int _serializedSize = getSerializedSize();
        // Heap-backed buffer: encode straight into its array at arrayOffset plus writerIndex.
        if (_b.hasArray()) {
            _b.ensureWritable(_serializedSize);
            final int _writeIdx = _b.writerIndex();
            _writeTo(_b.array(), _b.arrayOffset() + _writeIdx);
            _b.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512 && _b.nioBufferCount() == 1) {
            _b.ensureWritable(_serializedSize);
            final int _writeIdx = _b.writerIndex();
            final ByteBuffer _nb = _b.internalNioBuffer(_writeIdx, _serializedSize);
            _writeTo(_nb, _nb.position());
            _b.writerIndex(_writeIdx + _serializedSize);
        } else {
            byte[] _s = scratchFor(_scratch, _serializedSize);
            // Arrays up to 1 MiB (1 << 20 bytes) are kept for reuse; larger ones are used once and
            // then left for the collector.
            if (_s.length <= 1 << 20) {
                _scratch = _s;
            }
            _writeTo(_s, 0);
            _b.writeBytes(_s, 0, _serializedSize);
        }
        return _serializedSize;
    }

    public int _writeTo(byte[] _a, int _i) {
        // Throws IllegalStateException before any byte is written if resourceId or resourceType is
        // unset.
        checkRequiredFields();
        // resourceId
        _i = writeRawByte(_a, _i, 8);
        _i = writeRawVarInt64(_a, _i, resourceId);
        // resourceType
        _i = writeRawByte(_a, _i, 16);
        _i = writeRawVarInt(_a, _i, resourceType.getValue());

        // brokerServiceUrl
        if (hasBrokerServiceUrl()) {
            _i = writeRawByte(_a, _i, 26);
            _i = writeRawVarInt(_a, _i, _brokerServiceUrlBufferLen);
            // Set or materialized values are UTF-8 encoded from the String; parsed values are
            // copied as raw bytes from the source buffer, so a decode via the getter does not
            // change which branch is taken.
            if (_brokerServiceUrlBufferIdx == -1) {
                _i = writeRawString(_a, _i, brokerServiceUrl, _brokerServiceUrlBufferLen);
            } else {
                _parsedBuffer.getBytes(_brokerServiceUrlBufferIdx, _a, _i, _brokerServiceUrlBufferLen);
                _i += _brokerServiceUrlBufferLen;
            }
        }

        // brokerServiceUrlTls
        if (hasBrokerServiceUrlTls()) {
            _i = writeRawByte(_a, _i, 34);
            _i = writeRawVarInt(_a, _i, _brokerServiceUrlTlsBufferLen);
            if (_brokerServiceUrlTlsBufferIdx == -1) {
                _i = writeRawString(_a, _i, brokerServiceUrlTls, _brokerServiceUrlTlsBufferLen);
            } else {
                _parsedBuffer.getBytes(_brokerServiceUrlTlsBufferIdx, _a, _i, _brokerServiceUrlTlsBufferLen);
                _i += _brokerServiceUrlTlsBufferLen;
            }
        }
        return _i;
    }

    /**
     * Same layout and branches as the array writer, for a ByteBuffer target; the bytes must match
     * getSerializedSize exactly or writeTo's writer index would be wrong.
     */
    public int _writeTo(ByteBuffer _nb, int _i) {
        checkRequiredFields();
        // resourceId
        _i = writeRawByte(_nb, _i, 8);
        _i = writeRawVarInt64(_nb, _i, resourceId);
        // resourceType
        _i = writeRawByte(_nb, _i, 16);
        _i = writeRawVarInt(_nb, _i, resourceType.getValue());

        // brokerServiceUrl
        if (hasBrokerServiceUrl()) {
            _i = writeRawByte(_nb, _i, 26);
            _i = writeRawVarInt(_nb, _i, _brokerServiceUrlBufferLen);
            if (_brokerServiceUrlBufferIdx == -1) {
                _i = writeRawString(_nb, _i, brokerServiceUrl, _brokerServiceUrlBufferLen);
            } else {
                _i = copyRawBytes(_parsedBuffer, _brokerServiceUrlBufferIdx, _nb, _i, _brokerServiceUrlBufferLen);
            }
        }

        // brokerServiceUrlTls
        if (hasBrokerServiceUrlTls()) {
            _i = writeRawByte(_nb, _i, 34);
            _i = writeRawVarInt(_nb, _i, _brokerServiceUrlTlsBufferLen);
            if (_brokerServiceUrlTlsBufferIdx == -1) {
                _i = writeRawString(_nb, _i, brokerServiceUrlTls, _brokerServiceUrlTlsBufferLen);
            } else {
                _i = copyRawBytes(_parsedBuffer, _brokerServiceUrlTlsBufferIdx, _nb, _i, _brokerServiceUrlTlsBufferLen);
            }
        }
        return _i;
    }

    @Override
    public int getSerializedSize() {
        // Any value above -1 is trusted as is, including the size recorded by parseFrom.
        if (_cachedSize > -1) {
            return _cachedSize;
        }

        int _size = 0;
        // resourceId
        _size += _RESOURCE_ID_TAG_SIZE;
        _size += computeVarInt64Size(resourceId);

        // resourceType
        _size += _RESOURCE_TYPE_TAG_SIZE;
        _size += computeVarIntSize(resourceType.getValue());
        // brokerServiceUrl
        if (hasBrokerServiceUrl()) {
            _size += _BROKER_SERVICE_URL_TAG_SIZE;
            _size += computeVarIntSize(_brokerServiceUrlBufferLen);
            _size += _brokerServiceUrlBufferLen;
        }
        // brokerServiceUrlTls
        if (hasBrokerServiceUrlTls()) {
            _size += _BROKER_SERVICE_URL_TLS_TAG_SIZE;
            _size += computeVarIntSize(_brokerServiceUrlTlsBufferLen);
            _size += _brokerServiceUrlTlsBufferLen;
        }
        _cachedSize = _size;
        return _size;
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        // Resets presence bits so fields absent from this input do not survive from an earlier
        // parse.
        clear();

        final int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        // Reads tag and value pairs until the reader index reaches the end of this message's _size
        // bytes.
        while (_buffer.readerIndex() < _endIdx) {
            int _tag = readVarInt(_buffer);
            switch (_tag) {
                case _RESOURCE_ID_TAG:
                    _bitField0 |= _RESOURCE_ID_MASK;
                    resourceId = readVarInt64(_buffer);
                    break;
                case _RESOURCE_TYPE_TAG:
                    // An enum number outside 0 and 1 is discarded and leaves the type bit unset,
                    // so a message carrying only such a value fails checkRequiredFields below.
                    CommandTopicMigrated.ResourceType _resourceType
                            = CommandTopicMigrated.ResourceType.valueOf(readVarInt(_buffer));
                    if (_resourceType != null) {
                        _bitField0 |= _RESOURCE_TYPE_MASK;
                        resourceType = _resourceType;
                    }
                    break;
                case _BROKER_SERVICE_URL_TAG:
                    _bitField0 |= _BROKER_SERVICE_URL_MASK;
                    // Drops any earlier decoded text so the getter decodes from the new offset;
                    // the bytes are skipped, not read.
                    brokerServiceUrl = null;
                    _brokerServiceUrlBufferLen = readVarInt(_buffer);
                    _brokerServiceUrlBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_brokerServiceUrlBufferLen);
                    break;
                case _BROKER_SERVICE_URL_TLS_TAG:
                    _bitField0 |= _BROKER_SERVICE_URL_TLS_MASK;
                    brokerServiceUrlTls = null;
                    _brokerServiceUrlTlsBufferLen = readVarInt(_buffer);
                    _brokerServiceUrlTlsBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_brokerServiceUrlTlsBufferLen);
                    break;
                default:
                    _hasUnknownFields = true;
                    skipUnknownField(_tag, _buffer);
            }
        }
        // A field whose length ran past the declared end leaves the reader index beyond _endIdx;
        // that is reported as a truncated message.
        if (_buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }
        checkRequiredFields();
        // Unknown fields are skipped and not written back, so the input size is cached only when
        // re-encoding gives the same length.
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        _parsedBuffer = _buffer;
    }

    /**
     * Bits 0x1 and 0x2, the resourceId and resourceType fields.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = 0x3;

    /**
     * All four presence bits, so equals and hashCode see two messages with different field sets as
     * different.
     */
    private static final int _PRESENCE_CMP_MASK0 = 0xf;

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    public CommandTopicMigrated clear() {
        // Unsigned compare makes -1 count as larger than 65536, so a message whose size is not yet
        // known, or is over 64 KiB, also takes the path that drops the string references.
        if (Integer.compareUnsigned(_cachedSize, 65536) > 0) {
            return _clearAndRelease();
        }
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public CommandTopicMigrated _clearAndRelease() {
        brokerServiceUrl = null;
        brokerServiceUrlTls = null;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Only fields present in _other are copied; fields set here but absent there keep their
     * current values.
     */
    public CommandTopicMigrated copyFrom(CommandTopicMigrated _other) {
        _cachedSize = -1;

        if (_other.hasResourceId()) {
            setResourceId(_other.resourceId);
        }
        if (_other.hasResourceType()) {
            setResourceType(_other.resourceType);
        }

        if (_other.hasBrokerServiceUrl()) {
            // Reads through the getter so a parsed string is decoded into a String rather than
            // sharing _other's buffer offset.
            setBrokerServiceUrl(_other.getBrokerServiceUrl());
        }
        if (_other.hasBrokerServiceUrlTls()) {
            setBrokerServiceUrlTls(_other.getBrokerServiceUrlTls());
        }

        return this;
    }

    @Override
    public void materialize() {
        // Decodes each still-lazy string and sets its offset to -1 so later writes encode from the
        // String, which lets the parsed buffer be released.
        if ((_bitField0 & _BROKER_SERVICE_URL_MASK) != 0) {
            if (_brokerServiceUrlBufferIdx >= 0) {
                brokerServiceUrl = readString(_parsedBuffer, _brokerServiceUrlBufferIdx, _brokerServiceUrlBufferLen);
                _brokerServiceUrlBufferIdx = -1;
            }
        }
        if ((_bitField0 & _BROKER_SERVICE_URL_TLS_MASK) != 0) {
            if (_brokerServiceUrlTlsBufferIdx >= 0) {
                brokerServiceUrlTls = readString(_parsedBuffer, _brokerServiceUrlTlsBufferIdx,
                        _brokerServiceUrlTlsBufferLen);
                _brokerServiceUrlTlsBufferIdx = -1;
            }
        }

        _parsedBuffer = null;
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (!(_o instanceof CommandTopicMigrated _other)) {
            return false;
        }
        if ((_bitField0 & _PRESENCE_CMP_MASK0) != (_other._bitField0 & _PRESENCE_CMP_MASK0)) {
            return false;
        }
        if (hasResourceId() && resourceId != _other.resourceId) {
            return false;
        }
        // Enum constants are singletons, so reference comparison is enough here.
        if (hasResourceType() && resourceType != _other.resourceType) {
            return false;
        }
        // Getters are used so lazily held strings are decoded before comparing; a parsed and a set
        // message with the same text are equal.
        if (hasBrokerServiceUrl() && !Objects.equals(getBrokerServiceUrl(), _other.getBrokerServiceUrl())) {
            return false;
        }
        if (hasBrokerServiceUrlTls() && !Objects.equals(getBrokerServiceUrlTls(), _other.getBrokerServiceUrlTls())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _h = 0;
        // Mixes in the same presence bits and field values that equals compares, keeping the two
        // consistent.
        _h = 31 * _h + (_bitField0 & _PRESENCE_CMP_MASK0);
        if (hasResourceId()) {
            _h = 31 * _h + Long.hashCode(resourceId);
        }
        if (hasResourceType()) {
            _h = 31 * _h + resourceType.getValue();
        }
        if (hasBrokerServiceUrl()) {
            _h = 31 * _h + Objects.hashCode(getBrokerServiceUrl());
        }
        if (hasBrokerServiceUrlTls()) {
            _h = 31 * _h + Objects.hashCode(getBrokerServiceUrlTls());
        }
        return _h;
    }

    public byte[] toByteArray() {
        byte[] b = new byte[getSerializedSize()];
        // Writes at offset 0 of an array sized by getSerializedSize, so the array is filled
        // exactly; missing required fields throw here.
        _writeTo(b, 0);
        return b;
    }

    @Override
    public void parseFrom(byte[] b) {
        // The wrapper shares the array, so lazily read strings come from b and change if b is
        // changed before they are decoded or materialized.
        ByteBuf buf = Unpooled.wrappedBuffer(b);
        parseFrom(buf, buf.readableBytes());
    }
}
