/*
 * Holds a two-field protobuf message, a string at field 1 and an int at field 2, and converts it
 * to and from Netty ByteBufs through LightProtoCodec. Parsing records only where the string sits
 * in the source buffer, and getMessage decodes it on first call, so that buffer must keep those
 * bytes until then or until _materialize runs. Every setter and clear resets _cachedSize, which
 * getSerializedSize fills and writeTo relies on to reserve space and move the writer index. An
 * empty string or a zero result is left out when writing.
 */
package io.github.branenor.lightproto.tests;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public final class GrpcResponse implements LightProtoCodec.LightProtoMessage {
    private String message;

    /**
     * After parsing, this is the string's offset in _parsedBuffer; it is -1 when the string is
     * held in message or is unset, and _messageBufferLen is -1 only when unset.
     */
    private int _messageBufferIdx = -1;
    private int _messageBufferLen = -1;

    private static final int _MESSAGE_FIELD_NUMBER = 1;
    /**
     * Field 1 with wire type 2 (length-delimited) gives tag 10, which fits in one byte, so writeTo
     * can emit it with writeRawByte.
     */
    private static final int _MESSAGE_TAG = (_MESSAGE_FIELD_NUMBER << 3) | 2;
    private static final int _MESSAGE_TAG_SIZE = LightProtoCodec.computeVarIntSize(_MESSAGE_TAG);


    public String getMessage() {
        // A negative length means the field was never set or was cleared, so the proto default is
        // returned.
        if (_messageBufferLen < 0) {
            return "";
        }
        // After parsing, the first call decodes the bytes from _parsedBuffer and caches the String
        // for later calls.
        if (message == null) {
            message = LightProtoCodec.readString(_parsedBuffer, _messageBufferIdx, _messageBufferLen);
        }
        return message;
    }


    public GrpcResponse setMessage(String message) {
        this.message = message;
        _messageBufferIdx = -1;
        // The UTF-8 length is computed here so getSerializedSize and writeTo can use it without
        // measuring the string again.
        _messageBufferLen = LightProtoCodec.computeStringUTF8Size(message);
        _cachedSize = -1;
        return this;
    }


    public GrpcResponse clearMessage() {
        this.message = null;
        _messageBufferIdx = -1;
        _messageBufferLen = -1;
        _cachedSize = -1;
        return this;
    }

    private int result;

    private static final int _RESULT_FIELD_NUMBER = 2;
    /**
     * Field 2 with wire type 0 (varint) gives tag 16, also a single byte.
     */
    private static final int _RESULT_TAG = (_RESULT_FIELD_NUMBER << 3) | 0;
    private static final int _RESULT_TAG_SIZE = LightProtoCodec.computeVarIntSize(_RESULT_TAG);


    public int getResult() {
        return result;
    }


    public GrpcResponse setResult(int result) {
        this.result = result;
        _cachedSize = -1;
        return this;
    }


    public GrpcResponse clearResult() {
        this.result = 0;
        _cachedSize = -1;
        return this;
    }


    // Private fields
    private int _bitField0;
    // No required fields to check
    private static final int _REQUIRED_FIELDS_MASK0 = 0;

    /**
     * -1 means the size must be recomputed; _parsedBuffer is the buffer last parsed, which
     * getMessage reads lazily.
     */
    private int _cachedSize;
    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf _b) {
        int _writeIdx = _b.writerIndex();
        int _serializedSize = getSerializedSize();
        // Space for the whole message is reserved up front, so the raw writes below go straight
        // into the buffer's memory.
        _b.ensureWritable(_serializedSize);

        Object _base;
        long _baseOffset;
        // Direct buffers are addressed by absolute memory address with a null base, heap buffers
        // by their array plus the array's base offset.
        if (_b.hasMemoryAddress()) {
            _base = null;
            _baseOffset = _b.memoryAddress();
        } else {
            _base = _b.array();
            _baseOffset = LightProtoCodec.BYTE_ARRAY_BASE_OFFSET + _b.arrayOffset();
        }
        long _addr = _baseOffset + _writeIdx;

        // A length of 0 (empty string) or -1 (unset) writes nothing, matching getSerializedSize.
        if (_messageBufferLen > 0) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _MESSAGE_TAG);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr,_messageBufferLen);

            if (_messageBufferIdx == -1) {
                // Message was set programmatically
                long _r = LightProtoCodec.writeRawString(_base, _addr, message, _messageBufferLen);
                // A negative return means the fast encoder did not write the string, so the writer
                // index is moved to the current position, the ByteBuf path writes it, and the
                // address is recomputed from the new writer index.
                if (_r >= 0L) {
                    _addr = _r;
                } else {
                    // slow path
                    _b.writerIndex((int) (_addr - _baseOffset));
                    LightProtoCodec.writeString(_b, message, _messageBufferLen);
                    _addr = _baseOffset + _b.writerIndex();
                }
            } else {
                // A parsed string is copied as raw bytes from the source buffer without decoding
                // it.
                _b.writerIndex((int) (_addr - _baseOffset));
                _parsedBuffer.getBytes(_messageBufferIdx, _b, _messageBufferLen);
                _addr = _baseOffset + _b.writerIndex();
            }
        }

        if (result != 0) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _RESULT_TAG);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr,result);
        }

        // Update the writer index based on how much we wrote
        _b.writerIndex(_writeIdx + _serializedSize);

        // The writer index was set from the precomputed size rather than from _addr, so
        // getSerializedSize must agree with the bytes written.
        return _serializedSize;
    }

    @Override
    public int getSerializedSize() {
        if (_cachedSize > -1) {
            return _cachedSize;
        }

        // For message "hi" and result 5: tag 1 + length 1 + 2 bytes, then tag 1 + value 1, a size
        // of 6.
        int _size = 0;
        if (_messageBufferLen > 0) {
            _size += _MESSAGE_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_messageBufferLen);
            _size += _messageBufferLen;
        }

        if (result != 0) {
            _size += _RESULT_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(result);
        }

        _cachedSize = _size;
        return _size;
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        clear();

        // The end is measured from the current reader index, so bytes after this message in the
        // buffer are left unread.
        final int _endIdx = _buffer.readerIndex() + _size;

        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);

            switch (_tag) {
                case _MESSAGE_TAG: {
                    // Only the position and length are recorded and the bytes skipped; a repeated
                    // tag overwrites the earlier one.
                    _messageBufferLen = LightProtoCodec.readVarInt(_buffer);
                    _messageBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_messageBufferLen);
                    continue;
                }
                case _RESULT_TAG: {
                    result = LightProtoCodec.readVarInt(_buffer);
                    continue;
                }
                default: {
                    // Fields with other tags are skipped, so messages carrying extra fields still
                    // parse.
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                    continue;
                }
            }
        }

        // Unknown, empty, zero or repeated fields are never written again, so _size may not be the
        // serialized size. The cached size stays as clear() left it, and is computed from the
        // parsed values when needed.

        // Keep the buffer we used for parsing for lazy-deserialization
        _parsedBuffer = _buffer;
    }

    public GrpcResponse clear() {
        message = null;
        _messageBufferIdx = -1;
        _messageBufferLen = -1;
        result = 0;

        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;

        return this;
    }

    public GrpcResponse copyFrom(GrpcResponse _other) {
        _cachedSize = -1;
        // An unset string in the other message comes back as "", which has length 0 and is not
        // written.
        setMessage(_other.getMessage());
        setResult(_other.result);

        return this;
    }

    /**
     * Decodes the string now and drops the parsed buffer, so the message no longer depends on that
     * buffer's contents.
     */
    void _materialize() {
        if (_messageBufferIdx >= 0) {
            message = LightProtoCodec.readString(_parsedBuffer, _messageBufferIdx, _messageBufferLen);
            _messageBufferIdx = -1;
        }

        _parsedBuffer = null;
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size, boolean _materialize) {
        parseFrom(_buffer, _size);
        if (_materialize) {
            _materialize();
        }
    }

    public byte[] toByteArray() {
        byte[] bytes = new byte[getSerializedSize()];
        // The array is sized by getSerializedSize and the writer index reset to 0, so writeTo
        // fills it from the start.
        ByteBuf buf = Unpooled.wrappedBuffer(bytes).writerIndex(0);
        writeTo(buf);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] bytes) {
        // parseFrom keeps this wrapper, so the array must stay unchanged until the string is read.
        ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        parseFrom(buf, buf.readableBytes());
    }
}
