/*
 * Defers an API call: invoke packs its arguments into a VapiRequest, gives it to the single
 * request task passed to the constructor, and submits that task to the executor, so the task, not
 * invoke, picks and calls the real provider.
 */
package com.vmware.vapi.router.provider.impl;

import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.router.metadata.VapiRequest;
import com.vmware.vapi.router.provider.VApiRequestTask;

import java.util.concurrent.Executor;

/**
 * {@link ApiProvider} implementation that creates a {@link VapiRequest}
 * and submits it into {@link Executor} for execution.
 */
public class FutureApiProvider implements ApiProvider {

    private final Executor executor;
    private final VApiRequestTask apiTask;

    public FutureApiProvider(Executor executor, VApiRequestTask apiTask) {
        this.executor = executor;
        this.apiTask = apiTask;
    }

    @Override
    public void invoke(String serviceId, String operationId, DataValue input,
            ExecutionContext ctx, AsyncHandle<MethodResult> asyncHandle) {
        VapiRequest vapiRequest = new VapiRequest(serviceId, operationId, input, ctx, asyncHandle);
        // Must precede execute, because the task's run reads the request it currently holds.
        apiTask.setVApiRequest(vapiRequest);
        this.executor.execute(apiTask);
    }
}
