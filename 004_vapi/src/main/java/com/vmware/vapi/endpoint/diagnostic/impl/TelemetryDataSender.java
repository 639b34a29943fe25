package com.vmware.vapi.endpoint.diagnostic.impl;

import com.vmware.vapi.endpoint.config.PropertiesConfigurationHelper;
import com.vmware.vapi.endpoint.diagnostic.TelemetrySettings;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.stats2.AgentData;
import com.vmware.vapi.stats2.Counter;
import com.vmware.vapi.stats2.Data;
import com.vmware.vapi.stats2.PostRestClient;
import com.vmware.vapi.stats2.RoutedRequestsCount;
import com.vmware.vapi.stats2.RoutedRequestsCounter;
import com.vmware.vapi.stats2.ServiceTracker;
import com.vmware.vapi.stats2.Statistic;

import java.io.IOException;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang.Validate;

/**
 * Periodically pushes the endpoint usage and performance information to the
 * Telemetry data collector.
 *
 * @see TelemetrySendTask
 */
public class TelemetryDataSender {

    private static final Logger LOGGER = Logger.get(TelemetryDataSender.class);

    /**
     * Telemetry endpoint URL template for POST HTTP method.
     */
    private static final String TELEMETRY_URL_TEMPLATE = "%s?_c=%s";

    /** Collector ID to use in the sender URL. */
    private final String collectorId;

    /** Executor service to run telemetry data push task. */
    private final ScheduledExecutorService executor;

    /** Usage and performance data tracker for vAPI services. */
    private final ServiceTracker serviceStatsTracker;

    /** Usage data counter for user-agent clients. */
    private final Counter<AgentData> userAgentCounter;

    /** Usage data counter for re-routed requests. */
    private final RoutedRequestsCounter routedRequestsCounter;

    /** Telemetry settings, including URL required for data push. */
    private volatile TelemetrySettings settings;

    /**
     * Constructs data sender and initialize the property of this class.
     *
     * @param executor
     *        Executor service for running telemetry data push task.
     * @param localProperties
     *        Local properties to read telemetry configuration properties.
     * @param serviceStatsTracker
     *        usage and performance data tracker for vAPI services
     * @param userAgentCounter
     *        usage data counter for user-agent clients
     * @param routedRequestsCounter
     *        usage data counter for re-routed requests
     */
    public TelemetryDataSender(
            final ScheduledExecutorService executor,
            final Properties localProperties,
            final ServiceTracker serviceStatsTracker,
            final Counter<AgentData> userAgentCounter,
            final RoutedRequestsCounter routedRequestsCounter) {
        Validate.notNull(executor);
        Validate.notNull(localProperties);
        Validate.notNull(serviceStatsTracker);
        Validate.notNull(userAgentCounter);
        Validate.notNull(routedRequestsCounter);

        this.executor = executor;
        this.serviceStatsTracker = serviceStatsTracker;
        this.userAgentCounter = userAgentCounter;
        this.routedRequestsCounter = routedRequestsCounter;

        final PropertiesConfigurationHelper helper =
                new PropertiesConfigurationHelper(localProperties);

        collectorId = helper.getTelemetryCollectorId();
        // Scheduling starts in the constructor, so a push may run before any settings are applied.
        // The task then returns early.
        startPeriodicSendTask(helper.getTelemetrySendInterval());
    }

    /**
     * Starts periodic data push task scheduled at given interval if and only if
     * the telemetry is enabled by the {@code enable.staging.telemetry} system
     * property.
     *
     * @param periodInMinutes
     *            interval between data push task
     */
    public void startPeriodicSendTask(final int periodInMinutes) {
        // Boolean.getBoolean reads a JVM system property and is true only for "true", ignoring
        // case. When it is absent nothing is ever scheduled, although settings are still stored.
        // The first push comes one full period after start. A period of zero or less makes
        // scheduleAtFixedRate throw IllegalArgumentException.
        if (Boolean.getBoolean("enable.staging.telemetry")) {
            LOGGER.info("Starting periodic Telemetry data push");
            executor.scheduleAtFixedRate(new TelemetrySendTask(), periodInMinutes,
                    periodInMinutes, TimeUnit.MINUTES);
        }
    }

    /**
     * Applies new telemetry settings. Ignores settings if they are {@code null}
     * or the configuration is not complete.
     *
     * @param settings
     *            new telemetry settings
     */
    public void applyTelemetrySettings(final TelemetrySettings settings) {
        // Null and incomplete settings are ignored, so once set the field never goes back to null.
        if (settings != null && settings.isFullyConfigured()) {
            this.settings = settings;
        }
    }

    /**
     * Pushes vAPI Endpoint usage and performance data to the telemetry
     * collector. Nothing is sent until telemetry settings are available.
     *
     * Notes: Resets usage and performance data available in counters and
     * tracker right away, before sending the data.
     */
    class TelemetrySendTask implements Runnable {

        @Override
        public void run() {
            if (settings == null) {
                LOGGER.debug("Telemetry settings are not available. Cannot send data.");
                return;
            }
            // Counters are reset before sending, so the stats of a failed push are lost and not
            // retried.
            final List<Data> operationStats = serviceStatsTracker.resetAndGet();
            final List<AgentData> agentStats = userAgentCounter.resetAndGet();
            final RoutedRequestsCount routedCount = routedRequestsCounter.resetAndGet();
            try {
                try (PostRestClient restClient = new PostRestClient(buildTelemetryUrl(),
                        settings.getInstanceId())) {
                    final Statistic stats = new Statistic(operationStats, agentStats,
                            routedCount);
                    restClient.send(stats);
                    LOGGER.debug("Telemetry data push task is done");
                }
            } catch (IOException | RuntimeException ex) {
                LOGGER.debug(ex, "Telemetry data push task failed!");
            }
        }

        /**
         * Builds telemetry endpoint URL from the telemetry settings.
         *
         * @return endpoint URL
         */
        String buildTelemetryUrl() {
            final String result = String.format(TELEMETRY_URL_TEMPLATE, settings.getEndpointUrl(),
                    collectorId);
            LOGGER.debug("Sending telemetry data to {0}", result);
            return result;
        }
    }
}
