/*
 * Holds one service request (a request type number, a request id, a nested FunctionMetaData and a
 * worker id) and converts it to and from protobuf wire bytes and JSON. _bitField0 records which
 * fields are set. parseFrom keeps the two strings as offsets into the parsed buffer and decodes
 * them only when they are first read, so that buffer must stay unchanged until materialize copies
 * them out. getSerializedSize computes and caches the encoded size, and writeTo and toByteArray
 * call it before the _writeTo overloads emit the fields in field-number order. Every setter and
 * clear method resets that cache.
 */
package org.apache.pulsar.functions.proto;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

public final class ServiceRequest  implements LightProtoCodec.LightProtoMessage {
    /**
     * Raw wire number of the request type. A number with no matching constant is kept as read, so
     * it survives a parse followed by a re-encode.
     */
    private int serviceRequestType;

    private static final int _SERVICE_REQUEST_TYPE_FIELD_NUMBER = 1;
    /**
     * Protobuf key for field 1 with wire type 0 (varint): (1 << 3) | 0 = 8. It fits in one byte,
     * which _writeTo relies on when it writes the key with writeRawByte.
     */
    private static final int _SERVICE_REQUEST_TYPE_TAG = 8;

    public enum ServiceRequestType {
        UPDATE(0),
        DELETE(1),
        INITIALIZE(2),
            /** Reserved for unrecognized values read from the wire. */
        UNRECOGNIZED(-1);
        private final int value;
        ServiceRequestType(int value) {
            this.value = value;
        }
        public int getValue() {
            // UNRECOGNIZED stands for a number that had no constant, so it has no number to give
            // back; callers that need the raw number use getServiceRequestTypeValue.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value."
                );
            }
            return value;
        }
        /**
         * Indexed by wire number, so the entries must stay in the order of their values 0, 1, 2
         * with no gaps.
         */
        private static final ServiceRequestType[] _BY_NUMBER = new ServiceRequestType[]{ UPDATE, DELETE, INITIALIZE,};
        public static ServiceRequestType valueOf(int n) {
            // Comparing as unsigned rejects both negative and too-large numbers in one test: -1
            // reads as 4294967295 and 3 equals the length, so both give null, while 1 gives
            // DELETE.
            return Integer.compareUnsigned(n, _BY_NUMBER.length) < 0 ? _BY_NUMBER[n] : null;
        }
        public static final int UPDATE_VALUE = 0;
        public static final int DELETE_VALUE = 1;
        public static final int INITIALIZE_VALUE = 2;
    }
    private static final int _SERVICE_REQUEST_TYPE_TAG_SIZE = LightProtoCodec.computeVarIntSize(_SERVICE_REQUEST_TYPE_TAG);
    private static final int _SERVICE_REQUEST_TYPE_MASK = 1 << 0;

    public ServiceRequestType getServiceRequestType() {
        ServiceRequestType _e = ServiceRequestType.valueOf(getServiceRequestTypeValue());
        // A number outside the table comes back as UNRECOGNIZED rather than null, so callers never
        // get null here.
        return _e != null ? _e : ServiceRequestType.UNRECOGNIZED;
    }
    public int getServiceRequestTypeValue() {
        // An unset field reads as 0, the protobuf default, which is also UPDATE's number, so this
        // getter cannot tell unset apart from UPDATE.
        if ((_bitField0 & _SERVICE_REQUEST_TYPE_MASK) == 0) return 0;
        return serviceRequestType;
    }
    public ServiceRequest setServiceRequestType(ServiceRequestType serviceRequestType) {
        // getValue throws for UNRECOGNIZED before any state changes, so that call leaves the
        // message untouched.
        this.serviceRequestType = serviceRequestType.getValue();
        _bitField0 |= _SERVICE_REQUEST_TYPE_MASK;
        // -1 marks the cached size as unknown, so the next getSerializedSize recomputes it.
        _cachedSize = -1;
        return this;
    }
    public ServiceRequest clearServiceRequestType() {
        // Only the presence bit is cleared. The stored number stays, but every reader checks the
        // bit first.
        _bitField0 &= ~_SERVICE_REQUEST_TYPE_MASK;
        _cachedSize = -1;
        return this;
    }

    private String requestId;
    /**
     * A value of -1 means requestId holds the value as a String; any other value is the reader
     * offset of its UTF-8 bytes inside _parsedBuffer. _requestIdBufferLen is the UTF-8 byte length
     * in both cases, and it is what the size and write code use.
     */
    private int _requestIdBufferIdx = -1;
    private int _requestIdBufferLen = -1;

    private static final int _REQUEST_ID_FIELD_NUMBER = 2;
    /**
     * Key for field 2 with wire type 2 (length-delimited): (2 << 3) | 2 = 18.
     */
    private static final int _REQUEST_ID_TAG = 18;
    private static final int _REQUEST_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_REQUEST_ID_TAG);
    private static final int _REQUEST_ID_MASK = 1 << 1;

    public String getRequestId() {
        if ((_bitField0 & _REQUEST_ID_MASK) == 0) return "";
        if (requestId == null) {
            // The first read after a parse decodes the bytes and keeps the String. The offset
            // stays set, so writes still copy the raw bytes instead of re-encoding.
            requestId = LightProtoCodec.readString(_parsedBuffer, _requestIdBufferIdx, _requestIdBufferLen);
        }
        return requestId;
    }
    public ServiceRequest setRequestId(String requestId) {
        this.requestId = requestId;
        _bitField0 |= _REQUEST_ID_MASK;
        // Resetting the offset makes writes encode this String instead of copying stale bytes from
        // a parsed buffer.
        _requestIdBufferIdx = -1;
        // The byte length is computed now so getSerializedSize need not encode the string. An
        // empty string gives 0, and a field of length 0 is then left out of the output.
        _requestIdBufferLen = LightProtoCodec.computeStringUTF8Size(requestId);
        _cachedSize = -1;
        return this;
    }
    public ServiceRequest clearRequestId() {
        _bitField0 &= ~_REQUEST_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    private FunctionMetaData functionMetaData;

    private static final int _FUNCTION_META_DATA_FIELD_NUMBER = 3;
    /**
     * (3 << 3) | 2 = 26: the nested message is written as a length-delimited field.
     */
    private static final int _FUNCTION_META_DATA_TAG = 26;
    private static final int _FUNCTION_META_DATA_TAG_SIZE = LightProtoCodec.computeVarIntSize(_FUNCTION_META_DATA_TAG);
    private static final int _FUNCTION_META_DATA_MASK = 1 << 2;

    public boolean hasFunctionMetaData() {
        return (_bitField0 & _FUNCTION_META_DATA_MASK) != 0;
    }
    public FunctionMetaData getFunctionMetaData() {
        // Creating the instance here does not set the presence bit. Changes made through this
        // getter alone are therefore not written, compared or hashed; setFunctionMetaData is what
        // marks the field present.
        if (functionMetaData == null) {
            functionMetaData = new FunctionMetaData();
        }
        return functionMetaData;
    }
    public FunctionMetaData setFunctionMetaData() {
        if (functionMetaData == null) {
            functionMetaData = new FunctionMetaData();
        }
        _bitField0 |= _FUNCTION_META_DATA_MASK;
        _cachedSize = -1;
        return functionMetaData;
    }
    public ServiceRequest clearFunctionMetaData() {
        if (hasFunctionMetaData()) {
            // The nested instance is emptied and kept for reuse rather than dropped.
            functionMetaData.clear();
        }
        _bitField0 &= ~_FUNCTION_META_DATA_MASK;
        _cachedSize = -1;
        return this;
    }

    private String workerId;
    private int _workerIdBufferIdx = -1;
    private int _workerIdBufferLen = -1;

    private static final int _WORKER_ID_FIELD_NUMBER = 4;
    private static final int _WORKER_ID_TAG = 34;
    private static final int _WORKER_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_WORKER_ID_TAG);
    private static final int _WORKER_ID_MASK = 1 << 3;

    public String getWorkerId() {
        if ((_bitField0 & _WORKER_ID_MASK) == 0) return "";
        if (workerId == null) {
            workerId = LightProtoCodec.readString(_parsedBuffer, _workerIdBufferIdx, _workerIdBufferLen);
        }
        return workerId;
    }
    public ServiceRequest setWorkerId(String workerId) {
        this.workerId = workerId;
        _bitField0 |= _WORKER_ID_MASK;
        _workerIdBufferIdx = -1;
        _workerIdBufferLen = LightProtoCodec.computeStringUTF8Size(workerId);
        _cachedSize = -1;
        return this;
    }
    public ServiceRequest clearWorkerId() {
        _bitField0 &= ~_WORKER_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * Presence bits: bit 0 is the request type, bit 1 the request id, bit 2 the function metadata
     * and bit 3 the worker id.
     */
    private int _bitField0;
    private static final int _REQUIRED_FIELDS_MASK0 = 0;
    /**
     * Only the nested message's presence takes part in equals and hashCode. The enum and the
     * strings are compared by value, with an unset field equal to its default of 0 or the empty
     * string.
     */
    private static final int _PRESENCE_CMP_MASK0 = 0
            | _FUNCTION_META_DATA_MASK;
    /**
     * -1 means unknown. Values below -1 hold a size computed by getSerializedSize with the top bit
     * set. A non-negative value is the byte count left by a parse that met no unknown fields;
     * getSerializedSize recomputes in that case, but _isSizeCached reports true.
     */
    private int _cachedSize;
    /**
     * Reusable encode buffer for writeTo's copying path. writeTo keeps it only while it is at most
     * 1 MiB.
     */
    private byte[] _scratch;
    /**
     * Buffer from the last parseFrom that holds the bytes of strings not yet materialized. clear
     * and materialize drop it.
     */
    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf _b) {
        // The total is needed up front to reserve space and advance the writer index. Computing it
        // also caches the nested message's size for its length prefix.
        int _serializedSize = getSerializedSize();
        // Both direct-write paths below bypass ByteBuf bounds checks, so space is reserved first.
        // The copying path uses writeBytes, which grows the buffer itself.
        if (_b.hasArray() || _serializedSize > 512 && _b.nioBufferCount() == 1) {
            _b.ensureWritable(_serializedSize);
        }
        if (_b.hasArray()) {
            int _writeIdx = _b.writerIndex();
            // Encodes straight into the heap array at arrayOffset plus the writer index, then
            // moves the writer index by hand, since writing to the array does not move it.
            _writeTo(_b.array(), _b.arrayOffset() + _writeIdx);
            _b.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512 && _b.nioBufferCount() == 1) {
            int _writeIdx = _b.writerIndex();
            // A large message on a buffer backed by a single NIO buffer is written through a view
            // of exactly the target range. Smaller ones take the copy path, for example 300 bytes
            // on a direct buffer.
            ByteBuffer _nb = _b.internalNioBuffer(_writeIdx, _serializedSize);
            _writeTo(_nb, _nb.position());
            _b.writerIndex(_writeIdx + _serializedSize);
        } else {
            byte[] _s = LightProtoCodec.scratchFor(_scratch, _serializedSize);
            // scratchFor may return a new array when the old one is too small. Arrays over 1 MiB
            // (1 << 20) are used once and not kept.
            if (_s.length <= 1 << 20) _scratch = _s;
            _writeTo(_s, 0);
            _b.writeBytes(_s, 0, _serializedSize);
        }
        return _serializedSize;
    }
    @Override
    public int _writeTo(byte[] _a, int _i) {
        // A present field that holds its default (type 0 or an empty string) is left out of the
        // output.
        if ((_bitField0 & _SERVICE_REQUEST_TYPE_MASK) != 0 && serviceRequestType != 0) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _SERVICE_REQUEST_TYPE_TAG);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, serviceRequestType);
        }
        if ((_bitField0 & _REQUEST_ID_MASK) != 0 && _requestIdBufferLen > 0) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _REQUEST_ID_TAG);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _requestIdBufferLen);
            // Offset -1 means encode the String; otherwise the original UTF-8 bytes are copied
            // from the parsed buffer without decoding them.
            if (_requestIdBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_a, _i, requestId, _requestIdBufferLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _requestIdBufferIdx, _a, _i, _requestIdBufferLen);
            }
        }
        if (hasFunctionMetaData()) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _FUNCTION_META_DATA_TAG);
            // The length prefix uses the nested size cached by getSerializedSize; _sizeForWrite
            // recomputes it only if none is cached.
            _i = LightProtoCodec.writeRawVarInt(_a, _i, functionMetaData._sizeForWrite());
            _i = functionMetaData._writeTo(_a, _i);
        }
        if ((_bitField0 & _WORKER_ID_MASK) != 0 && _workerIdBufferLen > 0) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _WORKER_ID_TAG);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _workerIdBufferLen);
            if (_workerIdBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_a, _i, workerId, _workerIdBufferLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _workerIdBufferIdx, _a, _i, _workerIdBufferLen);
            }
        }
        return _i;
    }

    /**
     * Same field order and rules as the byte[] overload. The two must change together, or the two
     * writeTo paths would produce different bytes.
     */
    public int _writeTo(ByteBuffer _nb, int _i) {
        if ((_bitField0 & _SERVICE_REQUEST_TYPE_MASK) != 0 && serviceRequestType != 0) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _SERVICE_REQUEST_TYPE_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, serviceRequestType);
        }
        if ((_bitField0 & _REQUEST_ID_MASK) != 0 && _requestIdBufferLen > 0) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _REQUEST_ID_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _requestIdBufferLen);
            if (_requestIdBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_nb, _i, requestId, _requestIdBufferLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _requestIdBufferIdx, _nb, _i, _requestIdBufferLen);
            }
        }
        if (hasFunctionMetaData()) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _FUNCTION_META_DATA_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, functionMetaData._sizeForWrite());
            _i = functionMetaData._writeTo(_nb, _i);
        }
        if ((_bitField0 & _WORKER_ID_MASK) != 0 && _workerIdBufferLen > 0) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _WORKER_ID_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _workerIdBufferLen);
            if (_workerIdBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_nb, _i, workerId, _workerIdBufferLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _workerIdBufferIdx, _nb, _i, _workerIdBufferLen);
            }
        }
        return _i;
    }

    @Override
    public int getSerializedSize() {
        // A cached size is stored with the top bit set, so any value below -1 is one, and masking
        // recovers it: 0x80000005 gives 5.
        if (_cachedSize < -1) return _cachedSize & Integer.MAX_VALUE;
        int _size = 0;
        if ((_bitField0 & _SERVICE_REQUEST_TYPE_MASK) != 0 && serviceRequestType != 0) {
            _size += _SERVICE_REQUEST_TYPE_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(serviceRequestType);
        }
        if ((_bitField0 & _REQUEST_ID_MASK) != 0 && _requestIdBufferLen > 0) {
            _size += _REQUEST_ID_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_requestIdBufferLen);
            _size += _requestIdBufferLen;
        }
        if (hasFunctionMetaData()) {
            _size += LightProtoCodec.computeVarIntSize(_FUNCTION_META_DATA_TAG);
            int MsgsizefunctionMetaData = functionMetaData.getSerializedSize();
            _size += LightProtoCodec.computeVarIntSize(MsgsizefunctionMetaData) + MsgsizefunctionMetaData;
        }
        if ((_bitField0 & _WORKER_ID_MASK) != 0 && _workerIdBufferLen > 0) {
            _size += _WORKER_ID_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_workerIdBufferLen);
            _size += _workerIdBufferLen;
        }
        // Example: with only requestId "abc" set, the size is 1 key byte + 1 length byte + 3 bytes
        // = 5, stored as 0x80000005.
        _cachedSize = _size | 0x80000000;
        return _size;
    }
    public int _sizeForWrite() {
        // When a size is cached it is returned without touching the nested message; otherwise this
        // falls back to a full computation.
        if (_cachedSize < -1) return _cachedSize & Integer.MAX_VALUE;
        return getSerializedSize();
    }

    public int writeJsonTo(ByteBuf _b) {
        int _wIdx = _b.writerIndex();
        boolean _first = true;
        _b.writeByte('{');
        if ((_bitField0 & _SERVICE_REQUEST_TYPE_MASK) != 0 && serviceRequestType != 0) {
            if (!_first) _b.writeByte(',');
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "serviceRequestType");
            // valueOf gives null for a number with no constant, so the raw number is passed
            // alongside it.
            LightProtoCodec.writeJsonEnum(_b, ServiceRequestType.valueOf(serviceRequestType), serviceRequestType);
        }
        if ((_bitField0 & _REQUEST_ID_MASK) != 0 && _requestIdBufferLen > 0) {
            if (!_first) _b.writeByte(',');
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "requestId");
            // getRequestId decodes lazily, so JSON output works straight after a parse.
            LightProtoCodec.writeJsonString(_b, getRequestId());
        }
        if (hasFunctionMetaData()) {
            if (!_first) _b.writeByte(',');
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "functionMetaData");
            functionMetaData.writeJsonTo(_b);
        }
        if ((_bitField0 & _WORKER_ID_MASK) != 0 && _workerIdBufferLen > 0) {
            if (!_first) _b.writeByte(',');
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "workerId");
            LightProtoCodec.writeJsonString(_b, getWorkerId());
        }
        _b.writeByte('}');
        // Returns the number of bytes appended, counted from the writer index at entry.
        return _b.writerIndex() - _wIdx;
    }
    public String toJson() {
        // A heap buffer with an initial capacity of 256 that grows as needed. It is released in
        // finally even if writing throws.
        io.netty.buffer.ByteBuf _b = io.netty.buffer.Unpooled.buffer(256);
        try {
            writeJsonTo(_b);
            return _b.toString(StandardCharsets.UTF_8);
        } finally {
            _b.release();
        }
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        // Parsing starts from an empty message, so fields absent from the input keep their
        // defaults rather than old values.
        clear();
        // _size bounds this message inside a possibly larger buffer; reading stops at that end and
        // leaves the rest for the caller.
        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
                case _SERVICE_REQUEST_TYPE_TAG: {
                    _bitField0 |= _SERVICE_REQUEST_TYPE_MASK;
                    serviceRequestType = LightProtoCodec.readVarInt(_buffer);
                    break;
                }
                case _REQUEST_ID_TAG: {
                    _bitField0 |= _REQUEST_ID_MASK;
                    // Drops any String from an earlier occurrence of the field so the getter
                    // decodes these bytes; a repeated field thus keeps its last value.
                    requestId = null;
                    _requestIdBufferLen = LightProtoCodec.readVarInt(_buffer);
                    // Only the offset and length are kept; the bytes are skipped, not decoded.
                    _requestIdBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_requestIdBufferLen);
                    break;
                }
                case _FUNCTION_META_DATA_TAG: {
                    _bitField0 |= _FUNCTION_META_DATA_MASK;
                    int functionMetaDataSize = LightProtoCodec.readVarInt(_buffer);
                    // setFunctionMetaData reuses the existing instance and marks it present. The
                    // nested parse is bounded by the length prefix just read.
                    FunctionMetaData _functionMetaDataMsg = setFunctionMetaData();
                    _functionMetaDataMsg.parseFrom(_buffer, functionMetaDataSize);
                    // A nested message with no cached size after parsing had unknown fields, so
                    // this message does not record the input size either.
                    if (!_functionMetaDataMsg._isSizeCached()) _hasUnknownFields = true;
                    break;
                }
                case _WORKER_ID_TAG: {
                    _bitField0 |= _WORKER_ID_MASK;
                    workerId = null;
                    _workerIdBufferLen = LightProtoCodec.readVarInt(_buffer);
                    _workerIdBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_workerIdBufferLen);
                    break;
                }
                default: {
                    _hasUnknownFields = true;
                    // Unknown fields are skipped and not kept, so a later write leaves them out.
                    // This is why the input size is not recorded below.
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                }
            }
        }
        if (!_hasUnknownFields) {
            // The input byte count serves only as a marker for _isSizeCached; getSerializedSize
            // does not read a non-negative value.
            _cachedSize = _size;
        }
        // Kept for lazy string reads and raw-byte copies. The caller must not release or overwrite
        // it until materialize has run or this message is no longer used.
        _parsedBuffer = _buffer;
    }
    public boolean _isSizeCached() {
        // True after getSerializedSize, or after a parse with no unknown fields. parseFrom uses
        // the nested message's form of this check to learn whether fields were dropped.
        return _cachedSize != -1;
    }

    public ServiceRequest clear() {
        // Takes the releasing path when _cachedSize, read as unsigned and with the top bit masked
        // off, exceeds 64 KiB (64 << 10 = 65536); a cached size of 100000 is one such case.
        if (Integer.compareUnsigned(_cachedSize, 64 << 10) > 0
                && (_cachedSize & Integer.MAX_VALUE) > 64 << 10) return _clearAndRelease();
        if (hasFunctionMetaData()) {
            functionMetaData.clear();
        }
        _bitField0 = 0;
        // Dropping the buffer reference ends lazy string reads. The String fields and offsets are
        // left as they are, but with every bit cleared no getter or writer reaches them.
        _parsedBuffer = null;
        _cachedSize = -1;
        return this;
    }
    public ServiceRequest _clearAndRelease() {
        // Unlike clear, this also releases the decoded strings, and it releases the nested message
        // through that message's own _clearAndRelease.
        requestId = null;
        if (hasFunctionMetaData()) {
            functionMetaData._clearAndRelease();
        }
        workerId = null;
        _bitField0 = 0;
        _parsedBuffer = null;
        _cachedSize = -1;
        return this;
    }

    public ServiceRequest copyFrom(ServiceRequest _other) {
        // Merges into the current contents: fields that are unset or at their default in _other
        // are not copied and keep their current values here.
        _cachedSize = -1;
        if ((_other._bitField0 & _SERVICE_REQUEST_TYPE_MASK) != 0 && _other.serviceRequestType != 0) {
            serviceRequestType = _other.serviceRequestType;
            _bitField0 |= _SERVICE_REQUEST_TYPE_MASK;
        }
        if ((_other._bitField0 & _REQUEST_ID_MASK) != 0 && _other._requestIdBufferLen > 0) {
            // Copying through the getter decodes _other's string, so this message does not depend
            // on _other's parsed buffer.
            setRequestId(_other.getRequestId());
        }
        if (_other.hasFunctionMetaData()) {
            setFunctionMetaData().copyFrom(_other.functionMetaData);
        }
        if ((_other._bitField0 & _WORKER_ID_MASK) != 0 && _other._workerIdBufferLen > 0) {
            setWorkerId(_other.getWorkerId());
        }
        return this;
    }

    public void parseFromJson(byte[] _a) {
        parseFromJson(Unpooled.wrappedBuffer(_a));
    }

    public void parseFromJson(ByteBuf _b) {
        // Unlike copyFrom, this starts from an empty message, so only fields named in the JSON end
        // up set.
        clear();
        LightProtoCodec.JsonReader _r = new LightProtoCodec.JsonReader(_b);
        _parseJsonObject(_r);
    }

    public void parseFromJson(String _json) {
        parseFromJson(_json.getBytes(StandardCharsets.UTF_8));
    }

    void _parseJsonObject(LightProtoCodec.JsonReader _r) {
        _r.expect((byte) '{');
        // An empty object {} returns at once with every field unset.
        if (_r.tryConsume((byte) '}')) return;
        do {
            String _fieldName = _r.readString();
            _r.expect((byte) ':');
            switch (_fieldName) {
                case "serviceRequestType": {
                    // Accepts either a constant name such as "DELETE" or a bare number such as 1.
                    // An unknown name makes Enum.valueOf throw IllegalArgumentException,
                    // "UNRECOGNIZED" throws from getValue, and any number is stored as given.
                    serviceRequestType = _r.peek() == '"'
                            ? ServiceRequestType.valueOf(_r.readString()).getValue()
                            : _r.readInt();
                    _bitField0 |= _SERVICE_REQUEST_TYPE_MASK;
                    _cachedSize = -1;
                    break;
                }
                case "requestId": {
                    setRequestId(_r.readString());
                    break;
                }
                case "functionMetaData": {
                    // The nested message parses directly from the buffer that the reader wraps.
                    setFunctionMetaData().parseFromJson(_r.buf());
                    break;
                }
                case "workerId": {
                    setWorkerId(_r.readString());
                    break;
                }
                default: {
                    // Values of unknown keys are skipped whole, so extra JSON keys are ignored.
                    _r.skipValue();
                }
            }
        } while (_r.tryConsume((byte) ','));
        _r.expect((byte) '}');
    }

    @Override
    public void materialize() {
        // Decodes only strings still backed by the buffer. Setting the offset to -1 makes later
        // writes encode the String instead of reading the buffer.
        if ((_bitField0 & _REQUEST_ID_MASK) != 0 && _requestIdBufferIdx >= 0) {
            requestId = LightProtoCodec.readString(_parsedBuffer, _requestIdBufferIdx, _requestIdBufferLen);
            _requestIdBufferIdx = -1;
        }
        if (hasFunctionMetaData()) {
            functionMetaData.materialize();
        }
        if ((_bitField0 & _WORKER_ID_MASK) != 0 && _workerIdBufferIdx >= 0) {
            workerId = LightProtoCodec.readString(_parsedBuffer, _workerIdBufferIdx, _workerIdBufferLen);
            _workerIdBufferIdx = -1;
        }
        // After this the parsed buffer is no longer read for this message's strings.
        _parsedBuffer = null;
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (!(_o instanceof ServiceRequest _other)) return false;
        // The nested message's presence must match before it is compared. The other fields are
        // compared by value, so an unset request id equals one set to "".
        if ((_bitField0 & _PRESENCE_CMP_MASK0) != (_other._bitField0 & _PRESENCE_CMP_MASK0)) return false;
        if (this.getServiceRequestTypeValue() != _other.getServiceRequestTypeValue()) return false;
        if (!Objects.equals(getRequestId(), _other.getRequestId())) return false;
        // If this side has the nested message, the other side has it too, since the presence check
        // above already passed.
        if (hasFunctionMetaData() && !functionMetaData.equals(_other.functionMetaData)) return false;
        if (!Objects.equals(getWorkerId(), _other.getWorkerId())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int _h = 0;
        // Mixes in the same fields that equals compares, and includes the nested hash only when it
        // is present, so equal messages hash alike.
        _h = 31 * _h + (_bitField0 & _PRESENCE_CMP_MASK0);
        _h = 31 * _h + (this.getServiceRequestTypeValue());
        _h = 31 * _h + Objects.hashCode(getRequestId());
        if (hasFunctionMetaData()) {
            _h = 31 * _h + (functionMetaData.hashCode());
        }
        _h = 31 * _h + Objects.hashCode(getWorkerId());
        return _h;
    }

    /**
     * Serialize this message as a protobuf-encoded byte array — allocates and
     * returns a new array. Convenience wrapper around {@link #_writeTo(byte[], int)};
     * use the ByteBuf/byte[] overloads directly for a fill-in-place variant
     * when you already have a buffer.
     */
    public byte[] toByteArray() {

        // getSerializedSize runs first so the array has the exact size and the nested size is
        // cached for _writeTo.
        byte[] bytes = new byte[getSerializedSize()];
        _writeTo(bytes, 0);
        return bytes;
    }

    /**
     * Parse a protobuf-encoded byte array. Wraps the array in a Netty
     * {@link io.netty.buffer.Unpooled#wrappedBuffer(byte[])} and invokes
     * {@link #parseFrom(io.netty.buffer.ByteBuf, int)}. Callers that
     * already have a ByteBuf can call the ByteBuf overload directly to
     * avoid the wrapper allocation.
     */
    @Override
    public void parseFrom(byte[] bytes) {
        // The wrapped buffer shares the array, so the array must not change while strings are
        // still being read lazily from it.
        ByteBuf buf = io.netty.buffer.Unpooled.wrappedBuffer(bytes);
        parseFrom(buf, buf.readableBytes());
    }
}
