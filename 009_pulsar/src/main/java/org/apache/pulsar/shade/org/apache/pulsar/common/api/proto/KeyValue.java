/*
 * Message with two optional string fields. After parseFrom, each string is kept only as an offset
 * and a UTF-8 length into the parsed buffer, and it is decoded on the first get; setters store a
 * String and set the offset to -1. Writing copies raw bytes from the parsed buffer while the
 * offset is still set and encodes the String otherwise, so the parsed buffer must stay intact
 * until materialize runs. Presence bits, size caching and the writeTo path choice follow the same
 * scheme as IntRange.
 */
package org.apache.pulsar.common.api.proto;

import java.nio.ByteBuffer;
import java.util.Objects;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public final class KeyValue implements LightProtoCodec.LightProtoMessage {
    // optional string key = 1;
    private String key;
    /**
     * _keyBufferIdx >= 0 is an offset into _parsedBuffer, and -1 means the bytes come from key.
     * _keyBufferLen is the UTF-8 byte length in both cases.
     */
    private int _keyBufferIdx = -1;
    private int _keyBufferLen = -1;

    public boolean hasKey() {
        return (_bitField0 & _KEY_MASK) != 0;
    }
    public String getKey() {
        if ((_bitField0 & _KEY_MASK) == 0) {
            // An absent key reads as the empty string, not null.
            return "";
        }
        // The decoded String is cached, but _keyBufferIdx stays set, so writes keep copying the
        // original bytes.
        if (key == null) {
            key = LightProtoCodec.readString(_parsedBuffer, _keyBufferIdx, _keyBufferLen);
        }
        return key;
    }
    public KeyValue setKey(String key) {
        this.key = key;
        _bitField0 |= _KEY_MASK;
        _keyBufferIdx = -1;
        // The UTF-8 length is taken once here and reused for both size and write; for example, "é"
        // is 1 char but 2 bytes.
        _keyBufferLen = LightProtoCodec.computeStringUTF8Size(key);
        _cachedSize = -1;
        return this;
    }
    public KeyValue clearKey() {
        _bitField0 &= ~_KEY_MASK;
        _cachedSize = -1;
        return this;
    }

    private static final int _KEY_FIELD_NUMBER = 1;
    /**
     * (1 << 3) | wire type 2 (length-delimited) = 10.
     */
    private static final int _KEY_TAG = 0xA;
    private static final int _KEY_TAG_SIZE = LightProtoCodec.computeVarIntSize(_KEY_TAG);
    private static final int _KEY_MASK = 0x1;

    // optional string value = 2;
    private String value;
    private int _valueBufferIdx = -1;
    private int _valueBufferLen = -1;

    public boolean hasValue() {
        return (_bitField0 & _VALUE_MASK) != 0;
    }
    public String getValue() {
        if ((_bitField0 & _VALUE_MASK) == 0) {
            return "";
        }
        if (value == null) {
            value = LightProtoCodec.readString(_parsedBuffer, _valueBufferIdx, _valueBufferLen);
        }
        return value;
    }
    public KeyValue setValue(String value) {
        this.value = value;
        _bitField0 |= _VALUE_MASK;
        _valueBufferIdx = -1;
        _valueBufferLen = LightProtoCodec.computeStringUTF8Size(value);
        _cachedSize = -1;
        return this;
    }
    public KeyValue clearValue() {
        _bitField0 &= ~_VALUE_MASK;
        _cachedSize = -1;
        return this;
    }

    private static final int _VALUE_FIELD_NUMBER = 2;
    /**
     * (2 << 3) | 2 = 18.
     */
    private static final int _VALUE_TAG = 0x12;
    private static final int _VALUE_TAG_SIZE = LightProtoCodec.computeVarIntSize(_VALUE_TAG);
    private static final int _VALUE_MASK = 0x2;

    /**
     * Bit 0x1 marks key present, bit 0x2 marks value present.
     */
    private int _bitField0;
    private int _cachedSize;
    private byte[] _scratch;

    private static final int _PRESENCE_CMP_MASK0 = 0x3;

    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf _b) {
        int _size = getSerializedSize();
        if (_b.hasArray() || (_size > 512 && _b.nioBufferCount() == 1)) {
            _b.ensureWritable(_size);
        }

        if (_b.hasArray()) {
            int _writeIdx = _b.writerIndex();
            _writeTo(_b.array(), _b.arrayOffset() + _writeIdx);
            _b.writerIndex(_writeIdx + _size);
        } else if (_size > 512 && _b.nioBufferCount() == 1) {
            int _writeIdx = _b.writerIndex();
            ByteBuffer nioBuffer = _b.internalNioBuffer(_writeIdx, _size);
            _writeTo(nioBuffer, nioBuffer.position());
            _b.writerIndex(_writeIdx + _size);
        } else {
            byte[] _buffer = LightProtoCodec.scratchFor(_scratch, _size);
            if (_buffer.length <= 1024 * 1024) {
                _scratch = _buffer;
            }

            _writeTo(_buffer, 0);
            _b.writeBytes(_buffer, 0, _size);
        }

        return _size;
    }

    @Override
    public int _writeTo(byte[] _b, int _writeIdx) {
        if (hasKey()) {
            _writeIdx = LightProtoCodec.writeRawByte(_b, _writeIdx, _KEY_TAG);
            // The length prefix comes first, then exactly that many bytes.
            _writeIdx = LightProtoCodec.writeRawVarInt(_b, _writeIdx, _keyBufferLen);
            if (_keyBufferIdx == -1) {
                _writeIdx = LightProtoCodec.writeRawString(_b, _writeIdx, key, _keyBufferLen);
            } else {
                // An unchanged parsed key is copied byte for byte without being re-encoded.
                _writeIdx = LightProtoCodec.copyRawBytes(_parsedBuffer, _keyBufferIdx, _b, _writeIdx,
                        _keyBufferLen);
            }
        }
        if (hasValue()) {
            _writeIdx = LightProtoCodec.writeRawByte(_b, _writeIdx, _VALUE_TAG);
            _writeIdx = LightProtoCodec.writeRawVarInt(_b, _writeIdx, _valueBufferLen);
            if (_valueBufferIdx == -1) {
                _writeIdx = LightProtoCodec.writeRawString(_b, _writeIdx, value, _valueBufferLen);
            } else {
                _writeIdx = LightProtoCodec.copyRawBytes(_parsedBuffer, _valueBufferIdx, _b, _writeIdx,
                        _valueBufferLen);
            }
        }
        return _writeIdx;
    }

    public int _writeTo(ByteBuffer _b, int _writeIdx) {
        if (hasKey()) {
            _writeIdx = LightProtoCodec.writeRawByte(_b, _writeIdx, _KEY_TAG);
            _writeIdx = LightProtoCodec.writeRawVarInt(_b, _writeIdx, _keyBufferLen);
            if (_keyBufferIdx == -1) {
                _writeIdx = LightProtoCodec.writeRawString(_b, _writeIdx, key, _keyBufferLen);
            } else {
                _writeIdx = LightProtoCodec.copyRawBytes(_parsedBuffer, _keyBufferIdx, _b, _writeIdx,
                        _keyBufferLen);
            }
        }
        if (hasValue()) {
            _writeIdx = LightProtoCodec.writeRawByte(_b, _writeIdx, _VALUE_TAG);
            _writeIdx = LightProtoCodec.writeRawVarInt(_b, _writeIdx, _valueBufferLen);
            if (_valueBufferIdx == -1) {
                _writeIdx = LightProtoCodec.writeRawString(_b, _writeIdx, value, _valueBufferLen);
            } else {
                _writeIdx = LightProtoCodec.copyRawBytes(_parsedBuffer, _valueBufferIdx, _b, _writeIdx,
                        _valueBufferLen);
            }
        }
        return _writeIdx;
    }

    @Override
    public int getSerializedSize() {
        if (_cachedSize < -1) {
            return _cachedSize & 0x7fff_ffff;
        }

        int _size = 0;
        if (hasKey()) {
            _size += _KEY_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_keyBufferLen);
            // Tag, length varint, then the bytes; for example, key "ab" costs 1 + 1 + 2 = 4 bytes.
            _size += _keyBufferLen;
        }
        if (hasValue()) {
            _size += _VALUE_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_valueBufferLen);
            _size += _valueBufferLen;
        }

        _cachedSize = _size | 0x8000_0000;
        return _size;
    }

    public int _sizeForWrite() {
        if (_cachedSize < -1) {
            return _cachedSize & 0x7fff_ffff;
        }

        return getSerializedSize();
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        clear();
        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;

        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);

            switch (_tag) {
                case _KEY_TAG: {
                    _bitField0 |= _KEY_MASK;
                    // Nulling the old String makes getKey decode from this buffer rather than
                    // return a value from an earlier parse.
                    key = null;
                    _keyBufferLen = LightProtoCodec.readVarInt(_buffer);
                    _keyBufferIdx = _buffer.readerIndex();
                    // Only the offset is remembered, and the bytes are skipped, not copied. A
                    // length past the readable bytes makes skipBytes throw
                    // IndexOutOfBoundsException.
                    _buffer.skipBytes(_keyBufferLen);
                    break;
                }

                case _VALUE_TAG: {
                    _bitField0 |= _VALUE_MASK;
                    value = null;
                    _valueBufferLen = LightProtoCodec.readVarInt(_buffer);
                    _valueBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_valueBufferLen);
                    break;
                }

                default: {
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                    break;
                }
            }
        }

        if (_buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }

        // Unknown fields are dropped, so the parsed size would not match a re-encoding.
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }

        _parsedBuffer = _buffer;
    }

    public boolean _isSizeCached() {
        return _cachedSize != -1;
    }

    public KeyValue clear() {
        // compareUnsigned treats the flagged (negative) form as large. Both tests pass for a size
        // over 64 KiB, and also for -1, whose masked value is 0x7fff_ffff. Those cases go to
        // _clearAndRelease, which also drops the decoded Strings.
        if (Integer.compareUnsigned(_cachedSize, 64 * 1024) > 0
                && ((_cachedSize & 0x7fff_ffff) > 64 * 1024)) {
            return _clearAndRelease();
        }
        // A plain clear keeps the key and value references; the next set or parse overwrites them.
        _parsedBuffer = null;
        _cachedSize = -1;

        _bitField0 = 0;
        return this;
    }

    public KeyValue _clearAndRelease() {
        key = null;
        value = null;

        _parsedBuffer = null;
        _cachedSize = -1;

        _bitField0 = 0;
        return this;
    }

    public KeyValue copyFrom(KeyValue _other) {
        // getKey decodes from _other's buffer if needed, so this copy holds Strings and no
        // reference to that buffer. Fields absent in _other are left as they were.
        _cachedSize = -1;
        if (_other.hasKey()) {
            setKey(_other.getKey());
        }

        if (_other.hasValue()) {
            setValue(_other.getValue());
        }

        return this;
    }

    @Override
    public void materialize() {
        // Decodes any still-buffered string and sets its offset to -1, so later writes use the
        // String and no longer need the buffer.
        if ((_bitField0 & _KEY_MASK) != 0 && _keyBufferIdx >= 0) {
            key = LightProtoCodec.readString(_parsedBuffer, _keyBufferIdx, _keyBufferLen);
            _keyBufferIdx = -1;
        }
        if ((_bitField0 & _VALUE_MASK) != 0 && _valueBufferIdx >= 0) {
            value = LightProtoCodec.readString(_parsedBuffer, _valueBufferIdx, _valueBufferLen);
            _valueBufferIdx = -1;
        }
        _parsedBuffer = null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyValue other)) {
            return false;
        }
        if ((_bitField0 & _PRESENCE_CMP_MASK0) != (other._bitField0 & _PRESENCE_CMP_MASK0)) {
            return false;
        }
        // Compares decoded text, so a parsed instance and one built with setters are equal when
        // their strings match; this can trigger lazy decoding.
        if (hasKey() && !Objects.equals(getKey(), other.getKey())) {
            return false;
        }
        if (hasValue() && !Objects.equals(getValue(), other.getValue())) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;

        // Presence bits are mixed in first, then the string hashes, matching equals.
        hash = 31 * hash + (_bitField0 & _PRESENCE_CMP_MASK0);
        if (hasKey()) {
            hash = 31 * hash + Objects.hashCode(getKey());
        }
        if (hasValue()) {
            hash = 31 * hash + Objects.hashCode(getValue());
        }

        return hash;
    }

    @Override
    public void parseFrom(byte[] b) {
        // Wraps the whole array and parses its readable bytes.
        ByteBuf _b = Unpooled.wrappedBuffer(b);
        parseFrom(_b, _b.readableBytes());
    }

}
