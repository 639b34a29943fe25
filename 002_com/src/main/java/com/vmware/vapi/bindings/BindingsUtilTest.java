/*
 * Checks that the string form of a bound structure hides secret fields. A char-array secret is
 * replaced by the "<secret>" marker while ordinary strings still appear, and
 * BindingsUtil.convertToString gives exactly the same text as the structure's own toString.
 */
package com.vmware.vapi.bindings;

import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;
import com.vmware.vapi.test.serialization.ComplexStructure;

import org.junit.Assert;
import org.junit.Test;

public class BindingsUtilTest {
    @Test
    public void testStaticSecretToString() {
        String testString = "password";
        String normalString = "normal string";
        ComplexStructure struct = new ComplexStructure();
        struct.setSec(testString.toCharArray());
        struct.setStr(normalString);
        String actual = BindingsUtil.convertToString(struct, new StructValue("doesn't-matter-name"));
        Assert.assertFalse(actual.contains(testString));
        Assert.assertTrue(actual.contains(normalString));
        Assert.assertTrue(actual.contains("<secret>"));
        Assert.assertEquals(actual, struct.toString());
    }
}
