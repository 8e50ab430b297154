/*
 * Holds one watch-id update message and converts it to and from the protobuf wire format: a
 * required 64-bit watch id, at most one of a nested snapshot or diff, an optional ServerError and
 * an optional text. Presence of the scalar fields lives in bit flags of _bitField0, while
 * _eventCase names which of the two nested members is active. Setters and clearers reset
 * _cachedSize, getSerializedSize fills it, and the writers reuse it, so the size is computed
 * before any bytes are written. Parsing keeps a reference to the source buffer and decodes the
 * text only when it is read or materialize is called.
 */
package org.apache.pulsar.common.api.proto;

import static org.apache.pulsar.common.api.proto.LightProtoCodec.computeStringUTF8Size;
import static org.apache.pulsar.common.api.proto.LightProtoCodec.computeVarInt64Size;
import static org.apache.pulsar.common.api.proto.LightProtoCodec.computeVarIntSize;
import static org.apache.pulsar.common.api.proto.LightProtoCodec.copyRawBytes;
import static org.apache.pulsar.common.api.proto.LightProtoCodec.readString;
import static org.apache.pulsar.common.api.proto.LightProtoCodec.readVarInt;
import static org.apache.pulsar.common.api.proto.LightProtoCodec.readVarInt64;
import static org.apache.pulsar.common.api.proto.LightProtoCodec.scratchFor;
import static org.apache.pulsar.common.api.proto.LightProtoCodec.skipUnknownField;
import static org.apache.pulsar.common.api.proto.LightProtoCodec.writeRawByte;
import static org.apache.pulsar.common.api.proto.LightProtoCodec.writeRawString;
import static org.apache.pulsar.common.api.proto.LightProtoCodec.writeRawVarInt;
import static org.apache.pulsar.common.api.proto.LightProtoCodec.writeRawVarInt64;

import java.nio.ByteBuffer;
import java.util.Objects;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public final class CommandWatchScalableTopicsUpdate implements LightProtoCodec.LightProtoMessage {
    // field 1: watch_id (required)
    private long watchId;

    private static final int _WATCH_ID_FIELD_NUMBER = 1;
    /**
     * Wire tags are (field number << 3) | wire type: 1<<3|0 = 0x08 for this varint, 0x12 and 0x1a
     * (type 2, length-delimited) for the nested members, 0x20 for the error varint and 0x2a for
     * the text.
     */
    private static final int _WATCH_ID_TAG = 0x08;
    private static final int _WATCH_ID_TAG_SIZE = computeVarIntSize(_WATCH_ID_TAG);

    /**
     * Bit in _bitField0 for watch id; it is also the only bit in _REQUIRED_FIELDS_MASK0.
     */
    private static final int _WATCH_ID_MASK = 1;

    public boolean hasWatchId() {
        return (_bitField0 & _WATCH_ID_MASK) != 0;
    }

    public long getWatchId() {
        // Returns 0 while unset, even if an old value remains in watchId after clearWatchId.
        return ((_bitField0 & _WATCH_ID_MASK) != 0) ? (watchId) : 0L;
    }

    public CommandWatchScalableTopicsUpdate setWatchId(long value) {
        watchId = value;
        _bitField0 |= _WATCH_ID_MASK;
        // Any change invalidates the cached size so getSerializedSize recomputes it.
        _cachedSize = -1;
        return this;
    }

    public CommandWatchScalableTopicsUpdate clearWatchId() {
        _bitField0 &= ~_WATCH_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    // field 2: snapshot (member of the "event" oneof)
    private ScalableTopicsSnapshot snapshot;

    private static final int _SNAPSHOT_FIELD_NUMBER = 2;
    private static final int _SNAPSHOT_TAG = 0x12;

    private static final int _SNAPSHOT_TAG_SIZE = computeVarIntSize(_SNAPSHOT_TAG);

    /**
     * Presence of a oneof member comes from _eventCase, not from a bit in _bitField0.
     */
    public boolean hasSnapshot() {
        return _eventCase == _SNAPSHOT_FIELD_NUMBER;
    }

    /**
     * Creates the nested message on demand but does not make it the active member; only
     * setSnapshot does, so edits made through this getter alone are not encoded.
     */
    public ScalableTopicsSnapshot getSnapshot() {
        if (snapshot == null) {
            snapshot = new ScalableTopicsSnapshot();
        }
        return snapshot;
    }

    /**
     * Makes snapshot the active event member, displacing diff if that was active, and returns the
     * reused nested instance for the caller to fill.
     */
    public ScalableTopicsSnapshot setSnapshot() {
        if (snapshot == null) {
            snapshot = new ScalableTopicsSnapshot();
        }
        _eventCase = _SNAPSHOT_FIELD_NUMBER;
        _cachedSize = -1;
        return snapshot;
    }

    /**
     * Leaves the event alone when diff is active; the nested message is emptied but kept for
     * reuse.
     */
    public CommandWatchScalableTopicsUpdate clearSnapshot() {
        if (_eventCase == _SNAPSHOT_FIELD_NUMBER) {
            if (hasSnapshot()) {
                snapshot.clear();
            }
            _eventCase = 0;
        }
        _cachedSize = -1;
        return this;
    }

    // field 3: diff (member of the "event" oneof)
    private ScalableTopicsDiff diff;

    private static final int _DIFF_FIELD_NUMBER = 3;
    private static final int _DIFF_TAG = 0x1a;

    private static final int _DIFF_TAG_SIZE = computeVarIntSize(_DIFF_TAG);

    public boolean hasDiff() {
        return _eventCase == _DIFF_FIELD_NUMBER;
    }

    /**
     * Like getSnapshot, this does not activate diff; setDiff does.
     */
    public ScalableTopicsDiff getDiff() {
        if (diff == null) {
            diff = new ScalableTopicsDiff();
        }
        return diff;
    }

    public ScalableTopicsDiff setDiff() {
        if (diff == null) {
            diff = new ScalableTopicsDiff();
        }
        _eventCase = _DIFF_FIELD_NUMBER;
        _cachedSize = -1;
        return diff;
    }

    public CommandWatchScalableTopicsUpdate clearDiff() {
        if (_eventCase == _DIFF_FIELD_NUMBER) {
            if (hasDiff()) {
                diff.clear();
            }
            _eventCase = 0;
        }
        _cachedSize = -1;
        return this;
    }

    // field 4: error
    private ServerError error = ServerError.valueOf(0);

    private static final int _ERROR_FIELD_NUMBER = 4;
    private static final int _ERROR_TAG = 0x20;
    private static final int _ERROR_TAG_SIZE = computeVarIntSize(_ERROR_TAG);

    /**
     * Masks 8 and 16 are used for error and text; bits 2 and 4 stay unused because the oneof
     * members track presence through _eventCase.
     */
    private static final int _ERROR_MASK = 8;

    public boolean hasError() {
        return (_bitField0 & _ERROR_MASK) != 0;
    }

    public ServerError getError() {
        return ((_bitField0 & _ERROR_MASK) != 0) ? (error) : ServerError.valueOf(0);
    }

    public CommandWatchScalableTopicsUpdate setError(ServerError value) {
        error = value;
        _bitField0 |= _ERROR_MASK;
        _cachedSize = -1;
        return this;
    }

    public CommandWatchScalableTopicsUpdate clearError() {
        _bitField0 &= ~_ERROR_MASK;
        _cachedSize = -1;
        return this;
    }

    // field 5: message
    private String message;
    /**
     * Offset and byte length of the UTF-8 text inside _parsedBuffer; an offset of -1 means the
     * text lives in message instead.
     */
    private int _messageBufferIdx = -1;
    private int _messageBufferLen = -1;

    private static final int _MESSAGE_FIELD_NUMBER = 5;
    private static final int _MESSAGE_TAG = 0x2a;
    private static final int _MESSAGE_TAG_SIZE = computeVarIntSize(_MESSAGE_TAG);

    private static final int _MESSAGE_MASK = 16;

    public boolean hasMessage() {
        return (_bitField0 & _MESSAGE_MASK) != 0;
    }

    public String getMessage() {
        // Unset text reads as the empty string; parsed text is decoded once on first access and
        // cached in message.
        if ((_bitField0 & _MESSAGE_MASK) == 0) return "";
        if (message == null) {
            message = readString(_parsedBuffer, _messageBufferIdx, _messageBufferLen);
        }
        return message;
    }

    public CommandWatchScalableTopicsUpdate setMessage(String value) {
        message = value;
        _bitField0 |= _MESSAGE_MASK;
        _messageBufferIdx = -1;
        // Stores the UTF-8 byte length now so sizing and writing need not re-encode; for example
        // "é" counts 2 bytes.
        _messageBufferLen = computeStringUTF8Size(value);
        _cachedSize = -1;
        return this;
    }

    public CommandWatchScalableTopicsUpdate clearMessage() {
        // The text and its buffer position are left behind; only the bit decides presence.
        _bitField0 &= ~_MESSAGE_MASK;
        _cachedSize = -1;
        return this;
    }

    private int _bitField0;

    /**
     * Only watch id is required; 0b11001 = 1|8|16 covers watch id, error and text for equals and
     * hashCode.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = 0b1;
    private static final int _PRESENCE_CMP_MASK0 = 0b11001;

    /**
     * -1 means unknown; a value below -1 is a computed size with the sign bit set; a non-negative
     * value is the wire size recorded by parseFrom.
     */
    private int _cachedSize;
    private byte[] _scratch;
    private ByteBuf _parsedBuffer;

    // field number of the set "event" member, 0 when none is set
    private int _eventCase = 0;

    public enum EventCase {
        SNAPSHOT(2),
        DIFF(3),
        NOT_SET(0);

        private final int value;

        private EventCase(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Any _eventCase other than 2 or 3 reports NOT_SET.
     */
    public EventCase getEventCase() {
        switch (_eventCase) {
            case _SNAPSHOT_FIELD_NUMBER:
                return EventCase.SNAPSHOT;
            case _DIFF_FIELD_NUMBER:
                return EventCase.DIFF;
            default:
                return EventCase.NOT_SET;
        }
    }

    /**
     * Empties whichever nested member is active and leaves neither active.
     */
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

    // ---- Encoding / Decoding ----

    @Override
    public int writeTo(ByteBuf out) {
        int _size = getSerializedSize();
        // Heap-backed output and large single-buffer direct output are written in place, so room
        // is reserved first; the scratch path grows the output through writeBytes.
        if (out.hasArray() || _size > 512 && out.nioBufferCount() == 1) {
            out.ensureWritable(_size);
        }
        if (out.hasArray()) {
            int _i = out.writerIndex();
            _writeTo(out.array(), out.arrayOffset() + _i);
            out.writerIndex(_i + _size);
        } else if (_size > 512 && out.nioBufferCount() == 1) {
            int _i = out.writerIndex();
            ByteBuffer _buf = out.internalNioBuffer(_i, _size);
            _writeTo(_buf, _buf.position());
            out.writerIndex(_i + _size);
        } else {
            // Small or multi-component outputs are encoded into a reusable scratch array and
            // copied; arrays longer than 1048576 bytes serve once and are not kept.
            byte[] _bytes = _scratch;
            _bytes = scratchFor(_bytes, _size);
            if (_bytes.length <= 1048576) {
                _scratch = _bytes;
            }
            _writeTo(_bytes, 0);
            out.writeBytes(_bytes, 0, _size);
        }
        return _size;
    }

    @Override
    public int _writeTo(byte[] b, int _i) {
        // Throws IllegalStateException when watch id is unset; fields then follow in ascending
        // field number.
        checkRequiredFields();
        _i = writeRawByte(b, _i, _WATCH_ID_TAG);
        _i = writeRawVarInt64(b, _i, watchId);
        if (hasSnapshot()) {
            _i = writeRawByte(b, _i, _SNAPSHOT_TAG);
            // The length prefix comes from the nested size cached by the getSerializedSize call
            // made before writing.
            _i = writeRawVarInt(b, _i, snapshot._sizeForWrite());
            _i = snapshot._writeTo(b, _i);
        }
        if (hasDiff()) {
            _i = writeRawByte(b, _i, _DIFF_TAG);
            _i = writeRawVarInt(b, _i, diff._sizeForWrite());
            _i = diff._writeTo(b, _i);
        }
        if (hasError()) {
            _i = writeRawByte(b, _i, _ERROR_TAG);
            _i = writeRawVarInt(b, _i, error.getValue());
        }
        if (hasMessage()) {
            _i = writeRawByte(b, _i, _MESSAGE_TAG);
            _i = writeRawVarInt(b, _i, _messageBufferLen);
            // Text set by setMessage is encoded from the String; parsed text is copied as raw
            // bytes from the source buffer without decoding.
            if (_messageBufferIdx == -1) {
                _i = writeRawString(b, _i, message, _messageBufferLen);
            } else {
                _i = copyRawBytes(_parsedBuffer, _messageBufferIdx, b, _i, _messageBufferLen);
            }
        }
        return _i;
    }

    /**
     * Same layout as the array writer, used by the direct-buffer path of writeTo.
     */
    public int _writeTo(ByteBuffer b, int _i) {
        checkRequiredFields();
        _i = writeRawByte(b, _i, _WATCH_ID_TAG);
        _i = writeRawVarInt64(b, _i, watchId);
        if (hasSnapshot()) {
            _i = writeRawByte(b, _i, _SNAPSHOT_TAG);
            _i = writeRawVarInt(b, _i, snapshot._sizeForWrite());
            _i = snapshot._writeTo(b, _i);
        }
        if (hasDiff()) {
            _i = writeRawByte(b, _i, _DIFF_TAG);
            _i = writeRawVarInt(b, _i, diff._sizeForWrite());
            _i = diff._writeTo(b, _i);
        }
        if (hasError()) {
            _i = writeRawByte(b, _i, _ERROR_TAG);
            _i = writeRawVarInt(b, _i, error.getValue());
        }
        if (hasMessage()) {
            _i = writeRawByte(b, _i, _MESSAGE_TAG);
            _i = writeRawVarInt(b, _i, _messageBufferLen);
            if (_messageBufferIdx == -1) {
                _i = writeRawString(b, _i, message, _messageBufferLen);
            } else {
                _i = copyRawBytes(_parsedBuffer, _messageBufferIdx, b, _i, _messageBufferLen);
            }
        }
        return _i;
    }

    @Override
    public int getSerializedSize() {
        // A computed size is stored with the sign bit set, so anything below -1 is a hit; for
        // example 25 is kept as 25 | MIN_VALUE and masking restores 25.
        if (_cachedSize < -1) {
            return _cachedSize & Integer.MAX_VALUE;
        }
        int _size = 0;
        // For watch id 300 and nothing else: 1 tag byte plus 2 varint bytes gives 3.
        _size += _WATCH_ID_TAG_SIZE;
        _size += computeVarInt64Size(watchId);
        if (hasSnapshot()) {
            _size += computeVarIntSize(_SNAPSHOT_TAG);
            int _MsgsizeSnapshot = snapshot.getSerializedSize();
            // A nested member costs its tag, a varint length prefix and its body.
            _size += computeVarIntSize(_MsgsizeSnapshot) + _MsgsizeSnapshot;
        }
        if (hasDiff()) {
            _size += computeVarIntSize(_DIFF_TAG);
            int _MsgsizeDiff = diff.getSerializedSize();
            _size += computeVarIntSize(_MsgsizeDiff) + _MsgsizeDiff;
        }
        if (hasError()) {
            _size += _ERROR_TAG_SIZE;
            _size += computeVarIntSize(error.getValue());
        }
        if (hasMessage()) {
            _size += _MESSAGE_TAG_SIZE;
            _size += computeVarIntSize(_messageBufferLen);
            _size += _messageBufferLen;
        }
        _cachedSize = _size | Integer.MIN_VALUE;
        return _size;
    }

    /**
     * Lets a parent reuse the size cached while the parent measured itself.
     */
    public int _sizeForWrite() {
        if (_cachedSize < -1) {
            return _cachedSize & Integer.MAX_VALUE;
        } else {
            return getSerializedSize();
        }
    }

    @Override
    public void parseFrom(ByteBuf b, int size) {
        // Resetting first makes every field absent from the input read as unset.
        clear();
        int _endIdx = b.readerIndex() + size;
        boolean hasUnknownFields = false;
        // Reads tag by tag until the declared size is consumed; unknown tags are skipped and stop
        // the wire size from being cached.
        while (b.readerIndex() < _endIdx) {
            int _tag = readVarInt(b);
            switch (_tag) {
                case _WATCH_ID_TAG: {
                    _bitField0 |= 1;
                    watchId = readVarInt64(b);
                    break;
                }

                case _SNAPSHOT_TAG: {
                    // A later oneof member on the wire replaces an earlier one, since _eventCase
                    // is overwritten.
                    _eventCase = _SNAPSHOT_FIELD_NUMBER;
                    int snapshotSize = readVarInt(b);
                    ScalableTopicsSnapshot _snapshotMsg = setSnapshot();
                    _snapshotMsg.parseFrom(b, snapshotSize);
                    // A nested message that skipped unknown fields leaves its size uncached, so
                    // this message must not keep the wire size either.
                    if (!_snapshotMsg._isSizeCached()) {
                        hasUnknownFields = true;
                    }
                    break;
                }

                case _DIFF_TAG: {
                    _eventCase = _DIFF_FIELD_NUMBER;
                    int diffSize = readVarInt(b);
                    ScalableTopicsDiff _diffMsg = setDiff();
                    _diffMsg.parseFrom(b, diffSize);
                    if (!_diffMsg._isSizeCached()) {
                        hasUnknownFields = true;
                    }
                    break;
                }

                case _ERROR_TAG: {
                    ServerError _valerror = ServerError.valueOf(readVarInt(b));
                    // A number with no matching constant gives null here; the field then stays
                    // unset and counts as unknown, so re-encoding recomputes the size.
                    if (_valerror != null) {
                        _bitField0 |= _ERROR_MASK;
                        error = _valerror;
                    } else {
                        hasUnknownFields = true;
                    }
                    break;
                }

                case _MESSAGE_TAG: {
                    // Only offset and length are recorded and the bytes skipped; decoding waits
                    // for getMessage or materialize.
                    _bitField0 |= _MESSAGE_MASK;
                    message = null;
                    _messageBufferLen = readVarInt(b);
                    _messageBufferIdx = b.readerIndex();
                    b.skipBytes(_messageBufferLen);
                    break;
                }

                default:
                    hasUnknownFields = true;
                    skipUnknownField(_tag, b);
            }
        }
        // A field reaching past the declared end means the input was cut short.
        if (b.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }
        checkRequiredFields();
        if (!hasUnknownFields) {
            // The wire size is kept only when every field read was a known one.
            _cachedSize = size;
        }
        // Kept for the lazy text decode; the buffer's bytes must stay in place until the text is
        // read or materialize runs.
        _parsedBuffer = b;
    }

    public boolean _isSizeCached() {
        return _cachedSize != -1;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    public CommandWatchScalableTopicsUpdate clear() {
        // Takes the release path when the last known size exceeds 65536 bytes; -1 also passes both
        // tests, since unsigned it is huge and masked it is Integer.MAX_VALUE, so only
        // non-negative sizes up to 65536 or small cached sizes stay on the light path.
        if (Integer.compareUnsigned(_cachedSize, 65536) > 0 && (_cachedSize & Integer.MAX_VALUE) > 65536) {
            return _clearAndRelease();
        }
        // Nested messages are emptied but kept for reuse, and the decoded text stays referenced.
        if (hasSnapshot()) {
            snapshot.clear();
        }
        if (hasDiff()) {
            diff.clear();
        }
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        _eventCase = 0;
        return this;
    }

    public CommandWatchScalableTopicsUpdate _clearAndRelease() {
        if (hasSnapshot()) {
            snapshot._clearAndRelease();
        }
        if (hasDiff()) {
            diff._clearAndRelease();
        }
        // Unlike clear, this also drops the decoded text and has nested members release theirs.
        message = null;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        _eventCase = 0;
        return this;
    }

    /**
     * Fields absent in other keep their current values, since nothing is cleared first; text is
     * copied as a decoded String, not as a buffer reference.
     */
    public CommandWatchScalableTopicsUpdate copyFrom(CommandWatchScalableTopicsUpdate other) {
        _cachedSize = -1;
        if (other.hasWatchId()) {
            setWatchId(other.watchId);
        }
        if (other.hasSnapshot()) {
            setSnapshot().copyFrom(other.snapshot);
        }
        if (other.hasDiff()) {
            setDiff().copyFrom(other.diff);
        }
        if (other.hasError()) {
            setError(other.error);
        }
        if (other.hasMessage()) {
            setMessage(other.getMessage());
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
        // Decodes buffered text into a String and marks it as no longer buffer-backed, then drops
        // the buffer so the object no longer depends on it.
        if ((_bitField0 & _MESSAGE_MASK) != 0 && _messageBufferIdx >= 0) {
            message = readString(_parsedBuffer, _messageBufferIdx, _messageBufferLen);
            _messageBufferIdx = -1;
        }
        _parsedBuffer = null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CommandWatchScalableTopicsUpdate)) return false;
        CommandWatchScalableTopicsUpdate other = (CommandWatchScalableTopicsUpdate) o;
        // Presence of watch id, error and text must match; values are compared only for present
        // fields, and a nested member only when it is active.
        if ((_bitField0 & _PRESENCE_CMP_MASK0) != (other._bitField0 & _PRESENCE_CMP_MASK0)) return false;
        if (!(_eventCase == other._eventCase)) return false;
        if (hasWatchId() && !(watchId == other.watchId)) return false;
        if (_eventCase == _SNAPSHOT_FIELD_NUMBER && !(snapshot.equals(other.snapshot))) return false;
        if (_eventCase == _DIFF_FIELD_NUMBER && !(diff.equals(other.diff))) return false;
        if (hasError() && !(error == other.error)) return false;
        if (hasMessage() && !(Objects.equals(getMessage(), other.getMessage()))) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int _h = 0;
        // Mixes the same presence bits and event case as equals so equal objects hash alike.
        _h = 31 * _h + (_bitField0 & _PRESENCE_CMP_MASK0);
        _h = 31 * _h + _eventCase;
        if (hasWatchId()) {
            _h = 31 * _h + Long.hashCode(watchId);
        }
        if (_eventCase == _SNAPSHOT_FIELD_NUMBER) {
            _h = 31 * _h + snapshot.hashCode();
        }
        if (_eventCase == _DIFF_FIELD_NUMBER) {
            _h = 31 * _h + diff.hashCode();
        }
        if (hasError()) {
            _h = 31 * _h + ((Integer) error.getValue()).hashCode();
        }
        if (hasMessage()) {
            _h = 31 * _h + Objects.hashCode(getMessage());
        }
        return _h;
    }

    public byte[] toByteArray() {
        // The array is sized exactly to the encoded length.
        byte[] a = new byte[getSerializedSize()];
        _writeTo(a, 0);
        return a;
    }

    @Override
    public void parseFrom(byte[] a) {
        // The wrapped buffer shares the storage of a, so parsed text still points into a.
        ByteBuf b = Unpooled.wrappedBuffer(a);
        parseFrom(b, b.readableBytes());
    }
}
