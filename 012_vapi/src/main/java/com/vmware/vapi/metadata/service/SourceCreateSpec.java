package com.vmware.vapi.metadata.service;

import com.vmware.vapi.internal.util.Validate;

import java.net.URI;

/**
 * Specification of a metadata source to be added through a {@link SourceProvider}. A file source
 * carries a file path, a remote source the address of the provider.
 */
public final class SourceCreateSpec {
    private final String description;
    private final SourceType type;
    private final String filepath;
    private final URI address;

    private SourceCreateSpec(Builder builder) {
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
     * Builder of {@link SourceCreateSpec}. Description and type are required.
     */
    public static final class Builder {
        private final String description;
        private final SourceType type;
        private String filepath;
        private URI address;

        /**
         * @param description description of the source
         * @param type source type as the bindings carry it
         */
        public Builder(String description, com.vmware.vapi.metadata.SourceType type) {
            Validate.notNull(description);
            Validate.notNull(type);
            this.description = description;
            // A value unknown to this runtime has no counterpart and is rejected here.
            this.type = SourceType.valueOf(type.name());
        }

        public Builder setFilepath(String filepath) {
            this.filepath = filepath;
            return this;
        }

        public Builder setAddress(URI address) {
            this.address = address;
            return this;
        }

        public SourceCreateSpec build() {
            return new SourceCreateSpec(this);
        }
    }
}
