/*
 * Holds a topic-migrated command and converts it to and from protobuf wire format on Netty
 * ByteBufs through LightProtoCodec. The command has a required 64-bit resource id, a required
 * resource type (producer or consumer) and two optional broker service URL strings. Setters and
 * parseFrom record which fields are present as bits in _bitField0, and both writeTo and
 * getSerializedSize read those bits. The encoded size is cached in _cachedSize until a setter
 * resets it. Parsing keeps only the offset and length of each URL in the source buffer and decodes
 * the string on first get or on materialize, so that buffer has to stay readable until then.
 */
package org.apache.pulsar.common.api.proto;

import org.apache.pulsar.shade.io.netty.buffer.ByteBuf;
import org.apache.pulsar.shade.io.netty.buffer.Unpooled;

public final class CommandTopicMigrated implements LightProtoCodec.LightProtoMessage {
    private long resourceId;
    private static final int _RESOURCE_ID_FIELD_NUMBER = 1;
    /**
     * Protobuf key for field 1 with wire type 0 (varint): 1 << 3 | 0 = 8. It is below 128, so it
     * encodes as a single byte.
     */
    private static final int _RESOURCE_ID_TAG = 8;
    private static final int _RESOURCE_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_RESOURCE_ID_TAG);
    private static final int _RESOURCE_ID_MASK = 1;

    /**
     * Presence is bit 0x1 of _bitField0, set by setResourceId or by parsing tag 8.
     */
    public boolean hasResourceId() {
        return (_bitField0 & 0x1) != 0;
    }

    /**
     * A required field that is absent throws here, unlike the URL getters, which fall back to an
     * empty string.
     */
    public long getResourceId() {
        if (!hasResourceId()) {
            throw new IllegalStateException("Field 'resource_id' is not set");
        }
        return resourceId;
    }
    /**
     * Resets _cachedSize to -1 so the next getSerializedSize recomputes, because the varint width
     * depends on the value.
     */
    public CommandTopicMigrated setResourceId(long resourceId) {
        this.resourceId = resourceId;
        _bitField0 |= 0x1;
        _cachedSize = -1;
        return this;
    }
    
    public CommandTopicMigrated clearResourceId() {
        _bitField0 &= ~0x1;
        this.resourceId = 0L;
        return this;
    }

    /**
     * Maps the wire integers 0 and 1 to the two resource kinds; getValue gives the number that
     * writeTo emits.
     */
    public enum ResourceType {
        Producer(0),
        Consumer(1),
        ;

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
         * Returns null for any number other than 0 or 1 instead of throwing; parseFrom relies on
         * this to drop unrecognised values.
         */
        public static ResourceType valueOf(int value) {
            switch (value) {
                case 0: return Producer;
                case 1: return Consumer;
                default: return null;
            }
        }
    }

    /**
     * Defaults to Producer, the value for 0; clear and clearResourceType restore this same
     * default.
     */
    private ResourceType resourceType = ResourceType.valueOf(0);
    private static final int _RESOURCE_TYPE_FIELD_NUMBER = 2;
    /**
     * Key for field 2 as a varint: 2 << 3 | 0 = 16.
     */
    private static final int _RESOURCE_TYPE_TAG = 16;
    private static final int _RESOURCE_TYPE_TAG_SIZE = LightProtoCodec.computeVarIntSize(_RESOURCE_TYPE_TAG);
    private static final int _RESOURCE_TYPE_MASK = 2;

    public boolean hasResourceType() {
        return (_bitField0 & 0x2) != 0;
    }

    public ResourceType getResourceType() {
        if (!hasResourceType()) {
            throw new IllegalStateException("Field 'resource_type' is not set");
        }
        return resourceType;
    }
    public CommandTopicMigrated setResourceType(ResourceType resourceType) {
        this.resourceType = resourceType;
        _bitField0 |= 0x2;
        _cachedSize = -1;
        return this;
    }
    
    public CommandTopicMigrated clearResourceType() {
        _bitField0 &= ~0x2;
        this.resourceType = ResourceType.valueOf(0);
        return this;
    }

    private String brokerServiceUrl;
    /**
     * Offset of the encoded URL inside _parsedBuffer, or -1 when the value lives in
     * brokerServiceUrl (after a set, clear or materialize). The length field holds the UTF-8 byte
     * count in both cases, so sizing never needs the decoded string.
     */
    private int _brokerServiceUrlBufferIdx = -1;
    private int _brokerServiceUrlBufferLen = -1;
    private static final int _BROKER_SERVICE_URL_FIELD_NUMBER = 3;
    /**
     * Key for field 3 with wire type 2 (length-prefixed): 3 << 3 | 2 = 26.
     */
    private static final int _BROKER_SERVICE_URL_TAG = 26;
    private static final int _BROKER_SERVICE_URL_TAG_SIZE = LightProtoCodec.computeVarIntSize(_BROKER_SERVICE_URL_TAG);
    private static final int _BROKER_SERVICE_URL_MASK = 4;

    public boolean hasBrokerServiceUrl() {
        return (_bitField0 & 0x4) != 0;
    }

    /**
     * Returns an empty string when the field is absent, so callers need hasBrokerServiceUrl to
     * tell absent from empty.
     */
    public String getBrokerServiceUrl() {
        if (!hasBrokerServiceUrl()) {
            return "";
        }
        if (brokerServiceUrl == null) {
            // Decodes from the parsed buffer on first access and caches the String; later calls
            // reuse it.
            brokerServiceUrl = LightProtoCodec.readString(_parsedBuffer, _brokerServiceUrlBufferIdx, _brokerServiceUrlBufferLen);
        }

        return brokerServiceUrl;
    }
    
    public CommandTopicMigrated setBrokerServiceUrl(String brokerServiceUrl) {
        this.brokerServiceUrl = brokerServiceUrl;
        _bitField0 |= 0x4;
        _brokerServiceUrlBufferIdx = -1;
        // The UTF-8 byte count is computed here so that sizing and writing can emit the length
        // prefix without re-encoding. For example, 15 ASCII characters give 15, and each two-byte
        // character adds 2.
        _brokerServiceUrlBufferLen = LightProtoCodec.computeStringUTF8Size(brokerServiceUrl);
        _cachedSize = -1;
        return this;
    }
    
    public CommandTopicMigrated clearBrokerServiceUrl() {
        _bitField0 &= ~0x4;
        this.brokerServiceUrl = null;
        this._brokerServiceUrlBufferIdx = -1;
        this._brokerServiceUrlBufferLen = -1;
        _cachedSize = -1;
        return this;
    }

    private String brokerServiceUrlTls;
    private int _brokerServiceUrlTlsBufferIdx = -1;
    private int _brokerServiceUrlTlsBufferLen = -1;
    private static final int _BROKER_SERVICE_URL_TLS_FIELD_NUMBER = 4;
    /**
     * Key for field 4 with wire type 2: 4 << 3 | 2 = 34.
     */
    private static final int _BROKER_SERVICE_URL_TLS_TAG = 34;
    private static final int _BROKER_SERVICE_URL_TLS_TAG_SIZE = LightProtoCodec.computeVarIntSize(_BROKER_SERVICE_URL_TLS_TAG);
    private static final int _BROKER_SERVICE_URL_TLS_MASK = 8;

    public boolean hasBrokerServiceUrlTls() {
        return (_bitField0 & 0x8) != 0;
    }

    public String getBrokerServiceUrlTls() {
        if (!hasBrokerServiceUrlTls()) {
            return "";
        }
        if (brokerServiceUrlTls == null) {
            // Same lazy decode as the plain URL: the first call reads from the stored offset and
            // length, and later calls return the cached String.
            brokerServiceUrlTls = LightProtoCodec.readString(_parsedBuffer, _brokerServiceUrlTlsBufferIdx, _brokerServiceUrlTlsBufferLen);
        }

        return brokerServiceUrlTls;
    }
    
    public CommandTopicMigrated setBrokerServiceUrlTls(String brokerServiceUrlTls) {
        this.brokerServiceUrlTls = brokerServiceUrlTls;
        _bitField0 |= 0x8;
        _brokerServiceUrlTlsBufferIdx = -1;
        // Byte count stored up front for the length prefix, as for the plain URL.
        _brokerServiceUrlTlsBufferLen = LightProtoCodec.computeStringUTF8Size(brokerServiceUrlTls);
        _cachedSize = -1;
        return this;
    }
    
    public CommandTopicMigrated clearBrokerServiceUrlTls() {
        _bitField0 &= ~0x8;
        this.brokerServiceUrlTls = null;
        this._brokerServiceUrlTlsBufferIdx = -1;
        this._brokerServiceUrlTlsBufferLen = -1;
        _cachedSize = -1;
        return this;
    }

    /**
     * Presence bits: 0x1 resource id, 0x2 resource type, 0x4 broker URL, 0x8 TLS broker URL.
     */
    private int _bitField0;
    /**
     * Bits 0x1 and 0x2, so resource id and resource type are both required; checkRequiredFields
     * throws on write, and after a parse, if either is missing.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = 0x3;

    /**
     * Encoded size in bytes, or -1 when it must be recomputed. It is set by getSerializedSize, and
     * by parseFrom when no unknown fields were seen.
     */
    private int _cachedSize;
    /**
     * Buffer this message was last parsed from; the URL offsets point into it, so it must stay
     * readable and unchanged until the strings are read or materialize runs.
     */
    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf buf) {
        // Check that required fields are present
        checkRequiredFields();
        // Starting writer index; raw addresses are computed from it, and the final writer index is
        // placed exactly _serializedSize bytes past it.
        final int _writeIdx = buf.writerIndex();

        final int _serializedSize = getSerializedSize();
        // Room is reserved before taking the array or memory address, because growing the buffer
        // can replace its storage and invalidate an address taken earlier.
        buf.ensureWritable(_serializedSize);

        Object _base;
        long _baseOffset;
        // Direct buffers are written at their absolute memory address with a null base. Heap
        // buffers use the backing array plus the array base offset and arrayOffset, so _addr
        // addresses the same byte either way.
        if (buf.hasMemoryAddress()) {
            _base = null;
            _baseOffset = buf.memoryAddress();
        } else {
            _base = buf.array();
            _baseOffset = LightProtoCodec.BYTE_ARRAY_BASE_OFFSET + buf.arrayOffset();
        }
        long _addr = _baseOffset + _writeIdx;

        // Write field 1
        _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) _RESOURCE_ID_TAG);
        // Each tag is one raw byte because all four tags are below 128. Both required fields are
        // written unconditionally, since checkRequiredFields above has ensured they are set.
        _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, resourceId);
        // Write field 2
        _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) _RESOURCE_TYPE_TAG);
        // Writes the enum's wire number; for example, Consumer writes 1 after tag 16.
        _addr = LightProtoCodec.writeRawVarInt(_base, _addr, resourceType.getValue());
        // Write field 3
        if (hasBrokerServiceUrl()) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) _BROKER_SERVICE_URL_TAG);
            // The length prefix is the stored UTF-8 byte count, written before the bytes
            // themselves.
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _brokerServiceUrlBufferLen);
            // -1 means the value is held as a String and must be encoded; otherwise its bytes are
            // copied straight from the parsed buffer.
            if (_brokerServiceUrlBufferIdx == -1) {
                long _r = LightProtoCodec.writeRawString(_base, _addr, brokerServiceUrl, _brokerServiceUrlBufferLen);
                // A non-negative result is the address just after the string; a negative one makes
                // the code write through the ByteBuf instead.
                if (_r >= 0) {
                    _addr = _r;
                } else {
                    // writeString appends at the writer index, so the index is first moved to the
                    // current raw position, and _addr is rebuilt from the index afterwards.
                    buf.writerIndex((int) (_addr - _baseOffset)); // Update from relative to absolute position
                    LightProtoCodec.writeString(buf, brokerServiceUrl, _brokerServiceUrlBufferLen);
                    _addr = _baseOffset + buf.writerIndex();
                }
            } else {
                buf.writerIndex((int) (_addr - _baseOffset)); // Update from relative to absolute position
                // getBytes with a destination ByteBuf advances that buffer's writer index by the
                // copied length, which the next line turns back into a raw address.
                _parsedBuffer.getBytes(_brokerServiceUrlBufferIdx, buf, _brokerServiceUrlBufferLen);
                _addr = _baseOffset + buf.writerIndex();
            }
        }
        // Write field 4
        if (hasBrokerServiceUrlTls()) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) _BROKER_SERVICE_URL_TLS_TAG);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _brokerServiceUrlTlsBufferLen);
            if (_brokerServiceUrlTlsBufferIdx == -1) {
                long _r = LightProtoCodec.writeRawString(_base, _addr, brokerServiceUrlTls, _brokerServiceUrlTlsBufferLen);
                if (_r >= 0) {
                    _addr = _r;
                } else {
                    buf.writerIndex((int) (_addr - _baseOffset)); // Update from relative to absolute position
                    // Same fallback as for the plain URL: write at the synced writer index, then
                    // rebuild _addr.
                    LightProtoCodec.writeString(buf, brokerServiceUrlTls, _brokerServiceUrlTlsBufferLen);
                    _addr = _baseOffset + buf.writerIndex();
                }
            } else {
                buf.writerIndex((int) (_addr - _baseOffset)); // Update from relative to absolute position
                // Copies the stored bytes straight from the parsed buffer, as for the plain URL.
                _parsedBuffer.getBytes(_brokerServiceUrlTlsBufferIdx, buf, _brokerServiceUrlTlsBufferLen);
                _addr = _baseOffset + buf.writerIndex();
            }
        }
        // Raw writes do not move the writer index, so it is set here to start plus size; for
        // example, 100 + 27 = 127.
        buf.writerIndex(_writeIdx + _serializedSize);
        return _serializedSize;
    }

    @Override
    public int getSerializedSize() {
        // Returns the cached value when present; the setters for id, type and both URLs reset it
        // to -1.
        if (_cachedSize > -1) {
            return _cachedSize;
        }

        int _size = 0;
        // Compute field 1 size
        _size += _RESOURCE_ID_TAG_SIZE;
        // Worked size: id 300 takes tag 1 + varint 2 = 3 bytes, type Consumer takes 1 + 1 = 2, and
        // a 20-byte URL takes 1 + 1 + 20 = 22, for 27 in total.
        _size += LightProtoCodec.computeVarInt64Size(resourceId);
        // Compute field 2 size
        _size += _RESOURCE_TYPE_TAG_SIZE;
        _size += LightProtoCodec.computeVarIntSize(resourceType.getValue());
        // Compute field 3 size
        if (hasBrokerServiceUrl()) {
            _size += _BROKER_SERVICE_URL_TAG_SIZE;
            // Prefix width is 1 byte for lengths up to 127 and 2 bytes up to 16383.
            _size += LightProtoCodec.computeVarIntSize(_brokerServiceUrlBufferLen);
            _size += _brokerServiceUrlBufferLen;
        }
        // Compute field 4 size
        if (hasBrokerServiceUrlTls()) {
            _size += _BROKER_SERVICE_URL_TLS_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_brokerServiceUrlTlsBufferLen);
            _size += _brokerServiceUrlTlsBufferLen;
        }

        _cachedSize = _size;
        return _size;
    }

    @Override
    public void parseFrom(ByteBuf buf, int size) {
        // Resets every field and presence bit so nothing from a previous message survives.
        clear();
        // Stops after exactly size bytes from the current reader index, leaving any following data
        // unread.
        final int endIdx = buf.readerIndex() + size;
        boolean _hasUnknownFields = false;
        while (buf.readerIndex() < endIdx) {
            final int tag = LightProtoCodec.readVarInt(buf);
            switch (tag) {
            case _RESOURCE_ID_TAG: {
                _bitField0 |= 0x1;
                resourceId = LightProtoCodec.readVarInt64(buf);
                break;
            }

            case _RESOURCE_TYPE_TAG: {
                // An unrecognised number such as 5 maps to null and is dropped without setting bit
                // 0x2; if no valid type appears, checkRequiredFields below throws.
                final ResourceType resourceType = ResourceType.valueOf(LightProtoCodec.readVarInt(buf));
                if (resourceType != null) {
                    _bitField0 |= 0x2;
                    this.resourceType = resourceType;
                }
                break;
            }

            case _BROKER_SERVICE_URL_TAG: {
                _bitField0 |= 0x4;
                _brokerServiceUrlBufferLen = LightProtoCodec.readVarInt(buf);
                // Only the offset and length are kept; the string stays undecoded until requested.
                _brokerServiceUrlBufferIdx = buf.readerIndex();
                // Moves the reader past the string bytes so the loop reads the next tag.
                buf.skipBytes(_brokerServiceUrlBufferLen);
                break;
            }

            case _BROKER_SERVICE_URL_TLS_TAG: {
                _bitField0 |= 0x8;
                _brokerServiceUrlTlsBufferLen = LightProtoCodec.readVarInt(buf);
                _brokerServiceUrlTlsBufferIdx = buf.readerIndex();
                buf.skipBytes(_brokerServiceUrlTlsBufferLen);
                break;
            }

            default: {
                // Unknown fields are skipped, not stored, so writeTo does not reproduce them.
                _hasUnknownFields = true;
                LightProtoCodec.skipUnknownField(tag, buf);
            }
            } // end of switch
        }
        // Throws IllegalStateException if resource id or type was not read, leaving the fields
        // parsed so far in place.
        checkRequiredFields();

        // The input size is reused only when every byte belonged to a known field; with skipped
        // fields the re-encoded size is smaller, so it stays -1 and is recomputed.
        if (!_hasUnknownFields) {
            _cachedSize = size;
        }
        // Kept by reference so the URL getters and materialize can read from it later.
        this._parsedBuffer = buf;
    }

    private void checkRequiredFields() {
        // Both bits 0x1 and 0x2 must be set; bits 0x4 and 0x8 do not affect the check.
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    public CommandTopicMigrated clear() {
        this.resourceId = 0L;
        this.resourceType = ResourceType.valueOf(0);
        this.brokerServiceUrl = null;
        this._brokerServiceUrlBufferIdx = -1;
        this._brokerServiceUrlBufferLen = -1;
        this.brokerServiceUrlTls = null;
        this._brokerServiceUrlTlsBufferIdx = -1;
        this._brokerServiceUrlTlsBufferLen = -1;
        this._parsedBuffer = null;
        this._cachedSize = -1;
        this._bitField0 = 0;
        return this;
    }

    /**
     * Copies only the fields set on other and leaves this message's remaining fields as they were;
     * call clear first for an exact copy.
     */
    public CommandTopicMigrated copyFrom(CommandTopicMigrated other) {
        _cachedSize = -1;
        if (other.hasResourceId()) {
            setResourceId(other.resourceId);
        }
        if (other.hasResourceType()) {
            setResourceType(other.resourceType);
        }
        if (other.hasBrokerServiceUrl()) {
            // The getter decodes any lazily held string, so this message gets its own String with
            // index -1 rather than an offset into other's buffer.
            setBrokerServiceUrl(other.getBrokerServiceUrl());
        }
        if (other.hasBrokerServiceUrlTls()) {
            setBrokerServiceUrlTls(other.getBrokerServiceUrlTls());
        }
        return this;
    }

    @Override
    public void materialize() {
        // Decodes each URL still referenced by offset, then marks it as held in memory.
        if (_brokerServiceUrlBufferIdx >= 0) {
            brokerServiceUrl = LightProtoCodec.readString(_parsedBuffer, _brokerServiceUrlBufferIdx,
                    _brokerServiceUrlBufferLen);
            _brokerServiceUrlBufferIdx = -1;
        }
        if (_brokerServiceUrlTlsBufferIdx >= 0) {
            brokerServiceUrlTls = LightProtoCodec.readString(_parsedBuffer, _brokerServiceUrlTlsBufferIdx,
                    _brokerServiceUrlTlsBufferLen);
            _brokerServiceUrlTlsBufferIdx = -1;
        }
        // After this no field depends on the parsed buffer, so the caller may release or reuse it.
        _parsedBuffer = null;
    }

    /**
     * Serialize to a byte array.
     *
     * @return the byte array
     */
    public byte[] toByteArray() {
        final int size = getSerializedSize();
        byte[] buf = new byte[size];
        // A wrapped array starts with its writer index at the end, so it is reset to 0; the array
        // is sized exactly, so writeTo fills it completely.
        ByteBuf b = Unpooled.wrappedBuffer(buf).writerIndex(0);
        writeTo(b);
        return buf;
    }

    /**
     * Parse the message from the given byte array.
     */
    @Override
    public void parseFrom(byte[] buf) {
        // Parses the whole array as one message.
        ByteBuf b = Unpooled.wrappedBuffer(buf);
        parseFrom(b, b.readableBytes());
    }
}
