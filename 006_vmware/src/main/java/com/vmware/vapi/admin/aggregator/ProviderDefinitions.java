/*
 * Builds the type definitions used by ProviderApiInterface once, during class initialization: the
 * properties struct plus an input and output definition for each of add, reload, list, get and
 * remove. One static block reuses a few local variables and creates a fresh field map for each
 * struct, so no map instance is shared between two definitions. Operation inputs are structs bound
 * to StructValue. Properties is bound to ProviderTypes.Properties and carries getter and setter
 * names for its fields.
 */
package com.vmware.vapi.admin.aggregator;

public class ProviderDefinitions {
    /**
     * Describes a provider's properties: url as a URI and msg as a string, in that order.
     */
    public static final com.vmware.vapi.bindings.type.StructType properties;

    /**
     * Every operation has a StructType input and an output declared as plain Type, because outputs
     * here are void, a list or a reference.
     */
    public static final com.vmware.vapi.bindings.type.StructType __addInput;
    public static final com.vmware.vapi.bindings.type.Type __addOutput;

    public static final com.vmware.vapi.bindings.type.StructType __reloadInput;
    public static final com.vmware.vapi.bindings.type.Type __reloadOutput;

    public static final com.vmware.vapi.bindings.type.StructType __listInput;
    public static final com.vmware.vapi.bindings.type.Type __listOutput;

    public static final com.vmware.vapi.bindings.type.StructType __getInput;
    public static final com.vmware.vapi.bindings.type.Type __getOutput;

    public static final com.vmware.vapi.bindings.type.StructType __removeInput;
    public static final com.vmware.vapi.bindings.type.Type __removeOutput;
    static {
        java.util.Map<String,com.vmware.vapi.bindings.type.Type> fields = null;
        java.util.Map<String,com.vmware.vapi.bindings.type.StructType.FieldNameDetails> fieldNameDetails = null;
        com.vmware.vapi.bindings.type.StructType.FieldNameDetails __details = null;
        java.util.List<com.vmware.vapi.internal.data.ConstraintValidator> validators = null;

        // LinkedHashMap keeps url before msg, so the properties fields have a fixed order; the
        // operation inputs below use HashMap, whose iteration order is not defined.
        fields =  new java.util.LinkedHashMap<String, com.vmware.vapi.bindings.type.Type>();
        fieldNameDetails = new java.util.HashMap<String,com.vmware.vapi.bindings.type.StructType.FieldNameDetails>();
        fields.put("url", new com.vmware.vapi.bindings.type.UriType());
        // Records the field name with the getUrl and setUrl accessor names. The map is keyed by
        // getCanonicalName, so a repeated name would replace the earlier entry.
        __details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("url", "url", "getUrl", "setUrl");
        fieldNameDetails.put(__details.getCanonicalName(), __details);
        fields.put("msg", new com.vmware.vapi.bindings.type.StringType());
        __details = new com.vmware.vapi.bindings.type.StructType.FieldNameDetails("msg", "msg", "getMsg", "setMsg");
        fieldNameDetails.put(__details.getCanonicalName(), __details);
        validators = null;

        // Only this struct supplies field name details and a binding class other than StructValue;
        // the false and null arguments are the same for every struct here.
        properties = new com.vmware.vapi.bindings.type.StructType("com.vmware.vapi.admin.aggregator.provider.properties",
                fields, com.vmware.vapi.admin.aggregator.ProviderTypes.Properties.class, validators, false, null, fieldNameDetails);

        fields =  new java.util.HashMap<String, com.vmware.vapi.bindings.type.Type>();
        // name is an id of type com.vmware.vapi.provider, which the skeleton reads as a String.
        fields.put("name", new com.vmware.vapi.bindings.type.IdType("com.vmware.vapi.provider"));
        fields.put("url", new com.vmware.vapi.bindings.type.UriType());
        fields.put("msg", new com.vmware.vapi.bindings.type.StringType());
        validators = null;

        __addInput = new com.vmware.vapi.bindings.type.StructType("operation-input",
                fields,
                com.vmware.vapi.data.StructValue.class, validators, false, null, null);

        // add returns nothing; reload and remove also use a void output.
        __addOutput = new com.vmware.vapi.bindings.type.VoidType();

        fields =  new java.util.HashMap<String, com.vmware.vapi.bindings.type.Type>();
        validators = null;

        // Built from an empty field map because reload takes no arguments; list below does the
        // same.
        __reloadInput = new com.vmware.vapi.bindings.type.StructType("operation-input",
                fields,
                com.vmware.vapi.data.StructValue.class, validators, false, null, null);

        __reloadOutput = new com.vmware.vapi.bindings.type.VoidType();

        fields =  new java.util.HashMap<String, com.vmware.vapi.bindings.type.Type>();
        validators = null;

        __listInput = new com.vmware.vapi.bindings.type.StructType("operation-input",
                fields,
                com.vmware.vapi.data.StructValue.class, validators, false, null, null);

        // list returns provider ids, which the skeleton's context types as List<String>.
        __listOutput = new com.vmware.vapi.bindings.type.ListType(
            new com.vmware.vapi.bindings.type.IdType("com.vmware.vapi.provider"));

        fields =  new java.util.HashMap<String, com.vmware.vapi.bindings.type.Type>();
        fields.put("name", new com.vmware.vapi.bindings.type.IdType("com.vmware.vapi.provider"));
        validators = null;

        __getInput = new com.vmware.vapi.bindings.type.StructType("operation-input",
                fields,
                com.vmware.vapi.data.StructValue.class, validators, false, null, null);

        // The TypeReference reads properties only when resolve is called. The field is assigned
        // earlier in this same block, so resolve returns the properties struct rather than null.
        __getOutput = new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                @Override
                public com.vmware.vapi.bindings.type.StructType resolve() {
                    return properties;
                }
            };

        fields =  new java.util.HashMap<String, com.vmware.vapi.bindings.type.Type>();
        fields.put("name", new com.vmware.vapi.bindings.type.IdType("com.vmware.vapi.provider"));
        validators = null;

        // remove takes the same single id field as get.
        __removeInput = new com.vmware.vapi.bindings.type.StructType("operation-input",
                fields,
                com.vmware.vapi.data.StructValue.class, validators, false, null, null);

        __removeOutput = new com.vmware.vapi.bindings.type.VoidType();
    }
}
