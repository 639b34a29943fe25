/*
 * Server-side dispatcher for "com.vmware.vapi.admin.session". It registers one method object per
 * operation, sharing a single SessionSyncProvider chosen at construction. Each method object reads
 * the incoming StructValue with StructValueExtractor and calls the provider synchronously. It then
 * converts the return value with the type converter and the output type from SessionDefinitions.
 * Every call ends by setting the AsyncHandle, either with that converted result or, when a
 * RuntimeException occurs, with an error value built by toErrorValue.
 */
package com.vmware.vapi.admin;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.data.VoidValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;

import org.apache.commons.lang.Validate;

public class SessionSyncApiInterface extends ApiInterfaceSkeleton {
    /**
     * The provider behind all four operations; it is assigned once in the last constructor after a
     * null check.
     */
    private SessionSyncProvider impl;

    /**
     * A non-static inner class, so it can use the enclosing instance's identifier, type converter
     * and impl. It is instantiated only after super() has run.
     */
    private class LoginApiMethod extends ApiMethodSkeleton {
        public LoginApiMethod() {
            // Registers under the enclosing interface's identifier with the name "login", using
            // the login input/output types from SessionDefinitions and the shared converter.
            super(SessionSyncApiInterface.this.getIdentifier(),
                  "login",
                  SessionDefinitions.__loginInput,
                  SessionDefinitions.__loginOutput,
                  SessionSyncApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                              StructValue inStruct,
                              AsyncHandle<MethodResult> asyncHandle) {
            // The extractor reads fields by the names declared in __loginInput. The String casts
            // assume the converter yields String for those string fields.
            StructValueExtractor extr = new StructValueExtractor(
                    inStruct, SessionDefinitions.__loginInput,
                    SessionSyncApiInterface.this.getTypeConverter());
            String userName = (String)extr.valueForField("user_name");
            String type = (String)extr.valueForField("type");
            String password = (String)extr.valueForField("password");
            String token = (String)extr.valueForField("token");

            try {
                // The provider's UserSession is converted to a data value against __loginOutput
                // before being wrapped as a successful result.
                asyncHandle.setResult(MethodResult.newResult(
                    SessionSyncApiInterface.this.getTypeConverter().convertToVapi(
                        impl.login(
                                userName,
                                type,
                                password,
                                token,
                                invocationContext),
                        SessionDefinitions.__loginOutput)));
            } catch (RuntimeException ex) {
                // Only RuntimeException is caught. It is reported as an error result on the handle
                // instead of propagating out of doInvoke.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    private class LogoutApiMethod extends ApiMethodSkeleton {
        public LogoutApiMethod() {
            super(SessionSyncApiInterface.this.getIdentifier(),
                  "logout",
                  SessionDefinitions.__logoutInput,
                  SessionDefinitions.__logoutOutput,
                  SessionSyncApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                              StructValue inStruct,
                              AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(
                    inStruct, SessionDefinitions.__logoutInput,
                    SessionSyncApiInterface.this.getTypeConverter());
            // logout reads just the session id from the incoming struct.
            String id = (String)extr.valueForField("id");

            try {
                impl.logout(
                        id, invocationContext);
                // The provider returns nothing, so success is signalled with the VoidValue
                // singleton.
                asyncHandle.setResult(
                    MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                // Failures from the provider are turned into error results in the same way as in
                // login.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    private class ListApiMethod extends ApiMethodSkeleton {
        public ListApiMethod() {
            super(SessionSyncApiInterface.this.getIdentifier(),
                  "list",
                  SessionDefinitions.__listInput,
                  SessionDefinitions.__listOutput,
                  SessionSyncApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                              StructValue inStruct,
                              AsyncHandle<MethodResult> asyncHandle) {
            // list takes no input fields; the extractor is built but not read
            new StructValueExtractor(
                    inStruct, SessionDefinitions.__listInput,
                    SessionSyncApiInterface.this.getTypeConverter());

            try {
                // The provider's session list is converted with __listOutput; list needs no input
                // values.
                asyncHandle.setResult(MethodResult.newResult(
                    SessionSyncApiInterface.this.getTypeConverter().convertToVapi(
                        impl.list(
                                invocationContext),
                        SessionDefinitions.__listOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    private class ValidateApiMethod extends ApiMethodSkeleton {
        public ValidateApiMethod() {
            super(SessionSyncApiInterface.this.getIdentifier(),
                  "validate",
                  SessionDefinitions.__validateInput,
                  SessionDefinitions.__validateOutput,
                  SessionSyncApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                              StructValue inStruct,
                              AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(
                    inStruct, SessionDefinitions.__validateInput,
                    SessionSyncApiInterface.this.getTypeConverter());
            // The two names are cast to String, while operation_input stays a raw DataValue.
            String serviceName = (String)extr.valueForField("service_name");
            String operationName = (String)extr.valueForField("operation_name");
            DataValue operationInput = (DataValue)extr.valueForField("operation_input");

            try {
                // The provider's boolean is autoboxed for conversion against __validateOutput.
                asyncHandle.setResult(MethodResult.newResult(
                    SessionSyncApiInterface.this.getTypeConverter().convertToVapi(
                        impl.validate(
                                serviceName,
                                operationName,
                                operationInput,
                                invocationContext),
                        SessionDefinitions.__validateOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    public SessionSyncApiInterface() {
        // The cast picks the Class constructor over the provider constructor, since both accept
        // null.
        this((Class<? extends SessionSyncProvider>) null);
    }

    public SessionSyncApiInterface(Class<? extends SessionSyncProvider> implClass ) {
        // The base class's createImplInstance builds the provider from implClass, the given class
        // name and the required SessionSyncProvider type.
        this(createImplInstance(implClass, "com.vmware.vapi.admin.impl.SessionImpl",
                SessionSyncProvider.class));
    }

    public SessionSyncApiInterface(SessionSyncProvider impl) {
        super(
           "com.vmware.vapi.admin.session");

        // commons-lang Validate.notNull throws IllegalArgumentException for a null provider, so
        // impl is never null afterwards.
        Validate.notNull(impl);
        this.impl = impl;
        // Registration follows super(), which supplies the identifier and converter that each
        // method object reads in its constructor.
        registerMethod(new LoginApiMethod());
        registerMethod(new LogoutApiMethod());
        registerMethod(new ListApiMethod());
        registerMethod(new ValidateApiMethod());
    }
}
