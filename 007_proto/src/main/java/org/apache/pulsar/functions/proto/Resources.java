/*
 * Holds a three-field protobuf message (a CPU amount as a double, and RAM and disk amounts as
 * longs) and converts it to and from the protobuf wire format and JSON. Each field has a presence
 * bit in _bitField0. Setters raise the bit and invalidate the cached size, and getters return zero
 * while the bit is clear. Binary writers ask getSerializedSize first, so writeTo can reserve or
 * copy exactly that many bytes before a _writeTo overload emits the fields in field-number order.
 * A present field holding zero is left out of binary output, size, JSON and copies alike.
 */
package org.apache.pulsar.functions.proto;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public final class Resources implements LightProtoCodec.LightProtoMessage {
    private double cpu;
    private static final int _CPU_FIELD_NUMBER = 1;
    /**
     * Protobuf tag for field 1 with wire type 1 (fixed 64-bit): (1 << 3) | 1 = 9. It fits in one
     * varint byte, which is why writers emit it with writeRawByte.
     */
    private static final int _CPU_TAG = 9;
    private static final int _CPU_TAG_SIZE = LightProtoCodec.computeVarIntSize(_CPU_TAG);
    /**
     * Bit 0 of _bitField0 marks cpu as set; ram and disk use bits 1 and 2.
     */
    private static final int _CPU_MASK = 1 << 0;
    /**
     * A double is always eight raw bytes on the wire, so cpu's encoded size is fixed: 1 tag byte +
     * 8 = 9.
     */
    private static final int _CPU_TAG_TOTAL_SIZE = _CPU_TAG_SIZE + 8;

    public double getCpu() {
        // Presence is judged only by the bit, so after clear or clearCpu the stale cpu value is
        // still stored but never returned.
        if ((_bitField0 & _CPU_MASK) == 0) {
            return 0.0d;
        }
        return cpu;
    }

    public Resources setCpu(final double cpu) {
        this.cpu = cpu;
        _bitField0 |= _CPU_MASK;
        _cachedSize = -1;
        return this;
    }

    public Resources clearCpu() {
        _bitField0 &= ~_CPU_MASK;
        _cachedSize = -1;
        return this;
    }

    private long ram;

    private static final int _RAM_FIELD_NUMBER = 2;
    /**
     * Field 2 with wire type 0 (varint): (2 << 3) | 0 = 16. disk below likewise uses (3 << 3) | 0
     * = 24.
     */
    private static final int _RAM_TAG = 16;
    private static final int _RAM_TAG_SIZE = LightProtoCodec.computeVarIntSize(_RAM_TAG);
    private static final int _RAM_MASK = 1 << 1;

    public long getRam() {
        if ((_bitField0 & _RAM_MASK) == 0) {
            return 0L;
        }
        return ram;
    }

    public Resources setRam(final long ram) {
        this.ram = ram;
        _bitField0 |= _RAM_MASK;
        _cachedSize = -1;
        return this;
    }

    public Resources clearRam() {
        _bitField0 &= ~_RAM_MASK;
        _cachedSize = -1;
        return this;
    }

    private long disk;

    private static final int _DISK_FIELD_NUMBER = 3;
    private static final int _DISK_TAG = 24;
    private static final int _DISK_TAG_SIZE = LightProtoCodec.computeVarIntSize(_DISK_TAG);
    private static final int _DISK_MASK = 1 << 2;
    /**
     * One presence bit per field; clear() resets all three at once by zeroing this word.
     */
    private int _bitField0;
    private static final int _REQUIRED_FIELDS_MASK0 = 0;
    /**
     * -1 means unknown. A value below -1 is a computed size with the sign bit set, so a real size
     * of 0 still reads as cached. A non-negative value is the raw byte count stored by parseFrom.
     */
    private int _cachedSize;
    /**
     * Reusable staging array for writeTo's fallback path; kept between calls only while it stays
     * at or under 1 MiB.
     */
    private byte[] _scratch;
    /**
     * Buffer last parsed from. Resources reads nothing lazily from it; materialize drops the
     * reference.
     */
    private ByteBuf _parsedBuffer;

    public long getDisk() {
        if ((_bitField0 & _DISK_MASK) == 0) {
            return 0L;
        }
        return disk;
    }

    public Resources setDisk(final long disk) {
        this.disk = disk;
        _bitField0 |= _DISK_MASK;
        _cachedSize = -1;
        return this;
    }

    public Resources clearDisk() {
        _bitField0 &= ~_DISK_MASK;
        _cachedSize = -1;
        return this;
    }

    @Override
    public int writeTo(final ByteBuf _buf) {
        final int _serializedSize = getSerializedSize();
        // Both direct-write paths put bytes into the buffer's memory without growing it, so
        // capacity must be ensured up front. The scratch path relies on writeBytes to grow the
        // buffer instead.
        if (_buf.hasArray() || _serializedSize > 512 && _buf.nioBufferCount() == 1) {
            _buf.ensureWritable(_serializedSize);
        }
        if (_buf.hasArray()) {
            final int _writeIdx = _buf.writerIndex();
            // arrayOffset is added because a heap buffer may be a slice of a larger backing array.
            // The writer index is then moved by hand since _writeTo bypasses it.
            _writeTo(_buf.array(), _buf.arrayOffset() + _writeIdx);
            _buf.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512 && _buf.nioBufferCount() == 1) {
            final int _writeIdx = _buf.writerIndex();
            // Only taken for messages over 512 bytes backed by a single NIO buffer. Smaller ones
            // go through the scratch array.
            final ByteBuffer _nb = _buf.internalNioBuffer(_writeIdx, _serializedSize);
            _writeTo(_nb, _nb.position());
            _buf.writerIndex(_writeIdx + _serializedSize);
        } else {
            final byte[] _scratchArr = LightProtoCodec.scratchFor(_scratch, _serializedSize);
            // Arrays above 1048576 bytes are used once and not retained, so one large message does
            // not pin that memory in this instance.
            if (_scratchArr.length <= 1048576) {
                _scratch = _scratchArr;
            }
            _writeTo(_scratchArr, 0);
            _buf.writeBytes(_scratchArr, 0, _serializedSize);
        }
        return _serializedSize;
    }

    @Override
    public int _writeTo(final byte[] _out, int _pos) {
        if ((_bitField0 & _CPU_MASK) != 0) {
            // A set field equal to 0.0 is skipped, as for ram and disk, so setCpu(0.0) followed by
            // a parse round trip comes back with cpu unset. Because -0.0 == 0.0, -0.0 is also
            // dropped.
            if (cpu != 0.0d) {
                _pos = LightProtoCodec.writeRawByte(_out, _pos, _CPU_TAG);
                _pos = LightProtoCodec.writeRawDouble(_out, _pos, cpu);
            }
        }
        if ((_bitField0 & _RAM_MASK) != 0) {
            if (ram != 0L) {
                _pos = LightProtoCodec.writeRawByte(_out, _pos, _RAM_TAG);
                _pos = LightProtoCodec.writeRawVarInt64(_out, _pos, ram);
            }
        }
        if ((_bitField0 & _DISK_MASK) != 0) {
            if (disk != 0L) {
                _pos = LightProtoCodec.writeRawByte(_out, _pos, _DISK_TAG);
                _pos = LightProtoCodec.writeRawVarInt64(_out, _pos, disk);
            }
        }
        return _pos;
    }

    /**
     * Same field order and zero-skipping as the byte[] overload, writing at absolute positions in
     * the NIO buffer and returning the position after the last byte.
     */
    public int _writeTo(final ByteBuffer _nb, int _pos) {
        if ((_bitField0 & _CPU_MASK) != 0) {
            if (cpu != 0.0d) {
                _pos = LightProtoCodec.writeRawByte(_nb, _pos, _CPU_TAG);
                _pos = LightProtoCodec.writeRawDouble(_nb, _pos, cpu);
            }
        }
        if ((_bitField0 & _RAM_MASK) != 0) {
            if (ram != 0L) {
                _pos = LightProtoCodec.writeRawByte(_nb, _pos, _RAM_TAG);
                _pos = LightProtoCodec.writeRawVarInt64(_nb, _pos, ram);
            }
        }
        if ((_bitField0 & _DISK_MASK) != 0) {
            if (disk != 0L) {
                _pos = LightProtoCodec.writeRawByte(_nb, _pos, _DISK_TAG);
                _pos = LightProtoCodec.writeRawVarInt64(_nb, _pos, disk);
            }
        }
        return _pos;
    }

    @Override
    public int getSerializedSize() {
        // The mask strips the sign-bit marker, for example 0x8000000C returns 12. A raw size
        // stored by parseFrom is non-negative, so it does not take this shortcut and the size is
        // recomputed.
        if (_cachedSize < -1) { return _cachedSize & 0x7fffffff; }
        int _size = 0;
        if ((_bitField0 & _CPU_MASK) != 0) {
            if (cpu != 0.0d) {
                _size += _CPU_TAG_TOTAL_SIZE;
            }
        }
        if ((_bitField0 & _RAM_MASK) != 0) {
            if (ram != 0L) {
                _size += _RAM_TAG_SIZE;
                _size += LightProtoCodec.computeVarInt64Size(ram);
            }
        }
        if ((_bitField0 & _DISK_MASK) != 0) {
            if (disk != 0L) {
                _size += _DISK_TAG_SIZE;
                _size += LightProtoCodec.computeVarInt64Size(disk);
            }
        }
        // With cpu=1.5 and ram=1000: cpu adds 9, and ram adds 1 tag byte + 2 varint bytes (1000
        // needs 10 bits) = 3, for a total of 12, cached as 12 | 0x80000000.
        _cachedSize = (_size | 0x80000000);
        return _size;
    }

    public int _sizeForWrite() {
        // Behaves exactly like getSerializedSize: returns the marked cached size, otherwise
        // computes and caches it.
        if (_cachedSize < -1) { return _cachedSize & 0x7fffffff; }
        return getSerializedSize();
    }

    public int writeJsonTo(final ByteBuf _buf) {
        // Appends at the current writer index and returns only the number of bytes this call
        // added.
        final int _wIdx = _buf.writerIndex();
        _buf.writeByte('{');
        boolean _first = true;
        if ((_bitField0 & _CPU_MASK) != 0) {
            if (cpu != 0.0d) {
                if (!_first) { _buf.writeByte(','); }
                _first = false;
                LightProtoCodec.writeJsonFieldName(_buf, "cpu");
                LightProtoCodec.writeJsonAscii(_buf, Double.toString(cpu));
            }
        }
        if ((_bitField0 & _RAM_MASK) != 0) {
            if (ram != 0L) {
                if (!_first) { _buf.writeByte(','); }
                _first = false;
                LightProtoCodec.writeJsonFieldName(_buf, "ram");
                // ram and disk are written as quoted decimal strings, while cpu is written
                // unquoted through Double.toString.
                _buf.writeByte('"');
                LightProtoCodec.writeJsonAscii(_buf, Long.toString(ram));
                _buf.writeByte('"');
            }
        }
        if ((_bitField0 & _DISK_MASK) != 0) {
            if (disk != 0L) {
                if (!_first) { _buf.writeByte(','); }
                _first = false;
                LightProtoCodec.writeJsonFieldName(_buf, "disk");
                _buf.writeByte('"');
                LightProtoCodec.writeJsonAscii(_buf, Long.toString(disk));
                _buf.writeByte('"');
            }
        }
        _buf.writeByte('}');
        return _buf.writerIndex() - _wIdx;
    }

    public String toJson() {
        // The 256-byte initial size is only a starting capacity; the unpooled buffer grows as
        // needed and is released even if writing throws.
        final ByteBuf _buf = Unpooled.buffer(256);
        try {
            writeJsonTo(_buf);
            return _buf.toString(java.nio.charset.StandardCharsets.UTF_8);
        } finally {
            _buf.release();
        }
    }

    @Override
    public void parseFrom(final ByteBuf _buffer, final int _size) {
        // Clearing first means a field absent from the input reads as zero rather than keeping an
        // earlier value.
        clear();
        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        // If a tag repeats within the range, the later occurrence overwrites the earlier one.
        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch(_tag) {
                default: {
                    _hasUnknownFields = true;
                    // Unknown fields are consumed but not stored, so re-serialising drops them;
                    // the flag below stops the input length from being recorded as this message's
                    // size.
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                    break;
                }
                case 9: {
                    _bitField0 |= _CPU_MASK;
                    cpu = LightProtoCodec.readDouble(_buffer);
                    break;
                }
                case 16: {
                    _bitField0 |= _RAM_MASK;
                    ram = LightProtoCodec.readVarInt64(_buffer);
                    break;
                }
                case 24: {
                    _bitField0 |= _DISK_MASK;
                    disk = LightProtoCodec.readVarInt64(_buffer);
                    break;
                }
            }
        }
        // A final field that ran past the declared length leaves the reader index beyond _endIdx,
        // which is reported as truncation. The reader index is not rewound.
        if (_buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }
        // Stores the raw count: for example, parsing 12 bytes stores 12, so _isSizeCached reports
        // true while getSerializedSize still recomputes.
        if (!_hasUnknownFields) { _cachedSize = _size; }
        _parsedBuffer = _buffer;
    }

    /**
     * True for both the marked computed size and the raw size from parseFrom; only -1 counts as
     * unknown.
     */
    public boolean _isSizeCached() { return _cachedSize != -1; }

    /**
     * Only flags and the cache are reset; the three numeric fields keep their old values behind
     * cleared bits.
     */
    public Resources clear() {
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * For this message it does the same as clear().
     */
    public Resources _clearAndRelease() {
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Merges rather than replaces: fields unset or zero in _other leave this instance's values and
     * presence bits as they were.
     */
    public Resources copyFrom(final Resources _other) {
        _cachedSize = -1;
        if ((_other._bitField0 & _CPU_MASK) != 0) {
            if (_other.cpu != 0.0d) {
                setCpu(_other.cpu);
            }
        }
        if ((_other._bitField0 & _RAM_MASK) != 0) {
            if (_other.ram != 0L) {
                setRam(_other.ram);
            }
        }
        if ((_other._bitField0 & _DISK_MASK) != 0) {
            if (_other.disk != 0L) {
                setDisk(_other.disk);
            }
        }
        return this;
    }

    public void parseFromJson(final byte[] _bytes) {
        parseFromJson(Unpooled.wrappedBuffer(_bytes));
    }

    public void parseFromJson(final ByteBuf _buf) {
        clear();
        _parseJsonObject(new LightProtoCodec.JsonReader(_buf));
    }

    public void parseFromJson(final String _json) {
        parseFromJson(_json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /**
     * Accepts {} or comma-separated "name": value pairs. Unknown names have their value skipped,
     * and a repeated name lets the later value win through the setters.
     */
    void _parseJsonObject(final LightProtoCodec.JsonReader _reader) {
        _reader.expect((byte) '{');
        if (_reader.tryConsume((byte) '}')) { return; }
        do {
            final String _fieldName = _reader.readString();
            _reader.expect((byte) ':');
            switch (_fieldName) {
                case "cpu": {
                    setCpu(_reader.readDouble());
                    break;
                }
                case "ram": {
                    setRam(_reader.readLong());
                    break;
                }
                case "disk": {
                    setDisk(_reader.readLong());
                    break;
                }
                default: {
                    _reader.skipValue();
                    break;
                }
            }
        } while (_reader.tryConsume((byte) ','));
        _reader.expect((byte) '}');
    }

    @Override
    public void materialize() {
        _parsedBuffer = null;
    }

    @Override
    public boolean equals(final Object _obj) {
        if (this == _obj) {
            return true;
        }
        if (!(_obj instanceof Resources _other)) {
            return false;
        }
        // Comparing bit patterns makes NaN equal to NaN but 0.0 differ from -0.0. Going through
        // getters means unset and explicitly zero fields compare equal.
        if (Double.doubleToLongBits(getCpu()) != Double.doubleToLongBits(_other.getCpu())) {
            return false;
        }
        if (getRam() != _other.getRam()) {
            return false;
        }
        if (getDisk() != _other.getDisk()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _h = 0;
        // Hashes the same getter values that equals compares, so equal messages hash equally.
        _h = 31 * _h + Long.hashCode(Double.doubleToLongBits(getCpu()));
        _h = 31 * _h + Long.hashCode(getRam());
        _h = 31 * _h + Long.hashCode(getDisk());
        return _h;
    }
    public byte[] toByteArray() {
        // The array is sized exactly to the serialised length, so _writeTo fills it completely
        // with no trailing bytes.
        byte[] bytes = new byte[getSerializedSize()];
        _writeTo(bytes, 0);
        return bytes;
    }

    @Override
    public void parseFrom(final byte[] bytes) {
        // Parses the whole array; the wrapper shares its memory, and that wrapper becomes
        // _parsedBuffer.
        final ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        parseFrom(buf, buf.readableBytes());
    }
}
