/*
 * Checks the resource metadata on ID-typed fields. A plain ID names exactly one resource type. A
 * polymorphic ID has no single type; instead it has a set of allowed types plus the name of a
 * related field. The polymorphic form is checked on a nested structure, an operation input
 * definition and a top-level structure, all through one shared helper.
 */
package com.vmware.vapi.bindings;

import com.vmware.vapi.bindings.type.IdType;
import com.vmware.vapi.test.EchoTypes;
import com.vmware.vapi.test.id.PolymorphicResourceServiceDefinitions;
import com.vmware.vapi.test.id.PolymorphicResourceServiceTypes;
import com.vmware.vapi.test.id.TopLevelTestStructureWithDynamicId;

import org.junit.Assert;
import org.junit.Test;

public class IdTypeTest {

    @Test
    public void testStandardIdType() {
        IdType idType = (IdType) (Object) EchoTypes.TestStructureWithId._getClassType().getField("primary");
        Assert.assertEquals("com.vmware.resource_echo", idType.getResourceType());
        // For a single-resource ID, both polymorphic properties are null rather than empty.
        Assert.assertNull(idType.getResourceTypes());
        Assert.assertNull(idType.getResourceTypeFieldName());
    }

    @Test
    public void testPolymorphicIdType() {
        IdType idType = (IdType) (Object) PolymorphicResourceServiceTypes.TestModelWithDynamicId._getClassType()
                .getField("device_id");
        validatePolymorphicResourceType(idType);
    }

    @Test
    public void testPolymorphicIdTypeInOperation() {
        IdType idType = (IdType) (Object) PolymorphicResourceServiceDefinitions.__testDynamicIdSupportInput
                .getField("device_id");
        validatePolymorphicResourceType(idType);
    }

    @Test
    public void testPolymorphicIdTypeOnTopLevelStructure() {
        IdType idType = (IdType) (Object) TopLevelTestStructureWithDynamicId._getClassType().getField("device_id");
        validatePolymorphicResourceType(idType);
    }

    private void validatePolymorphicResourceType(IdType idType) {
        Assert.assertNull(idType.getResourceType());
        Assert.assertNotNull(idType.getResourceTypes());
        // The size check together with the three contains checks rules out any extra entries.
        Assert.assertEquals(3, idType.getResourceTypes().size());
        Assert.assertTrue(idType.getResourceTypes().contains("com.vmware.USB"));
        Assert.assertTrue(idType.getResourceTypes().contains("com.vmware.floppy"));
        Assert.assertTrue(idType.getResourceTypes().contains("com.vmware.CDROM"));
        Assert.assertEquals("device_type", idType.getResourceTypeFieldName());
    }
}
