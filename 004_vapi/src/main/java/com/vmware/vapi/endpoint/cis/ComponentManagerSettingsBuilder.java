/*
 * Builds a ComponentManagerClient and registers it in the state bean context as the singleton
 * "anonymousCmClient". buildInitial reads the CM URI from the "localProperties" bean and the trust
 * and cert stores from the "endpointInstanceSettings" bean. It then gets the client through
 * getOrCreateCMClient, which keeps it in cachedCmClient. rebuild registers that same cached
 * instance again without rereading any settings, so buildInitial must run first on this builder
 * instance. A changed CM URI or store is not picked up by this instance, because the client is
 * never recreated.
 */
package com.vmware.vapi.endpoint.cis;

import com.vmware.cis.cm.client.ComponentManagerClient;
import com.vmware.vapi.endpoint.config.ConfigurationException;
import com.vmware.vapi.endpoint.config.PropertiesConfigurationHelper;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.endpoint.props.EndpointInstanceSettings;
import com.vmware.vapi.state.StateBuilder;

import java.net.URI;
import java.net.URISyntaxException;
import java.security.KeyStore;
import java.security.cert.CertStore;
import java.util.Properties;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.config.SingletonBeanRegistry;
import org.springframework.context.support.GenericApplicationContext;

/**
 * Builds the component manager client and registers it as a state bean.
 */
public class ComponentManagerSettingsBuilder implements StateBuilder {

    private static final Logger LOGGER = Logger.get(ComponentManagerSettingsBuilder.class);

    // Created once and reused on every rebuild.
    private ComponentManagerClient cachedCmClient = null;

    public ComponentManagerSettingsBuilder() {
    }

    @Override
    public void buildInitial(GenericApplicationContext stateBeansContext) throws Exception {
        Properties props = stateBeansContext.getBean("localProperties", Properties.class);
        URI cmUri = getCMAddressFromProperties(props);

        ComponentManagerClient cmClient = null;
        // Both stores are fetched before the client is built, so a missing truststore or cert
        // store ends the build with ConfigurationException and no client is created or registered.
        KeyStore trustStore = getTrustStore(stateBeansContext);
        CertStore certStore = getCertStore(stateBeansContext);

        try {
            cmClient = getOrCreateCMClient(cmUri, trustStore, certStore);
        } catch (URISyntaxException e) {
            LOGGER.error(e, "Component manager client cannot be initialized using {0}.", cmUri);
            // The checked URISyntaxException from client creation is rethrown as
            // IllegalStateException, with the original kept as the cause.
            throw new IllegalStateException("Component manager client cannot be initialized.", e);
        }
        SingletonBeanRegistry stateBeansRegistry = stateBeansContext.getBeanFactory();
        stateBeansRegistry.registerSingleton(
                "anonymousCmClient", cmClient);
    }

    @Override
    public RebuildResult rebuild(BeanFactory active, GenericApplicationContext stateBeansContext) throws Exception {
        // Relies on buildInitial having filled the cache; the assertion checks this only when Java
        // assertions are enabled.
        assert cachedCmClient != null;
        stateBeansContext.getBeanFactory().registerSingleton(
                "anonymousCmClient", cachedCmClient);
        return RebuildResult.NONE;
    }

    @Override
    public String name() {
        return "cm-settings-builder";
    }

    private ComponentManagerClient getOrCreateCMClient(URI cmUri, KeyStore trustStore, CertStore certStore) throws URISyntaxException{
        // Creates the client only on the first call; later calls return the same instance even
        // when they pass a different URI or different stores.
        if (cachedCmClient == null) {
            cachedCmClient =
                    new ComponentManagerClient(cmUri, trustStore, null, certStore);
        }

        return cachedCmClient;
    }

    URI getCMAddressFromProperties(Properties props) throws ConfigurationException {
        PropertiesConfigurationHelper propsHelper =
                new PropertiesConfigurationHelper(props);
        URI uri = propsHelper.getCmUri();
        LOGGER.debug("Component Manager settings {0}", uri);
        return uri;
    }

    /**
     * Turns a null truststore from endpointInstanceSettings into ConfigurationException, so
     * callers never receive null.
     */
    KeyStore getTrustStore(BeanFactory stateBeansFactory) throws ConfigurationException {
        EndpointInstanceSettings endpointSettings =
                stateBeansFactory.getBean("endpointInstanceSettings", EndpointInstanceSettings.class);
        KeyStore trustStore = endpointSettings.getTrustStore();

        if (trustStore == null) {
            LOGGER.error("Truststore not found.");
            throw new ConfigurationException("Truststore not found.");
        }

        return trustStore;
    }

    /**
     * Same pattern as getTrustStore: a null cert store becomes ConfigurationException rather than
     * a null result.
     */
    CertStore getCertStore(BeanFactory stateBeansFactory) throws ConfigurationException {
        EndpointInstanceSettings endpointSettings =
                stateBeansFactory.getBean("endpointInstanceSettings", EndpointInstanceSettings.class);
        CertStore certStore = endpointSettings.getCertStore();

        if (certStore == null) {
            LOGGER.error("CertStore not found.");
            throw new ConfigurationException("CertStore not found.");
        }

        return certStore;
    }
}
