/*
 * Holds a message with a required 64-bit epoch, two repeated lists of nested messages and two
 * optional strings, and converts it to and from protobuf wire format. Setters set presence bits in
 * _bitField0 and reset _cachedSize. getSerializedSize computes and caches the encoded length,
 * which writeTo and both _writeTo variants then use to emit the fields in field-number order.
 * parseFrom keeps the two strings only as offset and length into the source ByteBuf and decodes
 * them on first read, so that buffer must stay intact until materialize copies them out. Nested
 * list entries live in growable arrays and are reused across clear and parse cycles.
 */
package org.apache.pulsar.common.api.proto;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

/**
 * =====================================
 * Scalable Topic Messages
 * =====================================
 *
 * Directed Acyclic Graph of Segments for scalable topic layout
 */
public final class ScalableTopicDAG
    implements LightProtoCodec.LightProtoMessage {
    // epoch (required)
    private long epoch;

    /**
     * Field number 1 on the wire; the tag below is (1 << 3) | 0, the varint wire type, which gives
     * 8.
     */
    private static final int _EPOCH_FIELD_NUMBER = 1;
    private static final int _EPOCH_TAG = 8;
    /**
     * A tag under 128 encodes as a single varint byte, so this is 1, which is why _writeTo can
     * emit the tag with writeRawByte.
     */
    private static final int _EPOCH_TAG_SIZE =
        LightProtoCodec.computeVarIntSize(_EPOCH_TAG);
    /**
     * Bit in _bitField0 that marks epoch as present; it equals _REQUIRED_FIELDS_MASK0, so
     * serialization fails with IllegalStateException unless it is set.
     */
    private static final int _EPOCH_MASK = 1;

    public boolean hasEpoch() {
        return (_bitField0 & _EPOCH_MASK) != 0;
    }

    /**
     * An absent epoch reads as 0, so use hasEpoch to tell "unset" from an explicit 0.
     */
    public long getEpoch() {
        if ((_bitField0 & _EPOCH_MASK) == 0) {
            return 0L;
        }
        return epoch;
    }

    /**
     * Every mutator resets _cachedSize to -1 so the next getSerializedSize recomputes instead of
     * returning a stale length.
     */
    public ScalableTopicDAG setEpoch(long epoch) {
        this.epoch = epoch;
        _bitField0 |= _EPOCH_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * Only the presence bit is dropped; the old value stays in the field but is neither written,
     * compared nor hashed while the bit is clear.
     */
    public ScalableTopicDAG clearEpoch() {
        _bitField0 &= ~_EPOCH_MASK;
        _cachedSize = -1;
        return this;
    }

    // segments (repeated)
    private SegmentInfoProto[] segments = null;

    /**
     * Number of live entries in segments; slots at or beyond this index may still hold old objects
     * kept for reuse.
     */
    private int _segmentsCount = 0;

    private static final int _SEGMENTS_FIELD_NUMBER = 2;
    /**
     * (2 << 3) | 2, the length-delimited wire type, so each segment is written as tag, varint
     * length, then the nested message bytes.
     */
    private static final int _SEGMENTS_TAG = 18;
    private static final int _SEGMENTS_TAG_SIZE =
        LightProtoCodec.computeVarIntSize(_SEGMENTS_TAG);

    public int getSegmentsCount() {
        return _segmentsCount;
    }

    /**
     * Bounds-checks against the live count, not the array length, so pooled slots beyond the count
     * are never exposed.
     */
    public SegmentInfoProto getSegmentAt(int idx) {
        if (idx >= 0 && idx < _segmentsCount) {
            return segments[idx];
        }

        throw new IndexOutOfBoundsException(
            "Index " + idx +
                " is out of the list size (" + _segmentsCount +
                ") for field 'segments'"
        );
    }

    public java.util.List<SegmentInfoProto> getSegmentsList() {
        if (_segmentsCount == 0) return Collections.emptyList();
        // Returns a fixed-size list over a copied slice of the array; adding or removing entries
        // later does not change it, but its elements are the same live objects this message holds.
        return
            Arrays.asList(Arrays.copyOfRange(segments, 0, _segmentsCount));
    }

    /**
     * Returns an empty, possibly reused entry for the caller to fill in place; the clear is needed
     * because a pooled slot may still hold data from an earlier use.
     */
    public SegmentInfoProto addSegment() {
        SegmentInfoProto _item = _addSegmentForParse();
        _item.clear();
        _cachedSize = -1;
        return _item;
    }

    /**
     * Grows the array and hands out the next slot without clearing it, so parseFrom can fill it
     * directly. Capacity starts at 4 and doubles when full: the fifth add sees length 4 equal to
     * count 4 and copies into an array of 8.
     */
    private SegmentInfoProto _addSegmentForParse() {
        if (segments == null) {
            segments = new SegmentInfoProto[4];
        }
        if (segments.length == _segmentsCount) {
            segments = Arrays.copyOf(segments, _segmentsCount * 2);
        }

        // A slot is allocated only the first time it is reached; later cycles reuse the object
        // left there.
        if (segments[_segmentsCount] == null) {
            segments[_segmentsCount] = new SegmentInfoProto();
        }
        return segments[_segmentsCount++];
    }

    /**
     * Each input element is copied into a slot owned by this message, so the caller's objects are
     * not retained.
     */
    public ScalableTopicDAG addAllSegments(
        java.lang.Iterable<SegmentInfoProto> segments) {
        for (SegmentInfoProto _o : segments) {
            addSegment().copyFrom(_o);
        }
        return this;
    }

    /**
     * Only the count is reset; the entry objects remain in the array and are handed out again by
     * the next add.
     */
    public ScalableTopicDAG clearSegments() {
        _segmentsCount = 0;
        _cachedSize = -1;
        return this;
    }

    // segment_brokers (repeated)
    private SegmentBrokerAddress[] segmentBrokers = null;

    /**
     * Live entry count for segmentBrokers, following the same pooled-array rules as
     * _segmentsCount.
     */
    private int _segmentBrokersCount = 0;

    private static final int _SEGMENT_BROKERS_FIELD_NUMBER = 3;
    private static final int _SEGMENT_BROKERS_TAG = 26;
    private static final int _SEGMENT_BROKERS_TAG_SIZE =
        LightProtoCodec.computeVarIntSize(_SEGMENT_BROKERS_TAG);

    public int getSegmentBrokersCount() {
        return _segmentBrokersCount;
    }

    public SegmentBrokerAddress getSegmentBrokerAt(int idx) {
        if (idx >= 0 && idx < _segmentBrokersCount) {
            return segmentBrokers[idx];
        }

        throw new IndexOutOfBoundsException(
            "Index " + idx +
                " is out of the list size (" + _segmentBrokersCount +
                ") for field 'segment_brokers'"
        );
    }

    public java.util.List<SegmentBrokerAddress> getSegmentBrokersList() {
        if (_segmentBrokersCount == 0) return Collections.emptyList();
        return
            Arrays.asList(Arrays.copyOfRange(segmentBrokers, 0,
                _segmentBrokersCount));
    }

    /**
     * Works like addSegment: grows or reuses a slot and clears it before returning it for in-place
     * filling.
     */
    public SegmentBrokerAddress addSegmentBroker() {
        SegmentBrokerAddress _item = _addSegmentBrokerForParse();
        _item.clear();
        _cachedSize = -1;
        return _item;
    }

    /**
     * Same growth scheme as _addSegmentForParse: starts at 4 and doubles, and existing slot
     * objects are reused.
     */
    private SegmentBrokerAddress _addSegmentBrokerForParse() {
        if (segmentBrokers == null) {
            segmentBrokers = new SegmentBrokerAddress[4];
        }
        if (segmentBrokers.length == _segmentBrokersCount) {
            segmentBrokers = Arrays.copyOf(segmentBrokers,
                _segmentBrokersCount * 2);
        }

        if (segmentBrokers[_segmentBrokersCount] == null) {
            segmentBrokers[_segmentBrokersCount] = new SegmentBrokerAddress();
        }
        return segmentBrokers[_segmentBrokersCount++];
    }

    /**
     * Copies each given broker entry into this message's own slots rather than storing the
     * references.
     */
    public ScalableTopicDAG addAllSegmentBrokers(
        java.lang.Iterable<SegmentBrokerAddress> segmentBrokers) {
        for (SegmentBrokerAddress _o : segmentBrokers) {
            addSegmentBroker().copyFrom(_o);
        }
        return this;
    }

    /**
     * Keeps the pooled entry objects and only resets the count, so later adds reuse them.
     */
    public ScalableTopicDAG clearSegmentBrokers() {
        _segmentBrokersCount = 0;
        _cachedSize = -1;
        return this;
    }

    // controller_broker_url (optional)
    private int _controllerBrokerUrlBufferIdx = -1;
    /**
     * The paired _controllerBrokerUrlBufferIdx is the offset of the parsed UTF-8 bytes in
     * _parsedBuffer, or -1 when the String field is the source; this length is the UTF-8 byte
     * count in both cases and is what size and write use.
     */
    private int _controllerBrokerUrlBufferLen = -1;

    /**
     * Decoded or assigned value; stays null after parsing until the getter or materialize decodes
     * it.
     */
    private String controllerBrokerUrl;

    private static final int _CONTROLLER_BROKER_URL_FIELD_NUMBER = 4;
    private static final int _CONTROLLER_BROKER_URL_TAG = 34;
    private static final int _CONTROLLER_BROKER_URL_TAG_SIZE =
        LightProtoCodec.computeVarIntSize(_CONTROLLER_BROKER_URL_TAG);
    /**
     * Presence bit for field 4; together with 1 and 16 it makes up _PRESENCE_CMP_MASK0 = 25.
     */
    private static final int _CONTROLLER_BROKER_URL_MASK = 8;

    public boolean hasControllerBrokerUrl() {
        return (_bitField0 & _CONTROLLER_BROKER_URL_MASK) != 0;
    }

    /**
     * Returns "" when absent; otherwise decodes the buffered bytes once on first call and caches
     * the String for later calls.
     */
    public String getControllerBrokerUrl() {
        if ((_bitField0 & _CONTROLLER_BROKER_URL_MASK) == 0) {
            return "";
        }

        if (controllerBrokerUrl == null) {
            controllerBrokerUrl = LightProtoCodec.readString(_parsedBuffer,
                _controllerBrokerUrlBufferIdx,
                _controllerBrokerUrlBufferLen);
        }
        return controllerBrokerUrl;
    }

    /**
     * The UTF-8 length is computed now because getSerializedSize and _writeTo rely on
     * _controllerBrokerUrlBufferLen rather than re-measuring the String.
     */
    public ScalableTopicDAG setControllerBrokerUrl(String controllerBrokerUrl) {
        this.controllerBrokerUrl = controllerBrokerUrl;
        _bitField0 |= _CONTROLLER_BROKER_URL_MASK;
        // Setting the offset to -1 makes _writeTo encode from the String instead of copying the
        // old parsed bytes.
        _controllerBrokerUrlBufferIdx = -1;
        _controllerBrokerUrlBufferLen =
            LightProtoCodec.computeStringUTF8Size(controllerBrokerUrl);
        _cachedSize = -1;
        return this;
    }

    /**
     * Drops only the presence bit; while it is clear the stored offset, length and String are
     * ignored by size, write, equals and hashCode.
     */
    public ScalableTopicDAG clearControllerBrokerUrl() {
        _bitField0 &= ~_CONTROLLER_BROKER_URL_MASK;
        _cachedSize = -1;
        return this;
    }

    // controller_broker_url_tls (optional)
    private int _controllerBrokerUrlTlsBufferIdx = -1;
    /**
     * Byte length of the TLS URL, kept in step with _controllerBrokerUrlTlsBufferIdx in the same
     * way as the non-TLS field.
     */
    private int _controllerBrokerUrlTlsBufferLen = -1;

    private String controllerBrokerUrlTls;

    private static final int _CONTROLLER_BROKER_URL_TLS_FIELD_NUMBER = 5;
    private static final int _CONTROLLER_BROKER_URL_TLS_TAG = 42;
    private static final int _CONTROLLER_BROKER_URL_TLS_TAG_SIZE =
        LightProtoCodec.computeVarIntSize(_CONTROLLER_BROKER_URL_TLS_TAG);
    /**
     * Presence bit for field 5, whose tag is (5 << 3) | 2 = 42 for a length-delimited string.
     */
    private static final int _CONTROLLER_BROKER_URL_TLS_MASK = 16;

    public boolean hasControllerBrokerUrlTls() {
        return (_bitField0 & _CONTROLLER_BROKER_URL_TLS_MASK) != 0;
    }

    /**
     * Returns "" when absent; otherwise lazily decodes from _parsedBuffer on first call and caches
     * the result.
     */
    public String getControllerBrokerUrlTls() {
        if ((_bitField0 & _CONTROLLER_BROKER_URL_TLS_MASK) == 0) {
            return "";
        }

        if (controllerBrokerUrlTls == null) {
            controllerBrokerUrlTls =
                LightProtoCodec.readString(_parsedBuffer,
                    _controllerBrokerUrlTlsBufferIdx,
                    _controllerBrokerUrlTlsBufferLen);
        }
        return controllerBrokerUrlTls;
    }

    /**
     * Records the UTF-8 byte length up front and marks the String, not the parse buffer, as the
     * source for writing.
     */
    public ScalableTopicDAG setControllerBrokerUrlTls(
        String controllerBrokerUrlTls) {
        this.controllerBrokerUrlTls = controllerBrokerUrlTls;
        _bitField0 |= _CONTROLLER_BROKER_URL_TLS_MASK;
        _controllerBrokerUrlTlsBufferIdx = -1;
        _controllerBrokerUrlTlsBufferLen =
            LightProtoCodec.computeStringUTF8Size(controllerBrokerUrlTls);
        _cachedSize = -1;
        return this;
    }

    public ScalableTopicDAG clearControllerBrokerUrlTls() {
        _bitField0 &= ~_CONTROLLER_BROKER_URL_TLS_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * Presence bits: 1 for epoch, 8 for the broker URL and 16 for the TLS URL.
     */
    private int _bitField0;
    /**
     * Only epoch is required; checkRequiredFields throws unless bit 1 is set.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = 1;
    /**
     * 1 | 8 | 16: the presence bits that equals and hashCode compare.
     */
    private static final int _PRESENCE_CMP_MASK0 = 25;

    /**
     * -1 means unknown. A value below -1 is a size computed by getSerializedSize with the top bit
     * set; for example, 42 is stored as 42 | MIN_VALUE and read back with & MAX_VALUE. A
     * non-negative value is the input length kept by parseFrom.
     */
    private int _cachedSize;
    /**
     * Reusable byte array for writes to buffers without a backing array; kept only when it is at
     * most 1048576 bytes.
     */
    private byte[] _scratch;

    /**
     * Source of the lazily decoded strings; cleared by clear, _clearAndRelease and materialize.
     */
    private ByteBuf _parsedBuffer;

    /**
     * Chooses among three output paths: write straight into a heap buffer's backing array; write
     * through a single internal NIO buffer when the message exceeds 512 bytes; otherwise encode
     * into a scratch array and copy it in. Returns the number of bytes written.
     */
    @Override
    public int writeTo(ByteBuf _b) {
        int _serializedSize = getSerializedSize();
        // Space is reserved in advance only for the two paths that write into the buffer's memory
        // directly; the scratch path relies on writeBytes to grow the buffer.
        if (_b.hasArray() || _serializedSize > 512 && _b.nioBufferCount() == 1) {
            _b.ensureWritable(_serializedSize);
        }
        // arrayOffset must be added because a heap ByteBuf may be a slice starting partway into
        // its backing array.
        if (_b.hasArray()) {
            int _writeIdx = _b.writerIndex();
            _writeTo(_b.array(), _b.arrayOffset() + _writeIdx);
            _b.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512 && _b.nioBufferCount() == 1) {
            int _writeIdx = _b.writerIndex();
            ByteBuffer _nb = _b.internalNioBuffer(_writeIdx, _serializedSize);
            _writeTo(_nb, _nb.position());
            _b.writerIndex(_writeIdx + _serializedSize);
        } else {
            // scratchFor may return a larger array than needed, which is why only the first
            // _serializedSize bytes are copied out.
            byte[] _s = LightProtoCodec.scratchFor(_scratch, _serializedSize);
            if (_s.length <= 1048576) {
                _scratch = _s;
            }
            _writeTo(_s, 0);
            _b.writeBytes(_s, 0, _serializedSize);
        }
        return _serializedSize;
    }

    /**
     * Encodes into the array starting at _i and returns the index just past the last byte written;
     * the caller must have sized the destination from getSerializedSize.
     */
    @Override
    public int _writeTo(byte[] _a, int _i) {
        // Fails before any byte is written if epoch is missing, so a partial message is never
        // produced.
        checkRequiredFields();

        // Epoch is always written because it is required; the varint64 encoding takes 1 to 10
        // bytes depending on the value.
        _i = LightProtoCodec.writeRawByte(_a, _i, _EPOCH_TAG); // 1:epoch
        _i = LightProtoCodec.writeRawVarInt64(_a, _i, epoch);
        for (int i = 0; i < _segmentsCount; i++) {
            SegmentInfoProto _item = segments[i];
            _i =
                LightProtoCodec.writeRawByte(_a, _i, _SEGMENTS_TAG); // repeated
            // The nested length prefix comes from _sizeForWrite, which reuses the size cached when
            // getSerializedSize walked the entries.
            _i =
                LightProtoCodec.writeRawVarInt(_a, _i, _item._sizeForWrite());
            _i = _item._writeTo(_a, _i);
        }
        for (int i = 0; i < _segmentBrokersCount; i++) {
            SegmentBrokerAddress _item = segmentBrokers[i];
            _i = LightProtoCodec.writeRawByte(_a, _i,
                _SEGMENT_BROKERS_TAG); // repeated
            _i =
                LightProtoCodec.writeRawVarInt(_a, _i, _item._sizeForWrite());
            _i = _item._writeTo(_a, _i);
        }
        // 4:controller_broker_url
        if (hasControllerBrokerUrl()) {
            _i = LightProtoCodec.writeRawByte(_a, _i,
                _CONTROLLER_BROKER_URL_TAG); // optional
            // The length prefix is the UTF-8 byte count recorded at set or parse time, matching
            // what getSerializedSize counted.
            _i = LightProtoCodec.writeRawVarInt(_a, _i,
                _controllerBrokerUrlBufferLen);
            // A parsed value that has not been materialized is copied byte for byte from
            // _parsedBuffer, which avoids re-encoding it.
            if (_controllerBrokerUrlBufferIdx == -1) { // String: not read
                                                       // from buffer
                _i = LightProtoCodec.writeRawString(_a, _i,
                    controllerBrokerUrl,
                    _controllerBrokerUrlBufferLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer,
                    _controllerBrokerUrlBufferIdx, _a, _i,
                    _controllerBrokerUrlBufferLen);
            }
        }
        // 5:controller_broker_url_tls
        if (hasControllerBrokerUrlTls()) {
            _i = LightProtoCodec.writeRawByte(_a, _i,
                _CONTROLLER_BROKER_URL_TLS_TAG); // optional
            _i = LightProtoCodec.writeRawVarInt(_a, _i,
                _controllerBrokerUrlTlsBufferLen);
            if (_controllerBrokerUrlTlsBufferIdx == -1) { // String: not read
                                                          // from buffer
                _i = LightProtoCodec.writeRawString(_a, _i,
                    controllerBrokerUrlTls,
                    _controllerBrokerUrlTlsBufferLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer,
                    _controllerBrokerUrlTlsBufferIdx, _a, _i,
                    _controllerBrokerUrlTlsBufferLen);
            }
        }
        return _i;
    }

    /**
     * Same field order and encoding as the byte-array variant, writing into an NIO buffer at
     * absolute index _i; used by writeTo for large messages in direct buffers.
     */
    public int _writeTo(ByteBuffer _nb, int _i) {
        checkRequiredFields();

        _i =
            LightProtoCodec.writeRawByte(_nb, _i, _EPOCH_TAG); // 1:epoch
        _i = LightProtoCodec.writeRawVarInt64(_nb, _i, epoch);
        for (int i = 0; i < _segmentsCount; i++) {
            SegmentInfoProto _item = segments[i];
            _i = LightProtoCodec.writeRawByte(_nb, _i,
                _SEGMENTS_TAG); // repeated
            _i =
                LightProtoCodec.writeRawVarInt(_nb, _i, _item._sizeForWrite());
            _i = _item._writeTo(_nb, _i);
        }
        for (int i = 0; i < _segmentBrokersCount; i++) {
            SegmentBrokerAddress _item = segmentBrokers[i];
            _i = LightProtoCodec.writeRawByte(_nb, _i,
                _SEGMENT_BROKERS_TAG); // repeated
            _i =
                LightProtoCodec.writeRawVarInt(_nb, _i, _item._sizeForWrite());
            _i = _item._writeTo(_nb, _i);
        }
        // 4:controller_broker_url
        if (hasControllerBrokerUrl()) {
            _i = LightProtoCodec.writeRawByte(_nb, _i,
                _CONTROLLER_BROKER_URL_TAG); // optional
            _i = LightProtoCodec.writeRawVarInt(_nb, _i,
                _controllerBrokerUrlBufferLen);
            if (_controllerBrokerUrlBufferIdx == -1) { // String: not read
                                                       // from buffer
                _i = LightProtoCodec.writeRawString(_nb, _i,
                    controllerBrokerUrl,
                    _controllerBrokerUrlBufferLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer,
                    _controllerBrokerUrlBufferIdx, _nb, _i,
                    _controllerBrokerUrlBufferLen);
            }
        }
        // 5:controller_broker_url_tls
        if (hasControllerBrokerUrlTls()) {
            _i = LightProtoCodec.writeRawByte(_nb, _i,
                _CONTROLLER_BROKER_URL_TLS_TAG); // optional
            _i = LightProtoCodec.writeRawVarInt(_nb, _i,
                _controllerBrokerUrlTlsBufferLen);
            if (_controllerBrokerUrlTlsBufferIdx == -1) { // String: not read
                                                          // from buffer
                _i = LightProtoCodec.writeRawString(_nb, _i,
                    controllerBrokerUrlTls,
                    _controllerBrokerUrlTlsBufferLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer,
                    _controllerBrokerUrlTlsBufferIdx, _nb, _i,
                    _controllerBrokerUrlTlsBufferLen);
            }
        }
        return _i;
    }

    /**
     * A cached negative size is returned without walking the fields. Otherwise it sums tag bytes,
     * varint lengths and payloads; for example, epoch 300 adds 1 tag byte plus 2 varint bytes.
     */
    @Override
    public int getSerializedSize() {
        // A parse-time size (non-negative) is not trusted here and is recomputed, because the
        // branch only accepts values below -1.
        if (_cachedSize < -1) {
            return _cachedSize & Integer.MAX_VALUE;
        }
        int _size = 0;

        _size += _EPOCH_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(epoch);
        // Calling getSerializedSize on each nested entry caches its size, which _writeTo later
        // reads through _sizeForWrite.
        for (int i = 0; i < _segmentsCount; i++) {
            SegmentInfoProto _item = segments[i];
            _size += _SEGMENTS_TAG_SIZE; // repeated
            int MsgsizeSegments = _item.getSerializedSize();
            _size += LightProtoCodec.computeVarIntSize(MsgsizeSegments)
                + MsgsizeSegments;
        }
        for (int i = 0; i < _segmentBrokersCount; i++) {
            SegmentBrokerAddress _item = segmentBrokers[i];
            _size += _SEGMENT_BROKERS_TAG_SIZE; // repeated
            int MsgsizeSegmentBrokers = _item.getSerializedSize();
            _size +=
                LightProtoCodec.computeVarIntSize(MsgsizeSegmentBrokers)
                    + MsgsizeSegmentBrokers;
        }
        // Uses the stored UTF-8 length, so it is the same whether the value was set or parsed.
        if (hasControllerBrokerUrl()) {
            _size += _CONTROLLER_BROKER_URL_TAG_SIZE; // optional
            _size += LightProtoCodec.computeVarIntSize(
                _controllerBrokerUrlBufferLen);
            _size += _controllerBrokerUrlBufferLen;
        }
        if (hasControllerBrokerUrlTls()) {
            _size += _CONTROLLER_BROKER_URL_TLS_TAG_SIZE; // optional
            _size +=
                LightProtoCodec.computeVarIntSize(_controllerBrokerUrlTlsBufferLen);
            _size += _controllerBrokerUrlTlsBufferLen;
        }

        // Setting the top bit marks the size as computed; a size of 0 stored this way is
        // MIN_VALUE, which still passes the "< -1" test.
        _cachedSize = _size | Integer.MIN_VALUE;
        return _size;
    }

    /**
     * Called by an enclosing message while writing, after its getSerializedSize has already cached
     * this size.
     */
    public int _sizeForWrite() {
        if (_cachedSize < -1) {
            return _cachedSize & Integer.MAX_VALUE;
        }
        return getSerializedSize();
    }

    /**
     * Reads _size bytes from the buffer's reader index, replacing all current content. It throws
     * on a missing epoch or an overrun, and keeps a reference to _buffer for lazy string decoding.
     */
    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        // clear also drops any earlier _parsedBuffer, so stale offsets cannot refer to a different
        // buffer.
        clear();

        // The message may be embedded in a larger buffer, so the loop stops at this absolute end
        // rather than at the buffer's end.
        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        int _tag;
        while (_buffer.readerIndex() < _endIdx) {
            _tag = LightProtoCodec.readVarInt(_buffer);

            switch (_tag) {

                // A repeated epoch tag overwrites the earlier value.
                case _EPOCH_TAG: { // 1:epoch
                    _bitField0 |= _EPOCH_MASK;
                    epoch = LightProtoCodec.readVarInt64(_buffer);

                    break;
                }
                case _SEGMENTS_TAG: { // repeated
                    // The nested length tells the nested parser exactly how many bytes belong to
                    // this entry.
                    int _segmentsSize = LightProtoCodec.readVarInt(_buffer);

                    // Each occurrence appends a new entry, so repeated tags build the list in wire
                    // order.
                    SegmentInfoProto _segmentsMsg = _addSegmentForParse();
                    _segmentsMsg.parseFrom(_buffer, _segmentsSize);
                    // A nested entry without a cached size had unknown fields, so this message's
                    // input length would not match its re-encoded length either.
                    if (!_segmentsMsg._isSizeCached()) {
                        _hasUnknownFields = true;
                    }
                    break;
                }
                case _SEGMENT_BROKERS_TAG: { // repeated
                    int _segmentBrokersSize = LightProtoCodec.readVarInt(_buffer);

                    SegmentBrokerAddress _segmentBrokersMsg = _addSegmentBrokerForParse();
                    _segmentBrokersMsg.parseFrom(_buffer, _segmentBrokersSize);
                    if (!_segmentBrokersMsg._isSizeCached()) {
                        _hasUnknownFields = true;
                    }
                    break;
                }
                // Only the offset and length are recorded and the bytes are skipped; decoding
                // waits for the getter or materialize.
                case _CONTROLLER_BROKER_URL_TAG: { // 4:controller_broker_url
                    _bitField0 |= _CONTROLLER_BROKER_URL_MASK;
                    controllerBrokerUrl = null;
                    _controllerBrokerUrlBufferLen =
                        LightProtoCodec.readVarInt(_buffer);
                    _controllerBrokerUrlBufferIdx = _buffer.readerIndex();
                    // Skipping a declared length that runs past the message end moves the reader
                    // past _endIdx, which the check after the loop reports.
                    _buffer.skipBytes(_controllerBrokerUrlBufferLen);
                    break;
                }
                case _CONTROLLER_BROKER_URL_TLS_TAG: { // 5:controller_broker_url_tls
                    _bitField0 |= _CONTROLLER_BROKER_URL_TLS_MASK;
                    controllerBrokerUrlTls = null;
                    _controllerBrokerUrlTlsBufferLen =
                        LightProtoCodec.readVarInt(_buffer);
                    _controllerBrokerUrlTlsBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_controllerBrokerUrlTlsBufferLen);
                    break;
                }
                // Unknown fields are skipped and not kept, so re-encoding would drop them; the
                // flag stops the input length from being cached as the size.
                default: {
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                }
            }

        }

        // A field whose content ran past the declared message length means the input was cut
        // short.
        if (_buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }

        checkRequiredFields();

        // Without unknown fields the input length equals the re-encoded length, so _isSizeCached
        // reports true for an enclosing parser.
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        // Kept so the string getters and _writeTo can read the recorded byte ranges; the buffer's
        // content must stay unchanged until materialize is called.
        _parsedBuffer = _buffer;
    }

    /**
     * True for both a parse-time size and a computed size; false only after a reset to -1.
     */
    public boolean _isSizeCached() {
        return _cachedSize != -1;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException(
                "Some required fields are missing");
        }
    }

    /**
     * Resets presence, counts and the parse-buffer reference while keeping pooled entries. A size
     * word above 65536 under both tests sends it to _clearAndRelease; -1 also passes, since read
     * unsigned it is the maximum and its low 31 bits are all set.
     */
    public ScalableTopicDAG clear() {
        if (Integer.compareUnsigned(_cachedSize, 65536) > 0
            && (_cachedSize & Integer.MAX_VALUE) > 65536) {
            return _clearAndRelease();
        }
        // The strings are not nulled here; that is harmless because the presence bits are cleared
        // and a later parse or set overwrites them.
        _segmentsCount = 0;
        _segmentBrokersCount = 0;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Like clear, but it also releases each live nested entry and drops both cached Strings, so no
     * references to previously decoded data remain.
     */
    public ScalableTopicDAG _clearAndRelease() {

        for (int i = 0; i < _segmentsCount; i++) {
            segments[i]._clearAndRelease();
        }
        _segmentsCount = 0;
        for (int i = 0; i < _segmentBrokersCount; i++) {
            segmentBrokers[i]._clearAndRelease();
        }
        _segmentBrokersCount = 0;
        controllerBrokerUrl = null;
        controllerBrokerUrlTls = null;

        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;

        return this;
    }

    /**
     * Merges rather than replaces: fields absent in _other keep their current values, and its list
     * entries are appended after any existing ones. Call clear first to get an exact copy.
     */
    public ScalableTopicDAG copyFrom(ScalableTopicDAG _other) {
        _cachedSize = -1;
        if (_other.hasEpoch()) {
            setEpoch(_other.epoch);
        }

        // Each entry is deep-copied into a slot of this message, so the two messages share no
        // nested objects.
        for (int i = 0; i < _other.getSegmentsCount(); i++) {
            addSegment().copyFrom(_other.getSegmentAt(i));
        }

        for (int i = 0; i < _other.getSegmentBrokersCount(); i++) {
            addSegmentBroker().copyFrom(_other.getSegmentBrokerAt(i));
        }

        // Going through the getter decodes _other's value if it is still lazy, so this copy does
        // not depend on _other's parse buffer.
        if (_other.hasControllerBrokerUrl()) {
            setControllerBrokerUrl(_other.getControllerBrokerUrl());
        }

        if (_other.hasControllerBrokerUrlTls()) {
            setControllerBrokerUrlTls(_other.getControllerBrokerUrlTls());
        }

        return this;
    }

    /**
     * Detaches the message from the parse buffer so the buffer can be released or reused: nested
     * entries are materialized first, then each string still pointing into the buffer is decoded
     * and its offset set to -1, so later writes encode from the String.
     */
    @Override
    public void materialize() { // materializing all fields as not all of them
                                // point to the buffer

        for (int i = 0; i < _segmentsCount; i++) {
            segments[i].materialize(); // force parsing of nested messages
        }
        for (int i = 0; i < _segmentBrokersCount; i++) {
            segmentBrokers[i].materialize(); // force parsing of nested messages
        }

        if ((_bitField0 & _CONTROLLER_BROKER_URL_MASK) != 0
        ) { // optional
            // A non-negative offset means the value still lives only in the parse buffer.
            if (
                _controllerBrokerUrlBufferIdx >= 0) { // lazy-field was
                                                      // referencing data in
                                                      // shared parse buffer
                controllerBrokerUrl =
                    LightProtoCodec.readString(_parsedBuffer,
                        _controllerBrokerUrlBufferIdx,
                        _controllerBrokerUrlBufferLen);
                _controllerBrokerUrlBufferIdx = -1;
            }

        }
        if ((_bitField0 & _CONTROLLER_BROKER_URL_TLS_MASK) != 0
        ) { // optional
            if (
                _controllerBrokerUrlTlsBufferIdx >= 0) { // lazy-field was
                                                         // referencing data in
                                                         // shared parse buffer
                controllerBrokerUrlTls =
                    LightProtoCodec.readString(_parsedBuffer,
                        _controllerBrokerUrlTlsBufferIdx,
                        _controllerBrokerUrlTlsBufferLen);
                _controllerBrokerUrlTlsBufferIdx = -1;
            }

        }
        // After this no getter or write touches the old buffer.
        _parsedBuffer = null;
    }

    /**
     * Compares only the fields whose presence bits are set, after checking that both sides set the
     * same bits, so an unset field's leftover value does not affect the result. List entries are
     * compared pairwise in order.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (!(_o instanceof ScalableTopicDAG _other)) {
            return false;
        }
        // Masking with 25 keeps exactly the three presence bits, so any difference in which fields
        // are set makes the messages unequal.
        if ((_bitField0
            & _PRESENCE_CMP_MASK0) != (_other._bitField0 & _PRESENCE_CMP_MASK0)) {
            return false;
        }
        if (hasEpoch() && epoch != _other.epoch) {
            return false;
        }
        if (_segmentsCount != _other._segmentsCount) {
            return false;
        }
        for (int _i = 0; _i < _segmentsCount; _i++) {
            if (!segments[_i]
                .equals(_other.segments[_i])) {
                return false;
            }
        }
        if (_segmentBrokersCount != _other._segmentBrokersCount) {
            return false;
        }
        for (int _i = 0; _i < _segmentBrokersCount; _i++) {
            if (!segmentBrokers[_i]
                .equals(_other.segmentBrokers[_i])) {
                return false;
            }
        }
        // Using the getters forces lazy decoding on both sides, so a parsed value and a set value
        // with the same text compare equal.
        if (hasControllerBrokerUrl() && !java.util.Objects.equals(
            getControllerBrokerUrl(),
            _other.getControllerBrokerUrl())) {
            return false;
        }
        if (hasControllerBrokerUrlTls() && !java.util.Objects.equals(
            getControllerBrokerUrlTls(),
            _other.getControllerBrokerUrlTls())) {
            return false;
        }
        return true;
    }

    /**
     * Mixes the same data equals compares — presence bits, set fields, list sizes and entries in
     * order — so equal messages produce equal hashes.
     */
    @Override
    public int hashCode() {
        int _h = 0;
        _h = 31 * _h + (_bitField0 & _PRESENCE_CMP_MASK0);
        if (hasEpoch()) {
            _h = 31 * _h + Long.hashCode(epoch);
        }
        _h = 31 * _h + _segmentsCount;
        for (int _i = 0; _i < _segmentsCount; _i++) {
            _h = 31 * _h + segments[_i].hashCode();
        }
        _h = 31 * _h + _segmentBrokersCount;
        for (int _i = 0; _i < _segmentBrokersCount; _i++) {
            _h = 31 * _h + segmentBrokers[_i].hashCode();
        }
        if (hasControllerBrokerUrl()) {
            _h =
                31 * _h + Objects.hashCode(getControllerBrokerUrl());
        }
        if (hasControllerBrokerUrlTls()) {
            _h = 31 * _h
                + Objects.hashCode(getControllerBrokerUrlTls());
        }
        return _h;
    }

    /**
     * Sizes the array exactly from getSerializedSize; _writeTo throws IllegalStateException when
     * epoch is not set.
     */
    public byte[] toByteArray() {
        byte[] bytes = new byte[getSerializedSize()];
        _writeTo(bytes, 0);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] bytes) {
        // wrappedBuffer shares the array instead of copying it, so the lazily read strings see any
        // later change to bytes until materialize is called.
        ByteBuf buf =
            Unpooled.wrappedBuffer(bytes);
        parseFrom(buf, buf.readableBytes());
    }
}
