/*
 * Holds a message with two required fields, a consumer id and a nested ScalableConsumerAssignment,
 * and converts it to and from protobuf wire format in a Netty ByteBuf. Setters record presence in
 * a bit field and reset the cached size. getSerializedSize computes and caches the encoded length,
 * which writeTo needs up front to reserve space and to place the final writer index. parseFrom
 * clears the object, reads tagged fields until the given length is consumed, and then requires
 * both fields to be present. Instances are reusable through clear, and copyFrom, equals and
 * hashCode look only at fields whose presence bit is set.
 */
package org.apache.pulsar.common.api.proto;

import org.apache.pulsar.shade.io.netty.buffer.ByteBuf;
import org.apache.pulsar.shade.io.netty.buffer.Unpooled;

public final class CommandScalableTopicAssignmentUpdate implements LightProtoCodec.LightProtoMessage {

    private long consumerId;

    private static final int _CONSUMER_ID_FIELD_NUMBER = 1;

    /**
     * Protobuf key for field 1 with the varint wire type: (1 << 3) | 0 = 8.
     */
    private static final int _CONSUMER_ID_TAG = 8;

    private static final int _CONSUMER_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(8);

    private static final int _CONSUMER_ID_MASK = 0x1;

    public boolean hasConsumerId() {
        return (_bitField0 & _CONSUMER_ID_MASK) != 0;
    }

    public long getConsumerId() {
        return consumerId;
    }

    public CommandScalableTopicAssignmentUpdate setConsumerId(long consumerId) {
        this.consumerId = consumerId;
        _bitField0 |= _CONSUMER_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    public CommandScalableTopicAssignmentUpdate clearConsumerId() {
        _bitField0 &= ~_CONSUMER_ID_MASK;
        consumerId = 0L;
        return this;
    }

    private ScalableConsumerAssignment assignment;

    private static final int _ASSIGNMENT_FIELD_NUMBER = 2;

    /**
     * Key for field 2 with the length-delimited wire type: (2 << 3) | 2 = 18.
     */
    private static final int _ASSIGNMENT_TAG = 18;

    private static final int _ASSIGNMENT_TAG_SIZE = LightProtoCodec.computeVarIntSize(18);

    private static final int _ASSIGNMENT_MASK = 0x2;

    public boolean hasAssignment() {
        return (_bitField0 & _ASSIGNMENT_MASK) != 0;
    }

    /**
     * Creates the nested message on first access but does not set its presence bit, so a message
     * filled only through this getter still fails checkRequiredFields; setAssignment is what marks
     * the field present.
     */
    public ScalableConsumerAssignment getAssignment() {
        if (assignment == null) {
            assignment = new ScalableConsumerAssignment();
        }
        return assignment;
    }

    public ScalableConsumerAssignment setAssignment() {
        if (assignment == null) {
            assignment = new ScalableConsumerAssignment();
        }
        _bitField0 |= _ASSIGNMENT_MASK;
        _cachedSize = -1;
        return assignment;
    }

    /**
     * Keeps the nested instance for reuse, clearing its contents instead of dropping it.
     */
    public CommandScalableTopicAssignmentUpdate clearAssignment() {
        if (hasAssignment()) {
            assignment.clear();
        }
        _bitField0 &= ~_ASSIGNMENT_MASK;
        return this;
    }

    private int _bitField0;

    /**
     * Both bits, 0x1 and 0x2, must be set before the message can be written or counts as
     * successfully parsed.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = 0x3;

    /**
     * Encoded length in bytes, or -1 when it must be recomputed.
     */
    private int _cachedSize;

    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf _b) {
        // Throws IllegalStateException before any byte is written, which is why both fields are
        // written below without presence checks.
        checkRequiredFields();
        final int _writeIdx = _b.writerIndex();
        final int _serializedSize = getSerializedSize();
        _b.ensureWritable(_serializedSize);
        Object _base;
        long _baseOffset;
        // Bytes are addressed either through the buffer's native memory address or through its
        // backing array plus the array base and buffer offsets, so the raw writes below all use
        // one absolute address.
        if (_b.hasMemoryAddress()) {
            _base = null;
            _baseOffset = _b.memoryAddress();
        } else {
            _base = _b.array();
            _baseOffset = LightProtoCodec.BYTE_ARRAY_BASE_OFFSET + _b.arrayOffset();
        }
        long _addr = _baseOffset + _writeIdx;
        _addr = LightProtoCodec.writeRawByte(_base, _addr, 8);
        _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, consumerId);
        _addr = LightProtoCodec.writeRawByte(_base, _addr, 18);
        // Length prefix of the nested message, taken from its own size.
        _addr = LightProtoCodec.writeRawVarInt(_base, _addr, assignment.getSerializedSize());
        // The nested writeTo works through the ByteBuf's writer index, so that index is first
        // moved to the current raw position.
        _b.writerIndex((int) (_addr - _baseOffset));
        assignment.writeTo(_b);
        _addr = _baseOffset + _b.writerIndex();
        // The end is set from the precomputed size, so the bytes written match what
        // getSerializedSize reported.
        _b.writerIndex(_writeIdx + _serializedSize);
        return _serializedSize;
    }

    @Override
    public int getSerializedSize() {
        if (_cachedSize > -1) {
            return _cachedSize;
        }
        // Example: consumerId 300 takes a 1-byte key plus a 2-byte varint, and a 10-byte
        // assignment adds a 1-byte key, a 1-byte length and its 10 bytes, for 15 in all.
        int _size = 0;
        _size += _CONSUMER_ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(consumerId);
        _size += _ASSIGNMENT_TAG_SIZE;
        final int MsgsizeAssignment = assignment.getSerializedSize();
        _size += LightProtoCodec.computeVarIntSize(MsgsizeAssignment) + MsgsizeAssignment;
        _cachedSize = _size;
        return _size;
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        // Resets all state first, so fields missing from the input read as absent instead of
        // keeping earlier values.
        clear();
        final int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            final int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
                case _CONSUMER_ID_TAG:
                    _bitField0 |= _CONSUMER_ID_MASK;
                    consumerId = LightProtoCodec.readVarInt64(_buffer);
                    break;
                case _ASSIGNMENT_TAG:
                    _bitField0 |= _ASSIGNMENT_MASK;
                    final int assignmentSize = LightProtoCodec.readVarInt(_buffer);
                    // Marks the field present and hands the nested message exactly assignmentSize
                    // bytes of the shared buffer to read.
                    setAssignment().parseFrom(_buffer, assignmentSize);
                    break;
                default:
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                    break;
            }
        }
        checkRequiredFields();
        // The input length is cached only when no unknown field was seen, because skipped fields
        // are not re-encoded and the re-encoded size would be smaller.
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        _parsedBuffer = _buffer;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    public CommandScalableTopicAssignmentUpdate clear() {
        consumerId = 0L;
        if (hasAssignment()) {
            assignment.clear();
        }
        this._parsedBuffer = null;
        this._cachedSize = -1;
        this._bitField0 = 0;
        return this;
    }

    /**
     * Copies only fields present in _other; a field it lacks keeps its current value here.
     */
    public CommandScalableTopicAssignmentUpdate copyFrom(CommandScalableTopicAssignmentUpdate _other) {
        _cachedSize = -1;
        if (_other.hasConsumerId()) {
            setConsumerId(_other.consumerId);
        }
        if (_other.hasAssignment()) {
            setAssignment().copyFrom(_other.assignment);
        }
        return this;
    }

    @Override
    public void materialize() {
        if (hasAssignment()) {
            assignment.materialize();
        }
        this._parsedBuffer = null;
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (!(_o instanceof CommandScalableTopicAssignmentUpdate)) {
            return false;
        }
        final CommandScalableTopicAssignmentUpdate _other = (CommandScalableTopicAssignmentUpdate) _o;
        // Different presence bits make the messages unequal, and values of absent fields are never
        // compared.
        if (this._bitField0 != _other._bitField0) {
            return false;
        }
        if (hasConsumerId() && consumerId != _other.consumerId) {
            return false;
        }
        if (hasAssignment() && !assignment.equals(_other.assignment)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _h = 0;
        _h = 31 * _h + this._bitField0;
        if (hasConsumerId()) {
            _h = 31 * _h + Long.hashCode(consumerId);
        }
        if (hasAssignment()) {
            _h = 31 * _h + assignment.hashCode();
        }
        return _h;
    }

    /**
     * The array is sized exactly and the wrapping buffer's writer index set to 0, so writeTo fills
     * it from the start.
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
