package com.vmware.vapi.router.metadata;

import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;

/**
 * Encapsulates all the data needed for a method invocation execution. This
 * object represents the context of a particular method invocation request.
 */
public class VapiRequest {
	/**
	 * All fields are final and set once. A request carries everything needed to run the invocation
	 * on whichever provider the router picks.
	 */
	private final String serviceId;
	private final String operationId;
    
    private final ExecutionContext context;
    private final DataValue input;
    private final AsyncHandle<MethodResult> asyncHandle;

    public VapiRequest(String serviceId,
    		String operationId,
    		DataValue input,
    		ExecutionContext context,
    		AsyncHandle<MethodResult> asyncHandle) {

    	this.serviceId = serviceId;
    	this.operationId = operationId;
        this.context = context;
        this.input = input;
        this.asyncHandle = asyncHandle;
    }
    
    /**
     * Forwards the request unchanged. The result is delivered through asyncHandle, not returned to
     * the caller.
     */
    public void invokeAt( ApiProvider provider ) {

        provider.invoke(serviceId, operationId, input, context, asyncHandle);

    }

    /**
     * @return the context
     */
    public ExecutionContext getContext() {
        return context;
    }

    /**
     * @return the input
     */
    public DataValue getInput() {
        return input;
    }

    /**
     * @return the asyncHandle
     */
    public AsyncHandle<MethodResult> getAsyncHandle() {
        return asyncHandle;
    }

    /**
     * @return the serviceId
     */
    public String getServiceId() {
        return serviceId;
    }

    /**
     * @return the operationId
     */
    public String getOperationId() {
        return operationId;
    }
}
