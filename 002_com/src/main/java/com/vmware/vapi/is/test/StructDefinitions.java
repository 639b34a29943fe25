/*
 * Builds, once during class initialization, three StructType descriptors (complexModel,
 * testModelWithIds, nestedModel). Each descriptor maps canonical snake_case field names to binding
 * types and to the property and accessor names used by its Java binding class. A single static
 * block fills a LinkedHashMap of field types and a HashMap of FieldNameDetails for each struct. It
 * then hands both maps, the binding class, null validators, the flag true and a one-name list to
 * the StructType constructor. testModelWithIds reaches nestedModel through a TypeReference
 * resolved on demand, because nestedModel is assigned last in the block.
 */
package com.vmware.vapi.is.test;

import com.vmware.vapi.bindings.type.BinaryType;
import com.vmware.vapi.bindings.type.BooleanType;
import com.vmware.vapi.bindings.type.DateTimeType;
import com.vmware.vapi.bindings.type.DoubleType;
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
import com.vmware.vapi.bindings.type.StructType.FieldNameDetails;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.bindings.type.UriType;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Class for holding structure definitions.
 */
public class StructDefinitions {
    public static final StructType complexModel;
    public static final StructType testModelWithIds;
    public static final StructType nestedModel;
    static {
        // These locals are reused by all three definitions. Each section assigns fresh maps before
        // adding entries, so no descriptor receives entries from a previous struct and no two
        // descriptors share a map.
        LinkedHashMap<String, Type> fields = null;
        Map<String, FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, FieldNameDetails>();

        // The LinkedHashMap keeps insertion order, so complexModel's fields stay in the order
        // written here: 15 entries, from id first to opt_str last.
        fields.put("id", new IdType("com.vmware.vapi.is.integration.complex_model"));
        // The four arguments follow one pattern: canonical name, property name, getter, setter
        // (for example foreign_id, foreignId, getForeignId, setForeignId). Keying the map by
        // getCanonicalName() gives it the same snake_case keys as the fields map.
        details = new FieldNameDetails("id", "id", "getId", "setId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("foreign_id", new IdType("com.vmware.vapi.is.integration.complex_model"));
        details = new FieldNameDetails("foreign_id", "foreignId", "getForeignId", "setForeignId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("lgn", new IntegerType());
        details = new FieldNameDetails("lgn", "lgn", "getLgn", "setLgn");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("dbl", new DoubleType());
        details = new FieldNameDetails("dbl", "dbl", "getDbl", "setDbl");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("bln", new BooleanType());
        details = new FieldNameDetails("bln", "bln", "getBln", "setBln");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("str", new StringType());
        details = new FieldNameDetails("str", "str", "getStr", "setStr");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("dt", new DateTimeType());
        details = new FieldNameDetails("dt", "dt", "getDt", "setDt");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("uri", new UriType());
        details = new FieldNameDetails("uri", "uri", "getUri", "setUri");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("bin", new BinaryType());
        details = new FieldNameDetails("bin", "bin", "getBin", "setBin");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("sec", new SecretType());
        details = new FieldNameDetails("sec", "sec", "getSec", "setSec");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // The enum type name is tied to the ComplexModel.TestEnum class passed alongside it.
        fields.put("enm", new EnumType("com.vmware.vapi.is.test.complex_model.test_enum", ComplexModel.TestEnum.class));
        details = new FieldNameDetails("enm", "enm", "getEnm", "setEnm");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("str_list", new ListType(new StringType()));
        details = new FieldNameDetails("str_list", "strList", "getStrList", "setStrList");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("str_map", new MapType(new StringType(), new StringType()));
        details = new FieldNameDetails("str_map", "strMap", "getStrMap", "setStrMap");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // The set's element type is the same IdType as the id and foreign_id fields.
        fields.put("id_set", new SetType(new IdType("com.vmware.vapi.is.integration.complex_model")));
        details = new FieldNameDetails("id_set", "idSet", "getIdSet", "setIdSet");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // opt_str is the only field of complexModel wrapped in OptionalType.
        fields.put("opt_str", new OptionalType(new StringType()));
        details = new FieldNameDetails("opt_str", "optStr", "getOptStr", "setOptStr");
        fieldNameDetails.put(details.getCanonicalName(), details);

        // No ConstraintValidator is supplied for this struct, and the same holds for the other
        // two.
        validators = null;

        // The remaining arguments are the binding class ComplexModel, the flag true and the
        // one-element list ["id"]. The other two structs are built with the same argument shape.
        complexModel = new StructType("com.vmware.vapi.is.test.complex_model", fields, ComplexModel.class,
                validators, true,
                Arrays.asList("id"), fieldNameDetails);


        // Fresh maps are required here: adding to the previous ones would change the maps already
        // passed to complexModel.
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, FieldNameDetails>();

        fields.put("id", new IdType(
                "com.vmware.vapi.is.integration.model_with_ids"));
        details = new FieldNameDetails("id", "id", "getId", "setId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // optional_id is the only OptionalType in this struct, and it wraps the same IdType as the
        // other id-typed fields.
        fields.put("optional_id", new OptionalType(new IdType(
                "com.vmware.vapi.is.integration.model_with_ids")));
        details = new FieldNameDetails("optional_id", "optionalId", "getOptionalId", "setOptionalId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("set_of_ids", new SetType(new IdType(
                "com.vmware.vapi.is.integration.model_with_ids")));
        details = new FieldNameDetails("set_of_ids", "setOfIds", "getSetOfIds", "setSetOfIds");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("set_of_strings", new SetType(new StringType()));
        details = new FieldNameDetails("set_of_strings", "setOfStrings", "getSetOfStrings", "setSetOfStrings");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("list_of_ids", new ListType(new IdType(
                "com.vmware.vapi.is.integration.model_with_ids")));
        details = new FieldNameDetails("list_of_ids", "listOfIds", "getListOfIds", "setListOfIds");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("list_of_strings", new ListType(new StringType()));
        details = new FieldNameDetails("list_of_strings", "listOfStrings", "getListOfStrings", "setListOfStrings");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Keys are typed as IdType and values as StringType. The binding class holds both as plain
        // String in a Map<String, String>.
        fields.put("map_with_id_key", new MapType(new IdType(
                "com.vmware.vapi.is.integration.model_with_ids"), new StringType()));
        details = new FieldNameDetails("map_with_id_key", "mapWithIdKey", "getMapWithIdKey", "setMapWithIdKey");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Resolved lazily because nestedModel is defined further below
        fields.put("nested_model", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return StructDefinitions.nestedModel;
            }
        });
        details = new FieldNameDetails("nested_model", "nestedModel", "getNestedModel", "setNestedModel");
        fieldNameDetails.put(details.getCanonicalName(), details);

        validators = null;

        // At this point nestedModel is still unassigned, so only the TypeReference above points to
        // it.
        testModelWithIds = new StructType("com.vmware.vapi.is.test.test_model_with_ids", fields, TestModelWithIds.class,
                validators, true,
                Arrays.asList("id"), fieldNameDetails);


        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, FieldNameDetails>();

        // nestedModel has this single field, and its one-name list below is ["nested_id"] rather
        // than ["id"].
        fields.put("nested_id", new IdType("com.vmware.vapi.is.integration.nested_model"));
        details = new FieldNameDetails("nested_id", "nestedId", "getNestedId", "setNestedId");
        fieldNameDetails.put(details.getCanonicalName(), details);

        validators = null;

        nestedModel = new StructType("com.vmware.vapi.is.test.nested_model", fields, NestedModel.class,
                validators, true,
                Arrays.asList("nested_id"), fieldNameDetails);
    }
}
