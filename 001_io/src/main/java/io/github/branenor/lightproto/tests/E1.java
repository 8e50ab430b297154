/*
 * Maps E1's two wire numbers, 0 and 1, to constants and back; getValue gives the number to write,
 * and valueOf(int) switches on a read number, so callers must handle its null.
 */
package io.github.branenor.lightproto.tests;

public enum E1 {
    E1_0(0),
    E1_1(1);

    private final int value;
    public static final int E1_0_VALUE = 0;
    public static final int E1_1_VALUE = 1;

    E1(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for a number this enum lacks.
     */
    public static E1 valueOf(int n) {
        switch (n) {
            case 0:
                return E1_0;
            case 1:
                return E1_1;
            default:
                return null;
        }
    }
}
