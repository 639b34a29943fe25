/*
 * Client stub for service3 that builds the input struct and hands it to the base Stub for
 * invocation. The shorter overloads delegate to the longer ones with a null InvocationConfig. The
 * blocking path calls invokeMethod and the callback path calls invokeMethodAsync, both with the
 * same input, output and error types from Service3Definitions.
 */
package com.vmware.vapi.test.errors.another;

import com.vmware.vapi.bindings.StubConfigurationBase;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.internal.bindings.OperationDef;
import com.vmware.vapi.internal.bindings.StructValueBuilder;
import com.vmware.vapi.internal.bindings.Stub;
import com.vmware.vapi.test.errors.TopLevelErrorInFile;

import java.util.Arrays;

public class Service3Stub extends Stub implements Service3 {

    public Service3Stub(ApiProvider apiProvider, StubConfigurationBase config) {
        // The interface name must equal the one the server interfaces pass to super; the
        // OperationDef list is empty.
        super(apiProvider, new InterfaceIdentifier("com.vmware.vapi.test.errors.another.service3"), config, Arrays.<OperationDef>asList(new OperationDef[] {
            
        }));
    }

    
    @Override
    public void reportTopLevelErrorInFileFQ(TopLevelErrorInFile error) {
        // The cast to InvocationConfig picks the config overload rather than the AsyncCallback
        // one, which would also accept a bare null.
        reportTopLevelErrorInFileFQ(error, (InvocationConfig) null);
    }

    @Override
    public void reportTopLevelErrorInFileFQ(TopLevelErrorInFile error, InvocationConfig invocationConfig) {
        // The builder encodes "error" against the shared input type, using the converter inherited
        // from Stub.
        StructValueBuilder strBuilder = new StructValueBuilder(Service3Definitions.__reportTopLevelErrorInFileFQInput, converter);
        strBuilder.addStructField("error", error);

        // The method name must match the name the server handler registers. The list passed here
        // carries the topLevelErrorInFile struct type as a lazily resolved reference.
        invokeMethod(new MethodIdentifier(ifaceId, "report_top_level_error_in_file_FQ"), strBuilder, Service3Definitions.__reportTopLevelErrorInFileFQInput,  Service3Definitions.__reportTopLevelErrorInFileFQOutput, Arrays.<Type>asList(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return com.vmware.vapi.test.errors.StructDefinitions.topLevelErrorInFile;
            }
        }), invocationConfig);
    }
    
    @Override
    public void reportTopLevelErrorInFileFQ(TopLevelErrorInFile error, AsyncCallback<Void> asyncCallback) {
        // Delegates with a null config through the explicit cast.
        reportTopLevelErrorInFileFQ(error, asyncCallback, (InvocationConfig) null);
    }

    @Override
    public void reportTopLevelErrorInFileFQ(TopLevelErrorInFile error, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service3Definitions.__reportTopLevelErrorInFileFQInput, converter);
        strBuilder.addStructField("error", error);

        // Same encoding as the blocking path; the callback is passed to invokeMethodAsync instead
        // of waiting on a result.
        invokeMethodAsync(new MethodIdentifier(ifaceId, "report_top_level_error_in_file_FQ"), strBuilder, Service3Definitions.__reportTopLevelErrorInFileFQInput,  Service3Definitions.__reportTopLevelErrorInFileFQOutput, Arrays.<Type>asList(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return com.vmware.vapi.test.errors.StructDefinitions.topLevelErrorInFile;
            }
        }), invocationConfig, asyncCallback);
    }
    
}
