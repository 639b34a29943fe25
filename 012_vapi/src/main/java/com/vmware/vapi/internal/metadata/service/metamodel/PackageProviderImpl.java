/*
 * Serves the metamodel package operations by forwarding each request to one shared DataSource. The
 * list call returns package identifiers and the get call returns one package's info, and both
 * depend on a merge rule read from the caller's invocation context. Results and errors go back
 * through the AsyncContext, not as return values.
 */
package com.vmware.vapi.internal.metadata.service.metamodel;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.internal.metadata.service.LoggingUtil;
import com.vmware.vapi.internal.metadata.service.MergeRule;
import com.vmware.vapi.metadata.metamodel.PackageInfo;
import com.vmware.vapi.metadata.metamodel.PackageProvider;
import com.vmware.vapi.metadata.service.DataNotFound;
import com.vmware.vapi.metadata.service.metamodel.DataSource;
import com.vmware.vapi.std.errors.NotFound;

import java.util.List;

import org.apache.commons.lang.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of the metamodel package provider
 */
public final class PackageProviderImpl implements PackageProvider {

    private static final Logger logger = LoggerFactory.getLogger(PackageProviderImpl.class);
    private final DataSource dataProvider;

    public PackageProviderImpl(DataSource dataProvider) {
        // Rejects a null source at construction, so neither call has to check it later.
        Validate.notNull(dataProvider);
        this.dataProvider = dataProvider;
    }

    @Override
    public void list(AsyncContext<List<String>> asyncContext) {
        // The merge rule is read again on each call, so callers with different invocation contexts
        // can get differently merged lists from the same source.
        asyncContext.setResult(dataProvider.listIdentifiers(DataSource.DataType.PACKAGE,
                                                            MergeRule.getMergeRule(asyncContext.getInvocationContext())));
    }

    @Override
    public void get(String packageId, AsyncContext<PackageInfo> asyncContext) {
        try {
            asyncContext.setResult(dataProvider.getPackageInfo(packageId,
                                                               MergeRule.getMergeRule(asyncContext.getInvocationContext())));
        } catch (DataNotFound e) {
            // Only DataNotFound is turned into an error here; any other exception thrown by the
            // source leaves get uncaught.
            LoggingUtil.logException(logger, "Get: data not found", e);
            // The source's exception messages are copied into the NotFound error, so the caller
            // sees why the lookup failed.
            asyncContext.setError(new NotFound(e.getExceptionMessages(), null));
        }
    }

}
