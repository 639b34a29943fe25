/*
 * Static type descriptions for crud_service: the CrudObject2 structure, plus an operation-input
 * type and an output type for each of get, create, create_crud_object2, delete and update. The
 * static blocks run in source order when the class loads, and each fills a fresh field map before
 * constructing its StructType. Types owned by StructDefinitions, or by other fields of this class,
 * are reached through TypeReference objects and looked up only when resolved. Operation inputs
 * bind to StructValue.class, while crudObject2 binds to the generated CrudServiceTypes.CrudObject2
 * class.
 */
package com.vmware.vapi.test.crud;

import com.vmware.vapi.bindings.type.BooleanType;
import com.vmware.vapi.bindings.type.IdType;
import com.vmware.vapi.bindings.type.OptionalType;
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

/**
 * The definitions for CrudService
 *
 */
public class CrudServiceDefinitions {

    public static final StructType crudObject2;
    static {

        Map<String, Type>  fields = null;
        Map<String, StructType.FieldNameDetails>  fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator>  validators = null;

        // A LinkedHashMap keeps the fields in insertion order (key, value, remove). The
        // single-field operation inputs below use a plain HashMap, where order cannot matter.
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        // All three fields are optional, so a CrudObject2 may carry any subset of them, including
        // none.
        fields.put("key", new OptionalType(
            new StringType()));
        // Each FieldNameDetails ties the field name to a getter and setter name on the binding
        // class. The map is keyed by the canonical name it reports.
        details = new StructType.FieldNameDetails(
            "key", "key", "getKey", "setKey");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("value", new OptionalType(
            new StringType()));
        details = new StructType.FieldNameDetails(
            "value", "value", "getValue", "setValue");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("remove", new OptionalType(
            new BooleanType()));
        details = new StructType.FieldNameDetails(
            "remove", "remove", "getRemove", "setRemove");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        // fieldNameDetails is passed only for this struct; the operation inputs below pass null in
        // that position.
        crudObject2 = new StructType(
            "com.vmware.vapi.test.crud.crud_service.crud_object2", fields, CrudServiceTypes.CrudObject2.class, validators, false, null, fieldNameDetails);
    }

    public static final StructType __getInput;
    static {

        Map<String, Type>  fields = null;
        Map<String, StructType.FieldNameDetails>  fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator>  validators = null;

        fields = new HashMap<String, Type>();
        // Not wrapped in OptionalType, so valid_result is a required boolean.
        fields.put("valid_result", new BooleanType());
        validators = null;
        __getInput = new StructType(
            "operation-input", fields, StructValue.class, validators, false, null, null);
    }

    public static final Type __getOutput;
    static {
        // The output is a reference to StructDefinitions.crudObject, resolved on demand rather
        // than held directly.
        __getOutput = new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return StructDefinitions.crudObject;
            }
        };
    }

    public static final StructType __createInput;
    static {

        Map<String, Type>  fields = null;
        Map<String, StructType.FieldNameDetails>  fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator>  validators = null;

        fields = new HashMap<String, Type>();
        fields.put("crud_object", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return StructDefinitions.crudObject;
            }
        });
        validators = null;
        __createInput = new StructType(
            "operation-input", fields, StructValue.class, validators, false, null, null);
    }

    /**
     * create, create_crud_object2, delete and update all have void outputs; only get returns a
     * value.
     */
    public static final Type __createOutput;
    static {
        __createOutput = new VoidType();
    }

    public static final StructType __createCrudObject2Input;
    static {

        Map<String, Type>  fields = null;
        Map<String, StructType.FieldNameDetails>  fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator>  validators = null;

        fields = new HashMap<String, Type>();
        // This reference points back into this class. Because crudObject2's static block runs
        // first in source order, crudObject2 is already set before any resolve call can see it.
        fields.put("crud_object", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return CrudServiceDefinitions.crudObject2;
            }
        });
        validators = null;
        __createCrudObject2Input = new StructType(
            "operation-input", fields, StructValue.class, validators, false, null, null);
    }

    public static final Type __createCrudObject2Output;
    static {
        __createCrudObject2Output = new VoidType();
    }

    public static final StructType __deleteInput;
    static {

        Map<String, Type>  fields = null;
        Map<String, StructType.FieldNameDetails>  fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator>  validators = null;

        fields = new HashMap<String, Type>();
        // IdType marks the id as an identifier of the given resource type, yet the dispatcher
        // still extracts it as a String.
        fields.put("id", new IdType(
            "com.vmware.vapi.CrudObject"));
        validators = null;
        __deleteInput = new StructType(
            "operation-input", fields, StructValue.class, validators, false, null, null);
    }

    public static final Type __deleteOutput;
    static {
        __deleteOutput = new VoidType();
    }

    public static final StructType __updateInput;
    static {

        Map<String, Type>  fields = null;
        Map<String, StructType.FieldNameDetails>  fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator>  validators = null;

        fields = new HashMap<String, Type>();
        // Same field name and referenced struct as __createInput, so create and update accept
        // inputs of the same shape.
        fields.put("crud_object", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return StructDefinitions.crudObject;
            }
        });
        validators = null;
        __updateInput = new StructType(
            "operation-input", fields, StructValue.class, validators, false, null, null);
    }

    public static final Type __updateOutput;
    static {
        __updateOutput = new VoidType();
    }

}
