/*
 * Declares the service identifier for component navigation and the Info structure it returns: a
 * name, a services link and documentation text. Info keeps its three static fields in Java fields
 * and any extra fields in an optional StructValue. _getDataValue merges the two by copying the
 * extra fields, or starting an empty struct of the Info type, and then writing the static fields
 * over it. Equality, hashing, printing and conversion delegate to BindingsUtil, and the Builder
 * fills a fresh Info through its setters.
 */
package com.vmware.vapi.rest.navigation;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.util.Collections;
import java.util.Set;

public interface ComponentTypes {

    /**
     * Service id for {@link ComponentTypes}.
     */
    public final static String _VAPI_SERVICE_ID =
                                            "com.vmware.vapi.rest.navigation.component";

        public static final class Info
              implements Serializable, StaticStructure {

        private String name;

        private Link services;

        private String documentation;

        /**
         * Holds fields beyond the static ones, or a whole struct passed to the StructValue
         * constructor; it stays null until a dynamic field is set or such a struct is supplied.
         */
        protected StructValue __dynamicStructureFields;

        public Info() {
        }

        /**
         * Stores the struct without reading name, services or documentation out of it, so those
         * getters return null afterwards.
         */
        protected Info(StructValue structValue) {
            this.__dynamicStructureFields = structValue;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Link getServices() {
            return services;
        }

        public void setServices(Link services) {
            this.services = services;
        }

        public String getDocumentation() {
            return documentation;
        }

        public void setDocumentation(String documentation) {
            this.documentation = documentation;
        }

        @Override
        public StructType _getType() {
        return ComponentDefinitions.info;
    }

        @Override
        public StructValue _getDataValue() {
        StructValue dataValue;
        // With no extra fields, this starts from an empty struct named after the Info type; the
        // static fields are written afterwards in either case.
        if (this.__dynamicStructureFields != null)
            dataValue = this.__dynamicStructureFields.copy();
        else
            dataValue = createEmptyStructValue();
        // Runs last so the three static values replace any same-named entries copied from
        // __dynamicStructureFields.
        _updateDataValue(dataValue);
        return dataValue;
    }

        protected void _updateDataValue(StructValue dataValue) {
        dataValue.setField("name", BindingsUtil.toDataValue(this.name, _getType().getField("name")));
        dataValue.setField("services", BindingsUtil.toDataValue(this.services, _getType().getField("services")));
        dataValue.setField("documentation", BindingsUtil.toDataValue(this.documentation, _getType().getField("documentation")));
    }

        @Override
        public void _validate() {
        // Validates the merged struct from _getDataValue against the Info type, not the Java
        // fields alone.
        _getType().validate(this._getDataValue());
    }

        @Override
        public boolean equals(Object other) {
        return BindingsUtil.areEqual(this,other);
    }

        @Override
        public int hashCode() {
        return BindingsUtil.computeHashCode(this);
    }

        @Override
        public String toString() {
        return BindingsUtil.convertToString(this, this.__dynamicStructureFields);
    }

        @Override
        public boolean _hasTypeNameOf(
                Class<? extends Structure> type) {
        return BindingsUtil.hasTypeNameOf(_getDataValue(), type);
    }

        @Override
        public <T extends Structure> T _convertTo(
                Class<T> type) {
        return BindingsUtil.convertTo(this, type);
    }

        @Override
        public void _setDynamicField(String fieldName, DataValue fieldValue) {
        // Names belonging to the Info type are refused, e.g. "name" throws, so this method cannot
        // add a dynamic field that shadows a static one; the extra-fields struct is created lazily
        // on first use.
        if (this._getType().getFieldNames().contains(fieldName)) {
            throw new BindingsException(
                    "The structure contains static field with name " + fieldName);
        }
        if (this.__dynamicStructureFields == null) {
            this.__dynamicStructureFields = createEmptyStructValue();
        }
        this.__dynamicStructureFields.setField(fieldName, fieldValue);
    }

        @Override
        public DataValue _getDynamicField(String fieldName) {
        // Throws both when no extra fields exist and when the name is absent, so callers can check
        // _getDynamicFieldNames first.
        if (this.__dynamicStructureFields != null && this.__dynamicStructureFields.getFieldNames().contains(fieldName)) {
            return this.__dynamicStructureFields.getField(fieldName);
        }
        throw new BindingsException(
                "The structure doesn't contain dynamic field with name " + fieldName);
    }

        @Override
        public Set<String> _getDynamicFieldNames() {
        // Returns an empty set rather than null when no extra fields were ever stored.
        if (this.__dynamicStructureFields == null) {
            return Collections.emptySet();
        }
        return this.__dynamicStructureFields.getFieldNames();
    }

        @Override
        public String _getCanonicalName() {
        // Reports the stored struct's own name when one is present, e.g. whatever name the struct
        // given to _newInstance carried; otherwise it reports the Info type's name.
        if (this.__dynamicStructureFields != null) {
            return this.__dynamicStructureFields.getName();
        } else {
            return ComponentDefinitions.info.getName();
        }
    }

        private static StructValue createEmptyStructValue() {

        return new StructValue(_getCanonicalTypeName());
    }

    public static StructType _getClassType() {
        return ComponentDefinitions.info;
    }

    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

      /**
        * Builder class for Info structure type.
      */
      public static final class Builder {
            private String name;
            private Link services;
            private String documentation;

            /**
             * All three values are given up front, and build creates a new Info on each call, so
             * one Builder can produce several independent instances.
             */
            public Builder(String name, Link services, String documentation) {
                this.name = name;
                this.services = services;
                this.documentation = documentation;
            }

            public Info build() {
                Info structValue = new Info();
                structValue.setName(this.name);
                structValue.setServices(this.services);
                structValue.setDocumentation(this.documentation);

                return structValue;
            }

    }

        private static final long serialVersionUID = 1L;

          /**
            * @param structValue The StructValue instance of the class field validation. (for internal use)
          */
          public static Info _newInstance(StructValue structValue) {
          // Both _newInstance and _newInstance2 wrap the struct through the protected constructor
          // in the same way, without copying its fields into the Java fields.
          return new Info(structValue);
    }

          /**
            * @param structValue The StructValue instance of the class field validation. (for internal use)
          */
          public static Info _newInstance2(StructValue structValue) {
          return new Info(structValue);
    }

  }
    
}
