/*
 * Maps the two scalable consumer kinds to fixed wire integers; valueOf(int) converts a number back
 * and returns null for any value other than 0 or 1.
 */
package org.apache.pulsar.common.api.proto;

public enum ScalableConsumerType {
    STREAM(0),
    CHECKPOINT(1),
    ;

    private final int value;
    public static final int STREAM_VALUE = 0;
    public static final int CHECKPOINT_VALUE = 1;

    private ScalableConsumerType(int value) { this.value = value; }
    public int getValue() { return value; }
    public static ScalableConsumerType valueOf(int n) {
        switch (n) {
            case 0: return STREAM;
            case 1: return CHECKPOINT;
            default: return null;
        }
    }
}
