/*
 * Holds one watch-topic update message (a 64-bit watcher id, two repeated string lists and a topic
 * hash string) and encodes or decodes it in protobuf wire format over Netty buffers. Parsing
 * records only the offset and length of each string inside the source buffer. The text is decoded
 * on first read and kept, so that buffer must stay readable and unchanged until the strings are
 * read or materialize() copies them out. Setters flip bits in _bitField0 and reset _cachedSize,
 * which getSerializedSize fills and the write paths reuse. Writing and parsing both require the
 * watcher id and topic hash to be present, and parseFrom calls clear() first, so an instance can
 * be refilled.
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

public final class CommandWatchTopicUpdate implements LightProtoCodec.LightProtoMessage {
    private long watcherId;
    private static final int _WATCHER_ID_FIELD_NUMBER = 1;
    /**
     * The tag is the field number shifted left three bits plus wire type 0 (varint): 1<<3|0 = 8.
     * It fits in one byte, which is why the writers emit every tag with writeRawByte.
     */
    private static final int _WATCHER_ID_TAG = 8;
    private static final int _WATCHER_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_WATCHER_ID_TAG);
    /**
     * Bit in _bitField0 that marks watcher_id as set; topics_hash uses mask 8.
     */
    private static final int _WATCHER_ID_MASK = 1;

    public boolean hasWatcherId() {
        return (_bitField0 & _WATCHER_ID_MASK) != 0;
    }

    public long getWatcherId() {
        // An unset id reads as 0 even if the field still holds an older value, because clearing
        // drops only the presence bit.
        if ((_bitField0 & _WATCHER_ID_MASK) == 0) {
            return 0L;
        }
        return watcherId;
    }

    public CommandWatchTopicUpdate setWatcherId(long watcherId) {
        this.watcherId = watcherId;
        _bitField0 |= _WATCHER_ID_MASK;
        // -1 marks the size as unknown, so the next getSerializedSize recomputes it.
        _cachedSize = -1;
        return this;
    }

    public CommandWatchTopicUpdate clearWatcherId() {
        _bitField0 &= ~_WATCHER_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * Holders for new_topics entries. Slots past _newTopicsCount stay allocated after a clear and
     * are reused by later adds or parses.
     */
    private LightProtoCodec.StringHolder[] newTopics = null;
    private int _newTopicsCount = 0;
    private static final int _NEW_TOPICS_FIELD_NUMBER = 2;
    /**
     * Field 2 with wire type 2 (length-delimited): 2<<3|2 = 18.
     */
    private static final int _NEW_TOPICS_TAG = 18;
    private static final int _NEW_TOPICS_TAG_SIZE = LightProtoCodec.computeVarIntSize(_NEW_TOPICS_TAG);

    public int getNewTopicsCount() {
        return _newTopicsCount;
    }

    public String getNewTopicAt(int idx) {
        if (idx >= 0 && idx < _newTopicsCount) {
            LightProtoCodec.StringHolder _sh = newTopics[idx];
            // A null string means the entry came from parseFrom and has not been decoded yet. The
            // decoded text is stored in the holder, so later calls skip the read.
            if (_sh.s == null) {
                _sh.s = LightProtoCodec.readString(_parsedBuffer, _sh.idx, _sh.len);
            }
            return _sh.s;
        } else {
            throw new IndexOutOfBoundsException(
                    "Index " + idx + " is out of the list size (" + _newTopicsCount + ") for field 'new_topics'");
        }
    }

    public List<String> getNewTopicsList() {
        // Returns the shared immutable empty list when there are no entries; otherwise it builds a
        // fresh list, so editing the result does not change the message.
        if (_newTopicsCount == 0) {
            return Collections.emptyList();
        }

        List<String> _l = new ArrayList<>();
        for (int idx = 0; idx < _newTopicsCount; idx++) {
            _l.add(getNewTopicAt(idx));
        }
        return _l;
    }

    public void addNewTopic(String newTopic) {
        LightProtoCodec.StringHolder _sh = _newNewTopicStringHolder();
        _cachedSize = -1;
        _sh.s = newTopic;
        // idx -1 tells the writers to encode s rather than copy bytes from the parsed buffer.
        _sh.idx = -1;
        // len is the UTF-8 byte count, not the char count, because the wire length prefix counts
        // bytes. For example, one two-byte character plus three ASCII ones gives 5.
        _sh.len = LightProtoCodec.computeStringUTF8Size(_sh.s);
    }

    public CommandWatchTopicUpdate addAllNewTopics(Iterable<String> newTopics) {
        for (String _s : newTopics) {
            addNewTopic(_s);
        }
        return this;
    }

    private LightProtoCodec.StringHolder _newNewTopicStringHolder() {
        // The array starts with four slots and doubles when full, so adding a fifth entry copies
        // it into eight slots.
        if (newTopics == null) {
            newTopics = new LightProtoCodec.StringHolder[4];
        }

        if (newTopics.length == _newTopicsCount) {
            newTopics = Arrays.copyOf(newTopics, _newTopicsCount * 2);
        }

        LightProtoCodec.StringHolder _sh = newTopics[_newTopicsCount];
        // Reuses a holder left from earlier use of this instance, or creates one.
        if (_sh == null) {
            _sh = new LightProtoCodec.StringHolder();
            newTopics[_newTopicsCount] = _sh;
        }

        _newTopicsCount++;
        return _sh;
    }

    public CommandWatchTopicUpdate clearNewTopics() {
        // Only the count resets; holders stay allocated and keep their old strings until
        // overwritten.
        _newTopicsCount = 0;
        _cachedSize = -1;
        return this;
    }

    private LightProtoCodec.StringHolder[] deletedTopics = null;
    private int _deletedTopicsCount = 0;
    private static final int _DELETED_TOPICS_FIELD_NUMBER = 3;
    /**
     * Field 3, length-delimited: 3<<3|2 = 26.
     */
    private static final int _DELETED_TOPICS_TAG = 26;
    private static final int _DELETED_TOPICS_TAG_SIZE = LightProtoCodec.computeVarIntSize(_DELETED_TOPICS_TAG);

    public int getDeletedTopicsCount() {
        return _deletedTopicsCount;
    }

    public String getDeletedTopicAt(int idx) {
        if (idx >= 0 && idx < _deletedTopicsCount) {
            LightProtoCodec.StringHolder _sh = deletedTopics[idx];
            // Same lazy decode-and-keep step as for new_topics.
            if (_sh.s == null) {
                _sh.s = LightProtoCodec.readString(_parsedBuffer, _sh.idx, _sh.len);
            }
            return _sh.s;
        } else {
            throw new IndexOutOfBoundsException(
                    "Index " + idx + " is out of the list size (" + _deletedTopicsCount + ") for field 'deleted_topics'");
        }
    }

    public List<String> getDeletedTopicsList() {
        if (_deletedTopicsCount == 0) {
            return Collections.emptyList();
        }

        List<String> _l = new ArrayList<>();
        for (int idx = 0; idx < _deletedTopicsCount; idx++) {
            _l.add(getDeletedTopicAt(idx));
        }
        return _l;
    }

    public void addDeletedTopic(String deletedTopic) {
        LightProtoCodec.StringHolder _sh = _newDeletedTopicStringHolder();
        _cachedSize = -1;
        _sh.s = deletedTopic;
        _sh.idx = -1;
        _sh.len = LightProtoCodec.computeStringUTF8Size(_sh.s);
    }

    public CommandWatchTopicUpdate addAllDeletedTopics(Iterable<String> deletedTopics) {
        for (String _s : deletedTopics) {
            addDeletedTopic(_s);
        }
        return this;
    }

    private LightProtoCodec.StringHolder _newDeletedTopicStringHolder() {
        if (deletedTopics == null) {
            deletedTopics = new LightProtoCodec.StringHolder[4];
        }

        if (deletedTopics.length == _deletedTopicsCount) {
            deletedTopics = Arrays.copyOf(deletedTopics, _deletedTopicsCount * 2);
        }

        LightProtoCodec.StringHolder _sh = deletedTopics[_deletedTopicsCount];
        if (_sh == null) {
            _sh = new LightProtoCodec.StringHolder();
            deletedTopics[_deletedTopicsCount] = _sh;
        }

        _deletedTopicsCount++;
        return _sh;
    }

    public CommandWatchTopicUpdate clearDeletedTopics() {
        _deletedTopicsCount = 0;
        _cachedSize = -1;
        return this;
    }

    private String topicsHash;
    /**
     * Offset and byte length of the hash in _parsedBuffer. An offset of -1 means topicsHash holds
     * the value to encode.
     */
    private int _topicsHashBufferIdx = -1;
    private int _topicsHashBufferLen = -1;
    private static final int _TOPICS_HASH_FIELD_NUMBER = 4;
    private static final int _TOPICS_HASH_TAG = 34;
    private static final int _TOPICS_HASH_TAG_SIZE = LightProtoCodec.computeVarIntSize(_TOPICS_HASH_TAG);
    private static final int _TOPICS_HASH_MASK = 8;

    public boolean hasTopicsHash() {
        return (_bitField0 & _TOPICS_HASH_MASK) != 0;
    }

    public String getTopicsHash() {
        if ((_bitField0 & _TOPICS_HASH_MASK) == 0) {
            return "";
        }

        // topicsHash is null only after parseFrom, so the first read decodes it from the buffer.
        if (topicsHash == null) {
            topicsHash = LightProtoCodec.readString(_parsedBuffer,
                    _topicsHashBufferIdx, _topicsHashBufferLen);
        }
        return topicsHash;
    }

    public CommandWatchTopicUpdate setTopicsHash(String topicsHash) {
        this.topicsHash = topicsHash;
        _bitField0 |= _TOPICS_HASH_MASK;
        _topicsHashBufferIdx = -1;
        // The byte length is computed once here, so sizing and writing do not re-encode the
        // string.
        _topicsHashBufferLen = LightProtoCodec.computeStringUTF8Size(topicsHash);
        _cachedSize = -1;
        return this;
    }

    public CommandWatchTopicUpdate clearTopicsHash() {
        _bitField0 &= ~_TOPICS_HASH_MASK;
        _cachedSize = -1;
        return this;
    }

    private int _bitField0;
    /**
     * Both watcher_id and topics_hash are required: checkRequiredFields throws if either bit is
     * missing.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = _WATCHER_ID_MASK | _TOPICS_HASH_MASK;
    /**
     * Presence bits that equals and hashCode compare.
     */
    private static final int _PRESENCE_CMP_MASK0 = _WATCHER_ID_MASK | _TOPICS_HASH_MASK;
    /**
     * Size cache: -1 means unknown, a value below -1 is a computed size with the sign bit set, and
     * a non-negative value is the byte count stored by parseFrom.
     */
    private int _cachedSize;
    /**
     * Scratch array reused across writes into buffers that have neither a backing array nor a
     * single NIO buffer usable for a large message.
     */
    private byte[] _scratch;
    /**
     * Buffer the string offsets point into. It is null when nothing was parsed, or after
     * materialize or clear.
     */
    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf _b) {
        int _serializedSize = getSerializedSize();
        // Heap buffers and large single-NIO buffers are written in place, so they must first be
        // grown to fit the whole message.
        if (_b.hasArray() || _serializedSize > 512 && _b.nioBufferCount() == 1) {
            _b.ensureWritable(_serializedSize);
        }

        if (_b.hasArray()) {
            int _writeIdx = _b.writerIndex();
            // arrayOffset is added because a heap ByteBuf may be a view into a larger backing
            // array.
            _writeTo(_b.array(), _b.arrayOffset() + _writeIdx);
            // _writeTo writes into the raw array without touching the ByteBuf indices, so the
            // writer index is advanced here.
            _b.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512 && _b.nioBufferCount() == 1) {
            int _writeIdx = _b.writerIndex();
            ByteBuffer _nb = _b.internalNioBuffer(_writeIdx, _serializedSize);
            _writeTo(_nb, _nb.position());
            _b.writerIndex(_writeIdx + _serializedSize);
        } else {
            byte[] _s = LightProtoCodec.scratchFor(_scratch, _serializedSize);
            // Scratch arrays over 1 MiB (1048576 bytes) are used once and not kept, so a single
            // large message does not hold memory afterwards.
            if (_s.length <= 1048576) {
                // Save it for next usage
                _scratch = _s;
            }

            _writeTo(_s, 0);
            _b.writeBytes(_s, 0, _serializedSize);
        }

        return _serializedSize;
    }

    @Override
    public int _writeTo(byte[] _bytes, int _i) {
        // Throws IllegalStateException before writing anything if watcher_id or topics_hash is
        // unset.
        checkRequiredFields();
        _i = LightProtoCodec.writeRawByte(_bytes, _i, _WATCHER_ID_TAG);
        _i = LightProtoCodec.writeRawVarInt64(_bytes, _i, watcherId);

        // Each repeated entry is written as its own tag-length-value record, in insertion order.
        for (int idx = 0; idx < _newTopicsCount; idx++) {
            LightProtoCodec.StringHolder _sh = newTopics[idx];
            _i = LightProtoCodec.writeRawByte(_bytes, _i, _NEW_TOPICS_TAG);
            _i = LightProtoCodec.writeRawVarInt(_bytes, _i, _sh.len);
            // Locally added strings are UTF-8 encoded, while parsed ones are copied as raw bytes
            // from the source buffer without decoding.
            if (_sh.idx == -1) {
                _i = LightProtoCodec.writeRawString(_bytes, _i, _sh.s, _sh.len);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _sh.idx, _bytes, _i, _sh.len);
            }
        }

        for (int idx = 0; idx < _deletedTopicsCount; idx++) {
            LightProtoCodec.StringHolder _sh = deletedTopics[idx];
            _i = LightProtoCodec.writeRawByte(_bytes, _i, _DELETED_TOPICS_TAG);
            _i = LightProtoCodec.writeRawVarInt(_bytes, _i, _sh.len);
            if (_sh.idx == -1) {
                _i = LightProtoCodec.writeRawString(_bytes, _i, _sh.s, _sh.len);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _sh.idx, _bytes, _i, _sh.len);
            }
        }

        _i = LightProtoCodec.writeRawByte(_bytes, _i, _TOPICS_HASH_TAG);
        _i = LightProtoCodec.writeRawVarInt(_bytes, _i, _topicsHashBufferLen);
        if (_topicsHashBufferIdx == -1) {
            _i = LightProtoCodec.writeRawString(_bytes, _i, topicsHash,
                    _topicsHashBufferLen);
        } else {
            _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _topicsHashBufferIdx, _bytes,
                    _i, _topicsHashBufferLen);
        }
        return _i;
    }

    /**
     * Same field order and encoding as the byte-array overload, writing into a ByteBuffer starting
     * at index _i.
     */
    public int _writeTo(ByteBuffer _nb, int _i) {
        checkRequiredFields();
        _i = LightProtoCodec.writeRawByte(_nb, _i, _WATCHER_ID_TAG);
        _i = LightProtoCodec.writeRawVarInt64(_nb, _i, watcherId);

        for (int idx = 0; idx < _newTopicsCount; idx++) {
            LightProtoCodec.StringHolder _sh = newTopics[idx];
            _i = LightProtoCodec.writeRawByte(_nb, _i, _NEW_TOPICS_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _sh.len);
            if (_sh.idx == -1) {
                _i = LightProtoCodec.writeRawString(_nb, _i, _sh.s, _sh.len);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _sh.idx, _nb, _i, _sh.len);
            }
        }

        for (int idx = 0; idx < _deletedTopicsCount; idx++) {
            LightProtoCodec.StringHolder _sh = deletedTopics[idx];
            _i = LightProtoCodec.writeRawByte(_nb, _i, _DELETED_TOPICS_TAG);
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
            _i = LightProtoCodec.writeRawString(_nb, _i, topicsHash,
                    _topicsHashBufferLen);
        } else {
            _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _topicsHashBufferIdx,
                    _nb, _i, _topicsHashBufferLen);
        }
        return _i;
    }

    @Override
    public int getSerializedSize() {
        // Only a negative value other than -1 counts as cached. Masking off the sign bit gives the
        // size, so a stored 0x80000014 returns 20. A non-negative size left by parseFrom falls
        // through and is recomputed.
        if (_cachedSize < -1) {
            return _cachedSize & Integer.MAX_VALUE;
        }
        int _size = 0;
        _size += _WATCHER_ID_TAG_SIZE;
        // The watcher id is always counted because writing requires it. For example, id 300 needs
        // a two-byte varint, making 3 bytes with the tag.
        _size += LightProtoCodec.computeVarInt64Size(watcherId);
        for (int idx = 0; idx < _newTopicsCount; idx++) {
            LightProtoCodec.StringHolder _sh = newTopics[idx];

            _size += _NEW_TOPICS_TAG_SIZE;
            // Each entry costs tag + length varint + bytes, so a 10-byte topic adds 1 + 1 + 10 =
            // 12.
            _size += LightProtoCodec.computeVarIntSize(_sh.len) + _sh.len;
        }

        for (int idx = 0; idx < _deletedTopicsCount; idx++) {
            LightProtoCodec.StringHolder _sh = deletedTopics[idx];

            _size += _DELETED_TOPICS_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_sh.len) + _sh.len;
        }

        _size += _TOPICS_HASH_TAG_SIZE;
        _size += LightProtoCodec.computeVarIntSize(_topicsHashBufferLen);
        _size += _topicsHashBufferLen;

        // Setting the sign bit keeps the stored value apart from -1 and from a parse-time size.
        _cachedSize = (_size | Integer.MIN_VALUE);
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
        clear();
        // _size is the message length counted from the current reader index; fields are read until
        // that end.
        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;

        while (_buffer.readerIndex() < _endIdx) {
            // Each tag combines a field number with a wire type. Only the four known tags are
            // decoded; anything else is skipped.
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch(_tag) {
                case 8: {
                    // Parse watcher_id
                    _bitField0 |= _WATCHER_ID_MASK;
                    watcherId = LightProtoCodec.readVarInt64(_buffer);
                    break;
                }

                case 18: {
                    // Parse new_topics
                    LightProtoCodec.StringHolder _newTopicsSh = _newNewTopicStringHolder();
                    // s is nulled because a reused holder may still carry a string from earlier
                    // use.
                    _newTopicsSh.s = null;
                    _newTopicsSh.len = LightProtoCodec.readVarInt(_buffer);
                    _newTopicsSh.idx = _buffer.readerIndex();
                    _buffer.skipBytes(_newTopicsSh.len);
                    break;
                }

                case 26: {
                    // Parse deleted_topics
                    LightProtoCodec.StringHolder _deletedTopicsSh = _newDeletedTopicStringHolder();
                    _deletedTopicsSh.s = null;
                    _deletedTopicsSh.len = LightProtoCodec.readVarInt(_buffer);
                    _deletedTopicsSh.idx = _buffer.readerIndex();
                    _buffer.skipBytes(_deletedTopicsSh.len);
                    break;
                }

                case 34: {
                    // Parse topics_hash
                    _bitField0 |= _TOPICS_HASH_MASK;
                    // Drops any earlier value so getTopicsHash decodes from the new buffer.
                    topicsHash = null;
                    _topicsHashBufferLen = LightProtoCodec.readVarInt(_buffer);
                    _topicsHashBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_topicsHashBufferLen);
                    break;
                }

                default: {
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                }
            }
        }

        // A last field whose length runs past _endIdx leaves the reader index beyond the end,
        // which is reported as truncation.
        if (_buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }

        checkRequiredFields();
        // The size is cached only when there were no unknown fields. Those fields are skipped and
        // not written back, so a re-encoded message would be shorter than _size.
        if (!_hasUnknownFields) {
            // Cache the serialized size
            _cachedSize = _size;
        }
        // Kept so the lazy getters and the raw-copy writes can read the recorded ranges later.
        _parsedBuffer = _buffer;
    }

    public boolean _isSizeCached() {
        // True for both a computed and a parse-time cache.
        return _cachedSize != -1;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    public CommandWatchTopicUpdate clear() {
        // For a computed size, the sign bit makes the unsigned compare pass and the mask tests the
        // real size; for a parse-time size, both tests agree. So 70000 releases and 1000 does not.
        // With -1, the mask gives Integer.MAX_VALUE, so an unknown size also takes the release
        // path.
        if (Integer.compareUnsigned(_cachedSize, 65536) > 0 && (_cachedSize & Integer.MAX_VALUE) > 65536) {
            return _clearAndRelease();
        }
        // This path keeps decoded strings in the holders and the old topicsHash; the next add, set
        // or parse overwrites them.
        _newTopicsCount = 0;
        _deletedTopicsCount = 0;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Also nulls decoded strings so large texts can be collected, while the holders and arrays
     * themselves stay.
     */
    public CommandWatchTopicUpdate _clearAndRelease() {
        for (int idx = 0; idx < _newTopicsCount; idx++) {
            LightProtoCodec.StringHolder _sh = newTopics[idx];
            _sh.s = null;
        }
        _newTopicsCount = 0;
        for (int idx = 0; idx < _deletedTopicsCount; idx++) {
            LightProtoCodec.StringHolder _sh = deletedTopics[idx];
            _sh.s = null;
        }
        _deletedTopicsCount = 0;
        topicsHash = null;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public CommandWatchTopicUpdate copyFrom(CommandWatchTopicUpdate _other) {
        // Entries are appended after any already in this message, and fields unset in _other are
        // left unchanged here.
        _cachedSize = -1;
        if (_other.hasWatcherId()) {
            setWatcherId(_other.watcherId);
        }

        for (int idx = 0; idx < _other.getNewTopicsCount(); idx++) {
            // Reading through getNewTopicAt decodes parsed strings, so the copy does not depend on
            // _other's buffer.
            addNewTopic(_other.getNewTopicAt(idx));
        }

        for (int idx = 0; idx < _other.getDeletedTopicsCount(); idx++) {
            addDeletedTopic(_other.getDeletedTopicAt(idx));
        }

        if (_other.hasTopicsHash()) {
            setTopicsHash(_other.getTopicsHash());
        }

        return this;
    }

    @Override
    public void materialize() {
        for (int idx = 0; idx < _newTopicsCount; idx++) {
            LightProtoCodec.StringHolder _sh = newTopics[idx];
            if (_sh.idx >= 0) {
                _sh.s = LightProtoCodec.readString(_parsedBuffer, _sh.idx, _sh.len);
                _sh.idx = -1;
            }
        }

        for (int idx = 0; idx < _deletedTopicsCount; idx++) {
            LightProtoCodec.StringHolder _sh = deletedTopics[idx];
            if (_sh.idx >= 0) {
                _sh.s = LightProtoCodec.readString(_parsedBuffer, _sh.idx, _sh.len);
                _sh.idx = -1;
            }
        }

        // The hash is decoded only if present and still pointing into the buffer.
        if ((_bitField0 & _TOPICS_HASH_MASK) != 0 && _topicsHashBufferIdx >= 0) {
            topicsHash = LightProtoCodec.readString(_parsedBuffer,
                    _topicsHashBufferIdx, _topicsHashBufferLen);
            _topicsHashBufferIdx = -1;
        }

        _parsedBuffer = null;
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (!(_o instanceof CommandWatchTopicUpdate)) {
            return false;
        }

        CommandWatchTopicUpdate _other = (CommandWatchTopicUpdate) _o;
        // Presence of both single fields must match before values are compared. Unset fields are
        // not compared, so stale values behind a cleared bit do not matter.
        if ((_bitField0 & _PRESENCE_CMP_MASK0) != (_other._bitField0 & _PRESENCE_CMP_MASK0)){
            return false;
        }

        if (hasWatcherId() && (watcherId != _other.watcherId)) {
            return false;
        }


        // Lists compare by length and then element by element in order, decoding parsed strings as
        // needed.
        if (_newTopicsCount != _other._newTopicsCount) {
            return false;
        }

        for (int _i = 0; _i < _newTopicsCount; _i++) {
            if (!Objects.equals(getNewTopicAt(_i), _other.getNewTopicAt(_i))) {
                return false;
            }
        }


        if (_deletedTopicsCount != _other._deletedTopicsCount) {
            return false;
        }

        for (int _i = 0; _i < _deletedTopicsCount; _i++) {
            if (!Objects.equals(getDeletedTopicAt(_i), _other.getDeletedTopicAt(_i))) {
                return false;
            }
        }


        if (hasTopicsHash() && !Objects.equals(getTopicsHash(), _other.getTopicsHash())) {
            return false;
        }


        return true;
    }

    @Override
    public int hashCode() {
        int _h = 0;
        // Mixes in the same parts that equals checks, so equal messages hash alike; unset single
        // fields add nothing.
        _h = 31 * _h + (_bitField0 & _PRESENCE_CMP_MASK0);
        if (hasWatcherId()) {
            _h = 31 * _h + Long.hashCode(watcherId);
        }

        _h = 31 * _h + _newTopicsCount;
        for (int _i = 0; _i < _newTopicsCount; _i++) {
            _h = 31 * _h + Objects.hashCode(getNewTopicAt(_i));
        }

        _h = 31 * _h + _deletedTopicsCount;
        for (int _i = 0; _i < _deletedTopicsCount; _i++) {
            _h = 31 * _h + Objects.hashCode(getDeletedTopicAt(_i));
        }

        if (hasTopicsHash()) {
            _h = 31 * _h + Objects.hashCode(getTopicsHash());
        }

        return _h;
    }

    public byte[] toByteArray() {
        // The array is sized exactly from getSerializedSize, and _writeTo still throws if required
        // fields are missing.
        byte[] bytes = new byte[getSerializedSize()];
        _writeTo(bytes, 0);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] bytes) {
        // The array is wrapped without copying, so the lazy strings point into it; it must not be
        // changed before they are read or materialize is called.
        ByteBuf buffer = Unpooled.wrappedBuffer(bytes);
        this.parseFrom(buffer, buffer.readableBytes());
    }
}
