package com.vmware.vapi.protocol;

import java.util.Map;

/**
 * Transforms the raw bytes of a request before they are sent (client) or before they are
 * decoded (server), e.g. to sign a request or to verify its signature.
 */
public interface RequestProcessor {

    /**
     * Metadata key under which the client passes the security context of the call.
     */
    String SECURITY_CONTEXT_KEY = "securityContext";

    /**
     * The request being processed; the operation it invokes is only known once the
     * processed bytes are decoded, so it carries the side of the connection.
     */
    final class Request {
        private final boolean client;

        /**
         * @param client <code>true</code> on the client side, <code>false</code> on the server
         */
        public Request(boolean client) {
            this.client = client;
        }

        public boolean isClient() {
            return client;
        }
    }

    /**
     * @param requestBytes encoded request
     * @param metadata data passed along with the request; may be modified
     * @param request the request
     * @return the processed request bytes
     */
    byte[] process(byte[] requestBytes, Map<String, Object> metadata, Request request);
}
