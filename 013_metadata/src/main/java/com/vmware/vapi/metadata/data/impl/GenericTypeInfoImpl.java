package com.vmware.vapi.metadata.data.impl;

import com.vmware.vapi.metadata.GenericTypeInfo;
import com.vmware.vapi.metadata.TypeInfo;

/**
 * Base implementation of GenericTypeInfo. Exactly one of the list, set, optional and map flags is set.
 */
public class GenericTypeInfoImpl implements GenericTypeInfo {

    private boolean list;
    private boolean optional;
    private boolean set;
    private boolean map;
    private TypeInfo elementType;
    private TypeInfo mapKeyType;
    private TypeInfo mapValueType;

    /**
     * @return whether the type is a list
     */
    @Override
    public boolean isList() {
        return this.list;
    }

    /**
     * @return whether the type is an optional
     */
    @Override
    public boolean isOptional() {
        return this.optional;
    }

    /**
     * @return whether the type is a set
     */
    @Override
    public boolean isSet() {
        return this.set;
    }

    /**
     * @return whether the type is a map
     */
    @Override
    public boolean isMap() {
        return this.map;
    }

    /**
     * @return element type of a list, set or optional
     */
    @Override
    public TypeInfo getElementType() {
        return this.elementType;
    }

    /**
     * @return key type of a map
     */
    @Override
    public TypeInfo getMapKeyType() {
        return this.mapKeyType;
    }

    /**
     * @return value type of a map
     */
    @Override
    public TypeInfo getMapValueType() {
        return this.mapValueType;
    }

    /**
     * Sets the whether the type is a list.
     *
     * @param list whether the type is a list
     */
    public void setList(boolean list) {
        this.list = list;
    }

    /**
     * Sets the whether the type is an optional.
     *
     * @param optional whether the type is an optional
     */
    public void setOptional(boolean optional) {
        this.optional = optional;
    }

    /**
     * Sets the whether the type is a set.
     *
     * @param set whether the type is a set
     */
    public void setSet(boolean set) {
        this.set = set;
    }

    /**
     * Sets the whether the type is a map.
     *
     * @param map whether the type is a map
     */
    public void setMap(boolean map) {
        this.map = map;
    }

    /**
     * Sets the element type of a list, set or optional.
     *
     * @param elementType element type of a list, set or optional
     */
    public void setElementType(TypeInfo elementType) {
        this.elementType = elementType;
    }

    /**
     * Sets the key type of a map.
     *
     * @param mapKeyType key type of a map
     */
    public void setMapKeyType(TypeInfo mapKeyType) {
        this.mapKeyType = mapKeyType;
    }

    /**
     * Sets the value type of a map.
     *
     * @param mapValueType value type of a map
     */
    public void setMapValueType(TypeInfo mapValueType) {
        this.mapValueType = mapValueType;
    }

    /**
     * @return the name of the generic type, for example "List&lt;string&gt;"
     */
    @Override
    public String getName() {
        if (this.map) {
            return "Map<" + typeName(this.mapKeyType) + ", " + typeName(this.mapValueType) + ">";
        }
        String generic = this.list ? "List" : this.set ? "Set" : "Optional";
        return generic + "<" + typeName(this.elementType) + ">";
    }

    private static String typeName(TypeInfo type) {
        return type == null ? null : type.getName();
    }
}
