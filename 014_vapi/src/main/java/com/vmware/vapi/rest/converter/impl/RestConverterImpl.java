package com.vmware.vapi.rest.converter.impl;

import javax.servlet.http.HttpServletResponse;

import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.rest.converter.RestConverter;
import com.vmware.vapi.rest.converter.VApiErrorToHttpCodeMap;

import org.springframework.beans.factory.annotation.Required;

/**
 * Implementation of {@link RestConverter}. It uses a {@link VApiErrorToHttpCodeMap}
 * to convert {@link ErrorValue} names to HTTP statuses.
 */
public class RestConverterImpl implements RestConverter {

   /**
    * {@link VApiErrorToHttpCodeMap} instance to be used by the converter.
    */
   private VApiErrorToHttpCodeMap vapiErrorMap;

   /**
    * Any successful result maps to 200 whatever its output. A failure is looked up by its error
    * name, so vapiErrorMap must be set before the first call.
    */
   @Override
   public int vapiResultToHttpCode(MethodResult result) {
      final int res;
      if (result.success()) {
         res = HttpServletResponse.SC_OK;
      } else {
         final ErrorValue errorValue = result.getError();
         res = vapiErrorMap.getMajorCodeFor(errorValue.getName());
      }
      return res;
   }

   /**
    * Sets a {@link VApiErrorToHttpCodeMap} instance.
    *
    * @param vapiErrorMap the new vAPI to HTTP status code map
    */
   @Required
   public void setVapiErrorMap(VApiErrorToHttpCodeMap vapiErrorMap) {
      // Marked required so the container rejects a bean definition that leaves this unset.
      this.vapiErrorMap = vapiErrorMap;
   }

}
