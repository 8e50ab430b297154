/*
 * Keeps a growable array of E1 values and writes each one unpacked, as its own tag 8 followed by
 * the value's varint. getSerializedSize follows that layout by adding one tag size per entry, and
 * it caches the result until a change resets _cachedSize to -1. parseFrom reads both the unpacked
 * form and a packed length-delimited block for field 1, so packed input decodes as well.
 */
package com.github.vallatra.lightproto.tests;

/**
 * An implementation of a message with a repeated enum field.
 */
public final class EnumTest1Repeated {

  private com.github.vallatra.lightproto.tests.E1[] es = null;

  /**
   * Marks the live prefix of es; entries past it are leftovers and are never read.
   */
  private int _esCount = 0;

  private static final int _E_FIELD_NUMBER = 1;

  private static final int _E_TAG = _E_FIELD_NUMBER << 3 | 0;

  private static final int _E_TAG_SIZE = com.github.vallatra.lightproto.tests.LightProtoCodec.computeVarIntSize(_E_TAG);

  /**
   * Never written by this class; it is used only to recognize packed input when parsing.
   */
  private static final int _E_TAG_PACKED = _E_FIELD_NUMBER << 3 | 2;

  private int _bitField0;

  private static final int _REQUIRED_FIELDS_MASK0 = 0x00000000;

  private int _cachedSize;

  private io.netty.buffer.ByteBuf _parsedBuffer;

  public int getEsCount() {
    return _esCount;
  }

  public com.github.vallatra.lightproto.tests.E1 getEAt(int idx) {
    if (idx < 0 || idx >= _esCount) {
      throw new IndexOutOfBoundsException("Index " + idx + " is out of the list size (" + _esCount
              + ") for field 'e'");
    }
    return es[idx];
  }

  public void addE(com.github.vallatra.lightproto.tests.E1 e) {
    if (es == null) {
      es = new com.github.vallatra.lightproto.tests.E1[4];
    }
    if (es.length == _esCount) {
      // Capacity goes 4, 8, 16 as entries are added, so each add takes amortized constant time.
      es = java.util.Arrays.copyOf(es, _esCount * 2);
    }
    _cachedSize = -1;
    es[_esCount++] = e;
  }

  public com.github.vallatra.lightproto.tests.EnumTest1Repeated clearE() {
    // The array allocation is kept so later adds reuse it.
    _esCount = 0;
    _cachedSize = -1;
    return this;
  }

  public int writeTo(io.netty.buffer.ByteBuf _b) {
    int _writeIdx = _b.writerIndex();

    // An empty list writes zero bytes, and each entry repeats the tag, so n entries cost n tags
    // plus their values.
    for (int i = 0; i < _esCount; i++) {
      com.github.vallatra.lightproto.tests.E1 _item = es[i];
      com.github.vallatra.lightproto.tests.LightProtoCodec.writeVarInt(_b, _E_TAG);
      com.github.vallatra.lightproto.tests.LightProtoCodec.writeVarInt(_b, _item.getValue());
    }

    return _b.writerIndex() - _writeIdx;
  }

  public int getSerializedSize() {
    if (_cachedSize > -1) {
      return _cachedSize;
    }

    int _size = 0;

    for (int i = 0; i < _esCount; i++) {
      com.github.vallatra.lightproto.tests.E1 _item = es[i];
      // For example, two values that each fit one byte give 2 × (1 + 1) = 4 bytes.
      _size += _E_TAG_SIZE;
      _size += com.github.vallatra.lightproto.tests.LightProtoCodec.computeVarIntSize(_item.getValue());
    }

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
            com.github.vallatra.lightproto.tests.E1 _e = com.github.vallatra.lightproto.tests.E1.valueOf(com.github.vallatra.lightproto.tests.LightProtoCodec.readVarInt(_buffer));
            if (_e != null) {
              addE(_e);
            }
            break;
          case _E_TAG_PACKED:
            int _eSize = com.github.vallatra.lightproto.tests.LightProtoCodec.readVarInt(_buffer);
            // Values are read until this index, which bounds the packed block by its length
            // prefix.
            int _eEndIdx = _buffer.readerIndex() + _eSize;
            while (_buffer.readerIndex() < _eEndIdx) {
              com.github.vallatra.lightproto.tests.E1 _ePacked = com.github.vallatra.lightproto.tests.E1.valueOf(com.github.vallatra.lightproto.tests.LightProtoCodec.readVarInt(_buffer));
              // Numbers that valueOf leaves null are skipped after being consumed, so the reader
              // still advances.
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

  public com.github.vallatra.lightproto.tests.EnumTest1Repeated clear() {
    _esCount = 0;
    _parsedBuffer = null;
    _cachedSize = -1;
    _bitField0 = 0;
    return this;
  }

  public com.github.vallatra.lightproto.tests.EnumTest1Repeated copyFrom(com.github.vallatra.lightproto.tests.EnumTest1Repeated _other) {
    _cachedSize = -1;
    // Appends after existing entries; call clear first for an exact copy.
    for (int i = 0; i < _other.getEsCount(); i++) {
      addE(_other.getEAt(i));
    }
    return this;
  }
}
