/*
 * Creates a ComponentManagerClientWrapper around the ComponentManagerClient it is given, logging
 * each creation at trace level; each call returns a new wrapper.
 */
package com.vmware.vapi.endpoint.cis;

import com.vmware.cis.cm.client.ComponentManagerClient;
import com.vmware.vapi.endpoint.log.Logger;

public class ComponentManagerClientWrapperFactory {

    private static final Logger LOGGER = Logger.get(ComponentManagerClientWrapperFactory.class);

    public ComponentManagerClientWrapper createCmClientWrapper(ComponentManagerClient cmClient) {
        LOGGER.trace("Creating ComponentManagerClientWrapper.");
        return new ComponentManagerClientWrapper(cmClient);
    }
}
