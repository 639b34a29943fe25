/*
 * Declares the asynchronous provider contract behind InterposerApiInterface: no operation returns
 * a value, and each one completes an AsyncContext typed by its result, which is an identifier, a
 * list of identifiers, an InterposerInfo or Void.
 */
package com.vmware.vapi.admin;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.AsyncContext;

import java.util.List;

// API interface for the 
// com.vmware.vapi.admin.interposer


public interface InterposerProvider
    extends Service, InterposerTypes {
    public abstract void add(
        InterposerInfo spec,
        AsyncContext<String> ac);
    public abstract void list(
        AsyncContext<List<String>> ac);
    public abstract void get(
        String interposerId,
        AsyncContext<InterposerInfo> ac);
    public abstract void remove(
        String interposerId,
        AsyncContext<Void> ac);
}
