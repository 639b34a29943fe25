/*
 * Exposes a provider of the includable_structures test interface as a server-side API interface,
 * with one method skeleton per operation. The constructor checks the provider for null, stores it
 * and registers every skeleton. When a skeleton's doInvoke receives an input StructValue, it reads
 * named fields with a StructValueExtractor built from its input definition and the shared type
 * converter, casts them to binding types, and passes them to the matching provider method. The
 * provider answers through an AsyncContextImpl built from the output definition, the invocation
 * context and the async handle, so results go back through that handle rather than as return
 * values.
 */
package com.vmware.vapi.test.structures.test_suffix;

import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;
import com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl;

import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * Holds the provider and a registry of fourteen operation skeletons; all of them read the
 * identifier and type converter from this outer instance, so both must be set up by the super
 * constructor before any skeleton is built.
 */
public class IncludableStructuresApiInterface extends ApiInterfaceSkeleton {

    /**
     * Target of every doInvoke; it is read at call time rather than captured when a skeleton is
     * built. The validating constructor sets it before registering skeletons, so it is non-null
     * while they exist.
     */
    private IncludableStructuresProvider impl;

    /**
     * Binds the wire operation "method" to the provider's two-argument method. The trailing null
     * passed to super is the same for every skeleton in this class.
     */
    private class MethodApiMethod extends ApiMethodSkeleton {
        public MethodApiMethod(){
            super(
                IncludableStructuresApiInterface.this.getIdentifier(),
                "method",
                IncludableStructuresDefinitions.__methodInput,
                IncludableStructuresDefinitions.__methodOutput,
                IncludableStructuresApiInterface.this.getTypeConverter(),
                null);
        }
        /**
         * Runs one call: it reads "any_value" and "shape_value" from the input struct, then hands
         * both to the provider. It sends no result itself; the provider completes the call through
         * the context built here.
         */
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // The extractor pairs the incoming struct with this operation's input definition and
            // the outer converter, so field values come back as binding-level Java objects rather
            // than raw data values.
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                    IncludableStructuresDefinitions.__methodInput,
                    IncludableStructuresApiInterface.this.getTypeConverter());
            // The cast runs before the provider is called, so a value of another type fails here
            // with ClassCastException and the provider never sees the call.
            Structure anyValue = (Structure)extr.valueForField("any_value");
            Structure shapeValue = (Structure)extr.valueForField("shape_value");
            // The context carries the output definition, the caller's invocation context and async
            // handle, plus this skeleton, so whatever the provider sets on it is sent back to the
            // caller as this operation's result.
            IncludableStructuresApiInterface.this.impl.method(
                    anyValue, shapeValue,
                    new AsyncContextImpl(IncludableStructuresApiInterface.this.getTypeConverter(),
                        IncludableStructuresDefinitions.__methodOutput,
                        invocationContext,
                        asyncHandle,
                        this));
        }
    }

    private class NestedApiMethod extends ApiMethodSkeleton {
        public NestedApiMethod(){
            super(
                IncludableStructuresApiInterface.this.getIdentifier(),
                "nested",
                IncludableStructuresDefinitions.__nestedInput,
                IncludableStructuresDefinitions.__nestedOutput,
                IncludableStructuresApiInterface.this.getTypeConverter(),
                null);
        }
        /**
         * Same path as the other skeletons, with a single structure field,
         * "outer_perimeter_value", forwarded to the provider's nested method.
         */
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                    IncludableStructuresDefinitions.__nestedInput,
                    IncludableStructuresApiInterface.this.getTypeConverter());
            Structure outerPerimeterValue = (Structure)extr.valueForField("outer_perimeter_value");
            IncludableStructuresApiInterface.this.impl.nested(
                    outerPerimeterValue,
                    new AsyncContextImpl(IncludableStructuresApiInterface.this.getTypeConverter(),
                        IncludableStructuresDefinitions.__nestedOutput,
                        invocationContext,
                        asyncHandle,
                        this));
        }
    }

    private class ListApiMethod extends ApiMethodSkeleton {
        public ListApiMethod(){
            super(
                IncludableStructuresApiInterface.this.getIdentifier(),
                "list",
                IncludableStructuresDefinitions.__listInput,
                IncludableStructuresDefinitions.__listOutput,
                IncludableStructuresApiInterface.this.getTypeConverter(),
                null);
        }
        /**
         * Forwards the "shape_list" field as a list of structures to the provider's list method,
         * together with a context tied to the list output definition.
         */
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                    IncludableStructuresDefinitions.__listInput,
                    IncludableStructuresApiInterface.this.getTypeConverter());
            // Because of erasure this cast checks only that the value is a List; a wrong element
            // type surfaces later as a ClassCastException where an element is used as a Structure.
            List<Structure> shapeList = (List<Structure>)extr.valueForField("shape_list");
            IncludableStructuresApiInterface.this.impl.list(
                    shapeList,
                    new AsyncContextImpl(IncludableStructuresApiInterface.this.getTypeConverter(),
                        IncludableStructuresDefinitions.__listOutput,
                        invocationContext,
                        asyncHandle,
                        this));
        }
    }

    private class AnotherApiMethod extends ApiMethodSkeleton {
        public AnotherApiMethod(){
            super(
                IncludableStructuresApiInterface.this.getIdentifier(),
                "another",
                IncludableStructuresDefinitions.__anotherInput,
                IncludableStructuresDefinitions.__anotherOutput,
                IncludableStructuresApiInterface.this.getTypeConverter(),
                null);
        }
        /**
         * Reads the single "input" field as a generic Structure and forwards it to the provider's
         * another method.
         */
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                    IncludableStructuresDefinitions.__anotherInput,
                    IncludableStructuresApiInterface.this.getTypeConverter());
            Structure input = (Structure)extr.valueForField("input");
            IncludableStructuresApiInterface.this.impl.another(
                    input,
                    new AsyncContextImpl(IncludableStructuresApiInterface.this.getTypeConverter(),
                        IncludableStructuresDefinitions.__anotherOutput,
                        invocationContext,
                        asyncHandle,
                        this));
        }
    }

    private class AnotherNestedApiMethod extends ApiMethodSkeleton {
        public AnotherNestedApiMethod(){
            super(
                IncludableStructuresApiInterface.this.getIdentifier(),
                "another_nested",
                IncludableStructuresDefinitions.__anotherNestedInput,
                IncludableStructuresDefinitions.__anotherNestedOutput,
                IncludableStructuresApiInterface.this.getTypeConverter(),
                null);
        }
        /**
         * Unlike the generic Structure casts elsewhere, this one expects the concrete AnotherSpec
         * binding type, so the converter must yield exactly that class for the "spec" field.
         */
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                    IncludableStructuresDefinitions.__anotherNestedInput,
                    IncludableStructuresApiInterface.this.getTypeConverter());
            IncludableStructuresTypes.AnotherSpec spec = (IncludableStructuresTypes.AnotherSpec)extr.valueForField("spec");
            IncludableStructuresApiInterface.this.impl.anotherNested(
                    spec,
                    new AsyncContextImpl(IncludableStructuresApiInterface.this.getTypeConverter(),
                        IncludableStructuresDefinitions.__anotherNestedOutput,
                        invocationContext,
                        asyncHandle,
                        this));
        }
    }

    private class MultipleRestrictionsApiMethod extends ApiMethodSkeleton {
        public MultipleRestrictionsApiMethod(){
            super(
                IncludableStructuresApiInterface.this.getIdentifier(),
                "multiple_restrictions",
                IncludableStructuresDefinitions.__multipleRestrictionsInput,
                IncludableStructuresDefinitions.__multipleRestrictionsOutput,
                IncludableStructuresApiInterface.this.getTypeConverter(),
                null);
        }
        /**
         * Reads two fields, a list of structures and a single structure, and passes them to the
         * provider in the order shape_list, then shape_value.
         */
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                    IncludableStructuresDefinitions.__multipleRestrictionsInput,
                    IncludableStructuresApiInterface.this.getTypeConverter());
            // As with the list operation, this unchecked cast checks only the list type, not its
            // elements.
            List<Structure> shapeList = (List<Structure>)extr.valueForField("shape_list");
            Structure shapeValue = (Structure)extr.valueForField("shape_value");
            IncludableStructuresApiInterface.this.impl.multipleRestrictions(
                    shapeList, shapeValue,
                    new AsyncContextImpl(IncludableStructuresApiInterface.this.getTypeConverter(),
                        IncludableStructuresDefinitions.__multipleRestrictionsOutput,
                        invocationContext,
                        asyncHandle,
                        this));
        }
    }

    private class EchoApiMethod extends ApiMethodSkeleton {
        public EchoApiMethod(){
            super(
                IncludableStructuresApiInterface.this.getIdentifier(),
                "echo",
                IncludableStructuresDefinitions.__echoInput,
                IncludableStructuresDefinitions.__echoOutput,
                IncludableStructuresApiInterface.this.getTypeConverter(),
                null);
        }
        /**
         * Forwards "any_value" to the provider's echo method; the result returned through the
         * context is checked against the echo output definition, not the input one.
         */
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                    IncludableStructuresDefinitions.__echoInput,
                    IncludableStructuresApiInterface.this.getTypeConverter());
            Structure anyValue = (Structure)extr.valueForField("any_value");
            IncludableStructuresApiInterface.this.impl.echo(
                    anyValue,
                    new AsyncContextImpl(IncludableStructuresApiInterface.this.getTypeConverter(),
                        IncludableStructuresDefinitions.__echoOutput,
                        invocationContext,
                        asyncHandle,
                        this));
        }
    }

    private class EchoOptionalApiMethod extends ApiMethodSkeleton {
        public EchoOptionalApiMethod(){
            super(
                IncludableStructuresApiInterface.this.getIdentifier(),
                "echo_optional",
                IncludableStructuresDefinitions.__echoOptionalInput,
                IncludableStructuresDefinitions.__echoOptionalOutput,
                IncludableStructuresApiInterface.this.getTypeConverter(),
                null);
        }
        /**
         * Reads a structure and a boolean flag and passes both to the provider's echoOptional
         * method.
         */
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                    IncludableStructuresDefinitions.__echoOptionalInput,
                    IncludableStructuresApiInterface.this.getTypeConverter());
            Structure anyValue = (Structure)extr.valueForField("any_value");
            // Auto-unboxing the Boolean into a primitive means a null value here throws
            // NullPointerException before the provider is reached; true or false pass straight
            // through as returnOutput.
            boolean returnOutput = (Boolean)extr.valueForField("return_output");
            IncludableStructuresApiInterface.this.impl.echoOptional(
                    anyValue, returnOutput,
                    new AsyncContextImpl(IncludableStructuresApiInterface.this.getTypeConverter(),
                        IncludableStructuresDefinitions.__echoOptionalOutput,
                        invocationContext,
                        asyncHandle,
                        this));
        }
    }

    private class EchoShapeApiMethod extends ApiMethodSkeleton {
        public EchoShapeApiMethod(){
            super(
                IncludableStructuresApiInterface.this.getIdentifier(),
                "echo_shape",
                IncludableStructuresDefinitions.__echoShapeInput,
                IncludableStructuresDefinitions.__echoShapeOutput,
                IncludableStructuresApiInterface.this.getTypeConverter(),
                null);
        }
        /**
         * Reads "shape" as the concrete Shape binding type and forwards it to the provider's
         * echoShape method.
         */
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                    IncludableStructuresDefinitions.__echoShapeInput,
                    IncludableStructuresApiInterface.this.getTypeConverter());
            IncludableStructuresTypes.Shape shape = (IncludableStructuresTypes.Shape)extr.valueForField("shape");
            IncludableStructuresApiInterface.this.impl.echoShape(
                    shape,
                    new AsyncContextImpl(IncludableStructuresApiInterface.this.getTypeConverter(),
                        IncludableStructuresDefinitions.__echoShapeOutput,
                        invocationContext,
                        asyncHandle,
                        this));
        }
    }

    private class InputRefStructureApiMethod extends ApiMethodSkeleton {
        public InputRefStructureApiMethod(){
            super(
                IncludableStructuresApiInterface.this.getIdentifier(),
                "input_ref_structure",
                IncludableStructuresDefinitions.__inputRefStructureInput,
                IncludableStructuresDefinitions.__inputRefStructureOutput,
                IncludableStructuresApiInterface.this.getTypeConverter(),
                null);
        }
        /**
         * Reads "peri_value" as a Perimeter binding instance and forwards it to the provider's
         * inputRefStructure method.
         */
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                    IncludableStructuresDefinitions.__inputRefStructureInput,
                    IncludableStructuresApiInterface.this.getTypeConverter());
            IncludableStructuresTypes.Perimeter periValue = (IncludableStructuresTypes.Perimeter)extr.valueForField("peri_value");
            IncludableStructuresApiInterface.this.impl.inputRefStructure(
                    periValue,
                    new AsyncContextImpl(IncludableStructuresApiInterface.this.getTypeConverter(),
                        IncludableStructuresDefinitions.__inputRefStructureOutput,
                        invocationContext,
                        asyncHandle,
                        this));
        }
    }

    private class GetRefStructureApiMethod extends ApiMethodSkeleton {
        public GetRefStructureApiMethod(){
            super(
                IncludableStructuresApiInterface.this.getIdentifier(),
                "get_ref_structure",
                IncludableStructuresDefinitions.__getRefStructureInput,
                IncludableStructuresDefinitions.__getRefStructureOutput,
                IncludableStructuresApiInterface.this.getTypeConverter(),
                null);
        }
        /**
         * The provider method takes only the async context; no input field is read, and the answer
         * comes back solely through the context tied to the getRefStructure output definition.
         */
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                    IncludableStructuresDefinitions.__getRefStructureInput,
                    IncludableStructuresApiInterface.this.getTypeConverter());
            // The context is the provider's only argument, so the whole result depends on what the
            // provider sets on it.
            IncludableStructuresApiInterface.this.impl.getRefStructure(
                    new AsyncContextImpl(IncludableStructuresApiInterface.this.getTypeConverter(),
                        IncludableStructuresDefinitions.__getRefStructureOutput,
                        invocationContext,
                        asyncHandle,
                        this));
        }
    }

    private class GetRefStructureBuggyApiMethod extends ApiMethodSkeleton {
        public GetRefStructureBuggyApiMethod(){
            super(
                IncludableStructuresApiInterface.this.getIdentifier(),
                "get_ref_structure_buggy",
                IncludableStructuresDefinitions.__getRefStructureBuggyInput,
                IncludableStructuresDefinitions.__getRefStructureBuggyOutput,
                IncludableStructuresApiInterface.this.getTypeConverter(),
                null);
        }
        /**
         * Same shape as the getRefStructure skeleton, with separate input and output definitions;
         * any difference in results comes from those definitions and the provider, not from this
         * forwarding code.
         */
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                    IncludableStructuresDefinitions.__getRefStructureBuggyInput,
                    IncludableStructuresApiInterface.this.getTypeConverter());
            IncludableStructuresApiInterface.this.impl.getRefStructureBuggy(
                    new AsyncContextImpl(IncludableStructuresApiInterface.this.getTypeConverter(),
                        IncludableStructuresDefinitions.__getRefStructureBuggyOutput,
                        invocationContext,
                        asyncHandle,
                        this));
        }
    }

    private class InputStaticShapeApiMethod extends ApiMethodSkeleton {
        public InputStaticShapeApiMethod(){
            super(
                IncludableStructuresApiInterface.this.getIdentifier(),
                "input_static_shape",
                IncludableStructuresDefinitions.__inputStaticShapeInput,
                IncludableStructuresDefinitions.__inputStaticShapeOutput,
                IncludableStructuresApiInterface.this.getTypeConverter(),
                null);
        }
        /**
         * Reads "input" as a concrete Shape and forwards it to the provider's inputStaticShape
         * method.
         */
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                    IncludableStructuresDefinitions.__inputStaticShapeInput,
                    IncludableStructuresApiInterface.this.getTypeConverter());
            IncludableStructuresTypes.Shape input = (IncludableStructuresTypes.Shape)extr.valueForField("input");
            IncludableStructuresApiInterface.this.impl.inputStaticShape(
                    input,
                    new AsyncContextImpl(IncludableStructuresApiInterface.this.getTypeConverter(),
                        IncludableStructuresDefinitions.__inputStaticShapeOutput,
                        invocationContext,
                        asyncHandle,
                        this));
        }
    }

    private class OutputStaticShapeApiMethod extends ApiMethodSkeleton {
        public OutputStaticShapeApiMethod(){
            super(
                IncludableStructuresApiInterface.this.getIdentifier(),
                "output_static_shape",
                IncludableStructuresDefinitions.__outputStaticShapeInput,
                IncludableStructuresDefinitions.__outputStaticShapeOutput,
                IncludableStructuresApiInterface.this.getTypeConverter(),
                null);
        }
        /**
         * The provider receives only the context here; its output is checked against the
         * outputStaticShape output definition when the provider sets it.
         */
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                    IncludableStructuresDefinitions.__outputStaticShapeInput,
                    IncludableStructuresApiInterface.this.getTypeConverter());
            IncludableStructuresApiInterface.this.impl.outputStaticShape(
                    new AsyncContextImpl(IncludableStructuresApiInterface.this.getTypeConverter(),
                        IncludableStructuresDefinitions.__outputStaticShapeOutput,
                        invocationContext,
                        asyncHandle,
                        this));
        }
    }

    /**
     * Delegates to the class-based constructor with no class, leaving the choice of implementation
     * to createImplInstance and its fallback class name.
     */
    public IncludableStructuresApiInterface(){
        // The cast to Class selects the class-based constructor; a bare null would match both
        // single-argument constructors and not compile.
        this((Class<? extends IncludableStructuresProvider>)null);
    }

    /**
     * Builds the provider from a class through the inherited createImplInstance helper, then
     * continues in the provider-taking constructor.
     */
    public IncludableStructuresApiInterface(Class<? extends IncludableStructuresProvider> implClass){
        // The result is cast to the provider interface, so whatever createImplInstance returns
        // must implement IncludableStructuresProvider or this throws ClassCastException.
        this((IncludableStructuresProvider)createImplInstance(implClass,
                "com.vmware.vapi.test.structures.test_suffix.impl.IncludableStructuresImpl",
                IncludableStructuresProvider.class));
    }

    /**
     * Main constructor: every other constructor ends here, so validation and skeleton registration
     * happen exactly once per instance.
     */
    public IncludableStructuresApiInterface(
            IncludableStructuresProvider impl){
        // The super call must come first because each skeleton's constructor calls getIdentifier()
        // and getTypeConverter() on this instance.
        super("com.vmware.vapi.test.structures.includable_structures");
        // Commons-lang Validate throws IllegalArgumentException for a null provider, so no
        // instance is created with skeletons that would later dereference a null impl.
        Validate.notNull(impl);
        this.impl = impl;
        // Registers one skeleton per operation, fourteen in all; an operation left out of this
        // list has no handler on this interface even if its definitions exist.
        this.registerMethod(new MethodApiMethod());
        this.registerMethod(new NestedApiMethod());
        this.registerMethod(new ListApiMethod());
        this.registerMethod(new AnotherApiMethod());
        this.registerMethod(new AnotherNestedApiMethod());
        this.registerMethod(new MultipleRestrictionsApiMethod());
        this.registerMethod(new EchoApiMethod());
        this.registerMethod(new EchoOptionalApiMethod());
        this.registerMethod(new EchoShapeApiMethod());
        this.registerMethod(new InputRefStructureApiMethod());
        this.registerMethod(new GetRefStructureApiMethod());
        this.registerMethod(new GetRefStructureBuggyApiMethod());
        this.registerMethod(new InputStaticShapeApiMethod());
        this.registerMethod(new OutputStaticShapeApiMethod());
    }
}
