/*
 * Maps E2's three wire numbers, 0 to 2, to constants and back; getValue gives the number to write,
 * while valueOf(int) turns a read number into a constant and yields null for anything else, such
 * as 3.
 */
package io.github.branenor.lightproto.tests;

public enum E2 {
    E2_0(0),
    E2_1(1),
    E2_2(2);

    private final int value;
    public static final int E2_0_VALUE = 0;
    public static final int E2_1_VALUE = 1;
    public static final int E2_2_VALUE = 2;

    E2(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for a number this enum lacks.
     */
    public static E2 valueOf(int n) {
        switch (n) {
            case 0:
                return E2_0;
            case 1:
                return E2_1;
            case 2:
                return E2_2;
            default:
                return null;
        }
    }
}
