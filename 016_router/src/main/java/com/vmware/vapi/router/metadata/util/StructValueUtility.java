package com.vmware.vapi.router.metadata.util;

import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.router.common.Logger;

import java.util.Set;

/**
 * Case-insensitive field lookup on a StructValue.
 */
public class StructValueUtility {
   private static final Logger logger = Logger.get(StructValueUtility.class);

   /**
    * Returns a {@link DataValue} for the given field name on the given {@link StructValue} instance.
    * The difference between this and the {@link StructValue#getField(String)} utility is case
    * insensitivity of the field name. In case of multiple character cases of the argument field
    * name compared to the field names declared in the struct of the argument struct value, only the
    * first match is returned.
    *
    * @param fieldName  name of the field to return
    * @param structValue  {@code StructValue} containing the field to be returned
    * @return this may return either a {@link DataValue} containing the argument field name,
    *         a {@link DataValue} specifying the field is not set or a {@link NullValue} if the
    *         argument field name is not declared in the argument struct
    */
   public DataValue getField(String fieldName, StructValue structValue) {
      // Linear scan over the declared names, so the first name in key-set iteration order that
      // matches ignoring case wins.
      Set<String> structFields = structValue.getFields().keySet();
      for (String structFieldName :
         structFields) {
         if (structFieldName.equalsIgnoreCase(fieldName))
            return structValue.getField(structFieldName);
      }

      // A null fieldName never matches, because equalsIgnoreCase(null) is false, so it also lands
      // here.
      logger.warn("Field name {0} was not found on stucture {1}. There might be metadata/evdatix definition missmatch.",
              fieldName,
              structValue);
      // NullValue tells callers the field is not declared, which differs from a declared but unset
      // field.
      return NullValue.getInstance();
   }
}
