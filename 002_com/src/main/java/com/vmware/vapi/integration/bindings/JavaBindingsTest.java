/*
 * Exercises the Mirror and Count sample services through stubs created from a helper whose server
 * runs once for the whole class, started from a Java bindings properties file. The count checks
 * depend on the Count service starting at zero and on the order of calls inside the test. inc, dec
 * and reset all change server-side state that get then reports.
 */
package com.vmware.vapi.integration.bindings;

import com.vmware.vapi.integration.util.ClientServerHelper;
import com.vmware.vapi.sample.first.Count;
import com.vmware.vapi.sample.first.CountTypes;
import com.vmware.vapi.sample.first.Mirror;

import org.junit.AfterClass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Tests for {@link com.vmware.vapi.sample.first.Mirror} and
 * {@link com.vmware.vapi.sample.first.Count} services.
 */
public class JavaBindingsTest {

    private static ClientServerHelper serverHelper;

    @BeforeClass
    public static void setUp() throws Exception {
        serverHelper = new ClientServerHelper();
        serverHelper.startServer("/java_bindings.properties");
    }

    @AfterClass
    public static void cleanUp() throws Exception {
        serverHelper.stopServer();
    }

    @Test
    public void testMirrorService() throws Exception {
        Mirror mirrorSvc = serverHelper.getStubFactory().<Mirror> createStub(
                Mirror.class);
        assertNotNull(mirrorSvc);
        String echo1 = "Hello, World!";
        assertEquals(echo1, mirrorSvc.echo(echo1));
        // An empty string must come back as an equal empty string.
        assertEquals("", mirrorSvc.echo(""));
    }

    @Test
    public void testCountService() throws Exception {
        Count countSvc = serverHelper.getStubFactory().<Count> createStub(Count.class);
        CountTypes.Properties countInfo = countSvc.get();
        assertNotNull(countInfo);
        // All four values read zero before any call, which holds only while nothing earlier in
        // this class has touched the Count service.
        assertEquals(0, countInfo.getCounter());
        assertEquals(0, countInfo.getDec());
        assertEquals(0, countInfo.getInc());
        assertEquals(0, countInfo.getReset());

        // inc returns the new counter value: 0 becomes 1, then 1 becomes 2.
        assertEquals(1L, countSvc.inc());
        assertEquals(2L, countSvc.inc());

        countInfo = countSvc.get();
        assertNotNull(countInfo);
        assertEquals(2, countInfo.getCounter());
        assertEquals(0, countInfo.getDec());
        assertEquals(2, countInfo.getInc());
        assertEquals(0, countInfo.getReset());

        // reset brings the counter to 0 but leaves the inc tally alone. So dec returns -1, and get
        // then shows counter -1, dec 1, inc still 2 and reset 1.
        countSvc.reset();
        assertEquals(-1L, countSvc.dec());

        countInfo = countSvc.get();
        assertNotNull(countInfo);
        assertEquals(-1, countInfo.getCounter());
        assertEquals(1, countInfo.getDec());
        assertEquals(2, countInfo.getInc());
        assertEquals(1, countInfo.getReset());
    }
}
