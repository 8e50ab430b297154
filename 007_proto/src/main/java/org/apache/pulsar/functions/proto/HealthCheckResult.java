/*
 * Holds a protobuf message with one optional boolean, success, and converts it to and from
 * protobuf wire bytes and JSON. Only a true value is encoded: false, whether set or not, produces
 * an empty message, and isSuccess reads false whenever the presence bit is clear. The serialized
 * size is cached in _cachedSize with the top bit set after computation and reset to -1 on every
 * change. parseFrom may instead record the parsed length when the input would re-encode to the
 * same bytes.
 */
package org.apache.pulsar.functions.proto;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Proto definition:
 *   message HealthCheckResult {
 *     optional bool success = 1;
 *   }
 */
public final class HealthCheckResult implements LightProtoCodec.LightProtoMessage {

    // --- Field: success (optional) ---
    private boolean success;
    private static final int _SUCCESS_FIELD_NUMBER = 1;
    /**
     * Tag 8 is field number 1 with wire type 0 (varint): 1<<3|0.
     */
    private static final int _SUCCESS_TAG = 8;
    private static final int _SUCCESS_TAG_SIZE = LightProtoCodec.computeVarIntSize(8);
    /**
     * Bit in _bitField0 recording that success was set.
     */
    private static final int _SUCCESS_MASK = 0x1;

    public boolean isSuccess() {
        if ((_bitField0 & _SUCCESS_MASK) == 0) {
            return false;
        }
        return success;
    }

    public HealthCheckResult setSuccess(boolean value) {
        this.success = value;
        _bitField0 |= _SUCCESS_MASK;
        _cachedSize = -1;
        return this;
    }

    public HealthCheckResult clearSuccess() {
        _bitField0 &= ~_SUCCESS_MASK;
        _cachedSize = -1;
        return this;
    }



    private int _bitField0;
    private static final int _REQUIRED_FIELDS_MASK0 = 0x0;
    private int _cachedSize;
    private byte[] _scratch;
    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf _b) {
        int _serializedSize = getSerializedSize();
        // Heap arrays and large single-NIO buffers are written in place; anything else goes
        // through the reusable scratch array, which is kept only while it is at most 1 MiB.
        if (_b.hasArray() || (_serializedSize > 512 && _b.nioBufferCount() == 1)) {
            _b.ensureWritable(_serializedSize);
        }
        if (_b.hasArray()) {
            int _writeIdx = _b.writerIndex();
            _writeTo(_b.array(), _b.arrayOffset() + _writeIdx);
            _b.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512 && _b.nioBufferCount() == 1) {
            int _writeIdx = _b.writerIndex();
            ByteBuffer _nb = _b.internalNioBuffer(_writeIdx, _serializedSize);
            _writeTo(_nb, _nb.position());
            _b.writerIndex(_writeIdx + _serializedSize);
        } else {
            byte[] _s = LightProtoCodec.scratchFor(_scratch, _serializedSize);
            if (_s.length <= 1 << 20) { _scratch = _s; }
            _writeTo(_s, 0);
            _b.writeBytes(_s, 0, _serializedSize);
        }
        return _serializedSize;
    }

    @Override
    public int _writeTo(byte[] _a, int _i) {
        // A false value is omitted even when set, matching getSerializedSize; a true value takes
        // two bytes, tag 8 and then 1.
        if ((_bitField0 & _SUCCESS_MASK) != 0 && success) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _SUCCESS_TAG);
            _i = LightProtoCodec.writeRawByte(_a, _i, success ? 1 : 0);
        }
        return _i;
    }

    public int _writeTo(ByteBuffer _nb, int _i) {
        if ((_bitField0 & _SUCCESS_MASK) != 0 && success) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _SUCCESS_TAG);
            _i = LightProtoCodec.writeRawByte(_nb, _i, success ? 1 : 0);
        }
        return _i;
    }

    @Override
    public int getSerializedSize() {
        // Only a computed size (top bit set) is returned directly; a size recorded by parseFrom is
        // recomputed.
        if (_cachedSize < -1) return _cachedSize & 0x7FFFFFFF;
        int _size = 0;
        if ((_bitField0 & _SUCCESS_MASK) != 0 && success) {
            // One byte for tag 8 plus one varint byte for true gives 2.
            _size += _SUCCESS_TAG_SIZE + 1;
        }
        _cachedSize = _size | 0x80000000;
        return _size;
    }

    public int _sizeForWrite() {
        if (_cachedSize < -1) return _cachedSize & 0x7FFFFFFF;
        return getSerializedSize();
    }

    public int writeJsonTo(ByteBuf _b) {
        int _wIdx = _b.writerIndex();
        _b.writeByte('{');
        boolean _first = true;
        // As in the wire form only true is written, so a false or unset value yields {}.
        if ((_bitField0 & _SUCCESS_MASK) != 0 && success) {
            if (!_first) _b.writeByte(',');
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "success");
            LightProtoCodec.writeJsonAscii(_b, Boolean.toString(success));
        }
        _b.writeByte('}');
        return _b.writerIndex() - _wIdx;
    }

    public String toJson() {
        ByteBuf _b = Unpooled.buffer(256);
        try {
            writeJsonTo(_b);
            return _b.toString(StandardCharsets.UTF_8);
        } finally {
            _b.release();
        }
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        clear();
        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
                case _SUCCESS_TAG: {
                    _bitField0 |= _SUCCESS_MASK;
                    // The boolean is read as a 64-bit varint. Any value other than 0 or 1 counts
                    // as true but drops the recorded size, since a wire value of 2 re-encodes as
                    // 1.
                    long _success = LightProtoCodec.readVarInt64(_buffer);
                    if ((_success & ~1L) != 0) _hasUnknownFields = true;
                    success = (_success != 0);
                    break;
                }
                default: {
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                    break;
                }
            }
        }
        // Fails when a field runs past the bound given by _size, meaning the message was cut short
        // or its length was wrong, instead of leaving the reader beyond the message.
        if (_buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }
        // The recorded size is kept only when a re-encode would reproduce the input length.
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        _parsedBuffer = _buffer;
    }

    public boolean _isSizeCached() {
        return _cachedSize != -1;
    }

    public HealthCheckResult clear() {
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public HealthCheckResult _clearAndRelease() {
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public HealthCheckResult copyFrom(HealthCheckResult _other) {
        _cachedSize = -1;
        // Copies only a set true value; a false in the other message leaves this one unchanged.
        if ((_other._bitField0 & 0x1) != 0 && _other.success) {
            setSuccess(_other.success);
        }
        return this;
    }

    public void parseFromJson(byte[] _a) {
        parseFromJson(Unpooled.wrappedBuffer(_a));
    }

    public void parseFromJson(ByteBuf _b) {
        clear();
        _parseJsonObject(new LightProtoCodec.JsonReader(_b));
    }

    public void parseFromJson(String _json) {
        parseFromJson(_json.getBytes(StandardCharsets.UTF_8));
    }

    void _parseJsonObject(LightProtoCodec.JsonReader _r) {
        _r.expect((byte) '{');
        if (_r.tryConsume((byte) '}')) return;
        do {
            String _fieldName = _r.readString();
            _r.expect((byte) ':');
            switch (_fieldName) {
                case "success": {
                    // An explicit false in JSON still sets the presence bit, although the writers
                    // omit it.
                    setSuccess(_r.readBool());
                    break;
                }
                default: {
                    _r.skipValue();
                    break;
                }
            }
        } while (_r.tryConsume((byte) ','));
        _r.expect((byte) '}');
    }

    @Override
    public void materialize() {
        // Nothing is decoded lazily here, so materializing only drops the buffer reference.
        _parsedBuffer = null;
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (!(_o instanceof HealthCheckResult)) return false;
        HealthCheckResult _other = (HealthCheckResult) _o;
        // Compares through isSuccess, so unset and explicit false are equal.
        if (isSuccess() != _other.isSuccess()) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int _h = 0;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        _h = 31 * _h + (isSuccess() ? 1231 : 1237);
        return _h;
    }

    /**
     * For a true value this yields the two bytes 8 and 1; otherwise an empty array.
     */
    public byte[] toByteArray() { byte[] data = new byte[getSerializedSize()]; _writeTo(data, 0); return data; }
    @Override
    public void parseFrom(byte[] data) { ByteBuf buf = Unpooled.wrappedBuffer(data); parseFrom(buf, buf.readableBytes()); }
}
