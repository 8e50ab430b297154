/*
 * Holds a protobuf message of a retry count as an int and a dead-letter topic as a UTF-8 string,
 * encoded to binary and JSON on the same pattern as Resources. Parsing does not decode the topic.
 * It records the byte offset and length in the source buffer, keeps that buffer in _parsedBuffer,
 * and builds the String on the first get or on materialize. Writers either encode a caller-set
 * String or copy the raw bytes from the parsed buffer, chosen by whether the offset is -1. The
 * parsed buffer must stay unchanged until then.
 */
package org.apache.pulsar.functions.proto;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

public final class RetryDetails implements LightProtoCodec.LightProtoMessage {
    private int maxMessageRetries;

    private static final int _MAX_MESSAGE_RETRIES_FIELD_NUMBER = 1;
    /**
     * Field 1 with wire type 0 (varint): (1 << 3) | 0 = 8, one byte on the wire.
     */
    private static final int _MAX_MESSAGE_RETRIES_TAG = 8;
    private static final int _MAX_MESSAGE_RETRIES_TAG_SIZE = LightProtoCodec.computeVarIntSize(_MAX_MESSAGE_RETRIES_TAG);
    private static final int _MAX_MESSAGE_RETRIES_MASK = 1 << 0;

    public int getMaxMessageRetries() {
        if ((_bitField0 & _MAX_MESSAGE_RETRIES_MASK) == 0) {
            return 0;
        }
        return maxMessageRetries;
    }

    public RetryDetails setMaxMessageRetries(final int maxMessageRetries) {
        this.maxMessageRetries = maxMessageRetries;
        _bitField0 |= _MAX_MESSAGE_RETRIES_MASK;
        _cachedSize = -1;
        return this;
    }

    public RetryDetails clearMaxMessageRetries() {
        _bitField0 &= ~_MAX_MESSAGE_RETRIES_MASK;
        _cachedSize = -1;
        return this;
    }

    private String deadLetterTopic;
    /**
     * -1 means the topic lives in the deadLetterTopic String. Any other value is the start offset
     * of its UTF-8 bytes inside _parsedBuffer.
     */
    private int _deadLetterTopicBufferIdx = -1;
    /**
     * Encoded UTF-8 byte length of the topic, set by both the setter and the parser. A length of 0
     * means the field is never written.
     */
    private int _deadLetterTopicBufferLen = -1;
    private static final int _DEAD_LETTER_TOPIC_FIELD_NUMBER = 2;
    /**
     * Field 2 with wire type 2 (length-delimited): (2 << 3) | 2 = 18, followed by a varint length
     * and the UTF-8 bytes.
     */
    private static final int _DEAD_LETTER_TOPIC_TAG = 18;
    private static final int _DEAD_LETTER_TOPIC_TAG_SIZE = LightProtoCodec.computeVarIntSize(_DEAD_LETTER_TOPIC_TAG);
    private static final int _DEAD_LETTER_TOPIC_MASK = 1 << 1;
    private int _bitField0;
    private static final int _REQUIRED_FIELDS_MASK0 = 0;
    private int _cachedSize;
    private byte[] _scratch;
    private ByteBuf _parsedBuffer;

    public String getDeadLetterTopic() {
        if ((_bitField0 & _DEAD_LETTER_TOPIC_MASK) == 0) {
            return "";
        }
        // Lazily decodes from the parsed buffer once and caches the String. This reads
        // _parsedBuffer, so it depends on that buffer still holding the parsed bytes.
        if (deadLetterTopic == null) {
            deadLetterTopic = LightProtoCodec.readString(_parsedBuffer, _deadLetterTopicBufferIdx, _deadLetterTopicBufferLen);
        }
        return deadLetterTopic;
    }

    public RetryDetails setDeadLetterTopic(final String deadLetterTopic) {
        this.deadLetterTopic = deadLetterTopic;
        _bitField0 |= _DEAD_LETTER_TOPIC_MASK;
        // Switches the field's source to the String so writers stop copying bytes from any earlier
        // parsed buffer.
        _deadLetterTopicBufferIdx = -1;
        // Computes the byte length now so getSerializedSize and the writers can emit the length
        // prefix without encoding twice.
        _deadLetterTopicBufferLen = LightProtoCodec.computeStringUTF8Size(deadLetterTopic);
        _cachedSize = -1;
        return this;
    }

    public RetryDetails clearDeadLetterTopic() {
        _bitField0 &= ~_DEAD_LETTER_TOPIC_MASK;
        _cachedSize = -1;
        return this;
    }

    @Override
    public int writeTo(final ByteBuf _buf) {
        final int _serializedSize = getSerializedSize();
        // Same three write paths as Resources.writeTo: direct into a heap array, into a single NIO
        // buffer above 512 bytes, or via a scratch array kept only up to 1 MiB.
        if (_buf.hasArray() || _serializedSize > 512 && _buf.nioBufferCount() == 1) {
            _buf.ensureWritable(_serializedSize);
        }
        if (_buf.hasArray()) {
            final int _writeIdx = _buf.writerIndex();
            _writeTo(_buf.array(), _buf.arrayOffset() + _writeIdx);
            _buf.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512 && _buf.nioBufferCount() == 1) {
            final int _writeIdx = _buf.writerIndex();
            final ByteBuffer _nb = _buf.internalNioBuffer(_writeIdx, _serializedSize);
            _writeTo(_nb, _nb.position());
            _buf.writerIndex(_writeIdx + _serializedSize);
        } else {
            final byte[] _scratchArr = LightProtoCodec.scratchFor(_scratch, _serializedSize);
            if (_scratchArr.length <= 1048576) {
                _scratch = _scratchArr;
            }
            _writeTo(_scratchArr, 0);
            _buf.writeBytes(_scratchArr, 0, _serializedSize);
        }
        return _serializedSize;
    }

    @Override
    public int _writeTo(final byte[] _out, int _pos) {
        if ((_bitField0 & _MAX_MESSAGE_RETRIES_MASK) != 0) {
            if (maxMessageRetries != 0) {
                _pos = LightProtoCodec.writeRawByte(_out, _pos, _MAX_MESSAGE_RETRIES_TAG);
                _pos = LightProtoCodec.writeRawVarInt(_out, _pos, maxMessageRetries);
            }
        }
        if ((_bitField0 & _DEAD_LETTER_TOPIC_MASK) != 0) {
            // An empty topic has length 0 and is omitted, so it parses back as unset, which the
            // getter reports as "".
            if (_deadLetterTopicBufferLen > 0) {
                _pos = LightProtoCodec.writeRawByte(_out, _pos, _DEAD_LETTER_TOPIC_TAG);
                _pos = LightProtoCodec.writeRawVarInt(_out, _pos, _deadLetterTopicBufferLen);
                // An offset of -1 means a caller-set String that must be encoded. Otherwise the
                // original bytes are copied from _parsedBuffer without decoding.
                if (_deadLetterTopicBufferIdx == -1) {
                    _pos = LightProtoCodec.writeRawString(_out, _pos, deadLetterTopic, _deadLetterTopicBufferLen);
                } else {
                    _pos = LightProtoCodec.copyRawBytes(_parsedBuffer, _deadLetterTopicBufferIdx, _out, _pos, _deadLetterTopicBufferLen);
                }
            }
        }
        return _pos;
    }

    public int _writeTo(final ByteBuffer _nb, int _pos) {
        if ((_bitField0 & _MAX_MESSAGE_RETRIES_MASK) != 0) {
            if (maxMessageRetries != 0) {
                _pos = LightProtoCodec.writeRawByte(_nb, _pos, _MAX_MESSAGE_RETRIES_TAG);
                _pos = LightProtoCodec.writeRawVarInt(_nb, _pos, maxMessageRetries);
            }
        }
        if ((_bitField0 & _DEAD_LETTER_TOPIC_MASK) != 0) {
            if (_deadLetterTopicBufferLen > 0) {
                _pos = LightProtoCodec.writeRawByte(_nb, _pos, _DEAD_LETTER_TOPIC_TAG);
                _pos = LightProtoCodec.writeRawVarInt(_nb, _pos, _deadLetterTopicBufferLen);
                if (_deadLetterTopicBufferIdx == -1) {
                    _pos = LightProtoCodec.writeRawString(_nb, _pos, deadLetterTopic, _deadLetterTopicBufferLen);
                } else {
                    _pos = LightProtoCodec.copyRawBytes(_parsedBuffer, _deadLetterTopicBufferIdx, _nb, _pos, _deadLetterTopicBufferLen);
                }
            }
        }
        return _pos;
    }

    @Override
    public int getSerializedSize() {
        if (_cachedSize < -1) { return _cachedSize & 0x7fffffff; }
        int _size = 0;
        if ((_bitField0 & _MAX_MESSAGE_RETRIES_MASK) != 0) {
            if (maxMessageRetries != 0) {
                _size += _MAX_MESSAGE_RETRIES_TAG_SIZE;
                _size += LightProtoCodec.computeVarIntSize(maxMessageRetries);
            }
        }
        if ((_bitField0 & _DEAD_LETTER_TOPIC_MASK) != 0) {
            // For maxMessageRetries=5 and topic "dlq": 1 tag + 1 varint = 2, plus 1 tag + 1 length
            // byte + 3 bytes = 5, giving 7.
            if (_deadLetterTopicBufferLen > 0) {
                _size += _DEAD_LETTER_TOPIC_TAG_SIZE;
                _size += LightProtoCodec.computeVarIntSize(_deadLetterTopicBufferLen);
                _size += _deadLetterTopicBufferLen;
            }
        }
        _cachedSize = (_size | 0x80000000);
        return _size;
    }

    public int _sizeForWrite() {
        if (_cachedSize < -1) { return _cachedSize & 0x7fffffff; }
        return getSerializedSize();
    }

    public int writeJsonTo(final ByteBuf _buf) {
        final int _wIdx = _buf.writerIndex();
        _buf.writeByte('{');
        boolean _first = true;
        if ((_bitField0 & _MAX_MESSAGE_RETRIES_MASK) != 0) {
            if (maxMessageRetries != 0) {
                if (!_first) { _buf.writeByte(','); }
                _first = false;
                LightProtoCodec.writeJsonFieldName(_buf, "maxMessageRetries");
                LightProtoCodec.writeJsonAscii(_buf, Integer.toString(maxMessageRetries));
            }
        }
        if ((_bitField0 & _DEAD_LETTER_TOPIC_MASK) != 0) {
            if (_deadLetterTopicBufferLen > 0) {
                if (!_first) { _buf.writeByte(','); }
                _first = false;
                LightProtoCodec.writeJsonFieldName(_buf, "deadLetterTopic");
                // Uses the getter rather than the field because a parsed topic may not be decoded
                // yet.
                LightProtoCodec.writeJsonString(_buf, getDeadLetterTopic());
            }
        }
        _buf.writeByte('}');
        return _buf.writerIndex() - _wIdx;
    }

    public String toJson() {
        final ByteBuf _buf = Unpooled.buffer(256);
        try {
            writeJsonTo(_buf);
            return _buf.toString(java.nio.charset.StandardCharsets.UTF_8);
        } finally {
            _buf.release();
        }
    }

    @Override
    public void parseFrom(final ByteBuf _buffer, final int _size) {
        // Resetting first ensures a topic missing from the new input reads as "". Clearing can
        // also drop the old String when the previous message was large.
        clear();
        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch(_tag) {
                default: {
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                    break;
                }
                case 8: {
                    _bitField0 |= _MAX_MESSAGE_RETRIES_MASK;
                    maxMessageRetries = LightProtoCodec.readVarInt(_buffer);
                    break;
                }
                case 18: {
                    _bitField0 |= _DEAD_LETTER_TOPIC_MASK;
                    // The old String is discarded, and only the position and length are kept.
                    // skipBytes moves past the bytes without reading them.
                    deadLetterTopic = null;
                    _deadLetterTopicBufferLen = LightProtoCodec.readVarInt(_buffer);
                    _deadLetterTopicBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_deadLetterTopicBufferLen);
                    break;
                }
            }
        }
        // The raw input length is stored only when no fields were skipped. Otherwise
        // re-serialising, which drops unknown fields, would be smaller than this count.
        if (!_hasUnknownFields) { _cachedSize = _size; }
        // The buffer is retained because the topic offset recorded above points into it.
        _parsedBuffer = _buffer;
    }

    public boolean _isSizeCached() { return _cachedSize != -1; }

    public RetryDetails clear() {
        // The unsigned comparison alone would treat every marked computed size as huge, because
        // its sign bit is set. The masked check uses the real size. For example, a cached 100
        // stored as 0x80000064 passes the first test but fails the second, so clear stays on the
        // normal path.
        if (Integer.compareUnsigned(_cachedSize, 65536) > 0 && (_cachedSize & 0x7fffffff) > 65536) {
            return _clearAndRelease();
        }
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public RetryDetails _clearAndRelease() {
        // Also drops the topic String, so a message whose last size exceeded 65536 bytes does not
        // keep a large decoded topic alive after being cleared.
        deadLetterTopic = null;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public RetryDetails copyFrom(final RetryDetails _other) {
        _cachedSize = -1;
        if ((_other._bitField0 & _MAX_MESSAGE_RETRIES_MASK) != 0) {
            if (_other.maxMessageRetries != 0) {
                setMaxMessageRetries(_other.maxMessageRetries);
            }
        }
        if ((_other._bitField0 & _DEAD_LETTER_TOPIC_MASK) != 0) {
            if (_other._deadLetterTopicBufferLen > 0) {
                // Reads through the other's getter, which may decode from its parsed buffer, then
                // stores an independent String so this instance does not depend on that buffer.
                setDeadLetterTopic(_other.getDeadLetterTopic());
            }
        }
        return this;
    }

    public void parseFromJson(final byte[] _bytes) {
        parseFromJson(Unpooled.wrappedBuffer(_bytes));
    }

    public void parseFromJson(final ByteBuf _buf) {
        clear();
        _parseJsonObject(new LightProtoCodec.JsonReader(_buf));
    }

    public void parseFromJson(final String _json) {
        parseFromJson(_json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    void _parseJsonObject(final LightProtoCodec.JsonReader _reader) {
        _reader.expect((byte) '{');
        if (_reader.tryConsume((byte) '}')) { return; }
        do {
            final String _fieldName = _reader.readString();
            _reader.expect((byte) ':');
            switch (_fieldName) {
                case "maxMessageRetries": {
                    setMaxMessageRetries(_reader.readInt());
                    break;
                }
                case "deadLetterTopic": {
                    // The value is stored as a String with offset -1, so later writes encode it
                    // rather than copying bytes.
                    setDeadLetterTopic(_reader.readString());
                    break;
                }
                default: {
                    _reader.skipValue();
                    break;
                }
            }
        } while (_reader.tryConsume((byte) ','));
        _reader.expect((byte) '}');
    }

    @Override
    public void materialize() {
        // Decodes the topic if it still points into the parsed buffer, then marks it
        // String-backed. After this, getters and writers no longer touch _parsedBuffer, and it can
        // be dropped.
        if ((_bitField0 & _DEAD_LETTER_TOPIC_MASK) != 0) {
            if (_deadLetterTopicBufferIdx >= 0) {
                deadLetterTopic = LightProtoCodec.readString(_parsedBuffer, _deadLetterTopicBufferIdx, _deadLetterTopicBufferLen);
                _deadLetterTopicBufferIdx = -1;
            }
        }
        _parsedBuffer = null;
    }

    @Override
    public boolean equals(final Object _obj) {
        if (this == _obj) {
            return true;
        }
        if (!(_obj instanceof RetryDetails _other)) {
            return false;
        }
        if (getMaxMessageRetries() != _other.getMaxMessageRetries()) {
            return false;
        }
        // Goes through the getter, so an unset topic and an empty one both compare as "", and a
        // parsed topic is decoded to compare.
        if (!java.util.Objects.equals(getDeadLetterTopic(), _other.getDeadLetterTopic())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _h = 0;
        // Built from the same getter values as equals, so equal messages produce equal hashes.
        _h = 31 * _h + getMaxMessageRetries();
        _h = 31 * _h + Objects.hashCode(getDeadLetterTopic());
        return _h;
    }
    public byte[] toByteArray() {
        // getSerializedSize runs first, which also caches the size and gives the exact array
        // length that _writeTo fills.
        byte[] bytes = new byte[getSerializedSize()];
        _writeTo(bytes, 0);
        return bytes;
    }

    @Override
    public void parseFrom(final byte[] bytes) {
        // The wrapping buffer shares the array's memory and becomes _parsedBuffer, so the topic is
        // decoded from this array until materialize or the first get.
        final ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        parseFrom(buf, buf.readableBytes());
    }
}
