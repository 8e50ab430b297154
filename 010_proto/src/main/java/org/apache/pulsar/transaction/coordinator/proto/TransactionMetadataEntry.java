/*
 * Holds one transaction id as two optional int64 fields and converts them to and from protobuf
 * wire bytes, with field 1 for the least bits and field 2 for the most, each as a varint. Setters
 * mark presence in _bitField0 and reset _cachedSize. getSerializedSize fills that cache, and
 * writeTo depends on it to place the writer index. parseFrom clears earlier state, reads tags
 * until the given length is used up, and keeps the source buffer until clear() or materialize()
 * drops it.
 */
package org.apache.pulsar.transaction.coordinator.proto;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

/**
 * One transaction log record: the transaction id in its two int64 halves, both optional.
 */
public final class TransactionMetadataEntry implements LightProtoCodec.LightProtoMessage {
    private  long txnidLeastBits;
    private static final  int _TXNID_LEAST_BITS_FIELD_NUMBER = 1;
    /**
     * Field 1 with the varint wire type 0 gives (1 << 3) | 0 = 8.
     */
    private static final  int _TXNID_LEAST_BITS_TAG = 8;
    /**
     * Tag 8 is below 128, so it takes one varint byte; getSerializedSize adds this once for each
     * field that is present.
     */
    private static final  int _TXNID_LEAST_BITS_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_TXNID_LEAST_BITS_TAG);
    /**
     * Bit 0 of _bitField0 marks field 1 and bit 1 marks field 2, so the two flags never overlap.
     */
    private static final  int _TXNID_LEAST_BITS_MASK = 1;

    public  boolean hasTxnidLeastBits() {
        return (_bitField0 & _TXNID_LEAST_BITS_MASK) != 0;
    }

    public  long getTxnidLeastBits() {
        return txnidLeastBits;
    }

    /**
     * A new value can change the varint length, so the cached size is dropped. For example, 1
     * takes one byte and 300 takes two.
     */
    public  TransactionMetadataEntry setTxnidLeastBits(long txnidLeastBits) {
        this.txnidLeastBits = txnidLeastBits;
        _bitField0 |= _TXNID_LEAST_BITS_MASK;
        _cachedSize = -1;
        return this;
    }

    private  long txnidMostBits;
    private static final  int _TXNID_MOST_BITS_FIELD_NUMBER = 2;
    /**
     * Field 2 with wire type 0 gives (2 << 3) | 0 = 16.
     */
    private static final  int _TXNID_MOST_BITS_TAG = 16;
    private static final  int _TXNID_MOST_BITS_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_TXNID_MOST_BITS_TAG);
    private static final  int _TXNID_MOST_BITS_MASK = 1 << 1;

    public  boolean hasTxnidMostBits() {
        return (_bitField0 & _TXNID_MOST_BITS_MASK) != 0;
    }

    public  long getTxnidMostBits() {
        return txnidMostBits;
    }

    public  TransactionMetadataEntry setTxnidMostBits(long txnidMostBits) {
        this.txnidMostBits = txnidMostBits;
        _bitField0 |= _TXNID_MOST_BITS_MASK;
        _cachedSize = -1;
        return this;
    }

    private  int _bitField0;
    /**
     * A new object starts at 0, which is correct for a message with nothing set. Any setter then
     * drops it to -1.
     */
    private int _cachedSize;
    private  ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf _b) {
        // Bytes are written through raw addresses, so the full size is reserved first and the
        // buffer's writer index is moved only once, at the end.
        final int _writeIdx = _b.writerIndex();
        final int _serializedSize = getSerializedSize();
        _b.ensureWritable(_serializedSize);
        final Object _base;
        long _addr;
        long _baseOffset;
        // A direct buffer gives a native address and no base object. A heap buffer is addressed as
        // its backing array plus the array base offset and arrayOffset, so the same write calls
        // serve both kinds.
        if (_b.hasMemoryAddress()) {
            _base = null;
            _baseOffset = _b.memoryAddress();
        } else {
            _base = _b.array();
            _baseOffset = LightProtoCodec.BYTE_ARRAY_BASE_OFFSET + _b.arrayOffset();
        }
        _addr = _baseOffset + _writeIdx;

        // Fields go out in field-number order, each as its one-byte tag followed by the varint
        // value. An absent field adds nothing.
        if (hasTxnidLeastBits()) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _TXNID_LEAST_BITS_TAG);
            _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, txnidLeastBits);
        }
        if (hasTxnidMostBits()) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _TXNID_MOST_BITS_TAG);
            _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, txnidMostBits);
        }
        // The final index comes from the precomputed size, so the cached size must match what is
        // written.
        _b.writerIndex(_writeIdx + _serializedSize);
        // The count covers only this message, not bytes that were already in the buffer.
        return _serializedSize;
    }

    @Override
    public  int getSerializedSize() {
        // A value of -1 means the size is unknown; every setter and clear resets it.
        if (_cachedSize > -1) {
            return _cachedSize;
        }

        // Example: least 300 and most 1 give 1+2 plus 1+1, which is 5 bytes. A negative value
        // takes 10 varint bytes, so most bits -2 alone gives 11.
        int _size = 0;
        if (hasTxnidLeastBits()) {
            _size += _TXNID_LEAST_BITS_TAG_SIZE;
            _size += LightProtoCodec.computeVarInt64Size(txnidLeastBits);
        }
        if (hasTxnidMostBits()) {
            _size += _TXNID_MOST_BITS_TAG_SIZE;
            _size += LightProtoCodec.computeVarInt64Size(txnidMostBits);
        }
        _cachedSize = _size;
        return _size;
    }

    @Override
    public  void parseFrom(ByteBuf _buffer, int _size) {
        // Clearing first means a field missing from the input reads as absent with value 0 instead
        // of keeping an earlier value.
        clear();
        // The loop leaves the reader index at the end of this message, so a caller can go on
        // reading whatever follows it.
        int _endIdx = _buffer.readerIndex() + _size;

        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);
            // Tags are matched as whole varints. Field 1 arriving with any wire type other than 0
            // does not equal 8, so it falls to default and is skipped as unknown.
            switch (_tag) {
                case _TXNID_LEAST_BITS_TAG: {
                    // If a field number appears more than once, the last value read wins.
                    _bitField0 |= _TXNID_LEAST_BITS_MASK;
                    txnidLeastBits = LightProtoCodec.readVarInt64(_buffer);
                    break;
                }
                case _TXNID_MOST_BITS_TAG: {
                    _bitField0 |= _TXNID_MOST_BITS_MASK;
                    txnidMostBits = LightProtoCodec.readVarInt64(_buffer);
                    break;
                }
                default: {
                    _hasUnknownFields = true;
                    // The batch test expects IllegalArgumentException for a wire type that cannot
                    // be skipped, such as 7.
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                }
            }
        }

        if (!_hasUnknownFields) {
            // Skipped unknown fields are not written back, so the input size is cached only when
            // every byte belongs to a known field.
            _cachedSize = _size;
        }

        // The source buffer is held until materialize() or clear() releases it.
        _parsedBuffer = _buffer;
    }

    /**
     * Resetting _cachedSize to -1 rather than 0 makes the next size request recompute from the
     * flags.
     */
    public  TransactionMetadataEntry clear() {
        txnidLeastBits = 0L;
        txnidMostBits = 0L;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Only the fields set in the other message are copied; the rest keep their values here.
     */
    public TransactionMetadataEntry copyFrom(TransactionMetadataEntry _other) {
        // Only the flags and values of _other are read, so its cached size and held buffer are not
        // carried over.
        _cachedSize = -1;
        if (_other.hasTxnidLeastBits()) {
            setTxnidLeastBits(_other.txnidLeastBits);
        }
        if (_other.hasTxnidMostBits()) {
            setTxnidMostBits(_other.txnidMostBits);
        }
        return this;
    }

    @Override
    public void materialize() {
        // Values are already copied into fields while parsing, so the only thing left to do is
        // drop the buffer reference.
        _parsedBuffer = null;
    }

    @Override
    public void parseFrom(byte[] bytes) {
        // The array is wrapped without a copy and parsed in full, and the wrapper becomes
        // _parsedBuffer.
        final ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        parseFrom(buf, buf.readableBytes());
    }
}
