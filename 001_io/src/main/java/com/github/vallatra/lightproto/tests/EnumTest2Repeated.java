/*
 * Stores a repeated E2 enum field 'e' in a lazily allocated array with an explicit count, and
 * encodes it in protobuf wire format. addE, clearE and clear reset the cached size to -1 so
 * getSerializedSize recomputes it. writeTo always emits unpacked tag-value pairs, while parseFrom
 * accepts both unpacked and packed input and appends each value through addE.
 */
package com.github.vallatra.lightproto.tests;

import io.netty.buffer.ByteBuf;

import java.util.Arrays;

public final class EnumTest2Repeated {
    /**
     * Backing array with a starting capacity of 4; only the first _esCount slots are live, and
     * after clearE the slots past the count may still hold old references.
     */
    private E2[] es = null;
    private int _esCount = 0;
    public int getEsCount() {
        return _esCount;
    }
    public E2 getEAt(int idx) {
        if (idx >= 0 && idx < _esCount) {
            return es[idx];
        } else {
            throw new IndexOutOfBoundsException("Index " + idx + " is out of the list size (" + _esCount + ") for field 'e'");
        }
    }
    public void addE(E2 e) {
        if (es == null) {
            es = new E2[4];
        }
        // Doubles the capacity when the array is full: the fifth add grows it from 4 to 8, and the
        // ninth from 8 to 16.
        if (es.length == _esCount) {
            es = Arrays.copyOf(es, _esCount * 2);
        }
        this._cachedSize = -1;
        es[_esCount++] = e;
    }
    public EnumTest2Repeated clearE() {
        _esCount = 0;
        this._cachedSize = -1;
        return this;
    }
    private static final int _E_FIELD_NUMBER = 1;
    /**
     * Field 1 with varint wire type 0 gives tag 8, and the packed variant below gives 10, so
     * parseFrom can tell the two encodings apart by their tag.
     */
    private static final int _E_TAG = (_E_FIELD_NUMBER << 3) | 0;
    private static final int _E_TAG_SIZE = LightProtoCodec.computeVarIntSize(_E_TAG);
    // packed encoding uses the length-delimited wire type (2)
    private static final int _E_TAG_PACKED = (_E_FIELD_NUMBER << 3) | 2;
    private int _cachedSize;
    private ByteBuf _parsedBuffer;
    public int writeTo(ByteBuf _b) {
        int _writeIdx = _b.writerIndex();
        for (int i = 0; i < _esCount; ++i) {
            E2 _item = es[i];
            LightProtoCodec.writeVarInt(_b, _E_TAG);
            LightProtoCodec.writeVarInt(_b, _item.getValue());
        }
        return _b.writerIndex() - _writeIdx;
    }
    public int getSerializedSize() {
        // A value of -1 marks the cache invalid; any value from 0 up, including 0 for an empty
        // list, is returned as it is.
        if (_cachedSize > -1) {
            return _cachedSize;
        }
        int _size = 0;
        for (int i = 0; i < _esCount; ++i) {
            E2 _item = es[i];
            _size += _E_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_item.getValue());
        }
        _cachedSize = _size;
        return _cachedSize;
    }
    public void parseFrom(ByteBuf _buffer, int _size) {
        clear();
        int _endIdx = _buffer.readerIndex() + _size;
        // Consumes exactly _size bytes counted from the current reader index, and skips unknown
        // tags instead of rejecting them.
        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
                case _E_TAG: {
                    E2 _e = E2.valueOf(LightProtoCodec.readVarInt(_buffer));
                    // valueOf yields null for numbers that have no E2 constant, and those entries
                    // are silently dropped.
                    if (_e != null) {
                        addE(_e);
                    }
                    break;
                }
                case _E_TAG_PACKED: {
                    int _eSize = LightProtoCodec.readVarInt(_buffer);
                    // A packed run is one length prefix followed by back-to-back varints, read
                    // until that many bytes are consumed.
                    int _eEndIdx = _buffer.readerIndex() + _eSize;
                    while (_buffer.readerIndex() < _eEndIdx) {
                        E2 _ePacked = E2.valueOf(LightProtoCodec.readVarInt(_buffer));
                        if (_ePacked != null) {
                            addE(_ePacked);
                        }
                    }
                    break;
                }
                default: {
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                }
            }
        }
        this._parsedBuffer = _buffer;
    }
    public EnumTest2Repeated clear() {
        this._esCount = 0;
        this._parsedBuffer = null;
        this._cachedSize = -1;
        this._bitField0 = 0;
        return this;
    }
    private int _bitField0;
    private static final int _REQUIRED_FIELDS_MASK0 = 0;
    public EnumTest2Repeated copyFrom(EnumTest2Repeated _other) {
        this._cachedSize = -1;
        // Appends to any items already present instead of replacing them.
        for (int i = 0; i < _other.getEsCount(); ++i) {
            addE(_other.getEAt(i));
        }
        return this;
    }
}
