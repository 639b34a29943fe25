package com.vmware.vapi.metadata.identifier;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;

import org.apache.commons.lang.Validate;

/**
 * Information pertaining to API elements.
 */
final public class OperationData implements java.io.Serializable, StaticStructure {

    /**
     * Fixed at 1; changing it makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * API element identifier
     */
    private OperationIdentity id;

    /**
     * Identifier details of the specified API element.
     */
    private OperationInfo info;

    /**
     * Original raw value of the underlying {@link StructValue} from which the
     * current object is generated.
     */
    protected final StructValue __origStructValue;

    /**
     * Creates {@link OperationData} instance based on an empty
     * {@link StructValue} of type {@link OperationData}.
     */
    public OperationData() {
        // Wraps a new StructValue named after the operationData type.
        this(createEmptyStructValue());
    }

    /**
     * Creates {@link OperationData} instance based on the passed {@link
     * StructValue}.
     *
     * @param __origStructValue {@link StructValue} instance from which the
     *        {@link OperationData} will be generated.
     */
    protected OperationData(StructValue __origStructValue) {
        // Null is rejected with IllegalArgumentException, so no other method needs a null check on
        // __origStructValue.
        Validate.notNull(__origStructValue);
        this.__origStructValue = __origStructValue;
    }

    /**
     * Getter for field <code>id</code>.
     *
     * @return the value of field <code>id</code>.
     */
    public OperationIdentity getId() {
        return id;
    }

    /**
     * Setter for field <code>id</code>.
     *
     * @param id New value to be set in field <code>id</code>.
     */
    public void setId(OperationIdentity id) {
        this.id = id;
    }

    /**
     * Getter for field <code>info</code>.
     *
     * @return the value of field <code>info</code>.
     */
    public OperationInfo getInfo() {
        return info;
    }

    /**
     * Setter for field <code>info</code>.
     *
     * @param info New value to be set in field <code>info</code>.
     */
    public void setInfo(OperationInfo info) {
        this.info = info;
    }


    @Override
    public StructType _getType() {
        return StructDefinitions.operationData;
    }

    @Override
    public StructValue _getDataValue() {
        // Setters change only the Java fields; this refresh copies them into the wrapped
        // StructValue. The same instance is returned each call, not a copy.
        _updateDataValue();
        return __origStructValue;
    }

    /**
     * Internal method to update the underlying data value of this Structure
     * to reflect the current state.
     */
    protected void _updateDataValue() {
        // id and info are structures themselves, so toDataValue converts them using the "id" and
        // "info" field types of operationData. The keys must match that definition.
        __origStructValue.setField("id",
                BindingsUtil.toDataValue(id, _getType(), "id"));
        __origStructValue.setField("info",
                BindingsUtil.toDataValue(info, _getType(), "info"));
    }

    @Override
    public void _validate() {
        // Checks the refreshed value, so it validates the current id and info.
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
        // Uses the name stored in the wrapped StructValue rather than the static type.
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
        return StructDefinitions.operationData;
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
     * Creates a new instance of {@link OperationData} where the underlying
     * StructValue is the one passed as argument.
     *
     * @param structValue StructValue for the newly created
     *        {@link OperationData} to be wrapped around.
     *
     * @return newly created {@link OperationData} instance.
     */
    public static OperationData _newInstance(StructValue structValue) {
        // Wraps without reading fields; id and info stay null until set. A later _getDataValue
        // overwrites the wrapped "id" and "info" entries with them.
        return new OperationData(structValue);
    }

    /**
     * Creates an empty StructValue associated with this Class.
     *
     * @return empty StructValue for this class.
     */
    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.operationData.getName());
    }
}
