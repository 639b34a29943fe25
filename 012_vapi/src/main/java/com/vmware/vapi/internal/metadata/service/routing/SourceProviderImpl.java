/*
 * Adapts the routing SourceProvider service to the synchronous create and get inherited from the
 * superclass, converting routing SourceTypes specs and info to and from the service-level
 * SourceCreateSpec and SourceInfo. Each operation runs the inherited call and then reports either
 * a result or the caught RuntimeException through the AsyncContext.
 */
package com.vmware.vapi.internal.metadata.service.routing;

import com.vmware.vapi.MessageFactory;
import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.metadata.routing.SourceProvider;
import com.vmware.vapi.metadata.routing.SourceTypes;
import com.vmware.vapi.metadata.service.DataSourceManager;
import com.vmware.vapi.metadata.service.SourceCreateSpec;
import com.vmware.vapi.metadata.service.SourceInfo;

/**
 * Implementation of routing {@link SourceProvider VAPI service}. The service
 * wraps the functionality of the
 * {@link com.vmware.vapi.internal.metadata.service.SourceProviderImpl}
 */
public final class SourceProviderImpl
                    extends com.vmware.vapi.internal.metadata.service.SourceProviderImpl
                    implements SourceProvider {

    /**
     * Constructs instance of the class.
     * 
     * @param dataSourceMgr instance. It must be not <null/>.
     */
    public SourceProviderImpl(DataSourceManager dataSourceMgr,
                              MessageFactory messageFactory) {
        super(dataSourceMgr, messageFactory);
    }

    @Override
    public void create(String sourceId, SourceTypes.CreateSpec spec,
                       AsyncContext<Void> asyncContext) {
        // Copies description, type, address and filepath; this is built before the try block, so
        // an exception here propagates to the caller instead of reaching asyncContext.
        SourceCreateSpec s = new SourceCreateSpec.Builder(spec.getDescription(),
                spec.getType()).setAddress(spec.getAddress()).setFilepath(
                spec.getFilepath()).build();
        try {
            // Resolves to the inherited two-argument create, not this override.
            create(sourceId, s);
            // The result type is Void, so null signals success.
            asyncContext.setResult(null);
        } catch (RuntimeException e) {
            asyncContext.setError(e);
        }
    }

    @Override
    public void get(String sourceId, AsyncContext<SourceTypes.Info> asyncContext) {
        try {
            // The inherited one-argument get; the conversion below also sits inside the try.
            SourceInfo r = get(sourceId);
            asyncContext.setResult(
                    new SourceTypes.Info.Builder(r.getDescription(), r.getBindingsType())
                            .setAddress(r.getAddress())
                            .setFilepath(r.getFilepath())
                            .build());
        } catch (RuntimeException e) {
            asyncContext.setError(e);
        }
    }

}
