/*
 * Hands each configured method metadata entry to a link locator, so that entities named in links
 * can later be resolved to URLs. Both setters must run before registerLinkData, which walks the
 * list in order and calls register once per entry; an unset list or locator makes that loop throw
 * a NullPointerException.
 */
package com.vmware.vapi.rest.configuration;

import com.vmware.vapi.rest.link.impl.RestLinkLocatorImpl;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.metadata.RestMethodMetadata;

import java.util.List;

import org.springframework.beans.factory.annotation.Required;

/**
 * <p>
 * Registers references for resolving URLs of entities referred in
 * {@link com.vmware.vapi.rest.link.RestLink} instances
 * </p>
 */
public class LinkLocatorRegistrator {

    private static final Logger LOGGER = Logger.get(LinkLocatorRegistrator.class);
    private List<RestMethodMetadata> methodData;
    private RestLinkLocatorImpl linkLocator;

    public void registerLinkData() {
        LOGGER.debug("Registering link data...");
        // Entries are passed on one by one, duplicates included; what a repeated entry does is up
        // to the locator.
        for (RestMethodMetadata methodMetadata : methodData) {
            linkLocator.register(methodMetadata);
        }
        LOGGER.debug("Registering link data finished.");
    }

    @Required
    public void setMethodData(List<RestMethodMetadata> methodData) {
        this.methodData = methodData;
    }

    @Required
    public void setLinkLocator(RestLinkLocatorImpl linkLocator) {
        this.linkLocator = linkLocator;
    }

}
