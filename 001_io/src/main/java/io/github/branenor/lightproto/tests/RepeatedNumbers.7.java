package io.github.branenor.lightproto.tests;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;
import java.util.List;

/**
 * Holds the RepeatedPacked message type and its builder.
 */
public final class RepeatedNumbers extends GeneratedFile {

    /**
     * Protobuf type {@code RepeatedPacked}
     */
    public static final class RepeatedPacked extends
            GeneratedMessage implements
            // @@protoc_insertion_point(message_implements:RepeatedPacked)
            RepeatedPackedOrBuilder {

        private Internal.IntList enum1_ = emptyIntList();
        private static final Internal.IntListAdapter.IntConverter<Enum> enum1_converter_;

        private Internal.LongList xInt64_ = emptyLongList();
        private Internal.IntList xUint32_ = emptyIntList();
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
        private Internal.IntList xInt32_ = emptyIntList();

        /**
         * Builder for RepeatedPacked. Its lists are shared with messages only in frozen form and
         * are copied before any write.
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:RepeatedPacked)
                RepeatedPackedOrBuilder {

            @Override
            public Builder mergeFrom(Message other) {
                // Messages of this exact type take the typed merge below; any other message falls
                // back to the generic merge of the superclass.
                if (other instanceof RepeatedPacked) {
                    return mergeFrom((RepeatedPacked) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(RepeatedPacked other) {
                // Merging the default instance can change nothing, so it returns before touching
                // any list or unknown field.
                if (other == RepeatedPacked.getDefaultInstance()) return this;
                if (!other.enum1_.isEmpty()) {
                    // When this builder has no values yet, it adopts the other message's list
                    // instead of copying it. The list is frozen first so neither side can write
                    // into it; the next edit here goes through ensureEnum1IsMutable, which copies
                    // it.
                    if (enum1_.isEmpty()) {
                        enum1_ = other.enum1_;
                        enum1_.makeImmutable();
                        // Each repeated field owns one bit of bitField0_, in field order: 0x1 for
                        // enum1 up to 0x2000 for xInt32.
                        bitField0_ |= 0x00000001;
                    } else {
                        // Otherwise the other elements are appended after the existing ones; a
                        // merge never replaces repeated values.
                        ensureEnum1IsMutable();
                        enum1_.addAll(other.enum1_);
                    }
                    onChanged();
                }
                if (!other.xInt64_.isEmpty()) {
                    if (xInt64_.isEmpty()) {
                        xInt64_ = other.xInt64_;
                        xInt64_.makeImmutable();
                        bitField0_ |= 0x00000002;
                    } else {
                        ensureXInt64IsMutable();
                        xInt64_.addAll(other.xInt64_);
                    }
                    onChanged();
                }
                if (!other.xUint32_.isEmpty()) {
                    if (xUint32_.isEmpty()) {
                        xUint32_ = other.xUint32_;
                        xUint32_.makeImmutable();
                        bitField0_ |= 0x00000004;
                    } else {
                        ensureXUint32IsMutable();
                        xUint32_.addAll(other.xUint32_);
                    }
                    onChanged();
                }
                if (!other.xUint64_.isEmpty()) {
                    if (xUint64_.isEmpty()) {
                        xUint64_ = other.xUint64_;
                        xUint64_.makeImmutable();
                        bitField0_ |= 0x00000008;
                    } else {
                        ensureXUint64IsMutable();
                        xUint64_.addAll(other.xUint64_);
                    }
                    onChanged();
                }
                if (!other.xSint32_.isEmpty()) {
                    if (xSint32_.isEmpty()) {
                        xSint32_ = other.xSint32_;
                        xSint32_.makeImmutable();
                        bitField0_ |= 0x00000010;
                    } else {
                        ensureXSint32IsMutable();
                        xSint32_.addAll(other.xSint32_);
                    }
                    onChanged();
                }
                if (!other.xSint64_.isEmpty()) {
                    if (xSint64_.isEmpty()) {
                        xSint64_ = other.xSint64_;
                        xSint64_.makeImmutable();
                        bitField0_ |= 0x00000020;
                    } else {
                        ensureXSint64IsMutable();
                        xSint64_.addAll(other.xSint64_);
                    }
                    onChanged();
                }
                if (!other.xFixed32_.isEmpty()) {
                    if (xFixed32_.isEmpty()) {
                        xFixed32_ = other.xFixed32_;
                        xFixed32_.makeImmutable();
                        bitField0_ |= 0x00000040;
                    } else {
                        ensureXFixed32IsMutable();
                        xFixed32_.addAll(other.xFixed32_);
                    }
                    onChanged();
                }
                if (!other.xFixed64_.isEmpty()) {
                    if (xFixed64_.isEmpty()) {
                        xFixed64_ = other.xFixed64_;
                        xFixed64_.makeImmutable();
                        bitField0_ |= 0x00000080;
                    } else {
                        ensureXFixed64IsMutable();
                        xFixed64_.addAll(other.xFixed64_);
                    }
                    onChanged();
                }
                if (!other.xSfixed32_.isEmpty()) {
                    if (xSfixed32_.isEmpty()) {
                        xSfixed32_ = other.xSfixed32_;
                        xSfixed32_.makeImmutable();
                        bitField0_ |= 0x00000100;
                    } else {
                        ensureXSfixed32IsMutable();
                        xSfixed32_.addAll(other.xSfixed32_);
                    }
                    onChanged();
                }
                if (!other.xSfixed64_.isEmpty()) {
                    if (xSfixed64_.isEmpty()) {
                        xSfixed64_ = other.xSfixed64_;
                        xSfixed64_.makeImmutable();
                        bitField0_ |= 0x00000200;
                    } else {
                        ensureXSfixed64IsMutable();
                        xSfixed64_.addAll(other.xSfixed64_);
                    }
                    onChanged();
                }
                if (!other.xFloat_.isEmpty()) {
                    if (xFloat_.isEmpty()) {
                        xFloat_ = other.xFloat_;
                        xFloat_.makeImmutable();
                        bitField0_ |= 0x00000400;
                    } else {
                        ensureXFloatIsMutable();
                        xFloat_.addAll(other.xFloat_);
                    }
                    onChanged();
                }
                if (!other.xDouble_.isEmpty()) {
                    if (xDouble_.isEmpty()) {
                        xDouble_ = other.xDouble_;
                        xDouble_.makeImmutable();
                        bitField0_ |= 0x00000800;
                    } else {
                        ensureXDoubleIsMutable();
                        xDouble_.addAll(other.xDouble_);
                    }
                    onChanged();
                }
                if (!other.xBool_.isEmpty()) {
                    if (xBool_.isEmpty()) {
                        xBool_ = other.xBool_;
                        xBool_.makeImmutable();
                        bitField0_ |= 0x00001000;
                    } else {
                        ensureXBoolIsMutable();
                        xBool_.addAll(other.xBool_);
                    }
                    onChanged();
                }
                if (!other.xInt32_.isEmpty()) {
                    if (xInt32_.isEmpty()) {
                        xInt32_ = other.xInt32_;
                        xInt32_.makeImmutable();
                        bitField0_ |= 0x00002000;
                    } else {
                        ensureXInt32IsMutable();
                        xInt32_.addAll(other.xInt32_);
                    }
                    onChanged();
                }
                // Unknown fields, including enum numbers that had no matching constant, are
                // carried over as well.
                this.mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            /**
             * No field here is required, so a builder is always initialized.
             */
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // A null registry is rejected before any input is read.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        // Each tag is (field number << 3) | wire type, so a field can arrive
                        // either as single values or as one packed block, and both forms are
                        // accepted for every field. readTag returns 0 at the end of input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // @@protoc_insertion_point(switch_statement)
                            default: {
                                // The default branch sits before the cases, but Java still takes
                                // it only for tags no case matches; it keeps such a field with the
                                // unknown fields. parseUnknownField returns false on an end-group
                                // tag, which ends this message.
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true; // was an endgroup tag
                                }
                                break;
                            } // default:
                            // Tag 8 is field 1 as a single varint (1 << 3 | 0).
                            case 8: {
                                int tmpRaw = input.readEnum();
                                Enum tmpValue =
                                        Enum.forNumber(tmpRaw);
                                // Numbers with no matching constant are not dropped; they are kept
                                // with the unknown fields as a varint under field number 1.
                                if (tmpValue == null) {
                                    mergeUnknownVarintField(1, tmpRaw);
                                } else {
                                    ensureEnum1IsMutable();
                                    enum1_.addInt(tmpRaw);
                                }
                                break;
                            } // case 8
                            // Tag 10 is field 1 packed (1 << 3 | 2): a varint byte length followed
                            // by the values back to back.
                            case 10: {
                                int length = input.readRawVarint32();
                                // pushLimit makes the stream report end of data after length
                                // bytes, so the loop below stops at the end of the packed block;
                                // popLimit restores the outer limit afterwards.
                                int limit = input.pushLimit(length);
                                ensureEnum1IsMutable();
                                while (input.getBytesUntilLimit() > 0) {
                                    int tmpRaw = input.readEnum();
                                    Enum tmpValue =
                                            Enum.forNumber(tmpRaw);
                                    if (tmpValue == null) {
                                        mergeUnknownVarintField(1, tmpRaw);
                                        // An unknown number inside a packed block is moved to the
                                        // unknown fields and skipped; later values in the same
                                        // block are still read.
                                        continue;
                                    }
                                    enum1_.addInt(tmpRaw);
                                }
                                input.popLimit(limit);
                                break;
                            } // case 10
                            case 16: {
                                long v = input.readInt64();
                                ensureXInt64IsMutable();
                                xInt64_.addLong(v);
                                break;
                            } // case 16
                            case 18: {
                                int length = input.readRawVarint32();
                                // Varint elements have no fixed width, so no element count is
                                // derived from the length and the list grows as values are read.
                                int limit = input.pushLimit(length);
                                ensureXInt64IsMutable();
                                while (input.getBytesUntilLimit() > 0) {
                                    xInt64_.addLong(input.readInt64());
                                }
                                input.popLimit(limit);
                                break;
                            } // case 18
                            case 24: {
                                // uint32 values are held in a Java int, so values above 2147483647
                                // appear negative: 4294967295 reads back as -1.
                                int v = input.readUInt32();
                                ensureXUint32IsMutable();
                                xUint32_.addInt(v);
                                break;
                            } // case 24
                            case 26: {
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                ensureXUint32IsMutable();
                                while (input.getBytesUntilLimit() > 0) {
                                    xUint32_.addInt(input.readUInt32());
                                }
                                input.popLimit(limit);
                                break;
                            } // case 26
                            case 32: {
                                long v = input.readUInt64();
                                ensureXUint64IsMutable();
                                xUint64_.addLong(v);
                                break;
                            } // case 32
                            case 34: {
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                ensureXUint64IsMutable();
                                while (input.getBytesUntilLimit() > 0) {
                                    xUint64_.addLong(input.readUInt64());
                                }
                                input.popLimit(limit);
                                break;
                            } // case 34
                            case 40: {
                                // readSInt32 undoes zigzag encoding, which keeps small magnitudes
                                // of either sign short: raw 3 decodes to -2, raw 4 to 2.
                                int v = input.readSInt32();
                                ensureXSint32IsMutable();
                                xSint32_.addInt(v);
                                break;
                            } // case 40
                            case 42: {
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                ensureXSint32IsMutable();
                                while (input.getBytesUntilLimit() > 0) {
                                    xSint32_.addInt(input.readSInt32());
                                }
                                input.popLimit(limit);
                                break;
                            } // case 42
                            case 48: {
                                long v = input.readSInt64();
                                ensureXSint64IsMutable();
                                xSint64_.addLong(v);
                                break;
                            } // case 48
                            case 50: {
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                ensureXSint64IsMutable();
                                while (input.getBytesUntilLimit() > 0) {
                                    xSint64_.addLong(input.readSInt64());
                                }
                                input.popLimit(limit);
                                break;
                            } // case 50
                            case 58: {
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                // A packed run states its byte length up front, but that length
                                // comes from the input, so the preallocation hint is capped at
                                // 4096 bytes. A declared length of 100000 preallocates only 4096 /
                                // 4 = 1024 fixed32 values, and the list still grows past that as
                                // elements are actually read.
                                int alloc = length > 4096 ? 4096 : length;
                                ensureXFixed32IsMutable(alloc / 4);
                                while (input.getBytesUntilLimit() > 0) {
                                    xFixed32_.addInt(input.readFixed32());
                                }
                                input.popLimit(limit);
                                break;
                            } // case 58
                            // Tag 61 is field 7 as a single four-byte value (7 << 3 | 5); tag 58
                            // above is the packed form of the same field.
                            case 61: {
                                int v = input.readFixed32();
                                ensureXFixed32IsMutable();
                                xFixed32_.addInt(v);
                                break;
                            } // case 61
                            // Tag 65 is field 8 as a single eight-byte value (8 << 3 | 1); tag 66
                            // below is its packed form.
                            case 65: {
                                long v = input.readFixed64();
                                ensureXFixed64IsMutable();
                                xFixed64_.addLong(v);
                                break;
                            } // case 65
                            case 66: {
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                int alloc = length > 4096 ? 4096 : length;
                                // Same cap as for fixed32, with eight-byte elements: at most 4096
                                // / 8 = 512 values are preallocated.
                                ensureXFixed64IsMutable(alloc / 8);
                                while (input.getBytesUntilLimit() > 0) {
                                    xFixed64_.addLong(input.readFixed64());
                                }
                                input.popLimit(limit);
                                break;
                            } // case 66
                            case 74: {
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                int alloc = length > 4096 ? 4096 : length;
                                ensureXSfixed32IsMutable(alloc / 4);
                                while (input.getBytesUntilLimit() > 0) {
                                    xSfixed32_.addInt(input.readSFixed32());
                                }
                                input.popLimit(limit);
                                break;
                            } // case 74
                            case 77: {
                                int v = input.readSFixed32();
                                ensureXSfixed32IsMutable();
                                xSfixed32_.addInt(v);
                                break;
                            } // case 77
                            case 81: {
                                long v = input.readSFixed64();
                                ensureXSfixed64IsMutable();
                                xSfixed64_.addLong(v);
                                break;
                            } // case 81
                            case 82: {
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                int alloc = length > 4096 ? 4096 : length;
                                ensureXSfixed64IsMutable(alloc / 8);
                                while (input.getBytesUntilLimit() > 0) {
                                    xSfixed64_.addLong(input.readSFixed64());
                                }
                                input.popLimit(limit);
                                break;
                            } // case 82
                            case 90: {
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                int alloc = length > 4096 ? 4096 : length;
                                ensureXFloatIsMutable(alloc / 4);
                                while (input.getBytesUntilLimit() > 0) {
                                    xFloat_.addFloat(input.readFloat());
                                }
                                input.popLimit(limit);
                                break;
                            } // case 90
                            case 93: {
                                float v = input.readFloat();
                                ensureXFloatIsMutable();
                                xFloat_.addFloat(v);
                                break;
                            } // case 93
                            case 97: {
                                double v = input.readDouble();
                                ensureXDoubleIsMutable();
                                xDouble_.addDouble(v);
                                break;
                            } // case 97
                            case 98: {
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                int alloc = length > 4096 ? 4096 : length;
                                ensureXDoubleIsMutable(alloc / 8);
                                while (input.getBytesUntilLimit() > 0) {
                                    xDouble_.addDouble(input.readDouble());
                                }
                                input.popLimit(limit);
                                break;
                            } // case 98
                            case 104: {
                                boolean v = input.readBool();
                                ensureXBoolIsMutable();
                                xBool_.addBoolean(v);
                                break;
                            } // case 104
                            case 106: {
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                int alloc = length > 4096 ? 4096 : length;
                                // Each bool takes at least one byte, so the capped byte length
                                // also bounds the element count.
                                ensureXBoolIsMutable(alloc / 1);
                                while (input.getBytesUntilLimit() > 0) {
                                    xBool_.addBoolean(input.readBool());
                                }
                                input.popLimit(limit);
                                break;
                            } // case 106
                            case 112: {
                                int v = input.readInt32();
                                ensureXInt32IsMutable();
                                xInt32_.addInt(v);
                                break;
                            } // case 112
                            case 114: {
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                ensureXInt32IsMutable();
                                while (input.getBytesUntilLimit() > 0) {
                                    xInt32_.addInt(input.readInt32());
                                }
                                input.popLimit(limit);
                                break;
                            } // case 114
                        } // switch (tag)
                    } // while (!done)
                } catch (InvalidProtocolBufferException e) {
                    // Parse errors are rethrown as the underlying IOException when one caused
                    // them, and otherwise as the InvalidProtocolBufferException itself.
                    throw e.unwrapIOException();
                } finally {
                    // Runs even when parsing fails, so values already added before the error stay
                    // in the builder and listeners still hear of the change.
                    onChanged();
                } // finally
                return this;
            }

            /**
             * One bit per repeated field, set once the field has been written or adopted by a
             * merge, and cleared by the matching clear method.
             */
            private int bitField0_;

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

            private Internal.IntList xInt32_ = emptyIntList();

            private Internal.IntList enum1_ = emptyIntList();
            /**
             * Copy-on-write: a list adopted by a merge or frozen by a list getter is copied before
             * the first write. The presence bit is set even if the caller then adds nothing.
             */
            private void ensureEnum1IsMutable() {
                if (!enum1_.isModifiable()) {
                    enum1_ = makeMutableCopy(enum1_);
                }
                bitField0_ |= 0x00000001;
            }
            /**
             * <code>repeated .Enum enum1 = 1;</code>
             * @return A list containing the enum1.
             */
            @Override
            public List<Enum> getEnum1List() {
                // The stored numbers are wrapped so callers see Enum values, converted through
                // enum1_converter_ on access.
                return new Internal.IntListAdapter<Enum>(enum1_, enum1_converter_);
            }
            /**
             * <code>repeated .Enum enum1 = 1;</code>
             * @return The count of enum1.
             */
            @Override
            public int getEnum1Count() {
                return enum1_.size();
            }
            /**
             * <code>repeated .Enum enum1 = 1;</code>
             * @param index The index of the element to return.
             * @return The enum1 at the given index.
             */
            @Override
            public Enum getEnum1(int index) {
                return enum1_converter_.convert(enum1_.getInt(index));
            }
            /**
             * <code>repeated .Enum enum1 = 1;</code>
             * @param index The index to set the value at.
             * @param value The enum1 to set.
             * @return This builder for chaining.
             */
            public Builder setEnum1(
                    int index, Enum value) {
                // Rejects null before making the list mutable, so a failed call leaves the builder
                // unchanged.
                if (value == null) { throw new NullPointerException(); }
                ensureEnum1IsMutable();
                enum1_.setInt(index, value.getNumber());
                onChanged();
                return this;
            }
            /**
             * <code>repeated .Enum enum1 = 1;</code>
             * @param value The enum1 to add.
             * @return This builder for chaining.
             */
            public Builder addEnum1(Enum value) {
                // Same null check as setEnum1: nothing is copied or flagged when the value is
                // rejected.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureEnum1IsMutable();
                enum1_.addInt(value.getNumber());
                onChanged();
                return this;
            }
            /**
             * <code>repeated .Enum enum1 = 1;</code>
             * @param values The enum1 to add.
             * @return This builder for chaining.
             */
            public Builder addAllEnum1(
                    Iterable<? extends Enum> values) {
                // Elements are added one by one, so a null element throws partway and the values
                // added before it stay.
                ensureEnum1IsMutable();
                for (Enum value : values) {
                    enum1_.addInt(value.getNumber());
                }
                onChanged();
                return this;
            }
            /**
             * <code>repeated .Enum enum1 = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearEnum1() {
                // The list is replaced rather than cleared, so a list handed out earlier by a
                // getter keeps its contents.
                enum1_ = emptyIntList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
                return this;
            }

            private Internal.LongList xInt64_ = emptyLongList();
            private void ensureXInt64IsMutable() {
                if (!xInt64_.isModifiable()) {
                    xInt64_ = makeMutableCopy(xInt64_);
                }
                bitField0_ |= 0x00000002;
            }
            /**
             * <code>repeated int64 x_int64 = 2;</code>
             * @return A list containing the xInt64.
             */
            @Override
            public List<Long>
            getXInt64List() {
                // Freezes the builder's own list and returns it without copying. A later add or
                // set copies it first, so the returned list does not change afterwards.
                xInt64_.makeImmutable();
                return xInt64_;
            }
            /**
             * <code>repeated int64 x_int64 = 2;</code>
             * @return The count of xInt64.
             */
            @Override
            public int getXInt64Count() {
                return xInt64_.size();
            }
            /**
             * <code>repeated int64 x_int64 = 2;</code>
             * @param index The index of the element to return.
             * @return The xInt64 at the given index.
             */
            @Override
            public long getXInt64(int index) {
                return xInt64_.getLong(index);
            }
            /**
             * <code>repeated int64 x_int64 = 2;</code>
             * @param index The index to set the value at.
             * @param value The xInt64 to set.
             * @return This builder for chaining.
             */
            public Builder setXInt64(
                    int index, long value) {

                ensureXInt64IsMutable();
                xInt64_.setLong(index, value);
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }
            /**
             * <code>repeated int64 x_int64 = 2;</code>
             * @param value The xInt64 to add.
             * @return This builder for chaining.
             */
            public Builder addXInt64(long value) {

                ensureXInt64IsMutable();
                xInt64_.addLong(value);
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }
            /**
             * <code>repeated int64 x_int64 = 2;</code>
             * @param values The xInt64 to add.
             * @return This builder for chaining.
             */
            public Builder addAllXInt64(
                    Iterable<? extends Long> values) {
                ensureXInt64IsMutable();
                AbstractMessageLite.Builder.addAll(values, xInt64_);
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }
            /**
             * <code>repeated int64 x_int64 = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearXInt64() {
                xInt64_ = emptyLongList();
                bitField0_ = (bitField0_ & ~0x00000002);
                onChanged();
                return this;
            }

            private Internal.IntList xUint32_ = emptyIntList();
            private void ensureXUint32IsMutable() {
                if (!xUint32_.isModifiable()) {
                    xUint32_ = makeMutableCopy(xUint32_);
                }
                bitField0_ |= 0x00000004;
            }
            /**
             * <code>repeated uint32 x_uint32 = 3;</code>
             * @return A list containing the xUint32.
             */
            @Override
            public List<Integer>
            getXUint32List() {
                xUint32_.makeImmutable();
                return xUint32_;
            }
            /**
             * <code>repeated uint32 x_uint32 = 3;</code>
             * @return The count of xUint32.
             */
            @Override
            public int getXUint32Count() {
                return xUint32_.size();
            }
            /**
             * <code>repeated uint32 x_uint32 = 3;</code>
             * @param index The index of the element to return.
             * @return The xUint32 at the given index.
             */
            @Override
            public int getXUint32(int index) {
                return xUint32_.getInt(index);
            }
            /**
             * <code>repeated uint32 x_uint32 = 3;</code>
             * @param index The index to set the value at.
             * @param value The xUint32 to set.
             * @return This builder for chaining.
             */
            public Builder setXUint32(
                    int index, int value) {

                ensureXUint32IsMutable();
                xUint32_.setInt(index, value);
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }
            /**
             * <code>repeated uint32 x_uint32 = 3;</code>
             * @param value The xUint32 to add.
             * @return This builder for chaining.
             */
            public Builder addXUint32(int value) {

                ensureXUint32IsMutable();
                xUint32_.addInt(value);
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }
            /**
             * <code>repeated uint32 x_uint32 = 3;</code>
             * @param values The xUint32 to add.
             * @return This builder for chaining.
             */
            public Builder addAllXUint32(
                    Iterable<? extends Integer> values) {
                ensureXUint32IsMutable();
                AbstractMessageLite.Builder.addAll(values, xUint32_);
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }

        }

    }

}
