/*
 * Integration tests for structures restricted to the fields of another structure: parameters and
 * results typed as Structure must carry Shape's fields, mainly color. Most tests create typed
 * stubs from a StubFactory over a server started once in setUp, while one test sends a raw
 * StructValue to check the server's own rejection. Helper methods build shapes, rectangles,
 * rectangle-shaped Shape values and dynamic structs, and assert the width and height fields. Echo
 * tests compare how extra Rectangle fields survive under the dynamic path and how the static echo
 * paths reject or strip them. One test switches the serialization policy through a system property
 * and resets it in finally.
 */
package com.vmware.vapi.integration.structures;

import com.vmware.vapi.bindings.DynamicStructure;
import com.vmware.vapi.bindings.DynamicStructureImpl;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.StubFactory;
import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.IntegerValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.integration.util.ClientServerHelper;
import com.vmware.vapi.protocol.ProtocolConnection;
import com.vmware.vapi.std.LocalizableMessage;
import com.vmware.vapi.std.errors.InternalServerError;
import com.vmware.vapi.std.errors.UnexpectedInput;
import com.vmware.vapi.test.structures.IncludableStructures;
import com.vmware.vapi.test.structures.IncludableStructuresTypes;
import com.vmware.vapi.test.structures.IncludableStructuresTypes.Dog;
import com.vmware.vapi.test.structures.IncludableStructuresTypes.IncludesShapeInnerClass;
import com.vmware.vapi.test.structures.IncludableStructuresTypes.Perimeter;
import com.vmware.vapi.test.structures.IncludableStructuresTypes.PerimeterBeforeShape;
import com.vmware.vapi.test.structures.IncludableStructuresTypes.Rectangle;
import com.vmware.vapi.test.structures.IncludableStructuresTypes.Shape;
import com.vmware.vapi.test.structures.IncludesStructure;

import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Integration test for includable structures test service
 */
public class IncludableStructuresTest {
    /**
     * Set once in setUp and shared by every test; static because JUnit class-level hooks are
     * static.
     */
    private static ClientServerHelper serverHelper;
    private static ProtocolConnection connection;
    private static StubFactory factory;

    @BeforeClass
    public static void setUp() throws Exception {
        serverHelper = new ClientServerHelper();
        serverHelper.startServer("/includable_structures.properties");

        connection = serverHelper.getProtocolConnection();
        // Typed stubs made by this factory go through the bindings layer, which checks field
        // restrictions on inputs and converts results.
        factory = new StubFactory(connection.getApiProvider());
    }

    @AfterClass
    public static void cleanUp() throws Exception {
        serverHelper.stopServer();
    }

    @Test
    public void testValidHasFieldsOfShape() {
        IncludableStructures stub = factory.createStub(IncludableStructures.class);
        // The first argument is unrestricted; the second must have Shape's fields, which a shape
        // with only color satisfies.
        stub.method(getNotShapeStruct(), createShape());
    }

    @Test
    public void testValidHasFieldsOfListOfShape() {
        IncludableStructures stub = factory.createStub(IncludableStructures.class);
        // Each list element is checked against the restriction, and both elements here are valid
        // shapes.
        stub.list(Arrays.<Structure>asList(createShape(), createShape()));
    }

    @Test
    public void testMultipleValidHasFieldsOf() {
        IncludableStructures stub = factory.createStub(IncludableStructures.class);
        stub.multipleRestrictions(Arrays.<Structure>asList(createShape(), createShape()), createShape());
    }

    @Test
    public void testValidHasFieldsOfRectangle() {
        IncludableStructures stub = factory.createStub(IncludableStructures.class);
        // A Rectangle has color plus width and height; the extra fields do not break the
        // restriction.
        Rectangle rect = new Rectangle();
        rect.setColor("blue");
        rect.setHeight(10l);
        rect.setWidth(10l);
        stub.method(getNotShapeStruct(), rect);
    }

    @Test
    public void testValidHasFieldsOfStructValue() {
        IncludableStructures stub = factory.createStub(IncludableStructures.class);
        // The struct's name is "dynamic_struct", not Shape's, yet the call is accepted because the
        // color field is present.
        StructValue sv = new StructValue("dynamic_struct");
        sv.setField("color", "blue");
        DynamicStructure ds = new DynamicStructureImpl(sv);
        stub.method(getNotShapeStruct(), ds);
    }

    @Test(expected = BindingsException.class)
    public void testInvalidHasFieldsOf() {
        IncludableStructures stub = factory.createStub(IncludableStructures.class);
        // getNotShapeStruct has only "field" and no color, so the stub raises BindingsException
        // for the restricted second argument.
        stub.method(getNotShapeStruct(), getNotShapeStruct());
    }

    @Test(expected = BindingsException.class)
    public void testInvalidHasFieldsOfStaticStruct() {
        IncludableStructures stub = factory.createStub(IncludableStructures.class);
        // Dog is a static type with a name but no color, so it fails the Shape restriction just as
        // a dynamic struct would.
        Dog dog = new Dog();
        dog.setName("Lassie");
        stub.method(getNotShapeStruct(), dog);
    }

    @Test(expected = BindingsException.class)
    public void testInvalidNestedHasFieldsOf() {
        IncludableStructures stub = factory.createStub(IncludableStructures.class);
        // The restriction is also enforced on a Structure field nested inside the Perimeter input.
        Perimeter perimeter = new Perimeter();
        perimeter.setShape(getNotShapeStruct());
        stub.inputRefStructure(perimeter);
    }

    /**
     * A perimeter whose nested shape has Shape's fields is accepted and the call returns.
     */
    @Test(timeout = 10000)
    public void testValidNestedHasFieldsOf() {
        IncludableStructures stub = factory.createStub(IncludableStructures.class);
        Perimeter perimeter = new Perimeter();
        perimeter.setShape(createShape());
        stub.inputRefStructure(perimeter);
    }

    @Test(expected = InternalServerError.class)
    public void testInvalidNestedHasFieldsOfResult() {
        IncludableStructures stub = factory.createStub(IncludableStructures.class);
        // The server operation returns a perimeter whose shape lacks Shape's fields; the client
        // reports this as InternalServerError rather than BindingsException.
        stub.getRefStructureBuggy();
    }

    @Test
    public void testNestedHasFieldsOfResult() {
        IncludableStructures stub = factory.createStub(IncludableStructures.class);
        Perimeter perimeter = stub.getRefStructure();
        // Converting the nested shape to Shape is the check: the test passes if it does not throw.
        perimeter.getShape()._convertTo(Shape.class);
    }

    @Test
    public void testEchoHasFieldsOfResult() {
        IncludableStructures stub = factory.createStub(IncludableStructures.class);
        Structure result = stub.echo(createShape());
        result._convertTo(Shape.class);
    }

    @Test(expected = InternalServerError.class)
    public void testEchoInvalidHasFieldsOfResult() {
        IncludableStructures stub = factory.createStub(IncludableStructures.class);
        // The server echoes back a struct without color, so the invalid result is caught on the
        // way out and reported as InternalServerError.
        stub.echo(getNotShapeStruct());
    }

    @Test
    public void testInvalidHasFieldsOfDynamicInvocation() {
        // Raw invocation skips the client bindings, so the rejection here comes from the server,
        // as an error named invalid_argument. The same non-shape data value is put in both fields,
        // but only shape_value carries the restriction.
        StructValue input = new StructValue("com.vmware.vapi.test.structures.includable_structures.method_input");
        StructValue notShapeDV = getNotShapeStruct()._getDataValue();
        input.setField("any_value", notShapeDV);
        input.setField("shape_value", notShapeDV);
        MethodResult result = connection.getApiProviderStub().invoke(
                "com.vmware.vapi.test.structures.includable_structures",
                "method",
                input,
                new ExecutionContext());
        Assert.assertTrue(result.getError() != null);
        Assert.assertEquals(result.getError().getName(), "com.vmware.vapi.std.errors.invalid_argument");
    }

    @Test
    public void testIncludesStructureDefConstructor() {
        // Only checks that the default constructor runs without throwing.
        Assert.assertNotNull(new IncludesStructure());
    }

    @Test
    public void testIncludesShapeInnerClassDefConstructor() {
        Assert.assertNotNull(new IncludesShapeInnerClass());
    }

    @Test
    public void testResolvingReferenceType() {
        IncludableStructuresTypes.Shape shape = new IncludableStructuresTypes.Shape();
        shape.setColor("blue");
        PerimeterBeforeShape perimeter = new PerimeterBeforeShape();
        perimeter.setShape(shape);
        // The test passes when _validate returns without throwing for a perimeter holding a shape
        // with color set.
        perimeter._validate();
    }

    @Test
    public void testEchoStaticStructure() {
        IncludableStructures stub = factory.createStub(IncludableStructures.class);

        // A plain shape echoes back with color and without width or height.
        Shape shape = createShape();
        assertRectangleFieldsNull(shape);
        Assert.assertEquals(Shape._getClassType().getName(),
                            shape._getDataValue().getName());

        Shape result = stub.echoShape(shape);
        Assert.assertNotNull(result.getColor());
        assertRectangleFieldsNull(result);

        /*
         * Build a Shape from an underlying Struct,
         * and provide the result to the static client stub method.
         */

        try {
            // Same struct name as Shape, but the data value also holds width 10 and height 200 as
            // dynamic fields.
            shape = createRectangleAsShape(); // shape._getDataValue() has extra Rectangle fields
            assertRectangleFieldsNotNull(shape);
            Assert.assertEquals(Shape._getClassType().getName(),
                    shape._getDataValue().getName());
            // called client stub will try to _validate the input if its UnexpectedFieldsFound,
            // so exception should be thrown in any case here
            result = stub.echoShape(shape);
            // Reached only if echoShape accepted the extra fields, which fails the test.
            Assert.fail();
        } catch (UnexpectedInput ex) {
            // The id of the first message identifies the rejection as an unexpected field, not
            // some other input error.
            Assert.assertEquals("vapi.data.structure.field.unexpected",
                                ((LocalizableMessage)ex.getMessages().get(0)).getId());
        }

        /*
         * Convert a Rectangle to Shape before providing it to static client stub method.
         * Again, client stub will validate the input if its UnexpectedFieldsFound,
         * which will lead to exception.
         */

        try {
            // Converting a Rectangle to Shape keeps its width and height in the data value, as the
            // next assertion shows, so echoShape rejects it too.
            shape = createRectangle()._convertTo(Shape.class); // shape._getDataValue() has extra Rectangle fields
            assertRectangleFieldsNotNull(shape);
            // called client stub will try to _validate the input if its UnexpectedFieldsFound,
            // so exception should be thrown in any case here
            result = stub.echoShape(shape);
            Assert.fail();
        } catch (UnexpectedInput ex) {
            Assert.assertEquals("vapi.data.structure.field.unexpected",
                                ((LocalizableMessage)ex.getMessages().get(0)).getId());
        }
    }

    /**
     * Explicitly set Static serialization policy.
     */
    @Test
    public void testEchoStaticStructure_SwitchToStaticSerialPolicy() {
        // Set before the stub is created so that this stub uses the static policy.
        System.setProperty("com.vmware.vapi.bindings.SerializationPolicy", "static");
        try {
            IncludableStructures stub = factory.createStub(IncludableStructures.class);

            IncludableStructuresTypes.Shape shape = createShape();
            assertRectangleFieldsNull(shape);
            Assert.assertEquals(IncludableStructuresTypes.Shape._getClassType().getName(),
                                shape._getDataValue().getName());

            IncludableStructuresTypes.Shape result = stub.echoShape(shape);
            Assert.assertNotNull(result.getColor());
            assertRectangleFieldsNull(result);

            /*
             * Build a Shape from an underlying Struct,
             * and provide the result to the static client stub method.
             */

            shape = createRectangleAsShape(); // shape._getDataValue() has extra Rectangle fields
            assertRectangleFieldsNotNull(shape);
            Assert.assertEquals(IncludableStructuresTypes.Shape._getClassType().getName(),
                                shape._getDataValue().getName());
            // client stub does not validate the input, that's why even the 'redundant' Rectangle fields are stripped,
            // and no UnexpectedFieldsFound is thrown
            result = stub.echoShape(shape);
            Assert.assertNotNull(result.getColor());
            assertRectangleFieldsNull(result);
        } finally {
            // Restore Dynamic serialization policy.
            System.setProperty("com.vmware.vapi.bindings.SerializationPolicy", "dynamic");
        }
    }

    @Test
    public void testEchoDynamicStructure() {
        IncludableStructures stub = factory.createStub(IncludableStructures.class);

        Structure shape = createShape();
        Assert.assertTrue(shape instanceof Shape);
        assertRectangleFieldsNull(shape);
        Assert.assertEquals(Shape._getClassType().getName(), shape._getDataValue().getName());

        // The dynamic echo path keeps the struct name and, in the cases below, every extra field.
        Structure result = stub.echo(shape);
        Assert.assertNotNull(result._getDataValue().getField("color"));
        assertRectangleFieldsNull(result);
        Assert.assertEquals(Shape._getClassType().getName(), result._getDataValue().getName());

        shape = createRectangleAsShape();
        Assert.assertTrue(shape instanceof Shape);
        assertRectangleFieldsNotNull(shape);
        Assert.assertEquals(Shape._getClassType().getName(), shape._getDataValue().getName());

        result = stub.echo(shape);
        Assert.assertNotNull(result._getDataValue().getField("color"));
        assertRectangleFieldsNotNull(result);
        // The echoed result has exactly the input's fields with equal values: color blue, width 10
        // and height 200.
        assertDataValueIsEquals(shape, result);
        Assert.assertEquals(Shape._getClassType().getName(), result._getDataValue().getName());

        shape = createRectangle()._convertTo(Shape.class);
        Assert.assertTrue(shape instanceof Shape);
        assertRectangleFieldsNotNull(shape);

        result = stub.echo(shape);
        Assert.assertNotNull(result._getDataValue().getField("color"));
        assertRectangleFieldsNotNull(result);
        assertDataValueIsEquals(shape, result);
        Assert.assertEquals(Shape._getClassType().getName(), result._getDataValue().getName());

        shape = createRectangle();
        Assert.assertTrue(shape instanceof Rectangle);
        assertRectangleFieldsNotNull(shape);
        // A real Rectangle keeps its own struct name through echo, not Shape's.
        Assert.assertEquals(Rectangle._getClassType().getName(), shape._getDataValue().getName());

        result = stub.echo(shape);
        Assert.assertNotNull(result._getDataValue().getField("color"));
        assertRectangleFieldsNotNull(result);
        assertDataValueIsEquals(shape, result);
        Assert.assertEquals(Rectangle._getClassType().getName(), result._getDataValue().getName());

        DynamicStructure struct = createDynamicRectangle();
        assertRectangleFieldsNotNull(struct);
        // A dynamic struct named plain "rectangle" keeps that name after echo.
        Assert.assertEquals("rectangle", struct._getDataValue().getName());

        result = stub.echo(struct);
        Assert.assertNotNull(result._getDataValue().getField("color"));
        assertRectangleFieldsNotNull(result);
        // Compared with the earlier Rectangle, since both hold color blue, width 10 and height 200
        // and so have equal fields.
        assertDataValueIsEquals(shape, result);
        Assert.assertEquals("rectangle", result._getDataValue().getName());
    }

    @Test
    public void testDynamicInputOutput() {
        IncludableStructures stub = factory.createStub(IncludableStructures.class);

        Structure shapeResult = stub.echo(createRectangleAsShape());
        Structure rectResult = stub.echo(createRectangle());

        // A rectangle-shaped Shape and a real Rectangle, once echoed, convert to equal values both
        // as Shape and as Rectangle.
        Assert.assertEquals(rectResult._convertTo(Shape.class),
                            shapeResult._convertTo(Shape.class));
        Assert.assertEquals(rectResult._convertTo(Rectangle.class),
                            shapeResult._convertTo(Rectangle.class));
    }

    @Test
    public void testStaticInput() {
        IncludableStructures stub = factory.createStub(IncludableStructures.class);

        try {
            // inputStaticShape rejects a Shape carrying extra dynamic fields with UnexpectedInput;
            // Assert.fail runs only if no exception is thrown.
            stub.inputStaticShape(createRectangleAsShape());
            Assert.fail();
        } catch (UnexpectedInput ex) {
            Assert.assertEquals("vapi.data.structure.field.unexpected",
                                ((LocalizableMessage)ex.getMessages().get(0)).getId());
        }
    }

    @Test
    public void testStaticOutput() {
        IncludableStructures stub = factory.createStub(IncludableStructures.class);

        // The returned Shape must convert to the same values as createRectangleAsShape, so it has
        // to carry color blue, width 10 and height 200.
        Shape rectResult = stub.outputStaticShape();

        Assert.assertEquals(rectResult._convertTo(Shape.class),
                            createRectangleAsShape()._convertTo(Shape.class));
        Assert.assertEquals(rectResult._convertTo(Rectangle.class),
                            createRectangleAsShape()._convertTo(Rectangle.class));
    }

    /**
     * Has "field" but no color, so it never meets the Shape restriction.
     */
    private DynamicStructure getNotShapeStruct() {
        StructValue sv = new StructValue("dynamic_struct");
        sv.setField("field", "value");
        return new DynamicStructureImpl(sv);
    }

    private Shape createShape() {
        Shape shape = new Shape();
        shape.setColor("blue");
        return shape;
    }

    private Rectangle createRectangle() {
        Rectangle rect = new Rectangle();
        rect.setColor("blue");
        rect.setWidth(10l);
        rect.setHeight(200l);
        return rect;
    }

    /**
     * Struct name stays Shape's, while width 10 and height 200 are added as dynamic fields outside
     * Shape's declared fields.
     */
    private Shape createRectangleAsShape() {
        Shape rect = new Shape();
        rect.setColor("blue");
        rect._setDynamicField("width", new IntegerValue(10l));
        rect._setDynamicField("height", new IntegerValue(200l));
        return rect;
    }

    /**
     * Named "rectangle" rather than Rectangle's class type name, and has the same field values as
     * createRectangle.
     */
    private DynamicStructure createDynamicRectangle() {
        StructValue sv = new StructValue("rectangle");
        sv.setField("color", "blue");
        sv.setField("width", 10l);
        sv.setField("height", 200l);
        return new DynamicStructureImpl(sv);
    }

    /**
     * Reads the raw field map, so an absent field yields null and passes.
     */
    private void assertRectangleFieldsNull(Structure struct) {
        Assert.assertNull(struct._getDataValue().getFields().get("height"));
        Assert.assertNull(struct._getDataValue().getFields().get("width"));
    }

    private void assertRectangleFieldsNotNull(Structure struct) {
        // The expected values 200 and 10 match every rectangle builder in this class.
        Assert.assertEquals(new IntegerValue(200l), struct._getDataValue().getField("height"));
        Assert.assertEquals(new IntegerValue(10l), struct._getDataValue().getField("width"));
    }

    /**
     * Equal field counts plus equal values for each of struct1's fields mean both hold the same
     * field set. Struct names are not compared here.
     */
    private void assertDataValueIsEquals(Structure struct1, Structure struct2) {
        Assert.assertEquals(struct1._getDataValue().getFieldNames().size(),
                            struct2._getDataValue().getFieldNames().size());
        for (String fieldName : struct1._getDataValue().getFieldNames()) {
            Assert.assertEquals(struct1._getDataValue().getField(fieldName),
                                struct2._getDataValue().getField(fieldName));
        }
    }
}
