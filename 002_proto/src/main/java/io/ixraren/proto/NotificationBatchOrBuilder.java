package io.ixraren.proto;

import com.google.protobuf.MessageOrBuilder;

import java.util.Map;

/** Read access shared by NotificationBatch and its Builder. */
public interface NotificationBatchOrBuilder extends MessageOrBuilder {

    /** <code>int64 shard = 1;</code> */
    long getShard();

    /** <code>int64 offset = 2;</code> */
    long getOffset();

    /** <code>fixed64 timestamp = 3;</code> */
    long getTimestamp();

    /** <code>map&lt;string, .io.streamnative.oxia.proto.Notification&gt; notifications = 4;</code> */
    int getNotificationsCount();

    boolean containsNotifications(String key);

    /** Use {@link #getNotificationsMap()} instead. */
    @Deprecated
    Map<String, Notification> getNotifications();

    Map<String, Notification> getNotificationsMap();

    Notification getNotificationsOrDefault(String key, Notification defaultValue);

    Notification getNotificationsOrThrow(String key);
}
