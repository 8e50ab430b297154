/*
 * Names the two subscription start positions by wire number, 0 and 1, plus an UNRECOGNIZED
 * constant whose getValue throws because it has no number.
 */
package org.apache.pulsar.functions.proto;

public enum SubscriptionPosition {
    LATEST(0),
    EARLIEST(1),
            /** Reserved for unrecognized values read from the wire. */
    UNRECOGNIZED(-1);
    private final int value;
    SubscriptionPosition(int value) {
        this.value = value;
    }
    public int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value."
            );
        }
        return value;
    }
    private static final SubscriptionPosition[] _BY_NUMBER = new SubscriptionPosition[]{ LATEST, EARLIEST,};
    public static SubscriptionPosition valueOf(int n) {
        // Unsigned comparison sends negatives and any number from 2 upward to null; for example,
        // both -1 and 2 give null.
        return Integer.compareUnsigned(n, _BY_NUMBER.length) < 0 ? _BY_NUMBER[n] : null;
    }
    public static final int LATEST_VALUE = 0;
    public static final int EARLIEST_VALUE = 1;
}
