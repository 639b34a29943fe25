package com.vmware.vapi.endpoint.session.impl;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.cis.authn.SecurityContextFactory;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.endpoint.session.MasterSession;
import com.vmware.vapi.endpoint.session.MasterSessionManager;
import com.vmware.vapi.security.SessionSecurityContext;

import org.apache.commons.lang.Validate;

/**
 * Looks up the master session named by a call's security context without opening a request on it.
 */
public class MasterSessionUtil{

   private static final Logger LOGGER =
         Logger.get(MasterSessionUtil.class);
   /**
    * Find the master session for the supplied async context
    *
    * @param asyncContext
    *           incoming context for any method
    * @param masterSessionManager
    *           manager used to look up the session
    * @return MasterSession instance, or <code>null</code> if none is found.
    */
   public MasterSession findMasterSession(AsyncContext<Void> asyncContext, MasterSessionManager masterSessionManager) {
      // A null asyncContext throws IllegalArgumentException. masterSessionManager is not checked.
      Validate.notNull(asyncContext);
      InvocationContext invocationContext = asyncContext
            .getInvocationContext();
      /*
       * Extract security context from invocation context
       */
      ExecutionContext cntx = invocationContext
            .getExecutionContext();
      ExecutionContext.SecurityContext securityContext = cntx
            .retrieveSecurityContext();
      // Each missing step returns null instead of throwing: no security context, no session
      // security context, or no session for the id.
      if (securityContext == null) {
         LOGGER.trace("SecurityContext not populated in invocation context.");
         return null;
      }

      SessionSecurityContext sessionCntx = parseSecurityContext(securityContext);
      if (sessionCntx == null) {
         LOGGER.trace("Session security context can not be extracted from security context.");
         return null;
      }

      char[] sessionId = sessionCntx.getSessionId();
      // Uses find, not startRequest, so no request is opened and nothing needs completing.
      MasterSession session = masterSessionManager.find(sessionId);
      if (session == null) {
         LOGGER.debug("Cannot get session for the supplied session id");
         return null;
      }

      return session;
   }

   /**
    * Extracts the session security context from the given security context.
    */
   SessionSecurityContext parseSecurityContext(ExecutionContext.SecurityContext securityContext) {
      return SecurityContextFactory.parseSessionSecurityContext(securityContext);
   }

}
