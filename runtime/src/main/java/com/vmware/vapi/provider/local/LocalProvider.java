package com.vmware.vapi.provider.local;

import com.vmware.vapi.ErrorValueFactory;
import com.vmware.vapi.Message;
import com.vmware.vapi.MessageFactory;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.InterfaceDefinition;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodDefinition;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.core.ProviderDefinition;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.internal.provider.introspection.OperationIntrospectionService;
import com.vmware.vapi.internal.provider.introspection.ProviderIntrospectionService;
import com.vmware.vapi.internal.provider.introspection.ServiceIntrospectionService;
import com.vmware.vapi.provider.ApiInterface;
import com.vmware.vapi.provider.introspection.SyncApiIntrospection;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@link ApiProvider} serving the {@link ApiInterface}s registered with it, in process.
 * Invocations are dispatched by service identifier to the interface, which dispatches by
 * operation. Besides the registered interfaces, it serves the standard introspection
 * services which describe it.
 */
public class LocalProvider implements ApiProvider, SyncApiIntrospection {

    static final String OPERATION_NOT_FOUND = "com.vmware.vapi.std.errors.operation_not_found";
    static final String MSG_INVALID_INTERFACE = "vapi.method.input.invalid.interface";

    private static final Logger logger = LoggerFactory.getLogger(LocalProvider.class);

    private final String name;
    private final Map<InterfaceIdentifier, ApiInterface> interfaces =
            new ConcurrentHashMap<InterfaceIdentifier, ApiInterface>();

    /**
     * Creates a provider which serves only the introspection services.
     *
     * @param name identifier of the provider
     */
    public LocalProvider(String name) {
        this(name, Collections.<ApiInterface>emptyList());
    }

    /**
     * @param name identifier of the provider
     * @param apiInterfaces interfaces to serve
     */
    public LocalProvider(String name, List<? extends ApiInterface> apiInterfaces) {
        this.name = name;
        addInterface(new ProviderIntrospectionService(this));
        addInterface(new ServiceIntrospectionService(this));
        addInterface(new OperationIntrospectionService(this));
        for (ApiInterface iface : apiInterfaces) {
            addInterface(iface);
        }
    }

    /**
     * Starts serving an interface.
     *
     * @param apiInterface the interface
     * @throws IllegalArgumentException if an interface with the same identifier is served
     *         already
     */
    public void addInterface(ApiInterface apiInterface) {
        InterfaceIdentifier id = apiInterface.getIdentifier();
        if (interfaces.putIfAbsent(id, apiInterface) != null) {
            throw new IllegalArgumentException("Interface already registered: " + id);
        }
        logger.debug("Provider {} serves interface {}", name, id);
    }

    @Override
    public void invoke(String serviceId,
                       String operationId,
                       DataValue input,
                       ExecutionContext ctx,
                       AsyncHandle<MethodResult> asyncHandle) {
        InterfaceIdentifier ifaceId = new InterfaceIdentifier(serviceId);
        ApiInterface iface = interfaces.get(ifaceId);
        if (iface == null) {
            logger.debug("Provider {} has no interface {}", name, serviceId);
            asyncHandle.setResult(interfaceNotFound(serviceId));
            return;
        }
        MethodIdentifier methodId = new MethodIdentifier(ifaceId, operationId);
        try {
            iface.invoke(ctx, methodId, input, asyncHandle);
        } catch (RuntimeException ex) {
            logger.error("Invocation of " + methodId + " failed", ex);
            asyncHandle.setError(ex);
        }
    }

    /**
     * @return definition with the provider name and a checksum over the identifiers of all
     *         served interfaces and methods
     */
    @Override
    public ProviderDefinition getDefinition(ExecutionContext ctx) {
        List<String> ids = new ArrayList<String>();
        for (ApiInterface iface : interfaces.values()) {
            for (MethodIdentifier method : iface.getDefinition().getMethodIdentifiers()) {
                ids.add(method.getFullyQualifiedName());
            }
        }
        Collections.sort(ids);
        return new ProviderDefinition(name, checksum(ids));
    }

    @Override
    public Set<InterfaceIdentifier> getInterfaceIdentifiers(ExecutionContext ctx) {
        return new HashSet<InterfaceIdentifier>(interfaces.keySet());
    }

    @Override
    public InterfaceDefinition getInterface(ExecutionContext ctx, InterfaceIdentifier ifaceId) {
        ApiInterface iface = interfaces.get(ifaceId);
        return (iface == null) ? null : iface.getDefinition();
    }

    @Override
    public MethodDefinition getMethod(ExecutionContext ctx, MethodIdentifier methodId) {
        ApiInterface iface = interfaces.get(methodId.getInterfaceIdentifier());
        return (iface == null) ? null : iface.getMethodDefinition(methodId);
    }

    /**
     * @param serviceId a service which no interface serves
     * @return the operation_not_found error result reported for it
     */
    public static MethodResult interfaceNotFound(String serviceId) {
        Message message = MessageFactory.getMessage(MSG_INVALID_INTERFACE, serviceId);
        return MethodResult.newErrorResult(
                ErrorValueFactory.buildErrorValue(OPERATION_NOT_FOUND, new Message[] { message }));
    }

    /**
     * @param ids identifiers, in a stable order
     * @return hex MD5 digest over the identifiers
     */
    public static String checksum(List<String> ids) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            for (String id : ids) {
                digest.update(id.getBytes(StandardCharsets.UTF_8));
                digest.update((byte) '\n');
            }
            StringBuilder result = new StringBuilder();
            for (byte b : digest.digest()) {
                result.append(String.format("%02x", b));
            }
            return result.toString();
        } catch (NoSuchAlgorithmException ex) {
            throw new IllegalStateException("MD5 digest is not available", ex);
        }
    }
}
