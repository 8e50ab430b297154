/*
 * Holds three int coordinates as protobuf varint fields 1, 2 and 3 with tags 8, 16 and 24; x and y
 * are required and z is optional. Presence is tracked in _bitField0, and setters mark a field
 * present and drop the cached size. writeTo and getSerializedSize both follow the order x, y, then
 * z if set. parseFrom clears, reads tags up to a byte limit, skips unknown ones and finally checks
 * that x and y were seen.
 */
package com.github.vallatra.lightproto.tests;

import io.netty.buffer.ByteBuf;

public final class Point {
    private int x;
    public boolean hasX() {
        return (_bitField0 & _X_MASK) != 0;
    }

    public int getX() {
        if (! hasX()) {
            throw new IllegalStateException("Field 'x' is not set");
        }
        return this.x;
    }

    public Point setX(int x) {
        this.x = x;
        _bitField0 |= _X_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * Only the presence bit changes; the old value stays, but getX throws while hasX is false.
     */
    public Point clearX() {
        _bitField0 &= ~_X_MASK;
        _cachedSize = -1;
        return this;
    }

    private static final int _X_FIELD_NUMBER = 1;
    /**
     * Wire type 0 is a varint, so the tag is (1 << 3) | 0 = 8.
     */
    private static final int _X_TAG = (_X_FIELD_NUMBER << 3) | 0;
    private static final int _X_TAG_SIZE = LightProtoCodec.computeVarIntSize(_X_TAG);
    private static final int _X_MASK = 0x1;
    private int y;
    public boolean hasY() {
        return (_bitField0 & _Y_MASK) != 0;
    }

    public int getY() {
        if (! hasY()) {
            throw new IllegalStateException("Field 'y' is not set");
        }
        return this.y;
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

    private static final int _Y_FIELD_NUMBER = 2;
    private static final int _Y_TAG = (_Y_FIELD_NUMBER << 3) | 0;
    private static final int _Y_TAG_SIZE = LightProtoCodec.computeVarIntSize(_Y_TAG);
    private static final int _Y_MASK = 0x2;
    private int z;
    public boolean hasZ() {
        return (_bitField0 & _Z_MASK) != 0;
    }

    public int getZ() {
        if (! hasZ()) {
            throw new IllegalStateException("Field 'z' is not set");
        }
        return this.z;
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

    private static final int _Z_FIELD_NUMBER = 3;
    private static final int _Z_TAG = (_Z_FIELD_NUMBER << 3) | 0;
    private static final int _Z_TAG_SIZE = LightProtoCodec.computeVarIntSize(_Z_TAG);
    private static final int _Z_MASK = 0x4;
    /**
     * 0x3 covers x (0x1) and y (0x2); z (0x4) is optional.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = 0x3;
    private int _bitField0;
    /**
     * Last result of getSerializedSize; each setter, clear method and clear() sets -1 to force a
     * recount.
     */
    private int _cachedSize;
    private ByteBuf _parsedBuffer;

    /**
     * Checks x and y first so a partial point is never written; for x=3, y=5 and no z it writes
     * tag 8, 3, tag 16, 5 and returns the count of bytes appended.
     */
    public int writeTo(ByteBuf _b) {
        checkRequiredFields();
        int _writeIdx = _b.writerIndex();
        LightProtoCodec.writeVarInt(_b, _X_TAG);
        
        LightProtoCodec.writeVarInt(_b, this.x);
        LightProtoCodec.writeVarInt(_b, _Y_TAG);
        
        LightProtoCodec.writeVarInt(_b, this.y);
        if (hasZ()) {
            LightProtoCodec.writeVarInt(_b, _Z_TAG);
            
            LightProtoCodec.writeVarInt(_b, this.z);
        }
        return _b.writerIndex() - _writeIdx;
    }

    /**
     * For x=3, y=5 and no z, sums _X_TAG_SIZE, size of varint 3, _Y_TAG_SIZE and size of varint 5.
     */
    public int getSerializedSize() {
        if (this._cachedSize > -1) {
            return this._cachedSize;
        }
        int _size = 0;
        _size += _X_TAG_SIZE;
        _size += LightProtoCodec.computeVarIntSize(this.x);
        _size += _Y_TAG_SIZE;
        _size += LightProtoCodec.computeVarIntSize(this.y);
        if (hasZ()) {
            _size += _Z_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(this.z);
        }
        this._cachedSize = _size;
        return _size;
    }

    /**
     * Reads until the reader index reaches its start plus _size; a repeated tag overwrites the
     * earlier value, and required x and y are checked only after the loop.
     */
    public void parseFrom(ByteBuf _buffer, int _size) {
        clear();
        int _endIdx = _buffer.readerIndex() + _size;
        while(_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch(_tag) {
                
                case _X_TAG:
                    this._bitField0 |= _X_MASK;
                    this.x = LightProtoCodec.readVarInt(_buffer);
                    break;
                
                case _Y_TAG:
                    this._bitField0 |= _Y_MASK;
                    this.y = LightProtoCodec.readVarInt(_buffer);
                    break;
                
                case _Z_TAG:
                    this._bitField0 |= _Z_MASK;
                    this.z = LightProtoCodec.readVarInt(_buffer);
                    break;
                
                default:
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                    break;
            }
        }
        checkRequiredFields();
        this._parsedBuffer = _buffer;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    /**
     * x, y and z keep stale values; zeroing _bitField0 alone makes them read as absent.
     */
    public Point clear() {
        this._parsedBuffer = null;
        this._cachedSize = -1;
        this._bitField0 = 0;
        return this;
    }

    /**
     * Merges: only fields set on _other are copied, and fields unset there keep their value here.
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
}
