package com.vmware.vapi.rest.condition.impl;

import com.vmware.vapi.rest.condition.Condition;
import com.vmware.vapi.rest.dispatch.RestRequestInfo;

import java.util.List;

/**
 * Composite condition that incapsulates a list of other conditions and returns
 * true only if all entries evaluate to true
 */
public class Conjunction implements Condition {

    /**
     * The list is stored as given, not copied, so later changes to it change this condition.
     */
    List<Condition> subConditions;

    public Conjunction(List<Condition> subConditions) {
        this.subConditions = subConditions;
    }

    /**
     * Evaluates the sub-conditions, returns true if all are satisfied,
     * false otherwise
     *
     * @return value of the expression
     */
    @Override
    public boolean match(RestRequestInfo info) {
        // An empty list matches. Evaluation stops at the first failing sub-condition.
        for (Condition c : subConditions) {
            if (!c.match(info)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the sum of arities of all entries
     *
     * @return Integer representing the arity
     */
    @Override
    public int getArity() {
        // For example, a key/value param (4) plus a header key (1) gives 5.
        int total = 0;
        for (Condition c : subConditions) {
            total += c.getArity();
        }
        return total;
    }
}
