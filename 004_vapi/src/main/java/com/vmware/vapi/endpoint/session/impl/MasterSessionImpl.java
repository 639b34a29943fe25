/*
 * Keeps one master session in memory: identity fields fixed at construction, method sessions keyed
 * by their key, a cached act-as token, and a lifecycle state guarded by the object's monitor.
 * tryStartRequest admits a request only while the state is ACTIVE, counting it and stamping the
 * access time, and completeRequest decrements the count. Teardown calls setInactive first, then
 * startDestroying once the in-flight count is zero. No method moves the state back to ACTIVE.
 */
package com.vmware.vapi.endpoint.session.impl;

import com.vmware.vapi.endpoint.session.MasterSession;
import com.vmware.vapi.endpoint.session.MethodSession;
import com.vmware.vim.sso.PrincipalId;
import com.vmware.vim.sso.client.SamlToken;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Represents the session state that is used across multiple methods, usually
 * tied to a single client.
 */
public class MasterSessionImpl implements MasterSession {

    /**
     * id() returns this array itself, so callers share it.
     */
    private final char[] id;

    /**
     * For logging purposes, allows to uniquely identify sessions, for cases
     * where token prefixes match.
     */
    private final String internalId;

    /** This is authenticated user */
    private final String userFQDN;

    private final long maxIdleMilliseconds;

    private final long createdTime;

    private final long validUntilTimeMillis;

    /**
     * Written under the monitor in tryStartRequest but read by lastAccessedTime() without it, so
     * an AtomicLong is used.
     */
    private final AtomicLong lastAccessedTime;

    /**
     * This is a concurrent map, so method sessions can be added, removed and looked up without
     * taking the session's monitor.
     */
    private final ConcurrentHashMap<String, MethodSession> sessions = new ConcurrentHashMap<>();

    private SamlToken actAsToken = null;
    
    private State state;

    /**
     * Counts requests admitted by tryStartRequest and not yet completed. It is guarded by the
     * monitor.
     */
    private long currentRequests = 0;

    MasterSessionImpl(char[] id, SamlToken samlToken, long maxIdleMilliseconds, long validUntilTimeMillis) {
        this.id = id;
        this.internalId = UUID.randomUUID().toString();
        this.maxIdleMilliseconds = maxIdleMilliseconds;
        PrincipalId principal = samlToken.getSubject();
        this.userFQDN = principal.getName() + "@" + principal.getDomain();
        long now = System.currentTimeMillis();
        this.createdTime = now;
        this.lastAccessedTime = new AtomicLong(now);
        this.validUntilTimeMillis = validUntilTimeMillis;

        this.state = State.ACTIVE;
    }

    @Override
    public char[] id() {
        return id;
    }

    @Override
    public String user() {
        return userFQDN;
    }

    @Override
    public long createdTime() {
        return createdTime;
    }

    @Override
    public long lastAccessedTime() {
        return lastAccessedTime.get();
    }

    @Override
    public long validUntilTime() {
        return validUntilTimeMillis;
    }

    @Override
    public long maxIdleMilliseconds() {
        return maxIdleMilliseconds;
    }

    @Override
    public SamlToken lookupActAsToken() {
        return actAsToken;
    }

    @Override
    public void cacheActAsToken(SamlToken actAsToken) {
        this.actAsToken = actAsToken;
    }

    @Override
    public MethodSession lookupMethodSession(String key) {
        return sessions.get(key);
    }

    @Override
    public void addMethodSession(MethodSession session) {
        // A session with an existing key replaces the previous one. Because the map is a
        // ConcurrentHashMap, a null key throws.
        sessions.put(session.getKey(), session);
    }

    @Override
    public void removeMethodSession(String sessionKey) {
        sessions.remove(sessionKey);
    }

    /**
     * Returns a copy of the method sessions.
     */
    public Collection<MethodSession> getMethodSessionsCopy() {
        // This is a snapshot, so later additions and removals are not reflected in it.
        return new ArrayList<>(sessions.values());
    }

    synchronized State state() {
        return state;
    }

    synchronized void setInactive() {
        // Calling this again, or after destroying has begun, leaves the state unchanged.
        if (state != State.ACTIVE) {
            return;
        }
        state = State.INACTIVE;
    }

    synchronized void startDestroying() {
        // This throws IllegalStateException unless the session is INACTIVE and no admitted request
        // is still running.
        if (state != State.INACTIVE || currentRequests != 0) {
            throw new IllegalStateException("call this after setInactive() and when currentRequests() == 0");
        }
        state = State.DESTROYING;
    }

    synchronized boolean tryStartRequest() {
        // A rejected request is neither counted nor stamped as an access.
        if (state != State.ACTIVE) {
            return false;
        }
        currentRequests++;
        lastAccessedTime.set(System.currentTimeMillis());
        return true;
    }

    synchronized void completeRequest() {
        // Nothing stops the count from going below zero, so each call must match one
        // tryStartRequest that returned true.
        currentRequests--;
    }

    synchronized long currentRequests() {
        return currentRequests;
    }

    @Override
    public String toString() {
        // At most the first five id characters are shown: a 40-character id shows 5, and a
        // 3-character id shows all 3.
        String substring = id == null ? "(null)" : new String(id, 0, Math.min(5, id.length));
        return MessageFormat.format(
                "{0} (internal id {1}, token {2}...)", userFQDN, internalId, substring);
    }

}
