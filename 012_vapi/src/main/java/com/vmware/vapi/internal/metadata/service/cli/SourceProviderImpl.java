package com.vmware.vapi.internal.metadata.service.cli;

import com.vmware.vapi.MessageFactory;
import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.metadata.cli.SourceProvider;
import com.vmware.vapi.metadata.cli.SourceTypes;
import com.vmware.vapi.metadata.service.DataSourceManager;
import com.vmware.vapi.metadata.service.SourceCreateSpec;
import com.vmware.vapi.metadata.service.SourceInfo;

/**
 * Implementation of CLI {@link SourceProvider}, used to manage
 * sources of CLI metadata.
 */
public final class SourceProviderImpl
        extends com.vmware.vapi.internal.metadata.service.SourceProviderImpl
        implements SourceProvider {

    /**
     * Initializes an instance of {@link SourceProviderImpl} with the provided
     * {@link DataSourceManager}.
     *
     * @param dataSourceMgr manager for CLI data sources.
     * @param messageFactory  the factory to create runtime exception objects if any.
     */
    public SourceProviderImpl(DataSourceManager dataSourceMgr,
                              MessageFactory messageFactory) {
        super(dataSourceMgr, messageFactory);
    }

    @Override
    public void create(String sourceId, SourceTypes.CreateSpec spec,
            AsyncContext<Void> asyncContext) {
        // The CLI create spec is converted to the generic SourceCreateSpec. Description and type
        // are required builder arguments; address and filepath are optional.
        SourceCreateSpec s = new SourceCreateSpec.Builder(
                spec.getDescription(), spec.getType())
                .setAddress(spec.getAddress())
                .setFilepath(spec.getFilepath())
                .build();
        try {
            create(sourceId, s);
            asyncContext.setResult(null);
        } catch (RuntimeException e) {
            asyncContext.setError(e);
        }
    }

    @Override
    public void get(String sourceId,
            AsyncContext<SourceTypes.Info> asyncContext) {
        try {
            SourceInfo r = get(sourceId);
            // The bindings type of the stored source becomes the type of the returned CLI Info.
            asyncContext.setResult(
                    new SourceTypes.Info.Builder(
                            r.getDescription(), r.getBindingsType())
                    .setAddress(r.getAddress())
                    .setFilepath(r.getFilepath())
                    .build());
        } catch (RuntimeException e) {
            asyncContext.setError(e);
        }
    }
}
