/*
 * Implements StsFacade by delegating each operation to a single SecurityTokenService call. The
 * three methods share one error policy: each of eight listed STS client exceptions is logged at
 * its own level and rethrown wrapped in StsException, so callers see one exception type. Exception
 * types that are not listed pass through without logging or wrapping. The act-as request is the
 * only one that builds its own TokenSpec. The other two pass their arguments straight through.
 */
package com.vmware.vapi.endpoint.sso.context;

import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.endpoint.sso.StsException;
import com.vmware.vapi.endpoint.sso.StsFacade;
import com.vmware.vim.sso.client.SamlToken;
import com.vmware.vim.sso.client.SecurityTokenService;
import com.vmware.vim.sso.client.TokenSpec;
import com.vmware.vim.sso.client.exception.CertificateValidationException;
import com.vmware.vim.sso.client.exception.InternalError;
import com.vmware.vim.sso.client.exception.InvalidTokenException;
import com.vmware.vim.sso.client.exception.RequestExpiredException;
import com.vmware.vim.sso.client.exception.ServerCommunicationException;
import com.vmware.vim.sso.client.exception.ServerSecurityException;
import com.vmware.vim.sso.client.exception.TimeSynchronizationException;
import com.vmware.vim.sso.client.exception.TokenRequestRejectedException;

public class StsFacadeImpl implements StsFacade {

   private static final Logger LOGGER = Logger.get(StsFacadeImpl.class);

   /**
    * Supplied once at construction and never replaced, so all three operations share one STS
    * client.
    */
   private final SecurityTokenService sts;

   public StsFacadeImpl(SecurityTokenService sts) {
      this.sts = sts;
   }

   @Override
   public SamlToken acquireActAsToken(SamlToken userToken, long tokenLifetimeSec) {
      try {
         // The requested lifetime is the caller's value, and the token is delegated from
         // userToken. The act-as token is requested as renewable only when the user token is,
         // which controls whether SecurityContextUtil can later renew it.
         return sts.acquireTokenByCertificate(
                 new TokenSpec.Builder(tokenLifetimeSec)
                    .delegationSpec(new TokenSpec.DelegationSpec(userToken, true))
                    .renewable(userToken.isRenewable())
                    .createTokenSpec());
      } catch (InternalError e) {
         // The subject name id may be null, so it is checked before getValue is called to avoid a
         // second failure while logging the first.
         LOGGER.error(e, "Failed to acquire Act-As token for Subject {0}, token StartTime {1} / EndTime {2}. ",
                 userToken.getSubjectNameId() == null ?
                         null : userToken.getSubjectNameId().getValue(),
                 userToken.getStartTime(), userToken.getExpirationTime());
         throw new StsException(e);
      } catch (ServerCommunicationException e) {
         LOGGER.error(e, "Failed to communicate with STS.");
         throw new StsException(e);
      } catch (ServerSecurityException e) {
         LOGGER.warn(e, "Failed to acquire Act-As token for {0}.", userToken);
         throw new StsException(e);
      } catch (RequestExpiredException e) {
         // The request is not retried here. The exception is wrapped and thrown like every other
         // case, and any retry is left to the caller.
         LOGGER.warn(e, "Took too much to process request and it expired. Retrying...");
         throw new StsException(e);
      } catch (TimeSynchronizationException e) {
         LOGGER.fatal(e, "Client and server clocks not synchronized.");
         throw new StsException(e);
      } catch (InvalidTokenException e) {
         LOGGER.error(e, "Failed to extract valid Act-As token from server response.");
         throw new StsException(e);
      } catch (TokenRequestRejectedException e) {
         // The log level differs by operation: this rejection logs at debug here, but at fatal in
         // renewToken.
         LOGGER.debug(e, "STS rejected API Endpoint request. Did certificate expire?");
         throw new StsException(e);
      } catch (CertificateValidationException e) {
         LOGGER.fatal(e, "Failed to establish SSL connection with STS. Did configuration changed?");
         throw new StsException(e);
      }
   }

   @Override
   public SamlToken renewToken(SamlToken token, long tokenLifetimeSec) {
      try {
         // The token and lifetime are forwarded unchanged. When SecurityContextUtil renews a
         // token, the lifetime is the one from the original act-as request.
         return sts.renewToken(token, tokenLifetimeSec);
      } catch (InternalError e) {
         LOGGER.fatal(e, "Failed to renew Act-As token for unknown reason {0}.", token);
         throw new StsException(e);
      } catch (ServerCommunicationException e) {
         LOGGER.error(e, "Failed to communicate with STS.");
         throw new StsException(e);
      } catch (ServerSecurityException e) {
         LOGGER.warn(e, "Failed to renew Act-As token for {0}.", token);
         throw new StsException(e);
      } catch (RequestExpiredException e) {
         LOGGER.warn(e, "Took too much to process request and it expired. Retrying...");
         throw new StsException(e);
      } catch (TimeSynchronizationException e) {
         LOGGER.fatal(e, "Client and server clocks not synchronized.");
         throw new StsException(e);
      } catch (InvalidTokenException e) {
         LOGGER.error(e, "Failed to extract valid Act-As token from server response.");
         throw new StsException(e);
      } catch (TokenRequestRejectedException e) {
         LOGGER.fatal(e, "STS rejected API Endpoint request. Did certificate expire?");
         throw new StsException(e);
      } catch (CertificateValidationException e) {
         LOGGER.fatal(e, "Failed to establish SSL connection with STS. Did configuration changed?");
         throw new StsException(e);
      }
   }

   @Override
   public SamlToken acquireToken(String user, String pass, TokenSpec tokenSpec) {
      try {
         // The caller's TokenSpec is used as given, and the password is passed straight to the
         // STS. Only the user name appears in the logs, in the InternalError case.
         return sts.acquireToken(user, pass, tokenSpec);
      } catch (InternalError e) {
         LOGGER.fatal(e, "Failed to acquire token for user {0}.", user);
         throw new StsException(e);
      } catch (ServerCommunicationException e) {
         LOGGER.error(e, "Failed to communicate with STS.");
         throw new StsException(e);
      } catch (ServerSecurityException e) {
         LOGGER.warn(e, "Failed to acuire token.");
         throw new StsException(e);
      } catch (RequestExpiredException e) {
         LOGGER.warn(e, "Took too much to process request and it expired. Retrying...");
         throw new StsException(e);
      } catch (TimeSynchronizationException e) {
         LOGGER.fatal(e, "Client and server clocks not synchronized.");
         throw new StsException(e);
      } catch (InvalidTokenException e) {
         LOGGER.error(e, "Failed to extract token from server response.");
         throw new StsException(e);
      } catch (TokenRequestRejectedException e) {
         LOGGER.debug(e, "STS rejected API Endpoint request.");
         throw new StsException(e);
      } catch (CertificateValidationException e) {
         LOGGER.fatal(e, "Failed to establish SSL connection with STS. Did configuration changed?");
         throw new StsException(e);
      }
   }
}
