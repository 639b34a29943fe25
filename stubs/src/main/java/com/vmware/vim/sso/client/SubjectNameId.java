// Stand-in for the sign-in service client library: the subject name as written in a token.
package com.vmware.vim.sso.client;

import java.io.Serializable;

/**
 * Subject name of a token with its format.
 */
public final class SubjectNameId implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String value;
    private final String format;

    public SubjectNameId(String value, String format) {
        this.value = value;
        this.format = format;
    }

    public String getValue() {
        return value;
    }

    public String getFormat() {
        return format;
    }

    @Override
    public String toString() {
        return value;
    }
}
