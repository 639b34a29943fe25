/*
 * Client-side proxy that turns each call on the Product interface into a generic vAPI invocation.
 * Each operation has four overloads. The ones without an InvocationConfig delegate with null. The
 * blocking ones call invokeMethod and cast the returned object, and the callback ones pass the
 * callback to invokeMethodAsync. Each overload builds its input struct from the ProductDefinitions
 * input type and the converter inherited from Stub. It names the method by the interface id plus
 * the operation name. The input, output and error types match those that the server-side
 * interfaces register for each operation.
 */
package com.vmware.vapi.metadata.identifier;

import com.vmware.vapi.bindings.StubConfigurationBase;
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

public class ProductStub extends Stub implements Product {

    /**
     * Create a ProductStub.
     *
     * @param apiProvider ApiProvider instance for making invocations.
     * @param config StubConfigurationBase
     */
    public ProductStub(
        ApiProvider apiProvider,
        StubConfigurationBase config) {
        // The same identifier string that ProductApiInterface and ProductSyncApiInterface pass to
        // their base class.
        super(apiProvider, new InterfaceIdentifier("com.vmware.vapi.metadata.identifier.product"), config);
    }

    @Override
    public List<String>  list(
    ) {
        // The cast is needed because list(null) would match both the InvocationConfig and the
        // AsyncCallback overloads.
        return list((com.vmware.vapi.bindings.client.InvocationConfig)null);
    }

    @Override
    public List<String>  list(
            com.vmware.vapi.bindings.client.InvocationConfig invocationConfig
    ) {
        // list takes no parameters, so the builder gets no fields before it is sent.
        StructValueBuilder strBuilder = new StructValueBuilder(
                ProductDefinitions.__listInput,
                converter);
        List<String>  result = null;
        // The cast assumes the returned value matches __listOutput, a list of product ids. The
        // null argument declares no error types, as the server side also does for list.
        result =  (List<String> )
        invokeMethod(
            new MethodIdentifier(
                    this.ifaceId,
                    "list"),
                    strBuilder,
                    ProductDefinitions.__listInput,
                    ProductDefinitions.__listOutput,
                    null, 
                    invocationConfig);
        return result;
    }

    @Override
    public void list(
            com.vmware.vapi.bindings.client.AsyncCallback<java.util.List<java.lang.String>> asyncCallback
    ) {
        // No cast is needed here, because only one overload takes a callback and a config.
        list(asyncCallback, null);
    }

    @Override
    public void list(
            com.vmware.vapi.bindings.client.AsyncCallback<java.util.List<java.lang.String>> asyncCallback, 
            com.vmware.vapi.bindings.client.InvocationConfig invocationConfig
    ) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                ProductDefinitions.__listInput,
                converter);
        // Same arguments as the blocking list, plus the callback that receives the list of ids.
        invokeMethodAsync(
            new MethodIdentifier(
                    this.ifaceId,
                    "list"),
                    strBuilder,
                    ProductDefinitions.__listInput,
                    ProductDefinitions.__listOutput,
                    null, 
                    invocationConfig,
                    asyncCallback);
    }

    @Override
    public ProductData  get(
            String name
    ) {
        // The cast on null selects the InvocationConfig overload over the AsyncCallback one.
        return get(name, (com.vmware.vapi.bindings.client.InvocationConfig)null);
    }

    @Override
    public ProductData  get(
            String name, 
            com.vmware.vapi.bindings.client.InvocationConfig invocationConfig
    ) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                ProductDefinitions.__getInput,
                converter);
        // The name goes under "name", the only field that __getInput declares, typed as a product
        // id.
        strBuilder.addStructField(
                "name",
                name);
        ProductData  result = null;
        // Declares notFound as the only error type, matching what both server-side interfaces
        // register for get. The result is cast because __getOutput resolves to the ProductData
        // struct.
        result =  (ProductData )
        invokeMethod(
            new MethodIdentifier(
                    this.ifaceId,
                    "get"),
                    strBuilder,
                    ProductDefinitions.__getInput,
                    ProductDefinitions.__getOutput, 

            Arrays.<Type>asList(
                   new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                                return com.vmware.vapi.std.errors.StructDefinitions.notFound;                                        } 
                })
,                    invocationConfig);
        return result;
    }

    @Override
    public void get(
            String name, 
            com.vmware.vapi.bindings.client.AsyncCallback<com.vmware.vapi.metadata.identifier.ProductData> asyncCallback
    ) {
        get(name, asyncCallback, null);
    }

    @Override
    public void get(
            String name, 
            com.vmware.vapi.bindings.client.AsyncCallback<com.vmware.vapi.metadata.identifier.ProductData> asyncCallback, 
            com.vmware.vapi.bindings.client.InvocationConfig invocationConfig
    ) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                ProductDefinitions.__getInput,
                converter);
        strBuilder.addStructField(
                "name",
                name);
        // Mirrors the blocking get and passes the callback last, so the ProductData or error
        // arrives through it.
        invokeMethodAsync(
            new MethodIdentifier(
                    this.ifaceId,
                    "get"),
                    strBuilder,
                    ProductDefinitions.__getInput,
                    ProductDefinitions.__getOutput,  

            Arrays.<Type>asList(
                   new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                                return com.vmware.vapi.std.errors.StructDefinitions.notFound;                                        } 
                })
,                    invocationConfig,
                    asyncCallback);
    }

    @Override
    public String  checksum(
            String name
    ) {
        // The cast on null chooses the InvocationConfig overload over the AsyncCallback one.
        return checksum(name, (com.vmware.vapi.bindings.client.InvocationConfig)null);
    }

    @Override
    public String  checksum(
            String name, 
            com.vmware.vapi.bindings.client.InvocationConfig invocationConfig
    ) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                ProductDefinitions.__checksumInput,
                converter);
        // The same single name field as get. Only the output type differs.
        strBuilder.addStructField(
                "name",
                name);
        String  result = null;
        // The cast to String follows from __checksumOutput being a StringType. notFound is again
        // the only declared error.
        result =  (String )
        invokeMethod(
            new MethodIdentifier(
                    this.ifaceId,
                    "checksum"),
                    strBuilder,
                    ProductDefinitions.__checksumInput,
                    ProductDefinitions.__checksumOutput, 

            Arrays.<Type>asList(
                   new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                                return com.vmware.vapi.std.errors.StructDefinitions.notFound;                                        } 
                })
,                    invocationConfig);
        return result;
    }

    @Override
    public void checksum(
            String name, 
            com.vmware.vapi.bindings.client.AsyncCallback<java.lang.String> asyncCallback
    ) {
        // Delegates with a null config. No cast is needed, since only one three-argument overload
        // exists.
        checksum(name, asyncCallback, null);
    }

    @Override
    public void checksum(
            String name, 
            com.vmware.vapi.bindings.client.AsyncCallback<java.lang.String> asyncCallback, 
            com.vmware.vapi.bindings.client.InvocationConfig invocationConfig
    ) {
        StructValueBuilder strBuilder = new StructValueBuilder(
                ProductDefinitions.__checksumInput,
                converter);
        strBuilder.addStructField(
                "name",
                name);
        // Mirrors the blocking checksum and delivers the string to the callback.
        invokeMethodAsync(
            new MethodIdentifier(
                    this.ifaceId,
                    "checksum"),
                    strBuilder,
                    ProductDefinitions.__checksumInput,
                    ProductDefinitions.__checksumOutput,  

            Arrays.<Type>asList(
                   new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                                return com.vmware.vapi.std.errors.StructDefinitions.notFound;                                        } 
                })
,                    invocationConfig,
                    asyncCallback);
    }
}
