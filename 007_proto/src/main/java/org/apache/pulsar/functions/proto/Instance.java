/*
 * Holds a message with two optional fields, a nested FunctionMetaData and an int32 instanceId, and
 * converts it to and from protobuf wire bytes and JSON. Bits in _bitField0 record which fields are
 * present, and the getters, writers, equals and hashCode all read them. Serializing first computes
 * and caches the size in _cachedSize, then writes tag, length and value bytes into a heap array,
 * an NIO buffer or a scratch array. Parsing clears the message, reads tags until the given length
 * is consumed, and keeps the source buffer until materialize drops it. Every setter and clear
 * resets the cached size so it is recomputed before the next write.
 */
package org.apache.pulsar.functions.proto;

public final class Instance implements LightProtoCodec.LightProtoMessage {
    // optional FunctionMetaData functionMetaData = 1;
    private FunctionMetaData functionMetaData;
    private static final int _FUNCTION_META_DATA_FIELD_NUMBER = 1;
    /**
     * Wire tag is the field number shifted left three bits plus wire type 2 (length-delimited): (1
     * << 3) | 2 = 10, which fits in one byte, so _writeTo writes it with writeRawByte.
     */
    private static final int _FUNCTION_META_DATA_TAG = 10;
    private static final int _FUNCTION_META_DATA_TAG_SIZE =
            LightProtoCodec.computeVarIntSize((_FUNCTION_META_DATA_FIELD_NUMBER << 3) | 2);
    /**
     * Bit 0 of _bitField0 marks functionMetaData as present; instanceId uses bit 1 (0x2).
     */
    private static final int _FUNCTION_META_DATA_MASK = 0x1;

    /**
     * @return whether the functionMetaData field is set
     */
    public boolean hasFunctionMetaData() {
        return (_bitField0 & _FUNCTION_META_DATA_MASK) != 0;
    }

    /**
     * @return the functionMetaData field value
     */
    public FunctionMetaData getFunctionMetaData() {
        // Creates an empty nested message on first read without setting the presence bit, so
        // hasFunctionMetaData stays false until setFunctionMetaData is called.
        if (functionMetaData == null) {
            functionMetaData = new FunctionMetaData();
        }
        return functionMetaData;
    }

    /**
     * Mark the functionMetaData field as set and return its value
     * @return the functionMetaData field value
     */
    public FunctionMetaData setFunctionMetaData() {
        if (functionMetaData == null) {
            functionMetaData = new FunctionMetaData();
        }
        _bitField0 |= _FUNCTION_META_DATA_MASK;
        _cachedSize = -1;
        return functionMetaData;
    }

    /**
     * Clear (unset) the functionMetaData field
     */
    public Instance clearFunctionMetaData() {
        // The nested object is emptied but kept, so a later setFunctionMetaData reuses it instead
        // of allocating a new one.
        if (hasFunctionMetaData()) {
            functionMetaData.clear();
        }
        _bitField0 &= ~_FUNCTION_META_DATA_MASK;
        _cachedSize = -1;
        return this;
    }

    // optional int32 instanceId = 2;
    private int instanceId;
    private static final int _INSTANCE_ID_FIELD_NUMBER = 2;
    /**
     * (2 << 3) | 0 = 16: field 2 with wire type 0 (varint).
     */
    private static final int _INSTANCE_ID_TAG = 16;
    private static final int _INSTANCE_ID_TAG_SIZE =
            LightProtoCodec.computeVarIntSize((_INSTANCE_ID_FIELD_NUMBER << 3) | 0);
    private static final int _INSTANCE_ID_MASK = 0x2;

    // Presence bits of the optional fields; no field is required.
    private int _bitField0;
    private static final int _REQUIRED_FIELDS_MASK0 = 0;
    /**
     * Only bit 0 (functionMetaData presence) takes part in equals and hashCode; instanceId is
     * compared by value, so unset and explicitly zero compare equal.
     */
    private static final int _PRESENCE_CMP_MASK0 = 1;

    /**
     * -1 means no size is known; getSerializedSize stores size | 0x80000000, so any computed size
     * reads below -1 (a size of 12 is stored as 0x8000000C), while parseFrom stores the plain
     * consumed length.
     */
    private int _cachedSize;
    /**
     * Reusable array for the fallback path of writeTo.
     */
    private byte[] _scratch;
    private io.netty.buffer.ByteBuf _parsedBuffer;

    /**
     * @return the instanceId field value, or the default (0) if unset
     */
    public int getInstanceId() {
        // An unset field reads as 0 even if an older value is still in the field.
        if ((_bitField0 & _INSTANCE_ID_MASK) == 0) {
            return 0;
        }
        return instanceId;
    }

    /**
     * Set the instanceId field value
     */
    public Instance setInstanceId(int instanceId) {
        this.instanceId = instanceId;
        _bitField0 |= _INSTANCE_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * Clear (unset) the instanceId field
     */
    public Instance clearInstanceId() {
        _bitField0 &= ~_INSTANCE_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    @Override
    public int writeTo(io.netty.buffer.ByteBuf _b) {
        // Computing the size here also caches it in this message and in the nested one, which
        // _writeTo reads back through _sizeForWrite for the length prefix.
        int _serializedSize = getSerializedSize();
        // Reserve space up front when writing directly into the buffer's memory
        if (_b.hasArray() || (_serializedSize > 512 && _b.nioBufferCount() == 1)) {
            _b.ensureWritable(_serializedSize);
        }
        if (_b.hasArray()) {
            int _writeIdx = _b.writerIndex();
            // Writes straight into the heap array at arrayOffset plus writerIndex, then advances
            // the writer index by hand because the raw write does not move it.
            _writeTo(_b.array(),
                    _b.arrayOffset() + _writeIdx);
            _b.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512 && _b.nioBufferCount() == 1) {
            int _writeIdx = _b.writerIndex();
            // A large write into a buffer backed by exactly one NIO buffer goes through that
            // buffer's view of the reserved range.
            java.nio.ByteBuffer _nb = _b.internalNioBuffer(_writeIdx,
                    _serializedSize);
            _writeTo(_nb, _nb.position());
            _b.writerIndex(_writeIdx + _serializedSize);
        } else {
            // Other buffers receive the bytes through a scratch array; arrays over 1048576 bytes
            // are used once and not kept in _scratch.
            byte[] _s = LightProtoCodec.scratchFor(_scratch, _serializedSize);
            if (_s.length <= 1048576) {
                _scratch = _s;
            }
            _writeTo(_s, 0);
            _b.writeBytes(_s, 0, _serializedSize);
        }
        return _serializedSize;
    }

    @Override
    public int _writeTo(byte[] _a, int _i) {
        if (hasFunctionMetaData()) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _FUNCTION_META_DATA_TAG);
            int _msgSize = functionMetaData._sizeForWrite();
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _msgSize);
            _i = functionMetaData._writeTo(_a, _i);
        }
        // instanceId is written only when set and non-zero, so setInstanceId(0) produces no bytes;
        // for instanceId 5 this adds tag byte 16 and varint byte 5.
        if ((_bitField0 & _INSTANCE_ID_MASK) != 0 && instanceId != 0) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _INSTANCE_ID_TAG);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, instanceId);
        }
        return _i;
    }

    public int _writeTo(java.nio.ByteBuffer _nb, int _i) {
        if (hasFunctionMetaData()) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _FUNCTION_META_DATA_TAG);
            int _msgSize = functionMetaData._sizeForWrite();
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _msgSize);
            _i = functionMetaData._writeTo(_nb, _i);
        }
        if ((_bitField0 & _INSTANCE_ID_MASK) != 0 && instanceId != 0) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _INSTANCE_ID_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, instanceId);
        }
        return _i;
    }

    @Override
    public int getSerializedSize() {
        // A computed size is flagged by its top bit; masking the bit off returns the plain size.
        if (_cachedSize < -1) {
            return _cachedSize & 0x7fffffff;
        }
        int _size = 0;
        if (hasFunctionMetaData()) {
            _size += LightProtoCodec.computeVarIntSize(_FUNCTION_META_DATA_TAG);
            int MsgsizeFunctionMetaData = functionMetaData.getSerializedSize();
            // Example: a nested size of 20 costs one tag byte, one length byte and 20 body bytes,
            // 22 in all.
            _size += LightProtoCodec.computeVarIntSize(MsgsizeFunctionMetaData) + MsgsizeFunctionMetaData;
        }
        if ((_bitField0 & _INSTANCE_ID_MASK) != 0 && instanceId != 0) {
            _size += _INSTANCE_ID_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(instanceId);
        }
        _cachedSize = _size | 0x80000000;
        return _size;
    }

    /**
     * Returns the size of this message's wire serialization, using the cached size when present.
     *
     * @return the number of bytes consumed by the wire serialization
     */
    public int _sizeForWrite() {
        if (_cachedSize < -1) {
            return _cachedSize & 0x7fffffff;
        }
        return getSerializedSize();
    }

    /**
     * Writes this message as a JSON object to the given buffer.
     *
     * @param _b the buffer to write the JSON object to
     * @return the number of bytes written
     */
    public int writeJsonTo(io.netty.buffer.ByteBuf _b) {
        int _wIdx = _b.writerIndex();
        _b.writeByte('{');
        // _first decides whether a comma goes before each field that is written.
        boolean _first = true;
        if (hasFunctionMetaData()) {
            if (!_first) {
                _b.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "functionMetaData");
            functionMetaData.writeJsonTo(_b);
        }
        // A zero instanceId is left out of the JSON, matching the wire encoding.
        if ((_bitField0 & _INSTANCE_ID_MASK) != 0 && instanceId != 0) {
            if (!_first) {
                _b.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "instanceId");
            LightProtoCodec.writeJsonAscii(_b,
                    Integer.toString(instanceId));
        }
        _b.writeByte('}');
        return _b.writerIndex() - _wIdx;
    }

    /**
     * Serializes this message to a JSON string (see {@link #writeJsonTo(io.netty.buffer.ByteBuf)}).
     *
     * @return the JSON representation of this message
     */
    public String toJson() {
        // The temporary buffer is released in finally even if writing throws.
        io.netty.buffer.ByteBuf _b = io.netty.buffer.Unpooled.buffer(256);
        try {
            writeJsonTo(_b);
            return _b.toString(java.nio.charset.StandardCharsets.UTF_8);
        } finally {
            _b.release();
        }
    }

    @Override
    public void parseFrom(io.netty.buffer.ByteBuf _buffer,
            int _size) {
        // Clearing first means fields absent from the input end up unset.
        clear();
        // _size bounds this message inside a possibly larger buffer; parsing stops at readerIndex
        // + _size.
        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
                case _FUNCTION_META_DATA_TAG:
                    _bitField0 |= _FUNCTION_META_DATA_MASK;
                    int functionMetaDataSize = LightProtoCodec.readVarInt(_buffer);
                    FunctionMetaData _functionMetaDataMsg = setFunctionMetaData();
                    _functionMetaDataMsg.parseFrom(_buffer, functionMetaDataSize);
                    // A nested message without a cached size met unknown fields, so this message's
                    // parsed length is not taken as its size either.
                    if (!_functionMetaDataMsg._isSizeCached()) {
                        _hasUnknownFields = true;
                    }
                    continue;
                case _INSTANCE_ID_TAG:
                    _bitField0 |= _INSTANCE_ID_MASK;
                    instanceId = LightProtoCodec.readVarInt(_buffer);
                    continue;
                default:
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                    continue;
            }
        }
        // Only input without unknown fields stores its length, making _isSizeCached true;
        // otherwise _cachedSize stays -1 from clear.
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        _parsedBuffer = _buffer;
    }

    /**
     * Returns true if the size of this message is cached.
     */
    public boolean _isSizeCached() {
        return _cachedSize != -1;
    }

    /**
     * Clear all fields and reset cached_size to -1.
     */
    public Instance clear() {
        // A size above 65536, flagged or not, sends the clear through _clearAndRelease: 70000 |
        // 0x80000000 is unsigned above 65536 and masks to 70000. -1 also passes both tests, so a
        // message with no known size takes that path too.
        if (Integer.compareUnsigned(_cachedSize, 65536) > 0
                && (_cachedSize & 0x7fffffff) > 65536) {
            return _clearAndRelease();
        }
        if (hasFunctionMetaData()) {
            functionMetaData.clear();
        }
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Clear all fields and reset cached_size to -1, also releasing nested messages' resources.
     */
    public Instance _clearAndRelease() {
        // Same reset as clear, but the nested message is released through its own _clearAndRelease
        // instead of a plain clear.
        if (hasFunctionMetaData()) {
            functionMetaData._clearAndRelease();
        }
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Copies all fields from another message.
     *
     * @return this message
     */
    public Instance copyFrom(Instance _other) {
        // Fields unset in _other are left as they are here; instanceId is copied only when it is
        // set and non-zero.
        _cachedSize = -1;
        if (_other.hasFunctionMetaData()) {
            setFunctionMetaData().copyFrom(_other.functionMetaData);
        }

        if ((_other._bitField0 & _INSTANCE_ID_MASK) != 0 && _other.instanceId != 0) {
            setInstanceId(_other.instanceId);
        }
        return this;
    }

    /**
     * Parses this message from a JSON object UTF-8 JSON representation.
     */
    public void parseFromJson(byte[] _a) {
        parseFromJson(io.netty.buffer.Unpooled.wrappedBuffer(_a));
    }

    /**
     * Parses this message from a JSON object UTF-8 JSON representation.
     *
     * @param _b ByteBuf containing the JSON object.
     */
    public void parseFromJson(io.netty.buffer.ByteBuf _b) {
        // Clearing first means keys missing from the JSON leave their fields unset.
        clear();
        _parseJsonObject(new LightProtoCodec.JsonReader(_b));
    }

    public void parseFromJson(String _json) {
        parseFromJson(_json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /**
     * Parses a JSON object into this message,
     * leaving the reader positioned right after the closing '}'.
     */
    void _parseJsonObject(LightProtoCodec.JsonReader _r) {
        _r.expect((byte) '{');
        // An empty object {} returns at once with every field unset.
        if (_r.tryConsume((byte) '}')) {
            return;
        }
        do {
            String _fieldName = _r.readString();
            _r.expect((byte) ':');
            switch (_fieldName) {
                // The nested message parses its object from the same underlying buffer.
                case "functionMetaData": setFunctionMetaData().parseFromJson(_r.buf()); break;
                case "instanceId": setInstanceId(_r.readInt()); break;
                // Values under unknown keys are skipped.
                default: _r.skipValue();
            }
        } while (_r.tryConsume((byte) ','));
        _r.expect((byte) '}');
    }

    /**
     * Materializes references to any underlying buffers whose lifetime
     * may be limited.
     */
    @Override
    public void materialize() {
        if (hasFunctionMetaData()) {
            functionMetaData.materialize();
        }
        // Drops the reference to the parsed input after the nested message has materialized its
        // own.
        _parsedBuffer = null;
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (!(_o instanceof Instance)) {
            return false;
        }
        Instance _other = (Instance)_o;
        // Presence of functionMetaData must match; after that check, testing only this side's bit
        // is enough.
        if ((_bitField0 & _PRESENCE_CMP_MASK0)
                != (_other._bitField0 & _PRESENCE_CMP_MASK0)) {
            return false;
        }
        if (hasFunctionMetaData() && !functionMetaData.equals(_other.functionMetaData)) {
            return false;
        }
        if (getInstanceId() != _other.getInstanceId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _h = 0;
        _h = 31 * _h + (_bitField0 & _PRESENCE_CMP_MASK0);
        if (hasFunctionMetaData()) {
            _h = 31 * _h + functionMetaData.hashCode();
        }
        // Hashes getInstanceId, matching equals, so unset and zero hash the same.
        _h = 31 * _h + getInstanceId();
        return _h;
    }

    /**
     * Serializes this message to a byte array
     *
     */
    public byte[] toByteArray() {
        // Sizing the array through getSerializedSize also caches the sizes that _writeTo needs.
        byte[] bytes = new byte[getSerializedSize()];
        _writeTo(bytes, 0);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] bytes) {
        io.netty.buffer.ByteBuf buf = io.netty.buffer.Unpooled.wrappedBuffer(bytes);
        // Parses the whole array as one message.
        parseFrom(buf, buf.readableBytes());
    }
}
