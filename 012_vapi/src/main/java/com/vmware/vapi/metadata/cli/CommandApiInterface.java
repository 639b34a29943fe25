/*
 * Serves the command-metadata operations list, get and fingerprint as the vAPI interface
 * com.vmware.vapi.metadata.cli.command in asynchronous form. Each doInvoke extracts its arguments
 * from the request struct and calls the provider. With the arguments it passes a new
 * AsyncContextImpl built from the type converter, the operation's output definition, the
 * invocation context, the AsyncHandle and the skeleton itself. doInvoke never sets a result and
 * catches no exceptions, so completing the handle is left to the provider through that context.
 */
package com.vmware.vapi.metadata.cli;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;
import com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl;

import java.util.Arrays;

import org.apache.commons.lang.Validate;

public class CommandApiInterface
    extends ApiInterfaceSkeleton {

    /**
     * Binds "list", with notFound as its only declared error type.
     */
    private class ListApiMethod extends ApiMethodSkeleton {
        public ListApiMethod() {
            super(CommandApiInterface.this.getIdentifier(),
                  "list",
                  CommandDefinitions.__listInput,
                  CommandDefinitions.__listOutput,
                  CommandApiInterface.this.getTypeConverter(),
                  Arrays.<Type>asList(
                      new TypeReference<StructType>() {
                          public StructType resolve() {
                              return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                          }
                      }));
        }

        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct, @SuppressWarnings("rawtypes") AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, CommandDefinitions.__listInput, CommandApiInterface.this.getTypeConverter());
            String path = (String)extr.valueForField("path");
            // doInvoke returns without setting a result. A RuntimeException thrown directly by
            // impl.list propagates out of doInvoke instead of becoming an error result.
            CommandApiInterface.this.impl.list(path, new AsyncContextImpl(CommandApiInterface.this.getTypeConverter(), CommandDefinitions.__listOutput, invocationContext, asyncHandle, this));
        }

    };

    /**
     * Binds "get", with notFound as its only declared error type.
     */
    private class GetApiMethod extends ApiMethodSkeleton {
        public GetApiMethod() {
            super(CommandApiInterface.this.getIdentifier(),
                  "get",
                  CommandDefinitions.__getInput,
                  CommandDefinitions.__getOutput,
                  CommandApiInterface.this.getTypeConverter(),
                  Arrays.<Type>asList(
                      new TypeReference<StructType>() {
                          public StructType resolve() {
                              return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                          }
                      }));
        }

        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct, @SuppressWarnings("rawtypes") AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, CommandDefinitions.__getInput, CommandApiInterface.this.getTypeConverter());
            CommandTypes.Identity identity = (CommandTypes.Identity)extr.valueForField("identity");
            // identity comes from the extractor already as a CommandTypes.Identity. The context is
            // built with __getOutput, the definition the synchronous binding uses to convert get
            // results.
            CommandApiInterface.this.impl.get(identity, new AsyncContextImpl(CommandApiInterface.this.getTypeConverter(), CommandDefinitions.__getOutput, invocationContext, asyncHandle, this));
        }

    };

    /**
     * Binds "fingerprint" with no request fields and null in place of an error-type list.
     */
    private class FingerprintApiMethod extends ApiMethodSkeleton {
        public FingerprintApiMethod() {
            super(CommandApiInterface.this.getIdentifier(),
                  "fingerprint",
                  CommandDefinitions.__fingerprintInput,
                  CommandDefinitions.__fingerprintOutput,
                  CommandApiInterface.this.getTypeConverter(),
                  null);
        }

        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct, @SuppressWarnings("rawtypes") AsyncHandle<MethodResult> asyncHandle) {
            @SuppressWarnings("unused")
            StructValueExtractor extr = new StructValueExtractor(inStruct, CommandDefinitions.__fingerprintInput, CommandApiInterface.this.getTypeConverter());
            // Only the context reaches the provider, since fingerprint takes no arguments.
            CommandApiInterface.this.impl.fingerprint(new AsyncContextImpl(CommandApiInterface.this.getTypeConverter(), CommandDefinitions.__fingerprintOutput, invocationContext, asyncHandle, this));
        }

    };

    /**
     * Asynchronous provider; assigned only in the constructor, after the null check.
     */
    private CommandProvider impl;

    public CommandApiInterface() {
        // The cast on null selects the Class overload, because a bare null would be ambiguous
        // between the two one-argument constructors.
        this((Class<? extends CommandProvider>)null);
    }

    public CommandApiInterface(Class<? extends CommandProvider> implClass) {
        // Hands the requested class, the CommandImpl class name and the provider interface to
        // createImplInstance, then casts the returned object to the asynchronous provider type.
        this((CommandProvider)createImplInstance(implClass, "com.vmware.vapi.metadata.cli.impl.CommandImpl", CommandProvider.class));
    }

    public CommandApiInterface(CommandProvider impl) {
        // Uses the same identifier as CommandSyncApiInterface, so the two classes expose the same
        // operation names, one asynchronously and one synchronously.
        super("com.vmware.vapi.metadata.cli.command");

        // Validate.notNull throws IllegalArgumentException for a null provider before any method
        // is registered.
        Validate.notNull(impl);
        this.impl = impl;
        this.registerMethod(new ListApiMethod());
        this.registerMethod(new GetApiMethod());
        this.registerMethod(new FingerprintApiMethod());
    }

}
