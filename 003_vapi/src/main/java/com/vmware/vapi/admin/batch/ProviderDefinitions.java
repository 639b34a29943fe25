package com.vmware.vapi.admin.batch;

import com.vmware.vapi.bindings.type.ListType;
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
 * Interface used internally to provide access to various resources associated
 * with the Provider.
 *
 */
public class ProviderDefinitions {

    /**
     * Canonical type definition (of
     * <code>com.vmware.vapi.admin.batch.provider.properties</code> structure) which is
     * similar to the Java equivalents but they are tagged with the main
     * structure and field names and the constraints specified in the IDL.
     */
    public final static StructType properties;
    /**
     * Canonical type definition input for Operation 'add'
     */
    public final static StructType __addInput;
    /**
     * Canonical type definition output for Operation 'add'
     */
    public final static Type __addOutput;
    /**
     * Canonical type definition input for Operation 'list'
     */
    public final static StructType __listInput;
    /**
     * Canonical type definition output for Operation 'list'
     */
    public final static Type __listOutput;
    /**
     * Canonical type definition input for Operation 'remove'
     */
    public final static StructType __removeInput;
    /**
     * Canonical type definition output for Operation 'remove'
     */
    public final static Type __removeOutput;


    static {
    Map<String, Type> fields = null;
    Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
    StructType.FieldNameDetails details = null;
    List<ConstraintValidator> validators = null;
    // LinkedHashMap keeps the fields in declaration order: name, addr, msg_protocol, rpc_protocol.
    fields = new LinkedHashMap<String, Type>();
    fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
    fields.put("name", new StringType());
    // Each entry maps a canonical field name to its Java property and accessor names, e.g.
    // "msg_protocol" to msgProtocol, getMsgProtocol and setMsgProtocol.
    details = new StructType.FieldNameDetails(
            "name", "name", "getName", "setName");
    fieldNameDetails.put(details.getCanonicalName(), details);
    fields.put("addr", new StringType());
    details = new StructType.FieldNameDetails(
            "addr", "addr", "getAddr", "setAddr");
    fieldNameDetails.put(details.getCanonicalName(), details);
    fields.put("msg_protocol", new StringType());
    details = new StructType.FieldNameDetails(
            "msg_protocol", "msgProtocol", "getMsgProtocol", "setMsgProtocol");
    fieldNameDetails.put(details.getCanonicalName(), details);
    fields.put("rpc_protocol", new StringType());
    details = new StructType.FieldNameDetails(
            "rpc_protocol", "rpcProtocol", "getRpcProtocol", "setRpcProtocol");
    fieldNameDetails.put(details.getCanonicalName(), details);
    // None of the types built here has constraint validators.
    validators = null;
    properties = new StructType(
        "com.vmware.vapi.admin.batch.provider.properties",
        fields,
        ProviderTypes.Properties.class,
        validators,
        false,
        null,
        fieldNameDetails);
    // A fresh map for each type, so no two types are handed the same map instance.
    fields = new HashMap<String, Type>();
    fields.put("name", new StringType());
    fields.put("msg", new StringType());
    fields.put("rpc", new StringType());
    fields.put("addr", new StringType());
    // queue is the only optional add input; name, msg, rpc and addr are required strings.
    fields.put("queue", new OptionalType(new StringType()));
    validators = null;
    __addInput = new StructType(
        "operation-input",
        fields,
        StructValue.class,
        validators,
        false,
        null,
        null);
    // add and remove return nothing.
    __addOutput = new VoidType();
    // list takes no arguments, so its input struct has no fields.
    fields = new HashMap<String, Type>();
    validators = null;
    __listInput = new StructType(
        "operation-input",
        fields,
        StructValue.class,
        validators,
        false,
        null,
        null);
    // The element type is a reference resolved on demand; properties is assigned above, so
    // resolve() never sees it unset.
    __listOutput = new ListType(new TypeReference<StructType>() {
        @Override
        public StructType resolve() {
            return properties;
        }
    });
    fields = new HashMap<String, Type>();
    fields.put("name", new StringType());
    validators = null;
    __removeInput = new StructType(
        "operation-input",
        fields,
        StructValue.class,
        validators,
        false,
        null,
        null);
    __removeOutput = new VoidType();
    }

}
