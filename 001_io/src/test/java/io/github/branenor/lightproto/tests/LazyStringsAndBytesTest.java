/*
 * Checks when parsed strings and bytes stop depending on the parsed input. By default they are
 * read from that input. An eager parse or _materialize copies them, so later changes to the input
 * no longer show.
 */
package io.github.branenor.lightproto.tests;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

class LazyStringsAndBytesTest {

    @Test
    void valuesAreReadFromTheParsedBufferUntilMaterialized() {
        byte[] xBytes = new X().setA("héllo").setB("b").toByteArray();
        X lazyX = new X();
        lazyX.parseFrom(xBytes);
        assertEquals("héllo", lazyX.getA());
        ByteBuf buf = Unpooled.copiedBuffer(xBytes);
        X eagerX = new X();
        eagerX.parseFrom(buf, buf.readableBytes(), true);
        // Zeroing the buffer after the eager parse must change neither getB nor the rewritten
        // bytes.
        buf.setZero(0, buf.capacity());
        assertEquals("b", eagerX.getB());
        assertArrayEquals(xBytes, eagerX.toByteArray());

        S s = new S().setId("id");
        s.addName("n1");
        s.addName("ñ2");
        byte[] sBytes = s.toByteArray();
        byte[] sCopy = sBytes.clone();
        S lazyS = new S();
        lazyS.parseFrom(sCopy);
        assertEquals("n1", lazyS.getNameAt(0));
        lazyS._materialize();
        // After _materialize, zeroing the input leaves both names intact, including the non-ASCII
        // one.
        Arrays.fill(sCopy, (byte) 0);
        assertEquals(List.of("n1", "ñ2"), lazyS.getNamesList());
        assertArrayEquals(sBytes, lazyS.toByteArray());

        B b = new B().setPayload(new byte[] {1, 2, 3});
        b.addExtraItem(new byte[] {4});
        b.addExtraItem(new byte[0]);
        byte[] bBytes = b.toByteArray();
        B lazyB = new B();
        lazyB.parseFrom(bBytes);
        // Index 2 follows a one-byte tag and a one-byte length of 3, so it is the payload's first
        // byte, as the slice read shows.
        bBytes[2] = 9;
        assertEquals(9, lazyB.getPayloadSlice().getByte(0));
        lazyB._materialize();
        // Restoring the input after _materialize no longer reaches the payload, which keeps 9.
        bBytes[2] = 1;
        assertArrayEquals(new byte[] {9, 2, 3}, lazyB.getPayload());
        assertEquals(0, lazyB.getExtraItemSizeAt(1));
        assertArrayEquals(new byte[] {4}, lazyB.getExtraItemAt(0));
    }
}
