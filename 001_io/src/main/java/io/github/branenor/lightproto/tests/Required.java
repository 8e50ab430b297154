package io.github.branenor.lightproto.tests;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * This outer class holds the three message types and the file descriptor they share.
 */
public final class Required extends GeneratedFile {
static {
  // This throws during class initialisation if the protobuf runtime on the classpath cannot run
  // this code, so a mismatch shows up when the class first loads rather than mid-parse.
  RuntimeVersion.validateProtobufGencodeVersion(
    RuntimeVersion.RuntimeDomain.PUBLIC,
    /* major= */ 4,
    /* minor= */ 34,
    /* patch= */ 0,
    /* suffix= */ "",
    "Required");
}
/**
 * Only static members are used, so no instances are created.
 */
private Required() {}
/**
 * This file declares no extensions, so there is nothing to register. The ext_ fields of RExt are
 * ordinary fields 4 to 7, not extensions.
 */
public static void registerAllExtensions(
    ExtensionRegistryLite registry) {
}

public static void registerAllExtensions(
    ExtensionRegistry registry) {
  // The cast picks the ExtensionRegistryLite overload. Without it the call would resolve to this
  // same method and recurse forever.
  registerAllExtensions(
      (ExtensionRegistryLite) registry);
}
/**
 * Protobuf type {@code io.github.branenor.lightproto.tests.R}
 */
public static final class R extends
  GeneratedMessage implements
  // @@protoc_insertion_point(message_implements:io.github.branenor.lightproto.tests.R)
  ROrBuilder {
private static final long serialVersionUID = 0L;
  static {
    // This check repeats for each message class, so loading R directly is covered as well.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 0,
      /* suffix= */ "",
      "R");
  }
  // Use R.newBuilder() to construct.
  private R(GeneratedMessage.Builder<?> builder) {
    super(builder);
  }
  /**
   * This builds the default instance. c holds 5 with hasC false, so getC reports 5 before anything
   * is set.
   */
  private R() {
    c_ = 5;
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    return Required.internal_static_io_github_branenor_lightproto_tests_R_descriptor;
  }

  @Override
  public Descriptors.Descriptor getDescriptorForType() {
    return Required.internal_static_io_github_branenor_lightproto_tests_R_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // The accessor table binds its reflective accessors to R and R.Builder on first use, which is
    // also what ensureFieldAccessorsInitialized returns.
    return Required.internal_static_io_github_branenor_lightproto_tests_R_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            R.class, R.Builder.class);
  }

  /**
   * Each presence bit belongs to one field: 0x1 for a, 0x2 for b and 0x4 for c. In RExt the bits
   * continue with 0x8 for ext_d, 0x10 for ext_e, 0x20 for ext_f and 0x40 for ext_g. getters,
   * writeTo, equals, hashCode and buildPartial0 must all use the same mapping.
   */
  private int bitField0_;
  public static final int A_FIELD_NUMBER = 1;
  private int a_ = 0;
  /**
   * <code>required int32 a = 1;</code>
   * @return Whether the a field is set.
   */
  @Override
  public boolean hasA() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>required int32 a = 1;</code>
   * @return The a.
   */
  @Override
  public int getA() {
    return a_;
  }

  public static final int B_FIELD_NUMBER = 2;
  private int b_ = 0;
  /**
   * <code>optional int32 b = 2;</code>
   * @return Whether the b field is set.
   */
  @Override
  public boolean hasB() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <code>optional int32 b = 2;</code>
   * @return The b.
   */
  @Override
  public int getB() {
    return b_;
  }

  public static final int C_FIELD_NUMBER = 3;
  private int c_ = 5;
  /**
   * <code>optional int32 c = 3 [default = 5];</code>
   * @return Whether the c field is set.
   */
  @Override
  public boolean hasC() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  /**
   * <code>optional int32 c = 3 [default = 5];</code>
   * @return The c.
   */
  @Override
  public int getC() {
    return c_;
  }

  /**
   * The cached answer is -1 when not yet computed, 0 when false and 1 when true. Caching is sound
   * because a built message's fields do not change.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // a is required, so without it the message cannot be built with build() or serialised as
    // complete.
    if (!hasA()) {
      memoizedIsInitialized = 0;
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Only fields whose presence bit is set are written, so an unset c is not sent even though
    // getC returns 5. Fields go out in field-number order, with unknown fields last.
    if (((bitField0_ & 0x00000001) != 0)) {
      output.writeInt32(1, a_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      output.writeInt32(2, b_);
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      output.writeInt32(3, c_);
    }
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 marks the size as not yet computed. The size must agree byte for byte with what writeTo
    // emits.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // int32 is a varint with a 1-byte tag for these field numbers. a=1 costs 2 bytes and a=300
    // costs 3. A negative value is sign-extended to 10 bytes, so a=-1 costs 11.
    if (((bitField0_ & 0x00000001) != 0)) {
      size += CodedOutputStream.computeInt32Size(1, a_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      size += CodedOutputStream.computeInt32Size(2, b_);
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      size += CodedOutputStream.computeInt32Size(3, c_);
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // Any other type goes to the generic reflective comparison, which compares descriptors as well
    // as fields.
    if (!(obj instanceof R)) {
      return super.equals(obj);
    }
    R other = (R) obj;

    // Presence is compared before values, so an unset field and a field explicitly set to its
    // default are unequal. An R with c unset reads getC() == 5, yet it differs from one built with
    // setC(5).
    if (hasA() != other.hasA()) return false;
    if (hasA()) {
      if (getA()
          != other.getA()) return false;
    }
    if (hasB() != other.hasB()) return false;
    if (hasB()) {
      if (getB()
          != other.getB()) return false;
    }
    if (hasC() != other.hasC()) return false;
    if (hasC()) {
      if (getC()
          != other.getC()) return false;
    }
    // Unknown fields count towards equality, so two messages with the same known fields but
    // different unrecognised input are unequal.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Zero means not yet computed. A hash that really works out to 0 is recomputed on every call,
    // with the same result.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Mixing in the descriptor's hash makes R and NR with identical field values usually hash
    // differently. The int arithmetic wraps silently on overflow, which hashing tolerates.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasA()) {
      // The field number is mixed in before the value, so a=7 and b=7 contribute different
      // amounts.
      hash = (37 * hash) + A_FIELD_NUMBER;
      hash = (53 * hash) + getA();
    }
    if (hasB()) {
      hash = (37 * hash) + B_FIELD_NUMBER;
      hash = (53 * hash) + getB();
    }
    if (hasC()) {
      hash = (37 * hash) + C_FIELD_NUMBER;
      hash = (53 * hash) + getC();
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static R parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static R parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static R parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static R parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static R parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static R parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * The stream's IOExceptions surface as IOException rather than being wrapped.
   */
  public static R parseFrom(java.io.InputStream input)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static R parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * This reads a varint length prefix first and then only that many bytes, so several messages can
   * share one stream.
   */
  public static R parseDelimitedFrom(java.io.InputStream input)
      throws IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static R parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static R parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static R parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(R prototype) {
    // The prototype is merged into an empty builder, so only its present fields and unknown fields
    // carry over.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so it gets a plain new builder and skips the
    // merge.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * A builder created with a parent reports its changes to that parent through onChanged.
   */
  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code io.github.branenor.lightproto.tests.R}
   */
  public static final class Builder extends
      GeneratedMessage.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:io.github.branenor.lightproto.tests.R)
      ROrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return Required.internal_static_io_github_branenor_lightproto_tests_R_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return Required.internal_static_io_github_branenor_lightproto_tests_R_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              R.class, R.Builder.class);
    }

    // Construct using Required.R.newBuilder()
    private Builder() {

    }

    private Builder(
        BuilderParent parent) {
      super(parent);

    }
    @Override
    public Builder clear() {
      super.clear();
      // c resets to 5, not 0, so a cleared builder reads the same as the default instance.
      bitField0_ = 0;
      a_ = 0;
      b_ = 0;
      c_ = 5;
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return Required.internal_static_io_github_branenor_lightproto_tests_R_descriptor;
    }

    @Override
    public R getDefaultInstanceForType() {
      return R.getDefaultInstance();
    }

    @Override
    public R build() {
      // The check runs on the built result, so a missing a throws UninitializedMessageException
      // here. buildPartial skips the check.
      R result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public R buildPartial() {
      R result = new R(this);
      // When no bit is set, nothing is copied, and the result keeps its field initialisers: 0 for
      // a and b, 5 for c.
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    /**
     * Only fields marked present are copied, and their bits are ORed into a result that was just
     * created with no bits set. The result never sees a field the builder did not mark.
     */
    private void buildPartial0(R result) {
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.a_ = a_;
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.b_ = b_;
        to_bitField0_ |= 0x00000002;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.c_ = c_;
        to_bitField0_ |= 0x00000004;
      }
      result.bitField0_ |= to_bitField0_;
    }

    @Override
    public Builder mergeFrom(Message other) {
      // Messages of another class go through the generic reflective merge, which throws
      // IllegalArgumentException unless the descriptor is the same.
      if (other instanceof R) {
        return mergeFrom((R) other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(R other) {
      // The default instance has no fields set and no unknown fields, so merging it would change
      // nothing.
      if (other == R.getDefaultInstance()) return this;
      // Only fields present in other overwrite this builder. Fields absent there keep their
      // current values here.
      if (other.hasA()) {
        setA(other.getA());
      }
      if (other.hasB()) {
        setB(other.getB());
      }
      if (other.hasC()) {
        setC(other.getC());
      }
      // Unknown fields are merged as well, so data this type does not recognise survives a merge.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    /**
     * The builder's answer is not cached, because the builder's fields can still change.
     */
    @Override
    public final boolean isInitialized() {
      if (!hasA()) {
        return false;
      }
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // A null registry is rejected before any input is consumed.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of the input or of the current length limit, which ends
          // the loop normally.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 8 is (1 << 3) | 0: field 1 as a varint. Field 1 with any other wire type has
            // another tag, goes to the default branch, and leaves a unset.
            case 8: {
              // A repeated occurrence of the same field overwrites the earlier value, so the last
              // one on the wire wins.
              a_ = input.readInt32();
              bitField0_ |= 0x00000001;
              break;
            } // case 8
            // Tag 16 is (2 << 3) | 0; tag 24 below is (3 << 3) | 0.
            case 16: {
              b_ = input.readInt32();
              bitField0_ |= 0x00000002;
              break;
            } // case 16
            case 24: {
              c_ = input.readInt32();
              bitField0_ |= 0x00000004;
              break;
            } // case 24
            default: {
              // parseUnknownField keeps unrecognised fields so writeTo can emit them again. It
              // returns false only for an end-group tag, which ends this message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // If the protobuf exception was only carrying an IOException, this rethrows that
        // underlying IOException.
        throw e.unwrapIOException();
      } finally {
        // This runs even when parsing fails, so a parent builder is told about the fields already
        // merged before the error.
        onChanged();
      } // finally
      return this;
    }
    private int bitField0_;

    private int a_ ;
    /**
     * <code>required int32 a = 1;</code>
     * @return Whether the a field is set.
     */
    @Override
    public boolean hasA() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>required int32 a = 1;</code>
     * @return The a.
     */
    @Override
    public int getA() {
      return a_;
    }
    /**
     * <code>required int32 a = 1;</code>
     * @param value The a to set.
     * @return This builder for chaining.
     */
    public Builder setA(int value) {

      // Setting a value, even 0, marks the field present. That changes equality, hashing and what
      // writeTo emits.
      a_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>required int32 a = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearA() {
      // Both the bit and the value are reset, so getA returns 0 afterwards and build fails until a
      // is set again.
      bitField0_ = (bitField0_ & ~0x00000001);
      a_ = 0;
      onChanged();
      return this;
    }

    private int b_ ;
    /**
     * <code>optional int32 b = 2;</code>
     * @return Whether the b field is set.
     */
    @Override
    public boolean hasB() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional int32 b = 2;</code>
     * @return The b.
     */
    @Override
    public int getB() {
      return b_;
    }
    /**
     * <code>optional int32 b = 2;</code>
     * @param value The b to set.
     * @return This builder for chaining.
     */
    public Builder setB(int value) {

      b_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>optional int32 b = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearB() {
      bitField0_ = (bitField0_ & ~0x00000002);
      b_ = 0;
      onChanged();
      return this;
    }

    private int c_ = 5;
    /**
     * <code>optional int32 c = 3 [default = 5];</code>
     * @return Whether the c field is set.
     */
    @Override
    public boolean hasC() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional int32 c = 3 [default = 5];</code>
     * @return The c.
     */
    @Override
    public int getC() {
      return c_;
    }
    /**
     * <code>optional int32 c = 3 [default = 5];</code>
     * @param value The c to set.
     * @return This builder for chaining.
     */
    public Builder setC(int value) {

      c_ = value;
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>optional int32 c = 3 [default = 5];</code>
     * @return This builder for chaining.
     */
    public Builder clearC() {
      bitField0_ = (bitField0_ & ~0x00000004);
      // This resets to 5 to match the default instance.
      c_ = 5;
      onChanged();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:io.github.branenor.lightproto.tests.R)
  }

  // @@protoc_insertion_point(class_scope:io.github.branenor.lightproto.tests.R)
  private static final R DEFAULT_INSTANCE;
  static {
    // The default instance is created once. toBuilder and mergeFrom recognise it by identity.
    DEFAULT_INSTANCE = new R();
  }

  public static R getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<R>
      PARSER = new AbstractParser<R>() {
    @Override
    public R parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Parsing starts from a fresh builder, so c begins at 5 and a at 0, both with their presence
      // bits clear.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // Every failure path attaches whatever was read so far as the unfinished message, so
        // callers can inspect partial input.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        // A missing-field failure is reported as InvalidProtocolBufferException, keeping this
        // method to the exception type it declares.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        // Plain I/O failures are wrapped so this method throws only
        // InvalidProtocolBufferException.
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial does not check that a is present. A message without a is returned here, and
      // the required check is left to whoever calls this method.
      return builder.buildPartial();
    }
  };

  public static Parser<R> parser() {
    return PARSER;
  }

  @Override
  public Parser<R> getParserForType() {
    return PARSER;
  }

  @Override
  public R getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}

/**
 * Both R and R.Builder implement this interface, so read-only code can accept either.
 */
public interface ROrBuilder extends
    // @@protoc_insertion_point(interface_extends:io.github.branenor.lightproto.tests.R)
    com.google.protobuf.MessageOrBuilder {

  /**
   * <code>required int32 a = 1;</code>
   * @return Whether the a field is set.
   */
  boolean hasA();
  /**
   * <code>required int32 a = 1;</code>
   * @return The a.
   */
  int getA();

  /**
   * <code>optional int32 b = 2;</code>
   * @return Whether the b field is set.
   */
  boolean hasB();
  /**
   * <code>optional int32 b = 2;</code>
   * @return The b.
   */
  int getB();

  /**
   * <code>optional int32 c = 3 [default = 5];</code>
   * @return Whether the c field is set.
   */
  boolean hasC();
  /**
   * <code>optional int32 c = 3 [default = 5];</code>
   * @return The c.
   */
  int getC();
}
/**
 * <pre>
 * Regular message without required fields
 * </pre>
 *
 * Protobuf type {@code io.github.branenor.lightproto.tests.NR}
 */
public static final class NR extends
  GeneratedMessage implements
  // @@protoc_insertion_point(message_implements:io.github.branenor.lightproto.tests.NR)
  NROrBuilder {
private static final long serialVersionUID = 0L;
  static {
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 0,
      /* suffix= */ "",
      "NR");
  }
  // Use NR.newBuilder() to construct.
  private NR(GeneratedMessage.Builder<?> builder) {
    super(builder);
  }
  private NR() {
    c_ = 5;
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    return Required.internal_static_io_github_branenor_lightproto_tests_NR_descriptor;
  }

  @Override
  public Descriptors.Descriptor getDescriptorForType() {
    return Required.internal_static_io_github_branenor_lightproto_tests_NR_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return Required.internal_static_io_github_branenor_lightproto_tests_NR_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            NR.class, NR.Builder.class);
  }

  private int bitField0_;
  public static final int A_FIELD_NUMBER = 1;
  private int a_ = 0;
  /**
   * <code>optional int32 a = 1;</code>
   * @return Whether the a field is set.
   */
  @Override
  public boolean hasA() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>optional int32 a = 1;</code>
   * @return The a.
   */
  @Override
  public int getA() {
    return a_;
  }

  public static final int B_FIELD_NUMBER = 2;
  private int b_ = 0;
  /**
   * <code>optional int32 b = 2;</code>
   * @return Whether the b field is set.
   */
  @Override
  public boolean hasB() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <code>optional int32 b = 2;</code>
   * @return The b.
   */
  @Override
  public int getB() {
    return b_;
  }

  public static final int C_FIELD_NUMBER = 3;
  private int c_ = 5;
  /**
   * <code>optional int32 c = 3 [default = 5];</code>
   * @return Whether the c field is set.
   */
  @Override
  public boolean hasC() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  /**
   * <code>optional int32 c = 3 [default = 5];</code>
   * @return The c.
   */
  @Override
  public int getC() {
    return c_;
  }

  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // No field of NR is required, so the cache is set to true straight away.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    if (((bitField0_ & 0x00000001) != 0)) {
      output.writeInt32(1, a_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      output.writeInt32(2, b_);
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      output.writeInt32(3, c_);
    }
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) != 0)) {
      size += CodedOutputStream.computeInt32Size(1, a_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      size += CodedOutputStream.computeInt32Size(2, b_);
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      size += CodedOutputStream.computeInt32Size(3, c_);
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof NR)) {
      return super.equals(obj);
    }
    NR other = (NR) obj;

    if (hasA() != other.hasA()) return false;
    if (hasA()) {
      if (getA()
          != other.getA()) return false;
    }
    if (hasB() != other.hasB()) return false;
    if (hasB()) {
      if (getB()
          != other.getB()) return false;
    }
    if (hasC() != other.hasC()) return false;
    if (hasC()) {
      if (getC()
          != other.getC()) return false;
    }
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasA()) {
      hash = (37 * hash) + A_FIELD_NUMBER;
      hash = (53 * hash) + getA();
    }
    if (hasB()) {
      hash = (37 * hash) + B_FIELD_NUMBER;
      hash = (53 * hash) + getB();
    }
    if (hasC()) {
      hash = (37 * hash) + C_FIELD_NUMBER;
      hash = (53 * hash) + getC();
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static NR parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static NR parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static NR parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static NR parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static NR parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static NR parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static NR parseFrom(java.io.InputStream input)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static NR parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static NR parseDelimitedFrom(java.io.InputStream input)
      throws IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static NR parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static NR parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static NR parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(NR prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * <pre>
   * Regular message without required fields
   * </pre>
   *
   * Protobuf type {@code io.github.branenor.lightproto.tests.NR}
   */
  public static final class Builder extends
      GeneratedMessage.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:io.github.branenor.lightproto.tests.NR)
      NROrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return Required.internal_static_io_github_branenor_lightproto_tests_NR_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return Required.internal_static_io_github_branenor_lightproto_tests_NR_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              NR.class, NR.Builder.class);
    }

    // Construct using Required.NR.newBuilder()
    private Builder() {

    }

    private Builder(
        BuilderParent parent) {
      super(parent);

    }
    @Override
    public Builder clear() {
      super.clear();
      bitField0_ = 0;
      a_ = 0;
      b_ = 0;
      c_ = 5;
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return Required.internal_static_io_github_branenor_lightproto_tests_NR_descriptor;
    }

    @Override
    public NR getDefaultInstanceForType() {
      return NR.getDefaultInstance();
    }

    @Override
    public NR build() {
      NR result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public NR buildPartial() {
      NR result = new NR(this);
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    private void buildPartial0(NR result) {
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.a_ = a_;
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.b_ = b_;
        to_bitField0_ |= 0x00000002;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.c_ = c_;
        to_bitField0_ |= 0x00000004;
      }
      result.bitField0_ |= to_bitField0_;
    }

    @Override
    public Builder mergeFrom(Message other) {
      if (other instanceof NR) {
        return mergeFrom((NR) other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(NR other) {
      // The default instance has nothing set, so it is skipped by identity.
      if (other == NR.getDefaultInstance()) return this;
      if (other.hasA()) {
        setA(other.getA());
      }
      if (other.hasB()) {
        setB(other.getB());
      }
      if (other.hasC()) {
        setC(other.getC());
      }
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // NR has no required fields, so build never throws for missing fields.
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 8: {
              a_ = input.readInt32();
              bitField0_ |= 0x00000001;
              break;
            } // case 8
            case 16: {
              b_ = input.readInt32();
              bitField0_ |= 0x00000002;
              break;
            } // case 16
            case 24: {
              c_ = input.readInt32();
              bitField0_ |= 0x00000004;
              break;
            } // case 24
            default: {
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        throw e.unwrapIOException();
      } finally {
        onChanged();
      } // finally
      return this;
    }
    private int bitField0_;

    private int a_ ;
    /**
     * <code>optional int32 a = 1;</code>
     * @return Whether the a field is set.
     */
    @Override
    public boolean hasA() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional int32 a = 1;</code>
     * @return The a.
     */
    @Override
    public int getA() {
      return a_;
    }
    /**
     * <code>optional int32 a = 1;</code>
     * @param value The a to set.
     * @return This builder for chaining.
     */
    public Builder setA(int value) {

      a_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>optional int32 a = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearA() {
      bitField0_ = (bitField0_ & ~0x00000001);
      a_ = 0;
      onChanged();
      return this;
    }

    private int b_ ;
    /**
     * <code>optional int32 b = 2;</code>
     * @return Whether the b field is set.
     */
    @Override
    public boolean hasB() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional int32 b = 2;</code>
     * @return The b.
     */
    @Override
    public int getB() {
      return b_;
    }
    /**
     * <code>optional int32 b = 2;</code>
     * @param value The b to set.
     * @return This builder for chaining.
     */
    public Builder setB(int value) {

      b_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>optional int32 b = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearB() {
      bitField0_ = (bitField0_ & ~0x00000002);
      b_ = 0;
      onChanged();
      return this;
    }

    private int c_ = 5;
    /**
     * <code>optional int32 c = 3 [default = 5];</code>
     * @return Whether the c field is set.
     */
    @Override
    public boolean hasC() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional int32 c = 3 [default = 5];</code>
     * @return The c.
     */
    @Override
    public int getC() {
      return c_;
    }
    /**
     * <code>optional int32 c = 3 [default = 5];</code>
     * @param value The c to set.
     * @return This builder for chaining.
     */
    public Builder setC(int value) {

      c_ = value;
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>optional int32 c = 3 [default = 5];</code>
     * @return This builder for chaining.
     */
    public Builder clearC() {
      bitField0_ = (bitField0_ & ~0x00000004);
      c_ = 5;
      onChanged();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:io.github.branenor.lightproto.tests.NR)
  }

  // @@protoc_insertion_point(class_scope:io.github.branenor.lightproto.tests.NR)
  private static final NR DEFAULT_INSTANCE;
  static {
    // The default instance is created once and compared by identity in toBuilder and mergeFrom.
    DEFAULT_INSTANCE = new NR();
  }

  public static NR getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<NR>
      PARSER = new AbstractParser<NR>() {
    @Override
    public NR parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      return builder.buildPartial();
    }
  };

  public static Parser<NR> parser() {
    return PARSER;
  }

  @Override
  public Parser<NR> getParserForType() {
    return PARSER;
  }

  @Override
  public NR getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}

/**
 * Both NR and NR.Builder implement this interface.
 */
public interface NROrBuilder extends
    // @@protoc_insertion_point(interface_extends:io.github.branenor.lightproto.tests.NR)
    com.google.protobuf.MessageOrBuilder {

  /**
   * <code>optional int32 a = 1;</code>
   * @return Whether the a field is set.
   */
  boolean hasA();
  /**
   * <code>optional int32 a = 1;</code>
   * @return The a.
   */
  int getA();

  /**
   * <code>optional int32 b = 2;</code>
   * @return Whether the b field is set.
   */
  boolean hasB();
  /**
   * <code>optional int32 b = 2;</code>
   * @return The b.
   */
  int getB();

  /**
   * <code>optional int32 c = 3 [default = 5];</code>
   * @return Whether the c field is set.
   */
  boolean hasC();
  /**
   * <code>optional int32 c = 3 [default = 5];</code>
   * @return The c.
   */
  int getC();
}
/**
 * Protobuf type {@code io.github.branenor.lightproto.tests.RExt}
 */
public static final class RExt extends
  GeneratedMessage implements
  // @@protoc_insertion_point(message_implements:io.github.branenor.lightproto.tests.RExt)
  RExtOrBuilder {
private static final long serialVersionUID = 0L;
  static {
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 0,
      /* suffix= */ "",
      "RExt");
  }
  // Use RExt.newBuilder() to construct.
  private RExt(GeneratedMessage.Builder<?> builder) {
    super(builder);
  }
  /**
   * As in R, the default instance reads c=5 and ext_g as an empty string, with no presence bits
   * set.
   */
  private RExt() {
    c_ = 5;
    extG_ = "";
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    return Required.internal_static_io_github_branenor_lightproto_tests_RExt_descriptor;
  }

  @Override
  public Descriptors.Descriptor getDescriptorForType() {
    return Required.internal_static_io_github_branenor_lightproto_tests_RExt_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return Required.internal_static_io_github_branenor_lightproto_tests_RExt_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            RExt.class, RExt.Builder.class);
  }

  private int bitField0_;
  public static final int A_FIELD_NUMBER = 1;
  private int a_ = 0;
  /**
   * <code>required int32 a = 1;</code>
   * @return Whether the a field is set.
   */
  @Override
  public boolean hasA() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>required int32 a = 1;</code>
   * @return The a.
   */
  @Override
  public int getA() {
    return a_;
  }

  public static final int B_FIELD_NUMBER = 2;
  private int b_ = 0;
  /**
   * <code>optional int32 b = 2;</code>
   * @return Whether the b field is set.
   */
  @Override
  public boolean hasB() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <code>optional int32 b = 2;</code>
   * @return The b.
   */
  @Override
  public int getB() {
    return b_;
  }

  public static final int C_FIELD_NUMBER = 3;
  private int c_ = 5;
  /**
   * <code>optional int32 c = 3 [default = 5];</code>
   * @return Whether the c field is set.
   */
  @Override
  public boolean hasC() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  /**
   * <code>optional int32 c = 3 [default = 5];</code>
   * @return The c.
   */
  @Override
  public int getC() {
    return c_;
  }

  public static final int EXT_D_FIELD_NUMBER = 4;
  private int extD_ = 0;
  /**
   * <code>optional int32 ext_d = 4;</code>
   * @return Whether the extD field is set.
   */
  @Override
  public boolean hasExtD() {
    return ((bitField0_ & 0x00000008) != 0);
  }
  /**
   * <code>optional int32 ext_d = 4;</code>
   * @return The extD.
   */
  @Override
  public int getExtD() {
    return extD_;
  }

  public static final int EXT_E_FIELD_NUMBER = 5;
  private int extE_ = 0;
  /**
   * <code>optional fixed32 ext_e = 5;</code>
   * @return Whether the extE field is set.
   */
  @Override
  public boolean hasExtE() {
    return ((bitField0_ & 0x00000010) != 0);
  }
  /**
   * <code>optional fixed32 ext_e = 5;</code>
   * @return The extE.
   */
  @Override
  public int getExtE() {
    return extE_;
  }

  public static final int EXT_F_FIELD_NUMBER = 6;
  private long extF_ = 0L;
  /**
   * <code>optional fixed64 ext_f = 6;</code>
   * @return Whether the extF field is set.
   */
  @Override
  public boolean hasExtF() {
    return ((bitField0_ & 0x00000020) != 0);
  }
  /**
   * <code>optional fixed64 ext_f = 6;</code>
   * @return The extF.
   */
  @Override
  public long getExtF() {
    return extF_;
  }

  public static final int EXT_G_FIELD_NUMBER = 7;
  /**
   * The getters swap this field between its String and ByteString forms after the message is
   * built, so it is volatile to publish the new reference across threads. Both forms stand for the
   * same text, so a race only repeats the conversion.
   */
  @SuppressWarnings("serial")
  private volatile Object extG_ = "";
  /**
   * <code>optional string ext_g = 7;</code>
   * @return Whether the extG field is set.
   */
  @Override
  public boolean hasExtG() {
    return ((bitField0_ & 0x00000040) != 0);
  }
  /**
   * <code>optional string ext_g = 7;</code>
   * @return The extG.
   */
  @Override
  public String getExtG() {
    // Decoding is lazy. The decoded String replaces the stored bytes only when they are valid
    // UTF-8. With invalid input such as the single byte 0xFF, the returned String holds a
    // replacement character, but the field keeps 0xFF, so writeTo reproduces the received bytes.
    Object ref = extG_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        extG_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string ext_g = 7;</code>
   * @return The bytes for extG.
   */
  @Override
  public ByteString
      getExtGBytes() {
    // The encoded form is cached in place of the String, so later serialisation reuses it without
    // encoding again.
    Object ref = extG_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      extG_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    if (!hasA()) {
      memoizedIsInitialized = 0;
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    if (((bitField0_ & 0x00000001) != 0)) {
      output.writeInt32(1, a_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      output.writeInt32(2, b_);
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      output.writeInt32(3, c_);
    }
    if (((bitField0_ & 0x00000008) != 0)) {
      output.writeInt32(4, extD_);
    }
    if (((bitField0_ & 0x00000010) != 0)) {
      output.writeFixed32(5, extE_);
    }
    if (((bitField0_ & 0x00000020) != 0)) {
      output.writeFixed64(6, extF_);
    }
    if (((bitField0_ & 0x00000040) != 0)) {
      // writeString takes either stored form, String or ByteString.
      GeneratedMessage.writeString(output, 7, extG_);
    }
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) != 0)) {
      size += CodedOutputStream.computeInt32Size(1, a_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      size += CodedOutputStream.computeInt32Size(2, b_);
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      size += CodedOutputStream.computeInt32Size(3, c_);
    }
    if (((bitField0_ & 0x00000008) != 0)) {
      size += CodedOutputStream.computeInt32Size(4, extD_);
    }
    if (((bitField0_ & 0x00000010) != 0)) {
      // fixed32 always costs the 1-byte tag plus 4 bytes, 5 in total, whatever the value. fixed64
      // below costs 1 + 8 = 9.
      size += CodedOutputStream.computeFixed32Size(5, extE_);
    }
    if (((bitField0_ & 0x00000020) != 0)) {
      size += CodedOutputStream.computeFixed64Size(6, extF_);
    }
    if (((bitField0_ & 0x00000040) != 0)) {
      // The string size is 1 tag byte, plus a varint length, plus the UTF-8 bytes. "abc" gives 1 +
      // 1 + 3 = 5.
      size += GeneratedMessage.computeStringSize(7, extG_);
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof RExt)) {
      return super.equals(obj);
    }
    RExt other = (RExt) obj;

    if (hasA() != other.hasA()) return false;
    if (hasA()) {
      if (getA()
          != other.getA()) return false;
    }
    if (hasB() != other.hasB()) return false;
    if (hasB()) {
      if (getB()
          != other.getB()) return false;
    }
    if (hasC() != other.hasC()) return false;
    if (hasC()) {
      if (getC()
          != other.getC()) return false;
    }
    if (hasExtD() != other.hasExtD()) return false;
    if (hasExtD()) {
      if (getExtD()
          != other.getExtD()) return false;
    }
    if (hasExtE() != other.hasExtE()) return false;
    if (hasExtE()) {
      if (getExtE()
          != other.getExtE()) return false;
    }
    if (hasExtF() != other.hasExtF()) return false;
    if (hasExtF()) {
      if (getExtF()
          != other.getExtF()) return false;
    }
    if (hasExtG() != other.hasExtG()) return false;
    if (hasExtG()) {
      if (!getExtG()
          .equals(other.getExtG())) return false;
    }
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasA()) {
      hash = (37 * hash) + A_FIELD_NUMBER;
      hash = (53 * hash) + getA();
    }
    if (hasB()) {
      hash = (37 * hash) + B_FIELD_NUMBER;
      hash = (53 * hash) + getB();
    }
    if (hasC()) {
      hash = (37 * hash) + C_FIELD_NUMBER;
      hash = (53 * hash) + getC();
    }
    if (hasExtD()) {
      hash = (37 * hash) + EXT_D_FIELD_NUMBER;
      hash = (53 * hash) + getExtD();
    }
    if (hasExtE()) {
      hash = (37 * hash) + EXT_E_FIELD_NUMBER;
      hash = (53 * hash) + getExtE();
    }
    if (hasExtF()) {
      hash = (37 * hash) + EXT_F_FIELD_NUMBER;
      // hashLong folds the two 32-bit halves together, (int) (v ^ (v >>> 32)). For example, 1L <<
      // 32 hashes to 1.
      hash = (53 * hash) + Internal.hashLong(
          getExtF());
    }
    if (hasExtG()) {
      hash = (37 * hash) + EXT_G_FIELD_NUMBER;
      hash = (53 * hash) + getExtG().hashCode();
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static RExt parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static RExt parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static RExt parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static RExt parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static RExt parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static RExt parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static RExt parseFrom(java.io.InputStream input)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static RExt parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static RExt parseDelimitedFrom(java.io.InputStream input)
      throws IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static RExt parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static RExt parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static RExt parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(RExt prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code io.github.branenor.lightproto.tests.RExt}
   */
  public static final class Builder extends
      GeneratedMessage.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:io.github.branenor.lightproto.tests.RExt)
      RExtOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return Required.internal_static_io_github_branenor_lightproto_tests_RExt_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return Required.internal_static_io_github_branenor_lightproto_tests_RExt_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              RExt.class, RExt.Builder.class);
    }

    // Construct using Required.RExt.newBuilder()
    private Builder() {

    }

    private Builder(
        BuilderParent parent) {
      super(parent);

    }
    @Override
    public Builder clear() {
      super.clear();
      bitField0_ = 0;
      a_ = 0;
      b_ = 0;
      c_ = 5;
      // The extra fields reset to zero, with their bits cleared on the line above.
      extD_ = 0;
      extE_ = 0;
      extF_ = 0L;
      // ext_g resets to an empty string, matching the default instance.
      extG_ = "";
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return Required.internal_static_io_github_branenor_lightproto_tests_RExt_descriptor;
    }

    @Override
    public RExt getDefaultInstanceForType() {
      return RExt.getDefaultInstance();
    }

    @Override
    public RExt build() {
      RExt result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public RExt buildPartial() {
      RExt result = new RExt(this);
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    private void buildPartial0(RExt result) {
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.a_ = a_;
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.b_ = b_;
        to_bitField0_ |= 0x00000002;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.c_ = c_;
        to_bitField0_ |= 0x00000004;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        result.extD_ = extD_;
        to_bitField0_ |= 0x00000008;
      }
      if (((from_bitField0_ & 0x00000010) != 0)) {
        result.extE_ = extE_;
        to_bitField0_ |= 0x00000010;
      }
      if (((from_bitField0_ & 0x00000020) != 0)) {
        result.extF_ = extF_;
        to_bitField0_ |= 0x00000020;
      }
      if (((from_bitField0_ & 0x00000040) != 0)) {
        // The stored form, String or ByteString, is shared with the result rather than converted.
        result.extG_ = extG_;
        to_bitField0_ |= 0x00000040;
      }
      result.bitField0_ |= to_bitField0_;
    }

    @Override
    public Builder mergeFrom(Message other) {
      if (other instanceof RExt) {
        return mergeFrom((RExt) other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(RExt other) {
      // The default instance has nothing set, so it is skipped by identity.
      if (other == RExt.getDefaultInstance()) return this;
      if (other.hasA()) {
        setA(other.getA());
      }
      if (other.hasB()) {
        setB(other.getB());
      }
      if (other.hasC()) {
        setC(other.getC());
      }
      if (other.hasExtD()) {
        setExtD(other.getExtD());
      }
      if (other.hasExtE()) {
        setExtE(other.getExtE());
      }
      if (other.hasExtF()) {
        setExtF(other.getExtF());
      }
      if (other.hasExtG()) {
        // The stored form is copied as is, String or ByteString, so merging never decodes or
        // validates bytes. The presence bit is set directly because setExtG accepts only a String.
        extG_ = other.extG_;
        bitField0_ |= 0x00000040;
        onChanged();
      }
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      if (!hasA()) {
        return false;
      }
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 8: {
              a_ = input.readInt32();
              bitField0_ |= 0x00000001;
              break;
            } // case 8
            case 16: {
              b_ = input.readInt32();
              bitField0_ |= 0x00000002;
              break;
            } // case 16
            case 24: {
              c_ = input.readInt32();
              bitField0_ |= 0x00000004;
              break;
            } // case 24
            case 32: {
              extD_ = input.readInt32();
              bitField0_ |= 0x00000008;
              break;
            } // case 32
            // Tag 45 is (5 << 3) | 5: field 5 with wire type 5, the fixed 32-bit encoding. Field 5
            // sent as a varint has a different tag, so it falls to the default branch and is kept
            // as an unknown field rather than setting extE.
            case 45: {
              extE_ = input.readFixed32();
              bitField0_ |= 0x00000010;
              break;
            } // case 45
            // Tag 49 is (6 << 3) | 1: field 6 with wire type 1, the fixed 64-bit encoding.
            case 49: {
              extF_ = input.readFixed64();
              bitField0_ |= 0x00000020;
              break;
            } // case 49
            // Tag 58 is (7 << 3) | 2: field 7, length-delimited.
            case 58: {
              // The raw bytes are stored without UTF-8 validation, so malformed text still parses.
              // Decoding is left to getExtG.
              extG_ = input.readBytes();
              bitField0_ |= 0x00000040;
              break;
            } // case 58
            default: {
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        throw e.unwrapIOException();
      } finally {
        onChanged();
      } // finally
      return this;
    }
    private int bitField0_;

    private int a_ ;
    /**
     * <code>required int32 a = 1;</code>
     * @return Whether the a field is set.
     */
    @Override
    public boolean hasA() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>required int32 a = 1;</code>
     * @return The a.
     */
    @Override
    public int getA() {
      return a_;
    }
    /**
     * <code>required int32 a = 1;</code>
     * @param value The a to set.
     * @return This builder for chaining.
     */
    public Builder setA(int value) {

      // This sets the value and its presence bit together, so hasA and getA stay consistent.
      a_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>required int32 a = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearA() {
      bitField0_ = (bitField0_ & ~0x00000001);
      a_ = 0;
      onChanged();
      return this;
    }

    private int b_ ;
    /**
     * <code>optional int32 b = 2;</code>
     * @return Whether the b field is set.
     */
    @Override
    public boolean hasB() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional int32 b = 2;</code>
     * @return The b.
     */
    @Override
    public int getB() {
      return b_;
    }
    /**
     * <code>optional int32 b = 2;</code>
     * @param value The b to set.
     * @return This builder for chaining.
     */
    public Builder setB(int value) {

      b_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>optional int32 b = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearB() {
      bitField0_ = (bitField0_ & ~0x00000002);
      b_ = 0;
      onChanged();
      return this;
    }

    private int c_ = 5;
    /**
     * <code>optional int32 c = 3 [default = 5];</code>
     * @return Whether the c field is set.
     */
    @Override
    public boolean hasC() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional int32 c = 3 [default = 5];</code>
     * @return The c.
     */
    @Override
    public int getC() {
      return c_;
    }
    /**
     * <code>optional int32 c = 3 [default = 5];</code>
     * @param value The c to set.
     * @return This builder for chaining.
     */
    public Builder setC(int value) {

      c_ = value;
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>optional int32 c = 3 [default = 5];</code>
     * @return This builder for chaining.
     */
    public Builder clearC() {
      bitField0_ = (bitField0_ & ~0x00000004);
      c_ = 5;
      onChanged();
      return this;
    }

    private int extD_ ;
    /**
     * <code>optional int32 ext_d = 4;</code>
     * @return Whether the extD field is set.
     */
    @Override
    public boolean hasExtD() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>optional int32 ext_d = 4;</code>
     * @return The extD.
     */
    @Override
    public int getExtD() {
      return extD_;
    }
    /**
     * <code>optional int32 ext_d = 4;</code>
     * @param value The extD to set.
     * @return This builder for chaining.
     */
    public Builder setExtD(int value) {

      extD_ = value;
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <code>optional int32 ext_d = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearExtD() {
      bitField0_ = (bitField0_ & ~0x00000008);
      extD_ = 0;
      onChanged();
      return this;
    }

    private int extE_ ;
    /**
     * <code>optional fixed32 ext_e = 5;</code>
     * @return Whether the extE field is set.
     */
    @Override
    public boolean hasExtE() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>optional fixed32 ext_e = 5;</code>
     * @return The extE.
     */
    @Override
    public int getExtE() {
      return extE_;
    }
    /**
     * <code>optional fixed32 ext_e = 5;</code>
     * @param value The extE to set.
     * @return This builder for chaining.
     */
    public Builder setExtE(int value) {

      // Any int is accepted. fixed32 costs 4 bytes on the wire whatever its sign.
      extE_ = value;
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    /**
     * <code>optional fixed32 ext_e = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearExtE() {
      bitField0_ = (bitField0_ & ~0x00000010);
      extE_ = 0;
      onChanged();
      return this;
    }

    private long extF_ ;
    /**
     * <code>optional fixed64 ext_f = 6;</code>
     * @return Whether the extF field is set.
     */
    @Override
    public boolean hasExtF() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <code>optional fixed64 ext_f = 6;</code>
     * @return The extF.
     */
    @Override
    public long getExtF() {
      return extF_;
    }
    /**
     * <code>optional fixed64 ext_f = 6;</code>
     * @param value The extF to set.
     * @return This builder for chaining.
     */
    public Builder setExtF(long value) {

      // Any long is accepted. fixed64 always costs 8 bytes on the wire.
      extF_ = value;
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }
    /**
     * <code>optional fixed64 ext_f = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearExtF() {
      bitField0_ = (bitField0_ & ~0x00000020);
      extF_ = 0L;
      onChanged();
      return this;
    }

    private Object extG_ = "";
    /**
     * <code>optional string ext_g = 7;</code>
     * @return Whether the extG field is set.
     */
    @Override
    public boolean hasExtG() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * <code>optional string ext_g = 7;</code>
     * @return The extG.
     */
    @Override
    public String getExtG() {
      Object ref = extG_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          extG_ = s;
        }
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>optional string ext_g = 7;</code>
     * @return The bytes for extG.
     */
    @Override
    public ByteString
        getExtGBytes() {
      Object ref = extG_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        extG_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>optional string ext_g = 7;</code>
     * @param value The extG to set.
     * @return This builder for chaining.
     */
    public Builder setExtG(
        String value) {
      // Null is rejected because a missing value is expressed by the presence bit, through
      // clearExtG.
      if (value == null) { throw new NullPointerException(); }
      extG_ = value;
      bitField0_ |= 0x00000040;
      onChanged();
      return this;
    }
    /**
     * <code>optional string ext_g = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearExtG() {
      // This takes the default instance's value, "", so a cleared builder matches the default
      // instance.
      extG_ = getDefaultInstance().getExtG();
      bitField0_ = (bitField0_ & ~0x00000040);
      onChanged();
      return this;
    }
    /**
     * <code>optional string ext_g = 7;</code>
     * @param value The bytes for extG to set.
     * @return This builder for chaining.
     */
    public Builder setExtGBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // The bytes are stored without a UTF-8 check, and writeTo emits them unchanged.
      extG_ = value;
      bitField0_ |= 0x00000040;
      onChanged();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:io.github.branenor.lightproto.tests.RExt)
  }

  // @@protoc_insertion_point(class_scope:io.github.branenor.lightproto.tests.RExt)
  private static final RExt DEFAULT_INSTANCE;
  static {
    // The default instance is created once and compared by identity in toBuilder and mergeFrom.
    DEFAULT_INSTANCE = new RExt();
  }

  public static RExt getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<RExt>
      PARSER = new AbstractParser<RExt>() {
    @Override
    public RExt parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      return builder.buildPartial();
    }
  };

  public static Parser<RExt> parser() {
    return PARSER;
  }

  @Override
  public Parser<RExt> getParserForType() {
    return PARSER;
  }

  @Override
  public RExt getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}

/**
 * Both RExt and RExt.Builder implement this interface. ext_g has both a text and a bytes getter.
 */
public interface RExtOrBuilder extends
    // @@protoc_insertion_point(interface_extends:io.github.branenor.lightproto.tests.RExt)
    com.google.protobuf.MessageOrBuilder {

  /**
   * <code>required int32 a = 1;</code>
   * @return Whether the a field is set.
   */
  boolean hasA();
  /**
   * <code>required int32 a = 1;</code>
   * @return The a.
   */
  int getA();

  /**
   * <code>optional int32 b = 2;</code>
   * @return Whether the b field is set.
   */
  boolean hasB();
  /**
   * <code>optional int32 b = 2;</code>
   * @return The b.
   */
  int getB();

  /**
   * <code>optional int32 c = 3 [default = 5];</code>
   * @return Whether the c field is set.
   */
  boolean hasC();
  /**
   * <code>optional int32 c = 3 [default = 5];</code>
   * @return The c.
   */
  int getC();

  /**
   * <code>optional int32 ext_d = 4;</code>
   * @return Whether the extD field is set.
   */
  boolean hasExtD();
  /**
   * <code>optional int32 ext_d = 4;</code>
   * @return The extD.
   */
  int getExtD();

  /**
   * <code>optional fixed32 ext_e = 5;</code>
   * @return Whether the extE field is set.
   */
  boolean hasExtE();
  /**
   * <code>optional fixed32 ext_e = 5;</code>
   * @return The extE.
   */
  int getExtE();

  /**
   * <code>optional fixed64 ext_f = 6;</code>
   * @return Whether the extF field is set.
   */
  boolean hasExtF();
  /**
   * <code>optional fixed64 ext_f = 6;</code>
   * @return The extF.
   */
  long getExtF();

  /**
   * <code>optional string ext_g = 7;</code>
   * @return Whether the extG field is set.
   */
  boolean hasExtG();
  /**
   * <code>optional string ext_g = 7;</code>
   * @return The extG.
   */
  String getExtG();
  /**
   * <code>optional string ext_g = 7;</code>
   * @return The bytes for extG.
   */
  ByteString
      getExtGBytes();
}

private static final Descriptors.Descriptor
  internal_static_io_github_branenor_lightproto_tests_R_descriptor;
private static final
  GeneratedMessage.FieldAccessorTable
    internal_static_io_github_branenor_lightproto_tests_R_fieldAccessorTable;
private static final Descriptors.Descriptor
  internal_static_io_github_branenor_lightproto_tests_NR_descriptor;
private static final
  GeneratedMessage.FieldAccessorTable
    internal_static_io_github_branenor_lightproto_tests_NR_fieldAccessorTable;
private static final Descriptors.Descriptor
  internal_static_io_github_branenor_lightproto_tests_RExt_descriptor;
private static final
  GeneratedMessage.FieldAccessorTable
    internal_static_io_github_branenor_lightproto_tests_RExt_fieldAccessorTable;

public static Descriptors.FileDescriptor
    getDescriptor() {
  return descriptor;
}
private static final Descriptors.FileDescriptor
      descriptor;
static {
  // The getMessageType indexes further down bind R, NR and RExt to the first, second and third
  // message types built from this data. Reordering either the data or those indexes swaps
  // descriptors between classes. The field numbers and types in the data must match the tags and
  // encodings that writeTo and mergeFrom hardcode.
  String[] descriptorData = {
    "\n\016required.proto\022#io.github.branenor.lig" +
    "htproto.tests\"\'\n\001R\022\t\n\001a\030\001 \002(\005\022\t\n\001b\030\002 \001" +
    "(\005\022\014\n\001c\030\003 \001(\005:\0015\"(\n\002NR\022\t\n\001a\030\001 \001(\005\022\t\n\001" +
    "b\030\002 \001(\005\022\014\n\001c\030\003 \001(\005:\0015\"f\n\004RExt\022\t\n\001a\030\001 \002" +
    "(\005\022\t\n\001b\030\002 \001(\005\022\014\n\001c\030\003 \001(\005:\0015\022\r\n\005ext_d\030\004 " +
    "\001(\005\022\r\n\005ext_e\030\005 \001(\007\022\r\n\005ext_f\030\006 \001(\006\022\r\n\005ext" +
    "_g\030\007 \001(\t"
  };
  // The empty dependency array means this file depends on no other descriptor files.
  descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        });
  // Index 0 must stay R. The accessor table on the next line reflects over R and R.Builder against
  // this descriptor.
  internal_static_io_github_branenor_lightproto_tests_R_descriptor =
    getDescriptor().getMessageType(0);
  // The names "A", "B" and "C" are stems for reflective lookup of hasA, getA, setA, clearA and the
  // like on R and R.Builder. Renaming any of those methods breaks reflective field access, though
  // the typed getters keep working.
  internal_static_io_github_branenor_lightproto_tests_R_fieldAccessorTable = new
    GeneratedMessage.FieldAccessorTable(
      internal_static_io_github_branenor_lightproto_tests_R_descriptor,
      new String[] { "A", "B", "C", });
  internal_static_io_github_branenor_lightproto_tests_NR_descriptor =
    getDescriptor().getMessageType(1);
  internal_static_io_github_branenor_lightproto_tests_NR_fieldAccessorTable = new
    GeneratedMessage.FieldAccessorTable(
      internal_static_io_github_branenor_lightproto_tests_NR_descriptor,
      new String[] { "A", "B", "C", });
  internal_static_io_github_branenor_lightproto_tests_RExt_descriptor =
    getDescriptor().getMessageType(2);
  // The stems "ExtD" to "ExtG" must match the method names hasExtD, getExtG and so on, in field
  // order.
  internal_static_io_github_branenor_lightproto_tests_RExt_fieldAccessorTable = new
    GeneratedMessage.FieldAccessorTable(
      internal_static_io_github_branenor_lightproto_tests_RExt_descriptor,
      new String[] { "A", "B", "C", "ExtD", "ExtE", "ExtF", "ExtG", });
  // This runs last, after all three descriptors and accessor tables are assigned.
  descriptor.resolveAllFeaturesImmutable();
}

// @@protoc_insertion_point(outer_class_scope)
}
