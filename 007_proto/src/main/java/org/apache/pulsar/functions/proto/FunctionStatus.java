/*
 * Holds one status record (a run flag, a failure text, several int64 counters, a latency, an
 * invocation time, two ids and four lists of nested exception entries) and converts it to and from
 * protobuf binary wire format and JSON. The nested ExceptionInformation class does the same for
 * one list entry. Each optional field pairs its value with a presence bit in _bitField0, and
 * getters return a default whenever that bit is clear. Parsing keeps a reference to the source
 * buffer and decodes strings only when they are first read, so the buffer must stay valid until
 * the strings are read or materialize() copies them out. The serialized size is computed once and
 * cached in _cachedSize, and each setter, adder, clear and copy resets it. writeTo and toByteArray
 * rely on getSerializedSize and _writeTo applying the same conditions field by field.
 */
package org.apache.pulsar.functions.proto;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Instances are mutable and meant for reuse: clear() and parseFrom reset the visible state but
 * keep the list arrays and their element objects, so later parses avoid allocating again.
 */
public final class FunctionStatus implements LightProtoCodec.LightProtoMessage {
    private boolean running;
    private static final int _RUNNING_FIELD_NUMBER = 1;
    /**
     * Wire tag for field 1 with wire type 0 (varint): 1 << 3 | 0 = 8. It is below 128, so it fits
     * in one byte and writers emit it with writeRawByte.
     */
    private static final int _RUNNING_TAG = 8;
    private static final int _RUNNING_TAG_SIZE = LightProtoCodec.computeVarIntSize(8);
    private static final int _RUNNING_MASK = 1;
    private String failureException;
    /**
     * Tag bytes plus one value byte. Only true is ever written, and it encodes as the single byte
     * 1, so the size of this field never depends on the value.
     */
    private static final int _RUNNING_TAG_TOTAL_SIZE = _RUNNING_TAG_SIZE + 1;

    /**
     * optional bool running = 1;
     */
    public boolean isRunning() {
        // The presence bit is checked before the value, so after clearRunning() this returns false
        // even though the running field still holds its old value.
        if (( _bitField0 & _RUNNING_MASK ) == 0) {
            return false;
        }
        return running;
    }

    /**
     * optional bool running = 1;
     */
    public FunctionStatus setRunning(boolean running) {
        this.running = running;
        // Setting the presence bit is what makes the writers and the size calculation include the
        // field. Without it, the stored value would be silently dropped on output.
        _bitField0 |= _RUNNING_MASK;
        // -1 marks the cached size as unknown, so the next getSerializedSize call recomputes it
        // instead of returning a stale total.
        _cachedSize = -1;

        return this;
    }

    /**
     * optional bool running = 1;
     */
    public FunctionStatus clearRunning() {
        // Only the presence bit is cleared. The stored value stays in memory but is ignored by
        // every getter, writer, equals and hashCode, because all of them test the bit first.
        _bitField0 &= ~_RUNNING_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * -1 means the text lives in failureException as a Java String. Any other value is the reader
     * offset in _parsedBuffer where the field's UTF-8 bytes begin, as recorded by parseFrom.
     */
    private int _failureExceptionBufferIdx = -1;
    /**
     * In both modes this holds the field's length in UTF-8 bytes, not in chars. Size calculation
     * and writers use it directly, so it must always match the bytes that will be emitted.
     */
    private int _failureExceptionBufferLen = -1;
    private static final int _FAILURE_EXCEPTION_FIELD_NUMBER = 2;
    /**
     * Field 2 with wire type 2 (length-delimited): 2 << 3 | 2 = 18, which is one byte on the wire.
     */
    private static final int _FAILURE_EXCEPTION_TAG = 18;
    private static final int _FAILURE_EXCEPTION_TAG_SIZE = LightProtoCodec.computeVarIntSize(18);
    private static final int _FAILURE_EXCEPTION_MASK = 2;
    private long numRestarts;
    private static final int _NUM_RESTARTS_FIELD_NUMBER = 3;
    /**
     * Field 3 with wire type 0: 3 << 3 = 24.
     */
    private static final int _NUM_RESTARTS_TAG = 24;

    /**
     * optional string failureException = 2;
     */
    public String getFailureException() {
        // An absent field reads as the empty string rather than null, so callers cannot tell
        // "absent" from "set to empty" through this getter.
        if (( _bitField0 & _FAILURE_EXCEPTION_MASK ) == 0) {
            return "";
        }
        // After a parse the String is null until the first read. It is then decoded from the
        // retained buffer and cached, so later calls skip decoding. The buffer offset is left as
        // it is, so writers still copy the original bytes.
        if (failureException == null) {
            failureException = LightProtoCodec.readString(_parsedBuffer, _failureExceptionBufferIdx, _failureExceptionBufferLen);
        }
        return failureException;
    }

    /**
     * optional string failureException = 2;
     */
    public FunctionStatus setFailureException(String failureException) {
        // The setter puts the field into String mode: the offset goes to -1 and the UTF-8 length
        // is computed once here. For example, "é" counts as 2 bytes, which is the number the size
        // and write paths will use.
        this.failureException = failureException;
        _bitField0 |= _FAILURE_EXCEPTION_MASK;
        _failureExceptionBufferIdx = -1;
        _failureExceptionBufferLen = LightProtoCodec.computeStringUTF8Size(failureException);
        _cachedSize = -1;

        return this;
    }

    /**
     * optional string failureException = 2;
     */
    public FunctionStatus clearFailureException() {
        // The string and its length are left in place but hidden by the cleared bit. A later
        // setter or parse overwrites all three fields together.
        _bitField0 &= ~_FAILURE_EXCEPTION_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * Tag 24 is under 128, so this evaluates to one byte.
     */
    private static final int _NUM_RESTARTS_TAG_SIZE = LightProtoCodec.computeVarIntSize(24);
    private static final int _NUM_RESTARTS_MASK = 4;
    private long numReceived;
    private static final int _NUM_RECEIVED_FIELD_NUMBER = 17;
    /**
     * Field 17 with wire type 0: 17 << 3 = 136. Because 136 is at least 128, the tag needs two
     * varint bytes, which is why the writers emit it with writeRawVarInt instead of writeRawByte.
     */
    private static final int _NUM_RECEIVED_TAG = 136;

    /**
     * optional int64 numRestarts = 3;
     */
    public long getNumRestarts() {
        // When absent the getter returns 0, the same value that setNumRestarts(0) would expose. A
        // set zero is also never written, so it does not survive a binary round trip as "present".
        if (( _bitField0 & _NUM_RESTARTS_MASK ) == 0) {
            return 0L;
        }
        return numRestarts;
    }

    /**
     * optional int64 numRestarts = 3;
     */
    public FunctionStatus setNumRestarts(long numRestarts) {
        // Any long is accepted, including negatives. The writer encodes int64 as a varint, so a
        // negative value takes the maximum ten bytes on the wire.
        this.numRestarts = numRestarts;
        _bitField0 |= _NUM_RESTARTS_MASK;
        _cachedSize = -1;

        return this;
    }

    /**
     * optional int64 numRestarts = 3;
     */
    public FunctionStatus clearNumRestarts() {
        _bitField0 &= ~_NUM_RESTARTS_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * 136 needs two varint bytes (7 bits per byte), so this constant is 2 and getSerializedSize
     * counts both bytes.
     */
    private static final int _NUM_RECEIVED_TAG_SIZE = LightProtoCodec.computeVarIntSize(136);
    private static final int _NUM_RECEIVED_MASK = 8;
    private long numSuccessfullyProcessed;
    private static final int _NUM_SUCCESSFULLY_PROCESSED_FIELD_NUMBER = 5;
    /**
     * Field 5 with wire type 0: 5 << 3 = 40.
     */
    private static final int _NUM_SUCCESSFULLY_PROCESSED_TAG = 40;

    /**
     * optional int64 numReceived = 17;
     */
    public long getNumReceived() {
        if (( _bitField0 & _NUM_RECEIVED_MASK ) == 0) {
            return 0L;
        }
        return numReceived;
    }

    /**
     * optional int64 numReceived = 17;
     */
    public FunctionStatus setNumReceived(long numReceived) {
        this.numReceived = numReceived;
        _bitField0 |= _NUM_RECEIVED_MASK;
        _cachedSize = -1;

        return this;
    }

    /**
     * optional int64 numReceived = 17;
     */
    public FunctionStatus clearNumReceived() {
        _bitField0 &= ~_NUM_RECEIVED_MASK;
        _cachedSize = -1;
        return this;
    }

    private static final int _NUM_SUCCESSFULLY_PROCESSED_TAG_SIZE = LightProtoCodec.computeVarIntSize(40);
    private static final int _NUM_SUCCESSFULLY_PROCESSED_MASK = 16;
    private long numUserExceptions;
    private static final int _NUM_USER_EXCEPTIONS_FIELD_NUMBER = 6;
    /**
     * Field 6 with wire type 0: 6 << 3 = 48.
     */
    private static final int _NUM_USER_EXCEPTIONS_TAG = 48;

    /**
     * optional int64 numSuccessfullyProcessed = 5;
     */
    public long getNumSuccessfullyProcessed() {
        if (( _bitField0 & _NUM_SUCCESSFULLY_PROCESSED_MASK ) == 0) {
            return 0L;
        }
        return numSuccessfullyProcessed;
    }

    /**
     * optional int64 numSuccessfullyProcessed = 5;
     */
    public FunctionStatus setNumSuccessfullyProcessed(long numSuccessfullyProcessed) {
        this.numSuccessfullyProcessed = numSuccessfullyProcessed;
        _bitField0 |= _NUM_SUCCESSFULLY_PROCESSED_MASK;
        _cachedSize = -1;

        return this;
    }

    /**
     * optional int64 numSuccessfullyProcessed = 5;
     */
    public FunctionStatus clearNumSuccessfullyProcessed() {
        _bitField0 &= ~_NUM_SUCCESSFULLY_PROCESSED_MASK;
        _cachedSize = -1;
        return this;
    }

    private static final int _NUM_USER_EXCEPTIONS_TAG_SIZE = LightProtoCodec.computeVarIntSize(48);
    private static final int _NUM_USER_EXCEPTIONS_MASK = 32;

    /**
     * optional int64 numUserExceptions = 6;
     */
    public long getNumUserExceptions() {
        if (( _bitField0 & _NUM_USER_EXCEPTIONS_MASK ) == 0) {
            return 0L;
        }
        return numUserExceptions;
    }

    /**
     * optional int64 numUserExceptions = 6;
     */
    public FunctionStatus setNumUserExceptions(long numUserExceptions) {
        this.numUserExceptions = numUserExceptions;
        _bitField0 |= _NUM_USER_EXCEPTIONS_MASK;
        _cachedSize = -1;

        return this;
    }

    /**
     * optional int64 numUserExceptions = 6;
     */
    public FunctionStatus clearNumUserExceptions() {
        _bitField0 &= ~_NUM_USER_EXCEPTIONS_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * The backing array for the repeated field. Slots from index 0 up to
     * _latestUserExceptionsCount are live. Slots beyond the count may hold spare objects from
     * earlier use, which the adder reuses.
     */
    private ExceptionInformation[] latestUserExceptions = null;
    /**
     * The number of live entries. It is the only bound that readers, writers, equals and hashCode
     * use, so spare slots past it are never visible.
     */
    private int _latestUserExceptionsCount = 0;
    private static final int _LATEST_USER_EXCEPTIONS_FIELD_NUMBER = 7;
    /**
     * Field 7 with wire type 2: 7 << 3 | 2 = 58. Repeated entries have no presence bit; the count
     * alone decides whether anything is written.
     */
    private static final int _LATEST_USER_EXCEPTIONS_TAG = 58;
    private static final int _LATEST_USER_EXCEPTIONS_TAG_SIZE = LightProtoCodec.computeVarIntSize(58);
    private long numSystemExceptions;
    private static final int _NUM_SYSTEM_EXCEPTIONS_FIELD_NUMBER = 8;
    private static final int _NUM_SYSTEM_EXCEPTIONS_TAG = 64;

    /**
     * getter for repeated message field latestUserExceptions
     */
    public int getLatestUserExceptionsCount() {
        return _latestUserExceptionsCount;
    }

    /**
     * getter for repeated message field latestUserExceptions
     */
    public ExceptionInformation getLatestUserExceptionAt(int idx) {
        // Bounds are checked against the live count, not the array length, so a spare object left
        // in a slot past the count cannot be reached.
        if (idx < 0 || idx >= _latestUserExceptionsCount) {
            throw new IndexOutOfBoundsException(
                    "Index " + idx + " is out of the list size (" + _latestUserExceptionsCount + ") for field 'latestUserExceptions'");
        }
        return latestUserExceptions[idx];
    }

    /**
     * getter for repeated message field latestUserExceptions
     */
    public List<ExceptionInformation> getLatestUserExceptionsList() {
        // With no entries this returns a shared immutable empty list. Otherwise it returns a
        // fixed-size list over a fresh copy of the references. The list itself is detached, but
        // its elements are the same objects this message owns and writes.
        if (_latestUserExceptionsCount == 0) return Collections.emptyList();
        return Arrays.asList(Arrays.copyOfRange(latestUserExceptions, 0, _latestUserExceptionsCount));
    }

    /**
     * adder for repeated message field latestUserExceptions
     */
    public ExceptionInformation addLatestUserException() {
        // A reused slot may still hold an earlier entry's data, so the item is cleared before it
        // is returned. The caller then fills in the returned object directly.
        ExceptionInformation _item = _addLatestUserExceptionForParse();
        _item.clear();
        // Adding changes this message's encoded length, so the parent's cached size is dropped
        // here.
        _cachedSize = -1;
        return _item;
    }

    /**
     * Used by parseFrom without clearing, because the nested parseFrom clears the item itself. The
     * public adder wraps this method and adds the clear.
     */
    private ExceptionInformation _addLatestUserExceptionForParse() {
        if (latestUserExceptions == null) {
            // The array is allocated lazily with room for 4, so a message that never uses this
            // list allocates nothing for it.
            latestUserExceptions = new ExceptionInformation[4];
        }
        // When full, the capacity doubles and the existing references are kept: a count of 4 grows
        // the array to 8, and 8 grows it to 16.
        if (latestUserExceptions.length == _latestUserExceptionsCount) {
            latestUserExceptions = Arrays.copyOf(latestUserExceptions, _latestUserExceptionsCount * 2);
        }
        // A slot is filled with a new object only once. Later it is reused across clear/parse
        // cycles instead of being reallocated.
        if (latestUserExceptions[_latestUserExceptionsCount] == null) {
            latestUserExceptions[_latestUserExceptionsCount] = new ExceptionInformation();
        }
        return latestUserExceptions[_latestUserExceptionsCount++];
    }

    /**
     * Appends rather than replaces: existing entries stay in place. Each source element's values
     * are copied into a slot this message owns, so the source objects are not stored.
     */
    public FunctionStatus addAllLatestUserExceptions(Iterable<ExceptionInformation> latestUserExceptions) {
        for (ExceptionInformation _o : latestUserExceptions) {
            addLatestUserException().copyFrom(_o);
        }
        return this;
    }

    /**
     * clears all entries of repeated message field latestUserExceptions
     */
    public FunctionStatus clearLatestUserExceptions() {
        // Only the count is reset. The element objects and the array stay for reuse by the next
        // adder or parse, and any strings they cached are kept as well.
        _latestUserExceptionsCount = 0;
        _cachedSize = -1;
        return this;
    }

    private static final int _NUM_SYSTEM_EXCEPTIONS_TAG_SIZE = LightProtoCodec.computeVarIntSize(64);
    /**
     * The presence bit for field 8. Bits are assigned in declaration order, and repeated fields do
     * not take one.
     */
    private static final int _NUM_SYSTEM_EXCEPTIONS_MASK = 128;

    /**
     * optional int64 numSystemExceptions = 8;
     */
    public long getNumSystemExceptions() {
        if (( _bitField0 & _NUM_SYSTEM_EXCEPTIONS_MASK ) == 0) {
            return 0L;
        }
        return numSystemExceptions;
    }

    /**
     * optional int64 numSystemExceptions = 8;
     */
    public FunctionStatus setNumSystemExceptions(long numSystemExceptions) {
        this.numSystemExceptions = numSystemExceptions;
        _bitField0 |= _NUM_SYSTEM_EXCEPTIONS_MASK;
        _cachedSize = -1;

        return this;
    }

    /**
     * optional int64 numSystemExceptions = 8;
     */
    public FunctionStatus clearNumSystemExceptions() {
        _bitField0 &= ~_NUM_SYSTEM_EXCEPTIONS_MASK;
        _cachedSize = -1;
        return this;
    }

    private ExceptionInformation[] latestSystemExceptions = null;
    private int _latestSystemExceptionsCount = 0;
    private static final int _LATEST_SYSTEM_EXCEPTIONS_FIELD_NUMBER = 9;
    /**
     * Field 9 with wire type 2: 9 << 3 | 2 = 74, which is one byte.
     */
    private static final int _LATEST_SYSTEM_EXCEPTIONS_TAG = 74;
    private static final int _LATEST_SYSTEM_EXCEPTIONS_TAG_SIZE = LightProtoCodec.computeVarIntSize(74);
    private long numSourceExceptions;
    private static final int _NUM_SOURCE_EXCEPTIONS_FIELD_NUMBER = 18;
    /**
     * Field 18 with wire type 0: 18 << 3 = 144, two varint bytes like numReceived.
     */
    private static final int _NUM_SOURCE_EXCEPTIONS_TAG = 144;

    /**
     * getter for repeated message field latestSystemExceptions
     */
    public int getLatestSystemExceptionsCount() {
        return _latestSystemExceptionsCount;
    }

    /**
     * getter for repeated message field latestSystemExceptions
     */
    public ExceptionInformation getLatestSystemExceptionAt(int idx) {
        // Same rule as the user list: the index must lie in [0, count), or an
        // IndexOutOfBoundsException names the field.
        if (idx < 0 || idx >= _latestSystemExceptionsCount) {
            throw new IndexOutOfBoundsException(
                    "Index " + idx + " is out of the list size (" + _latestSystemExceptionsCount + ") for field 'latestSystemExceptions'");
        }
        return latestSystemExceptions[idx];
    }

    /**
     * getter for repeated message field latestSystemExceptions
     */
    public List<ExceptionInformation> getLatestSystemExceptionsList() {
        if (_latestSystemExceptionsCount == 0) return Collections.emptyList();
        return Arrays.asList(Arrays.copyOfRange(latestSystemExceptions, 0, _latestSystemExceptionsCount));
    }

    /**
     * adder for repeated message field latestSystemExceptions
     */
    public ExceptionInformation addLatestSystemException() {
        // Works like addLatestUserException: it clears a reused or new item and invalidates this
        // message's cached size.
        ExceptionInformation _item = _addLatestSystemExceptionForParse();
        _item.clear();
        _cachedSize = -1;
        return _item;
    }

    /**
     * Growth follows the same steps as the user list: 4 to start, then doubling when the count
     * reaches the array length.
     */
    private ExceptionInformation _addLatestSystemExceptionForParse() {
        if (latestSystemExceptions == null) {
            latestSystemExceptions = new ExceptionInformation[4];
        }
        if (latestSystemExceptions.length == _latestSystemExceptionsCount) {
            latestSystemExceptions = Arrays.copyOf(latestSystemExceptions, _latestSystemExceptionsCount * 2);
        }
        if (latestSystemExceptions[_latestSystemExceptionsCount] == null) {
            latestSystemExceptions[_latestSystemExceptionsCount] = new ExceptionInformation();
        }
        return latestSystemExceptions[_latestSystemExceptionsCount++];
    }

    public FunctionStatus addAllLatestSystemExceptions(Iterable<ExceptionInformation> latestSystemExceptions) {
        for (ExceptionInformation _o : latestSystemExceptions) {
            addLatestSystemException().copyFrom(_o);
        }
        return this;
    }

    /**
     * clears all entries of repeated message field latestSystemExceptions
     */
    public FunctionStatus clearLatestSystemExceptions() {
        // Keeps the array and element objects for reuse; only the count goes back to zero.
        _latestSystemExceptionsCount = 0;
        _cachedSize = -1;
        return this;
    }

    /**
     * 144 is at least 128, so this is 2.
     */
    private static final int _NUM_SOURCE_EXCEPTIONS_TAG_SIZE = LightProtoCodec.computeVarIntSize(144);
    private static final int _NUM_SOURCE_EXCEPTIONS_MASK = 512;

    /**
     * optional int64 numSourceExceptions = 18;
     */
    public long getNumSourceExceptions() {
        if (( _bitField0 & _NUM_SOURCE_EXCEPTIONS_MASK ) == 0) {
            return 0L;
        }
        return numSourceExceptions;
    }

    /**
     * optional int64 numSourceExceptions = 18;
     */
    public FunctionStatus setNumSourceExceptions(long numSourceExceptions) {
        this.numSourceExceptions = numSourceExceptions;
        _bitField0 |= _NUM_SOURCE_EXCEPTIONS_MASK;
        _cachedSize = -1;

        return this;
    }

    /**
     * optional int64 numSourceExceptions = 18;
     */
    public FunctionStatus clearNumSourceExceptions() {
        _bitField0 &= ~_NUM_SOURCE_EXCEPTIONS_MASK;
        _cachedSize = -1;
        return this;
    }

    private ExceptionInformation[] latestSourceExceptions = null;
    private int _latestSourceExceptionsCount = 0;
    private static final int _LATEST_SOURCE_EXCEPTIONS_FIELD_NUMBER = 19;
    /**
     * Field 19 with wire type 2: 19 << 3 | 2 = 154, two varint bytes, so both writers use
     * writeRawVarInt for it.
     */
    private static final int _LATEST_SOURCE_EXCEPTIONS_TAG = 154;
    private static final int _LATEST_SOURCE_EXCEPTIONS_TAG_SIZE = LightProtoCodec.computeVarIntSize(154);
    private long numSinkExceptions;
    private static final int _NUM_SINK_EXCEPTIONS_FIELD_NUMBER = 20;
    /**
     * Field 20 with wire type 0: 20 << 3 = 160, two varint bytes.
     */
    private static final int _NUM_SINK_EXCEPTIONS_TAG = 160;

    /**
     * getter for repeated message field latestSourceExceptions
     */
    public int getLatestSourceExceptionsCount() {
        return _latestSourceExceptionsCount;
    }

    /**
     * getter for repeated message field latestSourceExceptions
     */
    public ExceptionInformation getLatestSourceExceptionAt(int idx) {
        if (idx < 0 || idx >= _latestSourceExceptionsCount) {
            throw new IndexOutOfBoundsException(
                    "Index " + idx + " is out of the list size (" + _latestSourceExceptionsCount + ") for field 'latestSourceExceptions'");
        }
        return latestSourceExceptions[idx];
    }

    /**
     * getter for repeated message field latestSourceExceptions
     */
    public List<ExceptionInformation> getLatestSourceExceptionsList() {
        if (_latestSourceExceptionsCount == 0) return Collections.emptyList();
        return Arrays.asList(Arrays.copyOfRange(latestSourceExceptions, 0, _latestSourceExceptionsCount));
    }

    /**
     * adder for repeated message field latestSourceExceptions
     */
    public ExceptionInformation addLatestSourceException() {
        ExceptionInformation _item = _addLatestSourceExceptionForParse();
        _item.clear();
        _cachedSize = -1;
        return _item;
    }

    /**
     * Same pooling rules as the other lists: a lazy array of 4, doubling growth, and a new object
     * only for a slot that was never filled.
     */
    private ExceptionInformation _addLatestSourceExceptionForParse() {
        if (latestSourceExceptions == null) {
            latestSourceExceptions = new ExceptionInformation[4];
        }
        if (latestSourceExceptions.length == _latestSourceExceptionsCount) {
            latestSourceExceptions = Arrays.copyOf(latestSourceExceptions, _latestSourceExceptionsCount * 2);
        }
        if (latestSourceExceptions[_latestSourceExceptionsCount] == null) {
            latestSourceExceptions[_latestSourceExceptionsCount] = new ExceptionInformation();
        }
        return latestSourceExceptions[_latestSourceExceptionsCount++];
    }

    public FunctionStatus addAllLatestSourceExceptions(Iterable<ExceptionInformation> latestSourceExceptions) {
        for (ExceptionInformation _o : latestSourceExceptions) {
            addLatestSourceException().copyFrom(_o);
        }
        return this;
    }

    /**
     * clears all entries of repeated message field latestSourceExceptions
     */
    public FunctionStatus clearLatestSourceExceptions() {
        _latestSourceExceptionsCount = 0;
        _cachedSize = -1;
        return this;
    }

    private static final int _NUM_SINK_EXCEPTIONS_TAG_SIZE = LightProtoCodec.computeVarIntSize(160);
    private static final int _NUM_SINK_EXCEPTIONS_MASK = 2048;

    /**
     * optional int64 numSinkExceptions = 20;
     */
    public long getNumSinkExceptions() {
        if (( _bitField0 & _NUM_SINK_EXCEPTIONS_MASK ) == 0) {
            return 0L;
        }
        return numSinkExceptions;
    }

    /**
     * optional int64 numSinkExceptions = 20;
     */
    public FunctionStatus setNumSinkExceptions(long numSinkExceptions) {
        this.numSinkExceptions = numSinkExceptions;
        _bitField0 |= _NUM_SINK_EXCEPTIONS_MASK;
        _cachedSize = -1;

        return this;
    }

    /**
     * optional int64 numSinkExceptions = 20;
     */
    public FunctionStatus clearNumSinkExceptions() {
        _bitField0 &= ~_NUM_SINK_EXCEPTIONS_MASK;
        _cachedSize = -1;
        return this;
    }

    private ExceptionInformation[] latestSinkExceptions = null;
    private int _latestSinkExceptionsCount = 0;
    private static final int _LATEST_SINK_EXCEPTIONS_FIELD_NUMBER = 21;
    /**
     * Field 21 with wire type 2: 21 << 3 | 2 = 170, two varint bytes.
     */
    private static final int _LATEST_SINK_EXCEPTIONS_TAG = 170;
    private static final int _LATEST_SINK_EXCEPTIONS_TAG_SIZE = LightProtoCodec.computeVarIntSize(170);
    private double averageLatency;
    private static final int _AVERAGE_LATENCY_FIELD_NUMBER = 12;
    /**
     * Field 12 with wire type 1 (fixed 64-bit): 12 << 3 | 1 = 97. The double is written as 8 raw
     * bytes rather than a varint.
     */
    private static final int _AVERAGE_LATENCY_TAG = 97;

    /**
     * getter for repeated message field latestSinkExceptions
     */
    public int getLatestSinkExceptionsCount() {
        return _latestSinkExceptionsCount;
    }

    /**
     * getter for repeated message field latestSinkExceptions
     */
    public ExceptionInformation getLatestSinkExceptionAt(int idx) {
        if (idx < 0 || idx >= _latestSinkExceptionsCount) {
            throw new IndexOutOfBoundsException(
                    "Index " + idx + " is out of the list size (" + _latestSinkExceptionsCount + ") for field 'latestSinkExceptions'");
        }
        return latestSinkExceptions[idx];
    }

    /**
     * getter for repeated message field latestSinkExceptions
     */
    public List<ExceptionInformation> getLatestSinkExceptionsList() {
        if (_latestSinkExceptionsCount == 0) return Collections.emptyList();
        return Arrays.asList(Arrays.copyOfRange(latestSinkExceptions, 0, _latestSinkExceptionsCount));
    }

    /**
     * adder for repeated message field latestSinkExceptions
     */
    public ExceptionInformation addLatestSinkException() {
        ExceptionInformation _item = _addLatestSinkExceptionForParse();
        _item.clear();
        _cachedSize = -1;
        return _item;
    }

    /**
     * Same growth and reuse scheme as the other three lists, for the sink entries.
     */
    private ExceptionInformation _addLatestSinkExceptionForParse() {
        if (latestSinkExceptions == null) {
            latestSinkExceptions = new ExceptionInformation[4];
        }
        if (latestSinkExceptions.length == _latestSinkExceptionsCount) {
            latestSinkExceptions = Arrays.copyOf(latestSinkExceptions, _latestSinkExceptionsCount * 2);
        }
        if (latestSinkExceptions[_latestSinkExceptionsCount] == null) {
            latestSinkExceptions[_latestSinkExceptionsCount] = new ExceptionInformation();
        }
        return latestSinkExceptions[_latestSinkExceptionsCount++];
    }

    public FunctionStatus addAllLatestSinkExceptions(Iterable<ExceptionInformation> latestSinkExceptions) {
        for (ExceptionInformation _o : latestSinkExceptions) {
            addLatestSinkException().copyFrom(_o);
        }
        return this;
    }

    /**
     * clears all entries of repeated message field latestSinkExceptions
     */
    public FunctionStatus clearLatestSinkExceptions() {
        _latestSinkExceptionsCount = 0;
        _cachedSize = -1;
        return this;
    }

    private static final int _AVERAGE_LATENCY_TAG_SIZE = LightProtoCodec.computeVarIntSize(97);
    private static final int _AVERAGE_LATENCY_MASK = 8192;
    /**
     * One tag byte plus 8 bytes for the IEEE 754 double. Because the width is fixed, the size
     * never depends on the value.
     */
    private static final int _AVERAGE_LATENCY_TAG_TOTAL_SIZE = _AVERAGE_LATENCY_TAG_SIZE + 8;
    private long lastInvocationTime;
    private static final int _LAST_INVOCATION_TIME_FIELD_NUMBER = 13;
    /**
     * Field 13 with wire type 0: 13 << 3 = 104.
     */
    private static final int _LAST_INVOCATION_TIME_TAG = 104;

    /**
     * optional double averageLatency = 12;
     */
    public double getAverageLatency() {
        // An absent value reads as 0.0. Both 0.0 and -0.0 are also skipped by the writer, because
        // -0.0 != 0 is false in Java.
        if (( _bitField0 & _AVERAGE_LATENCY_MASK ) == 0) {
            return 0d;
        }
        return averageLatency;
    }

    /**
     * optional double averageLatency = 12;
     */
    public FunctionStatus setAverageLatency(double averageLatency) {
        this.averageLatency = averageLatency;
        _bitField0 |= _AVERAGE_LATENCY_MASK;
        _cachedSize = -1;

        return this;
    }

    /**
     * optional double averageLatency = 12;
     */
    public FunctionStatus clearAverageLatency() {
        _bitField0 &= ~_AVERAGE_LATENCY_MASK;
        _cachedSize = -1;
        return this;
    }

    private static final int _LAST_INVOCATION_TIME_TAG_SIZE = LightProtoCodec.computeVarIntSize(104);
    private static final int _LAST_INVOCATION_TIME_MASK = 16384;
    private String instanceId;

    /**
     * optional int64 lastInvocationTime = 13;
     */
    public long getLastInvocationTime() {
        if (( _bitField0 & _LAST_INVOCATION_TIME_MASK ) == 0) {
            return 0L;
        }
        return lastInvocationTime;
    }

    /**
     * optional int64 lastInvocationTime = 13;
     */
    public FunctionStatus setLastInvocationTime(long lastInvocationTime) {
        this.lastInvocationTime = lastInvocationTime;
        _bitField0 |= _LAST_INVOCATION_TIME_MASK;
        _cachedSize = -1;

        return this;
    }

    /**
     * optional int64 lastInvocationTime = 13;
     */
    public FunctionStatus clearLastInvocationTime() {
        _bitField0 &= ~_LAST_INVOCATION_TIME_MASK;
        _cachedSize = -1;
        return this;
    }

    private int _instanceIdBufferIdx = -1;
    private int _instanceIdBufferLen = -1;
    private static final int _INSTANCE_ID_FIELD_NUMBER = 14;
    /**
     * Field 14 with wire type 2: 14 << 3 | 2 = 114.
     */
    private static final int _INSTANCE_ID_TAG = 114;
    private static final int _INSTANCE_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(114);
    private static final int _INSTANCE_ID_MASK = 32768;
    private String workerId;

    /**
     * optional string instanceId = 14;
     */
    public String getInstanceId() {
        if (( _bitField0 & _INSTANCE_ID_MASK ) == 0) {
            return "";
        }
        if (instanceId == null) {
            instanceId = LightProtoCodec.readString(_parsedBuffer, _instanceIdBufferIdx, _instanceIdBufferLen);
        }
        return instanceId;
    }

    /**
     * optional string instanceId = 14;
     */
    public FunctionStatus setInstanceId(String instanceId) {
        // Same String-mode switch as setFailureException: the offset goes to -1 and the length is
        // measured in UTF-8 bytes.
        this.instanceId = instanceId;
        _bitField0 |= _INSTANCE_ID_MASK;
        _instanceIdBufferIdx = -1;
        _instanceIdBufferLen = LightProtoCodec.computeStringUTF8Size(instanceId);
        _cachedSize = -1;

        return this;
    }

    /**
     * optional string instanceId = 14;
     */
    public FunctionStatus clearInstanceId() {
        _bitField0 &= ~_INSTANCE_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    private int _workerIdBufferIdx = -1;
    private int _workerIdBufferLen = -1;
    private static final int _WORKER_ID_FIELD_NUMBER = 16;
    /**
     * Field 16 with wire type 2: 16 << 3 | 2 = 130. That needs two varint bytes, so the writers
     * use writeRawVarInt for this tag.
     */
    private static final int _WORKER_ID_TAG = 130;
    private static final int _WORKER_ID_TAG_SIZE = LightProtoCodec.computeVarIntSize(130);
    private static final int _WORKER_ID_MASK = 65536;
    /**
     * Presence bits for every optional field of this class, one distinct power of two per field.
     * clear() zeroes the whole word at once.
     */
    private int _bitField0;
    private static final int _REQUIRED_FIELDS_MASK0 = 0;
    /**
     * -1 means the size is unknown. A value below -1 has the high bit set and was stored by
     * getSerializedSize, with the size in the low 31 bits. A non-negative value is the byte count
     * that parseFrom consumed when it saw no unknown fields.
     */
    private int _cachedSize;
    /**
     * A reusable byte array for the fallback path of writeTo. It is kept between calls only when
     * it is at most 1 MiB long.
     */
    private byte[] _scratch;
    /**
     * The buffer from the last parseFrom. String getters and writers read from it while a field's
     * offset is not -1. clear() and materialize() drop the reference.
     */
    private ByteBuf _parsedBuffer;

    /**
     * optional string workerId = 16;
     */
    public String getWorkerId() {
        if (( _bitField0 & _WORKER_ID_MASK ) == 0) {
            return "";
        }
        if (workerId == null) {
            workerId = LightProtoCodec.readString(_parsedBuffer, _workerIdBufferIdx, _workerIdBufferLen);
        }
        return workerId;
    }

    /**
     * optional string workerId = 16;
     */
    public FunctionStatus setWorkerId(String workerId) {
        this.workerId = workerId;
        _bitField0 |= _WORKER_ID_MASK;
        _workerIdBufferIdx = -1;
        _workerIdBufferLen = LightProtoCodec.computeStringUTF8Size(workerId);
        _cachedSize = -1;

        return this;
    }

    /**
     * optional string workerId = 16;
     */
    public FunctionStatus clearWorkerId() {
        _bitField0 &= ~_WORKER_ID_MASK;
        _cachedSize = -1;
        return this;
    }

    @Override
    public int writeTo(ByteBuf _b) {
        // The size is computed first. This fills the cached size of this message and of every
        // nested entry, which the nested length prefixes then reuse.
        int _serializedSize = getSerializedSize();
        // ensureWritable runs before array() or internalNioBuffer is read, because growing the
        // buffer can replace its backing storage. The scratch path skips it because writeBytes
        // grows the buffer itself.
        if (_b.hasArray() || (_serializedSize > 512 && _b.nioBufferCount() == 1)) {
            _b.ensureWritable(_serializedSize);
        }
        // Heap buffers are written directly into the backing array at arrayOffset plus
        // writerIndex. The writer index is then advanced by the precomputed size, not by
        // _writeTo's return value.
        if (_b.hasArray()) {
            int _writeIdx = _b.writerIndex();
            _writeTo(_b.array(), _b.arrayOffset() + _writeIdx);
            _b.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512 && _b.nioBufferCount() == 1) {
            int _writeIdx = _b.writerIndex();
            ByteBuffer _nb = _b.internalNioBuffer(_writeIdx, _serializedSize);
            _writeTo(_nb, _nb.position());
            _b.writerIndex(_writeIdx + _serializedSize);
        } else {
            // The scratch array must hold at least the message size, because _writeTo fills it
            // from index 0 and only the first _serializedSize bytes are copied out.
            byte[] _s = LightProtoCodec.scratchFor(_scratch, _serializedSize);
            // Caps the retained scratch array at 1 MiB (1048576 bytes), so one large message does
            // not keep a large array alive on this instance.
            if (_s.length <= 1048576) {
                _scratch = _s;
            }
            _writeTo(_s, 0);
            _b.writeBytes(_s, 0, _serializedSize);
        }
        // Returns the byte count appended to the buffer, which equals getSerializedSize().
        return _serializedSize;
    }

    /**
     * Writes fields in declaration order, not field-number order: field 17 comes right after field
     * 3. Each condition here must match getSerializedSize exactly, or the writer index set by
     * writeTo will not match the bytes written.
     */
    @Override
    public int _writeTo(byte[] _a, int _i) {
        // Only true is encoded. A present false is left out, the same way as an absent field.
        if ((_bitField0 & _RUNNING_MASK) != 0 && running) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _RUNNING_TAG);
            _i = LightProtoCodec.writeRawByte(_a, _i, running ? 1 : 0);

        }
        // A zero-length string is not written even when it is present, and the size calculation
        // applies the same length > 0 test.
        if ((_bitField0 & _FAILURE_EXCEPTION_MASK) != 0 && _failureExceptionBufferLen > 0) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _FAILURE_EXCEPTION_TAG);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _failureExceptionBufferLen);
            // A parsed, unchanged string is copied byte for byte from the retained buffer,
            // avoiding a decode and re-encode. A string set through a setter is encoded from the
            // Java String.
            if (_failureExceptionBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_a, _i, failureException, _failureExceptionBufferLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _failureExceptionBufferIdx, _a, _i, _failureExceptionBufferLen);
            }
        }
        if ((_bitField0 & _NUM_RESTARTS_MASK) != 0 && numRestarts != 0) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _NUM_RESTARTS_TAG);
            _i = LightProtoCodec.writeRawVarInt64(_a, _i, numRestarts);

        }
        if ((_bitField0 & _NUM_RECEIVED_MASK) != 0 && numReceived != 0) {
            // A two-byte tag, so it goes through writeRawVarInt. Writing it with writeRawByte
            // would emit a wrong one-byte tag.
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _NUM_RECEIVED_TAG);
            _i = LightProtoCodec.writeRawVarInt64(_a, _i, numReceived);

        }
        if ((_bitField0 & _NUM_SUCCESSFULLY_PROCESSED_MASK) != 0 && numSuccessfullyProcessed != 0) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _NUM_SUCCESSFULLY_PROCESSED_TAG);
            _i = LightProtoCodec.writeRawVarInt64(_a, _i, numSuccessfullyProcessed);

        }
        if ((_bitField0 & _NUM_USER_EXCEPTIONS_MASK) != 0 && numUserExceptions != 0) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _NUM_USER_EXCEPTIONS_TAG);
            _i = LightProtoCodec.writeRawVarInt64(_a, _i, numUserExceptions);

        }
        // Each entry is written as tag, varint length, then body. _sizeForWrite returns the entry
        // size cached during getSerializedSize, so the prefix matches what the nested _writeTo
        // then writes.
        for (int i = 0; i < _latestUserExceptionsCount; i++){
            ExceptionInformation _item = latestUserExceptions[i];
            _i = LightProtoCodec.writeRawByte(_a, _i, _LATEST_USER_EXCEPTIONS_TAG);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _item._sizeForWrite());
            _i = _item._writeTo(_a, _i);
        }
        if ((_bitField0 & _NUM_SYSTEM_EXCEPTIONS_MASK) != 0 && numSystemExceptions != 0) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _NUM_SYSTEM_EXCEPTIONS_TAG);
            _i = LightProtoCodec.writeRawVarInt64(_a, _i, numSystemExceptions);

        }
        for (int i = 0; i < _latestSystemExceptionsCount; i++){
            ExceptionInformation _item = latestSystemExceptions[i];
            _i = LightProtoCodec.writeRawByte(_a, _i, _LATEST_SYSTEM_EXCEPTIONS_TAG);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _item._sizeForWrite());
            _i = _item._writeTo(_a, _i);
        }
        if ((_bitField0 & _NUM_SOURCE_EXCEPTIONS_MASK) != 0 && numSourceExceptions != 0) {
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _NUM_SOURCE_EXCEPTIONS_TAG);
            _i = LightProtoCodec.writeRawVarInt64(_a, _i, numSourceExceptions);

        }
        for (int i = 0; i < _latestSourceExceptionsCount; i++){
            ExceptionInformation _item = latestSourceExceptions[i];
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _LATEST_SOURCE_EXCEPTIONS_TAG);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _item._sizeForWrite());
            _i = _item._writeTo(_a, _i);
        }
        if ((_bitField0 & _NUM_SINK_EXCEPTIONS_MASK) != 0 && numSinkExceptions != 0) {
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _NUM_SINK_EXCEPTIONS_TAG);
            _i = LightProtoCodec.writeRawVarInt64(_a, _i, numSinkExceptions);

        }
        for (int i = 0; i < _latestSinkExceptionsCount; i++){
            ExceptionInformation _item = latestSinkExceptions[i];
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _LATEST_SINK_EXCEPTIONS_TAG);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _item._sizeForWrite());
            _i = _item._writeTo(_a, _i);
        }
        // Zero and negative zero are both skipped, and the size calculation uses the identical
        // test, so the two stay in step.
        if ((_bitField0 & _AVERAGE_LATENCY_MASK) != 0 && averageLatency != 0) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _AVERAGE_LATENCY_TAG);
            _i = LightProtoCodec.writeRawDouble(_a, _i, averageLatency);

        }
        if ((_bitField0 & _LAST_INVOCATION_TIME_MASK) != 0 && lastInvocationTime != 0) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _LAST_INVOCATION_TIME_TAG);
            _i = LightProtoCodec.writeRawVarInt64(_a, _i, lastInvocationTime);

        }
        if ((_bitField0 & _INSTANCE_ID_MASK) != 0 && _instanceIdBufferLen > 0) {
            _i = LightProtoCodec.writeRawByte(_a, _i, _INSTANCE_ID_TAG);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _instanceIdBufferLen);
            if (_instanceIdBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_a, _i, instanceId, _instanceIdBufferLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _instanceIdBufferIdx, _a, _i, _instanceIdBufferLen);
            }
        }
        // The worker id tag needs two bytes, while the instance id tag just above fits in one. The
        // choice of writeRawVarInt or writeRawByte follows each tag's value.
        if ((_bitField0 & _WORKER_ID_MASK) != 0 && _workerIdBufferLen > 0) {
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _WORKER_ID_TAG);
            _i = LightProtoCodec.writeRawVarInt(_a, _i, _workerIdBufferLen);
            if (_workerIdBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_a, _i, workerId, _workerIdBufferLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _workerIdBufferIdx, _a, _i, _workerIdBufferLen);
            }
        }
        // Returns the index just past the last byte written. Parent messages chain this value when
        // writing nested entries.
        return _i;
    }

    /**
     * Mirrors the byte-array writer field by field for a NIO buffer, using absolute positions. Any
     * change to one writer must be repeated in the other and in getSerializedSize.
     */
    public int _writeTo(ByteBuffer _nb, int _i) {
        if ((_bitField0 & _RUNNING_MASK) != 0 && running) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _RUNNING_TAG);
            _i = LightProtoCodec.writeRawByte(_nb, _i, running ? 1 : 0);

        }
        if ((_bitField0 & _FAILURE_EXCEPTION_MASK) != 0 && _failureExceptionBufferLen > 0) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _FAILURE_EXCEPTION_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _failureExceptionBufferLen);
            if (_failureExceptionBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_nb, _i, failureException, _failureExceptionBufferLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _failureExceptionBufferIdx, _nb, _i, _failureExceptionBufferLen);
            }
        }
        if ((_bitField0 & _NUM_RESTARTS_MASK) != 0 && numRestarts != 0) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _NUM_RESTARTS_TAG);
            _i = LightProtoCodec.writeRawVarInt64(_nb, _i, numRestarts);

        }
        if ((_bitField0 & _NUM_RECEIVED_MASK) != 0 && numReceived != 0) {
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _NUM_RECEIVED_TAG);
            _i = LightProtoCodec.writeRawVarInt64(_nb, _i, numReceived);

        }
        if ((_bitField0 & _NUM_SUCCESSFULLY_PROCESSED_MASK) != 0 && numSuccessfullyProcessed != 0) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _NUM_SUCCESSFULLY_PROCESSED_TAG);
            _i = LightProtoCodec.writeRawVarInt64(_nb, _i, numSuccessfullyProcessed);

        }
        if ((_bitField0 & _NUM_USER_EXCEPTIONS_MASK) != 0 && numUserExceptions != 0) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _NUM_USER_EXCEPTIONS_TAG);
            _i = LightProtoCodec.writeRawVarInt64(_nb, _i, numUserExceptions);

        }
        for (int i = 0; i < _latestUserExceptionsCount; i++){
            ExceptionInformation _item = latestUserExceptions[i];
            _i = LightProtoCodec.writeRawByte(_nb, _i, _LATEST_USER_EXCEPTIONS_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _item._sizeForWrite());
            _i = _item._writeTo(_nb, _i);
        }
        if ((_bitField0 & _NUM_SYSTEM_EXCEPTIONS_MASK) != 0 && numSystemExceptions != 0) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _NUM_SYSTEM_EXCEPTIONS_TAG);
            _i = LightProtoCodec.writeRawVarInt64(_nb, _i, numSystemExceptions);

        }
        for (int i = 0; i < _latestSystemExceptionsCount; i++){
            ExceptionInformation _item = latestSystemExceptions[i];
            _i = LightProtoCodec.writeRawByte(_nb, _i, _LATEST_SYSTEM_EXCEPTIONS_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _item._sizeForWrite());
            _i = _item._writeTo(_nb, _i);
        }
        if ((_bitField0 & _NUM_SOURCE_EXCEPTIONS_MASK) != 0 && numSourceExceptions != 0) {
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _NUM_SOURCE_EXCEPTIONS_TAG);
            _i = LightProtoCodec.writeRawVarInt64(_nb, _i, numSourceExceptions);

        }
        for (int i = 0; i < _latestSourceExceptionsCount; i++){
            ExceptionInformation _item = latestSourceExceptions[i];
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _LATEST_SOURCE_EXCEPTIONS_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _item._sizeForWrite());
            _i = _item._writeTo(_nb, _i);
        }
        if ((_bitField0 & _NUM_SINK_EXCEPTIONS_MASK) != 0 && numSinkExceptions != 0) {
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _NUM_SINK_EXCEPTIONS_TAG);
            _i = LightProtoCodec.writeRawVarInt64(_nb, _i, numSinkExceptions);

        }
        for (int i = 0; i < _latestSinkExceptionsCount; i++){
            ExceptionInformation _item = latestSinkExceptions[i];
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _LATEST_SINK_EXCEPTIONS_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _item._sizeForWrite());
            _i = _item._writeTo(_nb, _i);
        }
        if ((_bitField0 & _AVERAGE_LATENCY_MASK) != 0 && averageLatency != 0) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _AVERAGE_LATENCY_TAG);
            _i = LightProtoCodec.writeRawDouble(_nb, _i, averageLatency);

        }
        if ((_bitField0 & _LAST_INVOCATION_TIME_MASK) != 0 && lastInvocationTime != 0) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _LAST_INVOCATION_TIME_TAG);
            _i = LightProtoCodec.writeRawVarInt64(_nb, _i, lastInvocationTime);

        }
        if ((_bitField0 & _INSTANCE_ID_MASK) != 0 && _instanceIdBufferLen > 0) {
            _i = LightProtoCodec.writeRawByte(_nb, _i, _INSTANCE_ID_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _instanceIdBufferLen);
            if (_instanceIdBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_nb, _i, instanceId, _instanceIdBufferLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _instanceIdBufferIdx, _nb, _i, _instanceIdBufferLen);
            }
        }
        if ((_bitField0 & _WORKER_ID_MASK) != 0 && _workerIdBufferLen > 0) {
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _WORKER_ID_TAG);
            _i = LightProtoCodec.writeRawVarInt(_nb, _i, _workerIdBufferLen);
            if (_workerIdBufferIdx == -1) {
                _i = LightProtoCodec.writeRawString(_nb, _i, workerId, _workerIdBufferLen);
            } else {
                _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _workerIdBufferIdx, _nb, _i, _workerIdBufferLen);
            }
        }
        return _i;
    }

    @Override
    public int getSerializedSize() {
        // Only a size computed by this method (high bit set) is reused. A non-negative size left
        // by parseFrom is not trusted here and triggers a full recount.
        if (_cachedSize < -1) {
            return _cachedSize & 0x7FFFFFFF;
        }
        int _size = 0;
        if ((_bitField0 & _RUNNING_MASK) != 0 && running) {
          // Example: a message with only running = true totals 2 bytes (1 tag byte + 1 value
          // byte).
          _size += _RUNNING_TAG_TOTAL_SIZE;
        }
        if ((_bitField0 & _FAILURE_EXCEPTION_MASK) != 0 && _failureExceptionBufferLen > 0) {
          _size += _FAILURE_EXCEPTION_TAG_SIZE;
          // Example: failureException "abc" adds 1 tag byte + 1 length byte + 3 data bytes = 5. A
          // 200-byte string adds 1 + 2 + 200 = 203, because 200 needs a two-byte varint.
          _size += LightProtoCodec.computeVarIntSize(_failureExceptionBufferLen);
          _size += _failureExceptionBufferLen;
        }
        if ((_bitField0 & _NUM_RESTARTS_MASK) != 0 && numRestarts != 0) {
          _size += _NUM_RESTARTS_TAG_SIZE;
          _size += LightProtoCodec.computeVarInt64Size(numRestarts);
        }
        if ((_bitField0 & _NUM_RECEIVED_MASK) != 0 && numReceived != 0) {
          _size += _NUM_RECEIVED_TAG_SIZE;
          _size += LightProtoCodec.computeVarInt64Size(numReceived);
        }
        if ((_bitField0 & _NUM_SUCCESSFULLY_PROCESSED_MASK) != 0 && numSuccessfullyProcessed != 0) {
          _size += _NUM_SUCCESSFULLY_PROCESSED_TAG_SIZE;
          _size += LightProtoCodec.computeVarInt64Size(numSuccessfullyProcessed);
        }
        if ((_bitField0 & _NUM_USER_EXCEPTIONS_MASK) != 0 && numUserExceptions != 0) {
          _size += _NUM_USER_EXCEPTIONS_TAG_SIZE;
          _size += LightProtoCodec.computeVarInt64Size(numUserExceptions);
        }
        // Each entry costs its tag, the varint of its body size, and the body. The nested
        // getSerializedSize call also caches that body size for _sizeForWrite during the write.
        for (int i = 0; i < _latestUserExceptionsCount; i++){
          ExceptionInformation _item = latestUserExceptions[i];
          _size += _LATEST_USER_EXCEPTIONS_TAG_SIZE;
          int MsgsizeLatestUserExceptions = _item.getSerializedSize();
          _size += LightProtoCodec.computeVarIntSize(MsgsizeLatestUserExceptions) + MsgsizeLatestUserExceptions;
        }
        if ((_bitField0 & _NUM_SYSTEM_EXCEPTIONS_MASK) != 0 && numSystemExceptions != 0) {
          _size += _NUM_SYSTEM_EXCEPTIONS_TAG_SIZE;
          _size += LightProtoCodec.computeVarInt64Size(numSystemExceptions);
        }
        for (int i = 0; i < _latestSystemExceptionsCount; i++){
          ExceptionInformation _item = latestSystemExceptions[i];
          _size += _LATEST_SYSTEM_EXCEPTIONS_TAG_SIZE;
          int MsgsizeLatestSystemExceptions = _item.getSerializedSize();
          _size += LightProtoCodec.computeVarIntSize(MsgsizeLatestSystemExceptions) + MsgsizeLatestSystemExceptions;
        }
        if ((_bitField0 & _NUM_SOURCE_EXCEPTIONS_MASK) != 0 && numSourceExceptions != 0) {
          _size += _NUM_SOURCE_EXCEPTIONS_TAG_SIZE;
          _size += LightProtoCodec.computeVarInt64Size(numSourceExceptions);
        }
        for (int i = 0; i < _latestSourceExceptionsCount; i++){
          ExceptionInformation _item = latestSourceExceptions[i];
          _size += _LATEST_SOURCE_EXCEPTIONS_TAG_SIZE;
          int MsgsizeLatestSourceExceptions = _item.getSerializedSize();
          _size += LightProtoCodec.computeVarIntSize(MsgsizeLatestSourceExceptions) + MsgsizeLatestSourceExceptions;
        }
        if ((_bitField0 & _NUM_SINK_EXCEPTIONS_MASK) != 0 && numSinkExceptions != 0) {
          _size += _NUM_SINK_EXCEPTIONS_TAG_SIZE;
          _size += LightProtoCodec.computeVarInt64Size(numSinkExceptions);
        }
        for (int i = 0; i < _latestSinkExceptionsCount; i++){
          ExceptionInformation _item = latestSinkExceptions[i];
          _size += _LATEST_SINK_EXCEPTIONS_TAG_SIZE;
          int MsgsizeLatestSinkExceptions = _item.getSerializedSize();
          _size += LightProtoCodec.computeVarIntSize(MsgsizeLatestSinkExceptions) + MsgsizeLatestSinkExceptions;
        }
        if ((_bitField0 & _AVERAGE_LATENCY_MASK) != 0 && averageLatency != 0) {
          // Always 9 bytes when present and non-zero: 1 tag byte plus 8 value bytes.
          _size += _AVERAGE_LATENCY_TAG_TOTAL_SIZE;
        }
        if ((_bitField0 & _LAST_INVOCATION_TIME_MASK) != 0 && lastInvocationTime != 0) {
          _size += _LAST_INVOCATION_TIME_TAG_SIZE;
          _size += LightProtoCodec.computeVarInt64Size(lastInvocationTime);
        }
        if ((_bitField0 & _INSTANCE_ID_MASK) != 0 && _instanceIdBufferLen > 0) {
          _size += _INSTANCE_ID_TAG_SIZE;
          _size += LightProtoCodec.computeVarIntSize(_instanceIdBufferLen);
          _size += _instanceIdBufferLen;
        }
        if ((_bitField0 & _WORKER_ID_MASK) != 0 && _workerIdBufferLen > 0) {
          _size += _WORKER_ID_TAG_SIZE;
          _size += LightProtoCodec.computeVarIntSize(_workerIdBufferLen);
          _size += _workerIdBufferLen;
        }
        // The high bit marks the size as computed here, keeping it below -1 even for size 0 (which
        // becomes Integer.MIN_VALUE). The 31-bit mask recovers the size.
        _cachedSize = _size | 0x80000000;
        return _size;
    }

    /**
     * Used by the parent when writing a length prefix. It returns the computed cache when present
     * and otherwise computes and caches the size.
     */
    public int _sizeForWrite() {
        if (_cachedSize < -1) {
            return _cachedSize & 0x7FFFFFFF;
        }
        return getSerializedSize();
    }

    /**
     * Emits one JSON object and leaves out absent and default-valued fields, using the same tests
     * as the binary writer. _first decides whether a comma goes before each member.
     */
    public int writeJsonTo(ByteBuf _b) {
        int _wIdx = _b.writerIndex();
        _b.writeByte('{');
        boolean _first = true;
        if ((_bitField0 & _RUNNING_MASK) != 0 && running) {
            if (!_first) _b.writeByte(',');
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "running");
            // Booleans are written as bare JSON literals, so this always writes true, since false
            // is skipped above.
            LightProtoCodec.writeJsonAscii(_b, Boolean.toString(running));
        }
        if ((_bitField0 & _FAILURE_EXCEPTION_MASK) != 0 && _failureExceptionBufferLen > 0) {
            if (!_first) _b.writeByte(',');
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "failureException");
            LightProtoCodec.writeJsonString(_b, getFailureException());
        }
        if ((_bitField0 & _NUM_RESTARTS_MASK) != 0 && numRestarts != 0) {
            if (!_first) _b.writeByte(',');
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "numRestarts");
            // int64 values are written as quoted decimal strings: numRestarts 5 becomes
            // "numRestarts":"5".
            _b.writeByte('"');
            LightProtoCodec.writeJsonAscii(_b, Long.toString(numRestarts));
            _b.writeByte('"');
        }
        if ((_bitField0 & _NUM_RECEIVED_MASK) != 0 && numReceived != 0) {
            if (!_first) _b.writeByte(',');
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "numReceived");
            _b.writeByte('"');
            LightProtoCodec.writeJsonAscii(_b, Long.toString(numReceived));
            _b.writeByte('"');
        }
        if ((_bitField0 & _NUM_SUCCESSFULLY_PROCESSED_MASK) != 0 && numSuccessfullyProcessed != 0) {
            if (!_first) _b.writeByte(',');
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "numSuccessfullyProcessed");
            _b.writeByte('"');
            LightProtoCodec.writeJsonAscii(_b, Long.toString(numSuccessfullyProcessed));
            _b.writeByte('"');
        }
        if ((_bitField0 & _NUM_USER_EXCEPTIONS_MASK) != 0 && numUserExceptions != 0) {
            if (!_first) _b.writeByte(',');
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "numUserExceptions");
            _b.writeByte('"');
            LightProtoCodec.writeJsonAscii(_b, Long.toString(numUserExceptions));
            _b.writeByte('"');
        }
        // A list is written only when it has entries, as an array of nested objects, each written
        // by the entry's own writeJsonTo.
        if (_latestUserExceptionsCount > 0) {
            if (!_first) _b.writeByte(',');
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "latestUserExceptions");
            _b.writeByte('[');
            for (int _ri = 0; _ri < _latestUserExceptionsCount; _ri++) {
                if (_ri > 0) _b.writeByte(',');
                latestUserExceptions[_ri].writeJsonTo(_b);
            }
            _b.writeByte(']');
        }
        if ((_bitField0 & _NUM_SYSTEM_EXCEPTIONS_MASK) != 0 && numSystemExceptions != 0) {
            if (!_first) _b.writeByte(',');
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "numSystemExceptions");
            _b.writeByte('"');
            LightProtoCodec.writeJsonAscii(_b, Long.toString(numSystemExceptions));
            _b.writeByte('"');
        }
        if (_latestSystemExceptionsCount > 0) {
            if (!_first) _b.writeByte(',');
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "latestSystemExceptions");
            _b.writeByte('[');
            for (int _ri = 0; _ri < _latestSystemExceptionsCount; _ri++) {
                if (_ri > 0) _b.writeByte(',');
                latestSystemExceptions[_ri].writeJsonTo(_b);
            }
            _b.writeByte(']');
        }
        if ((_bitField0 & _NUM_SOURCE_EXCEPTIONS_MASK) != 0 && numSourceExceptions != 0) {
            if (!_first) _b.writeByte(',');
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "numSourceExceptions");
            _b.writeByte('"');
            LightProtoCodec.writeJsonAscii(_b, Long.toString(numSourceExceptions));
            _b.writeByte('"');
        }
        if (_latestSourceExceptionsCount > 0) {
            if (!_first) _b.writeByte(',');
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "latestSourceExceptions");
            _b.writeByte('[');
            for (int _ri = 0; _ri < _latestSourceExceptionsCount; _ri++) {
                if (_ri > 0) _b.writeByte(',');
                latestSourceExceptions[_ri].writeJsonTo(_b);
            }
            _b.writeByte(']');
        }
        if ((_bitField0 & _NUM_SINK_EXCEPTIONS_MASK) != 0 && numSinkExceptions != 0) {
            if (!_first) _b.writeByte(',');
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "numSinkExceptions");
            _b.writeByte('"');
            LightProtoCodec.writeJsonAscii(_b, Long.toString(numSinkExceptions));
            _b.writeByte('"');
        }
        if (_latestSinkExceptionsCount > 0) {
            if (!_first) _b.writeByte(',');
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "latestSinkExceptions");
            _b.writeByte('[');
            for (int _ri = 0; _ri < _latestSinkExceptionsCount; _ri++) {
                if (_ri > 0) _b.writeByte(',');
                latestSinkExceptions[_ri].writeJsonTo(_b);
            }
            _b.writeByte(']');
        }
        if ((_bitField0 & _AVERAGE_LATENCY_MASK) != 0 && averageLatency != 0) {
            if (!_first) _b.writeByte(',');
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "averageLatency");
            // A double is written unquoted using Double.toString, so 1.5 becomes
            // "averageLatency":1.5.
            LightProtoCodec.writeJsonAscii(_b, Double.toString(averageLatency));
        }
        if ((_bitField0 & _LAST_INVOCATION_TIME_MASK) != 0 && lastInvocationTime != 0) {
            if (!_first) _b.writeByte(',');
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "lastInvocationTime");
            _b.writeByte('"');
            LightProtoCodec.writeJsonAscii(_b, Long.toString(lastInvocationTime));
            _b.writeByte('"');
        }
        if ((_bitField0 & _INSTANCE_ID_MASK) != 0 && _instanceIdBufferLen > 0) {
            if (!_first) _b.writeByte(',');
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "instanceId");
            LightProtoCodec.writeJsonString(_b, getInstanceId());
        }
        if ((_bitField0 & _WORKER_ID_MASK) != 0 && _workerIdBufferLen > 0) {
            if (!_first) _b.writeByte(',');
            _first = false;
            LightProtoCodec.writeJsonFieldName(_b, "workerId");
            LightProtoCodec.writeJsonString(_b, getWorkerId());
        }
        _b.writeByte('}');
        // Returns the number of bytes appended, measured from the writer index saved at the start.
        return _b.writerIndex() - _wIdx;
    }

    public String toJson() {
        // Uses a temporary heap buffer with an initial capacity of 256 that grows as needed. It is
        // released in finally even if writing throws.
        ByteBuf _b = Unpooled.buffer(256);
        try {
            writeJsonTo(_b);
            return _b.toString(StandardCharsets.UTF_8);
        } finally {
            _b.release();
        }
    }

    @Override
    public void parseFrom(ByteBuf _buffer, int _size) {
        // Clearing first hides every field from the previous message. The repeated-field objects
        // stay available for reuse by the adders below.
        clear();
        // The message ends at the reader index plus the given length. The loop stops at that
        // boundary, so the bytes that follow are left for the caller.
        int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            // Tags are read as varints so that two-byte tags such as 136 or 170 match their cases.
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch (_tag) {
            case _RUNNING_TAG: {
                _bitField0 |= _RUNNING_MASK;
                long _running = LightProtoCodec.readVarInt64(_buffer);
                // Any bit above bit 0 counts as non-canonical. For example, a wire value of 2
                // still parses as true but would re-encode as 1, so the parsed size is not
                // recorded as exact.
                if ((_running & ~(long)0x01) != 0) {
                    _hasUnknownFields = true;
                }

                running = (_running != 0x00);
                break;
            }
            case _FAILURE_EXCEPTION_TAG: {
                _bitField0 |= _FAILURE_EXCEPTION_MASK;
                // Nulling the String makes the getter decode lazily from the new offset. The bytes
                // themselves are skipped here, not decoded.
                failureException = null;
                _failureExceptionBufferLen = LightProtoCodec.readVarInt(_buffer);
                _failureExceptionBufferIdx = _buffer.readerIndex();
                _buffer.skipBytes(_failureExceptionBufferLen);
                break;
            }
            case _NUM_RESTARTS_TAG: {
                _bitField0 |= _NUM_RESTARTS_MASK;
                numRestarts = LightProtoCodec.readVarInt64(_buffer);
                break;
            }
            case _NUM_SUCCESSFULLY_PROCESSED_TAG: {
                _bitField0 |= _NUM_SUCCESSFULLY_PROCESSED_MASK;
                numSuccessfullyProcessed = LightProtoCodec.readVarInt64(_buffer);
                break;
            }
            case _NUM_USER_EXCEPTIONS_TAG: {
                _bitField0 |= _NUM_USER_EXCEPTIONS_MASK;
                numUserExceptions = LightProtoCodec.readVarInt64(_buffer);
                break;
            }
            // The nested entry is parsed in place from exactly its declared length, reusing a
            // pooled slot. The entry's nested parseFrom performs the clear the public adder would
            // do.
            case _LATEST_USER_EXCEPTIONS_TAG: {
                int _latestUserExceptionsSize = LightProtoCodec.readVarInt(_buffer);
                ExceptionInformation _latestUserExceptionsMsg = _addLatestUserExceptionForParse();
                _latestUserExceptionsMsg.parseFrom(_buffer, _latestUserExceptionsSize);
                // An entry with unknown content leaves its size unrecorded. That state is carried
                // up so the parent does not record its own size either.
                if (!_latestUserExceptionsMsg._isSizeCached()) {
                    _hasUnknownFields = true;
                }
                break;
            }
            case _NUM_SYSTEM_EXCEPTIONS_TAG: {
                _bitField0 |= _NUM_SYSTEM_EXCEPTIONS_MASK;
                numSystemExceptions = LightProtoCodec.readVarInt64(_buffer);
                break;
            }
            case _LATEST_SYSTEM_EXCEPTIONS_TAG: {
                int _latestSystemExceptionsSize = LightProtoCodec.readVarInt(_buffer);
                ExceptionInformation _latestSystemExceptionsMsg = _addLatestSystemExceptionForParse();
                _latestSystemExceptionsMsg.parseFrom(_buffer, _latestSystemExceptionsSize);
                if (!_latestSystemExceptionsMsg._isSizeCached()) {
                    _hasUnknownFields = true;
                }
                break;
            }
            // A double is read as 8 fixed bytes, matching wire type 1.
            case _AVERAGE_LATENCY_TAG: {
                _bitField0 |= _AVERAGE_LATENCY_MASK;
                averageLatency = LightProtoCodec.readDouble(_buffer);
                break;
            }
            case _LAST_INVOCATION_TIME_TAG: {
                _bitField0 |= _LAST_INVOCATION_TIME_MASK;
                lastInvocationTime = LightProtoCodec.readVarInt64(_buffer);
                break;
            }
            case _INSTANCE_ID_TAG: {
                _bitField0 |= _INSTANCE_ID_MASK;
                instanceId = null;
                _instanceIdBufferLen = LightProtoCodec.readVarInt(_buffer);
                _instanceIdBufferIdx = _buffer.readerIndex();
                _buffer.skipBytes(_instanceIdBufferLen);
                break;
            }
            case _WORKER_ID_TAG: {
                _bitField0 |= _WORKER_ID_MASK;
                workerId = null;
                _workerIdBufferLen = LightProtoCodec.readVarInt(_buffer);
                _workerIdBufferIdx = _buffer.readerIndex();
                _buffer.skipBytes(_workerIdBufferLen);
                break;
            }
            case _NUM_RECEIVED_TAG: {
                _bitField0 |= _NUM_RECEIVED_MASK;
                numReceived = LightProtoCodec.readVarInt64(_buffer);
                break;
            }
            case _NUM_SOURCE_EXCEPTIONS_TAG: {
                _bitField0 |= _NUM_SOURCE_EXCEPTIONS_MASK;
                numSourceExceptions = LightProtoCodec.readVarInt64(_buffer);
                break;
            }
            case _LATEST_SOURCE_EXCEPTIONS_TAG: {
                int _latestSourceExceptionsSize = LightProtoCodec.readVarInt(_buffer);
                ExceptionInformation _latestSourceExceptionsMsg = _addLatestSourceExceptionForParse();
                _latestSourceExceptionsMsg.parseFrom(_buffer, _latestSourceExceptionsSize);
                if (!_latestSourceExceptionsMsg._isSizeCached()) {
                    _hasUnknownFields = true;
                }
                break;
            }
            case _NUM_SINK_EXCEPTIONS_TAG: {
                _bitField0 |= _NUM_SINK_EXCEPTIONS_MASK;
                numSinkExceptions = LightProtoCodec.readVarInt64(_buffer);
                break;
            }
            case _LATEST_SINK_EXCEPTIONS_TAG: {
                int _latestSinkExceptionsSize = LightProtoCodec.readVarInt(_buffer);
                ExceptionInformation _latestSinkExceptionsMsg = _addLatestSinkExceptionForParse();
                _latestSinkExceptionsMsg.parseFrom(_buffer, _latestSinkExceptionsSize);
                if (!_latestSinkExceptionsMsg._isSizeCached()) {
                    _hasUnknownFields = true;
                }
                break;
            }
            // An unrecognised tag is skipped according to its wire type. It is not kept, so
            // re-encoding drops it and the parsed size is not recorded.
            default: {
                _hasUnknownFields = true;
                LightProtoCodec.skipUnknownField(_tag, _buffer);
            }
            }
        }
        // A length or skip that ran past the declared end means the declared size was too small
        // for the content.
        if (_buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }
        // The consumed length is stored only when no unknown field or non-canonical bool was seen.
        // _isSizeCached and clear() read this value; getSerializedSize ignores it.
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        // The buffer is kept, not copied. It must not be released or overwritten while any parsed
        // string is still undecoded; materialize() removes that dependency.
        _parsedBuffer = _buffer;
    }

    /**
     * True for any value other than -1, whether the size was recorded by parseFrom or computed by
     * getSerializedSize.
     */
    public boolean _isSizeCached() {
        return _cachedSize != -1;
    }

    public FunctionStatus clear() {
        // After a message larger than 64 KiB, drop retained strings and nested storage too.
        // The high bit of `_cachedSize` marks a size computed by `getSerializedSize`.
        if (Integer.compareUnsigned(_cachedSize, 65536) > 0
                && (_cachedSize & 0x7FFFFFFF) > 65536) {
            // Both tests are needed because of the high-bit encoding. A computed 70000 (70000 |
            // 0x80000000) passes the unsigned test and masks to 70000, so it takes the release
            // path. A computed 100 passes the unsigned test but masks to 100 and fails. A parsed
            // 70000 passes both tests.
            return _clearAndRelease();
        }
        // The cheap path resets only the counts, the buffer reference and the flags. Element
        // objects and cached Strings stay in memory for reuse, hidden by the cleared presence
        // bits.
        _latestUserExceptionsCount = 0;
        _latestSystemExceptionsCount = 0;
        _latestSourceExceptionsCount = 0;
        _latestSinkExceptionsCount = 0;
        _parsedBuffer = null;

        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Also drops the cached Strings and releases each live nested entry, so large text can be
     * reclaimed. Each list's loop must run before its count is zeroed, because the loop is bounded
     * by that count.
     */
    public FunctionStatus _clearAndRelease() {
        failureException = null;
        for (int i = 0; i < _latestUserExceptionsCount; i++) {
            latestUserExceptions[i]._clearAndRelease();
        }
        _latestUserExceptionsCount = 0;
        for (int i = 0; i < _latestSystemExceptionsCount; i++) {
            latestSystemExceptions[i]._clearAndRelease();
        }
        _latestSystemExceptionsCount = 0;
        for (int i = 0; i < _latestSourceExceptionsCount; i++) {
            latestSourceExceptions[i]._clearAndRelease();
        }
        _latestSourceExceptionsCount = 0;
        for (int i = 0; i < _latestSinkExceptionsCount; i++) {
            latestSinkExceptions[i]._clearAndRelease();
        }
        _latestSinkExceptionsCount = 0;
        instanceId = null;
        workerId = null;
        _parsedBuffer = null;

        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Merges rather than replaces: nothing is cleared first. For example, if this holds
     * numRestarts 5 and the other has no numRestarts, 5 remains. Lists are appended, and present
     * fields with default values in the other are skipped.
     */
    public FunctionStatus copyFrom(FunctionStatus _other) {
        _cachedSize = -1;
        if ((_other._bitField0 & _RUNNING_MASK) != 0 && _other.running) {
            setRunning(_other.running);
        }
        if ((_other._bitField0 & _FAILURE_EXCEPTION_MASK) != 0 && _other._failureExceptionBufferLen > 0) {
            // Going through the getter decodes the other's string if it is still lazy. This object
            // then holds its own String, independent of the other's parsed buffer.
            setFailureException(_other.getFailureException());
        }
        if ((_other._bitField0 & _NUM_RESTARTS_MASK) != 0 && _other.numRestarts != 0) {
            setNumRestarts(_other.numRestarts);
        }
        if ((_other._bitField0 & _NUM_RECEIVED_MASK) != 0 && _other.numReceived != 0) {
            setNumReceived(_other.numReceived);
        }
        if ((_other._bitField0 & _NUM_SUCCESSFULLY_PROCESSED_MASK) != 0 && _other.numSuccessfullyProcessed != 0) {
            setNumSuccessfullyProcessed(_other.numSuccessfullyProcessed);
        }
        if ((_other._bitField0 & _NUM_USER_EXCEPTIONS_MASK) != 0 && _other.numUserExceptions != 0) {
            setNumUserExceptions(_other.numUserExceptions);
        }
        // Each entry is copied value by value into a slot this message owns, so the two messages
        // never share entry objects.
        for (int i = 0; i < _other.getLatestUserExceptionsCount(); i++) {
            addLatestUserException().copyFrom(_other.getLatestUserExceptionAt(i));
        }
        if ((_other._bitField0 & _NUM_SYSTEM_EXCEPTIONS_MASK) != 0 && _other.numSystemExceptions != 0) {
            setNumSystemExceptions(_other.numSystemExceptions);
        }
        for (int i = 0; i < _other.getLatestSystemExceptionsCount(); i++) {
            addLatestSystemException().copyFrom(_other.getLatestSystemExceptionAt(i));
        }
        if ((_other._bitField0 & _NUM_SOURCE_EXCEPTIONS_MASK) != 0 && _other.numSourceExceptions != 0) {
            setNumSourceExceptions(_other.numSourceExceptions);
        }
        for (int i = 0; i < _other.getLatestSourceExceptionsCount(); i++) {
            addLatestSourceException().copyFrom(_other.getLatestSourceExceptionAt(i));
        }
        if ((_other._bitField0 & _NUM_SINK_EXCEPTIONS_MASK) != 0 && _other.numSinkExceptions != 0) {
            setNumSinkExceptions(_other.numSinkExceptions);
        }
        for (int i = 0; i < _other.getLatestSinkExceptionsCount(); i++) {
            addLatestSinkException().copyFrom(_other.getLatestSinkExceptionAt(i));
        }
        if ((_other._bitField0 & _AVERAGE_LATENCY_MASK) != 0 && _other.averageLatency != 0) {
            setAverageLatency(_other.averageLatency);
        }
        if ((_other._bitField0 & _LAST_INVOCATION_TIME_MASK) != 0 && _other.lastInvocationTime != 0) {
            setLastInvocationTime(_other.lastInvocationTime);
        }
        if ((_other._bitField0 & _INSTANCE_ID_MASK) != 0 && _other._instanceIdBufferLen > 0) {
            setInstanceId(_other.getInstanceId());
        }
        if ((_other._bitField0 & _WORKER_ID_MASK) != 0 && _other._workerIdBufferLen > 0) {
            setWorkerId(_other.getWorkerId());
        }
        return this;
    }

    /**
     * Wraps the array as a buffer for the JSON reader. The array itself is read, not copied.
     */
    public void parseFromJson(byte[] _a) {
        parseFromJson(Unpooled.wrappedBuffer(_a));
    }

    public void parseFromJson(ByteBuf _b) {
        // Clears first, so fields missing from the JSON end up absent rather than keeping old
        // values.
        clear();
        _parseJsonObject(new LightProtoCodec.JsonReader(_b));
    }

    /**
     * Encodes the text as UTF-8 bytes and parses those bytes.
     */
    public void parseFromJson(String _json) {
        parseFromJson(_json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Reads one object: an empty {} is accepted immediately; otherwise it reads name:value pairs
     * separated by commas until the closing brace. A malformed token is reported by the reader's
     * expect calls.
     */
    void _parseJsonObject(LightProtoCodec.JsonReader _r) {
        _r.expect((byte) '{');
        if (_r.tryConsume((byte) '}')) return;
        do {
            String _fieldName = _r.readString();
            _r.expect((byte) ':');
            switch (_fieldName) {
                case "running":
                    // Each setter sets the presence bit even for a default value. For example,
                    // "running":false marks running present, but the writers still omit it.
                    setRunning(_r.readBool());
                    break;
                case "failureException":
                    setFailureException(_r.readString());
                    break;
                case "numRestarts":
                    setNumRestarts(_r.readLong());
                    break;
                case "numReceived":
                    setNumReceived(_r.readLong());
                    break;
                case "numSuccessfullyProcessed":
                    setNumSuccessfullyProcessed(_r.readLong());
                    break;
                case "numUserExceptions":
                    setNumUserExceptions(_r.readLong());
                    break;
                case "latestUserExceptions":
                    _r.expect((byte) '[');
                    // An empty array adds nothing. Otherwise each element is parsed by a fresh
                    // entry taken from the pool. A repeated key appends to the list instead of
                    // replacing it.
                    if (!_r.tryConsume((byte) ']')) {
                        do {
                            // The entry parses from the reader's underlying buffer and then
                            // control returns here for the comma or closing bracket.
                            addLatestUserException().parseFromJson(_r.buf());
                        } while (_r.tryConsume((byte) ','));
                        _r.expect((byte) ']');
                    }
                    break;
                case "numSystemExceptions":
                    setNumSystemExceptions(_r.readLong());
                    break;
                case "latestSystemExceptions":
                    _r.expect((byte) '[');
                    if (!_r.tryConsume((byte) ']')) {
                        do {
                            addLatestSystemException().parseFromJson(_r.buf());
                        } while (_r.tryConsume((byte) ','));
                        _r.expect((byte) ']');
                    }
                    break;
                case "numSourceExceptions":
                    setNumSourceExceptions(_r.readLong());
                    break;
                case "latestSourceExceptions":
                    _r.expect((byte) '[');
                    if (!_r.tryConsume((byte) ']')) {
                        do {
                            addLatestSourceException().parseFromJson(_r.buf());
                        } while (_r.tryConsume((byte) ','));
                        _r.expect((byte) ']');
                    }
                    break;
                case "numSinkExceptions":
                    setNumSinkExceptions(_r.readLong());
                    break;
                case "latestSinkExceptions":
                    _r.expect((byte) '[');
                    if (!_r.tryConsume((byte) ']')) {
                        do {
                            addLatestSinkException().parseFromJson(_r.buf());
                        } while (_r.tryConsume((byte) ','));
                        _r.expect((byte) ']');
                    }
                    break;
                case "averageLatency":
                    setAverageLatency(_r.readDouble());
                    break;
                case "lastInvocationTime":
                    setLastInvocationTime(_r.readLong());
                    break;
                case "instanceId":
                    setInstanceId(_r.readString());
                    break;
                case "workerId":
                    setWorkerId(_r.readString());
                    break;
                default:
                    // Unknown member names have their value skipped, so extra keys in the input
                    // are ignored rather than rejected.
                    _r.skipValue();
                    break;
            }
        } while (_r.tryConsume((byte) ','));
        _r.expect((byte) '}');
    }

    @Override
    public void materialize() {
        // Decodes each string still backed by the buffer and switches it to String mode by setting
        // the offset to -1. From then on the writers encode from the String instead of reading the
        // buffer.
        if ((_bitField0 & _FAILURE_EXCEPTION_MASK) != 0 && _failureExceptionBufferIdx >= 0) {
            failureException = LightProtoCodec.readString(_parsedBuffer, _failureExceptionBufferIdx, _failureExceptionBufferLen);
            _failureExceptionBufferIdx = -1;
        }
        // Nested entries are materialized too, since each holds its own reference to the buffer.
        for (int i = 0; i < _latestUserExceptionsCount; i++) {
            latestUserExceptions[i].materialize();
        }
        for (int i = 0; i < _latestSystemExceptionsCount; i++) {
            latestSystemExceptions[i].materialize();
        }
        for (int i = 0; i < _latestSourceExceptionsCount; i++) {
            latestSourceExceptions[i].materialize();
        }
        for (int i = 0; i < _latestSinkExceptionsCount; i++) {
            latestSinkExceptions[i].materialize();
        }
        if ((_bitField0 & _INSTANCE_ID_MASK) != 0 && _instanceIdBufferIdx >= 0) {
            instanceId = LightProtoCodec.readString(_parsedBuffer, _instanceIdBufferIdx, _instanceIdBufferLen);
            _instanceIdBufferIdx = -1;
        }
        if ((_bitField0 & _WORKER_ID_MASK) != 0 && _workerIdBufferIdx >= 0) {
            workerId = LightProtoCodec.readString(_parsedBuffer, _workerIdBufferIdx, _workerIdBufferLen);
            _workerIdBufferIdx = -1;
        }
        // Once the reference is dropped, the caller may release or reuse the source buffer.
        _parsedBuffer = null;
    }

    /**
     * Compares through the getters, so an absent field equals one set to its default: absent
     * numRestarts equals numRestarts 0. Lists must match in count and then element by element in
     * order.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (!(_o instanceof FunctionStatus)) return false;
        FunctionStatus _other = (FunctionStatus) _o;
        if (isRunning() != _other.isRunning()) return false;
        if (!Objects.equals(getFailureException(), _other.getFailureException())) return false;
        if (getNumRestarts() != _other.getNumRestarts()) return false;
        if (getNumReceived() != _other.getNumReceived()) return false;
        if (getNumSuccessfullyProcessed() != _other.getNumSuccessfullyProcessed()) return false;
        if (getNumUserExceptions() != _other.getNumUserExceptions()) return false;
        if (_latestUserExceptionsCount != _other._latestUserExceptionsCount) return false;
        for (int _i = 0; _i < _latestUserExceptionsCount; _i++) {
            if (!latestUserExceptions[_i].equals(_other.latestUserExceptions[_i])) {
                return false;
            }
        }
        if (getNumSystemExceptions() != _other.getNumSystemExceptions()) return false;
        if (_latestSystemExceptionsCount != _other._latestSystemExceptionsCount) return false;
        for (int _i = 0; _i < _latestSystemExceptionsCount; _i++) {
            if (!latestSystemExceptions[_i].equals(_other.latestSystemExceptions[_i])) {
                return false;
            }
        }
        if (getNumSourceExceptions() != _other.getNumSourceExceptions()) return false;
        if (_latestSourceExceptionsCount != _other._latestSourceExceptionsCount) return false;
        for (int _i = 0; _i < _latestSourceExceptionsCount; _i++) {
            if (!latestSourceExceptions[_i].equals(_other.latestSourceExceptions[_i])) {
                return false;
            }
        }
        if (getNumSinkExceptions() != _other.getNumSinkExceptions()) return false;
        if (_latestSinkExceptionsCount != _other._latestSinkExceptionsCount) return false;
        for (int _i = 0; _i < _latestSinkExceptionsCount; _i++) {
            if (!latestSinkExceptions[_i].equals(_other.latestSinkExceptions[_i])) {
                return false;
            }
        }
        // Compares bit patterns, so NaN equals NaN while 0.0 and -0.0 differ. The binary writer
        // omits both zeros, so two messages unequal here can produce identical bytes.
        if (Double.doubleToLongBits(getAverageLatency()) != Double.doubleToLongBits(_other.getAverageLatency())) return false;
        if (getLastInvocationTime() != _other.getLastInvocationTime()) return false;
        if (!Objects.equals(getInstanceId(), _other.getInstanceId())) return false;
        if (!Objects.equals(getWorkerId(), _other.getWorkerId())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int _h = 0;
        // 1231 and 1237 are the values Boolean.hashCode uses. Every term reads the same getters
        // and counts as equals, which keeps the hash consistent with it.
        _h = 31 * _h + (isRunning() ? 1231 : 1237);
        _h = 31 * _h + Objects.hashCode(getFailureException());
        _h = 31 * _h + Long.hashCode(getNumRestarts());
        _h = 31 * _h + Long.hashCode(getNumReceived());
        _h = 31 * _h + Long.hashCode(getNumSuccessfullyProcessed());
        _h = 31 * _h + Long.hashCode(getNumUserExceptions());
        _h = 31 * _h + _latestUserExceptionsCount;
        for (int _i = 0; _i < _latestUserExceptionsCount; _i++) {
            _h = 31 * _h + latestUserExceptions[_i].hashCode();
        }
        _h = 31 * _h + Long.hashCode(getNumSystemExceptions());
        _h = 31 * _h + _latestSystemExceptionsCount;
        for (int _i = 0; _i < _latestSystemExceptionsCount; _i++) {
            _h = 31 * _h + latestSystemExceptions[_i].hashCode();
        }
        _h = 31 * _h + Long.hashCode(getNumSourceExceptions());
        _h = 31 * _h + _latestSourceExceptionsCount;
        for (int _i = 0; _i < _latestSourceExceptionsCount; _i++) {
            _h = 31 * _h + latestSourceExceptions[_i].hashCode();
        }
        _h = 31 * _h + Long.hashCode(getNumSinkExceptions());
        _h = 31 * _h + _latestSinkExceptionsCount;
        for (int _i = 0; _i < _latestSinkExceptionsCount; _i++) {
            _h = 31 * _h + latestSinkExceptions[_i].hashCode();
        }
        // Hashing the bit pattern matches the equality rule above, so NaN hashes consistently and
        // 0.0 and -0.0 hash differently.
        _h = 31 * _h + Long.hashCode(Double.doubleToLongBits(getAverageLatency()));
        _h = 31 * _h + Long.hashCode(getLastInvocationTime());
        _h = 31 * _h + Objects.hashCode(getInstanceId());
        _h = 31 * _h + Objects.hashCode(getWorkerId());
        return _h;
    }

    /**
     * The array is sized exactly by getSerializedSize, and _writeTo fills it from index 0, so both
     * paths must agree or the array ends short or overflows.
     */
    public byte[] toByteArray() {
        byte[] bytes = new byte[getSerializedSize()];
        _writeTo(bytes, 0);
        return bytes;
    }
    @Override
    public void parseFrom(byte[] bytes) {
        // wrappedBuffer does not copy. The array becomes the retained buffer for lazy strings, so
        // changing it before the strings are read or materialized changes the parsed values.
        ByteBuf buffer = Unpooled.wrappedBuffer(bytes);
        parseFrom(buffer, buffer.readableBytes());
    }

    /**
     * One entry of the four exception lists: a text and a millisecond count. It uses the same
     * presence bits, lazy strings, size cache and pooling rules as the outer class. Instances live
     * in the parent's array slots and are reused across clears.
     */
    public static final class ExceptionInformation implements LightProtoCodec.LightProtoMessage {
        private String exceptionString;
        private int _exceptionStringBufferIdx = -1;
        private int _exceptionStringBufferLen = -1;
        private static final int _EXCEPTION_STRING_FIELD_NUMBER = 1;
        /**
         * Field 1 with wire type 2: 1 << 3 | 2 = 10.
         */
        private static final int _EXCEPTION_STRING_TAG = 10;
        private static final int _EXCEPTION_STRING_TAG_SIZE = LightProtoCodec.computeVarIntSize(10);
        private static final int _EXCEPTION_STRING_MASK = 1;
        private long msSinceEpoch;
        private static final int _MS_SINCE_EPOCH_FIELD_NUMBER = 2;
        /**
         * Field 2 with wire type 0: 2 << 3 = 16.
         */
        private static final int _MS_SINCE_EPOCH_TAG = 16;

        /**
         * optional string exceptionString = 1;
         */
        public String getExceptionString() {
            if (( _bitField0 & _EXCEPTION_STRING_MASK ) == 0) {
                return "";
            }
            // Decodes once from the parent's shared parse buffer and caches the String. The offset
            // is kept, so writers still copy the raw bytes.
            if (exceptionString == null) {
                exceptionString = LightProtoCodec.readString(_parsedBuffer, _exceptionStringBufferIdx, _exceptionStringBufferLen);
            }
            return exceptionString;
        }

        /**
         * optional string exceptionString = 1;
         */
        public ExceptionInformation setExceptionString(String exceptionString) {
            this.exceptionString = exceptionString;
            _bitField0 |= _EXCEPTION_STRING_MASK;
            _exceptionStringBufferIdx = -1;
            // The length is measured in UTF-8 bytes, and the parent's length prefix for this entry
            // depends on it through getSerializedSize.
            _exceptionStringBufferLen = LightProtoCodec.computeStringUTF8Size(exceptionString);
            _cachedSize = -1;

            return this;
        }

        /**
         * optional string exceptionString = 1;
         */
        public ExceptionInformation clearExceptionString() {
            _bitField0 &= ~_EXCEPTION_STRING_MASK;
            _cachedSize = -1;
            return this;
        }

        private static final int _MS_SINCE_EPOCH_TAG_SIZE = LightProtoCodec.computeVarIntSize(16);
        private static final int _MS_SINCE_EPOCH_MASK = 2;
        private int _bitField0;
        private static final int _REQUIRED_FIELDS_MASK0 = 0;
        /**
         * Same encoding as the outer class: -1 unknown, high bit set for a computed size,
         * non-negative for a size recorded by parseFrom.
         */
        private int _cachedSize;
        private byte[] _scratch;
        private ByteBuf _parsedBuffer;

        /**
         * optional int64 msSinceEpoch = 2;
         */
        public long getMsSinceEpoch() {
            if (( _bitField0 & _MS_SINCE_EPOCH_MASK ) == 0) {
                return 0L;
            }
            return msSinceEpoch;
        }

        /**
         * optional int64 msSinceEpoch = 2;
         */
        public ExceptionInformation setMsSinceEpoch(long msSinceEpoch) {
            this.msSinceEpoch = msSinceEpoch;
            _bitField0 |= _MS_SINCE_EPOCH_MASK;
            _cachedSize = -1;

            return this;
        }

        /**
         * optional int64 msSinceEpoch = 2;
         */
        public ExceptionInformation clearMsSinceEpoch() {
            _bitField0 &= ~_MS_SINCE_EPOCH_MASK;
            _cachedSize = -1;
            return this;
        }

        @Override
        public int writeTo(ByteBuf _b) {
            int _serializedSize = getSerializedSize();
            // The same three output paths as the outer writeTo: heap array, a single NIO buffer
            // above 512 bytes, or the reusable scratch array capped at 1 MiB.
            if (_b.hasArray() || (_serializedSize > 512 && _b.nioBufferCount() == 1)) {
                _b.ensureWritable(_serializedSize);
            }
            if (_b.hasArray()) {
                int _writeIdx = _b.writerIndex();
                _writeTo(_b.array(), _b.arrayOffset() + _writeIdx);
                _b.writerIndex(_writeIdx + _serializedSize);
            } else if (_serializedSize > 512 && _b.nioBufferCount() == 1) {
                int _writeIdx = _b.writerIndex();
                ByteBuffer _nb = _b.internalNioBuffer(_writeIdx, _serializedSize);
                _writeTo(_nb, _nb.position());
                _b.writerIndex(_writeIdx + _serializedSize);
            } else {
                byte[] _s = LightProtoCodec.scratchFor(_scratch, _serializedSize);
                if (_s.length <= 1048576) {
                    _scratch = _s;
                }
                _writeTo(_s, 0);
                _b.writeBytes(_s, 0, _serializedSize);
            }
            return _serializedSize;
        }

        @Override
        public int _writeTo(byte[] _a, int _i) {
            // An empty text is skipped even when present, and the size calculation uses the same
            // test.
            if ((_bitField0 & _EXCEPTION_STRING_MASK) != 0 && _exceptionStringBufferLen > 0) {
                _i = LightProtoCodec.writeRawByte(_a, _i, _EXCEPTION_STRING_TAG);
                _i = LightProtoCodec.writeRawVarInt(_a, _i, _exceptionStringBufferLen);
                if (_exceptionStringBufferIdx == -1) {
                    _i = LightProtoCodec.writeRawString(_a, _i, exceptionString, _exceptionStringBufferLen);
                } else {
                    _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _exceptionStringBufferIdx, _a, _i, _exceptionStringBufferLen);
                }
            }
            // A zero timestamp is not written. Negative values are written as ten-byte varints.
            if ((_bitField0 & _MS_SINCE_EPOCH_MASK) != 0 && msSinceEpoch != 0) {
                _i = LightProtoCodec.writeRawByte(_a, _i, _MS_SINCE_EPOCH_TAG);
                _i = LightProtoCodec.writeRawVarInt64(_a, _i, msSinceEpoch);
            }
            return _i;
        }

        /**
         * Mirrors the byte-array writer for NIO buffers. This is the variant the parent calls on
         * its in-place direct-buffer path.
         */
        public int _writeTo(ByteBuffer _nb, int _i) {
            if ((_bitField0 & _EXCEPTION_STRING_MASK) != 0 && _exceptionStringBufferLen > 0) {
                _i = LightProtoCodec.writeRawByte(_nb, _i, _EXCEPTION_STRING_TAG);
                _i = LightProtoCodec.writeRawVarInt(_nb, _i, _exceptionStringBufferLen);
                if (_exceptionStringBufferIdx == -1) {
                    _i = LightProtoCodec.writeRawString(_nb, _i, exceptionString, _exceptionStringBufferLen);
                } else {
                    _i = LightProtoCodec.copyRawBytes(_parsedBuffer, _exceptionStringBufferIdx, _nb, _i, _exceptionStringBufferLen);
                }
            }
            if ((_bitField0 & _MS_SINCE_EPOCH_MASK) != 0 && msSinceEpoch != 0) {
                _i = LightProtoCodec.writeRawByte(_nb, _i, _MS_SINCE_EPOCH_TAG);
                _i = LightProtoCodec.writeRawVarInt64(_nb, _i, msSinceEpoch);
            }
            return _i;
        }

        @Override
        public int getSerializedSize() {
            if (_cachedSize < -1) {
                return _cachedSize & 0x7FFFFFFF;
            }
            int _size = 0;
            // Example: "oops" with msSinceEpoch 1000 gives 1 + 1 + 4 for the text plus 1 + 2 for
            // the number, 9 bytes in total.
            if ((_bitField0 & _EXCEPTION_STRING_MASK) != 0 && _exceptionStringBufferLen > 0) {
              _size += _EXCEPTION_STRING_TAG_SIZE;
              _size += LightProtoCodec.computeVarIntSize(_exceptionStringBufferLen);
              _size += _exceptionStringBufferLen;
            }
            if ((_bitField0 & _MS_SINCE_EPOCH_MASK) != 0 && msSinceEpoch != 0) {
              _size += _MS_SINCE_EPOCH_TAG_SIZE;
              _size += LightProtoCodec.computeVarInt64Size(msSinceEpoch);
            }
            // The cached value here is what the parent's _sizeForWrite returns when it writes this
            // entry's length prefix.
            _cachedSize = _size | 0x80000000;
            return _size;
        }

        /**
         * The parent calls this while writing, after its own getSerializedSize has filled the
         * cache, so the size is normally not recomputed here.
         */
        public int _sizeForWrite() {
            if (_cachedSize < -1) {
                return _cachedSize & 0x7FFFFFFF;
            }
            return getSerializedSize();
        }

        public int writeJsonTo(ByteBuf _b) {
            int _wIdx = _b.writerIndex();
            _b.writeByte('{');
            boolean _first = true;
            // Same conventions as the outer JSON writer: the text is a JSON string and the int64
            // is a quoted decimal.
            if ((_bitField0 & _EXCEPTION_STRING_MASK) != 0 && _exceptionStringBufferLen > 0) {
                if (!_first) _b.writeByte(',');
                _first = false;
                LightProtoCodec.writeJsonFieldName(_b, "exceptionString");
                LightProtoCodec.writeJsonString(_b, getExceptionString());
            }
            if ((_bitField0 & _MS_SINCE_EPOCH_MASK) != 0 && msSinceEpoch != 0) {
                if (!_first) _b.writeByte(',');
                _first = false;
                LightProtoCodec.writeJsonFieldName(_b, "msSinceEpoch");
                _b.writeByte('"');
                LightProtoCodec.writeJsonAscii(_b, Long.toString(msSinceEpoch));
                _b.writeByte('"');
            }
            _b.writeByte('}');
            return _b.writerIndex() - _wIdx;
        }

        public String toJson() {
            ByteBuf _b = Unpooled.buffer(256);
            try {
                writeJsonTo(_b);
                return _b.toString(StandardCharsets.UTF_8);
            } finally {
                _b.release();
            }
        }

        @Override
        public void parseFrom(ByteBuf _buffer, int _size) {
            // Called by the parent with the length read from its prefix. Clearing here is what
            // makes reused pool slots safe to parse into.
            clear();
            int _endIdx = _buffer.readerIndex() + _size;
            boolean _hasUnknownFields = false;
            while (_buffer.readerIndex() < _endIdx) {
                int _tag = LightProtoCodec.readVarInt(_buffer);
                switch (_tag) {
                case _EXCEPTION_STRING_TAG: {
                    _bitField0 |= _EXCEPTION_STRING_MASK;
                    exceptionString = null;
                    _exceptionStringBufferLen = LightProtoCodec.readVarInt(_buffer);
                    _exceptionStringBufferIdx = _buffer.readerIndex();
                    _buffer.skipBytes(_exceptionStringBufferLen);
                    break;
                }
                case _MS_SINCE_EPOCH_TAG: {
                    _bitField0 |= _MS_SINCE_EPOCH_MASK;
                    msSinceEpoch = LightProtoCodec.readVarInt64(_buffer);
                    break;
                }
                default: {
                    _hasUnknownFields = true;
                    LightProtoCodec.skipUnknownField(_tag, _buffer);
                }
                }
            }
            // The same overrun check as the outer parse, applied to this entry's declared length.
            if (_buffer.readerIndex() > _endIdx) {
                throw new IndexOutOfBoundsException("Truncated protobuf message");
            }
            // The parent reads this through _isSizeCached: an entry that saw unknown fields stays
            // at -1 and stops the parent from recording its own size.
            if (!_hasUnknownFields) {
                _cachedSize = _size;
            }
            _parsedBuffer = _buffer;
        }

        public boolean _isSizeCached() {
            return _cachedSize != -1;
        }

        /**
         * The same threshold logic as the outer clear, applied to this entry's own cached size.
         */
        public ExceptionInformation clear() {
            // After a message larger than 64 KiB, drop the retained string too.
            // The high bit of `_cachedSize` marks a size computed by `getSerializedSize`.
            if (Integer.compareUnsigned(_cachedSize, 65536) > 0
                    && (_cachedSize & 0x7FFFFFFF) > 65536) {
                return _clearAndRelease();
            }
            // The cheap path keeps any decoded String for reuse and only hides it by clearing the
            // presence bits.
            _parsedBuffer = null;

            _cachedSize = -1;
            _bitField0 = 0;
            return this;
        }

        /**
         * Drops the cached String so its memory can be reclaimed. The parent's release path calls
         * this for each live entry.
         */
        public ExceptionInformation _clearAndRelease() {
            exceptionString = null;
            _parsedBuffer = null;

            _cachedSize = -1;
            _bitField0 = 0;
            return this;
        }

        /**
         * Merges only present, non-default values and leaves the other fields of this entry
         * untouched.
         */
        public ExceptionInformation copyFrom(ExceptionInformation _other) {
            _cachedSize = -1;
            if ((_other._bitField0 & _EXCEPTION_STRING_MASK) != 0 && _other._exceptionStringBufferLen > 0) {
                setExceptionString(_other.getExceptionString());
            }
            if ((_other._bitField0 & _MS_SINCE_EPOCH_MASK) != 0 && _other.msSinceEpoch != 0) {
                setMsSinceEpoch(_other.msSinceEpoch);
            }
            return this;
        }

        public void parseFromJson(byte[] _a) {
            parseFromJson(Unpooled.wrappedBuffer(_a));
        }

        public void parseFromJson(ByteBuf _b) {
            clear();
            _parseJsonObject(new LightProtoCodec.JsonReader(_b));
        }

        public void parseFromJson(String _json) {
            parseFromJson(_json.getBytes(StandardCharsets.UTF_8));
        }

        /**
         * Accepts {} or name:value pairs separated by commas, and skips values of unknown names.
         */
        void _parseJsonObject(LightProtoCodec.JsonReader _r) {
            _r.expect((byte) '{');
            if (_r.tryConsume((byte) '}')) return;
            do {
                String _fieldName = _r.readString();
                _r.expect((byte) ':');
                switch (_fieldName) {
                    case "exceptionString":
                        setExceptionString(_r.readString());
                        break;
                    case "msSinceEpoch":
                        setMsSinceEpoch(_r.readLong());
                        break;
                    default:
                        _r.skipValue();
                        break;
                }
            } while (_r.tryConsume((byte) ','));
            _r.expect((byte) '}');
        }

        @Override
        public void materialize() {
            // Decodes the text if it is still buffer-backed and switches it to String mode, so the
            // parent's buffer can be released afterwards.
            if ((_bitField0 & _EXCEPTION_STRING_MASK) != 0 && _exceptionStringBufferIdx >= 0) {
                exceptionString = LightProtoCodec.readString(_parsedBuffer, _exceptionStringBufferIdx, _exceptionStringBufferLen);
                _exceptionStringBufferIdx = -1;
            }
            _parsedBuffer = null;
        }

        @Override
        public boolean equals(Object _o) {
            if (this == _o) return true;
            if (!(_o instanceof ExceptionInformation)) return false;
            ExceptionInformation _other = (ExceptionInformation) _o;
            // Absent and default values compare equal, the same rule the outer equals applies.
            if (!Objects.equals(getExceptionString(), _other.getExceptionString())) return false;
            if (getMsSinceEpoch() != _other.getMsSinceEpoch()) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int _h = 0;
            _h = 31 * _h + Objects.hashCode(getExceptionString());
            _h = 31 * _h + Long.hashCode(getMsSinceEpoch());
            return _h;
        }

        /**
         * Exact-size standalone encoding of the entry alone, without the tag and length prefix the
         * parent adds.
         */
        public byte[] toByteArray() {
            byte[] bytes = new byte[getSerializedSize()];
            _writeTo(bytes, 0);
            return bytes;
        }
        @Override
        public void parseFrom(byte[] bytes) {
            // Wraps the array without copying, so it must stay unchanged while the text is still
            // undecoded.
            ByteBuf buffer = Unpooled.wrappedBuffer(bytes);
            parseFrom(buffer, buffer.readableBytes());
        }
    }

}
