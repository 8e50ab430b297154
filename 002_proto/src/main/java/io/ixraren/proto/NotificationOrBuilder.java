package io.ixraren.proto;

import com.google.protobuf.MessageOrBuilder;

/** Notification has no fields, so there is nothing to read here beyond MessageOrBuilder. */
public interface NotificationOrBuilder extends MessageOrBuilder {}
