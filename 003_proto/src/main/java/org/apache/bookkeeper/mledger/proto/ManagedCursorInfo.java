/*
 * Holds a cursor record as protobuf-style wire data: four scalar int64 fields and four repeated
 * nested-message fields. Presence of the scalars is tracked in a bit field, and each repeated
 * field is kept in a growable array plus a live count. Callers fill it with set and add methods or
 * with parseFrom, which clears the object, decodes tags until the given length is used up, then
 * checks the one required field. getSerializedSize computes and caches the encoded length; each
 * mutator resets that cache to -1, and writeTo uses it to reserve room before writing raw bytes
 * straight into the buffer's memory. Cleared objects keep their nested element instances and hand
 * them out again on later adds, so one instance can be reused across many parse calls.
 */
package org.apache.bookkeeper.mledger.proto;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Implements LightProtoCodec.LightProtoMessage, so writeTo, getSerializedSize, parseFrom and
 * materialize are reachable through that interface; every mutator returns this so calls can be
 * chained.
 */
@SuppressWarnings({
        "hiding",
        "unused"
})
public final class ManagedCursorInfo implements LightProtoCodec.LightProtoMessage {
    // Value of required field 1; getCursorsLedgerId refuses to return it until it has been set or
    // parsed.
    private long cursorsLedgerId;

    private static final int _CURSORS_LEDGER_ID_FIELD_NUMBER = 1;

    // Tag 8 is field number 1 shifted left three bits with wire type 0 (varint); being below 128
    // it encodes as a single byte, which is why writeTo can emit it with writeRawByte.
    private static final int _CURSORS_LEDGER_ID_TAG = 8;

    private static final int _CURSORS_LEDGER_ID_TAG_SIZE = LightProtoCodec
        .computeVarIntSize(_CURSORS_LEDGER_ID_TAG);

    // Bit 0 of _bitField0; a set bit means the field is present, and the same bit makes up
    // _REQUIRED_FIELDS_MASK0.
    private static final int _CURSORS_LEDGER_ID_MASK = 0x1 << 0;

    /**
     * <code>required int64 cursorsLedgerId = 1;</code>
     */
    public boolean hasCursorsLedgerId() {
        return (_bitField0 & _CURSORS_LEDGER_ID_MASK) != 0;
    }

    /**
     * <code>required int64 cursorsLedgerId = 1;</code>
     */
    public long getCursorsLedgerId() {
        // Unlike the optional getters, which return 0 when unset, this one throws, so a missing
        // required id is never read back as 0.
        if (!hasCursorsLedgerId()) {
            throw new IllegalStateException("Field 'cursorsLedgerId' is not set");
        }
        return cursorsLedgerId;
    }

    /**
     * <code>required int64 cursorsLedgerId = 1;</code>
     */
    public ManagedCursorInfo setCursorsLedgerId(long value) {
        _bitField0 |= _CURSORS_LEDGER_ID_MASK;
        cursorsLedgerId = value;
        // Setting -1 marks the cached encoded size stale so the next getSerializedSize recounts;
        // each setter, clearer and adder below does the same.
        _cachedSize = -1;

        return this;
    }

    /**
     * <code>required int64 cursorsLedgerId = 1;</code>
     */
    public ManagedCursorInfo clearCursorsLedgerId() {
        // With the bit cleared, writeTo and toByteArray throw until the field is set again,
        // because checkRequiredFields tests this bit.
        _bitField0 &= ~_CURSORS_LEDGER_ID_MASK;
        cursorsLedgerId = 0L;
        _cachedSize = -1;
        return this;
    }

    private long markDeleteLedgerId;

    private static final int _MARK_DELETE_LEDGER_ID_FIELD_NUMBER = 2;

    private static final int _MARK_DELETE_LEDGER_ID_TAG = 16;

    private static final int _MARK_DELETE_LEDGER_ID_TAG_SIZE = LightProtoCodec
        .computeVarIntSize(_MARK_DELETE_LEDGER_ID_TAG);

    // Bit 1; scalar masks follow field position minus one, so bits 3 and 4 are never set, since
    // fields 4 and 5 are repeated and track presence by count instead.
    private static final int _MARK_DELETE_LEDGER_ID_MASK = 0x1 << 1;

    /**
     * <code>optional int64 markDeleteLedgerId = 2;</code>
     */
    public boolean hasMarkDeleteLedgerId() {
        return (_bitField0 & _MARK_DELETE_LEDGER_ID_MASK) != 0;
    }

    /**
     * <code>optional int64 markDeleteLedgerId = 2;</code>
     */
    public long getMarkDeleteLedgerId() {
        // Returns 0 when the field is unset; use hasMarkDeleteLedgerId to tell an absent value
        // from an explicit 0.
        return markDeleteLedgerId;
    }

    /**
     * <code>optional int64 markDeleteLedgerId = 2;</code>
     */
    public ManagedCursorInfo setMarkDeleteLedgerId(long value) {
        _bitField0 |= _MARK_DELETE_LEDGER_ID_MASK;
        markDeleteLedgerId = value;
        _cachedSize = -1;

        return this;
    }

    /**
     * <code>optional int64 markDeleteLedgerId = 2;</code>
     */
    public ManagedCursorInfo clearMarkDeleteLedgerId() {
        _bitField0 &= ~_MARK_DELETE_LEDGER_ID_MASK;
        markDeleteLedgerId = 0L;
        _cachedSize = -1;
        return this;
    }

    private long markDeleteEntryId;

    private static final int _MARK_DELETE_ENTRY_ID_FIELD_NUMBER = 3;

    private static final int _MARK_DELETE_ENTRY_ID_TAG = 24;

    private static final int _MARK_DELETE_ENTRY_ID_TAG_SIZE = LightProtoCodec
        .computeVarIntSize(_MARK_DELETE_ENTRY_ID_TAG);

    private static final int _MARK_DELETE_ENTRY_ID_MASK = 0x1 << 2;

    /**
     * <code>optional int64 markDeleteEntryId = 3;</code>
     */
    public boolean hasMarkDeleteEntryId() {
        return (_bitField0 & _MARK_DELETE_ENTRY_ID_MASK) != 0;
    }

    /**
     * <code>optional int64 markDeleteEntryId = 3;</code>
     */
    public long getMarkDeleteEntryId() {
        return markDeleteEntryId;
    }

    /**
     * <code>optional int64 markDeleteEntryId = 3;</code>
     */
    public ManagedCursorInfo setMarkDeleteEntryId(long value) {
        _bitField0 |= _MARK_DELETE_ENTRY_ID_MASK;
        markDeleteEntryId = value;
        _cachedSize = -1;

        return this;
    }

    /**
     * <code>optional int64 markDeleteEntryId = 3;</code>
     */
    public ManagedCursorInfo clearMarkDeleteEntryId() {
        _bitField0 &= ~_MARK_DELETE_ENTRY_ID_MASK;
        markDeleteEntryId = 0L;
        _cachedSize = -1;
        return this;
    }

    // Backing array for field 4; only the first _individualDeletedMessagesCount slots are live,
    // and slots past that may still hold instances kept from before a clear.
    private MessageRange[] individualDeletedMessages = null;

    private int _individualDeletedMessagesCount = 0;

    private static final int _INDIVIDUAL_DELETED_MESSAGES_FIELD_NUMBER = 4;

    // Tag 34 is field number 4 shifted left three bits with wire type 2 (length-delimited), so
    // each element goes out as tag, varint length, then its own bytes.
    private static final int _INDIVIDUAL_DELETED_MESSAGES_TAG = 34;

    private static final int _INDIVIDUAL_DELETED_MESSAGES_TAG_SIZE = LightProtoCodec
        .computeVarIntSize(_INDIVIDUAL_DELETED_MESSAGES_TAG);

    /**
     * <code>repeated MessageRange individualDeletedMessages = 4;</code>
     */
    public int getIndividualDeletedMessagesCount() {
        return _individualDeletedMessagesCount;
    }

    /**
     * <code>repeated MessageRange individualDeletedMessages = 4;</code>
     */
    public MessageRange getIndividualDeletedMessageAt(int idx) {
        if (idx < 0 || idx >= _individualDeletedMessagesCount) {
            throw new IndexOutOfBoundsException("Index " + idx
                + " is out of the list size (" + _individualDeletedMessagesCount
                + ") for field 'individualDeletedMessages'");
        }

        // Returns the stored instance itself, so edits through it change this message; such edits
        // do not reset this message's _cachedSize.
        return individualDeletedMessages[idx];
    }

    /**
     * <code>repeated MessageRange individualDeletedMessages = 4;</code>
     */
    public List<MessageRange> getIndividualDeletedMessagesList() {
        // With no live elements the shared empty list is returned and nothing is copied.
        if (_individualDeletedMessagesCount == 0) {
            return Collections.emptyList();
        }
        // Copies the live range into a new array and wraps it as a fixed-size list; the elements
        // are the same instances held here.
        return Arrays.asList(Arrays.copyOfRange(individualDeletedMessages, 0,
            _individualDeletedMessagesCount));
    }

    /**
     * <code>repeated MessageRange individualDeletedMessages = 4;</code>
     */
    public MessageRange addIndividualDeletedMessage() {
        // Allocation waits until the first add and starts at four slots; with doubling, capacity
        // then runs 4, 8, 16 and so on.
        if (individualDeletedMessages == null) {
            individualDeletedMessages = new MessageRange[4];
        }

        // A full array is doubled, keeping existing instances in their slots; for example the
        // fifth add grows 4 slots to 8.
        if (individualDeletedMessages.length == _individualDeletedMessagesCount) {
            individualDeletedMessages = Arrays.copyOf(individualDeletedMessages,
                _individualDeletedMessagesCount * 2);
        }

        // A slot left filled by an earlier clear keeps its instance, which is handed out again
        // instead of allocating a new one.
        if (individualDeletedMessages[_individualDeletedMessagesCount] == null) {
            individualDeletedMessages[_individualDeletedMessagesCount] = new MessageRange();
        }

        _cachedSize = -1;
        // Post-increment makes the slot live and returns it; the caller fills the element in
        // place.
        return individualDeletedMessages[_individualDeletedMessagesCount++];
    }

    /**
     * <code>repeated MessageRange individualDeletedMessages = 4;</code>
     */
    public ManagedCursorInfo addAllIndividualDeletedMessages(
            Iterable<MessageRange> _values) {
        // Values are appended after any existing elements, not in their place; clear the field
        // first to replace the list.
        for (MessageRange _value : _values) {
            addIndividualDeletedMessage().copyFrom(_value);
        }

        return this;
    }

    /**
     * <code>repeated MessageRange individualDeletedMessages = 4;</code>
     */
    public ManagedCursorInfo clearIndividualDeletedMessages() {
        // Clears each live element but keeps the array and its instances, so later adds reuse them
        // without allocating.
        for (int i = 0; i < _individualDeletedMessagesCount; i++) {
            individualDeletedMessages[i].clear();
        }
        _individualDeletedMessagesCount = 0;
        _cachedSize = -1;
        return this;
    }

    // Backing array for field 5, handled like individualDeletedMessages: a live prefix of
    // _propertiesCount slots, growing from 4 by doubling.
    private LongProperty[] properties = null;

    private int _propertiesCount = 0;

    private static final int _PROPERTIES_FIELD_NUMBER = 5;

    // Tag 42 is field 5 with wire type 2, written with a length prefix like the other nested
    // fields.
    private static final int _PROPERTIES_TAG = 42;

    private static final int _PROPERTIES_TAG_SIZE = LightProtoCodec
        .computeVarIntSize(_PROPERTIES_TAG);

    /**
     * <code>repeated LongProperty properties = 5;</code>
     */
    public int getPropertiesCount() {
        return _propertiesCount;
    }

    /**
     * <code>repeated LongProperty properties = 5;</code>
     */
    public LongProperty getPropertyAt(int idx) {
        if (idx < 0 || idx >= _propertiesCount) {
            throw new IndexOutOfBoundsException("Index " + idx + " is out of the list size ("
                + _propertiesCount + ") for field 'properties'");
        }

        return properties[idx];
    }

    /**
     * <code>repeated LongProperty properties = 5;</code>
     */
    public List<LongProperty> getPropertiesList() {
        if (_propertiesCount == 0) {
            return Collections.emptyList();
        }
        return Arrays.asList(Arrays.copyOfRange(properties, 0, _propertiesCount));
    }

    /**
     * <code>repeated LongProperty properties = 5;</code>
     */
    public LongProperty addProperty() {
        if (properties == null) {
            properties = new LongProperty[4];
        }

        if (properties.length == _propertiesCount) {
            properties = Arrays.copyOf(properties, _propertiesCount * 2);
        }

        if (properties[_propertiesCount] == null) {
            properties[_propertiesCount] = new LongProperty();
        }

        _cachedSize = -1;
        return properties[_propertiesCount++];
    }

    /**
     * <code>repeated LongProperty properties = 5;</code>
     */
    public ManagedCursorInfo addAllProperties(Iterable<LongProperty> _values) {
        for (LongProperty _value : _values) {
            addProperty().copyFrom(_value);
        }

        return this;
    }

    /**
     * <code>repeated LongProperty properties = 5;</code>
     */
    public ManagedCursorInfo clearProperties() {
        for (int i = 0; i < _propertiesCount; i++) {
            properties[i].clear();
        }
        _propertiesCount = 0;
        _cachedSize = -1;
        return this;
    }

    private long lastActive;

    private static final int _LAST_ACTIVE_FIELD_NUMBER = 6;

    private static final int _LAST_ACTIVE_TAG = 48;

    private static final int _LAST_ACTIVE_TAG_SIZE = LightProtoCodec
        .computeVarIntSize(_LAST_ACTIVE_TAG);

    // Bit 5 matches field position 6, following the same position-minus-one rule as the other
    // scalar masks.
    private static final int _LAST_ACTIVE_MASK = 0x1 << 5;

    /**
     * <code>optional int64 lastActive = 6;</code>
     */
    public boolean hasLastActive() {
        return (_bitField0 & _LAST_ACTIVE_MASK) != 0;
    }

    /**
     * <code>optional int64 lastActive = 6;</code>
     */
    public long getLastActive() {
        // Returns 0 when unset; check hasLastActive to know whether a value was given.
        return lastActive;
    }

    /**
     * <code>optional int64 lastActive = 6;</code>
     */
    public ManagedCursorInfo setLastActive(long value) {
        _bitField0 |= _LAST_ACTIVE_MASK;
        lastActive = value;
        _cachedSize = -1;

        return this;
    }

    /**
     * <code>optional int64 lastActive = 6;</code>
     */
    public ManagedCursorInfo clearLastActive() {
        _bitField0 &= ~_LAST_ACTIVE_MASK;
        lastActive = 0L;
        _cachedSize = -1;
        return this;
    }

    // Backing array for field 7, with the same live-prefix, reuse and doubling rules as the other
    // repeated fields.
    private BatchedEntryDeletionIndexInfo[] batchedEntryDeletionIndexInfos = null;

    private int _batchedEntryDeletionIndexInfosCount = 0;

    private static final int _BATCHED_ENTRY_DELETION_INDEX_INFO_FIELD_NUMBER = 7;

    // Tag 58 is field 7 with wire type 2.
    private static final int _BATCHED_ENTRY_DELETION_INDEX_INFO_TAG = 58;

    private static final int _BATCHED_ENTRY_DELETION_INDEX_INFO_TAG_SIZE = LightProtoCodec
        .computeVarIntSize(_BATCHED_ENTRY_DELETION_INDEX_INFO_TAG);

    /**
     * <code>repeated BatchedEntryDeletionIndexInfo batchedEntryDeletionIndexInfo = 7;
     * </code>
     */
    public int getBatchedEntryDeletionIndexInfosCount() {
        return _batchedEntryDeletionIndexInfosCount;
    }

    /**
     * <code>repeated BatchedEntryDeletionIndexInfo batchedEntryDeletionIndexInfo = 7;
     * </code>
     */
    public BatchedEntryDeletionIndexInfo getBatchedEntryDeletionIndexInfoAt(int idx) {
        if (idx < 0 || idx >= _batchedEntryDeletionIndexInfosCount) {
            throw new IndexOutOfBoundsException("Index " + idx
                + " is out of the list size (" + _batchedEntryDeletionIndexInfosCount
                + ") for field 'batchedEntryDeletionIndexInfo'");
        }

        return batchedEntryDeletionIndexInfos[idx];
    }

    /**
     * <code>repeated BatchedEntryDeletionIndexInfo batchedEntryDeletionIndexInfo = 7;
     * </code>
     */
    public List<BatchedEntryDeletionIndexInfo> getBatchedEntryDeletionIndexInfosList() {
        if (_batchedEntryDeletionIndexInfosCount == 0) {
            return Collections.emptyList();
        }
        return Arrays.asList(Arrays.copyOfRange(batchedEntryDeletionIndexInfos, 0,
            _batchedEntryDeletionIndexInfosCount));
    }

    /**
     * <code>repeated BatchedEntryDeletionIndexInfo batchedEntryDeletionIndexInfo = 7;
     * </code>
     */
    public BatchedEntryDeletionIndexInfo addBatchedEntryDeletionIndexInfo() {
        if (batchedEntryDeletionIndexInfos == null) {
            batchedEntryDeletionIndexInfos = new BatchedEntryDeletionIndexInfo[4];
        }

        if (batchedEntryDeletionIndexInfos.length == _batchedEntryDeletionIndexInfosCount) {
            batchedEntryDeletionIndexInfos = Arrays.copyOf(batchedEntryDeletionIndexInfos,
                _batchedEntryDeletionIndexInfosCount * 2);
        }

        if (batchedEntryDeletionIndexInfos[_batchedEntryDeletionIndexInfosCount] == null) {
            batchedEntryDeletionIndexInfos[_batchedEntryDeletionIndexInfosCount] = new BatchedEntryDeletionIndexInfo();
        }

        _cachedSize = -1;
        return batchedEntryDeletionIndexInfos[_batchedEntryDeletionIndexInfosCount++];
    }

    /**
     * <code>repeated BatchedEntryDeletionIndexInfo batchedEntryDeletionIndexInfo = 7;
     * </code>
     */
    public ManagedCursorInfo addAllBatchedEntryDeletionIndexInfos(
            Iterable<BatchedEntryDeletionIndexInfo> _values) {
        for (BatchedEntryDeletionIndexInfo _value : _values) {
            addBatchedEntryDeletionIndexInfo().copyFrom(_value);
        }

        return this;
    }

    /**
     * <code>repeated BatchedEntryDeletionIndexInfo batchedEntryDeletionIndexInfo = 7;
     * </code>
     */
    public ManagedCursorInfo clearBatchedEntryDeletionIndexInfo() {
        for (int i = 0; i < _batchedEntryDeletionIndexInfosCount; i++) {
            batchedEntryDeletionIndexInfos[i].clear();
        }
        _batchedEntryDeletionIndexInfosCount = 0;
        _cachedSize = -1;
        return this;
    }

    // Backing array for field 8, managed like the other repeated fields.
    private StringProperty[] cursorProperties = null;

    private int _cursorPropertiesCount = 0;

    private static final int _CURSOR_PROPERTIES_FIELD_NUMBER = 8;

    // Tag 66 is field 8 with wire type 2.
    private static final int _CURSOR_PROPERTIES_TAG = 66;

    private static final int _CURSOR_PROPERTIES_TAG_SIZE = LightProtoCodec
        .computeVarIntSize(_CURSOR_PROPERTIES_TAG);

    /**
     * <code>repeated StringProperty cursorProperties = 8;</code>
     */
    public int getCursorPropertiesCount() {
        return _cursorPropertiesCount;
    }

    /**
     * <code>repeated StringProperty cursorProperties = 8;</code>
     */
    public StringProperty getCursorPropertyAt(int idx) {
        if (idx < 0 || idx >= _cursorPropertiesCount) {
            throw new IndexOutOfBoundsException("Index " + idx
                + " is out of the list size (" + _cursorPropertiesCount
                + ") for field 'cursorProperties'");
        }

        return cursorProperties[idx];
    }

    /**
     * <code>repeated StringProperty cursorProperties = 8;</code>
     */
    public List<StringProperty> getCursorPropertiesList() {
        if (_cursorPropertiesCount == 0) {
            return Collections.emptyList();
        }
        return Arrays.asList(Arrays.copyOfRange(cursorProperties, 0, _cursorPropertiesCount));
    }

    /**
     * <code>repeated StringProperty cursorProperties = 8;</code>
     */
    public StringProperty addCursorProperty() {
        if (cursorProperties == null) {
            cursorProperties = new StringProperty[4];
        }

        if (cursorProperties.length == _cursorPropertiesCount) {
            cursorProperties = Arrays.copyOf(cursorProperties, _cursorPropertiesCount * 2);
        }

        if (cursorProperties[_cursorPropertiesCount] == null) {
            cursorProperties[_cursorPropertiesCount] = new StringProperty();
        }

        _cachedSize = -1;
        return cursorProperties[_cursorPropertiesCount++];
    }

    /**
     * <code>repeated StringProperty cursorProperties = 8;</code>
     */
    public ManagedCursorInfo addAllCursorProperties(Iterable<StringProperty> _values) {
        for (StringProperty _value : _values) {
            addCursorProperty().copyFrom(_value);
        }

        return this;
    }

    /**
     * <code>repeated StringProperty cursorProperties = 8;</code>
     */
    public ManagedCursorInfo clearCursorProperties() {
        for (int i = 0; i < _cursorPropertiesCount; i++) {
            cursorProperties[i].clear();
        }
        _cursorPropertiesCount = 0;
        _cachedSize = -1;
        return this;
    }

    // Presence bits for the scalar fields only; repeated fields have no bit and count as present
    // while their count is above zero. clear resets it to 0.
    private int _bitField0;

    // Only bit 0 is required, so checkRequiredFields tests cursorsLedgerId alone.
    private static final int _REQUIRED_FIELDS_MASK0 = 0x1 << 0;

    // Encoded-length cache where -1 means stale; after a parse with no unknown fields it holds the
    // input length, so re-encoding skips the recount.
    private int _cachedSize;

    // Set at the end of parseFrom and dropped by clear and materialize; no method in this class
    // reads from it.
    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf _b) {
        // Checking first means a missing cursorsLedgerId throws before any byte reaches the
        // buffer.
        checkRequiredFields();

        int _writeIdx = _b.writerIndex();
        // Computed up front so ensureWritable can reserve the full length, because the raw writes
        // below address memory directly while the writer index is moved by hand.
        int _serializedSize = getSerializedSize();

        _b.ensureWritable(_serializedSize);

        final Object _base;
        final long _baseOffset;

        // Direct buffers are addressed by native memory address with a null base; heap buffers by
        // their backing array plus the array base offset and the buffer's own array offset. The
        // buffer must offer one or the other.
        if (_b.hasMemoryAddress()) {
            _base = null;
            _baseOffset = _b.memoryAddress();
        } else {
            _base = _b.array();
            _baseOffset = LightProtoCodec.BYTE_ARRAY_BASE_OFFSET + _b.arrayOffset();
        }

        long _addr = _baseOffset + _writeIdx;
        // The required field is written unconditionally, and fields follow in field-number order
        // from 1 to 8, matching the order getSerializedSize counts them.
        _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) _CURSORS_LEDGER_ID_TAG);
        // For cursorsLedgerId 300 this emits tag byte 8 then the two varint bytes of 300, three
        // bytes in all.
        _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, cursorsLedgerId);

        if (hasMarkDeleteLedgerId()) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) _MARK_DELETE_LEDGER_ID_TAG);
            _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, markDeleteLedgerId);
        }

        if (hasMarkDeleteEntryId()) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) _MARK_DELETE_ENTRY_ID_TAG);
            _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, markDeleteEntryId);
        }

        for (int i = 0; i < _individualDeletedMessagesCount; i++) {
            MessageRange _item = individualDeletedMessages[i];
            _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) _INDIVIDUAL_DELETED_MESSAGES_TAG);
            // The length prefix is the nested size; a nested size of 10 gives one tag byte, one
            // length byte and ten content bytes, 12 in total, the same sum getSerializedSize adds.
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _item.getSerializedSize());
            // Nested writeTo appends at the writer index, so the index is synced to the current
            // address before the call and the address is derived again from the index after it.
            _b.writerIndex((int) (_addr - _baseOffset));
            _item.writeTo(_b);
            _addr = _baseOffset + _b.writerIndex();
        }

        for (int i = 0; i < _propertiesCount; i++) {
            LongProperty _item = properties[i];
            _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) _PROPERTIES_TAG);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _item.getSerializedSize());
            _b.writerIndex((int) (_addr - _baseOffset));
            _item.writeTo(_b);
            _addr = _baseOffset + _b.writerIndex();
        }

        if (hasLastActive()) {
            _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) _LAST_ACTIVE_TAG);
            _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, lastActive);
        }

        for (int i = 0; i < _batchedEntryDeletionIndexInfosCount; i++) {
            BatchedEntryDeletionIndexInfo _item = batchedEntryDeletionIndexInfos[i];
            _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) _BATCHED_ENTRY_DELETION_INDEX_INFO_TAG);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _item.getSerializedSize());
            _b.writerIndex((int) (_addr - _baseOffset));
            _item.writeTo(_b);
            _addr = _baseOffset + _b.writerIndex();
        }

        for (int i = 0; i < _cursorPropertiesCount; i++) {
            StringProperty _item = cursorProperties[i];
            _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) _CURSOR_PROPERTIES_TAG);
            _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _item.getSerializedSize());
            _b.writerIndex((int) (_addr - _baseOffset));
            _item.writeTo(_b);
            _addr = _baseOffset + _b.writerIndex();
        }

        // The end index comes from the precomputed size, not from the last address, so the count
        // and the bytes actually written must agree.
        _b.writerIndex(_writeIdx + _serializedSize);

        return _serializedSize;
    }

    @Override
    public int getSerializedSize() {
        // Any value above -1 is taken as current; only this class's mutators reset it, not edits
        // made directly on nested elements.
        if (_cachedSize > -1) {
            return _cachedSize;
        }

        int _size = 0;

        // The required field always counts, since writeTo always emits it.
        _size += _CURSORS_LEDGER_ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(cursorsLedgerId);

        if (hasMarkDeleteLedgerId()) {
            _size += _MARK_DELETE_LEDGER_ID_TAG_SIZE;
            _size += LightProtoCodec.computeVarInt64Size(markDeleteLedgerId);
        }

        if (hasMarkDeleteEntryId()) {
            _size += _MARK_DELETE_ENTRY_ID_TAG_SIZE;
            _size += LightProtoCodec.computeVarInt64Size(markDeleteEntryId);
        }

        for (int i = 0; i < _individualDeletedMessagesCount; i++) {
            MessageRange _item = individualDeletedMessages[i];
            _size += _INDIVIDUAL_DELETED_MESSAGES_TAG_SIZE;
            int MsgsizeIndividualDeletedMessages = _item.getSerializedSize();
            // Each element costs its tag size plus the varint size of its length plus the length
            // itself.
            _size += LightProtoCodec.computeVarIntSize(MsgsizeIndividualDeletedMessages)
                + MsgsizeIndividualDeletedMessages;
        }

        for (int i = 0; i < _propertiesCount; i++) {
            LongProperty _item = properties[i];
            _size += _PROPERTIES_TAG_SIZE;
            int MsgsizeProperties = _item.getSerializedSize();
            _size += LightProtoCodec.computeVarIntSize(MsgsizeProperties)
                + MsgsizeProperties;
        }

        if (hasLastActive()) {
            _size += _LAST_ACTIVE_TAG_SIZE;
            _size += LightProtoCodec.computeVarInt64Size(lastActive);
        }

        for (int i = 0; i < _batchedEntryDeletionIndexInfosCount; i++) {
            BatchedEntryDeletionIndexInfo _item = batchedEntryDeletionIndexInfos[i];
            _size += _BATCHED_ENTRY_DELETION_INDEX_INFO_TAG_SIZE;
            int MsgsizeBatchedEntryDeletionIndexInfo = _item.getSerializedSize();
            _size += LightProtoCodec.computeVarIntSize(MsgsizeBatchedEntryDeletionIndexInfo)
                + MsgsizeBatchedEntryDeletionIndexInfo;
        }

        for (int i = 0; i < _cursorPropertiesCount; i++) {
            StringProperty _item = cursorProperties[i];
            _size += _CURSOR_PROPERTIES_TAG_SIZE;
            int MsgsizeCursorProperties = _item.getSerializedSize();
            _size += LightProtoCodec.computeVarIntSize(MsgsizeCursorProperties)
                + MsgsizeCursorProperties;
        }

        // Stored so the call inside writeTo, and any later call, returns it without recounting.
        _cachedSize = _size;

        return _size;
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        // Starts from a blank state so fields missing from the input do not keep old values;
        // repeated fields refill reused instances from index 0.
        clear();
        // _size bounds the read; with a size of 0 the loop never runs and the required check then
        // throws.
        final int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;

        while (_buffer.readerIndex() < _endIdx) {
            // Tags are matched whole, field number and wire type together, so a known field number
            // arriving with another wire type falls to default and is skipped.
            final int _tag = LightProtoCodec.readVarInt(_buffer);

            switch (_tag) {
                case _CURSORS_LEDGER_ID_TAG: {
                    // If the same scalar tag appears twice, the later value overwrites the earlier
                    // one.
                    _bitField0 |= _CURSORS_LEDGER_ID_MASK;
                    cursorsLedgerId = LightProtoCodec.readVarInt64(_buffer);
                    break;
                }

                case _MARK_DELETE_LEDGER_ID_TAG: {
                    _bitField0 |= _MARK_DELETE_LEDGER_ID_MASK;
                    markDeleteLedgerId = LightProtoCodec.readVarInt64(_buffer);
                    break;
                }

                case _MARK_DELETE_ENTRY_ID_TAG: {
                    _bitField0 |= _MARK_DELETE_ENTRY_ID_MASK;
                    markDeleteEntryId = LightProtoCodec.readVarInt64(_buffer);
                    break;
                }

                case _INDIVIDUAL_DELETED_MESSAGES_TAG: {
                    // The element's length prefix is read first and handed to the element's
                    // parseFrom as its bound.
                    int _individualDeletedMessagesSize = LightProtoCodec.readVarInt(_buffer);
                    addIndividualDeletedMessage().parseFrom(_buffer, _individualDeletedMessagesSize);
                    // A nested message that skipped unknown fields writes back fewer bytes than it took.
                    _hasUnknownFields |= individualDeletedMessages[_individualDeletedMessagesCount - 1].getSerializedSize() != _individualDeletedMessagesSize;
                    break;
                }

                case _PROPERTIES_TAG: {
                    int _propertiesSize = LightProtoCodec.readVarInt(_buffer);
                    addProperty().parseFrom(_buffer, _propertiesSize);
                    // The size check compares what the element would now encode to against the
                    // bytes it was given, the same rule as for individualDeletedMessages.
                    _hasUnknownFields |= properties[_propertiesCount - 1].getSerializedSize() != _propertiesSize;
                    break;
                }

                case _LAST_ACTIVE_TAG: {
                    _bitField0 |= _LAST_ACTIVE_MASK;
                    lastActive = LightProtoCodec.readVarInt64(_buffer);
                    break;
                }

                case _BATCHED_ENTRY_DELETION_INDEX_INFO_TAG: {
                    int _batchedEntryDeletionIndexInfoSize = LightProtoCodec.readVarInt(_buffer);
                    addBatchedEntryDeletionIndexInfo().parseFrom(_buffer, _batchedEntryDeletionIndexInfoSize);
                    _hasUnknownFields |= batchedEntryDeletionIndexInfos[_batchedEntryDeletionIndexInfosCount - 1].getSerializedSize() != _batchedEntryDeletionIndexInfoSize;
                    break;
                }

                case _CURSOR_PROPERTIES_TAG: {
                    int _cursorPropertiesSize = LightProtoCodec.readVarInt(_buffer);
                    addCursorProperty().parseFrom(_buffer, _cursorPropertiesSize);
                    _hasUnknownFields |= cursorProperties[_cursorPropertiesCount - 1].getSerializedSize() != _cursorPropertiesSize;
                    break;
                }

                // Unknown tags are skipped and flagged, because re-encoding drops them and the
                // input length would then overstate the encoded size.
                default: {
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                }
            }
        }

        // Runs after the whole range is read, so the required field may appear anywhere in the
        // input; on failure the object keeps whatever was already parsed.
        checkRequiredFields();

        // The input length is cached only when re-encoding would produce the same byte count;
        // otherwise the cache stays at -1 from clear and the adds.
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }

        // Remember where the message was parsed from
        _parsedBuffer = _buffer;
    }

    private void checkRequiredFields() {
        // Compares only the required bits, so whether optional bits are set has no effect.
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    // Zeroes the scalars and empties repeated fields by count while keeping their arrays and
    // instances, then drops presence bits, the cache and the parsed buffer.
    public ManagedCursorInfo clear() {
        cursorsLedgerId = 0L;
        markDeleteLedgerId = 0L;
        markDeleteEntryId = 0L;

        for (int i = 0; i < _individualDeletedMessagesCount; i++) {
            individualDeletedMessages[i].clear();
        }
        _individualDeletedMessagesCount = 0;

        for (int i = 0; i < _propertiesCount; i++) {
            properties[i].clear();
        }
        _propertiesCount = 0;

        lastActive = 0L;

        for (int i = 0; i < _batchedEntryDeletionIndexInfosCount; i++) {
            batchedEntryDeletionIndexInfos[i].clear();
        }
        _batchedEntryDeletionIndexInfosCount = 0;

        for (int i = 0; i < _cursorPropertiesCount; i++) {
            cursorProperties[i].clear();
        }
        _cursorPropertiesCount = 0;

        _parsedBuffer = null;
        _cachedSize = -1;
        // Zeroing the bit field is what makes every has method return false and the required check
        // fail until cursorsLedgerId is set again.
        _bitField0 = 0;

        return this;
    }

    // Merges rather than replaces: scalars are copied only when set in _other, otherwise this
    // object's values stay, and repeated elements are appended after existing ones; call clear
    // first for an exact copy.
    public ManagedCursorInfo copyFrom(ManagedCursorInfo _other) {
        _cachedSize = -1;
        if (_other.hasCursorsLedgerId()) {
            // Going through the setter also sets the presence bit and resets the cache.
            setCursorsLedgerId(_other.cursorsLedgerId);
        }

        if (_other.hasMarkDeleteLedgerId()) {
            setMarkDeleteLedgerId(_other.markDeleteLedgerId);
        }

        if (_other.hasMarkDeleteEntryId()) {
            setMarkDeleteEntryId(_other.markDeleteEntryId);
        }

        // Reads _other through its bounds-checked getters and appends a new element for each.
        for (int i = 0; i < _other.getIndividualDeletedMessagesCount(); i++) {
            addIndividualDeletedMessage().copyFrom(_other.getIndividualDeletedMessageAt(i));
        }

        for (int i = 0; i < _other.getPropertiesCount(); i++) {
            addProperty().copyFrom(_other.getPropertyAt(i));
        }

        if (_other.hasLastActive()) {
            setLastActive(_other.lastActive);
        }

        for (int i = 0; i < _other.getBatchedEntryDeletionIndexInfosCount(); i++) {
            addBatchedEntryDeletionIndexInfo().copyFrom(_other.getBatchedEntryDeletionIndexInfoAt(i));
        }

        for (int i = 0; i < _other.getCursorPropertiesCount(); i++) {
            addCursorProperty().copyFrom(_other.getCursorPropertyAt(i));
        }

        return this;
    }

    @Override
    public void materialize() {
        // Passes materialize on to each live nested element before dropping this object's own
        // buffer reference.
        for (int i = 0; i < _individualDeletedMessagesCount; i++) {
            individualDeletedMessages[i].materialize();
        }

        for (int i = 0; i < _propertiesCount; i++) {
            properties[i].materialize();
        }

        for (int i = 0; i < _batchedEntryDeletionIndexInfosCount; i++) {
            batchedEntryDeletionIndexInfos[i].materialize();
        }

        for (int i = 0; i < _cursorPropertiesCount; i++) {
            cursorProperties[i].materialize();
        }

        // From here on this object no longer refers to the buffer it was parsed from.
        _parsedBuffer = null;
    }

    public byte[] toByteArray() {
        // The array is sized to exactly the encoded length.
        byte[] bytes = new byte[getSerializedSize()];
        // Unpooled.wrappedBuffer starts with the whole array readable, so the writer index is
        // reset to 0 to make the full array writable; ensureWritable in writeTo then finds exactly
        // enough room.
        ByteBuf buffer = Unpooled.wrappedBuffer(bytes).writerIndex(0);
        // Throws IllegalStateException before any byte is written if cursorsLedgerId is unset.
        writeTo(buffer);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] bytes) {
        // Wraps the array without copying it, so the wrapper kept as _parsedBuffer reads the
        // caller's array.
        ByteBuf buffer = Unpooled.wrappedBuffer(bytes);
        // The whole array is parsed as one message, bounded by its readable length.
        parseFrom(buffer, buffer.readableBytes());
    }
}
