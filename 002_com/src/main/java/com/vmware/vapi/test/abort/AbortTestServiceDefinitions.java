/*
 * Holds the input and output types of replay_with_delay, built once during class initialization
 * and shared by the client stub and both server skeletons. The input is an "operation-input"
 * struct backed by plain StructValue with one integer field, delay_time, and the output is void.
 */
package com.vmware.vapi.test.abort;

import com.vmware.vapi.bindings.type.IntegerType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.VoidType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AbortTestServiceDefinitions {

    public static final StructType __replayWithDelayInput;

    public static final Type __replayWithDelayOutput;

    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;


        {
            // Insertion order does not matter here, since the struct has only the one field.
            fields = new HashMap<String, Type>();
            fields.put("delay_time", new IntegerType());
            validators = null;

            __replayWithDelayInput = new StructType("operation-input",
                    fields, StructValue.class, validators, false, null, null);
        }

        __replayWithDelayOutput = new VoidType();


    }

}
