/*
 * Checks that Numbers writes the same bytes as protobuf-java for the same values; Numbers holds
 * one field of each scalar kind plus two enums. Both toByteArray and writeTo into a direct buffer
 * are checked, and parsing must give the values back.
 */
package io.github.branenor.lightproto.tests;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import org.junit.jupiter.api.Test;

class NumbersTest {

    @Test
    void allFifteenFieldsMatchProtobufJava() throws Exception {
        // The values sit at encoding edges. Long.MIN_VALUE as sint64 zigzags to all 64 bits set,
        // which is a ten-byte varint, and -70000 as sint32 zigzags to 139999.
        Numbers n = new Numbers().setXInt32(-5).setXInt64(-1L << 40).setXUint32(300).setXUint64(-1L)
                .setXSint32(-70000).setXSint64(Long.MIN_VALUE).setXFixed32(-2).setXFixed64(1L << 50)
                .setXSfixed32(Integer.MIN_VALUE).setXSfixed64(-3L).setXFloat(1.25f).setXDouble(-2.5e300)
                .setXBool(true).setEnum1(Enum1.X1_2).setEnum2(Numbers.Enum2.X2_1);
        byte[] expected = NumbersOuterClass.Numbers.newBuilder().setXInt32(-5).setXInt64(-1L << 40)
                .setXUint32(300).setXUint64(-1L).setXSint32(-70000).setXSint64(Long.MIN_VALUE)
                .setXFixed32(-2).setXFixed64(1L << 50).setXSfixed32(Integer.MIN_VALUE).setXSfixed64(-3L)
                .setXFloat(1.25f).setXDouble(-2.5e300).setXBool(true)
                .setEnum1(NumbersOuterClass.Enum1.X1_2).setEnum2(NumbersOuterClass.Numbers.Enum2.X2_1)
                .build().toByteArray();
        assertArrayEquals(expected, n.toByteArray());

        // Capacity 4 is below the message size, so the buffer has to grow during writeTo.
        ByteBuf direct = Unpooled.directBuffer(4);
        assertEquals(expected.length, n.writeTo(direct));
        assertArrayEquals(expected, ByteBufUtil.getBytes(direct));

        Numbers back = new Numbers();
        back.parseFrom(expected);
        assertEquals(-70000, back.getXSint32());
        assertEquals(Long.MIN_VALUE, back.getXSint64());
        assertEquals(Enum1.X1_2, back.getEnum1());
        assertArrayEquals(expected, back.toByteArray());

        // 112 is field 14 with wire type 0 holding 3, a number Enum1 lacks. The field stays unset,
        // and the empty output shows that the reused message kept none of its earlier fields.
        back.parseFrom(new byte[] {112, 3});
        assertFalse(back.hasEnum1());
        assertEquals(0, back.toByteArray().length);
    }
}
