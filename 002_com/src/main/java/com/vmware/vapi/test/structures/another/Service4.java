package com.vmware.vapi.test.structures.another;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.test.structures.TopLevelStructInFile;

/**
 * Client interface for service4. Its single operation comes in four overloads: blocking with or
 * without an InvocationConfig, and callback-based with or without one. The callback forms return
 * void and deliver the result only through the callback.
 */
public interface Service4 extends Service, Service4Types
{

    /**
     *
     * @return {@link com.vmware.vapi.test.structures.TopLevelStructInFile}
     */
    public TopLevelStructInFile echoTopLevelStructFQ(TopLevelStructInFile param);

    /**
     *
     * @param _invocationConfig Invocation configuration {@link InvocationConfig}
     * @return {@link com.vmware.vapi.test.structures.TopLevelStructInFile}
     */
    public TopLevelStructInFile echoTopLevelStructFQ(TopLevelStructInFile param, InvocationConfig _invocationConfig);

    /**
     *
     * @param _asyncCallback Asynchronous method invocation callback {@link AsyncCallback}
     */
    public void echoTopLevelStructFQ(TopLevelStructInFile param, AsyncCallback< TopLevelStructInFile > _asyncCallback);

    /**
     *
     * @param _asyncCallback Asynchronous method invocation callback {@link AsyncCallback}
     * @param _invocationConfig Invocation configuration {@link InvocationConfig}
     */
    public void echoTopLevelStructFQ(TopLevelStructInFile param, AsyncCallback< TopLevelStructInFile > _asyncCallback, InvocationConfig _invocationConfig);

}
