/*
 * Holds a close-consumer command with two required 64-bit ids and two optional strings, and turns
 * it to and from protobuf wire bytes. Setters and parseFrom both record presence in one bit field
 * that every getter, size, write, equals and hashCode path reads. Parsing leaves the strings as
 * offset and length into the source buffer, and getters decode them on first use, so that buffer
 * must stay unchanged until the strings are read or materialize runs. getSerializedSize caches its
 * result, and any setter that changes the encoding resets that cache.
 */
package org.apache.pulsar.common.api.proto;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * A mutable message object that can be reused. A parse starts with clear(), and one instance keeps
 * its scratch array across writes. No synchronization is done, so one instance should be used by
 * one thread at a time.
 */
public final class CommandCloseConsumer implements LightProtoCodec.LightProtoMessage {
    private long consumerId;
    private static final int _CONSUMER_ID_FIELD_NUMBER = 1;
    /**
     * A tag is the field number shifted left by three, ORed with the wire type: 1<<3 | 0 (varint)
     * gives 8. It fits in one byte, which is why the write paths emit it with writeRawByte.
     */
    private static final int _CONSUMER_ID_TAG = 8;
    private static final int _CONSUMER_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(8);
    /**
     * Bit 0 of _bitField0. requestId uses bit 1 and the two strings use bits 2 and 3.
     */
    private static final int _CONSUMER_ID_MASK = 1 << 0;

    /**
     * Check if {@code consumerId} field is present
     */
    public boolean hasConsumerId() {
        return (_bitField0 & _CONSUMER_ID_MASK) != 0;
    }

    /**
     * Get the {@code consumerId} field value
     */
    public long getConsumerId() {
        // An absent field reads as 0 even if an earlier value is still stored, because clear only
        // resets the presence bits.
        if ((_bitField0 & _CONSUMER_ID_MASK) == 0) {
            return 0L;
        }
        return consumerId;
    }

    /**
     * Set the {@code consumerId} field value
     */
    public CommandCloseConsumer setConsumerId(long consumerId) {
        this.consumerId = consumerId;
        _bitField0 |= _CONSUMER_ID_MASK;
        // Setting -1 makes the next getSerializedSize recompute the size, since the varint length
        // of the new id may differ.
        _cachedSize = -1;
        return this;
    }

    /**
     * Clear the {@code consumerId} field
     */
    public CommandCloseConsumer clearConsumerId() {
        _bitField0 &= ~_CONSUMER_ID_MASK;
        return this;
    }

    private long requestId;
    private static final int _REQUEST_ID_FIELD_NUMBER = 2;
    private static final int _REQUEST_ID_TAG = 16;
    private static final int _REQUEST_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(16);
    private static final int _REQUEST_ID_MASK = 1 << 1;

    /**
     * Check if {@code requestId} field is present
     */
    public boolean hasRequestId() {
        return (_bitField0 & _REQUEST_ID_MASK) != 0;
    }

    /**
     * Get the {@code requestId} field value
     */
    public long getRequestId() {
        if ((_bitField0 & _REQUEST_ID_MASK) == 0) {
            return 0L;
        }
        return requestId;
    }

    /**
     * Set the {@code requestId} field value
     */
    public CommandCloseConsumer setRequestId(long requestId) {
        this.requestId = requestId;
        _bitField0 |= _REQUEST_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * Clear the {@code requestId} field
     */
    public CommandCloseConsumer clearRequestId() {
        _bitField0 &= ~_REQUEST_ID_MASK;
        return this;
    }

    private String assignedBrokerServiceUrl;
    /**
     * Offset of the undecoded UTF-8 bytes in _parsedBuffer; -1 means the value came from a setter
     * or was materialized, so writes encode the String instead of copying bytes.
     */
    private int _assignedBrokerServiceUrlBufferIdx = -1;
    private int _assignedBrokerServiceUrlBufferLen = -1;
    private static final int _ASSIGNED_BROKER_SERVICE_URL_FIELD_NUMBER = 3;
    /**
     * Field 3 with wire type 2 (length-delimited): 3<<3 | 2 = 26. Field 4 below gives 4<<3 | 2 =
     * 34.
     */
    private static final int _ASSIGNED_BROKER_SERVICE_URL_TAG = 26;
    private static final int _ASSIGNED_BROKER_SERVICE_URL_TAG_SIZE = LightProtoCodec.computeVarIntSize(26);
    private static final int _ASSIGNED_BROKER_SERVICE_URL_MASK = 1 << 2;

    /**
     * Check if {@code assignedBrokerServiceUrl} field is present
     */
    public boolean hasAssignedBrokerServiceUrl() {
        return (_bitField0 & _ASSIGNED_BROKER_SERVICE_URL_MASK) != 0;
    }

    /**
     * Get the {@code assignedBrokerServiceUrl} field value
     */
    public String getAssignedBrokerServiceUrl() {
        if ((_bitField0 & _ASSIGNED_BROKER_SERVICE_URL_MASK) == 0) {
            return "";
        }
        // A null String with the bit set means parsing recorded only a position, so decode once
        // from the retained buffer and cache it here for later calls.
        if (assignedBrokerServiceUrl == null) {
            assignedBrokerServiceUrl = LightProtoCodec.readString(_parsedBuffer, _assignedBrokerServiceUrlBufferIdx, _assignedBrokerServiceUrlBufferLen);
        }
        return assignedBrokerServiceUrl;
    }

    /**
     * Set the {@code assignedBrokerServiceUrl} field value
     */
    public CommandCloseConsumer setAssignedBrokerServiceUrl(String assignedBrokerServiceUrl) {
        this.assignedBrokerServiceUrl = assignedBrokerServiceUrl;
        _bitField0 |= _ASSIGNED_BROKER_SERVICE_URL_MASK;
        _assignedBrokerServiceUrlBufferIdx = -1;
        // The UTF-8 byte length is stored now so that getSerializedSize and the length prefix
        // written later agree without encoding the string twice.
        _assignedBrokerServiceUrlBufferLen = LightProtoCodec.computeStringUTF8Size(assignedBrokerServiceUrl);
        _cachedSize = -1;
        return this;
    }

    /**
     * Clear the {@code assignedBrokerServiceUrl} field
     */
    public CommandCloseConsumer clearAssignedBrokerServiceUrl() {
        _bitField0 &= ~_ASSIGNED_BROKER_SERVICE_URL_MASK;
        _cachedSize = -1;
        return this;
    }

    private String assignedBrokerServiceUrlTls;
    private int _assignedBrokerServiceUrlTlsBufferIdx = -1;
    private int _assignedBrokerServiceUrlTlsBufferLen = -1;
    private static final int _ASSIGNED_BROKER_SERVICE_URL_TLS_FIELD_NUMBER = 4;
    private static final int _ASSIGNED_BROKER_SERVICE_URL_TLS_TAG = 34;
    private static final int _ASSIGNED_BROKER_SERVICE_URL_TLS_TAG_SIZE = LightProtoCodec.computeVarIntSize(34);
    private static final int _ASSIGNED_BROKER_SERVICE_URL_TLS_MASK = 1 << 3;

    /**
     * Check if {@code assignedBrokerServiceUrlTls} field is present
     */
    public boolean hasAssignedBrokerServiceUrlTls() {
        return (_bitField0 & _ASSIGNED_BROKER_SERVICE_URL_TLS_MASK) != 0;
    }

    /**
     * Get the {@code assignedBrokerServiceUrlTls} field value
     */
    public String getAssignedBrokerServiceUrlTls() {
        if ((_bitField0 & _ASSIGNED_BROKER_SERVICE_URL_TLS_MASK) == 0) {
            return "";
        }
        if (assignedBrokerServiceUrlTls == null) {
            assignedBrokerServiceUrlTls = LightProtoCodec.readString(_parsedBuffer, _assignedBrokerServiceUrlTlsBufferIdx, _assignedBrokerServiceUrlTlsBufferLen);
        }
        return assignedBrokerServiceUrlTls;
    }

    /**
     * Set the {@code assignedBrokerServiceUrlTls} field value
     */
    public CommandCloseConsumer setAssignedBrokerServiceUrlTls(String assignedBrokerServiceUrlTls) {
        this.assignedBrokerServiceUrlTls = assignedBrokerServiceUrlTls;
        _bitField0 |= _ASSIGNED_BROKER_SERVICE_URL_TLS_MASK;
        _assignedBrokerServiceUrlTlsBufferIdx = -1;
        _assignedBrokerServiceUrlTlsBufferLen = LightProtoCodec.computeStringUTF8Size(assignedBrokerServiceUrlTls);
        _cachedSize = -1;
        return this;
    }

    /**
     * Clear the {@code assignedBrokerServiceUrlTls} field
     */
    public CommandCloseConsumer clearAssignedBrokerServiceUrlTls() {
        _bitField0 &= ~_ASSIGNED_BROKER_SERVICE_URL_TLS_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * Presence bits for all four fields; bit positions match the _MASK constants.
     */
    private int _bitField0;
    /**
     * 0x3 covers bits 0 and 1, so consumerId and requestId must both be set before writing and
     * after parsing.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = 0x3;
    /**
     * 0xF covers all four presence bits; equals and hashCode compare these bits before comparing
     * values.
     */
    private static final int _PRESENCE_CMP_MASK0 = 0xF;

    /**
     * Byte count of the encoded message, or -1 when it must be recomputed.
     */
    private int _cachedSize;
    /**
     * Reusable byte array for buffers that cannot be written directly.
     */
    private byte[] _scratch;
    /**
     * Buffer from the last parse; lazy string reads and raw-byte copies during writes point into
     * it.
     */
    private ByteBuf _parsedBuffer;

    /**
     * Write this message to the given {@link ByteBuf}
     */
    @Override
    public int writeTo(ByteBuf _buf) {
        // The size is computed first because every path below reserves or copies exactly this many
        // bytes and then moves the writer index by it.
        int _serializedSize = getSerializedSize();
        // Heap-backed buffer: encode straight into its array, offset by arrayOffset, which skips
        // an extra copy.
        if (_buf.hasArray()) {
            _buf.ensureWritable(_serializedSize);
            int _writeIdx = _buf.writerIndex();
            this._writeTo(_buf.array(), _buf.arrayOffset() + _writeIdx);
            _buf.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512 && _buf.nioBufferCount() == 1) {
            _buf.ensureWritable(_serializedSize);
            int _writeIdx = _buf.writerIndex();
            ByteBuffer _nb = _buf.internalNioBuffer(_writeIdx, _serializedSize);
            this._writeTo(_nb, _nb.position());
            _buf.writerIndex(_writeIdx + _serializedSize);
        } else {
            byte[] _scratchArr = LightProtoCodec.scratchFor(_scratch, _serializedSize);
            // The scratch array is kept for the next write only when it is at most 1048576 bytes,
            // so a one-off large message does not keep a big array alive.
            if (_scratchArr.length <= 1048576) {
                _scratch = _scratchArr;
            }
            this._writeTo(_scratchArr, 0);
            _buf.writeBytes(_scratchArr, 0, _serializedSize);
        }
        return _serializedSize;
    }

    /**
     * Write this message to the given byte[]
     */
    public int _writeTo(byte[] _array, int _index) {
        // Throws IllegalStateException before writing anything if either id is missing. Both ids
        // are then written unconditionally.
        checkRequiredFields();
        _index = LightProtoCodec.writeRawByte(_array, _index, _CONSUMER_ID_TAG);
        _index = LightProtoCodec.writeRawVarInt64(_array, _index, consumerId);
        _index = LightProtoCodec.writeRawByte(_array, _index, _REQUEST_ID_TAG);
        _index = LightProtoCodec.writeRawVarInt64(_array, _index, requestId);
        if (hasAssignedBrokerServiceUrl()) {
            _index = LightProtoCodec.writeRawByte(_array, _index, _ASSIGNED_BROKER_SERVICE_URL_TAG);
            _index = LightProtoCodec.writeRawVarInt(_array, _index, _assignedBrokerServiceUrlBufferLen);
            // -1 means there is no source offset, so the String is UTF-8 encoded. Otherwise the
            // original bytes are copied verbatim from the parsed buffer.
            if (_assignedBrokerServiceUrlBufferIdx == -1) {
                _index = LightProtoCodec.writeRawString(_array, _index, assignedBrokerServiceUrl, _assignedBrokerServiceUrlBufferLen);
            } else {
                _parsedBuffer.getBytes(_assignedBrokerServiceUrlBufferIdx, _array, _index, _assignedBrokerServiceUrlBufferLen);
                _index += _assignedBrokerServiceUrlBufferLen;
            }
        }
        if (hasAssignedBrokerServiceUrlTls()) {
            _index = LightProtoCodec.writeRawByte(_array, _index, _ASSIGNED_BROKER_SERVICE_URL_TLS_TAG);
            _index = LightProtoCodec.writeRawVarInt(_array, _index, _assignedBrokerServiceUrlTlsBufferLen);
            if (_assignedBrokerServiceUrlTlsBufferIdx == -1) {
                _index = LightProtoCodec.writeRawString(_array, _index, assignedBrokerServiceUrlTls, _assignedBrokerServiceUrlTlsBufferLen);
            } else {
                _parsedBuffer.getBytes(_assignedBrokerServiceUrlTlsBufferIdx, _array, _index, _assignedBrokerServiceUrlTlsBufferLen);
                _index += _assignedBrokerServiceUrlTlsBufferLen;
            }
        }
        return _index;
    }

    /**
     * Write this message to the given {@link ByteBuffer}
     */
    public int _writeTo(ByteBuffer _nb, int _index) {
        // Same layout and order as the byte[] writer, so both produce identical bytes for the same
        // message.
        checkRequiredFields();
        _index = LightProtoCodec.writeRawByte(_nb, _index, _CONSUMER_ID_TAG);
        _index = LightProtoCodec.writeRawVarInt64(_nb, _index, consumerId);
        _index = LightProtoCodec.writeRawByte(_nb, _index, _REQUEST_ID_TAG);
        _index = LightProtoCodec.writeRawVarInt64(_nb, _index, requestId);
        if (hasAssignedBrokerServiceUrl()) {
            _index = LightProtoCodec.writeRawByte(_nb, _index, _ASSIGNED_BROKER_SERVICE_URL_TAG);
            _index = LightProtoCodec.writeRawVarInt(_nb, _index, _assignedBrokerServiceUrlBufferLen);
            if (_assignedBrokerServiceUrlBufferIdx == -1) {
                _index = LightProtoCodec.writeRawString(_nb, _index, assignedBrokerServiceUrl, _assignedBrokerServiceUrlBufferLen);
            } else {
                // The raw bytes go through a codec helper here because a ByteBuf cannot target a
                // ByteBuffer at an absolute index the way getBytes targets an array.
                _index = LightProtoCodec.copyRawBytes(_parsedBuffer, _assignedBrokerServiceUrlBufferIdx, _nb, _index, _assignedBrokerServiceUrlBufferLen);
            }
        }
        if (hasAssignedBrokerServiceUrlTls()) {
            _index = LightProtoCodec.writeRawByte(_nb, _index, _ASSIGNED_BROKER_SERVICE_URL_TLS_TAG);
            _index = LightProtoCodec.writeRawVarInt(_nb, _index, _assignedBrokerServiceUrlTlsBufferLen);
            if (_assignedBrokerServiceUrlTlsBufferIdx == -1) {
                _index = LightProtoCodec.writeRawString(_nb, _index, assignedBrokerServiceUrlTls, _assignedBrokerServiceUrlTlsBufferLen);
            } else {
                _index = LightProtoCodec.copyRawBytes(_parsedBuffer, _assignedBrokerServiceUrlTlsBufferIdx, _nb, _index, _assignedBrokerServiceUrlTlsBufferLen);
            }
        }
        return _index;
    }

    /**
     * Get the serialized size of this message
     */
    @Override
    public int getSerializedSize() {
        // Any value of 0 or more is a valid cache. Setters and clear store -1 to force
        // recomputation.
        if (_cachedSize > -1) {
            return _cachedSize;
        }

        int _size = 0;
        // The ids are counted whether or not their bits are set, matching the writers. For
        // example, consumerId 5 and requestId 300 give 1+1+1+2 = 5 bytes.
        _size += _CONSUMER_ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(consumerId);
        _size += _REQUEST_ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarInt64Size(requestId);
        // A string costs its tag byte, the varint size of its length, and its UTF-8 length. A
        // 10-byte URL adds 1+1+10 = 12.
        if (hasAssignedBrokerServiceUrl()) {
            _size += _ASSIGNED_BROKER_SERVICE_URL_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_assignedBrokerServiceUrlBufferLen);
            _size += _assignedBrokerServiceUrlBufferLen;
        }
        if (hasAssignedBrokerServiceUrlTls()) {
            _size += _ASSIGNED_BROKER_SERVICE_URL_TLS_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_assignedBrokerServiceUrlTlsBufferLen);
            _size += _assignedBrokerServiceUrlTlsBufferLen;
        }
        _cachedSize = _size;
        return _size;
    }

    /**
     * Parse the message from the specified {@link ByteBuf}
     */
    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        // Resets the presence bits so that fields from a previous message cannot survive into this
        // one.
        clear();
        // _size counts bytes from the current reader index, not from the buffer start, so the
        // message can sit inside a larger frame.
        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
                case _CONSUMER_ID_TAG: {
                    _bitField0 |= _CONSUMER_ID_MASK;
                    consumerId = LightProtoCodec.readVarInt64(_buffer);
                    break;
                }
                case _REQUEST_ID_TAG: {
                    _bitField0 |= _REQUEST_ID_MASK;
                    requestId = LightProtoCodec.readVarInt64(_buffer);
                    break;
                }
                case _ASSIGNED_BROKER_SERVICE_URL_TAG: {
                    _bitField0 |= _ASSIGNED_BROKER_SERVICE_URL_MASK;
                    // Drops any String from an earlier use so that the getter decodes from this
                    // buffer. If the tag appears twice, the later occurrence wins.
                    assignedBrokerServiceUrl = null;
                    // Only the length and position are recorded; skipBytes moves past the content
                    // without decoding it.
                    _assignedBrokerServiceUrlBufferLen = LightProtoCodec.readVarInt(_buffer);
                    _assignedBrokerServiceUrlBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_assignedBrokerServiceUrlBufferLen);
                    break;
                }
                case _ASSIGNED_BROKER_SERVICE_URL_TLS_TAG: {
                    _bitField0 |= _ASSIGNED_BROKER_SERVICE_URL_TLS_MASK;
                    assignedBrokerServiceUrlTls = null;
                    _assignedBrokerServiceUrlTlsBufferLen = LightProtoCodec.readVarInt(_buffer);
                    _assignedBrokerServiceUrlTlsBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_assignedBrokerServiceUrlTlsBufferLen);
                    break;
                }
                default: {
                    // Unknown tags are skipped rather than rejected, but they are noted because
                    // re-encoding will drop them.
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                    break;
                }
            }
        }
        // A field whose length ran past the declared end leaves the reader beyond _endIdx; this is
        // reported as a truncated message.
        if (_buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }
        checkRequiredFields();
        // The input size is reused as the cached size only when nothing was skipped. With unknown
        // fields, the re-encoded form is shorter than _size.
        if (!_hasUnknownFields) {
            this._cachedSize = _size;
        }
        // The buffer reference is kept without copying, because the string offsets recorded above
        // point into it.
        _parsedBuffer = _buffer;
    }

    private void checkRequiredFields() {
        // Both required bits must be set; a message with only consumerId has 0x1, which differs
        // from 0x3 and throws.
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    /**
     * Clear this message and make it reusable
     */
    public CommandCloseConsumer clear() {
        // The compare is unsigned, so -1 counts as 0xFFFFFFFF and is larger than 65536. A message
        // with no cached size therefore also takes the releasing path.
        if (Integer.compareUnsigned(_cachedSize, 65536) > 0) {
            // Large messages also drop their cached strings
            return _clearAndRelease();
        }

        // Cached String objects are kept here, but with their bits cleared they are hidden by the
        // getters and replaced by the next setter or parse.
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public CommandCloseConsumer _clearAndRelease() {
        // Dropping the decoded strings lets them be collected, in addition to the reset done by
        // clear.
        assignedBrokerServiceUrl = null;
        assignedBrokerServiceUrlTls = null;

        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Copy all the fields from {@code _other}
     */
    public CommandCloseConsumer copyFrom(CommandCloseConsumer _other) {
        // Fields absent in _other are left as they are in this message, so copying into a
        // non-empty message merges rather than replaces. Call clear first for an exact copy.
        _cachedSize = -1;
        if (_other.hasConsumerId()) {
            setConsumerId(_other.consumerId);
        }
        if (_other.hasRequestId()) {
            setRequestId(_other.requestId);
        }
        if (_other.hasAssignedBrokerServiceUrl()) {
            setAssignedBrokerServiceUrl(_other.getAssignedBrokerServiceUrl());
        }
        if (_other.hasAssignedBrokerServiceUrlTls()) {
            setAssignedBrokerServiceUrlTls(_other.getAssignedBrokerServiceUrlTls());
        }
        return this;
    }

    /**
     * Make sure all the strings and bytes field are materialized
     */
    @Override
    public void materialize() {
        // Only present fields that still point into the buffer (offset 0 or more) are decoded;
        // fields from setters already have their String.
        if ((_bitField0 & _ASSIGNED_BROKER_SERVICE_URL_MASK) != 0) {
            if (_assignedBrokerServiceUrlBufferIdx >= 0) {
                assignedBrokerServiceUrl = LightProtoCodec.readString(_parsedBuffer, _assignedBrokerServiceUrlBufferIdx, _assignedBrokerServiceUrlBufferLen);
                _assignedBrokerServiceUrlBufferIdx = -1;
            }
        }
        if ((_bitField0 & _ASSIGNED_BROKER_SERVICE_URL_TLS_MASK) != 0) {
            if (_assignedBrokerServiceUrlTlsBufferIdx >= 0) {
                assignedBrokerServiceUrlTls = LightProtoCodec.readString(_parsedBuffer, _assignedBrokerServiceUrlTlsBufferIdx, _assignedBrokerServiceUrlTlsBufferLen);
                _assignedBrokerServiceUrlTlsBufferIdx = -1;
            }
        }
        // After both strings are decoded, nothing depends on the buffer any more, so the reference
        // is released and the caller may reuse or free it.
        _parsedBuffer = null;
    }

    @Override
    public boolean equals(Object _obj) {
        if (this == _obj) {
            return true;
        }
        if (!(_obj instanceof CommandCloseConsumer _other)) {
            return false;
        }
        // Messages with different sets of present fields are unequal even when an absent field
        // stores the same value.
        if ((_bitField0 & _PRESENCE_CMP_MASK0) != (_other._bitField0 & _PRESENCE_CMP_MASK0)) {
            return false;
        }
        if (hasConsumerId()) {
            if (consumerId != _other.consumerId) {
                return false;
            }
        }
        if (hasRequestId()) {
            if (requestId != _other.requestId) {
                return false;
            }
        }
        if (hasAssignedBrokerServiceUrl()) {
            if (!Objects.equals(getAssignedBrokerServiceUrl(), _other.getAssignedBrokerServiceUrl())) {
                return false;
            }
        }
        if (hasAssignedBrokerServiceUrlTls()) {
            if (!Objects.equals(getAssignedBrokerServiceUrlTls(), _other.getAssignedBrokerServiceUrlTls())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _hash = 0;
        // Presence bits are hashed first and values only for present fields, mirroring equals so
        // that equal messages hash alike.
        _hash = 31 * _hash + (_bitField0 & _PRESENCE_CMP_MASK0);
        if (hasConsumerId()) {
            _hash = 31 * _hash + Long.hashCode(consumerId);
        }
        if (hasRequestId()) {
            _hash = 31 * _hash + Long.hashCode(requestId);
        }
        if (hasAssignedBrokerServiceUrl()) {
            _hash = 31 * _hash + Objects.hashCode(getAssignedBrokerServiceUrl());
        }
        if (hasAssignedBrokerServiceUrlTls()) {
            _hash = 31 * _hash + Objects.hashCode(getAssignedBrokerServiceUrlTls());
        }
        return _hash;
    }

    /**
     * Serialize this message into a new byte[]
     */
    public byte[] toByteArray() {
        // The array is sized exactly by getSerializedSize, and _writeTo throws before filling it
        // if a required id is missing.
        byte[] _array = new byte[getSerializedSize()];
        _writeTo(_array, 0);
        return _array;
    }

    /**
     * Parse the message from the given byte[]
     */
    @Override
    public void parseFrom(byte[] _array) {
        // The array is wrapped rather than copied, so it becomes the retained parsed buffer and
        // must not change before lazy strings are read.
        ByteBuf _buf = Unpooled.wrappedBuffer(_array);
        parseFrom(_buf, _buf.readableBytes());
    }

}
