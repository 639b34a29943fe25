/*
 * Checks that a struct holding an error field survives conversion to a dynamic structure and back,
 * and that the error field can then be converted to its concrete type.
 */
package com.vmware.vapi.integration.errors;

import com.vmware.vapi.bindings.DynamicStructure;
import com.vmware.vapi.bindings.DynamicStructureImpl;
import com.vmware.vapi.std.errors.InternalServerError;
import com.vmware.vapi.test.OvfServerError;

import org.junit.Assert;
import org.junit.Test;

/**
 * Tests conversion of a structure that has an error field.
 */
public class OvfErrorTest {

    @Test
    public void convertStructWithErrorField() {
        OvfServerError ovfServerErr = new OvfServerError();
        ovfServerErr.setCategory("SERVER");
        ovfServerErr.setError(new InternalServerError());
        DynamicStructure asDynamicStruct = new DynamicStructureImpl(ovfServerErr._getDataValue());
        OvfServerError asStatic = asDynamicStruct._convertTo(OvfServerError.class);
        Assert.assertNotNull(asStatic);
        Assert.assertEquals("SERVER", asStatic.getCategory());
        asStatic.getError();
        // The field is read back and converted to InternalServerError, which must not be null.
        InternalServerError ise = asStatic.getError()._convertTo(InternalServerError.class);
        Assert.assertNotNull(ise);
    }
}
