package com.vmware.vapi.metadata;

import java.util.Set;

/**
 * Encapsulates the information about a case in the union
 */
public interface UnionCase {

    /**
     * Returns the value of the information string corresponding to this case
     *
     * @return value of the information string corresponding to this case
     */
    String getCaseValue();

    /**
     * Returns the names of fields associated with this case
     *
     * @return names of fields associated with this case
     */
    Set<String> getFieldNames();
}
