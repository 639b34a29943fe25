/*
 * Builds a DataValue tree from a stream of start, add and end events, such as a streaming parser
 * emits. A stack of appenders tracks where the next value goes: start pushes one that stores the
 * root result, startArray and startStruct attach a new container to the current parent and push an
 * appender for it, and each end call pops one. Calls must begin with start, because adding to an
 * empty stack makes getLast throw NoSuchElementException.
 */
package com.vmware.vapi.internal.rest.protocol;

import com.vmware.vapi.data.BooleanValue;
import com.vmware.vapi.data.DataType;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.DoubleValue;
import com.vmware.vapi.data.IntegerValue;
import com.vmware.vapi.data.ListValue;
import com.vmware.vapi.data.OptionalValue;
import com.vmware.vapi.data.StringValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.rest.convert.ParseException;
import com.vmware.vapi.rest.log.Logger;

import java.util.LinkedList;

import javax.xml.bind.DatatypeConverter;

public class DataValueBuilder {
   private static final Logger LOGGER = Logger.get(DataValueBuilder.class);
   static final String STRUCT_NAME = "struct";
   /**
    * Stack of insertion targets; the last element is the innermost open container.
    */
   private final LinkedList<PropertyAppender> appenders = new LinkedList<>();
   private DataValue result;

   public void start() {
      // The root and list appenders ignore the name; only the struct appender uses it as the field
      // key.
      PropertyAppender appender = new PropertyAppender() {
         @Override
         public void addDataValue(String name, DataValue dv) {
            result = dv;
         }
      };
      appenders.add(appender);
   }

   public void end() {
      pollContext();
   }

   public void addProperty(String name, String value, DataType dataType) {
      appendDataValue(name, buildPrimitiveValue(value, dataType));
   }

   public void startArray(String propertyName) {
      final ListValue listValue = new ListValue();
      // The empty list is attached to its parent before it is filled, and later adds change that
      // same object; for {"a":[1]} the struct gets field a, then 1 is added to that list.
      appendDataValue(propertyName, listValue);
      appenders.add(new PropertyAppender() {
         @Override
         public void addDataValue(String name, DataValue dv) {
            listValue.add(dv);
         }
      });
   }

   public void endArray() {
      pollContext();
   }

   public void startStruct(String propertyName) {
      final StructValue structValue = new StructValue(STRUCT_NAME);
      appendDataValue(propertyName, structValue);
      appenders.add(new PropertyAppender() {
         @Override
         public void addDataValue(String name, DataValue dv) {
            structValue.setField(name, dv);
         }
      });
   }

   public void endStruct() {
      pollContext();
   }

   public DataValue getResult() {
      return this.result;
   }

   private void appendDataValue(String name, DataValue dataValue) {
      appenders.getLast().addDataValue(name, dataValue);
   }

   /**
    * Converts text by target type: INTEGER uses Long.parseLong, so a value outside the long range
    * throws NumberFormatException; OPTIONAL ignores the text and yields UNSET; any other type
    * throws ParseException.
    */
   private DataValue buildPrimitiveValue(String value, DataType targetType) {
      switch (targetType) {
      case STRING:
         return new StringValue(value);
      case INTEGER:
         return new IntegerValue(Long.parseLong(value));
      case DOUBLE:
         return new DoubleValue(Double.parseDouble(value));
      case BOOLEAN:
         return DatatypeConverter.parseBoolean(value) ? BooleanValue.TRUE
               : BooleanValue.FALSE;
      case OPTIONAL:
         return OptionalValue.UNSET;
      default:
         throw new ParseException("Unsupported data type: " + targetType);
      }
   }

   /**
    * pollLast on an empty stack returns null, so an extra end call has no effect.
    */
   private void pollContext() {
      appenders.pollLast();
   }

   private interface PropertyAppender {
      public void addDataValue(String name, DataValue dataValue);
   }
}
