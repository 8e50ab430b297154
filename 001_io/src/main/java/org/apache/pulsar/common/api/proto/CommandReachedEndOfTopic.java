/*
 * Encodes and decodes a protobuf message with a single required 64-bit varint field, number 1,
 * whose presence is one bit in _bitField0. The value is decoded while parsing, so _parsedBuffer is
 * only kept as a reference and _materialize merely drops it. writeTo and the end of parseFrom both
 * call checkRequiredFields, which throws IllegalStateException when the field is unset.
 * _cachedSize caches the encoded length and is reset to -1 by the setter, clearConsumerId and
 * clear.
 */
package org.apache.pulsar.common.api.proto;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public final class CommandReachedEndOfTopic implements LightProtoCodec.LightProtoMessage {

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

    public CommandReachedEndOfTopic setConsumerId(long consumerId) {
        this.consumerId = consumerId;
        _bitField0 |= _CONSUMER_ID_MASK;
        _cachedSize = -1;
        return this;
    }
    /**
     * Clears only the presence bit; the stored value remains but getConsumerId throws until it is
     * set again.
     */
    public CommandReachedEndOfTopic clearConsumerId() {
        _bitField0 &= ~_CONSUMER_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    private static final int _CONSUMER_ID_FIELD_NUMBER = 1;
    /**
     * Key (1 << 3) | 0 = 8: field 1, varint wire type.
     */
    private static final int _CONSUMER_ID_TAG = 8;
    private static final int _CONSUMER_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_CONSUMER_ID_TAG);
    private static final int _CONSUMER_ID_MASK = 1 << 0;


    private static final int _REQUIRED_FIELDS_MASK0 = _CONSUMER_ID_MASK;
    private int _bitField0;
    private int _cachedSize;
    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf b) {
        // Throws before b is modified, so an unset field writes nothing.
        checkRequiredFields();
        int writeIdx = b.writerIndex();
        int size = getSerializedSize();
        b.ensureWritable(size);

        Object base;
        long offset;
        if (b.hasMemoryAddress()) {
            base = null;
            offset = b.memoryAddress();
        } else {
            base = b.array();
            offset = LightProtoCodec.BYTE_ARRAY_BASE_OFFSET + b.arrayOffset();
        }

        long addr = offset + writeIdx;

        // Written without a presence check because checkRequiredFields above already ensured the
        // field is set.
        addr = LightProtoCodec.writeRawByte(base, addr, _CONSUMER_ID_TAG);
        addr = LightProtoCodec.writeRawVarInt64(base, addr, consumerId);

        b.writerIndex(writeIdx + size);
        return size;
    }

    @Override
    public int getSerializedSize() {
        if (_cachedSize > -1) {
            return _cachedSize;
        }

        int size = 0;

        // e.g. consumerId 300 encodes in two varint bytes, giving 1 + 2 = 3.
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
                case _CONSUMER_ID_TAG: {
                    _bitField0 |= _CONSUMER_ID_MASK;
                    // A repeated tag overwrites the earlier value, so the last occurrence wins.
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

        // Throws after parsing when the tag never appeared, leaving the message cleared with the
        // bit unset.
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

    public CommandReachedEndOfTopic clear() {
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Copies only when other has the field; otherwise the current value here is kept.
     */
    public CommandReachedEndOfTopic copyFrom(CommandReachedEndOfTopic other) {
        _cachedSize = -1;
        if (other.hasConsumerId()) {
            setConsumerId(other.consumerId);
        }

        return this;
    }

    /**
     * Nothing is decoded lazily, so materializing only releases the buffer reference.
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
        // A wrapped array starts with its writer index at its length, so it is reset to 0 to write
        // from the start.
        ByteBuf buf = Unpooled.wrappedBuffer(a).writerIndex(0);
        writeTo(buf);
        return a;
    }

    @Override
    public void parseFrom(byte[] a) {
        // Parses every readable byte of the array as one message.
        ByteBuf buf = Unpooled.wrappedBuffer(a);
        parseFrom(buf, buf.readableBytes());
    }
}
