/*
 * Builds one REST servlet per configuration entry and publishes each under its key. Every non-null
 * servlet is also registered as a singleton in the state beans factory, so a later rebuild can
 * reuse it. stateUtils.contextChanged compares the state against the active factory: if it
 * changed, each servlet is built from its own child XML context; if not, the servlets are taken
 * from the active factory. A build failure raises an orange health status and publishes null for
 * every key.
 */
package com.vmware.vapi.endpoint.rest;

import com.vmware.vapi.endpoint.cis.Publisher;
import com.vmware.vapi.endpoint.health.HealthStatusCollector;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.endpoint.servlet.rest.RestMainServlet;
import com.vmware.vapi.endpoint.state.StateUtils;
import com.vmware.vapi.state.StateBuilder;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServlet;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.support.DefaultListableBeanFactory;
import org.springframework.beans.factory.support.DefaultSingletonBeanRegistry;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.context.support.GenericApplicationContext;

public class RestBuilder implements StateBuilder {

   private static final Logger LOGGER = Logger.get(RestBuilder.class);
   public static final String REST_SERVLET_KEY = "rest-servlet";
   public static final String REST_SERVLET_PUBLIC_KEY = "rest-servlet-public";

   private Map<String, RestServletConfiguration> configurations;
   private Publisher publisher;
   private HealthStatusCollector collector;
   private StateUtils stateUtils;

   @Override
   public void buildInitial(GenericApplicationContext stateBeansContext) throws Exception {
      LOGGER.info("buildInitial()");
      // An empty factory is passed as the active state, because there is no previous one to
      // compare with.
      doCreateRest(stateBeansContext, new DefaultListableBeanFactory());
      LOGGER.info("buildInitial finished.");
   }

   @Override
   public RebuildResult rebuild(BeanFactory active, GenericApplicationContext stateBeansContext) throws Exception {
      doCreateRest(stateBeansContext, active);
      return RebuildResult.NONE;
   }

   @Override
   public String name() {
      return "rest-builder";
   }

   /**
    * Set the REST servlet configurations.
    *
    * @param configurations
    *           The REST servlet configurations, keyed by servlet name.
    */
   @Required
   public void setConfigurations(Map<String, RestServletConfiguration> configurations) {
      this.configurations = configurations;
   }

   /**
    * Set the publisher.
    *
    * @param publisher
    *           The publisher used to publish the REST servlets.
    */
   @Required
   public void setPublisher(Publisher publisher) {
      this.publisher = publisher;
   }

   /**
    * Set the HealthStatusCollector.
    *
    * @param collector
    *           The HealthStatusCollector service.
    */
   @Required
   public void setCollector(HealthStatusCollector collector) {
      this.collector = collector;
   }

   /**
    * Set the StateUtils.
    *
    * @param stateUtils the utility for comparing two bean factories
    */
   @Required
   public void setStateUtils(StateUtils stateUtils) {
      this.stateUtils = stateUtils;
   }

   private void doCreateRest(GenericApplicationContext stateBeansContext, BeanFactory active) {
      ConfigurableListableBeanFactory stateBeansRegistry = stateBeansContext.getBeanFactory();
      Map<String, HttpServlet> servlets = new HashMap<>();
      if (stateUtils.contextChanged(stateBeansRegistry, active)) {
         LOGGER.debug("state changed - need to rebuild the rest.");
         try {
            // An exception from any single configuration ends the loop. The catch then maps every
            // key to null, overwriting servlets that were already built.
            for (Map.Entry<String, RestServletConfiguration> entry : configurations.entrySet()) {
               servlets.put(entry.getKey(), createRestServlet(stateBeansContext, entry.getValue().getProviderName(), entry.getValue().getConfigLocations()));
            }
         } catch (Exception e) {
            LOGGER.error(e, "Failed to create the REST.");
            collector.orange("com.vmware.vapi.endpoint.failedToCreateRest");
            for (String key : configurations.keySet()) {
               servlets.put(key, null);
            }
         }
      } else {
         LOGGER.debug("State not changed.");
         // Only the first configuration key is checked to decide for all of them. An empty
         // configurations map makes next() throw NoSuchElementException.
         if (active.containsBean(configurations.keySet().iterator().next())) {
            for (String key : configurations.keySet()) {
               servlets.put(key, active.getBean(key, RestMainServlet.class));
            }
         } else {
            // Reached when the active factory lacks the servlet, as after a failed build that
            // registered nothing.
            LOGGER.warn("State changed the REST servlet building has failed previous call.");
            for (String key : configurations.keySet()) {
               servlets.put(key, null);
            }
         }
      }
      for (Map.Entry<String, HttpServlet> entry : servlets.entrySet()) {
         LOGGER.info("Publishing REST servlet {0}.", entry.getKey());
         // null values are published too. Registration skips them, so after a failure the keys
         // stay absent, and the next unchanged rebuild takes the null branch.
         publisher.publish(entry.getKey(), entry.getValue());
         if (entry.getValue() != null) {
            stateBeansRegistry.registerSingleton(entry.getKey(), entry.getValue());
         }
      }
   }

   /**
    * The provider name is exposed to the XML beans as the state singleton "apiProviderName", which
    * each call overwrites before creating its context.
    */
   RestMainServlet createRestServlet(GenericApplicationContext stateBeansContext, String providerName, String[] configLocations) {
      DefaultSingletonBeanRegistry stateBeansRegistry = stateBeansContext.getDefaultListableBeanFactory();
      // registerSingleton rejects a name that is already registered, so the previous value is
      // destroyed first.
      stateBeansRegistry.destroySingleton("apiProviderName");
      stateBeansRegistry.registerSingleton("apiProviderName", providerName);
      // getBean by type needs exactly one RestMainServlet bean in the context; the context is
      // closed once it is returned.
      try (ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext(configLocations, stateBeansContext)) {
         return context.getBean(RestMainServlet.class);
      }
   }

   /**
    * Represents a configuration for the REST servlet. It holds the API provider
    * name and its configuration locations.
    */
   public static class RestServletConfiguration {
      /**
       * The fields keep the values given to the constructor; the array is stored and returned as
       * the same reference.
       */
      String providerName;
      String[] configLocations;

      public RestServletConfiguration(String providerName, String[] configLocations) {
         this.providerName = providerName;
         this.configLocations = configLocations;
      }

      public String getProviderName() {
         return providerName;
      }

      public String[] getConfigLocations() {
         return configLocations;
      }

   }
}
