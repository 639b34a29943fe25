/*
 * Static wire types for the three identifier operations, built once in a static initializer and
 * read by IdentifierApiInterface. Each input is a StructType named "operation-input" with its own
 * field map. The outputs are a string list for list and get, and a single string for checksum.
 */
package com.vmware.vapi.metadata;

import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IdentifierDefinitions {
    public static final StructType __listInput;
    public static final Type __listOutput;
    public static final StructType __getInput;
    public static final Type __getOutput;
    public static final StructType __checksumInput;
    public static final Type __checksumOutput;

    static {
        // Scratch variables reused across the declarations. fields is replaced with a new HashMap
        // before each input type is built.
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;

        // #0 input declaration
        fields = new HashMap<String, Type>();
        validators = null;
        // list takes no arguments, so its field map is empty.
        __listInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        // End of input declaration 0
        // #0 output declaration
        __listOutput = new ListType(new StringType());
        // End of output declaration 0
        // #1 input declaration
        fields = new HashMap<String, Type>();
        // The only argument of get, which GetApiMethod reads under the same key "id_type".
        fields.put("id_type", new StringType());
        validators = null;
        // fields was just replaced with a fresh map, so this struct does not share its field map
        // with __listInput.
        __getInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        // End of input declaration 1
        // #1 output declaration
        __getOutput = new ListType(new StringType());
        // End of output declaration 1
        // #2 input declaration
        fields = new HashMap<String, Type>();
        validators = null;
        // checksum takes no arguments and gets its own empty field map.
        __checksumInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        // End of input declaration 2
        // #2 output declaration
        __checksumOutput = new StringType();
        // End of output declaration 2
    }
}
