/*
 * Creates the Lookup Service client objects once and publishes them as singletons in each new
 * state bean context. buildInitial builds a VMOMI client, a ServiceRegistration stub and a
 * LookupServiceClientWrapper the first time it runs, then registers all three. rebuild only
 * registers the objects it already holds, so it depends on buildInitial having run first. The
 * service address comes from the configured LS URI when one is set, otherwise from afd. TLS trust
 * and CRL checking use the stores from the endpointInstanceSettings bean.
 */
package com.vmware.vapi.endpoint.cis.ls;

import com.vmware.af.VmAfClient;
import com.vmware.af.VmAfClientNativeException;
import com.vmware.vapi.endpoint.cis.router.CompareUtils;
import com.vmware.vapi.endpoint.config.CertificateUtil;
import com.vmware.vapi.endpoint.config.ConfigurationException;
import com.vmware.vapi.endpoint.config.PropertiesConfigurationHelper;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.endpoint.props.EndpointInstanceSettings;
import com.vmware.vapi.state.StateBuilder;
import com.vmware.vim.binding.lookup.ServiceRegistration;
import com.vmware.vim.lookup.client.LookupUtil;
import com.vmware.vim.vmomi.client.Client;
import com.vmware.vim.vmomi.client.http.HttpClientConfiguration;
import com.vmware.vim.vmomi.client.http.HttpConfiguration;
import com.vmware.vim.vmomi.client.http.impl.HttpConfigurationImpl;

import java.net.URI;
import java.net.URISyntaxException;
import java.security.KeyStore;
import java.security.cert.CertStore;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.context.support.GenericApplicationContext;

public class LookupServiceClientBuilder implements StateBuilder {

   /**
    * Managed object id passed to LookupUtil.createStub to bind the ServiceRegistration stub on the
    * client.
    */
   private static final String SERVICE_REG_MOID = "ServiceRegistration";

   private Logger LOGGER = Logger.get(LookupServiceClientBuilder.class);

   /**
    * These three fields stay null until initLSClient runs, and are then reused for the builder's
    * lifetime.
    */
   private Client lsClient;
   private ServiceRegistration serviceRegistration;
   private LookupServiceClientWrapper lsWrapper;
   private CertificateUtil certificateUtil;
   private VmAfClient afClient;
   private CompareUtils compareUtils;

   @Override
   public void buildInitial(GenericApplicationContext stateBeansContext) throws Exception {
      // A builder that already holds a client skips creation, so repeated initial builds share one
      // connection, stub and wrapper.
      if (lsClient == null) {
         LOGGER.debug("Initializing Lookup Service client");
         initLSClient(stateBeansContext);
      }
      registerLSClient(stateBeansContext);
   }

   @Override
   public StateBuilder.RebuildResult rebuild(BeanFactory active,
                                             GenericApplicationContext stateBeansContext) throws Exception {
      // No reconnect or address lookup happens here; the existing objects are registered into the
      // fresh context and NONE is reported.
      registerLSClient(stateBeansContext);
      return StateBuilder.RebuildResult.NONE;
   }

   @Override
   public String name() {
      return "lookup-service-client-builder";
   }

   @Required
   public void setCertificateUtil(CertificateUtil certificateUtil) {
      this.certificateUtil = certificateUtil;
   }

   @Required
   public void setCompareUtils(CompareUtils compareUtils) {
      this.compareUtils = compareUtils;
   }

   public void setAfClient(VmAfClient afClient) {
      this.afClient = afClient;
   }

   /**
    * Other beans in the state context find these objects by the names lsClient,
    * serviceRegistration and lsWrapper.
    */
   private void registerLSClient(GenericApplicationContext context) {
      ConfigurableListableBeanFactory beans = context.getBeanFactory();
      beans.registerSingleton("lsClient", lsClient);
      beans.registerSingleton("serviceRegistration", serviceRegistration);
      beans.registerSingleton("lsWrapper", lsWrapper);
   }

   private void initLSClient(GenericApplicationContext stateBeansContext)
         throws ConfigurationException {
      // The address is resolved first, so an afd failure throws IllegalStateException before any
      // settings are read or the client is built.
      URI lsAddress = getLSAddress(stateBeansContext);
      EndpointInstanceSettings endpointSettings =
            stateBeansContext.getBean("endpointInstanceSettings",
                  EndpointInstanceSettings.class);
      KeyStore trustStore = endpointSettings.getTrustStore();
      CertStore crlCertStore = endpointSettings.getCertStore();
      lsClient = buildLSClient(lsAddress, trustStore, crlCertStore);
      serviceRegistration = (ServiceRegistration) LookupUtil.createStub(lsClient,
            ServiceRegistration.class, SERVICE_REG_MOID);
      // The node id is the LDU id from the instance settings; the wrapper rejects a null or empty
      // value with IllegalArgumentException.
      lsWrapper = new LookupServiceClientWrapper(serviceRegistration, endpointSettings.getLduId(), certificateUtil, compareUtils);
      // The flag is the negation of isLocal: when the properties report local mode, the wrapper
      // leaves endpoint URLs as registered.
      lsWrapper.setUseLocalUris(useLocalUri(stateBeansContext));
   }

   private boolean useLocalUri(GenericApplicationContext ctx) {
      PropertiesConfigurationHelper props = ctx.getBean("propertiesHelper", PropertiesConfigurationHelper.class);
      return !props.isLocal();
   }

   private URI getLSAddress(GenericApplicationContext stateBeansContext)
         throws ConfigurationException {
      URI fromConfig = getLSFromConfig(stateBeansContext);
      // A non-null configured URI takes precedence, and afd is queried only when the configuration
      // yields null.
      return fromConfig != null ? fromConfig : getLSAddressFromAFD();
   }

   /**
    * Throws an IllegalStateException when afd fails or gives a URI that cannot be parsed.
    * Uses the injected client if one is set, otherwise one for localhost.
    */
   private URI getLSAddressFromAFD() {
      URI newValue = null;
      // A client created here for localhost is used for this single query only and is not stored
      // in afClient.
      VmAfClient afd = (afClient != null) ? afClient :
            new VmAfClient("localhost");
      try {
         newValue = new URI(afd.getLSLocation());
         LOGGER.trace("Acquired lookup service URL from afd {0}.", newValue);
      } catch (VmAfClientNativeException | URISyntaxException e) {
         LOGGER.warn("Failed to acquire lookup service URL from afd.");
         throw new IllegalStateException("Failed to acquire lookup service URL from afd", e);
      }
      return newValue;
   }

   private URI getLSFromConfig(GenericApplicationContext context)
         throws ConfigurationException {
      PropertiesConfigurationHelper props =
            context.getBean("propertiesHelper", PropertiesConfigurationHelper.class);
      URI fixedLookupServiceAddress = props.getLsUri();
      return fixedLookupServiceAddress;
   }

   /**
    * The trust store and CRL store go into the HTTP configuration, so the client validates the
    * Lookup Service certificate against them.
    */
   private Client buildLSClient(URI uri, KeyStore trustStore, CertStore crlCertStore) {
      try {
         HttpClientConfiguration config = HttpClientConfiguration.Factory.newInstance();
         HttpConfiguration httpConfig = new HttpConfigurationImpl();
         httpConfig.setTrustStore(trustStore);
         httpConfig.setCrlCertStore(crlCertStore);
         config.setHttpConfiguration(httpConfig);
         Client client =
               LookupUtil.createVmomiClient(uri, config);
         return client;
      } catch (URISyntaxException e) {
         LOGGER.error(e, "Cannot crate Lookup Service client");
         throw new IllegalStateException("Cannot create lookup service client", e);
      }
   }
}
