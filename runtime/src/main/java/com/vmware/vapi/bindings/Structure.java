package com.vmware.vapi.bindings;

import com.vmware.vapi.data.StructValue;

/**
 * Java binding of a structure value, static (generated class) or dynamic.
 */
public interface Structure {

    /**
     * @return the data value of this structure; a copy, changing it does not change the structure
     */
    StructValue _getDataValue();

    /**
     * Converts this structure to another binding class, keeping every field of the value.
     *
     * @param clazz target class
     * @return new instance of the target class
     */
    <T extends Structure> T _convertTo(Class<T> clazz);

    /**
     * @param clazz binding class
     * @return whether the name carried by this structure's value is the canonical name of the
     *         class
     */
    boolean _hasTypeNameOf(Class<? extends Structure> clazz);
}
