/*
 * Client-side proxy for post_interposer_service. Each call packs the invocation request and result
 * structures into the input struct from PostInterposerServiceDefinitions. The struct is sent under
 * the method name interpose through the inherited synchronous or asynchronous invoke. Overloads
 * without an InvocationConfig forward with a null config, so all calls end in one of the two
 * methods that build the struct. The output is Void, and NotAllowedInCurrentState is the one error
 * type listed.
 */
package com.vmware.vapi.test.interposer;

import com.vmware.vapi.bindings.Structure;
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

import java.util.Arrays;

public class PostInterposerServiceStub extends Stub implements PostInterposerService {
    /**
     * The interface identifier must equal the one PostInterposerServiceApiInterface registers; the
     * operation definition list passed here is empty.
     */
    public PostInterposerServiceStub(ApiProvider apiProvider, StubConfigurationBase config) {
        super(apiProvider, new InterfaceIdentifier(
                  "com.vmware.vapi.test.interposer.post_interposer_service"), config,
              Arrays.<OperationDef> asList());
    }

    @Override
    public void interpose(Structure invocationRequest, Structure invocationResult) {
        // The cast selects the InvocationConfig overload; a bare null would also match the
        // AsyncCallback one and not compile.
        interpose(invocationRequest, invocationResult, (InvocationConfig) null);
    }

    @Override
    public void interpose(Structure invocationRequest, Structure invocationResult,
                          InvocationConfig ctx) {
        // The builder uses this stub's converter to turn each Structure into a field value of the
        // input type.
        StructValueBuilder strBuilder = new StructValueBuilder(PostInterposerServiceDefinitions.__interposeInput, this.converter);
        strBuilder.addStructField("invocation_request", invocationRequest);
        strBuilder.addStructField("invocation_result", invocationResult);


        // NotAllowedInCurrentState is the expected error type, matching the server side; its
        // struct is read when resolve is called.
        invokeMethod(new MethodIdentifier(ifaceId, "interpose"), strBuilder,
                     PostInterposerServiceDefinitions.__interposeInput,
                     PostInterposerServiceDefinitions.__interposeOutput,
                     Arrays.<Type> asList(new TypeReference<StructType>() {

                @Override
                public StructType resolve() {
                    return com.vmware.vapi.std.errors.StructDefinitions.notAllowedInCurrentState;
                }
            }), ctx);
    }

    @Override
    public void interpose(Structure invocationRequest, Structure invocationResult,
                          AsyncCallback<Void> callback) {
        // Forwards with a null config to the overload that builds and sends the call.
        interpose(invocationRequest, invocationResult, callback, (InvocationConfig) null);
    }

    @Override
    public void interpose(Structure invocationRequest, Structure invocationResult,
                          AsyncCallback<Void> callback, InvocationConfig ctx) {
        StructValueBuilder strBuilder = new StructValueBuilder(PostInterposerServiceDefinitions.__interposeInput, this.converter);
        strBuilder.addStructField("invocation_request", invocationRequest);
        strBuilder.addStructField("invocation_result", invocationResult);


        // Builds the same struct as the synchronous path, then hands the callback on so completion
        // or error arrives there instead of as a return.
        invokeMethodAsync(new MethodIdentifier(ifaceId, "interpose"),
                          strBuilder, PostInterposerServiceDefinitions.__interposeInput,
                          PostInterposerServiceDefinitions.__interposeOutput,
                          Arrays.<Type> asList(new TypeReference<StructType>() {

                @Override
                public StructType resolve() {
                    return com.vmware.vapi.std.errors.StructDefinitions.notAllowedInCurrentState;
                }
            }), ctx, callback);
    }
}
