package com.vmware.vapi.internal.metadata.service.routing;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.internal.metadata.service.LoggingUtil;
import com.vmware.vapi.metadata.routing.ComponentData;
import com.vmware.vapi.metadata.routing.ComponentProvider;
import com.vmware.vapi.metadata.service.DataNotFound;
import com.vmware.vapi.metadata.service.routing.DataSource;
import com.vmware.vapi.std.errors.NotFound;

import java.util.List;

import org.apache.commons.lang.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of ComponentProvider for routing metadata.
 */
public final class ComponentProviderImpl implements ComponentProvider {

    private final DataSource dataProvider;

    private static final Logger logger = LoggerFactory.getLogger(ComponentProviderImpl.class);

    /**
     * Constructor.
     *
     * @param dataProvider ComponentData provider object
     */
    public ComponentProviderImpl(DataSource dataProvider) {
        // The data source is checked here, so a null argument fails at construction instead of on
        // the first request.
        Validate.notNull(dataProvider);
        this.dataProvider = dataProvider;
    }

    /**
     * Implementation of list operation.
     *
     * @param asyncContext context to send results
     */
    @Override
    public void list(AsyncContext<List<String>> asyncContext) {
        // Only identifiers of type COMPONENT are returned, taken from the routing data source.
        asyncContext.setResult(dataProvider.listIdentifiers(DataSource.DataType.COMPONENT));
    }

    /**
     * Implementation of get operation.
     *
     * @param componentId component id
     * @param asyncContext context to send results
     */
    @Override
    public void get(String componentId, AsyncContext<ComponentData> asyncContext) {
        try {
            // A missing component raises DataNotFound, which is reported below as NotFound. Any
            // other exception is not caught here.
            ComponentData result = dataProvider.getComponentData(componentId);
            asyncContext.setResult(result);
        } catch (DataNotFound e) {
            LoggingUtil.logException(logger, "Get: data not found", e);
            asyncContext.setError(new NotFound(e.getExceptionMessages(), null));
        }
    }

    /**
     * Implementation of fingerprint operation on a component level.
     *
     * @param componentId component id
     * @param asyncContext context to send results
     */
    @Override
    public void fingerprint(String componentId, AsyncContext<String> asyncContext) {
        try {
            // The whole ComponentData is fetched and only its fingerprint is returned. An unknown
            // component therefore gives NotFound, exactly as get() does.
            ComponentData componentData = dataProvider.getComponentData(componentId);
            asyncContext.setResult(componentData.getFingerprint());
        } catch (DataNotFound e) {
            LoggingUtil.logException(logger, "Fingerprint: data not found", e);
            asyncContext.setError(new NotFound(e.getExceptionMessages(), null));
        }
    }
}
