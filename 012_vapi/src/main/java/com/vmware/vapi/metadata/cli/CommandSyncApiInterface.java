/*
 * Serves the command-metadata operations list, get and fingerprint as the vAPI interface
 * com.vmware.vapi.metadata.cli.command, backed by a synchronous provider. Each doInvoke extracts
 * arguments from the request struct and calls impl with them and the invocation context. It then
 * converts the returned object against the operation's output definition and sets it on the
 * AsyncHandle. A RuntimeException from that sequence is turned into an error result with
 * toErrorValue instead. The identifier, the operations and the default implementation class name
 * are the same as in the asynchronous CommandApiInterface.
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

import java.util.Arrays;

import org.apache.commons.lang.Validate;

public class CommandSyncApiInterface
    extends ApiInterfaceSkeleton {

    /**
     * Binds "list", with notFound as its only declared error type.
     */
    private class ListApiMethod extends ApiMethodSkeleton {
        public ListApiMethod() {
            super(CommandSyncApiInterface.this.getIdentifier(),
                  "list",
                  CommandDefinitions.__listInput,
                  CommandDefinitions.__listOutput,
                  CommandSyncApiInterface.this.getTypeConverter(),
                  Arrays.<Type>asList(
                      new TypeReference<StructType>() {
                          public StructType resolve() {
                              return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                          }
                      }));
        }

        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct, @SuppressWarnings("rawtypes") AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, CommandDefinitions.__listInput, CommandSyncApiInterface.this.getTypeConverter());
            String path = (String)extr.valueForField("path");
            try {
                // For example, a request with path "a" calls impl.list("a", context), and the
                // returned object is converted against __listOutput before being set as the
                // result.
                asyncHandle.setResult(MethodResult.newResult(CommandSyncApiInterface.this.getTypeConverter().convertToVapi(CommandSyncApiInterface.this.impl.list(path, invocationContext), CommandDefinitions.__listOutput)));
            } catch (RuntimeException ex) {
                // Only RuntimeException is converted; an Error thrown by impl propagates out of
                // doInvoke.
                asyncHandle.setResult(MethodResult.newErrorResult(this.toErrorValue(ex)));
            }
        }

    };

    /**
     * Binds "get", with notFound as its only declared error type.
     */
    private class GetApiMethod extends ApiMethodSkeleton {
        public GetApiMethod() {
            super(CommandSyncApiInterface.this.getIdentifier(),
                  "get",
                  CommandDefinitions.__getInput,
                  CommandDefinitions.__getOutput,
                  CommandSyncApiInterface.this.getTypeConverter(),
                  Arrays.<Type>asList(
                      new TypeReference<StructType>() {
                          public StructType resolve() {
                              return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                          }
                      }));
        }

        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct, @SuppressWarnings("rawtypes") AsyncHandle<MethodResult> asyncHandle) {
            // Extraction and the cast run before the try block, so a failure there leaves doInvoke
            // without any result being set here.
            StructValueExtractor extr = new StructValueExtractor(inStruct, CommandDefinitions.__getInput, CommandSyncApiInterface.this.getTypeConverter());
            CommandTypes.Identity identity = (CommandTypes.Identity)extr.valueForField("identity");
            try {
                asyncHandle.setResult(MethodResult.newResult(CommandSyncApiInterface.this.getTypeConverter().convertToVapi(CommandSyncApiInterface.this.impl.get(identity, invocationContext), CommandDefinitions.__getOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(this.toErrorValue(ex)));
            }
        }

    };

    /**
     * Binds "fingerprint" with null in place of an error-type list, so no error struct types are
     * declared.
     */
    private class FingerprintApiMethod extends ApiMethodSkeleton {
        public FingerprintApiMethod() {
            super(CommandSyncApiInterface.this.getIdentifier(),
                  "fingerprint",
                  CommandDefinitions.__fingerprintInput,
                  CommandDefinitions.__fingerprintOutput,
                  CommandSyncApiInterface.this.getTypeConverter(),
                  null);
        }

        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct, @SuppressWarnings("rawtypes") AsyncHandle<MethodResult> asyncHandle) {
            @SuppressWarnings("unused")
            StructValueExtractor extr = new StructValueExtractor(inStruct, CommandDefinitions.__fingerprintInput, CommandSyncApiInterface.this.getTypeConverter());
            try {
                // fingerprint takes only the invocation context; its return value is converted
                // against __fingerprintOutput.
                asyncHandle.setResult(MethodResult.newResult(CommandSyncApiInterface.this.getTypeConverter().convertToVapi(CommandSyncApiInterface.this.impl.fingerprint(invocationContext), CommandDefinitions.__fingerprintOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(this.toErrorValue(ex)));
            }
        }

    };

    /**
     * Synchronous provider; assigned only in the constructor, after the null check.
     */
    private CommandSyncProvider impl;

    public CommandSyncApiInterface() {
        // The cast on null selects the Class overload over the provider overload, leaving the
        // choice of implementation to createImplInstance.
        this((Class<? extends CommandSyncProvider>)null);
    }

    public CommandSyncApiInterface(Class<? extends CommandSyncProvider> implClass) {
        // Passes the requested class, the CommandImpl class name and the synchronous provider
        // interface to createImplInstance, then casts the returned object.
        this((CommandSyncProvider)createImplInstance(implClass, "com.vmware.vapi.metadata.cli.impl.CommandImpl", CommandSyncProvider.class));
    }

    public CommandSyncApiInterface(CommandSyncProvider impl) {
        // The identifier must reach the superclass first, because each inner constructor reads it
        // through getIdentifier.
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
