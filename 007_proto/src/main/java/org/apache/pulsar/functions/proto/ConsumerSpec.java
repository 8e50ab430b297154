/*
 * Holds a consumer configuration message and converts it to and from the protobuf binary wire
 * format and a compact JSON form, working on Netty ByteBufs. The presence of each optional field
 * lives in the bit set _bitField0, and the encoded length is memoised in _cachedSize; the setters,
 * puts and clears reset that memo to -1. Parsing does not decode strings: it records offsets into
 * the parsed buffer. Getters decode those lazily, and writers copy the bytes back out unchanged
 * until materialize() or a clear drops the buffer. writeTo and toByteArray call
 * getSerializedSize() first and then run one of the _writeTo overloads, which emit fields in
 * field-number order.
 */
package org.apache.pulsar.functions.proto;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

/**
 * Scalar fields keep their raw value next to a presence bit. The getters return the protobuf
 * default (empty string or false) when the bit is clear, so a field that was never set and one
 * reset with its clear method read the same.
 */
public final class ConsumerSpec implements LightProtoCodec.LightProtoMessage {
    /**
     * Decoded value of schemaType. After parseFrom it stays null until getSchemaType() decodes the
     * bytes at _schemaTypeBufferIdx.
     */
    private String schemaType;
    /**
     * Nested message with one integer field, value, encoded as field 1 with varint wire type. It
     * repeats the outer class's size memo, scratch buffer and JSON handling on a smaller scale.
     */
    public static final class ReceiverQueueSize implements LightProtoCodec.LightProtoMessage {
        /**
         * Raw value; it is only meaningful while _VALUE_MASK is set in _bitField0.
         */
        private int value;

        private static final int _VALUE_FIELD_NUMBER = 1;
        /**
         * Protobuf tag for field 1 with wire type 0: (1 << 3) | 0 = 8.
         */
        private static final int _VALUE_TAG = 8;
        /**
         * Bytes the tag takes as a varint; 8 fits in one byte.
         */
        private static final int _VALUE_TAG_SIZE = LightProtoCodec.computeVarIntSize(_VALUE_TAG);
        private static final int _VALUE_MASK = 1 << 0;

        private int _bitField0;
        /**
         * Zero: this message has no required fields.
         */
        private static final int _REQUIRED_FIELDS_MASK0 = 0;

        /**
         * Serialized-length memo. -1 means unknown; a negative value other than -1 is a length
         * computed by getSerializedSize() with the sign bit set; a non-negative value is the byte
         * count recorded by a parse that met no unknown data.
         */
        private int _cachedSize;
        /**
         * Reusable encoding buffer for the fallback path of writeTo; it is kept between calls only
         * when it is at most 1 MiB.
         */
        private byte[] _scratch;
        /**
         * Buffer this message was last parsed from, replaced by each parse. Nothing here is
         * decoded lazily from it, so it is only held until clear(), _clearAndRelease() or
         * materialize() drops it.
         */
        private ByteBuf _parsedBuffer;

        /**
         * Returns 0 when value was never set or was cleared, so callers cannot tell an unset value
         * from an explicit 0 through this getter.
         */
        public int getValue() {
            if ((_bitField0 & _VALUE_MASK) == 0) {
                return 0;
            }
            return value;
        }

        /**
         * Marks value present and invalidates the size memo, so the next getSerializedSize()
         * recomputes it.
         */
        public ReceiverQueueSize setValue(final int value) {
            this.value = value;
            _bitField0 |= _VALUE_MASK;
            _cachedSize = -1;
            return this;
        }

        /**
         * Only clears the presence bit; the old number stays in the field, but getValue() and the
         * writers ignore it.
         */
        public ReceiverQueueSize clearValue() {
            _bitField0 &= ~_VALUE_MASK;
            _cachedSize = -1;
            return this;
        }

        /**
         * Computes the length first, then picks one of three write strategies. A heap buffer is
         * filled in place through its backing array. A direct buffer with a single NIO view is
         * filled in place when the message exceeds 512 bytes. Anything else is encoded into a
         * scratch array and then copied. Returns the number of bytes appended.
         */
        @Override
        public int writeTo(final ByteBuf _b) {
            final int _serializedSize = getSerializedSize();
            // The two in-place paths write below the ByteBuf API, so capacity must be ensured
            // first; the copy path relies on writeBytes to grow the buffer itself.
            if (_b.hasArray() || (_serializedSize > 512 && _b.nioBufferCount() == 1)) {
                _b.ensureWritable(_serializedSize);
            }
            if (_b.hasArray()) {
                final int _writeIdx = _b.writerIndex();
                // The array is fetched after ensureWritable because growing the buffer may replace
                // its backing array. arrayOffset maps the writer index into that array.
                _writeTo(_b.array(), _b.arrayOffset() + _writeIdx);
                // Writing into the raw array does not move the writer index, so it is advanced
                // here by the precomputed length.
                _b.writerIndex(_writeIdx + _serializedSize);
            } else if (_serializedSize > 512 && _b.nioBufferCount() == 1) {
                final int _writeIdx = _b.writerIndex();
                // internalNioBuffer gives a view over exactly the bytes to be written, and
                // _writeTo starts at that view's position.
                final java.nio.ByteBuffer _nb = _b.internalNioBuffer(_writeIdx, _serializedSize);
                _writeTo(_nb, _nb.position());
                _b.writerIndex(_writeIdx + _serializedSize);
            } else {
                // Example: a 100-byte message bound for a direct buffer lands here, because it is
                // under the 512-byte threshold of the NIO path.
                final byte[] _s = LightProtoCodec.scratchFor(_scratch, _serializedSize);
                // A scratch array larger than 1 MiB is used for this call only and is not stored
                // in the instance afterwards.
                if (_s.length <= 1024 * 1024) {
                    _scratch = _s;
                }
                _writeTo(_s, 0);
                _b.writeBytes(_s, 0, _serializedSize);
            }
            return _serializedSize;
        }

        @Override
        public int _writeTo(final byte[] _a, int _i) {
            if ((_bitField0 & _VALUE_MASK) != 0) {
                // A value of 0 is skipped even when present, following the protobuf
                // default-omission rule. Example: setValue(0) yields an encoding of length 0.
                if (value != 0) {
                    _i = LightProtoCodec.writeRawByte(_a, _i, _VALUE_TAG);
                    _i = LightProtoCodec.writeRawVarInt(_a, _i, value);
                }
            }
            return _i;
        }

        /**
         * Same encoding as the array overload, but into a ByteBuffer at absolute index _i;
         * writeTo's NIO path uses it.
         */
        public int _writeTo(final java.nio.ByteBuffer _nb, int _i) {
            if ((_bitField0 & _VALUE_MASK) != 0) {
                if (value != 0) {
                    _i = LightProtoCodec.writeRawByte(_nb, _i, _VALUE_TAG);
                    _i = LightProtoCodec.writeRawVarInt(_nb, _i, value);
                }
            }
            return _i;
        }

        /**
         * Returns the memoised length when _cachedSize holds a flagged value. Otherwise it sums
         * tag and varint sizes and stores the result with bit 31 set, so the stored value is below
         * -1 and cannot be mistaken for the unknown marker.
         */
        @Override
        public int getSerializedSize() {
            // Only flagged values (below -1) count as a hit; a non-negative length left by
            // parseFrom is recomputed and replaced.
            if (_cachedSize < -1) {
                return _cachedSize & 0x7FFFFFFF;
            }
            int _size = 0;
            if ((_bitField0 & _VALUE_MASK) != 0) {
                if (value != 0) {
                    _size += _VALUE_TAG_SIZE;
                    // Example: value 300 needs a two-byte varint, so the total is 1 tag byte + 2 =
                    // 3.
                    _size += LightProtoCodec.computeVarIntSize(value);
                }
            }
            // Example: size 3 is stored as 0x80000003, a negative int; masking with 0x7FFFFFFF on
            // the next call gives back 3.
            _cachedSize = _size | 0x80000000;
            return _size;
        }

        /**
         * A parent uses this when writing this message's length prefix. It reuses the flagged
         * length that the parent's own getSerializedSize() pass just left here, and computes the
         * length when none is stored.
         */
        public int _sizeForWrite() {
            if (_cachedSize < -1) {
                return _cachedSize & 0x7FFFFFFF;
            }
            return getSerializedSize();
        }

        /**
         * Appends a JSON object to _b and returns the number of bytes written; a zero or unset
         * value produces just {}.
         */
        public int writeJsonTo(final ByteBuf _b) {
            final int _wIdx = _b.writerIndex();
            _b.writeByte((byte) '{');
            boolean _first = true;
            if ((_bitField0 & _VALUE_MASK) != 0) {
                if (value != 0) {
                    if (!_first) {
                        _b.writeByte((byte) ',');
                    }
                    _first = false;
                    LightProtoCodec.writeJsonFieldName(_b, "value");
                    LightProtoCodec.writeJsonAscii(_b, Integer.toString(value));
                }
            }
            _b.writeByte((byte) '}');
            return _b.writerIndex() - _wIdx;
        }

        public String toJson() {
            // Uses a temporary unpooled heap buffer with 256 initial bytes, which grows as needed,
            // and releases it in finally even if encoding throws.
            final ByteBuf _b = io.netty.buffer.Unpooled.buffer(256);
            try {
                writeJsonTo(_b);
                return _b.toString(java.nio.charset.StandardCharsets.UTF_8);
            } finally {
                _b.release();
            }
        }

        /**
         * Reads _size bytes starting at the reader index and leaves the reader index just after
         * them.
         */
        @Override
        public void parseFrom(final ByteBuf _buffer, final int _size) {
            // State is reset first, so fields absent from the input end up unset instead of
            // keeping earlier values.
            clear();
            final int _endIdx = _buffer.readerIndex() + _size;
            boolean _hasUnknownFields = false;
            while (_buffer.readerIndex() < _endIdx) {
                final int _tag = LightProtoCodec.readVarInt(_buffer);
                switch (_tag) {
                    // A repeated occurrence of the tag overwrites value, so the last one in the
                    // input wins.
                    case _VALUE_TAG: {
                        _bitField0 |= _VALUE_MASK;
                        value = LightProtoCodec.readVarInt(_buffer);
                        break;
                    }
                    default: {
                        // Unknown fields are skipped and not kept, so re-encoding would be shorter
                        // than the input. The flag keeps the parsed length from being recorded
                        // below.
                        _hasUnknownFields = true;
                        LightProtoCodec.skipUnknownField(_tag, _buffer);
                    }
                }
            }
            // When every byte was understood, the input length equals the re-encoded length. A
            // parent's parseFrom checks _isSizeCached() to learn whether this child was parsed
            // without loss.
            if (!_hasUnknownFields) {
                _cachedSize = _size;
            }
            // Retains the buffer reference even though nothing here points into it; materialize()
            // simply drops it.
            this._parsedBuffer = _buffer;
        }

        /**
         * True after getSerializedSize() or after a parse with no unknown fields. Parents read
         * false after parseFrom as a sign that something was dropped.
         */
        public boolean _isSizeCached() {
            return _cachedSize != -1;
        }

        /**
         * Resets presence and the size memo without zeroing value, which the cleared presence bit
         * makes unreachable. Returns this for chaining.
         */
        public ReceiverQueueSize clear() {
            _parsedBuffer = null;
            _cachedSize = -1;
            _bitField0 = 0;
            return this;
        }

        /**
         * Has the same effect as clear() for this message, since it holds no decoded strings to
         * drop. A parent calls it from its own release path.
         */
        public ReceiverQueueSize _clearAndRelease() {
            // Release parsed buffer (zero-copy reference)
            _parsedBuffer = null;
            _cachedSize = -1;
            _bitField0 = 0;
            return this;
        }

        /**
         * Merges rather than replaces. A present, non-zero value in _other overwrites this one; an
         * unset or zero value leaves this message's current value untouched.
         */
        public ReceiverQueueSize copyFrom(final ReceiverQueueSize _other) {
            _cachedSize = -1;
            if ((_other._bitField0 & _VALUE_MASK) != 0) {
                if (_other.value != 0) {
                    setValue(_other.value);
                }
            }
            return this;
        }

        /**
         * Parse this object from a compact JSON byte array.
         */
        public void parseFromJson(byte[] _a) {
            parseFromJson(io.netty.buffer.Unpooled.wrappedBuffer(_a));
        }

        /**
         * Parse this object from a compact JSON ByteBuf.
         * The buffer should contain a JSON object {@code {...}}.
         */
        public void parseFromJson(ByteBuf _b) {
            // clear() runs first, so a JSON object without value leaves this message unset.
            clear();
            _parseJsonObject(new LightProtoCodec.JsonReader(_b));
        }

        /**
         * Parse this object from a compact JSON string.
         */
        public void parseFromJson(String _json) {
            parseFromJson(_json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }

        /**
         * Reads one JSON object field by field. The reader may belong to an enclosing parser, so
         * this must consume input exactly through the closing brace.
         */
        void _parseJsonObject(LightProtoCodec.JsonReader _r) {
            _r.expect((byte) '{');
            // An empty object {} returns without setting any field.
            if (_r.tryConsume((byte) '}')) return;
            do {
                final String _fieldName = _r.readString();
                _r.expect((byte) ':');
                switch (_fieldName) {
                    case "value": {
                        // Unlike the binary writer, this path sets the presence bit even for an
                        // explicit 0.
                        setValue(_r.readInt());
                        break;
                    }
                    // Unrecognized keys are skipped together with their values, so they do not
                    // stop parsing.
                    default: _r.skipValue(); break;
                }
            } while (_r.tryConsume((byte) ','));
            _r.expect((byte) '}');
        }

        /**
         * No field points into the parsed buffer, so materializing only releases the reference.
         */
        @Override
        public void materialize() {
            _parsedBuffer = null;
        }

        /**
         * Compares only the effective value: unset and an explicit 0 are equal, because getValue()
         * returns 0 for both.
         */
        @Override
        public boolean equals(final Object _o) {
            if (this == _o) return true;
            if (!(_o instanceof ReceiverQueueSize)) return false;
            final ReceiverQueueSize _other = (ReceiverQueueSize) _o;
            if (!(getValue() == _other.getValue())) {
                return false;
            }
            return true;
        }

        /**
         * Consistent with equals: the hash is derived from getValue() alone, so unset and 0 hash
         * the same.
         */
        @Override
        public int hashCode() {
            int _h = 0;
            _h = 31 * _h + getValue();
            return _h;
        }

        /**
         * The sizing pass runs first so the array length is exact before encoding.
         */
        public byte[] toByteArray() {
            final byte[] bytes = new byte[getSerializedSize()];
            _writeTo(bytes, 0);
            return bytes;
        }

        /**
         * Wraps the array without copying and parses all of it; the wrapper is then kept as the
         * parsed buffer.
         */
        @Override
        public void parseFrom(final byte[] bytes) {
            final ByteBuf buf = Unpooled.wrappedBuffer(bytes);
            parseFrom(buf, buf.readableBytes());
        }

    }
    /**
     * Offset of the schemaType UTF-8 bytes within _parsedBuffer, or -1 when the value lives in
     * schemaType and must be encoded from the String.
     */
    private int _schemaTypeBufferIdx = -1;
    /**
     * UTF-8 byte length of schemaType, whichever source holds it. Writers use it both for the
     * length prefix and for the empty-string omission test.
     */
    private int _schemaTypeBufferLen = -1;

    private static final int _SCHEMA_TYPE_FIELD_NUMBER = 1;
    /**
     * Field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10.
     */
    private static final int _SCHEMA_TYPE_TAG = 10;
    private static final int _SCHEMA_TYPE_TAG_SIZE = LightProtoCodec.computeVarIntSize(_SCHEMA_TYPE_TAG);
    private static final int _SCHEMA_TYPE_MASK = 1 << 0;

    public String getSchemaType() {
        // An unset field reads as the empty string. A set field parsed from bytes is decoded on
        // first access and cached in schemaType.
        if ((_bitField0 & _SCHEMA_TYPE_MASK) == 0) return "";
        if (schemaType == null) {
            // Decoding needs _parsedBuffer to still hold the parsed bytes. After materialize() the
            // string is already cached, so this branch is not reached.
            schemaType = LightProtoCodec.readString(_parsedBuffer, _schemaTypeBufferIdx, _schemaTypeBufferLen);
        }
        return schemaType;
    }

    public ConsumerSpec setSchemaType(final String schemaType) {
        // Stores the String and switches the writers to encode it instead of copying bytes from a
        // parsed buffer.
        this.schemaType = schemaType;
        _bitField0 |= _SCHEMA_TYPE_MASK;
        // Populate buffer metadata for zero-copy write path
        _schemaTypeBufferIdx = -1;
        // The byte length is measured once here, so getSerializedSize() can add it without
        // encoding the string.
        _schemaTypeBufferLen = LightProtoCodec.computeStringUTF8Size(schemaType);
        _cachedSize = -1;
        return this;
    }

    public ConsumerSpec clearSchemaType() {
        // Leaves the String, offset and length in place. With the bit clear, the getter returns ""
        // and the writers skip the field.
        _bitField0 &= ~_SCHEMA_TYPE_MASK;
        _cachedSize = -1;
        return this;
    }

    private String serdeClassName;
    private int _serdeClassNameBufferIdx = -1;
    private int _serdeClassNameBufferLen = -1;

    private static final int _SERDE_CLASS_NAME_FIELD_NUMBER = 2;
    /**
     * Field 2 with wire type 2: (2 << 3) | 2 = 18.
     */
    private static final int _SERDE_CLASS_NAME_TAG = 18;
    private static final int _SERDE_CLASS_NAME_TAG_SIZE = LightProtoCodec.computeVarIntSize(_SERDE_CLASS_NAME_TAG);
    private static final int _SERDE_CLASS_NAME_MASK = 1 << 1;

    public String getSerdeClassName() {
        // Same lazy decoding as getSchemaType(), using the serdeClassName offset and length.
        if ((_bitField0 & _SERDE_CLASS_NAME_MASK) == 0) return "";
        if (serdeClassName == null) {
            serdeClassName = LightProtoCodec.readString(_parsedBuffer, _serdeClassNameBufferIdx, _serdeClassNameBufferLen);
        }
        return serdeClassName;
    }

    /**
     * Mirrors setSchemaType(): the String becomes the write source, and its UTF-8 length is
     * measured once.
     */
    public ConsumerSpec setSerdeClassName(final String serdeClassName) {
        this.serdeClassName = serdeClassName;
        _bitField0 |= _SERDE_CLASS_NAME_MASK;
        // Populate buffer metadata for zero-copy write path
        _serdeClassNameBufferIdx = -1;
        _serdeClassNameBufferLen = LightProtoCodec.computeStringUTF8Size(serdeClassName);
        _cachedSize = -1;
        return this;
    }

    public ConsumerSpec clearSerdeClassName() {
        _bitField0 &= ~_SERDE_CLASS_NAME_MASK;
        _cachedSize = -1;
        return this;
    }

    private boolean isRegexPattern;

    private static final int _IS_REGEX_PATTERN_FIELD_NUMBER = 3;
    /**
     * Field 3 with wire type 0 (varint): (3 << 3) | 0 = 24.
     */
    private static final int _IS_REGEX_PATTERN_TAG = 24;
    private static final int _IS_REGEX_PATTERN_TAG_SIZE = LightProtoCodec.computeVarIntSize(_IS_REGEX_PATTERN_TAG);
    private static final int _IS_REGEX_PATTERN_MASK = 1 << 2;
    /**
     * A boolean takes a tag plus one value byte, so its encoded size is fixed; getSerializedSize()
     * adds this constant instead of measuring.
     */
    private static final int _IS_REGEX_PATTERN_TAG_TOTAL_SIZE = _IS_REGEX_PATTERN_TAG_SIZE + 1;

    /**
     * Returns false when the presence bit is clear, whatever the stored value.
     */
    public boolean isIsRegexPattern() {
        if ((_bitField0 & _IS_REGEX_PATTERN_MASK) == 0) {
            return false;
        }
        return isRegexPattern;
    }

    /**
     * Setting false still marks the field present, but the writers omit false, so the encoded form
     * matches the unset one.
     */
    public ConsumerSpec setIsRegexPattern(final boolean isRegexPattern) {
        this.isRegexPattern = isRegexPattern;
        _bitField0 |= _IS_REGEX_PATTERN_MASK;
        _cachedSize = -1;
        return this;
    }

    public ConsumerSpec clearIsRegexPattern() {
        _bitField0 &= ~_IS_REGEX_PATTERN_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * Nested message instance. It is allocated on first access and reused across clears; presence
     * is tracked separately by _RECEIVER_QUEUE_SIZE_MASK.
     */
    private ReceiverQueueSize receiverQueueSize;

    private static final int _RECEIVER_QUEUE_SIZE_FIELD_NUMBER = 4;
    /**
     * Field 4 with wire type 2: (4 << 3) | 2 = 34.
     */
    private static final int _RECEIVER_QUEUE_SIZE_TAG = 34;
    private static final int _RECEIVER_QUEUE_SIZE_TAG_SIZE = LightProtoCodec.computeVarIntSize(_RECEIVER_QUEUE_SIZE_TAG);
    private static final int _RECEIVER_QUEUE_SIZE_MASK = 1 << 3;

    public boolean hasReceiverQueueSize() {
        return (_bitField0 & _RECEIVER_QUEUE_SIZE_MASK) != 0;
    }

    /**
     * Creates the child if needed but does not mark it present. Edits made through this reference
     * are not serialized unless setReceiverQueueSize() is also called.
     */
    public ReceiverQueueSize getReceiverQueueSize() {
        if (receiverQueueSize == null) {
            receiverQueueSize = new ReceiverQueueSize();
        }
        return receiverQueueSize;
    }

    /**
     * Marks the field present and returns the child for in-place editing. The parent's size memo
     * is reset only here, so editing the child after a later getSerializedSize() call leaves this
     * message's memoised length unchanged.
     */
    public ReceiverQueueSize setReceiverQueueSize() {
        if (receiverQueueSize == null) {
            receiverQueueSize = new ReceiverQueueSize();
        }
        _bitField0 |= _RECEIVER_QUEUE_SIZE_MASK;
        _cachedSize = -1;
        return receiverQueueSize;
    }

    public ConsumerSpec clearReceiverQueueSize() {
        // The child is cleared only while present, which also guarantees the field is non-null at
        // that point.
        if (hasReceiverQueueSize()) receiverQueueSize.clear();
        _bitField0 &= ~_RECEIVER_QUEUE_SIZE_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * Map entries live in two parallel arrays indexed by position. Each holder carries either a
     * decoded String or an offset and length into _parsedBuffer.
     */
    private LightProtoCodec.StringHolder[] _schemaPropertiesKeys = null;
    private LightProtoCodec.StringHolder[] _schemaPropertiesValues = null;
    /**
     * Number of live entries; holders beyond this index are kept for reuse by later puts or
     * parses.
     */
    private int _schemaPropertiesCount = 0;
    /**
     * Key-to-position index. It is built lazily only once the map grows past 10 entries, and every
     * clear discards it.
     */
    private java.util.HashMap<String, Integer> _schemaPropertiesIndex = null;

    private static final int _SCHEMA_PROPERTIES_FIELD_NUMBER = 5;
    /**
     * Field 5 with wire type 2: (5 << 3) | 2 = 42. Each entry is its own length-delimited
     * submessage.
     */
    private static final int _SCHEMA_PROPERTIES_TAG = 42;
    private static final int _SCHEMA_PROPERTIES_TAG_SIZE = LightProtoCodec.computeVarIntSize(_SCHEMA_PROPERTIES_TAG);
    /**
     * Inside an entry, the key is field 1 and the value is field 2, both length-delimited, giving
     * tags 10 and 18.
     */
    private static final int _SCHEMA_PROPERTIES_TAG_KEY_TAG = 10;
    private static final int _SCHEMA_PROPERTIES_TAG_VALUE_TAG = 18;

    public int getSchemaPropertiesCount() {
        return _schemaPropertiesCount;
    }

    /**
     * Throws IllegalArgumentException for a missing key instead of returning null. The value is
     * decoded from the parsed buffer on first access and cached in its holder.
     */
    public String getSchemaProperties(final String key) {
        int _idx = _findSchemaPropertiesKeyIndex(key);
        if (_idx < 0) {
            throw new IllegalArgumentException("Key not found in map field 'schemaProperties'");
        }
        final LightProtoCodec.StringHolder _sh = _schemaPropertiesValues[_idx];
        if (_sh.s == null) _sh.s = LightProtoCodec.readString(_parsedBuffer, _sh.idx, _sh.len);
        return _sh.s;
    }

    /**
     * Visits entries in stored order, which is wire order for parsed entries and insertion order
     * for puts, decoding and caching each key and value on the way.
     */
    public void forEachSchemaProperties(final java.util.function.BiConsumer<String, String> _action) {
        for (int _i = 0; _i < _schemaPropertiesCount; _i++) {
            final LightProtoCodec.StringHolder _ksh = _schemaPropertiesKeys[_i];
            if (_ksh.s == null) _ksh.s = LightProtoCodec.readString(_parsedBuffer, _ksh.idx, _ksh.len);
            final String _k = _ksh.s;
            final LightProtoCodec.StringHolder _vsh = _schemaPropertiesValues[_i];
            if (_vsh.s == null) _vsh.s = LightProtoCodec.readString(_parsedBuffer, _vsh.idx, _vsh.len);
            final String _v = _vsh.s;
            _action.accept(_k, _v);
        }
    }

    /**
     * Returns the entry position for _key, or -1. Up to 10 entries it scans linearly and decodes
     * keys as needed; above that it builds the HashMap once from all keys and then answers by
     * lookup.
     */
    private int _findSchemaPropertiesKeyIndex(final String _key) {
        if (_schemaPropertiesCount == 0) return -1;
        // Example: with 11 entries, the first lookup decodes all 11 keys into the index; later
        // lookups and puts reuse it until a clear drops it.
        if (_schemaPropertiesCount > 10) {
            if (_schemaPropertiesIndex == null) {
                _schemaPropertiesIndex = new java.util.HashMap<>();
                for (int _i = 0; _i < _schemaPropertiesCount; _i++) {
                    final LightProtoCodec.StringHolder _sh = _schemaPropertiesKeys[_i];
                    if (_sh.s == null) _sh.s = LightProtoCodec.readString(_parsedBuffer, _sh.idx, _sh.len);
                    _schemaPropertiesIndex.put(_sh.s, _i);
                }
            }
            final Integer _idx = _schemaPropertiesIndex.get(_key);
            return _idx != null ? _idx : -1;
        }
        for (int _i = 0; _i < _schemaPropertiesCount; _i++) {
            final LightProtoCodec.StringHolder _sh = _schemaPropertiesKeys[_i];
            if (_sh.s == null) _sh.s = LightProtoCodec.readString(_parsedBuffer, _sh.idx, _sh.len);
            // Keys are compared by String equality after decoding, so a lookup can decode every
            // key scanned before the match.
            if (_key.equals(_sh.s)) return _i;
        }
        return -1;
    }

    /**
     * Allocates 4 slots on first use and doubles both arrays together when full. Example: the
     * fifth put grows 4 to 8, and the ninth grows 8 to 16.
     */
    private void _ensureSchemaPropertiesCapacity() {
        if (_schemaPropertiesKeys == null) {
            _schemaPropertiesKeys = new LightProtoCodec.StringHolder[4];
            _schemaPropertiesValues = new LightProtoCodec.StringHolder[4];
        }
        if (_schemaPropertiesKeys.length == _schemaPropertiesCount) {
            _schemaPropertiesKeys = java.util.Arrays.copyOf(_schemaPropertiesKeys, _schemaPropertiesCount * 2);
            _schemaPropertiesValues = java.util.Arrays.copyOf(_schemaPropertiesValues, _schemaPropertiesCount * 2);
        }
    }

    /**
     * Replaces the value in place when the key exists, keeping its position. Otherwise it appends
     * at the end, reusing any holder that an earlier clear left in that slot.
     */
    public void putSchemaProperties(final String key, final String value) {
        int _idx = _findSchemaPropertiesKeyIndex(key);
        if (_idx >= 0) {
            LightProtoCodec.StringHolder _vsh = _schemaPropertiesValues[_idx];
            if (_vsh == null) {
                _vsh = new LightProtoCodec.StringHolder();
                _schemaPropertiesValues[_idx] = _vsh;
            }
            // From now on the replaced value is written from the String, so idx is reset to -1 and
            // its byte length recomputed.
            _vsh.s = value;
            _vsh.idx = -1;
            _vsh.len = LightProtoCodec.computeStringUTF8Size(value);
            _cachedSize = -1;
            return;
        }
        // Capacity is ensured before slot _schemaPropertiesCount is read, since that slot would
        // lie past the end of a full array.
        _ensureSchemaPropertiesCapacity();
        LightProtoCodec.StringHolder _ksh = _schemaPropertiesKeys[_schemaPropertiesCount];
        if (_ksh == null) {
            _ksh = new LightProtoCodec.StringHolder();
            _schemaPropertiesKeys[_schemaPropertiesCount] = _ksh;
        }
        _ksh.s = key;
        _ksh.idx = -1;
        _ksh.len = LightProtoCodec.computeStringUTF8Size(key);
        LightProtoCodec.StringHolder _vsh = _schemaPropertiesValues[_schemaPropertiesCount];
        if (_vsh == null) {
            _vsh = new LightProtoCodec.StringHolder();
            _schemaPropertiesValues[_schemaPropertiesCount] = _vsh;
        }
        _vsh.s = value;
        _vsh.idx = -1;
        _vsh.len = LightProtoCodec.computeStringUTF8Size(value);
        // An index that is already built is updated so it stays in step with the arrays; an index
        // not yet built is later created from the arrays.
        if (_schemaPropertiesIndex != null) {
            _schemaPropertiesIndex.put(key, _schemaPropertiesCount);
        }
        _schemaPropertiesCount++;
        _cachedSize = -1;
    }

    /**
     * Resets only the count and the index; the arrays and their holders stay for reuse.
     */
    public ConsumerSpec clearSchemaProperties() {
        _schemaPropertiesCount = 0;
        _schemaPropertiesIndex = null;
        _cachedSize = -1;
        return this;
    }

    /**
     * Second map field, with the same storage scheme and lookup rules as the schemaProperties map
     * above.
     */
    private LightProtoCodec.StringHolder[] _consumerPropertiesKeys = null;
    private LightProtoCodec.StringHolder[] _consumerPropertiesValues = null;
    private int _consumerPropertiesCount = 0;
    private java.util.HashMap<String, Integer> _consumerPropertiesIndex = null;

    private static final int _CONSUMER_PROPERTIES_FIELD_NUMBER = 6;
    /**
     * Field 6 with wire type 2: (6 << 3) | 2 = 50.
     */
    private static final int _CONSUMER_PROPERTIES_TAG = 50;
    private static final int _CONSUMER_PROPERTIES_TAG_SIZE = LightProtoCodec.computeVarIntSize(_CONSUMER_PROPERTIES_TAG);
    private static final int _CONSUMER_PROPERTIES_TAG_KEY_TAG = 10;
    private static final int _CONSUMER_PROPERTIES_TAG_VALUE_TAG = 18;

    public int getConsumerPropertiesCount() {
        return _consumerPropertiesCount;
    }

    /**
     * Same lookup as getSchemaProperties(); throws IllegalArgumentException when the key is
     * absent.
     */
    public String getConsumerProperties(final String key) {
        int _idx = _findConsumerPropertiesKeyIndex(key);
        if (_idx < 0) {
            throw new IllegalArgumentException("Key not found in map field 'consumerProperties'");
        }
        final LightProtoCodec.StringHolder _sh = _consumerPropertiesValues[_idx];
        if (_sh.s == null) _sh.s = LightProtoCodec.readString(_parsedBuffer, _sh.idx, _sh.len);
        return _sh.s;
    }

    public void forEachConsumerProperties(final java.util.function.BiConsumer<String, String> _action) {
        for (int _i = 0; _i < _consumerPropertiesCount; _i++) {
            final LightProtoCodec.StringHolder _ksh = _consumerPropertiesKeys[_i];
            if (_ksh.s == null) _ksh.s = LightProtoCodec.readString(_parsedBuffer, _ksh.idx, _ksh.len);
            final String _k = _ksh.s;
            final LightProtoCodec.StringHolder _vsh = _consumerPropertiesValues[_i];
            if (_vsh.s == null) _vsh.s = LightProtoCodec.readString(_parsedBuffer, _vsh.idx, _vsh.len);
            final String _v = _vsh.s;
            _action.accept(_k, _v);
        }
    }

    /**
     * Linear scan up to 10 entries and a lazily built HashMap beyond that, exactly as for
     * schemaProperties.
     */
    private int _findConsumerPropertiesKeyIndex(final String _key) {
        if (_consumerPropertiesCount == 0) return -1;
        if (_consumerPropertiesCount > 10) {
            if (_consumerPropertiesIndex == null) {
                _consumerPropertiesIndex = new java.util.HashMap<>();
                for (int _i = 0; _i < _consumerPropertiesCount; _i++) {
                    final LightProtoCodec.StringHolder _sh = _consumerPropertiesKeys[_i];
                    if (_sh.s == null) _sh.s = LightProtoCodec.readString(_parsedBuffer, _sh.idx, _sh.len);
                    _consumerPropertiesIndex.put(_sh.s, _i);
                }
            }
            final Integer _idx = _consumerPropertiesIndex.get(_key);
            return _idx != null ? _idx : -1;
        }
        for (int _i = 0; _i < _consumerPropertiesCount; _i++) {
            final LightProtoCodec.StringHolder _sh = _consumerPropertiesKeys[_i];
            if (_sh.s == null) _sh.s = LightProtoCodec.readString(_parsedBuffer, _sh.idx, _sh.len);
            if (_key.equals(_sh.s)) return _i;
        }
        return -1;
    }

    private void _ensureConsumerPropertiesCapacity() {
        if (_consumerPropertiesKeys == null) {
            _consumerPropertiesKeys = new LightProtoCodec.StringHolder[4];
            _consumerPropertiesValues = new LightProtoCodec.StringHolder[4];
        }
        if (_consumerPropertiesKeys.length == _consumerPropertiesCount) {
            _consumerPropertiesKeys = java.util.Arrays.copyOf(_consumerPropertiesKeys, _consumerPropertiesCount * 2);
            _consumerPropertiesValues = java.util.Arrays.copyOf(_consumerPropertiesValues, _consumerPropertiesCount * 2);
        }
    }

    /**
     * Replaces in place or appends, with holder reuse, as putSchemaProperties() does.
     */
    public void putConsumerProperties(final String key, final String value) {
        int _idx = _findConsumerPropertiesKeyIndex(key);
        if (_idx >= 0) {
            LightProtoCodec.StringHolder _vsh = _consumerPropertiesValues[_idx];
            if (_vsh == null) {
                _vsh = new LightProtoCodec.StringHolder();
                _consumerPropertiesValues[_idx] = _vsh;
            }
            _vsh.s = value;
            _vsh.idx = -1;
            _vsh.len = LightProtoCodec.computeStringUTF8Size(value);
            _cachedSize = -1;
            return;
        }
        _ensureConsumerPropertiesCapacity();
        LightProtoCodec.StringHolder _ksh = _consumerPropertiesKeys[_consumerPropertiesCount];
        if (_ksh == null) {
            _ksh = new LightProtoCodec.StringHolder();
            _consumerPropertiesKeys[_consumerPropertiesCount] = _ksh;
        }
        _ksh.s = key;
        _ksh.idx = -1;
        _ksh.len = LightProtoCodec.computeStringUTF8Size(key);
        LightProtoCodec.StringHolder _vsh = _consumerPropertiesValues[_consumerPropertiesCount];
        if (_vsh == null) {
            _vsh = new LightProtoCodec.StringHolder();
            _consumerPropertiesValues[_consumerPropertiesCount] = _vsh;
        }
        _vsh.s = value;
        _vsh.idx = -1;
        _vsh.len = LightProtoCodec.computeStringUTF8Size(value);
        if (_consumerPropertiesIndex != null) {
            _consumerPropertiesIndex.put(key, _consumerPropertiesCount);
        }
        _consumerPropertiesCount++;
        _cachedSize = -1;
    }

    /**
     * Keeps the arrays and holders for reuse, like clearSchemaProperties().
     */
    public ConsumerSpec clearConsumerProperties() {
        _consumerPropertiesCount = 0;
        _consumerPropertiesIndex = null;
        _cachedSize = -1;
        return this;
    }

    /**
     * Nested message; as with receiverQueueSize, the object may exist while its presence bit is
     * clear.
     */
    private CryptoSpec cryptoSpec;

    private static final int _CRYPTO_SPEC_FIELD_NUMBER = 7;
    /**
     * Field 7 with wire type 2: (7 << 3) | 2 = 58.
     */
    private static final int _CRYPTO_SPEC_TAG = 58;
    private static final int _CRYPTO_SPEC_TAG_SIZE = LightProtoCodec.computeVarIntSize(_CRYPTO_SPEC_TAG);
    /**
     * Bit 6. Bits 4 and 5 stay unused, since the map fields have no presence bits and rely on
     * their counts.
     */
    private static final int _CRYPTO_SPEC_MASK = 1 << 6;

    public boolean hasCryptoSpec() {
        return (_bitField0 & _CRYPTO_SPEC_MASK) != 0;
    }

    /**
     * Like getReceiverQueueSize(), creates the child without marking it present.
     */
    public CryptoSpec getCryptoSpec() {
        if (cryptoSpec == null) {
            cryptoSpec = new CryptoSpec();
        }
        return cryptoSpec;
    }

    /**
     * Marks the field present and returns the child for in-place editing; the parent's memo is
     * reset only at this call.
     */
    public CryptoSpec setCryptoSpec() {
        if (cryptoSpec == null) {
            cryptoSpec = new CryptoSpec();
        }
        _bitField0 |= _CRYPTO_SPEC_MASK;
        _cachedSize = -1;
        return cryptoSpec;
    }

    public ConsumerSpec clearCryptoSpec() {
        if (hasCryptoSpec()) cryptoSpec.clear();
        _bitField0 &= ~_CRYPTO_SPEC_MASK;
        _cachedSize = -1;
        return this;
    }

    private boolean poolMessages;

    private static final int _POOL_MESSAGES_FIELD_NUMBER = 8;
    /**
     * Field 8 with wire type 0: (8 << 3) | 0 = 64.
     */
    private static final int _POOL_MESSAGES_TAG = 64;
    private static final int _POOL_MESSAGES_TAG_SIZE = LightProtoCodec.computeVarIntSize(_POOL_MESSAGES_TAG);
    private static final int _POOL_MESSAGES_MASK = 1 << 7;
    /**
     * Tag byte plus one value byte.
     */
    private static final int _POOL_MESSAGES_TAG_TOTAL_SIZE = _POOL_MESSAGES_TAG_SIZE + 1;

    public boolean isPoolMessages() {
        if ((_bitField0 & _POOL_MESSAGES_MASK) == 0) {
            return false;
        }
        return poolMessages;
    }

    /**
     * As with isRegexPattern, setting false marks presence but is omitted both on the wire and in
     * JSON.
     */
    public ConsumerSpec setPoolMessages(final boolean poolMessages) {
        this.poolMessages = poolMessages;
        _bitField0 |= _POOL_MESSAGES_MASK;
        _cachedSize = -1;
        return this;
    }

    public ConsumerSpec clearPoolMessages() {
        _bitField0 &= ~_POOL_MESSAGES_MASK;
        _cachedSize = -1;
        return this;
    }

    private MessagePayloadProcessorSpec messagePayloadProcessorSpec;

    private static final int _MESSAGE_PAYLOAD_PROCESSOR_SPEC_FIELD_NUMBER = 9;
    /**
     * Field 9 with wire type 2: (9 << 3) | 2 = 74.
     */
    private static final int _MESSAGE_PAYLOAD_PROCESSOR_SPEC_TAG = 74;
    private static final int _MESSAGE_PAYLOAD_PROCESSOR_SPEC_TAG_SIZE = LightProtoCodec.computeVarIntSize(_MESSAGE_PAYLOAD_PROCESSOR_SPEC_TAG);
    private static final int _MESSAGE_PAYLOAD_PROCESSOR_SPEC_MASK = 1 << 8;

    public boolean hasMessagePayloadProcessorSpec() {
        return (_bitField0 & _MESSAGE_PAYLOAD_PROCESSOR_SPEC_MASK) != 0;
    }

    /**
     * Allocates on demand without setting presence; setMessagePayloadProcessorSpec() is needed to
     * have the child serialized.
     */
    public MessagePayloadProcessorSpec getMessagePayloadProcessorSpec() {
        if (messagePayloadProcessorSpec == null) {
            messagePayloadProcessorSpec = new MessagePayloadProcessorSpec();
        }
        return messagePayloadProcessorSpec;
    }

    public MessagePayloadProcessorSpec setMessagePayloadProcessorSpec() {
        if (messagePayloadProcessorSpec == null) {
            messagePayloadProcessorSpec = new MessagePayloadProcessorSpec();
        }
        _bitField0 |= _MESSAGE_PAYLOAD_PROCESSOR_SPEC_MASK;
        _cachedSize = -1;
        return messagePayloadProcessorSpec;
    }

    public ConsumerSpec clearMessagePayloadProcessorSpec() {
        if (hasMessagePayloadProcessorSpec()) messagePayloadProcessorSpec.clear();
        _bitField0 &= ~_MESSAGE_PAYLOAD_PROCESSOR_SPEC_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * Presence bits for the scalar, string and nested-message fields; the two maps are tracked by
     * their entry counts instead.
     */
    private int _bitField0;
    private static final int _REQUIRED_FIELDS_MASK0 = 0;
    /**
     * Covers the three message-field presence bits, 8 | 64 | 256 = 328 (receiverQueueSize,
     * cryptoSpec, messagePayloadProcessorSpec). equals and hashCode compare only these bits, since
     * unset scalars already match their defaults through the getters.
     */
    private static final int _PRESENCE_CMP_MASK0 = 328;

    /**
     * Same memo encoding as in ReceiverQueueSize: -1 for unknown, a flagged negative value for a
     * computed length, a non-negative value for a lossless parse.
     */
    private int _cachedSize;
    /**
     * Scratch buffer for writeTo's copy path, kept only when no larger than 1 MiB.
     */
    private byte[] _scratch;
    /**
     * Buffer the last parse read from. Holders with idx >= 0 and the two string offsets point into
     * it, so its bytes must stay unchanged until materialize() or a clear.
     */
    private ByteBuf _parsedBuffer;

    /**
     * Uses the same three strategies as ReceiverQueueSize.writeTo: in place into a heap array, in
     * place into a single NIO view for messages over 512 bytes, otherwise through the scratch
     * array. getSerializedSize() runs first, so the nested children have flagged lengths ready for
     * their length prefixes.
     */
    @Override
    public int writeTo(final ByteBuf _b) {
        final int _serializedSize = getSerializedSize();
        if (_b.hasArray() || (_serializedSize > 512 && _b.nioBufferCount() == 1)) {
            _b.ensureWritable(_serializedSize);
        }
        if (_b.hasArray()) {
            final int _writeIdx = _b.writerIndex();
            // ensureWritable above must come before the array is fetched, since growth can swap
            // it.
            _writeTo(_b.array(), _b.arrayOffset() + _writeIdx);
            _b.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512 && _b.nioBufferCount() == 1) {
            final int _writeIdx = _b.writerIndex();
            final java.nio.ByteBuffer _nb = _b.internalNioBuffer(_writeIdx, _serializedSize);
            _writeTo(_nb, _nb.position());
            _b.writerIndex(_writeIdx + _serializedSize);
        } else {
            final byte[] _s = LightProtoCodec.scratchFor(_scratch, _serializedSize);
            // Example: a 2 MiB message still gets a 2 MiB scratch array for this call, but the
            // instance keeps its previous scratch.
            if (_s.length <= 1024 * 1024) {
                _scratch = _s;
            }
            _writeTo(_s, 0);
            _b.writeBytes(_s, 0, _serializedSize);
        }
        return _serializedSize;
    }

    /**
     * Emits fields in field-number order from index _i and returns the end index. The conditions
     * mirror getSerializedSize(): empty strings, false booleans and non-present messages are
     * skipped, while every map entry is written even when its key and value are empty.
     */
    @Override
    public int _writeTo(final byte[] _a, int _i) {
        if ((_bitField0 & _SCHEMA_TYPE_MASK) != 0) {
            if (_schemaTypeBufferLen > 0) {
                _i = LightProtoCodec.writeRawByte(_a, _i, _SCHEMA_TYPE_TAG);
                _i = LightProtoCodec.writeRawVarInt(_a, _i, _schemaTypeBufferLen);
                // idx -1 means the String is the source and is encoded now; otherwise the exact
                // parsed bytes are copied from _parsedBuffer without decoding.
                if (_schemaTypeBufferIdx == -1) {
                    _i = LightProtoCodec.writeRawString(_a, _i, this.schemaType, _schemaTypeBufferLen);
                } else {
                    _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _schemaTypeBufferIdx, _a, _i, _schemaTypeBufferLen);
                }
            }
        }
        if ((_bitField0 & _SERDE_CLASS_NAME_MASK) != 0) {
            if (_serdeClassNameBufferLen > 0) {
                _i = LightProtoCodec.writeRawByte(_a, _i, _SERDE_CLASS_NAME_TAG);
                _i = LightProtoCodec.writeRawVarInt(_a, _i, _serdeClassNameBufferLen);
                if (_serdeClassNameBufferIdx == -1) {
                    _i = LightProtoCodec.writeRawString(_a, _i, this.serdeClassName, _serdeClassNameBufferLen);
                } else {
                    _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _serdeClassNameBufferIdx, _a, _i, _serdeClassNameBufferLen);
                }
            }
        }
        if ((_bitField0 & _IS_REGEX_PATTERN_MASK) != 0) {
            if (isRegexPattern) {
                _i = LightProtoCodec.writeRawByte(_a, _i, _IS_REGEX_PATTERN_TAG);
                // Always writes 1 here, since this branch is reached only for true.
                _i = LightProtoCodec.writeRawByte(_a, _i, isRegexPattern ? 1 : 0);
            }
        }
        // Nested layout is tag, varint length, then the child's bytes; the length is the flagged
        // size left by getSerializedSize().
        if (hasReceiverQueueSize()) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _RECEIVER_QUEUE_SIZE_TAG);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, receiverQueueSize._sizeForWrite());
            _i = receiverQueueSize._writeTo(_a, _i);
        }
        // Each map entry is encoded as a submessage that wraps a key field and a value field.
        for (int _entryIdx = 0; _entryIdx < _schemaPropertiesCount; _entryIdx++) {
            int _entrySize = 0;
            // The two 1s are the single-byte inner tags 10 and 18. Example: key "a" and value "bc"
            // give 1+1+1 + 1+1+2 = 7, so the whole entry takes 1 tag byte + 1 length byte + 7 = 9
            // bytes.
            _entrySize += 1;
            _entrySize += LightProtoCodec.computeVarIntSize(_schemaPropertiesKeys[_entryIdx].len) + _schemaPropertiesKeys[_entryIdx].len;
            _entrySize += 1;
            _entrySize += LightProtoCodec.computeVarIntSize(_schemaPropertiesValues[_entryIdx].len) + _schemaPropertiesValues[_entryIdx].len;
            _i = LightProtoCodec.writeRawByte(_a, _i, _SCHEMA_PROPERTIES_TAG);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _entrySize);
            _i = LightProtoCodec.writeRawByte(_a, _i, _SCHEMA_PROPERTIES_TAG_KEY_TAG);
            final LightProtoCodec.StringHolder _ksh = _schemaPropertiesKeys[_entryIdx];
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _ksh.len);
            // Parsed keys are copied raw from _parsedBuffer; keys set through put are encoded from
            // their String.
            if (_ksh.idx == -1) {
                _i = LightProtoCodec.writeRawString(_a, _i, _ksh.s, _ksh.len);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _ksh.idx, _a, _i, _ksh.len);
            }
            _i = LightProtoCodec.writeRawByte(_a, _i, _SCHEMA_PROPERTIES_TAG_VALUE_TAG);
            final LightProtoCodec.StringHolder _vsh = _schemaPropertiesValues[_entryIdx];
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _vsh.len);
            if (_vsh.idx == -1) {
                _i = LightProtoCodec.writeRawString(_a, _i, _vsh.s, _vsh.len);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _vsh.idx, _a, _i, _vsh.len);
            }
        }
        // Same entry encoding, applied to consumerProperties.
        for (int _entryIdx = 0; _entryIdx < _consumerPropertiesCount; _entryIdx++) {
            int _entrySize = 0;
            _entrySize += 1;
            _entrySize += LightProtoCodec.computeVarIntSize(_consumerPropertiesKeys[_entryIdx].len) + _consumerPropertiesKeys[_entryIdx].len;
            _entrySize += 1;
            _entrySize += LightProtoCodec.computeVarIntSize(_consumerPropertiesValues[_entryIdx].len) + _consumerPropertiesValues[_entryIdx].len;
            _i = LightProtoCodec.writeRawByte(_a, _i, _CONSUMER_PROPERTIES_TAG);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _entrySize);
            _i = LightProtoCodec.writeRawByte(_a, _i, _CONSUMER_PROPERTIES_TAG_KEY_TAG);
            final LightProtoCodec.StringHolder _ksh = _consumerPropertiesKeys[_entryIdx];
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _ksh.len);
            if (_ksh.idx == -1) {
                _i = LightProtoCodec.writeRawString(_a, _i, _ksh.s, _ksh.len);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _ksh.idx, _a, _i, _ksh.len);
            }
            _i = LightProtoCodec.writeRawByte(_a, _i, _CONSUMER_PROPERTIES_TAG_VALUE_TAG);
            final LightProtoCodec.StringHolder _vsh = _consumerPropertiesValues[_entryIdx];
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _vsh.len);
            if (_vsh.idx == -1) {
                _i = LightProtoCodec.writeRawString(_a, _i, _vsh.s, _vsh.len);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _vsh.idx, _a, _i, _vsh.len);
            }
        }
        // cryptoSpec uses the same tag, length and body layout; _sizeForWrite() reads the length
        // that its getSerializedSize() left flagged.
        if (hasCryptoSpec()) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _CRYPTO_SPEC_TAG);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, cryptoSpec._sizeForWrite());
            _i = cryptoSpec._writeTo(_a, _i);
        }
        // Only true is written, as one tag byte and one value byte.
        if ((_bitField0 & _POOL_MESSAGES_MASK) != 0) {
            if (poolMessages) {
                _i = LightProtoCodec.writeRawByte(_a, _i, _POOL_MESSAGES_TAG);
                _i = LightProtoCodec.writeRawByte(_a, _i, poolMessages ? 1 : 0);
            }
        }
        if (hasMessagePayloadProcessorSpec()) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _MESSAGE_PAYLOAD_PROCESSOR_SPEC_TAG);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, messagePayloadProcessorSpec._sizeForWrite());
            _i = messagePayloadProcessorSpec._writeTo(_a, _i);
        }
        return _i;
    }

    /**
     * ByteBuffer twin of the array writer, used by writeTo's NIO path. Any change to field order
     * or skip rules must be made in both overloads and in getSerializedSize().
     */
    public int _writeTo(final java.nio.ByteBuffer _nb, int _i) {
        if ((_bitField0 & _SCHEMA_TYPE_MASK) != 0) {
            if (_schemaTypeBufferLen > 0) {
                _i = LightProtoCodec.writeRawByte(_nb, _i, _SCHEMA_TYPE_TAG);
                _i = LightProtoCodec.writeRawVarInt(_nb, _i, _schemaTypeBufferLen);
                if (_schemaTypeBufferIdx == -1) {
                    _i = LightProtoCodec.writeRawString(_nb, _i, this.schemaType, _schemaTypeBufferLen);
                } else {
                    _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _schemaTypeBufferIdx, _nb, _i, _schemaTypeBufferLen);
                }
            }
        }
        if ((_bitField0 & _SERDE_CLASS_NAME_MASK) != 0) {
            if (_serdeClassNameBufferLen > 0) {
                _i = LightProtoCodec.writeRawByte(_nb, _i, _SERDE_CLASS_NAME_TAG);
                _i = LightProtoCodec.writeRawVarInt(_nb, _i, _serdeClassNameBufferLen);
                if (_serdeClassNameBufferIdx == -1) {
                    _i = LightProtoCodec.writeRawString(_nb, _i, this.serdeClassName, _serdeClassNameBufferLen);
                } else {
                    _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _serdeClassNameBufferIdx, _nb, _i, _serdeClassNameBufferLen);
                }
            }
        }
        if ((_bitField0 & _IS_REGEX_PATTERN_MASK) != 0) {
            if (isRegexPattern) {
                _i = LightProtoCodec.writeRawByte(_nb, _i, _IS_REGEX_PATTERN_TAG);
                _i = LightProtoCodec.writeRawByte(_nb, _i, isRegexPattern ? 1 : 0);
            }
        }
        if (hasReceiverQueueSize()) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _RECEIVER_QUEUE_SIZE_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, receiverQueueSize._sizeForWrite());
            _i = receiverQueueSize._writeTo(_nb, _i);
        }
        for (int _entryIdx = 0; _entryIdx < _schemaPropertiesCount; _entryIdx++) {
            int _entrySize = 0;
            _entrySize += 1;
            _entrySize += LightProtoCodec.computeVarIntSize(_schemaPropertiesKeys[_entryIdx].len) + _schemaPropertiesKeys[_entryIdx].len;
            _entrySize += 1;
            _entrySize += LightProtoCodec.computeVarIntSize(_schemaPropertiesValues[_entryIdx].len) + _schemaPropertiesValues[_entryIdx].len;
            _i = LightProtoCodec.writeRawByte(_nb, _i, _SCHEMA_PROPERTIES_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _entrySize);
            _i = LightProtoCodec.writeRawByte(_nb, _i, _SCHEMA_PROPERTIES_TAG_KEY_TAG);
            final LightProtoCodec.StringHolder _ksh = _schemaPropertiesKeys[_entryIdx];
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _ksh.len);
            if (_ksh.idx == -1) {
                _i = LightProtoCodec.writeRawString(_nb, _i, _ksh.s, _ksh.len);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _ksh.idx, _nb, _i, _ksh.len);
            }
            _i = LightProtoCodec.writeRawByte(_nb, _i, _SCHEMA_PROPERTIES_TAG_VALUE_TAG);
            final LightProtoCodec.StringHolder _vsh = _schemaPropertiesValues[_entryIdx];
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _vsh.len);
            if (_vsh.idx == -1) {
                _i = LightProtoCodec.writeRawString(_nb, _i, _vsh.s, _vsh.len);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _vsh.idx, _nb, _i, _vsh.len);
            }
        }
        for (int _entryIdx = 0; _entryIdx < _consumerPropertiesCount; _entryIdx++) {
            int _entrySize = 0;
            _entrySize += 1;
            _entrySize += LightProtoCodec.computeVarIntSize(_consumerPropertiesKeys[_entryIdx].len) + _consumerPropertiesKeys[_entryIdx].len;
            _entrySize += 1;
            _entrySize += LightProtoCodec.computeVarIntSize(_consumerPropertiesValues[_entryIdx].len) + _consumerPropertiesValues[_entryIdx].len;
            _i = LightProtoCodec.writeRawByte(_nb, _i, _CONSUMER_PROPERTIES_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _entrySize);
            _i = LightProtoCodec.writeRawByte(_nb, _i, _CONSUMER_PROPERTIES_TAG_KEY_TAG);
            final LightProtoCodec.StringHolder _ksh = _consumerPropertiesKeys[_entryIdx];
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _ksh.len);
            if (_ksh.idx == -1) {
                _i = LightProtoCodec.writeRawString(_nb, _i, _ksh.s, _ksh.len);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _ksh.idx, _nb, _i, _ksh.len);
            }
            _i = LightProtoCodec.writeRawByte(_nb, _i, _CONSUMER_PROPERTIES_TAG_VALUE_TAG);
            final LightProtoCodec.StringHolder _vsh = _consumerPropertiesValues[_entryIdx];
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _vsh.len);
            if (_vsh.idx == -1) {
                _i = LightProtoCodec.writeRawString(_nb, _i, _vsh.s, _vsh.len);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _vsh.idx, _nb, _i, _vsh.len);
            }
        }
        if (hasCryptoSpec()) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _CRYPTO_SPEC_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, cryptoSpec._sizeForWrite());
            _i = cryptoSpec._writeTo(_nb, _i);
        }
        if ((_bitField0 & _POOL_MESSAGES_MASK) != 0) {
            if (poolMessages) {
                _i = LightProtoCodec.writeRawByte(_nb, _i, _POOL_MESSAGES_TAG);
                _i = LightProtoCodec.writeRawByte(_nb, _i, poolMessages ? 1 : 0);
            }
        }
        if (hasMessagePayloadProcessorSpec()) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _MESSAGE_PAYLOAD_PROCESSOR_SPEC_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, messagePayloadProcessorSpec._sizeForWrite());
            _i = messagePayloadProcessorSpec._writeTo(_nb, _i);
        }
        return _i;
    }

    /**
     * Sums the encoded size of every field under the writers' skip rules, memoises it with bit 31
     * set, and returns it. It also calls getSerializedSize() on each present child, which leaves
     * their flagged lengths for _sizeForWrite().
     */
    @Override
    public int getSerializedSize() {
        // Only a flagged length below -1 is reused; -1 and a raw parse length both lead to a
        // recount.
        if (_cachedSize < -1) {
            return _cachedSize & 0x7FFFFFFF;
        }
        int _size = 0;
        if ((_bitField0 & _SCHEMA_TYPE_MASK) != 0) {
            if (_schemaTypeBufferLen > 0) {
                _size += _SCHEMA_TYPE_TAG_SIZE;
                // A string field costs a tag byte, the varint of its UTF-8 length, and the bytes.
                // Example: a 5-byte schemaType costs 1 + 1 + 5 = 7 bytes.
                _size += LightProtoCodec.computeVarIntSize(_schemaTypeBufferLen);
                _size += _schemaTypeBufferLen;
            }
        }
        if ((_bitField0 & _SERDE_CLASS_NAME_MASK) != 0) {
            if (_serdeClassNameBufferLen > 0) {
                _size += _SERDE_CLASS_NAME_TAG_SIZE;
                _size += LightProtoCodec.computeVarIntSize(_serdeClassNameBufferLen);
                _size += _serdeClassNameBufferLen;
            }
        }
        if ((_bitField0 & _IS_REGEX_PATTERN_MASK) != 0) {
            if (isRegexPattern) {
                // A fixed two bytes: tag plus value.
                _size += _IS_REGEX_PATTERN_TAG_TOTAL_SIZE;
            }
        }
        if (hasReceiverQueueSize()) {
            _size += LightProtoCodec.computeVarIntSize(_RECEIVER_QUEUE_SIZE_TAG);
            // Example: a child length of 200 needs a 2-byte varint prefix, giving 1 + 2 + 200 =
            // 203 bytes.
            final int MsgsizeReceiverQueueSize = receiverQueueSize.getSerializedSize();
            _size += LightProtoCodec.computeVarIntSize(MsgsizeReceiverQueueSize) + MsgsizeReceiverQueueSize;
        }
        for (int _i = 0; _i < _schemaPropertiesCount; _i++) {
            int _entrySize = 0;
            _entrySize += 1;
            _entrySize += LightProtoCodec.computeVarIntSize(_schemaPropertiesKeys[_i].len) + _schemaPropertiesKeys[_i].len;
            _entrySize += 1;
            _entrySize += LightProtoCodec.computeVarIntSize(_schemaPropertiesValues[_i].len) + _schemaPropertiesValues[_i].len;
            // Adds the outer tag, the varint of the entry length, and the entry. Example: the
            // 7-byte entry for key "a" and value "bc" adds 1 + 1 + 7 = 9.
            _size += _SCHEMA_PROPERTIES_TAG_SIZE + LightProtoCodec.computeVarIntSize(_entrySize) + _entrySize;
        }
        for (int _i = 0; _i < _consumerPropertiesCount; _i++) {
            int _entrySize = 0;
            _entrySize += 1;
            _entrySize += LightProtoCodec.computeVarIntSize(_consumerPropertiesKeys[_i].len) + _consumerPropertiesKeys[_i].len;
            _entrySize += 1;
            _entrySize += LightProtoCodec.computeVarIntSize(_consumerPropertiesValues[_i].len) + _consumerPropertiesValues[_i].len;
            _size += _CONSUMER_PROPERTIES_TAG_SIZE + LightProtoCodec.computeVarIntSize(_entrySize) + _entrySize;
        }
        if (hasCryptoSpec()) {
            _size += LightProtoCodec.computeVarIntSize(_CRYPTO_SPEC_TAG);
            final int MsgsizeCryptoSpec = cryptoSpec.getSerializedSize();
            _size += LightProtoCodec.computeVarIntSize(MsgsizeCryptoSpec) + MsgsizeCryptoSpec;
        }
        if ((_bitField0 & _POOL_MESSAGES_MASK) != 0) {
            if (poolMessages) {
                _size += _POOL_MESSAGES_TAG_TOTAL_SIZE;
            }
        }
        if (hasMessagePayloadProcessorSpec()) {
            _size += LightProtoCodec.computeVarIntSize(_MESSAGE_PAYLOAD_PROCESSOR_SPEC_TAG);
            final int MsgsizeMessagePayloadProcessorSpec = messagePayloadProcessorSpec.getSerializedSize();
            _size += LightProtoCodec.computeVarIntSize(MsgsizeMessagePayloadProcessorSpec) + MsgsizeMessagePayloadProcessorSpec;
        }
        // Example: a total of 40 is stored as 0x80000028, and the next call masks it back to 40
        // until a setter resets the memo to -1.
        _cachedSize = _size | 0x80000000;
        return _size;
    }

    /**
     * A parent uses this to write this message's length prefix. It expects the parent's
     * getSerializedSize() pass to have left a flagged value here, and computes the length
     * otherwise.
     */
    public int _sizeForWrite() {
        if (_cachedSize < -1) {
            return _cachedSize & 0x7FFFFFFF;
        }
        return getSerializedSize();
    }

    /**
     * Appends a compact JSON object and returns the bytes written. Fields appear in field-number
     * order under the binary skip rules, so empty strings and false booleans are omitted; maps
     * print as nested objects of string pairs.
     */
    public int writeJsonTo(final ByteBuf _b) {
        final int _wIdx = _b.writerIndex();
        _b.writeByte((byte) '{');
        // _first suppresses the comma before whichever field is written first.
        boolean _first = true;
        if ((_bitField0 & _SCHEMA_TYPE_MASK) != 0) {
            if (_schemaTypeBufferLen > 0) {
                if (!_first) {
                    _b.writeByte((byte) ',');
                }
                _first = false;
                LightProtoCodec.writeJsonFieldName(_b, "schemaType");
                // getSchemaType() decodes from the parsed buffer if needed, so this can run before
                // materialize().
                LightProtoCodec.writeJsonString(_b, getSchemaType());
            }
        }
        if ((_bitField0 & _SERDE_CLASS_NAME_MASK) != 0) {
            if (_serdeClassNameBufferLen > 0) {
                if (!_first) {
                    _b.writeByte((byte) ',');
                }
                _first = false;
                LightProtoCodec.writeJsonFieldName(_b, "serdeClassName");
                LightProtoCodec.writeJsonString(_b, getSerdeClassName());
            }
        }
        if ((_bitField0 & _IS_REGEX_PATTERN_MASK) != 0) {
            if (isRegexPattern) {
                if (!_first) {
                    _b.writeByte((byte) ',');
                }
                _first = false;
                LightProtoCodec.writeJsonFieldName(_b, "isRegexPattern");
                LightProtoCodec.writeJsonAscii(_b, Boolean.toString(isRegexPattern));
            }
        }
        if (hasReceiverQueueSize()) {
            if (!_first) {
                _b.writeByte((byte) ',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "receiverQueueSize");
            // The child writes its own object, even {} when it holds nothing, because presence
            // alone decides whether the key appears.
            receiverQueueSize.writeJsonTo(_b);
        }
        // An empty map is omitted entirely; a non-empty one is written in stored order.
        if (_schemaPropertiesCount > 0) {
            if (!_first) {
                _b.writeByte((byte) ',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "schemaProperties");
            _b.writeByte((byte) '{');
            for (int _i = 0; _i < _schemaPropertiesCount; _i++) {
                if (_i > 0) _b.writeByte((byte) ',');
                final LightProtoCodec.StringHolder _ksh = _schemaPropertiesKeys[_i];
                if (_ksh.s == null) _ksh.s = LightProtoCodec.readString(_parsedBuffer, _ksh.idx, _ksh.len);
                LightProtoCodec.writeJsonString(_b, _ksh.s);
                _b.writeByte((byte) ':');
                final LightProtoCodec.StringHolder _vsh = _schemaPropertiesValues[_i];
                if (_vsh.s == null) _vsh.s = LightProtoCodec.readString(_parsedBuffer, _vsh.idx, _vsh.len);
                LightProtoCodec.writeJsonString(_b, _vsh.s);
            }
            _b.writeByte((byte) '}');
        }
        if (_consumerPropertiesCount > 0) {
            if (!_first) {
                _b.writeByte((byte) ',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "consumerProperties");
            _b.writeByte((byte) '{');
            for (int _i = 0; _i < _consumerPropertiesCount; _i++) {
                if (_i > 0) _b.writeByte((byte) ',');
                final LightProtoCodec.StringHolder _ksh = _consumerPropertiesKeys[_i];
                if (_ksh.s == null) _ksh.s = LightProtoCodec.readString(_parsedBuffer, _ksh.idx, _ksh.len);
                LightProtoCodec.writeJsonString(_b, _ksh.s);
                _b.writeByte((byte) ':');
                final LightProtoCodec.StringHolder _vsh = _consumerPropertiesValues[_i];
                if (_vsh.s == null) _vsh.s = LightProtoCodec.readString(_parsedBuffer, _vsh.idx, _vsh.len);
                LightProtoCodec.writeJsonString(_b, _vsh.s);
            }
            _b.writeByte((byte) '}');
        }
        if (hasCryptoSpec()) {
            if (!_first) {
                _b.writeByte((byte) ',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "cryptoSpec");
            cryptoSpec.writeJsonTo(_b);
        }
        if ((_bitField0 & _POOL_MESSAGES_MASK) != 0) {
            if (poolMessages) {
                if (!_first) {
                    _b.writeByte((byte) ',');
                }
                _first = false;
                LightProtoCodec.writeJsonFieldName(_b, "poolMessages");
                LightProtoCodec.writeJsonAscii(_b, Boolean.toString(poolMessages));
            }
        }
        if (hasMessagePayloadProcessorSpec()) {
            if (!_first) {
                _b.writeByte((byte) ',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "messagePayloadProcessorSpec");
            messagePayloadProcessorSpec.writeJsonTo(_b);
        }
        _b.writeByte((byte) '}');
        return _b.writerIndex() - _wIdx;
    }

    /**
     * Renders into a temporary 256-byte unpooled buffer, released in finally.
     */
    public String toJson() {
        final ByteBuf _b = io.netty.buffer.Unpooled.buffer(256);
        try {
            writeJsonTo(_b);
            return _b.toString(java.nio.charset.StandardCharsets.UTF_8);
        } finally {
            _b.release();
        }
    }

    /**
     * Parses _size bytes from the reader index of _buffer. String bytes are not decoded: their
     * offsets and lengths are recorded and the bytes skipped, and _buffer is retained so getters
     * and writers can reach them later. Nested messages parse recursively on the same buffer.
     */
    @Override
    public void parseFrom(final ByteBuf _buffer, final int _size) {
        // Clearing first drops earlier fields and map entries, so the result reflects only this
        // input.
        clear();
        // Absolute end of this message within _buffer. Nested parses share the buffer and stop at
        // their own ends.
        final int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        // Each iteration reads one varint tag; the field handlers move the reader index past their
        // own payload.
        while (_buffer.readerIndex() < _endIdx) {
            final int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
                case _SCHEMA_TYPE_TAG: {
                    _bitField0 |= _SCHEMA_TYPE_MASK;
                    // Dropping any earlier decoded String makes getSchemaType() decode the new
                    // bytes; for a repeated field, the last occurrence wins.
                    this.schemaType = null;
                    _schemaTypeBufferLen = LightProtoCodec.readVarInt(_buffer);
                    // The offset is absolute within _buffer, which is why the same buffer object
                    // is kept in _parsedBuffer.
                    _schemaTypeBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_schemaTypeBufferLen);
                    break;
                }
                case _SERDE_CLASS_NAME_TAG: {
                    _bitField0 |= _SERDE_CLASS_NAME_MASK;
                    this.serdeClassName = null;
                    _serdeClassNameBufferLen = LightProtoCodec.readVarInt(_buffer);
                    _serdeClassNameBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_serdeClassNameBufferLen);
                    break;
                }
                case _IS_REGEX_PATTERN_TAG: {
                    _bitField0 |= _IS_REGEX_PATTERN_MASK;
                    // Read as a 64-bit varint so any encoded integer is accepted; any nonzero
                    // value means true.
                    final long _isRegexPattern = LightProtoCodec.readVarInt64(_buffer);
                    // Values other than 0 and 1 would not re-encode to the same bytes, so the
                    // parsed length is not recorded for such input. Example: 2 is read as true and
                    // written back as 1.
                    if ((_isRegexPattern & ~1L) != 0) {
                        _hasUnknownFields = true;
                    }
                    this.isRegexPattern = (_isRegexPattern != 0L);
                    break;
                }
                case _RECEIVER_QUEUE_SIZE_TAG: {
                    _bitField0 |= _RECEIVER_QUEUE_SIZE_MASK;
                    final int receiverQueueSizeSize = LightProtoCodec.readVarInt(_buffer);
                    // setReceiverQueueSize() reuses any existing child and marks presence; the
                    // child's own parseFrom clears it before reading.
                    final ReceiverQueueSize _receiverQueueSizeMsg = setReceiverQueueSize();
                    _receiverQueueSizeMsg.parseFrom(_buffer, receiverQueueSizeSize);
                    // A child that skipped unknown data did not record its size, which makes this
                    // message's input length unreliable too.
                    if (!_receiverQueueSizeMsg._isSizeCached()) {
                        _hasUnknownFields = true;
                    }
                    break;
                }
                case _SCHEMA_PROPERTIES_TAG: {
                    // An entry is a submessage; its length bounds the inner loop that picks out
                    // the key and value fields.
                    final int _schemaPropertiesEntrySize = LightProtoCodec.readVarInt(_buffer);
                    final int _schemaPropertiesEntryEnd = _buffer.readerIndex() + _schemaPropertiesEntrySize;
                    int _schemaPropertiesKeyLen = 0;
                    int _schemaPropertiesKeyIdx = -1;
                    int _schemaPropertiesValueLen = 0;
                    int _schemaPropertiesValueIdx = -1;
                    int _schemaPropertiesKeyFields = 0;
                    int _schemaPropertiesValueFields = 0;
                    // Capacity must be ensured before the slot at _schemaPropertiesCount is filled
                    // below.
                    _ensureSchemaPropertiesCapacity();
                    while (_buffer.readerIndex() < _schemaPropertiesEntryEnd) {
                        final int _schemaPropertiesEntryTag = LightProtoCodec.readVarInt(_buffer);
                        switch (_schemaPropertiesEntryTag) {
                            case _SCHEMA_PROPERTIES_TAG_KEY_TAG: {
                                _schemaPropertiesKeyLen = LightProtoCodec.readVarInt(_buffer);
                                _schemaPropertiesKeyIdx = _buffer.readerIndex();
                                _buffer.skipBytes(_schemaPropertiesKeyLen);
                                _schemaPropertiesKeyFields++;
                                break;
                            }
                            case _SCHEMA_PROPERTIES_TAG_VALUE_TAG: {
                                _schemaPropertiesValueLen = LightProtoCodec.readVarInt(_buffer);
                                _schemaPropertiesValueIdx = _buffer.readerIndex();
                                _buffer.skipBytes(_schemaPropertiesValueLen);
                                _schemaPropertiesValueFields++;
                                break;
                            }
                            default: {
                                // Other fields inside an entry are skipped and mark the parse as
                                // lossy.
                                _hasUnknownFields = true;
                                LightProtoCodec.skipUnknownField(_schemaPropertiesEntryTag, _buffer);
                            }
                        }
                    }
                    // A missing or repeated key or value still yields an entry, but re-encoding
                    // would not reproduce the input, so the parsed length is not recorded.
                    if (_schemaPropertiesKeyFields != 1 || _schemaPropertiesValueFields != 1) {
                        _hasUnknownFields = true;
                    }
                    LightProtoCodec.StringHolder _schemaPropertiesKsh = _schemaPropertiesKeys[_schemaPropertiesCount];
                    if (_schemaPropertiesKsh == null) {
                        _schemaPropertiesKsh = new LightProtoCodec.StringHolder();
                        _schemaPropertiesKeys[_schemaPropertiesCount] = _schemaPropertiesKsh;
                    }
                    // null means decode later from idx. A missing key becomes the empty string
                    // with idx -1 and length 0, which the writers encode as an empty field.
                    _schemaPropertiesKsh.s = (_schemaPropertiesKeyFields != 0) ? null : "";
                    _schemaPropertiesKsh.idx = _schemaPropertiesKeyIdx;
                    _schemaPropertiesKsh.len = _schemaPropertiesKeyLen;
                    LightProtoCodec.StringHolder _schemaPropertiesVsh = _schemaPropertiesValues[_schemaPropertiesCount];
                    if (_schemaPropertiesVsh == null) {
                        _schemaPropertiesVsh = new LightProtoCodec.StringHolder();
                        _schemaPropertiesValues[_schemaPropertiesCount] = _schemaPropertiesVsh;
                    }
                    _schemaPropertiesVsh.s = (_schemaPropertiesValueFields != 0) ? null : "";
                    _schemaPropertiesVsh.idx = _schemaPropertiesValueIdx;
                    _schemaPropertiesVsh.len = _schemaPropertiesValueLen;
                    // Entries are appended without checking for an existing key, so wire order and
                    // any repeats are kept as parsed.
                    _schemaPropertiesCount++;
                    break;
                }
                // Same entry parsing as schemaProperties, into the consumerProperties arrays.
                case _CONSUMER_PROPERTIES_TAG: {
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
                            case _CONSUMER_PROPERTIES_TAG_KEY_TAG: {
                                _consumerPropertiesKeyLen = LightProtoCodec.readVarInt(_buffer);
                                _consumerPropertiesKeyIdx = _buffer.readerIndex();
                                _buffer.skipBytes(_consumerPropertiesKeyLen);
                                _consumerPropertiesKeyFields++;
                                break;
                            }
                            case _CONSUMER_PROPERTIES_TAG_VALUE_TAG: {
                                _consumerPropertiesValueLen = LightProtoCodec.readVarInt(_buffer);
                                _consumerPropertiesValueIdx = _buffer.readerIndex();
                                _buffer.skipBytes(_consumerPropertiesValueLen);
                                _consumerPropertiesValueFields++;
                                break;
                            }
                            default: {
                                _hasUnknownFields = true;
                                LightProtoCodec.skipUnknownField(_consumerPropertiesEntryTag, _buffer);
                            }
                        }
                    }
                    if (_consumerPropertiesKeyFields != 1 || _consumerPropertiesValueFields != 1) {
                        _hasUnknownFields = true;
                    }
                    LightProtoCodec.StringHolder _consumerPropertiesKsh = _consumerPropertiesKeys[_consumerPropertiesCount];
                    if (_consumerPropertiesKsh == null) {
                        _consumerPropertiesKsh = new LightProtoCodec.StringHolder();
                        _consumerPropertiesKeys[_consumerPropertiesCount] = _consumerPropertiesKsh;
                    }
                    _consumerPropertiesKsh.s = (_consumerPropertiesKeyFields != 0) ? null : "";
                    _consumerPropertiesKsh.idx = _consumerPropertiesKeyIdx;
                    _consumerPropertiesKsh.len = _consumerPropertiesKeyLen;
                    LightProtoCodec.StringHolder _consumerPropertiesVsh = _consumerPropertiesValues[_consumerPropertiesCount];
                    if (_consumerPropertiesVsh == null) {
                        _consumerPropertiesVsh = new LightProtoCodec.StringHolder();
                        _consumerPropertiesValues[_consumerPropertiesCount] = _consumerPropertiesVsh;
                    }
                    _consumerPropertiesVsh.s = (_consumerPropertiesValueFields != 0) ? null : "";
                    _consumerPropertiesVsh.idx = _consumerPropertiesValueIdx;
                    _consumerPropertiesVsh.len = _consumerPropertiesValueLen;
                    _consumerPropertiesCount++;
                    break;
                }
                // Same recursive parse and lossy-child check as receiverQueueSize.
                case _CRYPTO_SPEC_TAG: {
                    _bitField0 |= _CRYPTO_SPEC_MASK;
                    final int cryptoSpecSize = LightProtoCodec.readVarInt(_buffer);
                    final CryptoSpec _cryptoSpecMsg = setCryptoSpec();
                    _cryptoSpecMsg.parseFrom(_buffer, cryptoSpecSize);
                    if (!_cryptoSpecMsg._isSizeCached()) {
                        _hasUnknownFields = true;
                    }
                    break;
                }
                case _POOL_MESSAGES_TAG: {
                    _bitField0 |= _POOL_MESSAGES_MASK;
                    // Same 0/1 check as isRegexPattern.
                    final long _poolMessages = LightProtoCodec.readVarInt64(_buffer);
                    if ((_poolMessages & ~1L) != 0) {
                        _hasUnknownFields = true;
                    }
                    this.poolMessages = (_poolMessages != 0L);
                    break;
                }
                case _MESSAGE_PAYLOAD_PROCESSOR_SPEC_TAG: {
                    _bitField0 |= _MESSAGE_PAYLOAD_PROCESSOR_SPEC_MASK;
                    final int messagePayloadProcessorSpecSize = LightProtoCodec.readVarInt(_buffer);
                    final MessagePayloadProcessorSpec _messagePayloadProcessorSpecMsg = setMessagePayloadProcessorSpec();
                    _messagePayloadProcessorSpecMsg.parseFrom(_buffer, messagePayloadProcessorSpecSize);
                    if (!_messagePayloadProcessorSpecMsg._isSizeCached()) {
                        _hasUnknownFields = true;
                    }
                    break;
                }
                default: {
                    // Unknown tags are skipped by skipUnknownField and not kept, so re-encoding
                    // would lose them.
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                }
            }
        }
        // A length prefix that runs past the declared end leaves the reader index beyond _endIdx,
        // and that input is rejected as truncated. Example: with _size 10, a string whose tag and
        // length sit at bytes 8 and 9 and which declares 5 bytes ends at 15.
        if (_buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }
        // Recording _size as a non-negative memo lets a parent see through _isSizeCached() that
        // this message was parsed without loss.
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        // Stored last; the offsets recorded above are only meaningful against this buffer.
        this._parsedBuffer = _buffer;
    }

    public boolean _isSizeCached() {
        return _cachedSize != -1;
    }

    /**
     * Resets every field for reuse while keeping allocated children, map arrays and holders. A
     * message whose memoised size is above 64 KiB goes through _clearAndRelease() instead, which
     * also drops decoded strings.
     */
    public ConsumerSpec clear() {
        // Both the unsigned value and its low 31 bits must exceed 64 KiB. Example: a parse of
        // 100000 bytes stored 100000, which passes both tests.
        if (Integer.compareUnsigned(_cachedSize, 64 * 1024) > 0 && (_cachedSize & 0x7FFFFFFF) > 64 * 1024) {
            return _clearAndRelease();
        }
        // Children are cleared before _bitField0 is reset, because the has*() checks read those
        // bits.
        if (hasReceiverQueueSize()) receiverQueueSize.clear();
        _schemaPropertiesCount = 0;
        _schemaPropertiesIndex = null;
        _consumerPropertiesCount = 0;
        _consumerPropertiesIndex = null;
        if (hasCryptoSpec()) cryptoSpec.clear();
        if (hasMessagePayloadProcessorSpec()) messagePayloadProcessorSpec.clear();
        // Release parsed buffer (zero-copy reference)
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Like clear(), but also nulls decoded Strings in the string fields and in every live map
     * holder so they can be garbage-collected, and applies the same release to present children.
     */
    public ConsumerSpec _clearAndRelease() {
        schemaType = null;
        serdeClassName = null;
        if (hasReceiverQueueSize()) receiverQueueSize._clearAndRelease();
        // Only holders below the old count are touched, so these loops must run before the counts
        // are reset.
        for (int i = 0; i < _schemaPropertiesCount; i++) {
            _schemaPropertiesKeys[i].s = null;
        }
        for (int i = 0; i < _schemaPropertiesCount; i++) {
            _schemaPropertiesValues[i].s = null;
        }
        _schemaPropertiesCount = 0;
        _schemaPropertiesIndex = null;
        for (int i = 0; i < _consumerPropertiesCount; i++) {
            _consumerPropertiesKeys[i].s = null;
        }
        for (int i = 0; i < _consumerPropertiesCount; i++) {
            _consumerPropertiesValues[i].s = null;
        }
        _consumerPropertiesCount = 0;
        _consumerPropertiesIndex = null;
        if (hasCryptoSpec()) cryptoSpec._clearAndRelease();
        if (hasMessagePayloadProcessorSpec()) messagePayloadProcessorSpec._clearAndRelease();
        // Release parsed buffer (zero-copy reference)
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Merges _other into this message without clearing it first. Fields present with non-default
     * values in _other overwrite this message's, map entries are put one by one so matching keys
     * are replaced, and present children are merged recursively.
     */
    public ConsumerSpec copyFrom(final ConsumerSpec _other) {
        _cachedSize = -1;
        // An unset or empty string in _other leaves this message's value as it was.
        if ((_other._bitField0 & _SCHEMA_TYPE_MASK) != 0) {
            if (_other._schemaTypeBufferLen > 0) {
                setSchemaType(_other.getSchemaType());
            }
        }
        if ((_other._bitField0 & _SERDE_CLASS_NAME_MASK) != 0) {
            if (_other._serdeClassNameBufferLen > 0) {
                setSerdeClassName(_other.getSerdeClassName());
            }
        }
        if ((_other._bitField0 & _IS_REGEX_PATTERN_MASK) != 0) {
            if (_other.isRegexPattern) {
                setIsRegexPattern(_other.isRegexPattern);
            }
        }
        if (_other.hasReceiverQueueSize()) {
            // setReceiverQueueSize() marks presence and reuses or creates the child before merging
            // into it.
            setReceiverQueueSize().copyFrom(_other.receiverQueueSize);
        }
        for (int _i = 0; _i < _other._schemaPropertiesCount; _i++) {
            final LightProtoCodec.StringHolder _ksh = _other._schemaPropertiesKeys[_i];
            // Decodes _other's lazy keys and values into _other's own holders, so
            // _other._parsedBuffer must still be readable here.
            if (_ksh.s == null) _ksh.s = LightProtoCodec.readString(_other._parsedBuffer, _ksh.idx, _ksh.len);
            final String _key = _ksh.s;
            final LightProtoCodec.StringHolder _vsh = _other._schemaPropertiesValues[_i];
            if (_vsh.s == null) _vsh.s = LightProtoCodec.readString(_other._parsedBuffer, _vsh.idx, _vsh.len);
            putSchemaProperties(_key, _vsh.s);
        }
        for (int _i = 0; _i < _other._consumerPropertiesCount; _i++) {
            final LightProtoCodec.StringHolder _ksh = _other._consumerPropertiesKeys[_i];
            if (_ksh.s == null) _ksh.s = LightProtoCodec.readString(_other._parsedBuffer, _ksh.idx, _ksh.len);
            final String _key = _ksh.s;
            final LightProtoCodec.StringHolder _vsh = _other._consumerPropertiesValues[_i];
            if (_vsh.s == null) _vsh.s = LightProtoCodec.readString(_other._parsedBuffer, _vsh.idx, _vsh.len);
            putConsumerProperties(_key, _vsh.s);
        }
        if (_other.hasCryptoSpec()) {
            setCryptoSpec().copyFrom(_other.cryptoSpec);
        }
        if ((_other._bitField0 & _POOL_MESSAGES_MASK) != 0) {
            if (_other.poolMessages) {
                setPoolMessages(_other.poolMessages);
            }
        }
        if (_other.hasMessagePayloadProcessorSpec()) {
            setMessagePayloadProcessorSpec().copyFrom(_other.messagePayloadProcessorSpec);
        }
        return this;
    }

    /**
     * Parse this object from a compact JSON byte array.
     */
    public void parseFromJson(byte[] _a) {
        parseFromJson(io.netty.buffer.Unpooled.wrappedBuffer(_a));
    }

    /**
     * Parse this object from a compact JSON ByteBuf.
     * The buffer should contain a JSON object {@code {...}}.
     */
    public void parseFromJson(ByteBuf _b) {
        // clear() runs first, so a key missing from the JSON leaves that field unset.
        clear();
        _parseJsonObject(new LightProtoCodec.JsonReader(_b));
    }

    /**
     * Parse this object from a compact JSON string.
     */
    public void parseFromJson(String _json) {
        parseFromJson(_json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /**
     * Walks one JSON object. String fields take a JSON string and booleans a JSON boolean; nested
     * messages go to the child's own JSON parser, and maps are read as objects of string pairs.
     */
    void _parseJsonObject(LightProtoCodec.JsonReader _r) {
        _r.expect((byte) '{');
        // {} leaves the message as cleared.
        if (_r.tryConsume((byte) '}')) return;
        do {
            final String _fieldName = _r.readString();
            _r.expect((byte) ':');
            switch (_fieldName) {
                case "schemaType": {
                    setSchemaType(_r.readString());
                    break;
                }
                case "serdeClassName": {
                    setSerdeClassName(_r.readString());
                    break;
                }
                case "isRegexPattern": {
                    setIsRegexPattern(_r.readBool());
                    break;
                }
                case "receiverQueueSize": {
                    // ReceiverQueueSize.parseFromJson clears the child and parses the nested
                    // object from the buffer this reader wraps.
                    setReceiverQueueSize().parseFromJson(_r.buf());
                    break;
                }
                case "schemaProperties": {
                    _r.expect((byte) '{');
                    if (!_r.tryConsume((byte) '}')) {
                        do {
                            final String _key = _r.readString();
                            _r.expect((byte) ':');
                            // Map values must be JSON strings; they are read with readString just
                            // like the keys.
                            final String _mapValue = _r.readString();
                            // put replaces the earlier value for a repeated key, so the last one
                            // in the JSON wins.
                            putSchemaProperties(_key, _mapValue);
                        } while (_r.tryConsume((byte) ','));
                        _r.expect((byte) '}');
                    }
                    break;
                }
                case "consumerProperties": {
                    _r.expect((byte) '{');
                    if (!_r.tryConsume((byte) '}')) {
                        do {
                            final String _key = _r.readString();
                            _r.expect((byte) ':');
                            final String _mapValue = _r.readString();
                            putConsumerProperties(_key, _mapValue);
                        } while (_r.tryConsume((byte) ','));
                        _r.expect((byte) '}');
                    }
                    break;
                }
                case "cryptoSpec": {
                    setCryptoSpec().parseFromJson(_r.buf());
                    break;
                }
                case "poolMessages": {
                    setPoolMessages(_r.readBool());
                    break;
                }
                case "messagePayloadProcessorSpec": {
                    setMessagePayloadProcessorSpec().parseFromJson(_r.buf());
                    break;
                }
                // Unknown keys are skipped together with their values.
                default: _r.skipValue(); break;
            }
        } while (_r.tryConsume((byte) ','));
        // The closing brace must be consumed so an enclosing parser continues at the right
        // position.
        _r.expect((byte) '}');
    }

    /**
     * Decodes the string fields and every map string still at a buffer offset, and switches those to the
     * String write path with index -1. It then materializes nested messages and drops the
     * reference to the parsed buffer.
     */
    @Override
    public void materialize() {
        // Only fields still backed by an offset are decoded; strings set through setters already
        // have idx -1.
        if ((_bitField0 & _SCHEMA_TYPE_MASK) != 0 && _schemaTypeBufferIdx >= 0) {
            schemaType = LightProtoCodec.readString(_parsedBuffer, _schemaTypeBufferIdx, _schemaTypeBufferLen);
            _schemaTypeBufferIdx = -1;
        }
        if ((_bitField0 & _SERDE_CLASS_NAME_MASK) != 0 && _serdeClassNameBufferIdx >= 0) {
            serdeClassName = LightProtoCodec.readString(_parsedBuffer, _serdeClassNameBufferIdx, _serdeClassNameBufferLen);
            _serdeClassNameBufferIdx = -1;
        }
        if (hasReceiverQueueSize()) {
            receiverQueueSize.materialize();
        }
        for (int _i = 0; _i < _schemaPropertiesCount; _i++) {
            final LightProtoCodec.StringHolder _ksh = _schemaPropertiesKeys[_i];
            if (_ksh.idx >= 0) {
                _ksh.s = LightProtoCodec.readString(_parsedBuffer, _ksh.idx, _ksh.len);
                _ksh.idx = -1;
            }
        }
        for (int _i = 0; _i < _schemaPropertiesCount; _i++) {
            final LightProtoCodec.StringHolder _vsh = _schemaPropertiesValues[_i];
            if (_vsh.idx >= 0) {
                _vsh.s = LightProtoCodec.readString(_parsedBuffer, _vsh.idx, _vsh.len);
                _vsh.idx = -1;
            }
        }
        for (int _i = 0; _i < _consumerPropertiesCount; _i++) {
            final LightProtoCodec.StringHolder _ksh = _consumerPropertiesKeys[_i];
            if (_ksh.idx >= 0) {
                _ksh.s = LightProtoCodec.readString(_parsedBuffer, _ksh.idx, _ksh.len);
                _ksh.idx = -1;
            }
        }
        for (int _i = 0; _i < _consumerPropertiesCount; _i++) {
            final LightProtoCodec.StringHolder _vsh = _consumerPropertiesValues[_i];
            if (_vsh.idx >= 0) {
                _vsh.s = LightProtoCodec.readString(_parsedBuffer, _vsh.idx, _vsh.len);
                _vsh.idx = -1;
            }
        }
        if (hasCryptoSpec()) {
            cryptoSpec.materialize();
        }
        if (hasMessagePayloadProcessorSpec()) {
            messagePayloadProcessorSpec.materialize();
        }
        // Dropped last, because every decode above still reads from this buffer.
        _parsedBuffer = null;
    }

    /**
     * Requires the same message-field presence bits, then compares scalars and strings through
     * their getters, so unset and default values match. Map comparison ignores order: counts must
     * match, and each key's value must equal the other map's value for that key. Both sides may
     * decode lazy strings while comparing.
     */
    @Override
    public boolean equals(final Object _o) {
        if (this == _o) return true;
        if (!(_o instanceof ConsumerSpec)) return false;
        final ConsumerSpec _other = (ConsumerSpec) _o;
        if ((_bitField0 & _PRESENCE_CMP_MASK0) != (_other._bitField0 & _PRESENCE_CMP_MASK0)) {
            return false;
        }
        if (!java.util.Objects.equals(getSchemaType(), _other.getSchemaType())) {
            return false;
        }
        if (!java.util.Objects.equals(getSerdeClassName(), _other.getSerdeClassName())) {
            return false;
        }
        if (!(isIsRegexPattern() == _other.isIsRegexPattern())) {
            return false;
        }
        // Presence already matches, so when this child is present the other's is too.
        if (hasReceiverQueueSize() && !(receiverQueueSize.equals(_other.receiverQueueSize))) {
            return false;
        }
        if (!(_schemaPropertiesCount == _other._schemaPropertiesCount)) return false;
        for (int _i = 0; _i < _schemaPropertiesCount; _i++) {
            final LightProtoCodec.StringHolder _ksh = _schemaPropertiesKeys[_i];
            if (_ksh.s == null) _ksh.s = LightProtoCodec.readString(_parsedBuffer, _ksh.idx, _ksh.len);
            // Looks each key up in the other map, which may build that map's index when it has
            // more than 10 entries.
            int _oIdx = _other._findSchemaPropertiesKeyIndex(_ksh.s);
            if (_oIdx < 0) return false;
            final LightProtoCodec.StringHolder _vsh1 = _schemaPropertiesValues[_i];
            if (_vsh1.s == null) _vsh1.s = LightProtoCodec.readString(_parsedBuffer, _vsh1.idx, _vsh1.len);
            final LightProtoCodec.StringHolder _vsh2 = _other._schemaPropertiesValues[_oIdx];
            if (_vsh2.s == null) _vsh2.s = LightProtoCodec.readString(_other._parsedBuffer, _vsh2.idx, _vsh2.len);
            if (!java.util.Objects.equals(_vsh1.s, _vsh2.s)) return false;
        }
        if (!(_consumerPropertiesCount == _other._consumerPropertiesCount)) return false;
        for (int _i = 0; _i < _consumerPropertiesCount; _i++) {
            final LightProtoCodec.StringHolder _ksh = _consumerPropertiesKeys[_i];
            if (_ksh.s == null) _ksh.s = LightProtoCodec.readString(_parsedBuffer, _ksh.idx, _ksh.len);
            int _oIdx = _other._findConsumerPropertiesKeyIndex(_ksh.s);
            if (_oIdx < 0) return false;
            final LightProtoCodec.StringHolder _vsh1 = _consumerPropertiesValues[_i];
            if (_vsh1.s == null) _vsh1.s = LightProtoCodec.readString(_parsedBuffer, _vsh1.idx, _vsh1.len);
            final LightProtoCodec.StringHolder _vsh2 = _other._consumerPropertiesValues[_oIdx];
            if (_vsh2.s == null) _vsh2.s = LightProtoCodec.readString(_other._parsedBuffer, _vsh2.idx, _vsh2.len);
            if (!java.util.Objects.equals(_vsh1.s, _vsh2.s)) return false;
        }
        if (hasCryptoSpec() && !(cryptoSpec.equals(_other.cryptoSpec))) {
            return false;
        }
        if (!(isPoolMessages() == _other.isPoolMessages())) {
            return false;
        }
        if (hasMessagePayloadProcessorSpec() && !(messagePayloadProcessorSpec.equals(_other.messagePayloadProcessorSpec))) {
            return false;
        }
        return true;
    }

    /**
     * Mixes the same parts that equals compares, so equal messages hash alike.
     */
    @Override
    public int hashCode() {
        int _h = 0;
        _h = 31 * _h + (_bitField0 & _PRESENCE_CMP_MASK0);
        _h = 31 * _h + (java.util.Objects.hashCode(getSchemaType()));
        _h = 31 * _h + (java.util.Objects.hashCode(getSerdeClassName()));
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        _h = 31 * _h + (isIsRegexPattern() ? 1231 : 1237);
        if (hasReceiverQueueSize()) {
            _h = 31 * _h + receiverQueueSize.hashCode();
        }
        // Entry hashes are summed, so entry order does not change the result, matching the
        // order-free equals.
        int _schemaPropertiesHash = 0;
        for (int _i = 0; _i < _schemaPropertiesCount; _i++) {
            int _eH = 0;
            final LightProtoCodec.StringHolder _ksh = _schemaPropertiesKeys[_i];
            if (_ksh.s == null) _ksh.s = LightProtoCodec.readString(_parsedBuffer, _ksh.idx, _ksh.len);
            _eH = 31 * _eH + (_ksh.s.hashCode());
            final LightProtoCodec.StringHolder _vsh = _schemaPropertiesValues[_i];
            if (_vsh.s == null) _vsh.s = LightProtoCodec.readString(_parsedBuffer, _vsh.idx, _vsh.len);
            _eH = 31 * _eH + (_vsh.s.hashCode());
            _schemaPropertiesHash += _eH;
        }
        _h = 31 * _h + _schemaPropertiesHash;
        int _consumerPropertiesHash = 0;
        for (int _i = 0; _i < _consumerPropertiesCount; _i++) {
            int _eH = 0;
            final LightProtoCodec.StringHolder _ksh = _consumerPropertiesKeys[_i];
            if (_ksh.s == null) _ksh.s = LightProtoCodec.readString(_parsedBuffer, _ksh.idx, _ksh.len);
            _eH = 31 * _eH + (_ksh.s.hashCode());
            final LightProtoCodec.StringHolder _vsh = _consumerPropertiesValues[_i];
            if (_vsh.s == null) _vsh.s = LightProtoCodec.readString(_parsedBuffer, _vsh.idx, _vsh.len);
            _eH = 31 * _eH + (_vsh.s.hashCode());
            _consumerPropertiesHash += _eH;
        }
        _h = 31 * _h + _consumerPropertiesHash;
        if (hasCryptoSpec()) {
            _h = 31 * _h + cryptoSpec.hashCode();
        }
        _h = 31 * _h + (isPoolMessages() ? 1231 : 1237);
        if (hasMessagePayloadProcessorSpec()) {
            _h = 31 * _h + messagePayloadProcessorSpec.hashCode();
        }
        return _h;
    }

    /**
     * Sizes first so the array is exact, then encodes every field into it; the sizing pass also
     * prepares nested lengths.
     */
    public byte[] toByteArray() {
        final byte[] bytes = new byte[getSerializedSize()];
        _writeTo(bytes, 0);
        return bytes;
    }

    /**
     * Wraps bytes without copying and parses the whole array. The wrapper becomes _parsedBuffer,
     * so later changes to the array would change lazily decoded strings.
     */
    @Override
    public void parseFrom(final byte[] bytes) {
        final ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        parseFrom(buf, buf.readableBytes());
    }

}
