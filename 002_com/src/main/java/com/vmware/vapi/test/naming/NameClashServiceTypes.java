package com.vmware.vapi.test.naming;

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
 * vAPIs that verify that genclient works for all services and services with
 * names clashing with a keyword or having underscores in their name
 * 
 * <p>NOTE: This class is part of generated SDK and should not be modified.
 */
public interface NameClashServiceTypes 
{

    /**
     * Declared inside an interface, so it is implicitly public and static, and NameClashService
     * and both providers see it through NameClashServiceTypes. The static field "input" is held in
     * a Java field, and anything else lives in __dynamicStructureFields.
     */
    final class GetInput 
        implements Serializable, StaticStructure
    {
        private static final long serialVersionUID = 1L;
        private String input;
        protected final StructValue __dynamicStructureFields;

        /**
         * Instantiates {@link GetInput} class with default values of all
         * fields.
         */
        public GetInput()
        {
            // Starts from an empty struct named after the get_input type, so a new instance has no
            // dynamic fields and input is null.
            this(createEmptyStructValue());
        }

        /**
         * Instantiates {@link GetInput} class with an explicit
         * dynamicStructureFields parameter.
         * 
         * @param __dynamicStructureFields Intended for internal usage only. If
         *            set, has to be used as the backing data structure of the
         *            new instance, not defaults. 
         */
        protected GetInput(StructValue __dynamicStructureFields)
        {
            // A null backing struct is rejected with IllegalArgumentException, because every other
            // method dereferences it.
            Validate.notNull(__dynamicStructureFields);
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        public String getInput() {
            return this.input;
        }

        public void setInput(String input) {
            this.input = input;
        }

        /**
         * {@inheritDoc}.
         */
        public StructType _getType()
        {
            return NameClashServiceDefinitions.getInput;
        }

        /**
         * {@inheritDoc}.
         */
        public StructValue _getDataValue()
        {
            // The backing struct is copied first so the static value written below never lands in
            // it, and repeated calls leave this instance unchanged.
            StructValue dataValue =  __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        /**
         * {@inheritDoc}
         */
        protected void _updateDataValue(StructValue structValue)
        {
            // Written last, so it overwrites any "input" entry carried in the backing struct. The
            // name must match the key in NameClashServiceDefinitions.getInput.
            structValue.setField("input",
                    BindingsUtil.toDataValue(input, _getType().getField("input")));
        }

        /**
         * {@inheritDoc}.
         */
        public void _validate()
        {
            _getType().validate(_getDataValue());
        }

        /** {@inheritDoc} */
        @Override
        public boolean equals(Object obj) {
            return BindingsUtil.areEqual(this, obj);
        }

        /** {@inheritDoc} */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * {@inheritDoc}.
         */
        @Override
        public String toString() {
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        /**
         * {@inheritDoc}
         */
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz)
        {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        /**
         * {@inheritDoc}
         */
        public <T extends Structure> T _convertTo(Class<T> clazz)
        {
            return (T) BindingsUtil.convertTo(this, clazz);
        }

        /**
         * {@inheritDoc}
         */
        public void _setDynamicField(String fieldName, DataValue fieldValue)
        {
            // "input" is refused as a dynamic name; otherwise _getDataValue would silently
            // overwrite it with the static value.
            if (_getType().getFieldNames().contains(fieldName))
            {
                throw new BindingsException(
                        "The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, fieldValue);
        }

        /**
         * {@inheritDoc}
         */
        public DataValue _getDynamicField(String fieldName)
        {
            // Looks only in the backing struct, and an absent name throws BindingsException rather
            // than returning null.
            if (!__dynamicStructureFields.getFieldNames().contains(fieldName))
            {
                throw new BindingsException(
                        "The structure doesn't contain dynamic field with name " + fieldName);
            }
            return __dynamicStructureFields.getField(fieldName);
        }

        /**
         * {@inheritDoc}
         */
        public Set<String> _getDynamicFieldNames()
        {
            return __dynamicStructureFields.getFieldNames();
        }

        /**
         * {@inheritDoc}.
         */
        public static StructType _getClassType()
        {
            return NameClashServiceDefinitions.getInput;
        }

        /**
         * {@inheritDoc}
         */
        public String _getCanonicalName()
        {
            // The backing struct's name, which can differ from _getCanonicalTypeName for instances
            // made by _newInstance.
            return __dynamicStructureFields.getName();
        }

        /*
         * {@inheritDoc}.
         */
        public static String _getCanonicalTypeName()
        {
            return _getClassType().getName();
        }

        /**
         * {@inheritDoc}.
         */
        public static GetInput _newInstance(StructValue structValue)
        {
            // The given struct becomes the backing struct as it is; input starts null.
            return new GetInput(structValue);
        }

        /**
         * Returns default {@link StructValue} data value. Underlying
         * {@link StructValue} must contain values for all of the fields of this
         * class, to be used as base {@link StructValue} in
         * {@link BindingsUtil#fromDataValue} which deserializes the incoming
         * {@link StructValue} over this base.
         *
         * @return The underlying {@link StructValue}.
         */
        private static StructValue createEmptyStructValue()
        {
            return new StructValue(NameClashServiceDefinitions.getInput.getName());
        }

        /**
         * A builder for {@link GetInput} instances.
         */
        public static final class Builder {
            private String input;
            /**
             * A null input is accepted and simply leaves the field null.
             */
            public Builder( String input) { this.input = input; }


            /**
             * Construct a {@link GetInput} instance based on contents of this builder.
             * 
             * @return newly created instance of {@link GetInput} based on contents of this builder.
             */
            public GetInput build() {
                // Each build gets its own empty backing struct, so built instances never share
                // dynamic fields.
                GetInput result = new GetInput();
                result.setInput(input);
                return result;
            }
        }
    }

}
