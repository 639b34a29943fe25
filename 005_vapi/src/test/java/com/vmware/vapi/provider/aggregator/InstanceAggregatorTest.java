/*
 * Each test builds a fresh InstanceAggregator over ByInstanceRouting, invokes echo with a message
 * parameter naming an instance, and inspects the MethodResult captured by an inline AsyncHandle.
 * The routing logic leaves component and CLI metadata unchanged, blacklists nothing and seeds from
 * one metamodel file. The tests check that a known interface reaches the routing logic's invoke
 * and that an unknown one yields operation_not_found.
 */
package com.vmware.vapi.provider.aggregator;

import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StringValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.metadata.metamodel.ComponentData;
import com.vmware.vapi.metadata.service.cli.DataSource;

import java.util.Collections;
import java.util.Set;

import org.junit.Assert;
import org.junit.Test;

/**
 * Routes calls of an interface seeded from a metamodel file to the instance named in the call.
 */
public class InstanceAggregatorTest {

    /**
     * Sends each call to the instance named by its "message" parameter; an instance answers with
     * its own name and the operation called.
     */
    private static final class ByInstanceRouting implements RoutingLogic {
        @Override
        public void invoke(ExecutionContext ctx, MethodIdentifier methodId, DataValue input,
                AsyncHandle<MethodResult> asyncHandle) {
            // Assumes a struct input whose message field is a string; other shapes throw
            // ClassCastException. With message host-2 and method test.pkg.echo.echo the output is
            // 'host-2:test.pkg.echo.echo'.
            String instance = ((StringValue) ((StructValue) input).getField("message")).getValue();
            asyncHandle.setResult(MethodResult.newResult(
                    new StringValue(instance + ":" + methodId.getFullyQualifiedName())));
        }

        @Override
        public ComponentData patchComponent(ComponentData component) {
            return component;
        }

        @Override
        public DataSource patchCliMetadata(DataSource originalDataSource) {
            return originalDataSource;
        }

        @Override
        public Set<String> getBlackistServices() {
            return Collections.emptySet();
        }

        @Override
        public Set<String> getSeedingMetamodelFiles() {
            // The only seed source handed to the aggregator.
            return Collections.singleton("metamodel-test.json");
        }

        @Override
        public Set<String> getSeedingCliFiles() {
            return Collections.emptySet();
        }
    }

    private static MethodResult call(String serviceId, String instance) {
        // A new aggregator per call keeps tests independent of each other.
        InstanceAggregator aggregator = new InstanceAggregator("test", null, new ByInstanceRouting());
        StructValue input = new StructValue("operation-input");
        input.setField("message", new StringValue(instance));
        // A one-element array lets the anonymous handle, which may capture only effectively final
        // locals, hand the result back.
        final MethodResult[] result = new MethodResult[1];
        aggregator.invoke(serviceId, "echo", input, new ExecutionContext(), new AsyncHandle<MethodResult>() {
            @Override
            public void updateProgress(DataValue progress) {
            }

            @Override
            public void setResult(MethodResult methodResult) {
                result[0] = methodResult;
            }

            @Override
            public void setError(RuntimeException error) {
                // Rethrowing turns an error into a test failure instead of a null result.
                throw error;
            }
        });
        // Read right after invoke, so this relies on the result being set before invoke returns;
        // otherwise it is null.
        return result[0];
    }

    @Test
    public void routesCallToNamedInstance() {
        MethodResult result = call("test.pkg.echo", "host-2");
        Assert.assertNull(result.getError());
        Assert.assertEquals("host-2:test.pkg.echo.echo", ((StringValue) result.getOutput()).getValue());
    }

    @Test
    public void unknownInterfaceIsOperationNotFound() {
        MethodResult result = call("test.pkg.missing", "host-1");
        // The aggregator reports the error as a result, not by calling setError, or this line
        // would never run.
        Assert.assertEquals("com.vmware.vapi.std.errors.operation_not_found", result.getError().getName());
    }
}
