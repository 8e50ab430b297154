/*
 * Binds a four-method gRPC service (Unary, ServerStream, ClientStream and BidiStream) to
 * LightProto messages, with GrpcRequest as the request and GrpcResponse as the response of every
 * method. On send, one generic marshaller writes each message into a pooled direct ByteBuf. On
 * receive, it parses either straight from the ByteBuf inside a ByteBufInputStream, reached by
 * reflection, or from a copied byte array. Method and service descriptors are built lazily once
 * and then shared. Client stubs use the descriptors to open calls, while bindService pairs each
 * descriptor with a MethodHandlers that routes incoming calls by method ID to an AsyncService
 * implementation.
 */
package io.github.branenor.lightproto.tests;

import static io.grpc.MethodDescriptor.generateFullMethodName;

import io.grpc.MethodDescriptor;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.PooledByteBufAllocator;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.function.Supplier;

/**
 * gRPC stubs using {@link LightProtoCodec.LightProtoMessage} types
 * as gRPC request/response types via custom {@link MethodDescriptor.Marshaller}s.
 */
public final class TestServiceGrpc {

  /**
   * Holds only static members and is never instantiated.
   */
  private TestServiceGrpc() {}

  /**
   * Prefix of every full method name; generateFullMethodName joins it with the method name as
   * "SERVICE_NAME/Method".
   */
  public static final java.lang.String SERVICE_NAME = "io.github.branenor.lightproto.tests.TestService";

  // Reflection handle for zero-copy deserialization from ByteBufInputStream.
  private static final Field BYTE_BUF_INPUT_STREAM_BUFFER;
  static {
    // Reads the private buffer field of Netty's ByteBufInputStream. Any failure, such as a missing
    // field or a module-system denial of setAccessible, leaves the handle null, and parse then
    // always takes the byte-array path.
    Field field = null;
    try {
      field = ByteBufInputStream.class.getDeclaredField("buffer");
      field.setAccessible(true);
    } catch (Exception ignored) {
      // Fall back to full byte[] copy if reflection is unavailable
    }
    BYTE_BUF_INPUT_STREAM_BUFFER = field;
  }

  // Marshaller serializing LightProto messages into pooled direct buffers.
  private static <T extends LightProtoCodec.LightProtoMessage> MethodDescriptor.Marshaller<T> marshaller(
      Supplier<T> factory) {
    // One marshaller is made per message type. factory supplies a fresh empty message for every
    // parse, so no message instance is shared between calls.
    return new MethodDescriptor.Marshaller<T>() {
      @Override
      public InputStream stream(T value) {
        int size = value.getSerializedSize();
        // The buffer is sized exactly to the message. The true flag makes the stream release the
        // buffer back to the pool when it is closed.
        ByteBuf buf = PooledByteBufAllocator.DEFAULT.directBuffer(size);
        value.writeTo(buf);
        return new ByteBufInputStream(buf, true);
      }

      @Override
      public T parse(InputStream stream) {
        // Closing the stream when parsing ends can release the underlying buffer, so nothing
        // parsed may keep pointing into it afterwards.
        try (InputStream in = stream) {
          // Fast path: if gRPC gave us a ByteBufInputStream, extract the ByteBuf for zero-copy
          if (BYTE_BUF_INPUT_STREAM_BUFFER != null && stream instanceof ByteBufInputStream) {
            ByteBuf buf = (ByteBuf) BYTE_BUF_INPUT_STREAM_BUFFER.get(stream);
            T msg = factory.get();
            // The eager flag asks the message to materialize its lazy fields. For SubMessage this
            // decodes the label and drops the buffer reference, which matters because the try
            // block then closes the stream.
            msg.parseFrom(buf, buf.readableBytes(), true);
            return msg;
          }

          // Fallback: read all bytes and parse from byte[]
          T msg = factory.get();
          // readAllBytes copies the rest of the stream into a new array, and lazy fields of the
          // message then refer into that array rather than the stream.
          msg.parseFrom(stream.readAllBytes());
          return msg;
        } catch (IOException e) {
          // Marshaller.parse cannot throw checked exceptions, so I/O errors from reading or
          // closing, and a failed reflective read, are rethrown unchecked.
          throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
          throw new RuntimeException(e);
        }
      }
    };
  }

  /**
   * Both marshallers are shared by all four method descriptors, since every method uses the same
   * request and response types.
   */
  private static final MethodDescriptor.Marshaller<GrpcRequest> GRPC_REQUEST_MARSHALLER =
      marshaller(GrpcRequest::new);

  private static final MethodDescriptor.Marshaller<GrpcResponse> GRPC_RESPONSE_MARSHALLER =
      marshaller(GrpcResponse::new);

  /**
   * Cached descriptor, built on first use; it is volatile so a thread that sees it non-null also
   * sees it fully built.
   */
  private static volatile io.grpc.MethodDescriptor<GrpcRequest, GrpcResponse> getUnaryMethod;

  /**
   * Double-checked locking: the local variable holds a single volatile read, and the class lock
   * ensures the descriptor is built only once. Later calls return without locking.
   */
  public static io.grpc.MethodDescriptor<GrpcRequest, GrpcResponse> getUnaryMethod() {
    io.grpc.MethodDescriptor<GrpcRequest, GrpcResponse> getUnaryMethod;
    if ((getUnaryMethod = TestServiceGrpc.getUnaryMethod) == null) {
      synchronized (TestServiceGrpc.class) {
        if ((getUnaryMethod = TestServiceGrpc.getUnaryMethod) == null) {
          // The method type tells gRPC how many messages flow each way; UNARY means one request
          // and one response.
          TestServiceGrpc.getUnaryMethod = getUnaryMethod =
              io.grpc.MethodDescriptor.<GrpcRequest, GrpcResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "Unary"))
              .setRequestMarshaller(GRPC_REQUEST_MARSHALLER)
              .setResponseMarshaller(GRPC_RESPONSE_MARSHALLER)
              .build();
        }
      }
    }
    return getUnaryMethod;
  }

  private static volatile io.grpc.MethodDescriptor<GrpcRequest, GrpcResponse> getServerStreamMethod;

  public static io.grpc.MethodDescriptor<GrpcRequest, GrpcResponse> getServerStreamMethod() {
    io.grpc.MethodDescriptor<GrpcRequest, GrpcResponse> getServerStreamMethod;
    if ((getServerStreamMethod = TestServiceGrpc.getServerStreamMethod) == null) {
      synchronized (TestServiceGrpc.class) {
        if ((getServerStreamMethod = TestServiceGrpc.getServerStreamMethod) == null) {
          // SERVER_STREAMING means one request and any number of responses.
          TestServiceGrpc.getServerStreamMethod = getServerStreamMethod =
              io.grpc.MethodDescriptor.<GrpcRequest, GrpcResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "ServerStream"))
              .setRequestMarshaller(GRPC_REQUEST_MARSHALLER)
              .setResponseMarshaller(GRPC_RESPONSE_MARSHALLER)
              .build();
        }
      }
    }
    return getServerStreamMethod;
  }

  private static volatile io.grpc.MethodDescriptor<GrpcRequest, GrpcResponse> getClientStreamMethod;

  public static io.grpc.MethodDescriptor<GrpcRequest, GrpcResponse> getClientStreamMethod() {
    io.grpc.MethodDescriptor<GrpcRequest, GrpcResponse> getClientStreamMethod;
    if ((getClientStreamMethod = TestServiceGrpc.getClientStreamMethod) == null) {
      synchronized (TestServiceGrpc.class) {
        if ((getClientStreamMethod = TestServiceGrpc.getClientStreamMethod) == null) {
          // CLIENT_STREAMING means any number of requests and one response.
          TestServiceGrpc.getClientStreamMethod = getClientStreamMethod =
              io.grpc.MethodDescriptor.<GrpcRequest, GrpcResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.CLIENT_STREAMING)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "ClientStream"))
              .setRequestMarshaller(GRPC_REQUEST_MARSHALLER)
              .setResponseMarshaller(GRPC_RESPONSE_MARSHALLER)
              .build();
        }
      }
    }
    return getClientStreamMethod;
  }

  private static volatile io.grpc.MethodDescriptor<GrpcRequest, GrpcResponse> getBidiStreamMethod;

  public static io.grpc.MethodDescriptor<GrpcRequest, GrpcResponse> getBidiStreamMethod() {
    io.grpc.MethodDescriptor<GrpcRequest, GrpcResponse> getBidiStreamMethod;
    if ((getBidiStreamMethod = TestServiceGrpc.getBidiStreamMethod) == null) {
      synchronized (TestServiceGrpc.class) {
        if ((getBidiStreamMethod = TestServiceGrpc.getBidiStreamMethod) == null) {
          // BIDI_STREAMING means both sides send any number of messages independently.
          TestServiceGrpc.getBidiStreamMethod = getBidiStreamMethod =
              io.grpc.MethodDescriptor.<GrpcRequest, GrpcResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "BidiStream"))
              .setRequestMarshaller(GRPC_REQUEST_MARSHALLER)
              .setResponseMarshaller(GRPC_RESPONSE_MARSHALLER)
              .build();
        }
      }
    }
    return getBidiStreamMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static TestServiceStub newStub(io.grpc.Channel channel) {
    // AbstractStub.newStub uses the factory to build the stub with default call options. Methods
    // such as withDeadline later create copies through build.
    return TestServiceStub.newStub(new TestServiceStub.TestServiceStubFactory(), channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls
   */
  public static TestServiceBlockingStub newBlockingStub(io.grpc.Channel channel) {
    return TestServiceBlockingStub.newStub(new TestServiceBlockingStub.TestServiceBlockingStubFactory(), channel);
  }

  /**
   * Server-side contract where each default answers with an UNIMPLEMENTED status, so an
   * implementation overrides only the methods it supports.
   */
  public interface AsyncService {

    default void unary(
        GrpcRequest request,
        io.grpc.stub.StreamObserver<GrpcResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUnaryMethod(), responseObserver);
    }

    default void serverStream(
        GrpcRequest request,
        io.grpc.stub.StreamObserver<GrpcResponse> responseObserver) {
      // serverStream also uses the unary helper, because on the server both take one request and a
      // response observer.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getServerStreamMethod(), responseObserver);
    }

    default io.grpc.stub.StreamObserver<GrpcRequest> clientStream(
        io.grpc.stub.StreamObserver<GrpcResponse> responseObserver) {
      // Even the streaming defaults must return a request observer for gRPC to deliver client
      // messages to.
      return io.grpc.stub.ServerCalls.asyncUnimplementedStreamingCall(getClientStreamMethod(), responseObserver);
    }

    default io.grpc.stub.StreamObserver<GrpcRequest> bidiStream(
        io.grpc.stub.StreamObserver<GrpcResponse> responseObserver) {
      return io.grpc.stub.ServerCalls.asyncUnimplementedStreamingCall(getBidiStreamMethod(), responseObserver);
    }
  }

  /**
   * Base class for servers. bindService is final and delegates to the static bindService, so
   * subclasses only override the AsyncService methods.
   */
  public static abstract class TestServiceImplBase
      implements io.grpc.BindableService, AsyncService {

    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return TestServiceGrpc.bindService(this);
    }
  }

  /**
   * Asynchronous client stub; results arrive through StreamObserver callbacks instead of return
   * values.
   */
  public static final class TestServiceStub
      extends io.grpc.stub.AbstractStub<TestServiceStub> {
    private TestServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Called by AbstractStub when a with... method needs a copy carrying new call options.
     */
    @java.lang.Override
    protected TestServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new TestServiceStub(channel, callOptions);
    }

    static final class TestServiceStubFactory
        implements io.grpc.stub.AbstractStub.StubFactory<TestServiceStub> {
      @Override
      public TestServiceStub newStub(
          io.grpc.Channel channel,
          io.grpc.CallOptions callOptions) {
        return new TestServiceStub(channel, callOptions);
      }
    }

    public void unary(
        GrpcRequest request,
        io.grpc.stub.StreamObserver<GrpcResponse> responseObserver) {
      // Each call opens a new ClientCall on the channel with this stub's call options.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUnaryMethod(), getCallOptions()), request, responseObserver);
    }

    public void serverStream(
        GrpcRequest request,
        io.grpc.stub.StreamObserver<GrpcResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(getServerStreamMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * The caller sends requests through the returned observer, and the single response arrives on
     * responseObserver.
     */
    public io.grpc.stub.StreamObserver<GrpcRequest> clientStream(
        io.grpc.stub.StreamObserver<GrpcResponse> responseObserver) {
      return io.grpc.stub.ClientCalls.asyncClientStreamingCall(
          getChannel().newCall(getClientStreamMethod(), getCallOptions()), responseObserver);
    }

    public io.grpc.stub.StreamObserver<GrpcRequest> bidiStream(
        io.grpc.stub.StreamObserver<GrpcResponse> responseObserver) {
      // Requests go out through the returned observer while responses arrive on responseObserver,
      // independently of each other.
      return io.grpc.stub.ClientCalls.asyncBidiStreamingCall(
          getChannel().newCall(getBidiStreamMethod(), getCallOptions()), responseObserver);
    }
  }

  /**
   * Blocking client stub with only unary and server-streaming methods, since client- and
   * bidi-streaming calls need an observer to send requests.
   */
  public static final class TestServiceBlockingStub
      extends io.grpc.stub.AbstractStub<TestServiceBlockingStub> {
    private TestServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected TestServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new TestServiceBlockingStub(channel, callOptions);
    }

    static final class TestServiceBlockingStubFactory
        implements io.grpc.stub.AbstractStub.StubFactory<TestServiceBlockingStub> {
      @Override
      public TestServiceBlockingStub newStub(
          io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
        return new TestServiceBlockingStub(channel, callOptions);
      }
    }

    public GrpcResponse unary(GrpcRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getUnaryMethod(), getCallOptions(), request);
    }

    /**
     * The iterator blocks in hasNext or next until the server sends the next response or ends the
     * stream.
     */
    public java.util.Iterator<GrpcResponse> serverStream(GrpcRequest request) {
      return io.grpc.stub.ClientCalls.blockingServerStreamingCall(
          getChannel(), getServerStreamMethod(), getCallOptions(), request);
    }
  }

  /**
   * One class implements all four ServerCalls method interfaces. methodId picks which AsyncService
   * method to call, and gRPC uses the invoke overload that matches the adapter wrapping this
   * instance.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final AsyncService serviceImpl;
    private final int methodId;

    MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Request-taking overload, used for unary and server-streaming calls. The unchecked casts hold
     * because bindService only creates MethodHandlers<GrpcRequest, GrpcResponse>. The
     * AssertionError marks an ID this overload never receives from bindService.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_UNARY:
          serviceImpl.unary((GrpcRequest) request,
              (io.grpc.stub.StreamObserver<GrpcResponse>) responseObserver);
          break;
        case METHODID_SERVER_STREAM:
          serviceImpl.serverStream((GrpcRequest) request,
              (io.grpc.stub.StreamObserver<GrpcResponse>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    /**
     * Observer-only overload for client and bidi streaming; it returns the service's observer,
     * which receives incoming requests.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_CLIENT_STREAM:
          return (io.grpc.stub.StreamObserver<Req>) serviceImpl.clientStream(
              (io.grpc.stub.StreamObserver<GrpcResponse>) responseObserver);
        case METHODID_BIDI_STREAM:
          return (io.grpc.stub.StreamObserver<Req>) serviceImpl.bidiStream(
              (io.grpc.stub.StreamObserver<GrpcResponse>) responseObserver);
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * These IDs only route calls inside MethodHandlers and never appear on the wire.
   */
  private static final int METHODID_UNARY = 0;
  private static final int METHODID_SERVER_STREAM = 1;
  private static final int METHODID_CLIENT_STREAM = 2;
  private static final int METHODID_BIDI_STREAM = 3;

  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Built lazily under the same class lock as the method descriptors, listing all four methods
   * under SERVICE_NAME.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (TestServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getUnaryMethod())
              .addMethod(getServerStreamMethod())
              .addMethod(getClientStreamMethod())
              .addMethod(getBidiStreamMethod())
              .build();
        }
      }
    }
    return result;
  }

  /**
   * Each descriptor is paired with the ServerCalls adapter for its method type, wrapping a
   * MethodHandlers with the matching ID. A mismatched adapter and ID would reach the
   * AssertionError in MethodHandlers.
   */
  public static io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(getUnaryMethod(), io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<GrpcRequest, GrpcResponse>(service, METHODID_UNARY)))
        .addMethod(getServerStreamMethod(), io.grpc.stub.ServerCalls.asyncServerStreamingCall(
            new MethodHandlers<GrpcRequest, GrpcResponse>(service, METHODID_SERVER_STREAM)))
        .addMethod(getClientStreamMethod(), io.grpc.stub.ServerCalls.asyncClientStreamingCall(
            new MethodHandlers<GrpcRequest, GrpcResponse>(service, METHODID_CLIENT_STREAM)))
        .addMethod(getBidiStreamMethod(), io.grpc.stub.ServerCalls.asyncBidiStreamingCall(
            new MethodHandlers<GrpcRequest, GrpcResponse>(service, METHODID_BIDI_STREAM)))
        .build();
  }
}
