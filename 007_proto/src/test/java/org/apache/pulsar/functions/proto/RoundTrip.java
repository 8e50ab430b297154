/*
 * Test helper that sends a message through its binary encoding and then through its JSON form,
 * each time into a new instance from the supplier. The caller supplies the JSON conversion as
 * functions, and bytes() is the encoder used for every byte comparison.
 */
package org.apache.pulsar.functions.proto;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

/** Binary and JSON round trips through a fresh message; each must give back an equal message and the same bytes. */
final class RoundTrip {
    static <T extends LightProtoCodec.LightProtoMessage> void check(
            T msg, Supplier<T> fresh, Function<T, String> toJson, BiConsumer<T, String> fromJson) {
        ByteBuf out = Unpooled.buffer();
        msg.writeTo(out);
        byte[] bytes = ByteBufUtil.getBytes(out);
        T bin = fresh.get();
        bin.parseFrom(bytes);
        assertEquals(msg, bin);
        // Re-encoding the parsed copy must reproduce the exact input bytes, not just an equal
        // message.
        assertArrayEquals(bytes, bytes(bin));

        String json = toJson.apply(msg);
        T back = fresh.get();
        fromJson.accept(back, json);
        assertEquals(msg, back);
        // A second JSON encoding must match the first, so the JSON text is stable after a parse.
        assertEquals(json, toJson.apply(back));
        // The JSON path must also lead back to the same binary encoding.
        assertArrayEquals(bytes, bytes(back));
    }

    /**
     * Encodes into a new growable heap buffer and copies out its readable bytes.
     */
    static byte[] bytes(LightProtoCodec.LightProtoMessage m) {
        ByteBuf out = Unpooled.buffer();
        m.writeTo(out);
        return ByteBufUtil.getBytes(out);
    }
}
