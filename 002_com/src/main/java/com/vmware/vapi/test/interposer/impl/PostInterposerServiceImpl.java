package com.vmware.vapi.test.interposer.impl;

import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.std.LocalizableMessage;
import com.vmware.vapi.std.errors.NotAllowedInCurrentState;
import com.vmware.vapi.std.interposition.InvocationRequest;
import com.vmware.vapi.std.interposition.InvocationResult;
import com.vmware.vapi.test.interposer.PostInterposerServiceProvider;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang.Validate;

/**
 * Test Post Interposer Service Implementation.
 */
public class PostInterposerServiceImpl implements PostInterposerServiceProvider {

    public static List<LocalizableMessage> MESSAGES = Arrays.asList(
            new LocalizableMessage(
                    "msg.interposer.post.1",
                    "Post interposer test message",
                    Collections.<String>emptyList()));

    /**
     * Captures post interposer inputs.
     */
    public static class PostInterposerInput {
        private final InvocationRequest request;
        private final InvocationResult result;

        public PostInterposerInput(InvocationRequest request, InvocationResult result) {
            this.request = request;
            this.result = result;
        }

        public InvocationRequest getRequest() {
            return request;
        }

        public InvocationResult getResult() {
            return result;
        }
    }

    /**
     * The queue is unbounded, so offer always succeeds. It holds one entry per interpose call, in
     * arrival order.
     */
    private final BlockingQueue<PostInterposerInput> invocations = new LinkedBlockingQueue<>();
    private final Set<String> operationsThatCauseException;

    public PostInterposerServiceImpl(
            Collection<String> operationsThatCauseException) {
        Validate.notNull(operationsThatCauseException);
        // Validate rejects null. The copy means later changes to the caller's collection do not
        // change which operations throw.
        this.operationsThatCauseException = new HashSet<String>(operationsThatCauseException);
    }

    /**
     * Checks if any operation has been intercepted. The {@code interpose} operation
     * is made aware of the intercepted operation parts when the operation is invoked by
     * adding {@link PostInterposerInput} object.
     *
     * @return true if there is no intercepted operation, false otherwise
     */
    public boolean isEmpty() {
        return invocations.isEmpty();
    }

    /**
     * Extracts part of the intercepted operation, waiting up to 5 seconds.
     *
     * @return {@link PostInterposerInput}, or null if none arrived in time
     * @throws InterruptedException if the internal queue is interrupted while it waits
     */
    public PostInterposerInput extractInvocation() throws InterruptedException {
        // Removes the oldest entry, so repeated calls return invocations in order. Returns null
        // once 5 seconds pass with nothing queued.
        return invocations.poll(5, TimeUnit.SECONDS);
    }

    @Override
    public void interpose(
            Structure invocationRequest, Structure invocationResult, AsyncContext<Void> ctx) {
        InvocationRequest req = invocationRequest._convertTo(InvocationRequest.class);
        InvocationResult res = invocationResult._convertTo(InvocationResult.class);

        // assumes the maximum capacity is not reached..
        invocations.offer(new PostInterposerInput(req, res));

        // The input has already been queued above, so rejected operations are still recorded for
        // extractInvocation.
        String operation = req.getOperationId();
        if (operationsThatCauseException.contains(operation)) {
            // The error is thrown rather than passed to ctx, so ctx.setResult is never reached for
            // these operations.
            throw new NotAllowedInCurrentState(MESSAGES, null);
        }

        // Completes the call with no value, since the context is typed Void.
        ctx.setResult(null);

    }
}
