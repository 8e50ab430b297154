/*
 * Runs a gRPC service end to end over an in-process server and channel, using the request and
 * response message types for all four call shapes. Service answers unary and server-streaming
 * calls directly. For client and bidirectional streaming it returns a fresh Requests observer that
 * gathers names and a sum, and in bidi mode also echoes each request at once. Replies records
 * every response as "message:result" and completes its future when the stream ends or fails, and
 * send drives one stream with two fixed requests and waits for that future. A second test checks
 * how parsed defaults and repeated fields are written back.
 */
package io.github.branenor.lightproto.tests;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import io.grpc.ManagedChannel;
import io.grpc.Server;
import io.grpc.inprocess.InProcessChannelBuilder;
import io.grpc.inprocess.InProcessServerBuilder;
import io.grpc.stub.StreamObserver;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.Test;

class TestServiceGrpcTest {

    /** Answers each request with its name and a result from its value. */
    private static final class Service extends TestServiceGrpc.TestServiceImplBase {
        @Override
        public void unary(GrpcRequest request, StreamObserver<GrpcResponse> out) {
            // The result is twice the value, so the request with value 21 must come back as 42
            // with message "hej Åsa".
            out.onNext(new GrpcResponse().setMessage("hej " + request.getName()).setResult(request.getValue() * 2));
            out.onCompleted();
        }

        @Override
        public void serverStream(GrpcRequest request, StreamObserver<GrpcResponse> out) {
            // Sends one response per count from 0 up to value - 1, each carrying the request name.
            // Value 3 gives results 0, 1 and 2, and a value of 0 or below sends none before
            // completing.
            for (int i = 0; i < request.getValue(); i++) {
                out.onNext(new GrpcResponse().setMessage(request.getName()).setResult(i));
            }
            out.onCompleted();
        }

        @Override
        public StreamObserver<GrpcRequest> clientStream(StreamObserver<GrpcResponse> out) {
            // A new observer per call keeps names and sum separate between calls.
            return new Requests(out, false);
        }

        @Override
        public StreamObserver<GrpcRequest> bidiStream(StreamObserver<GrpcResponse> out) {
            return new Requests(out, true);
        }
    }

    /** Sums the values of a request stream; with echo, also answers each request at once. */
    private static final class Requests implements StreamObserver<GrpcRequest> {
        private final StreamObserver<GrpcResponse> out;
        private final boolean echo;
        private final StringBuilder names = new StringBuilder();
        /**
         * Running total of request values, sent in the summary reply.
         */
        private int sum;

        Requests(StreamObserver<GrpcResponse> out, boolean echo) {
            this.out = out;
            this.echo = echo;
        }

        @Override
        public void onNext(GrpcRequest request) {
            names.append(request.getName());
            sum += request.getValue();
            if (echo) {
                // The echo carries the negated value, so in the bidi result "å:-1" and "b:-2" are
                // told apart from the summary "åb:3".
                out.onNext(new GrpcResponse().setMessage(request.getName()).setResult(-request.getValue()));
            }
        }

        @Override
        public void onError(Throwable t) {
            // An error from the client ends the response stream with the same error and no
            // summary.
            out.onError(t);
        }

        @Override
        public void onCompleted() {
            // The summary is sent only after the client completes. It holds the names joined in
            // arrival order and the summed values, so "å" with 1 and "b" with 2 give "åb:3".
            out.onNext(new GrpcResponse().setMessage(names.toString()).setResult(sum));
            out.onCompleted();
        }
    }

    /** Collects "message:result" of each reply. */
    private static final class Replies implements StreamObserver<GrpcResponse> {
        final List<String> replies = new ArrayList<>();
        /**
         * Completed with the same list on onCompleted, or exceptionally on onError, so a failed
         * call surfaces as an ExecutionException from get.
         */
        final CompletableFuture<List<String>> done = new CompletableFuture<>();

        @Override
        public void onNext(GrpcResponse response) {
            replies.add(response.getMessage() + ":" + response.getResult());
        }

        @Override
        public void onError(Throwable t) {
            done.completeExceptionally(t);
        }

        @Override
        public void onCompleted() {
            done.complete(replies);
        }
    }

    /**
     * Completing the request stream is what makes the server send its summary; without it the get
     * waits the full 10 seconds and throws TimeoutException.
     */
    private static List<String> send(StreamObserver<GrpcRequest> requests, Replies replies) throws Exception {
        requests.onNext(new GrpcRequest().setName("å").setValue(1));
        requests.onNext(new GrpcRequest().setName("b").setValue(2));
        requests.onCompleted();
        return replies.done.get(10, TimeUnit.SECONDS);
    }

    @Test
    void unaryAndStreamingCallsGoThroughAnInProcessServer() throws Exception {
        // Server and channel meet through this generated name, so both must be built from the same
        // value.
        String name = InProcessServerBuilder.generateName();
        Server server = InProcessServerBuilder.forName(name).addService(new Service()).build().start();
        ManagedChannel channel = InProcessChannelBuilder.forName(name).build();
        try {
            TestServiceGrpc.TestServiceBlockingStub blocking = TestServiceGrpc.newBlockingStub(channel);
            GrpcResponse unary = blocking.unary(new GrpcRequest().setName("Åsa").setValue(21));
            assertEquals("hej Åsa", unary.getMessage());
            assertEquals(42, unary.getResult());
            List<Integer> results = new ArrayList<>();
            // The blocking iterator yields each streamed response in order until the server
            // completes.
            blocking.serverStream(new GrpcRequest().setName("s").setValue(3)).forEachRemaining(r -> results.add(r.getResult()));
            assertEquals(List.of(0, 1, 2), results);

            TestServiceGrpc.TestServiceStub async = TestServiceGrpc.newStub(channel);
            Replies clientStream = new Replies();
            assertEquals(List.of("åb:3"), send(async.clientStream(clientStream), clientStream));
            Replies bidi = new Replies();
            // Both echoes arrive before the summary because the summary is sent only from
            // onCompleted, after both requests were read.
            assertEquals(List.of("å:-1", "b:-2", "åb:3"), send(async.bidiStream(bidi), bidi));
        } finally {
            // Shutdown runs in finally so the server and channel stop even when an assertion
            // fails.
            channel.shutdownNow();
            server.shutdownNow();
        }
    }

    @Test
    void defaultsAndRepeatedFieldsAreWrittenBackOnce() {
        // An empty name, then value 1 and value 5: only value 5 is written back.
        GrpcRequest request = new GrpcRequest();
        request.parseFrom(new byte[] {10, 0, 16, 1, 16, 5});
        assertArrayEquals(new byte[] {16, 5}, request.toByteArray());
        // An empty message and a zero result write nothing.
        GrpcResponse response = new GrpcResponse();
        response.parseFrom(new byte[] {10, 0, 16, 0});
        assertEquals(0, response.toByteArray().length);
    }
}
