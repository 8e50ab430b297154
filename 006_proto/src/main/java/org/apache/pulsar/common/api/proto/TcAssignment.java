/*
 * Holds a message with a required 64-bit tc_id and two optional strings, and encodes it to and
 * decodes it from the protobuf wire format. One int of presence bits records which fields are set.
 * Setters turn bits on and reset the cached size, and getSerializedSize refills it; writeTo and
 * toByteArray use that size to reserve exactly the output they write. parseFrom does not copy
 * string fields but records their offset and length in the source ByteBuf, kept in _parsedBuffer,
 * and getters decode them on first access. That buffer's bytes must therefore stay unchanged until
 * materialize or clear drops the reference, and both writing and parsing throw
 * IllegalStateException when tc_id is absent.
 */
package org.apache.pulsar.common.api.proto;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.nio.ByteBuffer;
import java.util.Objects;

public final class TcAssignment implements LightProtoCodec.LightProtoMessage {

    // Required fields

    // tc_id
    private long tcId;
    private static final int _TC_ID_FIELD_NUMBER = 1;
    /**
     * The tag is the field number shifted left three bits, ORed with wire type 0 (varint): 1<<3|0
     * = 8.
     */
    private static final int _TC_ID_TAG = 8;
    private static final int _TC_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(8);
    /**
     * Bit 0 of _bitField0, and the only bit in _REQUIRED_FIELDS_MASK0.
     */
    private static final int _TC_ID_MASK = 1 << 0;

    public boolean hasTcId() {
        return (_bitField0 & _TC_ID_MASK) != 0;
    }

    public long getTcId() {
        if ((_bitField0 & _TC_ID_MASK) == 0) {
            // An unset field reads as 0 rather than whatever value clear or an earlier parse left
            // in tcId.
            return 0L;
        }
        return tcId;
    }

    public TcAssignment setTcId(long value) {
        tcId = value;
        _bitField0 |= _TC_ID_MASK;
        // -1 marks the cached size as invalid so getSerializedSize recomputes it.
        _cachedSize = -1;
        return this;
    }

    public TcAssignment clearTcId() {
        _bitField0 &= ~_TC_ID_MASK;
        return this;
    }

    // optional broker_service_url field
    private String brokerServiceUrl;
    /**
     * Offset of the undecoded UTF-8 bytes in _parsedBuffer, or -1 when the value lives in
     * brokerServiceUrl as a String.
     */
    private int _brokerServiceUrlBufferIdx = -1;
    /**
     * UTF-8 byte length, set by parseFrom or the setter; it serves both as the written length
     * prefix and in size computation.
     */
    private int _brokerServiceUrlBufferLen = -1;

    private static final int _BROKER_SERVICE_URL_FIELD_NUMBER = 2;
    /**
     * Field 2 with wire type 2 (length-delimited): 2<<3|2 = 18.
     */
    private static final int _BROKER_SERVICE_URL_TAG = 18;
    private static final int _BROKER_SERVICE_URL_TAG_SIZE = LightProtoCodec.computeVarIntSize(18);
    private static final int _BROKER_SERVICE_URL_MASK = 1 << 1;

    public boolean hasBrokerServiceUrl() {
        return (_bitField0 & _BROKER_SERVICE_URL_MASK) != 0;
    }

    public String getBrokerServiceUrl() {
        if ((_bitField0 & _BROKER_SERVICE_URL_MASK) == 0) {
            return "";
        }
        if (brokerServiceUrl == null) {
            // Decoded once from the parsed buffer and then cached. parseFrom resets the String to
            // null so a reused instance never returns an earlier message's value.
            brokerServiceUrl = LightProtoCodec.readString(_parsedBuffer, _brokerServiceUrlBufferIdx, _brokerServiceUrlBufferLen);
        }
        return brokerServiceUrl;
    }

    public TcAssignment setBrokerServiceUrl(String value) {
        brokerServiceUrl = value;
        _bitField0 |= _BROKER_SERVICE_URL_MASK;
        // Index -1 tells _writeTo to encode the String instead of copying bytes from the parsed
        // buffer. The UTF-8 length is computed here so getSerializedSize need not scan the string
        // again.
        _brokerServiceUrlBufferIdx = -1;
        _brokerServiceUrlBufferLen = LightProtoCodec.computeStringUTF8Size(value);
        _cachedSize = -1;
        return this;
    }

    public TcAssignment clearBrokerServiceUrl() {
        _bitField0 &= ~_BROKER_SERVICE_URL_MASK;
        _cachedSize = -1;
        return this;
    }

    // optional broker_service_url_tls field
    private String brokerServiceUrlTls;
    private int _brokerServiceUrlTlsBufferIdx = -1;
    private int _brokerServiceUrlTlsBufferLen = -1;

    private static final int _BROKER_SERVICE_URL_TLS_FIELD_NUMBER = 3;
    /**
     * Field 3, length-delimited: 3<<3|2 = 26.
     */
    private static final int _BROKER_SERVICE_URL_TLS_TAG = 26;
    private static final int _BROKER_SERVICE_URL_TLS_TAG_SIZE = LightProtoCodec.computeVarIntSize(26);
    private static final int _BROKER_SERVICE_URL_TLS_MASK = 1 << 2;

    public boolean hasBrokerServiceUrlTls() {
        return (_bitField0 & _BROKER_SERVICE_URL_TLS_MASK) != 0;
    }

    public String getBrokerServiceUrlTls() {
        if ((_bitField0 & _BROKER_SERVICE_URL_TLS_MASK) == 0) {
            return "";
        }
        if (brokerServiceUrlTls == null) {
            brokerServiceUrlTls = LightProtoCodec.readString(_parsedBuffer, _brokerServiceUrlTlsBufferIdx, _brokerServiceUrlTlsBufferLen);
        }
        return brokerServiceUrlTls;
    }

    public TcAssignment setBrokerServiceUrlTls(String value) {
        brokerServiceUrlTls = value;
        _bitField0 |= _BROKER_SERVICE_URL_TLS_MASK;
        _brokerServiceUrlTlsBufferIdx = -1;
        _brokerServiceUrlTlsBufferLen = LightProtoCodec.computeStringUTF8Size(value);
        _cachedSize = -1;
        return this;
    }

    public TcAssignment clearBrokerServiceUrlTls() {
        _bitField0 &= ~_BROKER_SERVICE_URL_TLS_MASK;
        return this;
    }

    // @@ Bit fields

    private int _bitField0;
    /**
     * Bit 0 (tc_id) must be set before writing and after parsing.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = 0b1;
    /**
     * Covers all three presence bits; equals and hashCode compare them first.
     */
    private static final int _PRESENCE_CMP_MASK0 = 0b111;

    // @@ Cached size

    private int _cachedSize;

    // @@ Shared parsing buffer

    private byte[] _scratch;
    /**
     * The buffer the last parseFrom read; string fields with an index of 0 or more point into it.
     */
    private ByteBuf _parsedBuffer;

    // @@ Serialization methods

    @Override
    public int writeTo(ByteBuf _b) {
        // Computed or taken from the cache first, so each path below can reserve exactly that many
        // bytes up front.
        final int _serializedSize = getSerializedSize();
        // Serialize directly into the backing array or a single NIO buffer where possible,
        // otherwise go through a scratch buffer.

        if (_b.hasArray()) {
            // Heap-backed buffers take the fast path: bytes go straight into the backing array at
            // arrayOffset plus writerIndex. writerIndex is then advanced by hand because a raw
            // array write does not move it.
            _b.ensureWritable(_serializedSize);
            int _writeIdx = _b.writerIndex();
            _writeTo(_b.array(), _b.arrayOffset() + _writeIdx);
            _b.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512 && _b.nioBufferCount() == 1) {
            // Direct buffers exposing one NIO buffer are written in place only for messages over
            // 512 bytes; smaller ones use the scratch copy below.
            _b.ensureWritable(_serializedSize);
            int _writeIdx = _b.writerIndex();
            ByteBuffer _nb = _b.internalNioBuffer(_writeIdx, _serializedSize);
            _writeTo(_nb, _nb.position());
            _b.writerIndex(_writeIdx + _serializedSize);
        } else {
            // Fallback to scratch buffer and then copy resulting serialized binary into the input ByteBuf
            byte[] _s = LightProtoCodec.scratchFor(_scratch, _serializedSize);
            // The scratch array is kept for reuse only up to 1048576 bytes, so one large message
            // does not leave a big array attached to this instance.
            if (_s.length <= 1048576) {
                _scratch = _s;
            }
            _writeTo(_s, 0);
            _b.writeBytes(_s, 0, _serializedSize);
        }

        return _serializedSize;
    }

    public int _writeTo(byte[] _a, int _i) {
        // After this check passes, tc_id is written with no presence test.
        checkRequiredFields();

        // Write field tcId
        _i = LightProtoCodec.writeRawByte(_a, _i, _TC_ID_TAG);
        // Varint length depends on the value: tcId 5 takes one byte, 300 takes two.
        _i = LightProtoCodec.writeRawVarInt64(_a, _i, tcId);

        // Write field broker_service_url
        if (hasBrokerServiceUrl()) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _BROKER_SERVICE_URL_TAG);
            // The length prefix counts UTF-8 bytes, not chars.
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _brokerServiceUrlBufferLen);
            if (_brokerServiceUrlBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_a, _i, brokerServiceUrl, _brokerServiceUrlBufferLen);
            } else {
                // Write from parsed ByteBuf buffer
                _parsedBuffer.getBytes(_brokerServiceUrlBufferIdx, _a, _i, _brokerServiceUrlBufferLen);
                _i += _brokerServiceUrlBufferLen;
            }
        }

        // Write field broker_service_url_tls
        if (hasBrokerServiceUrlTls()) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _BROKER_SERVICE_URL_TLS_TAG);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _brokerServiceUrlTlsBufferLen);
            if (_brokerServiceUrlTlsBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_a, _i, brokerServiceUrlTls, _brokerServiceUrlTlsBufferLen);
            } else {
                // Write from parsed ByteBuf buffer
                _parsedBuffer.getBytes(_brokerServiceUrlTlsBufferIdx, _a, _i, _brokerServiceUrlTlsBufferLen);
                _i += _brokerServiceUrlTlsBufferLen;
            }
        }
        return _i;
    }

    public int _writeTo(ByteBuffer _nb, int _i) {
        // Same field order and layout as the byte[] overload, so both targets receive identical
        // bytes.
        checkRequiredFields();

        // Write field tcId
        _i = LightProtoCodec.writeRawByte(_nb, _i, _TC_ID_TAG);
        _i = LightProtoCodec.writeRawVarInt64(_nb, _i, tcId);

        // Write field broker_service_url
        if (hasBrokerServiceUrl()) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _BROKER_SERVICE_URL_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _brokerServiceUrlBufferLen);
            if (_brokerServiceUrlBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_nb, _i, brokerServiceUrl, _brokerServiceUrlBufferLen);
            } else {
                // Write from parsed buffer
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _brokerServiceUrlBufferIdx, _nb, _i, _brokerServiceUrlBufferLen);
            }
        }

        // Write field broker_service_url_tls
        if (hasBrokerServiceUrlTls()) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _BROKER_SERVICE_URL_TLS_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _brokerServiceUrlTlsBufferLen);
            if (_brokerServiceUrlTlsBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_nb, _i, brokerServiceUrlTls, _brokerServiceUrlTlsBufferLen);
            } else {
                // Write from parsed buffer
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _brokerServiceUrlTlsBufferIdx, _nb, _i, _brokerServiceUrlTlsBufferLen);
            }
        }
        return _i;
    }

    /**
     * Computes the total size, in bytes, of the current object and caches it until the next change.
     */
    @Override
    public int getSerializedSize() {
        // Any value above -1 is a valid cache; setters and clear reset it to -1.
        if (_cachedSize > -1) {
            return _cachedSize;
        }

        // Example: tcId 5 and a 10-byte URL give 1 tag + 1 varint for tc_id, plus 1 tag + 1 length
        // + 10 bytes for the URL, 14 in total.
        int _size = 0;


        // compute size for field tcId
        _size += _TC_ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(tcId);

        // compute size for field broker_service_url
        if (hasBrokerServiceUrl()) {
            _size += _BROKER_SERVICE_URL_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_brokerServiceUrlBufferLen);
            _size += _brokerServiceUrlBufferLen;
        }

        // compute size for field broker_service_url_tls
        if (hasBrokerServiceUrlTls()) {
            _size += _BROKER_SERVICE_URL_TLS_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_brokerServiceUrlTlsBufferLen);
            _size += _brokerServiceUrlTlsBufferLen;
        }

        _cachedSize = _size;

        return _size;
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        // Resets presence bits and the cached size, so fields absent from this input do not carry
        // over from an earlier use.
        clear();
        // Remember where the message ends in order to check that it matches the actual size.
        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;

        while (_buffer.readerIndex() < _endIdx) {
            // Tags are matched whole, field number plus wire type, so a known field number sent
            // with another wire type falls to default and is skipped.
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {

                // required varint64 tc_id = 1
                case _TC_ID_TAG: { // 8
                    // If the field repeats, the last occurrence wins.
                    _bitField0 |= _TC_ID_MASK;

                    tcId =
                            LightProtoCodec.readVarInt64(_buffer);
                    break;
                }


                // optional string broker_service_url = 2
                case _BROKER_SERVICE_URL_TAG: { // 18
                    _bitField0 |= _BROKER_SERVICE_URL_MASK;

                    // Drops any String cached from an earlier message; the getter will decode from
                    // the indices set below.
                    brokerServiceUrl = null;

                    // Store string via lazy method using indices
                    _brokerServiceUrlBufferLen = LightProtoCodec.readVarInt(_buffer);
                    _brokerServiceUrlBufferIdx = _buffer.readerIndex();
                    // Only the reader position moves; no bytes are copied here.
                    _buffer.skipBytes(_brokerServiceUrlBufferLen);
                    break;
                }


                // optional string broker_service_url_tls = 3
                case _BROKER_SERVICE_URL_TLS_TAG: { // 26
                    _bitField0 |= _BROKER_SERVICE_URL_TLS_MASK;

                    brokerServiceUrlTls = null;

                    // Store string via lazy method using indices
                    _brokerServiceUrlTlsBufferLen = LightProtoCodec.readVarInt(_buffer);
                    _brokerServiceUrlTlsBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_brokerServiceUrlTlsBufferLen);
                    break;
                }


                default: {
                    // Unknown fields are skipped, not kept, so serializing this message again
                    // yields fewer bytes than the input.
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                }
            }
        }

        // A field whose declared length runs past _endIdx is caught only here, after reading has
        // already moved beyond the message end.
        if (_buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }

        checkRequiredFields();

        if (!_hasUnknownFields) {
            // The input size matches a fresh encoding only when nothing was dropped. With unknown
            // fields the cache stays at -1 and is recomputed later.
            _cachedSize = _size;
        }

        // Set last, after clear() nulled it, so lazy getters read the strings from this buffer.
        _parsedBuffer = _buffer;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    public TcAssignment clear() {
        // compareUnsigned treats -1 as the largest value. The releasing path therefore runs for
        // cached sizes over 65536 and also whenever no size is cached; only cached sizes from 0 to
        // 65536 skip dropping the Strings.
        if (Integer.compareUnsigned(_cachedSize, 65536) > 0) {
            return _clearAndRelease();
        }

        _parsedBuffer = null;
        _cachedSize = -1;


        _bitField0 = 0;
        return this;
    }

    /**
     * Also nulls the cached Strings, so they no longer keep the decoded text reachable.
     */
    public TcAssignment _clearAndRelease() {
        // Drop cached string values
        brokerServiceUrl = null;
        brokerServiceUrlTls = null;

        _parsedBuffer = null;
        _cachedSize = -1;


        _bitField0 = 0;
        return this;
    }

    public TcAssignment copyFrom(TcAssignment _other) {
        // Fields are only set, never cleared: any field absent in _other keeps this instance's
        // current value.
        _cachedSize = -1;
        if (_other.hasTcId()) {
            setTcId(_other.tcId);
        }

        if (_other.hasBrokerServiceUrl()) {
            // Reading through the getter decodes _other's lazy bytes, so the copy holds its own
            // String and does not point into _other's parsed buffer.
            setBrokerServiceUrl(_other.getBrokerServiceUrl());
        }
        if (_other.hasBrokerServiceUrlTls()) {
            setBrokerServiceUrlTls(_other.getBrokerServiceUrlTls());
        }
        return this;
    }

    @Override
    public void materialize() {



        // Materialize optional field broker_service_url
        if ((_bitField0 & _BROKER_SERVICE_URL_MASK) != 0 && _brokerServiceUrlBufferIdx >= 0) {
            brokerServiceUrl = LightProtoCodec.readString(_parsedBuffer, _brokerServiceUrlBufferIdx, _brokerServiceUrlBufferLen);

            // No need to keep references to ByteBuf directly
            _brokerServiceUrlBufferIdx = -1;

        }

        // Materialize optional field broker_service_url_tls
        if ((_bitField0 & _BROKER_SERVICE_URL_TLS_MASK) != 0 && _brokerServiceUrlTlsBufferIdx >= 0) {
            brokerServiceUrlTls = LightProtoCodec.readString(_parsedBuffer, _brokerServiceUrlTlsBufferIdx, _brokerServiceUrlTlsBufferLen);

            // No need to keep references to ByteBuf directly
            _brokerServiceUrlTlsBufferIdx = -1;

        }
        // Release the remaining parsed ByteBuf
        _parsedBuffer = null;
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }

        if (!(_o instanceof TcAssignment)) {
            return false;
        }

        TcAssignment _other = (TcAssignment) _o;
        // Presence bits must match exactly. A field set on one side and unset on the other makes
        // the two unequal, even when the set value is the default.
        if ((_bitField0 & _PRESENCE_CMP_MASK0) != (_other._bitField0 & _PRESENCE_CMP_MASK0)) {
            return false;
        }

        if (hasTcId() && tcId != _other.tcId) {
            return false;
        }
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
        // Presence bits seed the hash so it agrees with equals, which compares them first.
        _h = 31 * _h + ((_bitField0 & _PRESENCE_CMP_MASK0));
        if (hasTcId()) {
            _h = 31 * _h + Long.hashCode(tcId);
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
        // _writeTo throws IllegalStateException here when tc_id is unset.
        byte[] bytes = new byte[getSerializedSize()];
        _writeTo(bytes, 0);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] bytes) {
        // wrappedBuffer shares the array rather than copying it, and the parse keeps it as the
        // source for lazy strings, so the array must not change while string fields remain
        // undecoded.
        ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        parseFrom(buf, buf.readableBytes());
    }

}
