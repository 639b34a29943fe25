package com.vmware.vapi.metadata;

import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;

import org.apache.commons.lang.Validate;

/**
 * Skeleton interface class.
 */
public class ResourcesSyncApiInterface extends ApiInterfaceSkeleton {

    /**
     * Constructs skeleton class for interface Resources.
     * Calls the Resources implementation provided by the default interface implementation factory.
     */
    public ResourcesSyncApiInterface() {
        // Null means no implementation class is specified, so the default class name below is
        // used.
        this((Class<? extends ResourcesSyncProvider>)null);
    }

    /**
     * Constructs skeleton class for interface Resources.
     * Calls the Resources implementation provided by the specified interface implementation factory.
     *
     * @param implClass implementation class
     */
    public ResourcesSyncApiInterface(Class<? extends ResourcesSyncProvider> implClass) {
        // Uses the same default class name as ResourcesApiInterface, but here that class is
        // requested as a ResourcesSyncProvider.
        this((ResourcesSyncProvider)createImplInstance(implClass,
                                                        "com.vmware.vapi.metadata.impl.ResourcesImpl",
                                                        ResourcesSyncProvider.class));
    }

    /**
     * Constructs the skeleton for interface Resources.
     *
     * @param impl implementation
     */
    public ResourcesSyncApiInterface(ResourcesSyncProvider impl) {
        super("com.vmware.vapi.metadata.resources");
        // A null implementation fails with IllegalArgumentException. No operation skeletons are
        // registered because Resources has no operations.
        Validate.notNull(impl);
    }
}
