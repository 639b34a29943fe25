/*
 * Server-side contract for service4: implementations return a TopLevelStructInFile for the given
 * one and also receive the call's InvocationContext.
 */
package com.vmware.vapi.test.structures.another;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.test.structures.TopLevelStructInFile;

public interface Service4SyncProvider extends Service,
    Service4Types {

    public TopLevelStructInFile echoTopLevelStructFQ(TopLevelStructInFile param, InvocationContext _invocationContext);

}
