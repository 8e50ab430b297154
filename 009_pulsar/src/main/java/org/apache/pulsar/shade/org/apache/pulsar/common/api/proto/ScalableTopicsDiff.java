/*
 * Holds two repeated string fields, added (field 1) and removed (field 2), and converts them to
 * and from the protobuf wire format. Strings are kept in reusable StringHolder slots; a slot holds
 * either a Java string set by the caller (idx -1) or an offset and length into the buffer given to
 * parseFrom, decoded only when first read. writeTo and toByteArray first compute the size through
 * getSerializedSize, which caches it, and then encode every added entry before every removed
 * entry. Because parsed entries point into _parsedBuffer, that buffer's bytes must stay intact
 * until materialize or clear drops the reference.
 */
package org.apache.pulsar.common.api.proto;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

/**
 * Scalable-topic names that were added and removed.
 */
public final class ScalableTopicsDiff implements LightProtoCodec.LightProtoMessage {

    // repeated string added = 1;

    private LightProtoCodec.StringHolder[] addeds = null;
    /**
     * Only the first _addedsCount slots are live; slots past it keep their holder objects so they
     * can be reused after a clear or reparse.
     */
    private int _addedsCount = 0;
    private static final int _ADDED_FIELD_NUMBER = 0x1;
    /**
     * The tag is the field number shifted left three bits, ORed with wire type 2
     * (length-delimited): (1 << 3) | 2 = 10. That fits in one byte, so _writeTo emits it with
     * writeRawByte and _ADDED_TAG_SIZE is 1.
     */
    private static final int _ADDED_TAG = (_ADDED_FIELD_NUMBER << 3) | 2;
    private static final int _ADDED_TAG_SIZE = LightProtoCodec.computeVarIntSize(_ADDED_TAG);

    public int getAddedsCount() {
        return _addedsCount;
    }

    /**
     * A parsed entry has s == null until first read; it is then decoded from _parsedBuffer at
     * idx/len and cached in the holder, so later reads return the same String.
     */
    public String getAddedAt(int idx) {
        if (idx < 0 || idx >= _addedsCount) {
            throw new IndexOutOfBoundsException("Index " + idx + " is out of the list size (" + _addedsCount + ") for field 'added'");
        }

        LightProtoCodec.StringHolder _sh = addeds[idx];
        if (_sh.s == null) {
            _sh.s = LightProtoCodec.readString(_parsedBuffer, _sh.idx, _sh.len);
        }

        return _sh.s;
    }

    /**
     * Builds a new mutable list on every call and decodes every entry; for zero entries it returns
     * the shared immutable empty list instead.
     */
    public List<String> getAddedsList() {
        if (_addedsCount == 0) {
            return Collections.emptyList();
        }
        List<String> _l = new ArrayList<>();
        for (int i = 0; i < _addedsCount; i++) {
            _l.add(getAddedAt(i));
        }
        return _l;
    }

    /**
     * The UTF-8 byte length is computed once here and reused by getSerializedSize and _writeTo;
     * idx -1 marks the holder as caller-owned rather than pointing into a parsed buffer.
     */
    public void addAdded(String added) {
        LightProtoCodec.StringHolder _sh = _newAddedStringHolder();
        _cachedSize = -1;
        _sh.s = added;
        _sh.idx = -1;
        _sh.len = LightProtoCodec.computeStringUTF8Size(_sh.s);
    }

    public ScalableTopicsDiff addAllAddeds(Iterable<String> addeds) {
        for (String _s : addeds) {
            addAdded(_s);
        }
        return this;
    }

    /**
     * Capacity starts at 4 and doubles when full: the fifth entry grows it to 8, the ninth to 16.
     */
    private LightProtoCodec.StringHolder _newAddedStringHolder() {
        if (addeds == null) {
            addeds = new LightProtoCodec.StringHolder[4];
        }

        if (addeds.length == _addedsCount) {
            addeds = Arrays.copyOf(addeds, _addedsCount * 2);
        }

        LightProtoCodec.StringHolder _sh = addeds[_addedsCount];
        if (_sh == null) {
            _sh = new LightProtoCodec.StringHolder();
            addeds[_addedsCount] = _sh;
        }

        ++_addedsCount;
        return _sh;
    }

    /**
     * Only the count is reset, so the holders and the array stay allocated for reuse.
     */
    public ScalableTopicsDiff clearAdded() {
        _addedsCount = 0;
        _cachedSize = -1;
        return this;
    }

    // repeated string removed = 2;

    private LightProtoCodec.StringHolder[] removeds = null;
    private int _removedsCount = 0;
    private static final int _REMOVED_FIELD_NUMBER = 0x2;
    /**
     * Field 2, wire type 2: (2 << 3) | 2 = 18, also a single byte.
     */
    private static final int _REMOVED_TAG = (_REMOVED_FIELD_NUMBER << 3) | 2;
    private static final int _REMOVED_TAG_SIZE = LightProtoCodec.computeVarIntSize(_REMOVED_TAG);
    private int _bitField0;
    private static final int _REQUIRED_FIELDS_MASK0 = 0;
    /**
     * -1 means nothing is cached; getSerializedSize stores the size with bit 31 set, so any value
     * below -1 is a cached size, while parseFrom stores the parsed byte count as a plain
     * non-negative value.
     */
    private int _cachedSize;
    /**
     * Reusable encode buffer for the slow path of writeTo, kept only while it stays within 1 MB.
     */
    private byte[] _scratch;
    /**
     * Buffer the parsed string offsets refer to; null after clear or materialize.
     */
    private ByteBuf _parsedBuffer;

    public int getRemovedsCount() {
        return _removedsCount;
    }

    /**
     * Decodes and caches parsed entries the same way getAddedAt does.
     */
    public String getRemovedAt(int idx) {
        if (idx < 0 || idx >= _removedsCount) {
            throw new IndexOutOfBoundsException("Index " + idx + " is out of the list size (" + _removedsCount + ") for field 'removed'");
        }

        LightProtoCodec.StringHolder _sh = removeds[idx];
        if (_sh.s == null) {
            _sh.s = LightProtoCodec.readString(_parsedBuffer, _sh.idx, _sh.len);
        }

        return _sh.s;
    }

    public List<String> getRemovedsList() {
        if (_removedsCount == 0) {
            return Collections.emptyList();
        }
        List<String> _l = new ArrayList<>();
        for (int i = 0; i < _removedsCount; i++) {
            _l.add(getRemovedAt(i));
        }
        return _l;
    }

    public void addRemoved(String removed) {
        LightProtoCodec.StringHolder _sh = _newRemovedStringHolder();
        _cachedSize = -1;
        _sh.s = removed;
        _sh.idx = -1;
        _sh.len = LightProtoCodec.computeStringUTF8Size(_sh.s);
    }

    public ScalableTopicsDiff addAllRemoveds(Iterable<String> removeds) {
        for (String _s : removeds) {
            addRemoved(_s);
        }
        return this;
    }

    private LightProtoCodec.StringHolder _newRemovedStringHolder() {
        if (removeds == null) {
            removeds = new LightProtoCodec.StringHolder[4];
        }

        if (removeds.length == _removedsCount) {
            removeds = Arrays.copyOf(removeds, _removedsCount * 2);
        }

        LightProtoCodec.StringHolder _sh = removeds[_removedsCount];
        if (_sh == null) {
            _sh = new LightProtoCodec.StringHolder();
            removeds[_removedsCount] = _sh;
        }

        ++_removedsCount;
        return _sh;
    }

    public ScalableTopicsDiff clearRemoved() {
        _removedsCount = 0;
        _cachedSize = -1;
        return this;
    }

    @Override
    public int writeTo(ByteBuf _b) {
        // Computing the size first also caches it, so the encode step and the writer-index advance
        // agree on the byte count.
        final int _serializedSize = getSerializedSize();

        // Only the two paths that write straight into the buffer's memory need room reserved up
        // front; writeBytes on the slow path reserves its own.
        if (_b.hasArray() || (_serializedSize > 512 && _b.nioBufferCount() == 1)) {
            _b.ensureWritable(_serializedSize);
        }

        if (_b.hasArray()) {
            // Fast path: ByteBuf is backed by a heap byte array; write directly.
            final int _writeIdx = _b.writerIndex();
            // The heap array may start before index 0 of the ByteBuf, so arrayOffset is added to
            // the writer index.
            _writeTo(_b.array(), _b.arrayOffset() + _writeIdx);
            _b.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512 && _b.nioBufferCount() == 1) {
            // Direct buffer: write through the underlying NIO ByteBuffer.
            final int _writeIdx = _b.writerIndex();
            // Gives a view of exactly _serializedSize bytes starting at the writer index; _writeTo
            // uses its own position as the start.
            final ByteBuffer _nb = _b.internalNioBuffer(_writeIdx, _serializedSize);
            _writeTo(_nb, _nb.position());
            _b.writerIndex(_writeIdx + _serializedSize);
        } else {
            // Slow path: scratch byte[] then bulk copy.
            byte[] _s = LightProtoCodec.scratchFor(_scratch, _serializedSize);
            // Don't retain a scratch above the 1 MB cap (e.g. oversized messages).
            if (_s.length <= 1048576) {
                // A larger array is still used for this write but then left for the garbage
                // collector.
                _scratch = _s;
            }
            _writeTo(_s, 0);
            _b.writeBytes(_s, 0, _serializedSize);
        }

        return _serializedSize;
    }

    @Override
    public int _writeTo(final byte[] _a, int _i) {
        // repeated string added = 1;
        for (int i = 0; i < _addedsCount; i++) {
            LightProtoCodec.StringHolder _sh = addeds[i];
            _i = LightProtoCodec.writeRawByte(_a, _i, _ADDED_TAG);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _sh.len);

            // Caller-set strings are encoded from s; parsed entries are copied as raw bytes from
            // _parsedBuffer, even after getAddedAt has decoded them, since idx stays set until
            // materialize.
            if (_sh.idx == -1) {
                _i = LightProtoCodec.writeRawString(_a, _i, _sh.s, _sh.len);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _sh.idx, _a, _i, _sh.len);
            }
        }

        // repeated string removed = 2;
        for (int i = 0; i < _removedsCount; i++) {
            LightProtoCodec.StringHolder _sh = removeds[i];
            _i = LightProtoCodec.writeRawByte(_a, _i, _REMOVED_TAG);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _sh.len);

            if (_sh.idx == -1) {
                _i = LightProtoCodec.writeRawString(_a, _i, _sh.s, _sh.len);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _sh.idx, _a, _i, _sh.len);
            }
        }

        // The return value is the next free index, i.e. the start index plus the serialized size.
        return _i;

    }
    /**
     * Same layout as the byte-array overload, writing at absolute positions in the NIO buffer.
     */
    public int _writeTo(final ByteBuffer _nb, int _i) {
        // repeated string added = 1;
        for (int i = 0; i < _addedsCount; i++) {
            LightProtoCodec.StringHolder _sh = addeds[i];
            _i = LightProtoCodec.writeRawByte(_nb, _i, _ADDED_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _sh.len);

            if (_sh.idx == -1) {
                _i = LightProtoCodec.writeRawString(_nb, _i, _sh.s, _sh.len);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _sh.idx, _nb, _i, _sh.len);
            }
        }

        // repeated string removed = 2;
        for (int i = 0; i < _removedsCount; i++) {
            LightProtoCodec.StringHolder _sh = removeds[i];
            _i = LightProtoCodec.writeRawByte(_nb, _i, _REMOVED_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _sh.len);

            if (_sh.idx == -1) {
                _i = LightProtoCodec.writeRawString(_nb, _i, _sh.s, _sh.len);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _sh.idx, _nb, _i, _sh.len);
            }
        }

        return _i;

    }

    @Override
    public int getSerializedSize() {
        if (_cachedSize < -1) {
            // `_cachedSize` is currently storing `serializedSize`
            return _cachedSize & 0x7fff_ffff;
        }

        int _size = 0;
        // repeated string added = 1;
        for (int i = 0; i < _addedsCount; i++) {
            LightProtoCodec.StringHolder _sh = addeds[i];
            _size += _ADDED_TAG_SIZE;
            // Each entry costs tag + varint(length) + bytes: a 2-byte name gives 1 + 1 + 2 = 4, a
            // 200-byte name gives 1 + 2 + 200 = 203.
            _size += LightProtoCodec.computeVarIntSize(_sh.len) + _sh.len;
        }

        // repeated string removed = 2;
        for (int i = 0; i < _removedsCount; i++) {
            LightProtoCodec.StringHolder _sh = removeds[i];
            _size += _REMOVED_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_sh.len) + _sh.len;
        }

        // Setting bit 31 marks the value as cached: a size of 4 is stored as 0x80000004; a size of
        // 0 is stored as Integer.MIN_VALUE, still below -1.
        _cachedSize = _size | 0x8000_0000;
        return _size;
    }

    /**
     * Uses the flagged cache when present and otherwise computes (and caches) the size.
     */
    public int _sizeForWrite() {
        if (_cachedSize < -1) {
            return _cachedSize & 0x7fff_ffff;
        }
        return getSerializedSize();
    }

    @Override
    public void parseFrom(final ByteBuf _buffer, int _size) {
        // Resets any earlier state so the parsed entries replace rather than extend what was
        // there.
        clear();
        // The message occupies exactly _size bytes from the current reader index; parsing advances
        // the reader index past them.
        final int _endIdx = _buffer.readerIndex() + _size;

        boolean _hasUnknownFields = false;

        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
                case _ADDED_TAG: {
                    LightProtoCodec.StringHolder _addedSh = _newAddedStringHolder();
                    _addedSh.s = null;
                    // Strings are not decoded here: only length and start offset are recorded, and
                    // the reader skips over the bytes.
                    _addedSh.len = LightProtoCodec.readVarInt(_buffer);
                    _addedSh.idx = _buffer.readerIndex();
                    _buffer.skipBytes(_addedSh.len);
                    break;
                }

                case _REMOVED_TAG: {
                    LightProtoCodec.StringHolder _removedSh = _newRemovedStringHolder();
                    _removedSh.s = null;
                    _removedSh.len = LightProtoCodec.readVarInt(_buffer);
                    _removedSh.idx = _buffer.readerIndex();
                    _buffer.skipBytes(_removedSh.len);
                    break;
                }

                default: {
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                }
            }
        }
        // A length or unknown field that ran past _endIdx means the declared size was too small
        // for the data.
        if (_buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }
        // Unknown fields are skipped, so the parsed byte count would not match the size of the
        // known fields; only seed the size cache when every field was known.
        if (!_hasUnknownFields) {
            // This plain value is below the flagged range, so getSerializedSize still recomputes,
            // but _isSizeCached and clear do see it.
            _cachedSize = _size;
        }

        // Kept so parsed entries can be decoded or copied later; the caller must not release or
        // overwrite it until materialize or clear.
        _parsedBuffer = _buffer;

    }

    /**
     * Whether a serialized size is currently cached.
     */
    public boolean _isSizeCached() {
        // True for any value other than -1, including the plain byte count left by parseFrom.
        return _cachedSize != -1;
    }

    public ScalableTopicsDiff clear() {
        // Drop cached strings as well when the cached size is above 64 KiB.
        if (Integer.compareUnsigned(_cachedSize, 64 * 1024) > 0 && (_cachedSize & 0x7fff_ffff) > 64 * 1024) {
            return _clearAndRelease();
        }
        _addedsCount = 0;
        _removedsCount = 0;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /** Resets the message and drops the cached strings; the StringHolder arrays are kept. */
    public ScalableTopicsDiff _clearAndRelease() {
        // Nulls s before the count is reset, because once the count is zero these slots are no
        // longer visited.
        for (int i = 0; i < _addedsCount; i++) {
            addeds[i].s = null;
        }
        _addedsCount = 0;
        for (int i = 0; i < _removedsCount; i++) {
            removeds[i].s = null;
        }
        _removedsCount = 0;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Appends to the current entries instead of replacing them; every copied string is decoded
     * through the getters, so the copy does not depend on _other's parsed buffer.
     */
    public ScalableTopicsDiff copyFrom(ScalableTopicsDiff _other) {
        _cachedSize = -1;

        for (int i = 0; i < _other.getAddedsCount(); i++) {
            addAdded(_other.getAddedAt(i));
        }

        for (int i = 0; i < _other.getRemovedsCount(); i++) {
            addRemoved(_other.getRemovedAt(i));
        }

        return this;
    }

    @Override
    public void materialize() {
        // Decodes every still-parsed entry and switches it to idx -1, after which the message no
        // longer reads _parsedBuffer and that buffer may be released.
        for (int i = 0; i < _addedsCount; i++) {
            LightProtoCodec.StringHolder _sh = addeds[i];
            if (_sh.idx >= 0) {
                _sh.s = LightProtoCodec.readString(_parsedBuffer, _sh.idx, _sh.len);
                _sh.idx = -1;
            }
        }
        for (int i = 0; i < _removedsCount; i++) {
            LightProtoCodec.StringHolder _sh = removeds[i];
            if (_sh.idx >= 0) {
                _sh.s = LightProtoCodec.readString(_parsedBuffer, _sh.idx, _sh.len);
                _sh.idx = -1;
            }
        }
        _parsedBuffer = null;
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (!(_o instanceof ScalableTopicsDiff)) {
            return false;
        }
        var _other = (ScalableTopicsDiff) _o;

        if (_addedsCount != _other._addedsCount) {
            return false;
        }

        for (int _i = 0; _i < _addedsCount; _i++) {
            // Compares decoded strings, so a parsed message and one built with addAdded are equal
            // when their entries match in order.
            if (!Objects.equals(getAddedAt(_i), _other.getAddedAt(_i))) {
                return false;
            }
        }

        if (_removedsCount != _other._removedsCount) {
            return false;
        }

        for (int _i = 0; _i < _removedsCount; _i++) {
            if (!Objects.equals(getRemovedAt(_i), _other.getRemovedAt(_i))) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        int _h = 0;

        // Mixes each count and then each string hash with multiplier 31; a message with no entries
        // hashes to 0.
        _h = 31 * _h + _addedsCount;
        for (int _i = 0; _i < _addedsCount; _i++) {
            _h = 31 * _h + Objects.hashCode(getAddedAt(_i));
        }

        _h = 31 * _h + _removedsCount;
        for (int _i = 0; _i < _removedsCount; _i++) {
            _h = 31 * _h + Objects.hashCode(getRemovedAt(_i));
        }

        return _h;
    }

    public byte[] toByteArray() {
        // The array is sized exactly to the message, so writing from index 0 fills it completely.
        byte[] a = new byte[getSerializedSize()];
        _writeTo(a, 0);
        return a;
    }

    @Override
    public void parseFrom(byte[] a) {
        // The wrapped array becomes _parsedBuffer, so it must not be modified while parsed entries
        // remain unmaterialized.
        ByteBuf buf = Unpooled.wrappedBuffer(a);
        parseFrom(buf, buf.readableBytes());
    }

}
