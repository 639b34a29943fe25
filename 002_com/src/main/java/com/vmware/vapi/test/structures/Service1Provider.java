/*
 * Server-side contract for the six echo operations: each method receives the argument already
 * converted to its binding type, plus an AsyncContext typed by the result. Every method returns
 * void, so a result reaches the caller through the context rather than as a return value.
 */
package com.vmware.vapi.test.structures;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.AsyncContext;

public interface Service1Provider extends Service, Service1Types {

    public void echoTopLevelStruct(TopLevelStruct param,
            AsyncContext<TopLevelStruct> asyncContext);

    public void echoTopLevelOptionalFieldStruct(TopLevelOptionalFieldStruct param,
            AsyncContext<TopLevelOptionalFieldStruct> asyncContext);

    public void echoTopLevelStructInFile(TopLevelStructInFile param,
            AsyncContext<TopLevelStructInFile> asyncContext);

    public void echoTopLevelStructInFileFQ(TopLevelStructInFile param,
            AsyncContext<TopLevelStructInFile> asyncContext);

    public void echoNestedStruct(NestedStruct param,
            AsyncContext<NestedStruct> asyncContext);

    public void echoNestedStructFQ(NestedStruct param,
            AsyncContext<NestedStruct> asyncContext);

}
