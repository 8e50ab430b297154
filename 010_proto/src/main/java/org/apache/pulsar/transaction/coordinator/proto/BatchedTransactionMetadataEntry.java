/*
 * Encodes and decodes a protobuf-style message whose only field, number 1, repeats nested
 * TransactionMetadataEntry messages, each written as a tag, a varint length and the entry's own
 * bytes. Entries live in a reusable array in which only the first _transactionLogsCount slots are
 * live; cleared slots keep their objects for addTransactionLog to reuse. getSerializedSize caches
 * its result in _cachedSize, which the add, copy and clear methods reset to -1, and writeTo relies
 * on that size to reserve space and place the final writer index. parseFrom clears first and keeps
 * a reference to its buffer until materialize or clear drops it.
 */
package org.apache.pulsar.transaction.coordinator.proto;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class BatchedTransactionMetadataEntry implements LightProtoCodec.LightProtoMessage {
   private  TransactionMetadataEntry[] transactionLogs = null;
    private  int _transactionLogsCount = 0;
    private static final  int _TRANSACTION_LOGS_FIELD_NUMBER = 1;
    /**
     * Tag 10 is (field 1 << 3) | wire type 2, the length-delimited type.
     */
    private static final  int _TRANSACTION_LOGS_TAG = 10;
    private static final  int _TRANSACTION_LOGS_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_TRANSACTION_LOGS_TAG);
    private  int _bitField0;
    /**
     * A value of -1 means the size is unknown and must be recomputed.
     */
    private int _cachedSize;
    private static final int _REQUIRED_FIELDS_MASK0 = 0;
    private  ByteBuf _parsedBuffer;

    public  int getTransactionLogsCount() {
        return _transactionLogsCount;
    }

    public  TransactionMetadataEntry getTransactionLogAt(int idx) {
        // The bound is the live count, not the array length, because slots past the count may
        // still hold cleared entries.
        if (idx >= 0 && idx < _transactionLogsCount) {
            return transactionLogs[idx];
        }
        throw new IndexOutOfBoundsException(
                "Index " + idx + " is out of the list size (" + _transactionLogsCount
                        + ") for field 'transaction_logs'");
    }

    public  List<TransactionMetadataEntry> getTransactionLogsList() {
        if (_transactionLogsCount == 0) {
            return Collections.emptyList();
        }
        // Returns a fixed-size list over a copy of the live slots; the entries in it are the same
        // objects held here.
        return Arrays.asList(Arrays.copyOfRange(transactionLogs, 0, _transactionLogsCount));
    }

    public  TransactionMetadataEntry addTransactionLog() {
        if (transactionLogs == null) {
            transactionLogs = new TransactionMetadataEntry[4];
        }
        if (transactionLogs.length == _transactionLogsCount) {
            // The capacity doubles when full, so it goes 4, 8, 16 and so on.
            transactionLogs = Arrays.copyOf(transactionLogs, _transactionLogsCount * 2);
        }
        // A slot emptied by clear keeps its object, which is handed out again here instead of
        // allocating.
        if (transactionLogs[_transactionLogsCount] == null) {
            transactionLogs[_transactionLogsCount] = new TransactionMetadataEntry();
        }
        // The caller fills the returned entry, so any cached size is now stale.
        _cachedSize = -1;
        return transactionLogs[_transactionLogsCount++];
    }

    public  BatchedTransactionMetadataEntry addAllTransactionLogs(
            Iterable<TransactionMetadataEntry> transactionLogs) {
        for (TransactionMetadataEntry _o : transactionLogs) {
            addTransactionLog().copyFrom(_o);
        }
        return this;
    }

    public  BatchedTransactionMetadataEntry clearTransactionLogs() {
        for (int i = 0; i < _transactionLogsCount; i++) {
            transactionLogs[i].clear();
        }
        _transactionLogsCount = 0;
        _cachedSize = -1;
        return this;
    }

    @Override
    public int writeTo(ByteBuf _b) {
        final int _writeIdx = _b.writerIndex();
        final int _serializedSize = getSerializedSize();
        _b.ensureWritable(_serializedSize);
        final Object _base;
        long _addr;
        long _baseOffset;
        // Writes go to raw addresses: a direct buffer uses its memory address, a heap buffer its
        // backing array plus the array offset.
        if (_b.hasMemoryAddress()) {
            _base = null;
            _baseOffset = _b.memoryAddress();
        } else {
            _base = _b.array();
            _baseOffset = LightProtoCodec.BYTE_ARRAY_BASE_OFFSET + _b.arrayOffset();
        }
        _addr = _baseOffset + _writeIdx;

        for (int i = 0; i < _transactionLogsCount; i++) {
            TransactionMetadataEntry _item = transactionLogs[i];

            _addr = LightProtoCodec.writeRawByte(_base, _addr, _TRANSACTION_LOGS_TAG);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _item.getSerializedSize());
            // The writer index must match the raw address before the nested entry writes through
            // the buffer, and the address is re-read afterwards.
            _b.writerIndex((int) (_addr - _baseOffset));
            _item.writeTo(_b);
            _addr = _baseOffset + _b.writerIndex();
        }
        // The end position comes from the precomputed size rather than from the last address.
        _b.writerIndex(_writeIdx + _serializedSize);
        return _serializedSize;
    }

    @Override
    public  int getSerializedSize() {
        if (_cachedSize > -1) {
            return _cachedSize;
        }

        int _size = 0;
        for (int i = 0; i < _transactionLogsCount; i++) {
            TransactionMetadataEntry _item = transactionLogs[i];

            _size += _TRANSACTION_LOGS_TAG_SIZE;
            final int MsgsizeTransactionLogs = _item.getSerializedSize();
            // For example, a 200-byte entry costs 1 tag byte, 2 varint length bytes and 200 bytes,
            // so 203 in total.
            _size += LightProtoCodec.computeVarIntSize(MsgsizeTransactionLogs) + MsgsizeTransactionLogs;
        }
        _cachedSize = _size;
        return _size;
    }

    @Override
    public  void parseFrom(ByteBuf _buffer, int _size) {
        clear();
        // _size counts from the current reader index, not from the start of the buffer.
        int _endIdx = _buffer.readerIndex() + _size;

        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
                case _TRANSACTION_LOGS_TAG: {
                    int _transactionLogsSize = LightProtoCodec.readVarInt(_buffer);

                    addTransactionLog().parseFrom(_buffer, _transactionLogsSize);
                    // An entry that skipped unknown fields writes back fewer bytes than it took.
                    _hasUnknownFields |= transactionLogs[_transactionLogsCount - 1].getSerializedSize() != _transactionLogsSize;
                    break;
                }
                default: {
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                }
            }
        }

        // The size is cached only when re-encoding would produce exactly the _size bytes that were
        // read.
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }

        _parsedBuffer = _buffer;
    }

    public  BatchedTransactionMetadataEntry clear() {
        for (int i = 0; i < _transactionLogsCount; i++) {
            transactionLogs[i].clear();
        }
        _transactionLogsCount = 0;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Entries are appended after any already present, so call clear first to get an exact copy.
     */
    public BatchedTransactionMetadataEntry copyFrom(BatchedTransactionMetadataEntry _other) {
        _cachedSize = -1;
        for (int i = 0; i < _other.getTransactionLogsCount(); i++) {
            addTransactionLog().copyFrom(_other.getTransactionLogAt(i));
        }
        return this;
    }

    @Override
    public void materialize() {
        for (int i = 0; i < _transactionLogsCount; i++) {
            transactionLogs[i].materialize();
        }
        _parsedBuffer = null;
    }


    public byte[] toByteArray() {
        byte[] bytes = new byte[getSerializedSize()];
        // The writer index is reset to 0 so writeTo fills the array from its start.
        final ByteBuf buf = Unpooled.wrappedBuffer(bytes).writerIndex(0);
        writeTo(buf);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] bytes) {
        final ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        // Parses every readable byte of the wrapped array as one message.
        parseFrom(buf, buf.readableBytes());
    }
}
