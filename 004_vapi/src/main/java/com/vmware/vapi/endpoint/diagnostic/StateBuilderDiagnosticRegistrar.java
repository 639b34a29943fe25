package com.vmware.vapi.endpoint.diagnostic;

import com.vmware.vapi.endpoint.diagnostic.impl.DiagnosticLoggerImpl;
import com.vmware.vapi.state.StateBuilder;

import java.util.List;

import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

import org.springframework.beans.factory.annotation.Required;
import org.springframework.jmx.export.MBeanExportException;
import org.springframework.jmx.export.MBeanExporter;

/**
 * Utility class to register MBeans for the state builders.
 */
public class StateBuilderDiagnosticRegistrar {

    private DiagnosticLoggerImpl diagnosticLogger;
    private MBeanExporter exporter;
    private List<StateBuilder> stateBuilders;
    private DiagnosticHelper diagnosticHelper;

    /**
     * Set the diagnostic logger.
     *
     * @param diagnosticLogger diagnostic logger
     */
    @Required
    public void setDiagnosticLogger(DiagnosticLoggerImpl diagnosticLogger) {
        this.diagnosticLogger = diagnosticLogger;
    }

    /**
     * Set the {@link MBeanExporter}.
     *
     * @param exporter {@link MBeanExporter}
     */
    @Required
    public void setExporter(MBeanExporter exporter) {
        this.exporter = exporter;
    }

    /**
     * Set the list of state builders.
     *
     * @param stateBuilders list of state builders
     */
    @Required
    public void setStateBuilders(List<StateBuilder> stateBuilders) {
        this.stateBuilders = stateBuilders;
    }

    /**
     * Set the diagnosticHelper instance.
     *
     * @param diagnosticHelper the diagnosticHelper
     */
    @Required
    public void setDiagnosticHelper(DiagnosticHelper diagnosticHelper) {
        this.diagnosticHelper = diagnosticHelper;
    }

    /**
     * Initialize the state builder jmx registrar.
     *
     * @throws MBeanExportException
     * @throws MalformedObjectNameException
     */
    public void init() throws MBeanExportException,
            MalformedObjectNameException {
        // Unlike DiagnosticStateBuilder, this catches no export error. A duplicate name, for
        // example from a second init call, aborts the loop and leaves later builders without
        // counters.
        for (StateBuilder stateBuilder : stateBuilders) {
            final String diagnosticKey = diagnosticHelper
                    .generateBuilderLoggingKey(stateBuilder.name());
            final SampledStatisticValue diagnosticValue =
                    new SampledStatisticValue();
            // The counter is added to the logger before export. If export then fails, the logger
            // still holds a counter that is not exported.
            diagnosticLogger.registerCounter(diagnosticKey, diagnosticValue);
            exporter.registerManagedResource(diagnosticValue,
                    new ObjectName(diagnosticKey));
        }
    }
}
