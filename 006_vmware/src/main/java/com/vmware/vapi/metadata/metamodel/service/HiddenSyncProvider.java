/*
 * Synchronous hidden-list contract, in which the implementation returns the list directly and
 * receives the call's InvocationContext.
 */
package com.vmware.vapi.metadata.metamodel.service;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.InvocationContext;

import java.util.List;

public interface HiddenSyncProvider extends Service, HiddenTypes {
        
        List<String> list(InvocationContext invocationContext);
        
    }
