/*
 * Builds, once at class load, the vAPI types for the mirror operations. echo takes a struct with
 * one string field "message" and returns a string. sort takes a struct with one list-of-strings
 * field "string" and returns a list of strings.
 */
package com.vmware.vapi.sample.first;

import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MirrorDefinitions {
    public static final StructType __echoInput;

    public static final Type __echoOutput;

    public static final StructType __sortInput;

    public static final Type __sortOutput;

    static {
        Map<String, Type> fields;
        List<ConstraintValidator> validators = null;

        fields = new HashMap<String, Type>();
        fields.put("message", new StringType());
        __echoInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __echoOutput = new StringType();

        // A fresh map keeps the sort input's fields apart from the echo input's, which was built
        // from the previous map.
        fields = new HashMap<String, Type>();
        fields.put("string", new ListType( new StringType()));
        __sortInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        __sortOutput = new ListType( new StringType());
    }
}
