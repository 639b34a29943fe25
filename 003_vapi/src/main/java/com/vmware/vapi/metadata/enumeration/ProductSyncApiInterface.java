/*
 * Exposes a synchronous product provider as the vAPI interface
 * com.vmware.vapi.metadata.enumeration.product, with the operations list, get and checksum. Every
 * constructor path ends in the provider constructor, which checks the provider, stores it and
 * registers one method object per operation. At call time, a method object reads its arguments
 * from the incoming struct and calls the stored provider on the invoking thread. It then converts
 * the return value with the ProductDefinitions output type and sets it on the handle, or turns a
 * runtime exception into an error result.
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
 * Provides operations for retrieving information about products implementing
 * the VMWare API framework
 *
 */
public class ProductSyncApiInterface extends ApiInterfaceSkeleton {

  private class ListApiMethod extends ApiMethodSkeleton {
    public ListApiMethod() {
      super(getIdentifier(),
           "list",
           ProductDefinitions.__listInput,
           ProductDefinitions.__listOutput,
           getTypeConverter(),
           null);
    }

    public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {
      StructValueExtractor extr =
          new StructValueExtractor(inStruct, ProductDefinitions.__listInput, getTypeConverter());
      try {
        // A runtime exception from the provider or from convertToVapi lands in the catch below, so
        // the handle receives either the converted success value or an error result.
        asyncHandle.setResult(MethodResult.newResult(getTypeConverter().convertToVapi(
          impl.list(invocationContext), ProductDefinitions.__listOutput)));
      } catch (RuntimeException ex) {
        asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
      }
    }
  }

  /**
   * The operation get declares notFound as its one reported error, and the TypeReference reads
   * that struct definition only when it is resolved.
   */
  private class GetApiMethod extends ApiMethodSkeleton {
    public GetApiMethod() {
      super(getIdentifier(),
           "get",
           ProductDefinitions.__getInput,
           ProductDefinitions.__getOutput,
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
          new StructValueExtractor(inStruct, ProductDefinitions.__getInput, getTypeConverter());
      // The name is read before the try, so an exception from the extraction or the cast
      // propagates out of doInvoke instead of becoming an error result.
      String name = (String) extr.valueForField("name");
      try {
        asyncHandle.setResult(MethodResult.newResult(getTypeConverter().convertToVapi(
          impl.get(name, invocationContext), ProductDefinitions.__getOutput)));
      } catch (RuntimeException ex) {
        asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
      }
    }
  }

  private class ChecksumApiMethod extends ApiMethodSkeleton {
    public ChecksumApiMethod() {
      super(getIdentifier(),
           "checksum",
           ProductDefinitions.__checksumInput,
           ProductDefinitions.__checksumOutput,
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
          new StructValueExtractor(inStruct, ProductDefinitions.__checksumInput, getTypeConverter());
      String name = (String) extr.valueForField("name");
      try {
        asyncHandle.setResult(MethodResult.newResult(getTypeConverter().convertToVapi(
          impl.checksum(name, invocationContext), ProductDefinitions.__checksumOutput)));
      } catch (RuntimeException ex) {
        asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
      }
    }
  }

  /**
   * Set once by the provider constructor and read by every method object at call time; the inner
   * classes reach it through the enclosing instance.
   */
  private ProductSyncProvider impl;

  public ProductSyncApiInterface() {
    // The cast selects the Class constructor over the provider constructor, since a bare null
    // would be ambiguous between them.
    this((Class<? extends ProductSyncProvider>) null);
  }

  public ProductSyncApiInterface(Class<? extends ProductSyncProvider> implClass) {
    // Passes the given class, a fallback class name and the expected interface to
    // createImplInstance, and hands its result to the provider constructor.
    this(createImplInstance(implClass, "com.vmware.vapi.metadata.enumeration.impl.ProductImpl", ProductSyncProvider.class));

  }

  public ProductSyncApiInterface(ProductSyncProvider impl) {

    super("com.vmware.vapi.metadata.enumeration.product");
    Validate.notNull(impl);
    this.impl = impl;
    // Registration follows the super call and the assignment of impl, because the method objects'
    // constructors read getIdentifier and getTypeConverter from this instance.
    registerMethod(new ListApiMethod());
    registerMethod(new GetApiMethod());
    registerMethod(new ChecksumApiMethod());
  }
 }
