/*
 * Exposes a synchronous service provider under the same interface id as ServiceApiInterface. Each
 * registered method object reads its arguments from the incoming struct and calls the provider on
 * the invoking thread. It converts the return value with the ServiceDefinitions output type and
 * sets it on the handle. A RuntimeException becomes an error result through toErrorValue.
 */
package com.vmware.vapi.metadata.enumeration;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;

import java.util.Arrays;

import org.apache.commons.lang.Validate;

/**
 * Provides operations for retrieving information about the API framework
 * implementation for OSs such as Linux and Windows. It also retrieves
 * information about specific services.
 *
 */
public class ServiceSyncApiInterface extends ApiInterfaceSkeleton {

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
      try {
        // A runtime exception from the provider or from convertToVapi lands in the catch below, so
        // the handle gets either a success or an error result.
        asyncHandle.setResult(MethodResult.newResult(getTypeConverter().convertToVapi(
          impl.list(invocationContext), ServiceDefinitions.__listOutput)));
      } catch (RuntimeException ex) {
        asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
      }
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
      // Extracted before the try, so a failure here propagates out of doInvoke rather than
      // becoming an error result.
      String name = (String) extr.valueForField("name");
      try {
        asyncHandle.setResult(MethodResult.newResult(getTypeConverter().convertToVapi(
          impl.get(name, invocationContext), ServiceDefinitions.__getOutput)));
      } catch (RuntimeException ex) {
        asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
      }
    }
  }

  /**
   * Set once in the provider constructor and used by both method objects through the enclosing
   * instance.
   */
  private ServiceSyncProvider impl;

  public ServiceSyncApiInterface() {
    // The cast is needed to choose the Class constructor, since a bare null would match both.
    this((Class<? extends ServiceSyncProvider>) null);
  }

  public ServiceSyncApiInterface(Class<? extends ServiceSyncProvider> implClass) {
    // Shares the fallback class name with ServiceApiInterface, but expects ServiceSyncProvider.
    this(createImplInstance(implClass, "com.vmware.vapi.metadata.enumeration.impl.ServiceImpl", ServiceSyncProvider.class));

  }

  public ServiceSyncApiInterface(ServiceSyncProvider impl) {

    super("com.vmware.vapi.metadata.enumeration.service");
    Validate.notNull(impl);
    this.impl = impl;
    registerMethod(new ListApiMethod());
    registerMethod(new GetApiMethod());
  }
 }
