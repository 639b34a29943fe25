/*
 * Type descriptors for the session service, built once in static initializers. They cover the
 * user_session structure and, for each operation, an input structure and an output type.
 * SessionApiInterface uses the input types to extract request fields and the output types to build
 * the async contexts that carry results back.
 */
package com.vmware.vapi.admin;

import com.vmware.vapi.bindings.type.BooleanType;
import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.OpaqueType;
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

public class SessionDefinitions {

    /**
     * Structure with three string fields, token, user_name and login_time, bound to the
     * SessionTypes.UserSession class.
     */
    public static final StructType userSession;

    public static final StructType __loginInput;

    public static final Type __loginOutput;

    public static final StructType __logoutInput;

    public static final Type __logoutOutput;

    public static final StructType __listInput;

    public static final Type __listOutput;

    public static final StructType __validateInput;

    public static final Type __validateOutput;


    static {
        Map<String, Type> fields = null;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;
        // LinkedHashMap keeps the fields in insertion order (token, user_name, login_time), while
        // the operation inputs below use HashMap, which has no defined order.
        fields = new LinkedHashMap<String, Type>();
        fieldNameDetails = new HashMap<String, StructType.FieldNameDetails>();
        fields.put("token", new StringType());
        // Each FieldNameDetails pairs a canonical name with its Java property, getter and setter,
        // and is keyed by canonical name; for example, login_time maps to loginTime, getLoginTime
        // and setLoginTime.
        details = new StructType.FieldNameDetails("token", "token", "getToken", "setToken");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("user_name", new StringType());
        details = new StructType.FieldNameDetails("user_name", "userName", "getUserName", "setUserName");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("login_time", new StringType());
        details = new StructType.FieldNameDetails("login_time", "loginTime", "getLoginTime", "setLoginTime");
        fieldNameDetails.put(details.getCanonicalName(), details);
        validators = null;
        // Registered under the qualified name com.vmware.vapi.admin.session.user_session, with its
        // field-name details; the operation inputs pass null there.
        userSession = new StructType("com.vmware.vapi.admin.session.user_session", fields, SessionTypes.UserSession.class, validators, false, null, fieldNameDetails);
    }


    static {
        Map<String, Type> fields = null;
        List<ConstraintValidator> validators = null;
        fields = new HashMap<String, Type>();
        fields.put("user_name", new StringType());
        fields.put("type", new StringType());
        // password and token are wrapped in OptionalType, while user_name and type stay required
        // strings.
        fields.put("password", new OptionalType(new StringType()));
        fields.put("token", new OptionalType(new StringType()));
        validators = null;
        // Every operation input uses the name operation-input and binds to the generic StructValue
        // class rather than a generated one.
        __loginInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        // Login yields an optional user_session; the anonymous TypeReference reads the userSession
        // field only when resolve is called.
        __loginOutput = new OptionalType(
            new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return userSession;
                }
            }
        );
    }

    static {
        Map<String, Type> fields = null;
        List<ConstraintValidator> validators = null;
        fields = new HashMap<String, Type>();
        fields.put("id", new StringType());
        validators = null;
        __logoutInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        // logout yields no value.
        __logoutOutput = new VoidType();
    }

    static {
        Map<String, Type> fields = null;
        List<ConstraintValidator> validators = null;
        fields = new HashMap<String, Type>();
        validators = null;
        // An empty field map, because list takes no input.
        __listInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        // list yields a list of user_session, again referenced lazily through resolve.
        __listOutput = new ListType(
            new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return userSession;
                }
            }
        );
    }

    static {
        Map<String, Type> fields = null;
        List<ConstraintValidator> validators = null;
        fields = new HashMap<String, Type>();
        fields.put("service_name", new StringType());
        fields.put("operation_name", new StringType());
        // operation_input is opaque, so a data value of any shape can be passed without a fixed
        // structure.
        fields.put("operation_input", new OpaqueType());
        validators = null;
        __validateInput = new StructType("operation-input", fields, StructValue.class, validators, false, null, null);
        // validate yields a single boolean.
        __validateOutput = new BooleanType();
    }

}
