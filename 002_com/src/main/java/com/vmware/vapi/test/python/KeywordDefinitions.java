/*
 * Builds, once at class load, the type descriptors shared by the stub, both server interfaces and
 * the structure classes: the two named structures, each operation's input structure and each
 * operation's output type. The separate brace blocks let the same local names be redeclared, while
 * each static final field is assigned exactly once. Fields of structure type point at struct or
 * pass through TypeReference objects whose resolve method reads the static field only when it is
 * called.
 */
package com.vmware.vapi.test.python;

import com.vmware.vapi.bindings.type.IntegerType;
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
 * Definitions class
 */
public class KeywordDefinitions {

    public final static StructType struct;
    public final static StructType pass;
    /**
     * Each input type describes an argument list as a structure named "operation-input", bound to
     * the generic StructValue class rather than to a generated Java class.
     */
    public final static StructType __lambdaInput;
    public final static Type __lambdaOutput;
    public final static StructType __echoInput;
    public final static Type __echoOutput;

    static {
        { Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        // STRUCT
        fields = new LinkedHashMap<String, Type>();
        // A LinkedHashMap keeps the named structure's fields in declaration order; the
        // operation-input blocks use an unordered HashMap instead.
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        fields.put("from", new IntegerType());
        // Links the canonical name "from" to its Java field name and to the accessor names that
        // KeywordTypes.Struct declares.
        details = new StructType.FieldNameDetails("from", "from", "getFrom", "setFrom");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        // KeywordTypes.Struct.class is the Java class bound to values of this type.
        struct = new StructType(
        "com.vmware.vapi.test.python.keyword.struct",
         fields, KeywordTypes.Struct.class, validators, false, null, fieldNameDetails
        );
        }
        { Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        // PASS
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        // struct is a plain reference while struct1 wraps the same reference in OptionalType, so
        // only struct1 is marked optional; Pass.Builder likewise takes struct in its constructor.
        fields.put("struct",
          new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
              return struct;
            }
          }
         );
        details = new StructType.FieldNameDetails("struct", "struct", "getStruct", "setStruct");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("struct1",
          new OptionalType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
              return struct;
            }
          })
         );
        details = new StructType.FieldNameDetails("struct1", "struct1", "getStruct1", "setStruct1");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        pass = new StructType(
        "com.vmware.vapi.test.python.keyword.pass",
         fields, KeywordTypes.Pass.class, validators, false, null, fieldNameDetails
        );
        }
        { Map<String, Type> fields = new HashMap<String, Type>();
        List<ConstraintValidator> validators = null;
        // __LAMBDA INPUT
        fields.put("yield", new IntegerType());
        fields.put("from", new IntegerType());
        // Same deferred reference as in pass, so the lambda argument named "struct" is described
        // by the struct descriptor.
        fields.put("struct",
          new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
              return struct;
            }
          }
        );
        validators = null;
        // Passes null for field name details, so input fields carry no Java accessor mapping.
        __lambdaInput = new StructType(
        "operation-input", fields, StructValue.class, validators, false, null, null);
        }
        // The lambda output is the pass structure, reached through a TypeReference like the
        // structure fields.
        __lambdaOutput =
         new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
              return pass;
            }
          };
        { Map<String, Type> fields = new HashMap<String, Type>();
        List<ConstraintValidator> validators = null;
        // __ECHO INPUT
        fields.put("self", new StringType());
        validators = null;
        __echoInput = new StructType(
        "operation-input", fields, StructValue.class, validators, false, null, null);
        }
        // echo returns a plain string, so no reference is needed.
        __echoOutput = new StringType();
    }
}
