/*
 * Encodes and decodes a message whose only field is a required watch id, protobuf field 1 with
 * varint wire type. getSerializedSize computes and caches the length, writeTo reserves that many
 * bytes and writes them at the buffer's writer index, and parseFrom fills the field back from a
 * buffer. parseFrom fails if the id is missing. Having no string fields, it decodes its value
 * eagerly during parsing.
 */
package org.apache.pulsar.common.api.proto;

import org.apache.pulsar.shade.io.netty.buffer.ByteBuf;
import org.apache.pulsar.shade.io.netty.buffer.Unpooled;

public final class CommandWatchScalableTopicsClose implements LightProtoCodec.LightProtoMessage {
    private long watchId;
    private static final int _WATCH_ID_FIELD_NUMBER = 1;
    private static final int _WATCH_ID_TAG = 8;
    private static final int _WATCH_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(8);
    /**
     * Presence bit in _bitField0, and also the whole required-fields mask.
     */
    private static final int _WATCH_ID_MASK = 0x1;

    public boolean hasWatchId() {
        return (_bitField0 & _WATCH_ID_MASK) != 0;
    }

    public long getWatchId() {
        return watchId;
    }

    public CommandWatchScalableTopicsClose setWatchId(long watchId) {
        this.watchId = watchId;
        _bitField0 |= _WATCH_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    public CommandWatchScalableTopicsClose clearWatchId() {
        _bitField0 &= ~_WATCH_ID_MASK;
        this.watchId = 0L;
        return this;
    }

    /**
     * Throws IllegalStateException when watchId is unset. Otherwise it writes the tag byte and
     * varint directly through the buffer's memory address or backing array.
     */
    @Override
    public int writeTo(ByteBuf _b) {
        checkRequiredFields();
        int _writeIdx = _b.writerIndex();
        int _serializedSize = getSerializedSize();
        _b.ensureWritable(_serializedSize);

        Object _base;
        long _baseOffset;
        if (_b.hasMemoryAddress()) {
            _base = null;
            _baseOffset = _b.memoryAddress();
        } else {
            _base = _b.array();
            _baseOffset = LightProtoCodec.BYTE_ARRAY_BASE_OFFSET + _b.arrayOffset();
        }
        long _addr = _baseOffset + _writeIdx;

        _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) _WATCH_ID_TAG);
        _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, watchId);

        // Setting the index to start plus size moves it past both written parts.
        _b.writerIndex(_writeIdx + _serializedSize);
        return _serializedSize;
    }

    @Override
    public int getSerializedSize() {
        if (_cachedSize > -1) {
            return _cachedSize;
        }

        // For watchId 300: 1 tag byte plus 2 varint bytes (300 needs more than seven bits) = 3.
        int _size = 0;

        _size += _WATCH_ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(watchId);

        _cachedSize = _size;

        return _size;
    }

    /**
     * Reads _size bytes from the reader index, skipping unknown fields, and throws
     * IllegalStateException if watchId never appeared.
     */
    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        clear();
        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;

        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);

            switch (_tag) {
                case _WATCH_ID_TAG: {
                    _bitField0 |= _WATCH_ID_MASK;
                    this.watchId = LightProtoCodec.readVarInt64(_buffer);
                    break;
                }

                default: {
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                }
            }
        }

        checkRequiredFields();
        // The input length becomes the cached size only when no field was skipped, since skipped
        // fields are not written back.
        if (!_hasUnknownFields) {
            this._cachedSize = _size;
        }

        this._parsedBuffer = _buffer;
    }

    private static final int _REQUIRED_FIELDS_MASK0 = 0x1;

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    public CommandWatchScalableTopicsClose clear() {
        watchId = 0L;
        _parsedBuffer = null;
        _cachedSize = -1;

        _bitField0 = 0;
        return this;
    }

    /**
     * Copies the id only if _other has one; otherwise this message keeps its current value.
     */
    public CommandWatchScalableTopicsClose copyFrom(CommandWatchScalableTopicsClose _other) {
        _cachedSize = -1;
        if (_other.hasWatchId()) {
            setWatchId(_other.watchId);
        }

        return this;
    }

    /**
     * Only the buffer reference needs dropping, since the id was already decoded during parsing.
     */
    @Override
    public void materialize() {
        _parsedBuffer = null;
    }

    /**
     * Presence must match before the ids are compared, so an unset id and an explicit 0 are
     * unequal.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (!(_o instanceof CommandWatchScalableTopicsClose)) {
            return false;
        }
        CommandWatchScalableTopicsClose _other = (CommandWatchScalableTopicsClose) _o;
        if (_bitField0 != _other._bitField0) {
            return false;
        }

        if (hasWatchId() && (watchId != _other.watchId)) {
            return false;
        }


        return true;
    }

    @Override
    public int hashCode() {
        int _h = 0;
        _h = 31 * _h + _bitField0;

        if (hasWatchId()) {
            _h = 31 * _h + Long.hashCode(watchId);
        }

        return _h;
    }

    /**
     * The writer index is reset to 0 because wrappedBuffer starts it at the array's end.
     */
    public byte[] toByteArray() {
        byte[] bytes = new byte[getSerializedSize()];
        ByteBuf buf = Unpooled.wrappedBuffer(bytes).writerIndex(0);
        writeTo(buf);
        return bytes;
    }

    /**
     * Treats the whole array as one serialized message.
     */
    @Override
    public void parseFrom(byte[] bytes) {
        ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        parseFrom(buf, buf.readableBytes());
    }

    private int _bitField0;
    private int _cachedSize;
    private ByteBuf _parsedBuffer;
}
