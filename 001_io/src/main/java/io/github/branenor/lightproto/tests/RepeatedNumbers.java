package io.github.branenor.lightproto.tests;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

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

  /**
   * Message with fourteen repeated numeric fields, all declared packed. Each one is written as a
   * single tag, a byte length and then the concatenated values.
   */
    public static final class RepeatedPacked extends GeneratedMessage implements RepeatedPackedOrBuilder {
        private static final long serialVersionUID = 0L;

        /**
         * The field number that identifies enum1 in the encoded form. Changing it breaks reading
         * data written with the old number.
         */
        public static final int ENUM1_FIELD_NUMBER = 1;

    private RepeatedPacked(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    /**
     * Every list starts empty and is never null, so the size checks and loops in writeTo need no
     * null guard.
     */
    private RepeatedPacked() {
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
    }

    public static final Descriptors.Descriptor
        getDescriptor() {
      return RepeatedNumbers.internal_static_io_github_branenor_lightproto_tests_RepeatedPacked_descriptor;
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
      return RepeatedNumbers.internal_static_io_github_branenor_lightproto_tests_RepeatedPacked_descriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Accessor setup is deferred until the first reflective use, and it is bound to this message
      // class and its Builder.
      return RepeatedNumbers.internal_static_io_github_branenor_lightproto_tests_RepeatedPacked_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              RepeatedPacked.class, Builder.class);
    }

    /**
     * Protobuf enum {@code io.github.branenor.lightproto.tests.RepeatedPacked.Enum}
     */
    public enum Enum
        implements ProtocolMessageEnum {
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
        // Runs when the enum class is first loaded, so a runtime mismatch can surface here even if
        // RepeatedPacked was never used.
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC,
          /* major= */ 4,
          /* minor= */ 34,
          /* patch= */ 0,
          /* suffix= */ "",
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
      @Deprecated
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
          // Callers must handle null for numbers that have no constant; enum1_converter_ turns
          // that null into X2_0.
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<Enum>
          internalGetValueMap() {
        // Lookups through this map return null for unknown numbers, just as forNumber does.
        return internalValueMap;
      }
      private static final Internal.EnumLiteMap<
          Enum> internalValueMap =
            new Internal.EnumLiteMap<Enum>() {
              @Override
              public Enum findValueByNumber(int number) {
                return Enum.forNumber(number);
              }
            };

      public final Descriptors.EnumValueDescriptor
          getValueDescriptor() {
        // Relies on the constants being declared in the same order as the values in the
        // descriptor, because ordinal() is used as the index.
        return getDescriptor().getValue(ordinal());
      }
      @Override
      public final Descriptors.EnumDescriptor
          getDescriptorForType() {
        return getDescriptor();
      }
      public static Descriptors.EnumDescriptor
          getDescriptor() {
        // Index 0 is the first enum type declared inside RepeatedPacked.
        return RepeatedPacked.getDescriptor().getEnumType(0);
      }

      /**
       * Cached because values() returns a fresh array on every call.
       */
      private static final Enum[] VALUES = values();

      public static Enum valueOf(
          Descriptors.EnumValueDescriptor desc) {
        // Rejects descriptors from any other enum type, since their index would point to an
        // unrelated constant in VALUES.
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException(
            "EnumValueDescriptor is not for this type.");
        }
        // The descriptor index equals the declaration order, the same assumption
        // getValueDescriptor makes.
        return VALUES[desc.getIndex()];
      }

      private final int value;

      private Enum(int value) {
        this.value = value;
      }

      // @@protoc_insertion_point(enum_scope:io.github.branenor.lightproto.tests.RepeatedPacked.Enum)
    }

    private Internal.IntList enum1_ = emptyIntList();
    private static final Internal.IntListAdapter.IntConverter<
        Enum> enum1_converter_;
    /**
     * <code>repeated .io.github.branenor.lightproto.tests.RepeatedPacked.Enum enum1 = 1 [packed = true];</code>
     * @return A list containing the enum1.
     */
    @Override
    public List<Enum> getEnum1List() {
      // Returns a new view on every call. Conversion happens per element on access, so unknown
      // numbers read as X2_0.
      return new Internal.IntListAdapter<Enum>(enum1_, enum1_converter_);
    }
    /**
     * <code>repeated .io.github.branenor.lightproto.tests.RepeatedPacked.Enum enum1 = 1 [packed = true];</code>
     * @return The count of enum1.
     */
    @Override
    public int getEnum1Count() {
      return enum1_.size();
    }
    /**
     * <code>repeated .io.github.branenor.lightproto.tests.RepeatedPacked.Enum enum1 = 1 [packed = true];</code>
     * @param index The index of the element to return.
     * @return The enum1 at the given index.
     */
    @Override
    public Enum getEnum1(int index) {
      // Goes through the same converter as the list view, so an unknown stored number returns
      // X2_0, never null.
      return enum1_converter_.convert(enum1_.getInt(index));
    }
    /**
     * writeTo writes this value as the byte-length prefix of the packed enum1 block, after calling
     * getSerializedSize().
     */
    private int enum1MemoizedSerializedSize;

    public static final int X_INT64_FIELD_NUMBER = 2;
    private Internal.LongList xInt64_ = emptyLongList();
    /**
     * <code>repeated int64 x_int64 = 2 [packed = true];</code>
     * @return A list containing the xInt64.
     */
    @Override
    public List<Long>
        getXInt64List() {
      // Returns the internal list without copying it.
      return xInt64_;
    }
    /**
     * <code>repeated int64 x_int64 = 2 [packed = true];</code>
     * @return The count of xInt64.
     */
    @Override
    public int getXInt64Count() {
      return xInt64_.size();
    }
    /**
     * <code>repeated int64 x_int64 = 2 [packed = true];</code>
     * @param index The index of the element to return.
     * @return The xInt64 at the given index.
     */
    @Override
    public long getXInt64(int index) {
      return xInt64_.getLong(index);
    }
    private int xInt64MemoizedSerializedSize = -1;

    public static final int X_UINT32_FIELD_NUMBER = 3;
    private Internal.IntList xUint32_ = emptyIntList();
    /**
     * <code>repeated uint32 x_uint32 = 3 [packed = true];</code>
     * @return A list containing the xUint32.
     */
    @Override
    public List<Integer>
        getXUint32List() {
      return xUint32_;
    }
    /**
     * <code>repeated uint32 x_uint32 = 3 [packed = true];</code>
     * @return The count of xUint32.
     */
    @Override
    public int getXUint32Count() {
      return xUint32_.size();
    }
    /**
     * <code>repeated uint32 x_uint32 = 3 [packed = true];</code>
     * @param index The index of the element to return.
     * @return The xUint32 at the given index.
     */
    @Override
    public int getXUint32(int index) {
      return xUint32_.getInt(index);
    }
    private int xUint32MemoizedSerializedSize = -1;

    public static final int X_UINT64_FIELD_NUMBER = 4;
    private Internal.LongList xUint64_ = emptyLongList();
    /**
     * <code>repeated uint64 x_uint64 = 4 [packed = true];</code>
     * @return A list containing the xUint64.
     */
    @Override
    public List<Long>
        getXUint64List() {
      return xUint64_;
    }
    /**
     * <code>repeated uint64 x_uint64 = 4 [packed = true];</code>
     * @return The count of xUint64.
     */
    @Override
    public int getXUint64Count() {
      return xUint64_.size();
    }
    /**
     * <code>repeated uint64 x_uint64 = 4 [packed = true];</code>
     * @param index The index of the element to return.
     * @return The xUint64 at the given index.
     */
    @Override
    public long getXUint64(int index) {
      return xUint64_.getLong(index);
    }
    private int xUint64MemoizedSerializedSize = -1;

    public static final int X_SINT32_FIELD_NUMBER = 5;
    private Internal.IntList xSint32_ = emptyIntList();
    /**
     * <code>repeated sint32 x_sint32 = 5 [packed = true];</code>
     * @return A list containing the xSint32.
     */
    @Override
    public List<Integer>
        getXSint32List() {
      return xSint32_;
    }
    /**
     * <code>repeated sint32 x_sint32 = 5 [packed = true];</code>
     * @return The count of xSint32.
     */
    @Override
    public int getXSint32Count() {
      return xSint32_.size();
    }
    /**
     * <code>repeated sint32 x_sint32 = 5 [packed = true];</code>
     * @param index The index of the element to return.
     * @return The xSint32 at the given index.
     */
    @Override
    public int getXSint32(int index) {
      return xSint32_.getInt(index);
    }
    private int xSint32MemoizedSerializedSize = -1;

    public static final int X_SINT64_FIELD_NUMBER = 6;
    private Internal.LongList xSint64_ = emptyLongList();
    /**
     * <code>repeated sint64 x_sint64 = 6 [packed = true];</code>
     * @return A list containing the xSint64.
     */
    @Override
    public List<Long>
        getXSint64List() {
      return xSint64_;
    }
    /**
     * <code>repeated sint64 x_sint64 = 6 [packed = true];</code>
     * @return The count of xSint64.
     */
    @Override
    public int getXSint64Count() {
      return xSint64_.size();
    }
    /**
     * <code>repeated sint64 x_sint64 = 6 [packed = true];</code>
     * @param index The index of the element to return.
     * @return The xSint64 at the given index.
     */
    @Override
    public long getXSint64(int index) {
      return xSint64_.getLong(index);
    }
    private int xSint64MemoizedSerializedSize = -1;

    public static final int X_FIXED32_FIELD_NUMBER = 7;
    private Internal.IntList xFixed32_ = emptyIntList();
    /**
     * <code>repeated fixed32 x_fixed32 = 7 [packed = true];</code>
     * @return A list containing the xFixed32.
     */
    @Override
    public List<Integer>
        getXFixed32List() {
      return xFixed32_;
    }
    /**
     * <code>repeated fixed32 x_fixed32 = 7 [packed = true];</code>
     * @return The count of xFixed32.
     */
    @Override
    public int getXFixed32Count() {
      return xFixed32_.size();
    }
    /**
     * <code>repeated fixed32 x_fixed32 = 7 [packed = true];</code>
     * @param index The index of the element to return.
     * @return The xFixed32 at the given index.
     */
    @Override
    public int getXFixed32(int index) {
      return xFixed32_.getInt(index);
    }
    private int xFixed32MemoizedSerializedSize = -1;

    public static final int X_FIXED64_FIELD_NUMBER = 8;
    private Internal.LongList xFixed64_ = emptyLongList();
    /**
     * <code>repeated fixed64 x_fixed64 = 8 [packed = true];</code>
     * @return A list containing the xFixed64.
     */
    @Override
    public List<Long>
        getXFixed64List() {
      return xFixed64_;
    }
    /**
     * <code>repeated fixed64 x_fixed64 = 8 [packed = true];</code>
     * @return The count of xFixed64.
     */
    @Override
    public int getXFixed64Count() {
      return xFixed64_.size();
    }
    /**
     * <code>repeated fixed64 x_fixed64 = 8 [packed = true];</code>
     * @param index The index of the element to return.
     * @return The xFixed64 at the given index.
     */
    @Override
    public long getXFixed64(int index) {
      return xFixed64_.getLong(index);
    }
    private int xFixed64MemoizedSerializedSize = -1;

    public static final int X_SFIXED32_FIELD_NUMBER = 9;
    private Internal.IntList xSfixed32_ = emptyIntList();
    /**
     * <code>repeated sfixed32 x_sfixed32 = 9 [packed = true];</code>
     * @return A list containing the xSfixed32.
     */
    @Override
    public List<Integer>
        getXSfixed32List() {
      return xSfixed32_;
    }
    /**
     * <code>repeated sfixed32 x_sfixed32 = 9 [packed = true];</code>
     * @return The count of xSfixed32.
     */
    @Override
    public int getXSfixed32Count() {
      return xSfixed32_.size();
    }
    /**
     * <code>repeated sfixed32 x_sfixed32 = 9 [packed = true];</code>
     * @param index The index of the element to return.
     * @return The xSfixed32 at the given index.
     */
    @Override
    public int getXSfixed32(int index) {
      return xSfixed32_.getInt(index);
    }
    private int xSfixed32MemoizedSerializedSize = -1;

    public static final int X_SFIXED64_FIELD_NUMBER = 10;
    private Internal.LongList xSfixed64_ = emptyLongList();
    /**
     * <code>repeated sfixed64 x_sfixed64 = 10 [packed = true];</code>
     * @return A list containing the xSfixed64.
     */
    @Override
    public List<Long>
        getXSfixed64List() {
      return xSfixed64_;
    }
    /**
     * <code>repeated sfixed64 x_sfixed64 = 10 [packed = true];</code>
     * @return The count of xSfixed64.
     */
    @Override
    public int getXSfixed64Count() {
      return xSfixed64_.size();
    }
    /**
     * <code>repeated sfixed64 x_sfixed64 = 10 [packed = true];</code>
     * @param index The index of the element to return.
     * @return The xSfixed64 at the given index.
     */
    @Override
    public long getXSfixed64(int index) {
      return xSfixed64_.getLong(index);
    }
    private int xSfixed64MemoizedSerializedSize = -1;

    public static final int X_FLOAT_FIELD_NUMBER = 11;
    private Internal.FloatList xFloat_ = emptyFloatList();
    /**
     * <code>repeated float x_float = 11 [packed = true];</code>
     * @return A list containing the xFloat.
     */
    @Override
    public List<Float>
        getXFloatList() {
      return xFloat_;
    }
    /**
     * <code>repeated float x_float = 11 [packed = true];</code>
     * @return The count of xFloat.
     */
    @Override
    public int getXFloatCount() {
      return xFloat_.size();
    }
    /**
     * <code>repeated float x_float = 11 [packed = true];</code>
     * @param index The index of the element to return.
     * @return The xFloat at the given index.
     */
    @Override
    public float getXFloat(int index) {
      return xFloat_.getFloat(index);
    }
    private int xFloatMemoizedSerializedSize = -1;

    public static final int X_DOUBLE_FIELD_NUMBER = 12;
    private Internal.DoubleList xDouble_ = emptyDoubleList();
    /**
     * <code>repeated double x_double = 12 [packed = true];</code>
     * @return A list containing the xDouble.
     */
    @Override
    public List<Double>
        getXDoubleList() {
      return xDouble_;
    }
    /**
     * <code>repeated double x_double = 12 [packed = true];</code>
     * @return The count of xDouble.
     */
    @Override
    public int getXDoubleCount() {
      return xDouble_.size();
    }
    /**
     * <code>repeated double x_double = 12 [packed = true];</code>
     * @param index The index of the element to return.
     * @return The xDouble at the given index.
     */
    @Override
    public double getXDouble(int index) {
      return xDouble_.getDouble(index);
    }
    private int xDoubleMemoizedSerializedSize = -1;

    public static final int X_BOOL_FIELD_NUMBER = 13;
    private Internal.BooleanList xBool_ = emptyBooleanList();
    /**
     * <code>repeated bool x_bool = 13 [packed = true];</code>
     * @return A list containing the xBool.
     */
    @Override
    public List<Boolean>
        getXBoolList() {
      return xBool_;
    }
    /**
     * <code>repeated bool x_bool = 13 [packed = true];</code>
     * @return The count of xBool.
     */
    @Override
    public int getXBoolCount() {
      return xBool_.size();
    }
    /**
     * <code>repeated bool x_bool = 13 [packed = true];</code>
     * @param index The index of the element to return.
     * @return The xBool at the given index.
     */
    @Override
    public boolean getXBool(int index) {
      return xBool_.getBoolean(index);
    }
    private int xBoolMemoizedSerializedSize = -1;

    public static final int X_INT32_FIELD_NUMBER = 14;
    private Internal.IntList xInt32_ = emptyIntList();
    /**
     * <code>repeated int32 x_int32 = 14 [packed = true];</code>
     * @return A list containing the xInt32.
     */
    @Override
    public List<Integer>
        getXInt32List() {
      return xInt32_;
    }
    /**
     * <code>repeated int32 x_int32 = 14 [packed = true];</code>
     * @return The count of xInt32.
     */
    @Override
    public int getXInt32Count() {
      return xInt32_.size();
    }
    /**
     * <code>repeated int32 x_int32 = 14 [packed = true];</code>
     * @param index The index of the element to return.
     * @return The xInt32 at the given index.
     */
    @Override
    public int getXInt32(int index) {
      return xInt32_.getInt(index);
    }
    private int xInt32MemoizedSerializedSize = -1;

    /**
     * Tri-state memo: -1 means not yet computed, 0 means false, 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // No field here can be missing, so the first call always caches true.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fills the memoized packed-payload sizes that the length prefixes below read; without this
      // call the prefixes could be stale, or -1 for fields whose memo starts unset.
      getSerializedSize();
      // Each tag is (field number << 3) | 2, wire type 2 for a length-delimited packed block, so
      // field 1 gives 10 and field 9 gives 9 * 8 + 2 = 74. An empty list writes neither the tag
      // nor the prefix, and its loop runs zero times, so the field adds no bytes.
      if (getEnum1List().size() > 0) {
        output.writeUInt32NoTag(10);
        output.writeUInt32NoTag(enum1MemoizedSerializedSize);
      }
      for (int i = 0; i < enum1_.size(); i++) {
        // Enum numbers are written as they are stored, including numbers with no constant, so
        // unknown values survive a parse and rewrite.
        output.writeEnumNoTag(enum1_.getInt(i));
      }
      if (getXInt64List().size() > 0) {
        output.writeUInt32NoTag(18);
        output.writeUInt32NoTag(xInt64MemoizedSerializedSize);
      }
      for (int i = 0; i < xInt64_.size(); i++) {
        output.writeInt64NoTag(xInt64_.getLong(i));
      }
      if (getXUint32List().size() > 0) {
        output.writeUInt32NoTag(26);
        output.writeUInt32NoTag(xUint32MemoizedSerializedSize);
      }
      for (int i = 0; i < xUint32_.size(); i++) {
        // A negative Java int is written as its unsigned value, so -1 goes out as 4294967295 in
        // five bytes.
        output.writeUInt32NoTag(xUint32_.getInt(i));
      }
      if (getXUint64List().size() > 0) {
        output.writeUInt32NoTag(34);
        output.writeUInt32NoTag(xUint64MemoizedSerializedSize);
      }
      for (int i = 0; i < xUint64_.size(); i++) {
        output.writeUInt64NoTag(xUint64_.getLong(i));
      }
      if (getXSint32List().size() > 0) {
        output.writeUInt32NoTag(42);
        output.writeUInt32NoTag(xSint32MemoizedSerializedSize);
      }
      for (int i = 0; i < xSint32_.size(); i++) {
        // ZigZag encoding keeps small negatives short: -1 becomes 1 and 1 becomes 2, one byte
        // each.
        output.writeSInt32NoTag(xSint32_.getInt(i));
      }
      if (getXSint64List().size() > 0) {
        output.writeUInt32NoTag(50);
        output.writeUInt32NoTag(xSint64MemoizedSerializedSize);
      }
      for (int i = 0; i < xSint64_.size(); i++) {
        output.writeSInt64NoTag(xSint64_.getLong(i));
      }
      if (getXFixed32List().size() > 0) {
        output.writeUInt32NoTag(58);
        output.writeUInt32NoTag(xFixed32MemoizedSerializedSize);
      }
      for (int i = 0; i < xFixed32_.size(); i++) {
        // Every element takes exactly four bytes, so three values give a payload of 12 after the
        // length prefix.
        output.writeFixed32NoTag(xFixed32_.getInt(i));
      }
      if (getXFixed64List().size() > 0) {
        output.writeUInt32NoTag(66);
        output.writeUInt32NoTag(xFixed64MemoizedSerializedSize);
      }
      for (int i = 0; i < xFixed64_.size(); i++) {
        // Every element takes exactly eight bytes.
        output.writeFixed64NoTag(xFixed64_.getLong(i));
      }
      if (getXSfixed32List().size() > 0) {
        output.writeUInt32NoTag(74);
        output.writeUInt32NoTag(xSfixed32MemoizedSerializedSize);
      }
      for (int i = 0; i < xSfixed32_.size(); i++) {
        output.writeSFixed32NoTag(xSfixed32_.getInt(i));
      }
      if (getXSfixed64List().size() > 0) {
        output.writeUInt32NoTag(82);
        output.writeUInt32NoTag(xSfixed64MemoizedSerializedSize);
      }
      for (int i = 0; i < xSfixed64_.size(); i++) {
        output.writeSFixed64NoTag(xSfixed64_.getLong(i));
      }
      if (getXFloatList().size() > 0) {
        output.writeUInt32NoTag(90);
        output.writeUInt32NoTag(xFloatMemoizedSerializedSize);
      }
      for (int i = 0; i < xFloat_.size(); i++) {
        output.writeFloatNoTag(xFloat_.getFloat(i));
      }
      if (getXDoubleList().size() > 0) {
        output.writeUInt32NoTag(98);
        output.writeUInt32NoTag(xDoubleMemoizedSerializedSize);
      }
      for (int i = 0; i < xDouble_.size(); i++) {
        output.writeDoubleNoTag(xDouble_.getDouble(i));
      }
      if (getXBoolList().size() > 0) {
        output.writeUInt32NoTag(106);
        output.writeUInt32NoTag(xBoolMemoizedSerializedSize);
      }
      for (int i = 0; i < xBool_.size(); i++) {
        // Each bool takes one byte on the wire.
        output.writeBoolNoTag(xBool_.getBoolean(i));
      }
      if (getXInt32List().size() > 0) {
        output.writeUInt32NoTag(114);
        output.writeUInt32NoTag(xInt32MemoizedSerializedSize);
      }
      for (int i = 0; i < xInt32_.size(); i++) {
        // A negative int32 is sign-extended to a 64-bit varint, so -1 costs ten bytes here.
        output.writeInt32NoTag(xInt32_.getInt(i));
      }
      // Unknown fields kept from parsing go after all known fields.
      getUnknownFields().writeTo(output);
    }

    private static final RepeatedPacked DEFAULT_INSTANCE;
    private static final Parser<RepeatedPacked>
            PARSER;

    static {
      // This runs before the converter and DEFAULT_INSTANCE are assigned, so a runtime that
      // rejects this gencode version stops class initialization first.
      RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC,
        /* major= */ 4,
        /* minor= */ 34,
        /* patch= */ 0,
        /* suffix= */ "",
        "RepeatedPacked");
      // Unknown enum numbers map to the default value X2_0
      enum1_converter_ =
            new Internal.IntListAdapter.IntConverter<
                Enum>() {
              @Override
              public Enum convert(int from) {
                Enum result = Enum.forNumber(from);
                return result == null ? Enum.X2_0 : result;
              }
            };
      // Created after enum1_converter_ is assigned, so the default instance's getEnum1List never
      // sees a null converter.
      DEFAULT_INSTANCE = new RepeatedPacked();
      PARSER = new AbstractParser<RepeatedPacked>() {
        @Override
        public RepeatedPacked parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          // Parsing goes through a builder, and the message is only taken from it at the end.
          Builder builder = newBuilder();
          try {
            builder.mergeFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            // On failure, the fields read so far go with the exception as the unfinished message.
            throw e.setUnfinishedMessage(builder.buildPartial());
          } catch (UninitializedMessageException e) {
            // Converted so callers of the parser only see InvalidProtocolBufferException.
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
          } catch (IOException e) {
            // Other I/O failures are wrapped the same way, also carrying the partial message.
            throw new InvalidProtocolBufferException(e)
                .setUnfinishedMessage(builder.buildPartial());
          }
          // buildPartial is used because no required-field check applies here; isInitialized is
          // always true for this type.
          return builder.buildPartial();
        }
      };
    }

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


        public static RepeatedPacked getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }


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

}
