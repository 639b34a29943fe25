/*
 * A client-side implementation of Aggregator that turns each call into a request through the
 * ApiProvider given at construction. Each operation has four overloads. The forms without an
 * InvocationConfig pass null and delegate to the matching form that takes one. That form builds an
 * empty input from AggregatorDefinitions and calls the Stub base's invokeMethod or
 * invokeMethodAsync with the method name and the input and output types. The synchronous forms
 * return the converted reply, while the asynchronous forms hand the callback to the base.
 */
package com.vmware.vapi.admin.stats;

import com.vmware.vapi.bindings.StubConfigurationBase;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.internal.bindings.StructValueBuilder;
import com.vmware.vapi.internal.bindings.Stub;

/**
 * Interface <code>Aggregator</code> defines the summarized service call
 * statistics of all providers for this run-time.
 */
public class AggregatorStub
        extends Stub implements Aggregator
{
    /**
     * Instantiate Aggregator stub
     *
     * @param provider The ApiProvider implementation used to invoke requests
     * @param cfg StubConfiguration for this stub
     */
    public AggregatorStub(ApiProvider provider,
                          StubConfigurationBase cfg)
    {
        // This identifier matches the one that both server skeletons register, so method names
        // resolve against the same interface.
        super(provider, new InterfaceIdentifier("com.vmware.vapi.admin.stats.aggregator"),
                cfg);

    }

    public Aggregator.Properties get()
    {
        // The cast selects the InvocationConfig overload, because get(null) would also match the
        // callback overload.
        return this.get((InvocationConfig)null);
    }

    public Aggregator.Properties get(InvocationConfig ctx) {
        // Input definition
        
        StructValueBuilder _inBuilder = new StructValueBuilder(
                AggregatorDefinitions.__getInput, 
                this.converter);

        // Output definition
        
        Aggregator.Properties _output = null;
        // The base converts the reply through __getOutput, whose struct names
        // Aggregator.Properties as its binding class; this is what makes the cast hold.
        _output = (Aggregator.Properties) this.invokeMethod(
            new MethodIdentifier(this.ifaceId, "get"),
            _inBuilder,
            AggregatorDefinitions.__getInput,
            AggregatorDefinitions.__getOutput,
            null,
            ctx);
        return _output;
    }

    public void get(AsyncCallback<Aggregator.Properties> callback)
    {
        // Passes no invocation config; the callback is notified when the base completes the call.
        this.get(callback, (InvocationConfig)null);
    }

    public void get(AsyncCallback<Aggregator.Properties> callback, InvocationConfig ctx) 
    {
        // Input definition
        
        StructValueBuilder _inBuilder = new StructValueBuilder(
                AggregatorDefinitions.__getInput, 
                this.converter);

        // Output definition
         
        this.invokeMethodAsync(
                new MethodIdentifier(this.ifaceId, "get"),
                _inBuilder,
                AggregatorDefinitions.__getInput,
                AggregatorDefinitions.__getOutput,
                null,
                ctx,
                callback);
    }

    public void clear()
    {
        // The cast selects the InvocationConfig overload over clear(AsyncCallback).
        this.clear((InvocationConfig)null);
    }

    /**
     * Returns nothing: the reply's type is VoidType, and the value from invokeMethod is discarded.
     */
    public void clear(InvocationConfig ctx) {
        // Input definition
        
        StructValueBuilder _inBuilder = new StructValueBuilder(
                AggregatorDefinitions.__clearInput, 
                this.converter);

        // Output definition
        
        this.invokeMethod(
            new MethodIdentifier(this.ifaceId, "clear"),
            _inBuilder,
            AggregatorDefinitions.__clearInput,
            AggregatorDefinitions.__clearOutput,
            null,
            ctx);
    }

    /**
     * Delegates with no invocation config.
     */
    public void clear(AsyncCallback<Void> callback)
    {
        this.clear(callback, (InvocationConfig)null);
    }

    /**
     * Mirrors the asynchronous get, using clear's input and output types and a Void callback.
     */
    public void clear(AsyncCallback<Void> callback, InvocationConfig ctx) 
    {
        // Input definition
        
        StructValueBuilder _inBuilder = new StructValueBuilder(
                AggregatorDefinitions.__clearInput, 
                this.converter);

        // Output definition
         
        this.invokeMethodAsync(
                new MethodIdentifier(this.ifaceId, "clear"),
                _inBuilder,
                AggregatorDefinitions.__clearInput,
                AggregatorDefinitions.__clearOutput,
                null,
                ctx,
                callback);
    }
}
