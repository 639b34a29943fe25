/*
 * Server-side skeleton for the com.vmware.vapi.sample.first.mirror interface, exposing two
 * operations, echo and sort, both registered by the provider-taking constructor. When a call
 * arrives, its StructValue is unpacked using the operation's input definition and the shared type
 * converter. The Java value goes to the provider, and the provider's return is converted back with
 * the output definition and posted to the async handle. A RuntimeException from the provider
 * becomes an error result instead of escaping.
 */
package com.vmware.vapi.sample.first;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;

import java.util.List;

import org.apache.commons.lang.Validate;

public class MirrorSyncApiInterface extends ApiInterfaceSkeleton {
    /**
     * Read by both method classes at call time, not captured when they are built; set once and
     * checked non-null before any method is registered.
     */
    private MirrorSyncProvider impl;

    private class EchoApiMethod extends ApiMethodSkeleton {
        public EchoApiMethod() {
            super(MirrorSyncApiInterface.this.getIdentifier(), "echo", MirrorDefinitions.__echoInput,
                    MirrorDefinitions.__echoOutput, MirrorSyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, MirrorDefinitions.__echoInput,
                    MirrorSyncApiInterface.this.getTypeConverter());
            // The cast assumes the echo input definition declares message as a string; a mismatch
            // would fail here, before the try below.
            String message = (String) extr.valueForField("message");
            // Only the provider call and the output conversion are guarded; an exception there is
            // turned into an error result through toErrorValue.
            try {
                asyncHandle.setResult(MethodResult
                        .newResult(MirrorSyncApiInterface.this.getTypeConverter().convertToVapi(
                                MirrorSyncApiInterface.this.impl.echo(message, invocationContext),
                                MirrorDefinitions.__echoOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    private class SortApiMethod extends ApiMethodSkeleton {
        public SortApiMethod() {
            super(MirrorSyncApiInterface.this.getIdentifier(), "sort", MirrorDefinitions.__sortInput,
                    MirrorDefinitions.__sortOutput, MirrorSyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, MirrorDefinitions.__sortInput,
                    MirrorSyncApiInterface.this.getTypeConverter());
            // Unchecked cast of the extracted value to List<String>, driven by the sort input
            // definition; extraction errors fall outside the try.
            List<String> string = (List<String>) extr.valueForField("string");
            try {
                asyncHandle.setResult(MethodResult
                        .newResult(MirrorSyncApiInterface.this.getTypeConverter().convertToVapi(
                                MirrorSyncApiInterface.this.impl.sort(string, invocationContext),
                                MirrorDefinitions.__sortOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    public MirrorSyncApiInterface() {
        // The cast selects the Class overload, since a bare null would match both single-argument
        // constructors.
        this((Class<? extends MirrorSyncProvider>) null);
    }

    public MirrorSyncApiInterface(Class<? extends MirrorSyncProvider> implClass) {
        // createImplInstance gets the caller's class, a default implementation name and the
        // expected provider type; its result is then cast and validated by the provider
        // constructor.
        this((MirrorSyncProvider) createImplInstance(implClass,
                "com.vmware.vapi.sample.first.impl.MirrorImpl",
                MirrorSyncProvider.class));
    }

    public MirrorSyncApiInterface(MirrorSyncProvider impl) {
        super("com.vmware.vapi.sample.first.mirror");
        // Validate.notNull throws IllegalArgumentException on null, so neither method can be
        // registered against a missing provider.
        Validate.notNull(impl);
        this.impl = impl;
        registerMethod(new EchoApiMethod());
        registerMethod(new SortApiMethod());
    }
}
