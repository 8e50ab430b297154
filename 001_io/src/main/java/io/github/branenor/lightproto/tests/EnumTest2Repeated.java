/*
 * Keeps a growable list of E2 enum values for repeated field 1 and converts it to and from the
 * protobuf wire format with Netty ByteBufs. Adding or clearing entries resets a cached byte count.
 * getSerializedSize rebuilds that count on demand, and writeTo uses it both to reserve space and
 * to advance the writer index. Parsing accepts values either as single tagged varints or inside a
 * packed, length-prefixed run, but writing always emits the unpacked form.
 */
package io.github.branenor.lightproto.tests;

import static io.github.branenor.lightproto.tests.LightProtoCodec.*;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.Arrays;

public final class EnumTest2Repeated implements LightProtoCodec.LightProtoMessage {

    /**
     * Allocated on first add; only the first _esCount slots are live, and clearing keeps the array
     * for reuse.
     */
    private E2[] es = null;

    private int _esCount = 0;

    private static final int _E_FIELD_NUMBER = 1;
    /**
     * Field 1 as a varint is (1 << 3) | 0 = 8; the packed form below uses the length-delimited
     * type, (1 << 3) | 2 = 10.
     */
    private static final int _E_TAG = 8;
    private static final int _E_TAG_SIZE = computeVarIntSize(_E_TAG);
    private static final int _E_TAG_PACKED = 10;

    public int getEsCount() {
        return _esCount;
    }

    public E2 getEAt(int idx) {
        // Checked against _esCount rather than the array length, so slots left over from before a
        // clear stay unreachable.
        if (idx < 0 || idx >= _esCount) {
            throw new IndexOutOfBoundsException("Index " + idx + " is out of the list size (" + _esCount + ") for field 'e'");
        }
        return es[idx];
    }

    public void addE(E2 e) {
        if (es == null) {
            es = new E2[4];
        }
        // A full array doubles: the fifth add grows capacity from 4 to 8.
        if (es.length == _esCount) {
            es = Arrays.copyOf(es, _esCount * 2);
        }
        _cachedSize = -1;
        es[_esCount++] = e;
    }

    public EnumTest2Repeated clearE() {
        _esCount = 0;
        _cachedSize = -1;
        return this;
    }

    private int _bitField0;
    private static final int _REQUIRED_FIELDS_MASK0 = 0;

    private int _cachedSize;
    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf _b) {
        int _writeIdx = _b.writerIndex();
        int _serializedSize = getSerializedSize();
        _b.ensureWritable(_serializedSize);

        Object _base;
        long _baseOffset;
        // A direct buffer is addressed absolutely with a null base; a heap buffer is addressed by
        // its array plus the JVM array base offset and the buffer's own offset.
        if (_b.hasMemoryAddress()) {
            _base = null;
            _baseOffset = _b.memoryAddress();
        } else {
            _base = _b.array();
            _baseOffset = BYTE_ARRAY_BASE_OFFSET + _b.arrayOffset();
        }

        long _addr = _baseOffset + _writeIdx;

        for (int i = 0; i < _esCount; i++) {
            E2 _item = es[i];
            _addr = writeRawByte(_base, _addr, _E_TAG);
            _addr = writeRawVarInt(_base, _addr, _item.getValue());
        }

        // The raw writes leave the ByteBuf's indices untouched, so the writer index is moved by
        // the precomputed size, which must equal the bytes written.
        _b.writerIndex(_writeIdx + _serializedSize);
        return _serializedSize;
    }

    @Override
    public int getSerializedSize() {
        if (_cachedSize > -1) {
            return _cachedSize;
        }

        int _size = 0;
        for (int i = 0; i < _esCount; i++) {
            E2 _item = es[i];
            _size += _E_TAG_SIZE;
            // E.g. values 1, 2 and 300 cost 3 tag bytes plus varints of 1, 1 and 2 bytes, 7 in
            // all.
            _size += computeVarIntSize(_item.getValue());
        }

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
                case _E_TAG: {
                    E2 _e = E2.valueOf(readVarInt(_buffer));
                    if (_e != null) {
                        addE(_e);
                    } else {
                        // Not written back, so the input size is not cached.
                        _hasUnknownFields = true;
                    }
                    break;
                }

                case _E_TAG_PACKED: {
                    // Written back in the other form, so the input size is not cached.
                    _hasUnknownFields = true;
                    int _eSize = readVarInt(_buffer);
                    // The run's own length bounds this loop; values with no E2 constant are
                    // dropped.
                    int _eEndIdx = _buffer.readerIndex() + _eSize;
                    while (_buffer.readerIndex() < _eEndIdx) {
                        E2 _ePacked = E2.valueOf(readVarInt(_buffer));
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

        // Only single, recognised values were read, and writeTo reproduces exactly those, so the
        // input length is the encoded size.
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        _parsedBuffer = _buffer;
    }

    public EnumTest2Repeated clear() {
        _esCount = 0;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Appends after any values already held; call clear first to replace them.
     */
    public EnumTest2Repeated copyFrom(EnumTest2Repeated _other) {
        _cachedSize = -1;

        for (int i = 0; i < _other.getEsCount(); i++) {
            addE(_other.getEAt(i));
        }

        return this;
    }

    void _materialize() {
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
        // writerIndex(0) makes the wrapped array start empty, so writeTo fills it from the front.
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
