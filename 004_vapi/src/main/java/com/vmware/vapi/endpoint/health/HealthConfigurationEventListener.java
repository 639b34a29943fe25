package com.vmware.vapi.endpoint.health;

import com.vmware.cis.cm.common.endpoint.HealthStatusServlet.StatusInfo;
import com.vmware.vapi.endpoint.health.impl.HealthStatusCollectorImpl;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.state.ConfigurationEventListener;
import com.vmware.vim.binding.cis.cm.monitor.HealthStatus.Code;
import com.vmware.vim.binding.vmodl.LocalizableMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Receives configuration events; upon configurationFinished, gets the health
 * status collected from the configuration and sets it to the
 * EndpointHealthStatusProvider.
 */
public class HealthConfigurationEventListener implements ConfigurationEventListener {

   private static final Logger LOGGER =
                  Logger.get(HealthConfigurationEventListener.class);

   private HealthStatusCollectorImpl collector;
   private EndpointHealthStatusProvider healthStatusProvider;

   @Override
   public void onConfigurationStarted() {
      LOGGER.trace("configurationStarted");
      // Start each configuration pass empty so statuses from an earlier pass do not leak into the
      // new overall result.
      collector.clear();
   }

   @Override
   public void onConfigurationFinished() {
      LOGGER.trace("configurationFinished");
      // Both the collector and the provider must be injected before configuration events arrive.
      StatusInfo newStatus = calculateStatus(collector.getStatuses());
      healthStatusProvider.setHealth(newStatus);
   }

   public void setCollector(HealthStatusCollectorImpl collector) {
      this.collector = collector;
   }

   public void setHealthStatusProvider(
                  EndpointHealthStatusProvider healthStatusProvider) {
      this.healthStatusProvider = healthStatusProvider;
   }

   /**
    * Calculates the overall status info: the status code is the one with the
    * highest ordinal among the collected statuses (GREEN if there are none),
    * and the messages are all the collected messages.
    *
    * @param statuses list of the statuses collected during the configuration loading
    * @return the overall health status info
    */
   private StatusInfo calculateStatus(final List<StatusInfo> statuses) {
      LOGGER.trace("Calculating status info, input size = {0}", statuses.size());
      Code code = getStatusCode(statuses);
      LOGGER.info("Computed health status is = {0}", code);
      // Messages are always returned, but they are logged only when the overall code is not GREEN.
      LocalizableMessage[] messages = getMessages(statuses, code != Code.GREEN);
      LOGGER.trace("Setting current status to {0} with {1} messages",
                      code, messages.length);
      return new StatusInfo(code, messages);
   }

   /**
    * An empty list yields GREEN.
    */
   private Code getStatusCode(final List<StatusInfo> statuses) {
      Code result = Code.GREEN;
      for (StatusInfo statusInfo : statuses) {
         result = max(result, statusInfo._statusCode);
      }
      return result;
   }

   private LocalizableMessage[] getMessages(final List<StatusInfo> statuses,
                                            final boolean printMessages) {
      // Sized by status count only; each status may hold any number of messages, or none.
      List<LocalizableMessage> result =
                     new ArrayList<LocalizableMessage>(statuses.size());
      for (StatusInfo statusInfo : statuses) {
         if (statusInfo._messages != null) {
            result.addAll(Arrays.asList(statusInfo._messages));
            if (printMessages) {
               for (LocalizableMessage message : statusInfo._messages) {
                  LOGGER.info("HEALTH {0}", message.getMessage());
               }
            }
         }
      }
      return result.toArray(new LocalizableMessage[result.size()]);
   }

   /**
    * Severity here is the declaration order of Code, so reordering its constants changes which
    * status wins. On a tie, right is returned.
    */
   private Code max(Code left, Code right) {
      return left.ordinal() > right.ordinal() ? left : right;
   }

}
