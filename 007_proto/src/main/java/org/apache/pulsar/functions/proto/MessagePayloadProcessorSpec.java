/*
 * Holds two optional UTF-8 strings and converts them to and from protobuf binary and JSON. After
 * binary parsing, each string is kept only as an offset and byte length into the parsed ByteBuf,
 * and it is decoded only when its getter or materialize runs. That buffer must therefore stay
 * readable and unchanged until then, and writers copy its raw bytes back out without decoding.
 * After a setter the offset is -1 and the String itself is encoded. Byte lengths are measured once
 * in the setter, so getSerializedSize and _writeTo never measure the strings again.
 */
package org.apache.pulsar.functions.proto;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.Objects;

public final class MessagePayloadProcessorSpec implements LightProtoCodec.LightProtoMessage {
    /**
     * Set or decoded value; it is null after parsing until first decoded.
     */
    private String className;

    /**
     * Absolute index of the string's bytes in _parsedBuffer, or -1 when the value lives in
     * className.
     */
    private int _classNameBufferIdx = -1;

    /**
     * UTF-8 byte length used for sizing and writing; an empty string gives 0, and the field is
     * then not written.
     */
    private int _classNameBufferLen = -1;

    private static final int _CLASS_NAME_FIELD_NUMBER = 1;

    /**
     * 1<<3 | 2 (length-delimited wire type) = 10; configs below uses 2<<3 | 2 = 18.
     */
    private static final int _CLASS_NAME_TAG = 10;

    private static final int _CLASS_NAME_TAG_SIZE = LightProtoCodec.computeVarIntSize(10);

    private static final int _CLASS_NAME_MASK = 1 << 0;

    public String getClassName() {
        if ((_bitField0 & _CLASS_NAME_MASK) == 0) {
            return "";
        }

        // Decoded lazily from the parsed buffer
        if (className == null) {
            // The decoded value is cached, but _classNameBufferIdx stays set, so writers still
            // copy the raw bytes.
            className = LightProtoCodec.readString(_parsedBuffer, _classNameBufferIdx, _classNameBufferLen);
        }

        return className;
    }

    public MessagePayloadProcessorSpec setClassName(String className) {
        this.className = className;
        _bitField0 |= _CLASS_NAME_MASK;
        _classNameBufferIdx = -1;
        // Measuring here keeps getSerializedSize cheap and fixes the length prefix that _writeTo
        // will emit.
        _classNameBufferLen = LightProtoCodec.computeStringUTF8Size(className);
        _cachedSize = -1;
        return this;
    }

    /**
     * The string and its length stay in place, hidden by the cleared has-bit.
     */
    public MessagePayloadProcessorSpec clearClassName() {
        _bitField0 &= ~_CLASS_NAME_MASK;
        _cachedSize = -1;
        return this;
    }

    private String configs;

    private int _configsBufferIdx = -1;

    private int _configsBufferLen = -1;

    private static final int _CONFIGS_FIELD_NUMBER = 2;

    private static final int _CONFIGS_TAG = 18;

    private static final int _CONFIGS_TAG_SIZE = LightProtoCodec.computeVarIntSize(18);

    private static final int _CONFIGS_MASK = 1 << 1;

    public String getConfigs() {
        if ((_bitField0 & _CONFIGS_MASK) == 0) {
            return "";
        }

        if (configs == null) {
            configs = LightProtoCodec.readString(_parsedBuffer, _configsBufferIdx, _configsBufferLen);
        }

        return configs;
    }

    public MessagePayloadProcessorSpec setConfigs(String configs) {
        this.configs = configs;
        _bitField0 |= _CONFIGS_MASK;
        _configsBufferIdx = -1;
        _configsBufferLen = LightProtoCodec.computeStringUTF8Size(configs);
        _cachedSize = -1;
        return this;
    }

    public MessagePayloadProcessorSpec clearConfigs() {
        _bitField0 &= ~_CONFIGS_MASK;
        _cachedSize = -1;
        return this;
    }

    private int _bitField0;

    private static final int _REQUIRED_FIELDS_MASK0 = 0;

    private int _cachedSize;

    private byte[] _scratch;

    /**
     * Source of the lazily decoded strings and of raw copies during writes; parseFrom sets it, and
     * materialize and clear drop it.
     */
    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf _b) {
        int _serializedSize = getSerializedSize();
        // Heap buffers are written in place, and a target with a single NIO buffer gets more than
        // 512 bytes through its NIO view. Anything else goes through the reused scratch array.
        // Capacity is ensured before the two in-place paths because they bypass the ByteBuf's
        // growth.
        if (_b.hasArray() || _serializedSize > 512 && _b.nioBufferCount() == 1) {
            _b.ensureWritable(_serializedSize);
        }
        if (_b.hasArray()) {
            int _writeIdx = _b.writerIndex();
            _writeTo(_b.array(), _b.arrayOffset() + _writeIdx);
            _b.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512 && _b.nioBufferCount() == 1) {
            int _writeIdx = _b.writerIndex();
            java.nio.ByteBuffer _nb = _b.internalNioBuffer(_writeIdx, _serializedSize);
            _writeTo(_nb, _nb.position());
            _b.writerIndex(_writeIdx + _serializedSize);
        } else {
            byte[] _s = LightProtoCodec.scratchFor(_scratch, _serializedSize);
            if (_s.length <= 1048576) {
                _scratch = _s;
            }
            _writeTo(_s, 0);
            _b.writeBytes(_s, 0, _serializedSize);
        }
        return _serializedSize;
    }

    @Override
    public int _writeTo(byte[] _a, int _i) {
        // Each field is a tag, a varint byte length, then the bytes: encoded from the String when
        // the index is -1, otherwise copied raw from the parsed buffer. Example: className "abc"
        // writes 0x0A, 0x03, then three bytes.
        if ((_bitField0 & _CLASS_NAME_MASK) != 0 && _classNameBufferLen > 0) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _CLASS_NAME_TAG);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _classNameBufferLen);
            if (_classNameBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_a, _i, className, _classNameBufferLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _classNameBufferIdx, _a, _i, _classNameBufferLen);
            }
        }
        if ((_bitField0 & _CONFIGS_MASK) != 0 && _configsBufferLen > 0) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _CONFIGS_TAG);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _configsBufferLen);
            if (_configsBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_a, _i, configs, _configsBufferLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _configsBufferIdx, _a, _i, _configsBufferLen);
            }
        }
        return _i;
    }

    /**
     * Mirrors the byte-array overload, and the two must encode identically.
     */
    public int _writeTo(java.nio.ByteBuffer _nb, int _i) {
        if ((_bitField0 & _CLASS_NAME_MASK) != 0 && _classNameBufferLen > 0) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _CLASS_NAME_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _classNameBufferLen);
            if (_classNameBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_nb, _i, className, _classNameBufferLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _classNameBufferIdx, _nb, _i, _classNameBufferLen);
            }
        }
        if ((_bitField0 & _CONFIGS_MASK) != 0 && _configsBufferLen > 0) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _CONFIGS_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _configsBufferLen);
            if (_configsBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_nb, _i, configs, _configsBufferLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _configsBufferIdx, _nb, _i, _configsBufferLen);
            }
        }
        return _i;
    }

    @Override
    public int getSerializedSize() {
        // A set high bit marks a cached size
        if (_cachedSize < -1) {
            return _cachedSize & 0x7FFFFFFF;
        }

        int _size = 0;
        // Example: a 200-byte class name costs 1 tag byte + 2 length bytes (200 needs two varint
        // bytes) + 200 = 203.
        if ((_bitField0 & _CLASS_NAME_MASK) != 0 && _classNameBufferLen > 0) {
            _size += _CLASS_NAME_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_classNameBufferLen);
            _size += _classNameBufferLen;
        }
        if ((_bitField0 & _CONFIGS_MASK) != 0 && _configsBufferLen > 0) {
            _size += _CONFIGS_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_configsBufferLen);
            _size += _configsBufferLen;
        }
        _cachedSize = (int) _size | 0x80000000;
        return (int) _size;
    }

    /**
     * Returns the cached size when the high bit is set; otherwise it computes the size and caches
     * it.
     */
    public int _sizeForWrite() {
        if (_cachedSize < -1) {
            return _cachedSize & 0x7FFFFFFF;
        }

        return getSerializedSize();
    }

    public int writeJsonTo(ByteBuf _b) {
        int _wIdx = _b.writerIndex();
        _b.writeByte('{');
        boolean _first = true;
        // The strings go through the getters, which decode and cache values still held only as
        // buffer offsets.
        if ((_bitField0 & _CLASS_NAME_MASK) != 0 && _classNameBufferLen > 0) {
            if (!_first) {
                _b.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "className");
            LightProtoCodec.writeJsonString(_b, getClassName());
        }
        if ((_bitField0 & _CONFIGS_MASK) != 0 && _configsBufferLen > 0) {
            if (!_first) {
                _b.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "configs");
            LightProtoCodec.writeJsonString(_b, getConfigs());
        }
        _b.writeByte('}');
        return _b.writerIndex() - _wIdx;
    }

    public String toJson() {
        io.netty.buffer.ByteBuf _b = io.netty.buffer.Unpooled.buffer(256);
        try {
            writeJsonTo(_b);
            return _b.toString(java.nio.charset.StandardCharsets.UTF_8);
        } finally {
            _b.release();
        }
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        // clear also nulls _parsedBuffer, so strings from an earlier parse can no longer be
        // decoded from it.
        clear();

        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch(_tag) {
                case _CLASS_NAME_TAG:
                {
                    _bitField0 |= _CLASS_NAME_MASK;
                    // A null String marks the field as still to decode: only the offset and length
                    // are recorded and the bytes are skipped. A repeated tag overwrites the
                    // earlier one, so the last occurrence wins.
                    className = null;
                    _classNameBufferLen = LightProtoCodec.readVarInt(_buffer);
                    _classNameBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_classNameBufferLen);
                    break;
                }

                case _CONFIGS_TAG:
                {
                    _bitField0 |= _CONFIGS_MASK;
                    configs = null;
                    _configsBufferLen = LightProtoCodec.readVarInt(_buffer);
                    _configsBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_configsBufferLen);
                    break;
                }

                default: {
                    if (!_hasUnknownFields) {
                        _hasUnknownFields = true;
                    }
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                    break;
                }
            }
        }

        // Skipped unknown fields would not be written again, so _size is cached only when none
        // were seen.
        if (!_hasUnknownFields) {
            _cachedSize = (int) _size;
        }
        // The recorded offsets are valid only while this buffer is kept and unchanged.
        _parsedBuffer = _buffer;
    }

    public boolean _isSizeCached() {
        return _cachedSize != -1;
    }

    /**
     * Example: a cached size of 70000 (0x80011170) passes both checks and drops the strings, and
     * so does a plain parsed 70000. So does -1, which is 0xFFFFFFFF unsigned and 0x7FFFFFFF
     * masked. A cached size of 100 (0x80000064) fails the masked check and keeps them.
     */
    public MessagePayloadProcessorSpec clear() {
        // Large messages also drop their decoded strings
        if (java.lang.Integer.compareUnsigned(_cachedSize,
                65536) > 0
                && (_cachedSize & 0x7FFFFFFF) > 65536) {
            return _clearAndRelease();
        }
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Also drops the String references, so large decoded values can be reclaimed.
     */
    public MessagePayloadProcessorSpec _clearAndRelease() {
        className = null;
        configs = null;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public MessagePayloadProcessorSpec copyFrom(MessagePayloadProcessorSpec _other) {
        _cachedSize = -1;
        // Reads through _other's getters, which may decode and cache its strings. Fields absent or
        // empty in _other leave this object's values unchanged.
        if ((_other._bitField0 & _CLASS_NAME_MASK) != 0 && _other._classNameBufferLen > 0) {
            setClassName(_other.getClassName());
        }
        if ((_other._bitField0 & _CONFIGS_MASK) != 0 && _other._configsBufferLen > 0) {
            setConfigs(_other.getConfigs());
        }
        return this;
    }

    public void parseFromJson(byte[] _a) {
        parseFromJson(Unpooled.wrappedBuffer(_a));
    }

    public void parseFromJson(ByteBuf _b) {
        clear();
        _parseJsonObject(new LightProtoCodec.JsonReader(_b));
    }

    public void parseFromJson(String _json) {
        parseFromJson(_json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /**
     * Accepts {} or comma-separated name:value pairs and skips unknown names; both known values
     * are read with readString and stored through the setters.
     */
    void _parseJsonObject(LightProtoCodec.JsonReader _r) {
        _r.expect((byte) '{');
        if (_r.tryConsume((byte) '}')) {
            return;
        }
        do {
            String _fieldName = _r.readString();
            _r.expect((byte) ':');
            switch (_fieldName) {
                case "className":
                    setClassName(_r.readString());
                    break;
                case "configs":
                    setConfigs(_r.readString());
                    break;
                default:
                    _r.skipValue();
                    break;
            }
        } while (_r.tryConsume((byte) ','));
        _r.expect((byte) '}');
    }

    @Override
    public void materialize() {
        // Decodes each still-unread string and sets its index to -1, so later writes encode from
        // the String. The buffer reference is dropped only after that, and from then on this
        // object no longer reads from the buffer.
        if ((_bitField0 & _CLASS_NAME_MASK) != 0 && _classNameBufferIdx >= 0) {
            className = LightProtoCodec.readString(_parsedBuffer, _classNameBufferIdx, _classNameBufferLen);
            _classNameBufferIdx = -1;
        }
        if ((_bitField0 & _CONFIGS_MASK) != 0 && _configsBufferIdx >= 0) {
            configs = LightProtoCodec.readString(_parsedBuffer, _configsBufferIdx, _configsBufferLen);
            _configsBufferIdx = -1;
        }
        _parsedBuffer = null;
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (!(_o instanceof MessagePayloadProcessorSpec)) {
            return false;
        }
        MessagePayloadProcessorSpec _other = (MessagePayloadProcessorSpec) _o;
        // Compares decoded values through the getters, so unset and empty compare equal, and
        // parsed strings are decoded and cached as a side effect.
        if (!Objects.equals(getClassName(), _other.getClassName())) {
            return false;
        }
        if (!Objects.equals(getConfigs(), _other.getConfigs())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _h = 0;
        _h = 31 * _h + Objects.hashCode(getClassName());
        _h = 31 * _h + Objects.hashCode(getConfigs());
        return _h;
    }

    public byte[] toByteArray() {
        // getSerializedSize caches the size, and _writeTo then fills exactly that many bytes.
        byte[] a = new byte[getSerializedSize()];
        _writeTo(a, 0);
        return a;
    }

    @Override
    public void parseFrom(byte[] a) {
        // The wrapper does not copy, so the array backs _parsedBuffer and must not be changed
        // while any string is still undecoded.
        ByteBuf buf = Unpooled.wrappedBuffer(a);
        parseFrom(buf, buf.readableBytes());
    }
}
