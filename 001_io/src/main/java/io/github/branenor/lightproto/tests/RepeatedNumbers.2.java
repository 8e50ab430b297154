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
import com.google.protobuf.Message;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class RepeatedNumbers extends GeneratedFile {
  public static final class Repeated extends
      GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:io.github.branenor.lightproto.tests.Repeated)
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
    private Internal.IntList enum1_ = emptyIntList();
    private static final Repeated DEFAULT_INSTANCE;
    private static final Parser<Repeated> PARSER;

    @Override
    public int getSerializedSize() {
      // memoizedSize holds -1 until the first call and the cached total afterwards, so the size is
      // computed once per message. This is sound only because a built message's lists are made
      // immutable in buildPartial0.
      int size = memoizedSize;
      if (size != -1) return size;

      // Every repeated field here is counted unpacked: each element pays its own one-byte tag plus
      // its value. An empty list adds nothing.
      size = 0;
      { int dataSize = 0;
        // Negative int32 values are sign-extended to 64 bits, so each costs 10 bytes. For example,
        // [1, -1] gives 1 + 10 data bytes plus 2 tag bytes, 13 in all.
        for (int i = 0; i < xInt32_.size(); i++) {
          dataSize += CodedOutputStream
            .computeInt32SizeNoTag(xInt32_.getInt(i));
        }
        size += dataSize;
        size += 1 * getXInt32List().size();
      }
      { int dataSize = 0;
        for (int i = 0; i < xInt64_.size(); i++) {
          dataSize += CodedOutputStream
            .computeInt64SizeNoTag(xInt64_.getLong(i));
        }
        size += dataSize;
        size += 1 * getXInt64List().size();
      }
      { int dataSize = 0;
        for (int i = 0; i < xUint32_.size(); i++) {
          dataSize += CodedOutputStream
            .computeUInt32SizeNoTag(xUint32_.getInt(i));
        }
        size += dataSize;
        size += 1 * getXUint32List().size();
      }
      { int dataSize = 0;
        for (int i = 0; i < xUint64_.size(); i++) {
          dataSize += CodedOutputStream
            .computeUInt64SizeNoTag(xUint64_.getLong(i));
        }
        size += dataSize;
        size += 1 * getXUint64List().size();
      }
      { int dataSize = 0;
        // sint32 uses zigzag encoding, so small negative values stay short. For example, -1
        // encodes as 1 and takes a single byte.
        for (int i = 0; i < xSint32_.size(); i++) {
          dataSize += CodedOutputStream
            .computeSInt32SizeNoTag(xSint32_.getInt(i));
        }
        size += dataSize;
        size += 1 * getXSint32List().size();
      }
      { int dataSize = 0;
        for (int i = 0; i < xSint64_.size(); i++) {
          dataSize += CodedOutputStream
            .computeSInt64SizeNoTag(xSint64_.getLong(i));
        }
        size += dataSize;
        size += 1 * getXSint64List().size();
      }
      { int dataSize = 0;
        // Fixed-width types need no per-element loop. The data size is always 4 (or 8) bytes times
        // the count. For example, 3 fixed32 values give 12 + 3 = 15 bytes.
        dataSize = 4 * getXFixed32List().size();
        size += dataSize;
        size += 1 * getXFixed32List().size();
      }
      { int dataSize = 0;
        dataSize = 8 * getXFixed64List().size();
        size += dataSize;
        size += 1 * getXFixed64List().size();
      }
      { int dataSize = 0;
        dataSize = 4 * getXSfixed32List().size();
        size += dataSize;
        size += 1 * getXSfixed32List().size();
      }
      { int dataSize = 0;
        dataSize = 8 * getXSfixed64List().size();
        size += dataSize;
        size += 1 * getXSfixed64List().size();
      }
      { int dataSize = 0;
        dataSize = 4 * getXFloatList().size();
        size += dataSize;
        size += 1 * getXFloatList().size();
      }
      { int dataSize = 0;
        dataSize = 8 * getXDoubleList().size();
        size += dataSize;
        size += 1 * getXDoubleList().size();
      }
      { int dataSize = 0;
        // Each bool is encoded as a one-byte varint, so the payload is exactly one byte per
        // element.
        dataSize = 1 * getXBoolList().size();
        size += dataSize;
        size += 1 * getXBoolList().size();
      }
      { int dataSize = 0;
        // Enum values are sized as int32 varints, so an unrecognised negative number kept in the
        // list also costs 10 bytes.
        for (int i = 0; i < enum1_.size(); i++) {
          dataSize += CodedOutputStream
            .computeEnumSizeNoTag(enum1_.getInt(i));
        }
        size += dataSize;
        size += 1 * enum1_.size();
      }
      // Unknown fields kept from parsing are written back out, so they count toward the total.
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      // Comparison is field by field, so two messages equal each other only if every list matches
      // element for element and in order, including unknown fields.
      if (obj == this) {
       return true;
      }
      // A non-Repeated argument falls back to the generic descriptor-based comparison.
      if (!(obj instanceof Repeated)) {
        return super.equals(obj);
      }
      Repeated other = (Repeated) obj;

      if (!getXInt32List()
          .equals(other.getXInt32List())) return false;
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
      // Enum lists are compared as raw numbers, which keeps unrecognised values significant.
      if (!enum1_.equals(other.enum1_)) return false;
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // A cached value of 0 means "not yet computed". A message whose hash happens to be 0 is
      // recomputed on every call, which is harmless apart from the extra cost.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Each non-empty field mixes in its field number before its contents, so equal lists in
      // different fields hash differently. Empty lists are skipped, which keeps hashing consistent
      // with equals.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (getXInt32Count() > 0) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getXInt32List().hashCode();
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
      if (getEnum1Count() > 0) {
        hash = (37 * hash) + 14;
        hash = (53 * hash) + enum1_.hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static Repeated parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Repeated parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Repeated parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Repeated parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Repeated parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Repeated parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Repeated parseFrom(InputStream input)
        throws IOException {
      // This wrapper unwraps InvalidProtocolBufferException so callers see the stream's
      // IOException.
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static Repeated parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and parses only that many bytes, so several messages can
     * be read one after another from the same stream.
     */
    public static Repeated parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static Repeated parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static Repeated parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static Repeated parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @java.lang.Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Repeated prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @java.lang.Override
    public Builder toBuilder() {
      // The default instance has nothing to copy, so it skips the merge.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @java.lang.Override
    protected Builder newBuilderForType(
        AbstractMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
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
      private Internal.IntList enum1_ = emptyIntList();
      /**
       * Bits 0x1 through 0x2000 mark which of the 14 lists, in declaration order, the builder has
       * set. Only marked lists are moved into the built message.
       */
      private int bitField0_;

      public static final Descriptors.Descriptor
          getDescriptor() {
        return internal_static_io_github_branenor_lightproto_tests_Repeated_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return internal_static_io_github_branenor_lightproto_tests_Repeated_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Repeated.class, Builder.class);
      }

      private Builder() {
      }

      private Builder(
          AbstractMessage.BuilderParent parent) {
        super(parent);
      }

      @java.lang.Override
      public Builder clear() {
        super.clear();
        // Resetting the bits as well as the lists means a later buildPartial skips buildPartial0
        // entirely.
        bitField0_ = 0;
        xInt32_ = emptyIntList();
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
        enum1_ = emptyIntList();
        return this;
      }

      @java.lang.Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return internal_static_io_github_branenor_lightproto_tests_Repeated_descriptor;
      }

      @java.lang.Override
      public Repeated getDefaultInstanceForType() {
        return Repeated.getDefaultInstance();
      }

      @java.lang.Override
      public Repeated build() {
        Repeated result = buildPartial();
        // Repeated scalar fields have no required parts, so this check is the standard contract
        // rather than a field-specific rule.
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @java.lang.Override
      public Repeated buildPartial() {
        Repeated result = new Repeated(this);
        // When no bit is set, the result keeps whatever lists its constructor gave it, and the
        // builder's lists are left untouched.
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      /**
       * Each marked list is frozen and then shared with the result, not copied. After this the
       * builder's reference points at an immutable list, so it must not be written to in place.
       */
      private void buildPartial0(Repeated result) {
        int from_bitField0_ = bitField0_;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          // Freezing before sharing keeps the built message immutable, which the memoized size and
          // hash rely on.
          xInt32_.makeImmutable();
          result.xInt32_ = xInt32_;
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
          enum1_.makeImmutable();
          result.enum1_ = enum1_;
        }
      }

      @java.lang.Override
      public Builder mergeFrom(Message other) {
        // A Repeated is merged through the typed overload. Any other Message goes through the
        // reflective path, which matches fields by descriptor.
        if (other instanceof Repeated) {
          return mergeFrom((Repeated)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
    }
  }
  private static final Descriptors.Descriptor
    internal_static_io_github_branenor_lightproto_tests_Repeated_descriptor;
  private static final
    GeneratedMessage.FieldAccessorTable
      internal_static_io_github_branenor_lightproto_tests_Repeated_fieldAccessorTable;
}
