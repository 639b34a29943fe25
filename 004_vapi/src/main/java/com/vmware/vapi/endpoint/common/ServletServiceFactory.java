package com.vmware.vapi.endpoint.common;

import com.vmware.vapi.endpoint.http.HttpService;
import com.vmware.vim.vmomi.server.http.Service;

/**
 * Creates the HTTP server service for one configured {@link HttpService}.
 */
public interface ServletServiceFactory {

    /**
     * @param service the configured service
     * @return the server service serving it
     */
    Service createService(HttpService service);
}
