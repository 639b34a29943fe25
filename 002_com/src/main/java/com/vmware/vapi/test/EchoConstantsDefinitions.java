/*
 * Builds, once when the class loads, the runtime type descriptors for the echo_constants structure
 * and error. echoStructConstant has one string field, and echoErrorConstant has messages, data and
 * str_field. Each descriptor joins an ordered map from field name to data type with a map from
 * canonical name to Java property and accessor names, plus the binding class it maps to.
 * EchoConstantsTypes reads both static fields, and Java runs this static block before either can
 * be read.
 */
package com.vmware.vapi.test;

import com.vmware.vapi.bindings.type.DynamicStructType;
import com.vmware.vapi.bindings.type.ErrorType;
import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.OptionalType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The {@link EchoConstants} service definition class
 */
public class EchoConstantsDefinitions {

    public static final StructType echoStructConstant;
    public static final ErrorType echoErrorConstant;

    /*
     * Static definition initialization
     */
    static {
        // The four locals are reused for both descriptors, and the maps are replaced with new
        // instances before the second build, so the two types never share a field map.
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;

        // LinkedHashMap keeps fields in the order they are put; the name-details map needs no
        // order and is keyed by canonical name.
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        fields.put("str_field", new StringType());
        details = new StructType.FieldNameDetails("str_field", "strField",
                "getStrField", "setStrField");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        echoStructConstant = new StructType(
                "com.vmware.vapi.test.echo_constants.echo_struct_constant",
                fields,
                EchoConstantsTypes.EchoStructConstant.class,
                validators,
                false,
                null,
                fieldNameDetails);

        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        // The element type is resolved lazily through a TypeReference, so the standard localizable
        // message definition is fetched only when resolve is called, not while this block runs.
        fields.put("messages", new ListType(new TypeReference<StructType>() {
            public StructType resolve() {
                return com.vmware.vapi.std.StructDefinitions.localizableMessage;
            }}));
        details = new StructType.FieldNameDetails("messages", "messages",
                "getMessages", "setMessages");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // data may be absent, and when present it holds a structure of any type.
        fields.put("data", new OptionalType(new DynamicStructType()));
        details = new StructType.FieldNameDetails("data", "data",
                "getData", "setData");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("str_field", new StringType());
        details = new StructType.FieldNameDetails("str_field", "strField",
                "getStrField", "setStrField");
        fieldNameDetails.put(details.getCanonicalName(), details);
        echoErrorConstant = new ErrorType(
                "com.vmware.vapi.test.echo_constants.echo_error_constant",
                fields,
                EchoConstantsTypes.EchoErrorConstant.class,
                fieldNameDetails);

    }
}
