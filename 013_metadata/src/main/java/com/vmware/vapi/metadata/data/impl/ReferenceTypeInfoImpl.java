package com.vmware.vapi.metadata.data.impl;

import com.vmware.vapi.metadata.ReferenceTypeInfo;

/**
 * Base implementation of ReferenceTypeInfo: a reference to a structure or an enumeration by name.
 */
public class ReferenceTypeInfoImpl implements ReferenceTypeInfo {

    private String name;
    private boolean isStructure;
    private boolean isEnumeration;

    /**
     * @return name of the referenced type
     */
    @Override
    public String getName() {
        return this.name;
    }

    /**
     * @return whether the referenced type is a structure
     */
    @Override
    public boolean isStructure() {
        return this.isStructure;
    }

    /**
     * @return whether the referenced type is an enumeration
     */
    @Override
    public boolean isEnumeration() {
        return this.isEnumeration;
    }

    /**
     * Sets the name of the referenced type.
     *
     * @param name name of the referenced type
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets the whether the referenced type is a structure.
     *
     * @param isStructure whether the referenced type is a structure
     */
    public void setIsStructure(boolean isStructure) {
        this.isStructure = isStructure;
    }

    /**
     * Sets the whether the referenced type is an enumeration.
     *
     * @param isEnumeration whether the referenced type is an enumeration
     */
    public void setIsEnumeration(boolean isEnumeration) {
        this.isEnumeration = isEnumeration;
    }
}
