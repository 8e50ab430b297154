/*
 * Holds a repeated list of Person messages and moves it to and from a Netty ByteBuf as
 * length-delimited entries under field number 1. Entries are added through addPerson, which reuses
 * Person objects left in the backing list by an earlier clear, so _personsCount, not the list
 * size, marks the live entries. writeTo and getSerializedSize both walk those live entries. The
 * latter caches its total in _cachedSize until a change resets it to -1. parseFrom clears the book
 * and then fills it from exactly _size bytes of the buffer.
 */
package com.github.vallatra.lightproto.tests;

public final class AddressBook {

  private java.util.List<com.github.vallatra.lightproto.tests.Person> persons = null;

  private int _personsCount = 0;

  private static final int _PERSON_FIELD_NUMBER = 1;

  /**
   * Field 1 with wire type 2 (length-delimited) gives 1 << 3 | 2 = 10.
   */
  private static final int _PERSON_TAG = _PERSON_FIELD_NUMBER << 3 | 2;

  private static final int _PERSON_TAG_SIZE = com.github.vallatra.lightproto.tests.LightProtoCodec.computeVarIntSize(_PERSON_TAG);

  private int _bitField0;

  private static final int _REQUIRED_FIELDS_MASK0 = 0;

  /**
   * A value of -1 means stale; every method that changes the list resets it so the next
   * getSerializedSize recomputes.
   */
  private int _cachedSize;

  private io.netty.buffer.ByteBuf _parsedBuffer;

  public int getPersonsCount() {
    return _personsCount;
  }

  public com.github.vallatra.lightproto.tests.Person getPersonAt(int idx) {
    if (idx < 0 || idx >= _personsCount) {
      throw new IndexOutOfBoundsException("Index " + idx + " is out of the list size (" + _personsCount
              + ") for field 'person'");
    }
    return persons.get(idx);
  }

  public java.util.List<com.github.vallatra.lightproto.tests.Person> getPersonsList() {
    if (_personsCount == 0) {
      return java.util.Collections.emptyList();
    }
    // Returns a view of the live prefix, so it follows later adds and clears instead of being a
    // snapshot.
    return persons.subList(0, _personsCount);
  }

  public com.github.vallatra.lightproto.tests.Person addPerson() {
    if (persons == null) {
      persons = new java.util.ArrayList<com.github.vallatra.lightproto.tests.Person>();
    }
    // The list grows only when no cleared Person waits past _personsCount; otherwise the next slot
    // is reused.
    if (persons.size() == _personsCount) {
      persons.add(new com.github.vallatra.lightproto.tests.Person());
    }
    _cachedSize = -1;
    // The returned Person stays owned by this book and may be handed out again after a clear.
    return persons.get(_personsCount++);
  }

  public com.github.vallatra.lightproto.tests.AddressBook addAllPersons(java.lang.Iterable<com.github.vallatra.lightproto.tests.Person> persons) {
    for (com.github.vallatra.lightproto.tests.Person _person : persons) {
      // Each source entry is copied into a fresh or reused slot rather than stored by reference.
      addPerson().copyFrom(_person);
    }
    return this;
  }

  public com.github.vallatra.lightproto.tests.AddressBook clearPerson() {
    for (int i = 0; i < _personsCount; i++) {
      // Entries are cleared but kept in the list so addPerson can reuse them.
      persons.get(i).clear();
    }
    _personsCount = 0;
    _cachedSize = -1;
    return this;
  }

  public int writeTo(io.netty.buffer.ByteBuf _b) {
    int _writeIdx = _b.writerIndex();

    for (int i = 0; i < _personsCount; i++) {
      com.github.vallatra.lightproto.tests.Person _item = persons.get(i);
      com.github.vallatra.lightproto.tests.LightProtoCodec.writeVarInt(_b, _PERSON_TAG);
      // The length prefix comes from each person's getSerializedSize, so it must match what that
      // person's writeTo then emits.
      com.github.vallatra.lightproto.tests.LightProtoCodec.writeVarInt(_b, _item.getSerializedSize());
      _item.writeTo(_b);
    }

    return _b.writerIndex() - _writeIdx;
  }

  public int getSerializedSize() {
    if (_cachedSize > -1) {
      return _cachedSize;
    }

    int _size = 0;

    for (int i = 0; i < _personsCount; i++) {
      com.github.vallatra.lightproto.tests.Person _item = persons.get(i);
      _size += _PERSON_TAG_SIZE;
      int personSize = _item.getSerializedSize();
      // For example, if the tag and the length prefix each take one byte, a 5-byte person adds 1 +
      // 1 + 5 = 7.
      _size += com.github.vallatra.lightproto.tests.LightProtoCodec.computeVarIntSize(personSize) + personSize;
    }

    _cachedSize = _size;
    return _size;
  }

  public void parseFrom(io.netty.buffer.ByteBuf _buffer, int _size) {
    clear();

    // The loop stops once the reader reaches this index, so _size bounds this message inside a
    // larger buffer.
    int _endIdx = _buffer.readerIndex() + _size;
    while (_buffer.readerIndex() < _endIdx) {
      int _tag = com.github.vallatra.lightproto.tests.LightProtoCodec.readVarInt(_buffer);
      switch (_tag) {
          case _PERSON_TAG:
            int _personSize = com.github.vallatra.lightproto.tests.LightProtoCodec.readVarInt(_buffer);
            // The nested parse reads exactly the declared length, which leaves the reader at the
            // next tag.
            addPerson().parseFrom(_buffer, _personSize);
            break;
        default:
          com.github.vallatra.lightproto.tests.LightProtoCodec.skipUnknownField(_tag, _buffer);
      }
    }

    _parsedBuffer = _buffer;
  }

  public com.github.vallatra.lightproto.tests.AddressBook clear() {
    for (int i = 0; i < _personsCount; i++) {
      persons.get(i).clear();
    }
    _personsCount = 0;
    _parsedBuffer = null;
    _cachedSize = -1;
    _bitField0 = 0;
    return this;
  }

  /**
   * Nothing is cleared first, so the other book's persons are appended after any already present.
   */
  public com.github.vallatra.lightproto.tests.AddressBook copyFrom(com.github.vallatra.lightproto.tests.AddressBook _other) {
    _cachedSize = -1;
    for (int i = 0; i < _other.getPersonsCount(); i++) {
      addPerson().copyFrom(_other.getPersonAt(i));
    }
    return this;
  }
}
