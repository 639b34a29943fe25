/*
 * Builds the HTTP streaming servlet that serves an ApiProvider over JSON, with each request first
 * passed through a signature check against a given chain of STS certificates.
 */
package com.vmware.vapi.endpoint.api;

import com.vmware.vapi.cis.authn.json.JsonSignatureVerificationProcessor;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.dsig.json.StsTrustChain;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.protocol.RequestProcessor;
import com.vmware.vapi.protocol.server.msg.json.JsonServerConnection;
import com.vmware.vapi.protocol.server.rpc.http.MediaTypeResolver;
import com.vmware.vapi.protocol.server.rpc.http.impl.HttpStreamingServlet;
import com.vmware.vapi.protocol.server.rpc.http.impl.MediaTypeResolverImpl;

import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;

/**
 * Create a {@link HttpStreamingServlet}.
 */
public class HttpStreamingServletFactory {

    private static final Logger LOGGER = Logger.get(HttpStreamingServletFactory.class);

    /**
     * Handed to every servlet this factory creates as its async timeout.
     */
    private static final long ASYNC_TIMEOUT = -1;

    /**
     * Create a {@link HttpStreamingServlet} based on the specified
     * <code>apiProvider</code>.
     *
     * @param  apiProvider the {@link ApiProvider} to create the
     *                     {@link HttpStreamingServlet} for.
     * @return The {@link HttpStreamingServlet} verifying request signatures
     *         against the trusted certificate's chain of STS.
     */
    HttpStreamingServlet createHttpStreamingServlet(ApiProvider
            apiProvider, X509Certificate[] trustedCertificates) {
        // The array is kept by reference, so later changes to it by the caller are seen by the
        // signature check.
        final StsTrustChain trustChain = new StsTrustChainImpl(trustedCertificates);
        final RequestProcessor signatureHandler =
                new JsonSignatureVerificationProcessor(trustChain);
        // The signature verification processor is the only processor in the chain this JSON
        // connection receives.
        final List<RequestProcessor> jsonProcessors =
                Arrays.asList(signatureHandler);

        final MediaTypeResolver resolver = MediaTypeResolverImpl.newJsonResolver(
                new JsonServerConnection(apiProvider, jsonProcessors));

        LOGGER.debug("Trying to create http streaming servlet with asyncTimeout {0}.", ASYNC_TIMEOUT);
        return new HttpStreamingServlet(resolver, ASYNC_TIMEOUT);
    }

    private static class StsTrustChainImpl implements StsTrustChain {

        /**
         * Returned as stored by getStsTrustChain, with no copy made on the way in or out.
         */
        private final X509Certificate[] stsTrustChain;

        public StsTrustChainImpl(X509Certificate[] stsTrustChain) {
            this.stsTrustChain = stsTrustChain;
        }

        @Override
        public X509Certificate[] getStsTrustChain() {
            return stsTrustChain;
        }
    }
}
