/*
 * Holds one crypto configuration message with two strings, a list of strings and two enum numbers,
 * and converts it to and from a protobuf-style binary form and JSON. Parsing records offsets into
 * the source ByteBuf and decodes strings only when a getter, a write or materialize needs them, so
 * those bytes must stay in place until materialize or the next clear. Presence of the singular
 * fields is kept as bits in _bitField0, and the key names live in a reusable holder array with a
 * separate count. Every mutator resets _cachedSize. writeTo and toByteArray rely on
 * getSerializedSize giving the exact number of bytes that _writeTo then fills.
 */
package org.apache.pulsar.functions.proto;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * This class handles cryptographic configuration for Pulsar Functions,
 * including encryption key management and failure handling actions.
 */
public final class CryptoSpec implements LightProtoCodec.LightProtoMessage {

    /**
     * Maps each action to the number stored on the wire. UNRECOGNIZED stands for any number that
     * valueOf(int) does not know and has no number of its own.
     */
    public enum FailureAction {
        FAIL(0),
        DISCARD(1),
        CONSUME(2),
        SEND(10),
        UNRECOGNIZED(-1);

        /** The numeric value of this enum constant. */
        private final int value;

        /** Constant for the FAIL value numeric. */
        public static final int FAIL_VALUE = 0;
        /** Constant for the DISCARD value numeric. */
        public static final int DISCARD_VALUE = 1;
        /** Constant for the CONSUME value numeric. */
        public static final int CONSUME_VALUE = 2;
        /** Constant for the SEND value numeric. */
        public static final int SEND_VALUE = 10;

        FailureAction(int value) {
            this.value = value;
        }

        /**
         * Retrieves the numeric value of this enum constant.
         *
         * @return the numeric value
         * @throws IllegalArgumentException if this is UNRECOGNIZED
         */
        public int getValue() {
            // The setters call getValue before changing anything, so passing UNRECOGNIZED to a
            // setter throws and leaves the message unchanged.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Retrieves the enum instance corresponding to the given numeric value.
         *
         * @param n the numeric value
         * @return the enum instance
         */
        public static FailureAction valueOf(int n) {
            // Returns null for any number other than 0, 1, 2 and 10, including -1. An unknown wire
            // value such as 7 therefore yields null here, and the typed getters turn that null
            // into UNRECOGNIZED.
            switch (n) {
                case FAIL_VALUE:
                    return FAIL;
                case DISCARD_VALUE:
                    return DISCARD;
                case CONSUME_VALUE:
                    return CONSUME;
                case SEND_VALUE:
                    return SEND;
                default:
                    return null;
            }
        }
    }

    /**
     * Offset and UTF-8 byte length of the class name inside _parsedBuffer. An index of -1 means
     * the value lives in the String field instead; the length is kept in both cases because the
     * size and write code use it.
     */
    private int _cryptoKeyReaderClassNameBufferIdx = -1;
    private int _cryptoKeyReaderClassNameBufferLen = -1;
    private String cryptoKeyReaderClassName;

    /** Field number for the CryptoKeyReaderClassName field. */
    private static final int _CRYPTO_KEY_READER_CLASS_NAME_FIELD_NUMBER = 1;
    /**
     * Protobuf tag, field number shifted left three bits and combined with the wire type: 1 << 3 |
     * 2 gives 0xa, a length-delimited field 1. Its varint size is one byte because it is below
     * 128.
     */
    private static final int _CRYPTO_KEY_READER_CLASS_NAME_TAG = 0xa;
    private static final int _CRYPTO_KEY_READER_CLASS_NAME_TAG_SIZE =
        LightProtoCodec.computeVarIntSize(_CRYPTO_KEY_READER_CLASS_NAME_TAG);

    private static final int _CRYPTO_KEY_READER_CLASS_NAME_MASK = 0x1;

    public String getCryptoKeyReaderClassName() {
        // An unset field reads as the empty string, not null.
        if ((_bitField0 & _CRYPTO_KEY_READER_CLASS_NAME_MASK) == 0) {
            return "";
        } else {
            // After a parse the String is null, so the bytes are decoded from _parsedBuffer on
            // first access and then kept for later calls.
            if (cryptoKeyReaderClassName == null) {
                cryptoKeyReaderClassName = LightProtoCodec.readString(_parsedBuffer,
                        _cryptoKeyReaderClassNameBufferIdx, _cryptoKeyReaderClassNameBufferLen);
            }
            return cryptoKeyReaderClassName;
        }
    }

    /**
     * Stores the String directly and sets the index to -1 so writes encode it instead of copying
     * old buffer bytes. The UTF-8 length is computed once here for the size and write code. An
     * empty string gets length 0 and is then left out of binary and JSON output.
     */
    public CryptoSpec setCryptoKeyReaderClassName(String cryptoKeyReaderClassName) {
        this.cryptoKeyReaderClassName = cryptoKeyReaderClassName;
        _bitField0 |= _CRYPTO_KEY_READER_CLASS_NAME_MASK;
        _cryptoKeyReaderClassNameBufferIdx = -1;
        _cryptoKeyReaderClassNameBufferLen = LightProtoCodec.computeStringUTF8Size(cryptoKeyReaderClassName);
        _cachedSize = -1;
        return this;
    }

    /**
     * Only the presence bit is dropped; the old String and offsets stay but are ignored until a
     * set or parse overwrites them.
     */
    public CryptoSpec clearCryptoKeyReaderClassName() {
        _bitField0 &= ~_CRYPTO_KEY_READER_CLASS_NAME_MASK;
        _cachedSize = -1;
        return this;
    }

    private int _cryptoKeyReaderConfigBufferIdx = -1;
    private int _cryptoKeyReaderConfigBufferLen = -1;
    private String cryptoKeyReaderConfig;

    /** Field number for the CryptoKeyReaderConfig field. */
    private static final int _CRYPTO_KEY_READER_CONFIG_FIELD_NUMBER = 2;
    /**
     * Tag 2 << 3 | 2 = 0x12, a length-delimited field 2.
     */
    private static final int _CRYPTO_KEY_READER_CONFIG_TAG = 0x12;
    private static final int _CRYPTO_KEY_READER_CONFIG_TAG_SIZE =
        LightProtoCodec.computeVarIntSize(_CRYPTO_KEY_READER_CONFIG_TAG);

    private static final int _CRYPTO_KEY_READER_CONFIG_MASK = 0x2;

    public String getCryptoKeyReaderConfig() {
        if ((_bitField0 & _CRYPTO_KEY_READER_CONFIG_MASK) == 0) {
            return "";
        } else {
            if (cryptoKeyReaderConfig == null) {
                cryptoKeyReaderConfig = LightProtoCodec.readString(_parsedBuffer,
                        _cryptoKeyReaderConfigBufferIdx, _cryptoKeyReaderConfigBufferLen);
            }
            return cryptoKeyReaderConfig;
        }
    }

    /**
     * Works like the class-name setter: the String is kept, the index becomes -1 and the UTF-8
     * length is precomputed.
     */
    public CryptoSpec setCryptoKeyReaderConfig(String cryptoKeyReaderConfig) {
        this.cryptoKeyReaderConfig = cryptoKeyReaderConfig;
        _bitField0 |= _CRYPTO_KEY_READER_CONFIG_MASK;
        _cryptoKeyReaderConfigBufferIdx = -1;
        _cryptoKeyReaderConfigBufferLen = LightProtoCodec.computeStringUTF8Size(cryptoKeyReaderConfig);
        _cachedSize = -1;
        return this;
    }

    public CryptoSpec clearCryptoKeyReaderConfig() {
        _bitField0 &= ~_CRYPTO_KEY_READER_CONFIG_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * Only the first _producerEncryptionKeyNamesCount holders are live; later slots may hold stale
     * holders kept for reuse. Each live holder either has a decoded string with idx -1 or an
     * offset and length into _parsedBuffer.
     */
    private LightProtoCodec.StringHolder[] producerEncryptionKeyNames = null;
    private int _producerEncryptionKeyNamesCount;
    /** Field number for the ProducerEncryptionKeyName field. */
    private static final int _PRODUCER_ENCRYPTION_KEY_NAME_FIELD_NUMBER = 3;
    /**
     * Tag 3 << 3 | 2 = 0x1a. Each list element is written with this tag of its own.
     */
    private static final int _PRODUCER_ENCRYPTION_KEY_NAME_TAG = 0x1a;
    private static final int _PRODUCER_ENCRYPTION_KEY_NAME_TAG_SIZE =
        LightProtoCodec.computeVarIntSize(_PRODUCER_ENCRYPTION_KEY_NAME_TAG);
    public int getProducerEncryptionKeyNamesCount() {
        return _producerEncryptionKeyNamesCount;
    }
    /**
     * Bounds are checked against the count, not the array length, because slots past the count may
     * hold stale holders.
     */
    public String getProducerEncryptionKeyNameAt(int idx) {
        if (idx < 0 || idx >= _producerEncryptionKeyNamesCount) {
            throw new IndexOutOfBoundsException(
                    "Index " + idx + " is out of the list size (" + _producerEncryptionKeyNamesCount
                            + ") for field 'producerEncryptionKeyName'");
        }
        LightProtoCodec.StringHolder _sh = producerEncryptionKeyNames[idx];
        // Each element is decoded lazily on first access and then kept in its holder.
        if (_sh.s == null) {
            _sh.s = LightProtoCodec.readString(_parsedBuffer, _sh.idx, _sh.len);
        }
        return _sh.s;
    }
    /**
     * Builds a new list on each call, decoding any pending elements, so changes to the returned
     * list do not reach this message. An empty list is the shared immutable empty list.
     */
    public List<String> getProducerEncryptionKeyNamesList() {
        if (_producerEncryptionKeyNamesCount == 0) {
            return Collections.emptyList();
        }
        List<String> _l = new ArrayList<String>();
        for (int i = 0; i < _producerEncryptionKeyNamesCount; i++) {
            _l.add(getProducerEncryptionKeyNameAt(i));
        }
        return _l;
    }
    /**
     * The holder may be a recycled one, so s, idx and len are all overwritten. idx -1 makes writes
     * encode s instead of copying stale buffer bytes. Unlike the singular setters, this returns
     * nothing.
     */
    public void addProducerEncryptionKeyName(String producerEncryptionKeyName) {
        LightProtoCodec.StringHolder _sh = _newProducerEncryptionKeyNameStringHolder();
        _cachedSize = -1;
        _sh.s = producerEncryptionKeyName;
        _sh.idx = -1;
        _sh.len = LightProtoCodec.computeStringUTF8Size(_sh.s);
    }

    public CryptoSpec addAllProducerEncryptionKeyNames(Iterable<String> producerEncryptionKeyNames) {
        for (String _s : producerEncryptionKeyNames) {
            addProducerEncryptionKeyName(_s);
        }
        return this;
    }

    /**
     * Allocates four slots on first use and doubles the array when full: the fifth add grows it
     * from 4 to 8, the ninth from 8 to 16. A holder already in the next slot is reused rather than
     * allocated.
     */
    private LightProtoCodec.StringHolder _newProducerEncryptionKeyNameStringHolder() {
        if (this.producerEncryptionKeyNames == null) {
            this.producerEncryptionKeyNames = new LightProtoCodec.StringHolder[4];
        }
        if (this.producerEncryptionKeyNames.length == _producerEncryptionKeyNamesCount) {
            this.producerEncryptionKeyNames =
                    Arrays.copyOf(this.producerEncryptionKeyNames, _producerEncryptionKeyNamesCount * 2);
        }
        LightProtoCodec.StringHolder _sh = this.producerEncryptionKeyNames[_producerEncryptionKeyNamesCount];
        if (_sh == null) {
            _sh = new LightProtoCodec.StringHolder();
            this.producerEncryptionKeyNames[_producerEncryptionKeyNamesCount] = _sh;
        }
        _producerEncryptionKeyNamesCount++;
        return _sh;
    }

    /**
     * Only the count is reset; the array and its holders are kept for later adds and parses.
     */
    public CryptoSpec clearProducerEncryptionKeyName() {
        this._producerEncryptionKeyNamesCount = 0;
        _cachedSize = -1;
        return this;
    }

    /**
     * Raw number as stored or read. A parsed value may be any int, not only one of the enum
     * numbers.
     */
    private int producerCryptoFailureAction;
    /** Field number for the ProducerCryptoFailureAction field. */
    private static final int _PRODUCER_CRYPTO_FAILURE_ACTION_FIELD_NUMBER = 4;
    /**
     * Tag 4 << 3 | 0 = 0x20, a varint field 4.
     */
    private static final int _PRODUCER_CRYPTO_FAILURE_ACTION_TAG = 0x20;
    private static final int _PRODUCER_CRYPTO_FAILURE_ACTION_TAG_SIZE =
        LightProtoCodec.computeVarIntSize(_PRODUCER_CRYPTO_FAILURE_ACTION_TAG);

    private static final int _PRODUCER_CRYPTO_FAILURE_ACTION_MASK = 0x8;

    /**
     * An unknown number such as 7 comes back as UNRECOGNIZED here, while
     * getProducerCryptoFailureActionValue returns 7 and writes keep 7.
     */
    public FailureAction getProducerCryptoFailureAction() {
        FailureAction _e = FailureAction.valueOf(getProducerCryptoFailureActionValue());
        return _e != null ? _e : FailureAction.UNRECOGNIZED;
    }

    public int getProducerCryptoFailureActionValue() {
        // An unset field reads as 0, the same number as FAIL, so getters, equals and hashCode
        // cannot tell the two apart.
        if ((_bitField0 & _PRODUCER_CRYPTO_FAILURE_ACTION_MASK) == 0) {
            return 0;
        }
        return producerCryptoFailureAction;
    }

    /**
     * getValue runs before the field or bit changes, so UNRECOGNIZED throws and leaves the message
     * as it was.
     */
    public CryptoSpec setProducerCryptoFailureAction(FailureAction producerCryptoFailureAction) {
        this.producerCryptoFailureAction = producerCryptoFailureAction.getValue();
        _bitField0 |= _PRODUCER_CRYPTO_FAILURE_ACTION_MASK;
        _cachedSize = -1;
        return this;
    }

    public CryptoSpec clearProducerCryptoFailureAction() {
        _bitField0 &= ~_PRODUCER_CRYPTO_FAILURE_ACTION_MASK;
        _cachedSize = -1;
        return this;
    }

    private int consumerCryptoFailureAction;
    /** Field number for the ConsumerCryptoFailureAction field. */
    private static final int _CONSUMER_CRYPTO_FAILURE_ACTION_FIELD_NUMBER = 5;
    /**
     * Tag 5 << 3 | 0 = 0x28, a varint field 5.
     */
    private static final int _CONSUMER_CRYPTO_FAILURE_ACTION_TAG = 0x28;
    private static final int _CONSUMER_CRYPTO_FAILURE_ACTION_TAG_SIZE =
            LightProtoCodec.computeVarIntSize(_CONSUMER_CRYPTO_FAILURE_ACTION_TAG);

    private static final int _CONSUMER_CRYPTO_FAILURE_ACTION_MASK = 0x10;

    public FailureAction getConsumerCryptoFailureAction() {
        FailureAction _e = FailureAction.valueOf(getConsumerCryptoFailureActionValue());
        return _e != null ? _e : FailureAction.UNRECOGNIZED;
    }

    public int getConsumerCryptoFailureActionValue() {
        if ((_bitField0 & _CONSUMER_CRYPTO_FAILURE_ACTION_MASK) == 0) {
            return 0;
        }
        return consumerCryptoFailureAction;
    }

    /**
     * Same order as the producer setter: getValue first, so UNRECOGNIZED throws before any change.
     */
    public CryptoSpec setConsumerCryptoFailureAction(FailureAction consumerCryptoFailureAction) {
        this.consumerCryptoFailureAction = consumerCryptoFailureAction.getValue();
        _bitField0 |= _CONSUMER_CRYPTO_FAILURE_ACTION_MASK;
        _cachedSize = -1;
        return this;
    }

    public CryptoSpec clearConsumerCryptoFailureAction() {
        _bitField0 &= ~_CONSUMER_CRYPTO_FAILURE_ACTION_MASK;
        _cachedSize = -1;
        return this;
    }

    /** Bitmask tracking which optional fields are present (cryptoKeyReaderClassName=0, cryptoKeyReaderConfig=1, producerCryptoFailureAction=3, consumerCryptoFailureAction=4). */
    private int _bitField0;

    private static final int _REQUIRED_FIELDS_MASK0 = 0;

    /**
     * -1 means unknown. A computed size is stored with the high bit set, making it negative below
     * -1, and recovered by masking with 0x7fffffff. parseFrom stores the plain non-negative input
     * length. A new instance starts at 0.
     */
    private int _cachedSize;
    /**
     * Reused across writeTo calls for target buffers that cannot be written into directly.
     */
    private byte[] _scratch;
    /**
     * Buffer of the last parse. Offsets held by the string fields point into it until materialize
     * or clear drop it.
     */
    private ByteBuf _parsedBuffer;

    /**
     * Takes one of three paths. Heap buffers are encoded straight into the backing array at
     * arrayOffset plus writerIndex. Direct buffers with one NIO buffer and more than 512 bytes are
     * encoded into that NIO view. Anything else is encoded into a scratch array and copied with
     * writeBytes. On the first two paths writerIndex is moved by hand because _writeTo does not
     * move it.
     */
    @Override
    public int writeTo(ByteBuf _b) {
        int _serializedSize = getSerializedSize();
        // Room must be ensured before the two direct paths, since they write at writerIndex
        // through the raw array or NIO view without growing the buffer.
        if (_b.hasArray() || (_serializedSize > 0x200 && _b.nioBufferCount() == 1)) {
            _b.ensureWritable(_serializedSize);
        }
        if (_b.hasArray()) {
            int _writeIdx = _b.writerIndex();
            _writeTo(_b.array(), _b.arrayOffset() + _writeIdx);
            _b.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 0x200 && _b.nioBufferCount() == 1) {
            int _writeIdx = _b.writerIndex();
            ByteBuffer _nb = _b.internalNioBuffer(_writeIdx, _serializedSize);
            _writeTo(_nb, _nb.position());
            _b.writerIndex(_writeIdx + _serializedSize);
        } else {
            // The scratch array is kept only up to 1,048,576 bytes, so one large message does not
            // keep a large array alive in this instance.
            byte[] _s = LightProtoCodec.scratchFor(_scratch, _serializedSize);
            if (_s.length <= 1048576) {
                _scratch = _s;
            }
            _writeTo(_s, 0);
            _b.writeBytes(_s, 0, _serializedSize);
        }
        return _serializedSize;
    }

    /**
     * Writes the fields in field-number order starting at _i and returns the index after the last
     * byte written. The array must have getSerializedSize bytes free from _i, and the skip rules
     * here must match getSerializedSize exactly.
     */
    @Override
    public int _writeTo(final byte[] _a, int _i) {
        if ((_bitField0 & _CRYPTO_KEY_READER_CLASS_NAME_MASK) != 0 && _cryptoKeyReaderClassNameBufferLen > 0) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _CRYPTO_KEY_READER_CLASS_NAME_TAG);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _cryptoKeyReaderClassNameBufferLen);
            // Index -1 means encode the String; otherwise the UTF-8 bytes are copied straight from
            // the parsed buffer without decoding.
            if (_cryptoKeyReaderClassNameBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_a, _i, cryptoKeyReaderClassName,
                        _cryptoKeyReaderClassNameBufferLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _cryptoKeyReaderClassNameBufferIdx, _a, _i,
                        _cryptoKeyReaderClassNameBufferLen);
            }
        }
        if ((_bitField0 & _CRYPTO_KEY_READER_CONFIG_MASK) != 0 && _cryptoKeyReaderConfigBufferLen > 0) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _CRYPTO_KEY_READER_CONFIG_TAG);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _cryptoKeyReaderConfigBufferLen);
            if (_cryptoKeyReaderConfigBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_a, _i, cryptoKeyReaderConfig, _cryptoKeyReaderConfigBufferLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _cryptoKeyReaderConfigBufferIdx, _a, _i,
                        _cryptoKeyReaderConfigBufferLen);
            }
        }
        // Every list element is written, empty strings included, each with its own tag and length.
        for (int i = 0; i < _producerEncryptionKeyNamesCount; i++) {
            LightProtoCodec.StringHolder _sh = producerEncryptionKeyNames[i];
            _i = LightProtoCodec.writeRawByte(_a, _i, _PRODUCER_ENCRYPTION_KEY_NAME_TAG);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _sh.len);
            if (_sh.idx == -1) {
                _i = LightProtoCodec.writeRawString(_a, _i, _sh.s, _sh.len);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _sh.idx, _a, _i, _sh.len);
            }
        }
        // A zero value is left out even when its bit is set, so FAIL is never written.
        if ((_bitField0 & _PRODUCER_CRYPTO_FAILURE_ACTION_MASK) != 0 && producerCryptoFailureAction != 0) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _PRODUCER_CRYPTO_FAILURE_ACTION_TAG);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, producerCryptoFailureAction);
        }
        if ((_bitField0 & _CONSUMER_CRYPTO_FAILURE_ACTION_MASK) != 0 && consumerCryptoFailureAction != 0) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _CONSUMER_CRYPTO_FAILURE_ACTION_TAG);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, consumerCryptoFailureAction);
        }
        return _i;
    }

    /**
     * Mirrors the array version step for step. Any change to a field's encoding has to be made
     * here, in the array version and in getSerializedSize, or the precomputed size and the bytes
     * written will disagree.
     */
    public int _writeTo(final ByteBuffer _nb, int _i) {
        if ((_bitField0 & _CRYPTO_KEY_READER_CLASS_NAME_MASK) != 0 && _cryptoKeyReaderClassNameBufferLen > 0) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _CRYPTO_KEY_READER_CLASS_NAME_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _cryptoKeyReaderClassNameBufferLen);
            if (_cryptoKeyReaderClassNameBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_nb, _i, cryptoKeyReaderClassName,
                        _cryptoKeyReaderClassNameBufferLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _cryptoKeyReaderClassNameBufferIdx, _nb, _i,
                        _cryptoKeyReaderClassNameBufferLen);
            }
        }
        if ((_bitField0 & _CRYPTO_KEY_READER_CONFIG_MASK) != 0 && _cryptoKeyReaderConfigBufferLen > 0) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _CRYPTO_KEY_READER_CONFIG_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _cryptoKeyReaderConfigBufferLen);
            if (_cryptoKeyReaderConfigBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_nb, _i, cryptoKeyReaderConfig, _cryptoKeyReaderConfigBufferLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _cryptoKeyReaderConfigBufferIdx, _nb, _i,
                        _cryptoKeyReaderConfigBufferLen);
            }
        }
        for (int i = 0; i < _producerEncryptionKeyNamesCount; i++) {
            LightProtoCodec.StringHolder _sh = producerEncryptionKeyNames[i];
            _i = LightProtoCodec.writeRawByte(_nb, _i, _PRODUCER_ENCRYPTION_KEY_NAME_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _sh.len);
            if (_sh.idx == -1) {
                _i = LightProtoCodec.writeRawString(_nb, _i, _sh.s, _sh.len);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _sh.idx, _nb, _i, _sh.len);
            }
        }
        if ((_bitField0 & _PRODUCER_CRYPTO_FAILURE_ACTION_MASK) != 0 && producerCryptoFailureAction != 0) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _PRODUCER_CRYPTO_FAILURE_ACTION_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, producerCryptoFailureAction);
        }
        if ((_bitField0 & _CONSUMER_CRYPTO_FAILURE_ACTION_MASK) != 0 && consumerCryptoFailureAction != 0) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _CONSUMER_CRYPTO_FAILURE_ACTION_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, consumerCryptoFailureAction);
        }
        return _i;
    }

    /**
     * Sums tag size, varint length and payload for each field the writers emit. Example: a class
     * name "ab" and a producer action SEND give 1 + 1 + 2 plus 1 + 1, which is 6 bytes, then
     * cached as 6 | 0x80000000.
     */
    @Override
    public int getSerializedSize() {
        // Only values below -1 are computed-size entries; -1 and the non-negative length stored by
        // parseFrom both lead to a fresh sum.
        if (_cachedSize < -1) {
            return _cachedSize & 0x7fffffff;
        }
        int _size = 0;
        if ((_bitField0 & _CRYPTO_KEY_READER_CLASS_NAME_MASK) != 0 && _cryptoKeyReaderClassNameBufferLen > 0) {
            _size += _CRYPTO_KEY_READER_CLASS_NAME_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_cryptoKeyReaderClassNameBufferLen);
            _size += _cryptoKeyReaderClassNameBufferLen;
        }
        if ((_bitField0 & _CRYPTO_KEY_READER_CONFIG_MASK) != 0 && _cryptoKeyReaderConfigBufferLen > 0) {
            _size += _CRYPTO_KEY_READER_CONFIG_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_cryptoKeyReaderConfigBufferLen);
            _size += _cryptoKeyReaderConfigBufferLen;
        }
        for (int i = 0; i < _producerEncryptionKeyNamesCount; i++) {
            LightProtoCodec.StringHolder _sh = producerEncryptionKeyNames[i];
            _size += _PRODUCER_ENCRYPTION_KEY_NAME_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(_sh.len) + _sh.len;
        }
        if ((_bitField0 & _PRODUCER_CRYPTO_FAILURE_ACTION_MASK) != 0 && producerCryptoFailureAction != 0) {
            _size += _PRODUCER_CRYPTO_FAILURE_ACTION_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(producerCryptoFailureAction);
        }
        if ((_bitField0 & _CONSUMER_CRYPTO_FAILURE_ACTION_MASK) != 0 && consumerCryptoFailureAction != 0) {
            _size += _CONSUMER_CRYPTO_FAILURE_ACTION_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(consumerCryptoFailureAction);
        }
        // The high bit marks the entry as computed. For a size of 0 this stores Integer.MIN_VALUE,
        // which is still below -1 and so still counts as cached.
        _cachedSize = _size | 0x80000000;
        return _size;
    }

    /**
     * Uses the same cache test as getSerializedSize and otherwise delegates to it.
     */
    public int _sizeForWrite() {
        if (_cachedSize < -1) {
            return _cachedSize & 0x7fffffff;
        }
        return getSerializedSize();
    }

    /**
     * Appends a JSON object using the same omission rules as the binary writer and returns the
     * number of bytes appended. _first tracks whether a comma is needed before the next field.
     */
    public int writeJsonTo(ByteBuf _b) {
        int _wIdx = _b.writerIndex();
        _b.writeByte((byte) '{');
        boolean _first = true;
        if ((_bitField0 & _CRYPTO_KEY_READER_CLASS_NAME_MASK) != 0 && _cryptoKeyReaderClassNameBufferLen > 0) {
            if (!_first) {
                _b.writeByte((byte) ',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "cryptoKeyReaderClassName");
            LightProtoCodec.writeJsonString(_b, getCryptoKeyReaderClassName());
        }
        if ((_bitField0 & _CRYPTO_KEY_READER_CONFIG_MASK) != 0 && _cryptoKeyReaderConfigBufferLen > 0) {
            if (!_first) {
                _b.writeByte((byte) ',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "cryptoKeyReaderConfig");
            LightProtoCodec.writeJsonString(_b, getCryptoKeyReaderConfig());
        }
        // A non-empty list becomes a JSON array; an empty list is left out entirely.
        if (_producerEncryptionKeyNamesCount > 0) {
            if (!_first) {
                _b.writeByte((byte) ',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "producerEncryptionKeyName");
            _b.writeByte((byte) '[');
            for (int i = 0; i < _producerEncryptionKeyNamesCount; i++) {
                if (i > 0) {
                    _b.writeByte((byte) ',');
                }
                LightProtoCodec.writeJsonString(_b, getProducerEncryptionKeyNameAt(i));
            }
            _b.writeByte((byte) ']');
        }
        if ((_bitField0 & _PRODUCER_CRYPTO_FAILURE_ACTION_MASK) != 0 && producerCryptoFailureAction != 0) {
            if (!_first) {
                _b.writeByte((byte) ',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "producerCryptoFailureAction");
            // writeJsonEnum receives null for a number valueOf does not know, together with the
            // raw number, so an unknown value still has its number passed along.
            LightProtoCodec.writeJsonEnum(_b, FailureAction.valueOf(producerCryptoFailureAction),
                    producerCryptoFailureAction);
        }
        if ((_bitField0 & _CONSUMER_CRYPTO_FAILURE_ACTION_MASK) != 0 && consumerCryptoFailureAction != 0) {
            if (!_first) {
                _b.writeByte((byte) ',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "consumerCryptoFailureAction");
            LightProtoCodec.writeJsonEnum(_b, FailureAction.valueOf(consumerCryptoFailureAction),
                    consumerCryptoFailureAction);
        }
        _b.writeByte((byte) '}');
        return _b.writerIndex() - _wIdx;
    }

    /**
     * Starts with a 256-byte heap buffer that grows as needed, and releases it in finally even if
     * writing throws.
     */
    public String toJson() {
        ByteBuf _b = Unpooled.buffer(0x100);
        try {
            writeJsonTo(_b);
            return _b.toString(StandardCharsets.UTF_8);
        } finally {
            _b.release();
        }
    }

    /**
     * Reads tags until _size bytes from readerIndex are consumed, leaving readerIndex at the end.
     * Strings are not decoded: each records its length and offset, then skipBytes moves past the
     * payload. A singular field seen twice keeps the last occurrence, and each key-name tag
     * appends an element.
     */
    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        // Resets bits, list count and parsed buffer first so values from earlier content do not
        // mix with the new ones.
        clear();
        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
                case 0xa: {
                    _bitField0 |= _CRYPTO_KEY_READER_CLASS_NAME_MASK;
                    // Nulling the String makes the getter decode from the new offset instead of
                    // returning the previous value.
                    cryptoKeyReaderClassName = null;
                    _cryptoKeyReaderClassNameBufferLen = LightProtoCodec.readVarInt(_buffer);
                    _cryptoKeyReaderClassNameBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_cryptoKeyReaderClassNameBufferLen);
                    break;
                }
                case 0x12: {
                    _bitField0 |= _CRYPTO_KEY_READER_CONFIG_MASK;
                    cryptoKeyReaderConfig = null;
                    _cryptoKeyReaderConfigBufferLen = LightProtoCodec.readVarInt(_buffer);
                    _cryptoKeyReaderConfigBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_cryptoKeyReaderConfigBufferLen);
                    break;
                }
                case 0x1a: {
                    LightProtoCodec.StringHolder _producerEncryptionKeyNameSh = _newProducerEncryptionKeyNameStringHolder();
                    // A recycled holder may still carry an old string; null forces a decode from
                    // the new offset.
                    _producerEncryptionKeyNameSh.s = null;
                    _producerEncryptionKeyNameSh.len = LightProtoCodec.readVarInt(_buffer);
                    _producerEncryptionKeyNameSh.idx = _buffer.readerIndex();
                    _buffer.skipBytes(_producerEncryptionKeyNameSh.len);
                    break;
                }
                case 0x20: {
                    _bitField0 |= _PRODUCER_CRYPTO_FAILURE_ACTION_MASK;
                    // The number is kept as read, even when it is outside the enum.
                    producerCryptoFailureAction = LightProtoCodec.readVarInt(_buffer);
                    break;
                }
                case 0x28: {
                    _bitField0 |= _CONSUMER_CRYPTO_FAILURE_ACTION_MASK;
                    consumerCryptoFailureAction = LightProtoCodec.readVarInt(_buffer);
                    break;
                }
                default: {
                    // Unknown fields are skipped and not kept, so re-serializing would give fewer
                    // bytes than _size; that is why the input length is cached only when none were
                    // seen.
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                    break;
                }
            }
        }
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        // Kept so the getters, writers and materialize can read the recorded offsets later.
        _parsedBuffer = _buffer;
    }

    /**
     * True for a computed entry, for a length stored by parseFrom, and for the initial 0; false
     * only for -1.
     */
    public boolean _isSizeCached() {
        return this._cachedSize != -1;
    }

    /**
     * Resets presence bits, list count, parsed buffer and cache; String fields and holders stay
     * for reuse, hidden by the bits and the count. When the low 31 bits of _cachedSize exceed
     * 65536, which includes the -1 marker since its low bits are all set, it delegates to
     * _clearAndRelease, which also drops decoded strings.
     */
    public CryptoSpec clear() {
        if (Integer.compareUnsigned(_cachedSize, 65536) > 0
                && (_cachedSize & 0x7fffffff) > 65536) {
            return _clearAndRelease();
        }
        this._producerEncryptionKeyNamesCount = 0;
        _parsedBuffer = null;
        _cachedSize = -1;
        this._bitField0 = 0;
        return this;
    }

    /**
     * Does everything clear does and also nulls the decoded strings of both singular fields and of
     * every live holder, so those Strings can be collected; the holder objects stay.
     */
    public CryptoSpec _clearAndRelease() {
        cryptoKeyReaderClassName = null;
        cryptoKeyReaderConfig = null;
        for (int i = 0; i < _producerEncryptionKeyNamesCount; i++) {
            producerEncryptionKeyNames[i].s = null;
        }
        this._producerEncryptionKeyNamesCount = 0;
        _parsedBuffer = null;
        _cachedSize = -1;
        this._bitField0 = 0;
        return this;
    }

    /**
     * Copies through the setters and adders, so strings buffered in _other are decoded and this
     * instance never refers to _other's buffer. It does not clear first: key names are appended to
     * existing ones, and fields absent, empty or zero in _other keep their current values here.
     */
    public CryptoSpec copyFrom(CryptoSpec _other) {
        _cachedSize = -1;
        if ((_other._bitField0 & _CRYPTO_KEY_READER_CLASS_NAME_MASK) != 0 && _other._cryptoKeyReaderClassNameBufferLen > 0) {
            setCryptoKeyReaderClassName(_other.getCryptoKeyReaderClassName());
        }
        if ((_other._bitField0 & _CRYPTO_KEY_READER_CONFIG_MASK) != 0 && _other._cryptoKeyReaderConfigBufferLen > 0) {
            setCryptoKeyReaderConfig(_other.getCryptoKeyReaderConfig());
        }
        for (int i = 0; i < _other.getProducerEncryptionKeyNamesCount(); i++) {
            addProducerEncryptionKeyName(_other.getProducerEncryptionKeyNameAt(i));
        }
        // The number is copied directly, bypassing the setter's getValue, so numbers outside the
        // enum survive the copy.
        if ((_other._bitField0 & _PRODUCER_CRYPTO_FAILURE_ACTION_MASK) != 0 && _other.producerCryptoFailureAction != 0) {
            producerCryptoFailureAction = _other.producerCryptoFailureAction;
            this._bitField0 |= _PRODUCER_CRYPTO_FAILURE_ACTION_MASK;
        }
        if ((_other._bitField0 & _CONSUMER_CRYPTO_FAILURE_ACTION_MASK) != 0 && _other.consumerCryptoFailureAction != 0) {
            consumerCryptoFailureAction = _other.consumerCryptoFailureAction;
            this._bitField0 |= _CONSUMER_CRYPTO_FAILURE_ACTION_MASK;
        }
        return this;
    }

    /**
     * Wraps the array without copying.
     */
    public void parseFromJson(byte[] _a) {
        parseFromJson(Unpooled.wrappedBuffer(_a));
    }

    /**
     * Clears first, so fields missing from the JSON end unset.
     */
    public void parseFromJson(ByteBuf _b) {
        clear();
        _parseJsonObject(new LightProtoCodec.JsonReader(_b));
    }

    public void parseFromJson(String _json) {
        parseFromJson(_json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Reads one object: {} returns at once, otherwise name-value pairs separated by commas. Known
     * names go through setters and adders; for unknown names the value is skipped. A singular name
     * given twice keeps the last value, while the list appends.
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
                case "cryptoKeyReaderClassName":
                    setCryptoKeyReaderClassName(_r.readString());
                    break;
                case "cryptoKeyReaderConfig":
                    setCryptoKeyReaderConfig(_r.readString());
                    break;

                case "producerEncryptionKeyName":
                    _r.expect((byte) '[');
                    if (!_r.tryConsume((byte) ']')) {
                        do {
                            addProducerEncryptionKeyName(_r.readString());
                        } while (_r.tryConsume((byte) ','));
                        _r.expect((byte) ']');
                    }
                    break;
                case "producerCryptoFailureAction":
                    // Accepts a quoted name or a number. A name goes through Enum.valueOf(String),
                    // which throws IllegalArgumentException for an unknown name, and
                    // "UNRECOGNIZED" resolves but then throws from getValue. A number is stored as
                    // read.
                    this.producerCryptoFailureAction = _r.peek() == '"'
                            ? FailureAction.valueOf(_r.readString()).getValue()
                            : _r.readInt();
                    this._bitField0 |= _PRODUCER_CRYPTO_FAILURE_ACTION_MASK;
                    // The field is set directly, not through a setter, so the cache has to be
                    // reset here.
                    _cachedSize = -1;
                    break;

                case "consumerCryptoFailureAction":
                    this.consumerCryptoFailureAction = _r.peek() == '"'
                            ? FailureAction.valueOf(_r.readString()).getValue()
                            : _r.readInt();
                    this._bitField0 |= _CONSUMER_CRYPTO_FAILURE_ACTION_MASK;
                    _cachedSize = -1;
                    break;

                default:
                    _r.skipValue();
                    break;
            }
        } while (_r.tryConsume((byte) ','));
        _r.expect((byte) '}');
    }

    /**
     * Decodes every string still held by offset so the message no longer depends on _parsedBuffer,
     * then drops that reference. Setting each index to -1 makes later writes encode the Strings
     * instead of copying from the dropped buffer.
     */
    @Override
    public void materialize() {
        if ((_bitField0 & _CRYPTO_KEY_READER_CLASS_NAME_MASK) != 0 && _cryptoKeyReaderClassNameBufferIdx >= 0) {
            cryptoKeyReaderClassName = LightProtoCodec.readString(_parsedBuffer, _cryptoKeyReaderClassNameBufferIdx,
                    _cryptoKeyReaderClassNameBufferLen);
            _cryptoKeyReaderClassNameBufferIdx = -1;
        }
        if ((_bitField0 & _CRYPTO_KEY_READER_CONFIG_MASK) != 0 && _cryptoKeyReaderConfigBufferIdx >= 0) {
            cryptoKeyReaderConfig = LightProtoCodec.readString(_parsedBuffer, _cryptoKeyReaderConfigBufferIdx,
                    _cryptoKeyReaderConfigBufferLen);
            _cryptoKeyReaderConfigBufferIdx = -1;
        }
        for (int i = 0; i < _producerEncryptionKeyNamesCount; i++) {
            LightProtoCodec.StringHolder _sh = producerEncryptionKeyNames[i];
            // A holder still at a buffer offset is decoded, even if a getter already did, and its
            // index is set to -1 so later writes use the string.
            if (_sh.idx >= 0) {
                _sh.s = LightProtoCodec.readString(_parsedBuffer, _sh.idx, _sh.len);
                _sh.idx = -1;
            }
        }
        _parsedBuffer = null;
    }

    /**
     * Compares through the getters, so parsed and built instances compare by value. An unset
     * string equals an empty one, an unset action equals 0, and list order matters.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (!(_o instanceof CryptoSpec)) {
            return false;
        }
        CryptoSpec _other = (CryptoSpec) _o;
        if (!Objects.equals(getCryptoKeyReaderClassName(), _other.getCryptoKeyReaderClassName())) {
            return false;
        }
        if (!Objects.equals(getCryptoKeyReaderConfig(), _other.getCryptoKeyReaderConfig())) {
            return false;
        }
        if (_producerEncryptionKeyNamesCount != _other._producerEncryptionKeyNamesCount) {
            return false;
        }
        for (int _i = 0; _i < _producerEncryptionKeyNamesCount; _i++) {
            if (!Objects.equals(getProducerEncryptionKeyNameAt(_i), _other.getProducerEncryptionKeyNameAt(_i))) {
                return false;
            }
        }
        if (getProducerCryptoFailureActionValue() != _other.getProducerCryptoFailureActionValue()) {
            return false;
        }
        if (getConsumerCryptoFailureActionValue() != _other.getConsumerCryptoFailureActionValue()) {
            return false;
        }
        return true;
    }

    /**
     * Mixes the same values equals compares, in a fixed order with multiplier 31, so equal
     * messages hash alike; the list count goes in before its elements.
     */
    @Override
    public int hashCode() {
        int _h = 0;
        _h = 31 * _h + Objects.hashCode(getCryptoKeyReaderClassName());
        _h = 31 * _h + Objects.hashCode(getCryptoKeyReaderConfig());
        _h = 31 * _h + _producerEncryptionKeyNamesCount;
        for (int _i = 0; _i < _producerEncryptionKeyNamesCount; _i++) {
            _h = 31 * _h + Objects.hashCode(getProducerEncryptionKeyNameAt(_i));
        }
        _h = 31 * _h + getProducerCryptoFailureActionValue();
        _h = 31 * _h + getConsumerCryptoFailureActionValue();
        return _h;
    }

    /**
     * Sized exactly by getSerializedSize, which _writeTo fills completely, so no trimming is
     * needed.
     */
    public byte[] toByteArray() {
        var bytes = new byte[this.getSerializedSize()];
        this._writeTo(bytes, 0);
        return bytes;
    }

    /**
     * The wrapped buffer shares the array, so strings decoded lazily later are read from it; the
     * array must not change before materialize.
     */
    @Override
    public void parseFrom(byte[] bytes) {
        var buf = Unpooled.wrappedBuffer(bytes);
        this.parseFrom(buf, buf.readableBytes());
    }
}
