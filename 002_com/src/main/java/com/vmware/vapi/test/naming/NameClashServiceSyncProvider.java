package com.vmware.vapi.test.naming;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.InvocationContext;

/**
 * vAPIs that verify that genclient works for all services and services with
 * names clashing with a keyword or having underscores in their name
 * 
 * <p>NOTE: This class is part of generated SDK and should not be modified.
 */
public interface NameClashServiceSyncProvider
    extends Service, NameClashServiceTypes
{
    /**
     * Method associated with vAPI operation 'get'
     *
     * @param ic The invocation context for the {@link get} request.
     */
    void get(
            String input,
            InvocationContext ic);
}
