package com.vmware.vapi.metadata.union;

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
 * vAPI metadata service stub class.
 */
public class ServiceStub extends Stub implements Service {
    /**
     * This interface id must equal the one registered by ServiceApiInterface and
     * ServiceSyncApiInterface, or calls will not reach them.
     */
    public ServiceStub(ApiProvider apiProvider,
            StubConfigurationBase config) {
        super(apiProvider,
                new InterfaceIdentifier("com.vmware.vapi.metadata.union.service"),
                config);
    }

    /**
     * List all the installed services  Sends a blocking request to execute this method. A blocking
     * request sends out an execute request and then blocks on the response.
     *
     * @return List <String> List of services
     * @throws Error if operation throws a known error
     * @throws RuntimeFaultException if operation throws an unknown error
     */
     public List <String> list() {
         return this.list((InvocationConfig) null);
    }

    /**
     * List all the installed services  Sends a blocking request to execute this method. A blocking
     * request sends out an execute request and then blocks on the response.
     *
     * @param invocationConfig Invocation configuration
     * @return List <String> List of services
     * @throws Error if operation throws a known error
     * @throws RuntimeFaultException if operation throws an unknown error
     */
     public List <String> list(InvocationConfig invocationConfig) {
         // No fields are added, because __listInput defines none.
         StructValueBuilder strBuilder = new StructValueBuilder(ServiceDefinitions.__listInput,
                 converter);
         List <String> result = null;
         // The null error list means no error type is mapped to a known exception for list.
         result = (List <String>) invokeMethod(new MethodIdentifier(ifaceId,
                "list"),
                strBuilder,
                ServiceDefinitions.__listInput,
                ServiceDefinitions.__listOutput,
                null,
                invocationConfig);
         return result;
    }

    /**
     * List all the installed services  Sends an asynchronous request to execute this method. An asynchronous
     * request execute the request and immediately returns, supplying the result to AsyncCallback.
     *
     * @param asyncCallback callback for result
     */
     public void list(AsyncCallback <List <String>> asyncCallback) {
         this.list(asyncCallback, null);
    }

    /**
     * List all the installed services  Sends an asynchronous request to execute this method. An asynchronous
     * request execute the request and immediately returns, supplying the result to AsyncCallback.
     *
     * @param asyncCallback callback for result
     * @param invocationConfig Invocation configuration
     */
     public void list(AsyncCallback <List <String>> asyncCallback,
            InvocationConfig invocationConfig) {
         StructValueBuilder strBuilder = new StructValueBuilder(ServiceDefinitions.__listInput,
                 converter);
         // Returns at once; the outcome is delivered only through asyncCallback.
         invokeMethodAsync(new MethodIdentifier(ifaceId,
                "list"),
                strBuilder,
                ServiceDefinitions.__listInput,
                ServiceDefinitions.__listOutput,
                null,
                invocationConfig,
                asyncCallback);
    }

    /**
     * Get information about a service  Sends a blocking request to execute this method. A blocking
     * request sends out an execute request and then blocks on the response.
     *
     * @param service Name of the service
     * @return ServiceInfo Information about the service
     * @throws Error if operation throws a known error
     * @throws RuntimeFaultException if operation throws an unknown error
     */
     public ServiceInfo get(String service) {
         return this.get(service, (InvocationConfig) null);
    }

    /**
     * Get information about a service  Sends a blocking request to execute this method. A blocking
     * request sends out an execute request and then blocks on the response.
     *
     * @param service Name of the service
     * @param invocationConfig Invocation configuration
     * @return ServiceInfo Information about the service
     * @throws Error if operation throws a known error
     * @throws RuntimeFaultException if operation throws an unknown error
     */
     public ServiceInfo get(String service,
            InvocationConfig invocationConfig) {
         StructValueBuilder strBuilder = new StructValueBuilder(ServiceDefinitions.__getInput,
                 converter);
         // The key must match the "name" field of __getInput. The service value is passed without
         // any null check here.
         strBuilder.addStructField("name",
                 service);
         ServiceInfo result = null;
         // notFound is the only error mapped to a known type. This list must stay in step with the
         // one in the server-side get bindings.
         result = (ServiceInfo) invokeMethod(new MethodIdentifier(ifaceId,
                "get"),
                strBuilder,
                ServiceDefinitions.__getInput,
                ServiceDefinitions.__getOutput,
                Arrays.asList((Type)new TypeReference <StructType> () {
                                      @Override
                                      public StructType resolve()  {
                                          return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                                      }
                  }
                  ),
                invocationConfig);
         return result;
    }

    /**
     * Get information about a service  Sends an asynchronous request to execute this method. An asynchronous
     * request execute the request and immediately returns, supplying the result to AsyncCallback.
     *
     * @param service Name of the service
     * @param asyncCallback callback for result
     */
     public void get(String service,
            AsyncCallback <ServiceInfo> asyncCallback) {
         this.get(service, asyncCallback, null);
    }

    /**
     * Get information about a service  Sends an asynchronous request to execute this method. An asynchronous
     * request execute the request and immediately returns, supplying the result to AsyncCallback.
     *
     * @param service Name of the service
     * @param asyncCallback callback for result
     * @param invocationConfig Invocation configuration
     */
     public void get(String service,
            AsyncCallback <ServiceInfo> asyncCallback,
            InvocationConfig invocationConfig) {
         StructValueBuilder strBuilder = new StructValueBuilder(ServiceDefinitions.__getInput,
                 converter);
         strBuilder.addStructField("name",
                 service);
         // The async variant declares the same notFound error list as the blocking get.
         invokeMethodAsync(new MethodIdentifier(ifaceId,
                "get"),
                strBuilder,
                ServiceDefinitions.__getInput,
                ServiceDefinitions.__getOutput,
                Arrays.asList((Type)new TypeReference <StructType> () {
                                      @Override
                                      public StructType resolve()  {
                                          return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                                      }
                  }
                  ),
                invocationConfig,
                asyncCallback);
    }
}
