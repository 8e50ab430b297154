/*
 * Holds an error reply made of a request id, a server error code and a text message, and converts
 * it to and from protobuf wire format. Presence of each field is tracked as one bit in a shared
 * bit field, and all three fields are required, so both writing and parsing throw when any bit is
 * missing. Parsing keeps a reference to the source buffer and records only the message's offset
 * and length. The string is decoded on the first getMessage or on materialize, so that buffer has
 * to stay readable until then. The serialized size is cached and reset by every setter and clear,
 * and writeTo uses it to choose between writing into a heap array, into an NIO buffer or through a
 * scratch array.
 */
package org.apache.pulsar.common.api.proto;

import java.nio.ByteBuffer;
import java.util.Objects;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public final class CommandError implements LightProtoCodec.LightProtoMessage {
    // required uint64 request_id
    private long requestId;
    public boolean hasRequestId() {
        return (_bitField0 & _REQUEST_ID_MASK) != 0;
    }
    public long getRequestId() {
        // Returns 0 when the bit is unset even if requestId still holds an old value, because
        // clearRequestId only drops the bit.
        if ((_bitField0 & _REQUEST_ID_MASK) == 0) {
            return 0L;
        }
        return requestId;
    }
    public CommandError setRequestId(long requestId) {
        this.requestId = requestId;
        _bitField0 |= _REQUEST_ID_MASK;
        // Setting the cache to -1 marks it invalid, so the next getSerializedSize recomputes it.
        _cachedSize = -1;
        return this;
    }
    public CommandError clearRequestId() {
        _bitField0 &= ~_REQUEST_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    private static final int _REQUEST_ID_FIELD_NUMBER = 1;
    /**
     * The tag is the field number shifted left by three, joined with wire type 0 (varint): 1 << 3
     * = 0x8.
     */
    private static final int _REQUEST_ID_TAG = 0x8;
    private static final int _REQUEST_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_REQUEST_ID_TAG);
    private static final int _REQUEST_ID_MASK = 0x1;

    // required .org.apache.pulsar.proto.ServerError error
    private ServerError error = ServerError.valueOf(0);
    public boolean hasError() {
        return (_bitField0 & _ERROR_MASK) != 0;
    }
    public ServerError getError() {
        if ((_bitField0 & _ERROR_MASK) == 0) {
            return ServerError.valueOf(0);
        }
        return error;
    }
    public CommandError setError(ServerError error) {
        this.error = error;
        _bitField0 |= _ERROR_MASK;
        _cachedSize = -1;
        return this;
    }
    public CommandError clearError() {
        _bitField0 &= ~_ERROR_MASK;
        _cachedSize = -1;
        return this;
    }

    private static final int _ERROR_FIELD_NUMBER = 2;
    /**
     * Field 2 with varint wire type gives 2 << 3 = 0x10.
     */
    private static final int _ERROR_TAG = 0x10;
    private static final int _ERROR_TAG_SIZE = LightProtoCodec.computeVarIntSize(_ERROR_TAG);
    private static final int _ERROR_MASK = 0x2;

    // required string message
    private String message;
    /**
     * An index of -1 means the text lives in message rather than in _parsedBuffer; the length
     * holds the UTF-8 byte count in both cases.
     */
    private int _messageBufferIdx = -1;
    private int _messageBufferLen = -1;

    public boolean hasMessage() {
        return (_bitField0 & _MESSAGE_MASK) != 0;
    }
    public String getMessage() {
        if ((_bitField0 & _MESSAGE_MASK) == 0) {
            return "";
        }
        // A null string with the bit set means the bytes are still in _parsedBuffer, so they are
        // decoded once here and kept.
        if (message == null) {
            message = LightProtoCodec.readString(_parsedBuffer, _messageBufferIdx, _messageBufferLen);
        }
        return message;
    }
    public CommandError setMessage(String message) {
        this.message = message;
        _bitField0 |= _MESSAGE_MASK;
        _messageBufferIdx = -1;
        // The UTF-8 length is computed once here, so sizing and writing need not encode the string
        // again; the -1 index makes the writers encode the string instead of copying parsed bytes.
        _messageBufferLen = LightProtoCodec.computeStringUTF8Size(message);
        _cachedSize = -1;
        return this;
    }
    public CommandError clearMessage() {
        _bitField0 &= ~_MESSAGE_MASK;
        _cachedSize = -1;
        return this;
    }

    private static final int _MESSAGE_FIELD_NUMBER = 3;
    /**
     * Field 3 with length-delimited wire type 2 gives 3 << 3 | 2 = 0x1A.
     */
    private static final int _MESSAGE_TAG = 0x1A;
    private static final int _MESSAGE_TAG_SIZE = LightProtoCodec.computeVarIntSize(_MESSAGE_TAG);
    private static final int _MESSAGE_MASK = 0x4;

    /**
     * Presence bits are 0x1 for the request id, 0x2 for the error and 0x4 for the message.
     */
    private int _bitField0;

    /**
     * A value of -1 means no size is known, and values below -1 hold a computed size with the high
     * bit set. A non-negative value is the byte count stored by parseFrom.
     */
    private int _cachedSize;
    /**
     * Reusable intermediate array for the fallback path of writeTo.
     */
    private byte[] _scratch;

    // Private internal fields
    private static final int _REQUIRED_FIELDS_MASK0 = 0x7;
    /**
     * Used by equals and hashCode so that only set fields are compared.
     */
    private static final int _PRESENCE_CMP_MASK0 = 0x7;

    /**
     * Buffer from the last parse; message bytes are read or copied from it lazily, so it must not
     * be released or overwritten while it is referenced here.
     */
    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf _b) {
        // Computed once and used both to reserve space and to advance the writer index afterwards.
        int _size = getSerializedSize();
        if (_b.hasArray() || (_size > 512 && _b.nioBufferCount() == 1)) {
            // Reserve space when writing directly into the buffer's memory
            _b.ensureWritable(_size);
        }

        if (_b.hasArray()) {
            int _writeIdx = _b.writerIndex();
            // arrayOffset is added because a heap buffer can be a slice of a larger backing array.
            _writeTo(_b.array(), _b.arrayOffset() + _writeIdx);
            // _writeTo writes by index and does not move the writer index, so it is advanced here
            // by the exact size.
            _b.writerIndex(_writeIdx + _size);
        } else if (_size > 512 && _b.nioBufferCount() == 1) {
            int _writeIdx = _b.writerIndex();
            ByteBuffer nioBuffer = _b.internalNioBuffer(_writeIdx, _size);
            _writeTo(nioBuffer, nioBuffer.position());
            _b.writerIndex(_writeIdx + _size);
        } else {
            // Use intermediate buffer
            byte[] _buffer = LightProtoCodec.scratchFor(_scratch, _size);
            // The 1 MiB cap keeps one huge message from pinning a large scratch array for the
            // object's lifetime.
            if (_buffer.length <= 1024 * 1024) {
                // Save the buffer for later use only if it's not too big
                _scratch = _buffer;
            }

            _writeTo(_buffer, 0);
            _b.writeBytes(_buffer, 0, _size);
        }

        return _size;
    }

    @Override
    public int _writeTo(byte[] _b, int _writeIdx) {
        // Throws IllegalStateException before any byte is written if a required field is unset.
        checkRequiredFields();

        // required uint64 request_id = 1;
        _writeIdx = LightProtoCodec.writeRawByte(_b, _writeIdx, 0x8);
        // Written as an unsigned varint, so a negative long takes 10 bytes.
        _writeIdx = LightProtoCodec.writeRawVarInt64(_b, _writeIdx, requestId);

        // required .org.apache.pulsar.proto.ServerError error = 2;
        _writeIdx = LightProtoCodec.writeRawByte(_b, _writeIdx, 0x10);
        _writeIdx = LightProtoCodec.writeRawVarInt(_b, _writeIdx, error.getValue());

        // required string message = 3;
        _writeIdx = LightProtoCodec.writeRawByte(_b, _writeIdx, 0x1a);
        _writeIdx = LightProtoCodec.writeRawVarInt(_b, _writeIdx, _messageBufferLen);
        // An index of -1 means the string was set or materialized and must be encoded; otherwise
        // the raw parsed bytes are copied without decoding.
        if (_messageBufferIdx == -1) {
            _writeIdx = LightProtoCodec.writeRawString(_b, _writeIdx, message, _messageBufferLen);
        } else {
            _writeIdx = LightProtoCodec.copyRawBytes(_parsedBuffer, _messageBufferIdx, _b, _writeIdx,
                    _messageBufferLen);
        }

        return _writeIdx;
    }

    /**
     * Mirrors the array variant field for field; the two must stay in step with getSerializedSize.
     */
    public int _writeTo(ByteBuffer _b, int _writeIdx) {
        checkRequiredFields();

        // required uint64 request_id = 1;
        _writeIdx = LightProtoCodec.writeRawByte(_b, _writeIdx, 0x8);
        _writeIdx = LightProtoCodec.writeRawVarInt64(_b, _writeIdx, requestId);

        // required .org.apache.pulsar.proto.ServerError error = 2;
        _writeIdx = LightProtoCodec.writeRawByte(_b, _writeIdx, 0x10);
        _writeIdx = LightProtoCodec.writeRawVarInt(_b, _writeIdx, error.getValue());

        // required string message = 3;
        _writeIdx = LightProtoCodec.writeRawByte(_b, _writeIdx, 0x1a);
        _writeIdx = LightProtoCodec.writeRawVarInt(_b, _writeIdx, _messageBufferLen);
        if (_messageBufferIdx == -1) {
            _writeIdx = LightProtoCodec.writeRawString(_b, _writeIdx, message, _messageBufferLen);
        } else {
            _writeIdx = LightProtoCodec.copyRawBytes(_parsedBuffer, _messageBufferIdx, _b, _writeIdx,
                    _messageBufferLen);
        }

        return _writeIdx;
    }

    @Override
    public int getSerializedSize() {
        // Only a computed size is returned here; the non-negative size stored by parseFrom fails
        // this test, so the size is recomputed.
        if (_cachedSize < -1) {
            // Cached value is present. High bit is always set in a valid cached value
            return _cachedSize & 0x7fff_ffff;
        }

        // Example: request id 300 (2-byte varint), an error whose value fits one byte and message
        // "oops" give 1+2 + 1+1 + 1+1+4 = 11 bytes.
        int _size = 0;

        // required uint64 request_id = 1;
        _size += _REQUEST_ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(requestId);

        // required .org.apache.pulsar.proto.ServerError error = 2;
        _size += _ERROR_TAG_SIZE;
        _size += LightProtoCodec.computeVarIntSize(error.getValue());

        // required string message = 3;
        _size += _MESSAGE_TAG_SIZE;
        _size += LightProtoCodec.computeVarIntSize(_messageBufferLen);
        _size += _messageBufferLen;

        // The high bit makes the stored value negative and below -1, keeping it apart from
        // "unknown" (-1); 11 is stored as 0x8000000B.
        _cachedSize = _size | 0x8000_0000; // set high bit
        return _size;
    }

    public int _sizeForWrite() {
        if (_cachedSize < -1) {
            // Cached value is present. High bit is always set in a valid cached value
            return _cachedSize & 0x7fff_ffff;
        }

        return getSerializedSize();
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        // Resets the presence bits so fields from an earlier parse do not survive.
        clear();
        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;

        while (_buffer.readerIndex() < _endIdx) {
            // The switch matches the whole tag including wire type, so a known field number with
            // another wire type goes to default and is skipped.
            int _tag = LightProtoCodec.readVarInt(_buffer);

            switch(_tag) {
                case _REQUEST_ID_TAG: {
                    _bitField0 |= _REQUEST_ID_MASK;
                    requestId = LightProtoCodec.readVarInt64(_buffer);
                    break;
                }

                case _ERROR_TAG: {
                    // Try to read enum. If the value is unknown, treat it as an unknown field
                    int v = LightProtoCodec.readVarInt(_buffer);
                    ServerError value = ServerError.valueOf(v);
                    // The number is consumed but the field stays unset, so checkRequiredFields
                    // throws unless a later error tag carries a known value.
                    if (value == null) {
                        _hasUnknownFields = true;
                        continue;
                    }

                    _bitField0 |= _ERROR_MASK;
                    error = value;
                    break;
                }

                case _MESSAGE_TAG: {
                    _bitField0 |= _MESSAGE_MASK;
                    // Drops any earlier decoded string so getMessage reads the new bytes; a
                    // repeated tag overrides the earlier one.
                    message = null;
                    _messageBufferLen = LightProtoCodec.readVarInt(_buffer);
                    _messageBufferIdx = _buffer.readerIndex();
                    // Bytes are skipped, not copied; they stay in the buffer for lazy decoding.
                    _buffer.skipBytes(_messageBufferLen);
                    break;
                }

                default: {
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                    break;
                }
            }
        }

        // A field whose declared length ran past the end of the message moves the reader index
        // beyond _endIdx.
        if (_buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }

        // Verify required fields
        checkRequiredFields();

        // Re-encoding drops unknown fields and would be shorter, so the parsed size is kept only
        // when none were seen.
        if (!_hasUnknownFields) {
            // When there are no unknown fields, remember the parsed message size
            _cachedSize = _size;
        }

        // Set only after the checks pass; if they throw, the buffer reference stays null from
        // clear.
        _parsedBuffer = _buffer;
    }

    public boolean _isSizeCached() {
        // True both for a computed size and for the size stored by parseFrom.
        return _cachedSize != -1;
    }

    private void checkRequiredFields() {
        // The masked bits must equal the full mask, so every required bit has to be set.
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _PRESENCE_CMP_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    public CommandError clear() {
        // To free memory eagerly on large messages, we rather reset the message to the default
        // state by deallocating all existing referenced buffers
        if (Integer.compareUnsigned(_cachedSize, 64 * 1024) > 0
                && ((_cachedSize & 0x7fff_ffff) > 64 * 1024)) {
            return _clearAndRelease();
        }
        // Old field values stay in place; the cleared presence bits make the getters ignore them.
        _parsedBuffer = null;
        _cachedSize = -1;

        _bitField0 = 0;
        return this;
    }

    public CommandError _clearAndRelease() {
        // Also drops the decoded string so its memory can be reclaimed.
        message = null;

        _parsedBuffer = null;
        _cachedSize = -1;

        _bitField0 = 0;
        return this;
    }

    public CommandError copyFrom(CommandError _other) {
        // Fields unset in _other keep whatever this object already holds.
        _cachedSize = -1;
        if (_other.hasRequestId()) {
            setRequestId(_other.requestId);
        }

        if (_other.hasError()) {
            setError(_other.error);
        }

        if (_other.hasMessage()) {
            // getMessage decodes _other's lazy bytes, so the copy does not depend on _other's
            // buffer.
            setMessage(_other.getMessage());
        }

        return this;
    }

    @Override
    public void materialize() {
        // Force materialization of all string fields
        if ((_bitField0 & _MESSAGE_MASK) != 0 && _messageBufferIdx >= 0) {
            // Materialize only if there is no cached String value
            message = LightProtoCodec.readString(_parsedBuffer, _messageBufferIdx, _messageBufferLen);
            // With the index at -1 the writers encode the string, so the parsed buffer is no
            // longer read.
            _messageBufferIdx = -1;
        }
        // All fields have been materialized, we don't need to hold on to the backing buffer anymore
        _parsedBuffer = null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommandError other)) {
            return false;
        }
        // Presence is compared first; unset fields are then skipped even if their stale values
        // differ.
        if ((_bitField0 & _PRESENCE_CMP_MASK0) != (other._bitField0 & _PRESENCE_CMP_MASK0)) {
            return false;
        }
        if (hasRequestId() && requestId != other.requestId) {
            return false;
        }
        if (hasError() && error != other.error) {
            return false;
        }
        // getMessage can decode lazily here, so equals needs the parsed buffers still readable.
        if (hasMessage() && !Objects.equals(getMessage(), other.getMessage())) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;

        // Includes the presence bits, matching what equals compares.
        hash = 31 * hash + (_bitField0 & _PRESENCE_CMP_MASK0);
        if (hasRequestId()) {
            hash = 31 * hash + Long.hashCode(requestId);
        }
        if (hasError()) {
            hash = 31 * hash + error.getValue();
        }
        if (hasMessage()) {
            hash = 31 * hash + Objects.hashCode(getMessage());
        }

        return hash;
    }

    public byte[] toByteArray() {
        // The array is sized exactly, and _writeTo fills it from index 0.
        byte[] a = new byte[getSerializedSize()];
        _writeTo(a, 0);
        return a;
    }

    @Override
    public void parseFrom(byte[] b) {
        // The array is wrapped, not copied, and is kept as the parsed buffer, so it must not
        // change before the message is read.
        ByteBuf _b = Unpooled.wrappedBuffer(b);
        parseFrom(_b, _b.readableBytes());
    }

}
