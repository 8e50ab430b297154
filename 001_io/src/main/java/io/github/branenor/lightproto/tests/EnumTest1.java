/*
 * Holds one required E1 value whose presence is bit 0 of _bitField0 and encodes it as tag 8
 * followed by the value's number as a varint. Both writeTo and parseFrom end in
 * checkRequiredFields, which throws IllegalStateException when the bit is missing, so a message
 * without e is neither written nor accepted from input. Setters and clearing methods mark the
 * cached size stale so getSerializedSize recomputes.
 */
package io.github.branenor.lightproto.tests;

/**
 * An implementation of a message with a required enum field.
 */
public final class EnumTest1 {

  private io.github.branenor.lightproto.tests.E1 e;

  private static final int _E_FIELD_NUMBER = 1;

  /**
   * Field 1 with wire type 0 (varint) gives 1 << 3 | 0 = 8.
   */
  private static final int _E_TAG = _E_FIELD_NUMBER << 3 | 0;

  private static final int _E_TAG_SIZE = io.github.branenor.lightproto.tests.LightProtoCodec.computeVarIntSize(_E_TAG);

  private static final int _E_MASK = 0x00000001;

  private int _bitField0;

  /**
   * Marks bit 0 as required, so checkRequiredFields demands that e is present.
   */
  private static final int _REQUIRED_FIELDS_MASK0 = 0x00000001;

  private int _cachedSize;

  private io.netty.buffer.ByteBuf _parsedBuffer;

  public boolean hasE() {
    return (_bitField0 & _E_MASK) != 0;
  }

  public io.github.branenor.lightproto.tests.E1 getE() {
    if (!hasE()) {
      throw new java.lang.IllegalStateException("Field 'e' is not set");
    }
    return e;
  }

  public io.github.branenor.lightproto.tests.EnumTest1 setE(io.github.branenor.lightproto.tests.E1 e) {
    this.e = e;
    _bitField0 |= _E_MASK;
    _cachedSize = -1;
    return this;
  }

  public io.github.branenor.lightproto.tests.EnumTest1 clearE() {
    // Only the presence bit is cleared; a later writeTo then fails the required check.
    _bitField0 &=  ~ _E_MASK;
    _cachedSize = -1;
    return this;
  }

  public int writeTo(io.netty.buffer.ByteBuf _b) {
    // Checked before recording the writer index, so nothing reaches the buffer when e is absent.
    checkRequiredFields();

    int _writeIdx = _b.writerIndex();

    io.github.branenor.lightproto.tests.LightProtoCodec.writeVarInt(_b, _E_TAG);
    io.github.branenor.lightproto.tests.LightProtoCodec.writeVarInt(_b, e.getValue());

    return _b.writerIndex() - _writeIdx;
  }

  public int getSerializedSize() {
    if (_cachedSize > -1) {
      return _cachedSize;
    }

    int _size = 0;

    _size += _E_TAG_SIZE;
    // For example, with a one-byte tag and a value number below 128 the size is 1 + 1 = 2.
    _size += io.github.branenor.lightproto.tests.LightProtoCodec.computeVarIntSize(e.getValue());

    _cachedSize = _size;
    return _size;
  }

  public void parseFrom(io.netty.buffer.ByteBuf _buffer, int _size) {
    clear();

    int _endIdx = _buffer.readerIndex() + _size;
    while (_buffer.readerIndex() < _endIdx) {
      int _tag = io.github.branenor.lightproto.tests.LightProtoCodec.readVarInt(_buffer);
      switch (_tag) {
          case _E_TAG:
            io.github.branenor.lightproto.tests.E1 _e = io.github.branenor.lightproto.tests.E1.valueOf(io.github.branenor.lightproto.tests.LightProtoCodec.readVarInt(_buffer));
            // Unknown numbers are consumed but leave the bit clear, so they count as missing for
            // the check below.
            if (_e != null) {
              _bitField0 |= _E_MASK;
              this.e = _e;
            }
            break;
        default:
          io.github.branenor.lightproto.tests.LightProtoCodec.skipUnknownField(_tag, _buffer);
      }
    }

    // Placed after the loop so the field may appear anywhere within the _size bytes; if it never
    // does, parsing throws with the reader already at the message end.
    checkRequiredFields();
    _parsedBuffer = _buffer;
  }

  private void checkRequiredFields() {
    // All required bits must be present: with _bitField0 at 0, 0 & 1 differs from 1, so it throws.
    if ((_bitField0 & _REQUIRED_FIELDS_MASK0) != _REQUIRED_FIELDS_MASK0) {
      throw new java.lang.IllegalStateException("Some required fields are missing");
    }
  }

  public io.github.branenor.lightproto.tests.EnumTest1 clear() {
    _parsedBuffer = null;
    _cachedSize = -1;
    _bitField0 = 0;
    return this;
  }

  public io.github.branenor.lightproto.tests.EnumTest1 copyFrom(io.github.branenor.lightproto.tests.EnumTest1 _other) {
    _cachedSize = -1;
    // Reads the other message's bit directly, and an absent value is not copied, so this message
    // keeps its own.
    if ((_other._bitField0 & _E_MASK) != 0) {
      setE(_other.e);
    }
    return this;
  }
}
