/*
 * Encodes and decodes the protobuf update sent on a TC assignments watch. It holds a required
 * uint64 watch id, an optional nested TcAssignmentsSnapshot, an optional ServerError code and an
 * optional text message. Each field's presence lives in one bit of _bitField0, and every setter
 * invalidates the size that getSerializedSize caches and writeTo relies on. parseFrom fills the
 * fields but leaves the text undecoded, recording only its position in the parsed buffer.
 * getMessage decodes that text on first use, materialize decodes it eagerly so the buffer can be
 * released, and the snapshot goes through its own codec methods behind a length prefix.
 */
package org.apache.pulsar.common.api.proto;

import java.util.Objects;

import org.apache.pulsar.shade.io.netty.buffer.ByteBuf;
import org.apache.pulsar.shade.io.netty.buffer.Unpooled;

/**
 * Update sent to a TC assignments watch.
 */
public final class CommandWatchTcAssignmentsUpdate implements LightProtoCodec.LightProtoMessage {

    // required uint64 watch_id = 1;
    private long watchId;
    private static final int _WATCH_ID_FIELD_NUMBER = 1;
    private static final int _WATCH_ID_TAG = 8;
    private static final int _WATCH_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_WATCH_ID_TAG);
    private static final int _WATCH_ID_MASK = 0x1 << 0;

    public boolean hasWatchId() {
        return (_bitField0 & _WATCH_ID_MASK) != 0;
    }

    public long getWatchId() {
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
        watchId = 0;
        return this;
    }

    // optional TcAssignmentsSnapshot snapshot = 2;
    private TcAssignmentsSnapshot snapshot;
    private static final int _SNAPSHOT_FIELD_NUMBER = 2;
    /**
     * Field 2 uses the length-delimited wire type, (2 << 3) | 2 = 18, so a varint length and then
     * the nested message bytes follow the tag.
     */
    private static final int _SNAPSHOT_TAG = 18;
    private static final int _SNAPSHOT_TAG_SIZE = LightProtoCodec.computeVarIntSize(_SNAPSHOT_TAG);
    private static final int _SNAPSHOT_MASK = 0x1 << 1;

    public boolean hasSnapshot() {
        return (_bitField0 & _SNAPSHOT_MASK) != 0;
    }

    /**
     * Creates an empty snapshot on demand but leaves its presence bit unset, so the returned
     * object is not serialized unless setSnapshot is also called.
     */
    public TcAssignmentsSnapshot getSnapshot() {
        if (snapshot == null) {
            snapshot = new TcAssignmentsSnapshot();
        }
        return snapshot;
    }

    /**
     * Marks the snapshot present and returns the nested object for the caller to fill in; an
     * existing instance is reused rather than replaced.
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
            // The nested object is emptied but kept, so a later setSnapshot or parse reuses it.
            this.snapshot.clear();
        }
        _bitField0 &= ~_SNAPSHOT_MASK;
        _cachedSize = -1;
        return this;
    }

    // optional ServerError error = 3;
    private ServerError error = ServerError.valueOf(0);
    private static final int _ERROR_FIELD_NUMBER = 3;
    /**
     * Field 3 uses the varint wire type, (3 << 3) | 0 = 24; the enum travels as its numeric value.
     */
    private static final int _ERROR_TAG = 24;
    private static final int _ERROR_TAG_SIZE = LightProtoCodec.computeVarIntSize(_ERROR_TAG);
    private static final int _ERROR_MASK = 0x1 << 2;

    public boolean hasError() {
        return (_bitField0 & _ERROR_MASK) != 0;
    }

    public ServerError getError() {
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
        error = ServerError.valueOf(0);
        _cachedSize = -1;
        return this;
    }

    // optional string message = 4;
    private String message;
    /**
     * Start of the message's UTF-8 bytes in _parsedBuffer after parsing; -1 means the String field
     * is the source instead.
     */
    private int _messageBufferIdx = -1;
    /**
     * UTF-8 byte length, set both by setMessage and by parsing, so sizing and writing never have
     * to encode the string again.
     */
    private int _messageBufferLen = -1;
    private static final int _MESSAGE_FIELD_NUMBER = 4;
    private static final int _MESSAGE_TAG = 34;
    private static final int _MESSAGE_TAG_SIZE = LightProtoCodec.computeVarIntSize(_MESSAGE_TAG);
    private static final int _MESSAGE_MASK = 0x1 << 3;

    public boolean hasMessage() {
        return (_bitField0 & _MESSAGE_MASK) != 0;
    }

    /**
     * Returns "" when unset. Otherwise it decodes the recorded bytes of _parsedBuffer on the first
     * call and caches the String.
     */
    public String getMessage() {
        if (!hasMessage()) {
            return "";
        }
        if (message == null) {
            message = LightProtoCodec.readString(_parsedBuffer, _messageBufferIdx, _messageBufferLen);
        }
        return message;
    }

    public CommandWatchTcAssignmentsUpdate setMessage(final String message) {
        this.message = message;
        _bitField0 |= _MESSAGE_MASK;
        _messageBufferIdx = -1;
        // The UTF-8 length is measured now because getSerializedSize and writeTo both need it as
        // the length prefix.
        _messageBufferLen = LightProtoCodec.computeStringUTF8Size(message);
        _cachedSize = -1;
        return this;
    }

    public CommandWatchTcAssignmentsUpdate clearMessage() {
        _bitField0 &= ~_MESSAGE_MASK;
        message = null;
        _messageBufferIdx = -1;
        _messageBufferLen = -1;
        _cachedSize = -1;
        return this;
    }

    private int _bitField0;
    private static final int _REQUIRED_FIELDS_MASK0 = 0x1;

    private int _cachedSize;
    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(final ByteBuf _b) {
        checkRequiredFields();
        final int _writeIdx = _b.writerIndex();
        final int _serializedSize = getSerializedSize();
        _b.ensureWritable(_serializedSize);
        final Object _base;
        long _baseOffset;
        if (_b.hasMemoryAddress()) {
            _base = null;
            _baseOffset = _b.memoryAddress();
        } else {
            _base = _b.array();
            _baseOffset = LightProtoCodec.BYTE_ARRAY_BASE_OFFSET + _b.arrayOffset();
        }
        long _addr = _baseOffset + _writeIdx;

        // required uint64 watch_id = 1;
        _addr = LightProtoCodec.writeRawByte(_base, _addr, _WATCH_ID_TAG);
        _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, watchId);

        // optional TcAssignmentsSnapshot snapshot = 2;
        if ((_bitField0 & _SNAPSHOT_MASK) != 0) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _SNAPSHOT_TAG);
            // The length prefix is the nested message's own size, which must match what its
            // writeTo emits next.
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, snapshot.getSerializedSize());
            // Control passes to the nested writeTo, which starts at the writer index, and _addr is
            // recomputed from where it stopped. The ensureWritable above already covers these
            // bytes, so _baseOffset stays usable.
            _b.writerIndex((int)(_addr - _baseOffset));
            snapshot.writeTo(_b);
            _addr = _baseOffset + _b.writerIndex();
        }

        // optional ServerError error = 3;
        if ((_bitField0 & _ERROR_MASK) != 0) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _ERROR_TAG);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, error.getValue());
        }

        // optional string message = 4;
        if ((_bitField0 & _MESSAGE_MASK) != 0) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, _MESSAGE_TAG);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _messageBufferLen);
            if (_messageBufferIdx == -1) {
                // Tries writing the string straight to memory. A negative result sends it through
                // writeString on the ByteBuf instead, after the writer index is synced to _addr.
                final long _r = LightProtoCodec.writeRawString(_base, _addr, message, _messageBufferLen);
                if (_r >= 0) {
                    _addr = _r;
                } else {
                    _b.writerIndex((int)(_addr - _baseOffset));
                    LightProtoCodec.writeString(_b, message, _messageBufferLen);
                    _addr = _baseOffset + _b.writerIndex();
                }
            } else {
                // Text parsed but never decoded is copied as raw bytes from the source buffer.
                // getBytes advances the destination writer index, which is read back into _addr.
                _b.writerIndex((int)(_addr - _baseOffset));
                _parsedBuffer.getBytes(_messageBufferIdx, _b, _messageBufferLen);
                _addr = _baseOffset + _b.writerIndex();
            }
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

        // required uint64 watch_id = 1;
        _size += _WATCH_ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(watchId);

        // optional TcAssignmentsSnapshot snapshot = 2;
        if ((_bitField0 & _SNAPSHOT_MASK) != 0) {
            // Example: a 200-byte snapshot needs a two-byte length varint, so this field adds 1 +
            // 2 + 200 = 203 bytes.
            _size += LightProtoCodec.computeVarIntSize(_SNAPSHOT_TAG);
            final int MsgsizeSnapshot = snapshot.getSerializedSize();
            _size += LightProtoCodec.computeVarIntSize(MsgsizeSnapshot) + MsgsizeSnapshot;
        }

        // optional ServerError error = 3;
        if ((_bitField0 & _ERROR_MASK) != 0) {
            _size += _ERROR_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(error.getValue());
        }

        // optional string message = 4;
        if ((_bitField0 & _MESSAGE_MASK) != 0) {
            _size += _MESSAGE_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_messageBufferLen);
            // Example: the message "hello" adds 1 tag byte, 1 length byte and 5 data bytes, 7 in
            // total.
            _size += _messageBufferLen;
        }

        _cachedSize = _size;
        return _size;
    }

    @Override
    public void parseFrom(final ByteBuf _buffer, final int _size) {
        clear();

        final int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            final int _tag = LightProtoCodec.readVarInt(_buffer);

            switch (_tag) {
                case _WATCH_ID_TAG: {
                    // required uint64 watch_id = 1;
                    _bitField0 |= _WATCH_ID_MASK;
                    watchId = LightProtoCodec.readVarInt64(_buffer);
                    continue;
                }
                case _SNAPSHOT_TAG: {
                    // optional TcAssignmentsSnapshot snapshot = 2;
                    _bitField0 |= _SNAPSHOT_MASK;
                    // The nested message is parsed in place over exactly snapshotSize bytes, into
                    // the instance setSnapshot returns.
                    final int snapshotSize = LightProtoCodec.readVarInt(_buffer);
                    setSnapshot().parseFrom(_buffer, snapshotSize);
                    continue;
                }
                case _ERROR_TAG: {
                    // optional ServerError error = 3;
                    final ServerError _error = ServerError.valueOf(LightProtoCodec.readVarInt(_buffer));
                    if (_error != null) {
                        _bitField0 |= _ERROR_MASK;
                        error = _error;
                    }
                    continue;
                }
                case _MESSAGE_TAG: {
                    // optional string message = 4;
                    _bitField0 |= _MESSAGE_MASK;
                    // Only the position and length are recorded before the bytes are skipped;
                    // getMessage or materialize decodes them later.
                    _messageBufferLen = LightProtoCodec.readVarInt(_buffer);
                    _messageBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_messageBufferLen);
                    continue;
                }
                default: {
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                }
            }
        }

        checkRequiredFields();

        // the parsed size can only be reused when no unknown fields were skipped
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        // Message bytes are read from this buffer again later, by getMessage or writeTo, so its
        // contents need to stay as parsed until materialize releases it.
        _parsedBuffer = _buffer;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    public CommandWatchTcAssignmentsUpdate clear() {
        watchId = 0L;
        // The snapshot object survives clear; it is emptied rather than dropped.
        if (hasSnapshot()) {
            this.snapshot.clear();
        }
        error = ServerError.valueOf(0);
        message = null;
        _messageBufferIdx = -1;
        _messageBufferLen = -1;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public CommandWatchTcAssignmentsUpdate copyFrom(final CommandWatchTcAssignmentsUpdate _other) {
        _cachedSize = -1;
        if (_other.hasWatchId()) {
            setWatchId(_other.watchId);
        }
        if (_other.hasSnapshot()) {
            // The snapshot is copied through its own copyFrom into this message's instance.
            setSnapshot().copyFrom(_other.snapshot);
        }
        if (_other.hasError()) {
            setError(_other.error);
        }
        if (_other.hasMessage()) {
            // getMessage decodes _other's text, so the copy does not depend on _other's parsed
            // buffer.
            setMessage(_other.getMessage());
        }
        return this;
    }

    @Override
    public void materialize() {
        if (hasSnapshot()) {
            snapshot.materialize();
        }
        // Decoding has to happen before the buffer reference is dropped below. Resetting the index
        // makes writeTo encode from the String afterwards.
        if (_messageBufferIdx >= 0) {
            message = LightProtoCodec.readString(_parsedBuffer, _messageBufferIdx, _messageBufferLen);
            _messageBufferIdx = -1;
        }
        _parsedBuffer = null;
    }

    @Override
    public boolean equals(final Object _o) {
        if (this == _o) {
            return true;
        }
        if (!(_o instanceof CommandWatchTcAssignmentsUpdate)) {
            return false;
        }
        final CommandWatchTcAssignmentsUpdate _other = (CommandWatchTcAssignmentsUpdate) _o;
        if (_bitField0 != _other._bitField0) {
            return false;
        }
        if (hasWatchId() && watchId != _other.watchId) {
            return false;
        }
        // Equal bit fields mean _other has a snapshot too, so its field was created by setSnapshot
        // and is not null.
        if (hasSnapshot() && !snapshot.equals(_other.snapshot)) {
            return false;
        }
        if (hasError() && error != _other.error) {
            return false;
        }
        // getMessage may decode lazily on either side, so this comparison can fill the cached
        // String.
        if (hasMessage() && !Objects.equals(getMessage(), _other.getMessage())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _h = 0;
        _h = 31 * _h + _bitField0;
        if (hasWatchId()) {
            _h = 31 * _h + Long.hashCode(watchId);
        }
        if (hasSnapshot()) {
            _h = 31 * _h + snapshot.hashCode();
        }
        if (hasError()) {
            // The enum contributes its numeric wire value to the hash.
            _h = 31 * _h + error.getValue();
        }
        if (hasMessage()) {
            _h = 31 * _h + Objects.hashCode(getMessage());
        }
        return _h;
    }

    public byte[] toByteArray() {
        final byte[] bytes = new byte[getSerializedSize()];
        final ByteBuf buf = Unpooled.wrappedBuffer(bytes).writerIndex(0);
        writeTo(buf);
        return bytes;
    }

    @Override
    public void parseFrom(final byte[] bytes) {
        final ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        parseFrom(buf, buf.readableBytes());
    }
}
