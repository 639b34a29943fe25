/*
 * Declares the server side of the echo-generics operations. Each method receives the decoded input
 * collection and returns nothing, handing its result to an AsyncContext typed like the input
 * instead.
 */
package com.vmware.vapi.test;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.AsyncContext;

import java.net.URI;
import java.util.Map;
import java.util.Set;

/**
 * Extending EchoGenericsTypes makes nested types such as EchoEnum and SimpleStructureWithId usable
 * here unqualified.
 */
public interface EchoGenericsProvider extends Service, EchoGenericsTypes {

    void testMap(Map<String, String> input, AsyncContext<Map<String, String>> ctx);
    void testEnumMap(Map<EchoEnum, String> input, AsyncContext<Map<EchoEnum, String>> ctx);
    void testUriMap(Map<URI, String> input, AsyncContext<Map<URI, String>> ctx);
    void testComplexMap(Map<String, SimpleStructureWithId> input, AsyncContext<Map<String, SimpleStructureWithId>> ctx);
    /**
     * String keys stand for the IdType keys in __testComplexIdMapInput.
     */
    void testComplexIdMap(Map<String, SimpleStructureWithId> input, AsyncContext<Map<String, SimpleStructureWithId>> ctx);
    /**
     * Long keys correspond to IntegerType, and String values to IdType, in
     * __testComplexLongMapInput.
     */
    void testComplexLongMap(Map<Long, String> input, AsyncContext<Map<Long, String>> ctx);
    void testSet(Set<String> input, AsyncContext<Set<String>> ctx);
    void testSetWithId(Set<String> input, AsyncContext<Set<String>> ctx);
    void testSetWithLong(Set<Long> input, AsyncContext<Set<Long>> ctx);
    void testSetWithEnum(Set<EchoEnum> input, AsyncContext<Set<EchoEnum>> ctx);
    void testSetWithUri(Set<URI> input, AsyncContext<Set<URI>> ctx);
    void testOptionalMap(Map<String, String> input, AsyncContext<Map<String, String>> ctx);
}
