/*
 * Holds one close-consumer command with two required 64-bit ids and two optional URL strings, and
 * converts it to and from protobuf wire format through LightProtoCodec helpers. Setters record
 * values and presence bits in _bitField0 and drop the cached size. getSerializedSize computes and
 * caches the encoded length, which writeTo uses to reserve room before a _writeTo overload emits
 * tags and values. parseFrom decodes the ids but only records where each string lies in the source
 * buffer, keeping that buffer so getters can decode lazily and writers can copy raw bytes.
 * materialize decodes those strings and drops the buffer; clear resets an instance for reuse.
 */
package org.apache.pulsar.common.api.proto;

import java.nio.ByteBuffer;
import java.util.Objects;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public final class CommandCloseConsumer implements LightProtoCodec.LightProtoMessage {
   /**
    * Field 1, tag 8 = 1<<3 | varint wire type 0; present when bit 1 of _bitField0 is set.
    */
   private long consumerId;
   private static final int _CONSUMER_ID_FIELD_NUMBER = 1;
   private static final int _CONSUMER_ID_TAG = 8;
   private static final int _CONSUMER_ID_TAG_SIZE;
   private static final int _CONSUMER_ID_MASK = 1;
   /**
    * Field 2, tag 16 = 2<<3 | 0; present when bit 2 of _bitField0 is set.
    */
   private long requestId;
   private static final int _REQUEST_ID_FIELD_NUMBER = 2;
   private static final int _REQUEST_ID_TAG = 16;
   private static final int _REQUEST_ID_TAG_SIZE;
   private static final int _REQUEST_ID_MASK = 2;
   /**
    * Field 3, tag 26 = 3<<3 | 2 (length-delimited). Null after parsing while Idx/Len locate its
    * UTF-8 bytes in _parsedBuffer; Idx is -1 when the String is the write source, and Len is the
    * UTF-8 byte length used for sizing and writing.
    */
   private String assignedBrokerServiceUrl;
   private int _assignedBrokerServiceUrlBufferIdx = -1;
   private int _assignedBrokerServiceUrlBufferLen = -1;
   private static final int _ASSIGNED_BROKER_SERVICE_URL_FIELD_NUMBER = 3;
   private static final int _ASSIGNED_BROKER_SERVICE_URL_TAG = 26;
   private static final int _ASSIGNED_BROKER_SERVICE_URL_TAG_SIZE;
   private static final int _ASSIGNED_BROKER_SERVICE_URL_MASK = 4;
   /**
    * Field 4, tag 34 = 4<<3 | 2, kept like field 3 with its own Idx/Len pair; presence bit 8.
    */
   private String assignedBrokerServiceUrlTls;
   private int _assignedBrokerServiceUrlTlsBufferIdx = -1;
   private int _assignedBrokerServiceUrlTlsBufferLen = -1;
   private static final int _ASSIGNED_BROKER_SERVICE_URL_TLS_FIELD_NUMBER = 4;
   private static final int _ASSIGNED_BROKER_SERVICE_URL_TLS_TAG = 34;
   private static final int _ASSIGNED_BROKER_SERVICE_URL_TLS_TAG_SIZE;
   private static final int _ASSIGNED_BROKER_SERVICE_URL_TLS_MASK = 8;
   /**
    * Presence bits: 1 consumerId, 2 requestId, 4 broker URL, 8 TLS broker URL.
    */
   private int _bitField0;
   private static final int _REQUIRED_FIELDS_MASK0 = 3;
   private static final int _PRESENCE_CMP_MASK0 = 15;
   /**
    * -1 means unknown; a value with the sign bit set holds a computed size in its low 31 bits; a
    * non-negative value is the input length stored by parseFrom.
    */
   private int _cachedSize;
   /**
    * Reusable array for the copy path of writeTo, kept only while at most 1048576 bytes.
    */
   private byte[] _scratch;
   /**
    * Buffer of the last parseFrom; string Idx values point into it, so its bytes must stay
    * unchanged while they are still read from it.
    */
   private ByteBuf _parsedBuffer;

   public boolean hasConsumerId() {
      return (this._bitField0 & 1) != 0;
   }

   public long getConsumerId() {
      // An absent id reads as 0, never a stale value left behind by clear.
      if ((this._bitField0 & 1) == 0) {
         return 0L;
      } else {
         return this.consumerId;
      }
   }

   public CommandCloseConsumer setConsumerId(long consumerId) {
      this.consumerId = consumerId;
      // Marks the field present and invalidates the cached size so the next getSerializedSize
      // recomputes it.
      this._bitField0 |= 1;
      this._cachedSize = -1;
      return this;
   }

   public CommandCloseConsumer clearConsumerId() {
      // -2 has every bit but bit 1 set, so only consumerId's presence bit is dropped; the stored
      // value stays but is not read.
      this._bitField0 &= -2;
      this._cachedSize = -1;
      return this;
   }

   public boolean hasRequestId() {
      return (this._bitField0 & 2) != 0;
   }

   public long getRequestId() {
      if ((this._bitField0 & 2) == 0) {
         return 0L;
      } else {
         return this.requestId;
      }
   }

   public CommandCloseConsumer setRequestId(long requestId) {
      this.requestId = requestId;
      this._bitField0 |= 2;
      this._cachedSize = -1;
      return this;
   }

   public CommandCloseConsumer clearRequestId() {
      this._bitField0 &= -3;
      this._cachedSize = -1;
      return this;
   }

   public boolean hasAssignedBrokerServiceUrl() {
      return (this._bitField0 & 4) != 0;
   }

   public String getAssignedBrokerServiceUrl() {
      if ((this._bitField0 & 4) == 0) {
         return "";
      } else {
         // Null after parseFrom: decode once from the recorded slice and keep the String; Idx
         // stays set, so writers still copy the raw bytes.
         if (this.assignedBrokerServiceUrl == null) {
            this.assignedBrokerServiceUrl = LightProtoCodec.readString(this._parsedBuffer, this._assignedBrokerServiceUrlBufferIdx, this._assignedBrokerServiceUrlBufferLen);
         }

         return this.assignedBrokerServiceUrl;
      }
   }

   public CommandCloseConsumer setAssignedBrokerServiceUrl(String assignedBrokerServiceUrl) {
      this.assignedBrokerServiceUrl = assignedBrokerServiceUrl;
      this._bitField0 |= 4;
      // Idx -1 makes writers encode this String instead of copying from an old buffer; its UTF-8
      // length is stored now for both sizing and the length prefix, e.g. a 20-character ASCII URL
      // gives Len 20.
      this._assignedBrokerServiceUrlBufferIdx = -1;
      this._assignedBrokerServiceUrlBufferLen = LightProtoCodec.computeStringUTF8Size(assignedBrokerServiceUrl);
      this._cachedSize = -1;
      return this;
   }

   public CommandCloseConsumer clearAssignedBrokerServiceUrl() {
      // -5 clears only bit 4; with -9 below clearing bit 8 the same way.
      this._bitField0 &= -5;
      this._cachedSize = -1;
      return this;
   }

   public boolean hasAssignedBrokerServiceUrlTls() {
      return (this._bitField0 & 8) != 0;
   }

   public String getAssignedBrokerServiceUrlTls() {
      if ((this._bitField0 & 8) == 0) {
         return "";
      } else {
         if (this.assignedBrokerServiceUrlTls == null) {
            this.assignedBrokerServiceUrlTls = LightProtoCodec.readString(this._parsedBuffer, this._assignedBrokerServiceUrlTlsBufferIdx, this._assignedBrokerServiceUrlTlsBufferLen);
         }

         return this.assignedBrokerServiceUrlTls;
      }
   }

   public CommandCloseConsumer setAssignedBrokerServiceUrlTls(String assignedBrokerServiceUrlTls) {
      this.assignedBrokerServiceUrlTls = assignedBrokerServiceUrlTls;
      this._bitField0 |= 8;
      this._assignedBrokerServiceUrlTlsBufferIdx = -1;
      this._assignedBrokerServiceUrlTlsBufferLen = LightProtoCodec.computeStringUTF8Size(assignedBrokerServiceUrlTls);
      this._cachedSize = -1;
      return this;
   }

   public CommandCloseConsumer clearAssignedBrokerServiceUrlTls() {
      this._bitField0 &= -9;
      this._cachedSize = -1;
      return this;
   }

   @Override
   public int writeTo(ByteBuf _buf) {
      // Computing (and caching) the size first lets the target grow once and the writer index
      // advance by exactly this many bytes.
      int _serializedSize = this.getSerializedSize();
      // Only the two direct-write paths need room reserved up front; the copy path relies on
      // writeBytes to grow the buffer.
      if (_buf.hasArray() || _serializedSize > 512 && _buf.nioBufferCount() == 1) {
         _buf.ensureWritable(_serializedSize);
      }

      // Heap buffer: write straight into its backing array at arrayOffset plus writer index, then
      // advance the writer index by hand since raw array writes do not move it.
      if (_buf.hasArray()) {
         int _writeIdx = _buf.writerIndex();
         this._writeTo(_buf.array(), _buf.arrayOffset() + _writeIdx);
         _buf.writerIndex(_writeIdx + _serializedSize);
      } else if (_serializedSize > 512 && _buf.nioBufferCount() == 1) {
         int _writeIdx = _buf.writerIndex();
         ByteBuffer _nb = _buf.internalNioBuffer(_writeIdx, _serializedSize);
         this._writeTo(_nb, _nb.position());
         _buf.writerIndex(_writeIdx + _serializedSize);
      } else {
         // Otherwise encode into a scratch array and copy it; an array over 1048576 bytes is used
         // once and not kept, so one large message does not pin memory.
         byte[] _s = LightProtoCodec.scratchFor(this._scratch, _serializedSize);
         if (_s.length <= 1048576) {
            this._scratch = _s;
         }

         this._writeTo(_s, 0);
         _buf.writeBytes(_s, 0, _serializedSize);
      }

      return _serializedSize;
   }

   @Override
   public int _writeTo(byte[] _bytes, int _index) {
      // Throws before any byte is written if either required id is missing, which is why both ids
      // below are written without a presence check.
      this.checkRequiredFields();
      // Tags 8 and 16 are one byte each; each id follows as a varint of 1 to 10 bytes, e.g. 300
      // takes two.
      _index = LightProtoCodec.writeRawByte(_bytes, _index, 8);
      _index = LightProtoCodec.writeRawVarInt64(_bytes, _index, this.consumerId);
      _index = LightProtoCodec.writeRawByte(_bytes, _index, 16);
      _index = LightProtoCodec.writeRawVarInt64(_bytes, _index, this.requestId);
      // Optional string: tag, varint byte length, then the bytes, encoded from the String when Idx
      // is -1 or else copied verbatim from the parsed buffer without decoding.
      if (this.hasAssignedBrokerServiceUrl()) {
         _index = LightProtoCodec.writeRawByte(_bytes, _index, 26);
         _index = LightProtoCodec.writeRawVarInt(_bytes, _index, this._assignedBrokerServiceUrlBufferLen);
         if (this._assignedBrokerServiceUrlBufferIdx == -1) {
            _index = LightProtoCodec.writeRawString(_bytes, _index, this.assignedBrokerServiceUrl, this._assignedBrokerServiceUrlBufferLen);
         } else {
            _index = LightProtoCodec.copyRawBytes(this._parsedBuffer, this._assignedBrokerServiceUrlBufferIdx, _bytes, _index, this._assignedBrokerServiceUrlBufferLen);
         }
      }

      if (this.hasAssignedBrokerServiceUrlTls()) {
         _index = LightProtoCodec.writeRawByte(_bytes, _index, 34);
         _index = LightProtoCodec.writeRawVarInt(_bytes, _index, this._assignedBrokerServiceUrlTlsBufferLen);
         if (this._assignedBrokerServiceUrlTlsBufferIdx == -1) {
            _index = LightProtoCodec.writeRawString(_bytes, _index, this.assignedBrokerServiceUrlTls, this._assignedBrokerServiceUrlTlsBufferLen);
         } else {
            _index = LightProtoCodec.copyRawBytes(this._parsedBuffer, this._assignedBrokerServiceUrlTlsBufferIdx, _bytes, _index, this._assignedBrokerServiceUrlTlsBufferLen);
         }
      }

      return _index;
   }

   /**
    * Same layout as the array overload, written at absolute positions in an NIO buffer; writeTo
    * passes the view's position as the start.
    */
   public int _writeTo(ByteBuffer _nb, int _index) {
      this.checkRequiredFields();
      _index = LightProtoCodec.writeRawByte(_nb, _index, 8);
      _index = LightProtoCodec.writeRawVarInt64(_nb, _index, this.consumerId);
      _index = LightProtoCodec.writeRawByte(_nb, _index, 16);
      _index = LightProtoCodec.writeRawVarInt64(_nb, _index, this.requestId);
      if (this.hasAssignedBrokerServiceUrl()) {
         _index = LightProtoCodec.writeRawByte(_nb, _index, 26);
         _index = LightProtoCodec.writeRawVarInt(_nb, _index, this._assignedBrokerServiceUrlBufferLen);
         if (this._assignedBrokerServiceUrlBufferIdx == -1) {
            _index = LightProtoCodec.writeRawString(_nb, _index, this.assignedBrokerServiceUrl, this._assignedBrokerServiceUrlBufferLen);
         } else {
            _index = LightProtoCodec.copyRawBytes(this._parsedBuffer, this._assignedBrokerServiceUrlBufferIdx, _nb, _index, this._assignedBrokerServiceUrlBufferLen);
         }
      }

      if (this.hasAssignedBrokerServiceUrlTls()) {
         _index = LightProtoCodec.writeRawByte(_nb, _index, 34);
         _index = LightProtoCodec.writeRawVarInt(_nb, _index, this._assignedBrokerServiceUrlTlsBufferLen);
         if (this._assignedBrokerServiceUrlTlsBufferIdx == -1) {
            _index = LightProtoCodec.writeRawString(_nb, _index, this.assignedBrokerServiceUrlTls, this._assignedBrokerServiceUrlTlsBufferLen);
         } else {
            _index = LightProtoCodec.copyRawBytes(this._parsedBuffer, this._assignedBrokerServiceUrlTlsBufferIdx, _nb, _index, this._assignedBrokerServiceUrlTlsBufferLen);
         }
      }

      return _index;
   }

   @Override
   public int getSerializedSize() {
      // Any sign-marked value is below -1, so this returns the low 31 bits; -1 and the
      // non-negative length left by parseFrom both fall through to a fresh computation.
      if (this._cachedSize < -1) {
         return this._cachedSize & Integer.MAX_VALUE;
      } else {
         int _size = 0;
         // Example: consumerId 5 and requestId 300 with no URLs give 1 + 1 + 1 + 2 = 5 bytes; a
         // 20-byte URL adds 1 + 1 + 20 = 22.
         _size += _CONSUMER_ID_TAG_SIZE;
         _size += LightProtoCodec.computeVarInt64Size(this.consumerId);
         _size += _REQUEST_ID_TAG_SIZE;
         _size += LightProtoCodec.computeVarInt64Size(this.requestId);
         if (this.hasAssignedBrokerServiceUrl()) {
            _size += _ASSIGNED_BROKER_SERVICE_URL_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(this._assignedBrokerServiceUrlBufferLen);
            _size += this._assignedBrokerServiceUrlBufferLen;
         }

         if (this.hasAssignedBrokerServiceUrlTls()) {
            _size += _ASSIGNED_BROKER_SERVICE_URL_TLS_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(this._assignedBrokerServiceUrlTlsBufferLen);
            _size += this._assignedBrokerServiceUrlTlsBufferLen;
         }

         // the sign bit marks the size as computed and cached
         this._cachedSize = _size | Integer.MIN_VALUE;
         return _size;
      }
   }

   public int _sizeForWrite() {
      if (this._cachedSize < -1) {
         return this._cachedSize & Integer.MAX_VALUE;
      } else {
         return this.getSerializedSize();
      }
   }

   @Override
   public void parseFrom(ByteBuf _buffer, int _size) {
      // Starting empty makes fields missing from the input read as unset instead of carrying over.
      this.clear();
      // Reads exactly _size bytes from the current reader index.
      int _endIdx = _buffer.readerIndex() + _size;
      boolean _hasUnknownFields = false;

      while(true) {
         while(_buffer.readerIndex() < _endIdx) {
            // A repeated tag overwrites the earlier value, so its last occurrence wins.
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
               case 8:
                  this._bitField0 |= 1;
                  this.consumerId = LightProtoCodec.readVarInt64(_buffer);
                  break;
               case 16:
                  this._bitField0 |= 2;
                  this.requestId = LightProtoCodec.readVarInt64(_buffer);
                  break;
               // Strings are not decoded here: the cached String is dropped, length and start
               // offset are recorded and the bytes skipped; getters or materialize decode them
               // later from this buffer.
               case 26:
                  this._bitField0 |= 4;
                  this.assignedBrokerServiceUrl = null;
                  this._assignedBrokerServiceUrlBufferLen = LightProtoCodec.readVarInt(_buffer);
                  this._assignedBrokerServiceUrlBufferIdx = _buffer.readerIndex();
                  _buffer.skipBytes(this._assignedBrokerServiceUrlBufferLen);
                  break;
               case 34:
                  this._bitField0 |= 8;
                  this.assignedBrokerServiceUrlTls = null;
                  this._assignedBrokerServiceUrlTlsBufferLen = LightProtoCodec.readVarInt(_buffer);
                  this._assignedBrokerServiceUrlTlsBufferIdx = _buffer.readerIndex();
                  _buffer.skipBytes(this._assignedBrokerServiceUrlTlsBufferLen);
                  break;
               // Unknown fields are skipped and flagged; they are not kept, so re-serializing
               // would not match _size.
               default:
                  _hasUnknownFields = true;
                  LightProtoCodec.skipUnknownField(_tag, _buffer);
            }
         }

         // A field whose length ran past the slice leaves the reader index beyond _endIdx.
         if (_buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
         }

         // Throws IllegalStateException if consumerId or requestId never appeared.
         this.checkRequiredFields();
         // Without unknown fields the input length equals the encoded size; it is stored unmarked,
         // so _isSizeCached reports true while getSerializedSize still recomputes.
         if (!_hasUnknownFields) {
            this._cachedSize = _size;
         }

         // Keeps a reference to the source buffer for lazy string reads and raw-byte copies.
         this._parsedBuffer = _buffer;
         return;
      }
   }

   public boolean _isSizeCached() {
      return this._cachedSize != -1;
   }

   private void checkRequiredFields() {
      // 3 is the bits of consumerId and requestId; both must be present.
      if ((this._bitField0 & 3) != 3) {
         throw new IllegalStateException("Some required fields are missing");
      }
   }

   public CommandCloseConsumer clear() {
      // compareUnsigned treats any sign-marked size as huge, so the second test on the low 31 bits
      // decides: only messages over 65536 bytes also drop their Strings. Example: 70000 |
      // MIN_VALUE passes both tests, 100 | MIN_VALUE only the first.
      if (Integer.compareUnsigned(this._cachedSize, 65536) > 0 && (this._cachedSize & Integer.MAX_VALUE) > 65536) {
         return this._clearAndRelease();
      } else {
         // Smaller messages keep their String objects, but with presence bits cleared they are not
         // read until a setter or parse replaces them.
         this._parsedBuffer = null;
         this._cachedSize = -1;
         this._bitField0 = 0;
         return this;
      }
   }

   /**
    * Same reset as clear, also dropping both Strings so they can be collected.
    */
   public CommandCloseConsumer _clearAndRelease() {
      this.assignedBrokerServiceUrl = null;
      this.assignedBrokerServiceUrlTls = null;
      this._parsedBuffer = null;
      this._cachedSize = -1;
      this._bitField0 = 0;
      return this;
   }

   public CommandCloseConsumer copyFrom(CommandCloseConsumer _other) {
      // Only fields present in _other are copied; fields present here but absent there keep their
      // values.
      this._cachedSize = -1;
      if (_other.hasConsumerId()) {
         this.setConsumerId(_other.consumerId);
      }

      if (_other.hasRequestId()) {
         this.setRequestId(_other.requestId);
      }

      // Going through the getter decodes the string from _other's buffer if needed, so this copy
      // holds its own String rather than an offset into that buffer.
      if (_other.hasAssignedBrokerServiceUrl()) {
         this.setAssignedBrokerServiceUrl(_other.getAssignedBrokerServiceUrl());
      }

      if (_other.hasAssignedBrokerServiceUrlTls()) {
         this.setAssignedBrokerServiceUrlTls(_other.getAssignedBrokerServiceUrlTls());
      }

      return this;
   }

   @Override
   public void materialize() {
      // Only strings still backed by the parsed buffer (Idx >= 0) are decoded; Idx then becomes -1
      // so writers encode the String, and Len keeps the byte length they need.
      if ((this._bitField0 & 4) != 0 && this._assignedBrokerServiceUrlBufferIdx >= 0) {
         this.assignedBrokerServiceUrl = LightProtoCodec.readString(this._parsedBuffer, this._assignedBrokerServiceUrlBufferIdx, this._assignedBrokerServiceUrlBufferLen);
         this._assignedBrokerServiceUrlBufferIdx = -1;
      }

      if ((this._bitField0 & 8) != 0 && this._assignedBrokerServiceUrlTlsBufferIdx >= 0) {
         this.assignedBrokerServiceUrlTls = LightProtoCodec.readString(this._parsedBuffer, this._assignedBrokerServiceUrlTlsBufferIdx, this._assignedBrokerServiceUrlTlsBufferLen);
         this._assignedBrokerServiceUrlTlsBufferIdx = -1;
      }

      // No later call on this message reads the parsed buffer after this.
      this._parsedBuffer = null;
   }

   @Override
   public boolean equals(Object _obj) {
      if (this == _obj) {
         return true;
      } else if (!(_obj instanceof CommandCloseConsumer)) {
         return false;
      } else {
         CommandCloseConsumer _other = (CommandCloseConsumer)_obj;
         // Presence bits of all four fields must match first; then each present value is compared,
         // strings through getters that may decode lazily.
         if ((this._bitField0 & 15) != (_other._bitField0 & 15)) {
            return false;
         } else if (this.hasConsumerId() && this.consumerId != _other.consumerId) {
            return false;
         } else if (this.hasRequestId() && this.requestId != _other.requestId) {
            return false;
         } else if (this.hasAssignedBrokerServiceUrl() && !Objects.equals(this.getAssignedBrokerServiceUrl(), _other.getAssignedBrokerServiceUrl())) {
            return false;
         } else {
            return !this.hasAssignedBrokerServiceUrlTls() || Objects.equals(this.getAssignedBrokerServiceUrlTls(), _other.getAssignedBrokerServiceUrlTls());
         }
      }
   }

   @Override
   public int hashCode() {
      int _h = 0;
      // Mixes presence bits and then each present value in field order, matching what equals
      // compares.
      _h = 31 * _h + (this._bitField0 & 15);
      if (this.hasConsumerId()) {
         _h = 31 * _h + Long.hashCode(this.consumerId);
      }

      if (this.hasRequestId()) {
         _h = 31 * _h + Long.hashCode(this.requestId);
      }

      if (this.hasAssignedBrokerServiceUrl()) {
         _h = 31 * _h + Objects.hashCode(this.getAssignedBrokerServiceUrl());
      }

      if (this.hasAssignedBrokerServiceUrlTls()) {
         _h = 31 * _h + Objects.hashCode(this.getAssignedBrokerServiceUrlTls());
      }

      return _h;
   }

   public byte[] toByteArray() {
      // Array sized exactly by getSerializedSize; _writeTo throws if a required id is missing.
      byte[] bytes = new byte[this.getSerializedSize()];
      this._writeTo(bytes, 0);
      return bytes;
   }

   @Override
   public void parseFrom(byte[] data) {
      // wrappedBuffer does not copy, so lazily read strings point back into data.
      ByteBuf buffer = Unpooled.wrappedBuffer(data);
      this.parseFrom(buffer, buffer.readableBytes());
   }

   static {
      // Every tag here is below 128, so each tag size comes out as one varint byte.
      _CONSUMER_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(8);
      _REQUEST_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(16);
      _ASSIGNED_BROKER_SERVICE_URL_TAG_SIZE = LightProtoCodec.computeVarIntSize(26);
      _ASSIGNED_BROKER_SERVICE_URL_TLS_TAG_SIZE = LightProtoCodec.computeVarIntSize(34);
   }
}
