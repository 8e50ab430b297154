package org.apache.bookkeeper.mledger.proto;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.Arrays;

/**
 * Message with a required nested position and a repeated int64 deleteSet list.
 */
public final class BatchedEntryDeletionIndexInfo implements LightProtoCodec.LightProtoMessage {
    // required NestedPositionInfo position = 1;
    private NestedPositionInfo position;
    private static final int _POSITION_FIELD_NUMBER = 1;
    private static final int _POSITION_TAG = 10; // (fieldNumber << 3) | wireType = (1 << 3) | 2
    private static final int _POSITION_TAG_SIZE = LightProtoCodec.computeVarIntSize(_POSITION_TAG);
    private static final int _POSITION_MASK = 0x0000_0001;

    /**
     * @return whether the field 'position' has been set
     */
    public boolean hasPosition() {
        return (_bitField0 & _POSITION_MASK) != 0;
    }

    /**
     * Creates the nested message on demand but does not set the presence bit.
     */
    public NestedPositionInfo getPosition() {
        if (position == null) {
            position = new NestedPositionInfo();
        }
        return position;
    }

    /**
     * Marks the field present and returns the nested instance to be filled in place.
     */
    public NestedPositionInfo setPosition() {
        if (position == null) {
            position = new NestedPositionInfo();
        }
        _bitField0 |= _POSITION_MASK;
        _cachedSize = -1;
        return position;
    }

    // repeated int64 deleteSet = 2;
    private long[] deleteSets = null;
    private int _deleteSetsCount = 0;
    private static final int _DELETE_SET_FIELD_NUMBER = 2;
    private static final int _DELETE_SET_TAG = 16; // (fieldNumber << 3) | wireType = (2 << 3) | 0
    private static final int _DELETE_SET_TAG_SIZE = LightProtoCodec.computeVarIntSize(_DELETE_SET_TAG);
    /**
     * Only parseFrom accepts this tag. writeTo always writes one tag 16 per element.
     */
    private static final int _DELETE_SET_TAG_PACKED = 18; // (fieldNumber << 3) | wireType = (2 << 3) | 2

    /**
     * @return the number of elements in <code>deleteSet</code>
     */
    public int getDeleteSetsCount() {
        return _deleteSetsCount;
    }

    /**
     * Get the element at the given index from <code>deleteSet</code>.
     */
    public long getDeleteSetAt(int idx) {
        if (idx < 0 || idx >= _deleteSetsCount) {
            throw new IndexOutOfBoundsException(
                    "Index " + idx + " is out of the list size (" + _deleteSetsCount + ") for field 'deleteSet'");
        }
        return deleteSets[idx];
    }

    /**
     * Add a new element to <code>deleteSet</code>.
     */
    public void addDeleteSet(long deleteSet) {
        if (deleteSets == null) {
            deleteSets = new long[4];
        }
        if (deleteSets.length == _deleteSetsCount) {
            deleteSets = Arrays.copyOf(deleteSets, _deleteSetsCount * 2);
        }
        _cachedSize = -1;
        deleteSets[_deleteSetsCount++] = deleteSet;
    }

    private int _bitField0;

    @Override
    public int writeTo(ByteBuf _b) {
        checkRequiredFields();
        final int _writeIdx = _b.writerIndex();
        final int _serializedSize = getSerializedSize();
        _b.ensureWritable(_serializedSize);

        final Object _base;
        long _baseOffset;
        if (_b.hasMemoryAddress()) {
            _base = null;
            _baseOffset = _b.memoryAddress();
        } else {
            _base = _b.array();
            _baseOffset = LightProtoCodec.BYTE_ARRAY_BASE_OFFSET + _b.arrayOffset();
        }

        long _addr = _baseOffset + _writeIdx;

        // position
        _addr = LightProtoCodec.writeRawByte(_base, _addr, _POSITION_TAG);
        _addr = LightProtoCodec.writeRawVarInt(_base, _addr, position.getSerializedSize());
        // The nested message writes through the ByteBuf API, so the writer index is synced first
        // and the address is taken again afterwards.
        _b.writerIndex((int) (_addr - _baseOffset));
        position.writeTo(_b);
        _addr = _baseOffset + _b.writerIndex();

        // deleteSet
        for (int i = 0; i < _deleteSetsCount; i++) {
            long _item = deleteSets[i];
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _DELETE_SET_TAG);
            _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, _item);
        }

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

        // position
        _size += _POSITION_TAG_SIZE;
        int MsgsizePosition = position.getSerializedSize();
        _size += LightProtoCodec.computeVarIntSize(MsgsizePosition) + MsgsizePosition;

        // deleteSet
        for (int i = 0; i < _deleteSetsCount; i++) {
            long _item = deleteSets[i];
            _size += _DELETE_SET_TAG_SIZE;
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
                case _POSITION_TAG: {
                    int _positionSize = LightProtoCodec.readVarInt(_buffer);
                    setPosition().parseFrom(_buffer, _positionSize);
                    // A nested message that skipped unknown fields writes back fewer bytes than it took.
                    _hasUnknownFields |= position.getSerializedSize() != _positionSize;
                    continue;
                }
                case _DELETE_SET_TAG: {
                    addDeleteSet(LightProtoCodec.readVarInt64(_buffer));
                    continue;
                }
                case _DELETE_SET_TAG_PACKED: {
                    int _deleteSetSize = LightProtoCodec.readVarInt(_buffer);
                    // Written back unpacked, so the input size is not the written size.
                    _hasUnknownFields = true;
                    int _deleteSetEndIdx = _buffer.readerIndex() + _deleteSetSize;
                    while (_buffer.readerIndex() < _deleteSetEndIdx) {
                        addDeleteSet(LightProtoCodec.readVarInt64(_buffer));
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
        checkRequiredFields();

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

    public BatchedEntryDeletionIndexInfo clear() {
        // required NestedPositionInfo position = 1; the object is kept for reuse.
        if (hasPosition()) {
            position.clear();
        }
        // repeated int64 deleteSet = 2;
        _deleteSetsCount = 0;
        _parsedBuffer = null;
        _cachedSize = -1;

        _bitField0 = 0;
        return this;
    }

    /**
     * Appends to any deleteSet values already present, and merges the position when _other has
     * one.
     */
    public BatchedEntryDeletionIndexInfo copyFrom(BatchedEntryDeletionIndexInfo _other) {
        _cachedSize = -1;
        if (_other.hasPosition()) {
            setPosition().copyFrom(_other.position);
        }

        for (int i = 0; i < _other.getDeleteSetsCount(); i++) {
            addDeleteSet(_other.getDeleteSetAt(i));
        }

        return this;
    }

    @Override
    public void materialize() {
        if (hasPosition()) {
            position.materialize();
        }
        _parsedBuffer = null;
    }

    @Override
    public void parseFrom(byte[] data) {
        ByteBuf buf = Unpooled.wrappedBuffer(data);
        parseFrom(buf, buf.readableBytes());
    }

    private ByteBuf _parsedBuffer;
}
