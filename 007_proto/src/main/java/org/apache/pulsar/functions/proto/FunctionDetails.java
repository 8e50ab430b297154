/*
 * Holds the description of a function (names, configuration strings, enum choices, flags and five
 * nested sub-messages) as one mutable object that reads and writes the protobuf wire format and a
 * JSON form. A single int, _bitField0, records which fields are present, and every setter, clearer
 * and parser flips the matching bit and resets _cachedSize so that sizes are recomputed. Strings
 * read by parseFrom stay as offset and length pairs into the parsed Netty buffer until a getter or
 * materialize() decodes them, so that buffer must stay readable until materialize() has run or the
 * message is cleared. getSerializedSize() computes and caches the exact byte count, and writeTo(),
 * _writeTo() and toByteArray() then fill that many bytes by walking the present fields in bit
 * order. Nested messages are reached through set*() calls that mark them present and return the
 * child instance for the caller to fill.
 */
package org.apache.pulsar.functions.proto;

import java.util.Objects;

/**
 * A class for the properties required to describe a Pulsar Function
 */
public final class FunctionDetails implements LightProtoCodec.LightProtoMessage {
    /**
     * Implementation language for the function
     */
    public enum Runtime {
        /**
         * Wire numbers here are not contiguous: no constant uses 2, so the lookup table built
         * below holds a null at index 2 and valueOf(2) returns null rather than a constant.
         */
        JAVA(0),
        PYTHON(1),
        GO(3),
        /**
         * Represents a stored number with no constant of its own; getRuntime() returns it for such
         * numbers, and its -1 is never handed out because getValue() throws for it.
         */
        UNRECOGNIZED(-1),
        ;

        private final int value;

        private Runtime(int value) {
            this.value = value;
        }

        /**
         * Throws for UNRECOGNIZED, so setRuntime(Runtime.UNRECOGNIZED) fails inside this call,
         * before the field or its presence bit is touched.
         */
        public int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Indexed by wire number; it is filled in the static block after the constants, which Java
         * initialises first in textual order, so every non-gap slot holds a constant.
         */
        private static final Runtime[] _BY_NUMBER;

        /**
         * Integer.compareUnsigned treats a negative n as a value above 2^31, so negative and
         * too-large numbers both fall outside the table and give null instead of an array index
         * exception; for example valueOf(-1) compares 4294967295 with 4 and returns null,
         * valueOf(4) returns null, and valueOf(3) returns GO.
         */
        public static Runtime valueOf(int n) {
            return (Integer.compareUnsigned(n, _BY_NUMBER.length) < 0) ? _BY_NUMBER[n] : null;
        }

        /**
         * Plain int copies of the wire numbers, usable as switch labels where the enum constants
         * cannot be.
         */
        public static final int JAVA_VALUE = 0;
        public static final int PYTHON_VALUE = 1;
        public static final int GO_VALUE = 3;

        static {
            // Position equals wire number, hence the null in slot 2 for the unused number.
            _BY_NUMBER = new Runtime[]{JAVA, PYTHON, null, GO};
        }
    }

    /**
     * The component types which the function could be.
     */
    public enum ComponentType {
        /**
         * UNKNOWN has number 0, the same value getComponentTypeValue() reports for an absent
         * field, and _writeTo omits a 0, so an explicitly set UNKNOWN and an unset field serialize
         * identically.
         */
        UNKNOWN(0),
        FUNCTION(1),
        SOURCE(2),
        SINK(3),
        UNRECOGNIZED(-1),
        ;

        private final int value;

        private ComponentType(int value) {
            this.value = value;
        }

        public int getValue() {
            // As with Runtime, UNRECOGNIZED cannot be converted back to a number, so
            // setComponentType refuses it by throwing IllegalArgumentException.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        private static final ComponentType[] _BY_NUMBER;

        /**
         * Same unsigned bound check as Runtime.valueOf; this table is dense, so 0 to 3 map to
         * constants and every other int, negatives included, maps to null.
         */
        public static ComponentType valueOf(int n) {
            return (Integer.compareUnsigned(n, _BY_NUMBER.length) < 0) ? _BY_NUMBER[n] : null;
        }

        public static final int UNKNOWN_VALUE = 0;
        public static final int FUNCTION_VALUE = 1;
        public static final int SOURCE_VALUE = 2;
        public static final int SINK_VALUE = 3;

        static {
            // One slot per number 0 to 3, with no gaps.
            _BY_NUMBER = new ComponentType[]{UNKNOWN, FUNCTION, SOURCE, SINK};
        }
    }

    /**
     * Define the independent client api
     */
    public enum ClientApi {
        /**
         * AUTO is number 0, which is also what getClientApiValue() reports when the field is
         * absent; since _writeTo skips a 0, setting AUTO writes nothing for this field.
         */
        AUTO(0),
        V4(1),
        V5(2),
        UNRECOGNIZED(-1),
        ;

        private final int value;

        private ClientApi(int value) {
            this.value = value;
        }

        public int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        private static final ClientApi[] _BY_NUMBER;

        /**
         * Unsigned comparison against a length of 3: valueOf(2) returns V5, while valueOf(3) and
         * valueOf(-5) both return null, and getClientApi() turns that null into UNRECOGNIZED.
         */
        public static ClientApi valueOf(int n) {
            return (Integer.compareUnsigned(n, _BY_NUMBER.length) < 0) ? _BY_NUMBER[n] : null;
        }

        public static final int AUTO_VALUE = 0;
        public static final int V4_VALUE = 1;
        public static final int V5_VALUE = 2;

        static {
            // Three slots for numbers 0, 1 and 2.
            _BY_NUMBER = new ClientApi[]{AUTO, V4, V5};
        }
    }

    // optional string tenant = 1;
    private String tenant;

    /**
     * Start offset of the tenant's bytes inside _parsedBuffer after parseFrom, paired with their
     * byte length; an offset of -1 means the bytes must come from the tenant String. The length is
     * kept in both cases because getSerializedSize and _writeTo need the byte count without
     * encoding the string again.
     */
    private int _tenantBufferIdx = -1;
    private int _tenantBufferLen = -1;

    private static final int _TENANT_FIELD_NUMBER = 1;

    /**
     * Protobuf tag = (field number << 3) | wire type; field 1 with the length-delimited wire type
     * 2 gives 8 + 2 = 10, the same number parseFrom uses as its case label.
     */
    private static final int _TENANT_TAG = 10;

    /**
     * Tags below 128 fit in one varint byte, so this evaluates to 1; _writeTo writes such tags
     * with writeRawByte, and tags of 128 and up with writeRawVarInt.
     */
    private static final int _TENANT_TAG_SIZE = LightProtoCodec.computeVarIntSize(_TENANT_TAG);

    /**
     * Bit 0 of _bitField0; the bit index is also the case number that the _writeTo and
     * getSerializedSize switches use for this field.
     */
    private static final int _TENANT_MASK = 0x1;

    /**
     * An absent tenant reads as "", so callers cannot tell unset from empty here; presence of the
     * bit alone is tested, not the length.
     */
    public String getTenant() {
        if ((_bitField0 & _TENANT_MASK) == 0) {
            return "";
        }
        // After parseFrom the String is null while the bit is set, meaning the value still lives
        // only in _parsedBuffer; it is decoded once and cached, and _tenantBufferIdx is left as
        // is, so later writes still copy the original bytes rather than re-encoding.
        if (tenant == null) {
            tenant = LightProtoCodec.readString(_parsedBuffer, _tenantBufferIdx, _tenantBufferLen);
        }
        return tenant;
    }

    /**
     * Stores the String and its precomputed byte length, which must equal what writeRawString
     * later emits because getSerializedSize adds exactly this length.
     */
    public FunctionDetails setTenant(String tenant) {
        this.tenant = tenant;
        _bitField0 |= _TENANT_MASK;
        // Resetting the offset to -1 is what makes _writeTo encode this new String; left at a
        // parsed offset, the old bytes from _parsedBuffer would be copied instead.
        _tenantBufferIdx = -1;
        _tenantBufferLen = LightProtoCodec.computeStringUTF8Size(tenant);
        // -1 marks the size as unknown, so the next getSerializedSize recomputes instead of
        // returning a stale cached value.
        _cachedSize = -1;
        return this;
    }

    /**
     * Only the presence bit is cleared; the old String, offset and length stay in place but every
     * reader checks the bit first, and the next setTenant or parseFrom overwrites them.
     */
    public FunctionDetails clearTenant() {
        _bitField0 &= ~_TENANT_MASK;
        _cachedSize = -1;
        return this;
    }

    // optional string namespace = 2;
    private String namespace;

    private int _namespaceBufferIdx = -1;
    private int _namespaceBufferLen = -1;

    private static final int _NAMESPACE_FIELD_NUMBER = 2;

    /**
     * Field 2, wire type 2: (2 << 3) | 2 = 18.
     */
    private static final int _NAMESPACE_TAG = 18;

    private static final int _NAMESPACE_TAG_SIZE = LightProtoCodec.computeVarIntSize(_NAMESPACE_TAG);

    /**
     * Bit 1; switch case 1 in the write and size loops.
     */
    private static final int _NAMESPACE_MASK = 0x2;

    public String getNamespace() {
        if ((_bitField0 & _NAMESPACE_MASK) == 0) {
            return "";
        }
        // Lazy decode from the parsed buffer, cached in the field on first call while the offset
        // stays valid for raw copying.
        if (namespace == null) {
            namespace = LightProtoCodec.readString(_parsedBuffer, _namespaceBufferIdx, _namespaceBufferLen);
        }
        return namespace;
    }

    public FunctionDetails setNamespace(String namespace) {
        this.namespace = namespace;
        _bitField0 |= _NAMESPACE_MASK;
        // Same rule as setTenant: a -1 offset makes _writeTo encode from this String.
        _namespaceBufferIdx = -1;
        _namespaceBufferLen = LightProtoCodec.computeStringUTF8Size(namespace);
        _cachedSize = -1;
        return this;
    }

    public FunctionDetails clearNamespace() {
        _bitField0 &= ~_NAMESPACE_MASK;
        _cachedSize = -1;
        return this;
    }

    // optional string name = 3;
    private String name;

    private int _nameBufferIdx = -1;
    private int _nameBufferLen = -1;

    private static final int _NAME_FIELD_NUMBER = 3;

    /**
     * Field 3, wire type 2: (3 << 3) | 2 = 26.
     */
    private static final int _NAME_TAG = 26;

    private static final int _NAME_TAG_SIZE = LightProtoCodec.computeVarIntSize(_NAME_TAG);

    /**
     * Bit 2; switch case 2.
     */
    private static final int _NAME_MASK = 0x4;

    public String getName() {
        if ((_bitField0 & _NAME_MASK) == 0) {
            return "";
        }
        if (name == null) {
            name = LightProtoCodec.readString(_parsedBuffer, _nameBufferIdx, _nameBufferLen);
        }
        return name;
    }

    /**
     * Overwrites any parsed value; the byte length is computed once here and reused by both size
     * computation and writing.
     */
    public FunctionDetails setName(String name) {
        this.name = name;
        _bitField0 |= _NAME_MASK;
        _nameBufferIdx = -1;
        _nameBufferLen = LightProtoCodec.computeStringUTF8Size(name);
        _cachedSize = -1;
        return this;
    }

    public FunctionDetails clearName() {
        _bitField0 &= ~_NAME_MASK;
        _cachedSize = -1;
        return this;
    }

    // optional string className = 4;
    private String className;

    private int _classNameBufferIdx = -1;
    private int _classNameBufferLen = -1;

    private static final int _CLASS_NAME_FIELD_NUMBER = 4;

    /**
     * Field 4, wire type 2: (4 << 3) | 2 = 34.
     */
    private static final int _CLASS_NAME_TAG = 34;

    private static final int _CLASS_NAME_TAG_SIZE = LightProtoCodec.computeVarIntSize(_CLASS_NAME_TAG);

    /**
     * Bit 3; switch case 3.
     */
    private static final int _CLASS_NAME_MASK = 0x8;

    public String getClassName() {
        if ((_bitField0 & _CLASS_NAME_MASK) == 0) {
            return "";
        }
        if (className == null) {
            className = LightProtoCodec.readString(_parsedBuffer, _classNameBufferIdx, _classNameBufferLen);
        }
        return className;
    }

    public FunctionDetails setClassName(String className) {
        this.className = className;
        _bitField0 |= _CLASS_NAME_MASK;
        _classNameBufferIdx = -1;
        _classNameBufferLen = LightProtoCodec.computeStringUTF8Size(className);
        _cachedSize = -1;
        return this;
    }

    public FunctionDetails clearClassName() {
        _bitField0 &= ~_CLASS_NAME_MASK;
        _cachedSize = -1;
        return this;
    }

    // optional string logTopic = 5;
    private String logTopic;

    private int _logTopicBufferIdx = -1;
    private int _logTopicBufferLen = -1;

    private static final int _LOG_TOPIC_FIELD_NUMBER = 5;

    /**
     * Field 5, wire type 2: (5 << 3) | 2 = 42.
     */
    private static final int _LOG_TOPIC_TAG = 42;

    private static final int _LOG_TOPIC_TAG_SIZE = LightProtoCodec.computeVarIntSize(_LOG_TOPIC_TAG);

    /**
     * Bit 4; switch case 4.
     */
    private static final int _LOG_TOPIC_MASK = 0x10;

    public String getLogTopic() {
        if ((_bitField0 & _LOG_TOPIC_MASK) == 0) {
            return "";
        }
        if (logTopic == null) {
            logTopic = LightProtoCodec.readString(_parsedBuffer, _logTopicBufferIdx, _logTopicBufferLen);
        }
        return logTopic;
    }

    public FunctionDetails setLogTopic(String logTopic) {
        this.logTopic = logTopic;
        _bitField0 |= _LOG_TOPIC_MASK;
        _logTopicBufferIdx = -1;
        _logTopicBufferLen = LightProtoCodec.computeStringUTF8Size(logTopic);
        _cachedSize = -1;
        return this;
    }

    public FunctionDetails clearLogTopic() {
        _bitField0 &= ~_LOG_TOPIC_MASK;
        _cachedSize = -1;
        return this;
    }

    // optional ProcessingGuarantees processingGuarantees = 6;
    private int processingGuarantees;

    private static final int _PROCESSING_GUARANTEES_FIELD_NUMBER = 6;

    /**
     * Field 6 with the varint wire type 0: (6 << 3) | 0 = 48.
     */
    private static final int _PROCESSING_GUARANTEES_TAG = 48;

    private static final int _PROCESSING_GUARANTEES_TAG_SIZE = LightProtoCodec.computeVarIntSize(_PROCESSING_GUARANTEES_TAG);

    /**
     * Bit 5; switch case 5.
     */
    private static final int _PROCESSING_GUARANTEES_MASK = 0x20;

    /**
     * Maps the stored number through ProcessingGuarantees.valueOf and returns UNRECOGNIZED rather
     * than null when no constant matches, so callers always get a non-null enum.
     */
    public ProcessingGuarantees getProcessingGuarantees() {
        ProcessingGuarantees result = ProcessingGuarantees.valueOf(getProcessingGuaranteesValue());
        return result != null ? result : ProcessingGuarantees.UNRECOGNIZED;
    }

    /**
     * Raw stored number, 0 when the field is absent; the only way to read numbers that have no
     * constant.
     */
    public int getProcessingGuaranteesValue() {
        if ((_bitField0 & _PROCESSING_GUARANTEES_MASK) == 0) {
            return 0;
        }
        return processingGuarantees;
    }

    /**
     * getValue() runs before the assignment, so passing UNRECOGNIZED throws and leaves the field,
     * the bit and the cached size unchanged.
     */
    public FunctionDetails setProcessingGuarantees(ProcessingGuarantees processingGuarantees) {
        this.processingGuarantees = processingGuarantees.getValue();
        _bitField0 |= _PROCESSING_GUARANTEES_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * Clears presence only; the stored number stays but every getter reports 0 while the bit is
     * off.
     */
    public FunctionDetails clearProcessingGuarantees() {
        _bitField0 &= ~_PROCESSING_GUARANTEES_MASK;
        _cachedSize = -1;
        return this;
    }

    // optional string userConfig = 7;
    private String userConfig;

    private int _userConfigBufferIdx = -1;
    private int _userConfigBufferLen = -1;

    private static final int _USER_CONFIG_FIELD_NUMBER = 7;

    /**
     * Field 7, wire type 2: (7 << 3) | 2 = 58.
     */
    private static final int _USER_CONFIG_TAG = 58;

    private static final int _USER_CONFIG_TAG_SIZE = LightProtoCodec.computeVarIntSize(_USER_CONFIG_TAG);

    /**
     * Bit 6; switch case 6.
     */
    private static final int _USER_CONFIG_MASK = 0x40;

    public String getUserConfig() {
        if ((_bitField0 & _USER_CONFIG_MASK) == 0) {
            return "";
        }
        if (userConfig == null) {
            userConfig = LightProtoCodec.readString(_parsedBuffer, _userConfigBufferIdx, _userConfigBufferLen);
        }
        return userConfig;
    }

    /**
     * Same write-from-String rule as the other string setters: offset -1 and a fresh byte length.
     */
    public FunctionDetails setUserConfig(String userConfig) {
        this.userConfig = userConfig;
        _bitField0 |= _USER_CONFIG_MASK;
        _userConfigBufferIdx = -1;
        _userConfigBufferLen = LightProtoCodec.computeStringUTF8Size(userConfig);
        _cachedSize = -1;
        return this;
    }

    public FunctionDetails clearUserConfig() {
        _bitField0 &= ~_USER_CONFIG_MASK;
        _cachedSize = -1;
        return this;
    }

    // optional string secretsMap = 16;
    private String secretsMap;

    private int _secretsMapBufferIdx = -1;
    private int _secretsMapBufferLen = -1;

    private static final int _SECRETS_MAP_FIELD_NUMBER = 16;

    /**
     * Field 16, wire type 2: (16 << 3) | 2 = 130, above 127, so _SECRETS_MAP_TAG_SIZE is 2 and
     * _writeTo emits this tag with writeRawVarInt as the two varint bytes 0x82 0x01.
     */
    private static final int _SECRETS_MAP_TAG = 130;

    private static final int _SECRETS_MAP_TAG_SIZE = LightProtoCodec.computeVarIntSize(_SECRETS_MAP_TAG);

    /**
     * Bit 7 although the field number is 16: bits follow declaration order, so the bit-order loops
     * emit secretsMap right after userConfig and before runtime (field 8); protobuf readers accept
     * fields in any order.
     */
    private static final int _SECRETS_MAP_MASK = 0x80;

    public String getSecretsMap() {
        if ((_bitField0 & _SECRETS_MAP_MASK) == 0) {
            return "";
        }
        if (secretsMap == null) {
            secretsMap = LightProtoCodec.readString(_parsedBuffer, _secretsMapBufferIdx, _secretsMapBufferLen);
        }
        return secretsMap;
    }

    /**
     * Presence is set even for an empty value; an empty string still reads back as present but
     * writes no bytes, since _writeTo and getSerializedSize skip a zero length.
     */
    public FunctionDetails setSecretsMap(String secretsMap) {
        this.secretsMap = secretsMap;
        _bitField0 |= _SECRETS_MAP_MASK;
        _secretsMapBufferIdx = -1;
        _secretsMapBufferLen = LightProtoCodec.computeStringUTF8Size(secretsMap);
        _cachedSize = -1;
        return this;
    }

    public FunctionDetails clearSecretsMap() {
        _bitField0 &= ~_SECRETS_MAP_MASK;
        _cachedSize = -1;
        return this;
    }

    // optional Runtime runtime = 8;
    private int runtime;

    private static final int _RUNTIME_FIELD_NUMBER = 8;

    /**
     * Field 8, varint wire type: (8 << 3) | 0 = 64.
     */
    private static final int _RUNTIME_TAG = 64;

    private static final int _RUNTIME_TAG_SIZE = LightProtoCodec.computeVarIntSize(_RUNTIME_TAG);

    /**
     * Bit 8; switch case 8.
     */
    private static final int _RUNTIME_MASK = 0x100;

    /**
     * Number 2 has no constant, so a stored runtime of 2 maps to null in Runtime.valueOf and comes
     * back here as UNRECOGNIZED.
     */
    public Runtime getRuntime() {
        Runtime result = Runtime.valueOf(getRuntimeValue());
        return result != null ? result : Runtime.UNRECOGNIZED;
    }

    public int getRuntimeValue() {
        if ((_bitField0 & _RUNTIME_MASK) == 0) {
            return 0;
        }
        return runtime;
    }

    /**
     * Stores JAVA as 0 with the bit set; since _writeTo skips zeros, a parsed copy of the output
     * has the bit clear yet getRuntime() still returns JAVA.
     */
    public FunctionDetails setRuntime(Runtime runtime) {
        this.runtime = runtime.getValue();
        _bitField0 |= _RUNTIME_MASK;
        _cachedSize = -1;
        return this;
    }

    public FunctionDetails clearRuntime() {
        _bitField0 &= ~_RUNTIME_MASK;
        _cachedSize = -1;
        return this;
    }

    // optional bool autoAck = 9;
    private boolean autoAck;

    private static final int _AUTO_ACK_FIELD_NUMBER = 9;

    /**
     * Field 9, varint wire type: (9 << 3) | 0 = 72.
     */
    private static final int _AUTO_ACK_TAG = 72;

    private static final int _AUTO_ACK_TAG_SIZE = LightProtoCodec.computeVarIntSize(_AUTO_ACK_TAG);

    private static final int _AUTO_ACK_MASK = 0x200;

    /**
     * Absent reads as false, the same as an explicit false; only true is ever written to the wire.
     */
    public boolean isAutoAck() {
        if ((_bitField0 & _AUTO_ACK_MASK) == 0) {
            return false;
        }
        return autoAck;
    }

    public FunctionDetails setAutoAck(boolean autoAck) {
        this.autoAck = autoAck;
        _bitField0 |= _AUTO_ACK_MASK;
        _cachedSize = -1;
        return this;
    }

    public FunctionDetails clearAutoAck() {
        _bitField0 &= ~_AUTO_ACK_MASK;
        _cachedSize = -1;
        return this;
    }

    // optional int32 parallelism = 10;
    private int parallelism;

    private static final int _PARALLELISM_FIELD_NUMBER = 10;

    /**
     * Field 10, varint wire type: (10 << 3) | 0 = 80.
     */
    private static final int _PARALLELISM_TAG = 80;

    private static final int _PARALLELISM_TAG_SIZE = LightProtoCodec.computeVarIntSize(_PARALLELISM_TAG);

    private static final int _PARALLELISM_MASK = 0x400;

    /**
     * 0 both when absent and when set to 0; a 0 is not written by _writeTo.
     */
    public int getParallelism() {
        if ((_bitField0 & _PARALLELISM_MASK) == 0) {
            return 0;
        }
        return parallelism;
    }

    public FunctionDetails setParallelism(int parallelism) {
        this.parallelism = parallelism;
        _bitField0 |= _PARALLELISM_MASK;
        _cachedSize = -1;
        return this;
    }

    public FunctionDetails clearParallelism() {
        _bitField0 &= ~_PARALLELISM_MASK;
        _cachedSize = -1;
        return this;
    }

    // optional SourceSpec source = 11;
    private SourceSpec source;

    private static final int _SOURCE_FIELD_NUMBER = 11;

    /**
     * Field 11, wire type 2: (11 << 3) | 2 = 90.
     */
    private static final int _SOURCE_TAG = 90;

    private static final int _SOURCE_TAG_SIZE = LightProtoCodec.computeVarIntSize(_SOURCE_TAG);

    /**
     * Bit 11, one of the five bits in _MSG_FIELDS_MASK0 that mark nested-message fields.
     */
    private static final int _SOURCE_MASK = 0x800;

    public boolean hasSource() {
        return (_bitField0 & _SOURCE_MASK) != 0;
    }

    /**
     * Creates an empty child on demand but does not set the presence bit, so changes made only
     * through this getter are not serialized, compared in equals or written to JSON until
     * setSource() marks the field.
     */
    public SourceSpec getSource() {
        if (source == null) {
            source = new SourceSpec();
        }
        return source;
    }

    /**
     * Marks the field present and returns the existing child when there is one, so calling it
     * twice keeps what was already filled in; the returned object is the one serialized.
     */
    public SourceSpec setSource() {
        if (source == null) {
            source = new SourceSpec();
        }
        _bitField0 |= _SOURCE_MASK;
        _cachedSize = -1;
        return source;
    }

    /**
     * The child is cleared only when present and is then kept for reuse by a later setSource().
     */
    public FunctionDetails clearSource() {
        if (hasSource()) {
            source.clear();
        }
        _bitField0 &= ~_SOURCE_MASK;
        _cachedSize = -1;
        return this;
    }

    // optional SinkSpec sink = 12;
    private SinkSpec sink;

    private static final int _SINK_FIELD_NUMBER = 12;

    /**
     * Field 12, wire type 2: (12 << 3) | 2 = 98.
     */
    private static final int _SINK_TAG = 98;

    private static final int _SINK_TAG_SIZE = LightProtoCodec.computeVarIntSize(_SINK_TAG);

    private static final int _SINK_MASK = 0x1000;

    public boolean hasSink() {
        return (_bitField0 & _SINK_MASK) != 0;
    }

    /**
     * Same lazy creation as getSource: reading does not mark the sink present.
     */
    public SinkSpec getSink() {
        if (sink == null) {
            sink = new SinkSpec();
        }
        return sink;
    }

    /**
     * Returns the child to be filled; presence is set before the caller writes into it.
     */
    public SinkSpec setSink() {
        if (sink == null) {
            sink = new SinkSpec();
        }
        _bitField0 |= _SINK_MASK;
        _cachedSize = -1;
        return sink;
    }

    public FunctionDetails clearSink() {
        if (hasSink()) {
            sink.clear();
        }
        _bitField0 &= ~_SINK_MASK;
        _cachedSize = -1;
        return this;
    }

    // optional Resources resources = 13;
    private Resources resources;

    private static final int _RESOURCES_FIELD_NUMBER = 13;

    /**
     * Field 13, wire type 2: (13 << 3) | 2 = 106.
     */
    private static final int _RESOURCES_TAG = 106;

    private static final int _RESOURCES_TAG_SIZE = LightProtoCodec.computeVarIntSize(_RESOURCES_TAG);

    private static final int _RESOURCES_MASK = 0x2000;

    public boolean hasResources() {
        return (_bitField0 & _RESOURCES_MASK) != 0;
    }

    public Resources getResources() {
        if (resources == null) {
            resources = new Resources();
        }
        return resources;
    }

    /**
     * Returns the same Resources instance on every call once created, with the presence bit set.
     */
    public Resources setResources() {
        if (resources == null) {
            resources = new Resources();
        }
        _bitField0 |= _RESOURCES_MASK;
        _cachedSize = -1;
        return resources;
    }

    public FunctionDetails clearResources() {
        if (hasResources()) {
            resources.clear();
        }
        _bitField0 &= ~_RESOURCES_MASK;
        _cachedSize = -1;
        return this;
    }

    // optional string packageUrl = 14;
    private String packageUrl;

    private int _packageUrlBufferIdx = -1;
    private int _packageUrlBufferLen = -1;

    private static final int _PACKAGE_URL_FIELD_NUMBER = 14;

    /**
     * Field 14, wire type 2: (14 << 3) | 2 = 114.
     */
    private static final int _PACKAGE_URL_TAG = 114;

    private static final int _PACKAGE_URL_TAG_SIZE = LightProtoCodec.computeVarIntSize(_PACKAGE_URL_TAG);

    /**
     * Bit 14; switch case 14.
     */
    private static final int _PACKAGE_URL_MASK = 0x4000;

    public String getPackageUrl() {
        if ((_bitField0 & _PACKAGE_URL_MASK) == 0) {
            return "";
        }
        if (packageUrl == null) {
            packageUrl = LightProtoCodec.readString(_parsedBuffer, _packageUrlBufferIdx, _packageUrlBufferLen);
        }
        return packageUrl;
    }

    public FunctionDetails setPackageUrl(String packageUrl) {
        this.packageUrl = packageUrl;
        _bitField0 |= _PACKAGE_URL_MASK;
        _packageUrlBufferIdx = -1;
        _packageUrlBufferLen = LightProtoCodec.computeStringUTF8Size(packageUrl);
        _cachedSize = -1;
        return this;
    }

    public FunctionDetails clearPackageUrl() {
        _bitField0 &= ~_PACKAGE_URL_MASK;
        _cachedSize = -1;
        return this;
    }

    // optional RetryDetails retryDetails = 15;
    private RetryDetails retryDetails;

    private static final int _RETRY_DETAILS_FIELD_NUMBER = 15;

    /**
     * Field 15, wire type 2: (15 << 3) | 2 = 122, the last tag in this message below 128.
     */
    private static final int _RETRY_DETAILS_TAG = 122;

    private static final int _RETRY_DETAILS_TAG_SIZE = LightProtoCodec.computeVarIntSize(_RETRY_DETAILS_TAG);

    private static final int _RETRY_DETAILS_MASK = 0x8000;

    public boolean hasRetryDetails() {
        return (_bitField0 & _RETRY_DETAILS_MASK) != 0;
    }

    public RetryDetails getRetryDetails() {
        if (retryDetails == null) {
            retryDetails = new RetryDetails();
        }
        return retryDetails;
    }

    /**
     * Marks retryDetails present and hands back its child for the caller to fill.
     */
    public RetryDetails setRetryDetails() {
        if (retryDetails == null) {
            retryDetails = new RetryDetails();
        }
        _bitField0 |= _RETRY_DETAILS_MASK;
        _cachedSize = -1;
        return retryDetails;
    }

    public FunctionDetails clearRetryDetails() {
        if (hasRetryDetails()) {
            retryDetails.clear();
        }
        _bitField0 &= ~_RETRY_DETAILS_MASK;
        _cachedSize = -1;
        return this;
    }

    // optional string runtimeFlags = 17;
    private String runtimeFlags;

    private int _runtimeFlagsBufferIdx = -1;
    private int _runtimeFlagsBufferLen = -1;

    private static final int _RUNTIME_FLAGS_FIELD_NUMBER = 17;

    /**
     * Field 17, wire type 2: (17 << 3) | 2 = 138, a two-byte varint tag.
     */
    private static final int _RUNTIME_FLAGS_TAG = 138;

    private static final int _RUNTIME_FLAGS_TAG_SIZE = LightProtoCodec.computeVarIntSize(_RUNTIME_FLAGS_TAG);

    /**
     * Bit 16; switch case 16.
     */
    private static final int _RUNTIME_FLAGS_MASK = 0x10000;

    public String getRuntimeFlags() {
        if ((_bitField0 & _RUNTIME_FLAGS_MASK) == 0) {
            return "";
        }
        if (runtimeFlags == null) {
            runtimeFlags = LightProtoCodec.readString(_parsedBuffer, _runtimeFlagsBufferIdx, _runtimeFlagsBufferLen);
        }
        return runtimeFlags;
    }

    public FunctionDetails setRuntimeFlags(String runtimeFlags) {
        this.runtimeFlags = runtimeFlags;
        _bitField0 |= _RUNTIME_FLAGS_MASK;
        _runtimeFlagsBufferIdx = -1;
        _runtimeFlagsBufferLen = LightProtoCodec.computeStringUTF8Size(runtimeFlags);
        _cachedSize = -1;
        return this;
    }

    public FunctionDetails clearRuntimeFlags() {
        _bitField0 &= ~_RUNTIME_FLAGS_MASK;
        _cachedSize = -1;
        return this;
    }

    // optional ComponentType componentType = 18;
    private int componentType;

    private static final int _COMPONENT_TYPE_FIELD_NUMBER = 18;

    /**
     * Field 18, varint wire type: (18 << 3) | 0 = 144, two bytes as a varint.
     */
    private static final int _COMPONENT_TYPE_TAG = 144;

    private static final int _COMPONENT_TYPE_TAG_SIZE = LightProtoCodec.computeVarIntSize(_COMPONENT_TYPE_TAG);

    /**
     * Bit 17; switch case 17.
     */
    private static final int _COMPONENT_TYPE_MASK = 0x20000;

    public ComponentType getComponentType() {
        ComponentType result = ComponentType.valueOf(getComponentTypeValue());
        return result != null ? result : ComponentType.UNRECOGNIZED;
    }

    public int getComponentTypeValue() {
        if ((_bitField0 & _COMPONENT_TYPE_MASK) == 0) {
            return 0;
        }
        return componentType;
    }

    /**
     * Throws for UNRECOGNIZED through getValue(), before any state changes.
     */
    public FunctionDetails setComponentType(ComponentType componentType) {
        this.componentType = componentType.getValue();
        _bitField0 |= _COMPONENT_TYPE_MASK;
        _cachedSize = -1;
        return this;
    }

    public FunctionDetails clearComponentType() {
        _bitField0 &= ~_COMPONENT_TYPE_MASK;
        _cachedSize = -1;
        return this;
    }

    // optional string customRuntimeOptions = 19;
    private String customRuntimeOptions;

    private int _customRuntimeOptionsBufferIdx = -1;
    private int _customRuntimeOptionsBufferLen = -1;

    private static final int _CUSTOM_RUNTIME_OPTIONS_FIELD_NUMBER = 19;

    /**
     * Field 19, wire type 2: (19 << 3) | 2 = 154.
     */
    private static final int _CUSTOM_RUNTIME_OPTIONS_TAG = 154;

    private static final int _CUSTOM_RUNTIME_OPTIONS_TAG_SIZE = LightProtoCodec.computeVarIntSize(_CUSTOM_RUNTIME_OPTIONS_TAG);

    /**
     * Bit 18; switch case 18.
     */
    private static final int _CUSTOM_RUNTIME_OPTIONS_MASK = 0x40000;

    public String getCustomRuntimeOptions() {
        if ((_bitField0 & _CUSTOM_RUNTIME_OPTIONS_MASK) == 0) {
            return "";
        }
        if (customRuntimeOptions == null) {
            customRuntimeOptions = LightProtoCodec.readString(_parsedBuffer, _customRuntimeOptionsBufferIdx, _customRuntimeOptionsBufferLen);
        }
        return customRuntimeOptions;
    }

    public FunctionDetails setCustomRuntimeOptions(String customRuntimeOptions) {
        this.customRuntimeOptions = customRuntimeOptions;
        _bitField0 |= _CUSTOM_RUNTIME_OPTIONS_MASK;
        _customRuntimeOptionsBufferIdx = -1;
        _customRuntimeOptionsBufferLen = LightProtoCodec.computeStringUTF8Size(customRuntimeOptions);
        _cachedSize = -1;
        return this;
    }

    public FunctionDetails clearCustomRuntimeOptions() {
        _bitField0 &= ~_CUSTOM_RUNTIME_OPTIONS_MASK;
        _cachedSize = -1;
        return this;
    }

    // optional string builtin = 20;
    private String builtin;

    private int _builtinBufferIdx = -1;
    private int _builtinBufferLen = -1;

    private static final int _BUILTIN_FIELD_NUMBER = 20;

    /**
     * Field 20, wire type 2: (20 << 3) | 2 = 162.
     */
    private static final int _BUILTIN_TAG = 162;

    private static final int _BUILTIN_TAG_SIZE = LightProtoCodec.computeVarIntSize(_BUILTIN_TAG);

    /**
     * Bit 19; switch case 19.
     */
    private static final int _BUILTIN_MASK = 0x80000;

    public String getBuiltin() {
        if ((_bitField0 & _BUILTIN_MASK) == 0) {
            return "";
        }
        if (builtin == null) {
            builtin = LightProtoCodec.readString(_parsedBuffer, _builtinBufferIdx, _builtinBufferLen);
        }
        return builtin;
    }

    public FunctionDetails setBuiltin(String builtin) {
        this.builtin = builtin;
        _bitField0 |= _BUILTIN_MASK;
        _builtinBufferIdx = -1;
        _builtinBufferLen = LightProtoCodec.computeStringUTF8Size(builtin);
        _cachedSize = -1;
        return this;
    }

    public FunctionDetails clearBuiltin() {
        _bitField0 &= ~_BUILTIN_MASK;
        _cachedSize = -1;
        return this;
    }

    // optional bool retainOrdering = 21;
    private boolean retainOrdering;

    private static final int _RETAIN_ORDERING_FIELD_NUMBER = 21;

    /**
     * Field 21, varint wire type: (21 << 3) | 0 = 168.
     */
    private static final int _RETAIN_ORDERING_TAG = 168;

    private static final int _RETAIN_ORDERING_TAG_SIZE = LightProtoCodec.computeVarIntSize(_RETAIN_ORDERING_TAG);

    /**
     * Bit 20; switch case 20.
     */
    private static final int _RETAIN_ORDERING_MASK = 0x100000;

    public boolean isRetainOrdering() {
        if ((_bitField0 & _RETAIN_ORDERING_MASK) == 0) {
            return false;
        }
        return retainOrdering;
    }

    public FunctionDetails setRetainOrdering(boolean retainOrdering) {
        this.retainOrdering = retainOrdering;
        _bitField0 |= _RETAIN_ORDERING_MASK;
        _cachedSize = -1;
        return this;
    }

    public FunctionDetails clearRetainOrdering() {
        _bitField0 &= ~_RETAIN_ORDERING_MASK;
        _cachedSize = -1;
        return this;
    }

    // optional bool retainKeyOrdering = 22;
    private boolean retainKeyOrdering;

    private static final int _RETAIN_KEY_ORDERING_FIELD_NUMBER = 22;

    /**
     * Field 22, varint wire type: (22 << 3) | 0 = 176.
     */
    private static final int _RETAIN_KEY_ORDERING_TAG = 176;

    private static final int _RETAIN_KEY_ORDERING_TAG_SIZE = LightProtoCodec.computeVarIntSize(_RETAIN_KEY_ORDERING_TAG);

    /**
     * Bit 21; switch case 21.
     */
    private static final int _RETAIN_KEY_ORDERING_MASK = 0x200000;

    public boolean isRetainKeyOrdering() {
        if ((_bitField0 & _RETAIN_KEY_ORDERING_MASK) == 0) {
            return false;
        }
        return retainKeyOrdering;
    }

    public FunctionDetails setRetainKeyOrdering(boolean retainKeyOrdering) {
        this.retainKeyOrdering = retainKeyOrdering;
        _bitField0 |= _RETAIN_KEY_ORDERING_MASK;
        _cachedSize = -1;
        return this;
    }

    public FunctionDetails clearRetainKeyOrdering() {
        _bitField0 &= ~_RETAIN_KEY_ORDERING_MASK;
        _cachedSize = -1;
        return this;
    }

    // optional SubscriptionPosition subscriptionPosition = 23;
    private int subscriptionPosition;

    private static final int _SUBSCRIPTION_POSITION_FIELD_NUMBER = 23;

    /**
     * Field 23, varint wire type: (23 << 3) | 0 = 184.
     */
    private static final int _SUBSCRIPTION_POSITION_TAG = 184;

    private static final int _SUBSCRIPTION_POSITION_TAG_SIZE = LightProtoCodec.computeVarIntSize(_SUBSCRIPTION_POSITION_TAG);

    /**
     * Bit 22; switch case 22.
     */
    private static final int _SUBSCRIPTION_POSITION_MASK = 0x400000;

    /**
     * Unknown stored numbers come back as SubscriptionPosition.UNRECOGNIZED instead of null.
     */
    public SubscriptionPosition getSubscriptionPosition() {
        SubscriptionPosition result = SubscriptionPosition.valueOf(getSubscriptionPositionValue());
        return result != null ? result : SubscriptionPosition.UNRECOGNIZED;
    }

    public int getSubscriptionPositionValue() {
        if ((_bitField0 & _SUBSCRIPTION_POSITION_MASK) == 0) {
            return 0;
        }
        return subscriptionPosition;
    }

    public FunctionDetails setSubscriptionPosition(SubscriptionPosition subscriptionPosition) {
        this.subscriptionPosition = subscriptionPosition.getValue();
        _bitField0 |= _SUBSCRIPTION_POSITION_MASK;
        _cachedSize = -1;
        return this;
    }

    public FunctionDetails clearSubscriptionPosition() {
        _bitField0 &= ~_SUBSCRIPTION_POSITION_MASK;
        _cachedSize = -1;
        return this;
    }

    // optional ClientApi clientApi = 24;
    private int clientApi;

    private static final int _CLIENT_API_FIELD_NUMBER = 24;

    /**
     * Field 24, varint wire type: (24 << 3) | 0 = 192.
     */
    private static final int _CLIENT_API_TAG = 192;

    private static final int _CLIENT_API_TAG_SIZE = LightProtoCodec.computeVarIntSize(_CLIENT_API_TAG);

    /**
     * Bit 23; switch case 23.
     */
    private static final int _CLIENT_API_MASK = 0x800000;

    public ClientApi getClientApi() {
        ClientApi result = ClientApi.valueOf(getClientApiValue());
        return result != null ? result : ClientApi.UNRECOGNIZED;
    }

    public int getClientApiValue() {
        if ((_bitField0 & _CLIENT_API_MASK) == 0) {
            return 0;
        }
        return clientApi;
    }

    public FunctionDetails setClientApi(ClientApi clientApi) {
        this.clientApi = clientApi.getValue();
        _bitField0 |= _CLIENT_API_MASK;
        _cachedSize = -1;
        return this;
    }

    public FunctionDetails clearClientApi() {
        _bitField0 &= ~_CLIENT_API_MASK;
        _cachedSize = -1;
        return this;
    }

    // optional MemoryLimit pulsarClientMemoryLimit = 25;
    private MemoryLimit pulsarClientMemoryLimit;

    private static final int _PULSAR_CLIENT_MEMORY_LIMIT_FIELD_NUMBER = 25;

    /**
     * Field 25, wire type 2: (25 << 3) | 2 = 202.
     */
    private static final int _PULSAR_CLIENT_MEMORY_LIMIT_TAG = 202;

    private static final int _PULSAR_CLIENT_MEMORY_LIMIT_TAG_SIZE = LightProtoCodec.computeVarIntSize(_PULSAR_CLIENT_MEMORY_LIMIT_TAG);

    /**
     * Bit 24, the highest bit in use; with bits 0 to 24 all fields fit in this one int.
     */
    private static final int _PULSAR_CLIENT_MEMORY_LIMIT_MASK = 0x1000000;

    public boolean hasPulsarClientMemoryLimit() {
        return (_bitField0 & _PULSAR_CLIENT_MEMORY_LIMIT_MASK) != 0;
    }

    public MemoryLimit getPulsarClientMemoryLimit() {
        if (pulsarClientMemoryLimit == null) {
            pulsarClientMemoryLimit = new MemoryLimit();
        }
        return pulsarClientMemoryLimit;
    }

    /**
     * Like the other nested setters: presence set, existing child reused, child returned to be
     * filled.
     */
    public MemoryLimit setPulsarClientMemoryLimit() {
        if (pulsarClientMemoryLimit == null) {
            pulsarClientMemoryLimit = new MemoryLimit();
        }
        _bitField0 |= _PULSAR_CLIENT_MEMORY_LIMIT_MASK;
        _cachedSize = -1;
        return pulsarClientMemoryLimit;
    }

    public FunctionDetails clearPulsarClientMemoryLimit() {
        if (hasPulsarClientMemoryLimit()) {
            pulsarClientMemoryLimit.clear();
        }
        _bitField0 &= ~_PULSAR_CLIENT_MEMORY_LIMIT_MASK;
        _cachedSize = -1;
        return this;
    }

    /**
     * One presence bit per field, indexed 0 to 24 in declaration order; the write, size and clear
     * loops switch on the bit index, so a new field needs a new bit and matching cases in every
     * loop.
     */
    private int _bitField0;
    /**
     * Zero: no field in this message is required.
     */
    private static final int _REQUIRED_FIELDS_MASK0 = 0;

    /**
     * 0x100b800 = 0x1000000 + 0x8000 + 0x2000 + 0x1000 + 0x800, that is bits 24, 15, 13, 12 and
     * 11: pulsarClientMemoryLimit, retryDetails, resources, sink and source.
     */
    private static final int _PRESENCE_CMP_MASK0 = 0x100b800;
    /**
     * Same five nested-message bits; clear() uses it to find children to reset, and equals and
     * hashCode compare these bits so nested presence must match.
     */
    private static final int _MSG_FIELDS_MASK0 = 0x100b800;

    /**
     * Encodes three states: -1 means unknown, a value with the high bit set is a size cached by
     * getSerializedSize (for example 300 is stored as 0x8000012C), and a non-negative value is the
     * byte count recorded by parseFrom when the input held no unknown fields.
     */
    private int _cachedSize;

    /**
     * Heap array reused across writeTo calls for buffers that expose neither a backing array nor a
     * single NIO buffer.
     */
    private byte[] _scratch;
    /**
     * Buffer the lazily decoded strings point into; set by parseFrom and set to null by clear,
     * _clearAndRelease and materialize.
     */
    private io.netty.buffer.ByteBuf _parsedBuffer;

    /**
     * Chooses one of three ways to put exactly getSerializedSize() bytes into the buffer and
     * returns that count, advancing the writer index by the same amount.
     */
    @Override
    public int writeTo(io.netty.buffer.ByteBuf _buf) {
        int _serializedSize = getSerializedSize();
        // The two direct paths write past the writer index into memory Netty does not bounds-check
        // for them, so capacity is ensured first; the copy path needs no check because writeBytes
        // grows the buffer itself.
        if (_buf.hasArray() || (_serializedSize > 512 && _buf.nioBufferCount() == 1)) {
            _buf.ensureWritable(_serializedSize);
        }
        if (_buf.hasArray()) {
            // array() is read only after ensureWritable, because growing a heap buffer can replace
            // its backing array.
            int _writeIdx = _buf.writerIndex();
            // arrayOffset matters for slices and pooled buffers whose data does not start at index
            // 0 of the backing array.
            _writeTo(_buf.array(), _buf.arrayOffset() + _writeIdx);
            // Raw array writes do not move the writer index, so it is advanced by hand to cover
            // the bytes just written.
            _buf.writerIndex(_writeIdx + _serializedSize);
        } else if (_serializedSize > 512 && _buf.nioBufferCount() == 1) {
            int _writeIdx = _buf.writerIndex();
            // A view of exactly _serializedSize bytes starting at the writer index; writing starts
            // at the view's own position, not at 0.
            java.nio.ByteBuffer _nio = _buf.internalNioBuffer(_writeIdx, _serializedSize);
            _writeTo(_nio, _nio.position());
            _buf.writerIndex(_writeIdx + _serializedSize);
        } else {
            // Fallback for small messages and composite or direct buffers: serialize into a heap
            // array, then copy it in.
            byte[] _tmp = LightProtoCodec.scratchFor(_scratch, _serializedSize);
            // The array is kept for later calls only up to 1 MiB (1,048,576 bytes), so one very
            // large message does not leave a huge array attached to this object.
            if (_tmp.length <= 1024 * 1024) {
                _scratch = _tmp;
            }
            _writeTo(_tmp, 0);
            _buf.writeBytes(_tmp, 0, _serializedSize);
        }
        // Every path above trusts this number, so the bytes _writeTo emits must equal
        // getSerializedSize() exactly.
        return _serializedSize;
    }

    /**
     * Writes present fields into the array starting at _pos and returns the next free index; it
     * does no bounds growth, so the caller must supply getSerializedSize() bytes of room and must
     * have called it first so nested sizes are cached.
     */
    @Override
    public int _writeTo(byte[] _bytes, int _pos) {
        // Walks only the set bits, lowest first; for _bitField0 = 0x205 the loop visits bit
        // indexes 0, 2 and 9 and then stops.
        for (int _fBits0 = _bitField0 ; _fBits0 != 0; ) {
            int _fIdx = Integer.numberOfTrailingZeros(_fBits0);
            // x & (x - 1) clears the lowest set bit, for example 0x205 becomes 0x204 and then
            // 0x200, so each field is visited once.
            _fBits0 &= _fBits0 - 1;
            switch (_fIdx) {
            case 0: {
                // A present but empty string writes nothing, matching getSerializedSize, which
                // also adds nothing for a zero length.
                if (_tenantBufferLen > 0) {
                    _pos = LightProtoCodec.writeRawByte(_bytes, _pos, _TENANT_TAG);
                    _pos = LightProtoCodec.writeRawVarInt(_bytes, _pos, _tenantBufferLen);
                    // Offset -1 means the value came from a setter and is encoded from the String;
                    // otherwise the parsed bytes are copied as they are, with no decode and
                    // re-encode.
                    if (_tenantBufferIdx == -1) {
                        _pos = LightProtoCodec.writeRawString(_bytes, _pos, tenant, _tenantBufferLen);
                    } else {
                        _pos = LightProtoCodec.copyRawBytes(_parsedBuffer, _tenantBufferIdx, _bytes, _pos, _tenantBufferLen);
                    }
                }
                break;
            }
            case 1: {
                if (_namespaceBufferLen > 0) {
                    _pos = LightProtoCodec.writeRawByte(_bytes, _pos, _NAMESPACE_TAG);
                    _pos = LightProtoCodec.writeRawVarInt(_bytes, _pos, _namespaceBufferLen);
                    if (_namespaceBufferIdx == -1) {
                        _pos = LightProtoCodec.writeRawString(_bytes, _pos, namespace, _namespaceBufferLen);
                    } else {
                        _pos = LightProtoCodec.copyRawBytes(_parsedBuffer, _namespaceBufferIdx, _bytes, _pos, _namespaceBufferLen);
                    }
                }
                break;
            }
            case 2: {
                if (_nameBufferLen > 0) {
                    _pos = LightProtoCodec.writeRawByte(_bytes, _pos, _NAME_TAG);
                    _pos = LightProtoCodec.writeRawVarInt(_bytes, _pos, _nameBufferLen);
                    if (_nameBufferIdx == -1) {
                        _pos = LightProtoCodec.writeRawString(_bytes, _pos, name, _nameBufferLen);
                    } else {
                        _pos = LightProtoCodec.copyRawBytes(_parsedBuffer, _nameBufferIdx, _bytes, _pos, _nameBufferLen);
                    }
                }
                break;
            }
            case 3: {
                if (_classNameBufferLen > 0) {
                    _pos = LightProtoCodec.writeRawByte(_bytes, _pos, _CLASS_NAME_TAG);
                    _pos = LightProtoCodec.writeRawVarInt(_bytes, _pos, _classNameBufferLen);
                    if (_classNameBufferIdx == -1) {
                        _pos = LightProtoCodec.writeRawString(_bytes, _pos, className, _classNameBufferLen);
                    } else {
                        _pos = LightProtoCodec.copyRawBytes(_parsedBuffer, _classNameBufferIdx, _bytes, _pos, _classNameBufferLen);
                    }
                }
                break;
            }
            case 4: {
                if (_logTopicBufferLen > 0) {
                    _pos = LightProtoCodec.writeRawByte(_bytes, _pos, _LOG_TOPIC_TAG);
                    _pos = LightProtoCodec.writeRawVarInt(_bytes, _pos, _logTopicBufferLen);
                    if (_logTopicBufferIdx == -1) {
                        _pos = LightProtoCodec.writeRawString(_bytes, _pos, logTopic, _logTopicBufferLen);
                    } else {
                        _pos = LightProtoCodec.copyRawBytes(_parsedBuffer, _logTopicBufferIdx, _bytes, _pos, _logTopicBufferLen);
                    }
                }
                break;
            }
            case 5: {
                // An enum equal to 0 is skipped even when present; this must stay in step with the
                // same test in getSerializedSize.
                if (processingGuarantees != 0) {
                    _pos = LightProtoCodec.writeRawByte(_bytes, _pos, _PROCESSING_GUARANTEES_TAG);
                    _pos = LightProtoCodec.writeRawVarInt(_bytes, _pos, processingGuarantees);
                }
                break;
            }
            case 6: {
                if (_userConfigBufferLen > 0) {
                    _pos = LightProtoCodec.writeRawByte(_bytes, _pos, _USER_CONFIG_TAG);
                    _pos = LightProtoCodec.writeRawVarInt(_bytes, _pos, _userConfigBufferLen);
                    if (_userConfigBufferIdx == -1) {
                        _pos = LightProtoCodec.writeRawString(_bytes, _pos, userConfig, _userConfigBufferLen);
                    } else {
                        _pos = LightProtoCodec.copyRawBytes(_parsedBuffer, _userConfigBufferIdx, _bytes, _pos, _userConfigBufferLen);
                    }
                }
                break;
            }
            case 7: {
                if (_secretsMapBufferLen > 0) {
                    // The two-byte tag 130 goes through writeRawVarInt; writing it as a single
                    // byte would shift every later field.
                    _pos = LightProtoCodec.writeRawVarInt(_bytes, _pos, _SECRETS_MAP_TAG);
                    _pos = LightProtoCodec.writeRawVarInt(_bytes, _pos, _secretsMapBufferLen);
                    if (_secretsMapBufferIdx == -1) {
                        _pos = LightProtoCodec.writeRawString(_bytes, _pos, secretsMap, _secretsMapBufferLen);
                    } else {
                        _pos = LightProtoCodec.copyRawBytes(_parsedBuffer, _secretsMapBufferIdx, _bytes, _pos, _secretsMapBufferLen);
                    }
                }
                break;
            }
            case 8: {
                if (runtime != 0) {
                    _pos = LightProtoCodec.writeRawByte(_bytes, _pos, _RUNTIME_TAG);
                    _pos = LightProtoCodec.writeRawVarInt(_bytes, _pos, runtime);
                }
                break;
            }
            case 9: {
                // Only true is written, as the tag followed by the single byte 1.
                if (autoAck) {
                    _pos = LightProtoCodec.writeRawByte(_bytes, _pos, _AUTO_ACK_TAG);
                    _pos = LightProtoCodec.writeRawByte(_bytes, _pos, (autoAck ? 1 : 0));
                }
                break;
            }
            case 10: {
                if (parallelism != 0) {
                    _pos = LightProtoCodec.writeRawByte(_bytes, _pos, _PARALLELISM_TAG);
                    _pos = LightProtoCodec.writeRawVarInt(_bytes, _pos, parallelism);
                }
                break;
            }
            case 11: {
                // A present nested message is always written, even when empty: tag, varint length,
                // then the body, so an empty child costs two bytes.
                _pos = LightProtoCodec.writeRawByte(_bytes, _pos, _SOURCE_TAG);
                // _sizeForWrite returns the child size cached by the getSerializedSize call made
                // before writing, so the child is not measured twice.
                _pos = LightProtoCodec.writeRawVarInt(_bytes, _pos, source._sizeForWrite());
                _pos = source._writeTo(_bytes, _pos);
                break;
            }
            case 12: {
                _pos = LightProtoCodec.writeRawByte(_bytes, _pos, _SINK_TAG);
                _pos = LightProtoCodec.writeRawVarInt(_bytes, _pos, sink._sizeForWrite());
                _pos = sink._writeTo(_bytes, _pos);
                break;
            }
            case 13: {
                _pos = LightProtoCodec.writeRawByte(_bytes, _pos, _RESOURCES_TAG);
                _pos = LightProtoCodec.writeRawVarInt(_bytes, _pos, resources._sizeForWrite());
                _pos = resources._writeTo(_bytes, _pos);
                break;
            }
            case 14: {
                if (_packageUrlBufferLen > 0) {
                    _pos = LightProtoCodec.writeRawByte(_bytes, _pos, _PACKAGE_URL_TAG);
                    _pos = LightProtoCodec.writeRawVarInt(_bytes, _pos, _packageUrlBufferLen);
                    if (_packageUrlBufferIdx == -1) {
                        _pos = LightProtoCodec.writeRawString(_bytes, _pos, packageUrl, _packageUrlBufferLen);
                    } else {
                        _pos = LightProtoCodec.copyRawBytes(_parsedBuffer, _packageUrlBufferIdx, _bytes, _pos, _packageUrlBufferLen);
                    }
                }
                break;
            }
            case 15: {
                _pos = LightProtoCodec.writeRawByte(_bytes, _pos, _RETRY_DETAILS_TAG);
                _pos = LightProtoCodec.writeRawVarInt(_bytes, _pos, retryDetails._sizeForWrite());
                _pos = retryDetails._writeTo(_bytes, _pos);
                break;
            }
            case 16: {
                if (_runtimeFlagsBufferLen > 0) {
                    // Tag 138 exceeds one byte and is written as a varint.
                    _pos = LightProtoCodec.writeRawVarInt(_bytes, _pos, _RUNTIME_FLAGS_TAG);
                    _pos = LightProtoCodec.writeRawVarInt(_bytes, _pos, _runtimeFlagsBufferLen);
                    if (_runtimeFlagsBufferIdx == -1) {
                        _pos = LightProtoCodec.writeRawString(_bytes, _pos, runtimeFlags, _runtimeFlagsBufferLen);
                    } else {
                        _pos = LightProtoCodec.copyRawBytes(_parsedBuffer, _runtimeFlagsBufferIdx, _bytes, _pos, _runtimeFlagsBufferLen);
                    }
                }
                break;
            }
            case 17: {
                if (componentType != 0) {
                    // Tag 144 written as a varint, then the raw enum number.
                    _pos = LightProtoCodec.writeRawVarInt(_bytes, _pos, _COMPONENT_TYPE_TAG);
                    _pos = LightProtoCodec.writeRawVarInt(_bytes, _pos, componentType);
                }
                break;
            }
            case 18: {
                if (_customRuntimeOptionsBufferLen > 0) {
                    _pos = LightProtoCodec.writeRawVarInt(_bytes, _pos, _CUSTOM_RUNTIME_OPTIONS_TAG);
                    _pos = LightProtoCodec.writeRawVarInt(_bytes, _pos, _customRuntimeOptionsBufferLen);
                    if (_customRuntimeOptionsBufferIdx == -1) {
                        _pos = LightProtoCodec.writeRawString(_bytes, _pos, customRuntimeOptions, _customRuntimeOptionsBufferLen);
                    } else {
                        _pos = LightProtoCodec.copyRawBytes(_parsedBuffer, _customRuntimeOptionsBufferIdx, _bytes, _pos, _customRuntimeOptionsBufferLen);
                    }
                }
                break;
            }
            case 19: {
                if (_builtinBufferLen > 0) {
                    _pos = LightProtoCodec.writeRawVarInt(_bytes, _pos, _BUILTIN_TAG);
                    _pos = LightProtoCodec.writeRawVarInt(_bytes, _pos, _builtinBufferLen);
                    if (_builtinBufferIdx == -1) {
                        _pos = LightProtoCodec.writeRawString(_bytes, _pos, builtin, _builtinBufferLen);
                    } else {
                        _pos = LightProtoCodec.copyRawBytes(_parsedBuffer, _builtinBufferIdx, _bytes, _pos, _builtinBufferLen);
                    }
                }
                break;
            }
            case 20: {
                if (retainOrdering) {
                    // Tag 168 as a varint, then one byte for true.
                    _pos = LightProtoCodec.writeRawVarInt(_bytes, _pos, _RETAIN_ORDERING_TAG);
                    _pos = LightProtoCodec.writeRawByte(_bytes, _pos, (retainOrdering ? 1 : 0));
                }
                break;
            }
            case 21: {
                if (retainKeyOrdering) {
                    _pos = LightProtoCodec.writeRawVarInt(_bytes, _pos, _RETAIN_KEY_ORDERING_TAG);
                    _pos = LightProtoCodec.writeRawByte(_bytes, _pos, (retainKeyOrdering ? 1 : 0));
                }
                break;
            }
            case 22: {
                if (subscriptionPosition != 0) {
                    _pos = LightProtoCodec.writeRawVarInt(_bytes, _pos, _SUBSCRIPTION_POSITION_TAG);
                    _pos = LightProtoCodec.writeRawVarInt(_bytes, _pos, subscriptionPosition);
                }
                break;
            }
            case 23: {
                if (clientApi != 0) {
                    _pos = LightProtoCodec.writeRawVarInt(_bytes, _pos, _CLIENT_API_TAG);
                    _pos = LightProtoCodec.writeRawVarInt(_bytes, _pos, clientApi);
                }
                break;
            }
            case 24: {
                // Tag 202 as a varint, then the child's cached length and its body.
                _pos = LightProtoCodec.writeRawVarInt(_bytes, _pos, _PULSAR_CLIENT_MEMORY_LIMIT_TAG);
                _pos = LightProtoCodec.writeRawVarInt(_bytes, _pos, pulsarClientMemoryLimit._sizeForWrite());
                _pos = pulsarClientMemoryLimit._writeTo(_bytes, _pos);
                break;
            }
            }
        }
        // The returned position minus the starting _pos equals the bytes added; writeTo relies on
        // this matching getSerializedSize.
        return _pos;
    }

    /**
     * Same case-by-case output as the byte[] version but into an NIO buffer starting at _pos; the
     * two methods and getSerializedSize must stay in lockstep, or the writer index advanced in
     * writeTo will not match the bytes written.
     */
    public int _writeTo(java.nio.ByteBuffer _nio, int _pos) {
        // Same lowest-bit-first walk as the array version, so both produce the same byte order.
        for (int _fBits0 = _bitField0 ; _fBits0 != 0; ) {
            int _fIdx = Integer.numberOfTrailingZeros(_fBits0);
            _fBits0 &= _fBits0 - 1;
            switch (_fIdx) {
            case 0: {
                // Empty strings are skipped here as in the array version.
                if (_tenantBufferLen > 0) {
                    _pos = LightProtoCodec.writeRawByte(_nio, _pos, _TENANT_TAG);
                    _pos = LightProtoCodec.writeRawVarInt(_nio, _pos, _tenantBufferLen);
                    if (_tenantBufferIdx == -1) {
                        _pos = LightProtoCodec.writeRawString(_nio, _pos, tenant, _tenantBufferLen);
                    } else {
                        // Parsed bytes are copied straight from _parsedBuffer into the NIO view,
                        // which requires that buffer to still be readable.
                        _pos = LightProtoCodec.copyRawBytes(_parsedBuffer, _tenantBufferIdx, _nio, _pos, _tenantBufferLen);
                    }
                }
                break;
            }
            case 1: {
                if (_namespaceBufferLen > 0) {
                    _pos = LightProtoCodec.writeRawByte(_nio, _pos, _NAMESPACE_TAG);
                    _pos = LightProtoCodec.writeRawVarInt(_nio, _pos, _namespaceBufferLen);
                    if (_namespaceBufferIdx == -1) {
                        _pos = LightProtoCodec.writeRawString(_nio, _pos, namespace, _namespaceBufferLen);
                    } else {
                        _pos = LightProtoCodec.copyRawBytes(_parsedBuffer, _namespaceBufferIdx, _nio, _pos, _namespaceBufferLen);
                    }
                }
                break;
            }
            case 2: {
                if (_nameBufferLen > 0) {
                    _pos = LightProtoCodec.writeRawByte(_nio, _pos, _NAME_TAG);
                    _pos = LightProtoCodec.writeRawVarInt(_nio, _pos, _nameBufferLen);
                    if (_nameBufferIdx == -1) {
                        _pos = LightProtoCodec.writeRawString(_nio, _pos, name, _nameBufferLen);
                    } else {
                        _pos = LightProtoCodec.copyRawBytes(_parsedBuffer, _nameBufferIdx, _nio, _pos, _nameBufferLen);
                    }
                }
                break;
            }
            case 3: {
                if (_classNameBufferLen > 0) {
                    _pos = LightProtoCodec.writeRawByte(_nio, _pos, _CLASS_NAME_TAG);
                    _pos = LightProtoCodec.writeRawVarInt(_nio, _pos, _classNameBufferLen);
                    if (_classNameBufferIdx == -1) {
                        _pos = LightProtoCodec.writeRawString(_nio, _pos, className, _classNameBufferLen);
                    } else {
                        _pos = LightProtoCodec.copyRawBytes(_parsedBuffer, _classNameBufferIdx, _nio, _pos, _classNameBufferLen);
                    }
                }
                break;
            }
            case 4: {
                if (_logTopicBufferLen > 0) {
                    _pos = LightProtoCodec.writeRawByte(_nio, _pos, _LOG_TOPIC_TAG);
                    _pos = LightProtoCodec.writeRawVarInt(_nio, _pos, _logTopicBufferLen);
                    if (_logTopicBufferIdx == -1) {
                        _pos = LightProtoCodec.writeRawString(_nio, _pos, logTopic, _logTopicBufferLen);
                    } else {
                        _pos = LightProtoCodec.copyRawBytes(_parsedBuffer, _logTopicBufferIdx, _nio, _pos, _logTopicBufferLen);
                    }
                }
                break;
            }
            case 5: {
                if (processingGuarantees != 0) {
                    _pos = LightProtoCodec.writeRawByte(_nio, _pos, _PROCESSING_GUARANTEES_TAG);
                    _pos = LightProtoCodec.writeRawVarInt(_nio, _pos, processingGuarantees);
                }
                break;
            }
            case 6: {
                if (_userConfigBufferLen > 0) {
                    _pos = LightProtoCodec.writeRawByte(_nio, _pos, _USER_CONFIG_TAG);
                    _pos = LightProtoCodec.writeRawVarInt(_nio, _pos, _userConfigBufferLen);
                    if (_userConfigBufferIdx == -1) {
                        _pos = LightProtoCodec.writeRawString(_nio, _pos, userConfig, _userConfigBufferLen);
                    } else {
                        _pos = LightProtoCodec.copyRawBytes(_parsedBuffer, _userConfigBufferIdx, _nio, _pos, _userConfigBufferLen);
                    }
                }
                break;
            }
            case 7: {
                if (_secretsMapBufferLen > 0) {
                    // Two-byte tag written as a varint, as in the array version.
                    _pos = LightProtoCodec.writeRawVarInt(_nio, _pos, _SECRETS_MAP_TAG);
                    _pos = LightProtoCodec.writeRawVarInt(_nio, _pos, _secretsMapBufferLen);
                    if (_secretsMapBufferIdx == -1) {
                        _pos = LightProtoCodec.writeRawString(_nio, _pos, secretsMap, _secretsMapBufferLen);
                    } else {
                        _pos = LightProtoCodec.copyRawBytes(_parsedBuffer, _secretsMapBufferIdx, _nio, _pos, _secretsMapBufferLen);
                    }
                }
                break;
            }
            case 8: {
                if (runtime != 0) {
                    _pos = LightProtoCodec.writeRawByte(_nio, _pos, _RUNTIME_TAG);
                    _pos = LightProtoCodec.writeRawVarInt(_nio, _pos, runtime);
                }
                break;
            }
            case 9: {
                if (autoAck) {
                    _pos = LightProtoCodec.writeRawByte(_nio, _pos, _AUTO_ACK_TAG);
                    _pos = LightProtoCodec.writeRawByte(_nio, _pos, (autoAck ? 1 : 0));
                }
                break;
            }
            case 10: {
                if (parallelism != 0) {
                    _pos = LightProtoCodec.writeRawByte(_nio, _pos, _PARALLELISM_TAG);
                    _pos = LightProtoCodec.writeRawVarInt(_nio, _pos, parallelism);
                }
                break;
            }
            case 11: {
                // Nested children write themselves into the same NIO buffer after the tag and
                // length prefix.
                _pos = LightProtoCodec.writeRawByte(_nio, _pos, _SOURCE_TAG);
                _pos = LightProtoCodec.writeRawVarInt(_nio, _pos, source._sizeForWrite());
                _pos = source._writeTo(_nio, _pos);
                break;
            }
            case 12: {
                _pos = LightProtoCodec.writeRawByte(_nio, _pos, _SINK_TAG);
                _pos = LightProtoCodec.writeRawVarInt(_nio, _pos, sink._sizeForWrite());
                _pos = sink._writeTo(_nio, _pos);
                break;
            }
            case 13: {
                _pos = LightProtoCodec.writeRawByte(_nio, _pos, _RESOURCES_TAG);
                _pos = LightProtoCodec.writeRawVarInt(_nio, _pos, resources._sizeForWrite());
                _pos = resources._writeTo(_nio, _pos);
                break;
            }
            case 14: {
                if (_packageUrlBufferLen > 0) {
                    _pos = LightProtoCodec.writeRawByte(_nio, _pos, _PACKAGE_URL_TAG);
                    _pos = LightProtoCodec.writeRawVarInt(_nio, _pos, _packageUrlBufferLen);
                    if (_packageUrlBufferIdx == -1) {
                        _pos = LightProtoCodec.writeRawString(_nio, _pos, packageUrl, _packageUrlBufferLen);
                    } else {
                        _pos = LightProtoCodec.copyRawBytes(_parsedBuffer, _packageUrlBufferIdx, _nio, _pos, _packageUrlBufferLen);
                    }
                }
                break;
            }
            case 15: {
                _pos = LightProtoCodec.writeRawByte(_nio, _pos, _RETRY_DETAILS_TAG);
                _pos = LightProtoCodec.writeRawVarInt(_nio, _pos, retryDetails._sizeForWrite());
                _pos = retryDetails._writeTo(_nio, _pos);
                break;
            }
            case 16: {
                if (_runtimeFlagsBufferLen > 0) {
                    _pos = LightProtoCodec.writeRawVarInt(_nio, _pos, _RUNTIME_FLAGS_TAG);
                    _pos = LightProtoCodec.writeRawVarInt(_nio, _pos, _runtimeFlagsBufferLen);
                    if (_runtimeFlagsBufferIdx == -1) {
                        _pos = LightProtoCodec.writeRawString(_nio, _pos, runtimeFlags, _runtimeFlagsBufferLen);
                    } else {
                        _pos = LightProtoCodec.copyRawBytes(_parsedBuffer, _runtimeFlagsBufferIdx, _nio, _pos, _runtimeFlagsBufferLen);
                    }
                }
                break;
            }
            case 17: {
                if (componentType != 0) {
                    _pos = LightProtoCodec.writeRawVarInt(_nio, _pos, _COMPONENT_TYPE_TAG);
                    _pos = LightProtoCodec.writeRawVarInt(_nio, _pos, componentType);
                }
                break;
            }
            case 18: {
                if (_customRuntimeOptionsBufferLen > 0) {
                    _pos = LightProtoCodec.writeRawVarInt(_nio, _pos, _CUSTOM_RUNTIME_OPTIONS_TAG);
                    _pos = LightProtoCodec.writeRawVarInt(_nio, _pos, _customRuntimeOptionsBufferLen);
                    if (_customRuntimeOptionsBufferIdx == -1) {
                        _pos = LightProtoCodec.writeRawString(_nio, _pos, customRuntimeOptions, _customRuntimeOptionsBufferLen);
                    } else {
                        _pos = LightProtoCodec.copyRawBytes(_parsedBuffer, _customRuntimeOptionsBufferIdx, _nio, _pos, _customRuntimeOptionsBufferLen);
                    }
                }
                break;
            }
            case 19: {
                if (_builtinBufferLen > 0) {
                    _pos = LightProtoCodec.writeRawVarInt(_nio, _pos, _BUILTIN_TAG);
                    _pos = LightProtoCodec.writeRawVarInt(_nio, _pos, _builtinBufferLen);
                    if (_builtinBufferIdx == -1) {
                        _pos = LightProtoCodec.writeRawString(_nio, _pos, builtin, _builtinBufferLen);
                    } else {
                        _pos = LightProtoCodec.copyRawBytes(_parsedBuffer, _builtinBufferIdx, _nio, _pos, _builtinBufferLen);
                    }
                }
                break;
            }
            case 20: {
                if (retainOrdering) {
                    _pos = LightProtoCodec.writeRawVarInt(_nio, _pos, _RETAIN_ORDERING_TAG);
                    _pos = LightProtoCodec.writeRawByte(_nio, _pos, (retainOrdering ? 1 : 0));
                }
                break;
            }
            case 21: {
                if (retainKeyOrdering) {
                    _pos = LightProtoCodec.writeRawVarInt(_nio, _pos, _RETAIN_KEY_ORDERING_TAG);
                    _pos = LightProtoCodec.writeRawByte(_nio, _pos, (retainKeyOrdering ? 1 : 0));
                }
                break;
            }
            case 22: {
                if (subscriptionPosition != 0) {
                    _pos = LightProtoCodec.writeRawVarInt(_nio, _pos, _SUBSCRIPTION_POSITION_TAG);
                    _pos = LightProtoCodec.writeRawVarInt(_nio, _pos, subscriptionPosition);
                }
                break;
            }
            case 23: {
                if (clientApi != 0) {
                    _pos = LightProtoCodec.writeRawVarInt(_nio, _pos, _CLIENT_API_TAG);
                    _pos = LightProtoCodec.writeRawVarInt(_nio, _pos, clientApi);
                }
                break;
            }
            case 24: {
                _pos = LightProtoCodec.writeRawVarInt(_nio, _pos, _PULSAR_CLIENT_MEMORY_LIMIT_TAG);
                _pos = LightProtoCodec.writeRawVarInt(_nio, _pos, pulsarClientMemoryLimit._sizeForWrite());
                _pos = pulsarClientMemoryLimit._writeTo(_nio, _pos);
                break;
            }
            }
        }
        return _pos;
    }

    /**
     * Returns the exact encoded length, from cache when available, otherwise by summing tag size,
     * length prefix and payload for each present field; the result is cached with the high bit
     * set.
     */
    @Override
    public int getSerializedSize() {
        // Any value below -1 has the high bit set and so carries a cached size; masking recovers
        // it, for example 0x8000012C gives 300, and an empty message caches 0x80000000 and returns
        // 0.
        if (_cachedSize < -1) {
            return _cachedSize & 0x7fffffff;
        }
        int _size = 0;
        for (int _fBits0 = _bitField0; _fBits0 != 0; ) {
            int _fIdx = Integer.numberOfTrailingZeros(_fBits0);
            _fBits0 &= _fBits0 - 1;
            switch (_fIdx) {
            case 0: {
                if (_tenantBufferLen > 0) {
                    // A string costs its tag size, the varint size of its byte length, and the
                    // bytes themselves: a 10-byte tenant costs 1 + 1 + 10 = 12.
                    _size += _TENANT_TAG_SIZE;
                    _size += LightProtoCodec.computeVarIntSize(_tenantBufferLen);
                    _size += _tenantBufferLen;
                }
                break;
            }
            case 1: {
                if (_namespaceBufferLen > 0) {
                    _size += _NAMESPACE_TAG_SIZE;
                    _size += LightProtoCodec.computeVarIntSize(_namespaceBufferLen);
                    _size += _namespaceBufferLen;
                }
                break;
            }
            case 2: {
                if (_nameBufferLen > 0) {
                    _size += _NAME_TAG_SIZE;
                    _size += LightProtoCodec.computeVarIntSize(_nameBufferLen);
                    _size += _nameBufferLen;
                }
                break;
            }
            case 3: {
                if (_classNameBufferLen > 0) {
                    _size += _CLASS_NAME_TAG_SIZE;
                    _size += LightProtoCodec.computeVarIntSize(_classNameBufferLen);
                    _size += _classNameBufferLen;
                }
                break;
            }
            case 4: {
                if (_logTopicBufferLen > 0) {
                    _size += _LOG_TOPIC_TAG_SIZE;
                    _size += LightProtoCodec.computeVarIntSize(_logTopicBufferLen);
                    _size += _logTopicBufferLen;
                }
                break;
            }
            case 5: {
                if (processingGuarantees != 0) {
                    _size += _PROCESSING_GUARANTEES_TAG_SIZE;
                    // Enum and int fields cost the tag plus the varint size of the stored number;
                    // runtime 3 costs 1 + 1 = 2 bytes.
                    _size += LightProtoCodec.computeVarIntSize(processingGuarantees);
                }
                break;
            }
            case 6: {
                if (_userConfigBufferLen > 0) {
                    _size += _USER_CONFIG_TAG_SIZE;
                    _size += LightProtoCodec.computeVarIntSize(_userConfigBufferLen);
                    _size += _userConfigBufferLen;
                }
                break;
            }
            case 7: {
                if (_secretsMapBufferLen > 0) {
                    // The tag size is 2 here because tag 130 needs two varint bytes.
                    _size += _SECRETS_MAP_TAG_SIZE;
                    _size += LightProtoCodec.computeVarIntSize(_secretsMapBufferLen);
                    _size += _secretsMapBufferLen;
                }
                break;
            }
            case 8: {
                if (runtime != 0) {
                    _size += _RUNTIME_TAG_SIZE;
                    _size += LightProtoCodec.computeVarIntSize(runtime);
                }
                break;
            }
            case 9: {
                if (autoAck) {
                    // Tag plus one value byte, matching the single byte _writeTo emits for true.
                    _size += _AUTO_ACK_TAG_SIZE + 1;
                }
                break;
            }
            case 10: {
                if (parallelism != 0) {
                    _size += _PARALLELISM_TAG_SIZE;
                    _size += LightProtoCodec.computeVarIntSize(parallelism);
                }
                break;
            }
            case 11: {
                // A nested message costs its tag size, the varint size of its length and the
                // length itself: a 5-byte child costs 1 + 1 + 5 = 7.
                _size += LightProtoCodec.computeVarIntSize(_SOURCE_TAG);
                // Measuring the child also caches the child's size, which _writeTo later reads
                // through _sizeForWrite.
                int MsgsizeSource = source.getSerializedSize();
                _size += LightProtoCodec.computeVarIntSize(MsgsizeSource) + MsgsizeSource;
                break;
            }
            case 12: {
                _size += LightProtoCodec.computeVarIntSize(_SINK_TAG);
                int MsgsizeSink = sink.getSerializedSize();
                _size += LightProtoCodec.computeVarIntSize(MsgsizeSink) + MsgsizeSink;
                break;
            }
            case 13: {
                _size += LightProtoCodec.computeVarIntSize(_RESOURCES_TAG);
                int MsgsizeResources = resources.getSerializedSize();
                _size += LightProtoCodec.computeVarIntSize(MsgsizeResources) + MsgsizeResources;
                break;
            }
            case 14: {
                if (_packageUrlBufferLen > 0) {
                    _size += _PACKAGE_URL_TAG_SIZE;
                    _size += LightProtoCodec.computeVarIntSize(_packageUrlBufferLen);
                    _size += _packageUrlBufferLen;
                }
                break;
            }
            case 15: {
                _size += LightProtoCodec.computeVarIntSize(_RETRY_DETAILS_TAG);
                int MsgsizeRetryDetails = retryDetails.getSerializedSize();
                _size += LightProtoCodec.computeVarIntSize(MsgsizeRetryDetails) + MsgsizeRetryDetails;
                break;
            }
            case 16: {
                if (_runtimeFlagsBufferLen > 0) {
                    _size += _RUNTIME_FLAGS_TAG_SIZE;
                    _size += LightProtoCodec.computeVarIntSize(_runtimeFlagsBufferLen);
                    _size += _runtimeFlagsBufferLen;
                }
                break;
            }
            case 17: {
                if (componentType != 0) {
                    _size += _COMPONENT_TYPE_TAG_SIZE;
                    _size += LightProtoCodec.computeVarIntSize(componentType);
                }
                break;
            }
            case 18: {
                if (_customRuntimeOptionsBufferLen > 0) {
                    _size += _CUSTOM_RUNTIME_OPTIONS_TAG_SIZE;
                    _size += LightProtoCodec.computeVarIntSize(_customRuntimeOptionsBufferLen);
                    _size += _customRuntimeOptionsBufferLen;
                }
                break;
            }
            case 19: {
                if (_builtinBufferLen > 0) {
                    _size += _BUILTIN_TAG_SIZE;
                    _size += LightProtoCodec.computeVarIntSize(_builtinBufferLen);
                    _size += _builtinBufferLen;
                }
                break;
            }
            case 20: {
                if (retainOrdering) {
                    _size += _RETAIN_ORDERING_TAG_SIZE + 1;
                }
                break;
            }
            case 21: {
                if (retainKeyOrdering) {
                    _size += _RETAIN_KEY_ORDERING_TAG_SIZE + 1;
                }
                break;
            }
            case 22: {
                if (subscriptionPosition != 0) {
                    _size += _SUBSCRIPTION_POSITION_TAG_SIZE;
                    _size += LightProtoCodec.computeVarIntSize(subscriptionPosition);
                }
                break;
            }
            case 23: {
                if (clientApi != 0) {
                    _size += _CLIENT_API_TAG_SIZE;
                    _size += LightProtoCodec.computeVarIntSize(clientApi);
                }
                break;
            }
            case 24: {
                _size += LightProtoCodec.computeVarIntSize(_PULSAR_CLIENT_MEMORY_LIMIT_TAG);
                int MsgsizePulsarClientMemoryLimit = pulsarClientMemoryLimit.getSerializedSize();
                _size += LightProtoCodec.computeVarIntSize(MsgsizePulsarClientMemoryLimit) + MsgsizePulsarClientMemoryLimit;
                break;
            }
            }
        }
        // Stored with the high bit set so a later call can tell it from -1 and from the parse-time
        // count; the plain size is returned.
        _cachedSize = _size | 0x80000000;
        return _size;
    }

    /**
     * Used by a parent while writing: returns the size cached with the high bit when present,
     * otherwise measures now.
     */
    public int _sizeForWrite() {
        if (_cachedSize < -1) {
            return _cachedSize & 0x7fffffff;
        }
        return getSerializedSize();
    }

    /**
     * Writes a JSON object holding only fields that are present and not at their default, in
     * declaration order, and returns the number of bytes appended to the buffer.
     */
    public int writeJsonTo(io.netty.buffer.ByteBuf _buf) {
        int _wIdx = _buf.writerIndex();
        _buf.writeByte('{');
        boolean _first = true;
        // Both the bit and a non-zero length are required, so a tenant set to "" is left out of
        // the JSON.
        if ((_bitField0 & _TENANT_MASK) != 0 && _tenantBufferLen > 0) {
            // _first suppresses the comma before the first emitted field; every later field is
            // preceded by one.
            if (!_first) {
                _buf.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_buf, "tenant");
            // Goes through the getter, so a parsed value is decoded from _parsedBuffer here if it
            // had not been yet.
            LightProtoCodec.writeJsonString(_buf, getTenant());
        }
        if ((_bitField0 & _NAMESPACE_MASK) != 0 && _namespaceBufferLen > 0) {
            if (!_first) {
                _buf.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_buf, "namespace");
            LightProtoCodec.writeJsonString(_buf, getNamespace());
        }
        if ((_bitField0 & _NAME_MASK) != 0 && _nameBufferLen > 0) {
            if (!_first) {
                _buf.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_buf, "name");
            LightProtoCodec.writeJsonString(_buf, getName());
        }
        if ((_bitField0 & _CLASS_NAME_MASK) != 0 && _classNameBufferLen > 0) {
            if (!_first) {
                _buf.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_buf, "className");
            LightProtoCodec.writeJsonString(_buf, getClassName());
        }
        if ((_bitField0 & _LOG_TOPIC_MASK) != 0 && _logTopicBufferLen > 0) {
            if (!_first) {
                _buf.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_buf, "logTopic");
            LightProtoCodec.writeJsonString(_buf, getLogTopic());
        }
        if ((_bitField0 & _PROCESSING_GUARANTEES_MASK) != 0 && processingGuarantees != 0) {
            if (!_first) {
                _buf.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_buf, "processingGuarantees");
            // Passes both the constant from valueOf, which is null for a number with no constant,
            // and the raw number, so the writer has the number even when no name exists.
            LightProtoCodec.writeJsonEnum(_buf, org.apache.pulsar.functions.proto.ProcessingGuarantees.valueOf(processingGuarantees), processingGuarantees);
        }
        if ((_bitField0 & _USER_CONFIG_MASK) != 0 && _userConfigBufferLen > 0) {
            if (!_first) {
                _buf.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_buf, "userConfig");
            LightProtoCodec.writeJsonString(_buf, getUserConfig());
        }
        if ((_bitField0 & _SECRETS_MAP_MASK) != 0 && _secretsMapBufferLen > 0) {
            if (!_first) {
                _buf.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_buf, "secretsMap");
            LightProtoCodec.writeJsonString(_buf, getSecretsMap());
        }
        if ((_bitField0 & _RUNTIME_MASK) != 0 && runtime != 0) {
            if (!_first) {
                _buf.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_buf, "runtime");
            LightProtoCodec.writeJsonEnum(_buf, org.apache.pulsar.functions.proto.FunctionDetails.Runtime.valueOf(runtime), runtime);
        }
        if ((_bitField0 & _AUTO_ACK_MASK) != 0 && autoAck) {
            if (!_first) {
                _buf.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_buf, "autoAck");
            // Written through writeJsonAscii as the bare word true, since only true values reach
            // this point.
            LightProtoCodec.writeJsonAscii(_buf, Boolean.toString(autoAck));
        }
        if ((_bitField0 & _PARALLELISM_MASK) != 0 && parallelism != 0) {
            if (!_first) {
                _buf.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_buf, "parallelism");
            LightProtoCodec.writeJsonAscii(_buf, Integer.toString(parallelism));
        }
        // Nested messages are written whenever present, even when empty, producing "source":{} for
        // an empty child.
        if (hasSource()) {
            if (!_first) {
                _buf.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_buf, "source");
            source.writeJsonTo(_buf);
        }
        if (hasSink()) {
            if (!_first) {
                _buf.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_buf, "sink");
            sink.writeJsonTo(_buf);
        }
        if (hasResources()) {
            if (!_first) {
                _buf.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_buf, "resources");
            resources.writeJsonTo(_buf);
        }
        if ((_bitField0 & _PACKAGE_URL_MASK) != 0 && _packageUrlBufferLen > 0) {
            if (!_first) {
                _buf.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_buf, "packageUrl");
            LightProtoCodec.writeJsonString(_buf, getPackageUrl());
        }
        if (hasRetryDetails()) {
            if (!_first) {
                _buf.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_buf, "retryDetails");
            retryDetails.writeJsonTo(_buf);
        }
        if ((_bitField0 & _RUNTIME_FLAGS_MASK) != 0 && _runtimeFlagsBufferLen > 0) {
            if (!_first) {
                _buf.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_buf, "runtimeFlags");
            LightProtoCodec.writeJsonString(_buf, getRuntimeFlags());
        }
        if ((_bitField0 & _COMPONENT_TYPE_MASK) != 0 && componentType != 0) {
            if (!_first) {
                _buf.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_buf, "componentType");
            LightProtoCodec.writeJsonEnum(_buf, org.apache.pulsar.functions.proto.FunctionDetails.ComponentType.valueOf(componentType), componentType);
        }
        if ((_bitField0 & _CUSTOM_RUNTIME_OPTIONS_MASK) != 0 && _customRuntimeOptionsBufferLen > 0) {
            if (!_first) {
                _buf.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_buf, "customRuntimeOptions");
            LightProtoCodec.writeJsonString(_buf, getCustomRuntimeOptions());
        }
        if ((_bitField0 & _BUILTIN_MASK) != 0 && _builtinBufferLen > 0) {
            if (!_first) {
                _buf.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_buf, "builtin");
            LightProtoCodec.writeJsonString(_buf, getBuiltin());
        }
        if ((_bitField0 & _RETAIN_ORDERING_MASK) != 0 && retainOrdering) {
            if (!_first) {
                _buf.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_buf, "retainOrdering");
            LightProtoCodec.writeJsonAscii(_buf, Boolean.toString(retainOrdering));
        }
        if ((_bitField0 & _RETAIN_KEY_ORDERING_MASK) != 0 && retainKeyOrdering) {
            if (!_first) {
                _buf.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_buf, "retainKeyOrdering");
            LightProtoCodec.writeJsonAscii(_buf, Boolean.toString(retainKeyOrdering));
        }
        if ((_bitField0 & _SUBSCRIPTION_POSITION_MASK) != 0 && subscriptionPosition != 0) {
            if (!_first) {
                _buf.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_buf, "subscriptionPosition");
            LightProtoCodec.writeJsonEnum(_buf, org.apache.pulsar.functions.proto.SubscriptionPosition.valueOf(subscriptionPosition), subscriptionPosition);
        }
        if ((_bitField0 & _CLIENT_API_MASK) != 0 && clientApi != 0) {
            if (!_first) {
                _buf.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_buf, "clientApi");
            LightProtoCodec.writeJsonEnum(_buf, org.apache.pulsar.functions.proto.FunctionDetails.ClientApi.valueOf(clientApi), clientApi);
        }
        if (hasPulsarClientMemoryLimit()) {
            if (!_first) {
                _buf.writeByte(',');
            }
            _first = false;
            LightProtoCodec.writeJsonFieldName(_buf, "pulsarClientMemoryLimit");
            pulsarClientMemoryLimit.writeJsonTo(_buf);
        }
        // Closing brace is written even when no field was emitted, giving {} for an empty message.
        _buf.writeByte('}');
        // Difference between the writer index now and at entry is the JSON length in bytes.
        return _buf.writerIndex() - _wIdx;
    }

    public String toJson() {
        // Heap buffer with 256 bytes of initial capacity; Netty grows it as the writes need.
        io.netty.buffer.ByteBuf _buf = io.netty.buffer.Unpooled.buffer(256);
        try {
            writeJsonTo(_buf);
            return _buf.toString(java.nio.charset.StandardCharsets.UTF_8);
        } finally {
            // Released in finally so the buffer is freed even if writing throws.
            _buf.release();
        }
    }

    /**
     * Reads exactly _size bytes of wire data from the buffer's reader index, replacing all
     * previous content; strings are not decoded, only located, so _buffer must stay readable and
     * unchanged while they are undecoded.
     */
    @Override
    public void parseFrom(io.netty.buffer.ByteBuf _buffer, int _size) {
        // Clearing first removes fields from earlier parses or setters, because the loop below
        // only sets fields whose tags appear.
        clear();
        // End index is fixed up front; nested reads and skips move the reader index, and the loop
        // stops once it reaches this mark.
        final int _endIdx = _buffer.readerIndex() + _size;
        boolean _hasUnknownFields = false;
        while (_buffer.readerIndex() < _endIdx) {
            // The tag read here is (field number << 3) | wire type, which is why the case labels
            // are 10, 18, 26 and so on.
            int _tag = LightProtoCodec.readVarInt(_buffer);
            switch(_tag) {
            case 10: {
                // optional string tenant = 1;
                _bitField0 |= _TENANT_MASK;
                // Nulling the cached String forces the getter to decode these new bytes; a
                // repeated occurrence of the tag replaces the earlier offset, so the last one
                // wins.
                tenant = null;
                _tenantBufferLen = LightProtoCodec.readVarInt(_buffer);
                // Only the start offset and length are kept; skipBytes then moves past the bytes
                // without decoding them.
                _tenantBufferIdx = _buffer.readerIndex();
                _buffer.skipBytes(_tenantBufferLen);
                continue;
            }
            case 18: {
                // optional string namespace = 2;
                _bitField0 |= _NAMESPACE_MASK;
                namespace = null;
                _namespaceBufferLen = LightProtoCodec.readVarInt(_buffer);
                _namespaceBufferIdx = _buffer.readerIndex();
                _buffer.skipBytes(_namespaceBufferLen);
                continue;
            }
            case 26: {
                // optional string name = 3;
                _bitField0 |= _NAME_MASK;
                name = null;
                _nameBufferLen = LightProtoCodec.readVarInt(_buffer);
                _nameBufferIdx = _buffer.readerIndex();
                _buffer.skipBytes(_nameBufferLen);
                continue;
            }
            case 34: {
                // optional string className = 4;
                _bitField0 |= _CLASS_NAME_MASK;
                className = null;
                _classNameBufferLen = LightProtoCodec.readVarInt(_buffer);
                _classNameBufferIdx = _buffer.readerIndex();
                _buffer.skipBytes(_classNameBufferLen);
                continue;
            }
            case 42: {
                // optional string logTopic = 5;
                _bitField0 |= _LOG_TOPIC_MASK;
                logTopic = null;
                _logTopicBufferLen = LightProtoCodec.readVarInt(_buffer);
                _logTopicBufferIdx = _buffer.readerIndex();
                _buffer.skipBytes(_logTopicBufferLen);
                continue;
            }
            case 48: {
                // optional ProcessingGuarantees processingGuarantees = 6;
                _bitField0 |= _PROCESSING_GUARANTEES_MASK;
                // The number is stored as read, even one with no ProcessingGuarantees constant;
                // getProcessingGuarantees() reports such values as UNRECOGNIZED.
                processingGuarantees = LightProtoCodec.readVarInt(_buffer);
                continue;
            }
            case 58: {
                // optional string userConfig = 7;
                _bitField0 |= _USER_CONFIG_MASK;
                userConfig = null;
                _userConfigBufferLen = LightProtoCodec.readVarInt(_buffer);
                _userConfigBufferIdx = _buffer.readerIndex();
                _buffer.skipBytes(_userConfigBufferLen);
                continue;
            }
            case 64: {
                // optional Runtime runtime = 8;
                _bitField0 |= _RUNTIME_MASK;
                runtime = LightProtoCodec.readVarInt(_buffer);
                continue;
            }
            case 72: {
                // optional bool autoAck = 9;
                _bitField0 |= _AUTO_ACK_MASK;
                // Read as a 64-bit varint and treated as true when non-zero; any value other than
                // 0 or 1, for example 2, is re-written as the single byte 1, so the parsed length
                // would not match the re-encoded length.
                long _autoAck = LightProtoCodec.readVarInt64(_buffer);
                // Marking the message as having unknown fields keeps parseFrom from recording a
                // byte count that re-serialization would not reproduce.
                if ((_autoAck & ~1L) != 0) {
                    _hasUnknownFields = true;
                }
                autoAck = _autoAck != 0;
                continue;
            }
            case 80: {
                // optional int32 parallelism = 10;
                _bitField0 |= _PARALLELISM_MASK;
                parallelism = LightProtoCodec.readVarInt(_buffer);
                continue;
            }
            case 90: {
                // optional SourceSpec source = 11;
                _bitField0 |= _SOURCE_MASK;
                // Length prefix of the child, read before setSource() so the child parses exactly
                // that many bytes from the current reader index.
                int sourceSize = LightProtoCodec.readVarInt(_buffer);
                SourceSpec _sourceMsg = setSource();
                _sourceMsg.parseFrom(_buffer, sourceSize);
                // A child that did not record its size saw unknown or irregular data, and that is
                // passed up so this message does not record its own size either.
                if (!_sourceMsg._isSizeCached()) {
                    _hasUnknownFields = true;
                }
                continue;
            }
            case 98: {
                // optional SinkSpec sink = 12;
                _bitField0 |= _SINK_MASK;
                int sinkSize = LightProtoCodec.readVarInt(_buffer);
                SinkSpec _sinkMsg = setSink();
                _sinkMsg.parseFrom(_buffer, sinkSize);
                if (!_sinkMsg._isSizeCached()) {
                    _hasUnknownFields = true;
                }
                continue;
            }
            case 106: {
                // optional Resources resources = 13;
                _bitField0 |= _RESOURCES_MASK;
                int resourcesSize = LightProtoCodec.readVarInt(_buffer);
                Resources _resourcesMsg = setResources();
                _resourcesMsg.parseFrom(_buffer, resourcesSize);
                if (!_resourcesMsg._isSizeCached()) {
                    _hasUnknownFields = true;
                }
                continue;
            }
            case 114: {
                // optional string packageUrl = 14;
                _bitField0 |= _PACKAGE_URL_MASK;
                packageUrl = null;
                _packageUrlBufferLen = LightProtoCodec.readVarInt(_buffer);
                _packageUrlBufferIdx = _buffer.readerIndex();
                _buffer.skipBytes(_packageUrlBufferLen);
                continue;
            }
            case 122: {
                // optional RetryDetails retryDetails = 15;
                _bitField0 |= _RETRY_DETAILS_MASK;
                int retryDetailsSize = LightProtoCodec.readVarInt(_buffer);
                RetryDetails _retryDetailsMsg = setRetryDetails();
                _retryDetailsMsg.parseFrom(_buffer, retryDetailsSize);
                if (!_retryDetailsMsg._isSizeCached()) {
                    _hasUnknownFields = true;
                }
                continue;
            }
            case 130: {
                // optional string secretsMap = 16;
                _bitField0 |= _SECRETS_MAP_MASK;
                secretsMap = null;
                _secretsMapBufferLen = LightProtoCodec.readVarInt(_buffer);
                _secretsMapBufferIdx = _buffer.readerIndex();
                _buffer.skipBytes(_secretsMapBufferLen);
                continue;
            }
            case 138: {
                // optional string runtimeFlags = 17;
                _bitField0 |= _RUNTIME_FLAGS_MASK;
                runtimeFlags = null;
                _runtimeFlagsBufferLen = LightProtoCodec.readVarInt(_buffer);
                _runtimeFlagsBufferIdx = _buffer.readerIndex();
                _buffer.skipBytes(_runtimeFlagsBufferLen);
                continue;
            }
            case 144: {
                // optional ComponentType componentType = 18;
                _bitField0 |= _COMPONENT_TYPE_MASK;
                componentType = LightProtoCodec.readVarInt(_buffer);
                continue;
            }
            case 154: {
                // optional string customRuntimeOptions = 19;
                _bitField0 |= _CUSTOM_RUNTIME_OPTIONS_MASK;
                customRuntimeOptions = null;
                _customRuntimeOptionsBufferLen = LightProtoCodec.readVarInt(_buffer);
                _customRuntimeOptionsBufferIdx = _buffer.readerIndex();
                _buffer.skipBytes(_customRuntimeOptionsBufferLen);
                continue;
            }
            case 162: {
                // optional string builtin = 20;
                _bitField0 |= _BUILTIN_MASK;
                builtin = null;
                _builtinBufferLen = LightProtoCodec.readVarInt(_buffer);
                _builtinBufferIdx = _buffer.readerIndex();
                _buffer.skipBytes(_builtinBufferLen);
                continue;
            }
            case 168: {
                // optional bool retainOrdering = 21;
                _bitField0 |= _RETAIN_ORDERING_MASK;
                long _retainOrdering = LightProtoCodec.readVarInt64(_buffer);
                if ((_retainOrdering & ~1L) != 0) {
                    _hasUnknownFields = true;
                }
                retainOrdering = _retainOrdering != 0;
                continue;
            }
            case 176: {
                // optional bool retainKeyOrdering = 22;
                _bitField0 |= _RETAIN_KEY_ORDERING_MASK;
                long _retainKeyOrdering = LightProtoCodec.readVarInt64(_buffer);
                if ((_retainKeyOrdering & ~1L) != 0) {
                    _hasUnknownFields = true;
                }
                retainKeyOrdering = _retainKeyOrdering != 0;
                continue;
            }
            case 184: {
                // optional SubscriptionPosition subscriptionPosition = 23;
                _bitField0 |= _SUBSCRIPTION_POSITION_MASK;
                subscriptionPosition = LightProtoCodec.readVarInt(_buffer);
                continue;
            }
            case 192: {
                // optional ClientApi clientApi = 24;
                _bitField0 |= _CLIENT_API_MASK;
                clientApi = LightProtoCodec.readVarInt(_buffer);
                continue;
            }
            case 202: {
                // optional MemoryLimit pulsarClientMemoryLimit = 25;
                _bitField0 |= _PULSAR_CLIENT_MEMORY_LIMIT_MASK;
                int pulsarClientMemoryLimitSize = LightProtoCodec.readVarInt(_buffer);
                MemoryLimit _pulsarClientMemoryLimitMsg = setPulsarClientMemoryLimit();
                _pulsarClientMemoryLimitMsg.parseFrom(_buffer, pulsarClientMemoryLimitSize);
                if (!_pulsarClientMemoryLimitMsg._isSizeCached()) {
                    _hasUnknownFields = true;
                }
                continue;
            }
            // Tags this message does not know are skipped by their wire type and dropped; they are
            // not kept for re-serialization, hence the flag.
            default: {
                _hasUnknownFields = true;
                LightProtoCodec.skipUnknownField(_tag, _buffer);
                continue;
            }
            }
        }
        // A length prefix that ran past the declared end leaves the reader index beyond _endIdx,
        // and the message is rejected as truncated.
        if (_buffer.readerIndex() > _endIdx) {
            throw new IndexOutOfBoundsException("Truncated protobuf message");
        }
        // The parsed byte count is kept only when the input would re-serialize to the same length;
        // _isSizeCached() reports this to an enclosing message.
        if (!_hasUnknownFields) {
            _cachedSize = _size;
        }
        // Only a reference is stored; no retain is taken here, so the caller keeps ownership of
        // the buffer and must not release or overwrite it while strings are still undecoded.
        _parsedBuffer = _buffer;
    }

    /**
     * False only in the -1 state; after parseFrom that means unknown fields were seen, which the
     * parent uses to decide whether it may record its own size.
     */
    public boolean _isSizeCached() {
        return _cachedSize != -1;
    }

    /**
     * Resets presence, cached size and the buffer reference while keeping nested child objects and
     * their storage for reuse.
     */
    public FunctionDetails clear() {
        // The unsigned comparison and the masked comparison together send messages with a large
        // size, above 64 KiB (65,536 bytes), to _clearAndRelease; for example a cached 0x80010001
        // masks to 65,537 and passes both.
        if (Integer.compareUnsigned(_cachedSize, 64 * 1024) > 0 && (_cachedSize & 0x7fffffff) > 64 * 1024) {
            return _clearAndRelease();
        }
        // Only nested-message bits are walked here, so each present child is reset in place rather
        // than discarded.
        for (int _mBits0 = _bitField0 & _MSG_FIELDS_MASK0; _mBits0 != 0; ) {
            int _mIdx = Integer.numberOfTrailingZeros(_mBits0);
            _mBits0 &= _mBits0 - 1;
            switch (_mIdx) {
            case 11: {
                source.clear();
                break;
            }
            case 12: {
                sink.clear();
                break;
            }
            case 13: {
                resources.clear();
                break;
            }
            case 15: {
                retryDetails.clear();
                break;
            }
            case 24: {
                pulsarClientMemoryLimit.clear();
                break;
            }
            }
        }
        // Dropping the buffer reference stops any later getter from decoding from it; the presence
        // bits cleared just after make all string getters return "".
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Also sets every cached String to null and lets present children release their own contents,
     * so a message that held large data does not keep it alive after being cleared.
     */
    public FunctionDetails _clearAndRelease() {
        this.tenant = null;
        this.namespace = null;
        this.name = null;
        this.className = null;
        this.logTopic = null;
        this.userConfig = null;
        this.secretsMap = null;
        // Children are released only when marked present; an unmarked child created by a getter
        // keeps its contents.
        if (hasSource()) {
            source._clearAndRelease();
        }
        if (hasSink()) {
            sink._clearAndRelease();
        }
        if (hasResources()) {
            this.resources._clearAndRelease();
        }
        this.packageUrl = null;
        if (hasRetryDetails()) {
            retryDetails._clearAndRelease();
        }
        this.runtimeFlags = null;
        this.customRuntimeOptions = null;
        this.builtin = null;
        if (hasPulsarClientMemoryLimit()) {
            pulsarClientMemoryLimit._clearAndRelease();
        }
        _parsedBuffer = null;
        _cachedSize = -1;
        _bitField0 = 0;
        return this;
    }

    /**
     * Merges _other into this message without clearing first: fields present and non-default in
     * _other overwrite, every other field here is left as it was.
     */
    public FunctionDetails copyFrom(FunctionDetails _other) {
        _cachedSize = -1;
        // Strings are copied through _other's getters, which decode from _other's parsed buffer,
        // so this message ends up with its own String and never references _other's buffer.
        if ((_other._bitField0 & _TENANT_MASK) != 0 && _other._tenantBufferLen > 0) {
            setTenant(_other.getTenant());
        }
        if ((_other._bitField0 & _NAMESPACE_MASK) != 0 && _other._namespaceBufferLen > 0) {
            setNamespace(_other.getNamespace());
        }
        if ((_other._bitField0 & _NAME_MASK) != 0 && _other._nameBufferLen > 0) {
            setName(_other.getName());
        }
        if ((_other._bitField0 & _CLASS_NAME_MASK) != 0 && _other._classNameBufferLen > 0) {
            setClassName(_other.getClassName());
        }
        if ((_other._bitField0 & _LOG_TOPIC_MASK) != 0 && _other._logTopicBufferLen > 0) {
            setLogTopic(_other.getLogTopic());
        }
        if ((_other._bitField0 & _PROCESSING_GUARANTEES_MASK) != 0 && _other.processingGuarantees != 0) {
            // The raw number is copied directly instead of through setProcessingGuarantees, which
            // would throw via getValue() for numbers with no constant.
            this.processingGuarantees = _other.processingGuarantees;
            _bitField0 |= _PROCESSING_GUARANTEES_MASK;
        }
        if ((_other._bitField0 & _USER_CONFIG_MASK) != 0 && _other._userConfigBufferLen > 0) {
            setUserConfig(_other.getUserConfig());
        }
        if ((_other._bitField0 & _SECRETS_MAP_MASK) != 0 && _other._secretsMapBufferLen > 0) {
            setSecretsMap(_other.getSecretsMap());
        }
        if ((_other._bitField0 & _RUNTIME_MASK) != 0 && _other.runtime != 0) {
            this.runtime = _other.runtime;
            _bitField0 |= _RUNTIME_MASK;
        }
        if ((_other._bitField0 & _AUTO_ACK_MASK) != 0 && _other.autoAck) {
            setAutoAck(_other.autoAck);
        }
        if ((_other._bitField0 & _PARALLELISM_MASK) != 0 && _other.parallelism != 0) {
            setParallelism(_other.parallelism);
        }
        if (_other.hasSource()) {
            // setSource() marks the field present and reuses any existing child, which then merges
            // _other's child into itself.
            setSource().copyFrom(_other.source);
        }
        if (_other.hasSink()) {
            setSink().copyFrom(_other.sink);
        }
        if (_other.hasResources()) {
            setResources().copyFrom(_other.resources);
        }
        if ((_other._bitField0 & _PACKAGE_URL_MASK) != 0 && _other._packageUrlBufferLen > 0) {
            setPackageUrl(_other.getPackageUrl());
        }
        if (_other.hasRetryDetails()) {
            setRetryDetails().copyFrom(_other.retryDetails);
        }
        if ((_other._bitField0 & _RUNTIME_FLAGS_MASK) != 0 && _other._runtimeFlagsBufferLen > 0) {
            setRuntimeFlags(_other.getRuntimeFlags());
        }
        if ((_other._bitField0 & _COMPONENT_TYPE_MASK) != 0 && _other.componentType != 0) {
            this.componentType = _other.componentType;
            _bitField0 |= _COMPONENT_TYPE_MASK;
        }
        if ((_other._bitField0 & _CUSTOM_RUNTIME_OPTIONS_MASK) != 0 && _other._customRuntimeOptionsBufferLen > 0) {
            setCustomRuntimeOptions(_other.getCustomRuntimeOptions());
        }
        if ((_other._bitField0 & _BUILTIN_MASK) != 0 && _other._builtinBufferLen > 0) {
            setBuiltin(_other.getBuiltin());
        }
        if ((_other._bitField0 & _RETAIN_ORDERING_MASK) != 0 && _other.retainOrdering) {
            setRetainOrdering(_other.retainOrdering);
        }
        if ((_other._bitField0 & _RETAIN_KEY_ORDERING_MASK) != 0 && _other.retainKeyOrdering) {
            setRetainKeyOrdering(_other.retainKeyOrdering);
        }
        if ((_other._bitField0 & _SUBSCRIPTION_POSITION_MASK) != 0 && _other.subscriptionPosition != 0) {
            this.subscriptionPosition = _other.subscriptionPosition;
            _bitField0 |= _SUBSCRIPTION_POSITION_MASK;
        }
        if ((_other._bitField0 & _CLIENT_API_MASK) != 0 && _other.clientApi != 0) {
            this.clientApi = _other.clientApi;
            _bitField0 |= _CLIENT_API_MASK;
        }
        if (_other.hasPulsarClientMemoryLimit()) {
            setPulsarClientMemoryLimit().copyFrom(_other.pulsarClientMemoryLimit);
        }
        return this;
    }

    /**
     * Wraps the array without copying and parses it as JSON into this message.
     */
    public void parseFromJson(byte[] _bytes) {
        parseFromJson(io.netty.buffer.Unpooled.wrappedBuffer(_bytes));
    }

    /**
     * Clears first, so the result holds only the fields named in the JSON.
     */
    public void parseFromJson(io.netty.buffer.ByteBuf _buf) {
        clear();
        _parseJsonObject(new LightProtoCodec.JsonReader(_buf));
    }

    /**
     * Encodes the text as UTF-8 bytes before parsing.
     */
    public void parseFromJson(String _json) {
        parseFromJson(_json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /**
     * Reads one JSON object field by field and applies each value through the matching setter or
     * direct assignment.
     */
    void _parseJsonObject(LightProtoCodec.JsonReader _reader) {
        _reader.expect((byte) '{');
        // An empty object {} leaves the message cleared and returns straight away.
        if (_reader.tryConsume((byte) '}')) {
            return;
        }
        do {
            // A duplicated key is simply applied twice, so the last value wins.
            String _fieldName = _reader.readString();
            _reader.expect((byte) ':');
            switch (_fieldName) {
            case "tenant": {
                setTenant(_reader.readString());
                break;
            }
            case "namespace": {
                setNamespace(_reader.readString());
                break;
            }
            case "name": {
                setName(_reader.readString());
                break;
            }
            case "className": {
                setClassName(_reader.readString());
                break;
            }
            case "logTopic": {
                setLogTopic(_reader.readString());
                break;
            }
            case "processingGuarantees": {
                // Accepts a quoted constant name or a bare number; either way only the number is
                // stored, the presence bit is set and the cached size invalidated.
                this.processingGuarantees = _reader.peek() == '"' ? ProcessingGuarantees.valueOf(_reader.readString()).getValue() : _reader.readInt();
                _bitField0 |= _PROCESSING_GUARANTEES_MASK;
                _cachedSize = -1;
                break;
            }
            case "userConfig": {
                setUserConfig(_reader.readString());
                break;
            }
            case "secretsMap": {
                setSecretsMap(_reader.readString());
                break;
            }
            case "runtime": {
                // A name is looked up with the enum's built-in valueOf(String), which throws
                // IllegalArgumentException for unknown names, and the name UNRECOGNIZED passes the
                // lookup but then throws in getValue(); a bare number is stored as is, for example
                // "runtime": 1 and "runtime": "PYTHON" both store 1.
                this.runtime = _reader.peek() == '"' ? FunctionDetails.Runtime.valueOf(_reader.readString()).getValue() : _reader.readInt();
                _bitField0 |= _RUNTIME_MASK;
                _cachedSize = -1;
                break;
            }
            case "autoAck": {
                setAutoAck(_reader.readBool());
                break;
            }
            case "parallelism": {
                setParallelism(_reader.readInt());
                break;
            }
            case "source": {
                // The child parses its own object from the same underlying buffer, and this reader
                // then continues after that object.
                setSource().parseFromJson(_reader.buf());
                break;
            }
            case "sink": {
                setSink().parseFromJson(_reader.buf());
                break;
            }
            case "resources": {
                setResources().parseFromJson(_reader.buf());
                break;
            }
            case "packageUrl": {
                setPackageUrl(_reader.readString());
                break;
            }
            case "retryDetails": {
                setRetryDetails().parseFromJson(_reader.buf());
                break;
            }
            case "runtimeFlags": {
                setRuntimeFlags(_reader.readString());
                break;
            }
            case "componentType": {
                this.componentType = _reader.peek() == '"' ? FunctionDetails.ComponentType.valueOf(_reader.readString()).getValue() : _reader.readInt();
                _bitField0 |= _COMPONENT_TYPE_MASK;
                _cachedSize = -1;
                break;
            }
            case "customRuntimeOptions": {
                setCustomRuntimeOptions(_reader.readString());
                break;
            }
            case "builtin": {
                setBuiltin(_reader.readString());
                break;
            }
            case "retainOrdering": {
                setRetainOrdering(_reader.readBool());
                break;
            }
            case "retainKeyOrdering": {
                setRetainKeyOrdering(_reader.readBool());
                break;
            }
            case "subscriptionPosition": {
                this.subscriptionPosition = _reader.peek() == '"' ? org.apache.pulsar.functions.proto.SubscriptionPosition.valueOf(_reader.readString()).getValue() : _reader.readInt();
                _bitField0 |= _SUBSCRIPTION_POSITION_MASK;
                _cachedSize = -1;
                break;
            }
            case "clientApi": {
                this.clientApi = _reader.peek() == '"' ? FunctionDetails.ClientApi.valueOf(_reader.readString()).getValue() : _reader.readInt();
                _bitField0 |= _CLIENT_API_MASK;
                _cachedSize = -1;
                break;
            }
            case "pulsarClientMemoryLimit": {
                setPulsarClientMemoryLimit().parseFromJson(_reader.buf());
                break;
            }
            // Unknown keys have their values skipped, so extra fields are ignored rather than
            // rejected.
            default: _reader.skipValue(); break;
            }
        } while (_reader.tryConsume((byte) ','));
        // After the last comma-separated field the closing brace is required.
        _reader.expect((byte) '}');
    }

    /**
     * Decodes every string still held as an offset into _parsedBuffer and recurses into present
     * children, after which the message no longer depends on that buffer and the caller may
     * release it.
     */
    @Override
    public void materialize() {
        // Read all buffer-referencing fields before releasing _parsedBuffer.
        if ((_bitField0 & _TENANT_MASK) != 0 && _tenantBufferIdx >= 0) {
            // Decoding here also replaces a value a getter may have cached earlier, with the same
            // content.
            tenant = LightProtoCodec.readString(_parsedBuffer, _tenantBufferIdx, _tenantBufferLen);
            // Setting the offset to -1 makes later writes encode from the String, so nothing tries
            // to copy from the buffer dropped below.
            _tenantBufferIdx = -1;
        }
        if ((_bitField0 & _NAMESPACE_MASK) != 0 && _namespaceBufferIdx >= 0) {
            namespace = LightProtoCodec.readString(_parsedBuffer, _namespaceBufferIdx, _namespaceBufferLen);
            _namespaceBufferIdx = -1;
        }
        if ((_bitField0 & _NAME_MASK) != 0 && _nameBufferIdx >= 0) {
            name = LightProtoCodec.readString(_parsedBuffer, _nameBufferIdx, _nameBufferLen);
            _nameBufferIdx = -1;
        }
        if ((_bitField0 & _CLASS_NAME_MASK) != 0 && _classNameBufferIdx >= 0) {
            className = LightProtoCodec.readString(_parsedBuffer, _classNameBufferIdx, _classNameBufferLen);
            _classNameBufferIdx = -1;
        }
        if ((_bitField0 & _LOG_TOPIC_MASK) != 0 && _logTopicBufferIdx >= 0) {
            logTopic = LightProtoCodec.readString(_parsedBuffer, _logTopicBufferIdx, _logTopicBufferLen);
            _logTopicBufferIdx = -1;
        }
        if ((_bitField0 & _USER_CONFIG_MASK) != 0 && _userConfigBufferIdx >= 0) {
            userConfig = LightProtoCodec.readString(_parsedBuffer, _userConfigBufferIdx, _userConfigBufferLen);
            _userConfigBufferIdx = -1;
        }
        if ((_bitField0 & _SECRETS_MAP_MASK) != 0 && _secretsMapBufferIdx >= 0) {
            secretsMap = LightProtoCodec.readString(_parsedBuffer, _secretsMapBufferIdx, _secretsMapBufferLen);
            _secretsMapBufferIdx = -1;
        }
        // Children parsed from the same buffer hold their own offsets, so each present child must
        // materialize too.
        if (hasSource()) {
            source.materialize();
        }
        if (hasSink()) {
            sink.materialize();
        }
        if (hasResources()) {
            resources.materialize();
        }
        if ((_bitField0 & _PACKAGE_URL_MASK) != 0 && _packageUrlBufferIdx >= 0) {
            packageUrl = LightProtoCodec.readString(_parsedBuffer, _packageUrlBufferIdx, _packageUrlBufferLen);
            _packageUrlBufferIdx = -1;
        }
        if (hasRetryDetails()) {
            retryDetails.materialize();
        }
        if ((_bitField0 & _RUNTIME_FLAGS_MASK) != 0 && _runtimeFlagsBufferIdx >= 0) {
            runtimeFlags = LightProtoCodec.readString(_parsedBuffer, _runtimeFlagsBufferIdx, _runtimeFlagsBufferLen);
            _runtimeFlagsBufferIdx = -1;
        }
        if ((_bitField0 & _CUSTOM_RUNTIME_OPTIONS_MASK) != 0 && _customRuntimeOptionsBufferIdx >= 0) {
            customRuntimeOptions = LightProtoCodec.readString(_parsedBuffer, _customRuntimeOptionsBufferIdx, _customRuntimeOptionsBufferLen);
            _customRuntimeOptionsBufferIdx = -1;
        }
        if ((_bitField0 & _BUILTIN_MASK) != 0 && _builtinBufferIdx >= 0) {
            builtin = LightProtoCodec.readString(_parsedBuffer, _builtinBufferIdx, _builtinBufferLen);
            _builtinBufferIdx = -1;
        }
        if (hasPulsarClientMemoryLimit()) {
            pulsarClientMemoryLimit.materialize();
        }
        // Dropped last, after every field that needed it has been read.
        _parsedBuffer = null;
    }

    /**
     * Compares field values through the getters, so an absent field equals one set to its default;
     * for example a cleared tenant equals a tenant set to "", while nested messages must also
     * match in presence.
     */
    @Override
    public boolean equals(Object _obj) {
        if (this == _obj) {
            return true;
        }
        if (!(_obj instanceof FunctionDetails _other)) {
            return false;
        }
        // Nested presence must match exactly, which also makes the one-sided hasSource() checks
        // below sufficient.
        if ((_bitField0 & _MSG_FIELDS_MASK0) != (_other._bitField0 & _MSG_FIELDS_MASK0)) {
            return false;
        }
        // Getters may decode lazily here, so comparing parsed messages reads from their buffers.
        if (!Objects.equals(getTenant(), _other.getTenant())) {
            return false;
        }
        if (!Objects.equals(getNamespace(), _other.getNamespace())) {
            return false;
        }
        if (!Objects.equals(getName(), _other.getName())) {
            return false;
        }
        if (!Objects.equals(getClassName(), _other.getClassName())) {
            return false;
        }
        if (!Objects.equals(getLogTopic(), _other.getLogTopic())) {
            return false;
        }
        if (getProcessingGuaranteesValue() != _other.getProcessingGuaranteesValue()) {
            return false;
        }
        if (!Objects.equals(getUserConfig(), _other.getUserConfig())) {
            return false;
        }
        if (!Objects.equals(getSecretsMap(), _other.getSecretsMap())) {
            return false;
        }
        if (getRuntimeValue() != _other.getRuntimeValue()) {
            return false;
        }
        if (isAutoAck() != _other.isAutoAck()) {
            return false;
        }
        if (getParallelism() != _other.getParallelism()) {
            return false;
        }
        // Children are compared only when present; presence was already shown equal through the
        // bit comparison above.
        if (hasSource() && !source.equals(_other.source)) {
            return false;
        }
        if (hasSink() && !sink.equals(_other.sink)) {
            return false;
        }
        if (hasResources() && !resources.equals(_other.resources)) {
            return false;
        }
        if (!Objects.equals(getPackageUrl(), _other.getPackageUrl())) {
            return false;
        }
        if (hasRetryDetails() && !retryDetails.equals(_other.retryDetails)) {
            return false;
        }
        if (!Objects.equals(getRuntimeFlags(), _other.getRuntimeFlags())) {
            return false;
        }
        if (getComponentTypeValue() != _other.getComponentTypeValue()) {
            return false;
        }
        if (!Objects.equals(getCustomRuntimeOptions(), _other.getCustomRuntimeOptions())) {
            return false;
        }
        if (!Objects.equals(getBuiltin(), _other.getBuiltin())) {
            return false;
        }
        if (isRetainOrdering() != _other.isRetainOrdering()) {
            return false;
        }
        if (isRetainKeyOrdering() != _other.isRetainKeyOrdering()) {
            return false;
        }
        if (getSubscriptionPositionValue() != _other.getSubscriptionPositionValue()) {
            return false;
        }
        if (getClientApiValue() != _other.getClientApiValue()) {
            return false;
        }
        if (hasPulsarClientMemoryLimit() && !pulsarClientMemoryLimit.equals(_other.pulsarClientMemoryLimit)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the same values equals compares, in the same order with the usual multiply by 31,
     * so equal messages hash alike.
     */
    @Override
    public int hashCode() {
        int _hash = 0;
        // Nested presence bits go in first, mirroring the presence check in equals.
        _hash = 31 * _hash + (_bitField0 & _MSG_FIELDS_MASK0);
        _hash = 31 * _hash + Objects.hashCode(getTenant());
        _hash = 31 * _hash + Objects.hashCode(getNamespace());
        _hash = 31 * _hash + Objects.hashCode(getName());
        _hash = 31 * _hash + Objects.hashCode(getClassName());
        _hash = 31 * _hash + Objects.hashCode(getLogTopic());
        _hash = 31 * _hash + getProcessingGuaranteesValue();
        _hash = 31 * _hash + Objects.hashCode(getUserConfig());
        _hash = 31 * _hash + Objects.hashCode(getSecretsMap());
        _hash = 31 * _hash + getRuntimeValue();
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        _hash = 31 * _hash + (isAutoAck() ? 1231 : 1237);
        _hash = 31 * _hash + getParallelism();
        // A child's hash is included only when the child is present, matching when equals compares
        // it.
        if (hasSource()) {
            _hash = 31 * _hash + source.hashCode();
        }
        if (hasSink()) {
            _hash = 31 * _hash + sink.hashCode();
        }
        if (hasResources()) {
            _hash = 31 * _hash + resources.hashCode();
        }
        _hash = 31 * _hash + Objects.hashCode(getPackageUrl());
        if (hasRetryDetails()) {
            _hash = 31 * _hash + retryDetails.hashCode();
        }
        _hash = 31 * _hash + Objects.hashCode(getRuntimeFlags());
        _hash = 31 * _hash + getComponentTypeValue();
        _hash = 31 * _hash + Objects.hashCode(getCustomRuntimeOptions());
        _hash = 31 * _hash + Objects.hashCode(getBuiltin());
        _hash = 31 * _hash + (isRetainOrdering() ? 1231 : 1237);
        _hash = 31 * _hash + (isRetainKeyOrdering() ? 1231 : 1237);
        _hash = 31 * _hash + getSubscriptionPositionValue();
        _hash = 31 * _hash + getClientApiValue();
        if (hasPulsarClientMemoryLimit()) {
            _hash = 31 * _hash + pulsarClientMemoryLimit.hashCode();
        }
        return _hash;
    }

    /**
     * Allocates exactly getSerializedSize() bytes; that call also caches nested sizes that
     * _writeTo then reads.
     */
    public byte[] toByteArray() {
        byte[] bytes = new byte[getSerializedSize()];
        _writeTo(bytes, 0);
        return bytes;
    }

    /**
     * Parses the whole array as one message.
     */
    @Override
    public void parseFrom(byte[] bytes) {
        // Unpooled.wrappedBuffer shares the array without copying, so the array must stay
        // unchanged until the strings are decoded or materialize() has run.
        io.netty.buffer.ByteBuf buf = io.netty.buffer.Unpooled.wrappedBuffer(bytes);
        parseFrom(buf, buf.readableBytes());
    }
}
