package com.vmware.vapi.metadata.routing;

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
 * The Service interface provides metadata about loaded services
 */
public class ServiceStub extends Stub implements Service  {
    /**
     * Initialize the ServiceStub
     *
     * @param apiProvider The api provider to be used to invoke requests.
     * @param config Stub configuration specifying the parameters which should be
     *                used to invoke all methods on the stub.
     */
    public ServiceStub(ApiProvider apiProvider, StubConfigurationBase config) {
        // Must equal the identifier ServiceApiInterface registers,
        // "com.vmware.vapi.metadata.routing.service".
        super(apiProvider, new InterfaceIdentifier("com.vmware.vapi.metadata.routing.service"), config);
    }


    /**
     * @return All registered services
     * <ul>
     *   <li>The return value will contain a list of string.
     * </ul>
     */
    @Override
    public List<String> list() {
        // Delegates with a null InvocationConfig.
        return this.list((InvocationConfig) null);
    }


    /**
     * @return All registered services
     * <ul>
     *   <li>The return value will contain a list of string.
     * </ul>
     */
    @Override
    public List<String> list(InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(ServiceDefinitions.__listInput, converter);
        List<String> result = null;
        // list declares no error types (null), unlike get. The result is an unchecked cast of what
        // invokeMethod returns for __listOutput.
        result = (List<String>) invokeMethod(new MethodIdentifier(ifaceId, "list"), strBuilder, ServiceDefinitions.__listInput, ServiceDefinitions.__listOutput, null, invocationConfig);
        return result;
    }


    /**
     * @param asyncCallback To be notified when the operation succeeds or fails to complete.
     */
    @Override
    public void list(AsyncCallback<List<String>> asyncCallback) {
        // Delegates with a null InvocationConfig.
        this.list(asyncCallback, (InvocationConfig) null);
    }


    /**
     * @param asyncCallback To be notified when the operation succeeds or fails to complete.
     */
    @Override
    public void list(AsyncCallback<List<String>> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(ServiceDefinitions.__listInput, converter);
        // The outcome, success or failure, goes to asyncCallback rather than being returned.
        invokeMethodAsync(new MethodIdentifier(ifaceId, "list"), strBuilder, ServiceDefinitions.__listInput, ServiceDefinitions.__listOutput, null, invocationConfig, asyncCallback);
    }


    /**
     * @param serviceId The service Id to get information for
     * @return The information of the service ID specified
     * <ul>
     *   <li>The return value will be of type {@link ServiceInfo}.
     * </ul>
     * <ul>
     *   <li>Raised if the Service ID is not found
     * </ul>
     */
    @Override
    public ServiceInfo get(String serviceId) {
        // Delegates with a null InvocationConfig.
        return this.get(serviceId, (InvocationConfig) null);
    }


    /**
     * @param serviceId The service Id to get information for
     * @return The information of the service ID specified
     * <ul>
     *   <li>The return value will be of type {@link ServiceInfo}.
     * </ul>
     * <ul>
     *   <li>Raised if the Service ID is not found
     * </ul>
     */
    @Override
    public ServiceInfo get(String serviceId, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(ServiceDefinitions.__getInput, converter);
        // The key must match "service_id" in __getInput, which is the name the server side reads.
        strBuilder.addStructField("service_id", serviceId);
        ServiceInfo result = null;
        // notFound is the only declared error type. The sync and async get must pass the same
        // list.
        result = (ServiceInfo) invokeMethod(new MethodIdentifier(ifaceId, "get"), strBuilder, ServiceDefinitions.__getInput, ServiceDefinitions.__getOutput, Arrays.<Type>asList(new TypeReference<StructType>() {
                public StructType resolve() {
                    return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                }
            }), invocationConfig);
        return result;
    }


    /**
     * @param serviceId The service Id to get information for
     * @param asyncCallback To be notified when the operation succeeds or fails to complete.
     */
    @Override
    public void get(String serviceId, AsyncCallback<ServiceInfo> asyncCallback) {
        // Delegates with a null InvocationConfig.
        this.get(serviceId, asyncCallback, (InvocationConfig) null);
    }


    /**
     * @param serviceId The service Id to get information for
     * @param asyncCallback To be notified when the operation succeeds or fails to complete.
     */
    @Override
    public void get(String serviceId, AsyncCallback<ServiceInfo> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(ServiceDefinitions.__getInput, converter);
        // Uses the same field name as the sync get. Keep the two in step.
        strBuilder.addStructField("service_id", serviceId);
        // Uses the same notFound list as the sync get. The result or error reaches asyncCallback.
        invokeMethodAsync(new MethodIdentifier(ifaceId, "get"), strBuilder, ServiceDefinitions.__getInput, ServiceDefinitions.__getOutput, Arrays.<Type>asList(new TypeReference<StructType>() {
                public StructType resolve() {
                    return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                }
            }), invocationConfig, asyncCallback);
    }
}
