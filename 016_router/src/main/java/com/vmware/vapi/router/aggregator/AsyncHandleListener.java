package com.vmware.vapi.router.aggregator;

import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.router.common.Location;
import com.vmware.vapi.router.metadata.VapiRequest;

/**
 * The {@code AsyncHandleListener} is the class that receives the callbacks of an {@link AsyncHandleProxy}
 * together with the request and the location, and provides a default implementation for
 * {@link AsyncHandleListener#setError(VapiRequest, RuntimeException, Location)} that forwards the error
 * to the {@link AsyncHandle} of the request.
 * It is used internally, passed to {@link AsyncHandleProxy}.
 *
 */
public abstract class AsyncHandleListener {

    /**
     * Gets the request and the location for each progress update, so implementations can tell
     * which provider sent it.
     */
    public abstract void updateProgress(VapiRequest req, DataValue dataValue, Location location);

    /**
     * Default error path: the failure goes straight to the caller's handle taken from the request,
     * and the location is dropped. Subclasses can reuse this by calling super.
     */
    public void setError(VapiRequest req, RuntimeException cause, Location location) {
        AsyncHandle<MethodResult> asyncHandle = req.getAsyncHandle();
        asyncHandle.setError(cause);
    }

    public abstract void setResult(VapiRequest req, MethodResult result, Location location);
}
