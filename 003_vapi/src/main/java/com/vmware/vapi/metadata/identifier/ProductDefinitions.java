/*
 * Builds, once in a static initializer, the input and output types for list, get and checksum.
 * Both server-side interfaces and the client stub use these types when they invoke or register an
 * operation. Each input is an "operation-input" struct whose fields are the operation's
 * parameters: none for list, and a single "name" product id for get and for checksum. The outputs
 * are a list of product ids, a lazy reference to the ProductData struct, and a plain string. Each
 * type is built in its own brace block, so the local variable names can be reused.
 */
package com.vmware.vapi.metadata.identifier;

import com.vmware.vapi.bindings.type.IdType;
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

/**
 * This class contains the definitions of the operation input/output types which
 * are used by the skeleton/stub classes.
 */
public class ProductDefinitions {

    /**
     * Each of these finals is assigned exactly once in the static block below. Inputs are
     * StructTypes because parameters travel as named fields, and outputs may be any Type.
     */
    public static final StructType __listInput;
    public static final Type      __listOutput;
    public static final StructType __getInput;
    public static final Type      __getOutput;
    public static final StructType __checksumInput;
    public static final Type      __checksumOutput;

    static {

        {
            Map<String, Type> fields = null;
            Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
            StructType.FieldNameDetails details = null;
            List<ConstraintValidator> validators = null;

            // An empty fields map gives list an input struct with no parameters.
            fields = new HashMap<String, Type>();
                validators = null;
                 __listInput = new StructType(
                "operation-input",
                fields,
                StructValue.class,
                validators,
                false, null, null);

        }
        {
            // Each element is an IdType for the resource type "com.vmware.vapi.product", so list
            // returns product identifiers.
            __listOutput = new ListType(
                    new IdType(
                            "com.vmware.vapi.product"
                     )
            );

        }
        {
            Map<String, Type> fields = null;
            Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
            StructType.FieldNameDetails details = null;
            List<ConstraintValidator> validators = null;

            fields = new HashMap<String, Type>();


                // The single parameter of get, declared as an id of the product resource type
                // rather than a plain StringType.
                fields.put(
                        "name",
                        new IdType(
                                "com.vmware.vapi.product"
                         )

                    );

                validators = null;
                 __getInput = new StructType(
                "operation-input",
                fields,
                StructValue.class,
                validators,
                false, null, null);

        }
        {
            // The TypeReference looks up StructDefinitions.productData only when resolve is
            // called, not while this static initializer runs.
            __getOutput = new TypeReference<StructType>() {
                    @Override
                    public StructType resolve() {
                        return StructDefinitions.productData;
                    }
            };

        }
        {
            Map<String, Type> fields = null;
            Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
            StructType.FieldNameDetails details = null;
            List<ConstraintValidator> validators = null;

            fields = new HashMap<String, Type>();


                // The same single name parameter as get's input, built as a separate map and
                // StructType.
                fields.put(
                        "name",
                        new IdType(
                                "com.vmware.vapi.product"
                         )

                    );

                validators = null;
                 __checksumInput = new StructType(
                "operation-input",
                fields,
                StructValue.class,
                validators,
                false, null, null);

        }
        {
            // checksum returns a plain string, which is why the stub and the sync skeleton cast
            // its result to String.
            __checksumOutput = new StringType();

        }

    }
}
