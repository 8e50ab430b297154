/*
 * Holds a message with two required 64-bit integer fields, request id (field 1) and tc id (field
 * 2), and converts it to and from protobuf wire format through LightProtoCodec. Setters mark each
 * field present in a bit field and invalidate the cached size, and getters throw while a field is
 * unset. writeTo and getSerializedSize share that cached size. parseFrom refills the fields from a
 * buffer, caches the size when it can and keeps the buffer until materialize or clear drops it.
 * Writing and parsing both throw IllegalStateException unless both fields are set.
 */
package org.apache.pulsar.common.api.proto;

import org.apache.pulsar.shade.io.netty.buffer.ByteBuf;
import org.apache.pulsar.shade.io.netty.buffer.Unpooled;

public final class CommandTcClientConnectRequest implements LightProtoCodec.LightProtoMessage {



    private long requestId;
    private static final int _REQUEST_ID_FIELD_NUMBER = 1;
    /**
     * Protobuf tag: field number shifted left three bits with wire type 0 (varint), so 1 << 3 | 0
     * = 8, the case matched in parseFrom.
     */
    private static final int _REQUEST_ID_TAG = (_REQUEST_ID_FIELD_NUMBER << 3) | 0;
    private static final int _REQUEST_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_REQUEST_ID_TAG);
    private static final int _REQUEST_ID_MASK = 1 << 0;
    public boolean hasRequestId() {
        return (_bitField0 & _REQUEST_ID_MASK) != 0;
    }
    public long getRequestId() {
        if (!hasRequestId()) {
            throw new IllegalStateException("Field 'request_id' is not set");
        }
        return requestId;
    }
    public CommandTcClientConnectRequest setRequestId(long requestId) {
        this.requestId = requestId;
        _bitField0 |= _REQUEST_ID_MASK;
        _cachedSize = -1;
        return this;
    }
    public CommandTcClientConnectRequest clearRequestId() {
        _bitField0 &= ~_REQUEST_ID_MASK;
        requestId =  0L;
        return this;
    }

    private long tcId = 0L;
    private static final int _TC_ID_FIELD_NUMBER = 2;
    private static final int _TC_ID_TAG = (_TC_ID_FIELD_NUMBER << 3) | 0;
    private static final int _TC_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_TC_ID_TAG);
    private static final int _TC_ID_MASK = 1 << 1;
    public boolean hasTcId() {
        return (_bitField0 & _TC_ID_MASK) != 0;
    }
    public long getTcId() {
        if (!hasTcId()) {
            throw new IllegalStateException("Field 'tc_id' is not set");
        }
        return tcId;
    }
    public CommandTcClientConnectRequest setTcId(long tcId) {
        this.tcId = tcId;
        _bitField0 |= _TC_ID_MASK;
        _cachedSize = -1;
        return this;
    }
    public CommandTcClientConnectRequest clearTcId() {
        _bitField0 &= ~_TC_ID_MASK;
        tcId =  0L;
        return this;
    }





    private int _bitField0;
    /**
     * Both presence bits, 0b11; writing or parsing with either bit clear throws.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = _REQUEST_ID_MASK | _TC_ID_MASK;

    /**
     * -1 marks the size as unknown; each setter resets it so the next getSerializedSize recomputes
     * it.
     */
    private int _cachedSize;
    /**
     * Buffer the message was last parsed from; materialize and clear drop the reference.
     */
    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf output) {
        checkRequiredFields();
        int _writeIdx = output.writerIndex();
        int _serializedSize = getSerializedSize();
        // Grows the buffer first so the raw address writes below stay within its capacity.
        output.ensureWritable(_serializedSize);
        Object _base;
        long _baseOffset;
        // Direct buffers are written through their native address with a null base; heap buffers
        // through the backing array plus its offset.
        if (output.hasMemoryAddress()) {
            _base = null;
            _baseOffset = output.memoryAddress();
        } else {
            _base = output.array();
            _baseOffset = LightProtoCodec.BYTE_ARRAY_BASE_OFFSET + output.arrayOffset();
        }
        long _addr = _baseOffset + _writeIdx;
        // Tags 8 and 16 fit in one byte, so each is written as a raw byte, followed by the value
        // as a varint.
        _addr = LightProtoCodec.writeRawByte(_base, _addr, _REQUEST_ID_TAG);
        _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, requestId);
        _addr = LightProtoCodec.writeRawByte(_base, _addr, _TC_ID_TAG);
        _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, tcId);
        // The raw writes leave the writer index alone, so it is advanced here by exactly the
        // computed size.
        output.writerIndex(_writeIdx + _serializedSize);

        return _serializedSize;
    }

    @Override
    public int getSerializedSize() {
        if (_cachedSize > -1) {
            return _cachedSize;
        }

        // Example: request id 1 and tc id 300 give 1 + 1 + 1 + 2 = 5 bytes, since 300 needs two
        // varint bytes.
        int _size = 0;
        _size += _REQUEST_ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(requestId);
        _size += _TC_ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(tcId);
        _cachedSize = _size;
        return _size;
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        // Resets every field first so values from an earlier parse or setter never survive.
        clear();
        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
                case 8:
                    _bitField0 |= _REQUEST_ID_MASK;
                    requestId = LightProtoCodec.readVarInt64(_buffer);
                    break;
                case 16:
                    _bitField0 |= _TC_ID_MASK;
                    tcId = LightProtoCodec.readVarInt64(_buffer);
                    break;
                default:
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                    break;
            }
        }
        checkRequiredFields();
        // Unknown fields are skipped and never written back, so the input length is cached only
        // when it equals what writeTo would produce.
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        _parsedBuffer = _buffer;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }


    public CommandTcClientConnectRequest clear() {
        requestId = 0L;
        tcId = 0L;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }



    /**
     * Copies only the fields set in _other; fields unset there keep this object's current values.
     */
    public CommandTcClientConnectRequest copyFrom(CommandTcClientConnectRequest _other) {
        _cachedSize = -1;

        if (_other.hasRequestId()) {
            setRequestId(_other.requestId);
        }


        if (_other.hasTcId()) {
            setTcId(_other.tcId);
        }

        return this;
    }

    /**
     * Makes sure that all the LightProto object payload are materialized into Java objects and don't have any reference
     * to the original buffer.
     */
    @Override
    public void materialize() {
        _parsedBuffer = null;
    }

    public byte[] toByteArray() {
        byte[] bytes = new byte[getSerializedSize()];
        // A wrapped array starts with its writer index at the end, so it is reset to 0 before
        // writing.
        ByteBuf buffer = Unpooled.wrappedBuffer(bytes).writerIndex(0);
        writeTo(buffer);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] bytes) {
        ByteBuf buffer = Unpooled.wrappedBuffer(bytes);
        parseFrom(buffer, buffer.readableBytes());
    }
}
