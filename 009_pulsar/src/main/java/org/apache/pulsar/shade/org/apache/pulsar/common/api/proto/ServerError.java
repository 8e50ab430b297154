/*
 * Maps each server error kind to a fixed wire number from 0 to 8. getValue gives a constant's
 * number, and the static valueOf(int) maps a number back, so a decoded field becomes an enum
 * constant.
 */
package org.apache.pulsar.common.api.proto;

public enum ServerError {
    UnknownError(0),
    ServiceNotReady(1),
    TopicNotFound(2),
    SubscriptionNotFound(3),
    IncompatibleSchema(4),
    TransactionNotFound(5),
    TransactionConflict(6),
    TransactionCoordinatorNotFound(7),
    NotAllowedError(8),
    ;

    private final int value;
    /**
     * These compile-time copies of the wire numbers can serve as switch case labels, where an enum
     * constant cannot stand in for an int.
     */
    public static final int UnknownError_VALUE = 0;
    public static final int ServiceNotReady_VALUE = 1;
    public static final int TopicNotFound_VALUE = 2;
    public static final int SubscriptionNotFound_VALUE = 3;
    public static final int IncompatibleSchema_VALUE = 4;
    public static final int TransactionNotFound_VALUE = 5;
    public static final int TransactionConflict_VALUE = 6;
    public static final int TransactionCoordinatorNotFound_VALUE = 7;
    public static final int NotAllowedError_VALUE = 8;

    private ServerError(int value) { this.value = value; }
    public int getValue() { return value; }
    /**
     * Returns null, not an exception, for numbers no constant has.
     */
    public static ServerError valueOf(int n) {
        // Each case must match the number its constant passes to the constructor, because a
        // constant added without a case would decode as null.
        switch (n) {
            case 0: return UnknownError;
            case 1: return ServiceNotReady;
            case 2: return TopicNotFound;
            case 3: return SubscriptionNotFound;
            case 4: return IncompatibleSchema;
            case 5: return TransactionNotFound;
            case 6: return TransactionConflict;
            case 7: return TransactionCoordinatorNotFound;
            case 8: return NotAllowedError;
            default: return null;
        }
    }
}
