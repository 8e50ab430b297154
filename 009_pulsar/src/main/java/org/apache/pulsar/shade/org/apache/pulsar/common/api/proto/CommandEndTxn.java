/*
 * Holds one end-transaction command as five protobuf fields and converts it to and from the
 * protobuf wire format through LightProtoCodec. Each field has a presence bit in _bitField0.
 * Setters set the bit, clear methods unset only the bit, and getters return the default whenever
 * the bit is off, so a stale value behind a cleared bit is ignored by writing, equals and
 * hashCode. Every mutator resets the shared _cachedSize to -1; getSerializedSize fills it so
 * writeTo can size its buffer before _writeTo encodes the fields in field-number order. parseFrom
 * resets the object, reads tags until the given length is used up, then requires request_id.
 */
package org.apache.pulsar.common.api.proto;

import java.nio.ByteBuffer;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public final class CommandEndTxn implements LightProtoCodec.LightProtoMessage {


    /**
     * required request_id = 1
     */
    private long requestId;

    private static final int _REQUEST_ID_FIELD_NUMBER =
            1;

    /**
     * A tag is the field number shifted left three bits, with wire type 0 (varint) in the low
     * bits, so field 1 gives 8; the same rule gives 16, 24, 32 and 40 for fields 2 to 5.
     */
    private static final int _REQUEST_ID_TAG =
            8;

    /**
     * Each tag here is under 128, so its varint form takes one byte.
     */
    private static final int _REQUEST_ID_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_REQUEST_ID_TAG);

    /**
     * Bit value 1 of _bitField0 marks request_id as present; the other fields use 2, 4, 8 and 16,
     * one bit each.
     */
    private static final int _REQUEST_ID_MASK = 1;


    public boolean hasRequestId() {
        return (_bitField0 & _REQUEST_ID_MASK) != 0;
    }

    /**
     * required request_id = 1
     */
    public long getRequestId() {
        // Returns 0 rather than the stored value when the bit is unset, since clearRequestId
        // leaves the old value in the field.
        if ((_bitField0 & _REQUEST_ID_MASK) == 0) {
            return 0l;
        }
        return requestId;
    }

    /**
     * required request_id = 1
     */
    public CommandEndTxn setRequestId(long requestId) {
        this.requestId = requestId;
        _bitField0 |= _REQUEST_ID_MASK;
        // Any change invalidates the cached encoded size; -1 means not computed.
        _cachedSize = -1;
        return this;
    }

    /**
     * required request_id = 1
     */
    public CommandEndTxn clearRequestId() {
        _bitField0 &= ~_REQUEST_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * optional txnid_least_bits = 2 [default = 0]
     */
    private long txnidLeastBits = 0l;

    private static final int _TXNID_LEAST_BITS_FIELD_NUMBER =
            2;

    private static final int _TXNID_LEAST_BITS_TAG =
            16;

    private static final int _TXNID_LEAST_BITS_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_TXNID_LEAST_BITS_TAG);

    private static final int _TXNID_LEAST_BITS_MASK = 2;


    public boolean hasTxnidLeastBits() {
        return (_bitField0 & _TXNID_LEAST_BITS_MASK) != 0;
    }

    /**
     * optional txnid_least_bits = 2 [default = 0]
     */
    public long getTxnidLeastBits() {
        if ((_bitField0 & _TXNID_LEAST_BITS_MASK) == 0) {
            return 0l;
        }
        return txnidLeastBits;
    }

    /**
     * optional txnid_least_bits = 2 [default = 0]
     */
    public CommandEndTxn setTxnidLeastBits(long txnidLeastBits) {
        this.txnidLeastBits = txnidLeastBits;
        _bitField0 |= _TXNID_LEAST_BITS_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * optional txnid_least_bits = 2 [default = 0]
     */
    public CommandEndTxn clearTxnidLeastBits() {
        _bitField0 &= ~_TXNID_LEAST_BITS_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * optional txnid_most_bits = 3 [default = 0]
     */
    private long txnidMostBits = 0l;

    private static final int _TXNID_MOST_BITS_FIELD_NUMBER =
            3;

    private static final int _TXNID_MOST_BITS_TAG =
            24;

    private static final int _TXNID_MOST_BITS_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_TXNID_MOST_BITS_TAG);

    private static final int _TXNID_MOST_BITS_MASK = 4;


    public boolean hasTxnidMostBits() {
        return (_bitField0 & _TXNID_MOST_BITS_MASK) != 0;
    }

    /**
     * optional txnid_most_bits = 3 [default = 0]
     */
    public long getTxnidMostBits() {
        if ((_bitField0 & _TXNID_MOST_BITS_MASK) == 0) {
            return 0l;
        }
        return txnidMostBits;
    }

    /**
     * optional txnid_most_bits = 3 [default = 0]
     */
    public CommandEndTxn setTxnidMostBits(long txnidMostBits) {
        this.txnidMostBits = txnidMostBits;
        _bitField0 |= _TXNID_MOST_BITS_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * optional txnid_most_bits = 3 [default = 0]
     */
    public CommandEndTxn clearTxnidMostBits() {
        _bitField0 &= ~_TXNID_MOST_BITS_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * optional TxnAction txn_action = 4
     */
    private TxnAction txnAction = TxnAction.valueOf(0);

    private static final int _TXN_ACTION_FIELD_NUMBER =
            4;

    private static final int _TXN_ACTION_TAG =
            32;

    private static final int _TXN_ACTION_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_TXN_ACTION_TAG);

    private static final int _TXN_ACTION_MASK = 8;


    public boolean hasTxnAction() {
        return (_bitField0 & _TXN_ACTION_MASK) != 0;
    }

    /**
     * optional TxnAction txn_action = 4
     */
    public TxnAction getTxnAction() {
        if ((_bitField0 & _TXN_ACTION_MASK) == 0) {
            // When unset, returns the constant for wire value 0, which matches the field's initial
            // value.
            return TxnAction.valueOf(0);
        }
        return txnAction;
    }

    /**
     * optional TxnAction txn_action = 4
     */
    public CommandEndTxn setTxnAction(TxnAction txnAction) {
        this.txnAction = txnAction;
        _bitField0 |= _TXN_ACTION_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * optional TxnAction txn_action = 4
     */
    public CommandEndTxn clearTxnAction() {
        _bitField0 &= ~_TXN_ACTION_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * optional bool scalable = 5 [default = false]
     */
    private boolean scalable = false;

    private static final int _SCALABLE_FIELD_NUMBER =
            5;

    private static final int _SCALABLE_TAG =
            40;

    private static final int _SCALABLE_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_SCALABLE_TAG);

    private static final int _SCALABLE_MASK = 16;

    /**
     * A bool is written as its tag plus one raw byte holding 0 or 1, so its size is fixed and
     * needs no varint computation.
     */
    private static final int _SCALABLE_TAG_TOTAL_SIZE =
            _SCALABLE_TAG_SIZE + 1;

    public boolean hasScalable() {
        return (_bitField0 & _SCALABLE_MASK) != 0;
    }

    /**
     * optional bool scalable = 5 [default = false]
     */
    public boolean isScalable() {
        if ((_bitField0 & _SCALABLE_MASK) == 0) {
            return false;
        }
        return scalable;
    }

    /**
     * optional bool scalable = 5 [default = false]
     */
    public CommandEndTxn setScalable(boolean scalable) {
        this.scalable = scalable;
        _bitField0 |= _SCALABLE_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * optional bool scalable = 5 [default = false]
     */
    public CommandEndTxn clearScalable() {
        _bitField0 &= ~_SCALABLE_MASK;
        _cachedSize = -1;
        return this;
    }

    private int _bitField0;
    /**
     * -1 means unknown; a value below -1 is a computed size with the sign bit set (size 7 is
     * stored as Integer.MIN_VALUE | 7); a non-negative value is the input length recorded by
     * parseFrom.
     */
    private int _cachedSize;

    /**
     * Only request_id is required; checkRequiredFields tests this mask before every encode and
     * after every parse.
     */
    private static final int _REQUIRED_FIELDS_MASK0 =
            0
                    | _REQUEST_ID_MASK;

    /**
     * Covers all five presence bits, so equals and hashCode first compare which fields are set.
     */
    private static final int _PRESENCE_CMP_MASK0 =
            0
                    | _REQUEST_ID_MASK | _TXNID_LEAST_BITS_MASK | _TXNID_MOST_BITS_MASK | _TXN_ACTION_MASK
                    | _SCALABLE_MASK;

    /**
     * Chooses one of three write paths; each advances the writer index by exactly the serialized
     * size and returns that size.
     */
    @Override
    public int writeTo(ByteBuf _b) {
        final int _serializedSize = getSerializedSize();
        // Only the two paths that write into the buffer's memory directly need capacity reserved
        // up front; the scratch path relies on writeBytes to grow the buffer.
        if (_b.hasArray() || (_serializedSize > 512 && _b.nioBufferCount() == 1)) {
            _b.ensureWritable(_serializedSize);
        }

        // Heap buffer: encode straight into the backing array at arrayOffset plus writer index,
        // then move the writer index by hand because _writeTo bypasses the ByteBuf API.
        if (_b.hasArray()) {
            final int _writeIdx = _b.writerIndex();
            _writeTo(_b.array(),
                    _b.arrayOffset() + _writeIdx);
            _b.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512 && _b.nioBufferCount() == 1) {
            // Direct buffer backed by a single NIO buffer and more than 512 bytes: encode into an
            // NIO view of the writable region instead of copying through a scratch array.
            final int _writeIdx = _b.writerIndex();
            ByteBuffer
                    _nb = _b.internalNioBuffer(_writeIdx, _serializedSize);
            _writeTo(_nb, _nb.position());
            _b.writerIndex(_writeIdx + _serializedSize);
        } else {
            // Small messages and multi-buffer targets: encode into a reusable scratch array, then
            // copy the first _serializedSize bytes.
            byte[] _s = LightProtoCodec.scratchFor(_scratch, _serializedSize);
            // The grown array is kept for reuse only up to 1,048,576 bytes, so one large message
            // does not leave a large array held by this object.
            if (_s.length <= 1048576) {
                _scratch = _s;
            }
            _writeTo(_s, 0);
            _b.writeBytes(_s, 0, _serializedSize);

        }
        return _serializedSize;
    }

    @Override
    public int _writeTo(final byte[] _a, int _i) {
        // Throws IllegalStateException before any byte is written if request_id is unset.
        checkRequiredFields();

        // request_id is required, so it is written unconditionally: tag byte 8, then the value as
        // a 64-bit varint.
        _i = LightProtoCodec.writeRawByte(_a, _i, 8);
        _i =
                LightProtoCodec.writeRawVarInt64(_a, _i,
                        requestId);

        // Optional fields are written only when their presence bit is set; the byte count must
        // match getSerializedSize because writeTo advances the writer index by that size.
        if ((_bitField0 & _TXNID_LEAST_BITS_MASK) != 0) {
            _i = LightProtoCodec.writeRawByte(_a, _i, 16);
            _i =
                    LightProtoCodec.writeRawVarInt64(_a, _i,
                            txnidLeastBits);

        }
        if ((_bitField0 & _TXNID_MOST_BITS_MASK) != 0) {
            _i = LightProtoCodec.writeRawByte(_a, _i, 24);
            _i =
                    LightProtoCodec.writeRawVarInt64(_a, _i,
                            txnidMostBits);

        }
        if ((_bitField0 & _TXN_ACTION_MASK) != 0) {
            _i = LightProtoCodec.writeRawByte(_a, _i, 32);
            // The enum is encoded by its numeric value as a 32-bit varint.
            _i = LightProtoCodec.writeRawVarInt(_a, _i,
                    txnAction.getValue());

        }
        if ((_bitField0 & _SCALABLE_MASK) != 0) {
            _i = LightProtoCodec.writeRawByte(_a, _i, 40);
            _i = LightProtoCodec.writeRawByte(_a, _i,
                    (byte) (scalable ? 1 : 0));

        }
        // Returns the index just past the last byte written.
        return _i;
    }

    /**
     * Same encoding as the array version, writing into an NIO buffer from index _i; the two must
     * stay byte-for-byte identical.
     */
    public int _writeTo(final ByteBuffer _nb, int _i) {
        checkRequiredFields();

        _i = LightProtoCodec.writeRawByte(_nb, _i, 8);
        _i =
                LightProtoCodec.writeRawVarInt64(_nb, _i,
                        requestId);

        if ((_bitField0 & _TXNID_LEAST_BITS_MASK) != 0) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, 16);
            _i =
                    LightProtoCodec.writeRawVarInt64(_nb, _i,
                            txnidLeastBits);

        }
        if ((_bitField0 & _TXNID_MOST_BITS_MASK) != 0) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, 24);
            _i =
                    LightProtoCodec.writeRawVarInt64(_nb, _i,
                            txnidMostBits);

        }
        if ((_bitField0 & _TXN_ACTION_MASK) != 0) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, 32);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i,
                    txnAction.getValue());

        }
        if ((_bitField0 & _SCALABLE_MASK) != 0) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, 40);
            _i = LightProtoCodec.writeRawByte(_nb, _i,
                    (byte) (scalable ? 1 : 0));

        }
        return _i;
    }

    /**
     * Sums tag and value sizes of present fields. For example, request_id 300 alone gives 1 tag
     * byte plus 2 varint bytes, 3 in all; setting scalable adds its fixed 2.
     */
    @Override
    public int getSerializedSize() {
        // A value below -1 is a size cached by an earlier call; masking off the sign bit recovers
        // it.
        if (_cachedSize < -1) {
            return _cachedSize & Integer.MAX_VALUE;
        }
        int _size = 0;
        _size += _REQUEST_ID_TAG_SIZE;
        _size +=
                LightProtoCodec.computeVarInt64Size(requestId);

        if ((_bitField0 & _TXNID_LEAST_BITS_MASK) != 0) {
            _size += _TXNID_LEAST_BITS_TAG_SIZE;
            _size +=
                    LightProtoCodec.computeVarInt64Size(txnidLeastBits);

        }
        if ((_bitField0 & _TXNID_MOST_BITS_MASK) != 0) {
            _size += _TXNID_MOST_BITS_TAG_SIZE;
            _size +=
                    LightProtoCodec.computeVarInt64Size(txnidMostBits);

        }
        if ((_bitField0 & _TXN_ACTION_MASK) != 0) {
            _size += _TXN_ACTION_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(
                    txnAction.getValue());

        }
        if ((_bitField0 & _SCALABLE_MASK) != 0) {
            _size += (_SCALABLE_TAG_TOTAL_SIZE);
        }
        // Stores the size with the sign bit set so it can't be confused with -1 or with a size
        // recorded by parseFrom.
        _cachedSize = _size | Integer.MIN_VALUE;
        return _size;
    }

    /**
     * Returns the cached size if getSerializedSize has run since the last change, otherwise
     * computes it.
     */
    public int _sizeForWrite() {
        if (_cachedSize < -1) {
            return _cachedSize & Integer.MAX_VALUE;
        }
        return getSerializedSize();
    }

    /**
     * Reads fields from the next _size bytes of _buffer, advancing its reader index; a field that
     * occurs twice keeps the later value.
     */
    @Override
    public void parseFrom(final ByteBuf _buffer, int _size) {
        // Resets presence bits first so fields absent from the input read as unset rather than
        // keeping earlier values.
        clear();
        final int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;

        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
                case _REQUEST_ID_TAG:
                    _bitField0 |= _REQUEST_ID_MASK;
                    requestId =
                            LightProtoCodec.readVarInt64(_buffer);
                    continue;
                case _TXNID_LEAST_BITS_TAG:
                    _bitField0 |= _TXNID_LEAST_BITS_MASK;
                    txnidLeastBits =
                            LightProtoCodec.readVarInt64(_buffer);
                    continue;
                case _TXNID_MOST_BITS_TAG:
                    _bitField0 |= _TXNID_MOST_BITS_MASK;
                    txnidMostBits =
                            LightProtoCodec.readVarInt64(_buffer);
                    continue;
                case _TXN_ACTION_TAG: {
                    // valueOf yields null for a number the enum doesn't define; the field then
                    // stays unset and the message is marked as having unknown content.
                    TxnAction _v =
                            TxnAction.valueOf(LightProtoCodec.readVarInt(_buffer));
                    if (_v != null) {
                        _bitField0 |= _TXN_ACTION_MASK;
                        txnAction = _v;
                        continue;
                    } else {
                        _hasUnknownFields = true;
                    }
                    continue;
                }
                case _SCALABLE_TAG: {
                    _bitField0 |= _SCALABLE_MASK;
                    long _bval =
                            LightProtoCodec.readVarInt64(_buffer);
                    // Any nonzero value, such as 2, is still read as true, but re-encoding writes
                    // a single byte 1, so the message is marked to keep its input length from
                    // being cached.
                    if ((_bval & (~1L)) != 0L) {
                        _hasUnknownFields = true;
                    }
                    scalable = (_bval != 0L);
                    continue;
                }
                default:
                    // Unknown tags are skipped according to their wire type and dropped, so they
                    // are not written back.
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
            }
        }

        // A varint or skipped field that ran past the end means the stated size cut a field short.
        if (_buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }

        // A message without request_id is rejected only after all its bytes are consumed.
        checkRequiredFields();
        // The input length equals the re-encoded length only when nothing was dropped or
        // normalized; it is stored as a plain non-negative value.
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        // Keeps a reference to the source buffer until clear, _clearAndRelease or materialize sets
        // it to null.
        _parsedBuffer = _buffer;
    }

    /**
     * Treats any value but -1 as cached, including the plain length stored by parseFrom.
     */
    public boolean _isSizeCached() {
        return _cachedSize != -1;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) !=
                _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    /**
     * Resets presence bits and the size cache; field values stay in memory but are hidden by the
     * getters.
     */
    public CommandEndTxn clear() {
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public CommandEndTxn _clearAndRelease() {
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Merges rather than replaces: fields unset in _other keep their current values and presence
     * bits here.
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
        if (_other.hasScalable()) {
            setScalable(_other.scalable);
        }
        return this;
    }

    public void materialize() {
        _parsedBuffer = null;
    }

    /**
     * Two messages are equal when the same fields are present and each present field holds the
     * same value; values behind cleared bits are ignored.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;

        if (!(_o instanceof CommandEndTxn)) return false;
        CommandEndTxn _other = (CommandEndTxn) _o;

        if ((_bitField0 & _PRESENCE_CMP_MASK0) !=
                (_other._bitField0 & _PRESENCE_CMP_MASK0)) {
            return false;
        }

        if (((_bitField0 & _REQUEST_ID_MASK) != 0) &&
                requestId != _other.requestId) {
            return false;
        }

        if (((_bitField0 & _TXNID_LEAST_BITS_MASK) != 0) &&
                txnidLeastBits != _other.txnidLeastBits) {
            return false;
        }

        if (((_bitField0 & _TXNID_MOST_BITS_MASK) != 0) &&
                txnidMostBits != _other.txnidMostBits) {
            return false;
        }

        // Enum constants are compared by identity.
        if (((_bitField0 & _TXN_ACTION_MASK) != 0) &&
                txnAction != _other.txnAction) {
            return false;
        }

        if (((_bitField0 & _SCALABLE_MASK) != 0) &&
                scalable != _other.scalable) {
            return false;
        }

        return true;
    }

    /**
     * Mirrors equals: starts from the presence bits and mixes in only present values, so equal
     * messages hash alike; the bool uses 1231 and 1237 as Boolean.hashCode does.
     */
    @Override
    public int hashCode() {
        int _h = 0;
        _h = 31 * _h + (_bitField0 & _PRESENCE_CMP_MASK0);

        if ((_bitField0 & _REQUEST_ID_MASK) != 0) {
            _h = 31 * _h + Long.hashCode(requestId);
        }

        if ((_bitField0 & _TXNID_LEAST_BITS_MASK) != 0) {
            _h = 31 * _h + Long.hashCode(txnidLeastBits);
        }

        if ((_bitField0 & _TXNID_MOST_BITS_MASK) != 0) {
            _h = 31 * _h + Long.hashCode(txnidMostBits);
        }

        if ((_bitField0 & _TXN_ACTION_MASK) != 0) {
            _h = 31 * _h + txnAction.getValue();
        }

        if ((_bitField0 & _SCALABLE_MASK) != 0) {
            _h = 31 * _h + (scalable ? 1231 : 1237);
        }

        return _h;
    }

    /**
     * Allocates exactly the computed size; throws IllegalStateException if request_id is unset.
     */
    public byte[] toByteArray() {
        byte[] a = new byte[getSerializedSize()];
        _writeTo(a, 0);
        return a;
    }

    /**
     * Wraps the array without copying and parses all of it, so later changes to the array are
     * visible through _parsedBuffer.
     */
    @Override
    public void parseFrom(byte[] a) {
        ByteBuf buffer = Unpooled.wrappedBuffer(a);
        parseFrom(buffer, buffer.readableBytes());
    }

    /**
     * Reusable encode buffer for writeTo's scratch path, kept across calls up to the size limit
     * checked there.
     */
    private byte[] _scratch;
    /**
     * Source buffer of the last parse; null after clear, _clearAndRelease or materialize.
     */
    private ByteBuf _parsedBuffer;
}
