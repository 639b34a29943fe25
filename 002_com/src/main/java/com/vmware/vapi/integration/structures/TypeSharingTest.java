/*
 * Integration tests that start a server once per test class and check that struct types can be
 * shared across services. Each test builds struct values, sends them through echo operations on
 * stubs for four services in two packages, and asserts that the returned value equals the one
 * sent. The server lifecycle lives in static setup and teardown, while the stubs are rebuilt
 * before every test from the same helper's stub factory. This means the server must be running
 * before any stub is created.
 */
package com.vmware.vapi.integration.structures;

import com.vmware.vapi.integration.util.ClientServerHelper;
import com.vmware.vapi.test.structures.Service1;
import com.vmware.vapi.test.structures.Service1Types;
import com.vmware.vapi.test.structures.Service2;
import com.vmware.vapi.test.structures.TopLevelStruct;
import com.vmware.vapi.test.structures.TopLevelStructInFile;
import com.vmware.vapi.test.structures.another.ReferringTopLevelStruct;
import com.vmware.vapi.test.structures.another.Service3;
import com.vmware.vapi.test.structures.another.Service3Types;
import com.vmware.vapi.test.structures.another.Service4;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * This test checks sharing of struct types between services.
 */
public class TypeSharingTest {

    /**
     * Static so one server serves every test in the class; it is assigned in setUp and then used
     * by createEchoStub and cleanUp.
     */
    protected static ClientServerHelper serverHelper = null;
    protected Service1 svc1Stub;
    protected Service2 svc2Stub;
    protected Service3 svc3Stub;
    protected Service4 svc4Stub;

    @BeforeClass
    public static void setUp() throws Exception {
        serverHelper = new ClientServerHelper();
        // The server's configuration comes from this classpath resource; JUnit runs this before
        // any @Before method, so stub creation always finds a running server.
        serverHelper.startServer("/type_sharing.properties");
    }

    @AfterClass
    public static void cleanUp() throws Exception {
        // Runs once after all tests, shutting down the single server shared by the whole class.
        serverHelper.stopServer();
    }

    @Before
    public void createEchoStub() {
        // Fresh stubs per test keep the tests independent, although they all talk to the same
        // server.
        svc1Stub = serverHelper.getStubFactory().createStub(Service1.class);
        svc2Stub = serverHelper.getStubFactory().createStub(Service2.class);
        svc3Stub = serverHelper.getStubFactory().createStub(Service3.class);
        svc4Stub = serverHelper.getStubFactory().createStub(Service4.class);
    }

    @Test
    public void echoShareTopLevelStructTest() {
        TopLevelStructInFile topStr = new TopLevelStructInFile();
        topStr.setStr1("some string");

        // Each assertion compares the echoed result with the sent value using the struct type's
        // equals, so it passes only if the round trip leaves str1 intact.
        Assert.assertEquals(topStr, svc1Stub.echoTopLevelStructInFile(topStr));
        Assert.assertEquals(topStr, svc1Stub.echoTopLevelStructInFileFQ(topStr));
        Assert.assertEquals(topStr, svc2Stub.echoTopLevelStructInFile(topStr));
        Assert.assertEquals(topStr, svc2Stub.echoTopLevelStructInFileFQ(topStr));

        TopLevelStruct topStr2 = new TopLevelStruct();
        topStr2.setDbl1(3.33);
        topStr2.setStr1("a string");
        // Embedding topStr makes this echo carry one shared struct type as a field of another
        // top-level struct.
        topStr2.setStruct1(topStr);

        Assert.assertEquals(topStr2, svc1Stub.echoTopLevelStruct(topStr2));
    }

    @Test
    public void echoShareNestedStructTest() {
        TopLevelStructInFile topStr = new TopLevelStructInFile();
        topStr.setStr1("some string");

        TopLevelStruct topStr2 = new TopLevelStruct();
        topStr2.setDbl1(3.33);
        topStr2.setStr1("a string");
        topStr2.setStruct1(topStr);

        // This nested type is declared under Service1Types, yet its fields use both top-level
        // struct types from the same package.
        Service1Types.NestedStruct nestedStr = new Service1Types.NestedStruct();
        nestedStr.setField1(topStr);
        nestedStr.setField2(topStr2);
        nestedStr.setStrField("other string");
        Assert.assertEquals(nestedStr, svc1Stub.echoNestedStruct(nestedStr));
        Assert.assertEquals(nestedStr, svc1Stub.echoNestedStructFQ(nestedStr));
    }

    /**
     * Tests echoing a top level struct through services in a different package.
     */
    @Test
    public void echoTopLevelStruct_FromAnotherPackage() {
        TopLevelStructInFile topStr = new TopLevelStructInFile();
        topStr.setStr1("some string");

        // Services in the other package accept and return the same TopLevelStructInFile type,
        // through both an imported and an FQ signature.
        Assert.assertEquals(topStr, svc3Stub.echoTopLevelStructImported(topStr));
        Assert.assertEquals(topStr, svc4Stub.echoTopLevelStructFQ(topStr));
    }

    /**
     * Tests top level struct that has a field of type defined in test.structures,
     * namely test.structures.TopLevelStructInFile.
     */
    @Test
    public void echoTopLevelStruct_ReferringStruct_FromAnotherPackage() {
        TopLevelStructInFile topStr = new TopLevelStructInFile();
        topStr.setStr1("some string");

        Service1Types.NestedStruct nestedStr = new Service1Types.NestedStruct();
        nestedStr.setField1(topStr);
        nestedStr.setStrField("other string");

        ReferringTopLevelStruct str = new ReferringTopLevelStruct();
        // The field's type comes from the first package, so the echo crosses packages inside a
        // struct defined in the second.
        str.setField1(topStr);

        Assert.assertEquals(str, svc3Stub.echoReferringTopLevelStruct(str));
    }

    /**
     * Tests nested struct that has a field of type defined in test.structures,
     * namely test.structures.TopLevelStructInFile.
     */
    @Test
    public void echoNestedStruct_ReferringStruct_FromAnotherPackage() {
        TopLevelStructInFile topStr = new TopLevelStructInFile();
        topStr.setStr1("some string");

        Service1Types.NestedStruct nestedStr = new Service1Types.NestedStruct();
        nestedStr.setField1(topStr);
        nestedStr.setStrField("other string");

        // Same cross-package check as above, but for a struct nested under Service3Types instead
        // of a top-level one.
        Service3Types.ReferringNestedStruct str = new Service3Types.ReferringNestedStruct();
        str.setField1(topStr);

        Assert.assertEquals(str, svc3Stub.echoReferringNestedStruct(str));
    }

}
