/*
 * Holds a set of function metrics as a protobuf-style message and converts it to and from protobuf
 * wire bytes and JSON. Each of the eleven scalar fields keeps its value in a plain field and a
 * presence bit in _bitField0. Getters return zero when that bit is clear, and the size, wire, JSON
 * and copy paths all skip a field that is unset or zero. The string-to-double map is stored as
 * parallel arrays of key holders and values; a key that came from parseFrom stays an offset into
 * the parsed buffer until something decodes it. Every setter, clear and put method resets
 * _cachedSize to -1, and writeTo relies on getSerializedSize to reserve exact space before one of
 * the two _writeTo variants emits bytes.
 */
package org.apache.pulsar.functions.proto;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.function.BiConsumer;

/**
 * Instances are mutable and meant for reuse: clear() resets presence and counts but keeps the key
 * arrays, value arrays and holders, which the next parse or put fills again.
 */
public final  class MetricsData implements LightProtoCodec.LightProtoMessage {
    // receivedTotal = 2
    private long receivedTotal;
    private static final int _RECEIVED_TOTAL_FIELD_NUMBER = 2;
    /**
     * Wire tags are (field number << 3) | wire type. Here that is 2 << 3 | 0 (varint) = 16, which
     * is under 128, so the tag size computed next is one byte.
     */
    private static final int _RECEIVED_TOTAL_TAG = 16;
    private static final int _RECEIVED_TOTAL_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_RECEIVED_TOTAL_TAG);
    /**
     * Presence bits use bits 0 to 10 of _bitField0, one per scalar field in declaration order. The
     * map has no bit; _userMetricsCount alone says whether it has entries.
     */
    private static final int _RECEIVED_TOTAL_MASK = 1 << 0;

    public long getReceivedTotal() {
        // Returns 0 when the presence bit is clear, even if an earlier set left a number in the
        // field, because clearReceivedTotal only drops the bit.
        return (_bitField0 & _RECEIVED_TOTAL_MASK) == 0 ? 0L : receivedTotal;
    }

    /**
     * Marks the field present and invalidates the cached size. A value of 0 is recorded as present
     * but is omitted by every writer, so after a round trip through bytes or JSON it reads back as
     * unset.
     */
    public MetricsData setReceivedTotal(long receivedTotal) {
        this.receivedTotal = receivedTotal;
        _bitField0 |= _RECEIVED_TOTAL_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * Only the presence bit is cleared; the old number stays in the field and is hidden by the
     * getter.
     */
    public MetricsData clearReceivedTotal() {
        _bitField0 &= ~_RECEIVED_TOTAL_MASK;
        _cachedSize = -1;
        return this;
    }

    // receivedtotal1min = 10
    private long receivedtotal1min;
    private static final int _RECEIVED_TOTAL_1MIN_FIELD_NUMBER = 10;
    /**
     * 10 << 3 | 0 = 80. The same rule gives 32, 96, 40, 104, 48, 112 and 64 for field numbers 4,
     * 12, 5, 13, 6, 14 and 8.
     */
    private static final int _RECEIVED_TOTAL_1MIN_TAG = 80;
    private static final int _RECEIVED_TOTAL_1MIN_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_RECEIVED_TOTAL_1MIN_TAG);
    private static final int _RECEIVED_TOTAL_1MIN_MASK = 1 << 1;

    public long getReceivedtotal1min() {
        return (_bitField0 & _RECEIVED_TOTAL_1MIN_MASK) == 0 ? 0L : receivedtotal1min;
    }

    public MetricsData setReceivedtotal1min(long receivedtotal1min) {
        this.receivedtotal1min = receivedtotal1min;
        _bitField0 |= _RECEIVED_TOTAL_1MIN_MASK;
        _cachedSize = -1;
        return this;
    }

    public MetricsData clearReceivedtotal1min() {
        _bitField0 &= ~_RECEIVED_TOTAL_1MIN_MASK;
        _cachedSize = -1;
        return this;
    }

    // processedSuccessfullyTotal = 4
    private long processedSuccessfullyTotal;
    private static final int _PROCESSED_SUCCESSFULLY_TOTAL_FIELD_NUMBER = 4;
    private static final int _PROCESSED_SUCCESSFULLY_TOTAL_TAG = 32;
    private static final int _PROCESSED_SUCCESSFULLY_TOTAL_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_PROCESSED_SUCCESSFULLY_TOTAL_TAG);
    private static final int _PROCESSED_SUCCESSFULLY_TOTAL_MASK = 1 << 2;

    public long getProcessedSuccessfullyTotal() {
        return (_bitField0 & _PROCESSED_SUCCESSFULLY_TOTAL_MASK) == 0 ? 0L : processedSuccessfullyTotal;
    }

    public MetricsData setProcessedSuccessfullyTotal(long processedSuccessfullyTotal) {
        this.processedSuccessfullyTotal = processedSuccessfullyTotal;
        _bitField0 |= _PROCESSED_SUCCESSFULLY_TOTAL_MASK;
        _cachedSize = -1;
        return this;
    }

    public MetricsData clearProcessedSuccessfullyTotal() {
        _bitField0 &= ~_PROCESSED_SUCCESSFULLY_TOTAL_MASK;
        _cachedSize = -1;
        return this;
    }

    // processedsuccessfullytotal1min = 12
    private long processedsuccessfullytotal1min;
    private static final int _PROCESSED_SUCCESSFULLY_TOTAL_1MIN_FIELD_NUMBER = 12;
    private static final int _PROCESSED_SUCCESSFULLY_TOTAL_1MIN_TAG = 96;
    private static final int _PROCESSED_SUCCESSFULLY_TOTAL_1MIN_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_PROCESSED_SUCCESSFULLY_TOTAL_1MIN_TAG);
    private static final int _PROCESSED_SUCCESSFULLY_TOTAL_1MIN_MASK = 1 << 3;

    public long getProcessedsuccessfullytotal1min() {
        return (_bitField0 & _PROCESSED_SUCCESSFULLY_TOTAL_1MIN_MASK) == 0 ? 0L : processedsuccessfullytotal1min;
    }

    public MetricsData setProcessedsuccessfullytotal1min(long processedsuccessfullytotal1min) {
        this.processedsuccessfullytotal1min = processedsuccessfullytotal1min;
        _bitField0 |= _PROCESSED_SUCCESSFULLY_TOTAL_1MIN_MASK;
        _cachedSize = -1;
        return this;
    }

    public MetricsData clearProcessedsuccessfullytotal1min() {
        _bitField0 &= ~_PROCESSED_SUCCESSFULLY_TOTAL_1MIN_MASK;
        _cachedSize = -1;
        return this;
    }

    // systemExceptionsTotal = 5
    private long systemExceptionsTotal;
    private static final int _SYSTEM_EXCEPTIONS_TOTAL_FIELD_NUMBER = 5;
    private static final int _SYSTEM_EXCEPTIONS_TOTAL_TAG = 40;
    private static final int _SYSTEM_EXCEPTIONS_TOTAL_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_SYSTEM_EXCEPTIONS_TOTAL_TAG);
    private static final int _SYSTEM_EXCEPTIONS_TOTAL_MASK = 1 << 4;

    public long getSystemExceptionsTotal() {
        return (_bitField0 & _SYSTEM_EXCEPTIONS_TOTAL_MASK) == 0 ? 0L : systemExceptionsTotal;
    }

    public MetricsData setSystemExceptionsTotal(long systemExceptionsTotal) {
        this.systemExceptionsTotal = systemExceptionsTotal;
        _bitField0 |= _SYSTEM_EXCEPTIONS_TOTAL_MASK;
        _cachedSize = -1;
        return this;
    }

    public MetricsData clearSystemExceptionsTotal() {
        _bitField0 &= ~_SYSTEM_EXCEPTIONS_TOTAL_MASK;
        _cachedSize = -1;
        return this;
    }

    // systemexceptionstotal1min = 13
    private long systemexceptionstotal1min;
    private static final int _SYSTEM_EXCEPTIONS_TOTAL_1MIN_FIELD_NUMBER = 13;
    private static final int _SYSTEM_EXCEPTIONS_TOTAL_1MIN_TAG = 104;
    private static final int _SYSTEM_EXCEPTIONS_TOTAL_1MIN_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_SYSTEM_EXCEPTIONS_TOTAL_1MIN_TAG);
    private static final int _SYSTEM_EXCEPTIONS_TOTAL_1MIN_MASK = 1 << 5;

    public long getSystemexceptionstotal1min() {
        return (_bitField0 & _SYSTEM_EXCEPTIONS_TOTAL_1MIN_MASK) == 0 ? 0L : systemexceptionstotal1min;
    }

    public MetricsData setSystemexceptionstotal1min(long systemexceptionstotal1min) {
        this.systemexceptionstotal1min = systemexceptionstotal1min;
        _bitField0 |= _SYSTEM_EXCEPTIONS_TOTAL_1MIN_MASK;
        _cachedSize = -1;
        return this;
    }

    public MetricsData clearSystemexceptionstotal1min() {
        _bitField0 &= ~_SYSTEM_EXCEPTIONS_TOTAL_1MIN_MASK;
        _cachedSize = -1;
        return this;
    }

    // userExceptionsTotal = 6
    private long userExceptionsTotal;
    private static final int _USER_EXCEPTIONS_TOTAL_FIELD_NUMBER = 6;
    private static final int _USER_EXCEPTIONS_TOTAL_TAG = 48;
    private static final int _USER_EXCEPTIONS_TOTAL_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_USER_EXCEPTIONS_TOTAL_TAG);
    private static final int _USER_EXCEPTIONS_TOTAL_MASK = 1 << 6;

    public long getUserExceptionsTotal() {
        return (_bitField0 & _USER_EXCEPTIONS_TOTAL_MASK) == 0 ? 0L : userExceptionsTotal;
    }

    public MetricsData setUserExceptionsTotal(long userExceptionsTotal) {
        this.userExceptionsTotal = userExceptionsTotal;
        _bitField0 |= _USER_EXCEPTIONS_TOTAL_MASK;
        _cachedSize = -1;
        return this;
    }

    public MetricsData clearUserExceptionsTotal() {
        _bitField0 &= ~_USER_EXCEPTIONS_TOTAL_MASK;
        _cachedSize = -1;
        return this;
    }

    // userexceptionstotal1min = 14
    private long userexceptionstotal1min;
    private static final int _USER_EXCEPTIONS_TOTAL_1MIN_FIELD_NUMBER = 14;
    private static final int _USER_EXCEPTIONS_TOTAL_1MIN_TAG = 112;
    private static final int _USER_EXCEPTIONS_TOTAL_1MIN_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_USER_EXCEPTIONS_TOTAL_1MIN_TAG);
    private static final int _USER_EXCEPTIONS_TOTAL_1MIN_MASK = 1 << 7;

    public long getUserexceptionstotal1min() {
        return (_bitField0 & _USER_EXCEPTIONS_TOTAL_1MIN_MASK) == 0 ? 0L : userexceptionstotal1min;
    }

    public MetricsData setUserexceptionstotal1min(long userexceptionstotal1min) {
        this.userexceptionstotal1min = userexceptionstotal1min;
        _bitField0 |= _USER_EXCEPTIONS_TOTAL_1MIN_MASK;
        _cachedSize = -1;
        return this;
    }

    public MetricsData clearUserexceptionstotal1min() {
        _bitField0 &= ~_USER_EXCEPTIONS_TOTAL_1MIN_MASK;
        _cachedSize = -1;
        return this;
    }

    // double avgProcessLatency = 7
    private double avgProcessLatency;
    private static final int _AVG_PROCESS_LATENCY_FIELD_NUMBER = 7;
    /**
     * Field 7 with wire type 1 (fixed 64-bit): 7 << 3 | 1 = 57. A double always takes 8 bytes
     * after its tag, so its total size is a constant and needs no per-value computation.
     */
    private static final int _AVG_PROCESS_LATENCY_TAG = 57;
    private static final int _AVG_PROCESS_LATENCY_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_AVG_PROCESS_LATENCY_TAG);
    private static final int _AVG_PROCESS_LATENCY_MASK = 1 << 8;
    // Cached total size for fixed-size field: tag + 8 bytes
    private static final int _AVG_PROCESS_LATENCY_TAG_TOTAL_SIZE =
            _AVG_PROCESS_LATENCY_TAG_SIZE + 8;

    public double getAvgProcessLatency() {
        return (_bitField0 & _AVG_PROCESS_LATENCY_MASK) == 0 ? 0.0d : avgProcessLatency;
    }

    public MetricsData setAvgProcessLatency(double avgProcessLatency) {
        this.avgProcessLatency = avgProcessLatency;
        _bitField0 |= _AVG_PROCESS_LATENCY_MASK;
        _cachedSize = -1;
        return this;
    }

    public MetricsData clearAvgProcessLatency() {
        _bitField0 &= ~_AVG_PROCESS_LATENCY_MASK;
        _cachedSize = -1;
        return this;
    }

    // double avgprocesslatency1min = 15
    private double avgprocesslatency1min;
    private static final int _AVG_PROCESS_LATENCY_1MIN_FIELD_NUMBER = 15;
    /**
     * 15 << 3 | 1 = 121, still under 128, so the tag is one byte and a present value costs 1 + 8 =
     * 9 bytes.
     */
    private static final int _AVG_PROCESS_LATENCY_1MIN_TAG = 121;
    private static final int _AVG_PROCESS_LATENCY_1MIN_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_AVG_PROCESS_LATENCY_1MIN_TAG);
    private static final int _AVG_PROCESS_LATENCY_1MIN_MASK = 1 << 9;
    // Cached total size for fixed-size field: tag + 8 bytes
    private static final int _AVG_PROCESS_LATENCY_1MIN_TAG_TOTAL_SIZE =
            _AVG_PROCESS_LATENCY_1MIN_TAG_SIZE + 8;

    public double getAvgprocesslatency1min() {
        return (_bitField0 & _AVG_PROCESS_LATENCY_1MIN_MASK) == 0 ? 0.0d : avgprocesslatency1min;
    }

    public MetricsData setAvgprocesslatency1min(double avgprocesslatency1min) {
        this.avgprocesslatency1min = avgprocesslatency1min;
        _bitField0 |= _AVG_PROCESS_LATENCY_1MIN_MASK;
        _cachedSize = -1;
        return this;
    }

    public MetricsData clearAvgprocesslatency1min() {
        _bitField0 &= ~_AVG_PROCESS_LATENCY_1MIN_MASK;
        _cachedSize = -1;
        return this;
    }

    // lastInvocation = 8
    private long lastInvocation;
    private static final int _LAST_INVOCATION_FIELD_NUMBER = 8;
    private static final int _LAST_INVOCATION_TAG = 64;
    private static final int _LAST_INVOCATION_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_LAST_INVOCATION_TAG);
    private static final int _LAST_INVOCATION_MASK = 1 << 10;

    public long getLastInvocation() {
        return (_bitField0 & _LAST_INVOCATION_MASK) == 0 ? 0L : lastInvocation;
    }

    public MetricsData setLastInvocation(long lastInvocation) {
        this.lastInvocation = lastInvocation;
        _bitField0 |= _LAST_INVOCATION_MASK;
        _cachedSize = -1;
        return this;
    }

    public MetricsData clearLastInvocation() {
        _bitField0 &= ~_LAST_INVOCATION_MASK;
        _cachedSize = -1;
        return this;
    }

    // map<string, double> userMetrics = 9
    private LightProtoCodec.StringHolder[] _userMetricsKeys = null;
    /**
     * Each value sits at the same index as its key holder in _userMetricsKeys. Only indices below
     * _userMetricsCount are live; slots past it may still hold holders from an earlier use, which
     * putUserMetrics and parseFrom reuse.
     */
    private double[] _userMetricsValues = null;
    private int _userMetricsCount = 0;
    /**
     * Key-to-slot lookup that is built only when the map holds more than 10 entries. Every clear
     * path sets it to null because slot numbers go stale, and putUserMetrics keeps it in step
     * while it exists.
     */
    private HashMap<String, Integer> _userMetricsIndex = null;
    private static final int _USER_METRICS_FIELD_NUMBER = 9;
    /**
     * 9 << 3 | 2 (length-delimited) = 74. Each map entry is written as its own nested message,
     * with the key as field 1 and the value as field 2.
     */
    private static final int _USER_METRICS_TAG = 74;
    private static final int _USER_METRICS_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_USER_METRICS_TAG);
    /**
     * Tags inside an entry: key 1 << 3 | 2 = 10 (length-delimited string) and value 2 << 3 | 1 =
     * 17 (fixed 64-bit double).
     */
    private static final int _USER_METRICS_TAG_KEY_TAG = 10;
    private static final int _USER_METRICS_TAG_VALUE_TAG = 17;

    public int getUserMetricsCount() {
        return _userMetricsCount;
    }

    /**
     * There is no default: a missing key throws IllegalArgumentException instead of returning 0.
     */
    public double getUserMetrics(String key) {
        int _idx = _findUserMetricsKeyIndex(key);
        if (_idx < 0) {
            throw new IllegalArgumentException("Key not found in map field 'userMetrics'");
        }
        return _userMetricsValues[_idx];
    }

    /**
     * Visits entries in insertion or wire order. A buffer-backed key is decoded into a String on
     * first use and cached in its holder, so the buffer given to parseFrom must still be readable.
     * Each value is boxed to Double for the consumer.
     */
    public void forEachUserMetrics(BiConsumer<String, Double> consumer) {
        for (int _i = 0; _i < _userMetricsCount; _i++) {
            LightProtoCodec.StringHolder _ksh = _userMetricsKeys[_i];
            if (_ksh.s == null) {
                _ksh.s = LightProtoCodec.readString(_parsedBuffer, _ksh.idx, _ksh.len);
            }
            String _k = _ksh.s;
            Double _v = _userMetricsValues[_i];
            consumer.accept(_k, _v);
        }
    }

    /**
     * Scans linearly while there are up to 10 entries. Above that, the first call builds
     * _userMetricsIndex from every live key, decoding as needed, and later calls answer from the
     * map. Returns -1 when the key is absent. A null key gives -1 on an empty or indexed map but
     * throws NullPointerException from key.equals during a linear scan.
     */
    private int _findUserMetricsKeyIndex(String key) {
        if (_userMetricsCount == 0) {
            return -1;
        }
        if (_userMetricsCount > 10) {
            if (_userMetricsIndex == null) {
                _userMetricsIndex = new HashMap<>();
                for (int _i = 0; _i < _userMetricsCount; _i++) {
                    var _sh = _userMetricsKeys[_i];
                    // Keys parsed from a buffer start with s == null. Decoding here caches the
                    // String, so later lookups, hashing and JSON output skip the UTF-8 decode.
                    if (_sh.s == null) {
                        _sh.s = LightProtoCodec.readString(_parsedBuffer, _sh.idx, _sh.len);
                    }
                    _userMetricsIndex.put(_sh.s, _i);
                }
            }
            Integer _idx = _userMetricsIndex.get(key);
            return _idx != null ? _idx : -1;
        }
        for (int _i = 0; _i < _userMetricsCount; _i++) {
            var _sh = _userMetricsKeys[_i];
            if (_sh.s == null) {
                _sh.s = LightProtoCodec.readString(_parsedBuffer, _sh.idx, _sh.len);
            }
            if (key.equals(_sh.s)) {
                return _i;
            }
        }
        return -1;
    }

    /**
     * Arrays start with 4 slots and double when full: the 5th entry grows them to 8 and the 9th to
     * 16. It is called before each append so that index _userMetricsCount is in bounds.
     * Arrays.copyOf copies holders by reference, so existing holder objects carry over.
     */
    private void _ensureUserMetricsCapacity() {
        if (_userMetricsKeys == null) {
            _userMetricsKeys = new LightProtoCodec.StringHolder[4];
            _userMetricsValues = new double[4];
        }
        if (_userMetricsKeys.length == _userMetricsCount) {
            _userMetricsKeys = Arrays.copyOf(_userMetricsKeys, _userMetricsCount * 2);
            _userMetricsValues = Arrays.copyOf(_userMetricsValues, _userMetricsCount * 2);
        }
    }

    /**
     * An existing key has its value overwritten in place and keeps its position; a new key is
     * appended. The new key is held as a String with its UTF-8 byte length precomputed for sizing
     * and writing, so it never depends on _parsedBuffer.
     */
    public void putUserMetrics(String key, double value) {
        int _idx = _findUserMetricsKeyIndex(key);
        if (_idx >= 0) {
            _userMetricsValues[_idx] = value;
            _cachedSize = -1;
            return;
        }
        _ensureUserMetricsCapacity();
        // Reuses a holder left in this slot by an earlier clear, which avoids one allocation per
        // entry.
        LightProtoCodec.StringHolder _ksh = _userMetricsKeys[_userMetricsCount];
        if (_ksh == null) {
            _ksh = new LightProtoCodec.StringHolder();
            _userMetricsKeys[_userMetricsCount] = _ksh;
        }
        _ksh.s = key;
        // idx -1 tells both _writeTo variants to encode the key from s instead of copying bytes
        // from the parsed buffer.
        _ksh.idx = -1;
        _ksh.len = LightProtoCodec.computeStringUTF8Size(key);
        _userMetricsValues[_userMetricsCount] = value;
        // An existing index has to learn the new slot. With no index yet, the next lookup past 10
        // entries builds one from all keys, including this one.
        if (_userMetricsIndex != null) {
            _userMetricsIndex.put(key, _userMetricsCount);
        }
        _userMetricsCount++;
        _cachedSize = -1;
    }

    /**
     * Resets the count only. Arrays and holders stay for reuse, and the index is dropped because
     * its slot numbers would be stale.
     */
    public MetricsData clearUserMetrics() {
        _userMetricsCount = 0;
        _userMetricsIndex = null;
        _cachedSize = -1;
        return this;
    }

    /**
     * Presence bits for the eleven scalar fields, one per mask constant.
     */
    private int _bitField0;
    /**
     * Scratch array reused across calls by the last fallback path of writeTo.
     */
    private byte[] _scratch;
    /**
     * Buffer from the last parseFrom. Buffer-backed keys read their bytes from it by offset until
     * materialize or a clear path drops it.
     */
    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf _b) {
        int _serializedSize = getSerializedSize();
        if (_b.hasArray() || (_serializedSize > 512 && _b.nioBufferCount() == 1)) {
            // Grows the buffer before the in-place paths, because they write straight into memory
            // and cannot extend it themselves.
            _b.ensureWritable(_serializedSize);
        }
        if (_b.hasArray()) {
            int _writeIdx = _b.writerIndex();
            // The array offset is added because a heap ByteBuf's index 0 need not be element 0 of
            // its backing array.
            _writeTo(_b.array(), _b.arrayOffset() + _writeIdx);
            _b.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512 && _b.nioBufferCount() == 1) {
            int _writeIdx = _b.writerIndex();
            // internalNioBuffer gives a view over exactly the region starting at the writer index,
            // and writing starts at that view's current position.
            ByteBuffer _nb = _b.internalNioBuffer(_writeIdx, _serializedSize);
            _writeTo(_nb, _nb.position());
            _b.writerIndex(_writeIdx + _serializedSize);
        } else {
            // Remaining case: a buffer with no backing array that is either 512 bytes or smaller
            // or does not expose exactly one NIO buffer.
            final byte[] _s = LightProtoCodec.scratchFor(_scratch, _serializedSize);
            // Only keep scratch buffers up to 1 MiB for reuse
            if (_s.length <= 1048576) {
                // Arrays above 1 MiB are used once and then dropped, so a single huge message does
                // not keep a huge scratch array alive in this instance.
                _scratch = _s;
            }
            _writeTo(_s, 0);
            _b.writeBytes(_s, 0, _serializedSize);
        }
        return _serializedSize;
    }

    @Override
    public int _writeTo(byte[] _a, int _i) {

        if ((_bitField0 & _RECEIVED_TOTAL_MASK) != 0 && receivedTotal != 0) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _RECEIVED_TOTAL_TAG);
            _i = LightProtoCodec.writeRawVarInt64(_a, _i, receivedTotal);
        }

        if ((_bitField0 & _RECEIVED_TOTAL_1MIN_MASK) != 0 && receivedtotal1min != 0) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _RECEIVED_TOTAL_1MIN_TAG);
            _i = LightProtoCodec.writeRawVarInt64(_a, _i, receivedtotal1min);
        }

        if ((_bitField0 & _PROCESSED_SUCCESSFULLY_TOTAL_MASK) != 0 && processedSuccessfullyTotal != 0) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _PROCESSED_SUCCESSFULLY_TOTAL_TAG);
            _i = LightProtoCodec.writeRawVarInt64(_a, _i, processedSuccessfullyTotal);
        }

        if ((_bitField0 & _PROCESSED_SUCCESSFULLY_TOTAL_1MIN_MASK) != 0 && processedsuccessfullytotal1min != 0) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _PROCESSED_SUCCESSFULLY_TOTAL_1MIN_TAG);
            _i = LightProtoCodec.writeRawVarInt64(_a, _i, processedsuccessfullytotal1min);
        }

        if ((_bitField0 & _SYSTEM_EXCEPTIONS_TOTAL_MASK) != 0 && systemExceptionsTotal != 0) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _SYSTEM_EXCEPTIONS_TOTAL_TAG);
            _i = LightProtoCodec.writeRawVarInt64(_a, _i, systemExceptionsTotal);
        }

        if ((_bitField0 & _SYSTEM_EXCEPTIONS_TOTAL_1MIN_MASK) != 0 && systemexceptionstotal1min != 0) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _SYSTEM_EXCEPTIONS_TOTAL_1MIN_TAG);
            _i = LightProtoCodec.writeRawVarInt64(_a, _i, systemexceptionstotal1min);
        }

        if ((_bitField0 & _USER_EXCEPTIONS_TOTAL_MASK) != 0 && userExceptionsTotal != 0) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _USER_EXCEPTIONS_TOTAL_TAG);
            _i = LightProtoCodec.writeRawVarInt64(_a, _i, userExceptionsTotal);
        }

        if ((_bitField0 & _USER_EXCEPTIONS_TOTAL_1MIN_MASK) != 0 && userexceptionstotal1min != 0) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _USER_EXCEPTIONS_TOTAL_1MIN_TAG);
            _i = LightProtoCodec.writeRawVarInt64(_a, _i, userexceptionstotal1min);
        }

        // The double test uses != 0.0d, so -0.0 also counts as zero and is skipped, while NaN is
        // written.
        if ((_bitField0 & _AVG_PROCESS_LATENCY_MASK) != 0 && avgProcessLatency != 0.0d) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _AVG_PROCESS_LATENCY_TAG);
            _i = LightProtoCodec.writeRawDouble(_a, _i, avgProcessLatency);
        }

        if ((_bitField0 & _AVG_PROCESS_LATENCY_1MIN_MASK) != 0 && avgprocesslatency1min != 0.0d) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _AVG_PROCESS_LATENCY_1MIN_TAG);
            _i = LightProtoCodec.writeRawDouble(_a, _i, avgprocesslatency1min);
        }

        if ((_bitField0 & _LAST_INVOCATION_MASK) != 0 && lastInvocation != 0) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _LAST_INVOCATION_TAG);
            _i = LightProtoCodec.writeRawVarInt64(_a, _i, lastInvocation);
        }
        // Map entries are written whatever their value, even 0.0, unlike the scalar fields.
        for (int _entryIdx = 0; _entryIdx < _userMetricsCount; _entryIdx++) {
            int _entrySize = 0;
            // Worked entry for the key "cpu" (3 UTF-8 bytes): 1 key tag + 1 length varint + 3 key
            // bytes + 1 value tag + 8 double bytes = 14. With its outer tag and length varint, the
            // whole entry takes 1 + 1 + 14 = 16 bytes.
            _entrySize += 1;
            _entrySize += LightProtoCodec.computeVarIntSize(_userMetricsKeys[_entryIdx].len) + _userMetricsKeys[_entryIdx].len;
            _entrySize += 1;
            _entrySize += 8;
            _i = LightProtoCodec.writeRawByte(_a, _i, _USER_METRICS_TAG);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _entrySize);
            _i = LightProtoCodec.writeRawByte(_a, _i, _USER_METRICS_TAG_KEY_TAG);
            LightProtoCodec.StringHolder _ksh = _userMetricsKeys[_entryIdx];
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _ksh.len);
            // A String-backed key is encoded from s. A parsed key is copied byte for byte from
            // _parsedBuffer without decoding, even if s has since been filled in lazily.
            if (_ksh.idx == -1) {
                _i = LightProtoCodec.writeRawString(_a, _i, _ksh.s, _ksh.len);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _ksh.idx, _a, _i, _ksh.len);
            }
            _i = LightProtoCodec.writeRawByte(_a, _i, _USER_METRICS_TAG_VALUE_TAG);
            _i = LightProtoCodec.writeRawDouble(_a, _i, _userMetricsValues[_entryIdx]);
        }

        return _i;
    }

    /**
     * Same layout as the array variant, but the target is a ByteBuffer addressed by absolute
     * index. Both variants are sized by the same getSerializedSize, so they must stay
     * field-for-field identical.
     */
    public int _writeTo(ByteBuffer _nb, int _i) {

        if ((_bitField0 & _RECEIVED_TOTAL_MASK) != 0 && receivedTotal != 0) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _RECEIVED_TOTAL_TAG);
            _i = LightProtoCodec.writeRawVarInt64(_nb, _i, receivedTotal);
        }

        if ((_bitField0 & _RECEIVED_TOTAL_1MIN_MASK) != 0 && receivedtotal1min != 0) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _RECEIVED_TOTAL_1MIN_TAG);
            _i = LightProtoCodec.writeRawVarInt64(_nb, _i, receivedtotal1min);
        }

        if ((_bitField0 & _PROCESSED_SUCCESSFULLY_TOTAL_MASK) != 0 && processedSuccessfullyTotal != 0) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _PROCESSED_SUCCESSFULLY_TOTAL_TAG);
            _i = LightProtoCodec.writeRawVarInt64(_nb, _i, processedSuccessfullyTotal);
        }

        if ((_bitField0 & _PROCESSED_SUCCESSFULLY_TOTAL_1MIN_MASK) != 0 && processedsuccessfullytotal1min != 0) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _PROCESSED_SUCCESSFULLY_TOTAL_1MIN_TAG);
            _i = LightProtoCodec.writeRawVarInt64(_nb, _i, processedsuccessfullytotal1min);
        }

        if ((_bitField0 & _SYSTEM_EXCEPTIONS_TOTAL_MASK) != 0 && systemExceptionsTotal != 0) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _SYSTEM_EXCEPTIONS_TOTAL_TAG);
            _i = LightProtoCodec.writeRawVarInt64(_nb, _i, systemExceptionsTotal);
        }

        if ((_bitField0 & _SYSTEM_EXCEPTIONS_TOTAL_1MIN_MASK) != 0 && systemexceptionstotal1min != 0) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _SYSTEM_EXCEPTIONS_TOTAL_1MIN_TAG);
            _i = LightProtoCodec.writeRawVarInt64(_nb, _i, systemexceptionstotal1min);
        }

        if ((_bitField0 & _USER_EXCEPTIONS_TOTAL_MASK) != 0 && userExceptionsTotal != 0) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _USER_EXCEPTIONS_TOTAL_TAG);
            _i = LightProtoCodec.writeRawVarInt64(_nb, _i, userExceptionsTotal);
        }

        if ((_bitField0 & _USER_EXCEPTIONS_TOTAL_1MIN_MASK) != 0 && userexceptionstotal1min != 0) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _USER_EXCEPTIONS_TOTAL_1MIN_TAG);
            _i = LightProtoCodec.writeRawVarInt64(_nb, _i, userexceptionstotal1min);
        }

        if ((_bitField0 & _AVG_PROCESS_LATENCY_MASK) != 0 && avgProcessLatency != 0.0d) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _AVG_PROCESS_LATENCY_TAG);
            _i = LightProtoCodec.writeRawDouble(_nb, _i, avgProcessLatency);
        }

        if ((_bitField0 & _AVG_PROCESS_LATENCY_1MIN_MASK) != 0 && avgprocesslatency1min != 0.0d) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _AVG_PROCESS_LATENCY_1MIN_TAG);
            _i = LightProtoCodec.writeRawDouble(_nb, _i, avgprocesslatency1min);
        }

        if ((_bitField0 & _LAST_INVOCATION_MASK) != 0 && lastInvocation != 0) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _LAST_INVOCATION_TAG);
            _i = LightProtoCodec.writeRawVarInt64(_nb, _i, lastInvocation);
        }
        for (int _entryIdx = 0; _entryIdx < _userMetricsCount; _entryIdx++) {
            int _entrySize = 0;
            _entrySize += 1;
            _entrySize += LightProtoCodec.computeVarIntSize(_userMetricsKeys[_entryIdx].len) + _userMetricsKeys[_entryIdx].len;
            _entrySize += 1;
            _entrySize += 8;
            _i = LightProtoCodec.writeRawByte(_nb, _i, _USER_METRICS_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _entrySize);
            _i = LightProtoCodec.writeRawByte(_nb, _i, _USER_METRICS_TAG_KEY_TAG);
            LightProtoCodec.StringHolder _ksh = _userMetricsKeys[_entryIdx];
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _ksh.len);
            if (_ksh.idx == -1) {
                _i = LightProtoCodec.writeRawString(_nb, _i, _ksh.s, _ksh.len);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _ksh.idx, _nb, _i, _ksh.len);
            }
            _i = LightProtoCodec.writeRawByte(_nb, _i, _USER_METRICS_TAG_VALUE_TAG);
            _i = LightProtoCodec.writeRawDouble(_nb, _i, _userMetricsValues[_entryIdx]);
        }

        return _i;
    }

    /**
     * Holds one of three states. -1 means unknown. A value with the top bit set is a size computed
     * by getSerializedSize. A plain non-negative value is the input length parseFrom recorded when
     * it skipped nothing. Only the top-bit form is returned as a size.
     */
    private int _cachedSize;
    /**
     * Zero: no field sets a required bit.
     */
    private static final int _REQUIRED_FIELDS_MASK0 =
            0x0;

    @Override
    public int getSerializedSize() {
        // Any value below -1 can only be a flagged size, so masking off the sign bit recovers it.
        // For example, a computed size of 20 is stored as 0x80000014 and read back as 20.
        if (_cachedSize < -1) {
            return _cachedSize & Integer.MAX_VALUE;
        }
        int _size = 0;

        if ((_bitField0 & _RECEIVED_TOTAL_MASK) != 0 && receivedTotal != 0) {
            _size += _RECEIVED_TOTAL_TAG_SIZE;
            _size += LightProtoCodec.computeVarInt64Size(receivedTotal);
        }

        if ((_bitField0 & _RECEIVED_TOTAL_1MIN_MASK) != 0 && receivedtotal1min != 0) {
            _size += _RECEIVED_TOTAL_1MIN_TAG_SIZE;
            _size += LightProtoCodec.computeVarInt64Size(receivedtotal1min);
        }

        if ((_bitField0 & _PROCESSED_SUCCESSFULLY_TOTAL_MASK) != 0 && processedSuccessfullyTotal != 0) {
            _size += _PROCESSED_SUCCESSFULLY_TOTAL_TAG_SIZE;
            _size += LightProtoCodec.computeVarInt64Size(processedSuccessfullyTotal);
        }

        if ((_bitField0 & _PROCESSED_SUCCESSFULLY_TOTAL_1MIN_MASK) != 0 && processedsuccessfullytotal1min != 0) {
            _size += _PROCESSED_SUCCESSFULLY_TOTAL_1MIN_TAG_SIZE;
            _size += LightProtoCodec.computeVarInt64Size(processedsuccessfullytotal1min);
        }

        if ((_bitField0 & _SYSTEM_EXCEPTIONS_TOTAL_MASK) != 0 && systemExceptionsTotal != 0) {
            _size += _SYSTEM_EXCEPTIONS_TOTAL_TAG_SIZE;
            _size += LightProtoCodec.computeVarInt64Size(systemExceptionsTotal);
        }

        if ((_bitField0 & _SYSTEM_EXCEPTIONS_TOTAL_1MIN_MASK) != 0 && systemexceptionstotal1min != 0) {
            _size += _SYSTEM_EXCEPTIONS_TOTAL_1MIN_TAG_SIZE;
            _size += LightProtoCodec.computeVarInt64Size(systemexceptionstotal1min);
        }

        if ((_bitField0 & _USER_EXCEPTIONS_TOTAL_MASK) != 0 && userExceptionsTotal != 0) {
            _size += _USER_EXCEPTIONS_TOTAL_TAG_SIZE;
            _size += LightProtoCodec.computeVarInt64Size(userExceptionsTotal);
        }

        if ((_bitField0 & _USER_EXCEPTIONS_TOTAL_1MIN_MASK) != 0 && userexceptionstotal1min != 0) {
            _size += _USER_EXCEPTIONS_TOTAL_1MIN_TAG_SIZE;
            _size += LightProtoCodec.computeVarInt64Size(userexceptionstotal1min);
        }

        if ((_bitField0 & _AVG_PROCESS_LATENCY_MASK) != 0 && avgProcessLatency != 0.0d) {
            // Fixed-size doubles add a precomputed constant of tag plus 8 bytes.
            _size += _AVG_PROCESS_LATENCY_TAG_TOTAL_SIZE;
        }

        if ((_bitField0 & _AVG_PROCESS_LATENCY_1MIN_MASK) != 0 && avgprocesslatency1min != 0.0d) {
            _size += _AVG_PROCESS_LATENCY_1MIN_TAG_TOTAL_SIZE;
        }

        if ((_bitField0 & _LAST_INVOCATION_MASK) != 0 && lastInvocation != 0) {
            _size += _LAST_INVOCATION_TAG_SIZE;
            _size += LightProtoCodec.computeVarInt64Size(lastInvocation);
        }
        for (int _i = 0; _i < _userMetricsCount; _i++) {
            int _entrySize = 0;
            _entrySize += 1;
            _entrySize += LightProtoCodec.computeVarIntSize(_userMetricsKeys[_i].len) + _userMetricsKeys[_i].len;
            _entrySize += 1;
            _entrySize += 8;
            // Each entry costs its outer tag, a varint of its body length and the body itself; see
            // the worked 16-byte entry in _writeTo.
            _size += _USER_METRICS_TAG_SIZE + LightProtoCodec.computeVarIntSize(_entrySize) + _entrySize;
        }

        // Sets the top bit to mark the size as computed. A size of 0 becomes Integer.MIN_VALUE,
        // which is still below -1 and so still reads back as cached.
        _cachedSize = _size | 0x80000000;
        return _size;
    }

    /**
     * Returns a flagged cached size, otherwise computes one. A length recorded by parseFrom is not
     * in flagged form, so it is recomputed here too.
     */
    public int _sizeForWrite() {
        if (_cachedSize < -1) {
            return _cachedSize & Integer.MAX_VALUE;
        }
        return getSerializedSize();
    }

    /**
     * Appends one JSON object to _b and returns the number of bytes appended. Unset or zero
     * scalars are omitted, 64-bit integers are written as quoted strings, and doubles as bare
     * Double.toString text. The map becomes a nested object keyed by its decoded strings. _first
     * decides whether a comma goes before the next field.
     */
    public int writeJsonTo(ByteBuf _b) {
        int _wIdx = _b.writerIndex();
        _b.writeByte('{');
        boolean _first = true;
        if ((_bitField0 & _RECEIVED_TOTAL_MASK) != 0 && receivedTotal != 0) {
            if (!_first) {
                _b.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "receivedTotal");
            // Quoting 64-bit integers follows the protobuf JSON mapping, which writes int64 values
            // as strings.
            _b.writeByte('"');
            LightProtoCodec.writeJsonAscii(_b, Long.toString(receivedTotal));
            _b.writeByte('"');
        }
        if ((_bitField0 & _RECEIVED_TOTAL_1MIN_MASK) != 0 && receivedtotal1min != 0) {
            if (!_first) {
                _b.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "receivedtotal1min");
            _b.writeByte('"');
            LightProtoCodec.writeJsonAscii(_b, Long.toString(receivedtotal1min));
            _b.writeByte('"');
        }
        if ((_bitField0 & _PROCESSED_SUCCESSFULLY_TOTAL_MASK) != 0 && processedSuccessfullyTotal != 0) {
            if (!_first) {
                _b.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "processedSuccessfullyTotal");
            _b.writeByte('"');
            LightProtoCodec.writeJsonAscii(_b, Long.toString(processedSuccessfullyTotal));
            _b.writeByte('"');
        }
        if ((_bitField0 & _PROCESSED_SUCCESSFULLY_TOTAL_1MIN_MASK) != 0 && processedsuccessfullytotal1min != 0) {
            if (!_first) {
                _b.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "processedsuccessfullytotal1min");
            _b.writeByte('"');
            LightProtoCodec.writeJsonAscii(_b, Long.toString(processedsuccessfullytotal1min));
            _b.writeByte('"');
        }
        if ((_bitField0 & _SYSTEM_EXCEPTIONS_TOTAL_MASK) != 0 && systemExceptionsTotal != 0) {
            if (!_first) {
                _b.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "systemExceptionsTotal");
            _b.writeByte('"');
            LightProtoCodec.writeJsonAscii(_b, Long.toString(systemExceptionsTotal));
            _b.writeByte('"');
        }
        if ((_bitField0 & _SYSTEM_EXCEPTIONS_TOTAL_1MIN_MASK) != 0 && systemexceptionstotal1min != 0) {
            if (!_first) {
                _b.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "systemexceptionstotal1min");
            _b.writeByte('"');
            LightProtoCodec.writeJsonAscii(_b, Long.toString(systemexceptionstotal1min));
            _b.writeByte('"');
        }
        if ((_bitField0 & _USER_EXCEPTIONS_TOTAL_MASK) != 0 && userExceptionsTotal != 0) {
            if (!_first) {
                _b.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "userExceptionsTotal");
            _b.writeByte('"');
            LightProtoCodec.writeJsonAscii(_b, Long.toString(userExceptionsTotal));
            _b.writeByte('"');
        }
        if ((_bitField0 & _USER_EXCEPTIONS_TOTAL_1MIN_MASK) != 0 && userexceptionstotal1min != 0) {
            if (!_first) {
                _b.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "userexceptionstotal1min");
            _b.writeByte('"');
            LightProtoCodec.writeJsonAscii(_b, Long.toString(userexceptionstotal1min));
            _b.writeByte('"');
        }
        if ((_bitField0 & _AVG_PROCESS_LATENCY_MASK) != 0 && avgProcessLatency != 0.0d) {
            if (!_first) {
                _b.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "avgProcessLatency");
            LightProtoCodec.writeJsonAscii(_b, Double.toString(avgProcessLatency));
        }
        if ((_bitField0 & _AVG_PROCESS_LATENCY_1MIN_MASK) != 0 && avgprocesslatency1min != 0.0d) {
            if (!_first) {
                _b.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "avgprocesslatency1min");
            LightProtoCodec.writeJsonAscii(_b, Double.toString(avgprocesslatency1min));
        }
        if ((_bitField0 & _LAST_INVOCATION_MASK) != 0 && lastInvocation != 0) {
            if (!_first) {
                _b.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "lastInvocation");
            _b.writeByte('"');
            LightProtoCodec.writeJsonAscii(_b, Long.toString(lastInvocation));
            _b.writeByte('"');
        }
        // The map is emitted only when it has at least one entry, and entries with value 0 are
        // still written.
        if (_userMetricsCount > 0) {
            if (!_first) {
                _b.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "userMetrics");
            _b.writeByte('{');
            for (int _i = 0; _i < _userMetricsCount; _i++) {
                if (_i > 0) {
                    _b.writeByte(',');
                }
                LightProtoCodec.StringHolder _ksh = _userMetricsKeys[_i];
                if (_ksh.s == null) {
                    // Lazy decode from the parsed buffer, which therefore must still be readable
                    // when JSON is written.
                    _ksh.s = LightProtoCodec.readString(_parsedBuffer, _ksh.idx, _ksh.len);
                }
                LightProtoCodec.writeJsonString(_b, _ksh.s);
                _b.writeByte(':');
                LightProtoCodec.writeJsonAscii(_b, Double.toString(_userMetricsValues[_i]));
            }
            _b.writeByte('}');
        }
        _b.writeByte('}');
        return _b.writerIndex() - _wIdx;
    }

    /**
     * Renders into a temporary 256-byte heap buffer that grows as needed and is released in
     * finally even when writing throws. The result is decoded as UTF-8.
     */
    public String toJson() {
        ByteBuf _b = Unpooled.buffer(256);
        try {
            writeJsonTo(_b);
            return _b.toString(StandardCharsets.UTF_8);
        } finally {
            _b.release();
        }
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        clear();
        // The end index is absolute in _buffer; the loop stops once the reader reaches or passes
        // it.
        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch(_tag) {
            case _RECEIVED_TOTAL_TAG:
                _bitField0 |= _RECEIVED_TOTAL_MASK;
                receivedTotal = LightProtoCodec.readVarInt64(_buffer);
                break;
            case _RECEIVED_TOTAL_1MIN_TAG:
                _bitField0 |= _RECEIVED_TOTAL_1MIN_MASK;
                receivedtotal1min = LightProtoCodec.readVarInt64(_buffer);
                break;
            case _PROCESSED_SUCCESSFULLY_TOTAL_TAG:
                _bitField0 |= _PROCESSED_SUCCESSFULLY_TOTAL_MASK;
                processedSuccessfullyTotal = LightProtoCodec.readVarInt64(_buffer);
                break;
            case _PROCESSED_SUCCESSFULLY_TOTAL_1MIN_TAG:
                _bitField0 |= _PROCESSED_SUCCESSFULLY_TOTAL_1MIN_MASK;
                processedsuccessfullytotal1min = LightProtoCodec.readVarInt64(_buffer);
                break;
            case _SYSTEM_EXCEPTIONS_TOTAL_TAG:
                _bitField0 |= _SYSTEM_EXCEPTIONS_TOTAL_MASK;
                systemExceptionsTotal = LightProtoCodec.readVarInt64(_buffer);
                break;
            case _SYSTEM_EXCEPTIONS_TOTAL_1MIN_TAG:
                _bitField0 |= _SYSTEM_EXCEPTIONS_TOTAL_1MIN_MASK;
                systemexceptionstotal1min = LightProtoCodec.readVarInt64(_buffer);
                break;
            case _USER_EXCEPTIONS_TOTAL_TAG:
                _bitField0 |= _USER_EXCEPTIONS_TOTAL_MASK;
                userExceptionsTotal = LightProtoCodec.readVarInt64(_buffer);
                break;
            case _USER_EXCEPTIONS_TOTAL_1MIN_TAG:
                _bitField0 |= _USER_EXCEPTIONS_TOTAL_1MIN_MASK;
                userexceptionstotal1min = LightProtoCodec.readVarInt64(_buffer);
                break;
            case _AVG_PROCESS_LATENCY_TAG:
                _bitField0 |= _AVG_PROCESS_LATENCY_MASK;
                avgProcessLatency = LightProtoCodec.readDouble(_buffer);
                break;
            case _AVG_PROCESS_LATENCY_1MIN_TAG:
                _bitField0 |= _AVG_PROCESS_LATENCY_1MIN_MASK;
                avgprocesslatency1min = LightProtoCodec.readDouble(_buffer);
                break;
            case _LAST_INVOCATION_TAG:
                _bitField0 |= _LAST_INVOCATION_MASK;
                lastInvocation = LightProtoCodec.readVarInt64(_buffer);
                break;
            // Reads each entry as a nested message bounded by its own length. A key is only noted
            // as offset and length and skipped over, a value is read as a double, and unknown
            // inner tags are skipped. Entries are appended without checking for an existing key,
            // so a key repeated on the wire occupies two slots.
            case _USER_METRICS_TAG: {
                // map entry for userMetrics
                int _userMetricsEntrySize = LightProtoCodec.readVarInt(_buffer);
                int _userMetricsEntryEnd = _buffer.readerIndex() + _userMetricsEntrySize;
                int _userMetricsKeyLen = 0;
                int _userMetricsKeyIdx = -1;
                double _userMetricsValue = 0.0d;
                int _userMetricsKeyFields = 0;
                int _userMetricsValueFields = 0;
                _ensureUserMetricsCapacity();
                while (_buffer.readerIndex() < _userMetricsEntryEnd) {
                    int _userMetricsEntryTag = LightProtoCodec.readVarInt(_buffer);
                    switch(_userMetricsEntryTag) {
                    case _USER_METRICS_TAG_KEY_TAG:
                        _userMetricsKeyLen = LightProtoCodec.readVarInt(_buffer);
                        _userMetricsKeyIdx = _buffer.readerIndex();
                        _buffer.skipBytes(_userMetricsKeyLen);
                        _userMetricsKeyFields++;
                        break;
                    case _USER_METRICS_TAG_VALUE_TAG:
                        _userMetricsValue = LightProtoCodec.readDouble(_buffer);
                        _userMetricsValueFields++;
                        break;
                    default:
                        _hasUnknownFields = true;
                        LightProtoCodec.skipUnknownField(_userMetricsEntryTag, _buffer);
                    }
                }
                // An entry that lacks its key or value, or carries either twice, cannot be
                // re-encoded to the same bytes, so it blocks caching the input length as the size.
                if (_userMetricsKeyFields != 1 || _userMetricsValueFields != 1) { _hasUnknownFields = true; }
                LightProtoCodec.StringHolder _userMetricsKsh = _userMetricsKeys[_userMetricsCount];
                if (_userMetricsKsh == null) {
                    _userMetricsKsh = new LightProtoCodec.StringHolder();
                    _userMetricsKeys[_userMetricsCount] = _userMetricsKsh;
                }

                // With no key field, the key becomes the empty string with idx -1 and len 0, so
                // writers encode it from s. Otherwise s stays null and is decoded lazily from idx.
                _userMetricsKsh.s = (_userMetricsKeyFields == 0 ? "" : null);
                _userMetricsKsh.idx = _userMetricsKeyIdx;
                _userMetricsKsh.len = _userMetricsKeyLen;
                // A missing value field leaves 0.0.
                _userMetricsValues[_userMetricsCount] = _userMetricsValue;
                _userMetricsCount++;
                break;
            }
            default:
                _hasUnknownFields = true;
                LightProtoCodec.skipUnknownField(_tag, _buffer);
            }
        }
        // A reader position past the end means a field ran over the declared length. Fields read
        // before that point have already been applied when this throws.
        if (_buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }
        if (!_hasUnknownFields) {
            // The input length is kept only when nothing was skipped or malformed, since then
            // every input byte belongs to a known field.
            _cachedSize = _size;
        }
        // Kept so buffer-backed keys can be decoded or copied later.
        _parsedBuffer = _buffer;
    }

    /**
     * True after a computed size or after a clean parse; false after any mutation sets it back to
     * -1.
     */
    public boolean _isSizeCached() {
        return _cachedSize != -1;
    }

    /**
     * Resets presence bits, the map count, the index and the buffer reference. Scalar values,
     * arrays and holders stay, and the cleared bits hide the old values. The releasing path runs
     * when the cached value, masked to 31 bits, exceeds 65536. That covers a parsed or computed
     * size above 64 KiB, and also -1, which masks to Integer.MAX_VALUE. A flagged size of 100
     * (0x80000064) masks to 100 and takes the plain path.
     */
    public MetricsData clear() {
        if (Integer.compareUnsigned(_cachedSize, 65536) > 0
                && (_cachedSize & Integer.MAX_VALUE) > 65536) {
            return _clearAndRelease();
        }
        _userMetricsCount = 0;
        _userMetricsIndex = null;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Same reset as clear, but it also nulls the decoded String of each live key, so holders kept
     * for reuse no longer reference those strings. Holders beyond the count are not touched.
     */
    public MetricsData _clearAndRelease() {
        for (int i = 0; i < _userMetricsCount; i++) {
            _userMetricsKeys[i].s = null;
        }
        _userMetricsCount = 0;
        _userMetricsIndex = null;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;    }

    /**
     * Merges rather than replaces. It does not clear first, so fields unset or zero in _other keep
     * this message's current values. Map entries are put one by one, overwriting values of keys
     * already present and arriving here String-backed. Decoding _other's buffer-backed keys caches
     * Strings in _other's holders, so _other is changed and its parsed buffer must still be
     * readable.
     */
    public MetricsData copyFrom(MetricsData _other) {
        _cachedSize = -1;
        if ((_other._bitField0 & _RECEIVED_TOTAL_MASK) != 0 && _other.receivedTotal != 0) {
            setReceivedTotal(_other.receivedTotal);
        }
        if ((_other._bitField0 & _RECEIVED_TOTAL_1MIN_MASK) != 0 && _other.receivedtotal1min != 0) {
            setReceivedtotal1min(_other.receivedtotal1min);
        }
        if ((_other._bitField0 & _PROCESSED_SUCCESSFULLY_TOTAL_MASK) != 0 && _other.processedSuccessfullyTotal != 0) {
            setProcessedSuccessfullyTotal(_other.processedSuccessfullyTotal);
        }
        if ((_other._bitField0 & _PROCESSED_SUCCESSFULLY_TOTAL_1MIN_MASK) != 0 && _other.processedsuccessfullytotal1min != 0) {
            setProcessedsuccessfullytotal1min(_other.processedsuccessfullytotal1min);
        }
        if ((_other._bitField0 & _SYSTEM_EXCEPTIONS_TOTAL_MASK) != 0 && _other.systemExceptionsTotal != 0) {
            setSystemExceptionsTotal(_other.systemExceptionsTotal);
        }
        if ((_other._bitField0 & _SYSTEM_EXCEPTIONS_TOTAL_1MIN_MASK) != 0 && _other.systemexceptionstotal1min != 0) {
            setSystemexceptionstotal1min(_other.systemexceptionstotal1min);
        }
        if ((_other._bitField0 & _USER_EXCEPTIONS_TOTAL_MASK) != 0 && _other.userExceptionsTotal != 0) {
            setUserExceptionsTotal(_other.userExceptionsTotal);
        }
        if ((_other._bitField0 & _USER_EXCEPTIONS_TOTAL_1MIN_MASK) != 0 && _other.userexceptionstotal1min != 0) {
            setUserexceptionstotal1min(_other.userexceptionstotal1min);
        }
        if ((_other._bitField0 & _AVG_PROCESS_LATENCY_MASK) != 0 && _other.avgProcessLatency != 0.0d) {
            setAvgProcessLatency(_other.avgProcessLatency);
        }
        if ((_other._bitField0 & _AVG_PROCESS_LATENCY_1MIN_MASK) != 0 && _other.avgprocesslatency1min != 0.0d) {
            setAvgprocesslatency1min(_other.avgprocesslatency1min);
        }
        if ((_other._bitField0 & _LAST_INVOCATION_MASK) != 0 && _other.lastInvocation != 0) {
            setLastInvocation(_other.lastInvocation);
        }
        for (int _i = 0; _i < _other._userMetricsCount; _i++) {
            LightProtoCodec.StringHolder _ksh = _other._userMetricsKeys[_i];
            if (_ksh.s == null) {
                _ksh.s = LightProtoCodec.readString(_other._parsedBuffer, _ksh.idx, _ksh.len);
            }
            String _key = _ksh.s;
            putUserMetrics(_key, _other._userMetricsValues[_i]);
        }
        return this;
    }

    public void parseFromJson(byte[] _a) {
        // Unpooled.wrappedBuffer wraps the array without copying it.
        parseFromJson(Unpooled.wrappedBuffer(_a));
    }

    /**
     * Clears first, then reads one JSON object. clear drops the parsed-buffer reference, and every
     * key added here is String-backed, so the message keeps no reference to _b afterwards.
     */
    public void parseFromJson(ByteBuf _b) {
        clear();
        _parseJsonObject(new LightProtoCodec.JsonReader(_b));
    }

    public void parseFromJson(String _json) {
        parseFromJson(_json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Expects an object of comma-separated name/value pairs, and an empty object returns at once.
     * A known name calls the matching setter, so an explicit 0 is recorded as present; an unknown
     * name has its value skipped. A repeated name keeps the last value. Repeated keys inside
     * userMetrics overwrite through putUserMetrics instead of adding slots.
     */
    void _parseJsonObject(LightProtoCodec.JsonReader _r) {
        _r.expect((byte) '{');
        if (_r.tryConsume((byte) '}')) {
            return;
        }
        do {
            String _fieldName = _r.readString();
            _r.expect((byte) ':');
            switch (_fieldName) {
            case "receivedTotal": {
                setReceivedTotal(_r.readLong());
                break;
            }
            case "receivedtotal1min": {
                setReceivedtotal1min(_r.readLong());
                break;
            }
            case "processedSuccessfullyTotal": {
                setProcessedSuccessfullyTotal(_r.readLong());
                break;
            }
            case "processedsuccessfullytotal1min": {
                setProcessedsuccessfullytotal1min(_r.readLong());
                break;
            }
            case "systemExceptionsTotal": {
                setSystemExceptionsTotal(_r.readLong());
                break;
            }
            case "systemexceptionstotal1min": {
                setSystemexceptionstotal1min(_r.readLong());
                break;
            }
            case "userExceptionsTotal": {
                setUserExceptionsTotal(_r.readLong());
                break;
            }
            case "userexceptionstotal1min": {
                setUserexceptionstotal1min(_r.readLong());
                break;
            }
            case "avgProcessLatency": {
                setAvgProcessLatency(_r.readDouble());
                break;
            }
            case "avgprocesslatency1min": {
                setAvgprocesslatency1min(_r.readDouble());
                break;
            }
            case "lastInvocation": {
                setLastInvocation(_r.readLong());
                break;
            }
            case "userMetrics": {
                _r.expect((byte) '{');
                if (!_r.tryConsume((byte) '}')) {
                    do {
                        String _key = _r.readString();
                        _r.expect((byte) ':');
                        putUserMetrics(_key, _r.readDouble());
                    } while (_r.tryConsume((byte) ','));
                    _r.expect((byte) '}');
                }
                break;
            }
            default: { _r.skipValue(); break; }
            }
        } while (_r.tryConsume((byte) ','));
        _r.expect((byte) '}');
    }

    @Override
    public void materialize() {
        for (int _i = 0; _i < _userMetricsCount; _i++) {
            LightProtoCodec.StringHolder _ksh = _userMetricsKeys[_i];
            if (_ksh.idx >= 0) {
                _ksh.s = LightProtoCodec.readString(_parsedBuffer, _ksh.idx, _ksh.len);
                _ksh.idx = -1;
            }
        }
        _parsedBuffer = null;
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (!(_o instanceof MetricsData)) return false;
        MetricsData _other = (MetricsData) _o;

        if (getReceivedTotal() != _other.getReceivedTotal()) return false;
        if (getReceivedtotal1min() != _other.getReceivedtotal1min()) return false;
        if (getProcessedSuccessfullyTotal() != _other.getProcessedSuccessfullyTotal()) return false;
        if (getProcessedsuccessfullytotal1min() != _other.getProcessedsuccessfullytotal1min()) return false;
        if (getSystemExceptionsTotal() != _other.getSystemExceptionsTotal()) return false;
        if (getSystemexceptionstotal1min() != _other.getSystemexceptionstotal1min()) return false;
        if (getUserExceptionsTotal() != _other.getUserExceptionsTotal()) return false;
        if (getUserexceptionstotal1min() != _other.getUserexceptionstotal1min()) return false;
        if (Double.doubleToLongBits(getAvgProcessLatency()) != Double.doubleToLongBits(_other.getAvgProcessLatency())) return false;
        if (Double.doubleToLongBits(getAvgprocesslatency1min()) != Double.doubleToLongBits(_other.getAvgprocesslatency1min())) return false;
        if (getLastInvocation() != _other.getLastInvocation()) return false;
        if (_userMetricsCount != _other._userMetricsCount) return false;
        for (int _i = 0; _i < _userMetricsCount; _i++) {
            var _ksh = _userMetricsKeys[_i];
            if (_ksh.s == null) {
                _ksh.s = LightProtoCodec.readString(_parsedBuffer, _ksh.idx, _ksh.len);
            }
            int _oIdx = _other._findUserMetricsKeyIndex(_ksh.s);
            if (_oIdx < 0) return false;
            if (Double.doubleToLongBits(_userMetricsValues[_i]) != Double.doubleToLongBits(_other._userMetricsValues[_oIdx])) return false;        }

        return true;
    }

    @Override
    public int hashCode() {
        int _h = 0;
        _h = 31 * _h + Long.hashCode(getReceivedTotal());
        _h = 31 * _h + Long.hashCode(getReceivedtotal1min());
        _h = 31 * _h + Long.hashCode(getProcessedSuccessfullyTotal());
        _h = 31 * _h + Long.hashCode(getProcessedsuccessfullytotal1min());
        _h = 31 * _h + Long.hashCode(getSystemExceptionsTotal());
        _h = 31 * _h + Long.hashCode(getSystemexceptionstotal1min());
        _h = 31 * _h + Long.hashCode(getUserExceptionsTotal());
        _h = 31 * _h + Long.hashCode(getUserexceptionstotal1min());
        _h = 31 * _h + Long.hashCode(Double.doubleToLongBits(getAvgProcessLatency()));
        _h = 31 * _h + Long.hashCode(Double.doubleToLongBits(getAvgprocesslatency1min()));
        _h = 31 * _h + Long.hashCode(getLastInvocation());
        int _userMetricsHash = 0;
        for (int _i = 0; _i < _userMetricsCount; _i++) {
            int _eH = 0;
            var _ksh = _userMetricsKeys[_i];
            if (_ksh.s == null) {
                _ksh.s = LightProtoCodec.readString(_parsedBuffer, _ksh.idx, _ksh.len);
            }
            _eH = 31 * _eH + _ksh.s.hashCode();
            _eH = 31 * _eH + Long.hashCode(Double.doubleToLongBits(_userMetricsValues[_i]));
            _userMetricsHash += _eH;        }
        _h = 31 * _h + _userMetricsHash;

        return _h;
    }

    public byte[] toByteArray() {
        // The array is sized exactly by getSerializedSize, so _writeTo fills it completely.
        byte[] a = new byte[getSerializedSize()];
        _writeTo(a, 0);
        return a;
    }

    @Override
    public void parseFrom(byte[] a) {
        ByteBuf b = Unpooled.wrappedBuffer(a);
        parseFrom(b, b.readableBytes());
    }

}
