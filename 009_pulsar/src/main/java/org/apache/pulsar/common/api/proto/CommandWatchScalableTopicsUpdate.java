/*
 * Holds one watch update message: a required watch id, at most one of a snapshot or a diff event,
 * an optional error code and an optional text message. The event choice lives in _eventCase rather
 * than in the presence bits. getSerializedSize fills _cachedSize, and writeTo relies on it to
 * reserve space and to set the final writer index. parseFrom rebuilds the object from a buffer but
 * keeps only the offset and length of the message text. The text is decoded from that retained
 * buffer on first getMessage, or eagerly by materialize, which also drops the buffer reference.
 */
package org.apache.pulsar.common.api.proto;

import static org.apache.pulsar.common.api.proto.LightProtoCodec.*;

import java.util.Objects;

import org.apache.pulsar.shade.io.netty.buffer.ByteBuf;
import org.apache.pulsar.shade.io.netty.buffer.Unpooled;

public final class CommandWatchScalableTopicsUpdate implements LightProtoCodec.LightProtoMessage {
    // required watch_id = 1 (varint-encoded)
    private long watchId;
    private static final int _WATCH_ID_FIELD_NUMBER = 1;
    /**
     * The tag is the field number shifted left three bits, plus wire type 0 for varint: (1 << 3) |
     * 0 = 8. Since it is below 128, writeTo emits it as one raw byte.
     */
    private static final int _WATCH_ID_TAG = 8;
    private static final int _WATCH_ID_TAG_SIZE = computeVarIntSize(8);
    /**
     * Presence bit 0. It is the only bit in _REQUIRED_FIELDS_MASK0, so writeTo and parseFrom throw
     * when it is clear.
     */
    private static final int _WATCH_ID_MASK = 1;

    public boolean hasWatchId() {
        return (_bitField0 & _WATCH_ID_MASK) != 0;
    }

    public long getWatchId() {
        return watchId;
    }

    /**
     * Any setter that changes the encoded bytes resets _cachedSize so the next getSerializedSize
     * recomputes it.
     */
    public CommandWatchScalableTopicsUpdate setWatchId(long watchId) {
        this.watchId = watchId;
        _bitField0 |= _WATCH_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    public CommandWatchScalableTopicsUpdate clearWatchId() {
        _bitField0 &= ~_WATCH_ID_MASK;
        this.watchId = 0L;
        return this;
    }

    // oneof event: ScalableTopicsSnapshot snapshot = 2;
    private ScalableTopicsSnapshot snapshot;
    private static final int _SNAPSHOT_FIELD_NUMBER = 2;
    /**
     * (2 << 3) | 2 = 18: field 2 with the length-delimited wire type, followed by a length prefix
     * and the nested message bytes.
     */
    private static final int _SNAPSHOT_TAG = 18;
    private static final int _SNAPSHOT_TAG_SIZE = computeVarIntSize(18);

    public boolean hasSnapshot() {
        return _eventCase == 2;
    }

    /**
     * Creates the nested object on demand but does not select it, so reading an unselected
     * snapshot yields an empty object while hasSnapshot stays false.
     */
    public ScalableTopicsSnapshot getSnapshot() {
        if (snapshot == null) {
            snapshot = new ScalableTopicsSnapshot();
        }
        return snapshot;
    }

    /**
     * Selecting the snapshot replaces a selected diff, because both share _eventCase. The diff
     * object is kept but is no longer written. The returned object is filled in place by the
     * caller.
     */
    public ScalableTopicsSnapshot setSnapshot() {
        if (snapshot == null) {
            snapshot = new ScalableTopicsSnapshot();
        }
        _eventCase = 2;
        _cachedSize = -1;
        return snapshot;
    }

    /**
     * Does nothing unless the snapshot is the current case, so calling it cannot unselect a diff.
     */
    public CommandWatchScalableTopicsUpdate clearSnapshot() {
        if (_eventCase == 2) {
            if (hasSnapshot()) {
                this.snapshot.clear();
            }
            _eventCase = 0;
        }
        return this;
    }

    // oneof event: ScalableTopicsDiff diff = 3;
    private ScalableTopicsDiff diff;
    private static final int _DIFF_FIELD_NUMBER = 3;
    /**
     * (3 << 3) | 2 = 26: field 3, length-delimited.
     */
    private static final int _DIFF_TAG = 26;
    private static final int _DIFF_TAG_SIZE = computeVarIntSize(26);

    public boolean hasDiff() {
        return _eventCase == 3;
    }

    public ScalableTopicsDiff getDiff() {
        if (diff == null) {
            diff = new ScalableTopicsDiff();
        }
        return diff;
    }

    /**
     * Same selection rules as setSnapshot, with case code 3. Calling it unselects a snapshot.
     */
    public ScalableTopicsDiff setDiff() {
        if (diff == null) {
            diff = new ScalableTopicsDiff();
        }
        _eventCase = 3;
        _cachedSize = -1;
        return diff;
    }

    public CommandWatchScalableTopicsUpdate clearDiff() {
        if (_eventCase == 3) {
            if (hasDiff()) {
                this.diff.clear();
            }
            _eventCase = 0;
        }
        return this;
    }

    // optional .ServerError error = 4;
    private ServerError error = ServerError.valueOf(0);
    private static final int _ERROR_FIELD_NUMBER = 4;
    /**
     * (4 << 3) | 0 = 32: the enum is sent as the varint of error.getValue().
     */
    private static final int _ERROR_TAG = 32;
    private static final int _ERROR_TAG_SIZE = computeVarIntSize(32);
    /**
     * Presence bit 3. Bits 1 and 2 are not needed because the oneof is tracked by _eventCase.
     */
    private static final int _ERROR_MASK = 1 << 3;

    public boolean hasError() {
        return (_bitField0 & _ERROR_MASK) != 0;
    }

    public ServerError getError() {
        return error;
    }

    public CommandWatchScalableTopicsUpdate setError(ServerError error) {
        this.error = error;
        _bitField0 |= _ERROR_MASK;
        _cachedSize = -1;
        return this;
    }

    public CommandWatchScalableTopicsUpdate clearError() {
        _bitField0 &= ~_ERROR_MASK;
        this.error = ServerError.valueOf(0);
        return this;
    }

    // optional string message = 5;
    private int _messageBufferIdx = -1;
    /**
     * _messageBufferIdx is -1 when the text is held in the message String; otherwise the UTF-8
     * bytes sit in _parsedBuffer at that index. _messageBufferLen is the UTF-8 byte length in both
     * cases and -1 when absent.
     */
    private int _messageBufferLen = -1;
    private String message;
    private static final int _MESSAGE_FIELD_NUMBER = 5;
    /**
     * (5 << 3) | 2 = 42: a length-delimited string.
     */
    private static final int _MESSAGE_TAG = 42;
    private static final int _MESSAGE_TAG_SIZE = computeVarIntSize(42);
    private static final int _MESSAGE_MASK = 1 << 4;

    public boolean hasMessage() {
        return (_bitField0 & _MESSAGE_MASK) != 0;
    }

    /**
     * Returns "" when absent. Otherwise the text is decoded once from _parsedBuffer and then
     * cached in message, so _parsedBuffer must still hold the bytes at that point.
     */
    public String getMessage() {
        if (!hasMessage()) {
            return "";
        }
        if (message == null)
            message = readString(_parsedBuffer, _messageBufferIdx, _messageBufferLen);
        return message;
    }

    public CommandWatchScalableTopicsUpdate setMessage(String message) {
        this.message = message;
        _bitField0 |= _MESSAGE_MASK;
        _messageBufferIdx = -1;
        // The byte length is computed up front so getSerializedSize can size the field without
        // encoding it. Setting the index to -1 makes writeTo encode from the String.
        this._messageBufferLen = computeStringUTF8Size(message);
        _cachedSize = -1;
        return this;
    }

    public CommandWatchScalableTopicsUpdate clearMessage() {
        _bitField0 &= ~_MESSAGE_MASK;
        this.message = null;
        _messageBufferIdx = -1;
        this._messageBufferLen = -1;
        return this;
    }

    // Internal fields
    private int _bitField0;
    private static final int _REQUIRED_FIELDS_MASK0 = 1;
    /**
     * getSerializedSize returns any value above -1 unchanged. Setters, clear and clearEvent reset
     * it to -1.
     */
    private int _cachedSize;
    /**
     * The buffer the last parseFrom read from. It is needed by getMessage, by writeTo's copy path
     * and by materialize until the text is decoded.
     */
    private ByteBuf _parsedBuffer;

    public enum EventCase {
        /**
         * The enum values match the _eventCase codes, which are also the protobuf field numbers of
         * the two choices.
         */
        SNAPSHOT(2), DIFF(3), NOT_SET(0);
        private final int value;
        EventCase(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 0 means no event, 2 means snapshot and 3 means diff. Only setSnapshot, setDiff, parseFrom
     * and the clear methods change it.
     */
    private int _eventCase = 0;

    public EventCase getEventCase() {
        switch (_eventCase) {
        case 2:
            return EventCase.SNAPSHOT;
        case 3:
            return EventCase.DIFF;
        default:
            return EventCase.NOT_SET;
        }
    }

    public CommandWatchScalableTopicsUpdate clearEvent() {
        if (hasSnapshot()) {
            snapshot.clear();
        }
        if (hasDiff()) {
            diff.clear();
        }
        _eventCase = 0;
        _cachedSize = -1;
        return this;
    }

    @Override
    public int writeTo(ByteBuf _b) {
        // Fails before anything is written, so a message without watch_id leaves the target buffer
        // untouched.
        checkRequiredFields();
        int _writeIdx = _b.writerIndex();
        int _serializedSize = getSerializedSize();
        // The address arithmetic below assumes the whole serialized size fits after _writeIdx, so
        // capacity is reserved first.
        _b.ensureWritable(_serializedSize);
        Object _base;
        long _baseOffset;
        // Direct buffers are addressed through their absolute memory address with a null base.
        // Heap buffers are addressed through the backing array plus the array base offset and
        // arrayOffset.
        if (_b.hasMemoryAddress()) {
            _base = null;
            _baseOffset = _b.memoryAddress();
        } else {
            _base = _b.array();
            _baseOffset = BYTE_ARRAY_BASE_OFFSET + _b.arrayOffset();
        }
        long _addr = _baseOffset + _writeIdx;

        // Write 'watch_id'
        _addr = writeRawByte(_base, _addr, (byte) _WATCH_ID_TAG);
        // watch_id is written without a presence check because checkRequiredFields has already
        // guaranteed it.
        _addr = writeRawVarInt64(_base, _addr, watchId);

        // Write 'snapshot'
        if (hasSnapshot()) {
            _addr = writeRawByte(_base, _addr, (byte) _SNAPSHOT_TAG);
            // The length prefix is the nested size, which the nested object's getSerializedSize
            // supplies before its body is written.
            _addr = writeRawVarInt(_base, _addr, snapshot.getSerializedSize());

            // The nested writeTo starts at the buffer's writer index, so the index is synced to
            // the raw address first. Afterwards _addr is rebuilt from where the nested write
            // ended.
            _b.writerIndex((int) (_addr - _baseOffset));
            snapshot.writeTo(_b);
            _addr = _baseOffset + _b.writerIndex();
        }

        // Write 'diff'
        if (hasDiff()) {
            _addr = writeRawByte(_base, _addr, (byte) _DIFF_TAG);
            _addr = writeRawVarInt(_base, _addr, diff.getSerializedSize());

            _b.writerIndex((int) (_addr - _baseOffset));
            diff.writeTo(_b);
            _addr = _baseOffset + _b.writerIndex();
        }

        // Write 'error'
        if (hasError()) {
            _addr = writeRawByte(_base, _addr, (byte) _ERROR_TAG);
            _addr = writeRawVarInt(_base, _addr, error.getValue());
        }

        // Write 'message'
        if (hasMessage()) {
            _addr = writeRawByte(_base, _addr, (byte) _MESSAGE_TAG);
            _addr = writeRawVarInt(_base, _addr, _messageBufferLen);
            if (_messageBufferIdx == -1) {
                // Writes the string straight to the raw address. A negative return sends the code
                // to the writeString path through the ByteBuf instead, after which _addr resumes
                // from the new writer index.
                long _r = writeRawString(_base, _addr, message, _messageBufferLen);
                if (_r >= 0) {
                    _addr = _r;
                } else {
                    _b.writerIndex((int) (_addr - _baseOffset));
                    writeString(_b, message, _messageBufferLen);
                    _addr = _baseOffset + _b.writerIndex();
                }
            } else {
                _b.writerIndex((int) (_addr - _baseOffset));
                // Parsed text is copied byte for byte from the source buffer without decoding or
                // re-encoding.
                _parsedBuffer.getBytes(_messageBufferIdx, _b, _messageBufferLen);
                _addr = _baseOffset + _b.writerIndex();
            }
        }

        // The final index comes from the computed size, not from _addr, so the bytes written must
        // match getSerializedSize exactly.
        _b.writerIndex(_writeIdx + _serializedSize);
        return _serializedSize;
    }

    @Override
    public int getSerializedSize() {
        if (_cachedSize > -1) {
            return _cachedSize;
        }

        int _size = 0;

        // field: watch_id
        _size += _WATCH_ID_TAG_SIZE;
        // Worked example: a watchId of 300 needs two varint bytes, so this field costs 1 + 2 = 3
        // bytes.
        _size += computeVarInt64Size(watchId);

        // field: snapshot
        if (hasSnapshot()) {
            _size += computeVarIntSize(18);
            int MsgsizeSnapshot = snapshot.getSerializedSize();
            // Worked example: a 200-byte snapshot needs a 2-byte length prefix (200 ≥ 128), so the
            // field totals 1 + 2 + 200 = 203 bytes.
            _size += computeVarIntSize(MsgsizeSnapshot) + MsgsizeSnapshot;
        }

        // field: diff
        if (hasDiff()) {
            _size += computeVarIntSize(26);
            int MsgsizeDiff = diff.getSerializedSize();
            _size += computeVarIntSize(MsgsizeDiff) + MsgsizeDiff;
        }

        // field: error
        if ((_bitField0 & _ERROR_MASK) != 0) {
            _size += _ERROR_TAG_SIZE;
            _size += computeVarIntSize(error.getValue());
        }

        // field: message
        if ((_bitField0 & _MESSAGE_MASK) != 0) {
            _size += _MESSAGE_TAG_SIZE;
            _size += computeVarIntSize(_messageBufferLen);
            _size += _messageBufferLen;
        }

        this._cachedSize = _size;
        return _size;
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        // Clearing first makes parseFrom a full replace, not a merge. _endIdx bounds this message
        // inside a larger buffer.
        clear();
        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            int _tag = readVarInt(_buffer);
            switch (_tag) {
            case _WATCH_ID_TAG:
                _bitField0 |= _WATCH_ID_MASK;
                watchId = readVarInt64(_buffer);
                break;

            case _SNAPSHOT_TAG:
                // When both event tags appear, the one read last decides _eventCase.
                _eventCase = 2;
                int snapshotSize = readVarInt(_buffer);
                // The nested parse reads its snapshotSize bytes from the current reader index,
                // which leaves the reader at the next tag.
                setSnapshot().parseFrom(_buffer, snapshotSize);
                break;

            case _DIFF_TAG:
                _eventCase = 3;
                int diffSize = readVarInt(_buffer);
                setDiff().parseFrom(_buffer, diffSize);
                break;

            case _ERROR_TAG:
                int _error = readVarInt(_buffer);
                ServerError _errorenum = ServerError.valueOf(_error);
                // When valueOf yields null for an unrecognized number, the value is dropped and
                // hasError stays false.
                if (_errorenum != null) {
                    _bitField0 |= _ERROR_MASK;
                    error = _errorenum;
                }
                break;

            case _MESSAGE_TAG:
                _bitField0 |= _MESSAGE_MASK;
                _messageBufferLen = readVarInt(_buffer);
                // Only the position and length are recorded and the bytes are skipped. Decoding is
                // deferred to getMessage or materialize.
                _messageBufferIdx = _buffer.readerIndex();
                _buffer.skipBytes(_messageBufferLen);
                break;

            default:
                // Skipped fields are not kept, so re-encoding would be shorter than _size. For
                // that reason the parsed size is cached only when no unknown fields were seen.
                _hasUnknownFields = true;
                skipUnknownField(_tag, _buffer);
            }
        }

        checkRequiredFields();

        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }

        // The object keeps referencing this buffer, so its content must not be released or
        // overwritten while the message text is still undecoded.
        this._parsedBuffer = _buffer;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    /**
     * Nested objects are cleared and kept for reuse rather than dropped. All presence state
     * resets, including the oneof case.
     */
    public CommandWatchScalableTopicsUpdate clear() {
        watchId = 0L;
        if (hasSnapshot()) {
            snapshot.clear();
        }
        if (hasDiff()) {
            diff.clear();
        }
        error = ServerError.valueOf(0);
        message = null;
        _messageBufferIdx = -1;
        this._messageBufferLen = -1;
        _parsedBuffer = null;
        _cachedSize = -1;

        _bitField0 = 0;
        _eventCase = 0;
        return this;
    }

    /**
     * Merges rather than replaces: fields absent in _other keep their current values here.
     */
    public CommandWatchScalableTopicsUpdate copyFrom(CommandWatchScalableTopicsUpdate _other) {
        _cachedSize = -1;
        if (_other.hasWatchId()) {
            setWatchId(_other.watchId);
        }
        if (_other.hasSnapshot()) {
            setSnapshot().copyFrom(_other.snapshot);
        }
        if (_other.hasDiff()) {
            setDiff().copyFrom(_other.diff);
        }
        if (_other.hasError()) {
            setError(_other.error);
        }
        if (_other.hasMessage()) {
            // getMessage decodes any lazy text from _other's buffer, so the copy holds a String
            // and does not depend on that buffer.
            setMessage(_other.getMessage());
        }
        return this;
    }

    @Override
    public void materialize() {
        if (hasSnapshot()) {
            snapshot.materialize();
        }
        if (hasDiff()) {
            diff.materialize();
        }
        if (_messageBufferIdx >= 0) {
            message = readString(_parsedBuffer, _messageBufferIdx, _messageBufferLen);
            _messageBufferIdx = -1;
        }
        _parsedBuffer = null;
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o)
            return true;
        if (_o == null || !(_o instanceof CommandWatchScalableTopicsUpdate _other))
            return false;
        // Presence bits and the event case are compared first, so the field checks below only run
        // on fields present in both objects.
        if (this._bitField0 != _other._bitField0)
            return false;
        if (this._eventCase != _other._eventCase)
            return false;
        if (hasWatchId() && this.watchId != _other.watchId)
            return false;
        if (this._eventCase == 2 && !this.snapshot.equals(_other.snapshot))
            return false;
        if (this._eventCase == 3 && !this.diff.equals(_other.diff))
            return false;
        if (hasError() && this.error != _other.error)
            return false;
        if (hasMessage() && !Objects.equals(this.getMessage(), _other.getMessage()))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int _h = 0;
        // Hashes the same parts equals compares, and only present fields, so equal objects hash
        // equally.
        _h = 31 * _h + _bitField0;
        _h = 31 * _h + _eventCase;
        if (hasWatchId()) {
            _h = 31 * _h + Long.hashCode(watchId);
        }
        if (this._eventCase == 2)
            _h = 31 * _h + snapshot.hashCode();
        if (this._eventCase == 3)
            _h = 31 * _h + diff.hashCode();
        if (hasError()) {
            _h = 31 * _h + error.getValue();
        }
        if (hasMessage())
            _h = 31 * _h + Objects.hashCode(getMessage());
        return _h;
    }

    public byte[] toByteArray() {
        byte[] bytes = new byte[getSerializedSize()];
        // wrappedBuffer starts with the writer index at the array's end. Resetting it to 0 makes
        // writeTo fill the array from the beginning.
        ByteBuf buf = Unpooled.wrappedBuffer(bytes).writerIndex(0);
        writeTo(buf);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] bytes) {
        // The whole array is parsed as one message and stays referenced, so it must not be
        // modified while the text is still undecoded.
        ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        parseFrom(buf, buf.readableBytes());
    }
}
