/*
 * Tests that a generated Echo stub reports each kind of client failure as its own exception type.
 * Each test builds a stub through createTestStub over a chosen CorrelatingClient, calls
 * testBooleanOptional, and expects the exception named in its annotation: a failed HTTP
 * connection, a reply that cannot be parsed, or a well-formed reply whose output cannot be
 * converted. The fake clients answer within send itself, by handing a byte stream to the response
 * callback.
 */
package com.vmware.vapi.bindings;

import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.client.exception.ConnectionException;
import com.vmware.vapi.client.exception.MessageProtocolException;
import com.vmware.vapi.internal.core.abort.AbortHandle;
import com.vmware.vapi.internal.protocol.client.msg.json.JsonApiProvider;
import com.vmware.vapi.internal.protocol.client.rpc.CorrelatingClient;
import com.vmware.vapi.internal.protocol.client.rpc.http.HttpClient;
import com.vmware.vapi.internal.util.io.IoUtil;
import com.vmware.vapi.test.Echo;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;

import org.junit.Test;

/*
 * Unit tests for client exceptions
 */
public class ClientExceptionTest {

    /*
     * client connection issue
     */
    @Test(expected = ConnectionException.class)
    public void testClientConnectionFailure() throws Exception {
        // Relies on nothing listening on local port 1234, so the HTTP send fails and the stub
        // surfaces it as ConnectionException.
        Echo stub = createTestStub(new HttpClient("http://localhost:1234"));
        stub.testBooleanOptional(true);
    }

    /*
     * message protocol exception if there is a response parsing error
     */
    @Test(expected = MessageProtocolException.class)
    public void testClientResponseError() throws Exception {
        Echo stub = createTestStub(new CorrelatingClient() {
            @Override
            public void send(InputStream request, int length,
                             AbortHandle ah, ResponseCallback cb) {
                // "foo" is not JSON, so decoding the reply fails before any result conversion is
                // attempted.
                cb.received(new ByteArrayInputStream("foo".getBytes()));
            }
            @Override
            public void close() { }
        });
        stub.testBooleanOptional(true);
    }

    /*
     * bindings exception if there is a response conversion error
     */
    @Test(expected = BindingsException.class)
    public void testClientResponseConvertionError() throws Exception {
        Echo stub = createTestStub(new CorrelatingClient() {
            @Override
            public void send(InputStream request, int length,
                             AbortHandle ah, ResponseCallback cb) {
                String requestString = null;
                try {
                    byte[] jsonBytes = IoUtil.readAll(request);
                    requestString = new String(jsonBytes, Charset.forName("UTF-8"));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                // Takes the 36 characters that follow the 6-character "\"id\":\"" marker, so the
                // reply carries the request's id; an id of any other length would be cut wrongly.
                String id = requestString.substring(
                        requestString.indexOf("\"id\":\"") + 6,
                        requestString.indexOf("\"id\":\"") + 42);
                // The reply is well-formed JSON-RPC; only its output value 100 does not fit the
                // method's result, so conversion raises BindingsException.
                String response = "{\"jsonrpc\":\"2.0\",\"id\":\"" + id
                        + "\",\"result\":{\"output\":{\"OPTIONAL\":100}}}";
                cb.received(new ByteArrayInputStream(response.getBytes()));
            }
            @Override
            public void close() { }
        });
        stub.testBooleanOptional(true);
    }

    private Echo createTestStub(CorrelatingClient correlatingClient) {
        return new StubFactory(new JsonApiProvider(correlatingClient, null)).createStub(Echo.class);
    }
}
