/*
 * Builds, once in a static initializer, the StructType descriptors for the twelve metadata
 * structures of this package, each with a canonical name, its fields, the Java binding class and
 * optional constraint validators. Every struct is assembled the same way: a fresh LinkedHashMap of
 * field name to field type, a HashMap of FieldNameDetails linking each field to its Java property,
 * getter and setter names, then the StructType constructor. Every reference from one struct to
 * another goes through a TypeReference whose resolve() reads the static field later, so a struct
 * can point at one assigned further down and the graph can be recursive, as in type to
 * genericInstantiation and back to type.
 */
package com.vmware.vapi.metadata.union;

import com.vmware.vapi.bindings.type.EnumType;
import com.vmware.vapi.bindings.type.IdType;
import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.OptionalType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.internal.data.ConstraintValidator;
import com.vmware.vapi.internal.data.UnionValidator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The <code>StructDefinitions</code> class defines the type definitions for the
 * structures defined in the vAPI package <code>com.vmware.vapi.metadata.union</code>
 */
public class StructDefinitions {

    /**
     * Each of these twelve descriptors is assigned exactly once in the static block below; the
     * block assigns them in the order they are declared here.
     */
    public static final  StructType fieldInfo;
    public static final  StructType genericInstantiation;
    public static final  StructType mapType;
    public static final  StructType operationInfo;
    public static final  StructType packageInfo;
    public static final  StructType productData;
    public static final  StructType productInfo;
    public static final  StructType serviceInfo;
    public static final  StructType structureInfo;
    /**
     * Descriptor of a type expression; it is reached recursively, since genericInstantiation and
     * mapType both refer back to it.
     */
    public static final  StructType type;
    public static final  StructType unionCase;
    public static final  StructType unionInfo;

    static {
        // Scratch variables reused for every struct in the block; they are reassigned before each
        // StructType is built.
        Map<String, com.vmware.vapi.bindings.type.Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        Map<String, List<UnionValidator.FieldData>> caseFields = null;
        // LinkedHashMap keeps the fields in the order they are put, here name then type.
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        // Keyed by each field's canonical name as returned by getCanonicalName(), so a later put
        // for the same name would replace the earlier entry.
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        fields.put("name", new StringType());
        // Arguments are the canonical field name, the Java property name, the getter and the
        // setter; for this field the first two coincide.
        details = new StructType.FieldNameDetails("name", "name", "getName", "setName");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // The type field is only assigned near the end of this block, so reading
        // StructDefinitions.type now would give null; the anonymous TypeReference postpones that
        // read until resolve() is called.
        fields.put("type", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return StructDefinitions.type;
            }});
        details = new StructType.FieldNameDetails("type", "type", "getType", "setType");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Passing null gives fieldInfo no constraint validators.
        validators = null;
        fieldInfo = new StructType("com.vmware.vapi.metadata.union.field_info", fields, FieldInfo.class, validators, false, null, fieldNameDetails);
        // New maps for each struct, so puts for this struct never touch the maps already handed to
        // fieldInfo.
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        // The enum field is described by its canonical type name together with the Java enum class
        // GenericInstantiation.GenericType.
        fields.put("generic_type", new EnumType("com.vmware.vapi.metadata.union.generic_instantiation.generic_type", GenericInstantiation.GenericType.class));
        details = new StructType.FieldNameDetails("generic_type", "genericType", "getGenericType", "setGenericType");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Declared optional because whether element_type must be present depends on the value of
        // generic_type, which the UnionValidator below checks.
        fields.put("element_type", new OptionalType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return StructDefinitions.type;
            }}));
        details = new StructType.FieldNameDetails("element_type", "elementType", "getElementType", "setElementType");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Like element_type, optional here and tied to one case of generic_type by the validator.
        fields.put("map_type", new OptionalType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return StructDefinitions.mapType;
            }}));
        details = new StructType.FieldNameDetails("map_type", "mapType", "getMapType", "setMapType");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        // Capacity 1 matches the single UnionValidator added below.
        validators = new ArrayList<ConstraintValidator>(1);
        // Maps each value of the discriminator to the fields belonging to that case; for example a
        // generic_type of MAP lists map_type, while LIST, OPTIONAL and SET all list element_type.
        caseFields = new HashMap<String, List<UnionValidator.FieldData>>();
        caseFields.put("LIST", Arrays.asList(new UnionValidator.FieldData("element_type", false)));
        caseFields.put("OPTIONAL", Arrays.asList(new UnionValidator.FieldData("element_type", false)));
        caseFields.put("SET", Arrays.asList(new UnionValidator.FieldData("element_type", false)));
        caseFields.put("MAP", Arrays.asList(new UnionValidator.FieldData("map_type", false)));
        // generic_type is named as the discriminator field whose value selects an entry of
        // caseFields.
        validators.add(new UnionValidator("generic_type", caseFields));
        genericInstantiation = new StructType("com.vmware.vapi.metadata.union.generic_instantiation", fields, GenericInstantiation.class, validators, false, null, fieldNameDetails);
    
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        // Both sides resolve to the type descriptor, so a map key or value may itself be any type
        // expression, including another generic instantiation.
        fields.put("map_key_type", new OptionalType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return StructDefinitions.type;
            }}));
        details = new StructType.FieldNameDetails("map_key_type", "mapKeyType", "getMapKeyType", "setMapKeyType");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("map_value_type", new OptionalType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return StructDefinitions.type;
            }}));
        details = new StructType.FieldNameDetails("map_value_type", "mapValueType", "getMapValueType", "setMapValueType");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        // mapType carries no validators, so either of its optional fields may be absent as far as
        // this descriptor declares.
        mapType = new StructType("com.vmware.vapi.metadata.union.map_type", fields, MapType.class, validators, false, null, fieldNameDetails);
    
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        // Union descriptions keyed by plain strings, each value resolving to unionInfo, which is
        // assigned last in this block.
        fields.put("unions", new com.vmware.vapi.bindings.type.MapType(new StringType(), new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return StructDefinitions.unionInfo;
            }}));
        details = new StructType.FieldNameDetails("unions", "unions", "getUnions", "setUnions");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Parameters form an ordered list of fieldInfo entries, each pairing a name with a type.
        fields.put("params", new ListType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return StructDefinitions.fieldInfo;
            }}));
        details = new StructType.FieldNameDetails("params", "params", "getParams", "setParams");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Optional, so an operation description may omit its output type.
        fields.put("output_type", new OptionalType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return StructDefinitions.type;
            }}));
        details = new StructType.FieldNameDetails("output_type", "outputType", "getOutputType", "setOutputType");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        operationInfo = new StructType("com.vmware.vapi.metadata.union.operation_info", fields, OperationInfo.class, validators, false, null, fieldNameDetails);
    
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        // Keys are IdType values with the resource type com.vmware.vapi.structure, each mapped to
        // a structureInfo.
        fields.put("structures", new com.vmware.vapi.bindings.type.MapType(new IdType("com.vmware.vapi.structure"), new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return StructDefinitions.structureInfo;
            }}));
        details = new StructType.FieldNameDetails("structures", "structures", "getStructures", "setStructures");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Services are keyed the same way with the resource type com.vmware.vapi.service.
        fields.put("services", new com.vmware.vapi.bindings.type.MapType(new IdType("com.vmware.vapi.service"), new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return StructDefinitions.serviceInfo;
            }}));
        details = new StructType.FieldNameDetails("services", "services", "getServices", "setServices");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        packageInfo = new StructType("com.vmware.vapi.metadata.union.package_info", fields, PackageInfo.class, validators, false, null, fieldNameDetails);
    
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        // Unlike most references in this block, info is not wrapped in OptionalType, so it is
        // declared as a required field.
        fields.put("info", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return StructDefinitions.productInfo;
            }});
        details = new StructType.FieldNameDetails("info", "info", "getInfo", "setInfo");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("checksum", new StringType());
        details = new StructType.FieldNameDetails("checksum", "checksum", "getChecksum", "setChecksum");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        productData = new StructType("com.vmware.vapi.metadata.union.product_data", fields, ProductData.class, validators, false, null, fieldNameDetails);
    
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        // Packages keyed by com.vmware.vapi.package identifiers; productInfo is the top of the
        // chain productInfo, packageInfo, serviceInfo, operationInfo.
        fields.put("packages", new com.vmware.vapi.bindings.type.MapType(new IdType("com.vmware.vapi.package"), new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return StructDefinitions.packageInfo;
            }}));
        details = new StructType.FieldNameDetails("packages", "packages", "getPackages", "setPackages");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        productInfo = new StructType("com.vmware.vapi.metadata.union.product_info", fields, ProductInfo.class, validators, false, null, fieldNameDetails);
    
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        // Operations keyed by com.vmware.vapi.operation identifiers; the structures map below has
        // the same shape as the one in packageInfo.
        fields.put("operations", new com.vmware.vapi.bindings.type.MapType(new IdType("com.vmware.vapi.operation"), new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return StructDefinitions.operationInfo;
            }}));
        details = new StructType.FieldNameDetails("operations", "operations", "getOperations", "setOperations");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("structures", new com.vmware.vapi.bindings.type.MapType(new IdType("com.vmware.vapi.structure"), new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return StructDefinitions.structureInfo;
            }}));
        details = new StructType.FieldNameDetails("structures", "structures", "getStructures", "setStructures");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        serviceInfo = new StructType("com.vmware.vapi.metadata.union.service_info", fields, ServiceInfo.class, validators, false, null, fieldNameDetails);
    
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        // structureInfo uses the same unions map shape as operationInfo, paired with a list of its
        // fields instead of parameters.
        fields.put("unions", new com.vmware.vapi.bindings.type.MapType(new StringType(), new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return StructDefinitions.unionInfo;
            }}));
        details = new StructType.FieldNameDetails("unions", "unions", "getUnions", "setUnions");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("fields", new ListType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return StructDefinitions.fieldInfo;
            }}));
        details = new StructType.FieldNameDetails("fields", "fields", "getFields", "setFields");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        structureInfo = new StructType("com.vmware.vapi.metadata.union.structure_info", fields, StructureInfo.class, validators, false, null, fieldNameDetails);
    
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        // category is the discriminator checked by the UnionValidator built for this struct.
        fields.put("category", new EnumType("com.vmware.vapi.metadata.union.type.category", Type.Category.class));
        details = new StructType.FieldNameDetails("category", "category", "getCategory", "setCategory");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Optional here; required only by the GENERIC case listed in caseFields below.
        fields.put("generic_instantiation", new OptionalType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return StructDefinitions.genericInstantiation;
            }}));
        details = new StructType.FieldNameDetails("generic_instantiation", "genericInstantiation", "getGenericInstantiation", "setGenericInstantiation");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // The OptionalType wraps an EnumType directly, since this field holds an enum value rather
        // than another struct.
        fields.put("user_defined_type", new OptionalType(new EnumType("com.vmware.vapi.metadata.union.type.user_defined_type", Type.UserDefinedType.class)));
        details = new StructType.FieldNameDetails("user_defined_type", "userDefinedType", "getUserDefinedType", "setUserDefinedType");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("user_defined_type_name", new OptionalType(new StringType()));
        details = new StructType.FieldNameDetails("user_defined_type_name", "userDefinedTypeName", "getUserDefinedTypeName", "setUserDefinedTypeName");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        validators = new ArrayList<ConstraintValidator>(1);
        caseFields = new HashMap<String, List<UnionValidator.FieldData>>();
        // GENERIC lists a single field, while USER_DEFINED lists both user_defined_type and
        // user_defined_type_name; category values without an entry in this map list no case fields
        // here.
        caseFields.put("GENERIC", Arrays.asList(new UnionValidator.FieldData("generic_instantiation", false)));
        caseFields.put("USER_DEFINED", Arrays.asList(new UnionValidator.FieldData("user_defined_type", false), new UnionValidator.FieldData("user_defined_type_name", false)));
        validators.add(new UnionValidator("category", caseFields));
        // Once type is assigned, the TypeReferences built earlier for fieldInfo,
        // genericInstantiation, mapType and operationInfo resolve to it instead of null.
        type = new StructType("com.vmware.vapi.metadata.union.type", fields, Type.class, validators, false, null, fieldNameDetails);
    
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        fields.put("case_value", new StringType());
        details = new StructType.FieldNameDetails("case_value", "caseValue", "getCaseValue", "setCaseValue");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Only built-in types appear in unionCase, so no TypeReference is needed.
        fields.put("names", new ListType(new StringType()));
        details = new StructType.FieldNameDetails("names", "names", "getNames", "setNames");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        unionCase = new StructType("com.vmware.vapi.metadata.union.union_case", fields, UnionCase.class, validators, false, null, fieldNameDetails);
    
        fields = new LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        // unionCase is already assigned at this point, yet the reference is still deferred in the
        // same way as the others.
        fields.put("union_cases", new ListType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return StructDefinitions.unionCase;
            }}));
        details = new StructType.FieldNameDetails("union_cases", "unionCases", "getUnionCases", "setUnionCases");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        // unionInfo is the last field assigned, so after this line every TypeReference in the
        // block resolves to a non-null descriptor.
        unionInfo = new StructType("com.vmware.vapi.metadata.union.union_info", fields, UnionInfo.class, validators, false, null, fieldNameDetails);
    }

}
