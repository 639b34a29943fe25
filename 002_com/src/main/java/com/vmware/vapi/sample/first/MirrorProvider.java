/*
 * Server-side contract for the mirror service: each operation gets its argument plus an
 * AsyncContext typed to its result, and returns nothing itself.
 */
package com.vmware.vapi.sample.first;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.AsyncContext;

public interface MirrorProvider extends Service, MirrorTypes {

        public void echo(java.lang.String message
,
                                    AsyncContext<java.lang.String> callback);

        public void sort(java.util.List<java.lang.String> string,
                                    AsyncContext<java.util.List<java.lang.String>> callback);
}
