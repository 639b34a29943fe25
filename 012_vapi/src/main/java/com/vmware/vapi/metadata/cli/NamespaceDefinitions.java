/*
 * Builds the runtime type descriptions for the namespace interface. These are two record types,
 * identity (path, name) and info (identity, description, children as a list of identities), plus
 * the input and output types of each of the three operations. Static initializers run in textual
 * order, so identity exists before info and the operation types are built; references to other
 * types still go through TypeReference, whose resolve reads the static field only when called.
 * NamespaceApiInterface and NamespaceStub both read these fields, so changing a field name or type
 * here changes both ends of a call.
 */
package com.vmware.vapi.metadata.cli;

import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Type and method definitions for {@link Namespace}.
 */
public class NamespaceDefinitions {

    /**
     * Wire type of {@link NamespaceTypes.Identity}.
     */
    public static final StructType identity;
    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        // The LinkedHashMap keeps the fields in insertion order, path then name. fieldNameDetails
        // is a HashMap looked up by canonical name, where order does not matter.
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();

        // Create Type for path field
        fields.put("path",
                   new StringType());
        // Each details entry pairs the field's names with the getter and setter names of
        // NamespaceTypes.Identity.
        details = new StructType.FieldNameDetails(
                "path", "path", "getPath", "setPath");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for name field
        fields.put("name",
                   new StringType());
        details = new StructType.FieldNameDetails(
                "name", "name", "getName", "setName");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;

        // The struct is named with the interface's dotted name plus "identity" and bound to
        // NamespaceTypes.Identity; no validators are attached.
        identity =
                new StructType("com.vmware.vapi.metadata.cli.namespace.identity",
                               fields, NamespaceTypes.Identity.class, validators, false,
                               null, fieldNameDetails);
    }

    /**
     * Wire type of {@link NamespaceTypes.Info}.
     */
    public static final StructType info;
    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();

        // Create Type for identity field
        fields.put("identity",
                   new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           // Reads the static identity field when resolve is called, so info's
                           // identity field points at the shared identity type rather than
                           // defining its own.
                           return NamespaceDefinitions.identity;
                       }
                   });
        details = new StructType.FieldNameDetails(
                "identity", "identity", "getIdentity", "setIdentity");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for description field
        fields.put("description",
                   new StringType());
        details = new StructType.FieldNameDetails(
                "description", "description", "getDescription", "setDescription");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Create Type for children field
        fields.put("children",
                   new ListType(new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           // Each element of children resolves to the identity struct, so a child
                           // is described by path and name only, not by a nested info.
                           return NamespaceDefinitions.identity;
                       }
                   }));
        details = new StructType.FieldNameDetails(
                "children", "children", "getChildren", "setChildren");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;

        info =
                new StructType("com.vmware.vapi.metadata.cli.namespace.info",
                               fields, NamespaceTypes.Info.class, validators, false,
                               null, fieldNameDetails);
    }

    /**
     * Operation input and output types. All input structs share the name "operation-input".
     */
    public static final StructType __listInput;
    public static final Type __listOutput;
    public static final StructType __getInput;
    public static final Type __getOutput;
    public static final StructType __fingerprintInput;
    public static final Type __fingerprintOutput;

    static {
        Map<String, Type> fields = null;
        List<ConstraintValidator> validators = null;

        // Operation inputs are bound to plain StructValue rather than a generated class. list
        // takes no arguments, so its field map stays empty and the stub sends an empty struct.
        fields = new HashMap<String, Type>();
        validators = null;
        __listInput = new StructType(
                "operation-input",
                fields, StructValue.class, validators, false, null, null);
        // list returns a list of identity structs, matching List<Identity> in Namespace.
        __listOutput = new ListType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return NamespaceDefinitions.identity;
            }
        });

        // A new map is made for each operation instead of reusing the previous one, which was
        // passed to the struct built just before.
        fields = new HashMap<String, Type>();
        // The single key "identity" is the name the stub writes and the skeleton reads.
        fields.put("identity", new TypeReference<StructType>() {
                       @Override
                       public StructType resolve() {
                           return NamespaceDefinitions.identity;
                       }
                   });
        validators = null;
        __getInput = new StructType(
                "operation-input",
                fields, StructValue.class, validators, false, null, null);
        // get returns one info struct, not a list.
        __getOutput = new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return NamespaceDefinitions.info;
            }
        };

        fields = new HashMap<String, Type>();
        validators = null;
        // fingerprint, like list, takes no arguments; its output is a plain string.
        __fingerprintInput = new StructType(
                "operation-input",
                fields, StructValue.class, validators, false, null, null);
        __fingerprintOutput = new StringType();
    }
}
