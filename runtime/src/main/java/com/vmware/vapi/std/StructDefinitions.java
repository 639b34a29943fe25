/*
 * Builds once, in a static initializer, the StructType of four standard structures that the
 * binding classes return from _getType. Each type gets an ordered map from canonical field name to
 * field type and a second map of FieldNameDetails, which pairs each canonical name with its Java
 * property and accessor names. The initializer reuses the same local variables for each structure,
 * so each block must create fresh maps before filling them.
 */
package com.vmware.vapi.std;

import com.vmware.vapi.bindings.type.IntegerType;
import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Structure definitions of the standard structures shared by all interfaces.
 */
public class StructDefinitions {

    /**
     * Structure definition for com.vmware.vapi.std.authentication_scheme
     */
    public static final StructType authenticationScheme;

    /**
     * Structure definition for com.vmware.vapi.std.dynamic_ID
     */
    public static final StructType dynamicID;

    /**
     * Structure definition for com.vmware.vapi.std.localizable_message
     */
    public static final StructType localizableMessage;

    /**
     * Structure definition for com.vmware.vapi.std.progress
     */
    public static final StructType progress;

    static {
        // validators is never assigned past this line, so all four types are built with a null
        // validator list.
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;

        /* com.vmware.vapi.std.authentication_scheme */
        fields = new LinkedHashMap<String, Type>();
        // authentication_scheme gets no fields: both maps stay empty.
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        authenticationScheme = new StructType("com.vmware.vapi.std.authentication_scheme",
                fields, AuthenticationScheme.class, validators, false, null, fieldNameDetails);

        /* com.vmware.vapi.std.dynamic_ID */
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        // LinkedHashMap keeps insertion order, so dynamic_ID lists "type" before "id".
        fields.put("type", new StringType());
        // The four strings are the canonical name, the Java property name and the getter and
        // setter names; only default_message below shows a canonical name that differs from its
        // Java name.
        details = new StructType.FieldNameDetails("type", "type", "getType", "setType");
        // Details are keyed by canonical name, the same key the fields map uses.
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("id", new StringType());
        details = new StructType.FieldNameDetails("id", "id", "getId", "setId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        dynamicID = new StructType("com.vmware.vapi.std.dynamic_ID",
                fields, DynamicID.class, validators, false, null, fieldNameDetails);

        /* com.vmware.vapi.std.localizable_message */
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        fields.put("id", new StringType());
        details = new StructType.FieldNameDetails("id", "id", "getId", "setId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("default_message", new StringType());
        details = new StructType.FieldNameDetails("default_message", "defaultMessage",
                "getDefaultMessage", "setDefaultMessage");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // args is declared as a list of strings, matching List<String> in LocalizableMessage.
        fields.put("args", new ListType(new StringType()));
        details = new StructType.FieldNameDetails("args", "args", "getArgs", "setArgs");
        fieldNameDetails.put(details.getCanonicalName(), details);
        localizableMessage = new StructType("com.vmware.vapi.std.localizable_message",
                fields, LocalizableMessage.class, validators, false, null, fieldNameDetails);

        /* com.vmware.vapi.std.progress */
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        // IntegerType serves the long fields of Progress.
        fields.put("min", new IntegerType());
        details = new StructType.FieldNameDetails("min", "min", "getMin", "setMin");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("max", new IntegerType());
        details = new StructType.FieldNameDetails("max", "max", "getMax", "setMax");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("current", new IntegerType());
        details = new StructType.FieldNameDetails("current", "current", "getCurrent", "setCurrent");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // The four types are built with the same trailing arguments (validators, false, null);
        // only the name, fields, binding class and details differ.
        progress = new StructType("com.vmware.vapi.std.progress",
                fields, Progress.class, validators, false, null, fieldNameDetails);
    }
}
