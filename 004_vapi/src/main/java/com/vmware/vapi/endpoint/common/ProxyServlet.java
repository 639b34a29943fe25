/*
 * Forwards every HTTP request to a servlet looked up by a fixed key in the current
 * EndpointConfiguration. The shared AtomicReference is read again on each request, so publishing a
 * new configuration changes the target servlet while this servlet stays registered. When no
 * servlet is found under the key, the response status is 503 and nothing else is written.
 */
package com.vmware.vapi.endpoint.common;

import com.vmware.vapi.endpoint.log.Logger;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet that "proxies" the requests to the wrapped servlet.
 * This class allows changing the wrapped servlet without the need to
 * unregister/register new servlet.
 */
public class ProxyServlet extends HttpServlet {

    private static final Logger LOGGER = Logger.get(ProxyServlet.class);

    private static final long serialVersionUID = 1L;

    /**
     * Shared with the code that publishes configurations; each request reads the latest value.
     */
    private final AtomicReference<EndpointConfiguration> conf;
    private final String servletKey;

    public ProxyServlet(final AtomicReference<EndpointConfiguration> conf, final String servletKey) {
        this.conf = conf;
        this.servletKey = servletKey;
    }

    @Override
    protected void service(final HttpServletRequest req,
            final HttpServletResponse resp) throws ServletException, IOException {
        LOGGER.trace("service, sertvletKey={0}", servletKey);
        try {
            // The stored object is cast to HttpServlet; an object of another type gives a
            // ClassCastException, which the last catch below logs and wraps.
            final HttpServlet innerServlet = (HttpServlet) conf.get().getServlets().get(servletKey);
            if (innerServlet != null) {
                LOGGER.trace("servlet for key {0} found", servletKey);
                innerServlet.service(req, resp);
            } else {
                LOGGER.trace("Unable to find servlet with key {0}", servletKey);
                // Only the status is set; the request is treated as handled and no exception is
                // raised.
                resp.setStatus(HttpServletResponse.SC_SERVICE_UNAVAILABLE);
            }
        } catch (final ServletException e) {
            LOGGER.error(e, "Error processing the request.");
            throw e;
        } catch (final IOException e) {
            LOGGER.error(e, "Error processing the request.");
            throw e;
        } catch (final Exception e) {
            LOGGER.error(e, "Error processing the request.");
            throw new RuntimeException(e);
        }
    }
}
