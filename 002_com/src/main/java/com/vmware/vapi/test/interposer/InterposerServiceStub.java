/*
 * Client-side proxy for interposer_service. Each call packs its three arguments into a struct
 * shaped by InterposerServiceDefinitions.__interposeInput and sends it under the method name
 * interpose. The struct goes through the inherited invokeMethod or invokeMethodAsync. Overloads
 * without an InvocationConfig forward with a null config, so only two methods build and send the
 * struct. The output is Void, so the synchronous form returns nothing and the asynchronous form
 * reports completion through the callback.
 */
package com.vmware.vapi.test.interposer;

import com.vmware.vapi.bindings.StubConfigurationBase;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.internal.bindings.OperationDef;
import com.vmware.vapi.internal.bindings.StructValueBuilder;
import com.vmware.vapi.internal.bindings.Stub;

import java.util.Arrays;

public class InterposerServiceStub extends Stub implements InterposerService {
    /**
     * Passes an empty list of operation definitions; the interface identifier must equal the one
     * the server-side API interfaces register for calls to reach them.
     */
    public InterposerServiceStub(ApiProvider apiProvider, StubConfigurationBase config) {
        super(apiProvider, new InterfaceIdentifier(
                  "com.vmware.vapi.test.interposer.interposer_service"), config,
              Arrays.<OperationDef> asList());
    }

    @Override
    public void interpose(String serviceName, String operationName, DataValue operationInput) {
        // The cast selects the InvocationConfig overload; a bare null would also match the
        // AsyncCallback overload and fail to compile as ambiguous.
        interpose(serviceName, operationName, operationInput, (InvocationConfig) null);
    }

    @Override
    public void interpose(String serviceName, String operationName, DataValue operationInput,
                          InvocationConfig ctx) {
        // The builder is typed by the shared input struct and turns each Java argument into a
        // field value with this stub's converter.
        StructValueBuilder strBuilder = new StructValueBuilder(InterposerServiceDefinitions.__interposeInput, this.converter);
        strBuilder.addStructField("service_name", serviceName);
        strBuilder.addStructField("operation_name", operationName);
        strBuilder.addStructField("operation_input", operationInput);


        // InvalidRequest is listed as the expected error type, matching the server-side
        // declaration; its struct is looked up only when resolve runs.
        invokeMethod(new MethodIdentifier(ifaceId, "interpose"), strBuilder,
                     InterposerServiceDefinitions.__interposeInput, InterposerServiceDefinitions.__interposeOutput,
                     Arrays.<Type> asList(new TypeReference<StructType>() {

                @Override
                public StructType resolve() {
                    return com.vmware.vapi.std.errors.StructDefinitions.invalidRequest;
                }
            }), ctx);
    }

    @Override
    public void interpose(String serviceName, String operationName, DataValue operationInput,
                          AsyncCallback<Void> callback) {
        // The cast selects the five-argument overload, which then runs with a null config.
        interpose(serviceName, operationName, operationInput, callback, (InvocationConfig) null);
    }

    @Override
    public void interpose(String serviceName, String operationName, DataValue operationInput,
                          AsyncCallback<Void> callback, InvocationConfig ctx) {
        StructValueBuilder strBuilder = new StructValueBuilder(InterposerServiceDefinitions.__interposeInput, this.converter);
        strBuilder.addStructField("service_name", serviceName);
        strBuilder.addStructField("operation_name", operationName);
        strBuilder.addStructField("operation_input", operationInput);


        // Builds the same struct as the synchronous path, then hands the callback on with the
        // config so the outcome arrives there instead of as a return.
        invokeMethodAsync(new MethodIdentifier(ifaceId, "interpose"),
                          strBuilder, InterposerServiceDefinitions.__interposeInput,
                          InterposerServiceDefinitions.__interposeOutput,
                          Arrays.<Type> asList(new TypeReference<StructType>() {

                @Override
                public StructType resolve() {
                    return com.vmware.vapi.std.errors.StructDefinitions.invalidRequest;
                }
            }), ctx, callback);
    }
}
