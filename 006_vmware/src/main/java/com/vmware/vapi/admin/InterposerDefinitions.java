/*
 * Builds, in static initializers, the runtime type descriptions the interposer bindings use: the
 * interposer_info structure, plus an input and an output type for each of add, list, get and
 * remove. Inputs are "operation-input" structs that map parameter names to types, and outputs are
 * bare types. The interface classes pass these to their method skeletons, and InterposerInfo
 * returns interposerInfo as its type. Static initializers run in textual order, so interposerInfo
 * is built first, and the TypeReference wrappers read it only when resolve is called.
 */
package com.vmware.vapi.admin;

import com.vmware.vapi.bindings.type.EnumType;
import com.vmware.vapi.bindings.type.IdType;
import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.bindings.type.VoidType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Structure definitions for the 
// com.vmware.vapi.admin.interposer

public class InterposerDefinitions {
    /**
     * The interposer_info structure has four fields, and for each one it records the Java property
     * name and the getter and setter names.
     */
    public static final StructType interposerInfo;

    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        // A LinkedHashMap keeps the fields in insertion order: service_name, operation_name, type,
        // packages.
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        // service_name and operation_name are identifiers, each tagged with its own resource type.
        fields.put("service_name", new IdType("com.vmware.vapi.service"));
        details = new StructType.FieldNameDetails("service_name", "serviceName", "getServiceName", "setServiceName");
        // Entries are keyed by canonical name; for example, "service_name" maps to details naming
        // serviceName, getServiceName and setServiceName.
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("operation_name", new IdType("com.vmware.vapi.operation"));
        details = new StructType.FieldNameDetails("operation_name", "operationName", "getOperationName", "setOperationName");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // type is an enumeration bound to InterposerType, the class that can also carry names
        // outside its predefined constants.
        fields.put("type", new EnumType("com.vmware.vapi.admin.interposer.interposer_type", InterposerTypes.InterposerType.class));
        details = new StructType.FieldNameDetails("type", "type", "getType", "setType");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // packages is a list of strings.
        fields.put("packages", new ListType(new StringType()));
        details = new StructType.FieldNameDetails("packages", "packages", "getPackages", "setPackages");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        // The struct is bound to InterposerInfo, and validators is null, so no extra constraint
        // validators are attached.
        interposerInfo = new StructType("com.vmware.vapi.admin.interposer.interposer_info", fields, InterposerTypes.InterposerInfo.class, validators, false, null, fieldNameDetails);
    }

    public static final StructType __addInput;

    static {
        Map<String, Type> fields = null;
        List<ConstraintValidator> validators = null;
        fields = new HashMap<String, Type>();
        // spec points at interposerInfo through a TypeReference, so this input shares the same
        // struct definition instance.
        fields.put("spec", new TypeReference<StructType>() {
                                @Override
                                public StructType resolve() {
                                    return InterposerDefinitions.interposerInfo;
                                }
                            });
        validators = null;
        // Operation inputs bind to StructValue rather than to a generated class; the interfaces
        // read each field with StructValueExtractor.
        __addInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
    }

    public static final Type __addOutput;

    static {
        // add returns an identifier of resource type com.vmware.vapi.interposer, the same type
        // that get and remove accept.
        __addOutput = new IdType("com.vmware.vapi.interposer");
    }

    public static final StructType __listInput;

    static {
        Map<String, Type> fields = null;
        List<ConstraintValidator> validators = null;
        fields = new HashMap<String, Type>();
        validators = null;
        // The empty field map means list takes no parameters.
        __listInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
    }

    public static final Type __listOutput;

    static {
        // list returns a list of the same interposer identifiers.
        __listOutput = new ListType(new IdType("com.vmware.vapi.interposer"));
    }

    public static final StructType __getInput;

    static {
        Map<String, Type> fields = null;
        List<ConstraintValidator> validators = null;
        fields = new HashMap<String, Type>();
        // This uses the same identifier type as add's output, so an identifier returned by add or
        // list can be passed here.
        fields.put("interposer_id", new IdType("com.vmware.vapi.interposer"));
        validators = null;
        __getInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
    }

    public static final Type __getOutput;

    static {
        // get returns the interposer_info structure, reached through a reference that is resolved
        // on demand.
        __getOutput = new TypeReference<StructType>() {
                                    @Override
                                    public StructType resolve() {
                                        return InterposerDefinitions.interposerInfo;
                                    }
                                };
    }

    public static final StructType __removeInput;

    static {
        Map<String, Type> fields = null;
        List<ConstraintValidator> validators = null;
        fields = new HashMap<String, Type>();
        fields.put("interposer_id", new IdType("com.vmware.vapi.interposer"));
        validators = null;
        __removeInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
    }

    public static final Type __removeOutput;

    static {
        // remove returns nothing; the synchronous binding answers it with VoidValue.
        __removeOutput = new VoidType();
    }

}
