package io.github.branenor.lightproto.tests;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import java.util.List;

public final class RepeatedNumbers extends GeneratedFile {

    /**
     * A message with one repeated field for each scalar type plus a repeated enum. Each list
     * starts as the empty list returned by the matching empty*List() call.
     */
    public static final class Repeated extends GeneratedMessage implements RepeatedOrBuilder {

        private Internal.LongList xUint64_ = emptyLongList();

        private Internal.IntList xSint32_ = emptyIntList();

        private Internal.LongList xSint64_ = emptyLongList();

        private Internal.IntList xFixed32_ = emptyIntList();

        private Internal.LongList xFixed64_ = emptyLongList();

        private Internal.IntList xSfixed32_ = emptyIntList();

        private Internal.LongList xSfixed64_ = emptyLongList();

        private Internal.FloatList xFloat_ = emptyFloatList();

        private Internal.DoubleList xDouble_ = emptyDoubleList();

        private Internal.BooleanList xBool_ = emptyBooleanList();

        // Enum values are kept as their wire numbers.
        private Internal.IntList enum1_ = emptyIntList();
        /**
         * Turns a stored wire number from enum1_ back into an Enum for the enum1 accessors.
         */
        private static final Internal.IntListAdapter.IntConverter<Enum> enum1_converter_;
        /**
         * One instance shared by every caller of getDefaultInstance() and
         * getDefaultInstanceForType().
         */
        private static final Repeated DEFAULT_INSTANCE;
        /**
         * One parser shared by parser() and getParserForType().
         */
        private static final Parser<Repeated> PARSER;

        /**
         * Each list field starts as an empty list from Repeated and is copied on its first write.
         * A List getter freezes the current list, so any list read earlier stays as it was while
         * the builder keeps changing.
         */
        public static final class Builder extends GeneratedMessage.Builder<Builder> implements RepeatedOrBuilder {
            // One bit per repeated field, set once its list has been made mutable.
            private int bitField0_;

            private Internal.LongList xUint64_ = Repeated.emptyLongList();

            public Repeated.Builder setXUint64(int index, long value) {
                ensureXUint64IsMutable();
                xUint64_.setLong(index, value);
                bitField0_ |= 8;
                onChanged();
                return this;
            }

            public Repeated.Builder addXUint64(long value) {
                ensureXUint64IsMutable();
                xUint64_.addLong(value);
                bitField0_ |= 8;
                onChanged();
                return this;
            }

            public Repeated.Builder addAllXUint64(Iterable<? extends Long> values) {
                ensureXUint64IsMutable();
                AbstractMessageLite.Builder.addAll(values, xUint64_);
                bitField0_ |= 8;
                onChanged();
                return this;
            }

            /**
             * The list is swapped for a fresh empty one instead of being emptied in place, so a
             * list returned earlier by getXUint64List() keeps its contents. Clearing bit 8 marks
             * the field as no longer holding a builder-owned mutable list.
             */
            public Repeated.Builder clearXUint64() {
                xUint64_ = Repeated.emptyLongList();
                bitField0_ &= ~8;
                onChanged();
                return this;
            }

            private Internal.IntList xSint32_ = Repeated.emptyIntList();

            /**
             * Copy before write: the list may be a shared empty list or one frozen by
             * getXSint32List(), and neither may be written to. After the copy, writes go in place
             * until the list is frozen or cleared again. Bit 0x10 is set whether or not a copy was
             * made.
             */
            private void ensureXSint32IsMutable() {
                if (!xSint32_.isModifiable()) {
                    xSint32_ = Repeated.makeMutableCopy(xSint32_);
                }
                bitField0_ |= 0x10;
            }

            @Override
            public List<Integer> getXSint32List() {
                // The builder's own list is frozen and returned without a copy. The next set or
                // add finds it unmodifiable and copies it first, so a list handed out here never
                // changes afterwards.
                xSint32_.makeImmutable();
                return xSint32_;
            }

            @Override
            public int getXSint32Count() {
                return xSint32_.size();
            }

            @Override
            public int getXSint32(int index) {
                return xSint32_.getInt(index);
            }

            /**
             * This replaces an existing element and never grows the list. The index must be below
             * getXSint32Count(), or setInt throws after the list has been copied and the bit set.
             */
            public Repeated.Builder setXSint32(int index, int value) {
                ensureXSint32IsMutable();
                xSint32_.setInt(index, value);
                bitField0_ |= 0x10;
                onChanged();
                return this;
            }

            public Repeated.Builder addXSint32(int value) {
                ensureXSint32IsMutable();
                xSint32_.addInt(value);
                bitField0_ |= 0x10;
                onChanged();
                return this;
            }

            /**
             * All values are appended to the builder's own mutable copy, never to a list handed
             * out earlier by a getter.
             */
            public Repeated.Builder addAllXSint32(Iterable<? extends Integer> values) {
                ensureXSint32IsMutable();
                AbstractMessageLite.Builder.addAll(values, xSint32_);
                bitField0_ |= 0x10;
                onChanged();
                return this;
            }

            /**
             * Replaced rather than emptied, so a list returned earlier by getXSint32List() is left
             * as it was.
             */
            public Repeated.Builder clearXSint32() {
                xSint32_ = Repeated.emptyIntList();
                bitField0_ &= ~0x10;
                onChanged();
                return this;
            }

            private Internal.LongList xSint64_ = Repeated.emptyLongList();

            /**
             * Same copy-before-write rule as ensureXSint32IsMutable(); bit 0x20 belongs to
             * xSint64_.
             */
            private void ensureXSint64IsMutable() {
                if (!xSint64_.isModifiable()) {
                    xSint64_ = Repeated.makeMutableCopy(xSint64_);
                }
                bitField0_ |= 0x20;
            }

            @Override
            public List<Long> getXSint64List() {
                // Frozen and returned without a copy; later writes go to a fresh copy, so the
                // returned list stays as it is.
                xSint64_.makeImmutable();
                return xSint64_;
            }

            @Override
            public int getXSint64Count() {
                return xSint64_.size();
            }

            @Override
            public long getXSint64(int index) {
                return xSint64_.getLong(index);
            }

            public Repeated.Builder setXSint64(int index, long value) {
                ensureXSint64IsMutable();
                xSint64_.setLong(index, value);
                bitField0_ |= 0x20;
                onChanged();
                return this;
            }

            public Repeated.Builder addXSint64(long value) {
                ensureXSint64IsMutable();
                xSint64_.addLong(value);
                bitField0_ |= 0x20;
                onChanged();
                return this;
            }

            public Repeated.Builder addAllXSint64(Iterable<? extends Long> values) {
                ensureXSint64IsMutable();
                AbstractMessageLite.Builder.addAll(values, xSint64_);
                bitField0_ |= 0x20;
                onChanged();
                return this;
            }

            public Repeated.Builder clearXSint64() {
                xSint64_ = Repeated.emptyLongList();
                bitField0_ &= ~0x20;
                onChanged();
                return this;
            }

            private Internal.IntList xFixed32_ = Repeated.emptyIntList();

            /**
             * Same copy-before-write rule; bit 0x40 belongs to xFixed32_.
             */
            private void ensureXFixed32IsMutable() {
                if (!xFixed32_.isModifiable()) {
                    xFixed32_ = Repeated.makeMutableCopy(xFixed32_);
                }
                bitField0_ |= 0x40;
            }

            private void ensureXFixed32IsMutable(int capacity) {
                if (!xFixed32_.isModifiable()) {
                    xFixed32_ = Repeated.makeMutableCopy(xFixed32_, capacity);
                }
                bitField0_ |= 0x40;
            }

            @Override
            public List<Integer> getXFixed32List() {
                // Frozen and returned without a copy; later writes go to a fresh copy, so the
                // returned list stays as it is.
                xFixed32_.makeImmutable();
                return xFixed32_;
            }

            @Override
            public int getXFixed32Count() {
                return xFixed32_.size();
            }

            @Override
            public int getXFixed32(int index) {
                return xFixed32_.getInt(index);
            }

            public Repeated.Builder setXFixed32(int index, int value) {
                ensureXFixed32IsMutable();
                xFixed32_.setInt(index, value);
                bitField0_ |= 0x40;
                onChanged();
                return this;
            }

            public Repeated.Builder addXFixed32(int value) {
                ensureXFixed32IsMutable();
                xFixed32_.addInt(value);
                bitField0_ |= 0x40;
                onChanged();
                return this;
            }

            public Repeated.Builder addAllXFixed32(Iterable<? extends Integer> values) {
                ensureXFixed32IsMutable();
                AbstractMessageLite.Builder.addAll(values, xFixed32_);
                bitField0_ |= 0x40;
                onChanged();
                return this;
            }

            public Repeated.Builder clearXFixed32() {
                xFixed32_ = Repeated.emptyIntList();
                bitField0_ &= ~0x40;
                onChanged();
                return this;
            }

            private Internal.LongList xFixed64_ = Repeated.emptyLongList();

            /**
             * Same copy-before-write rule; bit 0x80 belongs to xFixed64_.
             */
            private void ensureXFixed64IsMutable() {
                if (!xFixed64_.isModifiable()) {
                    xFixed64_ = Repeated.makeMutableCopy(xFixed64_);
                }
                bitField0_ |= 0x80;
            }

            private void ensureXFixed64IsMutable(int capacity) {
                if (!xFixed64_.isModifiable()) {
                    xFixed64_ = Repeated.makeMutableCopy(xFixed64_, capacity);
                }
                bitField0_ |= 0x80;
            }

            @Override
            public List<Long> getXFixed64List() {
                // Frozen and returned without a copy; later writes go to a fresh copy, so the
                // returned list stays as it is.
                xFixed64_.makeImmutable();
                return xFixed64_;
            }

            @Override
            public int getXFixed64Count() {
                return xFixed64_.size();
            }

            @Override
            public long getXFixed64(int index) {
                return xFixed64_.getLong(index);
            }

            public Repeated.Builder setXFixed64(int index, long value) {
                ensureXFixed64IsMutable();
                xFixed64_.setLong(index, value);
                bitField0_ |= 0x80;
                onChanged();
                return this;
            }

            public Repeated.Builder addXFixed64(long value) {
                ensureXFixed64IsMutable();
                xFixed64_.addLong(value);
                bitField0_ |= 0x80;
                onChanged();
                return this;
            }

            public Repeated.Builder addAllXFixed64(Iterable<? extends Long> values) {
                ensureXFixed64IsMutable();
                AbstractMessageLite.Builder.addAll(values, xFixed64_);
                bitField0_ |= 0x80;
                onChanged();
                return this;
            }

            public Repeated.Builder clearXFixed64() {
                xFixed64_ = Repeated.emptyLongList();
                bitField0_ &= ~0x80;
                onChanged();
                return this;
            }

            private Internal.IntList xSfixed32_ = Repeated.emptyIntList();

            /**
             * Same copy-before-write rule; bit 0x100 belongs to xSfixed32_.
             */
            private void ensureXSfixed32IsMutable() {
                if (!xSfixed32_.isModifiable()) {
                    xSfixed32_ = Repeated.makeMutableCopy(xSfixed32_);
                }
                bitField0_ |= 0x100;
            }

            private void ensureXSfixed32IsMutable(int capacity) {
                if (!xSfixed32_.isModifiable()) {
                    xSfixed32_ = Repeated.makeMutableCopy(xSfixed32_, capacity);
                }
                bitField0_ |= 0x100;
            }

            @Override
            public List<Integer> getXSfixed32List() {
                // Frozen and returned without a copy; later writes go to a fresh copy, so the
                // returned list stays as it is.
                xSfixed32_.makeImmutable();
                return xSfixed32_;
            }

            @Override
            public int getXSfixed32Count() {
                return xSfixed32_.size();
            }

            @Override
            public int getXSfixed32(int index) {
                return xSfixed32_.getInt(index);
            }

            public Repeated.Builder setXSfixed32(int index, int value) {
                ensureXSfixed32IsMutable();
                xSfixed32_.setInt(index, value);
                bitField0_ |= 0x100;
                onChanged();
                return this;
            }

            public Repeated.Builder addXSfixed32(int value) {
                ensureXSfixed32IsMutable();
                xSfixed32_.addInt(value);
                bitField0_ |= 0x100;
                onChanged();
                return this;
            }

            public Repeated.Builder addAllXSfixed32(Iterable<? extends Integer> values) {
                ensureXSfixed32IsMutable();
                AbstractMessageLite.Builder.addAll(values, xSfixed32_);
                bitField0_ |= 0x100;
                onChanged();
                return this;
            }

            public Repeated.Builder clearXSfixed32() {
                xSfixed32_ = Repeated.emptyIntList();
                bitField0_ &= ~0x100;
                onChanged();
                return this;
            }

            private Internal.LongList xSfixed64_ = Repeated.emptyLongList();

            /**
             * Same copy-before-write rule; bit 0x200 belongs to xSfixed64_.
             */
            private void ensureXSfixed64IsMutable() {
                if (!xSfixed64_.isModifiable()) {
                    xSfixed64_ = Repeated.makeMutableCopy(xSfixed64_);
                }
                bitField0_ |= 0x200;
            }

            private void ensureXSfixed64IsMutable(int capacity) {
                if (!xSfixed64_.isModifiable()) {
                    xSfixed64_ = Repeated.makeMutableCopy(xSfixed64_, capacity);
                }
                bitField0_ |= 0x200;
            }

            @Override
            public List<Long> getXSfixed64List() {
                // Frozen and returned without a copy; later writes go to a fresh copy, so the
                // returned list stays as it is.
                xSfixed64_.makeImmutable();
                return xSfixed64_;
            }

            @Override
            public int getXSfixed64Count() {
                return xSfixed64_.size();
            }

            @Override
            public long getXSfixed64(int index) {
                return xSfixed64_.getLong(index);
            }

            public Repeated.Builder setXSfixed64(int index, long value) {
                ensureXSfixed64IsMutable();
                xSfixed64_.setLong(index, value);
                bitField0_ |= 0x200;
                onChanged();
                return this;
            }

            public Repeated.Builder addXSfixed64(long value) {
                ensureXSfixed64IsMutable();
                xSfixed64_.addLong(value);
                bitField0_ |= 0x200;
                onChanged();
                return this;
            }

            public Repeated.Builder addAllXSfixed64(Iterable<? extends Long> values) {
                ensureXSfixed64IsMutable();
                AbstractMessageLite.Builder.addAll(values, xSfixed64_);
                bitField0_ |= 0x200;
                onChanged();
                return this;
            }

            public Repeated.Builder clearXSfixed64() {
                xSfixed64_ = Repeated.emptyLongList();
                bitField0_ &= ~0x200;
                onChanged();
                return this;
            }

            private Internal.FloatList xFloat_ = Repeated.emptyFloatList();

            /**
             * Same copy-before-write rule; bit 0x400 belongs to xFloat_.
             */
            private void ensureXFloatIsMutable() {
                if (!xFloat_.isModifiable()) {
                    xFloat_ = Repeated.makeMutableCopy(xFloat_);
                }
                bitField0_ |= 0x400;
            }

            private void ensureXFloatIsMutable(int capacity) {
                if (!xFloat_.isModifiable()) {
                    xFloat_ = Repeated.makeMutableCopy(xFloat_, capacity);
                }
                bitField0_ |= 0x400;
            }

            @Override
            public List<Float> getXFloatList() {
                // Frozen and returned without a copy; later writes go to a fresh copy, so the
                // returned list stays as it is.
                xFloat_.makeImmutable();
                return xFloat_;
            }

            @Override
            public int getXFloatCount() {
                return xFloat_.size();
            }

            @Override
            public float getXFloat(int index) {
                return xFloat_.getFloat(index);
            }

            public Repeated.Builder setXFloat(int index, float value) {
                ensureXFloatIsMutable();
                xFloat_.setFloat(index, value);
                bitField0_ |= 0x400;
                onChanged();
                return this;
            }

            public Repeated.Builder addXFloat(float value) {
                ensureXFloatIsMutable();
                xFloat_.addFloat(value);
                bitField0_ |= 0x400;
                onChanged();
                return this;
            }

            public Repeated.Builder addAllXFloat(Iterable<? extends Float> values) {
                ensureXFloatIsMutable();
                AbstractMessageLite.Builder.addAll(values, xFloat_);
                bitField0_ |= 0x400;
                onChanged();
                return this;
            }

            public Repeated.Builder clearXFloat() {
                xFloat_ = Repeated.emptyFloatList();
                bitField0_ &= ~0x400;
                onChanged();
                return this;
            }

            private Internal.DoubleList xDouble_ = Repeated.emptyDoubleList();

            /**
             * Same copy-before-write rule; bit 0x800 belongs to xDouble_.
             */
            private void ensureXDoubleIsMutable() {
                if (!xDouble_.isModifiable()) {
                    xDouble_ = Repeated.makeMutableCopy(xDouble_);
                }
                bitField0_ |= 0x800;
            }

            private void ensureXDoubleIsMutable(int capacity) {
                if (!xDouble_.isModifiable()) {
                    xDouble_ = Repeated.makeMutableCopy(xDouble_, capacity);
                }
                bitField0_ |= 0x800;
            }

            @Override
            public List<Double> getXDoubleList() {
                // Frozen and returned without a copy; later writes go to a fresh copy, so the
                // returned list stays as it is.
                xDouble_.makeImmutable();
                return xDouble_;
            }

            @Override
            public int getXDoubleCount() {
                return xDouble_.size();
            }

            @Override
            public double getXDouble(int index) {
                return xDouble_.getDouble(index);
            }

            public Repeated.Builder setXDouble(int index, double value) {
                ensureXDoubleIsMutable();
                xDouble_.setDouble(index, value);
                bitField0_ |= 0x800;
                onChanged();
                return this;
            }

            public Repeated.Builder addXDouble(double value) {
                ensureXDoubleIsMutable();
                xDouble_.addDouble(value);
                bitField0_ |= 0x800;
                onChanged();
                return this;
            }

            public Repeated.Builder addAllXDouble(Iterable<? extends Double> values) {
                ensureXDoubleIsMutable();
                AbstractMessageLite.Builder.addAll(values, xDouble_);
                bitField0_ |= 0x800;
                onChanged();
                return this;
            }

            public Repeated.Builder clearXDouble() {
                xDouble_ = Repeated.emptyDoubleList();
                bitField0_ &= ~0x800;
                onChanged();
                return this;
            }

            private Internal.BooleanList xBool_ = Repeated.emptyBooleanList();

            /**
             * Same copy-before-write rule; bit 0x1000 belongs to xBool_.
             */
            private void ensureXBoolIsMutable() {
                if (!xBool_.isModifiable()) {
                    xBool_ = Repeated.makeMutableCopy(xBool_);
                }
                bitField0_ |= 0x1000;
            }

            private void ensureXBoolIsMutable(int capacity) {
                if (!xBool_.isModifiable()) {
                    xBool_ = Repeated.makeMutableCopy(xBool_, capacity);
                }
                bitField0_ |= 0x1000;
            }

            @Override
            public List<Boolean> getXBoolList() {
                // Frozen and returned without a copy; later writes go to a fresh copy, so the
                // returned list stays as it is.
                xBool_.makeImmutable();
                return xBool_;
            }

            @Override
            public int getXBoolCount() {
                return xBool_.size();
            }

            @Override
            public boolean getXBool(int index) {
                return xBool_.getBoolean(index);
            }

            public Repeated.Builder setXBool(int index, boolean value) {
                ensureXBoolIsMutable();
                xBool_.setBoolean(index, value);
                bitField0_ |= 0x1000;
                onChanged();
                return this;
            }

            public Repeated.Builder addXBool(boolean value) {
                ensureXBoolIsMutable();
                xBool_.addBoolean(value);
                bitField0_ |= 0x1000;
                onChanged();
                return this;
            }

            public Repeated.Builder addAllXBool(Iterable<? extends Boolean> values) {
                ensureXBoolIsMutable();
                AbstractMessageLite.Builder.addAll(values, xBool_);
                bitField0_ |= 0x1000;
                onChanged();
                return this;
            }

            public Repeated.Builder clearXBool() {
                xBool_ = Repeated.emptyBooleanList();
                bitField0_ &= ~0x1000;
                onChanged();
                return this;
            }

            private Internal.IntList enum1_ = Repeated.emptyIntList();

            /**
             * Same copy-before-write rule; bit 0x2000 belongs to enum1_, which holds wire numbers
             * rather than Enum objects.
             */
            private void ensureEnum1IsMutable() {
                if (!enum1_.isModifiable()) {
                    enum1_ = Repeated.makeMutableCopy(enum1_);
                }
                bitField0_ |= 0x2000;
            }

            @Override
            public List<Enum> getEnum1List() {
                // The adapter wraps enum1_ itself instead of a frozen list, and converts each
                // stored wire number to Enum through enum1_converter_ each time an element is
                // read.
                return new Internal.IntListAdapter<Enum>(enum1_, Repeated.enum1_converter_);
            }

            @Override
            public int getEnum1Count() {
                return enum1_.size();
            }

            @Override
            public Enum getEnum1(int index) {
                // The wire number is converted on every call; no Enum is cached.
                return Repeated.enum1_converter_.convert(enum1_.getInt(index));
            }

            public Repeated.Builder setEnum1(int index, Enum value) {
                // The check comes before ensureEnum1IsMutable(), so a null value leaves the list,
                // and bit 0x2000, as they were.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureEnum1IsMutable();
                // Only the wire number is stored. An index outside 0 to getEnum1Count() - 1 throws
                // from setInt, after the list has already been copied and bit 0x2000 set.
                enum1_.setInt(index, value.getNumber());
                onChanged();
                return this;
            }

            public Repeated.Builder addEnum1(Enum value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureEnum1IsMutable();
                enum1_.addInt(value.getNumber());
                onChanged();
                return this;
            }

            public Repeated.Builder addAllEnum1(Iterable<? extends Enum> values) {
                ensureEnum1IsMutable();
                // Elements are not checked for null before the loop. A null element throws
                // NullPointerException from getNumber(), any elements added before it stay in
                // enum1_, and onChanged() is not reached.
                for (Enum value : values) {
                    enum1_.addInt(value.getNumber());
                }
                onChanged();
                return this;
            }

            public Repeated.Builder clearEnum1() {
                // Replaced rather than emptied in place, and bit 0x2000 is cleared, so the next
                // add or set makes a fresh mutable copy.
                enum1_ = Repeated.emptyIntList();
                bitField0_ &= ~0x2000;
                onChanged();
                return this;
            }
        }

        public static Repeated getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Repeated> parser() {
            return PARSER;
        }

        @Override
        public Parser<Repeated> getParserForType() {
            return PARSER;
        }

        @Override
        public Repeated getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Read accessors for RepeatedPacked. Each repeated field has a List getter, a Count getter and
     * an indexed getter, and the enum field is read as RepeatedPacked.Enum.
     */
    public interface RepeatedPackedOrBuilder extends MessageOrBuilder {

        List<RepeatedPacked.Enum> getEnum1List();

        int getEnum1Count();

        RepeatedPacked.Enum getEnum1(int index);

        List<Long> getXInt64List();

        int getXInt64Count();

        long getXInt64(int index);

        List<Integer> getXUint32List();

        int getXUint32Count();

        int getXUint32(int index);

        List<Long> getXUint64List();

        int getXUint64Count();

        long getXUint64(int index);

        List<Integer> getXSint32List();

        int getXSint32Count();

        int getXSint32(int index);

        List<Long> getXSint64List();

        int getXSint64Count();

        long getXSint64(int index);

        List<Integer> getXFixed32List();

        int getXFixed32Count();

        int getXFixed32(int index);

        List<Long> getXFixed64List();

        int getXFixed64Count();

        long getXFixed64(int index);

        List<Integer> getXSfixed32List();

        int getXSfixed32Count();

        int getXSfixed32(int index);

        List<Long> getXSfixed64List();

        int getXSfixed64Count();

        long getXSfixed64(int index);

        List<Float> getXFloatList();

        int getXFloatCount();

        float getXFloat(int index);

        List<Double> getXDoubleList();

        int getXDoubleCount();

        double getXDouble(int index);

        List<Boolean> getXBoolList();

        int getXBoolCount();

        boolean getXBool(int index);

        List<Integer> getXInt32List();

        int getXInt32Count();

        int getXInt32(int index);
    }

    public static final class RepeatedPacked extends GeneratedMessage implements RepeatedPackedOrBuilder {
        private static final long serialVersionUID = 0L;

        /**
         * The field number that identifies enum1 in the encoded form. Changing it breaks reading
         * data written with the old number.
         */
        public static final int ENUM1_FIELD_NUMBER = 1;
    }
}
