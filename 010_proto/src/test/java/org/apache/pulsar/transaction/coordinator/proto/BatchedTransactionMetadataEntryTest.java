/*
 * Round-trips BatchedTransactionMetadataEntry through its wire bytes. The tests cover writing into
 * heap and direct buffers after a prefix byte, parsing hand-built bytes that mix known and unknown
 * fields, and sizing a batch after its entries are cleared. Each entry travels under tag 0x0a,
 * which is field 1 with the length-delimited wire type 2.
 */
package org.apache.pulsar.transaction.coordinator.proto;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import java.util.List;
import org.junit.jupiter.api.Test;

class BatchedTransactionMetadataEntryTest {

    @Test
    void batchOfTwoEntriesRoundTripsThroughHeapAndDirectBuffers() {
        BatchedTransactionMetadataEntry batch = new BatchedTransactionMetadataEntry();
        batch.addTransactionLog().setTxnidMostBits(1).setTxnidLeastBits(300);
        // A negative id takes the 10-byte varint form.
        batch.addTransactionLog().setTxnidMostBits(-2).setTxnidLeastBits(Long.MAX_VALUE);
        // Capacity 1 makes writeTo grow each buffer. The 0x7f prefix makes the write start at
        // index 1, which checks the offset on both the array path and the memory-address path.
        for (ByteBuf buf : List.of(Unpooled.buffer(1), Unpooled.directBuffer(1))) {
            buf.writeByte(0x7f);
            int size = batch.writeTo(buf);
            // The returned size excludes the prefix byte.
            assertEquals(1 + size, buf.readableBytes());
            buf.skipBytes(1);

            BatchedTransactionMetadataEntry read = new BatchedTransactionMetadataEntry();
            read.parseFrom(buf, size);
            assertEquals(2, read.getTransactionLogsCount());
            assertEquals(1, read.getTransactionLogAt(0).getTxnidMostBits());
            assertEquals(300, read.getTransactionLogAt(0).getTxnidLeastBits());
            assertEquals(-2, read.getTransactionLogAt(1).getTxnidMostBits());
            assertEquals(Long.MAX_VALUE, read.getTransactionLogAt(1).getTxnidLeastBits());
        }
    }

    @Test
    void unknownFieldsInAnEntryAreSkippedAndNotWrittenBack() {
        // One entry: least 5, then field 3 (varint 150), field 4 (2 bytes), field 5 (fixed32),
        // field 6 (fixed64), then most 7.
        byte[] entry = {0x08, 5, 0x18, (byte) 0x96, 0x01, 0x22, 2, 'a', 'b', 0x2d, 1, 2, 3, 4,
                0x31, 1, 2, 3, 4, 5, 6, 7, 8, 0x10, 7};
        // 0x0a opens field 1 with wire type 2, and the length byte, entry.length = 25, fits in one
        // varint byte.
        ByteBuf in = Unpooled.buffer().writeByte(0x0a).writeByte(entry.length).writeBytes(entry);
        BatchedTransactionMetadataEntry batch = new BatchedTransactionMetadataEntry();
        batch.parseFrom(in, in.readableBytes());
        assertEquals(5, batch.getTransactionLogAt(0).getTxnidLeastBits());
        assertEquals(7, batch.getTransactionLogAt(0).getTxnidMostBits());

        ByteBuf out = Unpooled.buffer();
        batch.writeTo(out);
        // Because unknown fields were present, the entry did not cache 25. Its size is recomputed
        // as 4 (0x08 5 0x10 7), so only the known fields are written back.
        assertArrayEquals(new byte[] {0x0a, 4, 0x08, 5, 0x10, 7}, ByteBufUtil.getBytes(out));

        // Wire type 7 does not exist, so the field cannot be skipped.
        assertThrows(IllegalArgumentException.class,
                () -> batch.parseFrom(new byte[] {0x0a, 2, 0x1f, 0}));
    }

    @Test
    void clearedBatchWritesNothing() {
        BatchedTransactionMetadataEntry batch = new BatchedTransactionMetadataEntry();
        batch.parseFrom(new byte[] {0x0a, 2, 0x08, 5});
        // Clearing removes the one parsed entry, so nothing is left to count and the size is 0.
        assertEquals(0, batch.clearTransactionLogs().getSerializedSize());
    }
}
