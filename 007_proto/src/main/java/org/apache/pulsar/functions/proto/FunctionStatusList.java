/*
 * Holds a protobuf message with an optional error string and a repeated list of FunctionStatus
 * messages, and converts it to and from protobuf wire bytes and JSON. Parsing keeps a reference to
 * the source ByteBuf and records only the offset and length of the error, decoding the string on
 * the first getError call or in materialize, so the buffer's bytes must stay unchanged until then.
 * The serialized size is cached in _cachedSize, which every mutator resets to -1. Writers call
 * getSerializedSize first so nested items already hold a cached size when _sizeForWrite asks for
 * it. List element objects are kept across clear and reused by later adds.
 */
package org.apache.pulsar.functions.proto;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Proto definition:
 *   message FunctionStatusList {
 *     optional string error = 2;
 *     repeated FunctionStatus functionStatusList = 1;
 *   }
 */
public final class FunctionStatusList implements LightProtoCodec.LightProtoMessage {

    // --- Field: error (optional) ---
    private String error;
    /**
     * Offset of the error bytes inside _parsedBuffer after parsing, or -1 when error holds a Java
     * string set directly; the writers choose between copying raw bytes and encoding the string on
     * this value.
     */
    private int _errorBufferIdx = -1;
    /**
     * UTF-8 byte length of the error, read from the wire or computed in setError; a length of 0
     * makes the writers and the size count skip the field, so an empty error is never encoded.
     */
    private int _errorBufferLen = -1;
    private static final int _ERROR_FIELD_NUMBER = 2;
    /**
     * Tag 18 is field number 2 shifted left three bits with wire type 2 (length-delimited):
     * 2<<3|2.
     */
    private static final int _ERROR_TAG = 18;
    private static final int _ERROR_TAG_SIZE = LightProtoCodec.computeVarIntSize(18);
    private static final int _ERROR_MASK = 0x1;

    public String getError() {
        if ((_bitField0 & _ERROR_MASK) == 0) {
            return "";
        }
        if (error == null) {
            // Lazily decodes the UTF-8 bytes recorded by parseFrom and keeps the string, so later
            // calls skip the decode.
            error = LightProtoCodec.readString(_parsedBuffer, _errorBufferIdx, _errorBufferLen);
        }
        return error;
    }

    public FunctionStatusList setError(String value) {
        this.error = value;
        _bitField0 |= _ERROR_MASK;
        // -1 marks the value as coming from the string field rather than the parsed buffer, so
        // writers encode error instead of copying old buffer bytes.
        _errorBufferIdx = -1;
        _errorBufferLen = LightProtoCodec.computeStringUTF8Size(value);
        // Any change invalidates the cached serialized size, so the next getSerializedSize
        // recomputes it.
        _cachedSize = -1;
        return this;
    }

    public FunctionStatusList clearError() {
        _bitField0 &= ~_ERROR_MASK;
        _cachedSize = -1;
        return this;
    }

    // --- Field: functionStatusList (repeated) ---
    private FunctionStatus[] functionStatusList = null;
    /**
     * Number of live entries; slots at or past this index may still hold objects from earlier use,
     * kept for reuse.
     */
    private int _functionStatusListCount = 0;
    private static final int _FUNCTION_STATUS_LIST_FIELD_NUMBER = 1;
    /**
     * Tag 10 is field number 1 with wire type 2: 1<<3|2.
     */
    private static final int _FUNCTION_STATUS_LIST_TAG = 10;
    private static final int _FUNCTION_STATUS_LIST_TAG_SIZE = LightProtoCodec.computeVarIntSize(10);

    public int getFunctionStatusListCount() {
        return _functionStatusListCount;
    }

    public FunctionStatus getFunctionStatusAt(int index) {
        if (index < 0 || index >= _functionStatusListCount) {
            throw new IndexOutOfBoundsException(
                    "Index " + index + " is out of the list size ("
                    + _functionStatusListCount + ") for field 'functionStatusList'");
        }
        return functionStatusList[index];
    }

    public List<FunctionStatus> getFunctionStatusListList() {
        if (_functionStatusListCount == 0) {
            return Collections.emptyList();
        }
        // Returns a fixed-size list over a copy of the live range; structural changes do not reach
        // this message, but the element objects are shared, so mutating one changes the message.
        return Arrays.asList(Arrays.copyOfRange(functionStatusList, 0, _functionStatusListCount));
    }

    public FunctionStatus addFunctionStatus() {
        FunctionStatus item = _addFunctionStatusForParse();
        // The slot may hold a reused object with old data, so it is cleared before being handed
        // out.
        item.clear();
        _cachedSize = -1;
        return item;
    }

    /**
     * Returns the next slot without clearing it; parseFrom passes it straight to the item's
     * parseFrom. The array starts at 4 and doubles when full, so a 5th item grows it to 8 and a
     * 9th to 16.
     */
    private FunctionStatus _addFunctionStatusForParse() {
        if (functionStatusList == null) {
            functionStatusList = new FunctionStatus[4];
        }
        if (functionStatusList.length == _functionStatusListCount) {
            functionStatusList = Arrays.copyOf(functionStatusList, _functionStatusListCount * 2);
        }
        if (functionStatusList[_functionStatusListCount] == null) {
            functionStatusList[_functionStatusListCount] = new FunctionStatus();
        }
        return functionStatusList[_functionStatusListCount++];
    }

    public FunctionStatusList addAllFunctionStatusList(Iterable<FunctionStatus> items) {
        for (FunctionStatus item : items) {
            // Each item is copied with copyFrom into a slot owned by this list, so the passed
            // objects themselves are not stored.
            addFunctionStatus().copyFrom(item);
        }
        return this;
    }

    public FunctionStatusList clearFunctionStatusList() {
        // Only the count is reset; the element objects stay in the array for reuse by later adds.
        _functionStatusListCount = 0;
        _cachedSize = -1;
        return this;
    }


    private int _bitField0;
    private static final int _REQUIRED_FIELDS_MASK0 = 0x0;
    /**
     * -1 means unknown; a value below -1 is a size computed by getSerializedSize with the top bit
     * set (6 is stored as 0x80000006); a non-negative value is the length recorded by a parse that
     * saw no unknown fields.
     */
    private int _cachedSize;
    private byte[] _scratch;
    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf _b) {
        // Computing the size first also fills each nested item's cached size, which _writeTo later
        // reads through _sizeForWrite.
        int _serializedSize = getSerializedSize();
        // Only the two in-place paths need room reserved up front; the scratch path's writeBytes
        // grows the buffer on its own.
        if (_b.hasArray() || (_serializedSize > 512 && _b.nioBufferCount() == 1)) {
            _b.ensureWritable(_serializedSize);
        }
        if (_b.hasArray()) {
            int _writeIdx = _b.writerIndex();
            _writeTo(_b.array(), _b.arrayOffset() + _writeIdx);
            _b.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512 && _b.nioBufferCount() == 1) {
            // Non-array buffers are written in place through a single NIO view only for payloads
            // over 512 bytes; smaller payloads and multi-component buffers go through the scratch
            // array.
            int _writeIdx = _b.writerIndex();
            ByteBuffer _nb = _b.internalNioBuffer(_writeIdx, _serializedSize);
            _writeTo(_nb, _nb.position());
            _b.writerIndex(_writeIdx + _serializedSize);
        } else {
            byte[] _s = LightProtoCodec.scratchFor(_scratch, _serializedSize);
            // The scratch array is kept for reuse only while it is at most 1 MiB (1<<20 bytes), so
            // a single large write does not stay held by this object.
            if (_s.length <= 1 << 20) { _scratch = _s; }
            _writeTo(_s, 0);
            _b.writeBytes(_s, 0, _serializedSize);
        }
        return _serializedSize;
    }

    @Override
    public int _writeTo(byte[] _a, int _i) {
        // Requires both presence and a non-zero length, the same test as getSerializedSize, so the
        // bytes written match the size reserved.
        if ((_bitField0 & _ERROR_MASK) != 0 && _errorBufferLen > 0) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _ERROR_TAG);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _errorBufferLen);
            // When the value came from setError the string is encoded; otherwise the original
            // bytes are copied from the parsed buffer without decoding.
            if (_errorBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_a, _i, error, _errorBufferLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _errorBufferIdx, _a, _i, _errorBufferLen);
            }
        }
        for (int _idx = 0; _idx < _functionStatusListCount; _idx++) {
            FunctionStatus _item = functionStatusList[_idx];
            _i = LightProtoCodec.writeRawByte(_a, _i, _FUNCTION_STATUS_LIST_TAG);
            // Each nested message is prefixed with its length; _sizeForWrite returns the size
            // cached by the preceding getSerializedSize call.
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _item._sizeForWrite());
            _i = _item._writeTo(_a, _i);
        }
        return _i;
    }

    public int _writeTo(ByteBuffer _nb, int _i) {
        if ((_bitField0 & _ERROR_MASK) != 0 && _errorBufferLen > 0) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _ERROR_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _errorBufferLen);
            if (_errorBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_nb, _i, error, _errorBufferLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _errorBufferIdx, _nb, _i, _errorBufferLen);
            }
        }
        for (int _idx = 0; _idx < _functionStatusListCount; _idx++) {
            FunctionStatus _item = functionStatusList[_idx];
            _i = LightProtoCodec.writeRawByte(_nb, _i, _FUNCTION_STATUS_LIST_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _item._sizeForWrite());
            _i = _item._writeTo(_nb, _i);
        }
        return _i;
    }

    @Override
    public int getSerializedSize() {
        // Only a computed size (top bit set) is returned directly; a size recorded by parseFrom is
        // recomputed.
        if (_cachedSize < -1) return _cachedSize & 0x7FFFFFFF;
        int _size = 0;
        if ((_bitField0 & _ERROR_MASK) != 0 && _errorBufferLen > 0) {
            _size += _ERROR_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_errorBufferLen);
            // For an error of 4 UTF-8 bytes this adds 1 tag byte, 1 length byte and 4 data bytes,
            // 6 in total.
            _size += _errorBufferLen;
        }
        for (int _idx = 0; _idx < _functionStatusListCount; _idx++) {
            FunctionStatus _item = functionStatusList[_idx];
            _size += _FUNCTION_STATUS_LIST_TAG_SIZE;
            int MsgsizeFunctionStatusList = _item.getSerializedSize();
            _size += LightProtoCodec.computeVarIntSize(MsgsizeFunctionStatusList) + MsgsizeFunctionStatusList;
        }
        // The top bit marks the value as computed and keeps it distinct from -1 and from sizes
        // recorded by a parse.
        _cachedSize = _size | 0x80000000;
        return _size;
    }

    public int _sizeForWrite() {
        if (_cachedSize < -1) return _cachedSize & 0x7FFFFFFF;
        return getSerializedSize();
    }

    public int writeJsonTo(ByteBuf _b) {
        int _wIdx = _b.writerIndex();
        _b.writeByte('{');
        boolean _first = true;
        // Fields are written only when they would be serialized, so an empty error or list is left
        // out and an empty message yields {}.
        if ((_bitField0 & _ERROR_MASK) != 0 && _errorBufferLen > 0) {
            if (!_first) _b.writeByte(',');
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "error");
            LightProtoCodec.writeJsonString(_b, getError());
        }
        if (_functionStatusListCount > 0) {
            if (!_first) _b.writeByte(',');
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "functionStatusList");
            _b.writeByte('[');
            for (int _idx = 0; _idx < _functionStatusListCount; _idx++) {
                if (_idx > 0) _b.writeByte(',');
                functionStatusList[_idx].writeJsonTo(_b);
            }
            _b.writeByte(']');
        }
        _b.writeByte('}');
        return _b.writerIndex() - _wIdx;
    }

    public String toJson() {
        ByteBuf _b = Unpooled.buffer(256);
        try {
            writeJsonTo(_b);
            return _b.toString(StandardCharsets.UTF_8);
        } finally {
            _b.release();
        }
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        // Resets state first, so parsing replaces the existing content rather than merging with
        // it.
        clear();
        // _size bounds this message inside the buffer; the loop reads tags until the reader index
        // reaches that end.
        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
                case _ERROR_TAG: {
                    _bitField0 |= _ERROR_MASK;
                    // Drops any previously decoded string so getError decodes the new bytes; if
                    // the error tag repeats, the last one wins.
                    error = null;
                    _errorBufferLen = LightProtoCodec.readVarInt(_buffer);
                    _errorBufferIdx = _buffer.readerIndex();
                    // The error bytes are skipped, not decoded; getError or materialize decodes
                    // them later from _parsedBuffer.
                    _buffer.skipBytes(_errorBufferLen);
                    break;
                }
                case _FUNCTION_STATUS_LIST_TAG: {
                    int _functionStatusListSize = LightProtoCodec.readVarInt(_buffer);
                    FunctionStatus _functionStatusListMsg = _addFunctionStatusForParse();
                    _functionStatusListMsg.parseFrom(_buffer, _functionStatusListSize);
                    // A nested item without a cached size saw unknown fields, so this message's
                    // recorded size would not match a re-encode either.
                    if (!_functionStatusListMsg._isSizeCached()) _hasUnknownFields = true;
                    break;
                }
                default: {
                    // Skipped fields are not kept, so a re-encode would be shorter than _size;
                    // leaving the size uncached forces a recount.
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                    break;
                }
            }
        }
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        // The buffer reference serves lazy decoding and raw copies during writes until materialize
        // drops it.
        _parsedBuffer = _buffer;
    }

    public boolean _isSizeCached() {
        return _cachedSize != -1;
    }

    public FunctionStatusList clear() {
        // Takes the releasing path when the cached value, read unsigned and with the top bit
        // masked, exceeds 65536. A parsed size of 100000 qualifies, and so does -1 (masked to
        // 0x7FFFFFFF); a computed 1000, stored as 0x800003E8, masks to 1000 and takes the fast
        // path.
        if (Integer.compareUnsigned(_cachedSize, 65536) > 0
                && (_cachedSize & 0x7FFFFFFF) > 65536) {
            return _clearAndRelease();
        }
        // On the fast path the element objects and the error string stay in place for reuse; only
        // the count, the bits and the buffer reference are reset.
        _functionStatusListCount = 0;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public FunctionStatusList _clearAndRelease() {
        // Drops the error string and calls _clearAndRelease on each live item instead of keeping
        // their contents for reuse.
        error = null;
        for (int _idx = 0; _idx < _functionStatusListCount; _idx++) {
            functionStatusList[_idx]._clearAndRelease();
        }
        _functionStatusListCount = 0;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public FunctionStatusList copyFrom(FunctionStatusList _other) {
        // Copies the other message's set fields onto this one. List items are appended after any
        // already present rather than replacing them, and an empty error is not copied.
        _cachedSize = -1;
        if ((_other._bitField0 & 0x1) != 0 && _other._errorBufferLen > 0) {
            setError(_other.getError());
        }
        for (int _idx = 0; _idx < _other.getFunctionStatusListCount(); _idx++) {
            addFunctionStatus().copyFrom(_other.getFunctionStatusAt(_idx));
        }
        return this;
    }

    public void parseFromJson(byte[] _a) {
        parseFromJson(Unpooled.wrappedBuffer(_a));
    }

    public void parseFromJson(ByteBuf _b) {
        clear();
        _parseJsonObject(new LightProtoCodec.JsonReader(_b));
    }

    public void parseFromJson(String _json) {
        parseFromJson(_json.getBytes(StandardCharsets.UTF_8));
    }

    void _parseJsonObject(LightProtoCodec.JsonReader _r) {
        _r.expect((byte) '{');
        if (_r.tryConsume((byte) '}')) return;
        do {
            String _fieldName = _r.readString();
            _r.expect((byte) ':');
            switch (_fieldName) {
                case "error": {
                    setError(_r.readString());
                    break;
                }
                case "functionStatusList": {
                    _r.expect((byte) '[');
                    if (!_r.tryConsume((byte) ']')) {
                        do {
                            // Each element is read by the item's own parseFromJson from the
                            // reader's buffer; commas separate elements until the closing bracket.
                            addFunctionStatus().parseFromJson(_r.buf());
                        } while (_r.tryConsume((byte) ','));
                        _r.expect((byte) ']');
                    }
                    break;
                }
                default: {
                    // Unknown keys are skipped, so extra fields do not fail parsing.
                    _r.skipValue();
                    break;
                }
            }
        } while (_r.tryConsume((byte) ','));
        _r.expect((byte) '}');
    }

    @Override
    public void materialize() {
        // Decodes a still-lazy error and switches it to string mode (-1), and materializes each
        // item, so no state depends on _parsedBuffer once the reference is dropped.
        if ((_bitField0 & _ERROR_MASK) != 0 && _errorBufferIdx >= 0) {
            error = LightProtoCodec.readString(_parsedBuffer, _errorBufferIdx, _errorBufferLen);
            _errorBufferIdx = -1;
        }
        for (int _idx = 0; _idx < _functionStatusListCount; _idx++) {
            functionStatusList[_idx].materialize();
        }
        _parsedBuffer = null;
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (!(_o instanceof FunctionStatusList)) return false;
        FunctionStatusList _other = (FunctionStatusList) _o;
        // Compares through getError, so an unset error equals an explicitly empty one.
        if (!Objects.equals(getError(), _other.getError())) return false;
        if (_functionStatusListCount != _other._functionStatusListCount) return false;
        for (int _i = 0; _i < _functionStatusListCount; _i++) {
            if (!functionStatusList[_i].equals(_other.functionStatusList[_i])) return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _h = 0;
        // Mixes the same values that equals compares, so equal messages hash alike.
        _h = 31 * _h + Objects.hashCode(getError());
        _h = 31 * _h + _functionStatusListCount;
        for (int _i = 0; _i < _functionStatusListCount; _i++) {
            _h = 31 * _h + functionStatusList[_i].hashCode();
        }
        return _h;
    }

    /**
     * Sizes the array with getSerializedSize, which also fills the nested cached sizes that
     * _writeTo needs.
     */
    public byte[] toByteArray() { byte[] data = new byte[getSerializedSize()]; _writeTo(data, 0); return data; }
    /**
     * Parses the whole array as one message; the wrapped array stays referenced for lazy error
     * decoding, so it must not change afterwards.
     */
    @Override
    public void parseFrom(byte[] data) { ByteBuf buf = Unpooled.wrappedBuffer(data); parseFrom(buf, buf.readableBytes()); }
}
