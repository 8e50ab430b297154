/*
 * Represents one protobuf message with two int32 limits, a bool, a string, an enum and two nested
 * messages, and converts it to and from the protobuf wire format and JSON. Presence of each field
 * is tracked as a bit in _bitField0: setters set the bit and reset _cachedSize to -1, and clear
 * methods drop the bit but leave stale values, which getters then hide behind defaults.
 * Serialization calls getSerializedSize first, which caches sizes down the nested tree, and the
 * _writeTo variants then emit bytes into space already reserved. Parsing keeps the string field as
 * an offset into the source ByteBuf until it is read or materialize() copies it, so that buffer
 * must stay unchanged until then.
 */
package org.apache.pulsar.functions.proto;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

/**
 * Instances are mutable and reusable: clear() and the parse methods reset state in place, and they
 * keep nested message objects and the scratch array for the next use.
 */
public final class ProducerSpec implements LightProtoCodec.LightProtoMessage {

    // field presence bitfield
    private int _bitField0;

     // maxPendingMessages

    private int maxPendingMessages;
    private static final int _MAX_PENDING_MESSAGES_FIELD_NUMBER = 1;
    /**
     * A protobuf tag is the field number shifted left three bits plus the wire type: (1 << 3) | 0
     * = 8 for a varint, which fits in one byte, so the tag size constant is 1.
     */
    private static final int _MAX_PENDING_MESSAGES_TAG = 8;
    private static final int _MAX_PENDING_MESSAGES_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_MAX_PENDING_MESSAGES_TAG);
    private static final int _MAX_PENDING_MESSAGES_MASK = 1 << 0;  // bitField0 bit 0

    /**
     * Returns 0 whenever the presence bit is clear, so a value left behind by
     * clearMaxPendingMessages() or clear() is never visible.
     */
    public int getMaxPendingMessages() {
        if ((_bitField0 & _MAX_PENDING_MESSAGES_MASK) == 0) {
            return 0;
        }
        return maxPendingMessages;
    }

    /**
     * Each setter sets the presence bit and marks the cached size as unknown (-1) so the next
     * getSerializedSize() recomputes; a value of 0 is marked present but is still omitted from
     * binary and JSON output.
     */
    public ProducerSpec setMaxPendingMessages(int maxPendingMessages) {
        this.maxPendingMessages = maxPendingMessages;
        _bitField0 |= _MAX_PENDING_MESSAGES_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * Only the presence bit is dropped; the stored int stays in the field and is ignored by
     * getters and writers.
     */
    public ProducerSpec clearMaxPendingMessages() {
        _bitField0 &= ~_MAX_PENDING_MESSAGES_MASK;
        _cachedSize = -1;
        return this;
    }

     // maxPendingMessagesAcrossPartitions

    private int maxPendingMessagesAcrossPartitions;
    private static final int _MAX_PENDING_MESSAGES_ACROSS_PARTITIONS_FIELD_NUMBER = 2;
    /**
     * (2 << 3) | 0 = 16, varint wire type.
     */
    private static final int _MAX_PENDING_MESSAGES_ACROSS_PARTITIONS_TAG = 16;
    private static final int _MAX_PENDING_MESSAGES_ACROSS_PARTITIONS_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_MAX_PENDING_MESSAGES_ACROSS_PARTITIONS_TAG);
    private static final int _MAX_PENDING_MESSAGES_ACROSS_PARTITIONS_MASK = 1 << 1;  // bitField0 bit 1

    public int getMaxPendingMessagesAcrossPartitions() {
        if ((_bitField0 & _MAX_PENDING_MESSAGES_ACROSS_PARTITIONS_MASK) == 0) {
            return 0;
        }
        return maxPendingMessagesAcrossPartitions;
    }

    public ProducerSpec setMaxPendingMessagesAcrossPartitions(int maxPendingMessagesAcrossPartitions) {
        this.maxPendingMessagesAcrossPartitions = maxPendingMessagesAcrossPartitions;
        _bitField0 |= _MAX_PENDING_MESSAGES_ACROSS_PARTITIONS_MASK;
        _cachedSize = -1;
        return this;
    }

    public ProducerSpec clearMaxPendingMessagesAcrossPartitions() {
        _bitField0 &= ~_MAX_PENDING_MESSAGES_ACROSS_PARTITIONS_MASK;
        _cachedSize = -1;
        return this;
    }

     // useThreadLocalProducers

    private boolean useThreadLocalProducers;
    private static final int _USE_THREAD_LOCAL_PRODUCERS_FIELD_NUMBER = 3;
    private static final int _USE_THREAD_LOCAL_PRODUCERS_TAG = 24;
    private static final int _USE_THREAD_LOCAL_PRODUCERS_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_USE_THREAD_LOCAL_PRODUCERS_TAG);
    private static final int _USE_THREAD_LOCAL_PRODUCERS_MASK = 1 << 2;  // bitField0 bit 2
    /**
     * A bool is written as its tag byte followed by a single value byte, so the encoded field
     * takes tag size + 1 = 2 bytes.
     */
    private static final int _USE_THREAD_LOCAL_PRODUCERS_TAG_TOTAL_SIZE =
            _USE_THREAD_LOCAL_PRODUCERS_TAG_SIZE + 1;  // tag + 1-byte value

    public boolean isUseThreadLocalProducers() {
        if ((_bitField0 & _USE_THREAD_LOCAL_PRODUCERS_MASK) == 0) {
            return false;
        }
        return useThreadLocalProducers;
    }

    public ProducerSpec setUseThreadLocalProducers(boolean useThreadLocalProducers) {
        this.useThreadLocalProducers = useThreadLocalProducers;
        _bitField0 |= _USE_THREAD_LOCAL_PRODUCERS_MASK;
        _cachedSize = -1;
        return this;
    }

    public ProducerSpec clearUseThreadLocalProducers() {
        _bitField0 &= ~_USE_THREAD_LOCAL_PRODUCERS_MASK;
        _cachedSize = -1;
        return this;
    }

     // cryptoSpec

    private org.apache.pulsar.functions.proto.CryptoSpec cryptoSpec;
    private static final int _CRYPTO_SPEC_FIELD_NUMBER = 4;
    /**
     * (4 << 3) | 2 = 34: wire type 2 marks a length-delimited field, here an embedded message.
     */
    private static final int _CRYPTO_SPEC_TAG = 34;
    private static final int _CRYPTO_SPEC_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_CRYPTO_SPEC_TAG);
    private static final int _CRYPTO_SPEC_MASK = 1 << 3;  // bitField0 bit 3

    public boolean hasCryptoSpec() {
        return (_bitField0 & _CRYPTO_SPEC_MASK) != 0;
    }

    /**
     * Allocates the nested message on first access but does not set the presence bit; changes made
     * through this getter are not serialized unless setCryptoSpec() is also called.
     */
    public org.apache.pulsar.functions.proto.CryptoSpec getCryptoSpec() {
        if (cryptoSpec == null) {
            cryptoSpec = new org.apache.pulsar.functions.proto.CryptoSpec();
        }
        return cryptoSpec;
    }

    /**
     * Reuses the existing nested instance if one was allocated, marks it present and returns it so
     * the caller fills it in place; binary and JSON parsing use it the same way.
     */
    public org.apache.pulsar.functions.proto.CryptoSpec setCryptoSpec() {
        if (cryptoSpec == null) {
            cryptoSpec = new org.apache.pulsar.functions.proto.CryptoSpec();
        }
        _bitField0 |= _CRYPTO_SPEC_MASK;
        _cachedSize = -1;
        return cryptoSpec;
    }

    /**
     * Empties the nested message's contents but keeps the object, so a later setCryptoSpec()
     * reuses it.
     */
    public ProducerSpec clearCryptoSpec() {
        if (hasCryptoSpec()) {
            cryptoSpec.clear();
        }
        _bitField0 &= ~_CRYPTO_SPEC_MASK;
        _cachedSize = -1;
        return this;
    }

     // batchBuilder

    private String batchBuilder;
    /**
     * -1 means the value lives in batchBuilder; any other value is the byte offset of the UTF-8
     * bytes inside _parsedBuffer, set by parseFrom.
     */
    private int _batchBuilderBufferIdx = -1;
    /**
     * UTF-8 byte length of the value, taken from either the setter or the wire length prefix;
     * writers and size computation use it rather than the String.
     */
    private int _batchBuilderBufferLen = -1;
    private static final int _BATCH_BUILDER_FIELD_NUMBER = 5;
    private static final int _BATCH_BUILDER_TAG = 42;
    private static final int _BATCH_BUILDER_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_BATCH_BUILDER_TAG);
    private static final int _BATCH_BUILDER_MASK = 1 << 4;  // bitField0 bit 4

    /**
     * After parsing, batchBuilder is null, and the bytes are decoded from _parsedBuffer on the
     * first call and kept, so later calls return the same String; an absent field yields the empty
     * string.
     */
    public String getBatchBuilder() {
        if ((_bitField0 & _BATCH_BUILDER_MASK) == 0) {
            return "";
        }
        if (batchBuilder == null) {
            batchBuilder = LightProtoCodec.readString(_parsedBuffer, _batchBuilderBufferIdx, _batchBuilderBufferLen);
        }
        return batchBuilder;
    }

    /**
     * Precomputes the UTF-8 length and resets the buffer offset so serialization encodes this
     * String rather than copying bytes from a previously parsed buffer.
     */
    public ProducerSpec setBatchBuilder(String batchBuilder) {
        this.batchBuilder = batchBuilder;
        _bitField0 |= _BATCH_BUILDER_MASK;
        _batchBuilderBufferIdx = -1;
        _batchBuilderBufferLen = LightProtoCodec.computeStringUTF8Size(batchBuilder);
        _cachedSize = -1;
        return this;
    }

    public ProducerSpec clearBatchBuilder() {
        _bitField0 &= ~_BATCH_BUILDER_MASK;
        _cachedSize = -1;
        return this;
    }

     // compressionType

    private int compressionType;
    private static final int _COMPRESSION_TYPE_FIELD_NUMBER = 6;
    private static final int _COMPRESSION_TYPE_TAG = 48;
    private static final int _COMPRESSION_TYPE_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_COMPRESSION_TYPE_TAG);
    private static final int _COMPRESSION_TYPE_MASK = 1 << 5;  // bitField0 bit 5

    /**
     * Maps the stored number to the enum, falling back to UNRECOGNIZED when the lookup returns
     * null; the raw number itself stays available through getCompressionTypeValue().
     */
    public org.apache.pulsar.functions.proto.CompressionType getCompressionType() {
        org.apache.pulsar.functions.proto.CompressionType _e =
                org.apache.pulsar.functions.proto.CompressionType.valueOf(getCompressionTypeValue());
        return _e != null ? _e : org.apache.pulsar.functions.proto.CompressionType.UNRECOGNIZED;
    }

    public int getCompressionTypeValue() {
        if ((_bitField0 & _COMPRESSION_TYPE_MASK) == 0) {
            return 0;
        }
        return compressionType;
    }

    /**
     * Stores the enum's numeric value; the field always holds the raw int, which lets parsing keep
     * numbers that have no enum constant.
     */
    public ProducerSpec setCompressionType(org.apache.pulsar.functions.proto.CompressionType compressionType) {
        this.compressionType = compressionType.getValue();
        _bitField0 |= _COMPRESSION_TYPE_MASK;
        _cachedSize = -1;
        return this;
    }

    public ProducerSpec clearCompressionType() {
        _bitField0 &= ~_COMPRESSION_TYPE_MASK;
        _cachedSize = -1;
        return this;
    }

     // batchingSpec

    private org.apache.pulsar.functions.proto.BatchingSpec batchingSpec;
    private static final int _BATCHING_SPEC_FIELD_NUMBER = 7;
    /**
     * (7 << 3) | 2 = 58, a length-delimited embedded message.
     */
    private static final int _BATCHING_SPEC_TAG = 58;
    private static final int _BATCHING_SPEC_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_BATCHING_SPEC_TAG);
    private static final int _BATCHING_SPEC_MASK = 1 << 6;  // bitField0 bit 6

    public boolean hasBatchingSpec() {
        return (_bitField0 & _BATCHING_SPEC_MASK) != 0;
    }

    public org.apache.pulsar.functions.proto.BatchingSpec getBatchingSpec() {
        if (batchingSpec == null) {
            batchingSpec = new org.apache.pulsar.functions.proto.BatchingSpec();
        }
        return batchingSpec;
    }

    public org.apache.pulsar.functions.proto.BatchingSpec setBatchingSpec() {
        if (batchingSpec == null) {
            batchingSpec = new org.apache.pulsar.functions.proto.BatchingSpec();
        }
        _bitField0 |= _BATCHING_SPEC_MASK;
        _cachedSize = -1;
        return batchingSpec;
    }

    public ProducerSpec clearBatchingSpec() {
        if (hasBatchingSpec()) {
            batchingSpec.clear();
        }
        _bitField0 &= ~_BATCHING_SPEC_MASK;
        _cachedSize = -1;
        return this;
    }

    // required field bitfield
    private static final int _REQUIRED_FIELDS_MASK0 = 0;

    // presence bits compared in equals() and hashCode() (cryptoSpec, batchingSpec)
    private static final int _PRESENCE_CMP_MASK0 = _CRYPTO_SPEC_MASK | _BATCHING_SPEC_MASK;

    // cached serialized size, -1 means not computed
    private int _cachedSize;

    // reusable scratch buffer for serialization, preserved across clear()
    private byte[] _scratch;

    // retained parsed buffer for lazy string access
    private ByteBuf _parsedBuffer;

    /**
     * Chooses one of three write paths after sizing. Heap buffers get bytes written straight into
     * the backing array, and a direct buffer backed by a single NIO buffer is written in place
     * when the message exceeds 512 bytes. Everything else is serialized into a scratch array and
     * then copied. Returns the number of bytes appended.
     */
    @Override
    public int writeTo(ByteBuf _b) {
        // compute size and pre-extend buffer so all inner writes are direct
        int _serializedSize = getSerializedSize();

        // Capacity must be reserved before the two in-place paths because they write past the
        // writer index without growing the buffer; the copy path relies on writeBytes to grow it.
        if (_b.hasArray() || (_serializedSize > 512 && _b.nioBufferCount() == 1)) {
            _b.ensureWritable(_serializedSize);
        }

        if (_b.hasArray()) {
            int _writeIdx = _b.writerIndex();
            _writeTo(_b.array(), _b.arrayOffset() + _writeIdx);
            // _writeTo does not move the ByteBuf indices, so the writer index is advanced here by
            // the precomputed size.
            _b.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512 && _b.nioBufferCount() == 1) {
            int _writeIdx = _b.writerIndex();
            // A view of the ByteBuf's memory covering exactly the message's bytes, starting at the
            // writer index.
            ByteBuffer _nb = _b.internalNioBuffer(_writeIdx, _serializedSize);
            _writeTo(_nb, _nb.position());
            _b.writerIndex(_writeIdx + _serializedSize);
        } else {
            // Scratch arrays up to 1 MiB (1048576 bytes) are kept for reuse by later writeTo
            // calls; larger ones are used once and dropped.
            byte[] _s = LightProtoCodec.scratchFor(_scratch, _serializedSize);
            if (_s.length <= 1048576) {
                _scratch = _s;
            }
            _writeTo(_s, 0);
            // Only the first _serializedSize bytes are copied, since a reused scratch array may be
            // longer than this message.
            _b.writeBytes(_s, 0, _serializedSize);
        }
        return _serializedSize;
    }

    /**
     * Writes fields in field-number order starting at _pos and returns the position after the last
     * byte; the caller must have called getSerializedSize() and ensured that many bytes fit.
     * Scalar fields equal to 0, false or the empty string are skipped even when present, matching
     * getSerializedSize().
     */
    @Override
    public int _writeTo(byte[] _bytes, int _pos) {
        // field 1: maxPendingMessages
        if ((_bitField0 & _MAX_PENDING_MESSAGES_MASK) != 0) {
            if (maxPendingMessages != 0) {
                // The literal tag bytes in the writers equal the _TAG constants; every tag here
                // fits in one byte.
                _pos = LightProtoCodec.writeRawByte(_bytes, _pos, 8);
                _pos = LightProtoCodec.writeRawVarInt(_bytes, _pos, maxPendingMessages);
            }
        }

        // field 2: maxPendingMessagesAcrossPartitions
        if ((_bitField0 & _MAX_PENDING_MESSAGES_ACROSS_PARTITIONS_MASK) != 0) {
            if (maxPendingMessagesAcrossPartitions != 0) {
                _pos = LightProtoCodec.writeRawByte(_bytes, _pos, 16);
                _pos = LightProtoCodec.writeRawVarInt(_bytes, _pos, maxPendingMessagesAcrossPartitions);
            }
        }

        // field 3: useThreadLocalProducers
        if ((_bitField0 & _USE_THREAD_LOCAL_PRODUCERS_MASK) != 0) {
            if (useThreadLocalProducers) {
                _pos = LightProtoCodec.writeRawByte(_bytes, _pos, 24);
                // Inside this branch the value is always true, so the value byte written is 1.
                _pos = LightProtoCodec.writeRawByte(_bytes, _pos, useThreadLocalProducers ? 1 : 0);
            }
        }

        // field 4: cryptoSpec
        if (hasCryptoSpec()) {
            _pos = LightProtoCodec.writeRawByte(_bytes, _pos, _CRYPTO_SPEC_TAG);
            // The length prefix comes from the child's cached size, which the preceding
            // getSerializedSize() call stored, so the child is not resized here.
            _pos = LightProtoCodec.writeRawVarInt(_bytes, _pos, cryptoSpec._sizeForWrite());
            _pos = cryptoSpec._writeTo(_bytes, _pos);
        }

        // field 5: batchBuilder
        if ((_bitField0 & _BATCH_BUILDER_MASK) != 0) {
            if (_batchBuilderBufferLen > 0) {
                _pos = LightProtoCodec.writeRawByte(_bytes, _pos, _BATCH_BUILDER_TAG);
                _pos = LightProtoCodec.writeRawVarInt(_bytes, _pos, _batchBuilderBufferLen);
                // A set or materialized value is encoded from the String; a parsed one is copied
                // byte for byte from _parsedBuffer without decoding.
                if (_batchBuilderBufferIdx == -1) {
                    _pos = LightProtoCodec.writeRawString(_bytes, _pos, batchBuilder, _batchBuilderBufferLen);
                } else {
                    _pos = LightProtoCodec.copyRawBytes(_parsedBuffer, _batchBuilderBufferIdx, _bytes, _pos, _batchBuilderBufferLen);
                }
            }
        }

        // field 6: compressionType
        if ((_bitField0 & _COMPRESSION_TYPE_MASK) != 0) {
            if (compressionType != 0) {
                _pos = LightProtoCodec.writeRawByte(_bytes, _pos, 48);
                _pos = LightProtoCodec.writeRawVarInt(_bytes, _pos, compressionType);
            }
        }

        // field 7: batchingSpec
        if (hasBatchingSpec()) {
            _pos = LightProtoCodec.writeRawByte(_bytes, _pos, _BATCHING_SPEC_TAG);
            _pos = LightProtoCodec.writeRawVarInt(_bytes, _pos, batchingSpec._sizeForWrite());
            _pos = batchingSpec._writeTo(_bytes, _pos);
        }

        return _pos;
    }

    /**
     * Same field layout as the array variant, used by writeTo for large messages in a direct
     * buffer; both must change together or the written bytes stop matching getSerializedSize().
     */
    public int _writeTo(ByteBuffer _nb, int _pos) {
        // field 1: maxPendingMessages
        if ((_bitField0 & _MAX_PENDING_MESSAGES_MASK) != 0) {
            if (maxPendingMessages != 0) {
                _pos = LightProtoCodec.writeRawByte(_nb, _pos, 8);
                _pos = LightProtoCodec.writeRawVarInt(_nb, _pos, maxPendingMessages);
            }
        }

        // field 2: maxPendingMessagesAcrossPartitions
        if ((_bitField0 & _MAX_PENDING_MESSAGES_ACROSS_PARTITIONS_MASK) != 0) {
            if (maxPendingMessagesAcrossPartitions != 0) {
                _pos = LightProtoCodec.writeRawByte(_nb, _pos, 16);
                _pos = LightProtoCodec.writeRawVarInt(_nb, _pos, maxPendingMessagesAcrossPartitions);
            }
        }

        // field 3: useThreadLocalProducers
        if ((_bitField0 & _USE_THREAD_LOCAL_PRODUCERS_MASK) != 0) {
            if (useThreadLocalProducers) {
                _pos = LightProtoCodec.writeRawByte(_nb, _pos, 24);
                _pos = LightProtoCodec.writeRawByte(_nb, _pos, useThreadLocalProducers ? 1 : 0);
            }
        }

        // field 4: cryptoSpec
        if (hasCryptoSpec()) {
            _pos = LightProtoCodec.writeRawByte(_nb, _pos, _CRYPTO_SPEC_TAG);
            _pos = LightProtoCodec.writeRawVarInt(_nb, _pos, cryptoSpec._sizeForWrite());
            _pos = cryptoSpec._writeTo(_nb, _pos);
        }

        // field 5: batchBuilder
        if ((_bitField0 & _BATCH_BUILDER_MASK) != 0) {
            if (_batchBuilderBufferLen > 0) {
                _pos = LightProtoCodec.writeRawByte(_nb, _pos, _BATCH_BUILDER_TAG);
                _pos = LightProtoCodec.writeRawVarInt(_nb, _pos, _batchBuilderBufferLen);
                if (_batchBuilderBufferIdx == -1) {
                    _pos = LightProtoCodec.writeRawString(_nb, _pos, batchBuilder, _batchBuilderBufferLen);
                } else {
                    _pos = LightProtoCodec.copyRawBytes(_parsedBuffer, _batchBuilderBufferIdx, _nb, _pos, _batchBuilderBufferLen);
                }
            }
        }

        // field 6: compressionType
        if ((_bitField0 & _COMPRESSION_TYPE_MASK) != 0) {
            if (compressionType != 0) {
                _pos = LightProtoCodec.writeRawByte(_nb, _pos, 48);
                _pos = LightProtoCodec.writeRawVarInt(_nb, _pos, compressionType);
            }
        }

        // field 7: batchingSpec
        if (hasBatchingSpec()) {
            _pos = LightProtoCodec.writeRawByte(_nb, _pos, _BATCHING_SPEC_TAG);
            _pos = LightProtoCodec.writeRawVarInt(_nb, _pos, batchingSpec._sizeForWrite());
            _pos = batchingSpec._writeTo(_nb, _pos);
        }

        return _pos;
    }

    /**
     * A computed size is cached with the high bit set: for 10 bytes _cachedSize becomes
     * 0x8000000A, which as an int is below -1, so the next call masks off the high bit and returns
     * 10 without walking the fields. A nonnegative _cachedSize, such as the one parseFrom leaves,
     * is not used as a result here and leads to a recount.
     */
    @Override
    public int getSerializedSize() {
        if (_cachedSize < -1) {
            return _cachedSize & 0x7fffffff;
        }
        int _size = 0;

        // field 1: maxPendingMessages (int32 [varint])
        if ((_bitField0 & _MAX_PENDING_MESSAGES_MASK) != 0) {
            if (maxPendingMessages != 0) {
                _size += _MAX_PENDING_MESSAGES_TAG_SIZE;
                _size += LightProtoCodec.computeVarIntSize(maxPendingMessages);
            }
        }

        // field 2: maxPendingMessagesAcrossPartitions (int32 [varint])
        if ((_bitField0 & _MAX_PENDING_MESSAGES_ACROSS_PARTITIONS_MASK) != 0) {
            if (maxPendingMessagesAcrossPartitions != 0) {
                _size += _MAX_PENDING_MESSAGES_ACROSS_PARTITIONS_TAG_SIZE;
                _size += LightProtoCodec.computeVarIntSize(maxPendingMessagesAcrossPartitions);
            }
        }

        // field 3: useThreadLocalProducers (bool)
        if ((_bitField0 & _USE_THREAD_LOCAL_PRODUCERS_MASK) != 0) {
            if (useThreadLocalProducers) {
                _size += _USE_THREAD_LOCAL_PRODUCERS_TAG_TOTAL_SIZE;
            }
        }

        // field 4: cryptoSpec (message)
        if (hasCryptoSpec()) {
            _size += LightProtoCodec.computeVarIntSize(_CRYPTO_SPEC_TAG);
            // Calling the child's getSerializedSize caches its size, which _sizeForWrite reads
            // later when writing the length prefix.
            int MsgsizecryptoSpec = cryptoSpec.getSerializedSize();
            // An embedded message costs its tag, a varint length prefix and its body: a 200-byte
            // child adds 1 + 2 + 200 = 203 bytes.
            _size += LightProtoCodec.computeVarIntSize(MsgsizecryptoSpec) + MsgsizecryptoSpec;
        }

        // field 5: batchBuilder (string)
        if ((_bitField0 & _BATCH_BUILDER_MASK) != 0) {
            // An empty string is omitted. Example: a 10-byte string adds 1 tag byte, 1 length byte
            // and 10 data bytes, 12 in all.
            if (_batchBuilderBufferLen > 0) {
                _size += _BATCH_BUILDER_TAG_SIZE;
                _size += LightProtoCodec.computeVarIntSize(_batchBuilderBufferLen);
                _size += _batchBuilderBufferLen;
            }
        }

        // field 6: compressionType (enum [varint])
        if ((_bitField0 & _COMPRESSION_TYPE_MASK) != 0) {
            if (compressionType != 0) {
                _size += _COMPRESSION_TYPE_TAG_SIZE;
                _size += LightProtoCodec.computeVarIntSize(compressionType);
            }
        }

        // field 7: batchingSpec (message)
        if (hasBatchingSpec()) {
            _size += LightProtoCodec.computeVarIntSize(_BATCHING_SPEC_TAG);
            int MsgsizebatchingSpec = batchingSpec.getSerializedSize();
            _size += LightProtoCodec.computeVarIntSize(MsgsizebatchingSpec) + MsgsizebatchingSpec;
        }

        // The OR with 0x80000000 keeps even a size of 0 distinct from -1: it stores
        // Integer.MIN_VALUE.
        _cachedSize = 0x80000000 | _size;
        return _size;
    }

    /**
     * Returns the cached size if getSerializedSize() has run since the last change, otherwise
     * computes and caches it; parents call this when writing this message's length prefix.
     */
    public int _sizeForWrite() {
        if (_cachedSize < -1) {
            // size already computed (high bit set) and valid - return it (high bit stripped)
            return _cachedSize & 0x7fffffff;
        }
        // size not computed or dirty - recompute fresh
        return getSerializedSize();
    }

    /**
     * Emits a JSON object holding only the fields that would also appear in the binary encoding,
     * so zero, false and empty values are left out; _first decides whether a comma precedes each
     * member. Returns the number of bytes written to _b.
     */
    public int writeJsonTo(ByteBuf _b) {
        int _wIdx = _b.writerIndex();
        _b.writeByte('{');
        boolean _first = true;

        // field 1: maxPendingMessages
        if ((_bitField0 & _MAX_PENDING_MESSAGES_MASK) != 0) {
            if (maxPendingMessages != 0) {
                if (!_first) {
                    _b.writeByte(',');
                }
                _first = false;
                LightProtoCodec.writeJsonFieldName(_b, "maxPendingMessages");
                LightProtoCodec.writeJsonAscii(_b, Integer.toString(maxPendingMessages));
            }
        }

        // field 2: maxPendingMessagesAcrossPartitions
        if ((_bitField0 & _MAX_PENDING_MESSAGES_ACROSS_PARTITIONS_MASK) != 0) {
            if (maxPendingMessagesAcrossPartitions != 0) {
                if (!_first) {
                    _b.writeByte(',');
                }
                _first = false;
                LightProtoCodec.writeJsonFieldName(_b, "maxPendingMessagesAcrossPartitions");
                LightProtoCodec.writeJsonAscii(_b, Integer.toString(maxPendingMessagesAcrossPartitions));
            }
        }

        // field 3: useThreadLocalProducers
        if ((_bitField0 & _USE_THREAD_LOCAL_PRODUCERS_MASK) != 0) {
            if (useThreadLocalProducers) {
                if (!_first) {
                    _b.writeByte(',');
                }
                _first = false;
                LightProtoCodec.writeJsonFieldName(_b, "useThreadLocalProducers");
                LightProtoCodec.writeJsonAscii(_b, Boolean.toString(useThreadLocalProducers));
            }
        }

        // field 4: cryptoSpec
        if (hasCryptoSpec()) {
            if (!_first) {
                _b.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "cryptoSpec");
            cryptoSpec.writeJsonTo(_b);
        }

        // field 5: batchBuilder
        if ((_bitField0 & _BATCH_BUILDER_MASK) != 0) {
            if (_batchBuilderBufferLen > 0) {
                if (!_first) {
                    _b.writeByte(',');
                }
                _first = false;
                LightProtoCodec.writeJsonFieldName(_b, "batchBuilder");
                LightProtoCodec.writeJsonString(_b, getBatchBuilder());
            }
        }

        // field 6: compressionType
        if ((_bitField0 & _COMPRESSION_TYPE_MASK) != 0) {
            if (compressionType != 0) {
                if (!_first) {
                    _b.writeByte(',');
                }
                _first = false;
                LightProtoCodec.writeJsonFieldName(_b, "compressionType");
                // writeJsonEnum receives both the lookup result, which may be null for an unknown
                // number, and the raw number.
                LightProtoCodec.writeJsonEnum(_b, org.apache.pulsar.functions.proto.CompressionType.valueOf(compressionType), compressionType);
            }
        }

        // field 7: batchingSpec
        if (hasBatchingSpec()) {
            if (!_first) {
                _b.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "batchingSpec");
            batchingSpec.writeJsonTo(_b);
        }

        _b.writeByte('}');
        return _b.writerIndex() - _wIdx;
    }

    /**
     * Builds the JSON in a temporary heap buffer that grows past its initial 256 bytes as needed
     * and is released in every case, including when writing throws.
     */
    public String toJson() {
        ByteBuf _b = Unpooled.buffer(256);
        try {
            writeJsonTo(_b);
            return _b.toString(StandardCharsets.UTF_8);
        } finally {
            _b.release();
        }
    }

    /**
     * Reads exactly _size bytes from the reader index of _buffer, after clear() resets all
     * presence bits. Scalar fields keep the last occurrence on the wire, the string is recorded by
     * offset instead of decoded, and unknown tags are skipped. The buffer is kept in _parsedBuffer
     * for lazy string reads.
     */
    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        clear();
        // _size counts from the current reader index, so _endIdx is an absolute index into
        // _buffer.
        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;

        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
                case 8: {
                    // field 1: maxPendingMessages (int32 [varint])
                    _bitField0 |= _MAX_PENDING_MESSAGES_MASK;
                    maxPendingMessages = LightProtoCodec.readVarInt(_buffer);
                    break;
                }
                case 16: {
                    // field 2: maxPendingMessagesAcrossPartitions (int32 [varint])
                    _bitField0 |= _MAX_PENDING_MESSAGES_ACROSS_PARTITIONS_MASK;
                    maxPendingMessagesAcrossPartitions = LightProtoCodec.readVarInt(_buffer);
                    break;
                }
                case 24: {
                    // field 3: useThreadLocalProducers (bool)
                    _bitField0 |= _USE_THREAD_LOCAL_PRODUCERS_MASK;
                    // Reads the full 64-bit varint; any value other than 0 or 1 still counts as
                    // true, but re-encoding would write 1, so the message is flagged as not
                    // matching its input size. Example: raw 2 gives true yet writes back as 1.
                    final long _rawBool = LightProtoCodec.readVarInt64(_buffer);
                    if ((_rawBool & ~1L) != 0) {
                        _hasUnknownFields = true;
                    }
                    useThreadLocalProducers = _rawBool != 0;
                    break;
                }
                case 34: {
                    // field 4: cryptoSpec (message)
                    _bitField0 |= _CRYPTO_SPEC_MASK;
                    // The child parses exactly _len bytes; if it could not record its size because
                    // it saw unknown or nonstandard data, this message does not record its own
                    // either.
                    int _len = LightProtoCodec.readVarInt(_buffer);
                    org.apache.pulsar.functions.proto.CryptoSpec _msg = setCryptoSpec();
                    _msg.parseFrom(_buffer, _len);
                    if (!_msg._isSizeCached()) {
                        _hasUnknownFields = true;
                    }
                    break;
                }
                case 42: {
                    // field 5: batchBuilder (string)
                    _bitField0 |= _BATCH_BUILDER_MASK;
                    // Dropping any earlier String makes getBatchBuilder() decode this occurrence;
                    // only the offset and length are recorded, and the bytes are skipped.
                    batchBuilder = null;
                    _batchBuilderBufferLen = LightProtoCodec.readVarInt(_buffer);
                    _batchBuilderBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_batchBuilderBufferLen);
                    break;
                }
                case 48: {
                    // field 6: compressionType (enum [varint])
                    _bitField0 |= _COMPRESSION_TYPE_MASK;
                    compressionType = LightProtoCodec.readVarInt(_buffer);
                    break;
                }
                case 58: {
                    // field 7: batchingSpec (message)
                    _bitField0 |= _BATCHING_SPEC_MASK;
                    int _len = LightProtoCodec.readVarInt(_buffer);
                    org.apache.pulsar.functions.proto.BatchingSpec _msg = setBatchingSpec();
                    _msg.parseFrom(_buffer, _len);
                    if (!_msg._isSizeCached()) {
                        _hasUnknownFields = true;
                    }
                    break;
                }
                // Unknown fields are skipped, not kept, so re-serializing produces fewer bytes
                // than were read; the flag stops _size from being recorded.
                default:
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                    break;
            }
        }

        // A field that ran past the declared length leaves the reader beyond _endIdx, meaning
        // bytes after this message have already been consumed.
        if (_buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }
        // A parse with no unknown or nonstandard data records the input length, which parents test
        // through _isSizeCached() to decide whether their own size can be recorded.
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        // Retained so getBatchBuilder(), materialize() and serialization can read the string
        // bytes; the buffer must not be released or overwritten while this message still refers to
        // it.
        _parsedBuffer = _buffer;
    }

    /**
     * True unless the size was invalidated to -1; a newly constructed instance starts at 0 and so
     * also reports true.
     */
    public boolean _isSizeCached() {
        return _cachedSize != -1;
    }

    /**
     * Resets presence bits and the cached size in place, keeping nested instances and the scratch
     * array. Sizes above 65536 take _clearAndRelease() instead: a parsed size of 70000 passes both
     * tests, while a computed 100 (stored as 0x80000064) passes the unsigned test but not the
     * masked one. A _cachedSize of -1 masks to 0x7fffffff and also takes that path.
     */
    public ProducerSpec clear() {
        // large cached size: release all refs so they can be GC'd
        if (Integer.compareUnsigned(_cachedSize, 65536) > 0
                && (_cachedSize & 0x7fffffff) > 65536) {
            return _clearAndRelease();
        }
        if (hasCryptoSpec()) {
            cryptoSpec.clear();
        }
        if (hasBatchingSpec()) {
            batchingSpec.clear();
        }
        // Dropping the buffer reference leaves any parsed but undecoded string unreachable; its
        // presence bit is cleared along with it, so getters return defaults.
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Like clear(), but also drops the String held in batchBuilder and has each present nested
     * message release its own references.
     */
    public ProducerSpec _clearAndRelease() {
        // cascade-release nested references so they can be GC'd
        if (hasCryptoSpec()) {
            cryptoSpec._clearAndRelease();
        }
        batchBuilder = null;
        if (hasBatchingSpec()) {
            batchingSpec._clearAndRelease();
        }
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Merges the non-default fields of _other into this message without clearing it first, so
     * fields that _other lacks or holds at 0, false or empty keep their current values here.
     * Nested messages are copied into this message's own instances through their copyFrom. The
     * string is decoded from _other if needed, so this message does not depend on _other's parsed
     * buffer.
     */
    public ProducerSpec copyFrom(ProducerSpec _other) {
        _cachedSize = -1;
        if ((_other._bitField0 & _MAX_PENDING_MESSAGES_MASK) != 0) {
            if (_other.maxPendingMessages != 0) {
                setMaxPendingMessages(_other.maxPendingMessages);
            }
        }
        if ((_other._bitField0 & _MAX_PENDING_MESSAGES_ACROSS_PARTITIONS_MASK) != 0) {
            if (_other.maxPendingMessagesAcrossPartitions != 0) {
                setMaxPendingMessagesAcrossPartitions(_other.maxPendingMessagesAcrossPartitions);
            }
        }
        if ((_other._bitField0 & _USE_THREAD_LOCAL_PRODUCERS_MASK) != 0) {
            if (_other.useThreadLocalProducers) {
                setUseThreadLocalProducers(_other.useThreadLocalProducers);
            }
        }
        if (_other.hasCryptoSpec()) {
            setCryptoSpec().copyFrom(_other.cryptoSpec);
        }
        if ((_other._bitField0 & _BATCH_BUILDER_MASK) != 0) {
            if (_other._batchBuilderBufferLen > 0) {
                setBatchBuilder(_other.getBatchBuilder());
            }
        }
        if ((_other._bitField0 & _COMPRESSION_TYPE_MASK) != 0) {
            if (_other.compressionType != 0) {
                // Assigned directly instead of through setCompressionType, which takes an enum and
                // could not carry a number that has no enum constant.
                compressionType = _other.compressionType;
                _bitField0 |= _COMPRESSION_TYPE_MASK;
            }
        }
        if (_other.hasBatchingSpec()) {
            setBatchingSpec().copyFrom(_other.batchingSpec);
        }
        return this;
    }

    /**
     * A String is encoded as UTF-8 and an array is wrapped without copying; every form ends in the
     * ByteBuf overload, which clears this message first.
     */
    public void parseFromJson(byte[] _bytes) {
        parseFromJson(Unpooled.wrappedBuffer(_bytes));
    }

    public void parseFromJson(ByteBuf _b) {
        clear();
        _parseJsonObject(new LightProtoCodec.JsonReader(_b));
    }

    public void parseFromJson(String _json) {
        parseFromJson(_json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Reads one JSON object and applies each known member through the setters, so presence bits
     * and the cached size are updated; unknown members are skipped with skipValue(). An explicit 0
     * or false becomes a present field, though the writers still omit it.
     */
    void _parseJsonObject(LightProtoCodec.JsonReader _r) {
        _r.expect((byte) '{');
        if (_r.tryConsume((byte) '}')) {
            return;
        }
        do {
            String _fieldName = _r.readString();
            _r.expect((byte) ':');
            switch (_fieldName) {
            case "maxPendingMessages":
                setMaxPendingMessages(_r.readInt());
                break;
            case "maxPendingMessagesAcrossPartitions":
                setMaxPendingMessagesAcrossPartitions(_r.readInt());
                break;
            case "useThreadLocalProducers":
                setUseThreadLocalProducers(_r.readBool());
                break;
            case "cryptoSpec":
                // The nested message parses its object from the reader's underlying buffer through
                // its own parseFromJson.
                setCryptoSpec().parseFromJson(_r.buf());
                break;
            case "batchBuilder":
                setBatchBuilder(_r.readString());
                break;
            case "compressionType":
                // Accepts either the constant's name as a JSON string or the raw number.
                compressionType = _r.peek() == '"'
                        ? org.apache.pulsar.functions.proto.CompressionType.valueOf(_r.readString()).getValue()
                        : _r.readInt();
                _bitField0 |= _COMPRESSION_TYPE_MASK;
                _cachedSize = -1;
                break;
            case "batchingSpec":
                setBatchingSpec().parseFromJson(_r.buf());
                break;
            default:
                _r.skipValue();
                break;
            }
        } while (_r.tryConsume((byte) ','));
        _r.expect((byte) '}');
    }

    /**
     * Decodes the lazily held string into a String, recurses into present nested messages and
     * drops _parsedBuffer, after which the source buffer is no longer referenced by this message.
     */
    @Override
    public void materialize() {
        if (hasCryptoSpec()) {
            cryptoSpec.materialize();
        }
        // An offset of -1 means the value is already a String, so there is nothing to decode.
        if ((_bitField0 & _BATCH_BUILDER_MASK) != 0 && _batchBuilderBufferIdx >= 0) {
            batchBuilder = LightProtoCodec.readString(_parsedBuffer, _batchBuilderBufferIdx, _batchBuilderBufferLen);
            _batchBuilderBufferIdx = -1;
        }
        if (hasBatchingSpec()) {
            batchingSpec.materialize();
        }
        _parsedBuffer = null;
    }

    /**
     * Presence is compared only for the two nested messages. Scalar, string and enum fields
     * compare through getters, so an absent field equals one set to its default, just as the
     * binary encoding omits defaults.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (!(_o instanceof ProducerSpec _other)) {
            return false;
        }
        if ((_bitField0 & _PRESENCE_CMP_MASK0) != (_other._bitField0 & _PRESENCE_CMP_MASK0)) {
            return false;
        }
        if (getMaxPendingMessages() != _other.getMaxPendingMessages()) {
            return false;
        }
        if (getMaxPendingMessagesAcrossPartitions() != _other.getMaxPendingMessagesAcrossPartitions()) {
            return false;
        }
        if (isUseThreadLocalProducers() != _other.isUseThreadLocalProducers()) {
            return false;
        }
        // The earlier presence check guarantees that _other also has cryptoSpec whenever this one
        // does.
        if (hasCryptoSpec() && !cryptoSpec.equals(_other.cryptoSpec)) {
            return false;
        }
        if (!Objects.equals(getBatchBuilder(), _other.getBatchBuilder())) {
            return false;
        }
        if (getCompressionTypeValue() != _other.getCompressionTypeValue()) {
            return false;
        }
        if (hasBatchingSpec() && !batchingSpec.equals(_other.batchingSpec)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the same presence bits and getter values as equals(), in the same order, so equal
     * messages hash equally.
     */
    @Override
    public int hashCode() {
        int _h = 0;
        _h = 31 * _h + (_bitField0 & _PRESENCE_CMP_MASK0);
        _h = 31 * _h + getMaxPendingMessages();
        _h = 31 * _h + getMaxPendingMessagesAcrossPartitions();
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        _h = 31 * _h + (isUseThreadLocalProducers() ? 1231 : 1237);
        if (hasCryptoSpec()) {
            _h = 31 * _h + cryptoSpec.hashCode();
        }
        _h = 31 * _h + Objects.hashCode(getBatchBuilder());
        _h = 31 * _h + getCompressionTypeValue();
        if (hasBatchingSpec()) {
            _h = 31 * _h + batchingSpec.hashCode();
        }
        return _h;
    }

    /**
     * Sizes the array exactly with getSerializedSize(), which also caches the nested sizes that
     * _writeTo needs for length prefixes.
     */
    public byte[] toByteArray() {
        byte[] bytes = new byte[getSerializedSize()];
        _writeTo(bytes, 0);
        return bytes;
    }

    /**
     * Wraps the array without copying and parses all of it; the string field then refers into this
     * array until materialize() is called.
     */
    @Override
    public void parseFrom(byte[] bytes) {
        ByteBuf buffer = Unpooled.wrappedBuffer(bytes);
        parseFrom(buffer, buffer.readableBytes());
    }
}
