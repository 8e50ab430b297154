/*
 * Encodes and decodes one protobuf message of six fields, two required (topic, request id) and
 * four optional, with LightProtoCodec doing the byte-level varint and string work. Presence is
 * kept as one bit per field in bitField0. parseFrom records each string field as an offset and
 * length into the parsed ByteBuf, and the string is decoded only when a getter or materialize()
 * asks for it. writeTo chooses a backing array, a single NIO view or a scratch array and hands off
 * to one of the two _writeTo overloads. cachedSize is shared by the size, parse, clear and setter
 * paths: -1 means unknown, and a computed size is stored with its sign bit set.
 */
package org.apache.pulsar.common.api.proto;

import java.nio.ByteBuffer;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

/**
 * Mutable and reusable: clear() and parseFrom reset it in place, and every setter returns this so
 * calls can be chained.
 */
public final class CommandPartitionedTopicMetadata
        implements
        LightProtoCodec.LightProtoMessage
{
    // required string topic = 1
    private String topic;
    /**
     * Reader offset of the topic bytes inside parsedBuffer, or -1 when the value lives in the
     * topic String (set by setter or materialized); _writeTo picks its source from this.
     */
    private int topicBufferIdx = -1;
    /**
     * UTF-8 byte length of the topic, used both for the length prefix and for the size sum, so it
     * must match what writeRawString emits.
     */
    private int topicBufferLen = -1;
    private static final int TOPIC_FIELD_NUMBER = 1;
    /**
     * Protobuf key (field 1 << 3) | wire type 2 (length-delimited) = 0x0a.
     */
    private static final int TOPIC_TAG = 0xa;
    private static final int TOPIC_TAG_SIZE = LightProtoCodec.computeVarIntSize(TOPIC_TAG);
    /**
     * Presence bit for topic in bitField0; it is also one of the two bits in
     * REQUIRED_FIELDS_MASK0.
     */
    private static final int TOPIC_MASK = 0x1;

    public boolean hasTopic() {
        return (bitField0 & TOPIC_MASK) != 0;
    }

    /**
     * An unset topic reads as an empty string. Otherwise the first call decodes the recorded bytes
     * from parsedBuffer and caches the String, so that buffer must still hold the parsed bytes.
     */
    public String getTopic() {
        if ((bitField0 & TOPIC_MASK) == 0) {
            return "";
        }
        if (topic == null) {
            topic = LightProtoCodec.readString(parsedBuffer, topicBufferIdx, topicBufferLen);
        }
        return topic;
    }

    /**
     * Setting -1 as the offset makes later writes encode this String instead of copying stale
     * parsed bytes. cachedSize is reset so the next size call recomputes with the new length.
     */
    public CommandPartitionedTopicMetadata setTopic(String value) {
        this.topic = value;
        bitField0 |= TOPIC_MASK;
        topicBufferIdx = -1;
        topicBufferLen = LightProtoCodec.computeStringUTF8Size(value);
        cachedSize = -1;
        return this;
    }

    /**
     * Only the presence bit drops; the old String and offsets stay but are hidden, because the
     * getter, equals, hashCode and the writers all check the bit first.
     */
    public CommandPartitionedTopicMetadata clearTopic() {
        bitField0 &= ~TOPIC_MASK;
        cachedSize = -1;
        return this;
    }

    // required request_id = 2
    private long requestId;
    private static final int REQUEST_ID_FIELD_NUMBER = 2;
    /**
     * Key (2 << 3) | wire type 0 (varint) = 0x10; the value is written as a 64-bit varint.
     */
    private static final int REQUEST_ID_TAG = 0x10;
    private static final int REQUEST_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(REQUEST_ID_TAG);
    private static final int REQUEST_ID_MASK = 0x2;

    public boolean hasRequestId() {
        return (bitField0 & REQUEST_ID_MASK) != 0;
    }

    /**
     * Returns 0 when unset, whatever value a cleared field still stores.
     */
    public long getRequestId() {
        if ((bitField0 & REQUEST_ID_MASK) == 0) {
            return 0L;
        }
        return requestId;
    }

    public CommandPartitionedTopicMetadata setRequestId(long value) {
        this.requestId = value;
        bitField0 |= REQUEST_ID_MASK;
        cachedSize = -1;
        return this;
    }

    public CommandPartitionedTopicMetadata clearRequestId() {
        bitField0 &= ~REQUEST_ID_MASK;
        cachedSize = -1;
        return this;
    }

    // optional string original_principal = 3
    private String originalPrincipal;
    private int originalPrincipalBufferIdx = -1;
    private int originalPrincipalBufferLen = -1;
    private static final int ORIGINAL_PRINCIPAL_FIELD_NUMBER = 3;
    /**
     * Key (3 << 3) | 2 = 0x1a, length-delimited like topic.
     */
    private static final int ORIGINAL_PRINCIPAL_TAG = 0x1a;
    private static final int ORIGINAL_PRINCIPAL_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(ORIGINAL_PRINCIPAL_TAG);
    private static final int ORIGINAL_PRINCIPAL_MASK = 0x4;

    public boolean hasOriginalPrincipal() {
        return (bitField0 & ORIGINAL_PRINCIPAL_MASK) != 0;
    }

    /**
     * Same lazy decode as getTopic: "" when unset, else decoded once from parsedBuffer and cached.
     */
    public String getOriginalPrincipal() {
        if ((bitField0 & ORIGINAL_PRINCIPAL_MASK) == 0) {
            return "";
        }
        if (originalPrincipal == null) {
            originalPrincipal = LightProtoCodec.readString(parsedBuffer, originalPrincipalBufferIdx, originalPrincipalBufferLen);
        }
        return originalPrincipal;
    }

    public CommandPartitionedTopicMetadata setOriginalPrincipal(String value) {
        this.originalPrincipal = value;
        bitField0 |= ORIGINAL_PRINCIPAL_MASK;
        originalPrincipalBufferIdx = -1;
        originalPrincipalBufferLen = LightProtoCodec.computeStringUTF8Size(value);
        cachedSize = -1;
        return this;
    }

    public CommandPartitionedTopicMetadata clearOriginalPrincipal() {
        bitField0 &= ~ORIGINAL_PRINCIPAL_MASK;
        cachedSize = -1;
        return this;
    }

    // optional string original_auth_data = 4
    private String originalAuthData;
    private int originalAuthDataBufferIdx = -1;
    private int originalAuthDataBufferLen = -1;
    private static final int ORIGINAL_AUTH_DATA_FIELD_NUMBER = 4;
    /**
     * Key (4 << 3) | 2 = 0x22.
     */
    private static final int ORIGINAL_AUTH_DATA_TAG = 0x22;
    private static final int ORIGINAL_AUTH_DATA_TAG_SIZE = LightProtoCodec.computeVarIntSize(ORIGINAL_AUTH_DATA_TAG);
    private static final int ORIGINAL_AUTH_DATA_MASK = 0x8;

    public boolean hasOriginalAuthData() {
        return (bitField0 & ORIGINAL_AUTH_DATA_MASK) != 0;
    }

    public String getOriginalAuthData() {
        if ((bitField0 & ORIGINAL_AUTH_DATA_MASK) == 0) {
            return "";
        }
        if (originalAuthData == null) {
            originalAuthData = LightProtoCodec.readString(parsedBuffer, originalAuthDataBufferIdx, originalAuthDataBufferLen);
        }
        return originalAuthData;
    }

    public CommandPartitionedTopicMetadata setOriginalAuthData(String value) {
        this.originalAuthData = value;
        bitField0 |= ORIGINAL_AUTH_DATA_MASK;
        originalAuthDataBufferIdx = -1;
        originalAuthDataBufferLen = LightProtoCodec.computeStringUTF8Size(value);
        cachedSize = -1;
        return this;
    }

    public CommandPartitionedTopicMetadata clearOriginalAuthData() {
        bitField0 &= ~ORIGINAL_AUTH_DATA_MASK;
        cachedSize = -1;
        return this;
    }

    // optional string original_auth_method = 5
    private String originalAuthMethod;
    private int originalAuthMethodBufferIdx = -1;
    private int originalAuthMethodBufferLen = -1;
    private static final int ORIGINAL_AUTH_METHOD_FIELD_NUMBER = 5;
    /**
     * Key (5 << 3) | 2 = 0x2a.
     */
    private static final int ORIGINAL_AUTH_METHOD_TAG = 0x2a;
    private static final int ORIGINAL_AUTH_METHOD_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(ORIGINAL_AUTH_METHOD_TAG);
    private static final int ORIGINAL_AUTH_METHOD_MASK = 0x10;

    public boolean hasOriginalAuthMethod() {
        return (bitField0 & ORIGINAL_AUTH_METHOD_MASK) != 0;
    }

    public String getOriginalAuthMethod() {
        if ((bitField0 & ORIGINAL_AUTH_METHOD_MASK) == 0) {
            return "";
        }
        if (originalAuthMethod == null) {
            originalAuthMethod = LightProtoCodec.readString(parsedBuffer, originalAuthMethodBufferIdx, originalAuthMethodBufferLen);
        }
        return originalAuthMethod;
    }

    public CommandPartitionedTopicMetadata setOriginalAuthMethod(String value) {
        this.originalAuthMethod = value;
        bitField0 |= ORIGINAL_AUTH_METHOD_MASK;
        originalAuthMethodBufferIdx = -1;
        originalAuthMethodBufferLen = LightProtoCodec.computeStringUTF8Size(value);
        cachedSize = -1;
        return this;
    }

    public CommandPartitionedTopicMetadata clearOriginalAuthMethod() {
        bitField0 &= ~ORIGINAL_AUTH_METHOD_MASK;
        cachedSize = -1;
        return this;
    }

    // optional bool metadata_auto_creation_enabled = 6
    private boolean metadataAutoCreationEnabled = true;
    private static final int METADATA_AUTO_CREATION_ENABLED_FIELD_NUMBER = 6;
    /**
     * Key (6 << 3) | 0 = 0x30, a varint-encoded bool.
     */
    private static final int METADATA_AUTO_CREATION_ENABLED_TAG = 0x30;
    private static final int METADATA_AUTO_CREATION_ENABLED_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(METADATA_AUTO_CREATION_ENABLED_TAG);
    private static final int METADATA_AUTO_CREATION_ENABLED_MASK = 0x20;
    /**
     * The writers always emit the bool as a single byte 0 or 1, so the field costs the tag plus
     * exactly one byte.
     */
    private static final int METADATA_AUTO_CREATION_ENABLED_TAG_TOTAL_SIZE =
            METADATA_AUTO_CREATION_ENABLED_TAG_SIZE + 1;

    public boolean hasMetadataAutoCreationEnabled() {
        return (bitField0 & METADATA_AUTO_CREATION_ENABLED_MASK) != 0;
    }

    /**
     * An absent field reads as true, not false, so hasMetadataAutoCreationEnabled is the only way
     * to tell "unset" from "explicitly true".
     */
    public boolean isMetadataAutoCreationEnabled() {
        if ((bitField0 & METADATA_AUTO_CREATION_ENABLED_MASK) == 0) {
            return true;
        }
        return metadataAutoCreationEnabled;
    }

    public CommandPartitionedTopicMetadata setMetadataAutoCreationEnabled(boolean value) {
        this.metadataAutoCreationEnabled = value;
        bitField0 |= METADATA_AUTO_CREATION_ENABLED_MASK;
        cachedSize = -1;
        return this;
    }

    public CommandPartitionedTopicMetadata clearMetadataAutoCreationEnabled() {
        bitField0 &= ~METADATA_AUTO_CREATION_ENABLED_MASK;
        cachedSize = -1;
        return this;
    }

    /**
     * One presence bit per field: 0x1 topic, 0x2 request id, 0x4, 0x8, 0x10 for the three optional
     * strings, 0x20 for the bool.
     */
    private int bitField0;
    /**
     * Bits of the two required fields (0x1 | 0x2); checkRequiredFields throws unless both are set.
     */
    private static final int REQUIRED_FIELDS_MASK0 = 0x3;
    /**
     * All six presence bits (0x3f); equals and hashCode compare presence under this mask before
     * they compare values.
     */
    private static final int PRESENCE_CMP_MASK0 = 0x3f;

    /**
     * -1 means unknown. A size computed by getSerializedSize is stored OR'ed with
     * Integer.MIN_VALUE, which makes it negative and below -1.
     */
    private int cachedSize;
            
            /**
             * Serialization buffer reused across writeTo calls on the small-or-fragmented path.
             */
            private byte[] scratch;
    /**
     * Buffer that the offset fields point into, kept after parseFrom so that string fields can be
     * decoded lazily.
     */
    private ByteBuf parsedBuffer;

    @Override
    public int writeTo(ByteBuf buf) {
        // The size is fixed before any bytes are written, and both direct paths advance the writer
        // index by this size rather than by the returned offset, so getSerializedSize and _writeTo
        // must emit the same fields in the same order.
        final int size = getSerializedSize();
        // Make room up front for the paths that write directly into the buffer.
        if (buf.hasArray() || (size > 512 && buf.nioBufferCount() == 1)) {
            buf.ensureWritable(size);
        }
        if (buf.hasArray()) {
            final int ws = buf.writerIndex();
            // Writes into the heap array at arrayOffset + writerIndex, bypassing ByteBuf's own
            // index bookkeeping, which is why the writer index is moved by hand afterwards.
            _writeTo(buf.array(), buf.arrayOffset() + ws);
            buf.writerIndex(ws + size);
        } else if (size > 512 && buf.nioBufferCount() == 1) {
            // Write straight into the buffer's single NIO view.
            final int ws = buf.writerIndex();
            // internalNioBuffer gives a ByteBuffer view of exactly size bytes at the writer index,
            // and _writeTo starts at that view's position.
            final ByteBuffer outBuf = buf.internalNioBuffer(ws, size);
            _writeTo(outBuf, outBuf.position());
            buf.writerIndex(ws + size);
        } else {
            // Serialize into a reusable scratch array, kept only while it stays at most 1 MiB.
            final byte[] scratchBuf = LightProtoCodec.scratchFor(scratch, size);
            if (scratchBuf.length <= 1 << 20) {
                    scratch = scratchBuf;
            }
            _writeTo(scratchBuf, 0);
            // Only the first size bytes are copied, since the scratch array may be longer than
            // this message.
            buf.writeBytes(scratchBuf, 0, size);
        }
        return size;
    }

    @Override
    public int _writeTo(final byte[] out, int w) {
        // Both required fields are written unconditionally, so this check must come first; it
        // throws IllegalStateException if topic or request id is missing.
        checkRequiredFields();
                w = LightProtoCodec.writeRawByte(out, w, TOPIC_TAG);
                w = LightProtoCodec.writeRawVarInt(out, w, topicBufferLen);
                // -1 means the String is the source and gets UTF-8 encoded; otherwise the original
                // bytes are copied from parsedBuffer without decoding them.
                if (topicBufferIdx == -1) {
                    w = LightProtoCodec.writeRawString(out, w, topic, topicBufferLen);
                } else {
                    w = LightProtoCodec.copyRawBytes(parsedBuffer, topicBufferIdx, out, w, topicBufferLen);
                }
                // Fields go out in field-number order: 1, 2, then the optional 3 to 6, each only
                // when its presence bit is set.
                w = LightProtoCodec.writeRawByte(out, w, REQUEST_ID_TAG);
                w = LightProtoCodec.writeRawVarInt64(out, w, requestId);
                if (hasOriginalPrincipal()) {
                    w = LightProtoCodec.writeRawByte(out, w, ORIGINAL_PRINCIPAL_TAG);
                    w = LightProtoCodec.writeRawVarInt(out, w, originalPrincipalBufferLen);
                    if (originalPrincipalBufferIdx == -1) {
                        w = LightProtoCodec.writeRawString(out, w, originalPrincipal, originalPrincipalBufferLen);
                    } else {
                        w = LightProtoCodec.copyRawBytes(parsedBuffer, originalPrincipalBufferIdx, out, w, originalPrincipalBufferLen);
                    }
                }
                if (hasOriginalAuthData()) {
                    w = LightProtoCodec.writeRawByte(out, w, ORIGINAL_AUTH_DATA_TAG);
                    w = LightProtoCodec.writeRawVarInt(out, w, originalAuthDataBufferLen);
                    if (originalAuthDataBufferIdx == -1) {
                        w = LightProtoCodec.writeRawString(out, w, originalAuthData, originalAuthDataBufferLen);
                    } else {
                        w = LightProtoCodec.copyRawBytes(parsedBuffer, originalAuthDataBufferIdx, out, w, originalAuthDataBufferLen);
                    }
                }
                if (hasOriginalAuthMethod()) {
                    w = LightProtoCodec.writeRawByte(out, w, ORIGINAL_AUTH_METHOD_TAG);
                    w = LightProtoCodec.writeRawVarInt(out, w, originalAuthMethodBufferLen);
                    if (originalAuthMethodBufferIdx == -1) {
                        w = LightProtoCodec.writeRawString(out, w, originalAuthMethod, originalAuthMethodBufferLen);
                    } else {
                        w = LightProtoCodec.copyRawBytes(parsedBuffer, originalAuthMethodBufferIdx, out, w, originalAuthMethodBufferLen);
                    }
                }
                if (hasMetadataAutoCreationEnabled()) {
                    w = LightProtoCodec.writeRawByte(out, w, METADATA_AUTO_CREATION_ENABLED_TAG);
                    // A true value is normalised to the byte 1, matching the one-byte size in
                    // METADATA_AUTO_CREATION_ENABLED_TAG_TOTAL_SIZE.
                    w = LightProtoCodec.writeRawByte(out, w, metadataAutoCreationEnabled ? 1 : 0);
                }
        return w;
    }

    /**
     * Mirror of the byte-array overload for the NIO-view path of writeTo; the field order and
     * sources must stay identical to the array version.
     */
    public int _writeTo(final ByteBuffer out, int w) {
        checkRequiredFields();
                w = LightProtoCodec.writeRawByte(out, w, TOPIC_TAG);
                w = LightProtoCodec.writeRawVarInt(out, w, topicBufferLen);
                if (topicBufferIdx == -1) {
                    w = LightProtoCodec.writeRawString(out, w, topic, topicBufferLen);
                } else {
                    w = LightProtoCodec.copyRawBytes(parsedBuffer, topicBufferIdx, out, w, topicBufferLen);
                }
                w = LightProtoCodec.writeRawByte(out, w, REQUEST_ID_TAG);
                w = LightProtoCodec.writeRawVarInt64(out, w, requestId);
                if (hasOriginalPrincipal()) {
                    w = LightProtoCodec.writeRawByte(out, w, ORIGINAL_PRINCIPAL_TAG);
                    w = LightProtoCodec.writeRawVarInt(out, w, originalPrincipalBufferLen);
                    if (originalPrincipalBufferIdx == -1) {
                        w = LightProtoCodec.writeRawString(out, w, originalPrincipal, originalPrincipalBufferLen);
                    } else {
                        w = LightProtoCodec.copyRawBytes(parsedBuffer, originalPrincipalBufferIdx, out, w, originalPrincipalBufferLen);
                    }
                }
                if (hasOriginalAuthData()) {
                    w = LightProtoCodec.writeRawByte(out, w, ORIGINAL_AUTH_DATA_TAG);
                    w = LightProtoCodec.writeRawVarInt(out, w, originalAuthDataBufferLen);
                    if (originalAuthDataBufferIdx == -1) {
                        w = LightProtoCodec.writeRawString(out, w, originalAuthData, originalAuthDataBufferLen);
                    } else {
                        w = LightProtoCodec.copyRawBytes(parsedBuffer, originalAuthDataBufferIdx, out, w, originalAuthDataBufferLen);
                    }
                }
                if (hasOriginalAuthMethod()) {
                    w = LightProtoCodec.writeRawByte(out, w, ORIGINAL_AUTH_METHOD_TAG);
                    w = LightProtoCodec.writeRawVarInt(out, w, originalAuthMethodBufferLen);
                    if (originalAuthMethodBufferIdx == -1) {
                        w = LightProtoCodec.writeRawString(out, w, originalAuthMethod, originalAuthMethodBufferLen);
                    } else {
                        w = LightProtoCodec.copyRawBytes(parsedBuffer, originalAuthMethodBufferIdx, out, w, originalAuthMethodBufferLen);
                    }
                }
                if (hasMetadataAutoCreationEnabled()) {
                    w = LightProtoCodec.writeRawByte(out, w, METADATA_AUTO_CREATION_ENABLED_TAG);
                    w = LightProtoCodec.writeRawByte(out, w, metadataAutoCreationEnabled ? 1 : 0);
                }
        return w;
    }

    @Override
    public int getSerializedSize() {
        // A cached value has its sign bit set, so masking with MAX_VALUE recovers it. For example,
        // size 20 is stored as 0x80000014 and returns 20, while -1 falls through and recomputes.
        if (cachedSize < -1) return cachedSize & Integer.MAX_VALUE;
        int size = 0;
        // topic
        size += TOPIC_TAG_SIZE;
        size += LightProtoCodec.computeVarIntSize(topicBufferLen);
        size += topicBufferLen;
        // request_id
        size += REQUEST_ID_TAG_SIZE;
        size += LightProtoCodec.computeVarInt64Size(requestId);
        // original_principal
        if (hasOriginalPrincipal()) {
            size += ORIGINAL_PRINCIPAL_TAG_SIZE;
            size += LightProtoCodec.computeVarIntSize(originalPrincipalBufferLen);
            size += originalPrincipalBufferLen;
        }
        // original_auth_data
        if (hasOriginalAuthData()) {
            size += ORIGINAL_AUTH_DATA_TAG_SIZE;
            size += LightProtoCodec.computeVarIntSize(originalAuthDataBufferLen);
            size += originalAuthDataBufferLen;
        }
        // original_auth_method
        if (hasOriginalAuthMethod()) {
            size += ORIGINAL_AUTH_METHOD_TAG_SIZE;
            size += LightProtoCodec.computeVarIntSize(originalAuthMethodBufferLen);
            size += originalAuthMethodBufferLen;
        }
        // metadata_auto_creation_enabled
        if (hasMetadataAutoCreationEnabled()) {
            size += METADATA_AUTO_CREATION_ENABLED_TAG_TOTAL_SIZE;
        }
        // Stores the result with the sign bit set so the next call returns it without summing
        // again; every setter and clearer resets this to -1.
        cachedSize = size|Integer.MIN_VALUE;
        return size;
    }

    /**
     * Same cached-or-compute rule as getSerializedSize, exposed for callers that size a message
     * before writing it.
     */
    public int _sizeForWrite() {
        if (cachedSize < -1) return cachedSize & Integer.MAX_VALUE;
        return getSerializedSize();
    }

    @Override
    public void parseFrom(ByteBuf buf, int size) {
        // Starts from a clean presence state, so fields missing from this input do not keep values
        // from an earlier parse.
        clear();
        final int endIdx = buf.readerIndex() + size;
        boolean _hasSlowFields = false;
        while (buf.readerIndex() < endIdx) {
            // Each iteration reads one key; a field seen twice is simply overwritten, so the last
            // occurrence wins.
            final int tag = LightProtoCodec.readVarInt(buf);
            switch (tag) {
case TOPIC_TAG:
                bitField0 |= TOPIC_MASK;
                // Drops any String cached from an earlier parse so the getter re-decodes from the
                // new offset; only the offset and length are recorded here and the bytes are
                // skipped.
                topic = null;
                topicBufferLen = LightProtoCodec.readVarInt(buf);
                topicBufferIdx = buf.readerIndex();
                buf.skipBytes(topicBufferLen);
                break;
case REQUEST_ID_TAG:
                bitField0 |= REQUEST_ID_MASK;
                requestId = LightProtoCodec.readVarInt64(buf);
                break;
case ORIGINAL_PRINCIPAL_TAG:
                bitField0 |= ORIGINAL_PRINCIPAL_MASK;
                originalPrincipal = null;
                originalPrincipalBufferLen = LightProtoCodec.readVarInt(buf);
                originalPrincipalBufferIdx = buf.readerIndex();
                buf.skipBytes(originalPrincipalBufferLen);
                break;
case ORIGINAL_AUTH_DATA_TAG:
                bitField0 |= ORIGINAL_AUTH_DATA_MASK;
                originalAuthData = null;
                originalAuthDataBufferLen = LightProtoCodec.readVarInt(buf);
                originalAuthDataBufferIdx = buf.readerIndex();
                buf.skipBytes(originalAuthDataBufferLen);
                break;
case ORIGINAL_AUTH_METHOD_TAG:
                bitField0 |= ORIGINAL_AUTH_METHOD_MASK;
                originalAuthMethod = null;
                originalAuthMethodBufferLen = LightProtoCodec.readVarInt(buf);
                originalAuthMethodBufferIdx = buf.readerIndex();
                buf.skipBytes(originalAuthMethodBufferLen);
                break;
case METADATA_AUTO_CREATION_ENABLED_TAG:
                bitField0 |= METADATA_AUTO_CREATION_ENABLED_MASK;
                final long metadataAutoCreationEnabledRaw = LightProtoCodec.readVarInt64(buf);
                // A bool encoded as anything other than 0 or 1 (e.g. 2) still reads as true, but
                // rewriting would emit 1, so the output size would differ from the input size.
                if ((metadataAutoCreationEnabledRaw & ~1L) != 0L) _hasSlowFields = true;
                metadataAutoCreationEnabled = metadataAutoCreationEnabledRaw != 0;
                break;
                default:
                    // Unknown fields are skipped and are not kept, so re-encoding would be shorter
                    // than the input; this flag stops the input length from being used as the
                    // size.
                    _hasSlowFields = true;
                    LightProtoCodec.skipUnknownField(tag, buf);
                    break;
            }
        }
        // A length prefix or skip near the end ran past the declared size, meaning the last field
        // did not fit.
        if (buf.readerIndex() > endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }
        checkRequiredFields();
        if (!_hasSlowFields) {
            // When every field will re-encode byte for byte, the input length is recorded here,
            // and _isSizeCached then reports the size as known.
            cachedSize = size;
        }
        // Kept last, after validation. The lazy getters, materialize and _writeTo copy from this
        // buffer, so its bytes must stay in place until those strings have been decoded or copied.
        parsedBuffer = buf;
    }

    /**
     * True for any value other than -1, whether it came from getSerializedSize or was recorded by
     * parseFrom.
     */
    public boolean _isSizeCached() {
        return cachedSize != -1;
    }

    private void checkRequiredFields() {
        if ((bitField0 & REQUIRED_FIELDS_MASK0) != REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    public CommandPartitionedTopicMetadata clear() {
        // A message holding a large cached size also drops its cached strings.
        if (Integer.compareUnsigned(cachedSize, 65536) > 0
                && (cachedSize & Integer.MAX_VALUE) > 65536) {
            return _clearAndRelease();
        }
        // Resets only presence, size and the buffer link; cached Strings stay in memory but are
        // hidden behind the cleared bits.
        parsedBuffer = null;
        cachedSize = -1;
        bitField0 = 0;
        return this;
    }

    /**
     * Clear the message and drop the cached strings and the parsed buffer.
     */
    public CommandPartitionedTopicMetadata _clearAndRelease() {
        // Nulling the Strings as well lets a large decoded value be collected instead of staying
        // attached to a reused message.
        topic = null;
        originalPrincipal = null;
        originalAuthData = null;
        originalAuthMethod = null;
        parsedBuffer = null;
        cachedSize = -1;
        bitField0 = 0;
        return this;
    }

    /**
     * Does not clear first: fields absent in other keep their current values here. Strings are
     * copied through the getters and setters, so the copy never points into other's parsedBuffer,
     * and reading them may decode and cache them on other.
     */
    public CommandPartitionedTopicMetadata copyFrom(CommandPartitionedTopicMetadata other) {
        cachedSize = -1;
        if (other.hasTopic()) {
            setTopic(other.getTopic());
        }
        if (other.hasRequestId()) {
            setRequestId(other.requestId);
        }
        if (other.hasOriginalPrincipal()) {
            setOriginalPrincipal(other.getOriginalPrincipal());
        }
        if (other.hasOriginalAuthData()) {
            setOriginalAuthData(other.getOriginalAuthData());
        }
        if (other.hasOriginalAuthMethod()) {
            setOriginalAuthMethod(other.getOriginalAuthMethod());
        }
        if (other.hasMetadataAutoCreationEnabled()) {
            setMetadataAutoCreationEnabled(other.metadataAutoCreationEnabled);
        }
        return this;
    }

    @Override
    public void materialize() {
        // Decodes every string still backed by parsedBuffer and sets its offset to -1, so later
        // writes use the Strings; only after this is it correct to drop the buffer reference.
        if ((bitField0 & TOPIC_MASK) != 0 && topicBufferIdx >= 0) {
            topic = LightProtoCodec.readString(parsedBuffer, topicBufferIdx, topicBufferLen);
            topicBufferIdx = -1;
        }
        if ((bitField0 & ORIGINAL_PRINCIPAL_MASK) != 0 && originalPrincipalBufferIdx >= 0) {
            originalPrincipal = LightProtoCodec.readString(parsedBuffer, originalPrincipalBufferIdx, originalPrincipalBufferLen);
            originalPrincipalBufferIdx = -1;
        }
        if ((bitField0 & ORIGINAL_AUTH_DATA_MASK) != 0 && originalAuthDataBufferIdx >= 0) {
            originalAuthData = LightProtoCodec.readString(parsedBuffer, originalAuthDataBufferIdx, originalAuthDataBufferLen);
            originalAuthDataBufferIdx = -1;
        }
        if ((bitField0 & ORIGINAL_AUTH_METHOD_MASK) != 0 && originalAuthMethodBufferIdx >= 0) {
            originalAuthMethod = LightProtoCodec.readString(parsedBuffer, originalAuthMethodBufferIdx, originalAuthMethodBufferLen);
            originalAuthMethodBufferIdx = -1;
        }
        parsedBuffer = null;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof CommandPartitionedTopicMetadata)) return false;
        final CommandPartitionedTopicMetadata other = (CommandPartitionedTopicMetadata) o;
                    // Different presence sets are unequal. After this, only fields present in both
                    // are compared, so stale values behind cleared bits never matter.
                    if ((bitField0 & PRESENCE_CMP_MASK0) != (other.bitField0 & PRESENCE_CMP_MASK0)) return false;
            // getTopic on either side may lazily decode from that message's parsed buffer.
            if (hasTopic() && !java.util.Objects.equals(getTopic(), other.getTopic())) return false;
            if (hasRequestId() && requestId != other.requestId) return false;
            if (hasOriginalPrincipal() && !java.util.Objects.equals(getOriginalPrincipal(), other.getOriginalPrincipal())) return false;
            if (hasOriginalAuthData() && !java.util.Objects.equals(getOriginalAuthData(), other.getOriginalAuthData())) return false;
            if (hasOriginalAuthMethod() && !java.util.Objects.equals(getOriginalAuthMethod(), other.getOriginalAuthMethod())) return false;
            if (hasMetadataAutoCreationEnabled() && metadataAutoCreationEnabled != other.metadataAutoCreationEnabled) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int h = 0;
        // Mixes in the same presence bits and present fields that equals compares, so equal
        // messages hash alike; 1231 and 1237 are the values Boolean.hashCode uses.
        h = 31 * h + (bitField0 & PRESENCE_CMP_MASK0);
        if (hasTopic()) {
            h = 31 * h + java.util.Objects.hashCode(getTopic());
        }
        if (hasRequestId()) {
            h = 31 * h + Long.hashCode(requestId);
        }
        if (hasOriginalPrincipal()) {
            h = 31 * h + java.util.Objects.hashCode(getOriginalPrincipal());
        }
        if (hasOriginalAuthData()) {
            h = 31 * h + java.util.Objects.hashCode(getOriginalAuthData());
        }
        if (hasOriginalAuthMethod()) {
            h = 31 * h + java.util.Objects.hashCode(getOriginalAuthMethod());
        }
        if (hasMetadataAutoCreationEnabled()) {
            h = 31 * h + (metadataAutoCreationEnabled ? 1231 : 1237);
        }
        return h;
    }

    public byte[] toByteArray() {
        // Sized exactly, since _writeTo writes precisely getSerializedSize bytes; missing required
        // fields throw IllegalStateException from _writeTo.
        final byte[] a = new byte[getSerializedSize()];
        _writeTo(a, 0);
        return a;
    }

    @Override
    public void parseFrom(final byte[] a) {
        // wrappedBuffer shares the array rather than copying it. Because that buffer becomes
        // parsedBuffer, the array must not change while string fields are still undecoded.
        ByteBuf buf = Unpooled.wrappedBuffer(a);
        parseFrom(buf, buf.readableBytes());
    }
}
