/*
 * Holds a protobuf-encoded message with a required 64-bit segment id, a required broker URL string
 * and an optional TLS broker URL string, and reads and writes it in wire format. Each setter turns
 * on a presence bit in _bitField0 and sets the cached size back to -1. parseFrom does not decode
 * strings: it records each string's offset and length in the source buffer, keeps that buffer, and
 * getters decode on first access. writeTo checks the required bits, sizes the output with
 * getSerializedSize, then writes through raw memory addresses, copying still-undecoded string
 * bytes straight from the parsed buffer. materialize decodes any pending strings and drops the
 * buffer reference.
 */
package org.apache.pulsar.common.api.proto;

import java.util.Objects;

import org.apache.pulsar.shade.io.netty.buffer.ByteBuf;
import org.apache.pulsar.shade.io.netty.buffer.Unpooled;

public final class SegmentBrokerAddress implements LightProtoCodec.LightProtoMessage {
    // required segmentId = 1;
    private long segmentId;
    private static final int _SEGMENT_ID_FIELD_NUMBER = 1;
    /**
     * Protobuf tag is field number shifted left three bits OR wire type: (1 << 3) | 0 (varint) =
     * 8, which fits in one byte.
     */
    private static final int _SEGMENT_ID_TAG = 8;
    private static final int _SEGMENT_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_SEGMENT_ID_TAG);
    private static final int _SEGMENT_ID_MASK = 0x1;

    public boolean hasSegmentId() {
        return (_bitField0 & _SEGMENT_ID_MASK) != 0;
    }

    public long getSegmentId() {
        return segmentId;
    }

    public SegmentBrokerAddress setSegmentId(long segmentId) {
        this.segmentId = segmentId;
        _bitField0 |= _SEGMENT_ID_MASK;
        // The varint width of the id feeds getSerializedSize, so the cached size must be
        // recomputed.
        _cachedSize = -1;

        return this;
    }

    public SegmentBrokerAddress clearSegmentId() {
        _bitField0 &= ~_SEGMENT_ID_MASK;
        this.segmentId = 0L;
        return this;
    }

    // required string brokerUrl = 2;
    private int _brokerUrlBufferIdx = -1;
    /**
     * An index of -1 means the string lives in the brokerUrl field rather than in _parsedBuffer;
     * the length is always the UTF-8 byte count written on the wire.
     */
    private int _brokerUrlBufferLen = -1;
    private String brokerUrl;
    private static final int _BROKER_URL_FIELD_NUMBER = 2;
    /**
     * (2 << 3) | 2, where wire type 2 marks a length-delimited field.
     */
    private static final int _BROKER_URL_TAG = 18;
    private static final int _BROKER_URL_TAG_SIZE = LightProtoCodec.computeVarIntSize(_BROKER_URL_TAG);
    private static final int _BROKER_URL_MASK = 0x2;

    public boolean hasBrokerUrl() {
        return (_bitField0 & _BROKER_URL_MASK) != 0;
    }

    public String getBrokerUrl() {
        // An absent field reads as an empty string, not null.
        if (!hasBrokerUrl()) {
            return "";
        }

        if (brokerUrl == null) {
            // Decoded once from the parsed buffer and cached, so later calls skip the UTF-8
            // decode.
            brokerUrl = LightProtoCodec.readString(_parsedBuffer, _brokerUrlBufferIdx, _brokerUrlBufferLen);
        }
        return brokerUrl;
    }

    public SegmentBrokerAddress setBrokerUrl(String brokerUrl) {
        this.brokerUrl = brokerUrl;
        _bitField0 |= _BROKER_URL_MASK;
        _brokerUrlBufferIdx = -1;
        // Precomputing the byte length here lets getSerializedSize and writeTo agree without
        // encoding the string twice.
        _brokerUrlBufferLen = LightProtoCodec.computeStringUTF8Size(brokerUrl);
        _cachedSize = -1;

        return this;
    }

    public SegmentBrokerAddress clearBrokerUrl() {
        _bitField0 &= ~_BROKER_URL_MASK;
        this.brokerUrl = null;
        _brokerUrlBufferIdx = -1;
        _brokerUrlBufferLen = -1;
        return this;
    }

    // optional string brokerUrlTls = 3;
    private int _brokerUrlTlsBufferIdx = -1;
    private int _brokerUrlTlsBufferLen = -1;
    private String brokerUrlTls;
    private static final int _BROKER_URL_TLS_FIELD_NUMBER = 3;
    /**
     * (3 << 3) | 2 for a length-delimited field 3.
     */
    private static final int _BROKER_URL_TLS_TAG = 26;
    private static final int _BROKER_URL_TLS_TAG_SIZE = LightProtoCodec.computeVarIntSize(_BROKER_URL_TLS_TAG);
    private static final int _BROKER_URL_TLS_MASK = 0x4;

    public boolean hasBrokerUrlTls() {
        return (_bitField0 & _BROKER_URL_TLS_MASK) != 0;
    }

    public String getBrokerUrlTls() {
        if (!hasBrokerUrlTls()) {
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
        this.brokerUrlTls = null;
        _brokerUrlTlsBufferIdx = -1;
        _brokerUrlTlsBufferLen = -1;
        // The optional field drops out of the serialized size once its bit is cleared, so the
        // cache is invalidated.
        _cachedSize = -1;
        return this;
    }

    private int _bitField0;
    /**
     * Bits 0x1 and 0x2 together, segmentId and brokerUrl; both must be set before writing or after
     * parsing.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = 0x3;
    private int _cachedSize;
    /**
     * Source of a parse; string offsets point into it, so it must not be released or overwritten
     * while any string is still undecoded.
     */
    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf _b) {
        // Throws IllegalStateException before any byte is written when a required field is
        // missing.
        checkRequiredFields();
        final int _writeIdx = _b.writerIndex();
        final int _serializedSize = getSerializedSize();
        // The raw-address writes below do not grow the buffer, so the full size is reserved up
        // front.
        _b.ensureWritable(_serializedSize);
        final Object _base;
        long _baseOffset;
        // Direct buffers are written at their native address; heap buffers through their backing
        // array plus the array base offset.
        if (_b.hasMemoryAddress()) {
            _base = null;
            _baseOffset = _b.memoryAddress();
        } else {
            _base = _b.array();
            _baseOffset = LightProtoCodec.BYTE_ARRAY_BASE_OFFSET + _b.arrayOffset();
        }
        long _addr = _baseOffset + _writeIdx;

        // required segmentId = 1;
        _addr = LightProtoCodec.writeRawByte(_base, _addr, _SEGMENT_ID_TAG);
        _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, segmentId);

        // required string brokerUrl = 2;
        _addr = LightProtoCodec.writeRawByte(_base, _addr, _BROKER_URL_TAG);
        _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _brokerUrlBufferLen);
        if (_brokerUrlBufferIdx == -1) {
            long _r = LightProtoCodec.writeRawString(_base, _addr, brokerUrl, _brokerUrlBufferLen);
            // A negative result sends the string through the ByteBuf-based writer instead, after
            // syncing writerIndex to the current raw position.
            if (_r >= 0) {
                _addr = _r;
            } else {
                _b.writerIndex((int)(_addr - _baseOffset));
                LightProtoCodec.writeString(_b, brokerUrl, _brokerUrlBufferLen);
                _addr = _baseOffset + _b.writerIndex();
            }
        } else {
            // getBytes with a ByteBuf destination writes at the destination's writerIndex and
            // advances it, so the index is synced first and the address re-derived after.
            _b.writerIndex((int)(_addr - _baseOffset));
            _parsedBuffer.getBytes(_brokerUrlBufferIdx, _b, _brokerUrlBufferLen);
            _addr = _baseOffset + _b.writerIndex();
        }

        // optional string brokerUrlTls = 3;
        if (hasBrokerUrlTls()) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _BROKER_URL_TLS_TAG);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _brokerUrlTlsBufferLen);
            if (_brokerUrlTlsBufferIdx == -1) {
                long _r = LightProtoCodec.writeRawString(_base, _addr, brokerUrlTls, _brokerUrlTlsBufferLen);
                if (_r >= 0) {
                    _addr = _r;
                } else {
                    _b.writerIndex((int)(_addr - _baseOffset));
                    LightProtoCodec.writeString(_b, brokerUrlTls, _brokerUrlTlsBufferLen);
                    _addr = _baseOffset + _b.writerIndex();
                }
            } else {
                _b.writerIndex((int)(_addr - _baseOffset));
                _parsedBuffer.getBytes(_brokerUrlTlsBufferIdx, _b, _brokerUrlTlsBufferLen);
                _addr = _baseOffset + _b.writerIndex();
            }
        }
        // Raw writes leave writerIndex untouched, so it is set from the precomputed size; this
        // relies on getSerializedSize matching the bytes actually written.
        _b.writerIndex(_writeIdx + _serializedSize);

        return _serializedSize;
    }

    @Override
    public int getSerializedSize() {
        if (_cachedSize > -1) {
            return _cachedSize;
        }
        int _size = 0;

        // required segmentId = 1;
        _size += _SEGMENT_ID_TAG_SIZE;
        // Example: segmentId 5 with a 20-byte brokerUrl and no TLS URL gives 1 + 1 + 1 + 1 + 20 =
        // 24 bytes.
        _size += LightProtoCodec.computeVarInt64Size(segmentId);

        // required string brokerUrl = 2;
        _size += _BROKER_URL_TAG_SIZE;
        _size += LightProtoCodec.computeVarIntSize(_brokerUrlBufferLen);
        _size += _brokerUrlBufferLen;

        // optional string brokerUrlTls = 3;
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
        // Resets every field so values from an earlier parse cannot leak into this one.
        clear();
        // Only _size bytes from the current reader index belong to this message; bytes past them
        // are left unread.
        final int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
                case _SEGMENT_ID_TAG: {
                    // required segmentId = 1;
                    _bitField0 |= _SEGMENT_ID_MASK;
                    segmentId = LightProtoCodec.readVarInt64(_buffer);
                    break;
                }
                case _BROKER_URL_TAG: {
                    // required string brokerUrl = 2;
                    _bitField0 |= _BROKER_URL_MASK;
                    _brokerUrlBufferLen = LightProtoCodec.readVarInt(_buffer);
                    // Only the position is kept; the bytes are skipped and decoded later by the
                    // getter or materialize.
                    _brokerUrlBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_brokerUrlBufferLen);
                    break;
                }
                case _BROKER_URL_TLS_TAG: {
                    // optional string brokerUrlTls = 3;
                    _bitField0 |= _BROKER_URL_TLS_MASK;
                    _brokerUrlTlsBufferLen = LightProtoCodec.readVarInt(_buffer);
                    _brokerUrlTlsBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_brokerUrlTlsBufferLen);
                    break;
                }
                default: {
                    _hasUnknownFields = true;
                    // Unknown fields are skipped and not stored, so re-serializing drops them.
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                }
            }
        }
        // A message missing segmentId or brokerUrl fails the parse with IllegalStateException.
        checkRequiredFields();

        // With unknown fields present the input size exceeds what writeTo would produce, so the
        // input size is cached only when every field was recognized.
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }

        // Kept so string getters and writeTo can read the recorded offsets later.
        this._parsedBuffer = _buffer;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) !=_REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    public SegmentBrokerAddress clear() {
        segmentId = 0L;
        brokerUrl = null;
        _brokerUrlBufferIdx = -1;
        _brokerUrlBufferLen = -1;
        brokerUrlTls = null;
        _brokerUrlTlsBufferIdx = -1;
        _brokerUrlTlsBufferLen = -1;
        _parsedBuffer = null;
        _cachedSize = -1;

        _bitField0 = 0;
        return this;
    }

    public SegmentBrokerAddress copyFrom(SegmentBrokerAddress _other) {
        _cachedSize = -1;
        if (_other.hasSegmentId()) {
            setSegmentId(_other.segmentId);
        }
        if (_other.hasBrokerUrl()) {
            // Going through the getter decodes the other message's string, so this copy holds a
            // String and does not depend on the other's parsed buffer.
            setBrokerUrl(_other.getBrokerUrl());
        }
        if (_other.hasBrokerUrlTls()) {
            setBrokerUrlTls(_other.getBrokerUrlTls());
        }


        return this;
    }

    @Override
    public void materialize() {
        // A non-negative index means the string has not been decoded yet; after this, writeTo
        // takes the String-encoding path.
        if (_brokerUrlBufferIdx >= 0) {
            // Ensure strings are converted from the buffer
            this.brokerUrl = LightProtoCodec.readString(_parsedBuffer, _brokerUrlBufferIdx, _brokerUrlBufferLen);
            _brokerUrlBufferIdx = -1;
        }
        if (_brokerUrlTlsBufferIdx >= 0) {
            // Ensure strings are converted from the buffer
            this.brokerUrlTls = LightProtoCodec.readString(_parsedBuffer, _brokerUrlTlsBufferIdx, _brokerUrlTlsBufferLen);
            _brokerUrlTlsBufferIdx = -1;
        }

        // Dropping the reference is only possible because every pending offset was decoded just
        // above.
        this._parsedBuffer = null;
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (!(_o instanceof SegmentBrokerAddress other)) {
            return false;
        }

        // Differing presence bits mean different messages, even if the present values match.
        if (_bitField0 != other._bitField0) {
            return false;
        }
        if (hasSegmentId()) {
            if (segmentId != other.segmentId) {
                return false;
            }
        }
        if (hasBrokerUrl()) {
            // Compares decoded text, which can trigger lazy decoding on both objects.
            if (!Objects.equals(getBrokerUrl(), other.getBrokerUrl())) {
                return false;
            }
        }
        if (hasBrokerUrlTls()) {
            if (!Objects.equals(getBrokerUrlTls(), other.getBrokerUrlTls())) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        int _h = 0;
        // Presence bits are mixed in so a cleared field and a field set to its default hash
        // differently.
        _h = 31 * _h + _bitField0;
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

    public byte[] toByteArray() {
        byte[] bytes = new byte[getSerializedSize()];
        // A wrapped array starts with writerIndex at its full length; resetting it to 0 makes
        // writeTo fill the array from the start, and the array is sized exactly to the message.
        ByteBuf buf = Unpooled.wrappedBuffer(bytes).writerIndex(0);
        writeTo(buf);

        return bytes;
    }

    @Override
    public void parseFrom(byte[] data) {
        ByteBuf buf = Unpooled.wrappedBuffer(data);
        // The wrapped array becomes _parsedBuffer, so undecoded strings keep reading from data and
        // changing data afterwards changes them.
        parseFrom(buf, buf.readableBytes());
    }
}
