/*
 * Builds, once during static initialization, the type descriptors the Service2 operations use to
 * unpack their input and convert their output. Each input type is a StructType named
 * "operation-input" holding a single "param" field, and each output is a TypeReference. Both point
 * at StructDefinitions.topLevelStructInFile, so the FQ and non-FQ operations describe the same
 * structure under separate constants.
 */
package com.vmware.vapi.test.structures;

import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Service2Definitions {

    public final static com.vmware.vapi.bindings.type.StructType __echoTopLevelStructInFileInput;

    public final static com.vmware.vapi.bindings.type.Type __echoTopLevelStructInFileOutput;

    public final static com.vmware.vapi.bindings.type.StructType __echoTopLevelStructInFileFQInput;

    public final static com.vmware.vapi.bindings.type.Type __echoTopLevelStructInFileFQOutput;

    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;

        fields = new HashMap<String, Type>();
        // The anonymous TypeReference looks up StructDefinitions.topLevelStructInFile only when
        // resolve() is called, not while this class initializes.
        fields.put("param", new TypeReference<com.vmware.vapi.bindings.type.StructType>() { @Override public com.vmware.vapi.bindings.type.StructType resolve() {  return StructDefinitions.topLevelStructInFile; } });
        validators = null;
        // The validators argument is null here, so this input type carries no extra constraint
        // validators.
        __echoTopLevelStructInFileInput = new StructType("operation-input", fields, com.vmware.vapi.data.StructValue.class, validators, false, null, null);

        __echoTopLevelStructInFileOutput = new TypeReference<com.vmware.vapi.bindings.type.StructType>() { @Override public com.vmware.vapi.bindings.type.StructType resolve() {  return StructDefinitions.topLevelStructInFile; } };

        // A new map is created for the second input type instead of adding to the first, so each
        // input StructType is built from its own field map.
        fields = new HashMap<String, Type>();
        fields.put("param", new TypeReference<com.vmware.vapi.bindings.type.StructType>() { @Override public com.vmware.vapi.bindings.type.StructType resolve() {  return StructDefinitions.topLevelStructInFile; } });
        validators = null;
        __echoTopLevelStructInFileFQInput = new StructType("operation-input", fields, com.vmware.vapi.data.StructValue.class, validators, false, null, null);

        __echoTopLevelStructInFileFQOutput = new TypeReference<com.vmware.vapi.bindings.type.StructType>() { @Override public com.vmware.vapi.bindings.type.StructType resolve() {  return StructDefinitions.topLevelStructInFile; } };
    }

}
