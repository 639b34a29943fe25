/*
 * Asynchronous test provider built around structures typed as shapes. Some methods convert
 * incoming dynamic structures to a static binding class to check that they fit, while others echo
 * values back or build Perimeter and Shape results. None of the conversions here is wrapped in
 * try/catch, so a failed _convertTo throws out of the method and setResult is never reached. The
 * private helpers build the returned values: a plain blue Shape, a blue Shape with extra dynamic
 * fields, and a struct with no color field.
 */
package com.vmware.vapi.test.structures.impl;

import com.vmware.vapi.bindings.DynamicStructure;
import com.vmware.vapi.bindings.DynamicStructureImpl;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.data.IntegerValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.test.structures.IncludableStructuresProvider;
import com.vmware.vapi.test.structures.IncludableStructuresTypes;
import com.vmware.vapi.test.structures.diff.AnotherTopLevelStruct;

import java.util.List;

/**
 * Includable structure implementation
 */
public class IncludableStructuresImpl implements IncludableStructuresProvider {
    @Override
    public void method(Structure anyValue, Structure shapeValue,
            AsyncContext<Void> asyncContext) {
        // anyValue is not inspected; only shapeValue must convert to Shape before the null result
        // is set.
        shapeValue._convertTo(IncludableStructuresTypes.Shape.class);
        asyncContext.setResult(null);
    }

    @Override
    public void nested(Structure outerPerimeterValue,
            AsyncContext<Void> asyncContext) {
        outerPerimeterValue._convertTo(IncludableStructuresTypes.OuterPerimeter.class);
        asyncContext.setResult(null);
    }

    @Override
    public void another(Structure input, AsyncContext<Void> asyncContext) {
        input._convertTo(AnotherTopLevelStruct.class);
        asyncContext.setResult(null);
    }

    @Override
    public void anotherNested(IncludableStructuresTypes.AnotherSpec spec, AsyncContext<Void> asyncContext) {
        // The conversion targets the spec's field, not the spec itself, which already arrives as a
        // static binding.
        Structure field = spec.getField();
        field._convertTo(AnotherTopLevelStruct.class);
        asyncContext.setResult(null);
    }

    @Override
    public void list(List<Structure> shapeList, AsyncContext<Void> asyncContext) {
        // Stops at the first element that fails to convert; an empty list converts nothing and
        // completes with null.
        for(Structure shape: shapeList) {
            shape._convertTo(IncludableStructuresTypes.Shape.class);
        }
        asyncContext.setResult(null);
    }

    @Override
    public void multipleRestrictions(List<Structure> shapeList,
            Structure shapeValue, AsyncContext<Void> asyncContext) {
        // List elements are checked before the single shapeValue, so a bad list element throws
        // first even when shapeValue is also bad.
        for(Structure shape: shapeList) {
            shape._convertTo(IncludableStructuresTypes.Shape.class);
        }
        shapeValue._convertTo(IncludableStructuresTypes.Shape.class);
        asyncContext.setResult(null);
    }

    @Override
    public void echo(Structure anyValue, AsyncContext<Structure> asyncContext) {
        asyncContext.setResult(anyValue);
    }

    @Override
    public void echoOptional(Structure anyValue, boolean returnOutput,
            AsyncContext<Structure> asyncContext) {
        // When returnOutput is false, the input is dropped and the result is null.
        if (returnOutput) {
            asyncContext.setResult(anyValue);
        } else {
            asyncContext.setResult(null);
        }
    }

    @Override
    public void echoShape(com.vmware.vapi.test.structures.IncludableStructuresTypes.Shape shape,
            AsyncContext<com.vmware.vapi.test.structures.IncludableStructuresTypes.Shape> asyncContext) {
        asyncContext.setResult(shape);
    }

    @Override
    public void inputRefStructure(
            com.vmware.vapi.test.structures.IncludableStructuresTypes.Perimeter periValue,
            AsyncContext<Void> asyncContext) {
        // Nothing is done with the input
        asyncContext.setResult(null);
    }

    @Override
    public void getRefStructureBuggy(
            AsyncContext<com.vmware.vapi.test.structures.IncludableStructuresTypes.Perimeter> asyncContext) {
        // Deliberately puts a structure that is not a Shape into the perimeter
        IncludableStructuresTypes.Perimeter perimeter = new IncludableStructuresTypes.Perimeter();
        perimeter.setShape(getNotShapeStruct());
        // The perimeter is handed back without any conversion, so nothing on this side rejects the
        // mismatched shape.
        asyncContext.setResult(perimeter);
    }

    @Override
    public void getRefStructure(
            AsyncContext<com.vmware.vapi.test.structures.IncludableStructuresTypes.Perimeter> asyncContext) {
        IncludableStructuresTypes.Perimeter perimeter = new IncludableStructuresTypes.Perimeter();
        // Counterpart of getRefStructureBuggy: here the Shape slot gets a real Shape whose color
        // is "blue".
        perimeter.setShape(createShape());
        asyncContext.setResult(perimeter);
    }

    @Override
    public void inputStaticShape(IncludableStructuresTypes.Shape input, AsyncContext<Void> asyncContext) {
        // The input is ignored, so the call completes with null whatever Shape arrives.
        asyncContext.setResult(null);
    }

    @Override
    public void outputStaticShape(AsyncContext<IncludableStructuresTypes.Shape> asyncContext) {
        // Returns a Shape that carries width and height besides its color; see
        // createRectangleAsShape.
        asyncContext.setResult(createRectangleAsShape());
    }

    private DynamicStructure getNotShapeStruct() {
        // A struct named "dynamic_struct" that holds only "field"="value" and has no color.
        StructValue sv = new StructValue("dynamic_struct");
        sv.setField("field", "value");
        return new DynamicStructureImpl(sv);
    }

    private IncludableStructuresTypes.Shape createShape() {
        IncludableStructuresTypes.Shape shape = new IncludableStructuresTypes.Shape();
        shape.setColor("blue");
        return shape;
    }

    private IncludableStructuresTypes.Shape createRectangleAsShape() {
        IncludableStructuresTypes.Shape rect = new IncludableStructuresTypes.Shape();
        rect.setColor("blue");
        // Width 10 and height 200 are attached as dynamic fields, so the result is typed as Shape
        // while carrying rectangle data.
        rect._setDynamicField("width", new IntegerValue(10L));
        rect._setDynamicField("height", new IntegerValue(200L));
        return rect;
    }
}
