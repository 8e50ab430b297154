/*
 * Defines the ServiceRequest protocol buffer message, which carries a request type (update, delete
 * or initialize), a request id, optional function metadata and a worker id, together with its
 * enum, builder, parser and the schema descriptors they share. Parsing goes from the static
 * parseFrom methods through PARSER into Builder.mergeFrom, which reads tagged fields off a
 * CodedInputStream and marks each one in the builder's bit mask; buildPartial then copies the
 * marked fields into a message. Serialization goes the other way through writeTo and
 * getSerializedSize, which skip fields that hold their default value. Every descriptor lookup in
 * the nested types reads fields that the outer static block fills in when the class is
 * initialized.
 */
package org.apache.pulsar.functions.proto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import org.apache.pulsar.functions.runtime.shaded.com.google.protobuf.AbstractParser;
import org.apache.pulsar.functions.runtime.shaded.com.google.protobuf.ByteString;
import org.apache.pulsar.functions.runtime.shaded.com.google.protobuf.CodedInputStream;
import org.apache.pulsar.functions.runtime.shaded.com.google.protobuf.CodedOutputStream;
import org.apache.pulsar.functions.runtime.shaded.com.google.protobuf.Descriptors;
import org.apache.pulsar.functions.runtime.shaded.com.google.protobuf.ExtensionRegistry;
import org.apache.pulsar.functions.runtime.shaded.com.google.protobuf.ExtensionRegistryLite;
import org.apache.pulsar.functions.runtime.shaded.com.google.protobuf.GeneratedMessageV3;
import org.apache.pulsar.functions.runtime.shaded.com.google.protobuf.Internal;
import org.apache.pulsar.functions.runtime.shaded.com.google.protobuf.InvalidProtocolBufferException;
import org.apache.pulsar.functions.runtime.shaded.com.google.protobuf.Message;
import org.apache.pulsar.functions.runtime.shaded.com.google.protobuf.MessageOrBuilder;
import org.apache.pulsar.functions.runtime.shaded.com.google.protobuf.Parser;
import org.apache.pulsar.functions.runtime.shaded.com.google.protobuf.ProtocolMessageEnum;
import org.apache.pulsar.functions.runtime.shaded.com.google.protobuf.SingleFieldBuilderV3;
import org.apache.pulsar.functions.runtime.shaded.com.google.protobuf.UninitializedMessageException;
import org.apache.pulsar.functions.runtime.shaded.com.google.protobuf.UnknownFieldSet;

/**
 * Holder class only: the private constructor blocks instances, and every member is static or
 * nested.
 */
public final class Request {
  private Request() {}
  /**
   * The schema declares no extensions, so there is nothing to add to the registry.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  /**
   * Delegates to the lite overload; ExtensionRegistry extends ExtensionRegistryLite, so the cast
   * always succeeds.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view shared by ServiceRequest and its Builder, so callers can read field values from
   * either one without knowing which they hold.
   */
  public interface ServiceRequestOrBuilder extends
      // @@protoc_insertion_point(interface_extends:proto.ServiceRequest)
      MessageOrBuilder {

    /**
     * <pre>
     * type of request
     * </pre>
     *
     * <code>.proto.ServiceRequest.ServiceRequestType serviceRequestType = 1;</code>
     */
    int getServiceRequestTypeValue();
    /**
     * <pre>
     * type of request
     * </pre>
     *
     * <code>.proto.ServiceRequest.ServiceRequestType serviceRequestType = 1;</code>
     */
    ServiceRequest.ServiceRequestType getServiceRequestType();

    /**
     * <pre>
     * request id
     * </pre>
     *
     * <code>string requestId = 2;</code>
     */
    String getRequestId();
    /**
     * <pre>
     * request id
     * </pre>
     *
     * <code>string requestId = 2;</code>
     */
    ByteString
        getRequestIdBytes();

    /**
     * <pre>
     * function meta data that this service request is applicable to
     * </pre>
     *
     * <code>.proto.FunctionMetaData functionMetaData = 3;</code>
     */
    boolean hasFunctionMetaData();
    /**
     * <pre>
     * function meta data that this service request is applicable to
     * </pre>
     *
     * <code>.proto.FunctionMetaData functionMetaData = 3;</code>
     */
    Function.FunctionMetaData getFunctionMetaData();
    /**
     * <pre>
     * function meta data that this service request is applicable to
     * </pre>
     *
     * <code>.proto.FunctionMetaData functionMetaData = 3;</code>
     */
    Function.FunctionMetaDataOrBuilder getFunctionMetaDataOrBuilder();

    /**
     * <pre>
     * worker id that this service request is applicable to
     * </pre>
     *
     * <code>string workerId = 4;</code>
     */
    String getWorkerId();
    /**
     * <pre>
     * worker id that this service request is applicable to
     * </pre>
     *
     * <code>string workerId = 4;</code>
     */
    ByteString
        getWorkerIdBytes();
  }
  /**
   * Protobuf type {@code proto.ServiceRequest}
   */
  public  static final class ServiceRequest extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:proto.ServiceRequest)
      ServiceRequestOrBuilder {
  private static final long serialVersionUID = 0L;
    /**
     * Presence bits for the message; only bit 0x1 is used, and it marks whether functionMetaData
     * was set, since the proto3 enum and string fields here have no presence of their own.
     */
    private int bitField0_;
    // Use ServiceRequest.newBuilder() to construct.
    private ServiceRequest(GeneratedMessageV3.Builder<?> builder) {
      // Field values are copied in afterwards by Builder.buildPartial0, not here; any field it
      // skips keeps its initializer, 0 or an empty string.
      super(builder);
    }
    /**
     * Used for the default instance and newInstance; every field takes its proto3 default and
     * functionMetaData stays null, which the getters turn into the metadata default instance.
     */
    private ServiceRequest() {
      serviceRequestType_ = 0;
      requestId_ = "";
      workerId_ = "";
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
        GeneratedMessageV3.UnusedPrivateParameter unused) {
      // Lets the protobuf runtime create an empty instance of this type without going through a
      // builder.
      return new ServiceRequest();
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return Request.internal_static_proto_ServiceRequest_descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // ensureFieldAccessorsInitialized binds the table to this class and its Builder on first
      // use, so reflective getField and setField calls reach the named accessors.
      return Request.internal_static_proto_ServiceRequest_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ServiceRequest.class, ServiceRequest.Builder.class);
    }
    /**
     * <pre>
     * service request type
     * </pre>
     *
     * Protobuf enum {@code proto.ServiceRequest.ServiceRequestType}
     */
    public enum ServiceRequestType
        implements ProtocolMessageEnum {
      /**
       * <pre>
       * update function
       * </pre>
       *
       * <code>UPDATE = 0;</code>
       */
      UPDATE(0),
      /**
       * <pre>
       * delete function
       * </pre>
       *
       * <code>DELETE = 1;</code>
       */
      DELETE(1),
      /**
       * <pre>
       * initialize function
       * </pre>
       *
       * <code>INITIALIZE = 2;</code>
       */
      INITIALIZE(2),
      /**
       * Stands for any wire number that has no named constant; -1 is only a marker, so getNumber
       * and getValueDescriptor throw for this constant.
       */
      UNRECOGNIZED(-1),
      ;

      /**
       * <pre>
       * update function
       * </pre>
       *
       * <code>UPDATE = 0;</code>
       */
      public static final int UPDATE_VALUE = 0;
      /**
       * <pre>
       * delete function
       * </pre>
       *
       * <code>DELETE = 1;</code>
       */
      public static final int DELETE_VALUE = 1;
      /**
       * <pre>
       * initialize function
       * </pre>
       *
       * <code>INITIALIZE = 2;</code>
       */
      public static final int INITIALIZE_VALUE = 2;


      public final int getNumber() {
        // Exposing the -1 marker would write a value that was never on the wire; the raw number of
        // an unknown value is still available from getServiceRequestTypeValue.
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @param value The numeric wire value of the corresponding enum entry.
       * @return The enum associated with the given numeric wire value.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static ServiceRequestType valueOf(int value) {
        // Kept only as an alias of forNumber, with the same null result for unknown numbers.
        return forNumber(value);
      }

      /**
       * @param value The numeric wire value of the corresponding enum entry.
       * @return The enum associated with the given numeric wire value.
       */
      public static ServiceRequestType forNumber(int value) {
        // Maps wire numbers to constants; any other number, such as 3 or -1, yields null rather
        // than UNRECOGNIZED, leaving the fallback to the caller, as getServiceRequestType does.
        switch (value) {
          case 0: return UPDATE;
          case 1: return DELETE;
          case 2: return INITIALIZE;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<ServiceRequestType>
          internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * Lookup object handed to the protobuf runtime so it can resolve enum numbers; it simply
       * delegates to forNumber.
       */
      private static final Internal.EnumLiteMap<
          ServiceRequestType> internalValueMap =
            new Internal.EnumLiteMap<ServiceRequestType>() {
              public ServiceRequestType findValueByNumber(int number) {
                return ServiceRequestType.forNumber(number);
              }
            };

      public final Descriptors.EnumValueDescriptor
          getValueDescriptor() {
        if (this == UNRECOGNIZED) {
          throw new IllegalStateException(
              "Can't get the descriptor of an unrecognized enum value.");
        }
        // Relies on the declared order UPDATE, DELETE, INITIALIZE matching the descriptor's value
        // order, so ordinal 1 picks the DELETE descriptor.
        return getDescriptor().getValues().get(ordinal());
      }
      public final Descriptors.EnumDescriptor
          getDescriptorForType() {
        return getDescriptor();
      }
      public static final Descriptors.EnumDescriptor
          getDescriptor() {
        // The enum descriptor is the first (index 0) nested enum of the ServiceRequest message
        // descriptor.
        return ServiceRequest.getDescriptor().getEnumTypes().get(0);
      }

      /**
       * Cached copy of values(), since each call to values() allocates a new array.
       */
      private static final ServiceRequestType[] VALUES = values();

      public static ServiceRequestType valueOf(
          Descriptors.EnumValueDescriptor desc) {
        // Rejects descriptors of other enum types, whose indexes would map to the wrong constants
        // here.
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException(
            "EnumValueDescriptor is not for this type.");
        }
        // An index of -1 marks a descriptor made for a number with no declared value, which maps
        // to UNRECOGNIZED.
        if (desc.getIndex() == -1) {
          return UNRECOGNIZED;
        }
        // Descriptor index equals ordinal here, so index 2 returns INITIALIZE.
        return VALUES[desc.getIndex()];
      }

      private final int value;

      private ServiceRequestType(int value) {
        this.value = value;
      }

      // @@protoc_insertion_point(enum_scope:proto.ServiceRequest.ServiceRequestType)
    }

    /**
     * <pre>
     * type of request
     * </pre>
     *
     * <code>.proto.ServiceRequest.ServiceRequestType serviceRequestType = 1;</code>
     */
    public static final int SERVICEREQUESTTYPE_FIELD_NUMBER = 1;
    /**
     * Holds the raw wire number rather than the enum, so a number this code has no constant for,
     * such as 7, survives parsing and writeTo writes it back unchanged.
     */
    private int serviceRequestType_ = 0;
    /**
     * <pre>
     * type of request
     * </pre>
     *
     * <code>.proto.ServiceRequest.ServiceRequestType serviceRequestType = 1;</code>
     */
    public int getServiceRequestTypeValue() {
      // Returns the stored number as is, including numbers with no constant.
      return serviceRequestType_;
    }
    /**
     * <pre>
     * type of request
     * </pre>
     *
     * <code>.proto.ServiceRequest.ServiceRequestType serviceRequestType = 1;</code>
     */
    public ServiceRequestType getServiceRequestType() {
      ServiceRequestType result = ServiceRequestType.forNumber(serviceRequestType_);
      // Unknown numbers come back as UNRECOGNIZED instead of null, so callers can switch on the
      // result without a null check.
      return result == null ? ServiceRequestType.UNRECOGNIZED : result;
    }

    public static final int REQUESTID_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a UTF-8 ByteString; each getter converts on demand and stores the
     * converted form back, and volatile makes that swap visible to other threads reading the same
     * message.
     */
    private volatile Object requestId_ = "";
    /**
     * <pre>
     * request id
     * </pre>
     *
     * <code>string requestId = 2;</code>
     */
    public String getRequestId() {
      // Parsed messages start out holding the ByteString read off the wire; the first call decodes
      // it and caches the String, so later calls skip the decoding.
      Object ref = requestId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        requestId_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * request id
     * </pre>
     *
     * <code>string requestId = 2;</code>
     */
    public ByteString
        getRequestIdBytes() {
      Object ref = requestId_;
      if (ref instanceof String) {
        // Encodes once and caches the bytes, so repeated serialization does not encode the string
        // again.
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        requestId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int FUNCTIONMETADATA_FIELD_NUMBER = 3;
    /**
     * Null when never set; presence is tracked by bit 0x1 of bitField0_, not by this reference.
     */
    private Function.FunctionMetaData functionMetaData_;
    /**
     * <pre>
     * function meta data that this service request is applicable to
     * </pre>
     *
     * <code>.proto.FunctionMetaData functionMetaData = 3;</code>
     */
    public boolean hasFunctionMetaData() {
      // True only when the metadata was set on the builder, even if it was set to an empty value.
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <pre>
     * function meta data that this service request is applicable to
     * </pre>
     *
     * <code>.proto.FunctionMetaData functionMetaData = 3;</code>
     */
    public Function.FunctionMetaData getFunctionMetaData() {
      // Never returns null: absent metadata reads as the metadata default instance, so
      // hasFunctionMetaData is the way to tell absent from empty.
      return functionMetaData_ == null ? Function.FunctionMetaData.getDefaultInstance() : functionMetaData_;
    }
    /**
     * <pre>
     * function meta data that this service request is applicable to
     * </pre>
     *
     * <code>.proto.FunctionMetaData functionMetaData = 3;</code>
     */
    public Function.FunctionMetaDataOrBuilder getFunctionMetaDataOrBuilder() {
      return functionMetaData_ == null ? Function.FunctionMetaData.getDefaultInstance() : functionMetaData_;
    }

    public static final int WORKERID_FIELD_NUMBER = 4;
    /**
     * Same String or ByteString storage and lazy conversion as requestId_.
     */
    private volatile Object workerId_ = "";
    /**
     * <pre>
     * worker id that this service request is applicable to
     * </pre>
     *
     * <code>string workerId = 4;</code>
     */
    public String getWorkerId() {
      // Decodes and caches the String on first call, as getRequestId does.
      Object ref = workerId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        workerId_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * worker id that this service request is applicable to
     * </pre>
     *
     * <code>string workerId = 4;</code>
     */
    public ByteString
        getWorkerIdBytes() {
      // Encodes and caches the UTF-8 bytes on first call, as getRequestIdBytes does.
      Object ref = workerId_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        workerId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Tri-state cache: -1 not yet checked, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // No field here is required, so the check always ends true and the result is cached.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Proto3 omits fields equal to their default: type 0 (UPDATE) and empty strings are not
      // written, and metadata is written only when its presence bit is set.
      if (serviceRequestType_ != ServiceRequestType.UPDATE.getNumber()) {
        output.writeEnum(1, serviceRequestType_);
      }
      if (!isStringEmpty(requestId_)) {
        // writeString accepts either form held in the field, the String or the cached ByteString.
        writeString(output, 2, requestId_);
      }
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeMessage(3, getFunctionMetaData());
      }
      if (!isStringEmpty(workerId_)) {
        writeString(output, 4, workerId_);
      }
      // Fields that were parsed but are not in this schema are written back after the known ones,
      // so they survive a round trip.
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize is -1 until first computed; the message does not change, so the cached size
      // stays valid.
      int size = memoizedSize;
      if (size != -1) return size;

      // Each test here mirrors one in writeTo; if the two disagree the size no longer matches the
      // bytes written.
      size = 0;
      if (serviceRequestType_ != ServiceRequestType.UPDATE.getNumber()) {
        // Counts the tag byte plus the varint value, e.g. 2 bytes for type DELETE (1): tag 8 takes
        // one byte and the value 1 takes one.
        size += CodedOutputStream
          .computeEnumSize(1, serviceRequestType_);
      }
      if (!isStringEmpty(requestId_)) {
        size += computeStringSize(2, requestId_);
      }
      if (((bitField0_ & 0x00000001) != 0)) {
        size += CodedOutputStream
          .computeMessageSize(3, getFunctionMetaData());
      }
      if (!isStringEmpty(workerId_)) {
        size += computeStringSize(4, workerId_);
      }
      // Unknown fields count too, since writeTo writes them after the known fields.
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof ServiceRequest)) {
        // A different Message type, such as a dynamic message, falls back to the base comparison.
        return super.equals(obj);
      }
      ServiceRequest other = (ServiceRequest) obj;

      // Compares raw numbers, so two different unknown numbers are unequal even though both read
      // as UNRECOGNIZED.
      if (serviceRequestType_ != other.serviceRequestType_) return false;
      if (!getRequestId()
          .equals(other.getRequestId())) return false;
      // Present-but-empty metadata is unequal to absent metadata, even though both getters return
      // equal default values.
      if (hasFunctionMetaData() != other.hasFunctionMetaData()) return false;
      if (hasFunctionMetaData()) {
        if (!getFunctionMetaData()
            .equals(other.getFunctionMetaData())) return false;
      }
      if (!getWorkerId()
          .equals(other.getWorkerId())) return false;
      // Unknown fields take part in equality, so two messages that differ only in unrecognized
      // data are unequal.
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // 0 means not yet computed; a hash that really comes to 0 is recomputed on each call but
      // still gives the same value.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Mixes in each field number before its value so equal values in different fields contribute
      // differently, e.g. type DELETE adds 37*hash + 1 and then 53*hash + 1; metadata is mixed in
      // only when present, matching equals.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + SERVICEREQUESTTYPE_FIELD_NUMBER;
      hash = (53 * hash) + serviceRequestType_;
      hash = (37 * hash) + REQUESTID_FIELD_NUMBER;
      hash = (53 * hash) + getRequestId().hashCode();
      if (hasFunctionMetaData()) {
        hash = (37 * hash) + FUNCTIONMETADATA_FIELD_NUMBER;
        hash = (53 * hash) + getFunctionMetaData().hashCode();
      }
      hash = (37 * hash) + WORKERID_FIELD_NUMBER;
      hash = (53 * hash) + getWorkerId().hashCode();
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static ServiceRequest parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      // The byte array, ByteString and ByteBuffer forms report malformed data as
      // InvalidProtocolBufferException.
      return PARSER.parseFrom(data);
    }
    public static ServiceRequest parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ServiceRequest parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ServiceRequest parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ServiceRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ServiceRequest parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ServiceRequest parseFrom(InputStream input)
        throws IOException {
      // parseWithIOException lets a failure of the stream itself surface as a plain IOException
      // rather than a wrapped parse error.
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static ServiceRequest parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static ServiceRequest parseDelimitedFrom(InputStream input)
        throws IOException {
      // Reads a varint length prefix first and parses only that many bytes, so several messages
      // can be read one after another from the same stream.
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static ServiceRequest parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static ServiceRequest parseFrom(
        CodedInputStream input)
        throws IOException {
      // Reads from an already positioned CodedInputStream, up to its end or current limit.
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static ServiceRequest parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Starts from the default instance, which toBuilder turns into a fresh empty builder.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ServiceRequest prototype) {
      // Copies only the non-default fields of prototype, by the rules of
      // mergeFrom(ServiceRequest).
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance has nothing to merge, so a plain builder skips the copy.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
      // Builder created with a parent, so its changes are reported to that parent builder.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code proto.ServiceRequest}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:proto.ServiceRequest)
        ServiceRequestOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return Request.internal_static_proto_ServiceRequest_descriptor;
      }

      @Override
      protected GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return Request.internal_static_proto_ServiceRequest_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ServiceRequest.class, ServiceRequest.Builder.class);
      }

      // Construct using org.apache.pulsar.functions.proto.Request.ServiceRequest.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // When the runtime's alwaysUseFieldBuilders flag is on, the nested metadata builder is
        // created at once instead of on first use.
        if (ServiceRequest.alwaysUseFieldBuilders) {
          getFunctionMetaDataFieldBuilder();
        }
      }
      @Override
      public Builder clear() {
        super.clear();
        // Clears all four presence bits, so buildPartial skips buildPartial0 and the next build
        // yields default values.
        bitField0_ = 0;
        serviceRequestType_ = 0;

        requestId_ = "";

        functionMetaData_ = null;
        if (functionMetaDataBuilder_ != null) {
          // dispose detaches the nested builder so it no longer reports changes to this one.
          functionMetaDataBuilder_.dispose();
          functionMetaDataBuilder_ = null;
        }
        workerId_ = "";

        return this;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return Request.internal_static_proto_ServiceRequest_descriptor;
      }

      @Override
      public ServiceRequest getDefaultInstanceForType() {
        return ServiceRequest.getDefaultInstance();
      }

      @Override
      public ServiceRequest build() {
        ServiceRequest result = buildPartial();
        // ServiceRequest.isInitialized always ends true, so this never throws for this type.
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public ServiceRequest buildPartial() {
        ServiceRequest result = new ServiceRequest(this);
        // With no bits set every field is at its default, which the new message already holds.
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      private void buildPartial0(ServiceRequest result) {
        // Copies only fields whose builder bit is set; builder bits 0x1, 0x2, 0x4 and 0x8 stand
        // for fields 1 to 4, while the message keeps only a metadata bit, so builder bit 0x4
        // becomes message bit 0x1.
        int from_bitField0_ = bitField0_;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.serviceRequestType_ = serviceRequestType_;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.requestId_ = requestId_;
        }
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000004) != 0)) {
          // Takes the value from the nested builder when one exists, since
          // getFunctionMetaDataFieldBuilder nulls functionMetaData_ once that builder owns the
          // value.
          result.functionMetaData_ = functionMetaDataBuilder_ == null
              ? functionMetaData_
              : functionMetaDataBuilder_.build();
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          result.workerId_ = workerId_;
        }
        // OR rather than assignment keeps any bit already set on result.
        result.bitField0_ |= to_bitField0_;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }
      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      @Override
      public Builder mergeFrom(Message other) {
        // Routes a ServiceRequest to the typed merge below; any other Message goes through the
        // base class's descriptor-driven merge.
        if (other instanceof ServiceRequest) {
          return mergeFrom((ServiceRequest)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(ServiceRequest other) {
        // Merging the default instance changes nothing.
        if (other == ServiceRequest.getDefaultInstance()) return this;
        // Only non-default values overwrite: merging a request with type DELETE (1) and an empty
        // requestId into one holding requestId "a" sets the type and keeps "a".
        if (other.serviceRequestType_ != 0) {
          setServiceRequestTypeValue(other.getServiceRequestTypeValue());
        }
        if (!other.getRequestId().isEmpty()) {
          // Copies the raw field, String or ByteString, so no conversion happens here.
          requestId_ = other.requestId_;
          bitField0_ |= 0x00000002;
          onChanged();
        }
        if (other.hasFunctionMetaData()) {
          // Metadata is merged field by field into any existing value rather than replacing it.
          mergeFunctionMetaData(other.getFunctionMetaData());
        }
        if (!other.getWorkerId().isEmpty()) {
          workerId_ = other.workerId_;
          bitField0_ |= 0x00000008;
          onChanged();
        }
        // Unknown fields of other are added to this builder's unknown fields.
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // No field is required, so a builder is always ready to build.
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
            // A tag is the field number shifted left three bits, ORed with the wire type: field 1
            // as a varint gives 8, and fields 2, 3 and 4, all length-delimited (type 2), give 18,
            // 26 and 34; tag 0 means the input has ended.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 8: {
                // readEnum returns the raw number, so unknown values are kept rather than dropped.
                serviceRequestType_ = input.readEnum();
                bitField0_ |= 0x00000001;
                break;
              } // case 8
              case 18: {
                // Bytes that are not valid UTF-8 fail with InvalidProtocolBufferException; a later
                // occurrence of the same field overwrites an earlier one.
                requestId_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000002;
                break;
              } // case 18
              case 26: {
                // Reads into the nested builder, so repeated occurrences of field 3 merge together
                // instead of the last one winning.
                input.readMessage(
                    getFunctionMetaDataFieldBuilder().getBuilder(),
                    extensionRegistry);
                bitField0_ |= 0x00000004;
                break;
              } // case 26
              case 34: {
                workerId_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000008;
                break;
              } // case 34
              default: {
                // Unknown fields are kept in the unknown field set; false comes back only for an
                // end-group tag, which ends this message.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          // Unwraps to the original IOException when the parse failure was caused by one, so
          // stream errors surface as IOException.
          throw e.unwrapIOException();
        } finally {
          // Runs even on failure, so the fields read before the error still count as a change.
          onChanged();
        } // finally
        return this;
      }
      /**
       * Builder presence bits: 0x1 type, 0x2 requestId, 0x4 metadata, 0x8 workerId; buildPartial0
       * copies only marked fields.
       */
      private int bitField0_;

      private int serviceRequestType_ = 0;
      /**
       * <pre>
       * type of request
       * </pre>
       *
       * <code>.proto.ServiceRequest.ServiceRequestType serviceRequestType = 1;</code>
       */
      public int getServiceRequestTypeValue() {
        return serviceRequestType_;
      }
      /**
       * <pre>
       * type of request
       * </pre>
       *
       * <code>.proto.ServiceRequest.ServiceRequestType serviceRequestType = 1;</code>
       */
      public Builder setServiceRequestTypeValue(int value) {
        // No range check: any int is stored, and one without a constant later reads as
        // UNRECOGNIZED.
        serviceRequestType_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * type of request
       * </pre>
       *
       * <code>.proto.ServiceRequest.ServiceRequestType serviceRequestType = 1;</code>
       */
      public ServiceRequestType getServiceRequestType() {
        ServiceRequestType result = ServiceRequestType.forNumber(serviceRequestType_);
        return result == null ? ServiceRequestType.UNRECOGNIZED : result;
      }
      /**
       * <pre>
       * type of request
       * </pre>
       *
       * <code>.proto.ServiceRequest.ServiceRequestType serviceRequestType = 1;</code>
       */
      public Builder setServiceRequestType(ServiceRequestType value) {
        // Passing UNRECOGNIZED gets past this check but then throws in getNumber, so only the
        // three named values can be set this way.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        serviceRequestType_ = value.getNumber();
        onChanged();
        return this;
      }
      /**
       * <pre>
       * type of request
       * </pre>
       *
       * <code>.proto.ServiceRequest.ServiceRequestType serviceRequestType = 1;</code>
       */
      public Builder clearServiceRequestType() {
        bitField0_ = (bitField0_ & ~0x00000001);
        // Resetting to 0 and clearing the bit leaves the built message with type UPDATE.
        serviceRequestType_ = 0;
        onChanged();
        return this;
      }

      /**
       * Same String or ByteString storage as in the message, converted and cached by the getters
       * below.
       */
      private Object requestId_ = "";
      /**
       * <pre>
       * request id
       * </pre>
       *
       * <code>string requestId = 2;</code>
       */
      public String getRequestId() {
        Object ref = requestId_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          requestId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * request id
       * </pre>
       *
       * <code>string requestId = 2;</code>
       */
      public ByteString
          getRequestIdBytes() {
        Object ref = requestId_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          requestId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       * request id
       * </pre>
       *
       * <code>string requestId = 2;</code>
       */
      public Builder setRequestId(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        requestId_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * request id
       * </pre>
       *
       * <code>string requestId = 2;</code>
       */
      public Builder clearRequestId() {
        // Resets to the default instance's value, an empty string, and clears the bit so
        // buildPartial0 leaves the field at its default.
        requestId_ = getDefaultInstance().getRequestId();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
        return this;
      }
      /**
       * <pre>
       * request id
       * </pre>
       *
       * <code>string requestId = 2;</code>
       */
      public Builder setRequestIdBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // Throws IllegalArgumentException for bytes that are not valid UTF-8, so the field only
        // holds bytes that decode to a String.
        checkByteStringIsUtf8(value);
        requestId_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }

      /**
       * Plain value used until getFunctionMetaDataFieldBuilder runs; after that the nested builder
       * holds the value and this stays null.
       */
      private Function.FunctionMetaData functionMetaData_;
      private SingleFieldBuilderV3<
          Function.FunctionMetaData, Function.FunctionMetaData.Builder, Function.FunctionMetaDataOrBuilder> functionMetaDataBuilder_;
      /**
       * <pre>
       * function meta data that this service request is applicable to
       * </pre>
       *
       * <code>.proto.FunctionMetaData functionMetaData = 3;</code>
       */
      public boolean hasFunctionMetaData() {
        return ((bitField0_ & 0x00000004) != 0);
      }
      /**
       * <pre>
       * function meta data that this service request is applicable to
       * </pre>
       *
       * <code>.proto.FunctionMetaData functionMetaData = 3;</code>
       */
      public Function.FunctionMetaData getFunctionMetaData() {
        if (functionMetaDataBuilder_ == null) {
          // Without a nested builder, absent metadata reads as the metadata default instance,
          // never null.
          return functionMetaData_ == null ? Function.FunctionMetaData.getDefaultInstance() : functionMetaData_;
        } else {
          // With a nested builder, the current value is built from it on demand.
          return functionMetaDataBuilder_.getMessage();
        }
      }
      /**
       * <pre>
       * function meta data that this service request is applicable to
       * </pre>
       *
       * <code>.proto.FunctionMetaData functionMetaData = 3;</code>
       */
      public Builder setFunctionMetaData(Function.FunctionMetaData value) {
        if (functionMetaDataBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          functionMetaData_ = value;
        } else {
          // Replaces the nested builder's contents with value instead of dropping the builder, so
          // existing references to it stay attached.
          functionMetaDataBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * function meta data that this service request is applicable to
       * </pre>
       *
       * <code>.proto.FunctionMetaData functionMetaData = 3;</code>
       */
      public Builder setFunctionMetaData(
          Function.FunctionMetaData.Builder builderForValue) {
        if (functionMetaDataBuilder_ == null) {
          // The given builder is built at once, so later changes to it do not reach this field.
          functionMetaData_ = builderForValue.build();
        } else {
          functionMetaDataBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * function meta data that this service request is applicable to
       * </pre>
       *
       * <code>.proto.FunctionMetaData functionMetaData = 3;</code>
       */
      public Builder mergeFunctionMetaData(Function.FunctionMetaData value) {
        if (functionMetaDataBuilder_ == null) {
          // Merges into the existing value only when one is present and not the default instance;
          // otherwise the incoming value replaces it, e.g. with no metadata set, merging v stores
          // v itself.
          if (((bitField0_ & 0x00000004) != 0) &&
            functionMetaData_ != null &&
            functionMetaData_ != Function.FunctionMetaData.getDefaultInstance()) {
            // getFunctionMetaDataBuilder creates the nested builder seeded with the current value,
            // and value is merged into it.
            getFunctionMetaDataBuilder().mergeFrom(value);
          } else {
            functionMetaData_ = value;
          }
        } else {
          // Once a nested builder exists, all merges go through it.
          functionMetaDataBuilder_.mergeFrom(value);
        }
        if (functionMetaData_ != null) {
          bitField0_ |= 0x00000004;
          onChanged();
        }
        return this;
      }
      /**
       * <pre>
       * function meta data that this service request is applicable to
       * </pre>
       *
       * <code>.proto.FunctionMetaData functionMetaData = 3;</code>
       */
      public Builder clearFunctionMetaData() {
        bitField0_ = (bitField0_ & ~0x00000004);
        // Drops both the plain value and any nested builder, so the next read returns the default
        // instance.
        functionMetaData_ = null;
        if (functionMetaDataBuilder_ != null) {
          functionMetaDataBuilder_.dispose();
          functionMetaDataBuilder_ = null;
        }
        onChanged();
        return this;
      }
      /**
       * <pre>
       * function meta data that this service request is applicable to
       * </pre>
       *
       * <code>.proto.FunctionMetaData functionMetaData = 3;</code>
       */
      public Function.FunctionMetaData.Builder getFunctionMetaDataBuilder() {
        // Marks the field present even if the returned builder is never changed, so the built
        // message carries metadata, possibly empty.
        bitField0_ |= 0x00000004;
        onChanged();
        return getFunctionMetaDataFieldBuilder().getBuilder();
      }
      /**
       * <pre>
       * function meta data that this service request is applicable to
       * </pre>
       *
       * <code>.proto.FunctionMetaData functionMetaData = 3;</code>
       */
      public Function.FunctionMetaDataOrBuilder getFunctionMetaDataOrBuilder() {
        if (functionMetaDataBuilder_ != null) {
          // Returns the nested builder's live view, which reflects later edits made through that
          // builder.
          return functionMetaDataBuilder_.getMessageOrBuilder();
        } else {
          return functionMetaData_ == null ?
              Function.FunctionMetaData.getDefaultInstance() : functionMetaData_;
        }
      }
      /**
       * <pre>
       * function meta data that this service request is applicable to
       * </pre>
       *
       * <code>.proto.FunctionMetaData functionMetaData = 3;</code>
       */
      private SingleFieldBuilderV3<
          Function.FunctionMetaData, Function.FunctionMetaData.Builder, Function.FunctionMetaDataOrBuilder>
          getFunctionMetaDataFieldBuilder() {
        if (functionMetaDataBuilder_ == null) {
          // Created lazily, seeded with the current value and with this builder as parent, so
          // edits to the nested builder mark this builder as changed.
          functionMetaDataBuilder_ = new SingleFieldBuilderV3<>(
              getFunctionMetaData(),
              getParentForChildren(),
              isClean());
          // Nulls the plain field so the nested builder is the only owner of the value; every
          // getter checks for the nested builder first.
          functionMetaData_ = null;
        }
        return functionMetaDataBuilder_;
      }

      /**
       * Same String or ByteString storage as requestId_, converted and cached by the getters
       * below.
       */
      private Object workerId_ = "";
      /**
       * <pre>
       * worker id that this service request is applicable to
       * </pre>
       *
       * <code>string workerId = 4;</code>
       */
      public String getWorkerId() {
        Object ref = workerId_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          workerId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * worker id that this service request is applicable to
       * </pre>
       *
       * <code>string workerId = 4;</code>
       */
      public ByteString
          getWorkerIdBytes() {
        Object ref = workerId_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          workerId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       * worker id that this service request is applicable to
       * </pre>
       *
       * <code>string workerId = 4;</code>
       */
      public Builder setWorkerId(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        workerId_ = value;
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * worker id that this service request is applicable to
       * </pre>
       *
       * <code>string workerId = 4;</code>
       */
      public Builder clearWorkerId() {
        // Resets to the empty default and clears bit 0x8, so buildPartial0 leaves workerId at its
        // default.
        workerId_ = getDefaultInstance().getWorkerId();
        bitField0_ = (bitField0_ & ~0x00000008);
        onChanged();
        return this;
      }
      /**
       * <pre>
       * worker id that this service request is applicable to
       * </pre>
       *
       * <code>string workerId = 4;</code>
       */
      public Builder setWorkerIdBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // Rejects bytes that are not valid UTF-8 with IllegalArgumentException before storing
        // them.
        checkByteStringIsUtf8(value);
        workerId_ = value;
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:proto.ServiceRequest)
    }

    // @@protoc_insertion_point(class_scope:proto.ServiceRequest)
    private static final ServiceRequest DEFAULT_INSTANCE;
    static {
      // Shared empty instance: getDefaultInstance returns it, newBuilder starts from it, and
      // mergeFrom(ServiceRequest) returns early when given it.
      DEFAULT_INSTANCE = new ServiceRequest();
    }

    public static ServiceRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<ServiceRequest>
        PARSER = new AbstractParser<ServiceRequest>() {
      @Override
      public ServiceRequest parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          // A missing-required-field error is turned into the same parse exception type.
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          // Other I/O errors are wrapped, so every failure leaves this method as
          // InvalidProtocolBufferException.
          throw new InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        return builder.buildPartial();
      }
    };

    public static Parser<ServiceRequest> parser() {
      return PARSER;
    }

    @Override
    public Parser<ServiceRequest> getParserForType() {
      return PARSER;
    }

    @Override
    public ServiceRequest getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Message descriptor and reflection table, both set in the static block below and read by
   * ServiceRequest and its Builder.
   */
  private static final Descriptors.Descriptor
    internal_static_proto_ServiceRequest_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable internal_static_proto_ServiceRequest_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized schema this class describes; it is built into a FileDescriptor that lists
    // Function's descriptor as a dependency, since field 3 has type Function.FunctionMetaData.
    String[] descriptorData = {
      "\n\rRequest.proto\022\005proto\032\016Function.proto\"\354" +
      "\001\n\016ServiceRequest\022D\n\022serviceRequestType" +
      "\030\001 \001(\0162(.proto.ServiceRequest.ServiceRequ" +
      "estType\022\021\n\trequestId\030\002 \001(\t\0221\n\020functionMe" +
      "taData\030\003 \001(\0132\027.proto.FunctionMetaData\022\020\n" +
      "\010workerId\030\004 \001(\t\"<\n\022ServiceRequestType\022\n\n" +
      "\006UPDATE\020\000\022\n\n\006DELETE\020\001\022\016\n\nINITIALIZE\020\002B," +
      "\n!org.apache.pulsar.functions.protoB\007Req" +
      "uestb\006proto3"
    };
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          Function.getDescriptor(),
        });
    // ServiceRequest is the first (index 0) message type in the file.
    internal_static_proto_ServiceRequest_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Names follow field-number order; the table uses each one to find accessors such as
    // getRequestId and setRequestId by reflection.
    internal_static_proto_ServiceRequest_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(internal_static_proto_ServiceRequest_descriptor,
        new String[] {
        "ServiceRequestType", "RequestId", "FunctionMetaData", "WorkerId",
    });
    Function.getDescriptor();
  }


  // @@protoc_insertion_point(outer_class_scope)
}
