package com.vmware.vapi.test.test_suffix;

import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;

import org.apache.commons.lang.Validate;

/**
 * Interface implemented by {@link EchoConstantsProvider}. It is used
 * internally to invoke the methods on the provider.
 */
public class EchoConstantsApiInterface
        extends ApiInterfaceSkeleton {

    /**
     * Default constructor. It uses the default implementation of the interface
     * for the request invocations.
     */
    public EchoConstantsApiInterface() {
        // The cast is needed because a bare null would match both one-argument constructors. The
        // null class is passed on to createImplInstance with the default implementation class
        // name.
        this((Class<? extends EchoConstantsProvider>) null);
    }

    /**
     * Constructor with the implementation class reference.
     *
     * @param implClazz Implementation class
     */
    public EchoConstantsApiInterface(Class<? extends EchoConstantsProvider> implClazz) {
        this(createImplInstance(implClazz, "com.vmware.vapi.test.test_suffix.impl.EchoConstantsImpl", EchoConstantsProvider.class));
    }

    /**
     * Constructor with an instance of the implementation object.
     *
     * @param obj Implementation for the {@link EchoConstantsProvider}
     */
    public EchoConstantsApiInterface(EchoConstantsProvider obj) {
        super("com.vmware.vapi.test.echo_constants");

        // Throws IllegalArgumentException for a null implementation. The check can only come after
        // super(), which Java requires to run first.
        Validate.notNull(obj);
    }
}
