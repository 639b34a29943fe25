package com.vmware.vapi.endpoint.session.impl;

import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.endpoint.session.MasterSession;
import com.vmware.vapi.endpoint.session.MethodSession;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Works on the map instance it is given, so a manager sharing that map sees removals made here.
 */
public class MasterSessionMonitor {

   private static final Logger LOGGER = Logger.get(MasterSessionMonitor.class);

   private final ConcurrentHashMap<String, MasterSessionImpl> sessions;


   /**
    * Constructs the monitor for a given map of user sessions
    */
   public MasterSessionMonitor(ConcurrentHashMap<String, MasterSessionImpl> sessions) {
      this.sessions = sessions;
   }

   /**
    * Monitor purpose is :
    * 1. Destroy inactive sessions
    * 2. Mark sessions which are active but idle for too long as inactive
    * 3. Mark sessions which are no longer valid as inactive
    * 4. Coordinate all the session destroying calls
    */
   public void monitorSessions() {
      // ConcurrentHashMap iterators are weakly consistent. Sessions added during a pass may or may
      // not be seen, and it.remove() does not throw ConcurrentModificationException.
      Iterator<MasterSessionImpl> it = sessions.values().iterator();
      while (it.hasNext()) {
         MasterSessionImpl session = it.next();
         // If active but idle for too long - mark it as inactive.
         if (isActive(session)) {
            // Idleness is checked before validity. Either one marks the session INACTIVE.
            if (isIdleTooLong(session)) {
               session.setInactive();
            }
            // If no longer valid - mark as inactive
            else if (!isStillValid(session)) {
               session.setInactive();
            }
         }
         // if inactive and no more requests - move to DESTROYING state.
         if (isInactive(session) && session.currentRequests() == 0) {
            startDestroying(session);
         } else {
            LOGGER.trace("Session {0} is still in usage.", session);
         }

         if (session.state() == MasterSession.State.DESTROYING) {
            // If we have no method sessions left - mark session as destroyed and
            // get rid of it all.
            Collection<MethodSession> methodSessions = session.getMethodSessionsCopy();
            // Removal waits until every method session is gone. Until then the check repeats on
            // each poll.
            if (methodSessions.size() == 0) {
               LOGGER.info("Session {0} completely destroyed.", session);
               it.remove();
            } else {
               LOGGER.trace("Session {0} still has {1} method sessions in it", session,
                     methodSessions.size());
            }
         }
      }
   }

   private boolean isIdleTooLong(MasterSessionImpl session) {
      long timeIdle = currentTime() - session.lastAccessedTime();
      // The comparison is strictly greater. With a max of 1000, an idle time of 1000 is kept and
      // 1001 marks the session inactive.
      if (timeIdle > session.maxIdleMilliseconds()) {
         LOGGER.info("Session {0} has been idle for {1} milliseconds.",
               session, timeIdle);
         return true;
      } else {
         return false;
      }
   }

   private boolean isStillValid(MasterSessionImpl session) {
      if (currentTime() > session.validUntilTime()) {
         LOGGER.info("Session {0} became invalid at {1}.", session, new Date(session.validUntilTime()));
         return false;
      } else {
         return true;
      }
   }


   private boolean isActive(MasterSessionImpl session) {
      return session.state() == MasterSession.State.ACTIVE;
   }

   private boolean isInactive(MasterSessionImpl session) {
      return session.state() == MasterSession.State.INACTIVE;
   }

   private long currentTime() {
      return System.currentTimeMillis();
   }

   private void startDestroying(MasterSessionImpl session) {
      LOGGER.info("Session {0} no more used. Start destroying it...", session);
      // The state changes before method sessions are closed.
      session.startDestroying();
      closeApiMethodSessions(session);
   }

   private void closeApiMethodSessions(MasterSessionImpl masterSession) {
      for (MethodSession methodSession : masterSession.getMethodSessionsCopy()) {
         try {
            LOGGER.debug("Closing method session {0}, part of master session {1}...",
                  methodSession, masterSession);
            // The finally block removes the entry even if close throws. A failed close is logged
            // and the remaining method sessions are still closed.
            methodSession.close();
         } catch (RuntimeException e) {
            LOGGER.info("Failed to close method session {0}: {1}", methodSession, e);
         } finally {
            masterSession.removeMethodSession(methodSession.getKey());
         }
      }
   }
}
