package com.vmware.vapi.metadata.identifier;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * Information pertaining to the parameters and return value of API operations.
 */
final public class OperationInfo implements java.io.Serializable, StaticStructure {

    /**
     * Fixed at 1; changing it makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Parameter information for the API operation
     */
    private java.util.List<FieldInfo> params;

    /**
     * Implementation defined identifer for output parameter.
     */
    private String outputIdType;

    /**
     * Original raw value of the underlying {@link StructValue} from which the
     * current object is generated.
     */
    protected final StructValue __origStructValue;

    /**
     * Creates {@link OperationInfo} instance based on an empty
     * {@link StructValue} of type {@link OperationInfo}.
     */
    public OperationInfo() {
        // Wraps a new StructValue named after the operationInfo type.
        this(createEmptyStructValue());
    }

    /**
     * Creates {@link OperationInfo} instance based on the passed {@link
     * StructValue}.
     *
     * @param __origStructValue {@link StructValue} instance from which the
     *        {@link OperationInfo} will be generated.
     */
    protected OperationInfo(StructValue __origStructValue) {
        // Null is rejected with IllegalArgumentException, so no other method needs a null check on
        // __origStructValue.
        Validate.notNull(__origStructValue);
        this.__origStructValue = __origStructValue;
    }

    /**
     * Getter for field <code>params</code>.
     *
     * @return the value of field <code>params</code>.
     */
    public java.util.List<FieldInfo> getParams() {
        // Returns the stored list itself. Changes made through it show up in the next
        // _getDataValue.
        return params;
    }

    /**
     * Setter for field <code>params</code>.
     *
     * @param params New value to be set in field <code>params</code>.
     */
    public void setParams(java.util.List<FieldInfo> params) {
        // Stores the caller's list reference without copying it, so later changes by the caller
        // are picked up too.
        this.params = params;
    }

    /**
     * Getter for field <code>outputIdType</code>.
     *
     * @return the value of field <code>outputIdType</code>.
     */
    public String getOutputIdType() {
        return outputIdType;
    }

    /**
     * Setter for field <code>outputIdType</code>.
     *
     * @param outputIdType New value to be set in field <code>outputIdType</code>.
     */
    public void setOutputIdType(String outputIdType) {
        this.outputIdType = outputIdType;
    }


    @Override
    public StructType _getType() {
        return StructDefinitions.operationInfo;
    }

    @Override
    public StructValue _getDataValue() {
        // Copies params and outputIdType into the wrapped value first; until then it still holds
        // the state from construction.
        _updateDataValue();
        return __origStructValue;
    }

    /**
     * Internal method to update the underlying data value of this Structure
     * to reflect the current state.
     */
    protected void _updateDataValue() {
        // Each FieldInfo in params is converted with the "params" field type of operationInfo.
        // outputIdType is written under "output_id_type". Both keys must match that definition.
        __origStructValue.setField("params",
                BindingsUtil.toDataValue(params, _getType(), "params"));
        __origStructValue.setField("output_id_type",
                BindingsUtil.toDataValue(outputIdType, _getType(), "output_id_type"));
    }

    @Override
    public void _validate() {
        // Validates the refreshed value, including the converted params list.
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
        // Uses the name stored in the wrapped StructValue, not the static type.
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
        return StructDefinitions.operationInfo;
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
     * Creates a new instance of {@link OperationInfo} where the underlying
     * StructValue is the one passed as argument.
     *
     * @param structValue StructValue for the newly created
     *        {@link OperationInfo} to be wrapped around.
     *
     * @return newly created {@link OperationInfo} instance.
     */
    public static OperationInfo _newInstance(StructValue structValue) {
        // Only wraps; params and outputIdType stay null until set. A later _getDataValue
        // overwrites the wrapped "params" and "output_id_type" entries.
        return new OperationInfo(structValue);
    }

    /**
     * Creates an empty StructValue associated with this Class.
     *
     * @return empty StructValue for this class.
     */
    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.operationInfo.getName());
    }
}
