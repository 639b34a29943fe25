/*
 * Client-side proxy for service2, giving each operation four overloads. The overloads without an
 * InvocationConfig pass a null config to the overload that has one. The full overloads build the
 * operation input with a StructValueBuilder over the input type from Service2Definitions. They
 * then give the Stub base class the method identifier, the input and output types, and the list of
 * declared error types, through invokeMethod for sync calls or invokeMethodAsync for async ones.
 * The interface identifier is the one Service2ApiInterface uses on the server side. The converter
 * and ifaceId fields come from the base class.
 */
package com.vmware.vapi.test.errors.another;

import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.internal.bindings.OperationDef;
import com.vmware.vapi.internal.bindings.StructValueBuilder;
import com.vmware.vapi.internal.bindings.Stub;

import java.util.Arrays;

public class Service2Stub extends Stub implements Service2 {

    public Service2Stub(ApiProvider apiProvider, com.vmware.vapi.bindings.StubConfigurationBase config) {
        // Passes an empty OperationDef list, because each method below supplies its identifier and
        // types directly on every call.
        super(apiProvider, new InterfaceIdentifier("com.vmware.vapi.test.errors.another.service2"), config, Arrays.<OperationDef> asList(
                 /* No operation definitions */
                ));
    }

    /**
     * Sync overload of the method
     */
    public void reportTopLevelErrorImported(
            com.vmware.vapi.test.errors.TopLevelError error
    ) {
        // null invocation config
        reportTopLevelErrorImported(error, (InvocationConfig) null);
    }

    /**
     * Overload with InvocationConfig
     */
    public void reportTopLevelErrorImported(
            com.vmware.vapi.test.errors.TopLevelError error

        , InvocationConfig invocationConfig
    ) {
        // The builder uses the base class converter to turn binding objects into data values that
        // follow the operation's input type.
        StructValueBuilder strBuilder = new StructValueBuilder(
            Service2Definitions.__reportTopLevelErrorImportedInput, converter);
        // The name must match the single "error" field in __reportTopLevelErrorImportedInput,
        // which the server-side extractor reads back.
        strBuilder.addStructField("error", error);
        // Invoke the method
        invokeMethod(
            new MethodIdentifier(ifaceId, "report_top_level_error_imported"),
            strBuilder, Service2Definitions.__reportTopLevelErrorImportedInput,
            Service2Definitions.__reportTopLevelErrorImportedOutput, Arrays.asList(
                
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        // The same error type reference that Service2ApiInterface lists for this
                        // operation, so client and server declare the same error.
                        return com.vmware.vapi.test.errors.StructDefinitions.topLevelError;
                    }
                }
            )
            , invocationConfig);
    }

    /**
     * Async overload of the method
     */
    public void reportTopLevelErrorImported(
            com.vmware.vapi.test.errors.TopLevelError error
    , com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback) {

        // null invocation config
        reportTopLevelErrorImported(error, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Async overload of the method with invocation config
     */
    public void reportTopLevelErrorImported(
            final com.vmware.vapi.test.errors.TopLevelError error
    , AsyncCallback<Void> asyncCallback
    , InvocationConfig invocationConfig
    ) {
        // Create operation input
        StructValueBuilder strBuilder = new StructValueBuilder(
            Service2Definitions.__reportTopLevelErrorImportedInput, converter);
        // Builds the input exactly as the sync overload does. Only the dispatch call differs.
        strBuilder.addStructField("error", error);
        // The async variant takes the AsyncCallback after the config. The callback's Void type
        // matches the operation's void output.
        invokeMethodAsync(
            new MethodIdentifier(ifaceId, "report_top_level_error_imported"),
            strBuilder, Service2Definitions.__reportTopLevelErrorImportedInput,
            Service2Definitions.__reportTopLevelErrorImportedOutput, Arrays.asList(
                
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.test.errors.StructDefinitions.topLevelError;
                    }
                }
            )
            , 
            invocationConfig, asyncCallback);
    }


    /**
     * Sync overload of the method
     */
    public void reportTopLevelExtendingError(
            com.vmware.vapi.test.errors.another.TopLevelExtendingError error
    ) {
        // null invocation config
        reportTopLevelExtendingError(error, (InvocationConfig) null);
    }

    /**
     * Overload with InvocationConfig
     */
    public void reportTopLevelExtendingError(
            com.vmware.vapi.test.errors.another.TopLevelExtendingError error

        , InvocationConfig invocationConfig
    ) {
        // Builds the input for report_top_level_extending_error against its own input type. The
        // input types are not shared between operations.
        StructValueBuilder strBuilder = new StructValueBuilder(
            Service2Definitions.__reportTopLevelExtendingErrorInput, converter);
        // Adds the TopLevelExtendingError under "error", the one field the input type declares.
        strBuilder.addStructField("error", error);
        // Invoke the method
        invokeMethod(
            new MethodIdentifier(ifaceId, "report_top_level_extending_error"),
            strBuilder, Service2Definitions.__reportTopLevelExtendingErrorInput,
            Service2Definitions.__reportTopLevelExtendingErrorOutput, Arrays.asList(
                
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        // Declared error type for this operation, from this package's
                        // StructDefinitions.
                        return com.vmware.vapi.test.errors.another.StructDefinitions.topLevelExtendingError;
                    }
                }
            )
            , invocationConfig);
    }

    /**
     * Async overload of the method
     */
    public void reportTopLevelExtendingError(
            com.vmware.vapi.test.errors.another.TopLevelExtendingError error
    , com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback) {

        // null invocation config
        reportTopLevelExtendingError(error, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Async overload of the method with invocation config
     */
    public void reportTopLevelExtendingError(
            final com.vmware.vapi.test.errors.another.TopLevelExtendingError error
    , AsyncCallback<Void> asyncCallback
    , InvocationConfig invocationConfig
    ) {
        // Create operation input
        StructValueBuilder strBuilder = new StructValueBuilder(
            Service2Definitions.__reportTopLevelExtendingErrorInput, converter);
        // Same input construction as the sync overload with a config.
        strBuilder.addStructField("error", error);
        // The identifier string must equal the name the skeleton registers,
        // "report_top_level_extending_error", for the call to reach the matching method object.
        invokeMethodAsync(
            new MethodIdentifier(ifaceId, "report_top_level_extending_error"),
            strBuilder, Service2Definitions.__reportTopLevelExtendingErrorInput,
            Service2Definitions.__reportTopLevelExtendingErrorOutput, Arrays.asList(
                
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return com.vmware.vapi.test.errors.another.StructDefinitions.topLevelExtendingError;
                    }
                }
            )
            , 
            invocationConfig, asyncCallback);
    }


    /**
     * Sync overload of the method
     */
    public void reportNestedExtendingError(
            NestedExtendingError error
    ) {
        // null invocation config
        reportNestedExtendingError(error, (InvocationConfig) null);
    }

    /**
     * Overload with InvocationConfig
     */
    public void reportNestedExtendingError(
            NestedExtendingError error

        , InvocationConfig invocationConfig
    ) {
        // Input type for report_nested_extending_error. Its "error" field refers to
        // Service2Definitions.nestedExtendingError.
        StructValueBuilder strBuilder = new StructValueBuilder(
            Service2Definitions.__reportNestedExtendingErrorInput, converter);
        // The builder converts the NestedExtendingError binding according to that error type's
        // three fields.
        strBuilder.addStructField("error", error);
        // Invoke the method
        invokeMethod(
            new MethodIdentifier(ifaceId, "report_nested_extending_error"),
            strBuilder, Service2Definitions.__reportNestedExtendingErrorInput,
            Service2Definitions.__reportNestedExtendingErrorOutput, Arrays.asList(
                
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        // Refers to the error type built at the top of Service2Definitions' static
                        // block.
                        return Service2Definitions.nestedExtendingError;
                    }
                }
            )
            , invocationConfig);
    }

    /**
     * Async overload of the method
     */
    public void reportNestedExtendingError(
            NestedExtendingError error
    , com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback) {

        // null invocation config
        reportNestedExtendingError(error, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Async overload of the method with invocation config
     */
    public void reportNestedExtendingError(
            final NestedExtendingError error
    , AsyncCallback<Void> asyncCallback
    , InvocationConfig invocationConfig
    ) {
        // Create operation input
        StructValueBuilder strBuilder = new StructValueBuilder(
            Service2Definitions.__reportNestedExtendingErrorInput, converter);
        // Same input construction as the sync overload with a config.
        strBuilder.addStructField("error", error);
        // Every async overload in this class ends in a call like this, passing invocationConfig
        // and asyncCallback last in that order.
        invokeMethodAsync(
            new MethodIdentifier(ifaceId, "report_nested_extending_error"),
            strBuilder, Service2Definitions.__reportNestedExtendingErrorInput,
            Service2Definitions.__reportNestedExtendingErrorOutput, Arrays.asList(
                
                new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        // Resolves to the same nestedExtendingError object that the input struct's
                        // "error" reference returns.
                        return Service2Definitions.nestedExtendingError;
                    }
                }
            )
            , 
            invocationConfig, asyncCallback);
    }


}
