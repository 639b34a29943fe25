package com.vmware.vapi.endpoint.http;

import com.vmware.vapi.endpoint.cis.Publisher;
import com.vmware.vapi.endpoint.common.ProxyServlet;
import com.vmware.vapi.endpoint.common.ServletServiceFactory;
import com.vmware.vim.vmomi.server.http.Service;
import com.vmware.vim.vmomi.server.http.impl.ServletService;

import org.springframework.beans.factory.annotation.Required;

/**
 * Serves a proxy service with a {@link ProxyServlet} bound to the servlet that the
 * {@link Publisher} publishes under the service's servlet name.
 */
public class ProxyServletServiceFactory implements ServletServiceFactory {

    private Publisher publisher;

    @Required
    public void setPublisher(Publisher publisher) {
        this.publisher = publisher;
    }

    @Override
    public Service createService(HttpService service) {
        return new ServletService(service.getServletName(), service.getPath(),
                new ProxyServlet(publisher.getConfiguration(), service.getServletName()));
    }
}
