/*
 * Holds a message with an optional string id and a repeated string list, encoded and decoded in
 * the protobuf wire format on Netty buffers. Parsing records each string's offset and length in
 * the source buffer and keeps that buffer, so getId and getNameAt decode on first access, while
 * _materialize decodes all of them and releases it. List entries live in a growable array of
 * StringHolder objects that clear and clearNames empty but keep for reuse. Every mutator resets
 * the cached size that writeTo uses to reserve space and move the writer index.
 */
package io.github.branenor.lightproto.tests;

import static io.github.branenor.lightproto.tests.LightProtoCodec.*;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class S implements LightProtoCodec.LightProtoMessage {

	private String id;
	private int _idBufferIdx = -1;
	/**
	 * A buffer index of -1 means id holds the String and the length was computed from it;
	 * otherwise index and length locate its UTF-8 bytes in _parsedBuffer.
	 */
	private int _idBufferLen = -1;
	private static final int _ID_FIELD_NUMBER = 1;
	/**
	 * 10 is field 1 with wire type 2 (length-delimited); 18 below is field 2 with the same wire
	 * type.
	 */
	private static final int _ID_TAG = 10;
	private static final int _ID_TAG_SIZE = computeVarIntSize(_ID_TAG);
	private static final int _ID_MASK = 1 << 0;

	public boolean hasId() {
		return (_bitField0 & _ID_MASK) != 0;
	}

	public String getId() {
		if (!hasId()) {
			throw new IllegalStateException("Field 'id' is not set");
		}
		// A null id with the bit set means the value is still only in the parsed buffer; it is
		// decoded once and cached.
		if (id == null) {
			id = readString(_parsedBuffer, _idBufferIdx, _idBufferLen);
		}
		return id;
	}

	public S setId(String id) {
		this.id = id;
		_bitField0 |= _ID_MASK;
		_idBufferIdx = -1;
		_idBufferLen = computeStringUTF8Size(id);
		_cachedSize = -1;
		return this;
	}

	public S clearId() {
		_bitField0 &= ~_ID_MASK;
		id = null;
		_idBufferIdx = -1;
		_idBufferLen = -1;
		_cachedSize = -1;
		return this;
	}

	/**
	 * This is a repeated field that is using a StringHolder that can get reused to
	 * avoid allocating a new object for each entry in the list
	 * 
	 */
	private LightProtoCodec.StringHolder[] names = null;
	/**
	 * Only the first _namesCount slots are live; slots past it may hold reset holders kept for
	 * reuse.
	 */
	private int _namesCount = 0;

	private static final int _NAMES_FIELD_NUMBER = 2;
	private static final int _NAMES_TAG = 18;
	private static final int _NAMES_TAG_SIZE = computeVarIntSize(_NAMES_TAG);

	public int getNamesCount() {
		return _namesCount;
	}

	/**
	 * Decodes an entry on first access and stores it in its holder, so repeated calls return the
	 * same String.
	 */
	public String getNameAt(int idx) {
		if (idx < 0 || idx >= _namesCount) {
			throw new IndexOutOfBoundsException(
					"Index " + idx + " is out of the list size (" + _namesCount + ") for field 'names'");
		} else {
			LightProtoCodec.StringHolder _sh = names[idx];
			if (_sh.s == null) {
				_sh.s = readString(_parsedBuffer, _sh.idx, _sh.len);
			}
			return _sh.s;
		}
	}

	/**
	 * Builds a new list on each call, decoding any entries not yet read; the empty case returns
	 * the shared immutable empty list.
	 */
	public List<String> getNamesList() {
		if (_namesCount == 0) {
			return Collections.emptyList();
		}

		List<String> _l = new ArrayList<>();
		for (int i = 0; i < _namesCount; i++) {
			_l.add(getNameAt(i));
		}

		return _l;
	}

	public void addName(String name) {
		LightProtoCodec.StringHolder _sh = _newNameStringHolder();
		_cachedSize = -1;
		_sh.s = name;
		// idx -1 marks the holder as owning a String rather than pointing into the parsed buffer.
		_sh.idx = -1;
		_sh.len = computeStringUTF8Size(_sh.s);
	}

	public S addAllNames(Iterable<String> names) {
		for (String _s : names) {
			addName(_s);
		}
		return this;
	}

	/**
	 * Grows by doubling from 4: a fifth entry copies the array to length 8 and a ninth to 16;
	 * existing holders in free slots are reused before new ones are allocated.
	 */
	private LightProtoCodec.StringHolder _newNameStringHolder() {
		if (names == null) {
			names = new LightProtoCodec.StringHolder[4];
		}

		if (names.length == _namesCount) {
			names = Arrays.copyOf(names, _namesCount * 2);
		}

		LightProtoCodec.StringHolder _sh = names[_namesCount];
		if (_sh == null) {
			_sh = new LightProtoCodec.StringHolder();
			names[_namesCount] = _sh;
		}

		_namesCount++;
		return _sh;
	}

	/**
	 * Resets holders and count but keeps the array and holder objects for later adds.
	 */
	public S clearNames() {
		for (int i = 0; i < _namesCount; i++) {
			LightProtoCodec.StringHolder _sh = names[i];
			_sh.s = null;
			_sh.idx = -1;
			_sh.len = -1;
		}

		_namesCount = 0;
		_cachedSize = -1;
		return this;
	}

	private ByteBuf _parsedBuffer;
	private int _bitField0;
	private static final int _REQUIRED_FIELDS_MASK0 = 0;
	private int _cachedSize;

	@Override
	public int writeTo(ByteBuf _b) {
		// No required-field check is made, since the required mask for this message is 0.
		int _writeIdx = _b.writerIndex();
		int _serializedSize = getSerializedSize();

		_b.ensureWritable(_serializedSize);
		Object _base;
		long _baseOffset;
		if (_b.hasMemoryAddress()) {
			_base = null;
			_baseOffset = _b.memoryAddress();
		} else {
			_base = _b.array();
			_baseOffset = BYTE_ARRAY_BASE_OFFSET + _b.arrayOffset();
		}

		long _addr = _baseOffset + _writeIdx;

		// Write id
		if (hasId()) {
			_addr = writeRawByte(_base, _addr, _ID_TAG);
			_addr = writeRawVarInt(_base, _addr, _idBufferLen);
			if (_idBufferIdx == -1) {
				long _r = writeRawString(_base, _addr, id, _idBufferLen);
				if (_r >= 0) {
					_addr = _r;
				} else {
					_b.writerIndex((int) (_addr - _baseOffset));
					writeString(_b, id, _idBufferLen);
					_addr = _baseOffset + _b.writerIndex();
				}
			} else {
				_b.writerIndex((int) (_addr - _baseOffset));
				_parsedBuffer.getBytes(_idBufferIdx, _b, _idBufferLen);
				_addr = _baseOffset + _b.writerIndex();
			}
		}

		// Each entry is tag 18, its byte length as a varint, then the bytes; for example "ab"
		// takes 1 + 1 + 2 = 4 bytes.
		for (int i = 0; i < _namesCount; i++) {
			LightProtoCodec.StringHolder _sh = names[i];
			_addr = writeRawByte(_base, _addr, _NAMES_TAG);
			_addr = writeRawVarInt(_base, _addr, _sh.len);
			if (_sh.idx == -1) {
				long _r = writeRawString(_base, _addr, _sh.s, _sh.len);
				if (_r >= 0) {
					_addr = _r;
				} else {
					_b.writerIndex((int) (_addr - _baseOffset));
					writeString(_b, _sh.s, _sh.len);
					_addr = _baseOffset + _b.writerIndex();
				}
			} else {
				_b.writerIndex((int) (_addr - _baseOffset));
				// Copies the parsed bytes unchanged, which requires _parsedBuffer to still hold
				// them.
				_parsedBuffer.getBytes(_sh.idx, _b, _sh.len);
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

		// Compute id
		if (hasId()) {
			_size += _ID_TAG_SIZE;
			_size += computeVarIntSize(_idBufferLen);
			_size += _idBufferLen;
		}

		// Compute each names string
		for (int i = 0; i < _namesCount; i++) {
			LightProtoCodec.StringHolder _sh = names[i];
			_size += _NAMES_TAG_SIZE;
			_size += computeVarIntSize(_sh.len) + _sh.len;
		}

		_cachedSize = _size;
		return _size;
	}

	@Override
	public void parseFrom(ByteBuf _buffer, int _size) {
		clear();
		int _endIdx = _buffer.readerIndex() + _size;
		boolean _hasUnknownFields = false;

		while (_buffer.readerIndex() < _endIdx) {
			final int _tag = readVarInt(_buffer);
			switch (_tag) {
			case _ID_TAG:
				_bitField0 |= _ID_MASK;
				_idBufferLen = readVarInt(_buffer);
				_idBufferIdx = _buffer.readerIndex();
				_buffer.skipBytes(_idBufferLen);
				break;

			case _NAMES_TAG:
				// Each occurrence appends a holder, so entries keep their wire order; only offset
				// and length are stored here.
				LightProtoCodec.StringHolder _namesSh = _newNameStringHolder();
				_namesSh.len = readVarInt(_buffer);
				_namesSh.idx = _buffer.readerIndex();
				_buffer.skipBytes(_namesSh.len);
				continue;

			default:
				_hasUnknownFields = true;
				skipUnknownField(_tag, _buffer);
			}
		}

		// The input size is cached only without unknown fields, which are skipped and would make a
		// re-encoding shorter than _size.
		if (!_hasUnknownFields) {
			_cachedSize = _size;
		}
		_parsedBuffer = _buffer;
	}

	/**
	 * Resets id, every live holder, presence bits and the buffer reference, keeping the holder
	 * objects for reuse.
	 */
	public S clear() {
		id = null;
		_idBufferIdx = -1;
		_idBufferLen = -1;
		for (int i = 0; i < _namesCount; i++) {
			LightProtoCodec.StringHolder _sh = names[i];
			_sh.s = null;
			_sh.idx = -1;
			_sh.len = -1;
		}
		_namesCount = 0;
		_parsedBuffer = null;
		_cachedSize = -1;
		_bitField0 = 0;
		return this;
	}

	/**
	 * Appends _other's names after any existing ones and overwrites id only when _other has one;
	 * strings come through _other's getters, which decode from its buffer.
	 */
	public S copyFrom(S _other) {
		_cachedSize = -1;
		if (_other.hasId()) {
			setId(_other.getId());
		}
		for (int i = 0; i < _other.getNamesCount(); i++) {
			addName(_other.getNameAt(i));
		}
		return this;
	}

	/**
	 * Makes sure that all the lazy-loaded fields are materialized on memory
	 */
	void _materialize() {
		if (_idBufferIdx >= 0) {
			// Decode the string from the parsed buffer
			id = readString(_parsedBuffer, _idBufferIdx, _idBufferLen);
			_idBufferIdx = -1;
		}

		for (int i = 0; i < _namesCount; i++) {
			LightProtoCodec.StringHolder _sh = names[i];
			// Entries added with addName have idx -1 and are skipped. Parsed entries are read here,
			// whether or not getNameAt already decoded them.
			if (_sh.idx >= 0) {
				_sh.s = readString(_parsedBuffer, _sh.idx, _sh.len);
				_sh.idx = -1;
			}
		}
		_parsedBuffer = null;
	}

	@Override
	public void parseFrom(ByteBuf _buffer, int _size, boolean eager) {
		parseFrom(_buffer, _size);
		if (eager) {
			// Makes sure that all the lazy-loaded fields are materialized on memory
			_materialize();
		}
	}

	/**
	 * Serializes the message and returns the bytes array.
	 * 
	 * If possible, prefer to use {@link #writeTo(ByteBuf)} to avoid extra memory
	 * copies.
	 * 
	 * @return the bytes array
	 */
	public byte[] toByteArray() {
		byte[] a = new byte[getSerializedSize()];
		ByteBuf b = Unpooled.wrappedBuffer(a).writerIndex(0);
		writeTo(b);
		return a;
	}

	/**
	 * Parse the message from a byte array.
	 *
	 * This will make the message reference the array.
	 * 
	 * @param a
	 *            the byte array with the protobuf to parse
	 */
	@Override
	public void parseFrom(byte[] a) {
		// The message keeps referencing the array for lazy decoding, so the array must not change
		// until the strings are read or _materialize runs.
		ByteBuf b = Unpooled.wrappedBuffer(a);
		parseFrom(b, b.readableBytes());
	}

}
