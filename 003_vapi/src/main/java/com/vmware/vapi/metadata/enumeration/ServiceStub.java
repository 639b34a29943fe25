/*
 * Client-side proxy for the service interface. Each call packs its arguments into a struct per the
 * ServiceDefinitions input type, sends it under a method identifier built from ifaceId and the
 * operation name, and maps the reply by the output type. The blocking overloads return the cast
 * value from invokeMethod. The callback overloads go through invokeMethodAsync and deliver to the
 * callback. Overloads without an InvocationConfig pass null.
 */
package com.vmware.vapi.metadata.enumeration;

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

/**
 * The <code>Service</code> class provides methods to retrieve metadata
 * information available in the VAPI runtime.
 */
public class ServiceStub extends Stub implements Service {

    @Override
    public List<String> list() {
        // The cast picks list(InvocationConfig) over list(AsyncCallback), since a bare null would
        // be ambiguous between them.
        return list((InvocationConfig) null);
    }

    @Override
    public List<String> list(InvocationConfig invocationConfig) {
        // Get StructValue corresponding to  method argument.
        StructValueBuilder strBuilder =
            new StructValueBuilder(ServiceDefinitions.__listInput, converter);
        List<String> result = null;
        // The list call sends an empty struct and declares no errors, so the error list is null.
        result = (List<String>) invokeMethod(new MethodIdentifier(ifaceId, "list"),
          strBuilder, ServiceDefinitions.__listInput, ServiceDefinitions.__listOutput, null, invocationConfig);
        return result;
    }
    public void list(AsyncCallback<List<String>> asyncCallback) {
        list(asyncCallback, null);
    }

    @Override
    public void list(AsyncCallback<List<String>> asyncCallback, InvocationConfig invocationConfig) {
        // Get StructValue corresponding to  method argument.
        StructValueBuilder strBuilder =
            new StructValueBuilder(ServiceDefinitions.__listInput, converter);
         invokeMethodAsync(new MethodIdentifier(ifaceId, "list"),
          strBuilder, ServiceDefinitions.__listInput, ServiceDefinitions.__listOutput, null, invocationConfig, asyncCallback);
    }

    public ServiceInfo get(String name) {
        // Same cast as in list, here choosing the InvocationConfig overload of get.
        return get(name, (InvocationConfig) null);
    }

    @Override
    public ServiceInfo get(String name, InvocationConfig invocationConfig) {
        // Get StructValue corresponding to  method argument.
        StructValueBuilder strBuilder =
            new StructValueBuilder(ServiceDefinitions.__getInput, converter);
        // Sets the struct's only field, name, as declared in __getInput.
        strBuilder.addStructField("name", name);
        ServiceInfo result = null;
        result = (ServiceInfo) invokeMethod(new MethodIdentifier(ifaceId, "get"),
          strBuilder, ServiceDefinitions.__getInput, ServiceDefinitions.__getOutput,
          Arrays.<Type>asList(new TypeReference<StructType>() {
            public StructType resolve() {
              return com.vmware.vapi.std.errors.StructDefinitions.notFound;
            }
          }), invocationConfig);
        return result;
    }
    public void get(String name, AsyncCallback<ServiceInfo> asyncCallback) {
        get(name, asyncCallback, null);
    }

    @Override
    public void get(String name, AsyncCallback<ServiceInfo> asyncCallback, InvocationConfig invocationConfig) {
        // Get StructValue corresponding to  method argument.
        StructValueBuilder strBuilder =
            new StructValueBuilder(ServiceDefinitions.__getInput, converter);
        strBuilder.addStructField("name", name);
        // Sends the same request as the blocking get, but the result or error goes to
        // asyncCallback instead of being returned.
        invokeMethodAsync(new MethodIdentifier(ifaceId, "get"),
          strBuilder, ServiceDefinitions.__getInput, ServiceDefinitions.__getOutput,
          Arrays.<Type>asList(new TypeReference<StructType>() {
            public StructType resolve() {
              return com.vmware.vapi.std.errors.StructDefinitions.notFound;
            }
          }), invocationConfig, asyncCallback);
    }


    public ServiceStub(ApiProvider apiProvider, StubConfigurationBase config) {
        // This id matches the one the service skeletons register, so method identifiers built from
        // ifaceId name their operations.
        super(apiProvider, new InterfaceIdentifier("com.vmware.vapi.metadata.enumeration.service"), config);
    }
}
