package com.vmware.vapi.core;

import com.vmware.vapi.data.DataDefinition;
import com.vmware.vapi.data.ErrorDefinition;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Describes an API method: its identifier, the definitions of its input and output and
 * the errors it reports.
 */
public class MethodDefinition {

    /**
     * Whether a method can be run as a task.
     */
    public enum TaskSupport {
        /** The method runs only as a plain call. */
        NONE
    }

    private final MethodIdentifier identifier;
    private final DataDefinition inputDefinition;
    private final DataDefinition outputDefinition;
    private final Set<ErrorDefinition> errorDefinitions;

    /**
     * @param identifier the method identifier
     * @param inputDefinition definition of the method input
     * @param outputDefinition definition of the method output
     * @param errorDefinitions errors reported by the method; <code>null</code> means none
     */
    public MethodDefinition(MethodIdentifier identifier,
                            DataDefinition inputDefinition,
                            DataDefinition outputDefinition,
                            Set<ErrorDefinition> errorDefinitions) {
        this.identifier = identifier;
        this.inputDefinition = inputDefinition;
        this.outputDefinition = outputDefinition;
        this.errorDefinitions = (errorDefinitions == null)
                ? Collections.<ErrorDefinition>emptySet()
                : Collections.unmodifiableSet(new LinkedHashSet<ErrorDefinition>(errorDefinitions));
    }

    public MethodIdentifier getIdentifier() {
        return identifier;
    }

    public DataDefinition getInputDefinition() {
        return inputDefinition;
    }

    public DataDefinition getOutputDefinition() {
        return outputDefinition;
    }

    public Set<ErrorDefinition> getErrorDefinitions() {
        return errorDefinitions;
    }

    /**
     * @param errorName name of an error
     * @return the definition of the named error reported by this method, or
     *         <code>null</code> if the method does not report it
     */
    public ErrorDefinition getErrorDefinition(String errorName) {
        for (ErrorDefinition def : errorDefinitions) {
            if (def.getName().equals(errorName)) {
                return def;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "MethodDefinition[" + identifier + "]";
    }
}
