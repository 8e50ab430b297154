/*
 * Encodes and decodes a protobuf message holding two required 64-bit varint fields, numbers 1 and
 * 4, with one presence bit each in _bitField0. Values are decoded while parsing, so _parsedBuffer
 * is only held as a reference and _materialize simply drops it. Both writeTo and the end of
 * parseFrom call checkRequiredFields, which throws IllegalStateException unless both bits are set.
 * _cachedSize holds the encoded length and is reset to -1 by every setter and by clear.
 */
package org.apache.pulsar.common.api.proto;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public final class CommandConsumerStats implements LightProtoCodec.LightProtoMessage {

    private long requestId;
    public boolean hasRequestId() {
        return (_bitField0 & _REQUEST_ID_MASK) != 0;
    }
    public long getRequestId() {
        if (!hasRequestId()) {
            throw new IllegalStateException("Field 'request_id' is not set");
        }
        return requestId;
    }

    public CommandConsumerStats setRequestId(long requestId) {
        this.requestId = requestId;
        _bitField0 |= _REQUEST_ID_MASK;
        _cachedSize = -1;
        return this;
    }
    public CommandConsumerStats clearRequestId() {
        // Only the presence bit is cleared; the old value stays in the field, but getRequestId
        // throws until it is set again.
        _bitField0 &= ~_REQUEST_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    private static final int _REQUEST_ID_FIELD_NUMBER = 1;
    /**
     * Key (1 << 3) | 0 = 8: field 1 with wire type 0, a varint.
     */
    private static final int _REQUEST_ID_TAG = 8;
    private static final int _REQUEST_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_REQUEST_ID_TAG);
    private static final int _REQUEST_ID_MASK = 1 << 0;

    private long consumerId;
    public boolean hasConsumerId() {
        return (_bitField0 & _CONSUMER_ID_MASK) != 0;
    }
    public long getConsumerId() {
        if (!hasConsumerId()) {
            throw new IllegalStateException("Field 'consumer_id' is not set");
        }
        return consumerId;
    }

    public CommandConsumerStats setConsumerId(long consumerId) {
        this.consumerId = consumerId;
        _bitField0 |= _CONSUMER_ID_MASK;
        _cachedSize = -1;
        return this;
    }
    public CommandConsumerStats clearConsumerId() {
        _bitField0 &= ~_CONSUMER_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    private static final int _CONSUMER_ID_FIELD_NUMBER = 4;
    /**
     * Key (4 << 3) | 0 = 32: field 4, varint.
     */
    private static final int _CONSUMER_ID_TAG = 32;
    private static final int _CONSUMER_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_CONSUMER_ID_TAG);
    private static final int _CONSUMER_ID_MASK = 1 << 1;


    /**
     * Both bits, 0b11, must be set for writeTo or parseFrom to succeed.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = _REQUEST_ID_MASK | _CONSUMER_ID_MASK;
    private int _bitField0;
    private int _cachedSize;
    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf b) {
        // Throws before b is touched, so a missing field leaves the target buffer unchanged.
        checkRequiredFields();
        int writeIdx = b.writerIndex();
        int size = getSerializedSize();
        b.ensureWritable(size);

        Object base;
        long offset;
        // Direct buffers use their memory address with a null base, heap buffers their array plus
        // the base offset and arrayOffset.
        if (b.hasMemoryAddress()) {
            base = null;
            offset = b.memoryAddress();
        } else {
            base = b.array();
            offset = LightProtoCodec.BYTE_ARRAY_BASE_OFFSET + b.arrayOffset();
        }

        long addr = offset + writeIdx;

        // No presence checks here: checkRequiredFields guarantees both fields, which are always
        // written in field order.
        addr = LightProtoCodec.writeRawByte(base, addr, _REQUEST_ID_TAG);
        addr = LightProtoCodec.writeRawVarInt64(base, addr, requestId);

        addr = LightProtoCodec.writeRawByte(base, addr, _CONSUMER_ID_TAG);
        addr = LightProtoCodec.writeRawVarInt64(base, addr, consumerId);

        // Raw writes do not advance the writer index, so it is set once from the computed size.
        b.writerIndex(writeIdx + size);
        return size;
    }

    @Override
    public int getSerializedSize() {
        if (_cachedSize > -1) {
            return _cachedSize;
        }

        int size = 0;

        // Both fields are counted unconditionally; e.g. requestId 300 needs two varint bytes and
        // consumerId 5 one, so 1 + 2 + 1 + 1 = 5.
        size += _REQUEST_ID_TAG_SIZE;
        size += LightProtoCodec.computeVarInt64Size(requestId);

        size += _CONSUMER_ID_TAG_SIZE;
        size += LightProtoCodec.computeVarInt64Size(consumerId);

        _cachedSize = size;
        return size;
    }

    @Override
    public void parseFrom(ByteBuf buf, int size) {
        clear();

        int endIdx = buf.readerIndex() + size;
        boolean hasUnknownFields = false;

        while (buf.readerIndex() < endIdx) {
            int tag = LightProtoCodec.readVarInt(buf);
            switch (tag) {
                case _REQUEST_ID_TAG: {
                    _bitField0 |= _REQUEST_ID_MASK;
                    // A repeated tag overwrites the earlier value, so the last occurrence wins.
                    long value = LightProtoCodec.readVarInt64(buf);
                    requestId = value;
                    continue;
                }

                case _CONSUMER_ID_TAG: {
                    _bitField0 |= _CONSUMER_ID_MASK;
                    long value = LightProtoCodec.readVarInt64(buf);
                    consumerId = value;
                    continue;
                }

                default:
                    hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(tag, buf);
                    continue;
            }
        }

        // Checked after the loop so fields may arrive in any order; on failure the parsed values
        // stay, with the missing bit clear.
        checkRequiredFields();
        if (!hasUnknownFields) {
            _cachedSize = size;
        }
        _parsedBuffer = buf;
    }

    private void checkRequiredFields() {
        // Check required fields
        // All required fields are set if the bitfield have all bits set
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    public CommandConsumerStats clear() {
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Reads other's fields directly; only fields set in other are copied, the rest keep their
     * values here.
     */
    public CommandConsumerStats copyFrom(CommandConsumerStats other) {
        _cachedSize = -1;
        if (other.hasRequestId()) {
            setRequestId(other.requestId);
        }

        if (other.hasConsumerId()) {
            setConsumerId(other.consumerId);
        }

        return this;
    }

    /**
     * No field is held lazily, so materializing only releases the buffer reference.
     */
    void _materialize() {

        _parsedBuffer = null;
    }

    @Override
    public void parseFrom(ByteBuf buf, int size, boolean eager) {
        parseFrom(buf, size);
        if (eager) {
            _materialize();
        }
    }

    public byte[] toByteArray() {
        byte[] a = new byte[getSerializedSize()];
        // A wrapped array starts with its writer index at its length, so it is reset to 0 before
        // writing.
        ByteBuf buf = Unpooled.wrappedBuffer(a).writerIndex(0);
        writeTo(buf);
        return a;
    }

    @Override
    public void parseFrom(byte[] a) {
        ByteBuf buf = Unpooled.wrappedBuffer(a);
        parseFrom(buf, buf.readableBytes());
    }
}
