/*
 * Holds one message with a required 64-bit segment id (field 1), a required broker URL (field 2)
 * and an optional TLS broker URL (field 3), and converts it to and from the protobuf wire format.
 * Presence of each field is a bit in _bitField0, which the accessors, serializer, equals and
 * hashCode all check. Parsing does not decode strings: it records each string's offset and byte
 * length in the source buffer, and the getter decodes it on first use. The source buffer must
 * therefore stay readable until materialize or clear drops it. Serializing first computes and
 * caches the size, then writes the fields in ascending field-number order.
 */
package org.apache.pulsar.common.api.proto;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.nio.ByteBuffer;
import java.util.Objects;

public final class SegmentBrokerAddress implements LightProtoCodec.LightProtoMessage {
    private long segmentId;

    public boolean hasSegmentId() {
        return (_bitField0 & _SEGMENT_ID_MASK) != 0;
    }

    /**
     * Returns 0 when the field is absent, even if an earlier value is still stored.
     */
    public long getSegmentId() {
        if ((_bitField0 & _SEGMENT_ID_MASK) == 0) {
            return 0L;
        }
        return segmentId;
    }

    public SegmentBrokerAddress setSegmentId(long segmentId) {
        this.segmentId = segmentId;
        _bitField0 |= _SEGMENT_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    public SegmentBrokerAddress clearSegmentId() {
        _bitField0 &= ~_SEGMENT_ID_MASK;
        return this;
    }

    /**
     * A tag is (field number << 3) | wire type, so field 1 as a varint gives 8. Any tag below 128
     * encodes as one byte.
     */
    private static final int _SEGMENT_ID_FIELD_NUMBER = 1;

    // field 1, varint wire type
    private static final int _SEGMENT_ID_TAG = 8;

    private static final int _SEGMENT_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_SEGMENT_ID_TAG);

    private static final int _SEGMENT_ID_MASK = 1 << 0;

    private String brokerUrl;

    /**
     * -1 means the value is held in brokerUrl. Any other value is the offset of its UTF-8 bytes in
     * _parsedBuffer.
     */
    private int _brokerUrlBufferIdx = -1;

    /**
     * UTF-8 byte length, not character count. It is kept for both a set value and a parsed one, so
     * size and write code never need to re-encode.
     */
    private int _brokerUrlBufferLen = -1;

    public boolean hasBrokerUrl() {
        return (_bitField0 & _BROKER_URL_MASK) != 0;
    }

    /**
     * A parsed value is decoded from _parsedBuffer once and cached. An absent field reads as "".
     */
    public String getBrokerUrl() {
        if ((_bitField0 & _BROKER_URL_MASK) == 0) {
            return "";
        }
        if (brokerUrl == null) {
            brokerUrl = LightProtoCodec.readString(_parsedBuffer, _brokerUrlBufferIdx, _brokerUrlBufferLen);
        }
        return brokerUrl;
    }

    public SegmentBrokerAddress setBrokerUrl(String brokerUrl) {
        this.brokerUrl = brokerUrl;
        _bitField0 |= _BROKER_URL_MASK;
        _brokerUrlBufferIdx = -1;
        // Setting the index to -1 makes _writeTo encode this String instead of copying bytes from
        // an old parsed buffer.
        _brokerUrlBufferLen = LightProtoCodec.computeStringUTF8Size(brokerUrl);
        _cachedSize = -1;
        return this;
    }

    public SegmentBrokerAddress clearBrokerUrl() {
        _bitField0 &= ~_BROKER_URL_MASK;
        return this;
    }

    private static final int _BROKER_URL_FIELD_NUMBER = 2;

    // field 2, length-delimited wire type
    private static final int _BROKER_URL_TAG = 18;

    private static final int _BROKER_URL_TAG_SIZE = LightProtoCodec.computeVarIntSize(_BROKER_URL_TAG);

    private static final int _BROKER_URL_MASK = 1 << 1;

    private String brokerUrlTls;

    private int _brokerUrlTlsBufferIdx = -1;

    private int _brokerUrlTlsBufferLen = -1;

    public boolean hasBrokerUrlTls() {
        return (_bitField0 & _BROKER_URL_TLS_MASK) != 0;
    }

    public String getBrokerUrlTls() {
        if ((_bitField0 & _BROKER_URL_TLS_MASK) == 0) {
            return "";
        }
        if (brokerUrlTls == null) {
            brokerUrlTls = LightProtoCodec.readString(_parsedBuffer, _brokerUrlTlsBufferIdx, _brokerUrlTlsBufferLen);
        }
        return brokerUrlTls;
    }

    public SegmentBrokerAddress setBrokerUrlTls(String brokerUrlTls) {
        this.brokerUrlTls = brokerUrlTls;
        _bitField0 |= _BROKER_URL_TLS_MASK;
        _brokerUrlTlsBufferIdx = -1;
        _brokerUrlTlsBufferLen = LightProtoCodec.computeStringUTF8Size(brokerUrlTls);
        _cachedSize = -1;
        return this;
    }

    public SegmentBrokerAddress clearBrokerUrlTls() {
        _bitField0 &= ~_BROKER_URL_TLS_MASK;
        _cachedSize = -1;
        return this;
    }

    private static final int _BROKER_URL_TLS_FIELD_NUMBER = 3;

    // field 3, length-delimited wire type
    private static final int _BROKER_URL_TLS_TAG = 26;

    private static final int _BROKER_URL_TLS_TAG_SIZE = LightProtoCodec.computeVarIntSize(_BROKER_URL_TLS_TAG);

    private static final int _BROKER_URL_TLS_MASK = 1 << 2;

    private int _bitField0;

    /**
     * Works out to 3 (bits 0 and 1); the presence mask below adds bit 2, giving 7.
     */
    private static final int _REQUIRED_FIELDS_MASK0 =
            (_SEGMENT_ID_MASK | _BROKER_URL_MASK) & 0xFFFFFFFF;

    private static final int _PRESENCE_CMP_MASK0 =
            (_REQUIRED_FIELDS_MASK0 | _BROKER_URL_TLS_MASK) & 0xFFFFFFFF;

    /**
     * -1 means the size must be recomputed. Setters reset it so a later write gets a fresh length.
     */
    private int _cachedSize;

    private byte[] _scratch;

    @Override
    public int writeTo(ByteBuf _b) {
        // The size is computed before any write, so each branch can reserve exactly that many
        // bytes up front.
        int _size = getSerializedSize();
        // Heap-backed buffers are written directly into their backing array at arrayOffset +
        // writerIndex, with no intermediate copy.
        if (_b.hasArray()) {
            _b.ensureWritable(_size);
            int _writeIdx = _b.writerIndex();
            _writeTo(_b.array(), _b.arrayOffset() + _writeIdx);
            _b.writerIndex(_writeIdx + _size);
        } else if (_size > 512 && _b.nioBufferCount() == 1) {
            _b.ensureWritable(_size);
            int _writeIdx = _b.writerIndex();
            ByteBuffer _nb = _b.internalNioBuffer(_writeIdx, _size);
            _writeTo(_nb, _nb.position());
            _b.writerIndex(_writeIdx + _size);
        } else {
            byte[] _s = LightProtoCodec.scratchFor(_scratch, _size);
            // A scratch array larger than 1 MiB (1,048,576 bytes) is used once and not kept, so
            // one huge message does not hold that memory for the object's lifetime.
            if (_s.length <= 1024 * 1024) {
                _scratch = _s;
            }
            _writeTo(_s, 0);
            _b.writeBytes(_s, 0, _size);
        }
        return _size;
    }

    /**
     * The caller must provide at least getSerializedSize() bytes from _i onward. The method
     * returns the index just past the last byte written. Both required fields are written without
     * presence checks because checkRequiredFields has already thrown if either is missing.
     */
    public int _writeTo(byte[] _a, int _i) {
        // Check Required Fields
        checkRequiredFields();
        _i = LightProtoCodec.writeRawByte(_a, _i, _SEGMENT_ID_TAG);
        _i = LightProtoCodec.writeRawVarInt64(_a, _i, segmentId);
        _i = LightProtoCodec.writeRawByte(_a, _i, _BROKER_URL_TAG);
        _i = LightProtoCodec.writeRawVarInt(_a, _i, _brokerUrlBufferLen);
        if (_brokerUrlBufferIdx == -1) {
            _i = LightProtoCodec.writeRawString(_a, _i, brokerUrl, _brokerUrlBufferLen);
        } else {
            // A parsed value's bytes are copied straight from the source buffer, which avoids a
            // decode and re-encode.
            _parsedBuffer.getBytes(_brokerUrlBufferIdx, _a, _i, _brokerUrlBufferLen);
            _i += _brokerUrlBufferLen;
        }

        if (hasBrokerUrlTls()) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _BROKER_URL_TLS_TAG);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _brokerUrlTlsBufferLen);
            if (_brokerUrlTlsBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_a, _i, brokerUrlTls, _brokerUrlTlsBufferLen);
            } else {
                _parsedBuffer.getBytes(_brokerUrlTlsBufferIdx, _a, _i, _brokerUrlTlsBufferLen);
                _i += _brokerUrlTlsBufferLen;
            }
        }
        return _i;
    }

    /**
     * Mirrors the byte-array writer byte for byte, so both writeTo paths produce identical output.
     */
    public int _writeTo(ByteBuffer _nb, int _i) {
        // Check Required Fields
        checkRequiredFields();
        _i = LightProtoCodec.writeRawByte(_nb, _i, _SEGMENT_ID_TAG);
        _i = LightProtoCodec.writeRawVarInt64(_nb, _i, segmentId);
        _i = LightProtoCodec.writeRawByte(_nb, _i, _BROKER_URL_TAG);
        _i = LightProtoCodec.writeRawVarInt(_nb, _i, _brokerUrlBufferLen);
        if (_brokerUrlBufferIdx == -1) {
            _i = LightProtoCodec.writeRawString(_nb, _i, brokerUrl, _brokerUrlBufferLen);
        } else {
            _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _brokerUrlBufferIdx, _nb, _i, _brokerUrlBufferLen);
        }

        if (hasBrokerUrlTls()) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _BROKER_URL_TLS_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _brokerUrlTlsBufferLen);
            if (_brokerUrlTlsBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_nb, _i, brokerUrlTls, _brokerUrlTlsBufferLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _brokerUrlTlsBufferIdx, _nb, _i,
                        _brokerUrlTlsBufferLen);
            }
        }
        return _i;
    }

    @Override
    public int getSerializedSize() {
        if (_cachedSize > -1) {
            return _cachedSize;
        }
        int _size = 0;
        _size += _SEGMENT_ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(segmentId);
        _size += _BROKER_URL_TAG_SIZE;
        _size += LightProtoCodec.computeVarIntSize(_brokerUrlBufferLen);
        _size += _brokerUrlBufferLen;
        if (hasBrokerUrlTls()) {
            _size += _BROKER_URL_TLS_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_brokerUrlTlsBufferLen);
            _size += _brokerUrlTlsBufferLen;
        }
        _cachedSize = _size;
        return _size;
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        // Resets presence bits, so fields missing from the new input read as absent rather than
        // keeping earlier values.
        clear();
        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch(_tag) {
                case _SEGMENT_ID_TAG: {
                    _bitField0 |= _SEGMENT_ID_MASK;
                    segmentId = LightProtoCodec.readVarInt64(_buffer);
                    break;
                }
                case _BROKER_URL_TAG: {
                    _bitField0 |= _BROKER_URL_MASK;
                    // Drops any decoded string so the getter decodes the new bytes. The bytes
                    // themselves are only skipped here, not read.
                    brokerUrl = null;
                    _brokerUrlBufferLen = LightProtoCodec.readVarInt(_buffer);
                    _brokerUrlBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_brokerUrlBufferLen);
                    break;
                }
                case _BROKER_URL_TLS_TAG: {
                    _bitField0 |= _BROKER_URL_TLS_MASK;
                    brokerUrlTls = null;
                    _brokerUrlTlsBufferLen = LightProtoCodec.readVarInt(_buffer);
                    _brokerUrlTlsBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_brokerUrlTlsBufferLen);
                    break;
                }
                default: {
                    // Unknown fields are skipped and not kept, so writing the message back would
                    // be shorter. This flag stops the input size from being cached as the
                    // serialized size.
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                }
            }
        }
        // Make sure that we read exactly the exact size
        if (_buffer.readerIndex() > _endIdx) {
            // We read past the end of the message
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }
        // Check Required Fields
        checkRequiredFields();
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        // Kept so the lazy getters and _writeTo can read the recorded string bytes later.
        _parsedBuffer = _buffer;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    public SegmentBrokerAddress clear() {
        // The comparison is unsigned, so a _cachedSize of -1 reads as 4294967295 and also takes
        // the release path. Only a cached size from 0 to 65536 keeps the decoded string
        // references.
        if (Integer.compareUnsigned(_cachedSize, 64 * 1024) > 0) {
            return _clearAndRelease();
        }
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    private ByteBuf _parsedBuffer;

    /**
     * Also drops the decoded strings, so they do not outlive the message.
     */
    public SegmentBrokerAddress _clearAndRelease() {
        brokerUrl = null;
        brokerUrlTls = null;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Fields absent in _other are left unchanged here rather than cleared. URLs are copied as
     * decoded Strings, so this object does not depend on _other's parsed buffer.
     */
    public SegmentBrokerAddress copyFrom(SegmentBrokerAddress _other) {
        _cachedSize = -1;
        if (_other.hasSegmentId()) {
            setSegmentId(_other.segmentId);
        }
        if (_other.hasBrokerUrl()) {
            setBrokerUrl(_other.getBrokerUrl());
        }
        if (_other.hasBrokerUrlTls()) {
            setBrokerUrlTls(_other.getBrokerUrlTls());
        }
        return this;
    }

    @Override
    public void materialize() {
        if ((_bitField0 & _BROKER_URL_MASK) != 0 && _brokerUrlBufferIdx >= 0) {
            brokerUrl = LightProtoCodec.readString(_parsedBuffer, _brokerUrlBufferIdx, _brokerUrlBufferLen);
            _brokerUrlBufferIdx = -1;
        }
        if ((_bitField0 & _BROKER_URL_TLS_MASK) != 0 && _brokerUrlTlsBufferIdx >= 0) {
            brokerUrlTls = LightProtoCodec.readString(_parsedBuffer, _brokerUrlTlsBufferIdx, _brokerUrlTlsBufferLen);
            _brokerUrlTlsBufferIdx = -1;
        }
        _parsedBuffer = null;
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (!(_o instanceof SegmentBrokerAddress _other)) {
            return false;
        }
        // Messages with different sets of present fields are unequal even if their stored values
        // match. Absent fields' values are never compared.
        if ((_bitField0 & _PRESENCE_CMP_MASK0) != (_other._bitField0 & _PRESENCE_CMP_MASK0)) {
            return false;
        }
        if (hasSegmentId()) {
            if (segmentId != _other.segmentId) {
                return false;
            }
        }
        if (hasBrokerUrl()) {
            // Calling the getters may decode and cache strings from either message's parsed
            // buffer.
            if (!Objects.equals(getBrokerUrl(), _other.getBrokerUrl())) {
                return false;
            }
        }
        if (hasBrokerUrlTls()) {
            if (!Objects.equals(getBrokerUrlTls(), _other.getBrokerUrlTls())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _h = 0;
        // Mixes in the presence bits first, then only the present values, matching what equals
        // compares.
        _h = 31 * _h + (_bitField0 & _PRESENCE_CMP_MASK0);
        if (hasSegmentId()) {
            _h = 31 * _h + Long.hashCode(segmentId);
        }
        if (hasBrokerUrl()) {
            _h = 31 * _h + Objects.hashCode(getBrokerUrl());
        }
        if (hasBrokerUrlTls()) {
            _h = 31 * _h + Objects.hashCode(getBrokerUrlTls());
        }
        return _h;
    }

    /**
     * The array is exactly the serialized size. The write throws IllegalStateException if a
     * required field is missing.
     */
    public byte[] toByteArray() {
        byte[] bytes = new byte[this.getSerializedSize()];
        this._writeTo(bytes, 0);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] data) {
        // Netty's wrappedBuffer does not copy, so the message reads its strings from data until
        // materialize is called. Changing data before then changes what the getters return.
        ByteBuf buf = Unpooled.wrappedBuffer(data);
        this.parseFrom(buf, buf.readableBytes());
    }
}
