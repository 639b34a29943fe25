/*
 * Builds once, in a static initializer, the type descriptors that the sources binding uses to
 * check and convert the inputs and outputs of its operations. Each operation gets an
 * operation-input StructType mapping wire field names to types, plus an output type. The add input
 * is the only one with a constraint: a UnionValidator on its type field. Outputs range from
 * VoidType to a lazily resolved reference to the sourceInfo struct.
 */
package com.vmware.vapi.metadata.identifier;

import com.vmware.vapi.bindings.type.EnumType;
import com.vmware.vapi.bindings.type.IdType;
import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.OptionalType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.bindings.type.VoidType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.data.ConstraintValidator;
import com.vmware.vapi.internal.data.UnionValidator;
import com.vmware.vapi.metadata.SourceType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SourcesDefinitions {
    /**
    * Parameter definition for identifier.Sources.add operation
    */
    public final static StructType __addInput;

    /**
    * Return definition for identifier.Sources.add operation
    */
    public final static Type __addOutput;

    /**
    * Parameter definition for identifier.Sources.remove operation
    */
    public final static StructType __removeInput;

    /**
    * Return definition for identifier.Sources.remove operation
    */
    public final static Type __removeOutput;

    /**
    * Parameter definition for identifier.Sources.get operation
    */
    public final static StructType __getInput;

    /**
    * Return definition for identifier.Sources.get operation
    */
    public final static Type __getOutput;

    /**
    * Parameter definition for identifier.Sources.list operation
    */
    public final static StructType __listInput;

    /**
    * Return definition for identifier.Sources.list operation
    */
    public final static Type __listOutput;

    /**
    * Parameter definition for identifier.Sources.reload operation
    */
    public final static StructType __reloadInput;

    /**
    * Return definition for identifier.Sources.reload operation
    */
    public final static Type __reloadOutput;

    /**
    * Parameter definition for identifier.Sources.checksum operation
    */
    public final static StructType __checksumInput;

    /**
    * Return definition for identifier.Sources.checksum operation
    */
    public final static Type __checksumOutput;

    static {
        // Define add operation input
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails>  fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        // Scratch variables reused from one operation to the next; validators is reset for each,
        // and only add's input receives a non-null list.
        List<ConstraintValidator> validators = null;
        Map<String, List<UnionValidator.FieldData>> caseFields = null;

        fields = new HashMap<String, Type>();
        // IdType tags the value with the resource type it names, the same one used by the other id
        // fields and the list output.
        fields.put("id", new IdType("com.vmware.vapi.metadata.identifier.source"));

        fields.put("type", new EnumType("com.vmware.vapi.metadata.source_type", SourceType.class));

        // Optional so an input needs only the fields that the union below ties to its type case.
        fields.put("file_name", new OptionalType(new StringType()));

        fields.put("remote_addr", new OptionalType(new StringType()));

        fields.put("msg_protocol", new OptionalType(new StringType()));

        validators = null;

        validators = new ArrayList<ConstraintValidator>(1);

        caseFields = new HashMap<String, List<UnionValidator.FieldData>>();
        // Case keys are the enum constant names; FILE lists file_name alone.
        caseFields.put("FILE", Arrays.asList(
            new UnionValidator.FieldData("file_name", false)
            ));
        caseFields.put("REMOTE", Arrays.asList(
            new UnionValidator.FieldData("remote_addr", false),
            new UnionValidator.FieldData("msg_protocol", false)
            ));
        // Reads the case from the type field and checks the listed fields against it; for example,
        // type REMOTE with remote_addr and msg_protocol set matches the REMOTE entry.
        validators.add(new UnionValidator("type", caseFields));

        __addInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);

        // Define add operation output
        __addOutput = new VoidType();

        // Define remove operation input
        fields = new HashMap<String, Type>();
        fields.put("id", new IdType("com.vmware.vapi.metadata.identifier.source"));

        validators = null;

        __removeInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);

        // Define remove operation output
        __removeOutput = new VoidType();

        // Define get operation input
        fields = new HashMap<String, Type>();
        fields.put("id", new IdType("com.vmware.vapi.metadata.identifier.source"));

        validators = null;

        __getInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);

        // Define get operation output
        __getOutput = new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return com.vmware.vapi.metadata.StructDefinitions.sourceInfo;
            }
        };

        // Define list operation input
        fields = new HashMap<String, Type>();

        validators = null;

        // The field map is empty because list takes no parameters, but a struct input type is
        // still needed for extraction.
        __listInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);

        // Define list operation output
        __listOutput = new ListType(new IdType("com.vmware.vapi.metadata.identifier.source"));

        // Define reload operation input
        fields = new HashMap<String, Type>();

        // The only optional id among the operations, so reload may be called without naming a
        // source.
        fields.put("id", new OptionalType(new IdType("com.vmware.vapi.metadata.identifier.source")));

        validators = null;

        __reloadInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);

        // Define reload operation output
        __reloadOutput = new VoidType();

        // Define checksum operation input
        fields = new HashMap<String, Type>();
        fields.put("id", new IdType("com.vmware.vapi.metadata.identifier.source"));

        validators = null;

        __checksumInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);

        // Define checksum operation output
        __checksumOutput = new StringType();
    }
}
