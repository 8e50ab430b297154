/*
 * Holds one protobuf message with a required 64-bit id and two optional strings, and converts it
 * to and from Netty buffers and byte arrays. A presence bitmask records which fields are set, and
 * a cached size lets sizing and writing agree. After parsing, strings stay in the source buffer as
 * offset and length until a getter decodes them, so that buffer must stay intact until then or
 * until materialize() is called. The required id is checked both when writing and at the end of
 * parsing.
 */
package org.apache.pulsar.common.api.proto;

import java.nio.ByteBuffer;
import java.util.Objects;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public final class TcAssignment implements LightProtoCodec.LightProtoMessage {
   // required uint64 tcId = 1;
   private long tcId;
   private static final int _TC_ID_FIELD_NUMBER = 1;
   /**
    * The tag packs field number and wire type as (field << 3) | type: (1 << 3) | 0 = 0x8, a
    * varint.
    */
   private static final int _TC_ID_TAG = 0x8;
   private static final int _TC_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_TC_ID_TAG);
   /**
    * Bit in _bitField0 that marks tcId as present; a value is written only while this bit is set.
    */
   private static final int _TC_ID_MASK = 0x1;
   public boolean hasTcId() {
      return (_bitField0 & _TC_ID_MASK) != 0;
   }
   public long getTcId() {
      // After clearTcId the old value is still stored, but this check hides it and returns 0.
      if ((_bitField0 & _TC_ID_MASK) == 0) return 0L;
      return tcId;
   }
   public TcAssignment setTcId(long tcId) {
      this.tcId = tcId;
      _bitField0 |= _TC_ID_MASK;
      _cachedSize = -1;
      return this;
   }
   public TcAssignment clearTcId() {
      _bitField0 &= ~_TC_ID_MASK;
      _cachedSize = -1;
      return this;
   }

   // optional string broker_service_url = 2;
   private String brokerServiceUrl;
   /**
    * Offset of the undecoded string bytes in _parsedBuffer, or -1 when the value came from the
    * setter and must be encoded from the Java string.
    */
   private int _brokerServiceUrlBufferIdx = -1;
   /**
    * UTF-8 byte length, filled by the setter or by parsing, so sizing and writing use the same
    * count.
    */
   private int _brokerServiceUrlBufferLen = -1;
   private static final int _BROKER_SERVICE_URL_FIELD_NUMBER = 2;
   /**
    * (2 << 3) | 2 = 0x12: field 2, length-delimited.
    */
   private static final int _BROKER_SERVICE_URL_TAG = 0x12;
   private static final int _BROKER_SERVICE_URL_TAG_SIZE = LightProtoCodec.computeVarIntSize(_BROKER_SERVICE_URL_TAG);
   private static final int _BROKER_SERVICE_URL_MASK = 0x2;
   public boolean hasBrokerServiceUrl() {
      return (_bitField0 & _BROKER_SERVICE_URL_MASK) != 0;
   }
   public String getBrokerServiceUrl() {
      if ((_bitField0 & _BROKER_SERVICE_URL_MASK) == 0) return "";
      if (brokerServiceUrl == null) {
         // Decodes lazily from the parsed buffer on first access and keeps the result.
         brokerServiceUrl = LightProtoCodec.readString(_parsedBuffer, _brokerServiceUrlBufferIdx, _brokerServiceUrlBufferLen);
      }
      return brokerServiceUrl;
   }
   public TcAssignment setBrokerServiceUrl(String brokerServiceUrl) {
      this.brokerServiceUrl = brokerServiceUrl;
      _bitField0 |= _BROKER_SERVICE_URL_MASK;
      _brokerServiceUrlBufferIdx = -1;
      // The length is computed now so that getSerializedSize and _writeTo never re-encode to
      // measure.
      _brokerServiceUrlBufferLen = LightProtoCodec.computeStringUTF8Size(brokerServiceUrl);
      _cachedSize = -1;
      return this;
   }
   public TcAssignment clearBrokerServiceUrl() {
      _bitField0 &= ~_BROKER_SERVICE_URL_MASK;
      _cachedSize = -1;
      return this;
   }

   // optional string broker_service_url_tls = 3;
   private String brokerServiceUrlTls;
   private int _brokerServiceUrlTlsBufferIdx = -1;
   private int _brokerServiceUrlTlsBufferLen = -1;
   private static final int _BROKER_SERVICE_URL_TLS_FIELD_NUMBER = 3;
   /**
    * (3 << 3) | 2 = 0x1a: field 3, length-delimited.
    */
   private static final int _BROKER_SERVICE_URL_TLS_TAG = 0x1a;
   private static final int _BROKER_SERVICE_URL_TLS_TAG_SIZE = LightProtoCodec.computeVarIntSize(_BROKER_SERVICE_URL_TLS_TAG);
   private static final int _BROKER_SERVICE_URL_TLS_MASK = 0x4;
   public boolean hasBrokerServiceUrlTls() {
      return (_bitField0 & _BROKER_SERVICE_URL_TLS_MASK) != 0;
   }
   public String getBrokerServiceUrlTls() {
      if ((_bitField0 & _BROKER_SERVICE_URL_TLS_MASK) == 0) return "";
      if (brokerServiceUrlTls == null) {
         brokerServiceUrlTls = LightProtoCodec.readString(_parsedBuffer, _brokerServiceUrlTlsBufferIdx, _brokerServiceUrlTlsBufferLen);
      }
      return brokerServiceUrlTls;
   }
   public TcAssignment setBrokerServiceUrlTls(String brokerServiceUrlTls) {
      this.brokerServiceUrlTls = brokerServiceUrlTls;
      _bitField0 |= _BROKER_SERVICE_URL_TLS_MASK;
      _brokerServiceUrlTlsBufferIdx = -1;
      _brokerServiceUrlTlsBufferLen = LightProtoCodec.computeStringUTF8Size(brokerServiceUrlTls);
      _cachedSize = -1;
      return this;
   }
   public TcAssignment clearBrokerServiceUrlTls() {
      _bitField0 &= ~_BROKER_SERVICE_URL_TLS_MASK;
      _cachedSize = -1;
      return this;
   }

   private int _bitField0;
   /**
    * Only tcId is required, so a message missing bit 0x1 cannot be written or parsed.
    */
   private static final int _REQUIRED_FIELDS_MASK0 = 0x1;
   private static final int _PRESENCE_CMP_MASK0 = 0x7;
   /**
    * -1 means unknown; a value with the high bit set is a size cached by getSerializedSize; a
    * non-negative value is the input length recorded by parseFrom.
    */
   private int _cachedSize;
   /**
    * Reused temporary array for buffers that cannot be written in place; kept only up to 1 MiB.
    */
   private byte[] _scratch;
   private ByteBuf _parsedBuffer;
   @Override
   public int writeTo(ByteBuf _b) {
      final int _serializedSize = getSerializedSize();
      // Capacity is ensured before taking array() or the NIO view, because ensureWritable may
      // reallocate and the direct writers do not grow the buffer.
      if (_b.hasArray() || (_serializedSize > 512 && _b.nioBufferCount() == 1)) {
         _b.ensureWritable(_serializedSize);
      }
      if (_b.hasArray()) {
         final int _writeIdx = _b.writerIndex();
         _writeTo(_b.array(), _b.arrayOffset() + _writeIdx);
         _b.writerIndex(_writeIdx + _serializedSize);
      } else if (_serializedSize > 512 && _b.nioBufferCount() == 1) {
         final int _writeIdx = _b.writerIndex();
         final ByteBuffer _nb = _b.internalNioBuffer(_writeIdx, _serializedSize);
         _writeTo(_nb, _nb.position());
         _b.writerIndex(_writeIdx + _serializedSize);
      } else {
         // Fallback for small or composite buffers: encode into scratch bytes and copy them into
         // the buffer.
         final byte[] _s = LightProtoCodec.scratchFor(_scratch, _serializedSize);
         if (_s.length <= 1024 * 1024) {
            _scratch = _s;
         }
         _writeTo(_s, 0);
         _b.writeBytes(_s, 0, _serializedSize);
      }
      return _serializedSize;
   }

   @Override
   public int _writeTo(final byte[] _a, int _i) {
      checkRequiredFields();
      // tcId is always emitted, with no presence test, because checkRequiredFields has already
      // thrown if it is absent.
      _i = LightProtoCodec.writeRawByte(_a, _i, _TC_ID_TAG);
      _i = LightProtoCodec.writeRawVarInt64(_a, _i, tcId);
      if (hasBrokerServiceUrl()) {
         _i = LightProtoCodec.writeRawByte(_a, _i, _BROKER_SERVICE_URL_TAG);
         _i = LightProtoCodec.writeRawVarInt(_a, _i, _brokerServiceUrlBufferLen);
         // A string set through the setter is encoded from the Java value; a parsed one is copied
         // as raw bytes, so it is never decoded and re-encoded.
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
    * Same field order and logic as the byte-array writer, so both paths give the same bytes.
    */
   public int _writeTo(ByteBuffer _nb, int _i) {
      checkRequiredFields();
      _i = LightProtoCodec.writeRawByte(_nb, _i, _TC_ID_TAG);
      _i = LightProtoCodec.writeRawVarInt64(_nb, _i, tcId);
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
      // Values below -1 carry the high-bit flag; masking it off returns the stored size.
      if (_cachedSize < -1) {
         return _cachedSize & 0x7fffffff;
      }
      int _size = 0;
      _size += _TC_ID_TAG_SIZE;
      _size += LightProtoCodec.computeVarInt64Size(tcId);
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
    * Returns the flagged cached size when present and otherwise computes and caches it.
    */
   public int _sizeForWrite() {
      if (_cachedSize < -1) {
         return _cachedSize & 0x7fffffff;
      }
      return getSerializedSize();
   }

   @Override
   public void parseFrom(ByteBuf _buffer, int _size) {
      // Clearing first means fields missing from the input do not survive from earlier use.
      clear();
      final int _endIdx = _buffer.readerIndex() + _size;
      boolean _hasUnknownFields = false;

      while (_buffer.readerIndex() < _endIdx) {
         final int _tag = LightProtoCodec.readVarInt(_buffer);
         // A field that appears twice keeps its last value, since each case overwrites the stored
         // one.
         switch (_tag) {
         case _TC_ID_TAG: {
            _bitField0 |= _TC_ID_MASK;
            tcId = LightProtoCodec.readVarInt64(_buffer);
            break;
         }

         case _BROKER_SERVICE_URL_TAG: {
            _bitField0 |= _BROKER_SERVICE_URL_MASK;
            // Any earlier decoded string is dropped so the getter will read the new bytes.
            brokerServiceUrl = null;
            _brokerServiceUrlBufferLen = LightProtoCodec.readVarInt(_buffer);
            _brokerServiceUrlBufferIdx = _buffer.readerIndex();
            // The bytes are skipped rather than decoded; they are read only if the getter is
            // called.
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

         default: {
            // Unknown fields are skipped and not kept, so re-serializing gives fewer bytes than
            // the input, and the input size must not be cached.
            _hasUnknownFields = true;
            LightProtoCodec.skipUnknownField(_tag, _buffer);
         }

         }
      }
      // A field whose declared length ran past _size leaves the reader beyond the end, and that
      // counts as a truncated message.
      if (_buffer.readerIndex() > _endIdx) {
         throw new IndexOutOfBoundsException("Truncated protobuf message");
      }

      checkRequiredFields();
      if (!_hasUnknownFields) {
         _cachedSize = _size;
      }
      // The buffer is kept because lazy strings and raw-byte writes read from it later.
      this._parsedBuffer = _buffer;
   }

   public boolean _isSizeCached() {
      // True for both the flagged size and a size recorded by parsing.
      return _cachedSize != -1;
   }

   private void checkRequiredFields() {
      if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
         throw new IllegalStateException("Some required fields are missing");
      }
   }

   public TcAssignment clear() {
      // Both the unsigned compare and the 31-bit masked value must exceed 64 KiB; -1 masks to
      // 0x7fffffff, so an object with no cached size also takes the release path.
      if (Integer.compareUnsigned(_cachedSize, 64 * 1024) > 0 && (_cachedSize & 0x7fffffff) > 64 * 1024) {
         return _clearAndRelease();
      }

      // Decoded strings are kept here; they are hidden because the presence bits are reset.
      _parsedBuffer = null;
      _cachedSize = -1;

      _bitField0 = 0;
      return this;
   }

   public TcAssignment _clearAndRelease() {
      brokerServiceUrl = null;
      brokerServiceUrlTls = null;

      _parsedBuffer = null;
      _cachedSize = -1;

      _bitField0 = 0;
      return this;
   }

   /**
    * Fields absent in _other are left unchanged here, not cleared. Strings are copied through the
    * getters, so this object does not depend on _other's parsed buffer.
    */
   public TcAssignment copyFrom(TcAssignment _other) {
      _cachedSize = -1;
      if (_other.hasTcId()) {
         setTcId(_other.tcId);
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
         brokerServiceUrl = LightProtoCodec.readString(_parsedBuffer, _brokerServiceUrlBufferIdx,
              _brokerServiceUrlBufferLen);
         _brokerServiceUrlBufferIdx = -1;
      }
      if ((_bitField0 & _BROKER_SERVICE_URL_TLS_MASK) != 0 && _brokerServiceUrlTlsBufferIdx >= 0) {
         brokerServiceUrlTls = LightProtoCodec.readString(_parsedBuffer, _brokerServiceUrlTlsBufferIdx,
              _brokerServiceUrlTlsBufferLen);
         _brokerServiceUrlTlsBufferIdx = -1;
      }
      _parsedBuffer = null;
   }

   @Override
   public boolean equals(Object _o) {
      if (this == _o) return true;
      if (!(_o instanceof TcAssignment)) return false;
      TcAssignment _other = (TcAssignment) _o;
      // The presence bits must match first, so a set-but-empty string is not equal to an absent
      // one.
      if ((_bitField0 & _PRESENCE_CMP_MASK0) != (_other._bitField0 & _PRESENCE_CMP_MASK0)) return false;
      if (hasTcId()) {
         if (tcId != _other.tcId) return false;
      }
      if (hasBrokerServiceUrl()) {
         // Comparing through the getters lets a lazily parsed value equal one that was set
         // directly.
         if (!Objects.equals(getBrokerServiceUrl(), _other.getBrokerServiceUrl())) return false;
      }
      if (hasBrokerServiceUrlTls()) {
         if (!Objects.equals(getBrokerServiceUrlTls(), _other.getBrokerServiceUrlTls())) return false;
      }

      return true;
   }

   @Override
   public int hashCode() {
      int _h = 0;
      // Presence bits are mixed into the hash so that it agrees with equals.
      _h = 31 * _h + (_bitField0 & _PRESENCE_CMP_MASK0);
      if (hasTcId()) {
         _h = 31 * _h + Long.hashCode(tcId);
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
      // The array is sized exactly to the serialized size, so _writeTo fills it completely.
      byte[] bytes = new byte[getSerializedSize()];
      _writeTo(bytes, 0);
      return bytes;
   }
   @Override
   public void parseFrom(byte[] bytes) {
      // Unpooled.wrappedBuffer shares the array without copying, so lazy strings read from it
      // until materialize().
      ByteBuf buf = Unpooled.wrappedBuffer(bytes);
      parseFrom(buf, buf.readableBytes());
   }
}
