/*
 * Synchronous server contract; a thrown RuntimeException becomes the call's error result.
 */
package com.vmware.vapi.test.errors.another;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.test.errors.TopLevelErrorInFile;

public interface Service3SyncProvider extends Service, Service3Types {



    void reportTopLevelErrorInFileFQ(TopLevelErrorInFile error, InvocationContext invocationContext);

}
