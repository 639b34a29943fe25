/*
 * Gives the accept check an InvalidRequest built from the localized not-acceptable message, and an
 * ApiErrorMediaTypeHelper injected through a required setter.
 */
package com.vmware.vapi.rest;

import com.vmware.vapi.rest.marshalling.ErrorConverterUtil;
import com.vmware.vapi.rest.util.ApiErrorMediaTypeHelper;
import com.vmware.vapi.rest.util.MediaTypeHelper;
import com.vmware.vapi.std.errors.InvalidRequest;

import org.springframework.beans.factory.annotation.Required;

/**
 * The custom implementation of {@link AcceptValidator} for validation of accept
 * types.
 */
public class ApiErrorAcceptValidator extends AcceptValidator {

   private ApiErrorMediaTypeHelper helper;

   @Override
   protected RuntimeException getValidateException() {
      // A new exception is built on each failure, so no instance is shared between requests.
      return new InvalidRequest.Builder(
                         ErrorConverterUtil
                               .fetchLocalizableMessages(MessageId.NOT_ACCEPTABLE.getKey()))
            .build();
   }

   @Required
   public void setHelper(ApiErrorMediaTypeHelper helper) {
      this.helper = helper;
   }

   @Override
   protected MediaTypeHelper getHelper() {
      return helper;
   }

}
