/*
 * Checks the behaviour of generated binding structure classes. Each instance must report its
 * shared type descriptor and turn into a StructValue or ErrorValue with the expected fields.
 * Instances must convert between related classes (Rectangle and Shape, static and dynamic) and
 * print as readable text. Each test builds its own objects through setters, then inspects them
 * through the underscore-prefixed accessors. No state is shared, so the tests run in any order.
 * Several tests rely on one rule: a converted structure keeps the canonical type name and the
 * fields of its source.
 */
package com.vmware.vapi.bindings;

import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.data.BooleanValue;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.data.IntegerValue;
import com.vmware.vapi.data.OptionalValue;
import com.vmware.vapi.data.StringValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;
import com.vmware.vapi.std.AuthenticationScheme;
import com.vmware.vapi.std.LocalizableMessage;
import com.vmware.vapi.std.errors.InternalServerError;
import com.vmware.vapi.test.EchoGenericsTypes;
import com.vmware.vapi.test.EchoTypes;
import com.vmware.vapi.test.id.PolymorphicResourceServiceTypes;
import com.vmware.vapi.test.serialization.ComplexStructure;
import com.vmware.vapi.test.structures.IncludableStructuresDefinitions;
import com.vmware.vapi.test.structures.IncludableStructuresTypes;
import com.vmware.vapi.test.structures.IncludableStructuresTypes.Rectangle;
import com.vmware.vapi.test.structures.IncludableStructuresTypes.Shape;
import com.vmware.vapi.test.structures.Service1Definitions;
import com.vmware.vapi.test.structures.Service1Types;
import com.vmware.vapi.test.structures.Service1Types.NestedStruct;
import com.vmware.vapi.test.structures.StructDefinitions;
import com.vmware.vapi.test.structures.TopLevelStructInFile;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Assert;
import org.junit.Test;

/**
 * Test bindings structures.
 */
public class StructureTest {
    @Test
    public void testAssociatedType_TopLevelStruct() {
        TopLevelStructInFile topLevelStruct = new TopLevelStructInFile();
        // assertSame checks identity, so the instance must hand back the very descriptor object
        // held in the definitions class, not an equal copy.
        Assert.assertSame(StructDefinitions.topLevelStructInFile, topLevelStruct._getType());
    }

    @Test
    public void testAssociatedType_NestedStruct() {
        Service1Types.NestedStruct nestedStruct = new Service1Types.NestedStruct();
        Assert.assertSame(Service1Definitions.nestedStruct, nestedStruct._getType());
    }

    @Test
    public void testGetDataValue() {
        TopLevelStructInFile topLevelStruct = new TopLevelStructInFile();

        topLevelStruct.setDbl1(1.0);
        topLevelStruct.setStr1("test str");

        DataValue asDataValue = topLevelStruct._getDataValue();
        Assert.assertNotNull(asDataValue);
        Assert.assertSame(StructValue.class, asDataValue.getClass());
        StructValue asStructValue = (StructValue) asDataValue;
        Assert.assertNotNull(asStructValue.getFieldNames());
        // Only dbl1 and str1 were set, yet three names are expected, so a field that was never set
        // still appears in the StructValue.
        Assert.assertEquals(3, asStructValue.getFieldNames().size());

        DataValue fieldValue = asStructValue.getField("dbl1");
        Assert.assertNotNull(fieldValue);
        // Each field comes back wrapped in an OptionalValue, so the value is read through the
        // wrapper's typed getters. A tolerance of two ulps of 1.0 allows for tiny rounding around
        // the value.
        Assert.assertSame(OptionalValue.class, fieldValue.getClass());
        OptionalValue asOptionalValue = (OptionalValue) fieldValue;
        Assert.assertEquals(1.0, asOptionalValue.getDouble(), 2 * Math.ulp(1.0));

        fieldValue = asStructValue.getField("str1");
        Assert.assertNotNull(fieldValue);
        Assert.assertSame(OptionalValue.class, fieldValue.getClass());
        asOptionalValue = (OptionalValue) fieldValue;
        Assert.assertEquals("test str", asOptionalValue.getString());

        // 'Match-all' structure should return all fields.
        // CHECKSTYLE IGNORE LineLength FOR 3 LINES
        IncludableStructuresTypes.Rectangle rectangle = new IncludableStructuresTypes.Rectangle();
        rectangle.setWidth(10L);
        rectangle.setHeight(1L);
        rectangle.setColor("black");
        // CHECKSTYLE IGNORE MagicNumberCheck FOR NEXT 1 LINE
        Assert.assertEquals(new HashSet(Arrays.asList("width", "height", "color")),
             rectangle._getDataValue().getFieldNames());
        // CHECKSTYLE IGNORE MagicNumberCheck FOR NEXT 1 LINE
        Assert.assertEquals(new HashSet(Arrays.asList("width", "height", "color")),
            ((Shape) rectangle._convertTo(
                IncludableStructuresTypes.Shape.class))._getDataValue().getFieldNames());

        // A plain Shape carries only its own 'color' field.
        Shape shape = new Shape();
        // Built directly rather than converted, so its data value has only color. This contrasts
        // with the converted Shape above, which kept all three fields.
        shape.setColor("white");
        // CHECKSTYLE IGNORE MagicNumberCheck FOR NEXT 1 LINE
        Assert.assertEquals(new HashSet(Arrays.asList("color")),
            shape._getDataValue().getFieldNames());
    }

    @Test
    public void testGetDataValue_Error() {
        com.vmware.vapi.std.errors.InternalServerError ise =
                new com.vmware.vapi.std.errors.InternalServerError();

        // An error type is turned into an ErrorValue rather than a StructValue.
        DataValue asDataValue = ise._getDataValue();
        Assert.assertNotNull(asDataValue);
        Assert.assertSame(ErrorValue.class, asDataValue.getClass());
        ErrorValue asErrorValue = (ErrorValue) asDataValue;
        Assert.assertEquals("com.vmware.vapi.std.errors.internal_server_error",
            asErrorValue.getName());
        // The error carries exactly two fields, and one of them is messages.
        Assert.assertEquals(2, asErrorValue.getFieldNames().size());

        Assert.assertTrue(asErrorValue.hasField("messages"));

        com.vmware.vapi.std.errors.InternalServerError converted =
                (InternalServerError) ise._convertTo(
                        com.vmware.vapi.std.errors.InternalServerError.class);
        // Converting an error to its own class must give a result equal to the original.
        Assert.assertEquals(ise, converted);
    }

    @Test
    public void testAtModelSupport() {
        // The model flag is expected on the top-level struct and on TestStructureWithId, but not
        // on the nested structure with an id.
        Assert.assertTrue(new TopLevelStructInFile()
            ._getType().isModel());
        Assert.assertTrue(new EchoTypes.TestStructureWithId()
            ._getType().isModel());
        Assert.assertTrue(
                !(new EchoTypes.NestedStructureWithId()._getType().isModel()));
    }

    @Test
    public void testAtModelPrimaryKeySupport() {
        StructType type =
                new EchoGenericsTypes.SimpleStructureWithId()._getType();
        // Key fields come back as an ordered list. For the complex id, id must come before id2.
        Assert.assertEquals(1, type.getModelKeyFields().size());
        Assert.assertEquals("id", type.getModelKeyFields().get(0));

        type = new EchoGenericsTypes.SimpleStructureWithComplexId()._getType();
        Assert.assertEquals(2, type.getModelKeyFields().size());
        Assert.assertEquals("id", type.getModelKeyFields().get(0));
        Assert.assertEquals("id2", type.getModelKeyFields().get(1));
    }

    @Test
    public void testInstanceOf() {
        Shape shape = new Shape();
        shape.setColor("blue");
        // The shape was built directly as a Shape, so its type name matches Shape.
        Assert.assertTrue(shape._hasTypeNameOf(Shape.class));
    }

    @Test
    public void testNotInstanceOf() {
        Rectangle rectangle = new Rectangle();
        rectangle.setColor("blue");
        rectangle.setHeight(10L);
        rectangle.setWidth(10L);
        Assert.assertTrue(rectangle._hasTypeNameOf(Rectangle.class));
        // _hasTypeNameOf compares the canonical type name the value carries, not Java class
        // relations. A Rectangle therefore does not count as a Shape here, nor as either dynamic
        // structure type.
        Assert.assertFalse(rectangle._hasTypeNameOf(Shape.class));
        Assert.assertFalse(rectangle._hasTypeNameOf(DynamicStructure.class));
        Assert.assertFalse(rectangle._hasTypeNameOf(DynamicStructureImpl.class));

        // The converted Shape still carries the rectangle's name. It matches Rectangle and does
        // not match Shape, even though its Java class is Shape.
        Shape shape = rectangle._convertTo(Shape.class);
        Assert.assertTrue(shape._hasTypeNameOf(Rectangle.class));
        Assert.assertFalse(shape._hasTypeNameOf(Shape.class));
        Assert.assertFalse(shape._hasTypeNameOf(DynamicStructure.class));
        Assert.assertFalse(shape._hasTypeNameOf(DynamicStructureImpl.class));

        // Converting back keeps the same rectangle name, so the round trip answers exactly as the
        // original did.
        Rectangle rectangle2 = shape._convertTo(Rectangle.class);
        Assert.assertTrue(rectangle2._hasTypeNameOf(Rectangle.class));
        Assert.assertFalse(rectangle2._hasTypeNameOf(Shape.class));
        Assert.assertFalse(rectangle2._hasTypeNameOf(DynamicStructure.class));
        Assert.assertFalse(rectangle2._hasTypeNameOf(DynamicStructureImpl.class));
    }

    @Test
    public void testDynamicInstanceOf() {
        // The dynamic structure has no fields at all. Naming its StructValue after Shape's
        // canonical name is enough for _hasTypeNameOf(Shape.class) to be true.
        StructValue strValue = new StructValue(IncludableStructuresDefinitions.shape.getName());
        Structure shape = new DynamicStructureImpl(strValue);
        Assert.assertTrue(shape._hasTypeNameOf(Shape.class));
    }

    @Test
    public void testDynamicConvertTo() {
        StructValue strValue = new StructValue(IncludableStructuresDefinitions.rectangle.getName());
        DynamicStructure rectangle =  new DynamicStructureImpl(strValue);
        // setField takes the field name, the value and the Java class to convert from. Conversion
        // to Shape later reads color out of these values.
        rectangle.setField("color", "blue", String.class);
        rectangle.setField("height", 10L, Long.class);
        rectangle.setField("width", 5L, Long.class);
        Shape shape = (Shape) rectangle._convertTo(Shape.class);
        Assert.assertEquals("blue", shape.getColor());
    }

    @Test
    public void testConvertTo() {
        Rectangle rectangle = new Rectangle();
        rectangle.setColor("blue");
        rectangle.setHeight(10L);
        rectangle.setWidth(5L);
        // A static Rectangle converted to Shape exposes the color set on the rectangle.
        Shape shape = rectangle._convertTo(Shape.class);
        Assert.assertEquals("blue", shape.getColor());
    }

    @Test
    public void testConvertBack() {
        Rectangle rectangle = new Rectangle();
        rectangle.setColor("blue");
        rectangle.setHeight(10L);
        rectangle.setWidth(5L);
        Shape shape = rectangle._convertTo(Shape.class);

        // Height and width survive the trip through Shape. This is because the Shape keeps the
        // rectangle's full data, as testGetDataValue also shows.
        rectangle = shape._convertTo(Rectangle.class);
        Assert.assertEquals("blue", rectangle.getColor());
        Assert.assertEquals(10, (long) rectangle.getHeight());
        Assert.assertEquals(5, (long) rectangle.getWidth());
    }

    @Test
    public void testGetClassType() {
        Assert.assertNotNull(Shape._getClassType());
        // The static descriptor, the instance descriptor and the one BindingsUtil extracts from
        // the class must all be one object.
        Assert.assertSame(Shape._getClassType(), new Shape()._getType());
        Assert.assertSame(
                BindingsUtil.extractBindingType(Shape.class), Shape._getClassType());
    }


    @Test
    public void testCopyOnConvertTo() {
        Rectangle rectangle = new Rectangle();
        rectangle.setColor("blue");
        rectangle.setHeight(10L);
        rectangle.setWidth(5L);
        // A dynamic field goes on the rectangle before conversion, so the Shape starts with test =
        // 10.
        rectangle._setDynamicField("test", new IntegerValue(10));
        Shape shape = rectangle._convertTo(Shape.class);
        shape._setDynamicField("test", new IntegerValue(15));
        // The shape's field was changed to 15 after conversion. The check expects the rectangle's
        // value to be unaffected, so conversion must not share dynamic-field storage with the
        // source.
        Assert.assertNotSame(shape._getDataValue().getInteger("test"),
                             rectangle._getDataValue().getInteger("test"));
    }

    @Test
    public void testFieldNameMapping() {
        StructType type = Rectangle._getClassType();
        // For every canonical field name, the mixed-case Java name must lead back to the same
        // field object.
        for (String canonicalName : type.getFieldNames()) {
            String javaName = type.getFieldNameDetails(canonicalName).getMixedCaseName();
            Assert.assertSame(type.getField(canonicalName), type.getFieldByJavaName(javaName));
        }
    }

    /**
     * The test has no assertions. It passes as long as toString does not throw at any of the
     * states below, from empty to fully populated.
     */
    @Test
    public void testToString() throws URISyntaxException {
        /*
         * Create structure and try to print it in all different states to make
         * sure there are no exceptions thrown
         */
        ComplexStructure complexStructure = new ComplexStructure();
        // Initialization
        complexStructure.toString();
        // No optional fields are set
        complexStructure.setBin("test".getBytes());
        // Only some fields are set here, so printing must cope with a mix of set and unset fields.
        complexStructure.setBool(true);
        complexStructure.toString();
        // Optional fields are set
        complexStructure.setDbl(3.2);
        // The calendar's arguments are arbitrary. Only the presence of a date-time value matters
        // for printing.
        complexStructure.setDt(new GregorianCalendar(5, 10, 20));
        complexStructure.setEnm(ComplexStructure.TestEnum.ONE);
        complexStructure.setId("fake_id");
        complexStructure.setIdSet(new HashSet<String>());
        complexStructure.getIdSet().add("elem1");
        complexStructure.getIdSet().add("elem2");
        complexStructure.getIdSet().add("elem3");
        complexStructure.toString();
        complexStructure.setLgn(12345L);
        complexStructure.setOpq(new StringValue("test"));
        complexStructure.setSec("test".toCharArray());
        complexStructure.setStr("test");
        complexStructure.setStrList(new ArrayList<String>());
        complexStructure.getStrList().add("el1");
        complexStructure.getStrList().add("el2");
        complexStructure.getStrList().add("el3");
        complexStructure.toString();
        complexStructure.setStrMap(new HashMap<String, String>());
        complexStructure.getStrMap().put("1", "val1");
        complexStructure.getStrMap().put("2", "val2");
        complexStructure.setUri(new URI("http://localhost"));
        complexStructure.setOptStr("test");
        // A nested dynamic structure named InnerStruct and holding no fields checks that printing
        // recurses into dynamic structures.
        complexStructure.setStruct(new DynamicStructureImpl(
                new StructValue("InnerStruct")));
        complexStructure.toString();

        // Test TestModelWithDynamicId
        PolymorphicResourceServiceTypes.TestModelWithDynamicId testModel;
        testModel = new PolymorphicResourceServiceTypes.TestModelWithDynamicId();
        // A model with a dynamic id is printed first with nothing set, then with only its static
        // fields set.
        testModel.toString();
        // Initialize only static fields.
        testModel.setDeviceId("invalid");
        testModel.setDeviceType("invalid");
        testModel.setModelId("model_id");
        testModel.toString();
    }

    @Test
    public void testToString_PrettyPrint() throws Exception {
        // A fixed time zone and locale, with milliseconds zeroed below, make the formatted
        // dateTimeField text predictable for the exact string comparison.
        Calendar date = Calendar.getInstance(TimeZone.getTimeZone("PST"), Locale.US);
        date.set(2013, 9, 2, 17, 25, 10);
        date.set(Calendar.MILLISECOND, 0);
        // These prints are diagnostic output only. No assertion depends on them.
        System.out.println(" Calendar's date = = = = > " + date.getTime());
        System.out.println(" Calendar's millis = = = = > " + date.getTimeInMillis());

        EchoTypes.TestStructureSimple simpleStr = new EchoTypes.TestStructureSimple();
        simpleStr.setStringField("simple string");

        EchoTypes.TestStructureComplex str = new EchoTypes.TestStructureComplex();
        // The intermediate toString calls only check that partly filled structures print without
        // error.
        str.toString();

        str.setBooleanField(true);
        str.setDateTimeField(date);
        str.setDoubleField(1.2);
        str.toString();

        str.setEnumField(EchoTypes.TestEnum.TWO);
        str.setListPrimitiveField(Arrays.asList("one","two","three"));
        str.setLongField(123L);
        // An optional field that is explicitly null prints as <null> in the expected text.
        str.setOptionalPrimitiveField(null);
        str.toString();

        str.setSecretField("secret".toCharArray());
        str.setStringField("string");
        str.setStructureField(simpleStr);
        str.toString();

        
        // The URI field is the last one set before the exact comparison. All fields the expected
        // text lists are now set.
        str.setUriField(new URI("http://somehost:1234/some/path"));

        // The expected format is the simple type name, then the canonical name in parentheses,
        // then one field per line indented four spaces. Fields print in a fixed order that differs
        // from the order of the setter calls; for example, stringField comes second although it
        // was set late. The secret prints as <secret>, and the nested structure is indented a
        // further four spaces.
        String expected = "TestStructureComplex (com.vmware.vapi.test.echo.test_structure_complex) => {\n"
            + "    booleanField = true,\n"
            + "    stringField = string,\n"
            + "    longField = 123,\n"
            + "    doubleField = 1.2,\n"
            + "    dateTimeField = 10/2/13 17:25:10 -0700,\n"
            + "    uriField = http://somehost:1234/some/path,\n"
            + "    secretField = <secret>,\n"
            + "    enumField = TWO,\n"
            + "    listPrimitiveField = [one, two, three],\n"
            + "    optionalPrimitiveField = <null>,\n"
            + "    structureField = TestStructureSimple (com.vmware.vapi.test.echo.test_structure_simple) => {\n"
            + "        stringField = simple string\n"
            + "    }\n"
            + "}";
        Assert.assertEquals(expected, str.toString());

        // Two dynamic fields are added to check how they print.
        str._setDynamicField("dynamic_field_0", BooleanValue.TRUE);
        str._setDynamicField("dynamic_field_1", BooleanValue.FALSE);
        // Dynamic fields print in a separate block after the static fields. The expected text
        // lists dynamic_field_1 before dynamic_field_0, so that block does not follow insertion
        // order.
        expected = "TestStructureComplex (com.vmware.vapi.test.echo.test_structure_complex) => {\n"
            + "    booleanField = true,\n"
            + "    stringField = string,\n"
            + "    longField = 123,\n"
            + "    doubleField = 1.2,\n"
            + "    dateTimeField = 10/2/13 17:25:10 -0700,\n"
            + "    uriField = http://somehost:1234/some/path,\n"
            + "    secretField = <secret>,\n"
            + "    enumField = TWO,\n"
            + "    listPrimitiveField = [one, two, three],\n"
            + "    optionalPrimitiveField = <null>,\n"
            + "    structureField = TestStructureSimple (com.vmware.vapi.test.echo.test_structure_simple) => {\n"
            + "        stringField = simple string\n"
            + "    }\n"
            + "    [dynamic fields]: {\n"
            + "        dynamic_field_1 = false,\n"
            + "        dynamic_field_0 = true\n"
            + "    }\n"
            + "}";
        Assert.assertEquals(expected, str.toString());

        // The last step only checks that printing still succeeds after the calendar's time zone is
        // changed through setTimeZone(null).
        date.setTimeZone(null);
        str.setDateTimeField(date);
        str.toString();
    }

    @Test
    public void testClassType() {
        // The static _getClassType must return a StructType for both top-level and nested
        // structures.
        Assert.assertTrue(TopLevelStructInFile._getClassType() instanceof StructType);
        Assert.assertTrue(NestedStruct._getClassType() instanceof StructType);
    }

    @Test
    public void testCanonicalName() {
        // The instance method and the static method must give the same canonical name. For the
        // nested struct, that name includes the service1 segment.
        Assert.assertEquals("com.vmware.vapi.test.structures.top_level_struct_in_file",
                          new TopLevelStructInFile()._getCanonicalName());
        Assert.assertEquals("com.vmware.vapi.test.structures.top_level_struct_in_file",
                          TopLevelStructInFile._getCanonicalTypeName());
        Assert.assertEquals("com.vmware.vapi.test.structures.service1.nested_struct",
                          new NestedStruct()._getCanonicalName());
        Assert.assertEquals("com.vmware.vapi.test.structures.service1.nested_struct",
                          NestedStruct._getCanonicalTypeName());

        // The same pairing must hold for the standard types in the std package.
        Assert.assertEquals("com.vmware.vapi.std.authentication_scheme",
                          new AuthenticationScheme()._getCanonicalName());
        Assert.assertEquals("com.vmware.vapi.std.authentication_scheme",
                          AuthenticationScheme._getCanonicalTypeName());
        Assert.assertEquals("com.vmware.vapi.std.localizable_message",
                          new LocalizableMessage()._getCanonicalName());
        Assert.assertEquals("com.vmware.vapi.std.localizable_message",
                          LocalizableMessage._getCanonicalTypeName());

        // CHECKSTYLE IGNORE LineLength FOR 3 LINES
        Rectangle rectangle = new Rectangle();
        rectangle.setWidth(10L);
        rectangle.setHeight(1L);
        rectangle.setColor("black");
        Shape shape = rectangle._convertTo(Shape.class);
        // A Shape obtained by conversion reports the rectangle's canonical name, matching the
        // _hasTypeNameOf results above.
        Assert.assertEquals("com.vmware.vapi.test.structures.includable_structures.rectangle",
                            shape._getCanonicalName());
    }

    @Test
    public void testStaticStructureDynamicFieldSupport() {
        String dynamicFieldName = "dynamic_field_1";
        Rectangle rectangle = new Rectangle();
        // A fresh structure has no dynamic fields.
        Assert.assertTrue(rectangle._getDynamicFieldNames().isEmpty());
        try {
            // Using a static field's name for a dynamic field must throw BindingsException. The
            // Assert.fail call runs only if no exception is thrown.
            rectangle._setDynamicField("width", new IntegerValue(10L));
            Assert.fail("Expected BindingsException for trying to set dynamic field" +
                    "duplicating a static one, but didn't get one");
        } catch (BindingsException e) {
            // this is expected
        }
        rectangle.setWidth(10L);
        rectangle.setHeight(1L);
        rectangle.setColor("black");
        IntegerValue fieldValue10 = new IntegerValue(10L);
        rectangle._setDynamicField(dynamicFieldName, fieldValue10);
        // After one set, the dynamic field names are exactly that one name, and the stored value
        // equals the one given.
        Assert.assertEquals(Collections.singleton(dynamicFieldName),
                rectangle._getDynamicFieldNames());
        Assert.assertEquals(fieldValue10, rectangle._getDynamicField(dynamicFieldName));
        // The data value contains the dynamic field next to the static ones and reads back as the
        // number 10.
        StructValue rectSV = rectangle._getDataValue();
        Assert.assertTrue(rectSV.getFieldNames().contains(dynamicFieldName));
        Assert.assertEquals(10L, rectSV.getInteger(dynamicFieldName));
        // Now test changing value in DataStructure and then getDataValue
        IntegerValue fieldValue20 = new IntegerValue(20L);
        // rectSV was taken before this update. Expecting it to still read 10 shows that
        // _getDataValue returns a snapshot, not a live view.
        rectangle._setDynamicField(dynamicFieldName, fieldValue20);
        // shouldn't change rectSV unless we call getDataValue, since the latter is a copy
        Assert.assertEquals(10L, rectSV.getInteger(dynamicFieldName));
        // Writing 21 into the snapshot must not reach the structure, which keeps one dynamic name
        // with value 20.
        rectSV.setField(dynamicFieldName, new IntegerValue(21L));
        // this shouldn't change rectangle
        Assert.assertEquals(Collections.singleton(dynamicFieldName),
                rectangle._getDynamicFieldNames());
        Assert.assertEquals(fieldValue20, rectangle._getDynamicField(dynamicFieldName));
        // Only a fresh _getDataValue call shows the updated value of 20.
        rectSV = rectangle._getDataValue();
        Assert.assertEquals(20L, rectSV.getInteger(dynamicFieldName));
    }
}
