/*
 * Holds a two-field protobuf-style message: an int id (field 1, varint) and a string name (field
 * 2, length-delimited), with presence tracked as bits in _bitField0. parseFrom walks tags over a
 * ByteBuf and stores id directly, but records only the offset and byte length of name, so the
 * string is decoded from the retained buffer on the first getName or in _materialize.
 * getSerializedSize computes and caches the encoded length. writeTo relies on that length to
 * reserve space and then fills it by raw address writes. Every setter and clearer resets the
 * cached size to -1 so the next size query recomputes it.
 */
package io.github.branenor.lightproto.tests;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public final class MapNestedValue implements LightProtoCodec.LightProtoMessage {


    private int id;

    private static final int _ID_FIELD_NUMBER = 1;
    /**
     * Wire tag is the field number shifted left 3 plus the wire type: (1 << 3) | 0 = 8, a varint
     * field.
     */
    private static final int _ID_TAG = 8;
    private static final int _ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_ID_TAG);
    /**
     * Presence bit in _bitField0; id has no default, so getId throws while this bit is clear.
     */
    private static final int _ID_MASK = 1 << 0;
    public boolean hasId() {
        return (_bitField0 & _ID_MASK) != 0;
    }

    public int getId() {
        if (!hasId()) {
            throw new IllegalStateException("Field 'id' is not set");
        }
        return id;
    }

    public MapNestedValue setId(int id) {
        this.id = id;
        _bitField0 |= _ID_MASK;
        _cachedSize = -1;
        return this;
    }

    public MapNestedValue clearId() {
        _bitField0 &= ~_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    private String name;
    /**
     * Offset of the name's UTF-8 bytes in _parsedBuffer, or -1 when name is absent or held only as
     * a String set via setName; paired with _nameBufferLen, the byte length.
     */
    private int _nameBufferIdx = -1;
    private int _nameBufferLen = -1;

    private static final int _NAME_FIELD_NUMBER = 2;
    /**
     * (2 << 3) | 2 = 18: field 2 with the length-delimited wire type.
     */
    private static final int _NAME_TAG = 18;
    private static final int _NAME_TAG_SIZE = LightProtoCodec.computeVarIntSize(_NAME_TAG);
    private static final int _NAME_MASK = 1 << 1;
    public boolean hasName() {
        return (_bitField0 & _NAME_MASK) != 0;
    }

    public String getName() {
        if (!hasName()) {
            throw new IllegalStateException("Field 'name' is not set");
        }
        // After parsing, name stays null until first read; decoding here caches the String so
        // later calls skip the buffer.
        if (name == null) {
            name = LightProtoCodec.readString(_parsedBuffer, _nameBufferIdx, _nameBufferLen);
        }

        return name;
    }

    public MapNestedValue setName(String name) {
        this.name = name;
        _bitField0 |= _NAME_MASK;
        // Dropping the buffer offset makes writeTo encode this String instead of copying parsed
        // bytes. The length is kept in UTF-8 bytes, not chars, because both the length prefix and
        // the size use bytes.
        _nameBufferIdx = -1;
        _nameBufferLen = LightProtoCodec.computeStringUTF8Size(name);
        _cachedSize = -1;
        return this;
    }

    public MapNestedValue clearName() {
        _bitField0 &= ~_NAME_MASK;
        name = null;
        _nameBufferIdx = -1;
        _nameBufferLen = -1;
        _cachedSize = -1;
        return this;
    }

    private int _bitField0;
    private static final int _REQUIRED_FIELDS_MASK0 = 0;

    /**
     * Encoded length, or -1 when stale; every mutation resets it so getSerializedSize recomputes.
     */
    private int _cachedSize;

    /**
     * Source buffer retained after parsing, used for deferred string decoding and for
     * byte-level copies during serialization. Released by {@code _materialize()} or {@code clear()}.
     */
    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf _dst) {
        final int _writeIdx = _dst.writerIndex();
        // Size is computed before writing so the whole message is reserved once and the writer
        // index can be set to its end afterwards.
        final int _serializedSize = getSerializedSize();
        _dst.ensureWritable(_serializedSize);

        final Object _base;
        final long _baseOffset;
        // Direct buffers are addressed by native memory address with a null base, and heap buffers
        // by the backing array plus its base offset and the buffer's own array offset. This lets
        // the raw writes below work the same way for both.
        if (_dst.hasMemoryAddress()) {
            _base = null;
            _baseOffset = _dst.memoryAddress();
        } else {
            _base = _dst.array();
            _baseOffset = LightProtoCodec.BYTE_ARRAY_BASE_OFFSET + _dst.arrayOffset();
        }
        long _addr = _baseOffset + _writeIdx;
        if (hasId()) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _ID_TAG);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, id);
        }

        if (hasName()) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _NAME_TAG);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _nameBufferLen);
            if (_nameBufferIdx == -1) {
                // Fast path: write directly to byte[] / memory address when available
                final long _r = LightProtoCodec.writeRawString(_base, _addr, name, _nameBufferLen);
                if (_r >= 0) {
                    _addr = _r;
                } else {
                    // Raw write not possible: sync the writer index and fall back to the buffer-based write
                    _dst.writerIndex((int) (_addr - _baseOffset));
                    LightProtoCodec.writeString(_dst, name, _nameBufferLen);
                    _addr = _baseOffset + _dst.writerIndex();
                }
            } else {
                // Bytes-level copy from the parsed source buffer
                _dst.writerIndex((int)(_addr - _baseOffset));
                _parsedBuffer.getBytes(_nameBufferIdx, _dst, _nameBufferLen);
                _addr = _baseOffset + _dst.writerIndex();
            }
        }

        // The final writer index comes from the precomputed size, not from _addr, so it lands
        // exactly _serializedSize bytes past the start.
        _dst.writerIndex(_writeIdx + _serializedSize);
        return _serializedSize;
    }

    @Override
    public int getSerializedSize() {
        if (_cachedSize > -1) {
            return _cachedSize;
        }

        // Example: id = 150 and name = "abc" give 1 + 2 (150 needs two varint bytes) + 1 + 1 + 3 =
        // 8.
        int _size = 0;
        if (hasId()) {
            _size += _ID_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(id);
        }
        if (hasName()) {
            _size += _NAME_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_nameBufferLen);
            _size += _nameBufferLen;
        }

        _cachedSize = _size;

        return _size;
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        // Clearing first means fields absent from this input read as unset rather than keeping
        // earlier values.
        clear();
        final int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            final int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
            case _ID_TAG:
                _bitField0 |= _ID_MASK;
                id = LightProtoCodec.readVarInt(_buffer);
                break;
            case _NAME_TAG:
                _bitField0 |= _NAME_MASK;
                _nameBufferLen = LightProtoCodec.readVarInt(_buffer);
                // Only the position and length are recorded; the bytes are skipped now and decoded
                // later from the retained buffer.
                _nameBufferIdx = _buffer.readerIndex();
                _buffer.skipBytes(_nameBufferLen);
                break;

            default:
                _hasUnknownFields = true;
                LightProtoCodec.skipUnknownField(_tag, _buffer);
                break;
            }
        }

        // Skipped unknown fields are never written back, so the input size would overstate the
        // re-encoded size; the input size is cached only when every tag was recognised.
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        // The buffer is kept so getName and writeTo can read name bytes later, so its contents
        // must stay unchanged until _materialize or clear.
        _parsedBuffer = _buffer;
    }

    public MapNestedValue clear() {
        name = null;
        _nameBufferIdx = -1;
        _nameBufferLen = -1;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public MapNestedValue copyFrom(MapNestedValue _other) {
        _cachedSize = -1;
        if (_other.hasId()) {
            setId(_other.id);
        }

        if (_other.hasName()) {
            // getName decodes any deferred name from the other message's buffer, so this copy
            // holds a String and no buffer offset.
            setName(_other.getName());
        }


        return this;
    }

    /**
     * Resolve all deferred fields so that the source buffer reference can be released.
     * Each VarBytes setter already clears its own field's deferred state; this just
     * catches stragglers and nulls {@code _parsedBuffer}.
     */
    void _materialize() {

        if (_nameBufferIdx >= 0) {
            name = LightProtoCodec.readString(_parsedBuffer, _nameBufferIdx, _nameBufferLen);
            _nameBufferIdx = -1;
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
        // The whole array is parsed and kept as _parsedBuffer, so a deferred name is later decoded
        // from this array.
        this.parseFrom(buf, buf.readableBytes());
    }



}
