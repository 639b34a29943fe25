/*
 * Watches the log4j file named by the log4j.configuration system property and reapplies it when
 * its timestamp grows or when the public flag asks for it. buildInitial resolves the URL, derives
 * a File from its path and records the starting timestamp, and each rebuild then compares
 * timestamps and reconfigures from the same URL. Because the stored timestamp only changes once
 * reloading is possible, a file missing at startup disables reloading for the whole run.
 */
package com.vmware.vapi.endpoint.log;

import com.vmware.vapi.state.StateBuilder;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.log4j.LogManager;
import org.apache.log4j.PropertyConfigurator;
import org.apache.log4j.helpers.OptionConverter;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.context.support.GenericApplicationContext;

/**
 * Checks for differences/changes in the log4j configuration and triggers
 * reload when needed.
 */
public final class Log4jConfigBuilder implements StateBuilder {

    private static final Logger LOGGER =
        Logger.get(Log4jConfigBuilder.class);

    private static final String CONFIGURATION_SYS_PROP = "log4j.configuration";

    /**
     * Set when the log4j configuration file was rewritten during this run, so the next rebuild
     * reloads it even if its timestamp did not move forward.
     */
    public static volatile boolean reloadLogConfiguration;

    /** The location of log4j config file. */
    private URL configUrl;
    /** The log4j configuration file as a File object. */
    private File configFile;
    /** The last modified timestamp of the config file. */
    private long configLastModified;


    @Override
    public String name() {
        return "log4j-config-builder";
    }

    @Override
    public void buildInitial(GenericApplicationContext stateBeansContext) {
        String configLocation = OptionConverter.getSystemProperty(
                CONFIGURATION_SYS_PROP, null);
        // Without the property there is nothing to watch, so configUrl and configFile stay null
        // and every later rebuild only logs that reloading is impossible.
        if (configLocation == null) {
            LOGGER.warn("{0} system property is not set.",
                    CONFIGURATION_SYS_PROP);
            logCannotReloadConfig();
            return;
        }

        try {
            configUrl = new URL(configLocation);
        } catch (MalformedURLException ex) {
            LOGGER.warn(ex, "Log4j configuration location is not valid URL "
                    + "{0}.", configLocation);
            logCannotReloadConfig();
            return;
        }

        LOGGER.info("Watching log4j configuration at {0} for changes.",
                configUrl.getPath());

        // Only the URL's path is used, so the scheme and host play no part in locating the file
        // for timestamp checks.
        configFile = new File(configUrl.getPath());
        configLastModified = readConfigLastModified();
    }

    @Override
    public StateBuilder.RebuildResult rebuild(
            BeanFactory active, GenericApplicationContext stateBeansContext) {
        if (ableToReload()) {
            // The flag is read and cleared before the timestamp check, so one request causes at
            // most one reload.
            boolean patched = reloadLogConfiguration;
            reloadLogConfiguration = false;
            // configFileChanged runs first, so the stored timestamp still advances when the flag
            // alone would have triggered the reload.
            if (configFileChanged() || patched) {
                LOGGER.info("Log4j configuration file change detected. "
                        + "Reloading...");
                reloadLogConfiguration();
            }
        } else {
            logCannotReloadConfig();
        }

        // Log4j changes never ask for further rebuild work, whichever branch ran above.
        return RebuildResult.NONE;
    }

    void reloadLogConfiguration() {
        try {
            // Reapplies the properties into the current logger repository, and failures are only
            // logged so that rebuild still returns normally.
            new PropertyConfigurator().doConfigure(configUrl,
                    LogManager.getLoggerRepository());
        } catch (RuntimeException ex) {
            // This could be any RuntimeException so just log warning and
            // move on.

            LOGGER.warn(ex,
                    "Log4j reconfiguration problem. Logging subsystem might "
                    + "be in inconsistent state. Fix the configuration file "
                    + "for next reload.");
        }
    }

    boolean ableToReload() {
        return (configUrl != null && configFile != null)
                && configLastModified > Long.MIN_VALUE;
    }

    boolean configFileChanged() {
        long lastModified = readConfigLastModified();
        if (lastModified == Long.MIN_VALUE) {
            return false;
        }

        // Only a strictly newer timestamp counts: with 1000 stored, reading 1000 gives false,
        // while reading 2000 stores 2000 and gives true. A missing file leaves the stored value
        // alone, so a newer copy appearing later still triggers a reload.
        if (lastModified > configLastModified) {
            configLastModified = lastModified;
            return true;
        }
        return false;
    }

    long readConfigLastModified() {
        try {
            if (!configFile.exists()) {
                LOGGER.warn("Log4j configuration file does not exist {0}.",
                        configFile);
                logCannotReloadConfig();
                // Long.MIN_VALUE is the unreadable marker that ableToReload and configFileChanged
                // check for.
                return Long.MIN_VALUE;
            }

            return configFile.lastModified();
        } catch (SecurityException ex) {
            LOGGER.warn("No permissions to access log4j configuration file "
                    + "{0}.", configFile);
            logCannotReloadConfig();
            return Long.MIN_VALUE;
        }
    }

    void logCannotReloadConfig() {
        LOGGER.warn("Cannot reload log4j configuration.");
    }

}
