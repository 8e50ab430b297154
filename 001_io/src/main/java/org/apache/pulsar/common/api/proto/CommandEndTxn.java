/*
 * Holds the four fields of a transaction end command and converts them to and from the protobuf
 * wire format using Netty ByteBufs. Presence is tracked in one bit mask; setters set their field's
 * bit, and parsing sets the bit for each field it reads. getSerializedSize computes and caches the
 * encoded length, and writeTo uses that length to reserve space and advance the writer index.
 * Setters reset the cache, and parseFrom starts with clear() before reading. The request id is
 * required: writeTo and parseFrom both throw IllegalStateException when it is absent.
 */
package org.apache.pulsar.common.api.proto;

import org.apache.pulsar.shade.io.netty.buffer.ByteBuf;
import org.apache.pulsar.shade.io.netty.buffer.Unpooled;

public final class CommandEndTxn implements LightProtoCodec.LightProtoMessage {

    //required field
    private long requestId;
    private static final int _REQUEST_ID_FIELD_NUMBER = 1;
    /**
     * Wire tag is the field number shifted left three bits, with wire type 0 (varint) in the low
     * bits: (1 << 3) | 0 = 8. Fields 2, 3 and 4 give 16, 24 and 32 the same way.
     */
    private static final int _REQUEST_ID_TAG = 8;
    private static final int _REQUEST_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_REQUEST_ID_TAG);
    /**
     * Bit 0 of _bitField0 marks request id presence; the other fields use bits 1, 2 and 3.
     */
    private static final int _REQUEST_ID_MASK = 1 << 0;

    public boolean hasRequestId() {
        return (_bitField0 & _REQUEST_ID_MASK) != 0;
    }

    /**
     * Only the required field throws when unset. The other getters return their stored value,
     * which is the default when the field is absent.
     */
    public long getRequestId() {
        if (!hasRequestId()) {
            throw new IllegalStateException("Field 'request_id' is not set");
        }
        return requestId;
    }

    public CommandEndTxn setRequestId(long requestId) {
        this.requestId = requestId;
        _bitField0 |= _REQUEST_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    public CommandEndTxn clearRequestId() {
        _bitField0 &= ~_REQUEST_ID_MASK;
        this.requestId = 0L;
        return this;
    }

    private long txnidLeastBits = 0L;
    private static final int _TXNID_LEAST_BITS_FIELD_NUMBER = 2;
    private static final int _TXNID_LEAST_BITS_TAG = 16;
    private static final int _TXNID_LEAST_BITS_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_TXNID_LEAST_BITS_TAG);
    private static final int _TXNID_LEAST_BITS_MASK = 1 << 1;

    public boolean hasTxnidLeastBits() {
        return (_bitField0 & _TXNID_LEAST_BITS_MASK) != 0;
    }

    /**
     * Returns 0 when the field is unset, so call hasTxnidLeastBits to tell an unset field from an
     * explicit zero.
     */
    public long getTxnidLeastBits() {
        return txnidLeastBits;
    }

    public CommandEndTxn setTxnidLeastBits(long txnidLeastBits) {
        this.txnidLeastBits = txnidLeastBits;
        _bitField0 |= _TXNID_LEAST_BITS_MASK;
        _cachedSize = -1;
        return this;
    }

    public CommandEndTxn clearTxnidLeastBits() {
        _bitField0 &= ~_TXNID_LEAST_BITS_MASK;
        this.txnidLeastBits = 0L;
        return this;
    }

    private long txnidMostBits = 0L;
    private static final int _TXNID_MOST_BITS_FIELD_NUMBER = 3;
    private static final int _TXNID_MOST_BITS_TAG = 24;
    private static final int _TXNID_MOST_BITS_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_TXNID_MOST_BITS_TAG);
    private static final int _TXNID_MOST_BITS_MASK = 1 << 2;

    public boolean hasTxnidMostBits() {
        return (_bitField0 & _TXNID_MOST_BITS_MASK) != 0;
    }

    public long getTxnidMostBits() {
        return txnidMostBits;
    }

    public CommandEndTxn setTxnidMostBits(long txnidMostBits) {
        this.txnidMostBits = txnidMostBits;
        _bitField0 |= _TXNID_MOST_BITS_MASK;
        _cachedSize = -1;
        return this;
    }

    public CommandEndTxn clearTxnidMostBits() {
        _bitField0 &= ~_TXNID_MOST_BITS_MASK;
        this.txnidMostBits = 0L;
        return this;
    }

    /**
     * The default comes from TxnAction.valueOf(0), and clear() and clearTxnAction restore the same
     * value.
     */
    private TxnAction txnAction = TxnAction.valueOf(0);
    private static final int _TXN_ACTION_FIELD_NUMBER = 4;
    private static final int _TXN_ACTION_TAG = 32;
    private static final int _TXN_ACTION_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_TXN_ACTION_TAG);
    private static final int _TXN_ACTION_MASK = 1 << 3;

    public boolean hasTxnAction() {
        return (_bitField0 & _TXN_ACTION_MASK) != 0;
    }

    public TxnAction getTxnAction() {
        return txnAction;
    }

    public CommandEndTxn setTxnAction(TxnAction txnAction) {
        this.txnAction = txnAction;
        _bitField0 |= _TXN_ACTION_MASK;
        _cachedSize = -1;
        return this;
    }

    public CommandEndTxn clearTxnAction() {
        _bitField0 &= ~_TXN_ACTION_MASK;
        _cachedSize = -1;
        this.txnAction = TxnAction.valueOf(0);
        return this;
    }

    private int _bitField0;
    /**
     * Only the request id bit is required, so _REQUIRED_FIELDS_MASK0 equals _REQUEST_ID_MASK.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = 0b1;
    /**
     * A value of -1 means the size is stale; any value of 0 or more is returned by
     * getSerializedSize without recomputing.
     */
    private int _cachedSize;
    /**
     * Keeps a reference to the buffer last parsed from, until materialize() or clear() drops it.
     */
    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf _b) {
        // The required check runs before any byte is written, so a missing request id leaves the
        // destination buffer unchanged.
        checkRequiredFields();
        final int _wIdx = _b.writerIndex();
        final int _size = getSerializedSize();
        _b.ensureWritable(_size);
        Object _arr;
        long _off;
        // Direct buffers are addressed by raw memory address with a null array, and heap buffers
        // by their backing array plus base and array offsets.
        if (_b.hasMemoryAddress()) {
            _arr = null;
            _off = _b.memoryAddress();
        } else {
            _arr = _b.array();
            _off = LightProtoCodec.BYTE_ARRAY_BASE_OFFSET + _b.arrayOffset();
        }
        long _dstOff = _off + _wIdx;

        // The request id is written without a presence check, because checkRequiredFields has
        // already guaranteed it is set.
        _dstOff = LightProtoCodec.writeRawByte(_arr, _dstOff, _REQUEST_ID_TAG);
        _dstOff = LightProtoCodec.writeRawVarInt64(_arr, _dstOff, requestId);

        if (hasTxnidLeastBits()) {
            _dstOff = LightProtoCodec.writeRawByte(_arr, _dstOff, _TXNID_LEAST_BITS_TAG);
            _dstOff = LightProtoCodec.writeRawVarInt64(_arr, _dstOff, txnidLeastBits);
        }

        if (hasTxnidMostBits()) {
            _dstOff = LightProtoCodec.writeRawByte(_arr, _dstOff, _TXNID_MOST_BITS_TAG);
            _dstOff = LightProtoCodec.writeRawVarInt64(_arr, _dstOff, txnidMostBits);
        }

        if (hasTxnAction()) {
            _dstOff = LightProtoCodec.writeRawByte(_arr, _dstOff, _TXN_ACTION_TAG);
            _dstOff = LightProtoCodec.writeRawVarInt(_arr, _dstOff, txnAction.getValue());
        }

        // The writer index moves by the size computed earlier, not by the bytes counted during
        // writing, so getSerializedSize must match exactly what is emitted.
        _b.writerIndex(_wIdx + _size);
        return _size;
    }

    @Override
    public int getSerializedSize() {
        // Example: requestId 300 alone gives 1 tag byte plus 2 varint bytes, so the cached size is
        // 3. A negative long takes 10 bytes as a varint64.
        if (_cachedSize > -1) {
            return _cachedSize;
        }
        int _size = 0;
        _size += _REQUEST_ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(requestId);
        if (hasTxnidLeastBits()) {
            _size += _TXNID_LEAST_BITS_TAG_SIZE;
            _size += LightProtoCodec.computeVarInt64Size(txnidLeastBits);
        }
        if (hasTxnidMostBits()) {
            _size += _TXNID_MOST_BITS_TAG_SIZE;
            _size += LightProtoCodec.computeVarInt64Size(txnidMostBits);
        }
        if (hasTxnAction()) {
            _size += _TXN_ACTION_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(txnAction.getValue());
        }
        _cachedSize = _size;
        return _size;
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        // Clearing first means fields absent from the input end up unset rather than keeping
        // values from earlier use.
        clear();
        final int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
                case _REQUEST_ID_TAG: {
                    _bitField0 |= _REQUEST_ID_MASK;
                    this.requestId = LightProtoCodec.readVarInt64(_buffer);
                    break;
                }

                case _TXNID_LEAST_BITS_TAG: {
                    _bitField0 |= _TXNID_LEAST_BITS_MASK;
                    this.txnidLeastBits = LightProtoCodec.readVarInt64(_buffer);
                    break;
                }

                case _TXNID_MOST_BITS_TAG: {
                    _bitField0 |= _TXNID_MOST_BITS_MASK;
                    this.txnidMostBits = LightProtoCodec.readVarInt64(_buffer);
                    break;
                }

                case _TXN_ACTION_TAG: {
                    int _val = LightProtoCodec.readVarInt(_buffer);
                    TxnAction _valEnum = TxnAction.valueOf(_val);
                    // An unrecognised enum number makes valueOf return null here, so the value is
                    // dropped and the field stays unset instead of failing the parse.
                    if (_valEnum != null) {
                        _bitField0 |= _TXN_ACTION_MASK;
                        this.txnAction = _valEnum;
                    }
                    break;
                }

                // Unknown tags are skipped by their wire type so that parsing continues at the
                // next known field.
                default: {
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                }
            }
        }
        checkRequiredFields();
        // When every field was recognised, the input length is stored as the cached size. With
        // unknown fields the size is left stale, since those bytes are not kept and would not be
        // written again.
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        _parsedBuffer = _buffer;
    }

    private void checkRequiredFields() {
        // Example: _bitField0 = 0b110 gives ~0b110 & 0b1 = 1, so the request id is reported
        // missing.
        int _missingBits = ~_bitField0 & _REQUIRED_FIELDS_MASK0;
        if (_missingBits != 0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    public CommandEndTxn clear() {
        this.requestId = 0L;
        this.txnidLeastBits = 0L;
        this.txnidMostBits = 0L;
        this.txnAction = TxnAction.valueOf(0);
        this._parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Only fields set in _other are copied, and fields unset there keep their current values here.
     * Call clear() first for an exact copy.
     */
    public CommandEndTxn copyFrom(CommandEndTxn _other) {
        _cachedSize = -1;
        if (_other.hasRequestId()) {
            setRequestId(_other.requestId);
        }

        if (_other.hasTxnidLeastBits()) {
            setTxnidLeastBits(_other.txnidLeastBits);
        }
        if (_other.hasTxnidMostBits()) {
            setTxnidMostBits(_other.txnidMostBits);
        }

        if (_other.hasTxnAction()) {
            setTxnAction(_other.txnAction);
        }

        return this;
    }

    @Override
    public void materialize() {
        // Drops the reference to the parsed buffer. The fields already hold the decoded values.
        _parsedBuffer = null;
    }

    public byte[] toByteArray() {
        byte[] a = new byte[getSerializedSize()];
        // The writer index is reset to 0 so that writeTo fills the array from the start. The array
        // is exactly getSerializedSize() bytes long.
        ByteBuf b = Unpooled.wrappedBuffer(a).writerIndex(0);
        writeTo(b);
        return a;
    }

    @Override
    public void parseFrom(byte[] a) {
        // The whole array is parsed as one message, starting at index 0.
        ByteBuf b = Unpooled.wrappedBuffer(a);
        parseFrom(b, b.readableBytes());
    }
}
