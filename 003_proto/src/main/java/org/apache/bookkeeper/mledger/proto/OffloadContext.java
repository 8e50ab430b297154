/*
 * Encodes optional offload details as a protobuf message: two 64-bit id halves, two flags, a
 * timestamp, one nested metadata message and a repeated list of nested segment messages. Presence
 * of each single field lives in `_bitField0`, and any setter, add or clear resets `_cachedSize`.
 * `writeTo` writes scalars through raw addresses and hands the buffer to each nested message's own
 * `writeTo` after a length prefix. `parseFrom` dispatches on tags, delegating nested payloads to
 * child `parseFrom` calls with their length prefix. The child objects and the segment array are
 * kept across `clear` and refilled, so instances are reused instead of reallocated.
 */
package org.apache.bookkeeper.mledger.proto;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class OffloadContext implements LightProtoCodec.LightProtoMessage {

    // optional int64 uidMsb
    private long uidMsb;
    private static final int _UID_MSB_FIELD_NUMBER = 1;
    /**
     * 1<<3 | 0 (varint) = 8. All fields here are optional, so no tag has to appear.
     */
    private static final int _UID_MSB_TAG = 8;
    private static final int _UID_MSB_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_UID_MSB_TAG);

    private static final int _UID_MSB_MASK = 1;

    public boolean hasUidMsb() {
        return (_bitField0 & _UID_MSB_MASK) != 0;
    }

    /**
     * Returns 0 when unset rather than throwing; callers tell unset from zero with `hasUidMsb`.
     */
    public long getUidMsb() {
        return uidMsb;
    }

    public OffloadContext setUidMsb(long uidMsb) {
        this.uidMsb = uidMsb;
        _bitField0 |= _UID_MSB_MASK;
        _cachedSize = -1;
        return this;
    }

    public OffloadContext clearUidMsb() {
        _bitField0 &= ~_UID_MSB_MASK;
        this.uidMsb = 0L;
        _cachedSize = -1;
        return this;
    }

    // optional int64 uidLsb
    private long uidLsb;
    private static final int _UID_LSB_FIELD_NUMBER = 2;
    private static final int _UID_LSB_TAG = 16;
    private static final int _UID_LSB_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_UID_LSB_TAG);

    private static final int _UID_LSB_MASK = 1 << 1;

    public boolean hasUidLsb() {
        return (_bitField0 & _UID_LSB_MASK) != 0;
    }

    public long getUidLsb() {
        return uidLsb;
    }

    public OffloadContext setUidLsb(long uidLsb) {
        this.uidLsb = uidLsb;
        _bitField0 |= _UID_LSB_MASK;
        _cachedSize = -1;
        return this;
    }

    public OffloadContext clearUidLsb() {
        _bitField0 &= ~_UID_LSB_MASK;
        this.uidLsb = 0L;
        _cachedSize = -1;
        return this;
    }

    // optional bool complete
    private boolean complete;
    private static final int _COMPLETE_FIELD_NUMBER = 3;
    /**
     * 3<<3 | 0 (varint) = 24; bools use the varint wire type.
     */
    private static final int _COMPLETE_TAG = 24;
    private static final int _COMPLETE_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_COMPLETE_TAG);

    private static final int _COMPLETE_MASK = 1 << 2;

    public boolean hasComplete() {
        return (_bitField0 & _COMPLETE_MASK) != 0;
    }

    public boolean isComplete() {
        return complete;
    }

    public OffloadContext setComplete(boolean complete) {
        this.complete = complete;
        _bitField0 |= _COMPLETE_MASK;
        _cachedSize = -1;
        return this;
    }

    public OffloadContext clearComplete() {
        _bitField0 &= ~_COMPLETE_MASK;
        this.complete = false;
        _cachedSize = -1;
        return this;
    }

    /**
     * A bool value is always the single byte 0 or 1, so a present flag costs its tag size plus
     * one, that is 2 bytes.
     */
    private static final int _COMPLETE_TAG_TOTAL_SIZE =
            _COMPLETE_TAG_SIZE + 1;

    // optional bool bookkeeperDeleted
    private boolean bookkeeperDeleted;
    private static final int _BOOKKEEPER_DELETED_FIELD_NUMBER = 4;
    private static final int _BOOKKEEPER_DELETED_TAG = 32;
    private static final int _BOOKKEEPER_DELETED_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_BOOKKEEPER_DELETED_TAG);

    private static final int _BOOKKEEPER_DELETED_MASK = 1 << 3;

    public boolean hasBookkeeperDeleted() {
        return (_bitField0 & _BOOKKEEPER_DELETED_MASK) != 0;
    }

    public boolean isBookkeeperDeleted() {
        return bookkeeperDeleted;
    }

    public OffloadContext setBookkeeperDeleted(boolean bookkeeperDeleted) {
        this.bookkeeperDeleted = bookkeeperDeleted;
        _bitField0 |= _BOOKKEEPER_DELETED_MASK;
        _cachedSize = -1;
        return this;
    }

    public OffloadContext clearBookkeeperDeleted() {
        _bitField0 &= ~_BOOKKEEPER_DELETED_MASK;
        this.bookkeeperDeleted = false;
        _cachedSize = -1;
        return this;
    }

    private static final int _BOOKKEEPER_DELETED_TAG_TOTAL_SIZE =
            _BOOKKEEPER_DELETED_TAG_SIZE + 1;

    // optional int64 timestamp
    private long timestamp;
    private static final int _TIMESTAMP_FIELD_NUMBER = 5;
    private static final int _TIMESTAMP_TAG = 40;
    private static final int _TIMESTAMP_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_TIMESTAMP_TAG);

    private static final int _TIMESTAMP_MASK = 1 << 4;

    public boolean hasTimestamp() {
        return (_bitField0 & _TIMESTAMP_MASK) != 0;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public OffloadContext setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        _bitField0 |= _TIMESTAMP_MASK;
        _cachedSize = -1;
        return this;
    }

    public OffloadContext clearTimestamp() {
        _bitField0 &= ~_TIMESTAMP_MASK;
        this.timestamp = 0L;
        _cachedSize = -1;
        return this;
    }

    // optional OffloadDriverMetadata driverMetadata
    private org.apache.bookkeeper.mledger.proto.OffloadDriverMetadata driverMetadata;
    private static final int _DRIVER_METADATA_FIELD_NUMBER = 6;
    /**
     * 6<<3 | 2 = 50, where wire type 2 means length-delimited: a length varint followed by the
     * nested bytes.
     */
    private static final int _DRIVER_METADATA_TAG = 50;
    private static final int _DRIVER_METADATA_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_DRIVER_METADATA_TAG);

    private static final int _DRIVER_METADATA_MASK = 1 << 5;

    public boolean hasDriverMetadata() {
        return (_bitField0 & _DRIVER_METADATA_MASK) != 0;
    }

    /**
     * Creates the nested object on demand but does not set the presence bit, so filling it through
     * this getter alone leaves it out of `writeTo` and the size.
     */
    public org.apache.bookkeeper.mledger.proto.OffloadDriverMetadata getDriverMetadata() {
        if (driverMetadata == null) {
            driverMetadata =
                    new org.apache.bookkeeper.mledger.proto.OffloadDriverMetadata();
        }
        return driverMetadata;
    }

    /**
     * Marks the field present and returns the held instance, so the caller fills it in place; an
     * existing instance is reused, not replaced.
     */
    public org.apache.bookkeeper.mledger.proto.OffloadDriverMetadata setDriverMetadata() {
        if (driverMetadata == null) {
            driverMetadata =
                    new org.apache.bookkeeper.mledger.proto.OffloadDriverMetadata();
        }
        _bitField0 |= _DRIVER_METADATA_MASK;
        _cachedSize = -1;
        return driverMetadata;
    }

    /**
     * Empties the nested object but keeps the instance, so a later `setDriverMetadata` reuses it.
     */
    public OffloadContext clearDriverMetadata() {
        if (hasDriverMetadata()) {
            driverMetadata.clear();
        }
        _bitField0 &= ~_DRIVER_METADATA_MASK;
        _cachedSize = -1;
        return this;
    }

    // repeated OffloadSegment offloadSegment
    private org.apache.bookkeeper.mledger.proto.OffloadSegment offloadSegments[] = null;
    private int _offloadSegmentsCount = 0;
    private static final int _OFFLOAD_SEGMENT_FIELD_NUMBER = 7;
    /**
     * 7<<3 | 2 = 58, which is length-delimited like `driverMetadata`.
     */
    private static final int _OFFLOAD_SEGMENT_TAG = 58;
    private static final int _OFFLOAD_SEGMENT_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_OFFLOAD_SEGMENT_TAG);

    public int getOffloadSegmentsCount() {
        return _offloadSegmentsCount;
    }

    public org.apache.bookkeeper.mledger.proto.OffloadSegment getOffloadSegmentAt(
            int idx) {
        // Bounds are checked against the logical count, not the array length, so reused slots past
        // the count are unreachable.
        if (idx < 0 || idx >= _offloadSegmentsCount) {
            throw new IndexOutOfBoundsException("Index " + idx
                    + " is out of the list size (" + _offloadSegmentsCount
                    + ") for field 'offloadSegment'");
        }
        return offloadSegments[idx];
    }

    /**
     * Returns a fixed-size list over a copy of the references; adding to the message later does
     * not change it, but its elements are the same objects the message holds.
     */
    public List<org.apache.bookkeeper.mledger.proto.OffloadSegment> getOffloadSegmentsList() {
        if (_offloadSegmentsCount == 0) {
            return Collections.emptyList();
        }
        return Arrays
                .asList((org.apache.bookkeeper.mledger.proto.OffloadSegment[]) Arrays
                        .copyOfRange(offloadSegments, 0, _offloadSegmentsCount));
    }

    /**
     * Starts at capacity 4 and doubles when full (4, 8, 16 …). A slot that still holds an object
     * from an earlier clear is reused, so the returned segment should be filled in place.
     */
    public org.apache.bookkeeper.mledger.proto.OffloadSegment addOffloadSegment() {
        if (offloadSegments == null) {
            offloadSegments = new org.apache.bookkeeper.mledger.proto.OffloadSegment[4];
        }
        if (offloadSegments.length == _offloadSegmentsCount) {
            offloadSegments =
                    Arrays.copyOf(offloadSegments,
                            _offloadSegmentsCount * 2);
        }
        if (offloadSegments[_offloadSegmentsCount] == null) {
            offloadSegments[_offloadSegmentsCount] =
                    new org.apache.bookkeeper.mledger.proto.OffloadSegment();
        }
        _cachedSize = -1;
        return offloadSegments[_offloadSegmentsCount++];
    }

    public OffloadContext addAllOffloadSegments(
            Iterable<org.apache.bookkeeper.mledger.proto.OffloadSegment> offloadSegments) {
        for (org.apache.bookkeeper.mledger.proto.OffloadSegment _o : offloadSegments) {
            // Each input is copied into a slot of this message; the passed objects themselves are
            // not stored.
            addOffloadSegment().copyFrom(_o);
        }
        return this;
    }

    /**
     * Clears each live segment but keeps the objects and the array for later `addOffloadSegment`
     * calls.
     */
    public OffloadContext clearOffloadSegment() {
        for (int i = 0; i < _offloadSegmentsCount; i++) {
            offloadSegments[i].clear();
        }
        _offloadSegmentsCount = 0;
        _cachedSize = -1;
        return this;
    }

    private int _bitField0;

    /**
     * No field is required, so neither `writeTo` nor `parseFrom` performs a presence check.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = 0;

    private int _cachedSize;
    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf _b) {
        final int _writeIdx = _b.writerIndex();
        final int _serializedSize = getSerializedSize();
        // Reserved before the address is taken, because growing the buffer may move its memory.
        _b.ensureWritable(_serializedSize);
        Object _base;
        long _baseOffset;
        if (_b.hasMemoryAddress()) {
            _base = null;
            _baseOffset = _b.memoryAddress();
        } else {
            _base = _b.array();
            _baseOffset = LightProtoCodec.BYTE_ARRAY_BASE_OFFSET
                    + _b.arrayOffset();
        }
        long _addr = _baseOffset + _writeIdx;
        // Only fields whose presence bit is set are written, in ascending field-number order,
        // matching what `getSerializedSize` counted.
        if (hasUidMsb()) {
            // write uidMsb
            _addr = LightProtoCodec.writeRawByte(_base, _addr,
                    (byte) (_UID_MSB_TAG));
            _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, uidMsb);
        }

        if (hasUidLsb()) {
            // write uidLsb
            _addr = LightProtoCodec.writeRawByte(_base, _addr,
                    (byte) (_UID_LSB_TAG));
            _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, uidLsb);
        }

        if (hasComplete()) {
            // write complete
            _addr = LightProtoCodec.writeRawByte(_base, _addr,
                    (byte) (_COMPLETE_TAG));
            // A bool is written as the single byte 1 or 0.
            _addr = LightProtoCodec.writeRawByte(_base, _addr,
                    (byte) (complete ? 1 : 0));
        }

        if (hasBookkeeperDeleted()) {
            // write bookkeeperDeleted
            _addr = LightProtoCodec.writeRawByte(_base, _addr,
                    (byte) (_BOOKKEEPER_DELETED_TAG));
            _addr =
                    LightProtoCodec.writeRawByte(_base, _addr,
                            (byte) (bookkeeperDeleted ? 1 : 0));
        }

        if (hasTimestamp()) {
            // write timestamp
            _addr = LightProtoCodec.writeRawByte(_base, _addr,
                    (byte) (_TIMESTAMP_TAG));
            _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, timestamp);
        }

        if (hasDriverMetadata()) {
            // write driverMetadata
            _addr = LightProtoCodec.writeRawByte(_base, _addr,
                    (byte) (_DRIVER_METADATA_TAG));
            // The length prefix is the nested message's size, which that object's own
            // `getSerializedSize` caches for the `writeTo` call that follows.
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr,
                    driverMetadata.getSerializedSize());
            // The writer index is synced to the raw pointer so the nested `writeTo` appends right
            // after the prefix. The pointer is then rebuilt from the index the nested call
            // advanced. Room was already reserved for the whole message, so the base address stays
            // valid.
            _b.writerIndex((int) (_addr - _baseOffset));
            driverMetadata.writeTo(_b);
            _addr = _baseOffset + _b.writerIndex();
        }

        for (int i = 0; i < _offloadSegmentsCount; i++) {
            org.apache.bookkeeper.mledger.proto.OffloadSegment _item =
                    offloadSegments[i];
            _addr = LightProtoCodec.writeRawByte(_base, _addr,
                    (byte) (_OFFLOAD_SEGMENT_TAG));
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr,
                    _item.getSerializedSize());
            _b.writerIndex((int) (_addr - _baseOffset));
            _item.writeTo(_b);
            _addr = _baseOffset + _b.writerIndex();
        }

        // The final index comes from the precomputed total, which covers every nested write made
        // above.
        _b.writerIndex(_writeIdx + _serializedSize);
        return _serializedSize;
    }

    @Override
    public int getSerializedSize() {
        if (_cachedSize > -1) {
            return _cachedSize;
        }
        int _size = 0;

        if (hasUidMsb()) {
            // compute size for int64, uidMsb
            _size += _UID_MSB_TAG_SIZE;
            _size += LightProtoCodec.computeVarInt64Size(uidMsb);
        }

        if (hasUidLsb()) {
            // compute size for int64, uidLsb
            _size += _UID_LSB_TAG_SIZE;
            _size += LightProtoCodec.computeVarInt64Size(uidLsb);
        }

        // A fixed 2 bytes: tag plus one value byte.
        if (hasComplete()) {
            // compute size for bool, complete
            _size += _COMPLETE_TAG_TOTAL_SIZE;
        }

        if (hasBookkeeperDeleted()) {
            // compute size for bool, bookkeeperDeleted
            _size += _BOOKKEEPER_DELETED_TAG_TOTAL_SIZE;
        }

        if (hasTimestamp()) {
            // compute size for int64, timestamp
            _size += _TIMESTAMP_TAG_SIZE;
            _size += LightProtoCodec.computeVarInt64Size(timestamp);
        }

        if (hasDriverMetadata()) {
            // compute size for message, driverMetadata
            _size += LightProtoCodec.computeVarIntSize(_DRIVER_METADATA_TAG);
            int MsgsizedriverMetadata = driverMetadata.getSerializedSize();
            // Example: a 20-byte nested message costs 1 + 1 + 20 = 22 bytes. A 200-byte segment
            // costs 1 + 2 + 200 = 203, since 200 needs a two-byte length varint.
            _size +=
                    LightProtoCodec
                            .computeVarIntSize(MsgsizedriverMetadata)
                            + MsgsizedriverMetadata;
        }

        for (int i = 0; i < _offloadSegmentsCount; i++) {
            org.apache.bookkeeper.mledger.proto.OffloadSegment _item =
                    offloadSegments[i];
            _size += _OFFLOAD_SEGMENT_TAG_SIZE;
            int MsgsizeoffloadSegment = _item.getSerializedSize();
            _size +=
                    LightProtoCodec.computeVarIntSize(MsgsizeoffloadSegment)
                            + MsgsizeoffloadSegment;
        }
        _cachedSize = _size;
        return _size;
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        // Clearing keeps the nested instances, so parsing refills them instead of allocating new
        // ones.
        clear();
        final int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            final int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
                case _UID_MSB_TAG: {
                    // read int64, uidMsb
                    _bitField0 |= _UID_MSB_MASK;
                    uidMsb = LightProtoCodec.readVarInt64(_buffer);
                    break;
                }
                case _UID_LSB_TAG: {
                    // read int64, uidLsb
                    _bitField0 |= _UID_LSB_MASK;
                    uidLsb = LightProtoCodec.readVarInt64(_buffer);
                    break;
                }
                case _COMPLETE_TAG: {
                    // read bool, complete
                    _bitField0 |= _COMPLETE_MASK;
                    final int _value = LightProtoCodec.readVarInt(_buffer);
                    // Only the value 1 reads as true; 0, 2 or any other value reads as false.
                    complete = (_value == 1);
                    break;
                }
                case _BOOKKEEPER_DELETED_TAG: {
                    // read bool, bookkeeperDeleted
                    _bitField0 |= _BOOKKEEPER_DELETED_MASK;
                    final int _value = LightProtoCodec.readVarInt(_buffer);
                    bookkeeperDeleted = (_value == 1);
                    break;
                }
                case _TIMESTAMP_TAG: {
                    // read int64, timestamp
                    _bitField0 |= _TIMESTAMP_MASK;
                    timestamp = LightProtoCodec.readVarInt64(_buffer);
                    break;
                }
                case _DRIVER_METADATA_TAG: {
                    // read message, driverMetadata
                    _bitField0 |= _DRIVER_METADATA_MASK;
                    final int driverMetadataSize =
                            LightProtoCodec.readVarInt(_buffer);
                    // The nested parse starts at the current reader index of the shared buffer,
                    // bounded by the length prefix just read.
                    setDriverMetadata().parseFrom(_buffer, driverMetadataSize);
                    // A nested message that skipped unknown fields writes back fewer bytes than it took.
                    _hasUnknownFields |= driverMetadata.getSerializedSize() != driverMetadataSize;
                    break;
                }
                case _OFFLOAD_SEGMENT_TAG: {
                    // read repeated message, offloadSegment
                    final int _offloadSegmentSize =
                            LightProtoCodec.readVarInt(_buffer);
                    // Each occurrence of the tag appends one segment, so list order follows the
                    // order in the input.
                    addOffloadSegment()
                            .parseFrom(_buffer, _offloadSegmentSize);
                    _hasUnknownFields |= offloadSegments[_offloadSegmentsCount - 1].getSerializedSize() != _offloadSegmentSize;
                    break;
                }

                default:
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
            }
        }
        // The input length is cached only if nothing was skipped at this level or in any nested
        // message.
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        _parsedBuffer = _buffer;
    }

    public OffloadContext clear() {
        uidMsb = 0L;
        uidLsb = 0L;
        complete = false;
        bookkeeperDeleted = false;
        timestamp = 0L;
        // The nested object is cleared only when marked present; its instance is kept for reuse.
        if (hasDriverMetadata()) {
            driverMetadata.clear();
        }
        for (int i = 0; i < _offloadSegmentsCount; i++) {
            offloadSegments[i].clear();
        }
        _offloadSegmentsCount = 0;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Merges rather than replaces: fields unset in `_other` keep their values, and `_other`'s
     * segments are appended after any already held.
     */
    public OffloadContext copyFrom(OffloadContext _other) {
        _cachedSize = -1;
        if (_other.hasUidMsb()) {
            setUidMsb(_other.uidMsb);
        }
        if (_other.hasUidLsb()) {
            setUidLsb(_other.uidLsb);
        }
        if (_other.hasComplete()) {
            setComplete(_other.complete);
        }
        if (_other.hasBookkeeperDeleted()) {
            setBookkeeperDeleted(_other.bookkeeperDeleted);
        }
        if (_other.hasTimestamp()) {
            setTimestamp(_other.timestamp);
        }
        if (_other.hasDriverMetadata()) {
            // Marks the field present and merges `_other`'s nested fields into the existing
            // instance.
            setDriverMetadata().copyFrom(_other.driverMetadata);
        }
        for (int i = 0; i < _other.getOffloadSegmentsCount(); i++) {
            addOffloadSegment().copyFrom(_other.getOffloadSegmentAt(i));
        }
        return this;
    }

    @Override
    public void materialize() {
        // Recurses into every nested message, so no parsed buffer stays referenced anywhere in the
        // tree.
        if (hasDriverMetadata()) {
            driverMetadata.materialize();
        }
        for (int i = 0; i < _offloadSegmentsCount; i++) {
            offloadSegments[i].materialize();
        }
        _parsedBuffer = null;
    }

    public byte[] toByteArray() {
        byte[] bytes = new byte[getSerializedSize()];
        // The writer index is reset from the array end to 0, so `writeTo` fills exactly the
        // `getSerializedSize` bytes just allocated.
        ByteBuf buf = Unpooled.wrappedBuffer(bytes).writerIndex(0);
        writeTo(buf);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] bytes) {
        ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        parseFrom(buf, buf.readableBytes());
    }

}
