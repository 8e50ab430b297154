/*
 * Models a message with an optional bytes field 1 (payload) and a repeated bytes field 2 (extra
 * items), encoded as protobuf length-delimited fields on Netty ByteBufs. Each value is held either
 * as its own ByteBuf or, after parsing, as an offset and length into the parsed buffer, so parsing
 * copies no bytes. Getters, writeTo and _materialize choose the source per value by checking which
 * form is set, and _materialize turns offsets into owned copies. Bit 0 of _bitField0 marks payload
 * presence, and _cachedSize holds the encoded size until a setter, adder or clear resets it to -1.
 */
package io.github.branenor.lightproto.tests;

import static io.github.branenor.lightproto.tests.LightProtoCodec.*;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.Arrays;

public final class B implements LightProtoMessage {
    /**
     * Owned payload buffer; null while the payload still lives in _parsedBuffer at _payloadIdx.
     */
    private ByteBuf payload = null;
    /**
     * Offset into _parsedBuffer, or -1 when the payload is owned or unset; _payloadLen is
     * meaningful whenever the presence bit is set.
     */
    private int _payloadIdx = -1;
    private int _payloadLen = -1;
    private static final int _PAYLOAD_FIELD_NUMBER = 1;
    private static final int _PAYLOAD_TAG = 10;
    private static final int _PAYLOAD_TAG_SIZE = computeVarIntSize(_PAYLOAD_TAG);
    private static final int _PAYLOAD_MASK = 0x1;

    public boolean hasPayload() {
        // Tests the same bit as _PAYLOAD_MASK.
        return (_bitField0 & 0x1) != 0;
    }

    public int getPayloadSize() {
        if (!hasPayload()) {
            throw new IllegalStateException("Field 'payload' is not set");
        }

        return _payloadLen;
    }

    public byte[] getPayload() {
        // Copies the slice into a new array, so the result shares no memory with the message.
        final ByteBuf _b = getPayloadSlice();
        final byte[] res = new byte[_b.readableBytes()];
        _b.getBytes(0, res);
        return res;
    }

    public ByteBuf getPayloadSlice() {
        if (!hasPayload()) {
            throw new IllegalStateException("Field 'payload' is not set");
        }
        if (payload == null) {
            // Slices share memory with their source buffer rather than copying it.
            return _parsedBuffer.slice(_payloadIdx, _payloadLen);
        } else {
            return payload.slice(0, _payloadLen);
        }
    }

    public B setPayload(final byte[] payload) {
        setPayload(Unpooled.wrappedBuffer(payload));
        return this;
    }

    public B setPayload(final ByteBuf payload) {
        // The buffer is stored, not copied; its readable length is captured now, and later reads
        // and writes index it from 0 for that many bytes.
        this.payload = payload;
        _bitField0 |= _PAYLOAD_MASK;
        _payloadIdx = -1;
        _payloadLen = payload.readableBytes();
        _cachedSize = -1;
        return this;
    }

    public B clearPayload() {
        _bitField0 &= ~_PAYLOAD_MASK;
        payload = null;
        _payloadIdx = -1;
        _payloadLen = -1;
        _cachedSize = -1;
        return this;
    }

    /**
     * Holders are reused across clears; each has either b set (owned bytes) or idx >= 0 into
     * _parsedBuffer, with len as the byte count.
     */
    private BytesHolder[] extraItems = null;
    private int _extraItemsCount = 0;
    private static final int _EXTRA_ITEMS_FIELD_NUMBER = 2;
    /**
     * Field 2 with wire type 2: 2 << 3 | 2 = 18.
     */
    private static final int _EXTRA_ITEMS_TAG = 18;
    private static final int _EXTRA_ITEMS_TAG_SIZE = computeVarIntSize(_EXTRA_ITEMS_TAG);

    public int getExtraItemsCount() {
        return _extraItemsCount;
    }

    public int getExtraItemSizeAt(final int idx) {
        if (idx >= 0 && idx < _extraItemsCount) {
            return extraItems[idx].len;
        } else {
            throw new IndexOutOfBoundsException("Index " + idx + " is out of the list size (" + _extraItemsCount + ") for field 'extra_items'");
        }
    }

    public byte[] getExtraItemAt(final int idx) {
        final ByteBuf _b = getExtraItemSliceAt(idx);
        final byte[] res = new byte[_b.readableBytes()];
        _b.getBytes(0, res);
        return res;
    }

    public ByteBuf getExtraItemSliceAt(final int idx) {
        if (idx >= 0 && idx < _extraItemsCount) {
            BytesHolder _bh = extraItems[idx];
            if (_bh.b == null) {
                return _parsedBuffer.slice(_bh.idx, _bh.len);
            } else {
                return _bh.b.slice(0, _bh.len);
            }
        } else {
            throw new IndexOutOfBoundsException("Index " + idx + " is out of the list size (" + _extraItemsCount + ") for field 'extra_items'");
        }
    }

    public void addExtraItem(final byte[] extraItem) {
        addExtraItem(Unpooled.wrappedBuffer(extraItem));
    }

    public void addExtraItem(final ByteBuf extraItem) {
        BytesHolder _bh = _newExtraItemBytesHolder();
        _cachedSize = -1;
        _bh.b = extraItem;
        _bh.idx = -1;
        _bh.len = extraItem.readableBytes();
    }

    /**
     * Grows 4, 8, 16 and so on, reuses a holder already in the slot, and counts it before the
     * caller fills it, so callers must set b or idx and len right away.
     */
    private BytesHolder _newExtraItemBytesHolder() {
        if (extraItems == null) {
            extraItems = new BytesHolder[4];
        }
        if (extraItems.length == _extraItemsCount) {
            extraItems = Arrays.copyOf(extraItems, _extraItemsCount * 2);
        }
        BytesHolder _bh = extraItems[_extraItemsCount];
        if (_bh == null) {
            _bh = new BytesHolder();
            extraItems[_extraItemsCount] = _bh;
        }
        _extraItemsCount++;
        return _bh;
    }

    public B clearExtraItems() {
        for (int i = 0; i < _extraItemsCount; i++) {
            // Holders are reset rather than dropped so addExtraItem and parsing can reuse them.
            BytesHolder _bh = extraItems[i];
            _bh.b = null;
            _bh.idx = -1;
            _bh.len = -1;
        }

        _extraItemsCount = 0;
        _cachedSize = -1;
        return this;
    }

    @Override
    public int writeTo(final ByteBuf _b) {
        final int _writeIdx = _b.writerIndex();
        final int _serializedSize = getSerializedSize();
        _b.ensureWritable(_serializedSize);

        Object _base;
        long _baseOffset;
        // Same raw addressing as for heap versus off-heap buffers: native address with null base,
        // or array plus offsets.
        if (_b.hasMemoryAddress()) {
            _base = null;
            _baseOffset = _b.memoryAddress();
        } else {
            _base = _b.array();
            _baseOffset = BYTE_ARRAY_BASE_OFFSET + _b.arrayOffset();
        }
        long _addr = _baseOffset + _writeIdx;

        if (hasPayload()) {
            // Tag byte and varint length are written at the raw address, then the writer index is
            // synced because the body is copied with ByteBuf.getBytes, which advances _b's writer
            // index.
            _addr = writeRawByte(_base, _addr, _PAYLOAD_TAG);
            _addr = writeRawVarInt(_base, _addr, _payloadLen);
            _b.writerIndex((int) (_addr - _baseOffset));
            // -1 means the bytes are owned; otherwise they are copied straight from the recorded
            // range of the parsed buffer.
            if (_payloadIdx == -1) {
                // Absolute read, so the payload's reader index is left untouched for later writes
                payload.getBytes(0, _b, _payloadLen);
            } else {
                _parsedBuffer.getBytes(_payloadIdx, _b, _payloadLen);
            }
            // Rebuilds the raw address from the advanced writer index before the next field.
            _addr = _baseOffset + _b.writerIndex();
        }
        for (int i = 0; i < _extraItemsCount; i++) {
            final BytesHolder _bh = extraItems[i];
            _addr = writeRawByte(_base, _addr, _EXTRA_ITEMS_TAG);
            _addr = writeRawVarInt(_base, _addr, _bh.len);
            _b.writerIndex((int) (_addr - _baseOffset));
            // Each item picks its source by idx, the same way the payload does.
            if (_bh.idx == -1) {
                _bh.b.getBytes(0, _b, _bh.len);
            } else {
                _parsedBuffer.getBytes(_bh.idx, _b, _bh.len);
            }
            _addr = _baseOffset + _b.writerIndex();
        }
        _b.writerIndex(_writeIdx + _serializedSize);
        return _serializedSize;
    }

    @Override
    public int getSerializedSize() {
        if (_cachedSize > -1) {
            return _cachedSize;
        }

        int _size = 0;

        // A 5-byte payload and one 3-byte item give (1 + 1 + 5) + (1 + 1 + 3) = 12.
        if (hasPayload()) {
            _size += _PAYLOAD_TAG_SIZE;
            _size += computeVarIntSize(_payloadLen) + _payloadLen;
        }

        for (int i = 0; i < _extraItemsCount; i++) {
            final BytesHolder _bh = extraItems[i];
            _size += _EXTRA_ITEMS_TAG_SIZE;
            _size += computeVarIntSize(_bh.len) + _bh.len;
        }

        _cachedSize = _size;

        return _size;
    }

    @Override
    public void parseFrom(final ByteBuf _buffer, final int _size) {
        clear();

        final int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            int _tag = readVarInt(_buffer);
            switch(_tag) {
            case _PAYLOAD_TAG:
                // A repeated payload tag overwrites the earlier offset and length, so the last
                // occurrence wins.
                _bitField0 |= _PAYLOAD_MASK;

                _payloadLen = readVarInt(_buffer);
                // Only the position is recorded and the bytes skipped; the data stays in _buffer.
                _payloadIdx = _buffer.readerIndex();
                _buffer.skipBytes(_payloadLen);
                break;

            case _EXTRA_ITEMS_TAG:
                BytesHolder _extraItemsBh = _newExtraItemBytesHolder();
                _extraItemsBh.len = readVarInt(_buffer);
                _extraItemsBh.idx = _buffer.readerIndex();
                _buffer.skipBytes(_extraItemsBh.len);
                break;

            default:
                _hasUnknownFields = true;
                skipUnknownField(_tag, _buffer);
                break;
            }
        }

        // Skipped unknown fields would be missing on re-encoding, so the input size is cached only
        // when none were seen.
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }

        // Must stay referenced because the offsets recorded above index into it.
        _parsedBuffer = _buffer;
    }

    private ByteBuf _parsedBuffer;
    private int _bitField0;
    private static final int _REQUIRED_FIELDS_MASK0 = 0;

    private int _cachedSize;

    public B clear() {
        payload = null;
        _payloadIdx = -1;
        _payloadLen = -1;
        // The holders and their array are kept for reuse; only their contents are reset.
        for (int i = 0; i < _extraItemsCount; i++) {
            BytesHolder _bh = extraItems[i];
            _bh.b = null;
            _bh.idx = -1;
            _bh.len = -1;
        }
        _extraItemsCount = 0;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public B copyFrom(final B _other) {
        _cachedSize = -1;
        if (_other.hasPayload()) {
            // Going through byte arrays gives this message its own copies, independent of _other's
            // buffers; extra items already present are kept and the new ones appended.
            setPayload(_other.getPayload());
        }
        for (int i = 0; i < _other.getExtraItemsCount(); i++) {
            addExtraItem(_other.getExtraItemAt(i));
        }

        return this;
    }

    void _materialize() {
        // A non-negative index means the payload still points into _parsedBuffer; it is copied to
        // a heap array so that buffer can be let go.
        if (_payloadIdx >= 0) {
            byte[] _tmp = new byte[_payloadLen];
            _parsedBuffer.getBytes(_payloadIdx, _tmp);
            payload = Unpooled.wrappedBuffer(_tmp);
            _payloadIdx = -1;
        }

        for (int i = 0; i < _extraItemsCount; i++) {
            BytesHolder _bh = extraItems[i];
            // Only holders still backed by the parsed buffer are copied; owned ones are left as
            // they are.
            if (_bh.b == null && _bh.idx >= 0) {
                byte[] _tmp = new byte[_bh.len];
                _parsedBuffer.getBytes(_bh.idx, _tmp);
                _bh.b = Unpooled.wrappedBuffer(_tmp);
                _bh.idx = -1;
            }
        }

        // With every offset converted to an owned copy, nothing reads the parsed buffer any more.
        _parsedBuffer = null;
    }

    @Override
    public void parseFrom(final ByteBuf _buffer, final int _size, final boolean eager) {
        parseFrom(_buffer, _size);
        if (eager) {
            _materialize();
        }
    }

    public byte[] toByteArray() {
        byte[] bytes = new byte[getSerializedSize()];
        // The writer index is reset to 0 so writeTo fills the exactly sized array from its start.
        ByteBuf buf = Unpooled.wrappedBuffer(bytes).writerIndex(0);
        writeTo(buf);
        return bytes;
    }

    @Override
    public void parseFrom(final byte[] bytes) {
        // Parses the whole array; wrappedBuffer shares it, so values kept as offsets read from
        // this array until _materialize copies them.
        ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        parseFrom(buf, buf.readableBytes());
    }
}
