/*
 * Holds one protobuf message with two required 64-bit varint ids, two required strings and one
 * optional string, and converts it to and from the protobuf wire format. Each field's presence is
 * a bit in _bitField0, and every setter or clear resets _cachedSize so that getSerializedSize
 * recomputes it. parseFrom records where each string lies in the source ByteBuf instead of
 * decoding it. Getters decode those strings on first use, and the writers copy their bytes
 * straight back out, so the parsed buffer must stay readable until materialize or clear detaches
 * it. writeTo computes the size first, then writes through the backing array, an NIO buffer or a
 * scratch array.
 */
package org.apache.pulsar.common.api.proto;

import java.nio.ByteBuffer;
import java.util.Objects;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public final class CommandWatchTopicList implements LightProtoCodec.LightProtoMessage {
    private long requestId;

    private static final int _REQUEST_ID_FIELD_NUMBER = 1;

    /**
     * A protobuf tag is the field number shifted left three bits, ORed with the wire type: 1 << 3
     * | 0 (varint) gives 8.
     */
    private static final int _REQUEST_ID_TAG = 8;

    private static final int _REQUEST_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_REQUEST_ID_TAG);

    private static final int _REQUEST_ID_MASK = 0x1;

    public boolean hasRequestId() {
        return (_bitField0 & _REQUEST_ID_MASK) != 0;
    }

    public long getRequestId() {
        // An absent field reads as 0 even if an older value is still stored, because
        // clearRequestId only drops the presence bit.
        if ((_bitField0 & _REQUEST_ID_MASK) == 0) {
            return 0L;
        }
        return requestId;
    }

    public CommandWatchTopicList setRequestId(long value) {
        requestId = value;
        _bitField0 |= _REQUEST_ID_MASK;
        // -1 marks the size as unknown, so the next getSerializedSize recomputes it.
        _cachedSize = -1;
        return this;
    }

    public CommandWatchTopicList clearRequestId() {
        _bitField0 &= ~_REQUEST_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    private long watcherId;

    private static final int _WATCHER_ID_FIELD_NUMBER = 2;

    /**
     * 2 << 3 | 0 gives 16, another varint field.
     */
    private static final int _WATCHER_ID_TAG = 16;

    private static final int _WATCHER_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_WATCHER_ID_TAG);

    private static final int _WATCHER_ID_MASK = 0x2;

    public boolean hasWatcherId() {
        return (_bitField0 & _WATCHER_ID_MASK) != 0;
    }

    public long getWatcherId() {
        if ((_bitField0 & _WATCHER_ID_MASK) == 0) {
            return 0L;
        }
        return watcherId;
    }

    public CommandWatchTopicList setWatcherId(long value) {
        watcherId = value;
        _bitField0 |= _WATCHER_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    public CommandWatchTopicList clearWatcherId() {
        _bitField0 &= ~_WATCHER_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    private String namespace;

    /**
     * Offset of the still-undecoded UTF-8 bytes in _parsedBuffer; -1 means the value lives in
     * namespace instead.
     */
    private int _namespaceBufferIdx = -1;

    /**
     * Byte length of the UTF-8 encoding, used as the length prefix and for sizing, whether the
     * value came from parsing or from setNamespace.
     */
    private int _namespaceBufferLen = -1;

    private static final int _NAMESPACE_FIELD_NUMBER = 3;

    /**
     * 3 << 3 | 2 gives 26; wire type 2 is length-delimited, so a length varint precedes the bytes.
     */
    private static final int _NAMESPACE_TAG = 26;

    private static final int _NAMESPACE_TAG_SIZE = LightProtoCodec.computeVarIntSize(_NAMESPACE_TAG);

    private static final int _NAMESPACE_MASK = 0x4;

    public boolean hasNamespace() {
        return (_bitField0 & _NAMESPACE_MASK) != 0;
    }

    public String getNamespace() {
        if ((_bitField0 & _NAMESPACE_MASK) == 0) {
            return "";
        }
        // After parseFrom the string is null and only its location is known; it is decoded on
        // first access and cached, which needs _parsedBuffer to still hold the bytes.
        if (namespace == null) {
            namespace = LightProtoCodec.readString(_parsedBuffer, _namespaceBufferIdx, _namespaceBufferLen);
        }
        return namespace;
    }

    public CommandWatchTopicList setNamespace(String value) {
        namespace = value;
        _bitField0 |= _NAMESPACE_MASK;
        // Resetting the offset makes the writers encode this string rather than copy stale bytes
        // from a parsed buffer.
        _namespaceBufferIdx = -1;
        _namespaceBufferLen = LightProtoCodec.computeStringUTF8Size(namespace);
        _cachedSize = -1;
        return this;
    }

    public CommandWatchTopicList clearNamespace() {
        _bitField0 &= ~_NAMESPACE_MASK;
        _cachedSize = -1;
        return this;
    }

    private String topicsPattern;

    private int _topicsPatternBufferIdx = -1;

    private int _topicsPatternBufferLen = -1;

    private static final int _TOPICS_PATTERN_FIELD_NUMBER = 4;

    /**
     * 4 << 3 | 2 gives 34, a length-delimited field.
     */
    private static final int _TOPICS_PATTERN_TAG = 34;

    private static final int _TOPICS_PATTERN_TAG_SIZE = LightProtoCodec.computeVarIntSize(_TOPICS_PATTERN_TAG);

    private static final int _TOPICS_PATTERN_MASK = 0x8;

    public boolean hasTopicsPattern() {
        return (_bitField0 & _TOPICS_PATTERN_MASK) != 0;
    }

    public String getTopicsPattern() {
        if ((_bitField0 & _TOPICS_PATTERN_MASK) == 0) {
            return "";
        }
        if (topicsPattern == null) {
            topicsPattern = LightProtoCodec.readString(_parsedBuffer, _topicsPatternBufferIdx, _topicsPatternBufferLen);
        }
        return topicsPattern;
    }

    public CommandWatchTopicList setTopicsPattern(String value) {
        topicsPattern = value;
        _bitField0 |= _TOPICS_PATTERN_MASK;
        _topicsPatternBufferIdx = -1;
        _topicsPatternBufferLen = LightProtoCodec.computeStringUTF8Size(topicsPattern);
        _cachedSize = -1;
        return this;
    }

    public CommandWatchTopicList clearTopicsPattern() {
        _bitField0 &= ~_TOPICS_PATTERN_MASK;
        _cachedSize = -1;
        return this;
    }

    private String topicsHash;

    private int _topicsHashBufferIdx = -1;

    private int _topicsHashBufferLen = -1;

    private static final int _TOPICS_HASH_FIELD_NUMBER = 5;

    /**
     * 5 << 3 | 2 gives 42; this is the only field outside _REQUIRED_FIELDS_MASK0.
     */
    private static final int _TOPICS_HASH_TAG = 42;

    private static final int _TOPICS_HASH_TAG_SIZE = LightProtoCodec.computeVarIntSize(_TOPICS_HASH_TAG);

    private static final int _TOPICS_HASH_MASK = 0x10;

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

    public CommandWatchTopicList setTopicsHash(String value) {
        topicsHash = value;
        _bitField0 |= _TOPICS_HASH_MASK;
        _topicsHashBufferIdx = -1;
        _topicsHashBufferLen = LightProtoCodec.computeStringUTF8Size(topicsHash);
        _cachedSize = -1;
        return this;
    }

    public CommandWatchTopicList clearTopicsHash() {
        _bitField0 &= ~_TOPICS_HASH_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * One presence bit per field: 0x1 requestId, 0x2 watcherId, 0x4 namespace, 0x8 topicsPattern,
     * 0x10 topicsHash.
     */
    private int _bitField0;

    /**
     * Bits 0x1 through 0x8, so every field except topicsHash must be set before writing and after
     * parsing.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = 0xf;

    /**
     * Covers all five presence bits, so equals and hashCode tell a missing field apart from one
     * set to its default value.
     */
    private static final int _PRESENCE_CMP_MASK0 = 0x1f;

    /**
     * -1 means unknown. A value below -1 is a size computed by getSerializedSize with the sign bit
     * set. A non-negative value is the byte count given to parseFrom.
     */
    private int _cachedSize;

    /**
     * Staging array that writeTo reuses when it cannot write into the target directly.
     */
    private byte[] _scratch;

    /**
     * Buffer the message was parsed from; lazily read strings and the raw-copy write path both
     * read from it.
     */
    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf _b) {
        int _serializedSize = getSerializedSize();
        // Space is reserved up front only for the two paths that write past the writer index by
        // hand; the fallback's writeBytes grows the buffer itself.
        if (_b.hasArray() || (_serializedSize > 512 && _b.nioBufferCount() == 1)) {
            _b.ensureWritable(_serializedSize);
        }
        if (_b.hasArray()) {
            int _writeIdx = _b.writerIndex();
            // The raw write targets the backing array at the current writer index, so arrayOffset
            // must be added to reach the right slot.
            _writeTo(_b.array(), _b.arrayOffset() + _writeIdx);
            // The raw write does not move the ByteBuf's indices, so the writer index is advanced
            // by the precomputed size.
            _b.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512 && _b.nioBufferCount() == 1) {
            int _writeIdx = _b.writerIndex();
            ByteBuffer _nb = _b.internalNioBuffer(_writeIdx, _serializedSize);
            _writeTo(_nb, _nb.position());
            _b.writerIndex(_writeIdx + _serializedSize);
        } else {
            byte[] _s = LightProtoCodec.scratchFor(_scratch, _serializedSize);
            // Arrays over 1048576 bytes are used once and not kept, so one large message does not
            // keep that much memory held.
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
        // Required fields are written unconditionally in field-number order, each as a tag byte
        // and then its value; each tag here is below 128, so it fits in one byte.
        _i = LightProtoCodec.writeRawByte(_a, _i, 8);
        _i = LightProtoCodec.writeRawVarInt64(_a, _i, requestId);
        _i = LightProtoCodec.writeRawByte(_a, _i, 16);
        _i = LightProtoCodec.writeRawVarInt64(_a, _i, watcherId);
        _i = LightProtoCodec.writeRawByte(_a, _i, _NAMESPACE_TAG);
        _i = LightProtoCodec.writeRawVarInt(_a, _i, _namespaceBufferLen);
        // An offset of -1 means the value came from a setter or from materialize and must be
        // encoded; otherwise the original bytes are copied from _parsedBuffer without decoding.
        if (_namespaceBufferIdx == -1) {
            _i = LightProtoCodec.writeRawString(_a, _i, namespace, _namespaceBufferLen);
        } else {
            _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _namespaceBufferIdx, _a, _i, _namespaceBufferLen);
        }
        _i = LightProtoCodec.writeRawByte(_a, _i, _TOPICS_PATTERN_TAG);
        _i = LightProtoCodec.writeRawVarInt(_a, _i, _topicsPatternBufferLen);
        if (_topicsPatternBufferIdx == -1) {
            _i = LightProtoCodec.writeRawString(_a, _i, topicsPattern, _topicsPatternBufferLen);
        } else {
            _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _topicsPatternBufferIdx, _a, _i,
                _topicsPatternBufferLen);
        }
        // The optional field is emitted only when its presence bit is set, matching the size
        // computed in getSerializedSize.
        if (hasTopicsHash()) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _TOPICS_HASH_TAG);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _topicsHashBufferLen);
            if (_topicsHashBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_a, _i, topicsHash, _topicsHashBufferLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _topicsHashBufferIdx, _a, _i,
                    _topicsHashBufferLen);
            }
        }
        return _i;
    }

    /**
     * Same layout as the array writer, used by writeTo for large messages in a single NIO buffer;
     * _i is an absolute index into _nb.
     */
    public int _writeTo(ByteBuffer _nb, int _i) {
        checkRequiredFields();
        _i = LightProtoCodec.writeRawByte(_nb, _i, 8);
        _i = LightProtoCodec.writeRawVarInt64(_nb, _i, requestId);
        _i = LightProtoCodec.writeRawByte(_nb, _i, 16);
        _i = LightProtoCodec.writeRawVarInt64(_nb, _i, watcherId);
        _i = LightProtoCodec.writeRawByte(_nb, _i, _NAMESPACE_TAG);
        _i = LightProtoCodec.writeRawVarInt(_nb, _i, _namespaceBufferLen);
        if (_namespaceBufferIdx == -1) {
            _i = LightProtoCodec.writeRawString(_nb, _i, namespace, _namespaceBufferLen);
        } else {
            _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _namespaceBufferIdx, _nb, _i, _namespaceBufferLen);
        }
        _i = LightProtoCodec.writeRawByte(_nb, _i, _TOPICS_PATTERN_TAG);
        _i = LightProtoCodec.writeRawVarInt(_nb, _i, _topicsPatternBufferLen);
        if (_topicsPatternBufferIdx == -1) {
            _i = LightProtoCodec.writeRawString(_nb, _i, topicsPattern, _topicsPatternBufferLen);
        } else {
            _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _topicsPatternBufferIdx, _nb, _i,
                _topicsPatternBufferLen);
        }
        if (hasTopicsHash()) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _TOPICS_HASH_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _topicsHashBufferLen);
            if (_topicsHashBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_nb, _i, topicsHash, _topicsHashBufferLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _topicsHashBufferIdx, _nb, _i,
                    _topicsHashBufferLen);
            }
        }
        return _i;
    }

    @Override
    public int getSerializedSize() {
        // Values below -1 carry a computed size with the sign bit set, and masking that bit off
        // recovers the size: a cached 0x80000014 returns 20.
        if (_cachedSize < -1) {
            return _cachedSize & Integer.MAX_VALUE;
        }
        int _size = 0;
        // Each field costs its tag size plus its value size; for a string the value is a length
        // varint plus the UTF-8 bytes, so a 10-byte namespace adds 1 + 1 + 10 = 12.
        _size += _REQUEST_ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(requestId);
        _size += _WATCHER_ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(watcherId);
        _size += _NAMESPACE_TAG_SIZE;
        _size += LightProtoCodec.computeVarIntSize(_namespaceBufferLen);
        _size += _namespaceBufferLen;
        _size += _TOPICS_PATTERN_TAG_SIZE;
        _size += LightProtoCodec.computeVarIntSize(_topicsPatternBufferLen);
        _size += _topicsPatternBufferLen;
        if (hasTopicsHash()) {
            _size += _TOPICS_HASH_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_topicsHashBufferLen);
            _size += _topicsHashBufferLen;
        }
        // Setting the sign bit marks the size as cached and keeps it distinct from -1 and from a
        // parsed size.
        _cachedSize = (_size | Integer.MIN_VALUE);
        return _size;
    }

    public int _sizeForWrite() {
        // Returns a size cached by getSerializedSize without recomputing it; in any other state
        // the size is computed.
        if (_cachedSize < -1) {
            return _cachedSize & Integer.MAX_VALUE;
        }
        return getSerializedSize();
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        // Presence bits are reset first so that fields missing from this input do not carry over
        // from an earlier message.
        clear();
        // _size counts bytes from the current reader index, and parsing stops at that bound rather
        // than at the end of the buffer.
        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            // Dispatch is on the full tag value, so a known field number with an unexpected wire
            // type falls to the default branch; a field repeated in the input keeps its last
            // value.
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
                case _REQUEST_ID_TAG: {
                    _bitField0 |= _REQUEST_ID_MASK;
                    requestId = LightProtoCodec.readVarInt64(_buffer);
                    continue;
                }
                case _WATCHER_ID_TAG: {
                    _bitField0 |= _WATCHER_ID_MASK;
                    watcherId = LightProtoCodec.readVarInt64(_buffer);
                    continue;
                }
                case _NAMESPACE_TAG: {
                    _bitField0 |= _NAMESPACE_MASK;
                    namespace = null;
                    // The cached string is dropped and only the location of its bytes is recorded;
                    // the reader skips past them without decoding.
                    _namespaceBufferLen = LightProtoCodec.readVarInt(_buffer);
                    _namespaceBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_namespaceBufferLen);
                    continue;
                }
                case _TOPICS_PATTERN_TAG: {
                    _bitField0 |= _TOPICS_PATTERN_MASK;
                    topicsPattern = null;
                    _topicsPatternBufferLen = LightProtoCodec.readVarInt(_buffer);
                    _topicsPatternBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_topicsPatternBufferLen);
                    continue;
                }
                case _TOPICS_HASH_TAG: {
                    _bitField0 |= _TOPICS_HASH_MASK;
                    topicsHash = null;
                    _topicsHashBufferLen = LightProtoCodec.readVarInt(_buffer);
                    _topicsHashBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_topicsHashBufferLen);
                    continue;
                }
                default: {
                    // Unknown fields are skipped and are not written back, so the input size no
                    // longer matches the re-serialized size.
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                    continue;
                }
            }
        }
        // A length prefix or skip that runs past the declared end means the input was cut short.
        if (_buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }
        checkRequiredFields();
        if (!_hasUnknownFields) {
            // Stored without the sign bit, so getSerializedSize still recomputes the size while
            // _isSizeCached reports true.
            _cachedSize = _size;
        }
        // Kept because string fields still point into this buffer; the caller must not release or
        // overwrite it until materialize or clear.
        _parsedBuffer = _buffer;
    }

    public boolean _isSizeCached() {
        // True for both a parsed size and a computed size; only -1 counts as unknown.
        return _cachedSize != -1;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    public CommandWatchTopicList clear() {
        // Takes the releasing path when the low 31 bits of _cachedSize exceed 65536, as for a
        // message larger than 64 KiB.
        if (Integer.compareUnsigned(_cachedSize, 65536) > 0 && (_cachedSize & Integer.MAX_VALUE) > 65536) {
            return _clearAndRelease();
        }
        // Otherwise the decoded strings stay in place; with their presence bits cleared, the
        // getters still return empty values.
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public CommandWatchTopicList _clearAndRelease() {
        namespace = null;
        // Also drops the decoded strings, so large values can be garbage collected.
        topicsPattern = null;
        topicsHash = null;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public CommandWatchTopicList copyFrom(CommandWatchTopicList _other) {
        // Fields absent in _other keep their current state here; present ones go through the
        // setters, and its getters decode any lazy string, so this copy does not depend on the
        // other message's buffer.
        _cachedSize = -1;
        if (_other.hasRequestId()) {
            setRequestId(_other.requestId);
        }
        if (_other.hasWatcherId()) {
            setWatcherId(_other.watcherId);
        }
        if (_other.hasNamespace()) {
            setNamespace(_other.getNamespace());
        }
        if (_other.hasTopicsPattern()) {
            setTopicsPattern(_other.getTopicsPattern());
        }
        if (_other.hasTopicsHash()) {
            setTopicsHash(_other.getTopicsHash());
        }
        return this;
    }

    @Override
    public void materialize() {
        // Decodes each present string that still points into the parsed buffer and switches it to
        // the string path, so the buffer reference can be dropped afterwards.
        if ((_bitField0 & _NAMESPACE_MASK) != 0 && _namespaceBufferIdx >= 0) {
            namespace = LightProtoCodec.readString(_parsedBuffer, _namespaceBufferIdx, _namespaceBufferLen);
            _namespaceBufferIdx = -1;
        }
        if ((_bitField0 & _TOPICS_PATTERN_MASK) != 0 && _topicsPatternBufferIdx >= 0) {
            topicsPattern = LightProtoCodec.readString(_parsedBuffer, _topicsPatternBufferIdx,
                    _topicsPatternBufferLen);
            _topicsPatternBufferIdx = -1;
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
        if (!(_o instanceof CommandWatchTopicList)) {
            return false;
        }
        CommandWatchTopicList _other = (CommandWatchTopicList) _o;
        // Different presence bits make the messages unequal even when the stored values match.
        if ((_bitField0 & _PRESENCE_CMP_MASK0) != (_other._bitField0 & _PRESENCE_CMP_MASK0)) {
            return false;
        }
        if (hasRequestId() && (requestId != _other.requestId)) {
            return false;
        }
        if (hasWatcherId() && (watcherId != _other.watcherId)) {
            return false;
        }
        // Comparison goes through the getters, so lazily parsed strings on both sides are decoded
        // here.
        if (hasNamespace() && (!Objects.equals(getNamespace(), _other.getNamespace()))) {
            return false;
        }
        if (hasTopicsPattern() && (!Objects.equals(getTopicsPattern(), _other.getTopicsPattern()))) {
            return false;
        }
        if (hasTopicsHash() && (!Objects.equals(getTopicsHash(), _other.getTopicsHash()))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _h = 0;
        // Presence bits go into the hash first, which keeps it consistent with equals.
        _h = _h * 31 + (_bitField0 & _PRESENCE_CMP_MASK0);
        if (hasRequestId()) {
            _h = _h * 31 + Long.hashCode(requestId);
        }
        if (hasWatcherId()) {
            _h = _h * 31 + Long.hashCode(watcherId);
        }
        if (hasNamespace()) {
            _h = _h * 31 + Objects.hashCode(getNamespace());
        }
        if (hasTopicsPattern()) {
            _h = _h * 31 + Objects.hashCode(getTopicsPattern());
        }
        if (hasTopicsHash()) {
            _h = _h * 31 + Objects.hashCode(getTopicsHash());
        }
        return _h;
    }

    public byte[] toByteArray() {
        // Sized exactly by getSerializedSize; _writeTo throws if a required field is missing.
        byte[] bytes = new byte[getSerializedSize()];
        _writeTo(bytes, 0);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] bytes) {
        // wrappedBuffer shares the array rather than copying it, so the array must stay unchanged
        // while any string is still undecoded.
        ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        parseFrom(buf, buf.readableBytes());
    }
}
