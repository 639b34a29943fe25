package com.vmware.vapi.metadata;

import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;

import org.apache.commons.lang.Validate;

/**
 * Skeleton interface class.
 */
public class ResourcesApiInterface extends ApiInterfaceSkeleton {

    /**
     * Constructs skeleton class for interface Resources.
     * Calls the Resources implementation provided by the default interface implementation factory.
     */
    public ResourcesApiInterface() {
        // Null means no implementation class is specified, so the default class name below is
        // used.
        this((Class<? extends ResourcesProvider>)null);
    }

    /**
     * Constructs skeleton class for interface Resources.
     * Calls the Resources implementation provided by the specified interface implementation factory.
     *
     * @param implClass implementation class
     */
    public ResourcesApiInterface(Class<? extends ResourcesProvider> implClass) {
        // The default class is named by a string, so renaming it is not caught at compile time.
        this((ResourcesProvider)createImplInstance(implClass,
                                                        "com.vmware.vapi.metadata.impl.ResourcesImpl",
                                                        ResourcesProvider.class));
    }

    /**
     * Constructs the skeleton for interface Resources.
     *
     * @param impl implementation
     */
    public ResourcesApiInterface(ResourcesProvider impl) {
        super("com.vmware.vapi.metadata.resources");
        // A null implementation fails with IllegalArgumentException. Resources declares only
        // constants, so no operation skeletons are registered.
        Validate.notNull(impl);
    }
}
