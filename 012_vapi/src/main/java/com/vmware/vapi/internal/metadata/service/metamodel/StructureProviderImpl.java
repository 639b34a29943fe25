/*
 * Answers metamodel structure queries from a shared DataSource. The list call returns the
 * identifiers of type STRUCTURE, and the get call returns one structure's info, each merged by the
 * rule in the current invocation context.
 */
package com.vmware.vapi.internal.metadata.service.metamodel;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.internal.metadata.service.LoggingUtil;
import com.vmware.vapi.internal.metadata.service.MergeRule;
import com.vmware.vapi.metadata.metamodel.StructureInfo;
import com.vmware.vapi.metadata.metamodel.StructureProvider;
import com.vmware.vapi.metadata.service.DataNotFound;
import com.vmware.vapi.metadata.service.metamodel.DataSource;
import com.vmware.vapi.std.errors.NotFound;

import java.util.List;

import org.apache.commons.lang.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of the metamodel structure provider
 */
public final class StructureProviderImpl implements StructureProvider {

    private static final Logger logger = LoggerFactory.getLogger(StructureProviderImpl.class);
    private final DataSource dataProvider;

    public StructureProviderImpl(DataSource dataProvider) {
        // Guarantees a non-null source for both calls.
        Validate.notNull(dataProvider);
        this.dataProvider = dataProvider;
    }

    @Override
    public void list(AsyncContext<List<String>> asyncContext) {
        // The merge rule is resolved per call from the invocation context instead of being fixed
        // at construction.
        asyncContext.setResult(dataProvider.listIdentifiers(DataSource.DataType.STRUCTURE,
                                                            MergeRule.getMergeRule(asyncContext.getInvocationContext())));
    }

    @Override
    public void get(String structureId, AsyncContext<StructureInfo> asyncContext) {
        try {
            // The result is set only when the source finds the identifier; otherwise the catch
            // below sets an error instead, so exactly one of the two reaches the context.
            asyncContext.setResult(dataProvider.getStructureInfo(structureId,
                                                                MergeRule.getMergeRule(asyncContext.getInvocationContext())));
        } catch (DataNotFound e) {
            LoggingUtil.logException(logger, "Get: data not found", e);
            // NotFound carries the source's messages so the reason for the miss reaches the
            // caller.
            asyncContext.setError(new NotFound(e.getExceptionMessages(), null));
        }
    }
}
