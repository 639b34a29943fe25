/*
 * Serves the "com.vmware.vapi.test.structures.includable_structures" interface by adapting generic
 * data-level calls to a synchronous provider. Each nested ApiMethodSkeleton subclass describes one
 * operation by name and by input and output definitions from IncludableStructuresDefinitions. Its
 * doInvoke unpacks the incoming StructValue with a StructValueExtractor, calls the matching
 * provider method, and puts one result on the AsyncHandle. Operations that return void answer with
 * VoidValue, and operations that return a value convert it back with their output definition. The
 * constructors resolve the provider, store it in impl (the only state the operation classes
 * share), and register fourteen operations.
 */
package com.vmware.vapi.test.structures.test_suffix;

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
 * Interface skeleton class. Employs synchronous service calls.
 */
public class IncludableStructuresSyncApiInterface extends ApiInterfaceSkeleton {

    /**
     * Provider that every doInvoke delegates to. It is assigned once, in the provider-instance
     * constructor, after a null check, and it is read at call time rather than captured by the
     * operation objects.
     */
    private IncludableStructuresSyncProvider impl;

    /**
     * {@link ApiMethod} defining the "com.vmware.vapi.test.structures.includable_structures.method" method.
     */ 
    private class MethodApiMethod extends ApiMethodSkeleton {

        /**
         * Binds this operation's name to its input and output definitions and to the outer
         * skeleton's type converter. doInvoke builds its extractor with the same definition and
         * converter, so the two must describe the same fields.
         */
        public MethodApiMethod() {
            super(getIdentifier(),
                  "method",
                  IncludableStructuresDefinitions.__methodInput,
                  IncludableStructuresDefinitions.__methodOutput,
                  getTypeConverter(),
                  null);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // The extractor reads fields from inStruct by their wire names, which are snake_case
            // and not the Java parameter names. It converts each field to a binding value through
            // the type converter, checked against the __methodInput definition.
            StructValueExtractor extr = new StructValueExtractor(inStruct, IncludableStructuresDefinitions.__methodInput, getTypeConverter());
            // Extraction and the casts run before the try block. Any exception they raise is
            // therefore not turned into an error result by this method.
            Structure anyValue = (Structure) extr.valueForField("any_value");
            Structure shapeValue = (Structure) extr.valueForField("shape_value");
            try {
                // The provider receives the invocation context unchanged, after the extracted
                // arguments, in the order the provider interface declares them.
                impl.method(anyValue, shapeValue, invocationContext);
                // A void operation still has to complete the handle, so success is reported with
                // the shared VoidValue instance.
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch(RuntimeException ex) {
                // toErrorValue, inherited from the skeleton, turns the runtime exception into an
                // error data value. Either branch sets exactly one result on the handle.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * {@link ApiMethod} defining the "com.vmware.vapi.test.structures.includable_structures.nested" method.
     */ 
    private class NestedApiMethod extends ApiMethodSkeleton {

        public NestedApiMethod() {
            super(getIdentifier(),
                  "nested",
                  IncludableStructuresDefinitions.__nestedInput,
                  IncludableStructuresDefinitions.__nestedOutput,
                  getTypeConverter(),
                  null);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // Reads against the __nestedInput definition, so the field set differs from the
            // "method" operation even though the reading pattern is the same.
            StructValueExtractor extr = new StructValueExtractor(inStruct, IncludableStructuresDefinitions.__nestedInput, getTypeConverter());
            // The single field "outer_perimeter_value" arrives as a generic Structure rather than
            // a specific generated type.
            Structure outerPerimeterValue = (Structure) extr.valueForField("outer_perimeter_value");
            try {
                impl.nested(outerPerimeterValue, invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch(RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * {@link ApiMethod} defining the "com.vmware.vapi.test.structures.includable_structures.list" method.
     */ 
    private class ListApiMethod extends ApiMethodSkeleton {

        public ListApiMethod() {
            super(getIdentifier(),
                  "list",
                  IncludableStructuresDefinitions.__listInput,
                  IncludableStructuresDefinitions.__listOutput,
                  getTypeConverter(),
                  null);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, IncludableStructuresDefinitions.__listInput, getTypeConverter());
            // The cast is unchecked: the element type of the list is not verified here. A wrong
            // element type would only surface when the provider uses an element.
            List<Structure> shapeList = (List<Structure>) extr.valueForField("shape_list");
            try {
                // The list is passed as extracted. Whether it may be empty or null is decided by
                // the input definition and the provider, not by this code.
                impl.list(shapeList, invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch(RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * {@link ApiMethod} defining the "com.vmware.vapi.test.structures.includable_structures.another" method.
     */ 
    private class AnotherApiMethod extends ApiMethodSkeleton {

        public AnotherApiMethod() {
            super(getIdentifier(),
                  "another",
                  IncludableStructuresDefinitions.__anotherInput,
                  IncludableStructuresDefinitions.__anotherOutput,
                  getTypeConverter(),
                  null);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, IncludableStructuresDefinitions.__anotherInput, getTypeConverter());
            // The field is named "input" on the wire but is still untyped, so the provider
            // receives a plain Structure.
            Structure input = (Structure) extr.valueForField("input");
            try {
                impl.another(input, invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch(RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * {@link ApiMethod} defining the "com.vmware.vapi.test.structures.includable_structures.another_nested" method.
     */ 
    private class AnotherNestedApiMethod extends ApiMethodSkeleton {

        public AnotherNestedApiMethod() {
            super(getIdentifier(),
                  "another_nested",
                  IncludableStructuresDefinitions.__anotherNestedInput,
                  IncludableStructuresDefinitions.__anotherNestedOutput,
                  getTypeConverter(),
                  null);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, IncludableStructuresDefinitions.__anotherNestedInput, getTypeConverter());
            // Unlike the generic Structure fields above, "spec" is cast to the generated
            // AnotherSpec binding type. This relies on the type converter producing that class for
            // this field's definition.
            IncludableStructuresTypes.AnotherSpec spec = (IncludableStructuresTypes.AnotherSpec) extr.valueForField("spec");
            try {
                impl.anotherNested(spec, invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch(RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * {@link ApiMethod} defining the "com.vmware.vapi.test.structures.includable_structures.multiple_restrictions" method.
     */ 
    private class MultipleRestrictionsApiMethod extends ApiMethodSkeleton {

        public MultipleRestrictionsApiMethod() {
            super(getIdentifier(),
                  "multiple_restrictions",
                  IncludableStructuresDefinitions.__multipleRestrictionsInput,
                  IncludableStructuresDefinitions.__multipleRestrictionsOutput,
                  getTypeConverter(),
                  null);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, IncludableStructuresDefinitions.__multipleRestrictionsInput, getTypeConverter());
            // Two fields are read from the same extractor, a list of structures and a single
            // structure. They are passed to the provider in that order.
            List<Structure> shapeList = (List<Structure>) extr.valueForField("shape_list");
            Structure shapeValue = (Structure) extr.valueForField("shape_value");
            try {
                // Checking restrictions on either argument is left to the definitions and the
                // provider. This method only forwards the values.
                impl.multipleRestrictions(shapeList, shapeValue, invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch(RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * {@link ApiMethod} defining the "com.vmware.vapi.test.structures.includable_structures.echo" method.
     */ 
    private class EchoApiMethod extends ApiMethodSkeleton {

        public EchoApiMethod() {
            super(getIdentifier(),
                  "echo",
                  IncludableStructuresDefinitions.__echoInput,
                  IncludableStructuresDefinitions.__echoOutput,
                  getTypeConverter(),
                  null);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, IncludableStructuresDefinitions.__echoInput, getTypeConverter());
            // "echo" takes one generic structure and returns a value, unlike the void operations
            // above.
            Structure anyValue = (Structure) extr.valueForField("any_value");
            try {
                // The provider's result is converted back into a data value using __echoOutput
                // before it is wrapped. A RuntimeException from that conversion falls inside the
                // try and is reported as an error, just like one from the provider.
                asyncHandle.setResult(MethodResult.newResult(getTypeConverter().convertToVapi(
                        impl.echo(anyValue, invocationContext), IncludableStructuresDefinitions.__echoOutput)));
            } catch(RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * {@link ApiMethod} defining the "com.vmware.vapi.test.structures.includable_structures.echo_optional" method.
     */ 
    private class EchoOptionalApiMethod extends ApiMethodSkeleton {

        public EchoOptionalApiMethod() {
            super(getIdentifier(),
                  "echo_optional",
                  IncludableStructuresDefinitions.__echoOptionalInput,
                  IncludableStructuresDefinitions.__echoOptionalOutput,
                  getTypeConverter(),
                  null);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, IncludableStructuresDefinitions.__echoOptionalInput, getTypeConverter());
            // Same field as in the "method" operation, but read against the __echoOptionalInput
            // definition.
            Structure anyValue = (Structure) extr.valueForField("any_value");
            // The extracted Boolean is unboxed into a primitive. If the extractor yields null for
            // "return_output", a NullPointerException is thrown here, before the try block.
            boolean returnOutput = (Boolean) extr.valueForField("return_output");
            try {
                // Whatever the provider returns for the given flag, including null, is handed to
                // convertToVapi with the optional output definition.
                asyncHandle.setResult(MethodResult.newResult(getTypeConverter().convertToVapi(
                        impl.echoOptional(anyValue, returnOutput, invocationContext), IncludableStructuresDefinitions.__echoOptionalOutput)));
            } catch(RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * {@link ApiMethod} defining the "com.vmware.vapi.test.structures.includable_structures.echo_shape" method.
     */ 
    private class EchoShapeApiMethod extends ApiMethodSkeleton {

        public EchoShapeApiMethod() {
            super(getIdentifier(),
                  "echo_shape",
                  IncludableStructuresDefinitions.__echoShapeInput,
                  IncludableStructuresDefinitions.__echoShapeOutput,
                  getTypeConverter(),
                  null);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, IncludableStructuresDefinitions.__echoShapeInput, getTypeConverter());
            // The input is cast to the generated Shape type, and the provider's returned Shape is
            // converted with __echoShapeOutput. This gives a typed round trip, unlike the generic
            // echo.
            IncludableStructuresTypes.Shape shape = (IncludableStructuresTypes.Shape) extr.valueForField("shape");
            try {
                asyncHandle.setResult(MethodResult.newResult(getTypeConverter().convertToVapi(
                        impl.echoShape(shape, invocationContext), IncludableStructuresDefinitions.__echoShapeOutput)));
            } catch(RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * {@link ApiMethod} defining the "com.vmware.vapi.test.structures.includable_structures.input_ref_structure" method.
     */ 
    private class InputRefStructureApiMethod extends ApiMethodSkeleton {

        public InputRefStructureApiMethod() {
            super(getIdentifier(),
                  "input_ref_structure",
                  IncludableStructuresDefinitions.__inputRefStructureInput,
                  IncludableStructuresDefinitions.__inputRefStructureOutput,
                  getTypeConverter(),
                  null);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, IncludableStructuresDefinitions.__inputRefStructureInput, getTypeConverter());
            // "peri_value" is cast to the generated Perimeter type. It is the typed counterpart of
            // the untyped perimeter that "nested" receives.
            IncludableStructuresTypes.Perimeter periValue = (IncludableStructuresTypes.Perimeter) extr.valueForField("peri_value");
            try {
                impl.inputRefStructure(periValue, invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch(RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * {@link ApiMethod} defining the "com.vmware.vapi.test.structures.includable_structures.get_ref_structure" method.
     */ 
    private class GetRefStructureApiMethod extends ApiMethodSkeleton {

        public GetRefStructureApiMethod() {
            super(getIdentifier(),
                  "get_ref_structure",
                  IncludableStructuresDefinitions.__getRefStructureInput,
                  IncludableStructuresDefinitions.__getRefStructureOutput,
                  getTypeConverter(),
                  null);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // The extractor is built from the input definition, but no field is read from it. The
            // provider call below receives only the invocation context.
            StructValueExtractor extr = new StructValueExtractor(inStruct, IncludableStructuresDefinitions.__getRefStructureInput, getTypeConverter());
            try {
                // The returned Perimeter is converted with __getRefStructureOutput. A null or
                // non-conforming result is handled by the converter, and any RuntimeException it
                // throws becomes an error result.
                asyncHandle.setResult(MethodResult.newResult(getTypeConverter().convertToVapi(
                        impl.getRefStructure(invocationContext), IncludableStructuresDefinitions.__getRefStructureOutput)));
            } catch(RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * {@link ApiMethod} defining the "com.vmware.vapi.test.structures.includable_structures.get_ref_structure_buggy" method.
     */ 
    private class GetRefStructureBuggyApiMethod extends ApiMethodSkeleton {

        public GetRefStructureBuggyApiMethod() {
            super(getIdentifier(),
                  "get_ref_structure_buggy",
                  IncludableStructuresDefinitions.__getRefStructureBuggyInput,
                  IncludableStructuresDefinitions.__getRefStructureBuggyOutput,
                  getTypeConverter(),
                  null);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // This operation reads no input fields either. The extractor is built the same way as
            // in get_ref_structure.
            StructValueExtractor extr = new StructValueExtractor(inStruct, IncludableStructuresDefinitions.__getRefStructureBuggyInput, getTypeConverter());
            try {
                // The structure is identical to get_ref_structure, but it uses its own provider
                // method and its own output definition. The two operations therefore differ only
                // in what those supply.
                asyncHandle.setResult(MethodResult.newResult(getTypeConverter().convertToVapi(
                        impl.getRefStructureBuggy(invocationContext), IncludableStructuresDefinitions.__getRefStructureBuggyOutput)));
            } catch(RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * {@link ApiMethod} defining the "com.vmware.vapi.test.structures.includable_structures.input_static_shape" method.
     */ 
    private class InputStaticShapeApiMethod extends ApiMethodSkeleton {

        public InputStaticShapeApiMethod() {
            super(getIdentifier(),
                  "input_static_shape",
                  IncludableStructuresDefinitions.__inputStaticShapeInput,
                  IncludableStructuresDefinitions.__inputStaticShapeOutput,
                  getTypeConverter(),
                  null);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, IncludableStructuresDefinitions.__inputStaticShapeInput, getTypeConverter());
            // The field is named "input", like in "another", but here it is cast to the generated
            // Shape type rather than left as a Structure.
            IncludableStructuresTypes.Shape input = (IncludableStructuresTypes.Shape) extr.valueForField("input");
            try {
                // After the provider returns normally, success is reported with VoidValue.
                impl.inputStaticShape(input, invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch(RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * {@link ApiMethod} defining the "com.vmware.vapi.test.structures.includable_structures.output_static_shape" method.
     */ 
    private class OutputStaticShapeApiMethod extends ApiMethodSkeleton {

        public OutputStaticShapeApiMethod() {
            super(getIdentifier(),
                  "output_static_shape",
                  IncludableStructuresDefinitions.__outputStaticShapeInput,
                  IncludableStructuresDefinitions.__outputStaticShapeOutput,
                  getTypeConverter(),
                  null);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // No fields are read from the request. The result comes entirely from the provider.
            StructValueExtractor extr = new StructValueExtractor(inStruct, IncludableStructuresDefinitions.__outputStaticShapeInput, getTypeConverter());
            try {
                // The Shape returned by the provider is converted with __outputStaticShapeOutput
                // before being placed on the handle.
                asyncHandle.setResult(MethodResult.newResult(getTypeConverter().convertToVapi(
                        impl.outputStaticShape(invocationContext), IncludableStructuresDefinitions.__outputStaticShapeOutput)));
            } catch(RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * InterfaceSkeleton constructor.
     */
    public IncludableStructuresSyncApiInterface() {
        // The cast selects the Class overload. A bare null would otherwise match both the Class
        // parameter and the provider-instance parameter, and the call would not compile as
        // ambiguous.
        this((Class<IncludableStructuresSyncProvider>) null);
    }

    /**
     * InterfaceSkeleton constructor.
     */
    public IncludableStructuresSyncApiInterface(Class<? extends IncludableStructuresSyncProvider> implClass) {
        // createImplInstance receives the requested class, a fully qualified default
        // implementation class name, and the interface the instance must satisfy. The instance it
        // returns is handed to the provider-instance constructor, which performs all registration.
        this(createImplInstance(implClass,
                                "com.vmware.vapi.test.structures.test_suffix.impl.IncludableStructuresImpl",
                                IncludableStructuresSyncProvider.class));
    }

    /**
     * InterfaceSkeleton constructor.
     */
    public IncludableStructuresSyncApiInterface(IncludableStructuresSyncProvider impl) {
        // The interface identifier is passed to the base skeleton first. Every operation
        // constructor calls getIdentifier(), so the identifier has to be in place before any
        // operation is built.
        super("com.vmware.vapi.test.structures.includable_structures");
        // Validate.notNull throws IllegalArgumentException for a null provider. Construction
        // therefore fails immediately instead of failing later, inside a doInvoke.
        Validate.notNull(impl);
        // impl is assigned before any operation is registered. An operation can thus never be
        // reached while impl is still unset.
        this.impl = impl;
        // The operation classes are inner classes. Each needs this enclosing instance to reach
        // impl, getIdentifier(), getTypeConverter() and toErrorValue, so they can only be created
        // here, inside the instance.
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
