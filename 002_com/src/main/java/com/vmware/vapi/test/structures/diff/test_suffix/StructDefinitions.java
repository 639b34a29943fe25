/*
 * Builds once, when the class is first loaded, the StructType describing AnotherTopLevelStruct:
 * its two fields in declaration order, each field's canonical name mapped to its Java name and
 * accessors, and the class that instances bind to. AnotherTopLevelStruct reads this constant for
 * its type and type name and for the name of its empty StructValue.
 */
package com.vmware.vapi.test.structures.diff.test_suffix;

import com.vmware.vapi.bindings.type.DoubleType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The class represents the structures used by the services.
 *
 */
public class StructDefinitions {

 public static final StructType anotherTopLevelStruct;

 static {
  Map<String, Type> fields = null;
  Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
  StructType.FieldNameDetails details = null;
  List<ConstraintValidator> validators = null;

  // Init structure anotherTopLevelStruct
  fields = new LinkedHashMap<>();
  fieldNameDetails = new HashMap<>();

  fields.put("dbl1", new DoubleType());
  details = new StructType.FieldNameDetails("dbl1", "dbl1", "getDbl1", "setDbl1");
  // Keyed by canonical name, which here matches both the Java field name and the key used in
  // fields.
  fieldNameDetails.put(details.getCanonicalName(), details);

  fields.put("str1", new StringType());
  details = new StructType.FieldNameDetails("str1", "str1", "getStr1", "setStr1");
  fieldNameDetails.put(details.getCanonicalName(), details);

  validators = null;

  // This type name is also the name carried by every StructValue that AnotherTopLevelStruct's
  // no-argument constructor creates.
  anotherTopLevelStruct = new StructType("com.vmware.vapi.test.structures.diff.another_top_level_struct", fields,
          AnotherTopLevelStruct.class, validators, false, null, fieldNameDetails);
 }

}
