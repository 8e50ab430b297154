package org.apache.pulsar.functions.proto;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import org.junit.jupiter.api.Test;

class FunctionDefinitionTest {

    static FunctionDetails details() {
        FunctionDetails d = new FunctionDetails().setTenant("public").setNamespace("default").setName("wordcount")
                .setClassName("org.example.WordCount").setProcessingGuarantees(ProcessingGuarantees.EFFECTIVELY_ONCE)
                .setRuntime(FunctionDetails.Runtime.PYTHON).setAutoAck(true).setParallelism(3)
                .setUserConfig("{\"k\":\"v \\u00e9\"}").setComponentType(FunctionDetails.ComponentType.FUNCTION)
                .setSubscriptionPosition(SubscriptionPosition.EARLIEST).setClientApi(FunctionDetails.ClientApi.V5);
        SourceSpec src = d.setSource().setSubscriptionType(SubscriptionType.KEY_SHARED).setTimeoutMs(30_000L)
                .setSubscriptionName("sub").setCleanupSubscription(true);
        src.putTopicsToSerDeClassName("in-a", "org.example.Serde");
        ConsumerSpec in = src.putInputSpecs("in-b").setSchemaType("AVRO").setIsRegexPattern(true);
        in.setReceiverQueueSize().setValue(500);
        in.putConsumerProperties("ack", "fast");
        in.setCryptoSpec().setCryptoKeyReaderClassName("org.example.Keys");
        in.setMessagePayloadProcessorSpec().setClassName("org.example.Payloads").setConfigs("{}");
        SinkSpec sink = d.setSink().setTopic("out").setSerDeClassName("org.example.Out").setSchemaType("JSON");
        sink.putSchemaProperties("a", "1");
        sink.putSchemaProperties("b", "2");
        ProducerSpec p = sink.setProducerSpec().setMaxPendingMessages(1000).setUseThreadLocalProducers(true)
                .setCompressionType(CompressionType.ZSTD);
        CryptoSpec crypto = p.setCryptoSpec().setCryptoKeyReaderConfig("{\"path\":\"/keys\"}")
                .setProducerCryptoFailureAction(CryptoSpec.FailureAction.SEND);
        crypto.addProducerEncryptionKeyName("key-1");
        crypto.addProducerEncryptionKeyName("key-2");
        p.setBatchingSpec().setEnabled(true).setBatchingMaxPublishDelayMs(10).setBatchingMaxBytes(1 << 20);
        d.setResources().setCpu(0.5).setRam(1L << 30).setDisk(10L << 30);
        d.setRetryDetails().setMaxMessageRetries(5).setDeadLetterTopic("dlq");
        d.setPulsarClientMemoryLimit().setLimitInBytes(64L << 20).setPercentOfMaxDirectMemory(12.5);
        return d;
    }

    @Test
    void functionDetailsRoundTrips() {
        FunctionDetails d = details();
        RoundTrip.check(d, FunctionDetails::new, FunctionDetails::toJson, FunctionDetails::parseFromJson);
        FunctionDetails back = new FunctionDetails();
        back.parseFrom(d.toByteArray());
        assertEquals(CompressionType.ZSTD, back.getSink().getProducerSpec().getCompressionType());
        assertEquals(12.5, back.getPulsarClientMemoryLimit().getPercentOfMaxDirectMemory());
    }

    // Entries read before materialize() are still written once the source array is reused.
    @Test
    void materializeAfterReadingEntries() {
        byte[] in = details().toByteArray();
        byte[] expected = in.clone();
        FunctionDetails d = new FunctionDetails();
        d.parseFrom(in);
        d.getSink().getProducerSpec().getCryptoSpec().getProducerEncryptionKeyNameAt(0);
        d.getSink().getSchemaProperties("b");
        d.getSource().getTopicsToSerDeClassName("in-a");
        d.getSource().getInputSpecs("in-b").getConsumerProperties("ack");
        d.materialize();
        java.util.Arrays.fill(in, (byte) 0);
        assertArrayEquals(expected, d.toByteArray());

        MetricsData m = new MetricsData();
        m.putUserMetrics("ratio", -0.125);
        in = m.toByteArray();
        expected = in.clone();
        m = new MetricsData();
        m.parseFrom(in);
        m.getUserMetrics("ratio");
        m.materialize();
        java.util.Arrays.fill(in, (byte) 0);
        assertArrayEquals(expected, m.toByteArray());
    }

    // The ByteBuffer writers (a direct buffer, over 512 bytes) and the scratch path (a small message) give the same bytes.
    @Test
    void directBuffersGetTheSameBytes() {
        FunctionDetails d = details().setRuntimeFlags("x".repeat(600));
        for (LightProtoCodec.LightProtoMessage m : new LightProtoCodec.LightProtoMessage[] {d, d.getRetryDetails()}) {
            ByteBuf direct = Unpooled.directBuffer(16);
            m.writeTo(direct);
            assertArrayEquals(RoundTrip.bytes(m), ByteBufUtil.getBytes(direct));
        }
    }

    @Test
    void registryMessagesRoundTrip() {
        FunctionMetaData md = new FunctionMetaData().setVersion(7).setCreateTime(1_700_000_000_000L);
        md.setFunctionDetails().copyFrom(details());
        md.setPackageLocation().setPackagePath("function://public/default/wc@1").setOriginalFileName("wc.jar");
        md.setFunctionAuthSpec().setData(new byte[] {0, 1, 2, (byte) 0xff}).setProvider("token");
        md.putInstanceStates(0, FunctionState.RUNNING);
        md.putInstanceStates(2, FunctionState.STOPPED);
        RoundTrip.check(md, FunctionMetaData::new, FunctionMetaData::toJson, FunctionMetaData::parseFromJson);

        ServiceRequest req = new ServiceRequest().setServiceRequestType(ServiceRequest.ServiceRequestType.DELETE)
                .setRequestId("req-1").setWorkerId("worker-9");
        req.setFunctionMetaData().copyFrom(md);
        RoundTrip.check(req, ServiceRequest::new, ServiceRequest::toJson, ServiceRequest::parseFromJson);

        Instance inst = new Instance().setInstanceId(2);
        inst.setFunctionMetaData().copyFrom(req.getFunctionMetaData());
        RoundTrip.check(inst, Instance::new, Instance::toJson, Instance::parseFromJson);
    }

    // An enum number with no constant reads as UNRECOGNIZED, keeps its number and survives both codecs.
    @Test
    void unknownEnumNumberKeepsItsNumber() {
        ProducerSpec p = new ProducerSpec();
        p.parseFrom(new byte[] {48, 9});
        assertEquals(CompressionType.UNRECOGNIZED, p.getCompressionType());
        assertEquals(9, p.getCompressionTypeValue());
        assertEquals("{\"compressionType\":9}", p.toJson());
        RoundTrip.check(p, ProducerSpec::new, ProducerSpec::toJson, ProducerSpec::parseFromJson);
    }

    // Unknown fields are skipped: JSON values of every shape, and binary fields of every wire type.
    @Test
    void unknownFieldsAreSkipped() {
        RetryDetails r = new RetryDetails();
        r.parseFromJson(" { \"x\" : {\"a\":[1, \"]\", {\"b\":null}]}, \"maxMessageRetries\" : \"4\" ,"
                + " \"y\":-1.5e3, \"deadLetterTopic\":\"d\\\"l\\u0071\", \"z\":true } ");
        assertEquals(new RetryDetails().setMaxMessageRetries(4).setDeadLetterTopic("d\"lq"), r);

        byte[] known = r.toByteArray();
        byte[] unknown = {(byte) 0xf8, 1, (byte) 0x96, 1, 0x79, 1, 2, 3, 4, 5, 6, 7, 8, 0x7a, 2, 'h', 'i', 0x7d, 1, 2, 3, 4};
        byte[] wire = new byte[unknown.length + known.length];
        System.arraycopy(unknown, 0, wire, 0, unknown.length);
        System.arraycopy(known, 0, wire, unknown.length, known.length);
        RetryDetails b = new RetryDetails();
        b.parseFrom(wire);
        assertEquals(r, b);
        assertArrayEquals(known, b.toByteArray());
    }
}
