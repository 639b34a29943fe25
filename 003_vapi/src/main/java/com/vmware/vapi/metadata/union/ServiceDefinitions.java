/*
 * Builds, once at class load, the shared type descriptors that the server interfaces and the
 * client stub use for the list and get calls. List takes an empty struct and yields a list of
 * strings; get takes a struct with one string field "name" and yields the serviceInfo struct.
 */
package com.vmware.vapi.metadata.union;

import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceDefinitions {
    public static final StructType __listInput;
    public static final Type __listOutput;
    public static final StructType __getInput;
    public static final Type __getOutput;
    static {
        Map <String, Type> fields = null;
        Map <String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List <ConstraintValidator> validators = null;
        fields = new HashMap <String, Type>();
        validators = null;
        __listInput = new StructType("operation-input",
                fields,
                StructValue.class,
                validators,
                false,
                null,
                null);
        __listOutput = new ListType(new StringType());
        // A new map is needed here, because putting "name" into the map already given to
        // __listInput would add that field to list's input too.
        fields = new HashMap <String, Type>();
        fields.put("name", new StringType());
        validators = null;
        __getInput = new StructType("operation-input",
                fields,
                StructValue.class,
                validators,
                false,
                null,
                null);
        // StructDefinitions.serviceInfo is read on each resolve() call rather than while this
        // block runs.
        __getOutput = new TypeReference <StructType>() {
                          @Override
                          public StructType resolve()  {
                              return StructDefinitions.serviceInfo;
                          }
                      };
    }
}
