package com.vmware.vapi.router.metadata.impl;

import com.vmware.vapi.router.metadata.OperationHint;

import java.util.Collections;
import java.util.List;

/**
 * An operation hint as parsed by {@link HintParser}: its name and its
 * parameter names.
 */
public class OperationHintImpl implements OperationHint {

    private final String name;
    private final List<String> parameters;

    /**
     * @param name hint name
     * @param parameters hint parameter names; empty if the hint takes none
     */
    public OperationHintImpl(String name, List<String> parameters) {
        this.name = name;
        this.parameters = Collections.unmodifiableList(parameters);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public List<String> getParameters() {
        return parameters;
    }

    @Override
    public String toString() {
        return name + parameters;
    }
}
