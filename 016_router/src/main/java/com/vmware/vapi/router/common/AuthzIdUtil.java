package com.vmware.vapi.router.common;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AuthzIdUtil {

   private static final Logger LOGGER = Logger.get(AuthzIdUtil.class);

   /**
    * Needs a ';' somewhere before "doc=". Group 1 is the text after "doc=" up to the next ';' or
    * the end. Example: "a;doc=X;perm=Y" yields "X".
    */
   private static final String DOC_VALUE_REGEX = ".*;.*?doc=(.*?)(;.*|$)";
   private static final Pattern DOC_VALUE_PATTERN = Pattern.compile(DOC_VALUE_REGEX);

   public String extractRes(String id) {
      String cisId = null;
      Matcher matcher = DOC_VALUE_PATTERN.matcher(id);
      if (!matcher.matches()) {
         LOGGER.debug("Unable to parse authorization id {0}. Id format is wrong.",
               id);
         // Returns null for any id not matching the pattern.
         return null;
      }
      cisId = matcher.group(1);
      LOGGER.debug("Successfully extracted id {0} suitable for routing from authorization id {1}",
            cisId, id);
      return cisId;
   }

   /**
    * Check if the given string is an authorization string. <p> An example of a
    * valid authorization id string is:
    * <code>vsphere.local\0000123456789;doc=urn:vmomi:Admin:93b65447-0bf9-40fa-a360-747daf2f9868:5b9475f8-23fa-4ab3-bf70-6bbf5e6e6015;perm=5ecee527" </code>
    * .
    *
    * @param id string to be tested
    *
    * @return <tt>true</tt> only if the given string is an authorization id, or
    *         <tt>false</tt> otherwise.
    */
   public boolean isAuthzId(String id) {
      // Uses the same pattern as extractRes, so this is true exactly when extractRes returns
      // non-null.
      Matcher matcher = DOC_VALUE_PATTERN.matcher(id);
      return matcher.matches();
   }

}
