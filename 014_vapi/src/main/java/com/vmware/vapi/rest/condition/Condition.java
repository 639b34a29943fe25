package com.vmware.vapi.rest.condition;

import com.vmware.vapi.rest.dispatch.RestRequestInfo;

/**
 * Represents a single element of a expression tree that can evaluate
 * {@link RestRequestInfo} to a {@link Boolean} value. It can only contain
 * terms, disjunction and conjunction (optionally negation), but no
 * implication or logical equivalence. Each such condition has the notion of
 * complexity represented by its arity
 */
public interface Condition {

    /**
     * Returns a value of type {@link Boolean}, denoting if the condition
     * matches the request or not
     *
     * @param requestInfo {@link RestRequestInfo} instance to evaluate
     * @return {@link Boolean} truth value
     */
    boolean match(RestRequestInfo requestInfo);

    /**
     * Arity of the condition is an abstract measure of its complexity.
     * Conditions with bigger arity should be evaluated first.
     *
     * @return {@link Integer} denoting the condition complexity.
     */
    int getArity();

}
