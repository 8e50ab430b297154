/*
 * Holds one protocol-buffer message with two required fields, a 64-bit resource id and a
 * producer-or-consumer type, plus two optional broker URL strings, and encodes and decodes it in
 * the standard protobuf wire format. Each field's presence is tracked by one bit in _bitField0,
 * which getters, setters, size computation, serialization, equals and hashCode all consult.
 * Parsing records where each string sits in the source buffer and decodes it only on first read,
 * so that buffer must stay intact until materialize or clear runs. The serialized size is cached
 * in _cachedSize, and every setter or clear resets it to -1 so the next write recomputes it.
 */
package org.apache.pulsar.common.api.proto;

import java.nio.ByteBuffer;
import java.util.Objects;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public final class CommandTopicMigrated
    implements LightProtoCodec.LightProtoMessage {
  private long resourceId;
  private static final int _RESOURCE_ID_FIELD_NUMBER = 1;
  /**
   * Tag 0x8 is field number 1 shifted left three bits with wire type 0 (varint): 1 << 3 | 0 = 8.
   */
  private static final int _RESOURCE_ID_TAG = 0x8;
  public static enum ResourceType {
    Producer(0),
    Consumer(1),
    ;
    private final int value;
    public static final int Producer_VALUE = 0;
    public static final int Consumer_VALUE = 1;
    ResourceType(int value) {
      this.value = value;
    }
    public int getValue() {
      return value;
    }
    /**
     * Maps a wire value to a constant and returns null for any other number, which parseFrom
     * treats as an unknown value rather than an error.
     */
    public static ResourceType valueOf(int id) {
      switch (id) {
        case 0:
          return Producer;
        case 1:
          return Consumer;
        default:
          return null;
      }
    }
  }
  private static final int _RESOURCE_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_RESOURCE_ID_TAG);
  /**
   * Bit 0x1 of _bitField0 records that resourceId is present; the other fields use 0x2, 0x4 and
   * 0x8.
   */
  private static final int _RESOURCE_ID_MASK = 0x1;
  public boolean hasResourceId() {
    return (_bitField0 & _RESOURCE_ID_MASK) != 0;
  }
  public long getResourceId() {
    // An absent id reads as 0 even though a stale value remains in the field after clear.
    return (_bitField0 & _RESOURCE_ID_MASK) != 0 ? resourceId : 0L;
  }
  public CommandTopicMigrated setResourceId(long resourceId) {
    this.resourceId = resourceId;
    _bitField0 |= _RESOURCE_ID_MASK;
    // Resetting the cached size forces getSerializedSize to recompute, since the varint length of
    // the id can change, e.g. 1 takes one byte but 300 takes two.
    _cachedSize = -1;
    return this;
  }
  public CommandTopicMigrated clearResourceId() {
    _bitField0 &= ~_RESOURCE_ID_MASK;
    _cachedSize = -1;
    return this;
  }
  /**
   * Starts as Producer, the constant for 0, which is also what getResourceType returns when the
   * field is absent.
   */
  private ResourceType resourceType = ResourceType.valueOf(0);
  private static final int _RESOURCE_TYPE_FIELD_NUMBER = 2;
  /**
   * 0x10 is field 2 with varint wire type: 2 << 3 | 0 = 16.
   */
  private static final int _RESOURCE_TYPE_TAG = 0x10;
  private static final int _RESOURCE_TYPE_TAG_SIZE = LightProtoCodec.computeVarIntSize(_RESOURCE_TYPE_TAG);
  private static final int _RESOURCE_TYPE_MASK = 0x2;
  public boolean hasResourceType() {
    return (_bitField0 & _RESOURCE_TYPE_MASK) != 0;
  }
  public ResourceType getResourceType() {
    return (_bitField0 & _RESOURCE_TYPE_MASK) != 0 ? resourceType : ResourceType.Producer;
  }
  public CommandTopicMigrated setResourceType(ResourceType resourceType) {
    this.resourceType = resourceType;
    _bitField0 |= _RESOURCE_TYPE_MASK;
    _cachedSize = -1;
    return this;
  }
  public CommandTopicMigrated clearResourceType() {
    _bitField0 &= ~_RESOURCE_TYPE_MASK;
    _cachedSize = -1;
    return this;
  }
  private String brokerServiceUrl;
  /**
   * Index and byte length of the encoded string inside _parsedBuffer; an index of -1 means the
   * value came from the setter and must be encoded from the String instead of copied.
   */
  private int _brokerServiceUrlBufferIdx = -1;
  private int _brokerServiceUrlBufferLen = -1;
  private static final int _BROKER_SERVICE_URL_FIELD_NUMBER = 3;
  /**
   * 0x1a is field 3 with length-delimited wire type 2: 3 << 3 | 2 = 26.
   */
  private static final int _BROKER_SERVICE_URL_TAG = 0x1a;
  private static final int _BROKER_SERVICE_URL_TAG_SIZE = LightProtoCodec.computeVarIntSize(_BROKER_SERVICE_URL_TAG);
  private static final int _BROKER_SERVICE_URL_MASK = 0x4;
  public boolean hasBrokerServiceUrl() {
    return (_bitField0 & _BROKER_SERVICE_URL_MASK) != 0;
  }
  public String getBrokerServiceUrl() {
    if ((_bitField0 & _BROKER_SERVICE_URL_MASK) == 0) {
      // Absent strings read as empty, never null.
      return "";
    }
    // After parsing, the String is null and only its buffer position is known, so the first call
    // decodes it and later calls reuse the result.
    if (brokerServiceUrl == null) {
      brokerServiceUrl = LightProtoCodec.readString(_parsedBuffer, _brokerServiceUrlBufferIdx, _brokerServiceUrlBufferLen);
    }
    return brokerServiceUrl;
  }
  public CommandTopicMigrated setBrokerServiceUrl(String brokerServiceUrl) {
    this.brokerServiceUrl = brokerServiceUrl;
    _bitField0 |= _BROKER_SERVICE_URL_MASK;
    _brokerServiceUrlBufferIdx = -1;
    // The UTF-8 byte length is computed once here because both getSerializedSize and _writeTo need
    // it, and the length prefix is written before the bytes.
    _brokerServiceUrlBufferLen = LightProtoCodec.computeStringUTF8Size(brokerServiceUrl);
    _cachedSize = -1;
    return this;
  }
  public CommandTopicMigrated clearBrokerServiceUrl() {
    _bitField0 &= ~_BROKER_SERVICE_URL_MASK;
    _cachedSize = -1;
    return this;
  }
  private String brokerServiceUrlTls;
  private int _brokerServiceUrlTlsBufferIdx = -1;
  private int _brokerServiceUrlTlsBufferLen = -1;
  private static final int _BROKER_SERVICE_URL_TLS_FIELD_NUMBER = 4;
  /**
   * 0x22 is field 4, length-delimited: 4 << 3 | 2 = 34.
   */
  private static final int _BROKER_SERVICE_URL_TLS_TAG = 0x22;
  private static final int _BROKER_SERVICE_URL_TLS_TAG_SIZE = LightProtoCodec.computeVarIntSize(_BROKER_SERVICE_URL_TLS_TAG);
  private static final int _BROKER_SERVICE_URL_TLS_MASK = 0x8;
  public boolean hasBrokerServiceUrlTls() {
    return (_bitField0 & _BROKER_SERVICE_URL_TLS_MASK) != 0;
  }
  public String getBrokerServiceUrlTls() {
    if ((_bitField0 & _BROKER_SERVICE_URL_TLS_MASK) == 0) {
      return "";
    }
    if (brokerServiceUrlTls == null) {
      brokerServiceUrlTls = LightProtoCodec.readString(_parsedBuffer, _brokerServiceUrlTlsBufferIdx, _brokerServiceUrlTlsBufferLen);
    }
    return brokerServiceUrlTls;
  }
  public CommandTopicMigrated setBrokerServiceUrlTls(String brokerServiceUrlTls) {
    this.brokerServiceUrlTls = brokerServiceUrlTls;
    _bitField0 |= _BROKER_SERVICE_URL_TLS_MASK;
    _brokerServiceUrlTlsBufferIdx = -1;
    _brokerServiceUrlTlsBufferLen = LightProtoCodec.computeStringUTF8Size(brokerServiceUrlTls);
    _cachedSize = -1;
    return this;
  }
  public CommandTopicMigrated clearBrokerServiceUrlTls() {
    _bitField0 &= ~_BROKER_SERVICE_URL_TLS_MASK;
    _cachedSize = -1;
    return this;
  }
  private int _bitField0;
  /**
   * The required fields are resourceId and resourceType, bits 0x1 and 0x2; checkRequiredFields
   * throws unless both are set.
   */
  private static final int _REQUIRED_FIELDS_MASK0 = 0x3;
  /**
   * equals and hashCode compare all four presence bits.
   */
  private static final int _PRESENCE_CMP_MASK0 = 0xf;
  /**
   * -1 means unknown. A size from getSerializedSize is stored with the top bit set, so it is below
   * -1 and its low 31 bits give the size, e.g. 20 is stored as 0x80000014. parseFrom instead
   * stores the raw input length, which is non-negative.
   */
  private int _cachedSize;
  private byte[] _scratch;
  private ByteBuf _parsedBuffer;
  @Override
  public int writeTo(ByteBuf _b) {
    int _serializedSize = getSerializedSize();
    // Space is reserved only for the two paths that write straight into the buffer's storage; the
    // fallback path relies on writeBytes to grow the buffer.
    if (_b.hasArray() || _serializedSize > 512 && _b.nioBufferCount() == 1) {
      _b.ensureWritable(_serializedSize);
    }

    // A heap buffer is written in place at arrayOffset plus the writer index, then the writer
    // index is moved past the bytes by hand, since _writeTo does not touch it.
    if (_b.hasArray()) {
      int _writeIdx = _b.writerIndex();
      int _oldWriterIndex = _writeIdx;
      byte[] _a = _b.array();
      _writeTo(_a, _b.arrayOffset() + _oldWriterIndex);
      _b.writerIndex(_oldWriterIndex + _serializedSize);
    } else if (_serializedSize > 512 && _b.nioBufferCount() == 1) {
      int _writeIdx = _b.writerIndex();
      int _oldWriterIndex = _writeIdx;
      java.nio.ByteBuffer _nb = _b.internalNioBuffer(_oldWriterIndex, _serializedSize);
      _writeTo(_nb, _nb.position());
      _b.writerIndex(_oldWriterIndex + _serializedSize);
    } else {
      // The scratch array is kept for reuse only up to 1 MiB (1048576 bytes), so one large message
      // does not pin a large array to this object.
      byte[] _s = LightProtoCodec.scratchFor(_scratch, _serializedSize);
      if (_s.length <= 1048576) {
        _scratch = _s;
      }
      _writeTo(_s, 0);
      _b.writeBytes(_s, 0, _serializedSize);
    }
    return _serializedSize;
  }
  @Override
  public int _writeTo(byte[] _a, int _i) {
    // Checked first because the two required fields below are written without a presence test; a
    // missing one raises IllegalStateException before any byte is written.
    checkRequiredFields();
    _i = LightProtoCodec.writeRawByte(_a, _i, _RESOURCE_ID_TAG);
    _i = LightProtoCodec.writeRawVarInt64(_a, _i, resourceId);
    _i = LightProtoCodec.writeRawByte(_a, _i, _RESOURCE_TYPE_TAG);
    _i = LightProtoCodec.writeRawVarInt(_a, _i, resourceType.getValue());
    if (hasBrokerServiceUrl()) {
      _i = LightProtoCodec.writeRawByte(_a, _i, _BROKER_SERVICE_URL_TAG);
      _i = LightProtoCodec.writeRawVarInt(_a, _i, _brokerServiceUrlBufferLen);
      // Index -1 means the value was set through the setter and is encoded from the String;
      // otherwise the original bytes are copied from the parsed buffer without decoding.
      if (_brokerServiceUrlBufferIdx == -1) {
        _i = LightProtoCodec.writeRawString(_a, _i, brokerServiceUrl, _brokerServiceUrlBufferLen);
      } else {
        _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _brokerServiceUrlBufferIdx, _a, _i, _brokerServiceUrlBufferLen);
      }
    }
    if (hasBrokerServiceUrlTls()) {
      _i = LightProtoCodec.writeRawByte(_a, _i, _BROKER_SERVICE_URL_TLS_TAG);
      _i = LightProtoCodec.writeRawVarInt(_a, _i, _brokerServiceUrlTlsBufferLen);
      if (_brokerServiceUrlTlsBufferIdx == -1) {
        _i = LightProtoCodec.writeRawString(_a, _i, brokerServiceUrlTls, _brokerServiceUrlTlsBufferLen);
      } else {
        _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _brokerServiceUrlTlsBufferIdx, _a, _i, _brokerServiceUrlTlsBufferLen);
      }
    }
    return _i;
  }
  /**
   * Uses the same field order and branches as the array version, writing into an NIO buffer at
   * absolute index _i; both must stay in step with getSerializedSize.
   */
  public int _writeTo(java.nio.ByteBuffer _nb, int _i) {
    checkRequiredFields();
    _i = LightProtoCodec.writeRawByte(_nb, _i, _RESOURCE_ID_TAG);
    _i = LightProtoCodec.writeRawVarInt64(_nb, _i, resourceId);
    _i = LightProtoCodec.writeRawByte(_nb, _i, _RESOURCE_TYPE_TAG);
    _i = LightProtoCodec.writeRawVarInt(_nb, _i, resourceType.getValue());
    if (hasBrokerServiceUrl()) {
      _i = LightProtoCodec.writeRawByte(_nb, _i, _BROKER_SERVICE_URL_TAG);
      _i = LightProtoCodec.writeRawVarInt(_nb, _i, _brokerServiceUrlBufferLen);
      if (_brokerServiceUrlBufferIdx == -1) {
        _i = LightProtoCodec.writeRawString(_nb, _i, brokerServiceUrl, _brokerServiceUrlBufferLen);
      } else {
        _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _brokerServiceUrlBufferIdx, _nb, _i, _brokerServiceUrlBufferLen);
      }
    }
    if (hasBrokerServiceUrlTls()) {
      _i = LightProtoCodec.writeRawByte(_nb, _i, _BROKER_SERVICE_URL_TLS_TAG);
      _i = LightProtoCodec.writeRawVarInt(_nb, _i, _brokerServiceUrlTlsBufferLen);
      if (_brokerServiceUrlTlsBufferIdx == -1) {
        _i = LightProtoCodec.writeRawString(_nb, _i, brokerServiceUrlTls, _brokerServiceUrlTlsBufferLen);
      } else {
        _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _brokerServiceUrlTlsBufferIdx, _nb, _i, _brokerServiceUrlTlsBufferLen);
      }
    }
    return _i;
  }
  @Override
  public int getSerializedSize() {
    // A value below -1 is a size cached by an earlier call with its top bit set, and masking that
    // bit off returns it. Example: resourceId 5 and type Consumer with no URLs gives 1 + 1 + 1 + 1
    // = 4 bytes.
    if (_cachedSize < -1) {
      return _cachedSize & 0x7fffffff;
    }

    int _size = 0;
    _size += _RESOURCE_ID_TAG_SIZE;
    _size += LightProtoCodec.computeVarInt64Size(resourceId);
    _size += _RESOURCE_TYPE_TAG_SIZE;
    _size += LightProtoCodec.computeVarIntSize(resourceType.getValue());
    if (hasBrokerServiceUrl()) {
      _size += _BROKER_SERVICE_URL_TAG_SIZE;
      _size += LightProtoCodec.computeVarIntSize(_brokerServiceUrlBufferLen);
      _size += _brokerServiceUrlBufferLen;
    }
    if (hasBrokerServiceUrlTls()) {
      _size += _BROKER_SERVICE_URL_TLS_TAG_SIZE;
      _size += LightProtoCodec.computeVarIntSize(_brokerServiceUrlTlsBufferLen);
      _size += _brokerServiceUrlTlsBufferLen;
    }
    _cachedSize = (_size | 0x80000000);
    return _size;
  }
  /**
   * Returns the size cached by getSerializedSize when present, else computes it; a length stored
   * by parseFrom is not used here because it is non-negative.
   */
  public int _sizeForWrite() {
    if (_cachedSize < -1) {
      return _cachedSize & 0x7fffffff;
    }

    return getSerializedSize();
  }
  @Override
  public void parseFrom(ByteBuf _buffer, int _size) {
    // Clearing first resets the presence bits, so fields missing from the input read as absent
    // rather than as values from a previous parse.
    clear();
    int _endIdx = _buffer.readerIndex() + _size;
    boolean _hasUnknownFields = false;
    while (_buffer.readerIndex() < _endIdx) {
      int _tag = LightProtoCodec.readVarInt(_buffer);
      outerswitch:
      switch (_tag) {
        case _RESOURCE_ID_TAG: {
          _bitField0 |= _RESOURCE_ID_MASK;
          resourceId = LightProtoCodec.readVarInt64(_buffer);
          break;
        }
        case _RESOURCE_TYPE_TAG: {
          // An unrecognized enum number leaves the field absent and marks the message as having
          // unknown fields; its varint is already consumed.
          ResourceType _resourceType = ResourceType.valueOf(LightProtoCodec.readVarInt(_buffer));
          if (_resourceType != null) {
            _bitField0 |= _RESOURCE_TYPE_MASK;
            resourceType = _resourceType;
            break outerswitch;
          }
          _hasUnknownFields = true;
          break;
        }
        case _BROKER_SERVICE_URL_TAG: {
          _bitField0 |= _BROKER_SERVICE_URL_MASK;
          // The String is dropped and only the position and length are kept; skipBytes moves past
          // the content without decoding it.
          brokerServiceUrl = null;
          _brokerServiceUrlBufferLen = LightProtoCodec.readVarInt(_buffer);
          _brokerServiceUrlBufferIdx = _buffer.readerIndex();
          _buffer.skipBytes(_brokerServiceUrlBufferLen);
          break;
        }
        case _BROKER_SERVICE_URL_TLS_TAG: {
          _bitField0 |= _BROKER_SERVICE_URL_TLS_MASK;
          brokerServiceUrlTls = null;
          _brokerServiceUrlTlsBufferLen = LightProtoCodec.readVarInt(_buffer);
          _brokerServiceUrlTlsBufferIdx = _buffer.readerIndex();
          _buffer.skipBytes(_brokerServiceUrlTlsBufferLen);
          break;
        }
        case 0:
        default: {
          _hasUnknownFields = true;
          // Tag 0 and any unlisted tag are skipped by wire type; such fields are not kept and are
          // not written back.
          LightProtoCodec.skipUnknownField(_tag, _buffer);
          break;
        }
      }
    }
    // A field whose length runs past the declared end leaves the reader index beyond _endIdx,
    // which is reported as a truncated message.
    if (_buffer.readerIndex() > _endIdx) {
      throw new IndexOutOfBoundsException("Truncated protobuf message");
    }

    checkRequiredFields();
    // The input length is cached as the size only when every field was understood, because dropped
    // unknown fields make the re-encoded message shorter.
    if (!_hasUnknownFields) {
      _cachedSize = _size;
    }
    // The buffer reference is kept because unread strings are decoded from it later; it must not
    // be released or overwritten until materialize, clear or a new parse.
    this._parsedBuffer = _buffer;
  }
  public boolean _isSizeCached() {
    // Any value but -1, including a length stored by parseFrom, counts as cached.
    return _cachedSize != -1;
  }
  private void checkRequiredFields() {
    if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
      throw new IllegalStateException("Some required fields are missing");
    }
  }
  public CommandTopicMigrated clear() {
    // For messages over 64 KiB, by either the raw parsed length or the flagged computed size, the
    // decoded strings are dropped too so they can be freed; smaller messages keep them, hidden
    // only by the cleared presence bits.
    if (Integer.compareUnsigned(_cachedSize, 65536) > 0 && (_cachedSize & 0x7fffffff) > 65536) {
      return _clearAndRelease();
    }

    this._parsedBuffer = null;
    _cachedSize = -1;
    _bitField0 = 0;
    return this;
  }
  public CommandTopicMigrated _clearAndRelease() {
    this.brokerServiceUrl = null;
    this.brokerServiceUrlTls = null;
    this._parsedBuffer = null;
    _cachedSize = -1;
    _bitField0 = 0;
    return this;
  }
  /**
   * Fields absent in _other are left as they are here, not cleared. Strings are read through the
   * getters, so they are decoded and stored as Strings that do not depend on _other's buffer.
   */
  public CommandTopicMigrated copyFrom(CommandTopicMigrated _other) {
    _cachedSize = -1;
    if (_other.hasResourceId()) {
      setResourceId(_other.resourceId);
    }
    if (_other.hasResourceType()) {
      setResourceType(_other.resourceType);
    }
    if (_other.hasBrokerServiceUrl()) {
      setBrokerServiceUrl(_other.getBrokerServiceUrl());
    }
    if (_other.hasBrokerServiceUrlTls()) {
      setBrokerServiceUrlTls(_other.getBrokerServiceUrlTls());
    }
    return this;
  }
  @Override
  public void materialize() {
    if ((_bitField0 & _BROKER_SERVICE_URL_MASK) != 0 && _brokerServiceUrlBufferIdx >= 0) {
      brokerServiceUrl = LightProtoCodec.readString(_parsedBuffer, _brokerServiceUrlBufferIdx, _brokerServiceUrlBufferLen);
      _brokerServiceUrlBufferIdx = -1;
    }
    if ((_bitField0 & _BROKER_SERVICE_URL_TLS_MASK) != 0 && _brokerServiceUrlTlsBufferIdx >= 0) {
      brokerServiceUrlTls = LightProtoCodec.readString(_parsedBuffer, _brokerServiceUrlTlsBufferIdx, _brokerServiceUrlTlsBufferLen);
      _brokerServiceUrlTlsBufferIdx = -1;
    }
    this._parsedBuffer = null;
  }
  @Override
  public boolean equals(Object _o) {
    if (this == _o) {
      return true;
    }
    if (!(_o instanceof CommandTopicMigrated)) {
      return false;
    }
    CommandTopicMigrated _other = (CommandTopicMigrated) _o;
    if ((_bitField0 & _PRESENCE_CMP_MASK0) != (_other._bitField0 & _PRESENCE_CMP_MASK0)) {
      return false;
    }
    // Values are compared only for present fields, since absent ones may hold stale data; presence
    // was already matched above.
    if (hasResourceId() && resourceId != _other.resourceId) {
      return false;
    }
    if (hasResourceType() && resourceType != _other.resourceType) {
      return false;
    }
    // The getters decode lazily, so equals can trigger string decoding on both messages.
    if (hasBrokerServiceUrl() && !Objects.equals(getBrokerServiceUrl(), _other.getBrokerServiceUrl())) {
      return false;
    }
    if (hasBrokerServiceUrlTls() && !Objects.equals(getBrokerServiceUrlTls(), _other.getBrokerServiceUrlTls())) {
      return false;
    }
    return true;
  }
  @Override
  public int hashCode() {
    int _h = 0;
    // Presence bits are hashed first, then each present field in the same order equals checks
    // them, so equal messages hash the same.
    _h = 31 * _h + (_bitField0 & _PRESENCE_CMP_MASK0);
    if (hasResourceId()) {
      _h = 31 * _h + Long.hashCode(resourceId);
    }
    if (hasResourceType()) {
      _h = 31 * _h + resourceType.getValue();
    }
    if (hasBrokerServiceUrl()) {
      _h = 31 * _h + Objects.hashCode(getBrokerServiceUrl());
    }
    if (hasBrokerServiceUrlTls()) {
      _h = 31 * _h + Objects.hashCode(getBrokerServiceUrlTls());
    }
    return _h;
  }
  public byte[] toByteArray() {
    // Throws IllegalStateException through _writeTo if either required field is missing.
    byte[] bytes = new byte[getSerializedSize()];
    _writeTo(bytes, 0);
    return bytes;
  }
  @Override
  public void parseFrom(byte[] bytes) {
    // Unpooled.wrappedBuffer shares the array rather than copying it, so the array must not change
    // while strings remain undecoded.
    ByteBuf buffer = Unpooled.wrappedBuffer(bytes);
    parseFrom(buffer, buffer.readableBytes());
  }
}
