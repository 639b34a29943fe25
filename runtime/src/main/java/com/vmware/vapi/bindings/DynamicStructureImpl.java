/*
 * Wraps one StructValue as a dynamic structure. Field reads and writes go by name through the
 * default converter of BindingsUtil, which maps between data values and the Java class the caller
 * names. Conversion, type-name checks, equality and hashing all go to that same backing value.
 */
package com.vmware.vapi.bindings;

import java.io.Serializable;

import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

/**
 * Dynamic structure backed by a StructValue. Field values are converted according to the Java
 * class the caller gives.
 */
public class DynamicStructureImpl implements DynamicStructure, Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The constructor keeps the given reference, and setField writes into this same object.
     */
    private final StructValue structValue;

    /**
     * @param structValue backing value, kept as given
     */
    public DynamicStructureImpl(StructValue structValue) {
        if (structValue == null) {
            throw new IllegalArgumentException("Struct value must not be null");
        }
        this.structValue = structValue;
    }

    @Override
    public StructValue _getDataValue() {
        // Returns a copy, as Structure requires, so edits to the returned value do not reach this
        // structure.
        return structValue.copy();
    }

    @Override
    public <T extends Structure> T _convertTo(Class<T> clazz) {
        return BindingsUtil.convertTo(this, clazz);
    }

    @Override
    public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
        return BindingsUtil.hasTypeNameOf(structValue, clazz);
    }

    @Override
    public <T> T getField(String fieldName, Class<T> clazz) {
        // An absent field yields null here instead of going on to the converter.
        if (!structValue.hasField(fieldName)) {
            return null;
        }
        DataValue value = structValue.getField(fieldName);
        // The requested class selects the binding type for conversion; clazz.cast throws
        // ClassCastException if the converter produces some other Java type.
        return clazz.cast(BindingsUtil.getDefaultConverter().convertToJava(
                value, BindingsUtil.typeOfClass(clazz)));
    }

    @Override
    public <T> void setField(String fieldName, T value, Class<T> clazz) {
        // A null name is refused with BindingsException before any conversion is attempted.
        if (fieldName == null) {
            throw new BindingsException("Field name must not be null");
        }
        structValue.setField(fieldName, BindingsUtil.getDefaultConverter().convertToVapi(
                value, BindingsUtil.typeOfClass(clazz)));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The classes must match exactly, so a subclass instance never equals a
        // DynamicStructureImpl; this stays consistent with hashCode, which also uses only the
        // backing value.
        return obj != null && obj.getClass() == getClass()
                && structValue.equals(((DynamicStructureImpl) obj).structValue);
    }

    @Override
    public int hashCode() {
        return structValue.hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(structValue);
    }
}
