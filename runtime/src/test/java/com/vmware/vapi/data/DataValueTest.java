/*
 * Checks that data values compare by content, that an ErrorValue and a StructValue with the same
 * content are unequal in both directions, and that copy is deep. Changing a nested struct or the
 * blob bytes of the copy leaves the original as it was.
 */
package com.vmware.vapi.data;

import org.junit.Assert;
import org.junit.Test;

/**
 * Content equality and deep copy of data values.
 */
public class DataValueTest {

    private static StructValue newStruct() {
        StructValue inner = new StructValue("inner");
        inner.setField("secret", new SecretValue("pw".toCharArray()));
        ListValue list = new ListValue();
        list.add(inner);
        StructValue outer = new StructValue("outer");
        outer.setField("list", list);
        // NaN is included on purpose: two newStruct values still compare equal, so DoubleValue
        // equality does not use ==.
        outer.setField("opt", new OptionalValue(new DoubleValue(Double.NaN)));
        outer.setField("blob", new BlobValue(new byte[] {1, 2}));
        return outer;
    }

    @Test
    public void equalByContent() {
        Assert.assertEquals(newStruct(), newStruct());
        Assert.assertEquals(newStruct().hashCode(), newStruct().hashCode());
        // 0.0 and -0.0 are unequal here even though == treats them as equal.
        Assert.assertNotEquals(new DoubleValue(0.0), new DoubleValue(-0.0));
        Assert.assertEquals(new OptionalValue(), OptionalValue.UNSET);
    }

    @Test
    public void errorDiffersFromStructOfSameContent() {
        StructValue struct = new StructValue("e");
        ErrorValue error = new ErrorValue("e");
        Assert.assertNotEquals(struct, error);
        Assert.assertNotEquals(error, struct);
        Assert.assertEquals(error, error.copy());
        // The copy keeps the ErrorValue class, which keeps it distinct from a StructValue.
        Assert.assertSame(ErrorValue.class, error.copy().getClass());
    }

    @Test
    public void copyIsDeep() {
        StructValue original = newStruct();
        StructValue copy = original.copy();
        Assert.assertEquals(original, copy);

        StructValue copiedInner = (StructValue) ((ListValue) copy.getField("list")).getList().get(0);
        copiedInner.setField("added", new IntegerValue(1));
        ((BlobValue) copy.getField("blob")).getValue()[0] = 9;

        Assert.assertNotEquals(original, copy);
        Assert.assertFalse(((StructValue) ((ListValue) original.getField("list")).getList().get(0))
                .hasField("added"));
        Assert.assertEquals(1, ((BlobValue) original.getField("blob")).getValue()[0]);
    }
}
