/*
 * Loads local configuration from the comma-separated resource list in the "config" system
 * property, merges it into one Properties and registers it as the LOCAL_PROPERTIES state bean.
 * rebuild compares the result with the copy in the active factory to report CHANGED or NONE. If
 * reading fails and an earlier copy exists, that copy is registered again and the health collector
 * is marked yellow. With no earlier copy the failure becomes a ConfigurationException.
 */
package com.vmware.vapi.endpoint.state.props;

import com.vmware.vapi.endpoint.config.ConfigurationException;
import com.vmware.vapi.endpoint.health.HealthStatusCollector;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.endpoint.state.StateBeansNames;
import com.vmware.vapi.state.StateBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.beans.factory.config.SingletonBeanRegistry;
import org.springframework.beans.factory.support.DefaultListableBeanFactory;
import org.springframework.context.support.GenericApplicationContext;
import org.springframework.core.io.Resource;
import org.springframework.core.io.ResourceLoader;

/**
 * Builder which loads the properties from the configuration files.
 *
 */
public class LocalPropertiesFileStateBuilder implements StateBuilder {
    private final static Logger LOGGER = Logger.get(LocalPropertiesFileStateBuilder.class);

    /** Name of the centralized configuration property. */
    private static final String CONFIG_PROPERTY = "config";

    /** Configuration property separator. */
    private static final String CONFIG_PROPERTY_SEPARATOR = ",";

    /** Loads the configuration resources. */
    private ResourceLoader filesLoader;
    /**
     * Used only on the fallback path, to flag that cached properties are in use.
     */
    private HealthStatusCollector collector;

    @Override
    public void buildInitial(GenericApplicationContext stateBeansContext) throws ConfigurationException {
        LOGGER.trace("{0} initial build ", name());
        // An empty factory has no LOCAL_PROPERTIES bean, so the cached copy is null and any read
        // failure on the first build throws instead of falling back.
        rebuild(new DefaultListableBeanFactory(), stateBeansContext);
    }

    @Override
    public RebuildResult rebuild(BeanFactory active, GenericApplicationContext stateBeansContext) throws ConfigurationException {
        LOGGER.trace("{0} rebuild ", name());
        SingletonBeanRegistry stateBeansRegistry = stateBeansContext.getBeanFactory();
        // The cached copy is fetched before reading so the exception handlers can fall back to it.
        Properties cachedProps = getCachedProps(active);
        try {
            Properties props = readPropertyFiles();
            LOGGER.debug("Registering {0}={1}", StateBeansNames.LOCAL_PROPERTIES, props);
            // Registered even when unchanged, so the new state context always holds the bean.
            stateBeansRegistry.registerSingleton(StateBeansNames.LOCAL_PROPERTIES , props);
            // Properties compares entries as a Hashtable: the same keys and values in any file
            // order count as unchanged.
            if (props.equals(cachedProps)) {
                LOGGER.debug("Configuration from properties files is not changed.");
                return RebuildResult.NONE;
            } else {
                LOGGER.debug("Configuration from properties files is changed.");
                return RebuildResult.CHANGED;
            }
        } catch (IllegalArgumentException e) {
            return handleException(stateBeansRegistry, cachedProps, e);
        } catch (IOException e) {
            return handleException(stateBeansRegistry, cachedProps, e);
        }
    }

    @Override
    public String name() {
        return "properties-builder";
    }

    @Required
    public void setFilesLoader(ResourceLoader filesLoader) {
        this.filesLoader = filesLoader;
    }

    @Required
    public void setCollector(HealthStatusCollector collector) {
        this.collector = collector;
    }

    /**
     * Any failing location aborts the whole read. putAll lets later locations override earlier
     * ones: with config=a.properties,b.properties and both defining port, b's value is kept.
     */
    Properties readPropertyFiles() throws IOException {
        // Read the configuration file from system properties
        String configProp = System.getProperty(CONFIG_PROPERTY);

        if (configProp == null) {
            LOGGER.fatal(
                    "Configuration location not specified. Use -D{0}=<list of locations> to specify configuration resources.",
                    CONFIG_PROPERTY);
            throw new IllegalStateException("Configuration location(s) not specified.");
        }

        // Parts are not trimmed, so "a, b" passes " b" with a leading space to the loader.
        String[] locations = configProp.split(CONFIG_PROPERTY_SEPARATOR);

        Properties allProperties = new Properties();

        LOGGER.info("Will be configuring from following locations: {0}", configProp);
        for (String s : locations) {
            final Resource r = filesLoader.getResource(s);
            final String desc = r.getDescription();

            final Properties p = readResource(desc, r);
            LOGGER.info("Resource {0} was parsed successfully into set of properties.", desc);
            allProperties.putAll(p);
        }

        return allProperties;
    }

    /**
     * The stream is closed in finally; a close failure is only logged, so parsed properties are
     * still returned.
     */
    private static Properties readResource(final String resourceName, final Resource r)
            throws IOException {
        final InputStream in = r.getInputStream();
        try {
            final Properties result = new Properties();

            result.load(in);

            return result;
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                LOGGER.warn(e, "Failed to close input stream for {0}.", resourceName);
            }
        }
    }

    private Properties getCachedProps(BeanFactory active) {
        if (active.containsBean(StateBeansNames.LOCAL_PROPERTIES)) {
            return active.getBean(StateBeansNames.LOCAL_PROPERTIES, Properties.class);
        } else {
            return null;
        }
    }

    /**
     * When there is no cached copy, nothing is registered under LOCAL_PROPERTIES before the
     * exception is thrown.
     */
    private RebuildResult handleException(SingletonBeanRegistry stateBeansRegistry, Properties cachedProps, Exception e)
            throws ConfigurationException {
        if (cachedProps != null) {
            LOGGER.warn(e, "Failed to read properties, using the properties from the cache.");
            stateBeansRegistry.registerSingleton(StateBeansNames.LOCAL_PROPERTIES, cachedProps);
            collector.yellow("com.vmware.vapi.endpoint.cachedPropertiesUsed");
            return RebuildResult.NONE;
        } else {
            LOGGER.error(e, "Failed to read the properties files.");
            throw new ConfigurationException("Failed to read properties file.", e);
        }
    }

}
