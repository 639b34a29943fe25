/*
 * Builds the input and output types of echo_top_level_struct_FQ, used by Service4ApiInterface,
 * once when the class is initialized.
 */
package com.vmware.vapi.test.structures.another;

import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Definitions class used internally
 *
 */
public class Service4Definitions {

    // Structure input definition for the operation echo_top_level_struct_FQ
    public final static StructType __echoTopLevelStructFQInput;

    // Return definition for the operation echo_top_level_struct_FQ
    public final static Type __echoTopLevelStructFQOutput;

    static {
        Map<String, Type> fields = null;

        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;

        List<ConstraintValidator> validators = null;

        fields = new HashMap<String, Type>();
        // The field is a TypeReference, so StructDefinitions.topLevelStructInFile is read only
        // when resolve() is called, not while this static block runs.
        fields.put("param", new TypeReference<StructType>() {
            public StructType resolve() {
                return com.vmware.vapi.test.structures.StructDefinitions.topLevelStructInFile;
            }
        });

        validators = null;
        // The input structure is named "operation-input" and has exactly one field, param, which
        // the server extracts by that key.
        __echoTopLevelStructFQInput = new StructType(
                "operation-input",
                fields,
                StructValue.class,
                validators,
                false,
                null,
                null);

        // The output reuses the same lazy reference, so the operation returns the same structure
        // type it accepts.
        __echoTopLevelStructFQOutput = new TypeReference<StructType>() {
            public StructType resolve() {
                return com.vmware.vapi.test.structures.StructDefinitions.topLevelStructInFile;
            }
        };
    }
}
