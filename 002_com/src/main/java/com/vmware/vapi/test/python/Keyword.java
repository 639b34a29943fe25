package com.vmware.vapi.test.python;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

/**
 * Interface class
 */
public interface Keyword extends Service, KeywordTypes {

    /**
     * Blocking remote method
     *
     * @param yield Parameter of type integer (long)
     * @param from Parameter of type integer (long)
     * @param struct Parameter of the struct type
     * @return Method output
     */
    public Pass lambda(long yield, long from, Struct struct);

   /**
    * Blocking remote method
    *
    * @param yield Parameter of type integer (long)
    * @param from Parameter of type integer (long)
    * @param struct Parameter of the struct type
    * @param config InvocationConfig that contains metadata, stock context and
    *     security context that should be used
    * @return Method output
    */
    public Pass lambda(long yield, long from, Struct struct, InvocationConfig config);

   /**
    * Asynchronous remote method
    *
    * @param yield Parameter of type integer (long)
    * @param from Parameter of type integer (long)
    * @param struct Parameter of the struct type
    * @param callback AsyncCallback instance to report the operation's result
    * @return void
    */
    public void lambda(long yield, long from, Struct struct, AsyncCallback<Pass> callback);

   /**
    * Asynchronous remote method
    *
    * @param yield Parameter of type integer (long)
    * @param from Parameter of type integer (long)
    * @param struct Parameter of the struct type
    * @param callback AsyncCallback instance to report the operation's result
    * @param config InvocationConfig that contains metadata, stock context and
    *     security context that should be used
    * @return void
    */
    public void lambda(long yield, long from, Struct struct, AsyncCallback<Pass> callback, InvocationConfig config);

    /**
     * Blocking remote method
     *
     * @param self Parameter of type string
     * @return Method output
     */
    public String echo(String self);

   /**
    * Blocking remote method
    *
    * @param self Parameter of type string
    * @param config InvocationConfig that contains metadata, stock context and
    *     security context that should be used
    * @return Method output
    */
    public String echo(String self, InvocationConfig config);

   /**
    * Asynchronous remote method
    *
    * @param self Parameter of type string
    * @param callback AsyncCallback instance to report the operation's result
    * @return void
    */
    public void echo(String self, AsyncCallback<String> callback);

   /**
    * Asynchronous remote method
    *
    * @param self Parameter of type string
    * @param callback AsyncCallback instance to report the operation's result
    * @param config InvocationConfig that contains metadata, stock context and
    *     security context that should be used
    * @return void
    */
    public void echo(String self, AsyncCallback<String> callback, InvocationConfig config);

}
