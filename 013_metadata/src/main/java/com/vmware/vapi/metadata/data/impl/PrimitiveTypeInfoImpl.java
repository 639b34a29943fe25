package com.vmware.vapi.metadata.data.impl;

import com.vmware.vapi.metadata.PrimitiveType;
import com.vmware.vapi.metadata.PrimitiveTypeInfo;

/**
 * Base implementation of PrimitiveTypeInfo
 */
public class PrimitiveTypeInfoImpl implements PrimitiveTypeInfo {

    private String name;
    private PrimitiveType type;

    /**
     * @return name of the type
     */
    @Override
    public String getName() {
        return this.name;
    }

    /**
     * @return primitive type
     */
    @Override
    public PrimitiveType getType() {
        return this.type;
    }

    /**
     * Sets the name of the type.
     *
     * @param name name of the type
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets the primitive type.
     *
     * @param type primitive type
     */
    public void setType(PrimitiveType type) {
        this.type = type;
    }
}
