package com.vmware.vapi.interposition.builder;

import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.interposition.Interposition;

import java.util.Collections;
import java.util.List;

/**
 * Builds an {@link Interposition} over a provider. The interposer operations must be served by
 * that same provider.
 */
public final class InterpositionBuilder {

    private final ApiProvider provider;
    private List<InterposerSpec> vetoInterposers = Collections.emptyList();
    private List<InterposerSpec> postInterposers = Collections.emptyList();

    /**
     * @param provider serves both the interposed and the interposer operations
     */
    public InterpositionBuilder(ApiProvider provider) {
        if (provider == null) {
            throw new IllegalArgumentException("Provider must not be null");
        }
        this.provider = provider;
    }

    /**
     * @param vetoInterposers interposers invoked before an operation; any of them may reject it
     * @return this builder
     */
    public InterpositionBuilder setVetoInterposers(List<InterposerSpec> vetoInterposers) {
        this.vetoInterposers = vetoInterposers;
        return this;
    }

    /**
     * @param postInterposers interposers invoked with the outcome of an operation
     * @return this builder
     */
    public InterpositionBuilder setPostInterposers(List<InterposerSpec> postInterposers) {
        this.postInterposers = postInterposers;
        return this;
    }

    public Interposition build() {
        return new Interposition(provider, vetoInterposers, postInterposers);
    }
}
