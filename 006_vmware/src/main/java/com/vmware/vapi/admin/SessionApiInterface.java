/*
 * Server-side dispatcher for the session service, registered under the interface name
 * com.vmware.vapi.admin.session. It registers one method object each for login, logout, list and
 * validate. Each object reads the incoming StructValue by field name and calls the matching
 * SessionProvider method. Nothing is returned from doInvoke; each provider call gets an
 * AsyncContextImpl built from the output type, the invocation context, the async handle and the
 * method object, and the provider completes the call through it. The provider is either injected
 * or obtained through createImplInstance.
 */
package com.vmware.vapi.admin;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;
import com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl;

import org.apache.commons.lang.Validate;

public class SessionApiInterface extends ApiInterfaceSkeleton {

    /**
     * Assigned once in the injecting constructor, which rejects null; the four inner method
     * objects reach it through the outer-instance reference.
     */
    private SessionProvider impl = null;

    /**
     * Class which implements invocation of "login" method
     */
    private class LoginApiMethod extends ApiMethodSkeleton {
        /**
         * Non-static inner class, so it can call the outer getIdentifier and getTypeConverter and
         * read impl.
         */
        public LoginApiMethod() {
            super(
                    SessionApiInterface.this.getIdentifier(),
                    "login",
                    SessionDefinitions.__loginInput,
                    SessionDefinitions.__loginOutput,
                    SessionApiInterface.this.getTypeConverter(),
                    null
            );
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            // Fields are read against __loginInput, so the string keys must match its declared
            // names: user_name, type, password and token. That definition marks password and token
            // as optional.
            StructValueExtractor extr = new StructValueExtractor(inStruct, SessionDefinitions.__loginInput, SessionApiInterface.this.getTypeConverter());
            String userName = (String) extr.valueForField("user_name");
            String type = (String) extr.valueForField("type");
            String password = (String) extr.valueForField("password");
            String token = (String) extr.valueForField("token");
            // The provider answers through the context, not by return value; the context carries
            // __loginOutput, the type its UserSession result is expected to match.
            SessionApiInterface.this.impl.login(
                userName,
                type,
                password,
                token,
                (AsyncContext) new AsyncContextImpl(SessionApiInterface.this.getTypeConverter(), SessionDefinitions.__loginOutput, invocationContext, asyncHandle, this)
            );
        }
    }

    /**
     * Class which implements invocation of "logout" method
     */
    private class LogoutApiMethod extends ApiMethodSkeleton {
        public LogoutApiMethod() {
            super(
                    SessionApiInterface.this.getIdentifier(),
                    "logout",
                    SessionDefinitions.__logoutInput,
                    SessionDefinitions.__logoutOutput,
                    SessionApiInterface.this.getTypeConverter(),
                    null
            );
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            // Only id is read, since __logoutInput declares no other field.
            StructValueExtractor extr = new StructValueExtractor(inStruct, SessionDefinitions.__logoutInput, SessionApiInterface.this.getTypeConverter());
            String id = (String) extr.valueForField("id");
            SessionApiInterface.this.impl.logout(
                id,
                (AsyncContext) new AsyncContextImpl(SessionApiInterface.this.getTypeConverter(), SessionDefinitions.__logoutOutput, invocationContext, asyncHandle, this)
            );
        }
    }

    /**
     * Class which implements invocation of "list" method
     */
    private class ListApiMethod extends ApiMethodSkeleton {
        public ListApiMethod() {
            super(
                    SessionApiInterface.this.getIdentifier(),
                    "list",
                    SessionDefinitions.__listInput,
                    SessionDefinitions.__listOutput,
                    SessionApiInterface.this.getTypeConverter(),
                    null
            );
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            // list declares no input fields, so no value is read from inStruct before the provider
            // is called.
            new StructValueExtractor(inStruct, SessionDefinitions.__listInput, SessionApiInterface.this.getTypeConverter());
            SessionApiInterface.this.impl.list(
                (AsyncContext) new AsyncContextImpl(SessionApiInterface.this.getTypeConverter(), SessionDefinitions.__listOutput, invocationContext, asyncHandle, this)
            );
        }
    }

    /**
     * Class which implements invocation of "validate" method
     */
    private class ValidateApiMethod extends ApiMethodSkeleton {
        public ValidateApiMethod() {
            super(
                    SessionApiInterface.this.getIdentifier(),
                    "validate",
                    SessionDefinitions.__validateInput,
                    SessionDefinitions.__validateOutput,
                    SessionApiInterface.this.getTypeConverter(),
                    null
            );
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            // operation_input is declared opaque in __validateInput, so the extracted value is
            // forwarded as a DataValue with only a cast.
            StructValueExtractor extr = new StructValueExtractor(inStruct, SessionDefinitions.__validateInput, SessionApiInterface.this.getTypeConverter());
            String serviceName = (String) extr.valueForField("service_name");
            String operationName = (String) extr.valueForField("operation_name");
            DataValue operationInput = (DataValue) extr.valueForField("operation_input");
            SessionApiInterface.this.impl.validate(
                serviceName,
                operationName,
                operationInput,
                (AsyncContext) new AsyncContextImpl(SessionApiInterface.this.getTypeConverter(), SessionDefinitions.__validateOutput, invocationContext, asyncHandle, this)
            );
        }
    }

    /**
     * Factory constructor
     */
    public SessionApiInterface() {
        // The cast picks the Class constructor; a bare null would be ambiguous with the
        // SessionProvider constructor.
        this((Class<? extends SessionProvider>) null);
    }

    /**
     * Factory constructor
     */
    public SessionApiInterface(Class<? extends SessionProvider> implClass) {
        // createImplInstance receives the requested class (possibly null), the default name
        // com.vmware.vapi.admin.impl.SessionImpl and SessionProvider as the expected type; its
        // result is cast and passed to the injecting constructor.
        this(
            (SessionProvider)
                createImplInstance(implClass, "com.vmware.vapi.admin.impl.SessionImpl", SessionProvider.class)
        );
    }

    /**
     * Constructor to inject the implementation instance.
     *
     * @param impl
     *              Implementation of {@link SessionProvider}
     */
    public SessionApiInterface(SessionProvider impl) {
        // Validate.notNull throws IllegalArgumentException on null, so a missing provider fails
        // construction instead of the first call.
        super("com.vmware.vapi.admin.session");
        Validate.notNull(impl);
        this.impl = impl;
        // One registration per operation. The method objects read impl only when invoked, so
        // registration order does not affect which provider they use.
        registerMethod(new LoginApiMethod());
        registerMethod(new LogoutApiMethod());
        registerMethod(new ListApiMethod());
        registerMethod(new ValidateApiMethod());
    }
}
