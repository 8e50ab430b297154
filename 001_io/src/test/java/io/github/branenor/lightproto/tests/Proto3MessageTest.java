/*
 * Compares a proto3 message with protobuf-java. Fields with implicit presence, optional fields, a
 * oneof, a nested message, packed lists and a map must give the same bytes through toByteArray and
 * through a direct buffer. They must also parse back, including after _materialize lets the input
 * be zeroed. A second test reads unpacked input and enum numbers that have no constant.
 */
package io.github.branenor.lightproto.tests;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.protobuf.ByteString;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

class Proto3MessageTest {

    @Test
    void matchesProtobufJavaForImplicitAndExplicitPresenceListsAndTheMap() throws Exception {
        // Zero and the empty string are implicit defaults and are not written, so the output is
        // empty.
        assertEquals(0, new Proto3Message().setIntField(0).setStringField("").toByteArray().length);

        // setOptInt(0) has explicit presence, so unlike intField its zero is written and hasOptInt
        // reads true.
        Proto3Message light = new Proto3Message().setIntField(-1).setLongField(1L << 40).setFloatField(1.5f)
                .setDoubleField(-2.5).setBoolField(true).setStringField("ß").setBytesField(new byte[] {1, 2})
                .setEnumField(Proto3Enum.VALUE_B).setOptInt(0).setOneofInt(4);
        light.setNested().setLabel("n").setValue(9);
        light.addPackedInt(1);
        light.addPackedInt(300);
        light.addPackedEnum(Proto3Enum.VALUE_A);
        // DEFAULT inside a packed list is kept and written, unlike the singular enum default.
        light.addPackedEnum(Proto3Enum.DEFAULT);
        light.putStringToInt("a", 1);
        Proto3Protos.Proto3Message proto = Proto3Protos.Proto3Message.newBuilder().setIntField(-1)
                .setLongField(1L << 40).setFloatField(1.5f).setDoubleField(-2.5).setBoolField(true)
                .setStringField("ß").setBytesField(ByteString.copyFrom(new byte[] {1, 2}))
                .setEnumField(Proto3Protos.Proto3Enum.VALUE_B).setOptInt(0).setOneofInt(4)
                .setNested(Proto3Protos.Proto3Nested.newBuilder().setLabel("n").setValue(9))
                .addPackedInts(1).addPackedInts(300).addPackedEnums(Proto3Protos.Proto3Enum.VALUE_A)
                .addPackedEnums(Proto3Protos.Proto3Enum.DEFAULT).putStringToInt("a", 1).build();
        byte[] bytes = proto.toByteArray();
        assertArrayEquals(bytes, light.toByteArray());
        ByteBuf direct = Unpooled.directBuffer();
        light.writeTo(direct);
        assertArrayEquals(bytes, ByteBufUtil.getBytes(direct));

        byte[] copy = bytes.clone();
        Proto3Message back = new Proto3Message();
        back.parseFrom(copy);
        assertTrue(back.hasOptInt());
        assertFalse(back.hasOptString());
        assertEquals(Proto3Message.TestOneofCase.ONEOF_INT, back.getTestOneofCase());
        assertEquals(1, back.getStringToInt("a"));
        back._materialize();
        Arrays.fill(copy, (byte) 0);
        assertEquals("n", back.getNested().getLabel());
        assertEquals(Proto3Enum.DEFAULT, back.getPackedEnumAt(1));
        assertArrayEquals(bytes, back.toByteArray());
    }

    @Test
    void unpackedListsAreWrittenBackPackedAndUnknownEnumNumbersDropped() throws Exception {
        // 112 is field 14 with wire type 0, three times over. This is the unpacked form, and both
        // writers turn it into the same output.
        byte[] unpacked = {112, 1, 112, 2, 112, 3};
        Proto3Message light = new Proto3Message();
        light.parseFrom(unpacked);
        assertArrayEquals(Proto3Protos.Proto3Message.parseFrom(unpacked).toByteArray(), light.toByteArray());

        // 64, 7 sets field 8 to 7, and 122, 2, 1, 7 packs 1 and 7 into field 15. Since 7 has no
        // Proto3Enum constant, the enum field reads DEFAULT and the list keeps only 1.
        light.parseFrom(new byte[] {64, 7, 122, 2, 1, 7});
        assertEquals(Proto3Enum.DEFAULT, light.getEnumField());
        assertArrayEquals(new byte[] {122, 1, 1}, light.toByteArray());
    }
}
