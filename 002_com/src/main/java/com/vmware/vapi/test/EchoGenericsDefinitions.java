/*
 * Builds the vAPI type descriptors for an echo service that round-trips maps and sets. The single
 * static initializer assigns every public constant once, in source order, when the class is first
 * initialized. The locals `fields`, `fieldNameDetails`, `details` and `validators` are reused from
 * one descriptor to the next. Named structures come first: each ties its canonical field names to
 * a binding class from EchoGenericsTypes. Then, for each operation, an "operation-input" structure
 * with a single `input` field is paired with a bare output type of the same shape. References to
 * simpleStructureWithId go through TypeReference, so structures built before it can still point to
 * it.
 */
package com.vmware.vapi.test;

import com.vmware.vapi.bindings.type.EnumType;
import com.vmware.vapi.bindings.type.IdType;
import com.vmware.vapi.bindings.type.IntegerType;
import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.MapType;
import com.vmware.vapi.bindings.type.OptionalType;
import com.vmware.vapi.bindings.type.SecretType;
import com.vmware.vapi.bindings.type.SetType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.bindings.type.UriType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Only static constants live here. A maintainer adding a descriptor must assign it inside the
 * static block, because every field is a blank final.
 */
public class EchoGenericsDefinitions {

    /**
     * The first nine constants describe named structures, each bound to its generated class. The
     * `__test...Input`/`__test...Output` pairs that follow describe one operation each.
     */
    public static final StructType mapAndSetTestStructure;
    public static final StructType setTestStructure;
    public static final StructType mapTestStructure;
    public static final StructType simpleStructureWithId;
    public static final StructType simpleStructureWithComplexId;
    public static final StructType simpleStructureWithArrayOfIds;
    public static final StructType simpleStructureWithGenericsOfIds;
    public static final StructType structureWithSecretList;
    public static final StructType structureWithSecretMap;
    /**
     * Input descriptors are structures with one field, `input`. Their matching output descriptor
     * is a plain Type rather than a StructType.
     */
    public static final StructType __testMapInput;
    public static final Type __testMapOutput;
    public static final StructType __testEnumMapInput;
    public static final Type __testEnumMapOutput;
    public static final StructType __testUriMapInput;
    public static final Type __testUriMapOutput;
    public static final StructType __testComplexMapInput;
    public static final Type __testComplexMapOutput;
    public static final StructType __testComplexIdMapInput;
    public static final Type __testComplexIdMapOutput;
    public static final StructType __testComplexLongMapInput;
    public static final Type __testComplexLongMapOutput;
    public static final StructType __testSetInput;
    public static final Type __testSetOutput;
    public static final StructType __testSetWithIdInput;
    public static final Type __testSetWithIdOutput;
    public static final StructType __testSetWithLongInput;
    public static final Type __testSetWithLongOutput;
    public static final StructType __testSetWithEnumInput;
    public static final Type __testSetWithEnumOutput;
    public static final StructType __testSetWithUriInput;
    public static final Type __testSetWithUriOutput;
    public static final StructType __testOptionalMapInput;
    public static final Type __testOptionalMapOutput;
    static {
        // These locals are declared once and reused for every descriptor. Fresh maps are allocated
        // before each type is built, so no map already handed to an earlier constructor is changed
        // afterwards.
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        // LinkedHashMap keeps the fields in the order they are put. For mapAndSetTestStructure
        // that order is set_field, set_field_with_id, set_field_with_long, map_field,
        // map_field_with_id, map_field_with_long.
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        fields.put("set_field", new SetType(new StringType()));
        // Binds the canonical wire name to the Java property, getter and setter names used by the
        // binding class.
        details = new StructType.FieldNameDetails("set_field", "setField", "getSetField", "setSetField");
        // Keyed by the canonical name, so the keys here match the keys of `fields` one for one.
        // Adding a field to one map but not the other breaks that pairing.
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("set_field_with_id", new SetType(new IdType("test_resource_id")));
        details = new StructType.FieldNameDetails("set_field_with_id", "setFieldWithId", "getSetFieldWithId", "setSetFieldWithId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("set_field_with_long", new SetType(new IntegerType()));
        details = new StructType.FieldNameDetails("set_field_with_long", "setFieldWithLong", "getSetFieldWithLong", "setSetFieldWithLong");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // A TypeReference is needed because simpleStructureWithId is only assigned further down.
        // Naming the blank final directly at this point would not compile, while reading it inside
        // resolve() is deferred until the reference is resolved. If resolve() ran before that
        // later assignment, it would return null.
        fields.put("map_field", new MapType(new StringType(), new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return simpleStructureWithId;
            }
        }));
        details = new StructType.FieldNameDetails("map_field", "mapField", "getMapField", "setMapField");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Unlike map_field, the keys here are identifiers of the resource type given to IdType,
        // not plain strings.
        fields.put("map_field_with_id", new MapType(new IdType("com.vmware.resource_echo_generics"), new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return simpleStructureWithId;
            }
        }));
        details = new StructType.FieldNameDetails("map_field_with_id", "mapFieldWithId", "getMapFieldWithId", "setMapFieldWithId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Integer keys map to identifier values here, which is the reverse of map_field_with_id,
        // where identifiers are the keys.
        fields.put("map_field_with_long", new MapType(new IntegerType(), new IdType("test_resource_long_id")));
        details = new StructType.FieldNameDetails("map_field_with_long", "mapFieldWithLong", "getMapFieldWithLong", "setMapFieldWithLong");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Every structure in this class is built with null validators, so no ConstraintValidator
        // is attached to any of them.
        validators = null;
        // Passes false and a null list, the same as every structure here that declares no
        // identifier fields.
        mapAndSetTestStructure = new StructType("com.vmware.vapi.test.echo_generics.map_and_set_test_structure", fields, EchoGenericsTypes.MapAndSetTestStructure.class, validators, false, null, fieldNameDetails);
        // Each named structure restarts with its own maps. Only set_field is repeated here, with
        // the same details as in mapAndSetTestStructure.
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        fields.put("set_field", new SetType(new StringType()));
        details = new StructType.FieldNameDetails("set_field", "setField", "getSetField", "setSetField");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        setTestStructure = new StructType("com.vmware.vapi.test.echo_generics.set_test_structure", fields, EchoGenericsTypes.SetTestStructure.class, validators, false, null, fieldNameDetails);
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        fields.put("map_field", new MapType(new StringType(), new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return simpleStructureWithId;
            }
        }));
        details = new StructType.FieldNameDetails("map_field", "mapField", "getMapField", "setMapField");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        // Holds only map_field, typed exactly as in mapAndSetTestStructure but as a separate
        // instance with its own anonymous TypeReference.
        mapTestStructure = new StructType("com.vmware.vapi.test.echo_generics.map_test_structure", fields, EchoGenericsTypes.MapTestStructure.class, validators, false, null, fieldNameDetails);
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        fields.put("id", new IdType("com.vmware.resource_echo_generics"));
        details = new StructType.FieldNameDetails("id", "id", "getId", "setId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        // Here the flag is true and the list names "id". Across this class the flag is true
        // exactly where a list of identifier field names is passed. This is the structure that the
        // TypeReferences above and below resolve to.
        simpleStructureWithId = new StructType("com.vmware.vapi.test.echo_generics.simple_structure_with_id", fields, EchoGenericsTypes.SimpleStructureWithId.class, validators, true, Arrays.asList("id"), fieldNameDetails);
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        fields.put("id", new IdType("com.vmware.resource_echo_generics"));
        details = new StructType.FieldNameDetails("id", "id", "getId", "setId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("id2", new IdType("com.vmware.resource_echo_generics"));
        details = new StructType.FieldNameDetails("id2", "id2", "getId2", "setId2");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        // The list holds two names, "id" then "id2", both of the same resource type. This makes
        // the compound counterpart of simpleStructureWithId.
        simpleStructureWithComplexId = new StructType("com.vmware.vapi.test.echo_generics.simple_structure_with_complex_id", fields, EchoGenericsTypes.SimpleStructureWithComplexId.class, validators, true, Arrays.asList("id", "id2"), fieldNameDetails);
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        fields.put("id", new IdType("com.vmware.foo"));
        details = new StructType.FieldNameDetails("id", "id", "getId", "setId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // "list_ofi_ds" is the canonical name as given. Its Java names are derived from it, so
        // renaming one side without the other breaks the lookup through fieldNameDetails.
        fields.put("list_ofi_ds", new ListType(new IdType("com.vmware.foo")));
        details = new StructType.FieldNameDetails("list_ofi_ds", "listOfiDs", "getListOfiDs", "setListOfiDs");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // OptionalType wraps the whole list, so the list itself may be absent while its elements
        // are required.
        fields.put("optional_list_ofi_ds", new OptionalType(new ListType(new IdType("com.vmware.foo"))));
        details = new StructType.FieldNameDetails("optional_list_ofi_ds", "optionalListOfiDs", "getOptionalListOfiDs", "setOptionalListOfiDs");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // The nesting is the reverse of the previous field: the list is required and each element
        // may be absent.
        fields.put("list_of_optionali_ds", new ListType(new OptionalType(new IdType("com.vmware.foo"))));
        details = new StructType.FieldNameDetails("list_of_optionali_ds", "listOfOptionaliDs", "getListOfOptionaliDs", "setListOfOptionaliDs");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // The element type resolves lazily to simpleStructureWithId, which is already assigned by
        // now. The TypeReference keeps the same style as the forward references above.
        fields.put("list_of_structure_with_id", new ListType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return simpleStructureWithId;
            }
        }));
        details = new StructType.FieldNameDetails("list_of_structure_with_id", "listOfStructureWithId", "getListOfStructureWithId", "setListOfStructureWithId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        // Only "id" is listed as an identifier field. The list-valued id fields are not part of
        // the identifying fields.
        simpleStructureWithArrayOfIds = new StructType("com.vmware.vapi.test.echo_generics.simple_structure_with_array_of_ids", fields, EchoGenericsTypes.SimpleStructureWithArrayOfIds.class, validators, true, Arrays.asList("id"), fieldNameDetails);
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        fields.put("id", new IdType("com.vmware.foo"));
        details = new StructType.FieldNameDetails("id", "id", "getId", "setId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Both this set and the following map are wrapped in OptionalType as a whole, so the
        // collection may be missing. Their contents use the same resource type as `id`.
        fields.put("optional_set_of_ids", new OptionalType(new SetType(new IdType("com.vmware.foo"))));
        details = new StructType.FieldNameDetails("optional_set_of_ids", "optionalSetOfIds", "getOptionalSetOfIds", "setOptionalSetOfIds");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("optional_map_field_with_id", new OptionalType(new MapType(new IdType("com.vmware.foo"), new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return simpleStructureWithId;
            }
        })));
        details = new StructType.FieldNameDetails("optional_map_field_with_id", "optionalMapFieldWithId", "getOptionalMapFieldWithId", "setOptionalMapFieldWithId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        simpleStructureWithGenericsOfIds = new StructType("com.vmware.vapi.test.echo_generics.simple_structure_with_generics_of_ids", fields, EchoGenericsTypes.SimpleStructureWithGenericsOfIds.class, validators, true, Arrays.asList("id"), fieldNameDetails);
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        // SecretType elements in a list. The next structure puts them as map values under string
        // keys instead.
        fields.put("secret_list", new ListType(new SecretType()));
        details = new StructType.FieldNameDetails("secret_list", "secretList", "getSecretList", "setSecretList");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        structureWithSecretList = new StructType("com.vmware.vapi.test.echo_generics.structure_with_secret_list", fields, EchoGenericsTypes.StructureWithSecretList.class, validators, false, null, fieldNameDetails);
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        fields.put("secret_map", new MapType(new StringType(), new SecretType()));
        details = new StructType.FieldNameDetails("secret_map", "secretMap", "getSecretMap", "setSecretMap");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        structureWithSecretMap = new StructType("com.vmware.vapi.test.echo_generics.structure_with_secret_map", fields, EchoGenericsTypes.StructureWithSecretMap.class, validators, false, null, fieldNameDetails);
        // From here on each operation input uses a plain HashMap. With a single field the
        // iteration order cannot matter.
        fields = new HashMap<String, Type>();
        fields.put("input", new MapType(new StringType(), new StringType()));
        validators = null;
        // "operation-input" is shared by every input structure here. They bind to StructValue
        // rather than a generated class and pass null fieldNameDetails, so they carry no Java
        // property names.
        __testMapInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        // The output repeats the input field's type as a new instance, so the echoed value is
        // described by the same shape it was sent with.
        __testMapOutput = new MapType(new StringType(), new StringType());
        fields = new HashMap<String, Type>();
        // The enum type name and EchoGenericsTypes.EchoEnum must stay identical in the input and
        // output descriptors below. Both are written out separately.
        fields.put("input", new MapType(new EnumType("com.vmware.vapi.test.echo_generics.echo_enum", 
            EchoGenericsTypes.EchoEnum.class), new StringType()));
        validators = null;
        __testEnumMapInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __testEnumMapOutput = new MapType(new EnumType("com.vmware.vapi.test.echo_generics.echo_enum", 
            EchoGenericsTypes.EchoEnum.class), new StringType());
        fields = new HashMap<String, Type>();
        fields.put("input", new MapType(new UriType(), new StringType()));
        validators = null;
        __testUriMapInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __testUriMapOutput = new MapType(new UriType(), new StringType());
        fields = new HashMap<String, Type>();
        // The value type again defers to simpleStructureWithId through a TypeReference, matching
        // map_field in mapTestStructure.
        fields.put("input", new MapType(new StringType(), new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return simpleStructureWithId;
            }
        }));
        validators = null;
        __testComplexMapInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        // This is a second anonymous TypeReference, distinct from the one in the input, but it
        // resolves to the same structure.
        __testComplexMapOutput = new MapType(new StringType(), new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return simpleStructureWithId;
            }
        });
        fields = new HashMap<String, Type>();
        // The keys are identifiers of "com.vmware.resource_echo_generics", which is the same
        // resource type used by simpleStructureWithId's own `id` field.
        fields.put("input", new MapType(new IdType("com.vmware.resource_echo_generics"), new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return simpleStructureWithId;
            }
        }));
        validators = null;
        __testComplexIdMapInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __testComplexIdMapOutput = new MapType(new IdType("com.vmware.resource_echo_generics"), new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return simpleStructureWithId;
            }
        });
        fields = new HashMap<String, Type>();
        // IntegerType keys with IdType values: this follows the layout of map_field_with_long but
        // uses a different resource type for the values.
        fields.put("input", new MapType(new IntegerType(), new IdType("com.vmware.resource_echo_generics")));
        validators = null;
        __testComplexLongMapInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __testComplexLongMapOutput = new MapType(new IntegerType(), new IdType("com.vmware.resource_echo_generics"));
        fields = new HashMap<String, Type>();
        // The set operations follow the same pattern as the maps. Only the element type changes:
        // string, id, integer, enum, then URI.
        fields.put("input", new SetType(new StringType()));
        validators = null;
        __testSetInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __testSetOutput = new SetType(new StringType());
        fields = new HashMap<String, Type>();
        fields.put("input", new SetType(new IdType("com.vmware.resource_echo_generics")));
        validators = null;
        __testSetWithIdInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __testSetWithIdOutput = new SetType(new IdType("com.vmware.resource_echo_generics"));
        fields = new HashMap<String, Type>();
        fields.put("input", new SetType(new IntegerType()));
        validators = null;
        __testSetWithLongInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __testSetWithLongOutput = new SetType(new IntegerType());
        fields = new HashMap<String, Type>();
        // The enum descriptor is rebuilt for the output, in the same way as for testEnumMap.
        fields.put("input", new SetType(new EnumType("com.vmware.vapi.test.echo_generics.echo_enum", 
            EchoGenericsTypes.EchoEnum.class)));
        validators = null;
        __testSetWithEnumInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __testSetWithEnumOutput = new SetType(new EnumType("com.vmware.vapi.test.echo_generics.echo_enum", 
            EchoGenericsTypes.EchoEnum.class));
        fields = new HashMap<String, Type>();
        fields.put("input", new SetType(new UriType()));
        validators = null;
        __testSetWithUriInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __testSetWithUriOutput = new SetType(new UriType());
        fields = new HashMap<String, Type>();
        // OptionalType wraps the entire map, so the input field may be absent. That is the only
        // descriptor difference from __testMapInput.
        fields.put("input", new OptionalType(new MapType(new StringType(), new StringType())));
        validators = null;
        __testOptionalMapInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        // The output is optional as well, which lets an absent input be echoed back unchanged.
        __testOptionalMapOutput = new OptionalType(new MapType(new StringType(), new StringType()));
    }
}
