package com.vmware.vapi.test.naming;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;
import com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl;

import org.apache.commons.lang.Validate;

/**
 * Server side implementation for the &quot;com.vmware.vapi.test.naming.vAPI_1_2_canonical&quot;
 * interface. The implementation for the different methods defined in the interface
 * are provided by the {@link VAPI12CanonicalProvider} instance passed to the constructor
 * of this class.
 */
public class VAPI12CanonicalApiInterface extends ApiInterfaceSkeleton {

    private VAPI12CanonicalProvider impl;

    /**
     * Inner (non-static) class so doInvoke can reach the enclosing interface's impl and type
     * converter.
     */
    private class Echo3DApiMethod extends ApiMethodSkeleton {
        public Echo3DApiMethod() {
            super(VAPI12CanonicalApiInterface.this.getIdentifier(),
                    "echo_3_D",
                    VAPI12CanonicalDefinitions.__echo3DInput,
                    VAPI12CanonicalDefinitions.__echo3DOutput,
                    VAPI12CanonicalApiInterface.this.getTypeConverter(),
                    null);
        }

        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, // RO input struct
                    VAPI12CanonicalDefinitions.__echo3DInput,
                    VAPI12CanonicalApiInterface.this.getTypeConverter());
            // is_CD_rom is a required Boolean field in the input, so the cast is unboxed into a
            // primitive. A null value here would throw NullPointerException.
            boolean isCDRom = (Boolean)extr.valueForField("is_CD_rom");
            // vDS_port_1_2 is optional in the input, so this stays a Boolean and may be null.
            Boolean vDSPort12 = (Boolean)extr.valueForField("vDS_port_1_2");
            // The provider completes the call through the AsyncContextImpl, which converts a
            // Sample12 using __echo3DOutput. This method returns without a result of its own.
            VAPI12CanonicalApiInterface.this.impl.echo3D(
                    isCDRom,
                    vDSPort12,
                    new AsyncContextImpl<VAPI12CanonicalTypes.Sample12>(
                            VAPI12CanonicalApiInterface.this.getTypeConverter(),
                            VAPI12CanonicalDefinitions.__echo3DOutput,
                            invocationContext,
                            asyncHandle,
                            this));
        }
    }

    public VAPI12CanonicalApiInterface() {
        // The cast picks the Class constructor, because a bare null would match both the Class and
        // provider overloads.
        this((Class<? extends VAPI12CanonicalProvider>)null);
    }

    /**
     * Create a new interface with an implementation provided by the class <code>implClass</code>.
     * When <code>implClass</code> is <code>null</code>, the default implementation class
     * <code>com.vmware.vapi.test.naming.impl.VAPI12CanonicalImpl</code> is looked up.
     *
     * @param implClass The implementation class for the interface.
     */
    public VAPI12CanonicalApiInterface(
            Class<? extends VAPI12CanonicalProvider> implClass) {
        this((VAPI12CanonicalProvider)createImplInstance(
                implClass,
                "com.vmware.vapi.test.naming.impl.VAPI12CanonicalImpl",
                VAPI12CanonicalProvider.class));
    }

    /**
     * Create a new interface with the provided implementation
     *
     * @param impl The implementation for the interface
     */
    public VAPI12CanonicalApiInterface(
            VAPI12CanonicalProvider impl) {
        super("com.vmware.vapi.test.naming.vAPI_1_2_canonical");
        // A null provider fails here with IllegalArgumentException, before any method is
        // registered.
        Validate.notNull(impl);
        this.impl = impl;
        // This must follow the super call and the impl assignment, since the Echo3DApiMethod
        // constructor reads the outer identifier and type converter.
        registerMethod(new Echo3DApiMethod());
    }

}
