package com.vmware.vapi.rest.cis.authn.saml.impl;

import com.vmware.vapi.rest.cis.authn.saml.AuthException;
import com.vmware.vim.sso.PrincipalId;

import java.util.Comparator;
import java.util.Date;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

/**
 * Registry of known request IDs.
 *
 */
final class Requests {

   /**
    * Identifies a particular request unambiguously.
    */
   final class RequestId implements Comparable<RequestId> {

      private final PrincipalId _principalId;
      private final Nonce _nonce;

      RequestId(PrincipalId principalId, Nonce nonce) {
         assert (nonce != null);

         this._principalId = principalId;
         this._nonce = nonce;
      }

      RequestId(Nonce nonce) {
         this(null, nonce);
      }

      /**
       * Ordering is by nonce first. For equal nonces a null principal sorts before any principal,
       * so an id built from a nonce alone is the lowest id for that nonce.
       */
      @Override
      public int compareTo(RequestId o) {
         int nonceResult = this._nonce.compareTo(o._nonce);
         return (nonceResult != 0) ? nonceResult :
            ((this._principalId == null) ? ((o._principalId == null) ? 0 : -1) :
               ((o._principalId == null) ? 1 : _principalIdComparator.compare(this._principalId, o._principalId)));
      }

      @Override
      public boolean equals(Object obj) {

         if (this == obj) {
            return true;
         }

         boolean result = false;
         if (obj instanceof RequestId) {
            RequestId o = (RequestId) obj;
            result =
               this._nonce.equals(o._nonce) &&
                  ((this._principalId != null) ? this._principalId.equals(o._principalId) : (o._principalId == null));
         }

         return result;
      }

      /**
       * This is consistent with equals: a null principal contributes 0.
       */
      @Override
      public int hashCode() {
         return ((this._principalId != null) ? 31 * this._principalId.hashCode() : 0) + this._nonce.hashCode();
      }
   }

   private final long _clockToleranceMs;
   private final long _maxRequestAgeMs;
   private final SortedSet<RequestId> _lastIds;
   /**
    * TreeSet lookups go through this comparator, so principals whose domains differ only in letter
    * case count as the same.
    */
   private final Comparator<PrincipalId> _principalIdComparator = new PrincipalIdComparator();

   /**
    * Construct new {@link Requests}.
    *
    * @param clockToleranceSec
    *    possible time shift between clocks of different VCs in seconds; should not be negative
    * @param maxRequestAgeSec
    *    maximum number of seconds request can occur after corresponding authentication; should not be negative
    * @pre clockToleranceSec >= 0
    * @pre maxRequestAgeSec >= 0
    */
   Requests(int clockToleranceSec, int maxRequestAgeSec) {
      assert (clockToleranceSec >= 0);
      assert (maxRequestAgeSec >= 0);

      this._clockToleranceMs = toMillis(clockToleranceSec);
      this._maxRequestAgeMs = toMillis(maxRequestAgeSec);
      // The set is kept sorted so all ids before the cut-off can be dropped at once as a head set.
      this._lastIds = new TreeSet<RequestId>();
   }

   /**
    * Should be called each time when new request is processed.
    *
    * @param principalId
    *    ID of principal which stands behind the request; cannot be <code>null</code>
    * @param nonce
    *    nonce value provided by the request; cannot be <code>null</code>
    * @throw AuthException
    *    the request is either too old, or with a nonce value which is not unique to the principal
    *    (which might indicate a replay attack)
    * @pre nonce != null
    * @pre principalId != null
    */
   void onNewRequest(PrincipalId principalId, Nonce nonce) {
      assert (nonce != null);
      assert (principalId != null);

      RequestId reqId = new RequestId(principalId, nonce);
      // The cut-off is now minus maximum age minus tolerance. For example, 300 s and 60 s give now
      // minus 360,000 ms.
      RequestId notPreviousThan = firstAt(new Date(System.currentTimeMillis() - this._maxRequestAgeMs - this._clockToleranceMs));
      // Ids ordered before the cut-off are rejected before the set is touched, so purging them
      // below cannot let a repeat through.
      if (reqId.compareTo(notPreviousThan) < 0) {
         throw new AuthException("The request is quite old!");
      }

      // Purge, lookup and insert share one lock, so two requests with the same id cannot both
      // pass.
      synchronized (this._lastIds) {
         purgeOlder(notPreviousThan);
         if (this._lastIds.contains(reqId)) {
            throw new AuthException(
               "The nonce value is not unique for this principal! This might indicate for an replay attack!");
         } else {
            this._lastIds.add(reqId);
         }
      }
   }

   // Should be called in synchronized block only
   private void purgeOlder(RequestId notPreviousThan) {
      // headSet returns a view, so clearing it removes those entries from _lastIds.
      SortedSet<RequestId> old = this._lastIds.headSet(notPreviousThan);
      old.clear();
   }

   private RequestId firstAt(Date createdOn) {
      Nonce notOlderThan = Nonce.firstAt(createdOn);
      return new RequestId(notOlderThan);
   }

   private static long toMillis(int secs) {
      return TimeUnit.SECONDS.toMillis(secs);
   }
}
