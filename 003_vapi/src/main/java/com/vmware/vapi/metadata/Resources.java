package com.vmware.vapi.metadata;

import com.vmware.vapi.bindings.Service;

/**
 * The <code>Resources</code> service.
 */
public interface Resources
    extends Service, ResourcesTypes {

    
}
