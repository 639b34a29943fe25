/*
 * Builds, once, the data-type descriptors for a set of test structures. Each section in the static
 * initializer fills a fresh ordered field map and a name-details map, then passes both to a
 * StructType constructor together with the matching binding class from
 * InventoryServiceHelperTypes, and stores the result in one of the public static final fields.
 * Where one structure contains another, the field type is a TypeReference whose resolve method
 * reads the target static field later, so sections can refer to descriptors assigned further down.
 * Two sections, storageBacking and publishInfo, also attach a UnionValidator keyed on their
 * authentication_method enum field. The sections run in textual order and share a handful of
 * working locals, which each section overwrites before use.
 */
package com.vmware.vapi.test.is;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Has no instances and no methods; it exists only to hold the descriptor constants, and every one
 * of them is assigned exactly once inside the single static block below when the class is
 * initialized.
 */
public class InventoryServiceHelperDefinitions {

    /**
     * Each of the twenty StructType constants below is final and assigned in the static block in
     * the order its section appears there. While that block runs, a constant whose section has not
     * yet executed still reads as null, which is why cross-references between descriptors go
     * through TypeReference instead of reading these fields directly.
     */
    public static final com.vmware.vapi.bindings.type.StructType modelWithDynamicStructureField;
    /**
     * Shared element type for the optional, list and map models that follow it; all three reach it
     * through a TypeReference rather than holding the instance itself.
     */
    public static final com.vmware.vapi.bindings.type.StructType structureWithDynamicField;
    public static final com.vmware.vapi.bindings.type.StructType modelWithOptionalOfStructureWithDynamicField;
    public static final com.vmware.vapi.bindings.type.StructType modelWithListOfStructureWithDynamicField;
    public static final com.vmware.vapi.bindings.type.StructType modelWithMapOfStructureWithDynamicField;
    public static final com.vmware.vapi.bindings.type.StructType modelWithListOfDynamicStructureField;
    public static final com.vmware.vapi.bindings.type.StructType modelWithMapOfDynamicStructureField;
    public static final com.vmware.vapi.bindings.type.StructType modelWithOpaqueField;
    /**
     * library and localLibrary both contain lists of storageBacking, which is assigned after both
     * of them, so their list element types must be resolved lazily.
     */
    public static final com.vmware.vapi.bindings.type.StructType library;
    public static final com.vmware.vapi.bindings.type.StructType localLibrary;
    /**
     * storageBacking and publishInfo are the only descriptors built with a non-null constraint
     * validator list; every other section passes null for validators.
     */
    public static final com.vmware.vapi.bindings.type.StructType storageBacking;
    public static final com.vmware.vapi.bindings.type.StructType publishInfo;
    /**
     * Its map values are singlePolicyParams, which is declared and assigned after it, so the value
     * type is a TypeReference.
     */
    public static final com.vmware.vapi.bindings.type.StructType vmPolicyParams;
    public static final com.vmware.vapi.bindings.type.StructType singlePolicyParams;
    /**
     * Its map values refer to tagPolicyValue, assigned in the section right after this one.
     */
    public static final com.vmware.vapi.bindings.type.StructType tagPolicySpec;
    public static final com.vmware.vapi.bindings.type.StructType tagPolicyValue;
    /**
     * Its single optional field refers to antiAffinityPolicyValue, assigned in the following
     * section.
     */
    public static final com.vmware.vapi.bindings.type.StructType antiAffinityPolicySpec;
    public static final com.vmware.vapi.bindings.type.StructType antiAffinityPolicyValue;
    /**
     * Holds only vm_id, which is also the one name in its identifier list.
     */
    public static final com.vmware.vapi.bindings.type.StructType vmPolicyModel;
    /**
     * Last section to run; its three map fields nest one MapType inside another rather than
     * referring to any other descriptor.
     */
    public static final com.vmware.vapi.bindings.type.StructType modelWithNestedMaps;

    static {
        // Working locals reused by every section: each section that uses one of them assigns it
        // before reading it, so no section depends on a value left behind by the previous one.
        Map<String, com.vmware.vapi.bindings.type.Type> fields = null;
        // Keyed by the canonical name each FieldNameDetails reports, so two details with the same
        // canonical name would leave only the later one in this HashMap.
        Map<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails> fieldNameDetails = null;
        com.vmware.vapi.bindings.type.StructType.FieldNameDetails details = null;

        // Used only by the list-of-dynamic, map-of-dynamic and tagPolicySpec sections, each of
        // which assigns a fresh type to it before use.
        com.vmware.vapi.bindings.type.Type elementType = null;
        // Null for most sections; only storageBacking and publishInfo replace it with a
        // one-element list before constructing their descriptor.
        List<com.vmware.vapi.internal.data.ConstraintValidator> validators = null;
        // Maps each case name of a union discriminator to the list of fields tied to that case;
        // filled only in the storageBacking and publishInfo sections.
        Map<String, List<com.vmware.vapi.internal.data.UnionValidator.FieldData>> caseFields = null;


        // modelWithDynamicStructureField (Structure)
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        // Together with the map created on the line above, a new pair is made per section instead
        // of clearing the old pair, so the maps already handed to the previous StructType
        // constructor are never touched again, whether or not that constructor copies them. The
        // LinkedHashMap keeps fields in insertion order; this HashMap keeps no order.
        fieldNameDetails = new HashMap<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails>();

        // A plain IdType, not wrapped in OptionalType, unlike the id of localLibrary; each model
        // named modelWith... passes this same string to IdType for its id field.
        fields.put("id", new com.vmware.vapi.bindings.type.IdType("com.vmware.inventory_service_helper"));
        // The four arguments are the key used in the fields map, a second name, and the getter and
        // setter names; for one-word fields such as id the first two coincide, while multi-word
        // ones differ, as in content_version and contentVersion further down.
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("id", "id",
                "getId", "setId");
        // Registered under the canonical name reported by the details object, which is how the
        // constructor below receives the name mapping for every entry of the fields map.
        fieldNameDetails.put(details.getCanonicalName(), details);
        // The struct field has no named StructType behind it, in contrast to the optional, list
        // and map models below, which all point at structureWithDynamicField.
        fields.put("struct", new com.vmware.vapi.bindings.type.DynamicStructType());
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("struct", "struct",
                "getStruct", "setStruct");
        fieldNameDetails.put(details.getCanonicalName(), details);

        validators = null;
        // Arguments are the structure name, the field map, the binding class, the validators, a
        // boolean and a list of field names. Across this block the boolean is true exactly where a
        // list of field names is given, and here that list holds only "id", the key of the first
        // field put into the map above.
        modelWithDynamicStructureField = new com.vmware.vapi.bindings.type.StructType(
                "com.vmware.vapi.test.is.inventory_service_helper.model_with_dynamic_structure_field",
                fields,
                com.vmware.vapi.test.is.InventoryServiceHelperTypes.ModelWithDynamicStructureField.class,
                validators,
                true,
                Arrays.asList("id"),
                fieldNameDetails);

        // structureWithDynamicField (Structure)
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails>();

        // Unlike the surrounding models this structure has no id field, and its constructor call
        // accordingly passes false and null instead of a name list.
        fields.put("struct", new com.vmware.vapi.bindings.type.DynamicStructType());
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("struct", "struct",
                "getStruct", "setStruct");
        fieldNameDetails.put(details.getCanonicalName(), details);

        validators = null;
        // Assigned before the three sections that reference it, yet those sections still reach it
        // through resolve rather than reading this field.
        structureWithDynamicField = new com.vmware.vapi.bindings.type.StructType(
                "com.vmware.vapi.test.is.inventory_service_helper.structure_with_dynamic_field",
                fields,
                com.vmware.vapi.test.is.InventoryServiceHelperTypes.StructureWithDynamicField.class,
                validators,
                false,
                null,
                fieldNameDetails);

        // modelWithOptionalOfStructureWithDynamicField (Structure)
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails>();

        fields.put("id", new com.vmware.vapi.bindings.type.IdType("com.vmware.inventory_service_helper"));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("id", "id",
                "getId", "setId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // The OptionalType wraps a TypeReference instead of a StructType, so the element
        // descriptor is looked up only when resolve is called, not while this section builds the
        // field map.
        fields.put("optional", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                // Reads the static field at the moment resolve runs; the anonymous class captures
                // no local variables, only this class-level name.
                return InventoryServiceHelperDefinitions.structureWithDynamicField;
            }
        }));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("optional", "optional",
                "getOptional", "setOptional");
        fieldNameDetails.put(details.getCanonicalName(), details);

        validators = null;
        // Marked true with an identifier list of "id", like every other modelWith... section.
        modelWithOptionalOfStructureWithDynamicField = new com.vmware.vapi.bindings.type.StructType(
                "com.vmware.vapi.test.is.inventory_service_helper.model_with_optional_of_structure_with_dynamic_field",
                fields,
                com.vmware.vapi.test.is.InventoryServiceHelperTypes.ModelWithOptionalOfStructureWithDynamicField.class,
                validators,
                true,
                Arrays.asList("id"),
                fieldNameDetails);

        // modelWithListOfStructureWithDynamicField (Structure)
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails>();

        fields.put("id", new com.vmware.vapi.bindings.type.IdType("com.vmware.inventory_service_helper"));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("id", "id",
                "getId", "setId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Same element reference as the optional model above, but wrapped in ListType, so each
        // list element is described by structureWithDynamicField.
        fields.put("list", new com.vmware.vapi.bindings.type.ListType(
                new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                // This resolve body and the ones in the optional and map sections all return the
                // same field, so all three models share a single element descriptor.
                return InventoryServiceHelperDefinitions.structureWithDynamicField;
            }
        }));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("list", "list",
                "getList", "setList");
        fieldNameDetails.put(details.getCanonicalName(), details);

        validators = null;
        modelWithListOfStructureWithDynamicField = new com.vmware.vapi.bindings.type.StructType(
                "com.vmware.vapi.test.is.inventory_service_helper.model_with_list_of_structure_with_dynamic_field",
                fields,
                com.vmware.vapi.test.is.InventoryServiceHelperTypes.ModelWithListOfStructureWithDynamicField.class,
                validators,
                true,
                Arrays.asList("id"),
                fieldNameDetails);

        // modelWithMapOfStructureWithDynamicField (Structure)
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails>();

        fields.put("id", new com.vmware.vapi.bindings.type.IdType("com.vmware.inventory_service_helper"));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("id", "id",
                "getId", "setId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Map keys are plain strings; the local is final although the anonymous class below does
        // not capture it.
        final com.vmware.vapi.bindings.type.Type keyTypeOfMapWithDynamicStructure = new com.vmware.vapi.bindings.type.StringType();
        // MapType takes the key type first and the value type second; here the value side is the
        // lazy reference, the key side a concrete StringType.
        fields.put("map", new com.vmware.vapi.bindings.type.MapType(keyTypeOfMapWithDynamicStructure,
                new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return InventoryServiceHelperDefinitions.structureWithDynamicField;
            }
        }));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("map", "map",
                "getMap", "setMap");
        fieldNameDetails.put(details.getCanonicalName(), details);

        validators = null;
        // Completes the trio of container models that wrap structureWithDynamicField: optional,
        // list, and now map.
        modelWithMapOfStructureWithDynamicField = new com.vmware.vapi.bindings.type.StructType(
                "com.vmware.vapi.test.is.inventory_service_helper.model_with_map_of_structure_with_dynamic_field",
                fields,
                com.vmware.vapi.test.is.InventoryServiceHelperTypes.ModelWithMapOfStructureWithDynamicField.class,
                validators,
                true,
                Arrays.asList("id"),
                fieldNameDetails);

        // modelWithListOfDynamicStructureField (Structure)
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails>();

        fields.put("id", new com.vmware.vapi.bindings.type.IdType("com.vmware.inventory_service_helper"));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("id", "id",
                "getId", "setId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Here the list element is a DynamicStructType given directly to ListType, so there is no
        // reference to resolve; compare the list model above, whose elements go through a
        // TypeReference.
        elementType = new com.vmware.vapi.bindings.type.DynamicStructType();
        // The ListType receives whatever elementType holds at this moment; reassigning elementType
        // later does not affect this list.
        fields.put("list", new com.vmware.vapi.bindings.type.ListType(elementType));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("list", "list",
                "getList", "setList");
        fieldNameDetails.put(details.getCanonicalName(), details);

        validators = null;
        modelWithListOfDynamicStructureField = new com.vmware.vapi.bindings.type.StructType(
                "com.vmware.vapi.test.is.inventory_service_helper.model_with_list_of_dynamic_structure_field",
                fields,
                com.vmware.vapi.test.is.InventoryServiceHelperTypes.ModelWithListOfDynamicStructureField.class,
                validators,
                true,
                Arrays.asList("id"),
                fieldNameDetails);

        // modelWithMapOfDynamicStructureField (Structure)
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails>();

        fields.put("id", new com.vmware.vapi.bindings.type.IdType("com.vmware.inventory_service_helper"));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("id", "id",
                "getId", "setId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // A separate StringType instance from the one used by the map-of-structure model, so the
        // two map fields share no type objects.
        final com.vmware.vapi.bindings.type.Type keyTypeOfMapOfDynamicStructure = new com.vmware.vapi.bindings.type.StringType();
        // elementType is overwritten with a new DynamicStructType; the list model above keeps the
        // instance it was given.
        elementType = new com.vmware.vapi.bindings.type.DynamicStructType();
        // Map values here are dynamic structures held directly, mirroring the list model one
        // section up.
        fields.put("map", new com.vmware.vapi.bindings.type.MapType(keyTypeOfMapOfDynamicStructure, elementType));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("map", "map",
                "getMap", "setMap");
        fieldNameDetails.put(details.getCanonicalName(), details);

        validators = null;
        modelWithMapOfDynamicStructureField = new com.vmware.vapi.bindings.type.StructType(
                "com.vmware.vapi.test.is.inventory_service_helper.model_with_map_of_dynamic_structure_field",
                fields,
                com.vmware.vapi.test.is.InventoryServiceHelperTypes.ModelWithMapOfDynamicStructureField.class,
                validators,
                true,
                Arrays.asList("id"),
                fieldNameDetails);

        // modelWithOpaqueField (Structure)
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails>();

        fields.put("id", new com.vmware.vapi.bindings.type.IdType("com.vmware.inventory_service_helper"));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("id", "id",
                "getId", "setId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // The opaq field is an OpaqueType, the only use of that type in this block.
        fields.put("opaq", new com.vmware.vapi.bindings.type.OpaqueType());
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("opaq", "opaq",
                "getOpaq", "setOpaq");
        fieldNameDetails.put(details.getCanonicalName(), details);

        validators = null;
        // Identifier list "id", same as the other modelWith... descriptors.
        modelWithOpaqueField = new com.vmware.vapi.bindings.type.StructType(
                "com.vmware.vapi.test.is.inventory_service_helper.model_with_opaque_field",
                fields,
                com.vmware.vapi.test.is.InventoryServiceHelperTypes.ModelWithOpaqueField.class,
                validators,
                true,
                Arrays.asList("id"),
                fieldNameDetails);

        // library (Structure)
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails>();

        // Every one of library's nine fields is wrapped in OptionalType, so none of them is
        // required by its type, and it has no id field at all.
        fields.put("content_version", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.StringType()));
        // Here the second name is the camelCase form of the snake_case key, matching the getter
        // and setter names.
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("content_version", "contentVersion",
                "getContentVersion", "setContentVersion");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("creation_date", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.DateTimeType()));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("creation_date", "creationDate",
                "getCreationDate", "setCreationDate");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // The whole list is optional; when present, its elements are described by storageBacking
        // through the reference below.
        fields.put("current_storage_backings", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.ListType(
                new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                // storageBacking has not been assigned yet when this section runs, so reading it
                // directly here would capture null; resolve defers the read.
                return InventoryServiceHelperDefinitions.storageBacking;
            }
        })));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("current_storage_backings", "currentStorageBackings",
                "getCurrentStorageBackings", "setCurrentStorageBackings");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("description", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.StringType()));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("description", "description",
                "getDescription", "setDescription");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("last_modified_date", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.DateTimeType()));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("last_modified_date", "lastModifiedDate",
                "getLastModifiedDate", "setLastModifiedDate");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("name", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.StringType()));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("name", "name",
                "getName", "setName");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Same optional-list-of-storageBacking shape as current_storage_backings, with its own
        // anonymous reference instance.
        fields.put("storage_backings", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.ListType(
                new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return InventoryServiceHelperDefinitions.storageBacking;
            }
        })));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("storage_backings", "storageBackings",
                "getStorageBackings", "setStorageBackings");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // The key "type" is only a field name in the map; its value is an optional string like the
        // neighbouring fields.
        fields.put("type", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.StringType()));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("type", "type",
                "getType", "setType");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("version", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.StringType()));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("version", "version",
                "getVersion", "setVersion");
        fieldNameDetails.put(details.getCanonicalName(), details);

        validators = null;
        // Passed false and null: library has no id field to list.
        library = new com.vmware.vapi.bindings.type.StructType(
                "com.vmware.vapi.test.is.inventory_service_helper.library",
                fields,
                com.vmware.vapi.test.is.InventoryServiceHelperTypes.Library.class,
                validators,
                false,
                null,
                fieldNameDetails);

        // localLibrary (Structure)
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails>();

        // Unlike the modelWith... ids, this id is optional and uses a different IdType string. The
        // map ends up with 11 entries: id and publish_info first, then the same nine fields as
        // library in the same order, so library's fields sit at positions 3 to 11.
        fields.put("id", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.IdType("com.vmware.content.Library")));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("id", "id",
                "getId", "setId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // publishInfo is assigned two sections later, after storageBacking, so this optional field
        // must reach it through resolve.
        fields.put("publish_info", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return InventoryServiceHelperDefinitions.publishInfo;
            }
        }));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("publish_info", "publishInfo",
                "getPublishInfo", "setPublishInfo");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // From here on the fields repeat library's list one for one; a change to one of the two
        // sections is not applied to the other.
        fields.put("content_version", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.StringType()));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("content_version", "contentVersion",
                "getContentVersion", "setContentVersion");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("creation_date", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.DateTimeType()));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("creation_date", "creationDate",
                "getCreationDate", "setCreationDate");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("current_storage_backings", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.ListType(
                new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                // Like the library section, this runs before storageBacking is assigned, so only
                // the deferred read returns a usable descriptor.
                return InventoryServiceHelperDefinitions.storageBacking;
            }
        })));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("current_storage_backings", "currentStorageBackings",
                "getCurrentStorageBackings", "setCurrentStorageBackings");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("description", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.StringType()));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("description", "description",
                "getDescription", "setDescription");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("last_modified_date", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.DateTimeType()));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("last_modified_date", "lastModifiedDate",
                "getLastModifiedDate", "setLastModifiedDate");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("name", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.StringType()));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("name", "name",
                "getName", "setName");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("storage_backings", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.ListType(
                new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return InventoryServiceHelperDefinitions.storageBacking;
            }
        })));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("storage_backings", "storageBackings",
                "getStorageBackings", "setStorageBackings");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("type", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.StringType()));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("type", "type",
                "getType", "setType");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("version", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.StringType()));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("version", "version",
                "getVersion", "setVersion");
        fieldNameDetails.put(details.getCanonicalName(), details);

        validators = null;
        // Marked true with identifier list "id" even though its id field is optional, whereas
        // library gets false and null.
        localLibrary = new com.vmware.vapi.bindings.type.StructType(
                "com.vmware.vapi.test.is.inventory_service_helper.local_library",
                fields,
                com.vmware.vapi.test.is.InventoryServiceHelperTypes.LocalLibrary.class,
                validators,
                true,
                Arrays.asList("id"),
                fieldNameDetails);

        // storageBacking (Structure)
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails>();

        // storage_uri and authentication_method are the two fields not wrapped in OptionalType, so
        // only they are required by type.
        fields.put("storage_uri", new com.vmware.vapi.bindings.type.UriType());
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("storage_uri", "storageUri",
                "getStorageUri", "setStorageUri");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // EnumType gets a fully qualified enum name and the binding enum class; this field is the
        // discriminator the union validator below reads.
        fields.put("authentication_method", new com.vmware.vapi.bindings.type.EnumType(
                "com.vmware.vapi.test.is.inventory_service_helper.storage_backing.authentication_method",
                com.vmware.vapi.test.is.InventoryServiceHelperTypes.StorageBacking.AuthenticationMethod.class));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("authentication_method", "authenticationMethod",
                "getAuthenticationMethod", "setAuthenticationMethod");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // user_name and password are both optional in the field map, so the plain field types
        // accept either being absent; the union case lists below tie them to particular
        // discriminator values.
        fields.put("user_name", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.StringType()));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("user_name", "userName",
                "getUserName", "setUserName");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // SecretType marks the password field's value type; it is wrapped in OptionalType like
        // user_name.
        fields.put("password", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.SecretType()));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("password", "password",
                "getPassword", "setPassword");
        fieldNameDetails.put(details.getCanonicalName(), details);

        validators = null;
        // Capacity 1 matches the single UnionValidator added below.
        validators = new ArrayList<com.vmware.vapi.internal.data.ConstraintValidator>(1);
        // A HashMap keyed by case name. For example, if authentication_method holds PASSWORD, the
        // PASSWORD entry is looked up and yields the two field entries user_name and password.
        caseFields = new HashMap<String, List<com.vmware.vapi.internal.data.UnionValidator.FieldData>>();
        // Each FieldData pairs a field key from the map above with a boolean, true for both here;
        // the keys must match the fields map exactly.
        caseFields.put("PASSWORD",
                       Arrays.asList(new com.vmware.vapi.internal.data.UnionValidator.FieldData("user_name", true),
                                     new com.vmware.vapi.internal.data.UnionValidator.FieldData("password", true)));
        // NONE still gets an entry, an empty list built from an empty FieldData array, so that
        // case is present in the map but names no fields.
        caseFields.put("NONE",
                       Arrays.asList(new com.vmware.vapi.internal.data.UnionValidator.FieldData[] {}));
        // The discriminator name must equal the key used for the enum field above; renaming one
        // without the other would leave the validator pointing at a field that does not exist.
        validators.add(new com.vmware.vapi.internal.data.UnionValidator("authentication_method", caseFields));

        // Passed the one-element validator list, with false and null since it has no identifier
        // field.
        storageBacking = new com.vmware.vapi.bindings.type.StructType(
                "com.vmware.vapi.test.is.inventory_service_helper.storage_backing",
                fields,
                com.vmware.vapi.test.is.InventoryServiceHelperTypes.StorageBacking.class,
                validators,
                false,
                null,
                fieldNameDetails);

        // publishInfo (Structure)
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails>();

        // A separate EnumType with its own name and its own binding enum class, distinct from
        // storageBacking's authentication_method type.
        fields.put("authentication_method", new com.vmware.vapi.bindings.type.EnumType(
                "com.vmware.vapi.test.is.inventory_service_helper.publish_info.authentication_method",
                com.vmware.vapi.test.is.InventoryServiceHelperTypes.PublishInfo.AuthenticationMethod.class));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("authentication_method", "authenticationMethod",
                "getAuthenticationMethod", "setAuthenticationMethod");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("password", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.SecretType()));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("password", "password",
                "getPassword", "setPassword");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // published is an optional boolean, the only BooleanType field in this struct.
        fields.put("published", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.BooleanType()));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("published", "published",
                "getPublished", "setPublished");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // publish_url and authentication_method are the only required fields here, both left
        // unwrapped by OptionalType.
        fields.put("publish_url", new com.vmware.vapi.bindings.type.UriType());
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("publish_url", "publishUrl",
                "getPublishUrl", "setPublishUrl");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("user_name", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.StringType()));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("user_name", "userName",
                "getUserName", "setUserName");
        fieldNameDetails.put(details.getCanonicalName(), details);

        validators = null;
        validators = new ArrayList<com.vmware.vapi.internal.data.ConstraintValidator>(1);
        caseFields = new HashMap<String, List<com.vmware.vapi.internal.data.UnionValidator.FieldData>>();
        // Case BASIC lists password before user_name, the reverse of the PASSWORD case in
        // storageBacking; both lists mark each field with true.
        caseFields.put("BASIC",
                       Arrays.asList(new com.vmware.vapi.internal.data.UnionValidator.FieldData("password", true),
                                     new com.vmware.vapi.internal.data.UnionValidator.FieldData("user_name", true)));
        // As in storageBacking, NONE maps to an empty list so the case is known but ties no fields
        // to it.
        caseFields.put("NONE",
                       Arrays.asList(new com.vmware.vapi.internal.data.UnionValidator.FieldData[] {}));
        // Same discriminator key as the enum field put into this section's field map.
        validators.add(new com.vmware.vapi.internal.data.UnionValidator("authentication_method", caseFields));

        publishInfo = new com.vmware.vapi.bindings.type.StructType(
                "com.vmware.vapi.test.is.inventory_service_helper.publish_info",
                fields,
                com.vmware.vapi.test.is.InventoryServiceHelperTypes.PublishInfo.class,
                validators,
                false,
                null,
                fieldNameDetails);

        // vmPolicyParams (Structure)
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails>();

        // vm_id is optional and is also the name in this descriptor's identifier list below.
        fields.put("vm_id", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.IdType(
                        "com.vmware.VirtualMachine")));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("vm_id", "vmId",
                "getVmId", "setVmId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Map keys are IdType values built with the same string that singlePolicyParams uses for
        // policy_id.
        final com.vmware.vapi.bindings.type.Type policyIdKeyType = new com.vmware.vapi.bindings.type.IdType(
                "com.vmware.Policy");
        // The optional map's values are singlePolicyParams, assigned in the next section, so the
        // value type resolves through the reference.
        fields.put("policy_params", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.MapType(policyIdKeyType,
                new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return InventoryServiceHelperDefinitions.singlePolicyParams;
            }
        })));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("policy_params", "policyParams",
                "getPolicyParams", "setPolicyParams");
        fieldNameDetails.put(details.getCanonicalName(), details);

        validators = null;
        // Identifier list is "vm_id" instead of "id", matching the key of this struct's first
        // field.
        vmPolicyParams = new com.vmware.vapi.bindings.type.StructType(
                "com.vmware.vapi.test.is.inventory_service_helper.vm_policy_params",
                fields,
                com.vmware.vapi.test.is.InventoryServiceHelperTypes.VmPolicyParams.class,
                validators,
                true,
                Arrays.asList("vm_id"),
                fieldNameDetails);

        // singlePolicyParams (Structure)
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails>();

        // policy_id is optional here, even though the same IdType string is used for the required
        // map keys in vmPolicyParams.
        fields.put("policy_id", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.IdType("com.vmware.Policy")));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("policy_id", "policyId",
                "getPolicyId", "setPolicyId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // policy_value is an optional dynamic structure; no StructType constrains its shape in
        // this descriptor.
        fields.put("policy_value", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.DynamicStructType()));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("policy_value", "policyValue",
                "getPolicyValue", "setPolicyValue");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("remove", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.BooleanType()));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("remove", "remove",
                "getRemove", "setRemove");
        fieldNameDetails.put(details.getCanonicalName(), details);

        validators = null;
        // Passed false and null, so it is used only as a map value inside vmPolicyParams.
        singlePolicyParams = new com.vmware.vapi.bindings.type.StructType(
                "com.vmware.vapi.test.is.inventory_service_helper.single_policy_params",
                fields,
                com.vmware.vapi.test.is.InventoryServiceHelperTypes.SinglePolicyParams.class,
                validators,
                false,
                null,
                fieldNameDetails);

        // tagPolicySpec (Structure)
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails>();

        // Keys of policy_value_map are ids built from this string.
        final com.vmware.vapi.bindings.type.Type tagPolicyKeyType = new com.vmware.vapi.bindings.type.IdType(
                "com.vmware.TagPolicy");
        // elementType becomes an OptionalType around a reference, so each map value may itself be
        // absent; tagPolicyValue is assigned in the next section.
        elementType = new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return InventoryServiceHelperDefinitions.tagPolicyValue;
            }
        });
        // Unlike most fields here the map itself is not optional; only its values are.
        fields.put("policy_value_map", new com.vmware.vapi.bindings.type.MapType(tagPolicyKeyType, elementType));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("policy_value_map", "policyValueMap",
                "getPolicyValueMap", "setPolicyValueMap");
        fieldNameDetails.put(details.getCanonicalName(), details);

        validators = null;
        tagPolicySpec = new com.vmware.vapi.bindings.type.StructType(
                "com.vmware.vapi.test.is.inventory_service_helper.tag_policy_spec",
                fields,
                com.vmware.vapi.test.is.InventoryServiceHelperTypes.TagPolicySpec.class,
                validators,
                false,
                null,
                fieldNameDetails);

        // tagPolicyValue (Structure)
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails>();

        // The single field is a required IdType with its own string, not wrapped in OptionalType.
        fields.put("policy_tag_id", new com.vmware.vapi.bindings.type.IdType("com.vmware.TagPolicyOption"));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("policy_tag_id", "policyTagId",
                "getPolicyTagId", "setPolicyTagId");
        fieldNameDetails.put(details.getCanonicalName(), details);

        validators = null;
        tagPolicyValue = new com.vmware.vapi.bindings.type.StructType(
                "com.vmware.vapi.test.is.inventory_service_helper.tag_policy_value",
                fields,
                com.vmware.vapi.test.is.InventoryServiceHelperTypes.TagPolicyValue.class,
                validators,
                false,
                null,
                fieldNameDetails);

        // antiAffinityPolicySpec (Structure)
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails>();

        // antiAffinityPolicyValue is assigned in the next section, so the optional field holds a
        // reference rather than the descriptor.
        fields.put("policy_value", new com.vmware.vapi.bindings.type.OptionalType(
                new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            @Override
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return InventoryServiceHelperDefinitions.antiAffinityPolicyValue;
            }
        }));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("policy_value", "policyValue",
                "getPolicyValue", "setPolicyValue");
        fieldNameDetails.put(details.getCanonicalName(), details);

        validators = null;
        antiAffinityPolicySpec = new com.vmware.vapi.bindings.type.StructType(
                "com.vmware.vapi.test.is.inventory_service_helper.anti_affinity_policy_spec",
                fields,
                com.vmware.vapi.test.is.InventoryServiceHelperTypes.AntiAffinityPolicySpec.class,
                validators,
                false,
                null,
                fieldNameDetails);

        // antiAffinityPolicyValue (Structure)
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails>();

        // The only field, a required IdType with its own string argument.
        fields.put("anti_affinity_policy_id", new com.vmware.vapi.bindings.type.IdType("com.vmware.AvailabilityGroup"));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("anti_affinity_policy_id", "antiAffinityPolicyId",
                "getAntiAffinityPolicyId", "setAntiAffinityPolicyId");
        fieldNameDetails.put(details.getCanonicalName(), details);

        validators = null;
        antiAffinityPolicyValue = new com.vmware.vapi.bindings.type.StructType(
                "com.vmware.vapi.test.is.inventory_service_helper.anti_affinity_policy_value",
                fields,
                com.vmware.vapi.test.is.InventoryServiceHelperTypes.AntiAffinityPolicyValue.class,
                validators,
                false,
                null,
                fieldNameDetails);

        // vmPolicyModel (Structure)
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails>();

        // Same optional vm_id type as in vmPolicyParams, built as a new instance on a single line.
        fields.put("vm_id", new com.vmware.vapi.bindings.type.OptionalType(new com.vmware.vapi.bindings.type.IdType("com.vmware.VirtualMachine")));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("vm_id", "vmId",
                "getVmId", "setVmId");
        fieldNameDetails.put(details.getCanonicalName(), details);

        validators = null;
        // Identifier list "vm_id" names the only field in its map.
        vmPolicyModel = new com.vmware.vapi.bindings.type.StructType(
                "com.vmware.vapi.test.is.inventory_service_helper.vm_policy_model",
                fields,
                com.vmware.vapi.test.is.InventoryServiceHelperTypes.VmPolicyModel.class,
                validators,
                true,
                Arrays.asList("vm_id"),
                fieldNameDetails);

        // modelWithNestedMaps (Structure)
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, com.vmware.vapi.bindings.type.StructType.FieldNameDetails>();

        // Required id using the same IdType string as the nested map keys and values below.
        fields.put("id", new com.vmware.vapi.bindings.type.IdType("com.vmware.inventory_service_helper"));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("id", "id",
                "getId", "setId");
        fieldNameDetails.put(details.getCanonicalName(), details);

        // nested map: <string, <id, string>>
        final com.vmware.vapi.bindings.type.Type keyType = new com.vmware.vapi.bindings.type.StringType();
        // Every key, value and map type in the three nested maps is a new instance, so no type
        // object is shared between map1, map2 and map3.
        final com.vmware.vapi.bindings.type.Type nestedKeyType = new com.vmware.vapi.bindings.type.IdType("com.vmware.inventory_service_helper");
        final com.vmware.vapi.bindings.type.Type nestedValueType = new com.vmware.vapi.bindings.type.StringType();
        final com.vmware.vapi.bindings.type.Type nestedMap = new com.vmware.vapi.bindings.type.MapType(nestedKeyType, nestedValueType);
        // The outer value is itself a MapType, so each entry of map1 maps a string to a whole
        // inner map whose keys are ids.
        fields.put("map1", new com.vmware.vapi.bindings.type.MapType(keyType, nestedMap));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("map1", "map1",
                "getMap1", "setMap1");
        fieldNameDetails.put(details.getCanonicalName(), details);

        // nested map: <string, <string, id>>
        final com.vmware.vapi.bindings.type.Type keyType2 = new com.vmware.vapi.bindings.type.StringType();
        // Inner keys are strings here; the id moves to the inner value position.
        final com.vmware.vapi.bindings.type.Type nestedKeyType2 = new com.vmware.vapi.bindings.type.StringType();
        final com.vmware.vapi.bindings.type.Type nestedValueType2 = new com.vmware.vapi.bindings.type.IdType("com.vmware.inventory_service_helper");
        final com.vmware.vapi.bindings.type.Type nestedMap2 = new com.vmware.vapi.bindings.type.MapType(nestedKeyType2, nestedValueType2);
        // map2 has the same outer key as map1 but swaps the inner key and value types.
        fields.put("map2", new com.vmware.vapi.bindings.type.MapType(keyType2, nestedMap2));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("map2", "map2",
                "getMap2", "setMap2");
        fieldNameDetails.put(details.getCanonicalName(), details);

        // nested map: <id, <string, string>>
        final com.vmware.vapi.bindings.type.Type keyType3 = new com.vmware.vapi.bindings.type.IdType("com.vmware.inventory_service_helper");
        // Here the inner map is all strings; the id sits on the outer key, completing the three
        // positions an id can take.
        final com.vmware.vapi.bindings.type.Type nestedKeyType3 = new com.vmware.vapi.bindings.type.StringType();
        final com.vmware.vapi.bindings.type.Type nestedValueType3 = new com.vmware.vapi.bindings.type.StringType();
        final com.vmware.vapi.bindings.type.Type nestedMap3 = new com.vmware.vapi.bindings.type.MapType(nestedKeyType3, nestedValueType3);
        // Outer keys of map3 are ids; its values are string-to-string maps.
        fields.put("map3", new com.vmware.vapi.bindings.type.MapType(keyType3, nestedMap3));
        details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("map3", "map3",
                "getMap3", "setMap3");
        fieldNameDetails.put(details.getCanonicalName(), details);

        validators = null;
        // The final section of the static block; once this assignment finishes, every constant
        // declared above is non-null.
        modelWithNestedMaps = new com.vmware.vapi.bindings.type.StructType(
                "com.vmware.vapi.test.is.inventory_service_helper.model_with_nested_maps",
                fields,
                com.vmware.vapi.test.is.InventoryServiceHelperTypes.ModelWithNestedMaps.class,
                validators,
                true,
                Arrays.asList("id"),
                fieldNameDetails);

    }
}
