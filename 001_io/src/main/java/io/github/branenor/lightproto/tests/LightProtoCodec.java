package io.github.branenor.lightproto.tests;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.util.internal.PlatformDependent;
import java.nio.charset.StandardCharsets;

/**
 * Wire helpers of the light messages in this package. Sizes and reads work on the protobuf wire
 * format; the raw writers store at an address, either a byte[] base with BYTE_ARRAY_BASE_OFFSET
 * plus the index, or a null base with a direct buffer's memory address, and return the address
 * after the bytes written.
 */
public final class LightProtoCodec {

    public interface LightProtoMessage {
        int getSerializedSize();

        int writeTo(ByteBuf b);

        void parseFrom(ByteBuf buffer, int size);

        void parseFrom(ByteBuf buffer, int size, boolean eager);

        void parseFrom(byte[] data);
    }

    /**
     * A string field value: s when idx is -1, otherwise len UTF-8 bytes at idx of the parsed buffer.
     */
    public static final class StringHolder {
        String s;
        int idx;
        int len;
    }

    /**
     * A bytes field value: b when idx is -1, otherwise len bytes at idx of the parsed buffer.
     */
    public static final class BytesHolder {
        ByteBuf b;
        int idx;
        int len;
    }

    static final long BYTE_ARRAY_BASE_OFFSET = PlatformDependent.byteArrayBaseOffset();

    private LightProtoCodec() {
    }

    /**
     * int32, uint32 and enum values share this: a negative value takes 10 bytes, as protobuf-java
     * writes it.
     */
    static int computeVarIntSize(int value) {
        return computeVarInt64Size(value);
    }

    static int computeVarInt64Size(long value) {
        return value == 0 ? 1 : (63 - Long.numberOfLeadingZeros(value)) / 7 + 1;
    }

    static int computeSignedVarIntSize(int value) {
        return computeVarInt64Size(Integer.toUnsignedLong((value << 1) ^ (value >> 31)));
    }

    static int computeSignedVarInt64Size(long value) {
        return computeVarInt64Size((value << 1) ^ (value >> 63));
    }

    static int computeStringUTF8Size(String s) {
        return ByteBufUtil.utf8Bytes(s);
    }

    /**
     * Reads up to 10 bytes and keeps the low 32 bits, so a negative int32 written as 10 bytes reads
     * back as itself.
     */
    static int readVarInt(ByteBuf b) {
        return (int) readVarInt64(b);
    }

    static long readVarInt64(ByteBuf b) {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte x = b.readByte();
            result |= (long) (x & 0x7F) << shift;
            if (x >= 0) {
                return result;
            }
        }
        throw new IllegalArgumentException("Malformed varint");
    }

    static int readSignedVarInt(ByteBuf b) {
        int n = readVarInt(b);
        return (n >>> 1) ^ -(n & 1);
    }

    static long readSignedVarInt64(ByteBuf b) {
        long n = readVarInt64(b);
        return (n >>> 1) ^ -(n & 1);
    }

    static int readFixedInt32(ByteBuf b) {
        return b.readIntLE();
    }

    static long readFixedInt64(ByteBuf b) {
        return b.readLongLE();
    }

    static float readFloat(ByteBuf b) {
        return Float.intBitsToFloat(b.readIntLE());
    }

    static double readDouble(ByteBuf b) {
        return Double.longBitsToDouble(b.readLongLE());
    }

    /**
     * Decodes len UTF-8 bytes at idx; no index of b moves.
     */
    static String readString(ByteBuf b, int idx, int len) {
        return b.toString(idx, len, StandardCharsets.UTF_8);
    }

    static void skipUnknownField(int tag, ByteBuf b) {
        switch (tag & 7) {
            case 0:
                readVarInt64(b);
                break;
            case 1:
                b.skipBytes(8);
                break;
            case 2:
                b.skipBytes(readVarInt(b));
                break;
            case 5:
                b.skipBytes(4);
                break;
            default:
                throw new IllegalArgumentException("Invalid unknown tag type: " + (tag & 7));
        }
    }

    static void writeString(ByteBuf b, String s, int utf8Len) {
        ByteBufUtil.reserveAndWriteUtf8(b, s, utf8Len);
    }

    static void writeVarInt(ByteBuf b, int value) {
        long v = value;
        while ((v & ~0x7FL) != 0) {
            b.writeByte((int) (v & 0x7F) | 0x80);
            v >>>= 7;
        }
        b.writeByte((int) v);
    }

    static long writeRawByte(Object base, long addr, int value) {
        if (base == null) {
            PlatformDependent.putByte(addr, (byte) value);
        } else {
            ((byte[]) base)[(int) (addr - BYTE_ARRAY_BASE_OFFSET)] = (byte) value;
        }
        return addr + 1;
    }

    static long writeRawVarInt(Object base, long addr, int value) {
        return writeRawVarInt64(base, addr, value);
    }

    static long writeRawVarInt64(Object base, long addr, long value) {
        while ((value & ~0x7FL) != 0) {
            addr = writeRawByte(base, addr, (int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        return writeRawByte(base, addr, (int) value);
    }

    static long writeRawSignedVarInt(Object base, long addr, int value) {
        return writeRawVarInt64(base, addr, Integer.toUnsignedLong((value << 1) ^ (value >> 31)));
    }

    static long writeRawSignedVarInt64(Object base, long addr, long value) {
        return writeRawVarInt64(base, addr, (value << 1) ^ (value >> 63));
    }

    static long writeRawLittleEndian32(Object base, long addr, int value) {
        for (int i = 0; i < 4; i++) {
            addr = writeRawByte(base, addr, value >>> (8 * i));
        }
        return addr;
    }

    static long writeRawLittleEndian64(Object base, long addr, long value) {
        for (int i = 0; i < 8; i++) {
            addr = writeRawByte(base, addr, (int) (value >>> (8 * i)));
        }
        return addr;
    }

    static long writeRawFloat(Object base, long addr, float value) {
        return writeRawLittleEndian32(base, addr, Float.floatToRawIntBits(value));
    }

    static long writeRawDouble(Object base, long addr, double value) {
        return writeRawLittleEndian64(base, addr, Double.doubleToRawLongBits(value));
    }

    /**
     * Writes an ASCII string byte by byte; any other string is declined with -1, and the caller
     * then writes it through writeString.
     */
    static long writeRawString(Object base, long addr, String s, int utf8Len) {
        if (utf8Len != s.length()) {
            return -1;
        }
        for (int i = 0; i < utf8Len; i++) {
            addr = writeRawByte(base, addr, s.charAt(i));
        }
        return addr;
    }
}
