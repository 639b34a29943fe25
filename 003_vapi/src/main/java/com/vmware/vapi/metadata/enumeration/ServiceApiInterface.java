/*
 * Exposes an asynchronous service provider as the vAPI interface
 * com.vmware.vapi.metadata.enumeration.service, with the operations list and get. Unlike the sync
 * variant, doInvoke never sets a result itself. It wraps the type converter, the output type, the
 * invocation context and the result handle in an AsyncContextImpl, and gives that to the provider,
 * which completes the call through it.
 */
package com.vmware.vapi.metadata.enumeration;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;
import com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl;

import java.util.Arrays;

import org.apache.commons.lang.Validate;

/**
 * Provides operations for retrieving information about the API framework
 * implementation for OSs such as Linux and Windows. It also retrieves
 * information about specific services.
 *
 */
public class ServiceApiInterface extends ApiInterfaceSkeleton {

  private class ListApiMethod extends ApiMethodSkeleton {
    public ListApiMethod() {
      super(getIdentifier(),
           "list",
           ServiceDefinitions.__listInput,
           ServiceDefinitions.__listOutput,
           getTypeConverter(),
           null);
    }

    public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {
      StructValueExtractor extr =
          new StructValueExtractor(inStruct, ServiceDefinitions.__listInput, getTypeConverter());
      // There is no try/catch here, so an exception thrown while calling the provider leaves
      // doInvoke rather than becoming an error result. The context is given __listOutput and the
      // converter together with the handle.
      impl.list((AsyncContext) new AsyncContextImpl(getTypeConverter(),
        ServiceDefinitions.__listOutput, invocationContext,
          asyncHandle, this));
    }
  }

  private class GetApiMethod extends ApiMethodSkeleton {
    public GetApiMethod() {
      super(getIdentifier(),
           "get",
           ServiceDefinitions.__getInput,
           ServiceDefinitions.__getOutput,
           getTypeConverter(),
           Arrays.asList(
               new TypeReference<StructType>() {
                 public StructType resolve() {
                   return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                 }
               }
           ));
    }

    public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {
      StructValueExtractor extr =
          new StructValueExtractor(inStruct, ServiceDefinitions.__getInput, getTypeConverter());
      // The name is the only field of __getInput, typed as an id of the resource
      // com.vmware.vapi.service.
      String name = (String) extr.valueForField("name");
      impl.get(name, (AsyncContext) new AsyncContextImpl(getTypeConverter(),
        ServiceDefinitions.__getOutput, invocationContext,
          asyncHandle, this));
    }
  }

  /**
   * Both method objects read this at call time through the enclosing instance.
   */
  private ServiceProvider impl;

  public ServiceApiInterface() {
    this((Class<? extends ServiceProvider>) null);
  }

  public ServiceApiInterface(Class<? extends ServiceProvider> implClass) {
    // Uses the same fallback class name as ServiceSyncApiInterface, but requires it to implement
    // ServiceProvider.
    this(createImplInstance(implClass, "com.vmware.vapi.metadata.enumeration.impl.ServiceImpl", ServiceProvider.class));

  }

  public ServiceApiInterface(ServiceProvider impl) {

    super("com.vmware.vapi.metadata.enumeration.service");
    Validate.notNull(impl);
    this.impl = impl;
    // Registered after impl is set; the interface id passed to super matches the one ServiceStub
    // binds to.
    registerMethod(new ListApiMethod());
    registerMethod(new GetApiMethod());
  }
 }
