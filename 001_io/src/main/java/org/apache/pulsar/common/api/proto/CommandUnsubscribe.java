/*
 * Holds an unsubscribe command with required 64-bit consumer and request ids and an optional force
 * flag. It encodes and decodes the command in protobuf wire format through LightProtoCodec.
 * Presence of each field is tracked as a bit in _bitField0, and the encoded size is cached in
 * _cachedSize until a setter changes a value. Every field is a number or a boolean, so parsing
 * reads each value immediately and nothing depends on the source buffer afterwards.
 */
package org.apache.pulsar.common.api.proto;

import org.apache.pulsar.shade.io.netty.buffer.ByteBuf;
import org.apache.pulsar.shade.io.netty.buffer.Unpooled;

public final class CommandUnsubscribe implements LightProtoCodec.LightProtoMessage {
    private long consumerId;
    private static final int _CONSUMER_ID_FIELD_NUMBER = 1;
    private static final int _CONSUMER_ID_TAG = 8;
    private static final int _CONSUMER_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_CONSUMER_ID_TAG);
    /**
     * Mask derived from the field number: 1 << (1 - 1) = 1, matching the 0x1 tested by
     * hasConsumerId; request id gives 2 and force gives 4.
     */
    private static final int _CONSUMER_ID_MASK = 1 << (_CONSUMER_ID_FIELD_NUMBER - 1);

    public boolean hasConsumerId() {
        return (_bitField0 & 0x1) != 0;
    }

    /**
     * Throws when unset rather than returning the zero default.
     */
    public long getConsumerId() {
        if (!hasConsumerId()) {
            throw new IllegalStateException("Field 'consumer_id' is not set");
        }
        return consumerId;
    }
    public CommandUnsubscribe setConsumerId(long consumerId) {
        this.consumerId = consumerId;
        _bitField0 |= 0x1;
        _cachedSize = -1;
        return this;
    }
    
    public CommandUnsubscribe clearConsumerId() {
        _bitField0 &= ~0x1;
        this.consumerId = 0L;
        return this;
    }

    private long requestId;
    private static final int _REQUEST_ID_FIELD_NUMBER = 2;
    private static final int _REQUEST_ID_TAG = 16;
    private static final int _REQUEST_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_REQUEST_ID_TAG);
    private static final int _REQUEST_ID_MASK = 1 << (_REQUEST_ID_FIELD_NUMBER - 1);

    public boolean hasRequestId() {
        return (_bitField0 & 0x2) != 0;
    }

    public long getRequestId() {
        if (!hasRequestId()) {
            throw new IllegalStateException("Field 'request_id' is not set");
        }
        return requestId;
    }
    public CommandUnsubscribe setRequestId(long requestId) {
        this.requestId = requestId;
        _bitField0 |= 0x2;
        _cachedSize = -1;
        return this;
    }
    
    public CommandUnsubscribe clearRequestId() {
        _bitField0 &= ~0x2;
        this.requestId = 0L;
        return this;
    }

    /**
     * Defaults to false; isForce returns this default without checking presence.
     */
    private boolean force = false;
    private static final int _FORCE_FIELD_NUMBER = 3;
    private static final int _FORCE_TAG = 24;
    private static final int _FORCE_TAG_SIZE = LightProtoCodec.computeVarIntSize(_FORCE_TAG);
    private static final int _FORCE_MASK = 1 << (_FORCE_FIELD_NUMBER - 1);
    /**
     * A boolean is encoded as one value byte, so the field costs its one-byte tag (24 = 3 << 3 |
     * 0) plus 1, for 2 bytes.
     */
    private static final int _FORCE_TAG_TOTAL_SIZE = _FORCE_TAG_SIZE + 1;

    public boolean hasForce() {
        return (_bitField0 & 0x4) != 0;
    }

    public boolean isForce() {
        return force;
    }
    public CommandUnsubscribe setForce(boolean force) {
        this.force = force;
        _bitField0 |= 0x4;
        _cachedSize = -1;
        return this;
    }
    
    public CommandUnsubscribe clearForce() {
        _bitField0 &= ~0x4;
        _cachedSize = -1;
        this.force = false;
        return this;
    }

    private int _bitField0;
    /**
     * Combines to 0x3, so consumer id and request id are required and force is optional.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = _CONSUMER_ID_MASK | _REQUEST_ID_MASK;

    private int _cachedSize;
    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf buf) {
        // Check that required fields are present
        checkRequiredFields();
        final int _writeIdx = buf.writerIndex();

        final int _serializedSize = getSerializedSize();
        // Space is reserved before reading the raw address or array, since growing the buffer can
        // replace its storage.
        buf.ensureWritable(_serializedSize);

        Object _base;
        long _baseOffset;
        if (buf.hasMemoryAddress()) {
            _base = null;
            _baseOffset = buf.memoryAddress();
        } else {
            _base = buf.array();
            _baseOffset = LightProtoCodec.BYTE_ARRAY_BASE_OFFSET + buf.arrayOffset();
        }
        // Raw address of the current write position; the writes below advance _addr, not the
        // writer index.
        long _addr = _baseOffset + _writeIdx;

        // Write field 1
        _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) _CONSUMER_ID_TAG);
        // Both ids are always written; checkRequiredFields has already ensured they are set.
        _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, consumerId);
        // Write field 2
        _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) _REQUEST_ID_TAG);
        _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, requestId);
        // Write field 3
        if (hasForce()) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) _FORCE_TAG);
            // Written as a single byte: 1 for true and 0 for false.
            _addr = LightProtoCodec.writeRawByte(_base, _addr, force ? (byte) 1 : 0);
        }
        // For example, starting at index 10 with ids 5 and 7 and force set, the size is 2 + 2 + 2
        // = 6, so the writer index ends at 16.
        buf.writerIndex(_writeIdx + _serializedSize);
        return _serializedSize;
    }

    @Override
    public int getSerializedSize() {
        if (_cachedSize > -1) {
            return _cachedSize;
        }

        int _size = 0;
        // Compute field 1 size
        _size += _CONSUMER_ID_TAG_SIZE;
        // Each id costs its tag byte plus 1 to 10 varint bytes, depending on magnitude.
        _size += LightProtoCodec.computeVarInt64Size(consumerId);
        // Compute field 2 size
        _size += _REQUEST_ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(requestId);
        // Compute field 3 size
        if (hasForce()) {
            _size += _FORCE_TAG_TOTAL_SIZE;
        }

        _cachedSize = _size;
        return _size;
    }

    @Override
    public void parseFrom(ByteBuf buf, int size) {
        clear();
        final int endIdx = buf.readerIndex() + size;
        boolean _hasUnknownFields = false;
        while (buf.readerIndex() < endIdx) {
            final int tag = LightProtoCodec.readVarInt(buf);
            switch (tag) {
            case _CONSUMER_ID_TAG: {
                _bitField0 |= 0x1;
                consumerId = LightProtoCodec.readVarInt64(buf);
                break;
            }

            case _REQUEST_ID_TAG: {
                _bitField0 |= 0x2;
                requestId = LightProtoCodec.readVarInt64(buf);
                break;
            }

            case _FORCE_TAG: {
                _bitField0 |= 0x4;
                // Any value other than 1 reads as false, though bit 0x4 is still set.
                force = LightProtoCodec.readVarInt(buf) == 1;
                break;
            }

            default: {
                _hasUnknownFields = true;
                LightProtoCodec.skipUnknownField(tag, buf);
            }
            } // end of switch
        }
        // Throws if the consumer id or request id was absent.
        checkRequiredFields();

        // The input size is reused only when no field was skipped, since skipped fields are not
        // written back.
        if (!_hasUnknownFields) {
            _cachedSize = size;
        }
        this._parsedBuffer = buf;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    public CommandUnsubscribe clear() {
        this.consumerId = 0L;
        this.requestId = 0L;
        this.force = false;
        this._parsedBuffer = null;
        this._cachedSize = -1;
        this._bitField0 = 0;
        return this;
    }

    /**
     * Copies only the fields present on other; fields absent there keep their current values here.
     */
    public CommandUnsubscribe copyFrom(CommandUnsubscribe other) {
        _cachedSize = -1;
        if (other.hasConsumerId()) {
            setConsumerId(other.consumerId);
        }
        if (other.hasRequestId()) {
            setRequestId(other.requestId);
        }
        if (other.hasForce()) {
            setForce(other.force);
        }
        return this;
    }

    @Override
    public void materialize() {
        // No field is read lazily, so dropping the buffer reference is all that is needed.
        _parsedBuffer = null;
    }

    /**
     * Serialize to a byte array.
     *
     * @return the byte array
     */
    public byte[] toByteArray() {
        final int size = getSerializedSize();
        byte[] buf = new byte[size];
        // The writer index is reset to 0 so writeTo fills the exactly sized array from the start.
        ByteBuf b = Unpooled.wrappedBuffer(buf).writerIndex(0);
        writeTo(b);
        return buf;
    }

    /**
     * Parse the message from the given byte array.
     */
    @Override
    public void parseFrom(byte[] buf) {
        ByteBuf b = Unpooled.wrappedBuffer(buf);
        parseFrom(b, b.readableBytes());
    }
}
