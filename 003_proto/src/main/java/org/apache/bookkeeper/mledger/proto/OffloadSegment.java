/*
 * Encodes and decodes a protobuf-format message of six optional scalar fields (five longs and a
 * boolean, fields 1 to 6) plus an optional nested OffloadDriverMetadata as field 7. Each field's
 * presence is one bit of _bitField0, and only fields whose bit is set are sized, written or
 * copied. getSerializedSize computes and caches the total first. writeTo then puts tags and
 * varints directly into the ByteBuf's memory or backing array, and it hands the buffer to the
 * nested message for its part. Each mutator here resets the cache. parseFrom keeps the source
 * buffer, because the nested message decodes its name from it lazily.
 */
package org.apache.bookkeeper.mledger.proto;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public final class OffloadSegment implements LightProtoCodec.LightProtoMessage {

    // OPTIONAL FIELD
    private long uidMsb;
    private static final int _UID_MSB_FIELD_NUMBER = 1;
    /**
     * Tags are (field << 3) | wire type: 8 through 48 are varint fields 1 to 6 and 58 is field 7
     * length-delimited; writeTo emits each as one raw byte.
     */
    private static final int _UID_MSB_TAG = 8;
    private static final int _UID_MSB_TAG_SIZE = LightProtoCodec.computeVarIntSize(_UID_MSB_TAG);
    /**
     * Presence bits run 0x1 through 0x40, one per field in field order.
     */
    private static final int _UID_MSB_MASK = 0x1;

    public boolean hasUidMsb() {
        return (_bitField0 & _UID_MSB_MASK) != 0;
    }

    /**
     * Returns 0 when unset, so hasUidMsb is the only way to tell an explicit zero from absence.
     */
    public long getUidMsb() {
        return uidMsb;
    }

    public OffloadSegment setUidMsb(long uidMsb) {
        this.uidMsb = uidMsb;
        _bitField0 |= _UID_MSB_MASK;
        _cachedSize = -1;
        return this;
    }

    public OffloadSegment clearUidMsb() {
        _bitField0 &= ~_UID_MSB_MASK;
        this.uidMsb = 0L;
        _cachedSize = -1;
        return this;
    }

    // OPTIONAL FIELD
    private long uidLsb;
    private static final int _UID_LSB_FIELD_NUMBER = 2;
    private static final int _UID_LSB_TAG = 16;
    private static final int _UID_LSB_TAG_SIZE = LightProtoCodec.computeVarIntSize(_UID_LSB_TAG);
    private static final int _UID_LSB_MASK = 0x2;

    public boolean hasUidLsb() {
        return (_bitField0 & _UID_LSB_MASK) != 0;
    }

    public long getUidLsb() {
        return uidLsb;
    }

    public OffloadSegment setUidLsb(long uidLsb) {
        this.uidLsb = uidLsb;
        _bitField0 |= _UID_LSB_MASK;
        _cachedSize = -1;
        return this;
    }

    public OffloadSegment clearUidLsb() {
        _bitField0 &= ~_UID_LSB_MASK;
        this.uidLsb = 0L;
        _cachedSize = -1;
        return this;
    }

    // OPTIONAL FIELD
    private boolean complete;
    private static final int _COMPLETE_FIELD_NUMBER = 3;
    private static final int _COMPLETE_TAG = 24;
    private static final int _COMPLETE_TAG_SIZE = LightProtoCodec.computeVarIntSize(_COMPLETE_TAG);
    private static final int _COMPLETE_MASK = 0x4;
    /**
     * A boolean always takes one value byte, so its size is the tag size plus one.
     */
    private static final int _COMPLETE_TAG_TOTAL_SIZE = _COMPLETE_TAG_SIZE + 1;

    public boolean hasComplete() {
        return (_bitField0 & _COMPLETE_MASK) != 0;
    }

    public boolean isComplete() {
        return complete;
    }

    public OffloadSegment setComplete(boolean complete) {
        this.complete = complete;
        _bitField0 |= _COMPLETE_MASK;
        _cachedSize = -1;
        return this;
    }

    public OffloadSegment clearComplete() {
        _bitField0 &= ~_COMPLETE_MASK;
        this.complete = false;
        _cachedSize = -1;
        return this;
    }

    // OPTIONAL FIELD
    private long assignedTimestamp;
    private static final int _ASSIGNED_TIMESTAMP_FIELD_NUMBER = 4;
    private static final int _ASSIGNED_TIMESTAMP_TAG = 32;
    private static final int _ASSIGNED_TIMESTAMP_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_ASSIGNED_TIMESTAMP_TAG);
    private static final int _ASSIGNED_TIMESTAMP_MASK = 0x8;

    public boolean hasAssignedTimestamp() {
        return (_bitField0 & _ASSIGNED_TIMESTAMP_MASK) != 0;
    }

    public long getAssignedTimestamp() {
        return assignedTimestamp;
    }

    public OffloadSegment setAssignedTimestamp(long assignedTimestamp) {
        this.assignedTimestamp = assignedTimestamp;
        _bitField0 |= _ASSIGNED_TIMESTAMP_MASK;
        _cachedSize = -1;
        return this;
    }

    public OffloadSegment clearAssignedTimestamp() {
        _bitField0 &= ~_ASSIGNED_TIMESTAMP_MASK;
        this.assignedTimestamp = 0L;
        _cachedSize = -1;
        return this;
    }

    // OPTIONAL FIELD
    private long offloadedTimestamp;
    private static final int _OFFLOADED_TIMESTAMP_FIELD_NUMBER = 5;
    private static final int _OFFLOADED_TIMESTAMP_TAG = 40;
    private static final int _OFFLOADED_TIMESTAMP_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_OFFLOADED_TIMESTAMP_TAG);
    private static final int _OFFLOADED_TIMESTAMP_MASK = 0x10;

    public boolean hasOffloadedTimestamp() {
        return (_bitField0 & _OFFLOADED_TIMESTAMP_MASK) != 0;
    }

    public long getOffloadedTimestamp() {
        return offloadedTimestamp;
    }

    public OffloadSegment setOffloadedTimestamp(long offloadedTimestamp) {
        this.offloadedTimestamp = offloadedTimestamp;
        _bitField0 |= _OFFLOADED_TIMESTAMP_MASK;
        _cachedSize = -1;
        return this;
    }

    public OffloadSegment clearOffloadedTimestamp() {
        _bitField0 &= ~_OFFLOADED_TIMESTAMP_MASK;
        this.offloadedTimestamp = 0L;
        _cachedSize = -1;
        return this;
    }

    // OPTIONAL FIELD
    private long endEntryId;
    private static final int _END_ENTRY_ID_FIELD_NUMBER = 6;
    private static final int _END_ENTRY_ID_TAG = 48;
    private static final int _END_ENTRY_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_END_ENTRY_ID_TAG);
    private static final int _END_ENTRY_ID_MASK = 0x20;

    public boolean hasEndEntryId() {
        return (_bitField0 & _END_ENTRY_ID_MASK) != 0;
    }

    public long getEndEntryId() {
        return endEntryId;
    }

    public OffloadSegment setEndEntryId(long endEntryId) {
        this.endEntryId = endEntryId;
        _bitField0 |= _END_ENTRY_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    public OffloadSegment clearEndEntryId() {
        _bitField0 &= ~_END_ENTRY_ID_MASK;
        this.endEntryId = 0L;
        _cachedSize = -1;
        return this;
    }

    // OPTIONAL MESSAGE FIELD
    private OffloadDriverMetadata driverMetadata;
    private static final int _DRIVER_METADATA_FIELD_NUMBER = 7;
    private static final int _DRIVER_METADATA_TAG = 58;
    private static final int _DRIVER_METADATA_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_DRIVER_METADATA_TAG);
    private static final int _DRIVER_METADATA_MASK = 0x40;

    public boolean hasDriverMetadata() {
        return (_bitField0 & _DRIVER_METADATA_MASK) != 0;
    }

    /**
     * Creates an empty instance on first use but sets no presence bit, so changes made only
     * through this getter are not sized or written.
     */
    public OffloadDriverMetadata getDriverMetadata() {
        if (driverMetadata == null) {
            driverMetadata = new OffloadDriverMetadata();
        }
        return driverMetadata;
    }

    /**
     * Marks the field present and returns the held instance for in-place filling, reusing one left
     * by clear or clearDriverMetadata. Later edits to it don't reset this message's cached size,
     * so fill it before getSerializedSize or writeTo.
     */
    public OffloadDriverMetadata setDriverMetadata() {
        if (driverMetadata == null) {
            driverMetadata = new OffloadDriverMetadata();
        }
        _bitField0 |= _DRIVER_METADATA_MASK;
        _cachedSize = -1;
        return driverMetadata;
    }

    /**
     * Keeps the emptied object so setDriverMetadata can reuse it.
     */
    public OffloadSegment clearDriverMetadata() {
        if (hasDriverMetadata()) {
            driverMetadata.clear();
        }
        _bitField0 &= ~_DRIVER_METADATA_MASK;

        _cachedSize = -1;
        return this;
    }

    private int _bitField0;
    private int _cachedSize;
    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf buf) {
        // No field is required, so there is no presence check; a message with no bits set writes
        // zero bytes.
        final int idx = buf.writerIndex();
        final int totalSize = getSerializedSize();
        buf.ensureWritable(totalSize);

        long addr;
        Object base = null;
        long baseOffset;
        // Direct buffers are written through their native address, heap buffers through their
        // backing array; base stays null for the former.
        if (buf.hasMemoryAddress()) {
            baseOffset = buf.memoryAddress();
        } else {
            base = buf.array();
            baseOffset = LightProtoCodec.BYTE_ARRAY_BASE_OFFSET + buf.arrayOffset();
        }
        addr = baseOffset + idx;

        // Fields go out in field-number order, each only when its bit is set.
        if (hasUidMsb()) {
            addr = LightProtoCodec.writeRawByte(base, addr, (byte) _UID_MSB_TAG);
            addr = LightProtoCodec.writeRawVarInt64(base, addr, uidMsb); //write field
        }
        if (hasUidLsb()) {
            addr = LightProtoCodec.writeRawByte(base, addr, (byte) _UID_LSB_TAG);
            addr = LightProtoCodec.writeRawVarInt64(base, addr, uidLsb); //write field
        }
        if (hasComplete()) {
            addr = LightProtoCodec.writeRawByte(base, addr, (byte) _COMPLETE_TAG);
            // The boolean is written as a single raw byte, 1 or 0.
            addr = LightProtoCodec.writeRawByte(base, addr, (byte) (complete ? 1 : 0)); //write field
        }
        if (hasAssignedTimestamp()) {
            addr = LightProtoCodec.writeRawByte(base, addr, (byte) _ASSIGNED_TIMESTAMP_TAG);
            addr = LightProtoCodec.writeRawVarInt64(base, addr, assignedTimestamp); //write field
        }
        if (hasOffloadedTimestamp()) {
            addr = LightProtoCodec.writeRawByte(base, addr, (byte) _OFFLOADED_TIMESTAMP_TAG);
            addr = LightProtoCodec.writeRawVarInt64(base, addr, offloadedTimestamp); //write field
        }
        if (hasEndEntryId()) {
            addr = LightProtoCodec.writeRawByte(base, addr, (byte) _END_ENTRY_ID_TAG);
            addr = LightProtoCodec.writeRawVarInt64(base, addr, endEntryId); //write field
        }
        if (hasDriverMetadata()) {
            addr = LightProtoCodec.writeRawByte(base, addr, (byte) _DRIVER_METADATA_TAG);
            // The length prefix uses the nested message's own size, matching what its writeTo
            // emits.
            addr = LightProtoCodec.writeRawVarInt(base, addr, driverMetadata.getSerializedSize());
            // The nested writeTo works through the ByteBuf, so the raw cursor becomes the writer
            // index before the call and is rebuilt from it afterwards.
            buf.writerIndex((int) (addr - baseOffset));
            // Throws IllegalStateException if the nested message has no name, after the earlier
            // fields are already in the buffer.
            driverMetadata.writeTo(buf); // write Message
            addr = baseOffset + buf.writerIndex();
        }

        //update buffer offset
        buf.writerIndex(idx + totalSize);
        return totalSize;
    }

    @Override
    public int getSerializedSize() {
        if (_cachedSize > -1) {
            return _cachedSize;
        }
        int totalSize = 0;
        // Example: uidMsb = 1 and complete = true give 1 tag + 1 varint byte plus 2 for the
        // boolean, 4 bytes in all.
        if (hasUidMsb()) {
            totalSize += _UID_MSB_TAG_SIZE;
            totalSize += LightProtoCodec.computeVarInt64Size(uidMsb);
        }

        if (hasUidLsb()) {
            totalSize += _UID_LSB_TAG_SIZE;
            totalSize += LightProtoCodec.computeVarInt64Size(uidLsb);
        }

        if (hasComplete()) {
            totalSize += _COMPLETE_TAG_TOTAL_SIZE;
        }

        if (hasAssignedTimestamp()) {
            totalSize += _ASSIGNED_TIMESTAMP_TAG_SIZE;
            totalSize += LightProtoCodec.computeVarInt64Size(assignedTimestamp);
        }
        if (hasOffloadedTimestamp()) {
            totalSize += _OFFLOADED_TIMESTAMP_TAG_SIZE;
            totalSize += LightProtoCodec.computeVarInt64Size(offloadedTimestamp);
        }
        if (hasEndEntryId()) {
            totalSize += _END_ENTRY_ID_TAG_SIZE;
            totalSize += LightProtoCodec.computeVarInt64Size(endEntryId);
        }

        if (hasDriverMetadata()) {
            // The nested part costs its tag, a varint length and its bytes; a nested size of 4
            // adds 1 + 1 + 4 = 6.
            totalSize += LightProtoCodec.computeVarIntSize(_DRIVER_METADATA_TAG);
            int MsgsizeDriverMetadata = driverMetadata.getSerializedSize();
            totalSize += LightProtoCodec.computeVarIntSize(MsgsizeDriverMetadata) + MsgsizeDriverMetadata;
        }

        _cachedSize = totalSize;
        return totalSize;
    }

    @Override
    public void parseFrom(ByteBuf buffer, int size) {
        // Resets values and bits so fields absent from this input don't keep old values; a held
        // nested object is emptied, not discarded.
        clear();
        final int endIdx = buffer.readerIndex() + size;
        boolean _hasUnknownFields = false;
        // Fields may arrive in any order, and a repeated tag overwrites the earlier value.
        while (buffer.readerIndex() < endIdx) {
            int tag = LightProtoCodec.readVarInt(buffer);
            switch (tag) {
                case _UID_MSB_TAG: {
                    _bitField0 |= _UID_MSB_MASK;
                    uidMsb = LightProtoCodec.readVarInt64(buffer);
                    break;
                }
                case _UID_LSB_TAG: {
                    _bitField0 |= _UID_LSB_MASK;
                    uidLsb = LightProtoCodec.readVarInt64(buffer);
                    break;
                }
                case _COMPLETE_TAG: {
                    _bitField0 |= _COMPLETE_MASK;
                    // Only exactly 1 reads as true; 0 or any other varint reads as false.
                    complete = LightProtoCodec.readVarInt(buffer) == 1;
                    break;
                }
                case _ASSIGNED_TIMESTAMP_TAG: {
                    _bitField0 |= _ASSIGNED_TIMESTAMP_MASK;
                    assignedTimestamp = LightProtoCodec.readVarInt64(buffer);
                    break;
                }
                case _OFFLOADED_TIMESTAMP_TAG: {
                    _bitField0 |= _OFFLOADED_TIMESTAMP_MASK;
                    offloadedTimestamp = LightProtoCodec.readVarInt64(buffer);
                    break;
                }
                case _END_ENTRY_ID_TAG: {
                    _bitField0 |= _END_ENTRY_ID_MASK;
                    endEntryId = LightProtoCodec.readVarInt64(buffer);
                    break;
                }
                case _DRIVER_METADATA_TAG: {
                    _bitField0 |= _DRIVER_METADATA_MASK;
                    int driverMetadataSize = LightProtoCodec.readVarInt(buffer);
                    // Reuses the held nested instance; its parse throws IllegalStateException when
                    // that part has no name.
                    setDriverMetadata().parseFrom(buffer, driverMetadataSize);
                    // A nested message that skipped unknown fields writes back fewer bytes than it took.
                    _hasUnknownFields |= driverMetadata.getSerializedSize() != driverMetadataSize;
                    break;
                }
                default: {
                    // Skipped bytes are lost when re-encoding, so the parsed size can no longer be
                    // trusted as the cached size.
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(tag, buffer);
                }
            }
        } //end while

        if (!_hasUnknownFields) {
            // Get ready to memorize the result
            _cachedSize = size;
        }
        // The nested name may still point into this buffer. No reference count is taken, so its
        // bytes must stay readable and unchanged until materialize.
        _parsedBuffer = buffer;
    }

    public OffloadSegment clear() {
        this.uidMsb = 0L;
        this.uidLsb = 0L;
        this.complete = false;
        this.assignedTimestamp = 0L;
        this.offloadedTimestamp = 0L;
        this.endEntryId = 0L;

        // Only a nested message marked present is emptied; one obtained through getDriverMetadata
        // without the bit keeps its content.
        if (hasDriverMetadata()) {
            driverMetadata.clear();
        }

        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }


    /**
     * Merges rather than replaces: fields unset in other keep their current values here, and the
     * nested copy appends other's properties after any already held.
     */
    public OffloadSegment copyFrom(final OffloadSegment other) {
        _cachedSize = -1;
        if (other.hasUidMsb()) {
            setUidMsb(other.uidMsb);
        }
        if (other.hasUidLsb()) {
            setUidLsb(other.uidLsb);
        }
        if (other.hasComplete()) {
            setComplete(other.complete);
        }
        if (other.hasAssignedTimestamp()) {
            setAssignedTimestamp(other.assignedTimestamp);
        }
        if (other.hasOffloadedTimestamp()) {
            setOffloadedTimestamp(other.offloadedTimestamp);
        }
        if (other.hasEndEntryId()) {
            setEndEntryId(other.endEntryId);
        }
        if (other.hasDriverMetadata()) {
            setDriverMetadata().copyFrom(other.driverMetadata);
        }
        return this;
    }

    @Override
    public void materialize() {
        // Only the nested message holds lazily decoded data, so materializing it is enough before
        // letting go of the parsed buffer.
        if (hasDriverMetadata()) {
            driverMetadata.materialize();
        }
        _parsedBuffer = null;
    }


    /**
     * The exact-size array is wrapped as a heap buffer, so writeTo takes its backing-array path
     * and fills it completely.
     */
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
