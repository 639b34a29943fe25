/*
 * Builds three StructType descriptors once, when the class is initialized, and publishes them as
 * constants: crudObject, crudObjectIncludable and requiredField. Each is assembled in the same
 * way. An insertion-ordered map links each field name to its Type, a second map keyed by canonical
 * field name holds the Java name and the getter and setter names, and both maps go to the
 * StructType constructor together with the bound Java class. Every field in these three types is
 * wrapped in OptionalType.
 */
package com.vmware.vapi.test.crud;

import com.vmware.vapi.bindings.type.BooleanType;
import com.vmware.vapi.bindings.type.IdType;
import com.vmware.vapi.bindings.type.OptionalType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The structure definitions of the package com.vmware.vapi.test.crud
 *
 */
public class StructDefinitions {

    /**
     * Assigned exactly once in the static block below, so it is non-null as soon as the class has
     * loaded.
     */
    public static final StructType crudObject;
    public static final StructType crudObjectIncludable;
    public static final StructType requiredField;

    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;

        // New maps are created before each struct so that later put calls never reach the maps
        // already passed to the previous StructType.
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();

        // The id field is an optional identifier whose resource type is the string given to
        // IdType, not the struct's own name.
        fields.put("id", new OptionalType(new IdType("com.vmware.vapi.CrudObject")));
        details = new StructType.FieldNameDetails("id", "id", "getId", "setId");
        fieldNameDetails.put(details.getCanonicalName(), details);

        fields.put("key", new OptionalType(new StringType()));
        details = new StructType.FieldNameDetails("key", "key", "getKey", "setKey");
        fieldNameDetails.put(details.getCanonicalName(), details);

        fields.put("value", new OptionalType(new StringType()));
        details = new StructType.FieldNameDetails("value", "value", "getValue", "setValue");
        fieldNameDetails.put(details.getCanonicalName(), details);

        fields.put("remove", new OptionalType(new BooleanType()));
        details = new StructType.FieldNameDetails("remove", "remove", "getRemove", "setRemove");
        fieldNameDetails.put(details.getCanonicalName(), details);

        // None of the three types gets constraint validators.
        validators = null;
        // Only this type passes true with a one-element list naming "id". The other two pass false
        // and null in those two argument positions.
        crudObject = new StructType(
                "com.vmware.vapi.test.crud.crud_object",
                fields,
                CrudObject.class,
                validators,
                true,
                Arrays.asList("id"),
                fieldNameDetails);

        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();

        fields.put("value", new OptionalType(new StringType()));
        details = new StructType.FieldNameDetails("value", "value", "getValue", "setValue");
        fieldNameDetails.put(details.getCanonicalName(), details);

        fields.put("required_field", new OptionalType(new StringType()));
        // The wire name "required_field" differs from its Java name "requiredField", so the
        // details entry carries both names together with the accessor names derived from the Java
        // form.
        details = new StructType.FieldNameDetails("required_field", "requiredField", "getRequiredField", "setRequiredField");
        fieldNameDetails.put(details.getCanonicalName(), details);

        validators = null;
        crudObjectIncludable = new StructType(
                "com.vmware.vapi.test.crud.crud_object_includable",
                fields,
                CrudObjectIncludable.class,
                validators,
                false,
                null,
                fieldNameDetails);

        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();

        fields.put("required_field", new OptionalType(new StringType()));
        details = new StructType.FieldNameDetails("required_field", "requiredField", "getRequiredField", "setRequiredField");
        fieldNameDetails.put(details.getCanonicalName(), details);

        validators = null;
        requiredField = new StructType(
                "com.vmware.vapi.test.crud.required_field",
                fields,
                RequiredField.class,
                validators,
                false,
                null,
                fieldNameDetails);
    }
}
