/*
 * Holds six optional batching settings and converts them to and from a protobuf-style binary
 * encoding and a flat JSON object, using LightProtoCodec's static helpers for each varint, string
 * and JSON step. One bit per field in _bitField0 records presence, and each getter falls back to
 * false, 0 or "" when its bit is clear. Parsing keeps a reference to the input ByteBuf and records
 * only the offset and length of the string field, decoding it on first read or in materialize, so
 * that buffer must stay unchanged until then. Every setter and clear method resets _cachedSize to
 * -1, and getSerializedSize stores its result there with the top bit set so it can be reused until
 * the next change. Writes skip fields that are unset or hold their default value.
 */
package org.apache.pulsar.functions.proto;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

/**
 * Mutable and not synchronized: the string getter may assign the lazily decoded String and writeTo
 * may replace the scratch array, so even read-only use from several threads shares changing state.
 */
public final class BatchingSpec implements LightProtoCodec.LightProtoMessage {
    // Field 1: bool enabled
    private boolean enabled;
    private static final int _ENABLED_FIELD_NUMBER = 1;
    /**
     * A tag is the field number shifted left three bits ORed with the wire type, so 1 << 3 | 0
     * gives 0x08; parseFrom matches the same literal in its switch.
     */
    private static final int _ENABLED_TAG = 0x08; // field 1, wire type 0
    /**
     * Computed once at class load; under varint encoding any tag below 0x80 fits in one byte.
     */
    private static final int _ENABLED_TAG_SIZE = LightProtoCodec.computeVarIntSize(_ENABLED_TAG);
    /**
     * Presence bit for this field in _bitField0; each of the six fields owns a distinct bit from
     * 0x01 to 0x20.
     */
    private static final int _ENABLED_MASK = 0x01;
    /**
     * The tag plus one byte, because a true bool is always encoded as the single varint byte 1, so
     * a written enabled field costs 2 bytes.
     */
    private static final int _ENABLED_TAG_TOTAL_SIZE = _ENABLED_TAG_SIZE + 1;

    /**
     * Returns false both when the field was never set and when it was cleared, so this getter
     * cannot tell unset from an explicit false.
     */
    public boolean isEnabled() {
        if ((_bitField0 & _ENABLED_MASK) == 0) {
            return false;
        }
        return enabled;
    }

    /**
     * Marks the field present even for false; the binary and JSON writers still omit it unless the
     * value is true.
     */
    public BatchingSpec setEnabled(boolean enabled) {
        this.enabled = enabled;
        _bitField0 |= _ENABLED_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * Drops only the presence bit; the old value stays in the field, hidden by the getter and
     * skipped by the writers.
     */
    public BatchingSpec clearEnabled() {
        _bitField0 &= ~_ENABLED_MASK;
        _cachedSize = -1;
        return this;
    }

    // Field 2: int32 batchingMaxPublishDelayMs
    private int batchingMaxPublishDelayMs;
    private static final int _BATCHING_MAX_PUBLISH_DELAY_MS_FIELD_NUMBER = 2;
    /**
     * 2 << 3 | 0 = 0x10, a varint-encoded field.
     */
    private static final int _BATCHING_MAX_PUBLISH_DELAY_MS_TAG = 0x10; // field 2, wire type 0
    private static final int _BATCHING_MAX_PUBLISH_DELAY_MS_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_BATCHING_MAX_PUBLISH_DELAY_MS_TAG);
    private static final int _BATCHING_MAX_PUBLISH_DELAY_MS_MASK = 0x02;

    /**
     * Unset reads as 0, the default, and the writers omit 0, so after a round trip a stored 0 and
     * an absent field look the same.
     */
    public int getBatchingMaxPublishDelayMs() {
        if ((_bitField0 & _BATCHING_MAX_PUBLISH_DELAY_MS_MASK) == 0) {
            return 0;
        }
        return batchingMaxPublishDelayMs;
    }

    public BatchingSpec setBatchingMaxPublishDelayMs(int batchingMaxPublishDelayMs) {
        this.batchingMaxPublishDelayMs = batchingMaxPublishDelayMs;
        _bitField0 |= _BATCHING_MAX_PUBLISH_DELAY_MS_MASK;
        _cachedSize = -1;
        return this;
    }

    public BatchingSpec clearBatchingMaxPublishDelayMs() {
        _bitField0 &= ~_BATCHING_MAX_PUBLISH_DELAY_MS_MASK;
        _cachedSize = -1;
        return this;
    }

    // Field 3: int32 roundRobinRouterBatchingPartitionSwitchFrequency
    private int roundRobinRouterBatchingPartitionSwitchFrequency;
    private static final int _ROUND_ROBIN_ROUTER_BATCHING_PARTITION_SWITCH_FREQUENCY_FIELD_NUMBER = 3;
    /**
     * 3 << 3 | 0 = 0x18.
     */
    private static final int _ROUND_ROBIN_ROUTER_BATCHING_PARTITION_SWITCH_FREQUENCY_TAG = 0x18; // field 3, wire type 0
    private static final int _ROUND_ROBIN_ROUTER_BATCHING_PARTITION_SWITCH_FREQUENCY_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_ROUND_ROBIN_ROUTER_BATCHING_PARTITION_SWITCH_FREQUENCY_TAG);
    private static final int _ROUND_ROBIN_ROUTER_BATCHING_PARTITION_SWITCH_FREQUENCY_MASK = 0x04;

    public int getRoundRobinRouterBatchingPartitionSwitchFrequency() {
        if ((_bitField0 & _ROUND_ROBIN_ROUTER_BATCHING_PARTITION_SWITCH_FREQUENCY_MASK) == 0) {
            return 0;
        }
        return roundRobinRouterBatchingPartitionSwitchFrequency;
    }

    public BatchingSpec setRoundRobinRouterBatchingPartitionSwitchFrequency(int roundRobinRouterBatchingPartitionSwitchFrequency) {
        this.roundRobinRouterBatchingPartitionSwitchFrequency = roundRobinRouterBatchingPartitionSwitchFrequency;
        _bitField0 |= _ROUND_ROBIN_ROUTER_BATCHING_PARTITION_SWITCH_FREQUENCY_MASK;
        _cachedSize = -1;
        return this;
    }

    public BatchingSpec clearRoundRobinRouterBatchingPartitionSwitchFrequency() {
        _bitField0 &= ~_ROUND_ROBIN_ROUTER_BATCHING_PARTITION_SWITCH_FREQUENCY_MASK;
        _cachedSize = -1;
        return this;
    }

    // Field 4: int32 batchingMaxMessages
    private int batchingMaxMessages;
    private static final int _BATCHING_MAX_MESSAGES_FIELD_NUMBER = 4;
    /**
     * 4 << 3 | 0 = 0x20.
     */
    private static final int _BATCHING_MAX_MESSAGES_TAG = 0x20; // field 4, wire type 0
    private static final int _BATCHING_MAX_MESSAGES_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_BATCHING_MAX_MESSAGES_TAG);
    private static final int _BATCHING_MAX_MESSAGES_MASK = 0x08;

    public int getBatchingMaxMessages() {
        if ((_bitField0 & _BATCHING_MAX_MESSAGES_MASK) == 0) {
            return 0;
        }
        return batchingMaxMessages;
    }

    public BatchingSpec setBatchingMaxMessages(int batchingMaxMessages) {
        this.batchingMaxMessages = batchingMaxMessages;
        _bitField0 |= _BATCHING_MAX_MESSAGES_MASK;
        _cachedSize = -1;
        return this;
    }

    public BatchingSpec clearBatchingMaxMessages() {
        _bitField0 &= ~_BATCHING_MAX_MESSAGES_MASK;
        _cachedSize = -1;
        return this;
    }

    // Field 5: int32 batchingMaxBytes
    private int batchingMaxBytes;
    private static final int _BATCHING_MAX_BYTES_FIELD_NUMBER = 5;
    /**
     * 5 << 3 | 0 = 0x28.
     */
    private static final int _BATCHING_MAX_BYTES_TAG = 0x28; // field 5, wire type 0
    private static final int _BATCHING_MAX_BYTES_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_BATCHING_MAX_BYTES_TAG);
    private static final int _BATCHING_MAX_BYTES_MASK = 0x10;

    public int getBatchingMaxBytes() {
        if ((_bitField0 & _BATCHING_MAX_BYTES_MASK) == 0) {
            return 0;
        }
        return batchingMaxBytes;
    }

    public BatchingSpec setBatchingMaxBytes(int batchingMaxBytes) {
        this.batchingMaxBytes = batchingMaxBytes;
        _bitField0 |= _BATCHING_MAX_BYTES_MASK;
        _cachedSize = -1;
        return this;
    }

    public BatchingSpec clearBatchingMaxBytes() {
        _bitField0 &= ~_BATCHING_MAX_BYTES_MASK;
        _cachedSize = -1;
        return this;
    }

    // Field 6: string batchBuilder
    private String batchBuilder;
    /**
     * Offset of the UTF-8 bytes inside _parsedBuffer, or -1 when the value lives only in
     * batchBuilder, as after a setter or a materialize.
     */
    private int _batchBuilderBufferIdx = -1;
    /**
     * UTF-8 byte length of the value, not its char count, so "é" gives 2; the size, write and JSON
     * paths all test this length to decide whether the string is emitted.
     */
    private int _batchBuilderBufferLen = -1;
    private static final int _BATCH_BUILDER_FIELD_NUMBER = 6;
    /**
     * 6 << 3 | 2 = 0x32; wire type 2 means a varint length and that many payload bytes follow the
     * tag.
     */
    private static final int _BATCH_BUILDER_TAG = 0x32; // field 6, wire type 2
    private static final int _BATCH_BUILDER_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_BATCH_BUILDER_TAG);
    private static final int _BATCH_BUILDER_MASK = 0x20;

    /**
     * After a parse batchBuilder is null, so the first call decodes the bytes from _parsedBuffer
     * and keeps the String; later calls return that same instance.
     */
    public String getBatchBuilder() {
        if ((_bitField0 & _BATCH_BUILDER_MASK) == 0) {
            return "";
        }
        if (batchBuilder == null) {
            batchBuilder = LightProtoCodec.readString(_parsedBuffer, _batchBuilderBufferIdx, _batchBuilderBufferLen);
        }
        return batchBuilder;
    }

    /**
     * Precomputes the UTF-8 length so getSerializedSize need not re-encode the string; setting ""
     * gives length 0, which the writers treat as absent.
     */
    public BatchingSpec setBatchBuilder(String batchBuilder) {
        this.batchBuilder = batchBuilder;
        _bitField0 |= _BATCH_BUILDER_MASK;
        // Switches the write path from copying parsed bytes to encoding this String.
        _batchBuilderBufferIdx = -1;
        _batchBuilderBufferLen = LightProtoCodec.computeStringUTF8Size(batchBuilder);
        _cachedSize = -1;
        return this;
    }

    /**
     * Leaves the String, offset and length in place; only the cleared presence bit hides them.
     */
    public BatchingSpec clearBatchBuilder() {
        _bitField0 &= ~_BATCH_BUILDER_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * One presence bit per field, set by setters and by parseFrom and cleared by the clear
     * methods; clear() zeros all six at once.
     */
    private int _bitField0;
    /**
     * No field is required, so nothing has to be checked for presence before writing.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = 0;
    /**
     * -1 means unknown; a value with the top bit set is a size computed by getSerializedSize; a
     * plain non-negative value is the input length recorded by parseFrom. For example a computed
     * size of 7 is stored as 0x80000007 and read back with & Integer.MAX_VALUE.
     */
    private int _cachedSize;
    /**
     * Reusable byte array for the copy path of writeTo; kept only while it is at most 1 MiB.
     */
    private byte[] _scratch;
    /**
     * The buffer last parsed from; the string field's offset points into it, so it must not be
     * released or overwritten until materialize or clear drops the reference.
     */
    private ByteBuf _parsedBuffer;

    /**
     * Appends the encoding at the writer index, advances the index by the encoded size and returns
     * that size.
     */
    @Override
    public int writeTo(ByteBuf _b) {
        // Computed first because every path needs the exact byte count before writing raw bytes.
        int _serializedSize = getSerializedSize();
        // ensureWritable runs before the backing array or NIO view is taken, since growing the
        // buffer may replace its memory; on the copy path writeBytes grows the buffer itself.
        if (_b.hasArray() || _serializedSize > 512 && _b.nioBufferCount() == 1) {
            _b.ensureWritable(_serializedSize);
        }
        // Heap buffer: encode straight into its backing array, offset by arrayOffset because the
        // ByteBuf may be a slice of a larger array. Writing outside the ByteBuf API leaves the
        // writer index unchanged, so it is moved by hand afterwards.
        if (_b.hasArray()) {
            int _writeIdx = _b.writerIndex();
            _writeTo(_b.array(), _b.arrayOffset() + _writeIdx);
            _b.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512 && _b.nioBufferCount() == 1) {
            int _writeIdx = _b.writerIndex();
            ByteBuffer _nb = _b.internalNioBuffer(_writeIdx, _serializedSize);
            _writeTo(_nb, _nb.position());
            _b.writerIndex(_writeIdx + _serializedSize);
        } else {
            // Smaller messages into non-heap buffers, and any buffer with several NIO regions, are
            // encoded into a scratch array and copied in with one writeBytes call.
            byte[] _s = LightProtoCodec.scratchFor(_scratch, _serializedSize);
            // An array larger than 1 MiB is used once and not kept, so one large message does not
            // pin that memory in the instance.
            if (_s.length <= 1024 * 1024) {
                _scratch = _s;
            }
            _writeTo(_s, 0);
            _b.writeBytes(_s, 0, _serializedSize);
        }
        return _serializedSize;
    }

    /**
     * Encodes the fields in field-number order starting at index _i and returns the index just
     * past the last byte; the caller supplies room for getSerializedSize() bytes.
     */
    @Override
    public int _writeTo(byte[] _a, int _i) {
        // Written only when true, so false and unset both produce zero bytes.
        if ((_bitField0 & _ENABLED_MASK) != 0) { // bool, written only when true
            if (enabled) {
                _i = LightProtoCodec.writeRawByte(_a, _i, _ENABLED_TAG);
                _i = LightProtoCodec.writeRawByte(_a, _i, enabled ? 1 : 0);
            }
        }
        // A present zero is skipped; e.g. 300 is written as tag 0x10 followed by the varint bytes
        // 0xAC 0x02.
        if ((_bitField0 & _BATCHING_MAX_PUBLISH_DELAY_MS_MASK) != 0) { // write int32
            if (batchingMaxPublishDelayMs != 0) {
                _i = LightProtoCodec.writeRawByte(_a, _i, _BATCHING_MAX_PUBLISH_DELAY_MS_TAG);
                _i = LightProtoCodec.writeRawVarInt(_a, _i, batchingMaxPublishDelayMs);
            }
        }
        if ((_bitField0 & _ROUND_ROBIN_ROUTER_BATCHING_PARTITION_SWITCH_FREQUENCY_MASK) != 0) { // write int32
            if (roundRobinRouterBatchingPartitionSwitchFrequency != 0) {
                _i = LightProtoCodec.writeRawByte(_a, _i, _ROUND_ROBIN_ROUTER_BATCHING_PARTITION_SWITCH_FREQUENCY_TAG);
                _i = LightProtoCodec.writeRawVarInt(_a, _i, roundRobinRouterBatchingPartitionSwitchFrequency);
            }
        }
        if ((_bitField0 & _BATCHING_MAX_MESSAGES_MASK) != 0) { // write int32
            if (batchingMaxMessages != 0) {
                _i = LightProtoCodec.writeRawByte(_a, _i, _BATCHING_MAX_MESSAGES_TAG);
                _i = LightProtoCodec.writeRawVarInt(_a, _i, batchingMaxMessages);
            }
        }
        if ((_bitField0 & _BATCHING_MAX_BYTES_MASK) != 0) { // write int32
            if (batchingMaxBytes != 0) {
                _i = LightProtoCodec.writeRawByte(_a, _i, _BATCHING_MAX_BYTES_TAG);
                _i = LightProtoCodec.writeRawVarInt(_a, _i, batchingMaxBytes);
            }
        }
        // Tests the stored byte length rather than the String, so a value set to "" is omitted
        // entirely.
        if ((_bitField0 & _BATCH_BUILDER_MASK) != 0) { // write string
            if (_batchBuilderBufferLen > 0) {
                _i = LightProtoCodec.writeRawByte(_a, _i, _BATCH_BUILDER_TAG);
                _i = LightProtoCodec.writeRawVarInt(_a, _i, _batchBuilderBufferLen);
                // -1 means the value came from a setter and is UTF-8 encoded now; otherwise the
                // original bytes are copied from the parsed buffer without decoding.
                if (_batchBuilderBufferIdx == -1) {
                    _i = LightProtoCodec.writeRawString(_a, _i, batchBuilder, _batchBuilderBufferLen);
                } else {
                    _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _batchBuilderBufferIdx, _a, _i,
                            _batchBuilderBufferLen);
                }
            }
        }
        // The returned index minus the start equals getSerializedSize() as long as no field
        // changed in between.
        return _i;
    }

    /**
     * Same encoding as the byte-array variant, written into a ByteBuffer starting at index _i;
     * writeTo uses it for large messages in single-region direct buffers.
     */
    public int _writeTo(ByteBuffer _nb, int _i) {
        if ((_bitField0 & _ENABLED_MASK) != 0) { // bool, written only when true
            if (enabled) {
                _i = LightProtoCodec.writeRawByte(_nb, _i, _ENABLED_TAG);
                _i = LightProtoCodec.writeRawByte(_nb, _i, enabled ? 1 : 0);
            }
        }
        if ((_bitField0 & _BATCHING_MAX_PUBLISH_DELAY_MS_MASK) != 0) { // write int32
            if (batchingMaxPublishDelayMs != 0) {
                _i = LightProtoCodec.writeRawByte(_nb, _i, _BATCHING_MAX_PUBLISH_DELAY_MS_TAG);
                _i = LightProtoCodec.writeRawVarInt(_nb, _i, batchingMaxPublishDelayMs);
            }
        }
        if ((_bitField0 & _ROUND_ROBIN_ROUTER_BATCHING_PARTITION_SWITCH_FREQUENCY_MASK) != 0) { // write int32
            if (roundRobinRouterBatchingPartitionSwitchFrequency != 0) {
                _i = LightProtoCodec.writeRawByte(_nb, _i, _ROUND_ROBIN_ROUTER_BATCHING_PARTITION_SWITCH_FREQUENCY_TAG);
                _i = LightProtoCodec.writeRawVarInt(_nb, _i, roundRobinRouterBatchingPartitionSwitchFrequency);
            }
        }
        if ((_bitField0 & _BATCHING_MAX_MESSAGES_MASK) != 0) { // write int32
            if (batchingMaxMessages != 0) {
                _i = LightProtoCodec.writeRawByte(_nb, _i, _BATCHING_MAX_MESSAGES_TAG);
                _i = LightProtoCodec.writeRawVarInt(_nb, _i, batchingMaxMessages);
            }
        }
        if ((_bitField0 & _BATCHING_MAX_BYTES_MASK) != 0) { // write int32
            if (batchingMaxBytes != 0) {
                _i = LightProtoCodec.writeRawByte(_nb, _i, _BATCHING_MAX_BYTES_TAG);
                _i = LightProtoCodec.writeRawVarInt(_nb, _i, batchingMaxBytes);
            }
        }
        if ((_bitField0 & _BATCH_BUILDER_MASK) != 0) { // write string
            if (_batchBuilderBufferLen > 0) {
                _i = LightProtoCodec.writeRawByte(_nb, _i, _BATCH_BUILDER_TAG);
                _i = LightProtoCodec.writeRawVarInt(_nb, _i, _batchBuilderBufferLen);
                if (_batchBuilderBufferIdx == -1) {
                    _i = LightProtoCodec.writeRawString(_nb, _i, batchBuilder, _batchBuilderBufferLen);
                } else {
                    _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _batchBuilderBufferIdx, _nb, _i,
                            _batchBuilderBufferLen);
                }
            }
        }
        return _i;
    }

    /**
     * Sums the tag and payload sizes of each field the writers would emit, using the same presence
     * and non-default tests so the size matches the bytes written.
     */
    @Override
    public int getSerializedSize() {
        // Only values with the top bit set, which as ints are below -1, count as a cached size; -1
        // and the plain length stored by parseFrom fall through to recomputation.
        if (_cachedSize < -1) {
            return _cachedSize & Integer.MAX_VALUE;
        }
        int _size = 0;
        // Example: enabled true plus batchingMaxMessages 1000 gives 2 + (1 + 2) = 5 bytes, since
        // 1000 needs a two-byte varint.
        if ((_bitField0 & _ENABLED_MASK) != 0) { // bool
            if (enabled) {
                _size += _ENABLED_TAG_TOTAL_SIZE;
            }
        }
        if ((_bitField0 & _BATCHING_MAX_PUBLISH_DELAY_MS_MASK) != 0) { // int32
            if (batchingMaxPublishDelayMs != 0) {
                _size += _BATCHING_MAX_PUBLISH_DELAY_MS_TAG_SIZE;
                _size += LightProtoCodec.computeVarIntSize(batchingMaxPublishDelayMs);
            }
        }
        if ((_bitField0 & _ROUND_ROBIN_ROUTER_BATCHING_PARTITION_SWITCH_FREQUENCY_MASK) != 0) { // int32
            if (roundRobinRouterBatchingPartitionSwitchFrequency != 0) {
                _size += _ROUND_ROBIN_ROUTER_BATCHING_PARTITION_SWITCH_FREQUENCY_TAG_SIZE;
                _size += LightProtoCodec.computeVarIntSize(roundRobinRouterBatchingPartitionSwitchFrequency);
            }
        }
        if ((_bitField0 & _BATCHING_MAX_MESSAGES_MASK) != 0) { // int32
            if (batchingMaxMessages != 0) {
                _size += _BATCHING_MAX_MESSAGES_TAG_SIZE;
                _size += LightProtoCodec.computeVarIntSize(batchingMaxMessages);
            }
        }
        if ((_bitField0 & _BATCHING_MAX_BYTES_MASK) != 0) { // int32
            if (batchingMaxBytes != 0) {
                _size += _BATCHING_MAX_BYTES_TAG_SIZE;
                _size += LightProtoCodec.computeVarIntSize(batchingMaxBytes);
            }
        }
        // Tag byte, varint length prefix, then the UTF-8 bytes, so a 10-byte value costs 1 + 1 +
        // 10 = 12.
        if ((_bitField0 & _BATCH_BUILDER_MASK) != 0) { // string
            if (_batchBuilderBufferLen > 0) {
                _size += _BATCH_BUILDER_TAG_SIZE;
                _size += LightProtoCodec.computeVarIntSize(_batchBuilderBufferLen);
                _size += _batchBuilderBufferLen;
            }
        }
        // Setting the top bit marks the value as a computed size, distinct from -1 and from the
        // plain length parseFrom stores.
        _cachedSize = _size | 0x80000000;
        return _size;
    }

    /**
     * Checks the flagged cache first and otherwise calls getSerializedSize, so both return the
     * same number.
     */
    public int _sizeForWrite() {
        if (_cachedSize < -1) {
            return _cachedSize & Integer.MAX_VALUE;
        }
        return getSerializedSize();
    }

    /**
     * Writes a compact JSON object holding only the fields the binary writer would emit and
     * returns the number of bytes appended; an all-default message produces {}.
     */
    public int writeJsonTo(ByteBuf _b) {
        int _wIdx = _b.writerIndex();
        _b.writeByte((byte) '{');
        boolean _first = true;
        if ((_bitField0 & _ENABLED_MASK) != 0) {
            if (enabled) {
                // _first suppresses the comma before whichever field turns out to be the first one
                // emitted.
                if (!_first) _b.writeByte((byte) ',');
                _first = false;
                LightProtoCodec.writeJsonFieldName(_b, "enabled");
                LightProtoCodec.writeJsonAscii(_b, Boolean.toString(enabled));
            }
        }
        if ((_bitField0 & _BATCHING_MAX_PUBLISH_DELAY_MS_MASK) != 0) {
            if (batchingMaxPublishDelayMs != 0) {
                if (!_first) _b.writeByte((byte) ',');
                _first = false;
                LightProtoCodec.writeJsonFieldName(_b, "batchingMaxPublishDelayMs");
                LightProtoCodec.writeJsonAscii(_b, Integer.toString(batchingMaxPublishDelayMs));
            }
        }
        if ((_bitField0 & _ROUND_ROBIN_ROUTER_BATCHING_PARTITION_SWITCH_FREQUENCY_MASK) != 0) {
            if (roundRobinRouterBatchingPartitionSwitchFrequency != 0) {
                if (!_first) _b.writeByte((byte) ',');
                _first = false;
                LightProtoCodec.writeJsonFieldName(_b, "roundRobinRouterBatchingPartitionSwitchFrequency");
                LightProtoCodec.writeJsonAscii(_b, Integer.toString(roundRobinRouterBatchingPartitionSwitchFrequency));
            }
        }
        if ((_bitField0 & _BATCHING_MAX_MESSAGES_MASK) != 0) {
            if (batchingMaxMessages != 0) {
                if (!_first) _b.writeByte((byte) ',');
                _first = false;
                LightProtoCodec.writeJsonFieldName(_b, "batchingMaxMessages");
                LightProtoCodec.writeJsonAscii(_b, Integer.toString(batchingMaxMessages));
            }
        }
        if ((_bitField0 & _BATCHING_MAX_BYTES_MASK) != 0) {
            if (batchingMaxBytes != 0) {
                if (!_first) _b.writeByte((byte) ',');
                _first = false;
                LightProtoCodec.writeJsonFieldName(_b, "batchingMaxBytes");
                LightProtoCodec.writeJsonAscii(_b, Integer.toString(batchingMaxBytes));
            }
        }
        if ((_bitField0 & _BATCH_BUILDER_MASK) != 0) {
            if (_batchBuilderBufferLen > 0) {
                if (!_first) _b.writeByte((byte) ',');
                _first = false;
                LightProtoCodec.writeJsonFieldName(_b, "batchBuilder");
                // Read through the getter, which decodes parsed bytes if needed, and written as a
                // JSON string, unlike the numeric and bool fields, which go out as bare ASCII.
                LightProtoCodec.writeJsonString(_b, getBatchBuilder());
            }
        }
        _b.writeByte((byte) '}');
        return _b.writerIndex() - _wIdx;
    }

    /**
     * The 256-byte buffer grows as needed and is released in finally even when writing throws.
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

    /**
     * Sized exactly by getSerializedSize, so the array length equals the encoded size.
     */
    public byte[] toByteArray() {
        byte[] _a = new byte[getSerializedSize()];
        _writeTo(_a, 0);
        return _a;
    }

    /**
     * Wraps the array without copying, so the array becomes the parsed buffer and must not be
     * modified while the string field is still undecoded.
     */
    @Override
    public void parseFrom(byte[] _a) {
        ByteBuf _b = Unpooled.wrappedBuffer(_a);
        parseFrom(_b, _b.readableBytes());
    }

    /**
     * Reads _size bytes from the reader index and leaves the reader index past them; afterwards
     * this instance keeps a reference to _buffer.
     */
    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        // Clearing first means fields absent from the input read as defaults instead of keeping
        // earlier values.
        clear();
        // The end is an absolute index, so the loop stops at the message boundary even when the
        // buffer holds more data after it.
        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        // A field repeated in the input overwrites the earlier occurrence, so the last one wins.
        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
                case 0x08 -> {
                    _bitField0 |= _ENABLED_MASK;
                    // Read as a 64-bit varint so the whole encoded value is consumed; any nonzero
                    // value counts as true.
                    long _enabled = LightProtoCodec.readVarInt64(_buffer);
                    // A value other than 0 or 1 would be re-encoded as 1, so the input length is
                    // not kept as the cached size.
                    if ((_enabled & ~0x01) != 0) {
                        _hasUnknownFields = true;
                    }
                    enabled = _enabled != 0;
                }
                case 0x10 -> {
                    _bitField0 |= _BATCHING_MAX_PUBLISH_DELAY_MS_MASK;
                    batchingMaxPublishDelayMs = LightProtoCodec.readVarInt(_buffer);
                }
                case 0x18 -> {
                    _bitField0 |= _ROUND_ROBIN_ROUTER_BATCHING_PARTITION_SWITCH_FREQUENCY_MASK;
                    roundRobinRouterBatchingPartitionSwitchFrequency = LightProtoCodec.readVarInt(_buffer);
                }
                case 0x20 -> {
                    _bitField0 |= _BATCHING_MAX_MESSAGES_MASK;
                    batchingMaxMessages = LightProtoCodec.readVarInt(_buffer);
                }
                case 0x28 -> {
                    _bitField0 |= _BATCHING_MAX_BYTES_MASK;
                    batchingMaxBytes = LightProtoCodec.readVarInt(_buffer);
                }
                // Records only the length and position and skips the bytes without decoding; any
                // String from an earlier setter is dropped.
                case 0x32 -> {
                    _bitField0 |= _BATCH_BUILDER_MASK;
                    batchBuilder = null;
                    _batchBuilderBufferLen = LightProtoCodec.readVarInt(_buffer);
                    _batchBuilderBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_batchBuilderBufferLen);
                }
                // Unknown fields are skipped and not stored, so a later write drops them.
                default -> {
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                }
            }
        }
        // Reading past the declared size means the message was cut short or the size was wrong;
        // the exception leaves this instance partly filled.
        if (_buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }
        // Keeps the input length unless an unknown field or a bool other than 0 or 1 was seen;
        // _isSizeCached then reports true.
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        // Kept for lazy string decoding and for raw-byte copying on write.
        _parsedBuffer = _buffer;
    }

    /**
     * True for any value other than -1, including the plain length left by parseFrom.
     */
    public boolean _isSizeCached() {
        return _cachedSize != -1;
    }

    /**
     * Resets presence and caches but keeps the field values, which stay hidden behind the cleared
     * bits; the String is kept too unless the release path runs.
     */
    public BatchingSpec clear() {
        // Takes the release path when the stored value exceeds 65536 both unsigned and without its
        // top bit. For example a parsed length of 70000 qualifies, and so does the reset value -1
        // (0xFFFFFFFF, masked to 0x7FFFFFFF), while a cached 0x80000064 masks to 100 and does not.
        if (Integer.compareUnsigned(_cachedSize, 65536) > 0
                && (_cachedSize & Integer.MAX_VALUE) > 65536) {
            return _clearAndRelease();
        }
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Also drops the decoded String so it is no longer held by this instance.
     */
    public BatchingSpec _clearAndRelease() {
        batchBuilder = null;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Merges rather than replaces: only fields present and non-default in _other are set here, and
     * the rest of this instance keeps its values.
     */
    public BatchingSpec copyFrom(BatchingSpec _other) {
        _cachedSize = -1;
        if ((_other._bitField0 & _ENABLED_MASK) != 0) {
            if (_other.enabled) {
                setEnabled(_other.enabled);
            }
        }
        if ((_other._bitField0 & _BATCHING_MAX_PUBLISH_DELAY_MS_MASK) != 0) {
            if (_other.batchingMaxPublishDelayMs != 0) {
                setBatchingMaxPublishDelayMs(_other.batchingMaxPublishDelayMs);
            }
        }
        if ((_other._bitField0 & _ROUND_ROBIN_ROUTER_BATCHING_PARTITION_SWITCH_FREQUENCY_MASK) != 0) {
            if (_other.roundRobinRouterBatchingPartitionSwitchFrequency != 0) {
                setRoundRobinRouterBatchingPartitionSwitchFrequency(_other.roundRobinRouterBatchingPartitionSwitchFrequency);
            }
        }
        if ((_other._bitField0 & _BATCHING_MAX_MESSAGES_MASK) != 0) {
            if (_other.batchingMaxMessages != 0) {
                setBatchingMaxMessages(_other.batchingMaxMessages);
            }
        }
        if ((_other._bitField0 & _BATCHING_MAX_BYTES_MASK) != 0) {
            if (_other.batchingMaxBytes != 0) {
                setBatchingMaxBytes(_other.batchingMaxBytes);
            }
        }
        // Fetched through the getter, which decodes from _other's parsed buffer if needed, so this
        // instance never references that buffer.
        if ((_other._bitField0 & _BATCH_BUILDER_MASK) != 0) {
            if (_other._batchBuilderBufferLen > 0) {
                setBatchBuilder(_other.getBatchBuilder());
            }
        }
        return this;
    }

    /**
     * Wraps without copying; the bytes are read during this call.
     */
    public void parseFromJson(byte[] _a) {
        parseFromJson(Unpooled.wrappedBuffer(_a));
    }

    /**
     * Clears first, so fields missing from the JSON read as defaults.
     */
    public void parseFromJson(ByteBuf _b) {
        clear();
        _parseJsonObject(new LightProtoCodec.JsonReader(_b));
    }

    public void parseFromJson(String _json) {
        parseFromJson(_json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Reads one object of name:value pairs separated by commas; names may come in any order, and a
     * repeated name lets its last value win.
     */
    void _parseJsonObject(LightProtoCodec.JsonReader _r) {
        _r.expect((byte) '{');
        // An empty object {} returns at once, leaving every field unset.
        if (_r.tryConsume((byte) '}')) return;
        do {
            String _fieldName = _r.readString();
            _r.expect((byte) ':');
            switch (_fieldName) {
                // Setters mark the field present even for false or 0, though both writers still
                // omit those values.
                case "enabled" -> setEnabled(_r.readBool());
                case "batchingMaxPublishDelayMs" -> setBatchingMaxPublishDelayMs(_r.readInt());
                case "roundRobinRouterBatchingPartitionSwitchFrequency" -> setRoundRobinRouterBatchingPartitionSwitchFrequency(_r.readInt());
                case "batchingMaxMessages" -> setBatchingMaxMessages(_r.readInt());
                case "batchingMaxBytes" -> setBatchingMaxBytes(_r.readInt());
                case "batchBuilder" -> setBatchBuilder(_r.readString());
                // Unknown names are consumed together with their value and ignored.
                default -> _r.skipValue();
            }
        } while (_r.tryConsume((byte) ','));
        _r.expect((byte) '}');
    }

    /**
     * Decodes any lazily held string and drops the buffer reference, after which the parsed buffer
     * may be released or reused and the writers encode the String instead of copying raw bytes.
     */
    @Override
    public void materialize() {
        if ((_bitField0 & _BATCH_BUILDER_MASK) != 0) {
            // An offset of -1 means the value is already a String, so there is nothing to decode.
            if (_batchBuilderBufferIdx >= 0) {
                batchBuilder = LightProtoCodec.readString(_parsedBuffer, _batchBuilderBufferIdx, _batchBuilderBufferLen);
                _batchBuilderBufferIdx = -1;
            }
        }
        _parsedBuffer = null;
    }

    /**
     * Compares through the getters, so an unset field equals one set to its default, e.g. unset
     * batchingMaxBytes equals setBatchingMaxBytes(0); presence bits and caches are ignored.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (!(_o instanceof BatchingSpec _other)) return false;
        if (isEnabled() != _other.isEnabled()) return false;
        if (getBatchingMaxPublishDelayMs() != _other.getBatchingMaxPublishDelayMs()) return false;
        if (getRoundRobinRouterBatchingPartitionSwitchFrequency() != _other.getRoundRobinRouterBatchingPartitionSwitchFrequency()) return false;
        if (getBatchingMaxMessages() != _other.getBatchingMaxMessages()) return false;
        if (getBatchingMaxBytes() != _other.getBatchingMaxBytes()) return false;
        if (!Objects.equals(getBatchBuilder(), _other.getBatchBuilder())) return false;
        return true;
    }

    /**
     * Built from the same getter values as equals, so equal instances hash alike; 1231 and 1237
     * are the values Boolean.hashCode uses for true and false.
     */
    @Override
    public int hashCode() {
        int _h = 0;
        _h = _h * 31 + (isEnabled() ? 1231 : 1237);
        _h = _h * 31 + getBatchingMaxPublishDelayMs();
        _h = _h * 31 + getRoundRobinRouterBatchingPartitionSwitchFrequency();
        _h = _h * 31 + getBatchingMaxMessages();
        _h = _h * 31 + getBatchingMaxBytes();
        _h = _h * 31 + Objects.hashCode(getBatchBuilder());
        return _h;
    }

}
