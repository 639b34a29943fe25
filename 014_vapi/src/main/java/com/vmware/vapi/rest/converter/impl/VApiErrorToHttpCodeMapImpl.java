/*
 * Maps vAPI standard error names to HTTP status codes for the REST layer. The table is filled once
 * per instance by the instance initializer, which runs before any constructor body, and is then
 * wrapped read-only so it is never modified after construction. getMajorCodeFor is a single
 * lookup: a known name returns its stored code, and any other name, null included, returns 500
 * with a warning.
 */
package com.vmware.vapi.rest.converter.impl;

import javax.servlet.http.HttpServletResponse;

import com.vmware.vapi.bindings.exception.Constants;
import com.vmware.vapi.rest.converter.VApiErrorToHttpCodeMap;
import com.vmware.vapi.rest.log.Logger;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Default mapping from vAPI error IDs to HTTP major status codes. If
 * no value can be found, 500 (Internal Server Error) is returned
 */
public class VApiErrorToHttpCodeMapImpl implements Constants,
      VApiErrorToHttpCodeMap {

   /**
    * The logger is keyed to the interface class, so its output appears under
    * VApiErrorToHttpCodeMap rather than under this implementation.
    */
   private static final Logger LOGGER = Logger.get(VApiErrorToHttpCodeMap.class);

   /** A mapping from error ID to an HTTP error code. */
   private final Map<String, Integer> ID_2_MAJOR;

   {
      // A capacity of 25 is rounded up by HashMap to 32, giving a resize threshold of 24, so the
      // 21 entries below fit without rehashing. Keys are full error names, and a repeated key
      // would silently replace the earlier code.
      final Map<String, Integer> id2Major = new HashMap<String, Integer>(25);
      // 400 - Bad request
      id2Major.put("com.vmware.vapi.std.errors.already_exists", HttpServletResponse.SC_BAD_REQUEST);
      id2Major.put("com.vmware.vapi.std.errors.already_in_desired_state",
                   HttpServletResponse.SC_BAD_REQUEST);
      id2Major.put("com.vmware.vapi.std.errors.feature_in_use", HttpServletResponse.SC_BAD_REQUEST);
      // 500 - Internal server error
      id2Major.put("com.vmware.vapi.std.errors.internal_server_error",
                   HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
      // 400 - Bad request
      id2Major.put("com.vmware.vapi.std.errors.invalid_argument", HttpServletResponse.SC_BAD_REQUEST);
      id2Major.put("com.vmware.vapi.std.errors.invalid_element_configuration",
                   HttpServletResponse.SC_BAD_REQUEST);
      id2Major.put("com.vmware.vapi.std.errors.invalid_element_type", HttpServletResponse.SC_BAD_REQUEST);
      id2Major.put("com.vmware.vapi.std.errors.invalid_request", HttpServletResponse.SC_BAD_REQUEST);
      // 404 - Not found
      id2Major.put("com.vmware.vapi.std.errors.not_found", HttpServletResponse.SC_NOT_FOUND);
      // Both the missing-resource and missing-operation errors map to the same 404.
      id2Major.put("com.vmware.vapi.std.errors.operation_not_found", HttpServletResponse.SC_NOT_FOUND);

      // 400 - Bad request
      id2Major.put("com.vmware.vapi.std.errors.not_allowed_in_current_state",
                   HttpServletResponse.SC_BAD_REQUEST);
      id2Major.put("com.vmware.vapi.std.errors.resource_busy", HttpServletResponse.SC_BAD_REQUEST);
      id2Major.put("com.vmware.vapi.std.errors.resource_in_use", HttpServletResponse.SC_BAD_REQUEST);
      id2Major.put("com.vmware.vapi.std.errors.resource_inaccessible", HttpServletResponse.SC_BAD_REQUEST);
      // 503 - Service unavailable
      id2Major.put("com.vmware.vapi.std.errors.service_unavailable", HttpServletResponse.SC_SERVICE_UNAVAILABLE);
      // 504 - Gateway timeout
      id2Major.put("com.vmware.vapi.std.errors.timed_out", HttpServletResponse.SC_GATEWAY_TIMEOUT);
      // 400 - Bad request
      id2Major.put("com.vmware.vapi.std.errors.unable_to_allocate_resource",
                   HttpServletResponse.SC_BAD_REQUEST);
      // 401 - Unauthorized
      id2Major.put("com.vmware.vapi.std.errors.unauthenticated",
                   HttpServletResponse.SC_UNAUTHORIZED);
      // 403 - Forbidden
      id2Major.put("com.vmware.vapi.std.errors.unauthorized",
                   HttpServletResponse.SC_FORBIDDEN);
      // 400 - Bad request
      id2Major.put("com.vmware.vapi.std.errors.unexpected_input", HttpServletResponse.SC_BAD_REQUEST);
      id2Major.put("com.vmware.vapi.std.errors.unsupported", HttpServletResponse.SC_BAD_REQUEST);

      // Freezes the table, so a put on it after initialization would throw.
      ID_2_MAJOR = Collections.unmodifiableMap(id2Major);
   }

   @Override
   public int getMajorCodeFor(String vapiErrorId) {
      // HashMap accepts null keys, so a null ID does not throw here; it finds no entry and falls
      // through to the default.
      final Integer major = ID_2_MAJOR.get(vapiErrorId);
      if (major == null) {
         LOGGER.warn("Failed to lookup HTTP error code for {0}", vapiErrorId);
      }
      // For example, "com.vmware.vapi.std.errors.timed_out" yields 504, and an unlisted name such
      // as "x.y" yields 500.
      final int httpCode = (major != null) ? major.intValue()
            : HttpServletResponse.SC_INTERNAL_SERVER_ERROR;
      // This logs every call, including those that fell back to the default.
      LOGGER.trace("Returning HTTP status code {0} for {1}", httpCode, vapiErrorId);
      return httpCode;
   }

}
