/*
 * Decides whether a freshly built set of state beans differs from the active one. It compares the
 * two factories bean by bean, by name and by equals, and skips a fixed set of names.
 */
package com.vmware.vapi.endpoint.state;

import com.vmware.vapi.endpoint.log.Logger;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.ListableBeanFactory;

public class StateUtils {

    private final static Logger LOGGER = Logger.get(StateUtils.class);

    /**
     * Besides endpoint beans whose changes are ignored, this holds the infrastructure beans a
     * Spring application context registers for itself, which are new objects in each context and
     * would otherwise never compare equal.
     */
    private Set<String> BEANS_TO_IGNORE = new HashSet<String>(Arrays.asList(
            StateBeansNames.SAML,
            StateBeansNames.API_SERVICES,
            StateBeansNames.API_SERVICES_SUCCESSFULL,
            StateBeansNames.REMOTE_IFACES_CACHE,
            StateBeansNames.ENDPOINT_SVCS_INFO,
            "messageSource",
            "applicationEventMulticaster",
            "lifecycleProcessor",
            "environment",
            "systemProperties",
            "systemEnvironment"));

    /**
     * Stops at the first bean that is missing from active or not equal to it. Beans present only
     * in active are not detected, and bean types without an overridden equals compare by identity,
     * so every rebuilt instance of them counts as changed.
     */
    public boolean contextChanged(final ListableBeanFactory stateBeansFactory, final BeanFactory active) {
        String[] beanNames = stateBeansFactory.getBeanNamesForType(Object.class);
        for (String beanName : beanNames) {
            if (BEANS_TO_IGNORE.contains(beanName)) {
                // Exclude the ignored beans:
                continue;
            }
            Object current = stateBeansFactory.getBean(beanName);
            if (!active.containsBean(beanName)) {
                LOGGER.debug("Bean {0} is not available in the cache.", beanName);
                return true;
            }
            Object cached = active.getBean(beanName);
            if (!current.equals(cached)) {
                LOGGER.debug("Bean {0} changed.", beanName);
                return true;
            }
        }
        return false;
    }
}
