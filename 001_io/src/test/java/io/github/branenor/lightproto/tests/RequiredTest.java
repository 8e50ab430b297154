/*
 * Checks required fields and defaults against protobuf-java. Writing or parsing R without a fails.
 * An unset field with a default reads that default but is not written. Readers of older and newer
 * message shapes drop or default the fields they lack.
 */
package io.github.branenor.lightproto.tests;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;
import org.junit.jupiter.api.Test;

class RequiredTest {

    @Test
    void requiredFieldsDefaultsAndOlderAndNewerReaders() {
        // The IllegalStateException here matches protobuf-java's refusal to build R without a.
        assertThrows(IllegalStateException.class, () -> new R().setB(2).toByteArray());
        assertThrows(UninitializedMessageException.class, () -> Required.R.newBuilder().setB(2).build());
        byte[] withoutA = new NR().setB(2).toByteArray();
        assertThrows(IllegalStateException.class, () -> new R().parseFrom(withoutA));
        assertThrows(InvalidProtocolBufferException.class, () -> Required.R.parseFrom(withoutA));

        R r = new R().setA(1);
        assertFalse(r.hasC());
        // c is unset but reads its default of 5, the same as protobuf-java's default instance.
        assertEquals(5, r.getC());
        assertEquals(Required.R.getDefaultInstance().getC(), r.getC());
        assertArrayEquals(Required.R.newBuilder().setA(1).build().toByteArray(), r.toByteArray());

        byte[] nr = new NR().setA(-1).setB(2).setC(3).toByteArray();
        assertArrayEquals(Required.NR.newBuilder().setA(-1).setB(2).setC(3).build().toByteArray(), nr);
        byte[] ext = new RExt().setA(-1).setB(2).setC(3).setExtD(4).setExtE(-5).setExtF(6).setExtG("g7").toByteArray();
        assertArrayEquals(Required.RExt.newBuilder().setA(-1).setB(2).setC(3).setExtD(4).setExtE(-5).setExtF(6)
                .setExtG("g7").build().toByteArray(), ext);
        for (byte[] bytes : new byte[][] {nr, ext}) {
            R older = new R();
            older.parseFrom(bytes);
            assertEquals(-1, older.getA());
            // The older R drops RExt's extra fields, so both inputs write back as nr.
            assertArrayEquals(nr, older.toByteArray());
        }

        RExt newer = new RExt();
        newer.parseFrom(r.toByteArray());
        assertFalse(newer.hasExtG());
        assertEquals(5, newer.getC());
    }

    @Test
    void clearingAFieldAfterItsSizeWasTakenWritesWithoutIt() {
        R r = new R().setA(1).setB(2).setC(3);
        r.getSerializedSize();
        // Only tag 8 with value 1 remains, so the size taken before the clears does not carry into
        // the write.
        assertArrayEquals(new byte[] {8, 1}, r.clearB().clearC().toByteArray());
    }
}
