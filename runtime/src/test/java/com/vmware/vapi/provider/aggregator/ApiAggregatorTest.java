/*
 * Builds two LocalProviders, each serving one interface with a single method "name" that returns
 * its provider's name. Both sit behind an ApiAggregator, wrapped in ApiProviderStubImpl so that
 * calls return their MethodResult directly. The test checks that calls are routed by interface id.
 * An unknown interface and an unknown operation of a known interface both give
 * operation_not_found.
 */
package com.vmware.vapi.provider.aggregator;

import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.ApiProviderStubImpl;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodDefinition;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataDefinition;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.ErrorDefinition;
import com.vmware.vapi.data.StringDefinition;
import com.vmware.vapi.data.StringValue;
import com.vmware.vapi.data.StructDefinition;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.provider.ApiMethod;
import com.vmware.vapi.provider.ApiMethodBasedApiInterface;
import com.vmware.vapi.provider.local.LocalProvider;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Assert;
import org.junit.Test;

/**
 * Dispatch of {@link ApiAggregator} to the {@link LocalProvider} that holds the called interface,
 * and the error for an unknown interface or operation.
 */
public class ApiAggregatorTest {

    /** An interface with one method "name" that answers the name of its provider. */
    private static ApiProvider provider(final String name, String iface) {
        final MethodIdentifier id = new MethodIdentifier(new InterfaceIdentifier(iface), "name");
        // An empty operation-input definition, matching the empty StructValue the test sends.
        final DataDefinition input = new StructDefinition("operation-input",
                Collections.<String, DataDefinition>emptyMap());
        ApiMethod method = new ApiMethod() {
            public MethodIdentifier getIdentifier() {
                return id;
            }

            public MethodDefinition getDefinition() {
                // The method returns a string and declares no errors.
                return new MethodDefinition(id, input, StringDefinition.getInstance(),
                        Collections.<ErrorDefinition>emptySet());
            }

            public DataDefinition getInputDefinition() {
                return input;
            }

            public DataDefinition getOutputDefinition() {
                return StringDefinition.getInstance();
            }

            public void invoke(ExecutionContext ctx, DataValue in, AsyncHandle<MethodResult> handle) {
                handle.setResult(MethodResult.newResult(new StringValue(name)));
            }
        };
        final ApiMethod registered = method;
        // The instance initializer registers the method while the interface is built, before
        // LocalProvider receives it.
        ApiMethodBasedApiInterface api = new ApiMethodBasedApiInterface(id.getInterfaceIdentifier()) {
            {
                registerMethod(registered);
            }
        };
        return new LocalProvider(name, Collections.singletonList(api));
    }

    @Test
    public void dispatchesByInterface() {
        // Both providers go to one aggregator; which one answers depends only on the interface id
        // of the call.
        ApiProviderStubImpl aggregator = new ApiProviderStubImpl(new ApiAggregator("aggregator",
                Arrays.asList(provider("first", "test.a"), provider("second", "test.b"))));
        StructValue input = new StructValue("operation-input");
        Assert.assertEquals(new StringValue("first"),
                aggregator.invoke("test.a", "name", input, new ExecutionContext()).getOutput());
        Assert.assertEquals(new StringValue("second"),
                aggregator.invoke("test.b", "name", input, new ExecutionContext()).getOutput());
        // Neither provider serves test.none.
        Assert.assertEquals("com.vmware.vapi.std.errors.operation_not_found",
                aggregator.invoke("test.none", "name", input, new ExecutionContext())
                        .getError().getName());
        // test.a exists but has no "none" operation, and the error name is the same as for an
        // unknown interface.
        Assert.assertEquals("com.vmware.vapi.std.errors.operation_not_found",
                aggregator.invoke("test.a", "none", input, new ExecutionContext())
                        .getError().getName());
    }
}
