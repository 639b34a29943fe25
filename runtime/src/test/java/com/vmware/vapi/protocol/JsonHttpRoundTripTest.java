package com.vmware.vapi.protocol;

import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodDefinition;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.BlobValue;
import com.vmware.vapi.data.DataDefinition;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.DoubleValue;
import com.vmware.vapi.data.DynamicStructDefinition;
import com.vmware.vapi.data.IntegerValue;
import com.vmware.vapi.data.ListValue;
import com.vmware.vapi.data.OptionalValue;
import com.vmware.vapi.data.SecretValue;
import com.vmware.vapi.data.StringValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.protocol.server.msg.json.JsonServerConnection;
import com.vmware.vapi.protocol.server.rpc.http.Endpoint;
import com.vmware.vapi.protocol.server.rpc.http.Service;
import com.vmware.vapi.protocol.server.rpc.http.impl.HttpEndpoint;
import com.vmware.vapi.protocol.server.rpc.http.impl.HttpServer;
import com.vmware.vapi.protocol.server.rpc.http.impl.HttpStreamingServlet;
import com.vmware.vapi.protocol.server.rpc.http.impl.MediaTypeResolverImpl;
import com.vmware.vapi.protocol.server.rpc.http.impl.ServiceImpl;
import com.vmware.vapi.protocol.server.rpc.http.impl.TcServer;
import com.vmware.vapi.provider.ApiMethod;
import com.vmware.vapi.provider.ApiMethodBasedApiInterface;
import com.vmware.vapi.provider.local.LocalProvider;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Assert;
import org.junit.Test;

/**
 * A value of every kind goes through the JSON-RPC HTTP server and back, over the blocking and
 * the non-blocking client, with a progress frame before the result.
 */
public class JsonHttpRoundTripTest {

    private static final MethodIdentifier ECHO =
            new MethodIdentifier(new InterfaceIdentifier("test.echo"), "echo");

    /** Reports its input as progress, then returns it. */
    private static class EchoMethod implements ApiMethod {
        public MethodIdentifier getIdentifier() {
            return ECHO;
        }

        public MethodDefinition getDefinition() {
            return new MethodDefinition(ECHO, getInputDefinition(), getOutputDefinition(),
                                        Collections.emptySet());
        }

        public DataDefinition getInputDefinition() {
            return DynamicStructDefinition.getInstance();
        }

        public DataDefinition getOutputDefinition() {
            return DynamicStructDefinition.getInstance();
        }

        public void invoke(ExecutionContext ctx, DataValue input, AsyncHandle<MethodResult> h) {
            h.updateProgress(new IntegerValue(1));
            h.setResult(MethodResult.newResult(input));
        }
    }

    @Test
    public void testRoundTrip() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        LocalProvider provider = new LocalProvider("test");
        provider.addInterface(new ApiMethodBasedApiInterface(ECHO.getInterfaceIdentifier()) {
            {
                registerMethod(new EchoMethod());
            }
        });
        Service service = new ServiceImpl();
        service.setPath("/api");
        service.setServlet(new HttpStreamingServlet(MediaTypeResolverImpl.newJsonResolver(
                new JsonServerConnection(provider, null))));
        TcServer tc = new TcServer();
        tc.setEndpoints(new Endpoint[] { new HttpEndpoint(port) });
        tc.setServices(new Service[] { service });
        ProtocolHandler server = new HttpServer(tc);
        server.start();
        try {
            StructValue input = new StructValue("test.input");
            ListValue list = new ListValue();
            list.add(new DoubleValue(1.0));
            list.add(new OptionalValue());
            list.add(new OptionalValue(new StringValue("s\u00e9")));
            input.setField("list", list);
            input.setField("secret", new SecretValue("pw".toCharArray()));
            input.setField("blob", new BlobValue(new byte[] { 0, 1, (byte) 255 }));
            input.setField("int", new IntegerValue(Long.MIN_VALUE));
            for (HttpConfiguration.LibType lib : HttpConfiguration.LibType.values()) {
                ProtocolConnection conn = new JsonProtocolConnectionFactory().getHttpConnection(
                        "http://localhost:" + port + "/api", null,
                        new HttpConfiguration.Builder().setLibraryType(lib).getConfig());
                try {
                    final List<DataValue> progress = new ArrayList<DataValue>();
                    final CompletableFuture<MethodResult> result =
                            new CompletableFuture<MethodResult>();
                    conn.getApiProvider().invoke("test.echo", "echo", input,
                            new ExecutionContext(), new AsyncHandle<MethodResult>() {
                        public void updateProgress(DataValue p) {
                            progress.add(p);
                        }

                        public void setResult(MethodResult r) {
                            result.complete(r);
                        }

                        public void setError(RuntimeException e) {
                            result.completeExceptionally(e);
                        }
                    });
                    MethodResult r = result.get(30, TimeUnit.SECONDS);
                    Assert.assertEquals(input, r.getOutput());
                    Assert.assertEquals(Collections.singletonList(new IntegerValue(1)), progress);
                    MethodResult missing = conn.getApiProviderStub().invoke("test.echo",
                            "missing", input, new ExecutionContext());
                    Assert.assertEquals("com.vmware.vapi.std.errors.operation_not_found",
                                        missing.getError().getName());
                } finally {
                    conn.disconnect();
                }
            }
        } finally {
            server.stop();
        }
    }
}
