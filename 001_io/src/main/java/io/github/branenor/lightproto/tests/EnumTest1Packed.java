/*
 * Keeps a growable list of E1 values and writes it as one packed block: a tag byte, the total byte
 * length of the value varints, then the varints themselves. Parsing accepts both that block and
 * single tagged values, and appends each recognised value in input order. Elements live in
 * es[0.._esCount), so clear() and clearE() reset only the count and keep the array for reuse.
 * Every change sets _cachedSize to -1. writeTo reserves space and moves the writer index by
 * getSerializedSize.
 */
package io.github.branenor.lightproto.tests;

import static io.github.branenor.lightproto.tests.LightProtoCodec.*;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.Arrays;

@SuppressWarnings("all")
public final class EnumTest1Packed implements LightProtoMessage {
    /**
     * Allocated on the first addE; slots at or past _esCount may hold leftovers from before a
     * clear and are never read.
     */
    private E1[] es = null;
    private int _esCount = 0;
    private static final int _E_FIELD_NUMBER = 0x01;
    private static final int _E_TAG = 0x08;
    private static final int _E_TAG_SIZE = computeVarIntSize(_E_TAG);
    private static final int _E_TAG_PACKED = 0x0A;

    /**
     * In this class only clear() touches it; the list field uses _esCount rather than a presence
     * bit.
     */
    private int _bitField0;
    private static final int _REQUIRED_FIELDS_MASK0 = 0b0;

    private int _cachedSize;
    private ByteBuf _parsedBuffer;

    public EnumTest1Packed() {
    }


    public int getEsCount() {
        return _esCount;
    }

    public E1 getEAt(int idx) {
        // Bounds are checked against _esCount, not es.length, so leftover slots past the count
        // stay unreachable.
        if (idx >= 0 && idx < _esCount) {
            return es[idx];
        }

        throw new IndexOutOfBoundsException("Index " + idx + " is out of the list size (" + _esCount
        + ") for field 'e'");
    }

    public void addE(E1 e) {
        if (es == null) {
            es = new E1[4];
        }

        if (es.length == _esCount) {
            // Capacity doubles when full, growing 4, 8, 16 and so on, so appends stay cheap on
            // average.
            es = Arrays.copyOf(es, _esCount * 2);
        }

        _cachedSize = -1;
        es[_esCount++] = e;
    }

    public EnumTest1Packed clearE() {
        _esCount = 0;
        _cachedSize = -1;
        return this;
    }

    @Override
    public int writeTo(ByteBuf _b) {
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


        // An empty list writes nothing, which matches a size of 0 from getSerializedSize.
        if (_esCount > 0) {
            _addr = writeRawByte(_base, _addr, _E_TAG_PACKED);
            // The payload length is summed again because _cachedSize holds only the total; it must
            // be written before the values so a reader can find where the block ends.
            int _esSize = 0;
            for (int i = 0; i < _esCount; i++) {
                E1 _item = es[i];
                _esSize += computeVarIntSize(_item.getValue());
            }
            _addr = writeRawVarInt(_base, _addr, _esSize);
            for (int i = 0; i < _esCount; i++) {
                E1 _item = es[i];
                _addr = writeRawVarInt(_base, _addr, _item.getValue());
            }
        }

        _b.writerIndex(_writeIdx + _serializedSize);
        return _serializedSize;
    }

    @Override
    public int getSerializedSize() {
        if (_cachedSize > -1) {
            return _cachedSize;
        }

        int _size = 0;

        if (_esCount > 0) {
            // The payload is the sum of each value's varint size: three values taking 1, 1 and 2
            // bytes give _esSize 4, for a total of the tag size, plus the size of varint 4, plus
            // 4.
            int _esSize = 0;
            for (int i = 0; i < _esCount; i++) {
                E1 _item = es[i];
                _esSize += computeVarIntSize(_item.getValue());
            }
            _size += _E_TAG_SIZE;
            _size += computeVarIntSize(_esSize);
            _size += _esSize;
        }

        _cachedSize = _size;
        return _size;
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        // Clearing first makes the parse replace the list instead of appending to it.
        clear();
        int _endIdx = _buffer.readerIndex() + _size;

        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            int _tag = readVarInt(_buffer);
            switch (_tag) {
            case 0x08: {
                // Written back in the other form, so the input size is not cached.
                _hasUnknownFields = true;
                E1 _e;
                _e = E1.valueOf(readVarInt(_buffer));
                if (_e != null) {
                    addE(_e);
                }
                break;
            }
            case 0x0a: {
                int _eSize = readVarInt(_buffer);
                // The length prefix bounds this inner loop, so several packed blocks in one
                // message all append to the same list.
                int _eEndIdx = _buffer.readerIndex() + _eSize;
                while (_buffer.readerIndex() < _eEndIdx) {
                    E1 _ePacked;
                    _ePacked = E1.valueOf(readVarInt(_buffer));
                    if (_ePacked != null) {
                        addE(_ePacked);
                    } else {
                        // Not written back, so the input size is not cached.
                        _hasUnknownFields = true;
                    }
                }
                break;
            }
            default:
                _hasUnknownFields = true;
                skipUnknownField(_tag, _buffer);
            }
        }

        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        // Kept after parsing; the eager overload clears it again through _materialize.
        _parsedBuffer = _buffer;
    }

    public EnumTest1Packed clear() {
        _esCount = 0;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public EnumTest1Packed copyFrom(EnumTest1Packed _other) {
        _cachedSize = -1;
        // Appends rather than replaces: copying a 3-element list into one holding 2 leaves 5
        // elements, so clear() first for a plain copy.
        for (int i = 0; i < _other.getEsCount(); i++) {
            addE(_other.getEAt(i));
        }
        return this;
    }


    void _materialize() {
        // Set _parsedBuffer to null

        _parsedBuffer = null;
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size, boolean eager) {
        parseFrom(_buffer, _size);

        // An eager parse drops the source buffer reference straight away.
        if (eager) {
            _materialize();
        }
    }


    public byte[] toByteArray() {
        byte[] bytes = new byte[getSerializedSize()];
        // The writer index is reset from the array length to 0 so writeTo fills the array from the
        // start.
        ByteBuf buf = Unpooled.wrappedBuffer(bytes).writerIndex(0);
        writeTo(buf);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] bytes) {
        // Parses the whole array as one message.
        ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        parseFrom(buf, buf.readableBytes());
    }
}
