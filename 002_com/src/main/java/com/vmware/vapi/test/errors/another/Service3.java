/*
 * Client-facing contract for service3's single operation, offered in four overloads. Two are
 * blocking, with or without an InvocationConfig, and two report completion through an
 * AsyncCallback<Void>.
 */
package com.vmware.vapi.test.errors.another;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.test.errors.TopLevelErrorInFile;

public interface Service3 extends Service, Service3Types {



    void reportTopLevelErrorInFileFQ(TopLevelErrorInFile error);


    void reportTopLevelErrorInFileFQ(TopLevelErrorInFile error, InvocationConfig invocationConfig);


    void reportTopLevelErrorInFileFQ(TopLevelErrorInFile error, AsyncCallback<Void> asyncCallback);


    void reportTopLevelErrorInFileFQ(TopLevelErrorInFile error, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig);

}
