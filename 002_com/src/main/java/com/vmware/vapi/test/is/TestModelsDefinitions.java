/*
 * Defines the four StructType descriptions of the test_models structures when the class loads:
 * test_model, nested_model, test_model_with_polymorphic_resource and
 * simple_structure_with_array_of_ids. Each is built the same way: an insertion-ordered map from
 * canonical field name to type, a map of FieldNameDetails keyed by canonical name, no validators,
 * and a list naming one of its fields. Two fields refer to nested_model through a TypeReference,
 * because that definition is assigned only after test_model. The locals get fresh maps before each
 * new definition.
 */
package com.vmware.vapi.test.is;

import com.vmware.vapi.bindings.type.IdType;
import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.MapType;
import com.vmware.vapi.bindings.type.OptionalType;
import com.vmware.vapi.bindings.type.SetType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TestModelsDefinitions {
	
	/**
	 * Each of the four is assigned once in the static block below, in the order test_model,
	 * nested_model, the polymorphic-resource model, then the array-of-ids model.
	 */
	public final static StructType testModel;
	public final static StructType nestedModel;
	public final static StructType testModelWithPolymorphicResource;
	public final static StructType simpleStructureWithArrayOfIds;
	
	static {
        Map<String, Type> fields = null;
        Map<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails> fieldNameDetails = null;
        com.vmware.vapi.bindings.type.StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new LinkedHashMap<java.lang.String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        // Every id in test_model and nested_model uses the resource type string
        // com.vmware.test_models.
        fields.put("id", new IdType("com.vmware.test_models"));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("id", "id", "getId", "setId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // OptionalType lets optional_id be absent, while id above is required.
        fields.put("optional_id", new OptionalType(new IdType("com.vmware.test_models")));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("optional_id", "optionalId", "getOptionalId", "setOptionalId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("set_of_ids", new SetType(new IdType("com.vmware.test_models")));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("set_of_ids", "setOfIds", "getSetOfIds", "setSetOfIds");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("set_of_strings", new SetType(new StringType()));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("set_of_strings", "setOfStrings", "getSetOfStrings", "setSetOfStrings");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("list_of_ids", new ListType(new IdType("com.vmware.test_models")));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("list_of_ids", "listOfIds", "getListOfIds", "setListOfIds");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("list_of_strings", new ListType(new StringType()));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("list_of_strings", "listOfStrings", "getListOfStrings", "setListOfStrings");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // The keys are ids of the same resource type and the values are plain strings.
        fields.put("map_with_id_key", new MapType(new IdType("com.vmware.test_models"), new StringType()));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("map_with_id_key", "mapWithIdKey", "getMapWithIdKey", "setMapWithIdKey");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // nestedModel is assigned further down, and reading a blank final static field by its
        // simple name before it is assigned does not compile; the lookup is therefore placed in
        // resolve(), which reads the field each time it is called.
        fields.put("nested_model", new TypeReference<StructType>() {
            public StructType resolve() {
                return nestedModel;
            }
        });
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("nested_model", "nestedModel", "getNestedModel", "setNestedModel");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        // The list names id, one of the keys put into fields above.
        testModel = new StructType("com.vmware.vapi.test.is.test_models.test_model",
                fields, TestModelsTypes.TestModel.class, validators, true,
                Arrays.asList("id"), fieldNameDetails);
        // Fresh maps keep nested_model's single field apart from the map objects given to
        // test_model.
        fields = new LinkedHashMap<java.lang.String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        fields.put("nested_id", new IdType("com.vmware.test_models"));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("nested_id", "nestedId", "getNestedId", "setNestedId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        nestedModel = new StructType("com.vmware.vapi.test.is.test_models.nested_model",
                fields, TestModelsTypes.NestedModel.class, validators, true,
                Arrays.asList("nested_id"), fieldNameDetails);
        fields = new LinkedHashMap<java.lang.String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        // No fixed resource type is given; the second argument names the resource_type field
        // declared next, so renaming either field means changing both strings.
        fields.put("id", new IdType(null, "resource_type"));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("id", "id", "getId", "setId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("resource_type", new StringType());
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("resource_type", "resourceType", "getResourceType", "setResourceType");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        testModelWithPolymorphicResource = new StructType("com.vmware.vapi.test.is.test_models.test_model_with_polymorphic_resource",
                fields, TestModelsTypes.TestModelWithPolymorphicResource.class, validators, true,
                Arrays.asList("id"), fieldNameDetails);
        // This structure uses ids of resource type com.vmware.foo throughout.
        fields = new LinkedHashMap<java.lang.String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        fields.put("id", new IdType("com.vmware.foo"));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("id", "id", "getId", "setId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Here the whole list may be absent, while list_of_optionali_ds below is always present
        // but any of its elements may be absent.
        fields.put("optional_list_ofi_ds", new OptionalType(new ListType(new IdType("com.vmware.foo"))));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("optional_list_ofi_ds", "optionalListOfiDs", "getOptionalListOfiDs", "setOptionalListOfiDs");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("list_of_optionali_ds", new ListType(new OptionalType(new IdType("com.vmware.foo"))));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("list_of_optionali_ds", "listOfOptionaliDs", "getListOfOptionaliDs", "setListOfOptionaliDs");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Also deferred through TypeReference, although nestedModel is already assigned at this
        // point; each element is a nested_model structure.
        fields.put("list_of_structure_with_id", new ListType(new TypeReference<StructType>() {
            public StructType resolve() {
                return nestedModel;
            }
        }));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("list_of_structure_with_id", "listOfStructureWithId", "getListOfStructureWithId", "setListOfStructureWithId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Each key is an id that maps to a list of ids, all of resource type com.vmware.foo.
        fields.put("map_id_to_list_of_ids", new MapType(new IdType("com.vmware.foo"), new ListType(new IdType("com.vmware.foo"))));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("map_id_to_list_of_ids", "mapIdToListOfIds", "getMapIdToListOfIds", "setMapIdToListOfIds");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        simpleStructureWithArrayOfIds = new StructType("com.vmware.vapi.test.is.test_models.simple_structure_with_array_of_ids",
                fields, TestModelsTypes.SimpleStructureWithArrayOfIds.class, validators, true,
                Arrays.asList("id"), fieldNameDetails);
    }
}
