/*
 * Publishes an HttpStreamingServlet under the vcenter-servlet key that serves the
 * vcenterShimApiProvider bean, using the trustedCertificates bean as its trust chain. Both build
 * paths first delegate to the shim builder and then create and publish the servlet, so beans the
 * shim builder registers in the state context are there for the lookup. When FeatureState reports
 * the VC_VAPI_Shim flag off, neither the shim builder nor the servlet creation runs.
 */
package com.vmware.vapi.endpoint.api;

import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.endpoint.cis.Publisher;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.protocol.server.rpc.http.impl.HttpStreamingServlet;
import com.vmware.vapi.state.StateBuilder;
import com.vmware.vim.featurestateswitch.FeatureState;

import java.security.cert.X509Certificate;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.context.support.GenericApplicationContext;

/**
 * StateBuilder which creates HttpStreamingServlet and publishes it under the
 * {@link #VCENTER_SERVLET_KEY} key. It obtains the ApiProvider with the name
 * vcenterShimApiProvider (present in the endpoint applications
 * context) The builder is active only if the VC_VAPI_Shim is set
 */
public class VcenterServletBuilder implements StateBuilder {

    private static final Logger LOGGER = Logger.get(VcenterServletBuilder.class);

    public static final String VCENTER_SERVLET_KEY = "vcenter-servlet";

    private Publisher publisher;
    private HttpStreamingServletFactory streamingServletFactory;
    private StateBuilder vcenterApiShimBuilder;

    @Override
    public void buildInitial(GenericApplicationContext stateBeansContext) throws Exception {
        // The flag is read on each call, so the initial build and later rebuilds can take
        // different branches.
        if (!FeatureState.getVC_VAPI_Shim()) {
            return;
        }
        LOGGER.debug("buildInitial started...");
        vcenterApiShimBuilder.buildInitial(stateBeansContext);
        doCreateVcenter(stateBeansContext);
        LOGGER.debug("buildInitial finished.");
    }

    @Override
    public RebuildResult rebuild(BeanFactory active, GenericApplicationContext stateBeansContext) throws Exception {
        if (!FeatureState.getVC_VAPI_Shim()) {
            return RebuildResult.NONE;
        }
        LOGGER.debug("rebuild started...");
        // Runs before doCreateVcenter for the same reason as in buildInitial; its own rebuild
        // result is ignored and NONE is returned.
        vcenterApiShimBuilder.rebuild(active, stateBeansContext);
        doCreateVcenter(stateBeansContext);
        LOGGER.debug("rebuild finished.");
        return RebuildResult.NONE;
    }

    public void setPublisher(Publisher publisher) {
        this.publisher = publisher;
    }

    @Override
    public String name() {
        return "vapi-vcenter-servlet-builder";
    }

    public void setStreamingServletFactory(HttpStreamingServletFactory streamingServletFactory) {
        this.streamingServletFactory = streamingServletFactory;
    }

    public void setvCenterApiShimBuilder(StateBuilder vcenterApiShimBuilder) {
        this.vcenterApiShimBuilder = vcenterApiShimBuilder;
    }

    /**
     * Spring throws if either bean is missing, and the cast throws ClassCastException if
     * trustedCertificates is not an X509Certificate array; in either case nothing is published.
     */
    private void doCreateVcenter(BeanFactory stateBeansFactory) {
        X509Certificate[] trustChain = (X509Certificate[]) stateBeansFactory
                .getBean("trustedCertificates");
        ApiProvider apiProvider = stateBeansFactory.getBean("vcenterShimApiProvider", ApiProvider.class);
        HttpStreamingServlet vapiServlet = streamingServletFactory.createHttpStreamingServlet(apiProvider, trustChain);
        publisher.publish(VCENTER_SERVLET_KEY, vapiServlet);
    }
}
