/*
 * Checks that a map parameter and result round-trip through a generated EchoGenerics stub when the
 * reply encodes the map as a list of structures, each holding a "map-entry" with a key and a
 * value. createTestStub builds a stub over a fake client that reads the request, copies its id
 * into a canned JSON-RPC reply, and wraps the given output JSON inside it. The test then compares
 * the decoded map with the one it sent.
 */
package com.vmware.vapi.bindings;

import com.vmware.vapi.internal.core.abort.AbortHandle;
import com.vmware.vapi.internal.protocol.client.msg.json.JsonApiProvider;
import com.vmware.vapi.internal.protocol.client.rpc.CorrelatingClient;
import com.vmware.vapi.internal.util.io.IoUtil;
import com.vmware.vapi.test.EchoGenerics;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;

/**
 * Unit tests for support of generics used to model maps in bindings.
 */
public class ClientMapSupportTest {
    /**
     * Single entry "key" -> "value", matching the one entry in the canned reply of
     * testNewStyleMap.
     */
    static Map<String, String> TEST_MAP = Collections.singletonMap("key", "value");

    @Test
    public void testNewStyleMap() throws Exception {
        EchoGenerics stub = createTestStub("[{\"STRUCTURE\":{\"map-entry\":{\"value\":\"value\",\"key\":\"key\"}}}]");
        Assert.assertEquals(TEST_MAP, stub.testMap(TEST_MAP));
    }

    private EchoGenerics createTestStub(final String response) {

        CorrelatingClient correlatingClient = new CorrelatingClient() {
            @Override
            public void send(InputStream request, int length,
                    AbortHandle ah, CorrelatingClient.ResponseCallback cb) {
                String requestString = null;
                try {
                    byte[] jsonBytes = IoUtil.readAll(request);
                    requestString = new String(jsonBytes, Charset.forName("UTF-8"));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                // Copies the 36 characters after the "\"id\":\"" marker, so the reply carries the
                // same id as the request.
                String id = requestString.substring(
                        requestString.indexOf("\"id\":\"") + 6,
                        requestString.indexOf("\"id\":\"") + 42);
                String responseMsg = "{\"jsonrpc\":\"2.0\",\"id\":\"" + id
                        + "\",\"result\":{\"output\":" + response + "}}";
                cb.received(new ByteArrayInputStream(responseMsg.getBytes()));
            }
            @Override
            public void close() { }
        };
        return new StubFactory(new JsonApiProvider(correlatingClient, null)).createStub(EchoGenerics.class);
    }
}
