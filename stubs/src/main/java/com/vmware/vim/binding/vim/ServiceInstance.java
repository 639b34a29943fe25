// Stand-in for the virtual-infrastructure management server's client bindings: the root object.
package com.vmware.vim.binding.vim;

/**
 * The server's root object, from which the references to its managers are read.
 */
public interface ServiceInstance {

    ServiceInstanceContent getContent();
}
