/*
 * Serves a local provider with one interface over HTTP on port 4280 at /vapi and opens one JSON
 * protocol connection to it for the whole class. The single method echoes its input, and its input
 * and output definitions are the same ErrorDefinition. That lets an ErrorValue travel as an
 * ordinary argument and come back as normal output rather than as an error. Tests check success, a
 * null error and equal output, including after the handler is stopped and started again.
 */
package com.vmware.vapi.json;

import com.vmware.vapi.Message;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodDefinition;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataDefinition;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.ErrorDefinition;
import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.integration.util.ServerUtil;
import com.vmware.vapi.protocol.JsonProtocolConnectionFactory;
import com.vmware.vapi.protocol.ProtocolConnection;
import com.vmware.vapi.protocol.ProtocolHandler;
import com.vmware.vapi.provider.ApiMethod;
import com.vmware.vapi.provider.ApiMethodBasedApiInterface;
import com.vmware.vapi.provider.local.LocalProvider;
import com.vmware.vapi.std.StandardDataFactory;

import java.util.Arrays;
import java.util.Collections;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class JsonEchoErrorValueTest {
    private final static InterfaceIdentifier IFACE_ID =
            new InterfaceIdentifier("test.json.error");
    private final static MethodIdentifier METHOD_ID =
            new MethodIdentifier(IFACE_ID, "echo_error");
    private final static Message MESSAGE_1 =
            new Message("JsonEchoErrorValueTest.message1", "Message 1", new String[] { "arg1", "arg2" });

    static class EchoErrorApiInterface extends ApiMethodBasedApiInterface {
        EchoErrorApiInterface() {
            // Registers the single echo method under IFACE_ID, the interface name the tests
            // address on the wire.
            super(IFACE_ID);
            registerMethod(new EchoErrorApiMethod());
        }
    }

    static class EchoErrorApiMethod implements ApiMethod {
        /**
         * Named "error_name" with no fields; the tests build error values with that same name so
         * they fit this definition.
         */
        static DataDefinition inputDef = new ErrorDefinition("error_name", Collections.emptyMap());
        /**
         * Output reuses the input definition, so whatever passes as input is also valid output.
         */
        static DataDefinition outputDef = inputDef;

        @Override
        public MethodIdentifier getIdentifier() {
            return METHOD_ID;
        }

        @Override
        public MethodDefinition getDefinition() {
            return new MethodDefinition(
                    METHOD_ID, inputDef, outputDef, Collections.emptySet());
        }

        @Override
        public DataDefinition getInputDefinition() {
            return inputDef;
        }

        @Override
        public DataDefinition getOutputDefinition() {
            return outputDef;
        }

        @Override
        public void invoke(ExecutionContext ctx, DataValue input,
                AsyncHandle<MethodResult> asyncHandle) {
            // Returns the input unchanged as a successful result and never as an error. That is
            // why the tests expect success and a null error even though they send an ErrorValue.
            asyncHandle.setResult(MethodResult.newResult(input));
        }
    }

    private static ProtocolHandler handler;
    private static ProtocolConnection connection;

    @BeforeClass
    public static void startHttpHandler() throws Exception {
        final LocalProvider provider = new LocalProvider("test_local_provider");
        provider.addInterface(new EchoErrorApiInterface());

        // The port and path here must match the URL used for the connection below and in the
        // restart test.
        handler = ServerUtil.createHttpHandler(provider, "/vapi", 4280);
        connection = (new JsonProtocolConnectionFactory()).getInsecureConnection(
                "http", "http://localhost:4280/vapi");
    }

    @AfterClass
    public static void stopHttpHandler() {
        // The client connection is closed before the server handler is stopped.
        connection.disconnect();
        handler.stop();
    }

    @Test
    public void testJsonEchoError() {
        ErrorValue errValue = StandardDataFactory.createErrorValueForMessages(
                "error_name", Arrays.asList(MESSAGE_1));
        MethodResult result = connection.getApiProviderStub().invoke(
                METHOD_ID.getInterfaceIdentifier().getName(), METHOD_ID.getName(),
                errValue, new ExecutionContext());
        // The echoed ErrorValue arrives as the method output, so the result is a success, not an
        // error.
        Assert.assertTrue(result.success());
        Assert.assertNull(result.getError());
        Assert.assertEquals(errValue, result.getOutput());
    }

    @Test
    public void testEchoAfterServerRestart() {
        // Stop and start reuse the same handler and port, so later tests and the @AfterClass stop
        // act on the restarted handler.
        handler.stop();
        handler.start();
        // A new connection, as the old one's pooled sockets were closed by the stop.
        ProtocolConnection restarted = (new JsonProtocolConnectionFactory()).getInsecureConnection(
                "http", "http://localhost:4280/vapi");
        ErrorValue errValue = StandardDataFactory.createErrorValueForMessages(
                "error_name", Arrays.asList(MESSAGE_1));
        MethodResult result = restarted.getApiProviderStub().invoke(
                METHOD_ID.getInterfaceIdentifier().getName(), METHOD_ID.getName(),
                errValue, new ExecutionContext());
        // Disconnecting before the asserts releases the connection even when an assertion fails.
        restarted.disconnect();
        Assert.assertTrue(result.success());
        Assert.assertEquals(errValue, result.getOutput());
    }
}
