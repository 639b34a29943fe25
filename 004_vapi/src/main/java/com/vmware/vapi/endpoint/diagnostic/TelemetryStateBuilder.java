package com.vmware.vapi.endpoint.diagnostic;

import com.vmware.vapi.endpoint.cis.NodeTypeUtil;
import com.vmware.vapi.endpoint.cis.ls.LookupServiceClientWrapper;
import com.vmware.vapi.endpoint.config.ConfigurationException;
import com.vmware.vapi.endpoint.config.PropertiesConfigurationHelper;
import com.vmware.vapi.endpoint.diagnostic.impl.TelemetryDataSender;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.state.StateBuilder;
import com.vmware.vim.binding.lookup.ServiceRegistration;

import java.net.URI;
import java.util.Locale;
import java.util.Properties;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.config.SingletonBeanRegistry;
import org.springframework.context.support.GenericApplicationContext;

/**
 * Builds the initial state, reloads the state or update the Telemetry instance
 * and configuration during vAPI Endpoint state rebuild.
 */
public class TelemetryStateBuilder implements StateBuilder {

    private static final Logger LOGGER = Logger.get(TelemetryStateBuilder.class);

    /**
     * Any failure here is only logged. Settings are registered even when incomplete, because
     * rebuild reads the "telemetrySettings" bean from the active state. The sender only gets
     * settings that are fully configured.
     */
    @Override
    public void buildInitial(final GenericApplicationContext stateBeansContext) {
        try {
            final TelemetrySettings settings = buildTelemetrySettings(stateBeansContext);
            LOGGER.info("Initial telemetry settings {0}", settings);
            // Registration comes after the sender update, so complete settings are not registered
            // when updating the sender throws, and the next rebuild tries again.
            if (settings.isFullyConfigured()) {
                updateTelemetrySender(stateBeansContext, settings);
            }
            registerTelemetrySetting(settings, stateBeansContext);
        } catch (Exception ex) {
            // Swallow the exception and try again on next state rebuild.
            LOGGER.warn(ex, "Telemetry configuration initial build failed!");
        }
    }

    /**
     * Once the active settings are complete they are carried forward unchanged, and Lookup Service
     * is not queried again. CHANGED is returned only when the sender got new settings. Every other
     * path returns NONE, including failures.
     */
    @Override
    public RebuildResult rebuild(final BeanFactory active,
            final GenericApplicationContext stateBeansContext) {
        try {
            final TelemetrySettings activeSettings = active.containsBean("telemetrySettings")
                    ? active.getBean("telemetrySettings", TelemetrySettings.class) : null;
            if (activeSettings != null && activeSettings.isFullyConfigured()) {
                LOGGER.trace("Telemetry settings are already available {0}", activeSettings);
                // Each rebuild gets a fresh state context, so the bean must be registered again.
                // Otherwise the next rebuild's getBean for "telemetrySettings" fails.
                registerTelemetrySetting(activeSettings, stateBeansContext);
                return RebuildResult.NONE;
            }
            final TelemetrySettings settings = buildTelemetrySettings(stateBeansContext);
            if (!settings.isFullyConfigured()) {
                LOGGER.info("Telemetry settings are not fully ready {0}", settings);
                // The newly built incomplete settings are discarded and the previous active ones
                // are registered instead, unless the active state has none.
                registerTelemetrySetting(activeSettings != null ? activeSettings : settings,
                        stateBeansContext);
                return RebuildResult.NONE;
            }
            LOGGER.info("Telemetry settings are ready {0}.", settings);
            updateTelemetrySender(stateBeansContext, settings);
            registerTelemetrySetting(settings, stateBeansContext);
            return RebuildResult.CHANGED;
        } catch (Exception ex) {
            // Swallow the exception and try again on next state rebuild.
            LOGGER.warn(ex, "Telemetry configuration rebuild failed!");
            return RebuildResult.NONE;
        }
    }

    @Override
    public String name() {
        return "telemetry-state-builder";
    }

    /**
     * Adds {@link TelemetrySettings} to the state beans factory.
     * 
     * @param settings
     *            telemetry settings object
     * @param stateBeansContext
     *            state beans context
     */
    private void registerTelemetrySetting(final TelemetrySettings settings,
            final GenericApplicationContext stateBeansContext) {

        final SingletonBeanRegistry stateBeansRegistry = stateBeansContext.getBeanFactory();
        // Spring's registerSingleton throws IllegalStateException if the name is already bound in
        // this registry. Each path therefore registers exactly once per context.
        stateBeansRegistry.registerSingleton("telemetrySettings", settings);
    }

    /**
     * Builds {@link TelemetrySettings} using the telemetry endpoint URL and
     * the instance ID obtained from the Lookup Service or local properties.
     *
     * @param stateBeansContext
     *            state beans context
     * @return new {@link TelemetrySettings} object
     * @throws ConfigurationException
     *             if fail to fetch data from the state beans context
     */
    private TelemetrySettings buildTelemetrySettings(
            final GenericApplicationContext stateBeansContext)
            throws ConfigurationException {

        final PropertiesConfigurationHelper propsHelper = newPropertiesHelper(stateBeansContext);

        final LookupServiceClientWrapper lsWrapper = stateBeansContext.getBean("lsWrapper",
                LookupServiceClientWrapper.class);

        // Telemetry endpoint URL of the local host; may be missing, in which
        // case the settings are not fully configured.
        final URI endpoint = lsWrapper.getLocalTelemetryEndpoint();

        final String instanceId = findInstanceId(lsWrapper, propsHelper);
        return new TelemetrySettings(instanceId, endpoint != null ? endpoint.toString() : null);
    }

    /**
     * Finds vCenter instance ID for vCenter hosts, SSO instance ID for infra
     * node type and vAPI endpoint service instance ID for all other node types.
     *
     * @param lsWrapper
     *            lookup service wrapper
     * @param propsHelper
     *            properties helper
     * @return telemetry instance ID
     * @throws ConfigurationException
     *             if no service is found
     */
    private String findInstanceId(final LookupServiceClientWrapper lsWrapper,
            final PropertiesConfigurationHelper propsHelper)
            throws ConfigurationException {

        NodeTypeUtil util = new NodeTypeUtil();

        // MANAGEMENT and EMBEDDED nodes use the vCenter service ID. INFRASTRUCTURE nodes use the
        // SSO Admin service ID. Any other node type falls back to local properties.
        switch (util.getNodeType()) {

        case MANAGEMENT:
        case EMBEDDED:
            return getLocalVcenterGuid(lsWrapper);

        case INFRASTRUCTURE:
            return getLocalSsoAdminGuid(lsWrapper);

        default:
            return getEndpointInstanceId(propsHelper);
        }
    }

    /**
     * Retrieves VC service registration info from Lookup Service.
     *
     * @param lsWrapper
     *            lookup service wrapper
     * @return vCenter instance ID
     * @throws ConfigurationException
     *             if no vC service is found
     */
    private String getLocalVcenterGuid(final LookupServiceClientWrapper lsWrapper)
            throws ConfigurationException {

        final ServiceRegistration.Info info = lsWrapper.getLocalVirtualCenter();
        // A missing registration yields a null instance ID rather than an exception.
        if (info == null) {
            return null;
        }
        String instanceId = info.getServiceId();
        if (instanceId != null) {
            // Locale.US keeps the upper-casing independent of the default locale, for example the
            // Turkish dotless i.
            instanceId = instanceId.toUpperCase(Locale.US);
            LOGGER.debug(
                    "Using vCenter service ID for telemetry instance ID: {0}", instanceId);
        }
        return instanceId;
    }

    /**
     * Retrieves SSO_ADMIN service registration info from Lookup Service.
     *
     * @param lsWrapper
     *            lookup service wrapper
     * @return SSO_ADMIN instance ID
     * @throws ConfigurationException
     *             if no SSO Admin service is found
     */
    private String getLocalSsoAdminGuid(final LookupServiceClientWrapper lsWrapper)
            throws ConfigurationException {

        final ServiceRegistration.Info info = lsWrapper.lookupLocalSsoAdmin();
        if (info == null) {
            return null;
        }
        String instanceId = info.getServiceId();
        if (instanceId != null) {
            // Unlike the vCenter ID, this ID keeps its original case and only loses its prefix.
            instanceId = stripSitePrefix(instanceId);
            LOGGER.debug(
                    "Using SSO Admin service ID for telemetry instance ID: {0}",
                    instanceId);
        }
        return instanceId;
    }

    /**
     * Retrieves vAPI endpoint service instance ID from {@code local.properties}.
     *
     * @param propsHelper
     *            {@link PropertiesConfigurationHelper} instance
     * @return endpoint instance ID
     */
    private String getEndpointInstanceId(final PropertiesConfigurationHelper propsHelper) {

        final String instanceId = propsHelper.getEndpointInstanceId();
        LOGGER.debug("Using vAPI Endpoint service ID for telemetry instance ID: {0}",
                instanceId);
        return instanceId;
    }

    /**
     * Applies new {@link TelemetrySettings} to the {@link TelemetryDataSender}
     * instance.
     *
     * @param stateBeansContext
     *            state beans context
     * @param settings
     *            new settings to apply
     */
    private void updateTelemetrySender(final GenericApplicationContext stateBeansContext,
            final TelemetrySettings settings) {

        final TelemetryDataSender telemetrySender = fetchTelemetrySender(stateBeansContext);
        telemetrySender.applyTelemetrySettings(settings);
    }

    /**
     * Fetches {@link TelemetryDataSender} instance from the state beans
     * context.
     *
     * @param stateBeansContext
     *            beans context
     * @return {@link TelemetryDataSender} instance
     */
    private TelemetryDataSender fetchTelemetrySender(
            final GenericApplicationContext stateBeansContext) {

        return stateBeansContext.getBean("telemetrySender", TelemetryDataSender.class);
    }

    /**
     * Constructs new {@link PropertiesConfigurationHelper} instance using
     * {@link Properties} bean fetched from the state beans context.
     *
     * @param stateBeansContext
     *            state beans context
     * @return new {@link PropertiesConfigurationHelper} instance
     */
    private PropertiesConfigurationHelper newPropertiesHelper(
            final GenericApplicationContext stateBeansContext) {

        final Properties localProperties = stateBeansContext.getBean("localProperties",
                Properties.class);
        return new PropertiesConfigurationHelper(localProperties);
    }

    /**
     * Strips the site prefix from a Lookup Service ID.
     *
     * @param prefixed
     *             Lookup Service service ID, possibly prefixed and separated by colons
     * @return the part after the last colon or {@code prefixed} if no colon
     *         is found
     */
    static String stripSitePrefix(final String prefixed) {
        // Everything after the last colon is kept. For example, "site:abc" gives "abc", "a:b:c"
        // gives "c", and "x:" gives an empty string. A null argument throws NullPointerException,
        // so callers check for null first.
        final int colonIndex = prefixed.lastIndexOf(':');
        if (colonIndex < 0) {
            return prefixed;
        }
        return prefixed.substring(colonIndex + 1);
    }
}
