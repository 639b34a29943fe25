package com.vmware.vapi.test.test_suffix;

import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;

import org.apache.commons.lang.Validate;

/**
 * Interface implemented by {@link EchoConstantsSyncProvider}. It is used
 * internally to invoke the methods on the provider.
 */
public class EchoConstantsSyncApiInterface
        extends ApiInterfaceSkeleton {

    /**
     * Default constructor. It uses the default implementation of the interface
     * for the request invocations.
     */
    public EchoConstantsSyncApiInterface() {
        // The cast picks the Class overload, because a bare null is ambiguous between the two
        // constructors.
        this((Class<? extends EchoConstantsSyncProvider>) null);
    }

    /**
     * Constructor with the implementation class reference.
     *
     * @param implClazz Implementation class
     */
    public EchoConstantsSyncApiInterface(Class<? extends EchoConstantsSyncProvider> implClazz) {
        // Uses the same default class name as EchoConstantsApiInterface, but the instance must
        // implement EchoConstantsSyncProvider.
        this(createImplInstance(implClazz, "com.vmware.vapi.test.test_suffix.impl.EchoConstantsImpl", EchoConstantsSyncProvider.class));
    }

    /**
     * Constructor with an instance of the implementation object.
     *
     * @param obj Implementation for the {@link EchoConstantsSyncProvider}
     */
    public EchoConstantsSyncApiInterface(EchoConstantsSyncProvider obj) {
        super("com.vmware.vapi.test.echo_constants");

        // Throws IllegalArgumentException when obj is null.
        Validate.notNull(obj);
    }
}
