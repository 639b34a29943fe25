/*
 * Serves a fixed list of STS certificates given at construction; no method fetches anything, so
 * all three return or pass on the same list.
 */
package com.vmware.vapi.endpoint.cis;

import com.vmware.cis.services.common.sso.StsCertManager;

import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;

public class StsCertManagerImpl
      implements StsCertManager {

   private final List<X509Certificate> certificates;

   public StsCertManagerImpl(X509Certificate[] certificates) {
     // Arrays.asList yields a fixed-size list backed by the given array.
     this.certificates = Arrays.asList(certificates);
   }

   public StsCertManagerImpl(List<X509Certificate> certificates) {
      this.certificates = certificates;
   }

   @Override
   public List<X509Certificate> getStsCertificates() {
      return certificates;
   }

   @Override
   public List<X509Certificate> refetchStsCertificates() {
      return certificates;
   }

   @Override
   public void refetchStsCertificates(CompletionCallback cb) {
      cb.onCompletion(certificates);
   }
}
