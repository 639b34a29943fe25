package com.vmware.vapi.metadata.identifier;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;

import org.apache.commons.lang.Validate;

/**
 * Identifier of an API operation, made of its service and operation names.
 */
final public class OperationIdentity implements java.io.Serializable, StaticStructure {

    /**
     * Fixed at 1; changing it makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Service identifier
     */
    private String serviceName;

    /**
     * Operation identifier
     */
    private String name;

    /**
     * Original raw value of the underlying {@link StructValue} from which the
     * current object is generated.
     */
    protected final StructValue __origStructValue;

    /**
     * Creates {@link OperationIdentity} instance based on an empty
     * {@link StructValue} of type {@link OperationIdentity}.
     */
    public OperationIdentity() {
        // Wraps a new StructValue named after the operationIdentity type.
        this(createEmptyStructValue());
    }

    /**
     * Creates {@link OperationIdentity} instance based on the passed {@link
     * StructValue}.
     *
     * @param __origStructValue {@link StructValue} instance from which the
     *        {@link OperationIdentity} will be generated.
     */
    protected OperationIdentity(StructValue __origStructValue) {
        Validate.notNull(__origStructValue);
        // Reached only after the null check above, so __origStructValue is never null.
        this.__origStructValue = __origStructValue;
    }

    /**
     * Getter for field <code>serviceName</code>.
     *
     * @return the value of field <code>serviceName</code>.
     */
    public String getServiceName() {
        return serviceName;
    }

    /**
     * Setter for field <code>serviceName</code>.
     *
     * @param serviceName New value to be set in field <code>serviceName</code>.
     */
    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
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


    @Override
    public StructType _getType() {
        return StructDefinitions.operationIdentity;
    }

    @Override
    public StructValue _getDataValue() {
        // Copies serviceName and name into the wrapped value before returning it. Without this,
        // the value would still hold whatever it had at construction.
        _updateDataValue();
        return __origStructValue;
    }

    /**
     * Internal method to update the underlying data value of this Structure
     * to reflect the current state.
     */
    protected void _updateDataValue() {
        // serviceName is written under "service_name". Both keys must match the field names in
        // StructDefinitions.operationIdentity.
        __origStructValue.setField("service_name",
                BindingsUtil.toDataValue(serviceName, _getType(), "service_name"));
        __origStructValue.setField("name",
                BindingsUtil.toDataValue(name, _getType(), "name"));
    }

    @Override
    public void _validate() {
        // Validates the refreshed value, so it checks current serviceName and name.
        _getType().validate(_getDataValue());
    }

    @Override
    public boolean equals(Object obj) {
        // Equality and hashCode both go through BindingsUtil, keeping them consistent for use as
        // map keys or in sets.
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
        // Uses the name stored in the wrapped StructValue, not _getType.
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
        return StructDefinitions.operationIdentity;
    }

    /**
     * Returns the name of this {@link Structure}.
     *
     * @return name of this {@link Structure}.
     */
    @Override
    public String _getCanonicalName() {
        // Taken from the wrapped value, so an instance from _newInstance reports the name of the
        // StructValue it was given.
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
     * Creates a new instance of {@link OperationIdentity} where the underlying
     * StructValue is the one passed as argument.
     *
     * @param structValue StructValue for the newly created
     *        {@link OperationIdentity} to be wrapped around.
     *
     * @return newly created {@link OperationIdentity} instance.
     */
    public static OperationIdentity _newInstance(StructValue structValue) {
        // Only wraps; serviceName and name stay null until set. A later _getDataValue overwrites
        // the wrapped "service_name" and "name" entries.
        return new OperationIdentity(structValue);
    }

    /**
     * Creates an empty StructValue associated with this Class.
     *
     * @return empty StructValue for this class.
     */
    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.operationIdentity.getName());
    }
}
