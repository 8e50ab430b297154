/*
 * Immutable event payload for a subscription deletion. It pairs the subscription's name and type
 * with a nested reason enum and a force flag, and Lombok supplies getters, a builder, equality and
 * toString.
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
 * Event data for {@link SubscriptionDeleteEventData}
 */
@Getter
@Builder
@EqualsAndHashCode
@NoArgsConstructor(force = true)
@AllArgsConstructor
@ToString
public final class SubscriptionDeleteEventData implements TopicEventsListener.EventData {

    private final String subscriptionName;
    private final CommandSubscribe.SubType subscriptionType;
    /**
     * Stays null if the builder omits it, so a consumer cannot rely on getting one of the two enum
     * constants.
     */
    private final SubscriptionDeleteReason reason;
    private final boolean force;

    public enum SubscriptionDeleteReason {
        EXPIRED,
        CLIENT
    }
}
