package com.vmware.vapi.test;

import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;

import org.apache.commons.lang.Validate;

/**
 * This class defines a reflection-based {@link com.vmware.vapi.core.ApiInterfaceDescriptor}
 * for the {@link EchoConstantsSyncProvider} service.
 *
 * @see EchoConstantsProvider
 */
public class EchoConstantsSyncApiInterface extends ApiInterfaceSkeleton {

    /**
     * Creates the {@link EchoConstantsSyncApiInterface} instance
     */
    public EchoConstantsSyncApiInterface() {
        // Passes no implementation class, so createImplInstance receives only the default class
        // name below.
        this((Class<? extends EchoConstantsSyncProvider>)null);
    }

    /**
     * Creates the {@link EchoConstantsSyncApiInterface} instance
     *
     * @param implClass The implementation class of the service
     */
    public EchoConstantsSyncApiInterface(Class<? extends EchoConstantsSyncProvider> implClass) {
        // Supplies the default implementation name and the interface the created instance must
        // implement.
        this(createImplInstance(implClass,
                               "com.vmware.vapi.test.impl.EchoConstantsImpl",
                               EchoConstantsSyncProvider.class));
    }

    /**
     * Creates the {@link EchoConstantsSyncApiInterface} instance
     *
     * @param impl The service implementation instance
     */
    public EchoConstantsSyncApiInterface(EchoConstantsSyncProvider impl) {
        super("com.vmware.vapi.test.echo_constants");
        // A null implementation is rejected here with Validate's exception.
        Validate.notNull(impl);
    }
}
