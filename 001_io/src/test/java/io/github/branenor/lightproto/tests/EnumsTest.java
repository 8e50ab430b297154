/*
 * Checks enum fields whose writer and reader enums differ, since E2 has a constant, E2_2, that E1
 * lacks. Single fields are written with one enum and read with the other. Repeated and packed
 * lists are built from every E2 constant. Each wire form is then read by each list kind and
 * written back in the reader's own form.
 */
package io.github.branenor.lightproto.tests;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import org.junit.jupiter.api.Test;

class EnumsTest {

    @Test
    void requiredAndOptionalEnumsDropANumberTheReaderLacks() {
        ByteBuf buf = Unpooled.buffer();
        // Round trip through a ByteBuf, with the size taken from readableBytes after the write.
        new EnumTest1().setE(E1.E1_1).writeTo(buf);
        EnumTest1 required1 = new EnumTest1();
        required1.parseFrom(buf, buf.readableBytes());
        assertEquals(E1.E1_1, required1.getE());

        byte[] e2 = new EnumTest2().setE(E2.E2_2).toByteArray();
        EnumTest2 required2 = new EnumTest2();
        required2.parseFrom(e2);
        assertEquals(E2.E2_2, required2.getE());

        // E2_2 has no E1 constant: a required E1 is then missing, an optional one unset.
        assertThrows(IllegalStateException.class,
                () -> new EnumTest1().parseFrom(Unpooled.wrappedBuffer(e2), e2.length));
        // The optional reader drops the number 2 and keeps the field unset, so its output is
        // empty.
        EnumTest1Optional optional = new EnumTest1Optional();
        optional.parseFrom(e2);
        assertFalse(optional.hasE());
        assertEquals(0, optional.toByteArray().length);
    }

    @Test
    void repeatedAndPackedEnumsReadEitherFormAndDropNumbersTheReaderLacks() {
        EnumTest2Repeated repeated2 = new EnumTest2Repeated();
        EnumTest2Packed packed2 = new EnumTest2Packed();
        for (E2 e : E2.values()) {
            repeated2.addE(e);
            packed2.addE(e);
        }
        byte[] unpackedBytes = repeated2.toByteArray();
        byte[] packedBytes = packed2.toByteArray();
        // Unpacked form: tag 8 is field 1 with wire type 0, and it comes before each of the values
        // 0, 1 and 2.
        assertArrayEquals(new byte[] {8, 0, 8, 1, 8, 2}, unpackedBytes);
        // Packed form: tag 10 is field 1 with wire type 2, then length 3, then the three values.
        assertArrayEquals(new byte[] {10, 3, 0, 1, 2}, packedBytes);

        EnumTest2Packed packedFromUnpacked = new EnumTest2Packed();
        // A packed reader accepts the unpacked form and writes it back out packed.
        packedFromUnpacked.parseFrom(unpackedBytes);
        assertArrayEquals(packedBytes, packedFromUnpacked.toByteArray());

        for (byte[] bytes : new byte[][] {unpackedBytes, packedBytes}) {
            EnumTest1Repeated repeated1 = new EnumTest1Repeated();
            repeated1.parseFrom(bytes);
            EnumTest1Packed packed1 = new EnumTest1Packed();
            packed1.parseFrom(bytes);
            EnumTest2Repeated repeated2Back = new EnumTest2Repeated();
            repeated2Back.parseFrom(bytes);
            // The E1 readers drop the 2, which leaves two entries whichever form was read.
            assertEquals(2, repeated1.getEsCount());
            assertEquals(E1.E1_1, packed1.getEAt(1));
            assertArrayEquals(new byte[] {8, 0, 8, 1}, repeated1.toByteArray());
            // The packed length is now 2, because only 0 and 1 survive.
            assertArrayEquals(new byte[] {10, 2, 0, 1}, packed1.toByteArray());
            assertArrayEquals(unpackedBytes, repeated2Back.toByteArray());
        }
    }
}
