/*
 * Holds a name/value pair as a protobuf message with a required length-delimited string at field 1
 * and a required int64 varint at field 2. parseFrom records the name as an index and length into
 * the caller's buffer and keeps that buffer. getName decodes the name on first call, and
 * materialize decodes it early so the buffer can be released. writeTo checks that both fields are
 * present, reserves getSerializedSize bytes and writes straight to the array or memory address
 * behind the buffer. The setters, copyFrom and clear reset the cached size to -1, while a parse
 * that met no unknown field keeps the input length as the size.
 */
package org.apache.bookkeeper.mledger.proto;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

/**
 * Message with a required string `name` and a required int64 `value`. After parsing, `name` stays
 * as an offset and length into the parsed buffer and is decoded only when first read.
 */
public final class LongProperty implements LightProtoCodec.LightProtoMessage {

    // REQUIRED STRING FIELD
    private String name;
    /**
     * -1 means name holds a Java String to write; 0 or more is the offset of the name's bytes in
     * _parsedBuffer.
     */
    private int _nameBufferIdx = -1;
    /**
     * UTF-8 byte count of the name in both cases, written after the tag as the length; it is -1
     * only while the name is unset.
     */
    private int _nameBufferLen = -1;
    private static final int _NAME_FIELD_NUMBER = 1;
    /**
     * Protobuf tag (field 1 << 3) | wire type 2 (length-delimited) = 10.
     */
    private static final int _NAME_TAG = 10;
    private static final int _NAME_TAG_SIZE = LightProtoCodec.computeVarIntSize(_NAME_TAG);
    private static final int _NAME_MASK = 0x1;

    public boolean hasName() {
        return (_bitField0 & _NAME_MASK) != 0;
    }

    public String getName() {
        if (!hasName()) {
            throw new IllegalStateException("Field 'name' is not set");
        }
        // After a parse, name is null until this first call decodes it from the kept buffer, so
        // that buffer must not be released or rewritten before then.
        if (name == null) {
            name = LightProtoCodec.readString(_parsedBuffer, _nameBufferIdx, _nameBufferLen);
        }
        return name;
    }

    public LongProperty setName(String name) {
        this.name = name;
        _bitField0 |= _NAME_MASK;
        _nameBufferIdx = -1;
        // Counted in UTF-8 bytes, not chars: "é" gives 2, so 2 is written as the length although
        // the string has 1 char.
        _nameBufferLen = LightProtoCodec.computeStringUTF8Size(name);
        _cachedSize = -1;
        return this;
    }

    // required int64 value
    private long value;
    private static final int _VALUE_FIELD_NUMBER = 2;
    /**
     * Tag (2 << 3) | 0 (varint) = 16.
     */
    private static final int _VALUE_TAG = 16;
    private static final int _VALUE_TAG_SIZE = LightProtoCodec.computeVarIntSize(_VALUE_TAG);
    private static final int _VALUE_MASK = 0x2;

    public boolean hasValue() {
        return (_bitField0 & _VALUE_MASK) != 0;
    }

    public long getValue() {
        if (!hasValue()) {
            throw new IllegalStateException("Field 'value' is not set");
        }
        return value;
    }

    public LongProperty setValue(long value) {
        this.value = value;
        _bitField0 |= _VALUE_MASK;
        _cachedSize = -1;
        return this;
    }

    private int _bitField0;
    /**
     * Both bits, 0x3, must be set before writeTo runs and after a parse ends, otherwise
     * checkRequiredFields throws IllegalStateException.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = _NAME_MASK | _VALUE_MASK;
    private int _cachedSize;
    private ByteBuf _parsedBuffer;


    @Override
    public int writeTo(ByteBuf _b) {
        checkRequiredFields();
        final int _writeIdx = _b.writerIndex();
        final int _serializedSize = getSerializedSize();
        // The raw writers below do not grow the buffer, so the whole size must be reserved before
        // the first byte is stored.
        _b.ensureWritable(_serializedSize);
        final Object _base;
        final long _baseOffset;
        if (_b.hasMemoryAddress()) {
            _base = null;
            _baseOffset = _b.memoryAddress();
        } else {
            _base = _b.array();
            // For a heap buffer the address counts from the array's base offset plus where this
            // buffer starts in that array, so writeRawByte can subtract BYTE_ARRAY_BASE_OFFSET to
            // get the array index.
            _baseOffset = LightProtoCodec.BYTE_ARRAY_BASE_OFFSET + _b.arrayOffset();
        }
        long _addr = _baseOffset + _writeIdx;
            _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) _NAME_TAG);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _nameBufferLen);
            if (_nameBufferIdx == -1) { // string was set with Java object
                // writeRawString does not move _addr, so on a -1 result _addr still points at the
                // first string byte and the fallback overwrites any ASCII prefix already stored.
                final long _r = LightProtoCodec.writeRawString(_base, _addr, name, _nameBufferLen);
                // A negative result means the fast path could not write the string, so the
                // `ByteBuf` fallback appends it at the current position.
                if (_r >= 0) {
                    _addr = _r;
                } else {
                    _b.writerIndex((int) (_addr - _baseOffset));
                    LightProtoCodec.writeString(_b, name, _nameBufferLen);
                    _addr = _baseOffset + _b.writerIndex();
                }
            } else { // string was set with parsed value, that contains the raw string bytes
                _b.writerIndex((int) (_addr - _baseOffset));
                // Copies the raw bytes without decoding them; getBytes into a ByteBuf advances
                // that buffer's writer index, which is then read back into _addr.
                _parsedBuffer.getBytes(_nameBufferIdx, _b, _nameBufferLen);
                _addr = _baseOffset + _b.writerIndex();
            }
            _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) _VALUE_TAG);
            // A negative value such as -5 takes 10 bytes here, the same count computeVarInt64Size
            // gives.
            _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, value);
        // The end position comes from the precomputed size, not from `_addr`.
        _b.writerIndex(_writeIdx + _serializedSize);
        return _serializedSize;
    }

    @Override
    public int getSerializedSize() {
        if (_cachedSize > -1) {
            return _cachedSize;
        }
        // For name "a" and value 1: 1 tag byte + 1 length byte + 1 name byte + 1 tag byte + 1
        // value byte = 5.
        int _size = 0;
        _size += _NAME_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_nameBufferLen);
            _size += _nameBufferLen;
        _size += _VALUE_TAG_SIZE;
            _size += LightProtoCodec.computeVarInt64Size(value);
        _cachedSize = _size;
        return _size;
    }

    @Override
    public void parseFrom(final ByteBuf _buffer, int _size) {
        clear();
        // _endIdx is absolute, so the message ends size bytes after where reading starts, not at
        // the buffer's end.
        final int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            final int _tag = LightProtoCodec.readVarInt(_buffer);
            switch(_tag) {
                case _NAME_TAG:
                    _bitField0 |= _NAME_MASK;
                    _nameBufferLen = LightProtoCodec.readVarInt(_buffer);
                    // Only the position is recorded and the bytes stay in _buffer; a later name
                    // tag replaces this index and length.
                    _nameBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_nameBufferLen);
                    break;
                case _VALUE_TAG:
                    _bitField0 |= _VALUE_MASK;
                    value = LightProtoCodec.readVarInt64(_buffer);
                    break;
                default:
                    // Skipped fields are not written back, so the input length would overstate the
                    // written size; the cache stays -1 and is recomputed.
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                    break;
            }
        }
        checkRequiredFields();
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        // The buffer is kept, not copied, until `materialize()` or `clear()`.
        _parsedBuffer = _buffer;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    public LongProperty clear() {
        name = null;
        _nameBufferIdx = -1;
        _nameBufferLen = -1;
        value = 0L;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * getName decodes from the other message's buffer, so the copy holds its own String and does
     * not keep that buffer.
     */
    public LongProperty copyFrom(LongProperty _other) {
        _cachedSize = -1;
        if (_other.hasName()) {
            setName(_other.getName());
        }
        if (_other.hasValue()) {
            setValue(_other.value);
        }
        return this;
    }

    @Override
    public void materialize() {
        // Decodes the lazily held name so the parsed buffer can be dropped.
        if (_nameBufferIdx >= 0) {
            name = LightProtoCodec.readString(_parsedBuffer, _nameBufferIdx, _nameBufferLen);
            _nameBufferIdx = -1;
        }
        _parsedBuffer = null;
    }

    @Override
    public void parseFrom(byte[] bytes) {
        // wrappedBuffer shares the array, so the array must stay unchanged until the name is read
        // or materialize runs.
        final ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        parseFrom(buf, buf.readableBytes());
    }

}
