/*
 * Builds, once at class initialization, the type metadata for the 'new_server' interface. It
 * defines named struct and error types, which map wire field names to types, binding classes and
 * accessor names, plus an input struct type and an output type for each operation used by
 * NewServerApiInterface. A single static block assigns every final field in turn, reusing the same
 * local variables for each type. Cross-references between types go through anonymous TypeReference
 * objects whose resolve() reads the static field when it is called. Because of this, types built
 * earlier in the block can refer to nestedStruct, which is assigned further down.
 */
package com.vmware.vapi.test.versioning;

import com.vmware.vapi.bindings.type.BooleanType;
import com.vmware.vapi.bindings.type.ErrorType;
import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.OptionalType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.StructType.FieldNameDetails;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.bindings.type.VoidType;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Metadata for 'new_server' interface
 */
public class NewServerDefinitions {

    public static final StructType struct;

    public static final StructType oldStruct;

    public static final StructType structWithOptionalStruct;

    public static final StructType structWithListStruct;

    public static final StructType structWithNestedStructs;

    /**
     * Assigned after the three structs that refer to it, so every reference to it must stay a lazy
     * TypeReference rather than a direct read.
     */
    public static final StructType nestedStruct;

    public static final ErrorType oldCustomError;

    public static final ErrorType customError;

    /**
     * The operation input types all share the name "operation-input" and bind to the generic
     * StructValue class rather than to a generated class.
     */
    public static final StructType __methodInput;

    /**
     * Declared as Type because the outputs mix VoidType, BooleanType and TypeReference values.
     */
    public static final Type __methodOutput;

    public static final StructType __acceptStructInput;

    public static final Type __acceptStructOutput;

    public static final StructType __returnStructInput;

    public static final Type __returnStructOutput;

    public static final StructType __returnOldStructInput;

    public static final Type __returnOldStructOutput;

    public static final StructType __acceptErrorInput;

    public static final Type __acceptErrorOutput;

    static {
      // These locals are reassigned to fresh objects before each type is built, so no map is
      // shared between two types.
      Map<String, Type> fields = null;
      Map<String, FieldNameDetails> fieldNameDetails = null;
      FieldNameDetails details = null;
      List<ConstraintValidator> validators = null;

      // A LinkedHashMap keeps fields in the order they are put, which gives named types a stable
      // field order.
      fields = new LinkedHashMap<String, Type>();
      fieldNameDetails = new HashMap<String, FieldNameDetails>();
      fields.put("mandatory", new StringType());
      // The four strings are the underscore name, the camel-case name, and the getter and setter
      // names; the details are keyed by getCanonicalName().
      details = new FieldNameDetails("mandatory", "mandatory", "getMandatory",
              "setMandatory");
      fieldNameDetails.put(details.getCanonicalName(), details);
      // Wrapping in OptionalType is what marks 'optional' as not required, in contrast to the bare
      // StringType of 'mandatory'.
      fields.put("optional", new OptionalType(new StringType()));
      details = new FieldNameDetails("optional", "optional", "getOptional",
              "setOptional");
      fieldNameDetails.put(details.getCanonicalName(), details);
      // No constraint validators are attached; every struct type here passes null.
      validators = null;
      struct = new StructType(
              "com.vmware.vapi.test.versioning.new_server.struct", fields,
              com.vmware.vapi.test.versioning.NewServerTypes.Struct.class,
              validators, false, null, fieldNameDetails);

      // oldStruct carries only the 'mandatory' field of struct, without 'optional'.
      fields = new LinkedHashMap<String, Type>();
      fieldNameDetails = new HashMap<String, FieldNameDetails>();
      fields.put("mandatory", new StringType());
      details = new FieldNameDetails("mandatory", "mandatory", "getMandatory",
              "setMandatory");
      fieldNameDetails.put(details.getCanonicalName(), details);
      validators = null;
      oldStruct = new StructType(
              "com.vmware.vapi.test.versioning.new_server.old_struct", fields,
              com.vmware.vapi.test.versioning.NewServerTypes.OldStruct.class,
              validators, false, null, fieldNameDetails);

      fields = new LinkedHashMap<String, Type>();
      fieldNameDetails = new HashMap<String, FieldNameDetails>();
      fields.put("mandatory", new StringType());
      details = new FieldNameDetails("mandatory", "mandatory", "getMandatory",
              "setMandatory");
      fieldNameDetails.put(details.getCanonicalName(), details);
      // nestedStruct is still null at this point in the block. The reference reads it only when
      // resolve() is called, so resolving it during class initialization, before it is assigned,
      // would yield null.
      fields.put("optional_struct", new OptionalType(
              new TypeReference<StructType>() {
          @Override
          public StructType resolve() {
          return nestedStruct;
          }
          }));
      details = new FieldNameDetails("optional_struct", "optionalStruct",
              "getOptionalStruct", "setOptionalStruct");
      fieldNameDetails.put(details.getCanonicalName(), details);
      validators = null;
      structWithOptionalStruct = new StructType(
              "com.vmware.vapi.test.versioning.new_server.struct_with_optional_struct",
              fields,
              com.vmware.vapi.test.versioning.NewServerTypes.StructWithOptionalStruct.class,
              validators, false, null, fieldNameDetails);

      fields = new LinkedHashMap<String, Type>();
      fieldNameDetails = new HashMap<String, FieldNameDetails>();
      fields.put("mandatory", new StringType());
      details = new FieldNameDetails("mandatory", "mandatory", "getMandatory",
              "setMandatory");
      fieldNameDetails.put(details.getCanonicalName(), details);
      // A ListType whose element type is the same lazy reference to nestedStruct.
      fields.put("list_struct", new ListType(new TypeReference<StructType>() {
          @Override
          public StructType resolve() {
          return nestedStruct;
          }
          }));
      details = new FieldNameDetails("list_struct", "listStruct",
              "getListStruct", "setListStruct");
      fieldNameDetails.put(details.getCanonicalName(), details);
      validators = null;
      structWithListStruct = new StructType(
              "com.vmware.vapi.test.versioning.new_server.struct_with_list_struct",
              fields,
              com.vmware.vapi.test.versioning.NewServerTypes.StructWithListStruct.class,
              validators, false, null, fieldNameDetails);

      // Combines all three forms of reference to nestedStruct: optional, list and plain. The plain
      // 'nested_struct' field has no OptionalType wrapper.
      fields = new LinkedHashMap<String, Type>();
      fieldNameDetails = new HashMap<String, FieldNameDetails>();
      fields.put("mandatory", new StringType());
      details = new FieldNameDetails("mandatory", "mandatory", "getMandatory",
              "setMandatory");
      fieldNameDetails.put(details.getCanonicalName(), details);
      fields.put("optional_struct", new OptionalType(
              new TypeReference<StructType>() {
          @Override
          public StructType resolve() {
          return nestedStruct;
          }
          }));
      details = new FieldNameDetails("optional_struct", "optionalStruct",
              "getOptionalStruct", "setOptionalStruct");
      fieldNameDetails.put(details.getCanonicalName(), details);
      fields.put("list_struct", new ListType(new TypeReference<StructType>() {
          @Override
          public StructType resolve() {
          return nestedStruct;
          }
          }));
      details = new FieldNameDetails("list_struct", "listStruct",
              "getListStruct", "setListStruct");
      fieldNameDetails.put(details.getCanonicalName(), details);
      fields.put("nested_struct", new TypeReference<StructType>() {
              @Override
              public StructType resolve() {
              return nestedStruct;
              }
              });
      details = new FieldNameDetails("nested_struct", "nestedStruct",
              "getNestedStruct", "setNestedStruct");
      fieldNameDetails.put(details.getCanonicalName(), details);
      validators = null;
      structWithNestedStructs = new StructType(
              "com.vmware.vapi.test.versioning.new_server.struct_with_nested_structs",
              fields,
              com.vmware.vapi.test.versioning.NewServerTypes.StructWithNestedStructs.class,
              validators, false, null, fieldNameDetails);

      fields = new LinkedHashMap<String, Type>();
      fieldNameDetails = new HashMap<String, FieldNameDetails>();
      fields.put("string_field", new StringType());
      details = new FieldNameDetails("string_field", "stringField",
              "getStringField", "setStringField");
      fieldNameDetails.put(details.getCanonicalName(), details);
      validators = null;
      // After this assignment, every earlier TypeReference to nestedStruct resolves to a non-null
      // value.
      nestedStruct = new StructType(
              "com.vmware.vapi.test.versioning.new_server.nested_struct",
              fields,
              com.vmware.vapi.test.versioning.NewServerTypes.NestedStruct.class,
              validators, false, null, fieldNameDetails);

      // oldCustomError has a single 'required' field; ErrorType takes no validator list.
      fields = new LinkedHashMap<String, Type>();
      fieldNameDetails = new HashMap<String, FieldNameDetails>();
      fields.put("required", new StringType());
      details = new FieldNameDetails("required", "required", "getRequired",
              "setRequired");
      fieldNameDetails.put(details.getCanonicalName(), details);
      oldCustomError = new ErrorType(
              "com.vmware.vapi.test.versioning.new_server.old_custom_error",
              fields,
              com.vmware.vapi.test.versioning.NewServerTypes.OldCustomError.class,
              fieldNameDetails);

      // customError keeps 'mandatory' and adds 'new_field' as an OptionalType.
      fields = new LinkedHashMap<String, Type>();
      fieldNameDetails = new HashMap<String, FieldNameDetails>();
      fields.put("mandatory", new StringType());
      details = new FieldNameDetails("mandatory", "mandatory", "getMandatory",
              "setMandatory");
      fieldNameDetails.put(details.getCanonicalName(), details);
      fields.put("new_field", new OptionalType(new StringType()));
      details = new FieldNameDetails("new_field", "newField", "getNewField",
              "setNewField");
      fieldNameDetails.put(details.getCanonicalName(), details);
      customError = new ErrorType(
              "com.vmware.vapi.test.versioning.new_server.custom_error",
              fields,
              com.vmware.vapi.test.versioning.NewServerTypes.CustomError.class,
              fieldNameDetails);

      // Operation inputs use a HashMap with no field name details, so their field order is not
      // fixed.
      fields = new HashMap<String, Type>();
      fields.put("param1", new StringType());
      fields.put("param2", new OptionalType(new StringType()));
      validators = null;
      __methodInput = new StructType("operation-input", fields,
                                     com.vmware.vapi.data.StructValue.class,
                                     validators, false, null, null);
      // Void output, matching the provider's AsyncContext<Void>.
      __methodOutput = new VoidType();

      fields = new HashMap<String, Type>();
      // struct is already assigned here, but it is still accessed through a lazy reference, like
      // every other type reference in the block.
      fields.put("struct", new TypeReference<StructType>() {
              @Override
              public StructType resolve() {
              return struct;
              }
      });
      validators = null;
      __acceptStructInput = new StructType("operation-input", fields,
                                           com.vmware.vapi.data.StructValue.class,
                                           validators, false, null, null);
      __acceptStructOutput = new VoidType();

      // An empty field map: return_struct takes no parameters.
      fields = new HashMap<String, Type>();
      validators = null;
      __returnStructInput = new StructType("operation-input", fields,
                                           com.vmware.vapi.data.StructValue.class,
                                           validators, false, null, null);
      // The output refers to struct, so a returned value is converted with the current struct
      // definition.
      __returnStructOutput = new TypeReference<StructType>() {
              @Override
              public StructType resolve() {
              return struct;
              }
      };

      fields = new HashMap<String, Type>();
      validators = null;
      __returnOldStructInput = new StructType("operation-input", fields,
                                              com.vmware.vapi.data.StructValue.class,
                                              validators, false, null, null);
      // The output refers to oldStruct, which lacks the 'optional' field.
      __returnOldStructOutput = new TypeReference<StructType>() {
              @Override
              public StructType resolve() {
              return oldStruct;
              }
      };

      fields = new HashMap<String, Type>();
      // resolve() returns customError where a StructType is expected, which compiles only because
      // ErrorType is a StructType subtype.
      fields.put("param1", new TypeReference<StructType>() {
              @Override
              public StructType resolve() {
              return customError;
              }
      });
      validators = null;
      __acceptErrorInput = new StructType("operation-input", fields,
                                          com.vmware.vapi.data.StructValue.class,
                                          validators, false, null, null);
      // Boolean output, matching the provider's AsyncContext<Boolean>.
      __acceptErrorOutput = new BooleanType();

    }
}
