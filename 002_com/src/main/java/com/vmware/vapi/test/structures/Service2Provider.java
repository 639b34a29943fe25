/*
 * Asynchronous contract behind Service2ApiInterface. Each method receives the decoded param and an
 * AsyncContext typed to TopLevelStructInFile, through which the result is delivered instead of
 * being returned.
 */
package com.vmware.vapi.test.structures;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.AsyncContext;

public interface Service2Provider extends Service, Service2Types {

    void echoTopLevelStructInFile(
        TopLevelStructInFile param,
        AsyncContext<TopLevelStructInFile> invocationContext);

    void echoTopLevelStructInFileFQ(
        TopLevelStructInFile param,
        AsyncContext<TopLevelStructInFile> invocationContext);

}
