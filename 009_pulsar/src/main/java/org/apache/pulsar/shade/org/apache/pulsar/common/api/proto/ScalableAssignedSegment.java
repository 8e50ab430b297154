/*
 * Holds one protobuf message with a 64-bit segment id, a hash start, a hash end, a segment topic
 * string and a repeated list of nested IntRange messages, and converts it to and from the protobuf
 * wire format through LightProtoCodec. Presence of the four scalar fields is tracked as bits of
 * _bitField0, and all four are required: writing and parsing both throw IllegalStateException if
 * any is missing. Parsing records where the topic bytes sit in the source ByteBuf and decodes the
 * string only on first read, so the message keeps that buffer until materialize or clear drops it.
 * Every mutator resets _cachedSize so the next size query recomputes, and writeTo computes the
 * size first, then encodes through a heap array, an NIO buffer or a scratch array. Nested IntRange
 * objects live in a growable array and are reused across clears.
 */
package org.apache.pulsar.common.api.proto;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

/**
 * No member is synchronized; field values, the cached size and the scratch array are all changed
 * in place.
 */
public final class ScalableAssignedSegment implements LightProtoCodec.LightProtoMessage {
    private long segmentId;
    private static final int _SEGMENT_ID_FIELD_NUMBER = 1;
    /**
     * Protobuf key for field 1 with wire type 0 (varint): 1 << 3 | 0 = 8; every tag here is below
     * 128, so each *_TAG_SIZE is one byte.
     */
    private static final int _SEGMENT_ID_TAG = 8;
    private static final int _SEGMENT_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_SEGMENT_ID_TAG);

    public boolean hasSegmentId() {
        return (_bitField0 & _SEGMENT_ID_MASK) != 0;
    }

    public long getSegmentId() {
        // Returns 0 rather than a stale value when the field is absent, since clearSegmentId only
        // drops the bit and leaves the old number in the field.
        if ((_bitField0 & _SEGMENT_ID_MASK) == 0) {
            return 0;
        }
        return segmentId;
    }

    public ScalableAssignedSegment setSegmentId(long segmentId) {
        this.segmentId = segmentId;
        _bitField0 |= _SEGMENT_ID_MASK;
        // -1 marks the cached size as unknown so getSerializedSize recomputes it; every mutator
        // here does the same.
        _cachedSize = -1;
        return this;
    }

    public ScalableAssignedSegment clearSegmentId() {
        _bitField0 &= ~_SEGMENT_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * Bit 0 of _bitField0; hash start, hash end and topic use bits 1, 2 and 3.
     */
    private static final int _SEGMENT_ID_MASK = 1 << (0 % 32);

    private int hashStart;
    private static final int _HASH_START_FIELD_NUMBER = 2;
    private static final int _HASH_START_TAG = 16;
    private static final int _HASH_START_TAG_SIZE = LightProtoCodec.computeVarIntSize(_HASH_START_TAG);
    private static final int _HASH_START_MASK = 1 << (1 % 32);

    public boolean hasHashStart() {
        return (_bitField0 & _HASH_START_MASK) != 0;
    }

    public int getHashStart() {
        if ((_bitField0 & _HASH_START_MASK) == 0) {
            return 0;
        }
        return hashStart;
    }

    public ScalableAssignedSegment setHashStart(int hashStart) {
        this.hashStart = hashStart;
        _bitField0 |= _HASH_START_MASK;
        _cachedSize = -1;
        return this;
    }

    public ScalableAssignedSegment clearHashStart() {
        _bitField0 &= ~_HASH_START_MASK;
        _cachedSize = -1;
        return this;
    }

    private static final int _HASH_END_FIELD_NUMBER = 3;
    private static final int _HASH_END_TAG = 24;
    private static final int _HASH_END_TAG_SIZE = LightProtoCodec.computeVarIntSize(_HASH_END_TAG);
    private int hashEnd;
    private static final int _HASH_END_MASK = 1 << (2 % 32);

    public boolean hasHashEnd() {
        return (_bitField0 & _HASH_END_MASK) != 0;
    }

    public int getHashEnd() {
        if ((_bitField0 & _HASH_END_MASK) == 0) {
            return 0;
        }
        return hashEnd;
    }

    public ScalableAssignedSegment setHashEnd(int hashEnd) {
        this.hashEnd = hashEnd;
        _bitField0 |= _HASH_END_MASK;
        _cachedSize = -1;
        return this;
    }

    public ScalableAssignedSegment clearHashEnd() {
        _bitField0 &= ~_HASH_END_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * Start index of the undecoded topic bytes in _parsedBuffer, or -1 when the topic is held only
     * as a String, either set directly or already materialized.
     */
    private int _segmentTopicBufferIdx = -1;
    /**
     * UTF-8 length of the topic in bytes; it is both the length prefix written on the wire and the
     * count of bytes written, so it must match the string or buffer slice.
     */
    private int _segmentTopicBufferLen = -1;
    private String segmentTopic;
    private static final int _SEGMENT_TOPIC_FIELD_NUMBER = 4;
    /**
     * Field 4 with wire type 2 (length-delimited): 4 << 3 | 2 = 34.
     */
    private static final int _SEGMENT_TOPIC_TAG = 34;
    private static final int _SEGMENT_TOPIC_TAG_SIZE = LightProtoCodec.computeVarIntSize(_SEGMENT_TOPIC_TAG);
    private static final int _SEGMENT_TOPIC_MASK = 1 << (3 % 32);

    public boolean hasSegmentTopic() {
        return (_bitField0 & _SEGMENT_TOPIC_MASK) != 0;
    }

    public String getSegmentTopic() {
        if ((_bitField0 & _SEGMENT_TOPIC_MASK) == 0) {
            return "";
        }
        // After a parse segmentTopic is null, so the bytes are decoded from the retained buffer on
        // the first call and cached for later calls.
        if (segmentTopic == null) {
            segmentTopic =
                    LightProtoCodec.readString(_parsedBuffer, _segmentTopicBufferIdx, _segmentTopicBufferLen);
        }
        return segmentTopic;
    }

    public ScalableAssignedSegment setSegmentTopic(String segmentTopic) {
        this.segmentTopic = segmentTopic;
        _bitField0 |= _SEGMENT_TOPIC_MASK;
        // Set string with no buffer pointer
        _segmentTopicBufferIdx = -1;
        // The length is computed now so getSerializedSize need not encode the string; _writeTo
        // then encodes from the String because the index is -1.
        _segmentTopicBufferLen = LightProtoCodec.computeStringUTF8Size(segmentTopic);
        _cachedSize = -1;
        return this;
    }

    public ScalableAssignedSegment clearSegmentTopic() {
        _bitField0 &= ~_SEGMENT_TOPIC_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * Slots past _bucketRangesCount keep old IntRange objects for reuse, so the count, not the
     * array length, is the list size.
     */
    private IntRange[] bucketRanges = null;
    private int _bucketRangesCount = 0;
    private static final int _BUCKET_RANGES_FIELD_NUMBER = 5;
    /**
     * Field 5, wire type 2: 5 << 3 | 2 = 42; each element is written as its own tag, length and
     * body.
     */
    private static final int _BUCKET_RANGES_TAG = 42;
    private static final int _BUCKET_RANGES_TAG_SIZE = LightProtoCodec.computeVarIntSize(_BUCKET_RANGES_TAG);

    private int _bitField0;
    /**
     * Bits 0 to 3, value 15: checkRequiredFields demands every one of these bits.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = 0
            | (1 << (0 % 32))
            | (1 << (1 % 32))
            | (1 << (2 % 32))
            | (1 << (3 % 32))
            | 0;
    /**
     * Same four bits; equals and hashCode compare presence through this mask.
     */
    private static final int _PRESENCE_CMP_MASK0 = 0
            | (1 << (0 % 32))
            | (1 << (1 % 32))
            | (1 << (2 % 32))
            | (1 << (3 % 32))
            | 0;
    /**
     * Three states: -1 unknown; a nonnegative value set by parseFrom when no unknown fields were
     * seen; or size | 0x80000000, a negative value below -1, once getSerializedSize has computed
     * it.
     */
    private int _cachedSize;
    /**
     * Reusable encoding array for writeTo's fallback path; kept between calls only when it is at
     * most 1 MiB.
     */
    private byte[] _scratch;

    public int getBucketRangesCount() {
        return _bucketRangesCount;
    }

    /**
     * Lazy topic reads and raw copies in _writeTo take bytes from this buffer at the recorded
     * index, so those bytes must stay intact until materialize or clear.
     */
    private ByteBuf _parsedBuffer;

    public IntRange getBucketRangeAt(int idx) {
        if (idx >= 0 && idx < _bucketRangesCount) {
            return bucketRanges[idx];
        } else {
            throw new IndexOutOfBoundsException("Index " + idx + " is out of the list size (" + _bucketRangesCount
                    + ") for field 'bucket_ranges'");
        }
    }

    public java.util.List<IntRange> getBucketRangesList() {
        if (_bucketRangesCount == 0) {
            return Collections.emptyList();
        } else {
            // The array slice is copied, so later adds do not show in the returned fixed-size
            // list, but its elements are the same IntRange objects this message holds.
            return Arrays.asList(Arrays.copyOfRange(bucketRanges, 0, _bucketRangesCount));
        }
    }

    public IntRange addBucketRange() {
        final IntRange _item = _addBucketRangeForParse();
        // The slot may hold an IntRange left from before a clear, so it is cleared before being
        // handed out.
        _item.clear();
        _cachedSize = -1;
        return _item;
    }

    private IntRange _addBucketRangeForParse() {
        if (bucketRanges == null) {
            // Starts at 4 slots and doubles when full: adding a fifth range copies into an 8-slot
            // array, a ninth into 16.
            bucketRanges = new IntRange[4];
        }
        if (bucketRanges.length == _bucketRangesCount) {
            bucketRanges = Arrays.copyOf(bucketRanges, _bucketRangesCount * 2);
        }
        // A reused object is returned as it is; addBucketRange clears it, while parseFrom passes
        // it straight to IntRange.parseFrom.
        if (bucketRanges[_bucketRangesCount] == null) {
            bucketRanges[_bucketRangesCount] = new IntRange();
        }
        return bucketRanges[_bucketRangesCount++];
    }

    public ScalableAssignedSegment addAllBucketRanges(java.lang.Iterable<IntRange> bucketRanges) {
        for (IntRange _o : bucketRanges) {
            addBucketRange().copyFrom(_o);
        }
        return this;
    }

    public ScalableAssignedSegment clearBucketRanges() {
        // Only the count is reset; the IntRange objects stay in the array for later adds.
        _bucketRangesCount = 0;
        _cachedSize = -1;
        return this;
    }

    @Override
    public int writeTo(final ByteBuf _b) {
        // Computed once up front; each path below advances the writer index by exactly this many
        // bytes.
        final int _serializedSize = getSerializedSize();

        // The two direct paths write into memory past the writer index, so capacity must be
        // reserved first; the fallback's writeBytes grows the buffer itself.
        if (_b.hasArray() || (_serializedSize > 512 && _b.nioBufferCount() == 1)) {
            _b.ensureWritable(_serializedSize);
        }
        if (_b.hasArray()) {
            final int _writeIdx = _b.writerIndex();
            // Heap buffer: encode straight into its backing array at arrayOffset plus writer
            // index, then move the writer index.
            _writeTo(_b.array(), _b.arrayOffset() + _writeIdx);
            _b.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512 && _b.nioBufferCount() == 1) {
            final int _writeIdx = _b.writerIndex();
            // Large messages into a ByteBuf backed by one NIO buffer are encoded into its internal
            // ByteBuffer, avoiding an intermediate array.
            final ByteBuffer _nb = _b.internalNioBuffer(_writeIdx, _serializedSize);
            _writeTo(_nb, _nb.position());
            _b.writerIndex(_writeIdx + _serializedSize);
        } else {
            // Small messages and multi-buffer ByteBufs go through a scratch array obtained from
            // _scratch; arrays over 1 MiB are used once and not kept, so one large message does
            // not stay in memory.
            final byte[] _s = LightProtoCodec.scratchFor(_scratch, _serializedSize);
            if (_s.length <= 1024 * 1024) {
                _scratch = _s;
            }
            _writeTo(_s, 0);
            _b.writeBytes(_s, 0, _serializedSize);
        }
        return _serializedSize;
    }

    @Override
    public int _writeTo(final byte[] _a, int _i) {
        // An incomplete message throws here, before any byte is written.
        checkRequiredFields();
        // Fields go out in field-number order 1 to 5; the four scalars are written unconditionally
        // because the check above guarantees they are present.
        _i = LightProtoCodec.writeRawByte(_a, _i, _SEGMENT_ID_TAG);
        _i = LightProtoCodec.writeRawVarInt64(_a, _i, segmentId);
        _i = LightProtoCodec.writeRawByte(_a, _i, _HASH_START_TAG);
        _i = LightProtoCodec.writeRawVarUInt(_a, _i, hashStart);
        _i = LightProtoCodec.writeRawByte(_a, _i, _HASH_END_TAG);
        _i = LightProtoCodec.writeRawVarUInt(_a, _i, hashEnd);
        _i = LightProtoCodec.writeRawByte(_a, _i, _SEGMENT_TOPIC_TAG);
        _i = LightProtoCodec.writeRawVarInt(_a, _i, _segmentTopicBufferLen);
        // -1 means the topic is a String to encode; otherwise its original UTF-8 bytes are copied
        // from the parsed buffer without decoding.
        if (_segmentTopicBufferIdx == -1) {
            _i = LightProtoCodec.writeRawString(_a, _i, segmentTopic, _segmentTopicBufferLen);
        } else {
            _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _segmentTopicBufferIdx, _a, _i, _segmentTopicBufferLen);
        }
        for (int i = 0; i < _bucketRangesCount; i++) {
            final IntRange _item = bucketRanges[i];
            _i = LightProtoCodec.writeRawByte(_a, _i, _BUCKET_RANGES_TAG);
            // Each nested range is prefixed with its length from _sizeForWrite, which reuses the
            // size cached by the getSerializedSize pass that runs before any write.
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _item._sizeForWrite());
            _i = _item._writeTo(_a, _i);
        }
        return _i;
    }

    /**
     * Same encoding as the byte-array overload, writing into a ByteBuffer at absolute index _i;
     * the two must stay in step field by field.
     */
    public int _writeTo(final ByteBuffer _nb, int _i) {
        checkRequiredFields();
        _i = LightProtoCodec.writeRawByte(_nb, _i, _SEGMENT_ID_TAG);
        _i = LightProtoCodec.writeRawVarInt64(_nb, _i, segmentId);
        _i = LightProtoCodec.writeRawByte(_nb, _i, _HASH_START_TAG);
        _i = LightProtoCodec.writeRawVarUInt(_nb, _i, hashStart);
        _i = LightProtoCodec.writeRawByte(_nb, _i, _HASH_END_TAG);
        _i = LightProtoCodec.writeRawVarUInt(_nb, _i, hashEnd);
        _i = LightProtoCodec.writeRawByte(_nb, _i, _SEGMENT_TOPIC_TAG);
        _i = LightProtoCodec.writeRawVarInt(_nb, _i, _segmentTopicBufferLen);
        if (_segmentTopicBufferIdx == -1) {
            _i = LightProtoCodec.writeRawString(_nb, _i, segmentTopic, _segmentTopicBufferLen);
        } else {
            _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _segmentTopicBufferIdx, _nb, _i, _segmentTopicBufferLen);
        }
        for (int i = 0; i < _bucketRangesCount; i++) {
            final IntRange _item = bucketRanges[i];
            _i = LightProtoCodec.writeRawByte(_nb, _i, _BUCKET_RANGES_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _item._sizeForWrite());
            _i = _item._writeTo(_nb, _i);
        }
        return _i;
    }

    @Override
    public int getSerializedSize() {
        // Only a computed size has the high bit set and so lies below -1; a size cached by
        // parseFrom is nonnegative and is recomputed here.
        if (_cachedSize < -1) {
            return _cachedSize & 0x7FFFFFFF;
        }
        int _size = 0;
        _size += _SEGMENT_ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(segmentId);
        _size += _HASH_START_TAG_SIZE;
        _size += LightProtoCodec.computeVarUIntSize(hashStart);
        _size += _HASH_END_TAG_SIZE;
        _size += LightProtoCodec.computeVarUIntSize(hashEnd);
        // field segment_topic (4)
        _size += _SEGMENT_TOPIC_TAG_SIZE;
        _size += LightProtoCodec.computeVarIntSize(_segmentTopicBufferLen);
        // Example: segmentId 5, hashStart 0, hashEnd 65535, topic "ab", no ranges gives 4 tag
        // bytes + 1 + 1 + 3 + (1 length byte + 2) = 12.
        _size += _segmentTopicBufferLen;
        for (int i = 0; i < _bucketRangesCount; i++) {
            final IntRange _item = bucketRanges[i];
            _size += _BUCKET_RANGES_TAG_SIZE;
            final int MsgsizeBucketRanges = _item.getSerializedSize();
            _size += LightProtoCodec.computeVarIntSize(MsgsizeBucketRanges) + MsgsizeBucketRanges;
        }
        // The high bit flags the value as computed; later calls return the masked 12 until a
        // mutator resets it to -1.
        _cachedSize = _size | 0x80000000;
        return _size;
    }

    public int _sizeForWrite() {
        // Same caching as getSerializedSize; an enclosing message calls it to write this message's
        // length prefix.
        if (_cachedSize < -1) {
            return _cachedSize & 0x7FFFFFFF;
        }
        return getSerializedSize();
    }

    @Override
    public void parseFrom(final ByteBuf _buffer, final int _size) {
        // Clearing first drops presence bits and ranges from earlier content, so fields absent
        // from this input read as unset.
        clear();
        final int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        // Reads until _size bytes past the starting reader index are consumed; a field that runs
        // past that end is caught after the loop.
        while (_buffer.readerIndex() < _endIdx) {
            final int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
                case _SEGMENT_ID_TAG:
                    _bitField0 |= _SEGMENT_ID_MASK;
                    segmentId = LightProtoCodec.readVarInt64(_buffer);
                    break;
                case _HASH_START_TAG:
                    _bitField0 |= _HASH_START_MASK;
                    hashStart = LightProtoCodec.readVarInt(_buffer);
                    break;
                case _HASH_END_TAG:
                    _bitField0 |= _HASH_END_MASK;
                    hashEnd = LightProtoCodec.readVarInt(_buffer);
                    break;
                case _SEGMENT_TOPIC_TAG: {
                    _bitField0 |= _SEGMENT_TOPIC_MASK;
                    // Only the position and length are recorded and the bytes skipped;
                    // getSegmentTopic or materialize decodes the String later.
                    segmentTopic = null;
                    _segmentTopicBufferLen = LightProtoCodec.readVarInt(_buffer);
                    _segmentTopicBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_segmentTopicBufferLen);
                    break;
                }

                case _BUCKET_RANGES_TAG: {
                    final int _bucketRangesSize = LightProtoCodec.readVarInt(_buffer);
                    final IntRange _bucketRangesMsg = _addBucketRangeForParse();
                    _bucketRangesMsg.parseFrom(_buffer, _bucketRangesSize);
                    // A nested range that skipped unknown fields leaves its size uncached, so this
                    // message leaves its own uncached too, since re-encoding drops those fields
                    // and changes the length.
                    if (!_bucketRangesMsg._isSizeCached()) {
                        _hasUnknownFields = true;
                    }
                    break;
                }

                default:
                    _hasUnknownFields = true;
                    // Unknown tags are skipped by wire type and leave the size uncached, for the
                    // same reason.
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
            }
        }
        // A reader index past the end means the last field's declared length overran the given
        // size.
        if (_buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }
        checkRequiredFields();
        if (!_hasUnknownFields) {
            // With no unknown fields the re-encoded size equals the input size; the nonnegative
            // value also makes _isSizeCached true for an enclosing parser.
            _cachedSize = _size;
        }
        _parsedBuffer = _buffer;
    }

    public boolean _isSizeCached() {
        // True for both a parse-time size and a computed size; false only for -1, which parseFrom
        // leaves when unknown fields were skipped.
        return _cachedSize != -1;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    public ScalableAssignedSegment clear() {
        // Takes the releasing path when the masked size exceeds 65536: a computed size of 70000,
        // stored as 70000 | 0x80000000, passes both tests. The value -1 also passes both, as it is
        // the largest unsigned int and masks to 0x7FFFFFFF.
        if (Integer.compareUnsigned(_cachedSize, 1024 * 32 * 2) > 0
                && (_cachedSize & 0x7FFFFFFF) > 1024 * 32 * 2) {
            return _clearAndRelease();
        }
        // Only counts, bits, cached size and the buffer reference are reset; the topic String and
        // the nested range objects stay allocated.
        _bucketRangesCount = 0;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public ScalableAssignedSegment _clearAndRelease() {
        // Also drops the decoded topic and releases each nested range, so a large message does not
        // keep its strings for reuse.
        segmentTopic = null;
        for (int i = 0; i < _bucketRangesCount; i++) {
            bucketRanges[i]._clearAndRelease();
        }
        _bucketRangesCount = 0;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public ScalableAssignedSegment copyFrom(final ScalableAssignedSegment _other) {
        // Fields absent in _other keep this message's values and ranges are appended, so copying
        // into a non-empty message merges rather than replaces; clear first for an exact copy.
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
        if (_other.hasSegmentTopic()) {
            // The getter decodes a lazily held topic from _other's buffer, so this copy keeps only
            // the String and no buffer reference.
            setSegmentTopic(_other.getSegmentTopic());
        }
        for (int i = 0; i < _other.getBucketRangesCount(); i++) {
            addBucketRange().copyFrom(_other.getBucketRangeAt(i));
        }
        return this;
    }

    @Override
    public void materialize() {
        // Only topics still backed by the buffer are decoded; a topic set directly already has
        // index -1.
        if ((_bitField0 & _SEGMENT_TOPIC_MASK) != 0 && _segmentTopicBufferIdx >= 0) {
            segmentTopic =
                    LightProtoCodec.readString(_parsedBuffer, _segmentTopicBufferIdx, _segmentTopicBufferLen);
            // unset the buffer reference since we have materialized the string
            _segmentTopicBufferIdx = -1;
        }
        for (int i = 0; i < _bucketRangesCount; i++) {
            bucketRanges[i].materialize();
        }
        // This message no longer refers to the parsed buffer after this point.
        _parsedBuffer = null;
    }

    @Override
    public boolean equals(final Object _o) {
        if (this == _o) {
            return true;
        }
        if (!(_o instanceof ScalableAssignedSegment)) {
            return false;
        }
        final ScalableAssignedSegment _other = (ScalableAssignedSegment) _o;
        // Presence bits must match first, so an unset field never equals a set one holding 0.
        if ((_bitField0 & _PRESENCE_CMP_MASK0) != (_other._bitField0 & _PRESENCE_CMP_MASK0)) {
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
        // Goes through the getter, so comparing may decode a lazily held topic on either side.
        if (hasSegmentTopic() && !Objects.equals(getSegmentTopic(), _other.getSegmentTopic())) {
            return false;
        }
        if (_bucketRangesCount != _other._bucketRangesCount) {
            return false;
        }
        for (int _i = 0; _i < _bucketRangesCount; _i++) {
            // Ranges are compared in order; the same ranges in a different order are not equal.
            if (!bucketRanges[_i].equals(_other.bucketRanges[_i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _h = 0;
        // Mixes in the same presence bits and present values that equals compares, so equal
        // messages hash alike.
        _h = 31 * _h + (_bitField0 & _PRESENCE_CMP_MASK0);
        if (hasSegmentId()) {
            _h = 31 * _h + Long.hashCode(segmentId);
        }
        if (hasHashStart()) {
            _h = 31 * _h + hashStart;
        }
        if (hasHashEnd()) {
            _h = 31 * _h + hashEnd;
        }
        if (hasSegmentTopic()) {
            _h = 31 * _h + Objects.hashCode(getSegmentTopic());
        }

        _h = 31 * _h + _bucketRangesCount;
        for (int _i = 0; _i < _bucketRangesCount; _i++) {
            _h = 31 * _h + (bucketRanges[_i].hashCode());
        }
        return _h;
    }

    public byte[] toByteArray() {
        // The array is sized exactly to the encoding, and _writeTo fills it from index 0.
        byte[] bytes = new byte[getSerializedSize()];
        this._writeTo(bytes, 0);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] data) {
        // The array is wrapped, not copied, and kept as the parsed buffer, so changing it before
        // the topic is read or materialized changes the decoded topic.
        ByteBuf wrapped = Unpooled.wrappedBuffer(data);
        parseFrom(wrapped, wrapped.readableBytes());
    }
}
