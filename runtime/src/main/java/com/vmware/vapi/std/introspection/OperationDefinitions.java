/*
 * Builds the StructType definitions behind the introspection operation service, plus the input and
 * output types of its list and get methods. The first static block defines info and the recursive
 * data_definition, whose fields point back to data_definition itself. The second block defines
 * each method's input as a structure of its parameters backed by StructValue, along with its
 * output type. Static blocks run in textual order, so info and dataDefinition are assigned before
 * the method types refer to them.
 */
package com.vmware.vapi.std.introspection;

import com.vmware.vapi.bindings.type.EnumType;
import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.MapType;
import com.vmware.vapi.bindings.type.OptionalType;
import com.vmware.vapi.bindings.type.SetType;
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
 * Type and method definitions for {@link Operation}.
 */
public class OperationDefinitions {

    /**
     * Structure definition for com.vmware.vapi.std.introspection.operation.info
     */
    public static final StructType info;

    /**
     * Structure definition for com.vmware.vapi.std.introspection.operation.data_definition
     */
    public static final StructType dataDefinition;

    static {
        // validators stays null, so none of these definitions carries constraint validators.
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;

        /* com.vmware.vapi.std.introspection.operation.info */
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        // dataDefinition is assigned only after info, so the input and output definitions reach it
        // through references resolved on use.
        fields.put("input_definition", new TypeReference<StructType>() {
            public StructType resolve() {
                return dataDefinition;
            }
        });
        details = new StructType.FieldNameDetails("input_definition", "inputDefinition",
                "getInputDefinition", "setInputDefinition");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("output_definition", new TypeReference<StructType>() {
            public StructType resolve() {
                return dataDefinition;
            }
        });
        details = new StructType.FieldNameDetails("output_definition", "outputDefinition",
                "getOutputDefinition", "setOutputDefinition");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Not optional, so an info value always needs a list, possibly an empty one.
        fields.put("error_definitions", new ListType(new TypeReference<StructType>() {
            public StructType resolve() {
                return dataDefinition;
            }
        }));
        details = new StructType.FieldNameDetails("error_definitions", "errorDefinitions",
                "getErrorDefinitions", "setErrorDefinitions");
        fieldNameDetails.put(details.getCanonicalName(), details);
        info = new StructType("com.vmware.vapi.std.introspection.operation.info",
                fields, OperationTypes.Info.class, validators, false, null, fieldNameDetails);

        /* com.vmware.vapi.std.introspection.operation.data_definition */
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        // Ties the data type enum's canonical name to OperationTypes.DataDefinition.DataType.
        fields.put("type", new EnumType("com.vmware.vapi.std.introspection.operation.data_definition.data_type",
                OperationTypes.DataDefinition.DataType.class));
        details = new StructType.FieldNameDetails("type", "type", "getType", "setType");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // The structure nests itself here and in fields, which needs a reference because
        // dataDefinition is still unassigned while it is being built.
        fields.put("element_definition", new OptionalType(new TypeReference<StructType>() {
            public StructType resolve() {
                return dataDefinition;
            }
        }));
        details = new StructType.FieldNameDetails("element_definition", "elementDefinition",
                "getElementDefinition", "setElementDefinition");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Optional name; the fields entry below maps names to nested definitions and is optional
        // too.
        fields.put("name", new OptionalType(new StringType()));
        details = new StructType.FieldNameDetails("name", "name", "getName", "setName");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("fields", new OptionalType(new MapType(new StringType(), new TypeReference<StructType>() {
            public StructType resolve() {
                return dataDefinition;
            }
        })));
        details = new StructType.FieldNameDetails("fields", "fields", "getFields", "setFields");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Once this is assigned, every reference created in this block can resolve.
        dataDefinition = new StructType("com.vmware.vapi.std.introspection.operation.data_definition",
                fields, OperationTypes.DataDefinition.class, validators, false, null, fieldNameDetails);
    }

    /**
     * Method types: each input is a structure of the parameters, and each output is the return
     * type.
     */
    public static final StructType __listInput;
    public static final Type __listOutput;
    public static final StructType __getInput;
    public static final Type __getOutput;

    static {
        Map<String, Type> fields = null;
        List<ConstraintValidator> validators = null;

        // Plain HashMap: parameter order is not kept, and the input type is bound to StructValue
        // with no field name details.
        fields = new HashMap<String, Type>();
        fields.put("service_id", new StringType());
        // Both method inputs share the name operation-input and are bound to StructValue.
        __listInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        // A set of strings, matching the Set<String> that list returns in Operation.
        __listOutput = new SetType(new StringType());

        fields = new HashMap<String, Type>();
        fields.put("service_id", new StringType());
        fields.put("operation_id", new StringType());
        __getInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        // Resolves to info, which the first static block has already assigned.
        __getOutput = new TypeReference<StructType>() {
            public StructType resolve() {
                return info;
            }
        };
    }
}
