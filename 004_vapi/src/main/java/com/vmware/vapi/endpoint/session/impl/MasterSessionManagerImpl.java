/*
 * Keeps every master session in one concurrent map keyed by the string form of its char[] id and
 * hands sessions out to request handlers. create draws an id from the generator, builds the
 * session with its act-as token and stores it; startRequest returns a session only if it accepts a
 * new request, and the caller must pair each success with completeRequest. destroy only marks a
 * session inactive; a scheduled task started by start() runs the injected monitor, which can work
 * over the live map that getSessions exposes. setExecutor and setSessionMonitor must be called
 * before start.
 */
package com.vmware.vapi.endpoint.session.impl;

import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.endpoint.session.MasterSession;
import com.vmware.vapi.endpoint.session.MasterSessionManager;
import com.vmware.vapi.endpoint.session.SessionIdGenerator;
import com.vmware.vim.sso.client.SamlToken;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.commons.codec.binary.Hex;

public class MasterSessionManagerImpl implements MasterSessionManager {

   /**
    * Delay between the end of one monitor pass and the start of the next.
    */
   private static final long POLL_INTERVAL_MILLISECONDS = 1000L;

   private static final Logger LOGGER = Logger.get(MasterSessionManagerImpl.class);

   /**
    * Replaced through setIdGenerator, which only affects sessions created after the call.
    */
   private SessionIdGenerator idGenerator = new DefaultSessionIdGenerator();


 
   private MasterSessionMonitor sessionMonitor;
   private ScheduledExecutorService executor;
   /**
    * Keyed by String because a char[] key would compare by identity, so lookups by a fresh array
    * would never match.
    */
   private final ConcurrentHashMap<String, MasterSessionImpl> sessions;

   public MasterSessionManagerImpl() {
      this.sessions = new ConcurrentHashMap<String, MasterSessionImpl>();
   }

   @Override
   public MasterSession startRequest(char[] sessionId) {
      // Null or unknown ids yield null, and so does a session whose tryStartRequest refuses.
      MasterSessionImpl result = findInternal(sessionId);
      if (result != null && result.tryStartRequest()) {
         LOGGER.debug("Started request for session {0}.", result);
         return result;
      }
      return null;
   }

   @Override
   public void completeRequest(MasterSession session) {
      ((MasterSessionImpl) session).completeRequest();
      LOGGER.debug("Completed request for session {0}.", session);
   }

   @Override
   public MasterSession create(SamlToken token, SamlToken actAsToken,
         long maxIdleMillis, long validUntilTimeMillis) {

      // With the default generator this is 16 random bytes in hex, so 32 characters.
      char[] id = idGenerator.getSessionId();

      MasterSessionImpl result = new MasterSessionImpl(id, token, maxIdleMillis,
            validUntilTimeMillis);
      // Done before the put, so any thread that finds the session through the map sees the act-as
      // token already cached.
      result.cacheActAsToken(actAsToken);
      // An id already in the map would have its entry replaced.
      sessions.put(new String(id), result);
      LOGGER.info("Created session {0} ", result);

      return result;
   }

   @Override
   public void destroy(char[] id) {
      MasterSessionImpl session = findInternal(id);
      if (session != null) {
         LOGGER.info("Logggin out session. Setting session {0} to INACTIVE.", session);
         // The entry stays in the map; MasterSessionMonitor later moves an inactive session with
         // no running requests to DESTROYING and removes it once it has no method sessions.
         session.setInactive();
      }
   }

   @Override
   public MasterSession find(char[] sessionId) {
      return findInternal(sessionId);
   }
   
   public ConcurrentHashMap<String, MasterSessionImpl> getSessions() {
      // The live map, not a copy, so changes made through it are seen by the manager.
      return sessions;
   }


   public void setIdGenerator(SessionIdGenerator idGenerator) {
      this.idGenerator = idGenerator;
   }

  
   public void setSessionMonitor(MasterSessionMonitor sessionMonitor) {
      this.sessionMonitor = sessionMonitor;
   }

   public void setExecutor(ScheduledExecutorService executor) {
      this.executor = executor;
   }

   public void start() {
      Runnable task = new Runnable() {
         @Override
         public void run() {
            // Catching Throwable keeps the task scheduled, since a task that throws under
            // scheduleWithFixedDelay gets no further runs.
            try {
               sessionMonitor.monitorSessions();
            } catch (Throwable e) {
               LOGGER.error(e,
                     "Unexpected exception while trying to monitor sessions.");
            }
         }
      };
      // Initial delay 0 runs the first pass at once.
      this.executor.scheduleWithFixedDelay(task,
            0, POLL_INTERVAL_MILLISECONDS, TimeUnit.MILLISECONDS);
   }



   private MasterSessionImpl findInternal(char[] sessionId) {
      // Guards new String(null), which would throw.
      return (sessionId == null) ?
             null : sessions.get(new String(sessionId));
   }

   class DefaultSessionIdGenerator implements SessionIdGenerator {
      private static final String RANDOM_ALGORITHM = "SHA1PRNG";
      private static final int SESSION_ID_LENGTH = 16;

      private SecureRandom random;

      /*
       * @see SessionIdGenerator#getSessionId().
       */
      @Override
      public char[] getSessionId() {
         byte[] result = new byte[SESSION_ID_LENGTH];
         getRandom().nextBytes(result);
         // Hex encoding doubles the length: 16 bytes give 32 characters.
         return Hex.encodeHexString(result).toCharArray();
      }

      private SecureRandom getRandom() {
         // Created on first use and then reused for every later id.
         if (random == null) {
            try {
               random = SecureRandom.getInstance(RANDOM_ALGORITHM);
            }
            catch(NoSuchAlgorithmException e) {
               LOGGER.error(e, "Could not find ''{0}'' SecureRandom algorithm.",
                     RANDOM_ALGORITHM);
               // Falls back to the platform default algorithm so ids can still be produced.
               random = new SecureRandom();
            }
         }
         // Draw and discard 512 bytes before handing out the generator.
         random.nextBytes(new byte[512]);
         return random;
      }
   }

   void addSession(MasterSessionImpl session) {
      // Uses the same String key form as create, so find and startRequest can locate the session.
      getSessions().put(new String(session.id()), session);
   }

   @Override
   public int getSessionCount() {
      // Counts every entry, including inactive and destroying sessions not yet removed.
      return sessions.size();
   }
}
