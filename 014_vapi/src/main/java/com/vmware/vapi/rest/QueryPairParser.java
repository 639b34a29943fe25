/*
 * Splits a raw query string on '&' into key/value entries, URL-decodes each key and value, and
 * rejects malformed pairs.
 */
package com.vmware.vapi.rest;

import com.vmware.vapi.rest.marshalling.ErrorConverterUtil;
import com.vmware.vapi.std.errors.InvalidArgument;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

class QueryPairParser {

   private static final OmittingURLDecoder DECODER = new OmittingURLDecoder(new char[0]);

   public List<AbstractMap.SimpleImmutableEntry<String, String>> parse(String s) throws InvalidArgument {
      if (s == null || "".equals(s))
         return Collections.emptyList();

      // The -1 limit keeps trailing empty pieces, so "a=1&" yields an empty last pair that
      // validation rejects instead of silently dropping it.
      return Arrays.stream(s.split(Constants.QUERY_PARAM_SEPARATOR, -1))
            .map(queryPair -> parsePair(queryPair))
            .collect(Collectors.toList());
   }


   private AbstractMap.SimpleImmutableEntry<String, String> parsePair(String pair) throws InvalidArgument {
      validatePair(pair);

      // Limit 2 splits only at the first '=', so "a=x=y" gives key "a" and value "x=y". A bare "b"
      // gives a null value, whereas "b=" decodes the empty text after '='.
      String[] parsedPair = pair.split("=", 2);
      String key = DECODER.decode(parsedPair[0]);

      String value = parsedPair.length == 1 ? null : DECODER.decode(parsedPair[1]);

      return new AbstractMap.SimpleImmutableEntry<>(key, value);
   }

   private void validatePair(String pair) {
      if (pair.length() == 0) {
         ErrorConverterUtil.throwInvalidArgument(MessageId.BAD_REQUEST_PARSE_EXCEPTION.getKey());
      }

      if (pair.charAt(0) == '=') {
         ErrorConverterUtil.throwInvalidArgument("com.vmware.vapi.rest.invalidPropertyValue", pair);
      }
   }

}
