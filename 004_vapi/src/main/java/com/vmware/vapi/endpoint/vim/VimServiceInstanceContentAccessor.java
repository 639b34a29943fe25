package com.vmware.vapi.endpoint.vim;

import com.vmware.vim.binding.vim.ExtensionManager;
import com.vmware.vim.binding.vim.ServiceInstance;
import com.vmware.vim.binding.vim.ServiceInstanceContent;
import com.vmware.vim.binding.vim.SessionManager;
import com.vmware.vim.binding.vim.TaskManager;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vim.vmomi.client.Client;
import com.vmware.vim.vmomi.core.RequestContext;
import com.vmware.vim.vmomi.core.Stub;

/**
 * A convenience class for getting content of VIM's ServiceInstance.
 *
 */
public class VimServiceInstanceContentAccessor {

    private static final String SERVICE_INSTANCE = "ServiceInstance";
    /**
     * Static and shared by every accessor. Its type and value are both "ServiceInstance".
     */
    private static ManagedObjectReference serviceInstanceMoRef =
            new ManagedObjectReference(SERVICE_INSTANCE, SERVICE_INSTANCE);

    private ServiceInstance serviceInstance;
    private ServiceInstanceContent serviceInstanceContent;
    private Client client;

    /**
     * Constructs VimServiceInstanceContentAccessor.
     * @param client
     *            VMOMI client used for accessing the VC
     */
    public VimServiceInstanceContentAccessor(Client client) {
        this.client = client;

        // The content is fetched once in the constructor and cached. Any failure surfaces from the
        // constructor, and later manager stubs use the references read at construction.
        serviceInstance =
                (ServiceInstance) client.createStub(ServiceInstance.class, serviceInstanceMoRef);
        serviceInstanceContent = serviceInstance.getContent();
    }

    /**
     * Returns ServiceInstance for the VC that is being accessed.
     */
    public ServiceInstance getServiceInstance() {
        return serviceInstance;
    }

    /**
     * Returns ServiceInstance Content for the VC that is being accessed.
     */
    public ServiceInstanceContent getServiceInstanceContent() {
        return serviceInstanceContent;
    }

    /**
     * Returns stub for taskManager of the VC that is being accessed
     */
    public TaskManager getTaskManager() {
        // A new stub is created on every call, so a request context set on one stub does not carry
        // over to another.
        return (TaskManager) client.createStub(TaskManager.class,
                serviceInstanceContent.getTaskManager());
    }

    /**
     * Returns stub for sessionManager of the VC that is being accessed
     */
    public SessionManager getSessionManager() {
        // Same as above: a fresh stub each call, built from the cached session manager reference.
        return (SessionManager) client.createStub(SessionManager.class,
                serviceInstanceContent.getSessionManager());
    }

    /**
     * Returns stub for extensionManager of the VC that is being accessed
     */
    public ExtensionManager getExtensionManager() {
        // Same as above: a fresh stub each call, built from the cached extension manager
        // reference.
        return (ExtensionManager) client.createStub(ExtensionManager.class,
                serviceInstanceContent.getExtensionManager());
    }

    /*
     * Sets the request context on the stub.
     */
    public void setRequestContext(Object stub, RequestContext requestContext) {
        ((Stub) stub)._setRequestContext(requestContext);
    }

    /**
     * Returns the VMOMI client
     */
    Client getClient() {
        return client;
    }
}
