/*
 * Supplies the state context with the endpoint's security dispatching beans: the
 * authentication-metadata-masking API provider, the connections cache, the security scheme
 * provider, the security context utility and the local provider. When StateUtils reports that the
 * state beans changed against the active factory, fresh instances come from a child XML context
 * built on configLocations. That child has the state context as its parent, so its definitions can
 * refer to state beans. Otherwise the active factory's instances are reused. Either way the
 * Publisher receives the cache and scheme provider before all beans are registered into the new
 * state context.
 */
package com.vmware.vapi.endpoint.cis;

import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.endpoint.sso.context.SecurityContextUtil;
import com.vmware.vapi.endpoint.state.StateUtils;
import com.vmware.vapi.endpoint.vapi.SecuritySchemeProvider;
import com.vmware.vapi.provider.local.LocalProvider;
import com.vmware.vapi.state.StateBuilder;

import java.util.Map;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.support.DefaultListableBeanFactory;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.context.support.GenericApplicationContext;

public class SecurityDispatcherBuilder
      implements StateBuilder {

   private final static Logger LOGGER =
         Logger.get(SecurityDispatcherBuilder.class);

   private Publisher publisher;
   private StateUtils stateUtils;
   private String[] configLocations;

   @Override
   public void buildInitial(GenericApplicationContext stateBeansContext)
         throws Exception {
      // A new empty factory serves as the active state, since there is no earlier state on the
      // first build.
      createEndpointApiProvider(stateBeansContext, new DefaultListableBeanFactory());
      return;
   }

   @Override
   public RebuildResult rebuild(BeanFactory active,
         GenericApplicationContext stateBeansContext) throws Exception {
      createEndpointApiProvider(stateBeansContext, active);
      // Always NONE, even when the beans were recreated, so this builder never reports a change
      // itself.
      return RebuildResult.NONE;
   }

   @Override
   public String name() {
      return "security-dispatcher-builder";
   }

   @Required
   public void setPublisher(Publisher publisher) {
      this.publisher = publisher;
   }

   @Required
   public void setStateUtils(StateUtils stateUtils) {
      this.stateUtils = stateUtils;
   }

   @Required
   public void setConfigLocations(String[] configLocations) {
      this.configLocations = configLocations;
   }

   private void createEndpointApiProvider(
         GenericApplicationContext stateBeansContext, BeanFactory active) {
      ConfigurableListableBeanFactory stateBeansRegistry =
            stateBeansContext.getBeanFactory();
      ApiProvider endpointApiProvider;
      Map<String, ApiProvider> mapUrlToApiProvider;
      SecuritySchemeProvider securitySchemeProvider;
      SecurityContextUtil securityContextUtil;
      LocalProvider localProvider;

      if (stateUtils.contextChanged(stateBeansRegistry, active)) {
         LOGGER.debug("Context has changed - need to recreate the security"
            + " - Authentication Metadata masking.");
         // Try-with-resources closes the child context once the five beans have been fetched; the
         // fetched objects are kept and registered below.
         try(ClassPathXmlApplicationContext child =
               new ClassPathXmlApplicationContext(configLocations, stateBeansContext)) {
            endpointApiProvider = child.getBean("authenticationMetadataMaskingInterposer", ApiProvider.class);
            // Unchecked cast: the connectionsCache bean is fetched as a raw Map and assumed to map
            // string keys to API providers.
            mapUrlToApiProvider = (Map<String, ApiProvider>) child.getBean("connectionsCache", Map.class);
            securitySchemeProvider = child.getBean("securitySchemeProvider", SecuritySchemeProvider.class);
            securityContextUtil = child.getBean("securityContextUtil", SecurityContextUtil.class);
            localProvider = child.getBean("localProvider", LocalProvider.class);
         }
      } else {
         LOGGER.debug("No changes - reusing the cached aggregator and "
               + "security dispatchers.");
         endpointApiProvider = active.getBean("authenticationMetadataMaskingInterposer", ApiProvider.class);
         mapUrlToApiProvider = (Map<String, ApiProvider>) active.getBean("connectionsCache", Map.class);
         securitySchemeProvider = active.getBean("securitySchemeProvider", SecuritySchemeProvider.class);
         securityContextUtil = active.getBean("securityContextUtil", SecurityContextUtil.class);
         localProvider = active.getBean("localProvider", LocalProvider.class);
      }

      publisher.updateMapUrlToApiProvider(mapUrlToApiProvider);
      publisher.updateSecuritySchemeProvider(securitySchemeProvider);
      // The masking interposer is registered twice, as apiProvider and under its own name, so
      // lookups by either name get the same object. registerSingleton rejects a name that is
      // already bound, so each call needs a state context that lacks all these names.
      stateBeansRegistry.registerSingleton("apiProvider", endpointApiProvider);
      stateBeansRegistry.registerSingleton(
            "authenticationMetadataMaskingInterposer", endpointApiProvider);
      stateBeansRegistry.registerSingleton("connectionsCache",
            mapUrlToApiProvider);
      stateBeansRegistry.registerSingleton("securitySchemeProvider",
            securitySchemeProvider);
      stateBeansRegistry.registerSingleton("securityContextUtil",
            securityContextUtil);
      stateBeansRegistry.registerSingleton("localProvider",
            localProvider);
   }
}
