/*
 * Keeps an STS client and a SAML token for the endpoint's solution user in the state context, as
 * stsService and samlToken, and publishes each new token through the injected AtomicReference.
 * Every build acquires a fresh token. The STS client is reused only while the active factory has
 * one and both ssoSettings and endpointInstanceSettings equal the new ones. If a reused client
 * cannot get a token, a new client is tried; if that also fails, the active client and token are
 * carried over. Each handled failure marks health orange.
 */
package com.vmware.vapi.endpoint.cis;

import com.vmware.vapi.endpoint.config.ConfigurationException;
import com.vmware.vapi.endpoint.health.HealthStatusCollector;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.endpoint.props.EndpointInstanceSettings;
import com.vmware.vapi.endpoint.sso.SsoSettings;
import com.vmware.vapi.endpoint.sso.context.SsoUtil;
import com.vmware.vapi.state.StateBuilder;
import com.vmware.vim.sso.client.SamlToken;
import com.vmware.vim.sso.client.SecurityTokenService;
import com.vmware.vim.sso.client.TokenSpec;

import java.net.URL;
import java.util.concurrent.atomic.AtomicReference;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.support.DefaultListableBeanFactory;
import org.springframework.context.support.GenericApplicationContext;

public class StsBuilder
      implements StateBuilder {

   /**
    * Lifetime passed to TokenSpec.Builder for every requested token.
    */
   private final static int TOKEN_LIFE_TIME = 6000;

   private final static Logger LOGGER = Logger.get(StsBuilder.class);

   private SsoUtil ssoUtil;
   private HealthStatusCollector collector;
   /**
    * Set only when a new token is registered; fallbacks to the cached token leave it unchanged.
    */
   private AtomicReference<SamlToken> samlTokenHolder;

   @Override
   public void buildInitial(GenericApplicationContext stateBeansContext)
         throws ConfigurationException {
      LOGGER.debug("Initial configuration");
      // An empty active factory has no stsService, so calculateUseCached returns false. The
      // initial build therefore always creates an STS client and throws if that or the token
      // request fails.
      rebuild(new DefaultListableBeanFactory(), stateBeansContext);
   }

   @Override
   public RebuildResult rebuild(BeanFactory active,
         GenericApplicationContext stateBeansContext)
               throws ConfigurationException {
      ConfigurableListableBeanFactory stateBeansRegistry =
            stateBeansContext.getBeanFactory();
      boolean useCache = calculateUseCached(active, stateBeansRegistry);
      SecurityTokenService sts;
      try {
         sts = useCache ? active.getBean("stsService", SecurityTokenService.class)
               : createSts(stateBeansRegistry);
      } catch (ConfigurationException e) {
         collector.orange("com.vmware.vapi.endpoint.cis.failedToLoginInSso");
         throw e;
      }
      LOGGER.debug("useCache={0}", useCache);
      try {
         LOGGER.debug("Trying to get new token...");
         SamlToken token = createToken(sts);
         stateBeansRegistry.registerSingleton("samlToken", token);
         stateBeansRegistry.registerSingleton("stsService", sts);
         samlTokenHolder.set(token);
      } catch (ConfigurationException e) {
         LOGGER.debug("Creating token failed.");
         // Only a reused client gets a second chance with a new one. A client just built from
         // current settings has no fallback, so the error propagates.
         if (useCache) {
            LOGGER.debug("Cached instance used, try to create a new one and retry loading the token.");
            return tryRecreate(active, stateBeansRegistry);
         } else {
            LOGGER.warn("no cached STS used - fail the configuration");
            collector.orange("com.vmware.vapi.endpoint.cis.failedToAcquireToken");
            throw e;
         }
      }
      // NONE when the cached client worked and CHANGED when a new one was built, although the
      // token itself is new in both cases.
      return useCache ? RebuildResult.NONE : RebuildResult.CHANGED;
   }

   /**
    * Reached only after a cached client failed to yield a token. A new client that gets a token
    * gives CHANGED. If building the client (outer catch) or getting the token (inner catch) fails,
    * the active stsService and samlToken are copied into the new state and NONE is returned, so
    * the rebuild does not fail.
    */
   private RebuildResult tryRecreate(BeanFactory active,
         ConfigurableListableBeanFactory stateBeansRegistry) {
      try {
         LOGGER.debug("Create token failed with cached STS client. Trying with new STS client");
         SecurityTokenService newSts = createSts(stateBeansRegistry);
         try {
            SamlToken token = createToken(newSts);
            stateBeansRegistry.registerSingleton("samlToken", token);
            stateBeansRegistry.registerSingleton("stsService", newSts);
            samlTokenHolder.set(token);
            return RebuildResult.CHANGED;
         } catch (ConfigurationException e) {
            SamlToken samlToken = active.getBean("samlToken", SamlToken.class);
            LOGGER.warn("Failed to login in SSO - fall back to the STS and token that are "
                        + "from active cache.");
            collector.orange("com.vmware.vapi.endpoint.cis.failedToAcquireToken");
            stateBeansRegistry.registerSingleton("stsService", active.getBean("stsService"));
            stateBeansRegistry.registerSingleton("samlToken", samlToken);
            return RebuildResult.NONE;
         }
      } catch (Exception ex) {
         SamlToken samlToken = active.getBean("samlToken", SamlToken.class);
         LOGGER.warn("Failed to crete token - fall back to the STS and token that are "
                     + "from active cache.");
         collector.orange("com.vmware.vapi.endpoint.cis.failedToLoginInSso");
         stateBeansRegistry.registerSingleton("stsService", active.getBean("stsService"));
         stateBeansRegistry.registerSingleton("samlToken", samlToken);
         return RebuildResult.NONE;
      }
   }

   @Override
   public String name() {
      return "sts-builder";
   }

   @Required
   public void setSsoUtil(SsoUtil ssoUtil) {
      this.ssoUtil = ssoUtil;
   }

   @Required
   public void setCollector(HealthStatusCollector collector) {
      this.collector = collector;
   }

   @Required
   public void setSamlTokenHolder(AtomicReference<SamlToken> samlTokenHolder) {
      this.samlTokenHolder = samlTokenHolder;
   }

   /**
    * Reads settings from the new state context, not the active one, so the client reflects the
    * latest STS URL, trusted certificates and endpoint key material; any failure becomes
    * ConfigurationException.
    */
   private SecurityTokenService createSts(BeanFactory stateBeansFactory) throws ConfigurationException {
      SsoSettings ssoSettings = stateBeansFactory.getBean("ssoSettings", SsoSettings.class);
      EndpointInstanceSettings endpointSettings = stateBeansFactory.getBean("endpointInstanceSettings", EndpointInstanceSettings.class);
      try {
         URL stsUrl = ssoSettings.getStsUrl();
         LOGGER.debug("Creating STS client {0}", stsUrl);
         return ssoUtil.createStsService(stsUrl,
                  endpointSettings.getTrustStore(),
                  ssoSettings.getTrustedCertificates(),
                  endpointSettings.getCertificate(),
                  endpointSettings.getPrivateKey());
      } catch (Exception e) {
         LOGGER.error(e, "Failed to create sts service.");
         throw new ConfigurationException(e);
      }
   }

   /**
    * Requests a renewable, delegable token, authenticated by the endpoint certificate the client
    * was built with; any failure becomes ConfigurationException.
    */
   private SamlToken createToken(SecurityTokenService sts) throws ConfigurationException {
      try {
         LOGGER.debug("Creating SAML token.");
         TokenSpec spec = new TokenSpec.Builder(TOKEN_LIFE_TIME)
               .renewable(true).delegationSpec(new TokenSpec.DelegationSpec(true))
               .createTokenSpec();
         return sts.acquireTokenByCertificate(spec);
      } catch (Exception e) {
         LOGGER.error(e, "Failed to acquire token for the solution user.");
         throw new ConfigurationException(e);
      }
   }

   /**
    * Beans missing from the active factory compare as null, and newSettings.equals(null) is false,
    * so a missing old entry means no reuse. The new factory must contain both settings beans, or
    * getBean throws.
    */
   private boolean calculateUseCached(BeanFactory active, BeanFactory stateBeansFactory) {
      Object oldSettings = active.containsBean("ssoSettings") ?
            active.getBean("ssoSettings") : null;
      Object newSettings = stateBeansFactory.getBean("ssoSettings");
      Object oldEndpointSettings = active.containsBean("endpointInstanceSettings") ?
            active.getBean("endpointInstanceSettings") : null;
      Object newEndpointSettings = stateBeansFactory.getBean("endpointInstanceSettings");
      return active.containsBean("stsService")
            && newSettings.equals(oldSettings)
            && newEndpointSettings.equals(oldEndpointSettings);
   }
}
