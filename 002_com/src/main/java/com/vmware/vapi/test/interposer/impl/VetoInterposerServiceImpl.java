package com.vmware.vapi.test.interposer.impl;

import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.std.LocalizableMessage;
import com.vmware.vapi.std.errors.NotAllowedInCurrentState;
import com.vmware.vapi.std.interposition.InvocationRequest;
import com.vmware.vapi.test.interposer.VetoInterposerServiceProvider;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.commons.lang.Validate;

/**
 * Test Veto Interposer Service Implementation.
 */
public class VetoInterposerServiceImpl implements VetoInterposerServiceProvider {
    public static List<LocalizableMessage> MESSAGES = Arrays.asList(
            new LocalizableMessage(
                    "msg.interposer.veto.1",
                    "Veto interposer test message",
                    Collections.<String>emptyList()));

    /**
     * Holds only the latest request. Each interpose call overwrites it, so a request that was not
     * extracted in time is lost.
     */
    private final AtomicReference<InvocationRequest> lastInvocation = new AtomicReference<>();
    private final Set<String> operationsThatCauseException;


    /**
     * Constructor for specifying list of operations that should cause exceptions to be thrown.
     *
     * @param operationsThatCauseException names of operations causing exceptions when intercepted
     */
    public VetoInterposerServiceImpl(
            Collection<String> operationsThatCauseException) {
        Validate.notNull(operationsThatCauseException);
        // Validate rejects null. The copy means later changes to the caller's collection do not
        // change which operations are vetoed.
        this.operationsThatCauseException = new HashSet<String>(operationsThatCauseException);
    }

    /**
     * Checks if any operation has been intercepted. The {@code interpose} operation
     * is made aware of the intercepted operation by adding the {@link InvocationRequest}
     * object.
     *
     * @return true if there is no intercepted operation, false otherwise
     */
    public boolean isEmpty() {
        return lastInvocation.get() == null;
    }

    /**
     * Extracts the last intercepted operation. The operation is extracted destructively,
     * meaning that subsequent calls to the same method will result in null being returned.
     *
     * @return {@link InvocationRequest}
     */
    public InvocationRequest extractInvocation() {
        // getAndSet reads and clears in one atomic step, so two concurrent callers cannot both
        // receive the same request.
        return lastInvocation.getAndSet(null);
    }

    @Override
    public void interpose(Structure invocation, AsyncContext<Void> ctx) {
        InvocationRequest req = invocation._convertTo(InvocationRequest.class);

        // Recorded before the veto check, so vetoed operations are also visible through
        // extractInvocation.
        lastInvocation.set(req);


        String operation = req.getOperationId();
        if (operationsThatCauseException.contains(operation)) {
            // The veto is expressed by throwing, so ctx.setResult is not called for these
            // operations.
            throw new NotAllowedInCurrentState(MESSAGES, null);
        }

        ctx.setResult(null);
    }

}
