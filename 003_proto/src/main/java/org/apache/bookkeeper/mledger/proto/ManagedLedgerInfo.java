/*
 * Encodes and decodes a managed ledger's metadata in the protobuf wire format. The outer message
 * holds a repeated list of per-ledger records, an optional terminated position and repeated
 * key/value properties. Each per-ledger record holds a required ledger id, optional counters and
 * timestamp, an optional offload context and its own properties. Each message tracks field
 * presence in a bit mask, keeps repeated fields in growable arrays whose element objects are
 * reused after clearing, and caches its encoded length; setters, adders and clearers reset that
 * cache to -1. Writing computes the size first, reserves that space, then writes raw bytes
 * straight into the buffer's memory, handing each nested body to that message's own writeTo.
 * Parsing clears the message, dispatches on each tag, recurses into nested messages with their
 * length prefix, and keeps the source buffer until materialize drops it.
 */
package org.apache.bookkeeper.mledger.proto;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Top-level message with no required fields, so writeTo makes no presence check and an instance
 * with no records, no terminated position and no properties encodes to zero bytes.
 */
public final class ManagedLedgerInfo implements LightProtoCodec.LightProtoMessage {

    /**
     * Per-ledger record carried in field 1 of the outer message. Only ledgerId is required:
     * writeTo and parseFrom both throw IllegalStateException when its presence bit is unset, while
     * the optional scalar getters simply return 0 when absent.
     */
    public static final class LedgerInfo implements LightProtoCodec.LightProtoMessage {

        // required ledgerId = 1
        private long ledgerId;
        private static final int _LEDGER_ID_FIELD_NUMBER = 1;
        /**
         * The tag packs field number and wire type: (1 << 3) | 0 = 8, where wire type 0 means a
         * varint. writeTo emits this value directly as the byte 0x08.
         */
        private static final int _LEDGER_ID_TAG = (_LEDGER_ID_FIELD_NUMBER << 3) /* 1 << 3 */ | 0;
        private static final int _LEDGER_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_LEDGER_ID_TAG);
        /**
         * The presence bit for ledgerId is bit 0, the same bit _REQUIRED_FIELDS_MASK0 tests.
         */
        private static final int _LEDGER_ID_MASK = 0x1 << 0;

        public boolean hasLedgerId() {
            return (_bitField0 & _LEDGER_ID_MASK) != 0;
        }

        public long getLedgerId() {
            // Unlike the optional getters, reading the required id before it is set throws instead
            // of returning 0.
            if (!hasLedgerId()) {
                throw new IllegalStateException("Field 'ledgerId' is not set");
            }
            return ledgerId;
        }

        public LedgerInfo setLedgerId(long ledgerId) {
            this.ledgerId = ledgerId;
            _bitField0 |= _LEDGER_ID_MASK;
            // Any change invalidates the cached encoded length so the next getSerializedSize
            // recomputes it.
            _cachedSize = -1;
            return this;
        }

        public LedgerInfo clearLedgerId() {
            // With the bit cleared, getLedgerId throws again and writeTo fails until the id is set
            // anew.
            _bitField0 &= ~_LEDGER_ID_MASK;
            ledgerId = 0L;
            _cachedSize = -1;
            return this;
        }

        // optional entries = 2
        private long entries;
        private static final int _ENTRIES_FIELD_NUMBER = 2;
        private static final int _ENTRIES_TAG = (_ENTRIES_FIELD_NUMBER << 3) /* 2 << 3 */ | 0;
        private static final int _ENTRIES_TAG_SIZE = LightProtoCodec.computeVarIntSize(_ENTRIES_TAG);
        /**
         * Optional scalars take bits 1 to 3 in field order. Their getters return the stored value
         * even when the bit is unset, which is 0 after clear.
         */
        private static final int _ENTRIES_MASK = 0x1 << 1;

        public boolean hasEntries() {
            return (_bitField0 & _ENTRIES_MASK) != 0;
        }

        public long getEntries() {
            return entries;
        }

        public LedgerInfo setEntries(long entries) {
            this.entries = entries;
            _bitField0 |= _ENTRIES_MASK;
            _cachedSize = -1;
            return this;
        }

        public LedgerInfo clearEntries() {
            _bitField0 &= ~_ENTRIES_MASK;
            entries = 0L;
            _cachedSize = -1;
            return this;
        }

        // optional size = 3
        private long size;
        private static final int _SIZE_FIELD_NUMBER = 3;
        private static final int _SIZE_TAG = (_SIZE_FIELD_NUMBER << 3) /* 3 << 3 */ | 0;
        private static final int _SIZE_TAG_SIZE = LightProtoCodec.computeVarIntSize(_SIZE_TAG);
        private static final int _SIZE_MASK = 0x1 << 2;

        public boolean hasSize() {
            return (_bitField0 & _SIZE_MASK) != 0;
        }

        public long getSize() {
            return size;
        }

        public LedgerInfo setSize(long size) {
            this.size = size;
            _bitField0 |= _SIZE_MASK;
            _cachedSize = -1;
            return this;
        }

        public LedgerInfo clearSize() {
            _bitField0 &= ~_SIZE_MASK;
            size = 0L;
            _cachedSize = -1;
            return this;
        }

        // optional timestamp = 4
        private long timestamp;
        private static final int _TIMESTAMP_FIELD_NUMBER = 4;
        private static final int _TIMESTAMP_TAG = (_TIMESTAMP_FIELD_NUMBER << 3) /* 4 << 3 */ | 0;
        private static final int _TIMESTAMP_TAG_SIZE = LightProtoCodec.computeVarIntSize(_TIMESTAMP_TAG);
        private static final int _TIMESTAMP_MASK = 0x1 << 3;

        public boolean hasTimestamp() {
            return (_bitField0 & _TIMESTAMP_MASK) != 0;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public LedgerInfo setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            _bitField0 |= _TIMESTAMP_MASK;
            _cachedSize = -1;
            return this;
        }

        public LedgerInfo clearTimestamp() {
            _bitField0 &= ~_TIMESTAMP_MASK;
            timestamp = 0L;
            _cachedSize = -1;
            return this;
        }

        // optional OffloadContext offloadContext = 5
        private OffloadContext offloadContext;
        private static final int _OFFLOAD_CONTEXT_FIELD_NUMBER = 5;
        /**
         * Wire type 2 marks a length-delimited field: (5 << 3) | 2 = 42, written as 0x2a followed
         * by the nested message's size and body.
         */
        private static final int _OFFLOAD_CONTEXT_TAG = (_OFFLOAD_CONTEXT_FIELD_NUMBER << 3) /* 5 << 3 */ | 2;
        private static final int _OFFLOAD_CONTEXT_TAG_SIZE = LightProtoCodec.computeVarIntSize(_OFFLOAD_CONTEXT_TAG);
        private static final int _OFFLOAD_CONTEXT_MASK = 0x1 << 4;

        public boolean hasOffloadContext() {
            return (_bitField0 & _OFFLOAD_CONTEXT_MASK) != 0;
        }

        /**
         * Creates the nested object on demand but does not set the presence bit, so edits made
         * through this reference are not encoded until setOffloadContext marks the field present.
         */
        public OffloadContext getOffloadContext() {
            if (offloadContext == null) {
                offloadContext = new OffloadContext();
            }
            return offloadContext;
        }

        /**
         * Returns the same object getOffloadContext would, reusing any earlier instance, and marks
         * it present; callers fill it in through the returned reference.
         */
        public OffloadContext setOffloadContext() {
            if (offloadContext == null) {
                offloadContext = new OffloadContext();
            }
            _bitField0 |= _OFFLOAD_CONTEXT_MASK;
            _cachedSize = -1;
            return offloadContext;
        }

        public LedgerInfo clearOffloadContext() {
            if (hasOffloadContext()) {
                // When present, the nested object is cleared and kept for reuse rather than
                // dropped, so a later setOffloadContext starts from an empty instance.
                offloadContext.clear();
            }
            _bitField0 &= ~_OFFLOAD_CONTEXT_MASK;
            _cachedSize = -1;
            return this;
        }

        // repeated KeyValue properties = 6
        private KeyValue[] properties = null;
        /**
         * Number of live entries; array slots at or beyond this index may hold cleared objects
         * waiting to be reused.
         */
        private int _propertiesCount = 0;
        private static final int _PROPERTIES_FIELD_NUMBER = 6;
        /**
         * (6 << 3) | 2 = 50, the 0x32 byte writeTo writes before each length-prefixed property.
         */
        private static final int _PROPERTIES_TAG = (_PROPERTIES_FIELD_NUMBER << 3) /* 6 << 3 */ | 2;
        private static final int _PROPERTIES_TAG_SIZE = LightProtoCodec.computeVarIntSize(_PROPERTIES_TAG);

        public int getPropertiesCount() {
            return _propertiesCount;
        }

        public KeyValue getPropertyAt(int idx) {
            // The bound is the live count, not the array length, so cleared spare slots cannot be
            // read.
            if (idx < 0 || idx >= _propertiesCount) {
                throw new IndexOutOfBoundsException(
                        "Index " + idx + " is out of the list size (" + _propertiesCount
                                + ") for field 'properties'");
            }
            return properties[idx];
        }

        public List<KeyValue> getPropertiesList() {
            if (_propertiesCount == 0) {
                return Collections.emptyList();
            }
            // Returns a fixed-size list over a copy of the live slots. It does not follow later
            // adds, but its elements are the same KeyValue objects held here.
            return Arrays.asList(Arrays.copyOfRange(properties, 0, _propertiesCount));
        }

        public KeyValue addProperty() {
            if (properties == null) {
                // Initial capacity is 4 and the array doubles when full, so the fifth add grows it
                // from 4 to 8 slots and the ninth from 8 to 16.
                properties = new KeyValue[4];
            }
            if (properties.length == _propertiesCount) {
                properties = Arrays.copyOf(properties, _propertiesCount * 2);
            }
            // A slot left behind by clearProperties or clear still holds an object that was
            // cleared there, so it is reused instead of allocated.
            if (properties[_propertiesCount] == null) {
                properties[_propertiesCount] = new KeyValue();
            }
            _cachedSize = -1;
            return properties[_propertiesCount++];
        }

        public LedgerInfo addAllProperties(Iterable<KeyValue> properties) {
            for (KeyValue _o : properties) {
                // Elements are appended after any existing ones and copied via copyFrom into slots
                // this message owns, not stored by reference.
                addProperty().copyFrom(_o);
            }
            return this;
        }

        public LedgerInfo clearProperties() {
            // Only live entries need clearing; slots beyond the count were already cleared when
            // they were dropped, or are still null.
            for (int i = 0; i < _propertiesCount; i++) {
                properties[i].clear();
            }
            _propertiesCount = 0;
            _cachedSize = -1;
            return this;
        }

        // LightProtoMessage interface

        private int _bitField0;
        /**
         * Bit 0, ledgerId, is the only required field.
         */
        private static final int _REQUIRED_FIELDS_MASK0 = 0x1;
        /**
         * Holds the last computed encoded length, or -1 after a change, so getSerializedSize can
         * skip recomputation.
         */
        private int _cachedSize;
        /**
         * Source buffer of the last parse, kept until materialize or clear drops the reference.
         */
        private ByteBuf _parsedBuffer;

        @Override
        public int writeTo(ByteBuf _b) {
            // A record without ledgerId throws here, before any byte is written.
            checkRequiredFields();

            final int _writeIdx = _b.writerIndex();
            // The size is taken first so ensureWritable can grow the buffer before its memory
            // address is read; an address taken before a reallocation would point at the old
            // storage.
            final int _serializedSize = getSerializedSize();
            _b.ensureWritable(_serializedSize);

            final Object _base;
            final long _baseOffset;
            // Direct buffers are written by absolute address with a null base. Heap buffers are
            // written through the backing array at the array base offset plus the buffer's own
            // offset, so the same raw write calls serve both.
            if (_b.hasMemoryAddress()) {
                _base = null;
                _baseOffset = _b.memoryAddress();
            } else {
                _base = _b.array();
                _baseOffset = LightProtoCodec.BYTE_ARRAY_BASE_OFFSET + _b.arrayOffset();
            }
            long _addr = _baseOffset + _writeIdx;

            {
                // Write field 1: ledgerId
                _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) 0x08);
                // The required id is written with no presence test, because checkRequiredFields
                // has already passed.
                _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, ledgerId);

                // Write field 2: entries
                if (hasEntries()) {
                    // The literal tag bytes equal the tag constants: 0x10 = (2 << 3) | 0, 0x18 for
                    // field 3 and 0x20 for field 4.
                    _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) 0x10);
                    _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, entries);
                }

                // Write field 3: size
                if (hasSize()) {
                    _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) 0x18);
                    _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, size);
                }

                // Write field 4: timestamp
                if (hasTimestamp()) {
                    _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) 0x20);
                    _addr = LightProtoCodec.writeRawVarInt64(_base, _addr, timestamp);
                }

                // Write field 5: offloadContext
                if (hasOffloadContext()) {
                    _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) 0x2a);
                    // The length prefix comes from the nested getSerializedSize and must match the
                    // bytes the nested writeTo then produces.
                    _addr = LightProtoCodec.writeRawVarInt(_base, _addr, offloadContext.getSerializedSize());
                    // The raw address is turned back into a writer index so the nested message,
                    // which writes through the ByteBuf API, starts right after the prefix. The
                    // address is then rebuilt from the advanced index.
                    _b.writerIndex((int) (_addr - _baseOffset));
                    offloadContext.writeTo(_b);
                    _addr = _baseOffset + _b.writerIndex();
                }

                // Write field 6: properties
                for (int i = 0; i < _propertiesCount; i++) {
                    KeyValue _item = properties[i];

                    _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) 0x32);
                    _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _item.getSerializedSize());
                    _b.writerIndex((int) (_addr - _baseOffset));
                    _item.writeTo(_b);
                    _addr = _baseOffset + _b.writerIndex();
                }

            }
            // The final index is set from the precomputed size, not from the address, so the
            // returned length is exactly what getSerializedSize reported.
            _b.writerIndex(_writeIdx + _serializedSize);
            return _serializedSize;
        }

        @Override
        public int getSerializedSize() {
            // A cached value of 0 or more is reused; -1 forces a walk over every present field.
            if (_cachedSize > -1) {
                return _cachedSize;
            }

            int _size = 0;

            // Compute size of field 1: ledgerId
            _size += _LEDGER_ID_TAG_SIZE;
            // Example: ledgerId 5 alone costs one tag byte plus a one-byte varint, 2 in total; an
            // id of 300 needs a two-byte varint, giving 3.
            _size += LightProtoCodec.computeVarInt64Size(ledgerId);

            // Compute size of field 2: entries
            if (hasEntries()) {
                _size += _ENTRIES_TAG_SIZE;
                _size += LightProtoCodec.computeVarInt64Size(entries);
            }

            // Compute size of field 3: size
            if (hasSize()) {
                _size += _SIZE_TAG_SIZE;
                _size += LightProtoCodec.computeVarInt64Size(size);
            }

            // Compute size of field 4: timestamp
            if (hasTimestamp()) {
                _size += _TIMESTAMP_TAG_SIZE;
                _size += LightProtoCodec.computeVarInt64Size(timestamp);
            }

            // Compute size of field 5: offloadContext
            if (hasOffloadContext()) {
                // Length-delimited fields add the tag, a varint of the body length, and the body
                // itself: a 10-byte offload context adds 1 + 1 + 10 = 12.
                _size += LightProtoCodec.computeVarIntSize(_OFFLOAD_CONTEXT_TAG);
                int MsgsizeOffloadContext = offloadContext.getSerializedSize();
                _size += LightProtoCodec.computeVarIntSize(MsgsizeOffloadContext);
                _size += MsgsizeOffloadContext;
            }

            // Compute size of field 6: properties
            for (int i = 0; i < _propertiesCount; i++) {
                KeyValue _item = properties[i];
                _size += _PROPERTIES_TAG_SIZE;
                int MsgsizeProperties = _item.getSerializedSize();
                _size += LightProtoCodec.computeVarIntSize(MsgsizeProperties);
                _size += MsgsizeProperties;
            }

            _cachedSize = _size;
            return _size;
        }

        @Override
        public void parseFrom(ByteBuf _buffer, int _size) {
            // Any previous contents are dropped first, so parsing replaces rather than merges.
            clear();

            // Parsing stops at readerIndex + _size, so a nested message reads only its own
            // length-prefixed slice of a shared buffer.
            int _endIdx = _buffer.readerIndex() + _size;
            boolean _hasUnknownFields = false;
            while (_buffer.readerIndex() < _endIdx) {
                int _tag = LightProtoCodec.readVarInt(_buffer);
                switch (_tag) {
                    case _LEDGER_ID_TAG:
                        _bitField0 |= _LEDGER_ID_MASK;
                        // If a scalar tag appears more than once, each occurrence overwrites the
                        // stored value and the last one wins.
                        ledgerId = LightProtoCodec.readVarInt64(_buffer);
                        break;
                    case _ENTRIES_TAG:
                        _bitField0 |= _ENTRIES_MASK;
                        entries = LightProtoCodec.readVarInt64(_buffer);
                        break;
                    case _SIZE_TAG:
                        _bitField0 |= _SIZE_MASK;
                        size = LightProtoCodec.readVarInt64(_buffer);
                        break;
                    case _TIMESTAMP_TAG:
                        _bitField0 |= _TIMESTAMP_MASK;
                        timestamp = LightProtoCodec.readVarInt64(_buffer);
                        break;
                    case _OFFLOAD_CONTEXT_TAG: {
                        _bitField0 |= _OFFLOAD_CONTEXT_MASK;
                        int offloadContextSize = LightProtoCodec.readVarInt(_buffer);
                        setOffloadContext().parseFrom(_buffer, offloadContextSize);
                        // A nested message that skipped unknown fields writes back fewer bytes than it took.
                        _hasUnknownFields |= offloadContext.getSerializedSize() != offloadContextSize;
                        break;
                    }
                    case _PROPERTIES_TAG: {
                        int _propertiesSize = LightProtoCodec.readVarInt(_buffer);
                        // Each occurrence appends a new element, reusing a spare slot if one
                        // exists.
                        addProperty().parseFrom(_buffer, _propertiesSize);
                        _hasUnknownFields |= properties[_propertiesCount - 1].getSerializedSize() != _propertiesSize;
                        break;
                    }
                    default:
                        // Unknown tags are skipped, not kept, so a re-encode would be shorter than
                        // _size; the flag stops _size from being cached.
                        _hasUnknownFields = true;
                        LightProtoCodec.skipUnknownField(_tag, _buffer);
                        break;
                }
            }

            // A record without field 1 throws here, after its bytes up to _endIdx have already
            // been consumed.
            checkRequiredFields();
            if (!_hasUnknownFields) {
                // If we didn't skip unknown fields, the parsed size equals the serialized size
                // and can be cached
                _cachedSize = _size;
            }

            // The source buffer stays referenced until materialize or the next clear.
            _parsedBuffer = _buffer;
        }

        private void checkRequiredFields() {
            // Only the required bits are compared: with mask 0x1 the check fails exactly when
            // ledgerId is absent.
            if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
                throw new IllegalStateException("Some required fields are missing");
            }
        }

        public LedgerInfo clear() {
            ledgerId = 0L;
            entries = 0L;
            size = 0L;
            timestamp = 0L;
            // Nested objects and array slots are cleared in place, not released, so repeated
            // parsing into one instance reuses them.
            if (hasOffloadContext()) {
                offloadContext.clear();
            }
            for (int i = 0; i < _propertiesCount; i++) {
                properties[i].clear();
            }
            _propertiesCount = 0;
            _parsedBuffer = null;
            _cachedSize = -1;
            // Resetting the bit mask marks every field absent, including offloadContext, whose
            // object stays allocated for reuse.
            _bitField0 = 0;
            return this;
        }

        public LedgerInfo copyFrom(LedgerInfo _other) {
            // Merges rather than replaces. Fields absent in _other keep their current values, and
            // properties are appended, so copying 3 properties into a record that already has 2
            // leaves 5.
            _cachedSize = -1;
            if (_other.hasLedgerId()) {
                // Values are read straight from _other's storage, guarded by its presence bits, so
                // an unset field in _other is never copied.
                setLedgerId(_other.ledgerId);
            }
            if (_other.hasEntries()) {
                setEntries(_other.entries);
            }
            if (_other.hasSize()) {
                setSize(_other.size);
            }
            if (_other.hasTimestamp()) {
                setTimestamp(_other.timestamp);
            }
            if (_other.hasOffloadContext()) {
                setOffloadContext().copyFrom(_other.offloadContext);
            }
            for (int i = 0; i < _other.getPropertiesCount(); i++) {
                addProperty().copyFrom(_other.getPropertyAt(i));
            }
            return this;
        }

        @Override
        public void materialize() {
            // Each nested message materializes before this one drops its buffer reference.
            if (hasOffloadContext()) {
                offloadContext.materialize();
            }
            for (int i = 0; i < _propertiesCount; i++) {
                properties[i].materialize();
            }
            _parsedBuffer = null;
        }

        /**
         * Serialize the message into a new byte array.
         */
        public byte[] toByteArray() {
            // The array is sized to the exact encoded length, so writeTo fills it completely.
            byte[] bytes = new byte[getSerializedSize()];
            // A wrapped array starts with its writer index at its end, so it is reset to 0 for
            // writeTo to write from the start.
            ByteBuf buf = Unpooled.wrappedBuffer(bytes).writerIndex(0);
            writeTo(buf);
            return bytes;
        }

        @Override
        public void parseFrom(byte[] bytes) {
            // The whole array is parsed as a single message, its length taken from readableBytes.
            ByteBuf buf = Unpooled.wrappedBuffer(bytes);
            parseFrom(buf, buf.readableBytes());
        }

    }

    // repeated LedgerInfo ledgerInfo = 1
    private LedgerInfo[] ledgerInfos = null;
    /**
     * Live record count; slots past it may hold cleared LedgerInfo objects kept for reuse.
     */
    private int _ledgerInfosCount = 0;
    private static final int _LEDGER_INFO_FIELD_NUMBER = 1;
    /**
     * (1 << 3) | 2 = 10, written as 0x0a before each length-prefixed record.
     */
    private static final int _LEDGER_INFO_TAG = (_LEDGER_INFO_FIELD_NUMBER << 3) /* 1 << 3 */ | 2;
    private static final int _LEDGER_INFO_TAG_SIZE = LightProtoCodec.computeVarIntSize(_LEDGER_INFO_TAG);

    public int getLedgerInfosCount() {
        return _ledgerInfosCount;
    }

    public LedgerInfo getLedgerInfoAt(int idx) {
        if (idx < 0 || idx >= _ledgerInfosCount) {
            throw new IndexOutOfBoundsException(
                    "Index " + idx + " is out of the list size (" + _ledgerInfosCount
                            + ") for field 'ledgerInfo'");
        }
        return ledgerInfos[idx];
    }

    public List<LedgerInfo> getLedgerInfosList() {
        if (_ledgerInfosCount == 0) {
            return Collections.emptyList();
        }
        return Arrays.asList(Arrays.copyOfRange(ledgerInfos, 0, _ledgerInfosCount));
    }

    public LedgerInfo addLedgerInfo() {
        if (ledgerInfos == null) {
            // Capacity starts at 4 and doubles when full, so adding a fifth record grows the array
            // to 8.
            ledgerInfos = new LedgerInfo[4];
        }
        if (ledgerInfos.length == _ledgerInfosCount) {
            ledgerInfos = Arrays.copyOf(ledgerInfos, _ledgerInfosCount * 2);
        }
        // A slot emptied by clear or clearLedgerInfo keeps its cleared LedgerInfo, which is reused
        // here.
        if (ledgerInfos[_ledgerInfosCount] == null) {
            ledgerInfos[_ledgerInfosCount] = new LedgerInfo();
        }
        _cachedSize = -1;
        return ledgerInfos[_ledgerInfosCount++];
    }

    public ManagedLedgerInfo addAllLedgerInfos(Iterable<LedgerInfo> ledgerInfos) {
        for (LedgerInfo _o : ledgerInfos) {
            // Each source record is appended and copied into a slot this message owns, after any
            // records already present.
            addLedgerInfo().copyFrom(_o);
        }
        return this;
    }

    public ManagedLedgerInfo clearLedgerInfo() {
        for (int i = 0; i < _ledgerInfosCount; i++) {
            // Records are cleared in place and kept for reuse by later adds.
            ledgerInfos[i].clear();
        }
        _ledgerInfosCount = 0;
        _cachedSize = -1;
        return this;
    }

    // optional NestedPositionInfo terminatedPosition = 2
    private NestedPositionInfo terminatedPosition;
    private static final int _TERMINATED_POSITION_FIELD_NUMBER = 2;
    /**
     * (2 << 3) | 2 = 18, the 0x12 byte writeTo emits before the nested position.
     */
    private static final int _TERMINATED_POSITION_TAG = (_TERMINATED_POSITION_FIELD_NUMBER << 3) /* 2 << 3 */ | 2;
    private static final int _TERMINATED_POSITION_TAG_SIZE = LightProtoCodec.computeVarIntSize(_TERMINATED_POSITION_TAG);
    private static final int _TERMINATED_POSITION_MASK = 0x1 << 1;

    public boolean hasTerminatedPosition() {
        return (_bitField0 & _TERMINATED_POSITION_MASK) != 0;
    }

    /**
     * Creates the nested object on demand without setting the presence bit; it is encoded only
     * after setTerminatedPosition marks it.
     */
    public NestedPositionInfo getTerminatedPosition() {
        if (terminatedPosition == null) {
            terminatedPosition = new NestedPositionInfo();
        }
        return terminatedPosition;
    }

    public NestedPositionInfo setTerminatedPosition() {
        if (terminatedPosition == null) {
            terminatedPosition = new NestedPositionInfo();
        }
        _bitField0 |= _TERMINATED_POSITION_MASK;
        _cachedSize = -1;
        return terminatedPosition;
    }

    public ManagedLedgerInfo clearTerminatedPosition() {
        if (hasTerminatedPosition()) {
            // When present, the position is cleared and kept, so a later setTerminatedPosition
            // starts empty.
            terminatedPosition.clear();
        }
        _bitField0 &= ~_TERMINATED_POSITION_MASK;
        _cachedSize = -1;
        return this;
    }

    // repeated KeyValue properties = 3
    private KeyValue[] properties = null;
    private int _propertiesCount = 0;
    private static final int _PROPERTIES_FIELD_NUMBER = 3;
    /**
     * (3 << 3) | 2 = 26, the 0x1a byte written before each property.
     */
    private static final int _PROPERTIES_TAG = (_PROPERTIES_FIELD_NUMBER << 3) /* 3 << 3 */ | 2;
    private static final int _PROPERTIES_TAG_SIZE = LightProtoCodec.computeVarIntSize(_PROPERTIES_TAG);

    public int getPropertiesCount() {
        return _propertiesCount;
    }

    public KeyValue getPropertyAt(int idx) {
        if (idx < 0 || idx >= _propertiesCount) {
            throw new IndexOutOfBoundsException(
                    "Index " + idx + " is out of the list size (" + _propertiesCount
                            + ") for field 'properties'");
        }
        return properties[idx];
    }

    public List<KeyValue> getPropertiesList() {
        if (_propertiesCount == 0) {
            return Collections.emptyList();
        }
        return Arrays.asList(Arrays.copyOfRange(properties, 0, _propertiesCount));
    }

    public KeyValue addProperty() {
        if (properties == null) {
            properties = new KeyValue[4];
        }
        if (properties.length == _propertiesCount) {
            properties = Arrays.copyOf(properties, _propertiesCount * 2);
        }
        if (properties[_propertiesCount] == null) {
            properties[_propertiesCount] = new KeyValue();
        }
        _cachedSize = -1;
        return properties[_propertiesCount++];
    }

    public ManagedLedgerInfo addAllProperties(Iterable<KeyValue> properties) {
        for (KeyValue _o : properties) {
            addProperty().copyFrom(_o);
        }
        return this;
    }

    public ManagedLedgerInfo clearProperties() {
        for (int i = 0; i < _propertiesCount; i++) {
            properties[i].clear();
        }
        _propertiesCount = 0;
        _cachedSize = -1;
        return this;
    }

    // LightProtoMessage interface

    private int _bitField0;
    /**
     * No field is required, so this mask is 0 and neither writeTo nor parseFrom checks presence
     * here.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = 0x0;
    private int _cachedSize;
    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf _b) {
        // There is no required-field check at this level, but each nested record checks its own
        // ledgerId. A record missing it throws from inside the loop below, after earlier records
        // have already been written into the buffer.
        final int _writeIdx = _b.writerIndex();
        final int _serializedSize = getSerializedSize();
        _b.ensureWritable(_serializedSize);

        final Object _base;
        final long _baseOffset;
        if (_b.hasMemoryAddress()) {
            _base = null;
            _baseOffset = _b.memoryAddress();
        } else {
            _base = _b.array();
            _baseOffset = LightProtoCodec.BYTE_ARRAY_BASE_OFFSET + _b.arrayOffset();
        }
        long _addr = _baseOffset + _writeIdx;

        {
            // Write field 1: ledgerInfo
            for (int i = 0; i < _ledgerInfosCount; i++) {
                LedgerInfo _item = ledgerInfos[i];

                _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) 0x0a);
                // The prefix is the record's own size, cached in the record by the
                // getSerializedSize pass that sized this message.
                _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _item.getSerializedSize());
                // The address is converted to a writer index so the nested writeTo continues right
                // after the length prefix.
                _b.writerIndex((int) (_addr - _baseOffset));
                _item.writeTo(_b);
                _addr = _baseOffset + _b.writerIndex();
            }

            // Write field 2: terminatedPosition
            if (hasTerminatedPosition()) {
                _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) 0x12);
                _addr = LightProtoCodec.writeRawVarInt(_base, _addr, terminatedPosition.getSerializedSize());
                _b.writerIndex((int) (_addr - _baseOffset));
                terminatedPosition.writeTo(_b);
                _addr = _baseOffset + _b.writerIndex();
            }

            // Write field 3: properties
            for (int i = 0; i < _propertiesCount; i++) {
                KeyValue _item = properties[i];

                _addr = LightProtoCodec.writeRawByte(_base, _addr, (byte) 0x1a);
                _addr = LightProtoCodec.writeRawVarInt(_base, _addr, _item.getSerializedSize());
                _b.writerIndex((int) (_addr - _baseOffset));
                _item.writeTo(_b);
                _addr = _baseOffset + _b.writerIndex();
            }

        }
        // Setting the index from the precomputed size keeps the result consistent with
        // getSerializedSize.
        _b.writerIndex(_writeIdx + _serializedSize);
        return _serializedSize;
    }

    @Override
    public int getSerializedSize() {
        // Reuses the cached length unless a change here has reset it to -1.
        if (_cachedSize > -1) {
            return _cachedSize;
        }

        int _size = 0;

        // Compute size of field 1: ledgerInfo
        for (int i = 0; i < _ledgerInfosCount; i++) {
            LedgerInfo _item = ledgerInfos[i];
            // Each record costs its tag byte, a varint length and its body: a 2-byte record adds 1
            // + 1 + 2 = 4.
            _size += _LEDGER_INFO_TAG_SIZE;
            int MsgsizeLedgerInfo = _item.getSerializedSize();
            _size += LightProtoCodec.computeVarIntSize(MsgsizeLedgerInfo);
            _size += MsgsizeLedgerInfo;
        }

        // Compute size of field 2: terminatedPosition
        if (hasTerminatedPosition()) {
            _size += LightProtoCodec.computeVarIntSize(_TERMINATED_POSITION_TAG);
            int MsgsizeTerminatedPosition = terminatedPosition.getSerializedSize();
            _size += LightProtoCodec.computeVarIntSize(MsgsizeTerminatedPosition);
            _size += MsgsizeTerminatedPosition;
        }

        // Compute size of field 3: properties
        for (int i = 0; i < _propertiesCount; i++) {
            KeyValue _item = properties[i];
            _size += _PROPERTIES_TAG_SIZE;
            int MsgsizeProperties = _item.getSerializedSize();
            _size += LightProtoCodec.computeVarIntSize(MsgsizeProperties);
            _size += MsgsizeProperties;
        }

        _cachedSize = _size;
        return _size;
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        // Previous records, position and properties are cleared first, so the parse result
        // replaces them.
        clear();

        // Reading stops at readerIndex + _size, which lets a caller parse a slice of a larger
        // buffer.
        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
                case _LEDGER_INFO_TAG: {
                    int _ledgerInfoSize = LightProtoCodec.readVarInt(_buffer);
                    // A record lacking ledgerId makes the nested parseFrom throw, aborting the
                    // whole parse.
                    addLedgerInfo().parseFrom(_buffer, _ledgerInfoSize);
                    _hasUnknownFields |= ledgerInfos[_ledgerInfosCount - 1].getSerializedSize() != _ledgerInfoSize;
                    break;
                }
                case _TERMINATED_POSITION_TAG: {
                    _bitField0 |= _TERMINATED_POSITION_MASK;
                    int terminatedPositionSize = LightProtoCodec.readVarInt(_buffer);
                    setTerminatedPosition().parseFrom(_buffer, terminatedPositionSize);
                    // A length mismatch means the nested parse skipped unknown fields, so this
                    // message's own size cannot be cached.
                    _hasUnknownFields |= terminatedPosition.getSerializedSize() != terminatedPositionSize;
                    break;
                }
                case _PROPERTIES_TAG: {
                    int _propertiesSize = LightProtoCodec.readVarInt(_buffer);
                    addProperty().parseFrom(_buffer, _propertiesSize);
                    _hasUnknownFields |= properties[_propertiesCount - 1].getSerializedSize() != _propertiesSize;
                    break;
                }
                default:
                    // Unknown fields are discarded, so re-encoding yields fewer bytes than were
                    // read.
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                    break;
            }
        }

        // Only when nothing was dropped does the input length equal the re-encoded length.
        if (!_hasUnknownFields) {
            // If we didn't skip unknown fields, the parsed size equals the serialized size
            // and can be cached
            _cachedSize = _size;
        }

        // Kept until materialize or clear drops the reference.
        _parsedBuffer = _buffer;
    }

    public ManagedLedgerInfo clear() {
        // Records, position and properties are cleared in place so their objects can be reused.
        for (int i = 0; i < _ledgerInfosCount; i++) {
            ledgerInfos[i].clear();
        }
        _ledgerInfosCount = 0;
        if (hasTerminatedPosition()) {
            terminatedPosition.clear();
        }
        for (int i = 0; i < _propertiesCount; i++) {
            properties[i].clear();
        }
        _propertiesCount = 0;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public ManagedLedgerInfo copyFrom(ManagedLedgerInfo _other) {
        // Merges: existing records and properties stay and those of _other are appended; the
        // position is overwritten field by field only when _other has one.
        _cachedSize = -1;
        for (int i = 0; i < _other.getLedgerInfosCount(); i++) {
            addLedgerInfo().copyFrom(_other.getLedgerInfoAt(i));
        }
        if (_other.hasTerminatedPosition()) {
            setTerminatedPosition().copyFrom(_other.terminatedPosition);
        }
        for (int i = 0; i < _other.getPropertiesCount(); i++) {
            addProperty().copyFrom(_other.getPropertyAt(i));
        }
        return this;
    }

    @Override
    public void materialize() {
        // Every nested record, the position and each property materialize before the buffer
        // reference is dropped.
        for (int i = 0; i < _ledgerInfosCount; i++) {
            ledgerInfos[i].materialize();
        }
        if (hasTerminatedPosition()) {
            terminatedPosition.materialize();
        }
        for (int i = 0; i < _propertiesCount; i++) {
            properties[i].materialize();
        }
        _parsedBuffer = null;
    }

    /**
     * Serialize the message into a new byte array.
     */
    public byte[] toByteArray() {
        // The array is sized exactly, so writeTo fills every byte.
        byte[] bytes = new byte[getSerializedSize()];
        ByteBuf buf = Unpooled.wrappedBuffer(bytes).writerIndex(0);
        writeTo(buf);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] bytes) {
        // The whole array is parsed as one message, its length taken from readableBytes.
        ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        parseFrom(buf, buf.readableBytes());
    }

}
