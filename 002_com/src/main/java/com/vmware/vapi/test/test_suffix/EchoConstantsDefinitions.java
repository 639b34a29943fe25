/*
 * Builds, once at class load, the runtime type descriptors for the echo_constants interface: a
 * structure with one string field and an error with messages, optional data and a string field.
 * One static block fills both, reusing the same scratch locals. For each field it records the
 * field's type and a FieldNameDetails entry that links the canonical name to its Java name and
 * accessors.
 */
package com.vmware.vapi.test.test_suffix;

import com.vmware.vapi.bindings.type.DynamicStructType;
import com.vmware.vapi.bindings.type.ErrorType;
import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.OptionalType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.StructType.FieldNameDetails;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EchoConstantsDefinitions {

    public final static StructType echoStructConstant;
    public final static ErrorType  echoErrorConstant;

    static {
        // For structure echo_struct_constant
        Map<String, Type> fieldsMap$ = null;
        Map<String, FieldNameDetails> fieldNameMap$ = null;
        FieldNameDetails fieldNameDetails$ = null;
        List<ConstraintValidator> validators$ = null;

        // LinkedHashMap keeps fields in insertion order, so descriptor field order follows the put
        // calls below; the name map is a lookup table, so a plain HashMap is used.
        fieldsMap$ = new LinkedHashMap<String, Type>();
        fieldNameMap$ = new HashMap<String, FieldNameDetails>();
        // field str_field
        fieldsMap$.put("str_field", new StringType());
        fieldNameDetails$ = new FieldNameDetails("str_field", "strField", "getStrField", "setStrField");
        // The map is keyed by the canonical name, here "str_field", which maps to strField,
        // getStrField and setStrField.
        fieldNameMap$.put(fieldNameDetails$.getCanonicalName(), fieldNameDetails$);

        // Null means no constraint validators for this structure.
        validators$ = null;

        echoStructConstant = new StructType("com.vmware.vapi.test.echo_constants.echo_struct_constant", fieldsMap$,
                EchoConstantsTypes.EchoStructConstant.class, validators$, false, null, fieldNameMap$);

        // For error echo_error_constant
        fieldsMap$ = new LinkedHashMap<String, Type>();
        // Both maps are created anew here, so the error's fields go into new maps rather than into
        // the ones already passed to the struct type.
        fieldNameMap$ = new HashMap<String, FieldNameDetails>();
        // field messages
        fieldsMap$.put("messages", new ListType(new TypeReference<StructType>() {

            @Override
            public StructType resolve() {
                // The element type is the standard localizable message struct, fetched only when
                // resolve is called.
                return com.vmware.vapi.std.StructDefinitions.localizableMessage;
            }

        }));
        fieldNameDetails$ = new FieldNameDetails("messages", "messages", "getMessages", "setMessages");
        fieldNameMap$.put(fieldNameDetails$.getCanonicalName(), fieldNameDetails$);
        // field data
        fieldsMap$.put("data", new OptionalType(new DynamicStructType()));
        fieldNameDetails$ = new FieldNameDetails("data", "data", "getData", "setData");
        fieldNameMap$.put(fieldNameDetails$.getCanonicalName(), fieldNameDetails$);
        // field str_field
        fieldsMap$.put("str_field", new StringType());
        fieldNameDetails$ = new FieldNameDetails("str_field", "strField", "getStrField", "setStrField");
        fieldNameMap$.put(fieldNameDetails$.getCanonicalName(), fieldNameDetails$);

        // Unlike the StructType call, this constructor takes no validator list.
        echoErrorConstant = new ErrorType("com.vmware.vapi.test.echo_constants.echo_error_constant", fieldsMap$,
                EchoConstantsTypes.EchoErrorConstant.class, fieldNameMap$);
    }
}
