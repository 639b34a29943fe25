/*
 * Maps an incoming servlet request to the Servlet registered for its path and HTTP method. The
 * effective method is worked out first. RestUrlUtils then combines it with the request into a
 * RestRequestInfo, which the locator looks up. Both collaborators must be injected before dispatch
 * is called, and subclasses decide the not-found exception.
 */
package com.vmware.vapi.rest;

import com.vmware.vapi.rest.dispatch.RestRequestInfo;
import com.vmware.vapi.rest.dispatch.RestRequestLocator;
import com.vmware.vapi.rest.log.Logger;

import java.util.Locale;

import javax.servlet.Servlet;
import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Required;

public abstract class RequestDispatcher {

   private final static Logger LOGGER = Logger.get(RequestDispatcher.class);

   protected RestRequestLocator<Servlet> locator;
   protected RestUrlUtils utils;

   public Servlet dispatch(HttpServletRequest httpRequest) {
      String httpMethod = calculateMethod(httpRequest);
      RestRequestInfo restRequestInfo = utils.createRestRequestInfo(httpRequest, httpMethod);
      LOGGER.debug("Dispatching restRequestInfo={0}...", restRequestInfo);
      Servlet matchedServlet = locator.locateRequest(restRequestInfo);
      // A null from the locator means no registered URI matched, so the subclass's not-found
      // exception is thrown instead of returning null.
      if (matchedServlet == null) {
          LOGGER.trace("locateRequest did not match any registered uri for requestUri = {0} with baseRequestURI = {1}",
                        restRequestInfo.getUriInfo(), httpRequest.getServletPath());
          throw getNotFound();
      }
      return matchedServlet;
   }

   protected abstract RuntimeException getNotFound();

   @Required
   public void setLocator(RestRequestLocator<Servlet> locator) {
      this.locator = locator;
   }

   @Required
   public void setUtils(RestUrlUtils utils) {
      this.utils = utils;
   }


   protected String calculateMethod(HttpServletRequest httpRequest) {
      String header = httpRequest.getHeader(Constants.X_HTTP_METHOD_OVERRIDE);
      if (header != null) {
         // The override header wins over the real method. It is upper-cased with a fixed locale,
         // so "patch" becomes "PATCH" whatever the server's default locale is.
         return header.toUpperCase(Locale.ENGLISH);
      }
      return httpRequest.getMethod();
   }
}
