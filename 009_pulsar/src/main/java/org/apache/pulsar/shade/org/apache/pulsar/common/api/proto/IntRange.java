/*
 * Message with two optional int32 fields held as ints, whose presence lives in bits of _bitField0;
 * getters return 0 when the bit is clear. getSerializedSize computes and caches the encoded size,
 * and writeTo uses that size to pick a write path into the ByteBuf. _writeTo emits tag-then-varint
 * pairs in field order. parseFrom clears the instance and reads tags until the declared size is
 * consumed. Every setter and clearer resets the cached size.
 */
package org.apache.pulsar.common.api.proto;

import java.nio.ByteBuffer;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public final class IntRange implements LightProtoCodec.LightProtoMessage {
    // optional int32 start = 1;
    private int start;
    public boolean hasStart() {
        return (_bitField0 & _START_MASK) != 0;
    }
    public int getStart() {
        // clearStart only drops the bit, so start may still hold an old value that must not leak
        // out.
        if ((_bitField0 & _START_MASK) == 0) {
            return 0;
        }
        return start;
    }
    public IntRange setStart(int start) {
        this.start = start;
        _bitField0 |= _START_MASK;
        // The size depends on the value, so it must be recomputed after any change.
        _cachedSize = -1;
        return this;
    }
    public IntRange clearStart() {
        _bitField0 &= ~_START_MASK;
        _cachedSize = -1;
        return this;
    }

    private static final int _START_FIELD_NUMBER = 1;
    /**
     * Protobuf tag (field 1 << 3) | wire type 0 (varint) = 8, one byte long.
     */
    private static final int _START_TAG = 0x8;
    private static final int _START_TAG_SIZE = LightProtoCodec.computeVarIntSize(_START_TAG);
    private static final int _START_MASK = 0x1;

    // optional int32 end = 2;
    private int end;
    public boolean hasEnd() {
        return (_bitField0 & _END_MASK) != 0;
    }
    public int getEnd() {
        if ((_bitField0 & _END_MASK) == 0) {
            return 0;
        }
        return end;
    }
    public IntRange setEnd(int end) {
        this.end = end;
        _bitField0 |= _END_MASK;
        _cachedSize = -1;
        return this;
    }
    public IntRange clearEnd() {
        _bitField0 &= ~_END_MASK;
        _cachedSize = -1;
        return this;
    }

    private static final int _END_FIELD_NUMBER = 2;
    /**
     * (2 << 3) | 0 = 16.
     */
    private static final int _END_TAG = 0x10;
    private static final int _END_TAG_SIZE = LightProtoCodec.computeVarIntSize(_END_TAG);
    private static final int _END_MASK = 0x2;

    /**
     * Bit 0x1 marks start present, bit 0x2 marks end present.
     */
    private int _bitField0;
    /**
     * -1 means unknown. getSerializedSize stores size | 0x8000_0000, so that flagged form is below
     * -1. parseFrom may store the plain non-negative size, which getSerializedSize does not read;
     * it recomputes over it.
     */
    private int _cachedSize;
    private byte[] _scratch;

    /**
     * Covers both presence bits for equals and hashCode.
     */
    private static final int _PRESENCE_CMP_MASK0 = 0x3;

    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf _b) {
        int _size = getSerializedSize();
        // Growth is only needed when writing in place; the scratch path's writeBytes grows the
        // buffer itself.
        if (_b.hasArray() || (_size > 512 && _b.nioBufferCount() == 1)) {
            _b.ensureWritable(_size);
        }

        if (_b.hasArray()) {
            int _writeIdx = _b.writerIndex();
            // Heap buffers are written straight into the backing array at arrayOffset plus
            // writerIndex, then the writer index is moved past the size.
            _writeTo(_b.array(), _b.arrayOffset() + _writeIdx);
            _b.writerIndex(_writeIdx + _size);
        } else if (_size > 512 && _b.nioBufferCount() == 1) {
            int _writeIdx = _b.writerIndex();
            ByteBuffer nioBuffer = _b.internalNioBuffer(_writeIdx, _size);
            _writeTo(nioBuffer, nioBuffer.position());
            _b.writerIndex(_writeIdx + _size);
        } else {
            // Otherwise encode into a reused scratch array and copy it in. Arrays over 1 MiB are
            // not kept, so one huge message does not hold its array alive.
            byte[] _buffer = LightProtoCodec.scratchFor(_scratch, _size);
            if (_buffer.length <= 1024 * 1024) {
                _scratch = _buffer;
            }

            _writeTo(_buffer, 0);
            _b.writeBytes(_buffer, 0, _size);
        }

        return _size;
    }

    @Override
    public int _writeTo(byte[] _b, int _writeIdx) {
        // The destination must already have room for getSerializedSize bytes; nothing is grown
        // here.
        if (hasStart()) {
            _writeIdx = LightProtoCodec.writeRawByte(_b, _writeIdx, _START_TAG);
            _writeIdx = LightProtoCodec.writeRawVarInt(_b, _writeIdx, start);
        }
        if (hasEnd()) {
            _writeIdx = LightProtoCodec.writeRawByte(_b, _writeIdx, _END_TAG);
            _writeIdx = LightProtoCodec.writeRawVarInt(_b, _writeIdx, end);
        }
        return _writeIdx;
    }

    public int _writeTo(ByteBuffer _b, int _writeIdx) {
        if (hasStart()) {
            _writeIdx = LightProtoCodec.writeRawByte(_b, _writeIdx, _START_TAG);
            _writeIdx = LightProtoCodec.writeRawVarInt(_b, _writeIdx, start);
        }
        if (hasEnd()) {
            _writeIdx = LightProtoCodec.writeRawByte(_b, _writeIdx, _END_TAG);
            _writeIdx = LightProtoCodec.writeRawVarInt(_b, _writeIdx, end);
        }
        return _writeIdx;
    }

    @Override
    public int getSerializedSize() {
        // For example, size 4 is cached as 0x8000_0004, and the mask gives 4 back.
        if (_cachedSize < -1) {
            return _cachedSize & 0x7fff_ffff;
        }

        int _size = 0;
        if (hasStart()) {
            _size += _START_TAG_SIZE;
            // A negative start counts 10 bytes; for example, start = -1 gives 1 + 10 = 11.
            _size += LightProtoCodec.computeVarIntSize(start);
        }
        if (hasEnd()) {
            _size += _END_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(end);
        }

        _cachedSize = _size | 0x8000_0000;
        return _size;
    }

    public int _sizeForWrite() {
        if (_cachedSize < -1) {
            return _cachedSize & 0x7fff_ffff;
        }

        return getSerializedSize();
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        clear();
        // The end index is absolute in the buffer, so parsing starts at the current reader index,
        // not at zero.
        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;

        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);

            switch (_tag) {
                case _START_TAG: {
                    _bitField0 |= _START_MASK;
                    // A repeated tag overwrites the value, so the last occurrence wins.
                    start = LightProtoCodec.readVarInt(_buffer);
                    break;
                }

                case _END_TAG: {
                    _bitField0 |= _END_MASK;
                    end = LightProtoCodec.readVarInt(_buffer);
                    break;
                }

                default: {
                    // Unknown fields are not kept, so a re-encoding would be shorter than _size;
                    // this flag stops that size being cached.
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                    break;
                }
            }
        }

        // A field that began before the end but ran past it leaves the reader beyond _endIdx,
        // since the loop only checks before each tag. For example, size 1 over bytes 08 96 01: the
        // tag fits, but the varint reads to index 3, and 3 > 1 throws.
        if (_buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }

        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }

        // IntRange reads nothing back from this buffer; only clear and materialize drop it.
        _parsedBuffer = _buffer;
    }

    public boolean _isSizeCached() {
        // True both for a size stored by parseFrom and for a flagged computed size.
        return _cachedSize != -1;
    }

    public IntRange clear() {
        _parsedBuffer = null;
        _cachedSize = -1;

        _bitField0 = 0;
        return this;
    }

    /**
     * Same as clear here, since there are no buffer-backed fields.
     */
    public IntRange _clearAndRelease() {
        _parsedBuffer = null;
        _cachedSize = -1;

        _bitField0 = 0;
        return this;
    }

    public IntRange copyFrom(IntRange _other) {
        // Fields absent in _other keep their current values, so this merges. For example, if this
        // has end 5 and _other only start 1, the result is start 1, end 5.
        _cachedSize = -1;
        if (_other.hasStart()) {
            setStart(_other.start);
        }

        if (_other.hasEnd()) {
            setEnd(_other.end);
        }

        return this;
    }

    @Override
    public void materialize() {
        // Nothing is held lazily, so only the buffer reference is dropped.
        _parsedBuffer = null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntRange other)) {
            return false;
        }
        // Values are compared only for present fields, so stale values behind cleared bits never
        // affect equality.
        if ((_bitField0 & _PRESENCE_CMP_MASK0) != (other._bitField0 & _PRESENCE_CMP_MASK0)) {
            return false;
        }
        if (hasStart() && start != other.start) {
            return false;
        }
        if (hasEnd() && end != other.end) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;

        // Presence bits are mixed in first, so instances that equals calls equal also hash alike.
        hash = 31 * hash + (_bitField0 & _PRESENCE_CMP_MASK0);
        if (hasStart()) {
            hash = 31 * hash + start;
        }
        if (hasEnd()) {
            hash = 31 * hash + end;
        }

        return hash;
    }

    @Override
    public void parseFrom(byte[] b) {
        // Parses all readable bytes of the wrapped array.
        ByteBuf _b = Unpooled.wrappedBuffer(b);
        parseFrom(_b, _b.readableBytes());
    }

}
