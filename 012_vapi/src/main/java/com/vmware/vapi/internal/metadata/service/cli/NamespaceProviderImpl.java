/*
 * Answers CLI namespace requests by delegating to a DataSource, resolving a MergeRule from each
 * request's invocation context and passing it on every lookup. list returns all identities, get
 * returns one namespace's info or reports NotFound, and fingerprint builds a string from the info
 * of every listed namespace and hands it to ParserUtils.fingerprint.
 */
package com.vmware.vapi.internal.metadata.service.cli;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.internal.metadata.service.MergeRule;
import com.vmware.vapi.internal.metadata.service.ParserUtils;
import com.vmware.vapi.metadata.cli.NamespaceProvider;
import com.vmware.vapi.metadata.cli.NamespaceTypes;
import com.vmware.vapi.metadata.service.DataNotFound;
import com.vmware.vapi.metadata.service.cli.DataSource;
import com.vmware.vapi.std.errors.NotFound;

import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * Implementation of the {@link NamespaceProvider} interface.
 *
 */
public final class NamespaceProviderImpl implements NamespaceProvider {

    /**
     * Set once in the constructor and shared by every call; all results come from it.
     */
    private final DataSource dataProvider;

    /**
     * Creates a new instance of the {@link NamespaceProviderImpl}
     *
     * @param dataProvider
     *            data source from which the namespace data can be retrieved.
     * @throws IllegalArgumentException
     *             if {@code dataProvider} is {@code null}.
     */
    public NamespaceProviderImpl(DataSource dataProvider) {
        Validate.notNull(dataProvider);
        this.dataProvider = dataProvider;
    }

    @Override
    public void list(AsyncContext<List<NamespaceTypes.Identity>> asyncContext) {
        asyncContext.setResult(dataProvider.listNamespaces(
                MergeRule.getMergeRule(asyncContext.getInvocationContext())));
    }

    @Override
    public void get(NamespaceTypes.Identity id,
                    AsyncContext<NamespaceTypes.Info> asyncContext) {
        try {
            asyncContext.setResult(dataProvider.getNamespace(id,
                    MergeRule.getMergeRule(asyncContext.getInvocationContext())));
        } catch (DataNotFound e) {
            // DataNotFound is reported through the context as the standard NotFound error with the
            // same messages, so the caller never receives a thrown exception.
            asyncContext.setError(new NotFound(e.getExceptionMessages(), null));
        }
    }

    @Override
    public void fingerprint(AsyncContext<String> asyncContext) {
        StringBuilder compositeId = new StringBuilder();
        MergeRule merge = MergeRule.getMergeRule(asyncContext.getInvocationContext());
        // Listing and fetching use the same merge rule, and the concatenated string follows the
        // listing order, so a different order gives a different input to the fingerprint.
        for (NamespaceTypes.Identity nsId : this.dataProvider.listNamespaces(merge)) {
            NamespaceTypes.Info nsInfo = this.dataProvider.getNamespace(nsId, merge);
            compositeId.append(nsInfo.toString());
        }
        asyncContext.setResult(ParserUtils.fingerprint(compositeId.toString()));
    }
}
