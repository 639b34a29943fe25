/*
 * Wraps another provider so that every invocation passing through is registered with
 * ActivationManagerImpl while it runs and can be cancelled by its activation id. If the context
 * has no activation id, a random UUID is put into a copied context, and the wrapped provider sees
 * that context. The id is removed when the invocation sets a result or an error, or when invoke
 * itself throws.
 */
package com.vmware.vapi.std.activation.impl;

import com.vmware.vapi.activation.Activations;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.DecoratorApiProvider;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.ExecutionContext.ApplicationData;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.util.async.DecoratorAsyncHandle;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Registers every invocation that passes through it with an {@link ActivationManagerImpl} for as
 * long as the invocation runs, so that it can be cancelled by its activation id. An invocation
 * that carries no activation id is given a new one, which the provider sees in the application
 * data.
 */
public class ActivationFilter extends DecoratorApiProvider {

    private static final Logger LOGGER = LoggerFactory.getLogger(ActivationFilter.class);

    /**
     * Shared with the activation manager service, so an id registered here can be found by cancel.
     */
    private final ActivationManagerImpl activationManager;

    /**
     * @param provider provider serving the invocations
     * @param activationManager manager that keeps the running activations
     */
    public ActivationFilter(ApiProvider provider, ActivationManagerImpl activationManager) {
        super(provider);
        // Refused at construction, so invoke never meets a null manager.
        if (activationManager == null) {
            throw new IllegalArgumentException("Activation manager must not be null");
        }
        this.activationManager = activationManager;
    }

    @Override
    public void invoke(String serviceId, String operationId, DataValue input,
            ExecutionContext ctx, AsyncHandle<MethodResult> asyncHandle) {
        // An id the caller supplies is used unchanged; only a missing one is generated.
        String activationId = Activations.getActivationId(ctx);
        if (activationId == null) {
            activationId = UUID.randomUUID().toString();
            // The caller's context object is not changed; a new context carrying the id goes to
            // the wrapped provider.
            ctx = withActivationId(ctx, activationId);
        }
        LOGGER.trace("Invocation of {}.{} runs as activation {}", serviceId, operationId, activationId);
        // Copied into a final local so the anonymous handle below can use it.
        final String id = activationId;
        // Registered before invoke, so a cancel that arrives while the invocation runs finds it.
        // Two running invocations with the same id share one entry, and the first to finish
        // removes it.
        activationManager.activationStarted(id);
        try {
            decoratedProvider.invoke(serviceId, operationId, input, ctx,
                    new DecoratorAsyncHandle<MethodResult>(asyncHandle) {
                        @Override
                        public void setResult(MethodResult result) {
                            // The id is removed before the result is passed on, so by the time the
                            // caller sees the result, the invocation can no longer be cancelled.
                            activationManager.activationFinished(id);
                            super.setResult(result);
                        }

                        @Override
                        public void setError(RuntimeException error) {
                            // The error path removes the id as well, so a failed invocation does
                            // not stay registered.
                            activationManager.activationFinished(id);
                            super.setError(error);
                        }
                    });
        } catch (RuntimeException ex) {
            // A synchronous throw may mean the handle is never called, so the id is removed here
            // and the exception is rethrown unchanged; removing an id twice does nothing more.
            activationManager.activationFinished(id);
            throw ex;
        }
    }

    private static ExecutionContext withActivationId(ExecutionContext ctx, String activationId) {
        // Existing application properties are copied so that adding the id keeps them.
        Map<String, String> props = new HashMap<String, String>();
        ExecutionContext.SecurityContext securityContext = null;
        // A null context yields a new context holding only the id and no security context.
        if (ctx != null) {
            if (ctx.retrieveApplicationData() != null) {
                props.putAll(ctx.retrieveApplicationData().getAllProperties());
            }
            securityContext = ctx.retrieveSecurityContext();
        }
        // The key is taken from Activations, the same one getActivationId reads.
        props.put(Activations.ACTIVATION_ID_KEY, activationId);
        return new ExecutionContext(new ApplicationData(props), securityContext);
    }
}
