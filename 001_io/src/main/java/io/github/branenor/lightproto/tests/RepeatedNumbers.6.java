package io.github.branenor.lightproto.tests;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Holds the descriptor and the reflection accessor table for the RepeatedPacked message, together
 * with its message and builder types.
 */
public final class RepeatedNumbers extends GeneratedFile {
    private static final Descriptors.Descriptor internal_static_io_github_branenor_lightproto_tests_RepeatedPacked_descriptor;
    private static final GeneratedMessage.FieldAccessorTable internal_static_io_github_branenor_lightproto_tests_RepeatedPacked_fieldAccessorTable;

    /**
     * Message with fourteen repeated numeric fields, each sized as packed: one tag, one length
     * prefix, then the element payload with no per-element tags.
     */
    public static final class RepeatedPacked extends GeneratedMessage implements RepeatedPackedOrBuilder {

        /**
         * Every list starts as the shared empty list, so a message built with no fields set holds
         * empty lists rather than null.
         */
        private Internal.IntList enum1_ = emptyIntList();
        private int enum1MemoizedSerializedSize;

        private Internal.LongList xInt64_ = emptyLongList();

        /**
         * Each of these memoized sizes holds the payload byte count of one packed field from the
         * last size computation, the value used as that field's length prefix.
         */
        private int xInt64MemoizedSerializedSize = -1;
        private Internal.IntList xUint32_ = emptyIntList();

        private int xUint32MemoizedSerializedSize = -1;
        private Internal.LongList xUint64_ = emptyLongList();

        private int xUint64MemoizedSerializedSize = -1;
        private Internal.IntList xSint32_ = emptyIntList();

        private int xSint32MemoizedSerializedSize = -1;
        private Internal.LongList xSint64_ = emptyLongList();

        private int xSint64MemoizedSerializedSize = -1;
        private Internal.IntList xFixed32_ = emptyIntList();

        private int xFixed32MemoizedSerializedSize = -1;
        private Internal.LongList xFixed64_ = emptyLongList();

        private int xFixed64MemoizedSerializedSize = -1;
        private Internal.IntList xSfixed32_ = emptyIntList();

        private int xSfixed32MemoizedSerializedSize = -1;
        private Internal.LongList xSfixed64_ = emptyLongList();

        private int xSfixed64MemoizedSerializedSize = -1;
        private Internal.FloatList xFloat_ = emptyFloatList();

        private int xFloatMemoizedSerializedSize = -1;
        private Internal.DoubleList xDouble_ = emptyDoubleList();

        private int xDoubleMemoizedSerializedSize = -1;
        private Internal.BooleanList xBool_ = emptyBooleanList();

        private int xBoolMemoizedSerializedSize = -1;
        private Internal.IntList xInt32_ = emptyIntList();

        private int xInt32MemoizedSerializedSize = -1;
        private static final RepeatedPacked DEFAULT_INSTANCE;
        private static final Parser<RepeatedPacked> PARSER;

        /**
         * Result is cached in memoizedSize, with -1 meaning not yet computed, so any change after
         * the first call is not reflected.
         */
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            int dataSize = 0;
            // Enum values are sized as varints, so a negative value takes ten bytes because it is
            // sign-extended to 64 bits.
            for (int i = 0; i < enum1_.size(); i++) {
                dataSize += CodedOutputStream
                    .computeEnumSizeNoTag(enum1_.getInt(i));
            }
            // An empty list adds no bytes at all: no tag and no zero length prefix.
            size += dataSize;
            if (!getEnum1List().isEmpty()) {
                // The tag is counted as one byte, which holds only for field numbers up to 15.
                size += 1;
                // The length prefix is a varint of the payload size, e.g. a 20-byte payload takes
                // 1 byte and a 200-byte payload takes 2.
                size += CodedOutputStream
                    .computeUInt32SizeNoTag(dataSize);
            }
            enum1MemoizedSerializedSize = dataSize;
            int dataSize_1 = 0;
            for (int i = 0; i < xInt64_.size(); i++) {
                dataSize_1 += CodedOutputStream
                    .computeInt64SizeNoTag(xInt64_.getLong(i));
            }
            size += dataSize_1;
            if (!getXInt64List().isEmpty()) {
                size += 1;
                // Payload sizes are never negative, so sizing the prefix as int32 gives the same
                // count as uint32.
                size += CodedOutputStream
                    .computeInt32SizeNoTag(dataSize_1);
            }
            xInt64MemoizedSerializedSize = dataSize_1;
            int dataSize_2 = 0;
            for (int i = 0; i < xUint32_.size(); i++) {
                dataSize_2 += CodedOutputStream
                    .computeUInt32SizeNoTag(xUint32_.getInt(i));
            }
            size += dataSize_2;
            if (!getXUint32List().isEmpty()) {
                size += 1;
                size += CodedOutputStream
                    .computeInt32SizeNoTag(dataSize_2);
            }
            xUint32MemoizedSerializedSize = dataSize_2;
            int dataSize_3 = 0;
            for (int i = 0; i < xUint64_.size(); i++) {
                dataSize_3 += CodedOutputStream
                    .computeUInt64SizeNoTag(xUint64_.getLong(i));
            }
            size += dataSize_3;
            if (!getXUint64List().isEmpty()) {
                size += 1;
                size += CodedOutputStream
                    .computeInt32SizeNoTag(dataSize_3);
            }
            xUint64MemoizedSerializedSize = dataSize_3;
            int dataSize_4 = 0;
            for (int i = 0; i < xSint32_.size(); i++) {
                // Zigzag encoding keeps small negative values short, e.g. -1 maps to 1 and 1 maps
                // to 2, so [-1, 1] has a 2-byte payload and a 4-byte field.
                dataSize_4 += CodedOutputStream
                    .computeSInt32SizeNoTag(xSint32_.getInt(i));
            }
            size += dataSize_4;
            if (!getXSint32List().isEmpty()) {
                size += 1;
                size += CodedOutputStream
                    .computeInt32SizeNoTag(dataSize_4);
            }
            xSint32MemoizedSerializedSize = dataSize_4;
            int dataSize_5 = 0;
            for (int i = 0; i < xSint64_.size(); i++) {
                dataSize_5 += CodedOutputStream
                    .computeSInt64SizeNoTag(xSint64_.getLong(i));
            }
            size += dataSize_5;
            if (!getXSint64List().isEmpty()) {
                size += 1;
                size += CodedOutputStream
                    .computeInt32SizeNoTag(dataSize_5);
            }
            xSint64MemoizedSerializedSize = dataSize_5;
            int dataSize_6 = 0;
            // Fixed-width elements need no per-element sizing: 4 bytes each, e.g. 3 values give a
            // 12-byte payload and a 14-byte field.
            dataSize_6 = 4 * getXFixed32List().size();
            size += dataSize_6;
            if (!getXFixed32List().isEmpty()) {
                size += 1;
                size += CodedOutputStream
                    .computeInt32SizeNoTag(dataSize_6);
            }
            xFixed32MemoizedSerializedSize = dataSize_6;
            int dataSize_7 = 0;
            // 8 bytes each, e.g. 20 values give a 160-byte payload, and since 160 needs a 2-byte
            // prefix the field takes 163 bytes.
            dataSize_7 = 8 * getXFixed64List().size();
            size += dataSize_7;
            if (!getXFixed64List().isEmpty()) {
                size += 1;
                size += CodedOutputStream
                    .computeInt32SizeNoTag(dataSize_7);
            }
            xFixed64MemoizedSerializedSize = dataSize_7;
            int dataSize_8 = 0;
            dataSize_8 = 4 * getXSfixed32List().size();
            size += dataSize_8;
            if (!getXSfixed32List().isEmpty()) {
                size += 1;
                size += CodedOutputStream
                    .computeInt32SizeNoTag(dataSize_8);
            }
            xSfixed32MemoizedSerializedSize = dataSize_8;
            int dataSize_9 = 0;
            dataSize_9 = 8 * getXSfixed64List().size();
            size += dataSize_9;
            if (!getXSfixed64List().isEmpty()) {
                size += 1;
                size += CodedOutputStream
                    .computeInt32SizeNoTag(dataSize_9);
            }
            xSfixed64MemoizedSerializedSize = dataSize_9;
            int dataSize_10 = 0;
            dataSize_10 = 4 * getXFloatList().size();
            size += dataSize_10;
            if (!getXFloatList().isEmpty()) {
                size += 1;
                size += CodedOutputStream
                    .computeInt32SizeNoTag(dataSize_10);
            }
            xFloatMemoizedSerializedSize = dataSize_10;
            int dataSize_11 = 0;
            dataSize_11 = 8 * getXDoubleList().size();
            size += dataSize_11;
            if (!getXDoubleList().isEmpty()) {
                size += 1;
                size += CodedOutputStream
                    .computeInt32SizeNoTag(dataSize_11);
            }
            xDoubleMemoizedSerializedSize = dataSize_11;
            int dataSize_12 = 0;
            // Each bool is one byte on the wire.
            dataSize_12 = 1 * getXBoolList().size();
            size += dataSize_12;
            if (!getXBoolList().isEmpty()) {
                size += 1;
                size += CodedOutputStream
                    .computeInt32SizeNoTag(dataSize_12);
            }
            xBoolMemoizedSerializedSize = dataSize_12;
            int dataSize_13 = 0;
            // Plain int32 varints also sign-extend, e.g. [1, -1] is 1 + 10 = 11 payload bytes and
            // 13 bytes with tag and prefix.
            for (int i = 0; i < xInt32_.size(); i++) {
                dataSize_13 += CodedOutputStream
                    .computeInt32SizeNoTag(xInt32_.getInt(i));
            }
            size += dataSize_13;
            if (!getXInt32List().isEmpty()) {
                size += 1;
                size += CodedOutputStream
                    .computeInt32SizeNoTag(dataSize_13);
            }
            xInt32MemoizedSerializedSize = dataSize_13;
            // Unknown fields kept from parsing are counted last, so they are re-emitted on output.
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Two messages are equal only if every list matches element by element, in order, and
         * their unknown fields match too.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof RepeatedPacked)) {
                // Any other type is left to the superclass comparison rather than being rejected
                // here.
                return super.equals(obj);
            }
            RepeatedPacked other =
                (RepeatedPacked) obj;

            if (!((Object) enum1_).equals(other.enum1_)) return false;
            if (!getXInt64List()
                .equals(other.getXInt64List())) return false;
            if (!getXUint32List()
                .equals(other.getXUint32List())) return false;
            if (!getXUint64List()
                .equals(other.getXUint64List())) return false;
            if (!getXSint32List()
                .equals(other.getXSint32List())) return false;
            if (!getXSint64List()
                .equals(other.getXSint64List())) return false;
            if (!getXFixed32List()
                .equals(other.getXFixed32List())) return false;
            if (!getXFixed64List()
                .equals(other.getXFixed64List())) return false;
            if (!getXSfixed32List()
                .equals(other.getXSfixed32List())) return false;
            if (!getXSfixed64List()
                .equals(other.getXSfixed64List())) return false;
            if (!getXFloatList()
                .equals(other.getXFloatList())) return false;
            if (!getXDoubleList()
                .equals(other.getXDoubleList())) return false;
            if (!getXBoolList()
                .equals(other.getXBoolList())) return false;
            if (!getXInt32List()
                .equals(other.getXInt32List())) return false;
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        /**
         * The hash is cached in memoizedHashCode with 0 meaning not computed, so a hash that
         * happens to come out as 0 is recomputed on every call.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + ((Object) getDescriptor()).hashCode();
            // Empty lists are skipped, which matches equals treating any two empty lists as equal.
            if (getEnum1Count() > 0) {
                // The field number is mixed in before the list hash, so identical contents in two
                // different fields hash differently.
                hash = (37 * hash) + 1;
                hash = (53 * hash) + ((Object) enum1_).hashCode();
            }
            if (getXInt64Count() > 0) {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + getXInt64List().hashCode();
            }
            if (getXUint32Count() > 0) {
                hash = (37 * hash) + 3;
                hash = (53 * hash) + getXUint32List().hashCode();
            }
            if (getXUint64Count() > 0) {
                hash = (37 * hash) + 4;
                hash = (53 * hash) + getXUint64List().hashCode();
            }
            if (getXSint32Count() > 0) {
                hash = (37 * hash) + 5;
                hash = (53 * hash) + getXSint32List().hashCode();
            }
            if (getXSint64Count() > 0) {
                hash = (37 * hash) + 6;
                hash = (53 * hash) + getXSint64List().hashCode();
            }
            if (getXFixed32Count() > 0) {
                hash = (37 * hash) + 7;
                hash = (53 * hash) + getXFixed32List().hashCode();
            }
            if (getXFixed64Count() > 0) {
                hash = (37 * hash) + 8;
                hash = (53 * hash) + getXFixed64List().hashCode();
            }
            if (getXSfixed32Count() > 0) {
                hash = (37 * hash) + 9;
                hash = (53 * hash) + getXSfixed32List().hashCode();
            }
            if (getXSfixed64Count() > 0) {
                hash = (37 * hash) + 10;
                hash = (53 * hash) + getXSfixed64List().hashCode();
            }
            if (getXFloatCount() > 0) {
                hash = (37 * hash) + 11;
                hash = (53 * hash) + getXFloatList().hashCode();
            }
            if (getXDoubleCount() > 0) {
                hash = (37 * hash) + 12;
                hash = (53 * hash) + getXDoubleList().hashCode();
            }
            if (getXBoolCount() > 0) {
                hash = (37 * hash) + 13;
                hash = (53 * hash) + getXBoolList().hashCode();
            }
            if (getXInt32Count() > 0) {
                hash = (37 * hash) + 14;
                hash = (53 * hash) + getXInt32List().hashCode();
            }
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * These overloads only pick the input form, and all of them go through the shared PARSER.
         */
        public static RepeatedPacked parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static RepeatedPacked parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static RepeatedPacked parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static RepeatedPacked parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static RepeatedPacked parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static RepeatedPacked parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        /**
         * Stream input goes through parseWithIOException, so read failures surface as IOException
         * instead of only InvalidProtocolBufferException.
         */
        public static RepeatedPacked parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }
        public static RepeatedPacked parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }



        /**
         * Delimited form first reads a varint length and then parses exactly that many bytes,
         * which allows several messages to follow one another on the same stream.
         */
        public static RepeatedPacked parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }

        public static RepeatedPacked parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static RepeatedPacked parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }
        public static RepeatedPacked parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public RepeatedPacked.Builder newBuilderForType() { return newBuilder(); }
        public static RepeatedPacked.Builder newBuilder() {
            // The default instance's toBuilder returns a fresh empty builder, so every call gets
            // an independent builder.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static RepeatedPacked.Builder newBuilder(RepeatedPacked prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public RepeatedPacked.Builder toBuilder() {
            // The default instance has nothing to copy, so the merge is skipped for it.
            return this == DEFAULT_INSTANCE ? new RepeatedPacked.Builder() : new RepeatedPacked.Builder().mergeFrom(this);
        }

        /**
         * The builder is tied to a parent so that changes can be reported to an enclosing builder.
         */
        @Override
        protected RepeatedPacked.Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
            RepeatedPacked.Builder builder = new RepeatedPacked.Builder(parent);
            return builder;
        }










        /**
         * Mutable counterpart of RepeatedPacked, and bitField0_ marks which lists have been
         * written since construction or the last clear.
         */
        public static final class Builder extends GeneratedMessage.Builder<RepeatedPacked.Builder> implements
                RepeatedPackedOrBuilder {


            private Internal.IntList enum1_ = emptyIntList();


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
             * Bits 0x1 through 0x2000 map to enum1_ through xInt32_ in declaration order.
             */
            private int bitField0_;

            public static final Descriptors.Descriptor
            getDescriptor() {
                return RepeatedNumbers.internal_static_io_github_branenor_lightproto_tests_RepeatedPacked_descriptor;
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
                // Accessors are set up lazily on first reflective use, not when the class loads.
                return RepeatedNumbers.internal_static_io_github_branenor_lightproto_tests_RepeatedPacked_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                RepeatedPacked.class, RepeatedPacked.Builder.class);
            }

            // Construct using io.github.branenor.lightproto.tests.RepeatedNumbers.RepeatedPacked.newBuilder()
            private Builder() {

            }

            private Builder(
                    AbstractMessage.BuilderParent parent) {
                super(parent);

            }

            @Override
            public RepeatedPacked.Builder clear() {
                // Parent state is cleared first, and then every list goes back to the shared empty
                // list.
                super.clear();
                // With no bits set, buildPartial skips copying lists and the result keeps its
                // empty defaults.
                bitField0_ = 0;
                enum1_ = emptyIntList();
                xInt64_ = emptyLongList();
                xUint32_ = emptyIntList();
                xUint64_ = emptyLongList();
                xSint32_ = emptyIntList();
                xSint64_ = emptyLongList();
                xFixed32_ = emptyIntList();
                xFixed64_ = emptyLongList();
                xSfixed32_ = emptyIntList();
                xSfixed64_ = emptyLongList();
                xFloat_ = emptyFloatList();
                xDouble_ = emptyDoubleList();
                xBool_ = emptyBooleanList();
                xInt32_ = emptyIntList();
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return RepeatedNumbers.internal_static_io_github_branenor_lightproto_tests_RepeatedPacked_descriptor;
            }

            @Override
            public RepeatedPacked getDefaultInstanceForType() {
                return RepeatedPacked.getDefaultInstance();
            }

            @Override
            public RepeatedPacked build() {
                // Fails with an uninitialized-message exception instead of returning a message
                // that does not pass isInitialized.
                RepeatedPacked result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public RepeatedPacked buildPartial() {
                RepeatedPacked result = new RepeatedPacked(this);
                // If no bit is set there is nothing to copy, so the result keeps the lists from
                // its constructor.
                if (bitField0_ != 0) { buildPartial0(result); }
                onBuilt();
                return result;
            }

            /**
             * Only lists whose bit is set are handed to the result, and any other list in the
             * result keeps its initial value.
             */
            private void buildPartial0(RepeatedPacked result) {
                int from_bitField0_ = bitField0_;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    // The list is shared with the message and not copied, so it is frozen first so
                    // that later writes through this builder cannot change a built message.
                    enum1_.makeImmutable();
                    result.enum1_ = enum1_;
                }
                if (((from_bitField0_ & 0x00000002) != 0)) {
                    xInt64_.makeImmutable();
                    result.xInt64_ = xInt64_;
                }
                if (((from_bitField0_ & 0x00000004) != 0)) {
                    xUint32_.makeImmutable();
                    result.xUint32_ = xUint32_;
                }
                if (((from_bitField0_ & 0x00000008) != 0)) {
                    xUint64_.makeImmutable();
                    result.xUint64_ = xUint64_;
                }
                if (((from_bitField0_ & 0x00000010) != 0)) {
                    xSint32_.makeImmutable();
                    result.xSint32_ = xSint32_;
                }
                if (((from_bitField0_ & 0x00000020) != 0)) {
                    xSint64_.makeImmutable();
                    result.xSint64_ = xSint64_;
                }
                if (((from_bitField0_ & 0x00000040) != 0)) {
                    xFixed32_.makeImmutable();
                    result.xFixed32_ = xFixed32_;
                }
                if (((from_bitField0_ & 0x00000080) != 0)) {
                    xFixed64_.makeImmutable();
                    result.xFixed64_ = xFixed64_;
                }
                if (((from_bitField0_ & 0x00000100) != 0)) {
                    xSfixed32_.makeImmutable();
                    result.xSfixed32_ = xSfixed32_;
                }
                if (((from_bitField0_ & 0x00000200) != 0)) {
                    xSfixed64_.makeImmutable();
                    result.xSfixed64_ = xSfixed64_;
                }
                if (((from_bitField0_ & 0x00000400) != 0)) {
                    xFloat_.makeImmutable();
                    result.xFloat_ = xFloat_;
                }
                if (((from_bitField0_ & 0x00000800) != 0)) {
                    xDouble_.makeImmutable();
                    result.xDouble_ = xDouble_;
                }
                if (((from_bitField0_ & 0x00001000) != 0)) {
                    xBool_.makeImmutable();
                    result.xBool_ = xBool_;
                }
                if (((from_bitField0_ & 0x00002000) != 0)) {
                    xInt32_.makeImmutable();
                    result.xInt32_ = xInt32_;
                }
            }




        }

    }
}
