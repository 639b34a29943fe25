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
 * A structure which has other structs nested
 */
public final class TopLevelStruct implements Serializable, StaticStructure {

	private static final long serialVersionUID = 1L;

	/**
	 * A double precision float
	 */
	private double dbl1;

	/**
	 * A string type
	 */
	private String str1;

	/**
	 * An optional nested struct
	 */
	private TopLevelStructInFile struct1;

	/**
	 * Holds the dynamic fields and the struct name. Static fields are merged in only by
	 * _getDataValue.
	 */
	protected final StructValue __dynamicStructureFields;

	/**
	 * Constructor Initialize the top_level_struct structure with a default
	 * empty static structure fields. A default empty dynamic structure field is
	 * available after executing this constructor.
	 */
	public TopLevelStruct() {
		// Starts from an empty value named after StructDefinitions.topLevelStruct.
		this(createEmptyStructValue());
	}

	/**
	 * Initialize the top_level_struct structure with a custom dynamic structure
	 * field. This enables the user to correctly perform setting dynamic fields
	 * for <code>top_level_struct</code>. The user will then be able to perform
	 * setting static and dynamic structure fields using custom structure field.
	 * The static structure field of the structure will be set to default empty
	 * value and not the one present in this supplied structure. When the
	 * supplied structure field has value for static structure fields, these
	 * will not be retained.
	 *
	 * @param __dynamicStructureFields custom dynamic structure field value
	 */
	protected TopLevelStruct(StructValue __dynamicStructureFields) {
		// Rejects null and keeps the supplied value by reference as the dynamic store.
		Validate.notNull(__dynamicStructureFields);
		this.__dynamicStructureFields = __dynamicStructureFields;
	}

	/**
	 * Return the double precision float
	 *
	 * @return double dbl1
	 */
	public double getDbl1() {
		// dbl1 is a primitive double, so an instance whose dbl1 was never set reports 0.0 rather
		// than an absent value.
		return dbl1;
	}

	/**
	 * Set the double precision float
	 *
	 * @param dbl1
	 *            double dbl1
	 */
	public void setDbl1(double dbl1) {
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
	 * Return the optional nested struct
	 *
	 * @return TopLevelStructInFile struct1
	 */
	public TopLevelStructInFile getStruct1() {
		return struct1;
	}

	/**
	 * Set the optional nested struct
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
		return StructDefinitions.topLevelStruct;
	}

	/**
	 * @see com.vmware.vapi.bindings.Structure#_getDataValue()
	 */
	public StructValue _getDataValue() {
		// Static fields land on the value returned by copy(), so __dynamicStructureFields keeps
		// only dynamic entries.
		StructValue dataValue = __dynamicStructureFields.copy();
		_updateDataValue(dataValue);
		return dataValue;
	}

	/**
	 * Updates the common static structure field data representation of
	 * <code>top_level_struct</code> on the provided {@link StructValue} representing the
	 * dynamic structure field.
	 *
	 * @param structValue
	 *            structure field which is dynamic in nature
	 * @see StructValue
	 * @see Structure
	 */
	protected void _updateDataValue(StructValue structValue) {
		// The primitive is boxed before conversion. Static fields are written last and replace any
		// same-named entry from the wrapped value.
		structValue.setField("dbl1",
				BindingsUtil.toDataValue(Double.valueOf(dbl1), _getType().getField("dbl1")));
		structValue.setField("str1",
				BindingsUtil.toDataValue(str1, _getType().getField("str1")));
		structValue.setField("struct1", BindingsUtil.toDataValue(struct1, _getType().getField("struct1")));
	}

	/**
	 * @see com.vmware.vapi.bindings.Structure#_validate()
	 */
	public void _validate() {
		// Validates the merged value, including dynamic fields.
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
		// Keep equals and hashCode on the same BindingsUtil basis so equal objects hash alike.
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

		// Names declared in top_level_struct are refused, so dynamic fields cannot shadow static
		// ones.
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
		return StructDefinitions.topLevelStruct;
	}

	/**
	 * @see com.vmware.vapi.bindings.Structure#_getCanonicalName()
	 */
	public String _getCanonicalName() {
		// Read from the wrapped value, so it can differ from _getCanonicalTypeName for instances
		// made by _newInstance.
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

	public static TopLevelStruct _newInstance(StructValue structValue) {
		// Only the dynamic store comes from structValue. dbl1 starts at 0.0 and the other static
		// fields start at null.
		return new TopLevelStruct(structValue);
	}

	private static StructValue createEmptyStructValue() {
		return new StructValue(StructDefinitions.topLevelStruct.getName());
	}

	/**
	 * Builder class for {@link TopLevelStruct}
	 */
	public static final class Builder {

		/**
		 * A double precision float
		 */
		private double dbl1;

		/**
		 * A string type
		 */
		private String str1;

		/**
		 * An optional nested struct
		 */
		private TopLevelStructInFile struct1;

		/**
		 * Initialize Builder
		 *
		 * @param dbl1
		 *            double precision float
		 * @param str1
		 *            A string type
		 */
		public Builder(double dbl1, String str1) {
			// dbl1 and str1 are taken in the constructor because the type declares them
			// non-optional. str1 is not checked for null here.
			this.dbl1 = dbl1;
			this.str1 = str1;
		}

		/**
		 * Set the optional nested struct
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
		 * Builds a new TopLevelStruct object
		 *
		 * @return TopLevelStruct
		 */
		public TopLevelStruct build() {
			// Uses the no-argument constructor, so built instances have no dynamic fields. struct1
			// stays null unless setStruct1 was called.
			TopLevelStruct result = new TopLevelStruct();
			result.setDbl1(dbl1);
			result.setStr1(str1);
			result.setStruct1(struct1);
			return result;
		}
	}
}
