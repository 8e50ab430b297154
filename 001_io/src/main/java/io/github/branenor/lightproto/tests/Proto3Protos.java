package io.github.branenor.lightproto.tests;

import com.google.protobuf.GeneratedFile;
import com.google.protobuf.RuntimeVersion;

public final class Proto3Protos extends GeneratedFile {
  private Proto3Protos() {}
  static {
    // Class initialization fails here if the protobuf runtime in use does not accept code declared
    // for 4.34.0. Every nested type repeats this check in its own static block, so whichever type
    // loads first runs it.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 0,
      /* suffix= */ "",
      "Proto3Protos");
  }
  /**
   * Nothing to register. The ExtensionRegistry overload forwards here.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Protobuf enum {@code io.github.branenor.lightproto.tests.Proto3Enum}
   */
  public enum Proto3Enum implements com.google.protobuf.ProtocolMessageEnum {
    /**
     * <code>DEFAULT = 0;</code>
     */
    DEFAULT(0),
    /**
     * <code>VALUE_A = 1;</code>
     */
    VALUE_A(1),
    /**
     * <code>VALUE_B = 2;</code>
     */
    VALUE_B(2),
    UNRECOGNIZED(-1),
    ;

    static {
      RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        /* major= */ 4,
        /* minor= */ 34,
        /* patch= */ 0,
        /* suffix= */ "",
        "Proto3Enum");
    }
    /**
     * <code>DEFAULT = 0;</code>
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * <code>VALUE_A = 1;</code>
     */
    public static final int VALUE_A_VALUE = 1;
    /**
     * <code>VALUE_B = 2;</code>
     */
    public static final int VALUE_B_VALUE = 2;


    /**
     * UNRECOGNIZED has no wire number, so asking for it throws. Code that may hold it should keep
     * the raw number through the *Value accessors instead.
     */
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static Proto3Enum valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Returns null, not UNRECOGNIZED, for numbers outside 0 to 2. The message getters turn that
     * null into UNRECOGNIZED.
     */
    public static Proto3Enum forNumber(int value) {
      switch (value) {
        case 0: return DEFAULT;
        case 1: return VALUE_A;
        case 2: return VALUE_B;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Proto3Enum>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        Proto3Enum> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<Proto3Enum>() {
            public Proto3Enum findValueByNumber(int number) {
              return Proto3Enum.forNumber(number);
            }
          };

    public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      if (this == UNRECOGNIZED) {
        throw new IllegalStateException(
            "Can't get the descriptor of an unrecognized enum value.");
      }
      // Relies on declaration order matching the descriptor's value order. UNRECOGNIZED is
      // declared last, so it has no descriptor entry.
      return getDescriptor().getValue(ordinal());
    }
    public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
      // The first enum type declared in the file.
      return Proto3Protos.getDescriptor().getEnumType(0);
    }

    private static final Proto3Enum[] VALUES = values();

    public static Proto3Enum valueOf(
        com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
      // Descriptors of any other enum type are rejected.
      if (desc.getType() != getDescriptor()) {
        throw new IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      // An index of -1 marks a descriptor for a number the enum does not list.
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      // VALUES follows ordinal(), which matches the descriptor index for the declared values.
      return VALUES[desc.getIndex()];
    }

    private final int value;

    private Proto3Enum(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:io.github.branenor.lightproto.tests.Proto3Enum)
  }

  public interface Proto3NestedOrBuilder extends
      // @@protoc_insertion_point(interface_extends:io.github.branenor.lightproto.tests.Proto3Nested)
      com.google.protobuf.MessageOrBuilder {

    /**
     * <code>string label = 1;</code>
     * @return The label.
     */
    java.lang.String getLabel();
    /**
     * <code>string label = 1;</code>
     * @return The bytes for label.
     */
    com.google.protobuf.ByteString
        getLabelBytes();

    /**
     * <code>int32 value = 2;</code>
     * @return The value.
     */
    int getValue();
  }
  /**
   * Protobuf type {@code io.github.branenor.lightproto.tests.Proto3Nested}
   */
  public static final class Proto3Nested extends
      com.google.protobuf.GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:io.github.branenor.lightproto.tests.Proto3Nested)
      Proto3NestedOrBuilder {
  private static final long serialVersionUID = 0L;
  private Proto3Nested(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
    super(builder);
  }
  private Proto3Nested() {
    label_ = "";
  }

  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return Proto3Protos.internal_static_io_github_branenor_lightproto_tests_Proto3Nested_descriptor;
  }

  @java.lang.Override
  public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
    return Proto3Protos.internal_static_io_github_branenor_lightproto_tests_Proto3Nested_descriptor;
  }

  @java.lang.Override
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return Proto3Protos.internal_static_io_github_branenor_lightproto_tests_Proto3Nested_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            Proto3Nested.class, Builder.class);
  }

  public static final int LABEL_FIELD_NUMBER = 1;
  @SuppressWarnings("serial")
  private volatile java.lang.Object label_ = "";
  /**
   * <code>string label = 1;</code>
   * @return The label.
   */
  @java.lang.Override
  public java.lang.String getLabel() {
    // label_ holds a String or a ByteString. Decoding happens once, and the String is cached in
    // place of the bytes.
    java.lang.Object ref = label_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      label_ = s;
      return s;
    }
  }
  /**
   * <code>string label = 1;</code>
   * @return The bytes for label.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getLabelBytes() {
    // Encoding to UTF-8 happens once and the ByteString is cached. A later getLabel decodes it
    // back to a String.
    java.lang.Object ref = label_;
    if (ref instanceof java.lang.String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8(
              (java.lang.String) ref);
      label_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  public static final int VALUE_FIELD_NUMBER = 2;
  private int value_ = 0;
  /**
   * <code>int32 value = 2;</code>
   * @return The value.
   */
  @java.lang.Override
  public int getValue() {
    return value_;
  }

  /**
   * -1 means unchecked. With no required fields the answer is always true.
   */
  private byte memoizedIsInitialized = -1;
  @java.lang.Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // An empty label and a zero value are proto3 defaults and are not written.
    if (!com.google.protobuf.GeneratedMessage.isStringEmpty(label_)) {
      com.google.protobuf.GeneratedMessage.writeString(output, 1, label_);
    }
    if (value_ != 0) {
      output.writeInt32(2, value_);
    }
    getUnknownFields().writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 means not yet computed. The message is immutable once built, so the value stays valid.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (!com.google.protobuf.GeneratedMessage.isStringEmpty(label_)) {
      size += com.google.protobuf.GeneratedMessage.computeStringSize(1, label_);
    }
    if (value_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(2, value_);
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @java.lang.Override
  public boolean equals(final java.lang.Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof Proto3Nested)) {
      return super.equals(obj);
    }
    Proto3Nested other = (Proto3Nested) obj;

    if (!getLabel()
        .equals(other.getLabel())) return false;
    if (getValue()
        != other.getValue()) return false;
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @java.lang.Override
  public int hashCode() {
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + LABEL_FIELD_NUMBER;
    hash = (53 * hash) + getLabel().hashCode();
    hash = (37 * hash) + VALUE_FIELD_NUMBER;
    hash = (53 * hash) + getValue();
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static Proto3Nested parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Proto3Nested parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Proto3Nested parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Proto3Nested parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Proto3Nested parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Proto3Nested parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Proto3Nested parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static Proto3Nested parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static Proto3Nested parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static Proto3Nested parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static Proto3Nested parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static Proto3Nested parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @java.lang.Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(Proto3Nested prototype) {
    // Starts empty and copies every non-default field of prototype.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @java.lang.Override
  public Builder toBuilder() {
    // The builder for the default instance starts empty, because there is nothing to copy.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @java.lang.Override
  protected Builder newBuilderForType(
      com.google.protobuf.AbstractMessage.BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code io.github.branenor.lightproto.tests.Proto3Nested}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessage.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:io.github.branenor.lightproto.tests.Proto3Nested)
      Proto3NestedOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return Proto3Protos.internal_static_io_github_branenor_lightproto_tests_Proto3Nested_descriptor;
    }

    @java.lang.Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return Proto3Protos.internal_static_io_github_branenor_lightproto_tests_Proto3Nested_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Proto3Nested.class, Builder.class);
    }

    // Construct using io.github.branenor.lightproto.tests.Proto3Protos.Proto3Nested.newBuilder()
    private Builder() {

    }

    private Builder(
        com.google.protobuf.AbstractMessage.BuilderParent parent) {
      super(parent);

    }
    @java.lang.Override
    public Builder clear() {
      super.clear();
      bitField0_ = 0;
      label_ = "";
      value_ = 0;
      return this;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return Proto3Protos.internal_static_io_github_branenor_lightproto_tests_Proto3Nested_descriptor;
    }

    @java.lang.Override
    public Proto3Nested getDefaultInstanceForType() {
      return Proto3Nested.getDefaultInstance();
    }

    @java.lang.Override
    public Proto3Nested build() {
      Proto3Nested result = buildPartial();
      // isInitialized always returns true here, so build never throws for this type.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @java.lang.Override
    public Proto3Nested buildPartial() {
      Proto3Nested result = new Proto3Nested(this);
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    private void buildPartial0(Proto3Nested result) {
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.label_ = label_;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.value_ = value_;
      }
    }

    @java.lang.Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof Proto3Nested) {
        return mergeFrom((Proto3Nested)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(Proto3Nested other) {
      // The default instance carries no set fields, so there is nothing to merge.
      if (other == Proto3Nested.getDefaultInstance()) return this;
      // The stored form, String or ByteString, is copied as it is, and only when the label is
      // non-empty.
      if (!other.getLabel().isEmpty()) {
        label_ = other.label_;
        bitField0_ |= 0x00000001;
        onChanged();
      }
      // A zero value in other is the proto3 default and does not overwrite a value set here.
      if (other.getValue() != 0) {
        setValue(other.getValue());
      }
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @java.lang.Override
    public final boolean isInitialized() {
      return true;
    }

    @java.lang.Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          // Tag 0 marks the end of input; any other tag not listed is kept as an unknown field.
          switch (tag) {
            case 0:
              done = true;
              break;
            // 10 = (1 << 3) | 2, the length-delimited label. Invalid UTF-8 throws here.
            case 10: {
              label_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000001;
              break;
            } // case 10
            // 16 = (2 << 3) | 0, the varint value.
            case 16: {
              value_ = input.readInt32();
              bitField0_ |= 0x00000002;
              break;
            } // case 16
            default: {
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.unwrapIOException();
      } finally {
        onChanged();
      } // finally
      return this;
    }
    private int bitField0_;

    private java.lang.Object label_ = "";
    /**
     * <code>string label = 1;</code>
     * @return The label.
     */
    public java.lang.String getLabel() {
      java.lang.Object ref = label_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        label_ = s;
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    /**
     * <code>string label = 1;</code>
     * @return The bytes for label.
     */
    public com.google.protobuf.ByteString
        getLabelBytes() {
      java.lang.Object ref = label_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        label_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * <code>string label = 1;</code>
     * @param value The label to set.
     * @return This builder for chaining.
     */
    public Builder setLabel(
        java.lang.String value) {
      if (value == null) { throw new NullPointerException(); }
      label_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>string label = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearLabel() {
      label_ = getDefaultInstance().getLabel();
      bitField0_ = (bitField0_ & ~0x00000001);
      onChanged();
      return this;
    }
    /**
     * <code>string label = 1;</code>
     * @param value The bytes for label to set.
     * @return This builder for chaining.
     */
    public Builder setLabelBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // The same UTF-8 rule the parser applies, enforced for bytes set directly.
      checkByteStringIsUtf8(value);
      label_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }

    private int value_ ;
    /**
     * <code>int32 value = 2;</code>
     * @return The value.
     */
    @java.lang.Override
    public int getValue() {
      return value_;
    }
    /**
     * <code>int32 value = 2;</code>
     * @param value The value to set.
     * @return This builder for chaining.
     */
    public Builder setValue(int value) {

      value_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>int32 value = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearValue() {
      bitField0_ = (bitField0_ & ~0x00000002);
      value_ = 0;
      onChanged();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:io.github.branenor.lightproto.tests.Proto3Nested)
  }

  // @@protoc_insertion_point(class_scope:io.github.branenor.lightproto.tests.Proto3Nested)
  private static final Proto3Nested DEFAULT_INSTANCE;
  static {
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 0,
      /* suffix= */ "",
      "Proto3Nested");
    // Built in the static block after the version check; every builder for this type starts from
    // it.
    DEFAULT_INSTANCE = new Proto3Nested();
  }

  public static Proto3Nested getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final com.google.protobuf.Parser<Proto3Nested>
      PARSER = new com.google.protobuf.AbstractParser<Proto3Nested>() {
    @java.lang.Override
    public Proto3Nested parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // As in Proto3Message, the fields read before a failure go out with the exception.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (com.google.protobuf.UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      return builder.buildPartial();
    }
  };

  public static com.google.protobuf.Parser<Proto3Nested> parser() {
    return PARSER;
  }

  @java.lang.Override
  public com.google.protobuf.Parser<Proto3Nested> getParserForType() {
    return PARSER;
  }

  @java.lang.Override
  public Proto3Nested getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  }

  public interface Proto3MessageOrBuilder extends
      // @@protoc_insertion_point(interface_extends:io.github.branenor.lightproto.tests.Proto3Message)
      com.google.protobuf.MessageOrBuilder {

    /**
     * <pre>
     * Scalar types
     * </pre>
     *
     * <code>int32 int_field = 1;</code>
     * @return The intField.
     */
    int getIntField();

    /**
     * <code>int64 long_field = 2;</code>
     * @return The longField.
     */
    long getLongField();

    /**
     * <code>float float_field = 3;</code>
     * @return The floatField.
     */
    float getFloatField();

    /**
     * <code>double double_field = 4;</code>
     * @return The doubleField.
     */
    double getDoubleField();

    /**
     * <code>bool bool_field = 5;</code>
     * @return The boolField.
     */
    boolean getBoolField();

    /**
     * <pre>
     * String and bytes
     * </pre>
     *
     * <code>string string_field = 6;</code>
     * @return The stringField.
     */
    java.lang.String getStringField();
    /**
     * <pre>
     * String and bytes
     * </pre>
     *
     * <code>string string_field = 6;</code>
     * @return The bytes for stringField.
     */
    com.google.protobuf.ByteString
        getStringFieldBytes();

    /**
     * <code>bytes bytes_field = 7;</code>
     * @return The bytesField.
     */
    com.google.protobuf.ByteString getBytesField();

    /**
     * <pre>
     * Enum
     * </pre>
     *
     * <code>.io.github.branenor.lightproto.tests.Proto3Enum enum_field = 8;</code>
     * @return The enum numeric value on the wire for enumField.
     */
    int getEnumFieldValue();
    /**
     * <pre>
     * Enum
     * </pre>
     *
     * <code>.io.github.branenor.lightproto.tests.Proto3Enum enum_field = 8;</code>
     * @return The enumField.
     */
    Proto3Enum getEnumField();

    /**
     * <pre>
     * Optional fields (proto3 optional)
     * </pre>
     *
     * <code>optional int32 opt_int = 9;</code>
     * @return Whether the optInt field is set.
     */
    boolean hasOptInt();
    /**
     * <pre>
     * Optional fields (proto3 optional)
     * </pre>
     *
     * <code>optional int32 opt_int = 9;</code>
     * @return The optInt.
     */
    int getOptInt();

    /**
     * <code>optional string opt_string = 10;</code>
     * @return Whether the optString field is set.
     */
    boolean hasOptString();
    /**
     * <code>optional string opt_string = 10;</code>
     * @return The optString.
     */
    java.lang.String getOptString();
    /**
     * <code>optional string opt_string = 10;</code>
     * @return The bytes for optString.
     */
    com.google.protobuf.ByteString
        getOptStringBytes();

    /**
     * <pre>
     * Nested message
     * </pre>
     *
     * <code>.io.github.branenor.lightproto.tests.Proto3Nested nested = 11;</code>
     * @return Whether the nested field is set.
     */
    boolean hasNested();
    /**
     * <pre>
     * Nested message
     * </pre>
     *
     * <code>.io.github.branenor.lightproto.tests.Proto3Nested nested = 11;</code>
     * @return The nested.
     */
    Proto3Nested getNested();
    /**
     * <pre>
     * Nested message
     * </pre>
     *
     * <code>.io.github.branenor.lightproto.tests.Proto3Nested nested = 11;</code>
     */
    Proto3NestedOrBuilder getNestedOrBuilder();

    /**
     * <pre>
     * Oneof
     * </pre>
     *
     * <code>string oneof_string = 12;</code>
     * @return Whether the oneofString field is set.
     */
    boolean hasOneofString();
    /**
     * <pre>
     * Oneof
     * </pre>
     *
     * <code>string oneof_string = 12;</code>
     * @return The oneofString.
     */
    java.lang.String getOneofString();
    /**
     * <pre>
     * Oneof
     * </pre>
     *
     * <code>string oneof_string = 12;</code>
     * @return The bytes for oneofString.
     */
    com.google.protobuf.ByteString
        getOneofStringBytes();

    /**
     * <code>int32 oneof_int = 13;</code>
     * @return Whether the oneofInt field is set.
     */
    boolean hasOneofInt();
    /**
     * <code>int32 oneof_int = 13;</code>
     * @return The oneofInt.
     */
    int getOneofInt();

    /**
     * <pre>
     * Repeated fields
     * </pre>
     *
     * <code>repeated int32 packed_ints = 14;</code>
     * @return A list containing the packedInts.
     */
    java.util.List<java.lang.Integer> getPackedIntsList();
    /**
     * <pre>
     * Repeated fields
     * </pre>
     *
     * <code>repeated int32 packed_ints = 14;</code>
     * @return The count of packedInts.
     */
    int getPackedIntsCount();
    /**
     * <pre>
     * Repeated fields
     * </pre>
     *
     * <code>repeated int32 packed_ints = 14;</code>
     * @param index The index of the element to return.
     * @return The packedInts at the given index.
     */
    int getPackedInts(int index);

    /**
     * <code>repeated .io.github.branenor.lightproto.tests.Proto3Enum packed_enums = 15;</code>
     * @return A list containing the packedEnums.
     */
    java.util.List<Proto3Enum> getPackedEnumsList();
    /**
     * <code>repeated .io.github.branenor.lightproto.tests.Proto3Enum packed_enums = 15;</code>
     * @return The count of packedEnums.
     */
    int getPackedEnumsCount();
    /**
     * <code>repeated .io.github.branenor.lightproto.tests.Proto3Enum packed_enums = 15;</code>
     * @param index The index of the element to return.
     * @return The packedEnums at the given index.
     */
    Proto3Enum getPackedEnums(int index);
    /**
     * <code>repeated .io.github.branenor.lightproto.tests.Proto3Enum packed_enums = 15;</code>
     * @return The enum numeric value on the wire of packedEnums.
     */
    java.util.List<java.lang.Integer>
    getPackedEnumsValueList();
    /**
     * <code>repeated .io.github.branenor.lightproto.tests.Proto3Enum packed_enums = 15;</code>
     * @param index The index of the value to return.
     * @return The enum numeric value on the wire of packedEnums at the given index.
     */
    int getPackedEnumsValue(int index);

    /**
     * <pre>
     * Map
     * </pre>
     *
     * <code>map&lt;string, int32&gt; string_to_int = 16;</code>
     */
    int getStringToIntCount();
    /**
     * <pre>
     * Map
     * </pre>
     *
     * <code>map&lt;string, int32&gt; string_to_int = 16;</code>
     */
    boolean containsStringToInt(
        java.lang.String key);
    /**
     * Use {@link #getStringToIntMap()} instead.
     */
    @java.lang.Deprecated
    java.util.Map<java.lang.String, java.lang.Integer>
    getStringToInt();
    /**
     * <pre>
     * Map
     * </pre>
     *
     * <code>map&lt;string, int32&gt; string_to_int = 16;</code>
     */
    java.util.Map<java.lang.String, java.lang.Integer>
    getStringToIntMap();
    /**
     * <pre>
     * Map
     * </pre>
     *
     * <code>map&lt;string, int32&gt; string_to_int = 16;</code>
     */
    int getStringToIntOrDefault(
        java.lang.String key,
        int defaultValue);
    /**
     * <pre>
     * Map
     * </pre>
     *
     * <code>map&lt;string, int32&gt; string_to_int = 16;</code>
     */
    int getStringToIntOrThrow(
        java.lang.String key);

    public Proto3Message.TestOneofCase getTestOneofCase();
  }
  /**
   * Protobuf type {@code io.github.branenor.lightproto.tests.Proto3Message}
   */
  public static final class Proto3Message extends
      com.google.protobuf.GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:io.github.branenor.lightproto.tests.Proto3Message)
      Proto3MessageOrBuilder {
  private static final long serialVersionUID = 0L;
  /**
   * Message presence bits are 0x1 opt_int, 0x2 opt_string and 0x4 nested. The builder uses a
   * different layout, which buildPartial0 translates.
   */
  private int bitField0_;
  private Proto3Message(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
    super(builder);
  }
  private Proto3Message() {
    stringField_ = "";
    bytesField_ = com.google.protobuf.ByteString.EMPTY;
    enumField_ = 0;
    optString_ = "";
    // Shared empty lists; the builder copies them before adding.
    packedInts_ = emptyIntList();
    packedEnums_ = emptyIntList();
  }

  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return Proto3Protos.internal_static_io_github_branenor_lightproto_tests_Proto3Message_descriptor;
  }

  @java.lang.Override
  public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
    return Proto3Protos.internal_static_io_github_branenor_lightproto_tests_Proto3Message_descriptor;
  }

  @java.lang.Override@SuppressWarnings({"rawtypes"})
  protected com.google.protobuf.MapFieldReflectionAccessor internalGetMapFieldReflection(
      int number) {
    // Field 16 is the only map field, so any other number is a caller error.
    switch (number) {
      case 16:
        return internalGetStringToInt();
      default:
        throw new RuntimeException(
            "Invalid map field number: " + number);
    }
  }
  @java.lang.Override
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return Proto3Protos.internal_static_io_github_branenor_lightproto_tests_Proto3Message_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            Proto3Message.class, Builder.class);
  }

  /**
   * 0 means no member is set. Case 12 keeps a String or ByteString in testOneof_; case 13 keeps an
   * Integer.
   */
  private int testOneofCase_ = 0;
  @SuppressWarnings("serial")
  private java.lang.Object testOneof_;
  public enum TestOneofCase
      implements com.google.protobuf.Internal.EnumLite,
          com.google.protobuf.AbstractMessageLite.InternalOneOfEnum {
    ONEOF_STRING(12),
    ONEOF_INT(13),
    TESTONEOF_NOT_SET(0);
    private final int value;
    private TestOneofCase(int value) {
      this.value = value;
    }
    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static TestOneofCase valueOf(int value) {
      return forNumber(value);
    }

    /**
     * 0 stands for no member. Numbers outside 0, 12 and 13 give null.
     */
    public static TestOneofCase forNumber(int value) {
      switch (value) {
        case 12: return ONEOF_STRING;
        case 13: return ONEOF_INT;
        case 0: return TESTONEOF_NOT_SET;
        default: return null;
      }
    }
    public int getNumber() {
      return this.value;
    }
  };

  public TestOneofCase
  getTestOneofCase() {
    // forNumber maps 0, 12 and 13 and gives null for any other number.
    return TestOneofCase.forNumber(
        testOneofCase_);
  }

  public static final int INT_FIELD_FIELD_NUMBER = 1;
  private int intField_ = 0;
  /**
   * <pre>
   * Scalar types
   * </pre>
   *
   * <code>int32 int_field = 1;</code>
   * @return The intField.
   */
  @java.lang.Override
  public int getIntField() {
    return intField_;
  }

  public static final int LONG_FIELD_FIELD_NUMBER = 2;
  private long longField_ = 0L;
  /**
   * <code>int64 long_field = 2;</code>
   * @return The longField.
   */
  @java.lang.Override
  public long getLongField() {
    return longField_;
  }

  public static final int FLOAT_FIELD_FIELD_NUMBER = 3;
  private float floatField_ = 0F;
  /**
   * <code>float float_field = 3;</code>
   * @return The floatField.
   */
  @java.lang.Override
  public float getFloatField() {
    return floatField_;
  }

  public static final int DOUBLE_FIELD_FIELD_NUMBER = 4;
  private double doubleField_ = 0D;
  /**
   * <code>double double_field = 4;</code>
   * @return The doubleField.
   */
  @java.lang.Override
  public double getDoubleField() {
    return doubleField_;
  }

  public static final int BOOL_FIELD_FIELD_NUMBER = 5;
  private boolean boolField_ = false;
  /**
   * <code>bool bool_field = 5;</code>
   * @return The boolField.
   */
  @java.lang.Override
  public boolean getBoolField() {
    return boolField_;
  }

  public static final int STRING_FIELD_FIELD_NUMBER = 6;
  @SuppressWarnings("serial")
  private volatile java.lang.Object stringField_ = "";
  /**
   * <pre>
   * String and bytes
   * </pre>
   *
   * <code>string string_field = 6;</code>
   * @return The stringField.
   */
  @java.lang.Override
  public java.lang.String getStringField() {
    // stringField_ holds either a String or its UTF-8 ByteString. The first call in either
    // direction converts and caches the other form. The field is volatile so the cached form is
    // published to other threads; both forms hold the same text.
    java.lang.Object ref = stringField_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      stringField_ = s;
      return s;
    }
  }
  /**
   * <pre>
   * String and bytes
   * </pre>
   *
   * <code>string string_field = 6;</code>
   * @return The bytes for stringField.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getStringFieldBytes() {
    java.lang.Object ref = stringField_;
    if (ref instanceof java.lang.String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8(
              (java.lang.String) ref);
      stringField_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  public static final int BYTES_FIELD_FIELD_NUMBER = 7;
  private com.google.protobuf.ByteString bytesField_ = com.google.protobuf.ByteString.EMPTY;
  /**
   * <code>bytes bytes_field = 7;</code>
   * @return The bytesField.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString getBytesField() {
    return bytesField_;
  }

  public static final int ENUM_FIELD_FIELD_NUMBER = 8;
  private int enumField_ = 0;
  /**
   * <pre>
   * Enum
   * </pre>
   *
   * <code>.io.github.branenor.lightproto.tests.Proto3Enum enum_field = 8;</code>
   * @return The enum numeric value on the wire for enumField.
   */
  @java.lang.Override public int getEnumFieldValue() {
    return enumField_;
  }
  /**
   * <pre>
   * Enum
   * </pre>
   *
   * <code>.io.github.branenor.lightproto.tests.Proto3Enum enum_field = 8;</code>
   * @return The enumField.
   */
  @java.lang.Override public Proto3Enum getEnumField() {
    // Numbers not listed in Proto3Enum come back as UNRECOGNIZED. The raw number stays in
    // enumField_ and is still available from getEnumFieldValue.
    Proto3Enum result = Proto3Enum.forNumber(enumField_);
    return result == null ? Proto3Enum.UNRECOGNIZED : result;
  }

  public static final int OPT_INT_FIELD_NUMBER = 9;
  private int optInt_ = 0;
  /**
   * <pre>
   * Optional fields (proto3 optional)
   * </pre>
   *
   * <code>optional int32 opt_int = 9;</code>
   * @return Whether the optInt field is set.
   */
  @java.lang.Override
  public boolean hasOptInt() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <pre>
   * Optional fields (proto3 optional)
   * </pre>
   *
   * <code>optional int32 opt_int = 9;</code>
   * @return The optInt.
   */
  @java.lang.Override
  public int getOptInt() {
    return optInt_;
  }

  public static final int OPT_STRING_FIELD_NUMBER = 10;
  @SuppressWarnings("serial")
  private volatile java.lang.Object optString_ = "";
  /**
   * <code>optional string opt_string = 10;</code>
   * @return Whether the optString field is set.
   */
  @java.lang.Override
  public boolean hasOptString() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <code>optional string opt_string = 10;</code>
   * @return The optString.
   */
  @java.lang.Override
  public java.lang.String getOptString() {
    // Same lazy String/ByteString caching as stringField_. Without presence this returns "", so
    // hasOptString tells an empty value from an unset one.
    java.lang.Object ref = optString_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      optString_ = s;
      return s;
    }
  }
  /**
   * <code>optional string opt_string = 10;</code>
   * @return The bytes for optString.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getOptStringBytes() {
    java.lang.Object ref = optString_;
    if (ref instanceof java.lang.String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8(
              (java.lang.String) ref);
      optString_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  public static final int NESTED_FIELD_NUMBER = 11;
  private Proto3Nested nested_;
  /**
   * <pre>
   * Nested message
   * </pre>
   *
   * <code>.io.github.branenor.lightproto.tests.Proto3Nested nested = 11;</code>
   * @return Whether the nested field is set.
   */
  @java.lang.Override
  public boolean hasNested() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  /**
   * <pre>
   * Nested message
   * </pre>
   *
   * <code>.io.github.branenor.lightproto.tests.Proto3Nested nested = 11;</code>
   * @return The nested.
   */
  @java.lang.Override
  public Proto3Nested getNested() {
    // Never returns null; an unset field reads as the default instance, and hasNested is what
    // tells the two apart.
    return nested_ == null ? Proto3Nested.getDefaultInstance() : nested_;
  }
  /**
   * <pre>
   * Nested message
   * </pre>
   *
   * <code>.io.github.branenor.lightproto.tests.Proto3Nested nested = 11;</code>
   */
  @java.lang.Override
  public Proto3NestedOrBuilder getNestedOrBuilder() {
    return nested_ == null ? Proto3Nested.getDefaultInstance() : nested_;
  }

  public static final int ONEOF_STRING_FIELD_NUMBER = 12;
  /**
   * <pre>
   * Oneof
   * </pre>
   *
   * <code>string oneof_string = 12;</code>
   * @return Whether the oneofString field is set.
   */
  public boolean hasOneofString() {
    return testOneofCase_ == 12;
  }
  /**
   * <pre>
   * Oneof
   * </pre>
   *
   * <code>string oneof_string = 12;</code>
   * @return The oneofString.
   */
  public java.lang.String getOneofString() {
    // When the case is not 12 the lookup falls back to "", so this returns an empty string instead
    // of trying to cast an Integer.
    java.lang.Object ref = "";
    if (testOneofCase_ == 12) {
      ref = testOneof_;
    }
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      // The converted form is cached only while the case is still 12, so an int member is never
      // overwritten.
      if (testOneofCase_ == 12) {
        testOneof_ = s;
      }
      return s;
    }
  }
  /**
   * <pre>
   * Oneof
   * </pre>
   *
   * <code>string oneof_string = 12;</code>
   * @return The bytes for oneofString.
   */
  public com.google.protobuf.ByteString
      getOneofStringBytes() {
    java.lang.Object ref = "";
    if (testOneofCase_ == 12) {
      ref = testOneof_;
    }
    if (ref instanceof java.lang.String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8(
              (java.lang.String) ref);
      if (testOneofCase_ == 12) {
        testOneof_ = b;
      }
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  public static final int ONEOF_INT_FIELD_NUMBER = 13;
  /**
   * <code>int32 oneof_int = 13;</code>
   * @return Whether the oneofInt field is set.
   */
  public boolean hasOneofInt() {
    return testOneofCase_ == 13;
  }
  /**
   * <code>int32 oneof_int = 13;</code>
   * @return The oneofInt.
   */
  public int getOneofInt() {
    if (testOneofCase_ == 13) {
      // In case 13 the slot holds an Integer, stored by setOneofInt or by the parser for tag 104.
      return (java.lang.Integer) testOneof_;
    }
    return 0;
  }

  public static final int PACKED_INTS_FIELD_NUMBER = 14;
  @SuppressWarnings("serial")
  private com.google.protobuf.Internal.IntList packedInts_ = emptyIntList();
  /**
   * <pre>
   * Repeated fields
   * </pre>
   *
   * <code>repeated int32 packed_ints = 14;</code>
   * @return A list containing the packedInts.
   */
  @java.lang.Override
  public java.util.List<java.lang.Integer>
      getPackedIntsList() {
    return packedInts_;
  }
  /**
   * <pre>
   * Repeated fields
   * </pre>
   *
   * <code>repeated int32 packed_ints = 14;</code>
   * @return The count of packedInts.
   */
  public int getPackedIntsCount() {
    return packedInts_.size();
  }
  /**
   * <pre>
   * Repeated fields
   * </pre>
   *
   * <code>repeated int32 packed_ints = 14;</code>
   * @param index The index of the element to return.
   * @return The packedInts at the given index.
   */
  public int getPackedInts(int index) {
    return packedInts_.getInt(index);
  }
  /**
   * Payload length of field 14 in bytes, excluding tag and length prefix. getSerializedSize fills
   * it in and writeTo reads it.
   */
  private int packedIntsMemoizedSerializedSize = -1;

  public static final int PACKED_ENUMS_FIELD_NUMBER = 15;
  @SuppressWarnings("serial")
  private com.google.protobuf.Internal.IntList packedEnums_ = emptyIntList();
  /**
   * Numbers outside Proto3Enum map to UNRECOGNIZED instead of null, so the enum views never hold
   * null.
   */
  private static final com.google.protobuf.Internal.IntListAdapter.IntConverter<
      Proto3Enum> packedEnums_converter_ =
          new com.google.protobuf.Internal.IntListAdapter.IntConverter<
              Proto3Enum>() {
            public Proto3Enum convert(int from) {
              Proto3Enum result = Proto3Enum.forNumber(from);
              return result == null ? Proto3Enum.UNRECOGNIZED : result;
            }
          };
  /**
   * <code>repeated .io.github.branenor.lightproto.tests.Proto3Enum packed_enums = 15;</code>
   * @return A list containing the packedEnums.
   */
  @java.lang.Override
  public java.util.List<Proto3Enum> getPackedEnumsList() {
    // Wraps packedEnums_ with the converter on each call. The list itself keeps the raw numbers.
    return new com.google.protobuf.Internal.IntListAdapter<Proto3Enum>(packedEnums_, packedEnums_converter_);
  }
  /**
   * <code>repeated .io.github.branenor.lightproto.tests.Proto3Enum packed_enums = 15;</code>
   * @return The count of packedEnums.
   */
  @java.lang.Override
  public int getPackedEnumsCount() {
    return packedEnums_.size();
  }
  /**
   * <code>repeated .io.github.branenor.lightproto.tests.Proto3Enum packed_enums = 15;</code>
   * @param index The index of the element to return.
   * @return The packedEnums at the given index.
   */
  @java.lang.Override
  public Proto3Enum getPackedEnums(int index) {
    return packedEnums_converter_.convert(packedEnums_.getInt(index));
  }
  /**
   * <code>repeated .io.github.branenor.lightproto.tests.Proto3Enum packed_enums = 15;</code>
   * @return A list containing the enum numeric values on the wire for packedEnums.
   */
  @java.lang.Override
  public java.util.List<java.lang.Integer>
  getPackedEnumsValueList() {
    return packedEnums_;
  }
  /**
   * <code>repeated .io.github.branenor.lightproto.tests.Proto3Enum packed_enums = 15;</code>
   * @param index The index of the value to return.
   * @return The enum numeric value on the wire of packedEnums at the given index.
   */
  @java.lang.Override
  public int getPackedEnumsValue(int index) {
    return packedEnums_.getInt(index);
  }
  /**
   * Payload length of field 15 in bytes, filled in by getSerializedSize and read by writeTo, like
   * the field 14 counterpart.
   */
  private int packedEnumsMemoizedSerializedSize;

  public static final int STRING_TO_INT_FIELD_NUMBER = 16;
  /**
   * A holder class, so the default entry is built on first use, after the file descriptor it needs
   * has been initialized.
   */
  private static final class StringToIntDefaultEntryHolder {
    static final com.google.protobuf.MapEntry<
        java.lang.String, java.lang.Integer> defaultEntry =
            com.google.protobuf.MapEntry
            .<java.lang.String, java.lang.Integer>newDefaultInstance(
                Proto3Protos.internal_static_io_github_branenor_lightproto_tests_Proto3Message_StringToIntEntry_descriptor,
                com.google.protobuf.WireFormat.FieldType.STRING,
                "",
                com.google.protobuf.WireFormat.FieldType.INT32,
                0);
  }
  @SuppressWarnings("serial")
  private com.google.protobuf.MapField<
      java.lang.String, java.lang.Integer> stringToInt_;
  private com.google.protobuf.MapField<java.lang.String, java.lang.Integer>
  internalGetStringToInt() {
    // An unset map field returns a shared empty field rather than allocating one.
    if (stringToInt_ == null) {
      return com.google.protobuf.MapField.emptyMapField(
          StringToIntDefaultEntryHolder.defaultEntry);
    }
    return stringToInt_;
  }
  public int getStringToIntCount() {
    return internalGetStringToInt().getMap().size();
  }
  /**
   * <pre>
   * Map
   * </pre>
   *
   * <code>map&lt;string, int32&gt; string_to_int = 16;</code>
   */
  @java.lang.Override
  public boolean containsStringToInt(
      java.lang.String key) {
    // Null keys are rejected, so a map field never contains one.
    if (key == null) { throw new NullPointerException("map key"); }
    return internalGetStringToInt().getMap().containsKey(key);
  }
  /**
   * Use {@link #getStringToIntMap()} instead.
   */
  @java.lang.Override
  @java.lang.Deprecated
  public java.util.Map<java.lang.String, java.lang.Integer> getStringToInt() {
    return getStringToIntMap();
  }
  /**
   * <pre>
   * Map
   * </pre>
   *
   * <code>map&lt;string, int32&gt; string_to_int = 16;</code>
   */
  @java.lang.Override
  public java.util.Map<java.lang.String, java.lang.Integer> getStringToIntMap() {
    return internalGetStringToInt().getMap();
  }
  /**
   * <pre>
   * Map
   * </pre>
   *
   * <code>map&lt;string, int32&gt; string_to_int = 16;</code>
   */
  @java.lang.Override
  public int getStringToIntOrDefault(
      java.lang.String key,
      int defaultValue) {
    if (key == null) { throw new NullPointerException("map key"); }
    java.util.Map<java.lang.String, java.lang.Integer> map =
        internalGetStringToInt().getMap();
    // defaultValue is returned only for an absent key; a stored 0 comes back as 0.
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  /**
   * <pre>
   * Map
   * </pre>
   *
   * <code>map&lt;string, int32&gt; string_to_int = 16;</code>
   */
  @java.lang.Override
  public int getStringToIntOrThrow(
      java.lang.String key) {
    if (key == null) { throw new NullPointerException("map key"); }
    java.util.Map<java.lang.String, java.lang.Integer> map =
        internalGetStringToInt().getMap();
    if (!map.containsKey(key)) {
      // A missing key throws rather than returning an int default, which would be
      // indistinguishable from a stored 0.
      throw new java.lang.IllegalArgumentException();
    }
    return map.get(key);
  }

  /**
   * There are no required fields, so the check always settles on true and memoizes it as 1.
   */
  private byte memoizedIsInitialized = -1;
  @java.lang.Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Sizes are computed and cached first because the packed length prefixes below read
    // packedIntsMemoizedSerializedSize and packedEnumsMemoizedSerializedSize, and only
    // getSerializedSize fills those in. Without this call, fields 14 and 15 would get stale or
    // zero lengths.
    getSerializedSize();
    // Plain proto3 scalars carry no presence. A zero value is never written, so a reader cannot
    // tell it from an unset field.
    if (intField_ != 0) {
      output.writeInt32(1, intField_);
    }
    if (longField_ != 0L) {
      output.writeInt64(2, longField_);
    }
    // This compares raw bits rather than the value. So -0.0f, whose bits are non-zero, is written,
    // while +0.0f is skipped as the default. A NaN is also written.
    if (java.lang.Float.floatToRawIntBits(floatField_) != 0) {
      output.writeFloat(3, floatField_);
    }
    // Same rule as the float: -0.0 is written and +0.0 is left out.
    if (java.lang.Double.doubleToRawLongBits(doubleField_) != 0) {
      output.writeDouble(4, doubleField_);
    }
    if (boolField_ != false) {
      output.writeBool(5, boolField_);
    }
    if (!com.google.protobuf.GeneratedMessage.isStringEmpty(stringField_)) {
      com.google.protobuf.GeneratedMessage.writeString(output, 6, stringField_);
    }
    if (!bytesField_.isEmpty()) {
      output.writeBytes(7, bytesField_);
    }
    if (enumField_ != Proto3Enum.DEFAULT.getNumber()) {
      output.writeEnum(8, enumField_);
    }
    // The optional fields are gated on their presence bit instead of a default check. An
    // explicitly set 0 or "" is therefore still written.
    if (((bitField0_ & 0x00000001) != 0)) {
      output.writeInt32(9, optInt_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      com.google.protobuf.GeneratedMessage.writeString(output, 10, optString_);
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      output.writeMessage(11, getNested());
    }
    // At most one oneof member is written, chosen by testOneofCase_. An empty string or a zero int
    // is still written when its case is selected.
    if (testOneofCase_ == 12) {
      com.google.protobuf.GeneratedMessage.writeString(output, 12, testOneof_);
    }
    if (testOneofCase_ == 13) {
      output.writeInt32(
          13, (int)((java.lang.Integer) testOneof_));
    }
    if (getPackedIntsList().size() > 0) {
      // Tag 114 is field 14 with wire type 2, (14 << 3) | 2. The whole packed block goes under
      // this one tag, then the payload length in bytes, then the bare varints.
      output.writeUInt32NoTag(114);
      output.writeUInt32NoTag(packedIntsMemoizedSerializedSize);
    }
    for (int i = 0; i < packedInts_.size(); i++) {
      output.writeInt32NoTag(packedInts_.getInt(i));
    }
    if (getPackedEnumsList().size() > 0) {
      // Tag 122 is (15 << 3) | 2, the packed form of field 15. Elements go out as raw numbers, so
      // unknown enum numbers read earlier are written back unchanged.
      output.writeUInt32NoTag(122);
      output.writeUInt32NoTag(packedEnumsMemoizedSerializedSize);
    }
    for (int i = 0; i < packedEnums_.size(); i++) {
      output.writeEnumNoTag(packedEnums_.getInt(i));
    }
    // Each map entry goes out as its own length-delimited entry message under field 16.
    com.google.protobuf.GeneratedMessage
      .serializeStringMapTo(
        output,
        internalGetStringToInt(),
        StringToIntDefaultEntryHolder.defaultEntry,
        16);
    // Unknown fields kept from parsing are written last, after every known field.
    getUnknownFields().writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 means not yet computed. A built message does not change, so the cached total stays valid.
    // Computing it also refreshes the packed payload sizes that writeTo depends on.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (intField_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(1, intField_);
    }
    if (longField_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(2, longField_);
    }
    if (java.lang.Float.floatToRawIntBits(floatField_) != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeFloatSize(3, floatField_);
    }
    if (java.lang.Double.doubleToRawLongBits(doubleField_) != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeDoubleSize(4, doubleField_);
    }
    if (boolField_ != false) {
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(5, boolField_);
    }
    if (!com.google.protobuf.GeneratedMessage.isStringEmpty(stringField_)) {
      size += com.google.protobuf.GeneratedMessage.computeStringSize(6, stringField_);
    }
    if (!bytesField_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(7, bytesField_);
    }
    if (enumField_ != Proto3Enum.DEFAULT.getNumber()) {
      size += com.google.protobuf.CodedOutputStream
        .computeEnumSize(8, enumField_);
    }
    if (((bitField0_ & 0x00000001) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(9, optInt_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      size += com.google.protobuf.GeneratedMessage.computeStringSize(10, optString_);
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(11, getNested());
    }
    if (testOneofCase_ == 12) {
      size += com.google.protobuf.GeneratedMessage.computeStringSize(12, testOneof_);
    }
    if (testOneofCase_ == 13) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(
            13, (int)((java.lang.Integer) testOneof_));
    }
    {
      int dataSize = 0;
      for (int i = 0; i < packedInts_.size(); i++) {
        dataSize += com.google.protobuf.CodedOutputStream
          .computeInt32SizeNoTag(packedInts_.getInt(i));
      }
      size += dataSize;
      // The extra byte is tag 114, which is below 128 and so fits in one varint byte; the length
      // prefix is added after it. Example: elements 1 and 300 give dataSize 1 + 2 = 3, so the
      // field costs 3 + 1 + 1 = 5 bytes. A negative int32 element takes 10 bytes because it is
      // sign-extended to 64 bits.
      if (!getPackedIntsList().isEmpty()) {  size += 1;
        size += com.google.protobuf.CodedOutputStream
            .computeInt32SizeNoTag(dataSize);
      }
      // This is the payload length only, without tag or length prefix. writeTo writes exactly this
      // number after the tag.
      packedIntsMemoizedSerializedSize = dataSize;
    }
    {
      int dataSize = 0;
      for (int i = 0; i < packedEnums_.size(); i++) {
        dataSize += com.google.protobuf.CodedOutputStream
          .computeEnumSizeNoTag(packedEnums_.getInt(i));
      }
      size += dataSize;
      // Same layout as field 14: one byte for tag 122 plus the varint of dataSize, counted only
      // when the list has elements.
      if (!getPackedEnumsList().isEmpty()) {  size += 1;
        size += com.google.protobuf.CodedOutputStream
            .computeUInt32SizeNoTag(dataSize);
      }
      packedEnumsMemoizedSerializedSize = dataSize;
    }
    for (java.util.Map.Entry<java.lang.String, java.lang.Integer> entry
         : internalGetStringToInt().getMap().entrySet()) {
      com.google.protobuf.MapEntry<java.lang.String, java.lang.Integer>
      stringToInt__ = StringToIntDefaultEntryHolder.defaultEntry.newBuilderForType()
          .setKey(entry.getKey())
          .setValue(entry.getValue())
          .buildPartial();
      size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(16, stringToInt__);
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @java.lang.Override
  public boolean equals(final java.lang.Object obj) {
    if (obj == this) {
     return true;
    }
    // Any other type falls back to the superclass comparison.
    if (!(obj instanceof Proto3Message)) {
      return super.equals(obj);
    }
    Proto3Message other = (Proto3Message) obj;

    if (getIntField()
        != other.getIntField()) return false;
    if (getLongField()
        != other.getLongField()) return false;
    // floatToIntBits makes NaN equal to NaN and tells 0.0f from -0.0f, unlike ==.
    if (java.lang.Float.floatToIntBits(getFloatField())
        != java.lang.Float.floatToIntBits(
            other.getFloatField())) return false;
    if (java.lang.Double.doubleToLongBits(getDoubleField())
        != java.lang.Double.doubleToLongBits(
            other.getDoubleField())) return false;
    if (getBoolField()
        != other.getBoolField()) return false;
    if (!getStringField()
        .equals(other.getStringField())) return false;
    if (!getBytesField()
        .equals(other.getBytesField())) return false;
    // Raw numbers are compared, so two different unknown enum values are not equal.
    if (enumField_ != other.enumField_) return false;
    // Optional fields compare presence first and values only when present.
    if (hasOptInt() != other.hasOptInt()) return false;
    if (hasOptInt()) {
      if (getOptInt()
          != other.getOptInt()) return false;
    }
    if (hasOptString() != other.hasOptString()) return false;
    if (hasOptString()) {
      if (!getOptString()
          .equals(other.getOptString())) return false;
    }
    if (hasNested() != other.hasNested()) return false;
    if (hasNested()) {
      if (!getNested()
          .equals(other.getNested())) return false;
    }
    if (!getPackedIntsList()
        .equals(other.getPackedIntsList())) return false;
    // Compares raw numbers, not converted enums, so distinct unknown values stay distinct.
    if (!packedEnums_.equals(other.packedEnums_)) return false;
    if (!internalGetStringToInt().equals(
        other.internalGetStringToInt())) return false;
    // The oneof case must match before values are compared, and only the selected member is
    // compared.
    if (!getTestOneofCase().equals(other.getTestOneofCase())) return false;
    switch (testOneofCase_) {
      case 12:
        if (!getOneofString()
            .equals(other.getOneofString())) return false;
        break;
      case 13:
        if (getOneofInt()
            != other.getOneofInt()) return false;
        break;
      case 0:
      default:
    }
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @java.lang.Override
  public int hashCode() {
    // 0 means not computed. A hash that happens to be 0 is recomputed on each call and gives the
    // same value.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + INT_FIELD_FIELD_NUMBER;
    hash = (53 * hash) + getIntField();
    hash = (37 * hash) + LONG_FIELD_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getLongField());
    hash = (37 * hash) + FLOAT_FIELD_FIELD_NUMBER;
    // Uses the same bit mapping as equals, so equal float fields hash the same.
    hash = (53 * hash) + java.lang.Float.floatToIntBits(
        getFloatField());
    hash = (37 * hash) + DOUBLE_FIELD_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        java.lang.Double.doubleToLongBits(getDoubleField()));
    hash = (37 * hash) + BOOL_FIELD_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
        getBoolField());
    hash = (37 * hash) + STRING_FIELD_FIELD_NUMBER;
    hash = (53 * hash) + getStringField().hashCode();
    hash = (37 * hash) + BYTES_FIELD_FIELD_NUMBER;
    hash = (53 * hash) + getBytesField().hashCode();
    hash = (37 * hash) + ENUM_FIELD_FIELD_NUMBER;
    hash = (53 * hash) + enumField_;
    // Optional and repeated fields mix in their field number only when present or non-empty,
    // matching what equals looks at.
    if (hasOptInt()) {
      hash = (37 * hash) + OPT_INT_FIELD_NUMBER;
      hash = (53 * hash) + getOptInt();
    }
    if (hasOptString()) {
      hash = (37 * hash) + OPT_STRING_FIELD_NUMBER;
      hash = (53 * hash) + getOptString().hashCode();
    }
    if (hasNested()) {
      hash = (37 * hash) + NESTED_FIELD_NUMBER;
      hash = (53 * hash) + getNested().hashCode();
    }
    if (getPackedIntsCount() > 0) {
      hash = (37 * hash) + PACKED_INTS_FIELD_NUMBER;
      hash = (53 * hash) + getPackedIntsList().hashCode();
    }
    if (getPackedEnumsCount() > 0) {
      hash = (37 * hash) + PACKED_ENUMS_FIELD_NUMBER;
      hash = (53 * hash) + packedEnums_.hashCode();
    }
    if (!internalGetStringToInt().getMap().isEmpty()) {
      hash = (37 * hash) + STRING_TO_INT_FIELD_NUMBER;
      hash = (53 * hash) + internalGetStringToInt().hashCode();
    }
    switch (testOneofCase_) {
      case 12:
        hash = (37 * hash) + ONEOF_STRING_FIELD_NUMBER;
        hash = (53 * hash) + getOneofString().hashCode();
        break;
      case 13:
        hash = (37 * hash) + ONEOF_INT_FIELD_NUMBER;
        hash = (53 * hash) + getOneofInt();
        break;
      case 0:
      default:
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static Proto3Message parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Proto3Message parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Proto3Message parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Proto3Message parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Proto3Message parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Proto3Message parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Proto3Message parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static Proto3Message parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static Proto3Message parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static Proto3Message parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static Proto3Message parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static Proto3Message parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @java.lang.Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(Proto3Message prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @java.lang.Override
  public Builder toBuilder() {
    // Same shortcut as Proto3Nested: the default instance has nothing to merge.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @java.lang.Override
  protected Builder newBuilderForType(
      com.google.protobuf.AbstractMessage.BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code io.github.branenor.lightproto.tests.Proto3Message}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessage.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:io.github.branenor.lightproto.tests.Proto3Message)
      Proto3MessageOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return Proto3Protos.internal_static_io_github_branenor_lightproto_tests_Proto3Message_descriptor;
    }

    /**
     * Same single map field as on the message. The mutable variant below copies a frozen map
     * first.
     */
    @SuppressWarnings({"rawtypes"})
    protected com.google.protobuf.MapFieldReflectionAccessor internalGetMapFieldReflection(
        int number) {
      switch (number) {
        case 16:
          return internalGetStringToInt();
        default:
          throw new RuntimeException(
              "Invalid map field number: " + number);
      }
    }
    @SuppressWarnings({"rawtypes"})
    protected com.google.protobuf.MapFieldReflectionAccessor internalGetMutableMapFieldReflection(
        int number) {
      switch (number) {
        case 16:
          return internalGetMutableStringToInt();
        default:
          throw new RuntimeException(
              "Invalid map field number: " + number);
      }
    }
    @java.lang.Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return Proto3Protos.internal_static_io_github_branenor_lightproto_tests_Proto3Message_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Proto3Message.class, Builder.class);
    }

    // Construct using io.github.branenor.lightproto.tests.Proto3Protos.Proto3Message.newBuilder()
    private Builder() {
      // May create the nested field builder right away, depending on the library flag.
      maybeForceBuilderInitialization();
    }

    private Builder(
        com.google.protobuf.AbstractMessage.BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      // When the library flag is on, the nested field builder is created up front instead of on
      // first use.
      if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        internalGetNestedFieldBuilder();
      }
    }
    @java.lang.Override
    public Builder clear() {
      super.clear();
      bitField0_ = 0;
      intField_ = 0;
      longField_ = 0L;
      floatField_ = 0F;
      doubleField_ = 0D;
      boolField_ = false;
      stringField_ = "";
      bytesField_ = com.google.protobuf.ByteString.EMPTY;
      enumField_ = 0;
      optInt_ = 0;
      optString_ = "";
      nested_ = null;
      // The field builder is disposed so it stops reporting changes to this builder.
      if (nestedBuilder_ != null) {
        nestedBuilder_.dispose();
        nestedBuilder_ = null;
      }
      packedInts_ = emptyIntList();
      packedEnums_ = emptyIntList();
      internalGetMutableStringToInt().clear();
      testOneofCase_ = 0;
      testOneof_ = null;
      return this;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return Proto3Protos.internal_static_io_github_branenor_lightproto_tests_Proto3Message_descriptor;
    }

    @java.lang.Override
    public Proto3Message getDefaultInstanceForType() {
      return Proto3Message.getDefaultInstance();
    }

    @java.lang.Override
    public Proto3Message build() {
      Proto3Message result = buildPartial();
      // No required fields exist, so this check always passes.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @java.lang.Override
    public Proto3Message buildPartial() {
      Proto3Message result = new Proto3Message(this);
      // Skipped when no bit is set, which leaves every field at the result's defaults.
      if (bitField0_ != 0) { buildPartial0(result); }
      // The oneof is copied unconditionally because its state lives in testOneofCase_, not in
      // bitField0_.
      buildPartialOneofs(result);
      onBuilt();
      return result;
    }

    /**
     * Builder bits are laid out as follows. Bits 0x1 to 0x80 cover fields 1 to 8, 0x100 opt_int,
     * 0x200 opt_string, 0x400 nested, 0x2000 packed_ints, 0x4000 packed_enums and 0x8000
     * string_to_int. A field is copied only when its bit is set; otherwise the result keeps its
     * initializer default.
     */
    private void buildPartial0(Proto3Message result) {
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.intField_ = intField_;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.longField_ = longField_;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.floatField_ = floatField_;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        result.doubleField_ = doubleField_;
      }
      if (((from_bitField0_ & 0x00000010) != 0)) {
        result.boolField_ = boolField_;
      }
      if (((from_bitField0_ & 0x00000020) != 0)) {
        result.stringField_ = stringField_;
      }
      if (((from_bitField0_ & 0x00000040) != 0)) {
        result.bytesField_ = bytesField_;
      }
      if (((from_bitField0_ & 0x00000080) != 0)) {
        result.enumField_ = enumField_;
      }
      // The message keeps presence only for opt_int, opt_string and nested, in bits 0x1, 0x2 and
      // 0x4. Example: a builder with optInt and nested set (0x500) yields message bits 0x5.
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000100) != 0)) {
        result.optInt_ = optInt_;
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000200) != 0)) {
        result.optString_ = optString_;
        to_bitField0_ |= 0x00000002;
      }
      if (((from_bitField0_ & 0x00000400) != 0)) {
        // With an active field builder the nested value is built from it; otherwise the stored
        // message is used as it is.
        result.nested_ = nestedBuilder_ == null
            ? nested_
            : nestedBuilder_.build();
        to_bitField0_ |= 0x00000004;
      }
      if (((from_bitField0_ & 0x00002000) != 0)) {
        // The list is frozen before it is shared with the result. Any later change in this builder
        // goes through ensurePackedIntsIsMutable, which copies it first, so the built message
        // keeps its contents.
        packedInts_.makeImmutable();
        result.packedInts_ = packedInts_;
      }
      if (((from_bitField0_ & 0x00004000) != 0)) {
        packedEnums_.makeImmutable();
        result.packedEnums_ = packedEnums_;
      }
      if (((from_bitField0_ & 0x00008000) != 0)) {
        // The map is shared and frozen the same way, and internalGetMutableStringToInt copies it
        // before the next edit.
        result.stringToInt_ = internalGetStringToInt();
        result.stringToInt_.makeImmutable();
      }
      result.bitField0_ |= to_bitField0_;
    }

    private void buildPartialOneofs(Proto3Message result) {
      result.testOneofCase_ = testOneofCase_;
      result.testOneof_ = this.testOneof_;
    }

    @java.lang.Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof Proto3Message) {
        return mergeFrom((Proto3Message)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(Proto3Message other) {
      // The default instance has nothing set, so merging it would change nothing.
      if (other == Proto3Message.getDefaultInstance()) return this;
      // Proto3 scalars merge only when non-default in other, so a 0 in other never clears a value
      // set here.
      if (other.getIntField() != 0) {
        setIntField(other.getIntField());
      }
      if (other.getLongField() != 0L) {
        setLongField(other.getLongField());
      }
      if (java.lang.Float.floatToRawIntBits(other.getFloatField()) != 0) {
        setFloatField(other.getFloatField());
      }
      if (java.lang.Double.doubleToRawLongBits(other.getDoubleField()) != 0) {
        setDoubleField(other.getDoubleField());
      }
      if (other.getBoolField() != false) {
        setBoolField(other.getBoolField());
      }
      // Copies the stored form without converting it; an empty string in other leaves this field
      // alone.
      if (!other.getStringField().isEmpty()) {
        stringField_ = other.stringField_;
        bitField0_ |= 0x00000020;
        onChanged();
      }
      if (!other.getBytesField().isEmpty()) {
        setBytesField(other.getBytesField());
      }
      // The raw number is compared, so an unknown enum value in other is still carried over.
      if (other.enumField_ != 0) {
        setEnumFieldValue(other.getEnumFieldValue());
      }
      // Optional fields merge by presence, so an explicit 0 or "" in other does overwrite.
      if (other.hasOptInt()) {
        setOptInt(other.getOptInt());
      }
      if (other.hasOptString()) {
        optString_ = other.optString_;
        bitField0_ |= 0x00000200;
        onChanged();
      }
      // Merges into an existing nested value rather than replacing it.
      if (other.hasNested()) {
        mergeNested(other.getNested());
      }
      // Repeated fields are appended, not replaced. When this list is empty, the other list is
      // shared rather than copied, and it is frozen first so neither side can change it.
      if (!other.packedInts_.isEmpty()) {
        if (packedInts_.isEmpty()) {
          packedInts_ = other.packedInts_;
          packedInts_.makeImmutable();
          bitField0_ |= 0x00002000;
        } else {
          ensurePackedIntsIsMutable();
          packedInts_.addAll(other.packedInts_);
        }
        onChanged();
      }
      // Same append-or-share rule as packed_ints. Raw numbers are merged, unknown ones included.
      if (!other.packedEnums_.isEmpty()) {
        if (packedEnums_.isEmpty()) {
          packedEnums_ = other.packedEnums_;
          packedEnums_.makeImmutable();
          bitField0_ |= 0x00004000;
        } else {
          ensurePackedEnumsIsMutable();
          packedEnums_.addAll(other.packedEnums_);
        }
        onChanged();
      }
      // Entries from other overwrite entries with the same key here; keys found only here stay.
      internalGetMutableStringToInt().mergeFrom(
          other.internalGetStringToInt());
      bitField0_ |= 0x00008000;
      // A set oneof in other replaces whichever member this builder holds.
      switch (other.getTestOneofCase()) {
        case ONEOF_STRING: {
          testOneofCase_ = 12;
          // The stored object is taken as it is, String or ByteString, without conversion.
          testOneof_ = other.testOneof_;
          onChanged();
          break;
        }
        case ONEOF_INT: {
          setOneofInt(other.getOneofInt());
          break;
        }
        case TESTONEOF_NOT_SET: {
          break;
        }
      }
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @java.lang.Override
    public final boolean isInitialized() {
      return true;
    }

    @java.lang.Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // A null registry is rejected up front rather than on the first unknown field.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          // Each case is a full tag, (field number << 3) | wire type. readTag returns 0 at the end
          // of input, which ends the loop.
          switch (tag) {
            case 0:
              done = true;
              break;
            // 8 = (1 << 3) | 0, a varint.
            case 8: {
              intField_ = input.readInt32();
              bitField0_ |= 0x00000001;
              break;
            } // case 8
            // 16 = (2 << 3) | 0, a varint holding the int64.
            case 16: {
              longField_ = input.readInt64();
              bitField0_ |= 0x00000002;
              break;
            } // case 16
            // 29 = (3 << 3) | 5, a 4-byte fixed value.
            case 29: {
              floatField_ = input.readFloat();
              bitField0_ |= 0x00000004;
              break;
            } // case 29
            // 33 = (4 << 3) | 1, an 8-byte fixed value.
            case 33: {
              doubleField_ = input.readDouble();
              bitField0_ |= 0x00000008;
              break;
            } // case 33
            case 40: {
              boolField_ = input.readBool();
              bitField0_ |= 0x00000010;
              break;
            } // case 40
            // 50 = (6 << 3) | 2. readStringRequireUtf8 throws on invalid UTF-8 instead of storing
            // it, which is why the getters can decode the bytes later without checking.
            case 50: {
              stringField_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000020;
              break;
            } // case 50
            case 58: {
              bytesField_ = input.readBytes();
              bitField0_ |= 0x00000040;
              break;
            } // case 58
            // 64 = (8 << 3) | 0. The number is stored as read, with no check against Proto3Enum,
            // so unknown values survive and come back through getEnumFieldValue.
            case 64: {
              enumField_ = input.readEnum();
              bitField0_ |= 0x00000080;
              break;
            } // case 64
            case 72: {
              optInt_ = input.readInt32();
              bitField0_ |= 0x00000100;
              break;
            } // case 72
            case 82: {
              optString_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000200;
              break;
            } // case 82
            // 90 = (11 << 3) | 2. The bytes are merged into the nested builder, so a second
            // occurrence of field 11 merges into the first instead of replacing it.
            case 90: {
              input.readMessage(
                  internalGetNestedFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000400;
              break;
            } // case 90
            // 98 = (12 << 3) | 2. Selecting this case drops any int held for field 13.
            case 98: {
              java.lang.String s = input.readStringRequireUtf8();
              testOneofCase_ = 12;
              testOneof_ = s;
              break;
            } // case 98
            // 104 = (13 << 3) | 0. A later field 12 on the wire replaces it, so the last oneof
            // member read wins.
            case 104: {
              testOneof_ = input.readInt32();
              testOneofCase_ = 13;
              break;
            } // case 104
            // 112 = (14 << 3) | 0 is the unpacked form, one element per tag. Both this form and
            // the packed form 114 are accepted, and both append in arrival order.
            case 112: {
              int v = input.readInt32();
              ensurePackedIntsIsMutable();
              packedInts_.addInt(v);
              break;
            } // case 112
            // 114 = (14 << 3) | 2 is the packed form: a byte length, then varints until that many
            // bytes are consumed.
            case 114: {
              int length = input.readRawVarint32();
              // The limit stops readInt32 from reading past this field's payload. popLimit
              // restores the enclosing limit afterwards.
              int limit = input.pushLimit(length);
              ensurePackedIntsIsMutable();
              while (input.getBytesUntilLimit() > 0) {
                packedInts_.addInt(input.readInt32());
              }
              input.popLimit(limit);
              break;
            } // case 114
            // 120 = (15 << 3) | 0, a single unpacked enum, kept as its raw number.
            case 120: {
              int tmpRaw = input.readEnum();
              ensurePackedEnumsIsMutable();
              packedEnums_.addInt(tmpRaw);
              break;
            } // case 120
            // 122 = (15 << 3) | 2, packed enums. Raw numbers are appended without checking them
            // against Proto3Enum.
            case 122: {
              int length = input.readRawVarint32();
              int limit = input.pushLimit(length);
              ensurePackedEnumsIsMutable();
              while (input.getBytesUntilLimit() > 0) {
                packedEnums_.addInt(input.readEnum());
              }
              input.popLimit(limit);
              break;
            } // case 122
            // 130 = (16 << 3) | 2, which needs two varint bytes. Each occurrence carries one
            // key/value entry, and a repeated key overwrites the earlier value.
            case 130: {
              com.google.protobuf.MapEntry<java.lang.String, java.lang.Integer>
              stringToInt__ = input.readMessage(
                  StringToIntDefaultEntryHolder.defaultEntry.getParserForType(),
                  extensionRegistry);
              internalGetMutableStringToInt().getMutableMap().put(
                  stringToInt__.getKey(), stringToInt__.getValue());
              bitField0_ |= 0x00008000;
              break;
            } // case 130
            // Unrecognised tags go to the unknown field set, so writeTo can emit them again. A
            // false result means an end-group tag, which ends this message.
            default: {
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // When the parse error only wraps an IOException, the underlying one is rethrown, so
        // stream failures keep their own type.
        throw e.unwrapIOException();
      } finally {
        // This runs on success and failure alike, so a parent builder is told about fields merged
        // before an error.
        onChanged();
      } // finally
      return this;
    }
    private int testOneofCase_ = 0;
    private java.lang.Object testOneof_;
    public TestOneofCase
        getTestOneofCase() {
      return TestOneofCase.forNumber(
          testOneofCase_);
    }

    /**
     * Clears whichever oneof member is set.
     */
    public Builder clearTestOneof() {
      testOneofCase_ = 0;
      testOneof_ = null;
      onChanged();
      return this;
    }

    private int bitField0_;

    private int intField_ ;
    /**
     * <pre>
     * Scalar types
     * </pre>
     *
     * <code>int32 int_field = 1;</code>
     * @return The intField.
     */
    @java.lang.Override
    public int getIntField() {
      return intField_;
    }
    /**
     * <pre>
     * Scalar types
     * </pre>
     *
     * <code>int32 int_field = 1;</code>
     * @param value The intField to set.
     * @return This builder for chaining.
     */
    public Builder setIntField(int value) {

      intField_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * Scalar types
     * </pre>
     *
     * <code>int32 int_field = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearIntField() {
      bitField0_ = (bitField0_ & ~0x00000001);
      intField_ = 0;
      onChanged();
      return this;
    }

    private long longField_ ;
    /**
     * <code>int64 long_field = 2;</code>
     * @return The longField.
     */
    @java.lang.Override
    public long getLongField() {
      return longField_;
    }
    /**
     * <code>int64 long_field = 2;</code>
     * @param value The longField to set.
     * @return This builder for chaining.
     */
    public Builder setLongField(long value) {

      longField_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>int64 long_field = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearLongField() {
      bitField0_ = (bitField0_ & ~0x00000002);
      longField_ = 0L;
      onChanged();
      return this;
    }

    private float floatField_ ;
    /**
     * <code>float float_field = 3;</code>
     * @return The floatField.
     */
    @java.lang.Override
    public float getFloatField() {
      return floatField_;
    }
    /**
     * <code>float float_field = 3;</code>
     * @param value The floatField to set.
     * @return This builder for chaining.
     */
    public Builder setFloatField(float value) {

      floatField_ = value;
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>float float_field = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearFloatField() {
      bitField0_ = (bitField0_ & ~0x00000004);
      floatField_ = 0F;
      onChanged();
      return this;
    }

    private double doubleField_ ;
    /**
     * <code>double double_field = 4;</code>
     * @return The doubleField.
     */
    @java.lang.Override
    public double getDoubleField() {
      return doubleField_;
    }
    /**
     * <code>double double_field = 4;</code>
     * @param value The doubleField to set.
     * @return This builder for chaining.
     */
    public Builder setDoubleField(double value) {

      doubleField_ = value;
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <code>double double_field = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearDoubleField() {
      bitField0_ = (bitField0_ & ~0x00000008);
      doubleField_ = 0D;
      onChanged();
      return this;
    }

    private boolean boolField_ ;
    /**
     * <code>bool bool_field = 5;</code>
     * @return The boolField.
     */
    @java.lang.Override
    public boolean getBoolField() {
      return boolField_;
    }
    /**
     * <code>bool bool_field = 5;</code>
     * @param value The boolField to set.
     * @return This builder for chaining.
     */
    public Builder setBoolField(boolean value) {

      boolField_ = value;
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    /**
     * <code>bool bool_field = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearBoolField() {
      bitField0_ = (bitField0_ & ~0x00000010);
      boolField_ = false;
      onChanged();
      return this;
    }

    private java.lang.Object stringField_ = "";
    /**
     * <pre>
     * String and bytes
     * </pre>
     *
     * <code>string string_field = 6;</code>
     * @return The stringField.
     */
    public java.lang.String getStringField() {
      java.lang.Object ref = stringField_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        stringField_ = s;
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    /**
     * <pre>
     * String and bytes
     * </pre>
     *
     * <code>string string_field = 6;</code>
     * @return The bytes for stringField.
     */
    public com.google.protobuf.ByteString
        getStringFieldBytes() {
      java.lang.Object ref = stringField_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        stringField_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * <pre>
     * String and bytes
     * </pre>
     *
     * <code>string string_field = 6;</code>
     * @param value The stringField to set.
     * @return This builder for chaining.
     */
    public Builder setStringField(
        java.lang.String value) {
      if (value == null) { throw new NullPointerException(); }
      stringField_ = value;
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * String and bytes
     * </pre>
     *
     * <code>string string_field = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearStringField() {
      // Resets to the default instance's value, the empty string.
      stringField_ = getDefaultInstance().getStringField();
      bitField0_ = (bitField0_ & ~0x00000020);
      onChanged();
      return this;
    }
    /**
     * <pre>
     * String and bytes
     * </pre>
     *
     * <code>string string_field = 6;</code>
     * @param value The bytes for stringField to set.
     * @return This builder for chaining.
     */
    public Builder setStringFieldBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Only valid UTF-8 may be stored, so getStringField can always decode it.
      checkByteStringIsUtf8(value);
      stringField_ = value;
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }

    private com.google.protobuf.ByteString bytesField_ = com.google.protobuf.ByteString.EMPTY;
    /**
     * <code>bytes bytes_field = 7;</code>
     * @return The bytesField.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getBytesField() {
      return bytesField_;
    }
    /**
     * <code>bytes bytes_field = 7;</code>
     * @param value The bytesField to set.
     * @return This builder for chaining.
     */
    public Builder setBytesField(com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      bytesField_ = value;
      bitField0_ |= 0x00000040;
      onChanged();
      return this;
    }
    /**
     * <code>bytes bytes_field = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearBytesField() {
      bitField0_ = (bitField0_ & ~0x00000040);
      bytesField_ = getDefaultInstance().getBytesField();
      onChanged();
      return this;
    }

    private int enumField_ = 0;
    /**
     * <pre>
     * Enum
     * </pre>
     *
     * <code>.io.github.branenor.lightproto.tests.Proto3Enum enum_field = 8;</code>
     * @return The enum numeric value on the wire for enumField.
     */
    @java.lang.Override public int getEnumFieldValue() {
      return enumField_;
    }
    /**
     * <pre>
     * Enum
     * </pre>
     *
     * <code>.io.github.branenor.lightproto.tests.Proto3Enum enum_field = 8;</code>
     * @param value The enum numeric value on the wire for enumField to set.
     * @return This builder for chaining.
     */
    public Builder setEnumFieldValue(int value) {
      // Any number is accepted, including ones Proto3Enum does not list.
      enumField_ = value;
      bitField0_ |= 0x00000080;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * Enum
     * </pre>
     *
     * <code>.io.github.branenor.lightproto.tests.Proto3Enum enum_field = 8;</code>
     * @return The enumField.
     */
    @java.lang.Override
    public Proto3Enum getEnumField() {
      Proto3Enum result = Proto3Enum.forNumber(enumField_);
      return result == null ? Proto3Enum.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * Enum
     * </pre>
     *
     * <code>.io.github.branenor.lightproto.tests.Proto3Enum enum_field = 8;</code>
     * @param value The enumField to set.
     * @return This builder for chaining.
     */
    public Builder setEnumField(Proto3Enum value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000080;
      // UNRECOGNIZED cannot be stored this way because getNumber throws on it. setEnumFieldValue
      // takes raw numbers.
      enumField_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * Enum
     * </pre>
     *
     * <code>.io.github.branenor.lightproto.tests.Proto3Enum enum_field = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearEnumField() {
      bitField0_ = (bitField0_ & ~0x00000080);
      enumField_ = 0;
      onChanged();
      return this;
    }

    private int optInt_ ;
    /**
     * <pre>
     * Optional fields (proto3 optional)
     * </pre>
     *
     * <code>optional int32 opt_int = 9;</code>
     * @return Whether the optInt field is set.
     */
    @java.lang.Override
    public boolean hasOptInt() {
      return ((bitField0_ & 0x00000100) != 0);
    }
    /**
     * <pre>
     * Optional fields (proto3 optional)
     * </pre>
     *
     * <code>optional int32 opt_int = 9;</code>
     * @return The optInt.
     */
    @java.lang.Override
    public int getOptInt() {
      return optInt_;
    }
    /**
     * <pre>
     * Optional fields (proto3 optional)
     * </pre>
     *
     * <code>optional int32 opt_int = 9;</code>
     * @param value The optInt to set.
     * @return This builder for chaining.
     */
    public Builder setOptInt(int value) {

      optInt_ = value;
      bitField0_ |= 0x00000100;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * Optional fields (proto3 optional)
     * </pre>
     *
     * <code>optional int32 opt_int = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearOptInt() {
      bitField0_ = (bitField0_ & ~0x00000100);
      optInt_ = 0;
      onChanged();
      return this;
    }

    private java.lang.Object optString_ = "";
    /**
     * <code>optional string opt_string = 10;</code>
     * @return Whether the optString field is set.
     */
    public boolean hasOptString() {
      return ((bitField0_ & 0x00000200) != 0);
    }
    /**
     * <code>optional string opt_string = 10;</code>
     * @return The optString.
     */
    public java.lang.String getOptString() {
      java.lang.Object ref = optString_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        optString_ = s;
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    /**
     * <code>optional string opt_string = 10;</code>
     * @return The bytes for optString.
     */
    public com.google.protobuf.ByteString
        getOptStringBytes() {
      java.lang.Object ref = optString_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        optString_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * <code>optional string opt_string = 10;</code>
     * @param value The optString to set.
     * @return This builder for chaining.
     */
    public Builder setOptString(
        java.lang.String value) {
      if (value == null) { throw new NullPointerException(); }
      optString_ = value;
      bitField0_ |= 0x00000200;
      onChanged();
      return this;
    }
    /**
     * <code>optional string opt_string = 10;</code>
     * @return This builder for chaining.
     */
    public Builder clearOptString() {
      optString_ = getDefaultInstance().getOptString();
      bitField0_ = (bitField0_ & ~0x00000200);
      onChanged();
      return this;
    }
    /**
     * <code>optional string opt_string = 10;</code>
     * @param value The bytes for optString to set.
     * @return This builder for chaining.
     */
    public Builder setOptStringBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      optString_ = value;
      bitField0_ |= 0x00000200;
      onChanged();
      return this;
    }

    private Proto3Nested nested_;
    private com.google.protobuf.SingleFieldBuilder<
        Proto3Nested, Proto3Nested.Builder, Proto3NestedOrBuilder> nestedBuilder_;
    /**
     * <pre>
     * Nested message
     * </pre>
     *
     * <code>.io.github.branenor.lightproto.tests.Proto3Nested nested = 11;</code>
     * @return Whether the nested field is set.
     */
    public boolean hasNested() {
      return ((bitField0_ & 0x00000400) != 0);
    }
    /**
     * <pre>
     * Nested message
     * </pre>
     *
     * <code>.io.github.branenor.lightproto.tests.Proto3Nested nested = 11;</code>
     * @return The nested.
     */
    public Proto3Nested getNested() {
      // The field builder, when it exists, holds the current value; nested_ is null in that state.
      if (nestedBuilder_ == null) {
        return nested_ == null ? Proto3Nested.getDefaultInstance() : nested_;
      } else {
        return nestedBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     * Nested message
     * </pre>
     *
     * <code>.io.github.branenor.lightproto.tests.Proto3Nested nested = 11;</code>
     */
    public Builder setNested(Proto3Nested value) {
      if (nestedBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        nested_ = value;
      } else {
        nestedBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000400;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * Nested message
     * </pre>
     *
     * <code>.io.github.branenor.lightproto.tests.Proto3Nested nested = 11;</code>
     */
    public Builder setNested(
        Proto3Nested.Builder builderForValue) {
      if (nestedBuilder_ == null) {
        // Stores a snapshot built now; later changes to builderForValue are not seen here.
        nested_ = builderForValue.build();
      } else {
        nestedBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000400;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * Nested message
     * </pre>
     *
     * <code>.io.github.branenor.lightproto.tests.Proto3Nested nested = 11;</code>
     */
    public Builder mergeNested(Proto3Nested value) {
      if (nestedBuilder_ == null) {
        // Only a present, non-default value is merged into. In every other case the argument
        // simply replaces it.
        if (((bitField0_ & 0x00000400) != 0) &&
          nested_ != null &&
          nested_ != Proto3Nested.getDefaultInstance()) {
          getNestedBuilder().mergeFrom(value);
        } else {
          nested_ = value;
        }
      } else {
        nestedBuilder_.mergeFrom(value);
      }
      if (nested_ != null) {
        bitField0_ |= 0x00000400;
        onChanged();
      }
      return this;
    }
    /**
     * <pre>
     * Nested message
     * </pre>
     *
     * <code>.io.github.branenor.lightproto.tests.Proto3Nested nested = 11;</code>
     */
    public Builder clearNested() {
      bitField0_ = (bitField0_ & ~0x00000400);
      nested_ = null;
      if (nestedBuilder_ != null) {
        nestedBuilder_.dispose();
        nestedBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <pre>
     * Nested message
     * </pre>
     *
     * <code>.io.github.branenor.lightproto.tests.Proto3Nested nested = 11;</code>
     */
    public Proto3Nested.Builder getNestedBuilder() {
      // Asking for the builder marks the field present even if nothing is then set on it.
      bitField0_ |= 0x00000400;
      onChanged();
      return internalGetNestedFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * Nested message
     * </pre>
     *
     * <code>.io.github.branenor.lightproto.tests.Proto3Nested nested = 11;</code>
     */
    public Proto3NestedOrBuilder getNestedOrBuilder() {
      if (nestedBuilder_ != null) {
        return nestedBuilder_.getMessageOrBuilder();
      } else {
        return nested_ == null ?
            Proto3Nested.getDefaultInstance() : nested_;
      }
    }
    /**
     * <pre>
     * Nested message
     * </pre>
     *
     * <code>.io.github.branenor.lightproto.tests.Proto3Nested nested = 11;</code>
     */
    private com.google.protobuf.SingleFieldBuilder<
        Proto3Nested, Proto3Nested.Builder, Proto3NestedOrBuilder>
        internalGetNestedFieldBuilder() {
      // Once the field builder exists it owns the value and nested_ is cleared. From then on,
      // getNested and buildPartial0 read through the builder.
      if (nestedBuilder_ == null) {
        nestedBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            Proto3Nested, Proto3Nested.Builder, Proto3NestedOrBuilder>(
                getNested(),
                getParentForChildren(),
                isClean());
        nested_ = null;
      }
      return nestedBuilder_;
    }

    /**
     * <pre>
     * Oneof
     * </pre>
     *
     * <code>string oneof_string = 12;</code>
     * @return Whether the oneofString field is set.
     */
    @java.lang.Override
    public boolean hasOneofString() {
      return testOneofCase_ == 12;
    }
    /**
     * <pre>
     * Oneof
     * </pre>
     *
     * <code>string oneof_string = 12;</code>
     * @return The oneofString.
     */
    @java.lang.Override
    public java.lang.String getOneofString() {
      java.lang.Object ref = "";
      if (testOneofCase_ == 12) {
        ref = testOneof_;
      }
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (testOneofCase_ == 12) {
          testOneof_ = s;
        }
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    /**
     * <pre>
     * Oneof
     * </pre>
     *
     * <code>string oneof_string = 12;</code>
     * @return The bytes for oneofString.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getOneofStringBytes() {
      java.lang.Object ref = "";
      if (testOneofCase_ == 12) {
        ref = testOneof_;
      }
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        if (testOneofCase_ == 12) {
          testOneof_ = b;
        }
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * <pre>
     * Oneof
     * </pre>
     *
     * <code>string oneof_string = 12;</code>
     * @param value The oneofString to set.
     * @return This builder for chaining.
     */
    public Builder setOneofString(
        java.lang.String value) {
      if (value == null) { throw new NullPointerException(); }
      // Selecting the string member drops any int member.
      testOneofCase_ = 12;
      testOneof_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * Oneof
     * </pre>
     *
     * <code>string oneof_string = 12;</code>
     * @return This builder for chaining.
     */
    public Builder clearOneofString() {
      // Only acts when the string member is selected; an int in the oneof is left untouched.
      if (testOneofCase_ == 12) {
        testOneofCase_ = 0;
        testOneof_ = null;
        onChanged();
      }
      return this;
    }
    /**
     * <pre>
     * Oneof
     * </pre>
     *
     * <code>string oneof_string = 12;</code>
     * @param value The bytes for oneofString to set.
     * @return This builder for chaining.
     */
    public Builder setOneofStringBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Bytes that are not valid UTF-8 are rejected before they are stored.
      checkByteStringIsUtf8(value);
      testOneofCase_ = 12;
      testOneof_ = value;
      onChanged();
      return this;
    }

    /**
     * <code>int32 oneof_int = 13;</code>
     * @return Whether the oneofInt field is set.
     */
    public boolean hasOneofInt() {
      return testOneofCase_ == 13;
    }
    /**
     * <code>int32 oneof_int = 13;</code>
     * @return The oneofInt.
     */
    public int getOneofInt() {
      if (testOneofCase_ == 13) {
        return (java.lang.Integer) testOneof_;
      }
      return 0;
    }
    /**
     * <code>int32 oneof_int = 13;</code>
     * @param value The oneofInt to set.
     * @return This builder for chaining.
     */
    public Builder setOneofInt(int value) {

      testOneofCase_ = 13;
      testOneof_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int32 oneof_int = 13;</code>
     * @return This builder for chaining.
     */
    public Builder clearOneofInt() {
      // Only acts when the int member is selected; a string in the oneof is left untouched.
      if (testOneofCase_ == 13) {
        testOneofCase_ = 0;
        testOneof_ = null;
        onChanged();
      }
      return this;
    }

    private com.google.protobuf.Internal.IntList packedInts_ = emptyIntList();
    /**
     * Copy-on-write: a list that is frozen or shared is copied before its first change. The call
     * also sets the presence bit, so every mutator that goes through it marks the field.
     */
    private void ensurePackedIntsIsMutable() {
      if (!packedInts_.isModifiable()) {
        packedInts_ = makeMutableCopy(packedInts_);
      }
      bitField0_ |= 0x00002000;
    }
    /**
     * <pre>
     * Repeated fields
     * </pre>
     *
     * <code>repeated int32 packed_ints = 14;</code>
     * @return A list containing the packedInts.
     */
    public java.util.List<java.lang.Integer>
        getPackedIntsList() {
      // The list is frozen so a caller cannot change the builder's state through it; the next add
      // copies it.
      packedInts_.makeImmutable();
      return packedInts_;
    }
    /**
     * <pre>
     * Repeated fields
     * </pre>
     *
     * <code>repeated int32 packed_ints = 14;</code>
     * @return The count of packedInts.
     */
    public int getPackedIntsCount() {
      return packedInts_.size();
    }
    /**
     * <pre>
     * Repeated fields
     * </pre>
     *
     * <code>repeated int32 packed_ints = 14;</code>
     * @param index The index of the element to return.
     * @return The packedInts at the given index.
     */
    public int getPackedInts(int index) {
      return packedInts_.getInt(index);
    }
    /**
     * <pre>
     * Repeated fields
     * </pre>
     *
     * <code>repeated int32 packed_ints = 14;</code>
     * @param index The index to set the value at.
     * @param value The packedInts to set.
     * @return This builder for chaining.
     */
    public Builder setPackedInts(
        int index, int value) {

      ensurePackedIntsIsMutable();
      packedInts_.setInt(index, value);
      bitField0_ |= 0x00002000;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * Repeated fields
     * </pre>
     *
     * <code>repeated int32 packed_ints = 14;</code>
     * @param value The packedInts to add.
     * @return This builder for chaining.
     */
    public Builder addPackedInts(int value) {

      ensurePackedIntsIsMutable();
      packedInts_.addInt(value);
      bitField0_ |= 0x00002000;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * Repeated fields
     * </pre>
     *
     * <code>repeated int32 packed_ints = 14;</code>
     * @param values The packedInts to add.
     * @return This builder for chaining.
     */
    public Builder addAllPackedInts(
        java.lang.Iterable<? extends java.lang.Integer> values) {
      ensurePackedIntsIsMutable();
      com.google.protobuf.AbstractMessageLite.Builder.addAll(
          values, packedInts_);
      bitField0_ |= 0x00002000;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * Repeated fields
     * </pre>
     *
     * <code>repeated int32 packed_ints = 14;</code>
     * @return This builder for chaining.
     */
    public Builder clearPackedInts() {
      // Swaps in the shared empty list instead of clearing in place, so a list shared with a built
      // message is left as it was.
      packedInts_ = emptyIntList();
      bitField0_ = (bitField0_ & ~0x00002000);
      onChanged();
      return this;
    }

    private com.google.protobuf.Internal.IntList packedEnums_ = emptyIntList();
    /**
     * Same copy-on-write rule as packed_ints, using bit 0x4000.
     */
    private void ensurePackedEnumsIsMutable() {
      if (!packedEnums_.isModifiable()) {
        packedEnums_ = makeMutableCopy(packedEnums_);
      }
      bitField0_ |= 0x00004000;
    }
    /**
     * <code>repeated .io.github.branenor.lightproto.tests.Proto3Enum packed_enums = 15;</code>
     * @return A list containing the packedEnums.
     */
    public java.util.List<Proto3Enum> getPackedEnumsList() {
      return new com.google.protobuf.Internal.IntListAdapter<Proto3Enum>(packedEnums_, packedEnums_converter_);
    }
    /**
     * <code>repeated .io.github.branenor.lightproto.tests.Proto3Enum packed_enums = 15;</code>
     * @return The count of packedEnums.
     */
    public int getPackedEnumsCount() {
      return packedEnums_.size();
    }
    /**
     * <code>repeated .io.github.branenor.lightproto.tests.Proto3Enum packed_enums = 15;</code>
     * @param index The index of the element to return.
     * @return The packedEnums at the given index.
     */
    public Proto3Enum getPackedEnums(int index) {
      return packedEnums_converter_.convert(packedEnums_.getInt(index));
    }
    /**
     * <code>repeated .io.github.branenor.lightproto.tests.Proto3Enum packed_enums = 15;</code>
     * @param index The index to set the value at.
     * @param value The packedEnums to set.
     * @return This builder for chaining.
     */
    public Builder setPackedEnums(
        int index, Proto3Enum value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensurePackedEnumsIsMutable();
      packedEnums_.setInt(index, value.getNumber());
      onChanged();
      return this;
    }
    /**
     * <code>repeated .io.github.branenor.lightproto.tests.Proto3Enum packed_enums = 15;</code>
     * @param value The packedEnums to add.
     * @return This builder for chaining.
     */
    public Builder addPackedEnums(Proto3Enum value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensurePackedEnumsIsMutable();
      // UNRECOGNIZED throws from getNumber; addPackedEnumsValue takes raw numbers instead.
      packedEnums_.addInt(value.getNumber());
      onChanged();
      return this;
    }
    /**
     * <code>repeated .io.github.branenor.lightproto.tests.Proto3Enum packed_enums = 15;</code>
     * @param values The packedEnums to add.
     * @return This builder for chaining.
     */
    public Builder addAllPackedEnums(
        java.lang.Iterable<? extends Proto3Enum> values) {
      ensurePackedEnumsIsMutable();
      // A null element or UNRECOGNIZED throws partway through, and the elements before it stay
      // added.
      for (var value : values) {
        packedEnums_.addInt(value.getNumber());
      }
      onChanged();
      return this;
    }
    /**
     * <code>repeated .io.github.branenor.lightproto.tests.Proto3Enum packed_enums = 15;</code>
     * @return This builder for chaining.
     */
    public Builder clearPackedEnums() {
      // Same as clearPackedInts: the list is replaced, never cleared in place.
      packedEnums_ = emptyIntList();
      bitField0_ = (bitField0_ & ~0x00004000);
      onChanged();
      return this;
    }
    /**
     * <code>repeated .io.github.branenor.lightproto.tests.Proto3Enum packed_enums = 15;</code>
     * @return A list containing the enum numeric values on the wire for packedEnums.
     */
    public java.util.List<java.lang.Integer>
    getPackedEnumsValueList() {
      // Frozen for the same reason as getPackedIntsList; the next mutator makes a copy.
      packedEnums_.makeImmutable();
      return packedEnums_;
    }
    /**
     * <code>repeated .io.github.branenor.lightproto.tests.Proto3Enum packed_enums = 15;</code>
     * @param index The index of the value to return.
     * @return The enum numeric value on the wire of packedEnums at the given index.
     */
    public int getPackedEnumsValue(int index) {
      return packedEnums_.getInt(index);
    }
    /**
     * <code>repeated .io.github.branenor.lightproto.tests.Proto3Enum packed_enums = 15;</code>
     * @param index The index of the value to return.
     * @param value The enum numeric value on the wire for packedEnums to set.
     * @return This builder for chaining.
     */
    public Builder setPackedEnumsValue(int index, int value) {
      ensurePackedEnumsIsMutable();
      packedEnums_.setInt(index, value);
      onChanged();
      return this;
    }
    /**
     * <code>repeated .io.github.branenor.lightproto.tests.Proto3Enum packed_enums = 15;</code>
     * @param value The packedEnums to add.
     * @return This builder for chaining.
     */
    public Builder addPackedEnumsValue(int value) {
      ensurePackedEnumsIsMutable();
      packedEnums_.addInt(value);
      onChanged();
      return this;
    }
    /**
     * <code>repeated .io.github.branenor.lightproto.tests.Proto3Enum packed_enums = 15;</code>
     * @return This builder for chaining.
     */
    public Builder addAllPackedEnumsValue(
        java.lang.Iterable<java.lang.Integer> values) {
      ensurePackedEnumsIsMutable();
      for (int value : values) {
        packedEnums_.addInt(value);
      }
      onChanged();
      return this;
    }

    private com.google.protobuf.MapField<
        java.lang.String, java.lang.Integer> stringToInt_;
    private com.google.protobuf.MapField<java.lang.String, java.lang.Integer>
        internalGetStringToInt() {
      if (stringToInt_ == null) {
        return com.google.protobuf.MapField.emptyMapField(
            StringToIntDefaultEntryHolder.defaultEntry);
      }
      return stringToInt_;
    }
    /**
     * The map field is created on first use. Every call sets bit 0x8000 and notifies a parent
     * builder, even if the caller then changes nothing.
     */
    private com.google.protobuf.MapField<java.lang.String, java.lang.Integer>
        internalGetMutableStringToInt() {
      if (stringToInt_ == null) {
        stringToInt_ = com.google.protobuf.MapField.newMapField(
            StringToIntDefaultEntryHolder.defaultEntry);
      }
      // A frozen map was shared with a built message by buildPartial0. Editing a copy leaves that
      // message as it was.
      if (!stringToInt_.isMutable()) {
        stringToInt_ = stringToInt_.copy();
      }
      bitField0_ |= 0x00008000;
      onChanged();
      return stringToInt_;
    }
    public int getStringToIntCount() {
      return internalGetStringToInt().getMap().size();
    }
    /**
     * <pre>
     * Map
     * </pre>
     *
     * <code>map&lt;string, int32&gt; string_to_int = 16;</code>
     */
    @java.lang.Override
    public boolean containsStringToInt(
        java.lang.String key) {
      if (key == null) { throw new NullPointerException("map key"); }
      return internalGetStringToInt().getMap().containsKey(key);
    }
    /**
     * Use {@link #getStringToIntMap()} instead.
     */
    @java.lang.Override
    @java.lang.Deprecated
    public java.util.Map<java.lang.String, java.lang.Integer> getStringToInt() {
      return getStringToIntMap();
    }
    /**
     * <pre>
     * Map
     * </pre>
     *
     * <code>map&lt;string, int32&gt; string_to_int = 16;</code>
     */
    @java.lang.Override
    public java.util.Map<java.lang.String, java.lang.Integer> getStringToIntMap() {
      return internalGetStringToInt().getMap();
    }
    /**
     * <pre>
     * Map
     * </pre>
     *
     * <code>map&lt;string, int32&gt; string_to_int = 16;</code>
     */
    @java.lang.Override
    public int getStringToIntOrDefault(
        java.lang.String key,
        int defaultValue) {
      if (key == null) { throw new NullPointerException("map key"); }
      java.util.Map<java.lang.String, java.lang.Integer> map =
          internalGetStringToInt().getMap();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <pre>
     * Map
     * </pre>
     *
     * <code>map&lt;string, int32&gt; string_to_int = 16;</code>
     */
    @java.lang.Override
    public int getStringToIntOrThrow(
        java.lang.String key) {
      if (key == null) { throw new NullPointerException("map key"); }
      java.util.Map<java.lang.String, java.lang.Integer> map =
          internalGetStringToInt().getMap();
      if (!map.containsKey(key)) {
        throw new java.lang.IllegalArgumentException();
      }
      return map.get(key);
    }
    public Builder clearStringToInt() {
      bitField0_ = (bitField0_ & ~0x00008000);
      internalGetMutableStringToInt().getMutableMap()
          .clear();
      return this;
    }
    /**
     * <pre>
     * Map
     * </pre>
     *
     * <code>map&lt;string, int32&gt; string_to_int = 16;</code>
     */
    public Builder removeStringToInt(
        java.lang.String key) {
      if (key == null) { throw new NullPointerException("map key"); }
      internalGetMutableStringToInt().getMutableMap()
          .remove(key);
      return this;
    }
    /**
     * Use alternate mutation accessors instead.
     */
    @java.lang.Deprecated
    public java.util.Map<java.lang.String, java.lang.Integer>
        getMutableStringToInt() {
      bitField0_ |= 0x00008000;
      return internalGetMutableStringToInt().getMutableMap();
    }
    /**
     * <pre>
     * Map
     * </pre>
     *
     * <code>map&lt;string, int32&gt; string_to_int = 16;</code>
     */
    public Builder putStringToInt(
        java.lang.String key,
        int value) {
      if (key == null) { throw new NullPointerException("map key"); }

      internalGetMutableStringToInt().getMutableMap()
          .put(key, value);
      bitField0_ |= 0x00008000;
      return this;
    }
    /**
     * <pre>
     * Map
     * </pre>
     *
     * <code>map&lt;string, int32&gt; string_to_int = 16;</code>
     */
    public Builder putAllStringToInt(
        java.util.Map<java.lang.String, java.lang.Integer> values) {
      internalGetMutableStringToInt().getMutableMap()
          .putAll(values);
      bitField0_ |= 0x00008000;
      return this;
    }

    // @@protoc_insertion_point(builder_scope:io.github.branenor.lightproto.tests.Proto3Message)
  }

  // @@protoc_insertion_point(class_scope:io.github.branenor.lightproto.tests.Proto3Message)
  private static final Proto3Message DEFAULT_INSTANCE;
  static {
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 0,
      /* suffix= */ "",
      "Proto3Message");
    // Created after the version check, in the same static block, so the check runs before any
    // instance exists.
    DEFAULT_INSTANCE = new Proto3Message();
  }

  public static Proto3Message getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final com.google.protobuf.Parser<Proto3Message>
      PARSER = new com.google.protobuf.AbstractParser<Proto3Message>() {
    @java.lang.Override
    public Proto3Message parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // The builder lives outside the try, so whatever was read before a failure can travel with
      // the exception as the unfinished message.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (com.google.protobuf.UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        // Other I/O failures are wrapped so callers see one exception type with the partial
        // message attached.
        throw new com.google.protobuf.InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      return builder.buildPartial();
    }
  };

  public static com.google.protobuf.Parser<Proto3Message> parser() {
    return PARSER;
  }

  @java.lang.Override
  public com.google.protobuf.Parser<Proto3Message> getParserForType() {
    return PARSER;
  }

  @java.lang.Override
  public Proto3Message getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  }

  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_io_github_branenor_lightproto_tests_Proto3Nested_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_io_github_branenor_lightproto_tests_Proto3Nested_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_io_github_branenor_lightproto_tests_Proto3Message_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_io_github_branenor_lightproto_tests_Proto3Message_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_io_github_branenor_lightproto_tests_Proto3Message_StringToIntEntry_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_io_github_branenor_lightproto_tests_Proto3Message_StringToIntEntry_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static final com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized FileDescriptorProto of proto3.proto
    String[] descriptorData = {
      "\n\014proto3.proto\022#io.github.branenor.ligh" +
      "tproto.tests\",\n\014Proto3Nested\022\r\n\005label\030\001 " +
      "\001(\t\022\r\n\005value\030\002 \001(\005\"\231\005\n\rProto3Message\022\021\n\t" +
      "int_field\030\001 \001(\005\022\022\n\nlong_field\030\002 \001(\003\022\023\n\013f" +
      "loat_field\030\003 \001(\002\022\024\n\014double_field\030\004 \001(\001\022" +
      "\022\n\nbool_field\030\005 \001(\010\022\024\n\014string_field\030\006 \001" +
      "(\t\022\023\n\013bytes_field\030\007 \001(\014\022C\n\nenum_field\030\010" +
      " \001(\0162/.io.github.branenor.lightproto.tes" +
      "ts.Proto3Enum\022\024\n\007opt_int\030\t \001(\005H\001\210\001\001\022\027\n\nop" +
      "t_string\030\n \001(\tH\002\210\001\001\022A\n\006nested\030\013 \001(\01321" +
      ".io.github.branenor.lightproto.tests.Pro" +
      "to3Nested\022\026\n\014oneof_string\030\014 \001(\tH\000\022\023\n\toneo" +
      "f_int\030\r \001(\005H\000\022\023\n\013packed_ints\030\016 \003(\005\022E\n\014pa" +
      "cked_enums\030\017 \003(\0162/.io.github.branenor.li" +
      "ghtproto.tests.Proto3Enum\022Z\n\rstring_to_i" +
      "nt\030\020 \003(\0132C.io.github.branenor.lightproto" +
      ".tests.Proto3Message.StringToIntEntry\0322\n" +
      "\020StringToIntEntry\022\013\n\003key\030\001 \001(\t\022\r\n\005value\030" +
      "\002 \001(\005:\0028\001B\014\n\ntest_oneofB\n\n\010_opt_intB\r\n\013_o" +
      "pt_string*3\n\nProto3Enum\022\013\n\007DEFAULT\020\000\022\013\n\007" +
      "VALUE_A\020\001\022\013\n\007VALUE_B\020\002B\016B\014Proto3Protosb\006" +
      "proto3"
    };
    // Builds the file descriptor from the serialized data above. The empty array means it depends
    // on no other file. Every descriptor and accessor table below is taken from it, so this must
    // run first.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        });
    // Message types are numbered in declaration order: 0 is Proto3Nested and 1 is Proto3Message.
    internal_static_io_github_branenor_lightproto_tests_Proto3Nested_descriptor =
      getDescriptor().getMessageType(0);
    internal_static_io_github_branenor_lightproto_tests_Proto3Nested_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_io_github_branenor_lightproto_tests_Proto3Nested_descriptor,
        new java.lang.String[] { "Label", "Value", });
    internal_static_io_github_branenor_lightproto_tests_Proto3Message_descriptor =
      getDescriptor().getMessageType(1);
    // The names follow field order with the oneof name last, and reflection finds the accessors by
    // these names. Renaming a field means changing its entry here too.
    internal_static_io_github_branenor_lightproto_tests_Proto3Message_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_io_github_branenor_lightproto_tests_Proto3Message_descriptor,
        new java.lang.String[] { "IntField", "LongField", "FloatField", "DoubleField", "BoolField", "StringField", "BytesField", "EnumField", "OptInt", "OptString", "Nested", "OneofString", "OneofInt", "PackedInts", "PackedEnums", "StringToInt", "TestOneof", });
    // The map entry type is declared inside Proto3Message, at nested index 0.
    internal_static_io_github_branenor_lightproto_tests_Proto3Message_StringToIntEntry_descriptor =
      internal_static_io_github_branenor_lightproto_tests_Proto3Message_descriptor.getNestedType(0);
    internal_static_io_github_branenor_lightproto_tests_Proto3Message_StringToIntEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_io_github_branenor_lightproto_tests_Proto3Message_StringToIntEntry_descriptor,
        new java.lang.String[] { "Key", "Value", });
    // Resolves the descriptors' features once, after every table above exists.
    descriptor.resolveAllFeaturesImmutable();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
