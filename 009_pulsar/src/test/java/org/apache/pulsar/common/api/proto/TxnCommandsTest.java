/*
 * Round-trip tests for transaction and coordinator messages, plus error, ping and pong. The write
 * helper checks that writeTo's count and the buffer's readable bytes both equal getSerializedSize.
 * Each test then parses those bytes into a fresh instance and compares fields or whole messages.
 * Further tests feed hand-built bytes to check a missing required field, a declared size that cuts
 * a varint, an error number no ServerError constant has, and unknown fields that are skipped on
 * read and left out on write.
 */
package org.apache.pulsar.common.api.proto;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import org.junit.jupiter.api.Test;

class TxnCommandsTest {

    /**
     * b must be empty on entry, so that its readable bytes are exactly what writeTo appended; b is
     * returned for parsing.
     */
    private static ByteBuf write(LightProtoCodec.LightProtoMessage m, ByteBuf b) {
        assertEquals(m.getSerializedSize(), m.writeTo(b));
        assertEquals(m.getSerializedSize(), b.readableBytes());
        return b;
    }

    @Test
    void endsTransactionAndRepliesWithError() {
        // Most bits 1L << 40 need more than 32 bits, so a value narrowed to int would fail the
        // check below; least bits 300 takes two varint bytes.
        CommandEndTxn end = new CommandEndTxn().setRequestId(7).setTxnidLeastBits(300)
                .setTxnidMostBits(1L << 40).setTxnAction(TxnAction.ABORT).setScalable(true);
        ByteBuf b = write(end, Unpooled.buffer());
        CommandEndTxn endBack = new CommandEndTxn();
        endBack.parseFrom(b, b.readableBytes());
        assertEquals(TxnAction.ABORT, endBack.getTxnAction());
        assertEquals(1L << 40, endBack.getTxnidMostBits());
        assertTrue(endBack.isScalable());
        assertEquals(end, endBack);

        // A direct buffer and a message over 512 bytes take the NIO path, with multi-byte text.
        String text = "conflict é ".repeat(60);
        // The text is 660 chars but 720 UTF-8 bytes, since each of its 60 copies holds a two-byte
        // é.
        CommandEndTxnResponse reply = new CommandEndTxnResponse().setRequestId(7)
                .setError(ServerError.TransactionConflict).setMessage(text);
        ByteBuf d = write(reply, Unpooled.directBuffer());
        CommandEndTxnResponse replyBack = new CommandEndTxnResponse();
        // Parsing advances d's reader index, which is why the byte comparison below copies from
        // index 0 up to the writer index.
        replyBack.parseFrom(d, d.readableBytes());
        assertEquals(ServerError.TransactionConflict, replyBack.getError());
        assertEquals(text, replyBack.getMessage());
        // Written again from the parsed buffer, the bytes are the same.
        assertArrayEquals(ByteBufUtil.getBytes(d, 0, d.writerIndex()),
                ByteBufUtil.getBytes(write(replyBack, Unpooled.directBuffer())));
    }

    @Test
    void connectsToCoordinatorAndReceivesAssignments() {
        CommandTcClientConnectRequest req = new CommandTcClientConnectRequest().setRequestId(1).setTcId(3)
                .setScalable(true);
        ByteBuf b = write(req, Unpooled.buffer());
        CommandTcClientConnectRequest reqBack = new CommandTcClientConnectRequest();
        reqBack.parseFrom(b, b.readableBytes());
        // Whole-message equality after parsing also covers the scalable flag and the request id.
        assertEquals(req, reqBack);
        assertEquals(3, reqBack.getTcId());

        CommandTcClientConnectResponse resp = new CommandTcClientConnectResponse().setRequestId(1)
                .setError(ServerError.ServiceNotReady).setMessage("not ready");
        b = write(resp, Unpooled.directBuffer());
        CommandTcClientConnectResponse respBack = new CommandTcClientConnectResponse();
        respBack.parseFrom(b, b.readableBytes());
        assertEquals(ServerError.ServiceNotReady, respBack.getError());
        assertEquals("not ready", respBack.getMessage());

        CommandWatchTcAssignmentsUpdate update = new CommandWatchTcAssignmentsUpdate().setWatchId(9);
        // setSnapshot() returns the nested snapshot, kept here so assignments can be added now and
        // cleared at the end.
        TcAssignmentsSnapshot snapshot = update.setSnapshot().setParallelism(2);
        // The first assignment has no TLS URL, while the second has both URLs.
        snapshot.addAssignment().setTcId(0).setBrokerServiceUrl("pulsar://a:6650");
        snapshot.addAssignment().setTcId(1).setBrokerServiceUrl("pulsar://b:6650")
                .setBrokerServiceUrlTls("pulsar+ssl://b:6651");
        b = write(update, Unpooled.buffer());
        CommandWatchTcAssignmentsUpdate updateBack = new CommandWatchTcAssignmentsUpdate();
        updateBack.parseFrom(b, b.readableBytes());
        TcAssignmentsSnapshot snapBack = updateBack.getSnapshot();
        assertEquals(2, snapBack.getParallelism());
        assertEquals(2, snapBack.getAssignmentsCount());
        assertEquals("pulsar://a:6650", snapBack.getAssignmentAt(0).getBrokerServiceUrl());
        assertEquals("pulsar+ssl://b:6651", snapBack.getAssignmentAt(1).getBrokerServiceUrlTls());
        // Equality holds across the nested snapshot and its assignment list.
        assertEquals(update, updateBack);

        // Clearing the list drops the size computed before.
        snapshot.clearAssignments();
        // With the assignments cleared, only parallelism remains set, and the 2 bytes are its
        // alone.
        assertEquals(2, snapshot.getSerializedSize());
    }

    @Test
    void errorPingAndPong() {
        // Request id 300 needs two varint bytes, so this checks a multi-byte id on a direct
        // buffer.
        CommandError err = new CommandError().setRequestId(300).setError(ServerError.TopicNotFound)
                .setMessage("no topic");
        ByteBuf b = write(err, Unpooled.directBuffer());
        CommandError errBack = new CommandError();
        errBack.parseFrom(b, b.readableBytes());
        assertEquals(300, errBack.getRequestId());
        assertEquals(ServerError.TopicNotFound, errBack.getError());
        assertEquals("no topic", errBack.getMessage());

        // Ping and pong have no fields: writing appends 0 bytes, and parsing an empty array must
        // not throw.
        assertEquals(0, new CommandPing().writeTo(Unpooled.buffer()));
        assertEquals(0, new CommandPong().writeTo(Unpooled.buffer()));
        new CommandPing().parseFrom(new byte[0]);
        new CommandPong().parseFrom(new byte[0]);
    }

    @Test
    void parsersRefuseMissingOrTruncatedFields() {
        // message is left unset, so writeTo throws IllegalStateException instead of writing.
        CommandError noMessage = new CommandError().setRequestId(1).setError(ServerError.UnknownError);
        assertThrows(IllegalStateException.class, () -> noMessage.writeTo(Unpooled.buffer()));
        // request_id and error only: the required message is missing.
        assertThrows(IllegalStateException.class, () -> new CommandError().parseFrom(new byte[] {8, 1, 16, 2}));
        // The declared size ends inside the request id.
        ByteBuf cut = Unpooled.wrappedBuffer(new byte[] {8, (byte) 0xAC, 2});
        // Size 2 stops the parse before the third byte, although the buffer holds it.
        assertThrows(IndexOutOfBoundsException.class, () -> new CommandTcClientConnectResponse().parseFrom(cut, 2));
    }

    @Test
    void unknownErrorNumberLeavesFieldUnset() {
        CommandTcClientConnectResponse resp = new CommandTcClientConnectResponse();
        // The error field carries 99, which ServerError.valueOf maps to null, so the field stays
        // unset and the parse does not fail.
        resp.parseFrom(new byte[] {8, 1, 16, 99});
        assertFalse(resp.hasError());
        assertEquals(ServerError.UnknownError, resp.getError());
        // Both the size and the written count are 2, because the unknown error is not kept and
        // only the request id is written.
        assertEquals(2, resp.getSerializedSize());
        assertEquals(2, resp.writeTo(Unpooled.buffer()));
    }

    @Test
    void unknownFieldsAreSkippedAndSizesMatchWhatIsWritten() {
        // tc_id 5, then unknown fields 15 (varint), 14 (8 bytes), 13 (length 2), 12 (4 bytes).
        byte[] assignment = {8, 5, 0x78, (byte) 0x96, 1, 0x71, 1, 2, 3, 4, 5, 6, 7, 8, 0x6A, 2, 'x', 'y',
                0x65, 1, 2, 3, 4};
        ByteBuf b = Unpooled.buffer();
        // Outer header whose two length prefixes, 27 and 23, count the unknown fields inside the
        // assignment.
        b.writeBytes(new byte[] {8, 9, 18, (byte) (assignment.length + 4), 8, 1, 18, (byte) assignment.length});
        b.writeBytes(assignment);
        CommandWatchTcAssignmentsUpdate update = new CommandWatchTcAssignmentsUpdate();
        update.parseFrom(b, b.readableBytes());
        assertEquals(5, update.getSnapshot().getAssignmentAt(0).getTcId());

        ByteBuf out = Unpooled.buffer();
        assertEquals(update.getSerializedSize(), update.writeTo(out));
        // The unknown fields are not written back, so the two lengths shrink from 27 and 23 to 6
        // and 2.
        assertArrayEquals(new byte[] {8, 9, 18, 6, 8, 1, 18, 2, 8, 5}, ByteBufUtil.getBytes(out));
    }
}
