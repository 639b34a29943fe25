/*
 * Builds, once at class load, the input and output type descriptors that the stub and the server
 * dispatcher share for the five operations. Each input is a struct named "operation-input" with an
 * empty field map and no validators, so none of the operations takes parameters. Each output is a
 * BooleanType. The static block reuses one set of local variables, resetting the map and the
 * validators before each struct is built.
 */
package com.vmware.vapi.test.security;

import com.vmware.vapi.bindings.type.BooleanType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuthenticationDefinitions {

    /**
     * Input descriptor for authenticate: the stub builds its request from it, and the skeleton
     * checks the incoming struct against it.
     */
    public final static StructType   __authenticateInput;

    /**
     * Result type for authenticate, used to convert the Boolean reply on both the server and the
     * client side.
     */
    public final static Type         __authenticateOutput;

    /**
     * Input and output pairs follow the same pattern for each remaining operation, one pair per
     * wire name.
     */
    public final static StructType   __authenticateOauthInput;

    public final static Type         __authenticateOauthOutput;

    public final static StructType   __authenticateUserPassInput;

    public final static Type         __authenticateUserPassOutput;

    public final static StructType   __authenticateUserPassSessionAwareInput;

    public final static Type         __authenticateUserPassSessionAwareOutput;

    public final static StructType   __authenticateUserPassAndNoAuthInput;

    public final static Type         __authenticateUserPassAndNoAuthOutput;

    static {
        // Scratch locals shared by all five definitions below; each is reassigned before use
        // rather than declared per struct.
        Map<String, Type> fields = null;
        // Stays false for every struct built here, so none of them is marked as able to skip
        // validation.
        boolean canSkipValidations = false;
        Map<String, StructType.FieldNameDetails> fieldNameDetails = null;
        StructType.FieldNameDetails details = null;
        List<ConstraintValidator> validators = null;

        // Setup structure definitions used by methods

        fields = new HashMap<String, Type>();
        // Reset to null before each struct, so no constraint validators are attached.
        validators = null;
        // Struct name, fields, StructValue as the binding class, validators and the skip flag,
        // with the last two arguments left null.
        __authenticateInput = new StructType("operation-input",
                                             fields,
                                             StructValue.class,
                                             validators,
                                             canSkipValidations,
                                             null,
                                             null);

        // The output is a plain boolean, matching the boolean return of the stub's blocking
        // methods.
        __authenticateOutput = new BooleanType();

        // Same empty-input pattern for authenticate_oauth, with a map of its own.
        fields = new HashMap<String, Type>();
        validators = null;
        __authenticateOauthInput = new StructType("operation-input",
                                                  fields,
                                                  StructValue.class,
                                                  validators,
                                                  canSkipValidations,
                                                  null,
                                                  null);

        __authenticateOauthOutput = new BooleanType();

        // Same empty-input pattern for authenticate_user_pass.
        fields = new HashMap<String, Type>();
        validators = null;
        __authenticateUserPassInput = new StructType("operation-input",
                                                     fields,
                                                     StructValue.class,
                                                     validators,
                                                     canSkipValidations,
                                                     null,
                                                     null);

        __authenticateUserPassOutput = new BooleanType();

        // Same empty-input pattern for authenticate_user_pass_session_aware.
        fields = new HashMap<String, Type>();
        validators = null;
        __authenticateUserPassSessionAwareInput = new StructType(
                                                                "operation-input",
                                                                fields,
                                                                StructValue.class,
                                                                validators,
                                                                canSkipValidations,
                                                                null,
                                                                null);

        __authenticateUserPassSessionAwareOutput = new BooleanType();

        // Same empty-input pattern for authenticate_user_pass_and_no_auth, the last of the five.
        fields = new HashMap<String, Type>();
        validators = null;
        __authenticateUserPassAndNoAuthInput = new StructType(
                                                              "operation-input",
                                                              fields,
                                                              StructValue.class,
                                                              validators,
                                                              canSkipValidations,
                                                              null,
                                                              null);

        // Assigning every static final field in this block is required by the language, since none
        // of them is initialized at declaration.
        __authenticateUserPassAndNoAuthOutput = new BooleanType();

    }
}
