package com.vmware.vapi.provider.local;

import com.vmware.vapi.core.ApiProviderStub;
import com.vmware.vapi.core.ApiProviderStubImpl;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodDefinition;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataDefinition;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.ListDefinition;
import com.vmware.vapi.data.OptionalDefinition;
import com.vmware.vapi.data.StringDefinition;
import com.vmware.vapi.data.StringValue;
import com.vmware.vapi.data.StructDefinition;
import com.vmware.vapi.data.StructRefDefinition;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.provider.ApiMethod;
import com.vmware.vapi.provider.ApiMethodBasedApiInterface;
import com.vmware.vapi.std.StandardDataFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;

/**
 * Dispatch of {@link LocalProvider}, its error results and its introspection services.
 */
public class LocalProviderTest {

    private static final InterfaceIdentifier IFACE = new InterfaceIdentifier("test.echo");
    private static final MethodIdentifier ECHO = new MethodIdentifier(IFACE, "echo");
    private static final String NODE = "test.echo.node";

    /** Echoes its input; the output definition is a self-referencing structure. */
    private static class EchoMethod implements ApiMethod {
        public MethodIdentifier getIdentifier() {
            return ECHO;
        }

        public MethodDefinition getDefinition() {
            return new MethodDefinition(ECHO, getInputDefinition(), getOutputDefinition(),
                    Collections.singleton(StandardDataFactory.createStandardErrorDefinition(
                            "com.vmware.vapi.std.errors.not_found")));
        }

        public DataDefinition getInputDefinition() {
            return new StructDefinition("operation-input", Collections.<String, DataDefinition>
                    singletonMap("input", StringDefinition.getInstance()));
        }

        public DataDefinition getOutputDefinition() {
            Map<String, DataDefinition> fields = new HashMap<String, DataDefinition>();
            fields.put("names", new ListDefinition(StringDefinition.getInstance()));
            fields.put("next", new OptionalDefinition(new StructRefDefinition(NODE)));
            return new StructDefinition(NODE, fields);
        }

        public void invoke(ExecutionContext ctx, DataValue input,
                           AsyncHandle<MethodResult> asyncHandle) {
            asyncHandle.setResult(MethodResult.newResult(((StructValue) input).getField("input")));
        }
    }

    private static class EchoInterface extends ApiMethodBasedApiInterface {
        EchoInterface() {
            super(IFACE);
            registerMethod(new EchoMethod());
        }
    }

    private final ApiProviderStub stub = new ApiProviderStubImpl(
            new LocalProvider("test", Collections.singletonList(new EchoInterface())));

    private MethodResult call(String service, String operation) {
        StructValue input = new StructValue("operation-input");
        input.setField("input", "hello");
        return stub.invoke(service, operation, input, new ExecutionContext());
    }

    @Test
    public void dispatchesToMethod() {
        MethodResult result = call("test.echo", "echo");
        Assert.assertTrue(result.success());
        Assert.assertEquals(new StringValue("hello"), result.getOutput());
    }

    @Test
    public void unknownInterfaceAndOperation() {
        Assert.assertEquals("com.vmware.vapi.std.errors.operation_not_found",
                call("test.none", "echo").getError().getName());
        Assert.assertEquals("com.vmware.vapi.std.errors.operation_not_found",
                call("test.echo", "none").getError().getName());
    }

    @Test
    public void introspectsOwnInterfaces() {
        Assert.assertTrue(stub.getInterfaceIdentifiers().contains(IFACE));
        Assert.assertEquals("test", stub.getDefinition().getIdentifier());
        Assert.assertEquals(Collections.singleton(ECHO),
                stub.getInterface(IFACE).getMethodIdentifiers());
        Assert.assertNull(stub.getInterface(new InterfaceIdentifier("test.none")));
        Assert.assertNull(stub.getMethod(new MethodIdentifier(IFACE, "none")));
    }

    @Test
    public void methodDefinitionSurvivesIntrospection() {
        EchoMethod local = new EchoMethod();
        MethodDefinition remote = stub.getMethod(ECHO);
        Assert.assertEquals(local.getInputDefinition(), remote.getInputDefinition());
        Assert.assertEquals(local.getOutputDefinition(), remote.getOutputDefinition());
        Assert.assertNotNull(remote.getErrorDefinition("com.vmware.vapi.std.errors.not_found"));
    }
}
