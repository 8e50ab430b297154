/*
 * Holds two required strings and can parse them without decoding: parseFrom records where each
 * string's bytes sit in the input and keeps a reference to that buffer. getKey and getValue decode
 * on first read and cache the string. While an offset is still recorded, writeTo copies the raw
 * bytes straight from the parsed buffer, so that buffer must stay readable and unchanged until
 * materialize, clear or the next parse. The setters switch a field to a Java string and precompute
 * its UTF-8 length. getSerializedSize sums these lengths with the tags and prefixes and caches the
 * total until a change resets it to -1.
 */
package org.apache.bookkeeper.mledger.proto;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

/**
 * Message with two required strings, `key` and `value`. After parsing, each stays as an offset and
 * length into the parsed buffer and is decoded only when first read.
 */
public final class KeyValue implements LightProtoCodec.LightProtoMessage {

    // REQUIRED STRING FIELD
    private String key;
    /**
     * Offset of the key bytes in `_parsedBuffer`. -1 means the key is held as a Java string or is
     * not set.
     */
    private int _keyBufferIdx = -1;
    /**
     * UTF-8 byte length of the key, set both by setKey and by parsing; -1 while unset.
     */
    private int _keyBufferLen = -1;
    private static final int _KEY_FIELD_NUMBER = 1;
    /**
     * Protobuf key (field 1 << 3) | wire type 2 (length-delimited) = 10.
     */
    private static final int _KEY_TAG = 10;
    /**
     * The tag 10 is below 128, so this is 1 and writeTo writes the tag as a single byte.
     */
    private static final int _KEY_TAG_SIZE = LightProtoCodec.computeVarIntSize(_KEY_TAG);
    /**
     * Bit for key presence in _bitField0.
     */
    private static final int _KEY_MASK = 0x1;

    public boolean hasKey() {
        return (_bitField0 & _KEY_MASK) != 0;
    }

    public String getKey() {
        // An unset field throws rather than returning an empty default.
        if (!hasKey()) {
            throw new IllegalStateException("Field 'key' is not set");
        }
        // Decoded once from the parsed buffer and cached. _keyBufferIdx is left as it is, so
        // writeTo still copies the raw bytes.
        if (key == null) {
            key = LightProtoCodec.readString(_parsedBuffer, _keyBufferIdx, _keyBufferLen);
        }
        return key;
    }

    public KeyValue setKey(String key) {
        this.key = key;
        _bitField0 |= _KEY_MASK;
        // The key no longer points into the parsed buffer, so writeTo encodes this string instead.
        _keyBufferIdx = -1;
        // The length is worked out now so that size calculation needs no encoding later; "å" gives
        // 2, as does "ab".
        _keyBufferLen = LightProtoCodec.computeStringUTF8Size(key);
        _cachedSize = -1;
        return this;
    }

    // REQUIRED STRING FIELD
    private String value;
    private int _valueBufferIdx = -1;
    private int _valueBufferLen = -1;
    private static final int _VALUE_FIELD_NUMBER = 2;
    /**
     * Key (2 << 3) | 2 = 18.
     */
    private static final int _VALUE_TAG = 18;
    private static final int _VALUE_TAG_SIZE = LightProtoCodec.computeVarIntSize(_VALUE_TAG);
    /**
     * Bit for value presence; the value field mirrors the key field in every step.
     */
    private static final int _VALUE_MASK = 0x2;

    public boolean hasValue() {
        return (_bitField0 & _VALUE_MASK) != 0;
    }

    public String getValue() {
        if (!hasValue()) {
            throw new IllegalStateException("Field 'value' is not set");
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

    private int _bitField0;
    /**
     * Both bits, 0x3, must be set before writing and after parsing.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = _KEY_MASK | _VALUE_MASK;
    /**
     * -1 means not computed; any other value is returned without recounting.
     */
    private int _cachedSize;
    private ByteBuf _parsedBuffer;


    @Override
    public int writeTo(ByteBuf _b) {
        // Checked first, so a message missing a field throws before any byte is written.
        checkRequiredFields();
        final int _writeIdx = _b.writerIndex();
        final int _serializedSize = getSerializedSize();
        // Room for the whole message is reserved up front, before any raw write.
        _b.ensureWritable(_serializedSize);
        final Object _base;
        final long _baseOffset;
        // The raw writers take a base object and an address: null with the native address for
        // direct buffers, or the backing array with the array offset for heap buffers.
        if (_b.hasMemoryAddress()) {
            _base = null;
            _baseOffset = _b.memoryAddress();
        } else {
            _base = _b.array();
            _baseOffset = LightProtoCodec.BYTE_ARRAY_BASE_OFFSET + _b.arrayOffset();
        }
        long _addr = _baseOffset + _writeIdx;
            _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) _KEY_TAG);
            // The length prefix is the UTF-8 byte count, not the character count.
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _keyBufferLen);
            if (_keyBufferIdx == -1) { // string was set with Java object
                final long _r = LightProtoCodec.writeRawString(_base, _addr, key, _keyBufferLen);
                // A negative result means the fast path could not write the string, so the
                // `ByteBuf` fallback appends it at the current position.
                if (_r >= 0) {
                    _addr = _r;
                } else {
                    // The writer index is moved to the raw position before the ByteBuf API is
                    // used, and the address is taken again from the index afterwards.
                    _b.writerIndex((int) (_addr - _baseOffset));
                    LightProtoCodec.writeString(_b, key, _keyBufferLen);
                    _addr = _baseOffset + _b.writerIndex();
                }
            } else { // string was set with parsed value, that contains the raw string bytes
                _b.writerIndex((int) (_addr - _baseOffset));
                // Copies the undecoded bytes as they are, with no decode and re-encode; getBytes
                // advances the target's writer index by the length.
                _parsedBuffer.getBytes(_keyBufferIdx, _b, _keyBufferLen);
                _addr = _baseOffset + _b.writerIndex();
            }
            // The value always follows the key, in field number order.
            _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) _VALUE_TAG);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _valueBufferLen);
            if (_valueBufferIdx == -1) {
                final long _r = LightProtoCodec.writeRawString(_base, _addr, value, _valueBufferLen);
                if (_r >= 0) {
                    _addr = _r;
                } else {
                    _b.writerIndex((int) (_addr - _baseOffset));
                    LightProtoCodec.writeString(_b, value, _valueBufferLen);
                    _addr = _baseOffset + _b.writerIndex();
                }
            } else {
                _b.writerIndex((int) (_addr - _baseOffset));
                _parsedBuffer.getBytes(_valueBufferIdx, _b, _valueBufferLen);
                _addr = _baseOffset + _b.writerIndex();
            }
        // The end position comes from the precomputed size, not from `_addr`.
        _b.writerIndex(_writeIdx + _serializedSize);
        return _serializedSize;
    }

    @Override
    public int getSerializedSize() {
        // Example: key "a" and value "bc" give 1 + 1 + 1 for the key and 1 + 1 + 2 for the value,
        // 7 in all.
        if (_cachedSize > -1) {
            return _cachedSize;
        }
        int _size = 0;
        _size += _KEY_TAG_SIZE;
            // A length below 128 takes a one-byte prefix.
            _size += LightProtoCodec.computeVarIntSize(_keyBufferLen);
            _size += _keyBufferLen;
        _size += _VALUE_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_valueBufferLen);
            _size += _valueBufferLen;
        _cachedSize = _size;
        return _size;
    }

    @Override
    public void parseFrom(final ByteBuf _buffer, int _size) {
        // Resets everything first, so fields from an earlier parse or set do not survive.
        clear();
        // Reads exactly _size bytes, starting at the current reader index.
        final int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            final int _tag = LightProtoCodec.readVarInt(_buffer);
            switch(_tag) {
                // A key tag seen twice keeps the last occurrence, since the offset and length are
                // overwritten.
                case _KEY_TAG:
                    _bitField0 |= _KEY_MASK;
                    _keyBufferLen = LightProtoCodec.readVarInt(_buffer);
                    _keyBufferIdx = _buffer.readerIndex();
                    // Only records where the bytes are. Decoding waits for `getKey()`.
                    _buffer.skipBytes(_keyBufferLen);
                    break;
                case _VALUE_TAG:
                    _bitField0 |= _VALUE_MASK;
                    _valueBufferLen = LightProtoCodec.readVarInt(_buffer);
                    _valueBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_valueBufferLen);
                    break;
                default:
                    _hasUnknownFields = true;
                    // Skipped fields are not written back, so the flag stops the input size from
                    // being cached.
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                    break;
            }
        }
        // Required fields are checked after the whole input is read, so a missing one throws with
        // the reader index already advanced.
        checkRequiredFields();
        if (!_hasUnknownFields) {
            // Only when every byte belonged to known fields is the input size taken as the size
            // writeTo will produce, saving a recount.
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

    public KeyValue clear() {
        // Drops cached strings, offsets, lengths, presence bits, the cached size and the buffer
        // reference.
        key = null;
        _keyBufferIdx = -1;
        _keyBufferLen = -1;
        value = null;
        _valueBufferIdx = -1;
        _valueBufferLen = -1;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Merges rather than replaces: fields unset in _other keep their current values here.
     */
    public KeyValue copyFrom(KeyValue _other) {
        _cachedSize = -1;
        if (_other.hasKey()) {
            // getKey decodes from _other's buffer and setKey stores the result as a Java string,
            // so this message keeps no link to _other's buffer.
            setKey(_other.getKey());
        }
        if (_other.hasValue()) {
            setValue(_other.getValue());
        }
        return this;
    }

    @Override
    public void materialize() {
        // Decodes every lazily held string so the parsed buffer can be dropped.
        if (_keyBufferIdx >= 0) {
            // The check is on the offset, so a key already read through getKey is decoded again
            // here before the offset is cleared.
            key = LightProtoCodec.readString(_parsedBuffer, _keyBufferIdx, _keyBufferLen);
            _keyBufferIdx = -1;
        }
        if (_valueBufferIdx >= 0) {
            value = LightProtoCodec.readString(_parsedBuffer, _valueBufferIdx, _valueBufferLen);
            _valueBufferIdx = -1;
        }
        // After this both strings are Java objects and writeTo takes the string path.
        _parsedBuffer = null;
    }

    @Override
    public void parseFrom(byte[] bytes) {
        // wrappedBuffer shares the array without copying, so until materialize the strings are
        // read from the caller's array.
        final ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        parseFrom(buf, buf.readableBytes());
    }

}
