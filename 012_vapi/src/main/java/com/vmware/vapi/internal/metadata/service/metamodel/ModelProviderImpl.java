/*
 * Answers model-listing requests by returning the set of model names the DataSource gives for a
 * resource type. Unlike the other providers, it passes no merge rule. A DataNotFound from the
 * source is logged and turned into a NotFound error on the async context.
 */
package com.vmware.vapi.internal.metadata.service.metamodel;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.internal.metadata.service.LoggingUtil;
import com.vmware.vapi.internal.util.Validate;
import com.vmware.vapi.metadata.metamodel.resource.ModelProvider;
import com.vmware.vapi.metadata.service.DataNotFound;
import com.vmware.vapi.metadata.service.metamodel.DataSource;
import com.vmware.vapi.std.errors.NotFound;

import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of the {@link ModelProvider} interface
 */
public class ModelProviderImpl implements ModelProvider {
    private static final Logger logger = LoggerFactory.getLogger(ModelProviderImpl.class);

    /**
     * Required; the constructor rejects null.
     */
    private final DataSource dataProvider;

    /**
     * Constructor
     *
     * @param dataProvider {@link DataSource}
     */
    public ModelProviderImpl(DataSource dataProvider) {
        Validate.notNull(dataProvider);
        this.dataProvider = dataProvider;
    }

    @Override
    public void list(String resourceType, AsyncContext<Set<String>> asyncContext) {
        try {
            // An empty set from the source is set as a normal result; only DataNotFound becomes an
            // error.
            asyncContext.setResult(dataProvider.listModels(resourceType));
        } catch (DataNotFound e) {
            LoggingUtil.logException(logger, "List: data not found", e);
            asyncContext.setError(new NotFound(e.getExceptionMessages(), null));
        }
    }
}
