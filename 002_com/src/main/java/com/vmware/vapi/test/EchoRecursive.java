/*
 * Declares the client-side calls for three echo operations on a self-recursive structure: a single
 * value, an optional value and a list of values. Each operation has four overloads. Two are
 * blocking and return the echoed result. The other two return nothing and hand the result to an
 * AsyncCallback. In each pair, one form also takes an InvocationConfig that applies to that single
 * call.
 */
package com.vmware.vapi.test;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

import java.util.List;

/**
 * API call to echo test the various operation signatures.
 */
public interface EchoRecursive extends Service, EchoRecursiveTypes {


    /**
     * Blocking form that returns the echoed structure, including whatever it links to through its
     * next field.
     */
    public TestStructureSelfRecursive testStructureSelfRecursive(
            TestStructureSelfRecursive input
    );

    public TestStructureSelfRecursive testStructureSelfRecursive(
            TestStructureSelfRecursive input,
            InvocationConfig _invocationConfig
    );

    /**
     * Returns nothing; the echoed value is delivered to _callback instead.
     */
    public void testStructureSelfRecursive(
            TestStructureSelfRecursive input,
            AsyncCallback<TestStructureSelfRecursive> _callback
    );

    public void testStructureSelfRecursive(
            TestStructureSelfRecursive input,
            AsyncCallback<TestStructureSelfRecursive> _callback,
            InvocationConfig _invocationConfig
    );

    /**
     * Same four shapes as above, but the operation's input and output are declared with
     * OptionalType in EchoRecursiveDefinitions, so the input may be absent.
     */
    public TestStructureSelfRecursive testStructureSelfRecursiveOptional(
            TestStructureSelfRecursive input
    );

    public TestStructureSelfRecursive testStructureSelfRecursiveOptional(
            TestStructureSelfRecursive input,
            InvocationConfig _invocationConfig
    );

    public void testStructureSelfRecursiveOptional(
            TestStructureSelfRecursive input,
            AsyncCallback<TestStructureSelfRecursive> _callback
    );

    public void testStructureSelfRecursiveOptional(
            TestStructureSelfRecursive input,
            AsyncCallback<TestStructureSelfRecursive> _callback,
            InvocationConfig _invocationConfig
    );

    /**
     * List form: the whole list travels as one input field, and a list comes back.
     */
    public List<TestStructureSelfRecursive> testStructureSelfRecursiveList(
            List<TestStructureSelfRecursive> input
    );

    public List<TestStructureSelfRecursive> testStructureSelfRecursiveList(
            List<TestStructureSelfRecursive> input,
            InvocationConfig _invocationConfig
    );

    public void testStructureSelfRecursiveList(
            List<TestStructureSelfRecursive> input,
            AsyncCallback<List<TestStructureSelfRecursive>> _callback
    );

    public void testStructureSelfRecursiveList(
            List<TestStructureSelfRecursive> input,
            AsyncCallback<List<TestStructureSelfRecursive>> _callback,
            InvocationConfig _invocationConfig
    );
}
