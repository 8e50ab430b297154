/*
 * Holds a protobuf-encoded message with two required 64-bit varint ids, a repeated string list and
 * a required string hash, and converts it to and from Netty ByteBufs or byte arrays. Presence of
 * the scalar fields and the hash is tracked as bits in _bitField0, while the list keeps its own
 * count. Parsing only records offsets of strings into the source buffer and decodes them on first
 * read, so that buffer is shared state until materialize copies the strings out. The serialized
 * size is cached in _cachedSize and every mutator resets it to -1. Both parseFrom and the write
 * paths throw if requestId, watcherId or topicsHash is unset.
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

public final class CommandWatchTopicListSuccess implements LightProtoCodec.LightProtoMessage {
    private long requestId;
    private static final int _REQUEST_ID_FIELD_NUMBER = 1;
    /**
     * The tag is the field number shifted left by three with wire type 0 (varint) in the low bits:
     * 1<<3|0 = 8, which fits one byte, so writeRawByte can emit it.
     */
    private static final int _REQUEST_ID_TAG = (_REQUEST_ID_FIELD_NUMBER << 3) | 0;
    private static final int _REQUEST_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_REQUEST_ID_TAG);
    private static final int _REQUEST_ID_MASK = 1 << 0;

    public boolean hasRequestId() {
        return (_bitField0 & _REQUEST_ID_MASK) != 0;
    }

    public long getRequestId() {
        // Returns 0 when the bit is unset, even if the field still holds a value from before a
        // clear.
        if ((_bitField0 & _REQUEST_ID_MASK) == 0) {
            return 0L;
        }
        return requestId;
    }

    public CommandWatchTopicListSuccess setRequestId(long requestId) {
        this.requestId = requestId;
        _bitField0 |= _REQUEST_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    public CommandWatchTopicListSuccess clearRequestId() {
        // Only the presence bit is dropped; the stored value stays but is hidden by the getter and
        // ignored by equals and hashCode.
        _bitField0 &= ~_REQUEST_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    private long watcherId;
    private static final int _WATCHER_ID_FIELD_NUMBER = 2;
    private static final int _WATCHER_ID_TAG = (_WATCHER_ID_FIELD_NUMBER << 3) | 0;
    private static final int _WATCHER_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_WATCHER_ID_TAG);
    private static final int _WATCHER_ID_MASK = 1 << 1;

    public boolean hasWatcherId() {
        return (_bitField0 & _WATCHER_ID_MASK) != 0;
    }

    public long getWatcherId() {
        if ((_bitField0 & _WATCHER_ID_MASK) == 0) {
            return 0L;
        }
        return watcherId;
    }

    public CommandWatchTopicListSuccess setWatcherId(long watcherId) {
        this.watcherId = watcherId;
        _bitField0 |= _WATCHER_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    public CommandWatchTopicListSuccess clearWatcherId() {
        _bitField0 &= ~_WATCHER_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * Each holder either owns a decoded string in s with idx -1, or points at idx and len inside
     * _parsedBuffer with s null until first read. Holders survive clear and are reused.
     */
    private LightProtoCodec.StringHolder[] topics = null;
    private int _topicsCount = 0;

    private static final int _TOPIC_FIELD_NUMBER = 3;
    /**
     * Wire type 2 marks a length-delimited value: 3<<3|2 = 26.
     */
    private static final int _TOPIC_TAG = (_TOPIC_FIELD_NUMBER << 3) | 2;
    private static final int _TOPIC_TAG_SIZE = LightProtoCodec.computeVarIntSize(_TOPIC_TAG);


    public int getTopicsCount() {
        return _topicsCount;
    }

    public String getTopicAt(int idx) {
        if (idx < 0 || idx >= _topicsCount) {
            throw new IndexOutOfBoundsException("Index " + idx + " is out of the list size (" + _topicsCount + ") for field 'topic'");
        }
        LightProtoCodec.StringHolder _sh = topics[idx];
        // Decodes lazily from the parsed buffer and caches the result in the holder, so later
        // calls return the same String.
        if (_sh.s == null) {
            _sh.s = LightProtoCodec.readString(_parsedBuffer, _sh.idx, _sh.len);
        }
        return _sh.s;
    }

    /**
     * Builds a new list on every call, so changing it does not change the message; the empty case
     * returns an immutable list instead.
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



    public void addTopic(String topic) {
        LightProtoCodec.StringHolder _sh = _newTopicStringHolder();
        _cachedSize = -1;
        _sh.s = topic;
        // idx -1 tells the writers to encode s rather than copy bytes from _parsedBuffer; len is
        // the UTF-8 byte length used for both sizing and writing.
        _sh.idx = -1;
        _sh.len = LightProtoCodec.computeStringUTF8Size(_sh.s);
    }

    public CommandWatchTopicListSuccess addAllTopics(Iterable<String> topics) {
        for (String _s : topics) {
            addTopic(_s);
        }
        return this;
    }

    /**
     * The array starts at 4 slots and doubles when full (4, 8, 16, ...). Holders left from an
     * earlier clear are reused, so every caller must overwrite s, idx and len.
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
        _topicsCount++;
        return _sh;
    }

    public CommandWatchTopicListSuccess clearTopic() {
        // Only the count is reset; the holder objects stay for reuse.
        _topicsCount = 0;
        _cachedSize = -1;
        return this;
    }

    /**
     * Index -1 means topicsHash itself is the source; otherwise the hash lies at this offset in
     * _parsedBuffer. The length is the UTF-8 byte count in both cases.
     */
    private int _topicsHashBufferIdx = -1;
    private int _topicsHashBufferLen = -1;

    private String topicsHash;
    private static final int _TOPICS_HASH_FIELD_NUMBER = 4;
    private static final int _TOPICS_HASH_TAG = (_TOPICS_HASH_FIELD_NUMBER << 3) | 2;
    private static final int _TOPICS_HASH_TAG_SIZE = LightProtoCodec.computeVarIntSize(_TOPICS_HASH_TAG);
    private static final int _TOPICS_HASH_MASK = 1 << 3;

    public boolean hasTopicsHash() {
        return (_bitField0 & _TOPICS_HASH_MASK) != 0;
    }

    public String getTopicsHash() {
        if ((_bitField0 & _TOPICS_HASH_MASK) == 0) {
            return "";
        }
        if (topicsHash == null) {
            topicsHash = LightProtoCodec.readString(_parsedBuffer, _topicsHashBufferIdx, _topicsHashBufferLen);
        }
        return topicsHash;
    }

    public CommandWatchTopicListSuccess setTopicsHash(String topicsHash) {
        this.topicsHash = topicsHash;
        _bitField0 |= _TOPICS_HASH_MASK;
        _topicsHashBufferIdx = -1;
        // The byte length is computed here, so getSerializedSize never has to encode the string.
        _topicsHashBufferLen = LightProtoCodec.computeStringUTF8Size(topicsHash);
        _cachedSize = -1;
        return this;
    }

    public CommandWatchTopicListSuccess clearTopicsHash() {
        // After this the message can no longer be written, since the hash is a required field.
        _bitField0 &= ~_TOPICS_HASH_MASK;
        _cachedSize = -1;
        return this;
    }



    private int _bitField0;

    private static final int _REQUIRED_FIELDS_MASK0 =
            _REQUEST_ID_MASK
                    | _WATCHER_ID_MASK
                    | _TOPICS_HASH_MASK;
    private static final int _PRESENCE_CMP_MASK0 =
            _REQUEST_ID_MASK
                    | _WATCHER_ID_MASK
                    | _TOPICS_HASH_MASK;
    /**
     * -1 means unknown; a size with Integer.MIN_VALUE OR-ed in means computed by
     * getSerializedSize; a plain non-negative value is the input length stored by parseFrom.
     */
    private int _cachedSize;
    /**
     * A reusable array for writes into buffers that have no backing array.
     */
    private byte[] _scratch;
    /**
     * The buffer that parsed string offsets point into; it is read lazily, so it must stay
     * readable and unchanged until materialize or clear.
     */
    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf _b) {
        int _serializedSize = getSerializedSize();
        // The raw array and NIO writes below bypass ByteBuf growth and bounds checks, so capacity
        // has to be reserved first.
        if (_b.hasArray() || (_serializedSize > 512 && _b.nioBufferCount() == 1)) {
            _b.ensureWritable(_serializedSize);
        }
        if (_b.hasArray()) {
            // heap Bytebuf
            int _writeIdx = _b.writerIndex();
            // arrayOffset is added because a heap buffer may be a slice of a larger array.
            _writeTo(_b.array(), _b.arrayOffset() + _writeIdx);
            _b.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512 && _b.nioBufferCount() == 1) {
            // off-heap Bytebuf, for large message
            int _writeIdx = _b.writerIndex();
            ByteBuffer _nb = _b.internalNioBuffer(_writeIdx, _serializedSize);
            _writeTo(_nb, _nb.position());
            _b.writerIndex(_writeIdx + _serializedSize);
        } else {
            // scratchFor yields an array of at least the needed size; one larger than 1048576
            // bytes is used once and not kept.
            final byte[] _s = LightProtoCodec.scratchFor(_scratch, _serializedSize);
            if (_s.length <= 1048576) {
                _scratch = _s;
            }
            _writeTo(_s, 0);
            _b.writeBytes(_s, 0, _serializedSize);
        }
        return _serializedSize;
    }

    @Override
    public int _writeTo(byte[] _a, int _i) {
        // Throws IllegalStateException before any byte is written if a required field is missing.
        checkRequiredFields();
        _i = LightProtoCodec.writeRawByte(_a, _i, _REQUEST_ID_TAG);
        _i = LightProtoCodec.writeRawVarInt64(_a, _i, requestId);
        _i = LightProtoCodec.writeRawByte(_a, _i, _WATCHER_ID_TAG);
        _i = LightProtoCodec.writeRawVarInt64(_a, _i, watcherId);
        for (int i = 0; i < _topicsCount; i++) {
            LightProtoCodec.StringHolder _sh = topics[i];
            _i = LightProtoCodec.writeRawByte(_a, _i, _TOPIC_TAG);
            // The length prefix comes first; parsed holders then copy their raw UTF-8 bytes
            // without re-encoding.
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _sh.len);
            if (_sh.idx == -1) {
                _i = LightProtoCodec.writeRawString(_a, _i, _sh.s, _sh.len);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _sh.idx, _a, _i, _sh.len);
            }
        }
        _i = LightProtoCodec.writeRawByte(_a, _i, _TOPICS_HASH_TAG);
        _i = LightProtoCodec.writeRawVarInt(_a, _i, _topicsHashBufferLen);
        if (_topicsHashBufferIdx == -1) {
            _i = LightProtoCodec.writeRawString(_a, _i, topicsHash, _topicsHashBufferLen);
        } else {
            _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _topicsHashBufferIdx, _a, _i, _topicsHashBufferLen);
        }
        return _i;
    }

    /**
     * Writes the same fields in the same order as the array variant; the two must stay in step.
     */
    public int _writeTo(ByteBuffer _nb, int _i) {
        checkRequiredFields();
        _i = LightProtoCodec.writeRawByte(_nb, _i, _REQUEST_ID_TAG);
        _i = LightProtoCodec.writeRawVarInt64(_nb, _i, requestId);
        _i = LightProtoCodec.writeRawByte(_nb, _i, _WATCHER_ID_TAG);
        _i = LightProtoCodec.writeRawVarInt64(_nb, _i, watcherId);
        for (int i = 0; i < _topicsCount; i++) {
            LightProtoCodec.StringHolder _sh = topics[i];
            _i = LightProtoCodec.writeRawByte(_nb, _i, _TOPIC_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _sh.len);
            if (_sh.idx == -1) {
                _i = LightProtoCodec.writeRawString(_nb, _i, _sh.s, _sh.len);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _sh.idx, _nb, _i, _sh.len);
            }
        }
        _i = LightProtoCodec.writeRawByte(_nb, _i, _TOPICS_HASH_TAG);
        _i = LightProtoCodec.writeRawVarInt(_nb, _i, _topicsHashBufferLen);
        if (_topicsHashBufferIdx == -1) {
            _i = LightProtoCodec.writeRawString(_nb, _i, topicsHash, _topicsHashBufferLen);
        } else {
            _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _topicsHashBufferIdx, _nb, _i, _topicsHashBufferLen);
        }
        return _i;
    }

    @Override
    public int getSerializedSize() {
        // A flagged size is always below -1: for a size of 30 the cache holds 0x8000001E, and
        // masking off the top bit gives 30 back.
        if (_cachedSize < -1) {
            return _cachedSize & Integer.MAX_VALUE;
        }
        int _size = 0;
        // Example: requestId 5, watcherId 7, one topic "abc" and hash "h" give 2 + 2 + (1+1+3) +
        // (1+1+1) = 12 bytes.
        _size += _REQUEST_ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(requestId);
        _size += _WATCHER_ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(watcherId);
        for (int i = 0; i < _topicsCount; i++) {
            LightProtoCodec.StringHolder _sh = topics[i];
            _size += _TOPIC_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_sh.len) + _sh.len;
        }
        _size += _TOPICS_HASH_TAG_SIZE;
        _size += LightProtoCodec.computeVarIntSize(_topicsHashBufferLen);
        _size += _topicsHashBufferLen;
        _cachedSize = _size | Integer.MIN_VALUE;
        return _size;
    }

    public int _sizeForWrite() {
        if (_cachedSize < -1) {
            return _cachedSize & Integer.MAX_VALUE;
        }
        return getSerializedSize();
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        // Resets presence bits and the topic count so a reused instance carries nothing over from
        // a previous message.
        clear();
        // Exactly _size bytes from the current reader index make up the message, and the reader
        // index is advanced past them.
        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
                case _REQUEST_ID_TAG:
                    _bitField0 |= _REQUEST_ID_MASK;
                    requestId = LightProtoCodec.readVarInt64(_buffer);
                    break;
                case _WATCHER_ID_TAG:
                    _bitField0 |= _WATCHER_ID_MASK;
                    watcherId = LightProtoCodec.readVarInt64(_buffer);
                    break;
                case _TOPIC_TAG: {
                    // Only the offset and length are recorded; the string is decoded later from
                    // _parsedBuffer.
                    LightProtoCodec.StringHolder _topicSh = _newTopicStringHolder();
                    _topicSh.s = null;
                    _topicSh.len = LightProtoCodec.readVarInt(_buffer);
                    _topicSh.idx = _buffer.readerIndex();
                    _buffer.skipBytes(_topicSh.len);
                    break;
                }
                case _TOPICS_HASH_TAG: {
                    _bitField0 |= _TOPICS_HASH_MASK;
                    // Nulled so the getter decodes this message's hash instead of returning one
                    // left from an earlier parse.
                    topicsHash = null;
                    _topicsHashBufferLen = LightProtoCodec.readVarInt(_buffer);
                    _topicsHashBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_topicsHashBufferLen);
                    break;
                }
                default:
                    _hasUnknownFields = true;
                    // Unknown fields are skipped and not kept, so writing the message again would
                    // produce fewer bytes than were read.
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                    break;
            }
        }
        // A length prefix that runs past _endIdx leaves the reader beyond the end, and the message
        // is rejected.
        if (_buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }
        checkRequiredFields();
        if (!_hasUnknownFields) {
            // Only without unknown fields does the input length equal what writeTo would produce.
            _cachedSize = _size;
        }
        _parsedBuffer = _buffer;
    }

    public boolean _isSizeCached() {
        // True for both the flagged computed size and the plain size stored by parseFrom.
        return _cachedSize != -1;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _PRESENCE_CMP_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    public CommandWatchTopicListSuccess clear() {
        // Both cache forms compare as unsigned values, so a parsed or computed size above 64 KiB
        // takes the releasing path.
        if (Integer.compareUnsigned(_cachedSize, 64 * 1024) > 0 /* Large message */
                && (_cachedSize & Integer.MAX_VALUE) > 65536) {
            return _clearAndRelease();
        }
        _topicsCount = 0;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public CommandWatchTopicListSuccess _clearAndRelease() {
        // Drops the decoded strings of the holders in use so they can be collected; holders beyond
        // the count are left as they are.
        for (int i = 0; i < _topicsCount; i++) {
            topics[i].s = null;
        }
        _topicsCount = 0;
        topicsHash = null;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Merges rather than replaces: topics are appended to any already present, so call clear first
     * for an exact copy. Strings are read through the getters, so the copy does not point into the
     * other message's buffer.
     */
    public CommandWatchTopicListSuccess copyFrom(CommandWatchTopicListSuccess _other) {
        _cachedSize = -1;
        if (_other.hasRequestId()) {
            setRequestId(_other.requestId);
        }
        if (_other.hasWatcherId()) {
            setWatcherId(_other.watcherId);
        }
        for (int i = 0; i < _other.getTopicsCount(); i++) {
            addTopic(_other.getTopicAt(i));
        }
        if (_other.hasTopicsHash()) {
            setTopicsHash(_other.getTopicsHash());
        }
        return this;
    }

    @Override
    public void materialize() {
        // Decodes every string still backed by the buffer and marks it as owned, after which the
        // parsed buffer reference is dropped and that buffer may be released.
        for (int i = 0; i < _topicsCount; i++) {
            LightProtoCodec.StringHolder _sh = topics[i];
            if (_sh.idx >= 0) {
                _sh.s = LightProtoCodec.readString(_parsedBuffer, _sh.idx, _sh.len);
                _sh.idx = -1;
            }
        }
        if ((_bitField0 & _TOPICS_HASH_MASK) != 0 && _topicsHashBufferIdx >= 0) {
            topicsHash = LightProtoCodec.readString(_parsedBuffer, _topicsHashBufferIdx, _topicsHashBufferLen);
            _topicsHashBufferIdx = -1;
        }
        _parsedBuffer = null;
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (!(_o instanceof CommandWatchTopicListSuccess)) {
            return false;
        }
        CommandWatchTopicListSuccess _other = (CommandWatchTopicListSuccess) _o;
        // Presence bits are compared first, so stale values behind cleared bits never affect the
        // result.
        if ((_bitField0 & _PRESENCE_CMP_MASK0) != (_other._bitField0 & _PRESENCE_CMP_MASK0)) {
            return false;
        }
        if (hasRequestId()
                && requestId != _other.requestId) {
            return false;
        }
        if (hasWatcherId()
                && watcherId != _other.watcherId) {
            return false;
        }
        if (_topicsCount != _other._topicsCount) {
            return false;
        }
        for (int _i = 0; _i < _topicsCount; _i++) {
            // getTopicAt decodes lazily, so equality checks may decode strings on both sides.
            if (!Objects.equals(getTopicAt(_i), _other.getTopicAt(_i))) {
                return false;
            }
        }
        if (hasTopicsHash()
                && !Objects.equals(getTopicsHash(), _other.getTopicsHash())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _h = 0;
        // Mixes in the same fields that equals compares, keeping equal messages at equal hash
        // codes.
        _h = _h * 31 + (_bitField0 & _PRESENCE_CMP_MASK0);
        if (hasRequestId()) {
            _h = _h * 31 + Long.hashCode(requestId);
        }
        if (hasWatcherId()) {
            _h = _h * 31 + Long.hashCode(watcherId);
        }
        _h = _h * 31 + _topicsCount;
        for (int _i = 0; _i < _topicsCount; _i++) {
            _h = _h * 31 + Objects.hashCode(getTopicAt(_i));
        }
        if (hasTopicsHash()) {
            _h = _h * 31 + Objects.hashCode(getTopicsHash());
        }
        return _h;
    }

    public byte[] toByteArray() {
        // Writes straight into a new array of the exact serialized size.
        byte[] bytes = new byte[getSerializedSize()];
        _writeTo(bytes, 0);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] data) {
        // The array is wrapped rather than copied, and parsed strings point into it, so it must
        // not change until materialize is called.
        ByteBuf buffer = Unpooled.wrappedBuffer(data);
        parseFrom(buffer, buffer.readableBytes());
    }

}
