/*
 * Builds a client stub by reflection. For service interface X it loads class XStub through X's
 * class loader, calls a constructor with the stored ApiProvider and a configuration, and casts the
 * result to X. Two constructor shapes are tried in turn: first (ApiProvider,
 * StubConfigurationBase), then (ApiProvider, TypeConverter, StubConfigurationBase) with a null
 * converter. Failures in loading, construction or the cast surface as BindingsException.
 */
package com.vmware.vapi.bindings;

import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.internal.bindings.TypeConverter;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Creates client stubs over an {@link ApiProvider}. The stub of interface {@code X} is the
 * class {@code XStub} of the same package.
 */
public class StubFactory implements StubCreator {

    private final ApiProvider apiProvider;

    public StubFactory(ApiProvider apiProvider) {
        if (apiProvider == null) {
            throw new IllegalArgumentException("API provider must not be null");
        }
        this.apiProvider = apiProvider;
    }

    @Override
    public <T extends Service> T createStub(Class<T> vapiIface) {
        // The default configuration has no security context, no extra error types and no retry
        // policy.
        return createStub(vapiIface, new StubConfiguration());
    }

    /**
     * @param vapiIface service interface
     * @param config stub configuration; null for the default one
     * @return a stub implementing the interface
     */
    public <T extends Service> T createStub(Class<T> vapiIface, StubConfigurationBase config) {
        if (vapiIface == null) {
            throw new IllegalArgumentException("Interface class must not be null");
        }
        if (config == null) {
            config = new StubConfiguration();
        }
        // For example, com.example.Foo gives com.example.FooStub. For a nested interface, getName
        // contains '$', giving Outer$InnerStub.
        String stubClassName = vapiIface.getName() + "Stub";
        try {
            // Passing true runs the stub's static initializers. Using the interface's loader finds
            // stubs packaged with the interface.
            Class<?> stubClass = Class.forName(stubClassName, true, vapiIface.getClassLoader());
            Object stub;
            try {
                Constructor<?> ctor = stubClass.getConstructor(ApiProvider.class,
                        StubConfigurationBase.class);
                stub = ctor.newInstance(apiProvider, config);
            } catch (NoSuchMethodException ex) {
                Constructor<?> ctor = stubClass.getConstructor(ApiProvider.class,
                        TypeConverter.class, StubConfigurationBase.class);
                stub = ctor.newInstance(apiProvider, null, config);
            }
            // Fails with ClassCastException if XStub does not implement X.
            return vapiIface.cast(stub);
        } catch (InvocationTargetException ex) {
            throw new BindingsException("Cannot create stub " + stubClassName,
                    ex.getCause());
        } catch (ReflectiveOperationException | ClassCastException ex) {
            throw new BindingsException("Cannot create stub " + stubClassName, ex);
        }
    }
}
