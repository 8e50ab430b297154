/*
 * Encodes and decodes a protobuf message with a required watchId (field 1) and optional fields: a
 * nested TcAssignmentsSnapshot (2), a ServerError enum (3) and a UTF-8 string named message (4).
 * Presence is kept in _bitField0, one bit per field, and every setter resets _cachedSize.
 * getSerializedSize adds up the tag, length-prefix and payload sizes and recurses into the
 * snapshot; writeTo calls it before _writeTo, so nested sizes are already cached when their length
 * prefixes are written. parseFrom keeps the parsed ByteBuf and records only the offset and length
 * of the string, which is decoded on the first getMessage or on materialize.
 */
package org.apache.pulsar.common.api.proto;

import java.nio.ByteBuffer;
import java.util.Objects;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public final class CommandWatchTcAssignmentsUpdate implements LightProtoCodec.LightProtoMessage {

    private long watchId;

    public boolean hasWatchId() {
        return (_bitField0 & _WATCH_ID_MASK) != 0;
    }

    public long getWatchId() {
        if ((_bitField0 & _WATCH_ID_MASK) == 0) {
            // An unset field reads as 0 even if an old value is still stored.
            return 0L;
        }
        return watchId;
    }

    public CommandWatchTcAssignmentsUpdate setWatchId(long watchId) {
        this.watchId = watchId;
        _bitField0 |= _WATCH_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    public CommandWatchTcAssignmentsUpdate clearWatchId() {
        _bitField0 &= ~_WATCH_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    private static final int _WATCH_ID_TAG = 8;
    private static final int _WATCH_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_WATCH_ID_TAG);
    private static final int _WATCH_ID_FIELD_NUMBER = 1;
    private static final int _WATCH_ID_MASK = 1;
    /**
     * Created lazily and reused across clears; presence is decided by the snapshot bit, not by
     * whether this is null.
     */
    private TcAssignmentsSnapshot snapshot;

    public boolean hasSnapshot() {
        return (_bitField0 & _SNAPSHOT_MASK) != 0;
    }

    public TcAssignmentsSnapshot getSnapshot() {
        // Allocates an empty snapshot if needed but does not set the presence bit, so the snapshot
        // is not serialized until setSnapshot is called.
        if (snapshot == null) {
            snapshot = new TcAssignmentsSnapshot();
        }
        return snapshot;
    }

    /**
     * Marks the snapshot present and returns the nested message for in-place editing; parseFrom
     * uses it to get the object to fill.
     */
    public TcAssignmentsSnapshot setSnapshot() {
        if (snapshot == null) {
            snapshot = new TcAssignmentsSnapshot();
        }
        _bitField0 |= _SNAPSHOT_MASK;
        _cachedSize = -1;
        return snapshot;
    }

    public CommandWatchTcAssignmentsUpdate clearSnapshot() {
        if (hasSnapshot()) {
            // The nested object is reset rather than dropped, so the next setSnapshot can reuse
            // it.
            snapshot.clear();
        }
        _bitField0 &= ~_SNAPSHOT_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * Field 2 with wire type 2 (length-delimited): (2 << 3) | 2 = 18.
     */
    private static final int _SNAPSHOT_TAG = 18;
    private static final int _SNAPSHOT_TAG_SIZE = LightProtoCodec.computeVarIntSize(_SNAPSHOT_TAG);
    private static final int _SNAPSHOT_FIELD_NUMBER = 2;
    private static final int _SNAPSHOT_MASK = 2;
    /**
     * Starts at the enum constant for 0, which getError also returns while the field is unset.
     */
    private ServerError error = ServerError.valueOf(0);

    public boolean hasError() {
        return (_bitField0 & _ERROR_MASK) != 0;
    }

    public ServerError getError() {
        if ((_bitField0 & _ERROR_MASK) == 0) {
            return ServerError.valueOf(0);
        }
        return error;
    }

    public CommandWatchTcAssignmentsUpdate setError(ServerError error) {
        this.error = error;
        _bitField0 |= _ERROR_MASK;
        _cachedSize = -1;
        return this;
    }

    public CommandWatchTcAssignmentsUpdate clearError() {
        _bitField0 &= ~_ERROR_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * Field 3 with wire type 0: (3 << 3) | 0 = 24; the value on the wire is error.getValue().
     */
    private static final int _ERROR_TAG = 24;
    private static final int _ERROR_TAG_SIZE = LightProtoCodec.computeVarIntSize(_ERROR_TAG);
    private static final int _ERROR_FIELD_NUMBER = 3;
    private static final int _ERROR_MASK = 4;
    /**
     * The decoded string, or null while the text is still only in _parsedBuffer.
     */
    private String message;
    /**
     * Offset of the UTF-8 bytes in _parsedBuffer after parsing; -1 means writes encode from
     * message instead.
     */
    private int _messageBufferIdx = -1;
    /**
     * UTF-8 byte length, taken from the wire or computed in setMessage; it serves as both the size
     * term and the length prefix.
     */
    private int _messageBufferLen = -1;

    public boolean hasMessage() {
        return (_bitField0 & _MESSAGE_MASK) != 0;
    }

    public String getMessage() {
        if ((_bitField0 & _MESSAGE_MASK) == 0) {
            // An unset field reads as the empty string.
            return "";
        }
        if (message == null) {
            // The first read after parsing decodes from the retained buffer and caches the result;
            // the offset stays set, so writes still copy the raw bytes.
            message = LightProtoCodec.readString(_parsedBuffer, _messageBufferIdx, _messageBufferLen);
        }
        return message;
    }

    public CommandWatchTcAssignmentsUpdate setMessage(String message) {
        this.message = message;
        _bitField0 |= _MESSAGE_MASK;
        // -1 switches writes to encoding from the string, which detaches this field from any
        // parsed buffer.
        _messageBufferIdx = -1;
        _messageBufferLen = LightProtoCodec.computeStringUTF8Size(message);
        _cachedSize = -1;
        return this;
    }

    public CommandWatchTcAssignmentsUpdate clearMessage() {
        _bitField0 &= ~_MESSAGE_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * Field 4, length-delimited: (4 << 3) | 2 = 34.
     */
    private static final int _MESSAGE_TAG = 34;
    private static final int _MESSAGE_TAG_SIZE = LightProtoCodec.computeVarIntSize(_MESSAGE_TAG);
    private static final int _MESSAGE_FIELD_NUMBER = 4;
    private static final int _MESSAGE_MASK = 8;

    private int _bitField0;
    private static final int _REQUIRED_FIELDS_MASK0 = _WATCH_ID_MASK;
    /**
     * equals and hashCode compare these presence bits before comparing any values.
     */
    private static final int _PRESENCE_CMP_MASK0 = _REQUIRED_FIELDS_MASK0 | _SNAPSHOT_MASK | _ERROR_MASK | _MESSAGE_MASK;

    private int _cachedSize;
    private byte[] _scratch;
    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf _b) {
        int _serializedSize = getSerializedSize();
        // Room is reserved only for the two paths that write into the buffer's memory directly;
        // the scratch path grows the buffer through writeBytes.
        if (_b.hasArray() || _serializedSize > 512 && _b.nioBufferCount() == 1) {
            _b.ensureWritable(_serializedSize);
        }
        if (_b.hasArray()) {
            // Heap buffer: write straight into the backing array.
            int _writeIdx = _b.writerIndex();
            _writeTo(_b.array(), _b.arrayOffset() + _writeIdx);
            _b.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512 && _b.nioBufferCount() == 1) {
            // Large message into a single direct buffer: write through its NIO view.
            int _writeIdx = _b.writerIndex();
            ByteBuffer _nb = _b.internalNioBuffer(_writeIdx, _serializedSize);
            _writeTo(_nb, _nb.position());
            _b.writerIndex(_writeIdx + _serializedSize);
        } else {
            // Otherwise encode into a scratch array and copy it over.
            byte[] _s = LightProtoCodec.scratchFor(_scratch, _serializedSize);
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
        checkRequiredFields();
        _i = LightProtoCodec.writeRawByte(_a, _i, _WATCH_ID_TAG);
        _i = LightProtoCodec.writeRawVarInt64(_a, _i, watchId);
        if (hasSnapshot()) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _SNAPSHOT_TAG);
            // The length prefix reads the nested size that getSerializedSize already cached;
            // writeTo and toByteArray call that first.
            _i = LightProtoCodec.writeRawVarInt(_a, _i, snapshot._sizeForWrite());
            _i = snapshot._writeTo(_a, _i);
        }
        if (hasError()) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _ERROR_TAG);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, error.getValue());
        }
        if (hasMessage()) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _MESSAGE_TAG);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _messageBufferLen);
            // A set or materialized string is encoded here; a parsed one is copied as raw bytes
            // from _parsedBuffer, which must still hold them.
            if (_messageBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_a, _i, message, _messageBufferLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _messageBufferIdx, _a, _i, _messageBufferLen);
            }
        }
        return _i;
    }

    /**
     * Writes the same bytes as the array overload, into the ByteBuffer starting at index _i, and
     * returns the index just after the last byte.
     */
    public int _writeTo(ByteBuffer _nb, int _i) {
        checkRequiredFields();
        _i = LightProtoCodec.writeRawByte(_nb, _i, _WATCH_ID_TAG);
        _i = LightProtoCodec.writeRawVarInt64(_nb, _i, watchId);
        if (hasSnapshot()) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _SNAPSHOT_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, snapshot._sizeForWrite());
            _i = snapshot._writeTo(_nb, _i);
        }
        if (hasError()) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _ERROR_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, error.getValue());
        }
        if (hasMessage()) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _MESSAGE_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _messageBufferLen);
            if (_messageBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_nb, _i, message, _messageBufferLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _messageBufferIdx, _nb, _i, _messageBufferLen);
            }
        }
        return _i;
    }

    @Override
    public int getSerializedSize() {
        // Example: watchId 1, an error whose value fits one byte, and message "ok" give 2 + 2 + (1
        // + 1 + 2) = 8, cached as 0x80000008.
        if (_cachedSize < -1) {
            return _cachedSize & 0x7fffffff;
        }
        int _size = 0;
        _size += _WATCH_ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(watchId);
        if (hasSnapshot()) {
            _size += LightProtoCodec.computeVarIntSize(_SNAPSHOT_TAG);
            // Calling the nested getSerializedSize fills the snapshot's cache, which its
            // _sizeForWrite then reads during _writeTo.
            int snapshotSize = snapshot.getSerializedSize();
            _size += LightProtoCodec.computeVarIntSize(snapshotSize) + snapshotSize;
        }
        if (hasError()) {
            _size += _ERROR_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(error.getValue());
        }
        if (hasMessage()) {
            _size += _MESSAGE_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_messageBufferLen);
            _size += _messageBufferLen;
        }
        _cachedSize = _size | 0x80000000;
        return _size;
    }

    public int _sizeForWrite() {
        if (_cachedSize < -1) {
            return _cachedSize & 0x7fffffff;
        }
        return getSerializedSize();
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        // Presence bits are reset on either path of clear, so no field from an earlier message
        // survives.
        clear();
        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
                case _WATCH_ID_TAG:
                    _bitField0 |= _WATCH_ID_MASK;
                    watchId = LightProtoCodec.readVarInt64(_buffer);
                    continue;
                case _SNAPSHOT_TAG: {
                    _bitField0 |= _SNAPSHOT_MASK;
                    // The length prefix bounds the nested parse, which advances the reader index
                    // shared with this loop.
                    int snapshotSize = LightProtoCodec.readVarInt(_buffer);
                    TcAssignmentsSnapshot _snapshotMsg = setSnapshot();
                    _snapshotMsg.parseFrom(_buffer, snapshotSize);
                    // A nested message that skipped unknown fields did not cache its size, so this
                    // message's wire length will not match a re-encoding either.
                    if (!_snapshotMsg._isSizeCached()) {
                        _hasUnknownFields = true;
                    }
                    continue;
                }
                case _ERROR_TAG: {
                    ServerError _error = ServerError.valueOf(LightProtoCodec.readVarInt(_buffer));
                    if (_error != null) {
                        _bitField0 |= _ERROR_MASK;
                        error = _error;
                        continue;
                    }
                    // Unrecognized enum value is kept out and treated as an unknown field.
                    _hasUnknownFields = true;
                    continue;
                }
                case _MESSAGE_TAG: {
                    _bitField0 |= _MESSAGE_MASK;
                    // Drops any previously decoded string; skipBytes moves past the text without
                    // decoding it, and getMessage reads it later from the buffer.
                    message = null;
                    _messageBufferLen = LightProtoCodec.readVarInt(_buffer);
                    _messageBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_messageBufferLen);
                    continue;
                }
                default:
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                    continue;
            }
        }
        // A reader index past _endIdx means the last field ran beyond the given length.
        if (_buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }
        checkRequiredFields();
        // The wire length is cached only when nothing was skipped or dropped during parsing.
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        // Retained so getMessage and the raw-copy write path can read the string bytes; the buffer
        // must stay readable until materialize or clear.
        _parsedBuffer = _buffer;
    }

    public boolean _isSizeCached() {
        return _cachedSize != -1;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    /**
     * Clears the message and returns it to its default state.
     * <p>
     * All hazzers evaluate to {@literal false}.
     * <p>
     * The {@link #parseFrom(byte [])} method will invoke this method automatically.
     *
     * @return this instance.
     */
    public CommandWatchTcAssignmentsUpdate clear() {
        // The cached-size word is read unsigned and with the top bit masked. A parsed length of
        // 70000 exceeds 65536 and goes to _clearAndRelease, while a computed size of 100, stored
        // as 0x80000064, masks to 100 and takes the normal path.
        if (Integer.compareUnsigned(_cachedSize, 65536) > 0 && (_cachedSize & 0x7fffffff) > 65536) {
            // parsedBuffer must be large so free any backing buffer.
            return _clearAndRelease();
        }

        // On the normal path the snapshot is reset but kept for reuse.
        if (hasSnapshot()) {
            snapshot.clear();
        }
        _parsedBuffer = null;

        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Clears the message and any backing buffers of their retained memory.
     *
     * @return this instance.
     */
    public CommandWatchTcAssignmentsUpdate _clearAndRelease() {
        // Unlike clear, this also drops the decoded string and asks the snapshot to release its
        // own buffers.
        if (hasSnapshot()) {
            snapshot._clearAndRelease();
        }

        message = null;
        _parsedBuffer = null;

        _cachedSize = -1;
        _bitField0 = 0;

        return this;
    }

    public CommandWatchTcAssignmentsUpdate copyFrom(org.apache.pulsar.common.api.proto.CommandWatchTcAssignmentsUpdate _other) {
        _cachedSize = -1;

        // Only present fields are copied; fields set here but absent in _other keep their current
        // values.
        if (_other.hasWatchId()) {
            setWatchId(_other.watchId);
        }
        if (_other.hasSnapshot()) {
            // Copies into this message's own snapshot object rather than sharing the one in
            // _other.
            setSnapshot().copyFrom(_other.snapshot);
        }
        if (_other.hasError()) {
            setError(_other.error);
        }
        if (_other.hasMessage()) {
            // getMessage decodes a lazily held string in _other, so the copy never points into
            // _other's buffer.
            setMessage(_other.getMessage());
        }
        return this;
    }

    @Override
    public void materialize() {
        if (hasSnapshot()) {
            snapshot.materialize();
        }
        // Decodes a still-lazy string and clears its offset so the buffer reference can be
        // dropped; later writes encode from the string.
        if (((_bitField0 & _MESSAGE_MASK) != 0) && _messageBufferIdx >= 0) {
            message = LightProtoCodec.readString(_parsedBuffer, _messageBufferIdx, _messageBufferLen);
            _messageBufferIdx = -1;
        }
        _parsedBuffer = null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof org.apache.pulsar.common.api.proto.CommandWatchTcAssignmentsUpdate _other)) {
            return false;
        }

        if ((_bitField0 & _PRESENCE_CMP_MASK0) != (_other._bitField0 & _PRESENCE_CMP_MASK0)) {
            return false;
        }

        if (hasWatchId() && watchId != _other.watchId) {
            return false;
        }
        // The presence bits already matched, so each value check only runs for a field present on
        // both sides.
        if (hasSnapshot() && !snapshot.equals(_other.snapshot)) {
            return false;
        }
        if (hasError() && error != _other.error) {
            return false;
        }
        // getMessage decodes lazily held text on either side before comparing.
        if (hasMessage() && !Objects.equals(getMessage(), _other.getMessage())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _h = 0;
        _h = 31 * _h + (_bitField0 & _PRESENCE_CMP_MASK0);
        if (hasWatchId()) {
            _h = 31 * _h + Long.hashCode(watchId);
        }
        if (hasSnapshot()) {
            _h = 31 * _h + snapshot.hashCode();
        }
        if (hasError()) {
            // Hashes the enum's numeric value, which stays consistent with equals comparing the
            // constants by identity.
            _h = 31 * _h + error.getValue();
        }
        if (hasMessage()) {
            _h = 31 * _h + Objects.hashCode(getMessage());
        }
        return _h;
    }

    public byte[] toByteArray() {
        // Throws IllegalStateException when watchId is unset.
        byte[] bytes = new byte[getSerializedSize()];
        _writeTo(bytes, 0);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] bytes) {
        // Wraps the array without copying and parses all of its readable bytes; the string field
        // keeps pointing into this array.
        ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        parseFrom(buf, buf.readableBytes());
    }
}
