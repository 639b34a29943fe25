/*
 * Skeleton for com.vmware.vapi.test.echo_constants that registers no methods; its constructors
 * resolve and null-check a provider but never store it.
 */
package com.vmware.vapi.test;

import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;

import org.apache.commons.lang.Validate;

public class EchoConstantsApiInterface extends ApiInterfaceSkeleton {
    public EchoConstantsApiInterface() {
        // The cast selects the Class overload, since a bare null would match both single-argument
        // constructors.
        this((Class<? extends EchoConstantsProvider>) null);
    }

    public EchoConstantsApiInterface(Class<? extends EchoConstantsProvider> implClass) {
        this((EchoConstantsProvider) createImplInstance(implClass,
                "com.vmware.vapi.test.impl.EchoConstantsImpl",
                EchoConstantsProvider.class));
    }

    public EchoConstantsApiInterface(EchoConstantsProvider impl) {
        super("com.vmware.vapi.test.echo_constants");
        Validate.notNull(impl);
    }
}
