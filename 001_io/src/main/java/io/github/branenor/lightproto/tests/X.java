/*
 * Encodes and decodes a protobuf message with two optional string fields, numbers 1 and 2, and
 * tracks which are present with one bit each in _bitField0. Parsing stores only each string's
 * offset and length in the source buffer and keeps that buffer. The getters decode a string on
 * first access, and _materialize decodes all remaining ones so the buffer can be dropped. Setters
 * store the String with its UTF-8 length. Every mutator resets _cachedSize to -1 so
 * getSerializedSize recomputes. writeTo emits each present field as tag, length and bytes, taken
 * either from the String or from the original parsed bytes.
 */
package io.github.branenor.lightproto.tests;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public final class X implements LightProtoCodec.LightProtoMessage {

    /**
     * Decoded value of field 1; after parsing it stays null until getA or _materialize decodes it
     * from _parsedBuffer.
     */
    private String a;
    public boolean hasA() {
        return (_bitField0 & _A_MASK) != 0;
    }
    public String getA() {
        if (!hasA()) {
            throw new IllegalStateException("Field 'a' is not set");
        }

        // A null value with the bit set means the bytes still sit in _parsedBuffer; they are
        // decoded once and cached, so later calls return the same String.
        if (a == null) {
            a = LightProtoCodec.readString(_parsedBuffer, _aBufferIdx, _aBufferLen);
        }

        return a;
    }
    public X setA(String a) {
        this.a = a;
        _bitField0 |= _A_MASK;
        // Index -1 makes writeTo encode the String instead of copying stale bytes from an earlier
        // parse; the length computed here is shared by getSerializedSize and writeTo.
        _aBufferIdx = -1;
        _aBufferLen = LightProtoCodec.computeStringUTF8Size(a);
        _cachedSize = -1;
        return this;
    }
    public X clearA() {
        _bitField0 &= ~_A_MASK;
        a = null;
        _aBufferIdx = -1;
        _aBufferLen = -1;
        _cachedSize = -1;
        return this;
    }
    /**
     * Offset and byte length of field 1 inside _parsedBuffer; an offset of -1 means there is no
     * buffered copy to read or copy from.
     */
    private int _aBufferIdx = -1;
    private int _aBufferLen = -1;

    private static final int _A_FIELD_NUMBER = 1;
    /**
     * Protobuf key (field << 3) | wire type: 1 << 3 | 2 = 10, where wire type 2 is
     * length-delimited; below 128, so writeTo emits it as one raw byte.
     */
    private static final int _A_TAG = 10;
    private static final int _A_TAG_SIZE = LightProtoCodec.computeVarIntSize(_A_TAG);
    private static final int _A_MASK = 1 << 0;

    private String b;
    public boolean hasB() {
        return (_bitField0 & _B_MASK) != 0;
    }
    public String getB() {
        if (!hasB()) {
            throw new IllegalStateException("Field 'b' is not set");
        }

        if (b == null) {
            b = LightProtoCodec.readString(_parsedBuffer, _bBufferIdx, _bBufferLen);
        }

        return b;
    }
    public X setB(String b) {
        this.b = b;
        _bitField0 |= _B_MASK;
        _bBufferIdx = -1;
        _bBufferLen = LightProtoCodec.computeStringUTF8Size(b);
        _cachedSize = -1;
        return this;
    }
    public X clearB() {
        _bitField0 &= ~_B_MASK;
        b = null;
        _bBufferIdx = -1;
        _bBufferLen = -1;
        _cachedSize = -1;
        return this;
    }
    private int _bBufferIdx = -1;
    private int _bBufferLen = -1;

    private static final int _B_FIELD_NUMBER = 2;
    /**
     * Same layout for field 2: 2 << 3 | 2 = 18.
     */
    private static final int _B_TAG = 18;
    private static final int _B_TAG_SIZE = LightProtoCodec.computeVarIntSize(_B_TAG);
    private static final int _B_MASK = 1 << 1;


    private static final int _REQUIRED_FIELDS_MASK0 = 0;
    private int _bitField0;
    /**
     * -1 means unknown; each mutator resets it so the size used by writeTo never comes from stale
     * values.
     */
    private int _cachedSize;
    /**
     * Source of the last parse; lazy getters and writeTo read field bytes from it, so its contents
     * at the recorded offsets must not change until the fields are materialized or cleared.
     */
    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf b) {
        // Raw writes go to absolute addresses and do not move the writer index, so the start index
        // is kept to set the final index once.
        int writeIdx = b.writerIndex();
        int size = getSerializedSize();
        b.ensureWritable(size);

        Object base;
        long offset;
        // Direct buffers are addressed by memory address with a null base, heap buffers by their
        // array plus the array base offset and arrayOffset; either way offset + writeIdx points at
        // the writer index.
        if (b.hasMemoryAddress()) {
            base = null;
            offset = b.memoryAddress();
        } else {
            base = b.array();
            offset = LightProtoCodec.BYTE_ARRAY_BASE_OFFSET + b.arrayOffset();
        }

        long addr = offset + writeIdx;

        if (hasA()) {
            addr = LightProtoCodec.writeRawByte(base, addr, _A_TAG);
            addr = LightProtoCodec.writeRawVarInt(base, addr, _aBufferLen);

            if (_aBufferIdx == -1) {
                // Fast path: write the string directly, falling back to writeString when that fails
                long _addr = LightProtoCodec.writeRawString(base, addr, a, _aBufferLen);
                // A negative result means the raw write did not happen; the writer index is moved
                // to the current position so writeString appends through the ByteBuf, and addr is
                // rebuilt from the index it leaves.
                if (_addr < 0) {
                    b.writerIndex((int) (addr - offset));
                    LightProtoCodec.writeString(b, a, _aBufferLen);
                    addr = offset + b.writerIndex();
                } else {
                    addr = _addr;
                }
            } else {
                // Field came from a parse and was not replaced: its original bytes are copied from
                // _parsedBuffer, which advances b's writer index, from which addr is rebuilt.
                b.writerIndex((int) (addr - offset));
                _parsedBuffer.getBytes(_aBufferIdx, b, _aBufferLen);
                addr = offset + b.writerIndex();
            }
        }

        if (hasB()) {
            addr = LightProtoCodec.writeRawByte(base, addr, _B_TAG);
            addr = LightProtoCodec.writeRawVarInt(base, addr, _bBufferLen);

            if (_bBufferIdx == -1) {
                // Fast path: write the string directly, falling back to writeString when that fails
                long _addr = LightProtoCodec.writeRawString(base, addr, this.b, _bBufferLen);
                if (_addr < 0) {
                    b.writerIndex((int) (addr - offset));
                    LightProtoCodec.writeString(b, this.b, _bBufferLen);
                    addr = offset + b.writerIndex();
                } else {
                    addr = _addr;
                }
            } else {
                b.writerIndex((int) (addr - offset));
                _parsedBuffer.getBytes(_bBufferIdx, b, _bBufferLen);
                addr = offset + b.writerIndex();
            }
        }

        // Sets the final index from the precomputed size rather than from addr, covering the raw
        // writes that left the index behind.
        b.writerIndex(writeIdx + size);
        return size;
    }

    @Override
    public int getSerializedSize() {
        if (_cachedSize > -1) {
            return _cachedSize;
        }

        int size = 0;

        // Each present string costs tag + varint length + payload; a 5-byte value takes 1 + 1 + 5
        // = 7 bytes.
        if (hasA()) {
            size += _A_TAG_SIZE;
            size += LightProtoCodec.computeVarIntSize(_aBufferLen);
            size += _aBufferLen;
        }

        if (hasB()) {
            size += _B_TAG_SIZE;
            size += LightProtoCodec.computeVarIntSize(_bBufferLen);
            size += _bBufferLen;
        }

        _cachedSize = size;
        return size;
    }

    @Override
    public void parseFrom(ByteBuf buf, int size) {
        clear();

        // Reading stops at readerIndex + size, leaving any later bytes in buf unread.
        int endIdx = buf.readerIndex() + size;
        boolean hasUnknownFields = false;

        while (buf.readerIndex() < endIdx) {
            int tag = LightProtoCodec.readVarInt(buf);
            switch (tag) {
                case _A_TAG: {
                    _bitField0 |= _A_MASK;
                    int length = LightProtoCodec.readVarInt(buf);
                    _aBufferLen = length;
                    // Only the position is recorded and the payload skipped; the string stays null
                    // so getA decodes it on demand.
                    _aBufferIdx = buf.readerIndex();
                    buf.skipBytes(length);

                    continue;
                }

                case _B_TAG: {
                    _bitField0 |= _B_MASK;
                    int length = LightProtoCodec.readVarInt(buf);
                    _bBufferLen = length;
                    _bBufferIdx = buf.readerIndex();
                    buf.skipBytes(length);

                    continue;
                }

                default:
                    // Unknown fields are skipped, not kept, so writeTo would emit fewer bytes than
                    // were read; the input size is cached only when none was met.
                    hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(tag, buf);
                    continue;
            }
        }

        if (!hasUnknownFields) {
            _cachedSize = size;
        }
        _parsedBuffer = buf;
    }

    /**
     * Returns every field to the unset state and drops the buffer reference; parseFrom calls it
     * first so nothing survives from an earlier message.
     */
    public X clear() {
        a = null;
        _aBufferIdx = -1;
        _aBufferLen = -1;
        b = null;
        _bBufferIdx = -1;
        _bBufferLen = -1;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Fields other lacks keep their current value here; the getters decode other's buffered
     * strings, so this message holds plain Strings and not other's buffer.
     */
    public X copyFrom(X other) {
        _cachedSize = -1;
        if (other.hasA()) {
            setA(other.getA());
        }

        if (other.hasB()) {
            setB(other.getB());
        }

        return this;
    }

    /**
     * Decodes each string still held only as an offset and clears that offset so writeTo takes the
     * String path; afterwards no field refers to the buffer.
     */
    void _materialize() {
        if (_aBufferIdx >= 0) {
            a = LightProtoCodec.readString(_parsedBuffer, _aBufferIdx, _aBufferLen);
            _aBufferIdx = -1;
        }

        if (_bBufferIdx >= 0) {
            b = LightProtoCodec.readString(_parsedBuffer, _bBufferIdx, _bBufferLen);
            _bBufferIdx = -1;
        }

        _parsedBuffer = null;
    }

    @Override
    public void parseFrom(ByteBuf buf, int size, boolean eager) {
        parseFrom(buf, size);
        if (eager) {
            _materialize();
        }
    }

    public byte[] toByteArray() {
        byte[] a = new byte[getSerializedSize()];
        // A wrapped array starts with its writer index at its length, so it is reset to 0; the
        // array is exactly getSerializedSize bytes long.
        ByteBuf buf = Unpooled.wrappedBuffer(a).writerIndex(0);
        writeTo(buf);
        return a;
    }

    @Override
    public void parseFrom(byte[] a) {
        // The wrapped buffer shares a, so lazily read strings are decoded from a until
        // materialized.
        ByteBuf buf = Unpooled.wrappedBuffer(a);
        parseFrom(buf, buf.readableBytes());
    }
}
