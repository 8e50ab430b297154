/*
 * Holds fourteen repeated protobuf fields, one enum field plus one field per scalar type, and
 * encodes every non-empty field in the packed wire form: one tag byte, a varint byte length, then
 * the values back to back. Callers fill the growable arrays through the add methods, and each add
 * resets the cached size. getSerializedSize computes and caches the byte count, and writeTo relies
 * on that count both to reserve space and to move the writer index after writing through raw
 * addresses. parseFrom clears the message, accepts each field in packed or unpacked form, and
 * caches the input length as the size only when nothing was read unpacked, skipped or dropped.
 * toByteArray and parseFrom(byte[]) wrap these two paths for plain byte arrays.
 */
package io.github.branenor.lightproto.tests;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.Arrays;

/**
 * Each field is stored as a primitive or Enum array plus a separate count, so the array length is
 * only capacity and just the first count slots hold live values.
 */
public final class RepeatedPacked implements LightProtoCodec.LightProtoMessage {
    /**
     * Each constant carries its wire number explicitly, and valueOf(int) maps a wire number back
     * to a constant; parseFrom relies on its null result to drop numbers it does not know.
     */
    public enum Enum {
        X2_0(0),
        X2_1(1),
        X2_2(2);

        /**
         * The number writeTo emits and getSerializedSize sizes, both read through getValue().
         */
        private final int value;

        /**
         * These int constants exist so that valueOf can switch on compile-time constants, because
         * a case label cannot call getValue().
         */
        public static final int X2_0_VALUE = 0;
        public static final int X2_1_VALUE = 1;
        public static final int X2_2_VALUE = 2;

        Enum(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Overloads the implicit valueOf(String): valueOf(2) returns X2_2, and valueOf(5) returns
         * null instead of throwing.
         */
        public static Enum valueOf(int n) {
            switch (n) {
                case X2_0_VALUE:
                    return X2_0;
                case X2_1_VALUE:
                    return X2_1;
                case X2_2_VALUE:
                    return X2_2;
                default:
                    return null;
            }
        }
    }

    /**
     * Allocated lazily by the first addEnum1 and null until then; after clearEnum1 or clear it
     * keeps its capacity and its stale entries beyond _enum1sCount.
     */
    private Enum[] enum1s = null;
    /**
     * Number of live entries; every accessor and both encoding loops stop at this count, never at
     * enum1s.length.
     */
    private int _enum1sCount = 0;

    /**
     * Tags follow the protobuf rule of field number shifted left by three, ORed with the wire
     * type: 1<<3|0 = 8 for a single varint value, and 1<<3|2 = 10 for a length-delimited packed
     * group.
     */
    private static final int _ENUM1_FIELD_NUMBER = 1;
    private static final int _ENUM1_TAG = 8;
    /**
     * Evaluates to one byte because 8 is below 128; getSerializedSize counts this size for the
     * packed tag, which matches the single raw byte writeTo emits because 10 is also below 128.
     */
    private static final int _ENUM1_TAG_SIZE = LightProtoCodec.computeVarIntSize(_ENUM1_TAG);
    private static final int _ENUM1_TAG_PACKED = 10;

    public int getEnum1sCount() {
        return _enum1sCount;
    }

    /**
     * Checks against the live count rather than the array length, so slots left over from a clear
     * cannot be reached; after three adds and a clear, index 0 throws.
     */
    public Enum getEnum1At(int idx) {
        if (idx < 0 || idx >= _enum1sCount) {
            throw new IndexOutOfBoundsException(
                    "Index " + idx + " is out of the list size (" + _enum1sCount + ") for field 'enum1'");
        }
        return enum1s[idx];
    }

    /**
     * Grows by doubling from an initial capacity of four: the fifth add copies into an array of
     * eight, and the ninth into one of sixteen.
     */
    public void addEnum1(Enum enum1) {
        if (enum1s == null) {
            enum1s = new Enum[4];
        }
        if (enum1s.length == _enum1sCount) {
            enum1s = Arrays.copyOf(enum1s, _enum1sCount * 2);
        }
        // Every mutation sets the cached size to -1 so that the next getSerializedSize recomputes
        // it; writeTo trusts that value to place the writer index.
        _cachedSize = -1;

        enum1s[_enum1sCount++] = enum1;

    }

    /**
     * Resets only the count, so the backing array and its capacity are reused by later adds;
     * returns this for chaining.
     */
    public RepeatedPacked clearEnum1() {
        _enum1sCount = 0;
        _cachedSize = -1;
        return this;
    }

    private long[] xInt64s = null;
    private int _xInt64sCount = 0;

    /**
     * Field 2 tags: 2<<3|0 = 16 for the unpacked form, 2<<3|2 = 18 for a packed group.
     */
    private static final int _X_INT64_FIELD_NUMBER = 2;
    private static final int _X_INT64_TAG = 16;
    private static final int _X_INT64_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_INT64_TAG);
    private static final int _X_INT64_TAG_PACKED = 18;

    public int getXInt64sCount() {
        return _xInt64sCount;
    }

    public long getXInt64At(int idx) {
        if (idx < 0 || idx >= _xInt64sCount) {
            throw new IndexOutOfBoundsException(
                    "Index " + idx + " is out of the list size (" + _xInt64sCount + ") for field 'x_int64'");
        }
        return xInt64s[idx];
    }

    /**
     * Same growth rule as addEnum1: capacity four at first, doubled whenever the count reaches the
     * array length.
     */
    public void addXInt64(long xInt64) {
        if (xInt64s == null) {
            xInt64s = new long[4];
        }
        if (xInt64s.length == _xInt64sCount) {
            xInt64s = Arrays.copyOf(xInt64s, _xInt64sCount * 2);
        }
        _cachedSize = -1;

        xInt64s[_xInt64sCount++] = xInt64;

    }

    public RepeatedPacked clearXInt64() {
        _xInt64sCount = 0;
        _cachedSize = -1;
        return this;
    }

    private int[] xUint32s = null;
    private int _xUint32sCount = 0;

    /**
     * Field 3 tags: 3<<3|0 = 24 unpacked, 3<<3|2 = 26 packed.
     */
    private static final int _X_UINT32_FIELD_NUMBER = 3;
    private static final int _X_UINT32_TAG = 24;
    private static final int _X_UINT32_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_UINT32_TAG);
    private static final int _X_UINT32_TAG_PACKED = 26;

    public int getXUint32sCount() {
        return _xUint32sCount;
    }

    public int getXUint32At(int idx) {
        if (idx < 0 || idx >= _xUint32sCount) {
            throw new IndexOutOfBoundsException(
                    "Index " + idx + " is out of the list size (" + _xUint32sCount + ") for field 'x_uint32'");
        }
        return xUint32s[idx];
    }

    public void addXUint32(int xUint32) {
        if (xUint32s == null) {
            xUint32s = new int[4];
        }
        if (xUint32s.length == _xUint32sCount) {
            xUint32s = Arrays.copyOf(xUint32s, _xUint32sCount * 2);
        }
        _cachedSize = -1;

        xUint32s[_xUint32sCount++] = xUint32;

    }

    public RepeatedPacked clearXUint32() {
        _xUint32sCount = 0;
        _cachedSize = -1;
        return this;
    }

    private long[] xUint64s = null;
    private int _xUint64sCount = 0;

    /**
     * Field 4 tags: 4<<3|0 = 32 unpacked, 4<<3|2 = 34 packed.
     */
    private static final int _X_UINT64_FIELD_NUMBER = 4;
    private static final int _X_UINT64_TAG = 32;
    private static final int _X_UINT64_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_UINT64_TAG);
    private static final int _X_UINT64_TAG_PACKED = 34;

    public int getXUint64sCount() {
        return _xUint64sCount;
    }

    public long getXUint64At(int idx) {
        if (idx < 0 || idx >= _xUint64sCount) {
            throw new IndexOutOfBoundsException(
                    "Index " + idx + " is out of the list size (" + _xUint64sCount + ") for field 'x_uint64'");
        }
        return xUint64s[idx];
    }

    public void addXUint64(long xUint64) {
        if (xUint64s == null) {
            xUint64s = new long[4];
        }
        if (xUint64s.length == _xUint64sCount) {
            xUint64s = Arrays.copyOf(xUint64s, _xUint64sCount * 2);
        }
        _cachedSize = -1;

        xUint64s[_xUint64sCount++] = xUint64;

    }

    public RepeatedPacked clearXUint64() {
        _xUint64sCount = 0;
        _cachedSize = -1;
        return this;
    }

    private int[] xSint32s = null;
    private int _xSint32sCount = 0;

    /**
     * Field 5 tags: 5<<3|0 = 40 unpacked, 5<<3|2 = 42 packed; values of this field go through the
     * signed varint helpers in writeTo, getSerializedSize and parseFrom alike.
     */
    private static final int _X_SINT32_FIELD_NUMBER = 5;
    private static final int _X_SINT32_TAG = 40;
    private static final int _X_SINT32_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_SINT32_TAG);
    private static final int _X_SINT32_TAG_PACKED = 42;

    public int getXSint32sCount() {
        return _xSint32sCount;
    }

    public int getXSint32At(int idx) {
        if (idx < 0 || idx >= _xSint32sCount) {
            throw new IndexOutOfBoundsException(
                    "Index " + idx + " is out of the list size (" + _xSint32sCount + ") for field 'x_sint32'");
        }
        return xSint32s[idx];
    }

    public void addXSint32(int xSint32) {
        if (xSint32s == null) {
            xSint32s = new int[4];
        }
        if (xSint32s.length == _xSint32sCount) {
            xSint32s = Arrays.copyOf(xSint32s, _xSint32sCount * 2);
        }
        _cachedSize = -1;

        xSint32s[_xSint32sCount++] = xSint32;

    }

    public RepeatedPacked clearXSint32() {
        _xSint32sCount = 0;
        _cachedSize = -1;
        return this;
    }

    private long[] xSint64s = null;
    private int _xSint64sCount = 0;

    /**
     * Field 6 tags: 6<<3|0 = 48 unpacked, 6<<3|2 = 50 packed, with the 64-bit signed varint
     * helpers.
     */
    private static final int _X_SINT64_FIELD_NUMBER = 6;
    private static final int _X_SINT64_TAG = 48;
    private static final int _X_SINT64_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_SINT64_TAG);
    private static final int _X_SINT64_TAG_PACKED = 50;

    public int getXSint64sCount() {
        return _xSint64sCount;
    }

    public long getXSint64At(int idx) {
        if (idx < 0 || idx >= _xSint64sCount) {
            throw new IndexOutOfBoundsException(
                    "Index " + idx + " is out of the list size (" + _xSint64sCount + ") for field 'x_sint64'");
        }
        return xSint64s[idx];
    }

    public void addXSint64(long xSint64) {
        if (xSint64s == null) {
            xSint64s = new long[4];
        }
        if (xSint64s.length == _xSint64sCount) {
            xSint64s = Arrays.copyOf(xSint64s, _xSint64sCount * 2);
        }
        _cachedSize = -1;

        xSint64s[_xSint64sCount++] = xSint64;

    }

    public RepeatedPacked clearXSint64() {
        _xSint64sCount = 0;
        _cachedSize = -1;
        return this;
    }

    private int[] xFixed32s = null;
    private int _xFixed32sCount = 0;

    private static final int _X_FIXED32_FIELD_NUMBER = 7;
    /**
     * Wire type 5 marks a four-byte value, so the unpacked tag is 7<<3|5 = 61, while the packed
     * group uses 7<<3|2 = 58.
     */
    private static final int _X_FIXED32_TAG = 61;
    private static final int _X_FIXED32_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_FIXED32_TAG);
    /**
     * One tag byte plus four value bytes gives 5, the length of a single unpacked entry of this
     * field.
     */
    private static final int _X_FIXED32_TAG_TOTAL_SIZE = _X_FIXED32_TAG_SIZE + 4;
    private static final int _X_FIXED32_TAG_PACKED = 58;

    public int getXFixed32sCount() {
        return _xFixed32sCount;
    }

    public int getXFixed32At(int idx) {
        if (idx < 0 || idx >= _xFixed32sCount) {
            throw new IndexOutOfBoundsException(
                    "Index " + idx + " is out of the list size (" + _xFixed32sCount + ") for field 'x_fixed32'");
        }
        return xFixed32s[idx];
    }

    public void addXFixed32(int xFixed32) {
        if (xFixed32s == null) {
            xFixed32s = new int[4];
        }
        if (xFixed32s.length == _xFixed32sCount) {
            xFixed32s = Arrays.copyOf(xFixed32s, _xFixed32sCount * 2);
        }
        _cachedSize = -1;

        xFixed32s[_xFixed32sCount++] = xFixed32;

    }

    public RepeatedPacked clearXFixed32() {
        _xFixed32sCount = 0;
        _cachedSize = -1;
        return this;
    }

    private long[] xFixed64s = null;
    private int _xFixed64sCount = 0;

    private static final int _X_FIXED64_FIELD_NUMBER = 8;
    /**
     * Wire type 1 marks an eight-byte value: 8<<3|1 = 65 unpacked, 8<<3|2 = 66 packed.
     */
    private static final int _X_FIXED64_TAG = 65;
    private static final int _X_FIXED64_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_FIXED64_TAG);
    /**
     * One tag byte plus eight value bytes gives 9.
     */
    private static final int _X_FIXED64_TAG_TOTAL_SIZE = _X_FIXED64_TAG_SIZE + 8;
    private static final int _X_FIXED64_TAG_PACKED = 66;

    public int getXFixed64sCount() {
        return _xFixed64sCount;
    }

    public long getXFixed64At(int idx) {
        if (idx < 0 || idx >= _xFixed64sCount) {
            throw new IndexOutOfBoundsException(
                    "Index " + idx + " is out of the list size (" + _xFixed64sCount + ") for field 'x_fixed64'");
        }
        return xFixed64s[idx];
    }

    public void addXFixed64(long xFixed64) {
        if (xFixed64s == null) {
            xFixed64s = new long[4];
        }
        if (xFixed64s.length == _xFixed64sCount) {
            xFixed64s = Arrays.copyOf(xFixed64s, _xFixed64sCount * 2);
        }
        _cachedSize = -1;

        xFixed64s[_xFixed64sCount++] = xFixed64;

    }

    public RepeatedPacked clearXFixed64() {
        _xFixed64sCount = 0;
        _cachedSize = -1;
        return this;
    }

    private int[] xSfixed32s = null;
    private int _xSfixed32sCount = 0;

    private static final int _X_SFIXED32_FIELD_NUMBER = 9;
    /**
     * Four-byte wire type again: 9<<3|5 = 77 unpacked, 9<<3|2 = 74 packed.
     */
    private static final int _X_SFIXED32_TAG = 77;
    private static final int _X_SFIXED32_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_SFIXED32_TAG);
    private static final int _X_SFIXED32_TAG_TOTAL_SIZE = _X_SFIXED32_TAG_SIZE + 4;
    private static final int _X_SFIXED32_TAG_PACKED = 74;

    public int getXSfixed32sCount() {
        return _xSfixed32sCount;
    }

    public int getXSfixed32At(int idx) {
        if (idx < 0 || idx >= _xSfixed32sCount) {
            throw new IndexOutOfBoundsException(
                    "Index " + idx + " is out of the list size (" + _xSfixed32sCount + ") for field 'x_sfixed32'");
        }
        return xSfixed32s[idx];
    }

    public void addXSfixed32(int xSfixed32) {
        if (xSfixed32s == null) {
            xSfixed32s = new int[4];
        }
        if (xSfixed32s.length == _xSfixed32sCount) {
            xSfixed32s = Arrays.copyOf(xSfixed32s, _xSfixed32sCount * 2);
        }
        _cachedSize = -1;

        xSfixed32s[_xSfixed32sCount++] = xSfixed32;

    }

    public RepeatedPacked clearXSfixed32() {
        _xSfixed32sCount = 0;
        _cachedSize = -1;
        return this;
    }

    private long[] xSfixed64s = null;
    private int _xSfixed64sCount = 0;

    private static final int _X_SFIXED64_FIELD_NUMBER = 10;
    /**
     * Eight-byte wire type: 10<<3|1 = 81 unpacked, 10<<3|2 = 82 packed.
     */
    private static final int _X_SFIXED64_TAG = 81;
    private static final int _X_SFIXED64_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_SFIXED64_TAG);
    private static final int _X_SFIXED64_TAG_TOTAL_SIZE = _X_SFIXED64_TAG_SIZE + 8;
    private static final int _X_SFIXED64_TAG_PACKED = 82;

    public int getXSfixed64sCount() {
        return _xSfixed64sCount;
    }

    public long getXSfixed64At(int idx) {
        if (idx < 0 || idx >= _xSfixed64sCount) {
            throw new IndexOutOfBoundsException(
                    "Index " + idx + " is out of the list size (" + _xSfixed64sCount + ") for field 'x_sfixed64'");
        }
        return xSfixed64s[idx];
    }

    public void addXSfixed64(long xSfixed64) {
        if (xSfixed64s == null) {
            xSfixed64s = new long[4];
        }
        if (xSfixed64s.length == _xSfixed64sCount) {
            xSfixed64s = Arrays.copyOf(xSfixed64s, _xSfixed64sCount * 2);
        }
        _cachedSize = -1;

        xSfixed64s[_xSfixed64sCount++] = xSfixed64;

    }

    public RepeatedPacked clearXSfixed64() {
        _xSfixed64sCount = 0;
        _cachedSize = -1;
        return this;
    }

    private float[] xFloats = null;
    private int _xFloatsCount = 0;

    private static final int _X_FLOAT_FIELD_NUMBER = 11;
    /**
     * A float is four bytes, so the unpacked tag is 11<<3|5 = 93; the packed tag is 11<<3|2 = 90.
     */
    private static final int _X_FLOAT_TAG = 93;
    private static final int _X_FLOAT_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_FLOAT_TAG);
    private static final int _X_FLOAT_TAG_TOTAL_SIZE = _X_FLOAT_TAG_SIZE + 4;
    private static final int _X_FLOAT_TAG_PACKED = 90;

    public int getXFloatsCount() {
        return _xFloatsCount;
    }

    public float getXFloatAt(int idx) {
        if (idx < 0 || idx >= _xFloatsCount) {
            throw new IndexOutOfBoundsException(
                    "Index " + idx + " is out of the list size (" + _xFloatsCount + ") for field 'x_float'");
        }
        return xFloats[idx];
    }

    public void addXFloat(float xFloat) {
        if (xFloats == null) {
            xFloats = new float[4];
        }
        if (xFloats.length == _xFloatsCount) {
            xFloats = Arrays.copyOf(xFloats, _xFloatsCount * 2);
        }
        _cachedSize = -1;

        xFloats[_xFloatsCount++] = xFloat;

    }

    public RepeatedPacked clearXFloat() {
        _xFloatsCount = 0;
        _cachedSize = -1;
        return this;
    }

    private double[] xDoubles = null;
    private int _xDoublesCount = 0;

    private static final int _X_DOUBLE_FIELD_NUMBER = 12;
    /**
     * A double is eight bytes, so the unpacked tag is 12<<3|1 = 97; the packed tag is 12<<3|2 =
     * 98.
     */
    private static final int _X_DOUBLE_TAG = 97;
    private static final int _X_DOUBLE_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_DOUBLE_TAG);
    private static final int _X_DOUBLE_TAG_TOTAL_SIZE = _X_DOUBLE_TAG_SIZE + 8;
    private static final int _X_DOUBLE_TAG_PACKED = 98;

    public int getXDoublesCount() {
        return _xDoublesCount;
    }

    public double getXDoubleAt(int idx) {
        if (idx < 0 || idx >= _xDoublesCount) {
            throw new IndexOutOfBoundsException(
                    "Index " + idx + " is out of the list size (" + _xDoublesCount + ") for field 'x_double'");
        }
        return xDoubles[idx];
    }

    public void addXDouble(double xDouble) {
        if (xDoubles == null) {
            xDoubles = new double[4];
        }
        if (xDoubles.length == _xDoublesCount) {
            xDoubles = Arrays.copyOf(xDoubles, _xDoublesCount * 2);
        }
        _cachedSize = -1;

        xDoubles[_xDoublesCount++] = xDouble;

    }

    public RepeatedPacked clearXDouble() {
        _xDoublesCount = 0;
        _cachedSize = -1;
        return this;
    }

    private boolean[] xBools = null;
    private int _xBoolsCount = 0;

    private static final int _X_BOOL_FIELD_NUMBER = 13;
    /**
     * Bools use the varint wire type: 13<<3|0 = 104 unpacked, 13<<3|2 = 106 packed.
     */
    private static final int _X_BOOL_TAG = 104;
    private static final int _X_BOOL_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_BOOL_TAG);
    /**
     * One tag byte plus one value byte, since writeTo emits each bool as a single 0 or 1 byte.
     */
    private static final int _X_BOOL_TAG_TOTAL_SIZE = _X_BOOL_TAG_SIZE + 1;
    private static final int _X_BOOL_TAG_PACKED = 106;

    public int getXBoolsCount() {
        return _xBoolsCount;
    }

    public boolean getXBoolAt(int idx) {
        if (idx < 0 || idx >= _xBoolsCount) {
            throw new IndexOutOfBoundsException(
                    "Index " + idx + " is out of the list size (" + _xBoolsCount + ") for field 'x_bool'");
        }
        return xBools[idx];
    }

    public void addXBool(boolean xBool) {
        if (xBools == null) {
            xBools = new boolean[4];
        }
        if (xBools.length == _xBoolsCount) {
            xBools = Arrays.copyOf(xBools, _xBoolsCount * 2);
        }
        _cachedSize = -1;

        xBools[_xBoolsCount++] = xBool;

    }

    public RepeatedPacked clearXBool() {
        _xBoolsCount = 0;
        _cachedSize = -1;
        return this;
    }

    private int[] xInt32s = null;
    private int _xInt32sCount = 0;

    private static final int _X_INT32_FIELD_NUMBER = 14;
    /**
     * Field 14 tags: 14<<3|0 = 112 and 14<<3|2 = 114; 114 is the largest tag in this class, so
     * every tag stays below 128 and fits in one raw byte.
     */
    private static final int _X_INT32_TAG = 112;
    private static final int _X_INT32_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_INT32_TAG);
    private static final int _X_INT32_TAG_PACKED = 114;

    public int getXInt32sCount() {
        return _xInt32sCount;
    }

    public int getXInt32At(int idx) {
        if (idx < 0 || idx >= _xInt32sCount) {
            throw new IndexOutOfBoundsException(
                    "Index " + idx + " is out of the list size (" + _xInt32sCount + ") for field 'x_int32'");
        }
        return xInt32s[idx];
    }

    public void addXInt32(int xInt32) {
        if (xInt32s == null) {
            xInt32s = new int[4];
        }
        if (xInt32s.length == _xInt32sCount) {
            xInt32s = Arrays.copyOf(xInt32s, _xInt32sCount * 2);
        }
        _cachedSize = -1;

        xInt32s[_xInt32sCount++] = xInt32;

    }

    public RepeatedPacked clearXInt32() {
        _xInt32sCount = 0;
        _cachedSize = -1;
        return this;
    }

    /**
     * Reset to zero by clear; no add method sets any bit in it.
     */
    private int _bitField0;

    private static final int _REQUIRED_FIELDS_MASK0 = 0;

    /**
     * Returns the number of bytes written, which equals getSerializedSize(), and advances the
     * buffer's writer index by that amount.
     */
    @Override
    public int writeTo(ByteBuf _b) {
        int _writeIdx = _b.writerIndex();
        // The size is taken first because it both reserves room and fixes the final writer index;
        // writeTo never counts the bytes it actually emits, so this value must be current.
        int _serializedSize = getSerializedSize();
        _b.ensureWritable(_serializedSize);

        Object _base;
        long _baseOffset;
        // The LightProtoCodec write helpers take a base object and an address: a direct buffer
        // gives a null base and its absolute memory address, and a heap buffer gives its backing
        // array with the array base offset plus arrayOffset(). Netty's array() works only when the
        // buffer has an accessible backing array.
        if (_b.hasMemoryAddress()) {
            _base = null;
            _baseOffset = _b.memoryAddress();
        } else {
            _base = _b.array();
            _baseOffset = LightProtoCodec.BYTE_ARRAY_BASE_OFFSET + _b.arrayOffset();
        }
        // Each write helper returns the advanced address, which is threaded through every call
        // below; nothing touches the buffer's indexes until the final writerIndex call.
        long _addr = _baseOffset + _writeIdx;
    
        // Fields are emitted in ascending field number, 1 through 14, and an empty field emits
        // nothing, not even a tag.
        if (_enum1sCount > 0) {
            
            // Write packed values
            // Write packed tag
            _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) 10);

            // Compute payload size
            int _enum1sSize = 0;
            // The varint length prefix must precede the values, so the payload size is summed in a
            // first pass and the values written in a second; X2_1 and X2_2 take one byte each,
            // giving the bytes 10, 2, 1, 2.
            for (int i = 0; i < _enum1sCount; i++) {
                Enum _item = enum1s[i];
                _enum1sSize += LightProtoCodec.computeVarIntSize(_item.getValue());
            }

            // Write payload size
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _enum1sSize);

            for (int i = 0; i < _enum1sCount; i++) {
                Enum _item = enum1s[i];
                _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _item.getValue());
            }
        }
    
        // Same two passes with 64-bit varint sizing; values 1 and 300 take one and two bytes, so
        // the group is 18, then length 3, then the three value bytes.
        if (_xInt64sCount > 0) {
            
            // Write packed values
            // Write packed tag
            _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) 18);

            // Compute payload size
            int _xInt64sSize = 0;
            for (int i = 0; i < _xInt64sCount; i++) {
                long _item = xInt64s[i];
                _xInt64sSize += LightProtoCodec.computeVarInt64Size(_item);
            }

            // Write payload size
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _xInt64sSize);

            for (int i = 0; i < _xInt64sCount; i++) {
                long _item = xInt64s[i];
                _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, _item);
            }
        }
    
        // Field 3 uses the same 32-bit varint size and write helpers as field 14.
        if (_xUint32sCount > 0) {
            
            // Write packed values
            // Write packed tag
            _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) 26);

            // Compute payload size
            int _xUint32sSize = 0;
            for (int i = 0; i < _xUint32sCount; i++) {
                int _item = xUint32s[i];
                _xUint32sSize += LightProtoCodec.computeVarIntSize(_item);
            }

            // Write payload size
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _xUint32sSize);

            for (int i = 0; i < _xUint32sCount; i++) {
                int _item = xUint32s[i];
                _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _item);
            }
        }
    
        if (_xUint64sCount > 0) {
            
            // Write packed values
            // Write packed tag
            _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) 34);

            // Compute payload size
            int _xUint64sSize = 0;
            for (int i = 0; i < _xUint64sCount; i++) {
                long _item = xUint64s[i];
                _xUint64sSize += LightProtoCodec.computeVarInt64Size(_item);
            }

            // Write payload size
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _xUint64sSize);

            for (int i = 0; i < _xUint64sCount; i++) {
                long _item = xUint64s[i];
                _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, _item);
            }
        }
    
        // The sizing pass and the writing pass must use matching signed helpers, or the length
        // prefix would disagree with the bytes that follow it.
        if (_xSint32sCount > 0) {
            
            // Write packed values
            // Write packed tag
            _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) 42);

            // Compute payload size
            int _xSint32sSize = 0;
            for (int i = 0; i < _xSint32sCount; i++) {
                int _item = xSint32s[i];
                _xSint32sSize += LightProtoCodec.computeSignedVarIntSize(_item);
            }

            // Write payload size
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _xSint32sSize);

            for (int i = 0; i < _xSint32sCount; i++) {
                int _item = xSint32s[i];
                _addr = LightProtoCodec.writeRawSignedVarInt(_base, _addr, _item);
            }
        }
    
        // 64-bit counterparts of the signed helpers used for field 5, in the same size-then-write
        // order.
        if (_xSint64sCount > 0) {
            
            // Write packed values
            // Write packed tag
            _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) 50);

            // Compute payload size
            int _xSint64sSize = 0;
            for (int i = 0; i < _xSint64sCount; i++) {
                long _item = xSint64s[i];
                _xSint64sSize += LightProtoCodec.computeSignedVarInt64Size(_item);
            }

            // Write payload size
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _xSint64sSize);

            for (int i = 0; i < _xSint64sCount; i++) {
                long _item = xSint64s[i];
                _addr = LightProtoCodec.writeRawSignedVarInt64(_base, _addr, _item);
            }
        }
    
        // Fixed-width fields skip the sizing pass because the payload length is just count times
        // four; three values give length 12, followed by 12 little-endian bytes.
        if (_xFixed32sCount > 0) {
            
            // Write packed values
            // Write packed tag
            _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) 58);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _xFixed32sCount * 4);
            for (int i = 0; i < _xFixed32sCount; i++) {
                int _item = xFixed32s[i];
                _addr = LightProtoCodec.writeRawLittleEndian32(_base, _addr, _item);
            }
        }
    
        // Eight bytes per value, so two values give length 16, followed by 16 little-endian bytes.
        if (_xFixed64sCount > 0) {
            
            // Write packed values
            // Write packed tag
            _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) 66);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _xFixed64sCount * 8);
            for (int i = 0; i < _xFixed64sCount; i++) {
                long _item = xFixed64s[i];
                _addr = LightProtoCodec.writeRawLittleEndian64(_base, _addr, _item);
            }
        }
    
        // Same layout as field 7; signedness does not change the four little-endian bytes written
        // per value.
        if (_xSfixed32sCount > 0) {
            
            // Write packed values
            // Write packed tag
            _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) 74);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _xSfixed32sCount * 4);
            for (int i = 0; i < _xSfixed32sCount; i++) {
                int _item = xSfixed32s[i];
                _addr = LightProtoCodec.writeRawLittleEndian32(_base, _addr, _item);
            }
        }
    
        // Same layout as field 8, with eight little-endian bytes per value.
        if (_xSfixed64sCount > 0) {
            
            // Write packed values
            // Write packed tag
            _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) 82);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _xSfixed64sCount * 8);
            for (int i = 0; i < _xSfixed64sCount; i++) {
                long _item = xSfixed64s[i];
                _addr = LightProtoCodec.writeRawLittleEndian64(_base, _addr, _item);
            }
        }
    
        // Each float takes four bytes, which keeps the length at count times four, the figure
        // getSerializedSize also counts.
        if (_xFloatsCount > 0) {
            
            // Write packed values
            // Write packed tag
            _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) 90);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _xFloatsCount * 4);
            for (int i = 0; i < _xFloatsCount; i++) {
                float _item = xFloats[i];
                _addr = LightProtoCodec.writeRawFloat(_base, _addr, _item);
            }
        }
    
        // Each double takes eight bytes, so the length is count times eight.
        if (_xDoublesCount > 0) {
            
            // Write packed values
            // Write packed tag
            _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) 98);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _xDoublesCount * 8);
            for (int i = 0; i < _xDoublesCount; i++) {
                double _item = xDoubles[i];
                _addr = LightProtoCodec.writeRawDouble(_base, _addr, _item);
            }
        }
    
        // Each bool is one byte of 1 or 0, so the length equals the count; five bools give tag
        // 106, length 5, then five bytes.
        if (_xBoolsCount > 0) {
            
            // Write packed values
            // Write packed tag
            _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) 106);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _xBoolsCount * 1);
            for (int i = 0; i < _xBoolsCount; i++) {
                boolean _item = xBools[i];
                _addr = LightProtoCodec.writeRawByte(_base, _addr, _item ? (byte) 1 : (byte) 0);
            }
        }
    
        // Written last, which is why field 14 comes after field 13 in the output even though its
        // tag also fits in one byte.
        if (_xInt32sCount > 0) {
            
            // Write packed values
            // Write packed tag
            _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) 114);

            // Compute payload size
            int _xInt32sSize = 0;
            for (int i = 0; i < _xInt32sCount; i++) {
                int _item = xInt32s[i];
                _xInt32sSize += LightProtoCodec.computeVarIntSize(_item);
            }

            // Write payload size
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _xInt32sSize);

            for (int i = 0; i < _xInt32sCount; i++) {
                int _item = xInt32s[i];
                _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _item);
            }
        }

        // The index comes from the precomputed size rather than from _addr, so it is right only
        // when getSerializedSize counted exactly what the blocks above wrote.
        _b.writerIndex(_writeIdx + _serializedSize);
        return _serializedSize;
    }

    /**
     * -1 means the size is unknown. A fresh instance holds 0, which getSerializedSize returns as
     * is and which equals the size of an empty message; every add, clear and copyFrom sets it back
     * to -1, and parseFrom may set it to the input length.
     */
    private int _cachedSize;

    /**
     * Mirrors writeTo field by field: for each non-empty field it adds the tag bytes, the varint
     * size of the payload length, and the payload itself.
     */
    @Override
    public int getSerializedSize() {
        if (_cachedSize > -1) {
            return _cachedSize;
        }

        int _size = 0;
    
        // Two enum values of one byte each give 1 tag + 1 length + 2 payload = 4 bytes.
        if (_enum1sCount > 0) {

            // Compute payload size
            int _enum1sSize = 0;
            for (int i = 0; i < _enum1sCount; i++) {
                Enum _item = enum1s[i];
                _enum1sSize += LightProtoCodec.computeVarIntSize(_item.getValue());
            }

            // Add size of tag
            _size += _ENUM1_TAG_SIZE;

            // Add size of payload length
            _size += LightProtoCodec.computeVarIntSize(_enum1sSize);
            _size += _enum1sSize;
        }
    
        // Sizing counts the size of the unpacked tag constant, but writeTo emits the packed tag;
        // both are one byte because every tag here is below 128.
        if (_xInt64sCount > 0) {

            // Compute payload size
            int _xInt64sSize = 0;
            for (int i = 0; i < _xInt64sCount; i++) {
                long _item = xInt64s[i];
                _xInt64sSize += LightProtoCodec.computeVarInt64Size(_item);
            }

            // Add size of tag
            _size += _X_INT64_TAG_SIZE;

            // Add size of payload length
            _size += LightProtoCodec.computeVarIntSize(_xInt64sSize);
            _size += _xInt64sSize;
        }
    
        // Same varint sum as in writeTo, so the two must change together.
        if (_xUint32sCount > 0) {

            // Compute payload size
            int _xUint32sSize = 0;
            for (int i = 0; i < _xUint32sCount; i++) {
                int _item = xUint32s[i];
                _xUint32sSize += LightProtoCodec.computeVarIntSize(_item);
            }

            // Add size of tag
            _size += _X_UINT32_TAG_SIZE;

            // Add size of payload length
            _size += LightProtoCodec.computeVarIntSize(_xUint32sSize);
            _size += _xUint32sSize;
        }
    
        if (_xUint64sCount > 0) {

            // Compute payload size
            int _xUint64sSize = 0;
            for (int i = 0; i < _xUint64sCount; i++) {
                long _item = xUint64s[i];
                _xUint64sSize += LightProtoCodec.computeVarInt64Size(_item);
            }

            // Add size of tag
            _size += _X_UINT64_TAG_SIZE;

            // Add size of payload length
            _size += LightProtoCodec.computeVarIntSize(_xUint64sSize);
            _size += _xUint64sSize;
        }
    
        // Uses computeSignedVarIntSize, the same helper writeTo uses, so the counted and written
        // lengths agree.
        if (_xSint32sCount > 0) {

            // Compute payload size
            int _xSint32sSize = 0;
            for (int i = 0; i < _xSint32sCount; i++) {
                int _item = xSint32s[i];
                _xSint32sSize += LightProtoCodec.computeSignedVarIntSize(_item);
            }

            // Add size of tag
            _size += _X_SINT32_TAG_SIZE;

            // Add size of payload length
            _size += LightProtoCodec.computeVarIntSize(_xSint32sSize);
            _size += _xSint32sSize;
        }
    
        if (_xSint64sCount > 0) {

            // Compute payload size
            int _xSint64sSize = 0;
            for (int i = 0; i < _xSint64sCount; i++) {
                long _item = xSint64s[i];
                _xSint64sSize += LightProtoCodec.computeSignedVarInt64Size(_item);
            }

            // Add size of tag
            _size += _X_SINT64_TAG_SIZE;

            // Add size of payload length
            _size += LightProtoCodec.computeVarIntSize(_xSint64sSize);
            _size += _xSint64sSize;
        }
    
        // No loop is needed for fixed widths; three fixed32 values give 1 + 1 + 12 = 14 bytes.
        if (_xFixed32sCount > 0) {

            // Compute payload size
            int _xFixed32sSize = _xFixed32sCount * 4;

            // Add size of tag
            _size += _X_FIXED32_TAG_SIZE;

            // Add size of payload length
            _size += LightProtoCodec.computeVarIntSize(_xFixed32sSize);
            _size += _xFixed32sSize;
        }
    
        // Two fixed64 values give 1 + 1 + 16 = 18 bytes.
        if (_xFixed64sCount > 0) {

            // Compute payload size
            int _xFixed64sSize = _xFixed64sCount * 8;

            // Add size of tag
            _size += _X_FIXED64_TAG_SIZE;

            // Add size of payload length
            _size += LightProtoCodec.computeVarIntSize(_xFixed64sSize);
            _size += _xFixed64sSize;
        }
    
        if (_xSfixed32sCount > 0) {

            // Compute payload size
            int _xSfixed32sSize = _xSfixed32sCount * 4;

            // Add size of tag
            _size += _X_SFIXED32_TAG_SIZE;

            // Add size of payload length
            _size += LightProtoCodec.computeVarIntSize(_xSfixed32sSize);
            _size += _xSfixed32sSize;
        }
    
        if (_xSfixed64sCount > 0) {

            // Compute payload size
            int _xSfixed64sSize = _xSfixed64sCount * 8;

            // Add size of tag
            _size += _X_SFIXED64_TAG_SIZE;

            // Add size of payload length
            _size += LightProtoCodec.computeVarIntSize(_xSfixed64sSize);
            _size += _xSfixed64sSize;
        }
    
        // A payload of 128 bytes or more needs a two-byte length prefix: 32 floats give a payload
        // of 128, so the field takes 1 + 2 + 128 = 131 bytes.
        if (_xFloatsCount > 0) {

            // Compute payload size
            int _xFloatsSize = _xFloatsCount * 4;

            // Add size of tag
            _size += _X_FLOAT_TAG_SIZE;

            // Add size of payload length
            _size += LightProtoCodec.computeVarIntSize(_xFloatsSize);
            _size += _xFloatsSize;
        }
    
        if (_xDoublesCount > 0) {

            // Compute payload size
            int _xDoublesSize = _xDoublesCount * 8;

            // Add size of tag
            _size += _X_DOUBLE_TAG_SIZE;

            // Add size of payload length
            _size += LightProtoCodec.computeVarIntSize(_xDoublesSize);
            _size += _xDoublesSize;
        }
    
        // One byte per bool, matching the single 0 or 1 byte writeTo emits for each value.
        if (_xBoolsCount > 0) {

            // Compute payload size
            int _xBoolsSize = _xBoolsCount * 1;

            // Add size of tag
            _size += _X_BOOL_TAG_SIZE;

            // Add size of payload length
            _size += LightProtoCodec.computeVarIntSize(_xBoolsSize);
            _size += _xBoolsSize;
        }
    
        if (_xInt32sCount > 0) {

            // Compute payload size
            int _xInt32sSize = 0;
            for (int i = 0; i < _xInt32sCount; i++) {
                int _item = xInt32s[i];
                _xInt32sSize += LightProtoCodec.computeVarIntSize(_item);
            }

            // Add size of tag
            _size += _X_INT32_TAG_SIZE;

            // Add size of payload length
            _size += LightProtoCodec.computeVarIntSize(_xInt32sSize);
            _size += _xInt32sSize;
        }

        // Stored so that repeated calls, including the one at the start of writeTo, skip the loops
        // until a mutation resets it to -1.
        _cachedSize = _size;
        return _size;
    }

    /**
     * The buffer last passed to parseFrom, held until clear, _materialize or the next parse; by
     * then every value has been copied into the arrays.
     */
    private ByteBuf _parsedBuffer;

    /**
     * Reads _size bytes starting at the reader index and replaces the current contents.
     */
    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        // Clearing first makes parsing replace rather than append, and sets _cachedSize to -1
        // before it may be set again at the end.
        clear();

        // The end is fixed up front, so _size bounds the message even when the buffer holds more
        // bytes after it.
        int _endIdx = _buffer.readerIndex() + _size;
        // Set whenever the bytes read differ from what writeTo would produce for the parsed
        // values; it decides whether _size may be cached.
        boolean _hasUnknownFields = false;

        // The loop advances only through reads, so every case must consume its entire value.
        while (_buffer.readerIndex() < _endIdx) {
            // The switch is on the full tag, field number and wire type together, so the unpacked
            // and packed forms of one field land in separate cases.
            int _tag = LightProtoCodec.readVarInt(_buffer);

            switch (_tag) {

                case _X_INT32_TAG: {
                    // Written back in the other form, so the input size is not cached.
                    _hasUnknownFields = true;
                    addXInt32(LightProtoCodec.readVarInt(_buffer));
                    break;
                }

                
                // A packed group: its varint length sets a sub-end, and values are read until the
                // reader index reaches it; the bytes 114, 3, 1, 2, 3 add 1, 2 and 3.
                case _X_INT32_TAG_PACKED: {
                    // Read a packed group
                    int _xInt32Size = LightProtoCodec.readVarInt(_buffer);
                    int _xInt32EndIdx = _buffer.readerIndex() + _xInt32Size;

                    while (_buffer.readerIndex() < _xInt32EndIdx) {
                        addXInt32(LightProtoCodec.readVarInt(_buffer));
                    }
                    break;
                }
            
                // Any varint other than 1 becomes false, so an input of 2 is stored as false and
                // later written back as 0.
                case _X_BOOL_TAG: {
                    _hasUnknownFields = true;
                    addXBool(LightProtoCodec.readVarInt(_buffer) == 1);
                    break;
                }

                
                // Each bool inside the group is read as a varint and compared with 1, as in the
                // unpacked case.
                case _X_BOOL_TAG_PACKED: {
                    // Read a packed group
                    int _xBoolSize = LightProtoCodec.readVarInt(_buffer);
                    int _xBoolEndIdx = _buffer.readerIndex() + _xBoolSize;

                    while (_buffer.readerIndex() < _xBoolEndIdx) {
                        addXBool(LightProtoCodec.readVarInt(_buffer) == 1);
                    }
                    break;
                }
            
                // The unpacked double carries no length prefix; readDouble consumes the eight
                // value bytes directly.
                case _X_DOUBLE_TAG: {
                    _hasUnknownFields = true;
                    addXDouble(LightProtoCodec.readDouble(_buffer));
                    break;
                }

                
                // A group length of 16 yields two doubles.
                case _X_DOUBLE_TAG_PACKED: {
                    // Read a packed group
                    int _xDoubleSize = LightProtoCodec.readVarInt(_buffer);
                    int _xDoubleEndIdx = _buffer.readerIndex() + _xDoubleSize;

                    while (_buffer.readerIndex() < _xDoubleEndIdx) {
                        addXDouble(LightProtoCodec.readDouble(_buffer));
                    }
                    break;
                }
            
                // The unpacked float carries no length prefix; readFloat consumes the four value
                // bytes directly.
                case _X_FLOAT_TAG: {
                    _hasUnknownFields = true;
                    addXFloat(LightProtoCodec.readFloat(_buffer));
                    break;
                }

                
                case _X_FLOAT_TAG_PACKED: {
                    // Read a packed group
                    int _xFloatSize = LightProtoCodec.readVarInt(_buffer);
                    int _xFloatEndIdx = _buffer.readerIndex() + _xFloatSize;

                    while (_buffer.readerIndex() < _xFloatEndIdx) {
                        addXFloat(LightProtoCodec.readFloat(_buffer));
                    }
                    break;
                }
            
                // readFixedInt64 serves both the fixed64 and the sfixed64 fields; only the target
                // array differs.
                case _X_SFIXED64_TAG: {
                    _hasUnknownFields = true;
                    addXSfixed64(LightProtoCodec.readFixedInt64(_buffer));
                    break;
                }

                
                case _X_SFIXED64_TAG_PACKED: {
                    // Read a packed group
                    int _xSfixed64Size = LightProtoCodec.readVarInt(_buffer);
                    int _xSfixed64EndIdx = _buffer.readerIndex() + _xSfixed64Size;

                    while (_buffer.readerIndex() < _xSfixed64EndIdx) {
                        addXSfixed64(LightProtoCodec.readFixedInt64(_buffer));
                    }
                    break;
                }
            
                // readFixedInt32 serves both the fixed32 and the sfixed32 fields.
                case _X_SFIXED32_TAG: {
                    _hasUnknownFields = true;
                    addXSfixed32(LightProtoCodec.readFixedInt32(_buffer));
                    break;
                }

                
                case _X_SFIXED32_TAG_PACKED: {
                    // Read a packed group
                    int _xSfixed32Size = LightProtoCodec.readVarInt(_buffer);
                    int _xSfixed32EndIdx = _buffer.readerIndex() + _xSfixed32Size;

                    while (_buffer.readerIndex() < _xSfixed32EndIdx) {
                        addXSfixed32(LightProtoCodec.readFixedInt32(_buffer));
                    }
                    break;
                }
            
                case _X_FIXED64_TAG: {
                    _hasUnknownFields = true;
                    addXFixed64(LightProtoCodec.readFixedInt64(_buffer));
                    break;
                }

                
                case _X_FIXED64_TAG_PACKED: {
                    // Read a packed group
                    int _xFixed64Size = LightProtoCodec.readVarInt(_buffer);
                    int _xFixed64EndIdx = _buffer.readerIndex() + _xFixed64Size;

                    while (_buffer.readerIndex() < _xFixed64EndIdx) {
                        addXFixed64(LightProtoCodec.readFixedInt64(_buffer));
                    }
                    break;
                }
            
                case _X_FIXED32_TAG: {
                    _hasUnknownFields = true;
                    addXFixed32(LightProtoCodec.readFixedInt32(_buffer));
                    break;
                }

                
                case _X_FIXED32_TAG_PACKED: {
                    // Read a packed group
                    int _xFixed32Size = LightProtoCodec.readVarInt(_buffer);
                    int _xFixed32EndIdx = _buffer.readerIndex() + _xFixed32Size;

                    while (_buffer.readerIndex() < _xFixed32EndIdx) {
                        addXFixed32(LightProtoCodec.readFixedInt32(_buffer));
                    }
                    break;
                }
            
                // Decoded with the same signed scheme writeTo uses for field 6.
                case _X_SINT64_TAG: {
                    _hasUnknownFields = true;
                    addXSint64(LightProtoCodec.readSignedVarInt64(_buffer));
                    break;
                }

                
                case _X_SINT64_TAG_PACKED: {
                    // Read a packed group
                    int _xSint64Size = LightProtoCodec.readVarInt(_buffer);
                    int _xSint64EndIdx = _buffer.readerIndex() + _xSint64Size;

                    while (_buffer.readerIndex() < _xSint64EndIdx) {
                        addXSint64(LightProtoCodec.readSignedVarInt64(_buffer));
                    }
                    break;
                }
            
                // Decoded with the same signed scheme writeTo uses for field 5.
                case _X_SINT32_TAG: {
                    _hasUnknownFields = true;
                    addXSint32(LightProtoCodec.readSignedVarInt(_buffer));
                    break;
                }

                
                case _X_SINT32_TAG_PACKED: {
                    // Read a packed group
                    int _xSint32Size = LightProtoCodec.readVarInt(_buffer);
                    int _xSint32EndIdx = _buffer.readerIndex() + _xSint32Size;

                    while (_buffer.readerIndex() < _xSint32EndIdx) {
                        addXSint32(LightProtoCodec.readSignedVarInt(_buffer));
                    }
                    break;
                }
            
                // Fields 2 and 4 both decode through readVarInt64.
                case _X_UINT64_TAG: {
                    _hasUnknownFields = true;
                    addXUint64(LightProtoCodec.readVarInt64(_buffer));
                    break;
                }

                
                case _X_UINT64_TAG_PACKED: {
                    // Read a packed group
                    int _xUint64Size = LightProtoCodec.readVarInt(_buffer);
                    int _xUint64EndIdx = _buffer.readerIndex() + _xUint64Size;

                    while (_buffer.readerIndex() < _xUint64EndIdx) {
                        addXUint64(LightProtoCodec.readVarInt64(_buffer));
                    }
                    break;
                }
            
                // Decoded with readVarInt, like field 14.
                case _X_UINT32_TAG: {
                    _hasUnknownFields = true;
                    addXUint32(LightProtoCodec.readVarInt(_buffer));
                    break;
                }

                
                case _X_UINT32_TAG_PACKED: {
                    // Read a packed group
                    int _xUint32Size = LightProtoCodec.readVarInt(_buffer);
                    int _xUint32EndIdx = _buffer.readerIndex() + _xUint32Size;

                    while (_buffer.readerIndex() < _xUint32EndIdx) {
                        addXUint32(LightProtoCodec.readVarInt(_buffer));
                    }
                    break;
                }
            
                case _X_INT64_TAG: {
                    _hasUnknownFields = true;
                    addXInt64(LightProtoCodec.readVarInt64(_buffer));
                    break;
                }

                
                case _X_INT64_TAG_PACKED: {
                    // Read a packed group
                    int _xInt64Size = LightProtoCodec.readVarInt(_buffer);
                    int _xInt64EndIdx = _buffer.readerIndex() + _xInt64Size;

                    while (_buffer.readerIndex() < _xInt64EndIdx) {
                        addXInt64(LightProtoCodec.readVarInt64(_buffer));
                    }
                    break;
                }
            
                // valueOf returns null for an unknown number, and that value is then dropped; the
                // flag is set regardless, because any unpacked element already blocks caching.
                case _ENUM1_TAG: {
                    _hasUnknownFields = true;
                    Enum _enum1 = Enum.valueOf(LightProtoCodec.readVarInt(_buffer));
                    if (_enum1 != null) {
                        addEnum1(_enum1);
                    }
                    break;
                }

                
                // The bytes 10, 3, 0, 7, 2 add X2_0 and X2_2 and drop 7, so the input size stays
                // uncached, since the re-encoded group, 10, 2, 0, 2, is one byte shorter.
                case _ENUM1_TAG_PACKED: {
                    // Read a packed group
                    int _enum1Size = LightProtoCodec.readVarInt(_buffer);
                    int _enum1EndIdx = _buffer.readerIndex() + _enum1Size;

                    while (_buffer.readerIndex() < _enum1EndIdx) {
                        Enum _enum1Packed = Enum.valueOf(LightProtoCodec.readVarInt(_buffer));
                        if (_enum1Packed != null) {
                            addEnum1(_enum1Packed);
                        } else {
                            // Not written back, so the input size is not cached.
                            _hasUnknownFields = true;
                        }
                    }
                    break;
                }
            
                // skipUnknownField uses the tag to step over a field this class does not know; it
                // is flagged because writeTo will not reproduce it.
                default: {
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                }
            }
        }

        // Caching lets a later getSerializedSize or writeTo skip the sizing loops; it happens only
        // when no unpacked element, unknown field or dropped enum value was seen.
        if (!_hasUnknownFields) {
            // Cache the message size
            _cachedSize = _size;
        }

        // Held until clear, _materialize or the next parse.
        _parsedBuffer = _buffer;
    }

    /**
     * Resets the counts only, so the arrays keep their capacity and old values, which the
     * count-based accessors hide; it also drops the parsed buffer and the cached size, and returns
     * this for chaining.
     */
    public RepeatedPacked clear() {
        _enum1sCount = 0;
    
        _xInt64sCount = 0;
    
        _xUint32sCount = 0;
    
        _xUint64sCount = 0;
    
        _xSint32sCount = 0;
    
        _xSint64sCount = 0;
    
        _xFixed32sCount = 0;
    
        _xFixed64sCount = 0;
    
        _xSfixed32sCount = 0;
    
        _xSfixed64sCount = 0;
    
        _xFloatsCount = 0;
    
        _xDoublesCount = 0;
    
        _xBoolsCount = 0;
    
        _xInt32sCount = 0;
    
        _parsedBuffer = null;
        _cachedSize = -1;

        _bitField0 = 0;
        return this;
    }

    /**
     * Appends the other message's values through the add methods and does not clear this message
     * first: two int32 values here and three in _other leave five. The explicit reset also
     * invalidates the cache when _other is empty and no add runs.
     */
    public RepeatedPacked copyFrom(RepeatedPacked _other) {
        _cachedSize = -1;
        

        for (int i = 0; i < _other.getEnum1sCount(); i++) {
            addEnum1(_other.getEnum1At(i));
        }
    
        for (int i = 0; i < _other.getXInt64sCount(); i++) {
            addXInt64(_other.getXInt64At(i));
        }
    
        for (int i = 0; i < _other.getXUint32sCount(); i++) {
            addXUint32(_other.getXUint32At(i));
        }
    
        for (int i = 0; i < _other.getXUint64sCount(); i++) {
            addXUint64(_other.getXUint64At(i));
        }
    
        for (int i = 0; i < _other.getXSint32sCount(); i++) {
            addXSint32(_other.getXSint32At(i));
        }
    
        for (int i = 0; i < _other.getXSint64sCount(); i++) {
            addXSint64(_other.getXSint64At(i));
        }
    
        for (int i = 0; i < _other.getXFixed32sCount(); i++) {
            addXFixed32(_other.getXFixed32At(i));
        }
    
        for (int i = 0; i < _other.getXFixed64sCount(); i++) {
            addXFixed64(_other.getXFixed64At(i));
        }
    
        for (int i = 0; i < _other.getXSfixed32sCount(); i++) {
            addXSfixed32(_other.getXSfixed32At(i));
        }
    
        for (int i = 0; i < _other.getXSfixed64sCount(); i++) {
            addXSfixed64(_other.getXSfixed64At(i));
        }
    
        for (int i = 0; i < _other.getXFloatsCount(); i++) {
            addXFloat(_other.getXFloatAt(i));
        }
    
        for (int i = 0; i < _other.getXDoublesCount(); i++) {
            addXDouble(_other.getXDoubleAt(i));
        }
    
        for (int i = 0; i < _other.getXBoolsCount(); i++) {
            addXBool(_other.getXBoolAt(i));
        }
    
        for (int i = 0; i < _other.getXInt32sCount(); i++) {
            addXInt32(_other.getXInt32At(i));
        }
        return this;
    }

    /**
     * Only drops the reference to the parsed buffer, because every field value already lives in
     * the arrays.
     */
    void _materialize() {
        

        _parsedBuffer = null;
    }

    /**
     * With eager true the buffer reference is released right after parsing; otherwise it is held
     * until clear or the next parse.
     */
    @Override
    public void parseFrom(ByteBuf _buffer, int _size, boolean eager) {
        parseFrom(_buffer, _size);
        if (eager) {
            _materialize();
        }
    }

    /**
     * Sizes first, then writes into an array of exactly that length; getSerializedSize runs twice,
     * but the call inside writeTo returns the cached value.
     */
    public byte[] toByteArray() {
        byte[] bytes = new byte[getSerializedSize()];
        // A wrapped array starts with its writer index at the array's end, so it is reset to 0 to
        // give writeTo the whole array; writeTo then moves it back to the end.
        ByteBuf buf = Unpooled.wrappedBuffer(bytes).writerIndex(0);
        writeTo(buf);
        return bytes;
    }

    /**
     * Treats the whole array, from index 0 to its length, as a single message.
     */
    @Override
    public void parseFrom(byte[] bytes) {
        // This wrapper is the buffer that parseFrom keeps in _parsedBuffer.
        ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        parseFrom(buf, buf.readableBytes());
    }
}
