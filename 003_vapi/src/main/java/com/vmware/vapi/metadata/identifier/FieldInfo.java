package com.vmware.vapi.metadata.identifier;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;

import org.apache.commons.lang.Validate;

/**
 * Information pertaining to the implementation specific identifier for API
 * element parameters. This information allows mapping between the parameter
 * names and types to their binding specific identifer naming conventions.
 */
final public class FieldInfo implements java.io.Serializable, StaticStructure {

    /**
     * Fixed at 1; changing it makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * API element parameter name
     */
    private String name;

    /**
     * Implementation specific identifier for the parameter
     */
    private String idType;

    /**
     * Original raw value of the underlying {@link StructValue} from which the
     * current object is generated.
     */
    protected final StructValue __origStructValue;

    /**
     * Creates {@link FieldInfo} instance based on an empty
     * {@link StructValue} of type {@link FieldInfo}.
     */
    public FieldInfo() {
        // Wraps a new StructValue named after the fieldInfo type, so _getCanonicalName returns
        // that type name for a default-built instance.
        this(createEmptyStructValue());
    }

    /**
     * Creates {@link FieldInfo} instance based on the passed {@link
     * StructValue}.
     *
     * @param __origStructValue {@link StructValue} instance from which the
     *        {@link FieldInfo} will be generated.
     */
    protected FieldInfo(StructValue __origStructValue) {
        // Null is rejected with IllegalArgumentException, so every other method can use
        // __origStructValue without a null check.
        Validate.notNull(__origStructValue);
        this.__origStructValue = __origStructValue;
    }

    /**
     * Getter for field <code>name</code>.
     *
     * @return the value of field <code>name</code>.
     */
    public String getName() {
        return name;
    }

    /**
     * Setter for field <code>name</code>.
     *
     * @param name New value to be set in field <code>name</code>.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Getter for field <code>idType</code>.
     *
     * @return the value of field <code>idType</code>.
     */
    public String getIdType() {
        return idType;
    }

    /**
     * Setter for field <code>idType</code>.
     *
     * @param idType New value to be set in field <code>idType</code>.
     */
    public void setIdType(String idType) {
        this.idType = idType;
    }


    @Override
    public StructType _getType() {
        return StructDefinitions.fieldInfo;
    }

    @Override
    public StructValue _getDataValue() {
        // Setters only change the Java fields. The wrapped StructValue is brought up to date here,
        // not when a setter runs. The same instance is returned each time, so callers holding it
        // see later refreshes.
        _updateDataValue();
        return __origStructValue;
    }

    /**
     * Internal method to update the underlying data value of this Structure
     * to reflect the current state.
     */
    protected void _updateDataValue() {
        // Java names map to wire names: idType is written under "id_type". These keys must match
        // the field names in StructDefinitions.fieldInfo.
        __origStructValue.setField("name",
                BindingsUtil.toDataValue(name, _getType(), "name"));
        __origStructValue.setField("id_type",
                BindingsUtil.toDataValue(idType, _getType(), "id_type"));
    }

    @Override
    public void _validate() {
        // Validates the refreshed data value, so it checks the current field values rather than
        // those present at construction.
        _getType().validate(_getDataValue());
    }

    @Override
    public boolean equals(Object obj) {
        return BindingsUtil.areEqual(this, obj);
    }

    @Override
    public int hashCode() {
        return BindingsUtil.computeHashCode(this);
    }

    /**
     * Returns a string representation of this object.
     *
     * @return a string representation of this object.
     */
    @Override
    public String toString() {
        return BindingsUtil.convertToString(this, __origStructValue);
    }

    @Override
    public boolean _hasTypeNameOf(Class<? extends com.vmware.vapi.bindings.Structure> clazz) {
        // Reads the name stored in the wrapped StructValue, which can differ from _getType when
        // the instance came from _newInstance.
        return BindingsUtil.hasTypeNameOf(__origStructValue, clazz);
    }

    @Override
    public <T extends com.vmware.vapi.bindings.Structure> T _convertTo(Class<T> clazz) {
        return BindingsUtil.convertTo(this, clazz);
    }

    /**
     * Returns the {@link Type} of this class. If the current {@link Structure}
     * has a subtype, call the instance method <code>Structure._getType()</code>
     * to get the {@link Type} of the subtype.
     *
     * @return {@link StructType} instance representing the type of this class.
     */
    public static StructType _getClassType() {
        return StructDefinitions.fieldInfo;
    }

    /**
     * Returns the name of this {@link Structure}.
     *
     * @return name of this {@link Structure}.
     */
    @Override
    public String _getCanonicalName() {
        // Taken from the wrapped value, not from the static type, so it reflects the StructValue
        // the instance was built from.
        return __origStructValue.getName();
    }

    /**
     * Returns the canonical name of the {@link Type} used to represent this
     * Class.
     *
     * @return the canonical name of the {@link Type} which represents this
     * Class.
     */
    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    /**
     * Creates a new instance of {@link FieldInfo} where the underlying
     * StructValue is the one passed as argument.
     *
     * @param structValue StructValue for the newly created
     *        {@link FieldInfo} to be wrapped around.
     *
     * @return newly created {@link FieldInfo} instance.
     */
    public static FieldInfo _newInstance(StructValue structValue) {
        // Only wraps the value; name and idType stay null here. A later _getDataValue overwrites
        // the "name" and "id_type" entries with those Java fields. A null argument throws
        // IllegalArgumentException.
        return new FieldInfo(structValue);
    }

    /**
     * Creates an empty StructValue associated with this Class.
     *
     * @return empty StructValue for this class.
     */
    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.fieldInfo.getName());
    }
}
