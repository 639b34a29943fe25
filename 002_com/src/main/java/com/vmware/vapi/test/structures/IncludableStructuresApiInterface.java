/*
 * Exposes a provider object as a remote API interface with fourteen named operations, each served
 * by a private method skeleton. A call to an operation enters that skeleton's doInvoke with an
 * untyped input struct, which a StructValueExtractor turns into typed Java arguments using the
 * operation's input definition. The skeleton then calls the matching provider method, passing
 * those arguments plus an AsyncContextImpl built from the operation's output definition, so the
 * provider answers asynchronously rather than by returning a value. The provider and the outer
 * instance's type converter and identifier are the state every skeleton shares, and the
 * constructor builds and registers all fourteen skeletons.
 */
package com.vmware.vapi.test.structures;

import com.vmware.vapi.bindings.Structure;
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
 * Skeleton class for com.vmware.vapi.test.structures.includable_structures
 * interface.
*/
public class IncludableStructuresApiInterface extends ApiInterfaceSkeleton {

    /**
     * Provider that every skeleton forwards to; set once in the constructor after a null check and
     * read on each invocation, so it is never null once construction succeeds.
     */
    private IncludableStructuresProvider impl;

    /**
     * Skeleton for the "method" operation, which takes two structure arguments.
     */
    private class MethodApiMethod extends ApiMethodSkeleton {
        public MethodApiMethod() {
            // The operation name and the input/output definition pair must agree with each other
            // and with the provider method this skeleton calls, because the same definitions are
            // reused in doInvoke to read arguments and to shape the result.
            super(IncludableStructuresApiInterface.this.getIdentifier(),
                  "method",
                  IncludableStructuresDefinitions.__methodInput,
                  IncludableStructuresDefinitions.__methodOutput,
                  IncludableStructuresApiInterface.this.getTypeConverter(),
                  null);
        }

        /**
         * Reads the arguments from inStruct, calls the provider, and returns nothing itself; the
         * result reaches the caller only through the asyncHandle, which is wrapped in the context
         * given to the provider.
         */
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // The extractor interprets inStruct against the same input definition passed to the
            // super constructor, converting field values to Java objects through the shared type
            // converter.
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                    IncludableStructuresDefinitions.__methodInput,
                    IncludableStructuresApiInterface.this.getTypeConverter());
            // Field names passed to valueForField must match the names in the input definition;
            // the cast throws ClassCastException if the converted value is not a Structure.
            Structure anyValue = (Structure) extr.valueForField(
                    "any_value");
            Structure shapeValue = (Structure) extr.valueForField(
                    "shape_value");
            // Arguments go to the provider in declaration order, any_value then shape_value,
            // followed by the context built from this operation's output definition; passing this
            // lets the context know which skeleton it answers for.
            IncludableStructuresApiInterface.this.impl.method(anyValue,
                    shapeValue,
                    new AsyncContextImpl(
                            IncludableStructuresApiInterface.this.getTypeConverter(),
                            IncludableStructuresDefinitions.__methodOutput,
                            invocationContext, asyncHandle, this));
        }
    }

    /**
     * Skeleton for the "nested" operation, which takes one structure argument.
     */
    private class NestedApiMethod extends ApiMethodSkeleton {
        public NestedApiMethod() {
            super(IncludableStructuresApiInterface.this.getIdentifier(),
                  "nested",
                  IncludableStructuresDefinitions.__nestedInput,
                  IncludableStructuresDefinitions.__nestedOutput,
                  IncludableStructuresApiInterface.this.getTypeConverter(),
                  null);
        }

        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                    IncludableStructuresDefinitions.__nestedInput,
                    IncludableStructuresApiInterface.this.getTypeConverter());
            // The single outer_perimeter_value field is read as a generic Structure, not a
            // specific generated type.
            Structure outerPerimeterValue = (Structure) extr.valueForField(
                    "outer_perimeter_value");
            IncludableStructuresApiInterface.this.impl.nested(outerPerimeterValue,
                    new AsyncContextImpl(
                            IncludableStructuresApiInterface.this.getTypeConverter(),
                            IncludableStructuresDefinitions.__nestedOutput,
                            invocationContext, asyncHandle, this));
        }
    }

    /**
     * Skeleton for the "list" operation, which takes a list of structures.
     */
    private class ListApiMethod extends ApiMethodSkeleton {
        public ListApiMethod() {
            super(IncludableStructuresApiInterface.this.getIdentifier(),
                  "list",
                  IncludableStructuresDefinitions.__listInput,
                  IncludableStructuresDefinitions.__listOutput,
                  IncludableStructuresApiInterface.this.getTypeConverter(),
                  null);
        }

        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                    IncludableStructuresDefinitions.__listInput,
                    IncludableStructuresApiInterface.this.getTypeConverter());
            // The cast to List<Structure> is unchecked: because of erasure only the list itself is
            // checked here, and an element of another type would fail only when the provider reads
            // it as a Structure.
            List<Structure> shapeList = (List<Structure>) extr.valueForField(
                    "shape_list");
            IncludableStructuresApiInterface.this.impl.list(shapeList,
                    new AsyncContextImpl(
                            IncludableStructuresApiInterface.this.getTypeConverter(),
                            IncludableStructuresDefinitions.__listOutput,
                            invocationContext, asyncHandle, this));
        }
    }

    /**
     * Skeleton for the "another" operation, which forwards one structure field named input.
     */
    private class AnotherApiMethod extends ApiMethodSkeleton {
        public AnotherApiMethod() {
            super(IncludableStructuresApiInterface.this.getIdentifier(),
                  "another",
                  IncludableStructuresDefinitions.__anotherInput,
                  IncludableStructuresDefinitions.__anotherOutput,
                  IncludableStructuresApiInterface.this.getTypeConverter(),
                  null);
        }

        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                    IncludableStructuresDefinitions.__anotherInput,
                    IncludableStructuresApiInterface.this.getTypeConverter());
            Structure input = (Structure) extr.valueForField(
                    "input");
            IncludableStructuresApiInterface.this.impl.another(input,
                    new AsyncContextImpl(
                            IncludableStructuresApiInterface.this.getTypeConverter(),
                            IncludableStructuresDefinitions.__anotherOutput,
                            invocationContext, asyncHandle, this));
        }
    }

    /**
     * Skeleton for the "another_nested" operation.
     */
    private class AnotherNestedApiMethod extends ApiMethodSkeleton {
        public AnotherNestedApiMethod() {
            super(IncludableStructuresApiInterface.this.getIdentifier(),
                  "another_nested",
                  IncludableStructuresDefinitions.__anotherNestedInput,
                  IncludableStructuresDefinitions.__anotherNestedOutput,
                  IncludableStructuresApiInterface.this.getTypeConverter(),
                  null);
        }

        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                    IncludableStructuresDefinitions.__anotherNestedInput,
                    IncludableStructuresApiInterface.this.getTypeConverter());
            // Unlike the generic Structure fields elsewhere, spec is cast to the concrete
            // AnotherSpec type, so the converter must produce that exact class or the cast fails.
            IncludableStructuresTypes.AnotherSpec spec = (IncludableStructuresTypes.AnotherSpec) extr.valueForField(
                    "spec");
            IncludableStructuresApiInterface.this.impl.anotherNested(spec,
                    new AsyncContextImpl(
                            IncludableStructuresApiInterface.this.getTypeConverter(),
                            IncludableStructuresDefinitions.__anotherNestedOutput,
                            invocationContext, asyncHandle, this));
        }
    }

    /**
     * Skeleton for the "multiple_restrictions" operation, combining a structure list and a single
     * structure.
     */
    private class MultipleRestrictionsApiMethod extends ApiMethodSkeleton {
        public MultipleRestrictionsApiMethod() {
            super(IncludableStructuresApiInterface.this.getIdentifier(),
                  "multiple_restrictions",
                  IncludableStructuresDefinitions.__multipleRestrictionsInput,
                  IncludableStructuresDefinitions.__multipleRestrictionsOutput,
                  IncludableStructuresApiInterface.this.getTypeConverter(),
                  null);
        }

        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                    IncludableStructuresDefinitions.__multipleRestrictionsInput,
                    IncludableStructuresApiInterface.this.getTypeConverter());
            // Same unchecked list cast as in the list operation; element types are not verified at
            // this point.
            List<Structure> shapeList = (List<Structure>) extr.valueForField(
                    "shape_list");
            Structure shapeValue = (Structure) extr.valueForField(
                    "shape_value");
            // Provider receives shape_list first and shape_value second, matching the order the
            // fields are read.
            IncludableStructuresApiInterface.this.impl.multipleRestrictions(shapeList,
                    shapeValue,
                    new AsyncContextImpl(
                            IncludableStructuresApiInterface.this.getTypeConverter(),
                            IncludableStructuresDefinitions.__multipleRestrictionsOutput,
                            invocationContext, asyncHandle, this));
        }
    }

    /**
     * Skeleton for the "echo" operation, forwarding one structure unchanged to the provider.
     */
    private class EchoApiMethod extends ApiMethodSkeleton {
        public EchoApiMethod() {
            super(IncludableStructuresApiInterface.this.getIdentifier(),
                  "echo",
                  IncludableStructuresDefinitions.__echoInput,
                  IncludableStructuresDefinitions.__echoOutput,
                  IncludableStructuresApiInterface.this.getTypeConverter(),
                  null);
        }

        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                    IncludableStructuresDefinitions.__echoInput,
                    IncludableStructuresApiInterface.this.getTypeConverter());
            Structure anyValue = (Structure) extr.valueForField(
                    "any_value");
            IncludableStructuresApiInterface.this.impl.echo(anyValue,
                    new AsyncContextImpl(
                            IncludableStructuresApiInterface.this.getTypeConverter(),
                            IncludableStructuresDefinitions.__echoOutput,
                            invocationContext, asyncHandle, this));
        }
    }

    /**
     * Skeleton for the "echo_optional" operation, which adds a flag to the echoed structure.
     */
    private class EchoOptionalApiMethod extends ApiMethodSkeleton {
        public EchoOptionalApiMethod() {
            super(IncludableStructuresApiInterface.this.getIdentifier(),
                  "echo_optional",
                  IncludableStructuresDefinitions.__echoOptionalInput,
                  IncludableStructuresDefinitions.__echoOptionalOutput,
                  IncludableStructuresApiInterface.this.getTypeConverter(),
                  null);
        }

        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                    IncludableStructuresDefinitions.__echoOptionalInput,
                    IncludableStructuresApiInterface.this.getTypeConverter());
            Structure anyValue = (Structure) extr.valueForField(
                    "any_value");
            // The Boolean result is auto-unboxed into a primitive, so a null value for
            // return_output throws NullPointerException here before the provider is called. For
            // example, any_value set and return_output true leads to impl.echoOptional(anyValue,
            // true, context).
            boolean returnOutput = (Boolean) extr.valueForField(
                    "return_output");
            IncludableStructuresApiInterface.this.impl.echoOptional(anyValue,
                    returnOutput,
                    new AsyncContextImpl(
                            IncludableStructuresApiInterface.this.getTypeConverter(),
                            IncludableStructuresDefinitions.__echoOptionalOutput,
                            invocationContext, asyncHandle, this));
        }
    }

    /**
     * Skeleton for the "echo_shape" operation, which works on the concrete Shape type.
     */
    private class EchoShapeApiMethod extends ApiMethodSkeleton {
        public EchoShapeApiMethod() {
            super(IncludableStructuresApiInterface.this.getIdentifier(),
                  "echo_shape",
                  IncludableStructuresDefinitions.__echoShapeInput,
                  IncludableStructuresDefinitions.__echoShapeOutput,
                  IncludableStructuresApiInterface.this.getTypeConverter(),
                  null);
        }

        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                    IncludableStructuresDefinitions.__echoShapeInput,
                    IncludableStructuresApiInterface.this.getTypeConverter());
            // The shape field is cast to the concrete Shape class, so its converted value must be
            // of that class.
            IncludableStructuresTypes.Shape shape = (IncludableStructuresTypes.Shape) extr.valueForField(
                    "shape");
            IncludableStructuresApiInterface.this.impl.echoShape(shape,
                    new AsyncContextImpl(
                            IncludableStructuresApiInterface.this.getTypeConverter(),
                            IncludableStructuresDefinitions.__echoShapeOutput,
                            invocationContext, asyncHandle, this));
        }
    }

    /**
     * Skeleton for the "input_ref_structure" operation, taking a Perimeter argument.
     */
    private class InputRefStructureApiMethod extends ApiMethodSkeleton {
        public InputRefStructureApiMethod() {
            super(IncludableStructuresApiInterface.this.getIdentifier(),
                  "input_ref_structure",
                  IncludableStructuresDefinitions.__inputRefStructureInput,
                  IncludableStructuresDefinitions.__inputRefStructureOutput,
                  IncludableStructuresApiInterface.this.getTypeConverter(),
                  null);
        }

        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                    IncludableStructuresDefinitions.__inputRefStructureInput,
                    IncludableStructuresApiInterface.this.getTypeConverter());
            // peri_value is cast to the concrete Perimeter class rather than a generic Structure.
            IncludableStructuresTypes.Perimeter periValue = (IncludableStructuresTypes.Perimeter) extr.valueForField(
                    "peri_value");
            IncludableStructuresApiInterface.this.impl.inputRefStructure(periValue,
                    new AsyncContextImpl(
                            IncludableStructuresApiInterface.this.getTypeConverter(),
                            IncludableStructuresDefinitions.__inputRefStructureOutput,
                            invocationContext, asyncHandle, this));
        }
    }

    /**
     * Skeleton for the "get_ref_structure" operation, which has no input fields.
     */
    private class GetRefStructureApiMethod extends ApiMethodSkeleton {
        public GetRefStructureApiMethod() {
            super(IncludableStructuresApiInterface.this.getIdentifier(),
                  "get_ref_structure",
                  IncludableStructuresDefinitions.__getRefStructureInput,
                  IncludableStructuresDefinitions.__getRefStructureOutput,
                  IncludableStructuresApiInterface.this.getTypeConverter(),
                  null);
        }

        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            new StructValueExtractor(inStruct,
                    IncludableStructuresDefinitions.__getRefStructureInput,
                    IncludableStructuresApiInterface.this.getTypeConverter());
            // With no arguments to read, the provider receives only the context built from the
            // output definition.
            IncludableStructuresApiInterface.this.impl.getRefStructure(new AsyncContextImpl(
                            IncludableStructuresApiInterface.this.getTypeConverter(),
                            IncludableStructuresDefinitions.__getRefStructureOutput,
                            invocationContext, asyncHandle, this));
        }
    }

    /**
     * Skeleton for the "get_ref_structure_buggy" operation, which also takes no input fields.
     */
    private class GetRefStructureBuggyApiMethod extends ApiMethodSkeleton {
        public GetRefStructureBuggyApiMethod() {
            super(IncludableStructuresApiInterface.this.getIdentifier(),
                  "get_ref_structure_buggy",
                  IncludableStructuresDefinitions.__getRefStructureBuggyInput,
                  IncludableStructuresDefinitions.__getRefStructureBuggyOutput,
                  IncludableStructuresApiInterface.this.getTypeConverter(),
                  null);
        }

        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            new StructValueExtractor(inStruct,
                    IncludableStructuresDefinitions.__getRefStructureBuggyInput,
                    IncludableStructuresApiInterface.this.getTypeConverter());
            // Same pattern as get_ref_structure, but with this operation's own output definition
            // in the context, so the provider's answer is handled according to that definition.
            IncludableStructuresApiInterface.this.impl.getRefStructureBuggy(new AsyncContextImpl(
                            IncludableStructuresApiInterface.this.getTypeConverter(),
                            IncludableStructuresDefinitions.__getRefStructureBuggyOutput,
                            invocationContext, asyncHandle, this));
        }
    }

    /**
     * Skeleton for the "input_static_shape" operation.
     */
    private class InputStaticShapeApiMethod extends ApiMethodSkeleton {
        public InputStaticShapeApiMethod() {
            super(IncludableStructuresApiInterface.this.getIdentifier(),
                  "input_static_shape",
                  IncludableStructuresDefinitions.__inputStaticShapeInput,
                  IncludableStructuresDefinitions.__inputStaticShapeOutput,
                  IncludableStructuresApiInterface.this.getTypeConverter(),
                  null);
        }

        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                    IncludableStructuresDefinitions.__inputStaticShapeInput,
                    IncludableStructuresApiInterface.this.getTypeConverter());
            // The input field is cast to the concrete Shape class before being forwarded.
            IncludableStructuresTypes.Shape input = (IncludableStructuresTypes.Shape) extr.valueForField(
                    "input");
            IncludableStructuresApiInterface.this.impl.inputStaticShape(input,
                    new AsyncContextImpl(
                            IncludableStructuresApiInterface.this.getTypeConverter(),
                            IncludableStructuresDefinitions.__inputStaticShapeOutput,
                            invocationContext, asyncHandle, this));
        }
    }

    /**
     * Skeleton for the "output_static_shape" operation, with no input fields.
     */
    private class OutputStaticShapeApiMethod extends ApiMethodSkeleton {
        public OutputStaticShapeApiMethod() {
            super(IncludableStructuresApiInterface.this.getIdentifier(),
                  "output_static_shape",
                  IncludableStructuresDefinitions.__outputStaticShapeInput,
                  IncludableStructuresDefinitions.__outputStaticShapeOutput,
                  IncludableStructuresApiInterface.this.getTypeConverter(),
                  null);
        }

        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            new StructValueExtractor(inStruct,
                    IncludableStructuresDefinitions.__outputStaticShapeInput,
                    IncludableStructuresApiInterface.this.getTypeConverter());
            // The provider gets only the context; any result it produces is handled according to
            // the output_static_shape output definition.
            IncludableStructuresApiInterface.this.impl.outputStaticShape(new AsyncContextImpl(
                            IncludableStructuresApiInterface.this.getTypeConverter(),
                            IncludableStructuresDefinitions.__outputStaticShapeOutput,
                            invocationContext, asyncHandle, this));
        }
    }

    /**
     * No-argument constructor that defers the choice of provider entirely to createImplInstance.
     */
    public IncludableStructuresApiInterface() {
        // The cast on null is needed because both other constructors take one reference argument,
        // and a bare null would make the call ambiguous; it selects the Class overload.
        this((Class<? extends IncludableStructuresProvider>) null);
    }

    /**
     * Builds the provider from implClass, which may be null as passed by the no-argument
     * constructor.
     */
    public IncludableStructuresApiInterface(Class<? extends IncludableStructuresProvider> implClass) {
        // createImplInstance receives the requested class, a fully qualified implementation class
        // name and the provider interface; its result is cast to the provider type and passed to
        // the constructor that registers the skeletons.
        this((IncludableStructuresProvider) createImplInstance(implClass,
              "com.vmware.vapi.test.structures.impl.IncludableStructuresImpl",
              IncludableStructuresProvider.class));
    }

    /**
     * Main constructor: every other constructor ends here, and it is the only place the provider
     * is set and the skeletons are registered.
     */
    public IncludableStructuresApiInterface(IncludableStructuresProvider impl) {
        // Sets the interface identifier that each skeleton later reads through getIdentifier, so
        // the skeletons can only be built after this call.
        super("com.vmware.vapi.test.structures.includable_structures");
        // Commons-lang Validate throws IllegalArgumentException for a null provider, so no
        // interface is ever built without one.
        Validate.notNull(impl);

        // Assigned before registration for clarity, although skeletons read impl only when
        // doInvoke runs, not when constructed.
        this.impl = impl;
        // Each skeleton is an inner-class instance tied to this interface; one registerMethod call
        // per operation makes all fourteen operations available.
        registerMethod(new MethodApiMethod());
        registerMethod(new NestedApiMethod());
        registerMethod(new ListApiMethod());
        registerMethod(new AnotherApiMethod());
        registerMethod(new AnotherNestedApiMethod());
        registerMethod(new MultipleRestrictionsApiMethod());
        registerMethod(new EchoApiMethod());
        registerMethod(new EchoOptionalApiMethod());
        registerMethod(new EchoShapeApiMethod());
        registerMethod(new InputRefStructureApiMethod());
        registerMethod(new GetRefStructureApiMethod());
        registerMethod(new GetRefStructureBuggyApiMethod());
        registerMethod(new InputStaticShapeApiMethod());
        registerMethod(new OutputStaticShapeApiMethod());
    }
}
