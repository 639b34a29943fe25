package com.vmware.vapi.internal.metadata.service.cli;

import com.vmware.vapi.MessageFactory;
import com.vmware.vapi.metadata.cli.CommandTypes;
import com.vmware.vapi.metadata.cli.NamespaceTypes;

import java.util.Collections;
import java.util.Map;

/**
 * The {@link MetadataCliDataSource} holds all service metadata.
 */
public class MetadataCliDataSource extends AbstractCliSource {

    /**
     * Constructor for a {@link MetadataCliDataSource}.
     *
     * @param namespaceMap holds all {@link NamespaceTypes.Info} instances that
     *        the data source supports, mapped to all their
     *        {@link NamespaceTypes.Identity}s
     * @param commandMap holds all {@link CommandTypes.Info} instances that the
     *        data source supports, mapped to all their
     *        {@link CommandTypes.Identity}s
     * @param messageFactory used for building all error messages
     */
    public MetadataCliDataSource(
            Map<NamespaceTypes.Identity, NamespaceTypes.Info> namespaceMap,
            Map<CommandTypes.Identity, CommandTypes.Info> commandMap,
            MessageFactory messageFactory) {
        // No internal services are passed in.
        super(messageFactory, Collections.<String>emptyList(), Collections.<String>emptyList());
        // Only the mappings are copied, so later changes to the caller's maps are not seen. The
        // Info and Identity objects themselves are shared.
        this.namespaceMap.putAll(namespaceMap);
        this.commandMap.putAll(commandMap);
    }
}
