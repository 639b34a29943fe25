/*
 * Holds a stub's security context, retry policy and registered error types so that other threads
 * can read them while they are being set. The two references are volatile; the error-type set is
 * synchronized and keeps insertion order.
 */
package com.vmware.vapi.bindings;

import com.vmware.vapi.bindings.client.RetryPolicy;
import com.vmware.vapi.bindings.type.ErrorType;
import com.vmware.vapi.core.ExecutionContext.SecurityContext;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Settable stub configuration.
 */
public class StubConfiguration extends StubConfigurationBase {

    private volatile SecurityContext securityContext;
    /**
     * LinkedHashSet keeps registration order and drops an error type that is registered twice.
     */
    private final Set<ErrorType> errorTypes =
            Collections.synchronizedSet(new LinkedHashSet<ErrorType>());
    private volatile RetryPolicy retryPolicy;

    /**
     * With this constructor the security context and retry policy stay null until they are set.
     */
    public StubConfiguration() {
    }

    public StubConfiguration(SecurityContext securityContext) {
        this.securityContext = securityContext;
    }

    @Override
    public SecurityContext getSecurityContext() {
        return securityContext;
    }

    public void setSecurityContext(SecurityContext securityContext) {
        this.securityContext = securityContext;
    }

    @Override
    public Set<ErrorType> getErrorTypes() {
        // Copying iterates the set, and synchronizedSet guards only single calls, so the lock is
        // held explicitly. Callers get a snapshot whose changes do not alter this configuration.
        synchronized (errorTypes) {
            return new LinkedHashSet<ErrorType>(errorTypes);
        }
    }

    /**
     * Registers error types the stub should turn into their binding classes.
     *
     * @param types error types
     */
    public void registerErrorTypes(Collection<? extends ErrorType> types) {
        // addAll runs under the set's lock, so a concurrent getErrorTypes sees either none or all
        // of these types.
        errorTypes.addAll(types);
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        return retryPolicy;
    }

    public void setRetryPolicy(RetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
    }
}
