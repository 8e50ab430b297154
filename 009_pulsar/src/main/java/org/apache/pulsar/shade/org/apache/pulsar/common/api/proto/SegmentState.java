/*
 * Enumerates the two segment states with their wire numbers; valueOf(int) maps 0 to ACTIVE and 1
 * to SEALED and returns null for any other number.
 */
package org.apache.pulsar.common.api.proto;

public enum SegmentState {
    ACTIVE(0),
    SEALED(1),
    ;

    private final int value;

    SegmentState(int value){
        this.value = value;
    }

    public static final int ACTIVE_VALUE = 0;
    public static final int SEALED_VALUE = 1;

    public int getValue() {
        return value;
    }

    public static SegmentState valueOf(int n){
        return switch (n){
            case 0 -> ACTIVE;
            case 1 -> SEALED;
            default -> null;
        };
    }
}
