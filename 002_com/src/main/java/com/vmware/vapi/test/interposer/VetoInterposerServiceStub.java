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

/**
 * The {@code VetoInterposerService} class provides a testing interface with a
 * synchronous interpose() API that is used to specify interest in vetoing an
 * invocation.
 * 
 */
public class VetoInterposerServiceStub extends Stub
        implements VetoInterposerService {

    /**
     * Stub implementation for the VetoInterposerService interface.
     *
     * @param apiProvider The API provider instance which will be used to make
     *            a request.
     * @param config Stub configuration record.
     */
    public VetoInterposerServiceStub(
            ApiProvider apiProvider,
            StubConfigurationBase config) {

        // The operation list is empty. Each interpose overload passes its input, output and error
        // types straight to invokeMethod. The identifier string must equal the one registered by
        // the server-side interfaces.
        super(apiProvider,
              new InterfaceIdentifier("com.vmware.vapi.test.interposer.veto_interposer_service"),
              config,
              Arrays.asList(
                      (OperationDef[]) 
                      new OperationDef[] {}));
    }

    /**
     * Specifies interest in interposing an invocation
     *
     * @param invocationRequest The details of the invocation for which interposition is required.
     * @throws InvalidRequest If the interposition request is invalid.
     * @throws InternalServerError If an unexpected internal error occurs while interposing the invocation
     * @throws NotAllowedInCurrentState If the interposer service can only interpose methods at specific times.
     * @throws ServiceUnavailable        
     * @throws Unauthenticated If the invocation requires authentication.
     */
    public void interpose(
            Structure invocationRequest) {

        // Delegates with a null InvocationConfig. The null reaches invokeMethod unchanged.
        this.interpose(invocationRequest,
                       (InvocationConfig) null);
    }

    /**
     * Specifies interest in interposing an invocation
     *
     * @param invocationRequest The details of the invocation for which interposition is required.
     * @param ctx Runtime configuration that will be used by the runtime to configure the
     *     invocation behavior.
     * @throws InvalidRequest If the interposition request is invalid.
     * @throws InternalServerError If an unexpected internal error occurs while interposing the invocation
     * @throws NotAllowedInCurrentState If the interposer service can only interpose methods at specific times.
     * @throws ServiceUnavailable        
     * @throws Unauthenticated If the invocation requires authentication.
     */
    public void interpose(
            Structure invocationRequest,
            InvocationConfig ctx) {

        // The builder uses the same input definition that the server extractors read, so field
        // names and types agree on both ends.
        StructValueBuilder strBuilder
                = new StructValueBuilder(
                        VetoInterposerServiceDefinitions.__interposeInput, converter);

        // The key must match "invocation_request" in __interposeInput. A different name would not
        // fit the declared input struct.
        strBuilder.addStructField("invocation_request", invocationRequest);

        // Blocking call. The output type is void, so success returns nothing. The only error type
        // passed here is notAllowedInCurrentState. Keep this list in step with the async overload
        // and the server-side method definitions.
        this.invokeMethod(
                new MethodIdentifier(ifaceId, "interpose"),
                strBuilder,
                VetoInterposerServiceDefinitions.__interposeInput,
                VetoInterposerServiceDefinitions.__interposeOutput,
                Arrays.asList(
                        (Type[])
                        new Type[] {
                                new TypeReference<StructType>() {
                                    public StructType resolve() {
                                        return com.vmware.vapi
                                                .std.errors
                                                .StructDefinitions
                                                .notAllowedInCurrentState;
                                    }
                                },
                        }),
                ctx);
    }

    /**
     * Specifies interest in interposing an invocation
     *
     * @param invocationRequest The details of the invocation for which interposition is required.
     * @param callback request callback.
     * @throws InvalidRequest If the interposition request is invalid.
     * @throws InternalServerError If an unexpected internal error occurs while interposing the invocation
     * @throws NotAllowedInCurrentState If the interposer service can only interpose methods at specific times.
     * @throws ServiceUnavailable        
     * @throws Unauthenticated If the invocation requires authentication.
     */
    public void interpose(
            Structure invocationRequest,
            AsyncCallback<Void> callback) {

        // Delegates with a null InvocationConfig. The null is forwarded to invokeMethodAsync
        // unchanged.
        this.interpose(invocationRequest,
                       callback,
                       (InvocationConfig) null);
    }

    /**
     * Specifies interest in interposing an invocation
     *
     * @param invocationRequest The details of the invocation for which interposition is required.
     * @param callback request callback.
     * @param ctx Runtime configuration that will be used by the runtime to configure the
     *     invocation behavior.
     * @throws InvalidRequest If the interposition request is invalid.
     * @throws InternalServerError If an unexpected internal error occurs while interposing the invocation
     * @throws NotAllowedInCurrentState If the interposer service can only interpose methods at specific times.
     * @throws ServiceUnavailable        
     * @throws Unauthenticated If the invocation requires authentication.
     */
    public void interpose(
            Structure invocationRequest,
            AsyncCallback<Void> callback,
            InvocationConfig ctx) {

        // The builder is set up the same way as in the synchronous overload. Changes to the input
        // shape must be made in both places.
        StructValueBuilder strBuilder
                = new StructValueBuilder(
                        VetoInterposerServiceDefinitions.__interposeInput, converter);

        strBuilder.addStructField("invocation_request", invocationRequest);

        // Returns without waiting. The outcome goes to callback through invokeMethodAsync, and the
        // error list matches the synchronous call.
        this.invokeMethodAsync(
                new MethodIdentifier(ifaceId, "interpose"),
                strBuilder,
                VetoInterposerServiceDefinitions.__interposeInput,
                VetoInterposerServiceDefinitions.__interposeOutput,
                Arrays.asList(
                        (Type[])
                        new Type[] {
                                new TypeReference<StructType>() {
                                    public StructType resolve() {
                                        return com.vmware.vapi
                                                .std.errors
                                                .StructDefinitions
                                                .notAllowedInCurrentState;
                                    }
                                },
                        }),
                ctx, callback);
    }
}
