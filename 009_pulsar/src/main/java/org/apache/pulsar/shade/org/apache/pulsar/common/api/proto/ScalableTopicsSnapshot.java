/*
 * Holds one repeated string field, topics (field 1), and converts it to and from the protobuf wire
 * format. Each entry lives in a reusable StringHolder that either carries a caller-set string (idx
 * -1) or an offset and length into the buffer passed to parseFrom, decoded lazily on first read.
 * writeTo and toByteArray compute and cache the size with getSerializedSize before encoding the
 * entries in order. The parsed buffer must stay unchanged until materialize or clear drops the
 * reference.
 */
package org.apache.pulsar.common.api.proto;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

/**
 * Full snapshot of a scalable-topic set.
 */
public final class ScalableTopicsSnapshot implements LightProtoCodec.LightProtoMessage {

    // repeated string topics = 1;

    private LightProtoCodec.StringHolder[] topics = null;
    /**
     * Only the first _topicsCount slots are live; later slots keep their holders for reuse.
     */
    private int _topicsCount = 0;
    private static final int _TOPICS_FIELD_NUMBER = 0x1;
    /**
     * Field 1 with wire type 2 gives the one-byte tag (1 << 3) | 2 = 10, so _TOPICS_TAG_SIZE is 1.
     */
    private static final int _TOPICS_TAG = (_TOPICS_FIELD_NUMBER << 3) | 2;
    private static final int _TOPICS_TAG_SIZE = LightProtoCodec.computeVarIntSize(_TOPICS_TAG);
    private int _bitField0;
    private static final int _REQUIRED_FIELDS_MASK0 = 0;
    /**
     * -1 means no cached size, values below -1 hold a size flagged with bit 31, and parseFrom
     * leaves the plain parsed byte count.
     */
    private int _cachedSize;
    private byte[] _scratch;
    /**
     * Buffer the parsed string offsets refer to; null after clear or materialize.
     */
    private ByteBuf _parsedBuffer;

    public int getTopicsCount() {
        return _topicsCount;
    }

    /**
     * Parsed entries are decoded from _parsedBuffer on first access and the String is cached in
     * the holder.
     */
    public String getTopicAt(int idx) {
        if (idx < 0 || idx >= _topicsCount) {
            throw new IndexOutOfBoundsException("Index " + idx + " is out of the list size (" + _topicsCount + ") for field 'topics'");
        }

        LightProtoCodec.StringHolder _sh = topics[idx];
        if (_sh.s == null) {
            _sh.s = LightProtoCodec.readString(_parsedBuffer, _sh.idx, _sh.len);
        }

        return _sh.s;
    }

    /**
     * Returns a fresh list with every entry decoded, or the shared immutable empty list when there
     * are none.
     */
    public List<String> getTopicsList() {
        if (_topicsCount == 0) {
            return Collections.emptyList();
        }
        List<String> _l = new ArrayList<>();
        for (int i = 0; i < _topicsCount; i++) {
            _l.add(getTopicAt(i));
        }
        return _l;
    }

    /**
     * The UTF-8 length is computed once and reused for sizing and writing; idx -1 marks the string
     * as caller-set.
     */
    public void addTopic(String topic) {
        LightProtoCodec.StringHolder _sh = _newTopicStringHolder();
        _cachedSize = -1;
        _sh.s = topic;
        _sh.idx = -1;
        _sh.len = LightProtoCodec.computeStringUTF8Size(_sh.s);
    }

    public ScalableTopicsSnapshot addAllTopics(Iterable<String> topics) {
        for (String _s : topics) {
            addTopic(_s);
        }
        return this;
    }

    /**
     * The array starts at 4 slots and doubles when full (4, 8, 16, ...).
     */
    private LightProtoCodec.StringHolder _newTopicStringHolder() {
        if (topics == null) {
            topics = new LightProtoCodec.StringHolder[4];
        }

        if (topics.length == _topicsCount) {
            topics = Arrays.copyOf(topics, _topicsCount * 2);
        }

        LightProtoCodec.StringHolder _sh = topics[_topicsCount];
        if (_sh == null) {
            _sh = new LightProtoCodec.StringHolder();
            topics[_topicsCount] = _sh;
        }

        ++_topicsCount;
        return _sh;
    }

    /**
     * Holders and array are kept; only the count and the size cache are reset.
     */
    public ScalableTopicsSnapshot clearTopics() {
        _topicsCount = 0;
        _cachedSize = -1;
        return this;
    }

    @Override
    public int writeTo(ByteBuf _b) {
        // The cached size drives both the encode and the writer-index advance.
        final int _serializedSize = getSerializedSize();

        if (_b.hasArray() || (_serializedSize > 512 && _b.nioBufferCount() == 1)) {
            _b.ensureWritable(_serializedSize);
        }

        if (_b.hasArray()) {
            // Fast path: ByteBuf is backed by a heap byte array; write directly.
            final int _writeIdx = _b.writerIndex();
            // arrayOffset is added because the ByteBuf may begin partway into its backing array.
            _writeTo(_b.array(), _b.arrayOffset() + _writeIdx);
            _b.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512 && _b.nioBufferCount() == 1) {
            // Direct buffer: write through the underlying NIO ByteBuffer.
            final int _writeIdx = _b.writerIndex();
            final ByteBuffer _nb = _b.internalNioBuffer(_writeIdx, _serializedSize);
            _writeTo(_nb, _nb.position());
            _b.writerIndex(_writeIdx + _serializedSize);
        } else {
            // Slow path: scratch byte[] then bulk copy.
            byte[] _s = LightProtoCodec.scratchFor(_scratch, _serializedSize);
            // Don't retain a scratch above the 1 MB cap (e.g. oversized messages).
            if (_s.length <= 1048576) {
                // A larger scratch is used once and then dropped.
                _scratch = _s;
            }
            _writeTo(_s, 0);
            _b.writeBytes(_s, 0, _serializedSize);
        }

        return _serializedSize;
    }

    @Override
    public int _writeTo(final byte[] _a, int _i) {
        // repeated string topics = 1;
        for (int i = 0; i < _topicsCount; i++) {
            LightProtoCodec.StringHolder _sh = topics[i];
            _i = LightProtoCodec.writeRawByte(_a, _i, _TOPICS_TAG);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _sh.len);

            // Caller-set strings are encoded; parsed ones are copied raw from _parsedBuffer, which
            // is still read after a getter decoded them.
            if (_sh.idx == -1) {
                _i = LightProtoCodec.writeRawString(_a, _i, _sh.s, _sh.len);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _sh.idx, _a, _i, _sh.len);
            }
        }

        // Returns the index just past the last written byte.
        return _i;

    }
    /**
     * Same encoding as the byte-array overload, using absolute positions in the NIO buffer.
     */
    public int _writeTo(final ByteBuffer _nb, int _i) {
        // repeated string topics = 1;
        for (int i = 0; i < _topicsCount; i++) {
            LightProtoCodec.StringHolder _sh = topics[i];
            _i = LightProtoCodec.writeRawByte(_nb, _i, _TOPICS_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _sh.len);

            if (_sh.idx == -1) {
                _i = LightProtoCodec.writeRawString(_nb, _i, _sh.s, _sh.len);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _sh.idx, _nb, _i, _sh.len);
            }
        }

        return _i;

    }

    @Override
    public int getSerializedSize() {
        if (_cachedSize < -1) {
            // `_cachedSize` is currently storing `serializedSize`
            return _cachedSize & 0x7fff_ffff;
        }

        int _size = 0;
        // repeated string topics = 1;
        for (int i = 0; i < _topicsCount; i++) {
            LightProtoCodec.StringHolder _sh = topics[i];
            _size += _TOPICS_TAG_SIZE;
            // A 10-byte topic name costs 1 (tag) + 1 (length varint) + 10 = 12 bytes.
            _size += LightProtoCodec.computeVarIntSize(_sh.len) + _sh.len;
        }

        // Bit 31 marks the value as cached; size 12 is stored as 0x8000000C.
        _cachedSize = _size | 0x8000_0000;
        return _size;
    }

    /**
     * Returns the flagged cached size or computes and caches it.
     */
    public int _sizeForWrite() {
        if (_cachedSize < -1) {
            return _cachedSize & 0x7fff_ffff;
        }
        return getSerializedSize();
    }

    @Override
    public void parseFrom(final ByteBuf _buffer, int _size) {
        // Clearing first makes parsed topics replace the old ones.
        clear();
        final int _endIdx = _buffer.readerIndex() + _size;

        boolean _hasUnknownFields = false;

        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
                case _TOPICS_TAG: {
                    LightProtoCodec.StringHolder _topicsSh = _newTopicStringHolder();
                    _topicsSh.s = null;
                    // Only length and offset are recorded; the bytes are skipped and decoded later
                    // on demand.
                    _topicsSh.len = LightProtoCodec.readVarInt(_buffer);
                    _topicsSh.idx = _buffer.readerIndex();
                    _buffer.skipBytes(_topicsSh.len);
                    break;
                }

                default: {
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                }
            }
        }
        // Reading past _endIdx means a field claimed more bytes than the declared message size.
        if (_buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }
        // Unknown fields are skipped, so the parsed byte count would not match the size of the
        // known fields; only seed the size cache when every field was known.
        if (!_hasUnknownFields) {
            // Stored without the flag bit, so getSerializedSize still recomputes while
            // _isSizeCached reports true.
            _cachedSize = _size;
        }

        // Later getters, _writeTo and materialize read from this buffer until it is dropped.
        _parsedBuffer = _buffer;

    }

    /**
     * Whether a serialized size is currently cached.
     */
    public boolean _isSizeCached() {
        return _cachedSize != -1;
    }

    public ScalableTopicsSnapshot clear() {
        // Drop cached strings as well when the cached size is above 64 KiB.
        if (Integer.compareUnsigned(_cachedSize, 64 * 1024) > 0 && (_cachedSize & 0x7fff_ffff) > 64 * 1024) {
            return _clearAndRelease();
        }
        _topicsCount = 0;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /** Resets the message and drops the cached strings; the StringHolder array is kept. */
    public ScalableTopicsSnapshot _clearAndRelease() {
        // Strings are nulled before the count drops to zero, since slots past the count are no
        // longer visited.
        for (int i = 0; i < _topicsCount; i++) {
            topics[i].s = null;
        }
        _topicsCount = 0;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Appends to existing topics; each copied string is decoded, so the copy is independent of
     * _other's buffer.
     */
    public ScalableTopicsSnapshot copyFrom(ScalableTopicsSnapshot _other) {
        _cachedSize = -1;

        for (int i = 0; i < _other.getTopicsCount(); i++) {
            addTopic(_other.getTopicAt(i));
        }

        return this;
    }

    @Override
    public void materialize() {
        // After this loop every entry has idx -1 and _parsedBuffer can be released by the caller.
        for (int i = 0; i < _topicsCount; i++) {
            LightProtoCodec.StringHolder _sh = topics[i];
            if (_sh.idx >= 0) {
                _sh.s = LightProtoCodec.readString(_parsedBuffer, _sh.idx, _sh.len);
                _sh.idx = -1;
            }
        }
        _parsedBuffer = null;
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (!(_o instanceof ScalableTopicsSnapshot)) {
            return false;
        }
        var _other = (ScalableTopicsSnapshot) _o;

        if (_topicsCount != _other._topicsCount) {
            return false;
        }

        for (int _i = 0; _i < _topicsCount; _i++) {
            // Compares decoded strings in order, so parsed and built messages with the same topics
            // are equal.
            if (!Objects.equals(getTopicAt(_i), _other.getTopicAt(_i))) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        int _h = 0;

        // Hash over the count and each topic, multiplier 31; an empty snapshot hashes to 0.
        _h = 31 * _h + _topicsCount;
        for (int _i = 0; _i < _topicsCount; _i++) {
            _h = 31 * _h + Objects.hashCode(getTopicAt(_i));
        }

        return _h;
    }

    public byte[] toByteArray() {
        byte[] a = new byte[getSerializedSize()];
        _writeTo(a, 0);
        return a;
    }

    @Override
    public void parseFrom(byte[] a) {
        // The wrapped array is kept as _parsedBuffer, so it must stay unchanged until materialize
        // or clear.
        ByteBuf buf = Unpooled.wrappedBuffer(a);
        parseFrom(buf, buf.readableBytes());
    }

}
