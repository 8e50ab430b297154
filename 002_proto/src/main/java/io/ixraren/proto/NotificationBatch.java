/*
 * Defines an immutable protobuf message that carries a shard number, an offset, a fixed-width
 * timestamp and a map from string keys to Notification messages, together with its mutable
 * Builder. A caller fills a Builder through setters, puts or a parse. build() copies only the
 * fields whose bit is set in bitField0_ into a new instance. The instance then serializes in
 * field-number order, caches its size and hash, and answers reads of the map through a lazily
 * created MapField. Parsing runs PARSER, which feeds a fresh Builder through
 * mergeFrom(CodedInputStream) and attaches the partial message to any parse failure.
 */
package io.ixraren.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.MapFieldBuilder;
import com.google.protobuf.MapFieldReflectionAccessor;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Map;

public final class NotificationBatch extends GeneratedMessageV3 implements NotificationBatchOrBuilder {

    /**
     * Fixed at zero so Java serialization of the message does not depend on the class layout.
     */
    private static final long serialVersionUID = 0L;

    // Use NotificationBatch.newBuilder() to construct.
    private NotificationBatch(GeneratedMessageV3.Builder<?> builder) {
        // The base constructor takes the builder's unknown fields; the declared fields keep their
        // zero or null defaults until buildPartial0 copies the set ones in.
        super(builder);
    }

    private NotificationBatch() {}

    @Override
    protected Object newInstance(UnusedPrivateParameter unused) {
        // Reflection in the protobuf base class calls this to get a blank instance, with every
        // field at its default and a null map.
        return new NotificationBatch();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        // The descriptor object describes field numbers and types, and it is what reflection and
        // the text and JSON formats use to walk this message.
        return Client.internal_static_io_streamnative_oxia_proto_NotificationBatch_descriptor;
    }

    @Override
    protected MapFieldReflectionAccessor internalGetMapFieldReflection(int number) {
        // Field 4 is the only map field, so any other number coming through reflection is an error
        // and throws.
        switch (number) {
            case 4:
                return internalGetNotifications();
            default:
                throw new RuntimeException("Invalid map field number: " + number);
        }
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the reflective accessors to this class and its
        // Builder on the first call and returns the same table after that.
        return Client.internal_static_io_streamnative_oxia_proto_NotificationBatch_fieldAccessorTable.ensureFieldAccessorsInitialized(
                        NotificationBatch.class, NotificationBatch.Builder.class);
    }

    public static final int SHARD_FIELD_NUMBER = 1;
    /**
     * Under proto3 rules a value of 0 means the field is absent: writeTo skips it, and mergeFrom
     * does not copy it.
     */
    private long shard_ = 0L;

    /**
     * <code>int64 shard = 1;</code>
     *
     * @return The shard.
     */
    @Override
    public long getShard() {
        return shard_;
    }

    public static final int OFFSET_FIELD_NUMBER = 2;
    private long offset_ = 0L;

    /**
     * <code>int64 offset = 2;</code>
     *
     * @return The offset.
     */
    @Override
    public long getOffset() {
        return offset_;
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 3;
    /**
     * Declared fixed64, so when non-zero it always takes 8 bytes plus a one-byte tag on the wire,
     * whatever its magnitude.
     */
    private long timestamp_ = 0L;

    /**
     * <code>fixed64 timestamp = 3;</code>
     *
     * @return The timestamp.
     */
    @Override
    public long getTimestamp() {
        return timestamp_;
    }

    public static final int NOTIFICATIONS_FIELD_NUMBER = 4;

    /**
     * Holding the default entry in a nested class delays building it until the map is first read,
     * written or parsed. It describes each wire entry as a nested message with a string key and a
     * Notification value, and the defaults fill in a key or value that an entry leaves out.
     */
    private static final class NotificationsDefaultEntryHolder {
        static final MapEntry<String, Notification> defaultEntry =
                MapEntry.newDefaultInstance(
                        Client.internal_static_io_streamnative_oxia_proto_NotificationBatch_NotificationsEntry_descriptor,
                        WireFormat.FieldType.STRING,
                        "",
                        WireFormat.FieldType.MESSAGE,
                        Notification.getDefaultInstance());
    }

    /**
     * Stays null unless a builder that marked field 4 supplied a built map, for example in the
     * default instance.
     */
    @SuppressWarnings("serial")
    private MapField<String, Notification> notifications_;

    private MapField<String, Notification> internalGetNotifications() {
        if (notifications_ == null) {
            // A null field reads as a shared empty map and is not stored, so the default instance
            // is never changed by reads.
            return MapField.emptyMapField(NotificationsDefaultEntryHolder.defaultEntry);
        }
        return notifications_;
    }

    @Override
    public int getNotificationsCount() {
        // Counts the entries of the read-only map view; on a null field this gives 0.
        return internalGetNotifications().getMap().size();
    }

    /**
     * <code>map&lt;string, .io.streamnative.oxia.proto.Notification&gt; notifications = 4;</code>
     */
    @Override
    public boolean containsNotifications(String key) {
        // Null keys are rejected up front with a message, because protobuf maps cannot hold them.
        if (key == null) {
            throw new NullPointerException("map key");
        }
        return internalGetNotifications().getMap().containsKey(key);
    }

    /** Use {@link #getNotificationsMap()} instead. */
    @Override
    @Deprecated
    public Map<String, Notification> getNotifications() {
        return getNotificationsMap();
    }

    /**
     * <code>map&lt;string, .io.streamnative.oxia.proto.Notification&gt; notifications = 4;</code>
     */
    @Override
    public Map<String, Notification> getNotificationsMap() {
        return internalGetNotifications().getMap();
    }

    /**
     * <code>map&lt;string, .io.streamnative.oxia.proto.Notification&gt; notifications = 4;</code>
     */
    @Override
    public Notification getNotificationsOrDefault(String key, Notification defaultValue) {
        if (key == null) {
            throw new NullPointerException("map key");
        }
        Map<String, Notification> map = internalGetNotifications().getMap();
        // containsKey is checked first so that a present key is never confused with the caller's
        // default.
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    /**
     * <code>map&lt;string, .io.streamnative.oxia.proto.Notification&gt; notifications = 4;</code>
     */
    @Override
    public Notification getNotificationsOrThrow(String key) {
        if (key == null) {
            throw new NullPointerException("map key");
        }
        Map<String, Notification> map = internalGetNotifications().getMap();
        if (!map.containsKey(key)) {
            // A missing key throws without a message, unlike the null-key case above.
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }

    /**
     * -1 means not yet computed, 0 means known false and 1 means known true; the byte is cached
     * per immutable instance.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // No field here is required, so the first check always records and returns true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields go out in ascending number order, and each zero scalar is skipped. A message
        // whose scalars are all zero and whose map is empty writes nothing but its unknown fields.
        if (shard_ != 0L) {
            output.writeInt64(1, shard_);
        }
        if (offset_ != 0L) {
            output.writeInt64(2, offset_);
        }
        if (timestamp_ != 0L) {
            output.writeFixed64(3, timestamp_);
        }
        // Each map entry is written as its own length-delimited field 4 record holding the key and
        // value, and an empty map writes nothing.
        GeneratedMessageV3.serializeStringMapTo(
                output,
                internalGetNotifications(),
                NotificationsDefaultEntryHolder.defaultEntry,
                4);
        // Unknown fields kept from parsing are written back last, so data this class does not know
        // survives a round trip.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize holds -1 until the first call; the message is immutable, so the first
        // result stays valid.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (shard_ != 0L) {
            // Tag and varint: for example shard 5 costs 1 tag byte plus 1 value byte, which is 2,
            // while a negative int64 always costs 1 plus 10, which is 11.
            size += CodedOutputStream.computeInt64Size(1, shard_);
        }
        if (offset_ != 0L) {
            size += CodedOutputStream.computeInt64Size(2, offset_);
        }
        if (timestamp_ != 0L) {
            // Always 1 tag byte plus 8 value bytes, which is 9, because fixed64 has no varint
            // compression.
            size += CodedOutputStream.computeFixed64Size(3, timestamp_);
        }
        for (Map.Entry<String, Notification> entry :
                internalGetNotifications().getMap().entrySet()) {
            // A temporary MapEntry is built for each pair only to measure it, which matches the
            // bytes serializeStringMapTo writes, including the nested length prefix.
            MapEntry<String, Notification> notifications__ =
                    NotificationsDefaultEntryHolder.defaultEntry.newBuilderForType()
                            .setKey(entry.getKey())
                            .setValue(entry.getValue())
                            .build();
            size += CodedOutputStream.computeMessageSize(4, notifications__);
        }
        // Unknown fields count toward the size, just as writeTo emits them.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NotificationBatch)) {
            // Other message types fall back to the base class comparison, which works through
            // descriptors and reflection.
            return super.equals(obj);
        }
        NotificationBatch other = (NotificationBatch) obj;

        if (getShard() != other.getShard()) {
            return false;
        }
        if (getOffset() != other.getOffset()) {
            return false;
        }
        if (getTimestamp() != other.getTimestamp()) {
            return false;
        }
        // MapField equality compares map contents by key and value and ignores insertion order,
        // and a null field compares as empty.
        if (!internalGetNotifications().equals(other.internalGetNotifications())) {
            return false;
        }
        // Two messages with the same known fields still differ if they kept different unknown
        // fields from parsing.
        if (!getUnknownFields().equals(other.getUnknownFields())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 0 means not yet computed; a hash that happens to come out as 0 is just recomputed on
        // every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Each field adds its number and then its value through separate prime multipliers, so
        // equal values in different fields change the hash differently.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + SHARD_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(getShard());
        hash = (37 * hash) + OFFSET_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(getOffset());
        hash = (37 * hash) + TIMESTAMP_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(getTimestamp());
        // The map joins the hash only when it is non-empty, so an empty map and a null field hash
        // the same, matching equals.
        if (!internalGetNotifications().getMap().isEmpty()) {
            hash = (37 * hash) + NOTIFICATIONS_FIELD_NUMBER;
            hash = (53 * hash) + internalGetNotifications().hashCode();
        }
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every parseFrom overload hands its input to PARSER. Malformed bytes raise
     * InvalidProtocolBufferException, and the partly read message is attached to it.
     */
    public static NotificationBatch parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static NotificationBatch parseFrom(
            ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static NotificationBatch parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static NotificationBatch parseFrom(
            ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static NotificationBatch parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static NotificationBatch parseFrom(
            byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static NotificationBatch parseFrom(InputStream input) throws IOException {
        // parseWithIOException unwraps an IOException that the stream raised, so callers see the
        // stream's own failure and not a protobuf wrapper.
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static NotificationBatch parseFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static NotificationBatch parseDelimitedFrom(InputStream input) throws IOException {
        // Reads a varint length prefix first and then exactly that many bytes. In protobuf, a
        // stream that is already at its end gives null here and does not throw.
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static NotificationBatch parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static NotificationBatch parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static NotificationBatch parseFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        // Returns a fresh builder and not one seeded from this instance; toBuilder is the copying
        // variant.
        return newBuilder();
    }

    public static Builder newBuilder() {
        // The default instance has nothing to copy, so this reduces to an empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(NotificationBatch prototype) {
        // Starts empty and merges the prototype, so its zero scalars stay unset and its map
        // entries and unknown fields are copied in.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // For the default instance the merge is skipped; for any other instance mergeFrom copies
        // the non-zero scalars, all map entries and the unknown fields.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(BuilderParent parent) {
        // A builder with a parent tells that parent through onChanged whenever it is modified,
        // which lets nested builders stay in step.
        Builder builder = new Builder(parent);
        return builder;
    }

    /** Protobuf type {@code io.streamnative.oxia.proto.NotificationBatch} */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder>
            implements NotificationBatchOrBuilder {

        public static final Descriptors.Descriptor getDescriptor() {
            // Same descriptor as the message's, so reflection treats the message and its builder
            // as one type.
            return Client.internal_static_io_streamnative_oxia_proto_NotificationBatch_descriptor;
        }

        @Override
        protected MapFieldReflectionAccessor internalGetMapFieldReflection(int number) {
            // Read-only view of map field 4, used by reflective getters; this does not mark the
            // field as set.
            switch (number) {
                case 4:
                    return internalGetNotifications();
                default:
                    throw new RuntimeException("Invalid map field number: " + number);
            }
        }

        @Override
        protected MapFieldReflectionAccessor internalGetMutableMapFieldReflection(int number) {
            // Mutable view for reflective setters. It creates the map builder if needed and sets
            // bit 0x8, so the next build copies the map.
            switch (number) {
                case 4:
                    return internalGetMutableNotifications();
                default:
                    throw new RuntimeException("Invalid map field number: " + number);
            }
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Client.internal_static_io_streamnative_oxia_proto_NotificationBatch_fieldAccessorTable.ensureFieldAccessorsInitialized(
                            NotificationBatch.class, NotificationBatch.Builder.class);
        }

        // Construct using io.ixraren.proto.NotificationBatch.newBuilder()
        private Builder() {}

        private Builder(BuilderParent parent) {
            // The parent is stored by the base class and notified on each change made through this
            // builder.
            super(parent);
        }

        @Override
        public Builder clear() {
            // super.clear() drops the unknown fields; then the presence bits and scalars are
            // reset. Clearing the map goes through the mutable accessor, which sets bit 0x8 again,
            // so the next build copies an empty map.
            super.clear();
            bitField0_ = 0;
            shard_ = 0L;
            offset_ = 0L;
            timestamp_ = 0L;
            internalGetMutableNotifications().clear();
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return Client.internal_static_io_streamnative_oxia_proto_NotificationBatch_descriptor;
        }

        @Override
        public NotificationBatch getDefaultInstanceForType() {
            return NotificationBatch.getDefaultInstance();
        }

        @Override
        public NotificationBatch build() {
            // Because isInitialized is always true here, build never throws and returns the same
            // as buildPartial.
            NotificationBatch result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public NotificationBatch buildPartial() {
            NotificationBatch result = new NotificationBatch(this);
            // If no setter, parse or merge ever touched this builder, the result keeps every
            // default and the per-field copy is skipped.
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            onBuilt();
            return result;
        }

        private void buildPartial0(NotificationBatch result) {
            // Bits are 0x1 for shard, 0x2 for offset, 0x4 for timestamp and 0x8 for the map. Only
            // a set bit copies its field, so an unset field stays at 0 or null in the result.
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.shard_ = shard_;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.offset_ = offset_;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.timestamp_ = timestamp_;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                // Turns the builder-side map, whose values may still be Notification builders,
                // into an immutable MapField holding built Notifications.
                result.notifications_ = internalGetNotifications().build(NotificationsDefaultEntryHolder.defaultEntry);
            }
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            // This and the reflective overrides that follow only narrow the return type to
            // Builder, so chained calls keep this builder's own setters.
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(Message other) {
            // Another NotificationBatch takes the typed field-by-field merge below; any other
            // message goes through the descriptor-based merge of the base class.
            if (other instanceof NotificationBatch) {
                return mergeFrom((NotificationBatch) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(NotificationBatch other) {
            // Merging the default instance cannot change anything, so it returns at once.
            if (other == NotificationBatch.getDefaultInstance()) return this;
            // Zero scalars in the other message are treated as absent and do not overwrite values
            // here; merging cannot reset a field to 0.
            if (other.getShard() != 0L) {
                setShard(other.getShard());
            }
            if (other.getOffset() != 0L) {
                setOffset(other.getOffset());
            }
            if (other.getTimestamp() != 0L) {
                setTimestamp(other.getTimestamp());
            }
            // Entries merge key by key; a key present in both ends up with the other message's
            // value, and keys found only here are kept.
            internalGetMutableNotifications().mergeFrom(other.internalGetNotifications());
            bitField0_ |= 0x00000008;
            // Unknown fields are combined and not replaced, so both sides' unrecognized data is
            // kept.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // With no required fields, every builder state can be built.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // An explicit null registry is refused before any byte is read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of the input or of the current length-limited
                    // message, which ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 8 is field 1 shifted left by 3 with wire type 0 (varint), which is
                        // shard.
                        case 8:
                            {
                                shard_ = input.readInt64();
                                bitField0_ |= 0x00000001;
                                break;
                            } // case 8
                        // Tag 16 is field 2 with wire type 0, which is offset as a varint.
                        case 16:
                            {
                                offset_ = input.readInt64();
                                bitField0_ |= 0x00000002;
                                break;
                            } // case 16
                        // Tag 25 is field 3 times 8 plus wire type 1 (fixed 64-bit), which is
                        // timestamp read as exactly 8 bytes.
                        case 25:
                            {
                                timestamp_ = input.readFixed64();
                                bitField0_ |= 0x00000004;
                                break;
                            } // case 25
                        // Tag 34 is field 4 times 8 plus wire type 2 (length-delimited), which is
                        // one map entry.
                        case 34:
                            {
                                // readMessage reads the entry's length prefix and parses the key
                                // and value with the default entry's parser, which supplies the
                                // default key or value for any part the entry leaves out.
                                MapEntry<String, Notification> notifications__ =
                                        input.readMessage(
                                                NotificationsDefaultEntryHolder.defaultEntry.getParserForType(),
                                                extensionRegistry);
                                // If the same key appears twice in the input, Map.put keeps the
                                // later value.
                                internalGetMutableNotifications()
                                        .ensureBuilderMap()
                                        .put(
                                                notifications__.getKey(), notifications__.getValue());
                                bitField0_ |= 0x00000008;
                                break;
                            } // case 34
                        default:
                            {
                                // Unrecognized tags are kept as unknown fields. A false return
                                // means an end-group tag was read, and that ends this message.
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true; // was an endgroup tag
                                }
                                break;
                            } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // A parse error that only wraps an IOException is rethrown as that IOException, so
                // stream failures keep their own type.
                throw e.unwrapIOException();
            } finally {
                // Runs even on failure, so a parent builder is told about any fields already
                // filled in before the error.
                onChanged();
            } // finally
            return this;
        }

        /**
         * Holds one presence bit per field and decides what buildPartial0 copies. Setting a scalar
         * to 0 still sets its bit; the copied value is then simply 0.
         */
        private int bitField0_;

        private long shard_;

        /**
         * <code>int64 shard = 1;</code>
         *
         * @return The shard.
         */
        @Override
        public long getShard() {
            return shard_;
        }

        /**
         * <code>int64 shard = 1;</code>
         *
         * @param value The shard to set.
         * @return This builder for chaining.
         */
        public Builder setShard(long value) {

            shard_ = value;
            // The bit is set even for 0, and onChanged notifies any parent builder.
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <code>int64 shard = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearShard() {
            // Clears only this field's bit and leaves the others set.
            bitField0_ = (bitField0_ & ~0x00000001);
            shard_ = 0L;
            onChanged();
            return this;
        }

        private long offset_;

        /**
         * <code>int64 offset = 2;</code>
         *
         * @return The offset.
         */
        @Override
        public long getOffset() {
            return offset_;
        }

        /**
         * <code>int64 offset = 2;</code>
         *
         * @param value The offset to set.
         * @return This builder for chaining.
         */
        public Builder setOffset(long value) {

            offset_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <code>int64 offset = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearOffset() {
            bitField0_ = (bitField0_ & ~0x00000002);
            offset_ = 0L;
            onChanged();
            return this;
        }

        private long timestamp_;

        /**
         * <code>fixed64 timestamp = 3;</code>
         *
         * @return The timestamp.
         */
        @Override
        public long getTimestamp() {
            return timestamp_;
        }

        /**
         * <code>fixed64 timestamp = 3;</code>
         *
         * @param value The timestamp to set.
         * @return This builder for chaining.
         */
        public Builder setTimestamp(long value) {

            timestamp_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <code>fixed64 timestamp = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearTimestamp() {
            bitField0_ = (bitField0_ & ~0x00000004);
            timestamp_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Map values are stored as either a built Notification or a Notification.Builder; build
         * returns the first as is and builds the second.
         */
        private static final class NotificationsConverter
                implements MapFieldBuilder.Converter<String, NotificationOrBuilder, Notification> {
            @Override
            public Notification build(NotificationOrBuilder val) {
                if (val instanceof Notification) {
                    return (Notification) val;
                }
                return ((Notification.Builder) val).build();
            }

            @Override
            public MapEntry<String, Notification> defaultEntry() {
                return NotificationsDefaultEntryHolder.defaultEntry;
            }
        }
        ;

        /**
         * The converter keeps no state, so one static instance serves every builder.
         */
        private static final NotificationsConverter notificationsConverter =
                new NotificationsConverter();

        /**
         * Stays null until a mutating call creates it, so builders that never touch the map
         * allocate nothing for it.
         */
        @SuppressWarnings("serial")
        private MapFieldBuilder<
                        String, NotificationOrBuilder, Notification, Notification.Builder>
                notifications_;

        private MapFieldBuilder<
                        String, NotificationOrBuilder, Notification, Notification.Builder>
                internalGetNotifications() {
            if (notifications_ == null) {
                // On read paths a throwaway empty builder is returned and not stored, so a read of
                // an untouched map neither creates state nor sets bit 0x8.
                return new MapFieldBuilder<>(notificationsConverter);
            }
            return notifications_;
        }

        private MapFieldBuilder<
                        String, NotificationOrBuilder, Notification, Notification.Builder>
                internalGetMutableNotifications() {
            if (notifications_ == null) {
                // The mutable path stores the map builder, marks field 4 as set and notifies the
                // parent, even when the caller only reads through it.
                notifications_ = new MapFieldBuilder<>(notificationsConverter);
            }
            bitField0_ |= 0x00000008;
            onChanged();
            return notifications_;
        }

        @Override
        public int getNotificationsCount() {
            // Counts the builder-side map, so entries that are still unbuilt Notification builders
            // are counted too.
            return internalGetNotifications().ensureBuilderMap().size();
        }

        /**
         * <code>
         *           map&lt;string, io.streamnative.oxia.proto.Notification&gt; notifications = 4;
         *         </code>
         */
        @Override
        public boolean containsNotifications(String key) {
            if (key == null) {
                throw new NullPointerException("map key");
            }
            return internalGetNotifications().ensureBuilderMap().containsKey(key);
        }

        /** Use {@link #getNotificationsMap()} instead. */
        @Override
        @Deprecated
        public Map<String, Notification> getNotifications() {
            return getNotificationsMap();
        }

        /**
         * <code>
         *           map&lt;string, io.streamnative.oxia.proto.Notification&gt; notifications = 4;
         *         </code>
         */
        @Override
        public Map<String, Notification> getNotificationsMap() {
            // getImmutableMap builds any builder values into Notifications and returns an
            // unmodifiable map.
            return internalGetNotifications().getImmutableMap();
        }

        /**
         * <code>
         *           map&lt;string, io.streamnative.oxia.proto.Notification&gt; notifications = 4;
         *         </code>
         */
        @Override
        public Notification getNotificationsOrDefault(String key, Notification defaultValue) {
            if (key == null) {
                throw new NullPointerException("map key");
            }
            // The lookup goes through the mutable accessor, so even a get creates the map builder
            // and sets bit 0x8.
            Map<String, NotificationOrBuilder> map =
                    internalGetMutableNotifications().ensureBuilderMap();
            // A value stored as a builder is built on the fly, so the caller always gets a
            // Notification.
            return map.containsKey(key) ? notificationsConverter.build(map.get(key)) : defaultValue;
        }

        /**
         * <code>
         *           map&lt;string, io.streamnative.oxia.proto.Notification&gt; notifications = 4;
         *         </code>
         */
        @Override
        public Notification getNotificationsOrThrow(String key) {
            if (key == null) {
                throw new NullPointerException("map key");
            }
            Map<String, NotificationOrBuilder> map =
                    internalGetMutableNotifications().ensureBuilderMap();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return notificationsConverter.build(map.get(key));
        }

        public Builder clearNotifications() {
            // The bit is cleared, but the clear that follows goes through the mutable accessor and
            // sets it again, so the next build copies an empty map.
            bitField0_ = (bitField0_ & ~0x00000008);
            internalGetMutableNotifications().clear();
            return this;
        }

        /**
         * <code>
         *           map&lt;string, io.streamnative.oxia.proto.Notification&gt; notifications = 4;
         *         </code>
         */
        public Builder removeNotifications(String key) {
            if (key == null) {
                throw new NullPointerException("map key");
            }
            // Removing a key that is not present changes nothing in the map.
            internalGetMutableNotifications().ensureBuilderMap().remove(key);
            return this;
        }

        /** Use alternate mutation accessors instead. */
        @Deprecated
        public Map<String, Notification> getMutableNotifications() {
            bitField0_ |= 0x00000008;
            // Returns a view of built messages and not of builders, and marks the field as set.
            return internalGetMutableNotifications().ensureMessageMap();
        }

        /**
         * <code>
         *           map&lt;string, io.streamnative.oxia.proto.Notification&gt; notifications = 4;
         *         </code>
         */
        public Builder putNotifications(String key, Notification value) {
            // Both key and value are checked before anything is stored, so a failed put leaves the
            // map unchanged.
            if (key == null) {
                throw new NullPointerException("map key");
            }
            if (value == null) {
                throw new NullPointerException("map value");
            }
            internalGetMutableNotifications().ensureBuilderMap().put(key, value);
            bitField0_ |= 0x00000008;
            return this;
        }

        /**
         * <code>
         *           map&lt;string, io.streamnative.oxia.proto.Notification&gt; notifications = 4;
         *         </code>
         */
        public Builder putAllNotifications(Map<String, Notification> values) {
            // Every pair is checked before any is inserted, so a single null key or value throws
            // with the map left as it was.
            for (Map.Entry<String, Notification> e : values.entrySet()) {
                if (e.getKey() == null || e.getValue() == null) {
                    throw new NullPointerException();
                }
            }
            // Keys that are already present are overwritten by the values passed in.
            internalGetMutableNotifications().ensureBuilderMap().putAll(values);
            bitField0_ |= 0x00000008;
            return this;
        }

        /** <code>map&lt;string, .io.streamnative.oxia.proto.Notification&gt; notifications = 4;</code> */
        public Notification.Builder putNotificationsBuilderIfAbsent(String key) {
            Map<String, NotificationOrBuilder> builderMap =
                    internalGetMutableNotifications().ensureBuilderMap();
            // Unlike the other map methods, this one has no explicit null-key check.
            NotificationOrBuilder entry = builderMap.get(key);
            if (entry == null) {
                // A missing key gets a fresh empty builder, stored in the map.
                entry = Notification.newBuilder();
                builderMap.put(key, entry);
            }
            if (entry instanceof Notification) {
                // A built Notification stored under the key is swapped for its builder, so later
                // edits on the returned builder show in this map.
                entry = ((Notification) entry).toBuilder();
                builderMap.put(key, entry);
            }
            return (Notification.Builder) entry;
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

        // @@protoc_insertion_point(builder_scope:io.streamnative.oxia.proto.NotificationBatch)
    }

    // @@protoc_insertion_point(class_scope:io.streamnative.oxia.proto.NotificationBatch)
    private static final NotificationBatch DEFAULT_INSTANCE;

    static {
        // All of its scalars are 0 and its map field is null. newBuilder, toBuilder and mergeFrom
        // compare against this instance by identity.
        DEFAULT_INSTANCE = new NotificationBatch();
    }

    public static NotificationBatch getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Parsing always goes through a fresh Builder, so partial results and failures never touch a
     * shared instance.
     */
    private static final Parser<NotificationBatch> PARSER =
            new AbstractParser<NotificationBatch>() {
                @Override
                public NotificationBatch parsePartialFrom(
                        CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    Builder builder = newBuilder();
                    try {
                        builder.mergeFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        // The message read up to the failure is attached, so callers can inspect
                        // it through getUnfinishedMessage.
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (UninitializedMessageException e) {
                        // A missing-field failure is turned into a protobuf parse error; with no
                        // required fields here, it cannot come from this message's own check.
                        throw e.asInvalidProtocolBufferException()
                                .setUnfinishedMessage(builder.buildPartial());
                    } catch (IOException e) {
                        // Other I/O failures are wrapped in the same exception type, with the
                        // partial message attached.
                        throw new InvalidProtocolBufferException(e)
                                .setUnfinishedMessage(builder.buildPartial());
                    }
                    // buildPartial skips the initialization check; the public parseFrom methods
                    // run that check afterwards.
                    return builder.buildPartial();
                }
            };

    public static Parser<NotificationBatch> parser() {
        // Returns the shared parser, the same object that getParserForType hands out.
        return PARSER;
    }

    @Override
    public Parser<NotificationBatch> getParserForType() {
        return PARSER;
    }

    @Override
    public NotificationBatch getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
