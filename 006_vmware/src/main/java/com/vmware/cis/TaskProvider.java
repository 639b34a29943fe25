/*
 * Declares the server-side contract for the five task operations. Each method hands back its Info,
 * its map of Info by task id, or its completion through the supplied AsyncContext instead of a
 * return value.
 */
package com.vmware.cis;

import com.vmware.cis.task.Info;
import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.AsyncContext;

import java.util.List;
import java.util.Map;

public interface TaskProvider extends Service, TaskTypes {

    void get(final String task, final TaskTypes.GetSpec spec, final AsyncContext<Info> asyncContext);

    void getMultiple(final List<String> tasks, final TaskTypes.GetSpec spec, final AsyncContext<Map<String, Info>> asyncContext);

    void wait(final String task, final TaskTypes.WaitSpec spec, final AsyncContext<Info> asyncContext);

    void waitMultiple(final List<String> tasks, final TaskTypes.WaitSpec spec, final AsyncContext<Map<String, Info>> asyncContext);

    /**
     * cancel has no result value, so its context is typed Void.
     */
    void cancel(final String task, final AsyncContext<Void> asyncContext);

}
