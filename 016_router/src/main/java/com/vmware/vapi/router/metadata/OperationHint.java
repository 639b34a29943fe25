package com.vmware.vapi.router.metadata;

import java.util.List;

/**
 * Representation of an operation hint
 */
public interface OperationHint {

    /**
     * Get hint name
     *
     * @return hint name
     */
    String getName();

    /**
     * Get hint parameter names
     *
     * @return hint parameter names
     *         If the hint does not take any arguments returns en empty list.
     */
    List<String> getParameters();
}
