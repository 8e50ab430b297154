/*
 * Holds two required 64-bit ids and encodes them as a two-field protobuf message in which both
 * fields are varints. Each setter records presence in `_bitField0` and resets `_cachedSize`.
 * `getSerializedSize` refills that cache, and `writeTo` relies on it to reserve space and move the
 * writer index. `parseFrom` clears the object first, reads tags until the given length is used up,
 * and throws if either id is missing. The byte-array helpers wrap those two paths.
 */
package org.apache.bookkeeper.mledger.proto;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public final class NestedPositionInfo
        implements LightProtoCodec.LightProtoMessage {

    // required int64 ledgerId
    private long ledgerId;
    private static final int _LEDGER_ID_FIELD_NUMBER = 1;
    /**
     * A protobuf tag is the field number shifted left three bits, ORed with the wire type; here
     * 1<<3 | 0 (varint) = 8.
     */
    private static final int _LEDGER_ID_TAG = 8;
    private static final int _LEDGER_ID_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_LEDGER_ID_TAG);

    /**
     * Bit 0 of `_bitField0` marks `ledgerId` as present; while it is clear, `getLedgerId` throws
     * instead of returning 0.
     */
    private static final int _LEDGER_ID_MASK = 1;

    public boolean hasLedgerId() {
        return (_bitField0 & _LEDGER_ID_MASK) != 0;
    }

    public long getLedgerId() {
        if ((_bitField0 & _LEDGER_ID_MASK) == 0) {
            throw new IllegalStateException("Field 'ledgerId' is not set");
        }
        return ledgerId;
    }

    public NestedPositionInfo setLedgerId(long ledgerId) {
        this.ledgerId = ledgerId;
        _bitField0 |= _LEDGER_ID_MASK;
        // Any change invalidates the cached size, so the next `getSerializedSize` recomputes it
        // rather than returning a stale length.
        _cachedSize = -1;
        return this;
    }

    public NestedPositionInfo clearLedgerId() {
        _bitField0 &= ~_LEDGER_ID_MASK;
        this.ledgerId = 0L;
        _cachedSize = -1;
        return this;
    }

    // required int64 entryId
    private long entryId;
    private static final int _ENTRY_ID_FIELD_NUMBER = 2;
    /**
     * 2<<3 | 0 (varint) = 16.
     */
    private static final int _ENTRY_ID_TAG = 16;
    private static final int _ENTRY_ID_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_ENTRY_ID_TAG);

    private static final int _ENTRY_ID_MASK = 1 << 1;

    public boolean hasEntryId() {
        return (_bitField0 & _ENTRY_ID_MASK) != 0;
    }

    public long getEntryId() {
        if ((_bitField0 & _ENTRY_ID_MASK) == 0) {
            throw new IllegalStateException("Field 'entryId' is not set");
        }
        return entryId;
    }

    public NestedPositionInfo setEntryId(long entryId) {
        this.entryId = entryId;
        _bitField0 |= _ENTRY_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    public NestedPositionInfo clearEntryId() {
        _bitField0 &= ~_ENTRY_ID_MASK;
        this.entryId = 0L;
        _cachedSize = -1;
        return this;
    }

    private int _bitField0;

    /**
     * Both bits must be set when `writeTo` starts and when `parseFrom` ends, otherwise
     * `checkRequiredFields` throws `IllegalStateException`.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = _LEDGER_ID_MASK | _ENTRY_ID_MASK;

    /**
     * -1 means unknown; a value of zero or more is returned as-is by `getSerializedSize`.
     */
    private int _cachedSize;
    /**
     * Holds the buffer given to the last `parseFrom`; `clear` and `materialize` drop it.
     */
    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf _b) {
        // Checked before any byte is written, so a missing id leaves the buffer untouched.
        checkRequiredFields();
        final int _writeIdx = _b.writerIndex();
        final int _serializedSize = getSerializedSize();
        // Space is reserved before the address is read, because growing the buffer may replace its
        // backing memory.
        _b.ensureWritable(_serializedSize);
        Object _base;
        long _baseOffset;
        if (_b.hasMemoryAddress()) {
            _base = null;
            _baseOffset = _b.memoryAddress();
        } else {
            _base = _b.array();
            _baseOffset = LightProtoCodec.BYTE_ARRAY_BASE_OFFSET
                    + _b.arrayOffset();
        }
        long _addr = _baseOffset + _writeIdx;
        // write ledgerId
        _addr = LightProtoCodec.writeRawByte(_base, _addr,
                (byte) (_LEDGER_ID_TAG));
        // Each tag goes out as one raw byte; this is a valid varint because both tags are below
        // 128.
        _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, ledgerId);

        // write entryId
        _addr = LightProtoCodec.writeRawByte(_base, _addr,
                (byte) (_ENTRY_ID_TAG));
        _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, entryId);

        // Raw address writes do not move Netty's writer index, so it is advanced here by the
        // precomputed size.
        _b.writerIndex(_writeIdx + _serializedSize);
        return _serializedSize;
    }

    @Override
    public int getSerializedSize() {
        if (_cachedSize > -1) {
            return _cachedSize;
        }
        int _size = 0;

        // compute size for int64, ledgerId
        _size += _LEDGER_ID_TAG_SIZE;
        // Example: `ledgerId` 5 and `entryId` 300 give 1 + 1 + 1 + 2 = 5 bytes, since 300 needs
        // two varint bytes.
        _size += LightProtoCodec.computeVarInt64Size(ledgerId);

        // compute size for int64, entryId
        _size += _ENTRY_ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(entryId);

        _cachedSize = _size;
        return _size;
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        // Resets everything first, so presence bits from earlier content cannot satisfy the
        // required-field check.
        clear();
        final int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            final int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
                case _LEDGER_ID_TAG: {
                    // read int64, ledgerId
                    _bitField0 |= _LEDGER_ID_MASK;
                    ledgerId = LightProtoCodec.readVarInt64(_buffer);
                    break;
                }
                case _ENTRY_ID_TAG: {
                    // read int64, entryId
                    _bitField0 |= _ENTRY_ID_MASK;
                    entryId = LightProtoCodec.readVarInt64(_buffer);
                    break;
                }

                default:
                    _hasUnknownFields = true;
                    // Unknown fields are skipped and not kept, so `writeTo` would later emit fewer
                    // bytes than were read.
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
            }
        }
        checkRequiredFields();
        // The input length is cached only when nothing was dropped; otherwise the next size call
        // recomputes from the kept fields.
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

    public NestedPositionInfo clear() {
        ledgerId = 0L;
        entryId = 0L;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public NestedPositionInfo copyFrom(
            NestedPositionInfo _other) {
        _cachedSize = -1;
        // A field absent in `_other` keeps its current value here rather than being cleared.
        if (_other.hasLedgerId()) {
            setLedgerId(_other.ledgerId);
        }
        if (_other.hasEntryId()) {
            setEntryId(_other.entryId);
        }
        return this;
    }

    @Override
    public void materialize() {
        _parsedBuffer = null;
    }

    public byte[] toByteArray() {
        byte[] bytes = new byte[getSerializedSize()];
        // A wrapped array starts with its writer index at the end; resetting it to 0 makes
        // `writeTo` fill the array from the start.
        ByteBuf buf = Unpooled.wrappedBuffer(bytes).writerIndex(0);
        writeTo(buf);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] bytes) {
        ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        parseFrom(buf, buf.readableBytes());
    }

}
