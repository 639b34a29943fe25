package com.vmware.vapi.metadata;

import com.vmware.vapi.bindings.StaticStructure;

/**
 * Interface defining methods to parse metadata from a service
 *
 * @param <T> {@link StaticStructure} that represents the component data
 */
public interface ComponentDataParser<T extends StaticStructure> {

    /**
     * Converts the {@link StaticStructure} that represents the component data
     * to {@link ComponentInfo}
     *
     * @param componentData {@link StaticStructure} that represents the
     *        component data to be converted to {@link ComponentInfo}
     * @param fingerprint fingerprint of the component
     * @return {@link ComponentInfo} object for the {@link StaticStructure}
     *        that represents the component data
     */
    public ComponentInfo parse(T componentData, String fingerprint);
}
