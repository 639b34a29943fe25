package com.vmware.vapi.metadata.impl;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.internal.util.Validate;
import com.vmware.vapi.metadata.ComponentDataParser;
import com.vmware.vapi.metadata.ComponentInfo;
import com.vmware.vapi.metadata.data.impl.ComponentInfoImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;

/**
 * Base class for all services that extract component information
 * (idl, privilege etc) and provide it in the form of
 * <code>ComponentModel</code>.
 */
public abstract class AbstractComponentInfoService {

    /**
     * Get the logger object
     *
     * @return logger objects
     */
    protected abstract Logger getLogger();

    /**
     * Get the list of component ids.
     *
     * @return List of component ids.
     */
    protected abstract List<String> getComponentIdFilterIfNull();

    /**
     * Helper method to get the <code>ComponentInfoPopulater</code>.
     * @param componentId Component id of the requested component.
     * @return ComponentInfoPopulater object
     */
    protected abstract ComponentInfoPopulater<? extends StaticStructure> getComponentInfoPopulater(String componentId);

   /**
    * Helper method to get the Checksum of the component info.
    *
    * @param componentIdentifier
    * @return String
    */
    protected abstract String getComponentInfoFingerprint(String componentIdentifier);

    /**
     * Get origin specific component info for each of the component id
     * specified.
     *
     * @param componentIdFilter Component id filter that specifies the
     *    component ids for which the component info needs to be retrieved.
     * @return Map from component id to ComponentModel
     */
    public Map<String, ComponentModel> getComponentsInfo(
            Set<String> componentIdFilter) {
        // A null or empty filter is rejected here. Callers must resolve "all components" into
        // concrete ids before calling.
        Validate.notEmpty(componentIdFilter);
        Map<String, ComponentModel> componentModelMap = new HashMap<>();
        for (String componentId : componentIdFilter) {
            // This is obtained outside the try, so a failure while creating the populater escapes
            // the whole call instead of being recorded for this one component.
            ComponentInfoPopulater<?> componentInfoPopulator = getComponentInfoPopulater(componentId);
            Logger logger = getLogger();
            try {
                ComponentInfo componentInfo = componentInfoPopulator.getComponentInfo();
                ComponentModelImpl componentModel = ComponentModelHelper.getComponentModel(componentInfo);
                componentModel.setCheckSum(componentInfo.getFingerprint());
                // The entry is keyed by the identifier the parsed info reports, not by the
                // requested id. If the two differ, a lookup by the requested id finds nothing.
                componentModelMap.put(componentInfo.getIdentifier(), componentModel);
            } catch (Exception ex) {
                // One failing component does not stop the loop. It is logged only at debug level
                // and recorded under the requested id as a model whose info carries just that id
                // plus the exception.
                logger.debug(String.format("Error computing ComponentModel for %s", componentId), ex);
                ComponentInfoImpl piImpl = new ComponentInfoImpl();
                piImpl.setComponentIdentifier(componentId);
                ComponentModelImpl pmImpl = new ComponentModelImpl(piImpl);
                // Set the exception in the component model
                pmImpl.setError(ex);
                componentModelMap.put(componentId, pmImpl);
            }
        }
        return componentModelMap;
    }

    /**
     * Helper class that populates the ComponentInfo to fetch all information
     * about a component from the respective origins. It gathers the Componentinfo
     * data in origin specific model (eg idl model if in case of the data comes
     * from the idl model of the component, it encapsulates the model specific
     * logic.
     *
     * @param <T> Component type.
     */
    public abstract class ComponentInfoPopulater<T extends StaticStructure> {

        private final String componentId;
        private final ComponentDataParser<T> dataParser;

        /**
         * Both the parser and the id are required. The id is fixed for the lifetime of this
         * populater.
         */
        public ComponentInfoPopulater(ComponentDataParser<T> dataParser, String componentIdentifier) {
            Validate.notNull(dataParser);
            Validate.notNull(componentIdentifier);
            this.componentId = componentIdentifier;
            this.dataParser = dataParser;
        }

        /**
         * Get raw component data object from the corresponding metadata service.
         *
         * @param componentIdentifier
         * @return component data
         */
        protected abstract T getComponentData(String componentIdentifier);

        /**
         * Get the logger object
         *
         * @return logger objects
         */
        protected abstract Logger getLogger();

        /**
         * Get the component info from the origin specific service
         *
         * @return component info
         * @throws Exception
         */
        public ComponentInfo getComponentInfo() throws Exception {
            // The guard skips the String.format cost when debug logging is off.
            if (getLogger().isDebugEnabled()) {
                getLogger().debug(String.format("Requesting ComponentInfo for %s", componentId));
            }
            T componentData = getComponentData(componentId);
            if (getLogger().isDebugEnabled()) {
                getLogger().debug(String.format("ComponentInfo received for %s", componentId));
            }
            // The parser receives the requested id along with the raw data.
            return dataParser.parse(componentData, componentId);
        }
    }
}
