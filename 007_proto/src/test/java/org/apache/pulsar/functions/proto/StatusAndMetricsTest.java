/*
 * Builds fully populated status, status-list, health-check and metrics messages and runs each
 * through RoundTrip.check. It then shows that parsing with a size one byte short of the real
 * encoding throws. The status list and the metrics list embed copies of the standalone messages,
 * so nested messages go through the same checks.
 */
package org.apache.pulsar.functions.proto;

import static org.junit.jupiter.api.Assertions.assertThrows;

import io.netty.buffer.Unpooled;
import org.junit.jupiter.api.Test;

class StatusAndMetricsTest {

    /**
     * Sets every scalar field plus repeated exception entries. numSuccessfullyProcessed is
     * received minus 3, and the exception strings carry a double quote and a newline that JSON
     * text must escape.
     */
    static FunctionStatus status(String instanceId, long received) {
        FunctionStatus s = new FunctionStatus().setRunning(true).setFailureException("boom").setNumRestarts(2)
                .setNumReceived(received).setNumSuccessfullyProcessed(received - 3).setNumUserExceptions(1)
                .setNumSystemExceptions(1).setNumSourceExceptions(1).setNumSinkExceptions(1).setAverageLatency(4.25)
                .setLastInvocationTime(1_700_000_000_123L).setInstanceId(instanceId).setWorkerId("worker-1");
        s.addLatestUserException().setExceptionString("user \"oops\"").setMsSinceEpoch(1_700_000_000_001L);
        s.addLatestUserException().setExceptionString("user again").setMsSinceEpoch(1_700_000_000_002L);
        s.addLatestSystemException().setExceptionString("system").setMsSinceEpoch(1_700_000_000_003L);
        s.addLatestSourceException().setExceptionString("source").setMsSinceEpoch(1_700_000_000_004L);
        s.addLatestSinkException().setExceptionString("sink\nline 2").setMsSinceEpoch(1_700_000_000_005L);
        return s;
    }

    @Test
    void statusAndHealthRoundTrip() {
        // 10_000_000_000 is beyond the int range, so numReceived has to keep its full 64-bit value
        // through both round trips.
        FunctionStatus s = status("0", 10_000_000_000L);
        RoundTrip.check(s, FunctionStatus::new, FunctionStatus::toJson, FunctionStatus::parseFromJson);

        FunctionStatusList list = new FunctionStatusList().setError("partial");
        // Each addFunctionStatus entry is filled by copyFrom, giving two entries with instance ids
        // "0" and "1".
        list.addFunctionStatus().copyFrom(s);
        list.addFunctionStatus().copyFrom(status("1", 42));
        RoundTrip.check(list, FunctionStatusList::new, FunctionStatusList::toJson, FunctionStatusList::parseFromJson);

        HealthCheckResult ok = new HealthCheckResult().setSuccess(true);
        RoundTrip.check(ok, HealthCheckResult::new, HealthCheckResult::toJson, HealthCheckResult::parseFromJson);
    }

    @Test
    void metricsRoundTrip() {
        MetricsData d = new MetricsData().setReceivedTotal(1000).setReceivedtotal1min(60)
                .setProcessedSuccessfullyTotal(990).setProcessedsuccessfullytotal1min(59).setSystemExceptionsTotal(4)
                .setUserExceptionsTotal(6).setUserexceptionstotal1min(1).setAvgProcessLatency(1.5)
                .setAvgprocesslatency1min(0.75).setLastInvocation(1_700_000_000_000L);
        // Two map entries, one of them negative, exercise the user-metrics map in both encodings.
        d.putUserMetrics("queue.depth", 17.0);
        d.putUserMetrics("ratio", -0.125);
        RoundTrip.check(d, MetricsData::new, MetricsData::toJson, MetricsData::parseFromJson);

        Metrics m = new Metrics();
        m.addMetric().setName("wordcount").setInstanceId(0).setMetricsData().copyFrom(d);
        // The second metric sets only receivedTotal, so nested data with most fields absent must
        // also survive.
        m.addMetric().setName("wordcount").setInstanceId(1).setMetricsData().setReceivedTotal(5);
        RoundTrip.check(m, Metrics::new, Metrics::toJson, Metrics::parseFromJson);
    }

    // A declared size that ends inside the last field (a string, a double) is refused.
    @Test
    void sizeEndingInsideAFieldIsRefused() {
        // With received 1, numSuccessfullyProcessed is 1 - 3 = -2, so this encoding also holds a
        // negative value.
        byte[] status = status("0", 1).toByteArray();
        assertThrows(IndexOutOfBoundsException.class,
                () -> new FunctionStatus().parseFrom(Unpooled.wrappedBuffer(status), status.length - 1));
        // This message has one field, so shortening by one byte cuts into its only value.
        byte[] data = new MetricsData().setAvgProcessLatency(2.5).toByteArray();
        assertThrows(IndexOutOfBoundsException.class,
                () -> new MetricsData().parseFrom(Unpooled.wrappedBuffer(data), data.length - 1));
    }
}
