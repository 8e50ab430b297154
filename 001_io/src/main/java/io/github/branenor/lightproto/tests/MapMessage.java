/*
 * Holds a message with six map fields and one optional string, and converts it to and from a
 * protobuf-style wire encoding in Netty ByteBufs. Each map lives in parallel key and value arrays
 * with a live count. After parseFrom, string keys, string values and byte values are only offsets
 * and lengths into the parsed buffer and are decoded on first access, so that buffer is kept in
 * _parsedBuffer and its bytes must stay unchanged until _materialize or clear drops it. Every
 * mutator sets _cachedSize to -1, and getSerializedSize recomputes and caches the total that
 * writeTo needs before it writes raw bytes straight into the target's memory. Key lookups scan
 * linearly for up to ten entries and above that build a HashMap index on demand.
 */
package io.github.branenor.lightproto.tests;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.Arrays;
import java.util.HashMap;
import java.util.function.BiConsumer;

import static io.github.branenor.lightproto.tests.LightProtoCodec.*;
import static io.netty.buffer.Unpooled.wrappedBuffer;

/**
 * Holder objects and nested messages stored in the arrays are reused across clear, put and parse.
 * Slots at or beyond a map's count may therefore still hold old objects, and each put or parse
 * resets the fields of the holder it picks up before the count is raised.
 */
public final class MapMessage implements LightProtoMessage {
    /**
     * Each key holder has one of two states. It may carry a String in s with idx -1, as set by
     * put. After parsing, s is null and idx/len locate the UTF-8 bytes in _parsedBuffer. For live
     * entries, len is the encoded byte length used by sizing and writing.
     */
    private StringHolder[] _stringToIntKeys = null;
    private int[] _stringToIntValues = null;
    /**
     * Number of live entries; the arrays may be longer, and only positions below this count are
     * valid.
     */
    private int _stringToIntCount = 0;
    /**
     * Stays null until a lookup runs while the map holds more than ten entries. It maps each key
     * to its array position and is dropped whenever positions are reset.
     */
    private HashMap<String, Integer> _stringToIntIndex = null;
    private static final int _STRING_TO_INT_FIELD_NUMBER = 1;
    /**
     * Wire tag of one map entry, following the protobuf rule field number << 3 | wire type: (1 <<
     * 3) | 2 = 10, where wire type 2 marks a length-delimited embedded key/value record.
     */
    private static final int _STRING_TO_INT_TAG = 10;
    private static final int _STRING_TO_INT_TAG_SIZE = computeVarIntSize(_STRING_TO_INT_TAG);
    /**
     * Inside an entry the key is field 1, length-delimited: (1 << 3) | 2 = 10.
     */
    private static final int _STRING_TO_INT_TAG_KEY_TAG = 10;
    /**
     * The value is field 2 with varint wire type 0: (2 << 3) | 0 = 16.
     */
    private static final int _STRING_TO_INT_TAG_VALUE_TAG = 16;

    public int getStringToIntCount() {
        return _stringToIntCount;
    }

    /**
     * An absent key throws IllegalArgumentException rather than returning a default. The lookup
     * may decode and cache lazily parsed keys along the way.
     */
    public int getStringToInt(final String key) {
        int _idx = _findStringToIntKeyIndex(key);
        if (_idx < 0) {
            throw new IllegalArgumentException("Key not found in map field 'string_to_int'");
        }
        return _stringToIntValues[_idx];
    }

    /**
     * Visits entries in array order, which is insertion order or wire order after parsing. Each
     * lazy key is decoded once and cached in its holder, so later calls skip the decode. The int
     * value is boxed for the consumer.
     */
    public void forEachStringToInt(final BiConsumer<String, Integer> consumer) {
        for (int _i = 0; _i < _stringToIntCount; _i++) {
            StringHolder _ksh = _stringToIntKeys[_i];
            if (_ksh.s == null) {
                _ksh.s = readString(_parsedBuffer, _ksh.idx, _ksh.len);
            }
            String _k = _ksh.s;
            Integer _v = _stringToIntValues[_i];
            consumer.accept(_k, _v);
        }
    }

    /**
     * Returns the array position of key, or -1. With an empty map it returns before touching the
     * arrays, which may still be null.
     */
    private int _findStringToIntKeyIndex(final String key) {
        if (_stringToIntCount == 0) {
            return -1;
        }
        // Above ten entries a hash index replaces the scan. For example, an 11th entry makes the
        // next lookup decode all 11 keys and build the index; later lookups are single hash
        // probes.
        if (_stringToIntCount > 10) {
            if (_stringToIntIndex == null) {
                _stringToIntIndex = new HashMap<>();
                for (int _i = 0; _i < _stringToIntCount; _i++) {
                    StringHolder _sh = _stringToIntKeys[_i];
                    if (_sh.s == null) {
                        _sh.s = readString(_parsedBuffer, _sh.idx, _sh.len);
                    }
                    // The index is only kept in step with the arrays because putStringToInt adds
                    // new keys to it and every clear path sets it back to null.
                    _stringToIntIndex.put(_sh.s, _i);
                }
            }
            // A missing key, including null, gives a null Integer here and is turned into -1.
            Integer _idx = _stringToIntIndex.get(key);
            return _idx != null ? _idx : -1;
        }
        // For small maps the scan decodes keys only up to the first match, so a hit early in the
        // list leaves later keys lazy. A null key throws NullPointerException in this path.
        for (int _i = 0; _i < _stringToIntCount; _i++) {
            StringHolder _sh = _stringToIntKeys[_i];
            if (_sh.s == null) {
                _sh.s = readString(_parsedBuffer, _sh.idx, _sh.len);
            }
            if (key.equals(_sh.s)) {
                return _i;
            }
        }
        return -1;
    }

    /**
     * Must run before any write to slot _stringToIntCount. The first call allocates four slots.
     * When the count reaches the array length, both arrays double together so they always have
     * equal length, for example 4 to 8 to 16.
     */
    private void _ensureStringToIntCapacity() {
        if (_stringToIntKeys == null) {
            this._stringToIntKeys = new StringHolder[4];
            this._stringToIntValues = new int[4];
        }
        if (this._stringToIntKeys.length == this._stringToIntCount) {
            int _newCap = this._stringToIntCount * 2;
            this._stringToIntKeys = Arrays.copyOf(this._stringToIntKeys, _newCap);
            this._stringToIntValues = Arrays.copyOf(this._stringToIntValues, _newCap);
        }
    }

    /**
     * If the key exists, the value is overwritten in place and the entry keeps its position.
     * Otherwise the entry is appended at the end. Either way the cached size is invalidated.
     */
    public void putStringToInt(final String key, final int value) {
        int _idx = _findStringToIntKeyIndex(key);
        if (_idx >= 0) {
            this._stringToIntValues[_idx] = value;
            _cachedSize = -1;
            return;
        }
        _ensureStringToIntCapacity();
        // Reuses a holder left behind by an earlier clear or parse instead of allocating a new
        // one.
        StringHolder _ksh = this._stringToIntKeys[_stringToIntCount];
        if (_ksh == null) {
            _ksh = new StringHolder();
            this._stringToIntKeys[_stringToIntCount] = _ksh;
        }
        _ksh.s = key;
        // idx -1 tells writeTo and the readers that the key lives in s, not in the parsed buffer.
        _ksh.idx = -1;
        // The UTF-8 byte length is computed once here so sizing and writing never need to
        // re-encode the key.
        _ksh.len = computeStringUTF8Size(key);
        this._stringToIntValues[_stringToIntCount] = value;
        // If the index is not built yet, it is not created here; a later lookup will build it from
        // the arrays when the count exceeds ten.
        if (_stringToIntIndex != null) {
            _stringToIntIndex.put(key, _stringToIntCount);
        }
        _stringToIntCount++;
        _cachedSize = -1;
    }

    /**
     * Resets each live key holder but keeps it in the array for reuse. Values in the int array are
     * left in place and are overwritten by the next put or parse. Returns this for chaining.
     */
    public MapMessage clearStringToInt() {
        for (int _i = 0; _i < _stringToIntCount; _i++) {
            StringHolder _sh = _stringToIntKeys[_i];
            _sh.s = null;
            _sh.idx = -1;
            _sh.len = -1;
        }
        _stringToIntCount = 0;
        // Positions no longer mean anything, so the index is discarded and rebuilt on demand.
        _stringToIntIndex = null;
        _cachedSize = -1;
        return this;
    }
    /**
     * Keys are plain ints compared by value. Values are string holders with the same lazy
     * s/idx/len scheme as string keys.
     */
    private int[] _intToStringKeys = null;
    private StringHolder[] _intToStringValues = null;
    private int _intToStringCount = 0;
    private HashMap<Integer, Integer> _intToStringIndex = null;
    private static final int _INT_TO_STRING_FIELD_NUMBER = 2;
    /**
     * Entry tag for field 2: (2 << 3) | 2 = 18.
     */
    private static final int _INT_TO_STRING_TAG = 18;
    private static final int _INT_TO_STRING_TAG_SIZE = computeVarIntSize(_INT_TO_STRING_TAG);
    /**
     * The key is a varint: (1 << 3) | 0 = 8.
     */
    private static final int _INT_TO_STRING_TAG_KEY_TAG = 8;
    /**
     * The value string is length-delimited: (2 << 3) | 2 = 18.
     */
    private static final int _INT_TO_STRING_TAG_VALUE_TAG = 18;

    public int getIntToStringCount() {
        return _intToStringCount;
    }

    /**
     * Throws when the key is absent. On first access the value is decoded from the parsed buffer
     * and cached in its holder.
     */
    public String getIntToString(final int key) {
        int _idx = _findIntToStringKeyIndex(key);
        if (_idx < 0) {
            throw new IllegalArgumentException("Key not found in map field 'int_to_string'");
        }
        StringHolder _sh = _intToStringValues[_idx];
        if (_sh.s == null) {
            _sh.s = readString(_parsedBuffer, _sh.idx, _sh.len);
        }
        return _sh.s;
    }

    /**
     * Keys are boxed to Integer for the consumer. Each lazy value is decoded once and cached.
     */
    public void forEachIntToString(final BiConsumer<Integer, String> consumer) {
        for (int _i = 0; _i < _intToStringCount; _i++) {
            int _k = _intToStringKeys[_i];
            StringHolder _vsh = _intToStringValues[_i];
            if (_vsh.s == null) {
                _vsh.s = readString(_parsedBuffer, _vsh.idx, _vsh.len);
            }
            String _v = _vsh.s;
            consumer.accept(_k, _v);
        }
    }

    /**
     * Int keys are compared with ==, so no decoding is needed at any stage. The hash index, when
     * built, boxes the keys.
     */
    private int _findIntToStringKeyIndex(final int key) {
        if (_intToStringCount == 0) {
            return -1;
        }
        if (_intToStringCount > 10) {
            if (_intToStringIndex == null) {
                _intToStringIndex = new HashMap<>();
                for (int _i = 0; _i < _intToStringCount; _i++) {
                    _intToStringIndex.put(_intToStringKeys[_i], _i);
                }
            }
            Integer _idx = _intToStringIndex.get(key);
            return _idx != null ? _idx : -1;
        }
        for (int _i = 0; _i < _intToStringCount; _i++) {
            if (_intToStringKeys[_i] == key) {
                return _i;
            }
        }
        return -1;
    }

    private void _ensureIntToStringCapacity() {
        if (_intToStringKeys == null) {
            this._intToStringKeys = new int[4];
            this._intToStringValues = new StringHolder[4];
        }
        if (this._intToStringKeys.length == this._intToStringCount) {
            int _newCap = this._intToStringCount * 2;
            this._intToStringKeys = Arrays.copyOf(this._intToStringKeys, _newCap);
            this._intToStringValues = Arrays.copyOf(this._intToStringValues, _newCap);
        }
    }

    /**
     * For an existing key, the value holder is overwritten with the new string, its idx is set to
     * -1 and its UTF-8 length is recomputed. The key keeps its position.
     */
    public void putIntToString(final int key, final String value) {
        int _idx = _findIntToStringKeyIndex(key);
        if (_idx >= 0) {
            StringHolder _vsh = this._intToStringValues[_idx];
            if (_vsh == null) {
                _vsh = new StringHolder();
                this._intToStringValues[_idx] = _vsh;
            }
            _vsh.s = value;
            _vsh.idx = -1;
            _vsh.len = computeStringUTF8Size(value);
            _cachedSize = -1;
            return;
        }
        // A new key is appended. The holder in the slot is reused if present, and the index is
        // updated only if it already exists.
        _ensureIntToStringCapacity();
        this._intToStringKeys[_intToStringCount] = key;
        StringHolder _vsh = this._intToStringValues[_intToStringCount];
        if (_vsh == null) {
            _vsh = new StringHolder();
            this._intToStringValues[_intToStringCount] = _vsh;
        }
        _vsh.s = value;
        _vsh.idx = -1;
        _vsh.len = computeStringUTF8Size(value);
        if (_intToStringIndex != null) {
            _intToStringIndex.put(key, _intToStringCount);
        }
        _intToStringCount++;
        _cachedSize = -1;
    }

    /**
     * Only value holders are reset here, because the int keys need no cleanup; stale ints beyond
     * the count are overwritten on reuse.
     */
    public MapMessage clearIntToString() {
        for (int _i = 0; _i < _intToStringCount; _i++) {
            StringHolder _sh = _intToStringValues[_i];
            _sh.s = null;
            _sh.idx = -1;
            _sh.len = -1;
        }
        _intToStringCount = 0;
        _intToStringIndex = null;
        _cachedSize = -1;
        return this;
    }
    /**
     * Values are MapNestedValue objects owned by this message and reused across clears rather than
     * discarded.
     */
    private StringHolder[] _stringToMsgKeys = null;
    private MapNestedValue[] _stringToMsgValues = null;
    private int _stringToMsgCount = 0;
    private HashMap<String, Integer> _stringToMsgIndex = null;
    private static final int _STRING_TO_MSG_FIELD_NUMBER = 3;
    /**
     * Entry tag for field 3: (3 << 3) | 2 = 26.
     */
    private static final int _STRING_TO_MSG_TAG = 26;
    private static final int _STRING_TO_MSG_TAG_SIZE = computeVarIntSize(_STRING_TO_MSG_TAG);
    private static final int _STRING_TO_MSG_TAG_KEY_TAG = 10;
    /**
     * The nested message value is length-delimited: (2 << 3) | 2 = 18.
     */
    private static final int _STRING_TO_MSG_TAG_VALUE_TAG = 18;

    public int getStringToMsgCount() {
        return _stringToMsgCount;
    }

    /**
     * Returns the live nested object, not a copy. Changes made to it appear in what this message
     * writes.
     */
    public MapNestedValue getStringToMsg(final String key) {
        int _idx = _findStringToMsgKeyIndex(key);
        if (_idx < 0) {
            throw new IllegalArgumentException("Key not found in map field 'string_to_msg'");
        }
        return _stringToMsgValues[_idx];
    }

    public void forEachStringToMsg(final BiConsumer<String, MapNestedValue> consumer) {
        for (int _i = 0; _i < _stringToMsgCount; _i++) {
            StringHolder _ksh = _stringToMsgKeys[_i];
            if (_ksh.s == null) {
                _ksh.s = readString(_parsedBuffer, _ksh.idx, _ksh.len);
            }
            String _k = _ksh.s;
            MapNestedValue _v = _stringToMsgValues[_i];
            consumer.accept(_k, _v);
        }
    }

    /**
     * Uses the same lookup strategy as the other string-keyed maps: linear scan up to ten entries,
     * then a lazily built HashMap index.
     */
    private int _findStringToMsgKeyIndex(final String key) {
        if (_stringToMsgCount == 0) {
            return -1;
        }
        if (_stringToMsgCount > 10) {
            if (_stringToMsgIndex == null) {
                _stringToMsgIndex = new HashMap<>();
                for (int _i = 0; _i < _stringToMsgCount; _i++) {
                    StringHolder _sh = _stringToMsgKeys[_i];
                    if (_sh.s == null) {
                        _sh.s = readString(_parsedBuffer, _sh.idx, _sh.len);
                    }
                    _stringToMsgIndex.put(_sh.s, _i);
                }
            }
            Integer _idx = _stringToMsgIndex.get(key);
            return _idx != null ? _idx : -1;
        }
        for (int _i = 0; _i < _stringToMsgCount; _i++) {
            StringHolder _sh = _stringToMsgKeys[_i];
            if (_sh.s == null) {
                _sh.s = readString(_parsedBuffer, _sh.idx, _sh.len);
            }
            if (key.equals(_sh.s)) {
                return _i;
            }
        }
        return -1;
    }

    /**
     * Grows keys and nested-message arrays together. New slots start as null and are filled on
     * first use by putStringToMsg or parseFrom.
     */
    private void _ensureStringToMsgCapacity() {
        if (_stringToMsgKeys == null) {
            this._stringToMsgKeys = new StringHolder[4];
            this._stringToMsgValues = new MapNestedValue[4];
        }
        if (this._stringToMsgKeys.length == this._stringToMsgCount) {
            int _newCap = this._stringToMsgCount * 2;
            this._stringToMsgKeys = Arrays.copyOf(this._stringToMsgKeys, _newCap);
            this._stringToMsgValues = Arrays.copyOf(this._stringToMsgValues, _newCap);
        }
    }

    /**
     * Returns the nested message for key so the caller can fill it. An existing key returns its
     * current object unchanged and only marks this message's size as stale. A new key claims the
     * next slot.
     */
    public MapNestedValue putStringToMsg(final String key) {
        int _idx = _findStringToMsgKeyIndex(key);
        if (_idx >= 0) {
            _cachedSize = -1;
            return this._stringToMsgValues[_idx];
        }
        _ensureStringToMsgCapacity();
        StringHolder _ksh = this._stringToMsgKeys[_stringToMsgCount];
        if (_ksh == null) {
            _ksh = new StringHolder();
            this._stringToMsgKeys[_stringToMsgCount] = _ksh;
        }
        _ksh.s = key;
        _ksh.idx = -1;
        _ksh.len = computeStringUTF8Size(key);
        // A reused nested object is cleared so it does not carry fields from an earlier entry.
        if (this._stringToMsgValues[_stringToMsgCount] == null) {
            this._stringToMsgValues[_stringToMsgCount] = new MapNestedValue();
        } else {
            this._stringToMsgValues[_stringToMsgCount].clear();
        }
        if (_stringToMsgIndex != null) {
            _stringToMsgIndex.put(key, _stringToMsgCount);
        }
        _cachedSize = -1;
        // The post-increment returns the slot just filled and then counts it.
        return this._stringToMsgValues[_stringToMsgCount++];
    }

    /**
     * Nested values are cleared as well as keys, so the next put or parse can reuse them without
     * leftover state.
     */
    public MapMessage clearStringToMsg() {
        for (int _i = 0; _i < _stringToMsgCount; _i++) {
            StringHolder _sh = _stringToMsgKeys[_i];
            _sh.s = null;
            _sh.idx = -1;
            _sh.len = -1;
        }
        for (int _i = 0; _i < _stringToMsgCount; _i++) {
            _stringToMsgValues[_i].clear();
        }
        _stringToMsgCount = 0;
        _stringToMsgIndex = null;
        _cachedSize = -1;
        return this;
    }
    /**
     * Each BytesHolder either owns its bytes in b with idx -1, as set by put or _materialize, or
     * has b null with idx/len pointing into _parsedBuffer.
     */
    private StringHolder[] _stringToBytesKeys = null;
    private BytesHolder[] _stringToBytesValues = null;
    private int _stringToBytesCount = 0;
    private HashMap<String, Integer> _stringToBytesIndex = null;
    private static final int _STRING_TO_BYTES_FIELD_NUMBER = 4;
    /**
     * Entry tag for field 4: (4 << 3) | 2 = 34.
     */
    private static final int _STRING_TO_BYTES_TAG = 34;
    private static final int _STRING_TO_BYTES_TAG_SIZE = computeVarIntSize(_STRING_TO_BYTES_TAG);
    private static final int _STRING_TO_BYTES_TAG_KEY_TAG = 10;
    private static final int _STRING_TO_BYTES_TAG_VALUE_TAG = 18;

    public int getStringToBytesCount() {
        return _stringToBytesCount;
    }

    /**
     * Returns a new array on every call, so callers may change it freely without affecting the
     * message.
     */
    public byte[] getStringToBytes(final String key) {
        int _idx = _findStringToBytesKeyIndex(key);
        if (_idx < 0) {
            throw new IllegalArgumentException("Key not found in map field 'string_to_bytes'");
        }
        BytesHolder _bh = _stringToBytesValues[_idx];
        // idx -1 means the bytes live in b and are read from its index 0. Otherwise they are
        // copied from the parsed buffer at idx.
        if (_bh.idx == -1) {
            byte[] _res = new byte[_bh.len];
            _bh.b.getBytes(0, _res);
            return _res;
        }
        byte[] _res = new byte[_bh.len];
        _parsedBuffer.getBytes(_bh.idx, _res);
        return _res;
    }

    /**
     * Each value is copied into a fresh array for the consumer, using the same two sources as
     * getStringToBytes.
     */
    public void forEachStringToBytes(final BiConsumer<String, byte[]> consumer) {
        for (int _i = 0; _i < _stringToBytesCount; _i++) {
            StringHolder _ksh = _stringToBytesKeys[_i];
            if (_ksh.s == null) {
                _ksh.s = readString(_parsedBuffer, _ksh.idx, _ksh.len);
            }
            String _k = _ksh.s;
            BytesHolder _vbh = _stringToBytesValues[_i];
            byte[] _v;
            if (_vbh.idx == -1) {
                _v = new byte[_vbh.len];
                _vbh.b.getBytes(0, _v);
            } else {
                _v = new byte[_vbh.len];
                _parsedBuffer.getBytes(_vbh.idx, _v);
            }
            consumer.accept(_k, _v);
        }
    }

    private int _findStringToBytesKeyIndex(final String key) {
        if (_stringToBytesCount == 0) {
            return -1;
        }
        if (_stringToBytesCount > 10) {
            if (_stringToBytesIndex == null) {
                _stringToBytesIndex = new HashMap<>();
                for (int _i = 0; _i < _stringToBytesCount; _i++) {
                    StringHolder _sh = _stringToBytesKeys[_i];
                    if (_sh.s == null) {
                        _sh.s = readString(_parsedBuffer, _sh.idx, _sh.len);
                    }
                    _stringToBytesIndex.put(_sh.s, _i);
                }
            }
            Integer _idx = _stringToBytesIndex.get(key);
            return _idx != null ? _idx : -1;
        }
        for (int _i = 0; _i < _stringToBytesCount; _i++) {
            StringHolder _sh = _stringToBytesKeys[_i];
            if (_sh.s == null) {
                _sh.s = readString(_parsedBuffer, _sh.idx, _sh.len);
            }
            if (key.equals(_sh.s)) {
                return _i;
            }
        }
        return -1;
    }

    private void _ensureStringToBytesCapacity() {
        if (_stringToBytesKeys == null) {
            this._stringToBytesKeys = new StringHolder[4];
            this._stringToBytesValues = new BytesHolder[4];
        }
        if (this._stringToBytesKeys.length == this._stringToBytesCount) {
            int _newCap = this._stringToBytesCount * 2;
            this._stringToBytesKeys = Arrays.copyOf(this._stringToBytesKeys, _newCap);
            this._stringToBytesValues = Arrays.copyOf(this._stringToBytesValues, _newCap);
        }
    }

    /**
     * Netty's wrappedBuffer shares the caller's array without copying. Later changes to that array
     * after the put therefore change what the message writes. len is taken from value.length.
     */
    public void putStringToBytes(final String key, final byte[] value) {
        int _idx = _findStringToBytesKeyIndex(key);
        if (_idx >= 0) {
            BytesHolder _vbh = this._stringToBytesValues[_idx];
            if (_vbh == null) {
                _vbh = new BytesHolder();
                this._stringToBytesValues[_idx] = _vbh;
            }
            _vbh.b = wrappedBuffer(value);
            _vbh.idx = -1;
            _vbh.len = value.length;
            _cachedSize = -1;
            return;
        }
        // A new key is appended with both a reused-or-new key holder and a reused-or-new bytes
        // holder.
        _ensureStringToBytesCapacity();
        StringHolder _ksh = this._stringToBytesKeys[_stringToBytesCount];
        if (_ksh == null) {
            _ksh = new StringHolder();
            this._stringToBytesKeys[_stringToBytesCount] = _ksh;
        }
        _ksh.s = key;
        _ksh.idx = -1;
        _ksh.len = computeStringUTF8Size(key);
        BytesHolder _vbh = this._stringToBytesValues[_stringToBytesCount];
        if (_vbh == null) {
            _vbh = new BytesHolder();
            this._stringToBytesValues[_stringToBytesCount] = _vbh;
        }
        _vbh.b = wrappedBuffer(value);
        _vbh.idx = -1;
        _vbh.len = value.length;
        if (_stringToBytesIndex != null) {
            _stringToBytesIndex.put(key, _stringToBytesCount);
        }
        _stringToBytesCount++;
        _cachedSize = -1;
    }

    /**
     * Dropping b releases the reference to each wrapped array. Holders stay in the arrays for
     * reuse.
     */
    public MapMessage clearStringToBytes() {
        for (int _i = 0; _i < _stringToBytesCount; _i++) {
            StringHolder _sh = _stringToBytesKeys[_i];
            _sh.s = null;
            _sh.idx = -1;
            _sh.len = -1;
        }
        for (int _i = 0; _i < _stringToBytesCount; _i++) {
            BytesHolder _bh = _stringToBytesValues[_i];
            _bh.b = null;
            _bh.idx = -1;
            _bh.len = -1;
        }
        _stringToBytesCount = 0;
        _stringToBytesIndex = null;
        _cachedSize = -1;
        return this;
    }
    /**
     * Through puts the map can hold at most two keys, because put replaces an existing key.
     */
    private boolean[] _boolToStringKeys = null;
    private StringHolder[] _boolToStringValues = null;
    private int _boolToStringCount = 0;
    private HashMap<Boolean, Integer> _boolToStringIndex = null;
    private static final int _BOOL_TO_STRING_FIELD_NUMBER = 5;
    /**
     * Entry tag for field 5: (5 << 3) | 2 = 42.
     */
    private static final int _BOOL_TO_STRING_TAG = 42;
    private static final int _BOOL_TO_STRING_TAG_SIZE = computeVarIntSize(_BOOL_TO_STRING_TAG);
    /**
     * The bool key is a varint: (1 << 3) | 0 = 8.
     */
    private static final int _BOOL_TO_STRING_TAG_KEY_TAG = 8;
    /**
     * The string value is length-delimited: (2 << 3) | 2 = 18.
     */
    private static final int _BOOL_TO_STRING_TAG_VALUE_TAG = 18;

    public int getBoolToStringCount() {
        return _boolToStringCount;
    }

    /**
     * Throws for an absent key. The value is decoded lazily and cached like the other string
     * values.
     */
    public String getBoolToString(final boolean key) {
        int _idx = _findBoolToStringKeyIndex(key);
        if (_idx < 0) {
            throw new IllegalArgumentException("Key not found in map field 'bool_to_string'");
        }
        StringHolder _sh = _boolToStringValues[_idx];
        if (_sh.s == null) {
            _sh.s = readString(_parsedBuffer, _sh.idx, _sh.len);
        }
        return _sh.s;
    }

    public void forEachBoolToString(final BiConsumer<Boolean, String> consumer) {
        for (int _i = 0; _i < _boolToStringCount; _i++) {
            boolean _k = _boolToStringKeys[_i];
            StringHolder _vsh = _boolToStringValues[_i];
            if (_vsh.s == null) {
                _vsh.s = readString(_parsedBuffer, _vsh.idx, _vsh.len);
            }
            String _v = _vsh.s;
            consumer.accept(_k, _v);
        }
    }

    /**
     * Compares booleans with ==. The hash index branch only applies if parsing appended more than
     * ten entries.
     */
    private int _findBoolToStringKeyIndex(final boolean key) {
        if (_boolToStringCount == 0) {
            return -1;
        }
        if (_boolToStringCount > 10) {
            if (_boolToStringIndex == null) {
                _boolToStringIndex = new HashMap<>();
                for (int _i = 0; _i < _boolToStringCount; _i++) {
                    _boolToStringIndex.put(_boolToStringKeys[_i], _i);
                }
            }
            Integer _idx = _boolToStringIndex.get(key);
            return _idx != null ? _idx : -1;
        }
        for (int _i = 0; _i < _boolToStringCount; _i++) {
            if (_boolToStringKeys[_i] == key) {
                return _i;
            }
        }
        return -1;
    }

    private void _ensureBoolToStringCapacity() {
        if (_boolToStringKeys == null) {
            this._boolToStringKeys = new boolean[4];
            this._boolToStringValues = new StringHolder[4];
        }
        if (this._boolToStringKeys.length == this._boolToStringCount) {
            int _newCap = this._boolToStringCount * 2;
            this._boolToStringKeys = Arrays.copyOf(this._boolToStringKeys, _newCap);
            this._boolToStringValues = Arrays.copyOf(this._boolToStringValues, _newCap);
        }
    }

    public void putBoolToString(final boolean key, final String value) {
        int _idx = _findBoolToStringKeyIndex(key);
        if (_idx >= 0) {
            StringHolder _vsh = this._boolToStringValues[_idx];
            if (_vsh == null) {
                _vsh = new StringHolder();
                this._boolToStringValues[_idx] = _vsh;
            }
            _vsh.s = value;
            _vsh.idx = -1;
            _vsh.len = computeStringUTF8Size(value);
            _cachedSize = -1;
            return;
        }
        _ensureBoolToStringCapacity();
        this._boolToStringKeys[_boolToStringCount] = key;
        StringHolder _vsh = this._boolToStringValues[_boolToStringCount];
        if (_vsh == null) {
            _vsh = new StringHolder();
            this._boolToStringValues[_boolToStringCount] = _vsh;
        }
        _vsh.s = value;
        _vsh.idx = -1;
        _vsh.len = computeStringUTF8Size(value);
        if (_boolToStringIndex != null) {
            _boolToStringIndex.put(key, _boolToStringCount);
        }
        _boolToStringCount++;
        _cachedSize = -1;
    }

    /**
     * Only value holders need resetting; boolean keys beyond the count are overwritten when a slot
     * is reused.
     */
    public MapMessage clearBoolToString() {
        for (int _i = 0; _i < _boolToStringCount; _i++) {
            StringHolder _sh = _boolToStringValues[_i];
            _sh.s = null;
            _sh.idx = -1;
            _sh.len = -1;
        }
        _boolToStringCount = 0;
        _boolToStringIndex = null;
        _cachedSize = -1;
        return this;
    }
    /**
     * Values are primitive doubles in their own array, boxed only when handed to a forEach
     * consumer.
     */
    private StringHolder[] _stringToDoubleKeys = null;
    private double[] _stringToDoubleValues = null;
    private int _stringToDoubleCount = 0;
    private HashMap<String, Integer> _stringToDoubleIndex = null;
    private static final int _STRING_TO_DOUBLE_FIELD_NUMBER = 6;
    /**
     * Entry tag for field 6: (6 << 3) | 2 = 50.
     */
    private static final int _STRING_TO_DOUBLE_TAG = 50;
    private static final int _STRING_TO_DOUBLE_TAG_SIZE = computeVarIntSize(_STRING_TO_DOUBLE_TAG);
    private static final int _STRING_TO_DOUBLE_TAG_KEY_TAG = 10;
    /**
     * The double value uses the fixed 64-bit wire type 1: (2 << 3) | 1 = 17, so it always takes
     * eight bytes.
     */
    private static final int _STRING_TO_DOUBLE_TAG_VALUE_TAG = 17;

    public int getStringToDoubleCount() {
        return _stringToDoubleCount;
    }

    public double getStringToDouble(final String key) {
        int _idx = _findStringToDoubleKeyIndex(key);
        if (_idx < 0) {
            throw new IllegalArgumentException("Key not found in map field 'string_to_double'");
        }
        return _stringToDoubleValues[_idx];
    }

    public void forEachStringToDouble(final BiConsumer<String, Double> consumer) {
        for (int _i = 0; _i < _stringToDoubleCount; _i++) {
            StringHolder _ksh = _stringToDoubleKeys[_i];
            if (_ksh.s == null) {
                _ksh.s = readString(_parsedBuffer, _ksh.idx, _ksh.len);
            }
            String _k = _ksh.s;
            Double _v = _stringToDoubleValues[_i];
            consumer.accept(_k, _v);
        }
    }

    private int _findStringToDoubleKeyIndex(final String key) {
        if (_stringToDoubleCount == 0) {
            return -1;
        }
        if (_stringToDoubleCount > 10) {
            if (_stringToDoubleIndex == null) {
                _stringToDoubleIndex = new HashMap<>();
                for (int _i = 0; _i < _stringToDoubleCount; _i++) {
                    StringHolder _sh = _stringToDoubleKeys[_i];
                    if (_sh.s == null) {
                        _sh.s = readString(_parsedBuffer, _sh.idx, _sh.len);
                    }
                    _stringToDoubleIndex.put(_sh.s, _i);
                }
            }
            Integer _idx = _stringToDoubleIndex.get(key);
            return _idx != null ? _idx : -1;
        }
        for (int _i = 0; _i < _stringToDoubleCount; _i++) {
            StringHolder _sh = _stringToDoubleKeys[_i];
            if (_sh.s == null) {
                _sh.s = readString(_parsedBuffer, _sh.idx, _sh.len);
            }
            if (key.equals(_sh.s)) {
                return _i;
            }
        }
        return -1;
    }

    private void _ensureStringToDoubleCapacity() {
        if (_stringToDoubleKeys == null) {
            this._stringToDoubleKeys = new StringHolder[4];
            this._stringToDoubleValues = new double[4];
        }
        if (this._stringToDoubleKeys.length == this._stringToDoubleCount) {
            int _newCap = this._stringToDoubleCount * 2;
            this._stringToDoubleKeys = Arrays.copyOf(this._stringToDoubleKeys, _newCap);
            this._stringToDoubleValues = Arrays.copyOf(this._stringToDoubleValues, _newCap);
        }
    }

    /**
     * An existing key has its value replaced in place. A new key is appended. Both paths
     * invalidate the cached size.
     */
    public void putStringToDouble(final String key, final double value) {
        int _idx = _findStringToDoubleKeyIndex(key);
        if (_idx >= 0) {
            this._stringToDoubleValues[_idx] = value;
            _cachedSize = -1;
            return;
        }
        _ensureStringToDoubleCapacity();
        StringHolder _ksh = this._stringToDoubleKeys[_stringToDoubleCount];
        if (_ksh == null) {
            _ksh = new StringHolder();
            this._stringToDoubleKeys[_stringToDoubleCount] = _ksh;
        }
        _ksh.s = key;
        _ksh.idx = -1;
        _ksh.len = computeStringUTF8Size(key);
        this._stringToDoubleValues[_stringToDoubleCount] = value;
        if (_stringToDoubleIndex != null) {
            _stringToDoubleIndex.put(key, _stringToDoubleCount);
        }
        _stringToDoubleCount++;
        _cachedSize = -1;
    }

    /**
     * Leaves the double values in place; they are overwritten by the next put or parse into that
     * slot.
     */
    public MapMessage clearStringToDouble() {
        for (int _i = 0; _i < _stringToDoubleCount; _i++) {
            StringHolder _sh = _stringToDoubleKeys[_i];
            _sh.s = null;
            _sh.idx = -1;
            _sh.len = -1;
        }
        _stringToDoubleCount = 0;
        _stringToDoubleIndex = null;
        _cachedSize = -1;
        return this;
    }

    /**
     * name, _nameBufferIdx and _nameBufferLen together follow the s/idx/len pattern of the string
     * holders. name may be null while the bytes are still only an offset into _parsedBuffer.
     */
    private String name;
    private int _nameBufferIdx = -1;
    private int _nameBufferLen = -1;
    private static final int _NAME_FIELD_NUMBER = 10;
    /**
     * Tag for field 10, length-delimited: (10 << 3) | 2 = 82. It is below 128 and so fits in one
     * varint byte.
     */
    private static final int _NAME_TAG = 82;
    private static final int _NAME_TAG_SIZE = computeVarIntSize(_NAME_TAG);
    /**
     * Presence bit for name in _bitField0: 1 << 6 = 64.
     */
    private static final int _NAME_MASK = 1 << 6;

    public boolean hasName() {
        return (_bitField0 & _NAME_MASK) != 0;
    }

    /**
     * Presence is decided by the bit, not by name being non-null. A parsed name has the bit set
     * but name null until this first call decodes and caches it.
     */
    public String getName() {
        if (!hasName()) {
            throw new IllegalStateException("Field 'name' is not set");
        }
        if (name == null) {
            name = readString(_parsedBuffer, _nameBufferIdx, _nameBufferLen);
        }
        return name;
    }

    /**
     * Sets the presence bit and stores the string directly. idx -1 makes writeTo encode the
     * string. The UTF-8 length is computed now for sizing.
     */
    public MapMessage setName(final String name) {
        this.name = name;
        _bitField0 |= _NAME_MASK;
        _nameBufferIdx = -1;
        _nameBufferLen = computeStringUTF8Size(name);
        _cachedSize = -1;
        return this;
    }

    /**
     * Clearing the bit alone would hide the field. The value fields are also reset so no parsed
     * offset survives.
     */
    public MapMessage clearName() {
        _bitField0 &= ~_NAME_MASK;
        name = null;
        _nameBufferIdx = -1;
        _nameBufferLen = -1;
        _cachedSize = -1;
        return this;
    }


    private static final int _REQUIRED_FIELDS_MASK0 = 0;
    /**
     * Presence bits; the shown code uses only bit 6, for name. clear resets the whole word to 0.
     */
    private int _bitField0;


    /**
     * -1 marks the size as stale. A fresh instance starts at 0, which is the correct size of an
     * empty message. Every mutation sets it back to -1.
     */
    private int _cachedSize;
    /**
     * Source buffer for every still-lazy string and byte field. It is null before any parse and
     * after clear or _materialize.
     */
    private ByteBuf _parsedBuffer;

    /**
     * Appends the encoding at the writer index: map entries field by field in array order, then
     * name. It returns the byte count and leaves the writer index just past the written bytes.
     */
    @Override
    public int writeTo(final ByteBuf _b) {
        int _writeIdx = _b.writerIndex();
        // The size must be known up front: it is used to reserve space and to set the final writer
        // index, because raw writes do not move the index.
        int _serializedSize = getSerializedSize();
        // ensureWritable may reallocate the buffer, so the memory address or backing array is read
        // only after this call.
        _b.ensureWritable(_serializedSize);
        long _addr;
        Object _base;
        long _baseOffset;

        // A buffer with a native address is written at that absolute address with a null base. A
        // heap buffer is written into its array at the JVM array base offset plus the buffer's own
        // array offset.
        if (_b.hasMemoryAddress()) {
            _base = null;
            _baseOffset = _b.memoryAddress();
        } else {
            _base = _b.array();
            _baseOffset = BYTE_ARRAY_BASE_OFFSET + _b.arrayOffset();
        }

        // _addr is an absolute position. _addr - _baseOffset converts it back to a writer index
        // whenever the ByteBuf API has to take over.
        _addr = _baseOffset + _writeIdx;
        for (int _i = 0; _i < _stringToIntCount; _i++) {
            // The entry length covers key tag, key length varint, key bytes, value tag and value
            // varint. For key "ab" and value 300: 1 + (1 + 2) + 1 + 2 = 7.
            int _entrySize = 0;
            _entrySize++;
            _entrySize += computeVarIntSize(_stringToIntKeys[_i].len) + _stringToIntKeys[_i].len;
            _entrySize++;
            _entrySize += computeVarIntSize(_stringToIntValues[_i]);
            // Writes the entry tag, the entry length and the key tag. Each tag is below 128, so it
            // goes out as a single raw byte.
            _addr = writeRawByte(_base, _addr, 10);
            _addr = writeRawVarInt(_base, _addr, _entrySize);
            _addr = writeRawByte(_base, _addr, 10);
            StringHolder _ksh = _stringToIntKeys[_i];
            _addr = writeRawVarInt(_base, _addr, _ksh.len);
            // A key held as a String is encoded here. A parsed key is copied byte for byte from
            // the parsed buffer without decoding.
            if (_ksh.idx == -1) {
                long _r = writeRawString(_base, _addr, _ksh.s, _ksh.len);
                // A negative result means the raw string write could not be used. The code then
                // falls back to writing through the ByteBuf API.
                if (_r >= 0) {
                    _addr = _r;
                } else {
                    // ByteBuf-API writes start at the writer index and advance it, so the index is
                    // synced to _addr before the write and _addr is recomputed from it afterwards.
                    // Skipping either step would overwrite or leave gaps in the output.
                    _b.writerIndex((int) (_addr - _baseOffset));
                    writeString(_b, _ksh.s, _ksh.len);
                    _addr = _baseOffset + _b.writerIndex();
                }
            } else {
                _b.writerIndex((int) (_addr - _baseOffset));
                _parsedBuffer.getBytes(_ksh.idx, _b, _ksh.len);
                _addr = _baseOffset + _b.writerIndex();
            }
            _addr = writeRawByte(_base, _addr, 16);
            _addr = writeRawVarInt(_base, _addr, _stringToIntValues[_i]);
        }
        for (int _i = 0; _i < _intToStringCount; _i++) {
            int _entrySize = 0;
            _entrySize++;
            // For key 5 and value "abc": 1 + 1 + 1 + (1 + 3) = 7 bytes of entry, so the whole
            // record takes 1 + 1 + 7 = 9 bytes.
            _entrySize += computeVarIntSize(_intToStringKeys[_i]);
            _entrySize++;
            _entrySize += computeVarIntSize(_intToStringValues[_i].len) + _intToStringValues[_i].len;
            _addr = writeRawByte(_base, _addr, 18);
            _addr = writeRawVarInt(_base, _addr, _entrySize);
            _addr = writeRawByte(_base, _addr, 8);
            _addr = writeRawVarInt(_base, _addr, _intToStringKeys[_i]);
            _addr = writeRawByte(_base, _addr, 18);
            StringHolder _vsh = _intToStringValues[_i];
            _addr = writeRawVarInt(_base, _addr, _vsh.len);
            if (_vsh.idx == -1) {
                long _r = writeRawString(_base, _addr, _vsh.s, _vsh.len);
                if (_r >= 0) {
                    _addr = _r;
                } else {
                    _b.writerIndex((int) (_addr - _baseOffset));
                    writeString(_b, _vsh.s, _vsh.len);
                    _addr = _baseOffset + _b.writerIndex();
                }
            } else {
                _b.writerIndex((int) (_addr - _baseOffset));
                _parsedBuffer.getBytes(_vsh.idx, _b, _vsh.len);
                _addr = _baseOffset + _b.writerIndex();
            }
        }
        for (int _i = 0; _i < _stringToMsgCount; _i++) {
            int _entrySize = 0;
            _entrySize++;
            _entrySize += computeVarIntSize(_stringToMsgKeys[_i].len) + _stringToMsgKeys[_i].len;
            _entrySize++;
            // Nested sizes come from the nested message's own getSerializedSize. The call at the
            // length prefix below repeats it and is answered from that message's cache.
            final int _msgSize_$_i = _stringToMsgValues[_i].getSerializedSize();
            _entrySize += computeVarIntSize(_msgSize_$_i) + _msgSize_$_i;
            _addr = writeRawByte(_base, _addr, 26);
            _addr = writeRawVarInt(_base, _addr, _entrySize);
            _addr = writeRawByte(_base, _addr, 10);
            StringHolder _ksh = _stringToMsgKeys[_i];
            _addr = writeRawVarInt(_base, _addr, _ksh.len);
            if (_ksh.idx == -1) {
                long _r = writeRawString(_base, _addr, _ksh.s, _ksh.len);
                if (_r >= 0) {
                    _addr = _r;
                } else {
                    _b.writerIndex((int) (_addr - _baseOffset));
                    writeString(_b, _ksh.s, _ksh.len);
                    _addr = _baseOffset + _b.writerIndex();
                }
            } else {
                _b.writerIndex((int) (_addr - _baseOffset));
                _parsedBuffer.getBytes(_ksh.idx, _b, _ksh.len);
                _addr = _baseOffset + _b.writerIndex();
            }
            _addr = writeRawByte(_base, _addr, 18);
            _addr = writeRawVarInt(_base, _addr, _stringToMsgValues[_i].getSerializedSize());
            // The nested message writes through its own writeTo, which advances the writer index.
            // The index is therefore synced before the call and _addr is re-derived after it.
            _b.writerIndex((int) (_addr - _baseOffset));
            _stringToMsgValues[_i].writeTo(_b);
            _addr = _baseOffset + _b.writerIndex();
        }
        for (int _i = 0; _i < _stringToBytesCount; _i++) {
            int _entrySize = 0;
            _entrySize++;
            _entrySize += computeVarIntSize(_stringToBytesKeys[_i].len) + _stringToBytesKeys[_i].len;
            _entrySize++;
            _entrySize += computeVarIntSize(_stringToBytesValues[_i].len) + _stringToBytesValues[_i].len;
            _addr = writeRawByte(_base, _addr, 34);
            _addr = writeRawVarInt(_base, _addr, _entrySize);
            _addr = writeRawByte(_base, _addr, 10);
            StringHolder _ksh = _stringToBytesKeys[_i];
            _addr = writeRawVarInt(_base, _addr, _ksh.len);
            if (_ksh.idx == -1) {
                long _r = writeRawString(_base, _addr, _ksh.s, _ksh.len);
                if (_r >= 0) {
                    _addr = _r;
                } else {
                    _b.writerIndex((int) (_addr - _baseOffset));
                    writeString(_b, _ksh.s, _ksh.len);
                    _addr = _baseOffset + _b.writerIndex();
                }
            } else {
                _b.writerIndex((int) (_addr - _baseOffset));
                _parsedBuffer.getBytes(_ksh.idx, _b, _ksh.len);
                _addr = _baseOffset + _b.writerIndex();
            }
            _addr = writeRawByte(_base, _addr, 18);
            BytesHolder _vbh = _stringToBytesValues[_i];
            _addr = writeRawVarInt(_base, _addr, _vbh.len);
            // Netty's getBytes into a destination ByteBuf advances the destination's writer index.
            // The sync here and the recompute after the branch keep _addr in step with it.
            _b.writerIndex((int) (_addr - _baseOffset));
            if (_vbh.idx == -1) {
                _vbh.b.getBytes(0, _b, _vbh.len);
            } else {
                _parsedBuffer.getBytes(_vbh.idx, _b, _vbh.len);
            }
            _addr = _baseOffset + _b.writerIndex();
        }
        for (int _i = 0; _i < _boolToStringCount; _i++) {
            int _entrySize = 0;
            _entrySize++;
            // A bool entry has three single bytes: key tag, key byte, value tag. With value "hi"
            // the entry is 3 + (1 + 2) = 6, and the record is 8 bytes.
            _entrySize++;
            _entrySize++;
            _entrySize += computeVarIntSize(_boolToStringValues[_i].len) + _boolToStringValues[_i].len;
            _addr = writeRawByte(_base, _addr, 42);
            _addr = writeRawVarInt(_base, _addr, _entrySize);
            _addr = writeRawByte(_base, _addr, 8);
            // true is written as 1 and false as 0, each a valid one-byte varint.
            _addr = writeRawByte(_base, _addr, _boolToStringKeys[_i] ? 1 : 0);
            _addr = writeRawByte(_base, _addr, 18);
            StringHolder _vsh = _boolToStringValues[_i];
            _addr = writeRawVarInt(_base, _addr, _vsh.len);
            if (_vsh.idx == -1) {
                long _r = writeRawString(_base, _addr, _vsh.s, _vsh.len);
                if (_r >= 0) {
                    _addr = _r;
                } else {
                    _b.writerIndex((int) (_addr - _baseOffset));
                    writeString(_b, _vsh.s, _vsh.len);
                    _addr = _baseOffset + _b.writerIndex();
                }
            } else {
                _b.writerIndex((int) (_addr - _baseOffset));
                _parsedBuffer.getBytes(_vsh.idx, _b, _vsh.len);
                _addr = _baseOffset + _b.writerIndex();
            }
        }
        for (int _i = 0; _i < _stringToDoubleCount; _i++) {
            int _entrySize = 0;
            _entrySize++;
            _entrySize += computeVarIntSize(_stringToDoubleKeys[_i].len) + _stringToDoubleKeys[_i].len;
            _entrySize++;
            // A double entry adds the value tag plus exactly eight bytes for the fixed 64-bit
            // value.
            _entrySize += 8;
            _addr = writeRawByte(_base, _addr, 50);
            _addr = writeRawVarInt(_base, _addr, _entrySize);
            _addr = writeRawByte(_base, _addr, 10);
            StringHolder _ksh = _stringToDoubleKeys[_i];
            _addr = writeRawVarInt(_base, _addr, _ksh.len);
            if (_ksh.idx == -1) {
                long _r = writeRawString(_base, _addr, _ksh.s, _ksh.len);
                if (_r >= 0) {
                    _addr = _r;
                } else {
                    _b.writerIndex((int) (_addr - _baseOffset));
                    writeString(_b, _ksh.s, _ksh.len);
                    _addr = _baseOffset + _b.writerIndex();
                }
            } else {
                _b.writerIndex((int) (_addr - _baseOffset));
                _parsedBuffer.getBytes(_ksh.idx, _b, _ksh.len);
                _addr = _baseOffset + _b.writerIndex();
            }
            _addr = writeRawByte(_base, _addr, 17);
            _addr = writeRawDouble(_base, _addr, _stringToDoubleValues[_i]);
        }

        // name is written only when its presence bit is set, and always after all map entries.
        if (hasName()) {
            _addr = writeRawByte(_base, _addr, 82);
            _addr = writeRawVarInt(_base, _addr, _nameBufferLen);
            if (_nameBufferIdx == -1) {
                long _r = writeRawString(_base, _addr, name, _nameBufferLen);
                if (_r >= 0) {
                    _addr = _r;
                } else {
                    _b.writerIndex((int) (_addr - _baseOffset));
                    writeString(_b, name, _nameBufferLen);
                    _addr = _baseOffset + _b.writerIndex();
                }
            } else {
                _b.writerIndex((int) (_addr - _baseOffset));
                _parsedBuffer.getBytes(_nameBufferIdx, _b, _nameBufferLen);
                _addr = _baseOffset + _b.writerIndex();
            }
        }
        // Raw address writes do not touch the writer index, so it is set once from the start
        // position plus the precomputed size.
        _b.writerIndex(_writeIdx + _serializedSize);
        return _serializedSize;
    }

    /**
     * Returns the cached value when it is not stale. Otherwise it sums every record and caches the
     * total until the next mutation.
     */
    @Override
    public int getSerializedSize() {
        if (_cachedSize > -1) {
            return _cachedSize;
        }

        int _size = 0;

        for (int _i = 0; _i < _stringToIntCount; _i++) {
            int _entrySize = 0;
            _entrySize++;
            _entrySize += computeVarIntSize(_stringToIntKeys[_i].len) + _stringToIntKeys[_i].len;
            _entrySize++;
            _entrySize += computeVarIntSize(_stringToIntValues[_i]);
            // Each record costs its tag size plus the varint of the entry length plus the entry
            // itself. For the 7-byte entry above that is 1 + 1 + 7 = 9.
            _size += _STRING_TO_INT_TAG_SIZE + computeVarIntSize(_entrySize) + _entrySize;
        }
        for (int _i = 0; _i < _intToStringCount; _i++) {
            int _entrySize = 0;
            _entrySize++;
            _entrySize += computeVarIntSize(_intToStringKeys[_i]);
            _entrySize++;
            _entrySize += computeVarIntSize(_intToStringValues[_i].len) + _intToStringValues[_i].len;
            _size += _INT_TO_STRING_TAG_SIZE + computeVarIntSize(_entrySize) + _entrySize;
        }
        for (int _i = 0; _i < _stringToMsgCount; _i++) {
            int _entrySize = 0;
            _entrySize++;
            _entrySize += computeVarIntSize(_stringToMsgKeys[_i].len) + _stringToMsgKeys[_i].len;
            _entrySize++;
            // Nested message sizes are asked of the nested object, which uses its own cache.
            final int _msgSize_$_i = _stringToMsgValues[_i].getSerializedSize();
            _entrySize += computeVarIntSize(_msgSize_$_i) + _msgSize_$_i;
            _size += _STRING_TO_MSG_TAG_SIZE + computeVarIntSize(_entrySize) + _entrySize;
        }
        for (int _i = 0; _i < _stringToBytesCount; _i++) {
            int _entrySize = 0;
            _entrySize++;
            _entrySize += computeVarIntSize(_stringToBytesKeys[_i].len) + _stringToBytesKeys[_i].len;
            _entrySize++;
            _entrySize += computeVarIntSize(_stringToBytesValues[_i].len) + _stringToBytesValues[_i].len;
            _size += _STRING_TO_BYTES_TAG_SIZE + computeVarIntSize(_entrySize) + _entrySize;
        }
        for (int _i = 0; _i < _boolToStringCount; _i++) {
            int _entrySize = 0;
            _entrySize++;
            _entrySize++;
            _entrySize++;
            _entrySize += computeVarIntSize(_boolToStringValues[_i].len) + _boolToStringValues[_i].len;
            _size += _BOOL_TO_STRING_TAG_SIZE + computeVarIntSize(_entrySize) + _entrySize;
        }
        for (int _i = 0; _i < _stringToDoubleCount; _i++) {
            int _entrySize = 0;
            _entrySize++;
            _entrySize += computeVarIntSize(_stringToDoubleKeys[_i].len) + _stringToDoubleKeys[_i].len;
            _entrySize++;
            _entrySize += 8;
            _size += _STRING_TO_DOUBLE_TAG_SIZE + computeVarIntSize(_entrySize) + _entrySize;
        }

        // A set name adds tag, length varint and bytes. A 5-byte name adds 1 + 1 + 5 = 7.
        if (hasName()) {
            _size += _NAME_TAG_SIZE;
            _size += computeVarIntSize(_nameBufferLen);
            _size += _nameBufferLen;
        }
        _cachedSize = _size;
        return _size;
    }

    /**
     * Replaces the whole content with the _size bytes that start at the buffer's reader index,
     * leaving the reader index just past them. Strings and bytes are only located, not copied, so
     * the buffer is kept for later reads.
     */
    @Override
    public void parseFrom(final ByteBuf _buffer, int _size) {
        // Clearing first drops the old entries and the old buffer reference, so fields absent from
        // the input do not survive from before.
        clear();

        StringHolder _ksh, _vsh;

        int _tag;
        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            _tag = readVarInt(_buffer);
            switch (_tag) {
                case _STRING_TO_INT_TAG: {
                    // Each map entry is a length-prefixed record. Its inner tags are read until
                    // the reader index reaches the entry end.
                    int _stringToIntEntrySize = readVarInt(_buffer);
                    int _stringToIntEntryEnd = _buffer.readerIndex() + _stringToIntEntrySize;
                    // These defaults apply when an entry lacks a key or value: value 0, key length
                    // 0 and offset -1.
                    int _stringToIntKeyLen = 0;
                    int _stringToIntKeyIdx = -1;
                    int _stringToIntValue = 0;
                    // Capacity is ensured before the inner loop because slot _stringToIntCount is
                    // written once the entry is complete.
                    _ensureStringToIntCapacity();
                    while (_buffer.readerIndex() < _stringToIntEntryEnd) {
                        int _stringToIntEntryTag = readVarInt(_buffer);
                        switch (_stringToIntEntryTag) {
                            // Only the offset and length of the key are recorded. skipBytes moves
                            // past the bytes without decoding them.
                            case _STRING_TO_INT_TAG_KEY_TAG: {
                                _stringToIntKeyLen = readVarInt(_buffer);
                                _stringToIntKeyIdx = _buffer.readerIndex();
                                _buffer.skipBytes(_stringToIntKeyLen);
                                break;
                            }
                            case _STRING_TO_INT_TAG_VALUE_TAG: {
                                _stringToIntValue = readVarInt(_buffer);
                                break;
                            }
                            // Unknown inner tags are skipped so that newer entry layouts still
                            // parse.
                            default: {
                                skipUnknownField(_stringToIntEntryTag, _buffer);
                                break;
                            }
                        }
                    }
                    _ksh = _stringToIntKeys[_stringToIntCount];
                    if (_ksh == null) {
                        _ksh = new StringHolder();
                        _stringToIntKeys[_stringToIntCount] = _ksh;
                    }
                    // s null together with a real idx marks the key as lazy; it is decoded on
                    // first access.
                    _ksh.s = null;
                    _ksh.idx = _stringToIntKeyIdx;
                    _ksh.len = _stringToIntKeyLen;
                    _stringToIntValues[_stringToIntCount] = _stringToIntValue;
                    // Entries are appended as read. A key that appears twice on the wire gets two
                    // slots.
                    _stringToIntCount++;
                    break;
                }
                case _INT_TO_STRING_TAG: {
                    int _intToStringEntrySize = readVarInt(_buffer);
                    int _intToStringEntryEnd = _buffer.readerIndex() + _intToStringEntrySize;
                    int _intToStringKey = 0;
                    int _intToStringValueLen = 0;
                    int _intToStringValueIdx = -1;
                    _ensureIntToStringCapacity();
                    while (_buffer.readerIndex() < _intToStringEntryEnd) {
                        int _intToStringEntryTag = readVarInt(_buffer);
                        switch (_intToStringEntryTag) {
                            case _INT_TO_STRING_TAG_KEY_TAG: {
                                _intToStringKey = readVarInt(_buffer);
                                break;
                            }
                            case _INT_TO_STRING_TAG_VALUE_TAG: {
                                _intToStringValueLen = readVarInt(_buffer);
                                _intToStringValueIdx = _buffer.readerIndex();
                                _buffer.skipBytes(_intToStringValueLen);
                                break;
                            }
                            default: {
                                skipUnknownField(_intToStringEntryTag, _buffer);
                                break;
                            }
                        }
                    }
                    _intToStringKeys[_intToStringCount] = _intToStringKey;
                    _vsh = _intToStringValues[_intToStringCount];
                    if (_vsh == null) {
                        _vsh = new StringHolder();
                        _intToStringValues[_intToStringCount] = _vsh;
                    }
                    _vsh.s = null;
                    _vsh.idx = _intToStringValueIdx;
                    _vsh.len = _intToStringValueLen;
                    _intToStringCount++;
                    break;
                }
                case _STRING_TO_MSG_TAG: {
                    int _stringToMsgEntrySize = readVarInt(_buffer);
                    int _stringToMsgEntryEnd = _buffer.readerIndex() + _stringToMsgEntrySize;
                    int _stringToMsgKeyLen = 0;
                    int _stringToMsgKeyIdx = -1;
                    _ensureStringToMsgCapacity();
                    while (_buffer.readerIndex() < _stringToMsgEntryEnd) {
                        int _stringToMsgEntryTag = readVarInt(_buffer);
                        switch (_stringToMsgEntryTag) {
                            case _STRING_TO_MSG_TAG_KEY_TAG: {
                                _stringToMsgKeyLen = readVarInt(_buffer);
                                _stringToMsgKeyIdx = _buffer.readerIndex();
                                _buffer.skipBytes(_stringToMsgKeyLen);
                                break;
                            }
                            case _STRING_TO_MSG_TAG_VALUE_TAG: {
                                // The nested message parses exactly the declared number of bytes,
                                // and the entry loop resumes after them.
                                final int _stringToMsgMsgSize = readVarInt(_buffer);
                                // An existing nested object in the slot is reused; its own
                                // parseFrom clears it first.
                                if (_stringToMsgValues[_stringToMsgCount] == null) {
                                    _stringToMsgValues[_stringToMsgCount] = new MapNestedValue();
                                }
                                _stringToMsgValues[_stringToMsgCount].parseFrom(_buffer, _stringToMsgMsgSize);
                                // A nested message that skipped unknown fields writes back fewer bytes than it took.
                                _hasUnknownFields |= _stringToMsgValues[_stringToMsgCount].getSerializedSize() != _stringToMsgMsgSize;
                                break;
                            }
                            default: {
                                skipUnknownField(_stringToMsgEntryTag, _buffer);
                                break;
                            }
                        }
                    }
                    _ksh = _stringToMsgKeys[_stringToMsgCount];
                    if (_ksh == null) {
                        _ksh = new StringHolder();
                        _stringToMsgKeys[_stringToMsgCount] = _ksh;
                    }
                    _ksh.s = null;
                    _ksh.idx = _stringToMsgKeyIdx;
                    _ksh.len = _stringToMsgKeyLen;
                    _stringToMsgCount++;
                    break;
                }
                case _STRING_TO_BYTES_TAG: {
                    int _stringToBytesEntrySize = readVarInt(_buffer);
                    int _stringToBytesEntryEnd = _buffer.readerIndex() + _stringToBytesEntrySize;
                    int _stringToBytesKeyLen = 0;
                    int _stringToBytesKeyIdx = -1;
                    int _stringToBytesValueLen = 0;
                    int _stringToBytesValueIdx = -1;
                    _ensureStringToBytesCapacity();
                    while (_buffer.readerIndex() < _stringToBytesEntryEnd) {
                        int _stringToBytesEntryTag = readVarInt(_buffer);
                        switch (_stringToBytesEntryTag) {
                            case _STRING_TO_BYTES_TAG_KEY_TAG: {
                                _stringToBytesKeyLen = readVarInt(_buffer);
                                _stringToBytesKeyIdx = _buffer.readerIndex();
                                _buffer.skipBytes(_stringToBytesKeyLen);
                                break;
                            }
                            case _STRING_TO_BYTES_TAG_VALUE_TAG: {
                                _stringToBytesValueLen = readVarInt(_buffer);
                                _stringToBytesValueIdx = _buffer.readerIndex();
                                _buffer.skipBytes(_stringToBytesValueLen);
                                break;
                            }
                            default: {
                                skipUnknownField(_stringToBytesEntryTag, _buffer);
                                break;
                            }
                        }
                    }
                    _ksh = _stringToBytesKeys[_stringToBytesCount];
                    if (_ksh == null) {
                        _ksh = new StringHolder();
                        _stringToBytesKeys[_stringToBytesCount] = _ksh;
                    }
                    _ksh.s = null;
                    _ksh.idx = _stringToBytesKeyIdx;
                    _ksh.len = _stringToBytesKeyLen;
                    BytesHolder _stringToBytesVbh = _stringToBytesValues[_stringToBytesCount];
                    if (_stringToBytesVbh == null) {
                        _stringToBytesVbh = new BytesHolder();
                        _stringToBytesValues[_stringToBytesCount] = _stringToBytesVbh;
                    }
                    // b is set to null so readers and writeTo take the parsed-buffer path at idx.
                    _stringToBytesVbh.b = null;
                    _stringToBytesVbh.idx = _stringToBytesValueIdx;
                    _stringToBytesVbh.len = _stringToBytesValueLen;
                    _stringToBytesCount++;
                    break;
                }
                case _BOOL_TO_STRING_TAG: {
                    int _boolToStringEntrySize = readVarInt(_buffer);
                    int _boolToStringEntryEnd = _buffer.readerIndex() + _boolToStringEntrySize;
                    boolean _boolToStringKey = false;
                    int _boolToStringValueLen = 0;
                    int _boolToStringValueIdx = -1;
                    _ensureBoolToStringCapacity();
                    while (_buffer.readerIndex() < _boolToStringEntryEnd) {
                        int _boolToStringEntryTag = readVarInt(_buffer);
                        switch (_boolToStringEntryTag) {
                            case _BOOL_TO_STRING_TAG_KEY_TAG: {
                                // Only the varint value 1 becomes true; any other value, including
                                // 0, becomes false.
                                _boolToStringKey = readVarInt(_buffer) == 1;
                                break;
                            }
                            case _BOOL_TO_STRING_TAG_VALUE_TAG: {
                                _boolToStringValueLen = readVarInt(_buffer);
                                _boolToStringValueIdx = _buffer.readerIndex();
                                _buffer.skipBytes(_boolToStringValueLen);
                                break;
                            }
                            default: {
                                skipUnknownField(_boolToStringEntryTag, _buffer);
                                break;
                            }
                        }
                    }
                    _boolToStringKeys[_boolToStringCount] = _boolToStringKey;
                    _vsh = _boolToStringValues[_boolToStringCount];
                    if (_vsh == null) {
                        _vsh = new StringHolder();
                        _boolToStringValues[_boolToStringCount] = _vsh;
                    }
                    _vsh.s = null;
                    _vsh.idx = _boolToStringValueIdx;
                    _vsh.len = _boolToStringValueLen;
                    _boolToStringCount++;
                    break;
                }
                case _STRING_TO_DOUBLE_TAG: {
                    int _stringToDoubleEntrySize = readVarInt(_buffer);
                    int _stringToDoubleEntryEnd = _buffer.readerIndex() + _stringToDoubleEntrySize;
                    int _stringToDoubleKeyLen = 0;
                    int _stringToDoubleKeyIdx = -1;
                    double _stringToDoubleValue = 0;
                    _ensureStringToDoubleCapacity();
                    while (_buffer.readerIndex() < _stringToDoubleEntryEnd) {
                        int _stringToDoubleEntryTag = readVarInt(_buffer);
                        switch (_stringToDoubleEntryTag) {
                            case _STRING_TO_DOUBLE_TAG_KEY_TAG: {
                                _stringToDoubleKeyLen = readVarInt(_buffer);
                                _stringToDoubleKeyIdx = _buffer.readerIndex();
                                _buffer.skipBytes(_stringToDoubleKeyLen);
                                break;
                            }
                            case _STRING_TO_DOUBLE_TAG_VALUE_TAG: {
                                // Reads the fixed eight-byte double of wire type 1.
                                _stringToDoubleValue = readDouble(_buffer);
                                break;
                            }
                            default: {
                                skipUnknownField(_stringToDoubleEntryTag, _buffer);
                                break;
                            }
                        }
                    }
                    _ksh = _stringToDoubleKeys[_stringToDoubleCount];
                    if (_ksh == null) {
                        _ksh = new StringHolder();
                        _stringToDoubleKeys[_stringToDoubleCount] = _ksh;
                    }
                    _ksh.s = null;
                    _ksh.idx = _stringToDoubleKeyIdx;
                    _ksh.len = _stringToDoubleKeyLen;
                    _stringToDoubleValues[_stringToDoubleCount] = _stringToDoubleValue;
                    _stringToDoubleCount++;
                    break;
                }

                // Sets presence and records the location of the name. name itself stays null until
                // getName or _materialize decodes it.
                case _NAME_TAG: {
                    _bitField0 |= _NAME_MASK;
                    _nameBufferLen = readVarInt(_buffer);
                    _nameBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_nameBufferLen);
                    break;
                }
                // A top-level unknown field is skipped and flagged, because writeTo will not
                // reproduce it and the parsed size would then overstate the output.
                default: {
                    _hasUnknownFields = true;
                    skipUnknownField(_tag, _buffer);
                    break;
                }
            }
        }

        // Without unknown fields the input length equals what writeTo would produce, so it seeds
        // the cache and the first getSerializedSize costs nothing.
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        // The buffer is stored only after the loop; every lazy field parsed above reads from it
        // later.
        this._parsedBuffer = _buffer;
    }

    /**
     * Resets every map, the name and the presence bits, and drops the parsed buffer. Arrays,
     * holders and nested objects are kept for reuse. Returns this for chaining.
     */
    public MapMessage clear() {
        StringHolder _sh;
        for (int _i = 0; _i < _stringToIntCount; _i++) {
            _sh = _stringToIntKeys[_i];
            _sh.s = null;
            _sh.idx = -1;
            _sh.len = -1;
        }
        _stringToIntCount = 0;
        _stringToIntIndex = null;
        for (int _i = 0; _i < _intToStringCount; _i++) {
            _sh = _intToStringValues[_i];
            _sh.s = null;
            _sh.idx = -1;
            _sh.len = -1;
        }
        _intToStringCount = 0;
        _intToStringIndex = null;
        for (int _i = 0; _i < _stringToMsgCount; _i++) {
            _sh = _stringToMsgKeys[_i];
            _sh.s = null;
            _sh.idx = -1;
            _sh.len = -1;
        }
        // Nested values are cleared in place so they can be reused for later entries instead of
        // being reallocated.
        for (int _i = 0; _i < _stringToMsgCount; _i++) {
            _stringToMsgValues[_i].clear();
        }
        _stringToMsgCount = 0;
        _stringToMsgIndex = null;
        for (int _i = 0; _i < _stringToBytesCount; _i++) {
            _sh = _stringToBytesKeys[_i];
            _sh.s = null;
            _sh.idx = -1;
            _sh.len = -1;
        }
        BytesHolder _bh;
        for (int _i = 0; _i < _stringToBytesCount; _i++) {
            _bh = _stringToBytesValues[_i];
            _bh.b = null;
            _bh.idx = -1;
            _bh.len = -1;
        }
        _stringToBytesCount = 0;
        _stringToBytesIndex = null;
        for (int _i = 0; _i < _boolToStringCount; _i++) {
            _sh = _boolToStringValues[_i];
            _sh.s = null;
            _sh.idx = -1;
            _sh.len = -1;
        }
        _boolToStringCount = 0;
        _boolToStringIndex = null;
        for (int _i = 0; _i < _stringToDoubleCount; _i++) {
            _sh = _stringToDoubleKeys[_i];
            _sh.s = null;
            _sh.idx = -1;
            _sh.len = -1;
        }
        _stringToDoubleCount = 0;
        _stringToDoubleIndex = null;

        name = null;
        _nameBufferIdx = -1;
        _nameBufferLen = -1;

        // From here on no field refers to the old buffer, so the caller may reuse or release it.
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Merges _other into this message without clearing first. Keys already present are
     * overwritten, other entries are kept, and new ones are appended in _other's order. Lazy
     * fields of _other are decoded and cached in _other's own holders along the way.
     */
    public MapMessage copyFrom(final MapMessage _other) {
        _cachedSize = -1;

        StringHolder _ksh, _vsh;

        for (int _i = 0; _i < _other._stringToIntCount; _i++) {
            _ksh = _other._stringToIntKeys[_i];
            if (_ksh.s == null) {
                // Strings are read from _other's buffer because the holder offsets belong to that
                // buffer, not to this message's.
                _ksh.s = readString(_other._parsedBuffer, _ksh.idx, _ksh.len);
            }
            String _key = _ksh.s;
            putStringToInt(_key, _other._stringToIntValues[_i]);
        }
        for (int _i = 0; _i < _other._intToStringCount; _i++) {
            int _key = _other._intToStringKeys[_i];
            _vsh = _other._intToStringValues[_i];
            if (_vsh.s == null) {
                _vsh.s = readString(_other._parsedBuffer, _vsh.idx, _vsh.len);
            }
            putIntToString(_key, _vsh.s);
        }
        for (int _i = 0; _i < _other._stringToMsgCount; _i++) {
            _ksh = _other._stringToMsgKeys[_i];
            if (_ksh.s == null) {
                _ksh.s = readString(_other._parsedBuffer, _ksh.idx, _ksh.len);
            }
            String _key = _ksh.s;
            // putStringToMsg returns the existing nested object or a fresh cleared one, and
            // _other's value is merged into it.
            putStringToMsg(_key).copyFrom(_other._stringToMsgValues[_i]);
        }
        for (int _i = 0; _i < _other._stringToBytesCount; _i++) {
            _ksh = _other._stringToBytesKeys[_i];
            if (_ksh.s == null) {
                _ksh.s = readString(_other._parsedBuffer, _ksh.idx, _ksh.len);
            }
            String _key = _ksh.s;
            BytesHolder _vbh = _other._stringToBytesValues[_i];
            byte[] _val;
            // Bytes are always copied into a fresh array, so this message never shares _other's
            // parsed buffer or wrapped array.
            if (_vbh.idx == -1) {
                _val = new byte[_vbh.len];
                _vbh.b.getBytes(0, _val);
            } else {
                _val = new byte[_vbh.len];
                _other._parsedBuffer.getBytes(_vbh.idx, _val);
            }
            putStringToBytes(_key, _val);
        }
        for (int _i = 0; _i < _other._boolToStringCount; _i++) {
            boolean _key = _other._boolToStringKeys[_i];
            _vsh = _other._boolToStringValues[_i];
            if (_vsh.s == null) {
                _vsh.s = readString(_other._parsedBuffer, _vsh.idx, _vsh.len);
            }
            putBoolToString(_key, _vsh.s);
        }
        for (int _i = 0; _i < _other._stringToDoubleCount; _i++) {
            _ksh = _other._stringToDoubleKeys[_i];
            if (_ksh.s == null) {
                _ksh.s = readString(_other._parsedBuffer, _ksh.idx, _ksh.len);
            }
            String _key = _ksh.s;
            putStringToDouble(_key, _other._stringToDoubleValues[_i]);
        }

        // name is copied only when set. getName decodes a lazy name from _other's buffer if
        // needed.
        if (_other.hasName()) {
            setName(_other.getName());
        }
        return this;
    }

    /**
     * Converts every lazy field into owned data so the message no longer depends on _parsedBuffer,
     * then drops that reference. Nested messages are materialized recursively.
     */
    void _materialize() {
        StringHolder _sh;
        BytesHolder _bh;
        for (int _i = 0; _i < _stringToIntCount; _i++) {
            _sh = _stringToIntKeys[_i];
            // idx >= 0 means the text still points into the buffer. A key already decoded by a
            // lookup keeps its idx, so it is decoded again here. Setting idx to -1 makes writeTo
            // encode the String instead of copying from the buffer.
            if (_sh.idx >= 0) {
                _sh.s = readString(_parsedBuffer, _sh.idx, _sh.len);
                _sh.idx = -1;
            }
        }
        for (int _i = 0; _i < _intToStringCount; _i++) {
            _sh = _intToStringValues[_i];
            if (_sh.idx >= 0) {
                _sh.s = readString(_parsedBuffer, _sh.idx, _sh.len);
                _sh.idx = -1;
            }
        }
        for (int _i = 0; _i < _stringToMsgCount; _i++) {
            _sh = _stringToMsgKeys[_i];
            if (_sh.idx >= 0) {
                _sh.s = readString(_parsedBuffer, _sh.idx, _sh.len);
                _sh.idx = -1;
            }
        }
        for (int _i = 0; _i < _stringToMsgCount; _i++) {
            _stringToMsgValues[_i]._materialize();
        }
        for (int _i = 0; _i < _stringToBytesCount; _i++) {
            _sh = _stringToBytesKeys[_i];
            if (_sh.idx >= 0) {
                _sh.s = readString(_parsedBuffer, _sh.idx, _sh.len);
                _sh.idx = -1;
            }
        }
        for (int _i = 0; _i < _stringToBytesCount; _i++) {
            _bh = _stringToBytesValues[_i];
            // Parsed bytes are copied into a new array and wrapped, so the holder owns them and
            // uses the idx -1 path afterwards.
            if (_bh.b == null && _bh.idx >= 0) {
                byte[] _tmp = new byte[_bh.len];
                _parsedBuffer.getBytes(_bh.idx, _tmp);
                _bh.b = Unpooled.wrappedBuffer(_tmp);
                _bh.idx = -1;
            }
        }
        for (int _i = 0; _i < _boolToStringCount; _i++) {
            _sh = _boolToStringValues[_i];
            if (_sh.idx >= 0) {
                _sh.s = readString(_parsedBuffer, _sh.idx, _sh.len);
                _sh.idx = -1;
            }
        }
        for (int _i = 0; _i < _stringToDoubleCount; _i++) {
            _sh = _stringToDoubleKeys[_i];
            if (_sh.idx >= 0) {
                _sh.s = readString(_parsedBuffer, _sh.idx, _sh.len);
                _sh.idx = -1;
            }
        }

        // Decodes the name only when it still refers to the buffer; a name set by setName already
        // has idx -1.
        if (_nameBufferIdx >= 0) {
            name = readString(_parsedBuffer, _nameBufferIdx, _nameBufferLen);
            _nameBufferIdx = -1;
        }
        // Safe to drop only because every loop above has already resolved its lazy fields.
        this._parsedBuffer = null;
    }

    /**
     * Parses lazily as usual. With eager true it also materializes at once, so the buffer can be
     * reused as soon as this returns.
     */
    @Override
    public void parseFrom(final ByteBuf _buffer, int _size, boolean eager) {
        parseFrom(_buffer, _size);
        if (eager) {
            _materialize();
        }
    }

    /**
     * The array is sized exactly to the serialized size. Netty's wrappedBuffer starts with its
     * writer index at the end of the array, so it is reset to 0 before writing.
     */
    public byte[] toByteArray() {
        final byte[] a = new byte[getSerializedSize()];
        final ByteBuf b = wrappedBuffer(a).writerIndex(0);
        writeTo(b);
        return a;
    }

    /**
     * Parses the whole array. The message keeps reading lazy fields from it, so changes to the
     * array before _materialize or clear show up in those fields.
     */
    @Override
    public void parseFrom(final byte[] a) {
        final ByteBuf b = wrappedBuffer(a);
        parseFrom(b, b.readableBytes());
    }
}
