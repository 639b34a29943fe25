/*
 * Client-side binding for the enumeration metadata interface. Every operation packs its arguments
 * into a StructValueBuilder shaped by the matching input type in EnumerationDefinitions. It then
 * hands the builder, the output type and the declared error types to the inherited invokeMethod or
 * invokeMethodAsync. Each operation has four overloads: the overloads without an InvocationConfig
 * delegate with a null config, and the asynchronous ones deliver their result through an
 * AsyncCallback instead of returning it.
 */
package com.vmware.vapi.metadata;

import com.vmware.vapi.bindings.StubConfigurationBase;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.internal.bindings.StructValueBuilder;
import com.vmware.vapi.internal.bindings.Stub;
import com.vmware.vapi.metadata.enumeration.EnumerationInfo;

import java.util.Arrays;
import java.util.List;

public class EnumerationStub
    extends Stub
    implements Enumeration
{

    /**
     * Gives the base Stub the provider, the enumeration interface id and the stub configuration.
     * Every method below builds its MethodIdentifier from this.ifaceId plus an operation name.
     */
    public EnumerationStub(ApiProvider apiProvider, StubConfigurationBase config)
    {
        super(apiProvider, new InterfaceIdentifier("com.vmware.vapi.metadata.enumeration"), config);
    }

    @Override
    public List<String> list() {
        // Convenience overload that passes a null InvocationConfig, so the configuration-taking
        // variant does all the work.
        return this.list((InvocationConfig)null);
    }

    @Override
    public List<String> list(InvocationConfig invocationConfig) {
        // list takes no arguments, so no fields are added to the builder before it is sent.
        StructValueBuilder strBuilder = new StructValueBuilder(EnumerationDefinitions.__listInput, this.converter);
        List<String>  result = null;
        // The null error-type list means list declares no operation-specific errors, unlike get
        // and validate. The untyped result is cast to List<String>, so a value of any other type
        // would fail here with ClassCastException.
        result = (List<String> )invokeMethod(new MethodIdentifier(this.ifaceId, "list"), strBuilder, EnumerationDefinitions.__listInput, EnumerationDefinitions.__listOutput,(List<Type>) null, invocationConfig);
        return (List<String> )result;
    }

    @Override
    public void list(AsyncCallback<List<String> > asyncCallback) {
        this.list(asyncCallback, (InvocationConfig)null);
    }

    @Override
    public void list(AsyncCallback<List<String> > asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EnumerationDefinitions.__listInput, this.converter);
        // Builds the same request as the synchronous list, but the result goes to asyncCallback
        // instead of being returned.
        invokeMethodAsync(new MethodIdentifier(this.ifaceId, "list"), strBuilder, EnumerationDefinitions.__listInput, EnumerationDefinitions.__listOutput, (List<Type>) null, invocationConfig, asyncCallback);
                
    }

    @Override
    public EnumerationInfo get(String name) {
        return this.get(name, (InvocationConfig)null);
    }

    @Override
    public EnumerationInfo get(String name, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EnumerationDefinitions.__getInput, this.converter);
        // The key "name" is the field name that GetApiMethod on the server side reads back with
        // extr.valueForField("name").
        strBuilder.addStructField("name", name);
        EnumerationInfo result = null;
        // The one declared error is the standard notFound struct. It is wrapped in an anonymous
        // TypeReference whose resolve() returns the definition only when it is called, so the
        // error type is looked up lazily.
        result = (EnumerationInfo)invokeMethod(new MethodIdentifier(this.ifaceId, "get"), strBuilder, EnumerationDefinitions.__getInput, EnumerationDefinitions.__getOutput, Arrays.asList((Type)(new TypeReference<StructType>() {

            public StructType resolve()
            {
                return com.vmware.vapi.std.errors.StructDefinitions.notFound;
            }

        })), invocationConfig);
        return result;
    }

    @Override
    public void get(String name, AsyncCallback<EnumerationInfo> asyncCallback) {
        this.get(name, asyncCallback, (InvocationConfig)null);
    }

    @Override
    public void get(String name, AsyncCallback<EnumerationInfo> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EnumerationDefinitions.__getInput, this.converter);
        strBuilder.addStructField("name", name);
        // Builds the same request as the synchronous get, with the same notFound error type, but
        // hands the outcome to asyncCallback.
        invokeMethodAsync(new MethodIdentifier(this.ifaceId, "get"), strBuilder, EnumerationDefinitions.__getInput, EnumerationDefinitions.__getOutput, Arrays.asList((Type)(new TypeReference<StructType>() {

            public StructType resolve()
            {
                return com.vmware.vapi.std.errors.StructDefinitions.notFound;
            }

        })), invocationConfig, asyncCallback);
    }

    @Override
    public String checksum() {
        // Delegates with a null InvocationConfig.
        return this.checksum((InvocationConfig)null);
    }

    @Override
    public String checksum(InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EnumerationDefinitions.__checksumInput, this.converter);
        String  result = null;
        // checksum takes no arguments and declares no errors, so it sends an unfilled builder and
        // a null error list; the result is cast to String.
        result = (String )invokeMethod(new MethodIdentifier(this.ifaceId, "checksum"), strBuilder, EnumerationDefinitions.__checksumInput, EnumerationDefinitions.__checksumOutput, (List<Type>) null, invocationConfig);
        return (String )result;
    }

    @Override
    public void checksum(AsyncCallback<String> asyncCallback) {
        this.checksum(asyncCallback, (InvocationConfig)null);
    }

    @Override
    public void checksum(AsyncCallback<String> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EnumerationDefinitions.__checksumInput, this.converter);
        invokeMethodAsync(new MethodIdentifier(this.ifaceId, "checksum"), strBuilder, EnumerationDefinitions.__checksumInput, EnumerationDefinitions.__checksumOutput, (List<Type>) null, invocationConfig, asyncCallback);
                
    }

    @Override
    public void validate(String serviceName, String operationName, DataValue operationInput) {
        this.validate(serviceName, operationName, operationInput, (InvocationConfig)null);
    }

    @Override
    public void validate(String serviceName, String operationName, DataValue operationInput, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EnumerationDefinitions.__validateInput, this.converter);
        // The keys service_name, operation_name and operation_input must match the keys
        // ValidateApiMethod extracts on the server. All three fields are set before the call.
        strBuilder.addStructField("service_name", serviceName);
        strBuilder.addStructField("operation_name", operationName);
        strBuilder.addStructField("operation_input", operationInput);
        // validate has no return value, so the result of invokeMethod is discarded. Its only
        // declared error is invalidArgument, resolved lazily in the same way as notFound in get.
        invokeMethod(new MethodIdentifier(this.ifaceId, "validate"), strBuilder, EnumerationDefinitions.__validateInput, EnumerationDefinitions.__validateOutput, Arrays.asList((Type)(new TypeReference<StructType>() {

            public StructType resolve()
            {
                return com.vmware.vapi.std.errors.StructDefinitions.invalidArgument;
            }

        })), invocationConfig);
    }

    @Override
    public void validate(String serviceName, String operationName, DataValue operationInput, AsyncCallback<Void> asyncCallback) {
        this.validate(serviceName, operationName, operationInput, asyncCallback, (InvocationConfig)null);
    }

    @Override
    public void validate(String serviceName, String operationName, DataValue operationInput, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(EnumerationDefinitions.__validateInput, this.converter);
        strBuilder.addStructField("service_name", serviceName);
        strBuilder.addStructField("operation_name", operationName);
        strBuilder.addStructField("operation_input", operationInput);
        // Asynchronous form of validate: the callback is typed Void because the operation produces
        // no value.
        invokeMethodAsync(new MethodIdentifier(this.ifaceId, "validate"), strBuilder, EnumerationDefinitions.__validateInput, EnumerationDefinitions.__validateOutput, Arrays.asList((Type)(new TypeReference<StructType>() {

            public StructType resolve()
            {
                return com.vmware.vapi.std.errors.StructDefinitions.invalidArgument;
            }

        })), invocationConfig, asyncCallback);
    }

}
