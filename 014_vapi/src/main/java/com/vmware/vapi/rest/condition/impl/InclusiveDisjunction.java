package com.vmware.vapi.rest.condition.impl;

import com.vmware.vapi.rest.condition.Condition;
import com.vmware.vapi.rest.dispatch.RestRequestInfo;

import java.util.Arrays;
import java.util.Collection;

/**
 * Composite condition that returns true if one or more of the sub-conditions
 * are satisfied
 */
public class InclusiveDisjunction implements Condition {
    Collection<Condition> subConditions;

    public InclusiveDisjunction(Collection<Condition> subConditions) {
        this.subConditions = subConditions;
    }

    public InclusiveDisjunction(Condition... subConditions) {
        // Arrays.asList gives a fixed-size view over the varargs array.
        this.subConditions = Arrays.asList(subConditions);
    }

    /**
     * Evaluates the sub-conditions, returns true if there are none or some is
     * satisfied, false otherwise
     *
     * @return value of the expression
     */
    @Override
    public boolean match(RestRequestInfo info) {
        // No sub-conditions counts as a match, so an empty disjunction never filters anything out.
        if (subConditions.isEmpty()) {
            return true;
        }
        for (Condition c : subConditions) {
            if (c.match(info)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the arity of the entry with the biggest one
     *
     * @return Integer representing the arity
     */
    @Override
    public int getArity() {
        // This takes the maximum, not the sum. EmptyParamsCondition (0) or two key/value params
        // (8) gives 8; an empty disjunction gives 0.
        int max = 0;
        for (Condition c : subConditions) {
            int arity = c.getArity();
            max = max >= arity ? max : arity;
        }
        return max;
    }
}
