package com.vmware.vapi.endpoint.vim;

import com.vmware.vim.binding.vim.ServiceInstance;
import com.vmware.vim.binding.vim.SessionManager;
import com.vmware.vim.sso.client.SamlToken;
import com.vmware.vim.vmomi.client.Client;
import com.vmware.vim.vmomi.client.ClientConfiguration;
import com.vmware.vim.vmomi.core.impl.RequestContextImpl;
import com.vmware.vim.vmomi.core.security.impl.SignInfoImpl;

import java.net.URI;
import java.security.PrivateKey;

import org.springframework.beans.factory.annotation.Required;

/**
 * Opens a client of the management server at {@code vimServiceUri} with the {@code vlsiClientConfig}
 * settings and logs it in by token.
 */
public class VimServiceAdapterFactoryImpl implements VimServiceAdapterFactory {

    private URI vimServiceUri;
    private ClientConfiguration clientConfig;

    /**
     * The client is shut down when the login fails, and the login fault ({@code InvalidLogin},
     * {@code InvalidLocale}) reaches the caller.
     */
    @Override
    public VimServiceAdapter createAuthenticated(PrivateKey privateKey, SamlToken token) {
        Client client = Client.Factory.createClient(vimServiceUri, ServiceInstance.class,
                clientConfig.getHttpClientConfiguration());
        try {
            VimServiceInstanceContentAccessor accessor = new VimServiceInstanceContentAccessor(client);
            SessionManager sessionManager = accessor.getSessionManager();
            RequestContextImpl requestContext = new RequestContextImpl();
            requestContext.setSignInfo(new SignInfoImpl(privateKey, token));
            accessor.setRequestContext(sessionManager, requestContext);
            sessionManager.loginByToken(null);
            return new VimServiceAdapterImpl(accessor);
        } catch (RuntimeException e) {
            client.shutdown();
            throw e;
        }
    }

    @Required
    public void setVimServiceUri(URI vimServiceUri) {
        this.vimServiceUri = vimServiceUri;
    }

    @Required
    public void setClientConfig(ClientConfiguration clientConfig) {
        this.clientConfig = clientConfig;
    }
}
