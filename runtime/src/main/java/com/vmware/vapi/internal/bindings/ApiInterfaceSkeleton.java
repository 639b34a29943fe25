package com.vmware.vapi.internal.bindings;

import com.vmware.vapi.MessageFactory;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.InterfaceDefinition;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodDefinition;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.provider.ApiInterface;
import com.vmware.vapi.std.errors.OperationNotFound;
import com.vmware.vapi.std.errors.StructDefinitions;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Server side of an API interface in the bindings: dispatches each call to the registered
 * {@link ApiMethodSkeleton} of the operation, which calls the provider implementation.
 */
public class ApiInterfaceSkeleton implements ApiInterface {

    private final InterfaceIdentifier ifaceId;
    private final TypeConverter converter;
    private final Map<String, ApiMethodSkeleton> methods =
            new ConcurrentHashMap<String, ApiMethodSkeleton>();

    /**
     * @param ifaceName canonical name of the interface
     */
    public ApiInterfaceSkeleton(String ifaceName) {
        this(ifaceName, null);
    }

    /**
     * @param ifaceName canonical name of the interface
     * @param converter converter of input and output values; null for the default one
     */
    public ApiInterfaceSkeleton(String ifaceName, TypeConverter converter) {
        this.ifaceId = new InterfaceIdentifier(ifaceName);
        this.converter = (converter == null) ? new TypeConverterImpl() : converter;
    }

    /**
     * Creates the provider implementation of an interface.
     *
     * @param implClass implementation class; null for the default one
     * @param defaultImplClassName name of the default implementation class
     * @param providerIface provider interface the implementation must implement
     * @return new instance of the implementation, made with its default constructor
     */
    public static <T> T createImplInstance(Class<? extends T> implClass,
                                           String defaultImplClassName,
                                           Class<T> providerIface) {
        Class<? extends T> clazz = implClass;
        try {
            if (clazz == null) {
                ClassLoader loader = providerIface.getClassLoader();
                Class<?> loaded = Class.forName(defaultImplClassName, true,
                        loader != null ? loader : ApiInterfaceSkeleton.class.getClassLoader());
                clazz = loaded.asSubclass(providerIface);
            }
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException ex) {
            throw new IllegalArgumentException("Cannot create implementation of "
                    + providerIface.getName() + " from "
                    + (clazz != null ? clazz.getName() : defaultImplClassName), ex);
        }
    }

    @Override
    public InterfaceIdentifier getIdentifier() {
        return ifaceId;
    }

    /**
     * @return converter of the interface's values
     */
    public TypeConverter getTypeConverter() {
        return converter;
    }

    /**
     * @param method server side of one operation of this interface
     */
    protected void registerMethod(ApiMethodSkeleton method) {
        methods.put(method.getMethodIdentifier().getName(), method);
    }

    @Override
    public InterfaceDefinition getDefinition() {
        Set<MethodIdentifier> methodIds = new LinkedHashSet<MethodIdentifier>();
        for (ApiMethodSkeleton method : methods.values()) {
            methodIds.add(method.getMethodIdentifier());
        }
        return new InterfaceDefinition(ifaceId, methodIds);
    }

    @Override
    public MethodDefinition getMethodDefinition(MethodIdentifier methodId) {
        ApiMethodSkeleton method = methods.get(methodId.getName());
        return (method == null) ? null : method.getMethodDefinition();
    }

    @Override
    public void invoke(ExecutionContext ctx, MethodIdentifier methodId, DataValue input,
                       AsyncHandle<MethodResult> asyncHandle) {
        ApiMethodSkeleton method = methods.get(methodId.getName());
        if (method == null) {
            OperationNotFound error = new OperationNotFound(Collections.singletonList(
                    ApiMethodSkeleton.toLocalizable(MessageFactory.getMessage(
                            "vapi.bindings.method.notfound", methodId.getName(),
                            ifaceId.getName()))), null);
            asyncHandle.setResult(MethodResult.newErrorResult(
                    (ErrorValue) converter.convertToVapi(error,
                            StructDefinitions.operationNotFound)));
            return;
        }
        method.invoke(ctx, input, asyncHandle);
    }
}
