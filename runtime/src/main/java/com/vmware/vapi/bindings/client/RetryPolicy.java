package com.vmware.vapi.bindings.client;

import com.vmware.vapi.core.MethodIdentifier;

/**
 * Decides whether a failed stub invocation is repeated.
 */
public interface RetryPolicy {

    /**
     * Called when an invocation fails, with the error it failed with.
     *
     * @param error the error (an {@link com.vmware.vapi.bindings.ApiError} for provider errors)
     * @param retryContext the failed invocation
     * @param invocationAttempts number of attempts made so far
     * @return how to retry, or null to report the error
     */
    RetrySpec onInvocationError(RuntimeException error, RetryContext retryContext,
                                int invocationAttempts);

    /**
     * How to repeat an invocation.
     */
    final class RetrySpec {

        private final InvocationConfig invocationConfig;

        /**
         * @param invocationConfig settings of the repeated call; null to use the original ones
         */
        public RetrySpec(InvocationConfig invocationConfig) {
            this.invocationConfig = invocationConfig;
        }

        public InvocationConfig getInvocationConfig() {
            return invocationConfig;
        }
    }

    /**
     * The invocation that failed.
     */
    final class RetryContext {

        private final MethodIdentifier methodId;
        private final InvocationConfig invocationConfig;

        public RetryContext(MethodIdentifier methodId, InvocationConfig invocationConfig) {
            this.methodId = methodId;
            this.invocationConfig = invocationConfig;
        }

        public MethodIdentifier getMethodId() {
            return methodId;
        }

        /**
         * @return settings of the failed call; may be null
         */
        public InvocationConfig getInvocationConfig() {
            return invocationConfig;
        }
    }
}
