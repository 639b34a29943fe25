package com.vmware.vapi.metadata.service;

import com.vmware.vapi.internal.util.Validate;

import java.net.URI;

/**
 * Information about a metadata source registered through a {@link SourceProvider}.
 */
public final class SourceInfo {
    private final String description;
    private final SourceType type;
    private final String filepath;
    private final URI address;

    private SourceInfo(Builder builder) {
        this.description = builder.description;
        this.type = builder.type;
        this.filepath = builder.filepath;
        this.address = builder.address;
    }

    /**
     * @return English language human readable description of the source
     */
    public String getDescription() {
        return description;
    }

    /**
     * @return the type of the source
     */
    public SourceType getType() {
        return type;
    }

    /**
     * @return the type of the source as the bindings carry it
     */
    public com.vmware.vapi.metadata.SourceType getBindingsType() {
        return com.vmware.vapi.metadata.SourceType.valueOf(type.name());
    }

    /**
     * @return path of the metadata file, <code>null</code> for a remote source
     */
    public String getFilepath() {
        return filepath;
    }

    /**
     * @return address of the remote provider, <code>null</code> for a file source
     */
    public URI getAddress() {
        return address;
    }

    /**
     * Builder of {@link SourceInfo}. Description and type are required.
     */
    public static final class Builder {
        private final String description;
        private final SourceType type;
        private String filepath;
        private URI address;

        /**
         * @param description description of the source
         * @param type type of the source
         */
        public Builder(String description, SourceType type) {
            Validate.notNull(description);
            Validate.notNull(type);
            this.description = description;
            this.type = type;
        }

        public Builder setFilepath(String filepath) {
            this.filepath = filepath;
            return this;
        }

        public Builder setAddress(URI address) {
            this.address = address;
            return this;
        }

        public SourceInfo build() {
            return new SourceInfo(this);
        }
    }
}
