/*
 * Encodes and decodes a three-level protobuf-style message tree on Netty ByteBufs: M holds an
 * optional x field and a repeated list of KV entries, and each KV holds two required strings plus
 * an optional nested XX that carries one varint. Each level records which fields are present in a
 * bit field. It caches its encoded size in _cachedSize, where -1 means stale. Writing first
 * computes the size, reserves that space, then stores tags, lengths and values at raw addresses.
 * Parsing keeps KV strings as offsets into the parsed buffer and decodes them on first get, so
 * that buffer must stay unchanged until _materialize runs or an eager parse is requested. Nested
 * objects are kept and reused across clear and add calls.
 */
package io.github.branenor.lightproto.tests;

import static io.github.branenor.lightproto.tests.LightProtoCodec.*;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Top-level message with field 1 (x, one nested value) and field 2 (items, repeated KV); it has no
 * required fields.
 */
@SuppressWarnings("all")
public final class M implements LightProtoCodec.LightProtoMessage {

    /**
     * Entry message with required string fields 1 (k) and 2 (v) and optional nested field 3 (xx).
     */
    public static final class KV implements LightProtoCodec.LightProtoMessage {

        /**
         * Message with a single optional varint field n, field number 1, wire type 0.
         */
        public static final class XX implements LightProtoCodec.LightProtoMessage {

            /**
             * Holds a meaningful value only while the _N_MASK bit is set; clearN leaves the old
             * number here, hidden by hasN.
             */
            private int n;

            private static final int _N_FIELD_NUMBER = 1;
            /**
             * (1 << 3) | 0 = 8: field number in the upper bits, wire type 0 (varint) in the low
             * three; the value is below 128, so it fits the single byte writeTo emits with
             * writeRawByte.
             */
            private static final int _N_TAG = (_N_FIELD_NUMBER << 3) | 0;
            private static final int _N_TAG_SIZE = computeVarIntSize(_N_TAG);
            private static final int _N_MASK = 0x1;

            private int _bitField0;
            private static final int _REQUIRED_FIELDS_MASK0 = 0x0;
            /**
             * -1 marks the size as stale; a new object starts at 0, which matches an empty XX
             * encoding to zero bytes.
             */
            private int _cachedSize;
            /**
             * XX reads nothing lazily, so this reference is only stored by parseFrom and dropped
             * by clear and _materialize.
             */
            private ByteBuf _parsedBuffer;

            public boolean hasN() {
                return (_bitField0 & _N_MASK) != 0;
            }

            /**
             * Throws instead of returning 0 when the field is absent, so callers must check hasN
             * first.
             */
            public int getN() {
                if (!hasN()) {
                    throw new IllegalStateException("Field 'n' is not set");
                }
                return n;
            }

            public XX setN(int n) {

                this.n = n;
                _bitField0 |= _N_MASK;
                _cachedSize = -1;
                return this;
            }

            /**
             * Only the presence bit is dropped; n keeps its value but writeTo and
             * getSerializedSize skip it.
             */
            public XX clearN() {
                _bitField0 &= ~_N_MASK;
                _cachedSize = -1;
                return this;
            }

            @Override
            public int writeTo(ByteBuf _b) {
                // Size is computed before any byte is written, because the raw writes below need
                // the full space reserved up front.
                int _writeIdx = _b.writerIndex();
                int _serializedSize = getSerializedSize();
                _b.ensureWritable(_serializedSize);
                final Object _base;
                final long _baseOffset;
                // A direct buffer exposes an absolute address, so the base object is null; a heap
                // buffer is addressed as its backing array plus BYTE_ARRAY_BASE_OFFSET plus
                // arrayOffset, the pair the raw write helpers take.
                if (_b.hasMemoryAddress()) {
                    _base = null;
                    _baseOffset = _b.memoryAddress();
                } else {
                    _base = _b.array();
                    _baseOffset = BYTE_ARRAY_BASE_OFFSET + _b.arrayOffset();
                }
                // Raw writes advance only _addr, not the buffer's writerIndex.
                long _addr = _baseOffset + _writeIdx;

                if (hasN()) {
                    _addr = writeRawByte(_base, _addr, _N_TAG);
                    _addr = writeRawVarInt(_base, _addr, n);
                }

                // The writer index moves once, by the precomputed size, so that size must equal
                // the bytes actually written.
                _b.writerIndex(_writeIdx + _serializedSize);
                return _serializedSize;
            }

            @Override
            public int getSerializedSize() {
                if (_cachedSize > -1) {
                    return _cachedSize;
                }

                int _size = 0;

                if (hasN()) {
                    _size += _N_TAG_SIZE;
                    // Example: n = 300 costs 1 tag byte plus 2 varint bytes, giving 3; n = 5 gives
                    // 2.
                    _size += computeVarIntSize(n);
                }

                _cachedSize = _size;
                return _size;
            }

            @Override
            public void parseFrom(ByteBuf _buffer, int _size) {
                // Clearing first stops fields absent from this input from surviving from earlier
                // contents.
                clear();
                // Reading stops _size bytes after the current reader index, which lets a parent
                // hand over exactly the nested length.
                final int _endIdx = _buffer.readerIndex() + _size;
                boolean _hasUnknownFields = false;
                while (_buffer.readerIndex() < _endIdx) {
                    int _tag = readVarInt(_buffer);
                    switch (_tag) {
                    case _N_TAG:
                        // If the tag occurs more than once, the last value read wins.
                        _bitField0 |= _N_MASK;
                        n = readVarInt(_buffer);
                        break;
                    default:
                        _hasUnknownFields = true;
                        skipUnknownField(_tag, _buffer);
                    }
                }

                // The input length is reused as the cached size only when nothing was skipped; an
                // input with n = 5 plus a skipped 2-byte field is 4 bytes but re-encodes to 2.
                if (!_hasUnknownFields) {
                    _cachedSize = _size;
                }
                _parsedBuffer = _buffer;
            }

            public XX clear() {
                _parsedBuffer = null;
                _cachedSize = -1;
                _bitField0 = 0;
                return this;
            }

            /**
             * Merges rather than replaces: if _other lacks n, this object keeps its own.
             */
            public XX copyFrom(XX _other) {
                _cachedSize = -1;
                if (_other.hasN()) {
                    setN(_other.n);
                }
                return this;
            }

            void _materialize() {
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
                // wrappedBuffer starts with its writer index at capacity, so it is reset to 0 so
                // that writeTo fills the array from the start with exactly enough room.
                final byte[] bytes = new byte[getSerializedSize()];
                final ByteBuf buf = Unpooled.wrappedBuffer(bytes).writerIndex(0);
                writeTo(buf);
                return bytes;
            }

            @Override
            public void parseFrom(byte[] bytes) {
                // The wrapped buffer shares the array and every byte of it is parsed.
                ByteBuf buf = Unpooled.wrappedBuffer(bytes);
                parseFrom(buf, buf.readableBytes());
            }

        }

        /**
         * After a parse, the index is the offset of k's bytes in _parsedBuffer and the length is
         * their count; index -1 means k comes from the Java string. The length is also the UTF-8
         * size after setK, and -1 when k is unset.
         */
        private int _kBufferIdx = -1;
        private int _kBufferLen = -1;
        private String k;

        private static final int _K_FIELD_NUMBER = 1;
        private static final int _K_TAG = (_K_FIELD_NUMBER << 3) | 2;
        private static final int _K_TAG_SIZE = computeVarIntSize(_K_TAG);
        private static final int _K_MASK = 0x1;

        public boolean hasK() {
            return (_bitField0 & _K_MASK) != 0;
        }

        public String getK() {
            if (!hasK()) {
                throw new IllegalStateException("Field 'k' is not set");
            }

            // Lazily decodes from the parsed buffer on first access and caches the result, so
            // later calls skip decoding.
            if (k == null) {
                k = readString(_parsedBuffer, _kBufferIdx, _kBufferLen);
            }
            return k;
        }

        public KV setK(String k) {

            this.k = k;
            _bitField0 |= _K_MASK;
            _kBufferIdx = -1;
            // The UTF-8 byte count is computed once here for size and write; for example "é" gives
            // 2. Resetting the index makes writeTo encode the new string, not old buffer bytes.
            _kBufferLen = computeStringUTF8Size(k);
            _cachedSize = -1;
            return this;
        }

        /**
         * Clearing k leaves the object without a required field, so writeTo throws until k is set
         * again.
         */
        public KV clearK() {
            _bitField0 &= ~_K_MASK;
            this.k = null;
            _kBufferIdx = -1;
            _kBufferLen = -1;

            _cachedSize = -1;
            return this;
        }

        /**
         * Same offset/length scheme as k, applied to v.
         */
        private int _vBufferIdx = -1;
        private int _vBufferLen = -1;
        private String v;

        private static final int _V_FIELD_NUMBER = 2;
        private static final int _V_TAG = (_V_FIELD_NUMBER << 3) | 2;
        private static final int _V_TAG_SIZE = computeVarIntSize(_V_TAG);
        private static final int _V_MASK = 0x2;

        public boolean hasV() {
            return (_bitField0 & _V_MASK) != 0;
        }

        public String getV() {
            if (!hasV()) {
                throw new IllegalStateException("Field 'v' is not set");
            }

            if (v == null) {
                v = readString(_parsedBuffer, _vBufferIdx, _vBufferLen);
            }
            return v;
        }

        public KV setV(String v) {

            this.v = v;
            _bitField0 |= _V_MASK;
            _vBufferIdx = -1;
            _vBufferLen = computeStringUTF8Size(v);
            _cachedSize = -1;
            return this;
        }

        public KV clearV() {
            _bitField0 &= ~_V_MASK;
            this.v = null;
            _vBufferIdx = -1;
            _vBufferLen = -1;

            _cachedSize = -1;
            return this;
        }

        private XX xx;

        private static final int _XX_FIELD_NUMBER = 3;
        private static final int _XX_TAG = (_XX_FIELD_NUMBER << 3) | 2;
        private static final int _XX_TAG_SIZE = computeVarIntSize(_XX_TAG);
        private static final int _XX_MASK = 0x4;

        public boolean hasXx() {
            return (_bitField0 & _XX_MASK) != 0;
        }

        /**
         * Returns the live nested object, so changes to it change this entry.
         */
        public XX getXx() {
            if (!hasXx()) {
                throw new IllegalStateException("Field 'xx' is not set");
            }
            return xx;
        }

        /**
         * Returns the nested XX, not this KV, so the caller fills it in. The object is created
         * only on first use, and later calls, even after clearXx, return the same instance.
         */
        public XX setXx() {
            if (xx == null) {
                xx = new XX();
            }

            _bitField0 |= _XX_MASK;
            _cachedSize = -1;
            return xx;
        }

        /**
         * The nested object is cleared but kept for reuse by a later setXx.
         */
        public KV clearXx() {
            if (hasXx()) {
                xx.clear();
            }
            _bitField0 &= ~_XX_MASK;
            _cachedSize = -1;
            return this;
        }

        private int _bitField0;
        /**
         * 0x3 is _K_MASK | _V_MASK: both k and v must be present to write or parse.
         */
        private static final int _REQUIRED_FIELDS_MASK0 = 0x3;
        private int _cachedSize;
        private ByteBuf _parsedBuffer;

        @Override
        public int writeTo(ByteBuf _b) {
            // Fails before any byte is written; otherwise the -1 lengths of a missing field would
            // feed the size and writes.
            checkRequiredFields();
            int _writeIdx = _b.writerIndex();
            int _serializedSize = getSerializedSize();
            _b.ensureWritable(_serializedSize);
            final Object _base;
            final long _baseOffset;
            if (_b.hasMemoryAddress()) {
                _base = null;
                _baseOffset = _b.memoryAddress();
            } else {
                _base = _b.array();
                _baseOffset = BYTE_ARRAY_BASE_OFFSET + _b.arrayOffset();
            }
            long _addr = _baseOffset + _writeIdx;

            // No presence check here, since checkRequiredFields has already ensured k is set.
            _addr = writeRawByte(_base, _addr, _K_TAG);
            _addr = writeRawVarInt(_base, _addr, _kBufferLen);
            // With no buffer offset, the string is encoded straight to the raw address. A negative
            // result from writeRawString falls back to writeString on the ByteBuf, after syncing
            // the writer index to _addr and then rebuilding _addr from it.
            if (_kBufferIdx == -1) {
                long _r = writeRawString(_base, _addr, k, _kBufferLen);
                if (_r >= 0) {
                    _addr = _r;
                } else {
                    _b.writerIndex((int) (_addr - _baseOffset));
                    writeString(_b, k, _kBufferLen);
                    _addr = _baseOffset + _b.writerIndex();
                }
            } else {
                // An unchanged parsed value is copied as its original bytes from _parsedBuffer,
                // without decoding or re-encoding.
                _b.writerIndex((int) (_addr - _baseOffset));
                _parsedBuffer.getBytes(_kBufferIdx, _b, _kBufferLen);
                _addr = _baseOffset + _b.writerIndex();
            }

            _addr = writeRawByte(_base, _addr, _V_TAG);
            _addr = writeRawVarInt(_base, _addr, _vBufferLen);
            if (_vBufferIdx == -1) {
                long _r = writeRawString(_base, _addr, v, _vBufferLen);
                if (_r >= 0) {
                    _addr = _r;
                } else {
                    _b.writerIndex((int) (_addr - _baseOffset));
                    writeString(_b, v, _vBufferLen);
                    _addr = _baseOffset + _b.writerIndex();
                }
            } else {
                _b.writerIndex((int) (_addr - _baseOffset));
                _parsedBuffer.getBytes(_vBufferIdx, _b, _vBufferLen);
                _addr = _baseOffset + _b.writerIndex();
            }

            if (hasXx()) {
                _addr = writeRawByte(_base, _addr, _XX_TAG);
                // The length prefix is the nested size. The nested writeTo goes through the
                // ByteBuf, so the writer index is synced before it and _addr is rebuilt after.
                _addr = writeRawVarInt(_base, _addr, xx.getSerializedSize());
                _b.writerIndex((int) (_addr - _baseOffset));
                xx.writeTo(_b);
                _addr = _baseOffset + _b.writerIndex();
            }

            _b.writerIndex(_writeIdx + _serializedSize);
            return _serializedSize;
        }

        @Override
        public int getSerializedSize() {
            if (_cachedSize > -1) {
                return _cachedSize;
            }

            int _size = 0;

            // k and v are always counted, being required. Example k = "ab", v = "c": (1+1+2) +
            // (1+1+1) = 7; adding xx with n = 300 adds 1+1+3, for 12.
            _size += _K_TAG_SIZE;
            _size += computeVarIntSize(_kBufferLen);
            _size += _kBufferLen;

            _size += _V_TAG_SIZE;
            _size += computeVarIntSize(_vBufferLen);
            _size += _vBufferLen;

            if (hasXx()) {
                _size += computeVarIntSize(_XX_TAG);
                int Msgsizexx = xx.getSerializedSize();
                _size += computeVarIntSize(Msgsizexx) + Msgsizexx;
            }

            _cachedSize = _size;
            return _size;
        }

        @Override
        public void parseFrom(ByteBuf _buffer, int _size) {
            clear();
            final int _endIdx = _buffer.readerIndex() + _size;
            boolean _hasUnknownFields = false;
            while (_buffer.readerIndex() < _endIdx) {
                int _tag = readVarInt(_buffer);
                switch (_tag) {
                // Only the position and length are recorded and the bytes skipped; decoding waits
                // for getK or _materialize.
                case _K_TAG: {
                    _bitField0 |= _K_MASK;
                    _kBufferLen = readVarInt(_buffer);
                    _kBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_kBufferLen);
                    break;
                }
                case _V_TAG: {
                    _bitField0 |= _V_MASK;
                    _vBufferLen = readVarInt(_buffer);
                    _vBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_vBufferLen);
                    break;
                }
                case _XX_TAG:
                    _bitField0 |= _XX_MASK;
                    // The nested parse is bounded by this length prefix, and setXx reuses any
                    // existing XX.
                    int _xxSize = readVarInt(_buffer);
                    setXx().parseFrom(_buffer, _xxSize);
                    // A nested message that skipped unknown fields writes back fewer bytes than it took.
                    _hasUnknownFields |= xx.getSerializedSize() != _xxSize;
                    break;
                default:
                    _hasUnknownFields = true;
                    skipUnknownField(_tag, _buffer);
                }
            }
            // Missing k or v throws here, before _cachedSize and _parsedBuffer are set.
            checkRequiredFields();
            if (!_hasUnknownFields) {
                _cachedSize = _size;
            }
            // The recorded string offsets stay valid only while this buffer's content is
            // unchanged.
            _parsedBuffer = _buffer;
        }

        private void checkRequiredFields() {
            if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
                throw new IllegalStateException("Some required fields are missing");
            }
        }

        /**
         * Keeps the xx object, cleared, for later reuse.
         */
        public KV clear() {
            this.k = null;
            _kBufferIdx = -1;
            _kBufferLen = -1;
            this.v = null;
            _vBufferIdx = -1;
            _vBufferLen = -1;
            if (hasXx()) {
                xx.clear();
            }
            _parsedBuffer = null;
            _cachedSize = -1;
            _bitField0 = 0;
            return this;
        }

        /**
         * Uses getK and getV, so lazily held strings of _other are decoded and this entry never
         * points into _other's buffer. It merges and does not clear first.
         */
        public KV copyFrom(KV _other) {
            _cachedSize = -1;
            if (_other.hasK()) {
                setK(_other.getK());
            }
            if (_other.hasV()) {
                setV(_other.getV());
            }
            if (_other.hasXx()) {
                setXx().copyFrom(_other.xx);
            }
            return this;
        }

        /**
         * Decodes any string still held as an offset and resets its index to -1, so later writes
         * encode from the string. It then recurses into xx and drops the buffer, after which that
         * buffer can change without affecting this entry.
         */
        void _materialize() {
            if (_kBufferIdx >= 0) {
                this.k = readString(_parsedBuffer, _kBufferIdx, _kBufferLen);
                _kBufferIdx = -1;
            }
            if (_vBufferIdx >= 0) {
                this.v = readString(_parsedBuffer, _vBufferIdx, _vBufferLen);
                _vBufferIdx = -1;
            }
            if (hasXx()) {
                xx._materialize();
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
            final byte[] bytes = new byte[getSerializedSize()];
            final ByteBuf buf = Unpooled.wrappedBuffer(bytes).writerIndex(0);
            writeTo(buf);
            return bytes;
        }

        @Override
        public void parseFrom(byte[] bytes) {
            ByteBuf buf = Unpooled.wrappedBuffer(bytes);
            parseFrom(buf, buf.readableBytes());
        }

    }

    /**
     * Field 1 of M; with wire type 2 its tag is (1 << 3) | 2 = 10.
     */
    private X x;

    private static final int _X_FIELD_NUMBER = 1;
    private static final int _X_TAG = (_X_FIELD_NUMBER << 3) | 2;
    private static final int _X_TAG_SIZE = computeVarIntSize(_X_TAG);
    private static final int _X_MASK = 0x1;

    public boolean hasX() {
        return (_bitField0 & _X_MASK) != 0;
    }

    /**
     * Returns the live object, so edits through it change this message.
     */
    public X getX() {
        if (!hasX()) {
            throw new IllegalStateException("Field 'x' is not set");
        }
        return x;
    }

    /**
     * Marks x present and creates the object only once; later calls return the same instance for
     * the caller to fill.
     */
    public X setX() {
        if (x == null) {
            x = new X();
        }

        _bitField0 |= _X_MASK;
        _cachedSize = -1;
        return x;
    }

    public M clearX() {
        if (hasX()) {
            x.clear();
        }
        _bitField0 &= ~_X_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * Slots from _itemsCount up may hold cleared KV objects kept for reuse; only the first
     * _itemsCount entries are live.
     */
    private KV[] items = null;
    private int _itemsCount = 0;

    private static final int _ITEMS_FIELD_NUMBER = 2;
    /**
     * (2 << 3) | 2 = 18, the length-delimited tag for items.
     */
    private static final int _ITEMS_TAG = (_ITEMS_FIELD_NUMBER << 3) | 2;
    private static final int _ITEMS_TAG_SIZE = computeVarIntSize(_ITEMS_TAG);

    public int getItemsCount() {
        return _itemsCount;
    }

    public KV getItemAt(int idx) {
        // Bounds are checked against _itemsCount, not the array length, so reusable slots stay
        // hidden.
        if (idx < 0 || idx >= _itemsCount) {
            throw new IndexOutOfBoundsException("Index " + idx + " is out of the list size (" + _itemsCount
                    + ") for field 'items'");
        }

        return items[idx];
    }

    public List<KV> getItemsList() {
        if (_itemsCount == 0) {
            return Collections.emptyList();
        } else {
            // Copies only the live references into a fixed-size list. Changing the list does not
            // change M, but the KV objects are shared.
            return Arrays.asList(Arrays.copyOfRange(items, 0, _itemsCount));
        }
    }

    /**
     * Starts at capacity 4 and doubles when full: the 5th add grows it to 8, the 9th to 16. An
     * existing KV in the slot is reused instead of allocating.
     */
    public KV addItem() {
        if (items == null) {
            items = new KV[4];
        }

        if (items.length == _itemsCount) {
            items = Arrays.copyOf(items, _itemsCount * 2);
        }

        if (items[_itemsCount] == null) {
            items[_itemsCount] = new KV();
        }

        _cachedSize = -1;
        return items[_itemsCount++];
    }

    /**
     * Each source entry is copied into a new slot, not stored by reference.
     */
    public M addAllItems(Iterable<KV> items) {
        for (KV _o : items) {
            addItem().copyFrom(_o);
        }

        return this;
    }

    /**
     * Clears each live entry but keeps it in the array, so the next addItem reuses it.
     */
    public M clearItems() {
        for (int i = 0; i < _itemsCount; i++) {
            items[i].clear();
        }

        _itemsCount = 0;
        _cachedSize = -1;
        return this;
    }

    private int _bitField0;
    private static final int _REQUIRED_FIELDS_MASK0 = 0x0;
    private int _cachedSize;
    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf _b) {
        // Follows the same reserve-then-write-raw scheme as KV.writeTo, without a required-field
        // check.
        int _writeIdx = _b.writerIndex();
        int _serializedSize = getSerializedSize();
        _b.ensureWritable(_serializedSize);
        final Object _base;
        final long _baseOffset;
        if (_b.hasMemoryAddress()) {
            _base = null;
            _baseOffset = _b.memoryAddress();
        } else {
            _base = _b.array();
            _baseOffset = BYTE_ARRAY_BASE_OFFSET + _b.arrayOffset();
        }
        long _addr = _baseOffset + _writeIdx;

        if (hasX()) {
            _addr = writeRawByte(_base, _addr, _X_TAG);
            _addr = writeRawVarInt(_base, _addr, x.getSerializedSize());
            _b.writerIndex((int) (_addr - _baseOffset));
            x.writeTo(_b);
            _addr = _baseOffset + _b.writerIndex();
        }

        // Each item is written as tag, length prefix and body, in array order.
        for (int i = 0; i < _itemsCount; i++) {
            KV _item = items[i];
            _addr = writeRawByte(_base, _addr, _ITEMS_TAG);
            _addr = writeRawVarInt(_base, _addr, _item.getSerializedSize());
            _b.writerIndex((int) (_addr - _baseOffset));
            _item.writeTo(_b);
            _addr = _baseOffset + _b.writerIndex();
        }

        _b.writerIndex(_writeIdx + _serializedSize);
        return _serializedSize;
    }

    @Override
    public int getSerializedSize() {
        if (_cachedSize > -1) {
            return _cachedSize;
        }

        int _size = 0;

        if (hasX()) {
            _size += computeVarIntSize(_X_TAG);
            int Msgsizex = x.getSerializedSize();
            _size += computeVarIntSize(Msgsizex) + Msgsizex;
        }

        // Example: two items of 7 bytes each give 2 * (1 + 1 + 7) = 18.
        for (int i = 0; i < _itemsCount; i++) {
            KV _item = items[i];
            _size += _ITEMS_TAG_SIZE;
            int Msgsizeitems = _item.getSerializedSize();
            _size += computeVarIntSize(Msgsizeitems) + Msgsizeitems;
        }

        _cachedSize = _size;
        return _size;
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        clear();
        final int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            int _tag = readVarInt(_buffer);
            switch (_tag) {
            case _X_TAG:
                _bitField0 |= _X_MASK;
                int _xSize = readVarInt(_buffer);
                setX().parseFrom(_buffer, _xSize);
                // A nested message that skipped unknown fields writes back fewer bytes than it took.
                _hasUnknownFields |= x.getSerializedSize() != _xSize;
                break;
            // Repeated fields have no presence bit; each occurrence of the tag appends one entry.
            case _ITEMS_TAG:
                int _itemsSize = readVarInt(_buffer);
                addItem().parseFrom(_buffer, _itemsSize);
                // A nested message that skipped unknown fields writes back fewer bytes than it took.
                _hasUnknownFields |= items[_itemsCount - 1].getSerializedSize() != _itemsSize;
                break;
            default:
                _hasUnknownFields = true;
                skipUnknownField(_tag, _buffer);
            }
        }

        // The input length becomes the cached size only when neither this level nor any nested
        // entry skipped bytes.
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        _parsedBuffer = _buffer;
    }

    /**
     * Keeps the x object and the items array with its KV objects, cleared, for reuse.
     */
    public M clear() {
        if (hasX()) {
            x.clear();
        }
        for (int i = 0; i < _itemsCount; i++) {
            items[i].clear();
        }
        _itemsCount = 0;

        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Merges x and appends _other's items after any existing ones instead of replacing them.
     */
    public M copyFrom(M _other) {
        _cachedSize = -1;
        if (_other.hasX()) {
            setX().copyFrom(_other.x);
        }
        for (int i = 0; i < _other.getItemsCount(); i++) {
            addItem().copyFrom(_other.getItemAt(i));
        }

        return this;
    }

    /**
     * Recurses so that every nested entry decodes its pending strings before the buffer reference
     * is dropped.
     */
    void _materialize() {
        if (hasX()) {
            x._materialize();
        }
        for (int i = 0; i < _itemsCount; i++) {
            items[i]._materialize();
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

    /**
     * Sizes the array exactly, then writes from index 0 of a buffer wrapping it.
     */
    public byte[] toByteArray() {
        final byte[] bytes = new byte[getSerializedSize()];
        final ByteBuf buf = Unpooled.wrappedBuffer(bytes).writerIndex(0);
        writeTo(buf);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] bytes) {
        // Parses the whole array; unread strings keep referring to it until _materialize.
        ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        parseFrom(buf, buf.readableBytes());
    }

}
