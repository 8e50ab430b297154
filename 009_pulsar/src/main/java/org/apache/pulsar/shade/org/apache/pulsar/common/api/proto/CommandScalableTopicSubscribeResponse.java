/*
 * Encodes and decodes the reply to a scalable-topic subscribe request in protobuf wire format. The
 * reply holds a required request id, plus an optional error enum, error text and nested
 * ScalableConsumerAssignment. Setters flip presence bits in _bitField0 and reset the cached size,
 * and getSerializedSize computes the length that writeTo and the length prefixes depend on.
 * parseFrom keeps the error text as an offset into the parsed buffer and decodes it only on
 * demand, so that buffer stays referenced until materialize() or clear() drops it.
 */
package org.apache.pulsar.common.api.proto;

import java.nio.ByteBuffer;
import java.util.Objects;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public final class CommandScalableTopicSubscribeResponse
        implements LightProtoCodec.LightProtoMessage {
    public boolean hasRequestId() {
        return (_bitField0 & _REQUEST_ID_MASK) != 0;
    }

    private static final int _REQUEST_ID_FIELD_NUMBER = 1;
    /**
     * Tag 8 is (1 << 3) | 0: field number 1 with wire type 0, a varint.
     */
    private static final int _REQUEST_ID_TAG = 8;
    private static final int _REQUEST_ID_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_REQUEST_ID_TAG);

    /**
     * This is also the only bit in _REQUIRED_FIELDS_MASK0, so serializing, or finishing a parse,
     * without a request id throws.
     */
    private static final int _REQUEST_ID_MASK = 1 << 0;

    private long requestId;

    public long getRequestId() {
        // An absent id reads as 0 even when clearRequestId() has left an old value in the field.
        if ((_bitField0 & _REQUEST_ID_MASK) == 0) {
            return 0L;
        }
        return this.requestId;
    }

    public CommandScalableTopicSubscribeResponse setRequestId(long value) {
        this.requestId = value;
        _bitField0 |= _REQUEST_ID_MASK;
        // Resetting to -1 forces the next getSerializedSize to recompute; every setter and clearer
        // does this.
        this._cachedSize = -1;
        return this;
    }

    public CommandScalableTopicSubscribeResponse clearRequestId() {
        _bitField0 &= ~_REQUEST_ID_MASK;
        this._cachedSize = -1;
        return this;
    }

    public boolean hasError() {
        return (_bitField0 & _ERROR_MASK) != 0;
    }

    private static final int _ERROR_FIELD_NUMBER = 2;
    /**
     * Tag 16 is (2 << 3) | 0; the enum is written as its numeric value in a varint.
     */
    private static final int _ERROR_TAG = 16;
    private static final int _ERROR_TAG_SIZE = LightProtoCodec.computeVarIntSize(_ERROR_TAG);

    private static final int _ERROR_MASK = 1 << 1;

    private ServerError error = ServerError.valueOf(0);

    public ServerError getError() {
        if ((_bitField0 & _ERROR_MASK) == 0) {
            return ServerError.valueOf(0);
        }
        return this.error;
    }

    public CommandScalableTopicSubscribeResponse setError(ServerError value) {
        this.error = value;
        _bitField0 |= _ERROR_MASK;
        this._cachedSize = -1;
        return this;
    }

    public CommandScalableTopicSubscribeResponse clearError() {
        _bitField0 &= ~_ERROR_MASK;
        this._cachedSize = -1;
        return this;
    }

    public boolean hasMessage() {
        return (_bitField0 & _MESSAGE_MASK) != 0;
    }

    /**
     * Offset and length of the UTF-8 text inside _parsedBuffer after a parse. An index of -1 means
     * the text lives in message and is encoded on write; the length is kept either way because
     * size computation needs it.
     */
    private int _messageBufferIdx = -1;
    private int _messageBufferLen = -1;

    private static final int _MESSAGE_FIELD_NUMBER = 3;
    /**
     * Tag 26 is (3 << 3) | 2, a length-delimited field.
     */
    private static final int _MESSAGE_TAG = 26;
    private static final int _MESSAGE_TAG_SIZE = LightProtoCodec.computeVarIntSize(_MESSAGE_TAG);

    private static final int _MESSAGE_MASK = 1 << 2;

    private String message;

    public String getMessage() {
        if ((_bitField0 & _MESSAGE_MASK) == 0) {
            return "";
        }
        // Decodes from the parsed buffer on first access and caches the String, so later calls
        // skip decoding.
        if (this.message == null) {
            this.message =
                    LightProtoCodec.readString(_parsedBuffer, _messageBufferIdx, _messageBufferLen);
        }
        return this.message;
    }

    public CommandScalableTopicSubscribeResponse setMessage(String value) {
        this.message = value;
        _bitField0 |= _MESSAGE_MASK;
        _messageBufferIdx = -1;
        // Measuring the UTF-8 length now lets getSerializedSize avoid re-encoding. An index of -1
        // sends _writeTo to encode from the String instead of copying parsed bytes.
        _messageBufferLen = LightProtoCodec.computeStringUTF8Size(value);
        this._cachedSize = -1;
        return this;
    }

    public CommandScalableTopicSubscribeResponse clearMessage() {
        _bitField0 &= ~_MESSAGE_MASK;
        this._cachedSize = -1;
        return this;
    }

    public boolean hasAssignment() {
        return (_bitField0 & _ASSIGNMENT_MASK) != 0;
    }

    private static final int _ASSIGNMENT_FIELD_NUMBER = 4;
    private static final int _ASSIGNMENT_TAG = 34;
    private static final int _ASSIGNMENT_TAG_SIZE = LightProtoCodec.computeVarIntSize(_ASSIGNMENT_TAG);

    private static final int _ASSIGNMENT_MASK = 1 << 3;

    private ScalableConsumerAssignment assignment;

    /**
     * Creates an empty nested message on first call without setting the presence bit, so reading
     * alone never makes the field present.
     */
    public ScalableConsumerAssignment getAssignment() {
        if (assignment == null) {
            assignment = new ScalableConsumerAssignment();
        }
        return this.assignment;
    }

    /**
     * Marks the field present and returns the nested object to be filled in place; an existing
     * instance is reused.
     */
    public ScalableConsumerAssignment setAssignment() {
        if (assignment == null) {
            this.assignment = new ScalableConsumerAssignment();
        }
        _bitField0 |= _ASSIGNMENT_MASK;
        this._cachedSize = -1;
        return assignment;
    }

    public CommandScalableTopicSubscribeResponse clearAssignment() {
        if (hasAssignment()) {
            this.assignment.clear();
        }
        _bitField0 &= ~_ASSIGNMENT_MASK;
        this._cachedSize = -1;
        return this;
    }

    private int _bitField0;
    /**
     * Only bit 0, the request id, is required; _PRESENCE_CMP_MASK0 covers all four presence bits
     * for equals and hashCode.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = 0b1;
    private static final int _PRESENCE_CMP_MASK0 = 0b1111;
    /**
     * -1 means unknown. A value below -1 is a size from getSerializedSize with the top bit set,
     * and a non-negative value is the length recorded by a parse that met no unknown fields.
     */
    private int _cachedSize;

    private byte[] _scratch;

    private ByteBuf _parsedBuffer;

    public int writeTo(ByteBuf _b) {
        final int _serializedSize = getSerializedSize();
        // Heap buffers, and direct buffers with one NIO component and more than 512 bytes to
        // write, are written at raw positions, so capacity is grown first.
        if (_b.hasArray() || _serializedSize > 512
                && _b.nioBufferCount() == 1) {
            _b.ensureWritable(_serializedSize);
        }
        if (_b.hasArray()) {
            final int _writeIdx = _b.writerIndex();
            _writeTo(_b.array(), _b.arrayOffset() + _writeIdx);
            _b.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512
                && _b.nioBufferCount() == 1) {
            final int _writeIdx = _b.writerIndex();
            final ByteBuffer _nb = _b.internalNioBuffer(_writeIdx, _serializedSize);
            _writeTo(_nb, _nb.position());
            _b.writerIndex(_writeIdx + _serializedSize);
        } else {
            // Other buffers receive the bytes through a reusable scratch array. Arrays over
            // 1048576 bytes are used once and not kept, so one large message does not hold memory
            // afterwards.
            final byte[] _s = LightProtoCodec.scratchFor(_scratch, _serializedSize);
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
        // Written without a presence test because checkRequiredFields has just confirmed the id is
        // set.
        _i = LightProtoCodec.writeRawByte(_a, _i, _REQUEST_ID_TAG);
        _i = LightProtoCodec.writeRawVarInt64(_a, _i, this.requestId);
        if (hasError()) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _ERROR_TAG);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, this.error.getValue());
        }
        if (hasMessage()) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _MESSAGE_TAG);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _messageBufferLen);
            // Index -1 means the text came from setMessage or materialize and is encoded from the
            // String; otherwise the original bytes are copied from the parsed buffer.
            if (_messageBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_a, _i, this.message, _messageBufferLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _messageBufferIdx, _a, _i,
                        _messageBufferLen);
            }
        }
        if (hasAssignment()) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _ASSIGNMENT_TAG);
            // The length prefix reuses the nested size cached by the earlier getSerializedSize and
            // recomputes only when none is cached.
            _i = LightProtoCodec.writeRawVarInt(_a, _i, assignment._sizeForWrite());
            _i = assignment._writeTo(_a, _i);
        }
        return _i;
    }

    public int _writeTo(final ByteBuffer _nb, int _i) {
        checkRequiredFields();
        _i = LightProtoCodec.writeRawByte(_nb, _i, _REQUEST_ID_TAG);
        _i = LightProtoCodec.writeRawVarInt64(_nb, _i, this.requestId);
        if (hasError()) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _ERROR_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, this.error.getValue());
        }
        if (hasMessage()) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _MESSAGE_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _messageBufferLen);
            if (_messageBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_nb, _i, this.message, _messageBufferLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _messageBufferIdx, _nb, _i,
                        _messageBufferLen);
            }
        }
        if (hasAssignment()) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _ASSIGNMENT_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, assignment._sizeForWrite());
            _i = assignment._writeTo(_nb, _i);
        }
        return _i;
    }

    @Override
    public int getSerializedSize() {
        // A cached value below -1 holds the size in its low 31 bits; for example 0x80000010 yields
        // 16.
        if (_cachedSize < -1) {
            return _cachedSize & 0x7fffffff;
        }
        int _size = 0;
        _size += _REQUEST_ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(this.requestId);
        if (hasError()) {
            _size += _ERROR_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(this.error.getValue());
        }
        if (hasMessage()) {
            // For a 5-byte UTF-8 text this adds 1 tag byte, 1 length byte and 5 data bytes, 7 in
            // total.
            _size += _MESSAGE_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_messageBufferLen);
            _size += _messageBufferLen;
        }
        if (hasAssignment()) {
            _size += LightProtoCodec.computeVarIntSize(_ASSIGNMENT_TAG);
            final int MsgsizeAssignment = assignment.getSerializedSize();
            _size += LightProtoCodec.computeVarIntSize(MsgsizeAssignment) + MsgsizeAssignment;
        }
        // The top bit makes the stored value negative and below -1, which sets it apart from the
        // -1 marker and from a parsed size.
        this._cachedSize = (_size | 0x80000000);
        return _size;
    }

    public int _sizeForWrite() {
        if (_cachedSize < -1) {
            return _cachedSize & 0x7fffffff;
        }
        return getSerializedSize();
    }

    @Override
    public void parseFrom(final ByteBuf _buffer, final int _size) {
        // Clearing first means fields missing from the input do not keep earlier values.
        this.clear();
        final int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            final int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
                case _REQUEST_ID_TAG:
                    this._bitField0 |= _REQUEST_ID_MASK;
                    this.requestId = LightProtoCodec.readVarInt64(_buffer);
                    break;
                case _ERROR_TAG:
                    final ServerError _error =
                            ServerError.valueOf(
                                    LightProtoCodec.readVarInt(_buffer));
                    // An enum number not known to ServerError yields null. The field then stays
                    // absent and the message is flagged as having unknown content.
                    if (_error != null) {
                        this._bitField0 |= _ERROR_MASK;
                        this.error = _error;
                    } else {
                        _hasUnknownFields = true;
                    }
                    break;
                case _MESSAGE_TAG:
                    this._bitField0 |= _MESSAGE_MASK;
                    // The text is not decoded here. Its offset and length are recorded and the
                    // bytes are skipped, and getMessage decodes them later from _parsedBuffer.
                    this.message = null;
                    _messageBufferLen = LightProtoCodec.readVarInt(_buffer);
                    _messageBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_messageBufferLen);
                    break;
                case _ASSIGNMENT_TAG:
                    this._bitField0 |= _ASSIGNMENT_MASK;
                    final int assignmentSize = LightProtoCodec.readVarInt(_buffer);
                    final ScalableConsumerAssignment _assignmentMsg =
                            setAssignment();
                    _assignmentMsg.parseFrom(_buffer, assignmentSize);
                    // A nested parse that did not cache its size met unknown fields, so this
                    // message is flagged the same way.
                    if (!_assignmentMsg._isSizeCached()) {
                        _hasUnknownFields = true;
                    }
                    break;
                default:
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
            }
        }
        // The reader passed _endIdx, so a field ran beyond the declared size.
        if (_buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }
        checkRequiredFields();
        // The parsed size is recorded only when nothing was skipped or dropped, because
        // re-serializing would otherwise produce fewer bytes than were read.
        if (!_hasUnknownFields) {
            this._cachedSize = _size;
        }
        // The buffer is kept so the text can be decoded or copied later, and its bytes must stay
        // unchanged until materialize() or clear() runs.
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

    public CommandScalableTopicSubscribeResponse clear() {
        // A cached size above 65536, in either encoding, takes the release path, which also drops
        // the String. A cached 70000 qualifies; 100 does not.
        if (Integer.compareUnsigned(_cachedSize, 65536) > 0
                && (_cachedSize & 0x7fffffff) > 65536) {
            return _clearAndRelease();
        }
        // Smaller messages keep the nested instance and the String object for reuse; only presence
        // and cache state are reset.
        if (hasAssignment()) {
            this.assignment.clear();
        }
        _parsedBuffer = null;
        this._cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public CommandScalableTopicSubscribeResponse _clearAndRelease() {
        this.message = null;
        if (hasAssignment()) {
            this.assignment._clearAndRelease();
        }
        _parsedBuffer = null;
        this._cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public CommandScalableTopicSubscribeResponse copyFrom(
            final CommandScalableTopicSubscribeResponse _other) {
        // Only fields present in _other are copied, and fields absent there keep this object's
        // current values.
        this._cachedSize = -1;
        if (_other.hasRequestId()) {
            setRequestId(_other.requestId);
        }
        if (_other.hasError()) {
            setError(_other.error);
        }
        if (_other.hasMessage()) {
            // getMessage() decodes text still held as buffer offsets before it is copied.
            setMessage(_other.getMessage());
        }
        if (_other.hasAssignment()) {
            setAssignment().copyFrom(_other.assignment);
        }
        return this;
    }

    @Override
    public void materialize() {
        // Decodes text still held as an offset, then sets the index to -1 so that writes encode
        // from the String once the buffer is dropped.
        if ((_bitField0 & _MESSAGE_MASK) != 0 && _messageBufferIdx >= 0) {
            this.message =
                    LightProtoCodec.readString(_parsedBuffer, _messageBufferIdx, _messageBufferLen);
            _messageBufferIdx = -1;
        }
        if (hasAssignment()) {
            this.assignment.materialize();
        }
        _parsedBuffer = null;
    }

    @Override
    public boolean equals(final Object _o) {
        if (this == _o) {
            return true;
        }
        if (!(_o instanceof final CommandScalableTopicSubscribeResponse _other)) {
            return false;
        }
        // Presence bits must match before any values are compared, and leftover values of absent
        // fields are ignored.
        if ((_bitField0 & _PRESENCE_CMP_MASK0) != (_other._bitField0 & _PRESENCE_CMP_MASK0)) {
            return false;
        }
        if (hasRequestId() && this.requestId != _other.requestId) {
            return false;
        }
        if (hasError() && this.error != _other.error) {
            return false;
        }
        if (hasMessage() && !Objects.equals(this.getMessage(), _other.getMessage())) {
            return false;
        }
        if (hasAssignment() && !this.assignment.equals(_other.assignment)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _h = 0;
        // Mixes in the presence bits and then only the present values, matching what equals
        // compares.
        _h = 31 * _h + (_bitField0 & _PRESENCE_CMP_MASK0);
        if (hasRequestId()) {
            _h = 31 * _h + Long.hashCode(this.requestId);
        }
        if (hasError()) {
            _h = 31 * _h + this.error.getValue();
        }
        if (hasMessage()) {
            _h = 31 * _h + Objects.hashCode(this.getMessage());
        }
        if (hasAssignment()) {
            _h = 31 * _h + this.assignment.hashCode();
        }
        return _h;
    }

    public byte[] toByteArray() {
        final byte[] bytes = new byte[getSerializedSize()];
        _writeTo(bytes, 0);
        return bytes;
    }

    public void parseFrom(final byte[] bytes) {
        // Wraps the array without copying and parses all of it, so the array then backs
        // _parsedBuffer.
        final ByteBuf buffer = Unpooled.wrappedBuffer(bytes);
        parseFrom(buffer, buffer.readableBytes());
    }
}
