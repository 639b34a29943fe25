package com.vmware.vapi.test.structures;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.util.Set;

import org.apache.commons.lang.Validate;

/**
 * A structure which has optional field
 */
public final class TopLevelOptionalFieldStruct implements Serializable, StaticStructure {

	/**
	 * Fixed so that serialized instances stay compatible while this value is unchanged.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * A double precision float
	 */
	private Double dbl1;

	/**
	 * A string type
	 */
	private String str1;

	/**
	 * A nested struct
	 */
	private TopLevelStructInFile struct1;

	/**
	 * Holds the dynamic fields and the struct name. Static fields live in the Java fields and are
	 * merged in only by _getDataValue.
	 */
	protected final StructValue __dynamicStructureFields;

	/**
	 * Constructor Initialize the top_level_optional_field_struct structure with
	 * a default empty static structure fields. A default empty dynamic
	 * structure field is available after executing this constructor.
	 */
	public TopLevelOptionalFieldStruct() {
		// Starts from an empty value named after the type definition, so StructDefinitions must be
		// initialized first.
		this(createEmptyStructValue());
	}

	/**
	 * Initialize the top_level_optional_field_struct structure with a custom
	 * dynamic structure field. This enables the user to correctly perform
	 * setting dynamic fields for <code>top_level_optional_field_struct</code>.
	 * The user will then be able to perform setting static and dynamic
	 * structure fields using custom structure field. The static structure field
	 * of the structure will be set to default empty value and not the one
	 * present in this supplied structure. When the supplied structure field has
	 * value for static structure fields, these will not be retained.
	 *
	 * @param __dynamicStructureFields custom dynamic structure field value
	 */
	protected TopLevelOptionalFieldStruct(StructValue __dynamicStructureFields) {
		// Rejects null. The supplied value is stored by reference here, so later changes made
		// through it show up as dynamic fields of this instance.
		Validate.notNull(__dynamicStructureFields);
		this.__dynamicStructureFields = __dynamicStructureFields;
	}

	/**
	 * Return the double precision float
	 *
	 * @return double dbl1
	 */
	public Double getDbl1() {
		return dbl1;
	}

	/**
	 * Set the double precision float
	 *
	 * @param dbl1
	 *            double dbl1
	 */
	public void setDbl1(Double dbl1) {
		this.dbl1 = dbl1;
	}

	/**
	 * Return the string type
	 *
	 * @return String str1
	 */
	public String getStr1() {
		return str1;
	}

	/**
	 * Set the string type
	 *
	 * @param str1
	 *            String str1
	 */
	public void setStr1(String str1) {
		this.str1 = str1;
	}

	/**
	 * Return the nested struct
	 *
	 * @return TopLevelStructInFile struct1
	 */
	public TopLevelStructInFile getStruct1() {
		return struct1;
	}

	/**
	 * Set the nested struct
	 *
	 * @param struct1
	 *            TopLevelStructInFile struct1
	 */
	public void setStruct1(TopLevelStructInFile struct1) {
		this.struct1 = struct1;
	}

	/**
	 * @see com.vmware.vapi.bindings.Structure#_getType()
	 */
	public com.vmware.vapi.bindings.type.StructType _getType() {
		return StructDefinitions.topLevelOptionalFieldStruct;
	}

	/**
	 * @see com.vmware.vapi.bindings.Structure#_getDataValue()
	 */
	public StructValue _getDataValue() {
		// Static fields are written onto the value returned by copy(), not onto
		// __dynamicStructureFields, so repeated calls do not leave static entries in the dynamic
		// store.
		StructValue dataValue = __dynamicStructureFields.copy();
		_updateDataValue(dataValue);
		return dataValue;
	}

	/**
	 * Updates the common static structure field data representation of
	 * <code>top_level_optional_field_struct</code> on the provided
	 * {@link StructValue} representing the dynamic structure field.
	 *
	 * @param structValue
	 *            structure field which is dynamic in nature
	 * @see StructValue
	 * @see Structure
	 */
	protected void _updateDataValue(StructValue structValue) {
		// Static fields are written after the dynamic ones, so a same-named entry in the wrapped
		// value is overwritten. Each value is converted with its declared optional type.
		structValue.setField("dbl1",
				BindingsUtil.toDataValue(dbl1, _getType().getField("dbl1")));
		structValue.setField("str1",
				BindingsUtil.toDataValue(str1, _getType().getField("str1")));
		structValue.setField("struct1", BindingsUtil.toDataValue(struct1, _getType().getField("struct1")));
	}

	/**
	 * @see com.vmware.vapi.bindings.Structure#_validate()
	 */
	public void _validate() {
		// Validates the merged value, so dynamic fields are checked together with the static ones.
		_getType().validate(_getDataValue());
	}

	/**
	 * Checks the DataValue equivalence
	 *
	 * @param obj the object to compare with
	 * @return true iff the Java object and DataValues are equal
	 */
	@Override
	public boolean equals(Object obj) {
		// Equality and hashCode both delegate to BindingsUtil. Keep them paired so equal objects
		// hash alike.
		return BindingsUtil.areEqual(this, obj);
	}

	@Override
	public int hashCode() {
		return BindingsUtil.computeHashCode(this);
	}

	/**
	 * Returns a string representation of this object
	 *
	 * @return a string representation of the object
	 */
	@Override
	public String toString() {
		// Dynamic fields are passed separately because the Java fields hold only the static ones.
		return BindingsUtil.convertToString(this, __dynamicStructureFields);
	}

	/**
	 * @see com.vmware.vapi.bindings.Structure#_hasTypeNameOf(Class)
	 */
	public boolean _hasTypeNameOf(Class<? extends com.vmware.vapi.bindings.Structure> clazz) {
		return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
	}

	/**
	 * @see com.vmware.vapi.bindings.Structure#_convertTo(Class)
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public  <T extends com.vmware.vapi.bindings.Structure> T _convertTo(Class<T> clazz) {
		return (T) BindingsUtil.convertTo(this, (Class) clazz);
	}

	/**
	 * @see com.vmware.vapi.bindings.Structure#_setDynamicField(String, DataValue)
	 */
	public void _setDynamicField(String fieldName, DataValue fieldValue) {

		// Static names are refused so a dynamic entry can never stand in for a static field.
		// _updateDataValue would overwrite it anyway.
		if (_getType().getFieldNames().contains(fieldName)) {
			throw new BindingsException("The structure contains static field with name " + fieldName);
		}
		__dynamicStructureFields.setField(fieldName, fieldValue);
	}

	/**
	 * @see com.vmware.vapi.bindings.Structure#_getDynamicField(String)
	 */
	public DataValue _getDynamicField(String fieldName) {

		// An unknown name throws instead of returning null.
		if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
			throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
		}
		return __dynamicStructureFields.getField(fieldName);
	}

	/**
	 * @see com.vmware.vapi.bindings.Structure#_getDynamicFieldNames()
	 */
	public Set<String> _getDynamicFieldNames() {
		return __dynamicStructureFields.getFieldNames();
	}

	/**
	 * Return the Type representation of this {@link Structure}
	 *
	 * @return the {@link com.vmware.vapi.bindings.type.StructType} of this
	 *         Structure
	 */
	public static com.vmware.vapi.bindings.type.StructType _getClassType() {
		return StructDefinitions.topLevelOptionalFieldStruct;
	}

	/**
	 * @see com.vmware.vapi.bindings.Structure#_getCanonicalName()
	 */
	public String _getCanonicalName() {
		// Taken from the wrapped value, so an instance made by _newInstance reports that value's
		// name. It can differ from _getCanonicalTypeName.
		return __dynamicStructureFields.getName();
	}

	/**
	 * Return the string representation of the type of this {@link Structure}
	 *
	 * @return the name of this Structure
	 */
	public static String _getCanonicalTypeName() {
		return _getClassType().getName();
	}

	/**
	 * Wraps the given value as dynamic fields. The static Java fields stay null, as in the
	 * constructor it calls.
	 */
	public static TopLevelOptionalFieldStruct _newInstance(StructValue structValue) {
		return new TopLevelOptionalFieldStruct(structValue);
	}

	private static StructValue createEmptyStructValue() {
		// The name comes from the type definition, so _getCanonicalName and _getCanonicalTypeName
		// agree for default-constructed instances.
		return new StructValue(StructDefinitions.topLevelOptionalFieldStruct.getName());
	}

	/**
	 * Builder class for {@link TopLevelOptionalFieldStruct}
	 */
	public static final class Builder {

		/**
		 * A double precision float
		 */
		private Double dbl1;

		/**
		 * A string type
		 */
		private String str1;

		/**
		 * A nested struct
		 */
		private TopLevelStructInFile struct1;

		/**
		 * Initialize Builder
		 */
		public Builder() {
		}

		/**
		 * Set the double precision float
		 *
		 * @param dbl1
		 *            double dbl1
		 * @return the builder object for chaining the build input
		 */
		public Builder setDbl1(Double dbl1) {
			this.dbl1 = dbl1;
			return this;
		}

		/**
		 * Set the string type
		 *
		 * @param str1
		 *            String str1
		 * @return the builder object for chaining the build input
		 */
		public Builder setStr1(String str1) {
			this.str1 = str1;
			return this;
		}

		/**
		 * Set the nested struct
		 *
		 * @param struct1
		 *            TopLevelStructInFile struct1
		 * @return the builder object for chaining the build input
		 */
		public Builder setStruct1(TopLevelStructInFile struct1) {
			this.struct1 = struct1;
			return this;
		}

		/**
		 * Builds a new TopLevelOptionalFieldStruct object
		 *
		 * @return TopLevelOptionalFieldStruct
		 */
		public TopLevelOptionalFieldStruct build() {
			// Goes through the no-argument constructor, so built instances always start with empty
			// dynamic fields. All three fields are optional, so none is required.
			TopLevelOptionalFieldStruct result = new TopLevelOptionalFieldStruct();
			result.setDbl1(dbl1);
			result.setStr1(str1);
			result.setStruct1(struct1);
			return result;
		}
	}
}
