package com.vmware.vapi.rest.dispatch.impl;

import com.vmware.vapi.rest.condition.Condition;
import com.vmware.vapi.rest.dispatch.RestRequestInfo;

import java.util.LinkedList;
import java.util.List;

/**
 * A class responsible for applying the defined {@code Condition}s to
 * a list of {@code DispatchTarget} in order to filter the targets.
 *
 * @deprecated
 */
@Deprecated
public class DispatchConditionMatcher {

    private final List<Condition> conditions;

    /**
     * Constructs a {@code DispatchConditionMatcher} object.
     *
     * @param conditions A list of conditions that will be applied in order to match
     * the appropriate targets.
     */
    public DispatchConditionMatcher(List<Condition> conditions) {
        // The list is kept by reference, so later changes to it affect matching.
        this.conditions = conditions;
    }

    /**
     * Applies the defined conditions to the targets. The condition's match method
     * is called with the specified requestInfo. If the method returns {@code true}
     * the target will be included in the returned list. All conditions should return
     * true in order for a target to be included in the resulting list.
     *
     * @param requestInfo Information about the request.
     * @param dispatchTargets A list of {@code DispatchTarget} to be filtered.
     * @return A list of {@code DispatchTarget} for which all the conditions returned
     * true.
     */
    public List<DispatchTarget> applyConditions(RestRequestInfo requestInfo, List<DispatchTarget> dispatchTargets) {
        List<DispatchTarget> filteredTargets = new LinkedList<>();
        for (DispatchTarget dispatchTarget : dispatchTargets) {
            if (applyConditions(requestInfo)) {
                filteredTargets.add(dispatchTarget);
            }
        }
        return filteredTargets;
    }

    /**
     * Applies the defined conditions to the request info.
     *
     * @param requestInfo Rest request info.
     * @return True if all defined conditions returned true, false otherwise.
     */
    private boolean applyConditions(RestRequestInfo requestInfo) {
        // Stops at the first failing condition; with an empty condition list every request is
        // accepted.
        for (Condition condition : this.conditions) {
            if (!condition.match(requestInfo)) {
                return false;
            }
        }
        return true;
    }
}
