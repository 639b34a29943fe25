/*
 * Server-side contract that BatchApiInterface calls for the five batch operations. Each method
 * gets the unpacked call parameters and an AsyncContext typed with its result, and the reply goes
 * through that context instead of a return value.
 */
package com.vmware.vapi.admin;

import com.vmware.vapi.bindings.server.AsyncContext;

import java.util.List;

public interface BatchProvider
    extends com.vmware.vapi.bindings.Service, BatchTypes {
    public void create(
            AsyncContext<String> asyncCtx);

    public void execute(
            String id,
            List<BatchTypes.Operation> ops,
            AsyncContext<Void> asyncCtx);

    public void destroy(
            String id,
            AsyncContext<Void> asyncCtx);

    public void getStatus(
            String id,
            AsyncContext<BatchTypes.Status> asyncCtx);

    public void getResult(
            String id,
            List<String> opIds,
            AsyncContext<BatchTypes.BatchResult> asyncCtx);
}
