/*
 * Encodes and decodes a protobuf message made of a required varint parallelism (field 1) and a
 * repeated, length-delimited TcAssignment list (field 2), using Netty ByteBufs, NIO buffers or
 * byte arrays. A bit in _bitField0 records whether parallelism is set. _cachedSize holds the
 * encoded size, and each setter, add and clear resets it to -1 so getSerializedSize recomputes it.
 * Writing always sizes the message first, which caches nested sizes before their length prefixes
 * are written. Parsing clears the object, refills reused TcAssignment slots and keeps the source
 * buffer until clear or materialize drops it.
 */
package org.apache.pulsar.common.api.proto;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class TcAssignmentsSnapshot implements LightProtoCodec.LightProtoMessage {
    private int parallelism;
    private static final int _PARALLELISM_FIELD_NUMBER = 0x01;
    /**
     * Tag 8 is (field 1 << 3) | wire type 0 (varint).
     */
    private static final int _PARALLELISM_TAG = 8;
    private static final int _PARALLELISM_TAG_SIZE = LightProtoCodec.computeVarIntSize(_PARALLELISM_TAG);
    private static final int _PARALLELISM_MASK = 0x01;
    public boolean hasParallelism() {
        return (_bitField0 & _PARALLELISM_MASK) != 0;
    }
    /**
     * Returns 0 when unset even if the field still holds an older value, because clearing only
     * drops the presence bit.
     */
    public int getParallelism() {
        if ((_bitField0 & _PARALLELISM_MASK) == 0) {
            return 0;
        }
        return parallelism;
    }
    public TcAssignmentsSnapshot setParallelism(int parallelism) {
        _bitField0 |= _PARALLELISM_MASK;
        this.parallelism = parallelism;
        _cachedSize = -1;
        return this;
    }
    public TcAssignmentsSnapshot clearParallelism() {
        _bitField0 &= ~_PARALLELISM_MASK;
        _cachedSize = -1;
        return this;
    }

    private TcAssignment[] assignments;
    private int _assignmentsCount;
    private static final int _ASSIGNMENTS_FIELD_NUMBER = 0x02;
    /**
     * Tag 18 is (field 2 << 3) | wire type 2 (length-delimited).
     */
    private static final int _ASSIGNMENTS_TAG = 18;
    private static final int _ASSIGNMENTS_TAG_SIZE = LightProtoCodec.computeVarIntSize(_ASSIGNMENTS_TAG);
    public int getAssignmentsCount() {
        return _assignmentsCount;
    }
    /**
     * Checks the index against _assignmentsCount, not the array length, because slots past the
     * count keep old instances for reuse.
     */
    public TcAssignment getAssignmentAt(int idx) {
        if (idx >= 0 && idx < _assignmentsCount) {
            return assignments[idx];
        }

        throw new IndexOutOfBoundsException("Index " + idx + " is out of the list size (" + _assignmentsCount
                + ") for field 'assignments'");
    }
    public List<TcAssignment> getAssignmentsList() {
        if (_assignmentsCount == 0) {
            return Collections.emptyList();
        }
        // Copies only the live range so spare slots stay hidden; the list is fixed-size but its
        // elements are the live objects.
        return Arrays.asList(Arrays.copyOfRange(assignments, 0, _assignmentsCount));
    }
    public TcAssignment addAssignment() {
        var _item = _addAssignmentForParse();
        // The slot may hold an instance left from an earlier parse or add, so it is reset before
        // use.
        _item.clear();
        _cachedSize = -1;
        return _item;
    }
    /**
     * The array starts at 4 slots and doubles when full (4, 8, 16...). Slot objects are created
     * lazily and kept after a clear, so the item returned here is not reset; callers either clear
     * it or parse into it.
     */
    private TcAssignment _addAssignmentForParse() {
        if(assignments == null) {
            assignments = new TcAssignment[4];
        }
        if(assignments.length == _assignmentsCount) {
            assignments = Arrays.copyOf(assignments, _assignmentsCount * 2);
        }
        if(assignments[_assignmentsCount] == null) {
            assignments[_assignmentsCount] = new TcAssignment();
        }
        return assignments[_assignmentsCount++];
    }
    public TcAssignmentsSnapshot addAllAssignments(Iterable<TcAssignment> assignments) {
        for (var _o: assignments) {
            addAssignment().copyFrom(_o);
        }
        return this;
    }
    public TcAssignmentsSnapshot clearAssignments() {
        // Only the count is reset; the instances stay in the array for reuse.
        _assignmentsCount = 0;
        _cachedSize = -1;
        return this;
    }

    private int _bitField0;

    /**
     * Required and presence masks are both bit 0, so the check passes only when parallelism is
     * set.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = 0x01;

    private static final int _PRESENCE_CMP_MASK0 = 0x01;

    private int _cachedSize;

    private byte[] _scratch;
    private io.netty.buffer.ByteBuf _parsedBuffer;

    @Override
    public int writeTo(io.netty.buffer.ByteBuf _b) {
        var _serializedSize = getSerializedSize();
        if (_b.hasArray()) {
            _b.ensureWritable(_serializedSize);
            var _writeIdx = _b.writerIndex();
            _writeTo(_b.array(), _b.arrayOffset() + _writeIdx);
            _b.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512 && _b.nioBufferCount() == 1) {
            _b.ensureWritable(_serializedSize);
            var _writeIdx = _b.writerIndex();
            var _nb = _b.internalNioBuffer(_writeIdx, _serializedSize);
            _writeTo(_nb, _nb.position());
            _b.writerIndex(_writeIdx + _serializedSize);
        } else {
            var _s = LightProtoCodec.scratchFor(_scratch, _serializedSize);
            if (_s.length <= 1048576) {
                _scratch = _s;
            }
            _writeTo(_s, 0);
            _b.writeBytes(_s, 0, _serializedSize);
        }
        return _serializedSize;
    }

    public int _writeTo(byte[] _a, int _i) {
    
        // Throws IllegalStateException before any byte is written if parallelism is missing;
        // parallelism is then written unconditionally since it is required.
        checkRequiredFields();
    
        _i = LightProtoCodec.writeRawByte(_a, _i, _PARALLELISM_TAG);
        _i = LightProtoCodec.writeRawVarInt(_a, _i, parallelism);
        for (var i = 0; i < _assignmentsCount; i++) {
            var _item = assignments[i];
            _i = LightProtoCodec.writeRawByte(_a, _i, _ASSIGNMENTS_TAG);
            // Each nested message is prefixed with its encoded length, taken from the size cached
            // by the earlier getSerializedSize call.
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _item.getSerializedSize());
            _i = _item._writeTo(_a, _i);
        }
        return _i;
    }

    /**
     * Same layout as the array version; _i is an absolute index into the ByteBuffer, not its
     * position.
     */
    public int _writeTo(java.nio.ByteBuffer _nb, int _i) {
    
        checkRequiredFields();
    
        _i = LightProtoCodec.writeRawByte(_nb, _i, _PARALLELISM_TAG);
        _i = LightProtoCodec.writeRawVarInt(_nb, _i, parallelism);
        for (var i = 0; i < _assignmentsCount; i++) {
            var _item = assignments[i];
            _i = LightProtoCodec.writeRawByte(_nb, _i, _ASSIGNMENTS_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _item.getSerializedSize());
            _i = _item._writeTo(_nb, _i);
        }
        return _i;
    }

    @Override
    public int getSerializedSize() {
        // Example: parallelism 3 with no assignments is 1 tag byte + 1 varint byte = 2; adding one
        // 10-byte assignment adds 1 tag + 1 length + 10 = 14 in total.
        if (_cachedSize > -1) {
            return _cachedSize;
        }
        var _size = 0;
    
        // Compute field size
        _size += _PARALLELISM_TAG_SIZE;
        _size += LightProtoCodec.computeVarIntSize(parallelism);
    
        for (var i = 0; i < _assignmentsCount; i++) {
            var _item = assignments[i];
            _size += _ASSIGNMENTS_TAG_SIZE;
            var MsgsizeAssignments = _item.getSerializedSize();
            _size += LightProtoCodec.computeVarIntSize(MsgsizeAssignments) + MsgsizeAssignments;
        }
        _cachedSize = _size;
        return _size;
    }

    public int _sizeForWrite() {
        return getSerializedSize();
    }

    @Override
    public void parseFrom(io.netty.buffer.ByteBuf _buffer, int _size) {
        clear();
    
        // _endIdx is the absolute reader index where this message ends; fields are read until it
        // is reached.
        var _endIdx = _buffer.readerIndex() + _size;
        var _hasUnknownFields = false;

        while (_buffer.readerIndex() < _endIdx) {
            var _tag = LightProtoCodec.readVarInt(_buffer);
    
            switch (_tag) {
            case _PARALLELISM_TAG:
                // required varint parallelism = 1;
                _bitField0 |= _PARALLELISM_MASK;
                this.parallelism = LightProtoCodec.readVarInt(_buffer);
                break;
            case _ASSIGNMENTS_TAG:
                // repeated TcAssignment assignments = 2;
                var _assignmentsSize = LightProtoCodec.readVarInt(_buffer);
                var _assignmentsMsg = _addAssignmentForParse();
                _assignmentsMsg.parseFrom(_buffer, _assignmentsSize);
                // A nested message with an uncached size had unknown fields, which re-encoding
                // drops, so this message's parsed size cannot be reused either.
                if (!_assignmentsMsg._isSizeCached()) {
                    _hasUnknownFields = true;
                }
                break;
            default:
                // Unknown fields are skipped, not stored, so the re-encoded output would be
                // shorter than _size and the size must not be cached.
                _hasUnknownFields = true;
                LightProtoCodec.skipUnknownField(_tag, _buffer);
            }
        }
        // A field that ran past _endIdx means the size given cut a field short.
        if (_buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }
        // A message without parallelism is rejected after parsing.
        checkRequiredFields();

        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        _parsedBuffer = _buffer;
    }

    public boolean _isSizeCached() {
        return _cachedSize != -1;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _PRESENCE_CMP_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    
    }

    public TcAssignmentsSnapshot clear() {
        // Compared unsigned, a size of -1 (unknown) counts as larger than 64 KB and also takes the
        // release path.
        if (Integer.compareUnsigned(_cachedSize, 64 * 1024) > 0) {
            // If the cached size of the objects was more than 64KB, rather than clearing each individual field, just
            // release all the internal buffers
            return _clearAndRelease();
        }
    
        // The parallelism value itself is left in place; clearing _bitField0 hides it.
        _assignmentsCount = 0;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
    
        return this;
    }

    /**
     * Each live assignment is also cleared and released; the array and its instances are kept.
     */
    public TcAssignmentsSnapshot _clearAndRelease() {
        for (var i = 0; i < _assignmentsCount; i++) {
            assignments[i]._clearAndRelease();
        }
        _assignmentsCount = 0;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;

        return this;
    }

    public TcAssignmentsSnapshot copyFrom(TcAssignmentsSnapshot _other) {
        // Assignments are appended to any already present, and parallelism is overwritten only
        // when the source has it set.
        _cachedSize = -1;
    
        if (_other.hasParallelism()) {
            setParallelism(_other.parallelism);
        }
    
        for (var i = 0; i < _other.getAssignmentsCount(); i++) {
            addAssignment().copyFrom(_other.getAssignmentAt(i));
        }
    
        return this;
    }

    @Override
    public void materialize() {
        // Nested messages are materialized before this message drops its reference to the parsed
        // buffer.
        for (var i = 0; i < _assignmentsCount; i++) {
            assignments[i].materialize();
        }

        _parsedBuffer = null;
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (!(_o instanceof TcAssignmentsSnapshot)) {
            return false;
        }

        var _other = (TcAssignmentsSnapshot) _o;
        // Presence bits are compared first, so two messages with parallelism unset are equal
        // whatever stale values they hold.
        if ((_bitField0 & _PRESENCE_CMP_MASK0) != (_other._bitField0 & _PRESENCE_CMP_MASK0)) {
            return false;
        }
    
        if (hasParallelism()) {
            if (!(parallelism == _other.parallelism)) {
                return false;
            }
        }
    
        if (!(_assignmentsCount == _other._assignmentsCount)) {
            return false;
        } else {
            for (var _i = 0; _i < _assignmentsCount; _i++) {
                if (!(assignments[_i].equals(_other.assignments[_i]))) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        var _h = 0;
        // Mirrors equals: the unset parallelism value is skipped, so equal messages hash the same.
        _h = 31 * _h + (_bitField0 & _PRESENCE_CMP_MASK0);
    
        if (hasParallelism()) {
            _h = 31 * _h + parallelism;
        }
    
        _h = 31 * _h + _assignmentsCount;
        for (var _i = 0; _i < _assignmentsCount; _i++) {
            _h = 31 * _h + assignments[_i].hashCode();
        }
        return _h;
    }

    public byte[] toByteArray() {
        // The array is sized exactly to the encoded message, so writing fills it completely.
        var data = new byte[getSerializedSize()];
        _writeTo(data, 0);
        return data;
    }

    @Override
    public void parseFrom(byte[] data) {
        // The buffer wraps the given array without copying, and parsing keeps a reference to it.
        var buf = io.netty.buffer.Unpooled.wrappedBuffer(data);
        parseFrom(buf, buf.readableBytes());
    }
}
