/*
 * Keeps an optional bytes field and an optional string field and converts them to and from the
 * protobuf wire format and JSON. parseFrom copies no field values: it records offsets and lengths
 * into the parsed buffer, and getters decode them lazily, so that buffer must stay unchanged until
 * materialize copies the values out. A presence bit per field in _bitField0 decides whether a
 * getter returns a default. Setters and clears reset the cached size that getSerializedSize fills
 * and writeTo relies on to reserve space before encoding into a heap array, one NIO buffer or a
 * scratch array.
 */
package org.apache.pulsar.functions.proto;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

public final class FunctionAuthenticationSpec implements LightProtoCodec.LightProtoMessage {
    // optional bytes data = 1;
    private byte[] _dataArray = null;
    /**
     * At most one source holds the live value: _dataArray from setData(byte[]), data from
     * setData(ByteBuf), or _dataIdx into _parsedBuffer after parseFrom.
     */
    private ByteBuf data = null;
    /**
     * Stays -1 unless the value came from parseFrom, where it is the value's offset in
     * _parsedBuffer.
     */
    private int _dataIdx = -1;
    private int _dataLen = -1;
    private static final int _DATA_FIELD_NUMBER = 1;
    /**
     * Protobuf key for field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10.
     */
    private static final int _DATA_TAG = 10;
    private static final int _DATA_TAG_SIZE = LightProtoCodec.computeVarIntSize(_DATA_TAG);
    private static final int _DATA_MASK = 0x1;

    public FunctionAuthenticationSpec() {
    }


    // optional bytes data = 1;
    public int getDataSize() {
        if ((_bitField0 & _DATA_MASK) == 0) {
            return 0;
        }
        return _dataLen;
    }

    /**
     * When the value came from setData(byte[]), the stored array itself is returned, so writing to
     * the result changes the message.
     */
    public byte[] getData() {
        if ((_bitField0 & _DATA_MASK) == 0) {
            return new byte[0];
        }
        if (_dataArray != null) {
            return _dataArray;
        }
        if (LightProtoCodec.isWholeArray(data, _dataLen)) {
            return data.array();
        }
        // Otherwise the bytes are copied out of a slice into a new array.
        ByteBuf _b = getDataSlice();
        byte[] res = new byte[_b.readableBytes()];
        _b.getBytes(0, res);
        return res;

    }

    /**
     * The returned slice shares memory with the stored value, so nothing is copied.
     */
    public ByteBuf getDataSlice() {
        if ((_bitField0 & _DATA_MASK) == 0) {
            return Unpooled.EMPTY_BUFFER;
        }
        if (_dataArray != null) {
            return Unpooled.wrappedBuffer(_dataArray);
        }
        if (data == null) {
            // A null data with the presence bit set means the value came from parseFrom.
            return _parsedBuffer.slice(_dataIdx, _dataLen);
        }
        return data.slice(data.readerIndex(), _dataLen);
    }

    /**
     * The array is kept by reference, not copied; a null array throws NullPointerException.
     */
    public FunctionAuthenticationSpec setData(byte[] data) {
        _dataArray = data;
        this.data = null;
        _bitField0 |= _DATA_MASK;
        _dataIdx = -1;
        _dataLen = data.length;
        // -1 forces getSerializedSize to recompute on the next write.
        _cachedSize = -1;

        return this;
    }

    public FunctionAuthenticationSpec setData(ByteBuf data) {
        _dataArray = null;
        this.data = data;
        _bitField0 |= _DATA_MASK;
        _dataIdx = -1;
        // The length is fixed at the buffer's readable bytes at call time.
        _dataLen = data.readableBytes();
        _cachedSize = -1;

        return this;
    }

    public FunctionAuthenticationSpec clearData() {
        // Only the presence bit is dropped; the stored array or buffer stays referenced.
        _bitField0 &= ~_DATA_MASK;
        _cachedSize = -1;
        return this;
    }

    // optional string provider = 2;
    private String provider;
    private int _providerBufferIdx = -1;
    private int _providerBufferLen = -1;
    private static final int _PROVIDER_FIELD_NUMBER = 2;
    private static final int _PROVIDER_TAG = 18;
    private static final int _PROVIDER_TAG_SIZE = LightProtoCodec.computeVarIntSize(_PROVIDER_TAG);
    private static final int _PROVIDER_MASK = 0x2;

    // optional string provider = 2;
    public String getProvider() {
        if ((_bitField0 & _PROVIDER_MASK) == 0) {
            return "";
        }
        // Decoded once from the parsed buffer, then cached in provider.
        if (provider == null) {
            provider = LightProtoCodec.readString(_parsedBuffer, _providerBufferIdx, _providerBufferLen);
        }
        return provider;
    }

    public FunctionAuthenticationSpec setProvider(String provider) {
        this.provider = provider;
        _bitField0 |= _PROVIDER_MASK;
        _providerBufferIdx = -1;
        // The length counts UTF-8 bytes, not chars, because the wire length prefix counts bytes;
        // "é" gives 2.
        _providerBufferLen = LightProtoCodec.computeStringUTF8Size(provider);
        _cachedSize = -1;

        return this;
    }

    public FunctionAuthenticationSpec clearProvider() {
        _bitField0 &= ~_PROVIDER_MASK;
        _cachedSize = -1;
        return this;
    }

    private int _bitField0;
    private static final int _REQUIRED_FIELDS_MASK0 = 0;
    /**
     * -1 means unknown; a computed size is stored with the high bit set, e.g. 5 as 0x80000005,
     * which is below -1; a non-negative value is the input size recorded by parseFrom.
     */
    private int _cachedSize;
    /**
     * Reused between writeTo calls so that small messages need no new array each time.
     */
    private byte[] _scratch;
    /**
     * Only referenced, never copied or released here; lazy getters and _writeTo read from it.
     */
    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf _b) {
        // The size is computed first so the writer index can be advanced by exactly that many
        // bytes after a direct write.
        int _serializedSize = getSerializedSize();
        // ensure capacity for scratch and ByteBuffer views
        if (_b.hasArray() || (_serializedSize > 512 && _b.nioBufferCount() == 1)) {
            _b.ensureWritable(_serializedSize);
        }
        if (_b.hasArray()) {
            int _writeIdx = _b.writerIndex();
            _writeTo(_b.array(), _b.arrayOffset() + _writeIdx);
            _b.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512 && _b.nioBufferCount() == 1) {
            int _writeIdx = _b.writerIndex();
            ByteBuffer _nb = _b.internalNioBuffer(_writeIdx, _serializedSize);
            _writeTo(_nb, _nb.position());
            _b.writerIndex(_writeIdx + _serializedSize);
        } else {
            // Fallback for direct buffers: encode into a reusable array, then copy it in.
            byte[] _s = LightProtoCodec.scratchFor(_scratch, _serializedSize);
            // cache the internal scratch buffer only if it is not exorbitantly large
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
        // A value that is present but empty writes nothing, so after reparsing it reads as absent.
        if ((_bitField0 & _DATA_MASK) != 0 && _dataLen > 0) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _DATA_TAG);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _dataLen);
            if (_dataArray != null) {
                _i = LightProtoCodec.copyRawBytes(_dataArray, 0, _a, _i, _dataLen);
            } else if (_dataIdx == -1) {
                _i = LightProtoCodec.copyRawBytes(data, data.readerIndex(), _a, _i, _dataLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _dataIdx, _a, _i, _dataLen);
            }
        }
        if ((_bitField0 & _PROVIDER_MASK) != 0 && _providerBufferLen > 0) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _PROVIDER_TAG);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _providerBufferLen);
            if (_providerBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_a, _i, provider, _providerBufferLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _providerBufferIdx, _a, _i, _providerBufferLen);
            }
        }
        return _i;
    }

    /**
     * Must write the same bytes in the same order as the array variant, or the size from
     * getSerializedSize will not match.
     */
    public int _writeTo(ByteBuffer _nb, int _i) {
        if ((_bitField0 & _DATA_MASK) != 0 && _dataLen > 0) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _DATA_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _dataLen);
            if (_dataArray != null) {
                _i = LightProtoCodec.copyRawBytes(_dataArray, 0, _nb, _i, _dataLen);
            } else if (_dataIdx == -1) {
                _i = LightProtoCodec.copyRawBytes(data, data.readerIndex(), _nb, _i, _dataLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _dataIdx, _nb, _i, _dataLen);
            }
        }
        if ((_bitField0 & _PROVIDER_MASK) != 0 && _providerBufferLen > 0) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _PROVIDER_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _providerBufferLen);
            if (_providerBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_nb, _i, provider, _providerBufferLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _providerBufferIdx, _nb, _i, _providerBufferLen);
            }
        }
        return _i;
    }

    @Override
    public int getSerializedSize() {
        // Only computed sizes, which are flagged by the high bit, are reused here; a non-negative
        // size from parseFrom is recomputed.
        if (_cachedSize < -1) {
            return _cachedSize & 0x7FFFFFFF;
        }
        int _size = 0;
        if ((_bitField0 & _DATA_MASK) != 0 && _dataLen > 0) {
            _size += _DATA_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_dataLen) + _dataLen;
        }
        if ((_bitField0 & _PROVIDER_MASK) != 0 && _providerBufferLen > 0) {
            _size += _PROVIDER_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_providerBufferLen);
            _size += _providerBufferLen;
        }

        // For example, a 3-byte data value and an empty provider give 1 + 1 + 3 = 5, stored as
        // 0x80000005.
        _cachedSize = (_size | 0x80000000);
        return _size;
    }

    public int _sizeForWrite() {
        if (_cachedSize < -1) {
            return _cachedSize & 0x7FFFFFFF;
        }
        return getSerializedSize();
    }


    /**
     * Absent and empty fields are omitted and bytes are written as base64; the return value is the
     * number of bytes appended.
     */
    public int writeJsonTo(ByteBuf _b) {
        int _wIdx = _b.writerIndex();
        _b.writeByte('{');
        boolean _first = true;
        if ((_bitField0 & _DATA_MASK) != 0 && _dataLen > 0) {
            if (!_first) _b.writeByte(',');
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "data");
            if (_dataArray != null) {
                LightProtoCodec.writeJsonBase64(_b, Unpooled.wrappedBuffer(_dataArray), 0, _dataLen);
            } else if (_dataIdx == -1) {
                LightProtoCodec.writeJsonBase64(_b, data, data.readerIndex(), _dataLen);
            } else {
                LightProtoCodec.writeJsonBase64(_b, _parsedBuffer, _dataIdx, _dataLen);
            }
        }
        if ((_bitField0 & _PROVIDER_MASK) != 0 && _providerBufferLen > 0) {
            if (!_first) _b.writeByte(',');
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "provider");
            LightProtoCodec.writeJsonString(_b, getProvider());
        }
        _b.writeByte('}');
        return _b.writerIndex() - _wIdx;
    }

    public String toJson() {
        // A temporary heap buffer is released in finally even if encoding throws.
        ByteBuf _b = Unpooled.buffer(256);
        try {
            writeJsonTo(_b);
            return _b.toString(StandardCharsets.UTF_8);
        } finally {
            _b.release();
        }
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        // Clearing first makes fields missing from the input read as absent.
        clear();

        // Reads exactly _size bytes from the reader index and leaves the reader index at _endIdx.
        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;

        int _tag;

        while ((_buffer.readerIndex() < _endIdx)) {
            _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
                case _DATA_TAG: {
                    _bitField0 |= _DATA_MASK;
                    _dataArray = null;
                    data = null;
                    _dataLen = LightProtoCodec.readVarInt(_buffer);
                    // Records where the value starts, then skips over it without copying.
                    _dataIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_dataLen);

                    continue;
                }
                case _PROVIDER_TAG: {
                    _bitField0 |= _PROVIDER_MASK;
                    provider = null;
                    _providerBufferLen = LightProtoCodec.readVarInt(_buffer);
                    _providerBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_providerBufferLen);

                    continue;
                }
                default: {
                    _hasUnknownFields = true;
                    // Unknown fields are skipped and not kept, so re-encoding would drop them.
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                    continue;
                }
            }
        }

        // The input size is recorded only when nothing was skipped, since skipped bytes would not
        // be written back.
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }

        // Kept so that lazy getters and _writeTo can read the recorded offsets later.
        _parsedBuffer = _buffer;
    }

    public boolean _isSizeCached() {
        return _cachedSize != -1;
    }

    public FunctionAuthenticationSpec clear() {
        // Leave the values as they are in memory, only if
        // the underlying backing arrays are reasonable in size
        if (Integer.compareUnsigned(_cachedSize, 65536) > 0
                && (_cachedSize & 0x7FFFFFFF) > 65536) {
            return _clearAndRelease();
        }

        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public FunctionAuthenticationSpec _clearAndRelease() {
        this._dataArray = null;
        this.data = null;
        this.provider = null;

        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Fields that are absent or empty in _other leave this message's current values untouched; the
     * data array may end up shared with _other.
     */
    public FunctionAuthenticationSpec copyFrom(FunctionAuthenticationSpec _other) {
        _cachedSize = -1;

        if (((_other._bitField0 & _DATA_MASK) != 0) && _other._dataLen > 0) {
            setData(_other.getData());
        }
        if (((_other._bitField0 & _PROVIDER_MASK) != 0) && _other._providerBufferLen > 0) {
            setProvider(_other.getProvider());
        }

        return this;
    }

    /**
     * Wraps the array without copying it before parsing.
     */
    public void parseFromJson(byte[] _a) {
        parseFromJson(Unpooled.wrappedBuffer(_a));
    }

    public void parseFromJson(ByteBuf _b) {
        clear();
        _parseJsonObject(new LightProtoCodec.JsonReader(_b));
    }

    public void parseFromJson(String _json) {
        parseFromJson(_json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Fields may come in any order, unknown names are skipped, and a repeated name keeps its last
     * value.
     */
    void _parseJsonObject(LightProtoCodec.JsonReader _r) {
        _r.expect((byte) '{');
        if (_r.tryConsume((byte) '}')) return;
        do {
            String _fieldName = _r.readString();
            _r.expect((byte) ':');
            switch (_fieldName) {
                case "data" -> {
                    setData(_r.readBase64Bytes());
                }
                case "provider" -> {
                    setProvider(_r.readString());
                }
                default -> _r.skipValue();
            }
        } while (_r.tryConsume((byte) ','));
        _r.expect((byte) '}');
    }

    /**
     * Copies the parsed values into this object and drops _parsedBuffer, after which the source
     * buffer may be reused.
     */
    @Override
    public void materialize() {
        // bytes
        if ((_bitField0 & _DATA_MASK) != 0) {
            if (_dataIdx >= 0) {
                _dataArray = new byte[_dataLen];
                _parsedBuffer.getBytes(_dataIdx, _dataArray);
                _dataIdx = -1;
            }
        }
        // string
        if ((_bitField0 & _PROVIDER_MASK) != 0) {
            if (_providerBufferIdx >= 0) {
                provider = LightProtoCodec.readString(_parsedBuffer, _providerBufferIdx, _providerBufferLen);
                _providerBufferIdx = -1;
            }
        }

        _parsedBuffer = null;
    }

    /**
     * Compares values through the getters, so the storage form does not matter and an absent field
     * equals an empty one.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o)
            return true;
        if (!(_o instanceof FunctionAuthenticationSpec _other))
            return false;
        if (!ByteBufUtil.equals(getDataSlice(), _other.getDataSlice())) {
            return false;
        }
        if (!Objects.equals(getProvider(), _other.getProvider())) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int _h = 0;
        // Built from the same getters as equals, so equal messages hash alike.
        _h = 31 * _h + (ByteBufUtil.hashCode(getDataSlice()));
        _h = 31 * _h + (Objects.hashCode(getProvider()));

        return _h;
    }

    public byte[] toByteArray() {
        // Encodes straight into a new array of exactly the serialized size.
        byte[] bytes = new byte[getSerializedSize()];
        _writeTo(bytes, 0);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] bytes) {
        // The array is wrapped, not copied, so it must not change while any field is still read
        // lazily.
        ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        parseFrom(buf, buf.readableBytes());
    }
}
