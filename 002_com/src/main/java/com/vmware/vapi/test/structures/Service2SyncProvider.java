package com.vmware.vapi.test.structures;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.InvocationContext;

/**
 * The base interface for the service: com.vmware.vapi.test.structures.service2
 */
public interface Service2SyncProvider
        extends Service, Service2Types {

    /**
     * Echoes back the top level struct
     */
    TopLevelStructInFile echoTopLevelStructInFile(TopLevelStructInFile param, InvocationContext invocationContext);

    /**
     * Echoes back the top level struct with fully qualified type name
     */
    TopLevelStructInFile echoTopLevelStructInFileFQ(TopLevelStructInFile param, InvocationContext invocationContext);

}
