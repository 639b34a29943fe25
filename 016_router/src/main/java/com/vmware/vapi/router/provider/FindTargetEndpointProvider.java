package com.vmware.vapi.router.provider;

import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.router.common.Logger;
import com.vmware.vapi.router.common.errors.ErrorUtils;
import com.vmware.vapi.router.common.errors.RouterException;
import com.vmware.vapi.router.diagnostics.RouterDiagnosticEventType;
import com.vmware.vapi.router.diagnostics.RouterDiagnosticLogger;
import com.vmware.vapi.router.metadata.RoutingMetadataInfo;
import com.vmware.vapi.router.metadata.RoutingMetadataSource;
import com.vmware.vapi.router.metadata.RoutingMethod;
import com.vmware.vapi.router.util.VAPIProviderUtil;

import java.util.Map;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Entry point that either forwards a call to the provider for the routing method in its metadata,
 * or runs it locally.
 */
public class FindTargetEndpointProvider implements ApiProvider {

   private static final Logger           LOGGER = Logger.get(FindTargetEndpointProvider.class);

   @Autowired
   private RoutingMetadataSource         metadata;
   @Autowired
   private ErrorUtils                    errorUtils;
   private RouterDiagnosticLogger        routerDiagnosticLogger;
   private VAPIProviderUtil              vapiProviderUtil;

   private Map<RoutingMethod, ApiProvider> methodProviders;

   /**
    * Fails bean creation early when a collaborator is missing, instead of failing on the first
    * call.
    */
   @PostConstruct
   public void validateProperties() throws InstantiationException {
       validateRequiredProperty("metadata", metadata);
       validateRequiredProperty("errorUtils", errorUtils);
       validateRequiredProperty("vapiProviderUtil", vapiProviderUtil);
       validateRequiredProperty("methodProviders", methodProviders);
       validateRequiredProperty("routerDiagnosticLogger", routerDiagnosticLogger);
   }

    private void validateRequiredProperty(String propertyName,
                                          Object property) throws InstantiationException {
        if (property == null) {
            throw new InstantiationException("The required property " + propertyName
                                             + " in class " + this.getClass().getName()
                                             + " has not been initialized.");
        }
    }

   @Override
   public void invoke(String serviceId, String operationId, DataValue input, ExecutionContext ctx,
          AsyncHandle<MethodResult> asyncHandle) {
      LOGGER.debug("Routing call to {0}.{1}()", serviceId, operationId);
      boolean providerInvoked = false;
      try {
         // A context already marked $doNotRoute skips metadata lookup and goes straight to the
         // LOCAL provider, unmodified.
         boolean doNotRoute = getDoNotRouteProperty(ctx);
         if (doNotRoute) {
            LOGGER.debug("[{0}.{1}()] does not need routing. It will be processed by the local api provider",
                  serviceId, operationId);
            routerDiagnosticLogger.logEvents(RouterDiagnosticEventType.RECEIVED_LOCAL_REQUEST);
            ApiProvider localProvider = methodProviders.get(RoutingMethod.LOCAL);
            providerInvoked = true;
            localProvider.invoke(serviceId, operationId, input, ctx, asyncHandle);
         } else {
            RoutingMetadataInfo metadataElement = metadata.getRoutingMetadataInfo(serviceId, operationId);
            RoutingMethod routingMethod = metadataElement.getRoutingMethod();
            LOGGER.debug("[{0}.{1}()] Routing method: {2}", serviceId, operationId, routingMethod);
            routerDiagnosticLogger.logRoutingEvent(routingMethod);
            routerDiagnosticLogger.logEvents(RouterDiagnosticEventType.RECEIVED_REQUEST_WITH_METADATA);
            // A routing method with no entry in methodProviders leaves provider null; the
            // resulting exception is caught below and the call runs locally.
            ApiProvider provider = methodProviders.get(routingMethod);

            // adding property stating that the request is going to be routed
            ExecutionContext context = vapiProviderUtil.addPropertyToExecutionCtx(ctx,
                                                                        "$doNotRoute",
                                                                        Boolean.TRUE.toString());

            // The forwarded call carries $doNotRoute=true, so a router that receives it handles it
            // locally instead of routing it again. Only the LOCAL provider runs the operation at
            // once; the routing providers may still fail while locating the target (e.g. an ID
            // locator's exception), which keeps the local fallback.
            providerInvoked = provider != null && RoutingMethod.LOCAL.equals(routingMethod);
            provider.invoke(serviceId, operationId, input, context, asyncHandle);
         }
      } catch (RouterException e) {
         // Log the error and call the local provider
         LOGGER.error(e, "[{0}.{1}()] Call will not be routed, as a Router Error has occurred: {2}", serviceId, operationId, e.getMessage());
         // Router failures do not fail the call: it falls back to the LOCAL provider with the
         // original context, and the failure is recorded afterwards.
         methodProviders.get(RoutingMethod.LOCAL).invoke(serviceId, operationId, input, ctx, asyncHandle);
         routerDiagnosticLogger.logEvents(RouterDiagnosticEventType.ROUTED_LOCAL_REQUEST,
               RouterDiagnosticEventType.ROUTING_FAILURE);
      } catch (Exception e) {
         // An exception raised by the local provider that has already run the operation is
         // propagated; any other exception takes the same local fallback as a RouterException.
         if (providerInvoked && e instanceof RuntimeException) {
            throw (RuntimeException) e;
         }
         LOGGER.error(e, "[{0}.{1}()] Router has encountered an unhandled exception. Call will not be routed.", serviceId, operationId);
         methodProviders.get(RoutingMethod.LOCAL).invoke(serviceId, operationId, input, ctx, asyncHandle);
         routerDiagnosticLogger.logEvents(RouterDiagnosticEventType.ROUTED_LOCAL_REQUEST, RouterDiagnosticEventType.ROUTING_FAILURE);
      }
   }

   /**
    * Returns true if the operation call shall not be routed. In this case, it has
    * already been routed and therefore it's simpler to be processed by the local
    * provider.
    *
    * @param ctx the execution context of the operation.
    * @return whether the call shall not be routed.
    */
   private boolean getDoNotRouteProperty(ExecutionContext ctx) {
      // A missing context or missing application data means the call has not been routed yet.
      if (ctx == null) {
         return false;
      }

      ExecutionContext.ApplicationData applicationData = ctx.retrieveApplicationData();
      if (applicationData == null) {
         return false;
      }

      String doNotRouteProp = applicationData.getProperty("$doNotRoute");
      // Boolean.valueOf yields true only for "true", ignoring case; null or any other text means
      // route.
      boolean ret = Boolean.valueOf(doNotRouteProp);

      return ret;
   }
   
   public void setRouterDiagnosticLogger(RouterDiagnosticLogger routerDiagnosticLogger) {
      this.routerDiagnosticLogger = routerDiagnosticLogger;
   }

   public void setMetadata(RoutingMetadataSource metadata) {
      this.metadata = metadata;
   }

   public void setMethodProviders(Map<RoutingMethod, ApiProvider> methodProviders) {
      this.methodProviders = methodProviders;
   }

   public void setErrorUtils(ErrorUtils errorUtils) {
      this.errorUtils = errorUtils;
   }

   public void setVapiProviderUtil(VAPIProviderUtil vapiProviderUtil) {
      this.vapiProviderUtil = vapiProviderUtil;
   }
   
}
