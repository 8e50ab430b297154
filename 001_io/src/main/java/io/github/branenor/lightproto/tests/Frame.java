/*
 * Encodes and decodes a message with two required fields, a UTF-8 name and a nested Point, over
 * Netty ByteBufs. Parsing only records where the name's bytes sit in the input. getName decodes
 * them on first use and writeTo copies them across unchanged, so the input must stay intact until
 * _materialize or an eager parse turns the name into a String. A bit field tracks which fields are
 * set, and both parsing and writing throw unless both are. Setters and clear methods reset a
 * cached total size that writeTo reuses.
 */
package io.github.branenor.lightproto.tests;

import static io.github.branenor.lightproto.tests.LightProtoCodec.*;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public final class Frame implements LightProtoCodec.LightProtoMessage {

    private String name;
    /**
     * Offset of the name's bytes in _parsedBuffer, or -1 when the String is the source;
     * _nameBufferLen holds the UTF-8 byte length, or -1 when unset.
     */
    private int _nameBufferIdx = -1;
    private int _nameBufferLen = -1;

    private static final int _NAME_FIELD_NUMBER = 1;
    /**
     * Field 1, length-delimited: (1 << 3) | 2 = 10; the point tag is (2 << 3) | 2 = 18.
     */
    private static final int _NAME_TAG = 10;
    private static final int _NAME_TAG_SIZE = computeVarIntSize(_NAME_TAG);
    private static final int _NAME_MASK = 0x00000001;

    public boolean hasName() {
        return (_bitField0 & _NAME_MASK) != 0;
    }

    public String getName() {
        if (!hasName()) {
            throw new IllegalStateException("Field 'name' is not set");
        }
        if (name == null) {
            name = readString(_parsedBuffer, _nameBufferIdx, _nameBufferLen);
        }

        return name;
    }

    public Frame setName(String name) {
        this.name = name;
        _bitField0 |= _NAME_MASK;
        _nameBufferIdx = -1;
        // Sizing now spares getSerializedSize a re-encode, and index -1 makes writeTo encode from
        // the String.
        _nameBufferLen = computeStringUTF8Size(name);
        _cachedSize = -1;
        return this;
    }

    public Frame clearName() {
        _bitField0 &= ~_NAME_MASK;
        name = null;
        _nameBufferIdx = -1;
        _nameBufferLen = -1;
        _cachedSize = -1;
        return this;
    }

    private static final int _POINT_FIELD_NUMBER = 2;
    private static final int _POINT_TAG = 18;
    private static final int _POINT_TAG_SIZE = computeVarIntSize(_POINT_TAG);
    private static final int _POINT_MASK = 0x00000002;

    private Point point;

    public boolean hasPoint() {
        return (_bitField0 & _POINT_MASK) != 0;
    }

    public io.github.branenor.lightproto.tests.Point getPoint() {
        if (!hasPoint()) {
            throw new IllegalStateException("Field 'point' is not set");
        }

        return point;
    }

    /**
     * Creates the Point only once; later calls, even after clear, hand back the same object.
     */
    public Point setPoint() {

        if (point == null) {
            point = new io.github.branenor.lightproto.tests.Point();
        }
        _bitField0 |= _POINT_MASK;
        _cachedSize = -1;
        return point;
    }

    public Frame clearPoint() {
        // The bit guards the call because point may still be null when the bit is off.
        if (hasPoint()) {
            point.clear();
        }
        _bitField0 &= ~_POINT_MASK;
        _cachedSize = -1;
        return this;
    }

    private int _bitField0;
    /**
     * 0x1 | 0x2 = 3; with only the name set the bits are 1, and 1 & 3 != 3 throws.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = _NAME_MASK | _POINT_MASK;

    private int _cachedSize;
    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf _b) {
        // Checked before writing because the code below reads name and point with no presence
        // tests.
        checkRequiredFields();
        int _writeIdx = _b.writerIndex();
        int _serializedSize = getSerializedSize();
        _b.ensureWritable(_serializedSize);

        Object _base;
        long _baseOffset;
        if (_b.hasMemoryAddress()) {
            _base = null;
            _baseOffset = _b.memoryAddress();
        } else {
            _base = _b.array();
            _baseOffset = BYTE_ARRAY_BASE_OFFSET + _b.arrayOffset();
        }

        long _addr = _baseOffset + _writeIdx;

        _addr = writeRawByte(_base, _addr, _NAME_TAG);
        _addr = writeRawVarInt(_base, _addr, _nameBufferLen);
        if (_nameBufferIdx == -1) {
            // A negative result sends the string through writeString on the ByteBuf instead, after
            // the writer index is synced to the raw position.
            long _r = writeRawString(_base, _addr, name, _nameBufferLen);
            if (_r >= 0) {
                _addr = _r;
            } else {
                _b.writerIndex((int) (_addr - _baseOffset));
                writeString(_b, name, _nameBufferLen);
                _addr = _baseOffset + _b.writerIndex();
            }
        } else {
            _b.writerIndex((int) (_addr - _baseOffset));
            // A parsed name is copied byte for byte from the input, with no decode or re-encode.
            _parsedBuffer.getBytes(_nameBufferIdx, _b, _nameBufferLen);
            _addr = _baseOffset + _b.writerIndex();
        }

        _addr = writeRawByte(_base, _addr, _POINT_TAG);
        // The length prefix comes from point's own size, which point.writeTo must then match.
        _addr = writeRawVarInt(_base, _addr, point.getSerializedSize());
        _b.writerIndex((int) (_addr - _baseOffset));
        point.writeTo(_b);
        _addr = _baseOffset + _b.writerIndex();

        _b.writerIndex(_writeIdx + _serializedSize);
        return _serializedSize;
    }

    @Override
    public int getSerializedSize() {
        if (_cachedSize > -1) {
            return _cachedSize;
        }

        int _size = 0;
        _size += _NAME_TAG_SIZE;
        // E.g. a 5-byte name costs 1 tag + 1 length + 5 = 7 bytes; point is framed the same way
        // below.
        _size += computeVarIntSize(_nameBufferLen);
        _size += _nameBufferLen;

        _size += computeVarIntSize(_POINT_TAG);
        int MsgsizePoint = point.getSerializedSize();
        _size += computeVarIntSize(MsgsizePoint) + MsgsizePoint;

        _cachedSize = _size;
        return _size;
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        clear();
        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;

        while (_buffer.readerIndex() < _endIdx) {
            int _tag = readVarInt(_buffer);
            switch (_tag) {
                case _NAME_TAG: {
                    _bitField0 |= _NAME_MASK;
                    // A later name field overwrites an earlier one's position and length.
                    _nameBufferLen = readVarInt(_buffer);
                    _nameBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_nameBufferLen);
                    break;
                }

                case _POINT_TAG: {
                    _bitField0 |= _POINT_MASK;
                    int MsgsizePoint = readVarInt(_buffer);
                    setPoint().parseFrom(_buffer, MsgsizePoint);
                    // A nested message that skipped unknown fields writes back fewer bytes than it took.
                    _hasUnknownFields |= point.getSerializedSize() != MsgsizePoint;
                    break;
                }

                default:
                    _hasUnknownFields = true;
                    skipUnknownField(_tag, _buffer);
            }
        }

        // Checked after the loop so the fields may arrive in any order.
        checkRequiredFields();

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

    public Frame clear() {
        name = null;
        _nameBufferIdx = -1;
        _nameBufferLen = -1;
        // Reset in place, keeping the object for setPoint to reuse.
        if (hasPoint()) {
            point.clear();
        }
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public Frame copyFrom(Frame _other) {
        _cachedSize = -1;

        if (_other.hasName()) {
            // getName decodes the other message's lazy name, so the copy does not refer to the
            // other's buffer.
            setName(_other.getName());
        }

        if (_other.hasPoint()) {
            setPoint().copyFrom(_other.point);
        }

        return this;
    }

    void _materialize() {
        // With the index back at -1, writeTo encodes from the String, so nothing here reads
        // _parsedBuffer afterwards; the nested Point is materialized as well.
        if (_nameBufferIdx >= 0) {
            name = readString(_parsedBuffer, _nameBufferIdx, _nameBufferLen);
            _nameBufferIdx = -1;
        }

        if (hasPoint()) {
            point._materialize();
        }

        _parsedBuffer = null;
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size, boolean eager) {
        parseFrom(_buffer, _size);
        if (eager) {
            _materialize();
        }
    }

    /**
     * Serialize to a new byte array.
     */
    public byte[] toByteArray() {
        byte[] _array = new byte[getSerializedSize()];
        ByteBuf _buffer = Unpooled.wrappedBuffer(_array).writerIndex(0);
        writeTo(_buffer);
        return _array;
    }

    /**
     * Parse from a byte array.
     */
    @Override
    public void parseFrom(byte[] _array) {
        ByteBuf _buffer = Unpooled.wrappedBuffer(_array);
        parseFrom(_buffer, _buffer.readableBytes());
    }
}
