package com.vmware.vapi.sample.first.impl;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.sample.first.MirrorSyncProvider;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Implementation of @link{Mirror} service
 */
public class MirrorImpl implements MirrorSyncProvider {
    /**
     * Implementation of the echo operation.
     *
     * @return The string that was passed in
     */
    @Override
    public String echo(String message, InvocationContext invocationContext) {
        // Returns the same reference unchanged, including null.
        return message;
    }

    /**
     * Implementation of the sort operation.
     *
     * @return Sorted list
     */
    @Override
    public List<String> sort(List<String> input, InvocationContext invocationContext) {
        // Copies into a new list so the caller's list is never reordered. Strings use natural,
        // case-sensitive order, e.g. "B" sorts before "a". Empty input gives an empty list.
        List<String> output = new LinkedList<String>(input);
        Collections.sort(output);
        return output;
    }
}
