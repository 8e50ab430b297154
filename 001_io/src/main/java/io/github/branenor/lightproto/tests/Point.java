/*
 * Holds a message of three varint ints, x, y and z, of which x and y are required, and encodes it
 * to or decodes it from a Netty ByteBuf in protobuf wire format. Setters record presence in one
 * bit mask and drop the cached encoded size. getSerializedSize recounts that size, and writeTo
 * relies on it to reserve space and to move the writer index. parseFrom resets the object, reads
 * tag/value pairs until the given byte count is used up, then throws IllegalStateException if x or
 * y is missing.
 */
package io.github.branenor.lightproto.tests;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public final class Point implements LightProtoCodec.LightProtoMessage {
    private int x;
    private static final int _X_FIELD_NUMBER = 1;
    /**
     * The protobuf tag is the field number shifted left by three, ORed with wire type 0 for
     * varints: 1 << 3 | 0 = 8, and y and z follow as 16 and 24.
     */
    private static final int _X_TAG = 8;
    private static final int _X_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_TAG);
    private static final int _X_MASK = 0x1;
    public boolean hasX() {
        return (_bitField0 & _X_MASK) != 0;
    }
    
    public int getX() {
        if (!hasX()) {
            throw new IllegalStateException("Field 'x' is not set");
        }
        return x;
    }
    
    public Point setX(int x) {
        this.x = x;
        _bitField0 |= _X_MASK;
        _cachedSize = -1;
        return this;
    }
    
    public Point clearX() {
        // Only the presence bit is dropped; the old value stays in x but is no longer written or
        // returned.
        _bitField0 &= ~_X_MASK;
        _cachedSize = -1;
        return this;
    }
    private int y;
    private static final int _Y_FIELD_NUMBER = 2;
    private static final int _Y_TAG = 16;
    private static final int _Y_TAG_SIZE = LightProtoCodec.computeVarIntSize(_Y_TAG);
    private static final int _Y_MASK = 0x2;
    public boolean hasY() {
        return (_bitField0 & _Y_MASK) != 0;
    }
    
    public int getY() {
        if (!hasY()) {
            throw new IllegalStateException("Field 'y' is not set");
        }
        return y;
    }
    
    public Point setY(int y) {
        this.y = y;
        _bitField0 |= _Y_MASK;
        _cachedSize = -1;
        return this;
    }
    
    public Point clearY() {
        _bitField0 &= ~_Y_MASK;
        _cachedSize = -1;
        return this;
    }
    private int z;
    private static final int _Z_FIELD_NUMBER = 3;
    private static final int _Z_TAG = 24;
    private static final int _Z_TAG_SIZE = LightProtoCodec.computeVarIntSize(_Z_TAG);
    private static final int _Z_MASK = 0x4;
    public boolean hasZ() {
        return (_bitField0 & _Z_MASK) != 0;
    }
    
    public int getZ() {
        if (!hasZ()) {
            throw new IllegalStateException("Field 'z' is not set");
        }
        return z;
    }
    
    public Point setZ(int z) {
        this.z = z;
        _bitField0 |= _Z_MASK;
        _cachedSize = -1;
        return this;
    }
    
    public Point clearZ() {
        _bitField0 &= ~_Z_MASK;
        _cachedSize = -1;
        return this;
    }
    private int _bitField0;

    /**
     * Equals 0x3, so both bits must be set: with only x set, 0x1 & 0x3 = 0x1, which differs from
     * 0x3, and checkRequiredFields throws.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = _X_MASK | _Y_MASK;
    private int _cachedSize;
    private ByteBuf _parsedBuffer;

    public Point() {}

    @Override
    public int writeTo(ByteBuf _b) {
        checkRequiredFields();
        final int _writeIdx = _b.writerIndex();
        // Computed first so ensureWritable reserves room for the whole message before the raw
        // writes below.
        final int _serializedSize = getSerializedSize();
        _b.ensureWritable(_serializedSize);

        // Get direct access to the buffer's internal memory:
        // buffers with a memory address are written directly, others through their backing array
        final Object _base;
        final long _baseOffset;
        // A direct buffer is addressed by its native address with a null base; a heap buffer is
        // addressed as its backing array plus the array header offset and the buffer's own offset
        // into that array.
        if (_b.hasMemoryAddress()) {
            _base = null;
            _baseOffset = _b.memoryAddress();
        } else {
            _base = _b.array();
            _baseOffset = LightProtoCodec.BYTE_ARRAY_BASE_OFFSET + _b.arrayOffset();
        }
        long _addr = _baseOffset + _writeIdx;
        // x and y are written without presence checks because checkRequiredFields has already
        // ensured both bits are set; z goes on the wire only when set.
        _addr = LightProtoCodec.writeRawByte(_base, _addr, _X_TAG);
        _addr = LightProtoCodec.writeRawVarInt(_base, _addr, x);
        _addr = LightProtoCodec.writeRawByte(_base, _addr, _Y_TAG);
        _addr = LightProtoCodec.writeRawVarInt(_base, _addr, y);
        if (hasZ()) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _Z_TAG);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, z);
        }
        // The writer index moves by the precomputed size, not by _addr, so getSerializedSize must
        // match the bytes actually written.
        _b.writerIndex(_writeIdx + _serializedSize);
        return _serializedSize;
    }
    
    @Override
    public int getSerializedSize() {
        if (_cachedSize > -1) {
            return _cachedSize;
        }
        int _size = 0;
        _size += _X_TAG_SIZE + LightProtoCodec.computeVarIntSize(x);
        _size += _Y_TAG_SIZE + LightProtoCodec.computeVarIntSize(y);
        if (hasZ()) {
            _size += _Z_TAG_SIZE + LightProtoCodec.computeVarIntSize(z);
        }

        _cachedSize = _size;
        return _size;
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        clear();

        // _size counts bytes from the current reader index, and the loop leaves the reader index
        // after the consumed bytes, so the caller can keep reading what follows.
        final int _endIdx = _buffer.readerIndex() + _size;

        // Keep track if we parsed unknown fields
        boolean _hasUnknownFields = false;

        while (_buffer.readerIndex() < _endIdx) {
            final int _tag = LightProtoCodec.readVarInt(_buffer);

            // A repeated tag overwrites the earlier value, so the last one wins; tags other than
            // 8, 16 and 24 are skipped.
            switch (_tag) {
                case _X_TAG:
                    _bitField0 |= _X_MASK;
                    x = LightProtoCodec.readVarInt(_buffer);
                    break;
                case _Y_TAG:
                    _bitField0 |= _Y_MASK;
                    y = LightProtoCodec.readVarInt(_buffer);
                    break;
                case _Z_TAG:
                    _bitField0 |= _Z_MASK;
                    z = LightProtoCodec.readVarInt(_buffer);
                    break;

                default:
                    // Unknown tag
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                    break;
            }
        }

        // Checked only after the loop, so fields may arrive in any order, but a message missing x
        // or y throws after the other fields are filled in.
        checkRequiredFields();

        // Skipped bytes are not written back, so in that case the cache stays -1 and the size is
        // recounted from the known fields only.
        if (!_hasUnknownFields) {
            // If we didn't skip any unknown field, the parsed size is also the
            // serialized size and doesn't need to be recomputed
            _cachedSize = _size;
        }

        _parsedBuffer = _buffer;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    public Point clear() {
        this._parsedBuffer = null;
        this._cachedSize = -1;
        this._bitField0 = 0;
        return this;
    }

    /**
     * Copies only the fields set on _other, through the setters so the presence bits follow;
     * fields set here but unset on _other keep their current values.
     */
    public Point copyFrom(Point _other) {
        this._cachedSize = -1;

        if (_other.hasX()) {
            setX(_other.x);
        }
        if (_other.hasY()) {
            setY(_other.y);
        }
        if (_other.hasZ()) {
            setZ(_other.z);
        }
        return this;
    }

    void _materialize() {
        // No lazily decoded fields here; only release the parsed buffer
        this._parsedBuffer = null;
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size, boolean eager) {
        parseFrom(_buffer, _size);
        if (eager) {
            _materialize();
        }
    }

    public byte[] toByteArray() {
        byte[] bytes = new byte[getSerializedSize()];
        // wrappedBuffer marks the whole array as readable, so the writer index is reset to 0 and
        // writeTo fills the exactly sized array from its start.
        ByteBuf buf = Unpooled.wrappedBuffer(bytes).writerIndex(0);
        writeTo(buf);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] bytes) {
        ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        parseFrom(buf, buf.readableBytes());
    }
}
