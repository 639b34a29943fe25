package com.vmware.vapi.internal.protocol.client.rpc;

import com.vmware.vapi.internal.core.abort.AbortHandle;

import java.io.InputStream;

/**
 * Transport of a client: sends an encoded request and hands the response (which may hold
 * several frames) to a callback. The encoding layer correlates responses with requests.
 */
public interface CorrelatingClient {

    /**
     * Receives the response of one request.
     */
    interface ResponseCallback {

        /**
         * @param response the response body; read by the callback before it returns
         */
        void received(InputStream response);

        /**
         * @param error failure of the transport, e.g. a connection or SSL error
         */
        void failed(RuntimeException error);
    }

    /**
     * Sends a request. The callback is invoked exactly once, either from the calling thread
     * or from a transport thread.
     *
     * @param request the encoded request
     * @param length length of the request in bytes
     * @param abortHandle aborts the request; may be <code>null</code>
     * @param cb receives the response
     */
    void send(InputStream request, int length, AbortHandle abortHandle, ResponseCallback cb);

    /**
     * Releases the resources of the transport.
     */
    void close();
}
