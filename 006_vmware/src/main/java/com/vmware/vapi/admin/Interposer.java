package com.vmware.vapi.admin;

import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

import java.util.List;

/**
 * Client view of the <code>com.vmware.vapi.admin.interposer</code> service. Every operation has
 * four overloads: a blocking form, a blocking form with an InvocationConfig, and two callback
 * forms that return at once and hand the result or error to the AsyncCallback.
 */
public interface Interposer
    extends com.vmware.vapi.bindings.Service, InterposerTypes {
    /**
     * Registers an interposer and returns its identifier.
     */
    public String add(
            InterposerTypes.InterposerInfo spec);

    public String add(
            InterposerTypes.InterposerInfo spec,
            InvocationConfig _invocationConfig);

    public void add(
            InterposerTypes.InterposerInfo spec,
            AsyncCallback<String> _callback);

    public void add(
            InterposerTypes.InterposerInfo spec,
            AsyncCallback<String> _callback,
            InvocationConfig _invocationConfig);

    /**
     * Returns the identifiers of the registered interposers.
     */
    public List<String> list();

    public List<String> list(
            InvocationConfig _invocationConfig);

    public void list(
            AsyncCallback<List<String>> _callback);

    public void list(
            AsyncCallback<List<String>> _callback,
            InvocationConfig _invocationConfig);

    /**
     * Returns the information of the interposer with the given identifier.
     */
    public InterposerTypes.InterposerInfo get(
            String interposerId);

    public InterposerTypes.InterposerInfo get(
            String interposerId,
            InvocationConfig _invocationConfig);

    public void get(
            String interposerId,
            AsyncCallback<InterposerTypes.InterposerInfo> _callback);

    public void get(
            String interposerId,
            AsyncCallback<InterposerTypes.InterposerInfo> _callback,
            InvocationConfig _invocationConfig);

    /**
     * Removes the interposer with the given identifier.
     */
    public void remove(
            String interposerId);

    public void remove(
            String interposerId,
            InvocationConfig _invocationConfig);

    public void remove(
            String interposerId,
            AsyncCallback<Void> _callback);

    public void remove(
            String interposerId,
            AsyncCallback<Void> _callback,
            InvocationConfig _invocationConfig);
}
