package com.vmware.vapi.internal.rest.protocol;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonGenerator;
import com.vmware.vapi.data.BlobValue;
import com.vmware.vapi.data.BooleanValue;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.DoubleValue;
import com.vmware.vapi.data.IntegerValue;
import com.vmware.vapi.data.ListValue;
import com.vmware.vapi.data.OptionalValue;
import com.vmware.vapi.data.SecretValue;
import com.vmware.vapi.data.StringValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.rest.convert.WriterConfig;
import com.vmware.vapi.rest.log.Logger;

import java.io.IOException;
import java.io.OutputStream;
import java.text.MessageFormat;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang.Validate;

/**
* This class provides methods to serialize a {@link DataValue} object to JSON
*/
public class JsonSerializerImpl {
   /**
    * Writes a DataValue tree as JSON through a Jackson generator.
    */
   private static final Logger LOGGER = Logger.get(JsonSerializerImpl.class);
   private JsonFactory factory;

   /**
    * Creates a <code>JsonSerializerImpl</code> using specified JsonFactory
    * @param factory  JsonFactory instance
    */
   public JsonSerializerImpl(JsonFactory factory) {
      Validate.notNull(factory);
      this.factory = factory;
   }

   /**
    * Writes the json representation of the <code>value</code> to the
    * <code>outputStream</code> using the configuration specified by the
    * <code>writerConfig</code> object.
    *
    * @param value          {@link DataValue} for which json writer should be created
    * @param outputStream   {@link OutputStream} to which the json representation of the
    *                       <code>value</code> should be written
    * @param writerConfig   {@link WriterConfig} object specifying the configuration options of
    *                       the Json Writer.
    *
    * @throws IOException Thrown if any I/O error occurs while writing to outputStream
    */
   public void write(DataValue value, OutputStream outputStream, WriterConfig writerConfig) throws IOException {
      // Stays null if createGenerator throws, hence the null check in finally.
      JsonGenerator generator = null;
      try {
         generator = factory.createGenerator(outputStream);
         if (writerConfig.isPrettyPrint()) {
            generator.useDefaultPrettyPrinter();
         }
         writeValue(generator, value, null);
         // Flushes buffered output into outputStream even when the generator is left open.
         generator.flush();
      } finally {
         // Closing is optional so the caller can keep writing to its own stream. Closing the
         // generator may also close outputStream, depending on the factory settings.
         if (writerConfig.isCloseRequired() && generator != null) {
            generator.close();
         }
      }
   }

   /**
    * Recursive writer. Values nested in optionals and lists keep the enclosing struct as
    * parentStructValue.
    */
   private void writeValue(JsonGenerator generator, DataValue dataValue, StructValue parentStructValue)
         throws JsonGenerationException, IOException {
      switch (dataValue.getType()) {
      case STRING:
         generator.writeString(((StringValue) dataValue).getValue());
         break;
      case INTEGER:
         generator.writeNumber(((IntegerValue) dataValue).getValue());
         break;
      case DOUBLE:
         writeDoubleValue((DoubleValue) dataValue, generator);
         break;
      case BOOLEAN:
         generator.writeBoolean(((BooleanValue) dataValue).getValue());
         break;
      case BLOB:
         // Blobs become Base64 strings, e.g. bytes 1,2,3 become "AQID".
         generator.writeString(Base64.encodeBase64String(((BlobValue) dataValue).getValue()));
         break;
      // VOID writes no token, so a top-level void produces empty output.
      case VOID:
         break;
      case SECRET:
         // Secrets are written in clear text.
         generator.writeString(new String(((SecretValue) dataValue).getValue()));
         break;
      case OPTIONAL:
         // A set optional is written as its bare inner value and an unset one as null, so the JSON
         // shows no optional wrapper.
         DataValue nestedValue = ((OptionalValue) dataValue).getValue();
         if (nestedValue != null) {
            writeValue(generator, nestedValue, parentStructValue);
         } else {
            generator.writeNull();
         }
         break;
      case LIST:
         ListValue listValue = (ListValue) dataValue;
         generator.writeStartArray();
         for (DataValue nestedData: listValue) {
            writeValue(generator, nestedData, parentStructValue);
         }
         generator.writeEndArray();
         break;
      case STRUCTURE:
      // Errors are written like structures, as an object of their fields. The struct or error name
      // is not written.
      case ERROR:
         StructValue structValue = (StructValue) dataValue;
         generator.writeStartObject();
         // Field order follows the iteration order of getFields().
         for (Map.Entry<String, DataValue> entry : structValue.getFields().entrySet()) {
            generator.writeFieldName(entry.getKey());
            writeValue(generator, entry.getValue(), structValue);
         }
         generator.writeEndObject();
         break;
      default:
         LOGGER.error("Unrecognized DataType {0}", dataValue.getType());
         throw new RuntimeException(MessageFormat.format("Unrecognized DataType {0}", dataValue.getType()));
      }
   }

   /*
    * JSON has no representation for NaN or infinite values
    */
   private void writeDoubleValue(DoubleValue doubleVal, JsonGenerator generator) throws IOException {
      final double d = doubleVal.getValue();
      // Throws before writing the number. Tokens already written stay in the generator and may
      // reach the stream partially.
      if (Double.isNaN(d) || Double.isInfinite(d)) {
         throw new RuntimeException("JSON doesn't support the double value: " + d);
      }
      generator.writeNumber(d);
   }
}
