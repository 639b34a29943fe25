/*
 * Service contract with no operations, combining only Service and EchoConstantsTypes.
 */
package com.vmware.vapi.test;

import com.vmware.vapi.bindings.Service;

public interface EchoConstants extends Service, EchoConstantsTypes {
}
