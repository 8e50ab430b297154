/*
 * Holds three optional int fields a, b and c (field numbers 1 to 3, all varints), with presence
 * bits in _bitField0 and c defaulting to 5. Parsing clears the message, then reads tag/value pairs
 * until the given size is consumed, skipping unknown tags. Serialization writes each present field
 * as a one-byte tag and a varint, using raw address writes into space reserved from
 * getSerializedSize. Every setter and clearer resets the cached size to -1 so the next size query
 * recomputes it.
 */
package io.github.branenor.lightproto.tests;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public final class NR implements LightProtoCodec.LightProtoMessage {


    private int a;

    private static final int _A_FIELD_NUMBER = 1;
    /**
     * (1 << 3) | 0 = 8; b and c follow the same rule, giving 16 and 24.
     */
    private static final int _A_TAG = 8;
    private static final int _A_TAG_SIZE = LightProtoCodec.computeVarIntSize(_A_TAG);
    private static final int _A_MASK = 1 << 0;
    public boolean hasA() {
        return (_bitField0 & _A_MASK) != 0;
    }

    public int getA() {
        if (!hasA()) {
            throw new IllegalStateException("Field 'a' is not set");
        }
        return a;
    }

    public NR setA(int a) {
        this.a = a;
        _bitField0 |= _A_MASK;
        _cachedSize = -1;
        return this;
    }

    public NR clearA() {
        _bitField0 &= ~_A_MASK;
        _cachedSize = -1;
        return this;
    }

    private int b;

    private static final int _B_FIELD_NUMBER = 2;
    private static final int _B_TAG = 16;
    private static final int _B_TAG_SIZE = LightProtoCodec.computeVarIntSize(_B_TAG);
    private static final int _B_MASK = 1 << 1;
    public boolean hasB() {
        return (_bitField0 & _B_MASK) != 0;
    }

    public int getB() {
        if (!hasB()) {
            throw new IllegalStateException("Field 'b' is not set");
        }
        return b;
    }

    public NR setB(int b) {
        this.b = b;
        _bitField0 |= _B_MASK;
        _cachedSize = -1;
        return this;
    }

    public NR clearB() {
        _bitField0 &= ~_B_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * Default returned by getC when c was never set or was cleared. It is written only when set
     * explicitly, because writeTo checks hasC.
     */
    private int c = 5;

    private static final int _C_FIELD_NUMBER = 3;
    private static final int _C_TAG = 24;
    private static final int _C_TAG_SIZE = LightProtoCodec.computeVarIntSize(_C_TAG);
    private static final int _C_MASK = 1 << 2;
    public boolean hasC() {
        return (_bitField0 & _C_MASK) != 0;
    }

    /**
     * Unlike getA and getB this does not throw when unset; it returns the current value, which is
     * 5 after construction, clear or clearC.
     */
    public int getC() {
        return c;
    }

    public NR setC(int c) {
        this.c = c;
        _bitField0 |= _C_MASK;
        _cachedSize = -1;
        return this;
    }

    public NR clearC() {
        _bitField0 &= ~_C_MASK;
        // Restoring the default keeps getC consistent with the unset state.
        c = 5;
        _cachedSize = -1;
        return this;
    }

    private int _bitField0;
    private static final int _REQUIRED_FIELDS_MASK0 = 0;

    private int _cachedSize;

    /**
     * Source buffer retained after parsing. Released by {@code _materialize()} or {@code clear()}.
     */
    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf _dst) {
        final int _writeIdx = _dst.writerIndex();
        // Computing the size first lets the buffer grow once and lets the final writer index be
        // set from it.
        final int _serializedSize = getSerializedSize();
        _dst.ensureWritable(_serializedSize);

        final Object _base;
        final long _baseOffset;
        // Direct buffers use their native memory address with a null base, and heap buffers use
        // the backing array with its base offset plus the array offset, so the raw writes below
        // handle both alike.
        if (_dst.hasMemoryAddress()) {
            _base = null;
            _baseOffset = _dst.memoryAddress();
        } else {
            _base = _dst.array();
            _baseOffset = LightProtoCodec.BYTE_ARRAY_BASE_OFFSET + _dst.arrayOffset();
        }
        long _addr = _baseOffset + _writeIdx;
        if (hasA()) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _A_TAG);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, a);
        }

        if (hasB()) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _B_TAG);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, b);
        }

        if (hasC()) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _C_TAG);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, c);
        }

        // The writer index is set from the precomputed size, so it ends exactly _serializedSize
        // bytes past the start.
        _dst.writerIndex(_writeIdx + _serializedSize);
        return _serializedSize;
    }

    @Override
    public int getSerializedSize() {
        if (_cachedSize > -1) {
            return _cachedSize;
        }

        // Example: a = 1, b = 300, c unset gives 1 + 1 + 1 + 2 = 5 bytes, since 300 needs two
        // varint bytes.
        int _size = 0;
        if (hasA()) {
            _size += _A_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(a);
        }
        if (hasB()) {
            _size += _B_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(b);
        }
        if (hasC()) {
            _size += _C_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(c);
        }

        _cachedSize = _size;

        return _size;
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        // Resets the presence bits and c's default so fields missing from the input read as unset.
        clear();
        final int _endIdx = _buffer.readerIndex() + _size;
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
                _hasUnknownFields = true;
                LightProtoCodec.skipUnknownField(_tag, _buffer);
                break;
            }
        }

        // Skipped unknown fields are not written back, so the input length equals the encoded size
        // only when every tag was recognised.
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        _parsedBuffer = _buffer;
    }

    public NR clear() {
        // a and b keep their values, but their cleared bits make getA and getB throw, so those
        // values are not read back.
        c = 5;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Only fields set in _other are copied, through the setters, so their presence bits are set
     * here too; fields unset there keep this message's values.
     */
    public NR copyFrom(NR _other) {
        _cachedSize = -1;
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

    /**
     * Release the source buffer reference retained by parsing.
     */
    void _materialize() {
        _parsedBuffer = null;
    }
    @Override
    public void parseFrom(ByteBuf _buffer, int _size, boolean eager) {
        // All three values are already decoded during parsing, so eager mode only drops the buffer
        // reference.
        parseFrom(_buffer, _size);
        if (eager) {
            _materialize();
        }
    }

    /**
     * Serialize this message to a new byte array.
     */

    public byte[] toByteArray() {
        byte[] bytes = new byte[getSerializedSize()];
        // wrappedBuffer starts with its writer index at the array's end. Resetting it to 0 lets
        // writeTo fill the exactly sized array from the start.
        ByteBuf buf = Unpooled.wrappedBuffer(bytes).writerIndex(0);
        this.writeTo(buf);
        return bytes;
    }
    @Override
    public void parseFrom(byte[] bytes) {
        ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        // Parses the full array length as one message.
        this.parseFrom(buf, buf.readableBytes());
    }



}
