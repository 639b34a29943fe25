package com.vmware.vapi.router.broadcast;

import com.vmware.vapi.ErrorValueFactory;
import com.vmware.vapi.Message;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.data.IntegerValue;
import com.vmware.vapi.router.common.Constants;
import com.vmware.vapi.router.common.Location;
import com.vmware.vapi.router.common.Logger;
import com.vmware.vapi.std.StandardDataFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects per-endpoint results of one broadcast and sets one result on the handle. The first
 * success or NOT_ALLOWED_IN_CURRENT_STATE error is returned at once. Otherwise a combined error is
 * returned once every endpoint has failed.
 */
public class BroadcastMethodResultHandler implements MethodResultHandler {
   private final Logger logger = Logger.get(BroadcastMethodResultHandler.class);

   /**
    * Holds only errors other than NOT_ALLOWED_IN_CURRENT_STATE. Its size counts failed endpoints
    * and drives both completion and progress.
    */
   private final List<ErrorValue> errorValues;
   //Broadcast execution is either
   //finished or timed-out. In both cases
   //it cannot be considered for re-invocation.
   private boolean isFinished;

   //Indicates if all error values
   //received are of type NOT_FOUND.
   private volatile boolean areAllErrorsNotFound;

   //Total number of remote endpoints.
   private final Integer remoteEndpointsCount;

   /**
    * Constructor.
    * @param remoteEndpointsCount Total number of remote endpoints.
    */
   public BroadcastMethodResultHandler(Integer remoteEndpointsCount) {
      //Initialize this field in the constructor.
      this.errorValues = new ArrayList<>();
      this.remoteEndpointsCount = remoteEndpointsCount;
      this.isFinished = false;
      // Starts true so the combined error is NOT_FOUND only when every failure was NOT_FOUND. Any
      // other error type clears it for good.
      this.areAllErrorsNotFound = true;
   }

   @Override
   public void handle(Location location, MethodResult methodResult,
                      AsyncHandle<MethodResult> asyncHandle) {
      //Ignore the result if the broadcast execution
      //has already finished.
      if(isFinished()) {
         // This unsynchronized check only skips work. The synchronized setters check the flag
         // again before setting a result.
         logger.debug("Broadcast invocation with result {0} on location {1} will be discarded. " +
               "Current execution already finished.", methodResult.getOutput(), location);
         return;
      }
      if(methodResult.success()) {
         handleSuccess(location, methodResult, asyncHandle);
      } else {
         handleError(location, methodResult, asyncHandle);
      }
   }

   /**
    * Handles successful method result.
    * @param location Result for this location.
    * @param methodResult Result to be processed.
    * @param asyncHandle Handle for setting the result.
    */
   void handleSuccess(Location location, MethodResult methodResult,
                      AsyncHandle<MethodResult> asyncHandle) {
      logger.debug("Broadcast invocation on location {0} was successful. " +
            "Returning result and finishing execution.", location);
      //Set result to the handler.
      setMethodResult(methodResult, asyncHandle);
   }

   /**
    * Invokes the set result method of the {@param asyncHandle}. Noted that
    * successful and error results should be handled
    * with the {@link AsyncHandle#setResult(ExecutionResult)}.
    *
    * Note that this method will be executed sequentially.
    *
    * @param methodResult Method result to be returned to the client.
    * @param asyncHandle Handle for setting the result.
    */
   synchronized void setMethodResult(MethodResult methodResult,
                                     AsyncHandle<MethodResult> asyncHandle) {
      //If the execution has already finished, do nothing.
      if(isFinished()) {
         return;
      }
      //Note the execution as finished.
      setFinished(true);

      //Set the execution result.
      asyncHandle.setResult(methodResult);
   }

   /**
    * Handles error results. If the error is an unexpected error
    * implying that the request should not be re-invoked on the other
    * endpoints (status not allowed in current state) it will be returned
    * to the caller and the entire execution will be terminated. Otherwise,
    * the execution for other endpoint(s) will be finished and the result
    * will be handled. If all endpoints have finished their execution, the
    * routing framework will determine the result that should be returned
    * to the caller.
    *
    * @param location Location where the error occurred.
    * @param methodResult Result to be processed.
    * @param asyncHandle Handle for setting the result.
    */
   void handleError(Location location, MethodResult methodResult,
                    AsyncHandle<MethodResult> asyncHandle) {
      ErrorValue errorValue = methodResult.getError();
      String type = errorValue.getName();
      logger.debug("Broadcast execution failed with {0}. " +
            "Location {1}. Handling result.", type, location);
      // This state error ends the broadcast immediately with the endpoint's own error. Results
      // still arriving from other endpoints are then discarded.
      if(Constants.VapiErrorValues.NOT_ALLOWED_IN_CURRENT_STATE.equals(type)) {
         setMethodResult(methodResult, asyncHandle);
      } else {
         // Any single non-NOT_FOUND error makes the combined result SERVICE_UNAVAILABLE.
         if(!Constants.VapiErrorValues.NOT_FOUND.equals(type)) {
            setAreAllErrorsNotFound(Boolean.FALSE);
         }
         handleOtherErrors(methodResult, asyncHandle);
      }
   }

   /**
    * Handle situation when other errors when executing the broadcast occur.
    * @param methodResult Result to be processed.
    * @param asyncHandle Handle for setting the result.
    */
   synchronized void handleOtherErrors(MethodResult methodResult,
                                       AsyncHandle<MethodResult> asyncHandle) {
      // The error is recorded before the completion check so that this endpoint counts toward the
      // total.
      accumulateResult(methodResult, asyncHandle);
      // Completes only when errors were received from every endpoint. A success or state error
      // finishes the broadcast earlier instead.
      if(areAllExecutionsComplete()) {
         setAccumulatedMethodResult(methodResult, asyncHandle);
      }
   }

   private void accumulateResult(MethodResult methodResult,
                                 AsyncHandle<MethodResult> asyncHandle) {
      ErrorValue errorValue = methodResult.getError();
      errorValues.add(errorValue);
   }

   private boolean areAllExecutionsComplete() {
      // The Integer count is unboxed, so this is a numeric comparison. Example: with 3 endpoints,
      // the third recorded error completes the broadcast.
      return remoteEndpointsCount == errorValues.size();
   }

   /**
    * Indicates that the broadcast execution is finished and
    * a unified error message should be set to the asyncHandle.
    * Noted that this operation should be performed sequentially.
    *
    * @param methodResult Method result to be processed.
    * @param asyncHandle Handle for setting the result.
    */
   synchronized void setAccumulatedMethodResult(MethodResult methodResult,
                                                AsyncHandle<MethodResult> asyncHandle) {
      //Do not construct an accumulated method result if the execution is already finished.
      if(isFinished()) {
         return;
      }

      logger.debug("All providers finished execution. Returning final result " +
            "to the user.");

      // Messages from all collected errors, in arrival order, go into the single combined error.
      List<Message> errorMessages = getErrorMessages(errorValues);
      if(areAllErrorsNotFound()) {
         ErrorValue errorValue = ErrorValueFactory.buildErrorValue(
               Constants.VapiErrorValues.NOT_FOUND, errorMessages);
         asyncHandle.setResult(MethodResult.newErrorResult(errorValue));
      } else {
         ErrorValue errorValue = ErrorValueFactory.buildErrorValue(
               Constants.VapiErrorValues.SERVICE_UNAVAILABLE, errorMessages);
         asyncHandle.setResult(MethodResult.newErrorResult(errorValue));
      }

      // Set after the result while still holding the lock, so the alarm and late results see the
      // broadcast as done.
      setFinished(true);
   }

   /**
    * Retrieves error messages from the error values.
    * @param errorValues Values, containing error messages;
    * @return List of accumulated error messages.
    */
   List<Message> getErrorMessages(List<ErrorValue> errorValues) {
      List<Message> messages = new ArrayList<>();
      //Accumulate error messages from the provided error values.
      for(ErrorValue errorValue : errorValues) {
         // An error value with no messages adds nothing, so the combined list can be shorter than
         // the error count.
         List<Message> messagesList = StandardDataFactory.getMessagesFromErrorValue(errorValue);
         //Add the retrieved messages to the list.
         for(Message message : messagesList) {
            messages.add(message);
         }
      }
      return messages;
   }

   public boolean isFinished() {
      return isFinished;
   }

   public void setFinished(boolean isFinished) {
      this.isFinished = isFinished;
   }

   /**
    * Computes the broadcast execution progress.
    * @return Percentage progress of the broadcast execution.
    */
   IntegerValue getProgress() {
      // Counts only failed endpoints, with integer division. Example: 1 of 3 endpoints failed
      // gives 100 / 3 = 33.
      long progress = (errorValues.size() * 100L) / remoteEndpointsCount;
      return new IntegerValue(progress);
   }

   /**
    * Sets the flag indicating whether all errors received so far are
    * {@link Constants.VapiErrorValues#NOT_FOUND}.
    * @param areAllErrorsNotFound Set to true if all errors received so far are {@link Constants.VapiErrorValues#NOT_FOUND}.
    */
   void setAreAllErrorsNotFound(boolean areAllErrorsNotFound) {
      this.areAllErrorsNotFound = areAllErrorsNotFound;
   }

   /**
    * Retrieves a flag indicating whether all received errors
    * are of type {@link Constants.VapiErrorValues#NOT_FOUND}.
    * @return True if all error values are of type {@link Constants.VapiErrorValues#NOT_FOUND}. False otherwise.
    */
   private boolean areAllErrorsNotFound() {
      return areAllErrorsNotFound;
   }
}
