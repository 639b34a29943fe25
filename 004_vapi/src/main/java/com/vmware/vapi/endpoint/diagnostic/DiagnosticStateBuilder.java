package com.vmware.vapi.endpoint.diagnostic;

import com.vmware.vapi.endpoint.diagnostic.impl.DiagnosticLoggerImpl;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.endpoint.state.StateUtils;
import com.vmware.vapi.metadata.ComponentInfoResult;
import com.vmware.vapi.metadata.OperationInfo;
import com.vmware.vapi.rest.configuration.LookupDataFactory;
import com.vmware.vapi.state.StateBuilder;

import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.context.support.GenericApplicationContext;
import org.springframework.jmx.export.MBeanExportException;
import org.springframework.jmx.export.MBeanExporter;

/**
 * A state builder that registers the JMX sampled statistic counter.
 */
public class DiagnosticStateBuilder implements StateBuilder {

    /**
     * A key in local.properties for enabling diagnostic logging.
     */
    private final static String DIAGNOSTICS_ENABLED = "diagnostics.enabled";

    /**
     * The logger.
     */
    private final static Logger LOGGER = Logger.get(DiagnosticStateBuilder.class);

    private MBeanExporter exporter;
    private LookupDataFactory lookupDataFactory;
    private List<String> requestPhases;
    private StateUtils stateUtils;
    private DiagnosticLoggerImpl diagnosticLogger;
    private DiagnosticHelper diagnosticHelper;

    /**
     * {@inheritDoc}
     */
    @Override
    public void buildInitial(GenericApplicationContext stateBeansContext) throws Exception {
        // The state context must define both productsMap and localProperties beans, or getBean
        // fails.
        Map<String, ComponentInfoResult> products = stateBeansContext.getBean("productsMap", Map.class);
        Properties localProperties = stateBeansContext.getBean("localProperties", Properties.class);
        updateJmxCounters(products, localProperties);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RebuildResult rebuild(BeanFactory active,
            GenericApplicationContext stateBeansContext) throws Exception {
        // If the context is unchanged, registration is skipped. Both paths return NONE because
        // registering counters is only a side effect and produces no beans.
        if (!stateUtils.contextChanged(stateBeansContext, active)) {
            return RebuildResult.NONE;
        }

        Map<String, ComponentInfoResult> products = stateBeansContext.getBean("productsMap", Map.class);
        Properties localProperties = stateBeansContext.getBean("localProperties", Properties.class);
        updateJmxCounters(products, localProperties);
        return RebuildResult.NONE;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String name() {
        return "diagnostic-state-builder";
    }

    /**
     * Sets MBeanExporter that is used to register the instance of
     * {@link SampledStatisticValue}.
     *
     * @param exporter
     *            MBean exporter
     */
    @Required
    public void setExporter(MBeanExporter exporter) {
        this.exporter = exporter;
    }

    /**
     * Sets Lookup data factory that is used to retrieve the map of all methods.
     *
     * @param lookupDataFactory
     *            Lookup data factory
     */
    @Required
    public void setLookupDataFactory(LookupDataFactory lookupDataFactory) {
        this.lookupDataFactory = lookupDataFactory;
    }

    /**
     * Set state utils used to check if the state beans context has changed.
     *
     * @param stateUtils state utils
     */
    @Required
    public void setStateUtils(StateUtils stateUtils) {
        this.stateUtils = stateUtils;
    }


    /**
     * Set the list of request processing phases to enable diagnostics.
     *
     * @param requestPhases the list of request processing phases
     */
    @Required
    public void setRequestPhases(List<String> requestPhases) {
        this.requestPhases = requestPhases;
    }

    /**
     * Set the diagnosticLogger.
     *
     * @param diagnosticLogger the diagnosticLogger
     */
    @Required
    public void setDiagnosticLogger(DiagnosticLoggerImpl diagnosticLogger) {
        this.diagnosticLogger = diagnosticLogger;
    }

    /**
     * Set the diagnostic helper.
     *
     * @param diagnosticHelper the diagnostic helper
     */
    @Required
    public void setDiagnosticHelper(DiagnosticHelper diagnosticHelper) {
        this.diagnosticHelper = diagnosticHelper;
    }

    private void updateJmxCounters(
            Map<String, ComponentInfoResult> products, Properties localProperties)
            throws MBeanExportException, MalformedObjectNameException,
            NullPointerException {
        // parseBoolean treats a missing property or any value other than "true" (case-insensitive)
        // as disabled.
        if (!isEnabled(localProperties)) {
            LOGGER.debug("Diagnostics is disabled... skipping.");
            return;
        }
        Map<String, OperationInfo> methods = lookupDataFactory
                .createMethodInfoMap(products);
        // One counter is registered for each phase and operation pair. For example, 2 phases and
        // 10 operations give 20 MBeans.
        for (String interposer : requestPhases) {
            for (OperationInfo methodInfo : methods.values()) {
                // The logging key also serves as the JMX ObjectName. A key with invalid syntax
                // throws MalformedObjectNameException, which is not caught and ends the whole
                // update.
                String objectName = diagnosticHelper.generateOperationLoggingKey(interposer,
                        methodInfo.getServiceIdentifier(), methodInfo.getIdentifier());
                try {
                    SampledStatisticValue managedResource =
                            new SampledStatisticValue();
                    // Export comes before logger registration. A name that is already exported,
                    // for example on a rebuild, throws here, so the existing counter and its
                    // accumulated data stay in the logger.
                    exporter.registerManagedResource(managedResource,
                            new ObjectName(objectName));
                    diagnosticLogger.registerCounter(objectName, managedResource);
                } catch (MBeanExportException e) {
                    // the resource may already be registered
                }
            }
        }
    }

    /**
     * The property is read again on each build or rebuild, so its current value decides whether
     * counters are registered.
     */
    private boolean isEnabled(Properties localProperties) {
        return Boolean.parseBoolean(localProperties.getProperty(
                DIAGNOSTICS_ENABLED));
    }
}
