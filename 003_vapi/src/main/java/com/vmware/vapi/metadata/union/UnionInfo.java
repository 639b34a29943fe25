package com.vmware.vapi.metadata.union;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang.Validate;

 /**
  * unionCases is kept in a Java field and copied into __origStructValue only by _updateDataValue.
  */
 public final class UnionInfo implements Serializable, StaticStructure {
    private static final long serialVersionUID = 1L;
    private List<UnionCase> unionCases;
    /**
     * Final: only the fields of this struct are overwritten, never the reference.
     */
    protected final StructValue __origStructValue;
    /**
     * Creates a new instance with all attributes initialized to null.
     */
    public UnionInfo() {
        // Starts with an empty struct named after StructDefinitions.unionInfo.
        this(createEmptyStructValue());
    }
    /**
     * Default constructor that takes the underlying {@link StructValue}
     * backing the object. It expects that the {@link StructValue} passed
     * to it will have a structure name of
     * {@link StructDefinitions#unionInfo}.
     */
    protected UnionInfo(StructValue newStructValue) {
        // Validate.notNull throws IllegalArgumentException for a null struct value.
        Validate.notNull(newStructValue);
        __origStructValue = newStructValue;
    }
    /**
     * Get the unionCases property value.
     * 
     * @return unionCases
     *     (List<UnionCase>)
     *     null if not set
     */
    public List<UnionCase> getUnionCases() {
        return this.unionCases;
    }
    /**
     * Set the unionCases property value.
     * 
     * @param unionCases
     *     (List<UnionCase>)
     *     null to reset
     */
    public void setUnionCases(List<UnionCase> unionCases) {
        // Keeps the caller's list itself, not a copy.
        this.unionCases = unionCases;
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
        return StructDefinitions.unionInfo;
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
        // Syncs unionCases into the backing struct before returning it, since the setter does not.
        _updateDataValue();
        return __origStructValue;
    }
    /**
     * Update the underlying {@link StructValue} backing this instance.
     */
    protected void _updateDataValue() {
        // Overwrites union_cases on every call, whatever the struct held before.
        __origStructValue.setField("union_cases", BindingsUtil.toDataValue(this.unionCases, _getType(), "union_cases"));
    }
    /**
     * Validate this instance.
     *
     * @throws IllegalArgumentException if there is a violation of the 
     * validity constraints defined in the structure definition
     */
    public void _validate() {
        // Validation runs on the synced struct, so it checks the current unionCases.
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
        return StructDefinitions.unionInfo;
    }
    /**
     * Return the canonical name of the underlying structure value.
     *
     * @return This instance's type name
     */
    public String _getCanonicalName() {
        // Read from the backing struct, which _newInstance may have supplied with another name.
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
     * @return an instance of {@code UnionInfo} corresponding to the
     *         structValue parameter.
     */
    public static UnionInfo _newInstance(StructValue structValue) {
        // unionCases starts null and is not read from structValue; the next _getDataValue
        // overwrites union_cases with it.
        return new UnionInfo(structValue);
    }
     /**
     * Constructs an empty structure value for this UnionInfo
     *
     * @return A new instance of the {@link StructValue} for this type.
     */
    private static StructValue createEmptyStructValue() {
        // The struct name matches StructDefinitions.unionInfo, as the protected constructor
        // expects.
        return new StructValue(StructDefinitions.unionInfo.getName());
    }
}
