/*
 * Turns a map of URL to ApiProvider into a map of URL to SecurityDispatcher. Each dispatcher wraps
 * the provider, possibly behind a diagnostic proxy from diagnosticsFactory, and carries a session
 * transformer, a sessionless SAML transformer and an anonymous transformer, in that order.
 * createSecurityDecoratedMap drives the work, and addSecurityToApiProvider builds one dispatcher
 * per distinct provider. getApiProviderUrl finds each provider's URL by a reverse lookup in
 * connectionsCache. All collaborators arrive through the setters and must be set before
 * createSecurityDecoratedMap runs, and every provider in ifaceMap must appear as a value in
 * connectionsCache or the whole call fails.
 */
package com.vmware.vapi.endpoint.api;

import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.ApiProviderStub;
import com.vmware.vapi.endpoint.auth.EndpointSecurityContextTransformer;
import com.vmware.vapi.endpoint.auth.impl.AnonymousApiSecurity;
import com.vmware.vapi.endpoint.auth.impl.SecurityDispatcher;
import com.vmware.vapi.endpoint.auth.impl.SessionApiSecurity;
import com.vmware.vapi.endpoint.cis.auth.SessionlessSamlApiSecurity;
import com.vmware.vapi.endpoint.diagnostic.DiagnosticApiProviderFactory;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.endpoint.session.SessionFacade;
import com.vmware.vapi.endpoint.sso.context.SecurityContextUtil;
import com.vmware.vapi.endpoint.vapi.SecuritySchemeProvider;
import com.vmware.vapi.endpoint.vapi.context.SecuritySchemeProviderImplWrapper;
import com.vmware.vapi.endpoint.vapi.context.SessionManagerFacade;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Required;

public class SecurityDecoratedInterfacesFactory {
    private static final Logger LOGGER = Logger.get(SecurityDecoratedInterfacesFactory.class);
    /**
     * Passed to diagnosticsFactory with every provider; the same key is used for all of them.
     */
    private static final String REMOTE_CALL_DIAGNOSTICS_KEY="remoteCall";

    /**
     * Maps URL to provider stub and is read only by getApiProviderUrl, which finds a provider's
     * URL by comparing values.
     */
    private Map<String,ApiProviderStub> connectionsCache;

    private SessionFacade              sessionFacade;
    private SecuritySchemeProvider     securitySchemeProvider;
    private SessionManagerFacade       sessionManagerFacade;
    private boolean                    acceptBearerTokens = true;
    private SecurityContextUtil        securityContextUtil;
    private DiagnosticApiProviderFactory diagnosticsFactory;

    private Map<String, ApiProvider>   ifaceMap;

    @Required
    public void setIfaceMap(Map<String, ApiProvider> ifaceMap) {
        this.ifaceMap = ifaceMap;
    }

    @Required
    public void setDiagnosticsFactory(DiagnosticApiProviderFactory diagnosticsFactory) {
        this.diagnosticsFactory = diagnosticsFactory;
    }

    @Required
    public void setSecurityContextUtil(SecurityContextUtil securityContextUtil) {
        this.securityContextUtil = securityContextUtil;
    }

    @Required
    public void setAcceptBearerTokens(boolean acceptBearerTokens) {
        this.acceptBearerTokens = acceptBearerTokens;
    }

    @Required
    public void setSessionfacade(SessionFacade sessionFacade) {
        this.sessionFacade = sessionFacade;
    }

    @Required
    public void setSecuritySchemeProvider(SecuritySchemeProvider securitySchemeProvider) {
        this.securitySchemeProvider = securitySchemeProvider;
    }

    @Required
    public void setConnectionsCache(Map<String, ApiProviderStub> connectionsCache) {
        this.connectionsCache = connectionsCache;
    }

    @Required
    public void setSessionManagerFacade(SessionManagerFacade sessionManagerFacade) {
        this.sessionManagerFacade = sessionManagerFacade;
    }

    public Map<String, ApiProvider> createSecurityDecoratedMap() {
        LOGGER.trace("ifaceMap size is: {0}", ifaceMap.size());
        Map<String, ApiProvider> result = new HashMap<>();
        // Keyed by the undecorated provider, so two URLs that map to equal providers share one
        // dispatcher instance. The cache lives only for this call, so a second call builds new
        // dispatchers.
        Map<ApiProvider,ApiProvider> cache = new HashMap<>();
        for (Map.Entry<String, ApiProvider> entry : ifaceMap.entrySet()) {
            LOGGER.trace("Adding Security for Api Provider on URL: {0}", entry.getKey());
            result.put( entry.getKey() , addSecurityToApiProvider(cache, entry.getValue()));
        }
        return result;
    }

    private ApiProvider addSecurityToApiProvider(Map<ApiProvider, ApiProvider> cache, ApiProvider apiProvider) {
        ApiProvider result = cache.get(apiProvider);
        if (result != null) {
            LOGGER.trace("Current cache already contains the Api Provider");
            return result;
        }

        // The dispatcher forwards to this possibly proxied provider, while the URL lookups below
        // use the original, since only the original is compared against connectionsCache.
        ApiProvider remoteProvider = diagnosticsFactory.createDiagnosticProxyIfNeeded(apiProvider, REMOTE_CALL_DIAGNOSTICS_KEY);

        SecurityDispatcher dispatcher = new SecurityDispatcher(remoteProvider);

        // Built before the dispatcher is cached, so a provider with no URL throws here and leaves
        // nothing in the cache.
        dispatcher.setSecurityContextTranformers(createSecurityTransformers(apiProvider));
        dispatcher.setSessionfacade(sessionFacade);
        // Scheme provider scoped to this provider's URL; the URL is looked up a second time here,
        // after createSecurityTransformers.
        SecuritySchemeProvider sessionSecuritySchemeProvider = new SecuritySchemeProviderImplWrapper(securitySchemeProvider, getApiProviderUrl(apiProvider));
        dispatcher.setSecuritySchemeProvider(sessionSecuritySchemeProvider);

        cache.put(apiProvider, dispatcher);
        return dispatcher;

    }

    /**
     * Builds a fresh list for each provider: session security bound to the provider's URL, then
     * SAML security without a session, then anonymous. The dispatcher receives them in this order.
     */
    private List<EndpointSecurityContextTransformer> createSecurityTransformers(
            ApiProvider apiProvider) {
        LinkedList<EndpointSecurityContextTransformer> result = new LinkedList<>();

        SessionApiSecurity sessionApiSecurity = new SessionApiSecurity();
        sessionApiSecurity.setSessionManagerFacade(sessionManagerFacade);
        sessionApiSecurity.setApiProviderUrl(getApiProviderUrl(apiProvider));
        result.add(sessionApiSecurity);

        SessionlessSamlApiSecurity samlSecurity = new SessionlessSamlApiSecurity();
        samlSecurity.setAcceptBearerTokens(acceptBearerTokens);
        samlSecurity.setSecurityContextUtil(securityContextUtil);
        result.add(samlSecurity);

        AnonymousApiSecurity anonymousSecurity = new AnonymousApiSecurity();
        result.add(anonymousSecurity);

        return result;
    }

    /**
     * Linear scan over connectionsCache on every call; if several keys hold equal stubs, the first
     * one in the map's iteration order wins.
     */
    private String getApiProviderUrl(ApiProvider apiProvider) {
       Set<Map.Entry<String,ApiProviderStub>> entryList = connectionsCache.entrySet();
       for(Map.Entry<String,ApiProviderStub> entry : entryList){
          if(apiProvider.equals(entry.getValue())){
             return entry.getKey(); 
          }
       }
       
       LOGGER.warn("Url of the ApiProvider was not found: {0}, connection cache = {1}, ifaceMap={2}", apiProvider,connectionsCache,ifaceMap);
       // Unchecked, so it propagates out of createSecurityDecoratedMap and no partial result is
       // returned.
       throw new RuntimeException("Api Provider " + apiProvider + " was not found in the list of Api Providers");
    }

}
