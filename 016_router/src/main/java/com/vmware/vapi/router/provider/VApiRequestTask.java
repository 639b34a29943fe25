/*
 * A Runnable task that is handed the VapiRequest it works on.
 */
package com.vmware.vapi.router.provider;

import com.vmware.vapi.router.metadata.VapiRequest;

public interface VApiRequestTask extends Runnable {

   public void setVApiRequest(VapiRequest vapiRequest);
}
