/*
 * Regenerates API Explorer swagger files as a state builder step: always on the first build, and
 * on later rebuilds only when the "productsMap" bean differs between the active and the new state.
 * Generation runs on the calling thread through APIExplorerAutomationTask, with script settings
 * read from the "propertiesHelper" bean, so a build can take up to that task's five-minute limit.
 */
package com.vmware.vapi.endpoint.rest;

import com.vmware.vapi.endpoint.config.PropertiesConfigurationHelper;
import com.vmware.vapi.endpoint.health.HealthStatusCollector;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.state.StateBuilder;

import java.util.concurrent.ExecutorService;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.context.support.GenericApplicationContext;

public class SwaggerGenerator implements StateBuilder {

    private static final Logger LOGGER = Logger.get(SwaggerGenerator.class);
    private HealthStatusCollector collector;
    private ExecutorService apiExplorerExecutorService;

    @Override
    public void buildInitial(GenericApplicationContext stateBeansContext) throws Exception {
        LOGGER.debug("buildInitial()");
        runSwaggerGenerator(stateBeansContext);
        LOGGER.debug("buildInitial finished.");
    }

    @Override
    public RebuildResult rebuild(BeanFactory active, GenericApplicationContext stateBeansContext) throws Exception{
        if (metadataChanged(active,stateBeansContext)) {
            LOGGER.debug("Change in metadata detected. Swagger files will be generated for APIExplorer");
            runSwaggerGenerator(stateBeansContext);
        } else {
            LOGGER.debug("No Change detected. Swagger files will not be generated for APIExplorer");
        }
        // NONE is returned even when the files were regenerated.
        return RebuildResult.NONE;
    }

    /* Detects change in metadata by comparing the product maps. */
    private boolean metadataChanged(BeanFactory active, GenericApplicationContext stateBeansContext) {
        Object activeProducts = active.getBean("productsMap");
        Object newProducts = stateBeansContext.getBean("productsMap");
        // Both null means unchanged; a product map appearing where there was none means changed;
        // otherwise equals decides, so equal contents count as unchanged.
        if (activeProducts == null)
        {
            if (newProducts == null)
            {
                return false;
            }
            return true;
        }
        return !activeProducts.equals(newProducts);
    }

    @Override
    public String name() {
        return "swagger-generator";
    }

    /**
     * Settings are read from the new state's context on each run, so changes to filtering, script
     * location or output directory apply at the next generation.
     */
    private void runSwaggerGenerator(GenericApplicationContext stateBeansContext) {
        PropertiesConfigurationHelper configurationHelper = stateBeansContext.getBean("propertiesHelper", PropertiesConfigurationHelper.class);
        boolean enableFiltering = configurationHelper.getAPIExplorerEnableFiltering();
        String apiExplorerScriptLocation = configurationHelper.getAPIExplorerScriptLocation();
        String  scriptOutputDirectory = configurationHelper.getAPIExplorerScriptOutputDirectory();
        APIExplorerAutomationTask apiExplorerAutomationTask = new APIExplorerAutomationTask(apiExplorerExecutorService,
                collector, enableFiltering, apiExplorerScriptLocation, scriptOutputDirectory);
        // run is called directly rather than submitted to the executor; the executor is only used
        // by the task to read script output.
        apiExplorerAutomationTask.run();
    }

    /**
     * Both setters must be injected before a build, since the collector and executor are passed
     * straight into each task.
     */
    @Required
    public void setCollector(HealthStatusCollector collector) {
        this.collector=collector;
    }

    @Required
    public void setApiExplorerExecutorService(ExecutorService executorService){
        this.apiExplorerExecutorService=executorService;
    }

}
