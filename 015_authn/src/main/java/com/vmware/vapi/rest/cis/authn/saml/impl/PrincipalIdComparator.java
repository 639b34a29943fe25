/*
 * Orders principal IDs by domain, ignoring case, then by name, with case; for example corp/alice
 * sorts before CORP/bob.
 */
package com.vmware.vapi.rest.cis.authn.saml.impl;

import com.vmware.vim.sso.PrincipalId;

import java.util.Comparator;

/**
 * Allows to compare {@link PrincipalId} instances.
 *
 */
final class PrincipalIdComparator implements Comparator<PrincipalId> {

   @Override
   public int compare(PrincipalId o1, PrincipalId o2) {
      int domainComp = o1.getDomain().compareToIgnoreCase(o2.getDomain());
      return (domainComp != 0) ? domainComp : o1.getName().compareTo(o2.getName());
   }
}
