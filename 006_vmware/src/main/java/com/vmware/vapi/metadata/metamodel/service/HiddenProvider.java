/*
 * Asynchronous hidden-list contract, in which implementations deliver a List<String> through the
 * handler rather than returning it.
 */
package com.vmware.vapi.metadata.metamodel.service;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.AsyncContext;

import java.util.List;

public interface HiddenProvider extends Service, HiddenTypes {

    void list(AsyncContext<List<String>> handler);

}
