/*
 * Stores a growable array of E2 values and writes them as one packed block under field 1: the tag,
 * the total byte length of the values, then each value's number as a varint. writeTo and
 * getSerializedSize both sum the value sizes before emitting or counting the length prefix.
 * parseFrom accepts the packed block and also unpacked single entries, appending each number that
 * E2.valueOf recognizes. The cached size is reset by every change and reused until the next one.
 */
package com.github.vallatra.lightproto.tests;

/**
 * An implementation of a message with a packed repeated enum field.
 */
public final class EnumTest2Packed {

  private com.github.vallatra.lightproto.tests.E2[] es = null;

  /**
   * Count of live entries in es; anything past it is left over from before a clear and is ignored.
   */
  private int _esCount = 0;

  private static final int _E_FIELD_NUMBER = 1;

  private static final int _E_TAG = _E_FIELD_NUMBER << 3 | 0;

  private static final int _E_TAG_SIZE = com.github.vallatra.lightproto.tests.LightProtoCodec.computeVarIntSize(_E_TAG);

  /**
   * Field 1 with wire type 2 gives 1 << 3 | 2 = 10, the tag used for the packed block.
   */
  private static final int _E_TAG_PACKED = _E_FIELD_NUMBER << 3 | 2;

  private int _bitField0;

  private static final int _REQUIRED_FIELDS_MASK0 = 0x00000000;

  private int _cachedSize;

  private io.netty.buffer.ByteBuf _parsedBuffer;

  public int getEsCount() {
    return _esCount;
  }

  public com.github.vallatra.lightproto.tests.E2 getEAt(int idx) {
    if (idx < 0 || idx >= _esCount) {
      throw new IndexOutOfBoundsException("Index " + idx + " is out of the list size (" + _esCount
              + ") for field 'e'");
    }
    return es[idx];
  }

  public void addE(com.github.vallatra.lightproto.tests.E2 e) {
    if (es == null) {
      es = new com.github.vallatra.lightproto.tests.E2[4];
    }
    // The first add allocates 4 slots, and a full array is copied into one of twice the size, so
    // it grows 4, 8, 16.
    if (es.length == _esCount) {
      es = java.util.Arrays.copyOf(es, _esCount * 2);
    }
    _cachedSize = -1;
    es[_esCount++] = e;
  }

  public com.github.vallatra.lightproto.tests.EnumTest2Packed clearE() {
    // The array is not released, so the next adds overwrite old slots.
    _esCount = 0;
    _cachedSize = -1;
    return this;
  }

  public int writeTo(io.netty.buffer.ByteBuf _b) {
    int _writeIdx = _b.writerIndex();

    // With no entries nothing is written, so an empty list emits neither a tag nor a length.
    if (_esCount == 0) {
      return 0;
    }
    com.github.vallatra.lightproto.tests.LightProtoCodec.writeVarInt(_b, _E_TAG_PACKED);
    // A first pass computes the block length because it must be written before the values
    // themselves.
    int _esSize = 0;
    for (int i = 0; i < _esCount; i++) {
      com.github.vallatra.lightproto.tests.E2 _item = es[i];
      _esSize += com.github.vallatra.lightproto.tests.LightProtoCodec.computeVarIntSize(_item.getValue());
    }
    com.github.vallatra.lightproto.tests.LightProtoCodec.writeVarInt(_b, _esSize);
    for (int i = 0; i < _esCount; i++) {
      com.github.vallatra.lightproto.tests.E2 _item = es[i];
      com.github.vallatra.lightproto.tests.LightProtoCodec.writeVarInt(_b, _item.getValue());
    }

    return _b.writerIndex() - _writeIdx;
  }

  public int getSerializedSize() {
    if (_cachedSize > -1) {
      return _cachedSize;
    }

    int _size = 0;

    // An empty list has no tag or length on the wire, so its size is zero, the same as writeTo.
    if (_esCount == 0) {
      _cachedSize = 0;
      return 0;
    }

    // The tag counted is _E_TAG, but writeTo emits _E_TAG_PACKED; the values 8 and 10 are both
    // one-byte varints, so the total is the same.
    _size += _E_TAG_SIZE;
    int _esSize = 0;
    for (int i = 0; i < _esCount; i++) {
      com.github.vallatra.lightproto.tests.E2 _item = es[i];
      _esSize += com.github.vallatra.lightproto.tests.LightProtoCodec.computeVarIntSize(_item.getValue());
    }
    // For example, two values that fit one byte each give _esSize 2 and a total of 1 + 1 + 2 = 4.
    _size += com.github.vallatra.lightproto.tests.LightProtoCodec.computeVarIntSize(_esSize);
    _size += _esSize;

    _cachedSize = _size;
    return _size;
  }

  public void parseFrom(io.netty.buffer.ByteBuf _buffer, int _size) {
    clear();

    int _endIdx = _buffer.readerIndex() + _size;
    while (_buffer.readerIndex() < _endIdx) {
      int _tag = com.github.vallatra.lightproto.tests.LightProtoCodec.readVarInt(_buffer);
      switch (_tag) {
          case _E_TAG:
            com.github.vallatra.lightproto.tests.E2 _e = com.github.vallatra.lightproto.tests.E2.valueOf(com.github.vallatra.lightproto.tests.LightProtoCodec.readVarInt(_buffer));
            if (_e != null) {
              addE(_e);
            }
            break;
          case _E_TAG_PACKED:
            int _eSize = com.github.vallatra.lightproto.tests.LightProtoCodec.readVarInt(_buffer);
            // Keeps the packed loop inside its length prefix so the following tag is read by the
            // outer loop.
            int _eEndIdx = _buffer.readerIndex() + _eSize;
            while (_buffer.readerIndex() < _eEndIdx) {
              com.github.vallatra.lightproto.tests.E2 _ePacked = com.github.vallatra.lightproto.tests.E2.valueOf(com.github.vallatra.lightproto.tests.LightProtoCodec.readVarInt(_buffer));
              // A number that valueOf leaves null is consumed but not stored, so fewer entries can
              // come out than were encoded.
              if (_ePacked != null) {
                addE(_ePacked);
              }
            }
            break;
        default:
          com.github.vallatra.lightproto.tests.LightProtoCodec.skipUnknownField(_tag, _buffer);
      }
    }

    _parsedBuffer = _buffer;
  }

  public com.github.vallatra.lightproto.tests.EnumTest2Packed clear() {
    _esCount = 0;
    _parsedBuffer = null;
    _cachedSize = -1;
    _bitField0 = 0;
    return this;
  }

  public com.github.vallatra.lightproto.tests.EnumTest2Packed copyFrom(com.github.vallatra.lightproto.tests.EnumTest2Packed _other) {
    _cachedSize = -1;
    // Adds the other message's values after any already present, without clearing.
    for (int i = 0; i < _other.getEsCount(); i++) {
      addE(_other.getEAt(i));
    }
    return this;
  }
}
