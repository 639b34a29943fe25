/*
 * Builds, once when the class loads, the two StructType descriptions used by ComplexStructure and
 * SimpleStructure. For each field it pairs a canonical name with its data type in an ordered map,
 * and in a second map it records the Java property and accessor names under that same canonical
 * name. Both structures return these constants from _getType, so the field names used in their
 * _updateDataValue must match the keys put here.
 */
package com.vmware.vapi.test.serialization;

import com.vmware.vapi.bindings.type.BinaryType;
import com.vmware.vapi.bindings.type.BooleanType;
import com.vmware.vapi.bindings.type.DateTimeType;
import com.vmware.vapi.bindings.type.DoubleType;
import com.vmware.vapi.bindings.type.DynamicStructType;
import com.vmware.vapi.bindings.type.EnumType;
import com.vmware.vapi.bindings.type.IdType;
import com.vmware.vapi.bindings.type.IntegerType;
import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.MapType;
import com.vmware.vapi.bindings.type.OpaqueType;
import com.vmware.vapi.bindings.type.OptionalType;
import com.vmware.vapi.bindings.type.SecretType;
import com.vmware.vapi.bindings.type.SetType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.UriType;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StructDefinitions {

    public static final StructType complexStructure;
    public static final StructType simpleStructure;
    static {
        // The same locals are reused for both types: declared null up front, then reassigned for
        // each type.
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        // LinkedHashMap keeps insertion order, so iterating fields gives the order they are put
        // here; fieldNameDetails is only looked up by name, so a HashMap is used.
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        fields.put("opq", new OpaqueType());
        details = new StructType.FieldNameDetails("opq", "opq", "getOpq", "setOpq");
        // Each details entry is keyed by its canonical name, the same key the field uses in
        // fields.
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("struct", new DynamicStructType());
        details = new StructType.FieldNameDetails("struct", "struct", "getStruct", "setStruct");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("lgn", new IntegerType());
        details = new StructType.FieldNameDetails("lgn", "lgn", "getLgn", "setLgn");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("dbl", new DoubleType());
        details = new StructType.FieldNameDetails("dbl", "dbl", "getDbl", "setDbl");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("bool", new BooleanType());
        details = new StructType.FieldNameDetails("bool", "bool", "getBool", "setBool");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("str", new StringType());
        details = new StructType.FieldNameDetails("str", "str", "getStr", "setStr");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("dt", new DateTimeType());
        details = new StructType.FieldNameDetails("dt", "dt", "getDt", "setDt");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("uri", new UriType());
        details = new StructType.FieldNameDetails("uri", "uri", "getUri", "setUri");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("bin", new BinaryType());
        details = new StructType.FieldNameDetails("bin", "bin", "getBin", "setBin");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("sec", new SecretType());
        details = new StructType.FieldNameDetails("sec", "sec", "getSec", "setSec");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // EnumType binds the enum's canonical type name to the TestEnum class.
        fields.put("enm", new EnumType("com.vmware.vapi.test.serialization.complex_structure.test_enum", ComplexStructure.TestEnum.class));
        details = new StructType.FieldNameDetails("enm", "enm", "getEnm", "setEnm");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("id", new IdType("foo"));
        details = new StructType.FieldNameDetails("id", "id", "getId", "setId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("str_list", new ListType(new StringType()));
        // Canonical and Java names differ here and for str_map, id_set and opt_str: str_list pairs
        // with strList, getStrList and setStrList.
        details = new StructType.FieldNameDetails("str_list", "strList", "getStrList", "setStrList");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("str_map", new MapType(new StringType(), new StringType()));
        details = new StructType.FieldNameDetails("str_map", "strMap", "getStrMap", "setStrMap");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("id_set", new SetType(new IdType("foo")));
        details = new StructType.FieldNameDetails("id_set", "idSet", "getIdSet", "setIdSet");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // opt_str is the only field wrapped in OptionalType.
        fields.put("opt_str", new OptionalType(new StringType()));
        details = new StructType.FieldNameDetails("opt_str", "optStr", "getOptStr", "setOptStr");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        // The type receives its canonical name, the fields, the binding class and
        // fieldNameDetails; the ComplexStructure.class literal does not trigger that class's
        // initialization.
        complexStructure = new StructType("com.vmware.vapi.test.serialization.complex_structure", fields, ComplexStructure.class, validators, false, null, fieldNameDetails);
        // New maps are created rather than the first ones cleared, so the maps already handed to
        // complexStructure get no further entries.
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        fields.put("str", new StringType());
        details = new StructType.FieldNameDetails("str", "str", "getStr", "setStr");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        // simpleStructure has the single str field, bound to SimpleStructure.
        simpleStructure = new StructType("com.vmware.vapi.test.serialization.simple_structure", fields, SimpleStructure.class, validators, false, null, fieldNameDetails);
    }
}
