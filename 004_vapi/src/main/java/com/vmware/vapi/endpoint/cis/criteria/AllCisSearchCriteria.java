package com.vmware.vapi.endpoint.cis.criteria;

import com.vmware.vapi.endpoint.log.Logger;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Search criteria which is met if all specified search criteria is met
 *
 * @param <T> Type of the data to be compared.
 */
public class AllCisSearchCriteria<T> implements CisSearchCriteria<T> {

   private static final Logger LOGGER = Logger
         .get(AllCisSearchCriteria.class);

   /**
    * The collection constructor replaces this list without copying, so add() then writes into the
    * caller's collection.
    */
   private Collection<CisSearchCriteria<T>> criteria = new LinkedList<>();

   /**
    * Constructor
    *
    * @param criteria
    *           Search criteria which are to be interpreted as logical and with respect
    *           to each other for determining if a client endpoint matches
    */
   public AllCisSearchCriteria(Collection<CisSearchCriteria<T>> criteria) {
      this.criteria = criteria;
   }

   /**
    * No argument constructor which will construct an empty set of search criteria.
    *
    * It is expected that additional criteria can be added using the {@link #add(CisSearchCriteria)}
    * method.
    */
   public AllCisSearchCriteria() {
   }

   /**
    * Add additional criteria to this criteria set.
    *
    * @param criteria
    *           Additional criteria
    * @return the updated criteria
    */
   public AllCisSearchCriteria<T> add(CisSearchCriteria<T> criteria) {
      this.criteria.add(criteria);
      return this;
   }

   @Override
   public boolean meetsCriteria(T cisSubject) {

      // With no criteria the loop never runs and every subject matches.
      boolean matches = true;

      for (CisSearchCriteria<T> crit : criteria) {
         if ( !crit.meetsCriteria(cisSubject) ) {
            matches = false;
            LOGGER.trace("Service endpoint {0} does NOT match criteria.", cisSubject);
            // Stops at the first failing criterion, so later criteria are not evaluated for this
            // subject.
            break;
         }
      }

      LOGGER.trace("Service endpoint {0} matches all criteria = {1}", cisSubject, matches);
      return matches;
   }

}
