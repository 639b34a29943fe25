/*
 * Integration tests that round-trip LocalizableMessage values through LocalizableTestService,
 * using a client and server pair run by ClientServerHelper. setUp starts the server once for the
 * whole class and cleanUp stops it, while createEchoStub builds a new stub before each test, so
 * every test calls the same running server. The tests cover a message returned directly, one
 * nested in a struct, one sent as a parameter, one sent inside a struct and one echoed back, plus
 * client-side localization of a returned message.
 */
package com.vmware.vapi.integration.l10n;

import com.vmware.vapi.integration.util.ClientServerHelper;
import com.vmware.vapi.l10n.MessageLocalizer;
import com.vmware.vapi.l10n.SimpleBundleProvider;
import com.vmware.vapi.l10n.StringFormatTemplateFormatter;
import com.vmware.vapi.std.LocalizableMessage;
import com.vmware.vapi.test.l10n.LocalizableTestService;
import com.vmware.vapi.test.l10n.LocalizableTestServiceTypes;

import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class LocalizationTest {

    protected static ClientServerHelper serverHelper;
    protected LocalizableTestService locSrvStub;

    @BeforeClass
    public static void setUp() throws Exception {
        serverHelper = new ClientServerHelper();
        // The server is configured from the /l10n.properties resource, which must be on the
        // classpath, or setUp fails and no test runs.
        serverHelper.startServer("/l10n.properties");
    }

    @AfterClass
    public static void cleanUp() throws Exception {
        serverHelper.stopServer();
    }

    @Before
    public void createEchoStub() {
        // A new stub is made for each test from the shared helper's stub factory, so tests do not
        // share stub state.
        locSrvStub = serverHelper.getStubFactory().createStub(LocalizableTestService.class);
    }

    @Test
    public void fetchLocalizableReturnValue() {
        // The server fills in the id, the args and a default message that is already formatted, so
        // these can be checked before any client-side localization.
        final LocalizableMessage result = locSrvStub.getDesciption();
        Assert.assertNotNull(result);
        Assert.assertEquals("test.key.1", result.getId());
        Assert.assertEquals(3, result.getArgs().size());
        Assert.assertEquals("'string arg'", result.getArgs().get(0));
        // Argument 1, the time, is not checked on its own; it is checked only through the
        // formatted strings below.
        Assert.assertEquals("123", result.getArgs().get(2));
        Assert.assertEquals(
                "Test message 1 'string arg', time: Fri Mar 22 05:30:45 GMT+00:00 2013, number: 123",
                result.getDefaultMessage());

        // The localizer reads templates from the test_messages bundle; Locale.US passed here is
        // only a default, because each localize call below names its own locale.
        final MessageLocalizer localizer = new MessageLocalizer(new StringFormatTemplateFormatter(),
                new SimpleBundleProvider("test_messages"), Locale.US);
        Assert.assertEquals(
                "Test message 1 'string arg', time: Fri Mar 22 05:30:45 GMT+00:00 2013, number: 123",
                localizer.localize(result, Locale.US));
        // The two expected strings differ only in the weekday and month names, so the time
        // argument is rendered again for the requested locale rather than copied from the default
        // message.
        Assert.assertEquals(
                "Test message 1 'string arg', time: ven mar 22 05:30:45 GMT+00:00 2013, number: 123",
                localizer.localize(result, Locale.ITALIAN));
    }

    @Test
    public void fetchStructWithLocalizableString() {
        final LocalizableTestServiceTypes.LocalizableStruct locStruct = locSrvStub.getLocStruct();
        Assert.assertEquals("simple ordinary String", locStruct.getStringField());

        final LocalizableMessage msg = locStruct.getLocalizableField();
        Assert.assertEquals("test.key.2", msg.getId());
        // Arrays.asList gives a List whose equals compares elements in order, so the check holds
        // whatever List type the stub returns.
        Assert.assertEquals(Arrays.asList("arg3"), msg.getArgs());
        Assert.assertEquals("Test message 2 arg3", msg.getDefaultMessage());
    }

    @Test
    public void sendLocalizableMesageAsParam() {
        final LocalizableMessage locMsg = new LocalizableMessage();
        locMsg.setId("send.test.key.1");
        locMsg.setArgs(Arrays.asList("arg4", "arg5"));
        locMsg.setDefaultMessage("The default message send.1 in en");
        // The service returns the id of the message it received, which shows the whole message
        // reached the server.
        final String result = locSrvStub.receiveLocMessage(locMsg);
        Assert.assertEquals("send.test.key.1", result);
    }

    @Test
    public void sendStructWithLocalizableMessage() {
        final LocalizableMessage locMsg = new LocalizableMessage();
        locMsg.setId("send.test.key.3");
        // An empty args list is sent to cover a message with no arguments inside a struct.
        locMsg.setArgs(Collections.<String>emptyList());
        locMsg.setDefaultMessage("The default message send.3 in en");
        final LocalizableTestServiceTypes.LocalizableStruct locStruct =
                new LocalizableTestServiceTypes.LocalizableStruct();
        locStruct.setLocalizableField(locMsg);
        locStruct.setStringField("simple string");
        final String result = locSrvStub.receiveLocStruct(locStruct);
        Assert.assertEquals("send.test.key.3", result);
    }

    @Test
    public void echoLocalizableMessage() {
        final LocalizableMessage locMsg = new LocalizableMessage();
        locMsg.setId("send.test.key.4");
        locMsg.setArgs(Arrays.asList("arg6"));
        locMsg.setDefaultMessage("The default message send.4 in en");
        // The returned object came back through the server, so the check relies on
        // LocalizableMessage.equals and not on the two being the same instance.
        Assert.assertEquals(locMsg, locSrvStub.echoLocMessage(locMsg));
    }

}
