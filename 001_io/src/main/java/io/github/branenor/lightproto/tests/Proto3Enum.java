/*
 * Maps the protobuf enum numbers 0, 1 and 2 to constants and back: getValue gives the number and
 * valueOf(int) gives the constant.
 */
package io.github.branenor.lightproto.tests;

public enum Proto3Enum {
    DEFAULT(0),
    VALUE_A(1),
    VALUE_B(2);

    private final int value;

    Proto3Enum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static final int DEFAULT_VALUE = 0;
    public static final int VALUE_A_VALUE = 1;
    public static final int VALUE_B_VALUE = 2;

    /**
     * Returns null instead of throwing for a number with no constant, so callers must check the
     * result.
     */
    public static Proto3Enum valueOf(int n) {
        switch (n) {
            case DEFAULT_VALUE:
                return DEFAULT;
            case VALUE_A_VALUE:
                return VALUE_A;
            case VALUE_B_VALUE:
                return VALUE_B;
            default:
                return null;
        }
    }
}
