/*
 * Encodes and decodes one protobuf-style message: a required watch id (field 1), a required
 * namespace string (field 2), repeated key/value property filters (field 3) and an optional
 * current hash string (field 4). Setters record presence in _bitField0 and reset _cachedSize to
 * -1, so getSerializedSize recomputes the length that writeTo then reserves and fills. parseFrom
 * records only the position and length of each string in the source buffer and keeps a reference
 * to that buffer. The getters decode those strings lazily, and materialize decodes them all and
 * drops the buffer. Filter objects are kept in a growable array and reused across clear and parse
 * calls.
 */
package org.apache.pulsar.common.api.proto;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.apache.pulsar.shade.io.netty.buffer.ByteBuf;
import org.apache.pulsar.shade.io.netty.buffer.Unpooled;

public final class CommandWatchScalableTopics implements LightProtoCodec.LightProtoMessage {
    private long watchId;
    private static final int _WATCH_ID_FIELD_NUMBER = 1;
    /**
     * Wire tag for field 1 with varint wire type: (1 << 3) | 0 = 8, which fits in one byte.
     */
    private static final int _WATCH_ID_TAG = 8;
    private static final int _WATCH_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(8);
    /**
     * Presence bit in _bitField0; together with the namespace bit it forms _REQUIRED_FIELDS_MASK0.
     */
    private static final int _WATCH_ID_MASK = 0x1;

    public boolean hasWatchId() {
        return (_bitField0 & _WATCH_ID_MASK) != 0;
    }

    public long getWatchId() {
        return watchId;
    }

    public CommandWatchScalableTopics setWatchId(long watchId) {
        this.watchId = watchId;
        _bitField0 |= _WATCH_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    public CommandWatchScalableTopics clearWatchId() {
        _bitField0 &= ~_WATCH_ID_MASK;
        this.watchId = 0L;
        return this;
    }

    private String namespace;
    /**
     * Start of the namespace bytes inside _parsedBuffer after parsing, or -1 when the value exists
     * only as the namespace string and must be encoded on write.
     */
    private int _namespaceBufferIdx = -1;
    /**
     * UTF-8 byte length of the namespace, set on both set and parse so the size can be computed
     * without encoding; -1 when absent.
     */
    private int _namespaceBufferLen = -1;
    private static final int _NAMESPACE_FIELD_NUMBER = 2;
    /**
     * Field 2 with length-delimited wire type: (2 << 3) | 2 = 18.
     */
    private static final int _NAMESPACE_TAG = 18;
    private static final int _NAMESPACE_TAG_SIZE = LightProtoCodec.computeVarIntSize(18);
    private static final int _NAMESPACE_MASK = 0x2;

    public boolean hasNamespace() {
        return (_bitField0 & _NAMESPACE_MASK) != 0;
    }

    /**
     * Returns an empty string when the field is absent. Otherwise the first call decodes from the
     * parsed buffer and caches the result, so the buffer must still hold those bytes at that
     * point.
     */
    public String getNamespace() {
        if (!hasNamespace()) {
            return "";
        }
        if (namespace == null) {
            namespace = LightProtoCodec.readString(_parsedBuffer, _namespaceBufferIdx, _namespaceBufferLen);
        }
        return namespace;
    }

    /**
     * Resetting the buffer index makes writeTo encode this string instead of copying previously
     * parsed bytes. The byte length is computed now so that getSerializedSize needs no encoding
     * pass.
     */
    public CommandWatchScalableTopics setNamespace(String namespace) {
        this.namespace = namespace;
        this._bitField0 |= _NAMESPACE_MASK;
        this._namespaceBufferIdx = -1;
        this._namespaceBufferLen = LightProtoCodec.computeStringUTF8Size(namespace);
        _cachedSize = -1;

        return this;
    }

    public CommandWatchScalableTopics clearNamespace() {
        _bitField0 &= ~_NAMESPACE_MASK;
        this.namespace = null;
        this._namespaceBufferIdx = -1;
        this._namespaceBufferLen = -1;

        return this;
    }

    /**
     * Slots at or beyond _propertyFiltersCount may hold cleared KeyValue objects that are kept for
     * reuse.
     */
    private KeyValue[] propertyFilters = null;
    private int _propertyFiltersCount = 0;
    private static final int _PROPERTY_FILTERS_FIELD_NUMBER = 3;
    /**
     * Field 3, length-delimited: (3 << 3) | 2 = 26.
     */
    private static final int _PROPERTY_FILTERS_TAG = 26;
    private static final int _PROPERTY_FILTERS_TAG_SIZE = LightProtoCodec.computeVarIntSize(26);

    public int getPropertyFiltersCount() {
        return _propertyFiltersCount;
    }

    public KeyValue getPropertyFilterAt(int idx) {
        if (idx < 0 || idx >= _propertyFiltersCount) {
            throw new IndexOutOfBoundsException(
                    "Index " + idx + " is out of the list size (" + _propertyFiltersCount + ") for field 'property_filters'");
        }
        return propertyFilters[idx];
    }

    /**
     * Returns a fixed-size list over a copy of the used slots; the array is copied but the
     * KeyValue objects are shared with this message.
     */
    public List<KeyValue> getPropertyFiltersList() {
        if (_propertyFiltersCount == 0) {
            return Collections.emptyList();
        }
        return Arrays.asList(Arrays.copyOfRange(propertyFilters, 0, _propertyFiltersCount));
    }

    /**
     * Capacity starts at 4 and doubles when full (4, 8, 16). A cleared KeyValue already in the
     * next slot is reused. The returned object is filled in place by the caller.
     */
    public KeyValue addPropertyFilter() {
        if (propertyFilters == null) {
            propertyFilters = new KeyValue[4];
        }

        if (propertyFilters.length == _propertyFiltersCount) {
            propertyFilters = Arrays.copyOf(propertyFilters, _propertyFiltersCount * 2);
        }

        if (propertyFilters[_propertyFiltersCount] == null) {
            propertyFilters[_propertyFiltersCount] = new KeyValue();
        }

        _cachedSize = -1;
        return propertyFilters[_propertyFiltersCount++];
    }

    public CommandWatchScalableTopics addAllPropertyFilters(Iterable<KeyValue> propertyFilters) {
        for (KeyValue _o : propertyFilters) {
            addPropertyFilter().copyFrom(_o);
        }
        return this;
    }

    /**
     * Clears each used element but keeps the array and its objects so later addPropertyFilter
     * calls can reuse them.
     */
    public CommandWatchScalableTopics clearPropertyFilters() {
        for (int i = 0; i < _propertyFiltersCount; i++) {
            propertyFilters[i].clear();
        }
        _propertyFiltersCount = 0;

        return this;
    }

    private String currentHash;
    private int _currentHashBufferIdx = -1;
    private int _currentHashBufferLen = -1;
    private static final int _CURRENT_HASH_FIELD_NUMBER = 4;
    /**
     * Field 4, length-delimited: (4 << 3) | 2 = 34.
     */
    private static final int _CURRENT_HASH_TAG = 34;
    private static final int _CURRENT_HASH_TAG_SIZE = LightProtoCodec.computeVarIntSize(34);
    private static final int _CURRENT_HASH_MASK = 0x8;

    public boolean hasCurrentHash() {
        return (_bitField0 & _CURRENT_HASH_MASK) != 0;
    }

    public String getCurrentHash() {
        if (!hasCurrentHash()) {
            return "";
        }
        if (currentHash == null) {
            currentHash = LightProtoCodec.readString(_parsedBuffer, _currentHashBufferIdx, _currentHashBufferLen);
        }
        return currentHash;
    }

    /**
     * Like setNamespace, this forces re-encoding on write and precomputes the UTF-8 length.
     */
    public CommandWatchScalableTopics setCurrentHash(String currentHash) {
        this.currentHash = currentHash;
        this._bitField0 |= _CURRENT_HASH_MASK;
        this._currentHashBufferIdx = -1;
        this._currentHashBufferLen = LightProtoCodec.computeStringUTF8Size(currentHash);
        _cachedSize = -1;

        return this;
    }

    public CommandWatchScalableTopics clearCurrentHash() {
        _bitField0 &= ~_CURRENT_HASH_MASK;
        _cachedSize = -1;
        this.currentHash = null;
        this._currentHashBufferIdx = -1;
        this._currentHashBufferLen = -1;

        return this;
    }

    /**
     * Throws IllegalStateException before writing anything if watchId or namespace is unset.
     * Writes go through raw addresses: the buffer's native memory address when it has one,
     * otherwise its backing array plus offset.
     */
    @Override
    public int writeTo(ByteBuf _b) {
        checkRequiredFields();
        int _writeIdx = _b.writerIndex();
        int _serializedSize = getSerializedSize();
        // Reserves the full precomputed size so the raw address writes below stay inside the
        // buffer.
        _b.ensureWritable(_serializedSize);

        Object _base;
        long _baseOffset;
        if (_b.hasMemoryAddress()) {
            _base = null;
            _baseOffset = _b.memoryAddress();
        } else {
            _base = _b.array();
            _baseOffset = LightProtoCodec.BYTE_ARRAY_BASE_OFFSET + _b.arrayOffset();
        }
        long _addr = _baseOffset + _writeIdx;

        // Both required fields are written unconditionally, because checkRequiredFields has
        // already ensured that they are set.
        _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) _WATCH_ID_TAG);
        _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, watchId);

        _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) _NAMESPACE_TAG);
        _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _namespaceBufferLen);
        if (_namespaceBufferIdx == -1) {
            // We actually need to copy the `String` data to the output buffer
            long _r = LightProtoCodec.writeRawString(_base, _addr, namespace,
                    _namespaceBufferLen);
            // A negative result means the direct write did not happen. The writer index is synced
            // to the current address, and the buffer-based string write is used instead.
            if (_r >= 0L) {
                // All the bytes have been written directly
                _addr = _r;
            } else {
                // Need to fall back to standard copy
                _b.writerIndex((int) (_addr - _baseOffset));
                LightProtoCodec.writeString(_b, namespace, _namespaceBufferLen);
                _addr = _baseOffset + _b.writerIndex();
            }
        } else {
            // We actually already have the `String` data serialized in a buffer that we can use directly
            _b.writerIndex((int) (_addr - _baseOffset));
            // Copies the originally encoded bytes from the parsed buffer, avoiding a decode and
            // re-encode.
            _parsedBuffer.getBytes(_namespaceBufferIdx, _b, _namespaceBufferLen);
            _addr = _baseOffset + _b.writerIndex();
        }

        // Each filter is written as tag, length, then body. The writer index is synced before the
        // nested writeTo and the address is re-derived after it, since the nested call advances
        // the index itself.
        for (int i = 0; i < _propertyFiltersCount; i++) {
            KeyValue _item = propertyFilters[i];
            _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) _PROPERTY_FILTERS_TAG);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _item.getSerializedSize());
            _b.writerIndex((int) (_addr - _baseOffset));
            _item.writeTo(_b);
            _addr = _baseOffset + _b.writerIndex();
        }

        if (hasCurrentHash()) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) _CURRENT_HASH_TAG);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _currentHashBufferLen);
            if (_currentHashBufferIdx == -1) {
                // We actually need to copy the `String` data to the output buffer
                long _r = LightProtoCodec.writeRawString(_base, _addr, currentHash,
                        _currentHashBufferLen);
                if (_r >= 0L) {
                    // All the bytes have been written directly
                    _addr = _r;
                } else {
                    // Need to fall back to standard copy
                    _b.writerIndex((int) (_addr - _baseOffset));
                    LightProtoCodec.writeString(_b, currentHash, _currentHashBufferLen);
                    _addr = _baseOffset + _b.writerIndex();
                }
            } else {
                // We actually already have the `String` data serialized in a buffer that we can use directly
                _b.writerIndex((int) (_addr - _baseOffset));
                _parsedBuffer.getBytes(_currentHashBufferIdx, _b, _currentHashBufferLen);
                _addr = _baseOffset + _b.writerIndex();
            }
        }

        // The final index comes from the start position plus the precomputed size, independent of
        // the intermediate syncs.
        _b.writerIndex(_writeIdx + _serializedSize);
        return _serializedSize;
    }

    @Override
    public int getSerializedSize() {
        // A cached value of -1 means stale; the three setters and addPropertyFilter reset it.
        if (_cachedSize > -1) {
            return _cachedSize;
        }

        // For watchId 5, namespace "ns" and nothing else: 1 tag byte + 1 varint byte + 1 tag byte
        // + 1 length byte + 2 string bytes = 6.
        int _size = 0;

        _size += _WATCH_ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(watchId);

        _size += _NAMESPACE_TAG_SIZE;
        _size += LightProtoCodec.computeVarIntSize(_namespaceBufferLen);
        _size += _namespaceBufferLen;

        for (int i = 0; i < _propertyFiltersCount; i++) {
            KeyValue _item = propertyFilters[i];
            _size += _PROPERTY_FILTERS_TAG_SIZE;
            int MsgsizePropertyFilters = _item.getSerializedSize();
            _size += LightProtoCodec.computeVarIntSize(MsgsizePropertyFilters) + MsgsizePropertyFilters;
        }

        if (hasCurrentHash()) {
            _size += _CURRENT_HASH_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_currentHashBufferLen);
            _size += _currentHashBufferLen;
        }

        _cachedSize = _size;

        return _size;
    }

    /**
     * Reads fields from the reader index until _size bytes are consumed and leaves the buffer
     * positioned after them.
     */
    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        // Resetting first keeps fields that are absent from the input from retaining values of an
        // earlier parse.
        clear();
        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;

        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);

            switch (_tag) {
                case _WATCH_ID_TAG: {
                    _bitField0 |= _WATCH_ID_MASK;
                    this.watchId = LightProtoCodec.readVarInt64(_buffer);
                    break;
                }

                case _NAMESPACE_TAG: {
                    _bitField0 |= _NAMESPACE_MASK;
                    // Only the position is recorded; the string is decoded lazily on access
                    this._namespaceBufferLen = LightProtoCodec.readVarInt(_buffer);
                    this._namespaceBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_namespaceBufferLen);
                    break;
                }

                case _PROPERTY_FILTERS_TAG: {
                    int _propertyFiltersSize = LightProtoCodec.readVarInt(_buffer);
                    // Each filter occurrence is parsed into a pooled KeyValue, bounded by its
                    // declared length.
                    addPropertyFilter().parseFrom(_buffer, _propertyFiltersSize);
                    break;
                }

                case _CURRENT_HASH_TAG: {
                    _bitField0 |= _CURRENT_HASH_MASK;
                    // Only the position is recorded; the string is decoded lazily on access
                    this._currentHashBufferLen = LightProtoCodec.readVarInt(_buffer);
                    this._currentHashBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_currentHashBufferLen);
                    break;
                }

                default: {
                    // Unknown tags are skipped rather than rejected.
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                }
            }
        }

        // Throws IllegalStateException if watchId or namespace was absent from the input.
        checkRequiredFields();
        // The input length is reused as the cached size only when every field was known. Skipped
        // fields are not written back, so a re-serialized message would be shorter.
        if (!_hasUnknownFields) {
            this._cachedSize = _size;
        }

        // Kept so the string getters and writeTo can read the recorded ranges; those bytes must
        // stay unchanged until materialize or clear.
        this._parsedBuffer = _buffer;
    }

    private static final int _REQUIRED_FIELDS_MASK0 = 0x3;

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    /**
     * Resets every field and presence bit and drops the buffer reference, but keeps the filter
     * array and its KeyValue objects for reuse.
     */
    public CommandWatchScalableTopics clear() {
        watchId = 0L;
        namespace = null;
        _namespaceBufferIdx = -1;
        _namespaceBufferLen = -1;
        for (int i = 0; i < _propertyFiltersCount; i++) {
            propertyFilters[i].clear();
        }
        _propertyFiltersCount = 0;
        currentHash = null;
        _currentHashBufferIdx = -1;
        _currentHashBufferLen = -1;

        _parsedBuffer = null;
        _cachedSize = -1;

        _bitField0 = 0;
        return this;
    }

    /**
     * Merges rather than replaces: it does not clear this message first. Fields absent in _other
     * keep their current values, and _other's filters are appended after any existing ones.
     * Strings are copied as decoded values, so this message does not depend on _other's buffer.
     */
    public CommandWatchScalableTopics copyFrom(CommandWatchScalableTopics _other) {
        _cachedSize = -1;
        if (_other.hasWatchId()) {
            setWatchId(_other.watchId);
        }

        if (_other.hasNamespace()) {
            setNamespace(_other.getNamespace());
        }

        for (int i = 0; i < _other.getPropertyFiltersCount(); i++) {
            addPropertyFilter().copyFrom(_other.getPropertyFilterAt(i));
        }

        if (_other.hasCurrentHash()) {
            setCurrentHash(_other.getCurrentHash());
        }

        return this;
    }

    /**
     * Decodes any string still held only as a buffer range and recurses into the filters. After
     * that the buffer reference is dropped, and writes re-encode from the strings.
     */
    @Override
    public void materialize() {
        if (_namespaceBufferIdx >= 0) {
            this.namespace = LightProtoCodec.readString(_parsedBuffer, _namespaceBufferIdx, _namespaceBufferLen);
            _namespaceBufferIdx = -1;
        }
        for (int i = 0; i < _propertyFiltersCount; i++) {
            propertyFilters[i].materialize();
        }
        if (_currentHashBufferIdx >= 0) {
            this.currentHash = LightProtoCodec.readString(_parsedBuffer, _currentHashBufferIdx, _currentHashBufferLen);
            _currentHashBufferIdx = -1;
        }
        _parsedBuffer = null;
    }

    /**
     * Presence bits must match first, so an unset field differs from one explicitly set to its
     * default. The string getters may trigger lazy decoding here.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (!(_o instanceof CommandWatchScalableTopics)) {
            return false;
        }
        CommandWatchScalableTopics _other = (CommandWatchScalableTopics) _o;
        if (_bitField0 != _other._bitField0) {
            return false;
        }

        if (hasWatchId() && (watchId != _other.watchId)) {
            return false;
        }
        if (hasNamespace() && !Objects.equals(getNamespace(), _other.getNamespace())) {
            return false;
        }
        if (_propertyFiltersCount != _other._propertyFiltersCount) {
            return false;
        }
        for (int _i = 0; _i < _propertyFiltersCount; _i++) {
            if (!propertyFilters[_i].equals(_other.propertyFilters[_i])) {
                return false;
            }
        }
        if (hasCurrentHash() && !Objects.equals(getCurrentHash(), _other.getCurrentHash())) {
            return false;
        }


        return true;
    }

    /**
     * Mixes the same presence bits and present fields that equals compares, so equal messages hash
     * equally.
     */
    @Override
    public int hashCode() {
        int _h = 0;
        _h = 31 * _h + _bitField0;

        if (hasWatchId()) {
            _h = 31 * _h + Long.hashCode(watchId);
        }
        if (hasNamespace()) {
            _h = 31 * _h + Objects.hashCode(getNamespace());
        }
        _h = 31 * _h + _propertyFiltersCount;
        for (int _i = 0; _i < _propertyFiltersCount; _i++) {
            _h = 31 * _h + propertyFilters[_i].hashCode();
        }
        if (hasCurrentHash()) {
            _h = 31 * _h + Objects.hashCode(getCurrentHash());
        }

        return _h;
    }

    /**
     * wrappedBuffer starts with its writer index at the array's end, so it is reset to 0 before
     * writing into the exactly sized array.
     */
    public byte[] toByteArray() {
        byte[] bytes = new byte[getSerializedSize()];
        ByteBuf buf = Unpooled.wrappedBuffer(bytes).writerIndex(0);
        writeTo(buf);
        return bytes;
    }

    /**
     * Parses the whole array as one message. The wrapping buffer stays referenced for lazy
     * strings, so the array must not be modified before materialize.
     */
    @Override
    public void parseFrom(byte[] bytes) {
        ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        parseFrom(buf, buf.readableBytes());
    }

    /**
     * Presence bits: 0x1 watchId, 0x2 namespace, 0x8 currentHash.
     */
    private int _bitField0;
    /**
     * Serialized length; -1 marks it for recomputation.
     */
    private int _cachedSize;
    private ByteBuf _parsedBuffer;
}
