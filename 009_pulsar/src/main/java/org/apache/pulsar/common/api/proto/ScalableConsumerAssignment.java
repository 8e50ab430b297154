/*
 * Carries a layout epoch together with a repeated list of ScalableAssignedSegment entries and
 * converts it to and from the protobuf wire format. The epoch is the only required field. Segments
 * are written as length-prefixed nested messages, each sized and encoded through its own
 * getSerializedSize and writeTo. Segment objects sit in a growable array whose slots past
 * _segmentsCount are reused by addSegment, so clearing keeps allocated entries for later parses.
 * parseFrom hands each nested segment the same buffer, and materialize walks every segment so that
 * none keeps reading from it.
 */
package org.apache.pulsar.common.api.proto;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.pulsar.shade.io.netty.buffer.ByteBuf;
import org.apache.pulsar.shade.io.netty.buffer.Unpooled;

public final class ScalableConsumerAssignment  implements LightProtoCodec.LightProtoMessage {
    private long layoutEpoch;
    private static final int _LAYOUT_EPOCH_FIELD_NUMBER = 1;
    /**
     * Field 1 as a varint: 1<<3|0 = 8.
     */
    private static final int _LAYOUT_EPOCH_TAG = 8;
    private static final int _LAYOUT_EPOCH_TAG_SIZE = LightProtoCodec.computeVarIntSize(_LAYOUT_EPOCH_TAG);
    private static final int _LAYOUT_EPOCH_MASK = 0x1;

    public boolean hasLayoutEpoch() {
        return (_bitField0 & _LAYOUT_EPOCH_MASK) != 0;
    }

    public long getLayoutEpoch() {
        return layoutEpoch;
    }

    public ScalableConsumerAssignment setLayoutEpoch(long layoutEpoch) {
        this.layoutEpoch = layoutEpoch;
        _bitField0 |= _LAYOUT_EPOCH_MASK;
        _cachedSize = -1;
        return this;
    }

    public ScalableConsumerAssignment clearLayoutEpoch() {
        _bitField0 &= ~_LAYOUT_EPOCH_MASK;
        this.layoutEpoch = 0L;
        return this;
    }

    private ScalableAssignedSegment[] segments;
    /**
     * Number of live entries in segments. Slots at or beyond this index may hold cleared objects
     * kept for reuse.
     */
    private int _segmentsCount;
    private static final int _SEGMENTS_FIELD_NUMBER = 2;
    /**
     * Field 2, length-delimited: 2<<3|2 = 18.
     */
    private static final int _SEGMENTS_TAG = 18;
    private static final int _SEGMENTS_TAG_SIZE = LightProtoCodec.computeVarIntSize(_SEGMENTS_TAG);

    public int getSegmentsCount() {
        return _segmentsCount;
    }
    public ScalableAssignedSegment getSegmentAt(int idx) {
        // Bounds are checked against the live count, not the array length, so reusable slots past
        // the count cannot be reached.
        if (idx < 0 || idx >= _segmentsCount) {
              throw new IndexOutOfBoundsException("Index " + idx + " is out of the list size (" + _segmentsCount + ") for field 'segments'");
        }

        return segments[idx];
    }

    public List<ScalableAssignedSegment> getSegmentsList() {
        if (_segmentsCount == 0) {
            return Collections.emptyList();
        }
        // Returns a fixed-size list over a copy of the live range. The array is copied, but the
        // segment objects are shared with this message.
        return Arrays.asList(Arrays.copyOfRange(segments, 0, _segmentsCount));
    }

    public ScalableAssignedSegment addSegment() {
        // The array starts at four slots and doubles when full: 4, 8, 16, and so on.
        if (segments == null) {
            segments = new ScalableAssignedSegment[4];
        }
        if (segments.length == _segmentsCount) {
            segments = Arrays.copyOf(segments, _segmentsCount * 2);
        }
        // Reuses a segment object left in the slot by an earlier clear, or allocates one. The
        // returned segment is counted at once, so it must be filled before writeTo, or its
        // required-field check throws.
        if (segments[_segmentsCount] == null) {
            segments[_segmentsCount] = new ScalableAssignedSegment();
        }
        _cachedSize = -1;
        return segments[_segmentsCount++];
    }

    public ScalableConsumerAssignment addAllSegments(Iterable<ScalableAssignedSegment> _items) {
        for (ScalableAssignedSegment _o : _items) {
            // Each item's values are copied into a new or reused slot rather than the item itself
            // being stored.
            addSegment().copyFrom(_o);
        }
        return this;
    }

    public ScalableConsumerAssignment clearSegments() {
        // Entries are cleared but stay in the array so that addSegment can reuse them.
        for (int i = 0; i < _segmentsCount; i++) {
            segments[i].clear();
        }
        _segmentsCount = 0;
        _cachedSize = -1;
        return this;
    }

    private int _bitField0;
    /**
     * Only layoutEpoch is required; the segment list may be empty.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = 0x1;

    private int _cachedSize;
    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf _b) {
        checkRequiredFields();
        final int _writeIdx = _b.writerIndex();
        final int _serializedSize = getSerializedSize();
        _b.ensureWritable(_serializedSize);
        Object _base;
        long _baseOffset;
        if (_b.hasMemoryAddress()) {
            _base = null;
            _baseOffset = _b.memoryAddress();
        } else {
            _base = _b.array();
            _baseOffset = LightProtoCodec.BYTE_ARRAY_BASE_OFFSET + (long)_b.arrayOffset();
        }
        long _addr = _baseOffset + _writeIdx;
        
        _addr = LightProtoCodec.writeRawByte(_base, _addr, _LAYOUT_EPOCH_TAG);
        _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, layoutEpoch);
        // Each segment is written as its tag, a varint length and then its bytes. The length comes
        // from the segment's size cache, filled by the getSerializedSize call above.
        for (int i = 0; i < _segmentsCount; i++) {
            final ScalableAssignedSegment _item = segments[i];
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _SEGMENTS_TAG);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _item.getSerializedSize());
            // The nested writeTo works from the ByteBuf's writer index, so the index is synced to
            // _addr before the call and _addr is re-derived after it.
            _b.writerIndex((int)(_addr - _baseOffset));
            _item.writeTo(_b);
            _addr = _baseOffset + _b.writerIndex();
        }

        _b.writerIndex(_writeIdx + _serializedSize);
        return _serializedSize;
    }

    @Override
    public int getSerializedSize() {
        if (_cachedSize > -1) {
            return _cachedSize;
        }

        // Example: layoutEpoch 3 and one 13-byte segment give (1+1) + (1+1+13) = 17 bytes. With no
        // segments the size is 2.
        int _size = 0;
        _size += _LAYOUT_EPOCH_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(layoutEpoch);
        for (int i = 0; i < _segmentsCount; i++) {
            final ScalableAssignedSegment _item = segments[i];
            _size += _SEGMENTS_TAG_SIZE;
            final int MsgsizeSegments = _item.getSerializedSize();
            _size += LightProtoCodec.computeVarIntSize(MsgsizeSegments) + MsgsizeSegments;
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
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch(_tag) {
            case _LAYOUT_EPOCH_TAG:
                _bitField0 |= _LAYOUT_EPOCH_MASK;
                layoutEpoch = LightProtoCodec.readVarInt64(_buffer);
                continue;
            case _SEGMENTS_TAG:
                // Each occurrence of the tag appends one segment, parsed from the next
                // _segmentsSize bytes of the same buffer, which moves the reader index past it.
                final int _segmentsSize = LightProtoCodec.readVarInt(_buffer);
                addSegment().parseFrom(_buffer, _segmentsSize);
                continue;

            default:
                _hasUnknownFields = true;
                LightProtoCodec.skipUnknownField(_tag, _buffer);
            }
        }

        checkRequiredFields();
        if (!_hasUnknownFields) {
            // As in the segment class, a parse that met unknown fields leaves the size to be
            // recomputed.
            _cachedSize = _size;
        }
        this._parsedBuffer = _buffer;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    public ScalableConsumerAssignment clear()  {
        layoutEpoch = 0L;
        for (int i = 0; i < _segmentsCount; i++) {
            segments[i].clear();
        }
        _segmentsCount = 0;
        _parsedBuffer = null;
        _cachedSize = -1;

        _bitField0 = 0;
        return this;
    }

    /**
     * Appends the other message's segments after any already present rather than replacing them.
     * The epoch is copied only if it is set there.
     */
    public ScalableConsumerAssignment copyFrom(ScalableConsumerAssignment _other) {
        _cachedSize = -1;
        if (_other.hasLayoutEpoch()) {
            setLayoutEpoch(_other.layoutEpoch);
        }

        for (int i = 0; i < _other.getSegmentsCount(); i++) {
            addSegment().copyFrom(_other.getSegmentAt(i));
        }

        return this;
    }

    @Override
    public void materialize() {
        // Nested segments may still hold topic positions in the shared buffer, so each one is
        // materialized before the reference is dropped.
        for (int i = 0; i < _segmentsCount; i++) {
            segments[i].materialize();
        }

        _parsedBuffer = null;
    }


    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (!(_o instanceof ScalableConsumerAssignment)) {
            return false;
        }
        ScalableConsumerAssignment _other = (ScalableConsumerAssignment) _o;
        if (_bitField0 != _other._bitField0) {
            return false;
        }
        if (hasLayoutEpoch()) {
            if (layoutEpoch != _other.layoutEpoch) {
                return false;
            }
        }

        // The segment lists must match in length and order, and each pair is compared with the
        // segment's own equals.
        if (_segmentsCount != _other._segmentsCount) {
            return false;
        }

        for (int _i = 0; _i < _segmentsCount; _i++) {
            if (!segments[_i].equals(_other.segments[_i])) {
                return false;
            }
        }

        return true;
    }


    @Override
    public int hashCode() {
        int _h = 0;
        _h = 31 * _h + _bitField0;
        if (hasLayoutEpoch()) {
            _h = 31 * _h + Long.hashCode(layoutEpoch);
        }

        // The count and each segment's hash are mixed in list order, so the order of segments
        // affects the result.
        _h = 31 * _h + _segmentsCount;
        for (int _i = 0; _i < _segmentsCount; _i++) {
            _h = 31 * _h + segments[_i].hashCode();
        }

        return _h;
    }


    public byte[] toByteArray() {
        byte[] bytes = new byte[getSerializedSize()];
        // The wrapped array's writer index is reset to 0 so that writeTo fills the exactly-sized
        // array from its start.
        ByteBuf buf = Unpooled.wrappedBuffer(bytes).writerIndex(0);
        writeTo(buf);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] bytes) {
        ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        // Parses the whole array as a single message.
        parseFrom(buf, buf.readableBytes());
    }
}
