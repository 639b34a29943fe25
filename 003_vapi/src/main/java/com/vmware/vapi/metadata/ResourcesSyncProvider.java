package com.vmware.vapi.metadata;

import com.vmware.vapi.bindings.Service;

/**
 * Synchronous provider of the <code>Resources</code> service.
 */
public interface ResourcesSyncProvider
    extends Service, ResourcesTypes {

    
}
