package org.apache.pulsar.transaction.coordinator.proto;

import io.netty.buffer.ByteBuf;
import io.netty.util.internal.PlatformDependent;

/**
 * Wire helpers shared by the messages of this package. Writers take a base object and a raw
 * address: a heap buffer passes its array with an address counted from BYTE_ARRAY_BASE_OFFSET, a
 * direct buffer passes null with its memory address. Each writer returns the address after the
 * bytes it wrote.
 */
final class LightProtoCodec {
    static final long BYTE_ARRAY_BASE_OFFSET = PlatformDependent.byteArrayBaseOffset();

    interface LightProtoMessage {
        int writeTo(ByteBuf b);

        int getSerializedSize();

        void parseFrom(ByteBuf buffer, int size);

        void parseFrom(byte[] a);

        void materialize();
    }

    /**
     * A negative int32 is sign-extended on the wire, so it always takes 10 bytes.
     */
    static int computeVarIntSize(int value) {
        if (value < 0) {
            return 10;
        }
        int n = 1;
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            n++;
        }
        return n;
    }

    static int computeVarInt64Size(long value) {
        int n = 1;
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            n++;
        }
        return n;
    }

    /**
     * Reads up to 10 bytes; bits past the low 32 are dropped, as for a sign-extended int32.
     */
    static int readVarInt(ByteBuf buf) {
        return (int) readVarInt64(buf);
    }

    static long readVarInt64(ByteBuf buf) {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            final byte b = buf.readByte();
            result |= (long) (b & 0x7F) << shift;
            if (b >= 0) {
                return result;
            }
        }
        throw new IllegalArgumentException("Malformed varint");
    }

    /**
     * Skips one field by the wire type in the tag's low 3 bits: 0 varint, 1 fixed64, 2 length
     * prefixed, 5 fixed32.
     */
    static void skipUnknownField(int tag, ByteBuf buffer) {
        final int wireType = tag & 7;
        switch (wireType) {
            case 0:
                readVarInt64(buffer);
                break;
            case 1:
                buffer.skipBytes(8);
                break;
            case 2:
                buffer.skipBytes(readVarInt(buffer));
                break;
            case 5:
                buffer.skipBytes(4);
                break;
            default:
                throw new IllegalArgumentException("Invalid unknown tag type: " + wireType);
        }
    }

    static long writeRawByte(Object base, long addr, int value) {
        if (base != null) {
            ((byte[]) base)[(int) (addr - BYTE_ARRAY_BASE_OFFSET)] = (byte) value;
        } else {
            PlatformDependent.putByte(addr, (byte) value);
        }
        return addr + 1;
    }

    static long writeRawVarInt(Object base, long addr, int value) {
        // Sign extension gives negative values the same 10 bytes computeVarIntSize counts.
        return writeRawVarInt64(base, addr, value);
    }

    static long writeRawVarInt64(Object base, long addr, long value) {
        while ((value & ~0x7FL) != 0) {
            addr = writeRawByte(base, addr, (int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        return writeRawByte(base, addr, (int) value);
    }
}
