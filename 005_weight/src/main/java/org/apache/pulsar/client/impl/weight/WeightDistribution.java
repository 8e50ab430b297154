/*
 * Declares a named lookup of integer values by index, with minimum and maximum getters.
 */
package org.apache.pulsar.client.impl.weight;

public interface WeightDistribution {
  String getName();

  int getValue(int index);

  int getMinValue();

  int getMaxValue();
}
