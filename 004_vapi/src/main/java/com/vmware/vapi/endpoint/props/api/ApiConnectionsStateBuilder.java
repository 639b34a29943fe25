/*
 * Turns the API connection entries in "localProperties" into a set of ApiService objects and
 * registers it in the state context as "apiServices". Each connection built here is marked with
 * source "file". On rebuild, the new set is compared with just the file-sourced services in the
 * active "apiServices", so services from other sources do not affect the result.
 */
package com.vmware.vapi.endpoint.props.api;

import com.vmware.vapi.endpoint.api.ApiConnection;
import com.vmware.vapi.endpoint.api.ApiService;
import com.vmware.vapi.endpoint.api.MetadataSource;
import com.vmware.vapi.endpoint.config.PropertiesConfigurationHelper;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.state.StateBuilder;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.context.support.GenericApplicationContext;

public class ApiConnectionsStateBuilder implements StateBuilder {

    private static final Logger LOGGER = Logger
            .get(ApiConnectionsStateBuilder.class);

    @Override
    public void buildInitial(GenericApplicationContext stateBeansContext) {
        registerApiConnections(stateBeansContext);
    }

    @Override
    public RebuildResult rebuild(BeanFactory active,
            GenericApplicationContext stateBeansContext) throws Exception {
        Properties props = stateBeansContext.getBean("localProperties",
                Properties.class);
        Set<ApiService> newConnections = createFromProperties(props);
        // Read before the new set is registered, from the separate active factory.
        Set<ApiService> oldConnections = findFileSourcedConn(active);
        stateBeansContext.getBeanFactory().registerSingleton("apiServices",
                newConnections);
        // Set equality relies on ApiService.equals, so a different generated id alone can make the
        // sets unequal.
        if (newConnections.equals(oldConnections)) {
            LOGGER.debug("File sourced Api Connections not changed.");
            return RebuildResult.NONE;
        } else {
            LOGGER.debug("File sourced Api Connections changed.");
            return RebuildResult.CHANGED;
        }
    }

    @Override
    public String name() {
        return "props-api-connections-builder";
    }

    void registerApiConnections(GenericApplicationContext stateBeansContext) {
        Properties props = stateBeansContext.getBean("localProperties",
                Properties.class);
        Set<ApiService> connections = createFromProperties(props);
        stateBeansContext.getBeanFactory().registerSingleton("apiServices",
                connections);
    }

    @SuppressWarnings("unchecked")
    Set<ApiService> findFileSourcedConn(BeanFactory currentContext) {
        Set<ApiService> connections = currentContext.getBean("apiServices",
                Set.class);
        Set<ApiService> mine = new HashSet<>(connections.size());
        for (ApiService svc : connections) {
            ApiConnection c = svc.getConnection();
            if (null != c) {
                if ("file".equals(c.getSource())) {
                    mine.add(svc);
                }
            }
        }
        return mine;
    }

    Set<ApiService> createFromProperties(Properties props) {
        PropertiesConfigurationHelper propsHelper = new PropertiesConfigurationHelper(
                props);
        String[] connectionNames = propsHelper.parseApiConnectionNames();
        PropertiesConfigurationHelper.PropertyNameGenerator gen = propsHelper.apiConnectionsPropsNameGenerator();

        Map<String, ApiService> services = new HashMap<>(
                connectionNames.length);
        int index = 0;
        for (String name : connectionNames) {
            ApiConnection c = new ApiConnection();
            c.setName(name);
            c.setProtocol(propsHelper.getApiConnectionProtocol(name, gen));
            c.setUrl(propsHelper.getApiConnectionArguments(name, gen));
            c.setSource("file");
            // The metamodel of the provider is read from the provider itself.
            services.put(name, new ApiService("id" + index++, c, Collections.singletonList(
                    new MetadataSource("REMOTE", "com.vmware.vapi.metadata.metamodel", c.getUrl(), "0"))));
        }
        // Copied into a HashSet, so the order of the returned services is not that of the names.
        Set<ApiService> result = new HashSet<>(services.values());
        LOGGER.debug("API Connections from file {0}", Arrays.toString(result.toArray()));
        return result;
    }
}
