/*
 * Ends a broadcast that has produced no result by the time this task runs. It checks the shared
 * BroadcastMethodResultHandler, and if no result is set yet it completes the AsyncHandle with a
 * SERVICE_UNAVAILABLE error and marks the handler finished. Otherwise it only logs.
 */
package com.vmware.vapi.router.broadcast;

import com.vmware.vapi.Message;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.router.common.Constants;
import com.vmware.vapi.router.common.Logger;
import com.vmware.vapi.std.StandardDataFactory;

import java.util.Arrays;

public class BroadcastAlarm implements Runnable {

   private final Logger logger = Logger.get(BroadcastAlarm.class);

   private final BroadcastMethodResultHandler methodResultHandler;
   private final AsyncHandle<MethodResult> asyncHandle;

   public BroadcastAlarm(BroadcastMethodResultHandler methodResultHandler,
                         AsyncHandle<MethodResult> asyncHandle) {
      this.methodResultHandler = methodResultHandler;
      this.asyncHandle = asyncHandle;
   }

   @Override
   public void run() {
      // Locking the handler object uses the same monitor as the handler's synchronized methods.
      // That makes the finished check and the timeout result one atomic step against a late
      // success or accumulated error, so only one of them reaches the handle.
      synchronized(methodResultHandler) {
         if(methodResultHandler.isFinished()) {
            logger.debug("Broadcast successfully finished.");
         } else {
            logger.debug("Broadcast execution terminated due to timeout.");

            //Construct message.
            Message message = new Message(Constants.VapiErrorValues.SERVICE_UNAVAILABLE,
                  "Broadcast execution timed out.");
            ErrorValue errorValue = StandardDataFactory.createErrorValueForMessages(
                  Constants.VapiErrorValues.SERVICE_UNAVAILABLE,
                  Arrays.asList(message));

            //Create response.
            asyncHandle.setResult(MethodResult.newErrorResult(errorValue));

            //Note that execution is finished.
            methodResultHandler.setFinished(true);
         }
      }
   }

}
