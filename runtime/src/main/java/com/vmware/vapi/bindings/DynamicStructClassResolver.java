package com.vmware.vapi.bindings;

import com.vmware.vapi.data.StructValue;

/**
 * Chooses the static binding class for a dynamic structure value.
 */
public interface DynamicStructClassResolver {

    /**
     * @param structValue value (at least its name)
     * @return the binding class to convert the value to, or null to keep it dynamic
     */
    Class<? extends StaticStructure> resolveTargetClass(StructValue structValue);
}
