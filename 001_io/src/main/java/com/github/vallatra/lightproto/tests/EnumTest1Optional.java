/*
 * Keeps one E1 value and encodes it as a varint under field 1. Its presence is tracked by a bit in
 * _bitField0 rather than by a null check, and the value is written only when that bit is set.
 * setE, clearE and clear change the bit and mark the cached size stale. parseFrom clears state,
 * sets the bit only for numbers that E1.valueOf maps to a constant, and skips unknown tags.
 */
package com.github.vallatra.lightproto.tests;

/**
 * An implementation of a message with an optional enum field.
 */
public final class EnumTest1Optional {

  private com.github.vallatra.lightproto.tests.E1 e;

  private static final int _E_FIELD_NUMBER = 1;

  /**
   * Field 1 with wire type 0 (varint) gives 1 << 3 | 0 = 8.
   */
  private static final int _E_TAG = _E_FIELD_NUMBER << 3 | 0;

  private static final int _E_TAG_SIZE = com.github.vallatra.lightproto.tests.LightProtoCodec.computeVarIntSize(_E_TAG);

  /**
   * Bit 0 of _bitField0 records whether e is present.
   */
  private static final int _E_MASK = 0x00000001;

  private int _bitField0;

  private static final int _REQUIRED_FIELDS_MASK0 = 0x00000000;

  private int _cachedSize;

  private io.netty.buffer.ByteBuf _parsedBuffer;

  public boolean hasE() {
    return (_bitField0 & _E_MASK) != 0;
  }

  public com.github.vallatra.lightproto.tests.E1 getE() {
    if (!hasE()) {
      throw new java.lang.IllegalStateException("Field 'e' is not set");
    }
    // Guarded by hasE, so a value left behind by clearE or clear is never returned.
    return e;
  }

  public com.github.vallatra.lightproto.tests.EnumTest1Optional setE(com.github.vallatra.lightproto.tests.E1 e) {
    this.e = e;
    _bitField0 |= _E_MASK;
    _cachedSize = -1;
    return this;
  }

  public com.github.vallatra.lightproto.tests.EnumTest1Optional clearE() {
    // Only the bit is dropped; the old reference stays in e, but every reader ignores it.
    _bitField0 &=  ~ _E_MASK;
    _cachedSize = -1;
    return this;
  }

  public int writeTo(io.netty.buffer.ByteBuf _b) {
    int _writeIdx = _b.writerIndex();

    if ((_bitField0 & _E_MASK) != 0) {
      com.github.vallatra.lightproto.tests.LightProtoCodec.writeVarInt(_b, _E_TAG);
      // Writes the number that getValue returns for the constant.
      com.github.vallatra.lightproto.tests.LightProtoCodec.writeVarInt(_b, e.getValue());
    }

    return _b.writerIndex() - _writeIdx;
  }

  public int getSerializedSize() {
    if (_cachedSize > -1) {
      return _cachedSize;
    }

    int _size = 0;

    if ((_bitField0 & _E_MASK) != 0) {
      _size += _E_TAG_SIZE;
      _size += com.github.vallatra.lightproto.tests.LightProtoCodec.computeVarIntSize(e.getValue());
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
            // A number that valueOf maps to null is consumed but discarded, which keeps any
            // earlier value; when the tag repeats with recognized values, the last one wins.
            if (_e != null) {
              _bitField0 |= _E_MASK;
              this.e = _e;
            }
            break;
        default:
          com.github.vallatra.lightproto.tests.LightProtoCodec.skipUnknownField(_tag, _buffer);
      }
    }

    _parsedBuffer = _buffer;
  }

  public com.github.vallatra.lightproto.tests.EnumTest1Optional clear() {
    _parsedBuffer = null;
    _cachedSize = -1;
    _bitField0 = 0;
    return this;
  }

  public com.github.vallatra.lightproto.tests.EnumTest1Optional copyFrom(com.github.vallatra.lightproto.tests.EnumTest1Optional _other) {
    _cachedSize = -1;
    // Reads the other message's bit directly, so an unset field in _other leaves this one
    // unchanged instead of clearing it.
    if ((_other._bitField0 & _E_MASK) != 0) {
      setE(_other.e);
    }
    return this;
  }
}
