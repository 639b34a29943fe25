/*
 * Builds the endpoint's instance settings (identifiers, solution user, key store, trust store,
 * cert store, private key and certificate) from the "localProperties" and "keystores" beans of the
 * state context. The result is registered as "endpointInstanceSettings", both on the initial build
 * and on every rebuild. On rebuild, the fresh settings are compared with the active ones using
 * equals, and the outcome is reported as NONE or CHANGED. Every load step goes through
 * certificateUtil, so it has to be set before either build method runs.
 */
package com.vmware.vapi.endpoint.props;

import com.vmware.vapi.endpoint.common.KeystoreSettings;
import com.vmware.vapi.endpoint.common.VCSCertStoreParameters;
import com.vmware.vapi.endpoint.config.CertificateUtil;
import com.vmware.vapi.endpoint.config.ConfigurationException;
import com.vmware.vapi.endpoint.config.PropertiesConfigurationHelper;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.state.StateBuilder;

import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.CertStore;
import java.security.cert.X509Certificate;
import java.util.Map;
import java.util.Properties;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.context.support.GenericApplicationContext;

/**
 * State builder for the endpoint instance configuration.
 */
public class EndpointInstanceStateBuilder implements StateBuilder {

    private static final Logger LOGGER = Logger
            .get(EndpointInstanceStateBuilder.class);

    /**
     * Not marked required, yet each keystore, cert store, key and certificate load depends on it.
     */
    private CertificateUtil certificateUtil;

    @Override
    public void buildInitial(GenericApplicationContext stateBeansContext)
            throws ConfigurationException {
        LOGGER.debug("buildInitial()");
        EndpointInstanceSettings endpointSettings = createEndpointInstanceSettings(
                stateBeansContext.getBean("localProperties", Properties.class),
                stateBeansContext.getBean("keystores", Map.class));

        stateBeansContext.getBeanFactory().registerSingleton(
                "endpointInstanceSettings", endpointSettings);
    }

    @Override
    public RebuildResult rebuild(BeanFactory active,
            GenericApplicationContext stateBeansContext) throws Exception {
        LOGGER.debug("rebuild()");
        EndpointInstanceSettings endpointSettings = createEndpointInstanceSettings(
                stateBeansContext.getBean("localProperties", Properties.class),
                stateBeansContext.getBean("keystores", Map.class));

        // The new settings are registered whether or not they differ from the active ones, so the
        // state context always holds a fresh instance.
        stateBeansContext.getBeanFactory().registerSingleton(
                "endpointInstanceSettings", endpointSettings);

        // The active factory must already have "endpointInstanceSettings", as placed there by an
        // earlier build.
        EndpointInstanceSettings activeSettings = active.getBean(
                "endpointInstanceSettings", EndpointInstanceSettings.class);
        // The result depends on how EndpointInstanceSettings defines equals, which covers the
        // loaded stores and keys as well as the plain identifiers.
        if (activeSettings.equals(endpointSettings))
        {
            LOGGER.debug("Endpoint settings not changed.");
            return RebuildResult.NONE;
        } else {
            LOGGER.debug("Endpoint settings changed.");
            return RebuildResult.CHANGED;
        }
    }

    @Override
    public String name() {
        return "endpoint-settings-builder";
    }

    public void setCertificateUtil(CertificateUtil certificateUtil) {
        this.certificateUtil = certificateUtil;
    }

    /**
     * Both stores are chosen by name: the properties give a key, and that key is looked up in the
     * keystores map.
     */
    public EndpointInstanceSettings createEndpointInstanceSettings(Properties properties, Map<String, KeystoreSettings> keystores)
            throws ConfigurationException {
        PropertiesConfigurationHelper helper = new PropertiesConfigurationHelper(
                properties);

        String keystoreKey = helper.getEndpointKeystore();
        KeystoreSettings endpointKs = keystores.get(keystoreKey);
        // Fails before anything is loaded. For example, if the properties name keystore "a" and
        // the map has no "a", the key is logged and ConfigurationException is thrown.
        if (endpointKs == null) {
            LOGGER.error("Solution keystore {0} not found.", keystoreKey);
            throw new ConfigurationException("Solution keystore not found.");
        }
        KeyStore keyStore = loadJavaKeystore(endpointKs);

        String trustStoreKey = helper.getEndpointTrustStore();
        KeystoreSettings endpointTs = keystores.get(trustStoreKey);
        // By this point the key store has already been loaded; only the missing trust store stops
        // the build.
        if (endpointTs == null) {
            LOGGER.error("Solution trust store {0} not found.", trustStoreKey);
            throw new ConfigurationException("Solution trust store not found.");
        }
        KeyStore trustStore = loadJavaKeystore(endpointTs);

        VCSCertStoreParameters certStoreParameters = helper
                .getEndpointCertStore();
        CertStore certStore = certificateUtil
                .loadCertStore(certStoreParameters);

        EndpointInstanceSettings endpointSettings = createFromProperties(
                helper, keyStore, trustStore, certStore);
        LOGGER.debug("Endpoint settings {0}", endpointSettings);
        return endpointSettings;

    }

    private EndpointInstanceSettings createFromProperties(
            PropertiesConfigurationHelper helper, KeyStore keyStore,
            KeyStore trustStore, CertStore certStore)
            throws ConfigurationException {
        EndpointInstanceSettings endpointSettings = new EndpointInstanceSettings();

        endpointSettings.setInstanceId(helper.getEndpointInstanceId());
        endpointSettings.setLduId(helper.getEndpointLduId());
        endpointSettings.setSolutionUserName(helper.getEndpointSolutionUser());
        endpointSettings.setJavaKeystore(keyStore);
        endpointSettings.setTrustStore(trustStore);
        endpointSettings.setCertStore(certStore);
        // One alias selects both the private key and the certificate from the key store; the trust
        // store is not used for either.
        String keyAlias = helper.getEndpointKeyAlias();
        String endpointKeyPass = helper.getEndpointKeyPass();
        // A missing key password is passed on as a null char array rather than as an empty one.
        char[] keyPassword = endpointKeyPass == null ? null : endpointKeyPass
                .toCharArray();
        PrivateKey privateKey = certificateUtil.getPrivateKey(keyStore,
                keyAlias, keyPassword);
        endpointSettings.setPrivateKey(privateKey);

        X509Certificate certificate = certificateUtil.getCertificate(keyStore,
                keyAlias);
        endpointSettings.setCertificate(certificate);

        return endpointSettings;
    }

    private KeyStore loadJavaKeystore(KeystoreSettings endpointKs) {
        LOGGER.debug("Loading {0}", endpointKs);
        return certificateUtil.loadKeystore(endpointKs);
    }
}
