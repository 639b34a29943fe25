package com.vmware.vapi.rest;

import com.vmware.vapi.rest.marshalling.ErrorConverterUtil;
import com.vmware.vapi.std.errors.NotFound;

/**
 * The class is used to customize the error
 * for HTTP not found exception.
 */
public class ApiErrorRequestDispatcher extends RequestDispatcher {
   /**
    * Reports an unmatched request as NotFound, with the messages for the HTTP_NOT_FOUND key.
    */
   @Override
   protected RuntimeException getNotFound() {
      return new NotFound.Builder(
            ErrorConverterUtil.fetchLocalizableMessages(
                  MessageId.HTTP_NOT_FOUND.getKey())).build();
   }
}
