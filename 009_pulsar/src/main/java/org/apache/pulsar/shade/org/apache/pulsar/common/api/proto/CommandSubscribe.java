/*
 * Two enums that map integer wire numbers to constants and back. Each constant stores its number
 * and returns it from getValue, and valueOf(int) maps a number back to its constant. The _VALUE
 * ints repeat the same numbers as compile-time constants usable in switch labels.
 */
package org.apache.pulsar.common.api.proto;

public final class CommandSubscribe {
    public static enum SubType {
        Exclusive(0),
        Shared(1),
        Failover(2),
        Key_Shared(3),
        ;
        private final int value;
        public static final int Exclusive_VALUE = 0;
        public static final int Shared_VALUE = 1;
        public static final int Failover_VALUE = 2;
        public static final int Key_Shared_VALUE = 3;
        SubType(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        /**
         * Returns null, not an exception, for numbers no constant has.
         */
        public static SubType valueOf(int id) {
            // valueOf(int) overloads the enum's built-in valueOf(String), so a call with a String
            // still looks up by constant name. Each case must agree with its constant's
            // constructor argument.
            switch (id) {
                case 0:
                    return Exclusive;
                case 1:
                    return Shared;
                case 2:
                    return Failover;
                case 3:
                    return Key_Shared;
                default:
                    return null;
            }
        }
    }

    public static enum InitialPosition {
        Latest(0),
        Earliest(1),
        ;
        private final int value;
        public static final int Latest_VALUE = 0;
        public static final int Earliest_VALUE = 1;
        InitialPosition(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        /**
         * Returns null, not an exception, for numbers other than 0 and 1.
         */
        public static InitialPosition valueOf(int id) {
            // Only 0 and 1 map, so a constant added to the enum also needs a case here.
            switch (id) {
                case 0:
                    return Latest;
                case 1:
                    return Earliest;
                default:
                    return null;
            }
        }
    }
}
