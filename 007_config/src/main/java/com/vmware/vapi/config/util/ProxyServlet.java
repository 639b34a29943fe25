/*
 * Forwards servlet requests to a servlet held as a bean in the web application's Spring context.
 * On init it reads the bean name from the servletBean init parameter, fetches that bean and
 * initialises it with this servlet's own config; each request is then passed to it unchanged, and
 * destroy tears it down.
 */
package com.vmware.vapi.config.util;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

public class ProxyServlet extends HttpServlet {
    private static final long serialVersionUID = 1L;
    private static final String SERVLET_BEAN_PARAM = "servletBean";

    private HttpServlet aggregatedServlet;

    @Override
    public void init(ServletConfig servletConfig) throws ServletException {
        super.init(servletConfig);

        ServletContext ctx = this.getServletContext();

        WebApplicationContext webApplicationContext = WebApplicationContextUtils.getWebApplicationContext(ctx);

        String servletBeanName = servletConfig.getInitParameter(SERVLET_BEAN_PARAM);
        if (servletBeanName == null) {
            throw new ServletException("Unable to find init parameter '" + SERVLET_BEAN_PARAM + "'");
        }

        // The bean must be an HttpServlet; a bean of any other type fails this cast with a
        // ClassCastException.
        this.aggregatedServlet = (HttpServlet)webApplicationContext.getBean(servletBeanName);
        if (this.aggregatedServlet == null) {
            throw new ServletException("Unable to find servlet bean '" + servletBeanName + "'");
        }

        this.aggregatedServlet.init(servletConfig);
    }

    @Override
    public void destroy() {
        if (this.aggregatedServlet != null) {
            try {
                this.aggregatedServlet.destroy();
            }
            finally {
                // Clearing the reference in finally means the delegate is destroyed at most once,
                // even if its destroy throws.
                this.aggregatedServlet = null;
            }
        }
    }

    public void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        this.aggregatedServlet.service(request, response);
    }

}
