/*
 * Client-side contract for the mirror service: echo returns a string for a string message, and
 * sort returns a list for a list of strings. Each operation has four overloads, either blocking or
 * taking an AsyncCallback, each with or without an InvocationConfig.
 */
package com.vmware.vapi.sample.first;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

public interface Mirror extends Service, MirrorTypes {

        public java.lang.String echo(java.lang.String message);

        public java.lang.String echo(java.lang.String message
,
                                    InvocationConfig config);

        /**
         * The callback overloads return void; the result reaches the caller only through the
         * AsyncCallback.
         */
        public void echo(java.lang.String message
,
                                    AsyncCallback<java.lang.String> callback);

        public void echo(java.lang.String message
,
                                    AsyncCallback<java.lang.String> callback,
                                    InvocationConfig config);

        public java.util.List<java.lang.String> sort(java.util.List<java.lang.String> string);

        public java.util.List<java.lang.String> sort(java.util.List<java.lang.String> string,
                                    InvocationConfig config);

        public void sort(java.util.List<java.lang.String> string,
                                    AsyncCallback<java.util.List<java.lang.String>> callback);

        public void sort(java.util.List<java.lang.String> string,
                                    AsyncCallback<java.util.List<java.lang.String>> callback,
                                    InvocationConfig config);
}
