/*
 * Serves the public session API: create logs a user in, delete ends the caller's session and get
 * describes it. create refuses once the session limit is reached, then picks a login path from the
 * scheme property of the security context: user name and password, only when enabled, or a SAML
 * token, with the outcome set later on the context by a callback. delete and get find the caller's
 * session through the session id in its security context and fail as unauthenticated when there is
 * none. get turns the session's times into UTC calendars that use Gregorian rules for all dates.
 */
package com.vmware.vapi.endpoint.session.impl;

import com.vmware.cis.SessionProvider;
import com.vmware.cis.SessionTypes;
import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.cis.authn.SecurityContextFactory;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.endpoint.common.Callback;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.endpoint.session.MasterSession;
import com.vmware.vapi.security.SessionSecurityContext;
import com.vmware.vim.sso.client.SamlToken;
import com.vmware.vim.sso.client.TokenSpec;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.springframework.beans.factory.annotation.Required;

public class PublicSessionManager extends BaseSessionImpl
                                  implements SessionProvider {

   private static final Logger LOGGER = Logger.get(PublicSessionManager.class);
   /**
    * When false, a user/password login is not tried and falls through to the unsupported-scheme
    * branch.
    */
   protected boolean enabledUserPassAuthentication;

   /**
    * Turns the possibility for login with username and password on/off
    *
    * @param enabledUserPassAuthentication
    *        <code>true</code> login with username and password is enabled
    *        <code>false</code> otherwise
    */
   @Required
   public void setEnabledUserPassAuthentication(Boolean enabledUserPassAuthentication) {
      LOGGER.debug("Login with username and password is enabled: {0}",
                enabledUserPassAuthentication);
      // A null argument is logged, then throws NullPointerException when it is unboxed here.
      this.enabledUserPassAuthentication = enabledUserPassAuthentication;
   }

   @Override
   public void create(AsyncContext<char[]> asyncContext) {
      // When this reports true, create returns without touching the context further.
      if (setErrorIfMaxSessionCountIsReached(asyncContext)) {
         return;
      }

      InvocationContext invocationContext = asyncContext
            .getInvocationContext();

      /*
       * Extract security context from invocation context
       */
      ExecutionContext cntx = invocationContext
         .getExecutionContext();
      ExecutionContext.SecurityContext secCtx = cntx
            .retrieveSecurityContext();
      // No credentials at all: an error is set and no session is made.
      if(secCtx == null) {
         LOGGER.info("Login attempt without credentials. Returning error.");
         returnUnauthenticatedException(asyncContext);
         return;
      }


      // Compared by calling equals on the constant strings, so a null scheme reaches the final
      // else branch.
      Object scheme = secCtx
            .getProperty("authn_scheme_id");

      SamlToken samlToken = null;
      if (enabledUserPassAuthentication
            && "com.vmware.vapi.std.security.user_pass".equals(scheme)) {
         // Extract the username
         String username = secCtx.getProperty("userName").toString();
         // Extract the password
         Object passwordAsObject = secCtx.getProperty("password");
         // The password may arrive as a char[] or as any other object; a missing userName or
         // password property throws NullPointerException from toString.
         String password = (passwordAsObject instanceof char[])? new String((char[])(char[]) passwordAsObject) : passwordAsObject.toString() ;

         // Do login
         TokenSpec tokenSpec = createTokenSpec();
         TokenCallback callback = new TokenCallback(asyncContext);
         // create returns without a result; the callback completes asyncContext once the token
         // request finishes.
         acquireToken(username, password, tokenSpec, callback, cntx);
      }
      else if ("com.vmware.vapi.std.security.saml_hok_token".equals(scheme)
            || "com.vmware.vapi.std.security.saml_bearer_token".equals(scheme)) {
         samlToken = securityContextUtil.getSamlToken(secCtx);

         // A SAML scheme whose token could not be extracted is answered with an unauthenticated
         // error.
         if (null == samlToken) {
            LOGGER.error("Could not load token for login() attempt and VAPI runtime parser has not reported error");
            returnUnauthenticatedException(asyncContext);
            return;
         }
         // The callback keeps the original token along with the context, since the act-as token
         // arrives separately.
         Callback<SamlToken> callback = new ActAsTokenCallback(samlToken, asyncContext);
         acquireActAsToken(samlToken, callback, cntx);

      }
      else {
         LOGGER.info("Login attempt with unsupported scheme {0}. Returning error.", scheme);
         returnUnauthenticatedException(asyncContext);
         return;
      }
   }

   @Override
   public void delete(AsyncContext<Void> asyncContext) {

      LOGGER.trace("Session delete invoked");

      try {
         MasterSession session = getMasterSession(asyncContext);
         LOGGER.info("Deleting session {0}", session);
         // This only marks the session inactive; removal happens later in the monitor.
         sessionManager.destroy(session.id());
         LOGGER.trace("Session delete completed.");
         asyncContext.setResult(null);
      } catch (com.vmware.vapi.std.errors.Error e) {
         asyncContext.setError(e);
      }
   }

   @Override
   public void get(AsyncContext<SessionTypes.Info> asyncContext) {

      LOGGER.trace("Session get called.");

      try {
         MasterSession session = getMasterSession(asyncContext);
         asyncContext.setResult(masterSessionToVapiData(session));
      }
      catch (RuntimeException e) {
         asyncContext.setError(e);
      }
   }

   /**
    * Throws an unauthenticated error when the security context, the session context or a session
    * that accepts requests is missing.
    */
   public MasterSession getMasterSession(AsyncContext<?> asyncContext) {
      MasterSession session = null;
      InvocationContext invocationContext = asyncContext
            .getInvocationContext();
      /*
       * Extract security context from invocation context
       */
      ExecutionContext cntx = invocationContext
            .getExecutionContext();
      ExecutionContext.SecurityContext securityContext = cntx
            .retrieveSecurityContext();
      if (securityContext == null) {
         LOGGER.trace("Session get call without security context failed.");
         throw createUnauthenticatedException();
      }

      SessionSecurityContext sessionCntx = parseSecurityContext(securityContext);
      if (sessionCntx == null) {
         LOGGER.trace("Session get call without session failed.");
         throw createUnauthenticatedException();
      }

      char[] sessionId = sessionCntx.getSessionId();
      // Null when the id is unknown or the session refuses new requests, for example after it has
      // been marked inactive.
      session = sessionManager.startRequest(sessionId);

      if (session == null) {
         LOGGER.debug("Cannot get session for the supplied id");
         throw createUnauthenticatedException();
      }

      // Completed right away, so the returned session is not counted as in use while the caller
      // works with it.
      sessionManager.completeRequest(session);

      return session;
   }

   protected SessionTypes.Info masterSessionToVapiData(MasterSession session) {
      SessionTypes.Info result = new SessionTypes.Info();
      result.setCreatedTime(toCalendar(session.createdTime()));
      result.setLastAccessedTime(toCalendar(session.lastAccessedTime()));
      result.setUser(session.user());
      return result;
   }

   /**
    * Extracts the session security context from the given security context.
    */
   SessionSecurityContext parseSecurityContext(ExecutionContext.SecurityContext securityContext) {
      return SecurityContextFactory.parseSessionSecurityContext(securityContext);
   }

   private void returnUnauthenticatedException(AsyncContext<?> asyncContext) {
      asyncContext.setError(createUnauthenticatedException());
   }

   /**
    * Zero offset, so the calendar fields show UTC time.
    */
   private static final TimeZone UTC_ZONE = TimeZone.getTimeZone("GMT+00:00");
   /**
    * A change date of Long.MIN_VALUE makes the calendar apply Gregorian rules to every date, never
    * Julian ones.
    */
   private static final Date PURE_GREGORIAN_CHANGE = new Date(Long.MIN_VALUE);

   /**
    * For example, time 0 yields the epoch instant with fields read at offset zero, whatever the
    * JVM's default zone.
    */
   protected Calendar toCalendar(long time) {
      GregorianCalendar result = new GregorianCalendar();
      // use predefined UTC_TIMEZONE instead of default to keep timezone
      // information
      result.setTimeZone(UTC_ZONE);
      // make it produce pure gregorian dates
      result.setGregorianChange(PURE_GREGORIAN_CHANGE);
      result.setTimeInMillis(time);
      return result;
   }
}
