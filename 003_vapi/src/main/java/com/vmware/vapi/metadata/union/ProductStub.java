/*
 * Client proxy for the product service. Each of list, get and checksum comes as a blocking call
 * and a callback call, each with and without an InvocationConfig; the overloads without one pass
 * null. Every call builds an input struct from the ProductDefinitions input type, adding "name"
 * for get and checksum. It then passes the method id, the input and output types and any error
 * types to Stub's invokeMethod or invokeMethodAsync. get and checksum declare notFound as their
 * error type.
 */
package com.vmware.vapi.metadata.union;

import com.vmware.vapi.bindings.StubConfigurationBase;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.internal.bindings.StructValueBuilder;
import com.vmware.vapi.internal.bindings.Stub;

import java.util.Arrays;

/**
 * 
 * Collection of product information
 */
public class ProductStub extends Stub implements Product {
    public ProductStub(ApiProvider apiProvider, StubConfigurationBase config) {
        // The id must match the one the server-side interfaces register,
        // "com.vmware.vapi.metadata.union.product", or calls will not reach those methods.
        super(apiProvider, new InterfaceIdentifier("com.vmware.vapi.metadata.union.product"), config);
    }

    /**
     * 
     * List all products
     * 
     * @return list of all product names
     */
    public java.util.List<String> list() {
        // A null InvocationConfig is passed through, leaving invocation settings to Stub.
        return list((InvocationConfig) null);
    }

    public java.util.List<String> list(InvocationConfig ctx) {
        java.util.List<String> result = null;

        // No fields are added, because __listInput defines an empty field map.
        StructValueBuilder strBuilder =
            new StructValueBuilder(ProductDefinitions.__listInput, converter);
        // invokeMethod yields an Object converted with __listOutput, so the cast to a list of
        // strings matches that type. The null argument declares no error types.
        result = (java.util.List<String>) invokeMethod(new MethodIdentifier(ifaceId, "list"), strBuilder, 
                                      ProductDefinitions.__listInput,
                                      ProductDefinitions.__listOutput,
                                      null, ctx);

        return result;
    }

    public void list(
            AsyncCallback<java.util.List<String>> cb) {
        list(cb, (InvocationConfig) null);
    }

    public void list(
            AsyncCallback<java.util.List<String>> cb,
            InvocationConfig ctx) {
        StructValueBuilder strBuilder =
            new StructValueBuilder(ProductDefinitions.__listInput, converter);
        // Returns without waiting; the result or error is delivered to cb.
        invokeMethodAsync(new MethodIdentifier(ifaceId, "list"), strBuilder, 
                          ProductDefinitions.__listInput,
                          ProductDefinitions.__listOutput,
                          null, ctx, cb);
    }

    /**
     * Retrieve product information
     * 
     * @param name Product name
     * @return Product information
     */
    public com.vmware.vapi.metadata.union.ProductData get(String name) {
        return get(name, (InvocationConfig) null);
    }

    public com.vmware.vapi.metadata.union.ProductData get(String name, InvocationConfig ctx) {
        com.vmware.vapi.metadata.union.ProductData result = null;

        StructValueBuilder strBuilder =
            new StructValueBuilder(ProductDefinitions.__getInput, converter);
        // The field name must match the "name" key defined in __getInput.
        strBuilder.addStructField("name", name);
        // Declares notFound as the one error type get may report, matching the server's
        // GetApiMethod. The result is converted with __getOutput, which resolves to productData.
        result = (com.vmware.vapi.metadata.union.ProductData) invokeMethod(new MethodIdentifier(ifaceId, "get"), strBuilder, 
                                      ProductDefinitions.__getInput,
                                      ProductDefinitions.__getOutput,
                                      Arrays.asList(new com.vmware.vapi.bindings.type.Type[] {new TypeReference<StructType>() {
                                          @Override
                                          public StructType resolve() {
                                              return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                                          }
                                      }}), ctx);

        return result;
    }

    public void get(
            String name,
            AsyncCallback<com.vmware.vapi.metadata.union.ProductData> cb) {
        get(name, cb, (InvocationConfig) null);
    }

    public void get(
            String name,
            AsyncCallback<com.vmware.vapi.metadata.union.ProductData> cb,
            InvocationConfig ctx) {
        StructValueBuilder strBuilder =
            new StructValueBuilder(ProductDefinitions.__getInput, converter);
        strBuilder.addStructField("name", name);
        // Same input, output and error types as the blocking get, but the outcome goes to cb and
        // this method returns at once.
        invokeMethodAsync(new MethodIdentifier(ifaceId, "get"), strBuilder, 
                          ProductDefinitions.__getInput,
                          ProductDefinitions.__getOutput,
                          Arrays.asList(new com.vmware.vapi.bindings.type.Type[] {new TypeReference<StructType>() {
                              @Override
                              public StructType resolve() {
                                  return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                              }
                          }}), ctx, cb);
    }

    /**
     * Retrieve product checksum
     * 
     * @param name Product name
     * @return checksum of the product
     */
    public String checksum(String name) {
        // Passes a null config, as the other overloads without a config do.
        return checksum(name, (InvocationConfig) null);
    }

    public String checksum(String name, InvocationConfig ctx) {
        String result = null;

        StructValueBuilder strBuilder =
            new StructValueBuilder(ProductDefinitions.__checksumInput, converter);
        // Fills the single "name" field declared in __checksumInput.
        strBuilder.addStructField("name", name);
        // The output type is a StringType, so the converted result is cast to String. notFound is
        // again the declared error.
        result = (String) invokeMethod(new MethodIdentifier(ifaceId, "checksum"), strBuilder, 
                                      ProductDefinitions.__checksumInput,
                                      ProductDefinitions.__checksumOutput,
                                      Arrays.asList(new com.vmware.vapi.bindings.type.Type[] {new TypeReference<StructType>() {
                                          @Override
                                          public StructType resolve() {
                                              return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                                          }
                                      }}), ctx);

        return result;
    }

    public void checksum(
            String name,
            AsyncCallback<String> cb) {
        // Delegates with a null config.
        checksum(name, cb, (InvocationConfig) null);
    }

    public void checksum(
            String name,
            AsyncCallback<String> cb,
            InvocationConfig ctx) {
        StructValueBuilder strBuilder =
            new StructValueBuilder(ProductDefinitions.__checksumInput, converter);
        strBuilder.addStructField("name", name);
        // Asynchronous form of checksum; the string result or the notFound error reaches cb.
        invokeMethodAsync(new MethodIdentifier(ifaceId, "checksum"), strBuilder, 
                          ProductDefinitions.__checksumInput,
                          ProductDefinitions.__checksumOutput,
                          Arrays.asList(new com.vmware.vapi.bindings.type.Type[] {new TypeReference<StructType>() {
                              @Override
                              public StructType resolve() {
                                  return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                              }
                          }}), ctx, cb);
    }


}
