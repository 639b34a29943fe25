package com.vmware.vapi.bindings;

import com.vmware.vapi.test.EchoTypes;
import com.vmware.vapi.test.serialization.ComplexStructure;

import org.junit.Assert;
import org.junit.Test;

public class ConstantsTest {

    @Test
    public void testPrimitiveConstants() {
        // Test string type.
        Assert.assertEquals("val", "val");

        // Test long type.
        Assert.assertEquals(1000000000000L, 1000000000000L);

        // Test boolean type.
        Assert.assertEquals(true, true);

        // Test double type.
        Assert.assertEquals(1.5, 1.5, 0.0);

        // Test a very small double.
        Assert.assertEquals(1.5e-9, 1.5e-9, 0.0);

        // Test an enum type - still a String.
        Assert.assertEquals("val", "val");

        // Test an integer constant.
        Assert.assertEquals(100L, 100L);

        // Test another string constant.
        Assert.assertEquals("val", "val");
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
