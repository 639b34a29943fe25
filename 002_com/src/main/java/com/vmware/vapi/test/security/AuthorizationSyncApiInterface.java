/*
 * Server-side dispatcher that exposes an AuthorizationSyncProvider implementation under the
 * authorization interface identifier. The constructor stores the provider and registers one
 * ApiMethodSkeleton per operation. On doInvoke, each skeleton unpacks the incoming StructValue
 * with a StructValueExtractor built from the operation's input definition and calls the matching
 * provider method with the invocation context. It then completes the AsyncHandle with either a
 * void result or an error value, and on both of those paths the handle is set before doInvoke
 * returns.
 */
package com.vmware.vapi.test.security;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;

import java.util.Map;

import org.apache.commons.lang.Validate;

public class AuthorizationSyncApiInterface extends ApiInterfaceSkeleton  {
    private class AuthorizeApiMethod extends ApiMethodSkeleton  {
        public AuthorizeApiMethod() {
            // Reads the outer instance's identifier and type converter, so these skeletons can be
            // created only after the outer constructor has called super, which is the order the
            // registration code follows.
            super(AuthorizationSyncApiInterface.this.getIdentifier(), "authorize",
                    AuthorizationDefinitions.__authorizeInput,
                    AuthorizationDefinitions.__authorizeOutput,
                    AuthorizationSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                com.vmware.vapi.data.StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {

            // Extraction and the casts below sit outside the try block, so a failure there leaves
            // doInvoke by exception instead of becoming an error result on the handle.
            StructValueExtractor extr = new StructValueExtractor(
                 inStruct,
                 AuthorizationDefinitions.__authorizeInput,
                 AuthorizationSyncApiInterface.this.getTypeConverter());

            // The field names must be the wire names from the input definition, and the casts
            // assume the extractor yields Java String values for them.
            String defaultResource = (String) extr.valueForField("default_resource");
            String namedId = (String) extr.valueForField("named_id");

            // Only RuntimeException is caught, because the provider methods declare no checked
            // exceptions. toErrorValue turns the exception into the error data value placed on the
            // handle in place of the void result.
            try {
                impl.authorize(defaultResource, namedId, invocationContext);
                asyncHandle.setResult(MethodResult.newResult(com.vmware.vapi.data
                        .VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }


    private class AuthorizeDefaultApiMethod extends ApiMethodSkeleton  {
        public AuthorizeDefaultApiMethod() {
            super(AuthorizationSyncApiInterface.this.getIdentifier(), "authorize_default",
                    AuthorizationDefinitions.__authorizeDefaultInput,
                    AuthorizationDefinitions.__authorizeDefaultOutput,
                    AuthorizationSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                com.vmware.vapi.data.StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {

            new StructValueExtractor(
                 inStruct,
                 AuthorizationDefinitions.__authorizeDefaultInput,
                 AuthorizationSyncApiInterface.this.getTypeConverter());

            try {
                // No parameters are read here; the provider receives only the invocation context.
                impl.authorizeDefault(invocationContext);
                asyncHandle.setResult(MethodResult.newResult(com.vmware.vapi.data
                        .VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }


    private class AuthorizeNestedApiMethod extends ApiMethodSkeleton  {
        public AuthorizeNestedApiMethod() {
            super(AuthorizationSyncApiInterface.this.getIdentifier(), "authorize_nested",
                    AuthorizationDefinitions.__authorizeNestedInput,
                    AuthorizationDefinitions.__authorizeNestedOutput,
                    AuthorizationSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                com.vmware.vapi.data.StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {

            StructValueExtractor extr = new StructValueExtractor(
                 inStruct,
                 AuthorizationDefinitions.__authorizeNestedInput,
                 AuthorizationSyncApiInterface.this.getTypeConverter());

            // The Structures object is recovered whole, with its inner map of Struct values
            // already converted by the extractor.
            com.vmware.vapi.test.security.AuthorizationTypes.Structures structs = (com.vmware.vapi.test.security.AuthorizationTypes.Structures) extr.valueForField("structs");

            try {
                impl.authorizeNested(structs, invocationContext);
                asyncHandle.setResult(MethodResult.newResult(com.vmware.vapi.data
                        .VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }


    private class AuthorizeMapApiMethod extends ApiMethodSkeleton  {
        public AuthorizeMapApiMethod() {
            super(AuthorizationSyncApiInterface.this.getIdentifier(), "authorize_map",
                    AuthorizationDefinitions.__authorizeMapInput,
                    AuthorizationDefinitions.__authorizeMapOutput,
                    AuthorizationSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        /**
         * The unchecked cast of the extracted map is suppressed. Generic element types are erased
         * at runtime, so a mismatched key or value type would fail only when an entry is used.
         */
        @SuppressWarnings("unchecked")
        @Override
        public void doInvoke(InvocationContext invocationContext,
                com.vmware.vapi.data.StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {

            StructValueExtractor extr = new StructValueExtractor(
                 inStruct,
                 AuthorizationDefinitions.__authorizeMapInput,
                 AuthorizationSyncApiInterface.this.getTypeConverter());

            Map<String, com.vmware.vapi.test.security.AuthorizationTypes.Struct> structMap = (Map<String, com.vmware.vapi.test.security.AuthorizationTypes.Struct>) extr.valueForField("struct_map");

            try {
                impl.authorizeMap(structMap, invocationContext);
                asyncHandle.setResult(MethodResult.newResult(com.vmware.vapi.data
                        .VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }


    /**
     * Provider that receives every call. It is assigned only in the constructor, after the null
     * check.
     */
    private AuthorizationSyncProvider impl;

    public AuthorizationSyncApiInterface() {
        // The cast picks the Class overload; a bare null would be ambiguous between the Class and
        // provider constructors.
        this((Class<AuthorizationSyncProvider>) null);
    }

    public AuthorizationSyncApiInterface(
            Class<? extends AuthorizationSyncProvider> implClass) {
        // createImplInstance receives the requested class, the fully qualified name of a default
        // implementation class, and the provider interface the resulting instance is typed as.
        this(createImplInstance(implClass,
                      "com.vmware.vapi.test.security.impl.AuthorizationImpl",
                      AuthorizationSyncProvider.class));
    }

    public AuthorizationSyncApiInterface(AuthorizationSyncProvider impl) {
        super("com.vmware.vapi.test.security.authorization");
        // Throws IllegalArgumentException on a null provider before any method is registered, so
        // doInvoke never dereferences a null impl.
        Validate.notNull(impl);
        this.impl = impl;
        // Each skeleton registered here reads the identifier that super set above, which is why
        // registration comes after the super call and the impl assignment.
        registerMethod(new AuthorizeApiMethod());
        registerMethod(new AuthorizeDefaultApiMethod());
        registerMethod(new AuthorizeNestedApiMethod());
        registerMethod(new AuthorizeMapApiMethod());
    }
}
