/*
 * Publishes one HttpStreamingServlet per VapiServletConfiguration. Each servlet serves the
 * ApiProvider bean named by the configuration, trusts the certificate chain from the
 * trustedCertificates bean, and is published under the configuration's servlet key. Initial build
 * and rebuild run the same doCreateVApi against the new state context, so every rebuild creates
 * and republishes all servlets. publisher, streamingServletFactory and servletConfigurations must
 * be set first.
 */
package com.vmware.vapi.endpoint.api;

import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.endpoint.cis.Publisher;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.protocol.server.rpc.http.impl.HttpStreamingServlet;
import com.vmware.vapi.state.StateBuilder;

import java.security.cert.X509Certificate;
import java.util.List;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.context.support.GenericApplicationContext;

/**
 * StateBuilder which creates an HttpStreamingServlet for each servlet
 * configuration and publishes it under the configuration's servlet key. It
 * obtains the ApiProvider with the provider name of the configuration
 * (present in the endpoint applications context)
 */
public class VApiServletBuilder implements StateBuilder {

    private static final Logger LOGGER = Logger.get(VApiServletBuilder.class);

    public static final String VAPI_SERVLET_KEY = "vapi-servlet";
    public static final String VAPI_SERVLET_PUBLIC_KEY = "vapi-servlet-public";

    private Publisher publisher;
    private HttpStreamingServletFactory streamingServletFactory;

    private List<VapiServletConfiguration> servletConfigurations;

    @Override
    public void buildInitial(GenericApplicationContext stateBeansContext) throws Exception {
        LOGGER.debug("buildInitial started...");
        doCreateVApi(stateBeansContext);
        LOGGER.debug("buildInitial finished.");
    }

    @Override
    public RebuildResult rebuild(BeanFactory active, GenericApplicationContext stateBeansContext) throws Exception {
        LOGGER.debug("rebuild started...");
        doCreateVApi(stateBeansContext);
        LOGGER.debug("rebuild finished.");
        // The active factory is not consulted; servlets are always rebuilt from the new state
        // context.
        return RebuildResult.NONE;
    }

    public void setPublisher(Publisher publisher) {
        this.publisher = publisher;
    }

    @Override
    public String name() {
        return "vapi-servlet-builder";
    }

    public void setStreamingServletFactory(HttpStreamingServletFactory streamingServletFactory) {
        this.streamingServletFactory = streamingServletFactory;
    }

    public void setServletConfigurations(List<VapiServletConfiguration> servletConfigurations) {
        this.servletConfigurations = servletConfigurations;
    }

    /**
     * Fetches the trust chain once and shares it across all configurations; with an empty
     * configuration list nothing is published.
     */
    void doCreateVApi(BeanFactory stateBeansFactory) {
        // The bean must be an X509Certificate array or the cast throws ClassCastException.
        X509Certificate[] trustChain = (X509Certificate[]) stateBeansFactory
                .getBean("trustedCertificates");
        for (VapiServletConfiguration configuration: servletConfigurations) {
            // Typed lookup, so Spring throws if no bean has this name or the bean is not an
            // ApiProvider. That stops the loop, and servlets from earlier configurations stay
            // published.
            ApiProvider apiProvider = stateBeansFactory.getBean(configuration.getProviderName(), ApiProvider.class);
            HttpStreamingServlet vapiServlet = streamingServletFactory
                    .createHttpStreamingServlet(apiProvider, trustChain);
            publisher.publish(configuration.getServletKey(), vapiServlet);
        }
    }

    /**
     * Immutable pair of the publish key and the name of the ApiProvider bean to serve under it.
     */
    public static class VapiServletConfiguration {

        private String servletKey;
        private String providerName;

        public VapiServletConfiguration(String servletKey, String providerName) {
            this.servletKey = servletKey;
            this.providerName = providerName;
        }

        public String getServletKey() {
            return servletKey;
        }

        public String getProviderName() {
            return providerName;
        }

    }
}
