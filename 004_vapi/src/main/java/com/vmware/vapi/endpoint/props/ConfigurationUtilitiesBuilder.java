/*
 * Builds the beans listed in exportedBeans from the XML files in configLocations and registers
 * them as singletons in the state beans context. With rebuildIfNeeded set, buildInitial always
 * loads the XML, and rebuild reloads it only when stateUtils reports a changed context; otherwise
 * it copies the same-named beans from the active factory. With it unset, the first buildInitial
 * keeps the exported instances in localCache, and every later buildInitial or rebuild registers
 * those same instances. rebuild never reports a change.
 */
package com.vmware.vapi.endpoint.props;

import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.endpoint.state.StateUtils;
import com.vmware.vapi.state.StateBuilder;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.beans.factory.config.SingletonBeanRegistry;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.AbstractApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.context.support.GenericApplicationContext;

public class ConfigurationUtilitiesBuilder implements StateBuilder {

    private static final Logger LOGGER = Logger
            .get(ConfigurationUtilitiesBuilder.class);

    private String name;
    private String[] configLocations;
    private String[] exportedBeans;
    private StateUtils stateUtils;
    private boolean rebuildIfNeeded;

    /**
     * Filled once, by the first buildInitial run while rebuildIfNeeded is false; stays null when
     * rebuildIfNeeded is true.
     */
    private Map<String, Object> localCache;

    public void buildInitial(GenericApplicationContext stateBeansContext)
            throws Exception {
        LOGGER.debug("buildInitial");
        // A null cache means nothing has been saved yet, so the XML has to be loaded even in
        // cached mode.
        if (rebuildIfNeeded || localCache == null) {
            LOGGER.trace("Initial configuration from spring");
            doConfig(stateBeansContext);
            // Cached mode only: for example, the first call loads and saves, and a second call
            // takes the else branch and re-registers the saved instances.
            if (!rebuildIfNeeded) {
                LOGGER.trace("Saving configuration to local cache");
                copyToLocalCache(stateBeansContext);
            }
        } else {
            LOGGER.trace("Build intial from local cache");
            // Reuses the object instances saved on the first call; no XML is loaded.
            copyFromLocalCache(stateBeansContext.getBeanFactory());
        }
        LOGGER.debug("buildInitial done.");
    }

    public RebuildResult rebuild(BeanFactory active,
            GenericApplicationContext stateBeansContext) throws Exception {
        LOGGER.debug("rebuild");
        if (rebuildIfNeeded) {
            // Only this branch consults stateUtils; in cached mode the context is never compared.
            if (stateUtils.contextChanged(stateBeansContext, active)) {
                LOGGER.trace("Context changed - need to recreated the beans");
                doConfig(stateBeansContext);
            } else {
                LOGGER.trace("Context not changed - Loading the beans from the old context.");
                // The beans are taken by name from the active factory, so each exported name has
                // to exist there.
                copyBeans(stateBeansContext.getBeanFactory(), active);
            }
        } else {
            LOGGER.trace("Loading the beans from the old context.");
            copyFromLocalCache(stateBeansContext.getBeanFactory());
        }
        LOGGER.debug("rebuild done.");
        // Always NONE, whichever path was taken.
        return RebuildResult.NONE;
    }

    public String name() {
        return name;
    }

    @Required
    public void setName(String name) {
        this.name = name;
    }

    @Required
    public void setStateUtils(StateUtils stateUtils) {
        this.stateUtils = stateUtils;
    }

    @Required
    public void setRebuildIfNeeded(boolean rebuildIfNeeded) {
        this.rebuildIfNeeded = rebuildIfNeeded;
    }

    public void setConfigLocations(String[] configLocations) {
        this.configLocations = configLocations;
    }

    public void setExportedBeans(String[] exportedBeans) {
        this.exportedBeans = exportedBeans;
    }

    /**
     * Override point for how the temporary context is made; the state beans context is passed as
     * parent, so the XML definitions can refer to state beans.
     */
    protected AbstractApplicationContext createApplicationContext(
            ApplicationContext stateBeansContext) {
        return new ClassPathXmlApplicationContext(configLocations,
                stateBeansContext);
    }

    /**
     * Creates a context from the configured locations and copies the exported
     * beans to the state beans context.
     */
    private void doConfig(GenericApplicationContext stateBeansContext) {
        // Try-with-resources closes the temporary context once its exported beans have been
        // registered in the state context.
        try (AbstractApplicationContext context = createApplicationContext(stateBeansContext);) {
            copyBeans(stateBeansContext.getBeanFactory(), context);
        }
    }

    private void copyBeans(SingletonBeanRegistry destination,
            BeanFactory source) {
        // Only the names in exportedBeans are copied; other beans defined in the XML stay in the
        // temporary context.
        for (String name : exportedBeans) {
            destination.registerSingleton(name, source.getBean(name));
        }
    }

    private void copyFromLocalCache(SingletonBeanRegistry destination) {
        for (Map.Entry<String, Object> entry : localCache.entrySet()) {
            destination.registerSingleton(entry.getKey(), entry.getValue());
        }
    }

    private void copyToLocalCache(BeanFactory source) {
        if (localCache == null) {
            LOGGER.debug("Storing singleton objects to local cache");
            localCache = new HashMap<>();
            for (String name : exportedBeans) {
                localCache.put(name, source.getBean(name));
            }
        } else {
            // The existing cache is kept unchanged.
            LOGGER.warn("Attempt to re-write the local cache.");
        }
    }
}
