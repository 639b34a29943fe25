/*
 * Checks that the collection-typed operations of the EchoGenerics service return their argument
 * unchanged after a round trip through a server. The server is started from a generics properties
 * file once for the class and stopped after all tests. Each test gets a fresh stub from the
 * helper's stub factory, so the stubs are only usable between those two class-level steps. Every
 * assertion relies on Set or Map equality, which ignores order, so the HashSet and HashMap inputs
 * may come back in any iteration order.
 */
package com.vmware.vapi.integration.bindings;

import com.vmware.vapi.integration.util.ClientServerHelper;
import com.vmware.vapi.test.EchoGenerics;
import com.vmware.vapi.test.EchoGenericsTypes.EchoEnum;
import com.vmware.vapi.test.EchoGenericsTypes.SimpleStructureWithId;

import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.AfterClass;
import static org.junit.Assert.assertEquals;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Test Echo service that use the generics operations.
 */
public class EchoGenericsTest {

    protected static ClientServerHelper serverHelper;
    protected EchoGenerics echoGenericsStub;

    @BeforeClass
    public static void setUp() throws Exception {
        serverHelper = new ClientServerHelper();
        serverHelper.startServer("/echo_generics.properties");
    }

    @AfterClass
    public static void cleanUp() throws Exception {
        serverHelper.stopServer();
    }

    @Before
    public void createEchoGenericsStub() {
        // Recreated before every test, so no stub state carries from one test to the next.
        echoGenericsStub = serverHelper.getStubFactory().<EchoGenerics> createStub(
                EchoGenerics.class);
    }

    /**
     * Covers the empty set first, then two-element string sets sent both as plain strings and as
     * IDs, a set of longs, three enum constants and three URIs.
     */
    @Test
    public void echoSetTest() throws Exception {
        // Test the set of primitives
        assertEquals(Collections.emptySet(), echoGenericsStub.testSet(Collections.<String> emptySet()));
        Set<String> setOfPrimitives = new HashSet<String>();
        setOfPrimitives.add("test one");
        setOfPrimitives.add("test two");
        assertEquals(setOfPrimitives, echoGenericsStub.testSet(setOfPrimitives));

        // Test the set of IDs
        assertEquals(setOfPrimitives, echoGenericsStub.testSetWithId(setOfPrimitives));

        // Test the set of long
        Set<Long> setOfLong = new HashSet<Long>();
        setOfLong.add(1L);
        setOfLong.add(2L);
        assertEquals(setOfLong, echoGenericsStub.testSetWithLong(setOfLong));

        // Test with set of enumerations
        Set<EchoEnum> setOfEnum = new HashSet<EchoEnum>();
        setOfEnum.add(EchoEnum.ONE);
        setOfEnum.add(EchoEnum.TWO);
        setOfEnum.add(EchoEnum.THREE);
        assertEquals(setOfEnum, echoGenericsStub.testSetWithEnum(setOfEnum));

        // Test with the set of URI
        Set<URI> setOfUri = new HashSet<>();
        // The three URIs differ by host or by path, so the set really holds three entries and a
        // dropped element would change the equality result.
        setOfUri.add(new URI("http://somehost:1010/some/path"));
        setOfUri.add(new URI("http://somehost:1010/other/path"));
        setOfUri.add(new URI("http://otherhost:1010/other/path"));
        assertEquals(setOfUri, echoGenericsStub.testSetWithUri(setOfUri));
    }

    /**
     * Same pattern for maps: an empty map, string to string, string to structure, and maps keyed
     * by long, enum and URI.
     */
    @Test
    public void echoMapTest() throws Exception {
        // Test map of primitives
        assertEquals(Collections.emptyMap(), echoGenericsStub.testMap(Collections.<String, String>emptyMap()));
        Map<String, String> mapOfPrimitives = new HashMap<String, String>();
        mapOfPrimitives.put("key1", "value1");
        mapOfPrimitives.put("key2", "value2");
        assertEquals(mapOfPrimitives, echoGenericsStub.testMap(mapOfPrimitives));

        // Test complex map
        Map<String, SimpleStructureWithId> complexMap = new HashMap<String, SimpleStructureWithId>();
        // The structure map compares values with SimpleStructureWithId's own equals, so it passes
        // only if each structure comes back equal, here set only by its id.
        SimpleStructureWithId o1 = new SimpleStructureWithId();
        o1.setId("id1");
        SimpleStructureWithId o2 = new SimpleStructureWithId();
        o2.setId("id2");
        complexMap.put("key1", o1);
        complexMap.put("key2", o2);
        assertEquals(complexMap, echoGenericsStub.testComplexMap(complexMap));

        // Complex Long map
        Map<Long, String> longMap = new HashMap<Long, String>();
        longMap.put(1L, "element1");
        longMap.put(2L, "element2");
        assertEquals(longMap, echoGenericsStub.testComplexLongMap(longMap));

        // Complex Enum map
        Map<EchoEnum, String> enumMap = new HashMap<EchoEnum, String>();
        enumMap.put(EchoEnum.ONE, "element1");
        enumMap.put(EchoEnum.TWO, "element2");
        assertEquals(enumMap, echoGenericsStub.testEnumMap(enumMap));

        // Complex URI map
        Map<URI, String> uriMap = new HashMap<>();
        // Two URI keys share the value element2; only the keys need to be distinct for all three
        // entries to survive the round trip.
        uriMap.put(new URI("http://somehost:1010/some/path"), "element1");
        uriMap.put(new URI("http://somehost:1010/other/path"), "element2");
        uriMap.put(new URI("http://otherhost:1010/other/path"), "element2");
        assertEquals(uriMap, echoGenericsStub.testUriMap(uriMap));
    }
}
