/*
 * Holds a watch request with a required watch id and namespace, a repeated list of key/value
 * property filters and an optional current hash, and converts it to and from protobuf wire format.
 * One bit field records which singular fields are set, and getters return 0 or "" when a bit is
 * clear. Parsing stores string fields as offsets into the parsed buffer and decodes them on first
 * get, so that buffer must stay readable until materialize() copies them out. The serialized size
 * is computed once and cached, and every setter resets the cache so the next size or write
 * recomputes it.
 */
package org.apache.pulsar.common.api.proto;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public final class CommandWatchScalableTopics
        implements LightProtoCodec.LightProtoMessage {
    private long watchId;

    private static final int _WATCH_ID_FIELD_NUMBER = 1;

    /**
     * The tag is the field number shifted left three bits, with wire type 0 (varint): 1<<3|0 = 8,
     * which fits in the single byte that writeRawByte emits.
     */
    private static final int _WATCH_ID_TAG = (_WATCH_ID_FIELD_NUMBER << 3 | 0);

    private static final int _WATCH_ID_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_WATCH_ID_TAG);

    /**
     * Bit 0 of _bitField0 marks watchId as set, bit 1 marks namespace and bit 3 marks currentHash;
     * property filters track presence by their count instead of a bit.
     */
    private static final int _WATCH_ID_MASK = 0x1 << 0;

    public boolean hasWatchId() {
        return (_bitField0 & _WATCH_ID_MASK) != 0;
    }

    public long getWatchId() {
        // clearWatchId only drops the bit, so an old value can remain in the field, but it reads
        // back as 0.
        if ((_bitField0 & _WATCH_ID_MASK) == 0) {
            return 0L;
        }

        return watchId;
    }

    public CommandWatchScalableTopics setWatchId(final long watchId) {
        this.watchId = watchId;
        _bitField0 |= _WATCH_ID_MASK;
        // Invalidates the cached size so that getSerializedSize and writeTo see the new value.
        _cachedSize = -1;

        return this;
    }

    public CommandWatchScalableTopics clearWatchId() {
        _bitField0 &= ~_WATCH_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    private String namespace;

    /**
     * After a parse this is the byte offset of the namespace in _parsedBuffer; -1 means the
     * namespace String field is the source of the bytes.
     */
    private int _namespaceBufferIdx = -1;

    /**
     * Holds the UTF-8 byte length either read from the wire or computed by the setter, so size and
     * write never need to re-encode the string.
     */
    private int _namespaceBufferLen = -1;

    private static final int _NAMESPACE_FIELD_NUMBER = 2;

    /**
     * Wire type 2 marks a length-delimited field: 2<<3|2 = 18.
     */
    private static final int _NAMESPACE_TAG = (_NAMESPACE_FIELD_NUMBER << 3 | 2);

    private static final int _NAMESPACE_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_NAMESPACE_TAG);

    private static final int _NAMESPACE_MASK = 0x1 << 1;

    public boolean hasNamespace() {
        return (_bitField0 & _NAMESPACE_MASK) != 0;
    }

    public String getNamespace() {
        if ((_bitField0 & _NAMESPACE_MASK) == 0) {
            return "";
        }

        // After a parse the string is null and is decoded once from the parsed buffer, then
        // cached.
        if (namespace == null) {
            namespace = LightProtoCodec.readString(_parsedBuffer,
                    _namespaceBufferIdx, _namespaceBufferLen);
        }

        return namespace;
    }

    public CommandWatchScalableTopics setNamespace(final String namespace) {
        this.namespace = namespace;
        _bitField0 |= _NAMESPACE_MASK;
        // Resetting the offset to -1 makes _writeTo encode the new string instead of copying stale
        // bytes from the parsed buffer.
        _namespaceBufferIdx = -1;
        _namespaceBufferLen = LightProtoCodec
                .computeStringUTF8Size(this.namespace);
        _cachedSize = -1;

        return this;
    }

    public CommandWatchScalableTopics clearNamespace() {
        _bitField0 &= ~_NAMESPACE_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * Slots past _propertyFiltersCount may still hold KeyValue objects from earlier use, which are
     * kept for reuse.
     */
    private KeyValue[] propertyFilters = null;

    private int _propertyFiltersCount = 0;

    private static final int _PROPERTY_FILTERS_FIELD_NUMBER = 3;

    private static final int _PROPERTY_FILTERS_TAG =
            (_PROPERTY_FILTERS_FIELD_NUMBER << 3 | 2);

    private static final int _PROPERTY_FILTERS_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_PROPERTY_FILTERS_TAG);

    public int getPropertyFiltersCount() {
        return _propertyFiltersCount;
    }

    public KeyValue getPropertyFilterAt(final int idx) {
        // The bound is the live count, not the array length, because the slots beyond the count
        // hold stale objects.
        if (idx < 0 || idx >= _propertyFiltersCount) {
            throw new IndexOutOfBoundsException("Index " + idx
                    + " is out of the list size (" + _propertyFiltersCount
                    + ") for field 'property_filters'");
        }
        return propertyFilters[idx];
    }

    public List<KeyValue> getPropertyFiltersList() {
        if (_propertyFiltersCount == 0) {
            return Collections.emptyList();
        }

        // Returns a fixed-size list over a shallow copy of the live slice; its elements are the
        // same KeyValue objects this message holds, so changing them changes the message.
        return Arrays.asList(Arrays.copyOfRange(propertyFilters, 0,
                _propertyFiltersCount));
    }

    public KeyValue addPropertyFilter() {
        final KeyValue _item = _addPropertyFilterForParse();

        // The slot may be a reused object, so its old content is wiped before the caller fills it.
        _item.clear();
        _cachedSize = -1;
        return _item;
    }

    /**
     * Capacity starts at 4 and doubles when full, so the fifth add grows the array from 4 to 8.
     * Unlike addPropertyFilter it neither clears the item nor resets the cached size, because
     * parseFrom on the item clears it.
     */
    private KeyValue _addPropertyFilterForParse() {
        if (propertyFilters == null) {
            propertyFilters = new KeyValue[4];
        }
        if (propertyFilters.length == _propertyFiltersCount) {
            propertyFilters = Arrays.copyOf(propertyFilters,
                    _propertyFiltersCount * 2);
        }
        if (propertyFilters[_propertyFiltersCount] == null) {
            propertyFilters[_propertyFiltersCount] = new KeyValue();
        }

        return propertyFilters[_propertyFiltersCount++];
    }

    public CommandWatchScalableTopics addAllPropertyFilters(
            final Iterable<KeyValue> propertyFilters) {
        for (KeyValue _o : propertyFilters) {
            // Each source filter is copied into a slot owned by this message, not stored by
            // reference.
            this.addPropertyFilter().copyFrom(_o);
        }

        return this;
    }

    public CommandWatchScalableTopics clearPropertyFilters() {
        // Only the count is reset; the KeyValue objects stay in the array to be reused.
        _propertyFiltersCount = 0;
        _cachedSize = -1;
        return this;
    }

    private String currentHash;

    private int _currentHashBufferIdx = -1;

    private int _currentHashBufferLen = -1;

    private static final int _CURRENT_HASH_FIELD_NUMBER = 4;

    private static final int _CURRENT_HASH_TAG =
            (_CURRENT_HASH_FIELD_NUMBER << 3 | 2);

    private static final int _CURRENT_HASH_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_CURRENT_HASH_TAG);

    private static final int _CURRENT_HASH_MASK = 0x1 << 3;

    public boolean hasCurrentHash() {
        return (_bitField0 & _CURRENT_HASH_MASK) != 0;
    }

    public String getCurrentHash() {
        if ((_bitField0 & _CURRENT_HASH_MASK) == 0) {
            return "";
        }

        if (currentHash == null) {
            currentHash = LightProtoCodec.readString(_parsedBuffer,
                    _currentHashBufferIdx, _currentHashBufferLen);
        }

        return currentHash;
    }

    public CommandWatchScalableTopics setCurrentHash(final String currentHash) {
        this.currentHash = currentHash;
        _bitField0 |= _CURRENT_HASH_MASK;
        _currentHashBufferIdx = -1;
        _currentHashBufferLen = LightProtoCodec
                .computeStringUTF8Size(this.currentHash);
        _cachedSize = -1;

        return this;
    }

    public CommandWatchScalableTopics clearCurrentHash() {
        _bitField0 &= ~_CURRENT_HASH_MASK;
        _cachedSize = -1;
        return this;
    }

    private int _bitField0;

    /**
     * Watch id and namespace must both be set, or writing and parsing throw IllegalStateException;
     * the current hash is optional.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = 0x1 << 0 | 0x1 << 1;

    /**
     * equals and hashCode compare the presence of bits 0, 1 and 3, so a field set to its default
     * differs from an unset one.
     */
    private static final int _PRESENCE_CMP_MASK0 = 0x1 << 0 | 0x1 << 1 | 0x1 << 3;

    /**
     * -1 means unknown. A value with the high bit set (so below -1) holds a computed size in its
     * low 31 bits. A non-negative value is the input length stored by a parse with no unknown
     * fields.
     */
    private int _cachedSize;

    /**
     * A scratch array reused across writeTo calls for target buffers that expose no backing array.
     */
    private byte[] _scratch;

    /**
     * The buffer that parsed string offsets point into; it is null after clear or materialize.
     */
    private ByteBuf _parsedBuffer;

    public int writeTo(final ByteBuf _b) {
        final int _serializedSize = getSerializedSize();

        // Capacity is ensured only for the two paths that write straight into the buffer's memory;
        // the scratch path uses writeBytes, which grows the buffer itself.
        if (_b.hasArray() || _serializedSize > 512
                && _b.nioBufferCount() == 1) {
            _b.ensureWritable(_serializedSize);
        }

        if (_b.hasArray()) {
            final int _writeIdx = _b.writerIndex();

            // The array offset is added because a heap buffer can be a view starting partway into
            // a larger array.
            _writeTo(_b.array(), _b.arrayOffset() + _writeIdx);

            // Writing into the raw array does not move the writer index, so it is advanced here by
            // the serialized size.
            _b.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512 && _b.nioBufferCount() == 1) {
            final int _writeIdx = _b.writerIndex();

            final ByteBuffer _nb = _b.internalNioBuffer(_writeIdx,
                    _serializedSize);

            _writeTo(_nb, _nb.position());

            _b.writerIndex(_writeIdx + _serializedSize);
        } else {
            byte[] _s = LightProtoCodec.scratchFor(_scratch, _serializedSize);

            // The scratch array is kept only up to 1 MiB, so one large message does not hold a
            // large array for the life of this object.
            if (_s.length <= 1048576) {
                _scratch = _s;
            }

            _writeTo(_s, 0);

            _b.writeBytes(_s, 0, _serializedSize);
        }

        return _serializedSize;
    }

    public int _writeTo(final byte[] _a, int _i) {
        // Throws before any byte is written if watch id or namespace is unset.
        checkRequiredFields();

        _i = LightProtoCodec.writeRawByte(_a, _i, _WATCH_ID_TAG);
        _i = LightProtoCodec.writeRawVarInt64(_a, _i, watchId);
        _i = LightProtoCodec.writeRawByte(_a, _i, _NAMESPACE_TAG);
        _i = LightProtoCodec.writeRawVarInt(_a, _i, _namespaceBufferLen);

        // An offset of -1 means the namespace came from a setter and is encoded from the String;
        // otherwise the original bytes are copied from the parsed buffer without decoding.
        if (_namespaceBufferIdx == -1) {
            _i = LightProtoCodec.writeRawString(_a, _i, namespace,
                    _namespaceBufferLen);
        } else {
            _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _namespaceBufferIdx,
                    _a, _i, _namespaceBufferLen);
        }
        // Each filter is written as tag, length prefix and body; _sizeForWrite reuses the size
        // that getSerializedSize cached for the item.
        for (int i = 0; i < _propertyFiltersCount; i++) {
            final KeyValue _item = propertyFilters[i];

            _i = LightProtoCodec.writeRawByte(_a, _i, _PROPERTY_FILTERS_TAG);
            _i = LightProtoCodec.writeRawVarInt(_a, _i,
                    _item._sizeForWrite());
            _i = _item._writeTo(_a, _i);
        }
        if (hasCurrentHash()) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _CURRENT_HASH_TAG);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _currentHashBufferLen);

            if (_currentHashBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_a, _i, currentHash,
                        _currentHashBufferLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _currentHashBufferIdx,
                        _a, _i, _currentHashBufferLen);
            }
        }

        return _i;
    }

    /**
     * Writes the same layout as the array version, into the ByteBuffer starting at index _i.
     */
    public int _writeTo(final ByteBuffer _nb, int _i) {
        checkRequiredFields();

        _i = LightProtoCodec.writeRawByte(_nb, _i, _WATCH_ID_TAG);
        _i = LightProtoCodec.writeRawVarInt64(_nb, _i, watchId);
        _i = LightProtoCodec.writeRawByte(_nb, _i, _NAMESPACE_TAG);
        _i = LightProtoCodec.writeRawVarInt(_nb, _i, _namespaceBufferLen);

        if (_namespaceBufferIdx == -1) {
            _i = LightProtoCodec.writeRawString(_nb, _i, namespace,
                    _namespaceBufferLen);
        } else {
            _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _namespaceBufferIdx,
                    _nb, _i, _namespaceBufferLen);
        }
        for (int i = 0; i < _propertyFiltersCount; i++) {
            final KeyValue _item = propertyFilters[i];

            _i = LightProtoCodec.writeRawByte(_nb, _i, _PROPERTY_FILTERS_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i,
                    _item._sizeForWrite());
            _i = _item._writeTo(_nb, _i);
        }
        if (hasCurrentHash()) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _CURRENT_HASH_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _currentHashBufferLen);

            if (_currentHashBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_nb, _i, currentHash,
                        _currentHashBufferLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _currentHashBufferIdx,
                        _nb, _i, _currentHashBufferLen);
            }
        }

        return _i;
    }

    /**
     * A cached size is stored with the high bit set: a size of 20 is kept as 0x80000014, which is
     * negative and below -1, and masking with 0x7fffffff gives back 20.
     */
    public int getSerializedSize() {
        if (_cachedSize < -1) {
            return _cachedSize & 0x7fffffff;
        }

        int _size = 0;

        // Example: watch id 1 and namespace "a/b" with no filters or hash gives 1 tag + 1 varint +
        // 1 tag + 1 length + 3 bytes = 7.
        _size += _WATCH_ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(watchId);
        _size += _NAMESPACE_TAG_SIZE;
        _size += LightProtoCodec.computeVarIntSize(_namespaceBufferLen);
        _size += _namespaceBufferLen;
        for (int i = 0; i < _propertyFiltersCount; i++) {
            final KeyValue _item = propertyFilters[i];

            // Each filter adds its tag size, the varint size of its length and its body size.
            _size = _size + _PROPERTY_FILTERS_TAG_SIZE;

            final int MsgsizePropertyFilters = _item.getSerializedSize();

            _size += LightProtoCodec.computeVarIntSize(MsgsizePropertyFilters)
                    + MsgsizePropertyFilters;
        }
        if (hasCurrentHash()) {
            _size += _CURRENT_HASH_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_currentHashBufferLen);
            _size += _currentHashBufferLen;
        }
        _cachedSize = _size | 0x80000000;

        return _size;
    }

    /**
     * Used when this message is written nested inside another message, with the length known from
     * an earlier size call.
     */
    public int _sizeForWrite() {
        if (_cachedSize < -1) {
            return _cachedSize & 0x7fffffff;
        }

        return getSerializedSize();
    }

    public void parseFrom(final ByteBuf _buffer, final int _size) {
        // Clears first so that fields from an earlier use do not survive into the new content.
        clear();

        final int _endIdx = _buffer.readerIndex() + _size;

        boolean _hasUnknownFields = false;

        while (_buffer.readerIndex() < _endIdx) {
            // A case matches only the exact field number and wire type; the same number with
            // another wire type falls to default and is skipped.
            final int _tag = LightProtoCodec.readVarInt(_buffer);

            switch (_tag) {
                case _WATCH_ID_TAG: {
                    _bitField0 |= _WATCH_ID_MASK;
                    watchId = LightProtoCodec.readVarInt64(_buffer);
                    break;
                }
                case _NAMESPACE_TAG: {
                    // If the tag repeats, the last occurrence wins, and the string is nulled so
                    // the getter decodes the new bytes.
                    _bitField0 |= _NAMESPACE_MASK;
                    namespace = null;
                    _namespaceBufferLen = LightProtoCodec.readVarInt(_buffer);
                    _namespaceBufferIdx = _buffer.readerIndex();
                    // The bytes are skipped, not decoded; decoding waits until getNamespace or
                    // materialize.
                    _buffer.skipBytes(_namespaceBufferLen);
                    break;
                }
                case _PROPERTY_FILTERS_TAG: {
                    final int _propertyFiltersSize = LightProtoCodec.readVarInt(_buffer);
                    final KeyValue _propertyFiltersMsg = _addPropertyFilterForParse();
                    _propertyFiltersMsg.parseFrom(_buffer, _propertyFiltersSize);
                    // A nested filter whose size is not cached held unknown fields, so this
                    // message's re-serialized size can no longer equal the input length.
                    if (!_propertyFiltersMsg._isSizeCached()) {
                        _hasUnknownFields = true;
                    }
                    break;
                }
                case _CURRENT_HASH_TAG: {
                    _bitField0 |= _CURRENT_HASH_MASK;
                    currentHash = null;
                    _currentHashBufferLen = LightProtoCodec.readVarInt(_buffer);
                    _currentHashBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_currentHashBufferLen);
                    break;
                }
                default:
                    // Unknown fields are dropped and never written back, so the parsed byte count
                    // stops matching the re-serialized size.
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
            }
        }

        // The last field ran past the message end given by _size.
        if (_buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }

        checkRequiredFields();

        if (!_hasUnknownFields) {
            // The input length is cached only when every byte belongs to a field that gets written
            // back unchanged.
            _cachedSize = _size;
        }

        // Kept so that lazy getters, copyRawBytes and materialize can read string bytes later; the
        // caller must not release or overwrite the buffer while offsets into it remain.
        _parsedBuffer = _buffer;
    }

    public boolean _isSizeCached() {
        return _cachedSize != -1;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0)
                != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    public CommandWatchScalableTopics clear() {
        // Both tests read _cachedSize as unsigned or by its low 31 bits, so a cached size above
        // 65536, plain or high-bit tagged, takes the releasing path; the unknown marker -1 also
        // passes both tests.
        if (Integer.compareUnsigned(_cachedSize, 65536) > 0
                && (_cachedSize & 0x7fffffff) > 65536) {
            return _clearAndRelease();
        }

        // The cheap path keeps strings and filter objects for reuse; clearing the bit field makes
        // them read as unset.
        _propertyFiltersCount = 0;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;

        return this;
    }

    /**
     * Also drops the string references and releases each live filter in turn, so nothing from a
     * large message stays reachable.
     */
    public CommandWatchScalableTopics _clearAndRelease() {
        namespace = null;
        for (int i = 0; i < _propertyFiltersCount; i++) {
            propertyFilters[i]._clearAndRelease();
        }
        _propertyFiltersCount = 0;
        currentHash = null;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;

        return this;
    }

    /**
     * Merges rather than replaces: fields unset in _other keep their current values, and its
     * filters are appended to the existing ones. Strings are read through getters, so the copy
     * holds decoded Strings and no offsets into _other's buffer.
     */
    public CommandWatchScalableTopics copyFrom(final CommandWatchScalableTopics _other) {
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

    public void materialize() {
        // Decodes every string still backed by the parsed buffer and drops the buffer reference,
        // so the buffer can be released while this message stays usable.
        if ((_bitField0 & _NAMESPACE_MASK) != 0) {
            if (_namespaceBufferIdx >= 0) {
                namespace = LightProtoCodec.readString(_parsedBuffer,
                        _namespaceBufferIdx, _namespaceBufferLen);
                _namespaceBufferIdx = -1;
            }
        }
        for (int i = 0; i < _propertyFiltersCount; i++) {
            propertyFilters[i].materialize();
        }
        if ((_bitField0 & _CURRENT_HASH_MASK) != 0) {
            if (_currentHashBufferIdx >= 0) {
                currentHash = LightProtoCodec.readString(_parsedBuffer,
                        _currentHashBufferIdx, _currentHashBufferLen);
                _currentHashBufferIdx = -1;
            }
        }

        _parsedBuffer = null;
    }

    public boolean equals(final Object _o) {
        if (this == _o) {
            return true;
        }
        if (!(_o instanceof CommandWatchScalableTopics)) {
            return false;
        }

        final CommandWatchScalableTopics _other = (CommandWatchScalableTopics) _o;
        // Presence is compared first, so a field set to 0 or "" is not equal to one left unset.
        if ((_bitField0 & _PRESENCE_CMP_MASK0) != (_other._bitField0 & _PRESENCE_CMP_MASK0)) {
            return false;
        }
        if (hasWatchId()) {
            if (!(watchId == _other.watchId)) {
                return false;
            }
        }
        if (hasNamespace()) {
            if (!java.util.Objects.equals(getNamespace(), _other.getNamespace())) {
                return false;
            }
        }
        if (_propertyFiltersCount != _other._propertyFiltersCount) {
            return false;
        }

        for (int _i = 0; _i < _propertyFiltersCount; _i++) {
            // Filters are compared in order, so the same filters in another order are not equal.
            if (!propertyFilters[_i].equals(_other.propertyFilters[_i])) {
                return false;
            }
        }
        if (hasCurrentHash()) {
            if (!java.util.Objects.equals(getCurrentHash(), _other.getCurrentHash())) {
                return false;
            }
        }

        return true;
    }

    public int hashCode() {
        int _h = 0;
        // Mixes the same fields in the same order as equals, so equal messages get equal hashes.
        _h = 31 * _h + (_bitField0 & _PRESENCE_CMP_MASK0);
        if (hasWatchId()) {
            _h = 31 * _h + Long.hashCode(watchId);
        }
        if (hasNamespace()) {
            _h = 31 * _h + java.util.Objects.hashCode(getNamespace());
        }
        _h = 31 * _h + _propertyFiltersCount;
        for (int _i = 0; _i < _propertyFiltersCount; _i++) {
            _h = 31 * _h + propertyFilters[_i].hashCode();
        }
        if (hasCurrentHash()) {
            _h = 31 * _h + java.util.Objects.hashCode(getCurrentHash());
        }

        return _h;
    }

    public byte[] toByteArray() {
        // The array is sized exactly, and _writeTo checks the required fields before filling it.
        byte[] b = new byte[getSerializedSize()];

        _writeTo(b, 0);

        return b;
    }

    public void parseFrom(final byte[] b) {
        // The array is wrapped without copying, so string fields keep pointing into b until
        // materialize; b must not be changed before then.
        ByteBuf buf = Unpooled.wrappedBuffer(b);

        parseFrom(buf, buf.readableBytes());
    }
}
