package com.vmware.vapi.rest.dispatch;

/**
 * Condition interface that models requirements for mapping to a
 * {@link RestRequestTemplate}
 *
 */
public interface Condition {

    /**
     * Evaluates whether the request matches the constraints of the condition and
     * this template matches the {@link RestRequestTemplate}
     *
     * @param restRequest rest request info
     * @param template  rest request template
     * @return True upon matching a condition
     */
    public boolean match(RestRequestInfo restRequest,
                         RestRequestTemplate template);
}
