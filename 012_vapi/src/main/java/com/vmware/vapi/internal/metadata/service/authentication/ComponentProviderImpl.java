/*
 * Serves component listing, lookup and fingerprint requests by delegating to a DataSource and
 * reporting the answer through the AsyncContext. The two lookups catch DataNotFound, log it, and
 * deliver a NotFound error carrying the same messages, so the failure reaches the caller through
 * the context rather than as a thrown exception. list passes no id and does not catch
 * DataNotFound.
 */
package com.vmware.vapi.internal.metadata.service.authentication;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.internal.metadata.service.LoggingUtil;
import com.vmware.vapi.internal.util.Validate;
import com.vmware.vapi.metadata.authentication.ComponentData;
import com.vmware.vapi.metadata.authentication.ComponentProvider;
import com.vmware.vapi.metadata.service.DataNotFound;
import com.vmware.vapi.metadata.service.authentication.DataSource;
import com.vmware.vapi.std.errors.NotFound;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of the authentication ComponentProvider
 *
 */
public final class ComponentProviderImpl implements ComponentProvider {

    private static final Logger logger = LoggerFactory.getLogger(ComponentProviderImpl.class);
    private final DataSource dataProvider;

    /**
     * Create a new authentication component provider
     *
     * @param dataProvider data provider
     */
    public ComponentProviderImpl(DataSource dataProvider) {
        // The data source is required here, because every request is delegated to it.
        Validate.notNull(dataProvider);
        this.dataProvider = dataProvider;
    }
    
    @Override
    public void list(AsyncContext<List<String>> asyncContext) {
        asyncContext.setResult(dataProvider.listIdentifiers(DataSource.DataType.COMPONENT));
    }

    @Override
    public void get(String componentId, AsyncContext<ComponentData> asyncContext) {
        try {
            ComponentData result = dataProvider.getComponentData(componentId);
            // setResult is only reached when the lookup succeeded; a missing component skips it
            // and goes to setError.
            asyncContext.setResult(result);
        } catch (DataNotFound e) {
            LoggingUtil.logException(logger, "Get: data not found", e);
            // The DataNotFound messages are reused, so the client sees the same not-found text
            // that the data source built.
            asyncContext.setError(new NotFound(e.getExceptionMessages(), null));
        }
    }

    @Override
    public void fingerprint(String componentId, AsyncContext<String> asyncContext) {
        try {
            ComponentData componentData = dataProvider.getComponentData(componentId);
            // Only the fingerprint string stored on the ComponentData is returned, not the
            // component's contents; a missing component takes the same NotFound path as get.
            asyncContext.setResult(componentData.getFingerprint());
        } catch (DataNotFound e) {
            LoggingUtil.logException(logger, "Fingerprint: data not found", e);
            asyncContext.setError(new NotFound(e.getExceptionMessages(), null));
        }
    }
}
