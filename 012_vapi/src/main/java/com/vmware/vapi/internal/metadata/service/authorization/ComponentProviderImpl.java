/*
 * Serves per-component privilege metadata through the async binding API, delegating every lookup
 * to an authorization DataSource. list returns the COMPONENT identifiers, get returns a
 * component's full data, and fingerprint returns only the fingerprint stored in that same data. A
 * DataNotFound from the source is logged and set on the context as a NotFound error.
 */
package com.vmware.vapi.internal.metadata.service.authorization;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.internal.metadata.service.LoggingUtil;
import com.vmware.vapi.metadata.privilege.ComponentData;
import com.vmware.vapi.metadata.privilege.ComponentProvider;
import com.vmware.vapi.metadata.service.DataNotFound;
import com.vmware.vapi.metadata.service.authorization.DataSource;
import com.vmware.vapi.std.errors.NotFound;

import java.util.List;

import org.apache.commons.lang.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements API methods that access authorization data.
 *
 */
public class ComponentProviderImpl implements ComponentProvider {

    private static final Logger logger =
            LoggerFactory.getLogger(ComponentProviderImpl.class);

    /**
     * Required: the constructor rejects null with Validate.notNull.
     */
    private final DataSource dataProvider;

    public ComponentProviderImpl(DataSource dataProvider) {
        Validate.notNull(dataProvider);
        this.dataProvider = dataProvider;
    }

    @Override
    public void list(AsyncContext<List<String>> asyncContext) {
        // The source decides which identifiers exist. This method only narrows the listing to the
        // COMPONENT data type.
        asyncContext.setResult(
                dataProvider.listIdentifiers(DataSource.DataType.COMPONENT));
    }

    @Override
    public void get(String componentId,
            AsyncContext<ComponentData> asyncContext) {
        try {
            ComponentData result =
                    dataProvider.getComponentData(componentId);
            asyncContext.setResult(result);
        } catch (DataNotFound e) {
            LoggingUtil.logException(
                    logger, "Get: data not found", e);
            asyncContext.setError(new NotFound(e.getExceptionMessages(), null));
        }
    }

    @Override
    public void fingerprint(String componentId,
            AsyncContext<String> asyncContext) {
        // The fingerprint is read from the stored ComponentData, so each call does a full
        // component lookup and fails on a missing id the same way get does.
        try {
            ComponentData componentData =
                    dataProvider.getComponentData(componentId);
            asyncContext.setResult(componentData.getFingerprint());
        } catch (DataNotFound e) {
            LoggingUtil.logException(
                    logger, "Fingerprint: data not found", e);
            asyncContext.setError(new NotFound(e.getExceptionMessages(), null));
        }
    }
}
