/*
 * Holds two optional string fields, a package path and an original file name, and converts them to
 * and from protobuf wire bytes and JSON. Parsing does not decode strings: parseFrom records each
 * field's offset and length in the source ByteBuf and keeps that buffer, and the getters decode on
 * first use, so the buffer must stay readable and unchanged until materialize or clear runs.
 * Setters, clears and parsing update the presence bits in _bitField0 and reset _cachedSize, which
 * getSerializedSize fills and the write methods reuse. Serialization either copies raw bytes from
 * the retained buffer or encodes the String, depending on whether the field's buffer index is -1.
 */
package org.apache.pulsar.functions.proto;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

public final class PackageLocationMetaData implements LightProtoCodec.LightProtoMessage {
    // field packagePath
    private String packagePath;
    /**
     * Offset of the field's UTF-8 bytes in _parsedBuffer, or -1 when the value lives only in the
     * String field (after the setter or materialize).
     */
    private int _packagePathBufferIdx = -1;
    /**
     * UTF-8 byte length of the value, used both as the wire length prefix and for size
     * computation; the field is written only when this is above zero.
     */
    private int _packagePathBufferLen = -1;
    private static final int _PACKAGE_PATH_FIELD_NUMBER = 1;
    /**
     * Protobuf key is (field number << 3) | wire type 2 for length-delimited data: (1 << 3) | 2 =
     * 10, which fits in a single varint byte.
     */
    private static final int _PACKAGE_PATH_TAG = 10;
    private static final int _PACKAGE_PATH_TAG_SIZE =
                LightProtoCodec.computeVarIntSize(_PACKAGE_PATH_TAG);
    private static final int _PACKAGE_PATH_MASK = 1 << 0;

    // Getter for field packagePath
    public String getPackagePath() {
        // An unset field reads as an empty string, so unset and empty look the same to callers,
        // equals and hashCode.
        if ((_bitField0 & _PACKAGE_PATH_MASK) == 0) {
            return "";
        }
        // A null String after parsing means the bytes are still only in _parsedBuffer; they are
        // decoded once here and cached.
        if (packagePath == null) {
            packagePath = LightProtoCodec.readString(_parsedBuffer, _packagePathBufferIdx,
                        _packagePathBufferLen);
        }
        return packagePath;
    }
    // Setter for field packagePath
    public PackageLocationMetaData setPackagePath(String packagePath) {
        this.packagePath = packagePath;
        _bitField0 |= _PACKAGE_PATH_MASK;
        // Index -1 makes the write paths encode from the String instead of copying from a
        // previously parsed buffer.
        _packagePathBufferIdx = -1;
        _packagePathBufferLen = LightProtoCodec.computeStringUTF8Size(packagePath);
        // The encoded length may have changed, so any cached size is dropped.
        _cachedSize = -1;
        return this;
    }

    public PackageLocationMetaData clearPackagePath() {
        // Only the presence bit is dropped; the String and length stay but are ignored, because
        // the getter, size, write, JSON, copy and materialize code all check the bit first.
        _bitField0 &= ~_PACKAGE_PATH_MASK;
        _cachedSize = -1;
        return this;
    }

    // field originalFileName
    private String originalFileName;
    private int _originalFileNameBufferIdx = -1;
    private int _originalFileNameBufferLen = -1;
    private static final int _ORIGINAL_FILE_NAME_FIELD_NUMBER = 2;
    /**
     * (2 << 3) | 2 = 18: field 2, length-delimited.
     */
    private static final int _ORIGINAL_FILE_NAME_TAG = 18;
    private static final int _ORIGINAL_FILE_NAME_TAG_SIZE =
                LightProtoCodec.computeVarIntSize(_ORIGINAL_FILE_NAME_TAG);
    private static final int _ORIGINAL_FILE_NAME_MASK = 1 << 1;

    // Getter for field originalFileName
    public String getOriginalFileName() {
        if ((_bitField0 & _ORIGINAL_FILE_NAME_MASK) == 0) {
            return "";
        }
        if (originalFileName == null) {
            originalFileName = LightProtoCodec.readString(_parsedBuffer, _originalFileNameBufferIdx,
                        _originalFileNameBufferLen);
        }
        return originalFileName;
    }
    // Setter for field originalFileName
    public PackageLocationMetaData setOriginalFileName(String originalFileName) {
        this.originalFileName = originalFileName;
        _bitField0 |= _ORIGINAL_FILE_NAME_MASK;
        _originalFileNameBufferIdx = -1;
        _originalFileNameBufferLen = LightProtoCodec.computeStringUTF8Size(originalFileName);
        _cachedSize = -1;
        return this;
    }

    public PackageLocationMetaData clearOriginalFileName() {
        _bitField0 &= ~_ORIGINAL_FILE_NAME_MASK;
        _cachedSize = -1;
        return this;
    }

    private int _bitField0;
    /**
     * Zero: neither field is required.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = 0;

    /**
     * Size cache: -1 means unknown; getSerializedSize stores the size with the top bit set, so any
     * value below -1 is a cached size, e.g. 20 is kept as 0x80000014 and recovered with &
     * 0x7fffffff; parseFrom may store a plain non-negative size instead.
     */
    private int _cachedSize;
    // Scratch buffer for serialization fallback paths
    private byte[] _scratch;
    // Holds the original buffer for lazy deserialization of deferred string fields
    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf buf) {
        int _serializedSize = getSerializedSize();
        // Capacity is ensured up front only for the two paths below that write in place past the
        // writer index; the scratch path grows the buffer through writeBytes.
        if (buf.hasArray() || _serializedSize > 512
                    && buf.nioBufferCount() == 1) {
            // Ensure the buffer has adequate capacity via the public API so that
            // both array-backed and large direct-backed destinations are sufficiently sized.
            buf.ensureWritable(_serializedSize);
        }
        // Heap buffer: encode straight into the backing array at arrayOffset + writerIndex, then
        // advance the writer index by the precomputed size, since _writeTo does not move it.
        if (buf.hasArray()) {
            int _writeIdx = buf.writerIndex();
            _writeTo(buf.array(), buf.arrayOffset() + _writeIdx);
            buf.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512
                    && buf.nioBufferCount() == 1) {
            // Direct buffers larger than 512 bytes with a single NIO component are written through
            // an internal NIO view of exactly the needed region.
            int _writeIdx = buf.writerIndex();
            java.nio.ByteBuffer nioBuf =
                        buf.internalNioBuffer(_writeIdx, _serializedSize);
            _writeTo(nioBuf, nioBuf.position());
            buf.writerIndex(_writeIdx + _serializedSize);
        } else {
            // Other cases encode into a reusable scratch array and copy it out; arrays over
            // 1048576 bytes (1 MiB) are used once and not kept, so one large message does not hold
            // memory on this instance.
            byte[] scratchBuf = LightProtoCodec.scratchFor(_scratch, _serializedSize);
            if (scratchBuf.length <= 1048576) {
                _scratch = scratchBuf;
            }
            _writeTo(scratchBuf, 0);
            buf.writeBytes(scratchBuf, 0, _serializedSize);
        }
        return _serializedSize;
    }

    @Override
    public int _writeTo(byte[] array, int index) {
        // Write field packagePath (field 1)
        if ((_bitField0 & _PACKAGE_PATH_MASK) != 0 && _packagePathBufferLen > 0) {
            // Empty strings are skipped entirely, the same rule getSerializedSize applies, so the
            // size computed there matches the bytes written here; layout is tag byte, varint
            // length, then UTF-8 bytes.
            index = LightProtoCodec.writeRawByte(array, index, _PACKAGE_PATH_TAG);
            index = LightProtoCodec.writeRawVarInt(array, index, _packagePathBufferLen);
            if (_packagePathBufferIdx == -1) {
                // Buffer not assigned - use String directly
                index = LightProtoCodec.writeRawString(array, index, packagePath,
                            _packagePathBufferLen);
            } else {
                // Buffer assigned - use method optimized for ByteBuf source
                index = LightProtoCodec.copyRawBytes(_parsedBuffer, _packagePathBufferIdx, array,
                            index, _packagePathBufferLen);
            }
        }
        // Write field originalFileName (field 2)
        if ((_bitField0 & _ORIGINAL_FILE_NAME_MASK) != 0 && _originalFileNameBufferLen > 0) {
            index = LightProtoCodec.writeRawByte(array, index, _ORIGINAL_FILE_NAME_TAG);
            index = LightProtoCodec.writeRawVarInt(array, index, _originalFileNameBufferLen);
            if (_originalFileNameBufferIdx == -1) {
                // Buffer not assigned - use String directly
                index = LightProtoCodec.writeRawString(array, index, originalFileName,
                            _originalFileNameBufferLen);
            } else {
                // Buffer assigned - use method optimized for ByteBuf source
                index = LightProtoCodec.copyRawBytes(_parsedBuffer, _originalFileNameBufferIdx, array,
                            index, _originalFileNameBufferLen);
            }
        }
        // Returns the index just past the last byte written.
        return index;
    }

    /**
     * Mirrors the byte[] overload field for field; the two must stay in step or the heap and
     * direct paths would produce different bytes.
     */
    public int _writeTo(java.nio.ByteBuffer nioBuf, int index) {
        // Write field packagePath (field 1)
        if ((_bitField0 & _PACKAGE_PATH_MASK) != 0 && _packagePathBufferLen > 0) {
            index = LightProtoCodec.writeRawByte(nioBuf, index, _PACKAGE_PATH_TAG);
            index = LightProtoCodec.writeRawVarInt(nioBuf, index, _packagePathBufferLen);
            if (_packagePathBufferIdx == -1) {
                index = LightProtoCodec.writeRawString(nioBuf, index, packagePath,
                            _packagePathBufferLen);
            } else {
                index = LightProtoCodec.copyRawBytes(_parsedBuffer, _packagePathBufferIdx, nioBuf,
                            index, _packagePathBufferLen);
            }
        }
        // Write field originalFileName (field 2)
        if ((_bitField0 & _ORIGINAL_FILE_NAME_MASK) != 0 && _originalFileNameBufferLen > 0) {
            index = LightProtoCodec.writeRawByte(nioBuf, index, _ORIGINAL_FILE_NAME_TAG);
            index = LightProtoCodec.writeRawVarInt(nioBuf, index, _originalFileNameBufferLen);
            if (_originalFileNameBufferIdx == -1) {
                index = LightProtoCodec.writeRawString(nioBuf, index, originalFileName,
                            _originalFileNameBufferLen);
            } else {
                index = LightProtoCodec.copyRawBytes(_parsedBuffer, _originalFileNameBufferIdx, nioBuf,
                            index, _originalFileNameBufferLen);
            }
        }
        return index;
    }

    @Override
    public int getSerializedSize() {
        // Fast path for a size already computed by a previous call.
        if (_cachedSize < -1) {
            return _cachedSize & 0x7fffffff;
        }
        int _size = 0;
        // Compute size of field packagePath (field 1)
        if ((_bitField0 & _PACKAGE_PATH_MASK) != 0 && _packagePathBufferLen > 0) {
            _size += _PACKAGE_PATH_TAG_SIZE;
            // Example: a 3-byte packagePath costs 1 tag byte + 1 length byte + 3 = 5; a 200-byte
            // value needs a 2-byte length varint, giving 203.
            _size += LightProtoCodec.computeVarIntSize(_packagePathBufferLen);
            _size += _packagePathBufferLen;
        }
        // Compute size of field originalFileName (field 2)
        if ((_bitField0 & _ORIGINAL_FILE_NAME_MASK) != 0 && _originalFileNameBufferLen > 0) {
            _size += _ORIGINAL_FILE_NAME_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_originalFileNameBufferLen);
            _size += _originalFileNameBufferLen;
        }
        // Setting the top bit stores the result as a number below -1, even when _size is 0 (giving
        // Integer.MIN_VALUE), so the check above can tell it from the -1 marker.
        _cachedSize = _size | 0x80000000;
        return _size;
    }

    /**
     * Reuses the cached size when present, otherwise computes and caches it.
     */
    public int _sizeForWrite() {
        if (_cachedSize < -1) {
            return _cachedSize & 0x7fffffff;
        }
        return getSerializedSize();
    }

    public int writeJsonTo(ByteBuf buf) {
        int _wIdx = buf.writerIndex();
        buf.writeByte('{');
        // Tracks whether a comma is needed before the next field; unset or empty fields are left
        // out, so {} is produced when nothing is set.
        boolean _first = true;
        // Write JSON field packagePath (field 1)
        if ((_bitField0 & _PACKAGE_PATH_MASK) != 0 && _packagePathBufferLen > 0) {
            if (!_first) {
                buf.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(buf, "packagePath");
            // The getter decodes a deferred value from the parsed buffer if needed.
            LightProtoCodec.writeJsonString(buf, getPackagePath());
        }
        // Write JSON field originalFileName (field 2)
        if ((_bitField0 & _ORIGINAL_FILE_NAME_MASK) != 0 && _originalFileNameBufferLen > 0) {
            if (!_first) {
                buf.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(buf, "originalFileName");
            LightProtoCodec.writeJsonString(buf, getOriginalFileName());
        }
        buf.writeByte('}');
        // Returns the number of bytes this call appended, not the buffer's total size.
        return buf.writerIndex() - _wIdx;
    }

    public String toJson() {
        // Starting capacity is 256 bytes; the buffer grows as needed and is released in finally
        // even if encoding throws.
        ByteBuf buf = Unpooled.buffer(256);
        try {
            writeJsonTo(buf);
            return buf.toString(StandardCharsets.UTF_8);
        } finally {
            buf.release();
        }
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        // Resetting first drops presence bits from earlier content, so fields absent from this
        // input read as unset.
        clear();

        // Reading stops at readerIndex + _size, leaving the reader index at the end of this
        // message's bytes.
        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch(_tag) {
                case _PACKAGE_PATH_TAG: {
                    // Read length prefix followed by raw data
                    _bitField0 |= _PACKAGE_PATH_MASK;
                    // Only offset and length are recorded and the bytes are skipped; decoding
                    // waits for the getter, and a repeated field keeps its last occurrence.
                    packagePath = null;
                    _packagePathBufferLen = LightProtoCodec.readVarInt(_buffer);
                    _packagePathBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_packagePathBufferLen);
                    break;
                }
                case _ORIGINAL_FILE_NAME_TAG: {
                    // Read length prefix followed by raw data
                    _bitField0 |= _ORIGINAL_FILE_NAME_MASK;
                    originalFileName = null;
                    _originalFileNameBufferLen = LightProtoCodec.readVarInt(_buffer);
                    _originalFileNameBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_originalFileNameBufferLen);
                    break;
                }
                default: {
                    _hasUnknownFields = true;
                    // Unknown fields are skipped and not kept, so they are lost on
                    // re-serialization.
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                }
            }
        }

        // With unknown fields dropped the message re-serializes to fewer bytes than _size, e.g. 30
        // input bytes with a 5-byte unknown field write back as 25, so the input size is recorded
        // only when nothing was dropped.
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        // Retain the buffer reference for lazy deserialization of deferred string fields
        _parsedBuffer = _buffer;
    }

    public boolean _isSizeCached() {
        // True for any value but -1, including the plain size stored by parseFrom.
        return _cachedSize != -1;
    }

    public PackageLocationMetaData clear() {
        // _clearAndRelease is taken when the cached value, read unsigned, exceeds 65536 and so do
        // its low 31 bits; a cached 70000-byte size (0x80011170) qualifies, while 1000
        // (0x800003E8) does not.
        if (Integer.compareUnsigned(_cachedSize, 65536) > 0
                    && (_cachedSize & 0x7fffffff) > 65536) {
            return _clearAndRelease();
        }
        // Release the parsed buffer reference
        _parsedBuffer = null;
        // The Strings stay referenced on this path but cannot be reached through the API, because
        // every accessor checks _bitField0, which is reset next.
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public PackageLocationMetaData _clearAndRelease() {
        // Also nulls the cached Strings so their memory can be reclaimed.
        packagePath = null;
        originalFileName = null;
        // Release the parsed buffer reference
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public PackageLocationMetaData copyFrom(PackageLocationMetaData _other) {
        // Fields unset or empty in _other are left as they are here, since nothing is cleared
        // first; copied values go through the setters, so they are decoded from _other's buffer
        // and do not share it.
        _cachedSize = -1;
        if ((_other._bitField0 & _PACKAGE_PATH_MASK) != 0 && _other._packagePathBufferLen > 0) {
            setPackagePath(_other.getPackagePath());
        }
        if ((_other._bitField0 & _ORIGINAL_FILE_NAME_MASK) != 0 && _other._originalFileNameBufferLen > 0) {
            setOriginalFileName(_other.getOriginalFileName());
        }
        return this;
    }

    public void parseFromJson(byte[] bytes) {
        // wrappedBuffer shares the array without copying it.
        parseFromJson(Unpooled.wrappedBuffer(bytes));
    }

    public void parseFromJson(ByteBuf buf) {
        // Clears first so keys absent from the JSON read as unset.
        clear();
        _parseJsonObject(new LightProtoCodec.JsonReader(buf));
    }

    public void parseFromJson(String _json) {
        parseFromJson(_json.getBytes(StandardCharsets.UTF_8));
    }

    void _parseJsonObject(LightProtoCodec.JsonReader reader) {
        reader.expect((byte) '{');
        // An empty object leaves every field unset.
        if (reader.tryConsume((byte) '}')) {
            return;
        }
        do {
            String _fieldName = reader.readString();
            reader.expect((byte) ':');
            switch(_fieldName) {
                case "packagePath":
                    // Values go through the setter, so they are later encoded from the String
                    // rather than from any buffer.
                    setPackagePath(reader.readString());
                    break;
                case "originalFileName":
                    setOriginalFileName(reader.readString());
                    break;
                default:
                    // Unknown keys are skipped, value included.
                    reader.skipValue();
            }
        } while (reader.tryConsume((byte) ','));
        reader.expect((byte) '}');
    }

    @Override
    public void materialize() {
        // Eagerly materialize all deferred String fields from the parsed buffer
        if ((_bitField0 & _PACKAGE_PATH_MASK) != 0 && _packagePathBufferIdx >= 0) {
            packagePath = LightProtoCodec.readString(_parsedBuffer, _packagePathBufferIdx,
                        _packagePathBufferLen);
            _packagePathBufferIdx = -1;
        }
        if ((_bitField0 & _ORIGINAL_FILE_NAME_MASK) != 0 && _originalFileNameBufferIdx >= 0) {
            originalFileName = LightProtoCodec.readString(_parsedBuffer, _originalFileNameBufferIdx,
                        _originalFileNameBufferLen);
            _originalFileNameBufferIdx = -1;
        }
        // All deferred string data has been materialized - release the buffer
        _parsedBuffer = null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PackageLocationMetaData _other)) {
            return false;
        }
        // Compared through the getters, so unset and empty count as equal, and deferred strings
        // are decoded as a side effect.
        if (!Objects.equals(getPackagePath(), _other.getPackagePath())) {
            return false;
        }
        if (!Objects.equals(getOriginalFileName(), _other.getOriginalFileName())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Combines the same getter values as equals with the usual 31 multiplier, so equal objects
        // get equal hashes.
        hash = 31 * hash + java.util.Objects.hashCode(getPackagePath());
        hash = 31 * hash + java.util.Objects.hashCode(getOriginalFileName());
        return hash;
    }

    public byte[] toByteArray() {
        // The array is sized exactly by getSerializedSize, which also fills the size cache.
        byte[] bytes = new byte[getSerializedSize()];
        _writeTo(bytes, 0);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] bytes) {
        // The wrapped buffer becomes _parsedBuffer, so deferred strings read from bytes; changing
        // the array before the getters or materialize run changes what they return.
        ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        parseFrom(buf, buf.readableBytes());
    }
}
