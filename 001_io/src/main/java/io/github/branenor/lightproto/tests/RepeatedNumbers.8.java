package io.github.branenor.lightproto.tests;

import com.google.protobuf.GeneratedFile;

/**
 * Outer holder for the types of this file; getDescriptor returns the file descriptor held in the
 * static field at the end of the class.
 */
public final class RepeatedNumbers extends GeneratedFile {

    /**
     * Protobuf type {@code RepeatedPacked}
     */
    public static final class RepeatedPacked extends
            com.google.protobuf.GeneratedMessage
            implements RepeatedPackedOrBuilder {
        /**
         * Message-side storage for each repeated field starts as the empty list of the matching
         * primitive kind, so a message with nothing set reports a count of zero rather than null.
         */
        private com.google.protobuf.Internal.IntList xUint32_ = emptyIntList();
        private com.google.protobuf.Internal.LongList xUint64_ = emptyLongList();
        private com.google.protobuf.Internal.IntList xSint32_ = emptyIntList();
        private com.google.protobuf.Internal.LongList xSint64_ = emptyLongList();
        private com.google.protobuf.Internal.IntList xFixed32_ = emptyIntList();
        private com.google.protobuf.Internal.LongList xFixed64_ = emptyLongList();
        private com.google.protobuf.Internal.IntList xSfixed32_ = emptyIntList();
        private com.google.protobuf.Internal.LongList xSfixed64_ = emptyLongList();
        private com.google.protobuf.Internal.FloatList xFloat_ = emptyFloatList();
        private com.google.protobuf.Internal.DoubleList xDouble_ = emptyDoubleList();
        private com.google.protobuf.Internal.BooleanList xBool_ = emptyBooleanList();
        private com.google.protobuf.Internal.IntList xInt32_ = emptyIntList();

        /**
         * Builder for RepeatedPacked. Each repeated field owns one bit in bitField0_: xUint32 0x4,
         * xUint64 0x8, xSint32 0x10, xSint64 0x20, xFixed32 0x40, xFixed64 0x80, xSfixed32 0x100,
         * xSfixed64 0x200, xFloat 0x400, xDouble 0x800, xBool 0x1000, xInt32 0x2000. A list handed
         * out by a getter is frozen, so every write goes through the field's ensure...IsMutable
         * method first.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessage.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:RepeatedPacked)
                RepeatedPackedOrBuilder {

            // One bit per repeated field, set once that field's list has been made mutable or changed.
            private int bitField0_;

            /**
             * Starts as the shared empty list, which is replaced rather than written into.
             */
            private com.google.protobuf.Internal.IntList xUint32_ = emptyIntList();

            public Builder clearXUint32() {
                // Swapping in a new empty list instead of clearing in place leaves any list a
                // caller already holds untouched.
                xUint32_ = emptyIntList();
                // Drops only this field's bit; with bitField0_ at 0x0C, clearing xUint32 leaves
                // 0x08 so xUint64 stays marked.
                bitField0_ = (bitField0_ & ~0x00000004);
                // Lets the parent builder, if there is one, learn that this builder's content
                // changed.
                onChanged();
                return this;
            }

            private com.google.protobuf.Internal.LongList xUint64_ = emptyLongList();

            private void ensureXUint64IsMutable() {
                // Copy-on-write step. A frozen list, either the shared empty one or one returned
                // by getXUint64List, is copied before any write, so earlier callers keep seeing
                // the old contents.
                if (!xUint64_.isModifiable()) {
                    xUint64_ = makeMutableCopy(xUint64_);
                }
                // Set even when no copy was needed, so the bit records that this builder has
                // touched the list.
                bitField0_ |= 0x00000008;
            }

            /**
             * <pre>
             * Unsigned Integer Fields
             * </pre>
             *
             * @return A list containing the xUint64.
             */
            public java.util.List<Long> getXUint64List() {
                // Freezing the builder's own list avoids copying on every read. The next set or
                // add on this builder copies it through ensureXUint64IsMutable instead, so the
                // list returned here never changes afterwards.
                xUint64_.makeImmutable();
                return xUint64_;
            }

            /**
             * <pre>
             * Unsigned Integer Fields
             * </pre>
             *
             * @return The count of xUint64.
             */
            public int getXUint64Count() {
                // Counting does not freeze the list, so asking for the size forces no later copy.
                return xUint64_.size();
            }

            /**
             * <pre>
             * Unsigned Integer Fields
             * </pre>
             *
             * @param index The index of the element to return.
             * @return The xUint64 at the given index.
             */
            public long getXUint64(int index) {
                // The index must lie in 0 to getXUint64Count() - 1. Reading an element does not
                // freeze the list.
                return xUint64_.getLong(index);
            }

            /**
             * <pre>
             * Unsigned Integer Fields
             * </pre>
             *
             * @param index The index to set the value at.
             * @param value The xUint64 to set.
             * @return This builder for chaining.
             */
            public Builder setXUint64(int index, long value) {
                // Must come before the write, because setLong on a frozen list fails.
                ensureXUint64IsMutable();
                // Overwrites an existing element only; an index equal to the count does not
                // append.
                xUint64_.setLong(index, value);
                bitField0_ |= 0x00000008;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * Unsigned Integer Fields
             * </pre>
             *
             * @param value The xUint64 to add.
             * @return This builder for chaining.
             */
            public Builder addXUint64(long value) {
                // Appends at the end. The copy made by the ensure step is what grows, never a list
                // a caller holds.
                ensureXUint64IsMutable();
                xUint64_.addLong(value);
                bitField0_ |= 0x00000008;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * Unsigned Integer Fields
             * </pre>
             *
             * @param values The xUint64 to add.
             * @return This builder for chaining.
             */
            public Builder addAllXUint64(
                    Iterable<? extends Long> values) {
                ensureXUint64IsMutable();
                // Elements are appended in iteration order after the existing ones. values must
                // not contain null, since the primitive-backed list cannot store it.
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                        values, xUint64_);
                bitField0_ |= 0x00000008;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * Unsigned Integer Fields
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearXUint64() {
                // A new empty list, so lists handed out earlier keep their contents, and the next
                // add copies from empty.
                xUint64_ = emptyLongList();
                // Drops only 0x08; for example 0x48 becomes 0x40, leaving xFixed32 marked.
                bitField0_ = (bitField0_ & ~0x00000008);
                onChanged();
                return this;
            }

            private com.google.protobuf.Internal.IntList xSint32_ = emptyIntList();

            private void ensureXSint32IsMutable() {
                // A frozen list, the shared empty one or one returned by getXSint32List, is copied
                // before any write; bit 0x10 then marks the field as touched.
                if (!xSint32_.isModifiable()) {
                    xSint32_ = makeMutableCopy(xSint32_);
                }
                bitField0_ |= 0x00000010;
            }

            /**
             * <pre>
             * Signed Integer Fields
             * </pre>
             *
             * @return A list containing the xSint32.
             */
            public java.util.List<Integer>
            getXSint32List() {
                // After this call the list is frozen. A later change on the builder works on a
                // copy, so the returned list stays a snapshot.
                xSint32_.makeImmutable();
                return xSint32_;
            }

            /**
             * <pre>
             * Signed Integer Fields
             * </pre>
             *
             * @return The count of xSint32.
             */
            public int getXSint32Count() {
                // Does not freeze the list, so no copy is forced by counting.
                return xSint32_.size();
            }

            /**
             * <pre>
             * Signed Integer Fields
             * </pre>
             *
             * @param index The index of the element to return.
             * @return The xSint32 at the given index.
             */
            public int getXSint32(int index) {
                // The index must lie in 0 to getXSint32Count() - 1.
                return xSint32_.getInt(index);
            }

            /**
             * <pre>
             * Signed Integer Fields
             * </pre>
             *
             * @param index The index to set the value at.
             * @param value The xSint32 to set.
             * @return This builder for chaining.
             */
            public Builder setXSint32(
                    int index, int value) {
                // Must run before setInt; writing into a frozen list fails.
                ensureXSint32IsMutable();
                xSint32_.setInt(index, value);
                bitField0_ |= 0x00000010;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * Signed Integer Fields
             * </pre>
             *
             * @param value The xSint32 to add.
             * @return This builder for chaining.
             */
            public Builder addXSint32(int value) {
                ensureXSint32IsMutable();
                // Appends to the copy made by the ensure step.
                xSint32_.addInt(value);
                bitField0_ |= 0x00000010;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * Signed Integer Fields
             * </pre>
             *
             * @param values The xSint32 to add.
             * @return This builder for chaining.
             */
            public Builder addAllXSint32(
                    Iterable<? extends Integer> values) {
                ensureXSint32IsMutable();
                // Appends in iteration order; values must not contain null.
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                        values, xSint32_);
                bitField0_ |= 0x00000010;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * Signed Integer Fields
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearXSint32() {
                // Replaced, not cleared in place, so earlier returned lists are unaffected.
                xSint32_ = emptyIntList();
                // Clears only 0x10; the other fields' bits stay as they were.
                bitField0_ = (bitField0_ & ~0x00000010);
                onChanged();
                return this;
            }

            private com.google.protobuf.Internal.LongList xSint64_ = emptyLongList();

            private void ensureXSint64IsMutable() {
                // Copies a frozen list before the first write; bit 0x20 marks xSint64 as touched.
                if (!xSint64_.isModifiable()) {
                    xSint64_ = makeMutableCopy(xSint64_);
                }
                bitField0_ |= 0x00000020;
            }

            /**
             * <pre>
             * Signed Integer Fields
             * </pre>
             *
             * @return A list containing the xSint64.
             */
            public java.util.List<Long>
            getXSint64List() {
                // Freezes the builder's list; the next change copies it, so the returned list does
                // not change under the caller.
                xSint64_.makeImmutable();
                return xSint64_;
            }

            /**
             * <pre>
             * Signed Integer Fields
             * </pre>
             *
             * @return The count of xSint64.
             */
            public int getXSint64Count() {
                // Size only; the list stays mutable if it was.
                return xSint64_.size();
            }

            /**
             * <pre>
             * Signed Integer Fields
             * </pre>
             *
             * @param index The index of the element to return.
             * @return The xSint64 at the given index.
             */
            public long getXSint64(int index) {
                // The index must lie in 0 to getXSint64Count() - 1.
                return xSint64_.getLong(index);
            }

            /**
             * <pre>
             * Signed Integer Fields
             * </pre>
             *
             * @param index The index to set the value at.
             * @param value The xSint64 to set.
             * @return This builder for chaining.
             */
            public Builder setXSint64(
                    int index, long value) {
                // Must precede setLong, which fails on a frozen list.
                ensureXSint64IsMutable();
                xSint64_.setLong(index, value);
                bitField0_ |= 0x00000020;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * Signed Integer Fields
             * </pre>
             *
             * @param value The xSint64 to add.
             * @return This builder for chaining.
             */
            public Builder addXSint64(long value) {
                ensureXSint64IsMutable();
                // Appends to the mutable copy.
                xSint64_.addLong(value);
                bitField0_ |= 0x00000020;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * Signed Integer Fields
             * </pre>
             *
             * @param values The xSint64 to add.
             * @return This builder for chaining.
             */
            public Builder addAllXSint64(
                    Iterable<? extends Long> values) {
                ensureXSint64IsMutable();
                // Appends in iteration order; null elements cannot be stored.
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                        values, xSint64_);
                bitField0_ |= 0x00000020;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * Signed Integer Fields
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearXSint64() {
                // Fresh empty list; earlier returned lists keep their contents.
                xSint64_ = emptyLongList();
                // Clears only 0x20.
                bitField0_ = (bitField0_ & ~0x00000020);
                onChanged();
                return this;
            }

            private com.google.protobuf.Internal.IntList xFixed32_ = emptyIntList();

            private void ensureXFixed32IsMutable() {
                // Copies a frozen list before the first write; bit 0x40 marks xFixed32 as touched.
                if (!xFixed32_.isModifiable()) {
                    xFixed32_ = makeMutableCopy(xFixed32_);
                }
                bitField0_ |= 0x00000040;
            }

            private void ensureXFixed32IsMutable(int capacity) {
                if (!xFixed32_.isModifiable()) {
                    xFixed32_ =
                            makeMutableCopy(xFixed32_, capacity);
                }
                bitField0_ |= 0x00000040;
            }

            /**
             * <pre>
             * Fixed-Width Integer Fields
             * </pre>
             *
             * @return A list containing the xFixed32.
             */
            public java.util.List<Integer>
            getXFixed32List() {
                // Freezes the builder's list, so a later change on the builder goes to a copy and
                // this returned list stays fixed.
                xFixed32_.makeImmutable();
                return xFixed32_;
            }

            /**
             * <pre>
             * Fixed-Width Integer Fields
             * </pre>
             *
             * @return The count of xFixed32.
             */
            public int getXFixed32Count() {
                // Does not freeze the list.
                return xFixed32_.size();
            }

            /**
             * <pre>
             * Fixed-Width Integer Fields
             * </pre>
             *
             * @param index The index of the element to return.
             * @return The xFixed32 at the given index.
             */
            public int getXFixed32(int index) {
                // The index must lie in 0 to getXFixed32Count() - 1.
                return xFixed32_.getInt(index);
            }

            /**
             * <pre>
             * Fixed-Width Integer Fields
             * </pre>
             *
             * @param index The index to set the value at.
             * @param value The xFixed32 to set.
             * @return This builder for chaining.
             */
            public Builder setXFixed32(
                    int index, int value) {
                // Must run before setInt on a possibly frozen list.
                ensureXFixed32IsMutable();
                xFixed32_.setInt(index, value);
                bitField0_ |= 0x00000040;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * Fixed-Width Integer Fields
             * </pre>
             *
             * @param value The xFixed32 to add.
             * @return This builder for chaining.
             */
            public Builder addXFixed32(int value) {
                ensureXFixed32IsMutable();
                // Appends to the mutable copy made by the ensure step.
                xFixed32_.addInt(value);
                bitField0_ |= 0x00000040;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * Fixed-Width Integer Fields
             * </pre>
             *
             * @param values The xFixed32 to add.
             * @return This builder for chaining.
             */
            public Builder addAllXFixed32(
                    Iterable<? extends Integer> values) {
                ensureXFixed32IsMutable();
                // Appends in iteration order; values must not contain null.
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                        values, xFixed32_);
                bitField0_ |= 0x00000040;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * Fixed-Width Integer Fields
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearXFixed32() {
                // Swapped for an empty list, so lists handed out before stay intact.
                xFixed32_ = emptyIntList();
                // Clears only 0x40; for example 0xC0 becomes 0x80.
                bitField0_ = (bitField0_ & ~0x00000040);
                onChanged();
                return this;
            }

            private com.google.protobuf.Internal.LongList xFixed64_ = emptyLongList();

            private void ensureXFixed64IsMutable() {
                // Copies a frozen list before the first write; bit 0x80 marks xFixed64 as touched.
                if (!xFixed64_.isModifiable()) {
                    xFixed64_ = makeMutableCopy(xFixed64_);
                }
                bitField0_ |= 0x00000080;
            }

            private void ensureXFixed64IsMutable(int capacity) {
                if (!xFixed64_.isModifiable()) {
                    xFixed64_ =
                            makeMutableCopy(xFixed64_, capacity);
                }
                bitField0_ |= 0x00000080;
            }

            /**
             * <pre>
             * Fixed-Width Integer Fields
             * </pre>
             *
             * @return A list containing the xFixed64.
             */
            public java.util.List<Long>
            getXFixed64List() {
                // Freezes the builder's list; the next change copies it first.
                xFixed64_.makeImmutable();
                return xFixed64_;
            }

            /**
             * <pre>
             * Fixed-Width Integer Fields
             * </pre>
             *
             * @return The count of xFixed64.
             */
            public int getXFixed64Count() {
                // Does not freeze the list.
                return xFixed64_.size();
            }

            /**
             * <pre>
             * Fixed-Width Integer Fields
             * </pre>
             *
             * @param index The index of the element to return.
             * @return The xFixed64 at the given index.
             */
            public long getXFixed64(int index) {
                // The index must lie in 0 to getXFixed64Count() - 1.
                return xFixed64_.getLong(index);
            }

            /**
             * <pre>
             * Fixed-Width Integer Fields
             * </pre>
             *
             * @param index The index to set the value at.
             * @param value The xFixed64 to set.
             * @return This builder for chaining.
             */
            public Builder setXFixed64(
                    int index, long value) {
                // Must precede setLong, which fails on a frozen list.
                ensureXFixed64IsMutable();
                xFixed64_.setLong(index, value);
                bitField0_ |= 0x00000080;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * Fixed-Width Integer Fields
             * </pre>
             *
             * @param value The xFixed64 to add.
             * @return This builder for chaining.
             */
            public Builder addXFixed64(long value) {
                ensureXFixed64IsMutable();
                // Appends to the mutable copy.
                xFixed64_.addLong(value);
                bitField0_ |= 0x00000080;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * Fixed-Width Integer Fields
             * </pre>
             *
             * @param values The xFixed64 to add.
             * @return This builder for chaining.
             */
            public Builder addAllXFixed64(
                    Iterable<? extends Long> values) {
                ensureXFixed64IsMutable();
                // Appends in iteration order; null elements cannot be stored.
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                        values, xFixed64_);
                bitField0_ |= 0x00000080;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * Fixed-Width Integer Fields
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearXFixed64() {
                // New empty list; earlier returned lists are unaffected.
                xFixed64_ = emptyLongList();
                // Clears only 0x80.
                bitField0_ = (bitField0_ & ~0x00000080);
                onChanged();
                return this;
            }

            private com.google.protobuf.Internal.IntList xSfixed32_ = emptyIntList();

            private void ensureXSfixed32IsMutable() {
                // Copies a frozen list before the first write; bit 0x100 marks xSfixed32 as
                // touched.
                if (!xSfixed32_.isModifiable()) {
                    xSfixed32_ = makeMutableCopy(xSfixed32_);
                }
                bitField0_ |= 0x00000100;
            }

            private void ensureXSfixed32IsMutable(int capacity) {
                if (!xSfixed32_.isModifiable()) {
                    xSfixed32_ =
                            makeMutableCopy(xSfixed32_, capacity);
                }
                bitField0_ |= 0x00000100;
            }

            /**
             * <pre>
             * Fixed-Width Integer Fields
             * </pre>
             *
             * @return A list containing the xSfixed32.
             */
            public java.util.List<Integer>
            getXSfixed32List() {
                // Freezes the builder's list so the returned list cannot change later.
                xSfixed32_.makeImmutable();
                return xSfixed32_;
            }

            /**
             * <pre>
             * Fixed-Width Integer Fields
             * </pre>
             *
             * @return The count of xSfixed32.
             */
            public int getXSfixed32Count() {
                // Does not freeze the list.
                return xSfixed32_.size();
            }

            /**
             * <pre>
             * Fixed-Width Integer Fields
             * </pre>
             *
             * @param index The index of the element to return.
             * @return The xSfixed32 at the given index.
             */
            public int getXSfixed32(int index) {
                // The index must lie in 0 to getXSfixed32Count() - 1.
                return xSfixed32_.getInt(index);
            }

            /**
             * <pre>
             * Fixed-Width Integer Fields
             * </pre>
             *
             * @param index The index to set the value at.
             * @param value The xSfixed32 to set.
             * @return This builder for chaining.
             */
            public Builder setXSfixed32(
                    int index, int value) {
                // Must run before setInt on a possibly frozen list.
                ensureXSfixed32IsMutable();
                xSfixed32_.setInt(index, value);
                bitField0_ |= 0x00000100;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * Fixed-Width Integer Fields
             * </pre>
             *
             * @param value The xSfixed32 to add.
             * @return This builder for chaining.
             */
            public Builder addXSfixed32(int value) {
                ensureXSfixed32IsMutable();
                // Appends to the mutable copy.
                xSfixed32_.addInt(value);
                bitField0_ |= 0x00000100;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * Fixed-Width Integer Fields
             * </pre>
             *
             * @param values The xSfixed32 to add.
             * @return This builder for chaining.
             */
            public Builder addAllXSfixed32(
                    Iterable<? extends Integer> values) {
                ensureXSfixed32IsMutable();
                // Appends in iteration order; values must not contain null.
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                        values, xSfixed32_);
                bitField0_ |= 0x00000100;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * Fixed-Width Integer Fields
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearXSfixed32() {
                // Replaced, not cleared in place.
                xSfixed32_ = emptyIntList();
                // Clears only 0x100; for example 0x300 becomes 0x200.
                bitField0_ = (bitField0_ & ~0x00000100);
                onChanged();
                return this;
            }

            private com.google.protobuf.Internal.LongList xSfixed64_ = emptyLongList();

            private void ensureXSfixed64IsMutable() {
                // Copies a frozen list before the first write; bit 0x200 marks xSfixed64 as
                // touched.
                if (!xSfixed64_.isModifiable()) {
                    xSfixed64_ = makeMutableCopy(xSfixed64_);
                }
                bitField0_ |= 0x00000200;
            }

            private void ensureXSfixed64IsMutable(int capacity) {
                if (!xSfixed64_.isModifiable()) {
                    xSfixed64_ =
                            makeMutableCopy(xSfixed64_, capacity);
                }
                bitField0_ |= 0x00000200;
            }

            /**
             * <pre>
             * Fixed-Width Integer Fields
             * </pre>
             *
             * @return A list containing the xSfixed64.
             */
            public java.util.List<Long>
            getXSfixed64List() {
                // Freezes the builder's list; later changes on the builder go to a copy.
                xSfixed64_.makeImmutable();
                return xSfixed64_;
            }

            /**
             * <pre>
             * Fixed-Width Integer Fields
             * </pre>
             *
             * @return The count of xSfixed64.
             */
            public int getXSfixed64Count() {
                // Does not freeze the list.
                return xSfixed64_.size();
            }

            /**
             * <pre>
             * Fixed-Width Integer Fields
             * </pre>
             *
             * @param index The index of the element to return.
             * @return The xSfixed64 at the given index.
             */
            public long getXSfixed64(int index) {
                // The index must lie in 0 to getXSfixed64Count() - 1.
                return xSfixed64_.getLong(index);
            }

            /**
             * <pre>
             * Fixed-Width Integer Fields
             * </pre>
             *
             * @param index The index to set the value at.
             * @param value The xSfixed64 to set.
             * @return This builder for chaining.
             */
            public Builder setXSfixed64(
                    int index, long value) {
                // Must precede setLong, which fails on a frozen list.
                ensureXSfixed64IsMutable();
                xSfixed64_.setLong(index, value);
                bitField0_ |= 0x00000200;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * Fixed-Width Integer Fields
             * </pre>
             *
             * @param value The xSfixed64 to add.
             * @return This builder for chaining.
             */
            public Builder addXSfixed64(long value) {
                ensureXSfixed64IsMutable();
                // Appends to the mutable copy.
                xSfixed64_.addLong(value);
                bitField0_ |= 0x00000200;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * Fixed-Width Integer Fields
             * </pre>
             *
             * @param values The xSfixed64 to add.
             * @return This builder for chaining.
             */
            public Builder addAllXSfixed64(
                    Iterable<? extends Long> values) {
                ensureXSfixed64IsMutable();
                // Appends in iteration order; null elements cannot be stored.
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                        values, xSfixed64_);
                bitField0_ |= 0x00000200;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * Fixed-Width Integer Fields
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearXSfixed64() {
                // New empty list; earlier returned lists keep their contents.
                xSfixed64_ = emptyLongList();
                // Clears only 0x200.
                bitField0_ = (bitField0_ & ~0x00000200);
                onChanged();
                return this;
            }

            private com.google.protobuf.Internal.FloatList xFloat_ = emptyFloatList();

            private void ensureXFloatIsMutable() {
                // Copies a frozen list before the first write; bit 0x400 marks xFloat as touched.
                if (!xFloat_.isModifiable()) {
                    xFloat_ = makeMutableCopy(xFloat_);
                }
                bitField0_ |= 0x00000400;
            }

            private void ensureXFloatIsMutable(int capacity) {
                if (!xFloat_.isModifiable()) {
                    xFloat_ =
                            makeMutableCopy(xFloat_, capacity);
                }
                bitField0_ |= 0x00000400;
            }

            /**
             * <pre>
             * Floating-Point Fields
             * </pre>
             *
             * @return A list containing the xFloat.
             */
            public java.util.List<Float>
            getXFloatList() {
                // Freezes the builder's list; the next change copies it first.
                xFloat_.makeImmutable();
                return xFloat_;
            }

            /**
             * <pre>
             * Floating-Point Fields
             * </pre>
             *
             * @return The count of xFloat.
             */
            public int getXFloatCount() {
                // Does not freeze the list.
                return xFloat_.size();
            }

            /**
             * <pre>
             * Floating-Point Fields
             * </pre>
             *
             * @param index The index of the element to return.
             * @return The xFloat at the given index.
             */
            public float getXFloat(int index) {
                // The index must lie in 0 to getXFloatCount() - 1.
                return xFloat_.getFloat(index);
            }

            /**
             * <pre>
             * Floating-Point Fields
             * </pre>
             *
             * @param index The index to set the value at.
             * @param value The xFloat to set.
             * @return This builder for chaining.
             */
            public Builder setXFloat(
                    int index, float value) {
                // Must run before setFloat on a possibly frozen list.
                ensureXFloatIsMutable();
                xFloat_.setFloat(index, value);
                bitField0_ |= 0x00000400;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * Floating-Point Fields
             * </pre>
             *
             * @param value The xFloat to add.
             * @return This builder for chaining.
             */
            public Builder addXFloat(float value) {
                ensureXFloatIsMutable();
                // Appends to the mutable copy.
                xFloat_.addFloat(value);
                bitField0_ |= 0x00000400;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * Floating-Point Fields
             * </pre>
             *
             * @param values The xFloat to add.
             * @return This builder for chaining.
             */
            public Builder addAllXFloat(
                    Iterable<? extends Float> values) {
                ensureXFloatIsMutable();
                // Appends in iteration order; a null Float cannot be unboxed into the list.
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                        values, xFloat_);
                bitField0_ |= 0x00000400;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * Floating-Point Fields
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearXFloat() {
                // New empty list; lists handed out before are unaffected.
                xFloat_ = emptyFloatList();
                // Clears only 0x400.
                bitField0_ = (bitField0_ & ~0x00000400);
                onChanged();
                return this;
            }

            private com.google.protobuf.Internal.DoubleList xDouble_ = emptyDoubleList();

            private void ensureXDoubleIsMutable() {
                // Copies a frozen list before the first write; bit 0x800 marks xDouble as touched.
                if (!xDouble_.isModifiable()) {
                    xDouble_ = makeMutableCopy(xDouble_);
                }
                bitField0_ |= 0x00000800;
            }

            private void ensureXDoubleIsMutable(int capacity) {
                if (!xDouble_.isModifiable()) {
                    xDouble_ =
                            makeMutableCopy(xDouble_, capacity);
                }
                bitField0_ |= 0x00000800;
            }

            /**
             * <pre>
             * Floating-Point Fields
             * </pre>
             *
             * @return A list containing the xDouble.
             */
            public java.util.List<Double>
            getXDoubleList() {
                // Freezes the builder's list; later writes go to a copy.
                xDouble_.makeImmutable();
                return xDouble_;
            }

            /**
             * <pre>
             * Floating-Point Fields
             * </pre>
             *
             * @return The count of xDouble.
             */
            public int getXDoubleCount() {
                // Does not freeze the list.
                return xDouble_.size();
            }

            /**
             * <pre>
             * Floating-Point Fields
             * </pre>
             *
             * @param index The index of the element to return.
             * @return The xDouble at the given index.
             */
            public double getXDouble(int index) {
                // The index must lie in 0 to getXDoubleCount() - 1.
                return xDouble_.getDouble(index);
            }

            /**
             * <pre>
             * Floating-Point Fields
             * </pre>
             *
             * @param index The index to set the value at.
             * @param value The xDouble to set.
             * @return This builder for chaining.
             */
            public Builder setXDouble(
                    int index, double value) {
                // Must precede setDouble, which fails on a frozen list.
                ensureXDoubleIsMutable();
                xDouble_.setDouble(index, value);
                bitField0_ |= 0x00000800;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * Floating-Point Fields
             * </pre>
             *
             * @param value The xDouble to add.
             * @return This builder for chaining.
             */
            public Builder addXDouble(double value) {
                ensureXDoubleIsMutable();
                // Appends to the mutable copy.
                xDouble_.addDouble(value);
                bitField0_ |= 0x00000800;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * Floating-Point Fields
             * </pre>
             *
             * @param values The xDouble to add.
             * @return This builder for chaining.
             */
            public Builder addAllXDouble(
                    Iterable<? extends Double> values) {
                ensureXDoubleIsMutable();
                // Appends in iteration order; a null Double cannot be unboxed into the list.
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                        values, xDouble_);
                bitField0_ |= 0x00000800;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * Floating-Point Fields
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearXDouble() {
                // Replaced, not cleared in place.
                xDouble_ = emptyDoubleList();
                // Clears only 0x800; for example 0xC00 becomes 0x400.
                bitField0_ = (bitField0_ & ~0x00000800);
                onChanged();
                return this;
            }

            private com.google.protobuf.Internal.BooleanList xBool_ = emptyBooleanList();

            private void ensureXBoolIsMutable() {
                // Copies a frozen list before the first write; bit 0x1000 marks xBool as touched.
                if (!xBool_.isModifiable()) {
                    xBool_ = makeMutableCopy(xBool_);
                }
                bitField0_ |= 0x00001000;
            }

            private void ensureXBoolIsMutable(int capacity) {
                if (!xBool_.isModifiable()) {
                    xBool_ =
                            makeMutableCopy(xBool_, capacity);
                }
                bitField0_ |= 0x00001000;
            }

            /**
             * <pre>
             * Boolean Field
             * </pre>
             *
             * @return A list containing the xBool.
             */
            public java.util.List<Boolean>
            getXBoolList() {
                // Freezes the builder's list; the next change copies it first.
                xBool_.makeImmutable();
                return xBool_;
            }

            /**
             * <pre>
             * Boolean Field
             * </pre>
             *
             * @return The count of xBool.
             */
            public int getXBoolCount() {
                // Does not freeze the list.
                return xBool_.size();
            }

            /**
             * <pre>
             * Boolean Field
             * </pre>
             *
             * @param index The index of the element to return.
             * @return The xBool at the given index.
             */
            public boolean getXBool(int index) {
                // The index must lie in 0 to getXBoolCount() - 1.
                return xBool_.getBoolean(index);
            }

            /**
             * <pre>
             * Boolean Field
             * </pre>
             *
             * @param index The index to set the value at.
             * @param value The xBool to set.
             * @return This builder for chaining.
             */
            public Builder setXBool(
                    int index, boolean value) {
                // Must run before setBoolean on a possibly frozen list.
                ensureXBoolIsMutable();
                xBool_.setBoolean(index, value);
                bitField0_ |= 0x00001000;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * Boolean Field
             * </pre>
             *
             * @param value The xBool to add.
             * @return This builder for chaining.
             */
            public Builder addXBool(boolean value) {
                ensureXBoolIsMutable();
                // Appends to the mutable copy.
                xBool_.addBoolean(value);
                bitField0_ |= 0x00001000;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * Boolean Field
             * </pre>
             *
             * @param values The xBool to add.
             * @return This builder for chaining.
             */
            public Builder addAllXBool(
                    Iterable<? extends Boolean> values) {
                ensureXBoolIsMutable();
                // Appends in iteration order; a null Boolean cannot be unboxed into the list.
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                        values, xBool_);
                bitField0_ |= 0x00001000;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * Boolean Field
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearXBool() {
                // New empty list; earlier returned lists keep their contents.
                xBool_ = emptyBooleanList();
                // Clears only 0x1000.
                bitField0_ = (bitField0_ & ~0x00001000);
                onChanged();
                return this;
            }

            private com.google.protobuf.Internal.IntList xInt32_ = emptyIntList();

            private void ensureXInt32IsMutable() {
                // Copies a frozen list before the first write; bit 0x2000 marks xInt32 as touched.
                if (!xInt32_.isModifiable()) {
                    xInt32_ = makeMutableCopy(xInt32_);
                }
                bitField0_ |= 0x00002000;
            }

            /**
             * <pre>
             * int32 (common varint)
             * </pre>
             *
             * @return A list containing the xInt32.
             */
            public java.util.List<Integer>
            getXInt32List() {
                // Freezes the builder's list; later writes go to a copy.
                xInt32_.makeImmutable();
                return xInt32_;
            }

            /**
             * <pre>
             * int32 (common varint)
             * </pre>
             *
             * @return The count of xInt32.
             */
            public int getXInt32Count() {
                // Does not freeze the list.
                return xInt32_.size();
            }

            /**
             * <pre>
             * int32 (common varint)
             * </pre>
             *
             * @param index The index of the element to return.
             * @return The xInt32 at the given index.
             */
            public int getXInt32(int index) {
                // The index must lie in 0 to getXInt32Count() - 1.
                return xInt32_.getInt(index);
            }

            /**
             * <pre>
             * int32 (common varint)
             * </pre>
             *
             * @param index The index to set the value at.
             * @param value The xInt32 to set.
             * @return This builder for chaining.
             */
            public Builder setXInt32(
                    int index, int value) {
                // Must precede setInt, which fails on a frozen list.
                ensureXInt32IsMutable();
                xInt32_.setInt(index, value);
                bitField0_ |= 0x00002000;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * int32 (common varint)
             * </pre>
             *
             * @param value The xInt32 to add.
             * @return This builder for chaining.
             */
            public Builder addXInt32(int value) {
                ensureXInt32IsMutable();
                // Appends to the mutable copy.
                xInt32_.addInt(value);
                bitField0_ |= 0x00002000;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * int32 (common varint)
             * </pre>
             *
             * @param values The xInt32 to add.
             * @return This builder for chaining.
             */
            public Builder addAllXInt32(
                    Iterable<? extends Integer> values) {
                ensureXInt32IsMutable();
                // Appends in iteration order; values must not contain null.
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                        values, xInt32_);
                bitField0_ |= 0x00002000;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * int32 (common varint)
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearXInt32() {
                // Replaced, not cleared in place, so earlier returned lists are unaffected.
                xInt32_ = emptyIntList();
                // Clears only 0x2000; for example 0x2004 becomes 0x0004, leaving xUint32 marked.
                bitField0_ = (bitField0_ & ~0x00002000);
                onChanged();
                return this;
            }

        }

        /**
         * One shared instance, returned both by getDefaultInstance and by
         * getDefaultInstanceForType.
         */
        private static final RepeatedPacked DEFAULT_INSTANCE;

        public static RepeatedPacked getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * One shared parser, returned both by parser() and by getParserForType().
         */
        private static final com.google.protobuf.Parser<RepeatedPacked>
                PARSER;

        public static com.google.protobuf.Parser<RepeatedPacked> parser() {
            return PARSER;
        }

        @java.lang.Override
        public com.google.protobuf.Parser<RepeatedPacked> getParserForType() {
            return PARSER;
        }

        @java.lang.Override
        public RepeatedPacked getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Descriptor for the whole file, not for a single message type.
     */
    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    private static final
    com.google.protobuf.Descriptors.FileDescriptor
            descriptor;
}
