/*
 * Holds one assigned segment (a 64-bit id, a start and an end hash value, and a topic string) and
 * encodes it to and decodes it from the protobuf wire format. Each field has a presence bit in
 * _bitField0, and the has, clear, equals and hashCode methods all work from those bits. All four
 * bits must be set before writeTo runs and at the end of parseFrom. getSerializedSize caches its
 * result in _cachedSize, which the setters reset to -1, and writeTo uses that size both to reserve
 * space and to place the final writer index. After parseFrom the topic stays as a position inside
 * the parsed buffer and is decoded only when it is read or when materialize is called, so that
 * buffer must stay readable until then.
 */
package org.apache.pulsar.common.api.proto;

import java.util.Objects;

import org.apache.pulsar.shade.io.netty.buffer.ByteBuf;
import org.apache.pulsar.shade.io.netty.buffer.Unpooled;

public final class ScalableAssignedSegment  implements LightProtoCodec.LightProtoMessage {
    private long segmentId;
    private static final int _SEGMENT_ID_FIELD_NUMBER = 1;
    /**
     * A tag is the field number shifted left three bits, combined with wire type 0 (varint):
     * 1<<3|0 = 8. The hash tags below follow the same rule and give 16 and 24.
     */
    private static final int _SEGMENT_ID_TAG = 8;
    private static final int _SEGMENT_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_SEGMENT_ID_TAG);
    /**
     * This field's presence bit in _bitField0; the other fields use 0x2, 0x4 and 0x8.
     */
    private static final int _SEGMENT_ID_MASK = 0x1;

    public boolean hasSegmentId() {
        return (_bitField0 & _SEGMENT_ID_MASK) != 0;
    }

    public long getSegmentId() {
        return segmentId;
    }

    public ScalableAssignedSegment setSegmentId(long segmentId) {
        this.segmentId = segmentId;
        _bitField0 |= _SEGMENT_ID_MASK;
        // Resets the cached size because a new value can change the varint length; the next
        // getSerializedSize call recomputes it.
        _cachedSize = -1;
        return this;
    }

    public ScalableAssignedSegment clearSegmentId() {
        _bitField0 &= ~_SEGMENT_ID_MASK;
        this.segmentId = 0L;
        return this;
    }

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

    public ScalableAssignedSegment setHashStart(int hashStart) {
        this.hashStart = hashStart;
        _bitField0 |= _HASH_START_MASK;
        _cachedSize = -1;
        return this;
    }

    public ScalableAssignedSegment clearHashStart() {
        _bitField0 &= ~_HASH_START_MASK;
        this.hashStart = 0;
        return this;
    }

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

    public ScalableAssignedSegment setHashEnd(int hashEnd) {
        this.hashEnd = hashEnd;
        _bitField0 |= _HASH_END_MASK;
        _cachedSize = -1;
        return this;
    }

    public ScalableAssignedSegment clearHashEnd() {
        _bitField0 &= ~_HASH_END_MASK;
        this.hashEnd = 0;
        return this;
    }

    private String segmentTopic;
    /**
     * _segmentTopicBufferIdx is the start of the topic bytes inside _parsedBuffer, or -1 when the
     * topic lives only in segmentTopic. _segmentTopicBufferLen is the UTF-8 byte length in either
     * case, and -1 when the topic is unset.
     */
    private int _segmentTopicBufferIdx = -1;
    private int _segmentTopicBufferLen = -1;
    private static final int _SEGMENT_TOPIC_FIELD_NUMBER = 4;
    /**
     * Wire type 2 (length-delimited): 4<<3|2 = 34.
     */
    private static final int _SEGMENT_TOPIC_TAG = 34;
    private static final int _SEGMENT_TOPIC_TAG_SIZE = LightProtoCodec.computeVarIntSize(_SEGMENT_TOPIC_TAG);
    private static final int _SEGMENT_TOPIC_MASK = 0x8;

    public boolean hasSegmentTopic() {
        return (_bitField0 & _SEGMENT_TOPIC_MASK) != 0;
    }

    public String getSegmentTopic() {
        // An absent topic reads as an empty string, not null.
        if (!hasSegmentTopic()) {
            return "";
        }
        // The topic is decoded from the parsed buffer on the first read and then kept, so later
        // calls return the same String.
        if (segmentTopic == null) {
            segmentTopic = LightProtoCodec.readString(_parsedBuffer, _segmentTopicBufferIdx, _segmentTopicBufferLen);
        }
        return segmentTopic;
    }

    public ScalableAssignedSegment setSegmentTopic(String segmentTopic) {
        this.segmentTopic = segmentTopic;
        _bitField0 |= _SEGMENT_TOPIC_MASK;
        // Drops any link to parsed bytes so that writeTo encodes the new string. The UTF-8 length
        // is computed here because both the size calculation and the write need it.
        _segmentTopicBufferIdx = -1;
        _segmentTopicBufferLen = LightProtoCodec.computeStringUTF8Size(segmentTopic);
        _cachedSize = -1;
        return this;
    }

    public ScalableAssignedSegment clearSegmentTopic() {
        _bitField0 &= ~_SEGMENT_TOPIC_MASK;
        this.segmentTopic = null;
        _segmentTopicBufferIdx = -1;
        _segmentTopicBufferLen = -1;
        return this;
    }

    private int _bitField0;
    /**
     * All four fields are required: 0x1|0x2|0x4|0x8 = 0xF.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = 0xF;

    private int _cachedSize;
    /**
     * The buffer this message was parsed from. It is kept so the topic can be decoded from it
     * later, and clear and materialize set it back to null.
     */
    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf _b) {
        // Fails before any byte is written if a field is unset, so the output is never a partial
        // message.
        checkRequiredFields();
        final int _writeIdx = _b.writerIndex();
        final int _serializedSize = getSerializedSize();
        _b.ensureWritable(_serializedSize);
        Object _base;
        long _baseOffset;
        // Writes go through raw addresses: the native address for a direct buffer, or the backing
        // array plus its offset for a heap buffer. Each write therefore advances _addr rather than
        // the buffer's writer index.
        if (_b.hasMemoryAddress()) {
            _base = null;
            _baseOffset = _b.memoryAddress();
        } else {
            _base = _b.array();
            _baseOffset = LightProtoCodec.BYTE_ARRAY_BASE_OFFSET + (long)_b.arrayOffset();
        }
        long _addr = _baseOffset + _writeIdx;
        
        // Every field is written without a presence check, which holds only because
        // checkRequiredFields has already passed.
        _addr = LightProtoCodec.writeRawByte(_base, _addr, _SEGMENT_ID_TAG);
        _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, segmentId);
        _addr = LightProtoCodec.writeRawByte(_base, _addr, _HASH_START_TAG);
        _addr = LightProtoCodec.writeRawVarInt(_base, _addr, hashStart);
        
        _addr = LightProtoCodec.writeRawByte(_base, _addr, _HASH_END_TAG);
        _addr = LightProtoCodec.writeRawVarInt(_base, _addr, hashEnd);
        
        _addr = LightProtoCodec.writeRawByte(_base, _addr, _SEGMENT_TOPIC_TAG);
        _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _segmentTopicBufferLen);
        // A topic set through the setter is encoded from the String. A parsed topic is copied as
        // raw bytes from _parsedBuffer, with no decoding.
        if (_segmentTopicBufferIdx == -1) {
            final long _r = LightProtoCodec.writeRawString(_base, _addr, segmentTopic, _segmentTopicBufferLen);
            if (_r >= 0) {
                _addr = _r;
            } else {
                // When the raw write returns a negative result, the writer index is moved to _addr
                // and the ByteBuf-based string writer is used instead. _addr is then re-derived
                // from the new writer index.
                _b.writerIndex((int)(_addr - _baseOffset));
                LightProtoCodec.writeString(_b, segmentTopic, _segmentTopicBufferLen);
                _addr = _baseOffset + _b.writerIndex();
            }
        } else {
            // getBytes into a ByteBuf writes at that buffer's writer index, so the index is moved
            // to _addr first and read back afterwards.
            _b.writerIndex((int)(_addr - _baseOffset));
            _parsedBuffer.getBytes(_segmentTopicBufferIdx, _b, _segmentTopicBufferLen);
            _addr = _baseOffset + _b.writerIndex();
        }

        // The final writer index comes from the precomputed size, not from _addr, so
        // getSerializedSize and the write sequence must stay in step.
        _b.writerIndex(_writeIdx + _serializedSize);
        return _serializedSize;
    }

    @Override
    public int getSerializedSize() {
        if (_cachedSize > -1) {
            return _cachedSize;
        }

        // Example: segmentId 5, hashStart 0, hashEnd 65535 and topic "abc" give (1+1) + (1+1) +
        // (1+3) + (1+1+3) = 13 bytes. Here 65535 needs three 7-bit varint groups.
        int _size = 0;
        _size += _SEGMENT_ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(segmentId);
        _size += _HASH_START_TAG_SIZE;
        _size += LightProtoCodec.computeVarIntSize(hashStart);
        _size += _HASH_END_TAG_SIZE;
        _size += LightProtoCodec.computeVarIntSize(hashEnd);
        _size += _SEGMENT_TOPIC_TAG_SIZE;
        _size += LightProtoCodec.computeVarIntSize(_segmentTopicBufferLen);
        _size += _segmentTopicBufferLen;
        _cachedSize = _size;
        return _size;
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        // Resets all state first, so fields absent from the input do not keep earlier values.
        clear();
        // Reads only _size bytes from the current reader index; the buffer may hold more data
        // after this message.
        final int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch(_tag) {
            case _SEGMENT_ID_TAG:
                _bitField0 |= _SEGMENT_ID_MASK;
                segmentId = LightProtoCodec.readVarInt64(_buffer);
                continue;
            case _HASH_START_TAG:
                _bitField0 |= _HASH_START_MASK;
                hashStart = LightProtoCodec.readVarInt(_buffer);
                continue;
            case _HASH_END_TAG:
                _bitField0 |= _HASH_END_MASK;
                hashEnd = LightProtoCodec.readVarInt(_buffer);
                continue;
            case _SEGMENT_TOPIC_TAG:
                _bitField0 |= _SEGMENT_TOPIC_MASK;
                _segmentTopicBufferLen = LightProtoCodec.readVarInt(_buffer);
                // The topic bytes are not decoded here. Only their position is recorded before
                // they are skipped, which is why _parsedBuffer is kept below.
                _segmentTopicBufferIdx = _buffer.readerIndex();
                _buffer.skipBytes(_segmentTopicBufferLen);
                continue;

            default:
                // Unknown fields are skipped and not stored, so writeTo will not write them out
                // again.
                _hasUnknownFields = true;
                LightProtoCodec.skipUnknownField(_tag, _buffer);
            }
        }

        checkRequiredFields();
        // The input size is reused as the cached size only when every byte belonged to a known
        // field. Otherwise the size is recomputed later from the stored fields.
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

    public ScalableAssignedSegment clear()  {
        segmentId = 0L;
        hashStart = 0;
        hashEnd = 0;
        segmentTopic = null;
        _segmentTopicBufferIdx = -1;
        _segmentTopicBufferLen = -1;
        _parsedBuffer = null;
        _cachedSize = -1;

        _bitField0 = 0;
        return this;
    }

    /**
     * Copies only the fields present in _other; fields it lacks keep this instance's current
     * values. The topic is read through getSegmentTopic, which decodes it from the other message's
     * parsed buffer if needed, so the copy does not depend on that buffer.
     */
    public ScalableAssignedSegment copyFrom(ScalableAssignedSegment _other) {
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
            setSegmentTopic(_other.getSegmentTopic());
        }

        return this;
    }

    @Override
    public void materialize() {
        
        // Decodes a topic still held as a buffer position, then drops the buffer reference. After
        // that, this message no longer reads from the parsed buffer.
        if (_segmentTopicBufferIdx >= 0) {
            segmentTopic = LightProtoCodec.readString(_parsedBuffer, _segmentTopicBufferIdx, _segmentTopicBufferLen);
            _segmentTopicBufferIdx = -1;
        }
        _parsedBuffer = null;
    }


    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (!(_o instanceof ScalableAssignedSegment)) {
            return false;
        }
        ScalableAssignedSegment _other = (ScalableAssignedSegment) _o;
        // The presence bits must match first. After that, only present fields are compared, so
        // values left in unset fields do not affect equality.
        if (_bitField0 != _other._bitField0) {
            return false;
        }
        if (hasSegmentId()) {
            if (segmentId != _other.segmentId) {
                return false;
            }
        }

        if (hasHashStart()) {
            if (hashStart != _other.hashStart) {
                return false;
            }
        }

        if (hasHashEnd()) {
            if (hashEnd != _other.hashEnd) {
                return false;
            }
        }

        if (hasSegmentTopic()) {
            if (!Objects.equals(getSegmentTopic(), _other.getSegmentTopic())) {
                return false;
            }
        }

        return true;
    }


    @Override
    public int hashCode() {
        int _h = 0;
        // Mixes in the presence bits and then only the set fields, following the same rules as
        // equals.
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

        if (hasSegmentTopic()) {
            _h = 31 * _h + Objects.hashCode(getSegmentTopic());
        }

        return _h;
    }


    public byte[] toByteArray() {
        byte[] bytes = new byte[getSerializedSize()];
        // A wrapped array starts with its writer index at the end, so the index is reset to 0 for
        // writeTo to fill the exactly-sized array from the start.
        ByteBuf buf = Unpooled.wrappedBuffer(bytes).writerIndex(0);
        writeTo(buf);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] bytes) {
        ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        // Treats all readable bytes of the array as one message.
        parseFrom(buf, buf.readableBytes());
    }
}
