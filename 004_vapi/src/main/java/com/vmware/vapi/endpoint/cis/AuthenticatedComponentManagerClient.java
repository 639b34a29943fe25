/*
 * Supplies a logged-in Component Manager client to the state context as the
 * "authenticatedCmClient" bean. On each build it reuses the client from the active state when that
 * client equals the current "anonymousCmClient" and still reports itself authenticated. Otherwise
 * it logs the anonymous client in with the SAML token and the endpoint's private key. A failed
 * login raises a yellow health flag and leaves the bean unregistered, which later builders detect
 * with containsBean.
 */
package com.vmware.vapi.endpoint.cis;

import com.vmware.cis.cm.client.ComponentManagerClient;
import com.vmware.vapi.endpoint.health.HealthStatusCollector;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.endpoint.props.EndpointInstanceSettings;
import com.vmware.vapi.state.StateBuilder;
import com.vmware.vim.sso.client.SamlToken;

import java.security.PrivateKey;
import java.util.concurrent.ExecutionException;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.beans.factory.support.DefaultListableBeanFactory;
import org.springframework.context.support.GenericApplicationContext;

/**
 * State builder which takes the anonymous Component Manager client instance
 * and logs the client in to Component Manager. The authenticated client is
 * registered in the state beans context. Login failures are reported to the
 * health status collector.
 */
public class AuthenticatedComponentManagerClient implements StateBuilder {
    private static final Logger LOGGER = Logger
            .get(AuthenticatedComponentManagerClient.class);
    private HealthStatusCollector collector;

    /**
     * Passes an empty bean factory as the active state, so useCached finds no cached client and a
     * fresh login always happens.
     */
    @Override
    public void buildInitial(GenericApplicationContext stateBeansContext)
            throws Exception {
        rebuild(new DefaultListableBeanFactory(), stateBeansContext);
    }

    /**
     * Always returns NONE, so reusing the client or logging in again never by itself signals a
     * state change.
     */
    @Override
    public RebuildResult rebuild(BeanFactory active,
                                 GenericApplicationContext stateBeansContext)
                                         throws Exception {
        if (useCached(active, stateBeansContext)) {
            LOGGER.trace("Cached CM client is ok.");
            ComponentManagerClient cmClient = active.getBean(
                    "authenticatedCmClient", ComponentManagerClient.class);
            // The cached client must be registered again, otherwise the new state context would
            // not contain it.
            stateBeansContext.getBeanFactory().registerSingleton(
                    "authenticatedCmClient", cmClient);
        } else {
            LOGGER.debug("Cached CM client is not available, openning new connection.");
            ComponentManagerClient cmClient = getAuthenticatedCmClient(stateBeansContext);
            // A null client means the login failed and was already reported; the bean is then left
            // absent.
            if (cmClient != null) {
                stateBeansContext.getBeanFactory().registerSingleton(
                        "authenticatedCmClient", cmClient);
            }
        }
        return StateBuilder.RebuildResult.NONE;
    }

    @Override
    public String name() {
        return "authenticated-cm-client";
    }

    @Required
    public void setCollector(HealthStatusCollector collector) {
        this.collector = collector;
    }

    /**
     * Logs in the anonymous client object itself and returns it, so the authenticated bean is the
     * same instance as "anonymousCmClient". This is what lets useCached match them later. Only
     * ExecutionException is caught; an InterruptedException reaches the caller.
     */
    private ComponentManagerClient getAuthenticatedCmClient(
                                                            BeanFactory stateBeansContext)
                                                                    throws InterruptedException {
        ComponentManagerClient cmClient = stateBeansContext.getBean(
                "anonymousCmClient", ComponentManagerClient.class);
        SamlToken token = stateBeansContext.getBean("samlToken",
                                                    SamlToken.class);
        EndpointInstanceSettings endpointSettings = stateBeansContext.getBean("endpointInstanceSettings", EndpointInstanceSettings.class);
        try {
            PrivateKey pk = endpointSettings.getPrivateKey();
            cmClient.login(token, pk);
            return cmClient;
        } catch (ExecutionException e) {
            // CM client failed to log in: flag health status and return null
            LOGGER.error(e, "Cannot login ComponentManager client.");
            collector.yellow("com.vmware.vapi.endpoint.cis.failedToLoginInCm");
            return null;
        }
    }

    /**
     * If there is a cached version and with authenticated state - it will be
     * used.
     */
    private boolean useCached(BeanFactory active, BeanFactory stateBeansContext)
            throws InterruptedException {

        boolean hasCached = active.containsBean("authenticatedCmClient");
        if (hasCached) {
            ComponentManagerClient cachedCmClient = active.getBean(
                    "authenticatedCmClient", ComponentManagerClient.class);
            Object currentCmCLient = stateBeansContext
                    .getBean("anonymousCmClient");
            // Reuse needs both an unchanged anonymous client, compared by equals, and a client
            // that still reports authenticated; a replaced anonymous client or an expired session
            // forces a new login.
            if (currentCmCLient.equals(cachedCmClient)) {
                return cachedCmClient.isAuthenticated();
            }
        }

        return false;
    }

}
