package com.vmware.vapi.metadata.union;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang.Validate;

 /**
  * Fields live in Java members and reach __origStructValue only through _updateDataValue.
  */
 public final class UnionCase implements Serializable, StaticStructure {
    private static final long serialVersionUID = 1L;
    private String caseValue;
    private List<String> names;
    /**
     * Final: the backing struct is kept for the object's lifetime, and only its fields are
     * overwritten.
     */
    protected final StructValue __origStructValue;
    /**
     * Creates a new instance with all attributes initialized to null.
     */
    public UnionCase() {
        // The empty struct is named after StructDefinitions.unionCase, as the protected
        // constructor expects.
        this(createEmptyStructValue());
    }
    /**
     * Default constructor that takes the underlying {@link StructValue}
     * backing the object. It expects that the {@link StructValue} passed
     * to it will have a structure name of
     * {@link StructDefinitions#unionCase}.
     */
    protected UnionCase(StructValue newStructValue) {
        // Validate.notNull throws IllegalArgumentException when given null.
        Validate.notNull(newStructValue);
        __origStructValue = newStructValue;
    }
    /**
     * Get the caseValue property value.
     * 
     * @return caseValue
     *     (String)
     *     null if not set
     */
    public String getCaseValue() {
        return this.caseValue;
    }
    /**
     * Set the caseValue property value.
     * 
     * @param caseValue
     *     (String)
     *     null to reset
     */
    public void setCaseValue(String caseValue) {
        this.caseValue = caseValue;
    }
    /**
     * Get the names property value.
     * 
     * @return names
     *     (List<String>)
     *     null if not set
     */
    public List<String> getNames() {
        return this.names;
    }
    /**
     * Set the names property value.
     * 
     * @param names
     *     (List<String>)
     *     null to reset
     */
    public void setNames(List<String> names) {
        // Stores the given list itself, so later changes by the caller show up in this object and
        // in the next _getDataValue.
        this.names = names;
    }
    /**
     * Return the corresponding StructType for this instance. This
     * method will always return {@link com.vmware.vapi.bindings.type.StructType}
     * instance, even for those sub-classes that represent the
     * custom structures or exceptions.
     *
     * @return The StructType for this instance
     */
    public StructType _getType() {
        return StructDefinitions.unionCase;
    }
    /**
     * Return the underlying {@link StructValue} backing this
     * instance. This method will always return a StructValue
     * corresponding to an normal (non-error) structure, even for
     * those sub-classes that represent the custom structures.
     *
     * @return StructValue StructValue for this instance.
     */
    public StructValue _getDataValue() {
        // Syncs the Java fields into the backing struct first, because the setters do not touch
        // it.
        _updateDataValue();
        return __origStructValue;
    }
    /**
     * Update the underlying {@link StructValue} backing this instance.
     */
    protected void _updateDataValue() {
        // Both fields are rewritten on every call from the current Java values.
        __origStructValue.setField("case_value", BindingsUtil.toDataValue(this.caseValue, _getType(), "case_value"));
        __origStructValue.setField("names", BindingsUtil.toDataValue(this.names, _getType(), "names"));
    }
    /**
     * Validate this instance.
     *
     * @throws IllegalArgumentException if there is a violation of the 
     * validity constraints defined in the structure definition
     */
    public void _validate() {
        // Validates the freshly synced struct, so it reflects the latest setter calls.
        _getType().validate(this._getDataValue());
    }
    /**
     * Check if two instances are equal.
     *
     * @param target instance to compare
     * @return true if the target represents the same object type and
     *          all attribute values in the target are equal 
     */
    public boolean equals(Object target) {
        return BindingsUtil.areEqual(this, target);
    }
    /**
     * Return a hash code value for the object.
     */
    public int hashCode() {
        return BindingsUtil.computeHashCode(this);
    }
    /**
     * Return a string representation of this object.
     *
     * @return A string representation of this object
     */
    public String toString() {
        return BindingsUtil.convertToString(this, __origStructValue);
    }
    /**
     * Check if this instance represents an exception and has a 
     * <pre>_typeName</pre> of the specified exception class' <pre>_typeName</pre>.
     *
     * @param exceptionClass to check
     * @return true if and only if the class represents an error
     *           and has the same <pre>_typeName</pre>
     */
    public boolean _hasTypeNameOf(Class<? extends com.vmware.vapi.bindings.Structure> exceptionClass) {
        return BindingsUtil.hasTypeNameOf(__origStructValue, exceptionClass);
    }
    /**
     * Performs a conversion to the specified structure type.
     *
     * @param <T> The type for the structure. It will always be
     *              {@link com.vmware.vapi.bindings.Structure} or one of its subclasses.
     * @param structClass The class type used to do the conversion. 
     * @return this value converted to an object of the class specified by the parameter, 
     *            if the conversion blueprints are available. 
     **/
    public <T extends com.vmware.vapi.bindings.Structure> T _convertTo(Class<T> structClass) {
        return BindingsUtil.convertTo(this, structClass);
    }
    /**
     * Return the type of the class. It will always return {@link StructType}
     * for structures and exceptions.
     *
     * @return This class type
     */
    public static StructType _getClassType() {
        return StructDefinitions.unionCase;
    }
    /**
     * Return the canonical name of the underlying structure value.
     *
     * @return This instance's type name
     */
    public String _getCanonicalName() {
        // Comes from the backing struct, not from StructDefinitions.unionCase.
        return __origStructValue.getName();
    }
    /**
     * Return the canonical type name of this class. 
     *
     * @return This class's type name
     */
    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }
    /**
     * Constructs an instance with the specific underlying data
     * value. No data value conversion will be performed.
     *
     * @param structValue The StructValue backing the object.
     * @return an instance of {@code UnionCase} corresponding to the
     *         structValue parameter.
     */
    public static UnionCase _newInstance(StructValue structValue) {
        // caseValue and names start null here and are not read from structValue; the next
        // _getDataValue overwrites those fields.
        return new UnionCase(structValue);
    }
     /**
     * Constructs an empty structure value for this UnionCase
     *
     * @return A new instance of the {@link StructValue} for this type.
     */
    private static StructValue createEmptyStructValue() {
        // The struct is named after StructDefinitions.unionCase so _getCanonicalName matches
        // _getCanonicalTypeName.
        return new StructValue(StructDefinitions.unionCase.getName());
    }
}
