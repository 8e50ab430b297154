/*
 * Maps processing guarantee constants to fixed wire numbers 0 to 3 and back, with UNRECOGNIZED
 * standing for a value that has no number.
 */
package org.apache.pulsar.functions.proto;

public enum ProcessingGuarantees {
    ATLEAST_ONCE(0),
    ATMOST_ONCE(1),
    EFFECTIVELY_ONCE(2),
    MANUAL(3),
    UNRECOGNIZED(-1),
    ;

    public static final int ATLEAST_ONCE_VALUE = 0;
    public static final int ATMOST_ONCE_VALUE = 1;
    public static final int EFFECTIVELY_ONCE_VALUE = 2;
    public static final int MANUAL_VALUE = 3;

    private final int value;

    private ProcessingGuarantees(int value) {
        this.value = value;
    }

    public int getValue() {
        if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static ProcessingGuarantees valueOf(int number) {
        // Unsigned comparison pushes negative numbers past the table length, so -1 becomes
        // 0xFFFFFFFF and returns null like 4 or higher; UNRECOGNIZED is never returned.
        return Integer.compareUnsigned(number, _BY_NUMBER.length) < 0 ? _BY_NUMBER[number] : null;
    }

    /**
     * Indexed by wire number, so the order must match the constructor values.
     */
    private static final ProcessingGuarantees[] _BY_NUMBER = new ProcessingGuarantees[]{
        ATLEAST_ONCE, ATMOST_ONCE, EFFECTIVELY_ONCE, MANUAL,
    };
}
