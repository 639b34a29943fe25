/*
 * Round-trips binding structures and error types through Java serialization into a byte array and
 * reads them back, asserting equality in both directions. testSerializable is the shared helper
 * and returns the copy so callers can inspect it further. The inputs are the complex structure
 * from StructureEqualsTest, top-level and nested structs with extreme doubles and non-ASCII or
 * control-character strings, a standard error and a custom error carrying a localizable message,
 * and a structure whose data holds a field the generated class does not declare.
 */
package com.vmware.vapi.bindings;

import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StringValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.std.LocalizableMessage;
import com.vmware.vapi.std.errors.ResourceInUse;
import com.vmware.vapi.test.EchoTypes.TestStructureComplex;
import com.vmware.vapi.test.errors.custom.CustomError;
import com.vmware.vapi.test.serialization.SimpleStructure;
import com.vmware.vapi.test.structures.Service1Types.NestedStruct;
import com.vmware.vapi.test.structures.TopLevelStruct;
import com.vmware.vapi.test.structures.TopLevelStructInFile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Assert;
import org.junit.Test;

public class StructureJavaIoSerializationTest {

    @Test
    public void testSerializable() throws Exception {

        {
            // test serialization of structures
            TestStructureComplex variousFields = StructureEqualsTest.buildComplexStructure();
            testSerializable(variousFields);
        }

        {
            // test serialization of top-level structs
            TopLevelStructInFile topLevelInFile = new TopLevelStructInFile();
            // Smallest positive normal double, and later Double.MAX_VALUE, along with non-Latin
            // and whitespace-control strings; all must survive the round trip exactly.
            topLevelInFile.setDbl1(2.2250738585072014E-308);
            topLevelInFile.setStr1("тест");
            testSerializable(topLevelInFile);

            TopLevelStruct topLevel = new TopLevelStruct();
            topLevel.setDbl1(Double.MAX_VALUE);
            topLevel.setStr1("ﮧﯢ");
            topLevel.setStruct1(topLevelInFile);
            testSerializable(topLevel);

            // test NestedStruct that has fields of top-level-structures
            NestedStruct nested = new NestedStruct();
            nested.setField1(topLevelInFile);
            nested.setField2(topLevel);
            nested.setStrField("\r \n \t");
            testSerializable(nested);

            // test serialization of com.vmware.vapi.std.errors-types
            LocalizableMessage msg = new LocalizableMessage();
            msg.setId("test.msg");
            msg.setDefaultMessage("%s is %s");
            msg.setArgs(Arrays.asList("The sun", "shining"));
            // A standard error built with one message and a null second argument.
            ResourceInUse resourceInUse = new ResourceInUse(Arrays.asList(msg), null);
            testSerializable(resourceInUse);

            // test serialization of custom-error-types
            CustomError customError = new CustomError(
                    Arrays.asList(msg), null, "This is test custom error.", Calendar.getInstance(),
                    topLevelInFile);
            testSerializable(customError);
        }
    }

    /**
     * Works for any T, but writeObject throws NotSerializableException at runtime if the object
     * graph is not serializable. The cast back to T is unchecked.
     */
    private <T> T testSerializable(T struct) throws Exception {
        // write to byte-array
        ByteArrayOutputStream rawOut = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(rawOut);
        out.writeObject(struct);

        // read from bytes
        ByteArrayInputStream rawInput = new ByteArrayInputStream(rawOut.toByteArray());
        ObjectInputStream inp = new ObjectInputStream(rawInput);
        @SuppressWarnings("unchecked")
        T struct2 = (T) inp.readObject();

        // ensure correctness
        Assert.assertTrue(struct2.equals(struct));
        Assert.assertTrue(struct.equals(struct2));

        return struct2;
    }

    @Test
    public void testDeserializedStructureToString() throws Exception {
        TestStructureComplex testStructure = StructureEqualsTest.buildComplexStructure();
        // getting string representation of deserialized structure must not fail
        testSerializable(testStructure).toString();
    }

    @Test
    public void testDynamicFieldsSerialization() throws Exception {
        String additionalFieldName = "additional_field";
        DataValue additionalFieldValue = new StringValue("value");

        // create structure that contains additional not yet known to the SDK field
        StructValue sv = new StructValue("structure_name");
        sv.setField(additionalFieldName, additionalFieldValue);
        // The structure wraps sv, so the field the class does not declare stays in its data value
        // next to the str field set below.
        SimpleStructure testStructure =
                SimpleStructure._newInstance(sv);
        testStructure.setStr("string");

        SimpleStructure deserialized = testSerializable(testStructure);
        // Reads the data value of the copy, so the undeclared field must survive serialization
        // with an equal value.
        DataValue additionalFieldDeserializedValue = deserialized._getDataValue().getField(additionalFieldName);
        Assert.assertNotNull(additionalFieldDeserializedValue);
        Assert.assertEquals(additionalFieldValue, additionalFieldDeserializedValue);
    }

}
