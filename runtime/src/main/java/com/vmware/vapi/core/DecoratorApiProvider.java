package com.vmware.vapi.core;

import com.vmware.vapi.data.DataValue;

/**
 * Base for providers which wrap another provider; by default every invocation is passed
 * on to the decorated provider unchanged.
 */
public abstract class DecoratorApiProvider implements ApiProvider {

    protected final ApiProvider decoratedProvider;

    /**
     * @param decoratedProvider the provider to pass invocations to; must not be
     *        <code>null</code>
     */
    protected DecoratorApiProvider(ApiProvider decoratedProvider) {
        if (decoratedProvider == null) {
            throw new IllegalArgumentException("Decorated provider must not be null");
        }
        this.decoratedProvider = decoratedProvider;
    }

    @Override
    public void invoke(String serviceId,
                       String operationId,
                       DataValue input,
                       ExecutionContext ctx,
                       AsyncHandle<MethodResult> asyncHandle) {
        decoratedProvider.invoke(serviceId, operationId, input, ctx, asyncHandle);
    }
}
