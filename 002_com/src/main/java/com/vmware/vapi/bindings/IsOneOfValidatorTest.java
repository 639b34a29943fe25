package com.vmware.vapi.bindings;

import com.vmware.vapi.CoreException;
import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.integration.util.ClientServerHelper;
import com.vmware.vapi.test.id.PolymorphicResourceService;
import com.vmware.vapi.test.id.PolymorphicResourceServiceTypes;
import com.vmware.vapi.test.id.TopLevelTestStructureWithDynamicId;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Unit tests for validation of ID_TYPE parameters with IsOneOf annotation.
 */
public class IsOneOfValidatorTest {

    /**
     * One server is shared by every test in the class. It is started once before all tests and
     * stopped once after them.
     */
    protected static ClientServerHelper serverHelper;
    protected PolymorphicResourceService idServiceStub;

    @BeforeClass
    public static void setUp() throws Exception {
        serverHelper = new ClientServerHelper();
        serverHelper.startServer("/ids.properties");
    }

    @AfterClass
    public static void cleanUp() throws Exception {
        // `setUp` may fail before assigning the helper, so cleanup must tolerate null.
        if (serverHelper != null) {
            serverHelper.stopServer();
        }
    }

    /**
     * Each test gets a fresh stub from the shared server's factory.
     */
    @Before
    public void createEchoStub() {
        idServiceStub = serverHelper.getStubFactory().createStub(PolymorphicResourceService.class);
    }

    @Test
    public void testIsOneOfOnStructure() {
        PolymorphicResourceServiceTypes.TestModelWithDynamicId struct =
                new PolymorphicResourceServiceTypes.TestModelWithDynamicId();
        // The device id is set but the device type is not. The type field is required, so
        // validation must fail.
        struct.setModelId("model_id");
        struct.setDeviceId("dev_id");

        // This should throw CoreException as the field  "device_type" is unset
        try {
            struct._validate();
            Assert.fail("Expected validation to fail, but it accepted invalid value");
        } catch (CoreException e) {
            // Expected
        }
        // This should throw CoreException
        struct.setDeviceType("res_type_not_allowed_by-IsOneOf");
        try {
            struct._validate();
            Assert.fail("Expected validation to fail, but it accepted invalid value");
        } catch (CoreException e) {
            // Expected
        }
        // This should not throw as valid values are chosen
        for (String deviceType: PolymorphicResourceService.REMOVABLE) {
            struct.setDeviceType(deviceType);
            struct._validate();
        }
    }

    @Test
    public void testIsOneOfOnOperation() throws Exception {
        // This should throw BindingsException
        try {
            // A null resource type passed straight to the operation must be rejected.
            idServiceStub.testDynamicIdSupport(null, "dev_id");
            Assert.fail("Expected validation to fail, but it accepted invalid value");
        } catch (BindingsException e) {
            // Expected
        }
        // This should throw BindingsException
        try {
            idServiceStub.testDynamicIdSupport("res_type_not_allowed_by-IsOneOf", "dev_id");
            Assert.fail("Expected validation to fail, but it accepted invalid value");
        } catch (BindingsException e) {
            // Expected
        }
        // This should work as it represents the valid scenario
        for (String deviceType: PolymorphicResourceService.REMOVABLE) {
            idServiceStub.testDynamicIdSupport(deviceType, "dev_id");
        }
    }

    @Test
    public void testIsOneOfOnTopLevelStructure() {
        // The top-level structure must follow the same rules as the nested one.
        TopLevelTestStructureWithDynamicId struct = new TopLevelTestStructureWithDynamicId();
        struct.setDeviceId("dev_id");

        // This should throw CoreException as the field  "device_type" is unset
        try {
            struct._validate();
            Assert.fail("Expected validation to fail, but it accepted invalid value");
        } catch (CoreException e) {
            // Expected
        }
        // This should throw CoreException
        struct.setDeviceType("res_type_not_allowed_by-IsOneOf");
        try {
            struct._validate();
            Assert.fail("Expected validation to fail, but it accepted invalid value");
        } catch (CoreException e) {
            // Expected
        }
        // This should not throw as valid values are chosen
        for (String deviceType: PolymorphicResourceService.REMOVABLE) {
            struct.setDeviceType(deviceType);
            struct._validate();
        }
    }

    @Test
    public void testIsOneOfOnModelInOperation() throws Exception {
        PolymorphicResourceServiceTypes.TestModelWithDynamicId model =
                new PolymorphicResourceServiceTypes.TestModelWithDynamicId();
        model.setModelId("model_id");
        model.setDeviceId("device_id");

        // This should throw BindingsException
        try {
            // The setter sits inside the try, so only the operation call is expected to throw.
            model.setDeviceType("res_type_not_allowed_by-IsOneOf");
            idServiceStub.testModelWithDynamicIdSupport(model);
            Assert.fail("Expected validation to fail, but it accepted invalid value");
        } catch (BindingsException e) {
            // Expected
        }

        // This should work as it represents the valid scenario
        for (String deviceType: PolymorphicResourceService.REMOVABLE) {
            model.setDeviceType(deviceType);
            idServiceStub.testModelWithDynamicIdSupport(model);
        }
    }

    @Test
    public void testIsOneOfOnOptionalModelInOperation() throws Exception {
        PolymorphicResourceServiceTypes.TestModelWithDynamicId model =
                new PolymorphicResourceServiceTypes.TestModelWithDynamicId();
        model.setModelId("model_id");
        model.setDeviceId("device_id");

        // This should throw BindingsException
        try {
            model.setDeviceType("res_type_not_allowed_by-IsOneOf");
            // Validation still applies when the model is passed as an optional parameter.
            idServiceStub.testOptionalModelWithDynamicIdSupport(model);
            Assert.fail("Expected validation to fail, but it accepted invalid value");
        } catch (BindingsException e) {
            // Expected
        }

        // This should work as it represents the valid scenario
        for (String deviceType: PolymorphicResourceService.REMOVABLE) {
            model.setDeviceType(deviceType);
            idServiceStub.testOptionalModelWithDynamicIdSupport(model);
        }

        // An unset optional model should be accepted
        idServiceStub.testOptionalModelWithDynamicIdSupport(null);
    }

    @Test
    public void testOptionalModelInOperation_bug_1059199() {
        // This should work as it represents the valid scenario
        idServiceStub.applyVmPolicies("vm_id", null);
    }

}
