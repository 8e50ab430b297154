/*
 * Holds one message of plain, string, bytes, enum, optional, nested, one-of, repeated and
 * string-to-int map fields, and converts it to and from protobuf wire bytes in a Netty ByteBuf.
 * parseFrom reads tags in a loop and, for strings, bytes and map keys, records only offsets into
 * the input buffer; text is decoded later, lazily in getters or all at once in _materialize.
 * Setters, adders and clears reset a cached size to -1, getSerializedSize recomputes and caches
 * it, and writeTo relies on that figure both to reserve space and to set the final writer index.
 * Plain fields are written only when non-zero or non-empty, optional fields use presence bits in
 * _bitField0, and the one-of pair shares _testOneofCase.
 */
package io.github.branenor.lightproto.tests;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.Arrays;
import java.util.HashMap;
import java.util.function.BiConsumer;

/**
 * Implements the codec's message contract: writeTo, getSerializedSize and the three parseFrom
 * overloads. Instances are mutable and reusable, and clear() returns one to its empty state.
 */
public final class Proto3Message implements LightProtoCodec.LightProtoMessage {

    private int intField;

    public int getIntField() {
        return intField;
    }

    public Proto3Message setIntField(int intField) {
        this.intField = intField;
        // Every mutator sets _cachedSize to -1 so the next getSerializedSize recomputes; a mutator
        // that skipped this would make writeTo reserve and report a stale length.
        this._cachedSize = -1;
        return this;
    }

    public Proto3Message clearIntField() {
        this.intField = 0;
        _cachedSize = -1;
        return this;
    }

    private static final int _INT_FIELD_FIELD_NUMBER = 1;
    /**
     * A tag is the field number shifted left three bits ORed with the wire type: (1 << 3) | 0 = 8,
     * a varint field. Every tag in this class except _STRING_TO_INT_TAG is below 128 and fits one
     * varint byte, which is why writeTo emits them with writeRawByte.
     */
    private static final int _INT_FIELD_TAG = (_INT_FIELD_FIELD_NUMBER << 3) | 0;
    private static final int _INT_FIELD_TAG_SIZE = LightProtoCodec.computeVarIntSize(_INT_FIELD_TAG);
    private long longField;

    public long getLongField() {
        return longField;
    }

    public Proto3Message setLongField(long longField) {
        this.longField = longField;
        this._cachedSize = -1;
        return this;
    }

    public Proto3Message clearLongField() {
        this.longField = 0;
        _cachedSize = -1;
        return this;
    }

    private static final int _LONG_FIELD_FIELD_NUMBER = 2;
    /**
     * (2 << 3) | 0 = 16; the value is written as a 64-bit varint, so its size depends on the
     * value.
     */
    private static final int _LONG_FIELD_TAG = (_LONG_FIELD_FIELD_NUMBER << 3) | 0;
    private static final int _LONG_FIELD_TAG_SIZE = LightProtoCodec.computeVarIntSize(_LONG_FIELD_TAG);
    private float floatField;

    public float getFloatField() {
        return floatField;
    }

    public Proto3Message setFloatField(float floatField) {
        this.floatField = floatField;
        this._cachedSize = -1;
        return this;
    }

    public Proto3Message clearFloatField() {
        this.floatField = 0;
        _cachedSize = -1;
        return this;
    }

    private static final int _FLOAT_FIELD_FIELD_NUMBER = 3;
    /**
     * Wire type 5 is fixed 32-bit: (3 << 3) | 5 = 29. The total of one tag byte plus four value
     * bytes, 5, is a constant because a float's size never depends on its value.
     */
    private static final int _FLOAT_FIELD_TAG = (_FLOAT_FIELD_FIELD_NUMBER << 3) | 5;
    private static final int _FLOAT_FIELD_TAG_SIZE = LightProtoCodec.computeVarIntSize(_FLOAT_FIELD_TAG);
    private static final int _FLOAT_FIELD_TAG_TOTAL_SIZE = _FLOAT_FIELD_TAG_SIZE + 4;
    private double doubleField;

    public double getDoubleField() {
        return doubleField;
    }

    public Proto3Message setDoubleField(double doubleField) {
        this.doubleField = doubleField;
        this._cachedSize = -1;
        return this;
    }

    public Proto3Message clearDoubleField() {
        this.doubleField = 0;
        _cachedSize = -1;
        return this;
    }

    private static final int _DOUBLE_FIELD_FIELD_NUMBER = 4;
    /**
     * Wire type 1 is fixed 64-bit: (4 << 3) | 1 = 33, so the field always takes 1 + 8 = 9 bytes.
     */
    private static final int _DOUBLE_FIELD_TAG = (_DOUBLE_FIELD_FIELD_NUMBER << 3) | 1;
    private static final int _DOUBLE_FIELD_TAG_SIZE = LightProtoCodec.computeVarIntSize(_DOUBLE_FIELD_TAG);
    private static final int _DOUBLE_FIELD_TAG_TOTAL_SIZE = _DOUBLE_FIELD_TAG_SIZE + 8;
    private boolean boolField;

    public boolean isBoolField() {
        return boolField;
    }

    public Proto3Message setBoolField(boolean boolField) {
        this.boolField = boolField;
        this._cachedSize = -1;
        return this;
    }

    public Proto3Message clearBoolField() {
        this.boolField = false;
        _cachedSize = -1;
        return this;
    }

    private static final int _BOOL_FIELD_FIELD_NUMBER = 5;
    private static final int _BOOL_FIELD_TAG = (_BOOL_FIELD_FIELD_NUMBER << 3) | 0;
    private static final int _BOOL_FIELD_TAG_SIZE = LightProtoCodec.computeVarIntSize(_BOOL_FIELD_TAG);
    /**
     * A bool is one varint byte, so the field is always the tag 40 followed by one byte, two bytes
     * in all.
     */
    private static final int _BOOL_FIELD_TAG_TOTAL_SIZE = _BOOL_FIELD_TAG_SIZE + 1;
    /**
     * Decoded text, or null while the value still lives only as bytes in _parsedBuffer.
     */
    private String stringField;

    public String getStringField() {
        // Length -1 means unset or cleared; the getter returns "" instead of null.
        // getSerializedSize skips the field unless the length is positive, so "" and unset both
        // write nothing.
        if (_stringFieldBufferLen < 0) {
            return "";
        }
        // After parseFrom only an offset and length are stored; the first call decodes the UTF-8
        // bytes from _parsedBuffer and caches the text, so that buffer must still be intact at
        // that point.
        if (stringField == null) {
            stringField = LightProtoCodec.readString(_parsedBuffer, _stringFieldBufferIdx, _stringFieldBufferLen);
        }

        return stringField;
    }

    public Proto3Message setStringField(String stringField) {
        this.stringField = stringField;
        // Index -1 tells writeTo to encode stringField itself instead of copying from
        // _parsedBuffer. The UTF-8 byte length is computed once here so sizing never re-encodes;
        // "é" is one char but two UTF-8 bytes, so its length prefix is 2.
        this._stringFieldBufferIdx = -1;
        this._stringFieldBufferLen = LightProtoCodec.computeStringUTF8Size(stringField);
        this._cachedSize = -1;
        return this;
    }

    public Proto3Message clearStringField() {
        this.stringField = null;
        this._stringFieldBufferIdx = -1;
        this._stringFieldBufferLen = -1;
        _cachedSize = -1;
        return this;
    }

    /**
     * With stringField these encode three states: length -1 means unset; index >= 0 means the
     * bytes sit at that offset in _parsedBuffer; index -1 with a length means the text is held in
     * stringField.
     */
    private int _stringFieldBufferIdx = -1;
    private int _stringFieldBufferLen = -1;
    private static final int _STRING_FIELD_FIELD_NUMBER = 6;
    /**
     * Wire type 2 is length-delimited: (6 << 3) | 2 = 50, followed by a varint byte count and then
     * the UTF-8 bytes.
     */
    private static final int _STRING_FIELD_TAG = (_STRING_FIELD_FIELD_NUMBER << 3) | 2;
    private static final int _STRING_FIELD_TAG_SIZE = LightProtoCodec.computeVarIntSize(_STRING_FIELD_TAG);
    /**
     * Holds a caller-supplied buffer; after parsing it stays null and _bytesFieldIdx and
     * _bytesFieldLen point into _parsedBuffer instead.
     */
    private ByteBuf bytesField = null;

    public int getBytesFieldSize() {
        if (_bytesFieldLen < 0) {
            return 0;
        }

        return _bytesFieldLen;
    }

    public byte[] getBytesField() {
        // Copies the bytes into a fresh array, so changes to the result do not reach the message;
        // an unset field gives an empty array.
        if (_bytesFieldLen < 0) {
            return new byte[0];
        }

        ByteBuf _b = getBytesFieldSlice();
        byte[] res = new byte[_b.readableBytes()];
        _b.getBytes(0, res);
        return res;
    }

    /**
     * Returns a view, not a copy: a Netty slice shares content with its source buffer, so writes
     * through it change the message and it stays valid only as long as that buffer does.
     */
    public ByteBuf getBytesFieldSlice() {
        if (_bytesFieldLen < 0) {
            return Unpooled.EMPTY_BUFFER;
        }

        if (bytesField == null) {
            // For parsed data the slice covers exactly the recorded offset and length inside
            // _parsedBuffer.
            return _parsedBuffer.slice(_bytesFieldIdx, _bytesFieldLen);
        } else {
            return bytesField.slice(0, _bytesFieldLen);
        }
    }

    public Proto3Message setBytesField(byte[] bytesField) {
        // Unpooled.wrappedBuffer does not copy, so later changes to the array show up in the
        // message until it is serialized.
        setBytesField(Unpooled.wrappedBuffer(bytesField));
        return this;
    }

    /**
     * Only readableBytes is recorded as the length; the buffer itself is kept by reference.
     */
    public Proto3Message setBytesField(ByteBuf bytesField) {
        this.bytesField = bytesField;
        this._bytesFieldIdx = -1;
        this._bytesFieldLen = bytesField.readableBytes();
        this._cachedSize = -1;
        return this;
    }

    public Proto3Message clearBytesField() {
        this.bytesField = null;
        this._bytesFieldIdx = -1;
        this._bytesFieldLen = -1;
        _cachedSize = -1;
        return this;
    }

    /**
     * Same state scheme as the string field: length -1 unset, index >= 0 an offset into
     * _parsedBuffer, index -1 data held in bytesField.
     */
    private int _bytesFieldIdx = -1;
    private int _bytesFieldLen = -1;
    private static final int _BYTES_FIELD_FIELD_NUMBER = 7;
    private static final int _BYTES_FIELD_TAG = (_BYTES_FIELD_FIELD_NUMBER << 3) | 2;
    private static final int _BYTES_FIELD_TAG_SIZE = LightProtoCodec.computeVarIntSize(_BYTES_FIELD_TAG);
    /**
     * Defaults to the constant for value 0, and writeTo and getSerializedSize skip the field while
     * its value is 0.
     */
    private Proto3Enum enumField = Proto3Enum.valueOf(0);

    public Proto3Enum getEnumField() {
        return enumField;
    }

    public Proto3Message setEnumField(Proto3Enum enumField) {
        this.enumField = enumField;
        this._cachedSize = -1;
        return this;
    }

    public Proto3Message clearEnumField() {
        this.enumField = Proto3Enum.valueOf(0);
        _cachedSize = -1;
        return this;
    }

    private static final int _ENUM_FIELD_FIELD_NUMBER = 8;
    private static final int _ENUM_FIELD_TAG = (_ENUM_FIELD_FIELD_NUMBER << 3) | 0;
    private static final int _ENUM_FIELD_TAG_SIZE = LightProtoCodec.computeVarIntSize(_ENUM_FIELD_TAG);
    private int optInt;
    /**
     * Presence of optional fields is tracked by bits in _bitField0 rather than by value, so an
     * explicit 0 is still written; this field uses mask 256, bit 8.
     */
    public boolean hasOptInt() {
        return (_bitField0 & _OPT_INT_MASK) != 0;
    }

    public int getOptInt() {
        // Unlike the plain fields, reading an absent optional field throws instead of returning a
        // default.
        if (!hasOptInt()) {
            throw new IllegalStateException("Field 'opt_int' is not set");
        }
        return optInt;
    }

    public Proto3Message setOptInt(int optInt) {
        this.optInt = optInt;
        _bitField0 |= _OPT_INT_MASK;
        this._cachedSize = -1;
        return this;
    }

    public Proto3Message clearOptInt() {
        // Only the presence bit is cleared; optInt keeps its old value, which every read and write
        // ignores because they check hasOptInt first.
        _bitField0 &= ~_OPT_INT_MASK;
        _cachedSize = -1;
        return this;
    }

    private static final int _OPT_INT_FIELD_NUMBER = 9;
    private static final int _OPT_INT_TAG = (_OPT_INT_FIELD_NUMBER << 3) | 0;
    private static final int _OPT_INT_TAG_SIZE = LightProtoCodec.computeVarIntSize(_OPT_INT_TAG);
    /**
     * Masks 256, 512 and 1024 give the two optional fields and the nested field distinct bits 8, 9
     * and 10 of _bitField0.
     */
    private static final int _OPT_INT_MASK = 256;

    private String optString;
    public boolean hasOptString() {
        return (_bitField0 & _OPT_STRING_MASK) != 0;
    }

    public String getOptString() {
        if (!hasOptString()) {
            throw new IllegalStateException("Field 'opt_string' is not set");
        }
        // Decoded from _parsedBuffer on first access after parsing, then cached in optString.
        if (optString == null) {
            optString = LightProtoCodec.readString(_parsedBuffer, _optStringBufferIdx, _optStringBufferLen);
        }

        return optString;
    }

    public Proto3Message setOptString(String optString) {
        this.optString = optString;
        _bitField0 |= _OPT_STRING_MASK;
        this._optStringBufferIdx = -1;
        this._optStringBufferLen = LightProtoCodec.computeStringUTF8Size(optString);
        this._cachedSize = -1;
        return this;
    }

    public Proto3Message clearOptString() {
        _bitField0 &= ~_OPT_STRING_MASK;
        this.optString = null;
        this._optStringBufferIdx = -1;
        this._optStringBufferLen = -1;
        _cachedSize = -1;
        return this;
    }

    private int _optStringBufferIdx = -1;
    private int _optStringBufferLen = -1;
    private static final int _OPT_STRING_FIELD_NUMBER = 10;
    private static final int _OPT_STRING_TAG = (_OPT_STRING_FIELD_NUMBER << 3) | 2;
    private static final int _OPT_STRING_TAG_SIZE = LightProtoCodec.computeVarIntSize(_OPT_STRING_TAG);
    private static final int _OPT_STRING_MASK = 512;

    private Proto3Nested nested;
    public boolean hasNested() {
        return (_bitField0 & _NESTED_MASK) != 0;
    }

    public Proto3Nested getNested() {
        if (!hasNested()) {
            throw new IllegalStateException("Field 'nested' is not set");
        }
        return nested;
    }

    /**
     * Returns the nested message, not this, so callers fill it in place. An existing instance,
     * including one left behind by clearNested, is reused instead of reallocated.
     */
    public Proto3Nested setNested() {
        if (nested == null) {
            nested = new Proto3Nested();
        }
        _bitField0 |= _NESTED_MASK;
        this._cachedSize = -1;
        return nested;
    }

    public Proto3Message clearNested() {
        // The nested instance is cleared but kept for a later setNested; the check skips clearing
        // when the field is absent.
        if (hasNested()) {
            nested.clear();
        }
        _bitField0 &= ~_NESTED_MASK;
        _cachedSize = -1;
        return this;
    }

    private static final int _NESTED_FIELD_NUMBER = 11;
    /**
     * Length-delimited: (11 << 3) | 2 = 90, followed by the nested message's byte count and its
     * own encoding.
     */
    private static final int _NESTED_TAG = (_NESTED_FIELD_NUMBER << 3) | 2;
    private static final int _NESTED_TAG_SIZE = LightProtoCodec.computeVarIntSize(_NESTED_TAG);
    private static final int _NESTED_MASK = 1024;

    /**
     * oneofString and oneofInt share one slot selected by _testOneofCase; setting either member
     * switches the case, and the other member's stored value is no longer reachable through its
     * getter.
     */
    private String oneofString;
    private int _oneofStringBufferIdx = -1;
    private int _oneofStringBufferLen = -1;
    private static final int _ONEOF_STRING_FIELD_NUMBER = 12;
    private static final int _ONEOF_STRING_TAG = (_ONEOF_STRING_FIELD_NUMBER << 3) | 2;
    private static final int _ONEOF_STRING_TAG_SIZE = LightProtoCodec.computeVarIntSize(_ONEOF_STRING_TAG);
    private int oneofInt;
    /**
     * The case holds a field number, 12 or 13, so at most one member is ever reported present.
     */
    public boolean hasOneofString() {
        return _testOneofCase == _ONEOF_STRING_FIELD_NUMBER;
    }

    public String getOneofString() {
        if (!hasOneofString()) {
            throw new IllegalStateException("Field 'oneof_string' is not set");
        }
        if (oneofString == null) {
            oneofString = LightProtoCodec.readString(_parsedBuffer, _oneofStringBufferIdx, _oneofStringBufferLen);
        }

        return oneofString;
    }

    public Proto3Message setOneofString(String oneofString) {
        this.oneofString = oneofString;
        _testOneofCase = _ONEOF_STRING_FIELD_NUMBER;
        this._oneofStringBufferIdx = -1;
        this._oneofStringBufferLen = LightProtoCodec.computeStringUTF8Size(oneofString);
        this._cachedSize = -1;
        return this;
    }

    public Proto3Message clearOneofString() {
        // Clearing a member that is not active leaves the active one untouched; only the cached
        // size is reset.
        if (_testOneofCase == _ONEOF_STRING_FIELD_NUMBER) {
            _testOneofCase = 0;
            this.oneofString = null;
            this._oneofStringBufferIdx = -1;
            this._oneofStringBufferLen = -1;
        }
        _cachedSize = -1;
        return this;
    }

    private static final int _ONEOF_INT_FIELD_NUMBER = 13;
    private static final int _ONEOF_INT_TAG = (_ONEOF_INT_FIELD_NUMBER << 3) | 0;
    private static final int _ONEOF_INT_TAG_SIZE = LightProtoCodec.computeVarIntSize(_ONEOF_INT_TAG);
    public boolean hasOneofInt() {
        return _testOneofCase == _ONEOF_INT_FIELD_NUMBER;
    }

    public int getOneofInt() {
        if (!hasOneofInt()) {
            throw new IllegalStateException("Field 'oneof_int' is not set");
        }
        return oneofInt;
    }

    public Proto3Message setOneofInt(int oneofInt) {
        // The string member's offset fields are left as they are; they are unused while the case
        // is 13 and are overwritten by the next setOneofString or parse.
        this.oneofInt = oneofInt;
        _testOneofCase = _ONEOF_INT_FIELD_NUMBER;
        this._cachedSize = -1;
        return this;
    }

    public Proto3Message clearOneofInt() {
        // Like clearOneofString, this clears the case only when this member is the active one.
        if (_testOneofCase == _ONEOF_INT_FIELD_NUMBER) {
            _testOneofCase = 0;
        }
        _cachedSize = -1;
        return this;
    }

    /**
     * The backing array grows on demand; _packedIntsCount, not the array length, is the number of
     * elements.
     */
    private int[] packedInts = null;
    private int _packedIntsCount = 0;

    public int getPackedIntsCount() {
        return _packedIntsCount;
    }

    public int getPackedIntAt(int idx) {
        // Bounds are checked against the count, because slots past it can hold stale values from
        // before a clear.
        if (idx < 0 || idx >= _packedIntsCount) {
            throw new IndexOutOfBoundsException(
                    "Index " + idx + " is out of the list size (" + _packedIntsCount + ") for field 'packed_ints'");
        }

        return packedInts[idx];
    }

    public void addPackedInt(int packedInt) {
        // Capacity starts at 4 and doubles when full: the fifth element grows it to 8, the ninth
        // to 16.
        if (packedInts == null) {
            packedInts = new int[4];
        }
        if (packedInts.length == _packedIntsCount) {
            // Resize
            packedInts = Arrays.copyOf(packedInts, _packedIntsCount * 2);
        }

        this._cachedSize = -1;
        packedInts[_packedIntsCount++] = packedInt;
    }

    public Proto3Message clearPackedInts() {
        // The array is kept so a refill after clearing reuses its capacity.
        _packedIntsCount = 0;
        _cachedSize = -1;
        return this;
    }

    private static final int _PACKED_INTS_FIELD_NUMBER = 14;
    /**
     * Two tags are accepted for this field: 112, wire type 0, one element per tag, and 114, wire
     * type 2, a length-prefixed run of varints. writeTo always emits the packed form 114.
     */
    private static final int _PACKED_INTS_TAG = (_PACKED_INTS_FIELD_NUMBER << 3) | 0;
    private static final int _PACKED_INTS_TAG_SIZE = LightProtoCodec.computeVarIntSize(_PACKED_INTS_TAG);
    private static final int _PACKED_INTS_TAG_PACKED = (_PACKED_INTS_FIELD_NUMBER << 3) | 2;
    /**
     * Stores enum objects, not raw numbers; values the enum cannot represent are dropped while
     * parsing.
     */
    private Proto3Enum[] packedEnums = null;
    private int _packedEnumsCount = 0;

    public int getPackedEnumsCount() {
        return _packedEnumsCount;
    }

    public Proto3Enum getPackedEnumAt(int idx) {
        if (idx < 0 || idx >= _packedEnumsCount) {
            throw new IndexOutOfBoundsException(
                    "Index " + idx + " is out of the list size (" + _packedEnumsCount + ") for field 'packed_enums'");
        }

        return packedEnums[idx];
    }

    public void addPackedEnum(Proto3Enum packedEnum) {
        if (packedEnums == null) {
            packedEnums = new Proto3Enum[4];
        }
        if (packedEnums.length == _packedEnumsCount) {
            // Resize
            packedEnums = Arrays.copyOf(packedEnums, _packedEnumsCount * 2);
        }

        this._cachedSize = -1;
        packedEnums[_packedEnumsCount++] = packedEnum;
    }

    public Proto3Message clearPackedEnums() {
        _packedEnumsCount = 0;
        _cachedSize = -1;
        return this;
    }

    private static final int _PACKED_ENUMS_FIELD_NUMBER = 15;
    private static final int _PACKED_ENUMS_TAG = (_PACKED_ENUMS_FIELD_NUMBER << 3) | 0;
    private static final int _PACKED_ENUMS_TAG_SIZE = LightProtoCodec.computeVarIntSize(_PACKED_ENUMS_TAG);
    private static final int _PACKED_ENUMS_TAG_PACKED = (_PACKED_ENUMS_FIELD_NUMBER << 3) | 2;
    /**
     * Map entries are parallel arrays in insertion order: keys as StringHolder slots holding
     * either decoded text or an offset and length into _parsedBuffer, values as ints.
     * _stringToIntIndex is a key-to-slot HashMap built only for larger maps.
     */
    private LightProtoCodec.StringHolder[] _stringToIntKeys = null;
    private int[] _stringToIntValues = null;
    private int _stringToIntCount = 0;
    private HashMap<String,Integer> _stringToIntIndex = null;

    public int getStringToIntCount() {
        return _stringToIntCount;
    }

    public int getStringToInt(String key) {
        // Throws for a missing key instead of returning a default.
        int _idx = _findStringToIntKeyIndex(key);
        if (_idx < 0) {
            throw new IllegalArgumentException("Key not found in map field 'string_to_int'");
        }
        return _stringToIntValues[_idx];
    }

    public void forEachStringToInt(BiConsumer<String, Integer> consumer) {
        // Visits entries in insertion order and decodes any key still held only as an offset,
        // caching the text in its holder.
        for (int _i = 0; _i < _stringToIntCount; _i++) {
            LightProtoCodec.StringHolder _ksh = _stringToIntKeys[_i];
            if (_ksh.s == null) {
                _ksh.s = LightProtoCodec.readString(_parsedBuffer, _ksh.idx, _ksh.len);
            }
            String _k = _ksh.s;
            Integer _v = _stringToIntValues[_i];
            consumer.accept(_k, _v);
        }
    }

    /**
     * Maps with up to 10 entries are searched linearly, decoding keys on the way; from 11 entries
     * a HashMap from key to slot is built once over all current entries and then consulted. The
     * lookup that first sees a count of 11 pays for building it, later ones are single hash
     * lookups.
     */
    private int _findStringToIntKeyIndex(String key) {
        if (_stringToIntCount == 0) {
            // An empty map answers -1 at once without allocating the index.
            return -1;
        }
        if (_stringToIntCount > 10) {
            // Use HashMap
            if (_stringToIntIndex == null) {
                _stringToIntIndex = new HashMap<>();
                for (int _i = 0; _i < _stringToIntCount; _i++) {
                    LightProtoCodec.StringHolder _sh = _stringToIntKeys[_i];
                    if (_sh.s == null) {
                        _sh.s = LightProtoCodec.readString(_parsedBuffer, _sh.idx, _sh.len);
                    }
                    _stringToIntIndex.put(_sh.s, _i);
                }
            }
            var _idx = _stringToIntIndex.get(key);
            return _idx != null ? _idx : -1;
        } else {
            // Linear scan for small maps
            for (int _i = 0; _i < _stringToIntCount; _i++) {
                LightProtoCodec.StringHolder _sh = _stringToIntKeys[_i];
                if (_sh.s == null) {
                    _sh.s = LightProtoCodec.readString(_parsedBuffer, _sh.idx, _sh.len);
                }
                if (key.equals(_sh.s)) {
                    return _i;
                }
            }
            return -1;
        }
    }

    /**
     * Must run before a slot at _stringToIntCount is written; grows both arrays together, 4 to 8
     * to 16, so keys and values stay index-aligned.
     */
    private void _ensureStringToIntCapacity() {
        if (_stringToIntKeys == null) {
            _stringToIntKeys = new LightProtoCodec.StringHolder[4];
            _stringToIntValues = new int[4];
        }

        if (_stringToIntKeys.length == _stringToIntCount) {
            _stringToIntKeys = Arrays.copyOf(_stringToIntKeys, _stringToIntCount * 2);
            _stringToIntValues = Arrays.copyOf(_stringToIntValues, _stringToIntCount * 2);
        }
    }

    public void putStringToInt(String key, int value) {
        // For an existing key the value is replaced in place and the entry keeps its slot and
        // position.
        int _idx = _findStringToIntKeyIndex(key);
        if (_idx >= 0) {
            // Key already exists, update value
            _stringToIntValues[_idx] = value;
            _cachedSize = -1;
            return;
        }

        // Key doesn't exist, add new entry
        _ensureStringToIntCapacity();
        // Holder objects survive clearStringToInt and clear, so a slot's holder is reused when
        // present and allocated only the first time.
        LightProtoCodec.StringHolder _ksh = _stringToIntKeys[_stringToIntCount];
        if (_ksh == null) {
            _ksh = new LightProtoCodec.StringHolder();
            _stringToIntKeys[_stringToIntCount] = _ksh;
        }
        _ksh.s = key;
        _ksh.idx = -1;
        // Index -1 and the precomputed UTF-8 length mark the key as held as text, ready for
        // writeTo and sizing.
        _ksh.len = LightProtoCodec.computeStringUTF8Size(key);
        _stringToIntValues[_stringToIntCount] = value;

        // Once the hash index exists it must track new slots, or lookups in maps above 10 entries
        // would miss this key.
        if (_stringToIntIndex != null) {
            _stringToIntIndex.put(key, _stringToIntCount);
        }

        _stringToIntCount++;
        this._cachedSize = -1;
    }

    public Proto3Message clearStringToInt() {
        // Holders are reset rather than discarded so their objects can be reused; dropping the
        // hash index forces a rebuild if the map grows past 10 again.
        for (int _i = 0; _i < _stringToIntCount; _i++) {
            LightProtoCodec.StringHolder _sh = _stringToIntKeys[_i];
            _sh.s = null;
            _sh.idx = -1;
            _sh.len = -1;
        }
        _stringToIntCount = 0;
        _stringToIntIndex = null;
        _cachedSize = -1;
        return this;
    }

    private static final int _STRING_TO_INT_FIELD_NUMBER = 16;
    /**
     * (16 << 3) | 2 = 130 exceeds 127, the largest one-byte varint, so the tag takes two bytes and
     * writeTo writes it with writeRawVarInt. Each entry is itself a small message: key field 1
     * with tag (1 << 3) | 2 = 10 and value field 2 with tag (2 << 3) | 0 = 16.
     */
    private static final int _STRING_TO_INT_TAG = (_STRING_TO_INT_FIELD_NUMBER << 3) | 2;
    private static final int _STRING_TO_INT_TAG_SIZE = LightProtoCodec.computeVarIntSize(_STRING_TO_INT_TAG);
    private static final int _STRING_TO_INT_TAG_KEY_TAG = (1 << 3) | 2;
    private static final int _STRING_TO_INT_TAG_VALUE_TAG = (2 << 3) | 0;
    /**
     * Presence bits for the optional and nested fields, using the masks above.
     */
    private int _bitField0;
    private static final int _REQUIRED_FIELDS_MASK0 = 0;
    /**
     * Field number of the active one-of member, 12 or 13, or 0 when neither is set.
     */
    private int _testOneofCase = 0;

    /**
     * -1 means stale. It starts at 0, not -1, so a fresh instance reports size 0 until the first
     * setter, adder or clear runs.
     */
    private int _cachedSize;
    /**
     * Buffer the last parse read from; every stored offset refers to it. It is held until clear or
     * _materialize, so its contents must not change or be released while lazily read fields
     * remain.
     */
    private ByteBuf _parsedBuffer;

    /**
     * Values equal the member field numbers stored in _testOneofCase, with 0 for none.
     */
    public enum TestOneofCase {
        ONEOF_STRING(_ONEOF_STRING_FIELD_NUMBER),
        ONEOF_INT(_ONEOF_INT_FIELD_NUMBER),
        NOT_SET(0);

        private final int value;
        private TestOneofCase(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
    }
    public TestOneofCase getTestOneofCase() {
        switch (_testOneofCase) {
        case _ONEOF_STRING_FIELD_NUMBER:
            return TestOneofCase.ONEOF_STRING;
        case _ONEOF_INT_FIELD_NUMBER:
            return TestOneofCase.ONEOF_INT;
        default:
            return TestOneofCase.NOT_SET;
        }
    }

    /**
     * Resets the case whichever member is active, unlike the per-member clears.
     */
    public Proto3Message clearTestOneof() {
        oneofString = null;
        this._oneofStringBufferIdx = -1;
        this._oneofStringBufferLen = -1;
        _testOneofCase = 0;
        this._cachedSize = -1;
        return this;
    }

    @Override
    public int writeTo(ByteBuf _b) {
        // Start position of this message, needed to compute the final writer index.
        final int _writeIdx = _b.writerIndex();
        final int _serializedSize = getSerializedSize();
        // Space for the whole message is reserved first; the raw base and offset are read only
        // afterwards, since growing may replace the underlying memory or array.
        _b.ensureWritable(_serializedSize);
        final Object _base;
        final long _baseOffset;
        // Direct buffers are written through their native address with a null base; heap buffers
        // through the backing array, using the array base offset plus the buffer's own offset into
        // that array. Either way _addr equals _baseOffset plus an index, so _addr - _baseOffset
        // converts back to a writer index.
        if (_b.hasMemoryAddress()) {
            _base = null;
            _baseOffset = _b.memoryAddress();
        } else {
            _base = _b.array();
            _baseOffset = LightProtoCodec.BYTE_ARRAY_BASE_OFFSET + _b.arrayOffset();
        }

        long _addr = _baseOffset + _writeIdx;
        // Fields are written in field-number order. Raw writes advance _addr but not the buffer's
        // writer index, which stays at _writeIdx until a section needs the ByteBuf API.
        if (intField != 0) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _INT_FIELD_TAG);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, intField);
        }
        if (longField != 0) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _LONG_FIELD_TAG);
            _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, longField);
        }
        // The test is false for -0.0f as well as 0.0f, so negative zero is not written and reads
        // back as 0; NaN compares unequal to 0 and is written.
        if (floatField != 0) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _FLOAT_FIELD_TAG);
            _addr = LightProtoCodec.writeRawFloat(_base, _addr, floatField);
        }
        if (doubleField != 0) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _DOUBLE_FIELD_TAG);
            _addr = LightProtoCodec.writeRawDouble(_base, _addr, doubleField);
        }
        if (boolField) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _BOOL_FIELD_TAG);
            _addr = LightProtoCodec.writeRawByte(_base, _addr, boolField ? 1 : 0);
        }
        if (_stringFieldBufferLen > 0) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _STRING_FIELD_TAG);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _stringFieldBufferLen);
            // Text set by a setter is encoded directly; a negative result from writeRawString
            // means the raw write did not complete, and the slow path resumes at the same position
            // through the ByteBuf after syncing its writer index.
            if (_stringFieldBufferIdx == -1) {
                long _r = LightProtoCodec.writeRawString(_base, _addr, stringField, _stringFieldBufferLen);
                if (_r >= 0) {
                    _addr = _r;
                } else {
                    // fallback to slow path
                    _b.writerIndex((int) (_addr - _baseOffset));
                    LightProtoCodec.writeString(_b, stringField, _stringFieldBufferLen);
                    _addr = _baseOffset + _b.writerIndex();
                }
            } else {
                // Parsed, not yet decoded: the original UTF-8 bytes are copied straight from
                // _parsedBuffer. The writer index is synced before the copy and _addr recomputed
                // after, because getBytes into a ByteBuf advances its writer index.
                _b.writerIndex((int) (_addr - _baseOffset));
                _parsedBuffer.getBytes(_stringFieldBufferIdx, _b, _stringFieldBufferLen);
                _addr = _baseOffset + _b.writerIndex();
            }
        }
        if (_bytesFieldLen > 0) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _BYTES_FIELD_TAG);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _bytesFieldLen);
            // Byte payloads always go through the ByteBuf API, so the writer index is synced
            // first.
            _b.writerIndex((int) (_addr - _baseOffset));
            if (_bytesFieldIdx == -1) {
                _b.writeBytes(bytesField, 0, _bytesFieldLen);
            } else {
                _parsedBuffer.getBytes(_bytesFieldIdx, _b, _bytesFieldLen);
            }
            _addr = _baseOffset + _b.writerIndex();
        }
        if (enumField.getValue() != 0) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _ENUM_FIELD_TAG);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, enumField.getValue());
        }
        if (hasOptInt()) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _OPT_INT_TAG);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, optInt);
        }
        if (hasOptString()) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _OPT_STRING_TAG);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _optStringBufferLen);
            if (_optStringBufferIdx == -1) {
                long _r = LightProtoCodec.writeRawString(_base, _addr, optString, _optStringBufferLen);
                if (_r >= 0) {
                    _addr = _r;
                } else {
                    // fallback to slow path
                    _b.writerIndex((int) (_addr - _baseOffset));
                    LightProtoCodec.writeString(_b, optString, _optStringBufferLen);
                    _addr = _baseOffset + _b.writerIndex();
                }
            } else {
                _b.writerIndex((int) (_addr - _baseOffset));
                _parsedBuffer.getBytes(_optStringBufferIdx, _b, _optStringBufferLen);
                _addr = _baseOffset + _b.writerIndex();
            }
        }
        if (hasNested()) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _NESTED_TAG);
            // The length prefix comes from nested.getSerializedSize(), and nested.writeTo then
            // writes at the synced writer index.
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, nested.getSerializedSize());
            _b.writerIndex((int) (_addr - _baseOffset));
            nested.writeTo(_b);
            _addr = _baseOffset + _b.writerIndex();
        }
        if (hasOneofString()) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _ONEOF_STRING_TAG);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _oneofStringBufferLen);
            if (_oneofStringBufferIdx == -1) {
                long _r = LightProtoCodec.writeRawString(_base, _addr, oneofString, _oneofStringBufferLen);
                if (_r >= 0) {
                    _addr = _r;
                } else {
                    // fallback to slow path
                    _b.writerIndex((int) (_addr - _baseOffset));
                    LightProtoCodec.writeString(_b, oneofString, _oneofStringBufferLen);
                    _addr = _baseOffset + _b.writerIndex();
                }
            } else {
                _b.writerIndex((int) (_addr - _baseOffset));
                _parsedBuffer.getBytes(_oneofStringBufferIdx, _b, _oneofStringBufferLen);
                _addr = _baseOffset + _b.writerIndex();
            }
        }
        if (hasOneofInt()) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _ONEOF_INT_TAG);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, oneofInt);
        }
        // The run's size is summed first because the length prefix must precede the elements.
        // Elements 1 and 300 take 1 and 2 bytes, so the field is 114, then 3, then three value
        // bytes.
        if (_packedIntsCount > 0) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _PACKED_INTS_TAG_PACKED);
            int _packedIntsSize = 0;
            for (int i = 0; i < _packedIntsCount; i++) {
                int _item = packedInts[i];
                _packedIntsSize += LightProtoCodec.computeVarIntSize(_item);
            }
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _packedIntsSize);
            for (int i = 0; i < _packedIntsCount; i++) {
                int _item = packedInts[i];
                _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _item);
            }
        }
        if (_packedEnumsCount > 0) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _PACKED_ENUMS_TAG_PACKED);
            int _packedEnumsSize = 0;
            for (int i = 0; i < _packedEnumsCount; i++) {
                Proto3Enum _item = packedEnums[i];
                _packedEnumsSize += LightProtoCodec.computeVarIntSize(_item.getValue());
            }
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _packedEnumsSize);
            for (int i = 0; i < _packedEnumsCount; i++) {
                Proto3Enum _item = packedEnums[i];
                _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _item.getValue());
            }
        }
        // One tagged entry per pair, in insertion order. Entry size is key tag 1 + varint(key
        // length) + key length + value tag 1 + varint(value); key "ab" with value 5 gives 1 + 1 +
        // 2 + 1 + 1 = 6, framed by the two-byte tag and a one-byte length for nine bytes.
        for (int _i = 0; _i < _stringToIntCount; _i++) {
            int _entrySize = 0;
            _entrySize++;
            _entrySize += LightProtoCodec.computeVarIntSize(_stringToIntKeys[_i].len) + _stringToIntKeys[_i].len;
            _entrySize++;
            _entrySize += LightProtoCodec.computeVarIntSize(_stringToIntValues[_i]);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _STRING_TO_INT_TAG);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _entrySize);
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _STRING_TO_INT_TAG_KEY_TAG);
            LightProtoCodec.StringHolder _ksh = _stringToIntKeys[_i];
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _ksh.len);
            if (_ksh.idx == -1) {
                long _r = LightProtoCodec.writeRawString(_base, _addr, _ksh.s, _ksh.len);
                if (_r >= 0) {
                    _addr = _r;
                } else {
                    // fallback to slow path
                    _b.writerIndex((int) (_addr - _baseOffset));
                    LightProtoCodec.writeString(_b, _ksh.s, _ksh.len);
                    _addr = _baseOffset + _b.writerIndex();
                }
            } else {
                _b.writerIndex((int) (_addr - _baseOffset));
                _parsedBuffer.getBytes(_ksh.idx, _b, _ksh.len);
                _addr = _baseOffset + _b.writerIndex();
            }
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _STRING_TO_INT_TAG_VALUE_TAG);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _stringToIntValues[_i]);
        }
        // The final writer index comes from the computed size, not from _addr, so writeTo and
        // getSerializedSize must count exactly the same bytes for every field.
        _b.writerIndex(_writeIdx + _serializedSize);
        return _serializedSize;
    }

    @Override
    public int getSerializedSize() {
        // Any value other than -1 is trusted, which relies on every mutator resetting it.
        if (this._cachedSize > -1) {
            return this._cachedSize;
        }

        int _size = 0;
        if (intField != 0) {
            _size += _INT_FIELD_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(intField);
        }
        if (longField != 0) {
            _size += _LONG_FIELD_TAG_SIZE;
            _size += LightProtoCodec.computeVarInt64Size(longField);
        }
        if (floatField != 0) {
            // Constant totals: 5 bytes for a float, 9 for a double, 2 for a bool.
            _size += _FLOAT_FIELD_TAG_TOTAL_SIZE;
        }
        if (doubleField != 0) {
            _size += _DOUBLE_FIELD_TAG_TOTAL_SIZE;
        }
        if (boolField) {
            _size += _BOOL_FIELD_TAG_TOTAL_SIZE;
        }
        if (_stringFieldBufferLen > 0) {
            _size += _STRING_FIELD_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_stringFieldBufferLen);
            _size += _stringFieldBufferLen;
        }
        if (_bytesFieldLen > 0) {
            _size += _BYTES_FIELD_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_bytesFieldLen) + _bytesFieldLen;
        }
        if (enumField.getValue() != 0) {
            _size += _ENUM_FIELD_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(enumField.getValue());
        }
        if (hasOptInt()) {
            _size += _OPT_INT_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(optInt);
        }
        if (hasOptString()) {
            _size += _OPT_STRING_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_optStringBufferLen);
            _size += _optStringBufferLen;
        }
        if (hasNested()) {
            // Computes the tag size on the spot; it equals _NESTED_TAG_SIZE, one byte for tag 90.
            _size += LightProtoCodec.computeVarIntSize(_NESTED_TAG);
            int MsgsizeNested = nested.getSerializedSize();
            _size += LightProtoCodec.computeVarIntSize(MsgsizeNested) + MsgsizeNested;
        }
        if (hasOneofString()) {
            _size += _ONEOF_STRING_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_oneofStringBufferLen);
            _size += _oneofStringBufferLen;
        }
        if (hasOneofInt()) {
            _size += _ONEOF_INT_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(oneofInt);
        }
        if (_packedIntsCount > 0) {
            int _packedIntsSize = 0;
            for (int i = 0; i < _packedIntsCount; i++) {
                int _item = packedInts[i];
                _packedIntsSize += LightProtoCodec.computeVarIntSize(_item);
            }
            // _PACKED_INTS_TAG_SIZE is the size of the unpacked tag 112, but the packed tag 114
            // also fits one byte, so the count matches what writeTo emits.
            _size += _PACKED_INTS_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_packedIntsSize);
            _size += _packedIntsSize;
        }
        if (_packedEnumsCount > 0) {
            int _packedEnumsSize = 0;
            for (int i = 0; i < _packedEnumsCount; i++) {
                Proto3Enum _item = packedEnums[i];
                _packedEnumsSize += LightProtoCodec.computeVarIntSize(_item.getValue());
            }
            _size += _PACKED_ENUMS_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_packedEnumsSize);
            _size += _packedEnumsSize;
        }
        // Each pair costs the two-byte tag for 130, the varint of the entry size and the entry
        // bytes, mirroring writeTo.
        for (int _i = 0; _i < _stringToIntCount; _i++) {
            int _entrySize = 0;
            _entrySize++;
            _entrySize += LightProtoCodec.computeVarIntSize(_stringToIntKeys[_i].len) + _stringToIntKeys[_i].len;
            _entrySize++;
            _entrySize += LightProtoCodec.computeVarIntSize(_stringToIntValues[_i]);
            _size += _STRING_TO_INT_TAG_SIZE + LightProtoCodec.computeVarIntSize(_entrySize) + _entrySize;
        }
        this._cachedSize = _size;
        return _size;
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        // Parsing replaces rather than merges: previous content, presence bits and the old buffer
        // reference are dropped first.
        clear();

        // Reads are bounded to _size bytes from the current reader index, so other data may follow
        // in the same buffer.
        final int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;

        while (_buffer.readerIndex() < _endIdx) {
            // Tags are matched as whole values, field number and wire type together; a known field
            // number arriving with a different wire type falls to default and is skipped as
            // unknown.
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
            case _INT_FIELD_TAG:
                intField = LightProtoCodec.readVarInt(_buffer);
                break;
            case _LONG_FIELD_TAG:
                longField = LightProtoCodec.readVarInt64(_buffer);
                break;
            case _FLOAT_FIELD_TAG:
                floatField = LightProtoCodec.readFloat(_buffer);
                break;
            case _DOUBLE_FIELD_TAG:
                doubleField = LightProtoCodec.readDouble(_buffer);
                break;
            case _BOOL_FIELD_TAG:
                // Only the value 1 counts as true; any other varint reads as false.
                boolField = LightProtoCodec.readVarInt(_buffer) == 1;
                break;
            case _STRING_FIELD_TAG: {
                // Only length and position are kept and the bytes skipped; decoding waits for
                // getStringField or _materialize. A later occurrence of the tag overwrites the
                // earlier one.
                _stringFieldBufferLen = LightProtoCodec.readVarInt(_buffer);
                _stringFieldBufferIdx = _buffer.readerIndex();
                _buffer.skipBytes(_stringFieldBufferLen);
                break;
            }
            case _BYTES_FIELD_TAG: {
                _bytesFieldLen = LightProtoCodec.readVarInt(_buffer);
                _bytesFieldIdx = _buffer.readerIndex();
                _buffer.skipBytes(_bytesFieldLen);
                break;
            }
            case _ENUM_FIELD_TAG: {
                Proto3Enum _enumField = Proto3Enum.valueOf(LightProtoCodec.readVarInt(_buffer));
                if (_enumField != null) {
                    enumField = _enumField;
                } else {
                    // Not written back, so the input size is not cached.
                    _hasUnknownFields = true;
                }
                break;
            }
            case _OPT_INT_TAG:
                _bitField0 |= _OPT_INT_MASK;
                optInt = LightProtoCodec.readVarInt(_buffer);
                break;
            case _OPT_STRING_TAG: {
                _bitField0 |= _OPT_STRING_MASK;
                _optStringBufferLen = LightProtoCodec.readVarInt(_buffer);
                _optStringBufferIdx = _buffer.readerIndex();
                _buffer.skipBytes(_optStringBufferLen);
                break;
            }
            case _NESTED_TAG: {
                _bitField0 |= _NESTED_MASK;
                int nestedSize = LightProtoCodec.readVarInt(_buffer);
                // setNested marks presence and reuses any existing instance; the nested message is
                // parsed from the same buffer over exactly nestedSize bytes.
                setNested().parseFrom(_buffer, nestedSize);
                // A nested message that skipped unknown fields writes back fewer bytes than it took.
                _hasUnknownFields |= nested.getSerializedSize() != nestedSize;
                break;
            }
            case _ONEOF_STRING_TAG: {
                // A later member tag replaces the case, so when both members appear the last one
                // seen wins.
                _testOneofCase = _ONEOF_STRING_FIELD_NUMBER;
                _oneofStringBufferLen = LightProtoCodec.readVarInt(_buffer);
                _oneofStringBufferIdx = _buffer.readerIndex();
                _buffer.skipBytes(_oneofStringBufferLen);
                break;
            }
            case _ONEOF_INT_TAG: {
                _testOneofCase = _ONEOF_INT_FIELD_NUMBER;
                oneofInt = LightProtoCodec.readVarInt(_buffer);
                break;
            }
            case _PACKED_INTS_TAG:
                // Written back in the other form, so the input size is not cached.
                _hasUnknownFields = true;
                addPackedInt(LightProtoCodec.readVarInt(_buffer));
                break;
            case _PACKED_INTS_TAG_PACKED: {
                int _packedIntSize = LightProtoCodec.readVarInt(_buffer);
                // Elements are read until the declared run ends; packed and unpacked occurrences
                // of the field all append to the same list.
                final int _packedIntEndIdx = _buffer.readerIndex() + _packedIntSize;
                while (_buffer.readerIndex() < _packedIntEndIdx) {
                    addPackedInt(LightProtoCodec.readVarInt(_buffer));
                }
                break;
            }
            case _PACKED_ENUMS_TAG: {
                // The unpacked form always disables size caching because writeTo emits the packed
                // form; values the enum cannot represent are dropped.
                _hasUnknownFields = true;
                Proto3Enum _packedEnums = Proto3Enum.valueOf(LightProtoCodec.readVarInt(_buffer));
                if (_packedEnums != null) {
                    addPackedEnum(_packedEnums);
                }
                break;
            }
            case _PACKED_ENUMS_TAG_PACKED: {
                int _packedEnumSize = LightProtoCodec.readVarInt(_buffer);
                final int _packedEnumEndIdx = _buffer.readerIndex() + _packedEnumSize;
                while (_buffer.readerIndex() < _packedEnumEndIdx) {
                    Proto3Enum _packedEnumsPacked = Proto3Enum.valueOf(LightProtoCodec.readVarInt(_buffer));
                    if (_packedEnumsPacked != null) {
                        addPackedEnum(_packedEnumsPacked);
                    } else {
                        _hasUnknownFields = true;
                    }
                }
                break;
            }
            case _STRING_TO_INT_TAG: {
                int _stringToIntEntrySize = LightProtoCodec.readVarInt(_buffer);
                final int _stringToIntEntryEnd = _buffer.readerIndex() + _stringToIntEntrySize;
                // Defaults for an entry missing its key or value: key length 0 with no offset,
                // value 0. Within an entry a repeated key or value field overwrites the earlier
                // one.
                int _stringToIntKeyLen = 0;
                int _stringToIntKeyIdx = -1;
                int _stringToIntValue = 0;
                _ensureStringToIntCapacity();
                while (_buffer.readerIndex() < _stringToIntEntryEnd) {
                    int _stringToIntEntryTag = LightProtoCodec.readVarInt(_buffer);
                    switch (_stringToIntEntryTag) {
                    case _STRING_TO_INT_TAG_KEY_TAG:
                        _stringToIntKeyLen = LightProtoCodec.readVarInt(_buffer);
                        _stringToIntKeyIdx = _buffer.readerIndex();
                        _buffer.skipBytes(_stringToIntKeyLen);
                        break;
                    case _STRING_TO_INT_TAG_VALUE_TAG:
                        _stringToIntValue = LightProtoCodec.readVarInt(_buffer);
                        break;
                    default:
                        LightProtoCodec.skipUnknownField(_stringToIntEntryTag, _buffer);
                    }
                }
                // Entries are appended without checking for an existing key, so a key repeated in
                // the input yields two entries.
                LightProtoCodec.StringHolder _stringToIntKsh = _stringToIntKeys[_stringToIntCount];
                if (_stringToIntKsh == null) {
                    _stringToIntKsh = new LightProtoCodec.StringHolder();
                    _stringToIntKeys[_stringToIntCount] = _stringToIntKsh;
                }
                // The text is cleared so the key is read from the buffer later, at the recorded
                // offset.
                _stringToIntKsh.s = null;
                _stringToIntKsh.idx = _stringToIntKeyIdx;
                _stringToIntKsh.len = _stringToIntKeyLen;
                _stringToIntValues[_stringToIntCount] = _stringToIntValue;
                _stringToIntCount++;
                break;
            }
            default:
                _hasUnknownFields = true;
                LightProtoCodec.skipUnknownField(_tag, _buffer);
            }
        }

        // When nothing was skipped or rewritten, writing back reproduces exactly _size bytes, so
        // that figure is cached and no recount is needed.
        if (!_hasUnknownFields) {
            this._cachedSize = _size;
        }
        // Stored only after the loop; every offset recorded above refers to this buffer, which
        // must stay unchanged while those fields are undecoded.
        this._parsedBuffer = _buffer;
    }

    public Proto3Message clear() {
        intField = 0;
        longField = 0;
        floatField = 0;
        doubleField = 0;
        boolField = false;
        stringField = null;
        _stringFieldBufferIdx = -1;
        _stringFieldBufferLen = -1;
        bytesField = null;
        _bytesFieldIdx = -1;
        _bytesFieldLen = -1;
        enumField = Proto3Enum.valueOf(0);
        optString = null;
        _optStringBufferIdx = -1;
        _optStringBufferLen = -1;
        // Must run before _bitField0 is zeroed below, because hasNested reads that bit.
        if (hasNested()) {
            nested.clear();
        }
        oneofString = null;
        _oneofStringBufferIdx = -1;
        _oneofStringBufferLen = -1;
        // Arrays and holders are kept for reuse; only counts and references into the old buffer
        // are reset.
        _packedIntsCount = 0;
        _packedEnumsCount = 0;
        for (int _i = 0; _i < _stringToIntCount; _i++) {
            LightProtoCodec.StringHolder _sh = _stringToIntKeys[_i];
            _sh.s = null;
            _sh.idx = -1;
            _sh.len = -1;
        }
        _stringToIntCount = 0;
        _stringToIntIndex = null;
        _parsedBuffer = null;
        this._cachedSize = -1;
        _bitField0 = 0;
        _testOneofCase = 0;
        return this;
    }

    /**
     * Fields are overwritten or, for repeated and map fields, appended; nothing is cleared first,
     * so existing list elements and map entries remain. Plain fields are copied even when zero,
     * which writes nothing extra since zero values are skipped.
     */
    public Proto3Message copyFrom(Proto3Message _other) {
        _cachedSize = -1;
        setIntField(_other.intField);
        setLongField(_other.longField);
        setFloatField(_other.floatField);
        setDoubleField(_other.doubleField);
        setBoolField(_other.boolField);
        // getStringField returns "" for an unset field, so the copy holds an empty string of
        // length 0 rather than unset; both serialize to nothing.
        setStringField(_other.getStringField());
        // getBytesField makes a fresh array, so the copy does not share the other message's
        // buffer; unset gives an empty array of length 0.
        setBytesField(_other.getBytesField());
        setEnumField(_other.enumField);
        if ((_other._bitField0 & _OPT_INT_MASK) != 0) {
            setOptInt(_other.optInt);
        }
        if ((_other._bitField0 & _OPT_STRING_MASK) != 0) {
            setOptString(_other.getOptString());
        }
        if ((_other._bitField0 & _NESTED_MASK) != 0) {
            // setNested reuses or creates this message's own nested instance, which then copies
            // from the other one.
            setNested().copyFrom(_other.nested);
        }
        if (_other.hasOneofString()) {
            setOneofString(_other.getOneofString());
        }
        if (_other.hasOneofInt()) {
            setOneofInt(_other.oneofInt);
        }
        for (int i = 0; i < _other.getPackedIntsCount(); i++) {
            this.addPackedInt(_other.getPackedIntAt(i));
        }
        for (int i = 0; i < _other.getPackedEnumsCount(); i++) {
            this.addPackedEnum(_other.getPackedEnumAt(i));
        }
        for (int _i = 0; _i < _other._stringToIntCount; _i++) {
            LightProtoCodec.StringHolder _ksh = _other._stringToIntKeys[_i];
            // Decoding the other message's key caches the text in its holder, so this loop also
            // modifies _other.
            if (_ksh.s == null) {
                _ksh.s = LightProtoCodec.readString(_other._parsedBuffer, _ksh.idx, _ksh.len);
            }
            String _key = _ksh.s;
            this.putStringToInt(_key, _other._stringToIntValues[_i]);
        }
        return this;
    }

    /**
     * Decodes or copies every value still referenced as an offset into _parsedBuffer, then drops
     * the buffer so the message no longer depends on it. Package-private so an enclosing message
     * can cascade it, as this one does into nested.
     */
    void _materialize() {
        if (_stringFieldBufferIdx >= 0) {
            stringField = LightProtoCodec.readString(_parsedBuffer, _stringFieldBufferIdx, _stringFieldBufferLen);
            _stringFieldBufferIdx = -1;
        }
        if (_bytesFieldIdx >= 0) {
            // Bytes are copied into a new array rather than sliced, so nothing keeps pointing at
            // _parsedBuffer.
            byte[] _tmp = new byte[_bytesFieldLen];
            _parsedBuffer.getBytes(_bytesFieldIdx, _tmp);
            bytesField = Unpooled.wrappedBuffer(_tmp);
            _bytesFieldIdx = -1;
        }
        if (_optStringBufferIdx >= 0) {
            optString = LightProtoCodec.readString(_parsedBuffer, _optStringBufferIdx, _optStringBufferLen);
            _optStringBufferIdx = -1;
        }
        if (hasNested()) {
            nested._materialize();
        }
        if (_oneofStringBufferIdx >= 0) {
            oneofString = LightProtoCodec.readString(_parsedBuffer, _oneofStringBufferIdx, _oneofStringBufferLen);
            _oneofStringBufferIdx = -1;
        }
        for (int _i = 0; _i < _stringToIntCount; _i++) {
            LightProtoCodec.StringHolder _ksh = _stringToIntKeys[_i];
            // Each key still marked by an offset is decoded again even if already cached, and its
            // index set to -1 so writeTo encodes the text.
            if (_ksh.idx >= 0) {
                _ksh.s = LightProtoCodec.readString(_parsedBuffer, _ksh.idx, _ksh.len);
                _ksh.idx = -1;
            }
        }
        // Safe to drop only because each check above has already replaced every offset-backed
        // field with its own copy.
        _parsedBuffer = null;
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size, boolean eager) {
        // With eager set, everything is decoded right after parsing, so the caller may release or
        // reuse the input buffer immediately.
        parseFrom(_buffer, _size);
        if (eager) {
            _materialize();
        }
    }

    public byte[] toByteArray() {
        // The array is sized exactly, and the wrapped buffer's writer index, which starts at its
        // capacity, is reset to 0 so writeTo fills the array from the start without needing to
        // grow.
        byte[] bytes = new byte[getSerializedSize()];
        ByteBuf buf = Unpooled.wrappedBuffer(bytes).writerIndex(0);
        writeTo(buf);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] bytes) {
        // The wrapped buffer shares the array and becomes _parsedBuffer, so the array must not
        // change while lazy fields remain undecoded.
        ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        parseFrom(buf, buf.readableBytes());
    }
}
