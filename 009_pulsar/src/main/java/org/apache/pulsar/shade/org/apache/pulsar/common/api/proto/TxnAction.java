/*
 * Transaction outcome as a wire number, COMMIT 0 and ABORT 1, converted each way by getValue and
 * valueOf(int).
 */
package org.apache.pulsar.common.api.proto;

public enum TxnAction {
    COMMIT(0),
    ABORT(1),
    ;

    private final int value;
    public static final int COMMIT_VALUE = 0;
    public static final int ABORT_VALUE = 1;

    private TxnAction(int value) { this.value = value; }
    public int getValue() { return value; }
    /**
     * Returns null, not an exception, for numbers other than 0 and 1.
     */
    public static TxnAction valueOf(int n) {
        // Cases must match the numbers passed to the constructor above.
        switch (n) {
            case 0: return COMMIT;
            case 1: return ABORT;
            default: return null;
        }
    }
}
