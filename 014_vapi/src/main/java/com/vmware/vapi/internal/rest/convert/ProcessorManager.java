/*
 * Chains two ordered lists of hooks around a REST call: each request pre-processor receives the
 * request returned by the one before it, and each response post-processor likewise receives the
 * previous result. Both lists start empty, so until a setter is called both handle methods return
 * their input unchanged. The class implements both hook interfaces itself, so one instance can
 * stand wherever a single pre- or post-processor is expected.
 */
package com.vmware.vapi.internal.rest.convert;

import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.rest.client.HttpRequest;
import com.vmware.vapi.rest.client.HttpResponse;
import com.vmware.vapi.rest.client.RequestPreProcessor;
import com.vmware.vapi.rest.client.ResponsePostProcessor;

import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProcessorManager implements ResponsePostProcessor, RequestPreProcessor {

   private static final Logger LOGGER = LoggerFactory
            .getLogger(ProcessorManager.class);
   private List<RequestPreProcessor> preProcessors = Collections.emptyList();
   private List<ResponsePostProcessor> postProcessors = Collections.emptyList();

   /**
    * Stores the caller's list itself, not a copy; a null list is rejected by Validate.notNull with
    * an IllegalArgumentException.
    */
   public void setPreProcessors(List<RequestPreProcessor> processors) {
      Validate.notNull(processors);
      this.preProcessors = processors;
   }

   public void setPostProcessors(List<ResponsePostProcessor> processors) {
      Validate.notNull(processors);
      this.postProcessors = processors;
   }

   @Override
   public HttpRequest handle(String serviceId, String operationId,
            HttpRequest request,
            DataValue params,
            ExecutionContext executionContext) {
      for (RequestPreProcessor processr : this.preProcessors) {
         // A processor that throws an exception is logged and skipped, and the request from the
         // step before it carries on to the next processor, so one failure does not stop the
         // chain.
         try {
            request = processr.handle(serviceId, operationId, request, params,
                     executionContext);
         } catch (Exception ex) {
            if (LOGGER.isErrorEnabled()) {
               LOGGER.error("RequestPreProcessor " + processr
                        + " threw an exception", ex);
            }
         }
      }
      return request;
   }

   @Override
   public MethodResult handle(String serviceId, String operationId,
            MethodResult result, HttpResponse response) {
      for (ResponsePostProcessor processr : this.postProcessors) {
         // Same rule as for requests: a post-processor that throws leaves result as it was before
         // that step.
         try {
            result = processr.handle(serviceId, operationId, result, response);
         } catch (Exception ex) {
            if (LOGGER.isErrorEnabled()) {
               LOGGER.error("ResponsePostProcessor " + processr
                        + " threw an exception", ex);
            }
         }
      }
      return result;
   }

}
