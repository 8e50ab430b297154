/*
 * Defines two binary and JSON message types: Metrics holds a growable list of InstanceMetrics
 * entries, and each entry carries an optional name, an instance id and a nested MetricsData.
 * Output goes writeTo → getSerializedSize, which caches sizes throughout the tree, → _writeTo into
 * a heap array, an NIO buffer or a reused scratch array. Input goes parseFrom → per-tag dispatch;
 * string bytes stay in the parsed ByteBuf as offsets until read or materialize copies them out.
 * clear keeps nested objects and array slots for reuse, and drops them only when the cached size
 * is over 65536.
 */
package org.apache.pulsar.functions.proto;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Top-level message. Its single repeated field is kept as an array plus a separate count, so slots
 * past the count keep their objects for later reuse.
 */
public final class Metrics implements LightProtoCodec.LightProtoMessage {
    /**
     * One list entry. Presence of name, instanceId and metricsData is tracked by bits 1, 2 and 4
     * of _bitField0.
     */
    public static final class InstanceMetrics implements LightProtoCodec.LightProtoMessage {

        private String name;
        /**
         * -1 means the value lives in name because it was set directly; otherwise this is the
         * offset of its UTF-8 bytes in _parsedBuffer. The byte length serves size, write and lazy
         * decode alike.
         */
        private int _nameBufferIdx = -1;
        private int _nameBufferLen = -1;

        private static final int _NAME_FIELD_NUMBER = 1;
        /**
         * Protobuf tag is the field number shifted left 3, ORed with wire type 2
         * (length-delimited). 1<<3|2 = 10 fits in one byte, which is why _writeTo can emit it with
         * writeRawByte.
         */
        private static final int _NAME_TAG = 1 << 3 | 2;
        private static final int _NAME_TAG_SIZE = LightProtoCodec.computeVarIntSize(
            (_NAME_FIELD_NUMBER << 3) | 2);
        // optional string name = 1;
        public String getName() {
            if ((_bitField0 & 0x00000001) == 0) {
                return "";
            }
            // After parseFrom name is null and only the offset is known. The first call decodes
            // the string from _parsedBuffer and caches it, so that buffer's bytes must still be
            // readable at that point.
            if (name == null) {
                name = LightProtoCodec.readString(_parsedBuffer, _nameBufferIdx, _nameBufferLen);
            }
            return name;
        }
        /**
         * Length is computed here once, so getSerializedSize and _writeTo never re-encode the
         * string.
         */
        public InstanceMetrics setName(String value) {
            _bitField0 |= 0x00000001;
            name = value;
            // -1 tells _writeTo and materialize to take the bytes from name rather than from the
            // parsed buffer.
            _nameBufferIdx = -1;
            _nameBufferLen = LightProtoCodec.computeStringUTF8Size(value);
            _cachedSize = -1;
            return this;
        }
        /**
         * Only the presence bit is cleared; name keeps its reference, but getName returns "" once
         * the bit is off.
         */
        public InstanceMetrics clearName() {
            _bitField0 &= ~0x00000001;
            _cachedSize = -1;
            return this;
        }

        private int instanceId;

        private static final int _INSTANCE_ID_FIELD_NUMBER = 2;
        /**
         * Wire type 0 (varint): 2<<3|0 = 16.
         */
        private static final int _INSTANCE_ID_TAG = 2 << 3 | 0;
        private static final int _INSTANCE_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(
            (_INSTANCE_ID_FIELD_NUMBER << 3) | 0); // optional int32 instanceId = 2;
        public int getInstanceId() {
            if ((_bitField0 & 0x00000002) == 0) {
                return 0;
            }
            return instanceId;
        }
        public InstanceMetrics setInstanceId(int value) {
            _bitField0 |= 0x00000002;
            instanceId = value;
            _cachedSize = -1;
            return this;
        }
        public InstanceMetrics clearInstanceId() {
            _bitField0 &= ~0x00000002;
            _cachedSize = -1;
            return this;
        }

        private MetricsData metricsData;

        private static final int _METRICS_DATA_FIELD_NUMBER = 3;
        /**
         * 3<<3|2 = 26, a length-delimited nested message.
         */
        private static final int _METRICS_DATA_TAG = 3 << 3 | 2;
        private static final int _METRICS_DATA_TAG_SIZE = LightProtoCodec.computeVarIntSize(
            (_METRICS_DATA_FIELD_NUMBER << 3) | 2); // optional .org.apache.pulsar.functions.proto.MetricsData metricsData = 3;
        public boolean hasMetricsData() {
            return (_bitField0 & 0x00000004) != 0;
        }
        /**
         * Creates the nested object on demand but does not set presence bit 4. Edits made only
         * through this getter are therefore not serialized, not shown in JSON and not seen by
         * hasMetricsData; setMetricsData marks it present.
         */
        public MetricsData getMetricsData() {
            if (metricsData == null) {
                metricsData = new MetricsData();
            }
            return metricsData;
        }
        /**
         * Returns the nested message, not this, so callers fill it in place. An existing instance
         * is reused rather than replaced.
         */
        public MetricsData setMetricsData() {
            if (this.metricsData == null) {
                this.metricsData = new MetricsData();
            }
            _bitField0 |= 0x00000004;
            _cachedSize = -1;
            return this.metricsData;
        }
        /**
         * Empties the nested object but keeps it allocated for reuse.
         */
        public InstanceMetrics clearMetricsData() {
            if (hasMetricsData()) {
                metricsData.clear();
            }
            _bitField0 &= ~0x00000004;
            _cachedSize = -1;
            return this;
        }

        private int _bitField0;
        /**
         * -1 means unknown. A value below -1 is a computed size with the sign bit set. A
         * non-negative value is the byte length recorded by a parse that met no unknown fields.
         */
        private int _cachedSize;
        private static final int _REQUIRED_FIELDS_MASK0 = 0;
        /**
         * Only metricsData presence is compared. name and instanceId are compared through their
         * getters, so an unset field equals one set to "" or 0.
         */
        private static final int _PRESENCE_CMP_MASK0 = 0x00000004;
        private byte[] _scratch;
        /**
         * Buffer of the last parseFrom, referenced by name offsets. clear, _clearAndRelease and
         * materialize drop it.
         */
        private ByteBuf _parsedBuffer;

        /**
         * Size is computed first, which also fills the nested size cache that _sizeForWrite reads
         * during the write. Bytes then go straight into a heap array, into a single NIO buffer
         * when the message is over 512 bytes, or otherwise through a scratch array copied with
         * writeBytes.
         */
        @Override
        public int writeTo(ByteBuf out) {
            int size = getSerializedSize();
            // The two direct paths write by index past the writer index, so room is reserved
            // first. The scratch path relies on writeBytes growing the buffer itself.
            if (out.hasArray() || size > 512 && out.nioBufferCount() == 1) {
                out.ensureWritable(size);
            }
            if (out.hasArray()) {
                int idx = out.writerIndex();
                _writeTo(out.array(), out.arrayOffset() + idx);
                out.writerIndex(idx + size);
            } else if (size > 512 && out.nioBufferCount() == 1) {
                int idx = out.writerIndex();
                ByteBuffer nioBuf = out.internalNioBuffer(idx, size);
                _writeTo(nioBuf, nioBuf.position());
                out.writerIndex(idx + size);
            } else {
                byte[] buf = LightProtoCodec.scratchFor(_scratch, size);
                // Arrays longer than 1048576 bytes are used for this call only and not kept in
                // _scratch.
                if (buf.length <= 1048576) {
                    // save the array reference for reuse
                    _scratch = buf;
                }
                _writeTo(buf, 0);
                out.writeBytes(buf, 0, size);
            }
            return size;
        }

        @Override
        public  int _writeTo(byte[] buf, int i) {
            // A present but empty name (length 0) is not written, so it reads back as absent,
            // which getName reports the same way as "".
            if ((_bitField0 & 0x00000001) != 0 && _nameBufferLen > 0) {// optional string name = 1;
                i = LightProtoCodec.writeRawByte(buf, i, _NAME_TAG);
                i = LightProtoCodec.writeRawVarInt(buf, i, _nameBufferLen);
                if (_nameBufferIdx == -1) {
                    i = LightProtoCodec.writeRawString(buf, i, name, _nameBufferLen);
                } else {
                    i = LightProtoCodec.copyRawBytes(_parsedBuffer, _nameBufferIdx, buf, i, _nameBufferLen);
                }
            }
            // An id of 0 is omitted, just like an absent one.
            if ((_bitField0 & 0x00000002) != 0 && instanceId != 0) {// optional int32 instanceId = 2;
                i = LightProtoCodec.writeRawByte(buf, i, _INSTANCE_ID_TAG);
                i = LightProtoCodec.writeRawVarInt(buf, i, instanceId);
            }
            if (hasMetricsData()) {// optional .org.apache.pulsar.functions.proto.MetricsData metricsData = 3;
                i = LightProtoCodec.writeRawByte(buf, i, _METRICS_DATA_TAG);
                // Length prefix of the nested message. It comes from the cache set when
                // getSerializedSize ran at the start of writeTo.
                i = LightProtoCodec.writeRawVarInt(buf, i, metricsData._sizeForWrite());
                i = metricsData._writeTo(buf, i);
            }
            return i;}

        /**
         * Same field order and skip rules as the byte[] variant, writing into an NIO buffer at
         * absolute position i.
         */
        public  int _writeTo(ByteBuffer buf, int i) {
            if ((_bitField0 & 0x00000001) != 0 && _nameBufferLen > 0) {// optional string name = 1;
                i = LightProtoCodec.writeRawByte(buf, i, _NAME_TAG);
                i = LightProtoCodec.writeRawVarInt(buf, i, _nameBufferLen);
                if (_nameBufferIdx == -1) {
                    i = LightProtoCodec.writeRawString(buf, i, name, _nameBufferLen);
                } else {
                    i = LightProtoCodec.copyRawBytes(_parsedBuffer, _nameBufferIdx, buf, i, _nameBufferLen);
                }
            }
            if ((_bitField0 & 0x00000002) != 0 && instanceId != 0) {// optional int32 instanceId = 2;
                i = LightProtoCodec.writeRawByte(buf, i, _INSTANCE_ID_TAG);
                i = LightProtoCodec.writeRawVarInt(buf, i, instanceId);
            }
            if (hasMetricsData()) {// optional .org.apache.pulsar.functions.proto.MetricsData metricsData = 3;
                i = LightProtoCodec.writeRawByte(buf, i, _METRICS_DATA_TAG);
                i = LightProtoCodec.writeRawVarInt(buf, i, metricsData._sizeForWrite());
                i = metricsData._writeTo(buf, i);
            }
            return i;}

        /**
         * Example: name "ab" (2 bytes) and instanceId 5 give 1 tag + 1 length + 2 bytes + 1 tag +
         * 1 varint = 6.
         */
        @Override
        public int getSerializedSize() {
            // Only a computed cache (negative, below -1) is reused; a size recorded by a parse is
            // recomputed here.
            if (_cachedSize < -1) {
                return _cachedSize & Integer.MAX_VALUE;
            }
            int size = 0;
            if ((_bitField0 & 0x00000001) != 0 && _nameBufferLen > 0) {// optional string name = 1;
                size += _NAME_TAG_SIZE;
                size += LightProtoCodec.computeVarIntSize(_nameBufferLen);
                size += _nameBufferLen;
            }
            if ((_bitField0 & 0x00000002) != 0 && instanceId != 0) {// optional int32 instanceId = 2;
                size += _INSTANCE_ID_TAG_SIZE;
                size += LightProtoCodec.computeVarIntSize(instanceId);
            }
            if (hasMetricsData()) {// optional .org.apache.pulsar.functions.proto.MetricsData metricsData = 3;
                size += LightProtoCodec.computeVarIntSize(_METRICS_DATA_TAG);
                int MsgsizeMetricsData = metricsData.getSerializedSize();
                size += LightProtoCodec.computeVarIntSize(MsgsizeMetricsData) + MsgsizeMetricsData;
            }
            // The sign bit marks the value as computed. For example 300 is stored as
            // 300|0x80000000 and masked back to 300 on read.
            _cachedSize = size | Integer.MIN_VALUE;
            return size;
        }

        /**
         * Cheap when getSerializedSize already ran in this write; otherwise it computes and caches
         * the size.
         */
        public int _sizeForWrite() {
            if (_cachedSize < -1) {
                return _cachedSize & Integer.MAX_VALUE;
            }
            return getSerializedSize();
        }

        /**
         * Emits the same fields the binary form would, under the same skip rules. f marks the
         * first field so commas go only between fields. Returns the number of bytes appended.
         */
        public int writeJsonTo(ByteBuf buf) {
            int w = buf.writerIndex();
            buf.writeByte('{');
            boolean f = true;
            if ((_bitField0 & 0x00000001) != 0 && _nameBufferLen > 0) {
                if (!f) buf.writeByte(','); f = false;
                LightProtoCodec.writeJsonFieldName(buf, "name");
                LightProtoCodec.writeJsonString(buf, getName());
            }
            if ((_bitField0 & 0x00000002) != 0 && instanceId != 0) {
                if (!f) buf.writeByte(','); f = false;
                LightProtoCodec.writeJsonFieldName(buf, "instanceId");
                LightProtoCodec.writeJsonAscii(buf, Integer.toString(instanceId));
            }
            if (hasMetricsData()) {
                if (!f) buf.writeByte(','); f = false;
                LightProtoCodec.writeJsonFieldName(buf, "metricsData");
                metricsData.writeJsonTo(buf);
            }
            buf.writeByte('}');
            return buf.writerIndex() - w;
        }

        /**
         * Temporary unpooled buffer with 256 bytes to start, released in finally even if writing
         * throws.
         */
        public String toJson() {
            ByteBuf b = Unpooled.buffer(256);
            try {
                writeJsonTo(b);
                return b.toString(StandardCharsets.UTF_8);
            } finally { b.release(); }
        }

        /**
         * Resets this message, then reads tags from the current reader index until _size bytes are
         * consumed. Known tags fill fields and nested messages; any other tag is skipped.
         */
        @Override
        public void parseFrom(ByteBuf buffer, int _size) {
            clear();
            final int _endIdx = buffer.readerIndex() + _size;
            boolean _hasUnknownFields = false;
            while (buffer.readerIndex() < _endIdx) {

                final int _tag = LightProtoCodec.readVarInt(buffer);

                switch (_tag) {

                    case _NAME_TAG:{// optional string name = 1;
                        _bitField0 |= 0x00000001;
                        // Bytes are skipped, not copied. name is nulled so getName decodes the new
                        // bytes instead of returning a stale string.
                        this.name = null;
                        this._nameBufferLen = LightProtoCodec.readVarInt(buffer);
                        this._nameBufferIdx = buffer.readerIndex();
                        buffer.skipBytes(_nameBufferLen);
                        break;
                    }
                    case _INSTANCE_ID_TAG:{// optional int32 instanceId = 2;
                        _bitField0 |= 0x00000002;
                        this.instanceId = LightProtoCodec.readVarInt(buffer);
                        break;
                    }
                    case _METRICS_DATA_TAG:{// optional .org.apache.pulsar.functions.proto.MetricsData metricsData = 3;
                        _bitField0 |= 0x00000004;
                        final int metricsDataSize = LightProtoCodec.readVarInt(buffer);
                        final MetricsData _metricsDataMsg = setMetricsData();
                        _metricsDataMsg.parseFrom(buffer, metricsDataSize);
                        // An unknown field inside the nested message leaves its size uncached, and
                        // that also blocks caching here.
                        _hasUnknownFields |= !_metricsDataMsg._isSizeCached();
                        break;
                    }
                    default: {
                        _hasUnknownFields = true;
                        LightProtoCodec.skipUnknownField(_tag, buffer);
                    } }
            }
            // Skipped unknown fields are not stored and would not be written back, so _size would
            // overstate the re-serialized length. In that case the cache stays at -1.
            if (!_hasUnknownFields) {
                _cachedSize = _size;
            }
            // Kept so getName and copyRawBytes can reach the name bytes later. The caller must
            // keep those bytes intact until materialize or clear.
            this._parsedBuffer = buffer;
        }

        /**
         * True for any value but -1, including a size recorded by a parse and the field's initial
         * 0.
         */
        public boolean _isSizeCached() {
            return _cachedSize != -1;
        }

        public InstanceMetrics clear() {
            // Both checks are needed. A computed cache is negative, so the unsigned compare always
            // passes, and the mask then yields the real size. For example 300|0x80000000 is kept,
            // while 70000 in either form triggers the release path.
            if (Integer.compareUnsigned(_cachedSize, 65536) > 0 && (_cachedSize & Integer.MAX_VALUE) > 65536) {
                return _clearAndRelease();
            }
            // The nested object is emptied but kept; the name string is left in place with only
            // its bit cleared.
            if (hasMetricsData()) {
                metricsData.clear();
            }
            _parsedBuffer = null;
            _cachedSize = -1;
            _bitField0 = 0;
            return this;
        }

        /**
         * Unlike clear, this also nulls name and releases the nested message rather than emptying
         * it, so nothing stays referenced.
         */
        public InstanceMetrics _clearAndRelease() {
            this.name = null;
            if (hasMetricsData()) {
                metricsData._clearAndRelease();
            }
            _parsedBuffer = null;
            _cachedSize = -1;
            _bitField0 = 0;
            return this;
        }

        /**
         * Does not clear this first: fields absent or at their default in the source keep this
         * object's current values. The name is read through getName, so a source that was parsed
         * has its string decoded.
         */
        public InstanceMetrics copyFrom(InstanceMetrics _other) {
            _cachedSize = -1; if ((_other._bitField0 & 0x00000001) != 0 && _other._nameBufferLen > 0) {
                setName(_other.getName());
            }
            if ((_other._bitField0 & 0x00000002) != 0 && _other.instanceId != 0) {
                setInstanceId(_other.instanceId);
            }
            if (_other.hasMetricsData()) {
                setMetricsData().copyFrom(_other.metricsData);
            }
            return this;
        }

        public void parseFromJson(byte[] buf) { parseFromJson(Unpooled.wrappedBuffer(buf)); }

        public void parseFromJson(ByteBuf buf) {
            clear();
            _parseJsonObject(new LightProtoCodec.JsonReader(buf));
        }

        public void parseFromJson(String s) { parseFromJson(s.getBytes(StandardCharsets.UTF_8)); }

        /**
         * Reads one object; keys may come in any order. Unknown keys are skipped, and a repeated
         * key overwrites through its setter. An instanceId of 0 sets the bit, but the field is
         * still omitted on output.
         */
        void _parseJsonObject(LightProtoCodec.JsonReader r) {
            r.expect((byte) '{');
            // An empty object returns early, leaving all fields cleared.
            if (r.tryConsume((byte) '}')) return;
            do {
                String _f = r.readString();
                r.expect((byte) ':');
                switch (_f) {
                case "name": {
                    setName(r.readString());
                    break;
                }
                case "instanceId": {
                    setInstanceId(r.readInt());
                    break;
                }
                case "metricsData": {
                    // The nested message reads from the same underlying buffer through a reader of
                    // its own.
                    setMetricsData().parseFromJson(r.buf());
                    break;
                }                default: r.skipValue(); break;
                }
            } while (r.tryConsume((byte) ','));
            r.expect((byte) '}');
        }

        /**
         * Copies the name out of the parsed buffer and recurses into metricsData, then drops the
         * buffer, so later reads no longer depend on it.
         */
        @Override
        public void materialize() {
            if ((_bitField0 & 0x00000001) != 0 && _nameBufferIdx >= 0) {
                name = LightProtoCodec.readString(_parsedBuffer, _nameBufferIdx, _nameBufferLen);
                _nameBufferIdx = -1;
            }
            if (hasMetricsData()) metricsData.materialize();
            _parsedBuffer = null;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof InstanceMetrics)) return false;
            InstanceMetrics _other = (InstanceMetrics) o;
            if ((_bitField0 & _PRESENCE_CMP_MASK0) != (_other._bitField0 & _PRESENCE_CMP_MASK0)) return false;
            // getName decodes lazily, so comparing a parsed message may fill name from its buffer.
            if (!Objects.equals(getName(), _other.getName())) return false;
            if (getInstanceId() != _other.getInstanceId()) return false;
            // Presence was already checked equal above, so the other side's metricsData is present
            // here too.
            if (hasMetricsData() && !metricsData.equals(_other.metricsData)) return false;
            return true;
        }

        /**
         * Combines the same values equals compares, so equal messages hash alike.
         */
        @Override
        public int hashCode() {
            int _h = 0;
            _h = 31 * _h + (_bitField0 & _PRESENCE_CMP_MASK0);
            _h = 31 * _h + Objects.hashCode(getName());
            _h = 31 * _h + getInstanceId();
            if (hasMetricsData()) _h = 31 * _h + metricsData.hashCode();
            return _h;
        }

        /**
         * Sized exactly by getSerializedSize, which also fills the nested size caches used by
         * _writeTo.
         */
        public byte[] toByteArray() { byte[] a = new byte[getSerializedSize()]; _writeTo(a, 0); return a; }
        /**
         * Parses the whole array, taking its readable length as the message size.
         */
        @Override public void parseFrom(byte[] a) { ByteBuf b = Unpooled.wrappedBuffer(a); parseFrom(b, b.readableBytes()); }
    }
    /**
     * Grows by doubling. Slots from _metricsCount up to the array length hold earlier objects kept
     * for reuse.
     */
    private InstanceMetrics[] metrics = null;

    private int _metricsCount = 0;

    private static final int _METRICS_FIELD_NUMBER = 1;
    private static final int _METRICS_TAG = 1 << 3 | 2;
    private static final int _METRICS_TAG_SIZE = LightProtoCodec.computeVarIntSize(
        (_METRICS_FIELD_NUMBER << 3) | 2); // repeated .org.apache.pulsar.functions.proto.Metrics.InstanceMetrics metrics = 1;
    public int getMetricsCount() {
        return _metricsCount;
    }
    /**
     * Bounds are checked against the live count, not the array length, so reused slots past the
     * count are never returned.
     */
    public InstanceMetrics getMetricAt(int idx) {
        if (idx < 0 || idx >= _metricsCount) {
            throw new IndexOutOfBoundsException("Index " + idx + " is out of the list size (" +
                _metricsCount + ") for field 'metrics'");
        }
        return metrics[idx];
    }
    public List<InstanceMetrics> getMetricsList() {
        if (_metricsCount == 0) return Collections.emptyList();
        // Returns a fixed-size list over a copy of the array, so adding to it does not change this
        // message; the entry objects themselves are shared.
        return Arrays.asList(Arrays.copyOfRange(metrics, 0, _metricsCount));
    }

    /**
     * The entry is cleared, since a reused slot may still hold old data, and the list size cache
     * is invalidated.
     */
    public InstanceMetrics addMetric() {
        final InstanceMetrics _item = _addMetricForParse();
        _item.clear();
        _cachedSize = -1;
        return _item;
    }

    /**
     * The array starts at 4 slots and doubles when full: the fifth add copies it into 8 slots. An
     * old object in the slot is returned without clearing, because parseFrom clears it anyway.
     */
    private InstanceMetrics _addMetricForParse() {
        if (metrics == null) {
            this.metrics = new InstanceMetrics[4];
        }
        if (metrics.length == _metricsCount) {
            this.metrics = Arrays.copyOf(metrics, _metricsCount * 2);
        }
        if (metrics[_metricsCount] == null) {
            metrics[_metricsCount] = new InstanceMetrics();
        }
        return metrics[_metricsCount++];
    }

    /**
     * Each source entry is deep-copied into a new or reused slot; the source objects themselves
     * are never stored.
     */
    public Metrics addAllMetrics(Iterable<InstanceMetrics> metrics) {
        for (InstanceMetrics _other : metrics) {
            addMetric().copyFrom(_other);
        }
        return this;
    }

    /**
     * Only the count is reset; entry objects stay in the array for reuse.
     */
    public Metrics clearMetrics() {
        this._metricsCount = 0;
        _cachedSize = -1;
        return this;
    }

    private int _bitField0;
    private int _cachedSize;
    private static final int _REQUIRED_FIELDS_MASK0 = 0;
    private byte[] _scratch;
    private ByteBuf _parsedBuffer;

    /**
     * Same three-way choice of write path as in InstanceMetrics.writeTo, and the size is computed
     * first for the same reason.
     */
    @Override
    public int writeTo(ByteBuf out) {
        int size = getSerializedSize();
        if (out.hasArray() || size > 512 && out.nioBufferCount() == 1) {
            out.ensureWritable(size);
        }
        if (out.hasArray()) {
            int idx = out.writerIndex();
            _writeTo(out.array(), out.arrayOffset() + idx);
            out.writerIndex(idx + size);
        } else if (size > 512 && out.nioBufferCount() == 1) {
            int idx = out.writerIndex();
            ByteBuffer nioBuf = out.internalNioBuffer(idx, size);
            _writeTo(nioBuf, nioBuf.position());
            out.writerIndex(idx + size);
        } else {
            byte[] buf = LightProtoCodec.scratchFor(_scratch, size);
            if (buf.length <= 1048576) {
                // save the array reference for reuse
                _scratch = buf;
            }
            _writeTo(buf, 0);
            out.writeBytes(buf, 0, size);
        }
        return size;
    }

    @Override
    public  int _writeTo(byte[] buf, int i) {
        for (int _i0 = 0; _i0 < _metricsCount; _i0++) {// repeated .org.apache.pulsar.functions.proto.Metrics.InstanceMetrics metrics = 1;
            final InstanceMetrics _item = metrics[_i0]; i = LightProtoCodec.writeRawByte(buf, i, _METRICS_TAG);
            i = LightProtoCodec.writeRawVarInt(buf, i, _item._sizeForWrite());
            i = _item._writeTo(buf, i);
        }
        return i;}

    public  int _writeTo(ByteBuffer buf, int i) {
        for (int _i0 = 0; _i0 < _metricsCount; _i0++) {// repeated .org.apache.pulsar.functions.proto.Metrics.InstanceMetrics metrics = 1;
            final InstanceMetrics _item = metrics[_i0]; i = LightProtoCodec.writeRawByte(buf, i, _METRICS_TAG);
            i = LightProtoCodec.writeRawVarInt(buf, i, _item._sizeForWrite());
            i = _item._writeTo(buf, i);
        }
        return i;}

    /**
     * Example: two entries of 6 and 3 bytes give (1+1+6)+(1+1+3) = 13. Each entry's own cache is
     * filled on the way for _writeTo to reuse.
     */
    @Override
    public int getSerializedSize() {
        if (_cachedSize < -1) {
            return _cachedSize & Integer.MAX_VALUE;
        }
        int size = 0;
        for (int _i0 = 0; _i0 < _metricsCount; _i0++) {// repeated .org.apache.pulsar.functions.proto.Metrics.InstanceMetrics metrics = 1;
            final InstanceMetrics _item = metrics[_i0];
            size += _METRICS_TAG_SIZE;
            int MsgsizeMetrics = _item.getSerializedSize();
            size += LightProtoCodec.computeVarIntSize(MsgsizeMetrics) + MsgsizeMetrics;
        }
        _cachedSize = size | Integer.MIN_VALUE;
        return size;
    }

    public int _sizeForWrite() {
        if (_cachedSize < -1) {
            return _cachedSize & Integer.MAX_VALUE;
        }
        return getSerializedSize();
    }

    /**
     * The "metrics" key appears only when the list is non-empty; entries are written in order,
     * separated by commas.
     */
    public int writeJsonTo(ByteBuf buf) {
        int w = buf.writerIndex();
        buf.writeByte('{');
        boolean f = true;
        if (_metricsCount > 0) {
            if (!f) buf.writeByte(','); f = false;
            LightProtoCodec.writeJsonFieldName(buf, "metrics");
            buf.writeByte('[');
            for (int i = 0; i < _metricsCount; i++) {
                if (i > 0) buf.writeByte(',');
                metrics[i].writeJsonTo(buf);
            }
            buf.writeByte(']');
        }
        buf.writeByte('}');
        return buf.writerIndex() - w;
    }

    /**
     * Temporary unpooled buffer with 256 bytes to start, released in finally even if writing
     * throws.
     */
    public String toJson() {
        ByteBuf b = Unpooled.buffer(256);
        try {
            writeJsonTo(b);
            return b.toString(StandardCharsets.UTF_8);
        } finally { b.release(); }
    }

    /**
     * clear resets only the count, so each metrics tag then refills slots in order and can reuse
     * their objects. An entry parsed with unknown fields leaves the list size uncached.
     */
    @Override
    public void parseFrom(ByteBuf buffer, int _size) {
        clear();
        final int _endIdx = buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (buffer.readerIndex() < _endIdx) {

            final int _tag = LightProtoCodec.readVarInt(buffer);

            switch (_tag) {

                case _METRICS_TAG:{// repeated .org.apache.pulsar.functions.proto.Metrics.InstanceMetrics metrics = 1;
                    final int _metricsSize = LightProtoCodec.readVarInt(buffer);
                    final InstanceMetrics _metricsMsg = _addMetricForParse();
                    _metricsMsg.parseFrom(buffer, _metricsSize);
                    _hasUnknownFields |= !_metricsMsg._isSizeCached();
                    break;
                }
                default: {
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, buffer);
                } }
        }
        // As in InstanceMetrics, _size is cached only when nothing was skipped.
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        // Entries hold offsets into this same buffer, so it must stay readable until materialize
        // or clear.
        this._parsedBuffer = buffer;
    }

    public boolean _isSizeCached() {
        return _cachedSize != -1;
    }

    public Metrics clear() {
        // Same thresholds as InstanceMetrics.clear. Past 65536 bytes every live entry is released
        // instead of just resetting the count.
        if (Integer.compareUnsigned(_cachedSize, 65536) > 0 && (_cachedSize & Integer.MAX_VALUE) > 65536) {
            return _clearAndRelease();
        }
        this._metricsCount = 0;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public Metrics _clearAndRelease() {
        // Only entries below the count are released; older slots past it are left alone.
        for (int _i0 = 0; _i0 < this._metricsCount; _i0++) { this.metrics[_i0]._clearAndRelease(); }
        this._metricsCount = 0;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Appends copies of the other list's entries to this one instead of replacing it.
     */
    public Metrics copyFrom(Metrics _other) {
        _cachedSize = -1; for (int _i0 = 0; _i0 < _other.getMetricsCount(); _i0++) {
            addMetric().copyFrom(_other.getMetricAt(_i0));
        }
        return this;
    }

    public void parseFromJson(byte[] buf) { parseFromJson(Unpooled.wrappedBuffer(buf)); }

    public void parseFromJson(ByteBuf buf) {
        clear();
        _parseJsonObject(new LightProtoCodec.JsonReader(buf));
    }

    public void parseFromJson(String s) { parseFromJson(s.getBytes(StandardCharsets.UTF_8)); }

    /**
     * Reads one object. The "metrics" value must be an array: [] adds nothing, and each element is
     * appended through addMetric. A second "metrics" key appends further entries.
     */
    void _parseJsonObject(LightProtoCodec.JsonReader r) {
        r.expect((byte) '{');
        if (r.tryConsume((byte) '}')) return;
        do {
            String _f = r.readString();
            r.expect((byte) ':');
            switch (_f) {
            case "metrics": {
                r.expect((byte) '[');
                if (!r.tryConsume((byte) ']')) {
                    do {
                        addMetric().parseFromJson(r.buf());
                    } while (r.tryConsume((byte) ','));
                    r.expect((byte) ']');
                }
                break;
            }            default: r.skipValue(); break;
            }
        } while (r.tryConsume((byte) ','));
        r.expect((byte) '}');
    }

    /**
     * Materializes every live entry, then drops this message's buffer reference.
     */
    @Override
    public void materialize() {
        for (int _i0 = 0; _i0 < _metricsCount; _i0++) {
            metrics[_i0].materialize();
        }
        _parsedBuffer = null;
    }

    /**
     * Order-sensitive: entries are compared pairwise by index, after the counts are compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Metrics)) return false;
        Metrics _other = (Metrics) o;
        if (_metricsCount != _other._metricsCount) return false;
        for (int _i = 0; _i < _metricsCount; _i++) {
            if (!metrics[_i].equals(_other.metrics[_i])) return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The count and each entry hash are folded in index order, matching equals.
        int _h = 0;
        _h = 31 * _h + _metricsCount;
        for (int _i0 = 0; _i0 < _metricsCount; _i0++) _h = 31 * _h + metrics[_i0].hashCode();
        return _h;
    }

    /**
     * Array sized by getSerializedSize, which fills each entry's size cache before _writeTo reads
     * them.
     */
    public byte[] toByteArray() { byte[] a = new byte[getSerializedSize()]; _writeTo(a, 0); return a; }
    @Override public void parseFrom(byte[] a) { ByteBuf b = Unpooled.wrappedBuffer(a); parseFrom(b, b.readableBytes()); }
}
