/*
 * Models a protobuf message with no fields, sized, written and parsed over Netty buffers.
 * getSerializedSize computes the size once (always zero) and caches it in _cachedSize. writeTo and
 * toByteArray read that size before calling the _writeTo variants, which emit nothing. parseFrom
 * clears state, then skips each tag as unknown.
 */
package org.apache.pulsar.common.api.proto;

import java.nio.ByteBuffer;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public final class CommandPing implements LightProtoCodec.LightProtoMessage {
    /**
     * Holds -1 when no size is known, size | Integer.MIN_VALUE after getSerializedSize, or the raw
     * parsed length when parseFrom met no unknown fields.
     */
    private int _cachedSize;
    private byte[] _scratch;
    private ByteBuf _parsedBuffer;

    @Override
    public int writeTo(ByteBuf target) {
        // Chooses among three output paths; since the size is 0, the direct-buffer branch, which
        // needs more than 512 bytes, is never taken.
        int _serializedSize = getSerializedSize();
        if (target.hasArray() || (_serializedSize > 512
                && target.nioBufferCount() == 1)) {
            // Both direct paths write into backing storage without going through ByteBuf growth,
            // so capacity must be ensured first.
            target.ensureWritable(_serializedSize);
        }
        if (target.hasArray()) {
            int _writeIdx = target.writerIndex();
            _writeTo(target.array(), target.arrayOffset() + _writeIdx);
            target.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512
                && target.nioBufferCount() == 1) {
            int _writeIdx = target.writerIndex();
            ByteBuffer nioBuf = target.internalNioBuffer(_writeIdx, _serializedSize);
            _writeTo(nioBuf, nioBuf.position());
            target.writerIndex(_writeIdx + _serializedSize);
        } else {
            byte[] scratch = LightProtoCodec.scratchFor(_scratch, _serializedSize);
            // Only keep the scratch buffer for reuse if it is not too large
            if (scratch.length <= 1048576) {
                _scratch = scratch;
            }
            _writeTo(scratch, 0);
            target.writeBytes(scratch, 0, _serializedSize);
        }
        return _serializedSize;
    }

    @Override
    public int _writeTo(byte[] dst, int offset) {
        return offset;
    }

    public int _writeTo(ByteBuffer nioBuf, int offset) {
        return offset;
    }

    @Override
    public int getSerializedSize() {
        // Values below -1 carry the sign bit, so masking it off yields the size; for example
        // Integer.MIN_VALUE masks to 0.
        if (this._cachedSize < -1) { return (this._cachedSize & Integer.MAX_VALUE); }
        int _size = 0;
        this._cachedSize = (_size | Integer.MIN_VALUE);
        return _size;
    }

    public int _sizeForWrite() {
        if (this._cachedSize < -1) { return (this._cachedSize & Integer.MAX_VALUE); }
        return getSerializedSize();
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        clear();
        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            int _tag = LightProtoCodec.readVarInt(_buffer);
            // No field numbers are known, so every tag falls to the default branch and is skipped.
            switch (_tag) {
                default:
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                    break;
            }
        }
        // Skipping a field may read past the declared end, meaning the length given was shorter
        // than the encoded data.
        if (_buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }
        // The input length is reused as the size only when every byte was understood.
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        _parsedBuffer = _buffer;
    }

    public boolean _isSizeCached() {
        return this._cachedSize != -1;
    }

    public CommandPing clear() {
        _parsedBuffer = null;
        _cachedSize = -1;
        return this;
    }

    public CommandPing _clearAndRelease() {
        _parsedBuffer = null;
        _cachedSize = -1;
        return this;
    }

    public CommandPing copyFrom(CommandPing _other) {
        _cachedSize = -1;
        return this;
    }

    @Override
    public void materialize() {
        _parsedBuffer = null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CommandPing)) {
            return false;
        }
        // Any two instances compare equal because there is no field to compare, matching the
        // constant hashCode.
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        return hash;
    }

    public byte[] toByteArray() {
        byte[] bytes = new byte[this.getSerializedSize()];
        this._writeTo(bytes, 0);
        return bytes;
    }

    @Override
    public void parseFrom(byte[] bytes) {
        ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        this.parseFrom(buf, buf.readableBytes());
    }


}
