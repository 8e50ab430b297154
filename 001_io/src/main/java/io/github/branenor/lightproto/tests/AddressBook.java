/*
 * Holds a growable array of Person messages and encodes them as repeated length-delimited field 1
 * in protobuf wire format on Netty ByteBufs. Encoding asks getSerializedSize for the total, then
 * writes each tag and length with raw address writes before handing the buffer to the nested
 * Person.writeTo. Parsing clears the book, reads tags up to a byte limit and lets each nested
 * Person parse its own range. Each method that adds or removes persons resets _cachedSize to -1 so
 * the next size call recomputes it.
 */
package io.github.branenor.lightproto.tests;

import static io.github.branenor.lightproto.tests.LightProtoCodec.*;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class AddressBook implements LightProtoMessage {
    /**
     * Backing storage; slots past _personsCount may still hold Person objects that addPerson
     * reuses.
     */
    private Person[] persons = null;
    private int _personsCount = 0;
    private static final int _PERSON_FIELD_NUMBER = 1;
    /**
     * Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the length-delimited type used for nested
     * messages.
     */
    private static final int _PERSON_TAG = 10;
    private static final int _PERSON_TAG_SIZE = computeVarIntSize(_PERSON_TAG);

    public int getPersonsCount() {
        return _personsCount;
    }

    public Person getPersonAt(final int idx) {
        if (idx >= 0 && idx < _personsCount) {
            return persons[idx];
        } else {
            throw new IndexOutOfBoundsException("Index " + idx + " is out of the list size (" + _personsCount + ") for field 'person'");
        }
    }

    public List<Person> getPersonsList() {
        if (_personsCount == 0) {
            return Collections.emptyList();
        } else {
            // Copies only the live prefix, so the fixed-size list does not change when persons are
            // added later, though the Person objects in it are shared.
            return Arrays.asList(Arrays.copyOfRange(persons, 0, _personsCount));
        }
    }

    public Person addPerson() {
        if (persons == null) {
            // Capacity starts at 4 and doubles each time it is full: 4, 8, 16 and so on.
            persons = new Person[4];
        }
        if (persons.length == _personsCount) {
            persons = Arrays.copyOf(persons, _personsCount * 2);
        }
        // A slot left behind by clearPerson or clear still holds a cleared Person, which is reused
        // instead of reallocated.
        if (persons[_personsCount] == null) {
            persons[_personsCount] = new Person();
        }
        _cachedSize = -1;
        return persons[_personsCount++];
    }

    public AddressBook addAllPersons(final Iterable<Person> persons) {
        for (Person _o : persons) {
            addPerson().copyFrom(_o);
        }

        return this;
    }

    public AddressBook clearPerson() {
        for (int i = 0; i < _personsCount; i++) {
            persons[i].clear();
        }
        _personsCount = 0;
        _cachedSize = -1;
        return this;
    }

    @Override
    public int writeTo(final ByteBuf _b) {
        final int _writeIdx = _b.writerIndex();
        final int _serializedSize = getSerializedSize();
        _b.ensureWritable(_serializedSize);

        // Off-heap buffers are addressed by their native address with a null base; heap buffers by
        // the backing array plus the array base offset and arrayOffset.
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

        for (int i = 0; i < _personsCount; i++) {
            final Person _item = persons[i];
            // The tag goes out as one byte, then the nested size as a varint; a 20-byte Person
            // emits 10, 20 and then its 20 bytes.
            _addr = writeRawByte(_base, _addr, _PERSON_TAG);
            _addr = writeRawVarInt(_base, _addr, _item.getSerializedSize());
            // The writer index is synced before delegating so Person.writeTo appends right after
            // the length, and _addr is rebuilt from the index it leaves.
            _b.writerIndex((int) (_addr - _baseOffset));
            _item.writeTo(_b);
            _addr = _baseOffset + _b.writerIndex();
        }
        // The final index comes from the precomputed size rather than from _addr.
        _b.writerIndex(_writeIdx + _serializedSize);
        return _serializedSize;
    }

    @Override
    public int getSerializedSize() {
        // Any value of 0 or more is taken as current; -1 means it must be recomputed.
        if (_cachedSize > -1) {
            return _cachedSize;
        }

        int _size = 0;

        for (int i = 0; i < _personsCount; i++) {
            final Person _item = persons[i];
            _size += _PERSON_TAG_SIZE;
            final int MsgsizePerson = _item.getSerializedSize();
            // Each entry costs tag size plus varint length plus body, for example 1 + 1 + 20 = 22
            // for a 20-byte Person.
            _size += computeVarIntSize(MsgsizePerson) + MsgsizePerson;
        }

        _cachedSize = _size;

        return _size;
    }

    @Override
    public void parseFrom(final ByteBuf _buffer, final int _size) {
        clear();

        // _size counts bytes from the current reader index, so the loop stops at this message's
        // end even if the buffer holds more.
        final int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            int _tag = readVarInt(_buffer);
            switch(_tag) {
            case _PERSON_TAG:
                final int _personSize = readVarInt(_buffer);
                addPerson().parseFrom(_buffer, _personSize);
                // A nested message that skipped unknown fields writes back fewer bytes than it took.
                _hasUnknownFields |= persons[_personsCount - 1].getSerializedSize() != _personSize;
                break;

            default:
                _hasUnknownFields = true;
                skipUnknownField(_tag, _buffer);
                break;
            }
        }

        // Skipped unknown fields are not re-encoded, so the input length is cached only when
        // nothing was dropped.
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }

        _parsedBuffer = _buffer;
    }

    private ByteBuf _parsedBuffer;
    private int _bitField0;
    private static final int _REQUIRED_FIELDS_MASK0 = 0;

    private int _cachedSize;

    public AddressBook clear() {
        for (int i = 0; i < _personsCount; i++) {
            persons[i].clear();
        }
        _personsCount = 0;
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    public AddressBook copyFrom(final AddressBook _other) {
        _cachedSize = -1;
        for (int i = 0; i < _other.getPersonsCount(); i++) {
            addPerson().copyFrom(_other.getPersonAt(i));
        }

        return this;
    }

    /**
     * Forwards to each Person's _materialize before dropping this book's reference to the parsed
     * buffer.
     */
    void _materialize() {
        for (int i = 0; i < _personsCount; i++) {
            persons[i]._materialize();
        }

        _parsedBuffer = null;
    }

    @Override
    public void parseFrom(final ByteBuf _buffer, final int _size, final boolean eager) {
        parseFrom(_buffer, _size);
        if (eager) {
            _materialize();
        }
    }

    public byte[] toByteArray() {
        byte[] bytes = new byte[getSerializedSize()];
        // wrappedBuffer starts with its writer index at the array end, so it is reset to 0 for
        // writeTo to fill the exactly sized array from the start.
        ByteBuf buf = Unpooled.wrappedBuffer(bytes).writerIndex(0);
        writeTo(buf);
        return bytes;
    }

    @Override
    public void parseFrom(final byte[] bytes) {
        ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        parseFrom(buf, buf.readableBytes());
    }
}
