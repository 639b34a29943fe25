/*
 * Builds SsoSettings, holding the STS URL and trusted root certificates, by asking the component
 * manager for the SSO service registration. It registers them as ssoSettings and
 * trustedCertificates in the state context. The first build fails hard: it marks health orange and
 * throws ConfigurationException. A rebuild compares the fresh settings with the active ones; it
 * reuses the active objects when they are equal, or registers the new ones and reports CHANGED. If
 * a rebuild cannot fetch settings, it marks health yellow and keeps the cached beans, so the
 * endpoint keeps running on the old settings.
 */
package com.vmware.vapi.endpoint.cis;

import com.vmware.cis.cm.client.CisEndPointType;
import com.vmware.cis.cm.client.ComponentManagerClient;
import com.vmware.vapi.endpoint.config.CertificateUtil;
import com.vmware.vapi.endpoint.config.ConfigurationException;
import com.vmware.vapi.endpoint.health.HealthStatusCollector;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.endpoint.props.EndpointInstanceSettings;
import com.vmware.vapi.endpoint.sso.SsoSettings;
import com.vmware.vapi.state.StateBuilder;
import com.vmware.vim.binding.cis.cm.ServiceEndPoint;
import com.vmware.vim.binding.cis.cm.ServiceInfo;

import java.net.MalformedURLException;
import java.security.KeyStore;
import java.security.cert.X509Certificate;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.beans.factory.config.SingletonBeanRegistry;
import org.springframework.context.support.GenericApplicationContext;

public class SsoSettingsBuilder
      implements StateBuilder {

   private final static Logger LOGGER =
         Logger.get(SsoSettingsBuilder.class);

   private CertificateUtil certificateUtil;
   private ComponentManagerClientWrapperFactory cmWrapperFactory;
   private HealthStatusCollector collector;

   @Override
   public void buildInitial(GenericApplicationContext stateBeansContext)
         throws ConfigurationException, InterruptedException {
      SingletonBeanRegistry stateBeansRegistry =
            stateBeansContext.getBeanFactory();
      try {
         // Any failure here, including an interrupt, is wrapped into ConfigurationException by the
         // catch below.
         SsoSettings ssoSettings = ssoSettings(stateBeansContext);
         stateBeansRegistry.registerSingleton("ssoSettings", ssoSettings);
         stateBeansRegistry.registerSingleton(
               "trustedCertificates", ssoSettings.getTrustedCertificates());
         return;
      } catch (Exception e) {
         LOGGER.error(e, "Failded to retrieve SSO settings.");
         collector.orange("com.vmware.vapi.endpoint.cis.failedToRetrieveSsoData");
         throw new ConfigurationException("Failed to retrieve SSO settings.", e);
      }
   }

   @Override
   public RebuildResult rebuild(BeanFactory active,
         GenericApplicationContext stateBeansContext)
               throws ConfigurationException, InterruptedException {
      SingletonBeanRegistry stateBeansRegistry =
            stateBeansContext.getBeanFactory();
      try {
         SsoSettings ssoSettings = ssoSettings(stateBeansContext);
         SsoSettings activeSsoSettings = active.getBean("ssoSettings", SsoSettings.class);
         // Equality decides the result: equal settings keep the active instances and return NONE,
         // while different ones register the fresh instances and return CHANGED.
         if (activeSsoSettings.equals(ssoSettings)) {
            LOGGER.debug("SSO settings not changed.");
            stateBeansRegistry.registerSingleton("ssoSettings", activeSsoSettings);
            stateBeansRegistry.registerSingleton(
                  "trustedCertificates", activeSsoSettings.getTrustedCertificates());
            return RebuildResult.NONE;
         } else {
            LOGGER.debug("SSO settings changed {0}.", ssoSettings);
            stateBeansRegistry.registerSingleton("ssoSettings", ssoSettings);
            stateBeansRegistry.registerSingleton(
                 "trustedCertificates", ssoSettings.getTrustedCertificates());
            return RebuildResult.CHANGED;
         }
      } catch (InterruptedException e) {
         // Rethrown unchanged so that an interrupt stops the rebuild instead of being absorbed by
         // the cached-settings fallback below.
         throw e;
      } catch (Exception e) {
         LOGGER.error(e, "Failed to retrieve SSO settings. The cached one will be used.");
         collector.yellow("com.vmware.vapi.endpoint.cis.failedToRetrieveSsoData");
         // Copies the active beans over by name so the new state context still has both entries
         // after a failed lookup.
         stateBeansRegistry.registerSingleton("ssoSettings", active.getBean("ssoSettings"));
         stateBeansRegistry.registerSingleton(
               "trustedCertificates", active.getBean("trustedCertificates"));
         return RebuildResult.NONE;
      }
   }

   @Override
   public String name() {
      return "cis-sso-settings-builder";
   }

   @Required
   public void setCertificateUtil(CertificateUtil certificateUtil) {
      this.certificateUtil = certificateUtil;
   }

   @Required
   public void setCmWrapperFactory(ComponentManagerClientWrapperFactory cmWrapperFactory) {
      this.cmWrapperFactory = cmWrapperFactory;
   }

   @Required
   public void setCollector(HealthStatusCollector collector) {
      this.collector = collector;
   }

   /**
    * Rejects a registration with no endpoints through IllegalStateException, which both callers
    * catch like any other failure. Each endpoint is matched by type id: an SSOSTS endpoint sets
    * the STS URL, and an SSOADMIN endpoint has its trusted roots downloaded using the given
    * truststore. With several endpoints of one type, the last one wins; endpoints of neither type
    * leave the settings untouched.
    */
   SsoSettings serviceInfoToSsoSettings(ServiceInfo ssoInfo, KeyStore truststore)
         throws ConfigurationException {
      ServiceEndPoint[] ssoServiceEndPoints = ssoInfo.getServiceEndPoints();
      if (null == ssoServiceEndPoints || (ssoServiceEndPoints.length == 0)) {
         throw new IllegalStateException("Incorrect SSO registration found. Can not proceed.");
      }
      SsoSettings ssoSettings = new SsoSettings();
      for (ServiceEndPoint ep : ssoServiceEndPoints) {
         if (CisEndPointType.SSOSTS.getTypeId().equals(ep.getEndPointType().getTypeId())) {
            try {
               // The endpoint address is converted with toURL; a malformed one becomes
               // ConfigurationException.
               ssoSettings.setStsUrl(ep.getUrl().toURL());
            } catch (MalformedURLException e) {
               LOGGER.error(e, "Incorrect STS URL.");
               throw new ConfigurationException("Incorrect STS URL", e);
            }
         }

         if (CisEndPointType.SSOADMIN.getTypeId().equals(ep.getEndPointType().getTypeId())) {
            X509Certificate[] trustedRootCertificates =
                  certificateUtil.downloadTrustedRootCertificates(ep.getUrl(), truststore);
            ssoSettings.setTrustedCertificates(trustedRootCertificates);
         }
      }
      return ssoSettings;
   }

   /**
    * Needs anonymousCmClient and endpointInstanceSettings to be in the state context already. The
    * CM client is wrapped by the injected factory, the SSO registration is looked up through that
    * wrapper, and the instance truststore is used to fetch the certificates.
    */
   SsoSettings ssoSettings(BeanFactory stateBeansFactory)
         throws InterruptedException, ConfigurationException {
      ComponentManagerClient cmClient =
            stateBeansFactory.getBean("anonymousCmClient", ComponentManagerClient.class);
      EndpointInstanceSettings instanceSettings =
            stateBeansFactory.getBean("endpointInstanceSettings", EndpointInstanceSettings.class);
      ComponentManagerClientWrapper cmWrapper =
            cmWrapperFactory.createCmClientWrapper(cmClient);
      ServiceInfo ssoInfo = cmWrapper.lookupSso();
      return serviceInfoToSsoSettings(ssoInfo, instanceSettings.getTrustStore());
   }
}
