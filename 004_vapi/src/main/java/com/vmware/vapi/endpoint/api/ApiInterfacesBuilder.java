/*
 * Builds the map of remote vAPI interfaces for a new state and registers it, along with the
 * services that connected and the whole result, as singletons in the state bean context.
 * buildInitial and rebuild share loadInterfaces and differ only in the bean factory they pass as
 * the previous state: an empty one at first, the active one on rebuild. The previous result is
 * reused as a cache only when the endpoint trust store settings have not changed, so connections
 * opened under other trust settings are not carried over.
 */
package com.vmware.vapi.endpoint.api;

import com.vmware.vapi.endpoint.common.KeystoreSettings;
import com.vmware.vapi.endpoint.config.PropertiesConfigurationHelper;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.state.StateBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.config.SingletonBeanRegistry;
import org.springframework.beans.factory.support.DefaultListableBeanFactory;
import org.springframework.context.support.GenericApplicationContext;

/**
 * Load remote vAPI interfaces
 */
public class ApiInterfacesBuilder implements StateBuilder {

    private static final Logger LOGGER = Logger
            .get(ApiInterfacesBuilder.class);

    @Override
    public void buildInitial(GenericApplicationContext stateBeansContext)
            throws Exception {
        LOGGER.debug("buildInitial()");
        // A fresh factory has no remoteIfaceMapCache bean, so the first build always starts from
        // Result.EMPTY and opens every connection.
        DefaultListableBeanFactory emptyBeanFactory = new DefaultListableBeanFactory();
        loadInterfaces(emptyBeanFactory, stateBeansContext);
    }

    @Override
    public RebuildResult rebuild(BeanFactory active,
                                 GenericApplicationContext stateBeansContext)
            throws Exception {
        LOGGER.debug("rebuild()");
        loadInterfaces(active, stateBeansContext);
        // Always returns NONE after the interface beans are registered again.
        return RebuildResult.NONE;
    }

    @Override
    public String name() {
        return "api-interfaces-builder";
    }


    private void loadInterfaces(BeanFactory active,
                                GenericApplicationContext stateBeansContext) {

        // The producers register "apiServices" as a Set, so it is read as a Collection.
        List<ApiService> services = new ArrayList<ApiService>(stateBeansContext
                .getBean("apiServices", Collection.class));
        ApiInterfacesFactory interfacesFactory = stateBeansContext
                .getBean("apiInterfacesFactory", ApiInterfacesFactory.class);

        ApiInterfacesFactory.Result interfacesCache = ApiInterfacesFactory.Result.EMPTY;
        // Example: active trust store settings A against new settings A reuse the cache; A against
        // B, or A against none, fall back to Result.EMPTY and reconnect.
        if (areTrustStoreSettingsSame(active, stateBeansContext)) {
            interfacesCache = getInterfacesCache(active);
        }

        ApiInterfacesFactory.Result result = interfacesFactory.createInterfaceMap(services
                , interfacesCache);

        SingletonBeanRegistry stateBeansRegistry = stateBeansContext.getBeanFactory();
        stateBeansRegistry.registerSingleton("apiServicesSuccessfull"
                , result.getConnectedServices());
        stateBeansRegistry.registerSingleton("remoteIfaceMap"
                , result.getIfacesMap());
        // The same Result is registered under remoteIfaceMapCache so the next rebuild can find it
        // in the then-active factory.
        stateBeansRegistry.registerSingleton("remoteIfaceMapCache"
                , result);
    }

    private ApiInterfacesFactory.Result getInterfacesCache(BeanFactory active) {
        if (active.containsBean("remoteIfaceMapCache")) {
            return active.getBean("remoteIfaceMapCache", ApiInterfacesFactory.Result.class);
        } else {
            return ApiInterfacesFactory.Result.EMPTY;
        }
    }

    /*
        Checks whether the trust store settings of the active state are the
        same as the new ones. The cached interfaces and connections are
        reused only when they are.
     */

    private boolean areTrustStoreSettingsSame(BeanFactory active
            , GenericApplicationContext stateBeansContext) {
        KeystoreSettings original = getTrustStoreSettings(active);

        KeystoreSettings newSettings = getTrustStoreSettings(stateBeansContext);

        // Two states without a trust store count as the same; a null on only one side never
        // matches, because equals(null) returns false.
        if (newSettings == null) {
            return original == null;
        } else {
            return newSettings.equals(original);
        }
    }

    private KeystoreSettings getTrustStoreSettings(BeanFactory context) {
        if (!context.containsBean("keystores")) {
            return null;
        }
        Map<String, KeystoreSettings> keystores = context.getBean("keystores"
                , Map.class);
        Properties properties = context.getBean("localProperties", Properties.class);
        PropertiesConfigurationHelper helper = new PropertiesConfigurationHelper(properties);
        // The keystores map is keyed by name, and the local properties name which entry is the
        // endpoint trust store; when that name has no entry the result is null.
        return keystores.get(helper.getEndpointTrustStore());
    }
}
