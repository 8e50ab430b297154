package org.apache.pulsar.broker.service;

public interface TopicEventsListener {

    /**
     * Marks the data an event carries.
     */
    interface EventData {
    }
}
