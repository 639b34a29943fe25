/*
 * Turns an incoming user SAML token into a security context backed by an act-as token, and runs
 * every call to the STS on a configured executor so that callers get results through callbacks.
 * createActAsSecurityContext first reuses an act-as token cached in the master session. Otherwise
 * it schedules a job that asks the StsFacade for a new token, renews it if it expires too early,
 * caches it in the session and builds the context with the endpoint private key. The getSamlToken
 * methods read the caller's token back out of a security context. All three setters must be called
 * before use.
 */
package com.vmware.vapi.endpoint.sso.context;

import com.vmware.vapi.cis.authn.SecurityContextFactory;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.ExecutionContext.SecurityContext;
import com.vmware.vapi.diagnostics.LogDiagnosticUtil;
import com.vmware.vapi.diagnostics.LogDiagnosticsConfigurator;
import com.vmware.vapi.diagnostics.Slf4jMDCLogConfigurator;
import com.vmware.vapi.endpoint.common.Callback;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.endpoint.session.MasterSession;
import com.vmware.vapi.endpoint.sso.StsFacade;
import com.vmware.vapi.internal.security.SecurityUtil;
import com.vmware.vim.sso.client.SamlToken;
import com.vmware.vim.sso.client.TokenSpec;

import java.security.PrivateKey;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import org.springframework.beans.factory.annotation.Required;

/**
 * Used for to provide some utility methods for SSO tokens and security contexts.
 * Provides facility for caching
 */
public class SecurityContextUtil {

   private static final Logger LOGGER = Logger.get(SecurityContextUtil.class);

   /**
    * Copies a diagnostic map captured on the calling thread into the worker thread's logging
    * context, and clears those keys again when the job ends. Both acquire jobs share this one
    * instance.
    */
   private final LogDiagnosticsConfigurator logDiag = new Slf4jMDCLogConfigurator();
   // Tolerated clock skew between the endpoint and STS (3 minutes).
   static final int timeskewToleranceMillis = 3 * 60 * 1000;

   /**
    * Volatile because it is written through the setter but read on stsExecutor threads.
    */
   private volatile StsFacade stsFacade;
   private PrivateKey endpointInstancePrivateKey;
   /**
    * Every STS round trip runs here, so callbacks from the asynchronous paths fire on this
    * executor's threads, not on the caller's.
    */
   private Executor stsExecutor;


   /**
    * Calls cb exactly once, either with a context or with an error. The call happens on the
    * calling thread when a cached token is found or scheduling fails, and on an executor thread
    * otherwise.
    */
   public void createActAsSecurityContext(final SamlToken samlToken,
                                                   final MasterSession session,
                                                   final Callback<SecurityContext> cb) {

      try {

         // Without a session, the act-as token is requested to live as long as the user token
         // does.
         long validTillMillis = samlToken.getExpirationTime().getTime();

         if (session != null) {

            LOGGER.trace("About to lookup act-as token from session.");

            // With a cached token, the request returns at once without touching the STS.
            final SamlToken cachedActAs = session.lookupActAsToken();
            if (cachedActAs != null) {
               SecurityContext security
                  = SecurityContextFactory.createSamlSecurityContext(cachedActAs,
                                                                            endpointInstancePrivateKey);
               LOGGER.trace("Found act-as token in session.");
               cb.onResult(security);
               return;
            }

            // A session bounds the requested validity by its own lifetime instead of the user
            // token's expiry.
            validTillMillis = session.validUntilTime();
         }

         LOGGER.trace("No token found in session cache. Acquiring new act-as token...");

         final Runnable createAcquireNewActAsTokenJob = createAcquireNewActAsTokenJob(
                 samlToken, session, validTillMillis, cb);
         stsExecutor.execute(createAcquireNewActAsTokenJob);

      } catch (RejectedExecutionException ex) {
         // This handler sits before the RuntimeException one because RejectedExecutionException is
         // a subclass of it and would otherwise be absorbed there.
         LOGGER.warn(ex, "Cannot schedule token acquisition. " +
                 "Perhaps load is too high or STS is unavailable. " +
                 "Review the endpoint STS queue/thread pool settings.");
         cb.onError(ex);
      } catch (RuntimeException t) {
         // Covers failures before scheduling as well, such as a null samlToken or a null
         // expiration time throwing NullPointerException.
         LOGGER.warn(t, "Error while acquiring security context.");
         cb.onError(t);
      }
   }

   /**
    * Builds the job without running it. An STS failure reaches cb.onError, and nothing is cached
    * in the session in that case.
    */
   Runnable createAcquireNewActAsTokenJob(final SamlToken samlToken,
                                                  final MasterSession session,
                                                  final long validTillMillis,
                                                  final Callback<SecurityContext> cb) {
      return new Runnable() {
         @Override
         public void run() {

            try {

               // Acquire new token from STS
               final SamlToken actAsToken = acquireAndRenewActAsToken(samlToken, validTillMillis);

               LOGGER.trace("Acquired act-as token from STS for security context");

               if (session != null) {
                  LOGGER.trace("Caching act-as token into current session.");
                  // Stored so that later calls for the same session take the cached branch in
                  // createActAsSecurityContext.
                  session.cacheActAsToken(actAsToken);
               }

               final SecurityContext security
                  = SecurityContextFactory.createSamlSecurityContext(actAsToken,
                                                                            endpointInstancePrivateKey);
               cb.onResult(security);

            } catch (RuntimeException e) {
               LOGGER.warn(e, "Failed to acquire Act As token.");
               cb.onError(e);
            }
         }
      };
   }



   public void acquireActAsToken(final SamlToken samlToken,
                                          final long validTillMillis,
                                          final Callback<SamlToken> cb,
                                          ExecutionContext ctx) {

      // Captured now because the logging context is per thread and the job runs on another thread.
      final Map<String, String> diag = LogDiagnosticUtil.getDiagnosticContext(ctx);
      // Unlike createActAsSecurityContext, a rejected submission here is not caught, so the
      // RejectedExecutionException is thrown to the caller and cb is not called.
      stsExecutor.execute(new Runnable() {
         @Override
         public void run() {
            try {
               logDiag.configureContext(diag);
               // Acquire new token from STS
               final SamlToken actAsToken = acquireAndRenewActAsToken(samlToken,
                                                                      validTillMillis);
               cb.onResult(actAsToken);
            } catch (RuntimeException e) {
               LOGGER.warn(e, "Failed to acquire Act As token.");
               cb.onError(e);
            } finally {
               // Cleared in finally so that a pooled worker thread does not carry these keys into
               // its next, unrelated job.
               logDiag.cleanUpContext(LogDiagnosticUtil.getDiagnosticKeys());
            }
         }
      });
   }

   /**
    * Fetches a plain user token by name and password on the STS executor. cb receives either the
    * SamlToken or the exception.
    */
   public void acquireToken(final String username, final String password,
                                     final TokenSpec tokenSpec, final Callback cb,
                                     ExecutionContext ctx) {
      final Map<String, String> diag = LogDiagnosticUtil.getDiagnosticContext(ctx);
      stsExecutor.execute(new Runnable() {
         @Override
         public void run() {
            try {
               logDiag.configureContext(diag);
               // Acquire new token from STS
               final SamlToken samlToken = stsFacade.acquireToken(username, password, tokenSpec);
               cb.onResult(samlToken);
            } catch (RuntimeException e) {
               LOGGER.info(e, "Failed to acquire SAML token.");
               cb.onError(e);
            } finally {
               logDiag.cleanUpContext(LogDiagnosticUtil.getDiagnosticKeys());
            }
         }
      });
   }

   /**
    * Reads the token from the context only for the SAML HoK or bearer authentication schemes. Any
    * other scheme, or a null context, falls back to the session's cached act-as token. The result
    * is null when neither source has one.
    */
   public SamlToken getSamlToken(final SecurityContext security, final MasterSession session) {
      if (null != security) {
          final Object authSchemeId = security.getProperty("authn_scheme_id");
          if ("com.vmware.vapi.std.security.saml_hok_token".equals(authSchemeId) ||
              "com.vmware.vapi.std.security.saml_bearer_token".equals(authSchemeId)) {
             return getSamlToken(security);
          }
      }
      return null != session ? session.lookupActAsToken() : null;
   }

   /**
    * security must not be null. The token is expected under "saml_token" in the processor metadata
    * map, and null is returned when that map is absent or not narrowable.
    */
   public SamlToken getSamlToken(final SecurityContext security) {
      final Object metadata = security.getProperty("security_processor_metadata");
      final Map<String, Object> requestData = SecurityUtil.<Map>narrowType(metadata, Map.class);
      if (null == requestData) {
         return null;
      } else {
         final Object samlErrorObject = requestData.get("saml_error");
         // A recorded parse error takes precedence: it is logged and the method returns null even
         // if a token is also present.
         if (null != samlErrorObject) {
            if (samlErrorObject instanceof Exception) {
               final Exception samlError = (Exception) samlErrorObject;
               LOGGER.error(samlError, "Cannot complete login attempt due to runtime SAML parsing error.");
            } else {
               LOGGER.error("Error parsing the SAML token for login attempt - {0}.", samlErrorObject);
            }
            return null;
         }
         SamlToken samlToken = SecurityUtil.narrowType(requestData.get(
                 "saml_token"), SamlToken.class);
         return samlToken;
      }
   }

   @Required
   public void setStsFacade(StsFacade stsFacade) {
      this.stsFacade = stsFacade;
   }

   @Required
   public void setEndpointInstancePrivateKey(PrivateKey endpointInstancePrivateKey) {
      this.endpointInstancePrivateKey = endpointInstancePrivateKey;
   }

   @Required
   public void setStsExecutor(Executor stsExecutor) {
      this.stsExecutor = stsExecutor;
   }

   /**
    * Asks for an act-as token that lasts until validTillMillis. If the STS grants a shorter,
    * renewable token, one renewal is attempted. The result of that renewal is returned without any
    * further check.
    */
   private SamlToken acquireAndRenewActAsToken(final SamlToken samlToken, final long validTillMillis) {
      // Integer division truncates the lifetime: a target 3,600,500 ms away gives 3600 s. A target
      // already in the past yields zero or a negative lifetime, which is passed on unchanged.
      final long now = System.currentTimeMillis();
      // Request an act-as token valid until the given time.
      final long tokenLifetimeSec = (validTillMillis - now) / 1000;

      LOGGER.debug("Requesting act-as token with validity of {0} seconds, valid till {1}",
              tokenLifetimeSec, new Date(validTillMillis));

      SamlToken actAsToken = stsFacade.acquireActAsToken(samlToken, tokenLifetimeSec);

      final boolean renewable = actAsToken.isRenewable();
      final Date expirationTime = actAsToken.getExpirationTime();

      LOGGER.info("Acquired act-as token from STS valid until {0} with renewable flag of {1}",
              expirationTime, renewable);

      // Renewal happens only when expiry falls more than the 3-minute tolerance before the target.
      // For a target at now+3,600,000 ms, expiry at now+3,000,000 is below now+3,420,000 and is
      // renewed, while expiry at now+3,500,000 is kept.
      if (renewable && expirationTime.getTime() < (validTillMillis - timeskewToleranceMillis)) {
         LOGGER.debug("Act-as token lifespan {0}s is less than requested {1}s. Trying to renew",
                      (expirationTime.getTime() - now) / 1000, tokenLifetimeSec);

         // The renewal asks for the same lifetime computed at the start, not for the remaining
         // gap.
         actAsToken = stsFacade.renewToken(actAsToken, tokenLifetimeSec);
      }

      return actAsToken;
   }
}
