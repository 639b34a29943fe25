/*
 * Publishes servlets defined in a Spring XML file, on the initial build and again on every
 * rebuild. Each time, the file at configLocation is loaded as a child of the state beans context,
 * its "servlets" map bean is read, and every entry is published under its key. setConfigLocation
 * and setPublisher must be called before either build method runs.
 */
package com.vmware.vapi.endpoint.props.http;

import com.vmware.vapi.endpoint.cis.Publisher;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.state.StateBuilder;

import java.util.Map;

import javax.servlet.http.HttpServlet;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.context.support.GenericApplicationContext;

public class ServletsBuilder implements StateBuilder {
    private static final Logger LOGGER = Logger.get(ServletsBuilder.class);

    private String configLocation;
    private Publisher publisher;

    public void setConfigLocation(String configLocation) {
        this.configLocation = configLocation;
    }

    @Override
    public void buildInitial(GenericApplicationContext stateBeansContext) throws Exception {
        LOGGER.debug("buildInitial...");
        updateServlets(stateBeansContext);
        LOGGER.debug("buildInitial finished.");
    }

    @Override
    public RebuildResult rebuild(BeanFactory active, GenericApplicationContext stateBeansContext)
            throws Exception {
        LOGGER.debug("rebuild().");
        updateServlets(stateBeansContext);
        LOGGER.debug("rebuild finished.");
        // The servlets are republished on every rebuild, whether or not the state changed.
        return RebuildResult.NONE;
    }

    @Override
    public String name() {
        return "servlets-builder";
    }

    /**
     * Set the CIS publisher.
     *
     * @param publisher
     *            The CIS publisher.
     */
    public void setPublisher(Publisher publisher) {
        this.publisher = publisher;
    }

    private void updateServlets(GenericApplicationContext stateBeansContext) {
        LOGGER.debug("Loading {0}", configLocation);
        // Each map key becomes the published name of its servlet.
        for (Map.Entry<String, HttpServlet> e : getServlets(stateBeansContext)) {
            publisher.publish(e.getKey(), e.getValue());
        }
    }

    private Iterable<Map.Entry<String, HttpServlet>> getServlets(GenericApplicationContext stateBeansContext) {
        String[] cfgLocations = new String[] {configLocation};
        // The state context is the parent, so the XML can reference state beans.
        // try-with-resources closes the child context before the method returns.
        try (ClassPathXmlApplicationContext servletsCtx = new ClassPathXmlApplicationContext(cfgLocations, stateBeansContext)) {
            Map<String, HttpServlet> servletsMap = servletsCtx.getBean("servlets", Map.class);
            return servletsMap.entrySet();
        }
    }
}
