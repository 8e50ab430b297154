/*
 * Checks that a NotificationBatch survives a round trip through bytes with equal contents, hash
 * and map lookups. It also pins the exact wire bytes and text form of a small batch.
 */
package io.ixraren.proto;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class NotificationBatchTest {

    @Test
    void batchWithNotificationsRoundTripsAndLooksUpKeys() throws Exception {
        // Entry "b" is built from an empty builder, which still equals the default instance, so
        // all three values compare equal.
        NotificationBatch batch = NotificationBatch.newBuilder()
                .setShard(3)
                .setOffset(42)
                .setTimestamp(1_700_000_000_000L)
                .putNotifications("a", Notification.getDefaultInstance())
                .putNotifications("b", Notification.newBuilder().build())
                .putNotifications("c", Notification.getDefaultInstance())
                .build();

        NotificationBatch parsed = NotificationBatch.parseFrom(batch.toByteArray());

        assertEquals(batch, parsed);
        // Equal messages must also hash alike.
        assertEquals(batch.hashCode(), parsed.hashCode());
        assertEquals(1_700_000_000_000L, parsed.getTimestamp());
        assertEquals(3, parsed.getNotificationsCount());
        assertTrue(parsed.containsNotifications("b"));
        assertFalse(parsed.containsNotifications("d"));
        Notification fallback = Notification.newBuilder().build();
        // assertSame shows the fallback is returned as given, not copied, when the key is missing.
        assertSame(fallback, parsed.getNotificationsOrDefault("d", fallback));
        assertEquals(Notification.getDefaultInstance(), parsed.getNotificationsOrThrow("c"));
        // A missing key throws IllegalArgumentException rather than returning null.
        assertThrows(IllegalArgumentException.class, () -> parsed.getNotificationsOrThrow("d"));
    }

    @Test
    void wireFormHasFixed64TimestampAndOneEntryMessagePerKey() {
        NotificationBatch batch = NotificationBatch.newBuilder()
                .setShard(1).setTimestamp(2).putNotifications("k", Notification.getDefaultInstance()).build();

        // Offset stays 0 and so is not written. The fixed64 timestamp takes eight bytes even for
        // the value 2, while shard takes one. The map entry is a nested message holding the key
        // and an empty value.
        assertArrayEquals(new byte[] {8, 1, 25, 2, 0, 0, 0, 0, 0, 0, 0, 34, 5, 10, 1, 'k', 18, 0},
                batch.toByteArray());
        // The text form lists only fields that are set and shows the map entry with its key and an
        // empty value block.
        assertEquals("shard: 1\ntimestamp: 2\nnotifications {\n  key: \"k\"\n  value {\n  }\n}\n", batch.toString());
    }
}
