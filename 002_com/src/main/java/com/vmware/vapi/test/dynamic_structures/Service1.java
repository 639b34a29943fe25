package com.vmware.vapi.test.dynamic_structures;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

/**
 * Service used to test binding support for dynamic structures.
 *
 */
public interface Service1 extends Service, Service1Types{

    /**
     * A method that takes a structure as input and returns it as output
     *
     * @param structValueParam A structure parameter
     * @return The structure that was passed as input.
     */
    public Structure echo(Structure structValueParam);

    /**
     * A method that takes a structure as input and returns it as output
     *
     * @param structValueParam A structure parameter
     * @param ctx InvocationConfig instance
     * @return The structure that was passed as input.
     */
    public Structure echo(Structure structValueParam, InvocationConfig ctx);

    /**
     * A method that takes a structure as input and returns it as output
     *
     * @param structValueParam A structure parameter
     * @param completionHandler callback to be invoked when the operation is
     *    completed.
     */
    public void echo(Structure structValueParam, AsyncCallback<Structure> completionHandler);

    /**
     * A method that takes a structure as input and returns it as output
     *
     * @param structValueParam A structure parameter
     * @param ctx InvocationConfig instance
     * @param completionHandler callback to be invoked when the operation is
     *    completed.
     */
    public void echo(Structure structValueParam, AsyncCallback<Structure> completionHandler, InvocationConfig ctx);
}
