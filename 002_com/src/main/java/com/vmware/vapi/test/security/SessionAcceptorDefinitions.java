/*
 * Static type descriptors for the four session operations, shared by both server skeletons and the
 * client stub. The skeletons pass them into each method's operation definition and use the output
 * types to convert provider results. The stub uses the input types to build requests and the
 * output types to decode replies. Each input is an empty struct, so no operation takes arguments.
 */
package com.vmware.vapi.test.security;

import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.VoidType;
import com.vmware.vapi.data.StructValue;

import java.util.HashMap;

/**
 * This class contains static type definitions for the corresponding
 * SessionAcceptor interface. These are used by the vAPI infrastructure internally.
 * 
 */
public class SessionAcceptorDefinitions {

    /**
     * Built on an empty field map, so this request struct carries no fields; the other three
     * inputs have the same shape.
     */
    public final static StructType __echoSessionIdInput =
        new StructType(
                "operation-input",
                new HashMap<String, Type>(),
                StructValue.class,
                null,
                false,
                null,
                null);

    public final static Type __echoSessionIdOutput =
        new StringType();

    public final static StructType __loginInput =
        new StructType(
                "operation-input",
                new HashMap<String, Type>(),
                StructValue.class,
                null,
                false,
                null,
                null);

    public final static Type __loginOutput =
        new StringType();

    public final static StructType __noAuthnInput =
        new StructType(
                "operation-input",
                new HashMap<String, Type>(),
                StructValue.class,
                null,
                false,
                null,
                null);

    /**
     * VoidType matches the sync skeleton answering no_authn with VoidValue and both providers
     * typing its result as Void.
     */
    public final static Type __noAuthnOutput =
        new VoidType();

    public final static StructType __logoutInput =
        new StructType(
                "operation-input",
                new HashMap<String, Type>(),
                StructValue.class,
                null,
                false,
                null,
                null);

    /**
     * The sync skeleton converts the provider's String through this type, and the stub casts the
     * decoded result back to String.
     */
    public final static Type __logoutOutput =
        new StringType();

}
