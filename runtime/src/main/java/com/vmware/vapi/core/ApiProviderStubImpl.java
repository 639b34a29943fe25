/*
 * Gives any ApiProvider a blocking call and an introspection view. The blocking invoke waits on a
 * future that the asynchronous handle completes, and each introspection method builds a struct
 * input, calls a standard introspection service through the private introspect helper, and
 * converts the struct or list output into core definition types. The helper turns a not_found
 * error into null and throws on any other error.
 */
package com.vmware.vapi.core;

import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.ErrorDefinition;
import com.vmware.vapi.data.ListValue;
import com.vmware.vapi.data.StringValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.provider.introspection.DataDefinitionConverter;
import com.vmware.vapi.provider.introspection.IntrospectionConstants;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

/**
 * {@link ApiProviderStub} over any {@link ApiProvider}. Introspection calls the standard
 * introspection services of the provider.
 */
public class ApiProviderStubImpl implements ApiProviderStub {

    /**
     * Name given to every struct built as the input of an introspection call.
     */
    static final String OPERATION_INPUT = "operation-input";
    /**
     * Error name that introspect maps to a null result instead of an exception.
     */
    static final String NOT_FOUND = "com.vmware.vapi.std.errors.not_found";

    private final ApiProvider provider;

    /**
     * @param provider the provider to call
     */
    public ApiProviderStubImpl(ApiProvider provider) {
        if (provider == null) {
            throw new IllegalArgumentException("Provider must not be null");
        }
        this.provider = provider;
    }

    @Override
    public void invoke(String serviceId, String operationId, DataValue input,
                       ExecutionContext ctx, AsyncHandle<MethodResult> asyncHandle) {
        provider.invoke(serviceId, operationId, input, ctx, asyncHandle);
    }

    @Override
    public MethodResult invoke(String serviceId, String operationId, DataValue input,
                               ExecutionContext ctx) {
        // The future connects the asynchronous handle to this blocking method: whichever of
        // setResult or setError runs first decides what get() returns or throws.
        final CompletableFuture<MethodResult> future = new CompletableFuture<MethodResult>();
        provider.invoke(serviceId, operationId, input, ctx, new AsyncHandle<MethodResult>() {
            @Override
            public void updateProgress(DataValue progress) {
            }

            @Override
            public void setResult(MethodResult result) {
                future.complete(result);
            }

            @Override
            public void setError(RuntimeException error) {
                future.completeExceptionally(error);
            }
        });
        try {
            // Blocks until the provider completes the handle; if the provider completed it
            // synchronously inside invoke, this returns at once.
            return future.get();
        } catch (InterruptedException ex) {
            // Restores the interrupt flag that get() cleared, so code further up can still see the
            // interruption.
            Thread.currentThread().interrupt();
            throw new IllegalStateException("Interrupted while waiting for " + serviceId
                    + "." + operationId, ex);
        } catch (ExecutionException ex) {
            // Rethrows the error the provider passed to setError unwrapped, so callers see it as
            // it was reported rather than as an ExecutionException.
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause();
            }
            throw new IllegalStateException(ex.getCause());
        }
    }

    @Override
    public ProviderDefinition getDefinition() {
        StructValue info = (StructValue) introspect(
                IntrospectionConstants.PROVIDER_INTROSPECTION_SERVICE_ID, "get",
                new StructValue(OPERATION_INPUT)).getOutput();
        // Both fields are read from the struct returned by the provider introspection service's
        // get operation.
        return new ProviderDefinition(info.getString("id"), info.getString("checksum"));
    }

    @Override
    public Set<InterfaceIdentifier> getInterfaceIdentifiers() {
        MethodResult result = introspect(IntrospectionConstants.SERVICE_INTROSPECTION_SERVICE_ID,
                "list", new StructValue(OPERATION_INPUT));
        Set<InterfaceIdentifier> ids = new HashSet<InterfaceIdentifier>();
        // The service list operation returns a list of strings, one interface name each.
        for (DataValue id : (ListValue) result.getOutput()) {
            ids.add(new InterfaceIdentifier(((StringValue) id).getValue()));
        }
        return ids;
    }

    @Override
    public InterfaceDefinition getInterface(InterfaceIdentifier ifaceId) {
        StructValue input = new StructValue(OPERATION_INPUT);
        // The service introspection get operation looks the interface up by its name in the id
        // field.
        input.setField("id", ifaceId.getName());
        MethodResult result = introspect(
                IntrospectionConstants.SERVICE_INTROSPECTION_SERVICE_ID, "get", input);
        if (result == null) {
            return null;
        }
        Set<MethodIdentifier> methods = new HashSet<MethodIdentifier>();
        StructValue info = (StructValue) result.getOutput();
        // Each operation name is joined to ifaceId, so operations get and list under interface a.b
        // become the method identifiers a.b.get and a.b.list.
        for (DataValue name : (ListValue) info.getField("operations")) {
            methods.add(new MethodIdentifier(ifaceId, ((StringValue) name).getValue()));
        }
        return new InterfaceDefinition(ifaceId, methods);
    }

    @Override
    public MethodDefinition getMethod(MethodIdentifier methodId) {
        StructValue input = new StructValue(OPERATION_INPUT);
        // The operation introspection service identifies a method by two separate fields rather
        // than one fully qualified name.
        input.setField("service_id", methodId.getInterfaceIdentifier().getName());
        input.setField("operation_id", methodId.getName());
        MethodResult result = introspect(
                IntrospectionConstants.OPERATION_INTROSPECTION_SERVICE_ID, "get", input);
        if (result == null) {
            return null;
        }
        StructValue info = (StructValue) result.getOutput();
        Set<ErrorDefinition> errors = new HashSet<ErrorDefinition>();
        for (DataValue error : (ListValue) info.getField("error_definitions")) {
            // Each introspected error entry is converted back to a data definition and cast to
            // ErrorDefinition.
            errors.add((ErrorDefinition) DataDefinitionConverter.fromIntrospection(error));
        }
        return new MethodDefinition(methodId,
                DataDefinitionConverter.fromIntrospection(info.getField("input_definition")),
                DataDefinitionConverter.fromIntrospection(info.getField("output_definition")),
                errors);
    }

    /**
     * Calls an introspection operation.
     *
     * @return the successful result, or <code>null</code> if the operation reported
     *         not_found
     * @throws IllegalStateException if the operation reported any other error
     */
    private MethodResult introspect(InterfaceIdentifier service, String operation,
                                    StructValue input) {
        // Runs through the blocking invoke with a fresh context, so the call carries no
        // application data and no security context.
        MethodResult result = invoke(service.getName(), operation, input, new ExecutionContext());
        if (result.success()) {
            return result;
        }
        if (NOT_FOUND.equals(result.getError().getName())) {
            return null;
        }
        throw new IllegalStateException("Introspection of " + service.getName() + "."
                + operation + " failed: " + result.getError());
    }
}
