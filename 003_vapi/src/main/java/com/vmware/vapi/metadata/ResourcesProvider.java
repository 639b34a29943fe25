package com.vmware.vapi.metadata;

import com.vmware.vapi.bindings.Service;

/**
 * Provider of the <code>Resources</code> service.
 */
public interface ResourcesProvider
    extends Service, ResourcesTypes {

    
}
