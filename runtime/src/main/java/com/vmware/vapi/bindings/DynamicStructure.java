package com.vmware.vapi.bindings;

/**
 * Structure whose fields are known only at run time; fields are read and written by name.
 */
public interface DynamicStructure extends Structure {

    /**
     * @param fieldName canonical field name
     * @param clazz Java class of the field value
     * @return the field's value converted to the class, or null if the field is absent
     */
    <T> T getField(String fieldName, Class<T> clazz);

    /**
     * @param fieldName canonical field name
     * @param value field value
     * @param clazz Java class of the value, selects how it is converted
     */
    <T> void setField(String fieldName, T value, Class<T> clazz);
}
