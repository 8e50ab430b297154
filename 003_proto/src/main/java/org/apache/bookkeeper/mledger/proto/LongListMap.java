package org.apache.bookkeeper.mledger.proto;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.Arrays;

/**
 * Message with a required int64 key and a repeated int64 values list. Key presence lives in
 * _bitField0, and the encoded length is cached in _cachedSize, which setters reset to -1.
 */
public final class LongListMap implements LightProtoCodec.LightProtoMessage {
    // required int64 key = 1;
    private long key;
    private static final int _KEY_FIELD_NUMBER = 1;
    private static final int _KEY_TAG = 8; // (fieldNumber << 3) | wireType = (1 << 3) | 0
    private static final int _KEY_TAG_SIZE = LightProtoCodec.computeVarIntSize(_KEY_TAG);
    private static final int _KEY_MASK = 0x0000_0001;

    /**
     * @return whether the field 'key' has been set
     */
    public boolean hasKey() {
        return (_bitField0 & _KEY_MASK) != 0;
    }

    /**
     * @return the value of key
     * @throws IllegalStateException if the field is not set
     */
    public long getKey() {
        if (!hasKey()) {
            throw new IllegalStateException("Field 'key' is not set");
        }
        return key;
    }

    /**
     * Set the value of key.
     *
     * @param key new value
     * @return this
     */
    public LongListMap setKey(long key) {
        this.key = key;
        _bitField0 |= _KEY_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * Unset the field 'key' and reset its value to <code>0</code>.
     *
     * @return this
     */
    public LongListMap clearKey() {
        _bitField0 &= ~_KEY_MASK;
        key = 0L;
        _cachedSize = -1;
        return this;
    }

    // repeated int64 values = 2;
    private long[] values = null;
    private int _valuesCount = 0;
    private static final int _VALUES_FIELD_NUMBER = 2;
    private static final int _VALUES_TAG = 16; // (fieldNumber << 3) | wireType = (2 << 3) | 0
    private static final int _VALUES_TAG_SIZE = LightProtoCodec.computeVarIntSize(_VALUES_TAG);
    /**
     * Only parseFrom accepts this tag. writeTo always writes one tag 16 per element and never uses
     * the packed form.
     */
    private static final int _VALUES_TAG_PACKED = 18; // (fieldNumber << 3) | wireType = (2 << 3) | 2

    /**
     * @return the number of elements in <code>values</code>
     */
    public int getValuesCount() {
        return _valuesCount;
    }

    /**
     * Get the element at the given index from <code>values</code>.
     *
     * @return the element at the given index
     */
    public long getValueAt(int idx) {
        if (idx < 0 || idx >= _valuesCount) {
            throw new IndexOutOfBoundsException(
                    "Index " + idx + " is out of the list size (" + _valuesCount + ") for field 'values'");
        }
        return values[idx];
    }

    /**
     * Add a new element to <code>values</code>.
     */
    public void addValue(long value) {
        if (values == null) {
            values = new long[4];
        }
        if (values.length == _valuesCount) {
            // Capacity grows 4, 8, 16 and so on.
            values = Arrays.copyOf(values, _valuesCount * 2);
        }
        _cachedSize = -1;
        values[_valuesCount++] = value;
    }

    /**
     * Remove all the elements of the field 'values'.
     *
     * @return this
     */
    public LongListMap clearValues() {
        // The array is kept for reuse. Stale slots past the count are never read, since getValueAt
        // checks against _valuesCount.
        _valuesCount = 0;
        _cachedSize = -1;
        return this;
    }

    private int _bitField0;

    @Override
    public int writeTo(ByteBuf _b) {
        checkRequiredFields();
        final int _writeIdx = _b.writerIndex();
        final int _serializedSize = getSerializedSize();
        // Grows the buffer first so the raw writes below stay within capacity.
        _b.ensureWritable(_serializedSize);

        final Object _base;
        long _baseOffset;
        // Direct buffers are written by absolute address with a null base. Heap buffers use the
        // array plus the array base offset plus arrayOffset.
        if (_b.hasMemoryAddress()) {
            _base = null;
            _baseOffset = _b.memoryAddress();
        } else {
            _base = _b.array();
            _baseOffset = LightProtoCodec.BYTE_ARRAY_BASE_OFFSET + _b.arrayOffset();
        }

        long _addr = _baseOffset + _writeIdx;

        // key
        _addr = LightProtoCodec.writeRawByte(_base, _addr, _KEY_TAG);
        _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, key);

        // values
        for (int i = 0; i < _valuesCount; i++) {
            long _item = values[i];
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _VALUES_TAG);
            _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, _item);
        }

        // The raw writes do not move the writer index, so it is advanced by the precomputed size.
        // getSerializedSize must count exactly the bytes written above.
        _b.writerIndex(_writeIdx + _serializedSize);
        return _serializedSize;
    }

    private static final int _REQUIRED_FIELDS_MASK0 = 0x0000_0001;
    private int _cachedSize;

    @Override
    public int getSerializedSize() {
        if (_cachedSize > -1) {
            return _cachedSize;
        }

        int _size = 0;

        // key
        _size += _KEY_TAG_SIZE;
        // Example: key 300 needs nine bits, so it takes two varint bytes; with one tag byte that
        // makes 3.
        _size += LightProtoCodec.computeVarInt64Size(key);

        // values
        for (int i = 0; i < _valuesCount; i++) {
            long _item = values[i];
            _size += _VALUES_TAG_SIZE;
            _size += LightProtoCodec.computeVarInt64Size(_item);
        }
        _cachedSize = _size;
        return _size;
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        clear();

        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;

        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
                case _KEY_TAG: {
                    // If the key appears more than once, the last value wins.
                    _bitField0 |= _KEY_MASK;
                    key = LightProtoCodec.readVarInt64(_buffer);
                    continue;
                }
                case _VALUES_TAG: {
                    addValue(LightProtoCodec.readVarInt64(_buffer));
                    continue;
                }
                // Packed form is a length prefix followed by varints, read until that many bytes
                // are consumed. These elements join the same list as unpacked ones, so one input
                // may mix both forms.
                case _VALUES_TAG_PACKED: {
                    int _valueSize = LightProtoCodec.readVarInt(_buffer);
                    // Written back unpacked, so the input size is not the written size.
                    _hasUnknownFields = true;
                    int _valueEndIdx = _buffer.readerIndex() + _valueSize;
                    while (_buffer.readerIndex() < _valueEndIdx) {
                        addValue(LightProtoCodec.readVarInt64(_buffer));
                    }
                    continue;
                }
                default: {
                    // Unknown field or wrong wire-type. Skip
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                    continue;
                }
            }
        }
        // Throws if no key was read.
        checkRequiredFields();

        // Skipped fields are not kept. With any present, the input length would exceed what
        // writeTo emits, so it is not cached.
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }

        _parsedBuffer = _buffer;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    public LongListMap clear() {
        // required int64 key = 1
        key = 0L;
        // repeated int64 values = 2;
        _valuesCount = 0;
        _parsedBuffer = null;
        _cachedSize = -1;

        _bitField0 = 0;
        return this;
    }

    /**
     * Appends to any values already present, and keeps this key when _other has none. Call clear()
     * first for an exact copy.
     */
    public LongListMap copyFrom(LongListMap _other) {
        _cachedSize = -1;
        if (_other.hasKey()) {
            setKey(_other.key);
        }

        for (int i = 0; i < _other.getValuesCount(); i++) {
            addValue(_other.getValueAt(i));
        }

        return this;
    }

    /**
     * Drops the reference to the buffer this message was parsed from.
     */
    @Override
    public void materialize() {
        _parsedBuffer = null;
    }

    /**
     * Create a byte array representation of the current state.
     */
    public byte[] toByteArray() {
        byte[] bytes = new byte[getSerializedSize()];
        // wrappedBuffer starts with the whole array readable, so the writer index is reset to 0
        // before writing.
        ByteBuf buf = Unpooled.wrappedBuffer(bytes).writerIndex(0);
        writeTo(buf);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] data) {
        ByteBuf buf = Unpooled.wrappedBuffer(data);
        parseFrom(buf, buf.readableBytes());
    }

    private ByteBuf _parsedBuffer;
}
