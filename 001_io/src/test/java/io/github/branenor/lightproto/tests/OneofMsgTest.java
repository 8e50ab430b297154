/*
 * Drives two oneofs on one message. Setting a member replaces whichever member of the same oneof
 * was set and leaves the other oneof alone. The test checks the case enums, the exact bytes of the
 * last fields, round trips through heap and direct buffers, and clearing one oneof.
 */
package io.github.branenor.lightproto.tests;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

class OneofMsgTest {

    @Test
    void eachCaseOfBothOneofsRoundTripsAndSettingOneReplacesTheOther() {
        // The later setOneofString replaces setOneofInt, so the case is ONEOF_STRING and
        // hasOneofInt is false.
        OneofMsg msg = new OneofMsg().setName("n").setOneofInt(1).setOneofString("s");
        assertEquals(OneofMsg.TestOneofCase.ONEOF_STRING, msg.getTestOneofCase());
        assertFalse(msg.hasOneofInt());
        msg.setOneofBool(true);
        msg.setOneofMsg().setValue(3).setLabel("sub");
        assertEquals(OneofMsg.TestOneofCase.ONEOF_MSG, msg.getTestOneofCase());
        // oneofDouble belongs to the second oneof, so the first oneof stays ONEOF_MSG.
        msg.setOneofDouble(1.0);
        assertEquals(OneofMsg.SecondOneofCase.ONEOF_DOUBLE, msg.getSecondOneofCase());
        msg.setAfterField(7);
        // Fields 20 and 30 take two-byte tags: (20 << 3) | 1 = 161 and (30 << 3) | 0 = 240.
        byte[] bytes = msg.toByteArray();
        // After the tag bytes 0xA1, 1 comes the double 1.0, which is 0x3FF0000000000000 written
        // low byte first; then 0xF0, 1 carries 7.
        assertArrayEquals(new byte[] {(byte) 0xA1, 1, 0, 0, 0, 0, 0, 0, (byte) 0xF0, 0x3F, (byte) 0xF0, 1, 7},
                Arrays.copyOfRange(bytes, bytes.length - 13, bytes.length));
        OneofMsg back = new OneofMsg();
        back.parseFrom(bytes);
        assertEquals("sub", back.getOneofMsg().getLabel());
        assertEquals(1.0, back.getOneofDouble());
        assertEquals(7, back.getAfterField());
        assertArrayEquals(bytes, back.toByteArray());

        msg.setOneofBytes(new byte[] {4, 5});
        assertEquals(OneofMsg.SecondOneofCase.ONEOF_BYTES, msg.getSecondOneofCase());
        assertFalse(msg.hasOneofDouble());
        byte[] withBytes = msg.toByteArray();
        ByteBuf direct = Unpooled.directBuffer();
        msg.writeTo(direct);
        assertArrayEquals(withBytes, ByteBufUtil.getBytes(direct));
        back.parseFrom(withBytes);
        assertArrayEquals(new byte[] {4, 5}, back.getOneofBytes());
        // Clearing the first oneof leaves the second at ONEOF_BYTES.
        back.clearTestOneof();
        assertEquals(OneofMsg.TestOneofCase.NOT_SET, back.getTestOneofCase());
        assertEquals(OneofMsg.SecondOneofCase.ONEOF_BYTES, back.getSecondOneofCase());
    }
}
