/*
 * Connection that only returns the ApiProvider passed to its constructor; disconnect does nothing,
 * and getApiProviderStub always returns null.
 */
package com.vmware.vapi.internal.rest.protocol;

import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.ApiProviderStub;
import com.vmware.vapi.protocol.ProtocolConnection;

public class RestProtocolConnection implements ProtocolConnection {
   private ApiProvider restApiProvider;

   public RestProtocolConnection(ApiProvider apiProvider) {
      this.restApiProvider = apiProvider;
   }

   @Override
   public void disconnect() {
   }

   @Override
   public ApiProvider getApiProvider() {
      return restApiProvider;
   }

   @Override
   public ApiProviderStub getApiProviderStub() {
      return null;
   }
}
