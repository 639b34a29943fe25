package com.vmware.vapi.endpoint.cis.criteria;

/**
 * Met by every entry.
 *
 * @param <T> type of the entries
 */
public class TrueCisSearchCriteria<T> implements CisSearchCriteria<T> {

    @Override
    public boolean meetsCriteria(T entry) {
        return true;
    }
}
