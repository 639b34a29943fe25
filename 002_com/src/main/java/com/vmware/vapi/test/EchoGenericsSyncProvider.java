/*
 * Declares the synchronous provider contract for the generics echo operations. Each method takes
 * the decoded collection and the InvocationContext and returns a collection of the same shape.
 * EchoGenericsSyncApiInterface calls these methods one-to-one and converts their return values
 * back into results.
 */
package com.vmware.vapi.test;

import java.net.URI;
import java.util.Map;
import java.util.Set;

/**
 * This is for exercising various complex aspects of code generation. This generics flavor 
 * is testing only the generics aspects of the code generation.
 */
public interface EchoGenericsSyncProvider extends com.vmware.vapi.bindings.Service, EchoGenericsTypes {
    /**
     * A RuntimeException thrown here or by any other method in this interface is turned into an
     * error result by the caller. No method declares checked exceptions.
     */
    public Map<String, String> testMap(Map<String, String> input, com.vmware.vapi.bindings.server.InvocationContext invocationContext);

    public Map<EchoEnum, String> testEnumMap(Map<EchoEnum, String> input, com.vmware.vapi.bindings.server.InvocationContext invocationContext);

    public Map<URI, String> testUriMap(Map<URI, String> input, com.vmware.vapi.bindings.server.InvocationContext invocationContext);

    public Map<String, SimpleStructureWithId> testComplexMap(Map<String, SimpleStructureWithId> input, com.vmware.vapi.bindings.server.InvocationContext invocationContext);

    /**
     * It has the same signature as testComplexMap, so the two can be told apart only by the
     * operation they are registered under.
     */
    public Map<String, SimpleStructureWithId> testComplexIdMap(Map<String, SimpleStructureWithId> input, com.vmware.vapi.bindings.server.InvocationContext invocationContext);

    public Map<Long, String> testComplexLongMap(Map<Long, String> input, com.vmware.vapi.bindings.server.InvocationContext invocationContext);

    public Set<String> testSet(Set<String> input, com.vmware.vapi.bindings.server.InvocationContext invocationContext);

    public Set<String> testSetWithId(Set<String> input, com.vmware.vapi.bindings.server.InvocationContext invocationContext);

    public Set<Long> testSetWithLong(Set<Long> input, com.vmware.vapi.bindings.server.InvocationContext invocationContext);

    public Set<EchoEnum> testSetWithEnum(Set<EchoEnum> input, com.vmware.vapi.bindings.server.InvocationContext invocationContext);

    public Set<URI> testSetWithUri(Set<URI> input, com.vmware.vapi.bindings.server.InvocationContext invocationContext);

    /**
     * The input can be null, because the caller passes whatever the optional definition yields
     * without any null check.
     */
    public Map<String, String> testOptionalMap(Map<String, String> input, com.vmware.vapi.bindings.server.InvocationContext invocationContext);
}
