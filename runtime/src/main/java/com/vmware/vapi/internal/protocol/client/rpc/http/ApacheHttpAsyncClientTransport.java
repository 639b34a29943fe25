/*
 * Sends each encoded request as an HTTP POST with a JSON body through a non-blocking Apache client
 * and reports the outcome to the response callback. A successful response is status-checked and
 * its body is read fully into memory before the callback sees it. Failures and cancellations
 * become runtime exceptions. An abort handle, when given, cancels the pending HTTP exchange, which
 * surfaces as a RequestAbortedException.
 */
package com.vmware.vapi.internal.protocol.client.rpc.http;

import com.vmware.vapi.internal.core.abort.AbortHandle;
import com.vmware.vapi.internal.core.abort.AbortListener;
import com.vmware.vapi.internal.core.abort.RequestAbortedException;
import com.vmware.vapi.internal.protocol.client.rpc.CorrelatingClient;
import com.vmware.vapi.internal.util.io.IoUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.concurrent.FutureCallback;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.impl.nio.client.CloseableHttpAsyncClient;
import org.apache.http.util.EntityUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Transport over the non-blocking Apache HTTP client. The callbacks run in the executor when
 * one is given, otherwise in the I/O dispatcher thread of the client.
 */
public class ApacheHttpAsyncClientTransport implements CorrelatingClient {

    private static final Logger LOGGER =
            LoggerFactory.getLogger(ApacheHttpAsyncClientTransport.class);

    private final String uri;
    private final CloseableHttpAsyncClient client;
    private final Executor executor;

    /**
     * @param uri URI of the server
     * @param client the HTTP client; started here if it is not running yet and closed by
     *        {@link #close()}
     * @param executor runs the callbacks; <code>null</code> for the I/O thread
     */
    public ApacheHttpAsyncClientTransport(String uri, CloseableHttpAsyncClient client,
                                          Executor executor) {
        this.uri = uri;
        this.client = client;
        this.executor = executor;
        // Starting is skipped for a client that is already running, so a running client can be
        // passed in.
        if (!client.isRunning()) {
            client.start();
        }
    }

    @Override
    public void send(InputStream request, int length, final AbortHandle abortHandle,
                     final ResponseCallback cb) {
        HttpPost post = new HttpPost(uri);
        try {
            // The request stream is read to its end into a byte array, so the entity is repeatable
            // and its length is known.
            post.setEntity(new ByteArrayEntity(IoUtil.readAll(request),
                                               ContentType.APPLICATION_JSON));
        } catch (IOException ex) {
            // A read failure is reported to the callback and nothing is sent.
            cb.failed(TransportErrors.translate(uri, ex, false));
            return;
        }
        post.setHeader("Accept", ContentType.APPLICATION_JSON.getMimeType());
        final Future<HttpResponse> future = client.execute(post,
                                                           new FutureCallback<HttpResponse>() {
            @Override
            public void completed(final HttpResponse response) {
                dispatch(new Runnable() {
                    @Override
                    public void run() {
                        // A non-null result from checkStatus means the HTTP status is rejected,
                        // and the body is then not read.
                        RuntimeException statusError = TransportErrors.checkStatus(uri, response);
                        if (statusError != null) {
                            cb.failed(statusError);
                            return;
                        }
                        byte[] body;
                        try {
                            // The entity is fully consumed here, so the stream handed to the
                            // callback no longer depends on the HTTP connection.
                            body = EntityUtils.toByteArray(response.getEntity());
                        } catch (IOException ex) {
                            cb.failed(TransportErrors.translate(uri, ex, false));
                            return;
                        }
                        cb.received(new ByteArrayInputStream(body));
                    }
                });
            }

            @Override
            public void failed(final Exception ex) {
                LOGGER.debug("Request to {} failed", uri, ex);
                dispatch(new Runnable() {
                    @Override
                    public void run() {
                        // The third argument tells translate whether the request had been aborted
                        // when the failure was reported.
                        cb.failed(TransportErrors.translate(uri, ex,
                                abortHandle != null && abortHandle.isAborted()));
                    }
                });
            }

            @Override
            public void cancelled() {
                dispatch(new Runnable() {
                    @Override
                    public void run() {
                        // Cancelling the future, as the abort listener below does, ends here and
                        // is reported as an abort.
                        cb.failed(new RequestAbortedException("Request to " + uri
                                + " was aborted"));
                    }
                });
            }
        });
        // Registered after execute so the future exists; if the handle is already aborted, the
        // listener runs at once and cancels the exchange that was just started.
        if (abortHandle != null) {
            abortHandle.addAbortListener(new AbortListener() {
                @Override
                public void onAbort() {
                    future.cancel(true);
                }
            });
        }
    }

    /**
     * Without an executor, callbacks run on whichever thread reports the outcome, usually the
     * client's I/O dispatcher thread, so a slow callback then holds up that thread's other
     * connections.
     */
    private void dispatch(Runnable task) {
        if (executor == null) {
            task.run();
        } else {
            executor.execute(task);
        }
    }

    @Override
    public void close() {
        // An I/O failure on close is logged instead of thrown.
        try {
            client.close();
        } catch (IOException ex) {
            LOGGER.warn("Cannot close the HTTP client of {}", uri, ex);
        }
    }
}
