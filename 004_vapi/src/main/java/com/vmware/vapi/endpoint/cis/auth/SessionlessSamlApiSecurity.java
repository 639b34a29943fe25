/*
 * Lets a caller whose session holds a SAML token invoke a sessionless method. canTransform decides
 * whether the token's confirmation type fits what the method's security scheme supports.
 * transformAndInvoke checks the token again, asks SecurityContextUtil for an act-as security
 * context and forwards the call to the next provider under that context. Results reach the caller
 * through the AsyncHandle, either from the next provider or as an unauthenticated error.
 * securityContextUtil must be set before either method runs, and both methods read
 * acceptBearerTokens.
 */
package com.vmware.vapi.endpoint.cis.auth;

import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.ExecutionContext.SecurityContext;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.endpoint.auth.Constants;
import com.vmware.vapi.endpoint.auth.EndpointSecurityContextTransformer;
import com.vmware.vapi.endpoint.common.Callback;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.endpoint.session.MasterSession;
import com.vmware.vapi.endpoint.sso.context.SecurityContextUtil;
import com.vmware.vapi.endpoint.vapi.SecuritySchemeProvider;
import com.vmware.vim.sso.client.ConfirmationType;
import com.vmware.vim.sso.client.SamlToken;

import org.springframework.beans.factory.annotation.Required;

/**
 * An endpoint authentication filter which strips the session security context
 * and invokes the next API provider with the SAML security context from the
 * session.
 */
public class SessionlessSamlApiSecurity implements EndpointSecurityContextTransformer {
   private final static Logger LOGGER = Logger.get(SessionlessSamlApiSecurity.class);

   private SecurityContextUtil securityContextUtil;
   /**
    * Defaults to true, so bearer tokens pass unless the setter turns them off. When it is false,
    * canTransform refuses bearer sessions and transformAndInvoke answers them with an
    * unauthenticated error.
    */
   private boolean acceptBearerTokens = true;

   /**
    * Default constructor
    */
   public SessionlessSamlApiSecurity() {
   }

   @Required
   public void setSecurityContextUtil(SecurityContextUtil securityContextUtil) {
      this.securityContextUtil = securityContextUtil;
   }

   /**
    * Configure whether this bean accepts session security contexts with
    * SAML bearer tokens
    *
    * @param acceptBearerTokens boolean True to use SAML 'bearer' tokens
    */
   public void setAcceptBearerTokens(boolean acceptBearerTokens) {
      this.acceptBearerTokens = acceptBearerTokens;
   }

   @Override
   public boolean canTransform(MethodIdentifier method, SecurityContext secCtx,
         MasterSession session, SecuritySchemeProvider securitySchemeProvider) {
      final SamlToken samlToken =
            securityContextUtil.getSamlToken(secCtx, session);
      if (samlToken != null) {
         final ConfirmationType tokenType = samlToken.getConfirmationType();
         // && binds tighter than ||, so this reads (HoK and the method supports HoK) or (bearer
         // and bearer allowed and the method supports bearer). For example, a bearer token with
         // acceptBearerTokens false gives false even if the method supports bearer, and any other
         // confirmation type falls through to false.
         if (ConfirmationType.HOLDER_OF_KEY.equals(tokenType) &&
                securitySchemeProvider.supportsHoK(method)
             ||
             ConfirmationType.BEARER.equals(tokenType) &&
                acceptBearerTokens &&
                securitySchemeProvider.supportsBearer(method)
            ) {
            /*
             * Sessions with HoK and bearer tokens are compatible with invoking
             * any sessionless endpoint
             */
            return true;
         }
      }
      return false;
   }

   @Override
   public void transformAndInvoke(ExecutionContext ctx,
         MethodIdentifier method, DataValue input, MasterSession masterSession,
         SecuritySchemeProvider securitySchemeProvider,
         ApiProvider nextApiProvider, ApiProvider loginApiProvider,
         AsyncHandle<MethodResult> asyncHandle) {
      final SecurityContext security = ctx.retrieveSecurityContext();
      final SamlToken samlToken = securityContextUtil.getSamlToken(security,
            masterSession);
      // A missing token and a refused bearer token produce the same UNAUTHENTICATED_ERROR and
      // return without calling the next provider. Unlike canTransform, this path does not ask the
      // security scheme provider whether the method supports the token type.
      if (samlToken == null) {
         /* Unauthenticated */
         final MethodResult result =
               MethodResult.newErrorResult(Constants.UNAUTHENTICATED_ERROR);
         asyncHandle.setResult(result);
         return;
      } else if (!acceptBearerTokens &&
                 samlToken.getConfirmationType() == ConfirmationType.BEARER) {
         // The bearer check is repeated here, so a bearer token is refused even when this method
         // is reached without canTransform having approved it.
         LOGGER.trace("Rejecting bearer token {0}", samlToken);
         final MethodResult result =
               MethodResult.newErrorResult(Constants.UNAUTHENTICATED_ERROR);
         asyncHandle.setResult(result);
         return;
      }

      // The act-as context is produced through a callback, which either forwards the call or fails
      // it. The callback carries the original context and handle. Whether it runs on this thread
      // depends on SecurityContextUtil.
      securityContextUtil.createActAsSecurityContext(samlToken, masterSession,
            acquireSecurityContextListener(ctx, method, input, security,
                  nextApiProvider, asyncHandle));
   }

   /**
    * @return Security context callback
    */
   private Callback<SecurityContext>
           acquireSecurityContextListener(final ExecutionContext ctx,
                   final MethodIdentifier method,
                   final DataValue input,
                   final SecurityContext security,
                   final ApiProvider nextApiProvider,
                   final AsyncHandle<MethodResult> asyncHandle) {

      // Captures the arguments so that the eventual result or error can finish the request.
      // security, the caller's original context, is used only in the failure log.
      return new Callback<SecurityContext>() {

         @Override
         public void onResult(SecurityContext result) {
            onAcquiredSecurityContext(ctx, method, input, nextApiProvider,
                    asyncHandle, result);
         }

         @Override
         public void onError(RuntimeException error) {
            onAcquireSecurityContextFailed(method, security, asyncHandle, error);
         }

      };

   }

   private void
           onAcquiredSecurityContext(ExecutionContext ctx,
                   MethodIdentifier method,
                   DataValue input,
                   ApiProvider nextApiProvider,
                   AsyncHandle<MethodResult> asyncHandle,
                   SecurityContext result) {
      LOGGER.trace("Acquired SAML token and invoking sessionless method {0}", method);
      // Keeps the caller's application data but replaces the security context with the act-as one,
      // so the session-based context never reaches the next provider.
      ExecutionContext newCtx = new ExecutionContext(ctx.retrieveApplicationData(), result);
      // The method identifier is split into interface name and method name, the form
      // ApiProvider.invoke takes. The next provider writes its result to the same asyncHandle.
      nextApiProvider.invoke(method.getInterfaceIdentifier().getName(), method.getName(), input,
             newCtx, asyncHandle);
   }

   private void onAcquireSecurityContextFailed(MethodIdentifier method,
           SecurityContext security, AsyncHandle<MethodResult> asyncHandle,
           RuntimeException error) {
      // The cause is only logged at trace level; the caller receives the generic
      // UNAUTHENTICATED_ERROR without the exception's details.
      LOGGER.trace(error, "Cannot acquire SAML token for invoking "
                        + "sessionless method {0} using security context {1}",
                  method, security);
      asyncHandle.setResult(MethodResult.newErrorResult(Constants.UNAUTHENTICATED_ERROR));
   }

}
