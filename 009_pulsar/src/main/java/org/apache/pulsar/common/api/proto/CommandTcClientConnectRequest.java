/*
 * Encodes and decodes a protobuf-format request carrying two required 64-bit ids, request id and
 * tc id, plus an optional scalable flag. Presence bits in _bitField0 drive the has methods,
 * checkRequiredFields, equals and hashCode. Each setter resets _cachedSize so getSerializedSize
 * recomputes it. writeTo sizes the message once and writes raw bytes at the buffer's memory
 * address or array offset, and parseFrom fills fields from tagged varints. Every value is numeric,
 * so nothing is decoded lazily and materialize only drops the parsed buffer.
 */
package org.apache.pulsar.common.api.proto;

import org.apache.pulsar.shade.io.netty.buffer.ByteBuf;
import org.apache.pulsar.shade.io.netty.buffer.Unpooled;

public final class CommandTcClientConnectRequest implements LightProtoCodec.LightProtoMessage {

    private long requestId;
    /**
     * Starts at 0 but is still required: hasTcId stays false until the value is set or parsed, and
     * writeTo throws without it.
     */
    private long tcId = 0L;
    private boolean scalable = false;

    /**
     * Tags are the field number times eight plus wire type 0 (varint), giving 8, 16 and 24 for
     * fields 1 to 3; writeTo writes the same literals.
     */
    private static final int _REQUEST_ID_TAG = 8;
    private static final int _TC_ID_TAG = 16;
    private static final int _SCALABLE_TAG = 24;

    // required request_id = 1;
    public boolean hasRequestId() {
        return (_bitField0 & 0x1) != 0;
    }

    public long getRequestId() {
        return requestId;
    }

    public CommandTcClientConnectRequest setRequestId(long value) {
        _bitField0 |= 0x1;
        requestId = value;
        _cachedSize = -1;
        return this;
    }

    public CommandTcClientConnectRequest clearRequestId() {
        _bitField0 &= ~0x1;
        requestId = 0L;
        return this;
    }

    // required tc_id = 2 [default = 0];
    public boolean hasTcId() {
        return (_bitField0 & 0x2) != 0;
    }

    public long getTcId() {
        return tcId;
    }

    public CommandTcClientConnectRequest setTcId(long value) {
        _bitField0 |= 0x2;
        tcId = value;
        _cachedSize = -1;
        return this;
    }

    public CommandTcClientConnectRequest clearTcId() {
        _bitField0 &= ~0x2;
        tcId = 0L;
        return this;
    }

    // optional bool scalable = 3 [default = false];
    public boolean hasScalable() {
        return (_bitField0 & 0x4) != 0;
    }

    /**
     * Returns false when the flag was never set; hasScalable tells an explicit false apart from
     * absence.
     */
    public boolean isScalable() {
        return scalable;
    }

    public CommandTcClientConnectRequest setScalable(boolean value) {
        _bitField0 |= 0x4;
        scalable = value;
        _cachedSize = -1;
        return this;
    }

    public CommandTcClientConnectRequest clearScalable() {
        _bitField0 &= ~0x4;
        scalable = false;
        _cachedSize = -1;
        return this;
    }

    private int _bitField0;
    /**
     * Both ids are required, so both low bits must be set.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = 0x1 | 0x2;
    private int _cachedSize;
    private ByteBuf _parsedBuffer;

    /**
     * Throws IllegalStateException unless both ids are set. The raw base and address are read
     * after ensureWritable, which may move the storage. The writer index is then set from the
     * precomputed size.
     */
    @Override
    public int writeTo(ByteBuf b) {
        checkRequiredFields();
        int _writeIdx = b.writerIndex();
        int _serializedSize = getSerializedSize();
        b.ensureWritable(_serializedSize);

        Object _base;
        long _baseOffset;

        if (b.hasMemoryAddress()) {
            _base = null;
            _baseOffset = b.memoryAddress();
        } else {
            _base = b.array();
            _baseOffset = LightProtoCodec.BYTE_ARRAY_BASE_OFFSET + b.arrayOffset();
        }
        long _addr = _baseOffset + _writeIdx;

        // required request_id = 1;
        _addr = LightProtoCodec.writeRawByte(_base, _addr, 8);
        _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, requestId);

        // required tc_id = 2 [default = 0];
        _addr = LightProtoCodec.writeRawByte(_base, _addr, 16);
        _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, tcId);

        if (hasScalable()) {
            // optional bool scalable = 3 [default = false];
            _addr = LightProtoCodec.writeRawByte(_base, _addr, 24);
            // A bool takes one varint byte, 1 or 0.
            _addr = LightProtoCodec.writeRawByte(_base, _addr, scalable ? 1 : 0);
        }
        b.writerIndex(_writeIdx + _serializedSize);
        return _serializedSize;
    }

    /**
     * Two tag bytes plus the varints of both ids, plus 2 bytes when scalable is present. Example:
     * request id 5 and tc id 0 each need one byte, giving 4; setting scalable makes it 6.
     */
    @Override
    public int getSerializedSize() {
        if (_cachedSize > -1) {
            return _cachedSize;
        }
        int _size = 0;

        // request_id = 1;
        _size += 1 + LightProtoCodec.computeVarInt64Size(requestId);

        // tc_id = 2 [default = 0];
        _size += 1 + LightProtoCodec.computeVarInt64Size(tcId);

        if (hasScalable()) {
            // bool scalable = 3 [default = false];
            _size += 2;
        }
        _cachedSize = _size;
        return _size;
    }

    /**
     * Clears first, then reads exactly size bytes. Fields may arrive in any order, and a later
     * duplicate overwrites an earlier one. Throws IllegalStateException if either id is missing.
     */
    @Override
    public void parseFrom(ByteBuf buffer, int size) {
        clear();
        int _endIdx = buffer.readerIndex() + size;
        boolean _hasUnknownFields = false;
        while (buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(buffer);
            switch (_tag) {
                case _REQUEST_ID_TAG:
                    _bitField0 |= 0x1;
                    requestId = LightProtoCodec.readVarInt64(buffer);
                    continue;
                case _TC_ID_TAG:
                    _bitField0 |= 0x2;
                    tcId = LightProtoCodec.readVarInt64(buffer);
                    continue;
                case _SCALABLE_TAG:
                    _bitField0 |= 0x4;
                    // Only a varint of exactly 1 reads as true; 0 or any other value reads as
                    // false.
                    scalable = LightProtoCodec.readVarInt(buffer) == 1;
                    continue;
                default:
                    // Skipped unknown fields make the input longer than a re-encoding, so size is
                    // cached only when none appeared.
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, buffer);
            }
        }
        checkRequiredFields();
        if (!_hasUnknownFields) {
            _cachedSize = size;
        }
        _parsedBuffer = buffer;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    public CommandTcClientConnectRequest clear() {
        requestId = 0L;
        tcId = 0L;
        scalable = false;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Merges: fields absent in _other keep their current values here.
     */
    public CommandTcClientConnectRequest copyFrom(CommandTcClientConnectRequest _other) {
        _cachedSize = -1;
        if (_other.hasRequestId()) {
            setRequestId(_other.requestId);
        }
        if (_other.hasTcId()) {
            setTcId(_other.tcId);
        }
        if (_other.hasScalable()) {
            setScalable(_other.scalable);
        }
        return this;
    }

    /**
     * No field points into the parsed buffer, so dropping the reference is all that is needed.
     */
    @Override
    public void materialize() {
        _parsedBuffer = null;
    }

    /**
     * Presence bits must match, then only present values are compared.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (!(_o instanceof CommandTcClientConnectRequest _other)) {
            return false;
        }
        if (_bitField0 != _other._bitField0) {
            return false;
        }
        if (hasRequestId() && requestId != _other.requestId) {
            return false;
        }
        if (hasTcId() && tcId != _other.tcId) {
            return false;
        }
        if (hasScalable() && scalable != _other.scalable) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _h = 0;
        _h = 31 * _h + _bitField0;
        if (hasRequestId()) {
            _h = 31 * _h + Long.hashCode(requestId);
        }
        if (hasTcId()) {
            _h = 31 * _h + Long.hashCode(tcId);
        }
        if (hasScalable()) {
            // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
            _h = 31 * _h + (scalable ? 1231 : 1237);
        }
        return _h;
    }

    /**
     * wrappedBuffer reports the array as already written, so writerIndex(0) lets writeTo fill it
     * from the start.
     */
    public byte[] toByteArray() {
        byte[] bytes = new byte[getSerializedSize()];

        ByteBuf buf = Unpooled.wrappedBuffer(bytes).writerIndex(0);
        writeTo(buf);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] bytes) {
        ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        parseFrom(buf, buf.readableBytes());
    }
}
