// Stand-in for the data service client library: generated-style type and method definitions.
package com.vmware.cis.data;

import com.vmware.vapi.bindings.type.EnumType;
import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.OpaqueType;
import com.vmware.vapi.bindings.type.OptionalType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Type and method definitions for {@link ResourceModel}.
 */
public class ResourceModelDefinitions {

    public final static StructType querySpec;
    public final static StructType filter;
    public final static StructType propertyPredicate;
    public final static StructType resourceItem;
    public final static StructType resultSet;
    public final static StructType __queryInput;
    public final static Type __queryOutput;

    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;

        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        fields.put("resource_models", new ListType(new StringType()));
        details = new StructType.FieldNameDetails("resource_models", "resourceModels", "getResourceModels", "setResourceModels");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("properties", new ListType(new StringType()));
        details = new StructType.FieldNameDetails("properties", "properties", "getProperties", "setProperties");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("filter", new OptionalType(new TypeReference<StructType>() { @Override public StructType resolve() { return filter; } }));
        details = new StructType.FieldNameDetails("filter", "filter", "getFilter", "setFilter");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        querySpec = new StructType("com.vmware.cis.data.resource_model.query_spec",
                fields, ResourceModelTypes.QuerySpec.class, validators, false, null, fieldNameDetails);

        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        fields.put("criteria", new ListType(new TypeReference<StructType>() { @Override public StructType resolve() { return propertyPredicate; } }));
        details = new StructType.FieldNameDetails("criteria", "criteria", "getCriteria", "setCriteria");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        filter = new StructType("com.vmware.cis.data.resource_model.filter",
                fields, ResourceModelTypes.Filter.class, validators, false, null, fieldNameDetails);

        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        fields.put("property", new StringType());
        details = new StructType.FieldNameDetails("property", "property", "getProperty", "setProperty");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("operator", new EnumType("com.vmware.cis.data.resource_model.property_predicate.comparison_operator", ResourceModelTypes.PropertyPredicate.ComparisonOperator.class));
        details = new StructType.FieldNameDetails("operator", "operator", "getOperator", "setOperator");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("comparable_value", new OpaqueType());
        details = new StructType.FieldNameDetails("comparable_value", "comparableValue", "getComparableValue", "setComparableValue");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        propertyPredicate = new StructType("com.vmware.cis.data.resource_model.property_predicate",
                fields, ResourceModelTypes.PropertyPredicate.class, validators, false, null, fieldNameDetails);

        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        fields.put("property_values", new ListType(new OpaqueType()));
        details = new StructType.FieldNameDetails("property_values", "propertyValues", "getPropertyValues", "setPropertyValues");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        resourceItem = new StructType("com.vmware.cis.data.resource_model.resource_item",
                fields, ResourceModelTypes.ResourceItem.class, validators, false, null, fieldNameDetails);

        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        fields.put("items", new ListType(new TypeReference<StructType>() { @Override public StructType resolve() { return resourceItem; } }));
        details = new StructType.FieldNameDetails("items", "items", "getItems", "setItems");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        resultSet = new StructType("com.vmware.cis.data.resource_model.result_set",
                fields, ResourceModelTypes.ResultSet.class, validators, false, null, fieldNameDetails);

        fields = new HashMap<String, Type>();
        fields.put("spec", new TypeReference<StructType>() { @Override public StructType resolve() { return querySpec; } });
        __queryInput = new StructType("operation-input", fields, StructValue.class, null, false, null, null);
        __queryOutput = new TypeReference<StructType>() { @Override public StructType resolve() { return resultSet; } };
    }
}
