/*
 * Holds one protobuf message with twelve singular fields and two string-keyed maps, and converts
 * it to and from the protobuf binary wire format and JSON. Parsing is lazy: parseFrom records
 * where each string's bytes sit in the source buffer and decodes them only when a getter, equals,
 * hashCode, the JSON writer or materialize() needs them, so that buffer must stay unchanged while
 * the message refers to it. One bit per singular field in _bitField0 marks presence, and every
 * mutator resets _cachedSize so the next getSerializedSize recomputes it. Writing always calls
 * getSerializedSize before _writeTo, and _writeTo must produce exactly that many bytes in the same
 * field order.
 */
package org.apache.pulsar.functions.proto;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;
import java.util.function.BiConsumer;

/**
 * Protobuf type {@code proto.SourceSpec}
 */
public final  class SourceSpec
        implements
        LightProtoCodec.LightProtoMessage
{

    // string className = 1;
    private String className;
    /**
     * Offset in _parsedBuffer of the UTF-8 bytes parsed for className, or -1 when the value lives
     * in the className string (after a setter, JSON parse or materialize); _writeTo copies raw
     * bytes whenever this is not -1.
     */
    private int _classNameBufferIdx = -1;
    /**
     * Byte length of className's UTF-8 form, filled by both parsing and setClassName; it drives
     * both sizing and writing, and a length of 0 means the field is not emitted even when its
     * presence bit is set.
     */
    private int _classNameBufferLen = -1;
    private static final int _CLASS_NAME_FIELD_NUMBER = 1;
    /**
     * Protobuf wire tag: field number shifted left three bits, OR wire type 2 (length-delimited),
     * so 1<<3|2 = 10; the writers emit this same literal value.
     */
    private static final int _CLASS_NAME_TAG = 10;
    /**
     * Bytes the tag takes as a varint; any tag below 128 needs one byte, so this is 1.
     */
    private static final int _CLASS_NAME_TAG_SIZE = LightProtoCodec.computeVarIntSize(_CLASS_NAME_TAG);
    /**
     * Presence bit for className within _bitField0.
     */
    private static final int _CLASS_NAME_MASK = 0x1;

    /**
     * <code>string className = 1;</code>
     */
    
    
    
    
    public String getClassName() {
        // An unset field reads as the proto3 default, an empty string, even if className still
        // holds a stale value left behind by clearClassName.
        if ((_bitField0 & _CLASS_NAME_MASK) == 0) return "";
        // A null string with the bit set means the value was parsed but not decoded yet; it is
        // decoded once from _parsedBuffer and kept, so later calls return the same String.
        if (className == null) {
            className = LightProtoCodec.readString(_parsedBuffer, _classNameBufferIdx, _classNameBufferLen);
        }
        return className;
    }

    /**
     * <code>string className = 1;</code>
     */
    
    
    
    
    
    public SourceSpec setClassName(String className) {
        
        // Storing the string and setting the offset to -1 switches the field from buffer-backed to
        // string-backed, so later writes encode this string instead of copying old parsed bytes.
        this.className = className;
        _bitField0 |= _CLASS_NAME_MASK;
        _classNameBufferIdx = -1;
        // The wire length is the UTF-8 byte count, not the char count; for example "é" is one char
        // but two UTF-8 bytes, so its length prefix is 2.
        _classNameBufferLen = LightProtoCodec.computeStringUTF8Size(this.className);
        // -1 marks the cached size as unknown, so the next getSerializedSize recomputes it instead
        // of returning a stale total.
        _cachedSize = -1;
        return this;
    }

    /**
     * <code>string className = 1;</code>
     */
    
    
    
    

    public SourceSpec clearClassName() {
        // Only the presence bit is dropped; the string and offsets stay where they are, hidden by
        // the bit checks in the getter and writers, and get replaced by the next set or parse.
        _bitField0 &= ~_CLASS_NAME_MASK;
        _cachedSize = -1;
        return this;
    }

    // string configs = 2;
    private String configs;
    private int _configsBufferIdx = -1;
    private int _configsBufferLen = -1;
    private static final int _CONFIGS_FIELD_NUMBER = 2;
    /**
     * Field 2, length-delimited: 2<<3|2 = 18.
     */
    private static final int _CONFIGS_TAG = 18;
    private static final int _CONFIGS_TAG_SIZE = LightProtoCodec.computeVarIntSize(_CONFIGS_TAG);
    private static final int _CONFIGS_MASK = 0x2;

    /**
     * <code>string configs = 2;</code>
     */
    
    
    
    
    public String getConfigs() {
        if ((_bitField0 & _CONFIGS_MASK) == 0) return "";
        // Same lazy decode as className: decoded from the parsed buffer on first access and then
        // reused.
        if (configs == null) {
            configs = LightProtoCodec.readString(_parsedBuffer, _configsBufferIdx, _configsBufferLen);
        }
        return configs;
    }

    /**
     * <code>string configs = 2;</code>
     */
    
    
    
    
    
    public SourceSpec setConfigs(String configs) {
        
        this.configs = configs;
        _bitField0 |= _CONFIGS_MASK;
        _configsBufferIdx = -1;
        // Length must be recomputed on every set because sizing and writing read it instead of the
        // string.
        _configsBufferLen = LightProtoCodec.computeStringUTF8Size(this.configs);
        _cachedSize = -1;
        return this;
    }

    /**
     * <code>string configs = 2;</code>
     */
    
    
    
    

    public SourceSpec clearConfigs() {
        // Leaves configs and its offsets in place; the getter returns an empty string while the
        // bit is clear.
        _bitField0 &= ~_CONFIGS_MASK;
        _cachedSize = -1;
        return this;
    }

    // string typeClassName = 5;
    private String typeClassName;
    private int _typeClassNameBufferIdx = -1;
    private int _typeClassNameBufferLen = -1;
    private static final int _TYPE_CLASS_NAME_FIELD_NUMBER = 5;
    /**
     * Field 5, length-delimited: 5<<3|2 = 42. The writers emit fields in declaration order, not
     * field-number order, which protobuf parsers accept.
     */
    private static final int _TYPE_CLASS_NAME_TAG = 42;
    private static final int _TYPE_CLASS_NAME_TAG_SIZE = LightProtoCodec.computeVarIntSize(_TYPE_CLASS_NAME_TAG);
    private static final int _TYPE_CLASS_NAME_MASK = 0x4;

    /**
     * <code>string typeClassName = 5;</code>
     */
    
    
    
    
    public String getTypeClassName() {
        if ((_bitField0 & _TYPE_CLASS_NAME_MASK) == 0) return "";
        // Decoded lazily from the buffer range that parseFrom recorded.
        if (typeClassName == null) {
            typeClassName = LightProtoCodec.readString(_parsedBuffer, _typeClassNameBufferIdx, _typeClassNameBufferLen);
        }
        return typeClassName;
    }

    /**
     * <code>string typeClassName = 5;</code>
     */
    
    
    
    
    
    public SourceSpec setTypeClassName(String typeClassName) {
        
        this.typeClassName = typeClassName;
        _bitField0 |= _TYPE_CLASS_NAME_MASK;
        _typeClassNameBufferIdx = -1;
        _typeClassNameBufferLen = LightProtoCodec.computeStringUTF8Size(this.typeClassName);
        _cachedSize = -1;
        return this;
    }

    /**
     * <code>string typeClassName = 5;</code>
     */
    
    
    
    

    public SourceSpec clearTypeClassName() {
        _bitField0 &= ~_TYPE_CLASS_NAME_MASK;
        _cachedSize = -1;
        return this;
    }

    // .proto.SubscriptionType subscriptionType = 3;
    private int subscriptionType;
    private static final int _SUBSCRIPTION_TYPE_FIELD_NUMBER = 3;
    /**
     * Field 3 with wire type 0 (varint): 3<<3|0 = 24.
     */
    private static final int _SUBSCRIPTION_TYPE_TAG = 24;
    private static final int _SUBSCRIPTION_TYPE_TAG_SIZE = LightProtoCodec.computeVarIntSize(_SUBSCRIPTION_TYPE_TAG);
    private static final int _SUBSCRIPTION_TYPE_MASK = 0x8;

    /**
     * <code>.proto.SubscriptionType subscriptionType = 3;</code>
     */
    
    
    
    
    public SubscriptionType getSubscriptionType() {
        // valueOf(int) may return null for a number that has no constant; such numbers report
        // UNRECOGNIZED here, while getSubscriptionTypeValue still returns the raw number, which is
        // what gets written back out.
        SubscriptionType _e = SubscriptionType.valueOf(getSubscriptionTypeValue());
        return _e != null ? _e : SubscriptionType.UNRECOGNIZED;
    }

    /**
     * <code>.proto.SubscriptionType subscriptionType = 3;</code>
     * @return The enum numeric value on the wire for subscriptionType.
     */
    
    
    
    
    public int getSubscriptionTypeValue() {
        // Absent reads as 0, the proto3 enum default.
        if ((_bitField0 & _SUBSCRIPTION_TYPE_MASK) == 0) return 0;
        return subscriptionType;
    }

    /**
     * <code>.proto.SubscriptionType subscriptionType = 3;</code>
     */
    
    
    
    
    
    public SourceSpec setSubscriptionType(SubscriptionType subscriptionType) {
        
        // Only the numeric value is stored, so a parsed number with no enum constant survives
        // unchanged until a setter overwrites it.
        this.subscriptionType = subscriptionType.getValue();
        _bitField0 |= _SUBSCRIPTION_TYPE_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * <code>.proto.SubscriptionType subscriptionType = 3;</code>
     */
    
    
    
    

    public SourceSpec clearSubscriptionType() {
        _bitField0 &= ~_SUBSCRIPTION_TYPE_MASK;
        _cachedSize = -1;
        return this;
    }

    // map<string, string> topicsToSerDeClassName = 4;
    private LightProtoCodec.StringHolder[] _topicsToSerDeClassNameKeys = null;
    /**
     * Values parallel _topicsToSerDeClassNameKeys: slot i of each array forms one entry. Slots
     * past the count keep their holders so later puts and parses can reuse them.
     */
    private LightProtoCodec.StringHolder[] _topicsToSerDeClassNameValues = null;
    /**
     * Number of live entries; only slots below it are meaningful to lookups, writers and equals.
     */
    private int _topicsToSerDeClassNameCount = 0;
    /**
     * Key-to-slot lookup, built only once the map holds more than 10 entries and dropped by clear;
     * put keeps it current while it exists.
     */
    private HashMap<String, Integer> _topicsToSerDeClassNameIndex = null;
    private static final int _TOPICS_TO_SER_DE_CLASS_NAME_FIELD_NUMBER = 4;
    /**
     * Field 4, length-delimited: 4<<3|2 = 34. Each map entry is written as its own small nested
     * record under this tag.
     */
    private static final int _TOPICS_TO_SER_DE_CLASS_NAME_TAG = 34;
    private static final int _TOPICS_TO_SER_DE_CLASS_NAME_TAG_SIZE = LightProtoCodec.computeVarIntSize(_TOPICS_TO_SER_DE_CLASS_NAME_TAG);
    /**
     * Inside an entry the key is field 1 and the value field 2, both length-delimited, hence 10
     * and 18.
     */
    private static final int _TOPICS_TO_SER_DE_CLASS_NAME_TAG_KEY_TAG = 10;
    private static final int _TOPICS_TO_SER_DE_CLASS_NAME_TAG_VALUE_TAG = 18;

    /**
     * <code>map&lt;string, string&gt; topicsToSerDeClassName = 4;</code>
     */
    
    
    
    
    
    public int getTopicsToSerDeClassNameCount() {
        // Counts slots, so duplicate keys that arrived on the wire are each counted, because
        // parsing appends entries without checking for repeats.
        return _topicsToSerDeClassNameCount;
    }

    /**
     * <code>map&lt;string, string&gt; topicsToSerDeClassName = 4;</code>
     */
    
    
    
    
    
    public String getTopicsToSerDeClassName(String key) {
        // A missing key throws instead of returning a default, so a lookup that may miss has to be
        // guarded by the caller.
        int _idx = _findTopicsToSerDeClassNameKeyIndex(key);
        if (_idx < 0) throw new IllegalArgumentException("Key not found in map field 'topicsToSerDeClassName'");
        LightProtoCodec.StringHolder _sh = _topicsToSerDeClassNameValues[_idx];
        // Values parsed from the wire are decoded on first access and cached in the holder.
        if (_sh.s == null) {
            _sh.s = LightProtoCodec.readString(_parsedBuffer, _sh.idx, _sh.len);
        }
        return _sh.s;
    }

    /**
     * <code>map&lt;string, string&gt; topicsToSerDeClassName = 4;</code>
     */
    
    
    
    
    
    public void forEachTopicsToSerDeClassName(BiConsumer<String, String> consumer) {
        // Entries are visited in slot order, which is put order or wire order; keys and values are
        // decoded and cached as they are reached.
        for (int _i = 0; _i < _topicsToSerDeClassNameCount; _i++) {
            LightProtoCodec.StringHolder _ksh = _topicsToSerDeClassNameKeys[_i];
            if (_ksh.s == null) {
                _ksh.s = LightProtoCodec.readString(_parsedBuffer, _ksh.idx, _ksh.len);
            }
            String _k = _ksh.s;
            LightProtoCodec.StringHolder _vsh = _topicsToSerDeClassNameValues[_i];
            if (_vsh.s == null) {
                _vsh.s = LightProtoCodec.readString(_parsedBuffer, _vsh.idx, _vsh.len);
            }
            String _v = _vsh.s;
            consumer.accept(_k, _v);
        }
    }

    /**
     * Returns the slot holding key, or -1. Up to 10 entries a linear scan decodes and compares
     * each key; above 10 a HashMap of all keys is built once and reused. With duplicate keys from
     * parsing, the scan returns the first matching slot, while the index, filled in slot order,
     * maps to the last one.
     */
    private int _findTopicsToSerDeClassNameKeyIndex(String key) {
        if (_topicsToSerDeClassNameCount == 0) return -1;
        // Example: with 11 entries the first lookup decodes all 11 keys into the index; later
        // lookups cost one hash probe until clear drops the index.
        if (_topicsToSerDeClassNameCount > 10) {
            if (_topicsToSerDeClassNameIndex == null) {
                _topicsToSerDeClassNameIndex = new HashMap<>();
                for (int _i = 0; _i < _topicsToSerDeClassNameCount; _i++) {
                    LightProtoCodec.StringHolder _sh = _topicsToSerDeClassNameKeys[_i];
                    if (_sh.s == null) {
                        _sh.s = LightProtoCodec.readString(_parsedBuffer, _sh.idx, _sh.len);
                    }
                    _topicsToSerDeClassNameIndex.put(_sh.s, _i);
                }
            }
            Integer _idx = _topicsToSerDeClassNameIndex.get(key);
            return _idx != null ? _idx : -1;
        }
        for (int _i = 0; _i < _topicsToSerDeClassNameCount; _i++) {
            LightProtoCodec.StringHolder _sh = _topicsToSerDeClassNameKeys[_i];
            if (_sh.s == null) {
                _sh.s = LightProtoCodec.readString(_parsedBuffer, _sh.idx, _sh.len);
            }
            if (key.equals(_sh.s)) return _i;
        }
        return -1;
    }

    /**
     * Makes room for one more entry: allocates 4 slots on first use and doubles both arrays when
     * full, 4 to 8 to 16, keeping the existing holders.
     */
    private void _ensureTopicsToSerDeClassNameCapacity() {
        if (_topicsToSerDeClassNameKeys == null) {
            _topicsToSerDeClassNameKeys = new LightProtoCodec.StringHolder[4];
            _topicsToSerDeClassNameValues = new LightProtoCodec.StringHolder[4];
        }
        // Both arrays always grow together, so checking the keys array's length covers the values
        // array as well.
        if (_topicsToSerDeClassNameKeys.length == _topicsToSerDeClassNameCount) {
            _topicsToSerDeClassNameKeys = Arrays.copyOf(_topicsToSerDeClassNameKeys, _topicsToSerDeClassNameCount * 2);
            _topicsToSerDeClassNameValues = Arrays.copyOf(_topicsToSerDeClassNameValues, _topicsToSerDeClassNameCount * 2);
        }
    }

    /**
     * <code>map&lt;string, string&gt; topicsToSerDeClassName = 4;</code>
     */
    
    
    
    
    
    public void putTopicsToSerDeClassName(String key, String value) {
        // An existing key has its value replaced in place and the count stays the same.
        int _idx = _findTopicsToSerDeClassNameKeyIndex(key);
        if (_idx >= 0) {
            LightProtoCodec.StringHolder _vsh = _topicsToSerDeClassNameValues[_idx];
            if (_vsh == null) {
                _vsh = new LightProtoCodec.StringHolder();
                _topicsToSerDeClassNameValues[_idx] = _vsh;
            }
            _vsh.s = value;
            // Offset -1 marks the holder as string-backed, so writes encode the new value instead
            // of copying old parsed bytes.
            _vsh.idx = -1;
            _vsh.len = LightProtoCodec.computeStringUTF8Size(value);
            _cachedSize = -1;
            return;
        }
        // A new key takes the slot at the current count, reusing any holder left there by an
        // earlier clear.
        _ensureTopicsToSerDeClassNameCapacity();
        LightProtoCodec.StringHolder _ksh = _topicsToSerDeClassNameKeys[_topicsToSerDeClassNameCount];
        if (_ksh == null) {
            _ksh = new LightProtoCodec.StringHolder();
            _topicsToSerDeClassNameKeys[_topicsToSerDeClassNameCount] = _ksh;
        }
        _ksh.s = key;
        _ksh.idx = -1;
        _ksh.len = LightProtoCodec.computeStringUTF8Size(key);
        LightProtoCodec.StringHolder _vsh = _topicsToSerDeClassNameValues[_topicsToSerDeClassNameCount];
        if (_vsh == null) {
            _vsh = new LightProtoCodec.StringHolder();
            _topicsToSerDeClassNameValues[_topicsToSerDeClassNameCount] = _vsh;
        }
        _vsh.s = value;
        _vsh.idx = -1;
        _vsh.len = LightProtoCodec.computeStringUTF8Size(value);
        // The index exists only above 10 entries; when present it gets the new slot so hash
        // lookups find this key.
        if (_topicsToSerDeClassNameIndex != null) {
            _topicsToSerDeClassNameIndex.put(key, _topicsToSerDeClassNameCount);
        }
        // Incremented last, so the slot is completely filled before lookups and writers can see
        // it.
        _topicsToSerDeClassNameCount++;
        _cachedSize = -1;
    }

    /**
     * <code>map&lt;string, string&gt; topicsToSerDeClassName = 4;</code>
     */
    
    
    
    
    
    public SourceSpec clearTopicsToSerDeClassName() {
        // Resetting the count empties the map; holders in the arrays are kept and overwritten by
        // later puts or parses.
        _topicsToSerDeClassNameCount = 0;
        _topicsToSerDeClassNameIndex = null;
        _cachedSize = -1;
        return this;
    }

    // map<string, .proto.ConsumerSpec> inputSpecs = 10;
    private LightProtoCodec.StringHolder[] _inputSpecsKeys = null;
    /**
     * Nested message values parallel _inputSpecsKeys; they belong to this message and are reused
     * through clear() when a slot is filled again.
     */
    private ConsumerSpec[] _inputSpecsValues = null;
    private int _inputSpecsCount = 0;
    /**
     * Same lazily built key index as the other map, used only above 10 entries.
     */
    private HashMap<String, Integer> _inputSpecsIndex = null;
    private static final int _INPUT_SPECS_FIELD_NUMBER = 10;
    /**
     * Field 10, length-delimited: 10<<3|2 = 82.
     */
    private static final int _INPUT_SPECS_TAG = 82;
    private static final int _INPUT_SPECS_TAG_SIZE = LightProtoCodec.computeVarIntSize(_INPUT_SPECS_TAG);
    /**
     * Same entry layout as the other map: key under tag 10, value under tag 18, the value here
     * being a nested message.
     */
    private static final int _INPUT_SPECS_TAG_KEY_TAG = 10;
    private static final int _INPUT_SPECS_TAG_VALUE_TAG = 18;

    /**
     * <code>map&lt;string, .proto.ConsumerSpec&gt; inputSpecs = 10;</code>
     */
    
    
    
    
    
    public int getInputSpecsCount() {
        return _inputSpecsCount;
    }

    /**
     * <code>map&lt;string, .proto.ConsumerSpec&gt; inputSpecs = 10;</code>
     */
    
    
    
    
    
    public ConsumerSpec getInputSpecs(String key) {
        int _idx = _findInputSpecsKeyIndex(key);
        if (_idx < 0) throw new IllegalArgumentException("Key not found in map field 'inputSpecs'");
        // Returns the stored instance itself, not a copy, so changes made to it show up in this
        // message.
        return _inputSpecsValues[_idx];
    }

    /**
     * <code>map&lt;string, .proto.ConsumerSpec&gt; inputSpecs = 10;</code>
     */
    
    
    
    
    
    public void forEachInputSpecs(BiConsumer<String, ConsumerSpec> consumer) {
        for (int _i = 0; _i < _inputSpecsCount; _i++) {
            LightProtoCodec.StringHolder _ksh = _inputSpecsKeys[_i];
            if (_ksh.s == null) {
                _ksh.s = LightProtoCodec.readString(_parsedBuffer, _ksh.idx, _ksh.len);
            }
            String _k = _ksh.s;
            // Values need no decoding; they are nested objects filled in during parsing.
            ConsumerSpec _v = _inputSpecsValues[_i];
            consumer.accept(_k, _v);
        }
    }

    /**
     * Same lookup strategy as the other map: linear scan up to 10 entries, lazily built HashMap
     * above that.
     */
    private int _findInputSpecsKeyIndex(String key) {
        if (_inputSpecsCount == 0) return -1;
        if (_inputSpecsCount > 10) {
            if (_inputSpecsIndex == null) {
                _inputSpecsIndex = new HashMap<>();
                for (int _i = 0; _i < _inputSpecsCount; _i++) {
                    LightProtoCodec.StringHolder _sh = _inputSpecsKeys[_i];
                    if (_sh.s == null) {
                        _sh.s = LightProtoCodec.readString(_parsedBuffer, _sh.idx, _sh.len);
                    }
                    _inputSpecsIndex.put(_sh.s, _i);
                }
            }
            Integer _idx = _inputSpecsIndex.get(key);
            return _idx != null ? _idx : -1;
        }
        for (int _i = 0; _i < _inputSpecsCount; _i++) {
            LightProtoCodec.StringHolder _sh = _inputSpecsKeys[_i];
            if (_sh.s == null) {
                _sh.s = LightProtoCodec.readString(_parsedBuffer, _sh.idx, _sh.len);
            }
            if (key.equals(_sh.s)) return _i;
        }
        return -1;
    }

    /**
     * Grows keys and values together from 4 slots, doubling when full; copyOf keeps the existing
     * ConsumerSpec objects for reuse.
     */
    private void _ensureInputSpecsCapacity() {
        if (_inputSpecsKeys == null) {
            _inputSpecsKeys = new LightProtoCodec.StringHolder[4];
            _inputSpecsValues = new ConsumerSpec[4];
        }
        if (_inputSpecsKeys.length == _inputSpecsCount) {
            _inputSpecsKeys = Arrays.copyOf(_inputSpecsKeys, _inputSpecsCount * 2);
            _inputSpecsValues = Arrays.copyOf(_inputSpecsValues, _inputSpecsCount * 2);
        }
    }

    /**
     * <code>map&lt;string, .proto.ConsumerSpec&gt; inputSpecs = 10;</code>
     */
    
    
    
    
    
    public ConsumerSpec putInputSpecs(String key) {
        // Returns the value for the caller to fill instead of taking one; for an existing key that
        // is the current value, unchanged, so two calls with the same key share one entry.
        int _idx = _findInputSpecsKeyIndex(key);
        if (_idx >= 0) {
            // The caller may change the returned message, so the cached size is dropped even
            // though nothing here changed.
            _cachedSize = -1;
            return _inputSpecsValues[_idx];
        }
        _ensureInputSpecsCapacity();
        LightProtoCodec.StringHolder _ksh = _inputSpecsKeys[_inputSpecsCount];
        if (_ksh == null) {
            _ksh = new LightProtoCodec.StringHolder();
            _inputSpecsKeys[_inputSpecsCount] = _ksh;
        }
        _ksh.s = key;
        _ksh.idx = -1;
        _ksh.len = LightProtoCodec.computeStringUTF8Size(key);
        // A slot past the count may still hold a ConsumerSpec from before a clear; clearing it
        // reuses the object, and an empty slot gets a new one.
        if (_inputSpecsValues[_inputSpecsCount] == null) {
            _inputSpecsValues[_inputSpecsCount] = new ConsumerSpec();
        } else {
            _inputSpecsValues[_inputSpecsCount].clear();
        }
        if (_inputSpecsIndex != null) {
            _inputSpecsIndex.put(key, _inputSpecsCount);
        }
        _cachedSize = -1;
        // Returns the slot's value and then advances the count.
        return _inputSpecsValues[_inputSpecsCount++];
    }

    /**
     * <code>map&lt;string, .proto.ConsumerSpec&gt; inputSpecs = 10;</code>
     */
    
    
    
    
    
    public SourceSpec clearInputSpecs() {
        // Values are left in their slots and only cleared when a slot is reused, so they keep
        // their contents until then.
        _inputSpecsCount = 0;
        _inputSpecsIndex = null;
        _cachedSize = -1;
        return this;
    }

    // int64 timeoutMs = 6;
    private long timeoutMs;
    private static final int _TIMEOUT_MS_FIELD_NUMBER = 6;
    /**
     * Field 6, varint: 6<<3|0 = 48.
     */
    private static final int _TIMEOUT_MS_TAG = 48;
    private static final int _TIMEOUT_MS_TAG_SIZE = LightProtoCodec.computeVarIntSize(_TIMEOUT_MS_TAG);
    private static final int _TIMEOUT_MS_MASK = 0x40;

    /**
     * <code>int64 timeoutMs = 6;</code>
     */
    
    
    
    
    public long getTimeoutMs() {
        // Absent reads as 0.
        if ((_bitField0 & _TIMEOUT_MS_MASK) == 0) return 0L;
        return timeoutMs;
    }

    /**
     * <code>int64 timeoutMs = 6;</code>
     */
    
    
    
    
    
    public SourceSpec setTimeoutMs(long timeoutMs) {
        
        // Stored as a long and written as a 64-bit varint; a negative value takes the full ten
        // varint bytes.
        this.timeoutMs = timeoutMs;
        _bitField0 |= _TIMEOUT_MS_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * <code>int64 timeoutMs = 6;</code>
     */
    
    
    
    

    public SourceSpec clearTimeoutMs() {
        _bitField0 &= ~_TIMEOUT_MS_MASK;
        _cachedSize = -1;
        return this;
    }

    // string topicsPattern = 7;
    private String topicsPattern;
    private int _topicsPatternBufferIdx = -1;
    private int _topicsPatternBufferLen = -1;
    private static final int _TOPICS_PATTERN_FIELD_NUMBER = 7;
    /**
     * Field 7, length-delimited: 7<<3|2 = 58.
     */
    private static final int _TOPICS_PATTERN_TAG = 58;
    private static final int _TOPICS_PATTERN_TAG_SIZE = LightProtoCodec.computeVarIntSize(_TOPICS_PATTERN_TAG);
    private static final int _TOPICS_PATTERN_MASK = 0x80;

    /**
     * <code>string topicsPattern = 7;</code>
     */
    
    
    
    
    public String getTopicsPattern() {
        if ((_bitField0 & _TOPICS_PATTERN_MASK) == 0) return "";
        if (topicsPattern == null) {
            // Decoded once from the parsed buffer and cached, like the other string fields.
            topicsPattern = LightProtoCodec.readString(_parsedBuffer, _topicsPatternBufferIdx,
                    _topicsPatternBufferLen);
        }
        return topicsPattern;
    }

    /**
     * <code>string topicsPattern = 7;</code>
     */
    
    
    
    
    
    public SourceSpec setTopicsPattern(String topicsPattern) {
        
        this.topicsPattern = topicsPattern;
        _bitField0 |= _TOPICS_PATTERN_MASK;
        _topicsPatternBufferIdx = -1;
        // Byte length recomputed here because the writers use it and not the string.
        _topicsPatternBufferLen = LightProtoCodec.computeStringUTF8Size(this.topicsPattern);
        _cachedSize = -1;
        return this;
    }

    /**
     * <code>string topicsPattern = 7;</code>
     */
    
    
    
    

    public SourceSpec clearTopicsPattern() {
        _bitField0 &= ~_TOPICS_PATTERN_MASK;
        _cachedSize = -1;
        return this;
    }

    // string builtin = 8;
    private String builtin;
    private int _builtinBufferIdx = -1;
    private int _builtinBufferLen = -1;
    private static final int _BUILTIN_FIELD_NUMBER = 8;
    /**
     * Field 8, length-delimited: 8<<3|2 = 66.
     */
    private static final int _BUILTIN_TAG = 66;
    private static final int _BUILTIN_TAG_SIZE = LightProtoCodec.computeVarIntSize(_BUILTIN_TAG);
    private static final int _BUILTIN_MASK = 0x100;

    /**
     * <code>string builtin = 8;</code>
     */
    
    
    
    
    public String getBuiltin() {
        if ((_bitField0 & _BUILTIN_MASK) == 0) return "";
        if (builtin == null) {
            // Lazily decoded on first access after a parse.
            builtin = LightProtoCodec.readString(_parsedBuffer, _builtinBufferIdx, _builtinBufferLen);
        }
        return builtin;
    }

    /**
     * <code>string builtin = 8;</code>
     */
    
    
    
    
    
    public SourceSpec setBuiltin(String builtin) {
        
        this.builtin = builtin;
        _bitField0 |= _BUILTIN_MASK;
        _builtinBufferIdx = -1;
        _builtinBufferLen = LightProtoCodec.computeStringUTF8Size(this.builtin);
        _cachedSize = -1;
        return this;
    }

    /**
     * <code>string builtin = 8;</code>
     */
    
    
    
    

    public SourceSpec clearBuiltin() {
        _bitField0 &= ~_BUILTIN_MASK;
        _cachedSize = -1;
        return this;
    }

    // string subscriptionName = 9;
    private String subscriptionName;
    private int _subscriptionNameBufferIdx = -1;
    private int _subscriptionNameBufferLen = -1;
    private static final int _SUBSCRIPTION_NAME_FIELD_NUMBER = 9;
    /**
     * Field 9, length-delimited: 9<<3|2 = 74.
     */
    private static final int _SUBSCRIPTION_NAME_TAG = 74;
    private static final int _SUBSCRIPTION_NAME_TAG_SIZE = LightProtoCodec.computeVarIntSize(_SUBSCRIPTION_NAME_TAG);
    private static final int _SUBSCRIPTION_NAME_MASK = 0x200;

    /**
     * <code>string subscriptionName = 9;</code>
     */
    
    
    
    
    public String getSubscriptionName() {
        if ((_bitField0 & _SUBSCRIPTION_NAME_MASK) == 0) return "";
        if (subscriptionName == null) {
            // Decoded from the parsed buffer on first access, then reused.
            subscriptionName = LightProtoCodec.readString(_parsedBuffer, _subscriptionNameBufferIdx,
                    _subscriptionNameBufferLen);
        }
        return subscriptionName;
    }

    /**
     * <code>string subscriptionName = 9;</code>
     */
    
    
    
    
    
    public SourceSpec setSubscriptionName(String subscriptionName) {
        
        this.subscriptionName = subscriptionName;
        _bitField0 |= _SUBSCRIPTION_NAME_MASK;
        _subscriptionNameBufferIdx = -1;
        _subscriptionNameBufferLen = LightProtoCodec.computeStringUTF8Size(this.subscriptionName);
        _cachedSize = -1;
        return this;
    }

    /**
     * <code>string subscriptionName = 9;</code>
     */
    
    
    
    

    public SourceSpec clearSubscriptionName() {
        _bitField0 &= ~_SUBSCRIPTION_NAME_MASK;
        _cachedSize = -1;
        return this;
    }

    // bool cleanupSubscription = 11;
    private boolean cleanupSubscription;
    private static final int _CLEANUP_SUBSCRIPTION_FIELD_NUMBER = 11;
    /**
     * Field 11, varint: 11<<3|0 = 88.
     */
    private static final int _CLEANUP_SUBSCRIPTION_TAG = 88;
    private static final int _CLEANUP_SUBSCRIPTION_TAG_SIZE = LightProtoCodec.computeVarIntSize(_CLEANUP_SUBSCRIPTION_TAG);
    private static final int _CLEANUP_SUBSCRIPTION_MASK = 0x400;
    /**
     * A bool is only written when true, as the one-byte varint 1, so its encoding is the tag plus
     * one byte: 1 + 1 = 2.
     */
    private static final int _CLEANUP_SUBSCRIPTION_TAG_TOTAL_SIZE = _CLEANUP_SUBSCRIPTION_TAG_SIZE + 1;

    /**
     * <code>bool cleanupSubscription = 11;</code>
     */
    
    
    
    
    public boolean isCleanupSubscription() {
        // Absent reads as false.
        if ((_bitField0 & _CLEANUP_SUBSCRIPTION_MASK) == 0) return false;
        return cleanupSubscription;
    }

    /**
     * <code>bool cleanupSubscription = 11;</code>
     */
    
    
    
    
    
    public SourceSpec setCleanupSubscription(boolean cleanupSubscription) {
        
        this.cleanupSubscription = cleanupSubscription;
        _bitField0 |= _CLEANUP_SUBSCRIPTION_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * <code>bool cleanupSubscription = 11;</code>
     */
    
    
    
    

    public SourceSpec clearCleanupSubscription() {
        _bitField0 &= ~_CLEANUP_SUBSCRIPTION_MASK;
        _cachedSize = -1;
        return this;
    }

    // .proto.SubscriptionPosition subscriptionPosition = 12;
    private int subscriptionPosition;
    private static final int _SUBSCRIPTION_POSITION_FIELD_NUMBER = 12;
    /**
     * Field 12, varint: 12<<3|0 = 96.
     */
    private static final int _SUBSCRIPTION_POSITION_TAG = 96;
    private static final int _SUBSCRIPTION_POSITION_TAG_SIZE = LightProtoCodec.computeVarIntSize(_SUBSCRIPTION_POSITION_TAG);
    private static final int _SUBSCRIPTION_POSITION_MASK = 0x800;

    /**
     * <code>.proto.SubscriptionPosition subscriptionPosition = 12;</code>
     */
    
    
    
    
    public SubscriptionPosition getSubscriptionPosition() {
        // Numbers with no constant map to UNRECOGNIZED here, as with getSubscriptionType.
        SubscriptionPosition _e = SubscriptionPosition.valueOf(getSubscriptionPositionValue());
        return _e != null ? _e : SubscriptionPosition.UNRECOGNIZED;
    }

    /**
     * <code>.proto.SubscriptionPosition subscriptionPosition = 12;</code>
     * @return The enum numeric value on the wire for subscriptionPosition.
     */
    
    
    
    
    public int getSubscriptionPositionValue() {
        if ((_bitField0 & _SUBSCRIPTION_POSITION_MASK) == 0) return 0;
        return subscriptionPosition;
    }

    /**
     * <code>.proto.SubscriptionPosition subscriptionPosition = 12;</code>
     */
    
    
    
    
    
    public SourceSpec setSubscriptionPosition(SubscriptionPosition subscriptionPosition) {
        
        // Stores the constant's number, so the raw int is what sizing, writing and equals use.
        this.subscriptionPosition = subscriptionPosition.getValue();
        _bitField0 |= _SUBSCRIPTION_POSITION_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * <code>.proto.SubscriptionPosition subscriptionPosition = 12;</code>
     */
    
    
    
    

    public SourceSpec clearSubscriptionPosition() {
        _bitField0 &= ~_SUBSCRIPTION_POSITION_MASK;
        _cachedSize = -1;
        return this;
    }

    // int64 negativeAckRedeliveryDelayMs = 13;
    private long negativeAckRedeliveryDelayMs;
    private static final int _NEGATIVE_ACK_REDELIVERY_DELAY_MS_FIELD_NUMBER = 13;
    /**
     * Field 13, varint: 13<<3|0 = 104.
     */
    private static final int _NEGATIVE_ACK_REDELIVERY_DELAY_MS_TAG = 104;
    private static final int _NEGATIVE_ACK_REDELIVERY_DELAY_MS_TAG_SIZE = LightProtoCodec.computeVarIntSize(_NEGATIVE_ACK_REDELIVERY_DELAY_MS_TAG);
    private static final int _NEGATIVE_ACK_REDELIVERY_DELAY_MS_MASK = 0x1000;

    /**
     * <code>int64 negativeAckRedeliveryDelayMs = 13;</code>
     */
    
    
    
    
    public long getNegativeAckRedeliveryDelayMs() {
        if ((_bitField0 & _NEGATIVE_ACK_REDELIVERY_DELAY_MS_MASK) == 0) return 0L;
        return negativeAckRedeliveryDelayMs;
    }

    /**
     * <code>int64 negativeAckRedeliveryDelayMs = 13;</code>
     */
    
    
    
    
    
    public SourceSpec setNegativeAckRedeliveryDelayMs(long negativeAckRedeliveryDelayMs) {
        
        // Written as a 64-bit varint when non-zero; 0 is treated as absent on the wire.
        this.negativeAckRedeliveryDelayMs = negativeAckRedeliveryDelayMs;
        _bitField0 |= _NEGATIVE_ACK_REDELIVERY_DELAY_MS_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * <code>int64 negativeAckRedeliveryDelayMs = 13;</code>
     */
    
    
    
    

    public SourceSpec clearNegativeAckRedeliveryDelayMs() {
        _bitField0 &= ~_NEGATIVE_ACK_REDELIVERY_DELAY_MS_MASK;
        _cachedSize = -1;
        return this;
    }

    // bool skipToLatest = 14;
    private boolean skipToLatest;
    private static final int _SKIP_TO_LATEST_FIELD_NUMBER = 14;
    /**
     * Field 14, varint: 14<<3|0 = 112, still below 128, so the tag stays one byte.
     */
    private static final int _SKIP_TO_LATEST_TAG = 112;
    private static final int _SKIP_TO_LATEST_TAG_SIZE = LightProtoCodec.computeVarIntSize(_SKIP_TO_LATEST_TAG);
    private static final int _SKIP_TO_LATEST_MASK = 0x2000;
    private static final int _SKIP_TO_LATEST_TAG_TOTAL_SIZE = _SKIP_TO_LATEST_TAG_SIZE + 1;

    /**
     * <code>bool skipToLatest = 14;</code>
     */
    
    
    
    
    public boolean isSkipToLatest() {
        if ((_bitField0 & _SKIP_TO_LATEST_MASK) == 0) return false;
        return skipToLatest;
    }

    /**
     * <code>bool skipToLatest = 14;</code>
     */
    
    
    
    
    
    public SourceSpec setSkipToLatest(boolean skipToLatest) {
        
        this.skipToLatest = skipToLatest;
        _bitField0 |= _SKIP_TO_LATEST_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * <code>bool skipToLatest = 14;</code>
     */
    
    
    
    

    public SourceSpec clearSkipToLatest() {
        _bitField0 &= ~_SKIP_TO_LATEST_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * One presence bit per singular field, using masks 0x1 to 0x8 and 0x40 to 0x2000; the map
     * fields have no bit and rely on their counts. clear() resets it to 0.
     */
    private int _bitField0;

    private static final int _REQUIRED_FIELDS_MASK0 = 0;

    /**
     * Size cache with three states: -1 means unknown; a value with the top bit set, stored by
     * getSerializedSize, holds the computed size in its low 31 bits; a plain non-negative value is
     * the input size parseFrom records when every field round-trips, used by _isSizeCached.
     */
    private int _cachedSize;

    /**
     * Appends the binary encoding at the writer index and returns its length. Sizing comes first:
     * it reserves space and also caches the nested inputSpecs sizes that _writeTo reuses through
     * _sizeForWrite. Heap buffers are written through their backing array, a direct buffer with
     * one NIO view is written through that view above 512 bytes, and every other buffer receives a
     * copy from a reusable scratch array.
     */
    @Override
    
    
    
    
    
    
    public int writeTo(ByteBuf _b) {
        int _serializedSize = getSerializedSize();
        // Both direct-write paths bypass ByteBuf's own growth, so capacity is ensured up front;
        // the scratch path relies on writeBytes growing the buffer itself.
        if (_b.hasArray() || _serializedSize > 512 && _b.nioBufferCount() == 1) {
            _b.ensureWritable(_serializedSize);
        }
        // The backing array is fetched only after ensureWritable, because growing the buffer may
        // swap in a new array; encoding starts at arrayOffset plus the writer index.
        if (_b.hasArray()) {
            int _writeIdx = _b.writerIndex();
            _writeTo(_b.array(), _b.arrayOffset() + _writeIdx);
            // Raw writes do not move the writer index, so it is advanced by hand by the
            // precomputed size.
            _b.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512 && _b.nioBufferCount() == 1) {
            int _writeIdx = _b.writerIndex();
            // The NIO view starts at the writer index, and _writeTo writes at absolute positions
            // from there.
            ByteBuffer _nb = _b.internalNioBuffer(_writeIdx, _serializedSize);
            _writeTo(_nb, _nb.position());
            _b.writerIndex(_writeIdx + _serializedSize);
        } else {
            // Small messages into direct buffers, and composite buffers, are encoded into a
            // scratch array and then copied in one writeBytes call.
            byte[] _s = LightProtoCodec.scratchFor(_scratch, _serializedSize);
            // Arrays up to 1 MiB (1048576 bytes) are kept for the next call; a larger one, for
            // example for a 2 MiB message, is not stored, so it does not stay attached to the
            // instance.
            if (_s.length <= 1024 * 1024) {
                _scratch = _s;
            }
            _writeTo(_s, 0);
            _b.writeBytes(_s, 0, _serializedSize);
        }
        return _serializedSize;
    }

    /**
     * Encodes into _a from offset _i and returns the offset after the last byte. Field order and
     * skip rules must match getSerializedSize exactly, because callers reserve that many bytes; a
     * field is skipped when unset or when it holds the proto3 default (empty string, 0, false).
     */
    @Override
    public int _writeTo(byte[] _a, int _i) {
        if ((_bitField0 & _CLASS_NAME_MASK) != 0 && _classNameBufferLen > 0) {
            _i = LightProtoCodec.writeRawByte(_a, _i, 10);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _classNameBufferLen);
            // A string-backed value is encoded from the String; a buffer-backed one is copied byte
            // for byte from the parsed buffer without being decoded.
            if (_classNameBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_a, _i, this.className, _classNameBufferLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _classNameBufferIdx, _a, _i, _classNameBufferLen);
            }
        }
        if ((_bitField0 & _CONFIGS_MASK) != 0 && _configsBufferLen > 0) {
            _i = LightProtoCodec.writeRawByte(_a, _i, 18);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _configsBufferLen);
            if (_configsBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_a, _i, this.configs, _configsBufferLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _configsBufferIdx, _a, _i, _configsBufferLen);
            }
        }
        if ((_bitField0 & _TYPE_CLASS_NAME_MASK) != 0 && _typeClassNameBufferLen > 0) {
            _i = LightProtoCodec.writeRawByte(_a, _i, 42);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _typeClassNameBufferLen);
            if (_typeClassNameBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_a, _i, this.typeClassName, _typeClassNameBufferLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _typeClassNameBufferIdx, _a, _i, _typeClassNameBufferLen);
            }
        }
        // Enum value 0 is the default and is never written.
        if ((_bitField0 & _SUBSCRIPTION_TYPE_MASK) != 0 && subscriptionType != 0) {
            _i = LightProtoCodec.writeRawByte(_a, _i, 24);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, subscriptionType);
        }
        // Each map entry becomes its own length-delimited record under tag 34, holding the key
        // (tag 10) and the value (tag 18). The entry length precedes its bytes, so it is summed
        // first: one tag byte, varint(len) and len for the key, and the same for the value.
        for (int _entryIdx = 0; _entryIdx < _topicsToSerDeClassNameCount; _entryIdx++) {
            int _entrySize = 0;
            _entrySize++;
            // Example: a 2-byte key and a 3-byte value give 1+1+2 + 1+1+3 = 9, written as 34, then
            // 9, then the nine entry bytes.
            _entrySize += LightProtoCodec.computeVarIntSize(_topicsToSerDeClassNameKeys[_entryIdx].len) + _topicsToSerDeClassNameKeys[_entryIdx].len;
            _entrySize++;
            _entrySize += LightProtoCodec.computeVarIntSize(_topicsToSerDeClassNameValues[_entryIdx].len) + _topicsToSerDeClassNameValues[_entryIdx].len;
            _i = LightProtoCodec.writeRawByte(_a, _i, 34);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _entrySize);
            _i = LightProtoCodec.writeRawByte(_a, _i, 10);
            LightProtoCodec.StringHolder _ksh = _topicsToSerDeClassNameKeys[_entryIdx];
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _ksh.len);
            if (_ksh.idx == -1) {
                _i = LightProtoCodec.writeRawString(_a, _i, _ksh.s, _ksh.len);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _ksh.idx, _a, _i, _ksh.len);
            }
            _i = LightProtoCodec.writeRawByte(_a, _i, 18);
            LightProtoCodec.StringHolder _vsh = _topicsToSerDeClassNameValues[_entryIdx];
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _vsh.len);
            if (_vsh.idx == -1) {
                _i = LightProtoCodec.writeRawString(_a, _i, _vsh.s, _vsh.len);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _vsh.idx, _a, _i, _vsh.len);
            }
        }
        // inputSpecs entries carry a nested message as value, sized through _sizeForWrite, which
        // returns the size cached by the getSerializedSize call made before this write.
        for (int _entryIdx = 0; _entryIdx < _inputSpecsCount; _entryIdx++) {
            int _entrySize = 0;
            _entrySize++;
            _entrySize += LightProtoCodec.computeVarIntSize(_inputSpecsKeys[_entryIdx].len) + _inputSpecsKeys[_entryIdx].len;
            _entrySize++;
            int _msgSize__entryIdx = _inputSpecsValues[_entryIdx]._sizeForWrite();
            _entrySize += LightProtoCodec.computeVarIntSize(_msgSize__entryIdx) + _msgSize__entryIdx;
            _i = LightProtoCodec.writeRawByte(_a, _i, 82);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _entrySize);
            _i = LightProtoCodec.writeRawByte(_a, _i, 10);
            LightProtoCodec.StringHolder _ksh = _inputSpecsKeys[_entryIdx];
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _ksh.len);
            if (_ksh.idx == -1) {
                _i = LightProtoCodec.writeRawString(_a, _i, _ksh.s, _ksh.len);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _ksh.idx, _a, _i, _ksh.len);
            }
            _i = LightProtoCodec.writeRawByte(_a, _i, 18);
            // The nested size is requested again for the length prefix; with it already cached
            // this is a lookup, not a recomputation.
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _inputSpecsValues[_entryIdx]._sizeForWrite());
            // The nested message writes its own fields directly after its length prefix.
            _i = _inputSpecsValues[_entryIdx]._writeTo(_a, _i);
        }
        if ((_bitField0 & _TIMEOUT_MS_MASK) != 0 && timeoutMs != 0L) {
            _i = LightProtoCodec.writeRawByte(_a, _i, 48);
            // int64 values go out as 64-bit varints.
            _i = LightProtoCodec.writeRawVarInt64(_a, _i, timeoutMs);
        }
        if ((_bitField0 & _TOPICS_PATTERN_MASK) != 0 && _topicsPatternBufferLen > 0) {
            _i = LightProtoCodec.writeRawByte(_a, _i, 58);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _topicsPatternBufferLen);
            if (_topicsPatternBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_a, _i, this.topicsPattern, _topicsPatternBufferLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _topicsPatternBufferIdx, _a, _i, _topicsPatternBufferLen);
            }
        }
        if ((_bitField0 & _BUILTIN_MASK) != 0 && _builtinBufferLen > 0) {
            _i = LightProtoCodec.writeRawByte(_a, _i, 66);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _builtinBufferLen);
            if (_builtinBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_a, _i, this.builtin, _builtinBufferLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _builtinBufferIdx, _a, _i, _builtinBufferLen);
            }
        }
        if ((_bitField0 & _SUBSCRIPTION_NAME_MASK) != 0 && _subscriptionNameBufferLen > 0) {
            _i = LightProtoCodec.writeRawByte(_a, _i, 74);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _subscriptionNameBufferLen);
            if (_subscriptionNameBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_a, _i, this.subscriptionName, _subscriptionNameBufferLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _subscriptionNameBufferIdx, _a, _i, _subscriptionNameBufferLen);
            }
        }
        // Only true is written, as tag 88 followed by the single byte 1.
        if ((_bitField0 & _CLEANUP_SUBSCRIPTION_MASK) != 0 && cleanupSubscription) {
            _i = LightProtoCodec.writeRawByte(_a, _i, 88);
            _i = LightProtoCodec.writeRawByte(_a, _i, cleanupSubscription ? 1 : 0);
        }
        if ((_bitField0 & _SUBSCRIPTION_POSITION_MASK) != 0 && subscriptionPosition != 0) {
            _i = LightProtoCodec.writeRawByte(_a, _i, 96);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, subscriptionPosition);
        }
        if ((_bitField0 & _NEGATIVE_ACK_REDELIVERY_DELAY_MS_MASK) != 0 && negativeAckRedeliveryDelayMs != 0L) {
            _i = LightProtoCodec.writeRawByte(_a, _i, 104);
            _i = LightProtoCodec.writeRawVarInt64(_a, _i, negativeAckRedeliveryDelayMs);
        }
        if ((_bitField0 & _SKIP_TO_LATEST_MASK) != 0 && skipToLatest) {
            _i = LightProtoCodec.writeRawByte(_a, _i, 112);
            _i = LightProtoCodec.writeRawByte(_a, _i, skipToLatest ? 1 : 0);
        }
        // writeTo advances the writer index by the precomputed size, not by this returned offset,
        // so the two must agree.
        return _i;
    }

    /**
     * Same encoding as the byte[] overload, writing into _nb at absolute index _i; it has to stay
     * in step with that overload and with getSerializedSize.
     */
    public int _writeTo(ByteBuffer _nb, int _i) {
        if ((_bitField0 & _CLASS_NAME_MASK) != 0 && _classNameBufferLen > 0) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, 10);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _classNameBufferLen);
            if (_classNameBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_nb, _i, this.className, _classNameBufferLen);
            } else {
                // Copies parsed bytes straight from the source ByteBuf into the NIO buffer.
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _classNameBufferIdx, _nb, _i, _classNameBufferLen);
            }
        }
        if ((_bitField0 & _CONFIGS_MASK) != 0 && _configsBufferLen > 0) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, 18);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _configsBufferLen);
            if (_configsBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_nb, _i, this.configs, _configsBufferLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _configsBufferIdx, _nb, _i, _configsBufferLen);
            }
        }
        if ((_bitField0 & _TYPE_CLASS_NAME_MASK) != 0 && _typeClassNameBufferLen > 0) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, 42);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _typeClassNameBufferLen);
            if (_typeClassNameBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_nb, _i, this.typeClassName, _typeClassNameBufferLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _typeClassNameBufferIdx, _nb, _i, _typeClassNameBufferLen);
            }
        }
        if ((_bitField0 & _SUBSCRIPTION_TYPE_MASK) != 0 && subscriptionType != 0) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, 24);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, subscriptionType);
        }
        for (int _entryIdx = 0; _entryIdx < _topicsToSerDeClassNameCount; _entryIdx++) {
            int _entrySize = 0;
            _entrySize++;
            _entrySize += LightProtoCodec.computeVarIntSize(_topicsToSerDeClassNameKeys[_entryIdx].len) + _topicsToSerDeClassNameKeys[_entryIdx].len;
            _entrySize++;
            _entrySize += LightProtoCodec.computeVarIntSize(_topicsToSerDeClassNameValues[_entryIdx].len) + _topicsToSerDeClassNameValues[_entryIdx].len;
            _i = LightProtoCodec.writeRawByte(_nb, _i, 34);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _entrySize);
            _i = LightProtoCodec.writeRawByte(_nb, _i, 10);
            LightProtoCodec.StringHolder _ksh = _topicsToSerDeClassNameKeys[_entryIdx];
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _ksh.len);
            if (_ksh.idx == -1) {
                _i = LightProtoCodec.writeRawString(_nb, _i, _ksh.s, _ksh.len);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _ksh.idx, _nb, _i, _ksh.len);
            }
            _i = LightProtoCodec.writeRawByte(_nb, _i, 18);
            LightProtoCodec.StringHolder _vsh = _topicsToSerDeClassNameValues[_entryIdx];
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _vsh.len);
            if (_vsh.idx == -1) {
                _i = LightProtoCodec.writeRawString(_nb, _i, _vsh.s, _vsh.len);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _vsh.idx, _nb, _i, _vsh.len);
            }
        }
        for (int _entryIdx = 0; _entryIdx < _inputSpecsCount; _entryIdx++) {
            int _entrySize = 0;
            _entrySize++;
            _entrySize += LightProtoCodec.computeVarIntSize(_inputSpecsKeys[_entryIdx].len) + _inputSpecsKeys[_entryIdx].len;
            _entrySize++;
            int _msgSize__entryIdx = _inputSpecsValues[_entryIdx]._sizeForWrite();
            _entrySize += LightProtoCodec.computeVarIntSize(_msgSize__entryIdx) + _msgSize__entryIdx;
            _i = LightProtoCodec.writeRawByte(_nb, _i, 82);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _entrySize);
            _i = LightProtoCodec.writeRawByte(_nb, _i, 10);
            LightProtoCodec.StringHolder _ksh = _inputSpecsKeys[_entryIdx];
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _ksh.len);
            if (_ksh.idx == -1) {
                _i = LightProtoCodec.writeRawString(_nb, _i, _ksh.s, _ksh.len);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _ksh.idx, _nb, _i, _ksh.len);
            }
            _i = LightProtoCodec.writeRawByte(_nb, _i, 18);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _inputSpecsValues[_entryIdx]._sizeForWrite());
            // The nested message uses its own ByteBuffer writer, so its bytes land in the same
            // view right after the prefix.
            _i = _inputSpecsValues[_entryIdx]._writeTo(_nb, _i);
        }
        if ((_bitField0 & _TIMEOUT_MS_MASK) != 0 && timeoutMs != 0L) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, 48);
            _i = LightProtoCodec.writeRawVarInt64(_nb, _i, timeoutMs);
        }
        if ((_bitField0 & _TOPICS_PATTERN_MASK) != 0 && _topicsPatternBufferLen > 0) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, 58);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _topicsPatternBufferLen);
            if (_topicsPatternBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_nb, _i, this.topicsPattern, _topicsPatternBufferLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _topicsPatternBufferIdx, _nb, _i, _topicsPatternBufferLen);
            }
        }
        if ((_bitField0 & _BUILTIN_MASK) != 0 && _builtinBufferLen > 0) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, 66);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _builtinBufferLen);
            if (_builtinBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_nb, _i, this.builtin, _builtinBufferLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _builtinBufferIdx, _nb, _i, _builtinBufferLen);
            }
        }
        if ((_bitField0 & _SUBSCRIPTION_NAME_MASK) != 0 && _subscriptionNameBufferLen > 0) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, 74);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _subscriptionNameBufferLen);
            if (_subscriptionNameBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_nb, _i, this.subscriptionName, _subscriptionNameBufferLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _subscriptionNameBufferIdx, _nb, _i, _subscriptionNameBufferLen);
            }
        }
        if ((_bitField0 & _CLEANUP_SUBSCRIPTION_MASK) != 0 && cleanupSubscription) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, 88);
            _i = LightProtoCodec.writeRawByte(_nb, _i, cleanupSubscription ? 1 : 0);
        }
        if ((_bitField0 & _SUBSCRIPTION_POSITION_MASK) != 0 && subscriptionPosition != 0) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, 96);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, subscriptionPosition);
        }
        if ((_bitField0 & _NEGATIVE_ACK_REDELIVERY_DELAY_MS_MASK) != 0 && negativeAckRedeliveryDelayMs != 0L) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, 104);
            _i = LightProtoCodec.writeRawVarInt64(_nb, _i, negativeAckRedeliveryDelayMs);
        }
        if ((_bitField0 & _SKIP_TO_LATEST_MASK) != 0 && skipToLatest) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, 112);
            _i = LightProtoCodec.writeRawByte(_nb, _i, skipToLatest ? 1 : 0);
        }
        return _i;
    }

    /**
     * Computes the encoded byte count with the same skip rules and field order as _writeTo, then
     * stores it with the top bit set so repeat calls return it directly until a mutator resets the
     * cache.
     */
    @Override
    public int getSerializedSize() {
        // Only a top-bit-set value is below -1; masking restores the size, e.g. a stored
        // 0x80000014 gives 20. A parsed non-negative size fails this test, so it is recomputed.
        if (_cachedSize < -1) return _cachedSize & 0x7FFFFFFF;
        int _size = 0;
        if ((_bitField0 & _CLASS_NAME_MASK) != 0 && _classNameBufferLen > 0) {
            _size += _CLASS_NAME_TAG_SIZE;
            // The length prefix is a varint: one byte up to 127, two up to 16383, so a 200-byte
            // string costs 1 + 2 + 200 = 203 bytes.
            _size += LightProtoCodec.computeVarIntSize(_classNameBufferLen);
            _size += _classNameBufferLen;
        }
        if ((_bitField0 & _CONFIGS_MASK) != 0 && _configsBufferLen > 0) {
            _size += _CONFIGS_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_configsBufferLen);
            _size += _configsBufferLen;
        }
        if ((_bitField0 & _TYPE_CLASS_NAME_MASK) != 0 && _typeClassNameBufferLen > 0) {
            _size += _TYPE_CLASS_NAME_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_typeClassNameBufferLen);
            _size += _typeClassNameBufferLen;
        }
        if ((_bitField0 & _SUBSCRIPTION_TYPE_MASK) != 0 && subscriptionType != 0) {
            _size += _SUBSCRIPTION_TYPE_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(subscriptionType);
        }
        for (int _i = 0; _i < _topicsToSerDeClassNameCount; _i++) {
            int _entrySize = 0;
            _entrySize++;
            _entrySize += LightProtoCodec.computeVarIntSize(_topicsToSerDeClassNameKeys[_i].len) + _topicsToSerDeClassNameKeys[_i].len;
            _entrySize++;
            _entrySize += LightProtoCodec.computeVarIntSize(_topicsToSerDeClassNameValues[_i].len) + _topicsToSerDeClassNameValues[_i].len;
            // Each entry adds its tag, the varint of its length and the entry bytes; a 9-byte
            // entry costs 1 + 1 + 9 = 11.
            _size += _TOPICS_TO_SER_DE_CLASS_NAME_TAG_SIZE + LightProtoCodec.computeVarIntSize(_entrySize) + _entrySize;
        }
        for (int _i = 0; _i < _inputSpecsCount; _i++) {
            int _entrySize = 0;
            _entrySize++;
            _entrySize += LightProtoCodec.computeVarIntSize(_inputSpecsKeys[_i].len) + _inputSpecsKeys[_i].len;
            _entrySize++;
            // Calls getSerializedSize, not _sizeForWrite, so each nested message computes and
            // caches its own size here for the write that follows.
            int _msgSize__i = _inputSpecsValues[_i].getSerializedSize();
            _entrySize += LightProtoCodec.computeVarIntSize(_msgSize__i) + _msgSize__i;
            _size += _INPUT_SPECS_TAG_SIZE + LightProtoCodec.computeVarIntSize(_entrySize) + _entrySize;
        }
        if ((_bitField0 & _TIMEOUT_MS_MASK) != 0 && timeoutMs != 0L) {
            _size += _TIMEOUT_MS_TAG_SIZE;
            // Varint size of the 64-bit value, up to ten bytes.
            _size += LightProtoCodec.computeVarInt64Size(timeoutMs);
        }
        if ((_bitField0 & _TOPICS_PATTERN_MASK) != 0 && _topicsPatternBufferLen > 0) {
            _size += _TOPICS_PATTERN_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_topicsPatternBufferLen);
            _size += _topicsPatternBufferLen;
        }
        if ((_bitField0 & _BUILTIN_MASK) != 0 && _builtinBufferLen > 0) {
            _size += _BUILTIN_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_builtinBufferLen);
            _size += _builtinBufferLen;
        }
        if ((_bitField0 & _SUBSCRIPTION_NAME_MASK) != 0 && _subscriptionNameBufferLen > 0) {
            _size += _SUBSCRIPTION_NAME_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_subscriptionNameBufferLen);
            _size += _subscriptionNameBufferLen;
        }
        if ((_bitField0 & _CLEANUP_SUBSCRIPTION_MASK) != 0 && cleanupSubscription) {
            // Tag plus the single value byte, 2 bytes.
            _size += _CLEANUP_SUBSCRIPTION_TAG_TOTAL_SIZE;
        }
        if ((_bitField0 & _SUBSCRIPTION_POSITION_MASK) != 0 && subscriptionPosition != 0) {
            _size += _SUBSCRIPTION_POSITION_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(subscriptionPosition);
        }
        if ((_bitField0 & _NEGATIVE_ACK_REDELIVERY_DELAY_MS_MASK) != 0 && negativeAckRedeliveryDelayMs != 0L) {
            _size += _NEGATIVE_ACK_REDELIVERY_DELAY_MS_TAG_SIZE;
            _size += LightProtoCodec.computeVarInt64Size(negativeAckRedeliveryDelayMs);
        }
        if ((_bitField0 & _SKIP_TO_LATEST_MASK) != 0 && skipToLatest) {
            _size += _SKIP_TO_LATEST_TAG_TOTAL_SIZE;
        }
        // Setting the top bit marks the value as computed; a size of 0 becomes Integer.MIN_VALUE,
        // which is still below -1, so an empty message is cached as well.
        _cachedSize = _size | 0x80000000;
        return _size;
    }

    /**
     * Used by a parent message while writing: returns the cached size when one was computed,
     * otherwise computes it.
     */
    public int _sizeForWrite() {
        if (_cachedSize < -1) return _cachedSize & 0x7FFFFFFF;
        return getSerializedSize();
    }

    
    
    
    
    
    
    /**
     * Writes the set, non-default fields as a JSON object in the binary field order and returns
     * the number of bytes appended. The _first flag places a comma before every field except the
     * first one written.
     */
    public int writeJsonTo(ByteBuf _b) {
        int _wIdx = _b.writerIndex();
        _b.writeByte('{');
        boolean _first = true;
        if ((_bitField0 & _CLASS_NAME_MASK) != 0 && _classNameBufferLen > 0) {
            if (!_first) {
                _b.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "className");
            // Goes through the getter so buffer-backed strings are decoded and cached.
            LightProtoCodec.writeJsonString(_b, this.getClassName());
        }
        if ((_bitField0 & _CONFIGS_MASK) != 0 && _configsBufferLen > 0) {
            if (!_first) {
                _b.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "configs");
            LightProtoCodec.writeJsonString(_b, this.getConfigs());
        }
        if ((_bitField0 & _TYPE_CLASS_NAME_MASK) != 0 && _typeClassNameBufferLen > 0) {
            if (!_first) {
                _b.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "typeClassName");
            LightProtoCodec.writeJsonString(_b, this.getTypeClassName());
        }
        if ((_bitField0 & _SUBSCRIPTION_TYPE_MASK) != 0 && subscriptionType != 0) {
            if (!_first) {
                _b.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "subscriptionType");
            // writeJsonEnum receives the constant, which is null for a number with no constant,
            // together with the raw number.
            LightProtoCodec.writeJsonEnum(_b, SubscriptionType.valueOf(subscriptionType), subscriptionType);
        }
        // Maps become JSON objects keyed by the map keys; an empty map is left out entirely.
        if (_topicsToSerDeClassNameCount > 0) {
            if (!_first) {
                _b.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "topicsToSerDeClassName");
            _b.writeByte('{');
            for (int _i = 0; _i < _topicsToSerDeClassNameCount; _i++) {
                if (_i > 0) {
                    _b.writeByte(',');
                }
                LightProtoCodec.StringHolder _ksh = _topicsToSerDeClassNameKeys[_i];
                if (_ksh.s == null) {
                    _ksh.s = LightProtoCodec.readString(_parsedBuffer, _ksh.idx, _ksh.len);
                }
                LightProtoCodec.writeJsonString(_b, _ksh.s);
                _b.writeByte(':');
                LightProtoCodec.StringHolder _vsh = _topicsToSerDeClassNameValues[_i];
                if (_vsh.s == null) {
                    _vsh.s = LightProtoCodec.readString(_parsedBuffer, _vsh.idx, _vsh.len);
                }
                LightProtoCodec.writeJsonString(_b, _vsh.s);
            }
            _b.writeByte('}');
        }
        if (_inputSpecsCount > 0) {
            if (!_first) {
                _b.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "inputSpecs");
            _b.writeByte('{');
            for (int _i = 0; _i < _inputSpecsCount; _i++) {
                if (_i > 0) {
                    _b.writeByte(',');
                }
                LightProtoCodec.StringHolder _ksh = _inputSpecsKeys[_i];
                if (_ksh.s == null) {
                    _ksh.s = LightProtoCodec.readString(_parsedBuffer, _ksh.idx, _ksh.len);
                }
                LightProtoCodec.writeJsonString(_b, _ksh.s);
                _b.writeByte(':');
                // Each nested value writes its own JSON object in place.
                _inputSpecsValues[_i].writeJsonTo(_b);
            }
            _b.writeByte('}');
        }
        if ((_bitField0 & _TIMEOUT_MS_MASK) != 0 && timeoutMs != 0L) {
            if (!_first) {
                _b.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "timeoutMs");
            // 64-bit integers are written as quoted decimal strings, as the protobuf JSON mapping
            // does for int64, so 30000 becomes "30000".
            _b.writeByte('"');
            LightProtoCodec.writeJsonAscii(_b, Long.toString(timeoutMs));
            _b.writeByte('"');
        }
        if ((_bitField0 & _TOPICS_PATTERN_MASK) != 0 && _topicsPatternBufferLen > 0) {
            if (!_first) {
                _b.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "topicsPattern");
            LightProtoCodec.writeJsonString(_b, this.getTopicsPattern());
        }
        if ((_bitField0 & _BUILTIN_MASK) != 0 && _builtinBufferLen > 0) {
            if (!_first) {
                _b.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "builtin");
            LightProtoCodec.writeJsonString(_b, this.getBuiltin());
        }
        if ((_bitField0 & _SUBSCRIPTION_NAME_MASK) != 0 && _subscriptionNameBufferLen > 0) {
            if (!_first) {
                _b.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "subscriptionName");
            LightProtoCodec.writeJsonString(_b, this.getSubscriptionName());
        }
        if ((_bitField0 & _CLEANUP_SUBSCRIPTION_MASK) != 0 && cleanupSubscription) {
            if (!_first) {
                _b.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "cleanupSubscription");
            // This branch is only reached when the value is true, so it writes the literal true.
            LightProtoCodec.writeJsonAscii(_b, Boolean.toString(cleanupSubscription));
        }
        if ((_bitField0 & _SUBSCRIPTION_POSITION_MASK) != 0 && subscriptionPosition != 0) {
            if (!_first) {
                _b.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "subscriptionPosition");
            LightProtoCodec.writeJsonEnum(_b, SubscriptionPosition.valueOf(subscriptionPosition), subscriptionPosition);
        }
        if ((_bitField0 & _NEGATIVE_ACK_REDELIVERY_DELAY_MS_MASK) != 0 && negativeAckRedeliveryDelayMs != 0L) {
            if (!_first) {
                _b.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "negativeAckRedeliveryDelayMs");
            _b.writeByte('"');
            LightProtoCodec.writeJsonAscii(_b, Long.toString(negativeAckRedeliveryDelayMs));
            _b.writeByte('"');
        }
        if ((_bitField0 & _SKIP_TO_LATEST_MASK) != 0 && skipToLatest) {
            if (!_first) {
                _b.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "skipToLatest");
            LightProtoCodec.writeJsonAscii(_b, Boolean.toString(skipToLatest));
        }
        _b.writeByte('}');
        // Byte count is measured from the writer index saved at the start.
        return _b.writerIndex() - _wIdx;
    }

    /**
     * Renders into a temporary heap buffer that starts at 256 bytes and grows as needed, then
     * decodes it as UTF-8; the finally block releases the buffer even if writing throws.
     */
    public String toJson() {
        ByteBuf _b = Unpooled.buffer(256);
        try {
            writeJsonTo(_b);
            return _b.toString(StandardCharsets.UTF_8);
        } finally {
            _b.release();
        }
    }

    /**
     * Replaces the contents with the _size bytes starting at the buffer's reader index, moving the
     * reader index past them. Strings are not decoded; their offset and length are recorded and
     * the bytes skipped, so the buffer must keep those bytes unchanged until materialize() or
     * clear().
     */
    @Override
    
    public void parseFrom(ByteBuf _buffer, int _size) {
        // Starts from an empty message, so fields missing from the input read as defaults.
        clear();
        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            // Each case matches the full tag, so a known field arriving with a different wire type
            // falls to the default branch and is skipped.
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
                case _CLASS_NAME_TAG: {
                    _bitField0 |= _CLASS_NAME_MASK;
                    // Drops any string decoded from an earlier parse so the getter decodes the new
                    // bytes; if the field repeats, the last occurrence wins.
                    this.className = null;
                    _classNameBufferLen = LightProtoCodec.readVarInt(_buffer);
                    // The offset is an absolute index in _buffer, used later by readString and
                    // copyRawBytes.
                    _classNameBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_classNameBufferLen);
                    continue;
                }
                case _CONFIGS_TAG: {
                    _bitField0 |= _CONFIGS_MASK;
                    this.configs = null;
                    _configsBufferLen = LightProtoCodec.readVarInt(_buffer);
                    _configsBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_configsBufferLen);
                    continue;
                }
                case _TYPE_CLASS_NAME_TAG: {
                    _bitField0 |= _TYPE_CLASS_NAME_MASK;
                    this.typeClassName = null;
                    _typeClassNameBufferLen = LightProtoCodec.readVarInt(_buffer);
                    _typeClassNameBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_typeClassNameBufferLen);
                    continue;
                }
                case _SUBSCRIPTION_TYPE_TAG: {
                    _bitField0 |= _SUBSCRIPTION_TYPE_MASK;
                    // Stored raw, so numbers without an enum constant are kept.
                    this.subscriptionType = LightProtoCodec.readVarInt(_buffer);
                    continue;
                }
                case _TOPICS_TO_SER_DE_CLASS_NAME_TAG: {
                    // A map entry is read as its length followed by inner fields up to the entry's
                    // end, counting how many key and value fields appear.
                    final int _topicsToSerDeClassNameEntrySize = LightProtoCodec.readVarInt(_buffer);
                    final int _topicsToSerDeClassNameEntryEnd = _buffer.readerIndex() + _topicsToSerDeClassNameEntrySize;
                    int _topicsToSerDeClassNameKeyLen = 0;
                    int _topicsToSerDeClassNameKeyIdx = -1;
                    int _topicsToSerDeClassNameValueLen = 0;
                    int _topicsToSerDeClassNameValueIdx = -1;
                    int _topicsToSerDeClassNameKeyFields = 0;
                    int _topicsToSerDeClassNameValueFields = 0;
                    // The slot at the current count has to exist before it is filled below.
                    _ensureTopicsToSerDeClassNameCapacity();
                    while (_buffer.readerIndex() < _topicsToSerDeClassNameEntryEnd) {
                        final int _topicsToSerDeClassNameEntryTag = LightProtoCodec.readVarInt(_buffer);
                        switch (_topicsToSerDeClassNameEntryTag) {
                            case _TOPICS_TO_SER_DE_CLASS_NAME_TAG_KEY_TAG: {
                                _topicsToSerDeClassNameKeyLen = LightProtoCodec.readVarInt(_buffer);
                                _topicsToSerDeClassNameKeyIdx = _buffer.readerIndex();
                                _buffer.skipBytes(_topicsToSerDeClassNameKeyLen);
                                _topicsToSerDeClassNameKeyFields++;
                                break;
                            }
                            case _TOPICS_TO_SER_DE_CLASS_NAME_TAG_VALUE_TAG: {
                                _topicsToSerDeClassNameValueLen = LightProtoCodec.readVarInt(_buffer);
                                _topicsToSerDeClassNameValueIdx = _buffer.readerIndex();
                                _buffer.skipBytes(_topicsToSerDeClassNameValueLen);
                                _topicsToSerDeClassNameValueFields++;
                                break;
                            }
                            // Unknown inner fields are skipped and not kept.
                            default: {
                                _hasUnknownFields = true;
                                LightProtoCodec.skipUnknownField(_topicsToSerDeClassNameEntryTag, _buffer);
                            }
                        }
                    }
                    // An entry without exactly one key and one value re-encodes differently from
                    // its input, so the parsed size is not trusted.
                    if (_topicsToSerDeClassNameKeyFields != 1 || _topicsToSerDeClassNameValueFields != 1) {
                        _hasUnknownFields = true;
                    }
                    LightProtoCodec.StringHolder _topicsToSerDeClassNameKsh = _topicsToSerDeClassNameKeys[_topicsToSerDeClassNameCount];
                    if (_topicsToSerDeClassNameKsh == null) {
                        _topicsToSerDeClassNameKsh = new LightProtoCodec.StringHolder();
                        _topicsToSerDeClassNameKeys[_topicsToSerDeClassNameCount] = _topicsToSerDeClassNameKsh;
                    }
                    // When a key was seen, s stays null so it is decoded lazily from the recorded
                    // offset, with the last key field winning. When missing, an empty string with
                    // offset -1 and length 0 is stored, the proto3 default.
                    if(_topicsToSerDeClassNameKeyFields != 0)
                    {
                        // key has been provided or one of the fields is duplicated
                        _topicsToSerDeClassNameKsh.s = null;
                    }
                    else
                    {
                        // key has not been set by serialized message, complete the value with default
                        _topicsToSerDeClassNameKsh.s = "";
                    }
                    _topicsToSerDeClassNameKsh.idx = _topicsToSerDeClassNameKeyIdx;
                    _topicsToSerDeClassNameKsh.len = _topicsToSerDeClassNameKeyLen;
    
                    LightProtoCodec.StringHolder _topicsToSerDeClassNameVsh = _topicsToSerDeClassNameValues[_topicsToSerDeClassNameCount];
                    if (_topicsToSerDeClassNameVsh == null) {
                        _topicsToSerDeClassNameVsh = new LightProtoCodec.StringHolder();
                        _topicsToSerDeClassNameValues[_topicsToSerDeClassNameCount] = _topicsToSerDeClassNameVsh;
                    }
                    if(_topicsToSerDeClassNameValueFields != 0)
                    {
                        // value has been provided or one of the fields is duplicated
                        _topicsToSerDeClassNameVsh.s = null;
                    }
                    else
                    {
                        // value has not been set by serialized message, complete the value with default
                        _topicsToSerDeClassNameVsh.s = "";
                    }
                    _topicsToSerDeClassNameVsh.idx = _topicsToSerDeClassNameValueIdx;
                    _topicsToSerDeClassNameVsh.len = _topicsToSerDeClassNameValueLen;
                    // Entries are appended without checking for an existing equal key.
                    _topicsToSerDeClassNameCount++;
                    break;
                }
                case _INPUT_SPECS_TAG: {
                    final int _inputSpecsEntrySize = LightProtoCodec.readVarInt(_buffer);
                    final int _inputSpecsEntryEnd = _buffer.readerIndex() + _inputSpecsEntrySize;
                    int _inputSpecsKeyLen = 0;
                    int _inputSpecsKeyIdx = -1;
                    int _inputSpecsKeyFields = 0;
                    int _inputSpecsValueFields = 0;
                    _ensureInputSpecsCapacity();
                    // The slot's value is reset before the inner loop, so a missing value field
                    // leaves a default ConsumerSpec.
                    if (_inputSpecsValues[_inputSpecsCount] == null) {
                        _inputSpecsValues[_inputSpecsCount] = new ConsumerSpec();
                    } else {
                        _inputSpecsValues[_inputSpecsCount].clear();
                    }
                    while (_buffer.readerIndex() < _inputSpecsEntryEnd) {
                        final int _inputSpecsEntryTag = LightProtoCodec.readVarInt(_buffer);
                        switch (_inputSpecsEntryTag) {
                            case _INPUT_SPECS_TAG_KEY_TAG: {
                                _inputSpecsKeyLen = LightProtoCodec.readVarInt(_buffer);
                                _inputSpecsKeyIdx = _buffer.readerIndex();
                                _buffer.skipBytes(_inputSpecsKeyLen);
                                _inputSpecsKeyFields++;
                                break;
                            }
                            case _INPUT_SPECS_TAG_VALUE_TAG: {
                                int _inputSpecsMsgSize = LightProtoCodec.readVarInt(_buffer);
                                ConsumerSpec _inputSpecsMsg = _inputSpecsValues[_inputSpecsCount];
                                // Parses the nested message in place, moving the reader index past
                                // it.
                                _inputSpecsMsg.parseFrom(_buffer, _inputSpecsMsgSize);
                                // A nested message that could not trust its own parsed size makes
                                // this one's untrustworthy too.
                                if (!_inputSpecsMsg._isSizeCached()) {
                                    _hasUnknownFields = true;
                                }
                                _inputSpecsValueFields++;
                                break;
                            }
                            default: {
                                _hasUnknownFields = true;
                                LightProtoCodec.skipUnknownField(_inputSpecsEntryTag, _buffer);
                            }
                        }
                    }
                    if (_inputSpecsKeyFields != 1 || _inputSpecsValueFields != 1) {
                        _hasUnknownFields = true;
                    }
                    LightProtoCodec.StringHolder _inputSpecsKsh = _inputSpecsKeys[_inputSpecsCount];
                    if (_inputSpecsKsh == null) {
                        _inputSpecsKsh = new LightProtoCodec.StringHolder();
                        _inputSpecsKeys[_inputSpecsCount] = _inputSpecsKsh;
                    }
                    if(_inputSpecsKeyFields != 0)
                    {
                        // key has been provided or one of the fields is duplicated
                        _inputSpecsKsh.s = null;
                    }
                    else
                    {
                        // key has not been set by serialized message, complete the value with default
                        _inputSpecsKsh.s = "";
                    }
                    _inputSpecsKsh.idx = _inputSpecsKeyIdx;
                    _inputSpecsKsh.len = _inputSpecsKeyLen;
    
                    // As with the other map, entries are appended without checking for duplicate
                    // keys.
                    _inputSpecsCount++;
                    break;
                }
                case _TIMEOUT_MS_TAG: {
                    _bitField0 |= _TIMEOUT_MS_MASK;
                    // Read as a 64-bit varint, matching the int64 field type.
                    this.timeoutMs = LightProtoCodec.readVarInt64(_buffer);
                    continue;
                }
                case _TOPICS_PATTERN_TAG: {
                    _bitField0 |= _TOPICS_PATTERN_MASK;
                    this.topicsPattern = null;
                    _topicsPatternBufferLen = LightProtoCodec.readVarInt(_buffer);
                    _topicsPatternBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_topicsPatternBufferLen);
                    continue;
                }
                case _BUILTIN_TAG: {
                    _bitField0 |= _BUILTIN_MASK;
                    this.builtin = null;
                    _builtinBufferLen = LightProtoCodec.readVarInt(_buffer);
                    _builtinBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_builtinBufferLen);
                    continue;
                }
                case _SUBSCRIPTION_NAME_TAG: {
                    _bitField0 |= _SUBSCRIPTION_NAME_MASK;
                    this.subscriptionName = null;
                    _subscriptionNameBufferLen = LightProtoCodec.readVarInt(_buffer);
                    _subscriptionNameBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_subscriptionNameBufferLen);
                    continue;
                }
                case _CLEANUP_SUBSCRIPTION_TAG: {
                    _bitField0 |= _CLEANUP_SUBSCRIPTION_MASK;
                    // Read as a 64-bit varint so any encoded value is accepted; anything other
                    // than 0 or 1 counts as true but marks the message, since re-encoding would
                    // write the byte 1 instead, e.g. 2 becomes 1.
                    long _cleanupSubscription = LightProtoCodec.readVarInt64(_buffer);
                    if ((_cleanupSubscription & ~1L) != 0) {
                        _hasUnknownFields = true;
                    }
                    this.cleanupSubscription = _cleanupSubscription != 0;
                    continue;
                }
                case _SUBSCRIPTION_POSITION_TAG: {
                    _bitField0 |= _SUBSCRIPTION_POSITION_MASK;
                    // Stored raw, as with subscriptionType.
                    this.subscriptionPosition = LightProtoCodec.readVarInt(_buffer);
                    continue;
                }
                case _NEGATIVE_ACK_REDELIVERY_DELAY_MS_TAG: {
                    _bitField0 |= _NEGATIVE_ACK_REDELIVERY_DELAY_MS_MASK;
                    this.negativeAckRedeliveryDelayMs = LightProtoCodec.readVarInt64(_buffer);
                    continue;
                }
                case _SKIP_TO_LATEST_TAG: {
                    _bitField0 |= _SKIP_TO_LATEST_MASK;
                    long _skipToLatest = LightProtoCodec.readVarInt64(_buffer);
                    if ((_skipToLatest & ~1L) != 0) {
                        _hasUnknownFields = true;
                    }
                    this.skipToLatest = _skipToLatest != 0;
                    continue;
                }
                // Unknown fields are skipped and dropped, so re-encoding is shorter than the input
                // and the input size is not kept.
                default: {
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                }
            }
        }
        // A length that runs past _size leaves the reader beyond the message end, which is
        // reported as truncation.
        if (_buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }
        // When every field round-trips, the input length is recorded; _isSizeCached then reports
        // true to a parent's parse.
        if (!_hasUnknownFields) {
            this._cachedSize = _size;
        }
        // Kept so lazily decoded strings can be read later; the buffer's reference count is not
        // changed here.
        this._parsedBuffer = _buffer;
    }

    /**
     * True whenever _cachedSize is not -1: after a clean parse or after getSerializedSize.
     */
    public boolean _isSizeCached() {
        return _cachedSize != -1;
    }

    /**
     * Resets to an empty message while keeping arrays, holders and nested objects for reuse.
     * Strings are not nulled; the zeroed presence bits and counts hide them.
     */
    public SourceSpec clear() {
        // Both tests pass when the low 31 bits of _cachedSize exceed 65536: a parsed or computed
        // size of 70000 does, and so does -1, which masks to 0x7FFFFFFF. Those cases take the full
        // release path, which also drops the decoded strings.
        if (Integer.compareUnsigned(_cachedSize, 64 * 1024) > 0 && (_cachedSize & 0x7FFFFFFF) > 64 * 1024) {
            return _clearAndRelease();
        }

        // reset maps
        this._topicsToSerDeClassNameCount = 0;
        this._topicsToSerDeClassNameIndex = null;
        this._inputSpecsCount = 0;
        this._inputSpecsIndex = null;
        // Dropping the reference stops later lazy reads from the old buffer.
        this._parsedBuffer = null;
        this._cachedSize = -1;
        this._bitField0 = 0;
        return this;
    }

    /**
     * Does what clear() does and also nulls every decoded string, including map keys and values,
     * and releases nested values recursively so their memory can be reclaimed. Arrays and holders
     * themselves are kept.
     */
    public SourceSpec _clearAndRelease() {
        
        // clear string fields
        className = null;
        configs = null;
        typeClassName = null;

        // clear map fields
        for (int i = 0; i < _topicsToSerDeClassNameCount; i++) {
            // Only slots below the count are touched; holders past it keep whatever they held.
            _topicsToSerDeClassNameKeys[i].s = null;
        }
        for (int i = 0; i < _topicsToSerDeClassNameCount; i++) {
            _topicsToSerDeClassNameValues[i].s = null;
        }
        this._topicsToSerDeClassNameCount = 0;
        this._topicsToSerDeClassNameIndex = null;
        for (int i = 0; i < _inputSpecsCount; i++) {
            _inputSpecsKeys[i].s = null;
            
        }
        for (int i = 0; i < _inputSpecsCount; i++) {
            // Nested messages release their own strings too.
            _inputSpecsValues[i]._clearAndRelease();
        }
        this._inputSpecsCount = 0;
        this._inputSpecsIndex = null;

        topicsPattern = null;
        builtin = null;
        subscriptionName = null;

        // clear bytes
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Merges _other into this message without clearing first: set, non-default singular fields
     * overwrite, map entries are added or replace equal keys, and fields that are default in
     * _other leave this message's values alone. Strings are taken decoded, so the result does not
     * depend on _other's buffer.
     */
    public SourceSpec copyFrom(SourceSpec _other) {
        _cachedSize = -1;
        if ((_other._bitField0 & _CLASS_NAME_MASK) != 0 && _other._classNameBufferLen > 0) {
            // Reading through the getter decodes and caches the string inside _other as a side
            // effect.
            setClassName(_other.getClassName());
        }
        if ((_other._bitField0 & _CONFIGS_MASK) != 0 && _other._configsBufferLen > 0) {
            setConfigs(_other.getConfigs());
        }
        if ((_other._bitField0 & _TYPE_CLASS_NAME_MASK) != 0 && _other._typeClassNameBufferLen > 0) {
            setTypeClassName(_other.getTypeClassName());
        }
        if ((_other._bitField0 & _SUBSCRIPTION_TYPE_MASK) != 0 && _other.subscriptionType != 0) {
            // The enum number is copied raw with its bit, so a number with no enum constant
            // carries over, which the setter could not do.
            this.subscriptionType = _other.subscriptionType;
            _bitField0 |= _SUBSCRIPTION_TYPE_MASK;
        }
        for (int _i = 0; _i < _other._topicsToSerDeClassNameCount; _i++) {
            LightProtoCodec.StringHolder _ksh = _other._topicsToSerDeClassNameKeys[_i];
            if (_ksh.s == null) {
                // Decodes from _other's buffer, not this one's, and caches the result in _other's
                // holder.
                _ksh.s = LightProtoCodec.readString(_other._parsedBuffer, _ksh.idx, _ksh.len);
            }
            String _key = _ksh.s;
            LightProtoCodec.StringHolder _vsh = _other._topicsToSerDeClassNameValues[_i];
            if (_vsh.s == null) {
                _vsh.s = LightProtoCodec.readString(_other._parsedBuffer, _vsh.idx, _vsh.len);
            }
            putTopicsToSerDeClassName(_key, _vsh.s);
        }
        for (int _i = 0; _i < _other._inputSpecsCount; _i++) {
            LightProtoCodec.StringHolder _ksh = _other._inputSpecsKeys[_i];
            if (_ksh.s == null) {
                _ksh.s = LightProtoCodec.readString(_other._parsedBuffer, _ksh.idx, _ksh.len);
            }
            String _key = _ksh.s;
            // For a key already present this merges into the existing nested value instead of
            // replacing it.
            putInputSpecs(_key).copyFrom(_other._inputSpecsValues[_i]);
        }
        if ((_other._bitField0 & _TIMEOUT_MS_MASK) != 0 && _other.timeoutMs != 0L) {
            setTimeoutMs(_other.timeoutMs);
        }
        if ((_other._bitField0 & _TOPICS_PATTERN_MASK) != 0 && _other._topicsPatternBufferLen > 0) {
            setTopicsPattern(_other.getTopicsPattern());
        }
        if ((_other._bitField0 & _BUILTIN_MASK) != 0 && _other._builtinBufferLen > 0) {
            setBuiltin(_other.getBuiltin());
        }
        if ((_other._bitField0 & _SUBSCRIPTION_NAME_MASK) != 0 && _other._subscriptionNameBufferLen > 0) {
            setSubscriptionName(_other.getSubscriptionName());
        }
        if ((_other._bitField0 & _CLEANUP_SUBSCRIPTION_MASK) != 0 && _other.cleanupSubscription) {
            setCleanupSubscription(_other.cleanupSubscription);
        }
        if ((_other._bitField0 & _SUBSCRIPTION_POSITION_MASK) != 0 && _other.subscriptionPosition != 0) {
            this.subscriptionPosition = _other.subscriptionPosition;
            _bitField0 |= _SUBSCRIPTION_POSITION_MASK;
        }
        if ((_other._bitField0 & _NEGATIVE_ACK_REDELIVERY_DELAY_MS_MASK) != 0 && _other.negativeAckRedeliveryDelayMs != 0L) {
            setNegativeAckRedeliveryDelayMs(_other.negativeAckRedeliveryDelayMs);
        }
        if ((_other._bitField0 & _SKIP_TO_LATEST_MASK) != 0 && _other.skipToLatest) {
            setSkipToLatest(_other.skipToLatest);
        }
        return this;
    }

    /**
     * Wraps the array without copying and parses it as a JSON object.
     */
    public void parseFromJson(byte[] _a) {
        parseFromJson(Unpooled.wrappedBuffer(_a));
    }

    /**
     * Clears first, so fields missing from the JSON read as defaults.
     */
    public void parseFromJson(ByteBuf _b) {
        clear();
        _parseJsonObject(new LightProtoCodec.JsonReader(_b));
    }

    /**
     * Encodes the text as UTF-8 before parsing.
     */
    public void parseFromJson(String _json) {
        parseFromJson(_json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Reads one JSON object field by field through the reader, applying each known name through
     * its setter or put; an empty object leaves everything unset. Repeated names are applied in
     * order, so the last value wins for singular fields.
     */
    void _parseJsonObject(LightProtoCodec.JsonReader _r) {
        _r.expect((byte) '{');
        if (_r.tryConsume((byte) '}')) {
            return;
        }
        do {
            final String _fieldName = _r.readString();
            _r.expect((byte) ':');
            switch (_fieldName) {
                case "className": {
                    setClassName(_r.readString());
                    break;
                }
                case "configs": {
                    setConfigs(_r.readString());
                    break;
                }
                case "typeClassName": {
                    setTypeClassName(_r.readString());
                    break;
                }
                case "subscriptionType": {
                    // Accepts either the enum constant's name as a string or its number; the
                    // number is stored directly so one with no constant is kept.
                    this.subscriptionType = _r.peek() == '"'
                            ? SubscriptionType.valueOf(_r.readString()).getValue()
                            : _r.readInt();
                    _bitField0 |= _SUBSCRIPTION_TYPE_MASK;
                    // Set without a setter, so the size cache is reset by hand.
                    _cachedSize = -1;
                    break;
                }
                case "topicsToSerDeClassName": {
                    _r.expect((byte) '{');
                    if (!_r.tryConsume((byte) '}')) {
                        do {
                            final String _key = _r.readString();
                            _r.expect((byte) ':');
                            // Map values are strings; a repeated key replaces the earlier value.
                            putTopicsToSerDeClassName(_key, _r.readString());
                        } while (_r.tryConsume((byte) ','));
                        _r.expect((byte) '}');
                    }
                    break;
                }
                case "inputSpecs": {
                    _r.expect((byte) '{');
                    if (!_r.tryConsume((byte) '}')) {
                        do {
                            final String _key = _r.readString();
                            _r.expect((byte) ':');
                            // Each value is parsed as a JSON object by the nested message from the
                            // same underlying buffer.
                            putInputSpecs(_key).parseFromJson(_r.buf());
                        } while (_r.tryConsume((byte) ','));
                        _r.expect((byte) '}');
                    }
                    break;
                }
                case "timeoutMs": {
                    setTimeoutMs(_r.readLong());
                    break;
                }
                case "topicsPattern": {
                    setTopicsPattern(_r.readString());
                    break;
                }
                case "builtin": {
                    setBuiltin(_r.readString());
                    break;
                }
                case "subscriptionName": {
                    setSubscriptionName(_r.readString());
                    break;
                }
                case "cleanupSubscription": {
                    setCleanupSubscription(_r.readBool());
                    break;
                }
                case "subscriptionPosition": {
                    this.subscriptionPosition = _r.peek() == '"'
                            ? SubscriptionPosition.valueOf(_r.readString()).getValue()
                            : _r.readInt();
                    _bitField0 |= _SUBSCRIPTION_POSITION_MASK;
                    _cachedSize = -1;
                    break;
                }
                case "negativeAckRedeliveryDelayMs": {
                    setNegativeAckRedeliveryDelayMs(_r.readLong());
                    break;
                }
                case "skipToLatest": {
                    setSkipToLatest(_r.readBool());
                    break;
                }
                default: {
                    // Unknown names have their value skipped, whatever its JSON type.
                    _r.skipValue();
                    break;
                }
            }
        } while (_r.tryConsume((byte) ','));
        _r.expect((byte) '}');
    }

    /**
     * Decodes every buffer-backed string, including map keys and values and those in nested
     * values, marks each string-backed with offset -1, and drops the buffer reference. After this
     * the message no longer reads from the parsed buffer, so that buffer may be reused or
     * released.
     */
    @Override
    public void materialize() {
        // An offset of 0 or more means the bytes still live in the buffer; fields that are already
        // string-backed are left alone.
        if ((_bitField0 & _CLASS_NAME_MASK) != 0 && _classNameBufferIdx >= 0) {
            this.className = LightProtoCodec.readString(this._parsedBuffer, _classNameBufferIdx, _classNameBufferLen);
            _classNameBufferIdx = -1;
        }
        if ((_bitField0 & _CONFIGS_MASK) != 0 && _configsBufferIdx >= 0) {
            this.configs = LightProtoCodec.readString(this._parsedBuffer, _configsBufferIdx, _configsBufferLen);
            _configsBufferIdx = -1;
        }
        if ((_bitField0 & _TYPE_CLASS_NAME_MASK) != 0 && _typeClassNameBufferIdx >= 0) {
            this.typeClassName = LightProtoCodec.readString(this._parsedBuffer, _typeClassNameBufferIdx, _typeClassNameBufferLen);
            _typeClassNameBufferIdx = -1;
        }
        for (int _i = 0; _i < _topicsToSerDeClassNameCount; _i++) {
            LightProtoCodec.StringHolder _ksh = _topicsToSerDeClassNameKeys[_i];
            if (_ksh.idx >= 0) {
                _ksh.s = LightProtoCodec.readString(this._parsedBuffer, _ksh.idx, _ksh.len);
                _ksh.idx = -1;
            }
        }
        for (int _i = 0; _i < _topicsToSerDeClassNameCount; _i++) {
            LightProtoCodec.StringHolder _vsh = _topicsToSerDeClassNameValues[_i];
            if (_vsh.idx >= 0) {
                _vsh.s = LightProtoCodec.readString(this._parsedBuffer, _vsh.idx, _vsh.len);
                _vsh.idx = -1;
            }
        }
        for (int _i = 0; _i < _inputSpecsCount; _i++) {
            LightProtoCodec.StringHolder _ksh = _inputSpecsKeys[_i];
            if (_ksh.idx >= 0) {
                _ksh.s = LightProtoCodec.readString(this._parsedBuffer, _ksh.idx, _ksh.len);
                _ksh.idx = -1;
            }
        }
        for (int _i = 0; _i < _inputSpecsCount; _i++) {
            // Nested values decode their own buffer-backed strings.
            _inputSpecsValues[_i].materialize();
        }
        if ((_bitField0 & _TOPICS_PATTERN_MASK) != 0 && _topicsPatternBufferIdx >= 0) {
            this.topicsPattern = LightProtoCodec.readString(this._parsedBuffer, _topicsPatternBufferIdx, _topicsPatternBufferLen);
            _topicsPatternBufferIdx = -1;
        }
        if ((_bitField0 & _BUILTIN_MASK) != 0 && _builtinBufferIdx >= 0) {
            this.builtin = LightProtoCodec.readString(this._parsedBuffer, _builtinBufferIdx, _builtinBufferLen);
            _builtinBufferIdx = -1;
        }
        if ((_bitField0 & _SUBSCRIPTION_NAME_MASK) != 0 && _subscriptionNameBufferIdx >= 0) {
            this.subscriptionName = LightProtoCodec.readString(this._parsedBuffer, _subscriptionNameBufferIdx, _subscriptionNameBufferLen);
            _subscriptionNameBufferIdx = -1;
        }
        this._parsedBuffer = null;
    }

    /**
     * Compares field values through the getters, so an unset field equals one set to its default;
     * a cleared className matches one set to an empty string.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (!(_o instanceof SourceSpec _other)) {
            return false;
        }
        if (!Objects.equals(getClassName(), _other.getClassName())) {
            return false;
        }
        if (!Objects.equals(getConfigs(), _other.getConfigs())) {
            return false;
        }
        if (!Objects.equals(getTypeClassName(), _other.getTypeClassName())) {
            return false;
        }
        if (getSubscriptionTypeValue() != _other.getSubscriptionTypeValue()) {
            return false;
        }
        // Maps compare unordered: same count, and each key here must be found in _other with an
        // equal value.
        if (_topicsToSerDeClassNameCount != _other._topicsToSerDeClassNameCount) {
            return false;
        }
        for (int _i = 0; _i < _topicsToSerDeClassNameCount; _i++) {
            LightProtoCodec.StringHolder _ksh = _topicsToSerDeClassNameKeys[_i];
            if (_ksh.s == null) {
                _ksh.s = LightProtoCodec.readString(_parsedBuffer, _ksh.idx, _ksh.len);
            }
            // The lookup in _other may decode its keys or build its index as a side effect.
            int _oIdx = _other._findTopicsToSerDeClassNameKeyIndex(_ksh.s);
            if (_oIdx < 0) return false;
            LightProtoCodec.StringHolder _vsh1 = _topicsToSerDeClassNameValues[_i];
            if (_vsh1.s == null) {
                _vsh1.s = LightProtoCodec.readString(_parsedBuffer, _vsh1.idx, _vsh1.len);
            }
            LightProtoCodec.StringHolder _vsh2 = _other._topicsToSerDeClassNameValues[_oIdx];
            if (_vsh2.s == null) {
                _vsh2.s = LightProtoCodec.readString(_other._parsedBuffer, _vsh2.idx, _vsh2.len);
            }
            if (!Objects.equals(_vsh1.s, _vsh2.s)) return false;
        }
        if (_inputSpecsCount != _other._inputSpecsCount) {
            return false;
        }
        for (int _i = 0; _i < _inputSpecsCount; _i++) {
            LightProtoCodec.StringHolder _ksh = _inputSpecsKeys[_i];
            if (_ksh.s == null) {
                _ksh.s = LightProtoCodec.readString(_parsedBuffer, _ksh.idx, _ksh.len);
            }
            int _oIdx = _other._findInputSpecsKeyIndex(_ksh.s);
            if (_oIdx < 0) return false;
            // Nested values compare through ConsumerSpec.equals.
            if (!_inputSpecsValues[_i].equals(_other._inputSpecsValues[_oIdx])) return false;
        }
        if (getTimeoutMs() != _other.getTimeoutMs()) {
            return false;
        }
        if (!Objects.equals(getTopicsPattern(), _other.getTopicsPattern())) {
            return false;
        }
        if (!Objects.equals(getBuiltin(), _other.getBuiltin())) {
            return false;
        }
        if (!Objects.equals(getSubscriptionName(), _other.getSubscriptionName())) {
            return false;
        }
        if (isCleanupSubscription() != _other.isCleanupSubscription()) {
            return false;
        }
        if (getSubscriptionPositionValue() != _other.getSubscriptionPositionValue()) {
            return false;
        }
        if (getNegativeAckRedeliveryDelayMs() != _other.getNegativeAckRedeliveryDelayMs()) {
            return false;
        }
        if (isSkipToLatest() != _other.isSkipToLatest()) {
            return false;
        }
        return true;
    }

    /**
     * Combines the same values that equals compares, read through the same getters, so equal
     * messages hash alike.
     */
    @Override
    public int hashCode() {
        int _h = 0;
        _h = 31 * _h + Objects.hashCode(getClassName());
        _h = 31 * _h + Objects.hashCode(getConfigs());
        _h = 31 * _h + Objects.hashCode(getTypeClassName());
        _h = 31 * _h + getSubscriptionTypeValue();
        int _topicsToSerDeClassNameHash = 0;
        for (int _i = 0; _i < _topicsToSerDeClassNameCount; _i++) {
            int _eH = 0;
            LightProtoCodec.StringHolder _ksh = _topicsToSerDeClassNameKeys[_i];
            if (_ksh.s == null) {
                _ksh.s = LightProtoCodec.readString(_parsedBuffer, _ksh.idx, _ksh.len);
            }
            _eH = 31 * _eH + (_ksh.s.hashCode());
            LightProtoCodec.StringHolder _vsh = _topicsToSerDeClassNameValues[_i];
            if (_vsh.s == null) {
                _vsh.s = LightProtoCodec.readString(_parsedBuffer, _vsh.idx, _vsh.len);
            }
            _eH = 31 * _eH + (_vsh.s.hashCode());
            // Entry hashes are summed, so the map's hash does not depend on slot order, matching
            // the order-free comparison in equals.
            _topicsToSerDeClassNameHash += _eH;
        }
        _h = 31 * _h + _topicsToSerDeClassNameHash;
        int _inputSpecsHash = 0;
        for (int _i = 0; _i < _inputSpecsCount; _i++) {
            int _eH = 0;
            LightProtoCodec.StringHolder _ksh = _inputSpecsKeys[_i];
            if (_ksh.s == null) {
                _ksh.s = LightProtoCodec.readString(_parsedBuffer, _ksh.idx, _ksh.len);
            }
            _eH = 31 * _eH + (_ksh.s.hashCode());
            _eH = 31 * _eH + (_inputSpecsValues[_i].hashCode());
            _inputSpecsHash += _eH;
        }
        _h = 31 * _h + _inputSpecsHash;
        _h = 31 * _h + Long.hashCode(getTimeoutMs());
        _h = 31 * _h + Objects.hashCode(getTopicsPattern());
        _h = 31 * _h + Objects.hashCode(getBuiltin());
        _h = 31 * _h + Objects.hashCode(getSubscriptionName());
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        _h = 31 * _h + (isCleanupSubscription() ? 1231 : 1237);
        _h = 31 * _h + getSubscriptionPositionValue();
        _h = 31 * _h + Long.hashCode(getNegativeAckRedeliveryDelayMs());
        _h = 31 * _h + (isSkipToLatest() ? 1231 : 1237);
        return _h;
    }

    /**
     * Sizes an exact array first, which also caches nested sizes, then encodes into it from offset
     * 0.
     */
    public byte[] toByteArray() {
        byte[] a = new byte[getSerializedSize()];
        _writeTo(a, 0);
        return a;
    }

    /**
     * The wrapped buffer shares the array, so lazily decoded strings are read from it later; the
     * array must not change until materialize() or clear().
     */
    @Override
    public void parseFrom(byte[] a) {
        ByteBuf b = Unpooled.wrappedBuffer(a);
        parseFrom(b, b.readableBytes());
    }

    /**
     * Reusable encoding array for writeTo's fallback path, kept only up to 1 MiB.
     */
    private byte[] _scratch;

    /**
     * Source of buffer-backed strings after parseFrom; null after clear or materialize and for
     * messages built only through setters.
     */
    private ByteBuf _parsedBuffer;

}
