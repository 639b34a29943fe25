package com.vmware.vapi.metadata.identifier;

import com.vmware.vapi.bindings.type.IdType;
import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A class which defines all the request and response objects for the method of
 * the <tt>com.vmware.vapi.metadata.identifier.structure</tt> interface.
 */
public class StructureDefinitions {

    /**
     * Request object definition for <tt>Structure#list</tt> method.
     */
    public final static StructType __listInput;
    static {
        Map<String, Type> fields = null;
        List<ConstraintValidator> validators = null;
        // The map is empty because list takes no parameters.
        fields = new HashMap<String, Type>();
        validators = null;
        // Both input structs share the name "operation-input". They differ only in their fields.
        __listInput = new StructType("operation-input",
                fields, StructValue.class, validators, false, null, null);
    }

    /**
     * Response object definition for <tt>Structure#list</tt> method.
     */
    public final static Type __listOutput;
    static {
        // The list result is a list of structure identifiers, typed the same as the "name"
        // parameter of get.
        __listOutput = new ListType(new IdType("com.vmware.vapi.structure"));
    }

    /**
     * Request object definition for <tt>Structure#get</tt> method.
     */
    public final static StructType __getInput;
    static {
        Map<String, Type> fields = null;
        List<ConstraintValidator> validators = null;
        fields = new HashMap<String, Type>();
        // The key "name" is read back by GetApiMethod through StructValueExtractor, so the two
        // must stay equal.
        fields.put("name", new IdType("com.vmware.vapi.structure"));
        validators = null;
        __getInput = new StructType("operation-input",
                fields, StructValue.class, validators, false, null, null);
    }

    /**
     * Response object definition for <tt>Structure#get</tt> method.
     */
    public final static Type __getOutput;
    static {
        // Resolved lazily, so defining this type does not read StructDefinitions.structureInfo at
        // this point.
        __getOutput = new TypeReference<StructType>() {
            public StructType resolve() {
                return StructDefinitions.structureInfo;
            }
        };
    }
}
