/*
 * Holds a protobuf-style message with a required 64-bit layout epoch (field 1, varint) and a
 * repeated list of nested ScalableAssignedSegment messages (field 2, length-prefixed). Setters and
 * addSegment reset a cached size, which getSerializedSize recomputes and stores. writeTo uses that
 * size to reserve room before taking one of three write paths. parseFrom fills the fields from a
 * ByteBuf, reusing segment objects kept in a growable array, and keeps a reference to the buffer
 * until clear or materialize. The required epoch is checked before each _writeTo and again after
 * parsing.
 */
package org.apache.pulsar.common.api.proto;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ScalableConsumerAssignment implements LightProtoCodec.LightProtoMessage {

    public boolean hasLayoutEpoch() {
        return (_bitField0 & _LAYOUT_EPOCH_MASK) != 0;
    }

    public long getLayoutEpoch() {
        // Returns 0 whenever the presence bit is off, even if an earlier value is still stored in
        // the field.
        if ((_bitField0 & _LAYOUT_EPOCH_MASK) == 0) {
            return 0L;
        }
        return layoutEpoch;
    }

    public ScalableConsumerAssignment setLayoutEpoch(long layoutEpoch) {
        this.layoutEpoch = layoutEpoch;
        _bitField0 |= _LAYOUT_EPOCH_MASK;
        // -1 marks the size as unknown so the next getSerializedSize recomputes it.
        _cachedSize = -1;
        return this;
    }

    public ScalableConsumerAssignment clearLayoutEpoch() {
        // Only the presence bit is dropped, so any later _writeTo fails the required-field check
        // until the epoch is set again.
        _bitField0 &= ~_LAYOUT_EPOCH_MASK;
        return this;
    }

    public int getSegmentsCount() {
        return _segmentsCount;
    }

    public ScalableAssignedSegment getSegmentAt(int idx) {
        // Bounds are checked against the live count, not the array length, because slots past the
        // count may hold spare objects kept for reuse.
        if (idx >= 0 && idx < _segmentsCount) {
            return segments[idx];
        } else {
            throw new IndexOutOfBoundsException("Index " + idx
                    + " is out of the list size (" + _segmentsCount
                    + ") for field 'segments'");
        }
    }

    public List<ScalableAssignedSegment> getSegmentsList() {
        if (_segmentsCount == 0) {
            return Collections.emptyList();
        }
        // Copies only the live range, so the list does not change when the array grows later; the
        // element objects are shared, not copied.
        return Arrays.asList(Arrays.copyOfRange(segments, 0, _segmentsCount));
    }

    public ScalableAssignedSegment addSegment() {
        ScalableAssignedSegment _item = _addSegmentForParse();
        // The returned slot may hold an object left over from an earlier clear or clearSegments,
        // so it is reset before the caller fills it.
        _item.clear();
        _cachedSize = -1;
        return _item;
    }

    private ScalableAssignedSegment _addSegmentForParse() {
        // lazily initialize elements of this repeated field the first time it is needed
        if (segments == null) {
            segments = new ScalableAssignedSegment[4];
        }
        // heap resize repeated field
        if (segments.length == _segmentsCount) {
            // Capacity starts at 4 and doubles when full; the fifth add, with count 4, grows the
            // array to 8.
            segments = Arrays.copyOf(segments, _segmentsCount * 2);
        }
        // Objects left past the count by a reset are reused instead of allocated again.
        if (segments[_segmentsCount] == null) {
            segments[_segmentsCount] = new ScalableAssignedSegment();
        }
        return segments[_segmentsCount++];
    }

    public ScalableConsumerAssignment addAllSegments(Iterable<ScalableAssignedSegment> segments) {
        // Each element is deep-copied into a new slot, and the parameter shadows the field of the
        // same name.
        for (ScalableAssignedSegment _o : segments) {
            addSegment().copyFrom(_o);
        }
        return this;
    }

    public ScalableConsumerAssignment clearSegments() {
        // The segment objects stay in the array so that later adds can reuse them.
        _segmentsCount = 0;
        return this;
    }

    @Override
    public int writeTo(ByteBuf _b) {
        // The size is computed first because every path below reserves or copies exactly that many
        // bytes.
        final int _serializedSize = getSerializedSize();
        // For heap buffers the bytes go straight into the backing array at arrayOffset plus
        // writerIndex, so the writer index must be advanced by hand.
        if (_b.hasArray()) {
            _b.ensureWritable(_serializedSize);
            final int _writeIdx = _b.writerIndex();
            _writeTo(_b.array(), _b.arrayOffset() + _writeIdx);
            _b.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512 && _b.nioBufferCount() == 1) {
            _b.ensureWritable(_serializedSize);
            final int _writeIdx = _b.writerIndex();
            var _nb = _b.internalNioBuffer(_writeIdx, _serializedSize);
            _writeTo(_nb, _nb.position());
            _b.writerIndex(_writeIdx + _serializedSize);
        } else {
            final byte[] _s = LightProtoCodec.scratchFor(_scratch, _serializedSize);
            // Scratch arrays up to 1048576 bytes are kept for reuse; larger ones are used once and
            // dropped so the message does not hold onto them.
            if (_s.length <= 1048576) {
                _scratch = _s;
            }
            _writeTo(_s, 0);
            _b.writeBytes(_s, 0, _serializedSize);
        }
        return _serializedSize;
    }

    public int _writeTo(final byte[] _a, int _i) {
        checkRequiredFields();
        // The epoch is written every time because it is required; both tags are below 128, so a
        // single raw byte encodes each one.
        _i = LightProtoCodec.writeRawByte(_a, _i, ScalableConsumerAssignment._LAYOUT_EPOCH_TAG);
        _i = LightProtoCodec.writeRawVarInt64(_a, _i, layoutEpoch);
        for (int i = 0; i < _segmentsCount; i++) {
            ScalableAssignedSegment _item = segments[i];
            _i = LightProtoCodec.writeRawByte(_a, _i, ScalableConsumerAssignment._SEGMENTS_TAG);
            // Each segment is prefixed with its own size as a varint, which matches the accounting
            // in getSerializedSize.
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _item.getSerializedSize());
            _i = _item._writeTo(_a, _i);
        }

        return _i;
    }

    public int _writeTo(java.nio.ByteBuffer _nb, int _i) {
        checkRequiredFields();
        _i = LightProtoCodec.writeRawByte(_nb, _i, ScalableConsumerAssignment._LAYOUT_EPOCH_TAG);
        _i = LightProtoCodec.writeRawVarInt64(_nb, _i, layoutEpoch);
        for (int i = 0; i < _segmentsCount; i++) {
            ScalableAssignedSegment _item = segments[i];
            _i = LightProtoCodec.writeRawByte(_nb, _i, ScalableConsumerAssignment._SEGMENTS_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _item.getSerializedSize());
            _i = _item._writeTo(_nb, _i);
        }

        return _i;
    }

    @Override
    public int getSerializedSize() {
        if (_cachedSize > -1) {
            return _cachedSize;
        }

        int _size = 0;
        _size += _LAYOUT_EPOCH_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(layoutEpoch);
        for (int i = 0; i < _segmentsCount; i++) {
            ScalableAssignedSegment _item = segments[i];
            _size += ScalableConsumerAssignment._SEGMENTS_TAG_SIZE;
            final int MsgsizeSegments = _item.getSerializedSize();
            // For example, a 200-byte segment costs 1 tag byte, 2 varint bytes for the length (200
            // is at least 128) and 200 bytes of body, 203 in all.
            _size += LightProtoCodec.computeVarIntSize(MsgsizeSegments) + MsgsizeSegments;
        }

        _cachedSize = _size;
        return _size;
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        clear();
        // A field that runs past the end still leaves the loop, and the truncation check below
        // catches it.
        final int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;

        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
                case ScalableConsumerAssignment._LAYOUT_EPOCH_TAG: {
                    _bitField0 |= _LAYOUT_EPOCH_MASK;
                    layoutEpoch = LightProtoCodec.readVarInt64(_buffer);
                    continue;
                }
                case ScalableConsumerAssignment._SEGMENTS_TAG: {
                    final int _segmentsSize = LightProtoCodec.readVarInt(_buffer);
                    // Each segment is parsed in place into the next reusable slot, reading exactly
                    // its length prefix.
                    _addSegmentForParse().parseFrom(_buffer, _segmentsSize);
                    continue;
                }
                default: {
                    _hasUnknownFields = true;
                    // Unknown fields are skipped and not kept, so a later re-encode would be
                    // shorter than the input.
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                }
            }
        }
        if (_buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }

        checkRequiredFields();
        // The input length is reused as the cached size only when nothing was skipped.
        if (!_hasUnknownFields) {
            this._cachedSize = _size;
        }
        // The buffer stays referenced until clear, _clearAndRelease or materialize drops it.
        this._parsedBuffer = _buffer;
    }

    private void checkRequiredFields() {
        // With one required field, both masks equal bit 0, so this throws exactly when the layout
        // epoch is unset.
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _PRESENCE_CMP_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    public ScalableConsumerAssignment clear() {
        // compareUnsigned treats -1 as the largest value, so an unknown size, like any size above
        // 65536, takes the release path; only known sizes up to 65536 take the quick reset.
        if (Integer.compareUnsigned(_cachedSize, 65536) > 0) {
            return _clearAndRelease();
        }
        _segmentsCount = 0;
        this._parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public ScalableConsumerAssignment _clearAndRelease() {
        // Needed to cleanup memory referenced by nested protos
        for (int i = 0; i < _segmentsCount; i++) {
            segments[i]._clearAndRelease();
        }
        _segmentsCount = 0;
        this._parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public ScalableConsumerAssignment copyFrom(ScalableConsumerAssignment _other) {
        // Segments are appended to any that already exist rather than replacing them, and the
        // epoch is copied only if the source has it.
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
        // Needed to cleanup memory referenced by nested protos
        for (int i = 0; i < _segmentsCount; i++) {
            // Nested segments are materialized before this message drops its own reference to the
            // parsed buffer.
            segments[i].materialize();
        }

        this._parsedBuffer = null;
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (!(_o instanceof ScalableConsumerAssignment _other)) return false;

        // Presence is compared first, so two messages without an epoch are equal whatever stale
        // value each one stores.
        if ((_bitField0 & _LAYOUT_EPOCH_MASK) != (_other._bitField0 & _LAYOUT_EPOCH_MASK)) return false;
        if (hasLayoutEpoch()
                && layoutEpoch != _other.layoutEpoch) return false;
        if (_segmentsCount != _other._segmentsCount) return false;
        for (int _i = 0; _i < _segmentsCount; _i++) {
            if (!segments[_i].equals(_other.segments[_i])) return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int _h = 0;
        // The presence bit is hashed, and the epoch only when present, which keeps the hash
        // consistent with equals.
        _h = 31 * _h + (_bitField0 & _LAYOUT_EPOCH_MASK);
        if (hasLayoutEpoch()) {
            _h = 31 * _h + Long.hashCode(layoutEpoch);
        }

        _h = 31 * _h + _segmentsCount;
        for (int _i = 0; _i < _segmentsCount; _i++) {
            _h = 31 * _h + segments[_i].hashCode();
        }

        return _h;
    }

    ////////////////////////////////////////////////////////////////////////
    ///  Private implementation  ///////////////////////////////
    //////////////////////////////////////////////////////////////////////

    private long layoutEpoch;
    private static final int _LAYOUT_EPOCH_FIELD_NUMBER = 1;
    private static final int _LAYOUT_EPOCH_TAG = 8; // (1 << 3) | WIRE_TYPE_VARINT
    private static final int _LAYOUT_EPOCH_TAG_SIZE = LightProtoCodec.computeVarIntSize(_LAYOUT_EPOCH_TAG);
    private static final int _LAYOUT_EPOCH_MASK = 1 << 0;

    private ScalableAssignedSegment[] segments;
    private int _segmentsCount;
    private static final int _SEGMENTS_FIELD_NUMBER = 2;
    private static final int _SEGMENTS_TAG = 18; // (2 << 3) | WIRE_TYPE_LENGTH
    private static final int _SEGMENTS_TAG_SIZE = LightProtoCodec.computeVarIntSize(_SEGMENTS_TAG);

    private int _bitField0;
    private static final int _REQUIRED_FIELDS_MASK0 = (1 << 0);
    /**
     * Evaluates to 1, the bits that checkRequiredFields expects to be set.
     */
    private static final int _PRESENCE_CMP_MASK0 = 0 | _LAYOUT_EPOCH_MASK;

    private int _cachedSize;
    private byte[] _scratch;
    private ByteBuf _parsedBuffer;


    public byte[] toByteArray() {
        // The array is sized exactly, so the write fills it from index 0 to the end.
        byte[] bytes = new byte[getSerializedSize()];
        _writeTo(bytes, 0);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] bytes) {
        // The array is wrapped rather than copied, and the parsed message keeps a reference to the
        // wrapper.
        final ByteBuf _buf = Unpooled.wrappedBuffer(bytes);
        parseFrom(_buf, _buf.readableBytes());
    }
}
