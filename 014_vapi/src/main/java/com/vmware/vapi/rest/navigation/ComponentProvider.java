package com.vmware.vapi.rest.navigation;

import com.vmware.vapi.bindings.annotation.ProviderFor;
import com.vmware.vapi.bindings.server.AsyncContext;

import java.util.List;

/**
 * <p>
 * The <tt>com.vmware.vapi.rest.navigation.Component</tt> class provides methods
 * to retrieve a component-oriented view of the REST links directory.
 * </p>
 */
@ProviderFor(
    ComponentApiInterface.class)
public interface ComponentProvider extends
    com.vmware.vapi.bindings.Service, 
    ComponentTypes {


    /**
     * <p>
     * Returns list of components and next level nodes with links in the REST
     * link directory hierarchy.
     * </p>
     *
     * @param baseUrl The base URL of the entry point
     * @param asyncContext Asynchronous impl context to which the result must
     *                     be sent.
     * @return
     *      <ul>
     *      <li>
     *      {@link List} of {@link Info} - info elements which describe the
     *      components and appropriate links
     *      </li>
     *      </ul>
     * @throws com.vmware.vapi.bindings.Error
     *      <ul>
     *      <li>
     *      {@link com.vmware.vapi.bindings.Error} schema does not exist for
     *      base_url
     *      </li>
     *      <li>
     *      {@link com.vmware.vapi.bindings.Error} internal server error
     *      </li>
     *      </ul>
     * @throws com.vmware.vapi.bindings.Error
     *      {@link com.vmware.vapi.bindings.Error} internal server error
     */
     public void list(String baseUrl,
                      final AsyncContext<List<Info>> asyncContext);


}
