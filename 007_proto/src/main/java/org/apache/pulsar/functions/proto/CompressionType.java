package org.apache.pulsar.functions.proto;

/**
 * Wire numbers are fixed by the declared values. UNRECOGNIZED stands for numbers with no constant.
 */
public enum CompressionType {
    NONE(0),
    LZ4(1),
    ZLIB(2),
    ZSTD(3),
    SNAPPY(4),
            /** Reserved for unrecognized values read from the wire. */
    UNRECOGNIZED(-1);
    private final int value;
    CompressionType(int value) {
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
    private static final CompressionType[] _BY_NUMBER = new CompressionType[]{ NONE, LZ4, ZLIB, ZSTD, SNAPPY,};
    /**
     * The unsigned compare makes negative numbers and numbers of 5 or more return null rather than
     * throw.
     */
    public static CompressionType valueOf(int n) {
        return Integer.compareUnsigned(n, _BY_NUMBER.length) < 0 ? _BY_NUMBER[n] : null;
    }
}
