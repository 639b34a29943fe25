// Stand-in for the service configuration server's client bindings: the root object.
package com.vmware.vim.binding.sca;

/**
 * The configuration server's root object.
 */
public interface ServiceInstance {

    ServiceInstanceContent retrieveServiceInstanceContent();
}
