package com.vmware.vapi.internal.bindings.convert;

import com.vmware.vapi.bindings.type.Type;

/**
 * Maps the name carried by a structure or error value to the binding type to convert it to.
 */
public interface NameToTypeResolver {

    /**
     * @param name canonical name of a structure or error
     * @return its binding type, or null if unknown
     */
    Type resolve(String name);
}
