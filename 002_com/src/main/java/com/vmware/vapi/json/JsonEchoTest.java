/*
 * Runs the inherited echo bindings tests against a server started from the JSON properties
 * resource. It adds round trips of standard error structures as plain arguments: single,
 * multiple-message, optional and list forms. Required error arguments, lists passed as null and
 * lists containing a null element are expected to raise BindingsException, while a null optional
 * error echoes back as null.
 */
package com.vmware.vapi.json;

import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.integration.bindings.EchoBindingsTest;
import com.vmware.vapi.integration.util.ClientServerHelper;
import com.vmware.vapi.internal.protocol.client.msg.json.JsonApiProvider;
import com.vmware.vapi.std.LocalizableMessage;
import com.vmware.vapi.std.errors.InvalidArgument;
import com.vmware.vapi.std.errors.ResourceInUse;

import java.util.Arrays;
import java.util.List;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Json echo test.
 */
public class JsonEchoTest extends EchoBindingsTest {

    @BeforeClass
    public static void setUp() throws Exception {
        // Assigns the inherited static helper whose server the inherited echoStub talks to; the
        // properties resource picks the transport and encoding.
        serverHelper = new ClientServerHelper();
        serverHelper.startServer("/echo_json.properties");
    }

    public static LocalizableMessage testMsg = new LocalizableMessage();
    /**
     * The second message differs from the first in id, text and argument count, so mixed lists can
     * be told apart.
     */
    public static LocalizableMessage testMsg2 = new LocalizableMessage();
    static {
        testMsg.setId("test.msg.id");
        testMsg.setDefaultMessage("Test default msg");
        testMsg.setArgs(Arrays.asList(new String[] {"arg1", "arg2"}));
        testMsg2.setId("test.msg.id2");
        testMsg2.setDefaultMessage("Test default msg2");
        testMsg2.setArgs(Arrays.asList(new String[] {"arg3"}));
    }

    /**
     * Verify test configuration.
     */
    @Test
    public void verifyTransportAndEncoding() {
        // Guards the configuration: if the properties resource led to a non-JSON provider, every
        // other test here would be checking the wrong encoding.
        Assert.assertTrue("This test suite is expected to use JSON, but is not!",
                serverHelper.getProtocolConnection().getApiProvider()
                        instanceof JsonApiProvider);
    }

    @Test
    public void echoStandardError() {
        // Specify a single LocalizableMessage
        InvalidArgument error = new InvalidArgument(Arrays.asList(testMsg), null);
        Assert.assertEquals(error, echoStub.testStandardError(error));

        // Specify multiple LocalizableMessage instances
        error = new InvalidArgument(Arrays.asList(testMsg, testMsg, testMsg), null);
        Assert.assertEquals(error, echoStub.testStandardError(error));
    }

    @Test(expected = BindingsException.class)
    public void echoStandardError_Null() {
        // A null required error argument is expected to end in BindingsException rather than echo
        // back.
        echoStub.testStandardError(null);
    }


    @Test
    public void echoStandardErrorOptional() {
        // Specify a non-null error struct
        ResourceInUse error = new ResourceInUse(Arrays.asList(testMsg, testMsg, testMsg), null);
        Assert.assertEquals(error, echoStub.testStandardErrorOptional(error));
        // Specify a null value for the error struct
        Assert.assertNull(echoStub.testStandardErrorOptional(null));
    }


    @Test
    public void echoStandardErrorList() {
        List<InvalidArgument> errorList = Arrays.asList(
                new InvalidArgument(Arrays.asList(testMsg), null),
                new InvalidArgument(Arrays.asList(testMsg, testMsg), null),
                new InvalidArgument(Arrays.asList(testMsg, testMsg2, testMsg), null));
        Assert.assertEquals(errorList, echoStub.testStandardErrorList(errorList));
    }

    @Test(expected = BindingsException.class)
    public void echoStandardErrorList_Null() {
        echoStub.testStandardErrorList(null);
    }

    @Test(expected = BindingsException.class)
    public void echoStandardErrorList_NullElement() {
        // One valid element followed by a null element; the null element alone is expected to
        // cause the failure.
        List<InvalidArgument> errorList = Arrays.asList(
                new InvalidArgument(Arrays.asList(testMsg), null),
                null);
        echoStub.testStandardErrorList(errorList);
    }
}
