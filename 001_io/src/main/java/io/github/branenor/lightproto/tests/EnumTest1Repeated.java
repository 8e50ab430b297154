/*
 * Keeps a growable list of E1 values and writes each one as its own tag byte followed by its
 * varint value. Parsing accepts these single entries and also a length-prefixed block of values,
 * and appends every recognised value in input order. Elements live in es[0.._esCount), so clear()
 * and clearE() reset only the count and keep the array. Any change sets _cachedSize to -1. writeTo
 * relies on getSerializedSize to reserve space and to advance the writer index.
 */
package io.github.branenor.lightproto.tests;

import static io.github.branenor.lightproto.tests.LightProtoCodec.*;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.Arrays;

@SuppressWarnings("all")
public final class EnumTest1Repeated implements LightProtoMessage {
    /**
     * Created on the first addE; entries at or beyond _esCount are stale and never read.
     */
    private E1[] es = null;
    private int _esCount = 0;
    private static final int _E_FIELD_NUMBER = 0x01;
    private static final int _E_TAG = 0x08;
    private static final int _E_TAG_SIZE = computeVarIntSize(_E_TAG);
    private static final int _E_TAG_PACKED = 0x0A;

    /**
     * Only clear() touches it here; list presence is tracked by _esCount.
     */
    private int _bitField0;
    private static final int _REQUIRED_FIELDS_MASK0 = 0b0;

    private int _cachedSize;
    private ByteBuf _parsedBuffer;

    public EnumTest1Repeated() {
    }


    public int getEsCount() {
        return _esCount;
    }

    public E1 getEAt(int idx) {
        // The check uses _esCount, not the array length, so stale slots past the count cannot be
        // returned.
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

        // When full, capacity doubles (4, 8, 16, ...), copying the existing elements over.
        if (es.length == _esCount) {
            es = Arrays.copyOf(es, _esCount * 2);
        }

        _cachedSize = -1;
        es[_esCount++] = e;
    }

    public EnumTest1Repeated clearE() {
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


        // The tag is repeated for every element, so n values cost n tag sizes plus their value
        // sizes; an empty list writes nothing.
        for (int i = 0; i < _esCount; i++) {
            E1 _item = es[i];
            _addr = writeRawByte(_base, _addr, _E_TAG);
            _addr = writeRawVarInt(_base, _addr, _item.getValue());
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

        // Two values whose varints take 1 and 2 bytes give 2 * _E_TAG_SIZE + 3.
        for (int i = 0; i < _esCount; i++) {
            E1 _item = es[i];
            _size += _E_TAG_SIZE;
            _size += computeVarIntSize(_item.getValue());
        }

        _cachedSize = _size;
        return _size;
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        // Starting from a cleared object makes parsing replace the list rather than extend it.
        clear();
        int _endIdx = _buffer.readerIndex() + _size;

        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            int _tag = readVarInt(_buffer);
            switch (_tag) {
            case 0x08: {
                E1 _e;
                _e = E1.valueOf(readVarInt(_buffer));
                if (_e != null) {
                    addE(_e);
                } else {
                    // Not written back, so the input size is not cached.
                    _hasUnknownFields = true;
                }
                break;
            }
            case 0x0a: {
                // Written back in the other form, so the input size is not cached.
                _hasUnknownFields = true;
                // The length prefix bounds the inner loop; values the lookup rejects are dropped
                // here without further flagging, since the flag is already set for this branch.
                int _eSize = readVarInt(_buffer);
                int _eEndIdx = _buffer.readerIndex() + _eSize;
                while (_buffer.readerIndex() < _eEndIdx) {
                    E1 _ePacked;
                    _ePacked = E1.valueOf(readVarInt(_buffer));
                    if (_ePacked != null) {
                        addE(_ePacked);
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
        // Retained after parsing; the eager overload clears it through _materialize.
        _parsedBuffer = _buffer;
    }

    public EnumTest1Repeated clear() {
        _esCount = 0;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public EnumTest1Repeated copyFrom(EnumTest1Repeated _other) {
        _cachedSize = -1;
        // Elements are appended after any already present, so a list of 2 plus a copied list of 3
        // holds 5; clear() first for an exact copy.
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

        // An eager parse releases the source buffer reference immediately.
        if (eager) {
            _materialize();
        }
    }


    public byte[] toByteArray() {
        byte[] bytes = new byte[getSerializedSize()];
        // The writer index is reset from the array length to 0 so the encoding lands at the start
        // of the array.
        ByteBuf buf = Unpooled.wrappedBuffer(bytes).writerIndex(0);
        writeTo(buf);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] bytes) {
        // The whole array is one message.
        ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        parseFrom(buf, buf.readableBytes());
    }
}
