/*
 * Passes each provider's callbacks on to the caller's own handle, taken from the request.
 * Successful results are first recorded in a cache buffer under the provider's location. Failed
 * results are forwarded without caching, and errors use the base class behavior.
 */
package com.vmware.vapi.router.aggregator;

import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.router.common.Location;
import com.vmware.vapi.router.common.Logger;
import com.vmware.vapi.router.common.MethodResultInfo;
import com.vmware.vapi.router.common.Pair;
import com.vmware.vapi.router.kv.CacheEntryProducer;
import com.vmware.vapi.router.metadata.VapiRequest;

/**
 * The {@code UpdateCacheAsyncHandleListener} is an implementation of the {@link AsyncHandleListener} that is able
 * to update a cache buffer on each successful result.
 * The setResult method is responsible for updating the cache buffer and the setError method delegates to the
 * default implementation.
 *
 */
public class UpdateCacheAsyncHandleListener extends AsyncHandleListener {
    private static final Logger LOGGER = Logger.get(UpdateCacheAsyncHandleListener.class);
    /**
     * Must be set before any successful result arrives, since setResult uses it without a null
     * check.
     */
    CacheEntryProducer<Location, MethodResultInfo> cacheEntryProducer;

    @Override
    public void setResult(VapiRequest vapiRequest, MethodResult methodResult, Location location) {
        String serviceId = vapiRequest.getServiceId();
        String operationId = vapiRequest.getOperationId();
        DataValue input = vapiRequest.getInput();
        AsyncHandle<MethodResult> asyncHandle = vapiRequest.getAsyncHandle();
        // The cache entry pairs the location with the result, input, service and operation. It is
        // added before the result is passed on, so it is already in the buffer when the caller's
        // handle receives the result.
        if(methodResult.success()) {
            LOGGER.debug("Updating cache buffer for {0}.{1}", serviceId, operationId);
            MethodResultInfo methodResultInfo = new MethodResultInfo(methodResult, input, serviceId, operationId);
            cacheEntryProducer.addEntry(new Pair<>(location, methodResultInfo));
            asyncHandle.setResult(methodResult);
        } else {
            asyncHandle.setResult(methodResult);
        }
    }

    public void setCacheEntryProducer(CacheEntryProducer<Location, MethodResultInfo> cacheEntryProducer) {
        this.cacheEntryProducer = cacheEntryProducer;
    }

    @Override
    public void updateProgress(VapiRequest vapiRequest, DataValue dataValue, Location location) {
        // Progress goes straight to the caller's handle; the location is not used.
        AsyncHandle<MethodResult> asyncHandle = vapiRequest.getAsyncHandle();
        asyncHandle.updateProgress(dataValue);
    }

    @Override
    public void setError(VapiRequest vapiRequest, RuntimeException cause, Location location) {
        super.setError(vapiRequest, cause, location);
    }
}
