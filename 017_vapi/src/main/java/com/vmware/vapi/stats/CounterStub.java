package com.vmware.vapi.stats;

import com.vmware.vapi.bindings.StubConfigurationBase;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.internal.bindings.StructValueBuilder;
import com.vmware.vapi.internal.bindings.Stub;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

/**
 * A stub implementation for Counter that makes operation calls to another Counter implementation.
 */
public class CounterStub extends Stub implements Counter {

    /**
     * Constructor for Counter stub,
     * @param apiProvider The API provider used to make the operation calls.
     * @param converter The type converter used for describing data exchanged with the server.
     * @param cfg Configuration instance describing the behavior of the stub.
     */
    public CounterStub(ApiProvider apiProvider, com.vmware.vapi.internal.bindings.TypeConverter converter, StubConfigurationBase cfg) {
        // This interface ID must match the one that CounterApiInterface and
        // CounterSyncApiInterface register. Otherwise calls will not reach those operations.
        super(apiProvider, converter, new InterfaceIdentifier("com.vmware.vapi.stats.counter"), cfg);
    }

    /**
     * Constructor for Counter stub with the default type converter,
     * @param apiProvider The API provider used to make the operation calls.
     * @param cfg Configuration instance describing the behavior of the stub.
     */
    public CounterStub(ApiProvider apiProvider, StubConfigurationBase cfg) {
        // Passes a null converter to the other constructor.
        this(apiProvider, null, cfg);
    }


    /**
     * Retrieves the available counter IDs
     *
     * @return Available counter IDs
     */
    public Set<String> list() {
        // The cast is required because both overloads take one reference argument, so a bare null
        // would be ambiguous.
        return list((InvocationConfig)null);
    }

    /**
     * Retrieves the available counter IDs
     *
     * @param ctx Invocation context
     * @return Available counter IDs
     */
    public Set<String> list(InvocationConfig ctx) {
        // The list input has no fields, so nothing is added to the builder.
        StructValueBuilder strBuilder = new StructValueBuilder(CounterDefinitions.__listInput, converter);
        
        Set<String> result = null;
        // There is no list of declared errors, unlike query.
        result = invokeMethod(new MethodIdentifier(ifaceId, "list"), strBuilder, CounterDefinitions.__listInput, CounterDefinitions.__listOutput, null, ctx);
        
        return result;
    }

    /**
     * Retrieves the available counter IDs
     *
     * @param callback Callback that will be invoked when the operation finishes
     */
    public void list(AsyncCallback<Set<String>> callback) {
        // The cast selects the two-argument async overload with no invocation config.
        list(callback, (InvocationConfig)null);
    }

    /**
     * Retrieves the available counter IDs
     *
     * @param callback Callback that will be invoked when the operation finishes
     * @param ctx Invocation context
     */
    public void list(AsyncCallback<Set<String>> callback, InvocationConfig ctx) {
        StructValueBuilder strBuilder = new StructValueBuilder(CounterDefinitions.__listInput, converter);
        
        // The result or error is delivered to the callback, not returned.
        invokeMethodAsync(new MethodIdentifier(ifaceId, "list"), strBuilder, CounterDefinitions.__listInput, CounterDefinitions.__listOutput, null, ctx, callback);
    }


    /**
     * Retrieve the given counter
     *
     * @param counterId Counter ID
     * @return The requested counter
     */
    public Map<String, com.vmware.vapi.stats.CounterTypes.Info> query(String counterId) {
        // The cast selects the InvocationConfig overload over the AsyncCallback one.
        return query(counterId, (InvocationConfig)null);
    }

    /**
     * Retrieve the given counter
     *
     * @param counterId Counter ID
     * @param ctx Invocation context
     * @return The requested counter
     */
    public Map<String, com.vmware.vapi.stats.CounterTypes.Info> query(String counterId, InvocationConfig ctx) {
        StructValueBuilder strBuilder = new StructValueBuilder(CounterDefinitions.__queryInput, converter);
        // counterId may be null, because counter_id is optional in __queryInput.
        strBuilder.addStructField("counter_id", counterId);
        Map<String, com.vmware.vapi.stats.CounterTypes.Info> result = null;
        // Lists notFound as the error type expected from query. Keep this in step with the
        // server-side QueryApiMethod and the async variant below.
        result = invokeMethod(new MethodIdentifier(ifaceId, "query"), strBuilder, CounterDefinitions.__queryInput, CounterDefinitions.__queryOutput, Arrays.<com.vmware.vapi.bindings.type.Type>asList(new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return com.vmware.vapi.std.errors.StructDefinitions.notFound;
            }
        }), ctx);
        
        return result;
    }

    /**
     * Retrieve the given counter
     *
     * @param counterId Counter ID
     * @param callback Callback that will be invoked when the operation finishes
     */
    public void query(String counterId, AsyncCallback<Map<String, com.vmware.vapi.stats.CounterTypes.Info>> callback) {
        // The cast selects the overload with an invocation config, passed as null.
        query(counterId, callback, (InvocationConfig)null);
    }

    /**
     * Retrieve the given counter
     *
     * @param counterId Counter ID
     * @param callback Callback that will be invoked when the operation finishes
     * @param ctx Invocation context
     */
    public void query(String counterId, AsyncCallback<Map<String, com.vmware.vapi.stats.CounterTypes.Info>> callback, InvocationConfig ctx) {
        StructValueBuilder strBuilder = new StructValueBuilder(CounterDefinitions.__queryInput, converter);
        strBuilder.addStructField("counter_id", counterId);
        // Uses the same error list as the synchronous query.
        invokeMethodAsync(new MethodIdentifier(ifaceId, "query"), strBuilder, CounterDefinitions.__queryInput, CounterDefinitions.__queryOutput, Arrays.<com.vmware.vapi.bindings.type.Type>asList(new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return com.vmware.vapi.std.errors.StructDefinitions.notFound;
            }
        }), ctx, callback);
    }


}
