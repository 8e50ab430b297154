/*
 * Fills every map kind of MapMessage, writes it and reads it back: string, int and bool keys with
 * int, string, message, bytes and double values. Lookups are checked on a copy of the input, both
 * before and after _materialize lets that copy be zeroed.
 */
package io.github.branenor.lightproto.tests;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import org.junit.jupiter.api.Test;

class MapMessageTest {

    @Test
    void everyMapKindRoundTripsAndIsLookedUpBeyondTenEntries() {
        MapMessage m = new MapMessage().setName("maps");
        for (int i = 0; i < 12; i++) {
            m.putStringToInt("k" + i, i * 100);
        }
        // Putting k3 again replaces its value, so the count stays 12 and k3 reads -3.
        m.putStringToInt("k3", -3);
        m.putIntToString(-1, "minus");
        m.putIntToString(7, "sieben");
        m.putStringToMsg("m").setId(5).setName("nested");
        m.putStringToBytes("b", new byte[] {1, 2});
        m.putBoolToString(true, "yes");
        m.putBoolToString(false, "no");
        m.putStringToDouble("pi", 3.25);
        byte[] bytes = m.toByteArray();

        byte[] copy = bytes.clone();
        MapMessage back = new MapMessage();
        back.parseFrom(copy);
        assertEquals(12, back.getStringToIntCount());
        assertEquals(-3, back.getStringToInt("k3"));
        assertEquals(1100, back.getStringToInt("k11"));
        // A key that was never put throws instead of giving a default.
        assertThrows(IllegalArgumentException.class, () -> back.getStringToInt("k12"));
        assertEquals("minus", back.getIntToString(-1));
        assertEquals("nested", back.getStringToMsg("m").getName());
        assertArrayEquals(new byte[] {1, 2}, back.getStringToBytes("b"));
        assertEquals("no", back.getBoolToString(false));
        assertEquals(3.25, back.getStringToDouble("pi"));

        back._materialize();
        // Values read after this must come from the copies made by _materialize, not from the
        // zeroed input.
        Arrays.fill(copy, (byte) 0);
        assertEquals("sieben", back.getIntToString(7));
        assertEquals(5, back.getStringToMsg("m").getId());
        assertArrayEquals(bytes, back.toByteArray());
    }
}
