/*
 * Holds one segment record as a protobuf message: six required scalar fields, three optional ones,
 * an optional string and three repeated numeric lists, with its own binary encoder and decoder
 * over Netty ByteBuf, byte arrays and NIO ByteBuffers. Presence of each singular field is one bit
 * in _bitField0, so getters return a default while the bit is clear, and every mutator resets
 * _cachedSize so the next size query recomputes. Output flows writeTo, then getSerializedSize,
 * then one of the two _writeTo overloads, which demand all required bits and emit fields in
 * field-number order. parseFrom clears the instance, accepts tags in any order and keeps a
 * reference to the source buffer so the topic name is decoded only on demand. materialize decodes
 * it and drops that reference.
 */
package org.apache.pulsar.common.api.proto;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

/**
 * Instances are mutable and meant for reuse through clear and parseFrom; no method here
 * synchronizes, so one instance must not be shared across threads while it changes.
 */
public final class SegmentInfoProto implements LightProtoCodec.LightProtoMessage {
    private long segmentId;
    public boolean hasSegmentId() {
        return (_bitField0 & _SEGMENT_ID_MASK) != 0;
    }

    /**
     * Returns 0 whenever the presence bit is clear, even if the field still holds an older value,
     * because the clear methods only drop the bit and leave the field itself untouched.
     */
    public long getSegmentId() {
        if ((_bitField0 & _SEGMENT_ID_MASK) == 0) {
            return 0L;
        }
        return segmentId;
    }

    /**
     * Setters store the value, raise the presence bit and set _cachedSize to -1, so a size
     * computed earlier is never reused after a change; they return this so calls can be chained.
     */
    public SegmentInfoProto setSegmentId(long value) {
        segmentId = value;
        _bitField0 |= _SEGMENT_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    public SegmentInfoProto clearSegmentId() {
        _bitField0 &= ~_SEGMENT_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    private int hashStart;
    public boolean hasHashStart() {
        return (_bitField0 & _HASH_START_MASK) != 0;
    }

    public int getHashStart() {
        if ((_bitField0 & _HASH_START_MASK) == 0) {
            return 0;
        }
        return hashStart;
    }

    public SegmentInfoProto setHashStart(int value) {
        hashStart = value;
        _bitField0 |= _HASH_START_MASK;
        _cachedSize = -1;
        return this;
    }

    public SegmentInfoProto clearHashStart() {
        _bitField0 &= ~_HASH_START_MASK;
        _cachedSize = -1;
        return this;
    }

    private int hashEnd;
    public boolean hasHashEnd() {
        return (_bitField0 & _HASH_END_MASK) != 0;
    }

    public int getHashEnd() {
        if ((_bitField0 & _HASH_END_MASK) == 0) {
            return 0;
        }
        return hashEnd;
    }

    public SegmentInfoProto setHashEnd(int value) {
        hashEnd = value;
        _bitField0 |= _HASH_END_MASK;
        _cachedSize = -1;
        return this;
    }

    public SegmentInfoProto clearHashEnd() {
        _bitField0 &= ~_HASH_END_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * Starts at SegmentState.valueOf(0), the same value getState returns while the bit is clear,
     * so the field never holds null before the first parse or set.
     */
    private SegmentState state = SegmentState.valueOf(0);
    public boolean hasState() {
        return (_bitField0 & _STATE_MASK) != 0;
    }

    /**
     * Once the bit is set, the stored enum is returned as it is; parseFrom only sets the bit when
     * the decoded number maps to a SegmentState.
     */
    public SegmentState getState() {
        if ((_bitField0 & _STATE_MASK) == 0) {
            return SegmentState.valueOf(0);
        }
        return state;
    }

    public SegmentInfoProto setState(SegmentState value) {
        state = value;
        _bitField0 |= _STATE_MASK;
        _cachedSize = -1;
        return this;
    }

    public SegmentInfoProto clearState() {
        _bitField0 &= ~_STATE_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * Repeated fields have no presence bit; the list is considered empty exactly when its count is
     * 0, and only slots below the count are meaningful.
     */
    private long[] parentIds = null;
    private int _parentIdsCount = 0;
    public int getParentIdsCount() {
        return _parentIdsCount;
    }

    /**
     * Bounds are checked against the count, not the array length, so slots left over after
     * clearParentIds or from doubling can never be read.
     */
    public long getParentIdAt(int index) {
        if (index < 0 || index >= _parentIdsCount) {
            throw new IndexOutOfBoundsException("Index " + index + " is out of the list size ("
                + _parentIdsCount + ") for field 'parent_ids'");
        }
        return parentIds[index];
    }

    /**
     * The array starts with room for 4 values and doubles when full: adding a fifth id copies it
     * into an array of 8, and a ninth into one of 16.
     */
    public void addParentId(long value) {
        if (parentIds == null) {
            parentIds = new long[4];
        }
        // Because the array starts at length 4, _parentIdsCount is never 0 here, so doubling
        // always grows the array.
        if (parentIds.length == _parentIdsCount) {
            parentIds = Arrays.copyOf(parentIds, _parentIdsCount * 2);
        }
        _cachedSize = -1;
        parentIds[_parentIdsCount++] = value;
    }

    /**
     * Only the count is reset; the array is kept, so refilling the instance reuses its capacity
     * without allocating.
     */
    public SegmentInfoProto clearParentIds() {
        _parentIdsCount = 0;
        _cachedSize = -1;
        return this;
    }

    private long[] childIds = null;
    private int _childIdsCount = 0;
    public int getChildIdsCount() {
        return _childIdsCount;
    }

    public long getChildIdAt(int index) {
        if (index < 0 || index >= _childIdsCount) {
            throw new IndexOutOfBoundsException("Index " + index + " is out of the list size ("
                + _childIdsCount + ") for field 'child_ids'");
        }
        return childIds[index];
    }

    /**
     * Grows exactly like addParentId: capacity 4 on first use, then doubling each time the count
     * reaches the array length.
     */
    public void addChildId(long value) {
        if (childIds == null) {
            childIds = new long[4];
        }
        if (childIds.length == _childIdsCount) {
            childIds = Arrays.copyOf(childIds, _childIdsCount * 2);
        }
        _cachedSize = -1;
        childIds[_childIdsCount++] = value;
    }

    public SegmentInfoProto clearChildIds() {
        _childIdsCount = 0;
        _cachedSize = -1;
        return this;
    }

    private long createdAtEpoch;
    public boolean hasCreatedAtEpoch() {
        return (_bitField0 & _CREATED_AT_EPOCH_MASK) != 0;
    }

    public long getCreatedAtEpoch() {
        if ((_bitField0 & _CREATED_AT_EPOCH_MASK) == 0) {
            return 0L;
        }
        return createdAtEpoch;
    }

    public SegmentInfoProto setCreatedAtEpoch(long value) {
        createdAtEpoch = value;
        _bitField0 |= _CREATED_AT_EPOCH_MASK;
        _cachedSize = -1;
        return this;
    }

    public SegmentInfoProto clearCreatedAtEpoch() {
        _bitField0 &= ~_CREATED_AT_EPOCH_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * Optional: the writers emit this field only while its bit is set, unlike the creation epoch,
     * which is required.
     */
    private long sealedAtEpoch;
    public boolean hasSealedAtEpoch() {
        return (_bitField0 & _SEALED_AT_EPOCH_MASK) != 0;
    }

    public long getSealedAtEpoch() {
        if ((_bitField0 & _SEALED_AT_EPOCH_MASK) == 0) {
            return 0L;
        }
        return sealedAtEpoch;
    }

    public SegmentInfoProto setSealedAtEpoch(long value) {
        sealedAtEpoch = value;
        _bitField0 |= _SEALED_AT_EPOCH_MASK;
        _cachedSize = -1;
        return this;
    }

    public SegmentInfoProto clearSealedAtEpoch() {
        _bitField0 &= ~_SEALED_AT_EPOCH_MASK;
        _cachedSize = -1;
        return this;
    }

    private long createdAtMs;
    public boolean hasCreatedAtMs() {
        return (_bitField0 & _CREATED_AT_MS_MASK) != 0;
    }

    public long getCreatedAtMs() {
        if ((_bitField0 & _CREATED_AT_MS_MASK) == 0) {
            return 0L;
        }
        return createdAtMs;
    }

    public SegmentInfoProto setCreatedAtMs(long value) {
        createdAtMs = value;
        _bitField0 |= _CREATED_AT_MS_MASK;
        _cachedSize = -1;
        return this;
    }

    public SegmentInfoProto clearCreatedAtMs() {
        _bitField0 &= ~_CREATED_AT_MS_MASK;
        _cachedSize = -1;
        return this;
    }

    private long sealedAtMs;
    public boolean hasSealedAtMs() {
        return (_bitField0 & _SEALED_AT_MS_MASK) != 0;
    }

    public long getSealedAtMs() {
        if ((_bitField0 & _SEALED_AT_MS_MASK) == 0) {
            return 0L;
        }
        return sealedAtMs;
    }

    public SegmentInfoProto setSealedAtMs(long value) {
        sealedAtMs = value;
        _bitField0 |= _SEALED_AT_MS_MASK;
        _cachedSize = -1;
        return this;
    }

    public SegmentInfoProto clearSealedAtMs() {
        _bitField0 &= ~_SEALED_AT_MS_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * Either a Java string, or a location in _parsedBuffer that has not been decoded yet; a buffer
     * index of -1 means the string is the source of the bytes.
     */
    private String legacyTopicName;
    /**
     * Offset of the UTF-8 bytes inside _parsedBuffer after a parse, or -1 when the value came from
     * setLegacyTopicName or has been materialized.
     */
    private int _legacyTopicNameBufferIdx = -1;
    /**
     * Byte length of the UTF-8 encoding, whichever source holds it; the size computation and both
     * writers use it as the length prefix.
     */
    private int _legacyTopicNameBufferLen = -1;
    public boolean hasLegacyTopicName() {
        return (_bitField0 & _LEGACY_TOPIC_NAME_MASK) != 0;
    }

    /**
     * Returns an empty string while the bit is clear. After a parse, the first call decodes the
     * bytes from _parsedBuffer and caches the string, so that buffer must still hold the same
     * bytes at that moment.
     */
    public String getLegacyTopicName() {
        if ((_bitField0 & _LEGACY_TOPIC_NAME_MASK) == 0) {
            return "";
        }
        if (legacyTopicName == null) {
            legacyTopicName = LightProtoCodec.readString(
                _parsedBuffer, _legacyTopicNameBufferIdx, _legacyTopicNameBufferLen);
        }
        return legacyTopicName;
    }

    /**
     * Computing the UTF-8 length once here lets getSerializedSize and the writers use it without
     * encoding the string again; the index of -1 makes the writers encode from the string.
     */
    public SegmentInfoProto setLegacyTopicName(String value) {
        legacyTopicName = value;
        _bitField0 |= _LEGACY_TOPIC_NAME_MASK;
        _legacyTopicNameBufferIdx = -1;
        _legacyTopicNameBufferLen = LightProtoCodec.computeStringUTF8Size(value);
        _cachedSize = -1;
        return this;
    }

    /**
     * Only the bit is dropped; the string and buffer offsets remain but stay invisible until the
     * field is set again.
     */
    public SegmentInfoProto clearLegacyTopicName() {
        _bitField0 &= ~_LEGACY_TOPIC_NAME_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * Holds signed ints but is written with the unsigned varint helper and read back with
     * readVarInt, the same pairing used for the two hash bounds.
     */
    private int[] entryBucketSplits = null;
    private int _entryBucketSplitsCount = 0;
    public int getEntryBucketSplitsCount() {
        return _entryBucketSplitsCount;
    }

    public int getEntryBucketSplitAt(int index) {
        if (index < 0 || index >= _entryBucketSplitsCount) {
            throw new IndexOutOfBoundsException("Index " + index + " is out of the list size ("
                + _entryBucketSplitsCount + ") for field 'entry_bucket_splits'");
        }
        return entryBucketSplits[index];
    }

    public void addEntryBucketSplit(int value) {
        if (entryBucketSplits == null) {
            entryBucketSplits = new int[4];
        }
        if (entryBucketSplits.length == _entryBucketSplitsCount) {
            entryBucketSplits = Arrays.copyOf(entryBucketSplits, _entryBucketSplitsCount * 2);
        }
        _cachedSize = -1;
        entryBucketSplits[_entryBucketSplitsCount++] = value;
    }

    public SegmentInfoProto clearEntryBucketSplits() {
        _entryBucketSplitsCount = 0;
        _cachedSize = -1;
        return this;
    }

    /**
     * One presence bit per singular field. Bits 0 to 3 belong to fields 1 to 4 and bits 6 to 10 to
     * fields 7 to 11; the repeated fields 5, 6 and 12 get no bit.
     */
    private int _bitField0;
    private static final int _SEGMENT_ID_FIELD_NUMBER = 1;
    /**
     * A protobuf tag is the field number shifted left by 3, ORed with the wire type: 8 is field 1
     * with wire type 0 (varint). Every tag here is below 128, so it fits in one varint byte, which
     * is why the writers emit tags with writeRawByte.
     */
    private static final int _SEGMENT_ID_TAG = 8;
    private static final int _SEGMENT_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_SEGMENT_ID_TAG);
    private static final int _SEGMENT_ID_MASK = 0x1 << 0;
    private static final int _HASH_START_FIELD_NUMBER = 2;
    private static final int _HASH_START_TAG = 16;
    private static final int _HASH_START_TAG_SIZE = LightProtoCodec.computeVarIntSize(_HASH_START_TAG);
    private static final int _HASH_START_MASK = 0x1 << 1;
    private static final int _HASH_END_FIELD_NUMBER = 3;
    private static final int _HASH_END_TAG = 24;
    private static final int _HASH_END_TAG_SIZE = LightProtoCodec.computeVarIntSize(_HASH_END_TAG);
    private static final int _HASH_END_MASK = 0x1 << 2;
    private static final int _STATE_FIELD_NUMBER = 4;
    private static final int _STATE_TAG = 32;
    private static final int _STATE_TAG_SIZE = LightProtoCodec.computeVarIntSize(_STATE_TAG);
    private static final int _STATE_MASK = 0x1 << 3;
    private static final int _PARENT_IDS_FIELD_NUMBER = 5;
    private static final int _PARENT_IDS_TAG = 40;
    private static final int _PARENT_IDS_TAG_SIZE = LightProtoCodec.computeVarIntSize(_PARENT_IDS_TAG);
    /**
     * 42 is field 5 with wire type 2, the length-delimited packed form of the list. It is accepted
     * by parseFrom but never written, because the writers use one tag per element.
     */
    private static final int _PARENT_IDS_TAG_PACKED = 42;
    private static final int _CHILD_IDS_FIELD_NUMBER = 6;
    private static final int _CHILD_IDS_TAG = 48;
    private static final int _CHILD_IDS_TAG_SIZE = LightProtoCodec.computeVarIntSize(_CHILD_IDS_TAG);
    private static final int _CHILD_IDS_TAG_PACKED = 50;
    private static final int _CREATED_AT_EPOCH_FIELD_NUMBER = 7;
    private static final int _CREATED_AT_EPOCH_TAG = 56;
    private static final int _CREATED_AT_EPOCH_TAG_SIZE
            = LightProtoCodec.computeVarIntSize(_CREATED_AT_EPOCH_TAG);
    private static final int _CREATED_AT_EPOCH_MASK = 0x1 << 6;
    private static final int _SEALED_AT_EPOCH_FIELD_NUMBER = 8;
    private static final int _SEALED_AT_EPOCH_TAG = 64;
    private static final int _SEALED_AT_EPOCH_TAG_SIZE
            = LightProtoCodec.computeVarIntSize(_SEALED_AT_EPOCH_TAG);
    private static final int _SEALED_AT_EPOCH_MASK = 0x1 << 7;
    private static final int _CREATED_AT_MS_FIELD_NUMBER = 9;
    private static final int _CREATED_AT_MS_TAG = 72;
    private static final int _CREATED_AT_MS_TAG_SIZE
            = LightProtoCodec.computeVarIntSize(_CREATED_AT_MS_TAG);
    private static final int _CREATED_AT_MS_MASK = 0x1 << 8;
    private static final int _SEALED_AT_MS_FIELD_NUMBER = 10;
    private static final int _SEALED_AT_MS_TAG = 80;
    private static final int _SEALED_AT_MS_TAG_SIZE
            = LightProtoCodec.computeVarIntSize(_SEALED_AT_MS_TAG);
    private static final int _SEALED_AT_MS_MASK = 0x1 << 9;
    private static final int _LEGACY_TOPIC_NAME_FIELD_NUMBER = 11;
    private static final int _LEGACY_TOPIC_NAME_TAG = 90;
    private static final int _LEGACY_TOPIC_NAME_TAG_SIZE
            = LightProtoCodec.computeVarIntSize(_LEGACY_TOPIC_NAME_TAG);
    private static final int _LEGACY_TOPIC_NAME_MASK = 0x1 << 10;
    private static final int _ENTRY_BUCKET_SPLITS_FIELD_NUMBER = 12;
    private static final int _ENTRY_BUCKET_SPLITS_TAG = 96;
    private static final int _ENTRY_BUCKET_SPLITS_TAG_SIZE
            = LightProtoCodec.computeVarIntSize(_ENTRY_BUCKET_SPLITS_TAG);
    /**
     * Packed form of field 12 (12 shifted left by 3, then ORed with 2); as with the other lists,
     * it is only ever read.
     */
    private static final int _ENTRY_BUCKET_SPLITS_TAG_PACKED = 98;


    /**
     * The six fields that checkRequiredFields demands and that both writers emit without checking
     * their bits: segment id, both hash bounds, state, creation epoch and creation time in ms.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = 0
            | _SEGMENT_ID_MASK
            | _HASH_START_MASK
            | _HASH_END_MASK
            | _STATE_MASK
            | _CREATED_AT_EPOCH_MASK
            | _CREATED_AT_MS_MASK;

    /**
     * Every singular field's bit. equals first requires two instances to agree on which of these
     * are present, and hashCode mixes the same bits in first.
     */
    private static final int _PRESENCE_CMP_MASK0 = 0
            | _SEGMENT_ID_MASK
            | _HASH_START_MASK
            | _HASH_END_MASK
            | _STATE_MASK
            | _CREATED_AT_EPOCH_MASK
            | _SEALED_AT_EPOCH_MASK
            | _CREATED_AT_MS_MASK
            | _SEALED_AT_MS_MASK
            | _LEGACY_TOPIC_NAME_MASK;


    // Transient
    private int _cachedSize;
    /**
     * Reusable output array for writeTo when it cannot write straight into the target buffer's
     * memory; it is kept only while at most 1 MiB.
     */
    private byte[] _scratch;
    /**
     * Source buffer of the last parse. The lazily decoded topic name and the byte copy in _writeTo
     * read from it, so it must stay unchanged and unreleased until materialize or clear drops it.
     */
    private ByteBuf _parsedBuffer;

    /**
     * Picks one of three output paths and returns the byte count. A heap buffer is written in
     * place through its backing array. A single-NIO-buffer target is written in place only above
     * 512 bytes. All other cases encode into a scratch array and copy it with writeBytes.
     */
    @Override
    public int writeTo(ByteBuf b) {
        int size = getSerializedSize();
        // This test mirrors the two in-place branches below: they write into memory directly and
        // move the writer index by hand, so capacity must be ensured first, whereas writeBytes in
        // the scratch branch grows the buffer itself.
        if (b.hasArray() || size > 512 && b.nioBufferCount() == 1) {
            b.ensureWritable(size);
        }

        if (b.hasArray()) {
            int writeIdx = b.writerIndex();
            // arrayOffset is added because a heap ByteBuf may start partway into its backing
            // array.
            _writeTo(b.array(), b.arrayOffset() + writeIdx);
            b.writerIndex(writeIdx + size);
        } else if (size > 512 && b.nioBufferCount() == 1) {
            int writeIdx = b.writerIndex();
            ByteBuffer nioBuf = b.internalNioBuffer(writeIdx, size);
            _writeTo(nioBuf, nioBuf.position());
            b.writerIndex(writeIdx + size);
        } else {
            // Capping the kept array at 1 MiB means one very large message does not leave a large
            // array held by this instance after the call.
            byte[] array = LightProtoCodec.scratchFor(_scratch, size);
            if (array.length <= 1024 * 1024) {
                _scratch = array;
            }
            _writeTo(array, 0);
            b.writeBytes(array, 0, size);
        }

        return size;
    }

    /**
     * Encodes at off into a byte array that must already have room for getSerializedSize bytes,
     * and returns the offset just past the last byte written. Unset optional fields and empty
     * lists produce no bytes.
     */
    @Override
    public int _writeTo(byte[] b, int off) {
        // Required fields are written below without testing their bits, so this check is what
        // prevents a message missing one of them from being written with stale or default values.
        checkRequiredFields();
        off = LightProtoCodec.writeRawByte(b, off, _SEGMENT_ID_TAG);
        off = LightProtoCodec.writeRawVarInt64(b, off, segmentId);
        off = LightProtoCodec.writeRawByte(b, off, _HASH_START_TAG);
        off = LightProtoCodec.writeRawVarUInt(b, off, hashStart);
        off = LightProtoCodec.writeRawByte(b, off, _HASH_END_TAG);
        off = LightProtoCodec.writeRawVarUInt(b, off, hashEnd);
        off = LightProtoCodec.writeRawByte(b, off, _STATE_TAG);
        off = LightProtoCodec.writeRawVarInt(b, off, state.getValue());

        // Each list element gets its own tag followed by its varint; for ids 7 and 300 that is
        // tag, 1 byte, tag, 2 bytes, 6 bytes in all.
        for (int i = 0; i < _parentIdsCount; i++) {
            long _item = parentIds[i];
            off = LightProtoCodec.writeRawByte(b, off, _PARENT_IDS_TAG);
            off = LightProtoCodec.writeRawVarInt64(b, off, _item);
        }
        for (int i = 0; i < _childIdsCount; i++) {
            long _item = childIds[i];
            off = LightProtoCodec.writeRawByte(b, off, _CHILD_IDS_TAG);
            off = LightProtoCodec.writeRawVarInt64(b, off, _item);
        }
        off = LightProtoCodec.writeRawByte(b, off, _CREATED_AT_EPOCH_TAG);
        off = LightProtoCodec.writeRawVarInt64(b, off, createdAtEpoch);
        // Optional fields are guarded by their bit here and in getSerializedSize in the same way,
        // so the written length always matches the computed size.
        if (hasSealedAtEpoch()) {
            off = LightProtoCodec.writeRawByte(b, off, _SEALED_AT_EPOCH_TAG);
            off = LightProtoCodec.writeRawVarInt64(b, off, sealedAtEpoch);
        }
        off = LightProtoCodec.writeRawByte(b, off, _CREATED_AT_MS_TAG);
        off = LightProtoCodec.writeRawVarInt64(b, off, createdAtMs);
        if (hasSealedAtMs()) {
            off = LightProtoCodec.writeRawByte(b, off, _SEALED_AT_MS_TAG);
            off = LightProtoCodec.writeRawVarInt64(b, off, sealedAtMs);
        }
        if (hasLegacyTopicName()) {
            off = LightProtoCodec.writeRawByte(b, off, _LEGACY_TOPIC_NAME_TAG);
            // The length prefix is written before either source is chosen, using the byte length
            // recorded by the setter or the parse.
            off = LightProtoCodec.writeRawVarInt(b, off, _legacyTopicNameBufferLen);
            // An index of -1 means the bytes come from the string itself; otherwise the original
            // UTF-8 bytes are copied from the parsed buffer without decoding.
            if (_legacyTopicNameBufferIdx == -1) {
                off = LightProtoCodec.writeRawString(b, off, legacyTopicName, _legacyTopicNameBufferLen);
            } else {
                off = LightProtoCodec.copyRawBytes(_parsedBuffer, _legacyTopicNameBufferIdx, b, off,
                    _legacyTopicNameBufferLen);
            }
        }

        for (int i = 0; i < _entryBucketSplitsCount; i++) {
            int _item = entryBucketSplits[i];
            off = LightProtoCodec.writeRawByte(b, off, _ENTRY_BUCKET_SPLITS_TAG);
            off = LightProtoCodec.writeRawVarUInt(b, off, _item);
        }

        return off;
    }

    /**
     * Same field order and encoding as the byte-array overload, writing into a NIO ByteBuffer at
     * absolute offset off; the two must be changed together to keep output identical.
     */
    public int _writeTo(ByteBuffer b, int off) {
        checkRequiredFields();
        off = LightProtoCodec.writeRawByte(b, off, _SEGMENT_ID_TAG);
        off = LightProtoCodec.writeRawVarInt64(b, off, segmentId);
        off = LightProtoCodec.writeRawByte(b, off, _HASH_START_TAG);
        off = LightProtoCodec.writeRawVarUInt(b, off, hashStart);
        off = LightProtoCodec.writeRawByte(b, off, _HASH_END_TAG);
        off = LightProtoCodec.writeRawVarUInt(b, off, hashEnd);
        off = LightProtoCodec.writeRawByte(b, off, _STATE_TAG);
        off = LightProtoCodec.writeRawVarInt(b, off, state.getValue());

        for (int i = 0; i < _parentIdsCount; i++) {
            long _item = parentIds[i];
            off = LightProtoCodec.writeRawByte(b, off, _PARENT_IDS_TAG);
            off = LightProtoCodec.writeRawVarInt64(b, off, _item);
        }
        for (int i = 0; i < _childIdsCount; i++) {
            long _item = childIds[i];
            off = LightProtoCodec.writeRawByte(b, off, _CHILD_IDS_TAG);
            off = LightProtoCodec.writeRawVarInt64(b, off, _item);
        }
        off = LightProtoCodec.writeRawByte(b, off, _CREATED_AT_EPOCH_TAG);
        off = LightProtoCodec.writeRawVarInt64(b, off, createdAtEpoch);
        if (hasSealedAtEpoch()) {
            off = LightProtoCodec.writeRawByte(b, off, _SEALED_AT_EPOCH_TAG);
            off = LightProtoCodec.writeRawVarInt64(b, off, sealedAtEpoch);
        }
        off = LightProtoCodec.writeRawByte(b, off, _CREATED_AT_MS_TAG);
        off = LightProtoCodec.writeRawVarInt64(b, off, createdAtMs);
        if (hasSealedAtMs()) {
            off = LightProtoCodec.writeRawByte(b, off, _SEALED_AT_MS_TAG);
            off = LightProtoCodec.writeRawVarInt64(b, off, sealedAtMs);
        }
        if (hasLegacyTopicName()) {
            off = LightProtoCodec.writeRawByte(b, off, _LEGACY_TOPIC_NAME_TAG);
            off = LightProtoCodec.writeRawVarInt(b, off, _legacyTopicNameBufferLen);
            if (_legacyTopicNameBufferIdx == -1) {
                off = LightProtoCodec.writeRawString(b, off, legacyTopicName, _legacyTopicNameBufferLen);
            } else {
                off = LightProtoCodec.copyRawBytes(_parsedBuffer, _legacyTopicNameBufferIdx, b, off,
                    _legacyTopicNameBufferLen);
            }
        }

        for (int i = 0; i < _entryBucketSplitsCount; i++) {
            int _item = entryBucketSplits[i];
            off = LightProtoCodec.writeRawByte(b, off, _ENTRY_BUCKET_SPLITS_TAG);
            off = LightProtoCodec.writeRawVarUInt(b, off, _item);
        }

        return off;
    }

    /**
     * _cachedSize encodes three states. -1 means unknown. A computed size is stored with the sign
     * bit set, so it is negative and below -1. A plain non-negative value is the byte count
     * recorded by parseFrom.
     */
    @Override
    public int getSerializedSize() {
        // Only a size this method stored itself passes this test; a parse-time size is
        // non-negative and falls through to a fresh computation.
        if (_cachedSize < -1) {
            return _cachedSize & 0x7fff_ffff;
        }

        int size = 0;
        // Worked case with only the required fields: segment id 1, hash bounds 0 and 10, a state
        // number below 128, creation epoch 1 and creation ms 1000 give six 1-byte tags plus
        // varints of 1+1+1+1+1+2 bytes, 13 bytes in all.
        size += _SEGMENT_ID_TAG_SIZE;
        size += LightProtoCodec.computeVarInt64Size(segmentId);
        size += _HASH_START_TAG_SIZE;
        size += LightProtoCodec.computeVarUIntSize(hashStart);
        size += _HASH_END_TAG_SIZE;
        size += LightProtoCodec.computeVarUIntSize(hashEnd);
        size += _STATE_TAG_SIZE;
        size += LightProtoCodec.computeVarIntSize(state.getValue());

        for (int i = 0; i < _parentIdsCount; i++) {
            long _item = parentIds[i];
            size += _PARENT_IDS_TAG_SIZE;
            size += LightProtoCodec.computeVarInt64Size(_item);
        }
        for (int i = 0; i < _childIdsCount; i++) {
            long _item = childIds[i];
            size += _CHILD_IDS_TAG_SIZE;
            size += LightProtoCodec.computeVarInt64Size(_item);
        }
        size += _CREATED_AT_EPOCH_TAG_SIZE;
        size += LightProtoCodec.computeVarInt64Size(createdAtEpoch);
        if (hasSealedAtEpoch()) {
            size += _SEALED_AT_EPOCH_TAG_SIZE;
            size += LightProtoCodec.computeVarInt64Size(sealedAtEpoch);
        }
        size += _CREATED_AT_MS_TAG_SIZE;
        size += LightProtoCodec.computeVarInt64Size(createdAtMs);
        if (hasSealedAtMs()) {
            size += _SEALED_AT_MS_TAG_SIZE;
            size += LightProtoCodec.computeVarInt64Size(sealedAtMs);
        }
        if (hasLegacyTopicName()) {
            size += _LEGACY_TOPIC_NAME_TAG_SIZE;
            size += LightProtoCodec.computeVarIntSize(_legacyTopicNameBufferLen);
            // The string adds its tag, a varint length prefix and the UTF-8 bytes; for a 20-byte
            // name that is 1 + 1 + 20 bytes.
            size += _legacyTopicNameBufferLen;
        }

        for (int i = 0; i < _entryBucketSplitsCount; i++) {
            int _item = entryBucketSplits[i];
            size += _ENTRY_BUCKET_SPLITS_TAG_SIZE;
            size += LightProtoCodec.computeVarUIntSize(_item);
        }

        // Setting the sign bit marks the value as computed here. Masking with 0x7fff_ffff recovers
        // it: a size of 13 is stored as 0x8000000D.
        _cachedSize = size | 0x8000_0000;
        return size;
    }

    /**
     * Uses the stored size when getSerializedSize computed one since the last change, and
     * otherwise computes it.
     */
    public int _sizeForWrite() {
        if (_cachedSize < -1) {
            return _cachedSize & 0x7fff_ffff;
        }

        return getSerializedSize();
    }

    /**
     * Reads exactly size bytes from the reader index, replacing all previous content. It throws
     * IndexOutOfBoundsException if the last field runs past the end, and IllegalStateException if
     * a required field is absent.
     */
    @Override
    public void parseFrom(ByteBuf b, int size) {
        clear();

        // Fields may come in any order and may repeat; a repeated singular field keeps its last
        // value, while list fields append.
        int endIdx = b.readerIndex() + size;
        boolean hasUnknownFields = false;
        while (b.readerIndex() < endIdx) {
            int tag = LightProtoCodec.readVarInt(b);
            switch(tag) {
            case _SEGMENT_ID_TAG:
                _bitField0 |= _SEGMENT_ID_MASK;
                segmentId = LightProtoCodec.readVarInt64(b);
                continue;
            case _HASH_START_TAG:
                _bitField0 |= _HASH_START_MASK;
                hashStart = LightProtoCodec.readVarInt(b);
                continue;
            case _HASH_END_TAG:
                _bitField0 |= _HASH_END_MASK;
                hashEnd = LightProtoCodec.readVarInt(b);
                continue;
            case _STATE_TAG:
                // An enum number with no SegmentState yields null. The value is then dropped and
                // the state bit stays clear, so a message whose only state value is unknown fails
                // the required-field check.
                SegmentState _state = SegmentState.valueOf(LightProtoCodec.readVarInt(b));
                if (_state != null) {
                    _bitField0 |= _STATE_MASK;
                    state = _state;
                } else {
                    hasUnknownFields = true;
                }
                continue;
            case _PARENT_IDS_TAG:
                addParentId(LightProtoCodec.readVarInt64(b));
                continue;
            case _PARENT_IDS_TAG_PACKED:
                // The packed form starts with a byte length, and ids are read until that end
                // index. For example, 3 bytes holding the varints 1 and 300 add two ids.
                int parentIdSize = LightProtoCodec.readVarInt(b);
                int parentIdEndIdx = b.readerIndex() + parentIdSize;
                while (b.readerIndex() < parentIdEndIdx) {
                    addParentId(LightProtoCodec.readVarInt64(b));
                }
                continue;
            case _CHILD_IDS_TAG:
                addChildId(LightProtoCodec.readVarInt64(b));
                continue;
            case _CHILD_IDS_TAG_PACKED:
                int childIdSize = LightProtoCodec.readVarInt(b);
                int childIdEndIdx = b.readerIndex() + childIdSize;
                while (b.readerIndex() < childIdEndIdx) {
                    addChildId(LightProtoCodec.readVarInt64(b));
                }
                continue;
            case _CREATED_AT_EPOCH_TAG:
                _bitField0 |= _CREATED_AT_EPOCH_MASK;
                createdAtEpoch = LightProtoCodec.readVarInt64(b);
                continue;
            case _SEALED_AT_EPOCH_TAG:
                _bitField0 |= _SEALED_AT_EPOCH_MASK;
                sealedAtEpoch = LightProtoCodec.readVarInt64(b);
                continue;
            case _CREATED_AT_MS_TAG:
                _bitField0 |= _CREATED_AT_MS_MASK;
                createdAtMs = LightProtoCodec.readVarInt64(b);
                continue;
            case _SEALED_AT_MS_TAG:
                _bitField0 |= _SEALED_AT_MS_MASK;
                sealedAtMs = LightProtoCodec.readVarInt64(b);
                continue;
            // The string is not decoded here: only its length and position are recorded and the
            // bytes skipped, and getLegacyTopicName or materialize decodes them later from
            // _parsedBuffer.
            case _LEGACY_TOPIC_NAME_TAG:
                _bitField0 |= _LEGACY_TOPIC_NAME_MASK;
                legacyTopicName = null;
                _legacyTopicNameBufferLen = LightProtoCodec.readVarInt(b);
                _legacyTopicNameBufferIdx = b.readerIndex();
                b.skipBytes(_legacyTopicNameBufferLen);
                continue;
            case _ENTRY_BUCKET_SPLITS_TAG:
                addEntryBucketSplit(LightProtoCodec.readVarInt(b));
                continue;
            case _ENTRY_BUCKET_SPLITS_TAG_PACKED:
                int entryBucketSplitSize = LightProtoCodec.readVarInt(b);
                int entryBucketSplitEndIdx = b.readerIndex() + entryBucketSplitSize;
                while (b.readerIndex() < entryBucketSplitEndIdx) {
                    addEntryBucketSplit(LightProtoCodec.readVarInt(b));
                }
                continue;
            // Unknown tags are skipped according to their wire type and are not kept, so writing
            // this instance again would omit them.
            default:
                hasUnknownFields = true;
                LightProtoCodec.skipUnknownField(tag, b);
            }
        }

        // Checked only after the loop, so a field that ran past size has already been consumed
        // from the buffer when this throws.
        if (b.readerIndex() > endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }

        checkRequiredFields();
        // The input byte count is only recorded when re-encoding would give the same length;
        // skipped fields or an unknown enum value would make the output shorter than size.
        if (!hasUnknownFields) {
            _cachedSize = size;
        }
        // Set last, after all checks pass, so a failed parse leaves the reference cleared by clear
        // rather than pointing at a rejected buffer.
        _parsedBuffer = b;
    }

    /**
     * Also true for a size recorded by parseFrom, which getSerializedSize itself does not reuse.
     */
    public boolean _isSizeCached() {
        return _cachedSize != -1;
    }

    /**
     * Compares only the six required bits; optional bits and list counts do not affect it.
     */
    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    /**
     * Resets counts, presence bits and the parsed-buffer reference while keeping list arrays and
     * field values for reuse; the values stay hidden because every getter checks the presence bit
     * or the count.
     */
    public SegmentInfoProto clear() {
        // Both tests pass for a size above 64 KiB, whether computed (sign bit set) or recorded by
        // parse. They also pass for -1, whose masked value is 0x7fff_ffff, so an instance with no
        // known size always takes the release path. A computed size of 100 fails the second test.
        if (Integer.compareUnsigned(_cachedSize, 64 * 1024) > 0
                && (_cachedSize & 0x7fff_ffff) > 64 * 1024) {
            return _clearAndRelease();
        }
        _parentIdsCount = 0;
        _childIdsCount = 0;
        _entryBucketSplitsCount = 0;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Does everything clear does and also drops the cached topic name string.
     */
    public SegmentInfoProto _clearAndRelease() {
        _parentIdsCount = 0;
        _childIdsCount = 0;
        legacyTopicName = null;
        _entryBucketSplitsCount = 0;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Merges rather than replaces: only singular fields present in other are set, so fields
     * already set here and absent in other survive, and list values are appended to the existing
     * ones. Call clear first for an exact copy.
     */
    public SegmentInfoProto copyFrom(SegmentInfoProto other) {
        _cachedSize = -1;
        if (other.hasSegmentId()) {
            setSegmentId(other.segmentId);
        }
        if (other.hasHashStart()) {
            setHashStart(other.hashStart);
        }
        if (other.hasHashEnd()) {
            setHashEnd(other.hashEnd);
        }
        if (other.hasState()) {
            setState(other.state);
        }

        for (int i = 0; i < other.getParentIdsCount(); i++) {
            addParentId(other.getParentIdAt(i));
        }
        for (int i = 0; i < other.getChildIdsCount(); i++) {
            addChildId(other.getChildIdAt(i));
        }
        if (other.hasCreatedAtEpoch()) {
            setCreatedAtEpoch(other.createdAtEpoch);

        }
        if (other.hasSealedAtEpoch()) {
            setSealedAtEpoch(other.sealedAtEpoch);

        }
        if (other.hasCreatedAtMs()) {
            setCreatedAtMs(other.createdAtMs);
        }
        if (other.hasSealedAtMs()) {
            setSealedAtMs(other.sealedAtMs);
        }
        // Goes through the getter so a name still undecoded in other's parsed buffer is decoded
        // there; this instance then owns its own string and does not depend on other's buffer.
        if (other.hasLegacyTopicName()) {
            setLegacyTopicName(other.getLegacyTopicName());
        }

        for (int i = 0; i < other.getEntryBucketSplitsCount(); i++) {
             addEntryBucketSplit(other.getEntryBucketSplitAt(i));
        }

        return this;
    }

    /**
     * Decodes any still-encoded topic name and then drops the source buffer, after which the
     * caller may reuse or release that buffer without affecting this instance.
     */
    @Override
    public void materialize() {
        // An index of -1 means the string is already the source, so nothing needs decoding.
        if ((_bitField0 & _LEGACY_TOPIC_NAME_MASK) != 0 && _legacyTopicNameBufferIdx >= 0) {
            legacyTopicName = LightProtoCodec.readString(_parsedBuffer,
                    _legacyTopicNameBufferIdx,
                    _legacyTopicNameBufferLen);
            _legacyTopicNameBufferIdx = -1;
        }

        _parsedBuffer = null;
    }

    /**
     * Two instances are equal when the same singular fields are present with equal values and all
     * three lists match element by element; values behind a clear presence bit are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SegmentInfoProto)) {
            return false;
        }

        SegmentInfoProto other = (SegmentInfoProto) o;
        // Because presence must match first, each later check only needs to test this side's bit
        // before comparing values.
        if ((_bitField0 & _PRESENCE_CMP_MASK0) != (other._bitField0 & _PRESENCE_CMP_MASK0)) {
            return false;
        } else if (hasSegmentId() && segmentId != other.segmentId) {
            return false;
        }
        if (hasHashStart() && hashStart != other.hashStart) {
            return false;
        }
        if (hasHashEnd() && hashEnd != other.hashEnd) {
            return false;
        }
        if (hasState() && state != other.state) {
            return false;
        }

        if (_parentIdsCount != other._parentIdsCount) {
            return false;
        }
        for (int i = 0; i < _parentIdsCount; i++) {
            if (parentIds[i] != other.parentIds[i]) {
                return false;
            }
        }
        if (_childIdsCount != other._childIdsCount) {
            return false;
        }
        for (int i = 0; i < _childIdsCount; i++) {
            if (childIds[i] != other.childIds[i]) {
                return false;
            }
        }
        if (hasCreatedAtEpoch() && createdAtEpoch != other.createdAtEpoch) {
            return false;
        }
        if (hasSealedAtEpoch() && sealedAtEpoch != other.sealedAtEpoch) {
            return false;
        }
        if (hasCreatedAtMs() && createdAtMs != other.createdAtMs) {
            return false;
        }
        if (hasSealedAtMs() && sealedAtMs != other.sealedAtMs) {
            return false;
        }
        // May decode the name lazily on either instance, so comparing needs both parsed buffers
        // still intact.
        if (hasLegacyTopicName()
                && !Objects.equals(getLegacyTopicName(), other.getLegacyTopicName())) {
            return false;
        }

        if (_entryBucketSplitsCount != other._entryBucketSplitsCount) {
            return false;
        }
        for (int i = 0; i < _entryBucketSplitsCount; i++) {
            if (entryBucketSplits[i] != other.entryBucketSplits[i]) {
                return false;
            }
        }

        return true;
    }

    /**
     * Mixes the same data equals compares, in the same order, so equal instances produce equal
     * hashes; absent singular fields contribute nothing beyond their presence bit.
     */
    @Override
    public int hashCode() {
        int hash = 0;
        hash = 31 * hash + (_bitField0 & _PRESENCE_CMP_MASK0);
        if (hasSegmentId()) {
            hash = 31 * hash + Long.hashCode(segmentId);
        }
        if (hasHashStart()) {
            hash = 31 * hash + hashStart;
        }
        if (hasHashEnd()) {
            hash = 31 * hash + hashEnd;
        }
        if (hasState()) {
            hash = 31 * hash + state.getValue();
        }
        // The count goes in before the elements, so an empty list still changes the hash.
        hash = 31 * hash + _parentIdsCount;
        for (int i = 0; i < _parentIdsCount; i++) {
            hash = 31 * hash + Long.hashCode(parentIds[i]);
        }
        hash = 31 * hash + _childIdsCount;
        for (int i = 0; i < _childIdsCount; i++) {
            hash = 31 * hash + Long.hashCode(childIds[i]);
        }
        if (hasCreatedAtEpoch()) {
            hash = 31 * hash + Long.hashCode(createdAtEpoch);
        }
        if (hasSealedAtEpoch()) {
            hash = 31 * hash + Long.hashCode(sealedAtEpoch);
        }
        if (hasCreatedAtMs()) {
            hash = 31 * hash + Long.hashCode(createdAtMs);
        }
        if (hasSealedAtMs()) {
            hash = 31 * hash + Long.hashCode(sealedAtMs);
        }
        if (hasLegacyTopicName()) {
            hash = 31 * hash + Objects.hashCode(getLegacyTopicName());
        }
        hash = 31 * hash + _entryBucketSplitsCount;
        for (int i = 0; i < _entryBucketSplitsCount; i++) {
            hash = 31 * hash + entryBucketSplits[i];
        }

        return hash;
    }

    /**
     * Allocates exactly the serialized size; IllegalStateException from the required-field check
     * propagates before any bytes are returned.
     */
    public byte[] toByteArray() {
        byte[] a = new byte[getSerializedSize()];
        _writeTo(a, 0);
        return a;
    }

    /**
     * The wrapper shares the array, so the array becomes the parsed buffer: changing it before the
     * topic name is read or materialized changes what is decoded.
     */
    @Override
    public void parseFrom(byte[] a) {
        ByteBuf buffer = Unpooled.wrappedBuffer(a);
        parseFrom(buffer, buffer.readableBytes());
    }
}
