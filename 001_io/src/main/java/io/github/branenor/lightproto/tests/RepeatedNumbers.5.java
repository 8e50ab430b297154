package io.github.branenor.lightproto.tests;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.util.List;

public final class RepeatedNumbers extends GeneratedFile {

  private static final Descriptors.Descriptor internal_static_io_github_branenor_lightproto_tests_RepeatedPacked_descriptor;
  private static final GeneratedMessage.FieldAccessorTable internal_static_io_github_branenor_lightproto_tests_RepeatedPacked_fieldAccessorTable;
  /**
   * Message with fourteen repeated numeric fields, all declared packed. Each one is written as a
   * single tag, a byte length and then the concatenated values.
   */
  public static final class RepeatedPacked extends GeneratedMessage implements RepeatedPackedOrBuilder {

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

  }

}
