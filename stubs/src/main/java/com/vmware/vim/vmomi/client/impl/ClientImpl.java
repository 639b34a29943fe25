// Stand-in for the managed-object protocol library: a client whose server objects run in this process.
package com.vmware.vim.vmomi.client.impl;

import com.vmware.vim.binding.impl.lookup.ServiceRegistrationImpl;
import com.vmware.vim.binding.impl.sca.configuration.ServiceConfigurationManagerImpl;
import com.vmware.vim.binding.impl.vim.ManagementServer;
import com.vmware.vim.binding.lookup.ServiceRegistration;
import com.vmware.vim.binding.sca.configuration.ServiceConfigurationManager;
import com.vmware.vim.binding.vim.SessionManager;
import com.vmware.vim.binding.vim.Task;
import com.vmware.vim.binding.vim.TaskManager;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vim.vmomi.client.Client;
import com.vmware.vim.vmomi.client.exception.ClientException;
import com.vmware.vim.vmomi.core.RequestContext;
import com.vmware.vim.vmomi.core.Stub;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URI;
import java.util.function.Supplier;

/**
 * Creates stubs as proxies that forward calls to the server objects standing in for the remote
 * ones: the management server's root object, the configuration service's root object and
 * configuration manager, the registry of the lookup service, and the management server's session
 * manager, task manager and tasks (one session per client). Objects without operations get no
 * server object.
 */
public class ClientImpl implements Client {

    private final URI serverUri;
    private volatile boolean shutDown;
    private ManagementServer.Session serverSession;

    public ClientImpl(URI serverUri) {
        this.serverUri = serverUri;
    }

    @Override
    public <T> T createStub(Class<T> type, ManagedObjectReference ref) {
        checkOpen();
        final RequestContext[] requestContext = new RequestContext[1];
        // Calls on the returned stub go straight to an object in this process chosen by
        // serverObject, where the library's client would send each call as a request to the server
        // at serverUri.
        final Object target = serverObject(type, ref, () -> requestContext[0]);
        InvocationHandler handler = new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Stub.class) {
                    if (method.getName().equals("_setRequestContext")) {
                        requestContext[0] = (RequestContext) args[0];
                        return null;
                    }
                    return requestContext[0];
                }
                if (method.getDeclaringClass() == Object.class) {
                    if (method.getName().equals("equals")) {
                        return proxy == args[0];
                    }
                    if (method.getName().equals("hashCode")) {
                        return System.identityHashCode(proxy);
                    }
                    return type.getSimpleName() + "[" + ref + "@" + serverUri + "]";
                }
                checkOpen();
                try {
                    return method.invoke(target, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        };
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(),
                new Class<?>[] {type, Stub.class}, handler));
    }

    @Override
    public void shutdown() {
        shutDown = true;
    }

    @Override
    public URI getServerUri() {
        return serverUri;
    }

    private synchronized ManagementServer.Session serverSession() {
        if (serverSession == null) {
            serverSession = ManagementServer.forServer(serverUri).openSession();
        }
        return serverSession;
    }

    private void checkOpen() {
        if (shutDown) {
            throw new ClientException("The client of " + serverUri + " is shut down");
        }
    }

    private Object serverObject(Class<?> type, ManagedObjectReference ref,
            Supplier<RequestContext> requestContext) {
        if (type == com.vmware.vim.binding.vim.ServiceInstance.class) {
            return (com.vmware.vim.binding.vim.ServiceInstance) () ->
                    new com.vmware.vim.binding.vim.ServiceInstanceContent(
                            new ManagedObjectReference("TaskManager", "TaskManager"),
                            new ManagedObjectReference("SessionManager", "SessionManager"),
                            new ManagedObjectReference("ExtensionManager", "ExtensionManager"));
        }
        if (type == com.vmware.vim.binding.sca.ServiceInstance.class) {
            return (com.vmware.vim.binding.sca.ServiceInstance) () ->
                    new com.vmware.vim.binding.sca.ServiceInstanceContent(new ManagedObjectReference(
                            "ServiceConfigurationManager", "ServiceConfigurationManager"));
        }
        if (type == ServiceConfigurationManager.class) {
            return ServiceConfigurationManagerImpl.forServer(serverUri);
        }
        if (type == ServiceRegistration.class) {
            return new ServiceRegistrationImpl();
        }
        if (type == SessionManager.class) {
            return serverSession().sessionManager(requestContext);
        }
        if (type == TaskManager.class) {
            return serverSession().taskManager();
        }
        if (type == Task.class) {
            return serverSession().task(ref);
        }
        return null;
    }
}
