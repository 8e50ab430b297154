/*
 * Encodes and decodes a range message whose two required fields are nested position messages, each
 * written as a length-delimited field: a one-byte tag, a varint size, then the nested bytes.
 * writeTo writes the tags and sizes straight to memory through LightProtoCodec, then hands the
 * ByteBuf to each nested writeTo, syncing the writer index around the call. getSerializedSize
 * caches its total in _cachedSize. Setters and clear reset that cache to -1, and parseFrom sets it
 * to the input size only when no bytes were skipped. Parsing fills the same nested instances again
 * and keeps a reference to the source buffer until materialize or clear.
 */
package org.apache.bookkeeper.mledger.proto;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

/**
 * Range of positions with two required nested endpoints. Writing and parsing throw
 * IllegalStateException unless both are set.
 */
public final class MessageRange implements LightProtoCodec.LightProtoMessage {

    // required NestedPositionInfo lowerEndpoint = 1
    private NestedPositionInfo lowerEndpoint;
    private static final int _LOWER_ENDPOINT_FIELD_NUMBER = 1;
    /**
     * Key (1 << 3) | 2 (length-delimited) = 10.
     */
    private static final int _LOWER_ENDPOINT_TAG = 10;
    /**
     * Tag 10 fits in 7 bits, so this is 1, which matches the single byte writeTo writes with
     * writeRawByte.
     */
    private static final int _LOWER_ENDPOINT_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_LOWER_ENDPOINT_TAG);
    private static final int _LOWER_ENDPOINT_MASK = 0x1;

    public boolean hasLowerEndpoint() {
        return (_bitField0 & _LOWER_ENDPOINT_MASK) != 0;
    }

    /**
     * Creates the nested message on demand but does not set the presence bit.
     */
    public NestedPositionInfo getLowerEndpoint() {
        if (lowerEndpoint == null) {
            lowerEndpoint = new NestedPositionInfo();
        }
        return lowerEndpoint;
    }

    /**
     * Marks the field present and returns the nested instance to be filled in place.
     */
    public NestedPositionInfo setLowerEndpoint() {
        if (lowerEndpoint == null) {
            lowerEndpoint = new NestedPositionInfo();
        }
        _bitField0 |= _LOWER_ENDPOINT_MASK;
        // The caller is about to change the returned nested object, which this message cannot
        // observe, so the cached total is dropped now.
        _cachedSize = -1;
        return lowerEndpoint;
    }

    // required NestedPositionInfo upperEndpoint = 2
    private NestedPositionInfo upperEndpoint;
    private static final int _UPPER_ENDPOINT_FIELD_NUMBER = 2;
    /**
     * Key (2 << 3) | 2 = 18.
     */
    private static final int _UPPER_ENDPOINT_TAG = 18;
    private static final int _UPPER_ENDPOINT_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_UPPER_ENDPOINT_TAG);
    private static final int _UPPER_ENDPOINT_MASK = 0x2;

    public boolean hasUpperEndpoint() {
        return (_bitField0 & _UPPER_ENDPOINT_MASK) != 0;
    }

    /**
     * Like getLowerEndpoint, this creates the nested object without setting the presence bit.
     */
    public NestedPositionInfo getUpperEndpoint() {
        if (upperEndpoint == null) {
            upperEndpoint = new NestedPositionInfo();
        }
        return upperEndpoint;
    }

    /**
     * Like setLowerEndpoint, this marks the field present and hands back the instance to fill.
     */
    public NestedPositionInfo setUpperEndpoint() {
        if (upperEndpoint == null) {
            upperEndpoint = new NestedPositionInfo();
        }
        _bitField0 |= _UPPER_ENDPOINT_MASK;
        _cachedSize = -1;
        return upperEndpoint;
    }

    /**
     * Bit 0 marks lowerEndpoint and bit 1 marks upperEndpoint. Both must be set, or writeTo and
     * parseFrom throw.
     */
    private int _bitField0;
    private static final int _REQUIRED_FIELDS_MASK0 = _LOWER_ENDPOINT_MASK | _UPPER_ENDPOINT_MASK;
    /**
     * A value of -1 means the size must be recomputed. Any other value is returned as is by
     * getSerializedSize.
     */
    private int _cachedSize;
    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf _b) {
        checkRequiredFields();
        final int _writeIdx = _b.writerIndex();
        final int _serializedSize = getSerializedSize();
        // Growing the buffer can reallocate its memory, so the array or address is read only after
        // this call.
        _b.ensureWritable(_serializedSize);
        final Object _base;
        final long _baseOffset;
        if (_b.hasMemoryAddress()) {
            _base = null;
            _baseOffset = _b.memoryAddress();
        } else {
            _base = _b.array();
            _baseOffset = LightProtoCodec.BYTE_ARRAY_BASE_OFFSET + _b.arrayOffset();
        }
        long _addr = _baseOffset + _writeIdx;

        // write lowerEndpoint
        _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) _LOWER_ENDPOINT_TAG);
        // This size prefix must equal the number of bytes the nested writeTo produces, because the
        // outer size and the final writer index both rely on it.
        _addr = LightProtoCodec.writeRawVarInt(_base, _addr, lowerEndpoint.getSerializedSize());
        // The nested message writes through the `ByteBuf`, so the writer index is synced to
        // `_addr` before the call and `_addr` is recomputed after.
        _b.writerIndex((int) (_addr - _baseOffset));
        lowerEndpoint.writeTo(_b);
        _addr = _baseOffset + _b.writerIndex();

        // write upperEndpoint
        _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) _UPPER_ENDPOINT_TAG);
        _addr = LightProtoCodec.writeRawVarInt(_base, _addr, upperEndpoint.getSerializedSize());
        _b.writerIndex((int) (_addr - _baseOffset));
        upperEndpoint.writeTo(_b);
        _addr = _baseOffset + _b.writerIndex();

        // The writer index ends at the start plus the precomputed size rather than at _addr.
        _b.writerIndex(_writeIdx + _serializedSize);
        return _serializedSize;
    }

    @Override
    public int getSerializedSize() {
        if (_cachedSize > -1) {
            return _cachedSize;
        }
        int _size = 0;

        _size += _LOWER_ENDPOINT_TAG_SIZE;
        // For example, a 20-byte endpoint costs 1 byte of tag, 1 byte of varint length and 20
        // bytes of body, 22 in all. A 200-byte endpoint needs a 2-byte length.
        int MsgsizeLowerEndpoint = lowerEndpoint.getSerializedSize();
        _size += LightProtoCodec.computeVarIntSize(MsgsizeLowerEndpoint) + MsgsizeLowerEndpoint;

        _size += _UPPER_ENDPOINT_TAG_SIZE;
        int MsgsizeUpperEndpoint = upperEndpoint.getSerializedSize();
        _size += LightProtoCodec.computeVarIntSize(MsgsizeUpperEndpoint) + MsgsizeUpperEndpoint;

        _cachedSize = _size;
        return _size;
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        clear();
        // Fields may arrive in any order. A repeated tag parses again into the same nested
        // instance.
        final int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            final int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
                case _LOWER_ENDPOINT_TAG: {
                    int lowerEndpointSize = LightProtoCodec.readVarInt(_buffer);
                    // The nested parse is bounded by the length read from the prefix.
                    setLowerEndpoint().parseFrom(_buffer, lowerEndpointSize);
                    // A nested message that skipped unknown fields writes back fewer bytes than it took.
                    _hasUnknownFields |= lowerEndpoint.getSerializedSize() != lowerEndpointSize;
                    break;
                }
                case _UPPER_ENDPOINT_TAG: {
                    int upperEndpointSize = LightProtoCodec.readVarInt(_buffer);
                    setUpperEndpoint().parseFrom(_buffer, upperEndpointSize);
                    _hasUnknownFields |= upperEndpoint.getSerializedSize() != upperEndpointSize;
                    break;
                }
                default:
                    // An unknown field is skipped by its wire type and marks the cached size as
                    // untrustworthy.
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
            }
        }
        // This check runs after the whole range has been consumed, so a missing endpoint throws
        // with the reader index already past the message.
        checkRequiredFields();
        if (!_hasUnknownFields) {
            // With nothing skipped, re-encoding gives the same byte count as the input, so the
            // input size is cached.
            _cachedSize = _size;
        }
        _parsedBuffer = _buffer;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    public MessageRange clear() {
        // The nested objects are kept for reuse and emptied only if marked present.
        if (hasLowerEndpoint()) {
            lowerEndpoint.clear();
        }
        if (hasUpperEndpoint()) {
            upperEndpoint.clear();
        }
        // Dropping the buffer reference here means a cleared message holds nothing from a previous
        // parse.
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Merges into this message. Endpoints the other message lacks keep their current values here.
     */
    public MessageRange copyFrom(MessageRange _other) {
        _cachedSize = -1;
        if (_other.hasLowerEndpoint()) {
            // setLowerEndpoint creates the nested object if needed and marks it present, then its
            // own copyFrom merges the other endpoint's fields into it.
            setLowerEndpoint().copyFrom(_other.lowerEndpoint);
        }
        if (_other.hasUpperEndpoint()) {
            setUpperEndpoint().copyFrom(_other.upperEndpoint);
        }
        return this;
    }

    @Override
    public void materialize() {
        // Only endpoints marked present are materialized, because unset ones hold nothing from a
        // parsed buffer.
        if (hasLowerEndpoint()) {
            lowerEndpoint.materialize();
        }
        if (hasUpperEndpoint()) {
            upperEndpoint.materialize();
        }
        _parsedBuffer = null;
    }

    @Override
    public void parseFrom(byte[] bytes) {
        // The wrapped buffer shares the array without copying, and the whole array is parsed as
        // one message.
        ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        parseFrom(buf, buf.readableBytes());
    }

}
