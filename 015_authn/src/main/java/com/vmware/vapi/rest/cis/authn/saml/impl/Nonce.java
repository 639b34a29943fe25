package com.vmware.vapi.rest.cis.authn.saml.impl;

import com.vmware.vapi.rest.cis.authn.saml.AuthException;

import java.util.Date;

/**
 * The nonce of a signed request, written "&lt;creation time in ms&gt;:&lt;unique part&gt;". Nonces
 * are ordered by creation time first, then by the unique part.
 */
final class Nonce implements Comparable<Nonce> {

    private static final char SEPARATOR = ':';

    private final long createdOnMs;
    private final String unique;

    private Nonce(long createdOnMs, String unique) {
        this.createdOnMs = createdOnMs;
        this.unique = unique;
    }

    /**
     * @return the lowest nonce created at <code>createdOn</code>
     */
    static Nonce firstAt(Date createdOn) {
        return new Nonce(createdOn.getTime(), "");
    }

    /**
     * @param text the nonce as sent in the request
     * @throws AuthException when the text is not a nonce
     */
    static Nonce parse(String text) {
        int index = text == null ? -1 : text.indexOf(SEPARATOR);
        if (index <= 0 || index == text.length() - 1) {
            throw new AuthException("The nonce is malformed.");
        }
        try {
            return new Nonce(Long.parseLong(text.substring(0, index)), text.substring(index + 1));
        } catch (NumberFormatException e) {
            throw new AuthException("The nonce is malformed.", e);
        }
    }

    @Override
    public int compareTo(Nonce o) {
        int result = Long.compare(createdOnMs, o.createdOnMs);
        return result != 0 ? result : unique.compareTo(o.unique);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Nonce)) {
            return false;
        }
        Nonce o = (Nonce) obj;
        return createdOnMs == o.createdOnMs && unique.equals(o.unique);
    }

    @Override
    public int hashCode() {
        return 31 * Long.hashCode(createdOnMs) + unique.hashCode();
    }

    @Override
    public String toString() {
        return createdOnMs + String.valueOf(SEPARATOR) + unique;
    }
}
