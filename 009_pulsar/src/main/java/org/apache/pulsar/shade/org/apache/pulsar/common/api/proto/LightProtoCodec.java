/*
 * Static wire-format helpers used by the messages' size, parse and write code. The size
 * calculators must agree byte for byte with the writers, or the writes run past the space sized
 * for them. The ByteBuffer overloads use absolute puts, so the buffer's position does not move.
 */
package org.apache.pulsar.common.api.proto;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;

/**
 * Wire helpers shared by the messages of this package. The raw writers store at the index given,
 * without bounds growth, and return the index just past what they wrote.
 */
public final class LightProtoCodec {
    /**
     * The wire type is the low three bits of a tag.
     */
    private static final int WIRETYPE_VARINT = 0;
    private static final int WIRETYPE_FIXED64 = 1;
    private static final int WIRETYPE_LENGTH_DELIMITED = 2;
    private static final int WIRETYPE_FIXED32 = 5;

    /**
     * writeTo returns the number of bytes written, while _writeTo returns the index just past its
     * output.
     */
    public interface LightProtoMessage {
        int writeTo(ByteBuf b);

        int _writeTo(byte[] b, int writeIdx);

        int getSerializedSize();

        void parseFrom(ByteBuf buffer, int size);

        void parseFrom(byte[] b);

        void materialize();
    }

    /**
     * One value of a repeated string: s is the decoded value or null; idx is its offset in the
     * parsed buffer, or -1 when the value is in s; len is its UTF-8 length.
     */
    static final class StringHolder {
        String s;
        int idx;
        int len;
    }

    static int computeVarIntSize(int value) {
        // For example, -1 costs 10 bytes, matching writeRawVarInt, which sends it through the
        // 64-bit writer.
        if (value < 0) {
            // Negative int32 values are sign-extended to 64 bits on the wire.
            return 10;
        }
        return computeVarUIntSize(value);
    }

    static int computeVarUIntSize(int value) {
        // Each test checks whether any bit at or above 7, 14, 21 or 28 is set; for example, 127
        // gives 1, 128 gives 2 and 300 gives 2.
        if ((value & (0xffffffff << 7)) == 0) {
            return 1;
        } else if ((value & (0xffffffff << 14)) == 0) {
            return 2;
        } else if ((value & (0xffffffff << 21)) == 0) {
            return 3;
        } else if ((value & (0xffffffff << 28)) == 0) {
            return 4;
        }
        return 5;
    }

    static int computeVarInt64Size(long value) {
        int size = 1;
        // One byte per 7-bit group; a negative long keeps its top bit set and needs 10.
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    static int computeStringUTF8Size(String s) {
        return ByteBufUtil.utf8Bytes(s);
    }

    static int readVarInt(ByteBuf buf) {
        // Truncating to int undoes the 64-bit sign extension, so a 10-byte -1 reads back as -1.
        return (int) readVarInt64(buf);
    }

    static long readVarInt64(ByteBuf buf) {
        long result = 0;
        // Reads at most ten bytes (shifts 0 through 63); if the tenth still has its continuation
        // bit, the varint is rejected.
        for (int shift = 0; shift < 64; shift += 7) {
            // readByte throws IndexOutOfBoundsException when the buffer runs out in the middle of
            // a varint.
            byte b = buf.readByte();
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new IllegalArgumentException("Encountered a malformed varint");
    }

    static String readString(ByteBuf buf, int index, int len) {
        return buf.toString(index, len, StandardCharsets.UTF_8);
    }

    static void skipUnknownField(int tag, ByteBuf buffer) {
        // Wire types 3, 4, 6 and 7 have no case and throw.
        int wireType = tag & 0x07;
        switch (wireType) {
            case WIRETYPE_VARINT:
                readVarInt64(buffer);
                break;
            case WIRETYPE_FIXED64:
                buffer.skipBytes(8);
                break;
            case WIRETYPE_LENGTH_DELIMITED:
                int len = readVarInt(buffer);
                buffer.skipBytes(len);
                break;
            case WIRETYPE_FIXED32:
                buffer.skipBytes(4);
                break;
            default:
                throw new IllegalArgumentException("Invalid unknown tag type: " + wireType);
        }
    }

    static byte[] scratchFor(byte[] current, int size) {
        // Returns the existing array when it is large enough, else a new one of exactly size.
        if (current != null && current.length >= size) {
            return current;
        }
        return new byte[size];
    }

    static boolean isWholeArray(ByteBuf buf, int len) {
        // True only when the backing array holds exactly len bytes from offset 0 with the reader
        // at 0.
        return buf != null && buf.hasArray() && buf.arrayOffset() == 0 && buf.readerIndex() == 0
                && buf.array().length == len;
    }

    static int writeRawByte(byte[] b, int idx, int value) {
        b[idx] = (byte) value;
        return idx + 1;
    }

    static int writeRawByte(ByteBuffer b, int idx, int value) {
        b.put(idx, (byte) value);
        return idx + 1;
    }

    static int writeRawVarInt(byte[] b, int idx, int value) {
        // A negative int widens to a sign-extended long, giving the 10 bytes that
        // computeVarIntSize counts.
        if (value < 0) {
            return writeRawVarInt64(b, idx, value);
        }
        return writeRawVarUInt(b, idx, value);
    }

    static int writeRawVarInt(ByteBuffer b, int idx, int value) {
        if (value < 0) {
            return writeRawVarInt64(b, idx, value);
        }
        return writeRawVarUInt(b, idx, value);
    }

    static int writeRawVarUInt(byte[] b, int idx, int value) {
        // Writes the low 7 bits first, with the high bit as the continuation flag; 300 becomes
        // 0xAC 0x02.
        while ((value & ~0x7F) != 0) {
            b[idx++] = (byte) ((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        b[idx++] = (byte) value;
        return idx;
    }

    static int writeRawVarUInt(ByteBuffer b, int idx, int value) {
        while ((value & ~0x7F) != 0) {
            b.put(idx++, (byte) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        b.put(idx++, (byte) value);
        return idx;
    }

    static int writeRawVarInt64(byte[] b, int idx, long value) {
        while ((value & ~0x7FL) != 0) {
            b[idx++] = (byte) ((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        b[idx++] = (byte) value;
        return idx;
    }

    static int writeRawVarInt64(ByteBuffer b, int idx, long value) {
        while ((value & ~0x7FL) != 0) {
            b.put(idx++, (byte) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        b.put(idx++, (byte) value);
        return idx;
    }

    static int writeRawString(byte[] b, int idx, String s, int utf8Len) {
        // utf8Len must equal the string's encoded length: arraycopy throws if it is larger, and a
        // smaller value cuts the string short.
        System.arraycopy(s.getBytes(StandardCharsets.UTF_8), 0, b, idx, utf8Len);
        return idx + utf8Len;
    }

    static int writeRawString(ByteBuffer b, int idx, String s, int utf8Len) {
        b.put(idx, s.getBytes(StandardCharsets.UTF_8), 0, utf8Len);
        return idx + utf8Len;
    }

    static int copyRawBytes(ByteBuf src, int srcIdx, byte[] b, int idx, int len) {
        src.getBytes(srcIdx, b, idx, len);
        return idx + len;
    }

    static int copyRawBytes(ByteBuf src, int srcIdx, ByteBuffer b, int idx, int len) {
        // The duplicate has its own position and limit, so b's stay untouched while getBytes fills
        // exactly idx to idx + len.
        ByteBuffer dst = b.duplicate();
        dst.limit(idx + len).position(idx);
        src.getBytes(srcIdx, dst);
        return idx + len;
    }

    static int copyRawBytes(byte[] src, int srcIdx, byte[] b, int idx, int len) {
        System.arraycopy(src, srcIdx, b, idx, len);
        return idx + len;
    }

    static int copyRawBytes(byte[] src, int srcIdx, ByteBuffer b, int idx, int len) {
        // The absolute bulk put leaves b's position unchanged.
        b.put(idx, src, srcIdx, len);
        return idx + len;
    }
}
