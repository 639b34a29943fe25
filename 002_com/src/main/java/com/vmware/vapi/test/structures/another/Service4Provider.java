/*
 * Asynchronous service4 contract: the implementation receives param and delivers its
 * TopLevelStructInFile result through ctx.
 */
package com.vmware.vapi.test.structures.another;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.test.structures.TopLevelStructInFile;

public interface Service4Provider extends Service, Service4Types {

    public void echoTopLevelStructFQ(
        TopLevelStructInFile param,
        AsyncContext<TopLevelStructInFile> ctx
    );

}
