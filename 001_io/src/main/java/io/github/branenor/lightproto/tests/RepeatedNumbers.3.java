package io.github.branenor.lightproto.tests;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.List;

/**
 * Outer holder for the Repeated message, one repeated field per protobuf scalar kind plus one
 * enum, numbered 1 to 14.
 */
public final class RepeatedNumbers extends GeneratedFile {

    /**
     * Message with fourteen repeated fields. Each field is a primitive list, so values are stored
     * unboxed. A field that was never set holds the shared empty list for its type.
     */
    public static final class Repeated extends
            GeneratedMessage implements
            RepeatedOrBuilder {

        private Internal.IntList xInt32_ = emptyIntList();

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

        /**
         * Holds raw enum numbers, not Enum objects. The parser only adds numbers that
         * Enum.forNumber recognises.
         */
        private Internal.IntList enum1_ = emptyIntList();

        /**
         * Mutable builder for Repeated. Lists are copy-on-write: a list taken from another message
         * or handed out by a getter is made immutable first and only copied when next mutated. A
         * field's bit in bitField0_ is set whenever its list is made mutable or written.
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                RepeatedOrBuilder {
            /**
             * Bitfield for tracking set fields.
             * Bits 0-13 correspond to fields x_int32 through enum1 (field numbers 1-14).
             */
            private int bitField0_;

            private Internal.IntList xSint32_ = emptyIntList();

            private Internal.LongList xSint64_ = emptyLongList();

            private Internal.IntList xFixed32_ = emptyIntList();

            private Internal.LongList xFixed64_ = emptyLongList();

            private Internal.IntList xSfixed32_ = emptyIntList();

            private Internal.LongList xSfixed64_ = emptyLongList();

            private Internal.FloatList xFloat_ = emptyFloatList();

            private Internal.DoubleList xDouble_ = emptyDoubleList();

            private Internal.BooleanList xBool_ = emptyBooleanList();

            private Internal.IntList enum1_ = emptyIntList();

            /**
             * Merges another message into this builder. Repeated fields are concatenated: other's
             * elements are appended after any existing ones, never replacing them.
             */
            public Builder mergeFrom(Repeated other) {
                // The default instance has only empty lists, so there is nothing to merge.
                if (other == Repeated.getDefaultInstance()) return this;
                if (!other.xInt32_.isEmpty()) {
                    // When this builder's list is empty, other's list is shared instead of copied.
                    if (xInt32_.isEmpty()) {
                        this.xInt32_ = other.xInt32_;
                        // Freezing the shared list means any later edit through this builder
                        // copies it first via the ensure method, leaving other unchanged.
                        this.xInt32_.makeImmutable();
                        // The sharing path bypasses the ensure method, so the field bit is set
                        // here by hand. Bit 0x1 is field 1, and each later field doubles it, up to
                        // 0x2000 for field 14.
                        bitField0_ |= 0x00000001;
                    } else {
                        // The existing list may be frozen or shared, so it is made private and
                        // mutable before appending.
                        ensureXInt32IsMutable();
                        this.xInt32_.addAll(other.xInt32_);
                    }
                    onChanged();
                }
                if (!other.xInt64_.isEmpty()) {
                    if (xInt64_.isEmpty()) {
                        this.xInt64_ = other.xInt64_;
                        this.xInt64_.makeImmutable();
                        bitField0_ |= 0x00000002;
                    } else {
                        ensureXInt64IsMutable();
                        this.xInt64_.addAll(other.xInt64_);
                    }
                    onChanged();
                }
                if (!other.xUint32_.isEmpty()) {
                    if (xUint32_.isEmpty()) {
                        this.xUint32_ = other.xUint32_;
                        this.xUint32_.makeImmutable();
                        bitField0_ |= 0x00000004;
                    } else {
                        ensureXUint32IsMutable();
                        this.xUint32_.addAll(other.xUint32_);
                    }
                    onChanged();
                }
                if (!other.xUint64_.isEmpty()) {
                    if (xUint64_.isEmpty()) {
                        this.xUint64_ = other.xUint64_;
                        this.xUint64_.makeImmutable();
                        bitField0_ |= 0x00000008;
                    } else {
                        ensureXUint64IsMutable();
                        this.xUint64_.addAll(other.xUint64_);
                    }
                    onChanged();
                }
                if (!other.xSint32_.isEmpty()) {
                    if (xSint32_.isEmpty()) {
                        this.xSint32_ = other.xSint32_;
                        this.xSint32_.makeImmutable();
                        bitField0_ |= 0x00000010;
                    } else {
                        ensureXSint32IsMutable();
                        this.xSint32_.addAll(other.xSint32_);
                    }
                    onChanged();
                }
                if (!other.xSint64_.isEmpty()) {
                    if (xSint64_.isEmpty()) {
                        this.xSint64_ = other.xSint64_;
                        this.xSint64_.makeImmutable();
                        bitField0_ |= 0x00000020;
                    } else {
                        ensureXSint64IsMutable();
                        this.xSint64_.addAll(other.xSint64_);
                    }
                    onChanged();
                }
                if (!other.xFixed32_.isEmpty()) {
                    if (xFixed32_.isEmpty()) {
                        this.xFixed32_ = other.xFixed32_;
                        this.xFixed32_.makeImmutable();
                        bitField0_ |= 0x00000040;
                    } else {
                        ensureXFixed32IsMutable();
                        this.xFixed32_.addAll(other.xFixed32_);
                    }
                    onChanged();
                }
                if (!other.xFixed64_.isEmpty()) {
                    if (xFixed64_.isEmpty()) {
                        this.xFixed64_ = other.xFixed64_;
                        this.xFixed64_.makeImmutable();
                        bitField0_ |= 0x00000080;
                    } else {
                        ensureXFixed64IsMutable();
                        this.xFixed64_.addAll(other.xFixed64_);
                    }
                    onChanged();
                }
                if (!other.xSfixed32_.isEmpty()) {
                    if (xSfixed32_.isEmpty()) {
                        this.xSfixed32_ = other.xSfixed32_;
                        this.xSfixed32_.makeImmutable();
                        bitField0_ |= 0x00000100;
                    } else {
                        ensureXSfixed32IsMutable();
                        this.xSfixed32_.addAll(other.xSfixed32_);
                    }
                    onChanged();
                }
                if (!other.xSfixed64_.isEmpty()) {
                    if (xSfixed64_.isEmpty()) {
                        this.xSfixed64_ = other.xSfixed64_;
                        this.xSfixed64_.makeImmutable();
                        bitField0_ |= 0x00000200;
                    } else {
                        ensureXSfixed64IsMutable();
                        this.xSfixed64_.addAll(other.xSfixed64_);
                    }
                    onChanged();
                }
                if (!other.xFloat_.isEmpty()) {
                    if (xFloat_.isEmpty()) {
                        this.xFloat_ = other.xFloat_;
                        this.xFloat_.makeImmutable();
                        bitField0_ |= 0x00000400;
                    } else {
                        ensureXFloatIsMutable();
                        this.xFloat_.addAll(other.xFloat_);
                    }
                    onChanged();
                }
                if (!other.xDouble_.isEmpty()) {
                    if (xDouble_.isEmpty()) {
                        this.xDouble_ = other.xDouble_;
                        this.xDouble_.makeImmutable();
                        bitField0_ |= 0x00000800;
                    } else {
                        ensureXDoubleIsMutable();
                        this.xDouble_.addAll(other.xDouble_);
                    }
                    onChanged();
                }
                if (!other.xBool_.isEmpty()) {
                    if (xBool_.isEmpty()) {
                        this.xBool_ = other.xBool_;
                        this.xBool_.makeImmutable();
                        bitField0_ |= 0x00001000;
                    } else {
                        ensureXBoolIsMutable();
                        this.xBool_.addAll(other.xBool_);
                    }
                    onChanged();
                }
                if (!other.enum1_.isEmpty()) {
                    if (enum1_.isEmpty()) {
                        this.enum1_ = other.enum1_;
                        this.enum1_.makeImmutable();
                        bitField0_ |= 0x00002000;
                    } else {
                        ensureEnum1IsMutable();
                        this.enum1_.addAll(other.enum1_);
                    }
                    onChanged();
                }
                // Unknown fields from other, including enum numbers that Enum did not recognise,
                // are carried over as well.
                this.mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            /**
             * There are no required fields to check, so a builder is always complete.
             */
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // A null registry is rejected before any input is read, so no bytes are consumed.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        // Every repeated scalar field is accepted both as single elements (its
                        // scalar wire type) and as a packed length-delimited run (wire type 2).
                        // Both forms append to the same list, so a stream may mix them for one
                        // field.
                        switch (tag) {
                            // readTag returns 0 at the end of the input, which ends the parse
                            // normally.
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                // x_int32 (int32, field 1, tag = (1 << 3) | 0 = 8)
                                int v = input.readInt32();
                                ensureXInt32IsMutable();
                                xInt32_.addInt(v);
                                break;
                            }
                            case 10: {
                                // x_int32 (packed, tag = (1 << 3) | 2 = 10)
                                int length = input.readRawVarint32();
                                // pushLimit confines the reads to this field's payload so the loop
                                // stops at its end; popLimit afterwards restores the enclosing
                                // limit. Every packed case keeps this push, read, pop order.
                                int limit = input.pushLimit(length);
                                // Varint elements have no fixed width, so the entry count cannot
                                // be derived from the byte length and no pre-size is requested.
                                ensureXInt32IsMutable();
                                while (input.getBytesUntilLimit() > 0) {
                                    xInt32_.addInt(input.readInt32());
                                }
                                input.popLimit(limit);
                                break;
                            }
                            case 16: {
                                // x_int64 (int64, field 2, tag = (2 << 3) | 0 = 16)
                                long v = input.readInt64();
                                ensureXInt64IsMutable();
                                xInt64_.addLong(v);
                                break;
                            }
                            case 18: {
                                // x_int64 (packed, tag = (2 << 3) | 2 = 18)
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                ensureXInt64IsMutable();
                                while (input.getBytesUntilLimit() > 0) {
                                    xInt64_.addLong(input.readInt64());
                                }
                                input.popLimit(limit);
                                break;
                            }
                            case 24: {
                                // x_uint32 (uint32, field 3, tag = (3 << 3) | 0 = 24)
                                int v = input.readUInt32();
                                ensureXUint32IsMutable();
                                xUint32_.addInt(v);
                                break;
                            }
                            case 26: {
                                // x_uint32 (packed, tag = (3 << 3) | 2 = 26)
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                ensureXUint32IsMutable();
                                while (input.getBytesUntilLimit() > 0) {
                                    xUint32_.addInt(input.readUInt32());
                                }
                                input.popLimit(limit);
                                break;
                            }
                            case 32: {
                                // x_uint64 (uint64, field 4, tag = (4 << 3) | 0 = 32)
                                long v = input.readUInt64();
                                ensureXUint64IsMutable();
                                xUint64_.addLong(v);
                                break;
                            }
                            case 34: {
                                // x_uint64 (packed, tag = (4 << 3) | 2 = 34)
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                ensureXUint64IsMutable();
                                while (input.getBytesUntilLimit() > 0) {
                                    xUint64_.addLong(input.readUInt64());
                                }
                                input.popLimit(limit);
                                break;
                            }
                            case 40: {
                                // x_sint32 (sint32, field 5, tag = (5 << 3) | 0 = 40)
                                int v = input.readSInt32();
                                ensureXSint32IsMutable();
                                xSint32_.addInt(v);
                                break;
                            }
                            case 42: {
                                // x_sint32 (packed, tag = (5 << 3) | 2 = 42)
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                ensureXSint32IsMutable();
                                while (input.getBytesUntilLimit() > 0) {
                                    xSint32_.addInt(input.readSInt32());
                                }
                                input.popLimit(limit);
                                break;
                            }
                            case 48: {
                                // x_sint64 (sint64, field 6, tag = (6 << 3) | 0 = 48)
                                long v = input.readSInt64();
                                ensureXSint64IsMutable();
                                xSint64_.addLong(v);
                                break;
                            }
                            case 50: {
                                // x_sint64 (packed, tag = (6 << 3) | 2 = 50)
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                ensureXSint64IsMutable();
                                while (input.getBytesUntilLimit() > 0) {
                                    xSint64_.addLong(input.readSInt64());
                                }
                                input.popLimit(limit);
                                break;
                            }
                            case 58: {
                                // x_fixed32 (packed, tag = (7 << 3) | 2 = 58)
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                // The declared length comes from the input, so the pre-size
                                // request is capped at 4096 bytes before dividing by the 4-byte
                                // element width. For example, length 40 pre-sizes 10 entries, and
                                // length 100000 pre-sizes only 1024. The loop below still reads
                                // every element up to the limit, so the cap never drops values.
                                int alloc = length > 4096 ? 4096 : length;
                                ensureXFixed32IsMutable(alloc / 4);
                                while (input.getBytesUntilLimit() > 0) {
                                    xFixed32_.addInt(input.readFixed32());
                                }
                                input.popLimit(limit);
                                break;
                            }
                            case 61: {
                                // x_fixed32 (fixed32, field 7, tag = (7 << 3) | 5 = 61)
                                int v = input.readFixed32();
                                ensureXFixed32IsMutable();
                                xFixed32_.addInt(v);
                                break;
                            }
                            case 65: {
                                // x_fixed64 (fixed64, field 8, tag = (8 << 3) | 1 = 65)
                                long v = input.readFixed64();
                                ensureXFixed64IsMutable();
                                xFixed64_.addLong(v);
                                break;
                            }
                            case 66: {
                                // x_fixed64 (packed, tag = (8 << 3) | 2 = 66)
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                // Same cap as the fixed32 case, but with 8-byte elements. Length
                                // 4096 or more pre-sizes 512 entries.
                                int alloc = length > 4096 ? 4096 : length;
                                ensureXFixed64IsMutable(alloc / 8);
                                while (input.getBytesUntilLimit() > 0) {
                                    xFixed64_.addLong(input.readFixed64());
                                }
                                input.popLimit(limit);
                                break;
                            }
                            case 74: {
                                // x_sfixed32 (packed, tag = (9 << 3) | 2 = 74)
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                int alloc = length > 4096 ? 4096 : length;
                                ensureXSfixed32IsMutable(alloc / 4);
                                while (input.getBytesUntilLimit() > 0) {
                                    xSfixed32_.addInt(input.readSFixed32());
                                }
                                input.popLimit(limit);
                                break;
                            }
                            case 77: {
                                // x_sfixed32 (sfixed32, field 9, tag = (9 << 3) | 5 = 77)
                                int v = input.readSFixed32();
                                ensureXSfixed32IsMutable();
                                xSfixed32_.addInt(v);
                                break;
                            }
                            case 81: {
                                // x_sfixed64 (sfixed64, field 10, tag = (10 << 3) | 1 = 81)
                                long v = input.readSFixed64();
                                ensureXSfixed64IsMutable();
                                xSfixed64_.addLong(v);
                                break;
                            }
                            case 82: {
                                // x_sfixed64 (packed, tag = (10 << 3) | 2 = 82)
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                int alloc = length > 4096 ? 4096 : length;
                                ensureXSfixed64IsMutable(alloc / 8);
                                while (input.getBytesUntilLimit() > 0) {
                                    xSfixed64_.addLong(input.readSFixed64());
                                }
                                input.popLimit(limit);
                                break;
                            }
                            case 90: {
                                // x_float (packed, tag = (11 << 3) | 2 = 90)
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                int alloc = length > 4096 ? 4096 : length;
                                ensureXFloatIsMutable(alloc / 4);
                                while (input.getBytesUntilLimit() > 0) {
                                    xFloat_.addFloat(input.readFloat());
                                }
                                input.popLimit(limit);
                                break;
                            }
                            case 93: {
                                // x_float (float, field 11, tag = (11 << 3) | 5 = 93)
                                float v = input.readFloat();
                                ensureXFloatIsMutable();
                                xFloat_.addFloat(v);
                                break;
                            }
                            case 97: {
                                // x_double (double, field 12, tag = (12 << 3) | 1 = 97)
                                double v = input.readDouble();
                                ensureXDoubleIsMutable();
                                xDouble_.addDouble(v);
                                break;
                            }
                            case 98: {
                                // x_double (packed, tag = (12 << 3) | 2 = 98)
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                int alloc = length > 4096 ? 4096 : length;
                                ensureXDoubleIsMutable(alloc / 8);
                                while (input.getBytesUntilLimit() > 0) {
                                    xDouble_.addDouble(input.readDouble());
                                }
                                input.popLimit(limit);
                                break;
                            }
                            case 104: {
                                // x_bool (bool, field 13, tag = (13 << 3) | 0 = 104)
                                boolean v = input.readBool();
                                ensureXBoolIsMutable();
                                xBool_.addBoolean(v);
                                break;
                            }
                            case 106: {
                                // x_bool (packed, tag = (13 << 3) | 2 = 106)
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                int alloc = length > 4096 ? 4096 : length;
                                // Each packed bool takes at least one byte, so the capped byte
                                // count is used as the entry estimate without scaling.
                                ensureXBoolIsMutable(alloc / 1);
                                while (input.getBytesUntilLimit() > 0) {
                                    xBool_.addBoolean(input.readBool());
                                }
                                input.popLimit(limit);
                                break;
                            }
                            case 112: {
                                // enum1 (enum, field 14, tag = (14 << 3) | 0 = 112)
                                int tmpRaw = input.readEnum();
                                Enum tmpValue = Enum.forNumber(tmpRaw);
                                // An enum number not known to Enum is not dropped. It is kept as
                                // an unknown varint for field 14, so it survives re-serialisation
                                // but never appears in getEnum1 lists.
                                if (tmpValue == null) {
                                    mergeUnknownVarintField(14, tmpRaw);
                                } else {
                                    ensureEnum1IsMutable();
                                    enum1_.addInt(tmpRaw);
                                }
                                break;
                            }
                            case 114: {
                                // enum1 (packed, tag = (14 << 3) | 2 = 114)
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                // Called once for the whole packed run, before any value is
                                // checked. Unknown numbers inside the run go to unknown fields one
                                // by one, in the same way as the single-element case.
                                ensureEnum1IsMutable();
                                while (input.getBytesUntilLimit() > 0) {
                                    int tmpRaw = input.readEnum();
                                    Enum tmpValue = Enum.forNumber(tmpRaw);
                                    if (tmpValue == null) {
                                        mergeUnknownVarintField(14, tmpRaw);
                                    } else {
                                        enum1_.addInt(tmpRaw);
                                    }
                                }
                                input.popLimit(limit);
                                break;
                            }
                            default: {
                                // parseUnknownField keeps fields this message does not declare. A
                                // false return means a tag that ends the message, such as an
                                // end-group tag, so parsing stops.
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The library wraps I/O failures in InvalidProtocolBufferException. This
                    // unwraps them so callers see the original IOException where there was one.
                    throw e.unwrapIOException();
                } finally {
                    // Runs on failure too. Values parsed before the error stay in the builder, and
                    // listeners are still notified.
                    onChanged();
                }
                return this;
            }

            private Internal.IntList xInt32_ = emptyIntList();
            /**
             * Copy-on-write guard. A list that is not modifiable may be shared with a built
             * message, another builder or a caller of the list getter, so it is copied before the
             * first write. The field bit is set even when no element is added.
             */
            private void ensureXInt32IsMutable() {
                if (!xInt32_.isModifiable()) {
                    xInt32_ = (Internal.IntList)makeMutableCopy(xInt32_);
                }
                bitField0_ |= 0x00000001;
            }
            /**
             * <code>repeated int32 x_int32 = 1;</code>
             * @return A list containing the xInt32.
             */
            @Override
            public List<Integer>
            getXInt32List() {
                // The live list is frozen rather than copied before being returned. The caller's
                // view can never change, and the next builder edit works on a fresh copy.
                xInt32_.makeImmutable();
                return xInt32_;
            }
            /**
             * <code>repeated int32 x_int32 = 1;</code>
             * @return The count of xInt32.
             */
            @Override
            public int getXInt32Count() {
                return xInt32_.size();
            }
            /**
             * <code>repeated int32 x_int32 = 1;</code>
             * @param index The index of the element to return.
             * @return The xInt32 at the given index.
             */
            @Override
            public int getXInt32(int index) {
                // index must be in the range 0 to getXInt32Count() - 1.
                return xInt32_.getInt(index);
            }
            /**
             * <code>repeated int32 x_int32 = 1;</code>
             * @param index The index to set the value at.
             * @param value The xInt32 to set.
             * @return This builder for chaining.
             */
            public Builder setXInt32(
                    int index, int value) {

                // The ensure step must come before setInt, or the write could land in a list
                // shared with a built message.
                ensureXInt32IsMutable();
                // Replaces one existing element and never grows the list, so index must already be
                // within the current count.
                xInt32_.setInt(index, value);
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }
            /**
             * <code>repeated int32 x_int32 = 1;</code>
             * @param value The xInt32 to add.
             * @return This builder for chaining.
             */
            public Builder addXInt32(int value) {

                ensureXInt32IsMutable();
                xInt32_.addInt(value);
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }
            /**
             * <code>repeated int32 x_int32 = 1;</code>
             * @param values The xInt32 to add.
             * @return This builder for chaining.
             */
            public Builder addAllXInt32(
                    Iterable<? extends Integer> values) {
                ensureXInt32IsMutable();
                // Appends in iteration order after the existing elements. An empty iterable adds
                // nothing but still sets the field bit.
                AbstractMessageLite.Builder.addAll(
                        values, xInt32_);
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }
            /**
             * <code>repeated int32 x_int32 = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearXInt32() {
                // Swaps in the shared empty list instead of clearing in place, because the current
                // list may still be shared.
                xInt32_ = emptyIntList();
                // Only this field's bit is cleared; the bits of the other thirteen fields are
                // untouched.
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
                return this;
            }

            private Internal.LongList xInt64_ = emptyLongList();
            /**
             * Same copy-on-write rule as the int32 list, with bit 0x2 for field 2.
             */
            private void ensureXInt64IsMutable() {
                if (!xInt64_.isModifiable()) {
                    xInt64_ = (Internal.LongList)makeMutableCopy(xInt64_);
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
                // Frozen before being returned, so a later edit copies it instead of changing the
                // caller's list.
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

                // index must be in the range 0 to getXInt64Count() - 1, and the list is made
                // mutable before writing.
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
                // Appends in iteration order after the existing elements.
                AbstractMessageLite.Builder.addAll(
                        values, xInt64_);
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }
            /**
             * <code>repeated int64 x_int64 = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearXInt64() {
                // Swaps in the shared empty list, since the current list may still be shared.
                xInt64_ = emptyLongList();
                bitField0_ = (bitField0_ & ~0x00000002);
                onChanged();
                return this;
            }

            private Internal.IntList xUint32_ = emptyIntList();
            /**
             * Same copy-on-write rule, with bit 0x4 for field 3.
             */
            private void ensureXUint32IsMutable() {
                if (!xUint32_.isModifiable()) {
                    xUint32_ = (Internal.IntList)makeMutableCopy(xUint32_);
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
                // Frozen before being returned, so later edits copy it instead of changing the
                // caller's list.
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
                // Values are stored as Java int, so uint32 values above 2147483647 are passed as
                // their negative bit-equivalents.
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
                AbstractMessageLite.Builder.addAll(
                        values, xUint32_);
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }
            /**
             * <code>repeated uint32 x_uint32 = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearXUint32() {
                // Swaps in the shared empty list, since the current list may still be shared.
                xUint32_ = emptyIntList();
                bitField0_ = (bitField0_ & ~0x00000004);
                onChanged();
                return this;
            }

            private Internal.LongList xUint64_ = emptyLongList();
            /**
             * Same copy-on-write rule, with bit 0x8 for field 4.
             */
            private void ensureXUint64IsMutable() {
                if (!xUint64_.isModifiable()) {
                    xUint64_ = (Internal.LongList)makeMutableCopy(xUint64_);
                }
                bitField0_ |= 0x00000008;
            }
            /**
             * <code>repeated uint64 x_uint64 = 4;</code>
             * @return A list containing the xUint64.
             */
            @Override
            public List<Long>
            getXUint64List() {
                // Frozen before being returned. uint64 values above Long.MAX_VALUE appear as
                // negative longs.
                xUint64_.makeImmutable();
                return xUint64_;
            }
            /**
             * <code>repeated uint64 x_uint64 = 4;</code>
             * @return The count of xUint64.
             */
            @Override
            public int getXUint64Count() {
                return xUint64_.size();
            }
            /**
             * <code>repeated uint64 x_uint64 = 4;</code>
             * @param index The index of the element to return.
             * @return The xUint64 at the given index.
             */
            @Override
            public long getXUint64(int index) {
                return xUint64_.getLong(index);
            }
        }
    }
}
