/*
 * Serves component requests by delegating to a metamodel DataSource. list returns component
 * identifiers, get returns a component's data, and fingerprint returns only the fingerprint from
 * that same data. Each call derives a merge rule from its invocation context and passes it to the
 * source. A DataNotFound from the source is reported through the async context as a NotFound error
 * instead of being thrown.
 */
package com.vmware.vapi.internal.metadata.service.metamodel;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.internal.metadata.service.MergeRule;
import com.vmware.vapi.internal.util.Validate;
import com.vmware.vapi.metadata.metamodel.ComponentData;
import com.vmware.vapi.metadata.metamodel.ComponentProvider;
import com.vmware.vapi.metadata.service.DataNotFound;
import com.vmware.vapi.metadata.service.metamodel.DataSource;
import com.vmware.vapi.std.errors.NotFound;

import java.util.List;

/**
 * Implementation of the {@link ComponentProvider} interface
 */
public class ComponentProviderImpl implements ComponentProvider {

    /**
     * Every lookup goes to this source; it is set once in the constructor and is never null after
     * that.
     */
    private final DataSource dataProvider;

    /**
     * Constructor
     *
     * @param dataProvider Metamodel model data source
     */
    public ComponentProviderImpl(DataSource dataProvider) {
        // Rejecting null here means the request methods need no null check of their own.
        Validate.notNull(dataProvider);

        this.dataProvider = dataProvider;
    }


    @Override
    public void list(AsyncContext<List<String>> asyncContext) {
        // The identifiers are set as the result unchanged, and nothing is caught, so an exception
        // from the source leaves this method.
        asyncContext.setResult(dataProvider.listIdentifiers(DataSource.DataType.COMPONENT,
                                                            MergeRule.getMergeRule(asyncContext.getInvocationContext())));
    }


    @Override
    public void get(String componentId, AsyncContext<ComponentData> asyncContext) {
        try {
            ComponentData result = dataProvider.getComponentData(componentId,
                                                                 MergeRule.getMergeRule(asyncContext.getInvocationContext()));
            asyncContext.setResult(result);
        } catch(DataNotFound e) {
            // The NotFound carries the source's messages and no extra data, and no result is set
            // on this path.
            asyncContext.setError(new NotFound(e.getExceptionMessages(), null));
        }
    }


    @Override
    public void fingerprint(String componentId, AsyncContext<String> asyncContext) {
        try {
            ComponentData componentData = dataProvider.getComponentData(componentId,
                                                                        MergeRule.getMergeRule(asyncContext.getInvocationContext()));
            // The fingerprint is read from the full component data, so this call costs the same
            // lookup as get.
            asyncContext.setResult(componentData.getFingerprint());
        } catch (DataNotFound e) {
            asyncContext.setError(new NotFound(e.getExceptionMessages(), null));
        }
    }
}
