package com.vmware.vapi.provider.aggregator;

import com.vmware.vapi.metadata.metamodel.ComponentData;
import com.vmware.vapi.metadata.service.cli.DataSource;
import com.vmware.vapi.provider.DynamicInvokable;

import java.util.Set;

/**
 * Extension point for a guest provider of the aggregator. It provides:
 *
 * - information how to filter the input metadata
 *    (i.e the files from which the structures should be seeded).
 * - a set of methods to transform the input metadata for each component.
 * - the {@link DynamicInvokable} methods used to route invocations.
 *
 */
public interface RoutingLogic extends DynamicInvokable {

    /**
     * Patches the component metadata.
     *
     * @param component  Input component that might be patched;
     * @return ComponentData with patched metadata if component should be patched; otherwise - passed component
     */
    public ComponentData patchComponent(ComponentData component);

    /**
     * Patches the CLI metadata.
     *
     * @param originalDataSource Cli data source with cli metadata;
     * @return New Cli Data Source with patched metadata
     */
    public DataSource patchCliMetadata(DataSource originalDataSource);

    /**
     * Gets the set of services to be filtered.
     * @return set with the services to be blacklisted
     */
    public Set<String> getBlackistServices();

    /**
     * Gets the locations where to search for component metamodel data json files.
     * @return set with the folders containing metamodel data files
     */
    public Set<String> getSeedingMetamodelFiles();

    /**
     * Gets the locations where to search for CLI files with command metadata.
     * @return set with the folders containing CLI metadata files
     */
    public Set<String> getSeedingCliFiles();
}
