package com.vmware.vapi.metadata.impl;

import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.metadata.ConnectionManager;

/**
 * Base class for implementations of the com.vmware.vapi.metadata.ConnectionManager interface.
 */
public abstract class ConnectionManagerBase implements ConnectionManager {
    private boolean filterUnreleased;

    /**
     * Creates a connection manager with the indicated filtering option.
     *
     * @param filterUnreleased whether or not to filter unreleased APIs.
     */
    protected ConnectionManagerBase(boolean filterUnreleased) {
        this.filterUnreleased = filterUnreleased;
    }

    /**
     * Applies appropriate API provider decorations.
     * @param apiProvider The ApiProvider to decorate with behavior specified
     * in the constructor.
     */
    protected ApiProvider decorateApiProvider(ApiProvider apiProvider) {
        // When filtering is on, the provider is returned unchanged. When it is off, the provider
        // is wrapped in a ShowUnreleasedDecorator.
        if (this.filterUnreleased) {
            return apiProvider;
        } else {
            return new ShowUnreleasedDecorator(apiProvider);
        }
    }
}
