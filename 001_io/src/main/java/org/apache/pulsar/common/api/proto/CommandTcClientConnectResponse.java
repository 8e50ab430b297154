/*
 * Encodes and decodes a protobuf-style response message with a required 64-bit request id, an
 * optional ServerError and an optional UTF-8 text, writing raw bytes straight into a Netty
 * ByteBuf. Presence of each field is one bit in _bitField0, and setters also reset _cachedSize to
 * -1 so the next size call recomputes. parseFrom walks tags until the given byte count is consumed
 * and keeps the text only as an offset and length into the parsed buffer, decoded on the first
 * getMessage or by materialize. writeTo reserves and finishes with the size from
 * getSerializedSize, so that size must match the bytes actually written.
 */
package org.apache.pulsar.common.api.proto;

import org.apache.pulsar.shade.io.netty.buffer.ByteBuf;
import org.apache.pulsar.shade.io.netty.buffer.Unpooled;

public final class CommandTcClientConnectResponse
        implements LightProtoCodec.LightProtoMessage {
    private long requestId;

    public boolean hasRequestId() {
        return (_bitField0 & _REQUEST_ID_MASK) != 0;
    }

    /**
     * Throws instead of returning a default because the field is required and only meaningful when
     * its presence bit is set.
     */
    public long getRequestId() {
        if (!hasRequestId()) {
            throw new IllegalStateException("Field 'request_id' is not set");
        }
        return requestId;
    }

    public CommandTcClientConnectResponse setRequestId(long requestId) {
        this.requestId = requestId;
        _bitField0 |= _REQUEST_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    public CommandTcClientConnectResponse clearRequestId() {
        _bitField0 &= ~_REQUEST_ID_MASK;
        requestId = 0L;
        return this;
    }

    /**
     * getError returns this default even when hasError is false, so callers must check hasError to
     * tell unset from an explicit value.
     */
    private ServerError error = ServerError.valueOf(0);

    public boolean hasError() {
        return (_bitField0 & _ERROR_MASK) != 0;
    }

    public ServerError getError() {
        return error;
    }

    public CommandTcClientConnectResponse setError(ServerError error) {
        this.error = error;
        _bitField0 |= _ERROR_MASK;
        _cachedSize = -1;
        return this;
    }

    public CommandTcClientConnectResponse clearError() {
        _bitField0 &= ~_ERROR_MASK;
        error = ServerError.valueOf(0);
        return this;
    }

    private String message;
    /**
     * An index of -1 means the text is held as a String or is absent; an index of 0 or more means
     * its bytes still sit in _parsedBuffer at that index. The length is the UTF-8 byte count in
     * both cases.
     */
    private int _messageBufferIdx = -1;
    private int _messageBufferLen = -1;

    public boolean hasMessage() {
        return (_bitField0 & _MESSAGE_MASK) != 0;
    }

    public String getMessage() {
        if (!hasMessage()) {
            return "";
        }
        // Decodes lazily from the parsed buffer and caches the String so later calls skip
        // decoding.
        if (message == null) {
            message = LightProtoCodec.readString(_parsedBuffer, _messageBufferIdx, _messageBufferLen);
        }
        return message;
    }

    public CommandTcClientConnectResponse setMessage(String message) {
        this.message = message;
        _bitField0 |= _MESSAGE_MASK;
        // The UTF-8 length is computed once here so getSerializedSize and writeTo both reuse it.
        _messageBufferIdx = -1; _messageBufferLen = LightProtoCodec.computeStringUTF8Size(message);
        _cachedSize = -1;
        return this;
    }

    public CommandTcClientConnectResponse clearMessage() {
        _bitField0 &= ~_MESSAGE_MASK;
        message = null;
        _messageBufferIdx = -1;
        _messageBufferLen = -1;
        return this;
    }

    @Override
    public int writeTo(ByteBuf _b) {
        checkRequiredFields();
        int _writeIdx = _b.writerIndex();
        // The whole size is made writable up front so the address-based writes below stay inside
        // the buffer's memory.
        int _serializedSize = getSerializedSize();
        _b.ensureWritable(_serializedSize);
        Object _base;
        long _baseOffset;
        // A direct buffer is addressed by its absolute memory address with a null base; a heap
        // buffer by its array plus the array's base offset.
        if (_b.hasMemoryAddress()) {
            _base = null;
            _baseOffset = _b.memoryAddress();
        } else {
            _base = _b.array();
            _baseOffset = LightProtoCodec.BYTE_ARRAY_BASE_OFFSET + _b.arrayOffset();
        }
        long _addr = _baseOffset + _writeIdx;
        // Written without a presence check because checkRequiredFields above has already thrown if
        // the request id is missing.
        _addr = LightProtoCodec.writeRawByte(_base, _addr,
                (byte) _REQUEST_ID_TAG);
        _addr = LightProtoCodec.writeRawVarInt64(_base, _addr,
                requestId);
        if (hasError()) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr,
                    (byte) _ERROR_TAG);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr,
                    error.getValue());
        }
        if (hasMessage()) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr,
                    (byte) _MESSAGE_TAG);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _messageBufferLen);
            // A locally set String is encoded here; text that came from parsing is copied byte for
            // byte from the parsed buffer without decoding.
            if (_messageBufferIdx == -1) {
                long _r = LightProtoCodec.writeRawString(_base, _addr, message, _messageBufferLen);
                if (_r >= 0) {
                    _addr = _r;
                } else {
                    // raw write not possible, go through the ByteBuf instead
                    _b.writerIndex((int) (_addr - _baseOffset));
                    LightProtoCodec.writeString(_b, message, _messageBufferLen);
                    _addr = _baseOffset + _b.writerIndex();
                }
            } else {
                _b.writerIndex((int) (_addr - _baseOffset));
                _parsedBuffer.getBytes(_messageBufferIdx, _b, _messageBufferLen);
                _addr = _baseOffset + _b.writerIndex();
            }
        }
        // The writer index is set from the computed size rather than from _addr.
        _b.writerIndex(_writeIdx + _serializedSize);
        return _serializedSize;
    }

    @Override
    public int getSerializedSize() {
        if (_cachedSize > -1) {
            return _cachedSize;
        }
        int _size = 0;
        // Example: request id 300 alone gives one tag byte plus two varint bytes, a size of 3.
        _size += _REQUEST_ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(requestId);
        if (hasError()) {
            _size += _ERROR_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(error.getValue());
        }
        if (hasMessage()) {
            _size += _MESSAGE_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_messageBufferLen);
            _size += _messageBufferLen;
        }
        _cachedSize = _size;
        return _size;
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        // Clearing first stops fields from an earlier parse surviving into this one.
        clear();
        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
                case _REQUEST_ID_TAG: {
                    _bitField0 |= _REQUEST_ID_MASK;
                    requestId =
                            LightProtoCodec.readVarInt64(_buffer);
                    break;
                }
                case _ERROR_TAG: {
                    ServerError value = ServerError.valueOf(LightProtoCodec.readVarInt(_buffer));
                    // An unknown enum number yields null here, so the value is dropped and
                    // hasError stays false.
                    if (value != null) {
                        _bitField0 |= _ERROR_MASK;
                        error = value;
                    }
                    break;
                }
                case _MESSAGE_TAG: {
                    _bitField0 |= _MESSAGE_MASK;
                    _messageBufferLen = LightProtoCodec.readVarInt(_buffer);
                    // Only the position is recorded and the bytes skipped; decoding waits for
                    // getMessage or materialize.
                    _messageBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_messageBufferLen);
                    break;
                }
                default: {
                    // Unknown fields are skipped and not re-emitted by writeTo, so the input size
                    // would be too large to cache.
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                    break;
                }
            }
        }
        checkRequiredFields();
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        // The message keeps reading its text from this buffer, so the buffer must stay unchanged
        // until materialize runs.
        this._parsedBuffer = _buffer;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    public CommandTcClientConnectResponse clear() {
        requestId = 0L;
        error = ServerError.valueOf(0);
        message = null;
        _messageBufferIdx = -1;
        _messageBufferLen = -1;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Does not clear first, so fields unset in the other message keep their current values here.
     */
    public CommandTcClientConnectResponse copyFrom(CommandTcClientConnectResponse _other) {
        _cachedSize = -1;
        if (_other.hasRequestId()) {
            setRequestId(_other.requestId);
        }
        if (_other.hasError()) {
            setError(_other.error);
        }
        if (_other.hasMessage()) {
            // getMessage is used so text still held in the other message's buffer is decoded into
            // a String.
            setMessage(_other.getMessage());
        }
        return this;
    }

    @Override
    public void materialize() {
        // Decoding the text and dropping the buffer reference lets the message outlive the buffer
        // it was parsed from.
        if (_messageBufferIdx >= 0) {
            message = LightProtoCodec.readString(_parsedBuffer, _messageBufferIdx, _messageBufferLen);
            _messageBufferIdx = -1;
        }
        this._parsedBuffer = null;
    }

    public byte[] toByteArray() {
        byte[] a = new byte[getSerializedSize()];
        // wrappedBuffer starts with its writer index at the end, so it is reset to 0 before
        // writing.
        ByteBuf b = Unpooled.wrappedBuffer(a).writerIndex(0);
        writeTo(b);
        return a;
    }

    @Override
    public void parseFrom(byte[] a) {
        ByteBuf b = Unpooled.wrappedBuffer(a);
        parseFrom(b, b.readableBytes());
    }

    private static final int _REQUEST_ID_FIELD_NUMBER = 1;
    /**
     * A tag is the field number shifted left by 3 and ORed with the wire type: 0 for varint
     * fields, 2 for length-delimited ones, so the tags are 8, 16 and 26.
     */
    private static final int _REQUEST_ID_TAG =
            (_REQUEST_ID_FIELD_NUMBER << 3)
                    | 0;

    private static final int _REQUEST_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_REQUEST_ID_TAG);
    private static final int _REQUEST_ID_MASK = 1 << 0;
    private static final int _ERROR_FIELD_NUMBER = 2;
    private static final int _ERROR_TAG =
            (_ERROR_FIELD_NUMBER << 3)
                    | 0;

    private static final int _ERROR_TAG_SIZE = LightProtoCodec.computeVarIntSize(_ERROR_TAG);
    private static final int _ERROR_MASK = 1 << 1;
    private static final int _MESSAGE_FIELD_NUMBER = 3;
    private static final int _MESSAGE_TAG =
            (_MESSAGE_FIELD_NUMBER << 3)
                    | 2;

    private static final int _MESSAGE_TAG_SIZE = LightProtoCodec.computeVarIntSize(_MESSAGE_TAG);
    private static final int _MESSAGE_MASK = 1 << 2;
    /**
     * Only the request id is required; parseFrom and writeTo both check this mask.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = _REQUEST_ID_MASK;

    /**
     * Presence bits for the three fields, one per mask above.
     */
    private int _bitField0;
    private int _cachedSize;
    private ByteBuf _parsedBuffer;
}
