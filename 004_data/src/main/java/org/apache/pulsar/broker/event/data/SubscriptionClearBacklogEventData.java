/*
 * Immutable value object passed as topic event data when a subscription's backlog is cleared.
 * Lombok generates getters, a builder, equality over all four fields, toString, and the all-args
 * constructor that the builder calls.
 */
package org.apache.pulsar.broker.event.data;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

import org.apache.pulsar.broker.service.TopicEventsListener;
import org.apache.pulsar.common.api.proto.CommandSubscribe;

/**
 * Event data for {@link SubscriptionClearBacklogEventData}
 */
@Getter
@Builder
@EqualsAndHashCode
@NoArgsConstructor(force = true)
@AllArgsConstructor
@ToString
public final class SubscriptionClearBacklogEventData implements TopicEventsListener.EventData {

    private final String subscriptionName;
    private final CommandSubscribe.SubType subscriptionType;
    private final String readPosition;
    /**
     * Primitive long, so the force-generated no-args constructor sets it to 0, not null.
     */
    private final long cleared;
}
