package com.vmware.vapi.internal.protocol.client.rpc.http;

import com.vmware.vapi.internal.core.abort.AbortHandle;
import com.vmware.vapi.internal.core.abort.AbortListener;
import com.vmware.vapi.internal.protocol.client.rpc.CorrelatingClient;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.impl.client.CloseableHttpClient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Transport over the blocking Apache HTTP client: each request is a POST whose response body
 * is handed to the callback while it streams in. A request runs in the calling thread, or in
 * the executor when one is given.
 */
public class HttpClient implements CorrelatingClient {

    private static final Logger LOGGER = LoggerFactory.getLogger(HttpClient.class);

    private final String uri;
    private final CloseableHttpClient client;
    private final Executor executor;

    /**
     * Transport with the default HTTP settings.
     *
     * @param uri URI of the server
     */
    public HttpClient(String uri) {
        this(uri, new ApacheBioHttpClientBuilder().buildAndConfigure(null), null);
    }

    /**
     * @param uri URI of the server
     * @param client the HTTP client; closed by {@link #close()}
     * @param executor runs the requests; <code>null</code> for the calling thread
     */
    public HttpClient(String uri, CloseableHttpClient client, Executor executor) {
        this.uri = uri;
        this.client = client;
        this.executor = executor;
    }

    @Override
    public void send(final InputStream request, final int length,
                     final AbortHandle abortHandle, final ResponseCallback cb) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                execute(request, length, abortHandle, cb);
            }
        };
        if (executor == null) {
            task.run();
        } else {
            executor.execute(task);
        }
    }

    private void execute(InputStream request, int length, AbortHandle abortHandle,
                         ResponseCallback cb) {
        final HttpPost post = new HttpPost(uri);
        post.setEntity(new InputStreamEntity(request, length, ContentType.APPLICATION_JSON));
        post.setHeader("Accept", ContentType.APPLICATION_JSON.getMimeType());
        if (abortHandle != null) {
            abortHandle.addAbortListener(new AbortListener() {
                @Override
                public void onAbort() {
                    post.abort();
                }
            });
        }
        try (CloseableHttpResponse response = client.execute(post)) {
            RuntimeException statusError = TransportErrors.checkStatus(uri, response);
            if (statusError != null) {
                cb.failed(statusError);
                return;
            }
            try (InputStream body = response.getEntity().getContent()) {
                cb.received(body);
            }
        } catch (IOException ex) {
            LOGGER.debug("Request to {} failed", uri, ex);
            cb.failed(TransportErrors.translate(uri, ex,
                    abortHandle != null && abortHandle.isAborted()));
        }
    }

    @Override
    public void close() {
        try {
            client.close();
        } catch (IOException ex) {
            LOGGER.warn("Cannot close the HTTP client of {}", uri, ex);
        }
    }
}
