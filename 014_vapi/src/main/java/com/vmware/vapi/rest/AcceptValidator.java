/*
 * Checks whether a request's accepted media types can be served, and throws an exception chosen by
 * a subclass when they cannot. Each subclass supplies that exception and the MediaTypeHelper that
 * reads the accepted types from the request. The converter array must be set before the
 * class-based check runs, because that check loops over it directly.
 */
package com.vmware.vapi.rest;

import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.util.MediaTypeHelper;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Required;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;

public abstract class AcceptValidator {

   private final static Logger LOGGER = Logger.get(AcceptValidator.class);

   private HttpMessageConverter<?>[] messageConverters;

   protected abstract RuntimeException getValidateException();

   protected abstract MediaTypeHelper getHelper();

   /**
    * Passes when any converter can write clazz in any accepted type. Converters are tried in array
    * order, and the first match ends both loops. An empty accept list finds no match and so
    * throws.
    */
   public void validateAcceptHeaders(HttpServletRequest req, Class<?> clazz) {
      final List<MediaType> acceptMediaTypes = getHelper().getAcceptTypes(req);
      LOGGER.debug("Checking accept headers... {0}, clazz={1}", acceptMediaTypes, clazz);

      boolean converterFound = false;
      for (HttpMessageConverter<?> httpMessageConverter : messageConverters) {
         for (MediaType mediaType : acceptMediaTypes) {
            if (httpMessageConverter.canWrite(clazz, mediaType)) {
               converterFound = true;
               LOGGER.debug("The request could be written using {0} converter for {1} media type.",
                            httpMessageConverter, mediaType);
               break;
            }
         }
         if (converterFound) {
             break;
         }
      }

      if (!converterFound) {
          LOGGER.debug("Failed to find message converter for following media types {0}",
                  acceptMediaTypes);
          throw getValidateException();
      }
   }

   /**
    * Hands the whole decision to the helper, which compares the request against the given list.
    */
   public void validateAcceptHeaders(HttpServletRequest req, List<MediaType> supportedMediaTypes) {
       if (!getHelper().acceptTypeSupported(req, supportedMediaTypes)) {
           throw getValidateException();
       }
   }

   @Required
   public void setMessageConverters(HttpMessageConverter<?>[] messageConverters) {
      this.messageConverters = messageConverters;
   }

}
