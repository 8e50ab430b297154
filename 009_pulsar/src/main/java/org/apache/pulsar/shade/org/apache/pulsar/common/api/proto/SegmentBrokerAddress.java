/*
 * Holds a protobuf-encoded record with three fields: a varint segment id (field 1), a broker URL
 * string (field 2) and an optional TLS broker URL string (field 3). One bit per field in
 * _bitField0 records presence. Each setter and clearer flips a bit and resets _cachedSize, so the
 * next size computation starts over. Parsing records each string as an offset and length into the
 * parsed buffer, and the getter decodes it on first use. Writing first computes the size, then
 * encodes the fields in field-number order into an array, an NIO buffer or a reused scratch array.
 */
package org.apache.pulsar.common.api.proto;

import java.nio.ByteBuffer;
import java.util.Objects;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public final class SegmentBrokerAddress implements LightProtoCodec.LightProtoMessage {
    private long segmentId;
    private static final int _SEGMENT_ID_FIELD_NUMBER = 1;
    /**
     * A tag is the field number shifted left by 3, ORed with the wire type (0 = varint), so (1 <<
     * 3) | 0 = 8.
     */
    private static final int _SEGMENT_ID_TAG = (_SEGMENT_ID_FIELD_NUMBER << 3) | 0;
    private static final int _SEGMENT_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_SEGMENT_ID_TAG);
    private static final int _SEGMENT_ID_MASK = 1 << 0;

    public boolean hasSegmentId() {
        return (_bitField0 & _SEGMENT_ID_MASK) != 0;
    }

    public long getSegmentId() {
        // Clearing only drops the bit, so a stale segmentId can remain, and the mask check hides
        // it.
        return (_bitField0 & _SEGMENT_ID_MASK) == 0 ? 0L : segmentId;
    }

    public SegmentBrokerAddress setSegmentId(long segmentId) {
        this.segmentId = segmentId;
        _bitField0 |= _SEGMENT_ID_MASK;
        // -1 marks the size as unknown, so getSerializedSize recomputes it.
        _cachedSize = -1;
        return this;
    }

    public SegmentBrokerAddress clearSegmentId() {
        _bitField0 &= ~_SEGMENT_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * Required.
     */
    private String brokerUrl;
    /**
     * An index of -1 means the value lives in brokerUrl rather than in _parsedBuffer. The length
     * is always the UTF-8 byte count, which the size and write code use.
     */
    private int _brokerUrlBufferIdx = -1, _brokerUrlBufferLen = -1;
    private static final int _BROKER_URL_FIELD_NUMBER = 2;
    /**
     * Wire type 2 is length-delimited: (2 << 3) | 2 = 18.
     */
    private static final int _BROKER_URL_TAG = (_BROKER_URL_FIELD_NUMBER << 3) | 2;
    private static final int _BROKER_URL_TAG_SIZE = LightProtoCodec.computeVarIntSize(_BROKER_URL_TAG);
    private static final int _BROKER_URL_MASK = 1 << 1;

    /**
     * Required.
     */
    public boolean hasBrokerUrl() {
        return (_bitField0 & _BROKER_URL_MASK) != 0;
    }

    /**
     * Required.
     */
    public String getBrokerUrl() {
        if ((_bitField0 & _BROKER_URL_MASK) == 0) {
            return "";
        }
        if (brokerUrl == null) {
            // Decodes from the parsed buffer only once; the decoded string is cached for later
            // calls.
            brokerUrl = LightProtoCodec.readString(_parsedBuffer, _brokerUrlBufferIdx, _brokerUrlBufferLen);
        }
        return brokerUrl;
    }

    /**
     * Required.
     */
    public SegmentBrokerAddress setBrokerUrl(String brokerUrl) {
        this.brokerUrl = brokerUrl;
        _bitField0 |= _BROKER_URL_MASK;
        // Resetting the index makes writes encode this string instead of copying stale bytes from
        // a parsed buffer.
        _brokerUrlBufferIdx = -1;
        _brokerUrlBufferLen = LightProtoCodec.computeStringUTF8Size(brokerUrl);
        _cachedSize = -1;
        return this;
    }

    /**
     * Required.
     */
    public SegmentBrokerAddress clearBrokerUrl() {
        // The string and its offsets are left in place, but with the bit off the getter returns ""
        // and writes skip nothing, since this field is always written.
        _bitField0 &= ~_BROKER_URL_MASK;
        _cachedSize = -1;
        return this;
    }

    private String brokerUrlTls;
    private int _brokerUrlTlsBufferIdx = -1, _brokerUrlTlsBufferLen = -1;
    private static final int _BROKER_URL_TLS_FIELD_NUMBER = 3;
    /**
     * (3 << 3) | 2 = 26; like tags 8 and 18, it fits in one byte.
     */
    private static final int _BROKER_URL_TLS_TAG = (_BROKER_URL_TLS_FIELD_NUMBER << 3) | 2;
    private static final int _BROKER_URL_TLS_TAG_SIZE = LightProtoCodec.computeVarIntSize(_BROKER_URL_TLS_TAG);
    private static final int _BROKER_URL_TLS_MASK = 1 << 2;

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

    private int _bitField0;
    /**
     * 3 covers bits 0 and 1, so both the segment id and the broker URL must be present for any
     * write or parse to pass.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = 3;
    private static final int _PRESENCE_CMP_MASK0 = _SEGMENT_ID_MASK | _BROKER_URL_MASK | _BROKER_URL_TLS_MASK;
    /**
     * -1 means unknown. A computed size is stored with the top bit set (40 becomes 0x80000028,
     * which is below -1). After a parse, the plain input length is stored here.
     */
    private int _cachedSize;
    private byte[] _scratch;
    /**
     * The buffer that parsed string offsets point into; it is kept by reference.
     */
    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf _b) {
        int _serializedSize = getSerializedSize();
        // Only the two direct-write paths need room reserved up front, because writeBytes in the
        // fallback path grows the buffer itself.
        if (_b.hasArray() || _serializedSize > 512 && _b.nioBufferCount() == 1) {
            _b.ensureWritable(_serializedSize);
        }
        if (_b.hasArray()) {
            int _writeIdx = _b.writerIndex();
            // arrayOffset is added because the backing array may start before this buffer's index
            // 0.
            _writeTo(_b.array(), _b.arrayOffset() + _writeIdx);
            _b.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512
                && _b.nioBufferCount() == 1) {
            int _writeIdx = _b.writerIndex();
            // Writes straight into a single NIO view for large messages, which avoids a scratch
            // copy.
            ByteBuffer _nb = _b.internalNioBuffer(_writeIdx, _serializedSize);
            _writeTo(_nb, _nb.position());
            _b.writerIndex(_writeIdx + _serializedSize);
        } else {
            byte[] _s = LightProtoCodec.scratchFor(_scratch, _serializedSize);
            // A scratch array over 1048576 bytes is used once and not kept for reuse.
            if (_s.length <= 1048576) {
                _scratch = _s;
            }
            _writeTo(_s, 0);
            _b.writeBytes(_s, 0, _serializedSize);
        }
        return _serializedSize;
    }

    @Override
    public int _writeTo(byte[] _a, int _i) {
        // Throws IllegalStateException before any byte is written.
        checkRequiredFields();
        // writeRawByte is enough here because every tag is below 128.
        _i = LightProtoCodec.writeRawByte(_a, _i, _SEGMENT_ID_TAG);
        _i = LightProtoCodec.writeRawVarInt64(_a, _i, segmentId);
        _i = LightProtoCodec.writeRawByte(_a, _i, _BROKER_URL_TAG);
        _i = LightProtoCodec.writeRawVarInt(_a, _i, _brokerUrlBufferLen);
        // A value set through setBrokerUrl is encoded from the String, while a parsed value's
        // bytes are copied unchanged from the parsed buffer.
        if (_brokerUrlBufferIdx == -1) {
            _i = LightProtoCodec.writeRawString(_a, _i, brokerUrl, _brokerUrlBufferLen);
        } else {
            _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _brokerUrlBufferIdx, _a, _i, _brokerUrlBufferLen);
        }
        if (hasBrokerUrlTls()) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _BROKER_URL_TLS_TAG);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _brokerUrlTlsBufferLen);
            if (_brokerUrlTlsBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_a, _i, brokerUrlTls, _brokerUrlTlsBufferLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _brokerUrlTlsBufferIdx, _a, _i, _brokerUrlTlsBufferLen);
            }
        }
        return _i;
    }

    /**
     * Same layout as the array overload, written into an NIO buffer at absolute positions.
     */
    public int _writeTo(ByteBuffer _nb, int _i) {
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
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _brokerUrlTlsBufferIdx, _nb, _i, _brokerUrlTlsBufferLen);
            }
        }
        return _i;
    }

    @Override
    public int getSerializedSize() {
        // Only a size cached by this method (top bit set) is reused; both -1 and a parsed length
        // lead to a recompute.
        if (_cachedSize < -1) {
            return _cachedSize & Integer.MAX_VALUE;
        }
        int _size = 0;
        // Example: segmentId 5 and a 10-byte URL give 1 + 1 + 1 + 1 + 10 = 14 bytes, plus the TLS
        // field if it is present.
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
        // Sets the top bit so the cached size can be told apart from -1 and from a parsed length.
        _cachedSize = _size | 0x80000000;
        return _size;
    }

    public int _sizeForWrite() {
        // Returns the cached size when present and otherwise computes and caches it.
        if (_cachedSize < -1) {
            return _cachedSize & Integer.MAX_VALUE;
        }
        return getSerializedSize();
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        // Resets presence bits and the cached size, so fields missing from the input read as
        // unset.
        clear();
        // _size counts bytes from the current reader index, not an absolute end.
        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
                case _SEGMENT_ID_TAG:
                    _bitField0 |= _SEGMENT_ID_MASK;
                    segmentId = LightProtoCodec.readVarInt64(_buffer);
                    continue;
                case _BROKER_URL_TAG:
                    _bitField0 |= _BROKER_URL_MASK;
                    // Nulling the cached string makes the getter decode the new slice. If the
                    // field appears twice, the last occurrence wins.
                    brokerUrl = null;
                    _brokerUrlBufferLen = LightProtoCodec.readVarInt(_buffer);
                    _brokerUrlBufferIdx = _buffer.readerIndex();
                    // Only skips the bytes; decoding waits until the value is read.
                    _buffer.skipBytes(_brokerUrlBufferLen);
                    continue;
                case _BROKER_URL_TLS_TAG:
                    _bitField0 |= _BROKER_URL_TLS_MASK;
                    brokerUrlTls = null;
                    _brokerUrlTlsBufferLen = LightProtoCodec.readVarInt(_buffer);
                    _brokerUrlTlsBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_brokerUrlTlsBufferLen);
                    continue;
                default: {
                    _hasUnknownFields = true;
                    // Unknown fields are dropped, so re-encoding will not reproduce the input
                    // bytes.
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                }
            }
        }
        // A field whose declared length ran past the message end leaves the reader beyond _endIdx.
        if (_buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }
        // Throws IllegalStateException after the whole input has been consumed.
        checkRequiredFields();
        if (!_hasUnknownFields) {
            // The input length is recorded only when it matches what re-encoding would produce.
            _cachedSize = _size;
        }
        this._parsedBuffer = _buffer;
    }

    public boolean _isSizeCached() {
        return _cachedSize != -1;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    public SegmentBrokerAddress clear() {
        // Matches both a flagged computed size and a plain parsed length over 65536 (for example,
        // 0x80010001 masks to 65537). It then also drops the cached strings.
        if (Integer.compareUnsigned(_cachedSize, 65536) > 0
                && (_cachedSize & Integer.MAX_VALUE) > 65536) {
            return _clearAndRelease();
        }
        // Cached strings survive here, but the getters ignore them once the bits are clear.
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public SegmentBrokerAddress _clearAndRelease() {
        brokerUrl = null;
        brokerUrlTls = null;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public SegmentBrokerAddress copyFrom(SegmentBrokerAddress _other) {
        // Fields absent in _other keep their current values in this instance.
        _cachedSize = -1;
        if ((_other._bitField0 & _SEGMENT_ID_MASK) != 0) {
            setSegmentId(_other.segmentId);
        }
        if ((_other._bitField0 & _BROKER_URL_MASK) != 0) {
            // Uses the getter, so a parsed value is decoded out of _other's buffer and this
            // instance does not reference that buffer.
            setBrokerUrl(_other.getBrokerUrl());
        }
        if ((_other._bitField0 & _BROKER_URL_TLS_MASK) != 0) {
            setBrokerUrlTls(_other.getBrokerUrlTls());
        }
        return this;
    }

    /**
     * Reads any string fields still referenced as slices of the parsed buffer into owned
     * fields, then drops the reference to that buffer.
     */
    @Override
    public void materialize() {
        // Skips fields already held as strings (index -1).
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
        // Compares presence first, so stale values behind cleared bits never affect equality.
        if ((_bitField0 & _PRESENCE_CMP_MASK0) != (_other._bitField0 & _PRESENCE_CMP_MASK0)) {
            return false;
        }
        if ((_bitField0 & _SEGMENT_ID_MASK) != 0 && segmentId != _other.segmentId) {
            return false;
        }
        // Compares decoded strings, so a parsed message and one built with setters can be equal.
        if ((_bitField0 & _BROKER_URL_MASK) != 0 && !Objects.equals(getBrokerUrl(), _other.getBrokerUrl())) {
            return false;
        }
        if ((_bitField0 & _BROKER_URL_TLS_MASK) != 0 && !Objects.equals(getBrokerUrlTls(), _other.getBrokerUrlTls())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _h = 0;
        // Mixes in the presence bits, matching how equals compares them.
        _h = 31 * _h + (_bitField0 & _PRESENCE_CMP_MASK0);
        if ((_bitField0 & _SEGMENT_ID_MASK) != 0) {
            _h = 31 * _h + Long.hashCode(segmentId);
        }
        if ((_bitField0 & _BROKER_URL_MASK) != 0) {
            _h = 31 * _h + Objects.hashCode(getBrokerUrl());
        }
        if ((_bitField0 & _BROKER_URL_TLS_MASK) != 0) {
            _h = 31 * _h + Objects.hashCode(getBrokerUrlTls());
        }
        return _h;
    }

    public byte[] toByteArray() {
        byte[] bytes = new byte[getSerializedSize()];
        // Throws IllegalStateException if a required field is missing.
        _writeTo(bytes, 0);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] bytes) {
        // The wrapped array becomes _parsedBuffer, so string fields decode from it lazily until
        // materialize is called.
        ByteBuf buffer = Unpooled.wrappedBuffer(bytes);
        parseFrom(buffer, buffer.readableBytes());
    }
}
