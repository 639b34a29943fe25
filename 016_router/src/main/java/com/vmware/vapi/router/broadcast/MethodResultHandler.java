package com.vmware.vapi.router.broadcast;

import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.router.common.Location;

/**
 * The <code>MethodResultHandler</code> is responsible for calling
 * {@link AsyncHandle#setResult(com.vmware.vapi.core.ExecutionResult)} on a given
 * {@link AsyncHandle} in order to finish a broadcast method invocation.
 */
public interface MethodResultHandler {

   /**
    * Receives an execution result, updates its internal
    * state and eventually calls {@link AsyncHandle#setResult(ExecutionResult)}
    * if the overall result for the broadcast method invocation has been
    * accumulated.
    *
    * @param location location that has returned the result.
    * @param methodResult result of the method execution.
    * @param asyncHandle async handle that waits for the result of the method invocation. Upon
    *        receiving a result for all delegates the handle will be used to return the final
    *        result.
    */
   void handle(Location location, MethodResult methodResult, AsyncHandle<MethodResult> asyncHandle);

}
