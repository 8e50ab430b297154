/*
 * Round-trip tests for topic-watch, scalable-topic, consumer and schema messages. Most tests build
 * a message through chained setters and nested set/add builders, write it to a heap or direct
 * Netty buffer, parse it into a fresh instance and read the fields back. The roundTrip helper
 * checks three things for each message: the written length matches getSerializedSize, the parsed
 * copy equals the original, and rewriting the copy gives identical bytes. Further tests zero the
 * source buffer after materialize, and feed hand-built byte arrays whose nested lengths overrun,
 * which must throw.
 */
package org.apache.pulsar.common.api.proto;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import java.util.List;
import org.junit.jupiter.api.Test;

class TopicCommandsTest {

    /** Writes m, parses it into back, and checks that back writes the same bytes again. */
    private static <T extends LightProtoCodec.LightProtoMessage> T roundTrip(LightProtoCodec.LightProtoMessage m,
            T back, ByteBuf b) {
        // writeTo returns how many bytes it appended, and that count must equal the size
        // getSerializedSize computed beforehand.
        assertEquals(m.getSerializedSize(), m.writeTo(b));
        // ByteBufUtil.getBytes copies the readable bytes without moving the reader index, so b can
        // still be parsed on the next line.
        byte[] bytes = ByteBufUtil.getBytes(b);
        // Parsing is limited to exactly the readable length of b, which is the whole message as
        // written.
        back.parseFrom(b, b.readableBytes());
        // The parsed copy must compare equal to the message it was written from.
        assertEquals(m, back);
        // A fresh buffer keeps the rewritten bytes apart, instead of appending them to b.
        ByteBuf again = Unpooled.buffer();
        assertEquals(bytes.length, back.writeTo(again));
        // Byte-for-byte equality shows the parsed copy writes the same fields in the same order
        // and encoding, not just the same values.
        assertArrayEquals(bytes, ByteBufUtil.getBytes(again));
        // Returned as T so callers can use the parsed copy's getters without a cast.
        return back;
    }

    @Test
    void watchesTopicList() {
        // All five fields are set and round-tripped through a heap buffer, then each is read back
        // from the parsed copy.
        CommandWatchTopicList watch = roundTrip(new CommandWatchTopicList().setRequestId(1).setWatcherId(2)
                .setNamespace("public/default").setTopicsPattern("persistent://public/default/a.*")
                .setTopicsHash("h0"), new CommandWatchTopicList(), Unpooled.buffer());
        assertEquals(1, watch.getRequestId());
        assertEquals(2, watch.getWatcherId());
        assertEquals("public/default", watch.getNamespace());
        assertEquals("persistent://public/default/a.*", watch.getTopicsPattern());
        assertEquals("h0", watch.getTopicsHash());

        CommandWatchTopicListSuccess success = new CommandWatchTopicListSuccess().setRequestId(1).setWatcherId(2)
                .setTopicsHash("h1");
        // A repeated string field filled from a list, whose parsed form must keep the order a1,
        // a2.
        success.addAllTopics(List.of("a1", "a2"));
        // A direct buffer this time, so both heap and direct writing are covered.
        success = roundTrip(success, new CommandWatchTopicListSuccess(), Unpooled.directBuffer());
        assertEquals(List.of("a1", "a2"), success.getTopicsList());
        assertEquals("h1", success.getTopicsHash());

        // An update carries two separate repeated lists: here one new topic and two deleted ones.
        CommandWatchTopicUpdate update = new CommandWatchTopicUpdate().setWatcherId(2).setTopicsHash("h2");
        update.addNewTopic("a3");
        update.addDeletedTopic("a1");
        update.addDeletedTopic("a2");
        update = roundTrip(update, new CommandWatchTopicUpdate(), Unpooled.buffer());
        assertEquals(2, update.getWatcherId());
        assertEquals(List.of("a3"), update.getNewTopicsList());
        // Index 1 of the deleted list is the second topic added, a2, so insertion order survives
        // parsing.
        assertEquals("a2", update.getDeletedTopicAt(1));
        assertEquals(2, update.getDeletedTopicsCount());
        assertEquals("h2", update.getTopicsHash());

        CommandWatchTopicListClose close = roundTrip(new CommandWatchTopicListClose().setRequestId(3)
                .setWatcherId(2), new CommandWatchTopicListClose(), Unpooled.buffer());
        assertEquals(3, close.getRequestId());
        assertEquals(2, close.getWatcherId());
    }

    @Test
    void looksUpScalableTopicAndReceivesLayout() {
        // createIfMissing is set to false explicitly, and the parsed copy must still read false.
        CommandScalableTopicLookup lookup = roundTrip(new CommandScalableTopicLookup().setSessionId(5)
                .setTopic("topic://t").setCreateIfMissing(false), new CommandScalableTopicLookup(),
                Unpooled.buffer());
        assertEquals(5, lookup.getSessionId());
        assertEquals("topic://t", lookup.getTopic());
        assertFalse(lookup.isCreateIfMissing());

        CommandScalableTopicUpdate update = new CommandScalableTopicUpdate().setSessionId(5)
                .setResolvedTopicName("topic://t");
        // setDag() creates the nested DAG inside the update and returns it, so the chain goes on
        // to set the DAG's own fields.
        ScalableTopicDAG dag = update.setDag().setEpoch(3).setControllerBrokerUrl("pulsar://c:6650")
                .setControllerBrokerUrlTls("pulsar+ssl://c:6651");
        // addSegment appends a segment to the DAG and returns it. This one is sealed, covers hash
        // range 0 to 0xffff and gets two children below.
        SegmentInfoProto sealed = dag.addSegment().setSegmentId(1).setHashStart(0).setHashEnd(0xffff)
                .setState(SegmentState.SEALED).setCreatedAtEpoch(1).setSealedAtEpoch(2).setCreatedAtMs(1000)
                .setSealedAtMs(2000).setLegacyTopicName("old");
        sealed.addChildId(2);
        sealed.addChildId(3);
        // The second segment is active, covers 0 to 0x7fff, and names segment 1 as its parent.
        SegmentInfoProto active = dag.addSegment().setSegmentId(2).setHashStart(0).setHashEnd(0x7fff)
                .setState(SegmentState.ACTIVE).setCreatedAtEpoch(2).setCreatedAtMs(2000);
        active.addParentId(1);
        // A negative value in a repeated field; the read-back further down checks that -1 survives
        // the round trip.
        active.addEntryBucketSplit(-1);
        // The broker address for segment 2 goes into a third nested list of the DAG.
        dag.addSegmentBroker().setSegmentId(2).setBrokerUrl("pulsar://b:6650").setBrokerUrlTls("pulsar+ssl://b:6651");
        // The update is replaced by its parsed copy, so every assert below reads decoded values
        // rather than the builder's.
        update = roundTrip(update, new CommandScalableTopicUpdate(), Unpooled.directBuffer());
        assertEquals("topic://t", update.getResolvedTopicName());
        dag = update.getDag();
        assertEquals(3, dag.getEpoch());
        assertEquals("pulsar://c:6650", dag.getControllerBrokerUrl());
        assertEquals("pulsar+ssl://c:6651", dag.getControllerBrokerUrlTls());
        assertEquals(2, dag.getSegmentsCount());
        // Segments come back in the order they were added: index 0 is the sealed one and index 1
        // the active one.
        sealed = dag.getSegmentAt(0);
        assertEquals(SegmentState.SEALED, sealed.getState());
        assertEquals(0xffff, sealed.getHashEnd());
        // Child ids were added as 2 and then 3, so index 1 holds 3.
        assertEquals(3, sealed.getChildIdAt(1));
        assertEquals(2, sealed.getSealedAtEpoch());
        assertEquals(2000, sealed.getSealedAtMs());
        assertEquals("old", sealed.getLegacyTopicName());
        active = dag.getSegmentAt(1);
        assertEquals(SegmentState.ACTIVE, active.getState());
        assertEquals(1, active.getParentIdAt(0));
        assertEquals(-1, active.getEntryBucketSplitAt(0));
        SegmentBrokerAddress broker = dag.getSegmentBrokerAt(0);
        assertEquals(2, broker.getSegmentId());
        assertEquals("pulsar://b:6650", broker.getBrokerUrl());
        assertEquals("pulsar+ssl://b:6651", broker.getBrokerUrlTls());

        CommandScalableTopicClose close = roundTrip(new CommandScalableTopicClose().setSessionId(5),
                new CommandScalableTopicClose(), Unpooled.buffer());
        assertEquals(5, close.getSessionId());
    }

    @Test
    void subscribesScalableConsumer() {
        // The consumer type is an enum field, and CHECKPOINT must decode back to the same
        // constant.
        CommandScalableTopicSubscribe sub = roundTrip(new CommandScalableTopicSubscribe().setRequestId(1)
                .setTopic("topic://t").setSubscription("s").setConsumerName("c").setConsumerId(9)
                .setConsumerType(ScalableConsumerType.CHECKPOINT), new CommandScalableTopicSubscribe(),
                Unpooled.buffer());
        assertEquals("topic://t", sub.getTopic());
        assertEquals("s", sub.getSubscription());
        assertEquals("c", sub.getConsumerName());
        assertEquals(9, sub.getConsumerId());
        assertEquals(ScalableConsumerType.CHECKPOINT, sub.getConsumerType());

        CommandScalableTopicSubscribeResponse resp = new CommandScalableTopicSubscribeResponse().setRequestId(1);
        // setAssignment() returns the nested assignment and addSegment() returns the new segment
        // inside it, so the trailing setters apply to that segment.
        resp.setAssignment().setLayoutEpoch(4).addSegment().setSegmentId(2).setHashStart(0).setHashEnd(0x7fff)
                .setSegmentTopic("segment://t/2");
        resp = roundTrip(resp, new CommandScalableTopicSubscribeResponse(), Unpooled.buffer());
        assertEquals(1, resp.getRequestId());
        assertEquals(4, resp.getAssignment().getLayoutEpoch());
        assertEquals("segment://t/2", resp.getAssignment().getSegmentAt(0).getSegmentTopic());

        CommandScalableTopicAssignmentUpdate update = new CommandScalableTopicAssignmentUpdate().setConsumerId(9);
        // seg holds the segment created here, which covers the upper hash half from 0x8000 to
        // 0xffff.
        ScalableAssignedSegment seg = update.setAssignment().setLayoutEpoch(5).addSegment().setSegmentId(3)
                .setHashStart(0x8000).setHashEnd(0xffff).setSegmentTopic("segment://t/3");
        // Two bucket ranges, 0 to 7 and 16 to 31, nested one level below the segment.
        seg.addBucketRange().setStart(0).setEnd(7);
        seg.addBucketRange().setStart(16).setEnd(31);
        update = roundTrip(update, new CommandScalableTopicAssignmentUpdate(), Unpooled.directBuffer());
        assertEquals(9, update.getConsumerId());
        assertEquals(5, update.getAssignment().getLayoutEpoch());
        // seg now points at the parsed segment, so the checks that follow read decoded values.
        seg = update.getAssignment().getSegmentAt(0);
        assertEquals(3, seg.getSegmentId());
        assertEquals(0x8000, seg.getHashStart());
        assertEquals(0xffff, seg.getHashEnd());
        assertEquals("segment://t/3", seg.getSegmentTopic());
        assertEquals(2, seg.getBucketRangesCount());
        assertEquals(7, seg.getBucketRangeAt(0).getEnd());
        assertEquals(16, seg.getBucketRangeAt(1).getStart());
        assertEquals(31, seg.getBucketRangeAt(1).getEnd());

        CommandScalableTopicUnsubscribe unsub = roundTrip(new CommandScalableTopicUnsubscribe().setRequestId(2)
                .setConsumerId(9), new CommandScalableTopicUnsubscribe(), Unpooled.buffer());
        assertEquals(2, unsub.getRequestId());
        assertEquals(9, unsub.getConsumerId());
    }

    @Test
    void watchesScalableTopicsOfNamespace() {
        CommandWatchScalableTopics watch = new CommandWatchScalableTopics().setWatchId(1).setNamespace("ns")
                .setCurrentHash("h0");
        // The value is non-ASCII: é is one char but two UTF-8 bytes, so the string's length and
        // its byte length differ.
        watch.addPropertyFilter().setKey("team").setValue("é");
        watch.addPropertyFilter().setKey("tier").setValue("gold");
        watch = roundTrip(watch, new CommandWatchScalableTopics(), Unpooled.buffer());
        assertEquals(1, watch.getWatchId());
        assertEquals("ns", watch.getNamespace());
        assertEquals("h0", watch.getCurrentHash());
        assertEquals(2, watch.getPropertyFiltersCount());
        assertEquals("team", watch.getPropertyFilterAt(0).getKey());
        assertEquals("é", watch.getPropertyFilterAt(0).getValue());
        assertEquals("tier", watch.getPropertyFilterAt(1).getKey());
        assertEquals("gold", watch.getPropertyFilterAt(1).getValue());

        CommandWatchScalableTopicsUpdate snap = new CommandWatchScalableTopicsUpdate().setWatchId(1);
        // setSnapshot() selects the snapshot branch of the update's event and returns it so topics
        // can be added.
        snap.setSnapshot().addAllTopics(List.of("t1", "t2"));
        snap = roundTrip(snap, new CommandWatchScalableTopicsUpdate(), Unpooled.directBuffer());
        // getEventCase reports which branch the parser found.
        assertEquals(CommandWatchScalableTopicsUpdate.EventCase.SNAPSHOT, snap.getEventCase());
        assertEquals(List.of("t1", "t2"), snap.getSnapshot().getTopicsList());

        CommandWatchScalableTopicsUpdate diff = new CommandWatchScalableTopicsUpdate().setWatchId(1);
        // setDiff() picks the diff branch instead; getDiff() on the next line returns that same
        // diff, so both entries land in it.
        diff.setDiff().addAdded("t3");
        diff.getDiff().addRemoved("t1");
        diff = roundTrip(diff, new CommandWatchScalableTopicsUpdate(), Unpooled.buffer());
        assertEquals(CommandWatchScalableTopicsUpdate.EventCase.DIFF, diff.getEventCase());
        // With the diff branch parsed, the snapshot branch must read as absent.
        assertFalse(diff.hasSnapshot());
        assertEquals(List.of("t3"), diff.getDiff().getAddedsList());
        assertEquals("t1", diff.getDiff().getRemovedAt(0));

        CommandWatchScalableTopicsClose close = roundTrip(new CommandWatchScalableTopicsClose().setWatchId(1),
                new CommandWatchScalableTopicsClose(), Unpooled.buffer());
        assertEquals(1, close.getWatchId());
    }

    @Test
    void consumerCommands() {
        // The close command carries both ids and both the plain and the TLS service URL.
        CommandCloseConsumer close = roundTrip(new CommandCloseConsumer().setConsumerId(1).setRequestId(2)
                .setAssignedBrokerServiceUrl("pulsar://b:6650").setAssignedBrokerServiceUrlTls("pulsar+ssl://b:6651"),
                new CommandCloseConsumer(), Unpooled.buffer());
        assertEquals(1, close.getConsumerId());
        assertEquals(2, close.getRequestId());
        assertEquals("pulsar://b:6650", close.getAssignedBrokerServiceUrl());
        assertEquals("pulsar+ssl://b:6651", close.getAssignedBrokerServiceUrlTls());

        // force is a boolean set to true, and isForce must read it back after parsing.
        CommandUnsubscribe unsub = roundTrip(new CommandUnsubscribe().setConsumerId(1).setRequestId(3).setForce(true),
                new CommandUnsubscribe(), Unpooled.directBuffer());
        assertEquals(1, unsub.getConsumerId());
        assertEquals(3, unsub.getRequestId());
        assertTrue(unsub.isForce());

        CommandConsumerStats stats = roundTrip(new CommandConsumerStats().setRequestId(4).setConsumerId(1),
                new CommandConsumerStats(), Unpooled.buffer());
        assertEquals(4, stats.getRequestId());
        assertEquals(1, stats.getConsumerId());

        CommandGetLastMessageId last = roundTrip(new CommandGetLastMessageId().setConsumerId(1).setRequestId(5),
                new CommandGetLastMessageId(), Unpooled.buffer());
        assertEquals(1, last.getConsumerId());
        assertEquals(5, last.getRequestId());

        CommandReachedEndOfTopic end = roundTrip(new CommandReachedEndOfTopic().setConsumerId(1),
                new CommandReachedEndOfTopic(), Unpooled.buffer());
        assertEquals(1, end.getConsumerId());

        // The resource type is an enum nested in the message class.
        CommandTopicMigrated moved = roundTrip(new CommandTopicMigrated().setResourceId(1)
                .setResourceType(CommandTopicMigrated.ResourceType.Consumer).setBrokerServiceUrl("pulsar://n:6650")
                .setBrokerServiceUrlTls("pulsar+ssl://n:6651"), new CommandTopicMigrated(), Unpooled.buffer());
        assertEquals(1, moved.getResourceId());
        assertEquals(CommandTopicMigrated.ResourceType.Consumer, moved.getResourceType());
        assertEquals("pulsar://n:6650", moved.getBrokerServiceUrl());
        assertEquals("pulsar+ssl://n:6651", moved.getBrokerServiceUrlTls());
    }

    @Test
    void partitionedMetadataAndSchemaVersion() {
        // Sets the original principal, auth data and auth method fields, plus an auto-creation
        // flag set to false.
        CommandPartitionedTopicMetadata meta = roundTrip(new CommandPartitionedTopicMetadata().setTopic("t")
                .setRequestId(1).setOriginalPrincipal("alice").setOriginalAuthData("token")
                .setOriginalAuthMethod("jwt").setMetadataAutoCreationEnabled(false),
                new CommandPartitionedTopicMetadata(), Unpooled.buffer());
        assertEquals("t", meta.getTopic());
        assertEquals(1, meta.getRequestId());
        assertEquals("alice", meta.getOriginalPrincipal());
        assertEquals("token", meta.getOriginalAuthData());
        assertEquals("jwt", meta.getOriginalAuthMethod());
        assertFalse(meta.isMetadataAutoCreationEnabled());

        // A four-byte schema version, so getSchemaVersionSize must later report 4.
        byte[] version = {0, 0, 0, 7};
        // The schema version is set as a ByteBuf wrapping the array, while the getter returns a
        // byte[].
        CommandGetOrCreateSchemaResponse resp = new CommandGetOrCreateSchemaResponse().setRequestId(2)
                .setErrorCode(ServerError.IncompatibleSchema).setErrorMessage("bad")
                .setSchemaVersion(Unpooled.wrappedBuffer(version));
        // A buffer over a whole array hands back that array.
        assertSame(version, resp.getSchemaVersion());
        // Written into a direct buffer; after parsing, the version is compared by content, not
        // identity.
        CommandGetOrCreateSchemaResponse back = roundTrip(resp, new CommandGetOrCreateSchemaResponse(),
                Unpooled.directBuffer());
        assertEquals(2, back.getRequestId());
        assertEquals(ServerError.IncompatibleSchema, back.getErrorCode());
        assertEquals("bad", back.getErrorMessage());
        assertEquals(4, back.getSchemaVersionSize());
        assertArrayEquals(version, back.getSchemaVersion());

        // A fresh instance parsed through the byte[] overload, from the bytes toByteArray
        // produced, must also equal the original.
        back = new CommandGetOrCreateSchemaResponse();
        back.parseFrom(resp.toByteArray());
        assertArrayEquals(version, back.getSchemaVersion());
        assertEquals(resp, back);
    }

    /**
     * Writes m into a new heap buffer and returns a copy of its readable bytes; the count writeTo
     * returns is not checked here.
     */
    private static byte[] bytesOf(LightProtoCodec.LightProtoMessage m) {
        ByteBuf b = Unpooled.buffer();
        m.writeTo(b);
        return ByteBufUtil.getBytes(b);
    }

    /** After its strings were read, a materialized message writes the same bytes once its buffer is gone. */
    private static void assertMaterializedAfterReading(LightProtoCodec.LightProtoMessage m,
            LightProtoCodec.LightProtoMessage back) {
        // The buffer belongs to this call because it is wiped after parsing.
        ByteBuf b = Unpooled.buffer();
        // roundTrip parses back from b, and its equality and rewrite checks read the parsed
        // fields.
        roundTrip(m, back, b);
        // materialize is called while b still holds the original bytes.
        back.materialize();
        // Zeroing every byte of b's capacity means that any field of back still read from b would
        // now give different bytes when written.
        b.setZero(0, b.capacity());
        // The bytes back writes after the wipe must equal the ones the original writes.
        assertArrayEquals(bytesOf(m), bytesOf(back));
    }

    /**
     * Covers each repeated string list of these messages: new and deleted topics, the success
     * topic list, and the snapshot and diff topic lists.
     */
    @Test
    void materializedTopicListsNoLongerReadTheParsedBuffer() {
        CommandWatchTopicUpdate update = new CommandWatchTopicUpdate().setWatcherId(1).setTopicsHash("h");
        update.addNewTopic("n");
        update.addDeletedTopic("d");
        assertMaterializedAfterReading(update, new CommandWatchTopicUpdate());
        CommandWatchTopicListSuccess success = new CommandWatchTopicListSuccess().setRequestId(1).setWatcherId(1)
                .setTopicsHash("h");
        success.addTopic("t");
        assertMaterializedAfterReading(success, new CommandWatchTopicListSuccess());
        CommandWatchScalableTopicsUpdate snap = new CommandWatchScalableTopicsUpdate().setWatchId(1);
        snap.setSnapshot().addTopic("s");
        assertMaterializedAfterReading(snap, new CommandWatchScalableTopicsUpdate());
        CommandWatchScalableTopicsUpdate diff = new CommandWatchScalableTopicsUpdate().setWatchId(1);
        diff.setDiff().addAdded("a");
        diff.getDiff().addRemoved("r");
        assertMaterializedAfterReading(diff, new CommandWatchScalableTopicsUpdate());
    }

    @Test
    void parsersRefuseFieldsRunningPastTheDeclaredLength() {
        // The nested snapshot, diff and coordinator snapshot claim fewer bytes than their last value takes,
        // which ends exactly at the end of the holder.
        assertThrows(IndexOutOfBoundsException.class, () -> new CommandWatchScalableTopicsUpdate()
                .parseFrom(new byte[] {8, 1, 0x12, 3, 0x0A, 3, 'a', 'b', 'c'}));
        // The same outer message, this time with the diff branch overrunning.
        assertThrows(IndexOutOfBoundsException.class, () -> new CommandWatchScalableTopicsUpdate()
                .parseFrom(new byte[] {8, 1, 0x1A, 3, 0x12, 3, 'a', 'b', 'c'}));
        // The same overrun, inside the coordinator assignments snapshot.
        assertThrows(IndexOutOfBoundsException.class, () -> new CommandWatchTcAssignmentsUpdate()
                .parseFrom(new byte[] {8, 9, 0x12, 2, 8, (byte) 0x81, 1}));
        // An unknown varint cut by the declared size.
        assertThrows(IndexOutOfBoundsException.class,
                () -> new CommandPing().parseFrom(Unpooled.wrappedBuffer(new byte[] {8, (byte) 0x96, 1}), 2));
        // Pong gets the same input and size limit as Ping.
        assertThrows(IndexOutOfBoundsException.class,
                () -> new CommandPong().parseFrom(Unpooled.wrappedBuffer(new byte[] {8, (byte) 0x96, 1}), 2));
    }
}
