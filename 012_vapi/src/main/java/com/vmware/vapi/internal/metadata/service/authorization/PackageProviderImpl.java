/*
 * Exposes package identifiers and package details from the injected DataSource through an
 * AsyncContext. list asks for identifiers of type PACKAGE and cannot fail with DataNotFound. get
 * looks up one package and maps a DataNotFound into a NotFound error on the context after logging
 * it.
 */
package com.vmware.vapi.internal.metadata.service.authorization;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.internal.metadata.service.LoggingUtil;
import com.vmware.vapi.metadata.privilege.PackageInfo;
import com.vmware.vapi.metadata.privilege.PackageProvider;
import com.vmware.vapi.metadata.service.DataNotFound;
import com.vmware.vapi.metadata.service.authorization.DataSource;
import com.vmware.vapi.std.errors.NotFound;

import java.util.List;

import org.apache.commons.lang.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class PackageProviderImpl implements PackageProvider {
    private static final Logger logger = LoggerFactory.getLogger(PackageProviderImpl.class);

    private final DataSource dataProvider;

    public PackageProviderImpl(DataSource dataProvider) {
        // Rejects a null source with IllegalArgumentException, so the methods below can use the
        // field directly.
        Validate.notNull(dataProvider);
        this.dataProvider = dataProvider;
    }

    @Override
    public void list(AsyncContext<List<String>> asyncContext) {
        // There is no catch here, so any exception thrown by listIdentifiers reaches the caller
        // instead of the context.
        asyncContext.setResult(dataProvider.listIdentifiers(DataSource.DataType.PACKAGE));
    }

    @Override
    public void get(String packageId, AsyncContext<PackageInfo> asyncContext) {
        try {
            asyncContext.setResult(dataProvider.getPackageInfo(packageId));
        } catch (DataNotFound e) {
            LoggingUtil.logException(logger, "Get: data not found", e);
            // Keeps the lookup's messages, leaves the error data null, and sets no result.
            asyncContext.setError(new NotFound(e.getExceptionMessages(), null));
        }
    }
}
