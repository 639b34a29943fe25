/*
 * Echoes maps and sets with varied key and element types, such as strings, longs, enum constants,
 * URIs and structures, back through an asynchronous context. Each method calls setResult exactly
 * once with the very collection it received. No copying or validation happens in this class, and a
 * null argument is passed on as null.
 */
package com.vmware.vapi.test.impl;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.test.EchoGenericsProvider;
import com.vmware.vapi.test.EchoGenericsTypes;

import java.net.URI;
import java.util.Map;
import java.util.Set;

public class EchoGenericsImpl
    implements EchoGenericsProvider {

    @Override
    public void testMap(Map<String, String> map,
                      AsyncContext<Map<String, String>> ctx) {
        ctx.setResult(map);
    }

    @Override
    public void testEnumMap(Map<EchoGenericsTypes.EchoEnum, String> map,
                           AsyncContext<Map<EchoGenericsTypes.EchoEnum, String>> ctx) {
        ctx.setResult(map);
    }

    /**
     * Keys are URI objects, whose equals and hashCode decide which keys count as distinct in the
     * map received.
     */
    @Override
    public void testUriMap(Map<URI, String> map,
                      AsyncContext<Map<URI, String>> ctx) {
        ctx.setResult(map);
    }

    /**
     * testComplexMap and testComplexIdMap have the same signature and body; they differ only in
     * the operation they implement.
     */
    @Override
    public void testComplexMap(Map<String, EchoGenericsTypes.SimpleStructureWithId> structureMap,
                              AsyncContext<Map<String, EchoGenericsTypes.SimpleStructureWithId>> ctx) {
        ctx.setResult(structureMap);
    }

    @Override
    public void testComplexIdMap(Map<String, EchoGenericsTypes.SimpleStructureWithId> structureIdMap,
                                AsyncContext<Map<String, EchoGenericsTypes.SimpleStructureWithId>> ctx) {
        ctx.setResult(structureIdMap);
    }

    @Override
    public void testSet(Set<String> str_set,
                      AsyncContext<Set<String>> ctx) {
        ctx.setResult(str_set);
    }

    /**
     * Long keys are boxed; the map is forwarded whole, so its keys and values come back exactly as
     * received.
     */
    @Override
    public void testComplexLongMap(Map<Long, String> complexLongMap,
                                  AsyncContext<Map<Long, String>> ctx) {
        ctx.setResult(complexLongMap);
    }

    @Override
    public void testSetWithId(Set<String> idSet,
                            AsyncContext<Set<String>> ctx) {
        ctx.setResult(idSet);
    }

    @Override
    public void testSetWithLong(Set<Long> longSet,
                              AsyncContext<Set<Long>> asyncContext) {
        asyncContext.setResult(longSet);
    }

    @Override
    public void testSetWithEnum(Set<EchoGenericsTypes.EchoEnum> enumSet,
                              AsyncContext<Set<EchoGenericsTypes.EchoEnum>> asyncContext) {
        asyncContext.setResult(enumSet);
    }

    @Override
    public void testSetWithUri(Set<URI> uriSet,
                              AsyncContext<Set<URI>> asyncContext) {
        asyncContext.setResult(uriSet);
    }

    /**
     * The optional map may be null; it goes to setResult as it is, so an absent map comes back
     * absent.
     */
    @Override
    public void testOptionalMap(Map<String, String> opt_map,
            AsyncContext<Map<String, String>> ctx) {
        ctx.setResult(opt_map);
    }

}
