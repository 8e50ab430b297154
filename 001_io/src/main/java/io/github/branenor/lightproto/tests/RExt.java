/*
 * Holds one protobuf-style message with seven fields (six integers and one string), records which
 * are set in the presence bit mask _bitField0, and encodes or decodes them in the protobuf wire
 * format on Netty buffers. Setters and clearers flip presence bits and reset the cached encoded
 * size, which getSerializedSize recomputes and writeTo uses to reserve space and place the writer
 * index. Parsing records where the string field's bytes sit in the source buffer and keeps that
 * buffer, so getExtG decodes lazily until _materialize decodes it up front. Field a is required,
 * so writeTo and parseFrom throw when it is missing.
 */
package io.github.branenor.lightproto.tests;

import static io.github.branenor.lightproto.tests.LightProtoCodec.*;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public final class RExt implements LightProtoCodec.LightProtoMessage {
	private int a;
	private static final int _A_FIELD_NUMBER = 1;
	/**
	 * Each tag is the field number shifted left three bits ORed with the wire type, so 8 is field
	 * 1 with varint type 0; every tag here is below 128 and so takes one byte, which writeTo
	 * relies on when it emits tags with writeRawByte.
	 */
	private static final int _A_TAG = 8;
	private static final int _A_TAG_SIZE = computeVarIntSize(_A_TAG);
	/**
	 * Bit 0 of _bitField0 records presence of a; each later field takes the next bit, up to bit 6
	 * for extG.
	 */
	private static final int _A_MASK = 1 << 0;

	public boolean hasA() {
		return (_bitField0 & _A_MASK) != 0;
	}

	/**
	 * Throws rather than returning the zero default when a was never set or has been cleared.
	 */
	public int getA() {
		if (!hasA()) {
			throw new IllegalStateException("Field 'a' is not set");
		}
		return a;
	}

	public RExt setA(int a) {
		this.a = a;
		_bitField0 |= _A_MASK;
		_cachedSize = -1;
		return this;
	}

	/**
	 * Only drops the presence bit; the stored value stays but is neither returned by getA nor
	 * written.
	 */
	public RExt clearA() {
		_bitField0 &= ~_A_MASK;
		_cachedSize = -1;
		return this;
	}

	private int b;
	private static final int _B_FIELD_NUMBER = 2;
	private static final int _B_TAG = 16;
	private static final int _B_TAG_SIZE = computeVarIntSize(_B_TAG);
	private static final int _B_MASK = 1 << 1;

	public boolean hasB() {
		return (_bitField0 & _B_MASK) != 0;
	}

	public int getB() {
		if (!hasB()) {
			throw new IllegalStateException("Field 'b' is not set");
		}
		return b;
	}

	public RExt setB(int b) {
		this.b = b;
		_bitField0 |= _B_MASK;
		_cachedSize = -1;
		return this;
	}

	public RExt clearB() {
		_bitField0 &= ~_B_MASK;
		_cachedSize = -1;
		return this;
	}

	/**
	 * c defaults to 5: getC returns it even when unset, and clearC and clear restore 5. writeTo
	 * emits c only when its bit is set, so an explicitly set 5 is written while the default is
	 * not.
	 */
	private int c = 5;
	private static final int _C_FIELD_NUMBER = 3;
	private static final int _C_TAG = 24;
	private static final int _C_TAG_SIZE = computeVarIntSize(_C_TAG);
	private static final int _C_MASK = 1 << 2;

	public boolean hasC() {
		return (_bitField0 & _C_MASK) != 0;
	}

	public int getC() {
		return c;
	}

	public RExt setC(int c) {
		this.c = c;
		_bitField0 |= _C_MASK;
		_cachedSize = -1;
		return this;
	}

	public RExt clearC() {
		_bitField0 &= ~_C_MASK;
		c = 5;
		_cachedSize = -1;
		return this;
	}

	private int extD;
	private static final int _EXT_D_FIELD_NUMBER = 4;
	private static final int _EXT_D_TAG = 32;
	private static final int _EXT_D_TAG_SIZE = computeVarIntSize(_EXT_D_TAG);
	private static final int _EXT_D_MASK = 1 << 3;

	public boolean hasExtD() {
		return (_bitField0 & _EXT_D_MASK) != 0;
	}

	public int getExtD() {
		if (!hasExtD()) {
			throw new IllegalStateException("Field 'ext_d' is not set");
		}
		return extD;
	}

	public RExt setExtD(int extD) {
		this.extD = extD;
		_bitField0 |= _EXT_D_MASK;
		_cachedSize = -1;
		return this;
	}

	public RExt clearExtD() {
		_bitField0 &= ~_EXT_D_MASK;
		_cachedSize = -1;
		return this;
	}

	private int extE;
	private static final int _EXT_E_FIELD_NUMBER = 5;
	/**
	 * 45 is field 5 with wire type 5 (fixed 32-bit), so extE is written as four little-endian
	 * bytes instead of a varint.
	 */
	private static final int _EXT_E_TAG = 45;
	private static final int _EXT_E_TAG_SIZE = computeVarIntSize(_EXT_E_TAG);
	private static final int _EXT_E_MASK = 1 << 4;
	/**
	 * The size is constant because a fixed32 always takes four bytes: one tag byte plus 4 gives 5.
	 */
	private static final int _EXT_E_TAG_TOTAL_SIZE = _EXT_E_TAG_SIZE + 4;

	public boolean hasExtE() {
		return (_bitField0 & _EXT_E_MASK) != 0;
	}

	public int getExtE() {
		if (!hasExtE()) {
			throw new IllegalStateException("Field 'ext_e' is not set");
		}
		return extE;
	}

	public RExt setExtE(int extE) {
		this.extE = extE;
		_bitField0 |= _EXT_E_MASK;
		_cachedSize = -1;
		return this;
	}

	public RExt clearExtE() {
		_bitField0 &= ~_EXT_E_MASK;
		_cachedSize = -1;
		return this;
	}

	private long extF;
	private static final int _EXT_F_FIELD_NUMBER = 6;
	/**
	 * 49 is field 6 with wire type 1 (fixed 64-bit); the total below is one tag byte plus 8, that
	 * is 9.
	 */
	private static final int _EXT_F_TAG = 49;
	private static final int _EXT_F_TAG_SIZE = computeVarIntSize(_EXT_F_TAG);
	private static final int _EXT_F_MASK = 1 << 5;
	private static final int _EXT_F_TAG_TOTAL_SIZE = _EXT_F_TAG_SIZE + 8;

	public boolean hasExtF() {
		return (_bitField0 & _EXT_F_MASK) != 0;
	}

	public long getExtF() {
		if (!hasExtF()) {
			throw new IllegalStateException("Field 'ext_f' is not set");
		}
		return extF;
	}

	public RExt setExtF(long extF) {
		this.extF = extF;
		_bitField0 |= _EXT_F_MASK;
		_cachedSize = -1;
		return this;
	}

	public RExt clearExtF() {
		_bitField0 &= ~_EXT_F_MASK;
		_cachedSize = -1;
		return this;
	}

	private String extG;
	/**
	 * When extG came from parsing, _extGBufferIdx is its offset in _parsedBuffer and
	 * _extGBufferLen its UTF-8 byte length; an index of -1 means the String in extG is the source
	 * and the length was computed from it.
	 */
	private int _extGBufferIdx = -1;
	private int _extGBufferLen = -1;
	private static final int _EXT_G_FIELD_NUMBER = 7;
	private static final int _EXT_G_TAG = 58;
	private static final int _EXT_G_TAG_SIZE = computeVarIntSize(_EXT_G_TAG);
	private static final int _EXT_G_MASK = 1 << 6;

	public boolean hasExtG() {
		return (_bitField0 & _EXT_G_MASK) != 0;
	}

	public String getExtG() {
		if (!hasExtG()) {
			throw new IllegalStateException("Field 'ext_g' is not set");
		}
		// A null extG with the bit set means the value still sits only in _parsedBuffer; the first
		// call decodes and caches it.
		if (extG == null) {
			extG = readString(_parsedBuffer, _extGBufferIdx, _extGBufferLen);
		}
		return extG;
	}

	public RExt setExtG(String extG) {
		this.extG = extG;
		_bitField0 |= _EXT_G_MASK;
		_extGBufferIdx = -1;
		// The UTF-8 byte length is computed once here so getSerializedSize and writeTo can use it
		// without encoding again.
		_extGBufferLen = computeStringUTF8Size(extG);
		_cachedSize = -1;
		return this;
	}

	public RExt clearExtG() {
		_bitField0 &= ~_EXT_G_MASK;
		extG = null;
		_extGBufferIdx = -1;
		_extGBufferLen = -1;
		_cachedSize = -1;
		return this;
	}

	private ByteBuf _parsedBuffer;
	private int _bitField0;
	/**
	 * -1 marks the size as stale; any non-negative value is returned as-is by getSerializedSize,
	 * so every mutator must reset it.
	 */
	private int _cachedSize;

	/**
	 * Writes the whole encoding at the buffer's writer index by raw address, then moves the writer
	 * index past exactly getSerializedSize bytes and returns that count; the computed size and the
	 * bytes written must agree or the index ends up wrong.
	 */
	@Override
	public int writeTo(ByteBuf _b) {
		checkRequiredFields();
		int _writeIdx = _b.writerIndex();
		int _serializedSize = getSerializedSize();

		// Space is reserved up front because the writes below go by address rather than through
		// the ByteBuf API.
		_b.ensureWritable(_serializedSize);
		Object _base;
		long _baseOffset;
		// Buffers with a native address are written by that address with a null base; heap buffers
		// by their backing array plus the array base offset and the buffer's array offset.
		if (_b.hasMemoryAddress()) {
			_base = null;
			_baseOffset = _b.memoryAddress();
		} else {
			_base = _b.array();
			_baseOffset = BYTE_ARRAY_BASE_OFFSET + _b.arrayOffset();
		}

		long _addr = _baseOffset + _writeIdx;

		// Write a
		_addr = writeRawByte(_base, _addr, _A_TAG);
		// a is written without a presence check because checkRequiredFields has already thrown if
		// it is unset.
		_addr = writeRawVarInt(_base, _addr, a);

		// Write b
		if (hasB()) {
			_addr = writeRawByte(_base, _addr, _B_TAG);
			_addr = writeRawVarInt(_base, _addr, b);
		}

		// Write c
		if (hasC()) {
			_addr = writeRawByte(_base, _addr, _C_TAG);
			_addr = writeRawVarInt(_base, _addr, c);
		}

		// Write ext_d
		if (hasExtD()) {
			_addr = writeRawByte(_base, _addr, _EXT_D_TAG);
			_addr = writeRawVarInt(_base, _addr, extD);
		}

		// Write ext_e
		if (hasExtE()) {
			_addr = writeRawByte(_base, _addr, _EXT_E_TAG);
			_addr = writeRawLittleEndian32(_base, _addr, extE);
		}

		// Write ext_f
		if (hasExtF()) {
			_addr = writeRawByte(_base, _addr, _EXT_F_TAG);
			_addr = writeRawLittleEndian64(_base, _addr, extF);
		}

		// Write ext_g
		if (hasExtG()) {
			_addr = writeRawByte(_base, _addr, _EXT_G_TAG);
			_addr = writeRawVarInt(_base, _addr, _extGBufferLen);
			// An index of -1 means the string lives in extG and must be encoded; otherwise its
			// bytes are copied straight from the parsed buffer.
			if (_extGBufferIdx == -1) {
				long _r = writeRawString(_base, _addr, extG, _extGBufferLen);
				// A negative result means the raw encoder did not write the string, so the writer
				// index is synced to the current address, the ByteBuf writeString path is used,
				// and the address is resynced from the new writer index.
				if (_r >= 0) {
					_addr = _r;
				} else {
					_b.writerIndex((int) (_addr - _baseOffset));
					writeString(_b, extG, _extGBufferLen);
					_addr = _baseOffset + _b.writerIndex();
				}
			} else {
				_b.writerIndex((int) (_addr - _baseOffset));
				// The parsed bytes are copied unchanged, so _parsedBuffer must still hold the
				// original data here.
				_parsedBuffer.getBytes(_extGBufferIdx, _b, _extGBufferLen);
				_addr = _baseOffset + _b.writerIndex();
			}
		}

		// The final index comes from the precomputed size rather than from _addr, leaving the
		// buffer positioned just after this message.
		_b.writerIndex(_writeIdx + _serializedSize);
		return _serializedSize;
	}

	@Override
	public int getSerializedSize() {
		if (_cachedSize > -1) {
			return _cachedSize;
		}

		// Example: with only a = 300 set, the tag takes 1 byte and the varint 2 bytes since 300
		// needs 9 bits, so 3 is computed and cached.
		int _size = 0;

		// Compute a
		_size += _A_TAG_SIZE;
		_size += computeVarIntSize(a);

		// Compute b
		if (hasB()) {
			_size += _B_TAG_SIZE;
			_size += computeVarIntSize(b);
		}

		// Compute c
		if (hasC()) {
			_size += _C_TAG_SIZE;
			_size += computeVarIntSize(c);
		}

		// Compute ext_d
		if (hasExtD()) {
			_size += _EXT_D_TAG_SIZE;
			_size += computeVarIntSize(extD);
		}

		// Compute ext_e
		if (hasExtE()) {
			_size += _EXT_E_TAG_TOTAL_SIZE;
		}

		// Compute ext_f
		if (hasExtF()) {
			_size += _EXT_F_TAG_TOTAL_SIZE;
		}

		// Compute ext_g
		if (hasExtG()) {
			_size += _EXT_G_TAG_SIZE;
			_size += computeVarIntSize(_extGBufferLen);
			_size += _extGBufferLen;
		}

		_cachedSize = _size;
		return _size;
	}

	/**
	 * Resets the message, reads exactly _size bytes from the reader index and keeps _buffer for
	 * lazy string decoding; a tag seen twice leaves the later value.
	 */
	@Override
	public void parseFrom(ByteBuf _buffer, int _size) {
		clear();
		// _endIdx is absolute, so the loop stops at the message boundary even when the buffer
		// holds more data after it.
		int _endIdx = _buffer.readerIndex() + _size;
		boolean _hasUnknownFields = false;

		while (_buffer.readerIndex() < _endIdx) {
			final int _tag = readVarInt(_buffer);
			switch (_tag) {
			case _A_TAG:
				_bitField0 |= _A_MASK;
				a = readVarInt(_buffer);
				break;

			case _B_TAG:
				_bitField0 |= _B_MASK;
				b = readVarInt(_buffer);
				break;

			case _C_TAG:
				_bitField0 |= _C_MASK;
				c = readVarInt(_buffer);
				break;

			case _EXT_D_TAG:
				_bitField0 |= _EXT_D_MASK;
				extD = readVarInt(_buffer);
				break;

			case _EXT_E_TAG:
				_bitField0 |= _EXT_E_MASK;
				extE = readFixedInt32(_buffer);
				break;

			case _EXT_F_TAG:
				_bitField0 |= _EXT_F_MASK;
				extF = readFixedInt64(_buffer);
				break;

			case _EXT_G_TAG:
				_bitField0 |= _EXT_G_MASK;
				_extGBufferLen = readVarInt(_buffer);
				// Only the offset and length are stored and the bytes are skipped; decoding waits
				// for getExtG or _materialize.
				_extGBufferIdx = _buffer.readerIndex();
				_buffer.skipBytes(_extGBufferLen);
				continue;

			// Fields with any other tag are skipped, not kept, so they are lost on re-encoding.
			default:
				_hasUnknownFields = true;
				skipUnknownField(_tag, _buffer);
			}
		}

		// Throws after the whole input is consumed when a was absent, with the other parsed fields
		// already in place.
		checkRequiredFields();
		// The input size is cached only when every field was recognized, since skipped unknown
		// fields would make the re-encoded message shorter than _size.
		if (!_hasUnknownFields) {
			_cachedSize = _size;
		}
		_parsedBuffer = _buffer;
	}

	private static final int _REQUIRED_FIELDS_MASK0 = _A_MASK;

	private void checkRequiredFields() {
		if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
			throw new IllegalStateException("Some required fields are missing");
		}
	}

	/**
	 * Clears presence bits and lazy-string state but leaves a, b, extD, extE and extF holding old
	 * values, hidden until set again.
	 */
	public RExt clear() {
		c = 5;
		extG = null;
		_extGBufferIdx = -1;
		_extGBufferLen = -1;
		_parsedBuffer = null;
		_cachedSize = -1;
		_bitField0 = 0;
		return this;
	}

	/**
	 * Merges rather than replaces: fields unset in _other keep their current values here, and extG
	 * is decoded from _other's buffer through getExtG.
	 */
	public RExt copyFrom(RExt _other) {
		_cachedSize = -1;
		if (_other.hasA()) {
			setA(_other.a);
		}
		if (_other.hasB()) {
			setB(_other.b);
		}
		if (_other.hasC()) {
			setC(_other.c);
		}
		if (_other.hasExtD()) {
			setExtD(_other.extD);
		}
		if (_other.hasExtE()) {
			setExtE(_other.extE);
		}
		if (_other.hasExtF()) {
			setExtF(_other.extF);
		}
		if (_other.hasExtG()) {
			setExtG(_other.getExtG());
		}
		return this;
	}

	/**
	 * Makes sure that all the lazy-loaded fields are materialized on memory
	 */
	void _materialize() {
		// An index of 0 or more means extG still points into the parsed buffer; it is decoded
		// again even if getExtG already cached it.
		if (_extGBufferIdx >= 0) {
			// Decode the string from the parsed buffer
			extG = readString(_parsedBuffer, _extGBufferIdx, _extGBufferLen);
			_extGBufferIdx = -1;
		}

		// After this, getExtG and writeTo work from the decoded String alone.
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
		// The array is sized exactly to the encoding, and the writer index is reset to 0 because
		// wrappedBuffer starts with the whole array readable.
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
		// Strings are read lazily from the wrapped array, so changing the array before they are
		// decoded changes what they return.
		ByteBuf b = Unpooled.wrappedBuffer(a);
		parseFrom(b, b.readableBytes());
	}
}
