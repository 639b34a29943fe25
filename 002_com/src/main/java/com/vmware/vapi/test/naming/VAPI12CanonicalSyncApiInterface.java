package com.vmware.vapi.test.naming;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;

import org.apache.commons.lang.Validate;

/**
 * Server side implementation for the &quot;com.vmware.vapi.test.naming.vAPI_1_2_canonical&quot;
 * interface. The implementation for the different methods defined in the interface
 * are provided by the {@link VAPI12CanonicalSyncProvider} instance passed to the constructor
 * of this class.
 */
public class VAPI12CanonicalSyncApiInterface extends ApiInterfaceSkeleton {

    private VAPI12CanonicalSyncProvider impl;

    private class Echo3DApiMethod extends ApiMethodSkeleton {
        public Echo3DApiMethod() {
            super(VAPI12CanonicalSyncApiInterface.this.getIdentifier(),
                    "echo_3_D",
                    VAPI12CanonicalDefinitions.__echo3DInput,
                    VAPI12CanonicalDefinitions.__echo3DOutput,
                    VAPI12CanonicalSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, // RO input struct
                    VAPI12CanonicalDefinitions.__echo3DInput,
                    VAPI12CanonicalSyncApiInterface.this.getTypeConverter());
            // is_CD_rom is required, so it is unboxed into a primitive. A null value would throw
            // NullPointerException.
            boolean isCDRom = (Boolean)extr.valueForField("is_CD_rom");
            // This may be null, because vDS_port_1_2 is optional in the input.
            Boolean vDSPort12 = (Boolean)extr.valueForField("vDS_port_1_2");
            // Every path calls setResult exactly once. A success result is set with the converted
            // Sample12, and a RuntimeException is set as an error result.
            try {
                // The provider runs on this thread. Its Sample12 is converted with __echo3DOutput
                // before it is wrapped as a result.
                asyncHandle.setResult(MethodResult.newResult(
                        VAPI12CanonicalSyncApiInterface.this.getTypeConverter().convertToVapi(
                                VAPI12CanonicalSyncApiInterface.this.impl.echo3D(
                                isCDRom,
                                vDSPort12,
                                invocationContext),
                                VAPI12CanonicalDefinitions.__echo3DOutput)));
            } catch (RuntimeException ex) {
                // This also catches failures from convertToVapi, not only from the provider.
                // Errors that are not RuntimeExceptions propagate.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    public VAPI12CanonicalSyncApiInterface() {
        // The cast picks the Class constructor, because a bare null would match both the Class and
        // provider overloads.
        this((Class<? extends VAPI12CanonicalSyncProvider>)null);
    }

    /**
     * Create a new interface with an implementation provided by the class <code>implClass</code>.
     * When <code>implClass</code> is <code>null</code>, the default implementation class
     * <code>com.vmware.vapi.test.naming.impl.VAPI12CanonicalImpl</code> is looked up.
     *
     * @param implClass The implementation class for the interface.
     */
    public VAPI12CanonicalSyncApiInterface(
            Class<? extends VAPI12CanonicalSyncProvider> implClass) {
        // This uses the same default class name as VAPI12CanonicalApiInterface, requested as a
        // VAPI12CanonicalSyncProvider.
        this((VAPI12CanonicalSyncProvider)createImplInstance(
                implClass,
                "com.vmware.vapi.test.naming.impl.VAPI12CanonicalImpl",
                VAPI12CanonicalSyncProvider.class));
    }

    /**
     * Create a new interface with the provided implementation
     *
     * @param impl The implementation for the interface
     */
    public VAPI12CanonicalSyncApiInterface(
            VAPI12CanonicalSyncProvider impl) {
        super("com.vmware.vapi.test.naming.vAPI_1_2_canonical");
        // A null provider fails here with IllegalArgumentException, before any method is
        // registered.
        Validate.notNull(impl);
        this.impl = impl;
        // This must follow the impl assignment, since the method's constructor reads the outer
        // identifier and type converter.
        registerMethod(new Echo3DApiMethod());
    }

}
