/*
 * Serves enumeration requests from a metamodel DataSource. list returns the identifiers of data
 * type ENUMERATION, and get returns one enumeration's info. Both run under a merge rule derived
 * from the call's invocation context. A DataNotFound from the source is logged and reported
 * through the async context as a NotFound error, not thrown.
 */
package com.vmware.vapi.internal.metadata.service.metamodel;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.internal.metadata.service.LoggingUtil;
import com.vmware.vapi.internal.metadata.service.MergeRule;
import com.vmware.vapi.internal.util.Validate;
import com.vmware.vapi.metadata.metamodel.EnumerationInfo;
import com.vmware.vapi.metadata.metamodel.EnumerationProvider;
import com.vmware.vapi.metadata.service.DataNotFound;
import com.vmware.vapi.metadata.service.metamodel.DataSource;
import com.vmware.vapi.std.errors.NotFound;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of the {@link EnumerationProvider} interface
 */
public final class EnumerationProviderImpl implements EnumerationProvider {
    private static final Logger logger = LoggerFactory.getLogger(EnumerationProviderImpl.class);
    /**
     * Set once in the constructor and checked there for null.
     */
    private final DataSource dataProvider;

    /**
     * Constructor
     *
     * @param dataProvider {@link DataSource}
     */
    public EnumerationProviderImpl(DataSource dataProvider) {
        Validate.notNull(dataProvider);

        this.dataProvider = dataProvider;
    }

    @Override
    public void list(AsyncContext<List<String>> asyncContext) {
        // list catches nothing, so an exception from the source leaves this method instead of
        // becoming an error on the context.
        asyncContext.setResult(dataProvider.listIdentifiers(DataSource.DataType.ENUMERATION,
                                                            MergeRule.getMergeRule(asyncContext.getInvocationContext())));
    }

    @Override
    public void get(String enumerationId, AsyncContext<EnumerationInfo> asyncContext) {
        try {
            asyncContext.setResult(dataProvider.getEnumerationInfo(enumerationId,
                                                                   MergeRule.getMergeRule(asyncContext.getInvocationContext())));
        } catch (DataNotFound e) {
            // The failure is logged here, and the caller receives only the NotFound built from the
            // source's messages.
            LoggingUtil.logException(logger, "Get: data not found", e);
            // No result is set on this path; the error alone completes the call.
            asyncContext.setError(new NotFound(e.getExceptionMessages(), null));
        }
    }
}
