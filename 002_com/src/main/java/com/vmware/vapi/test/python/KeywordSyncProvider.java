package com.vmware.vapi.test.python;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.InvocationContext;

/**
 * Server-side interface for implementing Keyword service provider
 */
public interface KeywordSyncProvider extends Service, KeywordTypes {

    /**
     * Blocking remote method
     *
     * @param yield Parameter of type integer (long)
     * @param from Parameter of type integer (long)
     * @param struct Parameter of the struct type
     * @param invocationContext Invocation context
     * @return Method output
     */
    public Pass lambda(long yield, long from, Struct struct, InvocationContext invocationContext);

    /**
     * Blocking remote method
     *
     * @param self Parameter of type string
     * @param invocationContext Invocation context
     * @return Method output
     */
    public String echo(String self, InvocationContext invocationContext);

}
