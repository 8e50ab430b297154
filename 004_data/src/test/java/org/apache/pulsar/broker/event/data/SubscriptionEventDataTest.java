package org.apache.pulsar.broker.event.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import org.apache.pulsar.broker.service.TopicEventsListener;
import org.apache.pulsar.common.api.proto.CommandSubscribe;
import org.junit.jupiter.api.Test;

class SubscriptionEventDataTest {

    @Test
    void subscriptionEventData() {
        SubscriptionCreateEventData create = SubscriptionCreateEventData.builder().subscriptionName("sub")
                .durable(true).subscriptionInitialPosition(CommandSubscribe.InitialPosition.Earliest)
                .messageId("1:2").build();
        assertTrue(create.isDurable());
        assertEquals(CommandSubscribe.InitialPosition.Earliest, create.getSubscriptionInitialPosition());
        assertNull(create.getReplicateSubscriptionState());

        SubscriptionDeleteEventData delete = SubscriptionDeleteEventData.builder().subscriptionName("sub")
                .subscriptionType(CommandSubscribe.SubType.Shared)
                .reason(SubscriptionDeleteEventData.SubscriptionDeleteReason.EXPIRED).force(true).build();
        assertEquals(SubscriptionDeleteEventData.SubscriptionDeleteReason.EXPIRED, delete.getReason());
        assertTrue(delete.isForce());

        SubscriptionSeekEventData seek = SubscriptionSeekEventData.builder().subscriptionName("sub")
                .subscriptionType(CommandSubscribe.SubType.Key_Shared).timestamp(1000L).readPosition("3:4")
                .backlog(5).build();
        assertEquals(1000L, seek.getTimestamp());
        assertEquals(5, seek.getBacklog());
        assertNull(seek.getMessageId());

        SubscriptionClearBacklogEventData clear = SubscriptionClearBacklogEventData.builder()
                .subscriptionName("sub").subscriptionType(CommandSubscribe.SubType.Failover).readPosition("3:4")
                .cleared(7).build();
        assertEquals(7, clear.getCleared());
        assertEquals(CommandSubscribe.SubType.Failover, clear.getSubscriptionType());

        SubscriptionClearBacklogEventData same = new SubscriptionClearBacklogEventData("sub",
                CommandSubscribe.SubType.Failover, "3:4", 7);
        assertEquals(clear, same);
        assertEquals(clear.hashCode(), same.hashCode());
        assertNotEquals(clear, SubscriptionClearBacklogEventData.builder().subscriptionName("sub")
                .subscriptionType(CommandSubscribe.SubType.Exclusive).readPosition("3:4").cleared(7).build());

        assertEquals("SubscriptionClearBacklogEventData(subscriptionName=sub, subscriptionType=Failover,"
                + " readPosition=3:4, cleared=7)", clear.toString());
        assertTrue(create.toString().contains("subscriptionInitialPosition=Earliest"));

        List<TopicEventsListener.EventData> events = List.of(create, delete, seek, clear);
        assertEquals(4, events.size());
    }
}
