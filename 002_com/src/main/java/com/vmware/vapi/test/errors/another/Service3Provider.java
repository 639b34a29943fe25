/*
 * Asynchronous server contract: the method returns void at once and is meant to finish the call
 * through the given AsyncContext<Void>.
 */
package com.vmware.vapi.test.errors.another;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.test.errors.TopLevelErrorInFile;

public interface Service3Provider extends Service, Service3Types {



    void reportTopLevelErrorInFileFQ(TopLevelErrorInFile error, AsyncContext<Void> asyncContext);

}
