/*
 * Builds, in static initializers, the type descriptors shared by CountApiInterface and CountStub.
 * These are the properties struct returned by get, and an input struct plus an output type for
 * each of the six operations. Java runs the two static blocks in textual order, so properties is
 * assigned before the second block creates the TypeReference that get's output resolves to. Every
 * descriptor is a public static final field, fixed once the class is initialized.
 */
package com.vmware.vapi.sample.first;

import com.vmware.vapi.bindings.type.IntegerType;
import com.vmware.vapi.bindings.type.OptionalType;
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
 * Type and method definitions for {@link Count}.
 */
public class CountDefinitions {

    /**
     * Describes the struct named "com.vmware.vapi.sample.first.count.properties". It has four
     * integer fields (counter, inc, dec, reset) and two optional integer limits, and it is bound
     * to CountTypes.Properties.
     */
    public final static StructType properties;

    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;

        // A LinkedHashMap keeps the fields in insertion order: counter, inc, dec, reset,
        // lower_limit, upper_limit. The operation input structs below use a plain HashMap instead.
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        fields.put("counter", new IntegerType());
        // Each FieldNameDetails pairs a wire name with its Java name, getter and setter, and is
        // stored under getCanonicalName(). For example, "lower_limit" maps to lowerLimit,
        // getLowerLimit and setLowerLimit.
        details = new StructType.FieldNameDetails("counter",
                                       "counter", "getCounter", "setCounter");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("inc", new IntegerType());
        details = new StructType.FieldNameDetails("inc",
                                       "inc", "getInc", "setInc");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("dec", new IntegerType());
        details = new StructType.FieldNameDetails("dec",
                                       "dec", "getDec", "setDec");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("reset", new IntegerType());
        details = new StructType.FieldNameDetails("reset",
                                       "reset", "getReset", "setReset");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Only the two limits are wrapped in OptionalType, so they may be absent while the four
        // counts are plain integers.
        fields.put("lower_limit",
                   new OptionalType(new IntegerType()));
        details = new StructType.FieldNameDetails("lower_limit",
                                       "lowerLimit", "getLowerLimit", "setLowerLimit");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("upper_limit",
                   new OptionalType(new IntegerType()));
        details = new StructType.FieldNameDetails("upper_limit",
                                       "upperLimit", "getUpperLimit", "setUpperLimit");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        // Passing CountTypes.Properties.class ties this struct to that binding class, which the
        // get paths on both sides cast their result to.
        properties = new StructType(
                                    "com.vmware.vapi.sample.first.count.properties",
                                    fields, CountTypes.Properties.class, validators, false, null, fieldNameDetails);
    }

    /**
     * Each operation has an __<op>Input struct and an __<op>Output type, named after its Java
     * method. The same pair is passed by the skeleton's method objects and by the stub's invoke
     * calls.
     */
    public final static StructType __incInput;
    public final static Type __incOutput;
    public final static StructType __decInput;
    public final static Type __decOutput;
    public final static StructType __resetInput;
    public final static Type __resetOutput;
    public final static StructType __getInput;
    public final static Type __getOutput;
    public final static StructType __setLimitsInput;
    public final static Type __setLimitsOutput;
    public final static StructType __resetLimitsInput;
    public final static Type __resetLimitsOutput;

    static {
        Map<String, Type> fields = null;
        List<ConstraintValidator> validators = null;

        // Each operation gets a new map, so fields put for one operation never go into a map
        // already passed to another StructType.
        fields = new HashMap<String, Type>();
        validators = null;
        // The input structs are all named "operation-input" and are bound to StructValue.class
        // rather than a generated class. For inc the field map stays empty.
        __incInput = new StructType(
                                    "operation-input",
                                    fields, StructValue.class, validators, false, null, null);
        // inc and dec return an IntegerType, which surfaces as Long in the stub and in the
        // provider's AsyncContext<Long>.
        __incOutput = new IntegerType();

        fields = new HashMap<String, Type>();
        validators = null;
        __decInput = new StructType(
                                    "operation-input",
                                    fields, StructValue.class, validators, false, null, null);
        __decOutput = new IntegerType();

        fields = new HashMap<String, Type>();
        validators = null;
        __resetInput = new StructType(
                                      "operation-input",
                                      fields, StructValue.class, validators, false, null, null);
        // reset, set_limits and reset_limits use VoidType outputs, matching their Void callbacks
        // and contexts.
        __resetOutput = new VoidType();

        fields = new HashMap<String, Type>();
        validators = null;
        __getInput = new StructType(
                                    "operation-input",
                                    fields, StructValue.class, validators, false, null, null);
        // The TypeReference returns the properties struct from the first static block, so get's
        // output and the properties field are the same descriptor.
        __getOutput = new TypeReference<StructType>() { @Override public StructType resolve() { return properties; } };

        fields = new HashMap<String, Type>();
        // set_limits is the only operation with input fields. It has the same two optional
        // integers as the properties struct, under the wire names the stub adds and the skeleton
        // reads.
        fields.put("lower_limit", new OptionalType(
                                                   new IntegerType()));
        fields.put("upper_limit", new OptionalType(
                                                   new IntegerType()));
        validators = null;
        __setLimitsInput = new StructType(
                                          "operation-input",
                                          fields, StructValue.class, validators, false, null, null);
        __setLimitsOutput = new VoidType();

        fields = new HashMap<String, Type>();
        validators = null;
        __resetLimitsInput = new StructType(
                                            "operation-input",
                                            fields, StructValue.class, validators, false, null, null);
        __resetLimitsOutput = new VoidType();
    }
}
