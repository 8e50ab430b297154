/*
 * Encodes and decodes a protobuf reply that carries a required 64-bit request id, an optional
 * ServerError code and an optional text message, and records presence in a bit set. The text is
 * decoded lazily: parseFrom records only its offset and length in the source buffer, and
 * getMessage or materialize turns those bytes into a String. While no String exists, the write
 * methods copy the raw bytes straight from that buffer. Setters invalidate the size cache,
 * getSerializedSize refills it, and writeTo uses the size to choose among heap-array, in-place NIO
 * and scratch-array output.
 */
package org.apache.pulsar.common.api.proto;

import java.nio.ByteBuffer;
import java.util.Objects;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public final class CommandTcClientConnectResponse implements LightProtoCodec.LightProtoMessage {
    private long requestId;

    private static final int _REQUEST_ID_FIELD_NUMBER = 1;

    private static final int _REQUEST_ID_TAG = 1 << 3 | 0;

    private static final int _REQUEST_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_REQUEST_ID_TAG);

    private static final int _REQUEST_ID_MASK = 1 << 0;

    public boolean hasRequestId() {
        return (_bitField0 & _REQUEST_ID_MASK) != 0;
    }

    public long getRequestId() {
        if (!((_bitField0 & _REQUEST_ID_MASK) != 0)) {
            return 0L;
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
        _cachedSize = -1;
        return this;
    }

    /**
     * An absent error reads as ServerError.valueOf(0), which the getter also returns.
     */
    private ServerError error = ServerError.valueOf(0);

    private static final int _ERROR_FIELD_NUMBER = 2;

    /**
     * Field 2 with varint wire type gives key 16.
     */
    private static final int _ERROR_TAG = 2 << 3 | 0;

    private static final int _ERROR_TAG_SIZE = LightProtoCodec.computeVarIntSize(_ERROR_TAG);

    private static final int _ERROR_MASK = 1 << 1;

    public boolean hasError() {
        return (_bitField0 & _ERROR_MASK) != 0;
    }

    public ServerError getError() {
        if (!((_bitField0 & _ERROR_MASK) != 0)) {
            return ServerError.valueOf(0);
        }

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
        _cachedSize = -1;
        return this;
    }

    /**
     * Stays null after parsing until the text is decoded from _parsedBuffer.
     */
    private String message;

    /**
     * Offset of the text bytes in _parsedBuffer, or -1 when the text is held only in message.
     */
    private int _messageBufferIdx = -1;

    /**
     * UTF-8 byte length of the text. It serves as the length prefix and for sizing, whether the
     * text came from a buffer or a setter.
     */
    private int _messageBufferLen = -1;

    private static final int _MESSAGE_FIELD_NUMBER = 3;

    /**
     * Wire type 2 marks a length-delimited field, so field 3 gets key 26, followed by a varint
     * byte count.
     */
    private static final int _MESSAGE_TAG = 3 << 3 | 2;

    private static final int _MESSAGE_TAG_SIZE = LightProtoCodec.computeVarIntSize(_MESSAGE_TAG);

    private static final int _MESSAGE_MASK = 1 << 2;

    public boolean hasMessage() {
        return (_bitField0 & _MESSAGE_MASK) != 0;
    }

    public String getMessage() {
        if (!((_bitField0 & _MESSAGE_MASK) != 0)) {
            // An absent message reads as the empty string.
            return "";
        }

        if (message == null) {
            // The text is decoded once; the String is then reused until the next parse or set.
            message = LightProtoCodec.readString(_parsedBuffer, _messageBufferIdx, _messageBufferLen);
        }
        return message;
    }

    public CommandTcClientConnectResponse setMessage(String message) {
        this.message = message;
        _bitField0 |= _MESSAGE_MASK;
        // Resetting the offset makes the writers encode this String instead of copying old bytes
        // from the parsed buffer.
        _messageBufferIdx = -1;
        _messageBufferLen = LightProtoCodec.computeStringUTF8Size(message);
        _cachedSize = -1;
        return this;
    }

    public CommandTcClientConnectResponse clearMessage() {
        _bitField0 &= ~_MESSAGE_MASK;
        _cachedSize = -1;
        return this;
    }

    private int _bitField0;

    /**
     * Only requestId is required; error and message may be absent.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = _REQUEST_ID_MASK;

    @Override
    public int writeTo(ByteBuf _b) {
        final int _serializedSize = getSerializedSize();
        if (_b.hasArray() || _serializedSize > 512 && _b.nioBufferCount() == 1) {
            _b.ensureWritable(_serializedSize);
        }
        if (_b.hasArray()) {
            final int _writeIdx = _b.writerIndex();
            _writeTo(_b.array(), _b.arrayOffset() + _writeIdx);
            _b.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512 && _b.nioBufferCount() == 1) {
            final int _writeIdx = _b.writerIndex();
            final ByteBuffer _nb = _b.internalNioBuffer(_writeIdx, _serializedSize);
            _writeTo(_nb, _nb.position());
            _b.writerIndex(_writeIdx + _serializedSize);
        } else {
            final byte[] _s = LightProtoCodec.scratchFor(_scratch, _serializedSize);
            // keep the scratch array for reuse unless it is too large
            if (_s.length <= 1048576) {
                _scratch = _s;
            }
            _writeTo(_s, 0);
            _b.writeBytes(_s, 0, _serializedSize);
        }
        return _serializedSize;
    }

    @Override
    public int _writeTo(final byte[] _a, int _i) {
        checkRequiredFields();
        _i = LightProtoCodec.writeRawByte(_a, _i, _REQUEST_ID_TAG);
        _i = LightProtoCodec.writeRawVarInt64(_a, _i, requestId);
        if (hasError()) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _ERROR_TAG);
            // The error is written as the number returned by getValue.
            _i = LightProtoCodec.writeRawVarInt(_a, _i, error.getValue());
        }
        if (hasMessage()) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _MESSAGE_TAG);
            // The length prefix comes from _messageBufferLen, set at parse or setMessage time, so
            // it matches the byte count written next.
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _messageBufferLen);
            // -1 means the text came from setMessage or materialize and must be UTF-8 encoded;
            // otherwise the original bytes are copied from the parsed buffer without decoding.
            if (_messageBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_a, _i, message, _messageBufferLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _messageBufferIdx, _a, _i, _messageBufferLen);
            }
        }
        return _i;
    }

    public int _writeTo(final ByteBuffer _nb, int _i) {
        checkRequiredFields();
        _i = LightProtoCodec.writeRawByte(_nb, _i, _REQUEST_ID_TAG);
        _i = LightProtoCodec.writeRawVarInt64(_nb, _i, requestId);
        if (hasError()) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _ERROR_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, error.getValue());
        }
        if (hasMessage()) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _MESSAGE_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _messageBufferLen);
            if (_messageBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_nb, _i, message, _messageBufferLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _messageBufferIdx, _nb, _i, _messageBufferLen);
            }
        }
        return _i;
    }

    private int _cachedSize;

    @Override
    public int getSerializedSize() {
        if (_cachedSize < -1) {
            return _cachedSize & 0x7FFFFFFF;
        }
        int _size = 0;
        _size += _REQUEST_ID_TAG_SIZE;

        _size += LightProtoCodec.computeVarInt64Size(requestId);

        if (hasError()) {
            _size += _ERROR_TAG_SIZE;

            _size += LightProtoCodec.computeVarIntSize(error.getValue());
        }
        // Example: requestId 300 costs 1 key byte plus 2 varint bytes, and the message "hi" costs
        // 1 key byte, 1 length byte and 2 text bytes, 7 bytes in total when no error is set.
        if (hasMessage()) {
            _size += _MESSAGE_TAG_SIZE;

            _size += LightProtoCodec.computeVarIntSize(_messageBufferLen);

            _size += _messageBufferLen;
        }

        _cachedSize = _size | 0x80000000;
        return _size;
    }

    public int _sizeForWrite() {
        if (_cachedSize < -1) {
            return _cachedSize & 0x7FFFFFFF;
        }
        return getSerializedSize();
    }

    @Override
    public void parseFrom(final ByteBuf _buffer, final int _size) {
        clear();
        final int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            final int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
                case _REQUEST_ID_TAG -> {
                    _bitField0 |= _REQUEST_ID_MASK;
                    requestId = LightProtoCodec.readVarInt64(_buffer);
                }
                case _ERROR_TAG -> {
                    // A number that ServerError.valueOf does not map yields null. The error then
                    // stays absent and counts as unknown content, so the input length is not
                    // cached.
                    final ServerError _error = ServerError.valueOf(LightProtoCodec.readVarInt(_buffer));
                    if (_error != null) {
                        _bitField0 |= _ERROR_MASK;
                        error = _error;
                    } else {
                        _hasUnknownFields = true;
                    }
                }
                case _MESSAGE_TAG -> {
                    _bitField0 |= _MESSAGE_MASK;
                    // Drops any String left from an earlier parse, so getMessage decodes from the
                    // new position.
                    message = null;

                    _messageBufferLen = LightProtoCodec.readVarInt(_buffer);
                    _messageBufferIdx = _buffer.readerIndex();
                    // Only the position is recorded; the text bytes are skipped, not decoded.
                    _buffer.skipBytes(_messageBufferLen);
                }
                default -> {
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                }
            }
        }
        if (_buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }
        checkRequiredFields();
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        // The lazily held text is read from this buffer later, so its bytes must stay unchanged
        // until materialize or getMessage has decoded them.
        _parsedBuffer = _buffer;
    }

    public boolean _isSizeCached() {
        return _cachedSize != -1;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    public CommandTcClientConnectResponse clear() {
        // The release path is taken only when the size is above 65536 both as an unsigned number
        // and with the top bit removed. A cached marked size of 70000 passes; a parsed size of
        // 1000 takes the plain path.
        if (Integer.compareUnsigned(_cachedSize, 65536) > 0 && (_cachedSize & 0x7FFFFFFF) > 65536) {
            return _clearAndRelease();
        }
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public CommandTcClientConnectResponse _clearAndRelease() {
        // Also drops the decoded String, unlike the plain path in clear.
        message = null;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public CommandTcClientConnectResponse copyFrom(CommandTcClientConnectResponse _other) {
        // Fields absent in _other are kept, so this merges rather than replaces.
        _cachedSize = -1;
        if (_other.hasRequestId()) {
            setRequestId(_other.requestId);
        }
        if (_other.hasError()) {
            setError(_other.error);
        }
        if (_other.hasMessage()) {
            // getMessage decodes _other's text if needed, so this copy holds a String instead of
            // pointing into _other's buffer.
            setMessage(_other.getMessage());
        }
        return this;
    }

    private static final int _PRESENCE_CMP_MASK0 = _REQUEST_ID_MASK | _ERROR_MASK | _MESSAGE_MASK;

    private byte[] _scratch;

    private ByteBuf _parsedBuffer;

    @Override
    public void materialize() {
        // Decoding here and setting the offset to -1 lets later writes encode from the String, so
        // the buffer reference below can be dropped without losing the text.
        if ((_bitField0 & _MESSAGE_MASK) != 0 && _messageBufferIdx >= 0) {
            message = LightProtoCodec.readString(_parsedBuffer, _messageBufferIdx, _messageBufferLen);
            _messageBufferIdx = -1;
        }
        _parsedBuffer = null;
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (!(_o instanceof CommandTcClientConnectResponse _other)) return false;
        if ((_bitField0 & _PRESENCE_CMP_MASK0) != (_other._bitField0 & _PRESENCE_CMP_MASK0)) return false;
        if (hasRequestId() && requestId != _other.requestId) return false;
        // Error values are compared with !=, by reference.
        if (hasError() && error != _other.error) return false;
        // Both sides go through getMessage, so a parsed message and one built with setMessage
        // compare by text, not by buffer position.
        if (hasMessage() && !Objects.equals(getMessage(), _other.getMessage())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int _h = 0;
        _h = 31 * _h + (_bitField0 & _PRESENCE_CMP_MASK0);
        if (hasRequestId()) _h = 31 * _h + Long.hashCode(requestId);
        // Hashes the error's numeric value from getValue.
        if (hasError()) _h = 31 * _h + error.getValue();
        if (hasMessage()) _h = 31 * _h + Objects.hashCode(getMessage());
        return _h;
    }

    public byte[] toByteArray() {
        byte[] bytes = new byte[getSerializedSize()];
        _writeTo(bytes, 0);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] data) {
        // The wrapped buffer shares the caller's array without copying, and the whole array is
        // parsed as one message.
        ByteBuf buf = Unpooled.wrappedBuffer(data);
        parseFrom(buf, buf.readableBytes());
    }
}
