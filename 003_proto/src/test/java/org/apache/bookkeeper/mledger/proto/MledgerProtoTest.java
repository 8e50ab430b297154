/*
 * Round-trip tests for the mledger messages: each builds or parses a message, serializes it and
 * checks either the fields read back or the exact wire bytes. They cover nested and repeated
 * messages, non-ASCII strings that take the ByteBuf fallback, negative varints, required-field
 * checks on write and parse, skipping of unknown fields, packed repeated values and clearing
 * fields of a parsed message. The expected byte arrays are protobuf tags and varints, so a change
 * to field numbers, wire types or write order shows up here.
 */
package org.apache.bookkeeper.mledger.proto;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.util.List;
import org.junit.jupiter.api.Test;

class MledgerProtoTest {

    @Test
    void managedLedgerInfoRoundTrip() {
        ManagedLedgerInfo info = new ManagedLedgerInfo();
        ManagedLedgerInfo.LedgerInfo first = info.addLedgerInfo()
                .setLedgerId(3).setEntries(100).setSize(4096).setTimestamp(1_700_000_000_000L);
        first.addProperty().setKey("k").setValue("v");
        OffloadContext context = first.setOffloadContext()
                .setUidMsb(-1).setUidLsb(2).setComplete(true).setBookkeeperDeleted(false).setTimestamp(5);
        context.setDriverMetadata().setName("s3").addProperty().setKey("bucket").setValue("b1");
        OffloadSegment segment = context.addOffloadSegment().setUidMsb(7).setUidLsb(8).setComplete(true)
                .setAssignedTimestamp(9).setOffloadedTimestamp(10).setEndEntryId(99);
        // Non-ASCII text takes the ByteBuf fallback of the raw string writer.
        segment.setDriverMetadata().setName("gcs").addProperty().setKey("région").setValue("é");
        info.addLedgerInfo().setLedgerId(4);
        info.setTerminatedPosition().setLedgerId(4).setEntryId(-1);
        info.addProperty().setKey("owner").setValue("broker-1");

        // A capacity of 1 is far below the message size, so writeTo has to grow the buffer through
        // ensureWritable before its raw writes.
        ByteBuf buf = Unpooled.directBuffer(1);
        int size = info.writeTo(buf);
        ManagedLedgerInfo read = new ManagedLedgerInfo();
        // read keeps buf and decodes its strings lazily, so buf must stay unchanged until the
        // materialize call below.
        read.parseFrom(buf, size);
        // Serializing both again and comparing bytes catches any field lost or reordered in the
        // round trip before the single field checks.
        assertArrayEquals(info.toByteArray(), read.toByteArray());
        read.materialize();

        assertEquals(2, read.getLedgerInfosCount());
        ManagedLedgerInfo.LedgerInfo l = read.getLedgerInfoAt(0);
        assertEquals(List.of(3L, 100L, 4096L, 1_700_000_000_000L),
                List.of(l.getLedgerId(), l.getEntries(), l.getSize(), l.getTimestamp()));
        assertEquals("k=v", l.getPropertyAt(0).getKey() + "=" + l.getPropertyAt(0).getValue());
        OffloadContext c = l.getOffloadContext();
        // uidMsb -1 goes out as a negative varint and must come back as -1, not as a large
        // positive number.
        assertEquals(-1, c.getUidMsb());
        assertEquals(2, c.getUidLsb());
        assertTrue(c.isComplete());
        // Presence and value are separate: a field set to false is still present after the round
        // trip.
        assertTrue(c.hasBookkeeperDeleted() && !c.isBookkeeperDeleted());
        assertEquals(5, c.getTimestamp());
        assertEquals("s3", c.getDriverMetadata().getName());
        assertEquals("b1", c.getDriverMetadata().getPropertyAt(0).getValue());
        OffloadSegment s = c.getOffloadSegmentAt(0);
        assertEquals(List.of(7L, 8L, 9L, 10L),
                List.of(s.getUidMsb(), s.getUidLsb(), s.getAssignedTimestamp(), s.getOffloadedTimestamp()));
        assertTrue(s.isComplete());
        assertEquals(99, s.getEndEntryId());
        assertEquals("gcs", s.getDriverMetadata().getName());
        assertEquals("région=é", s.getDriverMetadata().getPropertyAt(0).getKey() + "="
                + s.getDriverMetadata().getPropertyAt(0).getValue());
        ManagedLedgerInfo.LedgerInfo second = read.getLedgerInfoAt(1);
        assertEquals(4, second.getLedgerId());
        // Fields never set on the second ledger stay absent after parsing; only ledgerId was
        // written.
        assertFalse(second.hasEntries() || second.hasOffloadContext());
        assertEquals(-1, read.getTerminatedPosition().getEntryId());
        assertEquals("broker-1", read.getPropertyAt(0).getValue());
    }

    @Test
    void cursorInfoAndPositionInfoRoundTrip() {
        ManagedCursorInfo cursor = new ManagedCursorInfo().setCursorsLedgerId(12)
                .setMarkDeleteLedgerId(3).setMarkDeleteEntryId(40).setLastActive(1234);
        MessageRange range = cursor.addIndividualDeletedMessage();
        range.setLowerEndpoint().setLedgerId(3).setEntryId(41);
        range.setUpperEndpoint().setLedgerId(3).setEntryId(45);
        // A LongProperty with a negative value, so its varint takes the full 10 bytes.
        cursor.addProperty().setName("seq").setValue(-5);
        BatchedEntryDeletionIndexInfo batch = cursor.addBatchedEntryDeletionIndexInfo();
        batch.setPosition().setLedgerId(3).setEntryId(50);
        batch.addDeleteSet(1);
        batch.addDeleteSet(-1);
        cursor.addCursorProperty().setName("owner").setValue("ü");

        ManagedCursorInfo c = new ManagedCursorInfo();
        // parseFrom(byte[]) wraps the array produced by toByteArray.
        c.parseFrom(cursor.toByteArray());
        assertEquals(List.of(12L, 3L, 40L, 1234L), List.of(c.getCursorsLedgerId(),
                c.getMarkDeleteLedgerId(), c.getMarkDeleteEntryId(), c.getLastActive()));
        MessageRange r = c.getIndividualDeletedMessageAt(0);
        assertEquals(List.of(3L, 41L, 3L, 45L), List.of(r.getLowerEndpoint().getLedgerId(),
                r.getLowerEndpoint().getEntryId(), r.getUpperEndpoint().getLedgerId(),
                r.getUpperEndpoint().getEntryId()));
        assertEquals("seq", c.getPropertyAt(0).getName());
        assertEquals(-5, c.getPropertyAt(0).getValue());
        BatchedEntryDeletionIndexInfo b = c.getBatchedEntryDeletionIndexInfoAt(0);
        assertEquals(50, b.getPosition().getEntryId());
        assertEquals(List.of(1L, -1L), List.of(b.getDeleteSetAt(0), b.getDeleteSetAt(1)));
        assertEquals("owner=ü", c.getCursorPropertyAt(0).getName() + "=" + c.getCursorPropertyAt(0).getValue());

        PositionInfo position = new PositionInfo().setLedgerId(3).setEntryId(40);
        // The parsed cursor's lists go into a different message type, and the second round trip
        // below checks they read back there.
        position.addAllIndividualDeletedMessages(c.getIndividualDeletedMessagesList());
        position.addAllProperties(c.getPropertiesList());
        position.addAllBatchedEntryDeletionIndexInfos(c.getBatchedEntryDeletionIndexInfosList());
        LongListMap map = position.addIndividualDeletedMessageRange().setKey(3);
        // 0b1011 is 11, one varint byte; Long.MIN_VALUE on the next line takes 10 bytes.
        map.addValue(0b1011);
        map.addValue(Long.MIN_VALUE);

        PositionInfo p = new PositionInfo();
        p.parseFrom(position.toByteArray());
        assertEquals(3, p.getLedgerId());
        assertEquals(40, p.getEntryId());
        assertEquals(45, p.getIndividualDeletedMessageAt(0).getUpperEndpoint().getEntryId());
        assertEquals(-5, p.getPropertyAt(0).getValue());
        assertEquals(-1, p.getBatchedEntryDeletionIndexInfoAt(0).getDeleteSetAt(1));
        LongListMap m = p.getIndividualDeletedMessageRangeAt(0);
        assertEquals(List.of(3L, 0b1011L, Long.MIN_VALUE), List.of(m.getKey(), m.getValueAt(0), m.getValueAt(1)));
    }

    @Test
    void compressionHeadersRoundTrip() {
        ManagedLedgerInfoMetadata ledger = new ManagedLedgerInfoMetadata()
                .setCompressionType(CompressionType.ZSTD).setUncompressedSize(1000);
        // 8 is field 1 as a varint and 3 the ZSTD number; 16 is field 2, and 0xe8 7 is 1000: low
        // seven bits 0x68 with the continuation bit set, then 1000 >> 7 = 7.
        assertArrayEquals(new byte[] {8, 3, 16, (byte) 0xe8, 7}, ledger.toByteArray());
        ManagedLedgerInfoMetadata l = new ManagedLedgerInfoMetadata();
        l.parseFrom(ledger.toByteArray());
        assertEquals(CompressionType.ZSTD, l.getCompressionType());
        assertEquals(1000, l.getUncompressedSize());

        // A negative int32 is written as 10 sign-extended bytes, as its size counts.
        ManagedCursorInfoMetadata cursor = new ManagedCursorInfoMetadata()
                .setCompressionType(CompressionType.SNAPPY).setUncompressedSize(-2);
        ManagedCursorInfoMetadata c = new ManagedCursorInfoMetadata();
        c.parseFrom(cursor.toByteArray());
        // 13 = tag byte and type byte (2) + tag byte of the size (1) + 10 bytes for -2
        // sign-extended.
        assertEquals(13, cursor.getSerializedSize());
        assertEquals(CompressionType.SNAPPY, c.getCompressionType());
        assertEquals(-2, c.getUncompressedSize());
    }

    @Test
    void missingRequiredFieldsAreRefused() {
        // Only field 1 is set, so the required-field check throws.
        assertThrows(IllegalStateException.class, () -> new NestedPositionInfo().setLedgerId(1).toByteArray());
        // {8, 1} holds only field 1 = 1, so the check at the end of parseFrom throws.
        assertThrows(IllegalStateException.class, () -> new NestedPositionInfo().parseFrom(new byte[] {8, 1}));
        // A key without a value inside a ledger's properties.
        assertThrows(IllegalStateException.class,
                () -> new ManagedLedgerInfo().parseFrom(new byte[] {0x1a, 3, 0x0a, 1, 'k'}));
        // An unknown compression number leaves the required type unset.
        assertThrows(IllegalStateException.class,
                () -> new ManagedCursorInfoMetadata().parseFrom(new byte[] {8, 9, 16, 1}));
    }

    @Test
    void unknownFieldsAreSkippedAndNotWrittenBack() {
        // cursorsLedgerId 5, then a LongProperty "a"=1 holding field 3 (fixed32) and 9 (fixed64).
        byte[] in = {8, 5, 0x2a, 19, 0x0a, 1, 'a', 0x1d, 1, 2, 3, 4, 0x49, 1, 2, 3, 4, 5, 6, 7, 8, 0x10, 1};
        ManagedCursorInfo cursor = new ManagedCursorInfo();
        cursor.parseFrom(in);
        // 0x2a is field 5 as length-delimited; its 19 bytes are 0x0a with "a" (3), 0x1d with 4
        // fixed32 bytes (5), 0x49 with 8 fixed64 bytes (9) and 0x10 with 1 (2).
        assertEquals(5, cursor.getCursorsLedgerId());
        assertEquals(1, cursor.getPropertyAt(0).getValue());
        // The property shrinks from 19 to 5 bytes, its known fields only, and its length byte
        // follows.
        assertArrayEquals(new byte[] {8, 5, 0x2a, 5, 0x0a, 1, 'a', 0x10, 1}, cursor.toByteArray());

        // Wire type 7 does not exist, so the field cannot be skipped.
        assertThrows(IllegalArgumentException.class, () -> cursor.parseFrom(new byte[] {8, 5, 0x4f, 0}));
    }

    @Test
    void ledgerPropertyWithAnUnknownFieldIsWrittenBackWithoutIt() {
        // properties: k=v, then unknown field 3 = 7.
        ManagedLedgerInfo info = new ManagedLedgerInfo();
        // Inside the 8-byte property, 0x0a 1 'k' is the key, 0x12 1 'v' the value and 0x18 7 field
        // 3 as a varint, which matches no field.
        info.parseFrom(new byte[] {0x1a, 8, 0x0a, 1, 'k', 0x12, 1, 'v', 0x18, 7});
        // The length byte drops from 8 to 6 with the 2 bytes of field 3 gone.
        assertArrayEquals(new byte[] {0x1a, 6, 0x0a, 1, 'k', 0x12, 1, 'v'}, info.toByteArray());
    }

    @Test
    void packedValuesAreReadAndWrittenBackUnpacked() {
        LongListMap map = new LongListMap();
        // 8 3 sets key 3; 18 3 is field 2 packed with the one-byte values 1, 2, 3; 16 4 then adds
        // a fourth value unpacked.
        map.parseFrom(new byte[] {8, 3, 18, 3, 1, 2, 3, 16, 4});
        assertEquals(4, map.getValuesCount());
        assertEquals(3, map.getValueAt(2));
        // Each value gets its own tag 16, so the 4 values become 8 bytes after the key.
        assertArrayEquals(new byte[] {8, 3, 16, 1, 16, 2, 16, 3, 16, 4}, map.toByteArray());
    }

    @Test
    void clearingAFieldOfAParsedRecordWritesTheSmallerRecord() {
        ManagedLedgerInfo info = new ManagedLedgerInfo();
        // 0x0a 4 is a ledger with ledgerId 7 and entries 3; 0x12 4 is the terminated position with
        // field 1 = 1 and field 2 = 2.
        info.parseFrom(new byte[] {0x0a, 4, 8, 7, 0x10, 3, 0x12, 4, 8, 1, 0x10, 2});
        info.clearTerminatedPosition();
        info.getLedgerInfoAt(0).clearEntries();
        // The ledger's length drops from 4 to 2 and the terminated position is gone, so sizes
        // taken from the parse must not be reused after a clear.
        assertArrayEquals(new byte[] {0x0a, 2, 8, 7}, info.toByteArray());
        info.clearLedgerInfo();
        // With no ledger left and nothing else set, the message serializes to zero bytes.
        assertEquals(0, info.toByteArray().length);
    }

    @Test
    void droppedOrRepeatedFieldsAreWrittenBackOnce() {
        // ZSTD, an unknown type 9, then sizes 5 and 6: only ZSTD and 6 are written back.
        byte[] in = {8, 3, 8, 9, 16, 5, 16, 6};
        ManagedLedgerInfoMetadata ledger = new ManagedLedgerInfoMetadata();
        ledger.parseFrom(in);
        // Both metadata types read the same input and give the same 4 bytes, so they treat an
        // unknown enum number and a repeated field alike.
        assertArrayEquals(new byte[] {8, 3, 16, 6}, ledger.toByteArray());
        ManagedCursorInfoMetadata cursor = new ManagedCursorInfoMetadata();
        cursor.parseFrom(in);
        assertArrayEquals(new byte[] {8, 3, 16, 6}, cursor.toByteArray());
    }
}
