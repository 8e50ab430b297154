/*
 * Holds one protobuf message with a required topic string and request id, three optional strings
 * and an optional boolean, and converts it to and from the wire format. Each field's presence is
 * one bit in _bitField0. Parsing records where each string's bytes sit in the source ByteBuf and
 * decodes a string only when its getter first asks; setters instead store the Java string and its
 * encoded length. getSerializedSize computes and caches the byte count, which writeTo and
 * toByteArray use to size the output before the _writeTo overloads emit fields in field-number
 * order. The parsed buffer must stay readable until materialize copies the pending strings out.
 */
package org.apache.pulsar.common.api.proto;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * A mutable, reusable message object with no synchronization, so one instance must not be parsed
 * or written from several threads at once.
 */
public final class CommandPartitionedTopicMetadata
        implements LightProtoCodec.LightProtoMessage {
    /**
     * Holds the decoded or assigned topic; null after parsing means it has not been decoded from
     * _parsedBuffer yet.
     */
    private String topic;
    /**
     * Offset of the topic bytes inside _parsedBuffer after a parse; -1 means the bytes must be
     * encoded from the topic string when writing.
     */
    private int _topicBufferIdx = -1;
    /**
     * Encoded byte count of the topic, used both as the length prefix on the wire and in
     * getSerializedSize.
     */
    private int _topicBufferLen = -1;
    private static final int _TOPIC_FIELD_NUMBER = 1;
    /**
     * Protobuf tag = field number << 3 | wire type, so 1 << 3 | 2 (length-delimited) = 10.
     */
    private static final int _TOPIC_TAG = 10;
    /**
     * A varint below 128 fits in one byte, so this size is 1.
     */
    private static final int _TOPIC_TAG_SIZE = LightProtoCodec.computeVarIntSize(_TOPIC_TAG);
    private static final int _TOPIC_MASK = 0b1;
    public boolean hasTopic() {
        return (_bitField0 & _TOPIC_MASK) != 0;
    }
    public String getTopic() {
        // An absent topic reads as the empty string rather than null.
        if ((_bitField0 & _TOPIC_MASK) == 0) return "";
        // Decoded once from the parsed buffer on first access and cached in topic for later calls.
        if (topic == null) {
            topic =
                    LightProtoCodec.readString(_parsedBuffer, _topicBufferIdx, _topicBufferLen);
        }
        return topic;
    }
    public CommandPartitionedTopicMetadata setTopic(String topic) {
        this.topic = topic;
        _bitField0 |= _TOPIC_MASK;
        // Dropping the buffer offset makes both _writeTo overloads encode the new string instead
        // of copying bytes left over from an earlier parse.
        _topicBufferIdx = -1;
        // The length is computed here so getSerializedSize and the writers need not encode the
        // string again.
        _topicBufferLen = LightProtoCodec.computeStringUTF8Size(topic);
        _cachedSize = -1;
        return this;
    }
    public CommandPartitionedTopicMetadata clearTopic() {
        _bitField0 &= ~_TOPIC_MASK;
        return this;
    }
    private long requestId;
    private static final int _REQUEST_ID_FIELD_NUMBER = 2;
    /**
     * Tag 16 = 2 << 3 | 0, a varint field.
     */
    private static final int _REQUEST_ID_TAG = 16;
    private static final int _REQUEST_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_REQUEST_ID_TAG);
    private static final int _REQUEST_ID_MASK = 0b10;
    public boolean hasRequestId() {
        return (_bitField0 & _REQUEST_ID_MASK) != 0;
    }
    public long getRequestId() {
        // An absent request id reads as 0.
        if ((_bitField0 & _REQUEST_ID_MASK) == 0) return 0L;
        return requestId;
    }
    public CommandPartitionedTopicMetadata setRequestId(long requestId) {
        this.requestId = requestId;
        _bitField0 |= _REQUEST_ID_MASK;
        _cachedSize = -1;
        return this;
    }
    public CommandPartitionedTopicMetadata clearRequestId() {
        _bitField0 &= ~_REQUEST_ID_MASK;
        return this;
    }
    private String originalPrincipal;
    private int _originalPrincipalBufferIdx = -1;
    private int _originalPrincipalBufferLen = -1;
    private static final int _ORIGINAL_PRINCIPAL_FIELD_NUMBER = 3;
    /**
     * Tag 26 = 3 << 3 | 2, length-delimited.
     */
    private static final int _ORIGINAL_PRINCIPAL_TAG = 26;
    private static final int _ORIGINAL_PRINCIPAL_TAG_SIZE = LightProtoCodec.computeVarIntSize(_ORIGINAL_PRINCIPAL_TAG);
    private static final int _ORIGINAL_PRINCIPAL_MASK = 0b100;
    public boolean hasOriginalPrincipal() {
        return (_bitField0 & _ORIGINAL_PRINCIPAL_MASK) != 0;
    }
    public String getOriginalPrincipal() {
        if ((_bitField0 & _ORIGINAL_PRINCIPAL_MASK) == 0) return "";
        if (originalPrincipal == null) {
            originalPrincipal =
                    LightProtoCodec.readString(_parsedBuffer, _originalPrincipalBufferIdx, _originalPrincipalBufferLen);
        }
        return originalPrincipal;
    }
    public CommandPartitionedTopicMetadata setOriginalPrincipal(String originalPrincipal) {
        this.originalPrincipal = originalPrincipal;
        _bitField0 |= _ORIGINAL_PRINCIPAL_MASK;
        _originalPrincipalBufferIdx = -1;
        _originalPrincipalBufferLen = LightProtoCodec.computeStringUTF8Size(originalPrincipal);
        _cachedSize = -1;
        return this;
    }
    public CommandPartitionedTopicMetadata clearOriginalPrincipal() {
        _bitField0 &= ~_ORIGINAL_PRINCIPAL_MASK;
        _cachedSize = -1;
        return this;
    }
    private String originalAuthData;
    private int _originalAuthDataBufferIdx = -1;
    private int _originalAuthDataBufferLen = -1;
    private static final int _ORIGINAL_AUTH_DATA_FIELD_NUMBER = 4;
    /**
     * Tag 34 = 4 << 3 | 2, length-delimited.
     */
    private static final int _ORIGINAL_AUTH_DATA_TAG = 34;
    private static final int _ORIGINAL_AUTH_DATA_TAG_SIZE = LightProtoCodec.computeVarIntSize(_ORIGINAL_AUTH_DATA_TAG);
    private static final int _ORIGINAL_AUTH_DATA_MASK = 0b1000;
    public boolean hasOriginalAuthData() {
        return (_bitField0 & _ORIGINAL_AUTH_DATA_MASK) != 0;
    }
    public String getOriginalAuthData() {
        if ((_bitField0 & _ORIGINAL_AUTH_DATA_MASK) == 0) return "";
        if (originalAuthData == null) {
            originalAuthData =
                    LightProtoCodec.readString(_parsedBuffer, _originalAuthDataBufferIdx, _originalAuthDataBufferLen);
        }
        return originalAuthData;
    }
    public CommandPartitionedTopicMetadata setOriginalAuthData(String originalAuthData) {
        this.originalAuthData = originalAuthData;
        _bitField0 |= _ORIGINAL_AUTH_DATA_MASK;
        _originalAuthDataBufferIdx = -1;
        _originalAuthDataBufferLen = LightProtoCodec.computeStringUTF8Size(originalAuthData);
        _cachedSize = -1;
        return this;
    }
    public CommandPartitionedTopicMetadata clearOriginalAuthData() {
        _bitField0 &= ~_ORIGINAL_AUTH_DATA_MASK;
        return this;
    }
    private String originalAuthMethod;
    private int _originalAuthMethodBufferIdx = -1;
    private int _originalAuthMethodBufferLen = -1;
    private static final int _ORIGINAL_AUTH_METHOD_FIELD_NUMBER = 5;
    /**
     * Tag 42 = 5 << 3 | 2, length-delimited.
     */
    private static final int _ORIGINAL_AUTH_METHOD_TAG = 42;
    private static final int _ORIGINAL_AUTH_METHOD_TAG_SIZE = LightProtoCodec.computeVarIntSize(_ORIGINAL_AUTH_METHOD_TAG);
    private static final int _ORIGINAL_AUTH_METHOD_MASK = 0b10000;
    public boolean hasOriginalAuthMethod() {
        return (_bitField0 & _ORIGINAL_AUTH_METHOD_MASK) != 0;
    }
    public String getOriginalAuthMethod() {
        if ((_bitField0 & _ORIGINAL_AUTH_METHOD_MASK) == 0) return "";
        if (originalAuthMethod == null) {
            originalAuthMethod =
                    LightProtoCodec.readString(_parsedBuffer, _originalAuthMethodBufferIdx, _originalAuthMethodBufferLen);
        }
        return originalAuthMethod;
    }
    public CommandPartitionedTopicMetadata setOriginalAuthMethod(String originalAuthMethod) {
        this.originalAuthMethod = originalAuthMethod;
        _bitField0 |= _ORIGINAL_AUTH_METHOD_MASK;
        _originalAuthMethodBufferIdx = -1;
        _originalAuthMethodBufferLen = LightProtoCodec.computeStringUTF8Size(originalAuthMethod);
        _cachedSize = -1;
        return this;
    }
    public CommandPartitionedTopicMetadata clearOriginalAuthMethod() {
        _bitField0 &= ~_ORIGINAL_AUTH_METHOD_MASK;
        return this;
    }
    /**
     * Starts as true so that an instance which never had the field set or parsed reports true.
     */
    private boolean metadataAutoCreationEnabled = true;
    private static final int _METADATA_AUTO_CREATION_ENABLED_FIELD_NUMBER = 6;
    /**
     * Tag 48 = 6 << 3 | 0, a varint field.
     */
    private static final int _METADATA_AUTO_CREATION_ENABLED_TAG = 48;
    private static final int _METADATA_AUTO_CREATION_ENABLED_TAG_SIZE = LightProtoCodec.computeVarIntSize(_METADATA_AUTO_CREATION_ENABLED_TAG);
    private static final int _METADATA_AUTO_CREATION_ENABLED_MASK = 0b100000;
    /**
     * The boolean is always written as one byte (0 or 1), so tag plus value is a fixed 2 bytes.
     */
    private static final int _METADATA_AUTO_CREATION_ENABLED_TAG_TOTAL_SIZE = _METADATA_AUTO_CREATION_ENABLED_TAG_SIZE + 1;
    public boolean hasMetadataAutoCreationEnabled() {
        return (_bitField0 & _METADATA_AUTO_CREATION_ENABLED_MASK) != 0;
    }
    public boolean isMetadataAutoCreationEnabled() {
        // Absent means true here, unlike the other fields, whose absent value is zero or empty.
        if ((_bitField0 & _METADATA_AUTO_CREATION_ENABLED_MASK) == 0) return true;
        return metadataAutoCreationEnabled;
    }
    public CommandPartitionedTopicMetadata setMetadataAutoCreationEnabled(boolean metadataAutoCreationEnabled) {
        this.metadataAutoCreationEnabled = metadataAutoCreationEnabled;
        _bitField0 |= _METADATA_AUTO_CREATION_ENABLED_MASK;
        _cachedSize = -1;
        return this;
    }
    public CommandPartitionedTopicMetadata clearMetadataAutoCreationEnabled() {
        _bitField0 &= ~_METADATA_AUTO_CREATION_ENABLED_MASK;
        _cachedSize = -1;
        return this;
    }
    /**
     * Bits 0 through 5 record presence of fields 1 through 6 in declaration order.
     */
    private int _bitField0;
    /**
     * Topic and request id (bits 0 and 1) must both be set before writing and after parsing.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = 0b11;
    /**
     * Covers all six presence bits, so equals and hashCode treat messages with different sets of
     * present fields as different.
     */
    private static final int _PRESENCE_CMP_MASK0 =
            0b111111;
    /**
     * -1 means the size must be recomputed; every setter resets it.
     */
    private int _cachedSize;
    /**
     * Scratch array reused across writeTo calls on the fallback path.
     */
    private byte[] _scratch;
    /**
     * Source buffer of the last parse; the pending string offsets point into it, so it must not be
     * released while those strings are undecoded.
     */
    private ByteBuf _parsedBuffer;
    @Override
    public int writeTo(ByteBuf out) {
        // Computed first because every path below needs the exact byte count to reserve room and
        // advance the writer index.
        int _serializedSize = getSerializedSize();

        // Heap-backed buffers are filled straight through the backing array at arrayOffset plus
        // writerIndex, then writerIndex is moved past the written bytes.
        if (out.hasArray()) {
            // ensureWritable may reallocate the backing storage, so array() and writerIndex are
            // read only after it.
            out.ensureWritable(_serializedSize);
            int _writeIdx = out.writerIndex();
            _writeTo(out.array(), out.arrayOffset() + _writeIdx);
            out.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512 && out.nioBufferCount() == 1) {
            out.ensureWritable(_serializedSize);
            int _writeIdx = out.writerIndex();
            ByteBuffer nioBuf = out.internalNioBuffer(_writeIdx, _serializedSize);
            // Writes start at the view's own position, which corresponds to _writeIdx in out.
            _writeTo(nioBuf, nioBuf.position());
            out.writerIndex(_writeIdx + _serializedSize);
        } else {
            // All other cases encode into a scratch array and then copy it into out.
            byte[] tmp = LightProtoCodec.scratchFor(_scratch, _serializedSize);
            // Only arrays up to 1 MiB (1024 * 1024 bytes) are kept for reuse, so one very large
            // message does not pin a big array to this instance.
            if (tmp.length <= 1048576) {
                _scratch = tmp;
            }
            _writeTo(tmp, 0);
            out.writeBytes(tmp, 0, _serializedSize);
        }
        // Returns the number of bytes appended to out.
        return _serializedSize;
    }
    /**
     * The caller must supply at least getSerializedSize() bytes from pos on; returns the position
     * just past the last byte written.
     */
    public int _writeTo(byte[] array, int pos) {

        // Throws IllegalStateException before any byte is written if topic or request id is
        // missing, which is why those two are then written without a presence check.
        checkRequiredFields();

        // Every tag here is below 128, so one raw byte is its complete varint.
        pos = LightProtoCodec.writeRawByte(array, pos, _TOPIC_TAG);
        pos = LightProtoCodec.writeRawVarInt(array, pos, _topicBufferLen);

        // Strings set through a setter are encoded from Java form; strings still pointing into the
        // parsed buffer are copied as raw bytes, skipping a decode and re-encode.
        if (_topicBufferIdx == -1) {

            pos = LightProtoCodec.writeRawString(array, pos, topic, _topicBufferLen);
        } else {

            // Absolute getBytes leaves the parsed buffer's reader and writer indexes unchanged.
            _parsedBuffer.getBytes(_topicBufferIdx, array, pos, _topicBufferLen);
            pos += _topicBufferLen;
        }

        pos = LightProtoCodec.writeRawByte(array, pos, _REQUEST_ID_TAG);
        // A varint stores 7 bits per byte, low bits first; 300 becomes 0xAC 0x02.
        pos = LightProtoCodec.writeRawVarInt64(array, pos, requestId);
        // Optional fields are written only when their presence bit is set.
        if (hasOriginalPrincipal()) {
            pos = LightProtoCodec.writeRawByte(array, pos, _ORIGINAL_PRINCIPAL_TAG);
            pos = LightProtoCodec.writeRawVarInt(array, pos, _originalPrincipalBufferLen);

            if (_originalPrincipalBufferIdx == -1) {

                pos = LightProtoCodec.writeRawString(array, pos, originalPrincipal, _originalPrincipalBufferLen);
            } else {

                _parsedBuffer.getBytes(_originalPrincipalBufferIdx, array, pos, _originalPrincipalBufferLen);
                pos += _originalPrincipalBufferLen;
            }
        }
        if (hasOriginalAuthData()) {
            pos = LightProtoCodec.writeRawByte(array, pos, _ORIGINAL_AUTH_DATA_TAG);
            pos = LightProtoCodec.writeRawVarInt(array, pos, _originalAuthDataBufferLen);

            if (_originalAuthDataBufferIdx == -1) {

                pos = LightProtoCodec.writeRawString(array, pos, originalAuthData, _originalAuthDataBufferLen);
            } else {

                _parsedBuffer.getBytes(_originalAuthDataBufferIdx, array, pos, _originalAuthDataBufferLen);
                pos += _originalAuthDataBufferLen;
            }
        }
        if (hasOriginalAuthMethod()) {
            pos = LightProtoCodec.writeRawByte(array, pos, _ORIGINAL_AUTH_METHOD_TAG);
            pos = LightProtoCodec.writeRawVarInt(array, pos, _originalAuthMethodBufferLen);

            if (_originalAuthMethodBufferIdx == -1) {

                pos = LightProtoCodec.writeRawString(array, pos, originalAuthMethod, _originalAuthMethodBufferLen);
            } else {

                _parsedBuffer.getBytes(_originalAuthMethodBufferIdx, array, pos, _originalAuthMethodBufferLen);
                pos += _originalAuthMethodBufferLen;
            }
        }
        if (hasMetadataAutoCreationEnabled()) {
            pos = LightProtoCodec.writeRawByte(array, pos, _METADATA_AUTO_CREATION_ENABLED_TAG);
            // The boolean value is one raw byte, matching the fixed 2 bytes counted by
            // getSerializedSize.
            pos = LightProtoCodec.writeRawByte(array, pos, metadataAutoCreationEnabled ? 1 : 0);
        }

        return pos;
    }
    /**
     * Mirrors the byte-array overload field for field; pos is an absolute index into nioBuf, and
     * only the direct-buffer path of writeTo calls it.
     */
    public int _writeTo(ByteBuffer nioBuf, int pos) {

        checkRequiredFields();

        pos = LightProtoCodec.writeRawByte(nioBuf, pos, _TOPIC_TAG);
        pos = LightProtoCodec.writeRawVarInt(nioBuf, pos, _topicBufferLen);

        if (_topicBufferIdx == -1) {

            pos = LightProtoCodec.writeRawString(nioBuf, pos, topic, _topicBufferLen);
        } else {

            // Copies the parsed bytes into nioBuf instead of re-encoding the topic.
            pos = LightProtoCodec.copyRawBytes(_parsedBuffer, _topicBufferIdx, nioBuf, pos, _topicBufferLen);
        }

        pos = LightProtoCodec.writeRawByte(nioBuf, pos, _REQUEST_ID_TAG);
        pos = LightProtoCodec.writeRawVarInt64(nioBuf, pos, requestId);
        if (hasOriginalPrincipal()) {
            pos = LightProtoCodec.writeRawByte(nioBuf, pos, _ORIGINAL_PRINCIPAL_TAG);
            pos = LightProtoCodec.writeRawVarInt(nioBuf, pos, _originalPrincipalBufferLen);

            if (_originalPrincipalBufferIdx == -1) {

                pos = LightProtoCodec.writeRawString(nioBuf, pos, originalPrincipal, _originalPrincipalBufferLen);
            } else {

                pos = LightProtoCodec.copyRawBytes(_parsedBuffer, _originalPrincipalBufferIdx, nioBuf, pos, _originalPrincipalBufferLen);
            }
        }
        if (hasOriginalAuthData()) {
            pos = LightProtoCodec.writeRawByte(nioBuf, pos, _ORIGINAL_AUTH_DATA_TAG);
            pos = LightProtoCodec.writeRawVarInt(nioBuf, pos, _originalAuthDataBufferLen);

            if (_originalAuthDataBufferIdx == -1) {

                pos = LightProtoCodec.writeRawString(nioBuf, pos, originalAuthData, _originalAuthDataBufferLen);
            } else {

                pos = LightProtoCodec.copyRawBytes(_parsedBuffer, _originalAuthDataBufferIdx, nioBuf, pos, _originalAuthDataBufferLen);
            }
        }
        if (hasOriginalAuthMethod()) {
            pos = LightProtoCodec.writeRawByte(nioBuf, pos, _ORIGINAL_AUTH_METHOD_TAG);
            pos = LightProtoCodec.writeRawVarInt(nioBuf, pos, _originalAuthMethodBufferLen);

            if (_originalAuthMethodBufferIdx == -1) {

                pos = LightProtoCodec.writeRawString(nioBuf, pos, originalAuthMethod, _originalAuthMethodBufferLen);
            } else {

                pos = LightProtoCodec.copyRawBytes(_parsedBuffer, _originalAuthMethodBufferIdx, nioBuf, pos, _originalAuthMethodBufferLen);
            }
        }
        if (hasMetadataAutoCreationEnabled()) {
            pos = LightProtoCodec.writeRawByte(nioBuf, pos, _METADATA_AUTO_CREATION_ENABLED_TAG);
            pos = LightProtoCodec.writeRawByte(nioBuf, pos, metadataAutoCreationEnabled ? 1 : 0);
        }

        return pos;
    }
    @Override
    public int getSerializedSize() {
        // Any value from 0 up counts as valid; only -1 forces a recount.
        if (_cachedSize > -1) {
            return _cachedSize;
        }

        // Example: topic "t" (1 byte) and request id 5 give 1 + 1 + 1 for the topic and 1 + 1 for
        // the id, 5 bytes in all.
        int _size = 0;
        _size += _TOPIC_TAG_SIZE;
        _size += LightProtoCodec.computeVarIntSize(_topicBufferLen);
        _size += _topicBufferLen;
        _size += _REQUEST_ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(requestId);
        if (hasOriginalPrincipal()) {
            _size += _ORIGINAL_PRINCIPAL_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_originalPrincipalBufferLen);
            _size += _originalPrincipalBufferLen;
        }
        if (hasOriginalAuthData()) {
            _size += _ORIGINAL_AUTH_DATA_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_originalAuthDataBufferLen);
            _size += _originalAuthDataBufferLen;
        }
        if (hasOriginalAuthMethod()) {
            _size += _ORIGINAL_AUTH_METHOD_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_originalAuthMethodBufferLen);
            _size += _originalAuthMethodBufferLen;
        }
        if (hasMetadataAutoCreationEnabled()) {
            // Fixed 2 bytes, since the value byte is always 0 or 1.
            _size += _METADATA_AUTO_CREATION_ENABLED_TAG_TOTAL_SIZE;
        }

        // Kept until a setter or clear resets it to -1.
        _cachedSize = _size;
        return _size;
    }
    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        // Zeroes the presence bits first so fields from a previous message on this instance do not
        // leak into the new one.
        clear();

        // Absolute end index; the loop stops when the reader reaches it.
        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        // If a tag appears twice, the later occurrence overwrites the earlier one.
        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);

            switch (_tag) {
            case _TOPIC_TAG: {
                _bitField0 |= _TOPIC_MASK;
                // Drops any cached string so the getter decodes from the new offset.
                topic = null;
                _topicBufferLen = LightProtoCodec.readVarInt(_buffer);
                _topicBufferIdx = _buffer.readerIndex();
                // Netty's skipBytes throws IndexOutOfBoundsException when fewer bytes remain than
                // the declared length.
                _buffer.skipBytes(_topicBufferLen);
                break;
            }
            case _REQUEST_ID_TAG: {
                _bitField0 |= _REQUEST_ID_MASK;
                requestId = LightProtoCodec.readVarInt64(_buffer);
                break;
            }
            case _ORIGINAL_PRINCIPAL_TAG: {
                _bitField0 |= _ORIGINAL_PRINCIPAL_MASK;
                originalPrincipal = null;
                _originalPrincipalBufferLen = LightProtoCodec.readVarInt(_buffer);
                _originalPrincipalBufferIdx = _buffer.readerIndex();
                _buffer.skipBytes(_originalPrincipalBufferLen);
                break;
            }
            case _ORIGINAL_AUTH_DATA_TAG: {
                _bitField0 |= _ORIGINAL_AUTH_DATA_MASK;
                originalAuthData = null;
                _originalAuthDataBufferLen = LightProtoCodec.readVarInt(_buffer);
                _originalAuthDataBufferIdx = _buffer.readerIndex();
                _buffer.skipBytes(_originalAuthDataBufferLen);
                break;
            }
            case _ORIGINAL_AUTH_METHOD_TAG: {
                _bitField0 |= _ORIGINAL_AUTH_METHOD_MASK;
                originalAuthMethod = null;
                _originalAuthMethodBufferLen = LightProtoCodec.readVarInt(_buffer);
                _originalAuthMethodBufferIdx = _buffer.readerIndex();
                _buffer.skipBytes(_originalAuthMethodBufferLen);
                break;
            }
            case _METADATA_AUTO_CREATION_ENABLED_TAG: {
                _bitField0 |= _METADATA_AUTO_CREATION_ENABLED_MASK;
                // Only the value 1 counts as true; a value such as 2 is read as false.
                metadataAutoCreationEnabled = LightProtoCodec.readVarInt(_buffer) == 1;
                break;
            }
            default:
                // Unknown tags are skipped instead of rejected; the flag blocks reuse of _size
                // below, because writing this message again omits the skipped fields.
                _hasUnknownFields = true;
                LightProtoCodec.skipUnknownField(_tag, _buffer);
            }
        }

        // A field that ran past _endIdx means _size cut a field in the middle, for example a size
        // of 3 covering a tag and a length of 5.
        if (_buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }

        // A message without topic or request id is rejected with IllegalStateException after the
        // whole range has been consumed.
        checkRequiredFields();
        if (!_hasUnknownFields) {
            // With no skipped fields, the input length is taken as the serialized size instead of
            // being recomputed.
            _cachedSize = _size;
        }

        // Kept so the lazy getters and the raw-copy paths in _writeTo can read the string bytes
        // later.
        _parsedBuffer = _buffer;
    }

    private void checkRequiredFields() {
        // Both bits must be set: a message with only the topic has 0b01 & 0b11 = 0b01, which
        // differs from 0b11 and throws.
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException(
                    "Some required fields are missing");
        }
    }
    /**
     * Resets presence and cached size so the instance can be reused; field values stay in memory
     * but are hidden because their presence bits are zero.
     */
    public CommandPartitionedTopicMetadata clear() {
        // Large messages also drop their cached strings so they can be collected
        if (Integer.compareUnsigned(_cachedSize, 65536) > 0) {

            // compareUnsigned reads -1 as 4294967295, so an instance whose size is stale also
            // takes this path, as does one above 65536 bytes.
            return _clearAndRelease();
        }

        // Detaching the buffer here means a later parse or setter must run before the string
        // getters can return data again.
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }
    /**
     * Same as clear but also nulls the four cached strings so they can be garbage collected.
     */
    public CommandPartitionedTopicMetadata _clearAndRelease() {
        topic = null;
        originalPrincipal = null;
        originalAuthData = null;
        originalAuthMethod = null;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }
    /**
     * Copies only the fields set on _other and leaves this instance's other fields as they are;
     * strings are taken through the getters, so this instance holds Java strings and no reference
     * to _other's buffer.
     */
    public CommandPartitionedTopicMetadata copyFrom(CommandPartitionedTopicMetadata _other) {
        _cachedSize = -1;
        if (_other.hasTopic()) {
            setTopic(_other.getTopic());
        }
        if (_other.hasRequestId()) {
            // The long has no lazy form, so the field is read directly.
            setRequestId(_other.requestId);
        }
        if (_other.hasOriginalPrincipal()) {
            setOriginalPrincipal(_other.getOriginalPrincipal());
        }
        if (_other.hasOriginalAuthData()) {
            setOriginalAuthData(_other.getOriginalAuthData());
        }
        if (_other.hasOriginalAuthMethod()) {
            setOriginalAuthMethod(_other.getOriginalAuthMethod());
        }
        if (_other.hasMetadataAutoCreationEnabled()) {
            setMetadataAutoCreationEnabled(_other.metadataAutoCreationEnabled);
        }
        return this;
    }
    @Override
    public void materialize() {

        if ((_bitField0 & _TOPIC_MASK) != 0 && _topicBufferIdx >= 0) {
            topic =
                    LightProtoCodec.readString(_parsedBuffer, _topicBufferIdx, _topicBufferLen);
            // Marks the string as held in Java form, so writers encode it instead of copying from
            // the dropped buffer.
            _topicBufferIdx = -1;
        }

        if ((_bitField0 & _ORIGINAL_PRINCIPAL_MASK) != 0 && _originalPrincipalBufferIdx >= 0) {
            originalPrincipal =
                    LightProtoCodec.readString(_parsedBuffer, _originalPrincipalBufferIdx, _originalPrincipalBufferLen);
            _originalPrincipalBufferIdx = -1;
        }

        if ((_bitField0 & _ORIGINAL_AUTH_DATA_MASK) != 0 && _originalAuthDataBufferIdx >= 0) {
            originalAuthData =
                    LightProtoCodec.readString(_parsedBuffer, _originalAuthDataBufferIdx, _originalAuthDataBufferLen);
            _originalAuthDataBufferIdx = -1;
        }

        if ((_bitField0 & _ORIGINAL_AUTH_METHOD_MASK) != 0 && _originalAuthMethodBufferIdx >= 0) {
            originalAuthMethod =
                    LightProtoCodec.readString(_parsedBuffer, _originalAuthMethodBufferIdx, _originalAuthMethodBufferLen);
            _originalAuthMethodBufferIdx = -1;
        }

        // Strings decoded earlier by getters already live in their fields, so nothing needs the
        // buffer after this point.
        _parsedBuffer = null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CommandPartitionedTopicMetadata)) return false;
        CommandPartitionedTopicMetadata _other = (CommandPartitionedTopicMetadata) o;

        // Messages with different sets of present fields are never equal, even when the values
        // that are present match.
        if ((this._bitField0 & _PRESENCE_CMP_MASK0) != (_other._bitField0 & _PRESENCE_CMP_MASK0)) return false;

        // Getters are used for strings so that a lazily parsed value compares by content with one
        // set through a setter.
        if (hasTopic() && !Objects.equals(getTopic(), _other.getTopic())) return false;

        if (hasRequestId() && this.requestId != _other.requestId) return false;

        if (hasOriginalPrincipal() && !Objects.equals(getOriginalPrincipal(), _other.getOriginalPrincipal())) return false;

        if (hasOriginalAuthData() && !Objects.equals(getOriginalAuthData(), _other.getOriginalAuthData())) return false;

        if (hasOriginalAuthMethod() && !Objects.equals(getOriginalAuthMethod(), _other.getOriginalAuthMethod())) return false;

        if (hasMetadataAutoCreationEnabled() && this.metadataAutoCreationEnabled != _other.metadataAutoCreationEnabled) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Built from the same presence bits and values that equals compares, so equal messages
        // hash alike.
        hash = hash * 31 + (_bitField0 & _PRESENCE_CMP_MASK0);
        if (hasTopic()) {
            hash = hash * 31 + Objects.hashCode(getTopic());
        }
        if (hasRequestId()) {
            hash = hash * 31 + Long.hashCode(requestId);
        }
        if (hasOriginalPrincipal()) {
            hash = hash * 31 + Objects.hashCode(getOriginalPrincipal());
        }
        if (hasOriginalAuthData()) {
            hash = hash * 31 + Objects.hashCode(getOriginalAuthData());
        }
        if (hasOriginalAuthMethod()) {
            hash = hash * 31 + Objects.hashCode(getOriginalAuthMethod());
        }
        if (hasMetadataAutoCreationEnabled()) {
            // Uses the same constants as Boolean.hashCode for true and false.
            hash = hash * 31 + (metadataAutoCreationEnabled ? 1231 : 1237);
        }
        return hash;
    }


    /**
     * Allocates exactly getSerializedSize() bytes and encodes into them; throws
     * IllegalStateException if a required field is missing.
     */
    public byte[] toByteArray() {
        byte[] bytes = new byte[getSerializedSize()];
        this._writeTo(bytes, 0);
        return bytes;
    }
    @Override
    public void parseFrom(byte[] bytes) {
        // Unpooled.wrappedBuffer shares the given array, so the pending strings point into the
        // caller's bytes; changing those bytes before the getters or materialize run changes the
        // decoded values.
        ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        this.parseFrom(buf, buf.readableBytes());
    }
}
