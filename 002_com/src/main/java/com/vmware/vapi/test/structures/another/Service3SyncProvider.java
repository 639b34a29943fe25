/*
 * Contract that a server-side service3 implementation fulfils synchronously. Each echo method
 * receives the extracted argument and the invocation context, and Service3SyncApiInterface
 * converts its return value into the operation's result.
 */
package com.vmware.vapi.test.structures.another;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.test.structures.TopLevelStructInFile;

public interface Service3SyncProvider extends Service, Service3Types {

    public TopLevelStructInFile echoTopLevelStructImported(
        TopLevelStructInFile param,
        InvocationContext ctx
    );

    public Service3Types.ReferringNestedStruct echoReferringNestedStruct(
        Service3Types.ReferringNestedStruct param,
        InvocationContext ctx
    );

    public ReferringTopLevelStruct echoReferringTopLevelStruct(
        ReferringTopLevelStruct param,
        InvocationContext ctx
    );

}
