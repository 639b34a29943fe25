package com.vmware.vapi.router.aggregator;

import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.router.common.FixedLocationSource;
import com.vmware.vapi.router.common.Location;
import com.vmware.vapi.router.common.LocationSource;
import com.vmware.vapi.router.metadata.VapiRequest;

/**
 * The {@code AsyncHandleProxy} class is an {@link AsyncHandle} that intercepts operations and
 * passes them to an {@link AsyncHandleListener}; it is used to provide location of the provider that performed
 * the operation.
 *
 */
public class AsyncHandleProxy extends AsyncHandle<MethodResult> {

    private final LocationSource locationSource;
    private final VapiRequest vapiRequest;
    private final AsyncHandleListener asyncHandleListener;

    /**
     * Construct an instance of {@code AsyncHandleProxy}
     *
     * @param location location
     * @param vapiRequest request
     * @param asyncHandleListener async handler
     */
    public AsyncHandleProxy(Location location, VapiRequest vapiRequest, AsyncHandleListener asyncHandleListener) {
        // A single known location is wrapped so both constructors share one field and one lookup
        // path.
        this(new FixedLocationSource(location), vapiRequest, asyncHandleListener);
    }

    /**
     * Construct an instance of {@code AsyncHandleProxy}
     *
     * @param locationSource location source
     * @param vapiRequest request
     * @param asyncHandleListener async handler
     */
    public AsyncHandleProxy(LocationSource locationSource, VapiRequest vapiRequest,
                            AsyncHandleListener asyncHandleListener) {
        this.locationSource = locationSource;
        this.vapiRequest = vapiRequest;
        this.asyncHandleListener = asyncHandleListener;
    }

    @Override
    public void updateProgress(DataValue dataValue) {
        // The location is read when each callback arrives, not at construction, so a dynamic
        // LocationSource reports where the call actually ran.
        Location loc = locationSource.extractLocation();
        asyncHandleListener.updateProgress(vapiRequest, dataValue, loc);
    }

    @Override
    public void setResult(MethodResult result) {
        // The location is looked up again for the final result; it is never cached from earlier
        // progress callbacks.
        Location loc = locationSource.extractLocation();
        asyncHandleListener.setResult(vapiRequest, result, loc);
    }

    @Override
    public void setError(RuntimeException error) {
        // Errors are routed through the listener like results, so a listener may override the
        // default handling that forwards them to the caller.
        Location loc = locationSource.extractLocation();
        asyncHandleListener.setError(vapiRequest, error, loc);
    }

}
