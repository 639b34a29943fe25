/*
 * Declares the client operations of the echo_generics service, each taking one map or set and
 * returning a collection of the same declared type. Every operation has four overloads: a blocking
 * call, a blocking call with an InvocationConfig, and two void forms that deliver the result to an
 * AsyncCallback, with or without an InvocationConfig. Across the operations, map keys are String,
 * EchoEnum, URI or Long, map values are String or SimpleStructureWithId, and set elements are
 * String, Long, EchoEnum or URI. Several operations share the same Java signature and can be told
 * apart only by name.
 */
package com.vmware.vapi.test;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

import java.net.URI;
import java.util.Map;
import java.util.Set;

/**
 * The {@link com.vmware.vapi.test.EchoGenerics} service interface.
 */
public interface EchoGenerics extends Service, EchoGenericsTypes {

    /**
     * Blocking form: the resulting map with String keys and String values is the return value.
     */
    public Map<String,String> testMap(final Map<String,String> map);

    /**
     * Same operation, taking an InvocationConfig for this call.
     */
    public Map<String,String> testMap(final Map<String,String> map, final InvocationConfig invocConfig);

    /**
     * Asynchronous form: it returns void, and the resulting map reaches the caller only through
     * callback.
     */
    public void testMap(final Map<String,String> map, final AsyncCallback<Map<String,String>> callback);

    public void testMap(final Map<String,String> map, final AsyncCallback<Map<String,String>> callback, final InvocationConfig invocConfig);

    /**
     * Same four-overload pattern as testMap, but map keys are EchoEnum values declared in
     * EchoGenericsTypes.
     */
    public Map<com.vmware.vapi.test.EchoGenericsTypes.EchoEnum, String> testEnumMap(final Map<com.vmware.vapi.test.EchoGenericsTypes.EchoEnum, String> map);

    public Map<com.vmware.vapi.test.EchoGenericsTypes.EchoEnum, String> testEnumMap(final Map<com.vmware.vapi.test.EchoGenericsTypes.EchoEnum, String> map, final InvocationConfig invocConfig);

    public void testEnumMap(final Map<com.vmware.vapi.test.EchoGenericsTypes.EchoEnum, String> map, final AsyncCallback<Map<com.vmware.vapi.test.EchoGenericsTypes.EchoEnum, String>> callback);

    public void testEnumMap(final Map<com.vmware.vapi.test.EchoGenericsTypes.EchoEnum, String> map, final AsyncCallback<Map<com.vmware.vapi.test.EchoGenericsTypes.EchoEnum, String>> callback, final InvocationConfig invocConfig);

    /**
     * Map keys are java.net.URI objects, with String values.
     */
    public Map<URI,String> testUriMap(final Map<URI,String> map);

    public Map<URI,String> testUriMap(final Map<URI,String> map, final InvocationConfig invocConfig);

    public void testUriMap(final Map<URI,String> map, final AsyncCallback<Map<URI,String>> callback);

    public void testUriMap(final Map<URI,String> map, final AsyncCallback<Map<URI,String>> callback, final InvocationConfig invocConfig);

    /**
     * Map values are SimpleStructureWithId structures keyed by String.
     */
    public Map<String,com.vmware.vapi.test.EchoGenericsTypes.SimpleStructureWithId> testComplexMap(final Map<String,com.vmware.vapi.test.EchoGenericsTypes.SimpleStructureWithId> map);

    public Map<String,com.vmware.vapi.test.EchoGenericsTypes.SimpleStructureWithId> testComplexMap(final Map<String,com.vmware.vapi.test.EchoGenericsTypes.SimpleStructureWithId> map, final InvocationConfig invocConfig);

    public void testComplexMap(final Map<String,com.vmware.vapi.test.EchoGenericsTypes.SimpleStructureWithId> map, final AsyncCallback<Map<String,com.vmware.vapi.test.EchoGenericsTypes.SimpleStructureWithId>> callback);

    public void testComplexMap(final Map<String,com.vmware.vapi.test.EchoGenericsTypes.SimpleStructureWithId> map, final AsyncCallback<Map<String,com.vmware.vapi.test.EchoGenericsTypes.SimpleStructureWithId>> callback, final InvocationConfig invocConfig);

    /**
     * The Java signature is identical to testComplexMap, so the two can be told apart only by
     * name.
     */
    public Map<String,com.vmware.vapi.test.EchoGenericsTypes.SimpleStructureWithId> testComplexIdMap(final Map<String,com.vmware.vapi.test.EchoGenericsTypes.SimpleStructureWithId> map);

    public Map<String,com.vmware.vapi.test.EchoGenericsTypes.SimpleStructureWithId> testComplexIdMap(final Map<String,com.vmware.vapi.test.EchoGenericsTypes.SimpleStructureWithId> map, final InvocationConfig invocConfig);

    public void testComplexIdMap(final Map<String,com.vmware.vapi.test.EchoGenericsTypes.SimpleStructureWithId> map, final AsyncCallback<Map<String,com.vmware.vapi.test.EchoGenericsTypes.SimpleStructureWithId>> callback);

    public void testComplexIdMap(final Map<String,com.vmware.vapi.test.EchoGenericsTypes.SimpleStructureWithId> map, final AsyncCallback<Map<String,com.vmware.vapi.test.EchoGenericsTypes.SimpleStructureWithId>> callback, final InvocationConfig invocConfig);

    /**
     * Map keys are Long and values are String.
     */
    public Map<Long,String> testComplexLongMap(final Map<Long,String> map);

    public Map<Long,String> testComplexLongMap(final Map<Long,String> map, final InvocationConfig invocConfig);

    public void testComplexLongMap(final Map<Long,String> map, final AsyncCallback<Map<Long,String>> callback);

    public void testComplexLongMap(final Map<Long,String> map, final AsyncCallback<Map<Long,String>> callback, final InvocationConfig invocConfig);

    /**
     * Set operations follow the same four-overload pattern, with a Set in place of a Map.
     */
    public Set<String> testSet(final Set<String> set);

    public Set<String> testSet(final Set<String> set, final InvocationConfig invocConfig);

    public void testSet(final Set<String> set, final AsyncCallback<Set<String>> callback);

    public void testSet(final Set<String> set, final AsyncCallback<Set<String>> callback, final InvocationConfig invocConfig);

    /**
     * Same Java signature as testSet.
     */
    public Set<String> testSetWithId(final Set<String> set);

    public Set<String> testSetWithId(final Set<String> set, final InvocationConfig invocConfig);

    public void testSetWithId(final Set<String> set, final AsyncCallback<Set<String>> callback);

    public void testSetWithId(final Set<String> set, final AsyncCallback<Set<String>> callback, final InvocationConfig invocConfig);

    /**
     * Set elements are Long.
     */
    public Set<Long> testSetWithLong(final Set<Long> set);

    public Set<Long> testSetWithLong(final Set<Long> set, final InvocationConfig invocConfig);

    public void testSetWithLong(final Set<Long> set, final AsyncCallback<Set<Long>> callback);

    public void testSetWithLong(final Set<Long> set, final AsyncCallback<Set<Long>> callback, final InvocationConfig invocConfig);

    /**
     * Set elements are EchoEnum values from EchoGenericsTypes.
     */
    public Set<EchoGenericsTypes.EchoEnum> testSetWithEnum(final Set<EchoGenericsTypes.EchoEnum> set);

    public Set<EchoGenericsTypes.EchoEnum> testSetWithEnum(final Set<EchoGenericsTypes.EchoEnum> set, final InvocationConfig invocConfig);

    public void testSetWithEnum(final Set<EchoGenericsTypes.EchoEnum> set, final AsyncCallback<Set<EchoGenericsTypes.EchoEnum>> callback);

    public void testSetWithEnum(final Set<EchoGenericsTypes.EchoEnum> set, final AsyncCallback<Set<EchoGenericsTypes.EchoEnum>> callback, final InvocationConfig invocConfig);

    /**
     * Set elements are java.net.URI objects.
     */
    public Set<URI> testSetWithUri(final Set<URI> set);

    public Set<URI> testSetWithUri(final Set<URI> set, final InvocationConfig invocConfig);

    public void testSetWithUri(final Set<URI> set, final AsyncCallback<Set<URI>> callback);

    public void testSetWithUri(final Set<URI> set, final AsyncCallback<Set<URI>> callback, final InvocationConfig invocConfig);

    /**
     * Same Java signature as testMap; nothing in the types says whether the map may be absent, so
     * the two differ in Java only by name.
     */
    public Map<String,String> testOptionalMap(final Map<String,String> map);

    public Map<String,String> testOptionalMap(final Map<String,String> map, final InvocationConfig invocConfig);

    public void testOptionalMap(final Map<String,String> map, final AsyncCallback<Map<String,String>> callback);

    /**
     * Last overload: asynchronous delivery through callback, with an InvocationConfig for the
     * call.
     */
    public void testOptionalMap(final Map<String,String> map, final AsyncCallback<Map<String,String>> callback, final InvocationConfig invocConfig);

}
