/*
 * Java binding for the service's single struct type, LocalizableStruct, which keeps two typed
 * static fields alongside a StructValue of dynamic fields. _getDataValue merges both into one
 * StructValue, with the static values written over a copy of the dynamic ones. _validate checks
 * that merged form against the type, while equals, hashCode and toString delegate to BindingsUtil.
 * The nested Builder takes both static fields up front and produces an instance with an empty
 * dynamic part.
 */
package com.vmware.vapi.test.l10n;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;

import org.apache.commons.lang.Validate;

public interface LocalizableTestServiceTypes {

	/**
	 * Test struct with localizable message.
	 */
	public static final class LocalizableStruct implements Serializable, StaticStructure {

		private final static long serialVersionUID = 1L;

		/**
		 * Holds fields beyond the two static ones. It is never null, since the constructor rejects
		 * null, and its name is what _getCanonicalName returns.
		 */
		protected final com.vmware.vapi.data.StructValue __dynamicStructureFields;

		private java.lang.String stringField;

		private com.vmware.vapi.std.LocalizableMessage localizableField;

		public LocalizableStruct() {
			// Starts from an empty StructValue named after localizableStruct, so a default
			// instance has no dynamic fields.
			this(__createEmptyStructValue());
		}

		protected LocalizableStruct(
				com.vmware.vapi.data.StructValue __dynamicStructureFields) {
			// Validate.notNull throws IllegalArgumentException for null, which keeps the
			// dynamic-field methods from failing with NullPointerException later.
			Validate.notNull(__dynamicStructureFields);
			this.__dynamicStructureFields = __dynamicStructureFields;
		}

		public java.lang.String getStringField() {
			return stringField;
		}

		public void setStringField(java.lang.String stringField) {
			this.stringField = stringField;
		}

		public com.vmware.vapi.std.LocalizableMessage getLocalizableField() {
			return localizableField;
		}

		public void setLocalizableField(
				com.vmware.vapi.std.LocalizableMessage localizableField) {
			this.localizableField = localizableField;
		}

		public com.vmware.vapi.bindings.type.StructType _getType() {
			return LocalizableTestServiceDefinitions.localizableStruct;
		}

		public com.vmware.vapi.data.StructValue _getDataValue() {
			com.vmware.vapi.data.StructValue dataValue = __dynamicStructureFields
					.copy();
			// The static fields are set after the copy, so if the copy already held string_field
			// or localizable_field, the static values replace them.
			_updateDataValue(dataValue);
			return dataValue;
		}

		protected void _updateDataValue(
				com.vmware.vapi.data.StructValue structValue) {
			// Each value is converted with its field's declared type from _getType(); a null Java
			// value is passed to BindingsUtil.toDataValue as is.
			structValue.setField("string_field", BindingsUtil.toDataValue(
					this.stringField, _getType().getField("string_field")));
			structValue.setField("localizable_field", BindingsUtil.toDataValue(
					this.localizableField, _getType().getField("localizable_field")));
		}

		public void _validate() {
			// Validates the merged value, so the dynamic fields are checked along with the two
			// static fields.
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

		@Override
		public java.lang.String toString() {
			return BindingsUtil.convertToString(this,
					__dynamicStructureFields);
		}

		public boolean _hasTypeNameOf(
				Class<? extends com.vmware.vapi.bindings.Structure> clazz) {
			return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
		}

		public <T extends com.vmware.vapi.bindings.Structure> T _convertTo(
				Class<T> clazz) {
			return (T) BindingsUtil.convertTo(this, clazz);
		}

		public void _setDynamicField(java.lang.String fieldName,
				com.vmware.vapi.data.DataValue fieldValue) {
			// Rejecting static field names keeps dynamic entries from colliding with the static
			// ones; for example, _setDynamicField("string_field", v) throws BindingsException.
			if (_getType().getFieldNames().contains(fieldName)) {
				throw new com.vmware.vapi.client.exception.BindingsException(
						"The structure contains static field with name "
								+ fieldName);
			}
			__dynamicStructureFields.setField(fieldName, fieldValue);
		}

		public com.vmware.vapi.data.DataValue _getDynamicField(
				java.lang.String fieldName) {
			// A missing name throws BindingsException instead of returning null.
			if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
				throw new com.vmware.vapi.client.exception.BindingsException(
						"The structure doesn't contain dynamic field with name "
								+ fieldName);
			}
			return __dynamicStructureFields.getField(fieldName);
		}

		public java.util.Set<String> _getDynamicFieldNames() {
			return __dynamicStructureFields.getFieldNames();
		}

		public static com.vmware.vapi.bindings.type.StructType _getClassType() {
			return LocalizableTestServiceDefinitions.localizableStruct;
		}

		public java.lang.String _getCanonicalName() {
			// Returns the name stored in the dynamic StructValue. That is the localizableStruct
			// type name for a default instance, or whatever name the StructValue given to
			// _newInstance carries.
			return this.__dynamicStructureFields.getName();
		}

		public static java.lang.String _getCanonicalTypeName() {
			return LocalizableStruct._getClassType().getName();
		}

		/**
		 * Stores the supplied StructValue directly as the dynamic part; both static fields start
		 * as null.
		 */
		public static LocalizableTestServiceTypes.LocalizableStruct _newInstance(
				com.vmware.vapi.data.StructValue structValue) {
			return new LocalizableTestServiceTypes.LocalizableStruct(
					structValue);
		}

		private static com.vmware.vapi.data.StructValue __createEmptyStructValue() {
			return new com.vmware.vapi.data.StructValue(
					LocalizableTestServiceDefinitions.localizableStruct
							.getName());
		}

		public static final class Builder {

			private java.lang.String stringField;

			private com.vmware.vapi.std.LocalizableMessage localizableField;

			/**
			 * The constructor requires both static fields, though either may be null; no dynamic
			 * fields can be supplied.
			 */
			public Builder(java.lang.String stringField,
					com.vmware.vapi.std.LocalizableMessage localizableField) {
				super();
				this.stringField = stringField;
				this.localizableField = localizableField;
			}

			public LocalizableTestServiceTypes.LocalizableStruct build() {
				// Uses the public constructor, so the built struct gets a fresh, empty dynamic
				// StructValue.
				LocalizableTestServiceTypes.LocalizableStruct result = new LocalizableTestServiceTypes.LocalizableStruct();
				result.setStringField(this.stringField);
				result.setLocalizableField(this.localizableField);
				return result;
			}

		}

	}

}
