/*
 * Implements the field-less Notification message on top of GeneratedMessageV3, which handles
 * serializing, equality and hashing through the accessor table that Client builds.
 * DEFAULT_INSTANCE stands for the empty message. newBuilder goes through its toBuilder, so every
 * new builder starts empty, and build wraps the builder in a new message without any
 * required-field check.
 */
package io.ixraren.proto;

import com.google.protobuf.GeneratedMessageV3;

/**
 * Protobuf type {@code io.streamnative.oxia.proto.Notification}, the value type of
 * NotificationBatch's map. It has no fields; serializing, equals and hashCode go through the
 * reflection in the base classes.
 */
public final class Notification extends GeneratedMessageV3 implements NotificationOrBuilder {

    private static final long serialVersionUID = 0L;

    private Notification(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    private Notification() {}

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // The accessor table is bound to these two classes on first use, and later calls return
        // the same table.
        return Client.internal_static_io_streamnative_oxia_proto_Notification_fieldAccessorTable.ensureFieldAccessorsInitialized(
                        Notification.class, Notification.Builder.class);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public Builder toBuilder() {
        // A builder made from the default instance starts empty; any other instance is merged in
        // through the base class.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(BuilderParent parent) {
        // Builders created with a parent report changes to it, as nested message builders do.
        return new Builder(parent);
    }

    /** Protobuf type {@code io.streamnative.oxia.proto.Notification} */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder>
            implements NotificationOrBuilder {

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Client.internal_static_io_streamnative_oxia_proto_Notification_fieldAccessorTable.ensureFieldAccessorsInitialized(
                            Notification.class, Notification.Builder.class);
        }

        private Builder() {}

        private Builder(BuilderParent parent) {
            super(parent);
        }

        @Override
        public Notification getDefaultInstanceForType() {
            return Notification.getDefaultInstance();
        }

        @Override
        public Notification build() {
            // With no fields there is nothing required, so build returns buildPartial's result
            // directly.
            return buildPartial();
        }

        @Override
        public Notification buildPartial() {
            Notification result = new Notification(this);
            // onBuilt lets the base builder record that a message was built from it.
            onBuilt();
            return result;
        }
    }

    /**
     * Created during class initialization, so it exists before newBuilder or getDefaultInstance
     * can run.
     */
    private static final Notification DEFAULT_INSTANCE = new Notification();

    public static Notification getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Notification getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
