/*
 * Maps wire numbers 0 and 1 to RUNNING and STOPPED; UNRECOGNIZED marks any other number and has no
 * number of its own, so getValue throws for it.
 */
package org.apache.pulsar.functions.proto;

public enum FunctionState {
    RUNNING(0),
    STOPPED(1),
    UNRECOGNIZED(-1);

    private final int value;
    private static final FunctionState[] _BY_NUMBER = new FunctionState[] { RUNNING, STOPPED, };

    FunctionState(int value) {
        this.value = value;
    }

    public int getValue() {
        if (this == UNRECOGNIZED) {
            throw new java.lang.IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    static public FunctionState valueOf(int n) {
        // The unsigned compare also rejects negatives: valueOf(-1) returns null, not UNRECOGNIZED.
        return (Integer.compareUnsigned(n, _BY_NUMBER.length) < 0) ? _BY_NUMBER[n] : null;
    }

    public static final int RUNNING_VALUE = 0;

    public static final int STOPPED_VALUE = 1;

}
