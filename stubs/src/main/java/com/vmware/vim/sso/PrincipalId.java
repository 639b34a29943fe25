// Stand-in for the sign-in service client library: the name of a principal (user or solution).
package com.vmware.vim.sso;

import java.io.Serializable;

/**
 * A principal: a name within a domain. Two principals are equal when both parts are equal, the
 * domain ignoring case.
 */
public final class PrincipalId implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String name;
    private final String domain;

    public PrincipalId(String name, String domain) {
        this.name = name;
        this.domain = domain;
    }

    /**
     * Splits {@code name@domain}; a name without a domain gets {@code defaultDomain}.
     */
    public static PrincipalId parse(String upn, String defaultDomain) {
        int at = upn.lastIndexOf('@');
        return at < 0 ? new PrincipalId(upn, defaultDomain)
                : new PrincipalId(upn.substring(0, at), upn.substring(at + 1));
    }

    public String getName() {
        return name;
    }

    public String getDomain() {
        return domain;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PrincipalId)) {
            return false;
        }
        PrincipalId other = (PrincipalId) obj;
        return name.equals(other.name) && domain.equalsIgnoreCase(other.domain);
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + domain.toLowerCase().hashCode();
    }

    @Override
    public String toString() {
        return name + "@" + domain;
    }
}
