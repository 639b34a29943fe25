package com.vmware.vapi.protocol.server.rpc.http.impl;

import com.vmware.vapi.internal.util.io.IoUtil;
import com.vmware.vapi.protocol.server.rpc.http.MediaTypeResolver;

import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.AsyncContext;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Servlet which passes POSTed request bodies to the handler of their media type and streams
 * the response frames back as they are produced, in asynchronous mode so that no container
 * thread waits for a result.
 */
public class HttpStreamingServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;
    private static final Logger LOGGER = LoggerFactory.getLogger(HttpStreamingServlet.class);

    private final transient MediaTypeResolver resolver;
    private final long asyncTimeout;

    /**
     * Servlet with the container's default timeout of asynchronous requests.
     *
     * @param resolver selects the request handler
     */
    public HttpStreamingServlet(MediaTypeResolver resolver) {
        this(resolver, 0);
    }

    /**
     * @param resolver selects the request handler
     * @param asyncTimeout timeout of a request in milliseconds; negative for none, 0 for the
     *        container's default
     */
    public HttpStreamingServlet(MediaTypeResolver resolver, long asyncTimeout) {
        this.resolver = resolver;
        this.asyncTimeout = asyncTimeout;
    }

    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        String contentType = req.getContentType();
        String mediaType = (contentType == null) ? null : contentType.split(";")[0].trim();
        MediaTypeResolver.RequestHandler handler = resolver.resolve(mediaType);
        if (handler == null) {
            resp.sendError(HttpServletResponse.SC_UNSUPPORTED_MEDIA_TYPE,
                           "Unsupported media type " + mediaType);
            return;
        }
        byte[] body = IoUtil.readAll(req.getInputStream());
        final AsyncContext async = req.startAsync();
        if (asyncTimeout != 0) {
            async.setTimeout(asyncTimeout < 0 ? 0 : asyncTimeout);
        }
        resp.setStatus(HttpServletResponse.SC_OK);
        resp.setContentType(handler.getResponseMediaType());
        resp.setCharacterEncoding("UTF-8");
        final OutputStream out = resp.getOutputStream();
        handler.requestReceived(body, new MediaTypeResolver.ResponseSender() {
            private boolean done;

            @Override
            public synchronized void send(byte[] frame, boolean last) {
                if (done) {
                    return;
                }
                try {
                    out.write(frame);
                    out.flush();
                } catch (IOException | IllegalStateException ex) {
                    LOGGER.debug("Cannot send a response frame", ex);
                    last = true;
                }
                if (last) {
                    done = true;
                    async.complete();
                }
            }
        });
    }
}
