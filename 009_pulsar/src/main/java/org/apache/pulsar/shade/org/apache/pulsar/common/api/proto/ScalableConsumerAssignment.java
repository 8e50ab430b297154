/*
 * Holds a required 64-bit layout epoch and a growable list of ScalableAssignedSegment messages,
 * and converts them to and from protobuf wire format using LightProtoCodec helpers. Setters and
 * adders reset the cached size to -1. getSerializedSize recomputes the size and stores it with bit
 * 31 set, and writeTo uses that size to reserve space before writing each tag/value pair.
 * parseFrom clears the message, then reads tags until exactly the given byte count is consumed.
 * Segment objects stay in the array after clearing and are reused instead of reallocated.
 */
package org.apache.pulsar.common.api.proto;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public final class ScalableConsumerAssignment implements LightProtoCodec.LightProtoMessage {

    // required layout_epoch = 1;
    private long layoutEpoch;
    private static final int _LAYOUT_EPOCH_FIELD_NUMBER = 1;
    /**
     * Protobuf tag is (field number << 3) | wire type, so field 1 with varint type 0 gives 8.
     */
    private static final int _LAYOUT_EPOCH_TAG = 8;
    private static final int _LAYOUT_EPOCH_TAG_SIZE = LightProtoCodec.computeVarIntSize(_LAYOUT_EPOCH_TAG);
    /**
     * Presence bit in _bitField0: getLayoutEpoch returns 0 while it is clear, and
     * checkRequiredFields throws on write or parse if it is not set.
     */
    private static final int _LAYOUT_EPOCH_MASK = 0x1;
    public boolean hasLayoutEpoch() { return (_bitField0 & _LAYOUT_EPOCH_MASK) != 0; }
    public long getLayoutEpoch() { if ((_bitField0 & _LAYOUT_EPOCH_MASK) == 0) return 0L; return layoutEpoch; }

    public ScalableConsumerAssignment setLayoutEpoch(long layoutEpoch) { this.layoutEpoch = layoutEpoch; _bitField0 |= _LAYOUT_EPOCH_MASK; _cachedSize = -1; return this; }
    public ScalableConsumerAssignment clearLayoutEpoch() { _bitField0 &= ~_LAYOUT_EPOCH_MASK; _cachedSize = -1; return this; }

    // repeated ScalableAssignedSegment segments = 2;
    private ScalableAssignedSegment[] segments = null;
    private int _segmentsCount = 0;
    private static final int _SEGMENTS_FIELD_NUMBER = 2;
    /**
     * Field 2 with length-delimited wire type 2 gives (2 << 3) | 2 = 18.
     */
    private static final int _SEGMENTS_TAG = 18;
    private static final int _SEGMENTS_TAG_SIZE = LightProtoCodec.computeVarIntSize(_SEGMENTS_TAG);
    public int getSegmentsCount() { return _segmentsCount; }

    public ScalableAssignedSegment getSegmentAt(int idx) {
        if (idx >= 0 && idx < _segmentsCount) return segments[idx];
        throw new IndexOutOfBoundsException("Index " + idx + " is out of the list size (" + _segmentsCount + ") for field 'segments'");
    }

    public java.util.List<ScalableAssignedSegment> getSegmentsList() {
        if (_segmentsCount == 0) return java.util.Collections.emptyList();
        // Returns a fixed-size list over a copy of the live prefix, so later adds do not show up
        // in it, but the element objects are shared with this message.
        return java.util.Arrays.asList(java.util.Arrays.copyOfRange(segments, 0, _segmentsCount));
    }

    /**
     * The slot may hold a segment left over from before a clear, so it is reset here; the parse
     * path skips this because nested parseFrom clears on its own.
     */
    public ScalableAssignedSegment addSegment() { ScalableAssignedSegment _item = _addSegmentForParse(); _item.clear(); _cachedSize = -1; return _item; }

    private ScalableAssignedSegment _addSegmentForParse() {
        if (segments == null) { segments = new ScalableAssignedSegment[4]; }
        // Capacity starts at 4 and doubles when full, e.g. adding a fifth segment grows the array
        // from 4 to 8.
        if (segments.length == _segmentsCount) { segments = java.util.Arrays.copyOf(segments, _segmentsCount * 2); }
        // Slots past the count keep old objects after clearing, so a new one is created only for a
        // null slot.
        if (segments[_segmentsCount] == null) { segments[_segmentsCount] = new ScalableAssignedSegment(); }
        return segments[_segmentsCount++];
    }

    public ScalableConsumerAssignment addAllSegments(java.lang.Iterable<ScalableAssignedSegment> segments) {
        for (ScalableAssignedSegment _o : segments) { addSegment().copyFrom(_o); } return this;
    }

    public ScalableConsumerAssignment clearSegments() { _segmentsCount = 0; _cachedSize = -1; return this; }

    @Override public int writeTo(final ByteBuf _b) {
        final int _serializedSize = getSerializedSize();
        // Space is reserved only for the two paths that write straight into the buffer's memory;
        // the scratch path relies on writeBytes to grow the buffer.
        if (_b.hasArray() || (_serializedSize > 512 && _b.nioBufferCount() == 1)) { _b.ensureWritable(_serializedSize); }
        if (_b.hasArray()) {
            final int _writeIdx = _b.writerIndex();
            _writeTo(_b.array(), _b.arrayOffset() + _writeIdx);
            _b.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512 && _b.nioBufferCount() == 1) {
            final int _writeIdx = _b.writerIndex();
            final java.nio.ByteBuffer _nb = _b.internalNioBuffer(_writeIdx, _serializedSize);
            _writeTo(_nb, _nb.position());
            _b.writerIndex(_writeIdx + _serializedSize);
        } else {
            final byte[] _s = LightProtoCodec.scratchFor(_scratch, _serializedSize);
            // A scratch array is kept for reuse only up to 1 MiB, so one very large message does
            // not hold a large array afterwards.
            if (_s.length <= 1048576) { _scratch = _s; }
            _writeTo(_s, 0);
            _b.writeBytes(_s, 0, _serializedSize);
        }
        return _serializedSize;
    }

    @Override public int _writeTo(byte[] _a, int _i) {
        checkRequiredFields();
        _i = LightProtoCodec.writeRawByte(_a, _i, _LAYOUT_EPOCH_TAG);
        _i = LightProtoCodec.writeRawVarInt64(_a, _i, layoutEpoch);
        for (int i = 0; i < _segmentsCount; i++) {
            ScalableAssignedSegment _item = segments[i];
            _i = LightProtoCodec.writeRawByte(_a, _i, _SEGMENTS_TAG);
            // The length prefix reads the nested size cached by the getSerializedSize call made
            // before writing began, so it is not recomputed.
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _item._sizeForWrite()); _i = _item._writeTo(_a, _i);
        }
        return _i;
    }

    public int _writeTo(java.nio.ByteBuffer _nb, int _i) {
        checkRequiredFields();
        _i = LightProtoCodec.writeRawByte(_nb, _i, _LAYOUT_EPOCH_TAG);
        _i = LightProtoCodec.writeRawVarInt64(_nb, _i, layoutEpoch);
        for (int i = 0; i < _segmentsCount; i++) {
            ScalableAssignedSegment _item = segments[i];
            _i = LightProtoCodec.writeRawByte(_nb, _i, _SEGMENTS_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _item._sizeForWrite()); _i = _item._writeTo(_nb, _i);
        }
        return _i;
    }

    @Override public int getSerializedSize() {
        // -1 means unknown; a value below -1 holds a computed size in its low 31 bits, e.g. 10 is
        // stored as 0x8000000A. Non-negative values set by parseFrom are not reused here.
        if (_cachedSize < -1) return _cachedSize & Integer.MAX_VALUE;
        int _size = 0;
        _size += _LAYOUT_EPOCH_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(layoutEpoch);
        for (int i = 0; i < _segmentsCount; i++) {
            ScalableAssignedSegment _item = segments[i];
            _size += _SEGMENTS_TAG_SIZE; int MsgsizeSegments = _item.getSerializedSize();
            _size += LightProtoCodec.computeVarIntSize(MsgsizeSegments) + MsgsizeSegments;
        }
        _cachedSize = _size | (1 << 31);
        return _size;
    }

    public int _sizeForWrite() { if (_cachedSize < -1) return _cachedSize & Integer.MAX_VALUE; return getSerializedSize(); }

    @Override public void parseFrom(ByteBuf _buffer, int _size) {
        clear(); final int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
                case 8: _bitField0 |= _LAYOUT_EPOCH_MASK; layoutEpoch = LightProtoCodec.readVarInt64(_buffer); continue;
                case 18: {
                    final int _segmentsSize = LightProtoCodec.readVarInt(_buffer);
                    // The nested message's parseFrom reads exactly _segmentsSize bytes from the
                    // shared buffer, moving the reader index past that segment.
                    ScalableAssignedSegment _segmentsMsg = _addSegmentForParse(); _segmentsMsg.parseFrom(_buffer, _segmentsSize);
                    // A nested message whose size stayed uncached after parsing held unknown
                    // fields, so this message is flagged as well.
                    if (!_segmentsMsg._isSizeCached()) _hasUnknownFields = true; continue;
                }
                default: { _hasUnknownFields = true; LightProtoCodec.skipUnknownField(_tag, _buffer); continue; }
            }
        }
        // A field whose length ran past the declared end leaves the reader index beyond _endIdx.
        if (_buffer.readerIndex() > _endIdx) throw new IndexOutOfBoundsException("Truncated protobuf message");
        checkRequiredFields();
        // Skipped unknown fields would make the input size larger than the re-encoded size, so the
        // size is recorded only when nothing was skipped.
        if (!_hasUnknownFields) _cachedSize = _size;
        _parsedBuffer = _buffer;
    }

    public boolean _isSizeCached() {
        return _cachedSize != -1;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != (_PRESENCE_CMP_MASK0)) throw new IllegalStateException("Some required fields are missing");
    }

    public ScalableConsumerAssignment clear() {
        // With both checks against 65536, a computed size of 70000 (stored with bit 31 set) takes
        // the _clearAndRelease path, which also clears every live segment.
        if (Integer.compareUnsigned(_cachedSize, 65536) > 0 && (_cachedSize & Integer.MAX_VALUE) > 65536)
            return _clearAndRelease();
        _segmentsCount = 0;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public ScalableConsumerAssignment _clearAndRelease() {
        // Only the first _segmentsCount slots are cleared; segments beyond the count were already
        // cleared or are unused.
        for (int i = 0; i < _segmentsCount; i++) { segments[i]._clearAndRelease(); }
        _segmentsCount = 0;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public ScalableConsumerAssignment copyFrom(ScalableConsumerAssignment _other) {
        // Nothing is cleared first: segments are appended after any existing ones, and the current
        // epoch is kept when _other has none.
        _cachedSize = -1;
        if (_other.hasLayoutEpoch()) { setLayoutEpoch(_other.layoutEpoch); }
        for (int i = 0; i < _other.getSegmentsCount(); i++) { addSegment().copyFrom(_other.getSegmentAt(i)); }
        return this;
    }

    @Override public void materialize() {
        // Nested segments are materialized first, then the reference to the parsed buffer is
        // dropped.
        for (int i = 0; i < _segmentsCount; i++) { segments[i].materialize(); }
        _parsedBuffer = null;
    }

    @Override public boolean equals(Object _o) {
        if (this == _o) return true;
        if (!(_o instanceof ScalableConsumerAssignment)) return false;
        final ScalableConsumerAssignment _other = (ScalableConsumerAssignment) _o;
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != (_other._bitField0 & _REQUIRED_FIELDS_MASK0)) return false;
        // The epoch value is compared only when present; presence was already checked to match on
        // the line above.
        if (hasLayoutEpoch() && layoutEpoch != _other.layoutEpoch) return false;
        if (_segmentsCount != _other._segmentsCount) return false;
        for (int _i = 0; _i < _segmentsCount; _i++) {
            if (!segments[_i].equals(_other.segments[_i])) return false;
        }
        return true;
    }

    @Override public int hashCode() {
        int _h = 0;
        _h = 31 * _h + (_bitField0 & _REQUIRED_FIELDS_MASK0);
        if (hasLayoutEpoch()) { _h = 31 * _h + (java.lang.Long.hashCode(layoutEpoch)); }
        _h = 31 * _h + _segmentsCount;
        for (int _i = 0; _i < _segmentsCount; _i++) { _h = 31 * _h + (segments[_i].hashCode()); }
        return _h;
    }

    /**
     * The array is sized from getSerializedSize before writing, so _writeTo fills it exactly; it
     * throws IllegalStateException when the epoch is unset.
     */
    public byte[] toByteArray() { byte [] bytes = new byte[getSerializedSize()]; _writeTo(bytes, 0); return bytes; }

    /**
     * Unpooled.wrappedBuffer wraps the array without copying, so _parsedBuffer ends up pointing at
     * the caller's array.
     */
    public void parseFrom(byte [] data) { ByteBuf buf = Unpooled.wrappedBuffer(data); parseFrom(buf, buf.readableBytes()); }

    /**
     * With one required field, both masks are 0x1, so the check passes only when the epoch bit is
     * set.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = 0x1;
    private int _bitField0;
    private static final int _PRESENCE_CMP_MASK0 = 0x1;
    private int _cachedSize;
    private byte[] _scratch;
    private ByteBuf _parsedBuffer;
}
