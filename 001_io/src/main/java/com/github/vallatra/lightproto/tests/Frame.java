/*
 * Message with a string 'name' (field 1) and a nested Point (field 2), whose presence is tracked
 * as bits 1 and 2 of _bitField0; both fields are required. Parsing keeps the name as an offset and
 * length into the source buffer and decodes it only on the first getName call, and writeTo either
 * encodes the held string or copies those raw bytes back. writeTo and parseFrom both run
 * checkRequiredFields, so a message missing either field is neither written nor accepted.
 */
package com.github.vallatra.lightproto.tests;

import io.netty.buffer.ByteBuf;

public final class Frame {
    private String name;
    /**
     * _nameBufferIdx is -1 when the name came from setName, or the offset of its UTF-8 bytes in
     * _parsedBuffer after parsing; _nameBufferLen holds the byte length in both cases.
     */
    private int _nameBufferIdx = -1;
    private int _nameBufferLen = -1;
    public boolean hasName() {
        return (_bitField0 & 1) != 0;
    }
    public String getName() {
        if (!hasName()) {
            throw new IllegalStateException("Field 'name' is not set");
        }
        // This lazy decode works only after parseFrom has stored _parsedBuffer, and it reads
        // whatever bytes that buffer holds at the saved offset when it is called.
        if (this.name == null) {
            this.name = LightProtoCodec.readString(this._parsedBuffer, this._nameBufferIdx, this._nameBufferLen);
        }
        return this.name;
    }
    public Frame setName(String name) {
        this.name = name;
        this._bitField0 |= 1; // _NAME_MASK
        this._nameBufferIdx = -1;
        this._nameBufferLen = LightProtoCodec.computeStringUTF8Size(name);
        this._cachedSize = -1;
        return this;
    }
    public Frame clearName() {
        // 1 ^ 0xFFFFFFFF equals ~1, so only bit 0 is cleared and the point bit is kept.
        this._bitField0 = this._bitField0 & (1 ^ 0xFFFFFFFF); // _NAME_MASK
        this.name = null;
        this._nameBufferIdx = -1;
        this._nameBufferLen = -1;
        return this;
    }
    private static final int _NAME_FIELD_NUMBER = 1;
    // length-delimited wire type (2)
    private static final int _NAME_TAG = (_NAME_FIELD_NUMBER << 3) | 2;
    private static final int _NAME_TAG_SIZE = LightProtoCodec.computeVarIntSize(_NAME_TAG);
    private static final int _NAME_MASK = 0x01;
    private Point point;
    public boolean hasPoint() {
        return (_bitField0 & 2) != 0;
    }
    public Point getPoint() {
        if (!hasPoint()) {
            throw new IllegalStateException("Field 'point' is not set");
        }
        return point;
    }
    public Point setPoint() {
        // Reuses an existing Point, so a cleared message can be parsed again without allocating a
        // new one; the caller fills in the returned instance.
        if (point == null) {
            point = new Point();
        }
        this._bitField0 |= 2; // _POINT_MASK
        this._cachedSize = -1;
        return point;
    }
    public Frame clearPoint() {
        if (hasPoint()) {
            point.clear();
        }
        this._bitField0 = this._bitField0 & (2 ^ 0xFFFFFFFF); // _POINT_MASK
        return this;
    }
    private static final int _POINT_FIELD_NUMBER = 2;
    // length-delimited wire type (2)
    private static final int _POINT_TAG = (_POINT_FIELD_NUMBER << 3) | 2;
    private static final int _POINT_TAG_SIZE = LightProtoCodec.computeVarIntSize(_POINT_TAG);
    private static final int _POINT_MASK = 0x02;
    private int _cachedSize;
    private ByteBuf _parsedBuffer;
    public int writeTo(ByteBuf _b) {
        checkRequiredFields();
        int _writeIdx = _b.writerIndex();
        LightProtoCodec.writeVarInt(_b, _NAME_TAG);
        LightProtoCodec.writeVarInt(_b, this._nameBufferLen);
        // An index of -1 means the name was set in code and must be encoded; otherwise the
        // original bytes are copied straight from the parsed buffer.
        if (this._nameBufferIdx == -1) {
            LightProtoCodec.writeString(_b, this.name, this._nameBufferLen);
        } else {
            this._parsedBuffer.getBytes(this._nameBufferIdx, _b, this._nameBufferLen);
        }
        LightProtoCodec.writeVarInt(_b, _POINT_TAG);
        LightProtoCodec.writeVarInt(_b, this.point.getSerializedSize());
        this.point.writeTo(_b);
        return _b.writerIndex() - _writeIdx;
    }
    public int getSerializedSize() {
        if (this._cachedSize > -1) {
            return this._cachedSize;
        }
        // Worked size: the name 'abc' takes 1 tag byte, 1 length byte and 3 data bytes, and a
        // 4-byte point adds 1 + 1 + 4, for 11 bytes in total.
        int _size = 0;
        _size += _NAME_TAG_SIZE;
        _size += LightProtoCodec.computeVarIntSize(this._nameBufferLen);
        _size += this._nameBufferLen;
        _size += LightProtoCodec.computeVarIntSize(_POINT_TAG);
        int MsgsizePoint = this.point.getSerializedSize();
        _size += LightProtoCodec.computeVarIntSize(MsgsizePoint) + MsgsizePoint;
        this._cachedSize = _size;
        return this._cachedSize;
    }
    public void parseFrom(ByteBuf _buffer, int _size) {
        clear();
        int _endIdx = _buffer.readerIndex() + _size;
        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
                case _NAME_TAG: {
                    this._bitField0 |= _NAME_MASK;
                    // copy-less reading strategy
                    // store buffer index and length for later lazy copy on access
                    this._nameBufferLen = LightProtoCodec.readVarInt(_buffer);
                    this._nameBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(this._nameBufferLen);
                    break;
                }
                case _POINT_TAG: {
                    this._bitField0 |= _POINT_MASK;
                    int pointSize = LightProtoCodec.readVarInt(_buffer);
                    setPoint().parseFrom(_buffer, pointSize);
                    break;
                }
                default: {
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                }
            }
        }
        checkRequiredFields();
        this._parsedBuffer = _buffer;
    }
    private void checkRequiredFields() {
        // required field checks
        if ((this._bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }
    public Frame clear() {
        this.name = null;
        this._nameBufferIdx = -1;
        this._nameBufferLen = -1;
        // The Point instance is kept and only cleared, so setPoint can reuse it.
        if (hasPoint()) {
            point.clear();
        }
        this._parsedBuffer = null;
        this._cachedSize = -1;
        this._bitField0 = 0;
        return this;
    }
    private int _bitField0;
    private static final int _REQUIRED_FIELDS_MASK0 = _NAME_MASK | _POINT_MASK;
    public Frame copyFrom(Frame _other) {
        this._cachedSize = -1;
        if (_other.hasName()) {
            // getName may decode the other message's buffered bytes at this point, and setName
            // then recomputes the length and drops any buffer offset.
            setName(_other.getName());
        }

        if (_other.hasPoint()) {
            setPoint().copyFrom(_other.point);
        }

        return this;
    }

}
