/*
 * Loads a classpath XML Spring context as a child of the state context and registers selected
 * beans from it, by name, as singletons in the state context. With rebuildIfNeeded set, each
 * rebuild asks stateUtils whether the context changed, then either re-exports from the child
 * context or copies the beans from the active factory. Without it, the beans are snapshotted into
 * localCache after the initial build and replayed on every rebuild. In that second mode
 * buildInitial must run before rebuild, since localCache is only filled there.
 */
package com.vmware.vapi.endpoint.api;

import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.endpoint.state.StateUtils;
import com.vmware.vapi.state.StateBuilder;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.beans.factory.config.SingletonBeanRegistry;
import org.springframework.context.support.AbstractApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.context.support.GenericApplicationContext;

/**
 * Builders which loads spring configuration file and export Spring beans (based on their names) to state for
 * further use.
 */
public class VcenterConfigurationBuilder implements StateBuilder {
    private static final Logger LOGGER = Logger.get(VcenterConfigurationBuilder.class);

    private String name;
    private String[] configLocations;
    private String[] exportedBeans;
    private StateUtils stateUtils;
    private boolean rebuildIfNeeded;
    /**
     * Created on the first doConfig call and reused afterwards, so its parent stays the state
     * context that was passed that first time.
     */
    private AbstractApplicationContext applicationContext;
    private Map<String, Object> localCache;

    @Override
    public void buildInitial(GenericApplicationContext stateBeansContext) throws Exception {
        LOGGER.debug("buildInitial");
        doConfig(stateBeansContext);
        // The snapshot is read back from the state context after doConfig has registered the beans
        // there.
        if (!rebuildIfNeeded) {
            copyToLocalCache(stateBeansContext);
        }
        LOGGER.debug("buildInitial done.");
    }

    @Override
    public RebuildResult rebuild(BeanFactory active, GenericApplicationContext stateBeansContext) throws Exception {
        LOGGER.debug("rebuild");
        if (rebuildIfNeeded) {
                if (stateUtils.contextChanged(stateBeansContext, active)) {
                    LOGGER.trace("Context changed - need to recreated the beans");
                    doConfig(stateBeansContext);
                } else {
                    LOGGER.trace("Context not changed - Loading the beans from the old context.");
                    // Copies by name from the active factory, so the active factory must still
                    // hold every exported bean.
                    copyBeans(stateBeansContext.getBeanFactory(), active);
                }
        } else {
            LOGGER.trace("Loading the beans from the old context.");
            copyFromLocalCache(stateBeansContext.getBeanFactory());
        }
        LOGGER.debug("rebuild done.");
        return RebuildResult.NONE;
    }

    @Required
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String name() {
        return name;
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

    private void doConfig(GenericApplicationContext stateBeansContext) {
        // configLocations is read only here; later changes to it have no effect once the context
        // exists.
        if (applicationContext == null) {
            applicationContext = new ClassPathXmlApplicationContext(configLocations, stateBeansContext);
        }
        copyBeans(stateBeansContext.getBeanFactory(), applicationContext);
    }

    private void copyBeans(SingletonBeanRegistry destination, BeanFactory source) {
        // Each name in exportedBeans must resolve in the source, or getBean throws and the
        // remaining names are not copied.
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
            localCache = new HashMap<String, Object>();
            for (String name : exportedBeans) {
                localCache.put(name, source.getBean(name));
            }
        } else {
            // A second call keeps the first snapshot unchanged.
            LOGGER.warn("Attempt to re-write the local cache.");
        }
    }
}
