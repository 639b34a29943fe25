/*
 * Wraps a provider so that each call first picks the veto and post interposers whose operation
 * lists name the called operation. It then builds one request struct and hands both to an
 * Invocation. Invocation chains every step asynchronously: each provider call gets a handle whose
 * completion starts the next step, advancing an index through the vetoes, then the operation, then
 * the posts. On every path the caller's handle is completed once, either through setResult or
 * through setError. Interposer inputs reuse the same request struct and, for posts, the same
 * result struct.
 */
package com.vmware.vapi.interposition;

import com.vmware.vapi.bindings.DynamicStructureImpl;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.util.AuthenticationUtil;
import com.vmware.vapi.interposition.builder.InterposerSpec;
import com.vmware.vapi.security.AuthenticationHandler.AuthenticationResult;
import com.vmware.vapi.security.PrincipalId;
import com.vmware.vapi.std.interposition.InvocationRequest;
import com.vmware.vapi.std.interposition.InvocationResult;
import com.vmware.vapi.std.interposition.SecurityPrincipal;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provider that runs interposers around the operations they apply to. Veto interposers are
 * invoked one after the other before the operation with its
 * {@link InvocationRequest invocation request}; the first one that reports an error rejects the
 * invocation with that error. Post interposers are then invoked one after the other with the
 * request and the {@link InvocationResult outcome} of the operation; their own failures are
 * logged and do not change the outcome. Operations no interposer applies to are passed on
 * unchanged. Interposers are invoked on the wrapped provider directly, never through this one.
 * Build instances with {@link com.vmware.vapi.interposition.builder.InterpositionBuilder}.
 */
public final class Interposition implements ApiProvider {

    private static final Logger LOGGER = LoggerFactory.getLogger(Interposition.class);

    /**
     * Interposer operations receive a struct with this name. It holds the request in the request
     * field and, for post interposers only, the outcome in the result field.
     */
    private static final String INPUT_NAME = "operation-input";
    private static final String REQUEST_FIELD = "invocation_request";
    private static final String RESULT_FIELD = "invocation_result";

    private final ApiProvider provider;
    private final List<InterposerSpec> vetoInterposers;
    private final List<InterposerSpec> postInterposers;
    private final AuthenticationUtil authnUtil = new AuthenticationUtil();

    /**
     * @param provider serves the interposed and the interposer operations
     * @param vetoInterposers interposers invoked before an operation
     * @param postInterposers interposers invoked with the outcome of an operation
     */
    public Interposition(ApiProvider provider, List<InterposerSpec> vetoInterposers,
            List<InterposerSpec> postInterposers) {
        this.provider = provider;
        // The lists are copied, so later changes to the caller's lists do not change which
        // interposers run.
        this.vetoInterposers = new ArrayList<InterposerSpec>(vetoInterposers);
        this.postInterposers = new ArrayList<InterposerSpec>(postInterposers);
    }

    @Override
    public void invoke(String serviceId, String operationId, DataValue input,
            ExecutionContext ctx, AsyncHandle<MethodResult> asyncHandle) {
        // Filtering is redone on every call because matching depends on the service and operation;
        // the configured order is kept.
        List<InterposerSpec> vetoes = applicable(vetoInterposers, serviceId, operationId);
        List<InterposerSpec> posts = applicable(postInterposers, serviceId, operationId);
        // Fast path: no request struct is built, and the caller's own handle goes straight to the
        // provider.
        if (vetoes.isEmpty() && posts.isEmpty()) {
            provider.invoke(serviceId, operationId, input, ctx, asyncHandle);
            return;
        }
        // Built once and shared by the input of every interposer in this invocation.
        StructValue request = buildRequest(serviceId, operationId, input, ctx);
        // With no applicable vetoes, runVeto(0) sees index 0 equal to size 0 and starts the
        // operation at once.
        new Invocation(serviceId, operationId, input, ctx, asyncHandle, vetoes, posts, request)
                .runVeto(0);
    }

    private static List<InterposerSpec> applicable(List<InterposerSpec> specs, String serviceId,
            String operationId) {
        List<InterposerSpec> result = new ArrayList<InterposerSpec>();
        for (InterposerSpec spec : specs) {
            if (spec.appliesTo(serviceId, operationId)) {
                result.add(spec);
            }
        }
        return result;
    }

    private StructValue buildRequest(String serviceId, String operationId, DataValue input,
            ExecutionContext ctx) {
        InvocationRequest request = new InvocationRequest();
        request.setServiceId(serviceId);
        request.setOperationId(operationId);
        request.setOperationInput(input);
        // Groups are always set, as an empty list when there is no authentication result or it has
        // no groups. The user stays unset without an authentication result.
        List<SecurityPrincipal> groups = new ArrayList<SecurityPrincipal>();
        AuthenticationResult authnResult = authnUtil.retrieveAuthnResult(ctx);
        if (authnResult != null) {
            request.setUser(toPrincipal(authnResult.getUser()));
            if (authnResult.getGroups() != null) {
                for (PrincipalId group : authnResult.getGroups()) {
                    groups.add(toPrincipal(group));
                }
            }
        }
        request.setGroups(groups);
        // The data value form is returned so it can be stored as a field of the interposer input
        // structs.
        return request._getDataValue();
    }

    private static SecurityPrincipal toPrincipal(PrincipalId principalId) {
        if (principalId == null) {
            return null;
        }
        SecurityPrincipal principal = new SecurityPrincipal();
        principal.setName(principalId.getName());
        principal.setDomain(principalId.getDomain());
        return principal;
    }

    private static StructValue buildResult(MethodResult result) {
        InvocationResult invocationResult = new InvocationResult();
        if (result.success()) {
            invocationResult.setResultType(InvocationResult.ResultType.NORMAL_RESULT);
            invocationResult.setOutput(result.getOutput());
        } else {
            invocationResult.setResultType(InvocationResult.ResultType.ERROR_RESULT);
            // An error result is carried as a dynamic structure wrapping the error value. A normal
            // result carries the raw output.
            invocationResult.setError(new DynamicStructureImpl(result.getError()));
        }
        return invocationResult._getDataValue();
    }

    /**
     * One interposed invocation: the vetoes, the operation and the post interposers, each step
     * started when the previous one completes.
     */
    private final class Invocation {
        private final String serviceId;
        private final String operationId;
        private final DataValue input;
        private final ExecutionContext ctx;
        private final AsyncHandle<MethodResult> asyncHandle;
        private final List<InterposerSpec> vetoes;
        private final List<InterposerSpec> posts;
        private final StructValue request;

        Invocation(String serviceId, String operationId, DataValue input, ExecutionContext ctx,
                AsyncHandle<MethodResult> asyncHandle, List<InterposerSpec> vetoes,
                List<InterposerSpec> posts, StructValue request) {
            this.serviceId = serviceId;
            this.operationId = operationId;
            this.input = input;
            this.ctx = ctx;
            this.asyncHandle = asyncHandle;
            this.vetoes = vetoes;
            this.posts = posts;
            this.request = request;
        }

        /**
         * When the provider completes handles on the calling thread, each veto nests another call,
         * so stack depth grows with the number of applicable vetoes.
         */
        void runVeto(final int index) {
            // Reaching the end of the list runs the operation. For example, with two vetoes,
            // indices 0 and 1 invoke them and index 2 starts the operation.
            if (index == vetoes.size()) {
                runOperation();
                return;
            }
            InterposerSpec veto = vetoes.get(index);
            // Each veto gets a fresh input struct that carries only the request.
            StructValue vetoInput = new StructValue(INPUT_NAME);
            vetoInput.setField(REQUEST_FIELD, request);
            provider.invoke(veto.getServiceId(), veto.getOperationId(), vetoInput, ctx,
                    new InterposerHandle() {
                        @Override
                        public void setResult(MethodResult result) {
                            if (result.success()) {
                                runVeto(index + 1);
                            } else {
                                // The veto's error result becomes the method result, and neither
                                // the operation nor any post interposer runs.
                                LOGGER.debug("Invocation of {}.{} vetoed with {}", serviceId,
                                        operationId, result.getError().getName());
                                asyncHandle.setResult(result);
                            }
                        }

                        @Override
                        public void setError(RuntimeException error) {
                            // A veto that fails with an exception also ends the chain: the caller
                            // gets that exception and the operation does not run.
                            asyncHandle.setError(error);
                        }
                    });
        }

        private void runOperation() {
            provider.invoke(serviceId, operationId, input, ctx, new AsyncHandle<MethodResult>() {
                @Override
                public void updateProgress(DataValue progress) {
                    // Progress of the interposed operation reaches the caller, unlike progress of
                    // interposers.
                    asyncHandle.updateProgress(progress);
                }

                @Override
                public void setResult(MethodResult result) {
                    // Both successful and error results go through the post interposers; the
                    // caller's handle is completed only after the last one.
                    runPost(0, result, buildResult(result));
                }

                @Override
                public void setError(RuntimeException error) {
                    // An exception skips the post interposers, which only ever see results.
                    asyncHandle.setError(error);
                }
            });
        }

        /**
         * The original result and its struct form are passed on unchanged, so every post
         * interposer sees the same outcome and the caller receives the operation's result, not an
         * interposer's.
         */
        private void runPost(final int index, final MethodResult result, final StructValue resultValue) {
            if (index == posts.size()) {
                asyncHandle.setResult(result);
                return;
            }
            final InterposerSpec post = posts.get(index);
            StructValue postInput = new StructValue(INPUT_NAME);
            postInput.setField(REQUEST_FIELD, request);
            postInput.setField(RESULT_FIELD, resultValue);
            provider.invoke(post.getServiceId(), post.getOperationId(), postInput, ctx,
                    new InterposerHandle() {
                        @Override
                        public void setResult(MethodResult postResult) {
                            // An error result from a post interposer is only logged; the chain
                            // continues.
                            if (!postResult.success()) {
                                LOGGER.warn("Post interposer {}.{} reported {}", post.getServiceId(),
                                        post.getOperationId(), postResult.getError().getName());
                            }
                            runPost(index + 1, result, resultValue);
                        }

                        @Override
                        public void setError(RuntimeException error) {
                            // Passed last, after the placeholder values, the exception is logged
                            // with its stack trace rather than used as a placeholder value.
                            LOGGER.warn("Post interposer {}.{} failed", post.getServiceId(),
                                    post.getOperationId(), error);
                            runPost(index + 1, result, resultValue);
                        }
                    });
        }
    }

    /**
     * Handle of an interposer invocation; interposer progress is not reported to the caller.
     */
    private abstract static class InterposerHandle extends AsyncHandle<MethodResult> {
        @Override
        public void updateProgress(DataValue progress) {
        }
    }
}
