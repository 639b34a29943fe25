package com.vmware.vapi.test.python;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.AsyncContext;

/**
 * Server-side interface for implementing Keyword service provider
 */
public interface KeywordProvider extends Service, KeywordTypes {

    /**
     * Asynchronous remote method
     *
     * @param yield Parameter of type integer (long)
     * @param from Parameter of type integer (long)
     * @param struct Parameter of the struct type
     * @param asyncContext AsyncContext instance to report the operation's
     *     result
     * @return void
     */
    public void lambda(long yield, long from, Struct struct, AsyncContext<Pass> asyncContext);

    /**
     * Asynchronous remote method
     *
     * @param self Parameter of type string
     * @param asyncContext AsyncContext instance to report the operation's
     *     result
     * @return void
     */
    public void echo(String self, AsyncContext<String> asyncContext);

}
