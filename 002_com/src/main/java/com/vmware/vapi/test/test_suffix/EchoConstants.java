package com.vmware.vapi.test.test_suffix;

import com.vmware.vapi.bindings.Service;

/**
 * The <code>EchoConstants</code> interface provides methods to verify that value
 * types that may or may not be constant values are correctly generated in
 * the bindings.
 */
public interface EchoConstants extends Service, EchoConstantsTypes {
}
