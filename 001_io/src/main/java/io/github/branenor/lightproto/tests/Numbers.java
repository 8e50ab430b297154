/*
 * Holds one message of fifteen optional numeric, boolean and enum fields and converts it to and
 * from the protocol buffers wire format on Netty ByteBufs. Each field is a plain value plus one
 * bit in _bitField0: setters raise the bit, clear methods lower it, and getters refuse to read a
 * field whose bit is down. getSerializedSize adds up the encoded length of the set fields and
 * caches it in _cachedSize, which every setter and clear method resets to -1. writeTo depends on
 * that size to reserve space and to advance the writer index. parseFrom empties the message, then
 * fills values and bits by switching on each tag read, and caches the input length when every
 * field was recognized.
 */
package io.github.branenor.lightproto.tests;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

/**
 * Instances are mutable, and the presence bits and the cached size are plain fields, so one
 * message object should not be changed and serialized from different threads at once.
 */
public final class Numbers implements LightProtoCodec.LightProtoMessage {
    /**
     * Wire values of the second enum field; the number given to each constant equals its _VALUE
     * constant and is what writeTo encodes through getValue.
     */
    public enum Enum2 {
        X2_0(0),
        X2_1(1),
        X2_2(2);

        private final int value;
        public static final int X2_0_VALUE = 0;
        public static final int X2_1_VALUE = 1;
        public static final int X2_2_VALUE = 2;

        Enum2(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Maps a decoded wire number back to a constant; any number outside 0 to 2 gives null,
         * which parseFrom treats as an unknown value rather than as an error.
         */
        public static Enum2 valueOf(int n) {
            switch (n) {
                case 0:
                    return X2_0;
                case 1:
                    return X2_1;
                case 2:
                    return X2_2;
                default:
                    return null;
            }
        }
    }

    /**
     * Value slot for field 1; it only counts while _X_INT32_MASK is set in _bitField0, since
     * clearing the field leaves the old value here.
     */
    private int xInt32;
    private static final int _X_INT32_FIELD_NUMBER = 1;
    /**
     * Tags follow the protocol buffers layout of field number times 8 plus wire type, so 1*8+0 = 8
     * marks a varint. Every tag in this class is below 128 and fits in a single varint byte, which
     * is why writeTo can emit tags with writeRawByte.
     */
    private static final int _X_INT32_TAG = 8;
    private static final int _X_INT32_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_INT32_TAG);
    /**
     * Each field owns a different power of two in _bitField0, from 1 for field 1 up to 16384 for
     * field 15, so all presence bits fit in one int.
     */
    private static final int _X_INT32_MASK = 1;

    public boolean hasXInt32() {
        return (_bitField0 & _X_INT32_MASK) != 0;
    }

    /**
     * Reading an unset field throws instead of returning a default, so callers must check
     * hasXInt32 first.
     */
    public int getXInt32() {
        if (!hasXInt32()) {
            throw new IllegalStateException("Field 'x_int32' is not set");
        }
        return xInt32;
    }

    /**
     * Stores the value, marks it present and drops the cached size, because the varint length
     * depends on the value; it returns this so calls can be chained.
     */
    public Numbers setXInt32(int xInt32) {
        this.xInt32 = xInt32;
        _bitField0 |= _X_INT32_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * Lowers only the presence bit; the old value stays in xInt32, but the getter no longer
     * returns it and writeTo no longer writes it.
     */
    public Numbers clearXInt32() {
        _bitField0 &= ~_X_INT32_MASK;
        _cachedSize = -1;
        return this;
    }

    private long xInt64;
    private static final int _X_INT64_FIELD_NUMBER = 2;
    private static final int _X_INT64_TAG = 16;
    private static final int _X_INT64_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_INT64_TAG);
    private static final int _X_INT64_MASK = 2;

    public boolean hasXInt64() {
        return (_bitField0 & _X_INT64_MASK) != 0;
    }

    public long getXInt64() {
        if (!hasXInt64()) {
            throw new IllegalStateException("Field 'x_int64' is not set");
        }
        return xInt64;
    }

    public Numbers setXInt64(long xInt64) {
        this.xInt64 = xInt64;
        _bitField0 |= _X_INT64_MASK;
        _cachedSize = -1;
        return this;
    }

    public Numbers clearXInt64() {
        _bitField0 &= ~_X_INT64_MASK;
        _cachedSize = -1;
        return this;
    }

    private int xUint32;
    private static final int _X_UINT32_FIELD_NUMBER = 3;
    private static final int _X_UINT32_TAG = 24;
    private static final int _X_UINT32_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_UINT32_TAG);
    private static final int _X_UINT32_MASK = 4;

    public boolean hasXUint32() {
        return (_bitField0 & _X_UINT32_MASK) != 0;
    }

    public int getXUint32() {
        if (!hasXUint32()) {
            throw new IllegalStateException("Field 'x_uint32' is not set");
        }
        return xUint32;
    }

    public Numbers setXUint32(int xUint32) {
        this.xUint32 = xUint32;
        _bitField0 |= _X_UINT32_MASK;
        _cachedSize = -1;
        return this;
    }

    public Numbers clearXUint32() {
        _bitField0 &= ~_X_UINT32_MASK;
        _cachedSize = -1;
        return this;
    }

    private long xUint64;
    private static final int _X_UINT64_FIELD_NUMBER = 4;
    private static final int _X_UINT64_TAG = 32;
    private static final int _X_UINT64_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_UINT64_TAG);
    private static final int _X_UINT64_MASK = 8;

    public boolean hasXUint64() {
        return (_bitField0 & _X_UINT64_MASK) != 0;
    }

    public long getXUint64() {
        if (!hasXUint64()) {
            throw new IllegalStateException("Field 'x_uint64' is not set");
        }
        return xUint64;
    }

    public Numbers setXUint64(long xUint64) {
        this.xUint64 = xUint64;
        _bitField0 |= _X_UINT64_MASK;
        _cachedSize = -1;
        return this;
    }

    public Numbers clearXUint64() {
        _bitField0 &= ~_X_UINT64_MASK;
        _cachedSize = -1;
        return this;
    }

    private int xSint32;
    private static final int _X_SINT32_FIELD_NUMBER = 5;
    /**
     * 5*8+0 = 40 is still a varint tag, but this value is written and sized with the signed varint
     * routines rather than the plain ones used for xInt32.
     */
    private static final int _X_SINT32_TAG = 40;
    private static final int _X_SINT32_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_SINT32_TAG);
    private static final int _X_SINT32_MASK = 16;

    public boolean hasXSint32() {
        return (_bitField0 & _X_SINT32_MASK) != 0;
    }

    public int getXSint32() {
        if (!hasXSint32()) {
            throw new IllegalStateException("Field 'x_sint32' is not set");
        }
        return xSint32;
    }

    public Numbers setXSint32(int xSint32) {
        this.xSint32 = xSint32;
        _bitField0 |= _X_SINT32_MASK;
        _cachedSize = -1;
        return this;
    }

    public Numbers clearXSint32() {
        _bitField0 &= ~_X_SINT32_MASK;
        _cachedSize = -1;
        return this;
    }

    private long xSint64;
    private static final int _X_SINT64_FIELD_NUMBER = 6;
    private static final int _X_SINT64_TAG = 48;
    private static final int _X_SINT64_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_SINT64_TAG);
    private static final int _X_SINT64_MASK = 32;

    public boolean hasXSint64() {
        return (_bitField0 & _X_SINT64_MASK) != 0;
    }

    public long getXSint64() {
        if (!hasXSint64()) {
            throw new IllegalStateException("Field 'x_sint64' is not set");
        }
        return xSint64;
    }

    public Numbers setXSint64(long xSint64) {
        this.xSint64 = xSint64;
        _bitField0 |= _X_SINT64_MASK;
        _cachedSize = -1;
        return this;
    }

    public Numbers clearXSint64() {
        _bitField0 &= ~_X_SINT64_MASK;
        _cachedSize = -1;
        return this;
    }

    private int xFixed32;
    private static final int _X_FIXED32_FIELD_NUMBER = 7;
    /**
     * 7*8+5 = 61; wire type 5 carries a fixed four-byte payload, so the size of this field never
     * depends on its value.
     */
    private static final int _X_FIXED32_TAG = 61;
    private static final int _X_FIXED32_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_FIXED32_TAG);
    private static final int _X_FIXED32_MASK = 64;
    /**
     * Tag byte plus the four little-endian payload bytes, 1 + 4 = 5; getSerializedSize adds this
     * constant directly.
     */
    private static final int _X_FIXED32_TAG_TOTAL_SIZE = _X_FIXED32_TAG_SIZE + 4;

    public boolean hasXFixed32() {
        return (_bitField0 & _X_FIXED32_MASK) != 0;
    }

    public int getXFixed32() {
        if (!hasXFixed32()) {
            throw new IllegalStateException("Field 'x_fixed32' is not set");
        }
        return xFixed32;
    }

    public Numbers setXFixed32(int xFixed32) {
        this.xFixed32 = xFixed32;
        _bitField0 |= _X_FIXED32_MASK;
        _cachedSize = -1;
        return this;
    }

    public Numbers clearXFixed32() {
        _bitField0 &= ~_X_FIXED32_MASK;
        _cachedSize = -1;
        return this;
    }

    private long xFixed64;
    private static final int _X_FIXED64_FIELD_NUMBER = 8;
    /**
     * 8*8+1 = 65; wire type 1 carries a fixed eight-byte payload, for a total of 1 + 8 = 9 bytes.
     */
    private static final int _X_FIXED64_TAG = 65;
    private static final int _X_FIXED64_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_FIXED64_TAG);
    private static final int _X_FIXED64_MASK = 128;
    private static final int _X_FIXED64_TAG_TOTAL_SIZE = _X_FIXED64_TAG_SIZE + 8;

    public boolean hasXFixed64() {
        return (_bitField0 & _X_FIXED64_MASK) != 0;
    }

    public long getXFixed64() {
        if (!hasXFixed64()) {
            throw new IllegalStateException("Field 'x_fixed64' is not set");
        }
        return xFixed64;
    }

    public Numbers setXFixed64(long xFixed64) {
        this.xFixed64 = xFixed64;
        _bitField0 |= _X_FIXED64_MASK;
        _cachedSize = -1;
        return this;
    }

    public Numbers clearXFixed64() {
        _bitField0 &= ~_X_FIXED64_MASK;
        _cachedSize = -1;
        return this;
    }

    private int xSfixed32;
    private static final int _X_SFIXED32_FIELD_NUMBER = 9;
    /**
     * 9*8+5 = 77; encoded exactly like xFixed32, written little-endian and read back with
     * readFixedInt32, so the sign travels in the raw bits.
     */
    private static final int _X_SFIXED32_TAG = 77;
    private static final int _X_SFIXED32_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_SFIXED32_TAG);
    private static final int _X_SFIXED32_MASK = 256;
    private static final int _X_SFIXED32_TAG_TOTAL_SIZE = _X_SFIXED32_TAG_SIZE + 4;

    public boolean hasXSfixed32() {
        return (_bitField0 & _X_SFIXED32_MASK) != 0;
    }

    public int getXSfixed32() {
        if (!hasXSfixed32()) {
            throw new IllegalStateException("Field 'x_sfixed32' is not set");
        }
        return xSfixed32;
    }

    public Numbers setXSfixed32(int xSfixed32) {
        this.xSfixed32 = xSfixed32;
        _bitField0 |= _X_SFIXED32_MASK;
        _cachedSize = -1;
        return this;
    }

    public Numbers clearXSfixed32() {
        _bitField0 &= ~_X_SFIXED32_MASK;
        _cachedSize = -1;
        return this;
    }

    private long xSfixed64;
    private static final int _X_SFIXED64_FIELD_NUMBER = 10;
    /**
     * 10*8+1 = 81; same eight-byte layout as xFixed64, read with readFixedInt64.
     */
    private static final int _X_SFIXED64_TAG = 81;
    private static final int _X_SFIXED64_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_SFIXED64_TAG);
    private static final int _X_SFIXED64_MASK = 512;
    private static final int _X_SFIXED64_TAG_TOTAL_SIZE = _X_SFIXED64_TAG_SIZE + 8;

    public boolean hasXSfixed64() {
        return (_bitField0 & _X_SFIXED64_MASK) != 0;
    }

    public long getXSfixed64() {
        if (!hasXSfixed64()) {
            throw new IllegalStateException("Field 'x_sfixed64' is not set");
        }
        return xSfixed64;
    }

    public Numbers setXSfixed64(long xSfixed64) {
        this.xSfixed64 = xSfixed64;
        _bitField0 |= _X_SFIXED64_MASK;
        _cachedSize = -1;
        return this;
    }

    public Numbers clearXSfixed64() {
        _bitField0 &= ~_X_SFIXED64_MASK;
        _cachedSize = -1;
        return this;
    }

    private float xFloat;
    private static final int _X_FLOAT_FIELD_NUMBER = 11;
    /**
     * 11*8+5 = 93; the float goes out as four raw bytes through writeRawFloat.
     */
    private static final int _X_FLOAT_TAG = 93;
    private static final int _X_FLOAT_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_FLOAT_TAG);
    private static final int _X_FLOAT_MASK = 1024;
    private static final int _X_FLOAT_TAG_TOTAL_SIZE = _X_FLOAT_TAG_SIZE + 4;

    public boolean hasXFloat() {
        return (_bitField0 & _X_FLOAT_MASK) != 0;
    }

    public float getXFloat() {
        if (!hasXFloat()) {
            throw new IllegalStateException("Field 'x_float' is not set");
        }
        return xFloat;
    }

    public Numbers setXFloat(float xFloat) {
        this.xFloat = xFloat;
        _bitField0 |= _X_FLOAT_MASK;
        _cachedSize = -1;
        return this;
    }

    public Numbers clearXFloat() {
        _bitField0 &= ~_X_FLOAT_MASK;
        _cachedSize = -1;
        return this;
    }

    private double xDouble;
    private static final int _X_DOUBLE_FIELD_NUMBER = 12;
    /**
     * 12*8+1 = 97; the double goes out as eight raw bytes through writeRawDouble.
     */
    private static final int _X_DOUBLE_TAG = 97;
    private static final int _X_DOUBLE_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_DOUBLE_TAG);
    private static final int _X_DOUBLE_MASK = 2048;
    private static final int _X_DOUBLE_TAG_TOTAL_SIZE = _X_DOUBLE_TAG_SIZE + 8;

    public boolean hasXDouble() {
        return (_bitField0 & _X_DOUBLE_MASK) != 0;
    }

    public double getXDouble() {
        if (!hasXDouble()) {
            throw new IllegalStateException("Field 'x_double' is not set");
        }
        return xDouble;
    }

    public Numbers setXDouble(double xDouble) {
        this.xDouble = xDouble;
        _bitField0 |= _X_DOUBLE_MASK;
        _cachedSize = -1;
        return this;
    }

    public Numbers clearXDouble() {
        _bitField0 &= ~_X_DOUBLE_MASK;
        _cachedSize = -1;
        return this;
    }

    private boolean xBool;
    private static final int _X_BOOL_FIELD_NUMBER = 13;
    /**
     * 13*8+0 = 104 is a varint tag, but writeTo always emits the value as one byte, 1 or 0, so the
     * total is a fixed 1 + 1 = 2 bytes.
     */
    private static final int _X_BOOL_TAG = 104;
    private static final int _X_BOOL_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_BOOL_TAG);
    private static final int _X_BOOL_MASK = 4096;
    private static final int _X_BOOL_TAG_TOTAL_SIZE = _X_BOOL_TAG_SIZE + 1;

    public boolean hasXBool() {
        return (_bitField0 & _X_BOOL_MASK) != 0;
    }

    public boolean isXBool() {
        if (!hasXBool()) {
            throw new IllegalStateException("Field 'x_bool' is not set");
        }
        return xBool;
    }

    public Numbers setXBool(boolean xBool) {
        this.xBool = xBool;
        _bitField0 |= _X_BOOL_MASK;
        _cachedSize = -1;
        return this;
    }

    public Numbers clearXBool() {
        _bitField0 &= ~_X_BOOL_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * Relies on Enum1 offering getValue for writing and a static valueOf that returns null for
     * numbers it does not know.
     */
    private Enum1 enum1;
    private static final int _ENUM1_FIELD_NUMBER = 14;
    private static final int _ENUM1_TAG = 112;
    private static final int _ENUM1_TAG_SIZE = LightProtoCodec.computeVarIntSize(_ENUM1_TAG);
    private static final int _ENUM1_MASK = 8192;

    public boolean hasEnum1() {
        return (_bitField0 & _ENUM1_MASK) != 0;
    }

    public Enum1 getEnum1() {
        if (!hasEnum1()) {
            throw new IllegalStateException("Field 'enum1' is not set");
        }
        return enum1;
    }

    /**
     * A present enum1 must be non-null, because writeTo and getSerializedSize call
     * enum1.getValue() whenever its bit is set.
     */
    public Numbers setEnum1(Enum1 enum1) {
        this.enum1 = enum1;
        _bitField0 |= _ENUM1_MASK;
        _cachedSize = -1;
        return this;
    }

    public Numbers clearEnum1() {
        _bitField0 &= ~_ENUM1_MASK;
        _cachedSize = -1;
        return this;
    }

    private Enum2 enum2;
    private static final int _ENUM2_FIELD_NUMBER = 15;
    /**
     * 15*8+0 = 120, the largest tag here, still below 128 and so still one byte.
     */
    private static final int _ENUM2_TAG = 120;
    private static final int _ENUM2_TAG_SIZE = LightProtoCodec.computeVarIntSize(_ENUM2_TAG);
    private static final int _ENUM2_MASK = 16384;

    public boolean hasEnum2() {
        return (_bitField0 & _ENUM2_MASK) != 0;
    }

    public Enum2 getEnum2() {
        if (!hasEnum2()) {
            throw new IllegalStateException("Field 'enum2' is not set");
        }
        return enum2;
    }

    /**
     * Like setEnum1, a present enum2 must be non-null, because writeTo and getSerializedSize call
     * getValue on it.
     */
    public Numbers setEnum2(Enum2 enum2) {
        this.enum2 = enum2;
        _bitField0 |= _ENUM2_MASK;
        _cachedSize = -1;
        return this;
    }

    public Numbers clearEnum2() {
        _bitField0 &= ~_ENUM2_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * Presence bits for all fifteen fields, 0 when nothing is set; clear resets it, and parseFrom
     * sets a bit for each recognized field it reads.
     */
    private int _bitField0;
    private static final int _REQUIRED_FIELDS_MASK0 = 0;

    /**
     * -1 means the size is unknown; any value above -1, including 0 for an empty message, is
     * returned by getSerializedSize without recounting.
     */
    private int _cachedSize;
    /**
     * The buffer most recently parsed from, kept after parseFrom and dropped by clear and
     * _materialize; no accessor in this class reads from it.
     */
    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf _b) {
        // The start position is taken before anything is written, so the final writer index can be
        // set from it.
        final int _writeIdx = _b.writerIndex();
        // The size is needed first: it is both the space reserved and the distance the writer
        // index moves at the end.
        final int _serializedSize = getSerializedSize();
        // Reserving space must come before reading the address or array, because growing the
        // buffer can replace its backing storage.
        _b.ensureWritable(_serializedSize);

        final Object _base;
        final long _baseOffset;
        // Direct buffers give a native address used with a null base; heap buffers give their
        // array, addressed from the array base offset plus the buffer's own arrayOffset, so the
        // same raw write calls serve both kinds.
        if (_b.hasMemoryAddress()) {
            _base = null;
            _baseOffset = _b.memoryAddress();
        } else {
            _base = _b.array();
            _baseOffset = LightProtoCodec.BYTE_ARRAY_BASE_OFFSET + _b.arrayOffset();
        }
        // Absolute write cursor; each raw write returns the cursor moved past the bytes it wrote,
        // and fields go out in field-number order.
        long _addr = _baseOffset + _writeIdx;

        // Example: with only setXInt32(150), this writes tag byte 8 and then the varint bytes 0x96
        // 0x01, three bytes in all, matching getSerializedSize.
        if (hasXInt32()) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _X_INT32_TAG);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, xInt32);
        }

        if (hasXInt64()) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _X_INT64_TAG);
            _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, xInt64);
        }

        if (hasXUint32()) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _X_UINT32_TAG);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, xUint32);
        }

        if (hasXUint64()) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _X_UINT64_TAG);
            _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, xUint64);
        }

        if (hasXSint32()) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _X_SINT32_TAG);
            _addr = LightProtoCodec.writeRawSignedVarInt(_base, _addr, xSint32);
        }

        if (hasXSint64()) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _X_SINT64_TAG);
            _addr = LightProtoCodec.writeRawSignedVarInt64(_base, _addr, xSint64);
        }

        if (hasXFixed32()) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _X_FIXED32_TAG);
            _addr = LightProtoCodec.writeRawLittleEndian32(_base, _addr, xFixed32);
        }

        if (hasXFixed64()) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _X_FIXED64_TAG);
            _addr = LightProtoCodec.writeRawLittleEndian64(_base, _addr, xFixed64);
        }

        if (hasXSfixed32()) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _X_SFIXED32_TAG);
            _addr = LightProtoCodec.writeRawLittleEndian32(_base, _addr, xSfixed32);
        }

        if (hasXSfixed64()) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _X_SFIXED64_TAG);
            _addr = LightProtoCodec.writeRawLittleEndian64(_base, _addr, xSfixed64);
        }

        if (hasXFloat()) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _X_FLOAT_TAG);
            _addr = LightProtoCodec.writeRawFloat(_base, _addr, xFloat);
        }

        if (hasXDouble()) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _X_DOUBLE_TAG);
            _addr = LightProtoCodec.writeRawDouble(_base, _addr, xDouble);
        }

        if (hasXBool()) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _X_BOOL_TAG);
            // The bool payload is one byte, 1 or 0, in line with the fixed _X_BOOL_TAG_TOTAL_SIZE.
            _addr = LightProtoCodec.writeRawByte(_base, _addr, xBool ? 1 : 0);
        }

        if (hasEnum1()) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _ENUM1_TAG);
            // Enums are written by the number passed to their constant, not by ordinal.
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, enum1.getValue());
        }

        if (hasEnum2()) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _ENUM2_TAG);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, enum2.getValue());
        }

        // The writer index moves by the computed size, not by _addr, so the raw writes above must
        // produce exactly that many bytes; if a write branch and its size branch disagree, the
        // index ends up wrong.
        _b.writerIndex(_writeIdx + _serializedSize);
        return _serializedSize;
    }

    @Override
    public int getSerializedSize() {
        // A cached size stays valid until a setter, clear method, clear or copyFrom resets it to
        // -1.
        if (_cachedSize > -1) {
            return _cachedSize;
        }

        // Adds tag size plus payload size for each present field; for example, xInt32 = 150 and a
        // set xDouble give 1 + 2 + 9 = 12.
        int _size = 0;

        if (hasXInt32()) {
            _size += _X_INT32_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(xInt32);
        }

        if (hasXInt64()) {
            _size += _X_INT64_TAG_SIZE;
            _size += LightProtoCodec.computeVarInt64Size(xInt64);
        }

        if (hasXUint32()) {
            _size += _X_UINT32_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(xUint32);
        }

        if (hasXUint64()) {
            _size += _X_UINT64_TAG_SIZE;
            _size += LightProtoCodec.computeVarInt64Size(xUint64);
        }

        if (hasXSint32()) {
            _size += _X_SINT32_TAG_SIZE;
            // Signed fields are sized with the signed varint routines so that the count matches
            // writeRawSignedVarInt.
            _size += LightProtoCodec.computeSignedVarIntSize(xSint32);
        }

        if (hasXSint64()) {
            _size += _X_SINT64_TAG_SIZE;
            _size += LightProtoCodec.computeSignedVarInt64Size(xSint64);
        }

        // Fixed-width fields add their precomputed tag-plus-payload totals, with no work that
        // depends on the value.
        if (hasXFixed32()) {
            _size += _X_FIXED32_TAG_TOTAL_SIZE;
        }

        if (hasXFixed64()) {
            _size += _X_FIXED64_TAG_TOTAL_SIZE;
        }

        if (hasXSfixed32()) {
            _size += _X_SFIXED32_TAG_TOTAL_SIZE;
        }

        if (hasXSfixed64()) {
            _size += _X_SFIXED64_TAG_TOTAL_SIZE;
        }

        if (hasXFloat()) {
            _size += _X_FLOAT_TAG_TOTAL_SIZE;
        }

        if (hasXDouble()) {
            _size += _X_DOUBLE_TAG_TOTAL_SIZE;
        }

        if (hasXBool()) {
            _size += _X_BOOL_TAG_TOTAL_SIZE;
        }

        if (hasEnum1()) {
            _size += _ENUM1_TAG_SIZE;
            // Enum size comes from the wire number, so a larger number can need more than one
            // payload byte.
            _size += LightProtoCodec.computeVarIntSize(enum1.getValue());
        }

        if (hasEnum2()) {
            _size += _ENUM2_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(enum2.getValue());
        }

        // The result is cached until the next change.
        _cachedSize = _size;
        return _size;
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        // Starts from an empty message: all presence bits drop and the cache is invalidated, so
        // fields missing from the input read as unset.
        clear();

        // Parsing stops at this absolute index, so _size bytes are consumed from the current
        // reader index; with _size 0 the loop body never runs.
        final int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            // Tags are read as full varints even though each known tag is one byte, so multi-byte
            // tags of other fields reach the default branch.
            final int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
                case _X_INT32_TAG:
                    // A tag that occurs twice overwrites the earlier value, so the last occurrence
                    // wins.
                    _bitField0 |= _X_INT32_MASK;
                    xInt32 = LightProtoCodec.readVarInt(_buffer);
                    break;
                case _X_INT64_TAG:
                    _bitField0 |= _X_INT64_MASK;
                    xInt64 = LightProtoCodec.readVarInt64(_buffer);
                    break;
                case _X_UINT32_TAG:
                    _bitField0 |= _X_UINT32_MASK;
                    xUint32 = LightProtoCodec.readVarInt(_buffer);
                    break;
                case _X_UINT64_TAG:
                    _bitField0 |= _X_UINT64_MASK;
                    xUint64 = LightProtoCodec.readVarInt64(_buffer);
                    break;
                case _X_SINT32_TAG:
                    _bitField0 |= _X_SINT32_MASK;
                    xSint32 = LightProtoCodec.readSignedVarInt(_buffer);
                    break;
                case _X_SINT64_TAG:
                    _bitField0 |= _X_SINT64_MASK;
                    xSint64 = LightProtoCodec.readSignedVarInt64(_buffer);
                    break;
                case _X_FIXED32_TAG:
                    _bitField0 |= _X_FIXED32_MASK;
                    xFixed32 = LightProtoCodec.readFixedInt32(_buffer);
                    break;
                case _X_FIXED64_TAG:
                    _bitField0 |= _X_FIXED64_MASK;
                    xFixed64 = LightProtoCodec.readFixedInt64(_buffer);
                    break;
                case _X_SFIXED32_TAG:
                    _bitField0 |= _X_SFIXED32_MASK;
                    xSfixed32 = LightProtoCodec.readFixedInt32(_buffer);
                    break;
                case _X_SFIXED64_TAG:
                    _bitField0 |= _X_SFIXED64_MASK;
                    xSfixed64 = LightProtoCodec.readFixedInt64(_buffer);
                    break;
                case _X_FLOAT_TAG:
                    _bitField0 |= _X_FLOAT_MASK;
                    xFloat = LightProtoCodec.readFloat(_buffer);
                    break;
                case _X_DOUBLE_TAG:
                    _bitField0 |= _X_DOUBLE_MASK;
                    xDouble = LightProtoCodec.readDouble(_buffer);
                    break;
                case _X_BOOL_TAG:
                    _bitField0 |= _X_BOOL_MASK;
                    // Only the value 1 reads as true; 0 and every other number read as false.
                    xBool = LightProtoCodec.readVarInt(_buffer) == 1;
                    break;
                case _ENUM1_TAG: {
                    // The varint is consumed either way; an unknown number leaves enum1 unset with
                    // its bit down instead of failing the parse.
                    final Enum1 v = Enum1.valueOf(LightProtoCodec.readVarInt(_buffer));
                    if (v != null) {
                        _bitField0 |= _ENUM1_MASK;
                        enum1 = v;
                    } else {
                        // Not written back, so the input size is not cached.
                        _hasUnknownFields = true;
                    }
                    break;
                }
                case _ENUM2_TAG: {
                    final Enum2 v = Enum2.valueOf(LightProtoCodec.readVarInt(_buffer));
                    if (v != null) {
                        _bitField0 |= _ENUM2_MASK;
                        enum2 = v;
                    } else {
                        _hasUnknownFields = true;
                    }
                    break;
                }
                default:
                    // Unrecognized tags are skipped according to their wire type and dropped, so a
                    // re-encoding would be shorter than the input; the flag keeps the input length
                    // out of the cache.
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
            }
        }

        // When only recognized fields were read, the input length is taken as the serialized size,
        // saving a recount.
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        // The buffer reference stays until clear or _materialize drops it.
        _parsedBuffer = _buffer;
    }

    /**
     * Resets only the presence bits, the cache and the parsed buffer; old values stay in memory,
     * hidden by the getters, and set methods overwrite them.
     */
    public Numbers clear() {
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Merges rather than replaces: only fields present in _other are set here, so fields set here
     * but absent from _other keep their values. Each setter also resets the cache, and
     * _parsedBuffer is left unchanged.
     */
    public Numbers copyFrom(Numbers _other) {
        _cachedSize = -1;

        if (_other.hasXInt32()) {
            setXInt32(_other.xInt32);
        }

        if (_other.hasXInt64()) {
            setXInt64(_other.xInt64);
        }

        if (_other.hasXUint32()) {
            setXUint32(_other.xUint32);
        }

        if (_other.hasXUint64()) {
            setXUint64(_other.xUint64);
        }

        if (_other.hasXSint32()) {
            setXSint32(_other.xSint32);
        }

        if (_other.hasXSint64()) {
            setXSint64(_other.xSint64);
        }

        if (_other.hasXFixed32()) {
            setXFixed32(_other.xFixed32);
        }

        if (_other.hasXFixed64()) {
            setXFixed64(_other.xFixed64);
        }

        if (_other.hasXSfixed32()) {
            setXSfixed32(_other.xSfixed32);
        }

        if (_other.hasXSfixed64()) {
            setXSfixed64(_other.xSfixed64);
        }

        if (_other.hasXFloat()) {
            setXFloat(_other.xFloat);
        }

        if (_other.hasXDouble()) {
            setXDouble(_other.xDouble);
        }

        if (_other.hasXBool()) {
            setXBool(_other.xBool);
        }

        if (_other.hasEnum1()) {
            setEnum1(_other.enum1);
        }

        if (_other.hasEnum2()) {
            setEnum2(_other.enum2);
        }

        return this;
    }

    /**
     * Drops the reference to the parsed buffer; every field is a primitive or an enum constant
     * already copied out, so nothing else needs to be detached.
     */
    void _materialize() {
        _parsedBuffer = null;
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size, boolean eager) {
        parseFrom(_buffer, _size);
        if (eager) {
            _materialize();
        }
    }

    public byte[] toByteArray() {
        // The array is sized to the exact serialized length, so writeTo fills it completely.
        byte[] bytes = new byte[getSerializedSize()];
        // A wrapped array starts with its writer index at the end, so all bytes are readable;
        // resetting it to 0 makes writeTo begin at the first byte and lets ensureWritable find
        // room inside the fixed capacity.
        ByteBuf buffer = Unpooled.wrappedBuffer(bytes).writerIndex(0);
        writeTo(buffer);
        // The wrapper writes straight into bytes, so the array holds the encoding without a
        // further copy.
        return bytes;
    }

    @Override
    public void parseFrom(byte[] bytes) {
        // The wrapper's readable bytes span the whole array, so the entire array is parsed as one
        // message, and _parsedBuffer keeps this wrapper afterwards.
        ByteBuf buffer = Unpooled.wrappedBuffer(bytes);
        parseFrom(buffer, buffer.readableBytes());
    }
}
