package com.vmware.vapi.rest;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Collection of constants shared between various dispatchers, marshallers and unmarshallers.
 *
 */
public class Constants {

   /**
    * Separator between end of REST path and query string. Contains a '?'
    * character.
    */
   public static final String QUERY_SEPARATOR = "?";

   /**
    * Separator between query parameters in the query string.
    */
   public static final String QUERY_PARAM_SEPARATOR = "&";

   /**
    * Header to specify the actual HTTP operation method.
    */
   public static final String X_HTTP_METHOD_OVERRIDE = "X-HTTP-Method-Override";

   /**
    * Prefix for addressable REST operation IDs.
    */
   public static final String REST_OP_ID_PREFIX = "rest-";

   /**
    * Name of the property carrying return value in output JSON or XML.
    */
   public static final String VALUE_PROPERTY_NAME = "value";

   /**
    * Name of the 'type' property present in XML documents.
    */
   public static final String TYPE_PROPERTY_NAME = "type";

   /**
    * Name of the value field in MapEntry structures.
    */
   public static final String MAP_VALUE = "value";

   /**
    * Name of the key field in MapEntry structures.
    */
   public static final String MAP_KEY = "key";

   /**
    * Suffix to be appended to method name to obtain the result structure name.
    */
   public static final String RESULT_SUFFIX = "-Result";

   /**
    * Suffix to be added to the VAPI operation Name when generating the input name structure
    */
   public static final String INPUT_SUFFIX = "-Input";

   /**
    * Format string used to compute the result structure name for methods.
    */
   public static final String METHOD_RESULT_FORMAT_STRING = "%s" + RESULT_SUFFIX;

   /**
    * Suffix to be appended to type name(for operation parameters and async results) to obtain the
    * "virtual" array struct name.
    */
   public static final String ARRAY_PROPERTY_SUFFIX = "-array";

   /**
    * Format string with short name used to compute the input structure name.
    */
   public static final String METHOD_INPUT_FORMAT_STRING_SHORT = "%s" + INPUT_SUFFIX;

   /**
    * Format string with long name used to compute the input structure name.
    */
   public static final String METHOD_INPUT_FORMAT_STRING_LONG = "%s.%s" + INPUT_SUFFIX;

   /**
    * Query string parameter name used to override HTTP method.
    */
   public static final String QUERY_STRING_METHOD = "~method";

   /**
    * Query string parameter name used to override HTTP method (deprecated, legacy).
    */
   public static final String QUERY_STRING_METHOD_LEGACY = "_method";

   /**
    * Query string parameter name used to indicate "pretty printing" on output.
    */
   public static final String QUERY_STRING_PRETTY_PRINT = "~prettyPrint";

   /**
    * Query string parameter name used to indicate "pretty printing" on output (deprecated, legacy).
    */
   public static final String QUERY_STRING_PRETTY_PRINT_LEGACY = "_prettyPrint";

   /**
    * Query string parameter name used to indicate alternate accept types, eg.
    * xml.
    */
   public static final String QUERY_STRING_ALT_ACCEPT_TYPE = "~alt";

   /**
    * Query string parameter name used to indicate alternate accept types, eg.
    * xml (deprecated, legacy).
    */
   public static final String QUERY_STRING_ALT_ACCEPT_TYPE_LEGACY = "_alt";

   /**
    * Query string parameter name used to indicate whether async operation
    * should stream progress.
    */
   public static final String QUERY_STRING_PROGRESS = "~progress";

   /**
    * Query string parameter name used to indicate whether async operation
    * should stream progress (deprecated, legacy).
    */
   public static final String QUERY_STRING_PROGRESS_LEGACY = "_progress";

   /**
    * Query string parameter name used to indicate the VAPI operation
    */
   public static final String QUERY_STRING_ACTION = "~action";

   /**
    * Std reserved query params
    */
   public static final Set<String> RESERVED_QUERY_PARAMS;

   static {
       // Each reserved option is listed in both its "~" form and its legacy "_" form, e.g.
       // "~prettyPrint" and "_prettyPrint". A lookup for either spelling therefore finds it.
       Set<String> reserved = new HashSet<>();
       reserved.add(QUERY_STRING_ALT_ACCEPT_TYPE);
       reserved.add(QUERY_STRING_ALT_ACCEPT_TYPE_LEGACY);
       reserved.add(QUERY_STRING_METHOD);
       reserved.add(QUERY_STRING_METHOD_LEGACY);
       reserved.add(QUERY_STRING_PRETTY_PRINT);
       reserved.add(QUERY_STRING_PRETTY_PRINT_LEGACY);
       reserved.add(QUERY_STRING_PROGRESS);
       reserved.add(QUERY_STRING_PROGRESS_LEGACY);
       // The set is read-only, so callers cannot change this shared set. Adding to it or removing
       // from it throws UnsupportedOperationException.
       RESERVED_QUERY_PARAMS = Collections.unmodifiableSet(reserved);
   }

   /**
    * Prefix used for type names for functions which take or return arrays into
    * {@link com.vmware.vapi.metadata.TypeDef}.
    */
   public static final String ARRAY_ITEM = "array-item";

   /**
    * XSD extension.
    */
   public static final String XSD_FILE = ".xsd";

   /**
    * ID of uri identifier.
    */
   public static final String IDENTIFIER_URI_PREFIX = "id:";

   /**
    * URI template for operations with a resource ID.
    */
   public static final String URL_PARAM_TEMPLATE = "/" + IDENTIFIER_URI_PREFIX + "{%s}";

   /**
    * String containing a hyphen (regular 'minus sign' for querying by name.
    */
   public static final String HYPHEN = "-";

   /**
    * Underscore character for separating words.
    */
   public static final String LOWER_HYPHEN = "_";

   /**
    * Each pattern accepts any name that begins with its prefix, and is case-sensitive under
    * java.util.regex. For example, "getVm" matches "get.*" but "GetVm" does not. The bare prefix
    * "get" also matches, because ".*" allows zero characters.
    */
   public static final String GET_METHOD_REGEX = "get.*";

   public static final String DELETE_METHOD_REGEX = "delete.*";

   /**
    * PUT pairs with the "set" prefix, not "put".
    */
   public static final String PUT_METHOD_REGEX = "set.*";

   /**
    * PATCH pairs with the "update" prefix.
    */
   public static final String PATCH_METHOD_REGEX = "update.*";

   /**
    * Last part of the URI for query operations.
    */
   public static final String QUERY_URI = "/$query";

   /**
    * Name space for REST element names.
    */
   public static final String REST_NAMESPACE = "http://www.vmware.com/vapi/rest";

   /**
    * Default error WrapperStruct name.
    */
   public static final String ERROR_WRAPPER_STRUCT_NAME = "com.vmware.vapi.rest.base.Error";

  /**
    * Multipart content type, its boundary parameter, the custom status
    * header and the status code used for multipart responses.
    */
   public static final String MULTIPART_X_MIXED_REPLACE_TYPE = "multipart/x-mixed-replace";
   /**
    * Name of the Content-Type parameter that carries the part separator, e.g.
    * "multipart/x-mixed-replace; boundary=xyz".
    */
   public static final String MULTIPART_BOUNDARY = "boundary";
   /**
    * Header name used to carry a status apart from the HTTP status line.
    */
   public static final String CUSTOM_STATUS_HEADER = "Status";
   /**
    * 202 is HTTP Accepted, sent as the status line of multipart responses.
    */
   public static final int    STATUS_FOR_MULTIPART_RESPONSE = 202;

   /**
    * "Unknown exception" key
    */
   public static final String UNKNOWN_EXCEPTION = "UNKNOWN_EXCEPTION";

   /**
    * Localizable message property name
    */
   public static final String LOCALIZABLE_MESSAGES_PROPERTY_NAME = "localizableMessages";

   /**
    * Major error code property name
    */
   public static final String MAJOR_ERROR_CODE_PROPERTY_NAME = "majorErrorCode";

   /**
    * Default message property name
    */
   public static final String DEFAULT_MESSAGE_PROPERTY_NAME = "defaultMessage";

   /**
    * Bare property name, with no prefix or suffix added.
    */
   public static final String ID_PROPERTY_NAME = "id";

   /**
    * Bare field name, with no prefix or suffix added.
    */
   public static final String NAME_FIELD = "name";

   /**
    * Default message snake case property name
    */
   public static final String DEFAULT_MESSAGE_SNAKE_CASE_PROPERTY_NAME = "default_message";

   /**
    * List of nested localizable messages property name
    */
   public static final String MESSAGES_PROPERTY_NAME = "messages";

   /**
    * List of arguments for localizable messages property name
    */
   public static final String ARGS_PROPERTY_NAME = "args";

}
