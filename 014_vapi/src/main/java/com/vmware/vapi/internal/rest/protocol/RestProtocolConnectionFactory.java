/*
 * Only getHttpConnection yields a connection, and that connection holds a null ApiProvider
 * whatever URI and configurations are passed; both methods that take a type and arguments, with or
 * without a trust store, throw UnsupportedOperationException.
 */
package com.vmware.vapi.internal.rest.protocol;

import com.vmware.vapi.protocol.ClientConfiguration;
import com.vmware.vapi.protocol.HttpConfiguration;
import com.vmware.vapi.protocol.ProtocolConnection;
import com.vmware.vapi.protocol.ProtocolConnectionFactory;

import java.security.KeyStore;

class RestProtocolConnectionFactory implements ProtocolConnectionFactory {

   @Override
   public ProtocolConnection getConnection(String type, String args,
         KeyStore trustStore) {
      throw new UnsupportedOperationException();
   }

   @Override
   public ProtocolConnection getInsecureConnection(String type, String args) {
      throw new UnsupportedOperationException();
   }

   @Override
   public ProtocolConnection getHttpConnection(String uri, ClientConfiguration clientConfig,
         HttpConfiguration httpConfig) {
      return new RestProtocolConnection(null);
   }
}
