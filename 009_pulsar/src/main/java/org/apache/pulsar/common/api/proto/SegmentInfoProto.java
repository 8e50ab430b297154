package org.apache.pulsar.common.api.proto;

import java.util.Arrays;
import java.util.Objects;

import org.apache.pulsar.shade.io.netty.buffer.ByteBuf;
import org.apache.pulsar.shade.io.netty.buffer.Unpooled;

public final class SegmentInfoProto implements LightProtoCodec.LightProtoMessage {
    // @Generated from field 'segment_id'
    private long segmentId;

    private static final int _SEGMENT_ID_FIELD_NUMBER = 1;

    private static final int _SEGMENT_ID_TAG = 8;

    private static final int _SEGMENT_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_SEGMENT_ID_TAG);

    private static final int _SEGMENT_ID_MASK = 0x1;

    public boolean hasSegmentId() {
        return (_bitField0 & _SEGMENT_ID_MASK) != 0;
    }

    public long getSegmentId() {
        return segmentId;
    }

    public SegmentInfoProto setSegmentId(long segmentId) {
        this.segmentId = segmentId;
        _bitField0 |= _SEGMENT_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    public SegmentInfoProto clearSegmentId() {
        _bitField0 &= ~_SEGMENT_ID_MASK;
        segmentId = 0L;
        return this;
    }

    // @Generated from field 'hash_start'
    private int hashStart;

    private static final int _HASH_START_FIELD_NUMBER = 2;

    private static final int _HASH_START_TAG = 16;

    private static final int _HASH_START_TAG_SIZE = LightProtoCodec.computeVarIntSize(_HASH_START_TAG);

    private static final int _HASH_START_MASK = 0x2;

    public boolean hasHashStart() {
        return (_bitField0 & _HASH_START_MASK) != 0;
    }

    public int getHashStart() {
        return hashStart;
    }

    public SegmentInfoProto setHashStart(int hashStart) {
        this.hashStart = hashStart;
        _bitField0 |= _HASH_START_MASK;
        _cachedSize = -1;
        return this;
    }

    public SegmentInfoProto clearHashStart() {
        _bitField0 &= ~_HASH_START_MASK;
        hashStart = 0;
        return this;
    }

    // @Generated from field 'hash_end'
    private int hashEnd;

    private static final int _HASH_END_FIELD_NUMBER = 3;

    private static final int _HASH_END_TAG = 24;

    private static final int _HASH_END_TAG_SIZE = LightProtoCodec.computeVarIntSize(_HASH_END_TAG);

    private static final int _HASH_END_MASK = 0x4;

    public boolean hasHashEnd() {
        return (_bitField0 & _HASH_END_MASK) != 0;
    }

    public int getHashEnd() {
        return hashEnd;
    }

    public SegmentInfoProto setHashEnd(int hashEnd) {
        this.hashEnd = hashEnd;
        _bitField0 |= _HASH_END_MASK;
        _cachedSize = -1;
        return this;
    }

    public SegmentInfoProto clearHashEnd() {
        _bitField0 &= ~_HASH_END_MASK;
        hashEnd = 0;
        return this;
    }

    // @Generated from field 'state'
    private SegmentState state = SegmentState.valueOf(0);

    private static final int _STATE_FIELD_NUMBER = 4;

    private static final int _STATE_TAG = 32;

    private static final int _STATE_TAG_SIZE = LightProtoCodec.computeVarIntSize(_STATE_TAG);

    private static final int _STATE_MASK = 0x8;

    public boolean hasState() {
        return (_bitField0 & _STATE_MASK) != 0;
    }

    public SegmentState getState() {
        return state;
    }

    public SegmentInfoProto setState(SegmentState state) {
        this.state = state;
        _bitField0 |= _STATE_MASK;
        _cachedSize = -1;
        return this;
    }

    public SegmentInfoProto clearState() {
        _bitField0 &= ~_STATE_MASK;
        state = SegmentState.valueOf(0);
        return this;
    }

    // @Generated from field 'parent_ids'
    private long[] parentIds = null;

    private int _parentIdsCount;

    private static final int _PARENT_IDS_FIELD_NUMBER = 5;

    private static final int _PARENT_IDS_TAG = 40;

    private static final int _PARENT_IDS_TAG_SIZE = LightProtoCodec.computeVarIntSize(_PARENT_IDS_TAG);

    private static final int _PARENT_IDS_TAG_PACKED = 42;

    public int getParentIdsCount() {
        return _parentIdsCount;
    }

    public long getParentIdAt(final int idx) {
        if (idx >= 0 && idx < _parentIdsCount) {
            return parentIds[idx];
        } else {
            throw new IndexOutOfBoundsException(
                    "Index " + idx + " is out of the list size (" + _parentIdsCount + ") for field 'parent_ids'");
        }
    }

    public void addParentId(long parentId) {
        if (parentIds == null) {
            parentIds = new long[4];
        }
        if (parentIds.length == _parentIdsCount) {
            parentIds = Arrays.copyOf(parentIds, _parentIdsCount * 2);
        }
        _cachedSize = -1;
        parentIds[_parentIdsCount++] = parentId;
    }

    public SegmentInfoProto clearParentIds() {
        _parentIdsCount = 0;
        return this;
    }

    // @Generated from field 'child_ids'
    private long[] childIds = null;

    private int _childIdsCount;

    private static final int _CHILD_IDS_FIELD_NUMBER = 6;

    private static final int _CHILD_IDS_TAG = 48;

    private static final int _CHILD_IDS_TAG_SIZE = LightProtoCodec.computeVarIntSize(_CHILD_IDS_TAG);

    private static final int _CHILD_IDS_TAG_PACKED = 50;

    public int getChildIdsCount() {
        return _childIdsCount;
    }

    public long getChildIdAt(final int idx) {
        if (idx >= 0 && idx < _childIdsCount) {
            return childIds[idx];
        } else {
            throw new IndexOutOfBoundsException(
                    "Index " + idx + " is out of the list size (" + _childIdsCount + ") for field 'child_ids'");
        }
    }

    public void addChildId(long childId) {
        if (childIds == null) {
            childIds = new long[4];
        }
        if (childIds.length == _childIdsCount) {
            childIds = Arrays.copyOf(childIds, _childIdsCount * 2);
        }
        _cachedSize = -1;
        childIds[_childIdsCount++] = childId;
    }

    public SegmentInfoProto clearChildIds() {
        _childIdsCount = 0;
        return this;
    }

    // @Generated from field 'created_at_epoch'
    private long createdAtEpoch;

    private static final int _CREATED_AT_EPOCH_FIELD_NUMBER = 7;

    private static final int _CREATED_AT_EPOCH_TAG = 56;

    private static final int _CREATED_AT_EPOCH_TAG_SIZE = LightProtoCodec.computeVarIntSize(_CREATED_AT_EPOCH_TAG);

    private static final int _CREATED_AT_EPOCH_MASK = 0x40;

    public boolean hasCreatedAtEpoch() {
        return (_bitField0 & _CREATED_AT_EPOCH_MASK) != 0;
    }

    public long getCreatedAtEpoch() {
        return createdAtEpoch;
    }

    public SegmentInfoProto setCreatedAtEpoch(long createdAtEpoch) {
        this.createdAtEpoch = createdAtEpoch;
        _bitField0 |= _CREATED_AT_EPOCH_MASK;
        _cachedSize = -1;
        return this;
    }

    public SegmentInfoProto clearCreatedAtEpoch() {
        _bitField0 &= ~_CREATED_AT_EPOCH_MASK;
        createdAtEpoch = 0L;
        return this;
    }

    // @Generated from field 'sealed_at_epoch'
    private long sealedAtEpoch;

    private static final int _SEALED_AT_EPOCH_FIELD_NUMBER = 8;

    private static final int _SEALED_AT_EPOCH_TAG = 64;

    private static final int _SEALED_AT_EPOCH_TAG_SIZE = LightProtoCodec.computeVarIntSize(_SEALED_AT_EPOCH_TAG);

    private static final int _SEALED_AT_EPOCH_MASK = 0x80;

    public boolean hasSealedAtEpoch() {
        return (_bitField0 & _SEALED_AT_EPOCH_MASK) != 0;
    }

    public long getSealedAtEpoch() {
        return sealedAtEpoch;
    }

    public SegmentInfoProto setSealedAtEpoch(long sealedAtEpoch) {
        this.sealedAtEpoch = sealedAtEpoch;
        _bitField0 |= _SEALED_AT_EPOCH_MASK;
        _cachedSize = -1;
        return this;
    }

    public SegmentInfoProto clearSealedAtEpoch() {
        _bitField0 &= ~_SEALED_AT_EPOCH_MASK;
        sealedAtEpoch = 0L;
        return this;
    }

    // @Generated from field 'created_at_ms'
    private long createdAtMs;

    private static final int _CREATED_AT_MS_FIELD_NUMBER = 9;

    private static final int _CREATED_AT_MS_TAG = 72;

    private static final int _CREATED_AT_MS_TAG_SIZE = LightProtoCodec.computeVarIntSize(_CREATED_AT_MS_TAG);

    private static final int _CREATED_AT_MS_MASK = 0x100;

    public boolean hasCreatedAtMs() {
        return (_bitField0 & _CREATED_AT_MS_MASK) != 0;
    }

    public long getCreatedAtMs() {
        return createdAtMs;
    }

    public SegmentInfoProto setCreatedAtMs(long createdAtMs) {
        this.createdAtMs = createdAtMs;
        _bitField0 |= _CREATED_AT_MS_MASK;
        _cachedSize = -1;
        return this;
    }

    public SegmentInfoProto clearCreatedAtMs() {
        _bitField0 &= ~_CREATED_AT_MS_MASK;
        createdAtMs = 0L;
        return this;
    }

    // @Generated from field 'sealed_at_ms'
    private long sealedAtMs;

    private static final int _SEALED_AT_MS_FIELD_NUMBER = 10;

    private static final int _SEALED_AT_MS_TAG = 80;

    private static final int _SEALED_AT_MS_TAG_SIZE = LightProtoCodec.computeVarIntSize(_SEALED_AT_MS_TAG);

    private static final int _SEALED_AT_MS_MASK = 0x200;

    public boolean hasSealedAtMs() {
        return (_bitField0 & _SEALED_AT_MS_MASK) != 0;
    }

    public long getSealedAtMs() {
        return sealedAtMs;
    }

    public SegmentInfoProto setSealedAtMs(long sealedAtMs) {
        this.sealedAtMs = sealedAtMs;
        _bitField0 |= _SEALED_AT_MS_MASK;
        _cachedSize = -1;
        return this;
    }

    public SegmentInfoProto clearSealedAtMs() {
        _bitField0 &= ~_SEALED_AT_MS_MASK;
        sealedAtMs = 0L;
        return this;
    }

    // @Generated from field 'legacy_topic_name'
    private String legacyTopicName;

    private int _legacyTopicNameBufferIdx = -1;

    private int _legacyTopicNameBufferLen = -1;

    private static final int _LEGACY_TOPIC_NAME_FIELD_NUMBER = 11;

    private static final int _LEGACY_TOPIC_NAME_TAG = 90;

    private static final int _LEGACY_TOPIC_NAME_TAG_SIZE = LightProtoCodec.computeVarIntSize(_LEGACY_TOPIC_NAME_TAG);

    private static final int _LEGACY_TOPIC_NAME_MASK = 0x400;

    public boolean hasLegacyTopicName() {
        return (_bitField0 & _LEGACY_TOPIC_NAME_MASK) != 0;
    }

    public String getLegacyTopicName() {
        if (!hasLegacyTopicName()) {
            return "";
        }

        if (legacyTopicName == null) {
            legacyTopicName = LightProtoCodec.readString(_parsedBuffer, _legacyTopicNameBufferIdx,
                    _legacyTopicNameBufferLen);
        }
        return legacyTopicName;
    }

    public SegmentInfoProto setLegacyTopicName(String legacyTopicName) {
        this.legacyTopicName = legacyTopicName;
        this._bitField0 |= _LEGACY_TOPIC_NAME_MASK;
        this._legacyTopicNameBufferIdx = -1;
        this._legacyTopicNameBufferLen = LightProtoCodec.computeStringUTF8Size(legacyTopicName);
        _cachedSize = -1;
        return this;
    }

    public SegmentInfoProto clearLegacyTopicName() {
        _bitField0 &= ~_LEGACY_TOPIC_NAME_MASK;
        legacyTopicName = null;
        this._legacyTopicNameBufferIdx = -1;
        this._legacyTopicNameBufferLen = -1;
        return this;
    }

    private int _bitField0;

    // bitfield mask
    private static final int _REQUIRED_FIELDS_MASK0 = 0x14f;

    public SegmentInfoProto() {
    }

    private int _cachedSize;

    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(final ByteBuf _b) {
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
        _addr = LightProtoCodec.writeRawByte(_base, _addr, _SEGMENT_ID_TAG);
        _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, segmentId);
        _addr = LightProtoCodec.writeRawByte(_base, _addr, _HASH_START_TAG);
        _addr = LightProtoCodec.writeRawVarInt(_base, _addr, hashStart);
        _addr = LightProtoCodec.writeRawByte(_base, _addr, _HASH_END_TAG);
        _addr = LightProtoCodec.writeRawVarInt(_base, _addr, hashEnd);
        _addr = LightProtoCodec.writeRawByte(_base, _addr, _STATE_TAG);
        _addr = LightProtoCodec.writeRawVarInt(_base, _addr, state.getValue());
        // write repeated uint64 parent_ids (not packed)
        for (int i = 0; i < _parentIdsCount; ++i) {
            long _item = parentIds[i];
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _PARENT_IDS_TAG);
            _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, _item);
        }
        // write repeated uint64 child_ids (not packed)
        for (int i = 0; i < _childIdsCount; ++i) {
            long _item = childIds[i];
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _CHILD_IDS_TAG);
            _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, _item);
        }
        _addr = LightProtoCodec.writeRawByte(_base, _addr, _CREATED_AT_EPOCH_TAG);
        _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, createdAtEpoch);
        // write optional uint64 sealed_at_epoch
        if (hasSealedAtEpoch()) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _SEALED_AT_EPOCH_TAG);
            _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, sealedAtEpoch);
        }
        _addr = LightProtoCodec.writeRawByte(_base, _addr, _CREATED_AT_MS_TAG);
        _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, createdAtMs);
        // write optional uint64 sealed_at_ms
        if (hasSealedAtMs()) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _SEALED_AT_MS_TAG);
            _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, sealedAtMs);
        }
        // write optional string legacy_topic_name
        if (hasLegacyTopicName()) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _LEGACY_TOPIC_NAME_TAG);

            // Write length
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _legacyTopicNameBufferLen);
            if (this._legacyTopicNameBufferIdx == -1) {
                long _r = LightProtoCodec.writeRawString(_base, _addr, legacyTopicName, _legacyTopicNameBufferLen);
                if (_r >= 0) {
                    _addr = _r;
                } else {
                    // Fallback
                    _b.writerIndex((int) (_addr - _baseOffset));
                    LightProtoCodec.writeString(_b, legacyTopicName, _legacyTopicNameBufferLen);
                    _addr = _baseOffset + _b.writerIndex();
                }
            } else {
                // Write raw UTF8 bytes
                _b.writerIndex((int) (_addr - _baseOffset));
                this._parsedBuffer.getBytes(this._legacyTopicNameBufferIdx, _b, _legacyTopicNameBufferLen);
                _addr = _baseOffset + _b.writerIndex();
            }
        }

        _b.writerIndex(_writeIdx + _serializedSize);
        return _serializedSize;
    }

    @Override
    public int getSerializedSize() {
        if (_cachedSize > -1) {
            return _cachedSize;
        }

        int _size = 0;
        _size += _SEGMENT_ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(segmentId);
        _size += _HASH_START_TAG_SIZE;
        _size += LightProtoCodec.computeVarIntSize(hashStart);
        _size += _HASH_END_TAG_SIZE;
        _size += LightProtoCodec.computeVarIntSize(hashEnd);
        _size += _STATE_TAG_SIZE;
        _size += LightProtoCodec.computeVarIntSize(state.getValue());
        for (int i = 0; i < _parentIdsCount; ++i) {
            long _item = parentIds[i];
            _size += _PARENT_IDS_TAG_SIZE;
            _size += LightProtoCodec.computeVarInt64Size(_item);
        }
        for (int i = 0; i < _childIdsCount; ++i) {
            long _item = childIds[i];
            _size += _CHILD_IDS_TAG_SIZE;
            _size += LightProtoCodec.computeVarInt64Size(_item);
        }
        _size += _CREATED_AT_EPOCH_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(createdAtEpoch);
        if (hasSealedAtEpoch()) {
            _size += _SEALED_AT_EPOCH_TAG_SIZE;
            _size += LightProtoCodec.computeVarInt64Size(sealedAtEpoch);
        }
        _size += _CREATED_AT_MS_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(createdAtMs);
        if (hasSealedAtMs()) {
            _size += _SEALED_AT_MS_TAG_SIZE;
            _size += LightProtoCodec.computeVarInt64Size(sealedAtMs);
        }
        if (hasLegacyTopicName()) {
            _size += _LEGACY_TOPIC_NAME_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_legacyTopicNameBufferLen);
            _size += _legacyTopicNameBufferLen;
        }

        _cachedSize = _size;
        return _size;
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        clear();
        final int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            final int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
                case _SEGMENT_ID_TAG: {
                    _bitField0 |= _SEGMENT_ID_MASK;
                    this.segmentId = LightProtoCodec.readVarInt64(_buffer);
                    break;
                }
                case _HASH_START_TAG: {
                    _bitField0 |= _HASH_START_MASK;
                    this.hashStart = LightProtoCodec.readVarInt(_buffer);
                    break;
                }
                case _HASH_END_TAG: {
                    _bitField0 |= _HASH_END_MASK;
                    this.hashEnd = LightProtoCodec.readVarInt(_buffer);
                    break;
                }
                case _STATE_TAG: {
                    final SegmentState _state = SegmentState.valueOf(LightProtoCodec.readVarInt(_buffer));
                    if (_state != null) {
                        _bitField0 |= _STATE_MASK;
                        this.state = _state;
                    }
                    break;
                }
                case _PARENT_IDS_TAG: {
                    addParentId(LightProtoCodec.readVarInt64(_buffer));
                    break;
                }
                case _PARENT_IDS_TAG_PACKED: {
                    final int _parentIdSize = LightProtoCodec.readVarInt(_buffer);
                    final int _parentIdEndIdx = _buffer.readerIndex() + _parentIdSize;
                    while (_buffer.readerIndex() < _parentIdEndIdx) {
                        addParentId(LightProtoCodec.readVarInt64(_buffer));
                    }
                    break;
                }
                case _CHILD_IDS_TAG: {
                    addChildId(LightProtoCodec.readVarInt64(_buffer));
                    break;
                }
                case _CHILD_IDS_TAG_PACKED: {
                    final int _childIdSize = LightProtoCodec.readVarInt(_buffer);
                    final int _childIdEndIdx = _buffer.readerIndex() + _childIdSize;
                    while (_buffer.readerIndex() < _childIdEndIdx) {
                        addChildId(LightProtoCodec.readVarInt64(_buffer));
                    }
                    break;
                }
                case _CREATED_AT_EPOCH_TAG: {
                    _bitField0 |= _CREATED_AT_EPOCH_MASK;
                    this.createdAtEpoch = LightProtoCodec.readVarInt64(_buffer);
                    break;
                }
                case _SEALED_AT_EPOCH_TAG: {
                    _bitField0 |= _SEALED_AT_EPOCH_MASK;
                    this.sealedAtEpoch = LightProtoCodec.readVarInt64(_buffer);
                    break;
                }
                case _CREATED_AT_MS_TAG: {
                    _bitField0 |= _CREATED_AT_MS_MASK;
                    this.createdAtMs = LightProtoCodec.readVarInt64(_buffer);
                    break;
                }
                case _SEALED_AT_MS_TAG: {
                    _bitField0 |= _SEALED_AT_MS_MASK;
                    this.sealedAtMs = LightProtoCodec.readVarInt64(_buffer);
                    break;
                }
                case _LEGACY_TOPIC_NAME_TAG: {
                    _bitField0 |= _LEGACY_TOPIC_NAME_MASK;
                    this._legacyTopicNameBufferLen = LightProtoCodec.readVarInt(_buffer);
                    this._legacyTopicNameBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_legacyTopicNameBufferLen);
                    break;
                }
                default: {
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                }
            }
        }
        checkRequiredFields();
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        this._parsedBuffer = _buffer;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    public SegmentInfoProto clear() {
        segmentId = 0L;
        hashStart = 0;
        hashEnd = 0;
        state = SegmentState.valueOf(0);
        _parentIdsCount = 0;
        _childIdsCount = 0;
        createdAtEpoch = 0L;
        sealedAtEpoch = 0L;
        createdAtMs = 0L;
        sealedAtMs = 0L;
        legacyTopicName = null;
        _legacyTopicNameBufferIdx = -1;
        _legacyTopicNameBufferLen = -1;
        _parsedBuffer = null;
        _cachedSize = -1;

        _bitField0 = 0;
        return this;
    }

    public SegmentInfoProto copyFrom(SegmentInfoProto _other) {
        _cachedSize = -1;
        if (_other.hasSegmentId()) {
            setSegmentId(_other.segmentId);
        }
        if (_other.hasHashStart()) {
            setHashStart(_other.hashStart);
        }
        if (_other.hasHashEnd()) {
            setHashEnd(_other.hashEnd);
        }
        if (_other.hasState()) {
            setState(_other.state);
        }
        for (int i = 0; i < _other.getParentIdsCount(); i++) {
            addParentId(_other.getParentIdAt(i));
        }
        for (int i = 0; i < _other.getChildIdsCount(); i++) {
            addChildId(_other.getChildIdAt(i));
        }
        if (_other.hasCreatedAtEpoch()) {
            setCreatedAtEpoch(_other.createdAtEpoch);
        }
        if (_other.hasSealedAtEpoch()) {
            setSealedAtEpoch(_other.sealedAtEpoch);
        }
        if (_other.hasCreatedAtMs()) {
            setCreatedAtMs(_other.createdAtMs);
        }
        if (_other.hasSealedAtMs()) {
            setSealedAtMs(_other.sealedAtMs);
        }
        if (_other.hasLegacyTopicName()) {
            setLegacyTopicName(_other.getLegacyTopicName());
        }

        return this;
    }

    @Override
    public void materialize() {
        if (_legacyTopicNameBufferIdx >= 0) {
            legacyTopicName = LightProtoCodec.readString(_parsedBuffer, _legacyTopicNameBufferIdx,
                    _legacyTopicNameBufferLen);
            _legacyTopicNameBufferIdx = -1;
        }

        _parsedBuffer = null;
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (!(_o instanceof SegmentInfoProto)) {
            return false;
        }
        SegmentInfoProto _other = (SegmentInfoProto) _o;
        if (_bitField0 != _other._bitField0) {
            return false;
        }
        if (hasSegmentId() && segmentId != _other.segmentId) {
            return false;
        }
        if (hasHashStart() && hashStart != _other.hashStart) {
            return false;
        }
        if (hasHashEnd() && hashEnd != _other.hashEnd) {
            return false;
        }
        if (hasState() && state != _other.state) {
            return false;
        }
        if (_parentIdsCount != _other._parentIdsCount) {
            return false;
        }
        for (int _i = 0; _i < _parentIdsCount; ++_i) {
            if (parentIds[_i] != _other.parentIds[_i]) {
                return false;
            }
        }
        if (_childIdsCount != _other._childIdsCount) {
            return false;
        }
        for (int _i = 0; _i < _childIdsCount; ++_i) {
            if (childIds[_i] != _other.childIds[_i]) {
                return false;
            }
        }
        if (hasCreatedAtEpoch() && createdAtEpoch != _other.createdAtEpoch) {
            return false;
        }
        if (hasSealedAtEpoch() && sealedAtEpoch != _other.sealedAtEpoch) {
            return false;
        }
        if (hasCreatedAtMs() && createdAtMs != _other.createdAtMs) {
            return false;
        }
        if (hasSealedAtMs() && sealedAtMs != _other.sealedAtMs) {
            return false;
        }
        if (hasLegacyTopicName() && !Objects.equals(getLegacyTopicName(), _other.getLegacyTopicName())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _h = 0;
        _h = 31 * _h + _bitField0;
        if (hasSegmentId()) {
            _h = 31 * _h + Long.hashCode(segmentId);
        }
        if (hasHashStart()) {
            _h = 31 * _h + hashStart;
        }
        if (hasHashEnd()) {
            _h = 31 * _h + hashEnd;
        }
        if (hasState()) {
            _h = 31 * _h + state.getValue();
        }
        _h = 31 * _h + _parentIdsCount;
        for (int _i = 0; _i < _parentIdsCount; ++_i) {
            _h = 31 * _h + Long.hashCode(parentIds[_i]);
        }
        _h = 31 * _h + _childIdsCount;
        for (int _i = 0; _i < _childIdsCount; ++_i) {
            _h = 31 * _h + Long.hashCode(childIds[_i]);
        }
        if (hasCreatedAtEpoch()) {
            _h = 31 * _h + Long.hashCode(createdAtEpoch);
        }
        if (hasSealedAtEpoch()) {
            _h = 31 * _h + Long.hashCode(sealedAtEpoch);
        }
        if (hasCreatedAtMs()) {
            _h = 31 * _h + Long.hashCode(createdAtMs);
        }
        if (hasSealedAtMs()) {
            _h = 31 * _h + Long.hashCode(sealedAtMs);
        }
        if (hasLegacyTopicName()) {
            _h = 31 * _h + Objects.hashCode(getLegacyTopicName());
        }
        return _h;
    }

    public byte[] toByteArray() {
        final byte[] a = new byte[getSerializedSize()];
        ByteBuf b = Unpooled.wrappedBuffer(a).writerIndex(0);
        writeTo(b);
        return a;
    }

    @Override
    public void parseFrom(byte[] a) {
        ByteBuf b = Unpooled.wrappedBuffer(a);
        parseFrom(b, b.readableBytes());
    }

}
