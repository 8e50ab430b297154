/*
 * Holds one required E2 value, encoded as a tag byte followed by its getValue() number as a
 * varint. writeTo and parseFrom both enforce presence through checkRequiredFields, which compares
 * _bitField0 with _REQUIRED_FIELDS_MASK0 and throws IllegalStateException when the bit is clear.
 * Because the field is required, the size and write code read e without a presence test, so that
 * check has to come first. getSerializedSize caches into _cachedSize, which each mutator resets to
 * -1.
 */
package io.github.branenor.lightproto.tests;

import static io.github.branenor.lightproto.tests.LightProtoCodec.*;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

@SuppressWarnings("all")
public final class EnumTest2 implements LightProtoMessage {
    private E2 e;
    private static final int _E_FIELD_NUMBER = 0x01;
    private static final int _E_TAG = 0x08;
    private static final int _E_TAG_SIZE = computeVarIntSize(_E_TAG);
    private static final int _E_MASK = 0x01;

    private int _bitField0;
    /**
     * The mask has the same single bit as _E_MASK, which makes field e required.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = 0b1;

    /**
     * -1 means stale; any value above it, including 0, is returned as is.
     */
    private int _cachedSize;
    private ByteBuf _parsedBuffer;

    public EnumTest2() {
    }


    public boolean hasE() {
        return (_bitField0 & _E_MASK) != 0;
    }

    public E2 getE() {
        if (!hasE()) {
            throw new IllegalStateException("Field 'e' is not set");
        }
        return e;
    }

    public EnumTest2 setE(E2 e) {
        this.e = e;
        _bitField0 |= _E_MASK;
        _cachedSize = -1;
        return this;
    }

    public EnumTest2 clearE() {
        _bitField0 &= ~_E_MASK;
        _cachedSize = -1;
        return this;
    }

    @Override
    public int writeTo(ByteBuf _b) {
        // This must run before getSerializedSize, which calls e.getValue() without checking
        // hasE().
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


        // Written unconditionally; the required check above has already confirmed the presence
        // bit.
        _addr = writeRawByte(_base, _addr, _E_TAG);
        _addr = writeRawVarInt(_base, _addr, e.getValue());

        _b.writerIndex(_writeIdx + _serializedSize);
        return _serializedSize;
    }

    @Override
    public int getSerializedSize() {
        if (_cachedSize > -1) {
            return _cachedSize;
        }

        int _size = 0;

        _size += _E_TAG_SIZE;
        _size += computeVarIntSize(e.getValue());

        _cachedSize = _size;
        return _size;
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        // Because the object is cleared first, input that holds no recognised value for the tag
        // fails the required check below.
        clear();
        int _endIdx = _buffer.readerIndex() + _size;

        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            int _tag = readVarInt(_buffer);
            switch (_tag) {
            case 0x08: {
                E2 _e;
                _e = E2.valueOf(readVarInt(_buffer));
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
        // Runs before caching, so if it throws the object is left cleared plus whatever parsed,
        // with _cachedSize at -1 and _parsedBuffer null.
        checkRequiredFields();

        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        _parsedBuffer = _buffer;
    }

    private void checkRequiredFields() {
        // Every bit of the mask must be set in _bitField0; with mask 0b1 only bit 0 is tested.
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    public EnumTest2 clear() {
        _parsedBuffer = null;
        _cachedSize = -1;
        // After this the object fails the required check until setE is called again.
        _bitField0 = 0;
        return this;
    }

    public EnumTest2 copyFrom(EnumTest2 _other) {
        _cachedSize = -1;
        // If _other lacks the field, this object's own value is kept, since nothing is cleared
        // first.
        if (_other.hasE()) {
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

        // An eager parse drops the source buffer reference once parsing succeeds.
        if (eager) {
            _materialize();
        }
    }


    public byte[] toByteArray() {
        // getSerializedSize runs here before writeTo performs its required check.
        byte[] bytes = new byte[getSerializedSize()];
        // The writer index is reset from the array length to 0 so writeTo writes from the first
        // byte.
        ByteBuf buf = Unpooled.wrappedBuffer(bytes).writerIndex(0);
        writeTo(buf);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] bytes) {
        // Parses the entire array as one message.
        ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        parseFrom(buf, buf.readableBytes());
    }
}
