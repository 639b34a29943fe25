/*
 * Turns status reports from configuration modules into localized StatusInfo entries and keeps them
 * in a shared, thread-safe list. Each call to green, yellow, orange or red resolves the message
 * key through the resource bundle, logs the result and appends one StatusInfo that holds a single
 * message. clear empties the list and getStatuses returns a copy of it, so a caller can empty it
 * at the start of a configuration run and read everything gathered by the end.
 */
package com.vmware.vapi.endpoint.health.impl;

import com.vmware.cis.cm.common.endpoint.HealthStatusServlet.StatusInfo;
import com.vmware.vapi.endpoint.health.HealthStatusCollector;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vim.binding.cis.cm.monitor.HealthStatus.Code;
import com.vmware.vim.binding.impl.vmodl.KeyAnyValueImpl;
import com.vmware.vim.binding.impl.vmodl.LocalizableMessageImpl;
import com.vmware.vim.binding.vmodl.KeyAnyValue;
import com.vmware.vim.binding.vmodl.LocalizableMessage;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

/**
 * Implementation of the HealthStatusCollector interface.
 */
public class HealthStatusCollectorImpl implements HealthStatusCollector {

   private static final Logger LOGGER =
               Logger.get(HealthStatusCollectorImpl.class);

   /**
    * Readable names for each health code, used only to build the log line; a code absent from this
    * map would be logged as null.
    */
   private static final Map<Code, String> HEALTH_CODES;
   static {
      final Map<Code, String> codes = new HashMap<Code, String>();
      codes.put(Code.RED, "RED");
      codes.put(Code.YELLOW, "YELLOW");
      codes.put(Code.ORANGE, "ORANGE");
      codes.put(Code.GREEN, "GREEN");
      codes.put(Code.FAILED, "FAILED");
      codes.put(Code.UNSUPPORTED, "UNSUPPORTED");
      codes.put(Code.UNKNOWN, "UNKNOWN");
      HEALTH_CODES = codes;
   }

   /**
    * Synchronized because reporting modules may add entries from several threads while another
    * thread clears the list or copies it.
    */
   private final List<StatusInfo> statuses =
                     Collections.synchronizedList(new ArrayList<StatusInfo>());

   /**
    * Must be set before any status is added: getLocalizedMessage calls it directly, so a null
    * bundle throws NullPointerException.
    */
   private ResourceBundle resourceBundle;

   @Override
   public void green(String messageKey, Object... args) {
      addStatusInfo(messageKey, Code.GREEN, args);
   }

   @Override
   public void red(String messageKey, Object... args) {
      addStatusInfo(messageKey, Code.RED, args);
   }

   @Override
   public void yellow(String messageKey, Object... args) {
      addStatusInfo(messageKey, Code.YELLOW, args);
   }

   @Override
   public void orange(String messageKey, Object... args) {
      addStatusInfo(messageKey, Code.ORANGE, args);
   }

   /**
    * Clears all the statuses collected so far.
    */
   public void clear() {
      statuses.clear();
   }

   /**
    * Gets the list of all the collected statuses.
    * @return collected statuses list
    */
   public List<StatusInfo> getStatuses() {
      // Returns a snapshot, so callers can iterate over it without holding the list's lock and
      // without seeing later additions.
      return new ArrayList<StatusInfo>(statuses);
   }

   /**
    * Sets the resource bundle to be used to retrieve localized message
    * templates by message keys.
    * @param bundle resource bundle for the supported locales
    */
   public void setResourceBundle(ResourceBundle bundle) {
      this.resourceBundle = bundle;
   }

   private void addStatusInfo(String key, Code code, Object... args) {
      LocalizableMessageImpl localizableMessage = new LocalizableMessageImpl();
      localizableMessage.setKey(key);
      String localizedMessage = getLocalizedMessage(key, args);
      LOGGER.info("HEALTH {0} {1}", HEALTH_CODES.get(code), localizedMessage);
      localizableMessage.setMessage(localizedMessage);
      // Each argument is stored as a string keyed by its position, so red("k", 5, null) yields the
      // pairs ("0","5") and ("1","null").
      List<KeyAnyValue> argsKeyValue = new ArrayList<KeyAnyValue>(args.length);
      for (int i = 0; i < args.length; i++) {
         KeyAnyValueImpl item = new KeyAnyValueImpl();
         item.setKey(Integer.toString(i));
         item.setValue(String.valueOf(args[i]));
         argsKeyValue.add(item);
      }
      localizableMessage.setArg(argsKeyValue.toArray(new KeyAnyValue[0]));
      LocalizableMessage[] messages = { localizableMessage };
      statuses.add(new StatusInfo(code, messages));
   }

   /**
    * A missing key does not throw. It logs a warning and returns a placeholder naming the key, so
    * reporting still adds an entry.
    */
   private String getLocalizedMessage(String key, Object... args) {
      if (resourceBundle.containsKey(key)) {
         String template = resourceBundle.getString(key);
         // MessageFormat fills the numbered placeholders: the template "Cannot open {0}" with the
         // argument "x.cfg" gives "Cannot open x.cfg".
         return MessageFormat.format(template, args);
      }
      LOGGER.warn("Failed to find message for key {0}", key);
      return String.format("XXX Missing resource string: %s", key);
   }

}
