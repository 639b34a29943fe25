/*
 * Writes a response entity using the first Spring message converter that can handle both the
 * entity's class and one of the client's accepted media types. The accept types come from
 * RestExceptionMediaTypeHelper. RestUrlUtils decides whether the pretty-print converter array
 * replaces the normal one. All four collaborators are injected through required setters.
 */
package com.vmware.vapi.rest;

import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.util.RestExceptionMediaTypeHelper;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Required;
import org.springframework.http.HttpOutputMessage;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.HttpMessageNotWritableException;
import org.springframework.http.server.ServletServerHttpResponse;

public class ResponseWriter {

   private final static Logger LOGGER = Logger.get(ResponseWriter.class);

   private HttpMessageConverter<?>[] messageConverters;
   private RestExceptionMediaTypeHelper mediaTypeHelper;
   private HttpMessageConverter<?>[] prettyPrintConverters;
   private RestUrlUtils restUrlUtils;

   public void serialize(HttpServletRequest httpRequest, HttpServletResponse httpResponse,
                         Object entity) {
      LOGGER.trace("Serializing the input...");
      List<MediaType> mediaTypes;
      try {
         mediaTypes = mediaTypeHelper.getAcceptTypes(httpRequest);
      }
      catch(RestException e) {
         LOGGER.trace(e, "Invalid accept types, default to */*");
         mediaTypes = Collections.singletonList(MediaType.ALL);
      }

      LOGGER.trace("Media types = {0}", mediaTypes);

      // A null entity skips converter selection entirely and leaves the response body empty.
      if (entity != null) {
          HttpMessageConverter<?>[] convertersToUse = restUrlUtils.isPrettyPrint(httpRequest)
                  ? prettyPrintConverters : messageConverters;
          // Converter order outranks accept order: each converter is tried against every accepted
          // type before the next converter is considered. For accept [application/xml,
          // application/json] and converters [json, xml], the json converter writes with
          // application/json. If no pair matches, the method returns without writing a body.
          for (@SuppressWarnings("rawtypes") HttpMessageConverter converter : convertersToUse) {
              for (MediaType mediaType : mediaTypes) {
                  LOGGER.trace("Checking whether {0} supports {1}", converter, mediaType);
                  if (converter.canWrite(entity.getClass(), mediaType)) {
                      try {
                          HttpOutputMessage httpOutputMessage =
                                  new ServletServerHttpResponse(httpResponse);
                          LOGGER.debug("Writing the message using {0} converter", converter);
                          converter.write(entity, mediaType, httpOutputMessage);
                          // Returning after the first write stops a second converter from
                          // appending to the same response.
                          return;
                      } catch (HttpMessageNotWritableException e) {
                          LOGGER.error(e, "Failed to write message.");
                          throw new RuntimeException(e);
                      } catch (IOException e) {
                          LOGGER.error(e, "Failed to write message.");
                          throw new RuntimeException(e);
                      }
                  }
              }
          }
      }
      else {
          LOGGER.debug("No entity to serialize.");
      }
   }

   @Required
   public void setMessageConverters(HttpMessageConverter<?>[] messageConverters) {
      this.messageConverters = messageConverters;
   }

   @Required
   public void setMediaTypeHelper(RestExceptionMediaTypeHelper mediaTypeHelper) {
      this.mediaTypeHelper = mediaTypeHelper;
   }

   @Required
   public void setPrettyPrintMessageConverters(HttpMessageConverter<?>[] prettyPrintConverters) {
      this.prettyPrintConverters = prettyPrintConverters;
   }

   @Required
   public void setRestUrlUtils(RestUrlUtils restUrlUtils) {
      this.restUrlUtils = restUrlUtils;
   }

}
