/*
 * Routes each endpoint's broadcast callbacks into one shared BroadcastMethodResultHandler. Every
 * endpoint result goes to handle(). Each progress update is replaced by the handler's overall
 * percentage. The first error to arrive before the execution has finished is passed to the parent
 * listener and marks the broadcast finished.
 */
package com.vmware.vapi.router.broadcast;

import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.IntegerValue;
import com.vmware.vapi.router.aggregator.AsyncHandleListener;
import com.vmware.vapi.router.common.Location;
import com.vmware.vapi.router.common.Logger;
import com.vmware.vapi.router.metadata.VapiRequest;

/**
 * @see com.vmware.vapi.router.aggregator.AsyncHandleListener
 */
public class BroadcastAsyncHandleListener extends AsyncHandleListener {

   private final Logger logger = Logger.get(BroadcastAsyncHandleListener.class);

   private final BroadcastMethodResultHandler methodResultHandler;

   /**
    * Constructor.
    * @param methodResultHandler instance of the {@link BroadcastMethodResultHandler}.
    */
   public BroadcastAsyncHandleListener(BroadcastMethodResultHandler methodResultHandler) {
      this.methodResultHandler = methodResultHandler;
   }

   @Override
   public void setResult(VapiRequest vapiRequest, MethodResult methodResult, Location location) {
      AsyncHandle<MethodResult> asyncHandle = vapiRequest.getAsyncHandle();
      logger.debug("Handling broadcast request for {0}.", location);
      this.methodResultHandler.handle(location, methodResult, asyncHandle);
   }

   @Override
   public void updateProgress(VapiRequest vapiRequest, DataValue progress, Location location) {
      AsyncHandle<MethodResult> asyncHandle = vapiRequest.getAsyncHandle();
      // The progress the endpoint reports is ignored. The handler counts the error results it has
      // received so far: with 2 of 5 endpoints failed, 2*100/5 gives 40.
      IntegerValue postProgress = methodResultHandler.getProgress();
      asyncHandle.updateProgress(postProgress);
   }

   @Override
   public void setError(VapiRequest vapiRequest, RuntimeException re, Location location) {
      //Do not handle errors if the current
      //execution has already finished.
      if(this.methodResultHandler.isFinished()) {
         return;
      }

      // The unsynchronized check above is only a shortcut. This recheck under the handler's
      // monitor, shared with BroadcastAlarm and the handler's synchronized methods, ensures only
      // one path sets a result.
      synchronized(this.methodResultHandler) {
         if(this.methodResultHandler.isFinished()) {
            return;
         }
         super.setError(vapiRequest, re, location);
         this.methodResultHandler.setFinished(Boolean.TRUE);
      }
   }
}
