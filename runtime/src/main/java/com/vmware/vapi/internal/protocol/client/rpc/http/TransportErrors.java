package com.vmware.vapi.internal.protocol.client.rpc.http;

import com.vmware.vapi.client.exception.ConnectionException;
import com.vmware.vapi.client.exception.SslException;
import com.vmware.vapi.client.exception.TransportProtocolException;
import com.vmware.vapi.internal.core.abort.RequestAbortedException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLPeerUnverifiedException;

import org.apache.http.HttpResponse;
import org.apache.http.conn.ConnectTimeoutException;

/**
 * Maps failures of the HTTP client libraries to the client exceptions of the bindings.
 */
final class TransportErrors {

    private TransportErrors() {
    }

    /**
     * @param uri URI of the server
     * @param error failure of the HTTP client
     * @param aborted whether the request was aborted by the caller
     * @return the client exception
     */
    static RuntimeException translate(String uri, Throwable error, boolean aborted) {
        if (aborted) {
            return new RequestAbortedException("Request to " + uri + " was aborted");
        }
        for (Throwable t = error; t != null; t = t.getCause()) {
            if (t instanceof SSLPeerUnverifiedException) {
                String message = "Host name of " + uri
                        + " does not match the certificate subject: " + t.getMessage();
                // The cause tells the mismatch the same way whichever HTTP library found it.
                SSLPeerUnverifiedException cause = new SSLPeerUnverifiedException(message);
                cause.initCause(t);
                return new SslException(message, cause);
            }
            if (t instanceof SSLException) {
                return new SslException("SSL error while connecting to " + uri + ": "
                        + t.getMessage(), t);
            }
        }
        if (error instanceof ConnectException || error instanceof ConnectTimeoutException
                || error instanceof UnknownHostException
                || error instanceof NoRouteToHostException) {
            return new ConnectionException("Cannot connect to " + uri + ": "
                    + error.getMessage(), error);
        }
        if (error instanceof SocketTimeoutException) {
            return new TransportProtocolException("Timed out waiting for the response of "
                    + uri + ": " + error.getMessage(), error);
        }
        if (error instanceof IOException) {
            return new TransportProtocolException("I/O error communicating with " + uri + ": "
                    + error.getMessage(), error);
        }
        if (error instanceof RuntimeException) {
            return (RuntimeException) error;
        }
        return new TransportProtocolException("Error communicating with " + uri + ": "
                + error.getMessage(), error);
    }

    /**
     * @return the error for a response which is not a successful JSON-RPC response, or
     *         <code>null</code> for status 200
     */
    static RuntimeException checkStatus(String uri, HttpResponse response) {
        int status = response.getStatusLine().getStatusCode();
        if (status == 200) {
            return null;
        }
        return new TransportProtocolException("HTTP request to " + uri + " failed with status "
                + response.getStatusLine());
    }
}
