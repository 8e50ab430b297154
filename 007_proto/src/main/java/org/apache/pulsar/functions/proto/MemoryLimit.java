/*
 * Holds two optional values, a 64-bit integer and a double, and converts them to and from protobuf
 * binary and JSON. Each setter stores its value, sets a bit in _bitField0 and resets _cachedSize.
 * Each getter returns zero while its bit is clear. Every writer first calls getSerializedSize,
 * which applies the same present-and-nonzero checks as _writeTo, so the two must stay in step or
 * output would be cut short or padded. Binary and JSON parsing both clear the object first and
 * then fill the fields through the same has-bits.
 */
package org.apache.pulsar.functions.proto;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public final class MemoryLimit implements LightProtoCodec.LightProtoMessage {
    private long limitInBytes;

    private static final int _LIMIT_IN_BYTES_FIELD_NUMBER = 1;

    /**
     * A protobuf tag is the field number shifted left three bits plus the wire type, so 1<<3 | 0
     * (varint) = 8.
     */
    private static final int _LIMIT_IN_BYTES_TAG = 8;

    /**
     * Tags below 128 encode as a one-byte varint, so this is 1.
     */
    private static final int _LIMIT_IN_BYTES_TAG_SIZE = LightProtoCodec.computeVarIntSize(8);

    private static final int _LIMIT_IN_BYTES_MASK = 1 << 0;

    public long getLimitInBytes() {
        if ((_bitField0 & _LIMIT_IN_BYTES_MASK) == 0) {
            return 0L;
        }

        return limitInBytes;
    }

    public MemoryLimit setLimitInBytes(long limitInBytes) {
        this.limitInBytes = limitInBytes;
        _bitField0 |= _LIMIT_IN_BYTES_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * Only the has-bit is cleared; the stored value stays in place but the getter hides it and the
     * writers skip it.
     */
    public MemoryLimit clearLimitInBytes() {
        _bitField0 &= ~_LIMIT_IN_BYTES_MASK;
        _cachedSize = -1;
        return this;
    }

    private double percentOfMaxDirectMemory;

    private static final int _PERCENT_OF_MAX_DIRECT_MEMORY_FIELD_NUMBER = 2;

    /**
     * 2<<3 | 1 (fixed 64-bit wire type) = 17.
     */
    private static final int _PERCENT_OF_MAX_DIRECT_MEMORY_TAG = 17;

    private static final int _PERCENT_OF_MAX_DIRECT_MEMORY_TAG_SIZE = LightProtoCodec.computeVarIntSize(17);

    private static final int _PERCENT_OF_MAX_DIRECT_MEMORY_MASK = 1 << 1;

    // Tag plus a fixed 8-byte double
    private static final int _PERCENT_OF_MAX_DIRECT_MEMORY_TAG_TOTAL_SIZE = _PERCENT_OF_MAX_DIRECT_MEMORY_TAG_SIZE + 8;

    public double getPercentOfMaxDirectMemory() {
        if ((_bitField0 & _PERCENT_OF_MAX_DIRECT_MEMORY_MASK) == 0) {
            return 0.0d;
        }

        return percentOfMaxDirectMemory;
    }

    public MemoryLimit setPercentOfMaxDirectMemory(double percentOfMaxDirectMemory) {
        this.percentOfMaxDirectMemory = percentOfMaxDirectMemory;
        _bitField0 |= _PERCENT_OF_MAX_DIRECT_MEMORY_MASK;
        _cachedSize = -1;
        return this;
    }

    public MemoryLimit clearPercentOfMaxDirectMemory() {
        _bitField0 &= ~_PERCENT_OF_MAX_DIRECT_MEMORY_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * Has-bits: bit 0 for limitInBytes, bit 1 for percentOfMaxDirectMemory.
     */
    private int _bitField0;

    private static final int _REQUIRED_FIELDS_MASK0 = 0;

    /**
     * -1 means unknown, and a value with the high bit set holds a computed size; parseFrom may
     * store the plain input length instead.
     */
    private int _cachedSize;

    /**
     * Reusable array for the copy path in writeTo, kept between calls only while it is at most 1
     * MiB.
     */
    private byte[] _scratch;

    /**
     * Buffer this message was last parsed from; no field of this class reads from it, and
     * materialize drops the reference.
     */
    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf _b) {
        int _serializedSize = getSerializedSize();
        // There are three write paths: straight into a heap buffer's backing array, into the
        // single NIO view of a buffer when more than 512 bytes are written, or into a scratch
        // array that is then copied with writeBytes. The first two write past the ByteBuf's own
        // bounds growth, so capacity is ensured first.
        if (_b.hasArray() || _serializedSize > 512 && _b.nioBufferCount() == 1) {
            _b.ensureWritable(_serializedSize);
        }
        if (_b.hasArray()) {
            int _writeIdx = _b.writerIndex();
            _writeTo(_b.array(), _b.arrayOffset() + _writeIdx);
            _b.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512 && _b.nioBufferCount() == 1) {
            int _writeIdx = _b.writerIndex();
            java.nio.ByteBuffer _nb = _b.internalNioBuffer(_writeIdx, _serializedSize);
            _writeTo(_nb, _nb.position());
            _b.writerIndex(_writeIdx + _serializedSize);
        } else {
            // A scratch array larger than 1 MiB serves this call only, so one large message does
            // not keep it alive.
            byte[] _s = LightProtoCodec.scratchFor(_scratch, _serializedSize);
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
        // Unset or zero fields are omitted, as protobuf does for defaults, so setLimitInBytes(0)
        // writes nothing. Returns the index after the last byte written; the caller must leave
        // room for getSerializedSize() bytes.
        if ((_bitField0 & _LIMIT_IN_BYTES_MASK) != 0 && limitInBytes != 0L) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _LIMIT_IN_BYTES_TAG);
            _i = LightProtoCodec.writeRawVarInt64(_a, _i, limitInBytes);
        }
        if ((_bitField0 & _PERCENT_OF_MAX_DIRECT_MEMORY_MASK) != 0 && percentOfMaxDirectMemory != 0.0d) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _PERCENT_OF_MAX_DIRECT_MEMORY_TAG);
            _i = LightProtoCodec.writeRawDouble(_a, _i, percentOfMaxDirectMemory);
        }
        return _i;
    }

    /**
     * Mirrors the byte-array overload field for field, and both must encode identically.
     */
    public int _writeTo(java.nio.ByteBuffer _nb, int _i) {
        if ((_bitField0 & _LIMIT_IN_BYTES_MASK) != 0 && limitInBytes != 0L) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _LIMIT_IN_BYTES_TAG);
            _i = LightProtoCodec.writeRawVarInt64(_nb, _i, limitInBytes);
        }
        if ((_bitField0 & _PERCENT_OF_MAX_DIRECT_MEMORY_MASK) != 0 && percentOfMaxDirectMemory != 0.0d) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _PERCENT_OF_MAX_DIRECT_MEMORY_TAG);
            _i = LightProtoCodec.writeRawDouble(_nb, _i, percentOfMaxDirectMemory);
        }
        return _i;
    }

    @Override
    public int getSerializedSize() {
        // A set high bit marks a cached size
        if (_cachedSize < -1) {
            return _cachedSize & 0x7FFFFFFF;
        }

        // Example: limitInBytes = 300 and percentOfMaxDirectMemory = 0.5 give 1 + 2 (300 needs two
        // varint bytes) + 9 = 12, which is cached as 0x8000000C.
        int _size = 0;
        if ((_bitField0 & _LIMIT_IN_BYTES_MASK) != 0 && limitInBytes != 0L) {
            _size += _LIMIT_IN_BYTES_TAG_SIZE;
            _size += LightProtoCodec.computeVarInt64Size(limitInBytes);
        }
        if ((_bitField0 & _PERCENT_OF_MAX_DIRECT_MEMORY_MASK) != 0 && percentOfMaxDirectMemory != 0.0d) {
            _size += _PERCENT_OF_MAX_DIRECT_MEMORY_TAG_TOTAL_SIZE;
        }
        // Even a size of 0 becomes 0x80000000, which is below -1 and so counts as cached.
        _cachedSize = (int) _size | 0x80000000;
        return (int) _size;
    }

    /**
     * Returns the cached size when the high bit is set; otherwise it computes the size and caches
     * it.
     */
    public int _sizeForWrite() {
        if (_cachedSize < -1) {
            return _cachedSize & 0x7FFFFFFF;
        }

        return getSerializedSize();
    }

    public int writeJsonTo(ByteBuf _b) {
        int _wIdx = _b.writerIndex();
        _b.writeByte('{');
        boolean _first = true;
        // JSON uses the same omission rule as the binary form, so an unset or zero field does not
        // appear and an empty message gives {}.
        if ((_bitField0 & _LIMIT_IN_BYTES_MASK) != 0 && limitInBytes != 0L) {
            if (!_first) {
                _b.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "limitInBytes");
            // The 64-bit integer is written as a quoted decimal string, while the double below is
            // written unquoted via Double.toString.
            _b.writeByte('"');
            LightProtoCodec.writeJsonAscii(_b, Long.toString((long) limitInBytes));
            _b.writeByte('"');
        }
        if ((_bitField0 & _PERCENT_OF_MAX_DIRECT_MEMORY_MASK) != 0 && percentOfMaxDirectMemory != 0.0d) {
            if (!_first) {
                _b.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "percentOfMaxDirectMemory");
            LightProtoCodec.writeJsonAscii(_b, Double.toString((double) percentOfMaxDirectMemory));
        }
        _b.writeByte('}');
        return _b.writerIndex() - _wIdx;
    }

    public String toJson() {
        // Temporary heap buffer, released in finally even if writing throws.
        io.netty.buffer.ByteBuf _b = io.netty.buffer.Unpooled.buffer(256);
        try {
            writeJsonTo(_b);
            return _b.toString(java.nio.charset.StandardCharsets.UTF_8);
        } finally {
            _b.release();
        }
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        // Clearing first makes fields absent from the input read back as zero instead of keeping
        // earlier values.
        clear();

        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        // Reads tags until _size bytes past the starting reader index are consumed, which leaves
        // the buffer's reader index after the message.
        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch(_tag) {
                case _LIMIT_IN_BYTES_TAG:
                {
                    _bitField0 |= _LIMIT_IN_BYTES_MASK;
                    limitInBytes = LightProtoCodec.readVarInt64(_buffer);
                    break;
                }

                case _PERCENT_OF_MAX_DIRECT_MEMORY_TAG:
                {
                    _bitField0 |= _PERCENT_OF_MAX_DIRECT_MEMORY_MASK;
                    percentOfMaxDirectMemory = LightProtoCodec.readDouble(_buffer);
                    break;
                }

                default: {
                    if (!_hasUnknownFields) {
                        _hasUnknownFields = true;
                    }
                    // Unknown fields are skipped and not stored, so they are dropped when the
                    // message is written again.
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                    break;
                }
            }
        }
        // A last field whose value ran past _endIdx leaves the reader beyond the end, and that is
        // reported instead of accepted.
        if (_buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }

        // Skipped unknown fields make the re-encoded output shorter than _size, so the input
        // length is kept only when every field was known.
        if (!_hasUnknownFields) {
            _cachedSize = (int) _size;
        }
        _parsedBuffer = _buffer;
    }

    public boolean _isSizeCached() {
        return _cachedSize != -1;
    }

    public MemoryLimit clear() {
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Same reset as clear; this class holds no decoded data to release.
     */
    public MemoryLimit _clearAndRelease() {
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Fields present and nonzero in _other are copied through the setters; fields set here but
     * absent or zero in _other keep their current values.
     */
    public MemoryLimit copyFrom(MemoryLimit _other) {
        _cachedSize = -1;
        if ((_other._bitField0 & _LIMIT_IN_BYTES_MASK) != 0 && _other.limitInBytes != 0L) {
            setLimitInBytes(_other.limitInBytes);
        }
        if ((_other._bitField0 & _PERCENT_OF_MAX_DIRECT_MEMORY_MASK) != 0 && _other.percentOfMaxDirectMemory != 0.0d) {
            setPercentOfMaxDirectMemory(_other.percentOfMaxDirectMemory);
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
        parseFromJson(_json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /**
     * Accepts {} or comma-separated name:value pairs and skips the value of any unknown name.
     * Values go through the setters, so an explicit 0 still marks the field as set.
     */
    void _parseJsonObject(LightProtoCodec.JsonReader _r) {
        _r.expect((byte) '{');
        if (_r.tryConsume((byte) '}')) {
            return;
        }
        do {
            String _fieldName = _r.readString();
            _r.expect((byte) ':');
            switch (_fieldName) {
                case "limitInBytes":
                    setLimitInBytes(_r.readLong());
                    break;
                case "percentOfMaxDirectMemory":
                    setPercentOfMaxDirectMemory(_r.readDouble());
                    break;
                default:
                    _r.skipValue();
                    break;
            }
        } while (_r.tryConsume((byte) ','));
        _r.expect((byte) '}');
    }

    @Override
    public void materialize() {
        _parsedBuffer = null;
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (!(_o instanceof MemoryLimit)) {
            return false;
        }
        MemoryLimit _other = (MemoryLimit) _o;
        // Compares through the getters, so an unset field equals one set to zero.
        if (getLimitInBytes() != _other.getLimitInBytes()) {
            return false;
        }
        // Comparing bits makes NaN equal to NaN, which == would not.
        if (Double.doubleToLongBits(getPercentOfMaxDirectMemory()) != Double.doubleToLongBits(_other.getPercentOfMaxDirectMemory())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _h = 0;
        _h = 31 * _h + Long.hashCode(getLimitInBytes());
        _h = 31 * _h + Long.hashCode(Double.doubleToLongBits(getPercentOfMaxDirectMemory()));
        return _h;
    }

    public byte[] toByteArray() {
        // Sizing first caches the size, and _writeTo then fills exactly that many bytes.
        byte[] a = new byte[getSerializedSize()];
        _writeTo(a, 0);
        return a;
    }

    @Override
    public void parseFrom(byte[] a) {
        // Treats the whole array as one message.
        ByteBuf buf = Unpooled.wrappedBuffer(a);
        parseFrom(buf, buf.readableBytes());
    }
}
