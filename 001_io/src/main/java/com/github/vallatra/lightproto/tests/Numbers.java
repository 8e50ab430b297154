/*
 * Holds a message of fifteen optional scalar and enum fields and turns it to and from bytes in a
 * Netty ByteBuf. Each field has a value slot, a presence bit in _bitField0 and constants for its
 * wire tag, so has, get, set and clear work on the bit and the slot together. writeTo and
 * getSerializedSize walk the present fields in the same order and must agree byte for byte.
 * parseFrom resets the bits, then reads tagged fields until the given length is used up. A cached
 * size is kept until a setter, clear or parse marks it stale with -1.
 */
package com.github.vallatra.lightproto.tests;

import io.netty.buffer.ByteBuf;

public final class Numbers {

    private static final int _REQUIRED_FIELDS_MASK0 = 0;

    /**
     * One presence bit per field, from bit 0 (mask 1) for xInt32 up to bit 14 (mask 16384) for
     * enum2, so all fifteen fields fit in one int; a zero bit means the field is absent whatever
     * its slot holds.
     */
    private int _bitField0;
    /**
     * Holds the buffer given to the last parseFrom call; clear() drops it back to null.
     */
    private ByteBuf _parsedBuffer;
    /**
     * Byte count from the last getSerializedSize call, or -1 when it must be recomputed; 0 is a
     * valid cached result for a message with no fields present.
     */
    private int _cachedSize;

    /**
     * Closed set of values for the enum2 field, each carrying the number that is written to the
     * wire.
     */
    public enum Enum2 {
        X2_0(0), X2_1(1), X2_2(2);

        /**
         * Plain int constants are compile-time constants, so valueOf(int) can use them as switch
         * case labels, which the enum constants themselves cannot be.
         */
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
         * Maps a wire number back to a constant and returns null for any other number, for example
         * 3 or -1; parseFrom checks for that null and leaves enum2 unset.
         */
        public static Enum2 valueOf(int val) {
            switch (val) {
                case Enum2.X2_0_VALUE:
                    return Enum2.X2_0;
                case Enum2.X2_1_VALUE:
                    return Enum2.X2_1;
                case Enum2.X2_2_VALUE:
                    return Enum2.X2_2;
                default:
                    return null;
            }

        }

        private final int value;
    };

    private int  xInt32;
    private static final int _X_INT32_FIELD_NUMBER = 1;
    /**
     * Each tag is the field number times eight plus a low part: 1 * 8 + 0 = 8 here, and every
     * varint-encoded field in this class uses low part 0.
     */
    private static final int _X_INT32_TAG = 8;
    /**
     * Computed once at class load so getSerializedSize adds a constant instead of re-measuring the
     * tag on each call.
     */
    private static final int _X_INT32_TAG_SIZE = LightProtoCodec.computeVarIntSize(8);
    private static final int _X_INT32_MASK = 1;

    /**
     * True only after a setter, copyFrom or parseFrom has set this field's bit and no clear call
     * has removed it since.
     */
    public boolean hasXInt32() {
        return (_bitField0 & _X_INT32_MASK) != 0;
    }

    /**
     * Absent fields throw rather than returning a default, so callers must check hasXInt32 first;
     * a parsed message that lacked the field also throws here.
     */
    public int getXInt32() {
        if (!hasXInt32()) {
            throw new IllegalStateException("Field 'x_int32' is not set");
        }
        return xInt32;
    }

    /**
     * Marks the field present and sets the cached size to -1, because the varint length of the new
     * value may differ from the old one.
     */
    public Numbers setXInt32(int value) {
        this.xInt32 = value;
        _bitField0 |= _X_INT32_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * Only the presence bit and the cached size are cleared. The old value stays in the slot but is
     * neither readable through the getter nor written.
     */
    public Numbers clearXInt32() {
        _bitField0 &= ~_X_INT32_MASK;
        _cachedSize = -1;
        return this;
    }

    private long  xInt64;
    private static final int _X_INT64_FIELD_NUMBER = 2;
    private static final int _X_INT64_TAG = 16;
    private static final int _X_INT64_TAG_SIZE = LightProtoCodec.computeVarIntSize(16);
    /**
     * Masks double from field to field, so each field owns a distinct bit and the bitwise ORs and
     * ANDs never touch a neighbour.
     */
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

    public Numbers setXInt64(long value) {
        this.xInt64 = value;
        _bitField0 |= _X_INT64_MASK;
        _cachedSize = -1;
        return this;
    }

    public Numbers clearXInt64() {
        _bitField0 &= ~_X_INT64_MASK;
        return this;
    }

    private int  xUint32;
    private static final int _X_UINT32_FIELD_NUMBER = 3;
    /**
     * Written and read with the same varint calls as xInt32, so the two fields differ on the wire
     * only in their tag.
     */
    private static final int _X_UINT32_TAG = 24;
    private static final int _X_UINT32_TAG_SIZE = LightProtoCodec.computeVarIntSize(24);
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

    public Numbers setXUint32(int value) {
        this.xUint32 = value;
        _bitField0 |= _X_UINT32_MASK;
        _cachedSize = -1;
        return this;
    }

    public Numbers clearXUint32() {
        _bitField0 &= ~_X_UINT32_MASK;
        return this;
    }

    private long  xUint64;
    private static final int _X_UINT64_FIELD_NUMBER = 4;
    private static final int _X_UINT64_TAG = 32;
    private static final int _X_UINT64_TAG_SIZE = LightProtoCodec.computeVarIntSize(32);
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

    public Numbers setXUint64(long value) {
        this.xUint64 = value;
        _bitField0 |= _X_UINT64_MASK;
        _cachedSize = -1;
        return this;
    }

    public Numbers clearXUint64() {
        _bitField0 &= ~_X_UINT64_MASK;
        return this;
    }

    private int  xSint32;
    private static final int _X_SINT32_FIELD_NUMBER = 5;
    private static final int _X_SINT32_TAG = 40;
    /**
     * Unlike xInt32, this field goes through the signed varint read, write and size calls of
     * LightProtoCodec.
     */
    private static final int _X_SINT32_TAG_SIZE = LightProtoCodec.computeVarIntSize(40);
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

    public Numbers setXSint32(int value) {
        this.xSint32 = value;
        _bitField0 |= _X_SINT32_MASK;
        _cachedSize = -1;
        return this;
    }

    public Numbers clearXSint32() {
        _bitField0 &= ~_X_SINT32_MASK;
        return this;
    }

    private long  xSint64;
    private static final int _X_SINT64_FIELD_NUMBER = 6;
    private static final int _X_SINT64_TAG = 48;
    private static final int _X_SINT64_TAG_SIZE = LightProtoCodec.computeVarIntSize(48);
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

    public Numbers setXSint64(long value) {
        this.xSint64 = value;
        _bitField0 |= _X_SINT64_MASK;
        _cachedSize = -1;
        return this;
    }

    public Numbers clearXSint64() {
        _bitField0 &= ~_X_SINT64_MASK;
        return this;
    }

    private int  xFixed32;
    private static final int _X_FIXED32_FIELD_NUMBER = 7;
    /**
     * 7 * 8 + 5 = 61: the 4-byte fields use low part 5, and the 8-byte fields use low part 1, as
     * in 8 * 8 + 1 = 65 for xFixed64.
     */
    private static final int _X_FIXED32_TAG = 61;
    private static final int _X_FIXED32_TAG_SIZE = LightProtoCodec.computeVarIntSize(61);
    private static final int _X_FIXED32_MASK = 64;

    public boolean hasXFixed32() {
        return (_bitField0 & _X_FIXED32_MASK) != 0;
    }

    public int getXFixed32() {
        if (!hasXFixed32()) {
            throw new IllegalStateException("Field 'x_fixed32' is not set");
        }
        return xFixed32;
    }

    public Numbers setXFixed32(int value) {
        this.xFixed32 = value;
        _bitField0 |= _X_FIXED32_MASK;
        _cachedSize = -1;
        return this;
    }

    public Numbers clearXFixed32() {
        _bitField0 &= ~_X_FIXED32_MASK;
        return this;
    }

    private long  xFixed64;
    private static final int _X_FIXED64_FIELD_NUMBER = 8;
    private static final int _X_FIXED64_TAG = 65;
    private static final int _X_FIXED64_TAG_SIZE = LightProtoCodec.computeVarIntSize(65);
    private static final int _X_FIXED64_MASK = 128;

    public boolean hasXFixed64() {
        return (_bitField0 & _X_FIXED64_MASK) != 0;
    }

    public long getXFixed64() {
        if (!hasXFixed64()) {
            throw new IllegalStateException("Field 'x_fixed64' is not set");
        }
        return xFixed64;
    }

    public Numbers setXFixed64(long value) {
        this.xFixed64 = value;
        _bitField0 |= _X_FIXED64_MASK;
        _cachedSize = -1;
        return this;
    }

    public Numbers clearXFixed64() {
        _bitField0 &= ~_X_FIXED64_MASK;
        return this;
    }

    private int  xSfixed32;
    private static final int _X_SFIXED32_FIELD_NUMBER = 9;
    /**
     * Shares readFixedInt32 and writeFixedInt32 with xFixed32, so the encoding is the same and
     * only the tag tells the two fields apart.
     */
    private static final int _X_SFIXED32_TAG = 77;
    private static final int _X_SFIXED32_TAG_SIZE = LightProtoCodec.computeVarIntSize(77);
    private static final int _X_SFIXED32_MASK = 256;

    public boolean hasXSfixed32() {
        return (_bitField0 & _X_SFIXED32_MASK) != 0;
    }

    public int getXSfixed32() {
        if (!hasXSfixed32()) {
            throw new IllegalStateException("Field 'x_sfixed32' is not set");
        }
        return xSfixed32;
    }

    public Numbers setXSfixed32(int value) {
        this.xSfixed32 = value;
        _bitField0 |= _X_SFIXED32_MASK;
        _cachedSize = -1;
        return this;
    }

    public Numbers clearXSfixed32() {
        _bitField0 &= ~_X_SFIXED32_MASK;
        return this;
    }

    private long  xSfixed64;
    private static final int _X_SFIXED64_FIELD_NUMBER = 10;
    private static final int _X_SFIXED64_TAG = 81;
    private static final int _X_SFIXED64_TAG_SIZE = LightProtoCodec.computeVarIntSize(81);
    private static final int _X_SFIXED64_MASK = 512;

    public boolean hasXSfixed64() {
        return (_bitField0 & _X_SFIXED64_MASK) != 0;
    }

    public long getXSfixed64() {
        if (!hasXSfixed64()) {
            throw new IllegalStateException("Field 'x_sfixed64' is not set");
        }
        return xSfixed64;
    }

    public Numbers setXSfixed64(long value) {
        this.xSfixed64 = value;
        _bitField0 |= _X_SFIXED64_MASK;
        _cachedSize = -1;
        return this;
    }

    public Numbers clearXSfixed64() {
        _bitField0 &= ~_X_SFIXED64_MASK;
        return this;
    }

    private float  xFloat;
    private static final int _X_FLOAT_FIELD_NUMBER = 11;
    /**
     * 11 * 8 + 5 = 93 puts the float among the 4-byte fields, matching the fixed 4 that
     * getSerializedSize adds for it.
     */
    private static final int _X_FLOAT_TAG = 93;
    private static final int _X_FLOAT_TAG_SIZE = LightProtoCodec.computeVarIntSize(93);
    private static final int _X_FLOAT_MASK = 1024;

    public boolean hasXFloat() {
        return (_bitField0 & _X_FLOAT_MASK) != 0;
    }

    public float getXFloat() {
        if (!hasXFloat()) {
            throw new IllegalStateException("Field 'x_float' is not set");
        }
        return xFloat;
    }

    public Numbers setXFloat(float value) {
        this.xFloat = value;
        _bitField0 |= _X_FLOAT_MASK;
        _cachedSize = -1;
        return this;
    }

    public Numbers clearXFloat() {
        _bitField0 &= ~_X_FLOAT_MASK;
        return this;
    }

    private double  xDouble;
    private static final int _X_DOUBLE_FIELD_NUMBER = 12;
    /**
     * 12 * 8 + 1 = 97 puts the double among the 8-byte fields, matching the fixed 8 added in
     * getSerializedSize.
     */
    private static final int _X_DOUBLE_TAG = 97;
    private static final int _X_DOUBLE_TAG_SIZE = LightProtoCodec.computeVarIntSize(97);
    private static final int _X_DOUBLE_MASK = 2048;

    public boolean hasXDouble() {
        return (_bitField0 & _X_DOUBLE_MASK) != 0;
    }

    public double getXDouble() {
        if (!hasXDouble()) {
            throw new IllegalStateException("Field 'x_double' is not set");
        }
        return xDouble;
    }

    public Numbers setXDouble(double value) {
        this.xDouble = value;
        _bitField0 |= _X_DOUBLE_MASK;
        _cachedSize = -1;
        return this;
    }

    public Numbers clearXDouble() {
        _bitField0 &= ~_X_DOUBLE_MASK;
        return this;
    }

    private boolean  xBool;
    private static final int _X_BOOL_FIELD_NUMBER = 13;
    private static final int _X_BOOL_TAG = 104;
    private static final int _X_BOOL_TAG_SIZE = LightProtoCodec.computeVarIntSize(104);
    private static final int _X_BOOL_MASK = 4096;

    public boolean hasXBool() {
        return (_bitField0 & _X_BOOL_MASK) != 0;
    }

    /**
     * Uses the "is" prefix for the boolean getter but throws like the other getters when the field
     * is absent.
     */
    public boolean isXBool() {
        if (!hasXBool()) {
            throw new IllegalStateException("Field 'x_bool' is not set");
        }
        return xBool;
    }

    public Numbers setXBool(boolean value) {
        this.xBool = value;
        _bitField0 |= _X_BOOL_MASK;
        _cachedSize = -1;
        return this;
    }

    public Numbers clearXBool() {
        _bitField0 &= ~_X_BOOL_MASK;
        return this;
    }

    private Enum1 enum1;
    private static final int _ENUM1_FIELD_NUMBER = 14;
    /**
     * Enum values go out as varints of getValue(), so the field uses low part 0: 14 * 8 + 0 = 112.
     */
    private static final int _ENUM1_TAG = 112;
    private static final int _ENUM1_TAG_SIZE = LightProtoCodec.computeVarIntSize(112);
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

    public Numbers setEnum1(Enum1 value) {
        this.enum1 = value;
        _bitField0 |= _ENUM1_MASK;
        _cachedSize = -1;
        return this;
    }

    public Numbers clearEnum1() {
        _bitField0 &= ~_ENUM1_MASK;
        return this;
    }

    private Enum2 enum2;
    private static final int _ENUM2_FIELD_NUMBER = 15;
    private static final int _ENUM2_TAG = 120;
    private static final int _ENUM2_TAG_SIZE = LightProtoCodec.computeVarIntSize(120);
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

    public Numbers setEnum2(Enum2 value) {
        this.enum2 = value;
        _bitField0 |= _ENUM2_MASK;
        _cachedSize = -1;
        return this;
    }

    public Numbers clearEnum2() {
        _bitField0 &= ~_ENUM2_MASK;
        return this;
    }

    /**
     * Writes each present field as its tag varint followed by its value, in field-number order,
     * starting at the buffer's current writer index; absent fields add no bytes. It returns the
     * writer index after the writes minus the one before, so an empty message writes nothing and
     * returns 0. The result should equal getSerializedSize when both see the same fields.
     */
    public int writeTo(ByteBuf buf) {
        // Remembered so the return value counts only the bytes added by this call, not what the
        // buffer already held.
        final int writeIdx = buf.writerIndex();
        if (hasXInt32()) {
            LightProtoCodec.writeVarInt(buf, _X_INT32_TAG);
            LightProtoCodec.writeVarInt(buf, xInt32);
        }
        if (hasXInt64()) {
            LightProtoCodec.writeVarInt(buf, _X_INT64_TAG);
            LightProtoCodec.writeVarInt64(buf, xInt64);
        }
        if (hasXUint32()) {
            LightProtoCodec.writeVarInt(buf, _X_UINT32_TAG);
            LightProtoCodec.writeVarInt(buf, xUint32);
        }
        if (hasXUint64()) {
            LightProtoCodec.writeVarInt(buf, _X_UINT64_TAG);
            LightProtoCodec.writeVarInt64(buf, xUint64);
        }
        if (hasXSint32()) {
            LightProtoCodec.writeVarInt(buf, _X_SINT32_TAG);
            LightProtoCodec.writeSignedVarInt(buf, xSint32);
        }
        if (hasXSint64()) {
            LightProtoCodec.writeVarInt(buf, _X_SINT64_TAG);
            LightProtoCodec.writeSignedVarInt64(buf, xSint64);
        }
        if (hasXFixed32()) {
            LightProtoCodec.writeVarInt(buf, _X_FIXED32_TAG);
            LightProtoCodec.writeFixedInt32(buf, xFixed32);
        }
        if (hasXFixed64()) {
            LightProtoCodec.writeVarInt(buf, _X_FIXED64_TAG);
            LightProtoCodec.writeFixedInt64(buf, xFixed64);
        }
        if (hasXSfixed32()) {
            LightProtoCodec.writeVarInt(buf, _X_SFIXED32_TAG);
            LightProtoCodec.writeFixedInt32(buf, xSfixed32);
        }
        if (hasXSfixed64()) {
            LightProtoCodec.writeVarInt(buf, _X_SFIXED64_TAG);
            LightProtoCodec.writeFixedInt64(buf, xSfixed64);
        }
        if (hasXFloat()) {
            LightProtoCodec.writeVarInt(buf, _X_FLOAT_TAG);
            LightProtoCodec.writeFloat(buf, xFloat);
        }
        if (hasXDouble()) {
            LightProtoCodec.writeVarInt(buf, _X_DOUBLE_TAG);
            LightProtoCodec.writeDouble(buf, xDouble);
        }
        if (hasXBool()) {
            LightProtoCodec.writeVarInt(buf, _X_BOOL_TAG);
            // Netty writes a boolean as a single byte, which is why getSerializedSize adds exactly
            // one byte for xBool.
            buf.writeBoolean(xBool);
        }
        if (hasEnum1()) {
            LightProtoCodec.writeVarInt(buf, _ENUM1_TAG);
            // The enum's number, not its ordinal, goes on the wire, so parseFrom can map it back
            // through valueOf(int).
            LightProtoCodec.writeVarInt(buf, enum1.getValue());
        }
        if (hasEnum2()) {
            LightProtoCodec.writeVarInt(buf, _ENUM2_TAG);
            LightProtoCodec.writeVarInt(buf, enum2.getValue());
        }
        return buf.writerIndex() - writeIdx;
    }

    /**
     * Returns the cached count when one is known; otherwise it adds, for each present field, the
     * tag size plus the value size. Varint fields are measured through LightProtoCodec, while the
     * fixed-width fields add 4 or 8 and xBool adds 1, the same widths writeTo produces. The total
     * is cached until the next change.
     */
    public int getSerializedSize() {
        // Uses -1 as "unknown", so a cached 0 for an empty message still counts as valid and is
        // returned at once.
        if (_cachedSize > -1) {
            return _cachedSize;
        }
        int size = 0;
        if (hasXInt32()) {
            size += _X_INT32_TAG_SIZE;
            size += LightProtoCodec.computeVarIntSize(xInt32);
        }
        if (hasXInt64()) {
            size += _X_INT64_TAG_SIZE;
            size += LightProtoCodec.computeVarInt64Size(xInt64);
        }
        if (hasXUint32()) {
            size += _X_UINT32_TAG_SIZE;
            size += LightProtoCodec.computeVarIntSize(xUint32);
        }
        if (hasXUint64()) {
            size += _X_UINT64_TAG_SIZE;
            size += LightProtoCodec.computeVarInt64Size(xUint64);
        }
        if (hasXSint32()) {
            size += _X_SINT32_TAG_SIZE;
            size += LightProtoCodec.computeSignedVarIntSize(xSint32);
        }
        if (hasXSint64()) {
            size += _X_SINT64_TAG_SIZE;
            size += LightProtoCodec.computeSignedVarInt64Size(xSint64);
        }
        if (hasXFixed32()) {
            size += _X_FIXED32_TAG_SIZE;
            // These constant widths must stay equal to what writeFixedInt32, writeFixedInt64,
            // writeFloat and writeDouble emit, or the size will disagree with writeTo.
            size += 4;
        }
        if (hasXFixed64()) {
            size += _X_FIXED64_TAG_SIZE;
            size += 8;
        }
        if (hasXSfixed32()) {
            size += _X_SFIXED32_TAG_SIZE;
            size += 4;
        }
        if (hasXSfixed64()) {
            size += _X_SFIXED64_TAG_SIZE;
            size += 8;
        }
        if (hasXFloat()) {
            size += _X_FLOAT_TAG_SIZE;
            size += 4;
        }
        if (hasXDouble()) {
            size += _X_DOUBLE_TAG_SIZE;
            size += 8;
        }
        if (hasXBool()) {
            size += _X_BOOL_TAG_SIZE;
            size++;
        }
        if (hasEnum1()) {
            size += _ENUM1_TAG_SIZE;
            // Measures the enum's getValue() because that number, not the constant, is what
            // writeTo encodes.
            size += LightProtoCodec.computeVarIntSize(enum1.getValue());
        }
        if (hasEnum2()) {
            size += _ENUM2_TAG_SIZE;
            size += LightProtoCodec.computeVarIntSize(enum2.getValue());
        }
        // Stored here and reset to -1 by setters, clear and parseFrom.
        _cachedSize = size;
        return size;
    }

    /**
     * Reads fields from the reader index until exactly size bytes past it, replacing the current
     * contents. A tag that appears twice overwrites the earlier value, so the last occurrence
     * wins. Fields missing from the input stay absent after the call. A size of 0 reads nothing
     * and leaves an empty message.
     */
    public void parseFrom(ByteBuf buffer, int size) {
        clear();
        // Absolute end position, for example a reader index of 10 and a size of 5 give 15, and the
        // loop stops once reading reaches it.
        final int endIdx = buffer.readerIndex() + size;
        while (buffer.readerIndex() < endIdx) {
            int tag = LightProtoCodec.readVarInt(buffer);
            // Tags are matched whole, so a known field number that arrives with a different low
            // part falls to the default branch and is skipped.
            switch (tag) {
                case _X_INT32_TAG:
                    _bitField0 |= _X_INT32_MASK;
                    xInt32 = LightProtoCodec.readVarInt(buffer);
                    break;
                case _X_INT64_TAG:
                    _bitField0 |= _X_INT64_MASK;
                    xInt64 = LightProtoCodec.readVarInt64(buffer);
                    break;
                case _X_UINT32_TAG:
                    _bitField0 |= _X_UINT32_MASK;
                    xUint32 = LightProtoCodec.readVarInt(buffer);
                    break;
                case _X_UINT64_TAG:
                    _bitField0 |= _X_UINT64_MASK;
                    xUint64 = LightProtoCodec.readVarInt64(buffer);
                    break;
                case _X_SINT32_TAG:
                    _bitField0 |= _X_SINT32_MASK;
                    xSint32 = LightProtoCodec.readSignedVarInt(buffer);
                    break;
                case _X_SINT64_TAG:
                    _bitField0 |= _X_SINT64_MASK;
                    xSint64 = LightProtoCodec.readSignedVarInt64(buffer);
                    break;
                case _X_FIXED32_TAG:
                    _bitField0 |= _X_FIXED32_MASK;
                    xFixed32 = LightProtoCodec.readFixedInt32(buffer);
                    break;
                case _X_FIXED64_TAG:
                    _bitField0 |= _X_FIXED64_MASK;
                    xFixed64 = LightProtoCodec.readFixedInt64(buffer);
                    break;
                case _X_SFIXED32_TAG:
                    _bitField0 |= _X_SFIXED32_MASK;
                    xSfixed32 = LightProtoCodec.readFixedInt32(buffer);
                    break;
                case _X_SFIXED64_TAG:
                    _bitField0 |= _X_SFIXED64_MASK;
                    xSfixed64 = LightProtoCodec.readFixedInt64(buffer);
                    break;
                case _X_FLOAT_TAG:
                    _bitField0 |= _X_FLOAT_MASK;
                    xFloat = LightProtoCodec.readFloat(buffer);
                    break;
                case _X_DOUBLE_TAG:
                    _bitField0 |= _X_DOUBLE_MASK;
                    xDouble = LightProtoCodec.readDouble(buffer);
                    break;
                case _X_BOOL_TAG:
                    _bitField0 |= _X_BOOL_MASK;
                    // Only a varint equal to 1 gives true; 0 and every other number give false.
                    xBool = LightProtoCodec.readVarInt(buffer) == 1;
                    break;
                case _ENUM1_TAG:
                    // A number that valueOf does not know is read and dropped, so the field stays
                    // absent and any value from an earlier occurrence in this input is kept.
                    final Enum1 newEnum1 = Enum1.valueOf(LightProtoCodec.readVarInt(buffer));
                    if (newEnum1 != null) {
                        _bitField0 |= _ENUM1_MASK;
                        enum1 = newEnum1;
                    }
                    break;
                case _ENUM2_TAG:
                    final Enum2 newEnum2 = Enum2.valueOf(LightProtoCodec.readVarInt(buffer));
                    if (newEnum2 != null) {
                        _bitField0 |= _ENUM2_MASK;
                        enum2 = newEnum2;
                    }
                    break;
                default:
                    // Unrecognised tags are passed to the codec to move past their payload, so
                    // newer or foreign fields do not stop the parse.
                    LightProtoCodec.skipUnknownField(tag, buffer);
                    break;
            }
        }
        // Kept after the loop, so the field holds the same buffer, now read up to the end
        // position.
        this._parsedBuffer = buffer;
    }

    /**
     * Resets only the presence bits, the cached size and the kept buffer; old values stay in their
     * slots, but no getter or writeTo reads them while the bits are zero.
     */
    public Numbers clear() {
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Merges instead of replacing: each field present in other is copied through its setter, and
     * fields absent in other keep whatever this message already holds. Call clear() first for an
     * exact copy. The setters also mark the cached size stale as they run.
     */
    public Numbers copyFrom(Numbers other) {
        _cachedSize = -1;
        if (other.hasXInt32()) {
            // Reads the private slot of the other instance directly, which Java allows within the
            // same class, so no getter can throw here.
            setXInt32(other.xInt32);
        }
        if (other.hasXInt64()) {
            setXInt64(other.xInt64);
        }
        if (other.hasXUint32()) {
            setXUint32(other.xUint32);
        }
        if (other.hasXUint64()) {
            setXUint64(other.xUint64);
        }
        if (other.hasXSint32()) {
            setXSint32(other.xSint32);
        }
        if (other.hasXSint64()) {
            setXSint64(other.xSint64);
        }
        if (other.hasXFixed32()) {
            setXFixed32(other.xFixed32);
        }
        if (other.hasXFixed64()) {
            setXFixed64(other.xFixed64);
        }
        if (other.hasXSfixed32()) {
            setXSfixed32(other.xSfixed32);
        }
        if (other.hasXSfixed64()) {
            setXSfixed64(other.xSfixed64);
        }
        if (other.hasXFloat()) {
            setXFloat(other.xFloat);
        }
        if (other.hasXDouble()) {
            setXDouble(other.xDouble);
        }
        if (other.hasXBool()) {
            setXBool(other.xBool);
        }
        if (other.hasEnum1()) {
            setEnum1(other.enum1);
        }
        if (other.hasEnum2()) {
            setEnum2(other.enum2);
        }
        return this;
    }
}
