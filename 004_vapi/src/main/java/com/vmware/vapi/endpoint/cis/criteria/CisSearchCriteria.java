package com.vmware.vapi.endpoint.cis.criteria;

/**
 * A condition on registry entries (services or their endpoints).
 *
 * @param <T> type of the entries
 */
public interface CisSearchCriteria<T> {

    /**
     * @return whether the entry meets the condition
     */
    boolean meetsCriteria(T entry);
}
