/*
 * Builds the type descriptions that the server skeleton and the client stub use to convert between
 * binding objects and structured values. They are built once, when the class initializes. The
 * central type is a structure with an integer "data" field and an optional "next" field that
 * points back at the same structure type. Each operation input is an "operation-input" structure
 * with a single "input" field. Each output is the structure, an optional of it, or a list of it.
 * Every reference to the structure goes through a TypeReference, because the structure's own
 * definition has to refer to it before it is assigned.
 */
package com.vmware.vapi.test;

import com.vmware.vapi.bindings.type.IntegerType;
import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.OptionalType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.data.ConstraintValidator;
import com.vmware.vapi.test.EchoRecursiveTypes.TestStructureSelfRecursive;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Definitions for API call to echo test the various operation signatures.
 */
public class EchoRecursiveDefinitions {
    /**
     * Assigned once in the static block; every TypeReference below returns it from resolve().
     */
    public final static StructType testStructureSelfRecursive;
    public final static StructType __testStructureSelfRecursiveInput;
    public final static Type __testStructureSelfRecursiveOutput;
    public final static StructType __testStructureSelfRecursiveOptionalInput;
    public final static Type __testStructureSelfRecursiveOptionalOutput;
    public final static StructType __testStructureSelfRecursiveListInput;
    public final static Type __testStructureSelfRecursiveListOutput;

    static {
        // These locals are reused for each type built below; each type gets freshly created maps,
        // so earlier types keep their own.
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;

        // LinkedHashMap keeps the declared field order, data then next; the one-field operation
        // inputs below use HashMap.
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        fields.put("data", new IntegerType());
        // Ties the canonical field name to the accessor names getData and setData on the binding
        // class.
        details = new StructType.FieldNameDetails("data", "data", "getData", "setData");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Because "next" is optional, a chain such as data 1, then data 2 with no next, ends where
        // next is absent. The TypeReference reads testStructureSelfRecursive only when resolve()
        // runs, since the field is not yet assigned at this point.
        fields.put(
                "next",
                new OptionalType(new TypeReference<StructType>(){
                    @Override
                    public StructType resolve() {
                        return testStructureSelfRecursive;
                    }
        }));
        details = new StructType.FieldNameDetails("next", "next", "getNext", "setNext");
        fieldNameDetails.put(details.getCanonicalName(), details);

        // Construct the binding struct type for the 'TEST_STRUCTURE_SELF_RECURSIVE' structure
        validators = null;
        // The class argument binds this type to TestStructureSelfRecursive, and fieldNameDetails
        // supplies the accessors for both fields.
        testStructureSelfRecursive = new StructType(
                "com.vmware.vapi.test.echo_recursive.test_structure_self_recursive",
                fields,
                TestStructureSelfRecursive.class, validators, false, null, fieldNameDetails);

        // Construct the binding type for the input of the 'test_structure_self_recursive' operation
        fields = new HashMap<String, Type>();
        // A plain reference, not wrapped in OptionalType, unlike the optional operation's input
        // below.
        fields.put("input", new TypeReference<StructType>(){
            @Override
            public StructType resolve() {
                return testStructureSelfRecursive;
            }
        });
        validators = null;

        // Operation inputs bind to StructValue itself, not to a generated class.
        __testStructureSelfRecursiveInput = new StructType(
                "operation-input", fields, StructValue.class, validators, false, null, null);

        // Construct the binding type for the output of the 'test_structure_self_recursive' operation
        __testStructureSelfRecursiveOutput = new TypeReference<StructType>(){
            @Override
            public StructType resolve() {
                return testStructureSelfRecursive;
            }
        };

        // Construct the binding type for the input of the 'test_structure_self_recursive_optional' operation
        fields = new HashMap<String, Type>();
        // Wrapped in OptionalType, so the "input" field may be absent.
        fields.put("input", new OptionalType(new TypeReference<StructType>(){
            @Override
            public StructType resolve() {
                return testStructureSelfRecursive;
            }
        }));
        validators = null;

        __testStructureSelfRecursiveOptionalInput = new StructType(
                "operation-input", fields, StructValue.class, validators, false, null, null);

        // Construct the binding type for the output of the 'test_structure_self_recursive_optional' operation
        __testStructureSelfRecursiveOptionalOutput = new OptionalType(new TypeReference<StructType>(){
            @Override
            public StructType resolve() {
                return testStructureSelfRecursive;
            }
        });

        // Construct the binding type for the input of the 'test_structure_self_recursive_list' operation
        fields = new HashMap<String, Type>();
        // Each list element references the full recursive structure type.
        fields.put("input", new ListType(new TypeReference<StructType>(){
            @Override
            public StructType resolve() {
                return testStructureSelfRecursive;
            }
        }));
        validators = null;

        __testStructureSelfRecursiveListInput = new StructType(
                "operation-input", fields, StructValue.class, validators, false, null, null);

        // Construct the binding type for the output of the 'test_structure_self_recursive_list' operation
        __testStructureSelfRecursiveListOutput = new ListType(
                new TypeReference<StructType>(){
                    @Override
                    public StructType resolve() {
                        return testStructureSelfRecursive;
                    }
        });

    }
}
