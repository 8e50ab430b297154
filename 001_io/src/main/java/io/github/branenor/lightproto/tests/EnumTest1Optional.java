/*
 * Stores at most one E1 value and encodes it as one tag byte followed by the value's getValue()
 * number as a varint, reading the same form back from a Netty ByteBuf. Whether the value is
 * present is kept in the _E_MASK bit of _bitField0, not in whether e is null. getSerializedSize
 * caches its result in _cachedSize, and each mutator sets it back to -1. writeTo uses that size
 * both to reserve room and to move the writer index.
 */
package io.github.branenor.lightproto.tests;

import static io.github.branenor.lightproto.tests.LightProtoCodec.*;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

@SuppressWarnings("all")
public final class EnumTest1Optional implements LightProtoMessage {
    /**
     * Only meaningful while the presence bit is set; clear() and clearE() drop the bit but leave
     * the old reference here.
     */
    private E1 e;
    private static final int _E_FIELD_NUMBER = 0x01;
    private static final int _E_TAG = 0x08;
    private static final int _E_TAG_SIZE = computeVarIntSize(_E_TAG);
    private static final int _E_MASK = 0x01;

    private int _bitField0;
    private static final int _REQUIRED_FIELDS_MASK0 = 0b0;

    /**
     * -1 marks the size as stale; 0 is a valid cached size for a message with nothing set, hence
     * the > -1 test.
     */
    private int _cachedSize;
    private ByteBuf _parsedBuffer;

    public EnumTest1Optional() {
    }


    public boolean hasE() {
        return (_bitField0 & _E_MASK) != 0;
    }

    public E1 getE() {
        if (!hasE()) {
            throw new IllegalStateException("Field 'e' is not set");
        }
        return e;
    }

    public EnumTest1Optional setE(E1 e) {
        this.e = e;
        _bitField0 |= _E_MASK;
        _cachedSize = -1;
        return this;
    }

    public EnumTest1Optional clearE() {
        _bitField0 &= ~_E_MASK;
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
        // The raw writes address memory directly: a buffer with a native address is written with a
        // null base, a heap buffer through its backing array plus the array base offset and
        // arrayOffset.
        if (_b.hasMemoryAddress()) {
            _base = null;
            _baseOffset = _b.memoryAddress();
        } else {
            _base = _b.array();
            _baseOffset = BYTE_ARRAY_BASE_OFFSET + _b.arrayOffset();
        }
        long _addr = _baseOffset + _writeIdx;


        if (hasE()) {
            _addr = writeRawByte(_base, _addr, _E_TAG);
            _addr = writeRawVarInt(_base, _addr, e.getValue());
        }


        // The raw writes do not move the writer index, so it is advanced here by the precomputed
        // size.
        _b.writerIndex(_writeIdx + _serializedSize);
        return _serializedSize;
    }

    @Override
    public int getSerializedSize() {
        if (_cachedSize > -1) {
            return _cachedSize;
        }

        int _size = 0;

        if (hasE()) {
            _size += _E_TAG_SIZE;
            _size += computeVarIntSize(e.getValue());
        }

        _cachedSize = _size;
        return _size;
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        // Prior state is dropped first, so a repeated tag leaves the last recognised value in
        // place; a later value the lookup rejects keeps the earlier good one set.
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
                    _bitField0 |= _E_MASK;
                    e = _e;
                } else {
                    // Not written back, so the input size is not cached.
                    _hasUnknownFields = true;
                }
                break;
            }
            default:
                _hasUnknownFields = true;
                skipUnknownField(_tag, _buffer);
            }
        }

        // When every field mapped back to state, the input length is reused as the serialized size
        // instead of being recomputed.
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        _parsedBuffer = _buffer;
    }

    public EnumTest1Optional clear() {
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public EnumTest1Optional copyFrom(EnumTest1Optional _other) {
        _cachedSize = -1;
        if (_other.hasE()) {
            // Nothing is cleared beforehand, so if _other lacks the field this object keeps
            // whatever value it already had.
            setE(_other.e);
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

        // An eager parse drops the reference to the source buffer right after parsing.
        if (eager) {
            _materialize();
        }
    }


    public byte[] toByteArray() {
        byte[] bytes = new byte[getSerializedSize()];
        // wrappedBuffer starts with its writer index at the array length; resetting it to 0 lets
        // writeTo fill the array from its first byte.
        ByteBuf buf = Unpooled.wrappedBuffer(bytes).writerIndex(0);
        writeTo(buf);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] bytes) {
        // The whole array is parsed as one message.
        ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        parseFrom(buf, buf.readableBytes());
    }
}
