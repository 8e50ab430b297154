package org.apache.bookkeeper.mledger.proto;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.util.internal.PlatformDependent;

import java.nio.charset.StandardCharsets;

/**
 * Wire helpers shared by the messages of this package. Writers take a base object and a raw
 * address: a heap buffer passes its array with an address counted from BYTE_ARRAY_BASE_OFFSET, a
 * direct buffer passes null with its memory address. Each writer returns the address after the
 * bytes it wrote.
 */
final class LightProtoCodec {
    /**
     * A tag is (field number << TAG_TYPE_BITS) | wire type. The constants stay compile-time
     * constants, because tags built from them are used as case labels.
     */
    static final int TAG_TYPE_BITS = 3;
    static final int VARINT_TYPE = 0;
    static final int LENGTH_DELIMITED_TYPE = 2;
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

    static int computeStringUTF8Size(String s) {
        return ByteBufUtil.utf8Bytes(s);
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
     * Decodes at an absolute index; the buffer's indexes do not move.
     */
    static String readString(ByteBuf b, int index, int len) {
        return b.toString(index, len, StandardCharsets.UTF_8);
    }

    /**
     * Skips one field by the wire type in the tag's low 3 bits: 0 varint, 1 fixed64, 2 length
     * prefixed, 5 fixed32.
     */
    static void skipUnknownField(int tag, ByteBuf buffer) {
        final int wireType = tag & ((1 << TAG_TYPE_BITS) - 1);
        switch (wireType) {
            case VARINT_TYPE:
                readVarInt64(buffer);
                break;
            case 1:
                buffer.skipBytes(8);
                break;
            case LENGTH_DELIMITED_TYPE:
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

    /**
     * Writes an ASCII string byte by byte. Returns -1 at the first other character; the caller
     * then writes the whole string again from the same place with writeString.
     */
    static long writeRawString(Object base, long addr, String s, int utf8Len) {
        for (int i = 0; i < utf8Len; i++) {
            final char c = s.charAt(i);
            if (c >= 0x80) {
                return -1;
            }
            addr = writeRawByte(base, addr, c);
        }
        return addr;
    }

    /**
     * Writes the UTF-8 bytes at the writer index and advances it.
     */
    static void writeString(ByteBuf b, String s, int utf8Len) {
        ByteBufUtil.reserveAndWriteUtf8(b, s, utf8Len);
    }
}
