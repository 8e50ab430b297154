/*
 * Holds a person record and its nested phone numbers in the protobuf wire format, where each field
 * starts with a varint tag of (field number << 3) | wire type. parseFrom resets the object and
 * walks a ByteBuf up to a byte limit. String fields are not decoded then; they are kept as an
 * offset and length into that buffer, which the object holds and decodes from on the first get.
 * writeTo either encodes a string given to a setter or copies the kept raw bytes.
 * getSerializedSize computes the same layout and caches it until a setter, clear or add resets the
 * cache to -1.
 */
package com.github.vallatra.lightproto.tests;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Person {
    /**
     * Phone kinds with their wire numbers; writeTo sends the number from getValue, not the
     * ordinal.
     */
    public static enum PhoneType {
        MOBILE(0) /* 0 */,
          HOME(1) /* 1 */,
          WORK(2) /* 2 */,

        ;

        private final int value;
        public static final int MOBILE_VALUE = 0;
          public static final int HOME_VALUE = 1;
          public static final int WORK_VALUE = 2;

        private PhoneType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Maps a wire number back to a constant and returns null instead of throwing for anything
         * but 0, 1 or 2, which parseFrom relies on.
         */
        public static PhoneType valueOf(int n) {
            switch (n) {
                
                case 0: return MOBILE;
                  
                  case 1: return HOME;
                  
                  case 2: return WORK;
                  
                
                default: return null;
            }
        }
    }

    /**
     * Nested message with a required string number (field 1) and an optional type (field 2), using
     * the same presence bits, cached size and lazy strings as Person; Person stores each entry as
     * one length-prefixed field 4.
     */
    public static final class PhoneNumber {
        private String number;
        public boolean hasNumber() {
            return (_bitField0 & _NUMBER_MASK) != 0;
        }

        /**
         * After parsing, number stays null until the first call, which decodes the kept byte range
         * of _parsedBuffer and stores the String so later calls return the same object.
         */
        public String getNumber() {
            if (! hasNumber()) {
                throw new IllegalStateException("Field 'number' is not set");
            }
            if (this.number == null) {
                this.number = LightProtoCodec.readString(this._parsedBuffer, this._numberBufferIdx, this._numberBufferLen);
            }
            return this.number;
        }

        /**
         * -1 means the value did not come from a parsed buffer; after parseFrom, Idx is the offset
         * of the string bytes inside _parsedBuffer and Len is their byte count.
         */
        private int _numberBufferIdx = -1;
        private int _numberBufferLen = -1;

        /**
         * Setting the index to -1 makes writeTo encode this String instead of copying stale parsed
         * bytes, and the UTF-8 length is computed once here for both writeTo and
         * getSerializedSize.
         */
        public PhoneNumber setNumber(String number) {
            this.number = number;
            _bitField0 |= _NUMBER_MASK;
            _numberBufferIdx = -1;
            this._numberBufferLen = LightProtoCodec.computeStringUTF8Size(number);
            _cachedSize = -1;
            return this;
        }

        public PhoneNumber clearNumber() {
            _bitField0 &= ~_NUMBER_MASK;
            this.number = null;
            _numberBufferIdx = -1;
            _numberBufferLen = -1;
            _cachedSize = -1;
            return this;
        }

        private static final int _NUMBER_FIELD_NUMBER = 1;
        /**
         * Wire type 2 marks a length-delimited value, so the tag is (1 << 3) | 2 = 10.
         */
        private static final int _NUMBER_TAG = (_NUMBER_FIELD_NUMBER << 3) | 2;
        private static final int _NUMBER_TAG_SIZE = LightProtoCodec.computeVarIntSize(_NUMBER_TAG);
        private static final int _NUMBER_MASK = 0x1;

        /**
         * Defaults to HOME, and getType returns it even when hasType is false; clear and clearType
         * restore it.
         */
        private PhoneType type = PhoneType.HOME;

        public boolean hasType() {
            return (_bitField0 & _TYPE_MASK) != 0;
        }

        public PhoneType getType() {
            return this.type;
        }

        public PhoneNumber setType(PhoneType type) {
            this.type = type;
            _bitField0 |= _TYPE_MASK;
            _cachedSize = -1;
            return this;
        }

        public PhoneNumber clearType() {
            _bitField0 &= ~_TYPE_MASK;
            this.type = PhoneType.HOME;
            _cachedSize = -1;
            return this;
        }

        private static final int _TYPE_FIELD_NUMBER = 2;
        /**
         * Wire type 0 marks a varint value, giving tag (2 << 3) | 0 = 16.
         */
        private static final int _TYPE_TAG = (_TYPE_FIELD_NUMBER << 3) | 0;
        private static final int _TYPE_TAG_SIZE = LightProtoCodec.computeVarIntSize(_TYPE_TAG);
        private static final int _TYPE_MASK = 0x2;
        /**
         * Only number's bit 0x1 is required; type's bit 0x2 is left out.
         */
        private static final int _REQUIRED_FIELDS_MASK0 = 0x1;
        private int _bitField0;
        /**
         * Result of the last getSerializedSize; every mutator sets it to -1 to force a recount.
         */
        private int _cachedSize;
        /**
         * Buffer that the last parseFrom read; lazy string decoding and the raw copy in writeTo
         * read it later, so its bytes at the kept offsets must stay unchanged while this object is
         * in use.
         */
        private ByteBuf _parsedBuffer;

        /**
         * checkRequiredFields runs first, so nothing is written when number is missing; returns
         * the count of bytes appended, measured from the writer index.
         */
        public int writeTo(ByteBuf _b) {
            checkRequiredFields();
            int _writeIdx = _b.writerIndex();
            LightProtoCodec.writeVarInt(_b, _NUMBER_TAG);
            
            LightProtoCodec.writeVarInt(_b, this._numberBufferLen);
            if (this._numberBufferIdx == -1) {
                LightProtoCodec.writeString(_b, this.number, this._numberBufferLen);
            } else {
                // The value came from parseFrom, so its bytes are copied straight from the parsed
                // buffer without decoding.
                this._parsedBuffer.getBytes(this._numberBufferIdx, _b, this._numberBufferLen);
            }
            if (hasType()) {
                LightProtoCodec.writeVarInt(_b, _TYPE_TAG);
                
                LightProtoCodec.writeVarInt(_b, this.type.getValue());
            }
            return _b.writerIndex() - _writeIdx;
        }

        /**
         * Follows writeTo field by field without writing: for number "abc" and no type it is
         * _NUMBER_TAG_SIZE + size of varint 3 + 3.
         */
        public int getSerializedSize() {
            if (this._cachedSize > -1) {
                return this._cachedSize;
            }
            int _size = 0;
            _size += _NUMBER_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(this._numberBufferLen);
            _size += this._numberBufferLen;
            if (hasType()) {
                _size += _TYPE_TAG_SIZE;
                _size += LightProtoCodec.computeVarIntSize(this.type.getValue());
            }
            this._cachedSize = _size;
            return _size;
        }

        /**
         * Reads fields until the reader index reaches its start plus _size; clear() runs first so
         * nothing from earlier content survives. A repeated tag overwrites the earlier value, and
         * unhandled tags go to skipUnknownField.
         */
        public void parseFrom(ByteBuf _buffer, int _size) {
            clear();
            int _endIdx = _buffer.readerIndex() + _size;
            while(_buffer.readerIndex() < _endIdx) {
                int _tag = LightProtoCodec.readVarInt(_buffer);
                switch(_tag) {
                    
                    case _NUMBER_TAG:
                        this._bitField0 |= _NUMBER_MASK;
                        this._numberBufferLen = LightProtoCodec.readVarInt(_buffer);
                        // Only position and length are kept; skipping the bytes leaves decoding to
                        // getNumber.
                        this._numberBufferIdx = _buffer.readerIndex();
                        _buffer.skipBytes(this._numberBufferLen);
                        break;
                    
                    case _TYPE_TAG:
                        final PhoneType _type = PhoneType.valueOf(LightProtoCodec.readVarInt(_buffer));
                        if (_type != null) { // unknown enum values are ignored
                            this._bitField0 |= _TYPE_MASK;
                            this.type = _type;
                        }
                        break;
                    
                    default:
                        LightProtoCodec.skipUnknownField(_tag, _buffer);
                        break;
                }
            }
            // Checked after the loop, so a message without number throws only once its bytes are
            // consumed.
            checkRequiredFields();
            // Assigned last because clear() at the start sets it to null.
            this._parsedBuffer = _buffer;
        }

        private void checkRequiredFields() {
            if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
                throw new IllegalStateException("Some required fields are missing");
            }
        }

        public PhoneNumber clear() {
            this.number = null;
            _numberBufferIdx = -1;
            _numberBufferLen = -1;
            this.type = PhoneType.HOME;
            this._parsedBuffer = null;
            this._cachedSize = -1;
            this._bitField0 = 0;
            return this;
        }

        /**
         * Merges: only fields set on _other are copied, others keep their value here; getNumber
         * decodes a parsed source so the copy does not point into its buffer.
         */
        public PhoneNumber copyFrom(PhoneNumber _other) {
            this._cachedSize = -1;
            if (_other.hasNumber()) {
                setNumber(_other.getNumber());
            }
            if (_other.hasType()) {
                setType(_other.type);
            }
            return this;
        }
    }

    private String name;
    public boolean hasName() {
        return (_bitField0 & _NAME_MASK) != 0;
    }

    public String getName() {
        if (! hasName()) {
            throw new IllegalStateException("Field 'name' is not set");
        }
        if (this.name == null) {
            this.name = LightProtoCodec.readString(this._parsedBuffer, this._nameBufferIdx, this._nameBufferLen);
        }
        return this.name;
    }

    private int _nameBufferIdx = -1;
    private int _nameBufferLen = -1;

    public Person setName(String name) {
        this.name = name;
        _bitField0 |= _NAME_MASK;
        _nameBufferIdx = -1;
        this._nameBufferLen = LightProtoCodec.computeStringUTF8Size(name);
        _cachedSize = -1;
        return this;
    }

    public Person clearName() {
        _bitField0 &= ~_NAME_MASK;
        this.name = null;
        _nameBufferIdx = -1;
        _nameBufferLen = -1;
        _cachedSize = -1;
        return this;
    }

    private static final int _NAME_FIELD_NUMBER = 1;
    /**
     * Tag (1 << 3) | 2 = 10; likewise id's is 16, email's 26 and phone's 34.
     */
    private static final int _NAME_TAG = (_NAME_FIELD_NUMBER << 3) | 2;
    private static final int _NAME_TAG_SIZE = LightProtoCodec.computeVarIntSize(_NAME_TAG);
    private static final int _NAME_MASK = 0x1;
    private int id;
    public boolean hasId() {
        return (_bitField0 & _ID_MASK) != 0;
    }

    public int getId() {
        if (! hasId()) {
            throw new IllegalStateException("Field 'id' is not set");
        }
        return this.id;
    }

    public Person setId(int id) {
        this.id = id;
        _bitField0 |= _ID_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * Only the presence bit is cleared; the old id stays in the field, but getId throws and
     * writeTo refuses to write while the bit is off.
     */
    public Person clearId() {
        _bitField0 &= ~_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    private static final int _ID_FIELD_NUMBER = 2;
    private static final int _ID_TAG = (_ID_FIELD_NUMBER << 3) | 0;
    private static final int _ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(_ID_TAG);
    private static final int _ID_MASK = 0x2;
    private String email;
    public boolean hasEmail() {
        return (_bitField0 & _EMAIL_MASK) != 0;
    }

    public String getEmail() {
        if (! hasEmail()) {
            throw new IllegalStateException("Field 'email' is not set");
        }
        if (this.email == null) {
            this.email = LightProtoCodec.readString(this._parsedBuffer, this._emailBufferIdx, this._emailBufferLen);
        }
        return this.email;
    }

    private int _emailBufferIdx = -1;
    private int _emailBufferLen = -1;

    public Person setEmail(String email) {
        this.email = email;
        _bitField0 |= _EMAIL_MASK;
        _emailBufferIdx = -1;
        this._emailBufferLen = LightProtoCodec.computeStringUTF8Size(email);
        _cachedSize = -1;
        return this;
    }

    public Person clearEmail() {
        _bitField0 &= ~_EMAIL_MASK;
        this.email = null;
        _emailBufferIdx = -1;
        _emailBufferLen = -1;
        _cachedSize = -1;
        return this;
    }

    private static final int _EMAIL_FIELD_NUMBER = 3;
    private static final int _EMAIL_TAG = (_EMAIL_FIELD_NUMBER << 3) | 2;
    private static final int _EMAIL_TAG_SIZE = LightProtoCodec.computeVarIntSize(_EMAIL_TAG);
    private static final int _EMAIL_MASK = 0x4;
    /**
     * Backing list that may be longer than _phonesCount: entries past the count are cleared
     * objects kept for reuse by addPhone, so the logical size is _phonesCount, not phones.size().
     */
    private List<PhoneNumber> phones = null;
    private int _phonesCount = 0;

    public int getPhonesCount() {
        return _phonesCount;
    }

    /**
     * Bounds are checked against _phonesCount so spare entries past it are never returned.
     */
    public PhoneNumber getPhoneAt(int idx) {
        if (idx < 0 || idx >= _phonesCount) {
            throw new IndexOutOfBoundsException("Index " + idx + " is out of the list size (" + _phonesCount + ") for field 'phone'");
        }
        return phones.get(idx);
    }

    /**
     * Returns a subList view of the backing list, so later changes show through it; with no phones
     * it returns the immutable empty list, as phones may still be null.
     */
    public List<PhoneNumber> getPhonesList() {
        if (_phonesCount == 0) {
            return Collections.emptyList();
        }
        return phones.subList(0, _phonesCount);
    }

    /**
     * Reuses a spare cleared entry past the count when one exists and appends a new one only when
     * the list is full, so parse and clear cycles avoid allocation. The caller fills the returned
     * entry in place.
     */
    public PhoneNumber addPhone() {
        if (phones == null) {
            phones = new ArrayList<PhoneNumber>();
        }
        if (phones.size() == _phonesCount) {
            phones.add(new PhoneNumber());
        }
        _cachedSize = -1;
        return phones.get(_phonesCount++);
    }

    /**
     * Each source is copied into a new or reused entry; the source objects themselves are not
     * stored.
     */
    public Person addAllPhones(Iterable<PhoneNumber> phones) {
        for (PhoneNumber _o : phones) {
            addPhone().copyFrom(_o);
        }
        return this;
    }

    /**
     * Clears each used entry but keeps it in the list for reuse.
     */
    public Person clearPhone() {
        for (int i = 0; i < _phonesCount; i++) phones.get(i).clear();
        _phonesCount = 0;
        _cachedSize = -1;
        return this;
    }

    private static final int _PHONE_FIELD_NUMBER = 4;
    private static final int _PHONE_TAG = (_PHONE_FIELD_NUMBER << 3) | 2;
    private static final int _PHONE_TAG_SIZE = LightProtoCodec.computeVarIntSize(_PHONE_TAG);
    /**
     * 0x3 covers name (0x1) and id (0x2); email's 0x4 is optional and phones have no bit.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = 0x3;
    private int _bitField0;
    private int _cachedSize;
    private ByteBuf _parsedBuffer;

    /**
     * Writes name, id, email if set, then each phone as tag 34, its size as a varint and its
     * fields, so each item's getSerializedSize must match what its writeTo writes.
     */
    public int writeTo(ByteBuf _b) {
        checkRequiredFields();
        int _writeIdx = _b.writerIndex();
        LightProtoCodec.writeVarInt(_b, _NAME_TAG);
        
        LightProtoCodec.writeVarInt(_b, this._nameBufferLen);
        if (this._nameBufferIdx == -1) {
            LightProtoCodec.writeString(_b, this.name, this._nameBufferLen);
        } else {
            this._parsedBuffer.getBytes(this._nameBufferIdx, _b, this._nameBufferLen);
        }
        LightProtoCodec.writeVarInt(_b, _ID_TAG);
        
        LightProtoCodec.writeVarInt(_b, this.id);
        if (hasEmail()) {
            LightProtoCodec.writeVarInt(_b, _EMAIL_TAG);
            
            LightProtoCodec.writeVarInt(_b, this._emailBufferLen);
            if (this._emailBufferIdx == -1) {
                LightProtoCodec.writeString(_b, this.email, this._emailBufferLen);
            } else {
                this._parsedBuffer.getBytes(this._emailBufferIdx, _b, this._emailBufferLen);
            }
        }
        for (int i = 0; i < this._phonesCount; i++) {
            PhoneNumber _item = phones.get(i);
            LightProtoCodec.writeVarInt(_b, _PHONE_TAG);
            LightProtoCodec.writeVarInt(_b, _item.getSerializedSize());
            _item.writeTo(_b);
        }
        return _b.writerIndex() - _writeIdx;
    }

    /**
     * Follows writeTo's layout; a phone of 5 bytes adds _PHONE_TAG_SIZE + size of varint 5 + 5.
     * Each PhoneNumber also caches its own size.
     */
    public int getSerializedSize() {
        if (this._cachedSize > -1) {
            return this._cachedSize;
        }
        int _size = 0;
        _size += _NAME_TAG_SIZE;
        _size += LightProtoCodec.computeVarIntSize(this._nameBufferLen);
        _size += this._nameBufferLen;
        _size += _ID_TAG_SIZE;
        _size += LightProtoCodec.computeVarIntSize(this.id);
        if (hasEmail()) {
            _size += _EMAIL_TAG_SIZE;
            _size += LightProtoCodec.computeVarIntSize(this._emailBufferLen);
            _size += this._emailBufferLen;
        }
        for (int i = 0; i < this._phonesCount; i++) {
            PhoneNumber _item = phones.get(i);
            _size += _PHONE_TAG_SIZE;
            int MsgsizePhone = _item.getSerializedSize();
            _size += LightProtoCodec.computeVarIntSize(MsgsizePhone);
            _size += MsgsizePhone;
        }
        this._cachedSize = _size;
        return _size;
    }

    /**
     * Same loop as PhoneNumber.parseFrom; each phone field reads a length and parses that many
     * bytes into an entry from addPhone, so repeated phones append in order and each keeps this
     * buffer as its own.
     */
    public void parseFrom(ByteBuf _buffer, int _size) {
        clear();
        int _endIdx = _buffer.readerIndex() + _size;
        while(_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch(_tag) {
                
                case _NAME_TAG:
                    this._bitField0 |= _NAME_MASK;
                    this._nameBufferLen = LightProtoCodec.readVarInt(_buffer);
                    this._nameBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(this._nameBufferLen);
                    break;
                
                case _ID_TAG:
                    this._bitField0 |= _ID_MASK;
                    this.id = LightProtoCodec.readVarInt(_buffer);
                    break;
                
                case _EMAIL_TAG:
                    this._bitField0 |= _EMAIL_MASK;
                    this._emailBufferLen = LightProtoCodec.readVarInt(_buffer);
                    this._emailBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(this._emailBufferLen);
                    break;
                
                case _PHONE_TAG:
                    int _phoneSize = LightProtoCodec.readVarInt(_buffer);
                    // The nested parse leaves the reader index at the end of the phone, so the
                    // loop resumes at the next tag.
                    addPhone().parseFrom(_buffer, _phoneSize);
                    break;
                
                default:
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                    break;
            }
        }
        checkRequiredFields();
        this._parsedBuffer = _buffer;
    }

    private void checkRequiredFields() {
        if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
            throw new IllegalStateException("Some required fields are missing");
        }
    }

    /**
     * id keeps its old value but loses its presence bit; phone entries are cleared and kept.
     */
    public Person clear() {
        this.name = null;
        _nameBufferIdx = -1;
        _nameBufferLen = -1;
        this.email = null;
        _emailBufferIdx = -1;
        _emailBufferLen = -1;
        for (int i = 0; i < _phonesCount; i++) phones.get(i).clear();
        _phonesCount = 0;
        this._parsedBuffer = null;
        this._cachedSize = -1;
        this._bitField0 = 0;
        return this;
    }

    /**
     * Merges like PhoneNumber.copyFrom; phones of _other are appended after any existing ones
     * rather than replacing them.
     */
    public Person copyFrom(Person _other) {
        this._cachedSize = -1;
        if (_other.hasName()) {
            setName(_other.getName());
        }
        if (_other.hasId()) {
            setId(_other.id);
        }
        if (_other.hasEmail()) {
            setEmail(_other.getEmail());
        }
        for (int i = 0; i < _other.getPhonesCount(); i++) {
            addPhone().copyFrom(_other.getPhoneAt(i));
        }
        return this;
    }
}
