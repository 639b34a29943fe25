/*
 * Server-side work for the mirror skeleton: echo takes a message, sort takes a list of strings,
 * and both receive the invocation context.
 */
package com.vmware.vapi.sample.first;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.InvocationContext;

import java.util.List;

public interface MirrorSyncProvider extends Service, MirrorTypes {
    public String echo(String message, InvocationContext invocationContext);
    public List<String> sort(List<String> string, InvocationContext invocationContext);
}
