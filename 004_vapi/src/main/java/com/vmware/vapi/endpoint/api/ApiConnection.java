/*
 * Holds the name, protocol, URL and source of a connection to a remote API provider as a mutable
 * bean whose equality and hash follow all four fields.
 */
package com.vmware.vapi.endpoint.api;

import java.util.Objects;

/**
 * A connection to a remote API provider: its name, protocol and URL, and where it was configured
 * ({@code source}, e.g. "file" for the properties or "other" for registry data).
 */
public class ApiConnection {

    private String name;
    private String protocol;
    private String url;
    private String source;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * The hash uses the same four fields as equals, so equal connections hash alike. Changing a
     * field of a connection already held in a hash set or map changes its hash, and it is then no
     * longer found there.
     */
    @Override
    public int hashCode() {
        return Objects.hash(name, protocol, url, source);
    }

    @Override
    public boolean equals(Object obj) {
        // The instanceof test also returns false for null and accepts subclasses. Fields are
        // compared with Objects.equals, so two null fields count as equal.
        if (!(obj instanceof ApiConnection)) {
            return false;
        }
        ApiConnection other = (ApiConnection) obj;
        return Objects.equals(name, other.name) && Objects.equals(protocol, other.protocol)
                && Objects.equals(url, other.url) && Objects.equals(source, other.source);
    }

    @Override
    public String toString() {
        return "ApiConnection [name=" + name + ", protocol=" + protocol + ", url=" + url
                + ", source=" + source + "]";
    }
}
