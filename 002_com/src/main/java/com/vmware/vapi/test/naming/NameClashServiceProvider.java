package com.vmware.vapi.test.naming;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.AsyncContext;

/**
 * vAPIs that verify that genclient works for all services and services with
 * names clashing with a keyword or having underscores in their name
 * 
 * <p>NOTE: This class is part of generated SDK and should not be modified.
 */
public interface NameClashServiceProvider
    extends Service, NameClashServiceTypes
{
    /**
     * Method associated with vAPI operation 'get'
     *
     * @param ac Asynchronous context to be used for invoking the method,
     *      notifying on method result, reporting method progress updates and
     *      any errors in the input data. This interface allows implementers to
     *      use both multi-thread and single-thread asynchronous programming
     *      mode.
     */
    void get(
            String input,
            AsyncContext<Void> ac);
}
