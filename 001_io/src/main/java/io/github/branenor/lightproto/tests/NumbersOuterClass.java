package io.github.branenor.lightproto.tests;

public final class NumbersOuterClass extends com.google.protobuf.GeneratedFile {
  private NumbersOuterClass() {}
  static {
    // Throws during class initialization if the protobuf runtime on the classpath cannot support
    // this class.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 0,
      /* suffix= */ "",
      "NumbersOuterClass");
  }
  /**
   * Empty because the file declares no extensions.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast selects the ExtensionRegistryLite overload. Without it, this call would recurse
    // into itself.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Protobuf enum {@code io.github.branenor.lightproto.tests.Enum1}
   */
  public enum Enum1
      implements com.google.protobuf.ProtocolMessageEnum {
    /**
     * <code>X1_0 = 0;</code>
     */
    X1_0(0),
    /**
     * <code>X1_1 = 1;</code>
     */
    X1_1(1),
    /**
     * <code>X1_2 = 2;</code>
     */
    X1_2(2),
    ;
    static {
      com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
        com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
        /* major= */ 4,
        /* minor= */ 34,
        /* patch= */ 0,
        /* suffix= */ "",
        "Enum1");
    }
    /**
     * <code>X1_0 = 0;</code>
     */
    public static final int X1_0_VALUE = 0;
    /**
     * <code>X1_1 = 1;</code>
     */
    public static final int X1_1_VALUE = 1;
    /**
     * <code>X1_2 = 2;</code>
     */
    public static final int X1_2_VALUE = 2;


    public final int getNumber() {
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static Enum1 valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Enum1 forNumber(int value) {
      // Returns null for any number outside 0..2. getEnum1, mergeFrom and the parser rely on that
      // null to detect unknown numbers.
      switch (value) {
        case 0: return X1_0;
        case 1: return X1_1;
        case 2: return X1_2;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Enum1>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        Enum1> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<Enum1>() {
            public Enum1 findValueByNumber(int number) {
              return Enum1.forNumber(number);
            }
          };

    public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      return getDescriptor().getValue(ordinal());
    }
    public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
      // Enum1 is the first top-level enum of the file, hence index 0.
      return NumbersOuterClass.getDescriptor().getEnumType(0);
    }

    /**
     * Cached because values() returns a new array on every call.
     */
    private static final Enum1[] VALUES = values();

    public static Enum1 valueOf(
        com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
      // Identity check: a descriptor from any other enum type is rejected, even one with the same
      // values.
      if (desc.getType() != getDescriptor()) {
        throw new IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      // getIndex() is the value's position in declaration order, which must match the order of the
      // constants above. getValueDescriptor relies on the same correspondence through ordinal().
      return VALUES[desc.getIndex()];
    }

    private final int value;

    private Enum1(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:io.github.branenor.lightproto.tests.Enum1)
  }

  public interface NumbersOrBuilder extends
      // @@protoc_insertion_point(interface_extends:io.github.branenor.lightproto.tests.Numbers)
      com.google.protobuf.MessageOrBuilder {

    /**
     * <pre>
     * Signed integers
     * </pre>
     *
     * <code>optional int32 x_int32 = 1;</code>
     * @return Whether the xInt32 field is set.
     */
    boolean hasXInt32();
    /**
     * <pre>
     * Signed integers
     * </pre>
     *
     * <code>optional int32 x_int32 = 1;</code>
     * @return The xInt32.
     */
    int getXInt32();

    /**
     * <code>optional int64 x_int64 = 2;</code>
     * @return Whether the xInt64 field is set.
     */
    boolean hasXInt64();
    /**
     * <code>optional int64 x_int64 = 2;</code>
     * @return The xInt64.
     */
    long getXInt64();

    /**
     * <pre>
     * Unsigned integers
     * </pre>
     *
     * <code>optional uint32 x_uint32 = 3;</code>
     * @return Whether the xUint32 field is set.
     */
    boolean hasXUint32();
    /**
     * <pre>
     * Unsigned integers
     * </pre>
     *
     * <code>optional uint32 x_uint32 = 3;</code>
     * @return The xUint32.
     */
    int getXUint32();

    /**
     * <code>optional uint64 x_uint64 = 4;</code>
     * @return Whether the xUint64 field is set.
     */
    boolean hasXUint64();
    /**
     * <code>optional uint64 x_uint64 = 4;</code>
     * @return The xUint64.
     */
    long getXUint64();

    /**
     * <pre>
     * Zig-Zag encoded signed integers
     * </pre>
     *
     * <code>optional sint32 x_sint32 = 5;</code>
     * @return Whether the xSint32 field is set.
     */
    boolean hasXSint32();
    /**
     * <pre>
     * Zig-Zag encoded signed integers
     * </pre>
     *
     * <code>optional sint32 x_sint32 = 5;</code>
     * @return The xSint32.
     */
    int getXSint32();

    /**
     * <code>optional sint64 x_sint64 = 6;</code>
     * @return Whether the xSint64 field is set.
     */
    boolean hasXSint64();
    /**
     * <code>optional sint64 x_sint64 = 6;</code>
     * @return The xSint64.
     */
    long getXSint64();

    /**
     * <pre>
     * Uint with fixed encoding
     * </pre>
     *
     * <code>optional fixed32 x_fixed32 = 7;</code>
     * @return Whether the xFixed32 field is set.
     */
    boolean hasXFixed32();
    /**
     * <pre>
     * Uint with fixed encoding
     * </pre>
     *
     * <code>optional fixed32 x_fixed32 = 7;</code>
     * @return The xFixed32.
     */
    int getXFixed32();

    /**
     * <code>optional fixed64 x_fixed64 = 8;</code>
     * @return Whether the xFixed64 field is set.
     */
    boolean hasXFixed64();
    /**
     * <code>optional fixed64 x_fixed64 = 8;</code>
     * @return The xFixed64.
     */
    long getXFixed64();

    /**
     * <pre>
     * Signed int with fixed encoding
     * </pre>
     *
     * <code>optional sfixed32 x_sfixed32 = 9;</code>
     * @return Whether the xSfixed32 field is set.
     */
    boolean hasXSfixed32();
    /**
     * <pre>
     * Signed int with fixed encoding
     * </pre>
     *
     * <code>optional sfixed32 x_sfixed32 = 9;</code>
     * @return The xSfixed32.
     */
    int getXSfixed32();

    /**
     * <code>optional sfixed64 x_sfixed64 = 10;</code>
     * @return Whether the xSfixed64 field is set.
     */
    boolean hasXSfixed64();
    /**
     * <code>optional sfixed64 x_sfixed64 = 10;</code>
     * @return The xSfixed64.
     */
    long getXSfixed64();

    /**
     * <pre>
     * Floating-point numbers
     * </pre>
     *
     * <code>optional float x_float = 11;</code>
     * @return Whether the xFloat field is set.
     */
    boolean hasXFloat();
    /**
     * <pre>
     * Floating-point numbers
     * </pre>
     *
     * <code>optional float x_float = 11;</code>
     * @return The xFloat.
     */
    float getXFloat();

    /**
     * <code>optional double x_double = 12;</code>
     * @return Whether the xDouble field is set.
     */
    boolean hasXDouble();
    /**
     * <code>optional double x_double = 12;</code>
     * @return The xDouble.
     */
    double getXDouble();

    /**
     * <pre>
     * Boolean
     * </pre>
     *
     * <code>optional bool x_bool = 13;</code>
     * @return Whether the xBool field is set.
     */
    boolean hasXBool();
    /**
     * <pre>
     * Boolean
     * </pre>
     *
     * <code>optional bool x_bool = 13;</code>
     * @return The xBool.
     */
    boolean getXBool();

    /**
     * <pre>
     * Enums
     * </pre>
     *
     * <code>optional .io.github.branenor.lightproto.tests.Enum1 enum1 = 14;</code>
     * @return Whether the enum1 field is set.
     */
    boolean hasEnum1();
    /**
     * <pre>
     * Enums
     * </pre>
     *
     * <code>optional .io.github.branenor.lightproto.tests.Enum1 enum1 = 14;</code>
     * @return The enum1.
     */
    Enum1 getEnum1();

    /**
     * <code>optional .io.github.branenor.lightproto.tests.Numbers.Enum2 enum2 = 15;</code>
     * @return Whether the enum2 field is set.
     */
    boolean hasEnum2();
    /**
     * <code>optional .io.github.branenor.lightproto.tests.Numbers.Enum2 enum2 = 15;</code>
     * @return The enum2.
     */
    Numbers.Enum2 getEnum2();
  }
  /**
   * Protobuf type {@code io.github.branenor.lightproto.tests.Numbers}
   */
  public  static final class Numbers extends
      com.google.protobuf.GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:io.github.branenor.lightproto.tests.Numbers)
      NumbersOrBuilder {
  private static final long serialVersionUID = 0L;
    static {
      com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
        com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
        /* major= */ 4,
        /* minor= */ 34,
        /* patch= */ 0,
        /* suffix= */ "",
        "Numbers");
    }
    // Use Numbers.newBuilder() to construct.
    private Numbers(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    private Numbers() {
      enum1_ = 0;
      enum2_ = 0;
    }

    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return NumbersOuterClass.internal_static_io_github_branenor_lightproto_tests_Numbers_descriptor;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return NumbersOuterClass.internal_static_io_github_branenor_lightproto_tests_Numbers_descriptor;
    }

    @java.lang.Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Both the message and its builder use this one table. Accessors are resolved against both
      // classes on first use.
      return NumbersOuterClass.internal_static_io_github_branenor_lightproto_tests_Numbers_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Numbers.class, Numbers.Builder.class);
    }

    /**
     * Protobuf enum {@code io.github.branenor.lightproto.tests.Numbers.Enum2}
     */
    public enum Enum2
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
      static {
        com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
          com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
          /* major= */ 4,
          /* minor= */ 34,
          /* patch= */ 0,
          /* suffix= */ "",
          "Enum2");
      }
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


      public final int getNumber() {
        return value;
      }

      /**
       * @param value The numeric wire value of the corresponding enum entry.
       * @return The enum associated with the given numeric wire value.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static Enum2 valueOf(int value) {
        return forNumber(value);
      }

      /**
       * @param value The numeric wire value of the corresponding enum entry.
       * @return The enum associated with the given numeric wire value.
       */
      public static Enum2 forNumber(int value) {
        // Returns null for any number outside 0..2. getEnum2 and the parser rely on that null to
        // detect unknown numbers.
        switch (value) {
          case 0: return X2_0;
          case 1: return X2_1;
          case 2: return X2_2;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<Enum2>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          Enum2> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Enum2>() {
              public Enum2 findValueByNumber(int number) {
                return Enum2.forNumber(number);
              }
            };

      public final com.google.protobuf.Descriptors.EnumValueDescriptor
          getValueDescriptor() {
        return getDescriptor().getValue(ordinal());
      }
      public final com.google.protobuf.Descriptors.EnumDescriptor
          getDescriptorForType() {
        return getDescriptor();
      }
      public static final com.google.protobuf.Descriptors.EnumDescriptor
          getDescriptor() {
        // Enum2 is the only enum nested in Numbers, hence index 0.
        return Numbers.getDescriptor().getEnumType(0);
      }

      private static final Enum2[] VALUES = values();

      public static Enum2 valueOf(
          com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException(
            "EnumValueDescriptor is not for this type.");
        }
        return VALUES[desc.getIndex()];
      }

      private final int value;

      private Enum2(int value) {
        this.value = value;
      }

      // @@protoc_insertion_point(enum_scope:io.github.branenor.lightproto.tests.Numbers.Enum2)
    }

    /**
     * Bit n-1 marks field n as set, from 0x1 for x_int32 to 0x4000 for enum2. The builder,
     * parsing, writeTo, getSerializedSize and buildPartial0 all use these same masks, so they must
     * change together.
     */
    private int bitField0_;
    public static final int X_INT32_FIELD_NUMBER = 1;
    private int xInt32_ = 0;
    /**
     * <pre>
     * Signed integers
     * </pre>
     *
     * <code>optional int32 x_int32 = 1;</code>
     * @return Whether the xInt32 field is set.
     */
    @java.lang.Override
    public boolean hasXInt32() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <pre>
     * Signed integers
     * </pre>
     *
     * <code>optional int32 x_int32 = 1;</code>
     * @return The xInt32.
     */
    @java.lang.Override
    public int getXInt32() {
      return xInt32_;
    }

    public static final int X_INT64_FIELD_NUMBER = 2;
    private long xInt64_ = 0L;
    /**
     * <code>optional int64 x_int64 = 2;</code>
     * @return Whether the xInt64 field is set.
     */
    @java.lang.Override
    public boolean hasXInt64() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional int64 x_int64 = 2;</code>
     * @return The xInt64.
     */
    @java.lang.Override
    public long getXInt64() {
      return xInt64_;
    }

    public static final int X_UINT32_FIELD_NUMBER = 3;
    private int xUint32_ = 0;
    /**
     * <pre>
     * Unsigned integers
     * </pre>
     *
     * <code>optional uint32 x_uint32 = 3;</code>
     * @return Whether the xUint32 field is set.
     */
    @java.lang.Override
    public boolean hasXUint32() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <pre>
     * Unsigned integers
     * </pre>
     *
     * <code>optional uint32 x_uint32 = 3;</code>
     * @return The xUint32.
     */
    @java.lang.Override
    public int getXUint32() {
      // uint32 values are held in a signed int, so 4294967295 on the wire reads back here as -1.
      // Integer.toUnsignedLong recovers the unsigned value. The same holds for x_fixed32, and for
      // x_uint64 and x_fixed64 with the Long equivalents.
      return xUint32_;
    }

    public static final int X_UINT64_FIELD_NUMBER = 4;
    private long xUint64_ = 0L;
    /**
     * <code>optional uint64 x_uint64 = 4;</code>
     * @return Whether the xUint64 field is set.
     */
    @java.lang.Override
    public boolean hasXUint64() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>optional uint64 x_uint64 = 4;</code>
     * @return The xUint64.
     */
    @java.lang.Override
    public long getXUint64() {
      return xUint64_;
    }

    public static final int X_SINT32_FIELD_NUMBER = 5;
    private int xSint32_ = 0;
    /**
     * <pre>
     * Zig-Zag encoded signed integers
     * </pre>
     *
     * <code>optional sint32 x_sint32 = 5;</code>
     * @return Whether the xSint32 field is set.
     */
    @java.lang.Override
    public boolean hasXSint32() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <pre>
     * Zig-Zag encoded signed integers
     * </pre>
     *
     * <code>optional sint32 x_sint32 = 5;</code>
     * @return The xSint32.
     */
    @java.lang.Override
    public int getXSint32() {
      // On the wire, zigzag maps 0 -> 0, -1 -> 1, 1 -> 2 and -2 -> 3, so small negative numbers
      // stay one byte. This getter returns the decoded signed value.
      return xSint32_;
    }

    public static final int X_SINT64_FIELD_NUMBER = 6;
    private long xSint64_ = 0L;
    /**
     * <code>optional sint64 x_sint64 = 6;</code>
     * @return Whether the xSint64 field is set.
     */
    @java.lang.Override
    public boolean hasXSint64() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <code>optional sint64 x_sint64 = 6;</code>
     * @return The xSint64.
     */
    @java.lang.Override
    public long getXSint64() {
      return xSint64_;
    }

    public static final int X_FIXED32_FIELD_NUMBER = 7;
    private int xFixed32_ = 0;
    /**
     * <pre>
     * Uint with fixed encoding
     * </pre>
     *
     * <code>optional fixed32 x_fixed32 = 7;</code>
     * @return Whether the xFixed32 field is set.
     */
    @java.lang.Override
    public boolean hasXFixed32() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * <pre>
     * Uint with fixed encoding
     * </pre>
     *
     * <code>optional fixed32 x_fixed32 = 7;</code>
     * @return The xFixed32.
     */
    @java.lang.Override
    public int getXFixed32() {
      return xFixed32_;
    }

    public static final int X_FIXED64_FIELD_NUMBER = 8;
    private long xFixed64_ = 0L;
    /**
     * <code>optional fixed64 x_fixed64 = 8;</code>
     * @return Whether the xFixed64 field is set.
     */
    @java.lang.Override
    public boolean hasXFixed64() {
      return ((bitField0_ & 0x00000080) != 0);
    }
    /**
     * <code>optional fixed64 x_fixed64 = 8;</code>
     * @return The xFixed64.
     */
    @java.lang.Override
    public long getXFixed64() {
      return xFixed64_;
    }

    public static final int X_SFIXED32_FIELD_NUMBER = 9;
    private int xSfixed32_ = 0;
    /**
     * <pre>
     * Signed int with fixed encoding
     * </pre>
     *
     * <code>optional sfixed32 x_sfixed32 = 9;</code>
     * @return Whether the xSfixed32 field is set.
     */
    @java.lang.Override
    public boolean hasXSfixed32() {
      return ((bitField0_ & 0x00000100) != 0);
    }
    /**
     * <pre>
     * Signed int with fixed encoding
     * </pre>
     *
     * <code>optional sfixed32 x_sfixed32 = 9;</code>
     * @return The xSfixed32.
     */
    @java.lang.Override
    public int getXSfixed32() {
      return xSfixed32_;
    }

    public static final int X_SFIXED64_FIELD_NUMBER = 10;
    private long xSfixed64_ = 0L;
    /**
     * <code>optional sfixed64 x_sfixed64 = 10;</code>
     * @return Whether the xSfixed64 field is set.
     */
    @java.lang.Override
    public boolean hasXSfixed64() {
      return ((bitField0_ & 0x00000200) != 0);
    }
    /**
     * <code>optional sfixed64 x_sfixed64 = 10;</code>
     * @return The xSfixed64.
     */
    @java.lang.Override
    public long getXSfixed64() {
      return xSfixed64_;
    }

    public static final int X_FLOAT_FIELD_NUMBER = 11;
    private float xFloat_ = 0F;
    /**
     * <pre>
     * Floating-point numbers
     * </pre>
     *
     * <code>optional float x_float = 11;</code>
     * @return Whether the xFloat field is set.
     */
    @java.lang.Override
    public boolean hasXFloat() {
      return ((bitField0_ & 0x00000400) != 0);
    }
    /**
     * <pre>
     * Floating-point numbers
     * </pre>
     *
     * <code>optional float x_float = 11;</code>
     * @return The xFloat.
     */
    @java.lang.Override
    public float getXFloat() {
      return xFloat_;
    }

    public static final int X_DOUBLE_FIELD_NUMBER = 12;
    private double xDouble_ = 0D;
    /**
     * <code>optional double x_double = 12;</code>
     * @return Whether the xDouble field is set.
     */
    @java.lang.Override
    public boolean hasXDouble() {
      return ((bitField0_ & 0x00000800) != 0);
    }
    /**
     * <code>optional double x_double = 12;</code>
     * @return The xDouble.
     */
    @java.lang.Override
    public double getXDouble() {
      return xDouble_;
    }

    public static final int X_BOOL_FIELD_NUMBER = 13;
    private boolean xBool_ = false;
    /**
     * <pre>
     * Boolean
     * </pre>
     *
     * <code>optional bool x_bool = 13;</code>
     * @return Whether the xBool field is set.
     */
    @java.lang.Override
    public boolean hasXBool() {
      return ((bitField0_ & 0x00001000) != 0);
    }
    /**
     * <pre>
     * Boolean
     * </pre>
     *
     * <code>optional bool x_bool = 13;</code>
     * @return The xBool.
     */
    @java.lang.Override
    public boolean getXBool() {
      return xBool_;
    }

    public static final int ENUM1_FIELD_NUMBER = 14;
    private int enum1_ = 0;
    /**
     * <pre>
     * Enums
     * </pre>
     *
     * <code>optional .io.github.branenor.lightproto.tests.Enum1 enum1 = 14;</code>
     * @return Whether the enum1 field is set.
     */
    @java.lang.Override public boolean hasEnum1() {
      return ((bitField0_ & 0x00002000) != 0);
    }
    /**
     * <pre>
     * Enums
     * </pre>
     *
     * <code>optional .io.github.branenor.lightproto.tests.Enum1 enum1 = 14;</code>
     * @return The enum1.
     */
    @java.lang.Override public Enum1 getEnum1() {
      // enum1_ only ever receives numbers that forNumber accepts, but the fallback keeps this
      // getter from returning null. When the field is unset, enum1_ is 0, which also yields X1_0,
      // so use hasEnum1() to tell unset apart from X1_0.
      Enum1 result = Enum1.forNumber(enum1_);
      return result == null ? Enum1.X1_0 : result;
    }

    public static final int ENUM2_FIELD_NUMBER = 15;
    private int enum2_ = 0;
    /**
     * <code>optional .io.github.branenor.lightproto.tests.Numbers.Enum2 enum2 = 15;</code>
     * @return Whether the enum2 field is set.
     */
    @java.lang.Override public boolean hasEnum2() {
      return ((bitField0_ & 0x00004000) != 0);
    }
    /**
     * <code>optional .io.github.branenor.lightproto.tests.Numbers.Enum2 enum2 = 15;</code>
     * @return The enum2.
     */
    @java.lang.Override public Enum2 getEnum2() {
      // Same fallback as getEnum1: unset, or any number forNumber rejects, reads as X2_0. Only
      // hasEnum2() tells them apart.
      Enum2 result = Enum2.forNumber(enum2_);
      return result == null ? Enum2.X2_0 : result;
    }

    private byte memoizedIsInitialized = -1;
    @java.lang.Override
    public final boolean isInitialized() {
      // 1 means cached true, 0 cached false, -1 not yet checked. No field is required, so the
      // check always stores 1.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Only fields with their presence bit set are written, in field-number order, and a set
      // field holding 0 is still written. These checks and getSerializedSize must test the same
      // bits.
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeInt32(1, xInt32_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        output.writeInt64(2, xInt64_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        output.writeUInt32(3, xUint32_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        output.writeUInt64(4, xUint64_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        output.writeSInt32(5, xSint32_);
      }
      if (((bitField0_ & 0x00000020) != 0)) {
        output.writeSInt64(6, xSint64_);
      }
      if (((bitField0_ & 0x00000040) != 0)) {
        output.writeFixed32(7, xFixed32_);
      }
      if (((bitField0_ & 0x00000080) != 0)) {
        output.writeFixed64(8, xFixed64_);
      }
      if (((bitField0_ & 0x00000100) != 0)) {
        output.writeSFixed32(9, xSfixed32_);
      }
      if (((bitField0_ & 0x00000200) != 0)) {
        output.writeSFixed64(10, xSfixed64_);
      }
      if (((bitField0_ & 0x00000400) != 0)) {
        output.writeFloat(11, xFloat_);
      }
      if (((bitField0_ & 0x00000800) != 0)) {
        output.writeDouble(12, xDouble_);
      }
      if (((bitField0_ & 0x00001000) != 0)) {
        output.writeBool(13, xBool_);
      }
      if (((bitField0_ & 0x00002000) != 0)) {
        output.writeEnum(14, enum1_);
      }
      if (((bitField0_ & 0x00004000) != 0)) {
        output.writeEnum(15, enum2_);
      }
      // Writes the unknown fields, including enum numbers that parsing did not recognise.
      getUnknownFields().writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      // -1 means not yet computed. A message's fields are only written by buildPartial0 before the
      // object is handed out, so the cached size stays valid.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        // Varint sizes depend on the value. computeInt32Size(1, -1) is 11 bytes: one tag byte plus
        // ten, because a negative int32 is sign-extended to 64 bits. By contrast, zigzag makes
        // computeSInt32Size(5, -1) only 2 bytes.
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, xInt32_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(2, xInt64_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(3, xUint32_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(4, xUint64_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeSInt32Size(5, xSint32_);
      }
      if (((bitField0_ & 0x00000020) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeSInt64Size(6, xSint64_);
      }
      if (((bitField0_ & 0x00000040) != 0)) {
        // Fixed types cost the tag plus a constant width: 1 + 4 = 5 bytes for fixed32, sfixed32
        // and float, and 1 + 8 = 9 for the 64-bit ones.
        size += com.google.protobuf.CodedOutputStream
          .computeFixed32Size(7, xFixed32_);
      }
      if (((bitField0_ & 0x00000080) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeFixed64Size(8, xFixed64_);
      }
      if (((bitField0_ & 0x00000100) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeSFixed32Size(9, xSfixed32_);
      }
      if (((bitField0_ & 0x00000200) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeSFixed64Size(10, xSfixed64_);
      }
      if (((bitField0_ & 0x00000400) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(11, xFloat_);
      }
      if (((bitField0_ & 0x00000800) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeDoubleSize(12, xDouble_);
      }
      if (((bitField0_ & 0x00001000) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(13, xBool_);
      }
      if (((bitField0_ & 0x00002000) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(14, enum1_);
      }
      if (((bitField0_ & 0x00004000) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(15, enum2_);
      }
      // Must stay in step with writeTo, which writes the unknown fields after the known ones.
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @java.lang.Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // Other message types are left to the superclass comparison.
      if (!(obj instanceof Numbers)) {
        return super.equals(obj);
      }
      Numbers other = (Numbers) obj;

      // Presence is compared first, so a field set to 0 is not equal to the same field left unset,
      // even though both getters return 0.
      if (hasXInt32() != other.hasXInt32()) return false;
      if (hasXInt32()) {
        if (getXInt32()
            != other.getXInt32()) return false;
      }
      if (hasXInt64() != other.hasXInt64()) return false;
      if (hasXInt64()) {
        if (getXInt64()
            != other.getXInt64()) return false;
      }
      if (hasXUint32() != other.hasXUint32()) return false;
      if (hasXUint32()) {
        if (getXUint32()
            != other.getXUint32()) return false;
      }
      if (hasXUint64() != other.hasXUint64()) return false;
      if (hasXUint64()) {
        if (getXUint64()
            != other.getXUint64()) return false;
      }
      if (hasXSint32() != other.hasXSint32()) return false;
      if (hasXSint32()) {
        if (getXSint32()
            != other.getXSint32()) return false;
      }
      if (hasXSint64() != other.hasXSint64()) return false;
      if (hasXSint64()) {
        if (getXSint64()
            != other.getXSint64()) return false;
      }
      if (hasXFixed32() != other.hasXFixed32()) return false;
      if (hasXFixed32()) {
        if (getXFixed32()
            != other.getXFixed32()) return false;
      }
      if (hasXFixed64() != other.hasXFixed64()) return false;
      if (hasXFixed64()) {
        if (getXFixed64()
            != other.getXFixed64()) return false;
      }
      if (hasXSfixed32() != other.hasXSfixed32()) return false;
      if (hasXSfixed32()) {
        if (getXSfixed32()
            != other.getXSfixed32()) return false;
      }
      if (hasXSfixed64() != other.hasXSfixed64()) return false;
      if (hasXSfixed64()) {
        if (getXSfixed64()
            != other.getXSfixed64()) return false;
      }
      if (hasXFloat() != other.hasXFloat()) return false;
      if (hasXFloat()) {
        // Comparing bit patterns makes NaN equal to NaN and 0.0f unequal to -0.0f. This matches
        // the floatToIntBits hash below, whereas plain == would break the equals/hashCode contract
        // for NaN.
        if (java.lang.Float.floatToIntBits(getXFloat())
            != java.lang.Float.floatToIntBits(
                other.getXFloat())) return false;
      }
      if (hasXDouble() != other.hasXDouble()) return false;
      if (hasXDouble()) {
        if (java.lang.Double.doubleToLongBits(getXDouble())
            != java.lang.Double.doubleToLongBits(
                other.getXDouble())) return false;
      }
      if (hasXBool() != other.hasXBool()) return false;
      if (hasXBool()) {
        if (getXBool()
            != other.getXBool()) return false;
      }
      if (hasEnum1() != other.hasEnum1()) return false;
      if (hasEnum1()) {
        // Compares the stored numbers rather than the enum objects. Both sides hold only known
        // numbers, so this agrees with comparing getEnum1().
        if (enum1_ != other.enum1_) return false;
      }
      if (hasEnum2() != other.hasEnum2()) return false;
      if (hasEnum2()) {
        if (enum2_ != other.enum2_) return false;
      }
      // Unknown fields take part, so two messages that differ only in unrecognised enum numbers or
      // unknown tags are not equal.
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @java.lang.Override
    public int hashCode() {
      // 0 means not yet computed, so a message whose hash really is 0 recomputes it on every call.
      // Caching relies on the message not changing after it is built.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasXInt32()) {
        // Mixing in the field number keeps the same value in two different fields from hashing
        // alike. Every field that equals compares must be hashed here, and only when its presence
        // bit is set.
        hash = (37 * hash) + X_INT32_FIELD_NUMBER;
        hash = (53 * hash) + getXInt32();
      }
      if (hasXInt64()) {
        hash = (37 * hash) + X_INT64_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
            getXInt64());
      }
      if (hasXUint32()) {
        hash = (37 * hash) + X_UINT32_FIELD_NUMBER;
        hash = (53 * hash) + getXUint32();
      }
      if (hasXUint64()) {
        hash = (37 * hash) + X_UINT64_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
            getXUint64());
      }
      if (hasXSint32()) {
        hash = (37 * hash) + X_SINT32_FIELD_NUMBER;
        hash = (53 * hash) + getXSint32();
      }
      if (hasXSint64()) {
        hash = (37 * hash) + X_SINT64_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
            getXSint64());
      }
      if (hasXFixed32()) {
        hash = (37 * hash) + X_FIXED32_FIELD_NUMBER;
        hash = (53 * hash) + getXFixed32();
      }
      if (hasXFixed64()) {
        hash = (37 * hash) + X_FIXED64_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
            getXFixed64());
      }
      if (hasXSfixed32()) {
        hash = (37 * hash) + X_SFIXED32_FIELD_NUMBER;
        hash = (53 * hash) + getXSfixed32();
      }
      if (hasXSfixed64()) {
        hash = (37 * hash) + X_SFIXED64_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
            getXSfixed64());
      }
      if (hasXFloat()) {
        hash = (37 * hash) + X_FLOAT_FIELD_NUMBER;
        // Hashed by bit pattern to agree with the floatToIntBits comparison in equals.
        hash = (53 * hash) + java.lang.Float.floatToIntBits(
            getXFloat());
      }
      if (hasXDouble()) {
        hash = (37 * hash) + X_DOUBLE_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
            java.lang.Double.doubleToLongBits(getXDouble()));
      }
      if (hasXBool()) {
        hash = (37 * hash) + X_BOOL_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
            getXBool());
      }
      if (hasEnum1()) {
        hash = (37 * hash) + ENUM1_FIELD_NUMBER;
        hash = (53 * hash) + enum1_;
      }
      if (hasEnum2()) {
        hash = (37 * hash) + ENUM2_FIELD_NUMBER;
        hash = (53 * hash) + enum2_;
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static Numbers parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // All parseFrom variants share PARSER. On failure, the exception carries the partially read
      // message.
      return PARSER.parseFrom(data);
    }
    public static Numbers parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Numbers parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Numbers parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Numbers parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Numbers parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Numbers parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static Numbers parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, then parses exactly that many bytes as one message.
     */
    public static Numbers parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static Numbers parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static Numbers parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static Numbers parseFrom(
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
    public static Builder newBuilder(Numbers prototype) {
      // Starts from an empty builder and copies only the fields set on prototype.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @java.lang.Override
    public Builder toBuilder() {
      // The default instance has nothing to copy, so a fresh builder is returned without merging.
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
     * Protobuf type {@code io.github.branenor.lightproto.tests.Numbers}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:io.github.branenor.lightproto.tests.Numbers)
        NumbersOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return NumbersOuterClass.internal_static_io_github_branenor_lightproto_tests_Numbers_descriptor;
      }

      @java.lang.Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return NumbersOuterClass.internal_static_io_github_branenor_lightproto_tests_Numbers_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Numbers.class, Numbers.Builder.class);
      }

      // Construct using io.github.branenor.lightproto.tests.NumbersOuterClass.Numbers.newBuilder()
      private Builder() {

      }

      private Builder(
          com.google.protobuf.AbstractMessage.BuilderParent parent) {
        super(parent);

      }
      @java.lang.Override
      public Builder clear() {
        super.clear();
        // Resets every presence bit and value to the defaults a new builder has.
        bitField0_ = 0;
        xInt32_ = 0;
        xInt64_ = 0L;
        xUint32_ = 0;
        xUint64_ = 0L;
        xSint32_ = 0;
        xSint64_ = 0L;
        xFixed32_ = 0;
        xFixed64_ = 0L;
        xSfixed32_ = 0;
        xSfixed64_ = 0L;
        xFloat_ = 0F;
        xDouble_ = 0D;
        xBool_ = false;
        enum1_ = 0;
        enum2_ = 0;
        return this;
      }

      @java.lang.Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return NumbersOuterClass.internal_static_io_github_branenor_lightproto_tests_Numbers_descriptor;
      }

      @java.lang.Override
      public Numbers getDefaultInstanceForType() {
        return Numbers.getDefaultInstance();
      }

      @java.lang.Override
      public Numbers build() {
        Numbers result = buildPartial();
        // isInitialized() is always true because the message has no required fields, so build does
        // not throw here.
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @java.lang.Override
      public Numbers buildPartial() {
        Numbers result = new Numbers(this);
        // With no bits set, buildPartial0 is skipped and the result keeps its field initializers,
        // all zero.
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      private void buildPartial0(Numbers result) {
        // Copies only the fields whose bit is set, and unset fields on the new message stay at
        // their defaults. OR-ing into result.bitField0_ keeps any bits already there; for a new
        // Numbers that is 0.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.xInt32_ = xInt32_;
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.xInt64_ = xInt64_;
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.xUint32_ = xUint32_;
          to_bitField0_ |= 0x00000004;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          result.xUint64_ = xUint64_;
          to_bitField0_ |= 0x00000008;
        }
        if (((from_bitField0_ & 0x00000010) != 0)) {
          result.xSint32_ = xSint32_;
          to_bitField0_ |= 0x00000010;
        }
        if (((from_bitField0_ & 0x00000020) != 0)) {
          result.xSint64_ = xSint64_;
          to_bitField0_ |= 0x00000020;
        }
        if (((from_bitField0_ & 0x00000040) != 0)) {
          result.xFixed32_ = xFixed32_;
          to_bitField0_ |= 0x00000040;
        }
        if (((from_bitField0_ & 0x00000080) != 0)) {
          result.xFixed64_ = xFixed64_;
          to_bitField0_ |= 0x00000080;
        }
        if (((from_bitField0_ & 0x00000100) != 0)) {
          result.xSfixed32_ = xSfixed32_;
          to_bitField0_ |= 0x00000100;
        }
        if (((from_bitField0_ & 0x00000200) != 0)) {
          result.xSfixed64_ = xSfixed64_;
          to_bitField0_ |= 0x00000200;
        }
        if (((from_bitField0_ & 0x00000400) != 0)) {
          result.xFloat_ = xFloat_;
          to_bitField0_ |= 0x00000400;
        }
        if (((from_bitField0_ & 0x00000800) != 0)) {
          result.xDouble_ = xDouble_;
          to_bitField0_ |= 0x00000800;
        }
        if (((from_bitField0_ & 0x00001000) != 0)) {
          result.xBool_ = xBool_;
          to_bitField0_ |= 0x00001000;
        }
        if (((from_bitField0_ & 0x00002000) != 0)) {
          result.enum1_ = enum1_;
          to_bitField0_ |= 0x00002000;
        }
        if (((from_bitField0_ & 0x00004000) != 0)) {
          result.enum2_ = enum2_;
          to_bitField0_ |= 0x00004000;
        }
        result.bitField0_ |= to_bitField0_;
      }

      @java.lang.Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof Numbers) {
          return mergeFrom((Numbers)other);
        } else {
          // Messages of any other class are merged by the superclass.
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(Numbers other) {
        // The default instance has no fields or unknown fields set, so merging it changes nothing
        // and skips onChanged.
        if (other == Numbers.getDefaultInstance()) return this;
        // Only fields set on other overwrite this builder. Fields unset there keep their current
        // values here.
        if (other.hasXInt32()) {
          setXInt32(other.getXInt32());
        }
        if (other.hasXInt64()) {
          setXInt64(other.getXInt64());
        }
        if (other.hasXUint32()) {
          setXUint32(other.getXUint32());
        }
        if (other.hasXUint64()) {
          setXUint64(other.getXUint64());
        }
        if (other.hasXSint32()) {
          setXSint32(other.getXSint32());
        }
        if (other.hasXSint64()) {
          setXSint64(other.getXSint64());
        }
        if (other.hasXFixed32()) {
          setXFixed32(other.getXFixed32());
        }
        if (other.hasXFixed64()) {
          setXFixed64(other.getXFixed64());
        }
        if (other.hasXSfixed32()) {
          setXSfixed32(other.getXSfixed32());
        }
        if (other.hasXSfixed64()) {
          setXSfixed64(other.getXSfixed64());
        }
        if (other.hasXFloat()) {
          setXFloat(other.getXFloat());
        }
        if (other.hasXDouble()) {
          setXDouble(other.getXDouble());
        }
        if (other.hasXBool()) {
          setXBool(other.getXBool());
        }
        if (other.hasEnum1()) {
          // other.getEnum1() maps back to the same number, because a set enum1_ only ever holds a
          // known number.
          setEnum1(other.getEnum1());
        }
        if (other.hasEnum2()) {
          setEnum2(other.getEnum2());
        }
        // Unknown fields are combined rather than replaced.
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
        // Checked before anything is read, so a null registry fails without consuming input.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            // A tag is (field number << 3) | wire type, so each case below matches one field with
            // one wire type. readTag returns 0 at the end of input, which ends the loop.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // 8 = (1 << 3) | 0, field 1 as a varint. Fields 1 to 6 use the varint tags 8, 16,
              // 24, 32, 40 and 48. If the same field appears twice, the later value overwrites the
              // earlier one.
              case 8: {
                xInt32_ = input.readInt32();
                bitField0_ |= 0x00000001;
                break;
              } // case 8
              case 16: {
                xInt64_ = input.readInt64();
                bitField0_ |= 0x00000002;
                break;
              } // case 16
              case 24: {
                xUint32_ = input.readUInt32();
                bitField0_ |= 0x00000004;
                break;
              } // case 24
              case 32: {
                xUint64_ = input.readUInt64();
                bitField0_ |= 0x00000008;
                break;
              } // case 32
              case 40: {
                xSint32_ = input.readSInt32();
                bitField0_ |= 0x00000010;
                break;
              } // case 40
              case 48: {
                xSint64_ = input.readSInt64();
                bitField0_ |= 0x00000020;
                break;
              } // case 48
              // 61 = (7 << 3) | 5, the four-byte fixed wire type. 65 = (8 << 3) | 1, the
              // eight-byte one. Fields 9 to 12 follow the same pattern with 77, 81, 93 and 97.
              case 61: {
                xFixed32_ = input.readFixed32();
                bitField0_ |= 0x00000040;
                break;
              } // case 61
              case 65: {
                xFixed64_ = input.readFixed64();
                bitField0_ |= 0x00000080;
                break;
              } // case 65
              case 77: {
                xSfixed32_ = input.readSFixed32();
                bitField0_ |= 0x00000100;
                break;
              } // case 77
              case 81: {
                xSfixed64_ = input.readSFixed64();
                bitField0_ |= 0x00000200;
                break;
              } // case 81
              case 93: {
                xFloat_ = input.readFloat();
                bitField0_ |= 0x00000400;
                break;
              } // case 93
              case 97: {
                xDouble_ = input.readDouble();
                bitField0_ |= 0x00000800;
                break;
              } // case 97
              case 104: {
                xBool_ = input.readBool();
                bitField0_ |= 0x00001000;
                break;
              } // case 104
              case 112: {
                // An enum number this class does not know is not stored in enum1_, and hasEnum1()
                // stays false. It is kept as an unknown varint under field 14 instead, and writeTo
                // still emits it through the unknown fields. Without this branch such numbers
                // would be lost when a message is parsed and written out again.
                int tmpRaw = input.readEnum();
                Enum1 tmpValue =
                    Enum1.forNumber(tmpRaw);
                if (tmpValue == null) {
                  mergeUnknownVarintField(14, tmpRaw);
                } else {
                  enum1_ = tmpRaw;
                  bitField0_ |= 0x00002000;
                }
                break;
              } // case 112
              case 120: {
                // Same rule as field 14: numbers outside X2_0..X2_2 go into the unknown fields
                // under field 15, and the presence bit stays clear.
                int tmpRaw = input.readEnum();
                Enum2 tmpValue =
                    Enum2.forNumber(tmpRaw);
                if (tmpValue == null) {
                  mergeUnknownVarintField(15, tmpRaw);
                } else {
                  enum2_ = tmpRaw;
                  bitField0_ |= 0x00004000;
                }
                break;
              } // case 120
              // Any other tag is kept as an unknown field. That includes a known field number that
              // arrives with a different wire type. parseUnknownField returns false only for an
              // end-group tag, and parsing stops there.
              default: {
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // If the parse failure wraps an IOException, that underlying exception is rethrown, so
          // callers see the original stream error.
          throw e.unwrapIOException();
        } finally {
          // Runs on failure too, so the parent is notified about fields already read before the
          // error.
          onChanged();
        } // finally
        return this;
      }
      /**
       * The builder keeps its own presence bits with the same layout as the message; buildPartial0
       * copies them across.
       */
      private int bitField0_;

      private int xInt32_ ;
      /**
       * <pre>
       * Signed integers
       * </pre>
       *
       * <code>optional int32 x_int32 = 1;</code>
       * @return Whether the xInt32 field is set.
       */
      @java.lang.Override
      public boolean hasXInt32() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      /**
       * <pre>
       * Signed integers
       * </pre>
       *
       * <code>optional int32 x_int32 = 1;</code>
       * @return The xInt32.
       */
      @java.lang.Override
      public int getXInt32() {
        return xInt32_;
      }
      /**
       * <pre>
       * Signed integers
       * </pre>
       *
       * <code>optional int32 x_int32 = 1;</code>
       * @param value The xInt32 to set.
       * @return This builder for chaining.
       */
      public Builder setXInt32(int value) {

        xInt32_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Signed integers
       * </pre>
       *
       * <code>optional int32 x_int32 = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearXInt32() {
        // Resets the value as well as the bit, so getXInt32() returns 0 after clearing, as on a
        // new builder.
        bitField0_ = (bitField0_ & ~0x00000001);
        xInt32_ = 0;
        onChanged();
        return this;
      }

      private long xInt64_ ;
      /**
       * <code>optional int64 x_int64 = 2;</code>
       * @return Whether the xInt64 field is set.
       */
      @java.lang.Override
      public boolean hasXInt64() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      /**
       * <code>optional int64 x_int64 = 2;</code>
       * @return The xInt64.
       */
      @java.lang.Override
      public long getXInt64() {
        return xInt64_;
      }
      /**
       * <code>optional int64 x_int64 = 2;</code>
       * @param value The xInt64 to set.
       * @return This builder for chaining.
       */
      public Builder setXInt64(long value) {

        xInt64_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }
      /**
       * <code>optional int64 x_int64 = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearXInt64() {
        bitField0_ = (bitField0_ & ~0x00000002);
        xInt64_ = 0L;
        onChanged();
        return this;
      }

      private int xUint32_ ;
      /**
       * <pre>
       * Unsigned integers
       * </pre>
       *
       * <code>optional uint32 x_uint32 = 3;</code>
       * @return Whether the xUint32 field is set.
       */
      @java.lang.Override
      public boolean hasXUint32() {
        return ((bitField0_ & 0x00000004) != 0);
      }
      /**
       * <pre>
       * Unsigned integers
       * </pre>
       *
       * <code>optional uint32 x_uint32 = 3;</code>
       * @return The xUint32.
       */
      @java.lang.Override
      public int getXUint32() {
        return xUint32_;
      }
      /**
       * <pre>
       * Unsigned integers
       * </pre>
       *
       * <code>optional uint32 x_uint32 = 3;</code>
       * @param value The xUint32 to set.
       * @return This builder for chaining.
       */
      public Builder setXUint32(int value) {

        xUint32_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Unsigned integers
       * </pre>
       *
       * <code>optional uint32 x_uint32 = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearXUint32() {
        bitField0_ = (bitField0_ & ~0x00000004);
        xUint32_ = 0;
        onChanged();
        return this;
      }

      private long xUint64_ ;
      /**
       * <code>optional uint64 x_uint64 = 4;</code>
       * @return Whether the xUint64 field is set.
       */
      @java.lang.Override
      public boolean hasXUint64() {
        return ((bitField0_ & 0x00000008) != 0);
      }
      /**
       * <code>optional uint64 x_uint64 = 4;</code>
       * @return The xUint64.
       */
      @java.lang.Override
      public long getXUint64() {
        return xUint64_;
      }
      /**
       * <code>optional uint64 x_uint64 = 4;</code>
       * @param value The xUint64 to set.
       * @return This builder for chaining.
       */
      public Builder setXUint64(long value) {

        xUint64_ = value;
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint64 x_uint64 = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearXUint64() {
        bitField0_ = (bitField0_ & ~0x00000008);
        xUint64_ = 0L;
        onChanged();
        return this;
      }

      private int xSint32_ ;
      /**
       * <pre>
       * Zig-Zag encoded signed integers
       * </pre>
       *
       * <code>optional sint32 x_sint32 = 5;</code>
       * @return Whether the xSint32 field is set.
       */
      @java.lang.Override
      public boolean hasXSint32() {
        return ((bitField0_ & 0x00000010) != 0);
      }
      /**
       * <pre>
       * Zig-Zag encoded signed integers
       * </pre>
       *
       * <code>optional sint32 x_sint32 = 5;</code>
       * @return The xSint32.
       */
      @java.lang.Override
      public int getXSint32() {
        return xSint32_;
      }
      /**
       * <pre>
       * Zig-Zag encoded signed integers
       * </pre>
       *
       * <code>optional sint32 x_sint32 = 5;</code>
       * @param value The xSint32 to set.
       * @return This builder for chaining.
       */
      public Builder setXSint32(int value) {

        xSint32_ = value;
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Zig-Zag encoded signed integers
       * </pre>
       *
       * <code>optional sint32 x_sint32 = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearXSint32() {
        bitField0_ = (bitField0_ & ~0x00000010);
        xSint32_ = 0;
        onChanged();
        return this;
      }

      private long xSint64_ ;
      /**
       * <code>optional sint64 x_sint64 = 6;</code>
       * @return Whether the xSint64 field is set.
       */
      @java.lang.Override
      public boolean hasXSint64() {
        return ((bitField0_ & 0x00000020) != 0);
      }
      /**
       * <code>optional sint64 x_sint64 = 6;</code>
       * @return The xSint64.
       */
      @java.lang.Override
      public long getXSint64() {
        return xSint64_;
      }
      /**
       * <code>optional sint64 x_sint64 = 6;</code>
       * @param value The xSint64 to set.
       * @return This builder for chaining.
       */
      public Builder setXSint64(long value) {

        xSint64_ = value;
        bitField0_ |= 0x00000020;
        onChanged();
        return this;
      }
      /**
       * <code>optional sint64 x_sint64 = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearXSint64() {
        bitField0_ = (bitField0_ & ~0x00000020);
        xSint64_ = 0L;
        onChanged();
        return this;
      }

      private int xFixed32_ ;
      /**
       * <pre>
       * Uint with fixed encoding
       * </pre>
       *
       * <code>optional fixed32 x_fixed32 = 7;</code>
       * @return Whether the xFixed32 field is set.
       */
      @java.lang.Override
      public boolean hasXFixed32() {
        return ((bitField0_ & 0x00000040) != 0);
      }
      /**
       * <pre>
       * Uint with fixed encoding
       * </pre>
       *
       * <code>optional fixed32 x_fixed32 = 7;</code>
       * @return The xFixed32.
       */
      @java.lang.Override
      public int getXFixed32() {
        return xFixed32_;
      }
      /**
       * <pre>
       * Uint with fixed encoding
       * </pre>
       *
       * <code>optional fixed32 x_fixed32 = 7;</code>
       * @param value The xFixed32 to set.
       * @return This builder for chaining.
       */
      public Builder setXFixed32(int value) {

        xFixed32_ = value;
        bitField0_ |= 0x00000040;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Uint with fixed encoding
       * </pre>
       *
       * <code>optional fixed32 x_fixed32 = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearXFixed32() {
        bitField0_ = (bitField0_ & ~0x00000040);
        xFixed32_ = 0;
        onChanged();
        return this;
      }

      private long xFixed64_ ;
      /**
       * <code>optional fixed64 x_fixed64 = 8;</code>
       * @return Whether the xFixed64 field is set.
       */
      @java.lang.Override
      public boolean hasXFixed64() {
        return ((bitField0_ & 0x00000080) != 0);
      }
      /**
       * <code>optional fixed64 x_fixed64 = 8;</code>
       * @return The xFixed64.
       */
      @java.lang.Override
      public long getXFixed64() {
        return xFixed64_;
      }
      /**
       * <code>optional fixed64 x_fixed64 = 8;</code>
       * @param value The xFixed64 to set.
       * @return This builder for chaining.
       */
      public Builder setXFixed64(long value) {

        xFixed64_ = value;
        bitField0_ |= 0x00000080;
        onChanged();
        return this;
      }
      /**
       * <code>optional fixed64 x_fixed64 = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearXFixed64() {
        bitField0_ = (bitField0_ & ~0x00000080);
        xFixed64_ = 0L;
        onChanged();
        return this;
      }

      private int xSfixed32_ ;
      /**
       * <pre>
       * Signed int with fixed encoding
       * </pre>
       *
       * <code>optional sfixed32 x_sfixed32 = 9;</code>
       * @return Whether the xSfixed32 field is set.
       */
      @java.lang.Override
      public boolean hasXSfixed32() {
        return ((bitField0_ & 0x00000100) != 0);
      }
      /**
       * <pre>
       * Signed int with fixed encoding
       * </pre>
       *
       * <code>optional sfixed32 x_sfixed32 = 9;</code>
       * @return The xSfixed32.
       */
      @java.lang.Override
      public int getXSfixed32() {
        return xSfixed32_;
      }
      /**
       * <pre>
       * Signed int with fixed encoding
       * </pre>
       *
       * <code>optional sfixed32 x_sfixed32 = 9;</code>
       * @param value The xSfixed32 to set.
       * @return This builder for chaining.
       */
      public Builder setXSfixed32(int value) {

        xSfixed32_ = value;
        bitField0_ |= 0x00000100;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Signed int with fixed encoding
       * </pre>
       *
       * <code>optional sfixed32 x_sfixed32 = 9;</code>
       * @return This builder for chaining.
       */
      public Builder clearXSfixed32() {
        bitField0_ = (bitField0_ & ~0x00000100);
        xSfixed32_ = 0;
        onChanged();
        return this;
      }

      private long xSfixed64_ ;
      /**
       * <code>optional sfixed64 x_sfixed64 = 10;</code>
       * @return Whether the xSfixed64 field is set.
       */
      @java.lang.Override
      public boolean hasXSfixed64() {
        return ((bitField0_ & 0x00000200) != 0);
      }
      /**
       * <code>optional sfixed64 x_sfixed64 = 10;</code>
       * @return The xSfixed64.
       */
      @java.lang.Override
      public long getXSfixed64() {
        return xSfixed64_;
      }
      /**
       * <code>optional sfixed64 x_sfixed64 = 10;</code>
       * @param value The xSfixed64 to set.
       * @return This builder for chaining.
       */
      public Builder setXSfixed64(long value) {

        xSfixed64_ = value;
        bitField0_ |= 0x00000200;
        onChanged();
        return this;
      }
      /**
       * <code>optional sfixed64 x_sfixed64 = 10;</code>
       * @return This builder for chaining.
       */
      public Builder clearXSfixed64() {
        bitField0_ = (bitField0_ & ~0x00000200);
        xSfixed64_ = 0L;
        onChanged();
        return this;
      }

      private float xFloat_ ;
      /**
       * <pre>
       * Floating-point numbers
       * </pre>
       *
       * <code>optional float x_float = 11;</code>
       * @return Whether the xFloat field is set.
       */
      @java.lang.Override
      public boolean hasXFloat() {
        return ((bitField0_ & 0x00000400) != 0);
      }
      /**
       * <pre>
       * Floating-point numbers
       * </pre>
       *
       * <code>optional float x_float = 11;</code>
       * @return The xFloat.
       */
      @java.lang.Override
      public float getXFloat() {
        return xFloat_;
      }
      /**
       * <pre>
       * Floating-point numbers
       * </pre>
       *
       * <code>optional float x_float = 11;</code>
       * @param value The xFloat to set.
       * @return This builder for chaining.
       */
      public Builder setXFloat(float value) {

        xFloat_ = value;
        bitField0_ |= 0x00000400;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Floating-point numbers
       * </pre>
       *
       * <code>optional float x_float = 11;</code>
       * @return This builder for chaining.
       */
      public Builder clearXFloat() {
        bitField0_ = (bitField0_ & ~0x00000400);
        xFloat_ = 0F;
        onChanged();
        return this;
      }

      private double xDouble_ ;
      /**
       * <code>optional double x_double = 12;</code>
       * @return Whether the xDouble field is set.
       */
      @java.lang.Override
      public boolean hasXDouble() {
        return ((bitField0_ & 0x00000800) != 0);
      }
      /**
       * <code>optional double x_double = 12;</code>
       * @return The xDouble.
       */
      @java.lang.Override
      public double getXDouble() {
        return xDouble_;
      }
      /**
       * <code>optional double x_double = 12;</code>
       * @param value The xDouble to set.
       * @return This builder for chaining.
       */
      public Builder setXDouble(double value) {

        xDouble_ = value;
        bitField0_ |= 0x00000800;
        onChanged();
        return this;
      }
      /**
       * <code>optional double x_double = 12;</code>
       * @return This builder for chaining.
       */
      public Builder clearXDouble() {
        bitField0_ = (bitField0_ & ~0x00000800);
        xDouble_ = 0D;
        onChanged();
        return this;
      }

      private boolean xBool_ ;
      /**
       * <pre>
       * Boolean
       * </pre>
       *
       * <code>optional bool x_bool = 13;</code>
       * @return Whether the xBool field is set.
       */
      @java.lang.Override
      public boolean hasXBool() {
        return ((bitField0_ & 0x00001000) != 0);
      }
      /**
       * <pre>
       * Boolean
       * </pre>
       *
       * <code>optional bool x_bool = 13;</code>
       * @return The xBool.
       */
      @java.lang.Override
      public boolean getXBool() {
        return xBool_;
      }
      /**
       * <pre>
       * Boolean
       * </pre>
       *
       * <code>optional bool x_bool = 13;</code>
       * @param value The xBool to set.
       * @return This builder for chaining.
       */
      public Builder setXBool(boolean value) {

        xBool_ = value;
        bitField0_ |= 0x00001000;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Boolean
       * </pre>
       *
       * <code>optional bool x_bool = 13;</code>
       * @return This builder for chaining.
       */
      public Builder clearXBool() {
        bitField0_ = (bitField0_ & ~0x00001000);
        xBool_ = false;
        onChanged();
        return this;
      }

      private int enum1_ = 0;
      /**
       * <pre>
       * Enums
       * </pre>
       *
       * <code>optional .io.github.branenor.lightproto.tests.Enum1 enum1 = 14;</code>
       * @return Whether the enum1 field is set.
       */
      @java.lang.Override public boolean hasEnum1() {
        return ((bitField0_ & 0x00002000) != 0);
      }
      /**
       * <pre>
       * Enums
       * </pre>
       *
       * <code>optional .io.github.branenor.lightproto.tests.Enum1 enum1 = 14;</code>
       * @return The enum1.
       */
      @java.lang.Override public Enum1 getEnum1() {
        Enum1 result = Enum1.forNumber(enum1_);
        return result == null ? Enum1.X1_0 : result;
      }
      /**
       * <pre>
       * Enums
       * </pre>
       *
       * <code>optional .io.github.branenor.lightproto.tests.Enum1 enum1 = 14;</code>
       * @param value The enum1 to set.
       * @return This builder for chaining.
       */
      public Builder setEnum1(Enum1 value) {
        // Unlike the scalar setters, this rejects null, because there is no number to store. On
        // that path neither the presence bit nor the value changes.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00002000;
        enum1_ = value.getNumber();
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Enums
       * </pre>
       *
       * <code>optional .io.github.branenor.lightproto.tests.Enum1 enum1 = 14;</code>
       * @return This builder for chaining.
       */
      public Builder clearEnum1() {
        // Resetting the number along with the bit makes the builder match a new one. getEnum1()
        // then reads X1_0 again.
        bitField0_ = (bitField0_ & ~0x00002000);
        enum1_ = 0;
        onChanged();
        return this;
      }

      private int enum2_ = 0;
      /**
       * <code>optional .io.github.branenor.lightproto.tests.Numbers.Enum2 enum2 = 15;</code>
       * @return Whether the enum2 field is set.
       */
      @java.lang.Override public boolean hasEnum2() {
        return ((bitField0_ & 0x00004000) != 0);
      }
      /**
       * <code>optional .io.github.branenor.lightproto.tests.Numbers.Enum2 enum2 = 15;</code>
       * @return The enum2.
       */
      @java.lang.Override public Enum2 getEnum2() {
        Enum2 result = Enum2.forNumber(enum2_);
        return result == null ? Enum2.X2_0 : result;
      }
      /**
       * <code>optional .io.github.branenor.lightproto.tests.Numbers.Enum2 enum2 = 15;</code>
       * @param value The enum2 to set.
       * @return This builder for chaining.
       */
      public Builder setEnum2(Enum2 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00004000;
        enum2_ = value.getNumber();
        onChanged();
        return this;
      }
      /**
       * <code>optional .io.github.branenor.lightproto.tests.Numbers.Enum2 enum2 = 15;</code>
       * @return This builder for chaining.
       */
      public Builder clearEnum2() {
        bitField0_ = (bitField0_ & ~0x00004000);
        enum2_ = 0;
        onChanged();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:io.github.branenor.lightproto.tests.Numbers)
    }

    // @@protoc_insertion_point(class_scope:io.github.branenor.lightproto.tests.Numbers)
    private static final Numbers DEFAULT_INSTANCE;
    static {
      // Built with the private no-argument constructor, so every field is unset.
      DEFAULT_INSTANCE = new Numbers();
    }

    public static Numbers getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final com.google.protobuf.Parser<Numbers>
        PARSER = new com.google.protobuf.AbstractParser<Numbers>() {
      @java.lang.Override
      public Numbers parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        // Parses without checking required fields. On any failure, the thrown exception carries
        // the fields read so far, built with buildPartial, so callers can inspect the partial
        // message.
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
        // Returns buildPartial rather than build. Since isInitialized is always true here, the
        // result is the same.
        return builder.buildPartial();
      }
    };

    public static com.google.protobuf.Parser<Numbers> parser() {
      return PARSER;
    }

    @java.lang.Override
    public com.google.protobuf.Parser<Numbers> getParserForType() {
      return PARSER;
    }

    @java.lang.Override
    public Numbers getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_io_github_branenor_lightproto_tests_Numbers_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_io_github_branenor_lightproto_tests_Numbers_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static final com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    java.lang.String[] descriptorData = {
      "\n\rnumbers.proto\022#io.github.branenor.ligh" +
      "tproto.tests\"\231\003\n\007Numbers\022\017\n\007x_int32\030\001 \001" +
      "(\005\022\017\n\007x_int64\030\002 \001(\003\022\020\n\010x_uint32\030\003 \001(\r\022\020\n" +
      "\010x_uint64\030\004 \001(\004\022\020\n\010x_sint32\030\005 \001(\021\022\020\n\010x_" +
      "sint64\030\006 \001(\022\022\021\n\tx_fixed32\030\007 \001(\007\022\021\n\tx_fix" +
      "ed64\030\010 \001(\006\022\022\n\nx_sfixed32\030\t \001(\017\022\022\n\nx_sfi" +
      "xed64\030\n \001(\020\022\017\n\007x_float\030\013 \001(\002\022\020\n\010x_doubl" +
      "e\030\014 \001(\001\022\016\n\006x_bool\030\r \001(\010\0229\n\005enum1\030\016 \001(\016" +
      "2*.io.github.branenor.lightproto.tests.E" +
      "num1\022A\n\005enum2\030\017 \001(\01622.io.github.branenor" +
      ".lightproto.tests.Numbers.Enum2\"%\n\005Enum" +
      "2\022\010\n\004X2_0\020\000\022\010\n\004X2_1\020\001\022\010\n\004X2_2\020\002*%\n\005Enu" +
      "m1\022\010\n\004X1_0\020\000\022\010\n\004X1_1\020\001\022\010\n\004X1_2\020\002"
    };
    // The file descriptor must be built before the message descriptor and accessor table below
    // read from it. The empty array means the file depends on no other proto files.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        });
    internal_static_io_github_branenor_lightproto_tests_Numbers_descriptor =
      getDescriptor().getMessageType(0);
    // The names are in field-number order and are resolved to the matching hasX, getX and setX
    // methods. Renaming one of those methods, or reordering this list, breaks reflective field
    // access.
    internal_static_io_github_branenor_lightproto_tests_Numbers_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_io_github_branenor_lightproto_tests_Numbers_descriptor,
        new java.lang.String[] { "XInt32", "XInt64", "XUint32", "XUint64", "XSint32", "XSint64", "XFixed32", "XFixed64", "XSfixed32", "XSfixed64", "XFloat", "XDouble", "XBool", "Enum1", "Enum2", });
    // Runs last, once every descriptor of the file exists.
    descriptor.resolveAllFeaturesImmutable();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
