package io.github.branenor.lightproto.tests;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class RepeatedNumbers extends GeneratedFile {
  private static final Descriptors.Descriptor
    internal_static_io_github_branenor_lightproto_tests_Repeated_descriptor;
  private static final GeneratedMessage.FieldAccessorTable
    internal_static_io_github_branenor_lightproto_tests_Repeated_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_io_github_branenor_lightproto_tests_RepeatedPacked_descriptor;
  private static final GeneratedMessage.FieldAccessorTable
    internal_static_io_github_branenor_lightproto_tests_RepeatedPacked_fieldAccessorTable;
  private static final Descriptors.FileDescriptor
    descriptor;

  static {
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC, 4, 34, 0, "",
      "RepeatedNumbers");
    // Serialized form of the .proto file describing the two messages
    String[] descriptorData = {"\n\u0016repeated_numbers.proto\u0012#io.github.merlimat.lightproto.tests\"\u00de\u0002\n\bRepeated\u0012\u000f\n\u0007x_int32\u0018\u0001 \u0003(\u0005\u0012\u000f\n\u0007x_int64\u0018\u0002 \u0003(\u0003\u0012\u0010\n\bx_uint32\u0018\u0003 \u0003(\r\u0012\u0010\n\bx_uint64\u0018\u0004 \u0003(\u0004\u0012\u0010\n\bx_sint32\u0018\u0005 \u0003(\u0011\u0012\u0010\n\bx_sint64\u0018\u0006 \u0003(\u0012\u0012\u0011\n\tx_fixed32\u0018\u0007 \u0003(\u0007\u0012\u0011\n\tx_fixed64\u0018\b \u0003(\u0006\u0012\u0012\n\nx_sfixed32\u0018\t \u0003(\u000f\u0012\u0012\n\nx_sfixed64\u0018\n \u0003(\u0010\u0012\u000f\n\u0007x_float\u0018\u000b \u0003(\u0002\u0012\u0010\n\bx_double\u0018\f \u0003(\u0001\u0012\u000e\n\u0006x_bool\u0018\r \u0003(\b\u0012A\n\u0005enum1\u0018\u000e \u0003(\u000e22.io.github.merlimat.lightproto.tests.Repeated.Enum\"$\n\u0004Enum\u0012\b\n\u0004X2_0\u0010\0\u0012\b\n\u0004X2_1\u0010\u0001\u0012\b\n\u0004X2_2\u0010\u0002\"\u00a2\u0003\n\u000eRepeatedPacked\u0012K\n\u0005enum1\u0018\u0001 \u0003(\u000e28.io.github.merlimat.lightproto.tests.RepeatedPacked.EnumB\u0002\u0010\u0001\u0012\u0013\n\u0007x_int64\u0018\u0002 \u0003(\u0003B\u0002\u0010\u0001\u0012\u0014\n\bx_uint32\u0018\u0003 \u0003(\rB\u0002\u0010\u0001\u0012\u0014\n\bx_uint64\u0018\u0004 \u0003(\u0004B\u0002\u0010\u0001\u0012\u0014\n\bx_sint32\u0018\u0005 \u0003(\u0011B\u0002\u0010\u0001\u0012\u0014\n\bx_sint64\u0018\u0006 \u0003(\u0012B\u0002\u0010\u0001\u0012\u0015\n\tx_fixed32\u0018\u0007 \u0003(\u0007B\u0002\u0010\u0001\u0012\u0015\n\tx_fixed64\u0018\b \u0003(\u0006B\u0002\u0010\u0001\u0012\u0016\n\nx_sfixed32\u0018\t \u0003(\u000fB\u0002\u0010\u0001\u0012\u0016\n\nx_sfixed64\u0018\n \u0003(\u0010B\u0002\u0010\u0001\u0012\u0013\n\u0007x_float\u0018\u000b \u0003(\u0002B\u0002\u0010\u0001\u0012\u0014\n\bx_double\u0018\f \u0003(\u0001B\u0002\u0010\u0001\u0012\u0012\n\u0006x_bool\u0018\r \u0003(\bB\u0002\u0010\u0001\u0012\u0013\n\u0007x_int32\u0018\u000e \u0003(\u0005B\u0002\u0010\u0001\"$\n\u0004Enum\u0012\b\n\u0004X2_0\u0010\0\u0012\b\n\u0004X2_1\u0010\u0001\u0012\b\n\u0004X2_2\u0010\u0002"};
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[0]);
    internal_static_io_github_branenor_lightproto_tests_Repeated_descriptor =
      getDescriptor().getMessageType(0);
    internal_static_io_github_branenor_lightproto_tests_Repeated_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_io_github_branenor_lightproto_tests_Repeated_descriptor,
        new String[] { "XInt32", "XInt64", "XUint32", "XUint64", "XSint32", "XSint64", "XFixed32", "XFixed64",
          "XSfixed32", "XSfixed64", "XFloat", "XDouble", "XBool", "Enum1", });
    internal_static_io_github_branenor_lightproto_tests_RepeatedPacked_descriptor =
      getDescriptor().getMessageType(1);
    internal_static_io_github_branenor_lightproto_tests_RepeatedPacked_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_io_github_branenor_lightproto_tests_RepeatedPacked_descriptor,
        new String[] { "Enum1", "XInt64", "XUint32", "XUint64", "XSint32", "XSint64", "XFixed32", "XFixed64",
          "XSfixed32", "XSfixed64", "XFloat", "XDouble", "XBool", "XInt32", });
    descriptor.resolveAllFeaturesImmutable();
  }

  private RepeatedNumbers() {}

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }

  public interface RepeatedOrBuilder extends
      // @@protoc_insertion_point(interface_extends:io.github.branenor.lightproto.tests.Repeated)
      com.google.protobuf.MessageOrBuilder {

    /**
     * <code>repeated int32 x_int32 = 1;</code>
     * @return A list containing the xInt32.
     */
    java.util.List<Integer> getXInt32List();
    /**
     * <code>repeated int32 x_int32 = 1;</code>
     * @return The count of xInt32.
     */
    int getXInt32Count();
    /**
     * <code>repeated int32 x_int32 = 1;</code>
     * @param index The index of the element to return.
     * @return The xInt32 at the given index.
     */
    int getXInt32(int index);

    /**
     * <code>repeated int64 x_int64 = 2;</code>
     * @return A list containing the xInt64.
     */
    java.util.List<Long> getXInt64List();
    /**
     * <code>repeated int64 x_int64 = 2;</code>
     * @return The count of xInt64.
     */
    int getXInt64Count();
    /**
     * <code>repeated int64 x_int64 = 2;</code>
     * @param index The index of the element to return.
     * @return The xInt64 at the given index.
     */
    long getXInt64(int index);

    /**
     * <code>repeated uint32 x_uint32 = 3;</code>
     * @return A list containing the xUint32.
     */
    java.util.List<Integer> getXUint32List();
    /**
     * <code>repeated uint32 x_uint32 = 3;</code>
     * @return The count of xUint32.
     */
    int getXUint32Count();
    /**
     * <code>repeated uint32 x_uint32 = 3;</code>
     * @param index The index of the element to return.
     * @return The xUint32 at the given index.
     */
    int getXUint32(int index);

    /**
     * <code>repeated uint64 x_uint64 = 4;</code>
     * @return A list containing the xUint64.
     */
    java.util.List<Long> getXUint64List();
    /**
     * <code>repeated uint64 x_uint64 = 4;</code>
     * @return The count of xUint64.
     */
    int getXUint64Count();
    /**
     * <code>repeated uint64 x_uint64 = 4;</code>
     * @param index The index of the element to return.
     * @return The xUint64 at the given index.
     */
    long getXUint64(int index);

    /**
     * <code>repeated sint32 x_sint32 = 5;</code>
     * @return A list containing the xSint32.
     */
    java.util.List<Integer> getXSint32List();
    /**
     * <code>repeated sint32 x_sint32 = 5;</code>
     * @return The count of xSint32.
     */
    int getXSint32Count();
    /**
     * <code>repeated sint32 x_sint32 = 5;</code>
     * @param index The index of the element to return.
     * @return The xSint32 at the given index.
     */
    int getXSint32(int index);

    /**
     * <code>repeated sint64 x_sint64 = 6;</code>
     * @return A list containing the xSint64.
     */
    java.util.List<Long> getXSint64List();
    /**
     * <code>repeated sint64 x_sint64 = 6;</code>
     * @return The count of xSint64.
     */
    int getXSint64Count();
    /**
     * <code>repeated sint64 x_sint64 = 6;</code>
     * @param index The index of the element to return.
     * @return The xSint64 at the given index.
     */
    long getXSint64(int index);

    /**
     * <code>repeated fixed32 x_fixed32 = 7;</code>
     * @return A list containing the xFixed32.
     */
    java.util.List<Integer> getXFixed32List();
    /**
     * <code>repeated fixed32 x_fixed32 = 7;</code>
     * @return The count of xFixed32.
     */
    int getXFixed32Count();
    /**
     * <code>repeated fixed32 x_fixed32 = 7;</code>
     * @param index The index of the element to return.
     * @return The xFixed32 at the given index.
     */
    int getXFixed32(int index);

    /**
     * <code>repeated fixed64 x_fixed64 = 8;</code>
     * @return A list containing the xFixed64.
     */
    java.util.List<Long> getXFixed64List();
    /**
     * <code>repeated fixed64 x_fixed64 = 8;</code>
     * @return The count of xFixed64.
     */
    int getXFixed64Count();
    /**
     * <code>repeated fixed64 x_fixed64 = 8;</code>
     * @param index The index of the element to return.
     * @return The xFixed64 at the given index.
     */
    long getXFixed64(int index);

    /**
     * <code>repeated sfixed32 x_sfixed32 = 9;</code>
     * @return A list containing the xSfixed32.
     */
    java.util.List<Integer> getXSfixed32List();
    /**
     * <code>repeated sfixed32 x_sfixed32 = 9;</code>
     * @return The count of xSfixed32.
     */
    int getXSfixed32Count();
    /**
     * <code>repeated sfixed32 x_sfixed32 = 9;</code>
     * @param index The index of the element to return.
     * @return The xSfixed32 at the given index.
     */
    int getXSfixed32(int index);

    /**
     * <code>repeated sfixed64 x_sfixed64 = 10;</code>
     * @return A list containing the xSfixed64.
     */
    java.util.List<Long> getXSfixed64List();
    /**
     * <code>repeated sfixed64 x_sfixed64 = 10;</code>
     * @return The count of xSfixed64.
     */
    int getXSfixed64Count();
    /**
     * <code>repeated sfixed64 x_sfixed64 = 10;</code>
     * @param index The index of the element to return.
     * @return The xSfixed64 at the given index.
     */
    long getXSfixed64(int index);

    /**
     * <code>repeated float x_float = 11;</code>
     * @return A list containing the xFloat.
     */
    java.util.List<Float> getXFloatList();
    /**
     * <code>repeated float x_float = 11;</code>
     * @return The count of xFloat.
     */
    int getXFloatCount();
    /**
     * <code>repeated float x_float = 11;</code>
     * @param index The index of the element to return.
     * @return The xFloat at the given index.
     */
    float getXFloat(int index);

    /**
     * <code>repeated double x_double = 12;</code>
     * @return A list containing the xDouble.
     */
    java.util.List<Double> getXDoubleList();
    /**
     * <code>repeated double x_double = 12;</code>
     * @return The count of xDouble.
     */
    int getXDoubleCount();
    /**
     * <code>repeated double x_double = 12;</code>
     * @param index The index of the element to return.
     * @return The xDouble at the given index.
     */
    double getXDouble(int index);

    /**
     * <code>repeated bool x_bool = 13;</code>
     * @return A list containing the xBool.
     */
    java.util.List<Boolean> getXBoolList();
    /**
     * <code>repeated bool x_bool = 13;</code>
     * @return The count of xBool.
     */
    int getXBoolCount();
    /**
     * <code>repeated bool x_bool = 13;</code>
     * @param index The index of the element to return.
     * @return The xBool at the given index.
     */
    boolean getXBool(int index);

    /**
     * <code>repeated .io.github.branenor.lightproto.tests.Repeated.Enum enum1 = 14;</code>
     * @return A list containing the enum1.
     */
    java.util.List<Repeated.Enum> getEnum1List();
    /**
     * <code>repeated .io.github.branenor.lightproto.tests.Repeated.Enum enum1 = 14;</code>
     * @return The count of enum1.
     */
    int getEnum1Count();
    /**
     * <code>repeated .io.github.branenor.lightproto.tests.Repeated.Enum enum1 = 14;</code>
     * @param index The index of the element to return.
     * @return The enum1 at the given index.
     */
    Repeated.Enum getEnum1(int index);
  }
  /**
   * Protobuf type {@code io.github.branenor.lightproto.tests.Repeated}
   */
  public static final class Repeated extends
      com.google.protobuf.GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:io.github.branenor.lightproto.tests.Repeated)
      RepeatedOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use Repeated.newBuilder() to construct.
    private Repeated(
        com.google.protobuf.GeneratedMessage.
        Builder<?> builder) {
      super(builder);
    }
    private Repeated() {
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
    }

    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return io.github.branenor.lightproto.tests.RepeatedNumbers.internal_static_io_github_branenor_lightproto_tests_Repeated_descriptor;
    }

    @Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return io.github.branenor.lightproto.tests.RepeatedNumbers.internal_static_io_github_branenor_lightproto_tests_Repeated_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return io.github.branenor.lightproto.tests.RepeatedNumbers.internal_static_io_github_branenor_lightproto_tests_Repeated_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              io.github.branenor.lightproto.tests.RepeatedNumbers.Repeated.class, io.github.branenor.lightproto.tests.RepeatedNumbers.Repeated.Builder.class);
    }

    /**
     * Protobuf enum {@code io.github.branenor.lightproto.tests.Repeated.Enum}
     */
    public enum Enum
        implements com.google.protobuf.ProtocolMessageEnum {
      /**
       * <code>X2_0 = 0;</code>
       */
      X2_0(0),
      /**
       * <code>X2_1 = 1;</code>
       */
      X2_1(1),
      /**
       * <code>X2_2 = 2;</code>
       */
      X2_2(2),
      ;

      /**
       * <code>X2_0 = 0;</code>
       */
      public static final int X2_0_VALUE = 0;
      /**
       * <code>X2_1 = 1;</code>
       */
      public static final int X2_1_VALUE = 1;
      /**
       * <code>X2_2 = 2;</code>
       */
      public static final int X2_2_VALUE = 2;

      static {
        RuntimeVersion.validateProtobufGencodeVersion(
          RuntimeVersion.RuntimeDomain.PUBLIC, 4, 34, 0, "",
          "Enum");
      }

      @Override
      public final int getNumber() {
        return value;
      }

      /**
       * @param value The numeric wire value of the corresponding enum entry.
       * @return The enum associated with the given numeric wire value.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static Enum valueOf(int value) {
        return forNumber(value);
      }

      /**
       * @param value The numeric wire value of the corresponding enum entry.
       * @return The enum associated with the given numeric wire value.
       */
      public static Enum forNumber(int value) {
        switch (value) {
          case 0: return X2_0;
          case 1: return X2_1;
          case 2: return X2_2;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<Enum>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          Enum> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Enum>() {
              @Override
              public Enum findValueByNumber(int number) {
                return Enum.forNumber(number);
              }
            };

      public final com.google.protobuf.Descriptors.EnumValueDescriptor
          getValueDescriptor() {
        return getDescriptor().getValue(ordinal());
      }
      @Override
      public final com.google.protobuf.Descriptors.EnumDescriptor
          getDescriptorForType() {
        return getDescriptor();
      }
      public static final com.google.protobuf.Descriptors.EnumDescriptor
          getDescriptor() {
        return io.github.branenor.lightproto.tests.RepeatedNumbers.Repeated.getDescriptor().getEnumType(0);
      }

      private static final Enum[] VALUES = values();

      public static Enum valueOf(
          com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException(
            "EnumValueDescriptor is not for this type.");
        }
        return VALUES[desc.getIndex()];
      }

      private final int value;

      private Enum(int value) {
        this.value = value;
      }

      // @@protoc_insertion_point(enum_scope:io.github.branenor.lightproto.tests.Repeated.Enum)
    }

    public static final int X_INT32_FIELD_NUMBER = 1;
    @SuppressWarnings("serial")
    private com.google.protobuf.Internal.IntList xInt32_ = emptyIntList();
    /**
     * <code>repeated int32 x_int32 = 1;</code>
     * @return A list containing the xInt32.
     */
    @Override
    public java.util.List<Integer>
        getXInt32List() {
      return xInt32_;
    }
    /**
     * <code>repeated int32 x_int32 = 1;</code>
     * @return The count of xInt32.
     */
    public int getXInt32Count() {
      return xInt32_.size();
    }
    /**
     * <code>repeated int32 x_int32 = 1;</code>
     * @param index The index of the element to return.
     * @return The xInt32 at the given index.
     */
    public int getXInt32(int index) {
      return xInt32_.getInt(index);
    }

    public static final int X_INT64_FIELD_NUMBER = 2;
    @SuppressWarnings("serial")
    private com.google.protobuf.Internal.LongList xInt64_ = emptyLongList();
    /**
     * <code>repeated int64 x_int64 = 2;</code>
     * @return A list containing the xInt64.
     */
    @Override
    public java.util.List<Long>
        getXInt64List() {
      return xInt64_;
    }
    /**
     * <code>repeated int64 x_int64 = 2;</code>
     * @return The count of xInt64.
     */
    public int getXInt64Count() {
      return xInt64_.size();
    }
    /**
     * <code>repeated int64 x_int64 = 2;</code>
     * @param index The index of the element to return.
     * @return The xInt64 at the given index.
     */
    public long getXInt64(int index) {
      return xInt64_.getLong(index);
    }

    public static final int X_UINT32_FIELD_NUMBER = 3;
    @SuppressWarnings("serial")
    private com.google.protobuf.Internal.IntList xUint32_ = emptyIntList();
    /**
     * <code>repeated uint32 x_uint32 = 3;</code>
     * @return A list containing the xUint32.
     */
    @Override
    public java.util.List<Integer>
        getXUint32List() {
      return xUint32_;
    }
    /**
     * <code>repeated uint32 x_uint32 = 3;</code>
     * @return The count of xUint32.
     */
    public int getXUint32Count() {
      return xUint32_.size();
    }
    /**
     * <code>repeated uint32 x_uint32 = 3;</code>
     * @param index The index of the element to return.
     * @return The xUint32 at the given index.
     */
    public int getXUint32(int index) {
      return xUint32_.getInt(index);
    }

    public static final int X_UINT64_FIELD_NUMBER = 4;
    @SuppressWarnings("serial")
    private com.google.protobuf.Internal.LongList xUint64_ = emptyLongList();
    /**
     * <code>repeated uint64 x_uint64 = 4;</code>
     * @return A list containing the xUint64.
     */
    @Override
    public java.util.List<Long>
        getXUint64List() {
      return xUint64_;
    }
    /**
     * <code>repeated uint64 x_uint64 = 4;</code>
     * @return The count of xUint64.
     */
    public int getXUint64Count() {
      return xUint64_.size();
    }
    /**
     * <code>repeated uint64 x_uint64 = 4;</code>
     * @param index The index of the element to return.
     * @return The xUint64 at the given index.
     */
    public long getXUint64(int index) {
      return xUint64_.getLong(index);
    }

    public static final int X_SINT32_FIELD_NUMBER = 5;
    @SuppressWarnings("serial")
    private com.google.protobuf.Internal.IntList xSint32_ = emptyIntList();
    /**
     * <code>repeated sint32 x_sint32 = 5;</code>
     * @return A list containing the xSint32.
     */
    @Override
    public java.util.List<Integer>
        getXSint32List() {
      return xSint32_;
    }
    /**
     * <code>repeated sint32 x_sint32 = 5;</code>
     * @return The count of xSint32.
     */
    public int getXSint32Count() {
      return xSint32_.size();
    }
    /**
     * <code>repeated sint32 x_sint32 = 5;</code>
     * @param index The index of the element to return.
     * @return The xSint32 at the given index.
     */
    public int getXSint32(int index) {
      return xSint32_.getInt(index);
    }

    public static final int X_SINT64_FIELD_NUMBER = 6;
    @SuppressWarnings("serial")
    private com.google.protobuf.Internal.LongList xSint64_ = emptyLongList();
    /**
     * <code>repeated sint64 x_sint64 = 6;</code>
     * @return A list containing the xSint64.
     */
    @Override
    public java.util.List<Long>
        getXSint64List() {
      return xSint64_;
    }
    /**
     * <code>repeated sint64 x_sint64 = 6;</code>
     * @return The count of xSint64.
     */
    public int getXSint64Count() {
      return xSint64_.size();
    }
    /**
     * <code>repeated sint64 x_sint64 = 6;</code>
     * @param index The index of the element to return.
     * @return The xSint64 at the given index.
     */
    public long getXSint64(int index) {
      return xSint64_.getLong(index);
    }

    public static final int X_FIXED32_FIELD_NUMBER = 7;
    @SuppressWarnings("serial")
    private com.google.protobuf.Internal.IntList xFixed32_ = emptyIntList();
    /**
     * <code>repeated fixed32 x_fixed32 = 7;</code>
     * @return A list containing the xFixed32.
     */
    @Override
    public java.util.List<Integer>
        getXFixed32List() {
      return xFixed32_;
    }
    /**
     * <code>repeated fixed32 x_fixed32 = 7;</code>
     * @return The count of xFixed32.
     */
    public int getXFixed32Count() {
      return xFixed32_.size();
    }
    /**
     * <code>repeated fixed32 x_fixed32 = 7;</code>
     * @param index The index of the element to return.
     * @return The xFixed32 at the given index.
     */
    public int getXFixed32(int index) {
      return xFixed32_.getInt(index);
    }

    public static final int X_FIXED64_FIELD_NUMBER = 8;
    @SuppressWarnings("serial")
    private com.google.protobuf.Internal.LongList xFixed64_ = emptyLongList();
    /**
     * <code>repeated fixed64 x_fixed64 = 8;</code>
     * @return A list containing the xFixed64.
     */
    @Override
    public java.util.List<Long>
        getXFixed64List() {
      return xFixed64_;
    }
    /**
     * <code>repeated fixed64 x_fixed64 = 8;</code>
     * @return The count of xFixed64.
     */
    public int getXFixed64Count() {
      return xFixed64_.size();
    }
    /**
     * <code>repeated fixed64 x_fixed64 = 8;</code>
     * @param index The index of the element to return.
     * @return The xFixed64 at the given index.
     */
    public long getXFixed64(int index) {
      return xFixed64_.getLong(index);
    }

    public static final int X_SFIXED32_FIELD_NUMBER = 9;
    @SuppressWarnings("serial")
    private com.google.protobuf.Internal.IntList xSfixed32_ = emptyIntList();
    /**
     * <code>repeated sfixed32 x_sfixed32 = 9;</code>
     * @return A list containing the xSfixed32.
     */
    @Override
    public java.util.List<Integer>
        getXSfixed32List() {
      return xSfixed32_;
    }
    /**
     * <code>repeated sfixed32 x_sfixed32 = 9;</code>
     * @return The count of xSfixed32.
     */
    public int getXSfixed32Count() {
      return xSfixed32_.size();
    }
    /**
     * <code>repeated sfixed32 x_sfixed32 = 9;</code>
     * @param index The index of the element to return.
     * @return The xSfixed32 at the given index.
     */
    public int getXSfixed32(int index) {
      return xSfixed32_.getInt(index);
    }

    public static final int X_SFIXED64_FIELD_NUMBER = 10;
    @SuppressWarnings("serial")
    private com.google.protobuf.Internal.LongList xSfixed64_ = emptyLongList();
    /**
     * <code>repeated sfixed64 x_sfixed64 = 10;</code>
     * @return A list containing the xSfixed64.
     */
    @Override
    public java.util.List<Long>
        getXSfixed64List() {
      return xSfixed64_;
    }
    /**
     * <code>repeated sfixed64 x_sfixed64 = 10;</code>
     * @return The count of xSfixed64.
     */
    public int getXSfixed64Count() {
      return xSfixed64_.size();
    }
    /**
     * <code>repeated sfixed64 x_sfixed64 = 10;</code>
     * @param index The index of the element to return.
     * @return The xSfixed64 at the given index.
     */
    public long getXSfixed64(int index) {
      return xSfixed64_.getLong(index);
    }

    public static final int X_FLOAT_FIELD_NUMBER = 11;
    @SuppressWarnings("serial")
    private com.google.protobuf.Internal.FloatList xFloat_ = emptyFloatList();
    /**
     * <code>repeated float x_float = 11;</code>
     * @return A list containing the xFloat.
     */
    @Override
    public java.util.List<Float>
        getXFloatList() {
      return xFloat_;
    }
    /**
     * <code>repeated float x_float = 11;</code>
     * @return The count of xFloat.
     */
    public int getXFloatCount() {
      return xFloat_.size();
    }
    /**
     * <code>repeated float x_float = 11;</code>
     * @param index The index of the element to return.
     * @return The xFloat at the given index.
     */
    public float getXFloat(int index) {
      return xFloat_.getFloat(index);
    }

    public static final int X_DOUBLE_FIELD_NUMBER = 12;
    @SuppressWarnings("serial")
    private com.google.protobuf.Internal.DoubleList xDouble_ = emptyDoubleList();
    /**
     * <code>repeated double x_double = 12;</code>
     * @return A list containing the xDouble.
     */
    @Override
    public java.util.List<Double>
        getXDoubleList() {
      return xDouble_;
    }
    /**
     * <code>repeated double x_double = 12;</code>
     * @return The count of xDouble.
     */
    public int getXDoubleCount() {
      return xDouble_.size();
    }
    /**
     * <code>repeated double x_double = 12;</code>
     * @param index The index of the element to return.
     * @return The xDouble at the given index.
     */
    public double getXDouble(int index) {
      return xDouble_.getDouble(index);
    }

    public static final int X_BOOL_FIELD_NUMBER = 13;
    @SuppressWarnings("serial")
    private com.google.protobuf.Internal.BooleanList xBool_ = emptyBooleanList();
    /**
     * <code>repeated bool x_bool = 13;</code>
     * @return A list containing the xBool.
     */
    @Override
    public java.util.List<Boolean>
        getXBoolList() {
      return xBool_;
    }
    /**
     * <code>repeated bool x_bool = 13;</code>
     * @return The count of xBool.
     */
    public int getXBoolCount() {
      return xBool_.size();
    }
    /**
     * <code>repeated bool x_bool = 13;</code>
     * @param index The index of the element to return.
     * @return The xBool at the given index.
     */
    public boolean getXBool(int index) {
      return xBool_.getBoolean(index);
    }

    public static final int ENUM1_FIELD_NUMBER = 14;
    @SuppressWarnings("serial")
    private com.google.protobuf.Internal.IntList enum1_ = emptyIntList();

    static {
      RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC, 4, 34, 0, "",
        "Repeated");
    }

    // Unknown enum numbers map to X2_0
    private static final com.google.protobuf.Internal.IntListAdapter.IntConverter<
        Enum> enum1_converter_ =
            new com.google.protobuf.Internal.IntListAdapter.IntConverter<
                Enum>() {
              @Override
              public Enum convert(int from) {
                Enum result = Enum.forNumber(from);
                return result == null ? Enum.X2_0 : result;
              }
            };
    /**
     * <code>repeated .io.github.branenor.lightproto.tests.Repeated.Enum enum1 = 14;</code>
     * @return A list containing the enum1.
     */
    @Override
    public java.util.List<Enum> getEnum1List() {
      return new com.google.protobuf.Internal.IntListAdapter<Enum>(enum1_, enum1_converter_);
    }
    /**
     * <code>repeated .io.github.branenor.lightproto.tests.Repeated.Enum enum1 = 14;</code>
     * @return The count of enum1.
     */
    public int getEnum1Count() {
      return enum1_.size();
    }
    /**
     * <code>repeated .io.github.branenor.lightproto.tests.Repeated.Enum enum1 = 14;</code>
     * @param index The index of the element to return.
     * @return The enum1 at the given index.
     */
    public Enum getEnum1(int index) {
      return enum1_converter_.convert(enum1_.getInt(index));
    }

    private byte memoizedIsInitialized = -1;

    private static final Repeated DEFAULT_INSTANCE = new Repeated();

    private static final Parser<Repeated>
        PARSER = new AbstractParser<Repeated>() {
      @Override
      public Repeated parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        Repeated.Builder builder = Repeated.newBuilder();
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

    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      for (int i = 0; i < xInt32_.size(); i++) {
        output.writeInt32(1, xInt32_.getInt(i));
      }
      for (int i = 0; i < xInt64_.size(); i++) {
        output.writeInt64(2, xInt64_.getLong(i));
      }
      for (int i = 0; i < xUint32_.size(); i++) {
        output.writeUInt32(3, xUint32_.getInt(i));
      }
      for (int i = 0; i < xUint64_.size(); i++) {
        output.writeUInt64(4, xUint64_.getLong(i));
      }
      for (int i = 0; i < xSint32_.size(); i++) {
        output.writeSInt32(5, xSint32_.getInt(i));
      }
      for (int i = 0; i < xSint64_.size(); i++) {
        output.writeSInt64(6, xSint64_.getLong(i));
      }
      for (int i = 0; i < xFixed32_.size(); i++) {
        output.writeFixed32(7, xFixed32_.getInt(i));
      }
      for (int i = 0; i < xFixed64_.size(); i++) {
        output.writeFixed64(8, xFixed64_.getLong(i));
      }
      for (int i = 0; i < xSfixed32_.size(); i++) {
        output.writeSFixed32(9, xSfixed32_.getInt(i));
      }
      for (int i = 0; i < xSfixed64_.size(); i++) {
        output.writeSFixed64(10, xSfixed64_.getLong(i));
      }
      for (int i = 0; i < xFloat_.size(); i++) {
        output.writeFloat(11, xFloat_.getFloat(i));
      }
      for (int i = 0; i < xDouble_.size(); i++) {
        output.writeDouble(12, xDouble_.getDouble(i));
      }
      for (int i = 0; i < xBool_.size(); i++) {
        output.writeBool(13, xBool_.getBoolean(i));
      }
      for (int i = 0; i < enum1_.size(); i++) {
        output.writeEnum(14, enum1_.getInt(i));
      }
      getUnknownFields().writeTo(output);
    }
  }

}
