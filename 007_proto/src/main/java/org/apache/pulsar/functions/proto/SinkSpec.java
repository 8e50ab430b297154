/*
 * Holds one message with eight scalar fields, a nested ProducerSpec and two string-to-string maps,
 * and converts it between protobuf wire format, JSON and Java accessors. Parsing records each
 * string as an offset and length into the source ByteBuf and decodes it on first read, so the
 * buffer kept in _parsedBuffer must stay readable until materialize() copies every string out.
 * Setters and puts store plain Strings and reset _cachedSize to -1. getSerializedSize() sums the
 * encoded length and caches it, and the writers rely on that call having run so the nested
 * message's length prefix is known. Each field's presence is one bit in _bitField0, and an unset
 * string reads as "".
 */
package org.apache.pulsar.functions.proto;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.apache.pulsar.functions.proto.LightProtoCodec.StringHolder;

/**
 * Instances are mutable and reusable: clear() keeps the map holder arrays and the nested
 * ProducerSpec so a later parse or put can refill them. No method synchronizes, and even getters,
 * equals and hashCode write decoded strings back into fields and holders.
 */
public final class SinkSpec implements LightProtoCodec.LightProtoMessage {
  // LightProtoCodec: field 'className' (tag 10)
  private String className;
  /**
   * Offset of the UTF-8 bytes inside _parsedBuffer after a parse; -1 means the value lives in
   * className instead, which is how both writers and materialize() choose between copying raw
   * bytes and encoding the String.
   */
  private int _classNameBufferIdx = -1;
  /**
   * Encoded length in UTF-8 bytes, used both for size computation and writing; a length of 0 makes
   * both skip the field even when its presence bit is set.
   */
  private int _classNameBufferLen = -1;
  private static final int _CLASS_NAME_FIELD_NUMBER = 1;
  /**
   * Wire key per protobuf rules: field 1 shifted left by three, ORed with wire type 2 for
   * length-delimited data, giving 10; it fits in one varint byte, so the tag size is 1.
   */
  private static final int _CLASS_NAME_TAG = 10;
  private static final int _CLASS_NAME_TAG_SIZE = LightProtoCodec.computeVarIntSize(_CLASS_NAME_TAG);
  /**
   * Presence bit in _bitField0; each field owns a distinct power of two, from 1 here up to 256 for
   * the boolean.
   */
  private static final int _CLASS_NAME_MASK = 1;

  /**
   * <code>optional string className = 1;</code>
   * @return this
   */
  public SinkSpec clearClassName() {
    // Only the bit is dropped; the stale String and offsets stay but are unreachable because
    // getClassName() tests the bit first, and the next setter or parse overwrites them.
    _bitField0 &= ~_CLASS_NAME_MASK;
    _cachedSize = -1;
    return this;
  }

  /**
   * <code>optional string className = 1;</code>
   * @return the className
   */
  public String getClassName() {
    // An unset field reads as the empty string rather than null.
    if ((_bitField0 & _CLASS_NAME_MASK) == 0) return "";
    // A null cache after parseFrom means the value is still only an offset into _parsedBuffer; it
    // is decoded once here and the String is reused by later calls.
    if (className == null) {
      className = LightProtoCodec.readString(_parsedBuffer, _classNameBufferIdx, _classNameBufferLen);
    }
    return className;
  }

  /**
   * <code>optional string className = 1;</code>
   * @param className the className to set
   * @return this
   */
  public SinkSpec setClassName(final String className) {
    this.className = className;
    _bitField0 |= _CLASS_NAME_MASK;
    // Setting the offset to -1 makes _writeTo encode this String instead of copying bytes from an
    // earlier parsed buffer.
    _classNameBufferIdx = -1;
    // The UTF-8 length is measured now so getSerializedSize() needs no encoding pass.
    _classNameBufferLen = LightProtoCodec.computeStringUTF8Size(className);
    // Any change invalidates the cached size, since the encoded length may differ.
    _cachedSize = -1;
    return this;
  }

  // LightProtoCodec: field 'configs' (tag 18)
  private String configs;
  private int _configsBufferIdx = -1;
  private int _configsBufferLen = -1;
  private static final int _CONFIGS_FIELD_NUMBER = 2;
  /**
   * Field 2, wire type 2: (2 << 3) | 2 = 18.
   */
  private static final int _CONFIGS_TAG = 18;
  private static final int _CONFIGS_TAG_SIZE = LightProtoCodec.computeVarIntSize(_CONFIGS_TAG);
  private static final int _CONFIGS_MASK = 2;

  /**
   * <code>optional string configs = 2;</code>
   * @return this
   */
  public SinkSpec clearConfigs() {
    _bitField0 &= ~_CONFIGS_MASK;
    _cachedSize = -1;
    return this;
  }

  /**
   * <code>optional string configs = 2;</code>
   * @return the configs
   */
  public String getConfigs() {
    // Same read path as getClassName(): "" when unset, otherwise decoded lazily from the parsed
    // buffer.
    if ((_bitField0 & _CONFIGS_MASK) == 0) return "";
    if (configs == null) {
      configs = LightProtoCodec.readString(_parsedBuffer, _configsBufferIdx, _configsBufferLen);
    }
    return configs;
  }

  /**
   * <code>optional string configs = 2;</code>
   * @param configs the configs to set
   * @return this
   */
  public SinkSpec setConfigs(final String configs) {
    this.configs = configs;
    _bitField0 |= _CONFIGS_MASK;
    // Detaches the value from the parsed buffer so writers encode the new String.
    _configsBufferIdx = -1;
    _configsBufferLen = LightProtoCodec.computeStringUTF8Size(configs);
    _cachedSize = -1;
    return this;
  }

  // LightProtoCodec: field 'typeClassName' (tag 42)
  private String typeClassName;
  private int _typeClassNameBufferIdx = -1;
  private int _typeClassNameBufferLen = -1;
  private static final int _TYPE_CLASS_NAME_FIELD_NUMBER = 5;
  /**
   * Field 5, wire type 2: (5 << 3) | 2 = 42; the accessors follow the className pattern.
   */
  private static final int _TYPE_CLASS_NAME_TAG = 42;
  private static final int _TYPE_CLASS_NAME_TAG_SIZE = LightProtoCodec.computeVarIntSize(_TYPE_CLASS_NAME_TAG);
  private static final int _TYPE_CLASS_NAME_MASK = 4;

  /**
   * <code>optional string typeClassName = 5;</code>
   * @return this
   */
  public SinkSpec clearTypeClassName() {
    _bitField0 &= ~_TYPE_CLASS_NAME_MASK;
    _cachedSize = -1;
    return this;
  }

  /**
   * <code>optional string typeClassName = 5;</code>
   * @return the typeClassName
   */
  public String getTypeClassName() {
    if ((_bitField0 & _TYPE_CLASS_NAME_MASK) == 0) return "";
    // Decoded only once; later calls return the cached String.
    if (typeClassName == null) {
      typeClassName = LightProtoCodec.readString(_parsedBuffer, _typeClassNameBufferIdx, _typeClassNameBufferLen);
    }
    return typeClassName;
  }

  /**
   * <code>optional string typeClassName = 5;</code>
   * @param typeClassName the typeClassName to set
   * @return this
   */
  public SinkSpec setTypeClassName(final String typeClassName) {
    this.typeClassName = typeClassName;
    _bitField0 |= _TYPE_CLASS_NAME_MASK;
    _typeClassNameBufferIdx = -1;
    _typeClassNameBufferLen = LightProtoCodec.computeStringUTF8Size(typeClassName);
    _cachedSize = -1;
    return this;
  }

  // LightProtoCodec: field 'topic' (tag 26)
  private String topic;
  private int _topicBufferIdx = -1;
  private int _topicBufferLen = -1;
  private static final int _TOPIC_FIELD_NUMBER = 3;
  /**
   * Field 3, wire type 2: (3 << 3) | 2 = 26.
   */
  private static final int _TOPIC_TAG = 26;
  private static final int _TOPIC_TAG_SIZE = LightProtoCodec.computeVarIntSize(_TOPIC_TAG);
  private static final int _TOPIC_MASK = 8;

  /**
   * <code>optional string topic = 3;</code>
   * @return this
   */
  public SinkSpec clearTopic() {
    _bitField0 &= ~_TOPIC_MASK;
    _cachedSize = -1;
    return this;
  }

  /**
   * <code>optional string topic = 3;</code>
   * @return the topic
   */
  public String getTopic() {
    if ((_bitField0 & _TOPIC_MASK) == 0) return "";
    if (topic == null) {
      // Lazy decode from the offset recorded by parseFrom.
      topic = LightProtoCodec.readString(_parsedBuffer, _topicBufferIdx, _topicBufferLen);
    }
    return topic;
  }

  /**
   * <code>optional string topic = 3;</code>
   * @param topic the topic to set
   * @return this
   */
  public SinkSpec setTopic(final String topic) {
    this.topic = topic;
    _bitField0 |= _TOPIC_MASK;
    _topicBufferIdx = -1;
    _topicBufferLen = LightProtoCodec.computeStringUTF8Size(topic);
    _cachedSize = -1;
    return this;
  }

  // LightProtoCodec: field 'producerSpec' (tag 90)
  private ProducerSpec producerSpec;
  private static final int _PRODUCER_SPEC_FIELD_NUMBER = 11;
  /**
   * Field 11, wire type 2: (11 << 3) | 2 = 90, still under 128, so one tag byte.
   */
  private static final int _PRODUCER_SPEC_TAG = 90;
  private static final int _PRODUCER_SPEC_TAG_SIZE = LightProtoCodec.computeVarIntSize(_PRODUCER_SPEC_TAG);
  private static final int _PRODUCER_SPEC_MASK = 16;
  /**
   * <code>optional .org.apache.pulsar.functions.proto.ProducerSpec producerSpec = 11;</code>
   * @return whether the producerSpec field is set
   */
  public boolean hasProducerSpec() {
    // Presence comes from the bit alone; a nested object may exist while the field is unset.
    return (_bitField0 & _PRODUCER_SPEC_MASK) != 0;
  }

  /**
   * <code>optional .org.apache.pulsar.functions.proto.ProducerSpec producerSpec = 11;</code>
   * @return this
   */
  public SinkSpec clearProducerSpec() {
    // The nested instance is cleared and kept rather than dropped, so a later setProducerSpec()
    // reuses it.
    if (hasProducerSpec()) {
      producerSpec.clear();
    }
    _bitField0 &= ~_PRODUCER_SPEC_MASK;
    _cachedSize = -1;
    return this;
  }

  /**
   * <code>optional .org.apache.pulsar.functions.proto.ProducerSpec producerSpec = 11;</code>
   * @return the producerSpec
   */
  public ProducerSpec getProducerSpec() {
    // Creates an empty nested message on demand without setting the presence bit, so reading an
    // unset field does not make it appear in output, equals or hashCode.
    if (producerSpec == null) { producerSpec = new ProducerSpec(); }
    return producerSpec;
  }

  /**
   * <code>optional .org.apache.pulsar.functions.proto.ProducerSpec producerSpec = 11;</code>
   * @return the producerSpec
   */
  public ProducerSpec setProducerSpec() {
    // Marks the field present and returns the nested instance for the caller to fill; this
    // message's cached size is reset here, before the caller's edits to the nested object.
    if (producerSpec == null) { producerSpec = new ProducerSpec(); }
    _bitField0 |= _PRODUCER_SPEC_MASK;
    _cachedSize = -1;
    return producerSpec;
  }

  // LightProtoCodec: field 'serDeClassName' (tag 34)
  private static final int _SER_DE_CLASS_NAME_TAG_SIZE = LightProtoCodec.computeVarIntSize(34);
  private static final int _SER_DE_CLASS_NAME_MASK = 32;
  private String serDeClassName;
  private int _serDeClassNameBufferIdx = -1;
  private int _serDeClassNameBufferLen = -1;
  private static final int _SER_DE_CLASS_NAME_FIELD_NUMBER = 4;
  private static final int _SER_DE_CLASS_NAME_TAG = 34;

  /**
   * @return this
   */
  public SinkSpec clearSerDeClassName() {
    _bitField0 &= ~_SER_DE_CLASS_NAME_MASK;
    _cachedSize = -1;
    return this;
  }

  /**
   * @return the serDeClassName
   */
  public String getSerDeClassName() {
    // Same read path as getClassName().
    if ((_bitField0 & _SER_DE_CLASS_NAME_MASK) == 0) return "";
    if (serDeClassName == null) {
      serDeClassName = LightProtoCodec.readString(_parsedBuffer, _serDeClassNameBufferIdx, _serDeClassNameBufferLen);
    }
    return serDeClassName;
  }

  /**
   * @param serDeClassName the serDeClassName to set
   * @return this
   */
  public SinkSpec setSerDeClassName(final String serDeClassName) {
    this.serDeClassName = serDeClassName;
    _bitField0 |= _SER_DE_CLASS_NAME_MASK;
    // Offset -1 switches the writers to encoding this String.
    _serDeClassNameBufferIdx = -1;
    _serDeClassNameBufferLen = LightProtoCodec.computeStringUTF8Size(serDeClassName);
    _cachedSize = -1;
    return this;
  }

  // LightProtoCodec: field 'builtin' (tag 50)
  private String builtin;
  private int _builtinBufferIdx = -1;
  private int _builtinBufferLen = -1;
  private static final int _BUILTIN_FIELD_NUMBER = 6;
  /**
   * Field 6, wire type 2: (6 << 3) | 2 = 50.
   */
  private static final int _BUILTIN_TAG = 50;
  private static final int _BUILTIN_TAG_SIZE = LightProtoCodec.computeVarIntSize(_BUILTIN_TAG);
  private static final int _BUILTIN_MASK = 64;

  /**
   * @return this
   */
  public SinkSpec clearBuiltin() {
    _bitField0 &= ~_BUILTIN_MASK;
    _cachedSize = -1;
    return this;
  }

  /**
   * @return the builtin
   */
  public String getBuiltin() {
    if ((_bitField0 & _BUILTIN_MASK) == 0) return "";
    if (builtin == null) {
      // Lazy decode, cached after the first call.
      builtin = LightProtoCodec.readString(_parsedBuffer, _builtinBufferIdx, _builtinBufferLen);
    }
    return builtin;
  }

  /**
   * @param builtin the builtin to set
   * @return this
   */
  public SinkSpec setBuiltin(final String builtin) {
    this.builtin = builtin;
    _bitField0 |= _BUILTIN_MASK;
    _builtinBufferIdx = -1;
    _builtinBufferLen = LightProtoCodec.computeStringUTF8Size(builtin);
    _cachedSize = -1;
    return this;
  }

  // LightProtoCodec: field 'schemaType' (tag 58)
  private String schemaType;
  private int _schemaTypeBufferIdx = -1;
  private int _schemaTypeBufferLen = -1;
  private static final int _SCHEMA_TYPE_FIELD_NUMBER = 7;
  /**
   * Field 7, wire type 2: (7 << 3) | 2 = 58.
   */
  private static final int _SCHEMA_TYPE_TAG = 58;
  private static final int _SCHEMA_TYPE_TAG_SIZE = LightProtoCodec.computeVarIntSize(_SCHEMA_TYPE_TAG);
  private static final int _SCHEMA_TYPE_MASK = 128;

  /**
   * <code>optional string schemaType = 7;</code>
   * @return this
   */
  public SinkSpec clearSchemaType() {
    _bitField0 &= ~_SCHEMA_TYPE_MASK;
    _cachedSize = -1;
    return this;
  }

  /**
   * <code>optional string schemaType = 7;</code>
   * @return the schemaType
   */
  public String getSchemaType() {
    if ((_bitField0 & _SCHEMA_TYPE_MASK) == 0) return "";
    if (schemaType == null) {
      // Lazy decode, cached after the first call.
      schemaType = LightProtoCodec.readString(_parsedBuffer, _schemaTypeBufferIdx, _schemaTypeBufferLen);
    }
    return schemaType;
  }

  /**
   * <code>optional string schemaType = 7;</code>
   * @param schemaType the schemaType to set
   * @return this
   */
  public SinkSpec setSchemaType(final String schemaType) {
    this.schemaType = schemaType;
    _bitField0 |= _SCHEMA_TYPE_MASK;
    _schemaTypeBufferIdx = -1;
    _schemaTypeBufferLen = LightProtoCodec.computeStringUTF8Size(schemaType);
    _cachedSize = -1;
    return this;
  }

  // LightProtoCodec: field 'forwardSourceMessageProperty' (tag 64)
  private boolean forwardSourceMessageProperty;
  private static final int _FORWARD_SOURCE_MESSAGE_PROPERTY_FIELD_NUMBER = 8;
  /**
   * Field 8 with wire type 0 (varint): 8 << 3 = 64, one tag byte.
   */
  private static final int _FORWARD_SOURCE_MESSAGE_PROPERTY_TAG = 64;
  private static final int _FORWARD_SOURCE_MESSAGE_PROPERTY_TAG_SIZE = LightProtoCodec.computeVarIntSize(_FORWARD_SOURCE_MESSAGE_PROPERTY_TAG);
  private static final int _FORWARD_SOURCE_MESSAGE_PROPERTY_MASK = 256;

  /**
   * <code>optional bool forwardSourceMessageProperty = 8;</code>
   * @return this
   */
  public SinkSpec clearForwardSourceMessageProperty() {
    _bitField0 &= ~_FORWARD_SOURCE_MESSAGE_PROPERTY_MASK;
    _cachedSize = -1;
    return this;
  }

  /**
   * <code>optional bool forwardSourceMessageProperty = 8;</code>
   * @return the forwardSourceMessageProperty
   */
  public boolean isForwardSourceMessageProperty() {
    // An unset flag reads as false, whatever the stored boolean holds.
    if ((_bitField0 & _FORWARD_SOURCE_MESSAGE_PROPERTY_MASK) == 0) return false;
    return forwardSourceMessageProperty;
  }

  /**
   * <code>optional bool forwardSourceMessageProperty = 8;</code>
   * @param forwardSourceMessageProperty the forwardSourceMessageProperty to set
   * @return this
   */
  public SinkSpec setForwardSourceMessageProperty(final boolean forwardSourceMessageProperty) {
    this.forwardSourceMessageProperty = forwardSourceMessageProperty;
    // Setting false still marks the field present, yet the writers and JSON output emit it only
    // when true, so false and unset encode alike.
    _bitField0 |= _FORWARD_SOURCE_MESSAGE_PROPERTY_MASK;
    _cachedSize = -1;
    return this;
  }

  // LightProtoCodec: map field 'schemaProperties' (outer tag 74)
  private StringHolder[] _schemaPropertiesKeys = null;
  /**
   * Value holders share the slot index of their key; a holder carries either a decoded String in s
   * or an offset idx and byte length len into _parsedBuffer. The arrays can be longer than the
   * count and keep holders beyond it for reuse.
   */
  private StringHolder[] _schemaPropertiesValues = null;
  /**
   * Number of live entries; only slots below it are read or written out.
   */
  private int _schemaPropertiesCount = 0;
  /**
   * Built lazily by _findSchemaPropertiesKeyIndex once there are more than 10 entries; null means
   * lookups scan linearly, and every clear resets it to null.
   */
  private java.util.HashMap<String, Integer> _schemaPropertiesIndex = null;
  private static final int _SCHEMA_PROPERTIES_FIELD_NUMBER = 9;
  /**
   * Each map entry is written as its own length-delimited field 9: (9 << 3) | 2 = 74.
   */
  private static final int _SCHEMA_PROPERTIES_TAG = 74;
  private static final int _SCHEMA_PROPERTIES_TAG_SIZE = LightProtoCodec.computeVarIntSize(_SCHEMA_PROPERTIES_TAG);
  /**
   * Inside an entry the key is field 1 (tag 10) and the value field 2 (tag 18), the standard
   * layout of a protobuf map entry.
   */
  private static final int _SCHEMA_PROPERTIES_TAG_KEY_TAG = 10;
  private static final int _SCHEMA_PROPERTIES_TAG_VALUE_TAG = 18;
  /**
   * @return the number of schemaProperties map entries
   */
  public int getSchemaPropertiesCount() {
    return _schemaPropertiesCount;
  }

  /**
   * <code>map&lt;string, string&gt; schemaProperties = 9;</code>
   *
   * @param key the key in the schemaProperties map
   * @return the schemaProperties map value
   * @throws IllegalArgumentException if the key is not present
   */
  public String getSchemaProperties(final String key) {
    // Lookup uses the hashed index above 10 entries and a linear scan otherwise.
    final int _idx = _findSchemaPropertiesKeyIndex(key);
    if (_idx < 0) throw new IllegalArgumentException("Key not found in map field 'schemaProperties'");
    final StringHolder _sh = _schemaPropertiesValues[_idx];
    // The value is decoded on first access and cached in its holder for later calls.
    if (_sh.s == null) {
      _sh.s = LightProtoCodec.readString(_parsedBuffer, _sh.idx, _sh.len);
    }
    return _sh.s;
  }

  /**
   * Iterate over all schemaProperties map entries. The consumer receives
   * (key, value) pairs for each entry.
   *
   * @param consumer callback receiving (key, value)
   */
  public void forEachSchemaProperties(final java.util.function.BiConsumer<String, String> consumer) {
    // Visits entries in the order they were stored, by put or from the wire, decoding and caching
    // each key and value on the way; keys repeated on the wire are all visited.
    for (int _i = 0; _i < _schemaPropertiesCount; _i++) {
      final StringHolder _ksh = _schemaPropertiesKeys[_i];
      if (_ksh.s == null) {
        _ksh.s = LightProtoCodec.readString(_parsedBuffer, _ksh.idx, _ksh.len);
      }
      final String _k = _ksh.s;
      final StringHolder _vsh = _schemaPropertiesValues[_i];
      if (_vsh.s == null) {
        _vsh.s = LightProtoCodec.readString(_parsedBuffer, _vsh.idx, _vsh.len);
      }
      final String _v = _vsh.s;
      consumer.accept(_k, _v);
    }
  }

  private int _findSchemaPropertiesKeyIndex(final String key) {
    // An empty map returns -1 before touching the arrays, which may still be null.
    if (_schemaPropertiesCount == 0) return -1;
    // Above 10 entries a HashMap replaces the linear scan; at 10 or fewer, at most 10 equals calls
    // are made.
    if (_schemaPropertiesCount > 10) {
      if (_schemaPropertiesIndex == null) {
        // The index is built from every live key, decoding each. put overwrites, so if the wire
        // held the same key twice the index points at the later entry while the linear scan below
        // finds the earlier one.
        _schemaPropertiesIndex = new java.util.HashMap<>();
        for (int _i = 0; _i < _schemaPropertiesCount; _i++) {
          final StringHolder _sh = _schemaPropertiesKeys[_i];
          if (_sh.s == null) {
            _sh.s = LightProtoCodec.readString(_parsedBuffer, _sh.idx, _sh.len);
          }
          _schemaPropertiesIndex.put(_sh.s, _i);
        }
      }
      // HashMap.get returns null for a missing key, which is mapped to -1.
      Integer _idx = _schemaPropertiesIndex.get(key);
      return _idx != null ? _idx : -1;
    }
    for (int _i = 0; _i < _schemaPropertiesCount; _i++) {
      final StringHolder _sh = _schemaPropertiesKeys[_i];
      if (_sh.s == null) {
        _sh.s = LightProtoCodec.readString(_parsedBuffer, _sh.idx, _sh.len);
      }
      // equals is called on the argument, so a null key throws NullPointerException here when 1 to
      // 10 entries exist, while the hashed path above simply returns -1.
      if (key.equals(_sh.s)) return _i;
    }
    return -1;
  }

  private void _ensureSchemaPropertiesCapacity() {
    // First use allocates four slots for both arrays together, keeping them the same length.
    if (_schemaPropertiesKeys == null) {
      _schemaPropertiesKeys = new StringHolder[4];
      _schemaPropertiesValues = new StringHolder[4];
    }
    // Grows only when full, doubling both arrays: 4, 8, 16 and so on. copyOf keeps the existing
    // holders, and the new slots stay null until filled.
    if (_schemaPropertiesKeys.length == _schemaPropertiesCount) {
      _schemaPropertiesKeys = java.util.Arrays.copyOf(_schemaPropertiesKeys, _schemaPropertiesCount * 2);
      _schemaPropertiesValues = java.util.Arrays.copyOf(_schemaPropertiesValues, _schemaPropertiesCount * 2);
    }
  }

  /**
   * <code>map&lt;string, string&gt; schemaProperties = 9;</code>
   *
   * @param key the key in the schemaProperties map
   * @param value value to set
   */
  public void putSchemaProperties(final String key, final String value) {
    // An existing key keeps its slot and only the value holder is rewritten with the new String;
    // idx -1 detaches it from the parsed buffer.
    final int _idx = _findSchemaPropertiesKeyIndex(key);
    if (_idx >= 0) {
      StringHolder _vsh = _schemaPropertiesValues[_idx];
      if (_vsh == null) { _vsh = new StringHolder(); _schemaPropertiesValues[_idx] = _vsh; }
      _vsh.s = value; _vsh.idx = -1; _vsh.len = LightProtoCodec.computeStringUTF8Size(value);
      _cachedSize = -1;
      return;
    }
    // Capacity is checked before indexing slot _schemaPropertiesCount, which equals the array
    // length when the arrays are full.
    _ensureSchemaPropertiesCapacity();
    // Slots left by clearSchemaProperties() or clear() still hold holder objects, which are
    // reused; a null slot gets a new one.
    StringHolder _ksh = _schemaPropertiesKeys[_schemaPropertiesCount];
    if (_ksh == null) { _ksh = new StringHolder(); _schemaPropertiesKeys[_schemaPropertiesCount] = _ksh; }
    _ksh.s = key; _ksh.idx = -1; _ksh.len = LightProtoCodec.computeStringUTF8Size(key);
    StringHolder _vsh = _schemaPropertiesValues[_schemaPropertiesCount];
    if (_vsh == null) { _vsh = new StringHolder(); _schemaPropertiesValues[_schemaPropertiesCount] = _vsh; }
    _vsh.s = value; _vsh.idx = -1; _vsh.len = LightProtoCodec.computeStringUTF8Size(value);
    // A built index must learn the new key; when none exists yet, the next lookup over 10 entries
    // builds it from the arrays.
    if (_schemaPropertiesIndex != null) {
      _schemaPropertiesIndex.put(key, _schemaPropertiesCount);
    }
    // The count rises only after both holders are filled, so lookups never see a half-written
    // entry.
    _schemaPropertiesCount++;
    _cachedSize = -1;
  }


  /**
   * <code>map&lt;string, string&gt; schemaProperties = 9;</code>
   * @return this
   */
  public SinkSpec clearSchemaProperties() {
    // Only the count and index are reset; arrays and holders stay for reuse, keeping their old
    // strings until overwritten.
    _schemaPropertiesCount = 0;
    _schemaPropertiesIndex = null;
    _cachedSize = -1;
    return this;
  }

  // LightProtoCodec: map field 'consumerProperties' (outer tag 82)
  private StringHolder[] _consumerPropertiesKeys = null;
  /**
   * Same parallel-array layout and reuse rules as schemaProperties, for field 10.
   */
  private StringHolder[] _consumerPropertiesValues = null;
  private int _consumerPropertiesCount = 0;
  private java.util.HashMap<String, Integer> _consumerPropertiesIndex = null;
  private static final int _CONSUMER_PROPERTIES_FIELD_NUMBER = 10;
  /**
   * Field 10, wire type 2: (10 << 3) | 2 = 82.
   */
  private static final int _CONSUMER_PROPERTIES_TAG = 82;
  private static final int _CONSUMER_PROPERTIES_TAG_SIZE = LightProtoCodec.computeVarIntSize(_CONSUMER_PROPERTIES_TAG);
  private static final int _CONSUMER_PROPERTIES_TAG_KEY_TAG = 10;
  private static final int _CONSUMER_PROPERTIES_TAG_VALUE_TAG = 18;
  /**
   * @return the number of consumerProperties map entries
   */
  public int getConsumerPropertiesCount() {
    return _consumerPropertiesCount;
  }

  /**
   * <code>map&lt;string, string&gt; consumerProperties = 10;</code>
   *
   * @param key the key in the consumerProperties map
   * @return the consumerProperties map value
   * @throws IllegalArgumentException if the key is not present
   */
  public String getConsumerProperties(final String key) {
    // Lookup, exception and lazy decode work as in getSchemaProperties.
    final int _idx = _findConsumerPropertiesKeyIndex(key);
    if (_idx < 0) throw new IllegalArgumentException("Key not found in map field 'consumerProperties'");
    final StringHolder _sh = _consumerPropertiesValues[_idx];
    if (_sh.s == null) {
      _sh.s = LightProtoCodec.readString(_parsedBuffer, _sh.idx, _sh.len);
    }
    return _sh.s;
  }

  /**
   * Iterate over all consumerProperties map entries. The consumer receives
   * (key, value) pairs for each entry.
   *
   * @param consumer callback receiving (key, value)
   */
  public void forEachConsumerProperties(final java.util.function.BiConsumer<String, String> consumer) {
    // Visits entries in stored order, decoding lazily as for schemaProperties.
    for (int _i = 0; _i < _consumerPropertiesCount; _i++) {
      final StringHolder _ksh = _consumerPropertiesKeys[_i];
      if (_ksh.s == null) {
        _ksh.s = LightProtoCodec.readString(_parsedBuffer, _ksh.idx, _ksh.len);
      }
      final String _k = _ksh.s;
      final StringHolder _vsh = _consumerPropertiesValues[_i];
      if (_vsh.s == null) {
        _vsh.s = LightProtoCodec.readString(_parsedBuffer, _vsh.idx, _vsh.len);
      }
      final String _v = _vsh.s;
      consumer.accept(_k, _v);
    }
  }

  /**
   * Same 10-entry threshold and lazily built HashMap as _findSchemaPropertiesKeyIndex, with the
   * same first-versus-last behavior for a key repeated on the wire.
   */
  private int _findConsumerPropertiesKeyIndex(final String key) {
    if (_consumerPropertiesCount == 0) return -1;
    if (_consumerPropertiesCount > 10) {
      if (_consumerPropertiesIndex == null) {
        _consumerPropertiesIndex = new java.util.HashMap<>();
        for (int _i = 0; _i < _consumerPropertiesCount; _i++) {
          final StringHolder _sh = _consumerPropertiesKeys[_i];
          if (_sh.s == null) {
            _sh.s = LightProtoCodec.readString(_parsedBuffer, _sh.idx, _sh.len);
          }
          _consumerPropertiesIndex.put(_sh.s, _i);
        }
      }
      Integer _idx = _consumerPropertiesIndex.get(key);
      return _idx != null ? _idx : -1;
    }
    for (int _i = 0; _i < _consumerPropertiesCount; _i++) {
      final StringHolder _sh = _consumerPropertiesKeys[_i];
      if (_sh.s == null) {
        _sh.s = LightProtoCodec.readString(_parsedBuffer, _sh.idx, _sh.len);
      }
      if (key.equals(_sh.s)) return _i;
    }
    return -1;
  }

  /**
   * Starts at 4 slots and doubles when full, as for schemaProperties.
   */
  private void _ensureConsumerPropertiesCapacity() {
    if (_consumerPropertiesKeys == null) {
      _consumerPropertiesKeys = new StringHolder[4];
      _consumerPropertiesValues = new StringHolder[4];
    }
    if (_consumerPropertiesKeys.length == _consumerPropertiesCount) {
      _consumerPropertiesKeys = java.util.Arrays.copyOf(_consumerPropertiesKeys, _consumerPropertiesCount * 2);
      _consumerPropertiesValues = java.util.Arrays.copyOf(_consumerPropertiesValues, _consumerPropertiesCount * 2);
    }
  }

  /**
   * <code>map&lt;string, string&gt; consumerProperties = 10;</code>
   *
   * @param key the key in the consumerProperties map
   * @param value value to set
   */
  public void putConsumerProperties(final String key, final String value) {
    // Overwrites an existing key or appends, matching putSchemaProperties, including the index
    // upkeep.
    final int _idx = _findConsumerPropertiesKeyIndex(key);
    if (_idx >= 0) {
      StringHolder _vsh = _consumerPropertiesValues[_idx];
      if (_vsh == null) { _vsh = new StringHolder(); _consumerPropertiesValues[_idx] = _vsh; }
      _vsh.s = value; _vsh.idx = -1; _vsh.len = LightProtoCodec.computeStringUTF8Size(value);
      _cachedSize = -1;
      return;
    }
    _ensureConsumerPropertiesCapacity();
    StringHolder _ksh = _consumerPropertiesKeys[_consumerPropertiesCount];
    if (_ksh == null) { _ksh = new StringHolder(); _consumerPropertiesKeys[_consumerPropertiesCount] = _ksh; }
    _ksh.s = key; _ksh.idx = -1; _ksh.len = LightProtoCodec.computeStringUTF8Size(key);
    StringHolder _vsh = _consumerPropertiesValues[_consumerPropertiesCount];
    if (_vsh == null) { _vsh = new StringHolder(); _consumerPropertiesValues[_consumerPropertiesCount] = _vsh; }
    _vsh.s = value; _vsh.idx = -1; _vsh.len = LightProtoCodec.computeStringUTF8Size(value);
    if (_consumerPropertiesIndex != null) {
      _consumerPropertiesIndex.put(key, _consumerPropertiesCount);
    }
    _consumerPropertiesCount++;
    _cachedSize = -1;
  }


  /**
   * <code>map&lt;string, string&gt; consumerProperties = 10;</code>
   * @return this
   */
  public SinkSpec clearConsumerProperties() {
    // Keeps the arrays and holders for reuse by later puts or parses.
    _consumerPropertiesCount = 0;
    _consumerPropertiesIndex = null;
    _cachedSize = -1;
    return this;
  }

  /**
   * Write this message's fields in wire format directly to the given {@link io.netty.buffer.ByteBuf}.
   * Chooses the write strategy based on buffer type and message size.
   *
   * @param b the output buffer
   * @return the number of bytes written
   */
  @Override
  public int writeTo(final io.netty.buffer.ByteBuf b) {
    // The size is computed first, which also caches the nested ProducerSpec size that _writeTo
    // later reads through _sizeForWrite().
    final int _serializedSize = getSerializedSize();
    // Capacity is reserved before the branches below read array() or internalNioBuffer(), because
    // growing the buffer may replace its storage.
    if (b.hasArray() || (_serializedSize > 512 && b.nioBufferCount() == 1)) {
      b.ensureWritable(_serializedSize);
    }
    // On a heap buffer the bytes go straight into the backing array at arrayOffset plus
    // writerIndex, and the writer index is then advanced by hand since the array write bypasses
    // it.
    if (b.hasArray()) {
      // Writable heap buffer: write directly to backing array.
      final int _writeIdx = b.writerIndex();
      _writeTo(b.array(), b.arrayOffset() + _writeIdx);
      b.writerIndex(_writeIdx + _serializedSize);
    } else if (_serializedSize > 512
            && b.nioBufferCount() == 1) {
      // Direct buffer above threshold: use ByteBuffer-based write to avoid copy.
      final int _writeIdx = b.writerIndex();
      // Only direct buffers over 512 bytes backed by a single NIO buffer use this path; the view
      // covers exactly the reserved range and _writeTo starts at its position.
      final ByteBuffer _nb = b.internalNioBuffer(_writeIdx, _serializedSize);
      _writeTo(_nb, _nb.position());
      b.writerIndex(_writeIdx + _serializedSize);
    } else {
      // Fallback: reusable scratch buffer; only oversized scratch is discarded.
      final byte[] _s = LightProtoCodec.scratchFor(_scratch, _serializedSize);
      // Arrays up to 1048576 bytes (1 MiB) are kept in _scratch for the next call; a larger one is
      // used once and then left for collection.
      if (_s.length <= 1048576) {
        _scratch = _s;
      }
      _writeTo(_s, 0);
      b.writeBytes(_s, 0, _serializedSize);
    }
    // Returns the byte count, the same value getSerializedSize() reported.
    return _serializedSize;
  }

  /**
   * Writes at index _i and returns the index after the last byte. The caller must have room for
   * getSerializedSize() bytes and must have called it first, since the nested message's length
   * prefix comes from its cached size.
   */
  @Override
  public int _writeTo(final byte[] _a, int _i) {
    // Present but empty strings are skipped, so a field set to "" looks unset on the wire;
    // getSerializedSize() applies the same test, keeping the two in step. For className "Foo" the
    // bytes are 10, 3, then F, o, o.
    if ((_bitField0 & _CLASS_NAME_MASK) != 0 && _classNameBufferLen > 0) {
      _i = LightProtoCodec.writeRawByte(_a, _i, _CLASS_NAME_TAG);
      _i = LightProtoCodec.writeRawVarInt(_a, _i, _classNameBufferLen);
      // Offset -1 means the value exists only as a String and is encoded now; otherwise the
      // original bytes are copied from _parsedBuffer without decoding.
      if (_classNameBufferIdx == -1) {
        _i = LightProtoCodec.writeRawString(_a, _i, className, _classNameBufferLen);
      } else {
        _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _classNameBufferIdx, _a, _i, _classNameBufferLen);
      }
    }
    if ((_bitField0 & _CONFIGS_MASK) != 0 && _configsBufferLen > 0) {
      _i = LightProtoCodec.writeRawByte(_a, _i, _CONFIGS_TAG);
      _i = LightProtoCodec.writeRawVarInt(_a, _i, _configsBufferLen);
      if (_configsBufferIdx == -1) {
        _i = LightProtoCodec.writeRawString(_a, _i, configs, _configsBufferLen);
      } else {
        _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _configsBufferIdx, _a, _i, _configsBufferLen);
      }
    }
    if ((_bitField0 & _TYPE_CLASS_NAME_MASK) != 0 && _typeClassNameBufferLen > 0) {
      _i = LightProtoCodec.writeRawByte(_a, _i, _TYPE_CLASS_NAME_TAG);
      _i = LightProtoCodec.writeRawVarInt(_a, _i, _typeClassNameBufferLen);
      if (_typeClassNameBufferIdx == -1) {
        _i = LightProtoCodec.writeRawString(_a, _i, typeClassName, _typeClassNameBufferLen);
      } else {
        _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _typeClassNameBufferIdx, _a, _i, _typeClassNameBufferLen);
      }
    }
    if ((_bitField0 & _TOPIC_MASK) != 0 && _topicBufferLen > 0) {
      _i = LightProtoCodec.writeRawByte(_a, _i, _TOPIC_TAG);
      _i = LightProtoCodec.writeRawVarInt(_a, _i, _topicBufferLen);
      if (_topicBufferIdx == -1) {
        _i = LightProtoCodec.writeRawString(_a, _i, topic, _topicBufferLen);
      } else {
        _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _topicBufferIdx, _a, _i, _topicBufferLen);
      }
    }
    // Fields go out in this fixed order, with producerSpec (field 11) before serDeClassName (field
    // 4); parseFrom accepts fields in any order, so the order only has to match between the two
    // writers.
    if (hasProducerSpec()) {
      _i = LightProtoCodec.writeRawByte(_a, _i, _PRODUCER_SPEC_TAG);
      // The nested length prefix uses _sizeForWrite(), which returns the size cached by the
      // preceding getSerializedSize() call.
      _i = LightProtoCodec.writeRawVarInt(_a, _i, producerSpec._sizeForWrite());
      _i = producerSpec._writeTo(_a, _i);
    }
    if ((_bitField0 & _SER_DE_CLASS_NAME_MASK) != 0 && _serDeClassNameBufferLen > 0) {
      _i = LightProtoCodec.writeRawByte(_a, _i, _SER_DE_CLASS_NAME_TAG);
      _i = LightProtoCodec.writeRawVarInt(_a, _i, _serDeClassNameBufferLen);
      if (_serDeClassNameBufferIdx == -1) {
        _i = LightProtoCodec.writeRawString(_a, _i, serDeClassName, _serDeClassNameBufferLen);
      } else {
        _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _serDeClassNameBufferIdx, _a, _i, _serDeClassNameBufferLen);
      }
    }
    if ((_bitField0 & _BUILTIN_MASK) != 0 && _builtinBufferLen > 0) {
      _i = LightProtoCodec.writeRawByte(_a, _i, _BUILTIN_TAG);
      _i = LightProtoCodec.writeRawVarInt(_a, _i, _builtinBufferLen);
      if (_builtinBufferIdx == -1) {
        _i = LightProtoCodec.writeRawString(_a, _i, builtin, _builtinBufferLen);
      } else {
        _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _builtinBufferIdx, _a, _i, _builtinBufferLen);
      }
    }
    if ((_bitField0 & _SCHEMA_TYPE_MASK) != 0 && _schemaTypeBufferLen > 0) {
      _i = LightProtoCodec.writeRawByte(_a, _i, _SCHEMA_TYPE_TAG);
      _i = LightProtoCodec.writeRawVarInt(_a, _i, _schemaTypeBufferLen);
      if (_schemaTypeBufferIdx == -1) {
        _i = LightProtoCodec.writeRawString(_a, _i, schemaType, _schemaTypeBufferLen);
      } else {
        _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _schemaTypeBufferIdx, _a, _i, _schemaTypeBufferLen);
      }
    }
    if ((_bitField0 & _FORWARD_SOURCE_MESSAGE_PROPERTY_MASK) != 0) {
      // Only a true value is written, as tag 64 followed by the single varint byte 1.
      if (forwardSourceMessageProperty) {
        _i = LightProtoCodec.writeRawByte(_a, _i, _FORWARD_SOURCE_MESSAGE_PROPERTY_TAG);
        _i = LightProtoCodec.writeRawByte(_a, _i, forwardSourceMessageProperty ? 1 : 0);
      }
    }
    // Each entry is rebuilt as a nested message: one key-tag byte, the key's varint length and
    // bytes, then the same for the value. For key "ab" and value "xyz" that is 1+1+2 + 1+1+3 = 9,
    // and the entry emits 74, 9, 10, 2, a, b, 18, 3, x, y, z, eleven bytes.
    for (int _entryIdx = 0; _entryIdx < _schemaPropertiesCount; _entryIdx++) {
      int _entrySize = 0;
      _entrySize++;
      _entrySize += LightProtoCodec.computeVarIntSize(_schemaPropertiesKeys[_entryIdx].len) + _schemaPropertiesKeys[_entryIdx].len;
      _entrySize++;
      _entrySize += LightProtoCodec.computeVarIntSize(_schemaPropertiesValues[_entryIdx].len) + _schemaPropertiesValues[_entryIdx].len;
      _i = LightProtoCodec.writeRawByte(_a, _i, _SCHEMA_PROPERTIES_TAG);
      _i = LightProtoCodec.writeRawVarInt(_a, _i, _entrySize);
      _i = LightProtoCodec.writeRawByte(_a, _i, _SCHEMA_PROPERTIES_TAG_KEY_TAG);
      { final StringHolder _ksh = _schemaPropertiesKeys[_entryIdx];
        _i = LightProtoCodec.writeRawVarInt(_a, _i, _ksh.len);
        // A key read from the wire is copied raw; one set by put, or an empty key filled in during
        // parse with idx -1, is encoded from its String.
        if (_ksh.idx == -1) { _i = LightProtoCodec.writeRawString(_a, _i, _ksh.s, _ksh.len); }
        else { _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _ksh.idx, _a, _i, _ksh.len); }
      }
      _i = LightProtoCodec.writeRawByte(_a, _i, _SCHEMA_PROPERTIES_TAG_VALUE_TAG);
      { final StringHolder _vsh = _schemaPropertiesValues[_entryIdx];
        _i = LightProtoCodec.writeRawVarInt(_a, _i, _vsh.len);
        if (_vsh.idx == -1) { _i = LightProtoCodec.writeRawString(_a, _i, _vsh.s, _vsh.len); }
        else { _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _vsh.idx, _a, _i, _vsh.len); }
      }
    }
    // Same entry layout with outer tag 82.
    for (int _entryIdx = 0; _entryIdx < _consumerPropertiesCount; _entryIdx++) {
      int _entrySize = 0;
      _entrySize++;
      _entrySize += LightProtoCodec.computeVarIntSize(_consumerPropertiesKeys[_entryIdx].len) + _consumerPropertiesKeys[_entryIdx].len;
      _entrySize++;
      _entrySize += LightProtoCodec.computeVarIntSize(_consumerPropertiesValues[_entryIdx].len) + _consumerPropertiesValues[_entryIdx].len;
      _i = LightProtoCodec.writeRawByte(_a, _i, _CONSUMER_PROPERTIES_TAG);
      _i = LightProtoCodec.writeRawVarInt(_a, _i, _entrySize);
      _i = LightProtoCodec.writeRawByte(_a, _i, _CONSUMER_PROPERTIES_TAG_KEY_TAG);
      { final StringHolder _ksh = _consumerPropertiesKeys[_entryIdx];
        _i = LightProtoCodec.writeRawVarInt(_a, _i, _ksh.len);
        if (_ksh.idx == -1) { _i = LightProtoCodec.writeRawString(_a, _i, _ksh.s, _ksh.len); }
        else { _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _ksh.idx, _a, _i, _ksh.len); }
      }
      _i = LightProtoCodec.writeRawByte(_a, _i, _CONSUMER_PROPERTIES_TAG_VALUE_TAG);
      { final StringHolder _vsh = _consumerPropertiesValues[_entryIdx];
        _i = LightProtoCodec.writeRawVarInt(_a, _i, _vsh.len);
        if (_vsh.idx == -1) { _i = LightProtoCodec.writeRawString(_a, _i, _vsh.s, _vsh.len); }
        else { _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _vsh.idx, _a, _i, _vsh.len); }
      }
    }
    return _i;
  }

  /**
   * Mirror of the byte-array writer for the NIO view used by writeTo; any change to field order or
   * skipping rules has to be made in both so they produce the same bytes.
   */
  public int _writeTo(final ByteBuffer _nb, int _i) {
    if ((_bitField0 & _CLASS_NAME_MASK) != 0 && _classNameBufferLen > 0) {
      _i = LightProtoCodec.writeRawByte(_nb, _i, _CLASS_NAME_TAG);
      _i = LightProtoCodec.writeRawVarInt(_nb, _i, _classNameBufferLen);
      if (_classNameBufferIdx == -1) {
        _i = LightProtoCodec.writeRawString(_nb, _i, className, _classNameBufferLen);
      } else {
        _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _classNameBufferIdx, _nb, _i, _classNameBufferLen);
      }
    }
    if ((_bitField0 & _CONFIGS_MASK) != 0 && _configsBufferLen > 0) {
      _i = LightProtoCodec.writeRawByte(_nb, _i, _CONFIGS_TAG);
      _i = LightProtoCodec.writeRawVarInt(_nb, _i, _configsBufferLen);
      if (_configsBufferIdx == -1) {
        _i = LightProtoCodec.writeRawString(_nb, _i, configs, _configsBufferLen);
      } else {
        _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _configsBufferIdx, _nb, _i, _configsBufferLen);
      }
    }
    if ((_bitField0 & _TYPE_CLASS_NAME_MASK) != 0 && _typeClassNameBufferLen > 0) {
      _i = LightProtoCodec.writeRawByte(_nb, _i, _TYPE_CLASS_NAME_TAG);
      _i = LightProtoCodec.writeRawVarInt(_nb, _i, _typeClassNameBufferLen);
      if (_typeClassNameBufferIdx == -1) {
        _i = LightProtoCodec.writeRawString(_nb, _i, typeClassName, _typeClassNameBufferLen);
      } else {
        _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _typeClassNameBufferIdx, _nb, _i, _typeClassNameBufferLen);
      }
    }
    if ((_bitField0 & _TOPIC_MASK) != 0 && _topicBufferLen > 0) {
      _i = LightProtoCodec.writeRawByte(_nb, _i, _TOPIC_TAG);
      _i = LightProtoCodec.writeRawVarInt(_nb, _i, _topicBufferLen);
      if (_topicBufferIdx == -1) {
        _i = LightProtoCodec.writeRawString(_nb, _i, topic, _topicBufferLen);
      } else {
        _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _topicBufferIdx, _nb, _i, _topicBufferLen);
      }
    }
    if (hasProducerSpec()) {
      _i = LightProtoCodec.writeRawByte(_nb, _i, _PRODUCER_SPEC_TAG);
      _i = LightProtoCodec.writeRawVarInt(_nb, _i, producerSpec._sizeForWrite());
      // The nested message writes through its own ByteBuffer overload.
      _i = producerSpec._writeTo(_nb, _i);
    }
    if ((_bitField0 & _SER_DE_CLASS_NAME_MASK) != 0 && _serDeClassNameBufferLen > 0) {
      _i = LightProtoCodec.writeRawByte(_nb, _i, _SER_DE_CLASS_NAME_TAG);
      _i = LightProtoCodec.writeRawVarInt(_nb, _i, _serDeClassNameBufferLen);
      if (_serDeClassNameBufferIdx == -1) {
        _i = LightProtoCodec.writeRawString(_nb, _i, serDeClassName, _serDeClassNameBufferLen);
      } else {
        _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _serDeClassNameBufferIdx, _nb, _i, _serDeClassNameBufferLen);
      }
    }
    if ((_bitField0 & _BUILTIN_MASK) != 0 && _builtinBufferLen > 0) {
      _i = LightProtoCodec.writeRawByte(_nb, _i, _BUILTIN_TAG);
      _i = LightProtoCodec.writeRawVarInt(_nb, _i, _builtinBufferLen);
      if (_builtinBufferIdx == -1) {
        _i = LightProtoCodec.writeRawString(_nb, _i, builtin, _builtinBufferLen);
      } else {
        _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _builtinBufferIdx, _nb, _i, _builtinBufferLen);
      }
    }
    if ((_bitField0 & _SCHEMA_TYPE_MASK) != 0 && _schemaTypeBufferLen > 0) {
      _i = LightProtoCodec.writeRawByte(_nb, _i, _SCHEMA_TYPE_TAG);
      _i = LightProtoCodec.writeRawVarInt(_nb, _i, _schemaTypeBufferLen);
      if (_schemaTypeBufferIdx == -1) {
        _i = LightProtoCodec.writeRawString(_nb, _i, schemaType, _schemaTypeBufferLen);
      } else {
        _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _schemaTypeBufferIdx, _nb, _i, _schemaTypeBufferLen);
      }
    }
    // As in the array writer, a false flag produces no bytes.
    if ((_bitField0 & _FORWARD_SOURCE_MESSAGE_PROPERTY_MASK) != 0) {
      if (forwardSourceMessageProperty) {
        _i = LightProtoCodec.writeRawByte(_nb, _i, _FORWARD_SOURCE_MESSAGE_PROPERTY_TAG);
        _i = LightProtoCodec.writeRawByte(_nb, _i, forwardSourceMessageProperty ? 1 : 0);
      }
    }
    // Map entries use the same size arithmetic as the array writer and getSerializedSize().
    for (int _entryIdx = 0; _entryIdx < _schemaPropertiesCount; _entryIdx++) {
      int _entrySize = 0;
      _entrySize++;
      _entrySize += LightProtoCodec.computeVarIntSize(_schemaPropertiesKeys[_entryIdx].len) + _schemaPropertiesKeys[_entryIdx].len;
      _entrySize++;
      _entrySize += LightProtoCodec.computeVarIntSize(_schemaPropertiesValues[_entryIdx].len) + _schemaPropertiesValues[_entryIdx].len;
      _i = LightProtoCodec.writeRawByte(_nb, _i, _SCHEMA_PROPERTIES_TAG);
      _i = LightProtoCodec.writeRawVarInt(_nb, _i, _entrySize);
      _i = LightProtoCodec.writeRawByte(_nb, _i, _SCHEMA_PROPERTIES_TAG_KEY_TAG);
      { final StringHolder _ksh = _schemaPropertiesKeys[_entryIdx];
        _i = LightProtoCodec.writeRawVarInt(_nb, _i, _ksh.len);
        if (_ksh.idx == -1) { _i = LightProtoCodec.writeRawString(_nb, _i, _ksh.s, _ksh.len); }
        else { _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _ksh.idx, _nb, _i, _ksh.len); }
      }
      _i = LightProtoCodec.writeRawByte(_nb, _i, _SCHEMA_PROPERTIES_TAG_VALUE_TAG);
      { final StringHolder _vsh = _schemaPropertiesValues[_entryIdx];
        _i = LightProtoCodec.writeRawVarInt(_nb, _i, _vsh.len);
        if (_vsh.idx == -1) { _i = LightProtoCodec.writeRawString(_nb, _i, _vsh.s, _vsh.len); }
        else { _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _vsh.idx, _nb, _i, _vsh.len); }
      }
    }
    for (int _entryIdx = 0; _entryIdx < _consumerPropertiesCount; _entryIdx++) {
      int _entrySize = 0;
      _entrySize++;
      _entrySize += LightProtoCodec.computeVarIntSize(_consumerPropertiesKeys[_entryIdx].len) + _consumerPropertiesKeys[_entryIdx].len;
      _entrySize++;
      _entrySize += LightProtoCodec.computeVarIntSize(_consumerPropertiesValues[_entryIdx].len) + _consumerPropertiesValues[_entryIdx].len;
      _i = LightProtoCodec.writeRawByte(_nb, _i, _CONSUMER_PROPERTIES_TAG);
      _i = LightProtoCodec.writeRawVarInt(_nb, _i, _entrySize);
      _i = LightProtoCodec.writeRawByte(_nb, _i, _CONSUMER_PROPERTIES_TAG_KEY_TAG);
      { final StringHolder _ksh = _consumerPropertiesKeys[_entryIdx];
        _i = LightProtoCodec.writeRawVarInt(_nb, _i, _ksh.len);
        if (_ksh.idx == -1) { _i = LightProtoCodec.writeRawString(_nb, _i, _ksh.s, _ksh.len); }
        else { _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _ksh.idx, _nb, _i, _ksh.len); }
      }
      _i = LightProtoCodec.writeRawByte(_nb, _i, _CONSUMER_PROPERTIES_TAG_VALUE_TAG);
      { final StringHolder _vsh = _consumerPropertiesValues[_entryIdx];
        _i = LightProtoCodec.writeRawVarInt(_nb, _i, _vsh.len);
        if (_vsh.idx == -1) { _i = LightProtoCodec.writeRawString(_nb, _i, _vsh.s, _vsh.len); }
        else { _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _vsh.idx, _nb, _i, _vsh.len); }
      }
    }
    return _i;
  }

  /**
   * A cached value is stored with the top bit set, making it negative and below -1, and masking
   * with 0x7FFFFFFF recovers the size. -1 means unknown, and a non-negative value as left by
   * parseFrom is not used here, so both recompute.
   */
  @Override
  public int getSerializedSize() {
    if (_cachedSize < -1) {
      return _cachedSize & 0x7FFFFFFF;
    }
    int _size = 0;
    // LightProtoCodec: field 'className' (tag 10)
    if ((_bitField0 & _CLASS_NAME_MASK) != 0) {
      if (_classNameBufferLen > 0) {
        _size += _CLASS_NAME_TAG_SIZE;
        _size += LightProtoCodec.computeVarIntSize(_classNameBufferLen);
        _size += _classNameBufferLen;
      }
    }
    // LightProtoCodec: field 'configs' (tag 18)
    if ((_bitField0 & _CONFIGS_MASK) != 0) {
      if (_configsBufferLen > 0) {
        _size += _CONFIGS_TAG_SIZE;
        _size += LightProtoCodec.computeVarIntSize(_configsBufferLen);
        _size += _configsBufferLen;
      }
    }
    // LightProtoCodec: field 'typeClassName' (tag 42)
    if ((_bitField0 & _TYPE_CLASS_NAME_MASK) != 0) {
      if (_typeClassNameBufferLen > 0) {
        _size += _TYPE_CLASS_NAME_TAG_SIZE;
        _size += LightProtoCodec.computeVarIntSize(_typeClassNameBufferLen);
        _size += _typeClassNameBufferLen;
      }
    }
    // LightProtoCodec: field 'topic' (tag 26)
    if ((_bitField0 & _TOPIC_MASK) != 0) {
      if (_topicBufferLen > 0) {
        _size += _TOPIC_TAG_SIZE;
        _size += LightProtoCodec.computeVarIntSize(_topicBufferLen);
        _size += _topicBufferLen;
      }
    }
    // LightProtoCodec: field 'producerSpec' (tag 90)
    if (hasProducerSpec()) {
      // The tag size is computed from the constant instead of read from _PRODUCER_SPEC_TAG_SIZE;
      // both give one byte.
      _size += LightProtoCodec.computeVarIntSize(_PRODUCER_SPEC_TAG);
      // Calling the nested getSerializedSize() here caches its size for _writeTo to read later.
      final int MsgsizeProducerSpec = producerSpec.getSerializedSize();
      // Varint length prefix plus the nested bytes: a 200-byte nested message needs a 2-byte
      // prefix because 200 is at least 128, adding 1 + 2 + 200 = 203.
      _size += LightProtoCodec.computeVarIntSize(MsgsizeProducerSpec) + MsgsizeProducerSpec;
    }
    // LightProtoCodec: field 'serDeClassName' (tag 34)
    if ((_bitField0 & _SER_DE_CLASS_NAME_MASK) != 0) {
      if (_serDeClassNameBufferLen > 0) {
        _size += _SER_DE_CLASS_NAME_TAG_SIZE;
        _size += LightProtoCodec.computeVarIntSize(_serDeClassNameBufferLen);
        _size += _serDeClassNameBufferLen;
      }
    }
    // LightProtoCodec: field 'builtin' (tag 50)
    if ((_bitField0 & _BUILTIN_MASK) != 0) {
      if (_builtinBufferLen > 0) {
        _size += _BUILTIN_TAG_SIZE;
        _size += LightProtoCodec.computeVarIntSize(_builtinBufferLen);
        _size += _builtinBufferLen;
      }
    }
    // LightProtoCodec: field 'schemaType' (tag 58)
    if ((_bitField0 & _SCHEMA_TYPE_MASK) != 0) {
      if (_schemaTypeBufferLen > 0) {
        _size += _SCHEMA_TYPE_TAG_SIZE;
        _size += LightProtoCodec.computeVarIntSize(_schemaTypeBufferLen);
        _size += _schemaTypeBufferLen;
      }
    }
    // LightProtoCodec: field 'forwardSourceMessageProperty' (tag 64)
    if ((_bitField0 & _FORWARD_SOURCE_MESSAGE_PROPERTY_MASK) != 0) {
      // A false flag contributes nothing, matching the writers; true adds one tag byte and one
      // value byte.
      if (forwardSourceMessageProperty) {
        _size += _FORWARD_SOURCE_MESSAGE_PROPERTY_TAG_SIZE;
        _size += 1;
      }
    }
    // LightProtoCodec: map field 'schemaProperties' (outer tag 74)
    for (int _i = 0; _i < _schemaPropertiesCount; _i++) {
      // Entry size has to match what both writers compute byte for byte, because the length prefix
      // they emit is derived the same way.
      int _entrySize = 0;
      _entrySize++;
      _entrySize += LightProtoCodec.computeVarIntSize(_schemaPropertiesKeys[_i].len) + _schemaPropertiesKeys[_i].len;
      _entrySize++;
      _entrySize += LightProtoCodec.computeVarIntSize(_schemaPropertiesValues[_i].len) + _schemaPropertiesValues[_i].len;
      // The outer tag, the varint of the entry size and the entry itself; the "ab"/"xyz" entry
      // adds 1 + 1 + 9 = 11.
      _size += _SCHEMA_PROPERTIES_TAG_SIZE + LightProtoCodec.computeVarIntSize(_entrySize) + _entrySize;
    }
    // LightProtoCodec: map field 'consumerProperties' (outer tag 82)
    for (int _i = 0; _i < _consumerPropertiesCount; _i++) {
      int _entrySize = 0;
      _entrySize++;
      _entrySize += LightProtoCodec.computeVarIntSize(_consumerPropertiesKeys[_i].len) + _consumerPropertiesKeys[_i].len;
      _entrySize++;
      _entrySize += LightProtoCodec.computeVarIntSize(_consumerPropertiesValues[_i].len) + _consumerPropertiesValues[_i].len;
      _size += _CONSUMER_PROPERTIES_TAG_SIZE + LightProtoCodec.computeVarIntSize(_entrySize) + _entrySize;
    }
    // Size 5 is cached as 0x80000005, and any setter resets it to -1. Size 0 gives 0x80000000,
    // still below -1, so an empty message caches too.
    _cachedSize = _size | 0x80000000;
    return _size;
  }

  /** Returns the cached size, or computes it. */
  public int _sizeForWrite() {
    // Same flag test as getSerializedSize(), so the nested write path avoids a full recount right
    // after the parent computed sizes.
    if (_cachedSize < -1) {
      return _cachedSize & 0x7FFFFFFF;
    }
    return getSerializedSize();
  }

  /**
   * Appends one JSON object to _b and returns how many bytes it added, measured from the writer
   * index on entry. Fields use their proto names, empty strings and a false flag are omitted as in
   * the binary form, and maps become nested objects in stored order.
   */
  public int writeJsonTo(final io.netty.buffer.ByteBuf _b) {
    final int _wIdx = _b.writerIndex();
    _b.writeByte('{');
    // _first decides whether a comma precedes the next member, so no leading or trailing comma
    // appears.
    boolean _first = true;
    if ((_bitField0 & _CLASS_NAME_MASK) != 0 && _classNameBufferLen > 0) {
      if (!_first) _b.writeByte(',');
      _first = false;
      LightProtoCodec.writeJsonFieldName(_b, "className");
      // The getter decodes a lazy value first, so JSON output also fills the String caches.
      LightProtoCodec.writeJsonString(_b, getClassName());
    }
    if ((_bitField0 & _CONFIGS_MASK) != 0 && _configsBufferLen > 0) {
      if (!_first) _b.writeByte(',');
      _first = false;
      LightProtoCodec.writeJsonFieldName(_b, "configs");
      LightProtoCodec.writeJsonString(_b, getConfigs());
    }
    if ((_bitField0 & _TYPE_CLASS_NAME_MASK) != 0 && _typeClassNameBufferLen > 0) {
      if (!_first) _b.writeByte(',');
      _first = false;
      LightProtoCodec.writeJsonFieldName(_b, "typeClassName");
      LightProtoCodec.writeJsonString(_b, getTypeClassName());
    }
    if ((_bitField0 & _TOPIC_MASK) != 0 && _topicBufferLen > 0) {
      if (!_first) _b.writeByte(',');
      _first = false;
      LightProtoCodec.writeJsonFieldName(_b, "topic");
      LightProtoCodec.writeJsonString(_b, getTopic());
    }
    if (hasProducerSpec()) {
      if (!_first) _b.writeByte(',');
      _first = false;
      LightProtoCodec.writeJsonFieldName(_b, "producerSpec");
      // The nested message writes its own braces.
      producerSpec.writeJsonTo(_b);
    }
    if ((_bitField0 & _SER_DE_CLASS_NAME_MASK) != 0 && _serDeClassNameBufferLen > 0) {
      if (!_first) _b.writeByte(',');
      _first = false;
      LightProtoCodec.writeJsonFieldName(_b, "serDeClassName");
      LightProtoCodec.writeJsonString(_b, getSerDeClassName());
    }
    if ((_bitField0 & _BUILTIN_MASK) != 0 && _builtinBufferLen > 0) {
      if (!_first) _b.writeByte(',');
      _first = false;
      LightProtoCodec.writeJsonFieldName(_b, "builtin");
      LightProtoCodec.writeJsonString(_b, getBuiltin());
    }
    if ((_bitField0 & _SCHEMA_TYPE_MASK) != 0 && _schemaTypeBufferLen > 0) {
      if (!_first) _b.writeByte(',');
      _first = false;
      LightProtoCodec.writeJsonFieldName(_b, "schemaType");
      LightProtoCodec.writeJsonString(_b, getSchemaType());
    }
    if ((_bitField0 & _FORWARD_SOURCE_MESSAGE_PROPERTY_MASK) != 0) {
      if (forwardSourceMessageProperty) {
        if (!_first) _b.writeByte(',');
        _first = false;
        LightProtoCodec.writeJsonFieldName(_b, "forwardSourceMessageProperty");
        // The flag is written as the bare literal true, never quoted.
        LightProtoCodec.writeJsonAscii(_b, Boolean.toString(forwardSourceMessageProperty));
      }
    }
    // An empty map is left out entirely rather than written as {}.
    if (_schemaPropertiesCount > 0) {
      if (!_first) _b.writeByte(',');
      _first = false;
      LightProtoCodec.writeJsonFieldName(_b, "schemaProperties");
      _b.writeByte('{');
      for (int _i = 0; _i < _schemaPropertiesCount; _i++) {
        if (_i > 0) _b.writeByte(',');
        { final StringHolder _ksh = _schemaPropertiesKeys[_i]; if (_ksh.s == null) _ksh.s = LightProtoCodec.readString(_parsedBuffer, _ksh.idx, _ksh.len); LightProtoCodec.writeJsonString(_b, _ksh.s); }
        _b.writeByte(':');
        { final StringHolder _vsh = _schemaPropertiesValues[_i]; if (_vsh.s == null) _vsh.s = LightProtoCodec.readString(_parsedBuffer, _vsh.idx, _vsh.len); LightProtoCodec.writeJsonString(_b, _vsh.s); }
      }
      _b.writeByte('}');
    }
    if (_consumerPropertiesCount > 0) {
      if (!_first) _b.writeByte(',');
      _first = false;
      LightProtoCodec.writeJsonFieldName(_b, "consumerProperties");
      _b.writeByte('{');
      for (int _i = 0; _i < _consumerPropertiesCount; _i++) {
        if (_i > 0) _b.writeByte(',');
        { final StringHolder _ksh = _consumerPropertiesKeys[_i]; if (_ksh.s == null) _ksh.s = LightProtoCodec.readString(_parsedBuffer, _ksh.idx, _ksh.len); LightProtoCodec.writeJsonString(_b, _ksh.s); }
        _b.writeByte(':');
        { final StringHolder _vsh = _consumerPropertiesValues[_i]; if (_vsh.s == null) _vsh.s = LightProtoCodec.readString(_parsedBuffer, _vsh.idx, _vsh.len); LightProtoCodec.writeJsonString(_b, _vsh.s); }
      }
      _b.writeByte('}');
    }
    _b.writeByte('}');
    return _b.writerIndex() - _wIdx;
  }

  public String toJson() {
    // A 256-byte heap buffer that grows as needed; it is decoded as UTF-8 and released in finally
    // even when writing throws.
    final io.netty.buffer.ByteBuf _b = io.netty.buffer.Unpooled.buffer(256);
    try {
      writeJsonTo(_b);
      return _b.toString(java.nio.charset.StandardCharsets.UTF_8);
    } finally {
      _b.release();
    }
  }

  /**
   * Reads exactly _size bytes from the reader index of _buffer and leaves the reader index after
   * them. Strings are not decoded: each records its offset and length and its bytes are skipped,
   * so _buffer is kept in _parsedBuffer and must stay readable and unchanged while undecoded
   * strings remain.
   */
  @Override
  public void parseFrom(final io.netty.buffer.ByteBuf _buffer, final int _size) {
    // Earlier state is dropped first, so fields absent from the input read as unset rather than
    // keeping old values; map holder arrays survive for reuse.
    clear();
    final int _endIdx = _buffer.readerIndex() + _size;
    boolean _hasUnknownFields = false;
    // Fields may arrive in any order and may repeat; a repeated scalar field overwrites the
    // previous offset, so the last occurrence wins.
    while (_buffer.readerIndex() < _endIdx) {
      final int _tag = LightProtoCodec.readVarInt(_buffer);
      switch (_tag) {
        case _CLASS_NAME_TAG:
          _bitField0 |= _CLASS_NAME_MASK;
          // The stale String is nulled so getClassName() decodes the new offset instead of
          // returning the old value.
          className = null;
          _classNameBufferLen = LightProtoCodec.readVarInt(_buffer);
          _classNameBufferIdx = _buffer.readerIndex();
          // skipBytes moves past the payload; a length beyond the readable bytes makes Netty throw
          // IndexOutOfBoundsException.
          _buffer.skipBytes(_classNameBufferLen);
          break;
        case _CONFIGS_TAG:
          _bitField0 |= _CONFIGS_MASK;
          configs = null;
          _configsBufferLen = LightProtoCodec.readVarInt(_buffer);
          _configsBufferIdx = _buffer.readerIndex();
          _buffer.skipBytes(_configsBufferLen);
          break;
        case _TYPE_CLASS_NAME_TAG:
          _bitField0 |= _TYPE_CLASS_NAME_MASK;
          typeClassName = null;
          _typeClassNameBufferLen = LightProtoCodec.readVarInt(_buffer);
          _typeClassNameBufferIdx = _buffer.readerIndex();
          _buffer.skipBytes(_typeClassNameBufferLen);
          break;
        case _TOPIC_TAG:
          _bitField0 |= _TOPIC_MASK;
          topic = null;
          _topicBufferLen = LightProtoCodec.readVarInt(_buffer);
          _topicBufferIdx = _buffer.readerIndex();
          _buffer.skipBytes(_topicBufferLen);
          break;
        case _PRODUCER_SPEC_TAG:
          _bitField0 |= _PRODUCER_SPEC_MASK;
          final int producerSpecSize = LightProtoCodec.readVarInt(_buffer);
          // setProducerSpec() marks presence and reuses any existing nested instance, which then
          // parses exactly its length-prefixed bytes.
          final ProducerSpec _producerSpecMsg = setProducerSpec();
          _producerSpecMsg.parseFrom(_buffer, producerSpecSize);
          // A nested message that did not cache its size read unknown or irregular data, so this
          // message also leaves its size uncached, since re-encoding may differ in length from the
          // input.
          if (!_producerSpecMsg._isSizeCached()) _hasUnknownFields = true;
          break;
        case _SER_DE_CLASS_NAME_TAG:
          _bitField0 |= _SER_DE_CLASS_NAME_MASK;
          serDeClassName = null;
          _serDeClassNameBufferLen = LightProtoCodec.readVarInt(_buffer);
          _serDeClassNameBufferIdx = _buffer.readerIndex();
          _buffer.skipBytes(_serDeClassNameBufferLen);
          break;
        case _BUILTIN_TAG:
          _bitField0 |= _BUILTIN_MASK;
          builtin = null;
          _builtinBufferLen = LightProtoCodec.readVarInt(_buffer);
          _builtinBufferIdx = _buffer.readerIndex();
          _buffer.skipBytes(_builtinBufferLen);
          break;
        case _SCHEMA_TYPE_TAG:
          _bitField0 |= _SCHEMA_TYPE_MASK;
          schemaType = null;
          _schemaTypeBufferLen = LightProtoCodec.readVarInt(_buffer);
          _schemaTypeBufferIdx = _buffer.readerIndex();
          _buffer.skipBytes(_schemaTypeBufferLen);
          break;
        case _FORWARD_SOURCE_MESSAGE_PROPERTY_TAG:
          _bitField0 |= _FORWARD_SOURCE_MESSAGE_PROPERTY_MASK;
          // Read as a 64-bit varint so large values still parse; anything other than 0 or 1, such
          // as 2, counts as true but marks the message irregular because re-encoding would write
          // 1.
          final long _forwardSourceMessageProperty = LightProtoCodec.readVarInt64(_buffer);
          if ((_forwardSourceMessageProperty & ~1L) != 0) _hasUnknownFields = true;
          forwardSourceMessageProperty = _forwardSourceMessageProperty != 0;
          break;
        case _SCHEMA_PROPERTIES_TAG:
          {
            // Each entry is a length-delimited nested message parsed in place up to its own end
            // index.
            final int _schemaPropertiesEntrySize = LightProtoCodec.readVarInt(_buffer);
            final int _schemaPropertiesEntryEnd = _buffer.readerIndex() + _schemaPropertiesEntrySize;
            int _schemaPropertiesKeyLen = 0;
            int _schemaPropertiesKeyIdx = -1;
            int _schemaPropertiesValueLen = 0;
            int _schemaPropertiesValueIdx = -1;
            int _schemaPropertiesKeyFields = 0;
            int _schemaPropertiesValueFields = 0;
            // Capacity is ensured before the loop so the slot at _schemaPropertiesCount exists
            // when the entry is stored below.
            _ensureSchemaPropertiesCapacity();
            while (_buffer.readerIndex() < _schemaPropertiesEntryEnd) {
              final int _schemaPropertiesEntryTag = LightProtoCodec.readVarInt(_buffer);
              switch (_schemaPropertiesEntryTag) {
                case _SCHEMA_PROPERTIES_TAG_KEY_TAG:
                  _schemaPropertiesKeyLen = LightProtoCodec.readVarInt(_buffer);
                  _schemaPropertiesKeyIdx = _buffer.readerIndex();
                  _buffer.skipBytes(_schemaPropertiesKeyLen);
                  // Counting occurrences lets the code below detect an entry with no key, no value
                  // or a repeated one; when repeated, the last occurrence's offset is kept.
                  _schemaPropertiesKeyFields++;
                  break;
                case _SCHEMA_PROPERTIES_TAG_VALUE_TAG:
                  _schemaPropertiesValueLen = LightProtoCodec.readVarInt(_buffer);
                  _schemaPropertiesValueIdx = _buffer.readerIndex();
                  _buffer.skipBytes(_schemaPropertiesValueLen);
                  _schemaPropertiesValueFields++;
                  break;
                default:
                  _hasUnknownFields = true;
                  // Unknown inner fields are skipped by wire type and flag the message so its size
                  // is not cached.
                  LightProtoCodec.skipUnknownField(_schemaPropertiesEntryTag, _buffer);
                  break;
              }
            }
            // Only an entry with exactly one key and one value keeps the size cacheable.
            if (_schemaPropertiesKeyFields != 1 || _schemaPropertiesValueFields != 1) _hasUnknownFields = true;
            StringHolder _schemaPropertiesKsh = _schemaPropertiesKeys[_schemaPropertiesCount];
            if (_schemaPropertiesKsh == null) { _schemaPropertiesKsh = new StringHolder(); _schemaPropertiesKeys[_schemaPropertiesCount] = _schemaPropertiesKsh; }
            // A missing key becomes "" with idx -1 and len 0, so later reads use the String and
            // writers emit an empty key; a present key stays null for lazy decoding.
            _schemaPropertiesKsh.s = (_schemaPropertiesKeyFields != 0) ? null : "";
            _schemaPropertiesKsh.idx = _schemaPropertiesKeyIdx;
            _schemaPropertiesKsh.len = _schemaPropertiesKeyLen;
            StringHolder _schemaPropertiesVsh = _schemaPropertiesValues[_schemaPropertiesCount];
            if (_schemaPropertiesVsh == null) { _schemaPropertiesVsh = new StringHolder(); _schemaPropertiesValues[_schemaPropertiesCount] = _schemaPropertiesVsh; }
            _schemaPropertiesVsh.s = (_schemaPropertiesValueFields != 0) ? null : "";
            _schemaPropertiesVsh.idx = _schemaPropertiesValueIdx;
            _schemaPropertiesVsh.len = _schemaPropertiesValueLen;
            // Entries are appended without checking for an existing key, so the same key twice on
            // the wire gives two entries.
            _schemaPropertiesCount++;
            break;
          }
        case _CONSUMER_PROPERTIES_TAG:
          {
            final int _consumerPropertiesEntrySize = LightProtoCodec.readVarInt(_buffer);
            final int _consumerPropertiesEntryEnd = _buffer.readerIndex() + _consumerPropertiesEntrySize;
            int _consumerPropertiesKeyLen = 0;
            int _consumerPropertiesKeyIdx = -1;
            int _consumerPropertiesValueLen = 0;
            int _consumerPropertiesValueIdx = -1;
            int _consumerPropertiesKeyFields = 0;
            int _consumerPropertiesValueFields = 0;
            _ensureConsumerPropertiesCapacity();
            while (_buffer.readerIndex() < _consumerPropertiesEntryEnd) {
              final int _consumerPropertiesEntryTag = LightProtoCodec.readVarInt(_buffer);
              switch (_consumerPropertiesEntryTag) {
                case _CONSUMER_PROPERTIES_TAG_KEY_TAG:
                  _consumerPropertiesKeyLen = LightProtoCodec.readVarInt(_buffer);
                  _consumerPropertiesKeyIdx = _buffer.readerIndex();
                  _buffer.skipBytes(_consumerPropertiesKeyLen);
                  _consumerPropertiesKeyFields++;
                  break;
                case _CONSUMER_PROPERTIES_TAG_VALUE_TAG:
                  _consumerPropertiesValueLen = LightProtoCodec.readVarInt(_buffer);
                  _consumerPropertiesValueIdx = _buffer.readerIndex();
                  _buffer.skipBytes(_consumerPropertiesValueLen);
                  _consumerPropertiesValueFields++;
                  break;
                default:
                  _hasUnknownFields = true;
                  LightProtoCodec.skipUnknownField(_consumerPropertiesEntryTag, _buffer);
                  break;
              }
            }
            // Same one-key, one-value check as for schemaProperties.
            if (_consumerPropertiesKeyFields != 1 || _consumerPropertiesValueFields != 1) _hasUnknownFields = true;
            StringHolder _consumerPropertiesKsh = _consumerPropertiesKeys[_consumerPropertiesCount];
            if (_consumerPropertiesKsh == null) { _consumerPropertiesKsh = new StringHolder(); _consumerPropertiesKeys[_consumerPropertiesCount] = _consumerPropertiesKsh; }
            // A missing key is stored as "" with no offset; a present one is decoded later from
            // the buffer.
            _consumerPropertiesKsh.s = (_consumerPropertiesKeyFields != 0) ? null : "";
            _consumerPropertiesKsh.idx = _consumerPropertiesKeyIdx;
            _consumerPropertiesKsh.len = _consumerPropertiesKeyLen;
            StringHolder _consumerPropertiesVsh = _consumerPropertiesValues[_consumerPropertiesCount];
            if (_consumerPropertiesVsh == null) { _consumerPropertiesVsh = new StringHolder(); _consumerPropertiesValues[_consumerPropertiesCount] = _consumerPropertiesVsh; }
            _consumerPropertiesVsh.s = (_consumerPropertiesValueFields != 0) ? null : "";
            _consumerPropertiesVsh.idx = _consumerPropertiesValueIdx;
            _consumerPropertiesVsh.len = _consumerPropertiesValueLen;
            // Appended without a duplicate check, as for schemaProperties.
            _consumerPropertiesCount++;
            break;
          }
        default:
          // Top-level unknown fields are skipped and not kept for re-encoding, and the flag keeps
          // the input length from being cached.
          _hasUnknownFields = true;
          LightProtoCodec.skipUnknownField(_tag, _buffer);
          break;
      }
    }
    // A last field whose length ran past _size leaves the reader beyond _endIdx, which is reported
    // as a truncated message.
    if (_buffer.readerIndex() > _endIdx) {
      throw new IndexOutOfBoundsException("Truncated protobuf message");
    }
    if (!_hasUnknownFields) {
      // The input length is stored as a plain non-negative value: _isSizeCached() then reports
      // true and clear() can see how large the input was, but getSerializedSize() still recomputes
      // because its check needs the top-bit form.
      _cachedSize = _size;
    }
    // Stored after all offsets are recorded; the lazy getters and the raw-copy branches of the
    // writers read from this buffer.
    _parsedBuffer = _buffer;
  }

  /** Returns true if the serialized size is currently cached. */
  public boolean _isSizeCached() {
    // Any value other than -1 counts, including the input length stored by parseFrom and the 0 a
    // new instance starts with.
    return _cachedSize != -1;
  }

  public SinkSpec clear() {
    // Takes the heavier _clearAndRelease path when the size field holds a plain length above
    // 65536, as left by parsing a 70000-byte input. A flagged size of 100 (0x80000064) passes the
    // unsigned test but masks to 100 and clears normally; the unsized value -1 masks to 0x7FFFFFFF
    // and so also takes the release path.
    if (Integer.compareUnsigned(_cachedSize, 65536) > 0
            && (_cachedSize & 0x7FFFFFFF) > 65536) {
      return _clearAndRelease();
    }
    // The nested message is cleared in place and kept for reuse.
    if (hasProducerSpec()) {
      producerSpec.clear();
    }
    // Map counts and indexes reset while holders keep their last strings; those sit below no live
    // count and are overwritten on refill.
    _schemaPropertiesCount = 0;
    _schemaPropertiesIndex = null;
    _consumerPropertiesCount = 0;
    _consumerPropertiesIndex = null;
    // Dropping the buffer reference ends lazy decoding, which matters nothing here because every
    // presence bit is cleared just below.
    _parsedBuffer = null;
    _cachedSize = -1;
    // With no bits set, every getter returns its default.
    _bitField0 = 0;
    return this;
  }

  /**
   * Resets what clear() resets and also nulls every cached String field and the strings in live
   * map holders, so large decoded values can be collected, and recurses into the nested message.
   */
  public SinkSpec _clearAndRelease() {
    className = null;
    configs = null;
    typeClassName = null;
    topic = null;
    if (hasProducerSpec()) {
      producerSpec._clearAndRelease();
    }
    serDeClassName = null;
    builtin = null;
    schemaType = null;
    // Only slots below the current count are walked, so both loops run before the count is zeroed.
    for (int i = 0; i < _schemaPropertiesCount; i++) _schemaPropertiesKeys[i].s = null;
    for (int i = 0; i < _schemaPropertiesCount; i++) _schemaPropertiesValues[i].s = null;
    _schemaPropertiesCount = 0;
    _schemaPropertiesIndex = null;
    for (int i = 0; i < _consumerPropertiesCount; i++) _consumerPropertiesKeys[i].s = null;
    for (int i = 0; i < _consumerPropertiesCount; i++) _consumerPropertiesValues[i].s = null;
    _consumerPropertiesCount = 0;
    _consumerPropertiesIndex = null;
    _parsedBuffer = null;
    _cachedSize = -1;
    _bitField0 = 0;
    return this;
  }

  /**
   * Merges _other into this message without clearing first: fields unset or empty in _other leave
   * this message's values as they are, a false flag is not copied, and map entries are put, so a
   * key already here takes _other's value. Copies go through the setters, so this message ends up
   * holding Strings, not offsets into _other's buffer.
   */
  public SinkSpec copyFrom(final SinkSpec _other) {
    _cachedSize = -1;
    if ((_other._bitField0 & _CLASS_NAME_MASK) != 0 && _other._classNameBufferLen > 0) { setClassName(_other.getClassName()); }
    if ((_other._bitField0 & _CONFIGS_MASK) != 0 && _other._configsBufferLen > 0) { setConfigs(_other.getConfigs()); }
    if ((_other._bitField0 & _TYPE_CLASS_NAME_MASK) != 0 && _other._typeClassNameBufferLen > 0) { setTypeClassName(_other.getTypeClassName()); }
    if ((_other._bitField0 & _TOPIC_MASK) != 0 && _other._topicBufferLen > 0) { setTopic(_other.getTopic()); }
    if (_other.hasProducerSpec()) {
      // setProducerSpec() marks the nested field present here before its contents are copied in.
      setProducerSpec().copyFrom(_other.producerSpec);
    }
    if ((_other._bitField0 & _SER_DE_CLASS_NAME_MASK) != 0 && _other._serDeClassNameBufferLen > 0) { setSerDeClassName(_other.getSerDeClassName()); }
    if ((_other._bitField0 & _BUILTIN_MASK) != 0 && _other._builtinBufferLen > 0) { setBuiltin(_other.getBuiltin()); }
    if ((_other._bitField0 & _SCHEMA_TYPE_MASK) != 0 && _other._schemaTypeBufferLen > 0) { setSchemaType(_other.getSchemaType()); }
    if ((_other._bitField0 & _FORWARD_SOURCE_MESSAGE_PROPERTY_MASK) != 0) { if (_other.forwardSourceMessageProperty) setForwardSourceMessageProperty(_other.forwardSourceMessageProperty); }
    for (int _i = 0; _i < _other._schemaPropertiesCount; _i++) {
      StringHolder _ksh = _other._schemaPropertiesKeys[_i];
      // Decodes the source key in place, caching the String inside _other's holder as a side
      // effect.
      if (_ksh.s == null) { _ksh.s = LightProtoCodec.readString(_other._parsedBuffer, _ksh.idx, _ksh.len); }
      final String _key = _ksh.s;
      StringHolder _vsh = _other._schemaPropertiesValues[_i];
      if (_vsh.s == null) { _vsh.s = LightProtoCodec.readString(_other._parsedBuffer, _vsh.idx, _vsh.len); }
      putSchemaProperties(_key, _vsh.s);
    }
    for (int _i = 0; _i < _other._consumerPropertiesCount; _i++) {
      StringHolder _ksh = _other._consumerPropertiesKeys[_i];
      if (_ksh.s == null) { _ksh.s = LightProtoCodec.readString(_other._parsedBuffer, _ksh.idx, _ksh.len); }
      final String _key = _ksh.s;
      StringHolder _vsh = _other._consumerPropertiesValues[_i];
      if (_vsh.s == null) { _vsh.s = LightProtoCodec.readString(_other._parsedBuffer, _vsh.idx, _vsh.len); }
      putConsumerProperties(_key, _vsh.s);
    }
    return this;
  }

  /**
   * The array is wrapped, not copied, for reading.
   */
  public void parseFromJson(final byte[] _a) {
    parseFromJson(io.netty.buffer.Unpooled.wrappedBuffer(_a));
  }

  public void parseFromJson(final io.netty.buffer.ByteBuf _b) {
    // Clears first, so only fields named in the JSON end up set.
    clear();
    final LightProtoCodec.JsonReader _r = new LightProtoCodec.JsonReader(_b);
    _parseJsonObject(_r);
  }

  public void parseFromJson(final String _json) {
    // The string's UTF-8 bytes are parsed as above.
    parseFromJson(_json.getBytes(StandardCharsets.UTF_8));
  }

  /**
   * Reads one object: an opening brace, then name, colon and value pairs separated by commas, then
   * the closing brace. Values go through the same setters and puts as the Java API, so a field
   * named twice keeps its last value and a repeated map key overwrites the earlier one.
   */
  void _parseJsonObject(final LightProtoCodec.JsonReader _r) {
    _r.expect((byte) '{');
    // An empty object {} sets nothing.
    if (_r.tryConsume((byte) '}')) {
      return;
    }
    do {
      final String _fieldName = _r.readString();
      _r.expect((byte) ':');
      switch (_fieldName) {
        case "className":
          setClassName(_r.readString());
          break;
        case "configs":
          setConfigs(_r.readString());
          break;
        case "typeClassName":
          setTypeClassName(_r.readString());
          break;
        case "topic":
          setTopic(_r.readString());
          break;
        case "producerSpec":
          // The nested object is read by ProducerSpec.parseFromJson from the reader's buffer,
          // after setProducerSpec() has marked it present.
          setProducerSpec().parseFromJson(_r.buf());
          break;
        case "serDeClassName":
          setSerDeClassName(_r.readString());
          break;
        case "builtin":
          setBuiltin(_r.readString());
          break;
        case "schemaType":
          setSchemaType(_r.readString());
          break;
        case "forwardSourceMessageProperty":
          // Marks presence even for false, though false is not written back out by either writer.
          setForwardSourceMessageProperty(_r.readBool());
          break;
        case "schemaProperties":
          _r.expect((byte) '{');
          if (!_r.tryConsume((byte) '}')) {
            do {
              final String _key = _r.readString();
              _r.expect((byte) ':');
              // putSchemaProperties overwrites, so a key repeated in the JSON object keeps its
              // last value.
              putSchemaProperties(_key, _r.readString());
            } while (_r.tryConsume((byte) ','));
            _r.expect((byte) '}');
          }
          break;
        case "consumerProperties":
          _r.expect((byte) '{');
          if (!_r.tryConsume((byte) '}')) {
            do {
              final String _key = _r.readString();
              _r.expect((byte) ':');
              putConsumerProperties(_key, _r.readString());
            } while (_r.tryConsume((byte) ','));
            _r.expect((byte) '}');
          }
          break;
        default:
          // Unknown names have their value skipped, so fields this code does not know are passed
          // over rather than failing the parse.
          _r.skipValue();
          break;
      }
    } while (_r.tryConsume((byte) ','));
    _r.expect((byte) '}');
  }

  /**
   * Decodes every string still held as an offset, switches it to String form by setting its offset
   * to -1, then drops _parsedBuffer so the message no longer depends on the input buffer. The test
   * is on the offset, not the cached String, so a string already decoded by a getter is decoded
   * again here.
   */
  @Override
  public void materialize() {
    if ((_bitField0 & _CLASS_NAME_MASK) != 0 && _classNameBufferIdx >= 0) {
      className = LightProtoCodec.readString(_parsedBuffer, _classNameBufferIdx, _classNameBufferLen);
      _classNameBufferIdx = -1;
    }
    if ((_bitField0 & _CONFIGS_MASK) != 0 && _configsBufferIdx >= 0) {
      configs = LightProtoCodec.readString(_parsedBuffer, _configsBufferIdx, _configsBufferLen);
      _configsBufferIdx = -1;
    }
    if ((_bitField0 & _TYPE_CLASS_NAME_MASK) != 0 && _typeClassNameBufferIdx >= 0) {
      typeClassName = LightProtoCodec.readString(_parsedBuffer, _typeClassNameBufferIdx, _typeClassNameBufferLen);
      _typeClassNameBufferIdx = -1;
    }
    if ((_bitField0 & _TOPIC_MASK) != 0 && _topicBufferIdx >= 0) {
      topic = LightProtoCodec.readString(_parsedBuffer, _topicBufferIdx, _topicBufferLen);
      _topicBufferIdx = -1;
    }
    if (hasProducerSpec()) {
      // The nested message detaches from its own buffer reference the same way.
      producerSpec.materialize();
    }
    if ((_bitField0 & _SER_DE_CLASS_NAME_MASK) != 0 && _serDeClassNameBufferIdx >= 0) {
      serDeClassName = LightProtoCodec.readString(_parsedBuffer, _serDeClassNameBufferIdx, _serDeClassNameBufferLen);
      _serDeClassNameBufferIdx = -1;
    }
    if ((_bitField0 & _BUILTIN_MASK) != 0 && _builtinBufferIdx >= 0) {
      builtin = LightProtoCodec.readString(_parsedBuffer, _builtinBufferIdx, _builtinBufferLen);
      _builtinBufferIdx = -1;
    }
    if ((_bitField0 & _SCHEMA_TYPE_MASK) != 0 && _schemaTypeBufferIdx >= 0) {
      schemaType = LightProtoCodec.readString(_parsedBuffer, _schemaTypeBufferIdx, _schemaTypeBufferLen);
      _schemaTypeBufferIdx = -1;
    }
    for (int _i = 0; _i < _schemaPropertiesCount; _i++) {
      final StringHolder _ksh = _schemaPropertiesKeys[_i];
      // Holders with idx -1 already hold their string, including the empty string placed for a
      // missing key or value, and are skipped.
      if (_ksh.idx >= 0) {
        // Holder offsets become -1 so writers encode from the String afterwards.
        _ksh.s = LightProtoCodec.readString(_parsedBuffer, _ksh.idx, _ksh.len);
        _ksh.idx = -1;
      }
    }
    for (int _i = 0; _i < _schemaPropertiesCount; _i++) {
      final StringHolder _vsh = _schemaPropertiesValues[_i];
      if (_vsh.idx >= 0) {
        _vsh.s = LightProtoCodec.readString(_parsedBuffer, _vsh.idx, _vsh.len);
        _vsh.idx = -1;
      }
    }
    for (int _i = 0; _i < _consumerPropertiesCount; _i++) {
      final StringHolder _ksh = _consumerPropertiesKeys[_i];
      if (_ksh.idx >= 0) {
        _ksh.s = LightProtoCodec.readString(_parsedBuffer, _ksh.idx, _ksh.len);
        _ksh.idx = -1;
      }
    }
    for (int _i = 0; _i < _consumerPropertiesCount; _i++) {
      final StringHolder _vsh = _consumerPropertiesValues[_i];
      if (_vsh.idx >= 0) {
        _vsh.s = LightProtoCodec.readString(_parsedBuffer, _vsh.idx, _vsh.len);
        _vsh.idx = -1;
      }
    }
    // Cleared only after every read above, since each one needs it; from here on the writers
    // encode from Strings.
    _parsedBuffer = null;
  }

  /**
   * Compares values, not encoding: unset strings compare as "", an unset flag as false, and maps
   * by key lookup so entry order does not matter.
   */
  @Override
  public boolean equals(final Object _o) {
    if (this == _o) return true;
    if (!(_o instanceof SinkSpec _other)) return false;
    // Presence of producerSpec is compared by bit, since an unset nested message has no value to
    // compare.
    if ((_bitField0 & _PRODUCER_SPEC_MASK) != (_other._bitField0 & _PRODUCER_SPEC_MASK)) return false;
    if (!java.util.Objects.equals(getClassName(), _other.getClassName())) return false;
    if (!java.util.Objects.equals(getConfigs(), _other.getConfigs())) return false;
    if (!java.util.Objects.equals(getTypeClassName(), _other.getTypeClassName())) return false;
    if (!java.util.Objects.equals(getTopic(), _other.getTopic())) return false;
    // Reached with the field set only when both sides have it set, because of the bit check above.
    if (hasProducerSpec() && !producerSpec.equals(_other.producerSpec)) return false;
    if (!java.util.Objects.equals(getSerDeClassName(), _other.getSerDeClassName())) return false;
    if (!java.util.Objects.equals(getBuiltin(), _other.getBuiltin())) return false;
    if (!java.util.Objects.equals(getSchemaType(), _other.getSchemaType())) return false;
    if (isForwardSourceMessageProperty() != _other.isForwardSourceMessageProperty()) return false;
    // With equal counts and distinct keys, finding every key of this map in the other with an
    // equal value makes the maps equal.
    if (_schemaPropertiesCount != _other._schemaPropertiesCount) return false;
    for (int _i = 0; _i < _schemaPropertiesCount; _i++) {
      StringHolder _ksh = _schemaPropertiesKeys[_i];
      if (_ksh.s == null) { _ksh.s = LightProtoCodec.readString(_parsedBuffer, _ksh.idx, _ksh.len); }
      // The lookup may build the other message's HashMap index and decode its keys, so equals
      // changes cached state on both sides.
      final int _oIdx = _other._findSchemaPropertiesKeyIndex(_ksh.s);
      if (_oIdx < 0) return false;
      StringHolder _vsh1 = _schemaPropertiesValues[_i];
      if (_vsh1.s == null) { _vsh1.s = LightProtoCodec.readString(_parsedBuffer, _vsh1.idx, _vsh1.len); }
      StringHolder _vsh2 = _other._schemaPropertiesValues[_oIdx];
      if (_vsh2.s == null) { _vsh2.s = LightProtoCodec.readString(_other._parsedBuffer, _vsh2.idx, _vsh2.len); }
      if (!java.util.Objects.equals(_vsh1.s, _vsh2.s)) return false;
    }
    if (_consumerPropertiesCount != _other._consumerPropertiesCount) return false;
    // Same order-free comparison for the second map.
    for (int _i = 0; _i < _consumerPropertiesCount; _i++) {
      StringHolder _ksh = _consumerPropertiesKeys[_i];
      if (_ksh.s == null) { _ksh.s = LightProtoCodec.readString(_parsedBuffer, _ksh.idx, _ksh.len); }
      final int _oIdx = _other._findConsumerPropertiesKeyIndex(_ksh.s);
      if (_oIdx < 0) return false;
      StringHolder _vsh1 = _consumerPropertiesValues[_i];
      if (_vsh1.s == null) { _vsh1.s = LightProtoCodec.readString(_parsedBuffer, _vsh1.idx, _vsh1.len); }
      StringHolder _vsh2 = _other._consumerPropertiesValues[_oIdx];
      if (_vsh2.s == null) { _vsh2.s = LightProtoCodec.readString(_other._parsedBuffer, _vsh2.idx, _vsh2.len); }
      if (!java.util.Objects.equals(_vsh1.s, _vsh2.s)) return false;
    }
    return true;
  }

  /**
   * Mixes the same values equals compares, in the same order, with multiplier 31, so equal
   * messages produce equal hashes.
   */
  @Override
  public int hashCode() {
    int _h = 0;
    _h = 31 * _h + (_bitField0 & _PRODUCER_SPEC_MASK);
    _h = 31 * _h + java.util.Objects.hashCode(getClassName());
    _h = 31 * _h + java.util.Objects.hashCode(getConfigs());
    _h = 31 * _h + java.util.Objects.hashCode(getTypeClassName());
    _h = 31 * _h + java.util.Objects.hashCode(getTopic());
    if (hasProducerSpec()) {
      _h = 31 * _h + producerSpec.hashCode();
    }
    _h = 31 * _h + java.util.Objects.hashCode(getSerDeClassName());
    _h = 31 * _h + java.util.Objects.hashCode(getBuiltin());
    _h = 31 * _h + java.util.Objects.hashCode(getSchemaType());
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
    _h = 31 * _h + (isForwardSourceMessageProperty() ? 1231 : 1237);
    int _schemaPropertiesHash = 0;
    for (int _i = 0; _i < _schemaPropertiesCount; _i++) {
      int _eH = 0;
      StringHolder _ksh = _schemaPropertiesKeys[_i];
      if (_ksh.s == null) { _ksh.s = LightProtoCodec.readString(_parsedBuffer, _ksh.idx, _ksh.len); }
      // Keys still held as offsets are decoded here before hashing.
      _eH = 31 * _eH + _ksh.s.hashCode();
      StringHolder _vsh = _schemaPropertiesValues[_i];
      if (_vsh.s == null) { _vsh.s = LightProtoCodec.readString(_parsedBuffer, _vsh.idx, _vsh.len); }
      _eH = 31 * _eH + _vsh.s.hashCode();
      // Entry hashes are summed, so the result does not depend on entry order, matching the
      // order-free map comparison in equals.
      _schemaPropertiesHash += _eH;
    }
    _h = 31 * _h + _schemaPropertiesHash;
    int _consumerPropertiesHash = 0;
    for (int _i = 0; _i < _consumerPropertiesCount; _i++) {
      int _eH = 0;
      StringHolder _ksh = _consumerPropertiesKeys[_i];
      if (_ksh.s == null) { _ksh.s = LightProtoCodec.readString(_parsedBuffer, _ksh.idx, _ksh.len); }
      _eH = 31 * _eH + _ksh.s.hashCode();
      StringHolder _vsh = _consumerPropertiesValues[_i];
      if (_vsh.s == null) { _vsh.s = LightProtoCodec.readString(_parsedBuffer, _vsh.idx, _vsh.len); }
      _eH = 31 * _eH + _vsh.s.hashCode();
      // Summed per entry for the same order independence.
      _consumerPropertiesHash += _eH;
    }
    _h = 31 * _h + _consumerPropertiesHash;
    return _h;
  }

  /**
   * One presence bit per field, using the masks declared with each field.
   */
  private int _bitField0;
  private static final int _REQUIRED_FIELDS_MASK0 = 0;
  /**
   * Equals _PRODUCER_SPEC_MASK, the one bit that equals and hashCode read directly.
   */
  private static final int _PRESENCE_CMP_MASK0 = 16;
  /**
   * -1 means unknown; top bit set means a size from getSerializedSize(); a non-negative value is
   * the input length from parseFrom or the initial 0.
   */
  private int _cachedSize;
  /**
   * Reusable output array for the fallback path of writeTo, kept only up to 1 MiB.
   */
  private byte[] _scratch;
  /**
   * Buffer from the last parseFrom; offsets in string fields and holders point into it until
   * materialize() or clear() nulls it.
   */
  private ByteBuf _parsedBuffer;
  public byte[] toByteArray() {
    // getSerializedSize() both sizes the array exactly and caches the nested sizes that _writeTo
    // reads.
    byte[] bytes = new byte[getSerializedSize()];
    _writeTo(bytes,0);
    return bytes;
  }

  @Override
  public void parseFrom(byte[] bytes) {
    // The array itself backs the parsed buffer, so later changes to it alter strings not yet
    // decoded.
    ByteBuf buf = Unpooled.wrappedBuffer(bytes);
    // Every readable byte of the array is taken as one message.
    parseFrom(buf, buf.readableBytes());
  }
}
