/*
 * Immutable pair of flags telling a writer whether to pretty-print and whether it must be closed,
 * compared by value.
 */
package com.vmware.vapi.rest.convert;

public class WriterConfig {

    private final boolean prettyPrint;
    // Whether the writer needs to be closed
    private final boolean closeRequired;

    public WriterConfig(boolean prettyPrint) {
        // The one-argument form always sets closeRequired to true.
        this(prettyPrint, true);
    }

    public WriterConfig(boolean prettyPrint, boolean closeRequired) {
        this.prettyPrint = prettyPrint;
        this.closeRequired = closeRequired;
    }

    public boolean isPrettyPrint() {
        return prettyPrint;
    }

    public boolean isCloseRequired() {
        return closeRequired;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // 1231 and 1237 match Boolean.hashCode; for example (true, true) gives 31 * (31 + 1231) +
        // 37 = 39159.
        result = prime * result + (prettyPrint ? 1231 : 1237);
        result = prime * result + (closeRequired ? 37 : 17);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Comparing exact classes means a subclass instance never equals a plain WriterConfig,
        // even with identical flags.
        if (getClass() != obj.getClass()) {
            return false;
        }
        WriterConfig other = (WriterConfig) obj;
        if (prettyPrint != other.prettyPrint) {
            return false;
        }
        if (closeRequired != other.closeRequired) {
            return false;
        }
        return true;
    }
}
