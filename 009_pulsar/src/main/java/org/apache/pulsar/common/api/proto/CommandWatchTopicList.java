/*
 * Holds a protobuf-encoded message with two 64-bit ids and three strings, and converts it to and
 * from Netty ByteBufs and byte arrays. Each field has a presence bit in _bitField0; the first four
 * are required, and both writeTo and parseFrom check them. parseFrom does not decode strings: it
 * records each string's offset and length in the source buffer and keeps that buffer. Getters
 * decode a string on first use, and materialize decodes all of them and drops the buffer.
 * _cachedSize stores the computed encoded length until a setter resets it to -1.
 */
package org.apache.pulsar.common.api.proto;

import java.util.Objects;

import org.apache.pulsar.shade.io.netty.buffer.ByteBuf;
import org.apache.pulsar.shade.io.netty.buffer.Unpooled;

public final class CommandWatchTopicList implements LightProtoCodec.LightProtoMessage {
	private long requestId;

	public boolean hasRequestId() {
		return ((_bitField0 & _REQUEST_ID_MASK) != 0);
	}

	public long getRequestId() {
		return requestId;
	}

	/**
	 * Sets the presence bit and resets _cachedSize to -1 so the next getSerializedSize recomputes,
	 * because the varint width depends on the value.
	 */
	public CommandWatchTopicList setRequestId(long requestId) {
		this.requestId = requestId;
		_bitField0 |= _REQUEST_ID_MASK;
		_cachedSize = -1;
		return this;
	}

	public CommandWatchTopicList clearRequestId() {
		_bitField0 &= ~_REQUEST_ID_MASK;
		requestId = 0L;
		return this;
	}
	private long watcherId;

	public boolean hasWatcherId() {
		return ((_bitField0 & _WATCHER_ID_MASK) != 0);
	}

	public long getWatcherId() {
		return watcherId;
	}

	public CommandWatchTopicList setWatcherId(long watcherId) {
		this.watcherId = watcherId;
		_bitField0 |= _WATCHER_ID_MASK;
		_cachedSize = -1;
		return this;
	}

	public CommandWatchTopicList clearWatcherId() {
		_bitField0 &= ~_WATCHER_ID_MASK;
		watcherId = 0L;
		return this;
	}
	/**
	 * A null value means the field is absent or has not yet been decoded from _parsedBuffer;
	 * _namespaceBufferIdx tells these cases apart.
	 */
	private String namespace;

	public boolean hasNamespace() {
		return ((_bitField0 & _NAMESPACE_MASK) != 0);
	}

	/**
	 * Returns "" when the field is absent. After a parse, the first call decodes the recorded
	 * slice of _parsedBuffer and caches the String, so that buffer must still hold the same bytes.
	 */
	public String getNamespace() {
		if (!hasNamespace()) {
			return "";
		}
		// Compute the string if necessary
		if (namespace == null) {
			namespace = LightProtoCodec.readString(_parsedBuffer, _namespaceBufferIdx, _namespaceBufferLen);
		}
		return namespace;
	}

	/**
	 * An index of -1 marks the String as the source of the bytes for writeTo. The UTF-8 byte
	 * length is computed here, once, so sizing and writing can use it without encoding again.
	 */
	public CommandWatchTopicList setNamespace(String namespace) {
		this.namespace = namespace;
		_bitField0 |= _NAMESPACE_MASK;
		_namespaceBufferIdx = -1;
		_namespaceBufferLen = LightProtoCodec.computeStringUTF8Size(namespace);
		_cachedSize = -1;
		return this;
	}

	/**
	 * Also resets the offset and length to -1, so a later parse or set starts from a clean state.
	 */
	public CommandWatchTopicList clearNamespace() {
		_bitField0 &= ~_NAMESPACE_MASK;
		namespace = null;
		_namespaceBufferIdx = -1;
		_namespaceBufferLen = -1;
		return this;
	}
	private String topicsPattern;

	public boolean hasTopicsPattern() {
		return ((_bitField0 & _TOPICS_PATTERN_MASK) != 0);
	}

	public String getTopicsPattern() {
		if (!hasTopicsPattern()) {
			return "";
		}
		// Compute the string if necessary
		if (topicsPattern == null) {
			// Lazily decodes from the parsed buffer, in the same way as getNamespace.
			topicsPattern = LightProtoCodec.readString(_parsedBuffer, _topicsPatternBufferIdx, _topicsPatternBufferLen);
		}
		return topicsPattern;
	}

	public CommandWatchTopicList setTopicsPattern(String topicsPattern) {
		this.topicsPattern = topicsPattern;
		_bitField0 |= _TOPICS_PATTERN_MASK;
		_topicsPatternBufferIdx = -1;
		_topicsPatternBufferLen = LightProtoCodec.computeStringUTF8Size(topicsPattern);
		_cachedSize = -1;
		return this;
	}

	public CommandWatchTopicList clearTopicsPattern() {
		_bitField0 &= ~_TOPICS_PATTERN_MASK;
		topicsPattern = null;
		_topicsPatternBufferIdx = -1;
		_topicsPatternBufferLen = -1;
		return this;
	}
	private String topicsHash;

	public boolean hasTopicsHash() {
		return ((_bitField0 & _TOPICS_HASH_MASK) != 0);
	}

	public String getTopicsHash() {
		if (!hasTopicsHash()) {
			return "";
		}
		// Compute the string if necessary
		if (topicsHash == null) {
			topicsHash = LightProtoCodec.readString(_parsedBuffer, _topicsHashBufferIdx, _topicsHashBufferLen);
		}
		return topicsHash;
	}

	public CommandWatchTopicList setTopicsHash(String topicsHash) {
		this.topicsHash = topicsHash;
		_bitField0 |= _TOPICS_HASH_MASK;
		_topicsHashBufferIdx = -1;
		_topicsHashBufferLen = LightProtoCodec.computeStringUTF8Size(topicsHash);
		_cachedSize = -1;
		return this;
	}

	public CommandWatchTopicList clearTopicsHash() {
		_bitField0 &= ~_TOPICS_HASH_MASK;
		topicsHash = null;
		_topicsHashBufferIdx = -1;
		_topicsHashBufferLen = -1;
		_cachedSize = -1;
		return this;
	}
	/**
	 * Bit 0x1 is requestId, 0x2 watcherId, 0x4 namespace, 0x8 topicsPattern and 0x10 topicsHash.
	 */
	private int _bitField0;

	// Remember the size in bytes, to avoid recomputing it
	private int _cachedSize;

	// Buffer where data was read from for lazy init
	private ByteBuf _parsedBuffer;
	private static final int _REQUEST_ID_FIELD_NUMBER = 1;
	/**
	 * A protobuf tag is (field number << 3) | wire type, so field 1 as a varint gives 0x08 and
	 * field 3 as length-delimited gives (3 << 3) | 2 = 0x1a.
	 */
	private static final int _REQUEST_ID_TAG = 0x08;
	private static final int _REQUEST_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_REQUEST_ID_TAG);
	private static final int _REQUEST_ID_MASK = 0x1;
	private static final int _WATCHER_ID_FIELD_NUMBER = 2;
	private static final int _WATCHER_ID_TAG = 0x10;
	private static final int _WATCHER_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_WATCHER_ID_TAG);
	private static final int _WATCHER_ID_MASK = 0x2;
	/**
	 * A non-negative index is the offset of the string bytes in _parsedBuffer. The length is the
	 * UTF-8 byte count, whether it came from the wire or from a setter.
	 */
	private int _namespaceBufferIdx = -1;
	private int _namespaceBufferLen = -1;
	private static final int _NAMESPACE_FIELD_NUMBER = 3;
	private static final int _NAMESPACE_TAG = 0x1a;
	private static final int _NAMESPACE_TAG_SIZE = LightProtoCodec.computeVarIntSize(_NAMESPACE_TAG);
	private static final int _NAMESPACE_MASK = 0x4;
	private int _topicsPatternBufferIdx = -1;
	private int _topicsPatternBufferLen = -1;
	private static final int _TOPICS_PATTERN_FIELD_NUMBER = 4;
	private static final int _TOPICS_PATTERN_TAG = 0x22;
	private static final int _TOPICS_PATTERN_TAG_SIZE = LightProtoCodec.computeVarIntSize(_TOPICS_PATTERN_TAG);
	private static final int _TOPICS_PATTERN_MASK = 0x8;
	private int _topicsHashBufferIdx = -1;
	private int _topicsHashBufferLen = -1;
	private static final int _TOPICS_HASH_FIELD_NUMBER = 5;
	private static final int _TOPICS_HASH_TAG = 0x2a;
	private static final int _TOPICS_HASH_TAG_SIZE = LightProtoCodec.computeVarIntSize(_TOPICS_HASH_TAG);
	private static final int _TOPICS_HASH_MASK = 0x10;

	/**
	 * Covers bits 0x1 through 0x8, which makes every field except topicsHash required.
	 */
	private static final int _REQUIRED_FIELDS_MASK0 = 0x0000000F;

	/**
	 * Writes the fields in field-number order starting at the buffer's writer index, and returns
	 * the byte count. It throws IllegalStateException before writing anything if a required field
	 * is unset. It writes through a raw address: the native memory address for direct buffers, or
	 * the array base plus arrayOffset for heap buffers.
	 */
	@Override
	public int writeTo(ByteBuf _b) {
		checkRequiredFields();
		// This start position is used at the end to place the writer index exactly _serializedSize
		// bytes later, whatever path each string took.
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
		_addr = LightProtoCodec.writeRawByte(_base, _addr, _REQUEST_ID_TAG);
		// The ids are written without a presence check because checkRequiredFields has already
		// guaranteed both are set.
		_addr = LightProtoCodec.writeRawVarInt64(_base, _addr, requestId);
		_addr = LightProtoCodec.writeRawByte(_base, _addr, _WATCHER_ID_TAG);
		_addr = LightProtoCodec.writeRawVarInt64(_base, _addr, watcherId);
		_addr = LightProtoCodec.writeRawByte(_base, _addr, _NAMESPACE_TAG);
		_addr = LightProtoCodec.writeRawVarInt(_base, _addr, _namespaceBufferLen);
		if (_namespaceBufferIdx == -1) {
			final long _r = LightProtoCodec.writeRawString(_base, _addr, this.namespace, _namespaceBufferLen);
			// A negative result means the raw write did not succeed. The writer index is first
			// moved to the current address so writeString appends at the right spot, and the
			// address is then rebuilt from the new writer index.
			if (_r >= 0) {
				_addr = _r;
			} else {
				// Raw write failed, fall back to writing through the buffer
				_b.writerIndex((int) (_addr - _baseOffset));

				LightProtoCodec.writeString(_b, this.namespace, _namespaceBufferLen);
				_addr = _baseOffset + _b.writerIndex();
			}
		} else {
			// Bytes from a parse are copied straight from the source buffer without decoding. The
			// writer index must match the raw address before getBytes appends through the ByteBuf
			// API.
			_b.writerIndex((int) (_addr - _baseOffset));

			_parsedBuffer.getBytes(_namespaceBufferIdx, _b, _namespaceBufferLen);
			_addr = _baseOffset + _b.writerIndex();

		}
		_addr = LightProtoCodec.writeRawByte(_base, _addr, _TOPICS_PATTERN_TAG);
		_addr = LightProtoCodec.writeRawVarInt(_base, _addr, _topicsPatternBufferLen);
		if (_topicsPatternBufferIdx == -1) {
			final long _r = LightProtoCodec.writeRawString(_base, _addr, this.topicsPattern, _topicsPatternBufferLen);
			if (_r >= 0) {
				_addr = _r;
			} else {
				// Raw write failed, fall back to writing through the buffer
				_b.writerIndex((int) (_addr - _baseOffset));

				LightProtoCodec.writeString(_b, this.topicsPattern, _topicsPatternBufferLen);
				_addr = _baseOffset + _b.writerIndex();
			}
		} else {
			_b.writerIndex((int) (_addr - _baseOffset));

			_parsedBuffer.getBytes(_topicsPatternBufferIdx, _b, _topicsPatternBufferLen);
			_addr = _baseOffset + _b.writerIndex();

		}
		// topicsHash is optional, so its tag and bytes appear only when its presence bit is set;
		// getSerializedSize uses the same condition.
		if (hasTopicsHash()) {
			_addr = LightProtoCodec.writeRawByte(_base, _addr, _TOPICS_HASH_TAG);
			_addr = LightProtoCodec.writeRawVarInt(_base, _addr, _topicsHashBufferLen);
			if (_topicsHashBufferIdx == -1) {
				final long _r = LightProtoCodec.writeRawString(_base, _addr, this.topicsHash, _topicsHashBufferLen);
				if (_r >= 0) {
					_addr = _r;
				} else {
					// Raw write failed, fall back to writing through the buffer
					_b.writerIndex((int) (_addr - _baseOffset));

					LightProtoCodec.writeString(_b, this.topicsHash, _topicsHashBufferLen);
					_addr = _baseOffset + _b.writerIndex();
				}
			} else {
				_b.writerIndex((int) (_addr - _baseOffset));

				_parsedBuffer.getBytes(_topicsHashBufferIdx, _b, _topicsHashBufferLen);
				_addr = _baseOffset + _b.writerIndex();

			}
		}
		// The writer index is set explicitly because the raw writes do not move it.
		_b.writerIndex(_writeIdx + _serializedSize);
		return _serializedSize;
	}

	/**
	 * Example: requestId 5, watcherId 300, namespace "a/b" and pattern "x.*" give 1+1 + 1+2 +
	 * 1+1+3 + 1+1+3 = 15 bytes. 300 needs two varint bytes because it is above 127.
	 */
	@Override
	public int getSerializedSize() {
		if (_cachedSize > -1) {
			return _cachedSize;
		}

		int _size = 0;
		_size += _REQUEST_ID_TAG_SIZE;
		_size += LightProtoCodec.computeVarInt64Size(requestId);
		_size += _WATCHER_ID_TAG_SIZE;
		_size += LightProtoCodec.computeVarInt64Size(watcherId);
		_size += _NAMESPACE_TAG_SIZE;
		_size += LightProtoCodec.computeVarIntSize(_namespaceBufferLen);
		_size += _namespaceBufferLen;
		_size += _TOPICS_PATTERN_TAG_SIZE;
		_size += LightProtoCodec.computeVarIntSize(_topicsPatternBufferLen);
		_size += _topicsPatternBufferLen;
		if (hasTopicsHash()) {
			_size += _TOPICS_HASH_TAG_SIZE;
			_size += LightProtoCodec.computeVarIntSize(_topicsHashBufferLen);
			_size += _topicsHashBufferLen;
		}

		_cachedSize = _size;
		return _size;
	}

	/**
	 * clear() runs first, so fields missing from the input end up unset rather than keeping values
	 * from earlier use.
	 */
	@Override
	public void parseFrom(ByteBuf _buffer, int _size) {
		clear();
		final int _endIdx = _buffer.readerIndex() + _size;
		boolean _hasUnknownFields = false;
		// Reads tag and value pairs until the given size is used up. Fields may arrive in any
		// order, and a repeated tag overwrites the earlier value.
		while (_buffer.readerIndex() < _endIdx) {
			final int _tag = LightProtoCodec.readVarInt(_buffer);
			switch (_tag) {
			case _REQUEST_ID_TAG:
				_bitField0 |= _REQUEST_ID_MASK;
				requestId = LightProtoCodec.readVarInt64(_buffer);
				break;
			case _WATCHER_ID_TAG:
				_bitField0 |= _WATCHER_ID_MASK;
				watcherId = LightProtoCodec.readVarInt64(_buffer);
				break;
			case _NAMESPACE_TAG: {
				_bitField0 |= _NAMESPACE_MASK;
				// Only the length and start offset are recorded, and the bytes are skipped.
				// Decoding waits until a getter or materialize needs the string.
				_namespaceBufferLen = LightProtoCodec.readVarInt(_buffer);
				_namespaceBufferIdx = _buffer.readerIndex();
				_buffer.skipBytes(_namespaceBufferLen);
				break;
			}

			case _TOPICS_PATTERN_TAG: {
				_bitField0 |= _TOPICS_PATTERN_MASK;
				_topicsPatternBufferLen = LightProtoCodec.readVarInt(_buffer);
				_topicsPatternBufferIdx = _buffer.readerIndex();
				_buffer.skipBytes(_topicsPatternBufferLen);
				break;
			}

			case _TOPICS_HASH_TAG: {
				_bitField0 |= _TOPICS_HASH_MASK;
				_topicsHashBufferLen = LightProtoCodec.readVarInt(_buffer);
				_topicsHashBufferIdx = _buffer.readerIndex();
				_buffer.skipBytes(_topicsHashBufferLen);
				break;
			}

			// Unknown tags are skipped using their wire type, so extra fields in the input do not
			// stop the parse.
			default:
				_hasUnknownFields = true;
				LightProtoCodec.skipUnknownField(_tag, _buffer);
				break;
			}
		}

		// Throws IllegalStateException if any of the four required fields did not appear.
		checkRequiredFields();
		// Skipped unknown fields count toward _size but are never written back, so the input size
		// matches the re-encoded size only when there were none.
		if (!_hasUnknownFields) {
			_cachedSize = _size;
		}

		// The buffer is kept so that lazy getters and writeTo can read the string bytes later.
		_parsedBuffer = _buffer;
	}

	private void checkRequiredFields() {
		if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
			throw new IllegalStateException("Some required fields are missing");
		}
	}

	/**
	 * Resets every field, offset and cached value, and releases the reference to the parsed
	 * buffer.
	 */
	public CommandWatchTopicList clear() {
		requestId = 0L;
		watcherId = 0L;
		namespace = null;
		_namespaceBufferIdx = -1;
		_namespaceBufferLen = -1;
		topicsPattern = null;
		_topicsPatternBufferIdx = -1;
		_topicsPatternBufferLen = -1;
		topicsHash = null;
		_topicsHashBufferIdx = -1;
		_topicsHashBufferLen = -1;
		_parsedBuffer = null;
		_cachedSize = -1;

		_bitField0 = 0;
		return this;
	}

	/**
	 * Copies only the fields that are present in _other; fields absent there keep their current
	 * values here. Strings go through the getters, so they become standalone Strings that do not
	 * depend on _other's buffer.
	 */
	public CommandWatchTopicList copyFrom(CommandWatchTopicList _other) {
		_cachedSize = -1;
		if (_other.hasRequestId()) {
			setRequestId(_other.requestId);
		}

		if (_other.hasWatcherId()) {
			setWatcherId(_other.watcherId);
		}

		if (_other.hasNamespace()) {
			setNamespace(_other.getNamespace());
		}

		if (_other.hasTopicsPattern()) {
			setTopicsPattern(_other.getTopicsPattern());
		}

		if (_other.hasTopicsHash()) {
			setTopicsHash(_other.getTopicsHash());
		}

		return this;
	}

	/**
	 * Decodes every string still held as an offset, then releases _parsedBuffer so the source
	 * buffer can be reused. Strings already decoded by a getter keep their cached value.
	 */
	@Override
	public void materialize() {
		if (_namespaceBufferIdx >= 0) {
			namespace = LightProtoCodec.readString(_parsedBuffer, _namespaceBufferIdx, _namespaceBufferLen);
			_namespaceBufferIdx = -1;
		}
		if (_topicsPatternBufferIdx >= 0) {
			topicsPattern = LightProtoCodec.readString(_parsedBuffer, _topicsPatternBufferIdx, _topicsPatternBufferLen);
			_topicsPatternBufferIdx = -1;
		}
		if (_topicsHashBufferIdx >= 0) {
			topicsHash = LightProtoCodec.readString(_parsedBuffer, _topicsHashBufferIdx, _topicsHashBufferLen);
			_topicsHashBufferIdx = -1;
		}
		_parsedBuffer = null;
	}

	/**
	 * Two messages are equal only if they have the same set of present fields and equal values for
	 * those fields. Unset fields are ignored, so leftover values in them do not matter.
	 */
	@Override
	public boolean equals(Object _o) {
		if (this == _o) {
			return true;
		}
		if (!(_o instanceof CommandWatchTopicList)) {
			return false;
		}
		CommandWatchTopicList _other = (CommandWatchTopicList) _o;
		if (_bitField0 != _other._bitField0) {
			return false;
		}

		if (hasRequestId() && requestId != _other.requestId) {
			return false;
		}

		if (hasWatcherId() && watcherId != _other.watcherId) {
			return false;
		}

		if (hasNamespace() && !Objects.equals(getNamespace(), _other.getNamespace())) {
			return false;
		}

		if (hasTopicsPattern() && !Objects.equals(getTopicsPattern(), _other.getTopicsPattern())) {
			return false;
		}

		if (hasTopicsHash() && !Objects.equals(getTopicsHash(), _other.getTopicsHash())) {
			return false;
		}

		return true;
	}

	/**
	 * Mixes the presence bits first and then each present field, matching the fields that equals
	 * compares.
	 */
	@Override
	public int hashCode() {
		int _h = 0;
		_h = 31 * _h + _bitField0;
		if (hasRequestId()) {
			_h = 31 * _h + Long.hashCode(requestId);
		}

		if (hasWatcherId()) {
			_h = 31 * _h + Long.hashCode(watcherId);
		}

		if (hasNamespace()) {
			_h = 31 * _h + Objects.hashCode(getNamespace());
		}

		if (hasTopicsPattern()) {
			_h = 31 * _h + Objects.hashCode(getTopicsPattern());
		}

		if (hasTopicsHash()) {
			_h = 31 * _h + Objects.hashCode(getTopicsHash());
		}

		return _h;
	}

	public byte[] toByteArray() {
		byte[] bytes = new byte[getSerializedSize()];
		// Wraps the exact-size array with the writer index at 0, so writeTo fills it from the
		// start and takes no extra copy.
		ByteBuf buf = Unpooled.wrappedBuffer(bytes).writerIndex(0);
		writeTo(buf);
		return bytes;
	}

	/**
	 * The wrapping buffer becomes _parsedBuffer, so lazily read strings come from this array,
	 * which must not change until they are decoded.
	 */
	@Override
	public void parseFrom(byte[] bytes) {
		ByteBuf buf = Unpooled.wrappedBuffer(bytes);
		parseFrom(buf, buf.readableBytes());
	}
}
