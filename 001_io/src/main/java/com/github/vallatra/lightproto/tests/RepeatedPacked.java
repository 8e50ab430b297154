/*
 * Holds fourteen repeated protobuf fields, an enum and one list per scalar type, in growable
 * primitive arrays, and converts them to and from the protobuf wire format on Netty ByteBufs.
 * Callers fill the lists with the add methods or with parseFrom, which clears the message and then
 * reads tagged fields from a region of a buffer. writeTo emits each non-empty list as one packed,
 * length-delimited record, and getSerializedSize predicts that byte count using the same per-field
 * arithmetic. Every mutator resets the shared _cachedSize to -1, so the next size query recomputes
 * it. clear only zeroes the counts and keeps the arrays, so a message can be refilled without
 * reallocating.
 */
package com.github.vallatra.lightproto.tests;

import io.netty.buffer.ByteBuf;

import java.util.Arrays;

/**
 * Every field follows one pattern: an array allocated on first add, a live count, and tag
 * constants. writeTo, getSerializedSize, parseFrom, clear and copyFrom all visit the fields in the
 * same field-number order.
 */
public final class RepeatedPacked {
  /**
   * Enum values carried by field 1. Each constant stores its wire number, which writeTo sends and
   * parseFrom maps back through valueOf.
   */
  public static enum Enum {
    /**
     * The constructor arguments name the _VALUE fields declared below. Java allows that forward
     * reference only because they are compile-time constants, so giving them computed initializers
     * would stop this from compiling.
     */
    X2_0(RepeatedPacked.Enum.X2_0_VALUE),
    X2_1(RepeatedPacked.Enum.X2_1_VALUE),
    X2_2(RepeatedPacked.Enum.X2_2_VALUE);

    /**
     * Wire number for this constant, equal to its matching _VALUE field.
     */
    private final int value;
    public static final int X2_0_VALUE = 0;
    public static final int X2_1_VALUE = 1;
    public static final int X2_2_VALUE = 2;

    private Enum(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    /**
     * Maps a wire number back to a constant and returns null for anything outside 0 to 2.
     * parseFrom relies on that null to drop unknown numbers, so for example 5 yields no element.
     */
    public static RepeatedPacked.Enum valueOf(int value) {
      switch (value) {
        case 0: return X2_0;
        case 1: return X2_1;
        case 2: return X2_2;
        default: return null;
      }
    }
  }


  /**
   * Backing array for field 1, left null until the first add. Only the first _enum1sCount slots
   * hold live values; slots beyond the count may still hold entries from before a clear.
   */
  private RepeatedPacked.Enum[] enum1s = null;
  private int _enum1sCount = 0;
  private static final int _ENUM1_FIELD_NUMBER = 1;
  /**
   * Tag for the single-value varint form, built as field number shifted left three bits plus wire
   * type 0: 1 << 3 | 0 = 8. parseFrom accepts it so unpacked encodings still load.
   */
  private static final int _ENUM1_TAG = 8;
  /**
   * Varint byte count of the tag. getSerializedSize adds this for the packed tag 10 that writeTo
   * emits; both tags are below 128, so each takes one varint byte and the sizes agree.
   */
  private static final int _ENUM1_TAG_SIZE = LightProtoCodec.computeVarIntSize(_ENUM1_TAG);
  /**
   * Tag for the packed form, wire type 2 meaning length-delimited: 1 << 3 | 2 = 10. writeTo always
   * uses this one.
   */
  private static final int _ENUM1_TAG_PACKED = 10;


  public int getEnum1sCount() {
    return _enum1sCount;
  }

  /**
   * The bounds check uses the count, not the array length, so stale slots left by clear or spare
   * growth capacity are never returned.
   */
  public RepeatedPacked.Enum getEnum1At(int idx) {
    if (idx >= 0 && idx < _enum1sCount) {
      return enum1s[idx];
    }
    throw new IndexOutOfBoundsException("Index " + idx + " is out of the list size (" + _enum1sCount + ") for field 'enum1'");
  }

  /**
   * Appends one element. Null is not rejected here, but writeTo and getSerializedSize call
   * getValue on every stored element, so stored elements must be non-null.
   */
  public void addEnum1(RepeatedPacked.Enum enum1) {
    // Allocation waits for the first element, so an empty message holds no array; the starting
    // capacity is 4.
    if (enum1s == null) {
      enum1s = new RepeatedPacked.Enum[4];
    }

    // Doubles capacity when full: the fifth add copies four slots into a new array of 8, and the
    // ninth into one of 16. Arrays.copyOf keeps existing elements at their indices.
    if (enum1s.length == _enum1sCount) {
      this.enum1s = Arrays.copyOf(this.enum1s, _enum1sCount * 2);
    }

    // Invalidates the size cache, because each new element changes the encoded length.
    _cachedSize = -1;
    enum1s[_enum1sCount++] = enum1;
  }

  /**
   * Only zeroes the count; the array and its old contents stay for reuse and are hidden by the
   * count checks. Returns this for chaining.
   */
  public RepeatedPacked clearEnum1() {
    _enum1sCount = 0;
    _cachedSize = -1;
    return this;
  }

  /**
   * Field 2 storage, with the same layout and growth rule as enum1s; values are sized and written
   * with the 64-bit varint calls.
   */
  private long[] xInt64s = null;
  private int _xInt64sCount = 0;
  private static final int _X_INT64_FIELD_NUMBER = 2;
  /**
   * 16 = 2 << 3 | 0 for single varints; the packed tag below is 18 = 2 << 3 | 2.
   */
  private static final int _X_INT64_TAG = 16;
  private static final int _X_INT64_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_INT64_TAG);
  private static final int _X_INT64_TAG_PACKED = 18;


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
      this.xInt64s = Arrays.copyOf(this.xInt64s, _xInt64sCount * 2);
    }

    _cachedSize = -1;
    xInt64s[_xInt64sCount++] = xInt64;
  }

  public RepeatedPacked clearXInt64() {
    _xInt64sCount = 0;
    _cachedSize = -1;
    return this;
  }

  /**
   * Unsigned 32-bit values live in a Java int, so values above Integer.MAX_VALUE read back as
   * negative ints here; they go through the codec's plain varint calls unchanged.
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
      this.xUint32s = Arrays.copyOf(this.xUint32s, _xUint32sCount * 2);
    }

    _cachedSize = -1;
    xUint32s[_xUint32sCount++] = xUint32;
  }

  public RepeatedPacked clearXUint32() {
    _xUint32sCount = 0;
    _cachedSize = -1;
    return this;
  }

  /**
   * Unsigned 64-bit values live in a signed long; the bit pattern is passed to the 64-bit varint
   * calls as it stands.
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
      this.xUint64s = Arrays.copyOf(this.xUint64s, _xUint64sCount * 2);
    }

    _cachedSize = -1;
    xUint64s[_xUint64sCount++] = xUint64;
  }

  public RepeatedPacked clearXUint64() {
    _xUint64sCount = 0;
    _cachedSize = -1;
    return this;
  }

  /**
   * Field 5 uses the codec's signed varint calls on both the size and the write path and
   * readSignedVarInt when parsing. All three must agree, or the length prefix would not match the
   * bytes written.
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
      this.xSint32s = Arrays.copyOf(this.xSint32s, _xSint32sCount * 2);
    }

    _cachedSize = -1;
    xSint32s[_xSint32sCount++] = xSint32;
  }

  public RepeatedPacked clearXSint32() {
    _xSint32sCount = 0;
    _cachedSize = -1;
    return this;
  }

  /**
   * Same arrangement as field 5 with the 64-bit signed varint calls; tags are 48 = 6 << 3 | 0 and
   * packed 50.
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
      this.xSint64s = Arrays.copyOf(this.xSint64s, _xSint64sCount * 2);
    }

    _cachedSize = -1;
    xSint64s[_xSint64sCount++] = xSint64;
  }

  public RepeatedPacked clearXSint64() {
    _xSint64sCount = 0;
    _cachedSize = -1;
    return this;
  }

  /**
   * Fixed-width field: each element takes 4 bytes, so its packed length is always 4 times the
   * count, whatever the values.
   */
  private int[] xFixed32s = null;
  private int _xFixed32sCount = 0;
  private static final int _X_FIXED32_FIELD_NUMBER = 7;
  /**
   * 61 = 7 << 3 | 5, wire type 5 being the 32-bit fixed form; the packed tag 58 = 7 << 3 | 2.
   */
  private static final int _X_FIXED32_TAG = 61;
  private static final int _X_FIXED32_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_FIXED32_TAG);
  private static final int _X_FIXED32_TAG_PACKED = 58;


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
      this.xFixed32s = Arrays.copyOf(this.xFixed32s, _xFixed32sCount * 2);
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
   * 65 = 8 << 3 | 1, wire type 1 being the 64-bit fixed form; the packed tag is 66.
   */
  private static final int _X_FIXED64_TAG = 65;
  private static final int _X_FIXED64_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_FIXED64_TAG);
  private static final int _X_FIXED64_TAG_PACKED = 66;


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
      this.xFixed64s = Arrays.copyOf(this.xFixed64s, _xFixed64sCount * 2);
    }

    _cachedSize = -1;
    xFixed64s[_xFixed64sCount++] = xFixed64;
  }

  public RepeatedPacked clearXFixed64() {
    _xFixed64sCount = 0;
    _cachedSize = -1;
    return this;
  }

  /**
   * Shares the fixed 32-bit read and write calls with field 7; only the tags differ, 77 = 9 << 3 |
   * 5 and packed 74.
   */
  private int[] xSfixed32s = null;
  private int _xSfixed32sCount = 0;
  private static final int _X_SFIXED32_FIELD_NUMBER = 9;
  private static final int _X_SFIXED32_TAG = 77;
  private static final int _X_SFIXED32_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_SFIXED32_TAG);
  private static final int _X_SFIXED32_TAG_PACKED = 74;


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
      this.xSfixed32s = Arrays.copyOf(this.xSfixed32s, _xSfixed32sCount * 2);
    }

    _cachedSize = -1;
    xSfixed32s[_xSfixed32sCount++] = xSfixed32;
  }

  public RepeatedPacked clearXSfixed32() {
    _xSfixed32sCount = 0;
    _cachedSize = -1;
    return this;
  }

  /**
   * Uses the same 64-bit fixed calls as field 8, with tags 81 = 10 << 3 | 1 and packed 82.
   */
  private long[] xSfixed64s = null;
  private int _xSfixed64sCount = 0;
  private static final int _X_SFIXED64_FIELD_NUMBER = 10;
  private static final int _X_SFIXED64_TAG = 81;
  private static final int _X_SFIXED64_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_SFIXED64_TAG);
  private static final int _X_SFIXED64_TAG_PACKED = 82;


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
      this.xSfixed64s = Arrays.copyOf(this.xSfixed64s, _xSfixed64sCount * 2);
    }

    _cachedSize = -1;
    xSfixed64s[_xSfixed64sCount++] = xSfixed64;
  }

  public RepeatedPacked clearXSfixed64() {
    _xSfixed64sCount = 0;
    _cachedSize = -1;
    return this;
  }

  /**
   * Each float is a 4-byte fixed value on the wire; tags are 93 = 11 << 3 | 5 and packed 90.
   */
  private float[] xFloats = null;
  private int _xFloatsCount = 0;
  private static final int _X_FLOAT_FIELD_NUMBER = 11;
  private static final int _X_FLOAT_TAG = 93;
  private static final int _X_FLOAT_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_FLOAT_TAG);
  private static final int _X_FLOAT_TAG_PACKED = 90;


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
      this.xFloats = Arrays.copyOf(this.xFloats, _xFloatsCount * 2);
    }

    _cachedSize = -1;
    xFloats[_xFloatsCount++] = xFloat;
  }

  public RepeatedPacked clearXFloat() {
    _xFloatsCount = 0;
    _cachedSize = -1;
    return this;
  }

  /**
   * Each double is an 8-byte fixed value; tags are 97 = 12 << 3 | 1 and packed 98.
   */
  private double[] xDoubles = null;
  private int _xDoublesCount = 0;
  private static final int _X_DOUBLE_FIELD_NUMBER = 12;
  private static final int _X_DOUBLE_TAG = 97;
  private static final int _X_DOUBLE_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_DOUBLE_TAG);
  private static final int _X_DOUBLE_TAG_PACKED = 98;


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
      this.xDoubles = Arrays.copyOf(this.xDoubles, _xDoublesCount * 2);
    }

    _cachedSize = -1;
    xDoubles[_xDoublesCount++] = xDouble;
  }

  public RepeatedPacked clearXDouble() {
    _xDoublesCount = 0;
    _cachedSize = -1;
    return this;
  }

  /**
   * Booleans are written as one byte each and parsed back as varints, where only 1 counts as true.
   */
  private boolean[] xBools = null;
  private int _xBoolsCount = 0;
  private static final int _X_BOOL_FIELD_NUMBER = 13;
  private static final int _X_BOOL_TAG = 104;
  private static final int _X_BOOL_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_BOOL_TAG);
  private static final int _X_BOOL_TAG_PACKED = 106;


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
      this.xBools = Arrays.copyOf(this.xBools, _xBoolsCount * 2);
    }

    _cachedSize = -1;
    xBools[_xBoolsCount++] = xBool;
  }

  public RepeatedPacked clearXBool() {
    _xBoolsCount = 0;
    _cachedSize = -1;
    return this;
  }

  /**
   * Field 14 comes last in writeTo because output follows field number; tags are 112 = 14 << 3 | 0
   * and packed 114.
   */
  private int[] xInt32s = null;
  private int _xInt32sCount = 0;
  private static final int _X_INT32_FIELD_NUMBER = 14;
  private static final int _X_INT32_TAG = 112;
  private static final int _X_INT32_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_INT32_TAG);
  private static final int _X_INT32_TAG_PACKED = 114;


  public int getXInt32sCount() {
    return _xInt32sCount;
  }

  public int getXInt32At(int idx) {
    if (idx >= 0 && idx < _xInt32sCount) {
      return xInt32s[idx];
    }
    throw new IndexOutOfBoundsException("Index " + idx + " is out of the list size (" + _xInt32sCount + ") for field 'x_int32'");
  }

  public void addXInt32(int xInt32) {
    if (xInt32s == null) {
      xInt32s = new int[4];
    }

    if (xInt32s.length == _xInt32sCount) {
      this.xInt32s = Arrays.copyOf(this.xInt32s, _xInt32sCount * 2);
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
   * Presence bits, reset to zero by clear. The required-fields mask below is zero, so no bit marks
   * a required field.
   */
  private int _bitField0;

  private static final int _REQUIRED_FIELDS_MASK0 = 0
      ;

  /**
   * Last computed serialized size, or -1 when stale. Every add, clear and copyFrom sets it to -1,
   * and getSerializedSize refills it.
   */
  private int _cachedSize = -1;
  /**
   * Buffer last passed to parseFrom, stored once parsing finishes and set to null by clear.
   */
  private ByteBuf _parsedBuffer;

  /**
   * Writes all fields in field-number order and returns the number of bytes appended. A field
   * with no elements is left out. For example, enums X2_0, X2_2, X2_1 become tag 10, length 3,
   * then bytes 0, 2, 1, five bytes in all.
   */
  public int writeTo(ByteBuf _b) {
    // Start position, so the return value counts only the bytes this call appends even when the
    // buffer already held data.
    int _writeIdx = _b.writerIndex();
    // An empty list writes nothing, not even a zero-length record. getSerializedSize skips empty
    // lists the same way, which keeps the two in step.
    if (_enum1sCount > 0) {
      LightProtoCodec.writeVarInt(_b, _ENUM1_TAG_PACKED);
      // A packed record needs its payload length before the payload, so each list is walked twice:
      // once to sum element sizes and once to write them.
      int _enum1sSize = 0;
      for (int i = 0; i < _enum1sCount; i++) {
        RepeatedPacked.Enum _item = enum1s[i];
        // Each enum is sized by its wire number, not its ordinal; values 0 to 2 take one varint
        // byte each, so three enums sum to 3.
        _enum1sSize += LightProtoCodec.computeVarIntSize(_item.getValue());
      }
      LightProtoCodec.writeVarInt(_b, _enum1sSize);
      for (int i = 0; i < _enum1sCount; i++) {
        RepeatedPacked.Enum _item = enum1s[i];
        LightProtoCodec.writeVarInt(_b, _item.getValue());
      }
    }
    if (_xInt64sCount > 0) {
      // Packed tag 18 is written once, then the payload length, then every value back to back.
      LightProtoCodec.writeVarInt(_b, _X_INT64_TAG_PACKED);
      int _xInt64sSize = 0;
      for (int i = 0; i < _xInt64sCount; i++) {
        long _item = xInt64s[i];
        // Varint size grows with magnitude, so the length depends on the values: for example 1 and
        // 300 give 1 + 2 = 3 payload bytes.
        _xInt64sSize += LightProtoCodec.computeVarInt64Size(_item);
      }
      LightProtoCodec.writeVarInt(_b, _xInt64sSize);
      for (int i = 0; i < _xInt64sCount; i++) {
        long _item = xInt64s[i];
        LightProtoCodec.writeVarInt64(_b, _item);
      }
    }
    if (_xUint32sCount > 0) {
      LightProtoCodec.writeVarInt(_b, _X_UINT32_TAG_PACKED);
      int _xUint32sSize = 0;
      for (int i = 0; i < _xUint32sCount; i++) {
        int _item = xUint32s[i];
        _xUint32sSize += LightProtoCodec.computeVarIntSize(_item);
      }
      LightProtoCodec.writeVarInt(_b, _xUint32sSize);
      for (int i = 0; i < _xUint32sCount; i++) {
        int _item = xUint32s[i];
        // Written with the 32-bit varint call that also produced the size on the line above, so
        // prefix and payload match.
        LightProtoCodec.writeVarInt(_b, _item);
      }
    }
    if (_xUint64sCount > 0) {
      LightProtoCodec.writeVarInt(_b, _X_UINT64_TAG_PACKED);
      int _xUint64sSize = 0;
      for (int i = 0; i < _xUint64sCount; i++) {
        long _item = xUint64s[i];
        _xUint64sSize += LightProtoCodec.computeVarInt64Size(_item);
      }
      LightProtoCodec.writeVarInt(_b, _xUint64sSize);
      for (int i = 0; i < _xUint64sCount; i++) {
        long _item = xUint64s[i];
        LightProtoCodec.writeVarInt64(_b, _item);
      }
    }
    if (_xSint32sCount > 0) {
      LightProtoCodec.writeVarInt(_b, _X_SINT32_TAG_PACKED);
      int _xSint32sSize = 0;
      for (int i = 0; i < _xSint32sCount; i++) {
        int _item = xSint32s[i];
        // Signed sizing here must mirror the signed write below, or the length prefix would not
        // match the bytes written.
        _xSint32sSize += LightProtoCodec.computeSignedVarIntSize(_item);
      }
      LightProtoCodec.writeVarInt(_b, _xSint32sSize);
      for (int i = 0; i < _xSint32sCount; i++) {
        int _item = xSint32s[i];
        LightProtoCodec.writeSignedVarInt(_b, _item);
      }
    }
    if (_xSint64sCount > 0) {
      LightProtoCodec.writeVarInt(_b, _X_SINT64_TAG_PACKED);
      int _xSint64sSize = 0;
      for (int i = 0; i < _xSint64sCount; i++) {
        long _item = xSint64s[i];
        // 64-bit signed counterpart of the block above, with the same size-then-write pairing.
        _xSint64sSize += LightProtoCodec.computeSignedVarInt64Size(_item);
      }
      LightProtoCodec.writeVarInt(_b, _xSint64sSize);
      for (int i = 0; i < _xSint64sCount; i++) {
        long _item = xSint64s[i];
        LightProtoCodec.writeSignedVarInt64(_b, _item);
      }
    }
    if (_xFixed32sCount > 0) {
      LightProtoCodec.writeVarInt(_b, _X_FIXED32_TAG_PACKED);
      int _xFixed32sSize = 0;
      for (int i = 0; i < _xFixed32sCount; i++) {
        int _item = xFixed32s[i];
        // Fixed width: 4 bytes per element whatever the value, so three elements give a length of
        // 12 and the record takes 1 + 1 + 12 = 14 bytes.
        _xFixed32sSize += 4;
      }
      LightProtoCodec.writeVarInt(_b, _xFixed32sSize);
      for (int i = 0; i < _xFixed32sCount; i++) {
        int _item = xFixed32s[i];
        LightProtoCodec.writeFixedInt32(_b, _item);
      }
    }
    if (_xFixed64sCount > 0) {
      LightProtoCodec.writeVarInt(_b, _X_FIXED64_TAG_PACKED);
      int _xFixed64sSize = 0;
      for (int i = 0; i < _xFixed64sCount; i++) {
        long _item = xFixed64s[i];
        // 8 bytes per element, so two elements give a length of 16.
        _xFixed64sSize += 8;
      }
      LightProtoCodec.writeVarInt(_b, _xFixed64sSize);
      for (int i = 0; i < _xFixed64sCount; i++) {
        long _item = xFixed64s[i];
        LightProtoCodec.writeFixedInt64(_b, _item);
      }
    }
    if (_xSfixed32sCount > 0) {
      LightProtoCodec.writeVarInt(_b, _X_SFIXED32_TAG_PACKED);
      int _xSfixed32sSize = 0;
      for (int i = 0; i < _xSfixed32sCount; i++) {
        int _item = xSfixed32s[i];
        _xSfixed32sSize += 4;
      }
      LightProtoCodec.writeVarInt(_b, _xSfixed32sSize);
      for (int i = 0; i < _xSfixed32sCount; i++) {
        int _item = xSfixed32s[i];
        LightProtoCodec.writeFixedInt32(_b, _item);
      }
    }
    if (_xSfixed64sCount > 0) {
      LightProtoCodec.writeVarInt(_b, _X_SFIXED64_TAG_PACKED);
      int _xSfixed64sSize = 0;
      for (int i = 0; i < _xSfixed64sCount; i++) {
        long _item = xSfixed64s[i];
        _xSfixed64sSize += 8;
      }
      LightProtoCodec.writeVarInt(_b, _xSfixed64sSize);
      for (int i = 0; i < _xSfixed64sCount; i++) {
        long _item = xSfixed64s[i];
        LightProtoCodec.writeFixedInt64(_b, _item);
      }
    }
    if (_xFloatsCount > 0) {
      LightProtoCodec.writeVarInt(_b, _X_FLOAT_TAG_PACKED);
      int _xFloatsSize = 0;
      for (int i = 0; i < _xFloatsCount; i++) {
        float _item = xFloats[i];
        // Floats are 4 bytes each, like the fixed 32-bit fields, and are written with writeFloat.
        _xFloatsSize += 4;
      }
      LightProtoCodec.writeVarInt(_b, _xFloatsSize);
      for (int i = 0; i < _xFloatsCount; i++) {
        float _item = xFloats[i];
        LightProtoCodec.writeFloat(_b, _item);
      }
    }
    if (_xDoublesCount > 0) {
      LightProtoCodec.writeVarInt(_b, _X_DOUBLE_TAG_PACKED);
      int _xDoublesSize = 0;
      for (int i = 0; i < _xDoublesCount; i++) {
        double _item = xDoubles[i];
        _xDoublesSize += 8;
      }
      LightProtoCodec.writeVarInt(_b, _xDoublesSize);
      for (int i = 0; i < _xDoublesCount; i++) {
        double _item = xDoubles[i];
        LightProtoCodec.writeDouble(_b, _item);
      }
    }
    if (_xBoolsCount > 0) {
      LightProtoCodec.writeVarInt(_b, _X_BOOL_TAG_PACKED);
      int _xBoolsSize = 0;
      for (int i = 0; i < _xBoolsCount; i++) {
        boolean _item = xBools[i];
        // ByteBuf.writeBoolean emits one byte per element, 1 for true and 0 for false, matching
        // the 1 added to the length per element.
        _xBoolsSize += 1;
      }
      LightProtoCodec.writeVarInt(_b, _xBoolsSize);
      for (int i = 0; i < _xBoolsCount; i++) {
        boolean _item = xBools[i];
        _b.writeBoolean(_item);
      }
    }
    if (_xInt32sCount > 0) {
      LightProtoCodec.writeVarInt(_b, _X_INT32_TAG_PACKED);
      int _xInt32sSize = 0;
      for (int i = 0; i < _xInt32sCount; i++) {
        int _item = xInt32s[i];
        // Same varint sizing as field 3; the int value is passed to the 32-bit varint call as it
        // stands.
        _xInt32sSize += LightProtoCodec.computeVarIntSize(_item);
      }
      LightProtoCodec.writeVarInt(_b, _xInt32sSize);
      for (int i = 0; i < _xInt32sCount; i++) {
        int _item = xInt32s[i];
        LightProtoCodec.writeVarInt(_b, _item);
      }
    }
    // Measured from the writer index; writeTo neither reads nor updates _cachedSize.
    return _b.writerIndex() - _writeIdx;
  }

  /**
   * Returns the byte count writeTo would append, summing per non-empty field the tag size, the
   * varint size of the payload length, and the payload. Example: xInt32s holding 1 and 300 give 1
   * tag byte + 1 length byte + 3 payload bytes = 5. The result is cached until a mutator marks it
   * stale.
   */
  public int getSerializedSize() {
    // -1 is the stale marker; a real size is zero or more, so even an empty message caches 0 and
    // takes this shortcut next time.
    if (_cachedSize > -1) {
      return _cachedSize;
    }

    int _size = 0;

    if (_enum1sCount > 0) { // field 'enum1s'
      // One tag byte for the packed tag.
      _size += _ENUM1_TAG_SIZE;

      int _enum1sSize = 0;
      for (int i = 0; i < _enum1sCount; i++) {
        RepeatedPacked.Enum _item = enum1s[i];

        _enum1sSize += LightProtoCodec.computeVarIntSize(_item.getValue());
      }
      // The payload length is itself a varint, so a payload of 200 bytes costs two length bytes
      // rather than one.
      _size += LightProtoCodec.computeVarIntSize(_enum1sSize);

      _size += _enum1sSize;
    }
    if (_xInt64sCount > 0) { // field 'x_int64s'
      _size += _X_INT64_TAG_SIZE;

      int _xInt64sSize = 0;
      for (int i = 0; i < _xInt64sCount; i++) {
        long _item = xInt64s[i];

        // Uses the same 64-bit varint sizing as writeTo so the predicted length matches the bytes
        // written.
        _xInt64sSize += LightProtoCodec.computeVarInt64Size(_item);
      }
      _size += LightProtoCodec.computeVarIntSize(_xInt64sSize);

      _size += _xInt64sSize;
    }
    if (_xUint32sCount > 0) { // field 'x_uint32s'
      _size += _X_UINT32_TAG_SIZE;

      int _xUint32sSize = 0;
      for (int i = 0; i < _xUint32sCount; i++) {
        int _item = xUint32s[i];

        _xUint32sSize += LightProtoCodec.computeVarIntSize(_item);
      }
      _size += LightProtoCodec.computeVarIntSize(_xUint32sSize);

      _size += _xUint32sSize;
    }
    if (_xUint64sCount > 0) { // field 'x_uint64s'
      _size += _X_UINT64_TAG_SIZE;

      int _xUint64sSize = 0;
      for (int i = 0; i < _xUint64sCount; i++) {
        long _item = xUint64s[i];

        _xUint64sSize += LightProtoCodec.computeVarInt64Size(_item);
      }
      _size += LightProtoCodec.computeVarIntSize(_xUint64sSize);

      _size += _xUint64sSize;
    }
    if (_xSint32sCount > 0) { // field 'x_sint32s'
      _size += _X_SINT32_TAG_SIZE;

      int _xSint32sSize = 0;
      for (int i = 0; i < _xSint32sCount; i++) {
        int _item = xSint32s[i];

        // Signed sizing, matching the signed write in writeTo.
        _xSint32sSize += LightProtoCodec.computeSignedVarIntSize(_item);
      }
      _size += LightProtoCodec.computeVarIntSize(_xSint32sSize);

      _size += _xSint32sSize;
    }
    if (_xSint64sCount > 0) { // field 'x_sint64s'
      _size += _X_SINT64_TAG_SIZE;

      int _xSint64sSize = 0;
      for (int i = 0; i < _xSint64sCount; i++) {
        long _item = xSint64s[i];

        _xSint64sSize += LightProtoCodec.computeSignedVarInt64Size(_item);
      }
      _size += LightProtoCodec.computeVarIntSize(_xSint64sSize);

      _size += _xSint64sSize;
    }
    if (_xFixed32sCount > 0) { // field 'x_fixed32s'
      _size += _X_FIXED32_TAG_SIZE;

      int _xFixed32sSize = 0;
      for (int i = 0; i < _xFixed32sCount; i++) {
        int _item = xFixed32s[i];

        // Constant 4 per element, as in writeTo; the value itself does not matter for fixed
        // fields.
        _xFixed32sSize += 4;
      }
      _size += LightProtoCodec.computeVarIntSize(_xFixed32sSize);

      _size += _xFixed32sSize;
    }
    if (_xFixed64sCount > 0) { // field 'x_fixed64s'
      _size += _X_FIXED64_TAG_SIZE;

      int _xFixed64sSize = 0;
      for (int i = 0; i < _xFixed64sCount; i++) {
        long _item = xFixed64s[i];

        _xFixed64sSize += 8;
      }
      _size += LightProtoCodec.computeVarIntSize(_xFixed64sSize);

      _size += _xFixed64sSize;
    }
    if (_xSfixed32sCount > 0) { // field 'x_sfixed32s'
      _size += _X_SFIXED32_TAG_SIZE;

      int _xSfixed32sSize = 0;
      for (int i = 0; i < _xSfixed32sCount; i++) {
        int _item = xSfixed32s[i];

        _xSfixed32sSize += 4;
      }
      _size += LightProtoCodec.computeVarIntSize(_xSfixed32sSize);

      _size += _xSfixed32sSize;
    }
    if (_xSfixed64sCount > 0) { // field 'x_sfixed64s'
      _size += _X_SFIXED64_TAG_SIZE;

      int _xSfixed64sSize = 0;
      for (int i = 0; i < _xSfixed64sCount; i++) {
        long _item = xSfixed64s[i];

        _xSfixed64sSize += 8;
      }
      _size += LightProtoCodec.computeVarIntSize(_xSfixed64sSize);

      _size += _xSfixed64sSize;
    }
    if (_xFloatsCount > 0) { // field 'x_floats'
      _size += _X_FLOAT_TAG_SIZE;

      int _xFloatsSize = 0;
      for (int i = 0; i < _xFloatsCount; i++) {
        float _item = xFloats[i];

        _xFloatsSize += 4;
      }
      _size += LightProtoCodec.computeVarIntSize(_xFloatsSize);

      _size += _xFloatsSize;
    }
    if (_xDoublesCount > 0) { // field 'x_doubles'
      _size += _X_DOUBLE_TAG_SIZE;

      int _xDoublesSize = 0;
      for (int i = 0; i < _xDoublesCount; i++) {
        double _item = xDoubles[i];

        _xDoublesSize += 8;
      }
      _size += LightProtoCodec.computeVarIntSize(_xDoublesSize);

      _size += _xDoublesSize;
    }
    if (_xBoolsCount > 0) { // field 'x_bools'
      _size += _X_BOOL_TAG_SIZE;

      int _xBoolsSize = 0;
      for (int i = 0; i < _xBoolsCount; i++) {
        boolean _item = xBools[i];

        // One byte per boolean, matching writeBoolean in writeTo.
        _xBoolsSize += 1;
      }
      _size += LightProtoCodec.computeVarIntSize(_xBoolsSize);

      _size += _xBoolsSize;
    }
    if (_xInt32sCount > 0) { // field 'x_int32s'
      _size += _X_INT32_TAG_SIZE;

      int _xInt32sSize = 0;
      for (int i = 0; i < _xInt32sCount; i++) {
        int _item = xInt32s[i];

        _xInt32sSize += LightProtoCodec.computeVarIntSize(_item);
      }
      _size += LightProtoCodec.computeVarIntSize(_xInt32sSize);

      _size += _xInt32sSize;
    }

    // Cached only here; getters never invalidate it, only mutators do.
    _cachedSize = _size;
    return _size;
  }

  /**
   * Replaces the contents with the fields read from the next _size bytes of _buffer, advancing its
   * reader index past them. For each field both the single-value tag and the packed tag are
   * handled, so data written either way loads into the same list, and elements arriving in several
   * records are appended in order.
   */
  public void parseFrom(ByteBuf _buffer, int _size) {
    // Clearing first makes this a replace rather than an append, since every case below appends
    // through the add methods.
    this.clear();

    // The end index is absolute in the buffer and computed before reading, so the loop stops at
    // the message boundary even when more data follows.
    int _endIdx = _buffer.readerIndex() + _size;
    while (_buffer.readerIndex() < _endIdx) {
      // The tag combines field number and wire type, so one switch picks both the field and its
      // encoding.
      final int _tag = LightProtoCodec.readVarInt(_buffer);
      switch (_tag) {
        case _ENUM1_TAG: {
          // Unknown enum numbers yield null from valueOf and are dropped, so the list may end up
          // shorter than the encoded element count.
          RepeatedPacked.Enum _enum1 = RepeatedPacked.Enum.valueOf(LightProtoCodec.readVarInt(_buffer));
          if (_enum1 != null) {
            this.addEnum1(_enum1);
          }
          break;
        }
        case _ENUM1_TAG_PACKED: {
          // Packed payload length in bytes; elements are read until the reader index reaches its
          // end. For example, length 3 followed by bytes 0, 5, 1 yields X2_0 and X2_1 only.
          int _enum1Size = LightProtoCodec.readVarInt(_buffer);
          int _enum1EndIdx = _buffer.readerIndex() + _enum1Size;

          while (_buffer.readerIndex() < _enum1EndIdx) {
            RepeatedPacked.Enum _enum1Packed = RepeatedPacked.Enum.valueOf(LightProtoCodec.readVarInt(_buffer));
            if (_enum1Packed != null) {
              this.addEnum1(_enum1Packed);
            }
          }
          break;
        }
        case _X_INT64_TAG: {
          this.addXInt64(LightProtoCodec.readVarInt64(_buffer));
          break;
        }
        case _X_INT64_TAG_PACKED: {
          // The element count is not on the wire; it follows from how many varints fit in this
          // length.
          int _xInt64Size = LightProtoCodec.readVarInt(_buffer);
          int _xInt64EndIdx = _buffer.readerIndex() + _xInt64Size;

          while (_buffer.readerIndex() < _xInt64EndIdx) {
            this.addXInt64(LightProtoCodec.readVarInt64(_buffer));
          }
          break;
        }
        case _X_UINT32_TAG: {
          this.addXUint32(LightProtoCodec.readVarInt(_buffer));
          break;
        }
        case _X_UINT32_TAG_PACKED: {
          int _xUint32Size = LightProtoCodec.readVarInt(_buffer);
          int _xUint32EndIdx = _buffer.readerIndex() + _xUint32Size;

          while (_buffer.readerIndex() < _xUint32EndIdx) {
            this.addXUint32(LightProtoCodec.readVarInt(_buffer));
          }
          break;
        }
        case _X_UINT64_TAG: {
          this.addXUint64(LightProtoCodec.readVarInt64(_buffer));
          break;
        }
        case _X_UINT64_TAG_PACKED: {
          int _xUint64Size = LightProtoCodec.readVarInt(_buffer);
          int _xUint64EndIdx = _buffer.readerIndex() + _xUint64Size;

          while (_buffer.readerIndex() < _xUint64EndIdx) {
            this.addXUint64(LightProtoCodec.readVarInt64(_buffer));
          }
          break;
        }
        case _X_SINT32_TAG: {
          // Single-value form, decoded with the signed varint call so it matches what the signed
          // writer produces.
          this.addXSint32(LightProtoCodec.readSignedVarInt(_buffer));
          break;
        }
        case _X_SINT32_TAG_PACKED: {
          int _xSint32Size = LightProtoCodec.readVarInt(_buffer);
          int _xSint32EndIdx = _buffer.readerIndex() + _xSint32Size;

          while (_buffer.readerIndex() < _xSint32EndIdx) {
            this.addXSint32(LightProtoCodec.readSignedVarInt(_buffer));
          }
          break;
        }
        case _X_SINT64_TAG: {
          this.addXSint64(LightProtoCodec.readSignedVarInt64(_buffer));
          break;
        }
        case _X_SINT64_TAG_PACKED: {
          int _xSint64Size = LightProtoCodec.readVarInt(_buffer);
          int _xSint64EndIdx = _buffer.readerIndex() + _xSint64Size;

          while (_buffer.readerIndex() < _xSint64EndIdx) {
            this.addXSint64(LightProtoCodec.readSignedVarInt64(_buffer));
          }
          break;
        }
        case _X_FIXED32_TAG_PACKED: {
          // Fixed 32-bit packed payload: a length of 8 gives exactly two elements.
          int _xFixed32Size = LightProtoCodec.readVarInt(_buffer);
          int _xFixed32EndIdx = _buffer.readerIndex() + _xFixed32Size;

          while (_buffer.readerIndex() < _xFixed32EndIdx) {
            this.addXFixed32(LightProtoCodec.readFixedInt32(_buffer));
          }
          break;
        }
        case _X_FIXED32_TAG: {
          this.addXFixed32(LightProtoCodec.readFixedInt32(_buffer));
          break;
        }
        case _X_FIXED64_TAG: {
          this.addXFixed64(LightProtoCodec.readFixedInt64(_buffer));
          break;
        }
        case _X_FIXED64_TAG_PACKED: {
          // Fixed 64-bit packed payload: a length of 16 gives two elements.
          int _xFixed64Size = LightProtoCodec.readVarInt(_buffer);
          int _xFixed64EndIdx = _buffer.readerIndex() + _xFixed64Size;

          while (_buffer.readerIndex() < _xFixed64EndIdx) {
            this.addXFixed64(LightProtoCodec.readFixedInt64(_buffer));
          }
          break;
        }
        case _X_SFIXED32_TAG_PACKED: {
          int _xSfixed32Size = LightProtoCodec.readVarInt(_buffer);
          int _xSfixed32EndIdx = _buffer.readerIndex() + _xSfixed32Size;

          while (_buffer.readerIndex() < _xSfixed32EndIdx) {
            this.addXSfixed32(LightProtoCodec.readFixedInt32(_buffer));
          }
          break;
        }
        case _X_SFIXED32_TAG: {
          this.addXSfixed32(LightProtoCodec.readFixedInt32(_buffer));
          break;
        }
        case _X_SFIXED64_TAG: {
          this.addXSfixed64(LightProtoCodec.readFixedInt64(_buffer));
          break;
        }
        case _X_SFIXED64_TAG_PACKED: {
          int _xSfixed64Size = LightProtoCodec.readVarInt(_buffer);
          int _xSfixed64EndIdx = _buffer.readerIndex() + _xSfixed64Size;

          while (_buffer.readerIndex() < _xSfixed64EndIdx) {
            this.addXSfixed64(LightProtoCodec.readFixedInt64(_buffer));
          }
          break;
        }
        case _X_FLOAT_TAG_PACKED: {
          // Floats are read as 4-byte fixed values, so a length of 12 gives three floats.
          int _xFloatSize = LightProtoCodec.readVarInt(_buffer);
          int _xFloatEndIdx = _buffer.readerIndex() + _xFloatSize;

          while (_buffer.readerIndex() < _xFloatEndIdx) {
            this.addXFloat(LightProtoCodec.readFloat(_buffer));
          }
          break;
        }
        case _X_FLOAT_TAG: {
          this.addXFloat(LightProtoCodec.readFloat(_buffer));
          break;
        }
        case _X_DOUBLE_TAG: {
          this.addXDouble(LightProtoCodec.readDouble(_buffer));
          break;
        }
        case _X_DOUBLE_TAG_PACKED: {
          int _xDoubleSize = LightProtoCodec.readVarInt(_buffer);
          int _xDoubleEndIdx = _buffer.readerIndex() + _xDoubleSize;

          while (_buffer.readerIndex() < _xDoubleEndIdx) {
            this.addXDouble(LightProtoCodec.readDouble(_buffer));
          }
          break;
        }
        case _X_BOOL_TAG: {
          // Only a varint of exactly 1 becomes true; 0 and any other value become false.
          this.addXBool(LightProtoCodec.readVarInt(_buffer) == 1);
          break;
        }
        case _X_BOOL_TAG_PACKED: {
          int _xBoolSize = LightProtoCodec.readVarInt(_buffer);
          int _xBoolEndIdx = _buffer.readerIndex() + _xBoolSize;

          while (_buffer.readerIndex() < _xBoolEndIdx) {
            // Packed booleans are read as varints too, so one-byte values 0 and 1 written by
            // writeTo round-trip.
            this.addXBool(LightProtoCodec.readVarInt(_buffer) == 1);
          }
          break;
        }
        case _X_INT32_TAG: {
          this.addXInt32(LightProtoCodec.readVarInt(_buffer));
          break;
        }
        case _X_INT32_TAG_PACKED: {
          int _xInt32Size = LightProtoCodec.readVarInt(_buffer);
          int _xInt32EndIdx = _buffer.readerIndex() + _xInt32Size;

          while (_buffer.readerIndex() < _xInt32EndIdx) {
            this.addXInt32(LightProtoCodec.readVarInt(_buffer));
          }
          break;
        }
        // Tags for other field numbers, or a known field number with a wire type not listed above,
        // fall here and are passed to skipUnknownField.
        default: {
          LightProtoCodec.skipUnknownField(_tag, _buffer);
          break;
        }
      }
    }
    // Reached only when the loop finishes without throwing.
    this._parsedBuffer = _buffer;
  }

  /**
   * Zeroes every count and the presence bits and marks the size stale. Arrays are kept, so a
   * reused message refills them without allocating. Returns this for chaining.
   */
  public RepeatedPacked clear() {
    this._enum1sCount = 0;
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
    this._xInt32sCount = 0;

    this._parsedBuffer = null;
    this._cachedSize = -1;
    this._bitField0 = 0;

    return this;
  }

  /**
   * Appends every element of _other to this message's lists field by field, without clearing
   * first, so call clear beforehand for an exact copy. Primitive values are copied, and enum
   * constants are shared singletons.
   */
  public RepeatedPacked copyFrom(RepeatedPacked _other) {
    // Set even when _other is empty, in which case no add runs to do it.
    this._cachedSize = -1;
    // The getters are bounds-checked, and the loop re-reads the count on each pass.
    for (int i = 0; i < _other.getEnum1sCount(); i++) {
      this.addEnum1(_other.getEnum1At(i));
    }
    for (int i = 0; i < _other.getXInt64sCount(); i++) {
      this.addXInt64(_other.getXInt64At(i));
    }
    for (int i = 0; i < _other.getXUint32sCount(); i++) {
      this.addXUint32(_other.getXUint32At(i));
    }
    for (int i = 0; i < _other.getXUint64sCount(); i++) {
      this.addXUint64(_other.getXUint64At(i));
    }
    for (int i = 0; i < _other.getXSint32sCount(); i++) {
      this.addXSint32(_other.getXSint32At(i));
    }
    for (int i = 0; i < _other.getXSint64sCount(); i++) {
      this.addXSint64(_other.getXSint64At(i));
    }
    for (int i = 0; i < _other.getXFixed32sCount(); i++) {
      this.addXFixed32(_other.getXFixed32At(i));
    }
    for (int i = 0; i < _other.getXFixed64sCount(); i++) {
      this.addXFixed64(_other.getXFixed64At(i));
    }
    for (int i = 0; i < _other.getXSfixed32sCount(); i++) {
      this.addXSfixed32(_other.getXSfixed32At(i));
    }
    for (int i = 0; i < _other.getXSfixed64sCount(); i++) {
      this.addXSfixed64(_other.getXSfixed64At(i));
    }
    for (int i = 0; i < _other.getXFloatsCount(); i++) {
      this.addXFloat(_other.getXFloatAt(i));
    }
    for (int i = 0; i < _other.getXDoublesCount(); i++) {
      this.addXDouble(_other.getXDoubleAt(i));
    }
    for (int i = 0; i < _other.getXBoolsCount(); i++) {
      this.addXBool(_other.getXBoolAt(i));
    }
    for (int i = 0; i < _other.getXInt32sCount(); i++) {
      this.addXInt32(_other.getXInt32At(i));
    }

    // Returns this so the call can be chained, for example after clear.
    return this;
  }
}
