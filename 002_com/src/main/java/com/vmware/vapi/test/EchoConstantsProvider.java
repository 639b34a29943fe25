package com.vmware.vapi.test;

import com.vmware.vapi.bindings.Service;

/**
 * The {@link EchoConstants} service interface.
 */
public interface EchoConstantsProvider
    extends Service, EchoConstantsTypes {
}
