/*
 * Immutable event payload describing a newly created subscription, assembled through the Lombok
 * builder. The force-generated no-args constructor leaves reference fields null and primitive
 * fields false, so readers must handle nulls.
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
 * Event data for {@link SubscriptionCreateEventData}
 */
@Getter
@Builder
@EqualsAndHashCode
@NoArgsConstructor(force = true)
@AllArgsConstructor
@ToString
public final class SubscriptionCreateEventData implements TopicEventsListener.EventData {

    private final String subscriptionName;
    private final boolean durable;
    private final CommandSubscribe.InitialPosition subscriptionInitialPosition;
    private final String messageId;
    /**
     * Boxed Boolean, unlike durable, so it is null whenever the builder never sets it.
     */
    private final Boolean replicateSubscriptionState;
}
