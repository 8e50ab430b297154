/*
 * Holds one message with fourteen repeated fields and converts it to and from protobuf wire bytes
 * in a Netty ByteBuf. The fields are integers in several encodings, floats, doubles, booleans and
 * a three-value enum. Each field keeps a primitive or enum array that grows by doubling, plus a
 * separate element count, so clearing only zeroes counts and leaves the arrays for reuse. Each
 * mutator sets _cachedSize to -1, and getSerializedSize recomputes and stores the size only while
 * that marker is negative. writeTo emits one tag per element; parseFrom accepts that form and the
 * packed length-delimited form of each field, and drops enum numbers it does not know.
 */
package com.github.vallatra.lightproto.tests;

import io.netty.buffer.ByteBuf;

import java.util.Arrays;

/**
 * Mutable holder with no synchronization. parseFrom clears before filling and copyFrom appends, so
 * one instance can be filled again and again without allocating new arrays once they are large
 * enough.
 */
public final class Repeated {
    /**
     * Inside Repeated this nested name shadows java.lang.Enum, so each unqualified Enum in this
     * class means this type. Wire numbers 0, 1 and 2 map to the three constants in declaration
     * order.
     */
    public enum Enum {
        X2_0(0),
        X2_1(1),
        X2_2(2);
        private final int value;
        /**
         * Compile-time copies of the constructor arguments; they must stay equal to the numbers
         * passed to each constant above, since valueOf(int) hard-codes the same mapping.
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
         * Overloads the inherited valueOf(String) by taking a wire number. It returns null rather
         * than throwing for any number outside 0 to 2, such as 3 or -1, and parseFrom relies on
         * that null to drop the element.
         */
        public static Enum valueOf(int n) {
            switch (n) {
                case 0: return X2_0;
                case 1: return X2_1;
                case 2: return X2_2;
                default: return null;
            }
        }
    }


    /**
     * Storage for field 1: null until the first add, then an array whose length is at least the
     * count. Slots at or beyond _xInt32sCount can still hold values from before a clear and are
     * not read.
     */
    private int[] xInt32s = null;
    /**
     * Logical size of the field. Getters, writeTo, getSerializedSize and copyFrom all iterate up
     * to this count, never up to the array length.
     */
    private int _xInt32sCount = 0;
    private static final int _X_INT32_FIELD_NUMBER = 1;
    /**
     * Tag for one unpacked element: the field number shifted above the wire-type bits, ORed with
     * the varint type. Under the protobuf layout this is 1 << 3 | 0 = 8, the literal writeTo emits
     * for this field, and parseFrom matches incoming tags against it.
     */
    private static final int _X_INT32_TAG = (_X_INT32_FIELD_NUMBER << LightProtoCodec.TAG_TYPE_BITS) | LightProtoCodec.VARINT;
    /**
     * Byte length of the tag as a varint, computed once at class load and added per element by
     * getSerializedSize; tag 8 fits in a single varint byte.
     */
    private static final int _X_INT32_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_INT32_TAG);
    /**
     * Same field number with the length-delimited wire type. parseFrom accepts it and reads a run
     * of elements, but writeTo does not emit it.
     */
    private static final int _X_INT32_TAG_PACKED = (_X_INT32_FIELD_NUMBER << LightProtoCodec.TAG_TYPE_BITS) | LightProtoCodec.LENGTH_DELIMITED;

    public int getXInt32sCount() {
        return _xInt32sCount;
    }
    /**
     * Bounds are checked against the count, not the array length. After two adds and a clear,
     * getXInt32At(0) throws even though the old value is still in the array.
     */
    public int getXInt32At(int idx) {
        if (idx >= 0 && idx < _xInt32sCount) {
            return xInt32s[idx];
        }
        throw new IndexOutOfBoundsException("Index " + idx + " is out of the list size (" + _xInt32sCount + ") for field 'x_int32'");
    }
    /**
     * Capacity starts at 4 and doubles when full. The first add allocates 4 slots, the fifth
     * copies into 8 and the ninth into 16. The cache is marked stale before the store, so the next
     * getSerializedSize includes this element.
     */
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
    /**
     * Keeps the array, so refilling up to the old capacity allocates nothing. Returns this for
     * chaining, unlike add, which returns void.
     */
    public Repeated clearXInt32() {
        _xInt32sCount = 0;
        _cachedSize = -1;
        return this;
    }


    /**
     * Field 2 mirrors field 1 with long storage. Elements are written with writeVarInt64 and sized
     * with computeVarInt64Size, so values beyond the int range are kept whole.
     */
    private long[] xInt64s = null;
    private int _xInt64sCount = 0;
    private static final int _X_INT64_FIELD_NUMBER = 2;
    private static final int _X_INT64_TAG = (_X_INT64_FIELD_NUMBER << LightProtoCodec.TAG_TYPE_BITS) | LightProtoCodec.VARINT;
    private static final int _X_INT64_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_INT64_TAG);
    private static final int _X_INT64_TAG_PACKED = (_X_INT64_FIELD_NUMBER << LightProtoCodec.TAG_TYPE_BITS) | LightProtoCodec.LENGTH_DELIMITED;

    public int getXInt64sCount() {
        return _xInt64sCount;
    }
    public long getXInt64At(int idx) {
        if (idx >= 0 && idx < _xInt64sCount) {
            return xInt64s[idx];
        }
        throw new IndexOutOfBoundsException("Index " + idx + " is out of the list size (" + _xInt64sCount + ") for field 'x_int64'");
    }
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
    public Repeated clearXInt64() {
        _xInt64sCount = 0;
        _cachedSize = -1;
        return this;
    }


    /**
     * Field 3 is held in a signed int and passed to the same varint write, read and size calls as
     * field 1. A value above 2^31 - 1 is therefore held as the negative int with the same bits.
     */
    private int[] xUint32s = null;
    private int _xUint32sCount = 0;
    private static final int _X_UINT32_FIELD_NUMBER = 3;
    private static final int _X_UINT32_TAG = (_X_UINT32_FIELD_NUMBER << LightProtoCodec.TAG_TYPE_BITS) | LightProtoCodec.VARINT;
    private static final int _X_UINT32_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_UINT32_TAG);
    private static final int _X_UINT32_TAG_PACKED = (_X_UINT32_FIELD_NUMBER << LightProtoCodec.TAG_TYPE_BITS) | LightProtoCodec.LENGTH_DELIMITED;

    public int getXUint32sCount() {
        return _xUint32sCount;
    }
    public int getXUint32At(int idx) {
        if (idx >= 0 && idx < _xUint32sCount) {
            return xUint32s[idx];
        }
        throw new IndexOutOfBoundsException("Index " + idx + " is out of the list size (" + _xUint32sCount + ") for field 'x_uint32'");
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
    public Repeated clearXUint32() {
        _xUint32sCount = 0;
        _cachedSize = -1;
        return this;
    }


    /**
     * Field 4 is held in a signed long and uses the 64-bit varint calls, so the top bit of the
     * long carries as ordinary data.
     */
    private long[] xUint64s = null;
    private int _xUint64sCount = 0;
    private static final int _X_UINT64_FIELD_NUMBER = 4;
    private static final int _X_UINT64_TAG = (_X_UINT64_FIELD_NUMBER << LightProtoCodec.TAG_TYPE_BITS) | LightProtoCodec.VARINT;
    private static final int _X_UINT64_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_UINT64_TAG);
    private static final int _X_UINT64_TAG_PACKED = (_X_UINT64_FIELD_NUMBER << LightProtoCodec.TAG_TYPE_BITS) | LightProtoCodec.LENGTH_DELIMITED;

    public int getXUint64sCount() {
        return _xUint64sCount;
    }
    public long getXUint64At(int idx) {
        if (idx >= 0 && idx < _xUint64sCount) {
            return xUint64s[idx];
        }
        throw new IndexOutOfBoundsException("Index " + idx + " is out of the list size (" + _xUint64sCount + ") for field 'x_uint64'");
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
    public Repeated clearXUint64() {
        _xUint64sCount = 0;
        _cachedSize = -1;
        return this;
    }


    /**
     * Field 5 uses the signed-varint write, read and size calls of LightProtoCodec. All three must
     * stay paired, or the size reported will differ from the bytes written, and parsed values will
     * differ from the ones stored.
     */
    private int[] xSint32s = null;
    private int _xSint32sCount = 0;
    private static final int _X_SINT32_FIELD_NUMBER = 5;
    private static final int _X_SINT32_TAG = (_X_SINT32_FIELD_NUMBER << LightProtoCodec.TAG_TYPE_BITS) | LightProtoCodec.VARINT;
    private static final int _X_SINT32_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_SINT32_TAG);
    private static final int _X_SINT32_TAG_PACKED = (_X_SINT32_FIELD_NUMBER << LightProtoCodec.TAG_TYPE_BITS) | LightProtoCodec.LENGTH_DELIMITED;

    public int getXSint32sCount() {
        return _xSint32sCount;
    }
    public int getXSint32At(int idx) {
        if (idx >= 0 && idx < _xSint32sCount) {
            return xSint32s[idx];
        }
        throw new IndexOutOfBoundsException("Index " + idx + " is out of the list size (" + _xSint32sCount + ") for field 'x_sint32'");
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
    public Repeated clearXSint32() {
        _xSint32sCount = 0;
        _cachedSize = -1;
        return this;
    }


    /**
     * Field 6 is the 64-bit counterpart of field 5 and uses the signed 64-bit varint write, read
     * and size calls.
     */
    private long[] xSint64s = null;
    private int _xSint64sCount = 0;
    private static final int _X_SINT64_FIELD_NUMBER = 6;
    private static final int _X_SINT64_TAG = (_X_SINT64_FIELD_NUMBER << LightProtoCodec.TAG_TYPE_BITS) | LightProtoCodec.VARINT;
    private static final int _X_SINT64_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_SINT64_TAG);
    private static final int _X_SINT64_TAG_PACKED = (_X_SINT64_FIELD_NUMBER << LightProtoCodec.TAG_TYPE_BITS) | LightProtoCodec.LENGTH_DELIMITED;

    public int getXSint64sCount() {
        return _xSint64sCount;
    }
    public long getXSint64At(int idx) {
        if (idx >= 0 && idx < _xSint64sCount) {
            return xSint64s[idx];
        }
        throw new IndexOutOfBoundsException("Index " + idx + " is out of the list size (" + _xSint64sCount + ") for field 'x_sint64'");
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
    public Repeated clearXSint64() {
        _xSint64sCount = 0;
        _cachedSize = -1;
        return this;
    }


    /**
     * Field 7 is fixed-width. Its tag carries the FIXED32 type, and each element takes exactly 4
     * bytes after its tag whatever the value, so getSerializedSize adds a constant 4.
     */
    private int[] xFixed32s = null;
    private int _xFixed32sCount = 0;
    private static final int _X_FIXED32_FIELD_NUMBER = 7;
    private static final int _X_FIXED32_TAG = (_X_FIXED32_FIELD_NUMBER << LightProtoCodec.TAG_TYPE_BITS) | LightProtoCodec.FIXED32;
    private static final int _X_FIXED32_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_FIXED32_TAG);
    private static final int _X_FIXED32_TAG_PACKED = (_X_FIXED32_FIELD_NUMBER << LightProtoCodec.TAG_TYPE_BITS) | LightProtoCodec.LENGTH_DELIMITED;

    public int getXFixed32sCount() {
        return _xFixed32sCount;
    }
    public int getXFixed32At(int idx) {
        if (idx >= 0 && idx < _xFixed32sCount) {
            return xFixed32s[idx];
        }
        throw new IndexOutOfBoundsException("Index " + idx + " is out of the list size (" + _xFixed32sCount + ") for field 'x_fixed32'");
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
    public Repeated clearXFixed32() {
        _xFixed32sCount = 0;
        _cachedSize = -1;
        return this;
    }


    /**
     * Field 8 uses the FIXED64 type, so each element costs its tag plus exactly 8 bytes.
     */
    private long[] xFixed64s = null;
    private int _xFixed64sCount = 0;
    private static final int _X_FIXED64_FIELD_NUMBER = 8;
    private static final int _X_FIXED64_TAG = (_X_FIXED64_FIELD_NUMBER << LightProtoCodec.TAG_TYPE_BITS) | LightProtoCodec.FIXED64;
    private static final int _X_FIXED64_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_FIXED64_TAG);
    private static final int _X_FIXED64_TAG_PACKED = (_X_FIXED64_FIELD_NUMBER << LightProtoCodec.TAG_TYPE_BITS) | LightProtoCodec.LENGTH_DELIMITED;

    public int getXFixed64sCount() {
        return _xFixed64sCount;
    }
    public long getXFixed64At(int idx) {
        if (idx >= 0 && idx < _xFixed64sCount) {
            return xFixed64s[idx];
        }
        throw new IndexOutOfBoundsException("Index " + idx + " is out of the list size (" + _xFixed64sCount + ") for field 'x_fixed64'");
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
    public Repeated clearXFixed64() {
        _xFixed64sCount = 0;
        _cachedSize = -1;
        return this;
    }


    /**
     * Field 9 uses the same FIXED32 read and write calls as field 7; its 4-byte encoding is the
     * same as field 7's.
     */
    private int[] xSfixed32s = null;
    private int _xSfixed32sCount = 0;
    private static final int _X_SFIXED32_FIELD_NUMBER = 9;
    private static final int _X_SFIXED32_TAG = (_X_SFIXED32_FIELD_NUMBER << LightProtoCodec.TAG_TYPE_BITS) | LightProtoCodec.FIXED32;
    private static final int _X_SFIXED32_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_SFIXED32_TAG);
    private static final int _X_SFIXED32_TAG_PACKED = (_X_SFIXED32_FIELD_NUMBER << LightProtoCodec.TAG_TYPE_BITS) | LightProtoCodec.LENGTH_DELIMITED;

    public int getXSfixed32sCount() {
        return _xSfixed32sCount;
    }
    public int getXSfixed32At(int idx) {
        if (idx >= 0 && idx < _xSfixed32sCount) {
            return xSfixed32s[idx];
        }
        throw new IndexOutOfBoundsException("Index " + idx + " is out of the list size (" + _xSfixed32sCount + ") for field 'x_sfixed32'");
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
    public Repeated clearXSfixed32() {
        _xSfixed32sCount = 0;
        _cachedSize = -1;
        return this;
    }


    /**
     * Field 10 uses the same FIXED64 read and write calls as field 8, at 8 bytes per element.
     */
    private long[] xSfixed64s = null;
    private int _xSfixed64sCount = 0;
    private static final int _X_SFIXED64_FIELD_NUMBER = 10;
    private static final int _X_SFIXED64_TAG = (_X_SFIXED64_FIELD_NUMBER << LightProtoCodec.TAG_TYPE_BITS) | LightProtoCodec.FIXED64;
    private static final int _X_SFIXED64_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_SFIXED64_TAG);
    private static final int _X_SFIXED64_TAG_PACKED = (_X_SFIXED64_FIELD_NUMBER << LightProtoCodec.TAG_TYPE_BITS) | LightProtoCodec.LENGTH_DELIMITED;

    public int getXSfixed64sCount() {
        return _xSfixed64sCount;
    }
    public long getXSfixed64At(int idx) {
        if (idx >= 0 && idx < _xSfixed64sCount) {
            return xSfixed64s[idx];
        }
        throw new IndexOutOfBoundsException("Index " + idx + " is out of the list size (" + _xSfixed64sCount + ") for field 'x_sfixed64'");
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
    public Repeated clearXSfixed64() {
        _xSfixed64sCount = 0;
        _cachedSize = -1;
        return this;
    }


    /**
     * Field 11 uses the FIXED32 wire type with writeFloat and readFloat, at 4 bytes per element.
     */
    private float[] xFloats = null;
    private int _xFloatsCount = 0;
    private static final int _X_FLOAT_FIELD_NUMBER = 11;
    private static final int _X_FLOAT_TAG = (_X_FLOAT_FIELD_NUMBER << LightProtoCodec.TAG_TYPE_BITS) | LightProtoCodec.FIXED32;
    private static final int _X_FLOAT_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_FLOAT_TAG);
    private static final int _X_FLOAT_TAG_PACKED = (_X_FLOAT_FIELD_NUMBER << LightProtoCodec.TAG_TYPE_BITS) | LightProtoCodec.LENGTH_DELIMITED;

    public int getXFloatsCount() {
        return _xFloatsCount;
    }
    public float getXFloatAt(int idx) {
        if (idx >= 0 && idx < _xFloatsCount) {
            return xFloats[idx];
        }
        throw new IndexOutOfBoundsException("Index " + idx + " is out of the list size (" + _xFloatsCount + ") for field 'x_float'");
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
    public Repeated clearXFloat() {
        _xFloatsCount = 0;
        _cachedSize = -1;
        return this;
    }


    /**
     * Field 12 uses the FIXED64 wire type with writeDouble and readDouble, at 8 bytes per element.
     */
    private double[] xDoubles = null;
    private int _xDoublesCount = 0;
    private static final int _X_DOUBLE_FIELD_NUMBER = 12;
    private static final int _X_DOUBLE_TAG = (_X_DOUBLE_FIELD_NUMBER << LightProtoCodec.TAG_TYPE_BITS) | LightProtoCodec.FIXED64;
    private static final int _X_DOUBLE_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_DOUBLE_TAG);
    private static final int _X_DOUBLE_TAG_PACKED = (_X_DOUBLE_FIELD_NUMBER << LightProtoCodec.TAG_TYPE_BITS) | LightProtoCodec.LENGTH_DELIMITED;

    public int getXDoublesCount() {
        return _xDoublesCount;
    }
    public double getXDoubleAt(int idx) {
        if (idx >= 0 && idx < _xDoublesCount) {
            return xDoubles[idx];
        }
        throw new IndexOutOfBoundsException("Index " + idx + " is out of the list size (" + _xDoublesCount + ") for field 'x_double'");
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
    public Repeated clearXDouble() {
        _xDoublesCount = 0;
        _cachedSize = -1;
        return this;
    }


    /**
     * Field 13 is written as one byte through ByteBuf.writeBoolean and counted as 1 byte.
     * parseFrom reads a whole varint and keeps only the value 1 as true, so 0, 2 or any other
     * number becomes false.
     */
    private boolean[] xBools = null;
    private int _xBoolsCount = 0;
    private static final int _X_BOOL_FIELD_NUMBER = 13;
    private static final int _X_BOOL_TAG = (_X_BOOL_FIELD_NUMBER << LightProtoCodec.TAG_TYPE_BITS) | LightProtoCodec.VARINT;
    private static final int _X_BOOL_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_BOOL_TAG);
    private static final int _X_BOOL_TAG_PACKED = (_X_BOOL_FIELD_NUMBER << LightProtoCodec.TAG_TYPE_BITS) | LightProtoCodec.LENGTH_DELIMITED;

    public int getXBoolsCount() {
        return _xBoolsCount;
    }
    public boolean getXBoolAt(int idx) {
        if (idx >= 0 && idx < _xBoolsCount) {
            return xBools[idx];
        }
        throw new IndexOutOfBoundsException("Index " + idx + " is out of the list size (" + _xBoolsCount + ") for field 'x_bool'");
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
    public Repeated clearXBool() {
        _xBoolsCount = 0;
        _cachedSize = -1;
        return this;
    }


    /**
     * Field 14 stores enum constants. The wire carries each constant's getValue(), and parseFrom
     * maps numbers back through Enum.valueOf(int).
     */
    private Enum[] enum1s = null;
    private int _enum1sCount = 0;
    private static final int _ENUM1_FIELD_NUMBER = 14;
    private static final int _ENUM1_TAG = (_ENUM1_FIELD_NUMBER << LightProtoCodec.TAG_TYPE_BITS) | LightProtoCodec.VARINT;
    private static final int _ENUM1_TAG_SIZE = LightProtoCodec.computeVarIntSize(_ENUM1_TAG);
    private static final int _ENUM1_TAG_PACKED = (_ENUM1_FIELD_NUMBER << LightProtoCodec.TAG_TYPE_BITS) | LightProtoCodec.LENGTH_DELIMITED;
    private int _bitField0;
    private static final int _REQUIRED_FIELDS_MASK0 = 0;
    /**
     * -1 marks the size as stale. A fresh object starts at Java's default 0, which equals the
     * encoded size of an empty message. Each add, per-field clear, clear and copyFrom sets it back
     * to -1.
     */
    private int _cachedSize;
    /**
     * Reference to the buffer most recently parsed from; parseFrom sets it and clear drops it.
     */
    private ByteBuf _parsedBuffer;

    public int getEnum1sCount() {
        return _enum1sCount;
    }
    public Enum getEnum1At(int idx) {
        if (idx >= 0 && idx < _enum1sCount) {
            return enum1s[idx];
        }
        throw new IndexOutOfBoundsException("Index " + idx + " is out of the list size (" + _enum1sCount + ") for field 'enum1'");
    }
    /**
     * Stores the given constant reference as is, with the same doubling growth from 4 slots as the
     * primitive fields.
     */
    public void addEnum1(Enum enum1) {
        if (enum1s == null) {
            enum1s = new Enum[4];
        }
        if (enum1s.length == _enum1sCount) {
            enum1s = Arrays.copyOf(enum1s, _enum1sCount * 2);
        }
        _cachedSize = -1;
        enum1s[_enum1sCount++] = enum1;
    }
    public Repeated clearEnum1() {
        _enum1sCount = 0;
        _cachedSize = -1;
        return this;
    }




    /**
     * Appends the message at the buffer's writer index and returns the bytes added, taken as the
     * difference of writer indexes before and after. Fields go out in field-number order, each
     * element as its own tag and value, so an empty field writes nothing. For the same contents
     * the return must equal getSerializedSize, so a change to one encoding must be mirrored in the
     * other.
     */
    public int writeTo(ByteBuf _b) {
        int _writeIdx = _b.writerIndex();

        for (int i = 0; i < _xInt32sCount; i++) {
            int _item = xInt32s[i];
            // 8 is field 1 with wire type 0 (1 << 3 | 0). It must equal _X_INT32_TAG for parseFrom
            // to recognise the element.
            LightProtoCodec.writeVarInt(_b, 8);
            LightProtoCodec.writeVarInt(_b, _item);
        }
        for (int i = 0; i < _xInt64sCount; i++) {
            long _item = xInt64s[i];
            // 16 = 2 << 3 | 0, a varint tag followed by the 64-bit varint value.
            LightProtoCodec.writeVarInt(_b, 16);
            LightProtoCodec.writeVarInt64(_b, _item);
        }
        for (int i = 0; i < _xUint32sCount; i++) {
            int _item = xUint32s[i];
            // 24 = 3 << 3 | 0; the int's bits go out through the same call as field 1.
            LightProtoCodec.writeVarInt(_b, 24);
            LightProtoCodec.writeVarInt(_b, _item);
        }
        for (int i = 0; i < _xUint64sCount; i++) {
            long _item = xUint64s[i];
            LightProtoCodec.writeVarInt(_b, 32);
            LightProtoCodec.writeVarInt64(_b, _item);
        }
        for (int i = 0; i < _xSint32sCount; i++) {
            int _item = xSint32s[i];
            // 40 = 5 << 3 | 0, followed by the signed-varint form that getSerializedSize sizes
            // with computeSignedVarIntSize.
            LightProtoCodec.writeVarInt(_b, 40);
            LightProtoCodec.writeSignedVarInt(_b, _item);
        }
        for (int i = 0; i < _xSint64sCount; i++) {
            long _item = xSint64s[i];
            LightProtoCodec.writeVarInt(_b, 48);
            LightProtoCodec.writeSignedVarInt64(_b, _item);
        }
        for (int i = 0; i < _xFixed32sCount; i++) {
            int _item = xFixed32s[i];
            // 61 = 7 << 3 | 5, the fixed 32-bit wire type, followed by exactly 4 bytes.
            LightProtoCodec.writeVarInt(_b, 61);
            LightProtoCodec.writeFixedInt32(_b, _item);
        }
        for (int i = 0; i < _xFixed64sCount; i++) {
            long _item = xFixed64s[i];
            // 65 = 8 << 3 | 1, the fixed 64-bit wire type, followed by exactly 8 bytes.
            LightProtoCodec.writeVarInt(_b, 65);
            LightProtoCodec.writeFixedInt64(_b, _item);
        }
        for (int i = 0; i < _xSfixed32sCount; i++) {
            int _item = xSfixed32s[i];
            // 77 = 9 << 3 | 5; the same 4-byte write as field 7.
            LightProtoCodec.writeVarInt(_b, 77);
            LightProtoCodec.writeFixedInt32(_b, _item);
        }
        for (int i = 0; i < _xSfixed64sCount; i++) {
            long _item = xSfixed64s[i];
            // 81 = 10 << 3 | 1; the same 8-byte write as field 8.
            LightProtoCodec.writeVarInt(_b, 81);
            LightProtoCodec.writeFixedInt64(_b, _item);
        }
        for (int i = 0; i < _xFloatsCount; i++) {
            float _item = xFloats[i];
            // 93 = 11 << 3 | 5, followed by the 4-byte float.
            LightProtoCodec.writeVarInt(_b, 93);
            LightProtoCodec.writeFloat(_b, _item);
        }
        for (int i = 0; i < _xDoublesCount; i++) {
            double _item = xDoubles[i];
            // 97 = 12 << 3 | 1, followed by the 8-byte double.
            LightProtoCodec.writeVarInt(_b, 97);
            LightProtoCodec.writeDouble(_b, _item);
        }
        for (int i = 0; i < _xBoolsCount; i++) {
            boolean _item = xBools[i];
            LightProtoCodec.writeVarInt(_b, 104);
            // 104 = 13 << 3 | 0. ByteBuf.writeBoolean writes one byte, 1 for true and 0 for false,
            // which is also a valid one-byte varint for parseFrom.
            _b.writeBoolean(_item);
        }
        for (int i = 0; i < _enum1sCount; i++) {
            Enum _item = enum1s[i];
            LightProtoCodec.writeVarInt(_b, 112);
            // 112 = 14 << 3 | 0. The enum number, 0 to 2, fits in one varint byte.
            LightProtoCodec.writeVarInt(_b, _item.getValue());
        }
        return _b.writerIndex() - _writeIdx;
    }

    /**
     * Returns the stored size while it is 0 or more. Otherwise it sums, per element, the tag size
     * plus the payload size, then stores the total. Example: int32 elements 1 and 300 plus one
     * double give (1 + 1) + (1 + 2) + (1 + 9 - 1) = 14 bytes, since each tag is one byte, 300
     * needs two varint bytes and a double needs 8.
     */
    public int getSerializedSize() {
        if (_cachedSize > -1) {
            return _cachedSize;
        }
        int _size = 0;

        for (int i = 0; i < _xInt32sCount; i++) {
            int _item = xInt32s[i];
            // The tag size is counted once per element because writeTo repeats the tag for each
            // element rather than packing them.
            _size += _X_INT32_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_item);
        }
        for (int i = 0; i < _xInt64sCount; i++) {
            long _item = xInt64s[i];
            _size += _X_INT64_TAG_SIZE;
            _size += LightProtoCodec.computeVarInt64Size(_item);
        }
        for (int i = 0; i < _xUint32sCount; i++) {
            int _item = xUint32s[i];
            _size += _X_UINT32_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_item);
        }
        for (int i = 0; i < _xUint64sCount; i++) {
            long _item = xUint64s[i];
            _size += _X_UINT64_TAG_SIZE;
            _size += LightProtoCodec.computeVarInt64Size(_item);
        }
        for (int i = 0; i < _xSint32sCount; i++) {
            int _item = xSint32s[i];
            _size += _X_SINT32_TAG_SIZE;
            // Must use the signed size call to match writeSignedVarInt in writeTo.
            _size += LightProtoCodec.computeSignedVarIntSize(_item);
        }
        for (int i = 0; i < _xSint64sCount; i++) {
            long _item = xSint64s[i];
            _size += _X_SINT64_TAG_SIZE;
            _size += LightProtoCodec.computeSignedVarInt64Size(_item);
        }
        for (int i = 0; i < _xFixed32sCount; i++) {
            int _item = xFixed32s[i];
            _size += _X_FIXED32_TAG_SIZE;
            // Fixed 32-bit payloads are 4 bytes whatever the value, matching writeFixedInt32.
            _size += 4;
        }
        for (int i = 0; i < _xFixed64sCount; i++) {
            long _item = xFixed64s[i];
            _size += _X_FIXED64_TAG_SIZE;
            // Fixed 64-bit payloads are 8 bytes, matching writeFixedInt64.
            _size += 8;
        }
        for (int i = 0; i < _xSfixed32sCount; i++) {
            int _item = xSfixed32s[i];
            _size += _X_SFIXED32_TAG_SIZE;
            _size += 4;
        }
        for (int i = 0; i < _xSfixed64sCount; i++) {
            long _item = xSfixed64s[i];
            _size += _X_SFIXED64_TAG_SIZE;
            _size += 8;
        }
        for (int i = 0; i < _xFloatsCount; i++) {
            float _item = xFloats[i];
            _size += _X_FLOAT_TAG_SIZE;
            _size += 4;
        }
        for (int i = 0; i < _xDoublesCount; i++) {
            double _item = xDoubles[i];
            _size += _X_DOUBLE_TAG_SIZE;
            _size += 8;
        }
        for (int i = 0; i < _xBoolsCount; i++) {
            boolean _item = xBools[i];
            _size += _X_BOOL_TAG_SIZE;
            // Matches the single byte that writeBoolean emits.
            _size += 1;
        }
        for (int i = 0; i < _enum1sCount; i++) {
            Enum _item = enum1s[i];
            _size += _ENUM1_TAG_SIZE;
            // Sized from the enum's wire number, the same value writeTo passes to writeVarInt.
            _size += LightProtoCodec.computeVarIntSize(_item.getValue());
        }
        // Kept until the next mutation sets the marker back to -1.
        _cachedSize = _size;
        return _size;
    }

    /**
     * Replaces the current contents with the fields read from the next _size bytes, leaving the
     * reader index at the end of that range. Repeated tags for one field append in wire order, so
     * single elements and packed runs of the same field can be mixed and all end up in one list.
     */
    public void parseFrom(ByteBuf _buffer, int _size) {
        // Runs first so the parse replaces rather than appends; it also drops the old buffer
        // reference and marks the size stale.
        clear();

        // The end is absolute. With reader index 10 and _size 25 it is 35, and the loop stops once
        // the reader index reaches or passes 35.
        int _endIdx = _buffer.readerIndex() + _size;
        while (_buffer.readerIndex() < _endIdx) {
            // The whole tag, field number and wire type together, is matched, so each case handles
            // one field in one encoding.
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
                case _X_INT32_TAG: {
                    addXInt32(LightProtoCodec.readVarInt(_buffer));
                    break;
                }
                case _X_INT32_TAG_PACKED: {
                    // Packed form: a varint byte count, then the elements back to back with no
                    // tags until that many bytes are consumed. A length of 3 holding the one-byte
                    // varints 1, 2 and 3 adds three elements.
                    int _xInt32Size = LightProtoCodec.readVarInt(_buffer);
                    int _xInt32EndIdx = _buffer.readerIndex() + _xInt32Size;
                    while (_buffer.readerIndex() < _xInt32EndIdx) {
                        addXInt32(LightProtoCodec.readVarInt(_buffer));
                    }
                    break;
                }
                case _X_INT64_TAG: {
                    addXInt64(LightProtoCodec.readVarInt64(_buffer));
                    break;
                }
                case _X_INT64_TAG_PACKED: {
                    int _xInt64Size = LightProtoCodec.readVarInt(_buffer);
                    int _xInt64EndIdx = _buffer.readerIndex() + _xInt64Size;
                    while (_buffer.readerIndex() < _xInt64EndIdx) {
                        addXInt64(LightProtoCodec.readVarInt64(_buffer));
                    }
                    break;
                }
                case _X_UINT32_TAG: {
                    addXUint32(LightProtoCodec.readVarInt(_buffer));
                    break;
                }
                case _X_UINT32_TAG_PACKED: {
                    int _xUint32Size = LightProtoCodec.readVarInt(_buffer);
                    int _xUint32EndIdx = _buffer.readerIndex() + _xUint32Size;
                    while (_buffer.readerIndex() < _xUint32EndIdx) {
                        addXUint32(LightProtoCodec.readVarInt(_buffer));
                    }
                    break;
                }
                case _X_UINT64_TAG: {
                    addXUint64(LightProtoCodec.readVarInt64(_buffer));
                    break;
                }
                case _X_UINT64_TAG_PACKED: {
                    int _xUint64Size = LightProtoCodec.readVarInt(_buffer);
                    int _xUint64EndIdx = _buffer.readerIndex() + _xUint64Size;
                    while (_buffer.readerIndex() < _xUint64EndIdx) {
                        addXUint64(LightProtoCodec.readVarInt64(_buffer));
                    }
                    break;
                }
                case _X_SINT32_TAG: {
                    addXSint32(LightProtoCodec.readSignedVarInt(_buffer));
                    break;
                }
                case _X_SINT32_TAG_PACKED: {
                    int _xSint32Size = LightProtoCodec.readVarInt(_buffer);
                    int _xSint32EndIdx = _buffer.readerIndex() + _xSint32Size;
                    while (_buffer.readerIndex() < _xSint32EndIdx) {
                        addXSint32(LightProtoCodec.readSignedVarInt(_buffer));
                    }
                    break;
                }
                case _X_SINT64_TAG: {
                    addXSint64(LightProtoCodec.readSignedVarInt64(_buffer));
                    break;
                }
                case _X_SINT64_TAG_PACKED: {
                    int _xSint64Size = LightProtoCodec.readVarInt(_buffer);
                    int _xSint64EndIdx = _buffer.readerIndex() + _xSint64Size;
                    while (_buffer.readerIndex() < _xSint64EndIdx) {
                        addXSint64(LightProtoCodec.readSignedVarInt64(_buffer));
                    }
                    break;
                }
                // Packed and unpacked cases for the fixed-width fields appear in either order; the
                // switch matches by value, so their order has no effect.
                case _X_FIXED32_TAG_PACKED: {
                    int _xFixed32Size = LightProtoCodec.readVarInt(_buffer);
                    int _xFixed32EndIdx = _buffer.readerIndex() + _xFixed32Size;
                    while (_buffer.readerIndex() < _xFixed32EndIdx) {
                        addXFixed32(LightProtoCodec.readFixedInt32(_buffer));
                    }
                    break;
                }
                case _X_FIXED32_TAG: {
                    addXFixed32(LightProtoCodec.readFixedInt32(_buffer));
                    break;
                }
                case _X_FIXED64_TAG: {
                    addXFixed64(LightProtoCodec.readFixedInt64(_buffer));
                    break;
                }
                case _X_FIXED64_TAG_PACKED: {
                    int _xFixed64Size = LightProtoCodec.readVarInt(_buffer);
                    int _xFixed64EndIdx = _buffer.readerIndex() + _xFixed64Size;
                    while (_buffer.readerIndex() < _xFixed64EndIdx) {
                        addXFixed64(LightProtoCodec.readFixedInt64(_buffer));
                    }
                    break;
                }
                case _X_SFIXED32_TAG_PACKED: {
                    int _xSfixed32Size = LightProtoCodec.readVarInt(_buffer);
                    int _xSfixed32EndIdx = _buffer.readerIndex() + _xSfixed32Size;
                    while (_buffer.readerIndex() < _xSfixed32EndIdx) {
                        addXSfixed32(LightProtoCodec.readFixedInt32(_buffer));
                    }
                    break;
                }
                case _X_SFIXED32_TAG: {
                    addXSfixed32(LightProtoCodec.readFixedInt32(_buffer));
                    break;
                }
                case _X_SFIXED64_TAG: {
                    addXSfixed64(LightProtoCodec.readFixedInt64(_buffer));
                    break;
                }
                case _X_SFIXED64_TAG_PACKED: {
                    int _xSfixed64Size = LightProtoCodec.readVarInt(_buffer);
                    int _xSfixed64EndIdx = _buffer.readerIndex() + _xSfixed64Size;
                    while (_buffer.readerIndex() < _xSfixed64EndIdx) {
                        addXSfixed64(LightProtoCodec.readFixedInt64(_buffer));
                    }
                    break;
                }
                case _X_FLOAT_TAG_PACKED: {
                    int _xFloatSize = LightProtoCodec.readVarInt(_buffer);
                    int _xFloatEndIdx = _buffer.readerIndex() + _xFloatSize;
                    while (_buffer.readerIndex() < _xFloatEndIdx) {
                        addXFloat(LightProtoCodec.readFloat(_buffer));
                    }
                    break;
                }
                case _X_FLOAT_TAG: {
                    addXFloat(LightProtoCodec.readFloat(_buffer));
                    break;
                }
                case _X_DOUBLE_TAG: {
                    addXDouble(LightProtoCodec.readDouble(_buffer));
                    break;
                }
                case _X_DOUBLE_TAG_PACKED: {
                    int _xDoubleSize = LightProtoCodec.readVarInt(_buffer);
                    int _xDoubleEndIdx = _buffer.readerIndex() + _xDoubleSize;
                    while (_buffer.readerIndex() < _xDoubleEndIdx) {
                        addXDouble(LightProtoCodec.readDouble(_buffer));
                    }
                    break;
                }
                case _X_BOOL_TAG: {
                    // Reads a whole varint, not a single byte, so a value encoded in several bytes
                    // is consumed entirely before the next tag.
                    addXBool(LightProtoCodec.readVarInt(_buffer) == 1);
                    break;
                }
                case _X_BOOL_TAG_PACKED: {
                    int _xBoolSize = LightProtoCodec.readVarInt(_buffer);
                    int _xBoolEndIdx = _buffer.readerIndex() + _xBoolSize;
                    while (_buffer.readerIndex() < _xBoolEndIdx) {
                        addXBool(LightProtoCodec.readVarInt(_buffer) == 1);
                    }
                    break;
                }
                case _ENUM1_TAG: {
                    // An unknown number gives null from valueOf and is dropped. The stored count
                    // can then be lower than the count on the wire, and a later getSerializedSize
                    // can be smaller than _size.
                    Enum _enum1 = Enum.valueOf(LightProtoCodec.readVarInt(_buffer));
                    if (_enum1 != null) {
                        addEnum1(_enum1);
                    }
                    break;
                }
                case _ENUM1_TAG_PACKED: {
                    int _enum1Size = LightProtoCodec.readVarInt(_buffer);
                    int _enum1EndIdx = _buffer.readerIndex() + _enum1Size;
                    while (_buffer.readerIndex() < _enum1EndIdx) {
                        // Each packed number is mapped on its own; an unknown one is skipped and
                        // the loop goes on with the next.
                        Enum _enum1Packed = Enum.valueOf(LightProtoCodec.readVarInt(_buffer));
                        if (_enum1Packed != null) {
                            addEnum1(_enum1Packed);
                        }
                    }
                    break;
                }
                default: {
                    // Any other tag reaches skipUnknownField with the whole tag, including a known
                    // field number carrying an unexpected wire type.
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                }
            }
        }
        // Set only after the loop finishes. If a read throws part way through, the elements read
        // so far stay, and the reference stays null from clear.
        this._parsedBuffer = _buffer;
    }


    /**
     * Zeroes each count and the cache marker but keeps every backing array, so refilling up to the
     * earlier capacity allocates nothing. Old values stay in the arrays behind the counts and
     * cannot be reached through the getters. Returns this for chaining.
     */
    public Repeated clear() {
        this._xInt32sCount = 0;
        this._xInt64sCount = 0;
        this._xUint32sCount = 0;
        this._xUint64sCount = 0;
        this._xSint32sCount = 0;
        this._xSint64sCount = 0;
        this._xFixed32sCount = 0;
        this._xFixed64sCount = 0;
        this._xSfixed32sCount = 0;
        this._xSfixed64sCount = 0;
        this._xFloatsCount = 0;
        this._xDoublesCount = 0;
        this._xBoolsCount = 0;
        this._enum1sCount = 0;
        this._parsedBuffer = null;
        this._cachedSize = -1;
        this._bitField0 = 0;
        return this;
    }

    /**
     * Appends each element of _other to this message in field order through the public getters and
     * add methods, so the values land in this object's own arrays. It does not clear first; call
     * clear beforehand for an exact copy. Example: if this holds int32 [1] and _other holds [2,
     * 3], this ends up holding [1, 2, 3].
     */
    public Repeated copyFrom(Repeated _other) {
        // Marked stale up front, so the size is recomputed even when _other is empty and no add
        // runs.
        _cachedSize = -1;

        // The loop bound is read from _other on each pass, and each element goes through the
        // bounds-checked getter.
        for (int i = 0; i < _other.getXInt32sCount(); i++) {
            addXInt32(_other.getXInt32At(i));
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
        // Copies constant references; each enum constant is a single shared instance, so no new
        // objects are made.
        for (int i = 0; i < _other.getEnum1sCount(); i++) {
            addEnum1(_other.getEnum1At(i));
        }

        return this;
    }

}
