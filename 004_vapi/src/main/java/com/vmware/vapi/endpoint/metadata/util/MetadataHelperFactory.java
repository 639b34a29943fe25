/*
 * Builds a MetadataOperationsHelper whose adapters map five metadata service IDs to wrappers
 * around stubs from the injected StubFactory. Each adapter turns the same five calls (reload,
 * addFile, list, remove, addRemoteSource) into that service's own Source operations, building a
 * FILE or REMOTE CreateSpec with an empty description. The adapters differ only in the binding
 * package whose Source and CreateSpec types they use. The stub factory must be set before
 * createMetadataHelper runs, since every stub is created there.
 */
package com.vmware.vapi.endpoint.metadata.util;

import com.vmware.vapi.bindings.StubFactory;
import com.vmware.vapi.metadata.SourceType;
import com.vmware.vapi.metadata.metamodel.Source;
import com.vmware.vapi.metadata.metamodel.SourceTypes;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Required;

/**
 * Utility for setting up all necessary services and helpers related to
 * metadata management.
 */
public class MetadataHelperFactory {

    /** Protocol to use for messages to services. */
    private static final String JSON_MSG_PROTOCOL = "json";

    /**
     * Service ID to be used by default to talk to the metamodel service.
     */
    public static final String METAMODEL =
            "com.vmware.vapi.metadata.metamodel";
    /**
     * Service ID to be used by default to talk to the cli service.
     */
    public static final String CLI = "com.vmware.vapi.metadata.cli";
    /**
     * Service ID to be used by default to talk to the authn metadata service.
     */
    public static final String AUTHN =
            "com.vmware.vapi.metadata.authentication";
    /**
     * Service ID to be used by default to talk to the privileges service.
     */
    public static final String PRIV = "com.vmware.vapi.metadata.privilege";
    /**
     * Service ID to be used by default to talk to the routing metadata
     * service.
     */
    public static final String ROUTING = "com.vmware.vapi.metadata.routing";

    /**
     * Injected through the required setter and dereferenced in createMetadataHelper, so it must be
     * set before that call or the first createStub throws a NullPointerException.
     */
    private StubFactory stubFactory;

    /**
     * Builds a {@link MetadataOperationsHelper} with adapters for all known
     * metadata services, using stubs from the configured stub factory.
     *
     * @return Fully configured metadata helper for all known metadata services
     */
    public MetadataOperationsHelper createMetadataHelper() {

        // Keyed by the public service ID constants. Each key is put exactly once, so the finished
        // map holds five adapters.
        Map<String, MetadataServiceAdapter> adapters =
                new HashMap<String, MetadataServiceAdapter>();

        // The stub is created once per helper and captured by all five methods of this adapter, so
        // every metamodel operation goes through it.
        final Source metamodelService = stubFactory.createStub(Source.class);
        adapters.put(METAMODEL, new MetadataServiceAdapter() {
            @Override
            public void reload(String sourceId) {
                metamodelService.reload(sourceId);
            }

            @Override
            public void addFile(String fileName, String sourceId) {
                // A FILE source carries only the file path. No address is set, unlike the REMOTE
                // spec below.
                SourceTypes.CreateSpec createSpec = new SourceTypes.CreateSpec();
                createSpec.setType(SourceType.FILE);
                createSpec.setDescription("");
                createSpec.setFilepath(fileName);
                // The caller picks sourceId, and the same id is what list returns and what reload
                // and remove take.
                metamodelService.create(sourceId, createSpec);
            }

            @Override
            public List<String> list() {
                // The service's result is returned as is, with no filtering or copying.
                return metamodelService.list();
            }

            @Override
            public void remove(String sourceId) {
                // Removal maps to the service's delete operation for that source id.
                metamodelService.delete(sourceId);
            }

            @Override
            public void addRemoteSource(String remoteAddress, String sourceId) {
                SourceTypes.CreateSpec createSpec = new SourceTypes.CreateSpec();
                // A REMOTE source carries an address instead of a file path.
                createSpec.setType(SourceType.REMOTE);
                createSpec.setDescription("");
                try {
                    // A malformed address is wrapped in an unchecked RuntimeException with the
                    // original cause, so create is never called for it.
                    createSpec.setAddress(new URI(remoteAddress));
                } catch (URISyntaxException e) {
                    throw new RuntimeException(e);
                }
                metamodelService.create(sourceId, createSpec);
            }
        });

        // Each metadata service has its own Source type, so the non-metamodel ones are written
        // fully qualified to avoid clashing with the imported metamodel Source.
        final com.vmware.vapi.metadata.cli.Source cliService =
                stubFactory.createStub(com.vmware.vapi.metadata.cli.Source.class);
        adapters.put(CLI, new MetadataServiceAdapter() {
            @Override
            public void reload(String sourceId) {
                cliService.reload(sourceId);
            }

            @Override
            public void addFile(String fileName, String sourceId) {
                com.vmware.vapi.metadata.cli.SourceTypes.CreateSpec createSpec =
                        new com.vmware.vapi.metadata.cli.SourceTypes.CreateSpec();
                // The SourceType enum comes from the shared metadata package and is used with
                // every service's CreateSpec.
                createSpec.setType(SourceType.FILE);
                createSpec.setDescription("");
                createSpec.setFilepath(fileName);
                cliService.create(sourceId, createSpec);
            }

            @Override
            public List<String> list() {
                return cliService.list();
            }

            @Override
            public void remove(String sourceId) {
                cliService.delete(sourceId);
            }

            @Override
            public void addRemoteSource(String remoteAddress, String sourceId) {
                com.vmware.vapi.metadata.cli.SourceTypes.CreateSpec createSpec =
                        new com.vmware.vapi.metadata.cli.SourceTypes.CreateSpec();
                createSpec.setType(SourceType.REMOTE);
                createSpec.setDescription("");
                try {
                    createSpec.setAddress(new URI(remoteAddress));
                } catch (URISyntaxException e) {
                    throw new RuntimeException(e);
                }
                cliService.create(sourceId, createSpec);
            }
        });

        final com.vmware.vapi.metadata.authentication.Source authnService =
                stubFactory.createStub(com.vmware.vapi.metadata.authentication.Source.class);
        // Mirrors the metamodel adapter, but every call goes to the authentication service stub.
        adapters.put(AUTHN, new MetadataServiceAdapter() {
            @Override
            public void reload(String sourceId) {
                authnService.reload(sourceId);
            }

            @Override
            public void addFile(String fileName, String sourceId) {
                com.vmware.vapi.metadata.authentication.SourceTypes.CreateSpec createSpec =
                        new com.vmware.vapi.metadata.authentication.SourceTypes.CreateSpec();
                createSpec.setType(SourceType.FILE);
                createSpec.setDescription("");
                createSpec.setFilepath(fileName);
                authnService.create(sourceId, createSpec);
            }

            @Override
            public List<String> list() {
                return authnService.list();
            }

            @Override
            public void remove(String sourceId) {
                authnService.delete(sourceId);
            }

            @Override
            public void addRemoteSource(String remoteAddress, String sourceId) {
                com.vmware.vapi.metadata.authentication.SourceTypes.CreateSpec
                createSpec = new com.vmware.vapi.metadata.authentication.SourceTypes.CreateSpec();
                createSpec.setType(SourceType.REMOTE);
                createSpec.setDescription("");
                try {
                    createSpec.setAddress(new URI(remoteAddress));
                } catch (URISyntaxException e) {
                    throw new RuntimeException(e);
                }
                authnService.create(sourceId, createSpec);
            }
        });

        final com.vmware.vapi.metadata.privilege.Source privService =
                stubFactory.createStub(com.vmware.vapi.metadata.privilege.Source.class);
        // Mirrors the metamodel adapter, but every call goes to the privilege service stub.
        adapters.put(PRIV, new MetadataServiceAdapter() {
            @Override
            public void reload(String sourceId) {
                privService.reload(sourceId);
            }

            @Override
            public void addFile(String fileName, String sourceId) {
                com.vmware.vapi.metadata.privilege.SourceTypes.CreateSpec createSpec =
                        new com.vmware.vapi.metadata.privilege.SourceTypes.CreateSpec();
                createSpec.setType(SourceType.FILE);
                createSpec.setDescription("");
                createSpec.setFilepath(fileName);
                privService.create(sourceId, createSpec);
            }

            @Override
            public List<String> list() {
                return privService.list();
            }

            @Override
            public void remove(String sourceId) {
                privService.delete(sourceId);
            }

            @Override
            public void addRemoteSource(String remoteAddress, String sourceId) {
                com.vmware.vapi.metadata.privilege.SourceTypes.CreateSpec
                createSpec = new com.vmware.vapi.metadata.privilege.SourceTypes.CreateSpec();
                createSpec.setType(SourceType.REMOTE);
                createSpec.setDescription("");
                try {
                    createSpec.setAddress(new URI(remoteAddress));
                } catch (URISyntaxException e) {
                    throw new RuntimeException(e);
                }
                privService.create(sourceId, createSpec);
            }
        });

        final com.vmware.vapi.metadata.routing.Source routingService =
                stubFactory.createStub(com.vmware.vapi.metadata.routing.Source.class);
        // Mirrors the metamodel adapter, but every call goes to the routing service stub.
        adapters.put(ROUTING, new MetadataServiceAdapter() {
            @Override
            public void reload(String sourceId) {
                routingService.reload(sourceId);
            }

            @Override
            public void addFile(String fileName, String sourceId) {
                com.vmware.vapi.metadata.routing.SourceTypes.CreateSpec
                createSpec = new com.vmware.vapi.metadata.routing.SourceTypes.CreateSpec();
                createSpec.setType(SourceType.FILE);
                createSpec.setDescription("");
                createSpec.setFilepath(fileName);
                routingService.create(sourceId, createSpec);
            }

            @Override
            public List<String> list() {
                return routingService.list();
            }

            @Override
            public void remove(String sourceId) {
                routingService.delete(sourceId);
            }

            @Override
            public void addRemoteSource(String remoteAddress, String sourceId) {
                com.vmware.vapi.metadata.routing.SourceTypes.CreateSpec
                createSpec = new com.vmware.vapi.metadata.routing.SourceTypes.CreateSpec();
                createSpec.setType(SourceType.REMOTE);
                createSpec.setDescription("");
                try {
                    createSpec.setAddress(new URI(remoteAddress));
                } catch (URISyntaxException e) {
                    // As in the other adapters, a URI syntax error ends the call before anything
                    // is created remotely.
                    throw new RuntimeException(e);
                }
                routingService.create(sourceId, createSpec);
            }
        });

        // Each call builds a new helper and calls createStub again for all five services; nothing
        // is cached between calls.
        MetadataOperationsHelper result = new MetadataOperationsHelper();
        result.setAdapters(adapters);
        return result;
    }

    /**
     * Sets the stubFactory to be used by the MetadataHelperFactory
     *
     * @param stubFactory The stubFactory to be set
     */
    @Required
    public void setStubFactory(StubFactory stubFactory) {
        // Only takes effect for helpers created after this point, because adapters capture their
        // stubs when they are built.
        this.stubFactory = stubFactory;
    }
}
