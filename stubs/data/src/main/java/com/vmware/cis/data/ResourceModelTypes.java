// Stand-in for the data service client library: generated-style bindings of the query types.
package com.vmware.cis.data;

import com.vmware.vapi.bindings.ApiEnumeration;
import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.Validate;

/**
 * Types of the data service's resource model queries: a query spec (models, properties, filter),
 * its filter of property predicates, and the result set of resource items.
 */
public interface ResourceModelTypes  {

    /**
     * Static structure with typed fields. Fields outside the static type are kept in
     * __dynamicStructureFields, and _getDataValue merges both sets.
     */
    final public static class QuerySpec implements Serializable, StaticStructure {

        private static final long serialVersionUID = 1L;
        private java.util.List<java.lang.String> resourceModels;
        private java.util.List<java.lang.String> properties;
        private ResourceModelTypes.Filter filter;
        protected final StructValue __dynamicStructureFields;

        public QuerySpec() {
            this(createEmptyStructValue());
        }

        protected QuerySpec(StructValue __dynamicStructureFields) {
            Validate.notNull(__dynamicStructureFields);
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        /**
         * Get the value of the "resource_models" field
         */
        public java.util.List<java.lang.String> getResourceModels() {
            return this.resourceModels;
        }

        /**
         * Set the value of the "resource_models" field
         */
        public void setResourceModels(java.util.List<java.lang.String> resourceModels) {
            this.resourceModels = resourceModels;
        }

        /**
         * Get the value of the "properties" field
         */
        public java.util.List<java.lang.String> getProperties() {
            return this.properties;
        }

        /**
         * Set the value of the "properties" field
         */
        public void setProperties(java.util.List<java.lang.String> properties) {
            this.properties = properties;
        }

        /**
         * Get the value of the "filter" field
         */
        public ResourceModelTypes.Filter getFilter() {
            return this.filter;
        }

        /**
         * Set the value of the "filter" field
         */
        public void setFilter(ResourceModelTypes.Filter filter) {
            this.filter = filter;
        }

        @Override
        public StructType _getType() {
            return ResourceModelDefinitions.querySpec;
        }

        @Override
        public StructValue _getDataValue() {
            StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        protected void _updateDataValue(StructValue structValue) {
            structValue.setField("resource_models", BindingsUtil.toDataValue(resourceModels, _getType().getField("resource_models")));
            structValue.setField("properties", BindingsUtil.toDataValue(properties, _getType().getField("properties")));
            structValue.setField("filter", BindingsUtil.toDataValue(filter, _getType().getField("filter")));
        }

        @Override
        public void _validate() {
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
        public String toString() {
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        @Override
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        @Override
        public <T extends Structure> T _convertTo(Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        public void _setDynamicField(String fieldName, DataValue fieldValue) {
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, fieldValue);
        }

        public DataValue _getDynamicField(String fieldName) {
            if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
            }
            return __dynamicStructureFields.getField(fieldName);
        }

        public Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        public static StructType _getClassType() {
            return ResourceModelDefinitions.querySpec;
        }

        public String _getCanonicalName() {
            return __dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        public static QuerySpec _newInstance(StructValue structValue) {
            return new QuerySpec(structValue);
        }

        private static StructValue createEmptyStructValue() {
            return new StructValue(ResourceModelDefinitions.querySpec.getName());
        }
    }

    /**
     * Static structure with typed fields. Fields outside the static type are kept in
     * __dynamicStructureFields, and _getDataValue merges both sets.
     */
    final public static class Filter implements Serializable, StaticStructure {

        private static final long serialVersionUID = 1L;
        private java.util.List<ResourceModelTypes.PropertyPredicate> criteria;
        protected final StructValue __dynamicStructureFields;

        public Filter() {
            this(createEmptyStructValue());
        }

        protected Filter(StructValue __dynamicStructureFields) {
            Validate.notNull(__dynamicStructureFields);
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        /**
         * Get the value of the "criteria" field
         */
        public java.util.List<ResourceModelTypes.PropertyPredicate> getCriteria() {
            return this.criteria;
        }

        /**
         * Set the value of the "criteria" field
         */
        public void setCriteria(java.util.List<ResourceModelTypes.PropertyPredicate> criteria) {
            this.criteria = criteria;
        }

        @Override
        public StructType _getType() {
            return ResourceModelDefinitions.filter;
        }

        @Override
        public StructValue _getDataValue() {
            StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        protected void _updateDataValue(StructValue structValue) {
            structValue.setField("criteria", BindingsUtil.toDataValue(criteria, _getType().getField("criteria")));
        }

        @Override
        public void _validate() {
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
        public String toString() {
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        @Override
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        @Override
        public <T extends Structure> T _convertTo(Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        public void _setDynamicField(String fieldName, DataValue fieldValue) {
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, fieldValue);
        }

        public DataValue _getDynamicField(String fieldName) {
            if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
            }
            return __dynamicStructureFields.getField(fieldName);
        }

        public Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        public static StructType _getClassType() {
            return ResourceModelDefinitions.filter;
        }

        public String _getCanonicalName() {
            return __dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        public static Filter _newInstance(StructValue structValue) {
            return new Filter(structValue);
        }

        private static StructValue createEmptyStructValue() {
            return new StructValue(ResourceModelDefinitions.filter.getName());
        }
    }

    /**
     * Static structure with typed fields. Fields outside the static type are kept in
     * __dynamicStructureFields, and _getDataValue merges both sets.
     */
    final public static class PropertyPredicate implements Serializable, StaticStructure {

        private static final long serialVersionUID = 1L;
        private java.lang.String property;
        private ResourceModelTypes.PropertyPredicate.ComparisonOperator operator;
        private com.vmware.vapi.data.DataValue comparableValue;
        protected final StructValue __dynamicStructureFields;

        public PropertyPredicate() {
            this(createEmptyStructValue());
        }

        protected PropertyPredicate(StructValue __dynamicStructureFields) {
            Validate.notNull(__dynamicStructureFields);
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        /**
         * Get the value of the "property" field
         */
        public java.lang.String getProperty() {
            return this.property;
        }

        /**
         * Set the value of the "property" field
         */
        public void setProperty(java.lang.String property) {
            this.property = property;
        }

        /**
         * Get the value of the "operator" field
         */
        public ResourceModelTypes.PropertyPredicate.ComparisonOperator getOperator() {
            return this.operator;
        }

        /**
         * Set the value of the "operator" field
         */
        public void setOperator(ResourceModelTypes.PropertyPredicate.ComparisonOperator operator) {
            this.operator = operator;
        }

        /**
         * Get the value of the "comparable_value" field
         */
        public com.vmware.vapi.data.DataValue getComparableValue() {
            return this.comparableValue;
        }

        /**
         * Set the value of the "comparable_value" field
         */
        public void setComparableValue(com.vmware.vapi.data.DataValue comparableValue) {
            this.comparableValue = comparableValue;
        }

        @Override
        public StructType _getType() {
            return ResourceModelDefinitions.propertyPredicate;
        }

        @Override
        public StructValue _getDataValue() {
            StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        protected void _updateDataValue(StructValue structValue) {
            structValue.setField("property", BindingsUtil.toDataValue(property, _getType().getField("property")));
            structValue.setField("operator", BindingsUtil.toDataValue(operator, _getType().getField("operator")));
            structValue.setField("comparable_value", BindingsUtil.toDataValue(comparableValue, _getType().getField("comparable_value")));
        }

        @Override
        public void _validate() {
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
        public String toString() {
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        @Override
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        @Override
        public <T extends Structure> T _convertTo(Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        public void _setDynamicField(String fieldName, DataValue fieldValue) {
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, fieldValue);
        }

        public DataValue _getDynamicField(String fieldName) {
            if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
            }
            return __dynamicStructureFields.getField(fieldName);
        }

        public Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        public static StructType _getClassType() {
            return ResourceModelDefinitions.propertyPredicate;
        }

        public String _getCanonicalName() {
            return __dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        public static PropertyPredicate _newInstance(StructValue structValue) {
            return new PropertyPredicate(structValue);
        }

        private static StructValue createEmptyStructValue() {
            return new StructValue(ResourceModelDefinitions.propertyPredicate.getName());
        }

        /**
         * Comparison of a property with a value. Open enumeration: valueOf accepts names outside
         * the predefined set, and such instances report _UNKNOWN from getEnumValue.
         */
        public static final class ComparisonOperator extends ApiEnumeration<ComparisonOperator> {

            public enum Values {
                EQUAL,
                NOT_EQUAL,
                _UNKNOWN
            }

            /* Static definitions of the predefined enum values */
            public static final ComparisonOperator EQUAL = new ComparisonOperator("EQUAL");
            public static final ComparisonOperator NOT_EQUAL = new ComparisonOperator("NOT_EQUAL");

            private static final long serialVersionUID = 1L;
            private static final ComparisonOperator[] predefinedValues = {
                EQUAL,
                NOT_EQUAL
            };
            private static final Map<String, ComparisonOperator> nameToValueMap = buildNameMap(predefinedValues);

            private ComparisonOperator() {
                super(Values._UNKNOWN.name());
            }

            private ComparisonOperator(String name) {
                super(name);
            }

            public static ComparisonOperator[] values() {
                return predefinedValues.clone();
            }

            public static ComparisonOperator valueOf(String name) {
                if (name == null) {
                    throw new NullPointerException();
                }
                ComparisonOperator predefined = nameToValueMap.get(name);
                if (predefined != null) {
                    return predefined;
                }
                return new ComparisonOperator(name);
            }

            public boolean isUnknown() {
                return getEnumValue() == Values._UNKNOWN ? true : false;
            }

            public Values getEnumValue() {
                try {
                    return Values.valueOf(name());
                } catch (IllegalArgumentException ex) {
                    return Values._UNKNOWN;
                }
            }

            private Object readResolve() {
                return ComparisonOperator.valueOf(name());
            }
        }
    }

    /**
     * Static structure with typed fields. Fields outside the static type are kept in
     * __dynamicStructureFields, and _getDataValue merges both sets.
     */
    final public static class ResourceItem implements Serializable, StaticStructure {

        private static final long serialVersionUID = 1L;
        private java.util.List<com.vmware.vapi.data.DataValue> propertyValues;
        protected final StructValue __dynamicStructureFields;

        public ResourceItem() {
            this(createEmptyStructValue());
        }

        protected ResourceItem(StructValue __dynamicStructureFields) {
            Validate.notNull(__dynamicStructureFields);
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        /**
         * Get the value of the "property_values" field
         */
        public java.util.List<com.vmware.vapi.data.DataValue> getPropertyValues() {
            return this.propertyValues;
        }

        /**
         * Set the value of the "property_values" field
         */
        public void setPropertyValues(java.util.List<com.vmware.vapi.data.DataValue> propertyValues) {
            this.propertyValues = propertyValues;
        }

        @Override
        public StructType _getType() {
            return ResourceModelDefinitions.resourceItem;
        }

        @Override
        public StructValue _getDataValue() {
            StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        protected void _updateDataValue(StructValue structValue) {
            structValue.setField("property_values", BindingsUtil.toDataValue(propertyValues, _getType().getField("property_values")));
        }

        @Override
        public void _validate() {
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
        public String toString() {
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        @Override
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        @Override
        public <T extends Structure> T _convertTo(Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        public void _setDynamicField(String fieldName, DataValue fieldValue) {
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, fieldValue);
        }

        public DataValue _getDynamicField(String fieldName) {
            if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
            }
            return __dynamicStructureFields.getField(fieldName);
        }

        public Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        public static StructType _getClassType() {
            return ResourceModelDefinitions.resourceItem;
        }

        public String _getCanonicalName() {
            return __dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        public static ResourceItem _newInstance(StructValue structValue) {
            return new ResourceItem(structValue);
        }

        private static StructValue createEmptyStructValue() {
            return new StructValue(ResourceModelDefinitions.resourceItem.getName());
        }
    }

    /**
     * Static structure with typed fields. Fields outside the static type are kept in
     * __dynamicStructureFields, and _getDataValue merges both sets.
     */
    final public static class ResultSet implements Serializable, StaticStructure {

        private static final long serialVersionUID = 1L;
        private java.util.List<ResourceModelTypes.ResourceItem> items;
        protected final StructValue __dynamicStructureFields;

        public ResultSet() {
            this(createEmptyStructValue());
        }

        protected ResultSet(StructValue __dynamicStructureFields) {
            Validate.notNull(__dynamicStructureFields);
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        /**
         * Get the value of the "items" field
         */
        public java.util.List<ResourceModelTypes.ResourceItem> getItems() {
            return this.items;
        }

        /**
         * Set the value of the "items" field
         */
        public void setItems(java.util.List<ResourceModelTypes.ResourceItem> items) {
            this.items = items;
        }

        @Override
        public StructType _getType() {
            return ResourceModelDefinitions.resultSet;
        }

        @Override
        public StructValue _getDataValue() {
            StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        protected void _updateDataValue(StructValue structValue) {
            structValue.setField("items", BindingsUtil.toDataValue(items, _getType().getField("items")));
        }

        @Override
        public void _validate() {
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
        public String toString() {
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        @Override
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        @Override
        public <T extends Structure> T _convertTo(Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        public void _setDynamicField(String fieldName, DataValue fieldValue) {
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, fieldValue);
        }

        public DataValue _getDynamicField(String fieldName) {
            if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
            }
            return __dynamicStructureFields.getField(fieldName);
        }

        public Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        public static StructType _getClassType() {
            return ResourceModelDefinitions.resultSet;
        }

        public String _getCanonicalName() {
            return __dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        public static ResultSet _newInstance(StructValue structValue) {
            return new ResultSet(structValue);
        }

        private static StructValue createEmptyStructValue() {
            return new StructValue(ResourceModelDefinitions.resultSet.getName());
        }
    }

}
