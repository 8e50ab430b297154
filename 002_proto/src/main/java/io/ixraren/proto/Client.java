/*
 * Assembles the descriptor for client.proto in code at class load and exposes the message
 * descriptors and reflection accessor tables that the message classes read. The map entry type is
 * built first and nested into NotificationBatch, whose repeated field 4 points at it. The file is
 * then validated and linked by buildFrom with no dependencies. Message types are picked by index
 * in the order they were added, so reordering the addMessageType calls would swap the descriptors.
 * A validation failure becomes ExceptionInInitializerError, so the class does not initialize.
 */
package io.ixraren.proto;

import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.DescriptorProtos.MessageOptions;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

/**
 * Outer class of the file that holds Notification and NotificationBatch. The file's descriptor is
 * built here in code: Notification has no fields, NotificationBatch has shard (int64 = 1), offset
 * (int64 = 2), timestamp (fixed64 = 3) and map&lt;string, Notification&gt; notifications = 4.
 */
public final class Client {

    /**
     * Holds only static state and is never instantiated.
     */
    private Client() {}

    /**
     * Each of these fields is assigned exactly once in the static block below.
     */
    static final Descriptors.Descriptor
            internal_static_io_streamnative_oxia_proto_Notification_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_io_streamnative_oxia_proto_Notification_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_io_streamnative_oxia_proto_NotificationBatch_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_io_streamnative_oxia_proto_NotificationBatch_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_io_streamnative_oxia_proto_NotificationBatch_NotificationsEntry_descriptor;

    static {
        // setMapEntry(true) marks this as the key/value entry type protobuf uses for map fields.
        // Together with the repeated label on field 4, this makes notifications a map; the key is
        // field 1 and the value is field 2.
        DescriptorProto notificationsEntry =
                DescriptorProto.newBuilder()
                        .setName("NotificationsEntry")
                        .addField(field("key", 1, FieldDescriptorProto.Type.TYPE_STRING, null))
                        .addField(field("value", 2, FieldDescriptorProto.Type.TYPE_MESSAGE,
                                ".io.streamnative.oxia.proto.Notification"))
                        .setOptions(MessageOptions.newBuilder().setMapEntry(true))
                        .build();
        // With proto3 syntax the scalar fields have no presence, so a shard, offset or timestamp
        // of 0 is not written.
        FileDescriptorProto file =
                FileDescriptorProto.newBuilder()
                        .setName("client.proto")
                        .setPackage("io.streamnative.oxia.proto")
                        .setSyntax("proto3")
                        .addMessageType(DescriptorProto.newBuilder().setName("Notification"))
                        .addMessageType(
                                DescriptorProto.newBuilder()
                                        .setName("NotificationBatch")
                                        .addField(field("shard", 1, FieldDescriptorProto.Type.TYPE_INT64, null))
                                        .addField(field("offset", 2, FieldDescriptorProto.Type.TYPE_INT64, null))
                                        .addField(field("timestamp", 3, FieldDescriptorProto.Type.TYPE_FIXED64, null))
                                        .addField(field("notifications", 4, FieldDescriptorProto.Type.TYPE_MESSAGE,
                                                        ".io.streamnative.oxia.proto.NotificationBatch.NotificationsEntry")
                                                .setLabel(FieldDescriptorProto.Label.LABEL_REPEATED))
                                        .addNestedType(notificationsEntry))
                        .build();
        Descriptors.FileDescriptor descriptor;
        try {
            // The empty dependency array means every type name used must resolve inside this file,
            // hence the fully qualified names with a leading dot.
            descriptor = Descriptors.FileDescriptor.buildFrom(file, new Descriptors.FileDescriptor[0]);
        } catch (Descriptors.DescriptorValidationException e) {
            throw new ExceptionInInitializerError(e);
        }
        // Index 0 is Notification because it was added first.
        internal_static_io_streamnative_oxia_proto_Notification_descriptor =
                descriptor.getMessageTypes().get(0);
        // No field names, as Notification has no fields.
        internal_static_io_streamnative_oxia_proto_Notification_fieldAccessorTable =
                new GeneratedMessageV3.FieldAccessorTable(
                        internal_static_io_streamnative_oxia_proto_Notification_descriptor,
                        new String[] {});
        internal_static_io_streamnative_oxia_proto_NotificationBatch_descriptor =
                descriptor.getMessageTypes().get(1);
        // The names are the camel-case field names in field number order. The table derives its
        // accessor methods from them when ensureFieldAccessorsInitialized is first called.
        internal_static_io_streamnative_oxia_proto_NotificationBatch_fieldAccessorTable =
                new GeneratedMessageV3.FieldAccessorTable(
                        internal_static_io_streamnative_oxia_proto_NotificationBatch_descriptor,
                        new String[] {"Shard", "Offset", "Timestamp", "Notifications"});
        // The entry type is the only nested type of NotificationBatch, so it sits at index 0.
        internal_static_io_streamnative_oxia_proto_NotificationBatch_NotificationsEntry_descriptor =
                internal_static_io_streamnative_oxia_proto_NotificationBatch_descriptor.getNestedTypes().get(0);
    }

    /**
     * Every field starts as LABEL_OPTIONAL, and callers change the label on the returned builder
     * when needed, as the repeated map field does. typeName is given only for message fields and
     * is null for scalars.
     */
    private static FieldDescriptorProto.Builder field(
            String name, int number, FieldDescriptorProto.Type type, String typeName) {
        FieldDescriptorProto.Builder field =
                FieldDescriptorProto.newBuilder()
                        .setName(name)
                        .setNumber(number)
                        .setLabel(FieldDescriptorProto.Label.LABEL_OPTIONAL)
                        .setType(type);
        if (typeName != null) {
            field.setTypeName(typeName);
        }
        return field;
    }
}
