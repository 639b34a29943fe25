/*
 * Lists the metamodel resource names by passing the DataSource's resource set straight to the
 * async context. Unlike the package, service and structure providers, it reads no merge rule from
 * the invocation context.
 */
package com.vmware.vapi.internal.metadata.service.metamodel;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.metadata.metamodel.ResourceProvider;
import com.vmware.vapi.metadata.service.metamodel.DataSource;

import java.util.Set;

import org.apache.commons.lang.Validate;

/**
 * Implementation of the metamodel Resource provider
 */
public final class ResourceProviderImpl implements ResourceProvider {

    private final DataSource dataProvider;

    public ResourceProviderImpl(DataSource dataProvider) {
        // Fails fast on a null source.
        Validate.notNull(dataProvider);
        this.dataProvider = dataProvider;
    }

    @Override
    public void list(AsyncContext<Set<String>> asyncContext) {
        asyncContext.setResult(dataProvider.listResources());
    }
}
