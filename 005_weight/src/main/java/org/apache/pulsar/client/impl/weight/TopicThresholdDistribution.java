/*
 * Declares per-topic weight and value lookups, plus minimum and maximum value getters.
 */
package org.apache.pulsar.client.impl.weight;

public interface TopicThresholdDistribution {

  int getWeight(String topic);

  int getMinValue();

  int getMaxValue();

  int getValue(String topic);

}
