// Stand-in for the sign-in service client library: what a token request asks for.
package com.vmware.vim.sso.client;

/**
 * Requested properties of a token: lifetime in seconds, renewability, delegation and
 * confirmation. Built with {@link Builder}.
 */
public final class TokenSpec {

    private final long tokenLifetime;
    private final boolean renewable;
    private final DelegationSpec delegationSpec;
    private final Confirmation confirmation;

    private TokenSpec(Builder builder) {
        this.tokenLifetime = builder.tokenLifetime;
        this.renewable = builder.renewable;
        this.delegationSpec = builder.delegationSpec;
        this.confirmation = builder.confirmation;
    }

    /** Requested lifetime in seconds. */
    public long getTokenLifetime() {
        return tokenLifetime;
    }

    public boolean isRenewable() {
        return renewable;
    }

    public DelegationSpec getDelegationSpec() {
        return delegationSpec;
    }

    public Confirmation getConfirmation() {
        return confirmation;
    }

    /**
     * Confirmation asked for: DEFAULT gives a holder-of-key token when the requester has a key,
     * NONE always gives a bearer token.
     */
    public enum Confirmation {
        DEFAULT, NONE
    }

    /**
     * Delegation asked for: whether the new token may be delegated further, and optionally the
     * token of the principal on whose behalf the new token is requested (act-as).
     */
    public static final class DelegationSpec {

        private final SamlToken actAsToken;
        private final boolean delegable;

        public DelegationSpec(boolean delegable) {
            this(null, delegable);
        }

        public DelegationSpec(SamlToken actAsToken, boolean delegable) {
            this.actAsToken = actAsToken;
            this.delegable = delegable;
        }

        public SamlToken getActAsToken() {
            return actAsToken;
        }

        public boolean isDelegable() {
            return delegable;
        }
    }

    /**
     * Builder of {@link TokenSpec}; the lifetime is required, the rest defaults to a
     * non-renewable, non-delegable token with default confirmation.
     */
    public static final class Builder {

        private final long tokenLifetime;
        private boolean renewable;
        private DelegationSpec delegationSpec = new DelegationSpec(false);
        private Confirmation confirmation = Confirmation.DEFAULT;

        public Builder(long tokenLifetimeSec) {
            this.tokenLifetime = tokenLifetimeSec;
        }

        public Builder renewable(boolean renewable) {
            this.renewable = renewable;
            return this;
        }

        public Builder delegationSpec(DelegationSpec delegationSpec) {
            this.delegationSpec = delegationSpec;
            return this;
        }

        public Builder confirmation(Confirmation confirmation) {
            this.confirmation = confirmation;
            return this;
        }

        public TokenSpec createTokenSpec() {
            return new TokenSpec(this);
        }
    }
}
