/*
 * Names the three subscription types by wire number, 0 to 2, plus an UNRECOGNIZED constant whose
 * getValue throws because it has no number.
 */
package org.apache.pulsar.functions.proto;

public enum SubscriptionType {
    SHARED(0),
    FAILOVER(1),
    KEY_SHARED(2),
            /** Reserved for unrecognized values read from the wire. */
    UNRECOGNIZED(-1);
    private final int value;
    SubscriptionType(int value) {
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
    private static final SubscriptionType[] _BY_NUMBER = new SubscriptionType[]{ SHARED, FAILOVER, KEY_SHARED,};
    public static SubscriptionType valueOf(int n) {
        // The array is indexed by number, so -1 (read as unsigned) and 3 both fall outside it and
        // give null, while 2 gives KEY_SHARED.
        return Integer.compareUnsigned(n, _BY_NUMBER.length) < 0 ? _BY_NUMBER[n] : null;
    }
    public static final int SHARED_VALUE = 0;
    public static final int FAILOVER_VALUE = 1;
    public static final int KEY_SHARED_VALUE = 2;
}
