/*
 * Holds a position made of a ledger id and an entry id, plus four repeated lists of nested
 * messages, and converts it to and from the protobuf wire format through LightProtoCodec helpers.
 * Setters and adders set presence bits in _bitField0 and reset the cached size. getSerializedSize
 * fills that cache, and writeTo uses it to reserve capacity once before writing raw bytes at
 * computed addresses. parseFrom clears the object, reads tag by tag into the same fields and
 * adders, and keeps the size cached only when the bytes would re-serialize to the same length.
 * Both ledgerId and entryId are required: writeTo and parseFrom throw IllegalStateException when
 * either is unset.
 */
package org.apache.bookkeeper.mledger.proto;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Mutable and has no synchronization. After a clear, later adds reset and reuse the same pooled
 * element objects, so references from the getters or adders must not be kept across clear or
 * parseFrom.
 */
public final class PositionInfo implements LightProtoCodec.LightProtoMessage {
    /**
     * Value of field 1. It is meaningful only while bit 0 of _bitField0 is set, and clearLedgerId
     * and clear reset it to 0.
     */
    private long ledgerId;
        private static final int _LEDGER_ID_FIELD_NUMBER = 1;
        /**
         * Wire tag built from the field number shifted left three bits, with the wire type in the
         * low bits. parseFrom matches incoming tags against this exact value, so a field 1 sent
         * with another wire type falls to the default branch and is skipped.
         */
        private static final int _LEDGER_ID_TAG = (_LEDGER_ID_FIELD_NUMBER << 3) | LightProtoCodec.VARINT_TYPE;
        /**
         * Tag length in bytes, computed once so getSerializedSize does not recompute it on each
         * call.
         */
        private static final int _LEDGER_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_LEDGER_ID_TAG);
        /**
         * Presence bit 0 in _bitField0; it is also part of _REQUIRED_FIELDS_MASK0.
         */
        private static final int _LEDGER_ID_MASK = 1 << (0);
    /**
     * Presence comes only from the bit field, so a ledgerId explicitly set to 0 still reports
     * present.
     */
    public boolean hasLedgerId() {
        return (_bitField0 & _LEDGER_ID_MASK) != 0;
    }
    /**
     * Throws instead of returning the default 0, so callers must check hasLedgerId when the field
     * may be absent, for example right after clear.
     */
    public long getLedgerId() {
        if (!hasLedgerId()) {
            throw new IllegalStateException("Field 'ledgerId' is not set");
        }
        return ledgerId;
    }
    /**
     * Sets the value and its presence bit together and invalidates the cached size, because the
     * varint length of the new value may differ. Returns this for chaining.
     */
    public PositionInfo setLedgerId(long ledgerId) {
        this.ledgerId = ledgerId;
            // Set the bitfield
            _bitField0 |= _LEDGER_ID_MASK;
        _cachedSize = -1;
        return this;
    }
    /**
     * Drops the presence bit as well as the value, so a later writeTo or checkRequiredFields
     * throws until setLedgerId is called again.
     */
    public PositionInfo clearLedgerId() {
            _bitField0 &= ~_LEDGER_ID_MASK;
        this.ledgerId = 0L;
        _cachedSize = -1;
        return this;
    }
    /**
     * Field 2, handled like ledgerId but tracked by presence bit 1.
     */
    private long entryId;
        private static final int _ENTRY_ID_FIELD_NUMBER = 2;
        private static final int _ENTRY_ID_TAG = (_ENTRY_ID_FIELD_NUMBER << 3) | LightProtoCodec.VARINT_TYPE;
        private static final int _ENTRY_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_ENTRY_ID_TAG);
        private static final int _ENTRY_ID_MASK = 1 << (1);
    public boolean hasEntryId() {
        return (_bitField0 & _ENTRY_ID_MASK) != 0;
    }
    /**
     * Like getLedgerId, throws IllegalStateException while bit 1 is clear.
     */
    public long getEntryId() {
        if (!hasEntryId()) {
            throw new IllegalStateException("Field 'entryId' is not set");
        }
        return entryId;
    }
    public PositionInfo setEntryId(long entryId) {
        this.entryId = entryId;
            // Set the bitfield
            _bitField0 |= _ENTRY_ID_MASK;
        _cachedSize = -1;
        return this;
    }
    public PositionInfo clearEntryId() {
            _bitField0 &= ~_ENTRY_ID_MASK;
        this.entryId = 0L;
        _cachedSize = -1;
        return this;
    }
    /**
     * Backing array for repeated field 3. Only the first _individualDeletedMessagesCount slots are
     * live; slots past it may still hold cleared objects kept for reuse.
     */
    private MessageRange[] individualDeletedMessages = null;
    private int _individualDeletedMessagesCount = 0;
        private static final int _INDIVIDUAL_DELETED_MESSAGES_FIELD_NUMBER = 3;
        private static final int _INDIVIDUAL_DELETED_MESSAGES_TAG = (_INDIVIDUAL_DELETED_MESSAGES_FIELD_NUMBER << 3) | LightProtoCodec.LENGTH_DELIMITED_TYPE;
        private static final int _INDIVIDUAL_DELETED_MESSAGES_TAG_SIZE =  LightProtoCodec.computeVarIntSize(_INDIVIDUAL_DELETED_MESSAGES_TAG);
    /**
     * Counts live elements only, not the array capacity.
     */
    public int getIndividualDeletedMessagesCount() {
        return _individualDeletedMessagesCount;
    }
    /**
     * Bounds are checked against the live count, not the array length, so pooled slots past the
     * count cannot be reached here.
     */
    public MessageRange getIndividualDeletedMessageAt(int idx) {
        if (idx < 0 || idx >= _individualDeletedMessagesCount) {
            throw new IndexOutOfBoundsException(
                "Index " + idx + " is out of the list size (" + _individualDeletedMessagesCount + ") for field 'individualDeletedMessages'");
        }
        return individualDeletedMessages[idx];
    }
    /**
     * Returns a fixed-size list over a fresh copy of the live references. The list cannot grow,
     * and replacing its elements does not change this message. Its elements are the same
     * MessageRange objects held here, though, so mutating them does change it.
     */
    public List<MessageRange> getIndividualDeletedMessagesList() {
        if (_individualDeletedMessagesCount == 0) {
            return Collections.emptyList();
        }
        return Arrays.asList(Arrays.copyOfRange(individualDeletedMessages, 0, _individualDeletedMessagesCount));
    }
    /**
     * Appends an element and returns it for the caller to fill in. Storage starts at four slots
     * and doubles when full: the fifth add copies the four references into an eight-slot array. An
     * object left in the slot by an earlier clear is reused rather than allocated anew.
     */
    public MessageRange addIndividualDeletedMessage() {
        if (individualDeletedMessages == null) {
            individualDeletedMessages = new MessageRange[4];
        }
        if (individualDeletedMessages.length == _individualDeletedMessagesCount) {
            individualDeletedMessages = Arrays.copyOf(individualDeletedMessages, _individualDeletedMessagesCount * 2);
        }
        if (individualDeletedMessages[_individualDeletedMessagesCount] == null) {
            individualDeletedMessages[_individualDeletedMessagesCount] = new MessageRange();
        }
        _cachedSize = -1;
        // Post-increment returns the slot at the old count, then moves the count past it.
        return individualDeletedMessages[_individualDeletedMessagesCount++];
    }
    /**
     * Each source element is copied into a newly added slot, so the caller's objects are not
     * retained. Existing elements are kept, and the copies go after them.
     */
    public PositionInfo addAllIndividualDeletedMessages(Iterable<MessageRange> individualDeletedMessages) {
        for (MessageRange _o : individualDeletedMessages) {
            addIndividualDeletedMessage().copyFrom(_o);
        }
        return this;
    }
    /**
     * Resets each live element but keeps the array and its objects, so later adds reuse them. Also
     * invalidates the cached size.
     */
    public PositionInfo clearIndividualDeletedMessages() {
        for (int i = 0; i < _individualDeletedMessagesCount; i++) {
            individualDeletedMessages[i].clear();
        }
        _individualDeletedMessagesCount = 0;
        _cachedSize = -1;
        return this;
    }
    /**
     * Repeated field 4, managed with the same pooled-array scheme as individualDeletedMessages.
     */
    private LongProperty[] properties = null;
    private int _propertiesCount = 0;
        private static final int _PROPERTIES_FIELD_NUMBER = 4;
        private static final int _PROPERTIES_TAG = (_PROPERTIES_FIELD_NUMBER << 3) | LightProtoCodec.LENGTH_DELIMITED_TYPE;
        private static final int _PROPERTIES_TAG_SIZE =  LightProtoCodec.computeVarIntSize(_PROPERTIES_TAG);
    public int getPropertiesCount() {
        return _propertiesCount;
    }
    public LongProperty getPropertyAt(int idx) {
        if (idx < 0 || idx >= _propertiesCount) {
            throw new IndexOutOfBoundsException(
                "Index " + idx + " is out of the list size (" + _propertiesCount + ") for field 'properties'");
        }
        return properties[idx];
    }
    public List<LongProperty> getPropertiesList() {
        if (_propertiesCount == 0) {
            return Collections.emptyList();
        }
        return Arrays.asList(Arrays.copyOfRange(properties, 0, _propertiesCount));
    }
    /**
     * Same growth and reuse as addIndividualDeletedMessage: four slots at first, doubling when
     * full.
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
    public PositionInfo addAllProperties(Iterable<LongProperty> properties) {
        for (LongProperty _o : properties) {
            addProperty().copyFrom(_o);
        }
        return this;
    }
    public PositionInfo clearProperties() {
        for (int i = 0; i < _propertiesCount; i++) {
            properties[i].clear();
        }
        _propertiesCount = 0;
        _cachedSize = -1;
        return this;
    }
    /**
     * Repeated field 5, using the same pooled-array scheme. Its clear method and tag constants use
     * the singular name batchedEntryDeletionIndexInfo.
     */
    private BatchedEntryDeletionIndexInfo[] batchedEntryDeletionIndexInfos = null;
    private int _batchedEntryDeletionIndexInfosCount = 0;
        private static final int _BATCHED_ENTRY_DELETION_INDEX_INFO_FIELD_NUMBER = 5;
        private static final int _BATCHED_ENTRY_DELETION_INDEX_INFO_TAG = (_BATCHED_ENTRY_DELETION_INDEX_INFO_FIELD_NUMBER << 3) | LightProtoCodec.LENGTH_DELIMITED_TYPE;
        private static final int _BATCHED_ENTRY_DELETION_INDEX_INFO_TAG_SIZE =  LightProtoCodec.computeVarIntSize(_BATCHED_ENTRY_DELETION_INDEX_INFO_TAG);
    public int getBatchedEntryDeletionIndexInfosCount() {
        return _batchedEntryDeletionIndexInfosCount;
    }
    public BatchedEntryDeletionIndexInfo getBatchedEntryDeletionIndexInfoAt(int idx) {
        if (idx < 0 || idx >= _batchedEntryDeletionIndexInfosCount) {
            throw new IndexOutOfBoundsException(
                "Index " + idx + " is out of the list size (" + _batchedEntryDeletionIndexInfosCount + ") for field 'batchedEntryDeletionIndexInfo'");
        }
        return batchedEntryDeletionIndexInfos[idx];
    }
    public List<BatchedEntryDeletionIndexInfo> getBatchedEntryDeletionIndexInfosList() {
        if (_batchedEntryDeletionIndexInfosCount == 0) {
            return Collections.emptyList();
        }
        return Arrays.asList(Arrays.copyOfRange(batchedEntryDeletionIndexInfos, 0, _batchedEntryDeletionIndexInfosCount));
    }
    public BatchedEntryDeletionIndexInfo addBatchedEntryDeletionIndexInfo() {
        if (batchedEntryDeletionIndexInfos == null) {
            batchedEntryDeletionIndexInfos = new BatchedEntryDeletionIndexInfo[4];
        }
        if (batchedEntryDeletionIndexInfos.length == _batchedEntryDeletionIndexInfosCount) {
            batchedEntryDeletionIndexInfos = Arrays.copyOf(batchedEntryDeletionIndexInfos, _batchedEntryDeletionIndexInfosCount * 2);
        }
        if (batchedEntryDeletionIndexInfos[_batchedEntryDeletionIndexInfosCount] == null) {
            batchedEntryDeletionIndexInfos[_batchedEntryDeletionIndexInfosCount] = new BatchedEntryDeletionIndexInfo();
        }
        _cachedSize = -1;
        return batchedEntryDeletionIndexInfos[_batchedEntryDeletionIndexInfosCount++];
    }
    public PositionInfo addAllBatchedEntryDeletionIndexInfos(Iterable<BatchedEntryDeletionIndexInfo> batchedEntryDeletionIndexInfos) {
        for (BatchedEntryDeletionIndexInfo _o : batchedEntryDeletionIndexInfos) {
            addBatchedEntryDeletionIndexInfo().copyFrom(_o);
        }
        return this;
    }
    /**
     * Resets the live elements of field 5 in place for reuse and zeroes the count.
     */
    public PositionInfo clearBatchedEntryDeletionIndexInfo() {
        for (int i = 0; i < _batchedEntryDeletionIndexInfosCount; i++) {
            batchedEntryDeletionIndexInfos[i].clear();
        }
        _batchedEntryDeletionIndexInfosCount = 0;
        _cachedSize = -1;
        return this;
    }
    /**
     * Repeated field 6, using the same pooled-array scheme, with LongListMap elements.
     */
    private LongListMap[] individualDeletedMessageRanges = null;
    private int _individualDeletedMessageRangesCount = 0;
        private static final int _INDIVIDUAL_DELETED_MESSAGE_RANGES_FIELD_NUMBER = 6;
        private static final int _INDIVIDUAL_DELETED_MESSAGE_RANGES_TAG = (_INDIVIDUAL_DELETED_MESSAGE_RANGES_FIELD_NUMBER << 3) | LightProtoCodec.LENGTH_DELIMITED_TYPE;
        private static final int _INDIVIDUAL_DELETED_MESSAGE_RANGES_TAG_SIZE =  LightProtoCodec.computeVarIntSize(_INDIVIDUAL_DELETED_MESSAGE_RANGES_TAG);
    public int getIndividualDeletedMessageRangesCount() {
        return _individualDeletedMessageRangesCount;
    }
    public LongListMap getIndividualDeletedMessageRangeAt(int idx) {
        if (idx < 0 || idx >= _individualDeletedMessageRangesCount) {
            throw new IndexOutOfBoundsException(
                "Index " + idx + " is out of the list size (" + _individualDeletedMessageRangesCount + ") for field 'individualDeletedMessageRanges'");
        }
        return individualDeletedMessageRanges[idx];
    }
    public List<LongListMap> getIndividualDeletedMessageRangesList() {
        if (_individualDeletedMessageRangesCount == 0) {
            return Collections.emptyList();
        }
        return Arrays.asList(Arrays.copyOfRange(individualDeletedMessageRanges, 0, _individualDeletedMessageRangesCount));
    }
    public LongListMap addIndividualDeletedMessageRange() {
        if (individualDeletedMessageRanges == null) {
            individualDeletedMessageRanges = new LongListMap[4];
        }
        if (individualDeletedMessageRanges.length == _individualDeletedMessageRangesCount) {
            individualDeletedMessageRanges = Arrays.copyOf(individualDeletedMessageRanges, _individualDeletedMessageRangesCount * 2);
        }
        if (individualDeletedMessageRanges[_individualDeletedMessageRangesCount] == null) {
            individualDeletedMessageRanges[_individualDeletedMessageRangesCount] = new LongListMap();
        }
        _cachedSize = -1;
        return individualDeletedMessageRanges[_individualDeletedMessageRangesCount++];
    }
    public PositionInfo addAllIndividualDeletedMessageRanges(Iterable<LongListMap> individualDeletedMessageRanges) {
        for (LongListMap _o : individualDeletedMessageRanges) {
            addIndividualDeletedMessageRange().copyFrom(_o);
        }
        return this;
    }
    public PositionInfo clearIndividualDeletedMessageRanges() {
        for (int i = 0; i < _individualDeletedMessageRangesCount; i++) {
            individualDeletedMessageRanges[i].clear();
        }
        _individualDeletedMessageRangesCount = 0;
        _cachedSize = -1;
        return this;
    }
    /**
     * Presence bits: bit 0 for ledgerId and bit 1 for entryId. Repeated fields have no bit; their
     * counts serve instead.
     */
    private int _bitField0;
        /**
         * Both bits must be set: the mask is binary 11, that is 3. With only ledgerId set the bit
         * field is 1, and 1 & 3 gives 1, not 3, so checkRequiredFields throws.
         */
        private static final int _REQUIRED_FIELDS_MASK0  = (1 << (0)) | (1 << (1));
    /**
     * Serialized byte length, or -1 when unknown. Each setter, clearer and adder sets it to -1,
     * and getSerializedSize refills it.
     */
    private int _cachedSize;
    /**
     * Buffer most recently parsed from; clear or materialize releases it.
     */
    private ByteBuf _parsedBuffer;
    @Override
    public int writeTo(ByteBuf _b) {
        // Checked first, so an incomplete message throws before any byte is written or the writer
        // index moves.
        checkRequiredFields();
        int _writeIdx = _b.writerIndex();
        // The loops below must write exactly this many bytes, because the final writer index is
        // set from this size, not from the write address.
        final int _serializedSize = getSerializedSize();
        // Ensure capacity in one shot
        _b.ensureWritable(_serializedSize);
        // ensureWritable may reallocate the buffer, so the base array or memory address is read
        // only after it. Direct buffers are addressed by absolute memory address with a null base.
        // Heap buffers use their backing array plus the array base offset and the buffer's own
        // array offset. A buffer with neither makes array() throw.
        final Object _base;
        final long _baseOffset;
        if (_b.hasMemoryAddress()) {
            _base = null;
            _baseOffset = _b.memoryAddress();
        } else {
            _base = _b.array();
            _baseOffset = LightProtoCodec.BYTE_ARRAY_BASE_OFFSET + _b.arrayOffset();
        }
        // Absolute address of the first byte to write. Each raw write returns the address just
        // past what it wrote.
        long _addr = _baseOffset + _writeIdx;
                // write ledgerId
                    // Api: writeInt64
                    _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) ((1 << LightProtoCodec.TAG_TYPE_BITS) | LightProtoCodec.VARINT_TYPE));
                    // Both scalar fields are always written because they are required. Their tag
                    // bytes are built inline with TAG_TYPE_BITS rather than taken from the
                    // precomputed tag constants.
                    _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, ledgerId);
                // write entryId
                    // Api: writeInt64
                    _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) ((2 << LightProtoCodec.TAG_TYPE_BITS) | LightProtoCodec.VARINT_TYPE));
                    _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, entryId);
                // write individualDeletedMessages
                    for (int i = 0; i < _individualDeletedMessagesCount; i++) {
                        // Each nested element is written as tag, then length varint, then its own
                        // bytes. The element's writeTo works through the ByteBuf writer index, not
                        // raw addresses, so the index is synced to the current address before the
                        // call and the address is recomputed from the index after it.
                        final MessageRange _item = individualDeletedMessages[i];
                    // Api: writeMessage
                    _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) ((3 << LightProtoCodec.TAG_TYPE_BITS) | LightProtoCodec.LENGTH_DELIMITED_TYPE));
                    // The length prefix is the element's serialized size, which must match what
                    // its writeTo then writes.
                    _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _item.getSerializedSize());
                    // Update the writer index before handing over to the message
                    _b.writerIndex((int) (_addr - _baseOffset));
                    _item.writeTo(_b);
                    // Update the address before continuing with the buffer
                    _addr = _baseOffset +  _b.writerIndex();
                    }
                // write properties
                    for (int i = 0; i < _propertiesCount; i++) {
                        // Same tag, length and body layout, with field number 4.
                        final LongProperty _item = properties[i];
                    // Api: writeMessage
                    _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) ((4 << LightProtoCodec.TAG_TYPE_BITS) | LightProtoCodec.LENGTH_DELIMITED_TYPE));
                    _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _item.getSerializedSize());
                    // Update the writer index before handing over to the message
                    _b.writerIndex((int) (_addr - _baseOffset));
                    _item.writeTo(_b);
                    // Update the address before continuing with the buffer
                    _addr = _baseOffset +  _b.writerIndex();
                    }
                // write batchedEntryDeletionIndexInfo
                    for (int i = 0; i < _batchedEntryDeletionIndexInfosCount; i++) {
                        // Same layout, with field number 5.
                        final BatchedEntryDeletionIndexInfo _item = batchedEntryDeletionIndexInfos[i];
                    // Api: writeMessage
                    _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) ((5 << LightProtoCodec.TAG_TYPE_BITS) | LightProtoCodec.LENGTH_DELIMITED_TYPE));
                    _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _item.getSerializedSize());
                    // Update the writer index before handing over to the message
                    _b.writerIndex((int) (_addr - _baseOffset));
                    _item.writeTo(_b);
                    // Update the address before continuing with the buffer
                    _addr = _baseOffset +  _b.writerIndex();
                    }
                // write individualDeletedMessageRanges
                    for (int i = 0; i < _individualDeletedMessageRangesCount; i++) {
                        // Same layout, with field number 6.
                        final LongListMap _item = individualDeletedMessageRanges[i];
                    // Api: writeMessage
                    _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) ((6 << LightProtoCodec.TAG_TYPE_BITS) | LightProtoCodec.LENGTH_DELIMITED_TYPE));
                    _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _item.getSerializedSize());
                    // Update the writer index before handing over to the message
                    _b.writerIndex((int) (_addr - _baseOffset));
                    _item.writeTo(_b);
                    // Update the address before continuing with the buffer
                    _addr = _baseOffset +  _b.writerIndex();
                    }
        // The writer index ends exactly at start plus the computed size, wherever the last raw
        // write stopped, and that size is returned.
        _b.writerIndex(_writeIdx + _serializedSize);
        return _serializedSize;
    }
    @Override
    public int getSerializedSize() {
        // A value of 0 or more counts as a cache hit.
        if (_cachedSize > -1) {
            return _cachedSize;
        }
        // Scalar fields are counted unconditionally, matching writeTo, even when their presence
        // bits are clear.
        int _size = 0;
                    // Compute size for ledgerId
                    _size += _LEDGER_ID_TAG_SIZE;
                    // Api: sizeInt64
                    _size += LightProtoCodec.computeVarInt64Size(ledgerId);
                    // Compute size for entryId
                    _size += _ENTRY_ID_TAG_SIZE;
                    // Api: sizeInt64
                    _size += LightProtoCodec.computeVarInt64Size(entryId);
                // Compute size for individualDeletedMessages
                    for (int idx = 0; idx < _individualDeletedMessagesCount; idx++) {
                        // Each element costs the tag size, plus the varint length of its size,
                        // plus its size. An element of 20 bytes costs the tag size plus 1 plus 20;
                        // one of 200 bytes needs a two-byte length prefix.
                        final MessageRange _item = individualDeletedMessages[idx];
                    _size += _INDIVIDUAL_DELETED_MESSAGES_TAG_SIZE;
                    int MsgsizeIndividualDeletedMessages = _item.getSerializedSize();
                    _size += LightProtoCodec.computeVarIntSize(MsgsizeIndividualDeletedMessages) + MsgsizeIndividualDeletedMessages;
                    }
                // Compute size for properties
                    for (int idx = 0; idx < _propertiesCount; idx++) {
                        final LongProperty _item = properties[idx];
                    _size += _PROPERTIES_TAG_SIZE;
                    int MsgsizeProperties = _item.getSerializedSize();
                    _size += LightProtoCodec.computeVarIntSize(MsgsizeProperties) + MsgsizeProperties;
                    }
                // Compute size for batchedEntryDeletionIndexInfo
                    for (int idx = 0; idx < _batchedEntryDeletionIndexInfosCount; idx++) {
                        final BatchedEntryDeletionIndexInfo _item = batchedEntryDeletionIndexInfos[idx];
                    _size += _BATCHED_ENTRY_DELETION_INDEX_INFO_TAG_SIZE;
                    int MsgsizeBatchedEntryDeletionIndexInfo = _item.getSerializedSize();
                    _size += LightProtoCodec.computeVarIntSize(MsgsizeBatchedEntryDeletionIndexInfo) + MsgsizeBatchedEntryDeletionIndexInfo;
                    }
                // Compute size for individualDeletedMessageRanges
                    for (int idx = 0; idx < _individualDeletedMessageRangesCount; idx++) {
                        final LongListMap _item = individualDeletedMessageRanges[idx];
                    _size += _INDIVIDUAL_DELETED_MESSAGE_RANGES_TAG_SIZE;
                    int MsgsizeIndividualDeletedMessageRanges = _item.getSerializedSize();
                    _size += LightProtoCodec.computeVarIntSize(MsgsizeIndividualDeletedMessageRanges) + MsgsizeIndividualDeletedMessageRanges;
                    }
        // Stored so repeated calls, such as the one writeTo makes, reuse the value.
        _cachedSize = _size;
        return _size;
    }
    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        // Starts from a reset object, so parsing replaces every field instead of merging, and
        // pooled nested elements are reused.
        clear();
        // The _size bytes from the current reader index form this message, and fields are read
        // until the reader index reaches that end.
        final int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            // Tags are compared whole, field number and wire type together, against the
            // precomputed constants.
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch(_tag) {
                // Setting the presence bit here is what lets checkRequiredFields pass after the
                // loop. A repeated tag overwrites the earlier value.
                case _LEDGER_ID_TAG: {
                        // Deserialize ledgerId
                            // Set the bitfield
                            _bitField0 |= _LEDGER_ID_MASK;
                            // Parse primitive int64 value
                            ledgerId = LightProtoCodec.readVarInt64(_buffer);
                    break;
                }
                case _ENTRY_ID_TAG: {
                        // Deserialize entryId
                            // Set the bitfield
                            _bitField0 |= _ENTRY_ID_MASK;
                            // Parse primitive int64 value
                            entryId = LightProtoCodec.readVarInt64(_buffer);
                    break;
                }
                case _INDIVIDUAL_DELETED_MESSAGES_TAG: {
                    // Deserialize Message individualDeletedMessages
                    int _individualDeletedMessagesSize = LightProtoCodec.readVarInt(_buffer);
                    // The length prefix bounds the nested parse. The element comes from the adder,
                    // so it lands at the next pool index and reuses any cleared object there.
                    addIndividualDeletedMessage().parseFrom(_buffer, _individualDeletedMessagesSize);
                    // A nested message that skipped unknown fields writes back fewer bytes than it took.
                    _hasUnknownFields |= individualDeletedMessages[_individualDeletedMessagesCount - 1].getSerializedSize() != _individualDeletedMessagesSize;
                    break;
                }
                case _PROPERTIES_TAG: {
                    // Deserialize Message properties
                    int _propertiesSize = LightProtoCodec.readVarInt(_buffer);
                    addProperty().parseFrom(_buffer, _propertiesSize);
                    // Same size check as for field 3: a mismatch means the bytes would not
                    // round-trip, so this message's size must not be cached.
                    _hasUnknownFields |= properties[_propertiesCount - 1].getSerializedSize() != _propertiesSize;
                    break;
                }
                case _BATCHED_ENTRY_DELETION_INDEX_INFO_TAG: {
                    // Deserialize Message batchedEntryDeletionIndexInfo
                    int _batchedEntryDeletionIndexInfoSize = LightProtoCodec.readVarInt(_buffer);
                    addBatchedEntryDeletionIndexInfo().parseFrom(_buffer, _batchedEntryDeletionIndexInfoSize);
                    _hasUnknownFields |= batchedEntryDeletionIndexInfos[_batchedEntryDeletionIndexInfosCount - 1].getSerializedSize() != _batchedEntryDeletionIndexInfoSize;
                    break;
                }
                case _INDIVIDUAL_DELETED_MESSAGE_RANGES_TAG: {
                    // Deserialize Message individualDeletedMessageRanges
                    int _individualDeletedMessageRangesSize = LightProtoCodec.readVarInt(_buffer);
                    addIndividualDeletedMessageRange().parseFrom(_buffer, _individualDeletedMessageRangesSize);
                    _hasUnknownFields |= individualDeletedMessageRanges[_individualDeletedMessageRangesCount - 1].getSerializedSize() != _individualDeletedMessageRangesSize;
                    break;
                }
                default:
                    // Any unrecognised tag is skipped, including a known field number with an
                    // unexpected wire type. The flag keeps _cachedSize from being set to _size,
                    // because writeTo would emit fewer bytes than were read.
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
            }
        }
        // Check required fields
        checkRequiredFields();
        // Parsing 30 bytes with no unknown fields caches 30. If 4 of them were an unknown field,
        // the cache stays -1, and getSerializedSize later recomputes from the known fields only.
        if (!_hasUnknownFields) {
            // Cache the message size
            _cachedSize = _size;
        }
        // Remember where we parsed from
        _parsedBuffer = _buffer;
    }
    /**
     * Called by both writeTo and parseFrom; repeated fields are never required.
     */
    private void checkRequiredFields() {
            if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
                throw new IllegalStateException("Some required fields are missing");
            }
    }
    /**
     * Resets the scalars, counts, presence bits, cached size and parsed-buffer reference. Nested
     * elements are cleared in place and kept in their arrays for reuse, so earlier references to
     * them see the reset values.
     */
    public PositionInfo clear() {
                // Clear ledgerId
                    ledgerId = 0L;
                // Clear entryId
                    entryId = 0L;
                // Clear individualDeletedMessages
                    for (int idx = 0; idx < _individualDeletedMessagesCount; idx++) {
                        individualDeletedMessages[idx].clear();
                    }
                    _individualDeletedMessagesCount = 0;
                // Clear properties
                    for (int idx = 0; idx < _propertiesCount; idx++) {
                        properties[idx].clear();
                    }
                    _propertiesCount = 0;
                // Clear batchedEntryDeletionIndexInfo
                    for (int idx = 0; idx < _batchedEntryDeletionIndexInfosCount; idx++) {
                        batchedEntryDeletionIndexInfos[idx].clear();
                    }
                    _batchedEntryDeletionIndexInfosCount = 0;
                // Clear individualDeletedMessageRanges
                    for (int idx = 0; idx < _individualDeletedMessageRangesCount; idx++) {
                        individualDeletedMessageRanges[idx].clear();
                    }
                    _individualDeletedMessageRangesCount = 0;
        // Release reference to parsed buffer
        _parsedBuffer = null;
        _cachedSize = -1;
            _bitField0 = 0;
        return this;
    }
    /**
     * Copies only what _other has. Scalars go through their setters, which also set presence bits,
     * and a scalar absent in _other leaves this object's value unchanged. Nothing is cleared
     * first, so existing repeated elements stay and the copies are appended; call clear beforehand
     * to get an exact copy.
     */
    public PositionInfo copyFrom(PositionInfo _other) {
        _cachedSize = -1;
        if (_other.hasLedgerId()) {
                setLedgerId(
                        _other.ledgerId
                );
        }
        if (_other.hasEntryId()) {
                setEntryId(
                        _other.entryId
                );
        }
        for (int i = 0; i < _other.getIndividualDeletedMessagesCount(); i++) {
                addIndividualDeletedMessage().copyFrom(
                        _other.getIndividualDeletedMessageAt(i)
                );
        }
        for (int i = 0; i < _other.getPropertiesCount(); i++) {
                addProperty().copyFrom(
                        _other.getPropertyAt(i)
                );
        }
        for (int i = 0; i < _other.getBatchedEntryDeletionIndexInfosCount(); i++) {
                addBatchedEntryDeletionIndexInfo().copyFrom(
                        _other.getBatchedEntryDeletionIndexInfoAt(i)
                );
        }
        for (int i = 0; i < _other.getIndividualDeletedMessageRangesCount(); i++) {
                addIndividualDeletedMessageRange().copyFrom(
                        _other.getIndividualDeletedMessageRangeAt(i)
                );
        }
        return this;
    }
    @Override
    public void materialize() {
            // Asks each live nested element to materialize, then drops the reference to the parsed
            // buffer. The scalars are already held as plain fields.
            for (int i = 0; i < _individualDeletedMessagesCount; i++) {
                individualDeletedMessages[i].materialize();
            }
            for (int i = 0; i < _propertiesCount; i++) {
                properties[i].materialize();
            }
            for (int i = 0; i < _batchedEntryDeletionIndexInfosCount; i++) {
                batchedEntryDeletionIndexInfos[i].materialize();
            }
            for (int i = 0; i < _individualDeletedMessageRangesCount; i++) {
                individualDeletedMessageRanges[i].materialize();
            }
        _parsedBuffer = null;
    }
    public byte[] toByteArray() {
        // Sizes the array exactly from getSerializedSize. A missing required field throws from
        // writeTo, as it does there.
        byte[] b = new byte[getSerializedSize()];
        // Unpooled.wrappedBuffer starts with the writer index at the end of the array, so it is
        // reset to 0 for writeTo to fill the array from the start.
        ByteBuf buf = Unpooled.wrappedBuffer(b).writerIndex(0);
        writeTo(buf);
        return b;
    }
    @Override
    public void parseFrom(byte[] array) {
        // Treats the whole array as one message: the wrapped buffer's readable bytes equal the
        // array length.
        ByteBuf buf = Unpooled.wrappedBuffer(array);
        parseFrom(buf, buf.readableBytes());
    }
}
