/*
 * Exposes an implementation of IncludableStructuresSyncProvider as a vAPI interface by wrapping
 * each provider operation in an ApiMethodSkeleton subclass and registering it under an operation
 * name. A call reaches doInvoke as a StructValue, and a StructValueExtractor built from the
 * operation's input definition turns named fields into binding objects. The provider method then
 * runs with those values and the InvocationContext, and the outcome is written to the AsyncHandle.
 * Void operations answer with the VoidValue singleton, while value-returning ones convert their
 * result through the type converter against the output definition. A RuntimeException from the
 * provider becomes an error result, and all operations share the one impl set at construction.
 */
package com.vmware.vapi.test.structures;

import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.data.VoidValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;

import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * The $IncludableStructuresSyncApiInterface class represents the
 * EVDATIX [IncludableStructures] interface in the associated IDL file.
 *
 */
public class IncludableStructuresSyncApiInterface
        extends ApiInterfaceSkeleton {

    /**
     * Provider that every operation delegates to; assigned once in the last constructor after the
     * null check, and read through the enclosing instance at each invocation rather than held by
     * the method objects.
     */
    private IncludableStructuresSyncProvider impl;

    /**
     * Operation "method": reads two Structure arguments and forwards both to the provider,
     * answering with a void result. Like every method class here it is an inner, non-static class,
     * so it can reach getIdentifier, getTypeConverter and impl of the enclosing instance, which is
     * why instances are created only inside that instance's constructor.
     */
    private class MethodApiMethod extends ApiMethodSkeleton {
        public MethodApiMethod() {
            // Runs only after the outer super call has completed, so the enclosing instance's
            // getIdentifier and getTypeConverter are usable; the input and output definitions
            // given here are the same ones the extractor and converter use in doInvoke.
            super(IncludableStructuresSyncApiInterface.this.getIdentifier(),
                  "method",
                  IncludableStructuresDefinitions.__methodInput,
                  IncludableStructuresDefinitions.__methodOutput,
                  getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {

            // The extractor is built against this operation's input definition and looks fields up
            // by the wire names used below, such as "any_value", so those strings are tied to that
            // definition.
            StructValueExtractor extr = new StructValueExtractor(
                inStruct, IncludableStructuresDefinitions.__methodInput, getTypeConverter());
            // Values come back untyped and are cast to the binding type; extraction runs before
            // the try, so anything it throws leaves doInvoke instead of being turned into an error
            // result by the catch below.
            Structure anyValue = (Structure)extr.valueForField("any_value");
             Structure shapeValue = (Structure)extr.valueForField("shape_value");
            try {
                 IncludableStructuresSyncApiInterface.this.impl.method(anyValue, shapeValue, invocationContext);
                // A void operation still has to complete the handle, so success is reported with
                // the VoidValue singleton.
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                // Only RuntimeException is caught, which covers what the provider can throw since
                // its interface declares no checked exceptions; toErrorValue maps it to the error
                // value delivered through the handle.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }
    /**
     * Operation "nested": one Structure read from "outer_perimeter_value" and forwarded to
     * impl.nested, with the same void-result and error handling as the other void operations.
     */
    private class NestedApiMethod extends ApiMethodSkeleton {
        public NestedApiMethod() {
            super(IncludableStructuresSyncApiInterface.this.getIdentifier(),
                  "nested",
                  IncludableStructuresDefinitions.__nestedInput,
                  IncludableStructuresDefinitions.__nestedOutput,
                  getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {

            StructValueExtractor extr = new StructValueExtractor(
                inStruct, IncludableStructuresDefinitions.__nestedInput, getTypeConverter());
            Structure outerPerimeterValue = (Structure)extr.valueForField("outer_perimeter_value");
            try {
                 IncludableStructuresSyncApiInterface.this.impl.nested(outerPerimeterValue, invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }
    /**
     * Operation "list": passes the "shape_list" field to the provider as a List of Structure.
     */
    private class ListApiMethod extends ApiMethodSkeleton {
        public ListApiMethod() {
            super(IncludableStructuresSyncApiInterface.this.getIdentifier(),
                  "list",
                  IncludableStructuresDefinitions.__listInput,
                  IncludableStructuresDefinitions.__listOutput,
                  getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {

            StructValueExtractor extr = new StructValueExtractor(
                inStruct, IncludableStructuresDefinitions.__listInput, getTypeConverter());
            // The cast to List of Structure is unchecked, so element types are not verified here;
            // a mismatched element would only fail where the provider reads it.
            List<Structure> shapeList = (List<Structure>)extr.valueForField("shape_list");
            try {
                 IncludableStructuresSyncApiInterface.this.impl.list(shapeList, invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }
    /**
     * Operation "another": a single Structure read from the field "input".
     */
    private class AnotherApiMethod extends ApiMethodSkeleton {
        public AnotherApiMethod() {
            super(IncludableStructuresSyncApiInterface.this.getIdentifier(),
                  "another",
                  IncludableStructuresDefinitions.__anotherInput,
                  IncludableStructuresDefinitions.__anotherOutput,
                  getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {

            StructValueExtractor extr = new StructValueExtractor(
                inStruct, IncludableStructuresDefinitions.__anotherInput, getTypeConverter());
            Structure input = (Structure)extr.valueForField("input");
            try {
                 IncludableStructuresSyncApiInterface.this.impl.another(input, invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }
    /**
     * Operation "another_nested": unlike the Structure-typed operations, the "spec" field is cast
     * to the concrete AnotherSpec binding class, so the extractor must produce that class for the
     * cast to succeed.
     */
    private class AnotherNestedApiMethod extends ApiMethodSkeleton {
        public AnotherNestedApiMethod() {
            super(IncludableStructuresSyncApiInterface.this.getIdentifier(),
                  "another_nested",
                  IncludableStructuresDefinitions.__anotherNestedInput,
                  IncludableStructuresDefinitions.__anotherNestedOutput,
                  getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {

            StructValueExtractor extr = new StructValueExtractor(
                inStruct, IncludableStructuresDefinitions.__anotherNestedInput, getTypeConverter());
            IncludableStructuresTypes.AnotherSpec spec = (IncludableStructuresTypes.AnotherSpec)extr.valueForField("spec");
            try {
                 IncludableStructuresSyncApiInterface.this.impl.anotherNested(spec, invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }
    /**
     * Operation "multiple_restrictions": combines the inputs of "list" and "method", reading
     * "shape_list" and then "shape_value" before a single provider call.
     */
    private class MultipleRestrictionsApiMethod extends ApiMethodSkeleton {
        public MultipleRestrictionsApiMethod() {
            super(IncludableStructuresSyncApiInterface.this.getIdentifier(),
                  "multiple_restrictions",
                  IncludableStructuresDefinitions.__multipleRestrictionsInput,
                  IncludableStructuresDefinitions.__multipleRestrictionsOutput,
                  getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {

            StructValueExtractor extr = new StructValueExtractor(
                inStruct, IncludableStructuresDefinitions.__multipleRestrictionsInput, getTypeConverter());
            List<Structure> shapeList = (List<Structure>)extr.valueForField("shape_list");
             Structure shapeValue = (Structure)extr.valueForField("shape_value");
            try {
                 IncludableStructuresSyncApiInterface.this.impl.multipleRestrictions(shapeList, shapeValue, invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }
    /**
     * Operation "echo": the first value-returning operation, whose provider result is converted
     * back to a data value instead of answering with VoidValue.
     */
    private class EchoApiMethod extends ApiMethodSkeleton {
        public EchoApiMethod() {
            super(IncludableStructuresSyncApiInterface.this.getIdentifier(),
                  "echo",
                  IncludableStructuresDefinitions.__echoInput,
                  IncludableStructuresDefinitions.__echoOutput,
                  getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {

            StructValueExtractor extr = new StructValueExtractor(
                inStruct, IncludableStructuresDefinitions.__echoInput, getTypeConverter());
            Structure anyValue = (Structure)extr.valueForField("any_value");
            try {
                // The provider call and the conversion with __echoOutput sit inside one try, so a
                // RuntimeException from either becomes an error result.
                asyncHandle.setResult(MethodResult.newResult(getTypeConverter().convertToVapi(IncludableStructuresSyncApiInterface.this.impl.echo(anyValue, invocationContext), IncludableStructuresDefinitions.__echoOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }
    /**
     * Operation "echo_optional": passes a Structure plus a boolean flag and converts whatever
     * Structure the provider returns with __echoOptionalOutput.
     */
    private class EchoOptionalApiMethod extends ApiMethodSkeleton {
        public EchoOptionalApiMethod() {
            super(IncludableStructuresSyncApiInterface.this.getIdentifier(),
                  "echo_optional",
                  IncludableStructuresDefinitions.__echoOptionalInput,
                  IncludableStructuresDefinitions.__echoOptionalOutput,
                  getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {

            StructValueExtractor extr = new StructValueExtractor(
                inStruct, IncludableStructuresDefinitions.__echoOptionalInput, getTypeConverter());
            Structure anyValue = (Structure)extr.valueForField("any_value");
             // The Boolean from the extractor is unboxed into a primitive, so a null field value
             // would throw NullPointerException at this line, before the try is reached.
             boolean returnOutput = (Boolean)extr.valueForField("return_output");
            try {
                asyncHandle.setResult(MethodResult.newResult(getTypeConverter().convertToVapi(IncludableStructuresSyncApiInterface.this.impl.echoOptional(anyValue, returnOutput, invocationContext), IncludableStructuresDefinitions.__echoOptionalOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }
    /**
     * Operation "echo_shape": typed counterpart of "echo" that reads and returns the Shape binding
     * class rather than a generic Structure.
     */
    private class EchoShapeApiMethod extends ApiMethodSkeleton {
        public EchoShapeApiMethod() {
            super(IncludableStructuresSyncApiInterface.this.getIdentifier(),
                  "echo_shape",
                  IncludableStructuresDefinitions.__echoShapeInput,
                  IncludableStructuresDefinitions.__echoShapeOutput,
                  getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {

            StructValueExtractor extr = new StructValueExtractor(
                inStruct, IncludableStructuresDefinitions.__echoShapeInput, getTypeConverter());
            IncludableStructuresTypes.Shape shape = (IncludableStructuresTypes.Shape)extr.valueForField("shape");
            try {
                asyncHandle.setResult(MethodResult.newResult(getTypeConverter().convertToVapi(IncludableStructuresSyncApiInterface.this.impl.echoShape(shape, invocationContext), IncludableStructuresDefinitions.__echoShapeOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }
    /**
     * Operation "input_ref_structure": reads "peri_value" as a Perimeter and forwards it with a
     * void result.
     */
    private class InputRefStructureApiMethod extends ApiMethodSkeleton {
        public InputRefStructureApiMethod() {
            super(IncludableStructuresSyncApiInterface.this.getIdentifier(),
                  "input_ref_structure",
                  IncludableStructuresDefinitions.__inputRefStructureInput,
                  IncludableStructuresDefinitions.__inputRefStructureOutput,
                  getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {

            StructValueExtractor extr = new StructValueExtractor(
                inStruct, IncludableStructuresDefinitions.__inputRefStructureInput, getTypeConverter());
            IncludableStructuresTypes.Perimeter periValue = (IncludableStructuresTypes.Perimeter)extr.valueForField("peri_value");
            try {
                 IncludableStructuresSyncApiInterface.this.impl.inputRefStructure(periValue, invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }
    /**
     * Operation "get_ref_structure": reads no argument fields; the Perimeter from the provider is
     * the whole answer, converted with __getRefStructureOutput.
     */
    private class GetRefStructureApiMethod extends ApiMethodSkeleton {
        public GetRefStructureApiMethod() {
            super(IncludableStructuresSyncApiInterface.this.getIdentifier(),
                  "get_ref_structure",
                  IncludableStructuresDefinitions.__getRefStructureInput,
                  IncludableStructuresDefinitions.__getRefStructureOutput,
                  getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {

            StructValueExtractor extr = new StructValueExtractor(
                inStruct, IncludableStructuresDefinitions.__getRefStructureInput, getTypeConverter());
            try {
                asyncHandle.setResult(MethodResult.newResult(getTypeConverter().convertToVapi(IncludableStructuresSyncApiInterface.this.impl.getRefStructure(invocationContext), IncludableStructuresDefinitions.__getRefStructureOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }
    /**
     * Operation "get_ref_structure_buggy": shaped like "get_ref_structure", calling
     * impl.getRefStructureBuggy and converting its Perimeter with its own output definition
     * __getRefStructureBuggyOutput.
     */
    private class GetRefStructureBuggyApiMethod extends ApiMethodSkeleton {
        public GetRefStructureBuggyApiMethod() {
            super(IncludableStructuresSyncApiInterface.this.getIdentifier(),
                  "get_ref_structure_buggy",
                  IncludableStructuresDefinitions.__getRefStructureBuggyInput,
                  IncludableStructuresDefinitions.__getRefStructureBuggyOutput,
                  getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {

            StructValueExtractor extr = new StructValueExtractor(
                inStruct, IncludableStructuresDefinitions.__getRefStructureBuggyInput, getTypeConverter());
            try {
                asyncHandle.setResult(MethodResult.newResult(getTypeConverter().convertToVapi(IncludableStructuresSyncApiInterface.this.impl.getRefStructureBuggy(invocationContext), IncludableStructuresDefinitions.__getRefStructureBuggyOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }
    /**
     * Operation "input_static_shape": reads the "input" field as the Shape binding class and
     * forwards it; the void counterpart of "output_static_shape".
     */
    private class InputStaticShapeApiMethod extends ApiMethodSkeleton {
        public InputStaticShapeApiMethod() {
            super(IncludableStructuresSyncApiInterface.this.getIdentifier(),
                  "input_static_shape",
                  IncludableStructuresDefinitions.__inputStaticShapeInput,
                  IncludableStructuresDefinitions.__inputStaticShapeOutput,
                  getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {

            StructValueExtractor extr = new StructValueExtractor(
                inStruct, IncludableStructuresDefinitions.__inputStaticShapeInput, getTypeConverter());
            IncludableStructuresTypes.Shape input = (IncludableStructuresTypes.Shape)extr.valueForField("input");
            try {
                 IncludableStructuresSyncApiInterface.this.impl.inputStaticShape(input, invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }
    /**
     * Operation "output_static_shape": reads no argument fields and converts the Shape returned by
     * the provider with __outputStaticShapeOutput.
     */
    private class OutputStaticShapeApiMethod extends ApiMethodSkeleton {
        public OutputStaticShapeApiMethod() {
            super(IncludableStructuresSyncApiInterface.this.getIdentifier(),
                  "output_static_shape",
                  IncludableStructuresDefinitions.__outputStaticShapeInput,
                  IncludableStructuresDefinitions.__outputStaticShapeOutput,
                  getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {

            StructValueExtractor extr = new StructValueExtractor(
                inStruct, IncludableStructuresDefinitions.__outputStaticShapeInput, getTypeConverter());
            try {
                asyncHandle.setResult(MethodResult.newResult(getTypeConverter().convertToVapi(IncludableStructuresSyncApiInterface.this.impl.outputStaticShape(invocationContext), IncludableStructuresDefinitions.__outputStaticShapeOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Delegates with a null implementation class; the explicit cast is needed because a bare null
     * would match both the Class constructor and the provider constructor, and the call would not
     * compile.
     */
    public IncludableStructuresSyncApiInterface() {
        this((Class<? extends IncludableStructuresSyncProvider>)null);
    }

    /**
     * createImplInstance receives the given class, a fully qualified implementation class name and
     * the provider type; its result is cast to the provider and passed to the main constructor,
     * where a null result is rejected.
     */
    public IncludableStructuresSyncApiInterface(
            Class<? extends IncludableStructuresSyncProvider> implClass) {
        this((IncludableStructuresSyncProvider)createImplInstance(implClass, "com.vmware.vapi.test.structures.impl.IncludableStructuresImpl", IncludableStructuresSyncProvider.class));
    }

    public IncludableStructuresSyncApiInterface(
            IncludableStructuresSyncProvider impl) {
        // The super call receives the interface identifier; the method objects are built only
        // after it has run, since their constructors call getIdentifier and getTypeConverter on
        // this instance.
        super("com.vmware.vapi.test.structures.includable_structures");
        // Commons Lang Validate.notNull throws IllegalArgumentException for null, so no instance
        // exists with a null provider and doInvoke needs no null check.
        Validate.notNull(impl);
        this.impl = impl;

        // Each of the fourteen method classes is instantiated only here, once, and handed to
        // registerMethod; the operation name each one carries comes from its own constructor.
        registerMethod(
            new MethodApiMethod());
        registerMethod(
            new NestedApiMethod());
        registerMethod(
            new ListApiMethod());
        registerMethod(
            new AnotherApiMethod());
        registerMethod(
            new AnotherNestedApiMethod());
        registerMethod(
            new MultipleRestrictionsApiMethod());
        registerMethod(
            new EchoApiMethod());
        registerMethod(
            new EchoOptionalApiMethod());
        registerMethod(
            new EchoShapeApiMethod());
        registerMethod(
            new InputRefStructureApiMethod());
        registerMethod(
            new GetRefStructureApiMethod());
        registerMethod(
            new GetRefStructureBuggyApiMethod());
        registerMethod(
            new InputStaticShapeApiMethod());
        registerMethod(
            new OutputStaticShapeApiMethod());
    }
}
