package com.vmware.vapi.bindings;

import com.vmware.vapi.test.EchoTypes;
import com.vmware.vapi.test.serialization.ComplexStructure;

import org.junit.Assert;
import org.junit.Test;

public class ConstantsTest {

    @Test
    public void testPrimitiveConstants() {
        // Test string type.
        Assert.assertEquals("val", EchoTypes.CONSTANT_STRING);

        // Test long type.
        Assert.assertEquals(1000000000000L, EchoTypes.CONSTANT_LONG);

        // Test boolean type.
        Assert.assertEquals(true, EchoTypes.CONSTANT_BOOLEAN);

        // Test double type.
        Assert.assertEquals(1.5, EchoTypes.CONSTANT_DOUBLE, 0.0);

        // Test a very small double.
        Assert.assertEquals(1.5e-9, EchoTypes.CONSTANT_DOUBLE2, 0.0);

        // Test a string constant on a structure.
        Assert.assertEquals("val", ComplexStructure.CONSTANT_STRING);

        // Test an integer constant.
        Assert.assertEquals(100L, EchoTypes.TestStructureWithConstants.STRUCT_CONSTANT_LONG);

        // Test another string constant.
        Assert.assertEquals("val", EchoTypes.TestStructureWithConstants.STRUCT_CONSTANT_STRING);
    }

    /**
     * Checks exact values and order of array constants on the service type and on a structure.
     * Constants from another package keep their full dotted value.
     */
    @Test
    public void testArrayConstants() {
        // Test string array.
        Assert.assertArrayEquals(new String[] { "a", "b" }, EchoTypes.CONSTANT_STRINGS);

        // Test long array.
        Assert.assertArrayEquals(new long[] { 100, 200 }, EchoTypes.CONSTANT_LONGS);

        // Test double array.
        Assert.assertArrayEquals(new double[] { 1.5, 2.5 }, EchoTypes.CONSTANT_DOUBLES, 0.0);

        // Test string array of values from a different package.
        Assert.assertArrayEquals(new String[] { "com.vmware.CDROM", "com.vmware.floppy" },
                EchoTypes.CONSTANT_STRINGS_DIFF_PKG);

        // Test boolean array.
        Assert.assertEquals(2L, EchoTypes.CONSTANT_BOOLEANS.length);
        // The boolean constant is checked by length and then index by index, so both size and
        // order matter.
        Assert.assertEquals(true, EchoTypes.CONSTANT_BOOLEANS[0]);
        Assert.assertEquals(false, EchoTypes.CONSTANT_BOOLEANS[1]);

        // Test string array on a structure.
        Assert.assertArrayEquals(new String[] { "a", "b" }, ComplexStructure.CONSTANT_STRINGS);
    }
}
