package org.apache.bookkeeper.mledger.proto;

/**
 * Pairs each compression kind with a fixed integer code: getValue gives the code, and valueOf(int)
 * turns a code back into a constant.
 */
public enum CompressionType {
    NONE(0),
    LZ4(1),
    ZLIB(2),
    ZSTD(3),
    SNAPPY(4),
    ;

    private final int value;

    CompressionType(int value){
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Overloads the enum's built-in valueOf(String), so a call with an int resolves here.
     */
    public static CompressionType valueOf(int n){
        return switch (n){
            case 0 -> NONE;
            case 1 -> LZ4;
            case 2 -> ZLIB;
            case 3 -> ZSTD;
            case 4 -> SNAPPY;
            // Numbers outside 0 to 4 map to null rather than throwing.
            default -> null;
        };
    }
}
