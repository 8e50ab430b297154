/*
 * Holds a message of fourteen repeated fields, each kept as a primitive or enum array plus a count
 * of live slots, and converts it to and from the protobuf wire format on Netty ByteBuf buffers.
 * Each add and clear method changes one field and sets _cachedSize to -1. getSerializedSize then
 * recomputes and caches the byte count, which writeTo needs before it writes anything. writeTo
 * emits every element with its own one-byte tag, while parseFrom accepts both that form and the
 * packed, length-prefixed form and skips tags it does not know. parseFrom clears the message
 * first, and it caches the input length as the size only when re-encoding would produce the same
 * number of bytes.
 */
package io.github.branenor.lightproto.tests;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.Arrays;

/**
 * Instances are mutable and meant for reuse: clear and parseFrom reset the counts but keep every
 * array already allocated.
 */
public final class Repeated implements LightProtoCodec.LightProtoMessage {
    

    /**
     * Values of field enum1; each constant carries the integer used on the wire, exposed by
     * getValue and mapped back from a number by valueOf(int).
     */
    public enum Enum {
        X2_0(0),
        X2_1(1),
        X2_2(2),
        ;

        private final int value;
        /**
         * The same numbers as the constructor arguments, but as compile-time int constants.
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
         * Overloads the implicit valueOf(String) every enum has; any number outside 0 to 2 yields
         * null, which parseFrom uses to drop unknown values instead of failing.
         */
        public static Enum valueOf(int n) {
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
     * Created lazily on the first add; only the first _xInt32sCount slots are live, and slots past
     * that can still hold old values after a clear.
     */
    private int[] xInt32s = null;
    private int _xInt32sCount = 0;

    /**
     * The tag below is the field number shifted left three bits with the wire type in the low
     * bits: 1 << 3 | 0 = 8 for a varint element.
     */
    private static final int _X_INT32_FIELD_NUMBER = 1;
    private static final int _X_INT32_TAG = 8;
    /**
     * Every tag in this class is below 128, so this is 1, and writeTo can emit each tag with a
     * single writeRawByte.
     */
    private static final int _X_INT32_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_INT32_TAG);

    /**
     * Same field with wire type 2, 1 << 3 | 2 = 10; only parseFrom meets this form, since writeTo
     * never packs.
     */
    private static final int _X_INT32_TAG_PACKED = 10;

    public int getXInt32sCount() {
        return _xInt32sCount;
    }

    /**
     * Checks against the live count, not the array length, so a slot left from before a clear is
     * never returned; with a count of 3, index 3 throws although the array has 4 slots.
     */
    public int getXInt32At(int idx) {
        if (idx < 0 || idx >= _xInt32sCount) {
            throw new IndexOutOfBoundsException("Index " + idx + " is out of the list size (" + _xInt32sCount + ") for field 'x_int32'");
        }

        return xInt32s[idx];
    }


    

    /**
     * The first call allocates 4 slots; when the array is full its length doubles by copying, so
     * the fifth add grows it from 4 to 8 and the ninth from 8 to 16. The size cache is reset
     * because the encoded length changes.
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
     * Drops the values by zeroing the count only, keeping the array for the next adds; returns
     * this so calls can be chained.
     */
    public Repeated clearXInt32() {
        _xInt32sCount = 0;
        _cachedSize = -1;
        return this;
    }
    /**
     * Same array-plus-count pattern as x_int32, but with long elements and the 64-bit varint read,
     * write and size calls.
     */
    private long[] xInt64s = null;
    private int _xInt64sCount = 0;

    /**
     * Tag 16 is 2 << 3 | 0; the packed tag 18 is 2 << 3 | 2.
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
            throw new IndexOutOfBoundsException("Index " + idx + " is out of the list size (" + _xInt64sCount + ") for field 'x_int64'");
        }

        return xInt64s[idx];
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
     * Stored, sized and written with the same varint calls as x_int32; only the field number
     * differs, giving tag 3 << 3 = 24.
     */
    private int[] xUint32s = null;
    private int _xUint32sCount = 0;

    private static final int _X_UINT32_FIELD_NUMBER = 3;
    private static final int _X_UINT32_TAG = 24;
    private static final int _X_UINT32_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_UINT32_TAG);

    private static final int _X_UINT32_TAG_PACKED = 26;

    public int getXUint32sCount() {
        return _xUint32sCount;
    }

    public int getXUint32At(int idx) {
        if (idx < 0 || idx >= _xUint32sCount) {
            throw new IndexOutOfBoundsException("Index " + idx + " is out of the list size (" + _xUint32sCount + ") for field 'x_uint32'");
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

    public Repeated clearXUint32() {
        _xUint32sCount = 0;
        _cachedSize = -1;
        return this;
    }
    /**
     * Long storage with 64-bit varints like x_int64; tag 32 is 4 << 3 and the packed tag 34 adds
     * wire type 2.
     */
    private long[] xUint64s = null;
    private int _xUint64sCount = 0;

    private static final int _X_UINT64_FIELD_NUMBER = 4;
    private static final int _X_UINT64_TAG = 32;
    private static final int _X_UINT64_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_UINT64_TAG);

    private static final int _X_UINT64_TAG_PACKED = 34;

    public int getXUint64sCount() {
        return _xUint64sCount;
    }

    public long getXUint64At(int idx) {
        if (idx < 0 || idx >= _xUint64sCount) {
            throw new IndexOutOfBoundsException("Index " + idx + " is out of the list size (" + _xUint64sCount + ") for field 'x_uint64'");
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

    public Repeated clearXUint64() {
        _xUint64sCount = 0;
        _cachedSize = -1;
        return this;
    }
    /**
     * Same storage as x_int32, but writeTo uses writeRawSignedVarInt and getSerializedSize uses
     * computeSignedVarIntSize, so the two must stay paired for the written bytes to match the
     * computed size.
     */
    private int[] xSint32s = null;
    private int _xSint32sCount = 0;

    private static final int _X_SINT32_FIELD_NUMBER = 5;
    private static final int _X_SINT32_TAG = 40;
    private static final int _X_SINT32_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_SINT32_TAG);

    private static final int _X_SINT32_TAG_PACKED = 42;

    public int getXSint32sCount() {
        return _xSint32sCount;
    }

    public int getXSint32At(int idx) {
        if (idx < 0 || idx >= _xSint32sCount) {
            throw new IndexOutOfBoundsException("Index " + idx + " is out of the list size (" + _xSint32sCount + ") for field 'x_sint32'");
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

    public Repeated clearXSint32() {
        _xSint32sCount = 0;
        _cachedSize = -1;
        return this;
    }
    /**
     * The 64-bit counterpart of x_sint32, paired as writeRawSignedVarInt64 with
     * computeSignedVarInt64Size and read back with readSignedVarInt64.
     */
    private long[] xSint64s = null;
    private int _xSint64sCount = 0;

    private static final int _X_SINT64_FIELD_NUMBER = 6;
    private static final int _X_SINT64_TAG = 48;
    private static final int _X_SINT64_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_SINT64_TAG);

    private static final int _X_SINT64_TAG_PACKED = 50;

    public int getXSint64sCount() {
        return _xSint64sCount;
    }

    public long getXSint64At(int idx) {
        if (idx < 0 || idx >= _xSint64sCount) {
            throw new IndexOutOfBoundsException("Index " + idx + " is out of the list size (" + _xSint64sCount + ") for field 'x_sint64'");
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

    public Repeated clearXSint64() {
        _xSint64sCount = 0;
        _cachedSize = -1;
        return this;
    }
    private int[] xFixed32s = null;
    private int _xFixed32sCount = 0;

    /**
     * Tag 61 is 7 << 3 | 5, wire type 5 marking a four-byte value written little-endian; the
     * packed tag 58 is 7 << 3 | 2.
     */
    private static final int _X_FIXED32_FIELD_NUMBER = 7;
    private static final int _X_FIXED32_TAG = 61;
    private static final int _X_FIXED32_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_FIXED32_TAG);
    /**
     * Every element costs 1 + 4 = 5 bytes regardless of its value, which lets getSerializedSize
     * multiply instead of looping.
     */
    private static final int _X_FIXED32_TAG_TOTAL_SIZE = _X_FIXED32_TAG_SIZE + 4;

    private static final int _X_FIXED32_TAG_PACKED = 58;

    public int getXFixed32sCount() {
        return _xFixed32sCount;
    }

    public int getXFixed32At(int idx) {
        if (idx < 0 || idx >= _xFixed32sCount) {
            throw new IndexOutOfBoundsException("Index " + idx + " is out of the list size (" + _xFixed32sCount + ") for field 'x_fixed32'");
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

    public Repeated clearXFixed32() {
        _xFixed32sCount = 0;
        _cachedSize = -1;
        return this;
    }
    private long[] xFixed64s = null;
    private int _xFixed64sCount = 0;

    /**
     * Tag 65 is 8 << 3 | 1, wire type 1 marking an eight-byte value, so each element costs 1 + 8 =
     * 9 bytes.
     */
    private static final int _X_FIXED64_FIELD_NUMBER = 8;
    private static final int _X_FIXED64_TAG = 65;
    private static final int _X_FIXED64_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_FIXED64_TAG);
    private static final int _X_FIXED64_TAG_TOTAL_SIZE = _X_FIXED64_TAG_SIZE + 8;

    private static final int _X_FIXED64_TAG_PACKED = 66;

    public int getXFixed64sCount() {
        return _xFixed64sCount;
    }

    public long getXFixed64At(int idx) {
        if (idx < 0 || idx >= _xFixed64sCount) {
            throw new IndexOutOfBoundsException("Index " + idx + " is out of the list size (" + _xFixed64sCount + ") for field 'x_fixed64'");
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

    public Repeated clearXFixed64() {
        _xFixed64sCount = 0;
        _cachedSize = -1;
        return this;
    }
    private int[] xSfixed32s = null;
    private int _xSfixed32sCount = 0;

    /**
     * Tag 77 is 9 << 3 | 5; written exactly like x_fixed32, so a negative value still takes four
     * bytes.
     */
    private static final int _X_SFIXED32_FIELD_NUMBER = 9;
    private static final int _X_SFIXED32_TAG = 77;
    private static final int _X_SFIXED32_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_SFIXED32_TAG);
    private static final int _X_SFIXED32_TAG_TOTAL_SIZE = _X_SFIXED32_TAG_SIZE + 4;

    private static final int _X_SFIXED32_TAG_PACKED = 74;

    public int getXSfixed32sCount() {
        return _xSfixed32sCount;
    }

    public int getXSfixed32At(int idx) {
        if (idx < 0 || idx >= _xSfixed32sCount) {
            throw new IndexOutOfBoundsException("Index " + idx + " is out of the list size (" + _xSfixed32sCount + ") for field 'x_sfixed32'");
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

    public Repeated clearXSfixed32() {
        _xSfixed32sCount = 0;
        _cachedSize = -1;
        return this;
    }
    private long[] xSfixed64s = null;
    private int _xSfixed64sCount = 0;

    /**
     * Tag 81 is 10 << 3 | 1 and the packed tag 82 is 10 << 3 | 2; eight bytes per value, nine with
     * the tag.
     */
    private static final int _X_SFIXED64_FIELD_NUMBER = 10;
    private static final int _X_SFIXED64_TAG = 81;
    private static final int _X_SFIXED64_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_SFIXED64_TAG);
    private static final int _X_SFIXED64_TAG_TOTAL_SIZE = _X_SFIXED64_TAG_SIZE + 8;

    private static final int _X_SFIXED64_TAG_PACKED = 82;

    public int getXSfixed64sCount() {
        return _xSfixed64sCount;
    }

    public long getXSfixed64At(int idx) {
        if (idx < 0 || idx >= _xSfixed64sCount) {
            throw new IndexOutOfBoundsException("Index " + idx + " is out of the list size (" + _xSfixed64sCount + ") for field 'x_sfixed64'");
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

    public Repeated clearXSfixed64() {
        _xSfixed64sCount = 0;
        _cachedSize = -1;
        return this;
    }
    private float[] xFloats = null;
    private int _xFloatsCount = 0;

    /**
     * Tag 93 is 11 << 3 | 5, so each float takes 5 bytes and three floats add 15 to the size.
     */
    private static final int _X_FLOAT_FIELD_NUMBER = 11;
    private static final int _X_FLOAT_TAG = 93;
    private static final int _X_FLOAT_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_FLOAT_TAG);
    private static final int _X_FLOAT_TAG_TOTAL_SIZE = _X_FLOAT_TAG_SIZE + 4;

    private static final int _X_FLOAT_TAG_PACKED = 90;

    public int getXFloatsCount() {
        return _xFloatsCount;
    }

    public float getXFloatAt(int idx) {
        if (idx < 0 || idx >= _xFloatsCount) {
            throw new IndexOutOfBoundsException("Index " + idx + " is out of the list size (" + _xFloatsCount + ") for field 'x_float'");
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

    public Repeated clearXFloat() {
        _xFloatsCount = 0;
        _cachedSize = -1;
        return this;
    }
    private double[] xDoubles = null;
    private int _xDoublesCount = 0;

    /**
     * Tag 97 is 12 << 3 | 1, so each double takes 9 bytes.
     */
    private static final int _X_DOUBLE_FIELD_NUMBER = 12;
    private static final int _X_DOUBLE_TAG = 97;
    private static final int _X_DOUBLE_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_DOUBLE_TAG);
    private static final int _X_DOUBLE_TAG_TOTAL_SIZE = _X_DOUBLE_TAG_SIZE + 8;

    private static final int _X_DOUBLE_TAG_PACKED = 98;

    public int getXDoublesCount() {
        return _xDoublesCount;
    }

    public double getXDoubleAt(int idx) {
        if (idx < 0 || idx >= _xDoublesCount) {
            throw new IndexOutOfBoundsException("Index " + idx + " is out of the list size (" + _xDoublesCount + ") for field 'x_double'");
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

    public Repeated clearXDouble() {
        _xDoublesCount = 0;
        _cachedSize = -1;
        return this;
    }
    private boolean[] xBools = null;
    private int _xBoolsCount = 0;

    private static final int _X_BOOL_FIELD_NUMBER = 13;
    private static final int _X_BOOL_TAG = 104;
    private static final int _X_BOOL_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_BOOL_TAG);
    /**
     * One tag byte plus one value byte, since writeTo stores a boolean as a single raw byte; the
     * tag is 13 << 3 = 104.
     */
    private static final int _X_BOOL_TAG_TOTAL_SIZE = _X_BOOL_TAG_SIZE + 1;

    private static final int _X_BOOL_TAG_PACKED = 106;

    public int getXBoolsCount() {
        return _xBoolsCount;
    }

    public boolean getXBoolAt(int idx) {
        if (idx < 0 || idx >= _xBoolsCount) {
            throw new IndexOutOfBoundsException("Index " + idx + " is out of the list size (" + _xBoolsCount + ") for field 'x_bool'");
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

    public Repeated clearXBool() {
        _xBoolsCount = 0;
        _cachedSize = -1;
        return this;
    }
    /**
     * Holds enum references rather than numbers; writeTo and getSerializedSize call getValue on
     * each live slot, and parseFrom stores only constants that valueOf(int) recognises.
     */
    private Repeated.Enum[] enum1s = null;
    private int _enum1sCount = 0;

    private static final int _ENUM1_FIELD_NUMBER = 14;
    /**
     * 14 << 3 = 112, the largest single-element tag here, still below 128 and so one byte.
     */
    private static final int _ENUM1_TAG = 112;
    private static final int _ENUM1_TAG_SIZE = LightProtoCodec.computeVarIntSize(_ENUM1_TAG);

    private static final int _ENUM1_TAG_PACKED = 114;

    public int getEnum1sCount() {
        return _enum1sCount;
    }

    public Repeated.Enum getEnum1At(int idx) {
        if (idx < 0 || idx >= _enum1sCount) {
            throw new IndexOutOfBoundsException("Index " + idx + " is out of the list size (" + _enum1sCount + ") for field 'enum1'");
        }

        return enum1s[idx];
    }


    

    /**
     * Grows exactly like the primitive arrays, starting at 4 slots and doubling when full.
     */
    public void addEnum1(Repeated.Enum enum1) {
        if (enum1s == null) {
            enum1s = new Repeated.Enum[4];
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
    private int _bitField0;
    private static final int _REQUIRED_FIELDS_MASK0 = 0x0;
    
    /**
     * -1 means unknown; any other value is returned as-is by getSerializedSize. As a Java field it
     * starts at 0, which is the correct size for a new, empty message.
     */
    private int _cachedSize;
    /**
     * Set by parseFrom and kept until clear or _materialize replaces it with null.
     */
    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf _b) {
        // Writing goes through raw addresses, so the buffer's writer index stays here until it is
        // moved once at the end.
        int _writeIdx = _b.writerIndex();
        // Needed before writing: it decides how much room to ensure and where the writer index
        // ends. An empty message gives 0 and nothing is written.
        int _serializedSize = getSerializedSize();
        _b.ensureWritable(_serializedSize);

        Object _base;
        long _baseOffset;
        // A direct buffer exposes a native address and needs no base object; a heap buffer is
        // addressed as its backing array plus the array base offset and the buffer's own offset
        // into that array.
        if (_b.hasMemoryAddress()) {
            _base = null;
            _baseOffset = _b.memoryAddress();
        } else {
            _base = _b.array();
            _baseOffset = LightProtoCodec.BYTE_ARRAY_BASE_OFFSET + _b.arrayOffset();
        }

        // Each write call below returns the address just past what it wrote, which becomes the
        // next _addr.
        long _addr = _baseOffset + _writeIdx;



        // Fields go out in field-number order, each element unpacked with its own tag; for example
        // x_int32 values 5 and 7 become the bytes 08 05 08 07.
        for (int i = 0; i < _xInt32sCount; i++) {
            int _item = xInt32s[i];
            
                _addr = LightProtoCodec.writeRawByte(_base, _addr, _X_INT32_TAG);
                

                _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _item);
        }


        for (int i = 0; i < _xInt64sCount; i++) {
            long _item = xInt64s[i];
            
                _addr = LightProtoCodec.writeRawByte(_base, _addr, _X_INT64_TAG);
                

                _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, _item);
        }


        for (int i = 0; i < _xUint32sCount; i++) {
            int _item = xUint32s[i];
            
                _addr = LightProtoCodec.writeRawByte(_base, _addr, _X_UINT32_TAG);
                

                _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _item);
        }


        for (int i = 0; i < _xUint64sCount; i++) {
            long _item = xUint64s[i];
            
                _addr = LightProtoCodec.writeRawByte(_base, _addr, _X_UINT64_TAG);
                

                _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, _item);
        }


        for (int i = 0; i < _xSint32sCount; i++) {
            int _item = xSint32s[i];
            
                _addr = LightProtoCodec.writeRawByte(_base, _addr, _X_SINT32_TAG);
                

                // Signed varint writes, sized by the signed size call in getSerializedSize.
                _addr = LightProtoCodec.writeRawSignedVarInt(_base, _addr, _item);
        }


        for (int i = 0; i < _xSint64sCount; i++) {
            long _item = xSint64s[i];
            
                _addr = LightProtoCodec.writeRawByte(_base, _addr, _X_SINT64_TAG);
                

                _addr = LightProtoCodec.writeRawSignedVarInt64(_base, _addr, _item);
        }


        for (int i = 0; i < _xFixed32sCount; i++) {
            int _item = xFixed32s[i];
            
                _addr = LightProtoCodec.writeRawByte(_base, _addr, _X_FIXED32_TAG);
                

                // Four raw bytes per value, with no length prefix, matching
                // _X_FIXED32_TAG_TOTAL_SIZE.
                _addr = LightProtoCodec.writeRawLittleEndian32(_base, _addr, _item);
        }


        for (int i = 0; i < _xFixed64sCount; i++) {
            long _item = xFixed64s[i];
            
                _addr = LightProtoCodec.writeRawByte(_base, _addr, _X_FIXED64_TAG);
                

                _addr = LightProtoCodec.writeRawLittleEndian64(_base, _addr, _item);
        }


        for (int i = 0; i < _xSfixed32sCount; i++) {
            int _item = xSfixed32s[i];
            
                _addr = LightProtoCodec.writeRawByte(_base, _addr, _X_SFIXED32_TAG);
                

                _addr = LightProtoCodec.writeRawLittleEndian32(_base, _addr, _item);
        }


        for (int i = 0; i < _xSfixed64sCount; i++) {
            long _item = xSfixed64s[i];
            
                _addr = LightProtoCodec.writeRawByte(_base, _addr, _X_SFIXED64_TAG);
                

                _addr = LightProtoCodec.writeRawLittleEndian64(_base, _addr, _item);
        }


        for (int i = 0; i < _xFloatsCount; i++) {
            float _item = xFloats[i];
            
                _addr = LightProtoCodec.writeRawByte(_base, _addr, _X_FLOAT_TAG);
                

                _addr = LightProtoCodec.writeRawFloat(_base, _addr, _item);
        }


        for (int i = 0; i < _xDoublesCount; i++) {
            double _item = xDoubles[i];
            
                _addr = LightProtoCodec.writeRawByte(_base, _addr, _X_DOUBLE_TAG);
                

                _addr = LightProtoCodec.writeRawDouble(_base, _addr, _item);
        }


        for (int i = 0; i < _xBoolsCount; i++) {
            boolean _item = xBools[i];
            
                _addr = LightProtoCodec.writeRawByte(_base, _addr, _X_BOOL_TAG);
                

                // Written as one byte, 1 or 0, which is the single value byte counted in
                // _X_BOOL_TAG_TOTAL_SIZE.
                _addr = LightProtoCodec.writeRawByte(_base, _addr, _item ? 1 : 0);
        }


        for (int i = 0; i < _enum1sCount; i++) {
            Repeated.Enum _item = enum1s[i];
            
                _addr = LightProtoCodec.writeRawByte(_base, _addr, _ENUM1_TAG);
                

                // The wire number from getValue is written, not the ordinal; for these three
                // constants the two are equal.
                _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _item.getValue());
        }

        // Moves the writer index by the precomputed size, so the bytes written above must add up
        // to exactly getSerializedSize.
        _b.writerIndex(_writeIdx + _serializedSize);
        return _serializedSize;
    }

    @Override
    public int getSerializedSize() {
        // Cached until an add, clear or copyFrom resets it to -1.
        if (_cachedSize > -1) {
            return _cachedSize;
        }

        int _size = 0;


        // Varint fields need a pass over the values, since each value's size depends on its
        // magnitude.
        for (int i = 0; i < _xInt32sCount; i++) {
            int _item = xInt32s[i];
            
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
                

                _size += LightProtoCodec.computeSignedVarIntSize(_item);
        }


        for (int i = 0; i < _xSint64sCount; i++) {
            long _item = xSint64s[i];
            
                _size += _X_SINT64_TAG_SIZE;
                

                _size += LightProtoCodec.computeSignedVarInt64Size(_item);
        }


            // Fixed-width fields cost the same per element, so a count times the per-element total
            // is enough: two fixed32 values add 2 * 5 = 10.
            _size += _xFixed32sCount * _X_FIXED32_TAG_TOTAL_SIZE;



            _size += _xFixed64sCount * _X_FIXED64_TAG_TOTAL_SIZE;



            _size += _xSfixed32sCount * _X_SFIXED32_TAG_TOTAL_SIZE;



            _size += _xSfixed64sCount * _X_SFIXED64_TAG_TOTAL_SIZE;



            _size += _xFloatsCount * _X_FLOAT_TAG_TOTAL_SIZE;



            _size += _xDoublesCount * _X_DOUBLE_TAG_TOTAL_SIZE;



            // Two bytes per boolean, one for the tag and one for the value.
            _size += _xBoolsCount * _X_BOOL_TAG_TOTAL_SIZE;


        // Sized from getValue, the same number writeTo encodes.
        for (int i = 0; i < _enum1sCount; i++) {
            Repeated.Enum _item = enum1s[i];
            
                _size += _ENUM1_TAG_SIZE;
                

                _size += LightProtoCodec.computeVarIntSize(_item.getValue());
        }

        // Cached so that writeTo, which calls this first, and toByteArray do not repeat the loops.
        _cachedSize = _size;
        return _size;
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        // Starts from an empty message, so parsing replaces earlier contents instead of appending,
        // and the size cache stays at -1 while values are added.
        clear();

        // Reads _size bytes from the current reader index; the loop below stops once the reader
        // index reaches or passes this position.
        int _endIdx = _buffer.readerIndex() + _size;
        // Set whenever writing back could give a byte count different from the input: a packed
        // run, a dropped enum value or a skipped tag.
        boolean _hasUnknownFields = false;

        while (_buffer.readerIndex() < _endIdx) {
            // Every tag is read as a varint, and all known tags are single-byte values matched
            // directly against the constants.
            int _tag = LightProtoCodec.readVarInt(_buffer);

            switch (_tag) {


                case _X_INT32_TAG: {
                    // A lone element, since the unpacked tag means exactly one value follows.
                    addXInt32(LightProtoCodec.readVarInt(_buffer));
                    break;
                }

                case _X_INT32_TAG_PACKED: {
                    // Written back in the other form, so the input size is not cached.
                    _hasUnknownFields = true;
                    // A packed run is a varint byte length followed by values back to back until
                    // that many bytes are used; a length of 0 adds nothing.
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
                    _hasUnknownFields = true;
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
                    _hasUnknownFields = true;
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
                    _hasUnknownFields = true;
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
                    _hasUnknownFields = true;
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
                    _hasUnknownFields = true;
                    int _xSint64Size = LightProtoCodec.readVarInt(_buffer);
                    int _xSint64EndIdx = _buffer.readerIndex() + _xSint64Size;
                    while (_buffer.readerIndex() < _xSint64EndIdx) {
                        addXSint64(LightProtoCodec.readSignedVarInt64(_buffer));
                    }
                    break;
                }



                // Packed fixed32 values take four bytes each, so a length of 12 yields three
                // elements.
                case _X_FIXED32_TAG_PACKED: {
                    _hasUnknownFields = true;
                    int _xFixed32Size = LightProtoCodec.readVarInt(_buffer);
                    int _xFixed32EndIdx = _buffer.readerIndex() + _xFixed32Size;
                    while (_buffer.readerIndex() < _xFixed32EndIdx) {
                        addXFixed32(LightProtoCodec.readFixedInt32(_buffer));
                    }
                    break;
                }

                // Case order has no effect here, since each case matches one distinct tag value.
                case _X_FIXED32_TAG:  {
                    addXFixed32(LightProtoCodec.readFixedInt32(_buffer));
                    break;
                }

                case _X_FIXED64_TAG:  {
                    addXFixed64(LightProtoCodec.readFixedInt64(_buffer));
                    break;
                }

                case _X_FIXED64_TAG_PACKED: {
                    _hasUnknownFields = true;
                    int _xFixed64Size = LightProtoCodec.readVarInt(_buffer);
                    int _xFixed64EndIdx = _buffer.readerIndex() + _xFixed64Size;
                    while (_buffer.readerIndex() < _xFixed64EndIdx) {
                        addXFixed64(LightProtoCodec.readFixedInt64(_buffer));
                    }
                    break;
                }



                case _X_SFIXED32_TAG_PACKED: {
                    _hasUnknownFields = true;
                    int _xSfixed32Size = LightProtoCodec.readVarInt(_buffer);
                    int _xSfixed32EndIdx = _buffer.readerIndex() + _xSfixed32Size;
                    while (_buffer.readerIndex() < _xSfixed32EndIdx) {
                        addXSfixed32(LightProtoCodec.readFixedInt32(_buffer));
                    }
                    break;
                }

                case _X_SFIXED32_TAG:  {
                    addXSfixed32(LightProtoCodec.readFixedInt32(_buffer));
                    break;
                }

                case _X_SFIXED64_TAG:  {
                    addXSfixed64(LightProtoCodec.readFixedInt64(_buffer));
                    break;
                }

                case _X_SFIXED64_TAG_PACKED: {
                    _hasUnknownFields = true;
                    int _xSfixed64Size = LightProtoCodec.readVarInt(_buffer);
                    int _xSfixed64EndIdx = _buffer.readerIndex() + _xSfixed64Size;
                    while (_buffer.readerIndex() < _xSfixed64EndIdx) {
                        addXSfixed64(LightProtoCodec.readFixedInt64(_buffer));
                    }
                    break;
                }



                // Floats in a packed run are also four bytes each, so the byte length divided by 4
                // gives the element count.
                case _X_FLOAT_TAG_PACKED: {
                    _hasUnknownFields = true;
                    int _xFloatSize = LightProtoCodec.readVarInt(_buffer);
                    int _xFloatEndIdx = _buffer.readerIndex() + _xFloatSize;
                    while (_buffer.readerIndex() < _xFloatEndIdx) {
                        addXFloat(LightProtoCodec.readFloat(_buffer));
                    }
                    break;
                }

                case _X_FLOAT_TAG:  {
                    addXFloat(LightProtoCodec.readFloat(_buffer));
                    break;
                }

                case _X_DOUBLE_TAG:  {
                    addXDouble(LightProtoCodec.readDouble(_buffer));
                    break;
                }

                case _X_DOUBLE_TAG_PACKED: {
                    _hasUnknownFields = true;
                    int _xDoubleSize = LightProtoCodec.readVarInt(_buffer);
                    int _xDoubleEndIdx = _buffer.readerIndex() + _xDoubleSize;
                    while (_buffer.readerIndex() < _xDoubleEndIdx) {
                        addXDouble(LightProtoCodec.readDouble(_buffer));
                    }
                    break;
                }



                case _X_BOOL_TAG: {
                    // Only the value 1 becomes true; 0 and any other number become false.
                    addXBool(LightProtoCodec.readVarInt(_buffer) == 1);
                    break;
                }

                case _X_BOOL_TAG_PACKED: {
                    _hasUnknownFields = true;
                    int _xBoolSize = LightProtoCodec.readVarInt(_buffer);
                    int _xBoolEndIdx = _buffer.readerIndex() + _xBoolSize;
                    while (_buffer.readerIndex() < _xBoolEndIdx) {
                        addXBool(LightProtoCodec.readVarInt(_buffer) == 1);
                    }
                    break;
                }



                case _ENUM1_TAG: {
                    Repeated.Enum _enum1 = Repeated.Enum.valueOf(LightProtoCodec.readVarInt(_buffer));
                    if (_enum1 != null) {
                        addEnum1(_enum1);
                    } else {
                        // Not written back, so the input size is not cached.
                        _hasUnknownFields = true;
                    }
                    break;
                }

                case _ENUM1_TAG_PACKED: {
                    _hasUnknownFields = true;
                    int _enum1Size = LightProtoCodec.readVarInt(_buffer);
                    int _enum1EndIdx = _buffer.readerIndex() + _enum1Size;
                    while (_buffer.readerIndex() < _enum1EndIdx) {
                        // Unknown numbers inside a packed run are skipped; _hasUnknownFields is
                        // already set for the whole run.
                        Repeated.Enum _enum1Packed = Repeated.Enum.valueOf(LightProtoCodec.readVarInt(_buffer));
                        if (_enum1Packed != null) {
                            addEnum1(_enum1Packed);
                        }

                    }
                    break;
                }

                // Any other tag, including a known field number with an unexpected wire type, goes
                // to skipUnknownField, and its bytes are not kept for writing back.
                default:
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
            }
        }


        // With every element unpacked and known, writing back gives the same byte count, so the
        // input length becomes the cached size; one x_int32 of 5 parsed from 2 bytes caches 2.
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        // Retained until clear or _materialize replaces it with null.
        _parsedBuffer = _buffer;
    }

    /**
     * Zeroes every count without freeing the arrays, so a reused instance avoids reallocating; it
     * also drops the parsed buffer and invalidates the size.
     */
    public Repeated clear() {
        _xInt32sCount = 0;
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
        _enum1sCount = 0;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Appends the other message's elements without clearing this one first, so copying into a
     * non-empty message joins the lists; reads go through the bounds-checked getters.
     */
    public Repeated copyFrom(Repeated _other) {
        _cachedSize = -1;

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
        for (int i = 0; i < _other.getEnum1sCount(); i++) {
            addEnum1(_other.getEnum1At(i));
        }

        return this;
    }
    
    /**
     * Package-private; parseFrom calls it only when eager is true.
     */
    void _materialize() {
        // No string/bytes fields, so only the buffer reference is dropped
        _parsedBuffer = null;
    }

    /**
     * Parses as usual, then with eager set drops the buffer reference, so the message no longer
     * refers to the source.
     */
    @Override
    public void parseFrom(ByteBuf _buffer, int _size, boolean eager) {
        parseFrom(_buffer, _size);
        if (eager) {
            _materialize();
        }
    }

    public byte[] toByteArray() {
        // Sized from getSerializedSize, so writeTo fills the array exactly with no trailing bytes.
        byte[] bytes = new byte[getSerializedSize()];
        // A wrapped array starts with its writer index at the end, so it is set to 0 for writeTo
        // to start at the first byte.
        ByteBuf buf = Unpooled.wrappedBuffer(bytes).writerIndex(0);
        writeTo(buf);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] data) {
        // The wrapped buffer's readable bytes equal data.length, so the whole array is parsed; an
        // empty array gives an empty message with a cached size of 0.
        ByteBuf buf = Unpooled.wrappedBuffer(data);
        parseFrom(buf, buf.readableBytes());
    }
}
