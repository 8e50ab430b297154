/*
 * Immutable event payload for a subscription seek, built through the Lombok builder. Equality and
 * hashCode cover all six fields, so two events that differ only in backlog are unequal.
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
 * Event data for {@link SubscriptionSeekEventData}
 */
@Getter
@Builder
@EqualsAndHashCode
@NoArgsConstructor(force = true)
@AllArgsConstructor
@ToString
public final class SubscriptionSeekEventData implements TopicEventsListener.EventData {

    private final String subscriptionName;
    private final CommandSubscribe.SubType subscriptionType;
    private final String messageId;
    /**
     * Boxed Long that may be null when unset, while backlog below is primitive and defaults to 0.
     */
    private final Long timestamp;
    private final String readPosition;
    private final long backlog;
}
