package com.vmware.vapi.metadata;

import java.util.Set;

/**
 * Encapsulates the information about a union
 *
 */
public interface UnionInfo {

    /**
     * Returns the name of the union discriminant field
     *
     * @return name of the union discriminant field
     */
    String getTag();

    /**
     * Returns the cases of the union
     *
     * @return set of union cases
     */
    Set<UnionCase> getCases();
}
