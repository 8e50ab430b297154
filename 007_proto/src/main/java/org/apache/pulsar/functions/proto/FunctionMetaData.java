/*
 * Models a protobuf-style message with four nested-message fields, two int64 fields and a map from
 * int keys to FunctionState values, and converts it to and from the protobuf binary wire format
 * and JSON. Presence of the nested and scalar fields is tracked as bits in _bitField0, while the
 * map lives in parallel int arrays plus a count. Setters flip presence bits and reset _cachedSize.
 * writeTo first calls getSerializedSize, which caches the total, and _writeTo then emits the
 * fields in field-number order, reusing the nested messages' cached sizes. parseFrom clears the
 * message, reads tags until the given length is consumed, hands nested fields to the nested types'
 * parseFrom, and keeps the parsed size only when the input held nothing unknown or malformed.
 * clear and _clearAndRelease reset the object for reuse, and materialize recurses into nested
 * messages before dropping the parsed buffer.
 */
package org.apache.pulsar.functions.proto;

public final class FunctionMetaData implements LightProtoCodec.LightProtoMessage {
    /**
     * Created lazily and kept across clears for reuse, so a non-null value does not mean the field
     * is present; only bit 0 of _bitField0 says that.
     */
    private FunctionDetails functionDetails;
    private static final int _FUNCTION_DETAILS_FIELD_NUMBER = 1;
    /**
     * Tag 10 is field 1 shifted left by three with wire type 2 (length-delimited), which fits in
     * one varint byte.
     */
    private static final int _FUNCTION_DETAILS_TAG = 10;
    private static final int _FUNCTION_DETAILS_TAG_SIZE = LightProtoCodec.computeVarIntSize(_FUNCTION_DETAILS_TAG);
    private static final int _FUNCTION_DETAILS_MASK = 0x01 << 0;

    public boolean hasFunctionDetails() {
        return (_bitField0 & 0x01 << 0) != 0;
    }

    /**
     * Creates the object if needed but does not set the presence bit, so changes made through this
     * getter alone are not serialized; setFunctionDetails or parsing must mark the field present.
     */
    public FunctionDetails getFunctionDetails() {
        if (functionDetails == null) {
            functionDetails = new FunctionDetails();
        }
        return functionDetails;
    }

    /**
     * Returns the existing nested object when there is one, so its earlier contents stay until
     * cleared; marking presence also drops this message's cached size.
     */
    public FunctionDetails setFunctionDetails() {
        if (functionDetails == null) {
            functionDetails = new FunctionDetails();
        }
        _bitField0 |= 0x01 << 0;
        // invalidate cached size
        _cachedSize = -1;
        return functionDetails;
    }

    /**
     * Empties the nested object but keeps the instance, so a later setFunctionDetails reuses it.
     */
    public FunctionMetaData clearFunctionDetails() {
        if (hasFunctionDetails()) {
            functionDetails.clear();
        }
        _bitField0 &= ~(0x01 << 0);
        // invalidate cached size
        _cachedSize = -1;
        return this;
    }

    /**
     * Second nested field under bit 1 and tag 18 (field 2, length-delimited); its get/set/clear
     * methods follow the same lazy-create and presence rules as functionDetails.
     */
    private PackageLocationMetaData packageLocation;
    private static final int _PACKAGE_LOCATION_FIELD_NUMBER = 2;
    private static final int _PACKAGE_LOCATION_TAG = 18;
    private static final int _PACKAGE_LOCATION_TAG_SIZE = LightProtoCodec.computeVarIntSize(_PACKAGE_LOCATION_TAG);
    private static final int _PACKAGE_LOCATION_MASK = 0x01 << 1;

    public boolean hasPackageLocation() {
        return (_bitField0 & 0x01 << 1) != 0;
    }

    /**
     * As with getFunctionDetails, this does not mark the field present.
     */
    public PackageLocationMetaData getPackageLocation() {
        if (packageLocation == null) {
            packageLocation = new PackageLocationMetaData();
        }
        return packageLocation;
    }

    public PackageLocationMetaData setPackageLocation() {
        if (packageLocation == null) {
            packageLocation = new PackageLocationMetaData();
        }
        _bitField0 |= 0x01 << 1;
        // invalidate cached size
        _cachedSize = -1;
        return packageLocation;
    }

    public FunctionMetaData clearPackageLocation() {
        if (hasPackageLocation()) {
            packageLocation.clear();
        }
        _bitField0 &= ~(0x01 << 1);
        // invalidate cached size
        _cachedSize = -1;
        return this;
    }

    /**
     * Kept under bit 2; the raw value can outlive clearVersion, which only drops the bit.
     */
    private long version;
    private static final int _VERSION_FIELD_NUMBER = 3;
    /**
     * Tag 24 is field 3 with wire type 0 (varint).
     */
    private static final int _VERSION_TAG = 24;
    private static final int _VERSION_TAG_SIZE = LightProtoCodec.computeVarIntSize(_VERSION_TAG);
    private static final int _VERSION_MASK = 0x01 << 2;

    /**
     * Returns 0 when unset, so an unset version and an explicit 0 read the same.
     */
    public long getVersion() {
        return (_bitField0 & 0x01 << 2) != 0 ? version : 0L;
    }

    /**
     * Setting 0 marks the field present, but the binary writer, size computation and JSON writer
     * all skip a zero version, so it is not emitted.
     */
    public FunctionMetaData setVersion(long version) {
        this.version = version;
        _bitField0 |= 0x01 << 2;
        // invalidate cached size
        _cachedSize = -1;
        return this;
    }

    /**
     * Only the bit is cleared; the stale value stays in the field but getVersion hides it.
     */
    public FunctionMetaData clearVersion() {
        _bitField0 &= ~(0x01 << 2);
        // invalidate cached size
        _cachedSize = -1;
        return this;
    }

    /**
     * Same encoding and zero rules as version, under bit 3 and tag 32 (field 4, varint).
     */
    private long createTime;
    private static final int _CREATE_TIME_FIELD_NUMBER = 4;
    private static final int _CREATE_TIME_TAG = 32;
    private static final int _CREATE_TIME_TAG_SIZE = LightProtoCodec.computeVarIntSize(_CREATE_TIME_TAG);
    private static final int _CREATE_TIME_MASK = 0x01 << 3;

    public long getCreateTime() {
        return (_bitField0 & 0x01 << 3) != 0 ? createTime : 0L;
    }

    public FunctionMetaData setCreateTime(long createTime) {
        this.createTime = createTime;
        _bitField0 |= 0x01 << 3;
        // invalidate cached size
        _cachedSize = -1;
        return this;
    }

    public FunctionMetaData clearCreateTime() {
        _bitField0 &= ~(0x01 << 3);
        // invalidate cached size
        _cachedSize = -1;
        return this;
    }

    /**
     * Keys and values sit in parallel arrays; only the first _instanceStatesCount slots are
     * meaningful, and clearing resets the count without shrinking or zeroing the arrays.
     */
    private int[] _instanceStatesKeys = null;
    private int[] _instanceStatesValues = null;
    private int _instanceStatesCount = 0;
    /**
     * Built lazily by _findInstanceStatesKeyIndex once the map holds more than 10 entries, then
     * kept in step by _putInstanceStatesValue until a clear sets it back to null.
     */
    private java.util.HashMap<Integer, Integer> _instanceStatesIndex = null;
    private static final int _INSTANCE_STATES_FIELD_NUMBER = 5;
    /**
     * Each map entry is written as its own field-5 length-delimited record whose key uses tag 8
     * (field 1, varint) and whose value uses tag 16 (field 2, varint).
     */
    private static final int _INSTANCE_STATES_TAG = 42;
    private static final int _INSTANCE_STATES_TAG_SIZE = LightProtoCodec.computeVarIntSize(_INSTANCE_STATES_TAG);
    private static final int _INSTANCE_STATES_TAG_KEY_TAG = 8;
    private static final int _INSTANCE_STATES_TAG_VALUE_TAG = 16;

    public int getInstanceStatesCount() {
        return _instanceStatesCount;
    }

    /**
     * Throws IllegalArgumentException for a missing key; a stored number with no matching constant
     * comes back as UNRECOGNIZED instead of null.
     */
    public FunctionState getInstanceStates(int key) {
        FunctionState _v = FunctionState.valueOf(getInstanceStatesValue(key));
        return _v != null ? _v : FunctionState.UNRECOGNIZED;
    }

    public int getInstanceStatesValue(int key) {
        int _idx = _findInstanceStatesKeyIndex(key);
        if (_idx < 0) {
            throw new IllegalArgumentException("Key not found in map field 'instanceStates'");
        }
        return _instanceStatesValues[_idx];
    }

    /**
     * Visits entries in insertion order, mapping numbers with no matching constant to
     * UNRECOGNIZED.
     */
    public void forEachInstanceStates(java.util.function.BiConsumer<Integer, FunctionState> consumer) {
        for (int i = 0; i < _instanceStatesCount; i++) {
            int key = _instanceStatesKeys[i];
            FunctionState _v = FunctionState.valueOf(_instanceStatesValues[i]);
            if (_v == null) {
                _v = FunctionState.UNRECOGNIZED;
            }
            consumer.accept(key, _v);
        }
    }

    /**
     * Returns the slot index of key, or -1 when it is absent.
     */
    private int _findInstanceStatesKeyIndex(int key) {
        if (_instanceStatesCount == 0) {
            return -1;
        }
        // Up to 10 entries a linear scan is used; the 11th entry triggers a one-time HashMap build
        // over all current slots, and later lookups go through that index.
        if (_instanceStatesCount > 10) {
            if (_instanceStatesIndex == null) {
                _instanceStatesIndex = new java.util.HashMap<>();
                for (int i = 0; i < _instanceStatesCount; i++) {
                    _instanceStatesIndex.put(_instanceStatesKeys[i], i);
                }
            }
            Integer _idx = _instanceStatesIndex.get(key);
            return _idx != null ? _idx : -1;
        }
        for (int i = 0; i < _instanceStatesCount; i++) {
            if (_instanceStatesKeys[i] == key) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Allocates 4 slots on first use and doubles both arrays when they are full, e.g. 4 to 8 to
     * 16, so there is always a free slot at index _instanceStatesCount afterwards.
     */
    private void _ensureInstanceStatesCapacity() {
        if (_instanceStatesKeys == null) {
            _instanceStatesKeys = new int[4];
            _instanceStatesValues = new int[4];
        }
        if (_instanceStatesKeys.length == _instanceStatesCount) {
            _instanceStatesKeys = java.util.Arrays.copyOf(_instanceStatesKeys, _instanceStatesCount * 2);
            _instanceStatesValues = java.util.Arrays.copyOf(_instanceStatesValues, _instanceStatesCount * 2);
        }
    }

    /**
     * Stores the enum's numeric value; a null value throws NullPointerException at getValue.
     */
    public void putInstanceStates(int key, FunctionState value) {
        _putInstanceStatesValue(key, value.getValue());
    }

    /**
     * An existing key is overwritten in place; otherwise the pair is appended and, if the index
     * exists, registered there before the count grows, so the index never points past the count.
     */
    private void _putInstanceStatesValue(int key, int value) {
        int _idx = _findInstanceStatesKeyIndex(key);
        if (_idx >= 0) {
            _instanceStatesValues[_idx] = value;
            // invalidate cached size
            _cachedSize = -1;
            return;
        }
        _ensureInstanceStatesCapacity();
        _instanceStatesKeys[_instanceStatesCount] = key;
        _instanceStatesValues[_instanceStatesCount] = value;
        if (_instanceStatesIndex != null) {
            _instanceStatesIndex.put(key, _instanceStatesCount);
        }
        _instanceStatesCount++;
        // invalidate cached size
        _cachedSize = -1;
    }

    /**
     * Keeps the arrays for reuse and drops the index, which would otherwise hold stale slots.
     */
    public FunctionMetaData clearInstanceStates() {
        _instanceStatesCount = 0;
        _instanceStatesIndex = null;
        // invalidate cached size
        _cachedSize = -1;
        return this;
    }

    /**
     * Third nested field under bit 5 and tag 50 (field 6, length-delimited); bit 4 is skipped
     * because the map has no presence bit.
     */
    private FunctionAuthenticationSpec functionAuthSpec;
    private static final int _FUNCTION_AUTH_SPEC_FIELD_NUMBER = 6;
    private static final int _FUNCTION_AUTH_SPEC_TAG = 50;
    private static final int _FUNCTION_AUTH_SPEC_TAG_SIZE = LightProtoCodec.computeVarIntSize(_FUNCTION_AUTH_SPEC_TAG);
    private static final int _FUNCTION_AUTH_SPEC_MASK = 0x01 << 5;

    public boolean hasFunctionAuthSpec() {
        return (_bitField0 & 0x01 << 5) != 0;
    }

    /**
     * As with the other nested getters, this does not mark the field present.
     */
    public FunctionAuthenticationSpec getFunctionAuthSpec() {
        if (functionAuthSpec == null) {
            functionAuthSpec = new FunctionAuthenticationSpec();
        }
        return functionAuthSpec;
    }

    public FunctionAuthenticationSpec setFunctionAuthSpec() {
        if (functionAuthSpec == null) {
            functionAuthSpec = new FunctionAuthenticationSpec();
        }
        _bitField0 |= 0x01 << 5;
        // invalidate cached size
        _cachedSize = -1;
        return functionAuthSpec;
    }

    public FunctionMetaData clearFunctionAuthSpec() {
        if (hasFunctionAuthSpec()) {
            functionAuthSpec.clear();
        }
        _bitField0 &= ~(0x01 << 5);
        // invalidate cached size
        _cachedSize = -1;
        return this;
    }

    /**
     * Fourth nested field, of the same type as packageLocation, under bit 6 and tag 58 (field 7,
     * length-delimited).
     */
    private PackageLocationMetaData transformFunctionPackageLocation;
    private static final int _TRANSFORM_FUNCTION_PACKAGE_LOCATION_FIELD_NUMBER = 7;
    private static final int _TRANSFORM_FUNCTION_PACKAGE_LOCATION_TAG = 58;
    private static final int _TRANSFORM_FUNCTION_PACKAGE_LOCATION_TAG_SIZE = LightProtoCodec.computeVarIntSize(_TRANSFORM_FUNCTION_PACKAGE_LOCATION_TAG);
    private static final int _TRANSFORM_FUNCTION_PACKAGE_LOCATION_MASK = 0x01 << 6;

    public boolean hasTransformFunctionPackageLocation() {
        return (_bitField0 & 0x01 << 6) != 0;
    }

    public PackageLocationMetaData getTransformFunctionPackageLocation() {
        if (transformFunctionPackageLocation == null) {
            transformFunctionPackageLocation = new PackageLocationMetaData();
        }
        return transformFunctionPackageLocation;
    }

    public PackageLocationMetaData setTransformFunctionPackageLocation() {
        if (transformFunctionPackageLocation == null) {
            transformFunctionPackageLocation = new PackageLocationMetaData();
        }
        _bitField0 |= 0x01 << 6;
        // invalidate cached size
        _cachedSize = -1;
        return transformFunctionPackageLocation;
    }

    public FunctionMetaData clearTransformFunctionPackageLocation() {
        if (hasTransformFunctionPackageLocation()) {
            transformFunctionPackageLocation.clear();
        }
        _bitField0 &= ~(0x01 << 6);
        // invalidate cached size
        _cachedSize = -1;
        return this;
    }

    /**
     * Bit layout: 0 functionDetails, 1 packageLocation, 2 version, 3 createTime, 5
     * functionAuthSpec, 6 transformFunctionPackageLocation; the map tracks emptiness through its
     * count instead.
     */
    private int _bitField0;
    private static final int _REQUIRED_FIELDS_MASK0 = 0;
    /**
     * Only the nested-message bits take part in presence comparison, so version and createTime are
     * compared by value through their getters, where unset equals zero.
     */
    private static final int _PRESENCE_CMP_MASK0 = _FUNCTION_DETAILS_MASK
                | _PACKAGE_LOCATION_MASK
                | _FUNCTION_AUTH_SPEC_MASK
                | _TRANSFORM_FUNCTION_PACKAGE_LOCATION_MASK;
    /**
     * clear walks these bits to find the nested objects that need their own clear call.
     */
    private static final int _MSG_FIELDS_MASK0 = _FUNCTION_DETAILS_MASK
                | _PACKAGE_LOCATION_MASK
                | _FUNCTION_AUTH_SPEC_MASK
                | _TRANSFORM_FUNCTION_PACKAGE_LOCATION_MASK;
    /**
     * -1 means unknown. A value below -1 is a size from getSerializedSize with the top bit set,
     * e.g. 37 stored as 0x80000025. A non-negative value is a byte length stored by parseFrom, or
     * the 0 of a fresh object; _isSizeCached counts it as cached, but getSerializedSize and
     * _sizeForWrite still recompute.
     */
    private int _cachedSize;

    // scratch buffer for serialization
    private byte[] _scratch;

    // for non-materialized parsing: retain backing buffer
    private io.netty.buffer.ByteBuf _parsedBuffer;

    /**
     * Appends the message to buf and returns its size. Array-backed buffers are written directly;
     * others larger than 512 bytes with a single NIO buffer are written through that view; all
     * else goes through a scratch array and a copy.
     */
    @Override
    public int writeTo(io.netty.buffer.ByteBuf buf) {
        int _serializedSize = getSerializedSize();
        // Both direct paths write into the backing storage instead of through ByteBuf writes, so
        // capacity for the whole message must exist beforehand; the scratch path's writeBytes
        // grows the buffer itself.
        if (buf.hasArray() || _serializedSize > 512 && buf.nioBufferCount() == 1) {
            buf.ensureWritable(_serializedSize);
        }

        if (buf.hasArray()) {
            // Fast path for array-backed buffers.
            // Avoids intermediate copies by serializing directly into the backing array.
            int _writeIdx = buf.writerIndex();
            // arrayOffset is added because the backing array may be shared with other buffers,
            // which makes index 0 of buf not the start of the array.
            _writeTo(buf.array(), buf.arrayOffset() + _writeIdx);
            // The direct write does not move writerIndex, so it is advanced by the precomputed
            // size.
            buf.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512 && buf.nioBufferCount() == 1) {
            int _writeIdx = buf.writerIndex();
            // For example, a 600-byte message into a direct buffer with one NIO component takes
            // this path, while a 300-byte one falls through to the scratch copy.
            java.nio.ByteBuffer _nb = buf.internalNioBuffer(_writeIdx, _serializedSize);
            _writeTo(_nb, _nb.position());
            buf.writerIndex(_writeIdx + _serializedSize);
        } else {
            // Fallback to scratch buffer and copy to the given ByteBuf
            byte[] scratchArray = LightProtoCodec.scratchFor(_scratch, _serializedSize);
            // Only arrays up to 1048576 bytes are kept for the next call, so one very large
            // message does not leave a large array attached to this object.
            if (scratchArray.length <= 1048576) {
                _scratch = scratchArray;
            }
            _writeTo(scratchArray, 0);
            buf.writeBytes(scratchArray, 0, _serializedSize);
        }
        return _serializedSize;
    }

    @Override
    public int _writeTo(byte[] bytes, int pos) {
        if ((_bitField0 & _FUNCTION_DETAILS_MASK) != 0) {
            pos = LightProtoCodec.writeRawByte(bytes, pos, _FUNCTION_DETAILS_TAG);
            // The nested body's length prefix comes before the body; _sizeForWrite reuses the size
            // cached during the preceding getSerializedSize pass, e.g. a 200-byte body gets a
            // 2-byte prefix because 200 is at least 128.
            pos = LightProtoCodec.writeRawVarInt(bytes, pos, functionDetails._sizeForWrite());
            pos = functionDetails._writeTo(bytes, pos);
        }
        if ((_bitField0 & _PACKAGE_LOCATION_MASK) != 0) {
            pos = LightProtoCodec.writeRawByte(bytes, pos, _PACKAGE_LOCATION_TAG);
            pos = LightProtoCodec.writeRawVarInt(bytes, pos, packageLocation._sizeForWrite());
            pos = packageLocation._writeTo(bytes, pos);
        }
        // A version that is set but 0 is left out, matching getSerializedSize, so a reader sees it
        // as unset.
        if ((_bitField0 & _VERSION_MASK) != 0 && version != 0L) {
            pos = LightProtoCodec.writeRawByte(bytes, pos, _VERSION_TAG);
            pos = LightProtoCodec.writeRawVarInt64(bytes, pos, version);
        }
        if ((_bitField0 & _CREATE_TIME_MASK) != 0 && createTime != 0L) {
            pos = LightProtoCodec.writeRawByte(bytes, pos, _CREATE_TIME_TAG);
            pos = LightProtoCodec.writeRawVarInt64(bytes, pos, createTime);
        }
        // The entry length is rebuilt per entry: for key 3 and value 2 it is 1+1+1+1 = 4, so the
        // bytes written are 42, 4, 8, 3, 16, 2.
        for (int _entryIdx = 0; _entryIdx < _instanceStatesCount; _entryIdx++) {
            int _entrySize = 0;
            _entrySize += 1;
            _entrySize += LightProtoCodec.computeVarIntSize(_instanceStatesKeys[_entryIdx]);
            _entrySize += 1;
            _entrySize += LightProtoCodec.computeVarIntSize(_instanceStatesValues[_entryIdx]);
            pos = LightProtoCodec.writeRawByte(bytes, pos, _INSTANCE_STATES_TAG);
            pos = LightProtoCodec.writeRawVarInt(bytes, pos, _entrySize);
            pos = LightProtoCodec.writeRawByte(bytes, pos, _INSTANCE_STATES_TAG_KEY_TAG);
            pos = LightProtoCodec.writeRawVarInt(bytes, pos, _instanceStatesKeys[_entryIdx]);
            pos = LightProtoCodec.writeRawByte(bytes, pos, _INSTANCE_STATES_TAG_VALUE_TAG);
            pos = LightProtoCodec.writeRawVarInt(bytes, pos, _instanceStatesValues[_entryIdx]);
        }
        if ((_bitField0 & _FUNCTION_AUTH_SPEC_MASK) != 0) {
            pos = LightProtoCodec.writeRawByte(bytes, pos, _FUNCTION_AUTH_SPEC_TAG);
            pos = LightProtoCodec.writeRawVarInt(bytes, pos, functionAuthSpec._sizeForWrite());
            pos = functionAuthSpec._writeTo(bytes, pos);
        }
        if ((_bitField0 & _TRANSFORM_FUNCTION_PACKAGE_LOCATION_MASK) != 0) {
            pos = LightProtoCodec.writeRawByte(bytes, pos, _TRANSFORM_FUNCTION_PACKAGE_LOCATION_TAG);
            pos = LightProtoCodec.writeRawVarInt(bytes, pos, transformFunctionPackageLocation._sizeForWrite());
            pos = transformFunctionPackageLocation._writeTo(bytes, pos);
        }
        return pos;
    }

    /**
     * ByteBuffer twin of the array writer; both must keep the same field order and skip conditions
     * as getSerializedSize.
     */
    public int _writeTo(java.nio.ByteBuffer _nb, int pos) {
        if ((_bitField0 & _FUNCTION_DETAILS_MASK) != 0) {
            pos = LightProtoCodec.writeRawByte(_nb, pos, _FUNCTION_DETAILS_TAG);
            pos = LightProtoCodec.writeRawVarInt(_nb, pos, functionDetails._sizeForWrite());
            pos = functionDetails._writeTo(_nb, pos);
        }
        if ((_bitField0 & _PACKAGE_LOCATION_MASK) != 0) {
            pos = LightProtoCodec.writeRawByte(_nb, pos, _PACKAGE_LOCATION_TAG);
            pos = LightProtoCodec.writeRawVarInt(_nb, pos, packageLocation._sizeForWrite());
            pos = packageLocation._writeTo(_nb, pos);
        }
        if ((_bitField0 & _VERSION_MASK) != 0 && version != 0L) {
            pos = LightProtoCodec.writeRawByte(_nb, pos, _VERSION_TAG);
            pos = LightProtoCodec.writeRawVarInt64(_nb, pos, version);
        }
        if ((_bitField0 & _CREATE_TIME_MASK) != 0 && createTime != 0L) {
            pos = LightProtoCodec.writeRawByte(_nb, pos, _CREATE_TIME_TAG);
            pos = LightProtoCodec.writeRawVarInt64(_nb, pos, createTime);
        }
        for (int _entryIdx = 0; _entryIdx < _instanceStatesCount; _entryIdx++) {
            int _entrySize = 0;
            _entrySize += 1;
            _entrySize += LightProtoCodec.computeVarIntSize(_instanceStatesKeys[_entryIdx]);
            _entrySize += 1;
            _entrySize += LightProtoCodec.computeVarIntSize(_instanceStatesValues[_entryIdx]);
            pos = LightProtoCodec.writeRawByte(_nb, pos, _INSTANCE_STATES_TAG);
            pos = LightProtoCodec.writeRawVarInt(_nb, pos, _entrySize);
            pos = LightProtoCodec.writeRawByte(_nb, pos, _INSTANCE_STATES_TAG_KEY_TAG);
            pos = LightProtoCodec.writeRawVarInt(_nb, pos, _instanceStatesKeys[_entryIdx]);
            pos = LightProtoCodec.writeRawByte(_nb, pos, _INSTANCE_STATES_TAG_VALUE_TAG);
            pos = LightProtoCodec.writeRawVarInt(_nb, pos, _instanceStatesValues[_entryIdx]);
        }
        if ((_bitField0 & _FUNCTION_AUTH_SPEC_MASK) != 0) {
            pos = LightProtoCodec.writeRawByte(_nb, pos, _FUNCTION_AUTH_SPEC_TAG);
            pos = LightProtoCodec.writeRawVarInt(_nb, pos, functionAuthSpec._sizeForWrite());
            pos = functionAuthSpec._writeTo(_nb, pos);
        }
        if ((_bitField0 & _TRANSFORM_FUNCTION_PACKAGE_LOCATION_MASK) != 0) {
            pos = LightProtoCodec.writeRawByte(_nb, pos, _TRANSFORM_FUNCTION_PACKAGE_LOCATION_TAG);
            pos = LightProtoCodec.writeRawVarInt(_nb, pos, transformFunctionPackageLocation._sizeForWrite());
            pos = transformFunctionPackageLocation._writeTo(_nb, pos);
        }
        return pos;
    }

    @Override
    public int getSerializedSize() {
        // Only the flagged form below -1 is reused; -1 and non-negative values lead to a full walk
        // that asks each present nested message for its own size.
        if (_cachedSize < -1) {
            // Already cached, size information available in 31-bits
            return _cachedSize & 0x7FFFFFFF;
        }

        int _size = 0;
        if ((_bitField0 & _FUNCTION_DETAILS_MASK) != 0) {
            // A nested field costs tag size plus length-prefix size plus body, e.g. a 130-byte
            // body costs 1 + 2 + 130 = 133 bytes.
            _size += LightProtoCodec.computeVarIntSize(_FUNCTION_DETAILS_TAG);
            int MsgsizeFunctionDetails = functionDetails.getSerializedSize();
            _size += LightProtoCodec.computeVarIntSize(MsgsizeFunctionDetails) + MsgsizeFunctionDetails;
        }
        if ((_bitField0 & _PACKAGE_LOCATION_MASK) != 0) {
            _size += LightProtoCodec.computeVarIntSize(_PACKAGE_LOCATION_TAG);
            int MsgsizePackageLocation = packageLocation.getSerializedSize();
            _size += LightProtoCodec.computeVarIntSize(MsgsizePackageLocation) + MsgsizePackageLocation;
        }
        // For example, version 300 adds 1 tag byte plus 2 varint bytes (300 needs 9 bits at 7 bits
        // per byte), so 3 bytes.
        if ((_bitField0 & _VERSION_MASK) != 0 && version != 0L) {
            _size += _VERSION_TAG_SIZE;
            _size += LightProtoCodec.computeVarInt64Size(version);
        }
        if ((_bitField0 & _CREATE_TIME_MASK) != 0 && createTime != 0L) {
            _size += _CREATE_TIME_TAG_SIZE;
            _size += LightProtoCodec.computeVarInt64Size(createTime);
        }
        for (int i = 0; i < _instanceStatesCount; i++) {
            int _entrySize = 0;
            _entrySize += 1;
            _entrySize += LightProtoCodec.computeVarIntSize(_instanceStatesKeys[i]);
            _entrySize += 1;
            _entrySize += LightProtoCodec.computeVarIntSize(_instanceStatesValues[i]);
            // Matches the writer: for key 3 and value 2 the entry is 4 bytes, plus 1 tag byte and
            // 1 length byte, so 6 in total.
            _size += _INSTANCE_STATES_TAG_SIZE + LightProtoCodec.computeVarIntSize(_entrySize) + _entrySize;
        }
        if ((_bitField0 & _FUNCTION_AUTH_SPEC_MASK) != 0) {
            _size += LightProtoCodec.computeVarIntSize(_FUNCTION_AUTH_SPEC_TAG);
            int MsgsizeFunctionAuthSpec = functionAuthSpec.getSerializedSize();
            _size += LightProtoCodec.computeVarIntSize(MsgsizeFunctionAuthSpec) + MsgsizeFunctionAuthSpec;
        }
        if ((_bitField0 & _TRANSFORM_FUNCTION_PACKAGE_LOCATION_MASK) != 0) {
            _size += LightProtoCodec.computeVarIntSize(_TRANSFORM_FUNCTION_PACKAGE_LOCATION_TAG);
            int MsgsizeTransformFunctionPackageLocation = transformFunctionPackageLocation.getSerializedSize();
            _size += LightProtoCodec.computeVarIntSize(MsgsizeTransformFunctionPackageLocation) + MsgsizeTransformFunctionPackageLocation;
        }
        // The top bit marks the value as computed, making it less than -1; masking with 0x7FFFFFFF
        // gives back the size.
        _cachedSize = _size | 0x80000000;
        return _size;
    }

    /**
     * Called by an enclosing message while writing; returns the flagged cache when it is there and
     * otherwise computes the size fully.
     */
    public int _sizeForWrite() {
        if (_cachedSize < -1) {
            return _cachedSize & 0x7FFFFFFF;
        }
        return getSerializedSize();
    }

    /**
     * Appends one JSON object using the same presence and zero-skip rules as the binary writer,
     * with fields in field-number order, and returns the number of bytes appended; _first decides
     * whether a comma goes before each field.
     */
    public int writeJsonTo(io.netty.buffer.ByteBuf buf) {
        int _wIdx = buf.writerIndex();
        buf.writeByte('{');
        boolean _first = true;
        if ((_bitField0 & _FUNCTION_DETAILS_MASK) != 0) {
            if (!_first) {
                buf.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(buf, "functionDetails");
            functionDetails.writeJsonTo(buf);
        }
        if ((_bitField0 & _PACKAGE_LOCATION_MASK) != 0) {
            if (!_first) {
                buf.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(buf, "packageLocation");
            packageLocation.writeJsonTo(buf);
        }
        if ((_bitField0 & _VERSION_MASK) != 0 && version != 0L) {
            if (!_first) {
                buf.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(buf, "version");
            // The 64-bit value is written in quotes, so version 42 appears as the string "42" and
            // not as a bare number.
            buf.writeByte('"');
            LightProtoCodec.writeJsonAscii(buf, Long.toString(version));
            buf.writeByte('"');
        }
        if ((_bitField0 & _CREATE_TIME_MASK) != 0 && createTime != 0L) {
            if (!_first) {
                buf.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(buf, "createTime");
            buf.writeByte('"');
            LightProtoCodec.writeJsonAscii(buf, Long.toString(createTime));
            buf.writeByte('"');
        }
        // The map is written only when it is non-empty, as an object whose keys are the int keys
        // in quotes, in stored order.
        if (_instanceStatesCount > 0) {
            if (!_first) {
                buf.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(buf, "instanceStates");
            buf.writeByte('{');
            for (int i = 0; i < _instanceStatesCount; i++) {
                if (i > 0) {
                    buf.writeByte(',');
                }
                buf.writeByte('"');
                LightProtoCodec.writeJsonAscii(buf, Integer.toString(_instanceStatesKeys[i]));
                buf.writeByte('"');
                buf.writeByte(':');
                // Both the looked-up constant, which valueOf may leave null, and the raw number
                // are passed, so writeJsonEnum also has something to write for numbers with no
                // matching constant.
                LightProtoCodec.writeJsonEnum(buf, FunctionState.valueOf(_instanceStatesValues[i]), _instanceStatesValues[i]);
            }
            buf.writeByte('}');
        }
        if ((_bitField0 & _FUNCTION_AUTH_SPEC_MASK) != 0) {
            if (!_first) {
                buf.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(buf, "functionAuthSpec");
            functionAuthSpec.writeJsonTo(buf);
        }
        if ((_bitField0 & _TRANSFORM_FUNCTION_PACKAGE_LOCATION_MASK) != 0) {
            if (!_first) {
                buf.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(buf, "transformFunctionPackageLocation");
            transformFunctionPackageLocation.writeJsonTo(buf);
        }
        buf.writeByte('}');
        return buf.writerIndex() - _wIdx;
    }

    /**
     * Renders into a temporary heap buffer that starts at 256 bytes and grows as needed, decodes
     * it as UTF-8, and releases it in finally even if writing throws.
     */
    public String toJson() {
        io.netty.buffer.ByteBuf buf = io.netty.buffer.Unpooled.buffer(256);
        try {
            writeJsonTo(buf);
            return buf.toString(java.nio.charset.StandardCharsets.UTF_8);
        } finally {
            buf.release();
        }
    }

    @Override
    public void parseFrom(io.netty.buffer.ByteBuf _buffer, int _size) {
        // Because parsing starts from clear(), any field missing from the input ends up unset,
        // while nested objects from earlier use are reused. _size is the number of bytes to
        // consume from the current readerIndex.
        clear();
        final int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;

        // Each iteration reads one tag and the field it introduces.
        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
                case _FUNCTION_DETAILS_TAG: {
                    _bitField0 |= (0x01 << 0);
                    int functionDetailsSize = LightProtoCodec.readVarInt(_buffer);
                    FunctionDetails _functionDetailsMsg = setFunctionDetails();
                    // The nested parseFrom reads exactly the length-prefixed bytes, leaving
                    // readerIndex at this message's next field. A repeated tag reaches the same
                    // object, which clears itself first, so the last occurrence wins.
                    _functionDetailsMsg.parseFrom(_buffer, functionDetailsSize);
                    // A nested message that did not cache its size saw unknown or malformed
                    // content, so this message must not cache its size either.
                    if (!_functionDetailsMsg._isSizeCached()) {
                        _hasUnknownFields = true;
                    }
                    break;
                }
                case _PACKAGE_LOCATION_TAG: {
                    _bitField0 |= (0x01 << 1);
                    int packageLocationSize = LightProtoCodec.readVarInt(_buffer);
                    PackageLocationMetaData _packageLocationMsg = setPackageLocation();
                    _packageLocationMsg.parseFrom(_buffer, packageLocationSize);
                    if (!_packageLocationMsg._isSizeCached()) {
                        _hasUnknownFields = true;
                    }
                    break;
                }
                case _VERSION_TAG: {
                    _bitField0 |= (0x01 << 2);
                    // A repeated version tag overwrites the earlier value, so the last occurrence
                    // wins.
                    version = LightProtoCodec.readVarInt64(_buffer);
                    break;
                }
                case _CREATE_TIME_TAG: {
                    _bitField0 |= (0x01 << 3);
                    createTime = LightProtoCodec.readVarInt64(_buffer);
                    break;
                }
                case _INSTANCE_STATES_TAG: {
                    // Each entry carries its own length; a missing key or value sub-field leaves
                    // 0, which matches the protobuf default for map entries.
                    int _instanceStatesEntrySize = LightProtoCodec.readVarInt(_buffer);
                    int _instanceStatesEntryEnd = _buffer.readerIndex() + _instanceStatesEntrySize;
                    int _instanceStatesKey = 0;
                    int _instanceStatesValue = 0;
                    int _instanceStatesKeyFields = 0;
                    int _instanceStatesValueFields = 0;
                    // Growing the arrays before the entry is read guarantees a free slot for the
                    // append below.
                    _ensureInstanceStatesCapacity();
                    while (_buffer.readerIndex() < _instanceStatesEntryEnd) {
                        int _instanceStatesEntryTag = LightProtoCodec.readVarInt(_buffer);
                        switch (_instanceStatesEntryTag) {
                            case _INSTANCE_STATES_TAG_KEY_TAG:
                                _instanceStatesKey = LightProtoCodec.readVarInt(_buffer);
                                _instanceStatesKeyFields++;
                                break;
                            case _INSTANCE_STATES_TAG_VALUE_TAG:
                                _instanceStatesValue = LightProtoCodec.readVarInt(_buffer);
                                _instanceStatesValueFields++;
                                break;
                            default:
                                _hasUnknownFields = true;
                                // Unknown sub-fields inside an entry are skipped and dropped.
                                LightProtoCodec.skipUnknownField(_instanceStatesEntryTag, _buffer);
                                break;
                        }
                    }
                    // Without exactly one key and one value, writing the entry back would not
                    // reproduce the parsed bytes, so the parsed size is not kept.
                    if (_instanceStatesKeyFields != 1 || _instanceStatesValueFields != 1) {
                        _hasUnknownFields = true;
                    }
                    // Entries are appended without a key lookup, so duplicate keys on the wire
                    // stay as separate slots; the index is null here because clear() ran at the
                    // start.
                    _instanceStatesKeys[_instanceStatesCount] = _instanceStatesKey;
                    _instanceStatesValues[_instanceStatesCount] = _instanceStatesValue;
                    _instanceStatesCount++;
                    break;
                }
                case _FUNCTION_AUTH_SPEC_TAG: {
                    _bitField0 |= (0x01 << 5);
                    int functionAuthSpecSize = LightProtoCodec.readVarInt(_buffer);
                    FunctionAuthenticationSpec _functionAuthSpecMsg = setFunctionAuthSpec();
                    _functionAuthSpecMsg.parseFrom(_buffer, functionAuthSpecSize);
                    if (!_functionAuthSpecMsg._isSizeCached()) {
                        _hasUnknownFields = true;
                    }
                    break;
                }
                case _TRANSFORM_FUNCTION_PACKAGE_LOCATION_TAG: {
                    _bitField0 |= (0x01 << 6);
                    int transformFunctionPackageLocationSize = LightProtoCodec.readVarInt(_buffer);
                    PackageLocationMetaData _transformFunctionPackageLocationMsg = setTransformFunctionPackageLocation();
                    _transformFunctionPackageLocationMsg.parseFrom(_buffer, transformFunctionPackageLocationSize);
                    if (!_transformFunctionPackageLocationMsg._isSizeCached()) {
                        _hasUnknownFields = true;
                    }
                    break;
                }
                default: {
                    _hasUnknownFields = true;
                    // Unknown fields are skipped and not kept, so re-serializing would produce
                    // fewer bytes than were parsed; this is why they block size caching.
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                    break;
                }
            }
        }

        // A length prefix that runs past _endIdx leaves readerIndex beyond it, and this check
        // reports that as an IndexOutOfBoundsException after reading.
        if (_buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }

        // Stored without the flag, so an enclosing parser's _isSizeCached sees it, while
        // getSerializedSize here still recomputes.
        if (!_hasUnknownFields) {
            // store size for faster serialization
            _cachedSize = _size;
        }
        // Defer materialization: keep the backing buffer alive.
        _parsedBuffer = _buffer;
    }

    /**
     * True for any value other than -1, including a fresh object's 0 and the flagged
     * getSerializedSize form.
     */
    public boolean _isSizeCached() {
        return _cachedSize != -1;
    }

    public FunctionMetaData clear() {
        // The release path is taken when the recorded size, in either encoding, exceeds 65536
        // bytes, and also for -1, whose low 31 bits are 0x7FFFFFFF; a fresh object's 0 and smaller
        // sizes take the reuse path below.
        if (Integer.compareUnsigned(_cachedSize, 65536) > 0
                && (_cachedSize & 0x7FFFFFFF) > 65536) {
            return _clearAndRelease();
        }
        // The reuse path keeps the map arrays and the nested objects allocated and resets only
        // counts, caches and bits.
        _instanceStatesCount = 0;
        _instanceStatesIndex = null;
        // Walks only the set nested-message bits: numberOfTrailingZeros picks the lowest one and x
        // & (x - 1) removes it, so bits 0b1100011 visit indexes 0, 1, 5, 6 in that order.
        int _mBits0 = _bitField0 & _MSG_FIELDS_MASK0;
        while (_mBits0 != 0) {
            int _mIdx = Integer.numberOfTrailingZeros(_mBits0);
            _mBits0 &= _mBits0 - 1;
            switch (_mIdx) {
                case 0:
                    functionDetails.clear();
                    break;
                case 1:
                    packageLocation.clear();
                    break;
                case 5:
                    functionAuthSpec.clear();
                    break;
                case 6:
                    transformFunctionPackageLocation.clear();
                    break;
            }
        }
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Like clear, but present nested messages get _clearAndRelease instead of clear; here too the
     * map arrays stay allocated and only the count and index are reset.
     */
    public FunctionMetaData _clearAndRelease() {
        if ((_bitField0 & _FUNCTION_DETAILS_MASK) != 0) {
            functionDetails._clearAndRelease();
        }
        if ((_bitField0 & _PACKAGE_LOCATION_MASK) != 0) {
            packageLocation._clearAndRelease();
        }
        _instanceStatesCount = 0;
        _instanceStatesIndex = null;
        if ((_bitField0 & _FUNCTION_AUTH_SPEC_MASK) != 0) {
            functionAuthSpec._clearAndRelease();
        }
        if ((_bitField0 & _TRANSFORM_FUNCTION_PACKAGE_LOCATION_MASK) != 0) {
            transformFunctionPackageLocation._clearAndRelease();
        }
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Merges _other into this message without clearing first: present nested fields merge through
     * their own copyFrom, non-zero scalars overwrite, and map entries are upserted by key. Fields
     * that are missing or zero in _other keep this message's values, so call clear() first to get
     * an exact copy.
     */
    public FunctionMetaData copyFrom(FunctionMetaData _other) {
        // invalidate cached size
        _cachedSize = -1;
        if ((_other._bitField0 & _FUNCTION_DETAILS_MASK) != 0) {
            setFunctionDetails().copyFrom(_other.functionDetails);
        }
        if ((_other._bitField0 & _PACKAGE_LOCATION_MASK) != 0) {
            setPackageLocation().copyFrom(_other.packageLocation);
        }
        if ((_other._bitField0 & _VERSION_MASK) != 0 && _other.version != 0L) {
            setVersion(_other.version);
        }
        if ((_other._bitField0 & _CREATE_TIME_MASK) != 0 && _other.createTime != 0L) {
            setCreateTime(_other.createTime);
        }
        // Each key is updated in place if it already exists or appended otherwise, with the hash
        // index kept in step.
        for (int i = 0; i < _other._instanceStatesCount; i++) {
            int _key = _other._instanceStatesKeys[i];
            _putInstanceStatesValue(_key, _other._instanceStatesValues[i]);
        }
        if ((_other._bitField0 & _FUNCTION_AUTH_SPEC_MASK) != 0) {
            setFunctionAuthSpec().copyFrom(_other.functionAuthSpec);
        }
        if ((_other._bitField0 & _TRANSFORM_FUNCTION_PACKAGE_LOCATION_MASK) != 0) {
            setTransformFunctionPackageLocation().copyFrom(_other.transformFunctionPackageLocation);
        }
        return this;
    }

    public void parseFromJson(byte[] bytes) {
        parseFromJson(io.netty.buffer.Unpooled.wrappedBuffer(bytes));
    }

    /**
     * Clears first, so any field missing from the JSON ends up unset.
     */
    public void parseFromJson(io.netty.buffer.ByteBuf buf) {
        clear();
        _parseJsonObject(new LightProtoCodec.JsonReader(buf));
    }

    /**
     * Encodes the string as UTF-8 and parses those bytes.
     */
    public void parseFromJson(String _json) {
        parseFromJson(_json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /**
     * Reads one object from the reader's current position, accepting {} or comma-separated
     * name:value pairs; nested fields are handed the reader's buffer so reading carries on after
     * them.
     */
    void _parseJsonObject(LightProtoCodec.JsonReader reader) {
        reader.expect((byte) '{');
        if (reader.tryConsume((byte) '}')) {
            return;
        }
        do {
            String _fieldName = reader.readString();
            reader.expect((byte) ':');
            switch (_fieldName) {
            case "functionDetails":
                setFunctionDetails().parseFromJson(reader.buf());
                break;
            case "packageLocation":
                setPackageLocation().parseFromJson(reader.buf());
                break;
            case "version":
                setVersion(reader.readLong());
                break;
            case "createTime":
                setCreateTime(reader.readLong());
                break;
            case "instanceStates":
                reader.expect((byte) '{');
                if (!reader.tryConsume((byte) '}')) {
                    do {
                        // Keys arrive as quoted strings and are parsed as decimal ints; a
                        // non-numeric key throws NumberFormatException.
                        int _key = Integer.parseInt(reader.readString());
                        reader.expect((byte) ':');
                        // A value may be a quoted constant name looked up through
                        // FunctionState.valueOf, or a bare number stored as is even when no
                        // constant has it.
                        _putInstanceStatesValue(_key, reader.peek() == '"'
                                ? FunctionState.valueOf(reader.readString()).getValue() : reader.readInt());
                    } while (reader.tryConsume((byte) ','));
                    reader.expect((byte) '}');
                }
                break;
            case "functionAuthSpec":
                setFunctionAuthSpec().parseFromJson(reader.buf());
                break;
            case "transformFunctionPackageLocation":
                setTransformFunctionPackageLocation().parseFromJson(reader.buf());
                break;
            // Unrecognised names are skipped together with their whole value instead of being
            // rejected.
            default:
                reader.skipValue();
                break;
            }
        } while (reader.tryConsume((byte) ','));
        reader.expect((byte) '}');
    }

    /**
     * Recurses only into present nested messages, then drops this object's reference to the buffer
     * given to parseFrom.
     */
    @Override
    public void materialize() {
        if ((_bitField0 & _FUNCTION_DETAILS_MASK) != 0) {
            functionDetails.materialize();
        }
        if ((_bitField0 & _PACKAGE_LOCATION_MASK) != 0) {
            packageLocation.materialize();
        }
        if ((_bitField0 & _FUNCTION_AUTH_SPEC_MASK) != 0) {
            functionAuthSpec.materialize();
        }
        if ((_bitField0 & _TRANSFORM_FUNCTION_PACKAGE_LOCATION_MASK) != 0) {
            transformFunctionPackageLocation.materialize();
        }
        _parsedBuffer = null;
    }

    /**
     * Checks presence of the four nested fields first, then compares values field by field;
     * version and createTime go through their getters, so unset and explicit 0 compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FunctionMetaData)) {
            return false;
        }
        FunctionMetaData _other = (FunctionMetaData) obj;
        if ((_bitField0 & _PRESENCE_CMP_MASK0) != (_other._bitField0 & _PRESENCE_CMP_MASK0)) {
            return false;
        }
        if ((_bitField0 & _FUNCTION_DETAILS_MASK) != 0 && !functionDetails.equals(_other.functionDetails)) {
            return false;
        }
        if ((_bitField0 & _PACKAGE_LOCATION_MASK) != 0 && !packageLocation.equals(_other.packageLocation)) {
            return false;
        }
        if (getVersion() != _other.getVersion()) {
            return false;
        }
        if (getCreateTime() != _other.getCreateTime()) {
            return false;
        }
        // The map comparison ignores order: the counts must match, and each key here must map to
        // the same raw int in _other.
        if (_instanceStatesCount != _other._instanceStatesCount) {
            return false;
        }
        for (int i = 0; i < _instanceStatesCount; i++) {
            // Lookups may build _other's hash index when it holds more than 10 entries.
            int _oIdx = _other._findInstanceStatesKeyIndex(_instanceStatesKeys[i]);
            if (_oIdx < 0) {
                return false;
            }
            if (_instanceStatesValues[i] != _other._instanceStatesValues[_oIdx]) {
                return false;
            }
        }
        if ((_bitField0 & _FUNCTION_AUTH_SPEC_MASK) != 0 && !functionAuthSpec.equals(_other.functionAuthSpec)) {
            return false;
        }
        if ((_bitField0 & _TRANSFORM_FUNCTION_PACKAGE_LOCATION_MASK) != 0 && !transformFunctionPackageLocation.equals(_other.transformFunctionPackageLocation)) {
            return false;
        }
        return true;
    }

    /**
     * Mixes the same parts that equals compares, in the same order.
     */
    @Override
    public int hashCode() {
        int _h = 0;
        _h = 31 * _h + (_bitField0 & _PRESENCE_CMP_MASK0);
        if ((_bitField0 & _FUNCTION_DETAILS_MASK) != 0) {
            _h = 31 * _h + functionDetails.hashCode();
        }
        if ((_bitField0 & _PACKAGE_LOCATION_MASK) != 0) {
            _h = 31 * _h + packageLocation.hashCode();
        }
        // Using the getters gives unset and zero the same hash, consistent with equals.
        _h = 31 * _h + Long.hashCode(getVersion());
        _h = 31 * _h + Long.hashCode(getCreateTime());
        // Per-entry hashes are summed, so entry order does not change the result, matching the
        // order-free map check in equals.
        int _instanceStatesHash = 0;
        for (int i = 0; i < _instanceStatesCount; i++) {
            int _eH = 0;
            _eH = 31 * _eH + _instanceStatesKeys[i];
            _eH = 31 * _eH + _instanceStatesValues[i];
            _instanceStatesHash += _eH;
        }
        _h = 31 * _h + _instanceStatesHash;
        if ((_bitField0 & _FUNCTION_AUTH_SPEC_MASK) != 0) {
            _h = 31 * _h + functionAuthSpec.hashCode();
        }
        if ((_bitField0 & _TRANSFORM_FUNCTION_PACKAGE_LOCATION_MASK) != 0) {
            _h = 31 * _h + transformFunctionPackageLocation.hashCode();
        }
        return _h;
    }

    /**
     * getSerializedSize runs first to size the array exactly and to fill the nested size caches
     * that _writeTo reads.
     */
    public byte[] toByteArray() {
        byte[] bytes = new byte[getSerializedSize()];
        _writeTo(bytes, 0);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] bytes) {
        // wrappedBuffer shares the array instead of copying it, and parseFrom keeps that wrapper
        // as _parsedBuffer.
        io.netty.buffer.ByteBuf buf = io.netty.buffer.Unpooled.wrappedBuffer(bytes);
        parseFrom(buf, buf.readableBytes());
    }
}
