package com.vmware.vapi.metadata.service;

import com.vmware.vapi.MessageFactory;
import com.vmware.vapi.internal.metadata.service.HttpProtocolConnectionProvider;
import com.vmware.vapi.internal.metadata.service.cli.CommandProviderImpl;
import com.vmware.vapi.internal.metadata.service.cli.NamespaceProviderImpl;
import com.vmware.vapi.internal.metadata.service.metamodel.ComponentProviderImpl;
import com.vmware.vapi.internal.metadata.service.metamodel.DataSourceManagerImpl;
import com.vmware.vapi.internal.metadata.service.metamodel.EnumerationProviderImpl;
import com.vmware.vapi.internal.metadata.service.metamodel.ModelProviderImpl;
import com.vmware.vapi.internal.metadata.service.metamodel.OperationProviderImpl;
import com.vmware.vapi.internal.metadata.service.metamodel.PackageProviderImpl;
import com.vmware.vapi.internal.metadata.service.metamodel.ResourceProviderImpl;
import com.vmware.vapi.internal.metadata.service.metamodel.ServiceProviderImpl;
import com.vmware.vapi.internal.metadata.service.metamodel.SourceProviderImpl;
import com.vmware.vapi.internal.metadata.service.metamodel.StructureProviderImpl;
import com.vmware.vapi.internal.util.Validate;
import com.vmware.vapi.metadata.cli.CommandApiInterface;
import com.vmware.vapi.metadata.cli.NamespaceApiInterface;
import com.vmware.vapi.metadata.metamodel.ComponentApiInterface;
import com.vmware.vapi.metadata.metamodel.EnumerationApiInterface;
import com.vmware.vapi.metadata.metamodel.PackageApiInterface;
import com.vmware.vapi.metadata.metamodel.ResourceApiInterface;
import com.vmware.vapi.metadata.metamodel.ServiceApiInterface;
import com.vmware.vapi.metadata.metamodel.SourceApiInterface;
import com.vmware.vapi.metadata.metamodel.StructureApiInterface;
import com.vmware.vapi.metadata.metamodel.resource.ModelApiInterface;
import com.vmware.vapi.metadata.metamodel.service.OperationApiInterface;
import com.vmware.vapi.metadata.service.metamodel.DataSource;
import com.vmware.vapi.provider.ApiInterface;
import com.vmware.vapi.provider.local.LocalProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

/**
 * This class allows constructing data sources and creating {@link SourceProvider} and
 * {@link ApiInterface} objects with the corresponding {@link DataSource}.
 *
 */
public final class MetadataServiceBuilder {
    /**
     * Thrown as IllegalStateException by every setter, by addSources and by build() once build()
     * has run.
     */
    private static final String                          ALREADY_BUILD_ERR    = "This builder object is build. "
                                                                                      + "No further modifications are allowed.";
    /**
     * Thrown as IllegalStateException by assertIsBuild, which every instance service and source
     * factory method calls first.
     */
    private static final String                          NOT_BUILD_ERR        = "This builder object is not build yet. "
                                                                                      + "Invoke build() before calling this method.";
    private final MessageFactory                         messageFactory;
    /**
     * Sources grouped by type, in the order they were added. COMBINED entries are loaded into
     * every data source that gets loaded, not only into one type.
     */
    private final Map<MetadataType, List<MetadataSource>> specs                = new HashMap<MetadataType, List<MetadataSource>>();
    /**
     * One flag per type, all pre-set to false by the constructor. loadMetadata unboxes get()
     * directly, so a missing key would throw NullPointerException.
     */
    private final Map<MetadataType, Boolean>             loadedMetadataTypes  = new HashMap<MetadataType, Boolean>();
    /**
     * Stays null unless setFilenameResolver is called, and null is passed straight to every data
     * source manager.
     */
    private DataSourceManager.FilenameResolver           filenameResolver     = null;
    private DataSource                                   metamodelDataSource;
    private com.vmware.vapi.metadata.service.authorization.DataSource     authzDataSource;
    private com.vmware.vapi.metadata.service.authentication.DataSource    authnDataSource;
    private com.vmware.vapi.metadata.service.cli.DataSource               cliDataSource;
    private com.vmware.vapi.metadata.service.routing.DataSource           routingDataSource;
    /**
     * A one-way switch. Before build() only configuration is allowed; after it only the service
     * and source factories are allowed.
     */
    private boolean                                      alreadyBuild         = false;
    private final ProtocolConnectionProvider             connectionProvider;
    /**
     * Null unless set. Both internal lists are handed to the CLI data source exactly as stored.
     */
    private List<String>                                 internalServices     = null;
    private List<String>                                 internalCommands     = null;
    private FilterRule                                   filterRule           = null;
    /**
     * Becomes true as soon as any COMBINED source is added. build() then turns on duplicate
     * skipping for the metamodel, authorization and authentication managers only.
     */
    private boolean                                      deduplicateMetadata  = false;

    /**
     * Metadata provider supported metadata types.
     */
    public enum MetadataType {
        METAMODEL,
        AUTHENTICATION,
        PRIVILEGE,
        CLI,
        ROUTING,
        COMBINED
    }

    /**
     * Class holding a metadata source.
     */
    public static final class MetadataSource {
        private final MetadataType                     type;
        private final DataSourceManager.DataSourceSpec spec;
        private final String                           sourceId;

        /**
         * Constructor for specifying a combined metadata source.
         *
         * @param spec
         *     A combined metadata source definition
         */
        public MetadataSource(DataSourceManager.DataSourceSpec spec) {
            // A combined source has no sourceId. loadCombinedMetadata adds it with
            // addWholeComponent instead of the id-based add.
            Validate.notNull(spec);

            this.type = MetadataType.COMBINED;
            this.spec = spec;
            this.sourceId = null;
        }

        /**
         * Constructor for specifying a metadata source.
         *
         * @param type
         *      Metadata type of the source
         * @param sourceId
         *      Identifier of the metadata source
         * @param spec
         *      Specification details of the metadata source
         */
        public MetadataSource(MetadataType type, String sourceId, DataSourceManager.DataSourceSpec spec) {
            // All three arguments are required. Only the combined constructor may leave sourceId
            // null.
            Validate.notNull(type);
            Validate.notNull(spec);
            Validate.notNull(sourceId);

            this.type = type;
            this.spec = spec;
            this.sourceId = sourceId;
        }
    }

    private MetadataServiceBuilder(MessageFactory messageFactory,
                                   ProtocolConnectionProvider connectionProvider) {
        Validate.notNull(messageFactory);
        Validate.notNull(connectionProvider);
        this.messageFactory = messageFactory;
        this.connectionProvider = connectionProvider;

        // Pre-filling every type means loadMetadata's get() never returns null. Removing this loop
        // breaks the first load of each type.
        for (MetadataType type : MetadataType.values()) {
            loadedMetadataTypes.put(type, false);
        }
    }

    /**
     * Create a builder object, add the given sources to it and build it.
     *
     * @param sources
     *      A {@link List} of {@link MetadataSource} objects.
     * @param bundleName
     *      The resource bundle to use for message localization
     * @return
     *      A built {@link MetadataServiceBuilder} holding the given sources.
     */
    public static MetadataServiceBuilder createBuilderAndBuild(List<MetadataSource> sources, String bundleName) {
        // ResourceBundle.getBundle throws MissingResourceException if no bundle is found under
        // bundleName.
        MessageFactory defaultMessageFactory = new MessageFactory(
                ResourceBundle.getBundle(bundleName));
        return createBuilderAndBuild(sources, defaultMessageFactory);
    }

    /**
     * Create a builder object, add the given sources to it and build it.
     *
     * @param sources
     *      A {@link List} of {@link MetadataSource} objects.
     * @param messageFactory
     *      {@link MessageFactory} to be used for message localization.
     * @return
     *      A built {@link MetadataServiceBuilder} holding the given sources.
     */
    public static MetadataServiceBuilder createBuilderAndBuild(List<MetadataSource> sources,
            MessageFactory messageFactory) {
        // Uses the default HTTP connection provider. No setters can be applied, because build()
        // runs right away.
        MetadataServiceBuilder instance = getInstance(messageFactory);
        instance.addSources(sources);
        instance.build();
        return instance;
    }

    /**
     * Create read-only services that exposes the metamodel metadata.
     *
     * @param metamodelDataSource
     *      A {@link DataSource} object that contain the metamodel metadata.
     * @return
     *      The constructed services.
     */
    public static List<ApiInterface> createReadOnlyMetamodelServices(DataSource metamodelDataSource) {
        // Static and unchecked: no build state and no metadata loading. The data source is used as
        // given and shared by all eight providers.
        List<ApiInterface> result = new ArrayList<ApiInterface>();
        result.add(new ComponentApiInterface(new     ComponentProviderImpl(metamodelDataSource)));
        result.add(new EnumerationApiInterface(new   EnumerationProviderImpl(metamodelDataSource)));
        result.add(new ModelApiInterface(new         ModelProviderImpl(metamodelDataSource)));
        result.add(new OperationApiInterface(new     OperationProviderImpl(metamodelDataSource)));
        result.add(new PackageApiInterface(new       PackageProviderImpl(metamodelDataSource)));
        result.add(new ResourceApiInterface(new      ResourceProviderImpl(metamodelDataSource)));
        result.add(new ServiceApiInterface(new       ServiceProviderImpl(metamodelDataSource)));
        result.add(new StructureApiInterface(new     StructureProviderImpl(metamodelDataSource)));
        return result;
    }

    /**
     * Create read-only services that exposes the CLI metadata.
     *
     * @param cliDataSource
     *      A {@link com.vmware.vapi.metadata.service.cli.DataSource} object that contain the cli metadata.
     * @return
     *      The constructed services.
     */
    public static List<ApiInterface> createReadOnlyCliServices(
            com.vmware.vapi.metadata.service.cli.DataSource cliDataSource) {
        List<ApiInterface> result = new ArrayList<ApiInterface>();
        // Static, like the metamodel variant, and it loads nothing into the data source.
        result.add(new CommandApiInterface(new      CommandProviderImpl(cliDataSource)));
        result.add(new NamespaceApiInterface(new    NamespaceProviderImpl(cliDataSource)));
        return result;
    }

    /**
     * Add metadata sources to be loaded by this builder.
     *
     * This method should not be invoked after {@link #build()}.
     *
     * @param sources
     *      Metadata sources
     */
    public void addSources(List<MetadataSource> sources) {
        if (alreadyBuild) {
            throw new IllegalStateException(ALREADY_BUILD_ERR);
        }
        // The state check runs first, so after build() even a null list gets
        // IllegalStateException.
        Validate.notNull(sources);

        // Duplicates are appended, not merged, and each copy is passed to the manager at load
        // time. A null element fails on source.type.
        for (MetadataSource source : sources) {
            List<MetadataSource> sourcesByType = specs.get(source.type);
            if (sourcesByType == null) {
                sourcesByType = new ArrayList<MetadataSource>();
                specs.put(source.type, sourcesByType);
                // Checked only when the COMBINED list is first created, which is enough because
                // the flag never goes back to false.
                if (source.type == MetadataType.COMBINED) {
                    deduplicateMetadata = true;
                }
            }
            sourcesByType.add(source);
        }
    }

    /**
     * Set the list of (fully-qualified) service names that will be considered as internal and
     * will be passed to the CLI data source.
     *
     * This method should not be invoked after {@link #build()}.
     *
     * @param internalServices
     *      List of service names
     */
    public void setInternalServices(List<String> internalServices) {
        if (alreadyBuild) {
            throw new IllegalStateException(ALREADY_BUILD_ERR);
        }
        Validate.notNull(internalServices);
        // The list is stored as given, not copied, so changes the caller makes before build()
        // reach the CLI data source.
        this.internalServices = internalServices;
    }

    /**
     * Set the list of (fully-qualified) command names that will be considered as internal and
     * will be passed to the CLI data source.
     *
     * This method should not be invoked after {@link #build()}.
     *
     * @param internalCommands
     *      List of command names
     */
    public void setInternalCommands(List<String> internalCommands) {
        if (alreadyBuild) {
            throw new IllegalStateException(ALREADY_BUILD_ERR);
        }
        Validate.notNull(internalCommands);
        this.internalCommands = internalCommands;
    }

    /**
     * Set the filter rule that will be used by the metamodel {@link DataSource} for filtering
     * out specific metamodel elements during parsing the metadata.
     *
     * This method should not be invoked after {@link #build()}.
     *
     * @param filterRule {@link FilterRule}
     */
    public void setFilterRule(FilterRule filterRule) {
        if (alreadyBuild) {
            throw new IllegalStateException(ALREADY_BUILD_ERR);
        }

        Validate.notNull(filterRule);
        this.filterRule = filterRule;
    }

    /**
     * Set the filename resolver to use when resolving relative paths.
     *
     * This method should not be invoked after {@link #build()}.
     *
     * @param filenameResolver A {@link DataSourceManager.FilenameResolver}
     */
    public void setFilenameResolver(DataSourceManager.FilenameResolver filenameResolver) {
        if (alreadyBuild) {
            throw new IllegalStateException(ALREADY_BUILD_ERR);
        }
        // Unlike the other setters, null is accepted here, so a resolver set earlier can be
        // cleared.
        this.filenameResolver = filenameResolver;
    }

    /**
     * Builds the builder's data sources. All configuration operations should be
     * done before {@link #build()} is called; afterwards they are rejected.
     */
    public void build() {
        if (alreadyBuild) {
            throw new IllegalStateException(ALREADY_BUILD_ERR);
        }

        // Must be created before the CLI manager, which receives metamodelDataSource as a
        // constructor argument.
        metamodelDataSource =
                new DataSourceManagerImpl(messageFactory, filenameResolver, connectionProvider, filterRule);
        authzDataSource =
                new com.vmware.vapi.internal.metadata.service.authorization.DataSourceManagerImpl(messageFactory, filenameResolver, connectionProvider);
        authnDataSource =
                new com.vmware.vapi.internal.metadata.service.authentication.DataSourceManagerImpl(messageFactory, filenameResolver, connectionProvider);
        cliDataSource =
                new com.vmware.vapi.internal.metadata.service.cli.DataSourceManagerImpl(
                        messageFactory, filenameResolver, connectionProvider,
                        internalServices, internalCommands, metamodelDataSource);
        routingDataSource =
                new com.vmware.vapi.internal.metadata.service.routing.DataSourceManagerImpl(
                        messageFactory, filenameResolver, connectionProvider);
        // These casts hold only because the three fields were just assigned those concrete
        // classes. CLI and routing managers never skip duplicates.
        if (deduplicateMetadata) {
            ((DataSourceManagerImpl) metamodelDataSource).setSkipDuplicateElements(true);
            ((com.vmware.vapi.internal.metadata.service.authorization.DataSourceManagerImpl) authzDataSource).setSkipDuplicateElements(true);
            ((com.vmware.vapi.internal.metadata.service.authentication.DataSourceManagerImpl) authnDataSource).setSkipDuplicateElements(true);
        }
        // Set last, so if any manager constructor throws, the builder stays unbuilt and build()
        // can be retried.
        alreadyBuild = true;
    }

    /**
     * Create local provider exposing all the core vAPI operations required by the metadata service.
     *
     * This method should be invoked only after {@link #build()}.
     *
     * @return
     *      the constructed local provider
     */
    public LocalProvider createLocalProvider() {
        assertIsBuild();

        // Each create*Services call loads its type at most once. A second createLocalProvider
        // returns new service objects over data that is already loaded.
        List<ApiInterface> providerServices = new ArrayList<ApiInterface>();
        providerServices.addAll(createMetamodelServices());
        providerServices.addAll(createPrivilegeServices());
        providerServices.addAll(createAuthenticationServices());
        providerServices.addAll(createCliServices());
        providerServices.addAll(createRoutingServices());
        return new LocalProvider("Metadata service", providerServices);
    }

    /**
     * Creates read-only services that exposes the metamodel metadata and a
     * {@link com.vmware.vapi.metadata.metamodel.SourceApiInterface} that allows
     * adding/deleting/listing metadata.
     *
     * This method should be invoked after {@link #build()}.
     *
     * @return A {@link List} of {@link ApiInterface} objects.
     */
    public List<ApiInterface> createMetamodelServices() {
        assertIsBuild();
        // The read-only services share the same data source, so they see the metadata that
        // createMetamodelSource loads next.
        List<ApiInterface> result = createReadOnlyMetamodelServices();
        result.add(createMetamodelSource());
        return result;
    }

    /**
     * Creates read-only services that exposes the metamodel metadata.
     *
     * This method should be invoked after {@link #build()}.
     *
     * @return A {@link List} of {@link ApiInterface} objects.
     */
    public List<ApiInterface> createReadOnlyMetamodelServices() {
        assertIsBuild();
        return createReadOnlyMetamodelServices(metamodelDataSource);
    }

    /**
     * Creates a {@link com.vmware.vapi.metadata.metamodel.SourceApiInterface} that allows
     * adding/deleting/listing metadata.
     *
     * This method should be invoked after {@link #build()}.
     *
     * @return The constructed source services.
     */
    public ApiInterface createMetamodelSource() {
        assertIsBuild();

        // The cast relies on the manager created in build() also implementing DataSourceManager.
        SourceApiInterface sourceApiInterface =
                new SourceApiInterface(new SourceProviderImpl((DataSourceManager) metamodelDataSource, messageFactory));
        // Loads only on the first call for METAMODEL, whether that call comes from here or from
        // createMetamodelSourceProvider. Later calls just wrap the already-loaded data.
        loadMetadata(MetadataType.METAMODEL, (DataSourceManager) metamodelDataSource);
        return sourceApiInterface;
    }

    /**
     * Creates privilege services. This method loads metadata into the underlying DataSource
     * and creates a {@link com.vmware.vapi.metadata.privilege.SourceApiInterface} object.
     *
     * This method should be invoked after {@link #build()}.
     *
     * @return A {@link List} of {@link ApiInterface} objects.
     */
    public List<ApiInterface> createPrivilegeServices() {
        assertIsBuild();
        List<ApiInterface> result = createReadOnlyPrivilegeServices();
        result.add(createPrivilegeSource());
        return result;
    }

    /**
     * Creates read-only privilege services. This method will not trigger
     * the loading of metadata into the underlying DataSource.
     *
     * This method should be invoked after {@link #build()}.
     *
     * @return A {@link List} of {@link ApiInterface} objects.
     */
    public List<ApiInterface> createReadOnlyPrivilegeServices() {
        // Does not load metadata. The services stay empty until a privilege source factory runs.
        assertIsBuild();

        List<ApiInterface> result = new ArrayList<ApiInterface>();
        result.add(new com.vmware.vapi.metadata.privilege.ComponentApiInterface(
                new com.vmware.vapi.internal.metadata.service.authorization.ComponentProviderImpl(authzDataSource)));
        result.add(new com.vmware.vapi.metadata.privilege.service.OperationApiInterface(
                new com.vmware.vapi.internal.metadata.service.authorization.OperationProviderImpl(authzDataSource)));
        result.add(new com.vmware.vapi.metadata.privilege.PackageApiInterface(
                new com.vmware.vapi.internal.metadata.service.authorization.PackageProviderImpl(authzDataSource)));
        result.add(new com.vmware.vapi.metadata.privilege.ServiceApiInterface(
                new com.vmware.vapi.internal.metadata.service.authorization.ServiceProviderImpl(authzDataSource)));
        return result;
    }

    /**
     * Creates a {@link com.vmware.vapi.metadata.privilege.SourceApiInterface} for adding/deleting
     * privilege metadata.
     *
     * This method should be invoked after {@link #build()}.
     *
     * @return The constructed source service.
     */
    public ApiInterface createPrivilegeSource() {
        assertIsBuild();
        ApiInterface sourceApiInterface =
                new com.vmware.vapi.metadata.privilege.SourceApiInterface(
                        new com.vmware.vapi.internal.metadata.service.authorization.SourceProviderImpl((DataSourceManager) authzDataSource, messageFactory));
        // Shares the PRIVILEGE loaded flag with createPrivilegeSourceProvider, so whichever runs
        // first does the loading.
        loadMetadata(MetadataType.PRIVILEGE, (DataSourceManager) authzDataSource);
        return sourceApiInterface;
    }

    /**
     * Creates authentication services. This method loads metadata into the underlying DataSource
     * and creates a {@link com.vmware.vapi.metadata.authentication.SourceApiInterface} object.
     *
     * This method should be invoked after {@link #build()}.
     *
     * @return A {@link List} of {@link ApiInterface} objects.
     */
    public List<ApiInterface> createAuthenticationServices() {
        assertIsBuild();
        List<ApiInterface> result = createReadOnlyAuthenticationServices();
        result.add(createAuthenticationSource());
        return result;
    }

    /**
     * Creates read-only authentication services. This method will not trigger
     * the loading of metadata into the underlying DataSource.
     *
     * This method should be invoked after {@link #build()}.
     *
     * @return A {@link List} of {@link ApiInterface} objects.
     */
    public List<ApiInterface> createReadOnlyAuthenticationServices() {
        // Does not load metadata. The services stay empty until an authentication source factory
        // runs.
        assertIsBuild();

        List<ApiInterface> result = new ArrayList<ApiInterface>();
        result.add(new com.vmware.vapi.metadata.authentication.ComponentApiInterface(
                new com.vmware.vapi.internal.metadata.service.authentication.ComponentProviderImpl(authnDataSource)));
        result.add(new com.vmware.vapi.metadata.authentication.service.OperationApiInterface(
                new com.vmware.vapi.internal.metadata.service.authentication.OperationProviderImpl(authnDataSource)));
        result.add(new com.vmware.vapi.metadata.authentication.PackageApiInterface(
                new com.vmware.vapi.internal.metadata.service.authentication.PackageProviderImpl(authnDataSource)));
        result.add(new com.vmware.vapi.metadata.authentication.ServiceApiInterface(
                new com.vmware.vapi.internal.metadata.service.authentication.ServiceProviderImpl(authnDataSource)));
        return result;
    }

    /**
     * Creates a {@link com.vmware.vapi.metadata.authentication.SourceApiInterface} for adding/deleting
     * authentication metadata.
     *
     * This method should be invoked after {@link #build()}.
     *
     * @return The constructed source service.
     */
    public ApiInterface createAuthenticationSource() {
        assertIsBuild();
        ApiInterface sourceApiInterface =
                new com.vmware.vapi.metadata.authentication.SourceApiInterface(
                        new com.vmware.vapi.internal.metadata.service.authentication.SourceProviderImpl((DataSourceManager) authnDataSource, messageFactory));
        loadMetadata(MetadataType.AUTHENTICATION, (DataSourceManager) authnDataSource);
        return sourceApiInterface;
    }

    /**
     * Creates cli services. This method loads metadata into the underlying DataSource
     * and creates a {@link com.vmware.vapi.metadata.cli.SourceApiInterface} object.
     *
     * This method should be invoked after {@link #build()}.
     *
     * @return A {@link List} of {@link ApiInterface} objects.
     */
    public List<ApiInterface> createCliServices() {
        assertIsBuild();
        List<ApiInterface> result = createReadOnlyCliServices();
        result.add(createCliSource());
        return result;
    }

    /**
     * Creates read-only cli services. This method will not trigger
     * the loading of metadata into the underlying DataSource.
     *
     * This method should be invoked after {@link #build()}.
     *
     * @return A {@link List} of {@link ApiInterface} objects.
     */
    public List<ApiInterface> createReadOnlyCliServices() {
        // Does not load metadata. The CLI services stay empty until createCliSource or
        // createCliSourceProvider runs.
        assertIsBuild();
        return createReadOnlyCliServices(cliDataSource);
    }

    /**
     * Creates a {@link com.vmware.vapi.metadata.cli.SourceApiInterface} for adding/deleting
     * cli metadata. This method loads metadata into the underlying DataSource.
     *
     * This method should be invoked after {@link #build()}.
     *
     * @return The constructed source service.
     */
    public ApiInterface createCliSource() {
        assertIsBuild();
        ApiInterface sourceApiInterface =
                new com.vmware.vapi.metadata.cli.SourceApiInterface(
                        new com.vmware.vapi.internal.metadata.service.cli.SourceProviderImpl((DataSourceManager) cliDataSource,
                                messageFactory));
        loadMetadata(MetadataType.CLI, (DataSourceManager) cliDataSource);
        return sourceApiInterface;
    }

    /**
     * Creates routing services. This method loads metadata into the underlying DataSource
     * and creates a {@link com.vmware.vapi.metadata.routing.SourceApiInterface} object.
     *
     * This method should be invoked after {@link #build()}.
     *
     * @return A {@link List} of {@link ApiInterface} objects.
     */
    public List<ApiInterface> createRoutingServices() {
        assertIsBuild();
        List<ApiInterface> result = createReadOnlyRoutingServices();
        result.add(createRoutingSource());
        return result;
    }

    /**
     * Creates read-only routing services. This method will not trigger
     * the loading of metadata into the underlying DataSource.
     *
     * This method should be invoked after {@link #build()}.
     *
     * @return A {@link List} of {@link ApiInterface} objects.
     */
    public List<ApiInterface> createReadOnlyRoutingServices() {
        // Does not load metadata. The services stay empty until a routing source factory runs.
        assertIsBuild();

        List<ApiInterface> result = new ArrayList<ApiInterface>();
        result.add(new com.vmware.vapi.metadata.routing.ComponentApiInterface(
                new com.vmware.vapi.internal.metadata.service.routing.ComponentProviderImpl(routingDataSource)));
        result.add(new com.vmware.vapi.metadata.routing.service.OperationApiInterface(
                new com.vmware.vapi.internal.metadata.service.routing.OperationProviderImpl(routingDataSource)));
        result.add(new com.vmware.vapi.metadata.routing.PackageApiInterface(
                new com.vmware.vapi.internal.metadata.service.routing.PackageProviderImpl(routingDataSource)));
        result.add(new com.vmware.vapi.metadata.routing.ServiceApiInterface(
                new com.vmware.vapi.internal.metadata.service.routing.ServiceProviderImpl(routingDataSource)));
        return result;
    }

    /**
     * Creates a {@link com.vmware.vapi.metadata.routing.SourceApiInterface} for adding/deleting
     * routing metadata.
     *
     * This method should be invoked after {@link #build()}.
     *
     * @return The constructed source service.
     */
    public ApiInterface createRoutingSource() {
        assertIsBuild();
        ApiInterface sourceApiInterface =
                new com.vmware.vapi.metadata.routing.SourceApiInterface(
                        new com.vmware.vapi.internal.metadata.service.routing.SourceProviderImpl((DataSourceManager) routingDataSource,
                                messageFactory));
        loadMetadata(MetadataType.ROUTING, (DataSourceManager) routingDataSource);
        return sourceApiInterface;
    }

    /**
     * Creates an {@link SourceProvider} object that allows
     * adding/deleting authentication metadata.
     *
     * @return The constructed {@link SourceProvider}
     */
    public SourceProvider createAuthenticationSourceProvider() {
        // Casting a null field succeeds, so on an unbuilt builder createSourceProvider's
        // assertIsBuild reports the error, not a ClassCastException.
        return createSourceProvider(MetadataType.AUTHENTICATION, (DataSourceManager) authnDataSource);
    }

    /**
     * Creates an {@link SourceProvider} object that allows
     * adding/deleting cli metadata.
     *
     * @return The constructed {@link SourceProvider}
     */
    public SourceProvider createCliSourceProvider() {
        return createSourceProvider(MetadataType.CLI, (DataSourceManager) cliDataSource);
    }

    /**
     * Creates an {@link SourceProvider} object that allows
     * adding/deleting privilege metadata.
     *
     * @return The constructed {@link SourceProvider}
     */
    public SourceProvider createPrivilegeSourceProvider() {
        return createSourceProvider(MetadataType.PRIVILEGE, (DataSourceManager) authzDataSource);
    }

    /**
     * Creates an {@link SourceProvider} object that allows
     * adding/deleting routing metadata.
     *
     * @return The constructed {@link SourceProvider}
     */
    public SourceProvider createRoutingSourceProvider() {
        return createSourceProvider(MetadataType.ROUTING, (DataSourceManager) routingDataSource);
    }

    /**
     * Creates an {@link SourceProvider} object that allows
     * adding/deleting metamodel metadata.
     *
     * @return The constructed {@link SourceProvider}
     */
    public SourceProvider createMetamodelSourceProvider() {
        return createSourceProvider(MetadataType.METAMODEL, (DataSourceManager) metamodelDataSource);
    }

    /**
     * Wraps the same data source as the matching create*Source method and uses the same loaded
     * flag, so metadata is never loaded twice across both paths.
     */
    private SourceProvider createSourceProvider(MetadataType type, DataSourceManager dataSource) {
        assertIsBuild();
        SourceProvider sourceProvider = new com.vmware.vapi.internal.metadata.service.SourceProviderImpl(dataSource,
                messageFactory);
        loadMetadata(type, dataSource);
        return sourceProvider;
    }

    /**
     * Construct a new instance of {@link MetadataServiceBuilder}.
     *
     * @param messageFactory
     *      {@link MessageFactory} to be used for localizing model messages.
     * @return  A {@link MetadataServiceBuilder} instance.
     */
    public static MetadataServiceBuilder getInstance(MessageFactory messageFactory) {
        // Every builder made here connects to remote sources through a new
        // HttpProtocolConnectionProvider.
        return new MetadataServiceBuilder(messageFactory, new HttpProtocolConnectionProvider());
    }

    /**
     * Construct a new instance of {@link MetadataServiceBuilder}.
     *
     * @param messageFactory
     *      {@link MessageFactory} to be used for localizing messages.
     * @param connectionProvider
     *      {@link ProtocolConnectionProvider} to be used for creating connections to other providers.
     * @return  A {@link MetadataServiceBuilder} instance.
     */
    public static MetadataServiceBuilder getInstance(MessageFactory messageFactory, ProtocolConnectionProvider connectionProvider) {
        return new MetadataServiceBuilder(messageFactory, connectionProvider);
    }

    /**
     * Load metadata into the corresponding DataSource, except it has already been loaded.
     *
     * @param type The {@link MetadataType} metadata type.
     * @param dataSourceManager The corresponding {@link DataSourceManager}
     */
    private void loadMetadata(MetadataType type, DataSourceManager dataSourceManager) {
        // The flag is per type, not per manager instance. After loading, sources added to the
        // builder are ignored, and addSources is already blocked by build().
        if (loadedMetadataTypes.get(type)) {
            return;
        }
        // Always load combined metadata
        loadCombinedMetadata(dataSourceManager);
        // Load metadata if any
        if (specs.containsKey(type)) {
            for (MetadataSource source : specs.get(type)) {
                // Type-specific sources are added after the combined ones, each under its own
                // sourceId, in the order they were added to the builder.
                dataSourceManager.add(source.sourceId, source.spec);
            }
        }
        // Ensure metadata isn't loaded multiple times
        loadedMetadataTypes.put(type, true);
    }

    /**
     * The same combined specs go into every manager that loads. One combined source can feed up to
     * five data sources.
     */
    private void loadCombinedMetadata(DataSourceManager dataSourceManager) {
        if (!specs.containsKey(MetadataType.COMBINED)) {
            return;
        }
        for (MetadataSource source : specs.get(MetadataType.COMBINED)) {
            dataSourceManager.addWholeComponent(source.spec);
        }
    }

    /**
     * Unlike the setters' check, this rejects calls made before build().
     */
    private void assertIsBuild() {
        if (!alreadyBuild) {
            throw new IllegalStateException(NOT_BUILD_ERR);
        }
    }
}
