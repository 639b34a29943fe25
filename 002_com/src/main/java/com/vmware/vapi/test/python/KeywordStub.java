package com.vmware.vapi.test.python;

import com.vmware.vapi.bindings.StubConfigurationBase;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.internal.bindings.OperationDef;
import com.vmware.vapi.internal.bindings.StructValueBuilder;
import com.vmware.vapi.internal.bindings.Stub;

import java.util.Arrays;

/**
 * Client-side stub class for keyword interface
 */
public class KeywordStub extends Stub implements Keyword {

    /**
     * Stub configuration contains properties to configure the stub for operation
     * invocation. Refer the class documentation for constraints that apply to
     * configuration instances
     *
     * @param apiProvider API provider instance which is used to process the
     *  invocation
     * @param config stub configuration
     */
    public KeywordStub(ApiProvider apiProvider,
            StubConfigurationBase config) {
        // This interface name must equal the one the server skeletons pass to super, or calls will
        // not reach them.
        super(apiProvider, new InterfaceIdentifier("com.vmware.vapi.test.python.keyword"), config, Arrays
                .asList(new OperationDef[] { }));
    }

    /**
     * Blocking remote method
     *
     * @param yield Parameter of type integer (long)
     * @param from Parameter of type integer (long)
     * @param struct Parameter of the struct type
     * @return Method output
     */
    public Pass lambda(long yield, long from, Struct struct) {
        // The cast selects the InvocationConfig overload. A bare null would also match the
        // AsyncCallback overload and not compile.
        return lambda(yield, from, struct, (InvocationConfig) null);
    }

    /**
     * Blocking remote method
     *
     * @param yield Parameter of type integer (long)
     * @param from Parameter of type integer (long)
     * @param struct Parameter of the struct type
     * @param invocationConfig InvocationConfig that contains metadata, stock
     *     context and security context that should be used
     * @return Method output
     */
    public Pass lambda(long yield, long from, Struct struct, InvocationConfig invocationConfig) {
        // Each name given to addStructField must match a key in __lambdaInput. The long arguments
        // are boxed when added.
        StructValueBuilder inputBuilder = new StructValueBuilder(KeywordDefinitions.__lambdaInput, this.converter);
        inputBuilder.addStructField("yield", yield);
        inputBuilder.addStructField("from", from);
        inputBuilder.addStructField("struct", struct);
        Pass __result  = null;
        // Blocks until the reply arrives. The cast to Pass holds because __lambdaOutput resolves
        // to the pass type, whose Java class is Pass.
        __result = (Pass) invokeMethod(
            new MethodIdentifier(this.ifaceId, "lambda"),
            inputBuilder, KeywordDefinitions.__lambdaInput,
            KeywordDefinitions.__lambdaOutput, null, invocationConfig);
        return __result;
    }

    /**
     * Asynchronous remote method
     *
     * @param yield Parameter of type integer (long)
     * @param from Parameter of type integer (long)
     * @param struct Parameter of the struct type
     * @param callback AsyncCallback instance to report the operation's result
     * @return void
     */
    public void lambda(long yield, long from, Struct struct, AsyncCallback<Pass> callback) {
        // The cast to InvocationConfig chooses between the two five-argument overloads.
        lambda(yield, from, struct, callback, (InvocationConfig) null);
    }

    /**
     * Asynchronous remote method
     *
     * @param yield Parameter of type integer (long)
     * @param from Parameter of type integer (long)
     * @param struct Parameter of the struct type
     * @param callback AsyncCallback instance to report the operation's result
     * @param invocationConfig InvocationConfig that contains metadata, stock
     *     context and security context that should be used
     * @return void
     */
    public void lambda(long yield, long from, Struct struct, AsyncCallback<Pass> callback, InvocationConfig invocationConfig) {
        StructValueBuilder inputBuilder = new StructValueBuilder(KeywordDefinitions.__lambdaInput, this.converter);
        inputBuilder.addStructField("yield", yield);
        inputBuilder.addStructField("from", from);
        inputBuilder.addStructField("struct", struct);
        // Returns as soon as the call is started. The result or error is delivered to callback,
        // not returned.
        invokeMethodAsync(
            new MethodIdentifier(this.ifaceId, "lambda"),
            inputBuilder, KeywordDefinitions.__lambdaInput,
            KeywordDefinitions.__lambdaOutput, null, invocationConfig, callback);
    }

    /**
     * Blocking remote method
     *
     * @param self Parameter of type string
     * @return Method output
     */
    public String echo(String self) {
        // The cast selects the InvocationConfig overload over the AsyncCallback one.
        return echo(self, (InvocationConfig) null);
    }

    /**
     * Blocking remote method
     *
     * @param self Parameter of type string
     * @param invocationConfig InvocationConfig that contains metadata, stock
     *     context and security context that should be used
     * @return Method output
     */
    public String echo(String self, InvocationConfig invocationConfig) {
        // The field name "self" must match the key in __echoInput.
        StructValueBuilder inputBuilder = new StructValueBuilder(KeywordDefinitions.__echoInput, this.converter);
        inputBuilder.addStructField("self", self);
        String __result  = null;
        __result = (String) invokeMethod(
            new MethodIdentifier(this.ifaceId, "echo"),
            inputBuilder, KeywordDefinitions.__echoInput,
            KeywordDefinitions.__echoOutput, null, invocationConfig);
        return __result;
    }

    /**
     * Asynchronous remote method
     *
     * @param self Parameter of type string
     * @param callback AsyncCallback instance to report the operation's result
     * @return void
     */
    public void echo(String self, AsyncCallback<String> callback) {
        // The cast to InvocationConfig disambiguates the null argument.
        echo(self, callback, (InvocationConfig) null);
    }

    /**
     * Asynchronous remote method
     *
     * @param self Parameter of type string
     * @param callback AsyncCallback instance to report the operation's result
     * @param invocationConfig InvocationConfig that contains metadata, stock
     *     context and security context that should be used
     * @return void
     */
    public void echo(String self, AsyncCallback<String> callback, InvocationConfig invocationConfig) {
        // Returns immediately. The outcome is delivered through callback.
        StructValueBuilder inputBuilder = new StructValueBuilder(KeywordDefinitions.__echoInput, this.converter);
        inputBuilder.addStructField("self", self);
        invokeMethodAsync(
            new MethodIdentifier(this.ifaceId, "echo"),
            inputBuilder, KeywordDefinitions.__echoInput,
            KeywordDefinitions.__echoOutput, null, invocationConfig, callback);
    }

}
