/*
 * Client-side implementation of Service that turns each call into a remote invocation through the
 * inherited Stub machinery. Each shorter overload forwards to its full form, passing a null
 * InvocationConfig where none is given. The full forms build an input StructValue from the
 * ServiceDefinitions input type and add any parameters. They then pass it, with the input and
 * output types, to invokeMethod, which is blocking and whose result is cast to the Java type, or
 * to invokeMethodAsync, which delivers the result to the callback. get also declares the standard
 * notFound error, while list declares none.
 */
package com.vmware.vapi.metadata.identifier;

import com.vmware.vapi.bindings.StubConfigurationBase;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.internal.bindings.StructValueBuilder;
import com.vmware.vapi.internal.bindings.Stub;

import java.util.Arrays;
import java.util.List;

public class ServiceStub extends Stub
    implements Service {

    public ServiceStub(
        ApiProvider apiProvider, StubConfigurationBase config) {
        // Binds the stub to the same interface identifier that ServiceApiInterface and
        // ServiceSyncApiInterface register under, so the method identifiers built from ifaceId
        // match the server side.
        super(
            apiProvider,
            new InterfaceIdentifier(
                "com.vmware.vapi.metadata.identifier.service"),
            config);
    }

    public List<String> list() {
        return list((InvocationConfig)null);

    }
    public List<String> list(InvocationConfig invocationConfig) {
        // list has no parameters, so the builder is passed on empty.
        final StructValueBuilder strBuilder
            = new StructValueBuilder(
                ServiceDefinitions.__listInput,
                this.converter);
        List<String> result = null;
        // The null error list declares no operation-specific errors for list. The cast relies on
        // __listOutput describing a list of identifiers.
        result = (List<String>)invokeMethod(
            new MethodIdentifier(ifaceId, "list"),
            strBuilder,
            ServiceDefinitions.__listInput,
            ServiceDefinitions.__listOutput,
            null, invocationConfig);
        return result;
    }
    public void list(AsyncCallback<List<String>> asyncCallback) {
        list(asyncCallback, (InvocationConfig)null);
    }
    public void list(
            AsyncCallback<List<String>> asyncCallback,
            InvocationConfig invocationConfig) {
        final StructValueBuilder strBuilder
            = new StructValueBuilder(
                ServiceDefinitions.__listInput,
                this.converter);
        invokeMethodAsync(
            new MethodIdentifier(ifaceId, "list"),
            strBuilder,
            ServiceDefinitions.__listInput,
            ServiceDefinitions.__listOutput,
            null, invocationConfig, asyncCallback);
    }

    public ServiceInfo get(String name) {
        return get(
            name,
            (InvocationConfig)null);

    }
    public ServiceInfo get(
            String name,
            InvocationConfig invocationConfig) {
        final StructValueBuilder strBuilder
            = new StructValueBuilder(
                ServiceDefinitions.__getInput,
                this.converter);
        // The field name must match the key in __getInput's field map, or the input will not line
        // up with the declared struct.
        strBuilder.addStructField("name", name);
        ServiceInfo result = null;
        result = (ServiceInfo)invokeMethod(
            new MethodIdentifier(ifaceId, "get"),
            strBuilder,
            ServiceDefinitions.__getInput,
            ServiceDefinitions.__getOutput,
            Arrays.asList(
                    new Type[] {new TypeReference<StructType>() {
                        // Declares notFound as the error this operation may report, the same error
                        // that the server-side get methods register.
                        public StructType resolve() { return com.vmware.vapi.std.errors.StructDefinitions.notFound; }}}),
            invocationConfig);
        return result;
    }
    public void get(String name, AsyncCallback<ServiceInfo> asyncCallback) {
        get(
            name,
            asyncCallback,
            (InvocationConfig)null);
    }
    public void get(
            String name,
            AsyncCallback<ServiceInfo> asyncCallback,
            InvocationConfig invocationConfig) {
        final StructValueBuilder strBuilder
            = new StructValueBuilder(
                ServiceDefinitions.__getInput,
                this.converter);
        strBuilder.addStructField("name", name);
        // Same encoding as the blocking get, but the result or error goes to asyncCallback instead
        // of being returned.
        invokeMethodAsync(
            new MethodIdentifier(ifaceId, "get"),
            strBuilder,
            ServiceDefinitions.__getInput,
            ServiceDefinitions.__getOutput,
            Arrays.asList(
            new Type[] {new TypeReference<StructType>() {
                public StructType resolve() { return com.vmware.vapi.std.errors.StructDefinitions.notFound; }}}),
            invocationConfig, asyncCallback);
    }

}
