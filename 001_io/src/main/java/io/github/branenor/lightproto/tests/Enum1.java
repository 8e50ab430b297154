/*
 * Maps Enum1's wire numbers 0, 1 and 2 to the constants X1_0 to X1_2 and back; valueOf(int) is the
 * reverse lookup and gives null for any other number, so a reader must treat null as a number it
 * lacks.
 */
package io.github.branenor.lightproto.tests;

public enum Enum1 {
    X1_0(0),
    X1_1(1),
    X1_2(2);

    private final int value;
    public static final int X1_0_VALUE = 0;
    public static final int X1_1_VALUE = 1;
    public static final int X1_2_VALUE = 2;

    Enum1(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for a number this enum lacks.
     */
    public static Enum1 valueOf(int n) {
        switch (n) {
            case 0:
                return X1_0;
            case 1:
                return X1_1;
            case 2:
                return X1_2;
            default:
                return null;
        }
    }
}
