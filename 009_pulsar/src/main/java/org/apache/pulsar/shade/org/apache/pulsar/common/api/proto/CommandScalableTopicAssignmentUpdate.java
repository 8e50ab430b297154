/*
 * Holds a protobuf-style message with a required 64-bit consumer id (field 1) and a required
 * nested ScalableConsumerAssignment (field 2), encodes it into ByteBufs, byte arrays or
 * ByteBuffers, and decodes it from a ByteBuf. Presence of each field is tracked as a bit in
 * _bitField0, and _cachedSize remembers the encoded length between calls. Every setter and clearer
 * resets that cache to -1. writeTo asks getSerializedSize for the length before picking a target,
 * and both _writeTo variants and parseFrom end by checking that both required bits are set.
 */
package org.apache.pulsar.common.api.proto;

import java.nio.ByteBuffer;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public final class CommandScalableTopicAssignmentUpdate implements LightProtoCodec.LightProtoMessage {
    // required consumer_id = 1
    private long consumerId;
    private static final int _CONSUMER_ID_FIELD_NUMBER = 1;

    public boolean hasConsumerId() {
        return (_bitField0 & _CONSUMER_ID_MASK) != 0;
    }


    /**
     * An absent id reads as 0L even if a value was stored earlier, because clearConsumerId only
     * drops the presence bit.
     */
    public long getConsumerId() {
        if ((_bitField0 & _CONSUMER_ID_MASK) == 0) {
            return 0L;
        }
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
        _cachedSize = -1;
        return this;
    }

    /**
     * Tag 8 is field number 1 shifted left three bits with wire type 0 (varint), so its tag size
     * is one byte.
     */
    private static final int _CONSUMER_ID_TAG = 8;
    private static final int _CONSUMER_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_CONSUMER_ID_TAG);
    private static final int _CONSUMER_ID_MASK = 0x1;

    // required .ScalableConsumerAssignment assignment
    private ScalableConsumerAssignment assignment;
    private static final int _ASSIGNMENT_FIELD_NUMBER = 2;

    public boolean hasAssignment() {
        return (_bitField0 & _ASSIGNMENT_MASK) != 0;
    }


    /**
     * Lazily creates the nested object but does not set its presence bit, so hasAssignment stays
     * false until setAssignment or parsing marks it.
     */
    public ScalableConsumerAssignment getAssignment() {
        if (assignment == null) {
            assignment = new ScalableConsumerAssignment();
        }
        return assignment;
    }


    /**
     * Reuses any existing nested instance rather than replacing it, and returns it so the caller
     * fills it in place.
     */
    public ScalableConsumerAssignment setAssignment() {
        if (assignment == null) {
            assignment = new ScalableConsumerAssignment();
        }
        _bitField0 |= _ASSIGNMENT_MASK;
        _cachedSize = -1;
        return assignment;
    }


    public CommandScalableTopicAssignmentUpdate clearAssignment() {
        if (hasAssignment()) {
            this.assignment.clear();
        }
        _bitField0 &= ~_ASSIGNMENT_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * Tag 18 is field number 2 shifted left three bits with wire type 2 (length-delimited): one
     * tag byte, then a varint length, then the nested bytes.
     */
    private static final int _ASSIGNMENT_TAG = 18;
    private static final int _ASSIGNMENT_TAG_SIZE = LightProtoCodec.computeVarIntSize(_ASSIGNMENT_TAG);
    private static final int _ASSIGNMENT_MASK = 0x2;

    private int _bitField0;
    private static final int _REQUIRED_FIELDS_MASK0 = _CONSUMER_ID_MASK | _ASSIGNMENT_MASK;
    private static final int _PRESENCE_CMP_MASK0 = _REQUIRED_FIELDS_MASK0 | 0;
    /**
     * -1 means unknown. A value below -1 holds a computed size with the sign bit set. A
     * non-negative value is the byte length recorded by a parse that met no unknown fields.
     */
    private int _cachedSize;

    /**
     * Reusable staging array for writes into buffers that cannot be written directly.
     */
    private byte[] _scratch;
    private ByteBuf _parsedBuffer;

    /**
     * Write this message to a ByteBuf.
     */
    @Override
    public int writeTo(ByteBuf _b) {
        final int _serializedSize = getSerializedSize();

        // Request ByteBuf to expand if needed. In case of composite ByteBuf,
        // it will expand composite ByteBuf capacity to have serializedSize writable bytes.
        if (_b.hasArray() || (_serializedSize > 512
                && _b.nioBufferCount() == 1)) {
            // Growing the buffer first guarantees the direct array and NIO writes below have room
            // for the whole message.
            _b.ensureWritable(_serializedSize);
        }
        if (_b.hasArray()) {
            final int _writeIdx = _b.writerIndex();
            _writeTo(_b.array(), _b.arrayOffset() + _writeIdx);
            // The raw writers do not move the ByteBuf's writer index, so it is advanced by hand.
            _b.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512
                && _b.nioBufferCount() == 1) {
            final int _writeIdx = _b.writerIndex();
            final ByteBuffer _nb = _b.internalNioBuffer(_writeIdx, _serializedSize);
            _writeTo(_nb, _nb.position());
            _b.writerIndex(_writeIdx + _serializedSize);
        } else {
            final byte[] _s = LightProtoCodec.scratchFor(_scratch, _serializedSize);
            // Arrays larger than 1048576 bytes are used once and not kept, so one large message
            // does not pin that memory.
            if (_s.length <= 1048576) {
                _scratch = _s;
            }
            _writeTo(_s, 0);
            _b.writeBytes(_s, 0, _serializedSize);
        }
        return _serializedSize;
    }

    /**
     * Write this message to the given byte array.
     *
     * @param _a the byte array to write to
     * @param _off the offset in the byte array
     */
    @Override
    public int _writeTo(byte[] _a, int _off) {
        checkRequiredFields();
        int _i = _off;
        // required consumer_id = 1
        _i = LightProtoCodec.writeRawByte(_a, _i, 8);
        _i = LightProtoCodec.writeRawVarInt64(_a, _i, consumerId);
        // required .ScalableConsumerAssignment assignment = 2
        _i = LightProtoCodec.writeRawByte(_a, _i, 18);
        // The nested message's length prefix must precede its bytes; _sizeForWrite reuses the size
        // already cached by getSerializedSize.
        _i = LightProtoCodec.writeRawVarInt(_a, _i, assignment._sizeForWrite());
        _i = assignment._writeTo(_a, _i);
        return _i;
    }

    /**
     * Write this message to the given ByteBuffer. Mirrors {@link #_writeTo(byte[], int)}
     * for direct/non-array ByteBuffer targets.
     */
    public int _writeTo(ByteBuffer _nb, int _off) {
        checkRequiredFields();
        int _i = _off;
        // required consumer_id = 1
        _i = LightProtoCodec.writeRawByte(_nb, _i, 8);
        _i = LightProtoCodec.writeRawVarInt64(_nb, _i, consumerId);
        // required .ScalableConsumerAssignment assignment = 2
        _i = LightProtoCodec.writeRawByte(_nb, _i, 18);
        _i = LightProtoCodec.writeRawVarInt(_nb, _i, assignment._sizeForWrite());
        _i = assignment._writeTo(_nb, _i);
        return _i;
    }

    /**
     * Return the serialized size of this message.
     */
    @Override
    public int getSerializedSize() {
        // Returns the computed size flagged by the sign bit without recomputing. A parse-time
        // non-negative value is not taken here, so the size is recomputed.
        if (_cachedSize < -1) {
            return _cachedSize & Integer.MAX_VALUE;
        }
        int _size = 0;
        // required consumer_id = 1
        _size += _CONSUMER_ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(consumerId);
        // required .ScalableConsumerAssignment assignment = 2
        _size += _ASSIGNMENT_TAG_SIZE;
        final int MsgsizeAssignment = assignment.getSerializedSize();
        // Example: consumerId 300 takes a 2-byte varint and a 5-byte assignment takes 1 length
        // byte, so the total is 1+2+1+1+5 = 10.
        _size += LightProtoCodec.computeVarIntSize(MsgsizeAssignment) + MsgsizeAssignment;
        // Setting the sign bit marks the value as computed and keeps it distinct from -1 and from
        // parse-time sizes.
        _cachedSize = (_size | Integer.MIN_VALUE);
        return _size;
    }

    public int _sizeForWrite() {
        if (_cachedSize < -1) {
            return _cachedSize & Integer.MAX_VALUE;
        }
        return getSerializedSize();
    }

    /**
     * Parse from a ByteBuf.
     */
    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        clear();
        // Parsing stops at readerIndex plus _size, so only this message's bytes are consumed from
        // a shared buffer.
        final int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            final int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
                case 8: {
                    _bitField0 |= _CONSUMER_ID_MASK;
                    // A repeated field 1 overwrites the earlier value; the last one read wins.
                    consumerId = LightProtoCodec.readVarInt64(_buffer);
                    break;
                }
                case 18: {
                    _bitField0 |= _ASSIGNMENT_MASK;
                    final int assignmentSize = LightProtoCodec.readVarInt(_buffer);
                    final ScalableConsumerAssignment _assignmentMsg = setAssignment();
                    _assignmentMsg.parseFrom(_buffer, assignmentSize);
                    // A nested message with an uncached size after parsing had unknown fields, so
                    // this message's byte count is not reused either.
                    if (!_assignmentMsg._isSizeCached()) {
                        _hasUnknownFields = true;
                    }
                    break;
                }
                default: {
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                    break;
                }
            }
        }
        // A field that ran past the declared end means the length did not match the content.
        if (_buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }
        checkRequiredFields();
        if (!_hasUnknownFields) {
            // With unknown fields skipped, the parsed byte count would not match a re-encoding, so
            // no size is kept.
            _cachedSize = _size;
        }
        // The source buffer stays referenced until clear or materialize drops it.
        _parsedBuffer = _buffer;
    }


    /**
     * Also true for a parse-time size, not only for a computed one.
     */
    public boolean _isSizeCached() {
        return _cachedSize != -1;
    }

    // check required fields
    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    /**
     * Clear all fields and reset the internal state. After calling this, hasXxx() will return false for all fields, and
     * getXxx() will return the default value.
     */

    public CommandScalableTopicAssignmentUpdate clear() {
        // Takes the release path when the stored size, with its flag bit masked off, exceeds
        // 65536, so large nested state is released instead of merely reset.
        if (Integer.compareUnsigned(_cachedSize, 65536) > 0
                && (_cachedSize & Integer.MAX_VALUE) > 65536) {
            return _clearAndRelease();
        }

        // clear message fields
        if (hasAssignment()) {
            assignment.clear();
        }
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Release all internal buffers and reset the message to default state.
     * This is called from clear() when the cached size exceeds 65536 bytes.
     */
    public CommandScalableTopicAssignmentUpdate _clearAndRelease() {
        // release all internal buffers of message fields
        if (hasAssignment()) {
            assignment._clearAndRelease();
        }
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Copy fields from another instance of the same message type.
     */
    public CommandScalableTopicAssignmentUpdate copyFrom(CommandScalableTopicAssignmentUpdate _other) {
        // Fields absent in _other are left as they are here, so the result merges both messages
        // unless this one was cleared first.
        _cachedSize = -1;

        if (_other.hasConsumerId()) {

            setConsumerId(_other.consumerId);
        }

        if (_other.hasAssignment()) {
            // Copies into the existing nested instance through setAssignment, which also sets its
            // presence bit.
            setAssignment().copyFrom(_other.assignment);
        }

        return this;
    }

    @Override
    public void materialize() {
        if (hasAssignment()) {
            assignment.materialize();
        }

        // Cuts the link to the parsed source buffer, after the nested message has done the same.
        _parsedBuffer = null;
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }

        if (!(_o instanceof CommandScalableTopicAssignmentUpdate)) {
            return false;
        }
        CommandScalableTopicAssignmentUpdate _other = (CommandScalableTopicAssignmentUpdate) _o;

        // Differing presence bits decide inequality at once, so stored values of absent fields
        // never affect the result.
        if ((_bitField0 & _PRESENCE_CMP_MASK0) != (_other._bitField0 & _PRESENCE_CMP_MASK0)) {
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

        // Presence bits are mixed in first, and hashCode hashes only present fields, as equals
        // compares them.
        _h = 31 * _h + (_bitField0 & _PRESENCE_CMP_MASK0);

        if (hasConsumerId()) {
            _h = 31 * _h + Long.hashCode(consumerId);
        }

        if (hasAssignment()) {
            _h = 31 * _h + assignment.hashCode();
        }

        return _h;
    }

    /**
     * Serialize to byte array.
     */
    public byte[] toByteArray() {
        // Sizing first fills the cache that _writeTo relies on for the nested length prefix.
        byte[] bytes = new byte[getSerializedSize()];
        _writeTo(bytes, 0);
        return bytes;
    }

    /**
     * Parse from byte array.
     */
    @Override
    public void parseFrom(byte[] bytes) {
        // The array is wrapped rather than copied, and parsing keeps a reference to that wrapper.
        ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        parseFrom(buf, buf.readableBytes());
    }

}
