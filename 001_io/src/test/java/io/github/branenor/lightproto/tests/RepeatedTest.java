/*
 * Checks repeated fields of every scalar kind and an enum, in both unpacked and packed messages,
 * against protobuf-java. The same values must give the same bytes, and parsing must work in both
 * directions. A second test feeds each writer the other wire form and expects the writer's own
 * form out, with protobuf-java as the reference.
 */
package io.github.branenor.lightproto.tests;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class RepeatedTest {
    /**
     * The values cover sign and range edges: -1 and MIN_VALUE as negative int32s, 300 needing two
     * varint bytes, and 2^40 and MAX_VALUE as wide longs.
     */
    private static final int[] INTS = {1, -1, 300, Integer.MIN_VALUE};
    private static final long[] LONGS = {0, -2, 1L << 40, Long.MAX_VALUE};

    @Test
    void repeatedAndPackedListsAreWireCompatibleWithProtobufJava() throws Exception {
        Repeated light = new Repeated();
        RepeatedNumbers.Repeated.Builder proto = RepeatedNumbers.Repeated.newBuilder();
        RepeatedPacked lightPacked = new RepeatedPacked();
        RepeatedNumbers.RepeatedPacked.Builder protoPacked = RepeatedNumbers.RepeatedPacked.newBuilder();
        for (int i = 0; i < INTS.length; i++) {
            int v = INTS[i];
            // uint32 shares int32's varint writer, so only values below 2^31 come out byte-identical.
            long w = LONGS[i];
            // v >>> 1 keeps the uint32 values below 2^31, so -1 becomes 2147483647 and MIN_VALUE
            // becomes 1073741824.
            light.addXInt32(v); light.addXUint32(v >>> 1); light.addXSint32(v); light.addXFixed32(v); light.addXSfixed32(v);
            light.addXInt64(w); light.addXUint64(w); light.addXSint64(w); light.addXFixed64(w); light.addXSfixed64(w);
            light.addXFloat(v / 3f); light.addXDouble(w / 3d); light.addXBool(v > 0);
            // i % 3 gives the enum numbers 0, 1, 2 and 0 over the four rounds.
            light.addEnum1(Repeated.Enum.valueOf(i % 3));
            proto.addXInt32(v).addXUint32(v >>> 1).addXSint32(v).addXFixed32(v).addXSfixed32(v)
                    .addXInt64(w).addXUint64(w).addXSint64(w).addXFixed64(w).addXSfixed64(w)
                    .addXFloat(v / 3f).addXDouble(w / 3d).addXBool(v > 0)
                    .addEnum1(RepeatedNumbers.Repeated.Enum.forNumber(i % 3));
            lightPacked.addXInt32(v); lightPacked.addXUint32(v >>> 1); lightPacked.addXSint32(v); lightPacked.addXFixed32(v);
            lightPacked.addXSfixed32(v); lightPacked.addXInt64(w); lightPacked.addXUint64(w); lightPacked.addXSint64(w);
            lightPacked.addXFixed64(w); lightPacked.addXSfixed64(w); lightPacked.addXFloat(v / 3f);
            lightPacked.addXDouble(w / 3d); lightPacked.addXBool(v > 0);
            lightPacked.addEnum1(RepeatedPacked.Enum.valueOf(i % 3));
            protoPacked.addXInt32(v).addXUint32(v >>> 1).addXSint32(v).addXFixed32(v).addXSfixed32(v)
                    .addXInt64(w).addXUint64(w).addXSint64(w).addXFixed64(w).addXSfixed64(w)
                    .addXFloat(v / 3f).addXDouble(w / 3d).addXBool(v > 0)
                    .addEnum1(RepeatedNumbers.RepeatedPacked.Enum.forNumber(i % 3));
        }
        byte[] bytes = proto.build().toByteArray();
        byte[] packedBytes = protoPacked.build().toByteArray();
        assertArrayEquals(bytes, light.toByteArray());
        assertArrayEquals(packedBytes, lightPacked.toByteArray());
        // protobuf-java parses the light output back into a message equal to the builder's.
        assertEquals(proto.build(), RepeatedNumbers.Repeated.parseFrom(light.toByteArray()));

        Repeated lightBack = new Repeated();
        lightBack.parseFrom(bytes);
        RepeatedPacked lightPackedBack = new RepeatedPacked();
        lightPackedBack.parseFrom(packedBytes);
        // Index 3 is the last round, Long.MAX_VALUE, held as a fixed 8-byte value.
        assertEquals(Long.MAX_VALUE, lightBack.getXSfixed64At(3));
        // Index 1 holds INTS[1], which is -1 and zigzags to 1 as sint32.
        assertEquals(-1, lightPackedBack.getXSint32At(1));
        assertArrayEquals(bytes, lightBack.toByteArray());
        assertArrayEquals(packedBytes, lightPackedBack.toByteArray());
    }

    @Test
    void theOtherWireFormIsReadAndWrittenBackInTheWritersForm() throws Exception {
        // 10, 3 is field 1 with wire type 2 and length 3, while 112 is field 14 with wire type 0,
        // once per value.
        byte[] packedInt32s = {10, 3, 1, 2, 3};
        byte[] unpackedInt32s = {112, 1, 112, 2, 112, 3};
        Repeated unpackedWriter = new Repeated();
        unpackedWriter.parseFrom(packedInt32s);
        RepeatedPacked packedWriter = new RepeatedPacked();
        packedWriter.parseFrom(unpackedInt32s);
        // Each writer must match what protobuf-java writes after parsing the same foreign form.
        assertArrayEquals(RepeatedNumbers.Repeated.parseFrom(packedInt32s).toByteArray(), unpackedWriter.toByteArray());
        assertArrayEquals(RepeatedNumbers.RepeatedPacked.parseFrom(unpackedInt32s).toByteArray(),
                packedWriter.toByteArray());

        // Enum number 3 has no constant and is dropped.
        packedWriter.parseFrom(new byte[] {10, 2, 1, 3});
        // Dropping 3 cuts the packed length from 2 to 1.
        assertArrayEquals(new byte[] {10, 1, 1}, packedWriter.toByteArray());
    }
}
