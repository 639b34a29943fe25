/*
 * Static type descriptions for crud_service2, used by both the server dispatchers and the client
 * stub: an operation-input struct and a void output for each of create and update. Each input
 * struct has one field named "input". For create it is a dynamic structure checked against the
 * crudObject definition, and for update it is a reference to the crudObjectIncludable definition.
 * The static blocks run in source order when the class is first loaded.
 */
package com.vmware.vapi.test.crud;

import com.vmware.vapi.bindings.type.DynamicStructType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.bindings.type.VoidType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.HasFieldsOfValidator;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The definitions for CrudService2
 *
 */
public class CrudService2Definitions {

    public static final StructType __createInput;
    static {

        Map<String, Type>  fields = null;
        Map<String, StructType.FieldNameDetails>  fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator>  validators = null;

        fields = new HashMap<String, Type>();
        // A dynamic struct accepts any structure value. The attached HasFieldsOfValidator ties it
        // to StructDefinitions.crudObject, which is reached through a TypeReference and so is
        // looked up only when resolve is called.
        fields.put("input", new DynamicStructType(Arrays.asList(new ConstraintValidator[] { new HasFieldsOfValidator(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return StructDefinitions.crudObject;
            }
        })})));
        validators = null;
        __createInput = new StructType(
            "operation-input", fields, StructValue.class, validators, false, null, null);
    }

    public static final Type __createOutput;
    static {
        __createOutput = new VoidType();
    }

    public static final StructType __updateInput;
    static {

        Map<String, Type>  fields = null;
        Map<String, StructType.FieldNameDetails>  fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator>  validators = null;

        fields = new HashMap<String, Type>();
        // The TypeReference looks up crudObjectIncludable only when resolve is called, not while
        // this static block runs.
        fields.put("input", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return StructDefinitions.crudObjectIncludable;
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
