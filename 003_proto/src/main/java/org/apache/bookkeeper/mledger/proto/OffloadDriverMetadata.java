/*
 * Encodes and decodes a protobuf-format message holding a required name string (field 1) and a
 * repeated list of KeyValue properties (field 2), writing bytes straight into a ByteBuf's memory
 * address or backing array. Parsing stores the name only as an offset and length into the source
 * buffer. The name is decoded later, by getName or materialize, so that buffer must stay readable
 * until then. The encoded size is cached in _cachedSize, and each mutator resets it to -1. writeTo
 * relies on getSerializedSize both to reserve space and to set the final writer index.
 */
package org.apache.bookkeeper.mledger.proto;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class OffloadDriverMetadata implements LightProtoCodec.LightProtoMessage {

    // REQUIRED STRING FIELD
    private String name;
    /**
     * Offset of the still-encoded name bytes inside _parsedBuffer after parseFrom; -1 means the
     * name, if set, lives in the name String.
     */
    private int _nameBufferIdx = -1;
    private int _nameBufferLen = -1;
    private static final int _NAME_FIELD_NUMBER = 1;
    /**
     * Wire tag (1 << 3) | 2, field 1 length-delimited, which fits in the single byte writeTo
     * emits.
     */
    private static final int _NAME_TAG = 10;
    private static final int _NAME_TAG_SIZE = LightProtoCodec.computeVarIntSize(_NAME_TAG);
    private static final int _NAME_MASK = 0x1;

    public boolean hasName() {
        return (_bitField0 & _NAME_MASK) != 0;
    }

    /**
     * After parseFrom, the first call decodes the bytes from _parsedBuffer and keeps the String,
     * so later calls skip decoding.
     */
    public String getName() {
        if (!hasName()) {
            throw new IllegalStateException("Field 'name' is not set");
        }
        if (name == null) {
            name = LightProtoCodec.readString(_parsedBuffer, _nameBufferIdx, _nameBufferLen);
        }
        return name;
    }

    /**
     * Measuring the UTF-8 length here lets getSerializedSize and writeTo skip re-encoding; the -1
     * index sends writeTo down the String path instead of copying stale parsed bytes.
     */
    public OffloadDriverMetadata setName(String name) {
        this.name = name;
        _bitField0 |= _NAME_MASK;
        _nameBufferIdx = -1;
        _nameBufferLen = LightProtoCodec.computeStringUTF8Size(name);
        _cachedSize = -1;
        return this;
    }

    public OffloadDriverMetadata clearName() {
        _bitField0 &= ~_NAME_MASK;
        this.name = null;
        _nameBufferIdx = -1;
        _nameBufferLen = -1;
        _cachedSize = -1;
        return this;
    }

    // COMPOSITE (MESSAGE) PAYLOAD
    private KeyValue[] properties = null;
    private int _propertiesCount = 0;
    private static final int _PROPERTIES_FIELD_NUMBER = 2;
    private static final int _PROPERTIES_TAG = 18;
    private static final int _PROPERTIES_TAG_SIZE = LightProtoCodec.computeVarIntSize(_PROPERTIES_TAG);

    public int getPropertiesCount() {
        return _propertiesCount;
    }

    public KeyValue getPropertyAt(int idx) {
        if (idx < 0 || idx >= _propertiesCount) {
            throw new IndexOutOfBoundsException("Index " + idx
                    + " is out of the list size (" + _propertiesCount + ") for field 'properties'");
        }
        return properties[idx];
    }

    /**
     * The fixed-size list wraps a copy of the used slots, so later adds don't show in it, but its
     * elements are the same KeyValue objects held here.
     */
    public List<KeyValue> getPropertiesList() {
        if (_propertiesCount == 0) {
            return Collections.emptyList();
        }
         return Arrays.asList(Arrays.copyOfRange(this.properties,0, _propertiesCount));
    }

    /**
     * The array starts at 4 slots and doubles when full (4, 8, 16). Slots past the count may hold
     * KeyValue objects already emptied by clear or clearProperties, and those are reused instead
     * of allocated.
     */
    public KeyValue addProperty() {
        if (properties == null) {
            this.properties = new KeyValue[4];
        }
        if (properties.length == _propertiesCount) {
            this.properties = Arrays.copyOf(properties, _propertiesCount * 2);
        }
        if (properties[_propertiesCount] == null) {
            this.properties[_propertiesCount] = new KeyValue();
        }
        _cachedSize = -1;
        return properties[_propertiesCount++];
    }

    /**
     * Appends a copy of each item after any existing properties.
     */
    public OffloadDriverMetadata addAllProperties(Iterable<KeyValue> properties) {
        for (KeyValue _o : properties) {
            addProperty().copyFrom(_o);
        }
        return this;
    }

    public OffloadDriverMetadata clearProperties() {
        for (int i = 0; i < _propertiesCount; i++) {
            properties[i].clear();
        }
        _propertiesCount = 0;
        _cachedSize = -1;
        return this;
    }

    private int _bitField0;
    /**
     * Only the name bit is required; checkRequiredFields compares _bitField0 against this mask.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = 0x1;
    private int _cachedSize;
    /**
     * Source of the last parseFrom; the name is read from it lazily until materialize drops it.
     */
    private ByteBuf _parsedBuffer;


    @Override
    public int writeTo(ByteBuf _b) {
        // Fails before writing anything if the name is absent, since the name is emitted below
        // without a presence check.
        checkRequiredFields();
        final int _writeIdx = _b.writerIndex();
        final int _serializedSize = getSerializedSize();
        // The base and address are taken after this call, so every raw write below lands inside
        // the reserved space.
        _b.ensureWritable(_serializedSize);
        final Object _base;
        final long _baseOffset;
        if (_b.hasMemoryAddress()) {
            _base = null;
            _baseOffset = _b.memoryAddress();
        } else {
            _base = _b.array();
            _baseOffset = LightProtoCodec.BYTE_ARRAY_BASE_OFFSET + _b.arrayOffset();
        }
        long _addr = _baseOffset + _writeIdx;
            _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) _NAME_TAG); // write tag 0b1010
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _nameBufferLen);
            if (_nameBufferIdx == -1) { // string was set with Java object
                // write the string fast, unchecked, directly to the internal array/pointer
                final long _r = LightProtoCodec.writeRawString(_base, _addr, name, _nameBufferLen);
                if (_r >= 0) {
                    _addr = _r;
                } else {
                    // Hands the raw cursor to the ByteBuf as its writer index so the fallback
                    // continues right after the length prefix, then rebuilds the cursor from it.
                    _b.writerIndex((int) (_addr - _baseOffset));
                    LightProtoCodec.writeString(_b, name, _nameBufferLen); // fallback: write the string using a ByteBuf s.t. UTF-8 is correct
                    _addr = _baseOffset + _b.writerIndex();
                }
            } else { // string was set with parsed value, that contains the raw string bytes
                _b.writerIndex((int) (_addr - _baseOffset));
                // Copies the undecoded UTF-8 bytes as they are, so a parsed but never read name is
                // not turned into a String.
                _parsedBuffer.getBytes(_nameBufferIdx, _b, _nameBufferLen); // use the buffer directly when possible
                _addr = _baseOffset + _b.writerIndex();
            }
        for (int i = 0; i < _propertiesCount; i++) {
            final KeyValue _item = properties[i];
            _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) _PROPERTIES_TAG); // write tag 0b10010
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _item.getSerializedSize());
            // Each KeyValue writes through the ByteBuf, so the cursor is synced to the writer
            // index before the call and read back afterwards.
            _b.writerIndex((int) (_addr - _baseOffset));
            _item.writeTo(_b);
            _addr = _baseOffset + _b.writerIndex();
        }
        // The final index comes from the precomputed size, not the cursor, so both must agree.
        _b.writerIndex(_writeIdx + _serializedSize);
        return _serializedSize;
    }

    @Override
    public int getSerializedSize() {
        if (_cachedSize > -1) {
            return _cachedSize;
        }
        int _size = 0;
        // Example: name "ab" with no properties gives 1 tag byte + 1 length byte + 2 = 4; one
        // property of size 5 adds 1 + 1 + 5 for 11.
        _size += _NAME_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_nameBufferLen);
            _size += _nameBufferLen;
        for (int i = 0; i < _propertiesCount; i++) {
            final KeyValue _item = properties[i];
            _size += _PROPERTIES_TAG_SIZE;
            final int MsgsizeProperties = _item.getSerializedSize();
            _size += LightProtoCodec.computeVarIntSize(MsgsizeProperties);
            _size += MsgsizeProperties;
        }
        _cachedSize = _size;
        return _size;
    }

    @Override
    public void parseFrom(final ByteBuf _buffer, int _size) {
        clear();
        final int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            final int _tag = LightProtoCodec.readVarInt(_buffer);
            switch(_tag) {
                // A repeated name tag overwrites the earlier offset and length, so the last one
                // wins.
                case _NAME_TAG:
                    _bitField0 |= _NAME_MASK;
                    _nameBufferLen = LightProtoCodec.readVarInt(_buffer);
                    _nameBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_nameBufferLen);
                    break;
                case _PROPERTIES_TAG:
                    final int _propertiesSize = LightProtoCodec.readVarInt(_buffer);
                    addProperty().parseFrom(_buffer,_propertiesSize);
                    // A nested message that skipped unknown fields writes back fewer bytes than it took.
                    _hasUnknownFields |= properties[_propertiesCount - 1].getSerializedSize() != _propertiesSize;
                    break;
                default:
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                    break;
            }
        }
        // Throws IllegalStateException when the input had no name, after the bytes up to _endIdx
        // are already consumed.
        checkRequiredFields();
        // Without skipped fields, re-encoding yields exactly _size bytes, so the input length can
        // serve as the cached size.
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        // No reference count is taken, so the caller must keep these bytes readable and unchanged
        // until the name is decoded or materialize runs.
        _parsedBuffer = _buffer;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    public OffloadDriverMetadata clear() {
        name = null;
        _nameBufferIdx = -1;
        _nameBufferLen = -1;
        for (int i = 0; i < _propertiesCount; i++) {
            properties[i].clear();
        }
        _propertiesCount = 0;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Does not clear first: the name is replaced only when the other has one, and its properties
     * are appended after any already here.
     */
    public OffloadDriverMetadata copyFrom(OffloadDriverMetadata _other) {
        _cachedSize = -1;
        if (_other.hasName()) {
            setName(_other.getName());
        }
        for (int i = 0; i < _other.getPropertiesCount(); i++) {
            addProperty().copyFrom(_other.getPropertyAt(i));
        }
        return this;
    }

    @Override
    public void materialize() {
        // Afterwards writeTo and getName use the String, so dropping _parsedBuffer below is
        // possible.
        if (_nameBufferIdx >= 0) {
            name = LightProtoCodec.readString(_parsedBuffer, _nameBufferIdx, _nameBufferLen);
            _nameBufferIdx = -1;
        }
        for (int i = 0; i < _propertiesCount; i++) {
            properties[i].materialize();
        }
        _parsedBuffer = null;
    }


    public byte[] toByteArray() {
        final byte[] bytes = new byte[getSerializedSize()];
        final ByteBuf buf = Unpooled.wrappedBuffer(bytes).writerIndex(0);
        writeTo(buf);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] bytes) {
        final ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        parseFrom(buf, buf.readableBytes());
    }

}
