package io.github.branenor.lightproto.tests;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public final class R implements LightProtoCodec.LightProtoMessage {
    private int a;
    private static final int _A_FIELD_NUMBER = 1;
    private static final int _A_TAG = 8;
    private static final int _A_TAG_SIZE = LightProtoCodec.computeVarIntSize(_A_TAG);
    private static final int _A_MASK = 0x1;
    public boolean hasA() {
        return (_bitField0 & _A_MASK) != 0;
    }
    
    public int getA() {
        if (!hasA()) {
            throw new IllegalStateException("Field 'a' is not set");
        }
        return a;
    }
    
    public R setA(int a) {
        this.a = a;
        _bitField0 |= _A_MASK;
        _cachedSize = -1;
        return this;
    }
    
    public R clearA() {
        _bitField0 &= ~_A_MASK;
        _cachedSize = -1;
        return this;
    }
    private int b;
    private static final int _B_FIELD_NUMBER = 2;
    private static final int _B_TAG = 16;
    private static final int _B_TAG_SIZE = LightProtoCodec.computeVarIntSize(_B_TAG);
    private static final int _B_MASK = 0x2;
    public boolean hasB() {
        return (_bitField0 & _B_MASK) != 0;
    }
    
    public int getB() {
        if (!hasB()) {
            throw new IllegalStateException("Field 'b' is not set");
        }
        return b;
    }
    
    public R setB(int b) {
        this.b = b;
        _bitField0 |= _B_MASK;
        _cachedSize = -1;
        return this;
    }
    
    public R clearB() {
        _bitField0 &= ~_B_MASK;
        _cachedSize = -1;
        return this;
    }
    private int c = 5;
    private static final int _C_FIELD_NUMBER = 3;
    private static final int _C_TAG = 24;
    private static final int _C_TAG_SIZE = LightProtoCodec.computeVarIntSize(_C_TAG);
    private static final int _C_MASK = 0x4;
    public boolean hasC() {
        return (_bitField0 & _C_MASK) != 0;
    }
    
    public int getC() {
        return c;
    }
    
    public R setC(int c) {
        this.c = c;
        _bitField0 |= _C_MASK;
        _cachedSize = -1;
        return this;
    }
    
    public R clearC() {
        _bitField0 &= ~_C_MASK;
        c = 5;
        _cachedSize = -1;
        return this;
    }
    private int _bitField0;

    private static final int _REQUIRED_FIELDS_MASK0 = _A_MASK;
    private int _cachedSize;
    private ByteBuf _parsedBuffer;

    public R() {}

    @Override
    public int writeTo(ByteBuf _b) {
        checkRequiredFields();
        final int _writeIdx = _b.writerIndex();
        final int _serializedSize = getSerializedSize();
        _b.ensureWritable(_serializedSize);

        // Get direct access to the buffer's internal memory:
        // buffers with a memory address are written directly, others through their backing array
        final Object _base;
        final long _baseOffset;
        if (_b.hasMemoryAddress()) {
            _base = null;
            _baseOffset = _b.memoryAddress();
        } else {
            _base = _b.array();
            _baseOffset = LightProtoCodec.BYTE_ARRAY_BASE_OFFSET + _b.arrayOffset();
        }
        long _addr = _baseOffset + _writeIdx;
        _addr = LightProtoCodec.writeRawByte(_base, _addr, _A_TAG);
        _addr = LightProtoCodec.writeRawVarInt(_base, _addr, a);
        if (hasB()) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _B_TAG);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, b);
        }
        if (hasC()) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _C_TAG);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, c);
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
        _size += _A_TAG_SIZE + LightProtoCodec.computeVarIntSize(a);
        if (hasB()) {
            _size += _B_TAG_SIZE + LightProtoCodec.computeVarIntSize(b);
        }
        if (hasC()) {
            _size += _C_TAG_SIZE + LightProtoCodec.computeVarIntSize(c);
        }

        _cachedSize = _size;
        return _size;
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        clear();

        final int _endIdx = _buffer.readerIndex() + _size;

        // Keep track if we parsed unknown fields
        boolean _hasUnknownFields = false;

        while (_buffer.readerIndex() < _endIdx) {
            final int _tag = LightProtoCodec.readVarInt(_buffer);

            switch (_tag) {
                case _A_TAG:
                    _bitField0 |= _A_MASK;
                    a = LightProtoCodec.readVarInt(_buffer);
                    break;
                case _B_TAG:
                    _bitField0 |= _B_MASK;
                    b = LightProtoCodec.readVarInt(_buffer);
                    break;
                case _C_TAG:
                    _bitField0 |= _C_MASK;
                    c = LightProtoCodec.readVarInt(_buffer);
                    break;

                default:
                    // Unknown tag
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                    break;
            }
        }

        checkRequiredFields();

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

    public R clear() {
        c = 5;
        this._parsedBuffer = null;
        this._cachedSize = -1;
        this._bitField0 = 0;
        return this;
    }

    public R copyFrom(R _other) {
        this._cachedSize = -1;

        if (_other.hasA()) {
            setA(_other.a);
        }
        if (_other.hasB()) {
            setB(_other.b);
        }
        if (_other.hasC()) {
            setC(_other.c);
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
